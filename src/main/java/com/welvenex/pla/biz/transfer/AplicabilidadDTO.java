/*
 * Describes when a contributor type and subtype apply, combining planilla type, contributor class
 * and type, foreignness, municipality, and a validity window, along with lookup flags and display
 * names. Plain accessors store and return values unchanged. The only derived value is
 * getFechaFinVigenciaTpCzteNullEsActual, which returns a moment one year ahead when no end of
 * validity is stored, so open-ended rows still fall inside date range checks. Wrapper fields may
 * be null to mean not set, while the int and boolean fields default to 0 and false.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Aplicabilidad de un tipo/subtipo de cotizante seg&uacute;n tipo de planilla, clase y tipo de aportante.
 */
public class AplicabilidadDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than boolean, so it can be null or any number; no range of values is checked
	 * here.
	 */
	private Integer aplicaNyM;
	private String codigoTipoCotizante;
	private String codigoTipoPlanilla;
	/**
	 * Kept by reference without copying, so mutating the Calendar passed in, or the one returned,
	 * moves this row's validity window as well.
	 */
	private Calendar fechaFinVigenciaTpCzte;
	private Calendar fechaInicioVigenciaTpCzte;
	private Integer idIdentificacionApte;
	/**
	 * A nullable Integer id, so an absent parameter is null rather than 0.
	 */
	private Integer idParametroSMMLV;
	private Long idSoiAplicabilidad;
	private Integer idSoiClaseAportante;
	private Integer idSoiExtranjeria;
	private Long idSoiMunicipio;
	private Integer idSoiSubTipoCotizante;
	private Integer idSoiTipoAportante;
	private Integer idSoiTipoCotizante;
	private Integer idSoiTipoPlanilla;
	private String numeroIdentificacionApte;
	/**
	 * Every boolean field from here on starts false, so a fresh instance has each of these
	 * switches off until it is set explicitly.
	 */
	private boolean filtroPlanillaVigente;
	private boolean origenPlanillaM;
	private boolean origenPlanillaN;
	private boolean validarMunicipioTpCotizante;
	private boolean validarTipoIdentificacionCzte;
	private String codigoExtranjeria;
	private String codigoSubtipoCotizante;
	/**
	 * A primitive int kept next to the nullable idSoiExtranjeria and the codigo and nombre
	 * Strings. The class does not keep them in step, so setting one leaves the others as they
	 * were.
	 */
	private int extranjeria;
	private int idOrdenTipoPlanilla;
	private boolean noAplicaCotizanteConcejal;
	private String nombreExtranjeria;
	private String nombreSubtipoCotizante;
	private String nombreTipoCotizante;
	private String nombreTipoPlanilla;
	/**
	 * An int, unlike the boolean filtroPlanillaVigente above; the two are stored separately and
	 * neither is derived from the other.
	 */
	private int planillaVigente;
	/**
	 * Nullable Integer, so an unset value is null and is distinct from 0.
	 */
	private Integer aporteCajaCompensacion;
	private Integer tipoEmpresaAplicabilidad;

	public Integer getAplicaNyM() {
		return aplicaNyM;
	}

	public void setAplicaNyM(Integer aplicaNyM) {
		this.aplicaNyM = aplicaNyM;
	}

	public String getCodigoTipoCotizante() {
		return codigoTipoCotizante;
	}

	public void setCodigoTipoCotizante(String codigoTipoCotizante) {
		this.codigoTipoCotizante = codigoTipoCotizante;
	}

	public String getCodigoTipoPlanilla() {
		return codigoTipoPlanilla;
	}

	public void setCodigoTipoPlanilla(String codigoTipoPlanilla) {
		this.codigoTipoPlanilla = codigoTipoPlanilla;
	}

	public Calendar getFechaFinVigenciaTpCzte() {
		return fechaFinVigenciaTpCzte;
	}

	public void setFechaFinVigenciaTpCzte(Calendar fechaFinVigenciaTpCzte) {
		this.fechaFinVigenciaTpCzte = fechaFinVigenciaTpCzte;
	}

	public Calendar getFechaInicioVigenciaTpCzte() {
		return fechaInicioVigenciaTpCzte;
	}

	public void setFechaInicioVigenciaTpCzte(Calendar fechaInicioVigenciaTpCzte) {
		this.fechaInicioVigenciaTpCzte = fechaInicioVigenciaTpCzte;
	}

	public Integer getIdIdentificacionApte() {
		return idIdentificacionApte;
	}

	public void setIdIdentificacionApte(Integer idIdentificacionApte) {
		this.idIdentificacionApte = idIdentificacionApte;
	}

	public Integer getIdParametroSMMLV() {
		return idParametroSMMLV;
	}

	public void setIdParametroSMMLV(Integer idParametroSMMLV) {
		this.idParametroSMMLV = idParametroSMMLV;
	}

	public Long getIdSoiAplicabilidad() {
		return idSoiAplicabilidad;
	}

	public void setIdSoiAplicabilidad(Long idSoiAplicabilidad) {
		this.idSoiAplicabilidad = idSoiAplicabilidad;
	}

	public Integer getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}

	public void setIdSoiClaseAportante(Integer idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}

	public Integer getIdSoiExtranjeria() {
		return idSoiExtranjeria;
	}

	public void setIdSoiExtranjeria(Integer idSoiExtranjeria) {
		this.idSoiExtranjeria = idSoiExtranjeria;
	}

	public Long getIdSoiMunicipio() {
		return idSoiMunicipio;
	}

	public void setIdSoiMunicipio(Long idSoiMunicipio) {
		this.idSoiMunicipio = idSoiMunicipio;
	}

	public Integer getIdSoiSubTipoCotizante() {
		return idSoiSubTipoCotizante;
	}

	public void setIdSoiSubTipoCotizante(Integer idSoiSubTipoCotizante) {
		this.idSoiSubTipoCotizante = idSoiSubTipoCotizante;
	}

	public Integer getIdSoiTipoAportante() {
		return idSoiTipoAportante;
	}

	public void setIdSoiTipoAportante(Integer idSoiTipoAportante) {
		this.idSoiTipoAportante = idSoiTipoAportante;
	}

	public Integer getIdSoiTipoCotizante() {
		return idSoiTipoCotizante;
	}

	public void setIdSoiTipoCotizante(Integer idSoiTipoCotizante) {
		this.idSoiTipoCotizante = idSoiTipoCotizante;
	}

	public Integer getIdSoiTipoPlanilla() {
		return idSoiTipoPlanilla;
	}

	public void setIdSoiTipoPlanilla(Integer idSoiTipoPlanilla) {
		this.idSoiTipoPlanilla = idSoiTipoPlanilla;
	}

	public String getNumeroIdentificacionApte() {
		return numeroIdentificacionApte;
	}

	public void setNumeroIdentificacionApte(String numeroIdentificacionApte) {
		this.numeroIdentificacionApte = numeroIdentificacionApte;
	}

	public boolean isFiltroPlanillaVigente() {
		return filtroPlanillaVigente;
	}

	public void setFiltroPlanillaVigente(boolean filtroPlanillaVigente) {
		this.filtroPlanillaVigente = filtroPlanillaVigente;
	}

	public boolean isOrigenPlanillaM() {
		return origenPlanillaM;
	}

	public void setOrigenPlanillaM(boolean origenPlanillaM) {
		this.origenPlanillaM = origenPlanillaM;
	}

	public boolean isOrigenPlanillaN() {
		return origenPlanillaN;
	}

	public void setOrigenPlanillaN(boolean origenPlanillaN) {
		this.origenPlanillaN = origenPlanillaN;
	}

	public boolean isValidarMunicipioTpCotizante() {
		return validarMunicipioTpCotizante;
	}

	public void setValidarMunicipioTpCotizante(boolean validarMunicipioTpCotizante) {
		this.validarMunicipioTpCotizante = validarMunicipioTpCotizante;
	}

	public boolean isValidarTipoIdentificacionCzte() {
		return validarTipoIdentificacionCzte;
	}

	public void setValidarTipoIdentificacionCzte(boolean validarTipoIdentificacionCzte) {
		this.validarTipoIdentificacionCzte = validarTipoIdentificacionCzte;
	}

	public String getCodigoExtranjeria() {
		return codigoExtranjeria;
	}

	public void setCodigoExtranjeria(String codigoExtranjeria) {
		this.codigoExtranjeria = codigoExtranjeria;
	}

	public String getCodigoSubtipoCotizante() {
		return codigoSubtipoCotizante;
	}

	public void setCodigoSubtipoCotizante(String codigoSubtipoCotizante) {
		this.codigoSubtipoCotizante = codigoSubtipoCotizante;
	}

	public int getExtranjeria() {
		return extranjeria;
	}

	public void setExtranjeria(int extranjeria) {
		this.extranjeria = extranjeria;
	}

	public int getIdOrdenTipoPlanilla() {
		return idOrdenTipoPlanilla;
	}

	public void setIdOrdenTipoPlanilla(int idOrdenTipoPlanilla) {
		this.idOrdenTipoPlanilla = idOrdenTipoPlanilla;
	}

	public boolean isNoAplicaCotizanteConcejal() {
		return noAplicaCotizanteConcejal;
	}

	public void setNoAplicaCotizanteConcejal(boolean noAplicaCotizanteConcejal) {
		this.noAplicaCotizanteConcejal = noAplicaCotizanteConcejal;
	}

	public String getNombreExtranjeria() {
		return nombreExtranjeria;
	}

	public void setNombreExtranjeria(String nombreExtranjeria) {
		this.nombreExtranjeria = nombreExtranjeria;
	}

	public String getNombreSubtipoCotizante() {
		return nombreSubtipoCotizante;
	}

	public void setNombreSubtipoCotizante(String nombreSubtipoCotizante) {
		this.nombreSubtipoCotizante = nombreSubtipoCotizante;
	}

	public String getNombreTipoCotizante() {
		return nombreTipoCotizante;
	}

	public void setNombreTipoCotizante(String nombreTipoCotizante) {
		this.nombreTipoCotizante = nombreTipoCotizante;
	}

	public String getNombreTipoPlanilla() {
		return nombreTipoPlanilla;
	}

	public void setNombreTipoPlanilla(String nombreTipoPlanilla) {
		this.nombreTipoPlanilla = nombreTipoPlanilla;
	}

	public int getPlanillaVigente() {
		return planillaVigente;
	}

	public void setPlanillaVigente(int planillaVigente) {
		this.planillaVigente = planillaVigente;
	}

	public Integer getAporteCajaCompensacion() {
		return aporteCajaCompensacion;
	}

	public void setAporteCajaCompensacion(Integer aporteCajaCompensacion) {
		this.aporteCajaCompensacion = aporteCajaCompensacion;
	}

	public Integer getTipoEmpresaAplicabilidad() {
		return tipoEmpresaAplicabilidad;
	}

	public void setTipoEmpresaAplicabilidad(Integer tipoEmpresaAplicabilidad) {
		this.tipoEmpresaAplicabilidad = tipoEmpresaAplicabilidad;
	}

	/**
	 * Fecha de fin de vigencia del tipo de cotizante; si no tiene, la fecha actual m&aacute;s un a&ntilde;o
	 * (para los filtros de cache).
	 */
	public Calendar getFechaFinVigenciaTpCzteNullEsActual() {
		// Starts from the stored reference. When it is non-null, the caller receives that same
		// Calendar, so changing the result changes this field.
		Calendar resultado = this.fechaFinVigenciaTpCzte;
		// A missing end of validity is treated as open-ended, so date comparisons against the
		// result need no null check.
		if (resultado == null) {
			// A fresh Calendar for the current moment in the default time zone and locale. It is
			// not stored, so the field stays null and each call builds a new instance slightly
			// later than the previous one.
			resultado = Calendar.getInstance();
			// Example: a call on day D of year Y yields day D of year Y+1 at the same time of day.
			// A leap day becomes the last day of February, because Calendar.add clamps the day of
			// month.
			resultado.add(Calendar.YEAR, 1);
		}
		return resultado;
	}
}
