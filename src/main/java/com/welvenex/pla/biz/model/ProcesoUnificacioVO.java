/*
 * Holds one unification process record. It carries the process identifier, its state and
 * elaboration form as Integer codes, start and end dates, a count of planillas, the path of an
 * errors file, a validation error code and trace, and creation and modification audit data. All
 * fields start null and are set one at a time through setters. clone duplicates the object along
 * with each of its four Calendar fields. equals and hashCode run over the same fifteen instance
 * fields, so equal instances hash alike.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
  * <p>Objeto de valor que encapsula los datos de un proceso de unificación.
*/

public final class ProcesoUnificacioVO 
	implements Serializable 
{	
	
	/**
	 * Fixed serialization version; changing it makes data serialized with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
    /** Código en caso de error en la validación. */
    @Validador(nombre="codigoErrorValidacion", longitud=10, requerido=false)
    private Long codigoErrorValidacion = null;

    /** Texto descriptivo del error en caso de ocurrir.*/
    @Validador(nombre="trazaErrorValidacion", longitud=500, requerido=false)
    private String trazaErrorValidacion = null;

    /** Dirección IP de la última modificacion del registro. */
    @Validador(nombre="ipModificacion", longitud=50, requerido=false)
    private String ipModificacion = null;

    /** Fecha de la última modificación del registro. */
    @Validador(nombre="fechaModificacion", longitud=7, requerido=false)
    private Calendar fechaModificacion = null;

    /** Usuario que modifica el registro por úlitma vez. */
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

    /** Forma a la que se elabora. */
    @Validador(nombre="formaElaboracion", longitud=1, requerido=true)
    private Integer formaElaboracion = null;

    /** Fecha donde se finalizo el proceso. */
    @Validador(nombre="fechaFinProceso", longitud=7, requerido=false)
    private Calendar fechaFinProceso = null;

    /** Fecha donde inicio el proceso. */
    @Validador(nombre="fechaInicioProceso", longitud=7, requerido=true)
    private Calendar fechaInicioProceso = null;

    /** Ruta del archivo de errores. */
    @Validador(nombre="urlArchivoErrores", longitud=500, requerido=true)
    private String urlArchivoErrores = null;

    /** Cantidad planilla asociadas. */
    @Validador(nombre="cantPlanillasAsociar", longitud=5, requerido=false)
    private Long cantPlanillasAsociar = null;

    /** Estado del proceso. */
    @Validador(nombre="estadoProceso", longitud=1, requerido=true)
    private Integer estadoProceso = null;

    /** Pk del proceso de unificación. */
    private Long idSoiProcesoUnificacio = null;

	
  public ProcesoUnificacioVO()
  {
      super();
  }

	
	public Long getCodigoErrorValidacion() 
	{
		return this.codigoErrorValidacion;
	}
	
	public String getTrazaErrorValidacion() 
	{
		return this.trazaErrorValidacion;
	}
	
	public String getIpModificacion() 
	{
		return this.ipModificacion;
	}
	
	/**
	 * Returns the stored Calendar, not a copy, so changes made through the result alter this
	 * object; the same holds for the other three date getters.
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
	
	public Integer getFormaElaboracion() 
	{
		return this.formaElaboracion;
	}
	
	public Calendar getFechaFinProceso() 
	{
		return this.fechaFinProceso;
	}
	
	public Calendar getFechaInicioProceso() 
	{
		return this.fechaInicioProceso;
	}
	
	public String getUrlArchivoErrores() 
	{
		return this.urlArchivoErrores;
	}
	
	public Long getCantPlanillasAsociar() 
	{
		return this.cantPlanillasAsociar;
	}
	
	public Integer getEstadoProceso() 
	{
		return this.estadoProceso;
	}
	
	public Long getIdSoiProcesoUnificacio() 
	{
		return this.idSoiProcesoUnificacio;
	}
	

	public void setCodigoErrorValidacion(Long valor)
	{
		this.codigoErrorValidacion = valor;
	}

	public void setTrazaErrorValidacion(String valor)
	{
		this.trazaErrorValidacion = valor;
	}

	public void setIpModificacion(String valor)
	{
		this.ipModificacion = valor;
	}

	/**
	 * Keeps the caller's Calendar reference as is; later changes to that Calendar are visible
	 * here, as with the other date setters.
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

	public void setFormaElaboracion(Integer valor)
	{
		this.formaElaboracion = valor;
	}

	public void setFechaFinProceso(Calendar valor)
	{
		this.fechaFinProceso = valor;
	}

	public void setFechaInicioProceso(Calendar valor)
	{
		this.fechaInicioProceso = valor;
	}

	public void setUrlArchivoErrores(String valor)
	{
		this.urlArchivoErrores = valor;
	}

	public void setCantPlanillasAsociar(Long valor)
	{
		this.cantPlanillasAsociar = valor;
	}

	public void setEstadoProceso(Integer valor)
	{
		this.estadoProceso = valor;
	}

	public void setIdSoiProcesoUnificacio(Long valor)
	{
		this.idSoiProcesoUnificacio = valor;
	}

	
	
  /*
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
      // Emits fifteen "[name=value]" segments in declaration order. A fresh instance prints
      // "[codigoErrorValidacion=null]" first and "[idSoiProcesoUnificacio=null]" last.
      // trazaErrorValidacion and urlArchivoErrores are printed whole, without trimming, and dates
      // print Calendar.toString rather than a formatted date.
      StringBuilder sb = new StringBuilder();
      sb.append("[codigoErrorValidacion=" + codigoErrorValidacion + "]");
      sb.append("[trazaErrorValidacion=" + trazaErrorValidacion + "]");
      sb.append("[ipModificacion=" + ipModificacion + "]");
      sb.append("[fechaModificacion=" + fechaModificacion + "]");
      sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
      sb.append("[ipCreacion=" + ipCreacion + "]");
      sb.append("[fechaCreacion=" + fechaCreacion + "]");
      sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
      sb.append("[formaElaboracion=" + formaElaboracion + "]");
      sb.append("[fechaFinProceso=" + fechaFinProceso + "]");
      sb.append("[fechaInicioProceso=" + fechaInicioProceso + "]");
      sb.append("[urlArchivoErrores=" + urlArchivoErrores + "]");
      sb.append("[cantPlanillasAsociar=" + cantPlanillasAsociar + "]");
      sb.append("[estadoProceso=" + estadoProceso + "]");
      sb.append("[idSoiProcesoUnificacio=" + idSoiProcesoUnificacio + "]");
      return sb.toString();
  }

  public Object clone() throws CloneNotSupportedException 
  {
      // Builds the copy through the constructor and assigns fields directly, so Object.clone and
      // Cloneable are not involved.
      ProcesoUnificacioVO object = new ProcesoUnificacioVO();
	  // The Long, Integer and String fields are immutable, so copying their references gives the
	  // same result as duplicating them.
	  object.codigoErrorValidacion = this.codigoErrorValidacion;
	  object.trazaErrorValidacion = this.trazaErrorValidacion;
	  object.ipModificacion = this.ipModificacion;
	  // Each Calendar is cloned so that changing a date on the copy leaves the original untouched;
	  // a null date stays null instead of calling clone on it.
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
	  object.formaElaboracion = this.formaElaboracion;
	  // fechaFinProceso is marked requerido=false, and an unset value takes the null branch so the
	  // copy also has no end date.
	  if( this.fechaFinProceso != null)
        object.fechaFinProceso = (Calendar) this.fechaFinProceso.clone();
	  else
	    object.fechaFinProceso = null;
	  if( this.fechaInicioProceso != null)
        object.fechaInicioProceso = (Calendar) this.fechaInicioProceso.clone();
	  else
	    object.fechaInicioProceso = null;
	  object.urlArchivoErrores = this.urlArchivoErrores;
	  object.cantPlanillasAsociar = this.cantPlanillasAsociar;
	  object.estadoProceso = this.estadoProceso;
	  object.idSoiProcesoUnificacio = this.idSoiProcesoUnificacio;
      return object;
  }

  public boolean equals(Object obj) 
  {
	// instanceof is false for null and for any other class, so both return false before the cast;
	// because the class is final, no subclass can reach the cast either.
	if (!(obj instanceof ProcesoUnificacioVO))
		return false;
	ProcesoUnificacioVO object = (ProcesoUnificacioVO) obj;
      // Stops at the first differing field. Dates match only when Calendar.equals holds, which
      // needs the same instant and the same settings such as time zone, so one moment stored in
      // two zones counts as different.
      if (
	  iguales(object.codigoErrorValidacion, this.codigoErrorValidacion) &&
	  iguales(object.trazaErrorValidacion, this.trazaErrorValidacion) &&
	  iguales(object.ipModificacion, this.ipModificacion) &&
	  iguales(object.fechaModificacion, this.fechaModificacion) &&
	  iguales(object.usuarioModificacion, this.usuarioModificacion) &&
	  iguales(object.ipCreacion, this.ipCreacion) &&
	  iguales(object.fechaCreacion, this.fechaCreacion) &&
	  iguales(object.usuarioCreacion, this.usuarioCreacion) &&
	  iguales(object.formaElaboracion, this.formaElaboracion) &&
	  iguales(object.fechaFinProceso, this.fechaFinProceso) &&
	  iguales(object.fechaInicioProceso, this.fechaInicioProceso) &&
	  iguales(object.urlArchivoErrores, this.urlArchivoErrores) &&
	  iguales(object.cantPlanillasAsociar, this.cantPlanillasAsociar) &&
	  iguales(object.estadoProceso, this.estadoProceso) &&
	  iguales(object.idSoiProcesoUnificacio, this.idSoiProcesoUnificacio)
      ) 
	  {
          return true;
      }
      return false;
  }

  public int hashCode()
  {
      // Hashes the same fifteen fields that equals compares, starting from 1 and folding each as
      // 31 * result + its hash, with null counting as 0. Changing any field after the object is
      // stored in a HashSet or used as a HashMap key changes its hash, so lookups will no longer
      // find it.
      return Arrays.hashCode(new Object[] {
          codigoErrorValidacion, trazaErrorValidacion, ipModificacion, fechaModificacion,
          usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, formaElaboracion,
          fechaFinProceso, fechaInicioProceso, urlArchivoErrores, cantPlanillasAsociar,
          estadoProceso, idSoiProcesoUnificacio });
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
