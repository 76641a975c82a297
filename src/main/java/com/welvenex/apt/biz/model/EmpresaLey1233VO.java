/*
 * A mutable, serializable bean of thirteen nullable fields with plain getters and setters, plus
 * toString, clone, equals and hashCode that all cover the same thirteen. Twelve fields carry
 * Validador annotations, eight of them requerido=true, including the creation ip, date and user;
 * this class never checks those annotations itself. clone deep-copies the four Calendar fields and
 * shares the rest, so adding a field means updating all four methods together.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * final keeps equals limited to this exact class, so an ApteRegistradoVO never compares equal to
 * it even when fields with the same names hold the same values.
 */
public final class EmpresaLey1233VO implements Serializable {
    /**
     * * SERIAL VERSION ID.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Unlike the same-named field in ApteRegistradoVO, idSoiCargueArchivo here is annotated with
     * longitud 10 and requerido=true; the setter still accepts null.
     */
    @Validador(nombre="idSoiCargueArchivo",longitud=10,requerido=true)
    private Long idSoiCargueArchivo;

    @Validador(nombre="vigente",longitud=1,requerido=true)
    private Integer vigente;

    @Validador(nombre="fechaFinVigencia",longitud=7,requerido=false)
    private Calendar fechaFinVigencia;

    @Validador(nombre="fechaInicioVigencia",longitud=7,requerido=true)
    private Calendar fechaInicioVigencia;

    @Validador(nombre="ipModificacion",longitud=50,requerido=false)
    private String ipModificacion;

    @Validador(nombre="fechaModificacion",longitud=7,requerido=false)
    private Calendar fechaModificacion;

    @Validador(nombre="usuarioModificacion",longitud=100,requerido=false)
    private String usuarioModificacion;

    /**
     * The three creation fields are marked requerido=true while the three modificacion fields are
     * optional, so validation that reads these annotations demands the creation data but not the
     * modification data.
     */
    @Validador(nombre="ipCreacion",longitud=50,requerido=true)
    private String ipCreacion;

    @Validador(nombre="fechaCreacion",longitud=7,requerido=true)
    private Calendar fechaCreacion;

    @Validador(nombre="usuarioCreacion",longitud=100,requerido=true)
    private String usuarioCreacion;

    @Validador(nombre="numeroIdentificacion",longitud=20,requerido=true)
    private String numeroIdentificacion;

    @Validador(nombre="idSoiTpIdentificacion",longitud=3,requerido=true)
    private Integer idSoiTpIdentificacion;

    /**
     * Only field without a Validador annotation; it is still part of all four object methods.
     */
    private Long idSoiEmpresaLey1233;
    /**
     * Getters hand back the stored reference, so mutating a returned Calendar alters this record
     * and changes its hashCode.
     */
    public Long getIdSoiCargueArchivo() {
        return idSoiCargueArchivo;
    }
    public Integer getVigente() {
        return vigente;
    }
    public Calendar getFechaFinVigencia() {
        return fechaFinVigencia;
    }
    public Calendar getFechaInicioVigencia() {
        return fechaInicioVigencia;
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
    public String getNumeroIdentificacion() {
        return numeroIdentificacion;
    }
    public Integer getIdSoiTpIdentificacion() {
        return idSoiTpIdentificacion;
    }
    public Long getIdSoiEmpresaLey1233() {
        return idSoiEmpresaLey1233;
    }
    /**
     * Setters keep the caller's object as is, with no copy and no length check; a Calendar set
     * here remains shared with whoever passed it.
     */
    public void setIdSoiCargueArchivo(Long idSoiCargueArchivo) {
        this.idSoiCargueArchivo = idSoiCargueArchivo;
    }
    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }
    public void setFechaFinVigencia(Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }
    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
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
    public void setNumeroIdentificacion(String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }
    public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
        this.idSoiTpIdentificacion = idSoiTpIdentificacion;
    }
    public void setIdSoiEmpresaLey1233(Long idSoiEmpresaLey1233) {
        this.idSoiEmpresaLey1233 = idSoiEmpresaLey1233;
    }


  	/**
  	 * Writes the thirteen fields as [name=value] in declaration order, with null printed as null
  	 * and Calendar fields in Calendar.toString form.
  	 */
  	public String toString(){
  		StringBuilder sb = new StringBuilder();
  		sb.append("[idSoiCargueArchivo="+ idSoiCargueArchivo+"]");
		sb.append("[vigente="+ vigente+"]");
		sb.append("[fechaFinVigencia="+ fechaFinVigencia+"]");
		sb.append("[fechaInicioVigencia="+ fechaInicioVigencia+"]");
		sb.append("[ipModificacion="+ ipModificacion+"]");
		sb.append("[fechaModificacion="+ fechaModificacion+"]");
		sb.append("[usuarioModificacion="+ usuarioModificacion+"]");
		sb.append("[ipCreacion="+ ipCreacion+"]");
		sb.append("[fechaCreacion="+ fechaCreacion+"]");
		sb.append("[usuarioCreacion="+ usuarioCreacion+"]");
		sb.append("[numeroIdentificacion="+ numeroIdentificacion+"]");
		sb.append("[idSoiTpIdentificacion="+ idSoiTpIdentificacion+"]");
		sb.append("[idSoiEmpresaLey1233="+ idSoiEmpresaLey1233+"]");
        return sb.toString();
  	}


    /**
    	*
    * @see java.lang.Object#clone()
    */
    public Object clone() throws CloneNotSupportedException{
     	// Copies through the constructor and direct field assignment, never through Object.clone;
     	// the immutable Strings, Longs and Integers are shared as is.
     	EmpresaLey1233VO object = new EmpresaLey1233VO();
    	object.idSoiCargueArchivo = this.idSoiCargueArchivo;
		object.vigente = this.vigente;
		// Each non-null Calendar is duplicated with Calendar.clone, so, for instance, setting the
		// year of fechaFinVigencia on the copy does not move the original's end date; null stays
		// null.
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
		object.ipModificacion = this.ipModificacion;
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
		object.numeroIdentificacion = this.numeroIdentificacion;
		object.idSoiTpIdentificacion = this.idSoiTpIdentificacion;
		object.idSoiEmpresaLey1233 = this.idSoiEmpresaLey1233;
     	return object;
    }
    public boolean equals(Object obj){
		if(!(obj instanceof EmpresaLey1233VO)){
			return false;
		}
		EmpresaLey1233VO object = (EmpresaLey1233VO) obj;
		// Objects.equals makes null equal only to null. Calendar.equals also weighs calendar
		// parameters such as the time zone, so the same instant held in two zones makes the
		// records differ.
		if(	Objects.equals(object.idSoiCargueArchivo, this.idSoiCargueArchivo)
		&&	Objects.equals(object.vigente, this.vigente)
		&&	Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
		&&	Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia)
		&&	Objects.equals(object.ipModificacion, this.ipModificacion)
		&&	Objects.equals(object.fechaModificacion, this.fechaModificacion)
		&&	Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
		&&	Objects.equals(object.ipCreacion, this.ipCreacion)
		&&	Objects.equals(object.fechaCreacion, this.fechaCreacion)
		&&	Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
		&&	Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion)
		&&	Objects.equals(object.idSoiTpIdentificacion, this.idSoiTpIdentificacion)
		&&	Objects.equals(object.idSoiEmpresaLey1233, this.idSoiEmpresaLey1233)
		)
		{
		return true;
		}else{
		return false;
		}
    }

    /**
     * Built from the same thirteen fields that equals compares.
     */
    public int hashCode(){
		// Objects.hash derives the value from the fields in this order, with null counting as 0,
		// so any setter call can change the result; keep an instance unchanged while it serves as
		// a HashMap key or HashSet element.
		return Objects.hash(idSoiCargueArchivo, vigente, fechaFinVigencia, fechaInicioVigencia,
				ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion,
				usuarioCreacion, numeroIdentificacion, idSoiTpIdentificacion, idSoiEmpresaLey1233);
    }

  	
}
