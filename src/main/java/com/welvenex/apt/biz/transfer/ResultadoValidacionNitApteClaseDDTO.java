/*
 * Holds the result of validating one identification record: the identification that was read, its
 * row number, an error of type TipoErroresArchivoApteClaseDType, and the ids, name, location and
 * contact values of a matching aportante. The class has only fields with getters and setters and
 * no logic, so callers can fill it in any order and read it back. No field depends on another.
 * Keeping registroValido in line with typeErrores, or existeAportante in line with the id fields,
 * is up to whoever sets them. It is Serializable with a fixed serialVersionUID of 1.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.apt.biz.type.TipoErroresArchivoApteClaseDType;

import java.io.Serializable;
import java.util.Calendar;

public class ResultadoValidacionNitApteClaseDDTO implements Serializable{
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	private Integer idSoiTpIdentificacion;  
	private String numeroIdentificacion;
	/**
	 * Stays null until it is set. Setting it does not touch registroValido, so a caller recording
	 * an error must also call setRegistroValido(false) before isRegistroValido reports the record
	 * as invalid.
	 */
	private TipoErroresArchivoApteClaseDType typeErrores;
	/**
	 * Starts true, so an instance that nobody marks invalid reads as valid. Being a primitive
	 * boolean, unlike the Integer and Long fields, it can never be null.
	 */
	private boolean registroValido = true;
	private Integer numeroFila;
	private Long idSoiApteRegistrado;
	/**
	 * Starts false, so an instance reports no existing aportante until setExisteAportante(true) is
	 * called. idSoiAportante and the other ids stay null or keep their values whatever this flag
	 * says.
	 */
	private boolean existeAportante = false;
	private Long idSoiAportante;
	private Integer idSoiClaseAportante;
	private Integer idSoiTpAportante;
	
	/**
	 * Kept as a String, so the value comes back exactly as it was set, leading zeros included.
	 */
	private String digitoVerificacion;
	private String nombreAportante;
	/**
	 * The setter stores the caller's Calendar reference itself. Changes the caller later makes to
	 * that Calendar therefore show through getFechaCreacionEmpresa.
	 */
	private Calendar fechaCreacionEmpresa;
	private Integer idSoiTipoEmpresa;
	private Integer idSoiDepto;
	private String codSoiDepto;
	/**
	 * Starts true, like registroValido, so it reads as a match unless a caller sets it false.
	 */
	private boolean mismoDeptoRegistrado = true;
	private Long idMunicipio;
	
	private Integer idSoiTipOrg;
	
	private String nomEstado;
	private String email;
	
	private String nomCampoArchivo;
		
	
	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}
	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}
	public TipoErroresArchivoApteClaseDType getTypeErrores() {
		return typeErrores;
	}
	public void setTypeErrores(TipoErroresArchivoApteClaseDType typeErrores) {
		this.typeErrores = typeErrores;
	}
	public boolean isRegistroValido() {
		return registroValido;
	}
	public void setRegistroValido(boolean registroValido) {
		this.registroValido = registroValido;
	}
	
	public Integer getNumeroFila() {
		return numeroFila;
	}
	public void setNumeroFila(Integer numeroFila) {
		this.numeroFila = numeroFila;
	}
	public Long getIdSoiApteRegistrado() {
		return idSoiApteRegistrado;
	}
	public void setIdSoiApteRegistrado(Long idSoiApteRegistrado) {
		this.idSoiApteRegistrado = idSoiApteRegistrado;
	}
	public boolean isExisteAportante() {
		return existeAportante;
	}
	public void setExisteAportante(boolean existeAportante) {
		this.existeAportante = existeAportante;
	}
	public Long getIdSoiAportante() {
		return idSoiAportante;
	}
	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}
	public Integer getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}
	public void setIdSoiClaseAportante(Integer idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}
	public Integer getIdSoiTpAportante() {
		return idSoiTpAportante;
	}
	public void setIdSoiTpAportante(Integer idSoiTpAportante) {
		this.idSoiTpAportante = idSoiTpAportante;
	}
	public String getDigitoVerificacion() {
		return digitoVerificacion;
	}
	public void setDigitoVerificacion(String digitoVerificacion) {
		this.digitoVerificacion = digitoVerificacion;
	}
	public String getNombreAportante() {
		return nombreAportante;
	}
	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}
	public Calendar getFechaCreacionEmpresa() {
		return fechaCreacionEmpresa;
	}
	public void setFechaCreacionEmpresa(Calendar fechaCreacionEmpresa) {
		this.fechaCreacionEmpresa = fechaCreacionEmpresa;
	}
	public Integer getIdSoiTipoEmpresa() {
		return idSoiTipoEmpresa;
	}
	public void setIdSoiTipoEmpresa(Integer idSoiTipoEmpresa) {
		this.idSoiTipoEmpresa = idSoiTipoEmpresa;
	}
	public Integer getIdSoiDepto() {
		return idSoiDepto;
	}
	public void setIdSoiDepto(Integer idSoiDepto) {
		this.idSoiDepto = idSoiDepto;
	}
	public String getCodSoiDepto() {
		return codSoiDepto;
	}
	public void setCodSoiDepto(String codSoiDepto) {
		this.codSoiDepto = codSoiDepto;
	}
	public boolean isMismoDeptoRegistrado() {
		return mismoDeptoRegistrado;
	}
	public void setMismoDeptoRegistrado(boolean mismoDeptoRegistrado) {
		this.mismoDeptoRegistrado = mismoDeptoRegistrado;
	}
	public Long getIdMunicipio() {
		return idMunicipio;
	}
	public void setIdMunicipio(Long idMunicipio) {
		this.idMunicipio = idMunicipio;
	}
	public Integer getIdSoiTipOrg() {
		return idSoiTipOrg;
	}
	public void setIdSoiTipOrg(Integer idSoiTipOrg) {
		this.idSoiTipOrg = idSoiTipOrg;
	}
	public String getNomEstado() {
		return nomEstado;
	}
	public void setNomEstado(String nomEstado) {
		this.nomEstado = nomEstado;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getNomCampoArchivo() {
		return nomCampoArchivo;
	}
	public void setNomCampoArchivo(String nomCampoArchivo) {
		this.nomCampoArchivo = nomCampoArchivo;
	}
	
	
	
	
}
