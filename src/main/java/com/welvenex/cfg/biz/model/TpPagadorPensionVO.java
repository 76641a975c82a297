package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * @description Clase que representa a la entidad <TPPAGADORPENSION>
 * @name TpPagadorPensionVO       
 *              
 */
public final class TpPagadorPensionVO implements Serializable{
  
	

    /**
	 * Numero de serializacion por defecto
	 */
	private static final long serialVersionUID = 1L;
	
	/**
     * ipModificacion
     */ 
    @Validador(nombre = "ipModificacion", longitud=50, requerido=false)
    private String ipModificacion;

	
    /**
     * fechaModificacion
     */ 
    @Validador(nombre = "fechaModificacion", longitud=7, requerido=false)
    private Calendar fechaModificacion;

	
    /**
     * usuarioModificacion
     */ 
    @Validador(nombre = "usuarioModificacion", longitud=100, requerido=false)
    private String usuarioModificacion;

	
    /**
     * ipCreacion
     */ 
    @Validador(nombre = "ipCreacion", longitud=50, requerido=false)
    private String ipCreacion;

	
    /**
     * fechaCreacion
     */ 
    @Validador(nombre = "fechaCreacion", longitud=7, requerido=false)
    private Calendar fechaCreacion;

	
    /**
     * usuarioCreacion
     */ 
    @Validador(nombre = "usuarioCreacion", longitud=100, requerido=false)
    private String usuarioCreacion;

	
    /**
     * causaFinVigencia
     */ 
    @Validador(nombre = "causaFinVigencia", longitud=100, requerido=false)
    private String causaFinVigencia;

	
    /**
     * fechaFinVigencia
     */ 
    @Validador(nombre = "fechaFinVigencia", longitud=7, requerido=false)
    private Calendar fechaFinVigencia;

	
    /**
     * fechaInicioVigencia
     */ 
    @Validador(nombre = "fechaInicioVigencia", longitud=7, requerido=true)
    private Calendar fechaInicioVigencia;

	
    /**
     * vigente
     */ 
    @Validador(nombre = "vigente", longitud=1, requerido=true)
    private Integer vigente;

	
    /**
     * nombreMostrar
     */ 
    @Validador(nombre = "nombreMostrar", longitud=50, requerido=false)
    private String nombreMostrar;

	
    /**
     * nombre
     */ 
    @Validador(nombre = "nombre", longitud=100, requerido=true)
    private String nombre;

	
    /**
     * codigo
     */ 
    @Validador(nombre = "codigo", longitud=5, requerido=false)
    private String codigo;

	
    /**
     * idSoiTpPagadorPension
     */ 
    private Integer idSoiTpPagadorPension;

	///////////////////////////////
	// IMPLEMENTACION DE METODOS //
	///////////////////////////////
	/**
	 * Obtiene la propiedad ipModificacion de la entidad <TPPAGADORPENSION>
	 * @return String ipModificacion
	 */
 	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * Obtiene la propiedad fechaModificacion de la entidad <TPPAGADORPENSION>
	 * @return Calendar fechaModificacion
	 */
 	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	/**
	 * Obtiene la propiedad usuarioModificacion de la entidad <TPPAGADORPENSION>
	 * @return String usuarioModificacion
	 */
 	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * Obtiene la propiedad ipCreacion de la entidad <TPPAGADORPENSION>
	 * @return String ipCreacion
	 */
 	public String getIpCreacion() {
		return ipCreacion;
	}

	/**
	 * Obtiene la propiedad fechaCreacion de la entidad <TPPAGADORPENSION>
	 * @return Calendar fechaCreacion
	 */
 	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * Obtiene la propiedad usuarioCreacion de la entidad <TPPAGADORPENSION>
	 * @return String usuarioCreacion
	 */
 	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * Obtiene la propiedad causaFinVigencia de la entidad <TPPAGADORPENSION>
	 * @return String causaFinVigencia
	 */
 	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	/**
	 * Obtiene la propiedad fechaFinVigencia de la entidad <TPPAGADORPENSION>
	 * @return Calendar fechaFinVigencia
	 */
 	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	/**
	 * Obtiene la propiedad fechaInicioVigencia de la entidad <TPPAGADORPENSION>
	 * @return Calendar fechaInicioVigencia
	 */
 	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	/**
	 * Obtiene la propiedad vigente de la entidad <TPPAGADORPENSION>
	 * @return Integer vigente
	 */
 	public Integer getVigente() {
		return vigente;
	}

	/**
	 * Obtiene la propiedad nombreMostrar de la entidad <TPPAGADORPENSION>
	 * @return String nombreMostrar
	 */
 	public String getNombreMostrar() {
		return nombreMostrar;
	}

	/**
	 * Obtiene la propiedad nombre de la entidad <TPPAGADORPENSION>
	 * @return String nombre
	 */
 	public String getNombre() {
		return nombre;
	}

	/**
	 * Obtiene la propiedad codigo de la entidad <TPPAGADORPENSION>
	 * @return String codigo
	 */
 	public String getCodigo() {
		return codigo;
	}

	/**
	 * Obtiene la propiedad idSoiTpPagadorPension de la entidad <TPPAGADORPENSION>
	 * @return Integer idSoiTpPagadorPension
	 */
 	public Integer getIdSoiTpPagadorPension() {
		// Getters hand out the stored reference. Calendar results are the live mutable objects
		// held by this VO.
		return idSoiTpPagadorPension;
	}

	/**
	 * Establece la propiedad ipModificacion de la entidad <TPPAGADORPENSION>
	 * @param pIpModificacion
	 */
 	public void setIpModificacion(String pIpModificacion) {
		ipModificacion=pIpModificacion;
	}

	/**
	 * Establece la propiedad fechaModificacion de la entidad <TPPAGADORPENSION>
	 * @param pFechaModificacion
	 */
 	public void setFechaModificacion(Calendar pFechaModificacion) {
		fechaModificacion=pFechaModificacion;
	}

	/**
	 * Establece la propiedad usuarioModificacion de la entidad <TPPAGADORPENSION>
	 * @param pUsuarioModificacion
	 */
 	public void setUsuarioModificacion(String pUsuarioModificacion) {
		usuarioModificacion=pUsuarioModificacion;
	}

	/**
	 * Establece la propiedad ipCreacion de la entidad <TPPAGADORPENSION>
	 * @param pIpCreacion
	 */
 	public void setIpCreacion(String pIpCreacion) {
		ipCreacion=pIpCreacion;
	}

	/**
	 * Establece la propiedad fechaCreacion de la entidad <TPPAGADORPENSION>
	 * @param pFechaCreacion
	 */
 	public void setFechaCreacion(Calendar pFechaCreacion) {
		fechaCreacion=pFechaCreacion;
	}

	/**
	 * Establece la propiedad usuarioCreacion de la entidad <TPPAGADORPENSION>
	 * @param pUsuarioCreacion
	 */
 	public void setUsuarioCreacion(String pUsuarioCreacion) {
		usuarioCreacion=pUsuarioCreacion;
	}

	/**
	 * Establece la propiedad causaFinVigencia de la entidad <TPPAGADORPENSION>
	 * @param pCausaFinVigencia
	 */
 	public void setCausaFinVigencia(String pCausaFinVigencia) {
		causaFinVigencia=pCausaFinVigencia;
	}

	/**
	 * Establece la propiedad fechaFinVigencia de la entidad <TPPAGADORPENSION>
	 * @param pFechaFinVigencia
	 */
 	public void setFechaFinVigencia(Calendar pFechaFinVigencia) {
		fechaFinVigencia=pFechaFinVigencia;
	}

	/**
	 * Establece la propiedad fechaInicioVigencia de la entidad <TPPAGADORPENSION>
	 * @param pFechaInicioVigencia
	 */
 	public void setFechaInicioVigencia(Calendar pFechaInicioVigencia) {
		// Stores the caller's Calendar without copying it, so later changes by the caller appear
		// in this VO. fechaInicioVigencia is required only for the validator, and null is accepted
		// here.
		fechaInicioVigencia=pFechaInicioVigencia;
	}

	/**
	 * Establece la propiedad vigente de la entidad <TPPAGADORPENSION>
	 * @param pVigente
	 */
 	public void setVigente(Integer pVigente) {
		vigente=pVigente;
	}

	/**
	 * Establece la propiedad nombreMostrar de la entidad <TPPAGADORPENSION>
	 * @param pNombreMostrar
	 */
 	public void setNombreMostrar(String pNombreMostrar) {
		nombreMostrar=pNombreMostrar;
	}

	/**
	 * Establece la propiedad nombre de la entidad <TPPAGADORPENSION>
	 * @param pNombre
	 */
 	public void setNombre(String pNombre) {
		nombre=pNombre;
	}

	/**
	 * Establece la propiedad codigo de la entidad <TPPAGADORPENSION>
	 * @param pCodigo
	 */
 	public void setCodigo(String pCodigo) {
		// Unlike TpEmpresaVO, codigo is not required here under @Validador, only limited to 5
		// characters. This setter enforces neither rule.
		codigo=pCodigo;
	}

	/**
	 * Establece la propiedad idSoiTpPagadorPension de la entidad <TPPAGADORPENSION>
	 * @param pIdSoiTpPagadorPension
	 */
 	public void setIdSoiTpPagadorPension(Integer pIdSoiTpPagadorPension) {
		idSoiTpPagadorPension=pIdSoiTpPagadorPension;
	}

	/**
	 * Método toString
	 */
	 public String toString(){
     // Appends one "[name=value]" segment per field, in declaration order. Calendars print through
     // Calendar.toString, and nulls print as "null".
     StringBuilder sb = new StringBuilder();
	   //Obtiene la propiedad ipModificacion
sb.append("[ipModificacion=" + ipModificacion + "]");
	   //Obtiene la propiedad fechaModificacion
sb.append("[fechaModificacion=" + fechaModificacion + "]");
	   //Obtiene la propiedad usuarioModificacion
sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
	   //Obtiene la propiedad ipCreacion
sb.append("[ipCreacion=" + ipCreacion + "]");
	   //Obtiene la propiedad fechaCreacion
sb.append("[fechaCreacion=" + fechaCreacion + "]");
	   //Obtiene la propiedad usuarioCreacion
sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
	   //Obtiene la propiedad causaFinVigencia
sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
	   //Obtiene la propiedad fechaFinVigencia
sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
	   //Obtiene la propiedad fechaInicioVigencia
sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
	   //Obtiene la propiedad vigente
sb.append("[vigente=" + vigente + "]");
	   //Obtiene la propiedad nombreMostrar
sb.append("[nombreMostrar=" + nombreMostrar + "]");
	   //Obtiene la propiedad nombre
sb.append("[nombre=" + nombre + "]");
	   //Obtiene la propiedad codigo
sb.append("[codigo=" + codigo + "]");
	   //Obtiene la propiedad idSoiTpPagadorPension
sb.append("[idSoiTpPagadorPension=" + idSoiTpPagadorPension + "]");
	   return sb.toString();
	 }

	/**
	 * Método clone
	 */
	public Object clone() throws CloneNotSupportedException {
	  // Creates the copy with the constructor because the class does not implement Cloneable;
	  // super.clone() would throw. The declared CloneNotSupportedException is never thrown.
	  TpPagadorPensionVO object= new TpPagadorPensionVO();
		// Clonando ipModificacion
		object.ipModificacion = this.ipModificacion;
		// Clonando fechaModificacion
		if(this.fechaModificacion!=null)
		  object.fechaModificacion=(Calendar)this.fechaModificacion.clone();
		else
		  object.fechaModificacion=null;
		// Clonando usuarioModificacion
		object.usuarioModificacion = this.usuarioModificacion;
		// Clonando ipCreacion
		object.ipCreacion = this.ipCreacion;
		// Clonando fechaCreacion
		if(this.fechaCreacion!=null)
		  object.fechaCreacion=(Calendar)this.fechaCreacion.clone();
		else
		  object.fechaCreacion=null;
		// Clonando usuarioCreacion
		object.usuarioCreacion = this.usuarioCreacion;
		// Clonando causaFinVigencia
		object.causaFinVigencia = this.causaFinVigencia;
		// Clonando fechaFinVigencia
		if(this.fechaFinVigencia!=null)
		  object.fechaFinVigencia=(Calendar)this.fechaFinVigencia.clone();
		else
		  object.fechaFinVigencia=null;
		// Clonando fechaInicioVigencia
		if(this.fechaInicioVigencia!=null)
		  object.fechaInicioVigencia=(Calendar)this.fechaInicioVigencia.clone();
		else
		  object.fechaInicioVigencia=null;
		// Clonando vigente
		object.vigente = this.vigente;
		// Clonando nombreMostrar
		object.nombreMostrar = this.nombreMostrar;
		// Clonando nombre
		object.nombre = this.nombre;
		// Clonando codigo
		object.codigo = this.codigo;
		// Clonando idSoiTpPagadorPension
		object.idSoiTpPagadorPension = this.idSoiTpPagadorPension;
	  // The four Calendar fields are copied, so the clone's dates are independent of the source.
	  // Any new mutable field must be copied the same way to avoid sharing state.
	  return object;
	  }

	/**
	 * Compara el objeto con otro buscando igualdad
	 * @param	obj
	 * @return	boolean de igualdad
	*/
	public boolean equals(Object obj) {
	  // A null argument or another type gives false. The class is final, so instanceof is an exact
	  // type match.
	  if(!(obj instanceof TpPagadorPensionVO))
	    return false;
	  // All fourteen fields take part, including the audit ip, user and date fields. Records that
	  // differ only in fechaModificacion are unequal.
	  TpPagadorPensionVO object= (TpPagadorPensionVO)obj;
		// Comparando ipModificacion
      if(!Objects.equals(object.ipModificacion, this.ipModificacion) )
        return false;
		// Comparando fechaModificacion
      if(!Objects.equals(object.fechaModificacion, this.fechaModificacion) )
        return false;
		// Comparando usuarioModificacion
      if(!Objects.equals(object.usuarioModificacion, this.usuarioModificacion) )
        return false;
		// Comparando ipCreacion
      if(!Objects.equals(object.ipCreacion, this.ipCreacion) )
        return false;
		// Comparando fechaCreacion
      if(!Objects.equals(object.fechaCreacion, this.fechaCreacion) )
        return false;
		// Comparando usuarioCreacion
      if(!Objects.equals(object.usuarioCreacion, this.usuarioCreacion) )
        return false;
		// Comparando causaFinVigencia
      if(!Objects.equals(object.causaFinVigencia, this.causaFinVigencia) )
        return false;
		// Comparando fechaFinVigencia
      if(!Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) )
        return false;
		// Comparando fechaInicioVigencia
      if(!Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) )
        return false;
		// Comparando vigente
      if(!Objects.equals(object.vigente, this.vigente) )
        return false;
		// Comparando nombreMostrar
      if(!Objects.equals(object.nombreMostrar, this.nombreMostrar) )
        return false;
		// Comparando nombre
      if(!Objects.equals(object.nombre, this.nombre) )
        return false;
		// Comparando codigo
      if(!Objects.equals(object.codigo, this.codigo) )
        return false;
		// Comparando idSoiTpPagadorPension
      if(!Objects.equals(object.idSoiTpPagadorPension, this.idSoiTpPagadorPension) )
        return false;
	  // Calendars compare equal only when both the instant and settings such as the time zone
	  // match. The same moment held in two zones is therefore unequal.
	  return true;
    }

	/**
	 * Calcula el hash a partir de los mismos campos usados en equals
	 * @return	int hash
	*/
	public int hashCode() {
	  return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
	      fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia, fechaInicioVigencia,
	      vigente, nombreMostrar, nombre, codigo, idSoiTpPagadorPension);
    }

}
