/*
 * Declares the contract for reading and saving administrators and their related catalogs: service
 * codes, CCF coverages, tariffs, contributor types and subtypes, pension types and subsystems.
 * Every method declares ApplicationException. Reads return collections of value objects or DTOs,
 * while the save methods take DTOs and return either the saved DTO or the resulting collection.
 */
package com.welvenex.cfg.biz;

import com.welvenex.cfg.biz.model.AdmCodServicioVO;
import com.welvenex.cfg.biz.model.AdministradoraSgpVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.PenSubsistemaVO;
import com.welvenex.cfg.biz.model.SubsistemaVO;
import com.welvenex.cfg.biz.transfer.AdmCodServicioDTO;
import com.welvenex.cfg.biz.transfer.AdministradoraDTO;
import com.welvenex.cfg.biz.transfer.CoberturaAdministradoraDTO;
import com.welvenex.cfg.biz.transfer.ConsAdministradoraReq;
import com.welvenex.cfg.biz.transfer.SubTpCotizanteDTO;
import com.welvenex.cfg.biz.transfer.TarifasAdministradoraDTO;
import com.welvenex.cfg.biz.transfer.TpCotizanteDTO;
import com.welvenex.cfg.biz.transfer.TpPensionDTO;
import com.welvenex.cfg.biz.transfer.TpPensionadoDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;

public interface ConfiguracionAdministradorasSvc {

	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistema(Integer codigoSubsistema) throws ApplicationException;

	/**
	 * The one-argument form leaves the reference date to the implementation, and the overload
	 * below takes an explicit fechaConsulta Calendar for queries at another date.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistemaVigentes(Integer codigoSubsistema) throws ApplicationException;

	public Collection<AdministradoraVO> consultarAdministradorasARPVigentes() throws ApplicationException;

	/**
	 * Unlike consultarAdministradorasARPVigentes, which takes no argument, this query takes
	 * idParametro, an Integer whose role the signature leaves open.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasCCFVigentes(Integer idParametro) throws ApplicationException;

	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistemaVigentes(Integer codigoSubsistema, Calendar fechaConsulta) throws ApplicationException;

	public Collection<AdministradoraVO> consultarAdministradorasVigentes() throws ApplicationException;

	public AdministradoraDTO guardarInfoBasicaAdministradora(AdministradoraDTO administradora) throws ApplicationException;

	/**
	 * Takes all filter input as one ConsAdministradoraReq and returns a PagedTableDTO, which
	 * generarReporteAdmon accepts as its input.
	 */
	public PagedTableDTO<AdministradoraVO> consultaAdministradorasByFilter(ConsAdministradoraReq request) throws ApplicationException;

	public AdministradoraVO consultaAdministradora(Integer idAdministradora) throws ApplicationException;

	public Collection<AdministradoraSgpVO> consultarCodigosSgp(Integer idAdministradora) throws ApplicationException;

	/**
	 * Shares its argument and return type with consultarCoberturasCCFByAdmonVO below, so the
	 * signatures alone don't tell the two apart.
	 */
	public Collection<CoberturaAdministradoraDTO> consultarCoberturasCCFByAdmon(Integer idAdministradora) throws ApplicationException;

	public Collection<AdmCodServicioVO> consultarCodigosServicioByAdmon(Integer idAdministradora) throws ApplicationException;

	/**
	 * Takes the whole AdministradoraDTO and returns the service-code DTOs, not the administrator
	 * itself.
	 */
	public Collection<AdmCodServicioDTO> guardarCodigosServicio(AdministradoraDTO administradora) throws ApplicationException;

	public Collection<CoberturaAdministradoraDTO> consultarCoberturasCCFByAdmonVO(Integer idAdministradora) throws ApplicationException;

	/**
	 * Takes two subsystem codes in a single call.
	 */
	public Collection<AdministradoraVO> consultarAdminPorSubsistemasVigentes(Integer codigoSubsistema1, Integer codigoSubsistema2) throws ApplicationException;

	public Collection<TpCotizanteDTO> getTpCotizanteVigente() throws ApplicationException;

	public Collection<SubTpCotizanteDTO> getSubTpCotizanteVigente() throws ApplicationException;

	public TarifasAdministradoraDTO guardarTarifasAdministradora(TarifasAdministradoraDTO tarifas) throws ApplicationException;

	public Collection<TpPensionDTO> getTpPensionVigente() throws ApplicationException;

	public Collection<TpPensionadoDTO> getTpPensionadoVigente() throws ApplicationException;

	/**
	 * Builds its output from an already paged table of administrators and returns it as a String.
	 */
	public String generarReporteAdmon(PagedTableDTO<AdministradoraVO> administradora) throws ApplicationException;

	/**
	 * onlyVigentes is a primitive boolean, so it can't be null and every caller must choose a
	 * value.
	 */
	public TarifasAdministradoraDTO getTarifasAdministradora(Integer idAdministradora, boolean onlyVigentes) throws ApplicationException;

	public Collection<SubsistemaVO> getSubsistemasActivosVigentes() throws ApplicationException;

	public Collection<PenSubsistemaVO> getSubsistemasPensionadosVigentes() throws ApplicationException;
	
	/**
	 * Consultar Las administradoras que se utilizarán en conciliacion contable.
	 *
	 */
	public Collection<AdministradoraVO> findconsultarAdministradorasConciliacion() throws ApplicationException; 
}
