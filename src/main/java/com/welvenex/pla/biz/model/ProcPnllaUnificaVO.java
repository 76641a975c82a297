/*
 * Holds one record that links a planilla to a unification process. It carries three identifiers,
 * an Integer active flag, and audit data for creation and last modification (IP, user, date).
 * Callers fill it through the setters and read it through the getters. clone yields a copy whose
 * Calendar fields are separate objects. equals and hashCode both run over the same ten instance
 * fields, so equal instances hash alike.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
  * <p>Objeto de valor que encapsula los datos de la relación entre una planilla y un proceso de unificación.
*/

public final class ProcPnllaUnificaVO 
	implements Serializable 
{	
	
	/**
	 * Fixed serialization version; changing it makes data serialized with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
    /** Dirección IP de la última modificacion del registro. */
    @Validador(nombre="ipModificacion", longitud=50, requerido=false)
    private String ipModificacion = null;

    /** Fecha de la última modificación del registro. */
    @Validador(nombre="fechaModificacion", longitud=7, requerido=false)
    private Calendar fechaModificacion = null;

    /** Usuario que modifica el registro por última vez. */
    @Validador(nombre="usuarioModificacion", longitud=50, requerido=false)
    private String usuarioModificacion = null;

    /** Dirección IP donde se crea el registro. */
    @Validador(nombre="ipCreacion", longitud=50, requerido=true)
    private String ipCreacion = null;

    /** Fecha en que se crea el registro. */
    @Validador(nombre="fechaCreacion", longitud=7, requerido=true)
    private Calendar fechaCreacion = null;

    /** Usuario que crea el registro. */
    @Validador(nombre="usuarioCreacion", longitud=50, requerido=true)
    private String usuarioCreacion = null;

    /** Indica si un registro tiene vigente. */
    @Validador(nombre="vigente", longitud=1, requerido=true)
    private Integer vigente = null;

    /** Pk de planilla. */
    @Validador(nombre="idSoiPlanilla", longitud=20, requerido=true)
    private Long idSoiPlanilla = null;

    /** Pk del proceso de unificación. */
    @Validador(nombre="idSoiProcesoUnificacio", longitud=20, requerido=true)
    private Long idSoiProcesoUnificacio = null;

    /** Pk proceso planilla unificación. */
    private Long idSoiProcPnllaUnifica = null;

	
  /**
   * Every field starts null, including those marked requerido=true, until the setters fill them.
   */
  public ProcPnllaUnificaVO()
  {
      super();
  }

	
	public String getIpModificacion() 
	{
		return this.ipModificacion;
	}
	
	/**
	 * Returns the stored Calendar itself, not a copy, so a caller that changes it also changes
	 * this object; clone gives an independent copy.
	 */
	public Calendar getFechaModificacion() 
	{
		return this.fechaModificacion;
	}
	
	public String getUsuarioModificacion() 
	{
		return this.usuarioModificacion;
	}
	
	public String getIpCreacion() 
	{
		return this.ipCreacion;
	}
	
	public Calendar getFechaCreacion() 
	{
		return this.fechaCreacion;
	}
	
	public String getUsuarioCreacion() 
	{
		return this.usuarioCreacion;
	}
	
	public Integer getVigente() 
	{
		return this.vigente;
	}
	
	public Long getIdSoiPlanilla() 
	{
		return this.idSoiPlanilla;
	}
	
	public Long getIdSoiProcesoUnificacio() 
	{
		return this.idSoiProcesoUnificacio;
	}
	
	public Long getIdSoiProcPnllaUnifica() 
	{
		return this.idSoiProcPnllaUnifica;
	}
	

	public void setIpModificacion(String valor)
	{
		this.ipModificacion = valor;
	}

	/**
	 * Keeps the caller's Calendar reference without copying it, so later changes to that Calendar
	 * show up here too.
	 */
	public void setFechaModificacion(Calendar valor)
	{
		this.fechaModificacion = valor;
	}

	public void setUsuarioModificacion(String valor)
	{
		this.usuarioModificacion = valor;
	}

	public void setIpCreacion(String valor)
	{
		this.ipCreacion = valor;
	}

	public void setFechaCreacion(Calendar valor)
	{
		this.fechaCreacion = valor;
	}

	public void setUsuarioCreacion(String valor)
	{
		this.usuarioCreacion = valor;
	}

	public void setVigente(Integer valor)
	{
		this.vigente = valor;
	}

	public void setIdSoiPlanilla(Long valor)
	{
		this.idSoiPlanilla = valor;
	}

	public void setIdSoiProcesoUnificacio(Long valor)
	{
		this.idSoiProcesoUnificacio = valor;
	}

	public void setIdSoiProcPnllaUnifica(Long valor)
	{
		this.idSoiProcPnllaUnifica = valor;
	}

	
	
  /*
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
      // Writes each field as "[name=value]" in declaration order; with only vigente set to 1 the
      // output contains "[vigente=1]" and "null" for every other value. Calendar fields print
      // Calendar.toString, which is its full internal state and not a formatted date.
      StringBuilder sb = new StringBuilder();
      sb.append("[ipModificacion=" + ipModificacion + "]");
      sb.append("[fechaModificacion=" + fechaModificacion + "]");
      sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
      sb.append("[ipCreacion=" + ipCreacion + "]");
      sb.append("[fechaCreacion=" + fechaCreacion + "]");
      sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
      sb.append("[vigente=" + vigente + "]");
      sb.append("[idSoiPlanilla=" + idSoiPlanilla + "]");
      sb.append("[idSoiProcesoUnificacio=" + idSoiProcesoUnificacio + "]");
      sb.append("[idSoiProcPnllaUnifica=" + idSoiProcPnllaUnifica + "]");
      return sb.toString();
  }

  public Object clone() throws CloneNotSupportedException 
  {
      // Builds the copy through the constructor and assigns fields directly, so Object.clone and
      // Cloneable play no part.
      ProcPnllaUnificaVO object = new ProcPnllaUnificaVO();
	  object.ipModificacion = this.ipModificacion;
	  // Calendar is mutable, so each date is cloned rather than shared, and a null date stays null
	  // instead of calling clone on it. Strings, Integer and Long are immutable, so copying their
	  // references is enough.
	  if( this.fechaModificacion != null)
        object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
	  else
	    object.fechaModificacion = null;
	  object.usuarioModificacion = this.usuarioModificacion;
	  object.ipCreacion = this.ipCreacion;
	  if( this.fechaCreacion != null)
        object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
	  else
	    object.fechaCreacion = null;
	  object.usuarioCreacion = this.usuarioCreacion;
	  object.vigente = this.vigente;
	  object.idSoiPlanilla = this.idSoiPlanilla;
	  object.idSoiProcesoUnificacio = this.idSoiProcesoUnificacio;
	  object.idSoiProcPnllaUnifica = this.idSoiProcPnllaUnifica;
      return object;
  }

  public boolean equals(Object obj) 
  {
	ProcPnllaUnificaVO object = (ProcPnllaUnificaVO) obj;
      // Compares all ten fields, audit data included, so two records with the same identifiers but
      // different modification users or dates are unequal. Dates match only when Calendar.equals
      // holds, which needs the same instant and the same calendar settings such as time zone.
      if (
	  iguales(object.ipModificacion, this.ipModificacion) &&
	  iguales(object.fechaModificacion, this.fechaModificacion) &&
	  iguales(object.usuarioModificacion, this.usuarioModificacion) &&
	  iguales(object.ipCreacion, this.ipCreacion) &&
	  iguales(object.fechaCreacion, this.fechaCreacion) &&
	  iguales(object.usuarioCreacion, this.usuarioCreacion) &&
	  iguales(object.vigente, this.vigente) &&
	  iguales(object.idSoiPlanilla, this.idSoiPlanilla) &&
	  iguales(object.idSoiProcesoUnificacio, this.idSoiProcesoUnificacio) &&
	  iguales(object.idSoiProcPnllaUnifica, this.idSoiProcPnllaUnifica)
      ) 
	  {
          return true;
      }
      return false;
  }

  /*
   * @see java.lang.Object#hashCode()
   */
  public int hashCode()
  {
      // Hashes the same ten fields that equals compares. Arrays.hashCode starts at 1 and folds
      // each element as 31 * result + its hash, with null counting as 0, so equal objects get
      // equal codes.
      return Arrays.hashCode(new Object[] { ipModificacion, fechaModificacion, usuarioModificacion,
          ipCreacion, fechaCreacion, usuarioCreacion, vigente, idSoiPlanilla,
          idSoiProcesoUnificacio, idSoiProcPnllaUnifica });
  }

  /**
   * Null-aware equality: two nulls match, a null and a non-null do not, and otherwise the first
   * argument's equals decides.
   */
  private static boolean iguales(Object a, Object b)
  {
      return a == null ? b == null : a.equals(b);
  }

}
