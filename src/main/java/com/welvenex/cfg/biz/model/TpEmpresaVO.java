package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * @description Clase que representa a la entidad <TPEMPRESA>
 * @name TpEmpresaVO       
 *              
 */
public final class TpEmpresaVO implements Serializable{
  
	

    /**
	 * Numero de serializacion por defecto
	 */
	private static final long serialVersionUID = 1L;
	
	/**
     * codTpEmpresaAllus
     */ 
    @Validador(nombre = "codTpEmpresaAllus", longitud=100, requerido=false)
    private String codTpEmpresaAllus;

	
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
    @Validador(nombre = "codigo", longitud=5, requerido=true)
    private String codigo;

	
    /**
     * idSoiTpEmpresa
     */ 
    private Integer idSoiTpEmpresa;

	///////////////////////////////
	// IMPLEMENTACION DE METODOS //
	///////////////////////////////
	/**
	 * Obtiene la propiedad codTpEmpresaAllus de la entidad <TPEMPRESA>
	 * @return String codTpEmpresaAllus
	 */
 	public String getCodTpEmpresaAllus() {
		// Getters return the stored reference. For the Calendar fields this is the same mutable
		// object the VO holds, so changing it changes this VO.
		return codTpEmpresaAllus;
	}

	/**
	 * Obtiene la propiedad ipModificacion de la entidad <TPEMPRESA>
	 * @return String ipModificacion
	 */
 	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * Obtiene la propiedad fechaModificacion de la entidad <TPEMPRESA>
	 * @return Calendar fechaModificacion
	 */
 	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	/**
	 * Obtiene la propiedad usuarioModificacion de la entidad <TPEMPRESA>
	 * @return String usuarioModificacion
	 */
 	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * Obtiene la propiedad ipCreacion de la entidad <TPEMPRESA>
	 * @return String ipCreacion
	 */
 	public String getIpCreacion() {
		return ipCreacion;
	}

	/**
	 * Obtiene la propiedad fechaCreacion de la entidad <TPEMPRESA>
	 * @return Calendar fechaCreacion
	 */
 	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * Obtiene la propiedad usuarioCreacion de la entidad <TPEMPRESA>
	 * @return String usuarioCreacion
	 */
 	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * Obtiene la propiedad causaFinVigencia de la entidad <TPEMPRESA>
	 * @return String causaFinVigencia
	 */
 	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	/**
	 * Obtiene la propiedad fechaFinVigencia de la entidad <TPEMPRESA>
	 * @return Calendar fechaFinVigencia
	 */
 	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	/**
	 * Obtiene la propiedad fechaInicioVigencia de la entidad <TPEMPRESA>
	 * @return Calendar fechaInicioVigencia
	 */
 	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	/**
	 * Obtiene la propiedad vigente de la entidad <TPEMPRESA>
	 * @return Integer vigente
	 */
 	public Integer getVigente() {
		return vigente;
	}

	/**
	 * Obtiene la propiedad nombreMostrar de la entidad <TPEMPRESA>
	 * @return String nombreMostrar
	 */
 	public String getNombreMostrar() {
		return nombreMostrar;
	}

	/**
	 * Obtiene la propiedad nombre de la entidad <TPEMPRESA>
	 * @return String nombre
	 */
 	public String getNombre() {
		return nombre;
	}

	/**
	 * Obtiene la propiedad codigo de la entidad <TPEMPRESA>
	 * @return String codigo
	 */
 	public String getCodigo() {
		return codigo;
	}

	/**
	 * Obtiene la propiedad idSoiTpEmpresa de la entidad <TPEMPRESA>
	 * @return Integer idSoiTpEmpresa
	 */
 	public Integer getIdSoiTpEmpresa() {
		return idSoiTpEmpresa;
	}

	/**
	 * Establece la propiedad codTpEmpresaAllus de la entidad <TPEMPRESA>
	 * @param pCodTpEmpresaAllus
	 */
 	public void setCodTpEmpresaAllus(String pCodTpEmpresaAllus) {
		// Setters keep the argument as given, with no copy and no validation. The @Validador
		// length and required rules apply only when that validator runs; for example, a codigo
		// longer than 5 characters is accepted here.
		codTpEmpresaAllus=pCodTpEmpresaAllus;
	}

	/**
	 * Establece la propiedad ipModificacion de la entidad <TPEMPRESA>
	 * @param pIpModificacion
	 */
 	public void setIpModificacion(String pIpModificacion) {
		ipModificacion=pIpModificacion;
	}

	/**
	 * Establece la propiedad fechaModificacion de la entidad <TPEMPRESA>
	 * @param pFechaModificacion
	 */
 	public void setFechaModificacion(Calendar pFechaModificacion) {
		fechaModificacion=pFechaModificacion;
	}

	/**
	 * Establece la propiedad usuarioModificacion de la entidad <TPEMPRESA>
	 * @param pUsuarioModificacion
	 */
 	public void setUsuarioModificacion(String pUsuarioModificacion) {
		usuarioModificacion=pUsuarioModificacion;
	}

	/**
	 * Establece la propiedad ipCreacion de la entidad <TPEMPRESA>
	 * @param pIpCreacion
	 */
 	public void setIpCreacion(String pIpCreacion) {
		ipCreacion=pIpCreacion;
	}

	/**
	 * Establece la propiedad fechaCreacion de la entidad <TPEMPRESA>
	 * @param pFechaCreacion
	 */
 	public void setFechaCreacion(Calendar pFechaCreacion) {
		fechaCreacion=pFechaCreacion;
	}

	/**
	 * Establece la propiedad usuarioCreacion de la entidad <TPEMPRESA>
	 * @param pUsuarioCreacion
	 */
 	public void setUsuarioCreacion(String pUsuarioCreacion) {
		usuarioCreacion=pUsuarioCreacion;
	}

	/**
	 * Establece la propiedad causaFinVigencia de la entidad <TPEMPRESA>
	 * @param pCausaFinVigencia
	 */
 	public void setCausaFinVigencia(String pCausaFinVigencia) {
		causaFinVigencia=pCausaFinVigencia;
	}

	/**
	 * Establece la propiedad fechaFinVigencia de la entidad <TPEMPRESA>
	 * @param pFechaFinVigencia
	 */
 	public void setFechaFinVigencia(Calendar pFechaFinVigencia) {
		fechaFinVigencia=pFechaFinVigencia;
	}

	/**
	 * Establece la propiedad fechaInicioVigencia de la entidad <TPEMPRESA>
	 * @param pFechaInicioVigencia
	 */
 	public void setFechaInicioVigencia(Calendar pFechaInicioVigencia) {
		// fechaInicioVigencia is marked required, but null is still accepted here. The rule is
		// checked only by the validator.
		fechaInicioVigencia=pFechaInicioVigencia;
	}

	/**
	 * Establece la propiedad vigente de la entidad <TPEMPRESA>
	 * @param pVigente
	 */
 	public void setVigente(Integer pVigente) {
		// vigente is declared with length 1 and required. No range is enforced in this class.
		vigente=pVigente;
	}

	/**
	 * Establece la propiedad nombreMostrar de la entidad <TPEMPRESA>
	 * @param pNombreMostrar
	 */
 	public void setNombreMostrar(String pNombreMostrar) {
		nombreMostrar=pNombreMostrar;
	}

	/**
	 * Establece la propiedad nombre de la entidad <TPEMPRESA>
	 * @param pNombre
	 */
 	public void setNombre(String pNombre) {
		nombre=pNombre;
	}

	/**
	 * Establece la propiedad codigo de la entidad <TPEMPRESA>
	 * @param pCodigo
	 */
 	public void setCodigo(String pCodigo) {
		codigo=pCodigo;
	}

	/**
	 * Establece la propiedad idSoiTpEmpresa de la entidad <TPEMPRESA>
	 * @param pIdSoiTpEmpresa
	 */
 	public void setIdSoiTpEmpresa(Integer pIdSoiTpEmpresa) {
		idSoiTpEmpresa=pIdSoiTpEmpresa;
	}

	/**
	 * Método toString
	 */
	 public String toString(){
     // Builds one bracketed "[name=value]" segment per field, in declaration order. Null fields
     // print as "null", and each Calendar prints through its own toString, which is long and not a
     // formatted date.
     StringBuilder sb = new StringBuilder();
	   //Obtiene la propiedad codTpEmpresaAllus
sb.append("[codTpEmpresaAllus=" + codTpEmpresaAllus + "]");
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
	   //Obtiene la propiedad idSoiTpEmpresa
sb.append("[idSoiTpEmpresa=" + idSoiTpEmpresa + "]");
	   // Returns the segments joined with no separator, for example
	   // "[codTpEmpresaAllus=null][ipModificacion=null]..." on a freshly built instance.
	   return sb.toString();
	 }

	/**
	 * Método clone
	 */
	public Object clone() throws CloneNotSupportedException {
	  // Builds the copy through the constructor rather than super.clone(). The class does not
	  // implement Cloneable, so super.clone() would throw CloneNotSupportedException; this method
	  // never throws it despite the declaration.
	  TpEmpresaVO object= new TpEmpresaVO();
		// Clonando codTpEmpresaAllus
		object.codTpEmpresaAllus = this.codTpEmpresaAllus;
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
		// Clonando idSoiTpEmpresa
		object.idSoiTpEmpresa = this.idSoiTpEmpresa;
	  // The four Calendar fields are copied into new instances, so changing a date on the copy
	  // leaves the source untouched. Strings and Integers are immutable, so sharing them is
	  // enough. A new mutable field added here must also be copied, or it will be shared between
	  // both objects.
	  return object;
	  }

	/**
	 * Compara el objeto con otro buscando igualdad
	 * @param	obj
	 * @return	boolean de igualdad
	*/
	public boolean equals(Object obj) {
	  // A null argument fails this test and yields false. Because the class is final, no subclass
	  // can make the comparison asymmetric.
	  if(!(obj instanceof TpEmpresaVO))
	    return false;
	  // Every field is compared, including the audit fields for creation and modification. Two
	  // rows with the same idSoiTpEmpresa but a different fechaModificacion are therefore unequal.
	  TpEmpresaVO object= (TpEmpresaVO)obj;
		// Comparando codTpEmpresaAllus
      if(!Objects.equals(object.codTpEmpresaAllus, this.codTpEmpresaAllus) )
        return false;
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
		// Comparando idSoiTpEmpresa
      if(!Objects.equals(object.idSoiTpEmpresa, this.idSoiTpEmpresa) )
        return false;
	  // Reached only when all fifteen fields match. Null matches null through Objects.equals.
	  // Calendars match only when both the instant and the calendar settings agree, such as the
	  // time zone and leniency.
	  return true;
    }

	/**
	 * Calcula el hash del objeto de forma consistente con equals
	 * @return	int hash
	*/
	public int hashCode() {
	  return Objects.hash(codTpEmpresaAllus, ipModificacion, fechaModificacion, usuarioModificacion,
	      ipCreacion, fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia,
	      fechaInicioVigencia, vigente, nombreMostrar, nombre, codigo, idSoiTpEmpresa);
    }

}
