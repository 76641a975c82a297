package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AdminAportantesSvc;
import com.welvenex.apt.biz.dao.OracleApteNormatividadDAO;
import com.welvenex.apt.biz.dao.OracleFilialDAO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadAportanteDAO;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.FilialVO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.roe.OracleAportanteROE;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.cfg.biz.delegate.ConfiguracionAportanteConsultaDG;
import com.welvenex.cfg.biz.model.ActividadEconomicaVO;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.cfg.biz.type.TipoPersonaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

public class AdminAportantesMngr extends CommonMngr implements
		AdminAportantesSvc {
	private static final Logger logger = Logger
			.getLogger(AdminAportantesMngr.class.getName());

	public AdminAportantesMngr(Connection conn) {
		super(conn);
	}

	/**
	 * A reason text for ending a validity period when the contributor class changes.
	 */
	private final String CAUSA_FIN_VIGENCIA = "CAMBIO CLASE DE APORTANTE";

	/**
	 * Permite consultar un aportante por tipo y numero de documento
	 * 
	 * @param aportanteDTO
	 *            Es el objeto aportanteDTO que guarda el tipo y numero de
	 *            documento
	 * @return Es un
	 *         <code>PagedTableDTO<AportanteDTO></code> que contiene los de datos
	 *         encontrados
	 * @exception ApplicationException
	 *                Es la excepcion lanzable al ocurrir algun error.
	 */
	@Override
	public PagedTableDTO<AportanteDTO> consultarAportantesPorTipoYNumeroDocumento(
			AportanteDTO aportanteDTO, Integer numeroPagina,
			Integer registrosPagina) throws ApplicationException {

		int posicionArregloAportantes = 0, numRegistros;
		Collection<AportanteDTO> usuariosAportantes = null;
		PagedTableDTO<AportanteDTO> resultadoPaginado = new PagedTableDTO<AportanteDTO>();
		ApteNormatividadVO apteNormatividadVO = null;
		OracleObligatoriedadAportanteDAO oracleObligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(
				getConnection());

		Collection<ObligatoriedadAportanteVO> collectionObligatoriedadApt = new ArrayList<ObligatoriedadAportanteVO>();
		ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
		int marcarAportesEsap = 0;

		// Paging is used only when both page number and page size are given. If either is null,
		// the whole result is loaded and returned with no record count set.
		if (numeroPagina != null && registrosPagina != null) {
			// Negative page number or page size is refused with 1002. Zero passes this check, and
			// its meaning is left to buscarInfomacionAportantes.
			if (numeroPagina.intValue() >= 0 && registrosPagina.intValue() >= 0) {

				if (aportanteDTO != null) {
					OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(
							getConnection());

					usuariosAportantes = oracleAportanteROE
							.buscarInfomacionAportantes(aportanteDTO,
									numeroPagina, registrosPagina);

					OracleApteNormatividadDAO apteNormatividadDAO = new OracleApteNormatividadDAO(
							getConnection());

					ActividadEconomicaVO economicaVO = null;
					ActividadEconomicaVO actividadEconomicaVO = null;

					ConfiguracionAportanteConsultaDG configuracionAportanteConsultaDG = new ConfiguracionAportanteConsultaDG();

					Collection<ApteNormatividadVO> collectionNormatividadApt = null;

					// The rows are enriched in place. posicionArregloAportantes follows the loop
					// order, so the same row is read through the cast to ArrayList. This only
					// works while the ROE returns a list whose iteration order matches its index
					// order.
					for (AportanteDTO infoUsuarioApt : usuariosAportantes) {

						economicaVO = new ActividadEconomicaVO();
						economicaVO.setIdSoiActividadEcon(infoUsuarioApt
								.getActividadEconomica());
						// The economic activity is looked up one row at a time through the
						// configuration delegate. Its display name and code are copied onto the
						// row so the caller needs no further lookup.
						actividadEconomicaVO = configuracionAportanteConsultaDG
								.consultarActividadEconomicaPorPk(economicaVO);

						((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes))
								.setDescripcionActividadEconomica(actividadEconomicaVO
										.getNombreMostrar());
						
						((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes))
								.setCodActividadEconomica(actividadEconomicaVO
										.getCodigo());

						obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
						obligatoriedadAportanteVO
								.setIdSoiAportante(infoUsuarioApt
										.getIdAportante().longValue());
						// Only current obligations (vigente = 1) are read for this contributor.
						obligatoriedadAportanteVO.setVigente(1);

						apteNormatividadVO = new ApteNormatividadVO();
						collectionNormatividadApt = new ArrayList<ApteNormatividadVO>();
						apteNormatividadVO
								.setIdSoiAportante(((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes))
										.getIdAportante().longValue());
						// Only current regulations (vigente = 1) are attached to the row, and they
						// replace whatever collection the row already held.
						apteNormatividadVO.setVigente(1);

						collectionNormatividadApt = apteNormatividadDAO
								.findPorAportanteVigencia(apteNormatividadVO);

						((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes))
								.setCollectionNormatividadApt(collectionNormatividadApt);

						// The person-type code is replaced by its description. If no
						// TipoPersonaType matches, the original code is left unchanged.
						for (TipoPersonaType type1 : TipoPersonaType.values()) {
							if ((type1.getCodigo()).equals(infoUsuarioApt
									.getTipoPersona())) {
								((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes))
										.setTipoPersona(type1.getDescripcion());
							}
						}

						collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
								.findporAportanteVigencia(obligatoriedadAportanteVO);

						for (ObligatoriedadAportanteVO obligatoriedadApt : collectionObligatoriedadApt) {

							// Si el aportante tiene obligatoriedad de aportar
							// al esap (o) minedu se marca este y queda
							// suficiente para mostrar el mensaje
							if (obligatoriedadApt.getIdSoiSubsistema()
									.toString()
									.equals(TipoSubSistemasType.SUBSISTEMA_ESAP
											.getIdSubsistema().toString())
									|| obligatoriedadApt.getIdSoiSubsistema()
											.toString()
											.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU
													.getIdSubsistema()
													.toString())) {

								((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes))
										.setAporteMinEdu(1);
								marcarAportesEsap = 1;
							}
						}

						// aporteMinEdu is set to 1 when an ESAP or MINEDU obligation is found, and
						// to 0 otherwise.
						if (marcarAportesEsap == 0) {
							((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
									.get(posicionArregloAportantes))
									.setAporteMinEdu(0);
						}
						posicionArregloAportantes++;
					}

					// The total count is taken with the same filter but without the page bounds,
					// so numeroRegistros reports every matching contributor, not just this page.
					// For example, 45 matches read 10 per page give a page of 10 rows and a count
					// of 45.
					numRegistros = oracleAportanteROE.contarRegistrosAportantes(aportanteDTO);

					if (usuariosAportantes != null
							&& !usuariosAportantes.isEmpty()) {
						// A page that comes back with 200 or more rows is rejected with 5008
						// instead of being returned, so the caller must narrow the search rather
						// than receive a partial list.
						if (usuariosAportantes.size() >= 200) {
							throw new ApplicationException(5008);
						}
					resultadoPaginado.addAll(usuariosAportantes);
					resultadoPaginado.setNumeroRegistros(Long.valueOf((numRegistros)));
					return resultadoPaginado;
					} else {
						// An empty page is reported with a different code depending on the search:
						// 5030 when the query came from the obligations lookup and 5010 otherwise,
						// so callers can show a message that fits the screen.
						if(aportanteDTO.isConsultaObligatoriedades()){
							throw new ApplicationException(5030);	
						} else{
						throw new ApplicationException(5010);
						}
					}
				} else {
					// A null filter is refused with 5009 in both the paged and unpaged paths.
					throw new ApplicationException(5009);
				}
			} else {
				throw new ApplicationException(1002);
			}

		} else {

			if (aportanteDTO != null) {
				OracleAportanteROE oracleUsuarioAportanteROE = new OracleAportanteROE(
						getConnection());

				usuariosAportantes = oracleUsuarioAportanteROE
						.buscarInfomacionAportantes(aportanteDTO);

				if (usuariosAportantes != null && !usuariosAportantes.isEmpty()) {
					// Without paging the whole result is loaded first; 200 or more rows raise 5014
					// before any per-row lookup is made, so no enrichment work is spent on a
					// rejected search.
					if (usuariosAportantes.size() >= 200) {
						throw new ApplicationException(5014);
					}
					OracleApteNormatividadDAO apteNormatividadDAO = new OracleApteNormatividadDAO(
							getConnection());

					ConfiguracionAportanteConsultaDG configuracionAportanteConsultaDG = new ConfiguracionAportanteConsultaDG();

					ActividadEconomicaVO economicaVO = null;
					ActividadEconomicaVO actividadEconomicaVO = null;

					Collection<ApteNormatividadVO> collectionNormatividadApt = null;

					for (AportanteDTO infoUsuarioApt : usuariosAportantes) {
						economicaVO = new ActividadEconomicaVO();
						economicaVO.setIdSoiActividadEcon(infoUsuarioApt
								.getActividadEconomica());
						actividadEconomicaVO = configuracionAportanteConsultaDG
								.consultarActividadEconomicaPorPk(economicaVO);

						((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes))
								.setDescripcionActividadEconomica(actividadEconomicaVO
										.getNombreMostrar());
						((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes))
								.setCodActividadEconomica(actividadEconomicaVO
										.getCodigo());
					

						obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
						obligatoriedadAportanteVO
								.setIdSoiAportante(infoUsuarioApt
										.getIdAportante().longValue());
						obligatoriedadAportanteVO.setVigente(1);

						apteNormatividadVO = new ApteNormatividadVO();
						collectionNormatividadApt = new ArrayList<ApteNormatividadVO>();
						apteNormatividadVO
								.setIdSoiAportante(((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes))
										.getIdAportante().longValue());
						apteNormatividadVO.setVigente(1);

						collectionNormatividadApt = apteNormatividadDAO
								.findPorAportanteVigencia(apteNormatividadVO);

						((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes))
								.setCollectionNormatividadApt(collectionNormatividadApt);

						for (TipoPersonaType type1 : TipoPersonaType.values()) {
							if ((type1.getCodigo()).equals(infoUsuarioApt
									.getTipoPersona())) {
								((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes))
										.setTipoPersona(type1.getDescripcion());
							}
						}

						collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
								.findporAportanteVigencia(obligatoriedadAportanteVO);

						for (ObligatoriedadAportanteVO obligatoriedadApt : collectionObligatoriedadApt) {
							// Si el aportante tiene obligatoriedad de aportar
							// al esap (o) minedu se marca este y queda
							// suficiente para mostrar el mensaje
							if (obligatoriedadApt.getIdSoiSubsistema()
									.toString()
									.equals(TipoSubSistemasType.SUBSISTEMA_ESAP
											.getIdSubsistema().toString())
									|| obligatoriedadApt.getIdSoiSubsistema()
											.toString()
											.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU
													.getIdSubsistema()
													.toString())) {

								((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes))
										.setAporteMinEdu(1);
								marcarAportesEsap = 1;
							}
						}

						if (marcarAportesEsap == 0) {
							((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
									.get(posicionArregloAportantes))
									.setAporteMinEdu(0);
						}
						posicionArregloAportantes++;
					}
				} else {
					// When the unpaged search finds nothing, 5013 is raised. This is a different
					// code from the paged path, so callers can tell the two cases apart.
					throw new ApplicationException(5013);
				}
				// The unpaged result carries only the rows; numeroRegistros is not filled in.
				resultadoPaginado.addAll(usuariosAportantes);

				return resultadoPaginado;
			} else {
				throw new ApplicationException(5009);
			}
		}
	}

	/**
	 * Permite consultar un aportante por tipo y numero de documento
	 * 
	 * @param aportanteDTO
	 *            Es el objeto aportanteDTO que guarda el tipo y numero de
	 *            documento
	 * @return Es un
	 *         <code>AportanteDTO</code> que contiene los de datos encontrados
	 * @exception ApplicationException
	 *                Es la excepcion lanzable al ocurrir algun error.
	 */
	@Override
	public AportanteDTO consultarAportantePorTipoYNumeroDocumento(
			AportanteDTO aportanteDTO) throws ApplicationException {

		ApteNormatividadVO apteNormatividadVO = new ApteNormatividadVO();
		int posicionArregloAportantes = 0;
		AportanteDTO aportanteDTOReturn = new AportanteDTO();

		Collection<AportanteDTO> usuariosAportantes = null;

		OracleApteNormatividadDAO apteNormatividadDAO = new OracleApteNormatividadDAO(
				getConnection());

		// The search runs only when a filter is supplied.
		if (aportanteDTO != null) {
			OracleAportanteROE oracleUsuarioAportanteROE = new OracleAportanteROE(
					getConnection());

			usuariosAportantes = oracleUsuarioAportanteROE
					.buscarInfomacionAportantes(aportanteDTO);

		}

		ConfiguracionAportanteConsultaDG configuracionAportanteConsultaDG = new ConfiguracionAportanteConsultaDG();

		ActividadEconomicaVO economicaVO = null;
		ActividadEconomicaVO actividadEconomicaVO = null;

		Collection<ApteNormatividadVO> collectionNormatividadApt = null;

		OracleObligatoriedadAportanteDAO oracleObligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(
				getConnection());

		Collection<ObligatoriedadAportanteVO> collectionObligatoriedadApt = null;

		ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
		int marcarAportesEsap = 0;

		for (AportanteDTO infoUsuarioApt : usuariosAportantes) {
			economicaVO = new ActividadEconomicaVO();
			economicaVO.setIdSoiActividadEcon(infoUsuarioApt
					.getActividadEconomica());
			actividadEconomicaVO = new ActividadEconomicaVO();
			actividadEconomicaVO = configuracionAportanteConsultaDG
					.consultarActividadEconomicaPorPk(economicaVO);

			((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
					.get(0)).setDescripcionActividadEconomica(actividadEconomicaVO
					.getNombreMostrar());
			((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
					.get(0)).setCodActividadEconomica(actividadEconomicaVO
					.getCodigo());

			
			obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
			obligatoriedadAportanteVO.setIdSoiAportante(infoUsuarioApt
					.getIdAportante().longValue());
			obligatoriedadAportanteVO.setVigente(1);

			apteNormatividadVO.setIdSoiAportante(((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
					.get(0)).getIdAportante().longValue());
			apteNormatividadVO.setVigente(1);

			collectionNormatividadApt = apteNormatividadDAO
					.findPorAportanteVigencia(apteNormatividadVO);

			((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
					.get(0))
					.setCollectionNormatividadApt(collectionNormatividadApt);

			collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
					.findporAportanteVigencia(obligatoriedadAportanteVO);
			
			for (ObligatoriedadAportanteVO obligatoriedadApt : collectionObligatoriedadApt) {
				// Si el aportante tiene obligatoriedad de aportar
				// al esap (o) minedu se marca este y queda
				// suficiente para mostrar el mensaje
				if (obligatoriedadApt.getIdSoiSubsistema()
						.toString()
						.equals(TipoSubSistemasType.SUBSISTEMA_ESAP
								.getIdSubsistema().toString())
						|| obligatoriedadApt.getIdSoiSubsistema()
								.toString()
								.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU
										.getIdSubsistema()
										.toString())) {

					((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
							.get(0))
							.setAporteMinEdu(1);
					marcarAportesEsap = 1;
				}
			}
			if (marcarAportesEsap == 0) {
				((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
						.get(0))
						.setAporteMinEdu(0);
			}
			
			

			for (TipoPersonaType type1 : TipoPersonaType.values()) {
				if ((type1.getCodigo()).equals(infoUsuarioApt
						.getTipoPersona())) {
					((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
							.get(0)).setTipoPersona(type1.getDescripcion());
				}
			}
			// Each pass overwrites the value to be returned, so with several matches the last one
			// wins.
			aportanteDTOReturn = infoUsuarioApt;

		}
		return aportanteDTOReturn;
	}

	/**
	 * Permite consultar un aportante por tipo y numero de documento, que tenga
	 * informacion de usuario de administracion
	 * 
	 * @param aportanteDTO
	 *            Es el objeto AportanteDTO que guarda el tipo y numero de
	 *            documento
	 * @return Es un <code>AportanteDTO</code> que contiene los de datos
	 *         encontrados
	 * @exception ApplicationException
	 *                Es la excepcion lanzable al ocurrir algun error.
	 */
	@Override
	public AportanteDTO consultarApteConInfoUsuarioAdmonPorTipoYNumeroDocumento(
			AportanteDTO aportanteDTO) throws ApplicationException {

		ApteNormatividadVO apteNormatividadVO = new ApteNormatividadVO();
		int posicionArregloAportantes = 0;
		AportanteDTO aportanteDTOReturn = new AportanteDTO();

		Collection<AportanteDTO> usuariosAportantes = null;

		OracleApteNormatividadDAO apteNormatividadDAO = new OracleApteNormatividadDAO(
				getConnection());

		if (aportanteDTO != null) {
			OracleAportanteROE oracleUsuarioAportanteROE = new OracleAportanteROE(
					getConnection());

			usuariosAportantes = oracleUsuarioAportanteROE
					.buscarInfomacionAptesConInfoAdminUsuario(aportanteDTO);

		}

		ConfiguracionAportanteConsultaDG configuracionAportanteConsultaDG = new ConfiguracionAportanteConsultaDG();

		ActividadEconomicaVO economicaVO = null;
		ActividadEconomicaVO actividadEconomicaVO = null;

		Collection<ApteNormatividadVO> collectionNormatividadApt = null;

		OracleObligatoriedadAportanteDAO oracleObligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(
				getConnection());

		Collection<ObligatoriedadAportanteVO> collectionObligatoriedadApt = null;

		ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;


		int marcarAportesEsap = 0;
		for (AportanteDTO infoUsuarioApt : usuariosAportantes) {
			// The role ids are compared as int values because they are boxed numbers; comparing
			// the objects with == would not be reliable.
			if (infoUsuarioApt.getIdSegRolApte().intValue() == RolType.ROL_ADMINISTRADOR_APORTANTE
					.getIdSegRol()
					.intValue()) {
				economicaVO = new ActividadEconomicaVO();
				economicaVO.setIdSoiActividadEcon(infoUsuarioApt
						.getActividadEconomica());
				actividadEconomicaVO = new ActividadEconomicaVO();
				actividadEconomicaVO = configuracionAportanteConsultaDG
						.consultarActividadEconomicaPorPk(economicaVO);

				((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
						.get(0))
						.setDescripcionActividadEconomica(actividadEconomicaVO
								.getNombreMostrar());
				((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
						.get(0)).setCodActividadEconomica(actividadEconomicaVO
						.getCodigo());

				
				obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
				obligatoriedadAportanteVO.setIdSoiAportante(infoUsuarioApt
						.getIdAportante().longValue());
				obligatoriedadAportanteVO.setVigente(1);

				apteNormatividadVO
						.setIdSoiAportante(((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(0)).getIdAportante().longValue());
				apteNormatividadVO.setVigente(1);

				collectionNormatividadApt = apteNormatividadDAO
						.findPorAportanteVigencia(apteNormatividadVO);

				((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
						.get(0))
						.setCollectionNormatividadApt(collectionNormatividadApt);

				collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
						.findporAportanteVigencia(obligatoriedadAportanteVO);
				
				for (ObligatoriedadAportanteVO obligatoriedadApt : collectionObligatoriedadApt) {
					// Si el aportante tiene obligatoriedad de aportar
					// al esap (o) minedu se marca este y queda
					// suficiente para mostrar el mensaje
					if (obligatoriedadApt.getIdSoiSubsistema()
							.toString()
							.equals(TipoSubSistemasType.SUBSISTEMA_ESAP
									.getIdSubsistema().toString())
							|| obligatoriedadApt.getIdSoiSubsistema()
									.toString()
									.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU
											.getIdSubsistema()
											.toString())) {

						((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(0))
								.setAporteMinEdu(1);
						marcarAportesEsap = 1;
					}
				}
				if (marcarAportesEsap == 0) {
					((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
							.get(0))
							.setAporteMinEdu(0);
				}

				for (TipoPersonaType type1 : TipoPersonaType.values()) {
					if ((type1.getCodigo()).equals(infoUsuarioApt
							.getTipoPersona())) {
						((AportanteDTO) ((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(0)).setTipoPersona(type1.getDescripcion());
					}
				}
				// Among the admin rows, the last one visited is returned.
				aportanteDTOReturn = infoUsuarioApt;
			}
		}

		return aportanteDTOReturn;
	}

	/**
	 * Returns the affiliates of the contributor described by filialVO. A null argument is refused
	 * with ApplicationException(1) before any query runs.
	 */
	@Override
	public Collection<FilialVO> consultarFilialesPorAportante(FilialVO filialVO)
			throws ApplicationException {
		OracleFilialDAO oracleFilialDAO = new OracleFilialDAO(getConnection());
		Collection<FilialVO> collectionFilialVO = null;

		if (filialVO == null) {
			throw new ApplicationException(1);
		} else {

			if (filialVO != null) {
				collectionFilialVO = oracleFilialDAO.findFilialesPorAportante(filialVO);
			}
		}
		return collectionFilialVO;
	}

}
