/*
 * A mutable, serializable bean of nineteen nullable fields, each reached through a plain getter
 * and setter, with toString, clone, equals and hashCode all walking the same nineteen fields.
 * Eighteen fields carry Validador annotations giving a name, a longitud and a requerido flag,
 * which this class never reads itself. clone deep-copies the five Calendar fields and shares the
 * rest. equals compares every field with Objects.equals, and hashCode hashes the same set, so a
 * new field must be added to all four methods to keep them consistent.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Declared final, so the instanceof test in equals admits only this exact class and no subclass
 * can make equals asymmetric; the fixed serialVersionUID keeps the serialized form's version at 1
 * until it is changed by hand.
 */
public final class ApteRegistradoVO implements Serializable {
    /**
     * * SERIAL VERSION ID.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Each Validador annotation records the field name as nombre, a longitud limit and a requerido
     * flag for whatever validation code reads them; the setters here accept any value, including
     * null or strings longer than longitud.
     */
    @Validador(nombre="idSoiCargueArchivo",longitud=20,requerido=false)
    private Long idSoiCargueArchivo;

    @Validador(nombre="ipModificacion",longitud=50,requerido=false)
    private String ipModificacion;

    @Validador(nombre="fechaModificacion",longitud=7,requerido=false)
    private Calendar fechaModificacion;

    @Validador(nombre="usuarioModificacion",longitud=100,requerido=false)
    private String usuarioModificacion;

    @Validador(nombre="ipCreacion",longitud=50,requerido=false)
    private String ipCreacion;

    @Validador(nombre="fechaCreacion",longitud=7,requerido=false)
    private Calendar fechaCreacion;

    @Validador(nombre="usuarioCreacion",longitud=100,requerido=false)
    private String usuarioCreacion;

    @Validador(nombre="fechaCreacionEmpresa",longitud=7,requerido=false)
    private Calendar fechaCreacionEmpresa;

    @Validador(nombre="nombre",longitud=200,requerido=false)
    private String nombre;

    @Validador(nombre="digitoVerificacion",longitud=1,requerido=false)
    private String digitoVerificacion;

    /**
     * numeroIdentificacion, idSoiTpIdentificacion, fechaInicioVigencia and vigente are the only
     * fields annotated requerido=true; nothing in this class enforces that, so a freshly
     * constructed instance has all of them null.
     */
    @Validador(nombre="numeroIdentificacion",longitud=20,requerido=true)
    private String numeroIdentificacion;

    @Validador(nombre="idSoiTpIdentificacion",longitud=3,requerido=true)
    private Integer idSoiTpIdentificacion;

    @Validador(nombre="causaFinVigencia",longitud=100,requerido=false)
    private String causaFinVigencia;

    @Validador(nombre="fechaFinVigencia",longitud=7,requerido=false)
    private Calendar fechaFinVigencia;

    @Validador(nombre="fechaInicioVigencia",longitud=7,requerido=true)
    private Calendar fechaInicioVigencia;

    @Validador(nombre="vigente",longitud=1,requerido=true)
    private Integer vigente;

    @Validador(nombre="idSoiTpAportante",longitud=3,requerido=false)
    private Integer idSoiTpAportante;

    @Validador(nombre="idSoiClaseAportante",longitud=3,requerido=false)
    private Integer idSoiClaseAportante;

    /**
     * The one field without a Validador annotation; it still takes part in toString, clone, equals
     * and hashCode like the rest.
     */
    private Long idSoiApteRegistrado;
    /**
     * Getters return the stored object itself; for the Calendar fields this means a caller who
     * mutates the returned Calendar changes this instance's state and its hashCode.
     */
    public Long getIdSoiCargueArchivo() {
        return idSoiCargueArchivo;
    }
    public String getIpModificacion() {
        return ipModificacion;
    }
    public Calendar getFechaModificacion() {
        return fechaModificacion;
    }
    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }
    public String getIpCreacion() {
        return ipCreacion;
    }
    public Calendar getFechaCreacion() {
        return fechaCreacion;
    }
    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }
    public Calendar getFechaCreacionEmpresa() {
        return fechaCreacionEmpresa;
    }
    public String getNombre() {
        return nombre;
    }
    public String getDigitoVerificacion() {
        return digitoVerificacion;
    }
    public String getNumeroIdentificacion() {
        return numeroIdentificacion;
    }
    public Integer getIdSoiTpIdentificacion() {
        return idSoiTpIdentificacion;
    }
    public String getCausaFinVigencia() {
        return causaFinVigencia;
    }
    public Calendar getFechaFinVigencia() {
        return fechaFinVigencia;
    }
    public Calendar getFechaInicioVigencia() {
        return fechaInicioVigencia;
    }
    public Integer getVigente() {
        return vigente;
    }
    public Integer getIdSoiTpAportante() {
        return idSoiTpAportante;
    }
    public Integer getIdSoiClaseAportante() {
        return idSoiClaseAportante;
    }
    public Long getIdSoiApteRegistrado() {
        return idSoiApteRegistrado;
    }
    /**
     * Setters store the argument reference as given, with no copy and no check, so a Calendar
     * passed in stays shared with the caller; use clone when an independent copy of the dates is
     * needed.
     */
    public void setIdSoiCargueArchivo(Long idSoiCargueArchivo) {
        this.idSoiCargueArchivo = idSoiCargueArchivo;
    }
    public void setIpModificacion(String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }
    public void setFechaModificacion(Calendar fechaModificacion) {
        this.fechaModificacion = fechaModificacion;
    }
    public void setUsuarioModificacion(String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }
    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }
    public void setFechaCreacion(Calendar fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }
    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }
    public void setFechaCreacionEmpresa(Calendar fechaCreacionEmpresa) {
        this.fechaCreacionEmpresa = fechaCreacionEmpresa;
    }
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    public void setDigitoVerificacion(String digitoVerificacion) {
        this.digitoVerificacion = digitoVerificacion;
    }
    public void setNumeroIdentificacion(String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }
    public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
        this.idSoiTpIdentificacion = idSoiTpIdentificacion;
    }
    public void setCausaFinVigencia(String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }
    public void setFechaFinVigencia(Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }
    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }
    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }
    public void setIdSoiTpAportante(Integer idSoiTpAportante) {
        this.idSoiTpAportante = idSoiTpAportante;
    }
    public void setIdSoiClaseAportante(Integer idSoiClaseAportante) {
        this.idSoiClaseAportante = idSoiClaseAportante;
    }
    public void setIdSoiApteRegistrado(Long idSoiApteRegistrado) {
        this.idSoiApteRegistrado = idSoiApteRegistrado;
    }


  	/**
  	 * Concatenates every field as [name=value] in declaration order; null fields print as null and
  	 * Calendar fields print through Calendar.toString, which shows the calendar's internal fields
  	 * rather than a formatted date.
  	 */
  	public String toString(){
  		StringBuilder sb = new StringBuilder();
  		sb.append("[idSoiCargueArchivo="+ idSoiCargueArchivo+"]");
		sb.append("[ipModificacion="+ ipModificacion+"]");
		sb.append("[fechaModificacion="+ fechaModificacion+"]");
		sb.append("[usuarioModificacion="+ usuarioModificacion+"]");
		sb.append("[ipCreacion="+ ipCreacion+"]");
		sb.append("[fechaCreacion="+ fechaCreacion+"]");
		sb.append("[usuarioCreacion="+ usuarioCreacion+"]");
		sb.append("[fechaCreacionEmpresa="+ fechaCreacionEmpresa+"]");
		sb.append("[nombre="+ nombre+"]");
		sb.append("[digitoVerificacion="+ digitoVerificacion+"]");
		sb.append("[numeroIdentificacion="+ numeroIdentificacion+"]");
		sb.append("[idSoiTpIdentificacion="+ idSoiTpIdentificacion+"]");
		sb.append("[causaFinVigencia="+ causaFinVigencia+"]");
		sb.append("[fechaFinVigencia="+ fechaFinVigencia+"]");
		sb.append("[fechaInicioVigencia="+ fechaInicioVigencia+"]");
		sb.append("[vigente="+ vigente+"]");
		sb.append("[idSoiTpAportante="+ idSoiTpAportante+"]");
		sb.append("[idSoiClaseAportante="+ idSoiClaseAportante+"]");
		sb.append("[idSoiApteRegistrado="+ idSoiApteRegistrado+"]");
        return sb.toString();
  	}


    /**
    	*
    * @see java.lang.Object#clone()
    */
    public Object clone() throws CloneNotSupportedException{
     	// Builds the copy through the public constructor and direct field assignment rather than
     	// Object.clone. Strings, Longs and Integers are immutable, so sharing them is enough; only
     	// the Calendar fields need their own copy.
     	ApteRegistradoVO object = new ApteRegistradoVO();
    	object.idSoiCargueArchivo = this.idSoiCargueArchivo;
		object.ipModificacion = this.ipModificacion;
		// Each Calendar is copied with Calendar.clone so that, for example, calling add on the
		// copy's fechaModificacion leaves the original's date unchanged; a null source date stays
		// null instead of throwing.
		if(this.fechaModificacion!=null){
			object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
		}else{
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if(this.fechaCreacion!=null){
			object.fechaCreacion = (Calendar)this.fechaCreacion.clone();
		}else{
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = this.usuarioCreacion;
		if(this.fechaCreacionEmpresa!=null){
			object.fechaCreacionEmpresa = (Calendar)this.fechaCreacionEmpresa.clone();
		}else{
			object.fechaCreacionEmpresa = null;
		}
		object.nombre = this.nombre;
		object.digitoVerificacion = this.digitoVerificacion;
		object.numeroIdentificacion = this.numeroIdentificacion;
		object.idSoiTpIdentificacion = this.idSoiTpIdentificacion;
		object.causaFinVigencia = this.causaFinVigencia;
		if(this.fechaFinVigencia!=null){
			object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
		}else{
			object.fechaFinVigencia = null;
		}
		if(this.fechaInicioVigencia!=null){
			object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
		}else{
			object.fechaInicioVigencia = null;
		}
		object.vigente = this.vigente;
		object.idSoiTpAportante = this.idSoiTpAportante;
		object.idSoiClaseAportante = this.idSoiClaseAportante;
		object.idSoiApteRegistrado = this.idSoiApteRegistrado;
     	return object;
    }
    public boolean equals(Object obj){
		// instanceof also rejects null, so equals(null) returns false without reaching the cast
		// below.
		if(!(obj instanceof ApteRegistradoVO)){
			return false;
		}
		ApteRegistradoVO object = (ApteRegistradoVO) obj;
		// Objects.equals treats two nulls as equal and a null against a non-null as unequal.
		// Calendar.equals compares the time value and the calendar parameters, so two records
		// holding the same instant in different time zones compare unequal.
		if(	Objects.equals(object.idSoiCargueArchivo, this.idSoiCargueArchivo)
		&&	Objects.equals(object.ipModificacion, this.ipModificacion)
		&&	Objects.equals(object.fechaModificacion, this.fechaModificacion)
		&&	Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
		&&	Objects.equals(object.ipCreacion, this.ipCreacion)
		&&	Objects.equals(object.fechaCreacion, this.fechaCreacion)
		&&	Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
		&&	Objects.equals(object.fechaCreacionEmpresa, this.fechaCreacionEmpresa)
		&&	Objects.equals(object.nombre, this.nombre)
		&&	Objects.equals(object.digitoVerificacion, this.digitoVerificacion)
		&&	Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion)
		&&	Objects.equals(object.idSoiTpIdentificacion, this.idSoiTpIdentificacion)
		&&	Objects.equals(object.causaFinVigencia, this.causaFinVigencia)
		&&	Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
		&&	Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia)
		&&	Objects.equals(object.vigente, this.vigente)
		&&	Objects.equals(object.idSoiTpAportante, this.idSoiTpAportante)
		&&	Objects.equals(object.idSoiClaseAportante, this.idSoiClaseAportante)
		&&	Objects.equals(object.idSoiApteRegistrado, this.idSoiApteRegistrado)
		)
		{
		return true;
		}else{
		return false;
		}
    }

    /**
     * Hashes the same fields that equals compares, so equal records share a hash code.
     */
    public int hashCode(){
		// Objects.hash folds the fields in this order, with null contributing 0. Because every
		// field is settable, the hash changes whenever a field changes, so an instance should not
		// be mutated while it is stored as a HashMap key or HashSet element.
		return Objects.hash(idSoiCargueArchivo, ipModificacion, fechaModificacion, usuarioModificacion,
				ipCreacion, fechaCreacion, usuarioCreacion, fechaCreacionEmpresa, nombre,
				digitoVerificacion, numeroIdentificacion, idSoiTpIdentificacion, causaFinVigencia,
				fechaFinVigencia, fechaInicioVigencia, vigente, idSoiTpAportante, idSoiClaseAportante,
				idSoiApteRegistrado);
    }

  	
}
