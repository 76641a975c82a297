/*
 * Reads and saves the configuration of administradoras: basic data, SGP codes, CCF municipal
 * coverages, service codes and seven families of rates split by active contributors and
 * pensioners. Read methods either fill an AdministradoraCacheFilterDTO and delegate to
 * CfgAdministradorasCoherence, or build an ROE or DAO over getConnection() and return its result.
 * Every save method uses the same pattern: delete the rows in the matching "AEliminar" list, then
 * walk the list to keep, updating rows that already have a primary key and inserting those that do
 * not. Each save then returns or stores only the rows the DAO handed back non-null.
 * getTarifasAdministradora loads the rates in a form that guardarTarifasAdministradora can send
 * straight back. No method here commits, rolls back or closes the connection, so transaction
 * boundaries belong to the caller.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.ConfiguracionAdministradorasSvc;
import com.welvenex.cfg.biz.dao.OracleAdmCoberturaDAO;
import com.welvenex.cfg.biz.dao.OracleAdmCoberturaDAOExt;
import com.welvenex.cfg.biz.dao.OracleAdmCodServicioDAO;
import com.welvenex.cfg.biz.dao.OracleAdmCodServicioDAOExt;
import com.welvenex.cfg.biz.dao.OracleAdministradoraDAO;
import com.welvenex.cfg.biz.dao.OracleAdministradoraSgpDAO;
import com.welvenex.cfg.biz.dao.OracleAdministradoraSgpDAOExt;
import com.welvenex.cfg.biz.dao.OraclePenPensionAdmTfDAO;
import com.welvenex.cfg.biz.dao.OraclePenPensionAdmTfDAOExt;
import com.welvenex.cfg.biz.dao.OraclePenSaludTarifaDAO;
import com.welvenex.cfg.biz.dao.OraclePenSaludTarifaDAOExt;
import com.welvenex.cfg.biz.dao.OraclePenSubsistemaDAO;
import com.welvenex.cfg.biz.dao.OraclePensionAdmTarifaDAO;
import com.welvenex.cfg.biz.dao.OraclePensionAdmTarifaDAOExt;
import com.welvenex.cfg.biz.dao.OracleSaludAdmTarifaDAO;
import com.welvenex.cfg.biz.dao.OracleSaludAdmTarifaDAOExt;
import com.welvenex.cfg.biz.dao.OracleSlnComTarifasDAO;
import com.welvenex.cfg.biz.dao.OracleSlnComTarifasDAOExt;
import com.welvenex.cfg.biz.dao.OracleSubsistemaDAO;
import com.welvenex.cfg.biz.dao.OracleTarifaReformaTribDAO;
import com.welvenex.cfg.biz.dao.OracleTarifaReformaTribDAOExt;
import com.welvenex.cfg.biz.model.AdmCoberturaVO;
import com.welvenex.cfg.biz.model.AdmCodServicioVO;
import com.welvenex.cfg.biz.model.AdministradoraSgpVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.PenPensionAdmTfVO;
import com.welvenex.cfg.biz.model.PenSaludTarifaVO;
import com.welvenex.cfg.biz.model.PenSubsistemaVO;
import com.welvenex.cfg.biz.model.PensionAdmTarifaVO;
import com.welvenex.cfg.biz.model.SaludAdmTarifaVO;
import com.welvenex.cfg.biz.model.SlnComTarifasVO;
import com.welvenex.cfg.biz.model.SubsistemaVO;
import com.welvenex.cfg.biz.model.TarifaReformaTribVO;
import com.welvenex.cfg.biz.roe.OracleAdministradoraROE;
import com.welvenex.cfg.biz.roe.OracleTpCotizanteROE;
import com.welvenex.cfg.biz.roe.OracleTpPensionROE;
import com.welvenex.cfg.biz.transfer.AdmCodServicioDTO;
import com.welvenex.cfg.biz.transfer.AdministradoraCacheFilterDTO;
import com.welvenex.cfg.biz.transfer.AdministradoraDTO;
import com.welvenex.cfg.biz.transfer.CoberturaAdministradoraDTO;
import com.welvenex.cfg.biz.transfer.ConsAdministradoraReq;
import com.welvenex.cfg.biz.transfer.MunicipioDTO;
import com.welvenex.cfg.biz.transfer.PenPensionAdmTfDTO;
import com.welvenex.cfg.biz.transfer.PenSaludTarifaDTO;
import com.welvenex.cfg.biz.transfer.PensionAdmTarifaDTO;
import com.welvenex.cfg.biz.transfer.SaludAdmTarifaDTO;
import com.welvenex.cfg.biz.transfer.SlnComTarifasDTO;
import com.welvenex.cfg.biz.transfer.SubTpCotizanteDTO;
import com.welvenex.cfg.biz.transfer.TarifaReformaTribDTO;
import com.welvenex.cfg.biz.transfer.TarifasAdministradoraDTO;
import com.welvenex.cfg.biz.transfer.TpCotizanteDTO;
import com.welvenex.cfg.biz.transfer.TpPensionDTO;
import com.welvenex.cfg.biz.transfer.TpPensionadoDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Stateless apart from the connection held by CommonMngr, so a new instance can be made per
 * operation; every DAO and ROE is created per call over that same getConnection() result.
 */
public class ConfiguracionAdministradorasMngr extends CommonMngr implements ConfiguracionAdministradorasSvc {

	/**
	 * Hands the connection to CommonMngr; every DAO, DAOExt and ROE built in this class receives
	 * it through getConnection().
	 */
	public ConfiguracionAdministradorasMngr(Connection conn) {
		super(conn);
	}

	/**
	 * Creates the manager without passing a connection, so methods that call getConnection()
	 * depend on what CommonMngr supplies in that case; the methods that only go through
	 * CfgAdministradorasCoherence or ReporteAdministradorasMngr never touch the connection.
	 */
	public ConfiguracionAdministradorasMngr() {

	}

	/**
	 * Filters only by subsistema with no validity flag set, so non-current administradoras can
	 * also come back; compare the "Vigentes" variants below, which add setVigente(1).
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistema(Integer idSoiSubsistema)
			throws ApplicationException {

		CfgAdministradorasCoherence coherence = new CfgAdministradorasCoherence();

		AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();
		filtro.setIdSoiSubsistema(idSoiSubsistema);

		return coherence.consultarAdministradorasXFiltro(filtro);

	}

	/**
	 * Same subsistema filter as above plus vigente = 1, so the coherence layer is asked only for
	 * administradoras flagged as current.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistemaVigentes(Integer idSoiSubsistema)
			throws ApplicationException {

		CfgAdministradorasCoherence coherence = new CfgAdministradorasCoherence();

		AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();
		filtro.setIdSoiSubsistema(idSoiSubsistema);
		filtro.setVigente(1);

		return coherence.consultarAdministradorasXFiltro(filtro);
	}

	/**
	 * Adds a reference date to the current-administradoras filter so the coherence layer can check
	 * validity against fechaVigencia instead of only the flag; with a null date the filter carries
	 * the same values as the one-argument overload.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistemaVigentes(Integer idSoiSubsistema,
			Calendar fechaVigencia) throws ApplicationException {

		CfgAdministradorasCoherence coherence = new CfgAdministradorasCoherence();

		AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();
		filtro.setIdSoiSubsistema(idSoiSubsistema);
		filtro.setVigente(1);

		filtro.setFechaVigencia(fechaVigencia);

		return coherence.consultarAdministradorasXFiltro(filtro);
	}

	/**
	 * Shortcut that fixes the subsistema to the ARP id from TipoSubSistemasType and reuses the
	 * one-argument "Vigentes" overload, so it returns current ARP administradoras with no date
	 * filter.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasARPVigentes() throws ApplicationException {
		return consultarAdministradorasPorSubsistemaVigentes(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema());
	}

	/**
	 * The municipality is not put in the filter; it goes as a separate argument to
	 * consultarAdministradorasCcf, and the filter carries only vigente = 1 with no subsistema.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasCCFVigentes(Integer idSoiMunicipio)
			throws ApplicationException {

		CfgAdministradorasCoherence coherence = new CfgAdministradorasCoherence();

		AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();
		filtro.setVigente(1);

		return coherence.consultarAdministradorasCcf(filtro, idSoiMunicipio);
	}

	/**
	 * Filter with only vigente = 1 and no subsistema, so current administradoras of every
	 * subsistema are returned in one collection.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes() throws ApplicationException {
		CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
		AdministradoraCacheFilterDTO filterDTO = new AdministradoraCacheFilterDTO();
		filterDTO.setVigente(1);
		Collection<AdministradoraVO> administradoras = cfgAdministradorasCoherence
				.consultarAdministradorasXFiltro(filterDTO);

		return administradoras;
	}

	/**
	 * Saves the header first and the child lists second, because new SGP codes and coverages need
	 * the administradora id that the insert produces. Both child saves are skipped when the DAO
	 * returns null for the header or when the caller sent no list (null); an empty list still runs
	 * them, which applies the pending deletions.
	 */
	@Override
	public AdministradoraDTO guardarInfoBasicaAdministradora(AdministradoraDTO administradora)
			throws ApplicationException {

		OracleAdministradoraDAO administradoraDAO = new OracleAdministradoraDAO(getConnection());

		// A non-null id selects update, so only the modification audit fields are copied from the
		// DTO; a null id selects insert, which takes the creation audit fields instead.
		if (administradora.getAdministradoraVO().getIdSoiAdministradora() != null) {
			administradora.getAdministradoraVO().setUsuarioModificacion(administradora.getUsuarioModificacion());
			administradora.getAdministradoraVO().setIpModificacion(administradora.getIpModificacion());
			administradora.getAdministradoraVO().setFechaModificacion(administradora.getFechaModificacion());

			// The VO returned by the DAO replaces the one sent in, so later steps read the id and
			// audit data as the DAO returned them.
			administradora.setAdministradoraVO(administradoraDAO.updateByPK(administradora.getAdministradoraVO()));

		} else {
			administradora.getAdministradoraVO().setUsuarioCreacion(administradora.getUsuarioCreacion());
			administradora.getAdministradoraVO().setIpCreacion(administradora.getIpCreacion());
			administradora.getAdministradoraVO().setFechaCreacion(administradora.getFechaCreacion());

			// After this call getIdSoiAdministradora() on the stored VO is the value that
			// guadarCodigoSGP and guardarCoberturas copy into new child rows.
			administradora.setAdministradoraVO(administradoraDAO.insertar(administradora.getAdministradoraVO()));
		}

		// Runs only after the header save; the list the DTO carries is replaced by the codes
		// actually stored.
		if (administradora.getAdministradoraVO() != null && administradora.getListaCodigosSGP() != null) {
			administradora.setListaCodigosSGP(guadarCodigoSGP(administradora));
		}

		// Coverages are saved after the SGP codes; both use the same header VO, so the order
		// between these two blocks does not change the ids they receive.
		if (administradora.getAdministradoraVO() != null && administradora.getListaCoberturas() != null) {
			administradora.setListaCoberturas(guardarCoberturas(administradora));
		}

		return administradora;
	}

	/**
	 * Applies SGP code removals, then upserts each listed code and returns the stored VOs. The
	 * caller must provide a non-null list to keep, which guardarInfoBasicaAdministradora checks
	 * before calling.
	 */
	private ArrayList<AdministradoraSgpVO> guadarCodigoSGP(AdministradoraDTO administradora)
			throws ApplicationException {

		// Deletions only run when the removal list has entries; null and empty both skip the
		// DAOExt entirely.
		if (administradora.getListaCodigosSGPAEliminar() != null
				&& administradora.getListaCodigosSGPAEliminar().size() > 0) {
			OracleAdministradoraSgpDAOExt administradoraSgpDAOExt = new OracleAdministradoraSgpDAOExt(getConnection());
			for (AdministradoraSgpVO codigoEliminar : administradora.getListaCodigosSGPAEliminar()) {
				administradoraSgpDAOExt.deleteByPk(codigoEliminar);
			}
		}

		OracleAdministradoraSgpDAO administradoraSGPDAO = new OracleAdministradoraSgpDAO(getConnection());
		ArrayList<AdministradoraSgpVO> codigosGuardados = new ArrayList<AdministradoraSgpVO>();
		AdministradoraSgpVO codigoAlmacenado;

		// Each code picks update or insert by its own id, so one list can mix existing and new
		// codes; for example two codes with ids 10 and null give one updateByPK and one insertar.
		for (AdministradoraSgpVO codigo : administradora.getListaCodigosSGP()) {
			if (codigo.getIdSoiAdmonSgp() != null) {
				codigo.setUsuarioModificacion(administradora.getUsuarioModificacion());
				codigo.setIpModificacion(administradora.getIpModificacion());
				codigo.setFechaModificacion(administradora.getFechaModificacion());
				codigoAlmacenado = administradoraSGPDAO.updateByPK(codigo);

			} else {
				// Creation audit data and the parent id are read from the saved header VO rather
				// than from the DTO, so on an update of the header they are whatever the header's
				// updateByPK returned.
				codigo.setUsuarioCreacion(administradora.getAdministradoraVO().getUsuarioCreacion());
				codigo.setIpCreacion(administradora.getAdministradoraVO().getIpCreacion());
				codigo.setFechaCreacion(administradora.getAdministradoraVO().getFechaCreacion());
				codigo.setIdSoiAdministrdora(administradora.getAdministradoraVO().getIdSoiAdministradora());
				codigoAlmacenado = administradoraSGPDAO.insertar(codigo);

			}

			// A null result from the DAO drops that code from the returned list, so the list can
			// end up shorter than the input.
			if (codigoAlmacenado != null) {
				codigosGuardados.add(codigoAlmacenado);
			}

		}

		return codigosGuardados;
	}

	/**
	 * Same delete-then-upsert flow as the SGP codes, but for municipal coverages; each kept
	 * MunicipioDTO has its VO replaced by the stored one and the DTO itself is what is returned.
	 */
	private ArrayList<MunicipioDTO> guardarCoberturas(AdministradoraDTO administradora)
			throws ApplicationException {

		// Each removal passes the AdmCoberturaVO inside the MunicipioDTO, so that VO must carry
		// the key the DAOExt deletes by.
		if (administradora.getListaCoberturasAEliminar() != null && administradora.getListaCoberturasAEliminar().size() > 0) {
			OracleAdmCoberturaDAOExt admCoberturaDAOExt = new OracleAdmCoberturaDAOExt(getConnection());
			for (MunicipioDTO coberturaEliminar : administradora.getListaCoberturasAEliminar()) {
				admCoberturaDAOExt.deleteByPk(coberturaEliminar.getAdmCoberturaVO());
			}
		}

		OracleAdmCoberturaDAO admCoberturaDAO = new OracleAdmCoberturaDAO(getConnection());
		ArrayList<MunicipioDTO> coberturasGuardadas = new ArrayList<MunicipioDTO>();
		AdmCoberturaVO coberturaAlamacenada;

		for (MunicipioDTO cobertura : administradora.getListaCoberturas()) {
			
			// Every coverage, new or existing, gets the administradora's validity dates, so a
			// coverage's own dates are overwritten on each save to follow the header.
			cobertura.getAdmCoberturaVO().setFechaInicioVigencia(administradora.getAdministradoraVO().getFechaInicioVigencia());
			cobertura.getAdmCoberturaVO().setFechaFinVigencia(administradora.getAdministradoraVO().getFechaFinVigencia());
			
			// An existing coverage id means update with modification audit fields from the DTO;
			// otherwise the row is inserted and linked to the header id.
			if (cobertura.getAdmCoberturaVO().getIdSoiAdmCobertura() != null)
			{
				cobertura.getAdmCoberturaVO().setUsuarioModificacion(administradora.getUsuarioModificacion());
				cobertura.getAdmCoberturaVO().setIpModificacion(administradora.getIpModificacion());
				cobertura.getAdmCoberturaVO().setFechaModificacion(administradora.getFechaModificacion());
				coberturaAlamacenada = admCoberturaDAO.updateByPK(cobertura.getAdmCoberturaVO());

			}
			else {
				// New coverages take creation audit and parent id from the saved header VO,
				// matching how guadarCodigoSGP links new SGP codes.
				cobertura.getAdmCoberturaVO().setUsuarioCreacion(administradora.getAdministradoraVO().getUsuarioCreacion());
				cobertura.getAdmCoberturaVO().setIpCreacion(administradora.getAdministradoraVO().getIpCreacion());
				cobertura.getAdmCoberturaVO().setFechaCreacion(administradora.getAdministradoraVO().getFechaCreacion());
				cobertura.getAdmCoberturaVO().setIdAdministradora(administradora.getAdministradoraVO().getIdSoiAdministradora());
				coberturaAlamacenada = admCoberturaDAO.insertar(cobertura.getAdmCoberturaVO());

			}

			// Only coverages the DAO returned are kept; the stored VO replaces the one sent in so
			// the caller sees the key produced by an insert.
			if (coberturaAlamacenada != null) {
				cobertura.setAdmCoberturaVO(coberturaAlamacenada);
				coberturasGuardadas.add(cobertura);
			}

		}

		return coberturasGuardadas;
	}

	/**
	 * Builds one page plus a total count from the same request, so paging controls can show the
	 * full number of matches, not just the rows on this page.
	 */
	@Override
	public PagedTableDTO<AdministradoraVO> consultaAdministradorasByFilter(ConsAdministradoraReq request)
			throws ApplicationException {

		OracleAdministradoraROE roe = new OracleAdministradoraROE(getConnection());

		// Returns only the rows for the page and size in the request; the total comes from the
		// separate count query below.
		PagedTableDTO<AdministradoraVO> paged = roe.consultarAdministradorasByFilter(request);
		// Count and page are two separate queries over the same connection and request, so both
		// apply the same filter fields.
		Long cantRegistros = roe.countAdministradorasByFilter(request);
		paged.setNumeroRegistros(cantRegistros);
		return paged;
	}

	/**
	 * Reuses the paged filter query with the id set and a page of 10 rows starting at page 1, then
	 * keeps only the first row.
	 */
	@Override
	public AdministradoraVO consultaAdministradora(Integer idAdministradora) throws ApplicationException {
		ConsAdministradoraReq request = new ConsAdministradoraReq();
		request.setIdAdministradora(idAdministradora);
		// Page numbers here start at 1, as this call passes 1 to get the first page.
		request.setNumPagina(1);
		request.setNumRegistros(10);
		OracleAdministradoraROE roe = new OracleAdministradoraROE(getConnection());
		PagedTableDTO<AdministradoraVO> paged = roe.consultarAdministradorasByFilter(request);

		// A null page from the ROE yields null; otherwise the first element of the page is
		// returned.
		if (paged != null) {
			return paged.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Thin read through OracleAdministradoraROE; the result is what guadarCodigoSGP expects as the
	 * list to keep when the caller edits and saves it back.
	 */
	@Override
	public Collection<AdministradoraSgpVO> consultarCodigosSgp(Integer idAdministradora) throws ApplicationException {

		OracleAdministradoraROE roe = new OracleAdministradoraROE(getConnection());
		return roe.getCodigosSgByAdmon(idAdministradora);
	}

	/**
	 * Returns coverage data for one administradora as CoberturaAdministradoraDTO; the VO-shaped
	 * variant is consultarCoberturasCCFByAdmonVO below.
	 */
	@Override
	public Collection<CoberturaAdministradoraDTO> consultarCoberturasCCFByAdmon(Integer idAdministradora)
			throws ApplicationException {
		OracleAdministradoraROE roe = new OracleAdministradoraROE(getConnection());
		return roe.getCoberturasCCFByAdmon(idAdministradora);
	}

	/**
	 * Thin read of the service codes of one administradora through the ROE method
	 * getodigosServicioByAdmon.
	 */
	@Override
	public Collection<AdmCodServicioVO> consultarCodigosServicioByAdmon(Integer idAdministradora)
			throws ApplicationException {
		OracleAdministradoraROE roe = new OracleAdministradoraROE(getConnection());
		return roe.getodigosServicioByAdmon(idAdministradora);
	}

	/**
	 * Public save for service codes, called on its own rather than from
	 * guardarInfoBasicaAdministradora, so the header VO in the DTO must already hold the
	 * administradora id. Removals run first, then each code is updated or inserted and the DTOs
	 * the DAO returned are collected.
	 */
	@Override
	public Collection<AdmCodServicioDTO> guardarCodigosServicio(AdministradoraDTO administradora)
			throws ApplicationException {
		// Null or empty removal list skips the delete step; each removal passes the
		// AdmCodServicioVO wrapped in the DTO.
		if (administradora.getListaCodigosServiciosAEliminar() != null
				&& administradora.getListaCodigosServiciosAEliminar().size() > 0) {
			OracleAdmCodServicioDAOExt admCodServicioDAOExt = new OracleAdmCodServicioDAOExt(getConnection());

			for (AdmCodServicioDTO codigo : administradora.getListaCodigosServiciosAEliminar())
				admCodServicioDAOExt.deleteByPk(codigo.getAdmCodServicioVO());
		}

		OracleAdmCodServicioDAO admCodServicioDAO = new OracleAdmCodServicioDAO(getConnection());
		ArrayList<AdmCodServicioDTO> codigosGuardados = new ArrayList<AdmCodServicioDTO>();
		AdmCodServicioVO codigoAlmacenado;

		// getListaCodigosServicio() is iterated without a null check, so callers must send a list,
		// even an empty one.
		for (AdmCodServicioDTO codigo : administradora.getListaCodigosServicio()) {
			if (codigo.getAdmCodServicioVO().getIdSoiAdmCodServicio() != null) {
				codigo.getAdmCodServicioVO().setUsuarioModificacion(administradora.getUsuarioModificacion());
				codigo.getAdmCodServicioVO().setIpModificacion(administradora.getIpModificacion());
				codigo.getAdmCodServicioVO().setFechaModificacion(administradora.getFechaModificacion());
				codigoAlmacenado = admCodServicioDAO.updateByPK(codigo.getAdmCodServicioVO());
			}

			else {
				// New codes take creation audit fields and the parent id from
				// getAdministradoraVO(), not from the DTO's own creation fields, so that VO must
				// be present and hold the id.
				codigo.getAdmCodServicioVO()
						.setUsuarioCreacion(administradora.getAdministradoraVO().getUsuarioCreacion());
				codigo.getAdmCodServicioVO().setIpCreacion(administradora.getAdministradoraVO().getIpCreacion());
				codigo.getAdmCodServicioVO().setFechaCreacion(administradora.getAdministradoraVO().getFechaCreacion());
				codigo.getAdmCodServicioVO()
						.setIdSoiAdministradora(administradora.getAdministradoraVO().getIdSoiAdministradora());
				codigoAlmacenado = admCodServicioDAO.insertar(codigo.getAdmCodServicioVO());
			}

			// A null DAO result drops the entry; kept entries carry the stored VO so inserted rows
			// expose their new key.
			if (codigoAlmacenado != null) {
				codigo.setAdmCodServicioVO(codigoAlmacenado);
				codigosGuardados.add(codigo);
			}
		}

		return codigosGuardados;
	}

	/**
	 * Same ROE query family as consultarCoberturasCCFByAdmon but through
	 * getCoberturasCCFByAdmonVO.
	 */
	@Override
	public Collection<CoberturaAdministradoraDTO> consultarCoberturasCCFByAdmonVO(Integer idAdministradora) throws ApplicationException {
		OracleAdministradoraROE roe = new OracleAdministradoraROE(getConnection());
		return roe.getCoberturasCCFByAdmonVO(idAdministradora);
	}

	/**
	 * Filters current administradoras by both the active subsistema and the pensioner subsistema
	 * at once; whichever id is null is left for the coherence layer to interpret.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdminPorSubsistemasVigentes(Integer idSoiSubsistema, Integer idSoiPenSubsistema) throws ApplicationException {

		CfgAdministradorasCoherence coherence = new CfgAdministradorasCoherence();

		AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();
		filtro.setIdSoiSubsistema(idSoiSubsistema);
		filtro.setIdSoiPenSubsistema(idSoiPenSubsistema);
		filtro.setVigente(1);

		return coherence.consultarAdministradorasXFiltro(filtro);
	}

	/**
	 * Catalog of current contributor types; getTarifasAdministradora loads it once and uses it to
	 * turn type ids into display names.
	 */
	@Override
	public Collection<TpCotizanteDTO> getTpCotizanteVigente() throws ApplicationException {

		OracleTpCotizanteROE roe = new OracleTpCotizanteROE(getConnection());

		return roe.getTpCotizanteVigente();
	}

	/**
	 * Catalog of current contributor subtypes, used the same way as the type catalog for subtype
	 * names.
	 */
	@Override
	public Collection<SubTpCotizanteDTO> getSubTpCotizanteVigente() throws ApplicationException {

		OracleTpCotizanteROE roe = new OracleTpCotizanteROE(getConnection());

		return roe.getSubTpCotizanteVigente();
	}

	/**
	 * Chooses which rate families to save from the two subsistema ids. The health subsistema saves
	 * EPS active, SLN health and tax-reform rates; the pension subsistema saves AFP active, SLN
	 * pension and tax-reform rates. A pensioner subsistema value of 2 saves only EPS pensioner
	 * rates, while 1 saves EPS and AFP pensioner rates; other values or null save no pensioner
	 * rates. The DTO is returned with the saved lists replaced by the stored rows.
	 */
	@Override
	public TarifasAdministradoraDTO guardarTarifasAdministradora(TarifasAdministradoraDTO tarifas) throws ApplicationException {

		// Null subsistema skips this block; the comparison uses equals, so the value must match
		// the enum's id exactly.
		if (tarifas.getIdSoiSubsistema() != null
				&& tarifas.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema())) {
			guardarTarifasEPSActivos(tarifas);
			guardarTarifasSLNSalud(tarifas);
			guardarTarifasRefTrib(tarifas);
		}

		// Independent of the block above, so the tax-reform rates are saved in either branch.
		if (tarifas.getIdSoiSubsistema() != null
				&& tarifas.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema())) {
			guardarTarifasAFPActivos(tarifas);
			guardarTarifasSLNPension(tarifas);
			guardarTarifasRefTrib(tarifas);
		}

		// A pensioner subsistema id of 2 saves only the EPS pensioner list.
		if (tarifas.getIdSoiPenSubsistema() != null && tarifas.getIdSoiPenSubsistema().equals(2)) {
			guardarTarifasEPSPensionados(tarifas);
		}

		// A pensioner subsistema id of 1 saves both pensioner lists; the EPS list is saved before
		// the AFP list.
		if (tarifas.getIdSoiPenSubsistema() != null && tarifas.getIdSoiPenSubsistema().equals(1)) {
			guardarTarifasEPSPensionados(tarifas);
			guardarTarifasAFPPensionados(tarifas);
		}

		return tarifas;
	}

	/**
	 * Saves EPS active-contributor rates: removals first, then update or insert by primary key,
	 * and finally the DTO list is replaced with the rows the DAO returned.
	 */
	private void guardarTarifasEPSActivos(TarifasAdministradoraDTO tarifas) throws ApplicationException {

		// Null or empty removal list skips deletions; each removal is by the VO wrapped in the
		// DTO.
		if (tarifas.getListaTarifasEpsActivosAEliminar() != null && tarifas.getListaTarifasEpsActivosAEliminar().size() > 0) {
			OracleSaludAdmTarifaDAOExt saludAdmTarifaDAOExt = new OracleSaludAdmTarifaDAOExt(this.getConnection());
			for (SaludAdmTarifaDTO tarifaSaludEliminar : tarifas.getListaTarifasEpsActivosAEliminar()) {
				saludAdmTarifaDAOExt.deleteByPk(tarifaSaludEliminar.getSaludAdmTarifaVO());
			}
		}

		ArrayList<SaludAdmTarifaDTO> tarifasAlmacenadas = new ArrayList<SaludAdmTarifaDTO>();
		OracleSaludAdmTarifaDAO saludAdmTarifaDAO = new OracleSaludAdmTarifaDAO(getConnection());
		SaludAdmTarifaVO tarifaAlmacenada;

		// The list to save is read without a null check, so a caller routing to this method must
		// supply it, even empty.
		for (SaludAdmTarifaDTO tarifaSalud : tarifas.getListaTarifasEpsActivos()) {

			if (tarifaSalud.getSaludAdmTarifaVO().getIdSoiSaludAdmTarifa() != null) {
				tarifaSalud.getSaludAdmTarifaVO().setUsuarioModificacion(tarifas.getUsuarioModificacion());
				tarifaSalud.getSaludAdmTarifaVO().setIpModificacion(tarifas.getIpModificacion());
				tarifaSalud.getSaludAdmTarifaVO().setFechaModificacion(tarifas.getFechaModificacion());
				tarifaAlmacenada = saludAdmTarifaDAO.updateByPK(tarifaSalud.getSaludAdmTarifaVO());
			}

			else {
				// Unlike the administradora save, creation audit data and the administradora id
				// come straight from the rates DTO, so tarifas.getIdSoiAdministradora() decides
				// which administradora a new rate belongs to.
				tarifaSalud.getSaludAdmTarifaVO().setUsuarioCreacion(tarifas.getUsuarioCreacion());
				tarifaSalud.getSaludAdmTarifaVO().setIpCreacion(tarifas.getIpCreacion());
				tarifaSalud.getSaludAdmTarifaVO().setFechaCreacion(tarifas.getFechaCreacion());
				tarifaSalud.getSaludAdmTarifaVO().setIdSoiAdministradora(tarifas.getIdSoiAdministradora());
				tarifaAlmacenada = saludAdmTarifaDAO.insertar(tarifaSalud.getSaludAdmTarifaVO());
			}

			// Rates for which the DAO returned null are left out of the replacement list.
			if (tarifaAlmacenada != null) {
				tarifaSalud.setSaludAdmTarifaVO(tarifaAlmacenada);
				tarifasAlmacenadas.add(tarifaSalud);
			}
		}

		// Overwrites the caller's list with the stored rates, so on return new rows carry their
		// keys and dropped rows are gone.
		tarifas.setListaTarifasEpsActivos(tarifasAlmacenadas);
	}

	/**
	 * Public but otherwise the same flow as the EPS active save, over AFP active-contributor rates
	 * and their DAO pair.
	 */
	public void guardarTarifasAFPActivos(TarifasAdministradoraDTO tarifas) throws ApplicationException {
		if (tarifas.getListaTarifasAfpActivosAEliminar() != null && tarifas.getListaTarifasAfpActivosAEliminar().size() > 0) {
			OraclePensionAdmTarifaDAOExt pensionAdmTarifaDAOExt = new OraclePensionAdmTarifaDAOExt(this.getConnection());
			for (PensionAdmTarifaDTO tarifaPensionEliminar : tarifas.getListaTarifasAfpActivosAEliminar()) {
				pensionAdmTarifaDAOExt.deleteByPk(tarifaPensionEliminar.getPensionAdmTarifaVO());
			}
		}

		ArrayList<PensionAdmTarifaDTO> tarifasAlmacenadas = new ArrayList<PensionAdmTarifaDTO>();
		OraclePensionAdmTarifaDAO pensionAdmTarifaDAO = new OraclePensionAdmTarifaDAO(getConnection());
		PensionAdmTarifaVO tarifaAlmacenada;

		for (PensionAdmTarifaDTO tarifaSalud : tarifas.getListaTarifasAfpActivos()) {

			if (tarifaSalud.getPensionAdmTarifaVO().getIdSoiPensionAdmTarifa() != null) {
				tarifaSalud.getPensionAdmTarifaVO().setUsuarioModificacion(tarifas.getUsuarioModificacion());
				tarifaSalud.getPensionAdmTarifaVO().setIpModificacion(tarifas.getIpModificacion());
				tarifaSalud.getPensionAdmTarifaVO().setFechaModificacion(tarifas.getFechaModificacion());
				tarifaAlmacenada = pensionAdmTarifaDAO.updateByPK(tarifaSalud.getPensionAdmTarifaVO());
			}

			else {
				tarifaSalud.getPensionAdmTarifaVO().setUsuarioCreacion(tarifas.getUsuarioCreacion());
				tarifaSalud.getPensionAdmTarifaVO().setIpCreacion(tarifas.getIpCreacion());
				tarifaSalud.getPensionAdmTarifaVO().setFechaCreacion(tarifas.getFechaCreacion());
				tarifaSalud.getPensionAdmTarifaVO().setIdSoiAdministradora(tarifas.getIdSoiAdministradora());
				tarifaAlmacenada = pensionAdmTarifaDAO.insertar(tarifaSalud.getPensionAdmTarifaVO());
			}

			if (tarifaAlmacenada != null) {
				tarifaSalud.setPensionAdmTarifaVO(tarifaAlmacenada);
				tarifasAlmacenadas.add(tarifaSalud);
			}
		}

		tarifas.setListaTarifasAfpActivos(tarifasAlmacenadas);
	}

	/**
	 * Pensioner EPS rates; same delete-then-upsert flow, keyed by getIdSoiPenSaludAdmTf().
	 */
	private void guardarTarifasEPSPensionados(TarifasAdministradoraDTO tarifas) throws ApplicationException {

		if (tarifas.getListaTarifasEpsPensionadosAEliminar() != null && tarifas.getListaTarifasEpsPensionadosAEliminar().size() > 0) {
			OraclePenSaludTarifaDAOExt penSaludTarifaDAOExt = new OraclePenSaludTarifaDAOExt(this.getConnection());
			for (PenSaludTarifaDTO tarifaSaludEliminar : tarifas.getListaTarifasEpsPensionadosAEliminar()) {
				penSaludTarifaDAOExt.deleteByPk(tarifaSaludEliminar.getPenSaludTarifaVO());
			}
		}

		ArrayList<PenSaludTarifaDTO> tarifasAlmacenadas = new ArrayList<PenSaludTarifaDTO>();
		OraclePenSaludTarifaDAO penSaludTarifaDAO = new OraclePenSaludTarifaDAO(getConnection());
		PenSaludTarifaVO tarifaAlmacenada;

		for (PenSaludTarifaDTO tarifaSalud : tarifas.getListaTarifasEpsPensionados()) {
			if (tarifaSalud.getPenSaludTarifaVO().getIdSoiPenSaludAdmTf() != null) {
				tarifaSalud.getPenSaludTarifaVO().setUsuarioModificacion(tarifas.getUsuarioModificacion());
				tarifaSalud.getPenSaludTarifaVO().setIpModificacion(tarifas.getIpModificacion());
				tarifaSalud.getPenSaludTarifaVO().setFechaModificacion(tarifas.getFechaModificacion());
				tarifaAlmacenada = penSaludTarifaDAO.updateByPK(tarifaSalud.getPenSaludTarifaVO());
			}

			else {
				tarifaSalud.getPenSaludTarifaVO().setUsuarioCreacion(tarifas.getUsuarioCreacion());
				tarifaSalud.getPenSaludTarifaVO().setIpCreacion(tarifas.getIpCreacion());
				tarifaSalud.getPenSaludTarifaVO().setFechaCreacion(tarifas.getFechaCreacion());
				tarifaSalud.getPenSaludTarifaVO().setIdSoiAdministradora(tarifas.getIdSoiAdministradora());
				tarifaAlmacenada = penSaludTarifaDAO.insertar(tarifaSalud.getPenSaludTarifaVO());
			}

			if (tarifaAlmacenada != null) {

				tarifaSalud.setPenSaludTarifaVO(tarifaAlmacenada);
				tarifasAlmacenadas.add(tarifaSalud);
			}
		}

		tarifas.setListaTarifasEpsPensionados(tarifasAlmacenadas);
	}

	/**
	 * Pensioner AFP rates; same flow as the other savers, keyed by getIdSoiPenPensionAdmTf().
	 */
	private void guardarTarifasAFPPensionados(TarifasAdministradoraDTO tarifas) throws ApplicationException {

		if (tarifas.getListaTarifasAfpPensionadosAEliminar() != null && tarifas.getListaTarifasAfpPensionadosAEliminar().size() > 0) {
			OraclePenPensionAdmTfDAOExt penPensionAdmTfDAOExt = new OraclePenPensionAdmTfDAOExt(this.getConnection());
			for (PenPensionAdmTfDTO tarifaSaludEliminar : tarifas.getListaTarifasAfpPensionadosAEliminar()) {
				penPensionAdmTfDAOExt.deleteByPk(tarifaSaludEliminar.getPenPensionAdmTfVO());
			}
		}

		ArrayList<PenPensionAdmTfDTO> tarifasAlmacenadas = new ArrayList<PenPensionAdmTfDTO>();
		OraclePenPensionAdmTfDAO penPensionAdmTfDAO = new OraclePenPensionAdmTfDAO(getConnection());
		PenPensionAdmTfVO tarifaAlmacenada;

		for (PenPensionAdmTfDTO tarifaSalud : tarifas.getListaTarifasAfpPensionados()) {
			if (tarifaSalud.getPenPensionAdmTfVO().getIdSoiPenPensionAdmTf() != null) {
				tarifaSalud.getPenPensionAdmTfVO().setUsuarioModificacion(tarifas.getUsuarioModificacion());
				tarifaSalud.getPenPensionAdmTfVO().setIpModificacion(tarifas.getIpModificacion());
				tarifaSalud.getPenPensionAdmTfVO().setFechaModificacion(tarifas.getFechaModificacion());
				tarifaAlmacenada = penPensionAdmTfDAO.updateByPK(tarifaSalud.getPenPensionAdmTfVO());
			}

			else {
				tarifaSalud.getPenPensionAdmTfVO().setUsuarioCreacion(tarifas.getUsuarioCreacion());
				tarifaSalud.getPenPensionAdmTfVO().setIpCreacion(tarifas.getIpCreacion());
				tarifaSalud.getPenPensionAdmTfVO().setFechaCreacion(tarifas.getFechaCreacion());
				tarifaSalud.getPenPensionAdmTfVO().setIdSoiAdministradora(tarifas.getIdSoiAdministradora());
				tarifaAlmacenada = penPensionAdmTfDAO.insertar(tarifaSalud.getPenPensionAdmTfVO());
			}

			if (tarifaAlmacenada != null) {

				tarifaSalud.setPenPensionAdmTfVO(tarifaAlmacenada);
				tarifasAlmacenadas.add(tarifaSalud);
			}
		}

		tarifas.setListaTarifasAfpPensionados(tarifasAlmacenadas);
	}

	/**
	 * SLN health rates share the SlnComTarifas table and DAOs with SLN pension rates; the
	 * subsistema id set on insert is what separates the two sets.
	 */
	private void guardarTarifasSLNSalud(TarifasAdministradoraDTO tarifas) throws ApplicationException {

		if (tarifas.getListaTarifasSlnSaludAEliminar() != null && tarifas.getListaTarifasSlnSaludAEliminar().size() > 0) {
			OracleSlnComTarifasDAOExt slnComTarifasDAOExt = new OracleSlnComTarifasDAOExt(this.getConnection());
			for (SlnComTarifasDTO tarifaSaludEliminar : tarifas.getListaTarifasSlnSaludAEliminar()) {
				slnComTarifasDAOExt.deleteByPk(tarifaSaludEliminar.getSlnComTarifasVO());
			}
		}

		ArrayList<SlnComTarifasDTO> tarifasAlmacenadas = new ArrayList<SlnComTarifasDTO>();
		OracleSlnComTarifasDAO slnComTarifasDAO = new OracleSlnComTarifasDAO(getConnection());
		SlnComTarifasVO tarifaAlmacenada;

		for (SlnComTarifasDTO tarifaSalud : tarifas.getListaTarifasSlnSalud()) {

			if (tarifaSalud.getSlnComTarifasVO().getIdSoiSlnComTarifa() != null) {
				tarifaSalud.getSlnComTarifasVO().setUsuarioModificacion(tarifas.getUsuarioModificacion());
				tarifaSalud.getSlnComTarifasVO().setIpModificacion(tarifas.getIpModificacion());
				tarifaSalud.getSlnComTarifasVO().setFechaModificacion(tarifas.getFechaModificacion());
				tarifaAlmacenada = slnComTarifasDAO.updateByPK(tarifaSalud.getSlnComTarifasVO());
			}

			else {
				tarifaSalud.getSlnComTarifasVO().setUsuarioCreacion(tarifas.getUsuarioCreacion());
				tarifaSalud.getSlnComTarifasVO().setIpCreacion(tarifas.getIpCreacion());
				tarifaSalud.getSlnComTarifasVO().setFechaCreacion(tarifas.getFechaCreacion());
				tarifaSalud.getSlnComTarifasVO().setIdSoiAdministradora(tarifas.getIdSoiAdministradora());
				// Only inserts set the subsistema; updates keep the value already on the VO, which
				// getTarifasSLNSalud loads with the health id. Without this, a new row would not
				// match the health-filtered read.
				tarifaSalud.getSlnComTarifasVO().setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema());
				tarifaAlmacenada = slnComTarifasDAO.insertar(tarifaSalud.getSlnComTarifasVO());
			}

			if (tarifaAlmacenada != null) {
				tarifaSalud.setSlnComTarifasVO(tarifaAlmacenada);
				tarifasAlmacenadas.add(tarifaSalud);
			}
		}

		tarifas.setListaTarifasSlnSalud(tarifasAlmacenadas);
	}

	/**
	 * Mirror of the SLN health save for pension, using the same DAO classes.
	 */
	private void guardarTarifasSLNPension(TarifasAdministradoraDTO tarifas) throws ApplicationException {

		if (tarifas.getListaTarifasSlnPensionAEliminar() != null && tarifas.getListaTarifasSlnPensionAEliminar().size() > 0) {
			OracleSlnComTarifasDAOExt slnComTarifasDAOExtn = new OracleSlnComTarifasDAOExt(this.getConnection());
			for (SlnComTarifasDTO tarifaSaludEliminar : tarifas.getListaTarifasSlnPensionAEliminar()) {
				slnComTarifasDAOExtn.deleteByPk(tarifaSaludEliminar.getSlnComTarifasVO());
			}
		}

		ArrayList<SlnComTarifasDTO> tarifasAlmacenadas = new ArrayList<SlnComTarifasDTO>();
		OracleSlnComTarifasDAO slnComTarifasDAO = new OracleSlnComTarifasDAO(getConnection());
		SlnComTarifasVO tarifaAlmacenada;

		for (SlnComTarifasDTO tarifaSalud : tarifas.getListaTarifasSlnPension()) {

			if (tarifaSalud.getSlnComTarifasVO().getIdSoiSlnComTarifa() != null) {
				tarifaSalud.getSlnComTarifasVO().setUsuarioModificacion(tarifas.getUsuarioModificacion());
				tarifaSalud.getSlnComTarifasVO().setIpModificacion(tarifas.getIpModificacion());
				tarifaSalud.getSlnComTarifasVO().setFechaModificacion(tarifas.getFechaModificacion());
				tarifaAlmacenada = slnComTarifasDAO.updateByPK(tarifaSalud.getSlnComTarifasVO());
			}

			else {
				tarifaSalud.getSlnComTarifasVO().setUsuarioCreacion(tarifas.getUsuarioCreacion());
				tarifaSalud.getSlnComTarifasVO().setIpCreacion(tarifas.getIpCreacion());
				tarifaSalud.getSlnComTarifasVO().setFechaCreacion(tarifas.getFechaCreacion());
				tarifaSalud.getSlnComTarifasVO().setIdSoiAdministradora(tarifas.getIdSoiAdministradora());
				// Tags new rows with the pension subsistema so getTarifasSLNPension, which filters
				// by that id, finds them again.
				tarifaSalud.getSlnComTarifasVO().setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema());
				tarifaAlmacenada = slnComTarifasDAO.insertar(tarifaSalud.getSlnComTarifasVO());
			}

			if (tarifaAlmacenada != null) {
				tarifaSalud.setSlnComTarifasVO(tarifaAlmacenada);
				tarifasAlmacenadas.add(tarifaSalud);
			}
		}

		tarifas.setListaTarifasSlnPension(tarifasAlmacenadas);
	}

	/**
	 * Tax-reform rates are called from both the health and pension branches of
	 * guardarTarifasAdministradora, and this method itself uses no subsistema.
	 */
	private void guardarTarifasRefTrib(TarifasAdministradoraDTO tarifas) throws ApplicationException {

		if (tarifas.getListaTarifasRefTributariaAEliminar() != null && tarifas.getListaTarifasRefTributariaAEliminar().size() > 0) {
			OracleTarifaReformaTribDAOExt tarifaReformaTribDAOExt = new OracleTarifaReformaTribDAOExt(this.getConnection());
			for (TarifaReformaTribDTO tarifaSaludEliminar : tarifas.getListaTarifasRefTributariaAEliminar()) {
				tarifaReformaTribDAOExt.deleteByPk(tarifaSaludEliminar.getTarifaReformaTribVO());
			}
		}

		ArrayList<TarifaReformaTribDTO> tarifasAlmacenadas = new ArrayList<TarifaReformaTribDTO>();
		OracleTarifaReformaTribDAO tarifaReformaTribDAO = new OracleTarifaReformaTribDAO(getConnection());
		TarifaReformaTribVO tarifaAlmacenada;

		for (TarifaReformaTribDTO tarifaSalud : tarifas.getListaTarifasRefTributaria()) {

			if (tarifaSalud.getTarifaReformaTribVO().getIdSoiTarifaReformaTrib() != null) {
				tarifaSalud.getTarifaReformaTribVO().setUsuarioModificacion(tarifas.getUsuarioModificacion());
				tarifaSalud.getTarifaReformaTribVO().setIpModificacion(tarifas.getIpModificacion());
				tarifaSalud.getTarifaReformaTribVO().setFechaModificacion(tarifas.getFechaModificacion());
				tarifaAlmacenada = tarifaReformaTribDAO.updateByPK(tarifaSalud.getTarifaReformaTribVO());
			}

			else {
				tarifaSalud.getTarifaReformaTribVO().setUsuarioCreacion(tarifas.getUsuarioCreacion());
				tarifaSalud.getTarifaReformaTribVO().setIpCreacion(tarifas.getIpCreacion());
				tarifaSalud.getTarifaReformaTribVO().setFechaCreacion(tarifas.getFechaCreacion());
				tarifaSalud.getTarifaReformaTribVO().setIdSoiAdministradora(tarifas.getIdSoiAdministradora());
				tarifaAlmacenada = tarifaReformaTribDAO.insertar(tarifaSalud.getTarifaReformaTribVO());
			}

			if (tarifaAlmacenada != null) {
				tarifaSalud.setTarifaReformaTribVO(tarifaAlmacenada);
				tarifasAlmacenadas.add(tarifaSalud);
			}
		}

		tarifas.setListaTarifasRefTributaria(tarifasAlmacenadas);
	}

	/**
	 * Catalog of current pension types; getTarifasAdministradora uses it to name the pension type
	 * on pensioner rates.
	 */
	@Override
	public Collection<TpPensionDTO> getTpPensionVigente() throws ApplicationException {
		OracleTpPensionROE roe = new OracleTpPensionROE(getConnection());
		return roe.getTpPensionVigente();
	}

	/**
	 * Catalog of current pensioner types, used to name the pensioner type on pensioner rates.
	 */
	@Override
	public Collection<TpPensionadoDTO> getTpPensionadoVigente() throws ApplicationException {
		OracleTpPensionROE roe = new OracleTpPensionROE(getConnection());
		return roe.getTpPensionadoVigente();
	}

	/**
	 * Delegates the whole page of administradoras to a new ReporteAdministradorasMngr built
	 * without a connection, and returns its String result unchanged.
	 */
	@Override
	public String generarReporteAdmon(PagedTableDTO<AdministradoraVO> administradoras) throws ApplicationException {
		ReporteAdministradorasMngr mngr = new ReporteAdministradorasMngr();
		return mngr.generarReporteAdministradoras(administradoras);
	}

	/**
	 * Loads all seven rate families into one new DTO, independent of any subsistema. With
	 * tarifasNuevas true every loaded rate has its primary key cleared; since the savers insert
	 * when the key is null, sending the DTO back through guardarTarifasAdministradora creates new
	 * rows instead of updating. For example a rate with id 57 comes back with id null and is
	 * inserted again under tarifas.getIdSoiAdministradora().
	 */
	@Override
	public TarifasAdministradoraDTO getTarifasAdministradora(Integer idAdministradora, boolean tarifasNuevas) throws ApplicationException {
		TarifasAdministradoraDTO tarifasAdmin = new TarifasAdministradoraDTO();
		// The four catalogs are fetched once here and shared by every loader, so the name lookups
		// cost no extra queries per rate.
		Collection<TpCotizanteDTO> tiposCotizante = this.getTpCotizanteVigente();
		Collection<SubTpCotizanteDTO> subTiposCotizante = this.getSubTpCotizanteVigente();
		Collection<TpPensionDTO> tiposPension = this.getTpPensionVigente();
		Collection<TpPensionadoDTO> tiposPensionado = this.getTpPensionadoVigente();

		// Loaders differ only in which catalogs they receive: active and SLN/tax-reform rates use
		// contributor type and subtype, pensioner rates use pension and pensioner type.
		this.getTarifasEPSActivos(idAdministradora, tarifasAdmin, tiposCotizante, subTiposCotizante, tarifasNuevas);
		this.getTarifasAFPActivos(idAdministradora, tarifasAdmin, tiposCotizante, subTiposCotizante, tarifasNuevas);
		this.getTarifasEPSPensionados(idAdministradora, tarifasAdmin, tiposPension, tiposPensionado, tarifasNuevas);
		this.getTarifasAFPPensionados(idAdministradora, tarifasAdmin, tiposPension, tiposPensionado, tarifasNuevas);
		this.getTarifasSLNSalud(idAdministradora, tarifasAdmin, tiposCotizante, subTiposCotizante, tarifasNuevas);
		this.getTarifasSLNPension(idAdministradora, tarifasAdmin, tiposCotizante, subTiposCotizante, tarifasNuevas);
		this.getTarifasRefTrib(idAdministradora, tarifasAdmin, tiposCotizante, subTiposCotizante, tarifasNuevas);

		return tarifasAdmin;
	}

	/**
	 * Reads the EPS active rates of one administradora and wraps each in a DTO with display names
	 * for its contributor type and subtype. Results are appended to the list from
	 * getListaTarifasEpsActivos(), so that getter must return a non-null list; a null DAO result
	 * adds nothing.
	 */
	private void getTarifasEPSActivos(Integer idAdministradora, TarifasAdministradoraDTO tarifasAdmin, Collection<TpCotizanteDTO> tiposCotizante, Collection<SubTpCotizanteDTO> subTiposCotizante, boolean tarifasNuevas) throws ApplicationException {
		OracleSaludAdmTarifaDAO saludAdmTarifaDAO = new OracleSaludAdmTarifaDAO(this.getConnection());
		SaludAdmTarifaVO saludAdmTarifaVO = new SaludAdmTarifaVO();
		saludAdmTarifaVO.setIdSoiAdministradora(idAdministradora);

		// A VO with only the administradora id serves as the query parameter.
		Collection<SaludAdmTarifaVO> tarifasEPSActivos = saludAdmTarifaDAO.findConsultarRegistrosPorIdSoiAdministradora(saludAdmTarifaVO);

		if (tarifasEPSActivos != null) {
			for (SaludAdmTarifaVO tarifa : tarifasEPSActivos) {
				SaludAdmTarifaDTO tarifaDTO = new SaludAdmTarifaDTO();
				// Clearing the key here is what makes a later save treat the rate as new.
				if (tarifasNuevas) {
					tarifa.setIdSoiSaludAdmTarifa(null);
				}

				if (tarifa.getIdSoiTpCotizante() == Integer.valueOf(0)) {
					tarifa.setIdSoiTpCotizante(null);
				}

				if (tarifa.getIdSoiSubtpCotizante() == Integer.valueOf(0)) {
					tarifa.setIdSoiSubtpCotizante(null);
				}

				tarifaDTO.setSaludAdmTarifaVO(tarifa);
				// Type lookup stops at the first catalog entry with the same id; a rate with no
				// type or an unknown one keeps no type name.
				if (tarifa.getIdSoiTpCotizante() != null) {
					for (TpCotizanteDTO cotizante : tiposCotizante) {
						if (cotizante.getIdSoiTpCotizante().equals(tarifa.getIdSoiTpCotizante())) {
							tarifaDTO.setTipoCotizante(cotizante.getNombreMostrar());
							break;
						}
					}
				}
				// Subtype lookup has no break, so if the catalog held two entries with the same id
				// the last one's name would win.
				if (tarifa.getIdSoiSubtpCotizante() != null) {
					for (SubTpCotizanteDTO subTpCotizante : subTiposCotizante) {
						if (tarifa.getIdSoiSubtpCotizante().equals(subTpCotizante.getIdSoiSubTpCotizante())) {
							tarifaDTO.setSubTipoCotizante(subTpCotizante.getNombreMostrar());
						}
					}
				}
				// The DTO is added even when no names were found, so every loaded rate is listed.
				tarifasAdmin.getListaTarifasEpsActivos().add(tarifaDTO);
			}
		}
	}

	/**
	 * Same steps as the EPS active loader over AFP active rates, adding to
	 * getListaTarifasAfpActivos().
	 */
	private void getTarifasAFPActivos(Integer idAdministradora, TarifasAdministradoraDTO tarifasAdmin, Collection<TpCotizanteDTO> tiposCotizante, Collection<SubTpCotizanteDTO> subTiposCotizante, boolean tarifasNuevas) throws ApplicationException {
		OraclePensionAdmTarifaDAO pensionAdmTarifaDAO = new OraclePensionAdmTarifaDAO(this.getConnection());
		PensionAdmTarifaVO pensionAdmTarifaVO = new PensionAdmTarifaVO();
		pensionAdmTarifaVO.setIdSoiAdministradora(idAdministradora);
		Collection<PensionAdmTarifaVO> tarifasAFPActivos = pensionAdmTarifaDAO.findConsultarRegistrosPorIdSoiAdministradora(pensionAdmTarifaVO);
		if (tarifasAFPActivos != null) {
			for (PensionAdmTarifaVO tarifa : tarifasAFPActivos) {
				PensionAdmTarifaDTO tarifaDTO = new PensionAdmTarifaDTO();
				if (tarifasNuevas) {
					tarifa.setIdSoiPensionAdmTarifa(null);
				}

				if (tarifa.getIdSoiTpCotizante() == Integer.valueOf(0)) {
					tarifa.setIdSoiTpCotizante(null);
				}

				if (tarifa.getIdSoiSubtpCotizante() == Integer.valueOf(0)) {
					tarifa.setIdSoiSubtpCotizante(null);
				}
				tarifaDTO.setPensionAdmTarifaVO(tarifa);
				if (tarifa.getIdSoiTpCotizante() != null) {
					for (TpCotizanteDTO cotizante : tiposCotizante) {
						if (cotizante.getIdSoiTpCotizante().equals(tarifa.getIdSoiTpCotizante())) {
							tarifaDTO.setTipoCotizante(cotizante.getNombreMostrar());
							break;
						}
					}
				}
				if (tarifa.getIdSoiSubtpCotizante() != null) {
					for (SubTpCotizanteDTO subTpCotizante : subTiposCotizante) {
						if (tarifa.getIdSoiSubtpCotizante().equals(subTpCotizante.getIdSoiSubTpCotizante())) {
							tarifaDTO.setSubTipoCotizante(subTpCotizante.getNombreMostrar());
						}
					}
				}
				tarifasAdmin.getListaTarifasAfpActivos().add(tarifaDTO);
			}
		}
	}

	/**
	 * Pensioner EPS rates: same load-and-name flow, but names come from the pensioner-type and
	 * pension-type catalogs.
	 */
	private void getTarifasEPSPensionados(Integer idAdministradora, TarifasAdministradoraDTO tarifasAdmin, Collection<TpPensionDTO> tiposPension, Collection<TpPensionadoDTO> tiposPensionado, boolean tarifasNuevas) throws ApplicationException {
		OraclePenSaludTarifaDAO penSaludTarifaDAO = new OraclePenSaludTarifaDAO(this.getConnection());
		PenSaludTarifaVO penSaludTarifaVO = new PenSaludTarifaVO();
		penSaludTarifaVO.setIdSoiAdministradora(idAdministradora);
		Collection<PenSaludTarifaVO> tarifasEPSPensionados = penSaludTarifaDAO.findConsultarRegistrosPorIdSoiAdministradora(penSaludTarifaVO);
		if (tarifasEPSPensionados != null) {
			for (PenSaludTarifaVO tarifa : tarifasEPSPensionados) {
				PenSaludTarifaDTO tarifaDTO = new PenSaludTarifaDTO();
				if (tarifasNuevas) {
					tarifa.setIdSoiPenSaludAdmTf(null);
				}
				if (tarifa.getIdSoiTpPensionado() == Integer.valueOf(0)) {
					tarifa.setIdSoiTpPensionado(null);
				}
				if (tarifa.getIdSoiPenTpPension() == Integer.valueOf(0)) {
					tarifa.setIdSoiPenTpPension(null);
				}
				tarifaDTO.setPenSaludTarifaVO(tarifa);
				// Pensioner type lookup breaks on the first match, comparing
				// getIdSoiPenTpPensionado() of the catalog with the rate's getIdSoiTpPensionado().
				if (tarifa.getIdSoiTpPensionado() != null) {
					for (TpPensionadoDTO pensionado : tiposPensionado) {
						if (pensionado.getIdSoiPenTpPensionado().equals(tarifa.getIdSoiTpPensionado())) {
							tarifaDTO.setTipoPensionado(pensionado.getNombreMostrar());
							break;
						}
					}
				}
				// Pension type lookup scans the whole catalog without breaking, so the last
				// matching entry sets the name.
				if (tarifa.getIdSoiPenTpPension() != null) {
					for (TpPensionDTO pension : tiposPension) {
						if (tarifa.getIdSoiPenTpPension().equals(pension.getIdSoiPenTpPension())) {
							tarifaDTO.setTipoPension(pension.getNombreMostrar());
						}
					}
				}
				tarifasAdmin.getListaTarifasEpsPensionados().add(tarifaDTO);
			}
		}
	}

	/**
	 * Same as the pensioner EPS loader over pensioner AFP rates, adding to
	 * getListaTarifasAfpPensionados().
	 */
	private void getTarifasAFPPensionados(Integer idAdministradora, TarifasAdministradoraDTO tarifasAdmin, Collection<TpPensionDTO> tiposPension, Collection<TpPensionadoDTO> tiposPensionado, boolean tarifasNuevas) throws ApplicationException {
		OraclePenPensionAdmTfDAO penPensionAdmTfDAO = new OraclePenPensionAdmTfDAO(this.getConnection());
		PenPensionAdmTfVO penPensionAdmTfVO = new PenPensionAdmTfVO();
		penPensionAdmTfVO.setIdSoiAdministradora(idAdministradora);
		Collection<PenPensionAdmTfVO> tarifasAFPPensionados = penPensionAdmTfDAO.findConsultarRegistrosPorIdSoiAdministradora(penPensionAdmTfVO);
		if (tarifasAFPPensionados != null) {
			for (PenPensionAdmTfVO tarifa : tarifasAFPPensionados) {
				PenPensionAdmTfDTO tarifaDTO = new PenPensionAdmTfDTO();
				if (tarifasNuevas) {
					tarifa.setIdSoiPenPensionAdmTf(null);

				}
				if (tarifa.getIdSoiTpPensionado() == Integer.valueOf(0)) {
					tarifa.setIdSoiTpPensionado(null);
				}
				if (tarifa.getIdSoiPenTpPension() == Integer.valueOf(0)) {
					tarifa.setIdSoiPenTpPension(null);
				}
				tarifaDTO.setPenPensionAdmTfVO(tarifa);
				if (tarifa.getIdSoiTpPensionado() != null) {
					for (TpPensionadoDTO pensionado : tiposPensionado) {
						if (pensionado.getIdSoiPenTpPensionado().equals(tarifa.getIdSoiTpPensionado())) {
							tarifaDTO.setTipoPensionado(pensionado.getNombreMostrar());
							break;
						}
					}
				}
				if (tarifa.getIdSoiPenTpPension() != null) {
					for (TpPensionDTO pension : tiposPension) {
						if (tarifa.getIdSoiPenTpPension().equals(pension.getIdSoiPenTpPension())) {
							tarifaDTO.setTipoPension(pension.getNombreMostrar());
						}
					}
				}
				tarifasAdmin.getListaTarifasAfpPensionados().add(tarifaDTO);
			}
		}

	}

	/**
	 * Reads SLN rates for the health subsistema only, so the pension rows stored in the same table
	 * are excluded.
	 */
	private void getTarifasSLNSalud(Integer idAdministradora, TarifasAdministradoraDTO tarifasAdmin, Collection<TpCotizanteDTO> tiposCotizante, Collection<SubTpCotizanteDTO> subTiposCotizante, boolean tarifasNuevas) throws ApplicationException {
		OracleSlnComTarifasDAO slnComTarifasDAO = new OracleSlnComTarifasDAO(this.getConnection());
		SlnComTarifasVO slnComTarifasVO = new SlnComTarifasVO();
		slnComTarifasVO.setIdSoiAdministradora(idAdministradora);
		// The subsistema on the query VO is what separates health rows from pension rows, matching
		// the id guardarTarifasSLNSalud sets on insert.
		slnComTarifasVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema());
		Collection<SlnComTarifasVO> tarifasSLNSalud = slnComTarifasDAO.findConsultarRegistrosPorIdSoiAdministradora(slnComTarifasVO);
		if (tarifasSLNSalud != null) {
			for (SlnComTarifasVO tarifa : tarifasSLNSalud) {
				SlnComTarifasDTO tarifaDTO = new SlnComTarifasDTO();
				if (tarifasNuevas) {
					tarifa.setIdSoiSlnComTarifa(null);
				}
				if (tarifa.getIdSoiTpCotizante() == Integer.valueOf(0)) {
					tarifa.setIdSoiTpCotizante(null);
				}
				if (tarifa.getIdSoiSubtpCotizante() == Integer.valueOf(0)) {
					tarifa.setIdSoiSubtpCotizante(null);
				}
				tarifaDTO.setSlnComTarifasVO(tarifa);
				if (tarifa.getIdSoiTpCotizante() != null) {
					for (TpCotizanteDTO cotizante : tiposCotizante) {
						if (cotizante.getIdSoiTpCotizante().equals(tarifa.getIdSoiTpCotizante())) {
							tarifaDTO.setTipoCotizante(cotizante.getNombreMostrar());
							break;
						}

					}
				}
				if (tarifa.getIdSoiSubtpCotizante() != null) {
					for (SubTpCotizanteDTO subTpCotizante : subTiposCotizante) {
						if (tarifa.getIdSoiSubtpCotizante().equals(subTpCotizante.getIdSoiSubTpCotizante())) {
							tarifaDTO.setSubTipoCotizante(subTpCotizante.getNombreMostrar());
						}
					}
				}
				tarifasAdmin.getListaTarifasSlnSalud().add(tarifaDTO);
			}
		}
	}

	/**
	 * Pension counterpart of getTarifasSLNSalud, using the same DAO with the pension subsistema
	 * id.
	 */
	private void getTarifasSLNPension(Integer idAdministradora, TarifasAdministradoraDTO tarifasAdmin, Collection<TpCotizanteDTO> tiposCotizante, Collection<SubTpCotizanteDTO> subTiposCotizante, boolean tarifasNuevas) throws ApplicationException {
		OracleSlnComTarifasDAO slnComTarifasDAO = new OracleSlnComTarifasDAO(this.getConnection());
		SlnComTarifasVO slnComTarifasVO = new SlnComTarifasVO();
		slnComTarifasVO.setIdSoiAdministradora(idAdministradora);
		// Filters by the pension subsistema, the value guardarTarifasSLNPension stamps on new
		// rows.
		slnComTarifasVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema());
		Collection<SlnComTarifasVO> tarifasSLNSalud = slnComTarifasDAO.findConsultarRegistrosPorIdSoiAdministradora(slnComTarifasVO);
		if (tarifasSLNSalud != null) {
			for (SlnComTarifasVO tarifa : tarifasSLNSalud) {
				SlnComTarifasDTO tarifaDTO = new SlnComTarifasDTO();
				if (tarifasNuevas) {
					tarifa.setIdSoiSlnComTarifa(null);
				}
				if (tarifa.getIdSoiTpCotizante() == Integer.valueOf(0)) {
					tarifa.setIdSoiTpCotizante(null);
				}
				if (tarifa.getIdSoiSubtpCotizante() == Integer.valueOf(0)) {
					tarifa.setIdSoiSubtpCotizante(null);
				}
				tarifaDTO.setSlnComTarifasVO(tarifa);
				if (tarifa.getIdSoiTpCotizante() != null) {
					for (TpCotizanteDTO cotizante : tiposCotizante) {
						if (cotizante.getIdSoiTpCotizante().equals(tarifa.getIdSoiTpCotizante())) {
							tarifaDTO.setTipoCotizante(cotizante.getNombreMostrar());
							break;
						}
					}
				}
				if (tarifa.getIdSoiSubtpCotizante() != null) {
					for (SubTpCotizanteDTO subTpCotizante : subTiposCotizante) {
						if (tarifa.getIdSoiSubtpCotizante().equals(subTpCotizante.getIdSoiSubTpCotizante())) {
							tarifaDTO.setSubTipoCotizante(subTpCotizante.getNombreMostrar());
						}
					}
				}
				tarifasAdmin.getListaTarifasSlnPension().add(tarifaDTO);
			}
		}
	}

	/**
	 * Tax-reform rates are read by administradora only, with no subsistema, and named with the
	 * contributor catalogs like the active rates.
	 */
	private void getTarifasRefTrib(Integer idAdministradora, TarifasAdministradoraDTO tarifasAdmin, Collection<TpCotizanteDTO> tiposCotizante, Collection<SubTpCotizanteDTO> subTiposCotizante, boolean tarifasNuevas) throws ApplicationException {
		OracleTarifaReformaTribDAO tarifaReformaTribDAO = new OracleTarifaReformaTribDAO(this.getConnection());
		TarifaReformaTribVO tarifaReformaTribVO = new TarifaReformaTribVO();
		tarifaReformaTribVO.setIdSoiAdministradora(idAdministradora);
		Collection<TarifaReformaTribVO> tarifasRefTrib = tarifaReformaTribDAO.findConsultarRegistrosPorIdSoiAdministradora(tarifaReformaTribVO);
		if (tarifasRefTrib != null) {
			for (TarifaReformaTribVO tarifa : tarifasRefTrib) {
				TarifaReformaTribDTO tarifaDTO = new TarifaReformaTribDTO();
				if (tarifasNuevas) {
					tarifa.setIdSoiTarifaReformaTrib(null);
				}
				if (tarifa.getIdSoiTpCotizante() == Integer.valueOf(0)) {
					tarifa.setIdSoiTpCotizante(null);
				}
				if (tarifa.getIdSoiSubtpCotizante() == Integer.valueOf(0)) {
					tarifa.setIdSoiSubtpCotizante(null);
				}
				tarifaDTO.setTarifaReformaTribVO(tarifa);
				if (tarifa.getIdSoiTpCotizante() != null) {
					for (TpCotizanteDTO cotizante : tiposCotizante) {
						if (cotizante.getIdSoiTpCotizante().equals(tarifa.getIdSoiTpCotizante())) {

							tarifaDTO.setTipoCotizante(cotizante.getNombreMostrar());
							break;
						}
					}
				}
				if (tarifa.getIdSoiSubtpCotizante() != null) {
					for (SubTpCotizanteDTO subTpCotizante : subTiposCotizante) {
						if (tarifa.getIdSoiSubtpCotizante().equals(subTpCotizante.getIdSoiSubTpCotizante())) {
							tarifaDTO.setSubTipoCotizante(subTpCotizante.getNombreMostrar());
						}
					}
				}
				tarifasAdmin.getListaTarifasRefTributaria().add(tarifaDTO);
			}
		}
	}

	/**
	 * Returns the active subsistemas whose query VO carries vigente = 1; which ids this yields is
	 * up to the DAO query.
	 */
	@Override
	public Collection<SubsistemaVO> getSubsistemasActivosVigentes() throws ApplicationException {
		OracleSubsistemaDAO subsistemaDAO = new OracleSubsistemaDAO(getConnection());
		SubsistemaVO subsistemaVO = new SubsistemaVO();
		subsistemaVO.setVigente(1);

		return subsistemaDAO.findsubsistemasVigentes(subsistemaVO);
	}

	/**
	 * Same as above for pensioner subsistemas, through OraclePenSubsistemaDAO.
	 */
	@Override
	public Collection<PenSubsistemaVO> getSubsistemasPensionadosVigentes() throws ApplicationException {
		OraclePenSubsistemaDAO subsistemaDAO = new OraclePenSubsistemaDAO(getConnection());
		PenSubsistemaVO subsistemaVO = new PenSubsistemaVO();
		subsistemaVO.setVigente(1);

		return subsistemaDAO.findsubsistemasVigentes(subsistemaVO);
	}

	/**
	 * Passes straight through to the ROE; no filter is built here.
	 */
	@Override
	public Collection<AdministradoraVO> findconsultarAdministradorasConciliacion() throws ApplicationException {
		OracleAdministradoraROE administradoraROE = new OracleAdministradoraROE(this.getConnection());
		return administradoraROE.findconsultarAdministradorasConciliacion();
	}

}
