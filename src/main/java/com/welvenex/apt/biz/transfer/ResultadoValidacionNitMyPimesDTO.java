/*
 * Holds the result of validating one identification record whose errors are typed by
 * TipoErroresArchivoMiPymesType: the identification, its row number, validity and existence flags,
 * the ids, class and type of a matching aportante, and its name, creation date and verification
 * digit. It has only getters and setters and no logic, so callers fill and read it in any order.
 * Nothing keeps the flags consistent with typeErrores or with the id fields; that is left to the
 * callers. It is Serializable with serialVersionUID 1.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.apt.biz.type.TipoErroresArchivoMiPymesType;

import java.io.Serializable;
import java.util.Calendar;

public class ResultadoValidacionNitMyPimesDTO implements Serializable{

	
	private static final long serialVersionUID = 1L;
	private Integer idSoiTpIdentificacion; 
	private String numeroIdentificacion;
	private TipoErroresArchivoMiPymesType typeErrores;
	/**
	 * Starts true, so a new instance counts as valid until setRegistroValido(false) is called.
	 * Setting typeErrores alone does not change it.
	 */
	private boolean registroValido = true;
	private Integer numeroFila;
	private Long idSoiApteRegistrado;
	/**
	 * Starts false. It is independent of idSoiAportante and idSoiApteRegistrado, which stay null
	 * until set whatever this flag holds.
	 */
	private boolean existeAportante = false;
	private Long idSoiAportante;
	private Integer idSoiClaseAportante;
	private Integer idSoiTpAportante;
	/**
	 * A primitive boolean with no initializer, so it starts false, unlike registroValido, which
	 * starts true.
	 */
	private boolean realizaAportesEsapMinedu;
	
	private String digitoVerificacion;
	private String nombreAportante;
	/**
	 * The setter keeps the caller's Calendar reference. Later changes to that Calendar by the
	 * caller are visible through getFechaCreacionEmpresa.
	 */
	private Calendar fechaCreacionEmpresa;
	
	
	public Calendar getFechaCreacionEmpresa() {
		return fechaCreacionEmpresa;
	}
	public void setFechaCreacionEmpresa(Calendar fechaCreacionEmpresa) {
		this.fechaCreacionEmpresa = fechaCreacionEmpresa;
	}
	public String getNombreAportante() {
		return nombreAportante;
	}
	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}
	public String getDigitoVerificacion() {
		return digitoVerificacion;
	}
	public void setDigitoVerificacion(String digitoVerificacion) {
		this.digitoVerificacion = digitoVerificacion;
	}
	public Integer getIdSoiTpAportante() {
		return idSoiTpAportante;
	}
	public void setIdSoiTpAportante(Integer idSoiTpAportante) {
		this.idSoiTpAportante = idSoiTpAportante;
	}
	public Integer getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}
	public void setIdSoiClaseAportante(Integer idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}
	public boolean isRealizaAportesEsapMinedu() {
		return realizaAportesEsapMinedu;
	}
	public void setRealizaAportesEsapMinedu(boolean realizaAportesEsapMinedu) {
		this.realizaAportesEsapMinedu = realizaAportesEsapMinedu;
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
	public TipoErroresArchivoMiPymesType getTypeErrores() {
		return typeErrores;
	}
	public void setTypeErrores(TipoErroresArchivoMiPymesType typeErrores) {
		this.typeErrores = typeErrores;
	}
	
	
	

}
