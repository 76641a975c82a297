/*
 * Describes one contributor's obligation toward a subsystem: ids for the contributor, the
 * obligation record, two subsystems, the contributor type and the company type; identification
 * data; obligation type, validity flag and validity dates; and strings ending in Mostrar that hold
 * display text. Every accessor reads or writes its own field directly, so a code and its Mostrar
 * text stay independent and the caller has to set both. The two boolean fields start false; all
 * other fields start null.
 */
package com.welvenex.apt.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;

public class ObligatoriedadAportanteDTO extends CommonDTO{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Display strings; none is computed from the code fields, so each shows whatever a caller last
	 * set, or null.
	 */
	private String liquidacionMostrar;
	private String subsistemaMostrar;
	private String obligatoriedadMostrar;
	
	/**
	 * idSoiAportante and idSoiOblgAportante are Long while the subsystem and type ids are Integer,
	 * so comparing across them needs an explicit conversion.
	 */
	private Long idSoiAportante;
	/** id Soi obligatoriedad aportante*/
	private Long idSoiOblgAportante;
	private Integer idSoiSubsistema;
	/**
	 * A second Integer subsystem id kept apart from idSoiSubsistema; setting one does not touch
	 * the other.
	 */
	private Integer idSoiPenSubsistema;
	/**
	 * tpObligatoriedad is a String code, while vigenteObligatoriedad below is an Integer; each has
	 * a separate Mostrar text field.
	 */
	private String  tpObligatoriedad; 
	private String nombreAportante;
	private String apellidoAportante;
	/**
	 * Primitive boolean, so it reads false until set and is never null; its getter uses the
	 * isSeleccionado form.
	 */
	private boolean seleccionado;
	private String nombreSubsistema;
	/**
	 * codSubsistema, nombreSubsistema and nombreMostrarSubsistema are three independent strings;
	 * setting one changes neither of the others.
	 */
	private String codSubsistema;
	private String nombreMostrarSubsistema;
	
	
	/**
	 * Kept as String, so an identification number such as 0012 keeps its leading zeros;
	 * idTpIdentificacion holds the type code and nombreTipoDocumento its text.
	 */
	private String nmrIdentificacion;
	private Integer idTpIdentificacion;
	private String nombreTipoDocumento;
	private String nombreTipoAportante;
	/**
	 * Integer type id paired with nombreTipoAportante; the name is not looked up from this id.
	 */
	private Integer idSoiTpAportante;
	
	private String nombreEmpresa;
	/**
	 * Integer company type id paired with nombreEmpresa, which is set separately.
	 */
	private Integer idSoiTpEmpresa;
	
	private String vigenteObligatoriedadMostrar;
	
	private String tpObligatoriedadMostrar;
	/**
	 * Integer flag code that starts null, so reading it into an int before it is set throws
	 * NullPointerException.
	 */
	private Integer vigenteObligatoriedad;
	
	/**
	 * Both dates are mutable Calendar references, stored and returned as given, with no check that
	 * the start falls before the end.
	 */
	private Calendar fechaInicioVigenciaObligatoriedad;
	private Calendar fechaFinVigenciaObligatoriedad;
		
	private Integer vigenteSubsistema;
	
	/**
	 * String independent of liquidacionMostrar; updating one leaves the other as it was.
	 */
	private String tipoLiquidacion;
	
	/**
	 * The explicit false matches the boolean default, so a new instance reports
	 * isConsultaExcepciones() as false.
	 */
	private boolean consultaExcepciones = false;
		
	public String getLiquidacionMostrar() {
		return liquidacionMostrar;
	}

	public void setLiquidacionMostrar(String liquidacionMostrar) {
		this.liquidacionMostrar = liquidacionMostrar;
	}

	public String getSubsistemaMostrar() {
		return subsistemaMostrar;
	}

	public void setSubsistemaMostrar(String subsistemaMostrar) {
		this.subsistemaMostrar = subsistemaMostrar;
	}

	public String getObligatoriedadMostrar() {
		return obligatoriedadMostrar;
	}

	public void setObligatoriedadMostrar(String obligatoriedadMostrar) {
		this.obligatoriedadMostrar = obligatoriedadMostrar;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	/**
	 * @return the idSoiOblgAportante
	 */
	public Long getIdSoiOblgAportante() {
		return idSoiOblgAportante;
	}

	/**
	 * @param idSoiOblgAportante the idSoiOblgAportante to set
	 */
	public void setIdSoiOblgAportante(Long idSoiOblgAportante) {
		this.idSoiOblgAportante = idSoiOblgAportante;
	}

	/**
	 * Returns null until set; there is no default subsystem.
	 */
	public Integer getIdSoiSubsistema() {
		return idSoiSubsistema;
	}

	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}

	public String getTpObligatoriedad() {
		return tpObligatoriedad;
	}

	public void setTpObligatoriedad(String tpObligatoriedad) {
		this.tpObligatoriedad = tpObligatoriedad;
	}

	
	public String getNombreAportante() {
		return nombreAportante;
	}

	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}

	public String getApellidoAportante() {
		return apellidoAportante;
	}

	public void setApellidoAportante(String apellidoAportante) {
		this.apellidoAportante = apellidoAportante;
	}

	public String getNombreSubsistema() {
		return nombreSubsistema;
	}

	public void setNombreSubsistema(String nombreSubsistema) {
		this.nombreSubsistema = nombreSubsistema;
	}

	public String getCodSubsistema() {
		return codSubsistema;
	}

	public void setCodSubsistema(String codSubsistema) {
		this.codSubsistema = codSubsistema;
	}

	public String getNombreMostrarSubsistema() {
		return nombreMostrarSubsistema;
	}

	public void setNombreMostrarSubsistema(String nombreMostrarSubsistema) {
		this.nombreMostrarSubsistema = nombreMostrarSubsistema;
	}

	public String getNmrIdentificacion() {
		return nmrIdentificacion;
	}

	public void setNmrIdentificacion(String nmrIdentificacion) {
		this.nmrIdentificacion = nmrIdentificacion;
	}

	public Integer getIdTpIdentificacion() {
		return idTpIdentificacion;
	}

	public void setIdTpIdentificacion(Integer idTpIdentificacion) {
		this.idTpIdentificacion = idTpIdentificacion;
	}
	public Integer getVigenteObligatoriedad() {
		return vigenteObligatoriedad;
	}

	/**
	 * Accepts null, which puts the value back to its initial state.
	 */
	public void setVigenteObligatoriedad(Integer vigenteObligatoriedad) {
		this.vigenteObligatoriedad = vigenteObligatoriedad;
	}

	public Calendar getFechaInicioVigenciaObligatoriedad() {
		return fechaInicioVigenciaObligatoriedad;
	}

	public void setFechaInicioVigenciaObligatoriedad(
			Calendar fechaInicioVigenciaObligatoriedad) {
		this.fechaInicioVigenciaObligatoriedad = fechaInicioVigenciaObligatoriedad;
	}

	public Calendar getFechaFinVigenciaObligatoriedad() {
		return fechaFinVigenciaObligatoriedad;
	}

	public void setFechaFinVigenciaObligatoriedad(
			Calendar fechaFinVigenciaObligatoriedad) {
		this.fechaFinVigenciaObligatoriedad = fechaFinVigenciaObligatoriedad;
	}

	public Integer getVigenteSubsistema() {
		return vigenteSubsistema;
	}

	public void setVigenteSubsistema(Integer vigenteSubsistema) {
		this.vigenteSubsistema = vigenteSubsistema;
	}

	/**
	 * @return the nombreTipoDocumento
	 */
	public String getNombreTipoDocumento() {
		return nombreTipoDocumento;
	}

	/**
	 * @param nombreTipoDocumento the nombreTipoDocumento to set
	 */
	public void setNombreTipoDocumento(String nombreTipoDocumento) {
		this.nombreTipoDocumento = nombreTipoDocumento;
	}

	/**
	 * @return the nombreTipoAportante
	 */
	public String getNombreTipoAportante() {
		return nombreTipoAportante;
	}

	/**
	 * @param nombreTipoAportante the nombreTipoAportante to set
	 */
	public void setNombreTipoAportante(String nombreTipoAportante) {
		this.nombreTipoAportante = nombreTipoAportante;
	}

	/**
	 * @return the idSoiTpAportante
	 */
	public Integer getIdSoiTpAportante() {
		return idSoiTpAportante;
	}

	/**
	 * @param idSoiTpAportante the idSoiTpAportante to set
	 */
	public void setIdSoiTpAportante(Integer idSoiTpAportante) {
		this.idSoiTpAportante = idSoiTpAportante;
	}

	/**
	 * @return the nombreEmpresa
	 */
	public String getNombreEmpresa() {
		return nombreEmpresa;
	}

	/**
	 * @param nombreEmpresa the nombreEmpresa to set
	 */
	public void setNombreEmpresa(String nombreEmpresa) {
		this.nombreEmpresa = nombreEmpresa;
	}

	/**
	 * @return the idSoiTpEmpresa
	 */
	public Integer getIdSoiTpEmpresa() {
		return idSoiTpEmpresa;
	}

	/**
	 * @param idSoiTpEmpresa the idSoiTpEmpresa to set
	 */
	public void setIdSoiTpEmpresa(Integer idSoiTpEmpresa) {
		this.idSoiTpEmpresa = idSoiTpEmpresa;
	}

	/**
	 * @return the vigenteObligatoriedadMostrar
	 */
	public String getVigenteObligatoriedadMostrar() {
		return vigenteObligatoriedadMostrar;
	}

	/**
	 * @param vigenteObligatoriedadMostrar the vigenteObligatoriedadMostrar to set
	 */
	public void setVigenteObligatoriedadMostrar(String vigenteObligatoriedadMostrar) {
		this.vigenteObligatoriedadMostrar = vigenteObligatoriedadMostrar;
	}

	/**
	 * @return the tpObligatoriedadMostrar
	 */
	public String getTpObligatoriedadMostrar() {
		return tpObligatoriedadMostrar;
	}

	/**
	 * @param tpObligatoriedadMostrar the tpObligatoriedadMostrar to set
	 */
	public void setTpObligatoriedadMostrar(String tpObligatoriedadMostrar) {
		this.tpObligatoriedadMostrar = tpObligatoriedadMostrar;
	}

	/**
	 * @return the seleccionado
	 */
	public boolean isSeleccionado() {
		return seleccionado;
	}

	/**
	 * @param seleccionado the seleccionado to set
	 */
	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}

	/**
	 * @return the idSoiPenSubsistema
	 */
	public Integer getIdSoiPenSubsistema() {
		return idSoiPenSubsistema;
	}

	/**
	 * @param idSoiPenSubsistema the idSoiPenSubsistema to set
	 */
	public void setIdSoiPenSubsistema(Integer idSoiPenSubsistema) {
		this.idSoiPenSubsistema = idSoiPenSubsistema;
	}

	/**
	 * @return the consultaExcepciones
	 */
	public boolean isConsultaExcepciones() {
		return consultaExcepciones;
	}

	/**
	 * @param consultaExcepciones the consultaExcepciones to set
	 */
	public void setConsultaExcepciones(boolean consultaExcepciones) {
		this.consultaExcepciones = consultaExcepciones;
	}

	public String getTipoLiquidacion() {
		return tipoLiquidacion;
	}

	public void setTipoLiquidacion(String tipoLiquidacion) {
		// Stores the text as given, without trimming or validation.
		this.tipoLiquidacion = tipoLiquidacion;
	}
}
