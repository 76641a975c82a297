package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 *         <b>Descripcion:</b> Clase que encapsula el resumen planilla cotizante.
 */
public class ResumenPlanillaCotizanteDTO implements Serializable {

	/**
	 * serial.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * idCotizante.
	 */
	private Long idCotizante;

	/**
	 * tipoIdentificacion.
	 */
	private String tipoIdentificacion;

	/**
	 * numeroIdentificacion.
	 */
	private String numeroIdentificacion;

	/**
	 * nombre.
	 */
	private String nombre;

	/**
	 * apellido.
	 */
	private String apellido;

	/**
	 * tipoCotizante.
	 */
	private String tipoCotizante;

	/**
	 * subtipoCotizante.
	 */
	private String subtipoCotizante;

	/**
	 * pension.
	 */
	private BigDecimal pension;

	/**
	 * fsp.
	 */
	private BigDecimal fsp;

	/**
	 * salud.
	 */
	private BigDecimal salud;

	/**
	 * arp.
	 */
	private BigDecimal arp;

	/**
	 * totalSeguridadSocial.
	 */
	private BigDecimal totalSeguridadSocial;

	/**
	 * sena.
	 */
	private BigDecimal sena;

	/**
	 * ccf.
	 */
	private BigDecimal ccf;

	/**
	 * icbf.
	 */
	private BigDecimal icbf;

	/**
	 * totalParafiscales.
	 */
	private BigDecimal totalParafiscales;

	/**
	 * totalAportes.
	 */
	private BigDecimal totalAportes;

	/**
	 * idSoiTpIdentificacion.
	 */
	private Integer idSoiTpIdentificacion;

	/**
	 * secuencia.
	 */
	private Long secuencia;

	/**
	 *<b>Descripcion:</b> Obtiene el atributo idSoiTpIdentificacion
	 * @return idSoiTpIdentificacion
	 */
	public Integer getIdSoiTpIdentificacion() {
		// Integer, unlike the String tipoIdentificacion; both are stored independently and nothing
		// here keeps them consistent.
		return idSoiTpIdentificacion;
	}

	/**
	 *<b>Descripcion:</b> Modifica el atributo idSoiTpIdentificacion.
	 * @param idSoiTpIdentificacion El idSoiTpIdentificacion a establecer.
	 */
	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

	/**
	 *<b>Descripcion:</b> Obtiene el atributo secuencia
	 * @return secuencia
	 */
	public Long getSecuencia() {
		// Null until set; this class assigns no default.
		return secuencia;
	}

	/**
	 *<b>Descripcion:</b> Modifica el atributo secuencia.
	 * @param secuencia El secuencia a establecer.
	 */
	public void setSecuencia(Long secuencia) {
		this.secuencia = secuencia;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo idCotizante
	 * 
	 * @return idCotizante
	 */
	public Long getIdCotizante() {
		return idCotizante;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo idCotizante.
	 * 
	 * @param idCotizante
	 *            El idCotizante a establecer.
	 */
	public void setIdCotizante(Long idCotizante) {
		this.idCotizante = idCotizante;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo tipoIdentificacion
	 * 
	 * @return tipoIdentificacion
	 */
	public String getTipoIdentificacion() {
		return tipoIdentificacion;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo tipoIdentificacion.
	 * 
	 * @param tipoIdentificacion
	 *            El tipoIdentificacion a establecer.
	 */
	public void setTipoIdentificacion(String tipoIdentificacion) {
		this.tipoIdentificacion = tipoIdentificacion;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo numeroIdentificacion
	 * 
	 * @return numeroIdentificacion
	 */
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo numeroIdentificacion.
	 * 
	 * @param numeroIdentificacion
	 *            El numeroIdentificacion a establecer.
	 */
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo nombre
	 * 
	 * @return nombre
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo nombre.
	 * 
	 * @param nombre
	 *            El nombre a establecer.
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo apellido
	 * 
	 * @return apellido
	 */
	public String getApellido() {
		return apellido;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo apellido.
	 * 
	 * @param apellido
	 *            El apellido a establecer.
	 */
	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo tipoCotizante
	 * 
	 * @return tipoCotizante
	 */
	public String getTipoCotizante() {
		return tipoCotizante;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo tipoCotizante.
	 * 
	 * @param tipoCotizante
	 *            El tipoCotizante a establecer.
	 */
	public void setTipoCotizante(String tipoCotizante) {
		this.tipoCotizante = tipoCotizante;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo subtipoCotizante
	 * 
	 * @return subtipoCotizante
	 */
	public String getSubtipoCotizante() {
		return subtipoCotizante;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo subtipoCotizante.
	 * 
	 * @param subtipoCotizante
	 *            El subtipoCotizante a establecer.
	 */
	public void setSubtipoCotizante(String subtipoCotizante) {
		this.subtipoCotizante = subtipoCotizante;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo pension
	 * 
	 * @return pension
	 */
	public BigDecimal getPension() {
		// All monetary fields are BigDecimal and start as null, so callers that sum them must
		// handle missing values themselves.
		return pension;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo pension.
	 * 
	 * @param pension
	 *            El pension a establecer.
	 */
	public void setPension(BigDecimal pension) {
		this.pension = pension;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo fsp
	 * 
	 * @return fsp
	 */
	public BigDecimal getFsp() {
		return fsp;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo fsp.
	 * 
	 * @param fsp
	 *            El fsp a establecer.
	 */
	public void setFsp(BigDecimal fsp) {
		this.fsp = fsp;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo salud
	 * 
	 * @return salud
	 */
	public BigDecimal getSalud() {
		return salud;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo salud.
	 * 
	 * @param salud
	 *            El salud a establecer.
	 */
	public void setSalud(BigDecimal salud) {
		this.salud = salud;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo arp
	 * 
	 * @return arp
	 */
	public BigDecimal getArp() {
		return arp;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo arp.
	 * 
	 * @param arp
	 *            El arp a establecer.
	 */
	public void setArp(BigDecimal arp) {
		this.arp = arp;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo totalSeguridadSocial
	 * 
	 * @return totalSeguridadSocial
	 */
	public BigDecimal getTotalSeguridadSocial() {
		// Stored as given; it is never recomputed from pension, fsp, salud and arp, so it can
		// disagree with them if they are set separately.
		return totalSeguridadSocial;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo totalSeguridadSocial.
	 * 
	 * @param totalSeguridadSocial
	 *            El totalSeguridadSocial a establecer.
	 */
	public void setTotalSeguridadSocial(BigDecimal totalSeguridadSocial) {
		this.totalSeguridadSocial = totalSeguridadSocial;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo sena
	 * 
	 * @return sena
	 */
	public BigDecimal getSena() {
		return sena;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo sena.
	 * 
	 * @param sena
	 *            El sena a establecer.
	 */
	public void setSena(BigDecimal sena) {
		this.sena = sena;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo ccf
	 * 
	 * @return ccf
	 */
	public BigDecimal getCcf() {
		return ccf;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo ccf.
	 * 
	 * @param ccf
	 *            El ccf a establecer.
	 */
	public void setCcf(BigDecimal ccf) {
		this.ccf = ccf;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo icbf
	 * 
	 * @return icbf
	 */
	public BigDecimal getIcbf() {
		return icbf;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo icbf.
	 * 
	 * @param icbf
	 *            El icbf a establecer.
	 */
	public void setIcbf(BigDecimal icbf) {
		this.icbf = icbf;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo totalParafiscales
	 * 
	 * @return totalParafiscales
	 */
	public BigDecimal getTotalParafiscales() {
		// Stored as given, never derived from sena, ccf and icbf.
		return totalParafiscales;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo totalParafiscales.
	 * 
	 * @param totalParafiscales
	 *            El totalParafiscales a establecer.
	 */
	public void setTotalParafiscales(BigDecimal totalParafiscales) {
		this.totalParafiscales = totalParafiscales;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo totalAportes
	 * 
	 * @return totalAportes
	 */
	public BigDecimal getTotalAportes() {
		// Stored independently of totalSeguridadSocial and totalParafiscales; no sum is checked
		// here.
		return totalAportes;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo totalAportes.
	 * 
	 * @param totalAportes
	 *            El totalAportes a establecer.
	 */
	public void setTotalAportes(BigDecimal totalAportes) {
		this.totalAportes = totalAportes;
	}

}
