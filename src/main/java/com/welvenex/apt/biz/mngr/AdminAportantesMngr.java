/*
 * Business manager behind AdminAportantesSvc that reads and edits aportante records and the rows
 * tied to them: normatividades, ESAP and MINEDU obligatoriedades for active and pensioner payers,
 * filiales and their users, class D and MiPymes registrations, support users and data-update
 * messages. The edit entry points run several updates in a fixed order. Each update loads the
 * stored row with findByPk, merges only the request fields it owns and writes the row back; the
 * aportante is then reloaded through consultarAportantePorTipoYNumeroDocumento to return or
 * register it. No method here deletes a row: a value is ended by writing vigente 0, usually with
 * an end date and audit fields, and is replaced by inserting a new row. No method commits or rolls
 * back, so if a call fails part way, its earlier writes are left to whoever owns the connection.
 * Bulk methods for file loads pass comma-joined id lists to DAO and ROE calls.
 */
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
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import java.util.Calendar;
import com.welvenex.apt.biz.dao.OracleNormatividadDAO;
import com.welvenex.apt.biz.model.NormatividadVO;
import com.welvenex.cfg.biz.roe.OracleFilialMunicipioROE;
import com.welvenex.cfg.biz.transfer.FilialMunicipioDTO;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.type.EventoFilialApteType;
import com.welvenex.apt.biz.dao.OracleApteRegistradoDAO;
import com.welvenex.apt.biz.dao.OracleApteRegistradoDAOExt;
import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.roe.OracleAportanteRegistradoROE;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.type.TipoAccionType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.welvenex.apt.biz.constants.AportantesConstantes;
import com.welvenex.apt.biz.dao.OracleFilialUsuarioDAO;
import com.welvenex.apt.biz.model.FilialUsuarioVO;
import com.welvenex.apt.biz.roe.OracleFilialUsuarioROE;
import com.welvenex.apt.biz.roe.OracleSoporteAportanteROE;
import com.welvenex.apt.biz.roe.OracleUsuarioDeAportanteRoe;
import com.welvenex.apt.biz.transfer.ActualizacionUsuariosDeAportantesDTO;
import com.welvenex.apt.biz.transfer.UsuarioDeAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuariosExternosFilialesDTO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.seg.biz.configuration.SeguridadConfiguration;
import com.welvenex.seg.biz.dao.OracleSoporteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioDAO;
import com.welvenex.seg.biz.mngr.NSOISeguridadMngr;
import com.welvenex.seg.biz.mngr.NotificacionesMngr;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.SoporteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;
import com.raltetix.common.random.GeneradorAleatorio;
import com.raltetix.common.random.JCEGeneradorAleatorio;
import com.raltetix.common.util.Codificador;
import com.welvenex.apt.biz.roe.OracleObligatoriedadROE;
import com.welvenex.apt.biz.transfer.ObligatoriedadAportanteDTO;
import com.welvenex.cfg.biz.dao.OracleEntidadSoporteDAO;
import com.welvenex.cfg.biz.model.EntidadSoporteVO;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.seg.biz.constants.SeguridadConstantes;
import com.welvenex.seg.biz.dao.OracleAportanteUsuarioDAO;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.delegate.NSOISeguridadLOGDG;
import com.welvenex.seg.biz.model.LogVO;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAportanteROE;
import com.welvenex.seg.biz.transfer.TknActivacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.type.TipoLogSeguridadType;
import java.util.Iterator;
import com.welvenex.apt.biz.delegate.ProcesoCargueArchivoApteDG;
import com.welvenex.apt.biz.util.ValidadorArchivoObligatoriedad;
import com.welvenex.cfg.biz.configuration.GenArchivosPropertiesConfigurator;
import com.welvenex.cfg.biz.dao.OracleCargueArchivoDAO;
import com.welvenex.cfg.biz.dao.OracleSubsistemaDAO;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.model.CargueArchivoVO;
import com.welvenex.cfg.biz.model.SubsistemaVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.MensajeProcesoArchivoDTO;
import com.welvenex.cfg.biz.type.EstadoProcesoCargueArchivoType;
import com.welvenex.cfg.biz.type.TipoCargueArchivoType;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import com.welvenex.apt.biz.dao.OracleDetalleApteRegDAO;
import com.welvenex.apt.biz.model.DetalleApteRegVO;
import com.welvenex.apt.biz.roe.OracleUsuarioAportanteROE;
import com.welvenex.apt.biz.transfer.ResultadoValidacionNitApteClaseDDTO;
import com.welvenex.apt.biz.transfer.UsuarioAportanteDTO;
import com.welvenex.apt.biz.type.TipoTpDtlleApteRegType;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import java.math.BigDecimal;
import com.welvenex.apt.biz.dao.OracleMsjActAportanteDAO;
import com.welvenex.apt.biz.dao.OracleMsjTipoAportanteDAO;
import com.welvenex.apt.biz.model.MsjActAportanteVO;
import com.welvenex.apt.biz.model.MsjTipoAportanteVO;
import com.welvenex.apt.biz.roe.OracleMsjActAportanteROE;
import com.welvenex.apt.biz.roe.OracleUsuarioAportanteAdministradorROE;
import com.welvenex.apt.biz.transfer.MensajeActualizacionDatosAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.transfer.TipoAportantesDTO;
import com.welvenex.seg.biz.dao.OracleAplicacionDAO;
import com.welvenex.seg.biz.model.AplicacionVO;
import com.welvenex.apt.biz.dao.OraclePenOblgAportanteDAO;
import com.welvenex.apt.biz.model.PenOblgAportanteVO;
import com.welvenex.apt.biz.roe.OracleInformacionUsuarioROE;
import com.welvenex.apt.biz.transfer.InformacionUsuarioDTO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.welvenex.apt.biz.exception.AportanteConsultaExceptionCodes;
import com.welvenex.apt.biz.exception.AportanteRegitroExceptionCodes;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

/**
 * Keeps, per aportante, the validity rows of the ESAP and MINEDU obligations and the rows of its
 * filiales. All DAOs share the connection from getConnection().
 *
 * Administration manager for contributors.
 *
 * Administration manager for obligated parties (aportantes).
 * Covers updating legal representative data, creating support users,
 * searching users of a party, and maintaining the branch (filial) links of users.
 *
 * <b>
 * Definicion: Clase de administracion de aportantes.
 * </b>
 *
 * Manager for contributor maintenance: class changes, end of validity of registered contributors,
 * messages to contributors and password reset for support users. Every DAO and ROE is built on the
 * connection from getConnection(), so all writes in one call share that connection.
 *
 * Manager for contributor (aportante) administration: queries and updates
 * contributor data, obligatoriedades and basic contributor information.
 */
public class AdminAportantesMngr extends CommonMngr implements
		AdminAportantesSvc {
	/** Objeto logger. */
	private static final Logger logger = Logger.getLogger(AdminAportantesMngr.class.getName());

	/**
	 * Keeps the caller's connection in CommonMngr. Nested managers such as AportanteConsultaMngr,
	 * NSOISeguridadMngr and ActualizarAportantesMngr are built on this same connection. The
	 * delegates (AdminAportantesDG, NSOISeguridadDG, ConfiguracionAportanteConsultaDG and others)
	 * are created with no connection argument.
	 */
	public AdminAportantesMngr(Connection conn) {
		super(conn);
	}

	/**
	 * Cause text for ending a class D registration after a class change.
	 * actualizarInformacionGnralAportanteEmpresa writes these same words as a literal when it
	 * closes that registration.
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

		// posicionArregloAportantes is the index of the row the for-each is on. It is advanced at
		// the end of each pass, so the indexed get(...) calls address the same AportanteDTO as
		// infoUsuarioApt.
		int posicionArregloAportantes = 0, numRegistros;
		Collection<AportanteDTO> usuariosAportantes = null;
		PagedTableDTO<AportanteDTO> resultadoPaginado = new PagedTableDTO<AportanteDTO>();
		ApteNormatividadVO apteNormatividadVO = null;
		// Built once before the branch and used by both the paged and the unpaged paths to read
		// the vigente obligatoriedades of each aportante.
		OracleObligatoriedadAportanteDAO oracleObligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(
				getConnection());

		Collection<ObligatoriedadAportanteVO> collectionObligatoriedadApt = new ArrayList<ObligatoriedadAportanteVO>();
		ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
		// Set to 1 when an ESAP or MINEDU obligatoriedad is seen. While it is still 0, a row gets
		// aporteMinEdu 0 after its obligatoriedad loop.
		int marcarAportesEsap = 0;

		// When both paging arguments are present, the paged query plus a total count is used. If
		// either argument is null, the unpaged branch below runs and no total is set on the
		// result. Example: page 0 with 20 rows per page takes this branch; a null page number with
		// 20 rows per page does not.
		if (numeroPagina != null && registrosPagina != null) {
			// Negative values are rejected with a numeric error code. Zero is accepted for both
			// arguments.
			if (numeroPagina.intValue() >= 0 && registrosPagina.intValue() >= 0) {

				if (aportanteDTO != null) {
					OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(
							getConnection());

					// Fetches only the requested page. The total across all pages comes later from
					// contarRegistrosAportantes, using the same filter DTO.
					usuariosAportantes = oracleAportanteROE
							.buscarInfomacionAportantes(aportanteDTO,
									numeroPagina, registrosPagina);

					OracleApteNormatividadDAO apteNormatividadDAO = new OracleApteNormatividadDAO(
							getConnection());

					ActividadEconomicaVO economicaVO = null;
					ActividadEconomicaVO actividadEconomicaVO = null;

					// Delegate used once per row to turn the economic activity id into its display
					// name and code.
					ConfiguracionAportanteConsultaDG configuracionAportanteConsultaDG = new ConfiguracionAportanteConsultaDG();

					Collection<ApteNormatividadVO> collectionNormatividadApt = null;

					// Each row is enriched in place: activity name and code, vigente
					// normatividades, person-type description and the aporteMinEdu flag. The
					// enriched rows are what the caller receives.
					for (AportanteDTO infoUsuarioApt : usuariosAportantes) {

						economicaVO = new ActividadEconomicaVO();
						economicaVO.setIdSoiActividadEcon(infoUsuarioApt
								.getActividadEconomica());
						// One lookup per aportante. Its display name and code are copied into two
						// extra fields of the row, while getActividadEconomica() keeps the id.
						actividadEconomicaVO = configuracionAportanteConsultaDG
								.consultarActividadEconomicaPorPk(economicaVO);

						((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes)
								.setDescripcionActividadEconomica(actividadEconomicaVO
										.getNombreMostrar());
						
						((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes)
								.setCodActividadEconomica(actividadEconomicaVO
										.getCodigo());

						// Filter for the obligatoriedad query: this aportante, vigente 1 only.
						obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
						obligatoriedadAportanteVO
								.setIdSoiAportante(infoUsuarioApt
										.getIdAportante().longValue());
						obligatoriedadAportanteVO.setVigente(1);

						apteNormatividadVO = new ApteNormatividadVO();
						collectionNormatividadApt = new ArrayList<ApteNormatividadVO>();
						apteNormatividadVO
								.setIdSoiAportante(((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes)
										.getIdAportante().longValue());
						apteNormatividadVO.setVigente(1);

						// Vigente normatividades of the aportante, attached to the row so callers
						// can show them without another query.
						collectionNormatividadApt = apteNormatividadDAO
								.findPorAportanteVigencia(apteNormatividadVO);

						((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes)
								.setCollectionNormatividadApt(collectionNormatividadApt);

						// Replaces the stored person-type code with its description when a
						// TipoPersonaType has that code. If nothing matches, the code stays on the
						// row as it was.
						for (TipoPersonaType type1 : TipoPersonaType.values()) {
							if ((type1.getCodigo()).equals(infoUsuarioApt
									.getTipoPersona())) {
								((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes)
										.setTipoPersona(type1.getDescripcion());
							}
						}

						// Vigente obligatoriedades of this aportante. The loop below looks only at
						// their subsystem id.
						collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
								.findporAportanteVigencia(obligatoriedadAportanteVO);

						// Ids are compared through toString(), so a Long 5 on the row and an
						// Integer 5 on the enum still match.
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

								((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes)
										.setAporteMinEdu(1);
								marcarAportesEsap = 1;
							}
						}

						// 0 is written only while marcarAportesEsap is still 0. A row with an ESAP
						// or MINEDU obligatoriedad was already given 1 inside the loop.
						if (marcarAportesEsap == 0) {
							((ArrayList<AportanteDTO>) usuariosAportantes)
									.get(posicionArregloAportantes)
									.setAporteMinEdu(0);
						}
						// Keeps the index in step with the for-each. It must stay the last
						// statement of the pass, or the indexed get calls above would address the
						// next row.
						posicionArregloAportantes++;
					}

					// Total matching rows over all pages, stored in the result so the caller can
					// page through it. It is queried after the page has been enriched.
					numRegistros = oracleAportanteROE.contarRegistrosAportantes(aportanteDTO);

					// On this path the page is checked after all enrichment queries have already
					// run.
					if (usuariosAportantes != null
							&& !usuariosAportantes.isEmpty()) {
						// A returned page of 200 or more rows fails with a request to narrow the
						// search criteria. Example: 250 rows per page that come back full are
						// rejected even though they were fetched.
						if (usuariosAportantes.size() >= 200) {
							throw new ApplicationException(AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES);
						}
					resultadoPaginado.addAll(usuariosAportantes);
					resultadoPaginado.setNumeroRegistros(Long.valueOf((numRegistros)));
					return resultadoPaginado;
					} else {
						// An empty page gives one of two errors. When the search comes from the
						// obligatoriedades screen (isConsultaObligatoriedades), the aportante is
						// reported as missing from the registered table; otherwise no users are
						// reported.
						if(aportanteDTO.isConsultaObligatoriedades()){
							throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_NO_SE_ENCUENTRA_EN_APT_REGISTRADO);	
						} else{
						throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_USUARIOS);
						}
					}
				} else {
					// A null filter DTO with valid paging is rejected before any query.
					throw new ApplicationException(AportanteConsultaExceptionCodes.NO_EXISTEN_FILTROS_BUSQUEDA_USUARIOS_APORTANTES);
				}
			} else {
				// Negative page number or page size.
				throw new ApplicationException(1002);
			}

		} else {

			// Unpaged path: the whole result is loaded at once and no total is computed.
			if (aportanteDTO != null) {
				OracleAportanteROE oracleUsuarioAportanteROE = new OracleAportanteROE(
						getConnection());

				// Same search as the paged path, without page limits.
				usuariosAportantes = oracleUsuarioAportanteROE
						.buscarInfomacionAportantes(aportanteDTO);

				if (usuariosAportantes != null && !usuariosAportantes.isEmpty()) {
					// Here the 200 limit is checked before any enrichment query runs, unlike the
					// paged path. An empty result fails with its own error just below.
					if (usuariosAportantes.size() >= 200) {
						throw new ApplicationException(AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_APORTANTES);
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

						((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes)
								.setDescripcionActividadEconomica(actividadEconomicaVO
										.getNombreMostrar());
						((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes)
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
								.setIdSoiAportante(((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes)
										.getIdAportante().longValue());
						apteNormatividadVO.setVigente(1);

						collectionNormatividadApt = apteNormatividadDAO
								.findPorAportanteVigencia(apteNormatividadVO);

						((ArrayList<AportanteDTO>) usuariosAportantes)
								.get(posicionArregloAportantes)
								.setCollectionNormatividadApt(collectionNormatividadApt);

						for (TipoPersonaType type1 : TipoPersonaType.values()) {
							if ((type1.getCodigo()).equals(infoUsuarioApt
									.getTipoPersona())) {
								((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes)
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

								((ArrayList<AportanteDTO>) usuariosAportantes)
										.get(posicionArregloAportantes)
										.setAporteMinEdu(1);
								marcarAportesEsap = 1;
							}
						}

						if (marcarAportesEsap == 0) {
							((ArrayList<AportanteDTO>) usuariosAportantes)
									.get(posicionArregloAportantes)
									.setAporteMinEdu(0);
						}
						posicionArregloAportantes++;
					}
				} else {
					throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
				}
				// No total count is set on this path; the table holds every row found.
				resultadoPaginado.addAll(usuariosAportantes);

				return resultadoPaginado;
			} else {
				throw new ApplicationException(AportanteConsultaExceptionCodes.NO_EXISTEN_FILTROS_BUSQUEDA_USUARIOS_APORTANTES);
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

		// Created once and reused for every row. Only its aportante id and vigente are set before
		// each lookup.
		ApteNormatividadVO apteNormatividadVO = new ApteNormatividadVO();
		int posicionArregloAportantes = 0;
		// Default return value: an empty AportanteDTO when the search returns no row.
		AportanteDTO aportanteDTOReturn = new AportanteDTO();

		Collection<AportanteDTO> usuariosAportantes = null;

		OracleApteNormatividadDAO apteNormatividadDAO = new OracleApteNormatividadDAO(
				getConnection());

		if (aportanteDTO != null) {
			OracleAportanteROE oracleUsuarioAportanteROE = new OracleAportanteROE(
					getConnection());

			// Same unpaged search as the list method. The loop below processes every row returned
			// and keeps the last one.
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

		// Each row gets the same enrichment as in the list query: activity name and code, vigente
		// normatividades, aporteMinEdu and the person-type description.
		for (AportanteDTO infoUsuarioApt : usuariosAportantes) {
			economicaVO = new ActividadEconomicaVO();
			economicaVO.setIdSoiActividadEcon(infoUsuarioApt
					.getActividadEconomica());
			actividadEconomicaVO = new ActividadEconomicaVO();
			actividadEconomicaVO = configuracionAportanteConsultaDG
					.consultarActividadEconomicaPorPk(economicaVO);

			infoUsuarioApt.setDescripcionActividadEconomica(actividadEconomicaVO
					.getNombreMostrar());
			infoUsuarioApt.setCodActividadEconomica(actividadEconomicaVO
					.getCodigo());

			
			obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
			obligatoriedadAportanteVO.setIdSoiAportante(infoUsuarioApt
					.getIdAportante().longValue());
			obligatoriedadAportanteVO.setVigente(1);

			// The shared filter VO is given this row's aportante id before each query.
			apteNormatividadVO.setIdSoiAportante(infoUsuarioApt.getIdAportante().longValue());
			apteNormatividadVO.setVigente(1);

			collectionNormatividadApt = apteNormatividadDAO
					.findPorAportanteVigencia(apteNormatividadVO);

			infoUsuarioApt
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

					infoUsuarioApt
							.setAporteMinEdu(1);
					marcarAportesEsap = 1;
				}
			}
			// 0 is written only while no obligatoriedad seen so far in this method set the flag to
			// 1.
			if (marcarAportesEsap == 0) {
				infoUsuarioApt
						.setAporteMinEdu(0);
			}
			
			

			for (TipoPersonaType type1 : TipoPersonaType.values()) {
				if ((type1.getCodigo()).equals(infoUsuarioApt
						.getTipoPersona())) {
					infoUsuarioApt.setTipoPersona(type1.getDescripcion());
				}
			}
			// Each pass overwrites the result, so with several rows the last one processed is
			// returned.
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

			// Rows from this search carry the role of a user of the aportante in
			// getIdSegRolApte(), which the loop filters on.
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
			// Only rows whose role is the aportante administrator role are enriched and can become
			// the result. Rows with any other role are skipped untouched.
			if (infoUsuarioApt.getIdSegRolApte().intValue() == RolType.ROL_ADMINISTRADOR_APORTANTE
					.getIdSegRol()
					.intValue()) {
				economicaVO = new ActividadEconomicaVO();
				economicaVO.setIdSoiActividadEcon(infoUsuarioApt
						.getActividadEconomica());
				actividadEconomicaVO = new ActividadEconomicaVO();
				actividadEconomicaVO = configuracionAportanteConsultaDG
						.consultarActividadEconomicaPorPk(economicaVO);

				infoUsuarioApt
						.setDescripcionActividadEconomica(actividadEconomicaVO
								.getNombreMostrar());
				infoUsuarioApt.setCodActividadEconomica(actividadEconomicaVO
						.getCodigo());

				
				obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
				obligatoriedadAportanteVO.setIdSoiAportante(infoUsuarioApt
						.getIdAportante().longValue());
				obligatoriedadAportanteVO.setVigente(1);

				apteNormatividadVO
						.setIdSoiAportante(infoUsuarioApt.getIdAportante().longValue());
				apteNormatividadVO.setVigente(1);

				collectionNormatividadApt = apteNormatividadDAO
						.findPorAportanteVigencia(apteNormatividadVO);

				infoUsuarioApt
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

						infoUsuarioApt
								.setAporteMinEdu(1);
						marcarAportesEsap = 1;
					}
				}
				if (marcarAportesEsap == 0) {
					infoUsuarioApt
							.setAporteMinEdu(0);
				}

				for (TipoPersonaType type1 : TipoPersonaType.values()) {
					if ((type1.getCodigo()).equals(infoUsuarioApt
							.getTipoPersona())) {
						infoUsuarioApt.setTipoPersona(type1.getDescripcion());
					}
				}
				// With several administrator rows the last one wins. With none, the empty DTO
				// built above is returned.
				aportanteDTOReturn = infoUsuarioApt;
			}
		}

		return aportanteDTOReturn;
	}

	@Override
	public Collection<FilialVO> consultarFilialesPorAportante(FilialVO filialVO)
			throws ApplicationException {
		OracleFilialDAO oracleFilialDAO = new OracleFilialDAO(getConnection());
		Collection<FilialVO> collectionFilialVO = null;

		// A null filter is rejected with the general application error. Otherwise the DAO result
		// is returned as it is, with no checks on it.
		if (filialVO == null) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		} else {

			if (filialVO != null) {
				collectionFilialVO = oracleFilialDAO.findFilialesPorAportante(filialVO);
			}
		}
		return collectionFilialVO;
	}

	@Override
	public void actualizarInformacionBasicaAportante(AportanteDTO aportanteDTO, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection()); 
		AportanteVO aportanteVO = new AportanteVO();
		try {
			// The four arguments are checked in this order, and the first null one decides the
			// error code.
			if(aportanteDTO == null){
				throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_REGISTRADO_NULL);
			}else if(idSoiAplicacion == null){
				throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
			}else if(cuenta == null){
				throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
			}else if(ipUsuarioOrigen == null){
				throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
			}

			// With no AportanteVO inside the DTO, nothing is written and no update is registered.
			if(aportanteDTO.getAportanteVO() != null){
				// The id lives on the DTO. It is copied into the nested VO so that findByPk loads
				// the stored row, which then receives only the fields below.
				aportanteDTO.getAportanteVO().setIdSoiAportante(aportanteDTO.getIdAportante().longValue());
				aportanteVO = oracleAportanteDAO.findByPk(aportanteDTO.getAportanteVO());

				// Name, surname, municipality, address and phone are replaced only when sent; a
				// null keeps the stored value.
				if(aportanteDTO.getAportanteVO().getNombre() != null){
					aportanteVO.setNombre(aportanteDTO.getAportanteVO().getNombre());
				}
				if(aportanteDTO.getAportanteVO().getApellido() != null){
					aportanteVO.setApellido(aportanteDTO.getAportanteVO().getApellido());
				}
				if(aportanteDTO.getAportanteVO().getIdSoiMunicipio() != null){
					aportanteVO.setIdSoiMunicipio(aportanteDTO.getAportanteVO().getIdSoiMunicipio());
				}
				if(aportanteDTO.getAportanteVO().getDireccion() != null){
					aportanteVO.setDireccion(aportanteDTO.getAportanteVO().getDireccion());
				}
				if(aportanteDTO.getAportanteVO().getTelefono() != null){
					aportanteVO.setTelefono(aportanteDTO.getAportanteVO().getTelefono());
				}
				// Extension, fax, e-mail and mobile are always overwritten, so a null in the
				// request clears the stored value.
				aportanteVO.setExtension(aportanteDTO.getAportanteVO().getExtension());
				aportanteVO.setFax(aportanteDTO.getAportanteVO().getFax());
				aportanteVO.setCorreo(aportanteDTO.getAportanteVO().getCorreo());
				aportanteVO.setCelular(aportanteDTO.getAportanteVO().getCelular());

				// The two contact-preference flags are saved as 0 when not sent.
				Integer infoViaCelular = aportanteDTO.getAportanteVO().getInfoViaCelular();
				if(infoViaCelular!=null){
					aportanteVO.setInfoViaCelular(infoViaCelular);
				}else{
					aportanteVO.setInfoViaCelular(0);
				}

				Integer infoViaCorreo = aportanteDTO.getAportanteVO().getInfoViaCorreo();
				if(infoViaCorreo!=null){
					aportanteVO.setInfoViaCorreo(infoViaCorreo);
				}else{
					aportanteVO.setInfoViaCorreo(0);
				}
				
				// Stored foreign keys equal to 0 are written back as null: pension payer, ARP, CCF
				// and action type. Example: a row loaded with idArp 0 is saved with idArp null,
				// while idArp 3 is saved unchanged.
				if(aportanteVO.getIdSoiTpPagadorPension()!=null && aportanteVO.getIdSoiTpPagadorPension().intValue()==0){
					aportanteVO.setIdSoiTpPagadorPension(null);
				}				
				if(aportanteVO.getIdArp()!=null && aportanteVO.getIdArp().intValue()==0){
					aportanteVO.setIdArp(null);
				}				
				if(aportanteVO.getIdCcf()!=null && aportanteVO.getIdCcf().intValue()==0){
					aportanteVO.setIdCcf(null);
				}
				if(aportanteVO.getIdSoiTpAccion() != null){
					if(aportanteVO.getIdSoiTpAccion().equals(0)){
						aportanteVO.setIdSoiTpAccion(null);
					}
				}

				// Audit fields of the change: account, origin IP and current time.
				aportanteVO.setUsuarioModificacion(cuenta);
				aportanteVO.setIpModificacion(ipUsuarioOrigen);
				aportanteVO.setFechaModificacion(Calendar.getInstance());

				// Writes the merged row. Every column not touched above is saved with the value
				// findByPk returned.
				oracleAportanteDAO.updateByPK(aportanteVO);
				
				// After the update the aportante is read again by type and number, so the
				// registered update carries the enriched data and is marked enEdicion true.
				AdminAportantesDG adminAportantesDG = new AdminAportantesDG();
				AportanteDTO apoDto = new AportanteDTO();
				
				apoDto.setTipoIdentificacion(aportanteVO.getIdSoiTpIdentificacion());
				apoDto.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion());
				// Reloads through consultarAportantePorTipoYNumeroDocumento, which adds activity,
				// normatividades and flags to the DTO that is passed to the delegate.
				apoDto = consultarAportantePorTipoYNumeroDocumento(apoDto);
				
				apoDto.setEnEdicion(true);
				
				adminAportantesDG.resgitrarActulizacionApte(apoDto);
			}
		} catch (ApplicationException applicationException) {
			throw applicationException;
		}
	}

	/**
	 * Looks for a vigente row of the same normatividad that is not tied to a filial (filial id
	 * null or 0). On the first match it copies that row's id and start date into normatividadVO,
	 * so the caller can update the stored row, and returns true. Example: with stored rows for one
	 * normatividad on filial 0 and filial 12, a request for that normatividad matches the filial 0
	 * row.
	 */
	private boolean validarExistenciaNormatividadApt(ApteNormatividadVO normatividadVO, Collection<ApteNormatividadVO> normatividadesExistentesApt){
		boolean existeNormatividad = false;
		for (ApteNormatividadVO apteNormatividadVO : normatividadesExistentesApt) {
			if(apteNormatividadVO.getIdSoiNormatividad().equals(normatividadVO.getIdSoiNormatividad())
					&& (apteNormatividadVO.getIdSoiFilial()==null || apteNormatividadVO.getIdSoiFilial().equals(new Long(0)))){
				existeNormatividad = true;
				
				normatividadVO.setIdSoiApteNormatividad(apteNormatividadVO.getIdSoiApteNormatividad());
				normatividadVO.setFechaInicioVigencia(apteNormatividadVO.getFechaInicioVigencia());
				break;
			}
		}
		return existeNormatividad;
	}	

	/**
	 * Counterpart for rows tied to a filial. It matches the same normatividad with a filial id
	 * that is set and not 0, copies that row's id and start date into normatividadVO on the first
	 * match, and returns true.
	 */
	private boolean validarExistenciaNormatividadAptFilial(ApteNormatividadVO normatividadVO, Collection<ApteNormatividadVO> normatividadesExistentesApt){
		boolean existeNormatividad = false;
		for (ApteNormatividadVO apteNormatividadVO : normatividadesExistentesApt) {
			if(apteNormatividadVO.getIdSoiNormatividad().equals(normatividadVO.getIdSoiNormatividad())
					&& apteNormatividadVO.getIdSoiFilial()!=null && !apteNormatividadVO.getIdSoiFilial().equals(new Long(0))){
				existeNormatividad = true;
				
				normatividadVO.setIdSoiApteNormatividad(apteNormatividadVO.getIdSoiApteNormatividad());
				normatividadVO.setFechaInicioVigencia(apteNormatividadVO.getFechaInicioVigencia());
				break;
			}
		}		
		return existeNormatividad;
	}

    /**
     * Decides whether a normatividad may be kept for this aportante. AGREMIACIONES is allowed only
     * for the agremiaciones type and LEY_1233 only for cooperatives; both checks use
     * idSoiTpAportante. For OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS, company and aportante type
     * are read from aportanteDTO's VO instead. Any other normatividad is always allowed.
     */
    private boolean validarTpNormatividadApte(Integer idSoiTpAportante, ApteNormatividadVO normatividadVO, AportanteDTO aportanteDTO){
        if(normatividadVO.getIdSoiNormatividad().equals(NormatividadType.AGREMIACIONES.getId())){
            if(!TipoAportantesType.AGREMIACIONES_O_ASOCIACIONES.getIdTpAportante().equals(idSoiTpAportante)){
            	return false;
            }
        }
        
        if(normatividadVO.getIdSoiNormatividad().equals(NormatividadType.LEY_1233.getId())){
            if(!TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante().equals(idSoiTpAportante)){
            	return false;
            }
        }
        
        if(normatividadVO.getIdSoiNormatividad().equals(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId())){
			// The three 3006 checks together leave a single passing combination: a PUBLICA company
			// with the public-entity special health regime aportante type. This first check
			// rejects the case where neither condition holds.
			if(	((!aportanteDTO.getAportanteVO().getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId()))
							&&
				(!aportanteDTO.getAportanteVO().getIdSoiTpAportante().equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante())))
									){
            	return false;
            }
        }		
		
		if(normatividadVO.getIdSoiNormatividad().equals(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId())){
			// Rejects a PUBLICA company with another aportante type.
			if((aportanteDTO.getAportanteVO().getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId()))
				&&	(!aportanteDTO.getAportanteVO().getIdSoiTpAportante().equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante()))){
            	return false;
            }
        }

		if(normatividadVO.getIdSoiNormatividad().equals(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId())){
			// Rejects the special-regime aportante type on a company that is not PUBLICA. Example:
			// a MIXTA company of that type gets false here.
			if((!aportanteDTO.getAportanteVO().getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId()))
				&&	(aportanteDTO.getAportanteVO().getIdSoiTpAportante().equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante()))){
            	return false;
            }
        }		
        return true;	
    }	

	/**
	 * Recibe el {@link Collection} con los datos de la normatividad
	 * asignada al aportante, verifica lo que debe ser modificado o eliminado, lo
	 * realiza.
	 * @param collectionNormatividadAportante
	 * Datos de la normatividad a actualizar, trasientes.
	 * @param aportanteVO
	 * Datos del aportante
	 * @param apteNormatividadDAO
	 * DAO de aporte_apte_normatividad que está usándose.
	 * @param collectionNormatividadApt
	 * Normatividad que tiene asignada el aportante actualmente, persistentes.
	 * @param aportanteDTO
	 * DTO con los datos del aportante y demás datos necesarios para la validación
	 * de las normatividades.
	 * @param idUsuario
	 * Usuario que realiza la modificación
	 * @param ipUsuario
	 * IP del usuario
	 * @throws ApplicationException
	 */
	private void modificarNormatividadApte (Collection<ApteNormatividadVO> collectionNormatividadAportante
											, AportanteVO aportanteVO
											, OracleApteNormatividadDAO apteNormatividadDAO
											, Collection<ApteNormatividadVO> collectionNormatividadApt
											, AportanteDTO aportanteDTO
											, String idUsuario
											, String ipUsuario)
												throws ApplicationException
	{
		ApteNormatividadVO apteNormatividadVO = null;
		OracleNormatividadDAO oracleNormatividadDAO = new OracleNormatividadDAO(getConnection());
		Collection<ApteNormatividadVO> collApteNormatividad=null;
		NormatividadVO normatividad=null;
		// Each requested normatividad is classified by three flags: allowed for the aportante
		// type, already present without filial, and already present with filial. Both presence
		// checks write the found row's id into normatividadVO. The filial check runs second, so
		// when both rows exist the id left on normatividadVO is the filial row's.
		for(ApteNormatividadVO normatividadVO: collectionNormatividadAportante){

			boolean normatividadValida = validarTpNormatividadApte(aportanteVO.getIdSoiTpAportante(),normatividadVO,aportanteDTO);
			boolean existeNormatividadApte = validarExistenciaNormatividadApt(normatividadVO,collectionNormatividadApt);
			boolean existeNormatividadApteFilial = validarExistenciaNormatividadAptFilial(normatividadVO,collectionNormatividadApt);
			normatividad = new NormatividadVO();
			normatividad.setIdSoiNormatividad(normatividadVO.getIdSoiNormatividad());
			// Loads the catalogue row to read getValidarFormaPre(). That value decides below
			// whether a new row depends on the presentation form.
			normatividad = oracleNormatividadDAO.findByPk(normatividad);
			// Existing and allowed: a request with vigente 0 reloads the stored row and closes it
			// with today's end date and a manual-edit cause.
			if(existeNormatividadApte && normatividadValida ){
				if (normatividadVO.getVigente().equals(0)) {
					apteNormatividadVO = new ApteNormatividadVO();
					apteNormatividadVO.setIdSoiApteNormatividad(normatividadVO.getIdSoiApteNormatividad());
					apteNormatividadVO=apteNormatividadDAO.findByPk(apteNormatividadVO);
					apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
					apteNormatividadVO.setVigente(0);
					apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
					apteNormatividadVO.setUsuarioModificacion(idUsuario);
					apteNormatividadVO.setIpModificacion(ipUsuario);
					apteNormatividadDAO.updateByPK(apteNormatividadVO);
				}else if(normatividad.getIdSoiNormatividad().equals(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId())
							&& TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion().equals(aportanteVO.getIdSoiFormaPresentacion())
							&& normatividad.getValidarFormaPre()!=null
							&& normatividad.getValidarFormaPre().equals(1)
							&&(normatividadVO.getIdSoiFilial()==null ||normatividadVO.getIdSoiFilial().equals(0L))){
					// Also closed: a 3006 row without filial, when the aportante presents as
					// DEPENDENCIA and the catalogue row has validarFormaPre 1.
					apteNormatividadVO = new ApteNormatividadVO();
					apteNormatividadVO.setIdSoiApteNormatividad(normatividadVO.getIdSoiApteNormatividad());
					apteNormatividadVO=apteNormatividadDAO.findByPk(apteNormatividadVO);
					apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
					apteNormatividadVO.setVigente(0);
					apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
					apteNormatividadVO.setUsuarioModificacion(idUsuario);
					apteNormatividadVO.setIpModificacion(ipUsuario);
					apteNormatividadDAO.updateByPK(apteNormatividadVO);

					}else{
						// Any other existing, allowed row is left as it is. The continue also
						// skips the filial check and the insert path below for this item.
						continue;
					}

			}else if(existeNormatividadApte && !normatividadValida){
				// An existing row that is no longer allowed for the aportante type is closed,
				// whatever vigente the request carried.
				apteNormatividadVO = new ApteNormatividadVO();
				apteNormatividadVO.setIdSoiApteNormatividad(normatividadVO.getIdSoiApteNormatividad());
				apteNormatividadVO=apteNormatividadDAO.findByPk(apteNormatividadVO);
				apteNormatividadVO.setVigente(0);
				apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
				apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
				apteNormatividadVO.setUsuarioModificacion(idUsuario);
				apteNormatividadVO.setIpModificacion(ipUsuario);
				apteNormatividadDAO.updateByPK(apteNormatividadVO);

			}if(existeNormatividadApteFilial && !normatividadValida){
				// A filial row of a normatividad that is not allowed is closed too. This check is
				// not an else branch, so it runs after the general-row branch in the same pass.
				apteNormatividadVO = new ApteNormatividadVO();
				apteNormatividadVO.setIdSoiApteNormatividad(normatividadVO.getIdSoiApteNormatividad());
				apteNormatividadVO=apteNormatividadDAO.findByPk(apteNormatividadVO);
				apteNormatividadVO.setVigente(0);
				apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
				apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
				apteNormatividadVO.setUsuarioModificacion(idUsuario);
				apteNormatividadVO.setIpModificacion(ipUsuario);
				apteNormatividadDAO.updateByPK(apteNormatividadVO);

			}
			// Insert path: the normatividad is allowed, has no row outside filiales, and is
			// requested with vigente 1. The condition below enters its block when validarFormaPre
			// is set and not 0, and is either not 1 or paired with SUCURSAL, DEPENDENCIA or a
			// filial id; that block never inserts. Otherwise (validarFormaPre null or 0, or 1 with
			// another form and no filial), all vigente rows of the normatividad are closed and one
			// new row is inserted.
			if(normatividadValida && !existeNormatividadApte && normatividadVO.getVigente().equals(1))
			{
				/*normatividades que requieren validar forma de crear la nueva normatividad*/
				if(normatividad.getValidarFormaPre()!=null &&
				   !normatividad.getValidarFormaPre().equals(0) &&
					(normatividad.getValidarFormaPre()==null  ||
					 !normatividad.getValidarFormaPre().equals(1) ||
					 TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion().equals(aportanteVO.getIdSoiFormaPresentacion()) ||
					 TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion().equals(aportanteVO.getIdSoiFormaPresentacion()) ||
					(normatividadVO.getIdSoiFilial()!=null && !normatividadVO.getIdSoiFilial().equals(0L)))
				   ){

					// For validarFormaPre 1 on a SUCURSAL or DEPENDENCIA aportante, the vigente
					// rows of this normatividad that do not validate the presentation form are
					// closed. Rows whose own validarFormaPre is not 0 are kept.
					if (normatividad.getValidarFormaPre()!=null &&
							normatividad.getValidarFormaPre().equals(1)
							&&
							(TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion().equals(aportanteVO.getIdSoiFormaPresentacion())
								  ||
							 TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion().equals(aportanteVO.getIdSoiFormaPresentacion())
							 )
							){

						apteNormatividadVO = new ApteNormatividadVO();
						apteNormatividadVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
						apteNormatividadVO.setIdSoiNormatividad(normatividad.getIdSoiNormatividad());
						apteNormatividadVO.setVigente(1);
						collApteNormatividad = apteNormatividadDAO.findPorAportanteNormatividadVigencia(apteNormatividadVO);
						for(ApteNormatividadVO vo : collApteNormatividad){
							// Solo se inactivan las que no validan forma de presentacion
							if(vo.getValidarFormaPre()!=null &&
							   !vo.getValidarFormaPre().equals(0)){
								continue;
							}
							apteNormatividadVO = new ApteNormatividadVO();
							apteNormatividadVO.setIdSoiApteNormatividad(vo.getIdSoiApteNormatividad());
							apteNormatividadVO = apteNormatividadDAO.findByPk(apteNormatividadVO);
							apteNormatividadVO.setVigente(0);
							apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
							apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
							apteNormatividadVO.setUsuarioModificacion(idUsuario);
							apteNormatividadVO.setIpModificacion(ipUsuario);
							apteNormatividadDAO.updateByPK(apteNormatividadVO);
						}
					}
					// No new row is inserted on this path, whichever inner branch ran.
					continue;
				}

				apteNormatividadVO = new ApteNormatividadVO();
				apteNormatividadVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
				apteNormatividadVO.setIdSoiNormatividad(normatividad.getIdSoiNormatividad());
				apteNormatividadVO.setVigente(1);
				// Closes every row the DAO returns for this aportante and normatividad with
				// vigente 1, before the replacement is inserted.
				collApteNormatividad = apteNormatividadDAO.findPorAportanteNormatividadVigencia(apteNormatividadVO);
				for(ApteNormatividadVO vo : collApteNormatividad){
				 apteNormatividadVO = new ApteNormatividadVO();
				 apteNormatividadVO.setIdSoiApteNormatividad(vo.getIdSoiApteNormatividad());
				 apteNormatividadVO = apteNormatividadDAO.findByPk(apteNormatividadVO);
				 apteNormatividadVO.setVigente(0);
				 apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
				 apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
				 apteNormatividadVO.setUsuarioModificacion(idUsuario);
				 apteNormatividadVO.setIpModificacion(ipUsuario);
				 apteNormatividadDAO.updateByPK(apteNormatividadVO);
				}


				// New row without filial, starting today, with the creation audit fields.
				apteNormatividadVO = new ApteNormatividadVO();
				apteNormatividadVO.setIdSoiNormatividad(normatividadVO.getIdSoiNormatividad());
				apteNormatividadVO.setFechaInicioVigencia(Calendar.getInstance());
				apteNormatividadVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
				apteNormatividadVO.setUsuarioCreacion(idUsuario);
				apteNormatividadVO.setIpCreacion(ipUsuario);
				apteNormatividadVO.setVigente(1);
				apteNormatividadDAO.insertar(apteNormatividadVO);
			}
		}
		// Second pass over the rows that were vigente when the method was called. Any row that no
		// longer passes validarTpNormatividadApte is closed, even when the request did not mention
		// it. Example: after the aportante type changes away from cooperatives, a stored LEY_1233
		// row is closed here.
		for(ApteNormatividadVO vo : collectionNormatividadApt){
			boolean normatividadValida = validarTpNormatividadApte(aportanteVO.getIdSoiTpAportante(),vo,aportanteDTO);
			if (!normatividadValida) {
				apteNormatividadVO = new ApteNormatividadVO();
				apteNormatividadVO.setIdSoiApteNormatividad(vo.getIdSoiApteNormatividad());
				apteNormatividadVO=apteNormatividadDAO.findByPk(apteNormatividadVO);
				apteNormatividadVO.setVigente(0);
				apteNormatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
				apteNormatividadVO.setFechaFinVigencia(Calendar.getInstance());
				apteNormatividadVO.setUsuarioModificacion(idUsuario);
				apteNormatividadVO.setIpModificacion(ipUsuario);
				apteNormatividadDAO.updateByPK(apteNormatividadVO);
			}
		}

		// Si es Dependencia Publica inactiva o crea la normatividad de las
		// filiales marcadas como secretarias
		if (aportanteVO.getIdSoiFormaPresentacion().equals(TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion())
			  &&
			  aportanteVO.getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId())
			  &&
			  aportanteVO.getIdSoiTpAportante().equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante())
			){
			// The secretarias step applies only to an aportante that presents as DEPENDENCIA, is
			// PUBLICA and has the special-regime entity type. That is the one combination
			// validarTpNormatividadApte allows for 3006.
			Collection<FilialMunicipioDTO> colleccionSecretarias = null;
			ApteNormatividadVO normatividadVO=null;
			OracleFilialMunicipioROE oracleFilialMunicipioROE = new OracleFilialMunicipioROE(getConnection());
			Long idSoiFilial = null;
			Long idSoiApteNormatividad=null;
			Integer vigente;
			FilialMunicipioDTO filialMunicipioDTO=null;
			// Elimina las secretarias asociadas al aportante
			if(aportanteDTO.getDepenciasSecretariasEliminar()!=null && !aportanteDTO.getDepenciasSecretariasEliminar().isEmpty()){
				colleccionSecretarias = aportanteDTO.getDepenciasSecretariasEliminar();
				for (FilialMunicipioDTO dto:colleccionSecretarias) {
					// Both ids are reset for each item, so a value found for the previous item is
					// not carried over.
					idSoiFilial=null;
					idSoiApteNormatividad=null;
					// The filial id comes from the DTO or, when missing, from the vigente filial
					// with the same code and name for this aportante. If none is found,
					// idSoiFilial stays null and the item is not closed below.
					if(dto.getIdSoiFilial()!=null) {
						idSoiFilial = dto.getIdSoiFilial().longValue();
						} else {
						filialMunicipioDTO = new FilialMunicipioDTO();
						filialMunicipioDTO.setCodigo(dto.getCodigo().toString());
						filialMunicipioDTO.setNombre(dto.getNombre().toString());
						filialMunicipioDTO.setIdSoiAportante(aportanteDTO.getAportanteVO().getIdSoiAportante().intValue());
						filialMunicipioDTO = oracleFilialMunicipioROE.listarFilialVigente(filialMunicipioDTO);
						if(filialMunicipioDTO!=null && filialMunicipioDTO.getIdSoiFilial()!=null){
							idSoiFilial =filialMunicipioDTO.getIdSoiFilial().longValue();
						}
					}
					// The 3006 row id comes from the DTO when it is set and not 0. Otherwise it is
					// looked up by aportante, normatividad 3006 and filial.
					if(dto.getIdSoiApteNormatividad()!=null && ! dto.getIdSoiApteNormatividad().equals(0L)){
						idSoiApteNormatividad =dto.getIdSoiApteNormatividad();
					} else{
						normatividadVO = apteNormatividadDAO.findPorAportanteNormatividadFilial(	aportanteDTO.getAportanteVO().getIdSoiAportante(),
																									NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId(),
																									idSoiFilial);
						if(normatividadVO!=null){
								idSoiApteNormatividad = normatividadVO.getIdSoiApteNormatividad();
						}

					}
					// Only items no longer marked as secretaria (vigente 0) are closed. An item
					// still marked esSecretaria is left as it is, even though it sits in the
					// removal list.
					if(dto.isEsSecretaria()){
						vigente=1;
					} else{
						vigente=0;
					}
					// Closing needs both ids and a filial id other than 0.
					if(idSoiApteNormatividad!=null && idSoiFilial!=null && !idSoiFilial.equals(0L) && vigente.equals(0)){
						normatividadVO = new ApteNormatividadVO();
						normatividadVO.setIdSoiApteNormatividad(idSoiApteNormatividad);
						normatividadVO = apteNormatividadDAO.findByPk(normatividadVO);
						normatividadVO.setVigente(vigente);
						normatividadVO.setCausaFinVigencia("Manual-Edicion Aportante");
						normatividadVO.setFechaFinVigencia(Calendar.getInstance());
						normatividadVO.setUsuarioModificacion(idUsuario);
						normatividadVO.setIpModificacion(ipUsuario);
						apteNormatividadDAO.updateByPK(normatividadVO);
					}
				}
			}

			// crea las secretarias agregadas
			if(aportanteDTO.getDepenciasSecretariasAgregar()!=null && !aportanteDTO.getDepenciasSecretariasAgregar().isEmpty()){
				colleccionSecretarias = aportanteDTO.getDepenciasSecretariasAgregar();

				// Each added secretaria gets a 3006 row for its filial, resolved the same way as
				// for removals. An item whose filial cannot be resolved is skipped.
				for (FilialMunicipioDTO dto:colleccionSecretarias) {
					idSoiFilial=null;
					if(dto.getIdSoiFilial()!=null){
						idSoiFilial = dto.getIdSoiFilial().longValue();
					} else{
						filialMunicipioDTO = new FilialMunicipioDTO();
						filialMunicipioDTO.setCodigo(dto.getCodigo().toString());
						filialMunicipioDTO.setNombre(dto.getNombre().toString());
						filialMunicipioDTO.setIdSoiAportante(aportanteDTO.getAportanteVO().getIdSoiAportante().intValue());
						filialMunicipioDTO = oracleFilialMunicipioROE.listarFilialVigente(filialMunicipioDTO);
						if(filialMunicipioDTO!=null && filialMunicipioDTO.getIdSoiFilial()!=null){
							idSoiFilial =filialMunicipioDTO.getIdSoiFilial().longValue();
						}
					}
					if(idSoiFilial!=null){
						normatividadVO= apteNormatividadDAO.findPorAportanteNormatividadFilial(	aportanteDTO.getAportanteVO().getIdSoiAportante(),
																								NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId(),
																								idSoiFilial);
						// Inserts only when findPorAportanteNormatividadFilial returns null, so a
						// filial that already has a 3006 row keeps it unchanged.
						if(normatividadVO==null){
							normatividadVO= new ApteNormatividadVO();
							normatividadVO.setFechaInicioVigencia(Calendar.getInstance());
							normatividadVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
							normatividadVO.setUsuarioCreacion(idUsuario);
							normatividadVO.setIpCreacion(ipUsuario);
							normatividadVO.setIdSoiFilial(idSoiFilial);
							normatividadVO.setVigente(1);
							normatividadVO.setIdSoiNormatividad(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId());
							apteNormatividadDAO.insertar(normatividadVO);
						}
					}
				}
			}
		}
	}

	/**
	 * Se encarga de recibir los datos de los aportantes que deben recalcularse y
	 * asigna o inactiva sus {@link ApteNormatividadVO} si lo requiere.
	 * @param aportanteVO
	 * Datos del aportante a recalcular
	 * @param normatividadesApt
	 * Colecion de normatividades que deben asignarse al aportante {@link ApteNormatividadVO}
	 * @param aportanteDTO
	 * DTO con los datos del aportante
	 * @param idUsuarioOrigen
	 * Usuario en línea que procesa
	 * @param ipUsuarioOrigen
	 * La IP de ese usuario en línea.
	 * @throws ApplicationException
	 */
	private void modificarNormatividadesApteEmpresa (AportanteVO aportanteVO
														, Collection<ApteNormatividadVO> normatividadesApt
														, AportanteDTO aportanteDTO
														, String idUsuarioOrigen
														, String ipUsuarioOrigen)

											throws ApplicationException
	{
		// Loads the rows that are vigente before any change and passes them, with the requested
		// list, to modificarNormatividadApte. That one snapshot feeds both its existence checks
		// and its final cleanup pass.
		ApteNormatividadVO apteNormatividadBuscarVO = new ApteNormatividadVO();
		OracleApteNormatividadDAO apteNormatividadDAO = new OracleApteNormatividadDAO(getConnection());
		Collection<ApteNormatividadVO> collectionNormatividadApt = new ArrayList<ApteNormatividadVO>();

		apteNormatividadBuscarVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
		apteNormatividadBuscarVO.setVigente(1);

		collectionNormatividadApt = apteNormatividadDAO.findPorAportanteVigencia(apteNormatividadBuscarVO);

		Collection<ApteNormatividadVO> collectionNormatividadAportante = new ArrayList<ApteNormatividadVO>();

		collectionNormatividadAportante = normatividadesApt;

		modificarNormatividadApte(  collectionNormatividadAportante
									, aportanteVO
									, apteNormatividadDAO
									, collectionNormatividadApt
									, aportanteDTO
									, idUsuarioOrigen
									, ipUsuarioOrigen);
	}

	/**
	 * Actualiza registros de obligatoriedades por Aporte
	 * 
	 * @param aportanteDTO
	 * @param aportanteVO
	 * @throws ApplicationException
	 */
	private void validarAporteEsapApteEmpresa(AportanteDTO aportanteDTO,
			AportanteVO aportanteVO) throws ApplicationException {

		Collection<ObligatoriedadAportanteVO> collectionObligatoriedadApt = null;
		ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
		ObligatoriedadAportanteVO obligatoriedadAportante = null;
		OracleObligatoriedadAportanteDAO oracleObligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(getConnection());

		// Validamos si la empresa es pública o mixta
		if (aportanteVO.getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId())
				|| aportanteVO.getIdSoiTpEmpresa().equals(TipoEmpresaType.MIXTA.getId())) {
			// For PUBLICA or MIXTA companies the requested flag is copied onto the row, which the
			// caller saves afterwards.
			aportanteVO.setAporteEsapMinedu(aportanteDTO.getAportanteVO().getAporteEsapMinedu());
			// Desmarcan el check por lo tanto se debe eliminar las
			// obligatoriedades vigentes de aporte que
			// haya en la tabla de obligatoriedades conforme al AportanteVO
			if (aportanteDTO.getAportanteVO().getAporteEsapMinedu().equals(0)) {
				// Busque obligatoriedades de ESAP y MINEDU
				obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
				obligatoriedadAportanteVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
				// Busque las vigentes
				obligatoriedadAportanteVO.setVigente(1);
				collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
						.findporAportanteVigencia(obligatoriedadAportanteVO);
				// Each vigente ESAP or MINEDU row is reloaded by key, marked vigente 0 with
				// today's end date and updated. Rows of other subsystems stay as they are.
				for (ObligatoriedadAportanteVO obligatoriedadApt : collectionObligatoriedadApt) {
					// Evaluar si el registro de obligatoriedad es ESAP o
					// MINEDU.
					if ((obligatoriedadApt
							.getIdSoiSubsistema()
							.toString()
							.equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema()
									.toString())
							|| obligatoriedadApt
									.getIdSoiSubsistema()
									.toString()
									.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema()
											.toString())) && obligatoriedadApt.getVigente().equals(1)) {
						obligatoriedadAportante = new ObligatoriedadAportanteVO();
						obligatoriedadAportante.setIdSoiOblgAportante(obligatoriedadApt.getIdSoiOblgAportante());
						// Busco para hacer un find antes de hacer un update
						obligatoriedadAportante = oracleObligatoriedadAportanteDAO
								.findByPk(obligatoriedadAportante);
						// Marcar al registro cabio el a vigente = 0
						obligatoriedadAportante.setVigente(0);
						obligatoriedadAportante.setFechaFinVigencia(Calendar.getInstance());
						// Update
						oracleObligatoriedadAportanteDAO.updateByPK(obligatoriedadAportante);
					}
				}
			}
			// Marcan el check se debe crear o editar la obligatoriedad tomando
			// en cuenta las obligatoriedades correspondientes del AportanteVO
			else {
				obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
				obligatoriedadAportanteVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
				// Busca obligatoriedades vigentes
				obligatoriedadAportanteVO.setVigente(1);
				collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
						.findporAportanteVigencia(obligatoriedadAportanteVO);
				// Counts the vigente ESAP and MINEDU rows. Any count above 0 means nothing is
				// inserted by the block after the loop.
				int insertarObli = 0;
				for (ObligatoriedadAportanteVO obligatoriedadApt : collectionObligatoriedadApt) {
					// Busca solo en las vigentes si no encuentra se deja
					// marcada ESAP y MINEDU
					if (obligatoriedadApt
							.getIdSoiSubsistema()
							.toString()
							.equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema()
									.toString())
							|| obligatoriedadApt
									.getIdSoiSubsistema()
									.toString()
									.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema()
											.toString())) {
						insertarObli++;
						// Inserts a fresh 'R' row only for a found row whose vigente is 0. The
						// filter VO built above is reused as the inserted object.
						if (obligatoriedadApt.getVigente().equals(0)) {
							obligatoriedadAportanteVO.setFechaInicioVigencia(Calendar.getInstance());
							obligatoriedadAportanteVO.setIdSoiSubsistema(obligatoriedadApt.getIdSoiSubsistema());
							obligatoriedadAportanteVO.setTpObligatoriedad("R");
							oracleObligatoriedadAportanteDAO.insertar(obligatoriedadAportanteVO);
						}
					}
				}
				// Marca del check aporte de ESAP y MINEDU
				if (insertarObli == 0) {
					// ESAP
					obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
					// With no ESAP or MINEDU row at all, one vigente row of type 'R' starting
					// today is inserted for each of the two subsystems.
					obligatoriedadAportanteVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
					obligatoriedadAportanteVO.setVigente(1);
					obligatoriedadAportanteVO.setFechaInicioVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema());
					obligatoriedadAportanteVO.setTpObligatoriedad("R");
					oracleObligatoriedadAportanteDAO.insertar(obligatoriedadAportanteVO);

					// MINEDU
					obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
					obligatoriedadAportanteVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
					obligatoriedadAportanteVO.setVigente(1);
					obligatoriedadAportanteVO.setFechaInicioVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU
							.getIdSubsistema());
					obligatoriedadAportanteVO.setTpObligatoriedad("R");
					oracleObligatoriedadAportanteDAO.insertar(obligatoriedadAportanteVO);
				}

			}
		}

		// No es empresa tipo pública o mixta
		else {
			// Setea aportante a false
			aportanteVO.setAporteEsapMinedu(0);
			// Desactiva la obligatoriedad
			obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
			// Other company types cannot keep the flag: it is forced to 0, and their ESAP and
			// MINEDU rows are closed the same way as when the flag is cleared.
			obligatoriedadAportanteVO.setIdSoiAportante(aportanteVO.getIdSoiAportante());
			// Busco solo las vigentes
			obligatoriedadAportanteVO.setVigente(1);
			collectionObligatoriedadApt = oracleObligatoriedadAportanteDAO
					.findporAportanteVigencia(obligatoriedadAportanteVO);
			for (ObligatoriedadAportanteVO obligatoriedadApt : collectionObligatoriedadApt) {
				// Evaluar si el registro de obligatoriedad es ESAP o MINEDU.
				if (obligatoriedadApt.getIdSoiSubsistema().toString()
						.equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema().toString())
						|| (obligatoriedadApt.getIdSoiSubsistema().toString()
								.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema().toString()) && obligatoriedadApt
								.getVigente().equals(1))) {
					obligatoriedadAportante = new ObligatoriedadAportanteVO();
					obligatoriedadAportante.setIdSoiOblgAportante(obligatoriedadApt.getIdSoiOblgAportante());
					// Busco para hacer un find antes de hacer un update
					obligatoriedadAportante = oracleObligatoriedadAportanteDAO
							.findByPk(obligatoriedadAportante);
					// Marcar al registro cabio el a vigente = 0
					obligatoriedadAportante.setVigente(0);
					obligatoriedadAportante.setFechaFinVigencia(Calendar.getInstance());
					// Update
					oracleObligatoriedadAportanteDAO.updateByPK(obligatoriedadAportante);
				}
			}
		}

	}

	/**
	 * Agregar los registros de las filiales en BD
	 * 
	 * @param filialesAportante
	 *            Colección de <code>AportanteFilialDTO</code>
	 * @param usuarioAccion
	 *            llave de usuario que realiza la acción
	 * @param ipAccion
	 *            dirección IP desde donde se realiza la acción
	 * @throws ApplicationException
	 */
	@Override
	public void agregarFilialesApte(Collection<AportanteFilialDTO> filialesAportante,
			String usuarioAccion, String ipAccion) throws ApplicationException {
		// Adding and updating share one routine. Which action each item gets is read from its
		// getEventoSucursal().
		actualizarFilialesApte(filialesAportante, usuarioAccion, ipAccion);
	}

	/**
	 * Actualiza los registros de las filiales en BD
	 * 
	 * @param filialesAportante
	 *            Colección de <code>AportanteFilialDTO</code>
	 * @param usuarioAccion
	 *            llave de usuario que realiza la acción
	 * @param ipAccion
	 *            dirección IP desde donde se realiza la acción
	 * @throws ApplicationException
	 */
	private void actualizarFilialesApte(Collection<AportanteFilialDTO> filialesAportante,
			String usuarioAccion, String ipAccion) throws ApplicationException {

		OracleFilialDAO oracleFilialDAO = new OracleFilialDAO(getConnection());
		FilialVO filialVO = new FilialVO();
		// One timestamp for the whole batch, so every filial touched in this call gets the same
		// date.
		Calendar hoy = Calendar.getInstance();

		for (AportanteFilialDTO apteFilial : filialesAportante) {

			// No se realizaron cambios, no hacer nada
			if (apteFilial.getEventoSucursal() == null) {
				continue;
			}

			// Items with an id are reloaded by key first, so only the fields set below change on
			// the stored row.
			if (apteFilial.getIdSoiFilial() != null) {
				filialVO.setIdSoiFilial(apteFilial.getIdSoiFilial());
				filialVO = oracleFilialDAO.findByPk(filialVO);

				switch (apteFilial.getEventoSucursal()) {
				// Updates code, name and municipality, with the modification audit fields.
				case ACTUALIZADA:
					filialVO.setFechaModificacion(hoy);
					filialVO.setUsuarioModificacion(usuarioAccion);
					filialVO.setIpModificacion(ipAccion);

					filialVO.setCodigo(apteFilial.getCodigo());
					filialVO.setNombre(apteFilial.getNombre());
					filialVO.setIdSoiMunicipio(apteFilial.getIdSoiMunicipio());
					oracleFilialDAO.updateByPK(filialVO);
					break;
				// Ending a filial keeps the row: it gets vigente 0 and an end date of today.
				case ELIMINADA:
					filialVO.setFechaModificacion(hoy);
					filialVO.setUsuarioModificacion(usuarioAccion);
					filialVO.setIpModificacion(ipAccion);

					filialVO.setVigente(0);
					filialVO.setFechaFinVigencia(hoy);

					oracleFilialDAO.updateByPK(filialVO);
					break;
				// Any other event on an existing filial, AGREGADA included, writes nothing.
				default:
					break;
				}
			} else if (apteFilial.getIdSoiFilial() == null
					&& apteFilial.getEventoSucursal().equals(EventoFilialApteType.AGREGADA)) {
				// A new filial starts vigente today and records its aportante and type.
				filialVO = new FilialVO();
				filialVO.setFechaCreacion(hoy);
				filialVO.setUsuarioCreacion(usuarioAccion);
				filialVO.setIpCreacion(ipAccion);

				filialVO.setCodigo(apteFilial.getCodigo());
				filialVO.setNombre(apteFilial.getNombre());
				filialVO.setIdSoiMunicipio(apteFilial.getIdSoiMunicipio());
				filialVO.setVigente(1);
				filialVO.setIdSoiAportante(apteFilial.getIdSoiAportante());
				filialVO.setTipo(apteFilial.getTipo());
				filialVO.setFechaInicioVigencia(hoy);

				oracleFilialDAO.insertar(filialVO);
			} else {
				// An item with no id and an event other than AGREGADA cannot be matched to a row;
				// the error carries that null id.
				throw new ApplicationException(AportanteRegitroExceptionCodes.FILIAL_NO_ENCONTRADA, new Object[] { apteFilial.getIdSoiFilial() });
			}
		}
	}

    /**
     * Actualiza la información general de un aportante empresa.
     *         
     * @param aportanteDTO             Objeto aportanteDTO con el aportante.
     * @param filialesAportante        Colección con las filiales del aportante.
     * @param normatividadesApteActualizadas Listado con las normatividades del aportante
     * @param idSoiAplicacion Código de la aplicación
     * @param cuenta                   Cuenta del usuario.
     * @param ipUsuarioOrigen          Ip origen de la consulta.
     * @throws ApplicationException Exception propia de la aplicación con info
     *                              de los mensajes que determinan el valor del error.
     */
    @Override
    public void actualizarInformacionGnralAportanteEmpresa(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> filialesAportante, Collection<ApteNormatividadVO> normatividadesApteActualizadas, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen)
            throws ApplicationException {

        // Audit arguments are checked before the aportante, so a call missing both fails with the
        // application-id error first.
        if (idSoiAplicacion == null)
            throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);

        if (cuenta == null)
            throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);

        if (ipUsuarioOrigen == null)
            throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);

        // Without the aportante or its nested VO, the call ends with APORTANTE_REGISTRADO_NULL and
        // writes nothing.
        if ((aportanteDTO != null) && (aportanteDTO.getAportanteVO() != null)) {
            /**********************************************************
             * Se inicializan variables para el manejo de la logica de
             * actualizacion del aportante.
             *********************************************************/

            //Se inicializa un objeto oracleAportanteDAO para la acutalizacion del aportante.
            OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection());
            AportanteVO aportanteVO = null;

            //Se actualiza el id del aportante
            aportanteDTO.getAportanteVO().setIdSoiAportante(aportanteDTO.getIdAportante().longValue());

            //Se consulta el objeto para actualizar todos sus datos.
            aportanteVO = oracleAportanteDAO.findByPk(aportanteDTO.getAportanteVO());

            //Se actualiza el tipo de aportante solo cuando se aporta.
            if (aportanteDTO.getAportanteVO().getIdSoiTpAportante() != null) {
                // Most fields below follow one rule: a null in the request keeps the stored value.
                aportanteVO.setIdSoiTpAportante(aportanteDTO.getAportanteVO().getIdSoiTpAportante());
            }

            /**
             * Si el aportante cambia su clase de aportante
             * de D hacia otra y existe un aportante registrado de la clase D
             * este se finaliza, ya que el aportante ya no es clase D.
             */
            if ((aportanteVO.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante()))
                    && aportanteDTO.getAportanteVO().getIdSoiClaseAportante() != null
                    && (!aportanteDTO.getAportanteVO().getIdSoiClaseAportante().equals(
                            TipoClaseAportanteType.CLASED.getIdSoiClaseAportante()))) {

                // This block runs only when the stored class is D and the request names another
                // class. It reads the registered table before the new class is written further
                // down.
                Long idSoiApteRegistrado = null;

                /******************************************************************
                 * Se consulta si existe un aportante registrado de la CLASED.
                 *****************************************************************/
                AportanteConsultaMngr aportanteConsultaMngr = new AportanteConsultaMngr(getConnection());

                AportanteRegistradoDTO aportanteRegistradoDTO = new AportanteRegistradoDTO();
                aportanteRegistradoDTO.setVigente(1);
                aportanteRegistradoDTO.setIdSoiTpIdentificacion(aportanteVO.getIdSoiTpIdentificacion());
                aportanteRegistradoDTO.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion());

                // Vigente registrations for the aportante's identification type and number, read
                // through AportanteConsultaMngr on the same connection.
                Collection<AportanteRegistradoDTO> aportantesRegistrados = aportanteConsultaMngr
                        .consultarAportanteRegsitrado(aportanteRegistradoDTO);

                if (aportantesRegistrados != null) {
                    for (AportanteRegistradoDTO aportanteRegistradodto : aportantesRegistrados) {
                        // Keeps the id of a class D registration; with several, the last one found
                        // is used.
                        if (aportanteRegistradodto.getIdSoiClaseAportante().equals(
                                TipoClaseAportanteType.CLASED.getIdSoiClaseAportante())) {
                            //Obtiene el ID del aportante registrado de la CLASE D.
                            idSoiApteRegistrado = aportanteRegistradodto.getIdSoiAportanteRegistrado();
                        }

                        /*************************************************************
                         * Si existe un aportante registrado MiPymes,
                         * pero el aportante update no es de clase Mipyme,
                         * se informa al usuario que no puede tener este cambio.
                         *************************************************************/
                        if (aportanteRegistradodto.getIdSoiClaseAportante().equals(
                                TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())
                                && aportanteRegistradodto.getVigente().equals(1)
                                && !aportanteDTO.getIdClaseAportante().equals(
                                        TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {
                            // A vigente CPYME registration blocks any new class other than CPYME.
                            // This check reads getIdClaseAportante() from the DTO itself, not from
                            // its nested VO.
                            throw new ApplicationException(AportanteRegitroExceptionCodes.BENEFICIO_APTEC_VIGENTE_SOLO_C);
                        }
                    }
                }

                // Ends the class D registration with today's date and the class-change cause.
                // updateFinVigencia receives the id both inside the VO and as a string list.
                if (idSoiApteRegistrado != null) {
                    OracleApteRegistradoDAOExt apteRegistradoDAOExt = new OracleApteRegistradoDAOExt(getConnection());

                    ApteRegistradoVO apteRegistradoVO = new ApteRegistradoVO();
                    apteRegistradoVO.setIdSoiApteRegistrado(idSoiApteRegistrado);
                    apteRegistradoVO.setVigente(0);
                    apteRegistradoVO.setFechaModificacion(Calendar.getInstance());
                    apteRegistradoVO.setUsuarioModificacion(cuenta);
                    apteRegistradoVO.setIpModificacion(ipUsuarioOrigen);
                    apteRegistradoVO.setFechaFinVigencia(Calendar.getInstance());
                    apteRegistradoVO.setCausaFinVigencia("CAMBIO CLASE DE APORTANTE");

                    apteRegistradoDAOExt.updateFinVigencia(apteRegistradoVO, idSoiApteRegistrado.toString());
                }

            }

            //Se actualiza la clase del aportante solo cuando se aporta.
            if (aportanteDTO.getAportanteVO().getIdSoiClaseAportante() != null) {
                // The new class is written only after the class D check, which needs the stored
                // class.
                aportanteVO.setIdSoiClaseAportante(aportanteDTO.getAportanteVO().getIdSoiClaseAportante());
            }

            //Se actualiza la naturaleza juridica del aportante solo cuando se aporta.
            if (aportanteDTO.getAportanteVO().getIdSoiTpEmpresa() != null) {
            	aportanteVO.setIdSoiTpEmpresa(aportanteDTO.getAportanteVO().getIdSoiTpEmpresa());               
            }

            //Se actualiza el tipo de persona juridica
            if (aportanteDTO.getAportanteVO().getCodTpPersona() != null) {
                aportanteVO.setCodTpPersona(aportanteDTO.getAportanteVO().getCodTpPersona());
            }

            //Se actualiza la forma de presentacion.
            if (aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion() != null) {
                aportanteVO.setIdSoiFormaPresentacion(aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion());
            }

            //Se actualiza el tipo de pagador de pension.
            if (aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension() != null) {
                // A pension payer of 0 in the request clears the value. When none is sent, a
                // stored 0 is cleared as well.
                if (aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension().intValue() == 0)
                    aportanteVO.setIdSoiTpPagadorPension(null);
                else
                    aportanteVO.setIdSoiTpPagadorPension(aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension());
            }
            else {
                if (aportanteVO.getIdSoiTpPagadorPension() != null && aportanteVO.getIdSoiTpPagadorPension().intValue() == 0)
                    aportanteVO.setIdSoiTpPagadorPension(null);
            }

            //Se acualiza el tipo de persona financiera.
            if (aportanteDTO.getAportanteVO().getCodTpPersonaFinanciera() != null) {
                aportanteVO.setCodTpPersonaFinanciera(aportanteDTO.getAportanteVO().getCodTpPersonaFinanciera());
            }

            //Se actualiza el id de la ARP.
            if ((aportanteDTO.getAportanteVO().getIdArp() != null) && (aportanteDTO.getAportanteVO().getIdArp().intValue() != 0)) {
                // ARP and CCF differ from most fields: a null or 0 in the request clears the
                // stored value instead of keeping it.
                aportanteVO.setIdArp(aportanteDTO.getAportanteVO().getIdArp());
            }
            else {
                aportanteVO.setIdArp(null);
            }

            //Se actualiza el id de la CCF.
            if (aportanteDTO.getAportanteVO().getIdCcf() != null && aportanteDTO.getAportanteVO().getIdCcf().intValue() != 0) {
                aportanteVO.setIdCcf(aportanteDTO.getAportanteVO().getIdCcf());
            }
            else {
                aportanteVO.setIdCcf(null);
            }

            //Se actualiza el id de la actividad economica.
            if (aportanteDTO.getAportanteVO().getIdSoiActividadEcon() != null) {
                aportanteVO.setIdSoiActividadEcon(aportanteDTO.getAportanteVO().getIdSoiActividadEcon());
            }

            //Se actualiza el tipo de acción del aportante.
            aportanteVO.setIdSoiTpAccion(aportanteDTO.getAportanteVO().getIdSoiTpAccion());

            // Un tipo de acción 0 se deja sin valor
            if ((aportanteVO.getIdSoiTpAccion() != null) && aportanteVO.getIdSoiTpAccion().equals(0)) {
                // The action type is copied from the request even when it is null, and a 0 becomes
                // null.
                aportanteVO.setIdSoiTpAccion(null);
            }

            //Se actualiza los rangos de tiempo de la accion.
            if ((aportanteDTO.getAportanteVO().getIdSoiTpAccion() != null)
                    && !aportanteDTO.getAportanteVO().getIdSoiTpAccion().equals(TipoAccionType.NORMAL.getIdTpAccion())) {

                //Se actualiza la fecha de inicio de accion.
                if (aportanteDTO.getAportanteVO().getFechaInicioAccion() != null) {
                    // Action dates are read only for an action type other than NORMAL. A start
                    // date is copied when it is sent.
                    aportanteVO.setFechaInicioAccion(aportanteDTO.getAportanteVO().getFechaInicioAccion());
                }

                //Se actualiza la fecha de fin de accion.
                if ((aportanteDTO.getAportanteVO().getIdSoiTpAccion().equals(TipoAccionType.LIQUIDACION.getIdTpAccion()) || aportanteDTO.getAportanteVO().getIdSoiTpAccion().equals(
                        TipoAccionType.CESE_ACTIVIDADES.getIdTpAccion()) || aportanteDTO.getAportanteVO().getIdSoiTpAccion().equals(TipoAccionType.REESTRUCTURACION.getIdTpAccion()))
                        && aportanteDTO.getAportanteVO().getFechaFinAccion() != null) {
                    // An end date is taken only for LIQUIDACION, CESE_ACTIVIDADES and
                    // REESTRUCTURACION. For other types a sent end date is ignored and the stored
                    // one stays.
                    aportanteVO.setFechaFinAccion(aportanteDTO.getAportanteVO().getFechaFinAccion());
                }
            }

            //Si se aporto informacion sobre el aporte ESAP o Mineducacion, se valida.
            if (aportanteDTO.getAportanteVO().getAporteEsapMinedu() != null) {
                // Runs before updateByPK because it sets aporteEsapMinedu on aportanteVO, which
                // that update then saves. Its obligatoriedad inserts and updates happen
                // immediately.
                validarAporteEsapApteEmpresa(aportanteDTO, aportanteVO);
            }

            //Si se aporto informacion sobre la fecha de creacion de empresa, se actualiza.
            if ((aportanteDTO.getAportanteVO().getFechaCreacionEmpresa() != null)) {
                aportanteVO.setFechaCreacionEmpresa(aportanteDTO.getAportanteVO().getFechaCreacionEmpresa());
            }

            //Se actualizan el usuario, la ip y la fecha de la modificacion.
            aportanteVO.setUsuarioModificacion(cuenta);
            aportanteVO.setIpModificacion(ipUsuarioOrigen);
            aportanteVO.setFechaModificacion(Calendar.getInstance());

            //Inicia datos basicos del aportante DTO.

            //Editar datos de aportantes persona juridica
            if ((aportanteDTO.getAportanteVO().getNombre() != null)
                    && (!aportanteDTO.getAportanteVO().getNombre().equals(aportanteVO.getNombre()))) {
                // A changed name also sets the surname to an empty string. An unchanged or null
                // name leaves both fields alone.
                aportanteVO.setNombre(aportanteDTO.getAportanteVO().getNombre());
                aportanteVO.setApellido("");
            }

            //Datos del representante legal
            //Tipo de identificación
            if ((aportanteDTO.getAportanteVO().getRlIdTpIdentificacion() != null)) {
                // Legal representative fields follow the keep-when-null rule here, unlike
                // actualizarInformacionRepresentanteLegal, which copies nulls.
                aportanteVO.setRlIdTpIdentificacion(aportanteDTO.getAportanteVO().getRlIdTpIdentificacion());
            }
            //Numero de identificación
            if ((aportanteDTO.getAportanteVO().getRlNumeroIdentificacion() != null)) {
                aportanteVO.setRlNumeroIdentificacion(aportanteDTO.getAportanteVO().getRlNumeroIdentificacion());
            }
            //Primer Nombre
            if ((aportanteDTO.getAportanteVO().getRlPrimerNombre() != null)) {
                aportanteVO.setRlPrimerNombre(aportanteDTO.getAportanteVO().getRlPrimerNombre());
            }
            //Segundo Nombre
            if ((aportanteDTO.getAportanteVO().getRlSegundoNombre() != null)) {
                aportanteVO.setRlSegundoNombre(aportanteDTO.getAportanteVO().getRlSegundoNombre());
            }
            //Primer Apellido
            if ((aportanteDTO.getAportanteVO().getRlPrimerApellido() != null)) {
                aportanteVO.setRlPrimerApellido(aportanteDTO.getAportanteVO().getRlPrimerApellido());
            }
            //Segundo Apellido
            if ((aportanteDTO.getAportanteVO().getRlSegundoApellido() != null)) {
                aportanteVO.setRlSegundoApellido(aportanteDTO.getAportanteVO().getRlSegundoApellido());
            }
            
            //Si se aporta la información del campo AporteCajaCompensacion y la aplicacion desde donde actualizó el usuario es GestionEmpresa se actualiza, en otro caso no
            if (aportanteDTO.getAportanteVO().getAporteCajaCompensacion() != null
                    && (idSoiAplicacion.equals((TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion())))) {
                // The caja de compensacion flag is applied only when the caller is the
                // GESTION_EMPRESA application; from any other application it is ignored.
                aportanteVO.setAporteCajaCompensacion(aportanteDTO.getAportanteVO().getAporteCajaCompensacion());
            }
            
            //Si se aporta el pago electrónico OC
            if (aportanteDTO.getAportanteVO().getPagoElectronicoOc() != null) {
            	aportanteVO.setPagoElectronicoOc(aportanteDTO.getAportanteVO().getPagoElectronicoOc());
            }
            
            //Si se aporta cantidad de errores máximos permitidos
            if (aportanteDTO.getAportanteVO().getCantidadMaximaErrores() != null) {
                aportanteVO.setCantidadMaximaErrores(aportanteDTO.getAportanteVO().getCantidadMaximaErrores());
            }

            //Si se aporta el parametro Permite archivo CSV para aporte por pagina.
            if (aportanteDTO.getAportanteVO().getPermiteGeneracionCsv() != null) {
                aportanteVO.setPermiteGeneracionCsv(aportanteDTO.getAportanteVO().getPermiteGeneracionCsv());
            }
            
            //Se actualiza al aportante.
            oracleAportanteDAO.updateByPK(aportanteVO);

            /**
             * Se actualizan las filiales cuando la forma de
             * presentación es SUCURSAL o DEPENDENCIA
             */

            if (aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion() != null) {
                // Filiales are written only when the request itself names SUCURSAL or DEPENDENCIA.
                // A stored form with no form in the request does not trigger it.
                if ((aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion().equals(
                        TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion()))
                        || aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion().equals(
                                TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion())) {
                    //Se actualizan las filiales del aportante pagador.
                    actualizarFilialesApte(filialesAportante, cuenta, ipUsuarioOrigen);
                }
            }

            if (normatividadesApteActualizadas != null) {
                // Runs after the aportante update. modificarNormatividadApte reads presentation
                // form, company type and aportante type from aportanteVO, so it sees the new
                // values.
                modificarNormatividadesApteEmpresa(aportanteVO, normatividadesApteActualizadas, aportanteDTO, cuenta,
                        ipUsuarioOrigen);
            }
            

            /**********************************************************
             * Logica de creacion de un aportante registrado de la
             * clase Mipymes, cuando el aportante es de clase Mipymes.
             *********************************************************/
            if (aportanteVO.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {

                // For a CPYME aportante, a vigente CPYME registration is created when none exists.
                OracleAportanteRegistradoROE oracleAportanteRegistradoROE = new OracleAportanteRegistradoROE(getConnection());
                AportanteRegistradoDTO aportanteRegistradoDTO = new AportanteRegistradoDTO();

                /**
                 * Se consulta desde el data de SOI si el aportante ya esta en el
                 * REGISTRADO para como clase Mipymes.
                 */
                aportanteRegistradoDTO.setVigente(1);
                aportanteRegistradoDTO.setIdSoiTpIdentificacion(aportanteVO.getIdSoiTpIdentificacion());
                aportanteRegistradoDTO.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion());

                boolean aportanteMiPymesNoRegistrado = false;

                Collection<AportanteRegistradoDTO> aportantesRegistrados = oracleAportanteRegistradoROE
                        .findconsultarAportanteRegistradoROE(aportanteRegistradoDTO);

                if (aportantesRegistrados != null) {
                    for (AportanteRegistradoDTO aportanteRegistradodto : aportantesRegistrados) {

                        if (aportanteRegistradodto.getIdSoiClaseAportante().equals(
                                TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {
                            // The flag is set to true when a CPYME registration is found; the
                            // insert below runs only while it is false.
                            aportanteMiPymesNoRegistrado = true;
                        }
                    }
                }

                /**
                 * Si no esta registrado como Mipymes en SOI se crea como
                 * aportante registrado.
                 */
                if (!aportanteMiPymesNoRegistrado) {
                    // The registration copies type, identification and name from the saved
                    // aportante, and its company creation date is set to today.
                    ApteRegistradoVO apteRegistradoVO = new ApteRegistradoVO();
                    apteRegistradoVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
                    apteRegistradoVO.setIdSoiTpAportante(aportanteVO.getIdSoiTpAportante());
                    apteRegistradoVO.setVigente(1);
                    apteRegistradoVO.setFechaInicioVigencia(Calendar.getInstance());
                    apteRegistradoVO.setIdSoiTpIdentificacion(aportanteVO.getIdSoiTpIdentificacion());
                    apteRegistradoVO.setNumeroIdentificacion(aportanteVO.getNumeroIdentificacion());
                    apteRegistradoVO.setNombre(aportanteVO.getNombre());
                    apteRegistradoVO.setFechaCreacionEmpresa(Calendar.getInstance());
                    apteRegistradoVO.setUsuarioCreacion(cuenta);
                    apteRegistradoVO.setIpCreacion(ipUsuarioOrigen);
                    apteRegistradoVO.setFechaCreacion(Calendar.getInstance());
                    apteRegistradoVO.setIdSoiCargueArchivo(null);

                    OracleApteRegistradoDAO oracleApteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
                    oracleApteRegistradoDAO.insertar(apteRegistradoVO).getIdSoiApteRegistrado();
                }
            }
            
            // Se registra la actualizacion del aportante.
            AdminAportantesDG adminAportantesDG = new AdminAportantesDG();
        	AportanteDTO apoDto = new AportanteDTO();
        	AportanteVO apt = oracleAportanteDAO.findByPk(aportanteVO);
        	apoDto.setTipoIdentificacion(apt.getIdSoiTpIdentificacion());
        	apoDto.setNumeroIdentificacion(apt.getNumeroIdentificacion());
        	apoDto = consultarAportantePorTipoYNumeroDocumento(apoDto);
        	apoDto.setEnEdicion(true);
        	adminAportantesDG.resgitrarActulizacionApte(apoDto);
            
        }
        else {
            throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_REGISTRADO_NULL);
        }

    }

    /**
     * Actualiza la información general de un aportante independiente.
     *         
     * @param aportanteDTO             Objeto aportanteDTO con el aportante.
     * @param filialesAportante        Colección con las filiales del aportante.
     * @param idSoiAplicacion Código de la aplicación
     * @param cuenta                   Cuenta del usuario.
     * @param ipUsuarioOrigen          Ip origen de la consulta.
     * @throws ApplicationException Exception propia de la aplicación con info
     *                       de los mensajes que determinan el valor del error.
     */
    @Override
    public void actualizarInformacionGnralAportanteIndependiente(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> filialesAportante, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen)
            throws ApplicationException {

        /**********************************************************
         * Se inicializan variables para el manejo de la logica de
         * actualizacion del aportante.
         *********************************************************/

        //Se inicializa un objeto oracleAportanteDAO para la acutalizacion del aportante.
        OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection());
        AportanteVO aportanteVO = null;

        if (idSoiAplicacion == null)
            throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);

        if (cuenta == null)
            throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);

        if (ipUsuarioOrigen == null)
            throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);

        // Narrower than the company version: only the person-financial type, economic activity,
        // pension payer, presentation form and electronic payment come from the request.
        if ((aportanteDTO != null) && (aportanteDTO.getAportanteVO() != null)) {

            //Se actualiza el id del aportante
            aportanteDTO.getAportanteVO().setIdSoiAportante(aportanteDTO.getIdAportante().longValue());

            //Se consulta el objeto para actualizar todos sus datos.
            aportanteVO = oracleAportanteDAO.findByPk(aportanteDTO.getAportanteVO());

            //Se actualiza el tipo de persona financiera solo cuando se aporta
            if (aportanteDTO.getAportanteVO().getCodTpPersonaFinanciera() != null) {
                aportanteVO.setCodTpPersonaFinanciera(aportanteDTO.getAportanteVO().getCodTpPersonaFinanciera());
            }

            //Se actualiza el tipo de actividad eocnomica
            if (aportanteDTO.getAportanteVO().getIdSoiActividadEcon() != null) {
                aportanteVO.setIdSoiActividadEcon(aportanteDTO.getAportanteVO().getIdSoiActividadEcon());
            }

            /* Los valores 0 de pagador de pension, ARP y CCF se dejan sin valor */
            if ((aportanteVO.getIdSoiTpPagadorPension() != null)
                    && (aportanteVO.getIdSoiTpPagadorPension().intValue() == 0))
                aportanteVO.setIdSoiTpPagadorPension(null);

            if ((aportanteVO.getIdArp() != null) && (aportanteVO.getIdArp().intValue() == 0))
                aportanteVO.setIdArp(null);

            if ((aportanteVO.getIdCcf() != null) && (aportanteVO.getIdCcf().intValue() == 0))
                aportanteVO.setIdCcf(null);

            aportanteVO.setUsuarioModificacion(cuenta);
            aportanteVO.setIpModificacion(ipUsuarioOrigen);
            aportanteVO.setFechaModificacion(Calendar.getInstance());

            //Se actualiza el tipo de pagador de pension.
            if ((aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension() != null)
                    && !aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension().equals(0)) {
                // A requested pension payer of 0 is ignored, which leaves the value set above
                // (null if the stored value was 0).
                aportanteVO.setIdSoiTpPagadorPension(aportanteDTO.getAportanteVO().getIdSoiTpPagadorPension());
            }

            //Un tipo de acción 0 se deja sin valor.
            if (aportanteVO.getIdSoiTpAccion() != null && aportanteVO.getIdSoiTpAccion().equals(0)) {
                aportanteVO.setIdSoiTpAccion(null);
            }

            //Se actualiza la forma de presentacion
            if ((aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion() != null)
                    && !aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion().equals(0)) {

                // A presentation form of 0 is ignored and the stored form stays.
                aportanteVO.setIdSoiFormaPresentacion(aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion());
            }

            //Si se aporta el parametro PagoElectronicoOC.
            if (aportanteDTO.getAportanteVO().getPagoElectronicoOc() != null) {
                aportanteVO.setPagoElectronicoOc(aportanteDTO.getAportanteVO().getPagoElectronicoOc());
            }

            // No registration of the update is made in this method.
            oracleAportanteDAO.updateByPK(aportanteVO);

            /**
             * Se actualizan las filiales cuando la forma de
             * presentación es SUCURSAL
             */
            if (aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion() != null) {
                // Only SUCURSAL triggers filial writes for this kind of aportante; DEPENDENCIA
                // does not.
                if (aportanteDTO.getAportanteVO().getIdSoiFormaPresentacion().equals(
                        TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion())) {
                    //Se actualizan las filiales del aportante pagador.
                    actualizarFilialesApte(filialesAportante, cuenta, ipUsuarioOrigen);
                }
            }
        }
        else {
            throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_REGISTRADO_NULL);
        }
    }

  @Override
  public void actualizarInformacionRepresentanteLegal(AportanteDTO aportanteDTO, Integer idSoiAplicacion, String cuenta,
      String ipUsuarioOrigen) throws ApplicationException {
    OracleAportanteDAO oracleAportanteDAO = null;
    AportanteVO aportanteVO = null;
    oracleAportanteDAO = new OracleAportanteDAO(this.getConnection());
    aportanteVO = new AportanteVO();

    if (idSoiAplicacion == null) {
      throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
    }
    if (cuenta == null) {
      throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
    }
    if (ipUsuarioOrigen == null) {
      throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
    }
    // Audit arguments are checked first, then the aportante DTO.
    if (aportanteDTO == null) {
      throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_REGISTRADO_NULL);
    }
    // With no nested VO the method returns without writing anything.
    if (aportanteDTO.getAportanteVO() != null) {
      aportanteDTO.getAportanteVO().setIdSoiAportante(aportanteDTO.getIdAportante().longValue());
      aportanteVO = oracleAportanteDAO.findByPk(aportanteDTO.getAportanteVO());
      // All six legal representative fields are copied as sent, so a null clears the stored value.
      aportanteVO.setRlIdTpIdentificacion(aportanteDTO.getAportanteVO().getRlIdTpIdentificacion());
      aportanteVO.setRlNumeroIdentificacion(aportanteDTO.getAportanteVO().getRlNumeroIdentificacion());
      aportanteVO.setRlPrimerNombre(aportanteDTO.getAportanteVO().getRlPrimerNombre());
      aportanteVO.setRlSegundoNombre(aportanteDTO.getAportanteVO().getRlSegundoNombre());
      aportanteVO.setRlPrimerApellido(aportanteDTO.getAportanteVO().getRlPrimerApellido());
      aportanteVO.setRlSegundoApellido(aportanteDTO.getAportanteVO().getRlSegundoApellido());

      // Applies the same cleanup of stored zero keys as the other updates, so this update does not
      // write 0 back into these columns.
      if (aportanteVO.getIdSoiTpPagadorPension() != null && aportanteVO.getIdSoiTpPagadorPension().intValue() == 0) {
        aportanteVO.setIdSoiTpPagadorPension(null);
      }
      if (aportanteVO.getIdArp() != null && aportanteVO.getIdArp().intValue() == 0) {
        aportanteVO.setIdArp(null);
      }
      if (aportanteVO.getIdCcf() != null && aportanteVO.getIdCcf().intValue() == 0) {
        aportanteVO.setIdCcf(null);
      }
      aportanteVO.setUsuarioModificacion(cuenta);
      aportanteVO.setIpModificacion(ipUsuarioOrigen);
      aportanteVO.setFechaModificacion(Calendar.getInstance());
      if (aportanteVO.getIdSoiTpAccion() != null && aportanteVO.getIdSoiTpAccion().equals(0)) {
        aportanteVO.setIdSoiTpAccion(null);
      }
      oracleAportanteDAO.updateByPK(aportanteVO);
    }
  }

  @Override
  public UsuarioSoporteAportanteDTO crearUsuarioSoporteAportante(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO,
      Long idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen) throws ApplicationException {
    // res is null when the user is inserted now.
    // res is different from null when the support user already existed.

    OracleSoporteAportanteROE oracleSoporteAportanteROE = null;
    UsuarioSoporteAportanteDTO soporteAportanteDTO = null;

    Collection<UsuarioVO> usuarioVO = null;
    UsuarioVO usuarioVOResp = null;
    OracleUsuarioDAO oracleUsuarioDAO = null;

    SoporteUsuarioVO soporteUsuarioVO = null;
    OracleSoporteUsuarioDAO oracleSoporteUsuarioDAO = null;

    LoginDTO loginDTO = null;
    NSOISeguridadMngr seguridadMngr = null;

    UsuarioSoporteAportanteDTO res = null;
    boolean usuarioExiste = false;
    String contrasena = "";

    if (usuarioSoporteAportanteDTO == null) {
      throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
    }

    // 1. Cual está en BD de Usuario soporte.
    // Oracle BUSCAR USUARIO SOPORTE
    oracleSoporteAportanteROE = new OracleSoporteAportanteROE(this.getConnection());

    soporteAportanteDTO = new UsuarioSoporteAportanteDTO();
    // Looks up a support record by the identification in the request. If one exists, it is
    // returned, and nothing is created or mailed.
    soporteAportanteDTO = oracleSoporteAportanteROE.buscarUsuarioSoporteAportante(usuarioSoporteAportanteDTO);

    // Si lo encuentra: [UsuarioSoporteAportanteDto]
    if (soporteAportanteDTO != null) {
      res = soporteAportanteDTO;
    }
    else {
      // Si no lo encuentra

      // Data UsuarioVo
      usuarioVO = new ArrayList<UsuarioVO>();
      usuarioVOResp = new UsuarioVO();

      oracleUsuarioDAO = new OracleUsuarioDAO(this.getConnection());
      usuarioVOResp.setIdTpIdentificacion(usuarioSoporteAportanteDTO.getIdTpIdentificacion());
      usuarioVOResp.setNmrIdentificacion(usuarioSoporteAportanteDTO.getNmrIdentificacion());
      usuarioVOResp.setVigente(1);
      
      // The account is the identification type code followed by the number. Searching by that
      // account decides whether a general user must be created.
      TipoIdentificacionType type=TipoIdentificacionType.getTipoIdentificacionXId(usuarioSoporteAportanteDTO.getIdTpIdentificacion());
      String cuenta=type.getCodTpIdentificacion()+usuarioSoporteAportanteDTO.getNmrIdentificacion();
      
      usuarioVOResp.setCuenta(cuenta);
      
      usuarioVO = oracleUsuarioDAO.findconsultarUsuarioPorCuenta(usuarioVOResp);
      // If the account matches, the last user returned is kept and reused for the new support
      // record.
      for (UsuarioVO objeto : usuarioVO) {
        usuarioVOResp = objeto;
        usuarioExiste = true;
      }

      // An existing user keeps its password, so the mail gets a notice text instead of a password.
      if (usuarioExiste) {
        // Si el usuario ya existe.
        contrasena = "Utilizar la clave que ya tiene asignada";
      }
      else {
        // Crear nuevo usuario
        usuarioVOResp.setNombre1(usuarioSoporteAportanteDTO.getNombre1());
        usuarioVOResp.setNombre2(usuarioSoporteAportanteDTO.getNombre2());
        usuarioVOResp.setApellido1(usuarioSoporteAportanteDTO.getApellido1());
        usuarioVOResp.setApellido2(usuarioSoporteAportanteDTO.getApellido2());
        usuarioVOResp.setEmail(usuarioSoporteAportanteDTO.getCorreo());
        usuarioVOResp.setIdTpIdentificacion(usuarioSoporteAportanteDTO.getIdTpIdentificacion());
        usuarioVOResp.setNmrIdentificacion(usuarioSoporteAportanteDTO.getNmrIdentificacion());
        usuarioVOResp.setEstado(EstadoUsuarioType.ACTIVO.getIdEstadoUsuario());

        // New users are created ACTIVO, with an account built by LoginDTO from the identification
        // type and number.
        loginDTO = new LoginDTO();
        loginDTO.setCuenta(usuarioSoporteAportanteDTO.getIdTpIdentificacion(), usuarioSoporteAportanteDTO
            .getNmrIdentificacion());
        usuarioVOResp.setCuenta(loginDTO.getCuenta());

        seguridadMngr = new NSOISeguridadMngr(this.getConnection());
        // The generated password stays in plain text in contrasena for the mail; only its hashed
        // form is stored on the user row.
        contrasena = seguridadMngr.generarContrasena();
        usuarioVOResp.setContrasena(contrasena);

        // Hashing must come after the account is set, because the account can be part of the
        // hashed text.
        usuarioVOResp = setContrasenaHashedYSal(usuarioVOResp);

        usuarioVOResp.setFcaActContrasena(Calendar.getInstance());
        usuarioVOResp.setFechaInicioVigencia(Calendar.getInstance());
        usuarioVOResp.setVigente(1);
        // The new user is stored with cambioContrasena 1.
        usuarioVOResp.setCambioContrasena(1);
      
        // The returned VO supplies the user id for the support record.
        usuarioVOResp = oracleUsuarioDAO.insertar(usuarioVOResp);
      }
      // Crear nuevo usuario soporte
      soporteUsuarioVO = new SoporteUsuarioVO();
      oracleSoporteUsuarioDAO = new OracleSoporteUsuarioDAO(this.getConnection());

      if (usuarioVOResp != null) {
        soporteUsuarioVO.setIdSegUsuario(usuarioVOResp.getIdSegUsuario());
        // Role ids are stored as Long, or as null when not sent.
        soporteUsuarioVO.setIdSegRol(usuarioSoporteAportanteDTO.getIdSegRol() != null ? Long.valueOf(usuarioSoporteAportanteDTO
            .getIdSegRol().intValue()) : null);
        soporteUsuarioVO.setIdSegRolPcss(usuarioSoporteAportanteDTO.getIdSegRolPCSS() != null ? Long.valueOf(usuarioSoporteAportanteDTO
            .getIdSegRolPCSS().intValue()) : null);
        soporteUsuarioVO.setVigente(1);
        soporteUsuarioVO.setFechaInicioVigencia(Calendar.getInstance());
        soporteUsuarioVO.setEstadoUsuarioSoporte(usuarioSoporteAportanteDTO.getEstado());
        soporteUsuarioVO.setCorreo(usuarioSoporteAportanteDTO.getCorreo());
        soporteUsuarioVO.setTelefono(usuarioSoporteAportanteDTO.getTelefono());
        soporteUsuarioVO.setExtension(usuarioSoporteAportanteDTO.getExtension());
        soporteUsuarioVO.setFechaEstado(Calendar.getInstance());
        soporteUsuarioVO.setIdEntidadSoporte(usuarioSoporteAportanteDTO.getEntidadSoporte());
        soporteUsuarioVO.setCelular(usuarioSoporteAportanteDTO.getCelular());

        soporteUsuarioVO = oracleSoporteUsuarioDAO.insertar(soporteUsuarioVO);
      }

      // En ambos casos se envia correo al usuario creado (soporte o esporadico)

      usuarioVOResp.setEmail(usuarioSoporteAportanteDTO.getCorreo());
      // Mails go to the e-mail from the request, set just above. One mail is sent per role
      // present: true for the general role and false for the PCSS role. A request with both roles
      // sends two mails, and a request with neither sends none.
      if (usuarioSoporteAportanteDTO.getIdSegRol() != null) {
        NotificacionesMngr.enviarMailSoporteUsuarioAportante(usuarioVOResp, contrasena, true);
      }
      if (usuarioSoporteAportanteDTO.getIdSegRolPCSS() != null) {
        NotificacionesMngr.enviarMailSoporteUsuarioAportante(usuarioVOResp, contrasena, false);
      }
    }

    // After a creation, res is still null.
    return res;
  }

  /**
   * Replaces the plain password on userVo with its hash and stores the salt used. The hashed text
   * is the password, followed by the account when incluir.cuenta.hash is 's' in either case. A
   * random alphanumeric salt of tamano.sal.aleatoria characters is generated only when
   * incluir.sal.aleatoria is exactly 's'. Example: password abc, account A1, both flags on and
   * size 8 hash the text abcA1 with an 8-character salt. An EncryptionException becomes the
   * general application error.
   */
  private UsuarioVO setContrasenaHashedYSal(UsuarioVO userVo) throws ApplicationException {
    Encrypter enc = new JCEEncrypter();

    StringBuilder texto = new StringBuilder(userVo.getContrasena());

    SeguridadConfiguration segCfg = SeguridadConfiguration.getInstance();

    String sal = "";
    GeneradorAleatorio generadorAleatorio = null;
    String hashedContrasena = null;
    if (segCfg.getValorPropiedad("incluir.cuenta.hash").equalsIgnoreCase("s")) {
      texto.append(userVo.getCuenta());
    }

    if (segCfg.getValorPropiedad("incluir.sal.aleatoria").equals("s")) {
      generadorAleatorio = new JCEGeneradorAleatorio();
      int tamano = Integer.parseInt(segCfg.getValorPropiedad("tamano.sal.aleatoria"));
      sal = generadorAleatorio.getCadenaAleatoria(tamano, Codificador.CHAR_ALPHANUMERICS);
    }

    try {
      hashedContrasena = enc.hash(texto.toString(), sal, 0, false);
      userVo.setContrasena(hashedContrasena);
      userVo.setSal(sal);
    }
    catch (EncryptionException ee) {
      throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION, ee);
    }
    return userVo;
  }

  @Override
  public PagedTableDTO<UsuarioDeAportanteDTO> consultarUsuarioDeAportante(UsuarioDeAportanteDTO usuarioDeAportanteDTO,
      Integer numPagina, Integer regPagina) throws ApplicationException {

    UsuarioDeAportanteDTO uAportanteDTO = null;
    OracleUsuarioDeAportanteRoe oracleUsuarioDeAportanteRoe = null;
    PagedTableDTO<UsuarioDeAportanteDTO> pagedTableDTO = null;
    AportanteFilialDTO aportanteFilialDTO = null;
    Collection<AportanteFilialDTO> filialUsuario = null;
    OracleFilialUsuarioROE oracleFilialUsuarioROE = null;
    Collection<UsuarioDeAportanteDTO> collection = null;

    if (usuarioDeAportanteDTO == null) {
      throw new ApplicationException(AportanteRegitroExceptionCodes.USUARIO_DE_APORTANTE_NULL);
    }

    // Null or negative paging is rejected with a numeric code. Unlike the aportante search, this
    // method has no unpaged mode.
    if (numPagina == null || regPagina == null || numPagina.intValue() < 0 || regPagina.intValue() < 0) {
      throw new ApplicationException(1001);
    }

    // Only the filter fields are copied into a new DTO, so the ROE sees no other state of the
    // caller's object.
    uAportanteDTO = new UsuarioDeAportanteDTO();
    uAportanteDTO.setIdTpIdentificacion(usuarioDeAportanteDTO.getIdTpIdentificacion());
    uAportanteDTO.setNmrIdentificacion(usuarioDeAportanteDTO.getNmrIdentificacion());
    uAportanteDTO.setIdSoiFilial(usuarioDeAportanteDTO.getIdSoiFilial());
    uAportanteDTO.setIdSoiAportante(usuarioDeAportanteDTO.getIdSoiAportante());
    uAportanteDTO.setIdSegRol(usuarioDeAportanteDTO.getIdSegRol());
    uAportanteDTO.setIdSegUsuario(usuarioDeAportanteDTO.getIdSegUsuario());
    uAportanteDTO.setVieneConsultaUsuarios(usuarioDeAportanteDTO.isVieneConsultaUsuarios());

    oracleUsuarioDeAportanteRoe = new OracleUsuarioDeAportanteRoe(this.getConnection());
    pagedTableDTO = new PagedTableDTO<UsuarioDeAportanteDTO>();
    collection = new ArrayList<UsuarioDeAportanteDTO>();

    collection = oracleUsuarioDeAportanteRoe.buscarUsuarioDeAportante(uAportanteDTO, numPagina, regPagina);

    // Total over all pages for the same filter.
    int numRegistros = oracleUsuarioDeAportanteRoe.countBuscarUsuarioDeAportante(uAportanteDTO);
    aportanteFilialDTO = new AportanteFilialDTO();
    filialUsuario = new ArrayList<AportanteFilialDTO>();

    oracleFilialUsuarioROE = new OracleFilialUsuarioROE(this.getConnection());

    EstadoUsuarioType estadoUsuario = null;
    for (UsuarioDeAportanteDTO object : collection) {
      // The state id is turned into its description; an unknown id gives a single space.
      estadoUsuario = EstadoUsuarioType.getEstadoPorId((long) object.getEstadoUsuarioAportante().intValue());
      if (estadoUsuario == null) {
        object.setDescripcionEstado(" ");
      }
      else {
        object.setDescripcionEstado(estadoUsuario.getDescripcion());
      }

      // One query per user, for the vigente filiales of that user in that aportante, requiring
      // vigente departamento, municipio, filial and filial-user links. The filter DTO is reused,
      // and every field it needs is set again on each pass.
      aportanteFilialDTO.setIdSoiAportante((long) object.getIdSoiAportante().intValue());
      aportanteFilialDTO.setIdSoiSegUsuario((long) object.getIdSegUsuario().intValue());
      aportanteFilialDTO.setNombre("");
      aportanteFilialDTO.setVigenteDepartamento(1);
      aportanteFilialDTO.setVigenteFilial(1);
      aportanteFilialDTO.setVigenteFilialUsuario(1);
      aportanteFilialDTO.setVigenteMunicipio(1);

      filialUsuario = oracleFilialUsuarioROE.findconsultarFilialesVigenetesAportante(aportanteFilialDTO);
      object.setAportanteFilialDTO(filialUsuario);
    }
    pagedTableDTO.addAll(collection);
    pagedTableDTO.setNumeroRegistros(numRegistros);
    return pagedTableDTO;
  }

  /**
   * Modifica la entidad FILIALUSUARIO. El DTO de parametros entrada debe traer el arreglo UsuariosExternosFilialesDTO, si su accion es igual a
   * 
   * AportantesConstantes.SUCURSAL_ADICIONAR, se hace insercio de un elemento si no existe en la base de datos
   * 
   * AportantesConstantes.SUCURSAL_ELIMINAR, se hace eliminacion logica de un elemento (vigente=0).
   * 
   * Si el usuario tiene el rol de administrador del aportante, se eliminan logicamente todas sus filiales vigentes.
   * 
   * @param actualizacionUsuariosDeAportantesDTO the DTO with entry params
   * @param aportanteUsuarioVO the link between the user and the party
   * @param usuarioVO the user
   * @throws ApplicationException
   */
  @SuppressWarnings("unused")
  private void modificarFilialesUsuarioAportante(ActualizacionUsuariosDeAportantesDTO actualizacionUsuariosDeAportantesDTO,
      AportanteUsuarioVO aportanteUsuarioVO, UsuarioVO usuarioVO) throws ApplicationException {

    FilialUsuarioVO filialUsuarioVO = null;
    OracleFilialUsuarioDAO filialUsuarioDAO = null;

    AportanteFilialDTO aportanteFilialDTO = new AportanteFilialDTO();
    Collection<AportanteFilialDTO> filialUsuario = null;

    OracleFilialUsuarioROE oracleFilialUsuarioROE = new OracleFilialUsuarioROE(this.getConnection());

    aportanteFilialDTO.setIdSoiAportante(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSoiAportante());
    aportanteFilialDTO.setIdSoiSegUsuario(usuarioVO.getIdSegUsuario().longValue());
    aportanteFilialDTO.setNombre("");
    aportanteFilialDTO.setVigenteDepartamento(1);
    aportanteFilialDTO.setVigenteFilial(1);
    aportanteFilialDTO.setVigenteFilialUsuario(1);
    aportanteFilialDTO.setVigenteMunicipio(1);

    // Vigente filiales of the user, read once before any change. Additions made in this call are
    // checked against this snapshot.
    filialUsuario = oracleFilialUsuarioROE.findconsultarFilialesVigenetesAportante(aportanteFilialDTO);

    if (actualizacionUsuariosDeAportantesDTO.getUsuariosExternosFiliales() != null) {
      filialUsuarioDAO = new OracleFilialUsuarioDAO(this.getConnection());
      for (UsuariosExternosFilialesDTO objeto : actualizacionUsuariosDeAportantesDTO.getUsuariosExternosFiliales()) {

        // Add: the link is inserted, vigente from today, only when the filial is not already in
        // the snapshot.
        if (objeto.getAccion() == AportantesConstantes.SUCURSAL_ADICIONAR.intValue()) {
          boolean filialExiste = false;
          for (AportanteFilialDTO aportanteFilialDTO2 : filialUsuario) {
            if (aportanteFilialDTO2.getIdSoiFilial().equals(objeto.getFilialUsusario().getIdSoiFilial())) {
              filialExiste = true;
              break;
            }
          }
          if (!filialExiste) {
            objeto.getFilialUsusario().setFechaInicioVigencia(Calendar.getInstance());
            objeto.getFilialUsusario().setVigente(1);
            filialUsuarioDAO.insertar(objeto.getFilialUsusario());
          }
        }
        // Remove: the filial-user row named by the item is reloaded and set to vigente 0, without
        // an end date.
        if (objeto.getAccion() == AportantesConstantes.SUCURSAL_ELIMINAR.intValue()) {
          filialUsuarioVO = new FilialUsuarioVO();
          filialUsuarioVO.setIdSoiFilialUsuario(objeto.getFilialUsusario().getIdSoiFilialUsuario());
          filialUsuarioVO = filialUsuarioDAO.findByPk(filialUsuarioVO);
          filialUsuarioVO.setVigente(0);
          filialUsuarioDAO.updateByPK(filialUsuarioVO);
        }
      }
    }

    // For an administrator, all vigente filial links are closed with an end date. This runs after
    // the per-item changes above, so filiales added in the same call are closed too.
    if (aportanteUsuarioVO.getIdSegRol() != null
        && aportanteUsuarioVO.getIdSegRol().intValue() == RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().intValue()) {
      filialUsuarioDAO = new OracleFilialUsuarioDAO(this.getConnection());
      Collection<AportanteFilialDTO> collection = null;

      collection = oracleFilialUsuarioROE.findconsultarFilialesVigenetesUsuarioAportante(
          aportanteUsuarioVO.getIdSoiAportante(), aportanteUsuarioVO.getIdSegUsuario());

      FilialUsuarioVO filialUsuarioEliminarVO = null;
      if (collection != null && !collection.isEmpty()) {
        for (AportanteFilialDTO filialDTO : collection) {
          filialUsuarioEliminarVO = new FilialUsuarioVO();
          filialUsuarioEliminarVO.setIdSoiFilialUsuario(filialDTO.getIdSoiFilialUsuario());

          filialUsuarioEliminarVO = filialUsuarioDAO.findByPk(filialUsuarioEliminarVO);
          // eliminado logico
          filialUsuarioEliminarVO.setVigente(0);
          filialUsuarioEliminarVO.setFechaFinVigencia(Calendar.getInstance());
          filialUsuarioDAO.updateByPK(filialUsuarioEliminarVO);
        }
      }
    }

  }

	/**
	 * Método encargado de enviar los correos electrónicos al asignar un nuevo administrador para un aportante.
	 * 
	 * @param usuarioVO
	 * @param actualizacionUsuariosDeAportantesDTO
	 * @param aportanteUsuarioVO
	 * @param usuarioDAO
	 * @param idSoiAplicacion
	 * @param ipUsuarioOrigen
	 * @param idUsuarioOrigen
	 * @throws ApplicationException
	 */
	private void enviarMailResultadoAcUsuarioAportante(UsuarioVO usuarioVO,
			ActualizacionUsuariosDeAportantesDTO actualizacionUsuariosDeAportantesDTO, 
			AportanteUsuarioVO aportanteUsuarioVO, OracleUsuarioDAO usuarioDAO, 
			Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		// Builds a UsuarioDTO with the origin data and asks the security delegate for an
		// activation token for the new administrator.
		UsuarioDTO usuarioDTO = new UsuarioDTO(usuarioVO);
		usuarioDTO .setIdSoiAplicacion(idSoiAplicacion);
		usuarioDTO.setIpUsuarioOrigen(ipUsuarioOrigen);
		usuarioDTO.setIdUsuarioOrigen(idUsuarioOrigen.longValue());
		usuarioDTO.setConfirmarContrasena(usuarioVO.getContrasena());
		usuarioDTO.setUsuarioVO(usuarioVO);
		usuarioDTO.setAportanteUsuarioVO(aportanteUsuarioVO);
		NSOISeguridadDG nsoiSeguridadDG = new NSOISeguridadDG();
		TknActivacionDTO tknActivacionDTO = null;
		tknActivacionDTO = nsoiSeguridadDG.generarTokenDeActivacion(usuarioDTO);
		AportanteVO aportanteVO = new AportanteVO();
		aportanteVO.setIdSoiAportante(aportanteUsuarioVO.getIdSoiAportante());
		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO(getConnection());
		// The aportante is loaded for its identification type and number, which go into the
		// activation mail.
		aportanteVO = aportanteDAO.findByPk(aportanteVO);
		// Se notifica al nuevo administrador y se buscan los administradores vigentes del aportante
		AportanteUsuarioVO aportanteUsuarioVOEmail = new AportanteUsuarioVO();
		Collection<AportanteUsuarioVO> collectionAportanteUsuario = new ArrayList<AportanteUsuarioVO>();
		String contrasenaNoEncriptada = " Utilice la misma clave asignada ";
		// The new administrator is mailed at the e-mail from the request, with a notice text in
		// place of a password and a subject taken from the e-mail properties.
		usuarioVO.setEmail(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getCorreo());
		NotificacionesMngr.enviarMailActivacionAdministrador(tknActivacionDTO, usuarioVO, aportanteVO.getIdSoiTpIdentificacion(), 
				aportanteVO.getNumeroIdentificacion(), contrasenaNoEncriptada, EmailPropertiesConfiguration.getInstance().getValorPropiedad("creacionAportante.modificacionAdministrador.subject"));
		// Searches the vigente administrator links of the aportante in state 1.
		aportanteUsuarioVOEmail.setIdSoiAportante(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSoiAportante());
		aportanteUsuarioVOEmail.setIdSegRol(RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().longValue());
		aportanteUsuarioVOEmail.setEstadoUsuarioAportante(1);
		aportanteUsuarioVOEmail.setVigente(1);
		OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(getConnection());
		collectionAportanteUsuario = oracleConsultaUsuarioAportanteROE.findconsultarAportanteUsuarioPorEstado(aportanteUsuarioVOEmail);
		if (collectionAportanteUsuario != null && !collectionAportanteUsuario.isEmpty()){
			// Se notifica del cambio al primer administrador vigente encontrado
			String nuevAdmin = usuarioVO.getNombre1() + " " + usuarioVO.getNombre2() + " " + usuarioVO.getApellido1() + " " + usuarioVO.getApellido2();
			usuarioVO = new UsuarioVO();
			Iterator iterator = collectionAportanteUsuario.iterator();
			// Only the first administrator returned is notified, at the e-mail stored on its link,
			// and the mail carries the new administrator's name.
			if (iterator.hasNext()) {
				AportanteUsuarioVO aportanteUsuarioActual = (AportanteUsuarioVO) iterator.next();
				usuarioVO.setIdSegUsuario(aportanteUsuarioActual.getIdSegUsuario());
				usuarioVO = usuarioDAO.findByPk(usuarioVO);
				usuarioVO.setEmail(aportanteUsuarioActual.getCorreo());
			}
			NotificacionesMngr.enviarMailCambioAdminActualAdmin(usuarioVO, nuevAdmin);
		}
	}

	@Override
	public void actualizarUsuarioDeAportante(ActualizacionUsuariosDeAportantesDTO actualizacionUsuariosDeAportantesDTO, 
			Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		if (actualizacionUsuariosDeAportantesDTO == null) throw new ApplicationException(AportanteRegitroExceptionCodes.ACTUALIZACION_USUARIO_DE_APORTANTE_NULL);
		// cambioPerfil becomes 1 when a stored role differs from the requested one. cambioAdmin
		// marks a promotion to administrator, which triggers the notification mails.
		int cambioPerfil = 0;
		UsuarioVO usuarioVO = new UsuarioVO();
		OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(getConnection());
		OracleAportanteUsuarioDAO aportanteUsuarioDAO = null;
		// Se cargan los datos actuales del usuario y se aplican los nombres recibidos
		boolean cambioAdmin = false;
		// The stored user is reloaded and given the four requested name parts. It is written only
		// on the paths below that call updateByPK.
		if (actualizacionUsuariosDeAportantesDTO.getUsuarioVO() != null) {
			usuarioVO.setIdSegUsuario(actualizacionUsuariosDeAportantesDTO.getUsuarioVO().getIdSegUsuario());
			usuarioVO = oracleUsuarioDAO.findByPk(usuarioVO);
			usuarioVO.setNombre1(actualizacionUsuariosDeAportantesDTO.getUsuarioVO().getNombre1());
			usuarioVO.setNombre2(actualizacionUsuariosDeAportantesDTO.getUsuarioVO().getNombre2());
			usuarioVO.setApellido1(actualizacionUsuariosDeAportantesDTO.getUsuarioVO().getApellido1());
			usuarioVO.setApellido2(actualizacionUsuariosDeAportantesDTO.getUsuarioVO().getApellido2());	
		}
		// actualizo la informacion del aportante usuario		
		AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
		if (actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO() != null) {
			aportanteUsuarioVO.setIdSoiAportanteUsuario(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSoiAportanteUsuario());	
			aportanteUsuarioDAO = new OracleAportanteUsuarioDAO(getConnection());
			aportanteUsuarioVO = aportanteUsuarioDAO.findByPk(aportanteUsuarioVO);
			/******	Se evalua si se cambio el perfil; si pasa a un perfil que no es de
			 	 	administrador, un administrador vigente no puede perder ese perfil ******/		
			// Se evalua si el usuario cambio el perfil del usuario
			if ((aportanteUsuarioVO.getIdSegRol()!= null && !aportanteUsuarioVO.getIdSegRol().equals(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRol())) 
					|| (aportanteUsuarioVO.getIdSegRolPcss()!= null && !aportanteUsuarioVO.getIdSegRolPcss().equals(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRolPcss())) ) { 
				// A stored null role never counts as a change, whatever role is requested.
				cambioPerfil = 1;
			}			
			if (cambioPerfil == 1) {								
				// Se evalua si el nuevo perfil no es de administrador
				if ((actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRol() != null && !actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRol().equals(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE))
						|| (actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRolPcss() != null && !actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRolPcss().equals(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE_PCSS))) {	
					// Si no es un admin verificar que el admin actual no sea el mismo, que no se auto inactive
					if (((aportanteUsuarioVO.getIdSegRol() != null && aportanteUsuarioVO.getIdSegRol().equals(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE)) 
							|| (aportanteUsuarioVO.getIdSegRolPcss() != null && aportanteUsuarioVO.getIdSegRolPcss().equals(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE_PCSS))  )
							&& aportanteUsuarioVO.getEstadoUsuarioAportante().equals(1)){
						// Se muestra el mensaje de error para indicar que no se puede auto inactivar administrador, debe inactivar a otro y asigarle el perfil de administrador		
						throw new ApplicationException(AportanteRegitroExceptionCodes.CAMBIO_PERFIL_USUARIO_ADMINISTRADOR_NO_PERMITIDO);							
					} else {
						// Se hace la actualizacion de los datos	
						if (actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getEstadoUsuarioAportante() != null) {
							// A user who is not an active administrator may move to a
							// non-administrator profile; the state is taken from the request when
							// it is sent.
							aportanteUsuarioVO.setEstadoUsuarioAportante(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getEstadoUsuarioAportante());
						}
					}
				} else {
					// El usuario sera admin: se cambia el estado a inactivo y luego se envian los correos de notificacion
					cambioAdmin = true;
					// A promotion leaves the link INACTIVO whatever state was requested. The
					// activation token is generated afterwards in
					// enviarMailResultadoAcUsuarioAportante.
					aportanteUsuarioVO.setEstadoUsuarioAportante(EstadoUsuarioType.INACTIVO.getIdEstadoUsuario());
					if (actualizacionUsuariosDeAportantesDTO.getUsuarioVO() != null) {
						usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);
					}
				}				
			} else {
				// se realiza la actualizacion del usuario
				if (actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getEstadoUsuarioAportante() != null) {
					// No profile change: the requested state, when sent, and the user's names are
					// saved.
					aportanteUsuarioVO.setEstadoUsuarioAportante(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getEstadoUsuarioAportante());
				}
				if (actualizacionUsuariosDeAportantesDTO.getUsuarioVO() != null) {
					usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);
				}				
			}
			// Roles and contact data are copied as sent, nulls included, on every path that did
			// not throw.
			aportanteUsuarioVO.setIdSegRol(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRol());
			aportanteUsuarioVO.setIdSegRolPcss(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdSegRolPcss());
			aportanteUsuarioVO.setIdMunicipio(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getIdMunicipio());
			aportanteUsuarioVO.setTelefono(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getTelefono());
			aportanteUsuarioVO.setExtension(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getExtension());
			aportanteUsuarioVO.setCelular(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getCelular());
			aportanteUsuarioVO.setCorreo(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getCorreo());
			aportanteUsuarioVO.setInfoCorreoCelular(actualizacionUsuariosDeAportantesDTO.getAportanteUsuarioVO().getInfoCorreoCelular());
			aportanteUsuarioVO = aportanteUsuarioDAO.updateByPK(aportanteUsuarioVO);
		}
		// Mails are sent only after the link has been saved.
		if (cambioAdmin) {
			enviarMailResultadoAcUsuarioAportante(usuarioVO, actualizacionUsuariosDeAportantesDTO,
					aportanteUsuarioVO, oracleUsuarioDAO, idSoiAplicacion,
					ipUsuarioOrigen, idUsuarioOrigen);
		}
		// actualizo la informacion de las filiales
		modificarFilialesUsuarioAportante(actualizacionUsuariosDeAportantesDTO, aportanteUsuarioVO, usuarioVO);
		// Se hace el registro en el log de seguridad del resultado
		LogVO logVO = new LogVO();
		// An audit log entry records the success, with the application, origin user, IP and the
		// target user's id.
		logVO.setFecha(Calendar.getInstance());
		logVO.setIdSegAplicacion(idSoiAplicacion);
		logVO.setIdSegTpLog(TipoLogSeguridadType.ACTUALIZACION_USUARIO_DE_APORTANTE_EXITO.getIdSeguridadLog());
		logVO.setIdSegUsuarioDestino(usuarioVO.getIdSegUsuario());
		logVO.setIdSegUsuarioOrigen(idUsuarioOrigen.longValue());
		logVO.setIpOrigen(ipUsuarioOrigen);
		logVO.setMensaje("Actualizaci\u00ef\u00bf\u00bdn usuario de aportante \u00ef\u00bf\u00bdxito");
		NSOISeguridadLOGDG seguridadLOGDG = new NSOISeguridadLOGDG();
		seguridadLOGDG.insertarLogDeAuditoria(logVO);
	}

	@Override
	public Collection<ObligatoriedadAportanteVO> consultarObligatoriedadAportante(ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		if (obligatoriedadAportanteVO == null) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}
		// Sets vigente 1 on the caller's filter object before the query, so the argument is
		// changed as a side effect.
		obligatoriedadAportanteVO.setVigente(1);
		OracleObligatoriedadAportanteDAO obligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(getConnection());
		return obligatoriedadAportanteDAO.findporAportanteVigencia(obligatoriedadAportanteVO);
	}

	@Override
	public void eliminarUsuarioDeAportante(Long idSoiAportanteUsuario, Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		AportanteUsuarioVO aportanteUsuarioVO = null;
		OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = null;
		if (idSoiAportanteUsuario == null) {
			throw new ApplicationException(AportanteRegitroExceptionCodes.USUARIO_DE_APORTANTE_NULL);
		}
		aportanteUsuarioVO = new AportanteUsuarioVO();
		oracleAportanteUsuarioDAO = new OracleAportanteUsuarioDAO(getConnection());
		aportanteUsuarioVO.setIdSoiAportanteUsuario(idSoiAportanteUsuario);
		aportanteUsuarioVO = oracleAportanteUsuarioDAO.findByPk(aportanteUsuarioVO);
		// A missing link gives its own error code.
		if (aportanteUsuarioVO == null) {
			throw new ApplicationException(AportanteRegitroExceptionCodes.USUARIO_DE_APORTANTE_NO_EXISTE_EN_BD);
		}
		// The link is ended by setting vigente 0 through updateVigente.
		aportanteUsuarioVO.setVigente(0);	
		oracleAportanteUsuarioDAO.updateVigente(aportanteUsuarioVO);
		// Se deben eliminar las filiales asociadas al usuario
		OracleFilialUsuarioDAO oracleFilialUsuarioDAO = new OracleFilialUsuarioDAO(getConnection());
		Collection<AportanteFilialDTO> filialUsuario = null;
		OracleFilialUsuarioROE oracleFilialUsuarioROE = null;
		AportanteFilialDTO aportanteFilialDTO = new AportanteFilialDTO();
		filialUsuario = new ArrayList<AportanteFilialDTO>();
		oracleFilialUsuarioROE = new OracleFilialUsuarioROE(getConnection());
		aportanteFilialDTO.setIdSoiAportante(aportanteUsuarioVO.getIdSoiAportante());
		aportanteFilialDTO.setIdSoiSegUsuario(aportanteUsuarioVO.getIdSegUsuario());
		aportanteFilialDTO.setNombre("");
		aportanteFilialDTO.setVigenteDepartamento(1);
		aportanteFilialDTO.setVigenteFilial(1);
		aportanteFilialDTO.setVigenteFilialUsuario(1);
		aportanteFilialDTO.setVigenteMunicipio(1);	
		// Se obtiene la lista de las filiales 
		filialUsuario = oracleFilialUsuarioROE.findconsultarFilialesVigenetesAportante(aportanteFilialDTO);
		FilialUsuarioVO filialUsuarioVO = null;
		// Each vigente filial link of the user in this aportante is set to vigente 0, with no end
		// date.
		for (AportanteFilialDTO filialDTO : filialUsuario) {
			filialUsuarioVO = new FilialUsuarioVO();
			filialUsuarioVO.setIdSoiFilialUsuario(filialDTO.getIdSoiFilialUsuario());
			filialUsuarioVO = oracleFilialUsuarioDAO.findByPk(filialUsuarioVO);
			filialUsuarioVO.setVigente(0);	
			oracleFilialUsuarioDAO.updateByPK(filialUsuarioVO);
		}
	}

	@Override
	public Collection<NormatividadVO> consultarNormatividadesVigentes() throws ApplicationException {
		Collection<NormatividadVO> collectionNormatividad = null;
		// Catalogue normatividades with vigente 1, visible or not.
		NormatividadVO normatividadConsultarVO = new NormatividadVO();
		normatividadConsultarVO.setVigente(1);
		OracleNormatividadDAO oracleNormatividadDAO = new OracleNormatividadDAO(getConnection());
		collectionNormatividad = oracleNormatividadDAO.findVigentes(normatividadConsultarVO);
		return collectionNormatividad;
	}

	@Override
	public Collection<EntidadSoporteVO> consultarEntidadSoporte() throws ApplicationException {
		Collection<EntidadSoporteVO> entidadSoporte = null;
		// Vigente support entities, as returned by findPorCodigoPSE.
		EntidadSoporteVO entidadSoporteVO = new EntidadSoporteVO();
		entidadSoporteVO.setVigente(1);
		OracleEntidadSoporteDAO oracleEntidadSoporteDAO = new OracleEntidadSoporteDAO(getConnection());
		entidadSoporte = oracleEntidadSoporteDAO.findPorCodigoPSE(entidadSoporteVO);
		return entidadSoporte;
	}

	@Override
	public PagedTableDTO<ObligatoriedadAportanteDTO> consultarObligatoriedadesVigentes(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO, Integer numPagina, Integer regPagina) throws ApplicationException {
		Collection<ObligatoriedadAportanteDTO> collectionObligatoriedades = null;
		PagedTableDTO<ObligatoriedadAportanteDTO> pagedTableDTO = null;
		// Null or negative paging fails with a numeric code. The DTO null check comes after the
		// paging check.
		if (numPagina != null && regPagina != null) {
			if (numPagina >= 0 && regPagina >= 0) {
				if (obligatoriedadAportanteDTO == null) {
					throw new ApplicationException(AportanteConsultaExceptionCodes.OBLIGATORIEDAD_APORTANTE_DTO_NULL);
				}
				OracleObligatoriedadROE oracleObligatoriedadROE = new OracleObligatoriedadROE(getConnection());
				collectionObligatoriedades = oracleObligatoriedadROE.findObligatoriedadesVigentes(obligatoriedadAportanteDTO, numPagina, regPagina);
				// The limits use the total count, not the page size: 0 rows fails unless the
				// search is for exceptions, and 200 or more fails. Example: 150 matching rows at
				// 20 per page return one page with total 150.
				int numeroRegistros = oracleObligatoriedadROE.contarFindObligatoriedadesVigentes(obligatoriedadAportanteDTO);	
				if (numeroRegistros < 1 && !obligatoriedadAportanteDTO.isConsultaExcepciones()) {
					//No se han encontrado obligatoriedades para el aportante 
					throw new ApplicationException(AportanteConsultaExceptionCodes.NO_ENCUENTRA_OBLIGATORIEDADES);
				}else if (numeroRegistros >= 200) {
					// Demasiados resultados, debe refinar su búsqueda por favor.
					throw new ApplicationException(AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_OBLIGATORIEDADES);
				}
				pagedTableDTO = new PagedTableDTO<ObligatoriedadAportanteDTO>();
				pagedTableDTO.addAll(collectionObligatoriedades);
				pagedTableDTO.setNumeroRegistros(numeroRegistros);
				return pagedTableDTO;	
			} else {
				throw new ApplicationException(1001);	
			}			
		} else {
			throw new ApplicationException(1001);	
		}
	}

	@Override
	public void eliminarObligatoriedades(Collection<ObligatoriedadAportanteVO> collectionObligatoriedades, String cuentaUsuarioInterno, String ipUsuarioInterno) throws ApplicationException {
		ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
		OracleObligatoriedadAportanteDAO obligatoriedadAportanteDAO = null;
		// A null collection fails; an empty one does nothing.
		if (collectionObligatoriedades == null) {
			throw new ApplicationException(AportanteRegitroExceptionCodes.COLLECTION_OBLIGATORIEDAD_APORTANTE_NULL);
		}
		if (!collectionObligatoriedades.isEmpty()) {
			obligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(getConnection());
			for (ObligatoriedadAportanteVO obligatoriedadAptVO : (ArrayList<ObligatoriedadAportanteVO>) collectionObligatoriedades) {
				// Each item is reloaded by key and saved with vigente 0 and the internal user's
				// audit fields through updatedatosLogYVigente.
				obligatoriedadAportanteVO = obligatoriedadAportanteDAO.findByPk(obligatoriedadAptVO);
				obligatoriedadAportanteVO.setVigente(0);
				obligatoriedadAportanteVO.setUsuarioModificacion(cuentaUsuarioInterno);
				obligatoriedadAportanteVO.setIpModificacion(ipUsuarioInterno);
				obligatoriedadAportanteDAO.updatedatosLogYVigente(obligatoriedadAportanteVO);
			}
		}
	}

	@Override
	public Collection<ApplicationException> guardarArchivoAportanteObligatoriedad(String nombreArchivo,
			String cuentaUsuarioInterno, String ipUsuarioInterno) throws ApplicationException {
		// Each line of the file becomes one ObligatoriedadAportanteVO. Valid rows wait in
		// collectionObligatoriedad and are inserted together at end of file, so an exception
		// raised before then inserts nothing.
		ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		ValidadorArchivoObligatoriedad validarArchivo = new ValidadorArchivoObligatoriedad();
		OracleObligatoriedadAportanteDAO obligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(
				getConnection());
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		Collection<SubsistemaVO> subCollection = null;
		Collection<ObligatoriedadAportanteVO> collectionObligatoriedad = new ArrayList<ObligatoriedadAportanteVO>();
		OracleSubsistemaDAO oracleSubsistemaDAO = new OracleSubsistemaDAO(getConnection());
		OracleObligatoriedadROE oracleObligatoriedadROE = new OracleObligatoriedadROE(getConnection());
		SubsistemaVO subsistemaVO = new SubsistemaVO();
		Collection<TipoIdentificacionVO> tipoIdentificacion = null;
		// numLinea is incremented before each line is checked, so the first line is reported as 1.
		Integer numLinea = 0;
		String cadena[] = null;
		boolean correcto = true;
		try {
			InputStream in = new FileInputStream(new File(nombreArchivo));
			BufferedReader bufIn = new BufferedReader(new InputStreamReader(in));

			// Catalogues read once for all lines: identification types and vigente subsystems.
			tipoIdentificacion = configuracionGeneralConsultaDG.consultarTiposDocumentosAportantes();
			subsistemaVO.setVigente(1);
			subCollection = oracleSubsistemaDAO.findsubsistemasVigentes(subsistemaVO);

			if (in != null) {
				while (true) {
					String linea = bufIn.readLine();
					numLinea++;
					correcto = true;
					obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
					// End of file: the reader is closed, pending rows are inserted in one call,
					// and the collected line errors are returned. The caller gets the errors even
					// when some rows were saved.
					if (linea == null) {
						bufIn.close();
						if (!collectionObligatoriedad.isEmpty()) {
							obligatoriedadAportanteDAO.insertar(collectionObligatoriedad);
						}
						return excepciones;
					}

					// Expected layout: identification type, number, subsystem, obligatoriedad
					// type. String.split drops trailing empty fields, so a line such as a,b,c, has
					// 3 parts and is reported as a parameter error.
					cadena = linea.split(",");
					if (cadena.length == 4) {
						// validarIdentificacion fills the identification type on the VO, and the
						// next steps rely on it.
						if (validarArchivo.validarIdentificacion(cadena[0], obligatoriedadAportanteVO, excepciones,
								numLinea, tipoIdentificacion) == false) {
							correcto = false;
						} else {
							String numero = null;
							// For a NIT only the part before '-' is searched; for example,
							// 123456-7 searches 123456.
							if (obligatoriedadAportanteVO.getIdSoiTpIdentificacion()
									.equals(TipoIdentificacionType.NIT.getIdTpIdentificacion())) {
								String[] numeroNit = null;
								numeroNit = cadena[1].split("-");
								numero = numeroNit[0];
							} else {
								numero = cadena[1];
							}
							// An exception thrown by a validator ends the whole load. The reader
							// is closed before the exception is rethrown.
							try {
								if (validarArchivo.validarAportante(obligatoriedadAportanteVO.getIdSoiTpIdentificacion(),
										numero, getConnection(), obligatoriedadAportanteVO, excepciones, numLinea) == false)
									correcto = false;
							} catch (ApplicationException e) {
								bufIn.close();
								throw e;
							}
							// For a NIT that matched an aportante, the part after '-' must exist
							// and equal the stored verification digit. Against a stored 7, both
							// 123456 and 123456-8 give a line error.
							if (obligatoriedadAportanteVO.getIdSoiTpIdentificacion()
									.equals(TipoIdentificacionType.NIT.getIdTpIdentificacion())
									&& obligatoriedadAportanteVO.getIdSoiAportante() != null) {
								String[] numeroNit = null;
								numeroNit = cadena[1].split("-");
								if (numeroNit.length != 2
										|| !numeroNit[1].equals(obligatoriedadAportanteVO.getDigitoVerificacion())) {
									excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.DIGITO_VERIFICACION_ARCHIVO_OBLIGATORIEDAD, new Object[] { numLinea }));
									correcto = false;
								}
							}
						}
						/** se valida que la identficacion del aportante sea valida al igual que su digito verificacion **/

						try {
							// The subsystem is validated even when the identification failed, so
							// one line can report several errors.
							if (validarArchivo.validarSubsistema(cadena[2], getConnection(), obligatoriedadAportanteVO,
									excepciones, numLinea, subCollection) == false) {
								correcto = false;
							}
						} catch (ApplicationException e) {
							bufIn.close();
							throw e;
						}

						// The obligatoriedad type must be exactly one character.
						if (cadena[3].equals("") || cadena[3].length() != 1) {
							excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.TIPO_OBLIGATORIEDAD_ARCHIVO_OBLIGATORIEDAD, new Object[] { numLinea }));
							correcto = false;
						}
						if (correcto) {
							obligatoriedadAportanteVO.setTpObligatoriedad(cadena[3]);
							obligatoriedadAportanteVO.setIpModificacion(ipUsuarioInterno);
							obligatoriedadAportanteVO.setUsuarioModificacion(cuentaUsuarioInterno);
							obligatoriedadAportanteVO.setVigente(1);
							obligatoriedadAportanteVO.setFechaInicioVigencia(Calendar.getInstance());

							// A vigente row already in the database for the same aportante and
							// subsystem makes the line a duplicate. Rows queued earlier in this
							// file are not yet in the database when this lookup runs.
							ObligatoriedadAportanteVO obligatoriedadVigente = oracleObligatoriedadROE
									.findporAportanteVigenciaSubsistema(obligatoriedadAportanteVO);
							if (obligatoriedadVigente.getIdSoiAportante() != null) {
								excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_OBLIGATORIEDAD_REPETIDO, new Object[] { numLinea }));
								continue;
							}

							// insercion obligatoriedad aportante
							collectionObligatoriedad.add(obligatoriedadAportanteVO);
							// fin de la insercion obligatoriedad aportante
						}
					} else {
						// Lines without exactly four fields are reported and skipped.
						excepciones.add(new ApplicationException(AportanteConsultaExceptionCodes.ERROR_PARAMETROS_ARCHIVO_OBLIGATORIEDAD, new Object[] { numLinea }));
						continue;
					}

				}
			}
			bufIn.close();
			throw new ApplicationException(AportanteConsultaExceptionCodes.ERROR_ARCHIVO_OBLIGATORIEDAD);
		} catch (IOException e) {
			// IO failures are logged and wrapped in the general application error.
			logger.error(e.getMessage(), e);
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION, e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminAportantesSvc#consultarNormatividadesVigentesVisibles()
	 */
	@Override
	public Collection<NormatividadVO> consultarNormatividadesVigentesVisibles() throws ApplicationException {
		Collection<NormatividadVO> collectionNormatividad = null;
		NormatividadVO normatividadConsultarVO = new NormatividadVO();
		normatividadConsultarVO.setVigente(1);
		// Same query as consultarNormatividadesVigentes, with visible 1 added to the filter.
		normatividadConsultarVO.setVisible(1);
		OracleNormatividadDAO oracleNormatividadDAO = new OracleNormatividadDAO(getConnection());
		collectionNormatividad = oracleNormatividadDAO.findVigentesVisibles(normatividadConsultarVO);
		return collectionNormatividad;
	}

	@Override
	public AportanteDTO editarInformacionAportanteIndependiente(AportanteDTO aportanteDTO,
			Collection<AportanteFilialDTO> sucursales, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen)
			throws ApplicationException {
		// Valida que el objeto aportanteDTO no sea nulo para poder realizar la
		// actualización de la información del aportante.
		if (aportanteDTO == null) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_REGISTRADO_NULL);
		}
		AportanteDTO aportanteReturnDTO = null;
		// Basic data is updated first, which also registers the update. Then come the
		// independent-specific fields, and finally the aportante is reloaded by type and number
		// for the answer.
		actualizarInformacionBasicaAportante(aportanteDTO, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		actualizarInformacionGnralAportanteIndependiente(aportanteDTO, sucursales, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		aportanteReturnDTO = consultarAportantePorTipoYNumeroDocumento(aportanteDTO);
		return aportanteReturnDTO;
	}

	@Override
	public AportanteDTO editarInformacionAportanteEmpresa(AportanteDTO aportanteDTO,
			Collection<AportanteFilialDTO> sucursales, Collection<ApteNormatividadVO> normatividadesApt,
			Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		// Valida que el objeto aportanteDTO no sea nulo para poder realizar la
		// actualización de la información del aportante.
		if (aportanteDTO == null) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_REGISTRADO_NULL);
		}
		AportanteDTO aportanteReturnDTO = null;
		// Order: basic data, general company data, then legal representative. The first two each
		// register the update through AdminAportantesDG, and the reloaded aportante is returned.
		actualizarInformacionBasicaAportante(aportanteDTO, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		actualizarInformacionGnralAportanteEmpresa(aportanteDTO, sucursales, normatividadesApt, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		actualizarInformacionRepresentanteLegal(aportanteDTO, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		aportanteReturnDTO = consultarAportantePorTipoYNumeroDocumento(aportanteDTO);
		return aportanteReturnDTO;
	}

	@Override
	public void actualizarRecibirInformacionViaCorreo(AportanteVO aportanteVO) throws ApplicationException {
		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO(super.getConnection());
		// Requires the VO, its id and a non-blank e-mail.
		if(aportanteVO == null){
			throw new ApplicationException(AportanteRegitroExceptionCodes.APORTANTE_VO_NULL_UPDATE);
		}else if(aportanteVO.getIdSoiAportante() == null){
			throw new ApplicationException(AportanteRegitroExceptionCodes.ID_APORTANTE_NULL_UPDATE);
		}else if(aportanteVO.getCorreo() == null || aportanteVO.getCorreo().trim().equals("")){
			throw new ApplicationException(AportanteRegitroExceptionCodes.CORREO_APORTANTE_NULL_UPDATE);
		}
		// A null preference is saved as 0.
		if(aportanteVO.getInfoViaCorreo() == null){
			aportanteVO.setInfoViaCorreo(0);
		}
		aportanteDAO.updateInfoCorreo(aportanteVO);
	}

	@Override
	public void desactivarNormatividadAportante(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		OracleApteNormatividadDAO oracleApteNormatividadDAO = new OracleApteNormatividadDAO(super.getConnection());
		// Finds the row by aportante and normatividad; if none exists, the call does nothing. Only
		// vigente and the modification audit fields are passed on to the DAO.
		ApteNormatividadVO apteNormatividad = oracleApteNormatividadDAO
				.findPorAportanteNormatividad(apteNormatividadVO.getIdSoiAportante(),
						apteNormatividadVO.getIdSoiNormatividad());
		if(apteNormatividad != null)
		{
			apteNormatividad.setVigente(0);
			apteNormatividad.setUsuarioModificacion(apteNormatividadVO.getUsuarioModificacion());
			apteNormatividad.setIpModificacion(apteNormatividadVO.getIpModificacion());
			oracleApteNormatividadDAO.desactivarNormatividadAportante(apteNormatividad);
		}
		
	}

	@Override
	public Long cargarArchivo(String nombreArchivo, String rutaArchivo, String idUsuarioOrigen, String ipUsuarioOrigen,
			String correoUsuario, String nombreUsuario, File archivo, TipoCargueArchivoType tipoCargueArchivo)
			throws ApplicationException {
		// Se crea el objeto para guardar el archivo en la base de datos.
		CargueArchivoVO cargueArchivoVO = new CargueArchivoVO();
		cargueArchivoVO.setUsuarioCreacion(idUsuarioOrigen);
		cargueArchivoVO.setIpCreacion(ipUsuarioOrigen);
		cargueArchivoVO.setFechaCreacion(Calendar.getInstance());
		cargueArchivoVO.setIdSoiTpCargueArchivo(tipoCargueArchivo.getIdTipoCargueArchivo());
		cargueArchivoVO.setNombreArchivo(nombreArchivo);
		// Se deja en :
		// 1. En ejecucion.
		cargueArchivoVO.setEstadoProceso(EstadoProcesoCargueArchivoType.EN_EJECUCION.getId());
		// The storage folder is chosen by load type from the file-generation properties. The
		// stored URL is that folder followed by the file name.
		String rutaAlmacenamientoArch = null;
		if (tipoCargueArchivo.equals(TipoCargueArchivoType.LEY1233)) {
			rutaAlmacenamientoArch = GenArchivosPropertiesConfigurator.getInstance()
					.getValorPropiedad("ruta.archivo.ley1233");
		}
		if (tipoCargueArchivo.equals(TipoCargueArchivoType.MIPYMES)) {
			rutaAlmacenamientoArch = GenArchivosPropertiesConfigurator.getInstance()
					.getValorPropiedad("ruta.archivo.mipymes");
		}
		if (tipoCargueArchivo.equals(TipoCargueArchivoType.APTECLASED)) {
			rutaAlmacenamientoArch = GenArchivosPropertiesConfigurator.getInstance()
					.getValorPropiedad("ruta.archivo.clase.d");
		}

		cargueArchivoVO.setUrlArchivoCargado(rutaAlmacenamientoArch + nombreArchivo);

		OracleCargueArchivoDAO oracleCargueArchivoDAO = new OracleCargueArchivoDAO(getConnection());
		// The load is recorded as EN_EJECUCION before processing starts, and its id ties the
		// message to this record. verificarQueNoExistaCargueArchivoEjecutandose looks for that
		// state.
		Long idSoiCargueArchivo = oracleCargueArchivoDAO.insertar(cargueArchivoVO).getIdSoiCargueArchivo();

		// Se envía el mensaje que corresponde.
		MensajeProcesoArchivoDTO mensaje = new MensajeProcesoArchivoDTO();
		mensaje.setIdUsuarioOrigen(idUsuarioOrigen);
		mensaje.setIpUsuarioOrigen(ipUsuarioOrigen);
		mensaje.setIdSoiCargueArchivo(idSoiCargueArchivo);
		mensaje.setTipoCargueArchivo(tipoCargueArchivo);
		mensaje.setCorreoUsuario(correoUsuario);
		mensaje.setNombreArchivoCargado(nombreArchivo);
		// The message carries rutaArchivo, not the stored URL built above.
		mensaje.setUrlArchivoCargado(rutaArchivo);
		mensaje.setArchivo(archivo);
		mensaje.setNombreCompletoUsuario(nombreUsuario);
		ProcesoCargueArchivoApteDG procesoArchivoApteDG = new ProcesoCargueArchivoApteDG();
		// Processing is handed to ProcesoCargueArchivoApteDG, and the id is returned once that
		// call returns.
		procesoArchivoApteDG.procesamientoCargueArchivo(mensaje);
		return idSoiCargueArchivo;
	}

	@Override
	public void asignarNormatividadAportante(Long idSoiAportante, String idUsuarioOrigen, String ipUsuarioOrigen,
			Integer idSoiNormatividad) throws ApplicationException {

		OracleApteNormatividadDAO oracleApteNormatividadDAO = new OracleApteNormatividadDAO(getConnection());
		ApteNormatividadVO apteNormatividadVO = null;
		// Gives the aportante a LEY_1233 row, inserted vigente from today only when
		// findPorAportanteNormatividad finds none.
		apteNormatividadVO = oracleApteNormatividadDAO.findPorAportanteNormatividad(idSoiAportante,
				NormatividadType.LEY_1233.getId());
		if (apteNormatividadVO == null) {
			apteNormatividadVO = new ApteNormatividadVO();
			apteNormatividadVO.setIdSoiAportante(idSoiAportante);
			apteNormatividadVO.setIdSoiNormatividad(NormatividadType.LEY_1233.getId());
			apteNormatividadVO.setVigente(1);
			apteNormatividadVO.setFechaInicioVigencia(Calendar.getInstance());
			apteNormatividadVO.setFechaCreacion(Calendar.getInstance());
			apteNormatividadVO.setUsuarioCreacion(idUsuarioOrigen);
			apteNormatividadVO.setIpCreacion(ipUsuarioOrigen);
			oracleApteNormatividadDAO.insertar(apteNormatividadVO);
		}
	}

	@Override
	public void cargueManualMiPymes(Integer idSoiTpIdentificacion, String numeroIdentificacion,
			Calendar fechaInicioActividades, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {

		AportanteRegistradoDTO aportanteRegistradoDTO = new AportanteRegistradoDTO();
		OracleAportanteRegistradoROE oracleAportanteRegistradoROE = new OracleAportanteRegistradoROE(
				super.getConnection());
		aportanteRegistradoDTO.setIdSoiTpIdentificacion(idSoiTpIdentificacion);
		aportanteRegistradoDTO.setNumeroIdentificacion(numeroIdentificacion);
		aportanteRegistradoDTO.setVigente(1);
		Collection<AportanteRegistradoDTO> coll = oracleAportanteRegistradoROE
				.findconsultarAportanteRegistradoROE(aportanteRegistradoDTO);
		// A vigente CPYME registration for the same identification stops the load.
		if (coll != null && !coll.isEmpty()) {
			for (AportanteRegistradoDTO dto : coll) {
				if (dto.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {
					throw new ApplicationException(AportanteRegitroExceptionCodes.REGISTRO_APTE_REGISTRADO_YA_EXISTE);
				}
			}
		}

		OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
		AportanteDTO aportanteDTO = oracleAportanteROE.consultarAportante(idSoiTpIdentificacion, numeroIdentificacion);

		// Checks on the existing aportante: cooperatives are rejected, MAS200COTIZANTES and
		// INDEPENDIENTE are rejected, and MENOS200COTIZANTES with aporteMinEdu 1 is rejected.
		// Plain MENOS200COTIZANTES is moved to CPYME. A CPYME aportante, or a class outside these
		// cases, passes unchanged.
		if (aportanteDTO != null) {
			if (aportanteDTO.getIdTipoAportante() != null && aportanteDTO.getIdTipoAportante()
					.equals(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante())) {
				throw new ApplicationException(AportanteRegitroExceptionCodes.TIPO_APTE_INVALIDO_MIPYMES);
			} else if (aportanteDTO.getIdClaseAportante() != null
					&& !aportanteDTO.getIdClaseAportante().equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())
					&& !aportanteDTO.getIdClaseAportante()
							.equals(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante())) {
				if (aportanteDTO.getIdClaseAportante()
						.equals(TipoClaseAportanteType.MAS200COTIZANTES.getIdSoiClaseAportante())) {
					throw new ApplicationException(AportanteRegitroExceptionCodes.CLASE_APTE_INVALIDA_A_MIPYMES);
				} else if (aportanteDTO.getIdClaseAportante()
						.equals(TipoClaseAportanteType.INDEPENDIENTE.getIdSoiClaseAportante())) {
					throw new ApplicationException(AportanteRegitroExceptionCodes.CLASE_APTE_INVALIDA_MIPYMES);
				}
			} else if (aportanteDTO.getIdClaseAportante() != null
					&& aportanteDTO.getIdClaseAportante()
							.equals(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante())
					&& aportanteDTO.getAporteMinEdu() != null && aportanteDTO.getAporteMinEdu().equals(1)) {
				throw new ApplicationException(AportanteRegitroExceptionCodes.APTE_APORTES_ESAP_MIPYMES);
			} else if (aportanteDTO.getIdClaseAportante() != null && aportanteDTO.getIdClaseAportante()
					.equals(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante())) {

				// actualizar clase de aportante
				AportanteVO aportanteVO = new AportanteVO();
				aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
				aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
				aportanteVO.setIpModificacion(ipUsuarioOrigen);
				aportanteVO.setFechaModificacion(Calendar.getInstance());
				// Only the class and audit fields are set; updateClaseAportante writes them by
				// aportante id.
				aportanteVO.setIdSoiAportante(aportanteDTO.getIdAportante());
				OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection());
				oracleAportanteDAO.updateClaseAportante(aportanteVO);

			}
		}
		// The CPYME registration is inserted whether or not an aportante exists for the
		// identification.
		ApteRegistradoVO apteRegistradoVO = new ApteRegistradoVO();
		apteRegistradoVO.setIdSoiTpIdentificacion(idSoiTpIdentificacion);
		apteRegistradoVO.setNumeroIdentificacion(numeroIdentificacion);
		apteRegistradoVO.setFechaCreacionEmpresa(fechaInicioActividades);
		apteRegistradoVO.setFechaCreacion(Calendar.getInstance());
		apteRegistradoVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
		apteRegistradoVO.setFechaInicioVigencia(Calendar.getInstance());
		apteRegistradoVO.setVigente(1);
		apteRegistradoVO.setIpCreacion(ipUsuarioOrigen);
		apteRegistradoVO.setUsuarioCreacion(idUsuarioOrigen);
		OracleApteRegistradoDAO oracleApteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
		oracleApteRegistradoDAO.insertar(apteRegistradoVO);
	}

	@Override
	public void updateEmpresaIndependiente (AportanteVO aportanteVO) throws ApplicationException{
		OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection());
		// After the DAO update the aportante is reloaded, enriched and registered as an edit, the
		// same closing steps used by the basic and company updates.
		oracleAportanteDAO.updateEmpresaIndependiente(aportanteVO);
		AdminAportantesDG adminAportantesDG = new AdminAportantesDG(); 
    	AportanteDTO apoDto = new AportanteDTO();
    	AportanteVO apt = oracleAportanteDAO.findByPk(aportanteVO);
    	apoDto.setTipoIdentificacion(apt.getIdSoiTpIdentificacion());
    	apoDto.setNumeroIdentificacion(apt.getNumeroIdentificacion());
    	apoDto=consultarAportantePorTipoYNumeroDocumento(apoDto);
    	apoDto.setEnEdicion(true);
    	adminAportantesDG.resgitrarActulizacionApte(apoDto);
	}

        @Override
        public boolean cargueManualApteClaseD(Integer idSoiTpIdentificacion, 
                                              String numeroIdentificacion, 
                                              Calendar fechaInicioActividades,
                                              Integer idSoiDepartamento,
                                              String idUsuarioOrigen,
                                              String ipUsuarioOrigen)
        throws ApplicationException {
            boolean                             existeRegistro            = false;
            ApteRegistradoVO                    apteRegistradoVO          = null;
            ApteRegistradoVO                    apteRegistradoVOResp      = new ApteRegistradoVO();
            AportanteRegistradoDTO              aportanteRegistradoDTO    = new AportanteRegistradoDTO();
            OracleAportanteRegistradoROE        oracleAportanteRegistradoROE  = null;
            OracleApteRegistradoDAO             oracleApteRegistradoDAO       = null;            
            OracleAportanteROE                  roe                       = null;
            AportanteVO                         aportanteVO               = null;
            OracleAportanteDAO                  oracleAportanteDAO        = null;
            DetalleApteRegVO                    detalleApteRegVO          = null;
            OracleDetalleApteRegDAO             oracleDetalleApteRegDAO   = null;
            Collection<ApplicationException> listaApplicationException =
                new ArrayList<ApplicationException>();
            
                
                oracleAportanteRegistradoROE = new OracleAportanteRegistradoROE(super.getConnection());
                aportanteRegistradoDTO.setIdSoiTpIdentificacion(idSoiTpIdentificacion);
                aportanteRegistradoDTO.setNumeroIdentificacion(numeroIdentificacion);
                aportanteRegistradoDTO.setVigente(1);
                Collection<AportanteRegistradoDTO> coll = oracleAportanteRegistradoROE.findconsultarAportanteRegistradoROE(aportanteRegistradoDTO);
                
                // A vigente class D registration for the identification stops the load.
                if(coll != null && !coll.isEmpty()){
                    for (AportanteRegistradoDTO dto : coll) {
                        if(dto.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante())){
                            throw new ApplicationException(AportanteRegitroExceptionCodes.APTE_CLASE_YA_EXISTE);
                        }
                    }
                }
                
                roe = new OracleAportanteROE(getConnection());
                Collection<ResultadoValidacionNitApteClaseDDTO> resultadoConsulta =
                    roe.findConsultarAportanteClaseDPorDocumento(numeroIdentificacion,
                                                                 idSoiTpIdentificacion);
                // For each aportante found, errors are gathered: a type other than EMPLEADOR, a
                // company type other than MIXTA or PRIVADA, class INDEPENDIENTE or
                // MAS200COTIZANTES, or a department other than idSoiDepartamento. Null attributes
                // are not checked.
                if (!resultadoConsulta.isEmpty()) {
                    for (ResultadoValidacionNitApteClaseDDTO aportante : resultadoConsulta) {
                        existeRegistro = true;
                        if (aportante.getIdSoiTpAportante() != null) {
                            if (!aportante.getIdSoiTpAportante().equals(TipoAportantesType.EMPLEADOR.getIdTpAportante())) {
                                listaApplicationException.add(new ApplicationException(AportanteRegitroExceptionCodes.TIPO_APTE_INVALIDO_CLASED));                        
                            }
                        }
                        if (aportante.getIdSoiTipoEmpresa() != null) {
                            if (!aportante.getIdSoiTipoEmpresa().equals(TipoEmpresaType.MIXTA.getId()) &&
                                !aportante.getIdSoiTipoEmpresa().equals(TipoEmpresaType.PRIVADA.getId())) {
                                listaApplicationException.add(new ApplicationException(AportanteRegitroExceptionCodes.TIPO_EMP_APTE_INVALIDO_CLASED));                        
                            }
                        }
                        if (aportante.getIdSoiClaseAportante() != null) {
                            if (aportante.getIdSoiClaseAportante().equals(TipoClaseAportanteType.INDEPENDIENTE.getIdSoiClaseAportante()) ||
                                aportante.getIdSoiClaseAportante().equals(TipoClaseAportanteType.MAS200COTIZANTES.getIdSoiClaseAportante())) {
                                listaApplicationException.add(new ApplicationException(AportanteRegitroExceptionCodes.CLASE_APTE_INVALIDA_CLASED));                        
                            }
                        }
                        
                        if (aportante.getIdSoiDepto() != null) {
                            if(aportante.getIdSoiDepto().intValue() != idSoiDepartamento.intValue()){
                                listaApplicationException.add(new ApplicationException(AportanteRegitroExceptionCodes.NIT_EXISTE_DEPTO_NO_COINCIDE));
                            }
                        }
                        
                        // With no errors the aportante is moved to class D. Otherwise all errors
                        // gathered so far are thrown together in one ApplicationException.
                        if(listaApplicationException.isEmpty()){
                            aportanteVO = new AportanteVO();
                            aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante());
                            aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
                            aportanteVO.setIpModificacion(ipUsuarioOrigen);
                            aportanteVO.setFechaModificacion(Calendar.getInstance());
                            aportanteVO.setIdSoiAportante(aportante.getIdSoiAportante());
                            
                            oracleAportanteDAO = new OracleAportanteDAO(getConnection());
                            oracleAportanteDAO.updateClaseAportante(aportanteVO);
                        } else{
                            throw new ApplicationException(listaApplicationException);
                        }
                    }
                   
                }
                // The class D registration is inserted whether or not an aportante exists;
                // existeRegistro tells the caller which case it was.
                apteRegistradoVO = new ApteRegistradoVO();
                apteRegistradoVO.setIdSoiTpIdentificacion(idSoiTpIdentificacion);
                apteRegistradoVO.setNumeroIdentificacion(numeroIdentificacion);
                apteRegistradoVO.setFechaCreacionEmpresa(fechaInicioActividades);
                apteRegistradoVO.setFechaCreacion(Calendar.getInstance());
                apteRegistradoVO.setIdSoiClaseAportante(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante());
                apteRegistradoVO.setFechaInicioVigencia(Calendar.getInstance());
                apteRegistradoVO.setVigente(1);
                apteRegistradoVO.setIpCreacion(ipUsuarioOrigen);
                apteRegistradoVO.setUsuarioCreacion(idUsuarioOrigen);
                
                oracleApteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
                apteRegistradoVOResp = oracleApteRegistradoDAO.insertar(apteRegistradoVO);
                
                oracleDetalleApteRegDAO = new OracleDetalleApteRegDAO(getConnection());
                detalleApteRegVO = new DetalleApteRegVO();
                // Two detail rows are attached to the new registration: the department as a
                // numeric value, and a TIPORG boolean set to 1.
                detalleApteRegVO.setIdSoiApteRegistrado(apteRegistradoVOResp.getIdSoiApteRegistrado());
                detalleApteRegVO.setIdSoiTpDetalApteReg(TipoTpDtlleApteRegType.IDSOIDEPTO.getIdSoiTpDtlleApteReg());
                detalleApteRegVO.setValorNumerico(BigDecimal.valueOf(idSoiDepartamento.intValue()));
                oracleDetalleApteRegDAO.insertar(detalleApteRegVO);
                
                detalleApteRegVO = new DetalleApteRegVO();
                detalleApteRegVO.setIdSoiApteRegistrado(apteRegistradoVOResp.getIdSoiApteRegistrado());
                detalleApteRegVO.setIdSoiTpDetalApteReg(TipoTpDtlleApteRegType.TIPORG.getIdSoiTpDtlleApteReg());
                detalleApteRegVO.setValorBooleano(1);
                oracleDetalleApteRegDAO.insertar(detalleApteRegVO);

            return existeRegistro;     
        }

    @Override
    public void actualizarInformacionApteMigrado(AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> filialesAportante,
                                                Collection<ApteNormatividadVO> normatividadesApt, Collection<UsuarioAportanteDTO> usuariosInactivos,
                                                Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen)
        throws ApplicationException{
        OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(getConnection());
        AportanteVO aportanteVO = new AportanteVO();

        try{
            // The nested checks give the same error codes as the single-purpose update methods,
            // checked in the order aportante, application, account, IP.
            if(aportanteDTO != null){
                if(idSoiAplicacion != null){
                    if(cuenta != null){
                        if(ipUsuarioOrigen != null){
                            if(aportanteDTO.getAportanteVO() != null){
                                // Runs the same three updates as
                                // editarInformacionAportanteEmpresa. It then marks the aportante
                                // as a migrated one that updated its data, with the class taken
                                // from the DTO.
                                actualizarInformacionBasicaAportante(aportanteDTO, idSoiAplicacion, cuenta, ipUsuarioOrigen);
                                actualizarInformacionGnralAportanteEmpresa(aportanteDTO, filialesAportante, normatividadesApt, idSoiAplicacion, cuenta, ipUsuarioOrigen);
                                actualizarInformacionRepresentanteLegal(aportanteDTO, idSoiAplicacion, cuenta, ipUsuarioOrigen);

                                aportanteVO.setIdSoiClaseAportante(aportanteDTO.getIdClaseAportante());
                                aportanteVO.setApteMigradoActDatos(1);
                                aportanteVO.setIdSoiAportante(aportanteDTO.getAportanteVO().getIdSoiAportante());

                                oracleAportanteDAO.updateMarcarApteMigradoActualizoDatos(aportanteVO);
                            }
                        }else{
                            throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
                        }
                    }else{
                        throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
                    }
                }else{
                    throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
                }
            }else{
                throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_REGISTRADO_NULL);
            }
        }catch(ApplicationException e){
            throw e;
        }
        // Reactivation of selected users runs even when the DTO had no nested VO.
        OracleUsuarioAportanteROE oracleUsuarioAportanteROE = new OracleUsuarioAportanteROE(getConnection());
        StringBuilder idActualizar = new StringBuilder();
        OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(getConnection());
        UsuarioVO usuarioVO = null;
        if(usuariosInactivos != null){
            for (UsuarioAportanteDTO dto : usuariosInactivos) {
                // Only selected users currently INACTIVO are changed. Each general user is set
                // ACTIVO at once, and the aportante-user ids are joined with commas, for example
                // 15,22, for one bulk state update.
                if(dto.isSeleccionado() && dto.getIdEstadoUsuario().equals(EstadoUsuarioType.INACTIVO.getIdEstadoUsuario())){
                    if(idActualizar.length() > 0)idActualizar.append(",");
                    usuarioVO = new UsuarioVO();
                    usuarioVO.setEstado(EstadoUsuarioType.ACTIVO.getIdEstadoUsuario());
                    usuarioVO.setIdSegUsuario(dto.getIdUsuario().longValue());
                    
                    idActualizar.append(dto.getIdUsuarioAportante());
                    oracleUsuarioDAO.updateEstado(usuarioVO);
                }
            }
            if(idActualizar.length() > 0){
                oracleUsuarioAportanteROE.updateEstadoUsuarioAportante(EstadoUsuarioType.ACTIVO.getIdEstadoUsuario(),
                                                                       idActualizar.toString());
            }
        }
    }

    @Override
    public void consultarApteRegistrado(AportanteDTO aportanteDTO)
            throws ApplicationException {
        OracleAportanteRegistradoROE oracleApteRegistradoROE = new OracleAportanteRegistradoROE(getConnection());
        // Returns normally only when the first registration is vigente and its department matches;
        // every other outcome is an exception.
        ArrayList<AportanteDTO> lista = new ArrayList<AportanteDTO>(oracleApteRegistradoROE.findConsultaApteRegistradoROE(aportanteDTO));
        if(lista.size() > 0){
            // The vigente value of the first row decides which case applies.
            if(lista.get(0).getVigente().intValue() == 0){
                String causaFin = new String();
                // Takes the first non-empty end cause among the rows.
                for (AportanteDTO aportanteRegistrado : lista) {
                    if(aportanteRegistrado.getCausaFinVigencia() != null &&
                       !aportanteRegistrado.getCausaFinVigencia().equals("")){
                        causaFin = aportanteRegistrado.getCausaFinVigencia();
                        break;
                    }
                }
                // The renuncia cause, the text the file-based end-of-validity methods in this
                // class write, is reported as not registered. Any other cause is passed back in
                // the error.
                if(causaFin.equals("RENUNCIA DE EXCEPCI\u00d3N MEDIANTE EL CARGUE DE ARCHIVO")){
                    throw new ApplicationException(AportanteRegitroExceptionCodes.EMPRESA_APORTANTE_NO_REGISTRADA);
                }else {
                    throw new ApplicationException(AportanteRegitroExceptionCodes.APT_BENEFICIARIO_NO_APLICA_BENEFICIO,new Object[] {causaFin});
                }
            } else {
                // Copies the registered aportante id into the caller's DTO before the department
                // lookup, so the argument is changed.
                aportanteDTO.setIdAportante(lista.get(0).getIdAportante());
                DepartamentoVO departamento = oracleApteRegistradoROE.findDepartamentoById(aportanteDTO);
                // The registration's department must match getIdDepartamentoAportante(); the error
                // names the registered department.
                if(departamento.getIdSoiDepartamento().intValue() != aportanteDTO.getIdDepartamentoAportante().intValue()){
                    throw new ApplicationException(AportanteRegitroExceptionCodes.DEPARTAMENTO_NO_COINCIDE,new Object[] {departamento.getNombre()});
                }
            }

        }else {
            throw new ApplicationException(AportanteRegitroExceptionCodes.EMPRESA_APORTANTE_NO_REGISTRADA);
        }
    }

    @Override
    public void verificarQueNoExistaCargueArchivoEjecutandose(Integer idTipoCargue) 
        throws ApplicationException {
        OracleCargueArchivoDAO oracleCargueArchivoDAO = new OracleCargueArchivoDAO(getConnection());
        CargueArchivoVO cargueArchivoVO = new CargueArchivoVO();
        cargueArchivoVO.setIdSoiTpCargueArchivo(idTipoCargue);
        cargueArchivoVO.setEstadoProceso(EstadoProcesoCargueArchivoType.EN_EJECUCION.getId());
        // Fails when any load of the given type is recorded as EN_EJECUCION.
        if (!oracleCargueArchivoDAO.findConsultarProcesoEjecutandosePorTipoCargue(cargueArchivoVO).isEmpty()) {
            throw new ApplicationException(AportanteRegitroExceptionCodes.PROCESO_CARGUE_ARCHIVO_APTE_EN_EJECUCION);
        }        
    }

    @Override
    public void actualizarClaseIdMunicipioAportantes(Collection<AportanteVO> datosApteActualizar,
                                                     boolean actualizarIdMunicipio)
        throws ApplicationException {
        OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
        // The flag chooses which bulk column is written: municipality when true, class otherwise.
        if(actualizarIdMunicipio){
            oracleAportanteROE.updateIdMunicipio(datosApteActualizar);
        }else{
            oracleAportanteROE.updateClaseAportante(datosApteActualizar);
        }
    }

    @Override
    public void finalizarVigenciaAportantesRegistradosClaseD(Collection<AportanteRegistradoDTO> detalleApteRegistradoUpdate,
                                                             String causaFinVigencia, String ipUsuarioOrigen,
                                                             String idUsuarioOrigen)
        throws ApplicationException {
        // One VO holds the end-of-validity values shared by every batch.
        ApteRegistradoVO apteRegistradoVO = new ApteRegistradoVO();
        apteRegistradoVO.setVigente(0);
        apteRegistradoVO.setCausaFinVigencia(causaFinVigencia);
        apteRegistradoVO.setFechaFinVigencia(Calendar.getInstance());
        apteRegistradoVO.setFechaModificacion(Calendar.getInstance());
        apteRegistradoVO.setIpModificacion(ipUsuarioOrigen);
        apteRegistradoVO.setUsuarioModificacion(idUsuarioOrigen);

        StringBuilder idApteRegistradosUpdate = new StringBuilder();
        OracleApteRegistradoDAOExt oracleApteRegistradoDAOExt = new OracleApteRegistradoDAOExt(getConnection());
        Collection<AportanteVO> aportantes = new ArrayList<AportanteVO>();
        AportanteVO aportanteVO = null;
        int cantidadReg = 0;
        for (AportanteRegistradoDTO dto : detalleApteRegistradoUpdate) {
            // Ids are joined with commas and flushed every 999. With 2000 ids the update runs at
            // the 999th and the 1998th id, and once more after the loop for the last 2.
            if(idApteRegistradosUpdate.length() > 0){
                idApteRegistradosUpdate.append(",");
            }
            idApteRegistradosUpdate.append(dto.getIdSoiAportanteRegistrado());
            cantidadReg++;
            // the ids are sent to the update in batches of at most 999
            if(cantidadReg >= 999){
                oracleApteRegistradoDAOExt.updateFinVigencia(apteRegistradoVO, idApteRegistradosUpdate.toString());
                cantidadReg = 0;
                idApteRegistradosUpdate = new StringBuilder();
            }
            // Every aportante gets the class carried by its DTO, written in one bulk update at the
            // end.
            aportanteVO = new AportanteVO();
            aportanteVO.setIdSoiAportante(dto.getIdSoiAportante());
            aportanteVO.setFechaModificacion(Calendar.getInstance());
            aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
            aportanteVO.setIpModificacion(ipUsuarioOrigen);
            aportanteVO.setIdSoiClaseAportante(dto.getIdSoiClaseAportante());
            aportantes.add(aportanteVO);
        }
        if(idApteRegistradosUpdate.length() > 0){
            oracleApteRegistradoDAOExt.updateFinVigencia(apteRegistradoVO, idApteRegistradosUpdate.toString());
        }
        OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
        oracleAportanteROE.updateClaseAportante(aportantes);
    }

    @Override
    public void iniciarVigenciaAportantesRegistradosClaseD(Collection<AportanteRegistradoDTO> datosApteRegistradoinsert,
                                                           String ipUsuarioOrigen, String idUsuarioOrigen)
        throws ApplicationException {
        OracleApteRegistradoDAO apteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
        OracleDetalleApteRegDAO oracleDetalleApteRegDAO = new OracleDetalleApteRegDAO(getConnection());

        Collection<DetalleApteRegVO> detallesApteRegistrados = new ArrayList<DetalleApteRegVO>();
        Collection<AportanteVO> aportantesUpdate = new ArrayList<AportanteVO>();
        AportanteVO aportanteVO = null;
        Long idSoiApteRegistrado = null;
        DetalleApteRegVO detalleApteRegVO = null;
        for (AportanteRegistradoDTO dto : datosApteRegistradoinsert) {
            // Each registration is inserted one at a time because its generated id is needed for
            // its detail rows.
            idSoiApteRegistrado = apteRegistradoDAO.insertar(dto.getApteRegistradoVO()).getIdSoiApteRegistrado();
            // A registration tied to an aportante moves that aportante to class D.
            if(dto.getIdSoiAportante() != null){
                aportanteVO = new AportanteVO();
                aportanteVO.setIdSoiAportante(dto.getIdSoiAportante());
                aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante());
                aportanteVO.setFechaModificacion(Calendar.getInstance());
                aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
                aportanteVO.setIpModificacion(ipUsuarioOrigen);
                aportantesUpdate.add(aportanteVO);
            }
            // Details are copied with the new registration id and inserted in one batch after the
            // loop.
            for (DetalleApteRegVO vo : dto.getDetalles()) {
                detalleApteRegVO = new DetalleApteRegVO();
                detalleApteRegVO.setIdSoiApteRegistrado(idSoiApteRegistrado);
                detalleApteRegVO.setIdSoiTpDetalApteReg(vo.getIdSoiTpDetalApteReg());
                detalleApteRegVO.setValorBooleano(vo.getValorBooleano());
                detalleApteRegVO.setValorCadena(vo.getValorCadena());
                detalleApteRegVO.setValorFecha(vo.getValorFecha());
                detalleApteRegVO.setValorNumerico(vo.getValorNumerico());
                detallesApteRegistrados.add(detalleApteRegVO);
            }
        }
        if(!detallesApteRegistrados.isEmpty()){
            oracleDetalleApteRegDAO.insertar(detallesApteRegistrados);
        }
        if(!aportantesUpdate.isEmpty()){
            actualizarClaseIdMunicipioAportantes(aportantesUpdate, false);
        }
    }

	@Override
	public void finalizarVigenciaNoExisteEnArchApteRegistradoClaseD(Collection<ApteRegistradoVO> detalleApteRegistradoUpdate, String ipUsuarioOrigen, String idUsuarioOrigen) throws ApplicationException{
		Collection<ApteRegistradoVO> aportantesRegistrados = detalleApteRegistradoUpdate;
		boolean existeRegistroClaseC = false;
		int cantidadReg = 0;
		StringBuilder idRegistros = new StringBuilder();
		AportanteDTO aportanteDTO = null;
		OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
		// One VO carries the renuncia end values for every batch of ids.
		ApteRegistradoVO apteRegistradoFinVigenciaVO = new ApteRegistradoVO();
		apteRegistradoFinVigenciaVO.setFechaFinVigencia(Calendar.getInstance());
		apteRegistradoFinVigenciaVO.setUsuarioModificacion(idUsuarioOrigen);
		apteRegistradoFinVigenciaVO.setVigente(0);
		apteRegistradoFinVigenciaVO.setIpModificacion(ipUsuarioOrigen);
		apteRegistradoFinVigenciaVO.setFechaModificacion(Calendar.getInstance());
		apteRegistradoFinVigenciaVO.setCausaFinVigencia("RENUNCIA DE EXCEPCI\u00d3N MEDIANTE EL CARGUE DE ARCHIVO");
		Collection<ApteRegistradoVO> listaApteRegistradoVO = null;
		OracleApteRegistradoDAO apteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
		OracleApteRegistradoDAOExt oracleApteRegistradoDAOExt = new OracleApteRegistradoDAOExt(getConnection());
		AportanteVO aportanteVO = null;
		Collection<AportanteVO> aportantes = new ArrayList<AportanteVO>();
		ApteRegistradoVO apteRegistradoVO = null;
		for(ApteRegistradoVO vo:aportantesRegistrados){
			existeRegistroClaseC = false;
			cantidadReg++;
			// Same batching of 999 ids as finalizarVigenciaAportantesRegistradosClaseD, joined
			// here with ", ".
			if(idRegistros.length() > 0){
				idRegistros.append(", ");
			}
			idRegistros.append(vo.getIdSoiApteRegistrado());
			//Se finaliza la vigencia por bloques para no exceder el limite de elementos de la clausula IN
			if(cantidadReg >= 999){
				oracleApteRegistradoDAOExt.updateFinVigencia(apteRegistradoFinVigenciaVO, idRegistros.toString());
				cantidadReg = 0;
				idRegistros = new StringBuilder();
			}
			// For each ended registration the aportante is looked up. One still in class D falls
			// back to CPYME if it has a vigente CPYME registration, and to MENOS200COTIZANTES
			// otherwise.
			aportanteDTO = oracleAportanteROE.consultarAportante(vo.getIdSoiTpIdentificacion(), vo.getNumeroIdentificacion());
			if(aportanteDTO != null){
				apteRegistradoVO = new ApteRegistradoVO();
				apteRegistradoVO.setVigente(1);
				apteRegistradoVO.setNumeroIdentificacion(vo.getNumeroIdentificacion());
				apteRegistradoVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
				// The CPYME lookup always uses the NIT type with the registration's number.
				apteRegistradoVO.setIdSoiTpIdentificacion(TipoIdentificacionType.NIT.getIdTpIdentificacion());
				listaApteRegistradoVO = apteRegistradoDAO.findconsultarRegistroByIdSoiClaseApteTipoNumDoc(apteRegistradoVO);
				for(ApteRegistradoVO apteRegis:listaApteRegistradoVO){
					if(apteRegis.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())){
						existeRegistroClaseC = true;
						break;
					}
				}
				// Aportantes in any class other than D keep their class.
				if(aportanteDTO.getIdClaseAportante().equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante())){
					aportanteVO = new AportanteVO();
					aportanteVO.setIdSoiAportante(aportanteDTO.getIdAportante());
					if(existeRegistroClaseC){
						aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
					}else{
						aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante());
					}
					aportanteVO.setIpModificacion(ipUsuarioOrigen);
					aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
					aportanteVO.setFechaModificacion(Calendar.getInstance());
					aportantes.add(aportanteVO);
				}
			}
		}
		if(idRegistros.length() > 0){
			oracleApteRegistradoDAOExt.updateFinVigencia(apteRegistradoFinVigenciaVO, idRegistros.toString());
		}
		if(!aportantes.isEmpty()){
			oracleAportanteROE.updateClaseAportante(aportantes);
		}
	}

	@Override
	public void actualizarAportantesMiPyme(String listadoActualizar, String idUsuario, String ipUsuario)
			throws ApplicationException {
		OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		// Sets class CPYME with audit fields on every aportante named in listadoActualizar, in one
		// statement.
		aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante());
		aportanteVO.setUsuarioModificacion(idUsuario);
		aportanteVO.setIpModificacion(ipUsuario);
		aportanteVO.setFechaModificacion(Calendar.getInstance());
		oracleAportanteROE.updateClaseAportantesMiPymes(listadoActualizar, aportanteVO);
	}

	@Override
	public void adicionarAportantesMiPyme(Collection<ApteRegistradoVO> listadoAdicionar) throws ApplicationException {
		OracleApteRegistradoDAO oracleApteRegistradoDAO = new OracleApteRegistradoDAO(getConnection());
		oracleApteRegistradoDAO.insertar(listadoAdicionar);
	}

	@Override
	public void finalizarVigenciaNoExisteEnArchApteRegistradoMiPymes(String detalleApteRegistradoUpdate, String detalleApteUpdate, String ipUsuarioOrigen, String idUsuarioOrigen) throws ApplicationException{
		// Aportantes listed in detalleApteUpdate return to MENOS200COTIZANTES; an empty list skips
		// this step.
		if(detalleApteUpdate.length() > 0){
			OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
			AportanteVO aportanteVO = new AportanteVO();
			aportanteVO.setIdSoiClaseAportante(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante());
			aportanteVO.setIpModificacion(ipUsuarioOrigen);
			aportanteVO.setUsuarioModificacion(idUsuarioOrigen);
			aportanteVO.setFechaModificacion(Calendar.getInstance());
			oracleAportanteROE.updateClaseAportantesMiPymes(detalleApteUpdate, aportanteVO);
		}
		// The listed registrations are ended with the renuncia cause in one call.
		ApteRegistradoVO apteRegistradoUpdateVO = new ApteRegistradoVO();
		apteRegistradoUpdateVO.setFechaFinVigencia(Calendar.getInstance());
		apteRegistradoUpdateVO.setUsuarioModificacion(idUsuarioOrigen);
		apteRegistradoUpdateVO.setVigente(0);
		apteRegistradoUpdateVO.setIpModificacion(ipUsuarioOrigen);
		apteRegistradoUpdateVO.setFechaModificacion(Calendar.getInstance());
		apteRegistradoUpdateVO.setCausaFinVigencia("RENUNCIA DE EXCEPCI\u00d3N MEDIANTE EL CARGUE DE ARCHIVO");
		OracleApteRegistradoDAOExt oracleApteRegistradoDAOExt = new OracleApteRegistradoDAOExt(getConnection());
		oracleApteRegistradoDAOExt.updateFinVigencia(apteRegistradoUpdateVO, detalleApteRegistradoUpdate);
	}

	@Override
	public UsuarioDeAportanteDTO obtenerInformacionUsuarioAdminAportante(UsuarioDeAportanteDTO usuarioDeAportanteDTO) throws ApplicationException{
		OracleUsuarioAportanteAdministradorROE oracleUsuarioAportanteAdministradorROE =  new OracleUsuarioAportanteAdministradorROE(getConnection());
		// Looks up the vigente administrator link for the role, user and aportante given in the
		// argument and copies it into a new DTO, narrowing the Long ids to int.
		UsuarioDeAportanteDTO usuarioAdminReturn = new UsuarioDeAportanteDTO();
		UsuarioAdministradorAportanteDTO usuarioAdminAportanteDTO = new UsuarioAdministradorAportanteDTO();
		
		//Se inicializan valores
		usuarioAdminAportanteDTO.setVigente(1);
		
		//Los valores que se busca en el ROE son obtenidos del objeto DTO de entrada de este metodo
		usuarioAdminAportanteDTO.setIdSegRol(usuarioDeAportanteDTO.getIdSegRol().longValue());
		usuarioAdminAportanteDTO.setIdSegUsuario(usuarioDeAportanteDTO.getIdSegUsuario().longValue());
		usuarioAdminAportanteDTO.setIdSoiAportante(usuarioDeAportanteDTO.getIdSoiAportante().longValue());
		
		usuarioAdminAportanteDTO =  oracleUsuarioAportanteAdministradorROE.findconsultarUsuarioAdministradorAportante(usuarioAdminAportanteDTO);
		usuarioAdminReturn.setCelular(usuarioAdminAportanteDTO.getCelular());
		usuarioAdminReturn.setCorreo(usuarioAdminAportanteDTO.getCorreo());
		usuarioAdminReturn.setExtension(usuarioAdminAportanteDTO.getExtension());
		usuarioAdminReturn.setIdDepartamento(usuarioAdminAportanteDTO.getIdDepartamento());
		usuarioAdminReturn.setIdMunicipio(usuarioAdminAportanteDTO.getIdMunicipio().intValue());
		usuarioAdminReturn.setIdSegRol(usuarioAdminAportanteDTO.getIdSegRol().intValue());
		usuarioAdminReturn.setIdSegUsuario(usuarioAdminAportanteDTO.getIdSegUsuario().intValue());
		usuarioAdminReturn.setIdSoiAportante(usuarioAdminAportanteDTO.getIdSoiAportante().intValue());
		usuarioAdminReturn.setIdSoiAportanteUsuario(usuarioAdminAportanteDTO.getIdSoiAportanteUsuario().intValue());
		usuarioAdminReturn.setInfoCorreoCelular(usuarioAdminAportanteDTO.getInfoCorreoCelular());
		usuarioAdminReturn.setTelefono(usuarioAdminAportanteDTO.getTelefono());
		usuarioAdminReturn.setApellido1(usuarioAdminAportanteDTO.getApellido());
		usuarioAdminReturn.setNombre(usuarioAdminAportanteDTO.getNombre());
		// A null administrator name becomes an empty string; otherwise it is trimmed.
		usuarioAdminReturn.setNombreUsuarioAdmin(usuarioAdminAportanteDTO.getNombreUsuarioAdmin() != null ? usuarioAdminAportanteDTO.getNombreUsuarioAdmin().trim() : "");
			
		return usuarioAdminReturn;
	}

	@Override
	public boolean consultarExistenciaFilialAportante(FilialVO filialVO){
		OracleFilialDAO oracleFilialDAO = new OracleFilialDAO(getConnection());
		return oracleFilialDAO.findFilialExistentePorAportante(filialVO);
	}

	@Override
	public int consultarExistenciaSucDep3006(AportanteDTO aportante) throws ApplicationException{
		OracleAportanteROE aportanteROE = new OracleAportanteROE(getConnection());
		return aportanteROE.existenciaSucDep3006(aportante);
	}

	@Override
	public void guardarMsjActDatosApte(MsjActAportanteVO msjActAportanteVO, Collection<MsjTipoAportanteVO> msjTipoAportanteVO)throws ApplicationException{
		OracleMsjActAportanteDAO oracleMsjActAportanteDAO = new OracleMsjActAportanteDAO(getConnection());
		OracleMsjTipoAportanteDAO oracleMsjTipoAportanteDAO = new OracleMsjTipoAportanteDAO(getConnection());
		MsjActAportanteVO mensajeInsertado = new MsjActAportanteVO();
		// The message must be inserted first, because its generated id is set on every
		// tipo-aportante row before they are inserted in one batch.
		mensajeInsertado = oracleMsjActAportanteDAO.insertar(msjActAportanteVO);
		for(MsjTipoAportanteVO aportante:msjTipoAportanteVO){
			aportante.setIdSoiMsjActAportante(mensajeInsertado.getIdSoiMsjActAportante());
		}
		oracleMsjTipoAportanteDAO.insertar(msjTipoAportanteVO);
	}

	@Override
	public MensajeActualizacionDatosAportanteDTO consultarMsjActDatosApte()
			throws ApplicationException {
		OracleMsjActAportanteROE oracleMsjActAportanteROE = new OracleMsjActAportanteROE(getConnection());
		MensajeActualizacionDatosAportanteDTO mensajeDTO = new MensajeActualizacionDatosAportanteDTO();
		Collection<MsjTipoAportanteVO> msjTipoAportanteVO= new ArrayList<MsjTipoAportanteVO>();
		TipoAportanteVO aportanteVO = null;
		Collection<TipoAportantesDTO> aportantesAsociados = new ArrayList<TipoAportantesDTO>();
		TipoAportantesDTO aportanteDTO = null;
		// Loads the current message. When there is none, null is returned and no tipo list is
		// read.
		mensajeDTO = oracleMsjActAportanteROE.consultarMsjActDatosApte();
		if(mensajeDTO != null){
			msjTipoAportanteVO = oracleMsjActAportanteROE.consultarMsjActTipoApte(mensajeDTO.getIdSoiMsjActAportante());
			// Each linked aportante type is returned as a TipoAportantesDTO with seleccion true.
			for(MsjTipoAportanteVO aportante:msjTipoAportanteVO){
				aportanteVO = new TipoAportanteVO();
				aportanteDTO = new TipoAportantesDTO();
				aportanteVO.setIdSoiTpAportante(aportante.getIdSoiTpAportante());
				aportanteDTO.setTipoAportanteVO(aportanteVO);
				aportanteDTO.setSeleccion(true);
				aportantesAsociados.add(aportanteDTO);
			}
			mensajeDTO.setAportantesAsociados(aportantesAsociados);
		}
		return mensajeDTO;
	}

	@Override
	public void updateActualizacionDatosAportante(Long idSoiAportante)
			throws ApplicationException {
		OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(getConnection());
		oracleAportanteROE.updateMarcarActualizacionDatosAportante(idSoiAportante);
	}

	public void generarNuevaClaveSoporteAportante(Collection<UsuarioSoporteAportanteDTO> usuariosSoporteAportante, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		// A null or empty list fails with the general error; the other arguments are checked only
		// when the list has items.
		if(usuariosSoporteAportante != null && !usuariosSoporteAportante.isEmpty()){
			if(idSoiAplicacion == null){
				throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
			}
			if(idUsuarioOrigen == null){
				throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
			}
			if(ipUsuarioOrigen == null){
				throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
			}
						
			NSOISeguridadMngr seguridadMngr = null;
			AplicacionVO aplicacionVO = null;
			OracleAplicacionDAO oracleAplicacionDAO = new OracleAplicacionDAO(getConnection());
			aplicacionVO = new AplicacionVO();
			aplicacionVO.setIdSegAplicacion(idSoiAplicacion);
			// The application is loaded for its password change rate, which is used below.
			aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);
			if (aplicacionVO == null){
				throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
			}
			String nuevaContrasena = null;
			String antContrasena = null;
			String hashedContrasena = null;
			StringBuilder texto = null;
			Integer idUsuario = null;
			Encrypter enc = null;
			SeguridadConfiguration segConf = null;
			UsuarioVO usuarioVO = null;
			OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(getConnection());
			OracleSoporteUsuarioDAO oracleSoporteUsuarioDAO = null;
			//SE OBTIENE EL REGISTRO SEG_USUARIO ASOCIADO AL PRIMER USUARIO DE APORTANTE DEL LISTADO
			Iterator<UsuarioSoporteAportanteDTO> iterator;
			usuarioVO = new UsuarioVO();
			iterator = usuariosSoporteAportante.iterator();
			// Only the first item's user id is used for the reset, and every item later receives
			// that same new password by mail.
			if(iterator.hasNext())
			{
				UsuarioSoporteAportanteDTO soporteAportanteDTO = iterator.next();
				idUsuario = soporteAportanteDTO.getIdSegUsuario();
			}
			usuarioVO.setIdSegUsuario((long) idUsuario.intValue());
			// Obtiene la información del usuario
			usuarioVO = oracleUsuarioDAO.findByPk(usuarioVO);
			if(usuarioVO == null){
				throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);				
			}
			// Inactive or blocked accounts stop the reset, and so do inactive or blocked support
			// records.
			if(usuarioVO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()){
				throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
			}
			if(usuarioVO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()){
				throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
			}
			UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO = new UsuarioSoporteAportanteDTO();
			UsuarioSoporteAportanteDTO soporteAportanteDTO = null;
			OracleSoporteAportanteROE oracleSoporteAportanteROE = new OracleSoporteAportanteROE (getConnection()); 			
			usuarioSoporteAportanteDTO.setIdTpIdentificacion(usuarioVO.getIdTpIdentificacion());
			usuarioSoporteAportanteDTO.setNmrIdentificacion(usuarioVO.getNmrIdentificacion());			
			// The support record is found by the user's identification type and number.
			soporteAportanteDTO =  oracleSoporteAportanteROE.buscarUsuarioSoporteAportante(usuarioSoporteAportanteDTO);			
			if (soporteAportanteDTO == null){
				throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_SOPORTE_APORTANTE_NO_CORRESPONDEN);
			}
			if(soporteAportanteDTO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()){
				throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
			}
			if(soporteAportanteDTO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()){
				throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
			}						
			// GENERA LA NUEVA CONTRASENA
			seguridadMngr = new NSOISeguridadMngr(super.getConnection());
			nuevaContrasena = seguridadMngr.generarContrasena();
			// ACTUALIZA LA CONTRASENA DEL USUARIO
			antContrasena = usuarioVO.getContrasena();
			try{
				enc = new JCEEncrypter();				
				segConf = SeguridadConfiguration.getInstance();				
				texto = new StringBuilder();
				texto.append(nuevaContrasena);
				
				if (segConf.getValorPropiedad("incluir.cuenta.hash").equalsIgnoreCase("s")){
					texto.append(usuarioVO.getCuenta());					
				}				
				// Hashes with the user's stored salt; no new salt is generated, unlike
				// setContrasenaHashedYSal.
				hashedContrasena = enc.hash(texto.toString(), usuarioVO.getSal(), 0,false);
			}catch(EncryptionException e){
				throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION, e);
			}
			usuarioVO.setContrasena(hashedContrasena);
			usuarioVO.setContrasenaAnt(antContrasena);
			// A rate of -1 skips the expiry check. Example: with rate 90 and a last change 100
			// days ago, the limit is 10 days in the past, so the flag is set. add() changes in
			// place the Calendar returned by getFcaActContrasena(), before the date is replaced
			// below.
			if (aplicacionVO.getTasaCambioContrasena().intValue() != -1 && usuarioVO.getFcaActContrasena() != null){
				Calendar fechaActualizacion = usuarioVO.getFcaActContrasena();
				fechaActualizacion.add(Calendar.DAY_OF_YEAR, aplicacionVO.getTasaCambioContrasena().intValue());
				Calendar fechaActual = Calendar.getInstance();
				if (fechaActual.getTimeInMillis() > fechaActualizacion.getTimeInMillis()){
					usuarioVO.setCambioContrasena(1);
				}
			}
			usuarioVO.setFcaActContrasena(Calendar.getInstance());
			// The flag ends at 1 on every reset, whatever the expiry check found.
			usuarioVO.setCambioContrasena(1);
			usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);
			oracleSoporteUsuarioDAO = new OracleSoporteUsuarioDAO(getConnection());
			// Each item's support record supplies the e-mail that receives the plain new password.
			for(Iterator i = usuariosSoporteAportante.iterator(); i.hasNext();){
				UsuarioSoporteAportanteDTO objeto = (UsuarioSoporteAportanteDTO)i.next();
				SoporteUsuarioVO soporteUsuarioVO = new SoporteUsuarioVO();
				soporteUsuarioVO.setIdSoiSoporteUsuario(objeto.getIdSoiSoporteUsuario().longValue());
				soporteUsuarioVO = oracleSoporteUsuarioDAO.findByPk(soporteUsuarioVO);
				usuarioVO.setEmail(soporteUsuarioVO.getCorreo());
				NotificacionesMngr.enviarMailRecuperacionUsuarioSA(usuarioVO,nuevaContrasena);
			}
		} else {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}
	}

	@Override
	public PagedTableDTO<AportanteDTO> consultarUsuariosAportantesPE(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO,
            Integer numeroPagina, Integer registrosPagina )
            throws ApplicationException {
		int numRegistros = 0;
		Collection<AportanteDTO> usuariosAportantes = null;
		PagedTableDTO<AportanteDTO> resultadoPaginado = new PagedTableDTO<AportanteDTO>();
		if(consultaUsuarioAportanteDTO!= null){
			OracleAportanteROE aportanteROE = new OracleAportanteROE(getConnection());
			usuariosAportantes = aportanteROE.buscarInfomacionAportantesAsociados(consultaUsuarioAportanteDTO, numeroPagina, registrosPagina);
			numRegistros = aportanteROE.contarInfomacionAportantesAsociados(consultaUsuarioAportanteDTO).intValue();
			
			// With no associated aportantes, a second search tells apart a user that exists but is
			// not linked from a user that does not exist at all.
			if(usuariosAportantes == null || usuariosAportantes.isEmpty()){				
				OracleInformacionUsuarioROE oracleUsuarioAportanteROE = new OracleInformacionUsuarioROE(getConnection());
				Collection<InformacionUsuarioDTO> aportantes = oracleUsuarioAportanteROE.buscarInfomacionUsuariosAportantes(consultaUsuarioAportanteDTO, numeroPagina, registrosPagina);
				if(aportantes != null && !aportantes.isEmpty()){					
					throw new ApplicationException(AportanteConsultaExceptionCodes.USUARIO_CONSULTADO_NO_ASOCIADO_NSOI);
				}else{
					// Lanza mensaje de error si no se encuentra informacion de usuarios aportantes.
					throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_CONSULTADO_NO_EXITE);
				}
			}
			resultadoPaginado.addAll(usuariosAportantes);
			resultadoPaginado.setNumeroRegistros(Long.valueOf(numRegistros));
		}else{
			throw new ApplicationException(AportanteConsultaExceptionCodes.NO_SE_ENCUENTRAN_REGISROS_USUARIOS);
		}
		return resultadoPaginado;
	}

	@Override
	public PagedTableDTO<ObligatoriedadAportanteDTO> consultarObligatoriedadesPensionadosVigentes(
			ObligatoriedadAportanteDTO obligatoriedadAportanteDTO,
			Integer numPagina, Integer regPagina)
			throws ApplicationException {

		Collection<ObligatoriedadAportanteDTO> collectionObligatoriedades = null;
		PagedTableDTO<ObligatoriedadAportanteDTO> pagedTableDTO = null;
		int numeroRegistros;
		
		// Same rules as consultarObligatoriedadesVigentes, on the pensioner table: a numeric code
		// for bad paging, then the DTO check, then the 0 and 200 limits on the total.
		if (numPagina == null || regPagina == null){
			throw new ApplicationException(1001);
		}
		else if (numPagina < 0 || regPagina < 0){
			throw new ApplicationException(1001);
		}
		
		if (obligatoriedadAportanteDTO == null)
			throw new ApplicationException(AportanteConsultaExceptionCodes.OBLIGATORIEDAD_APORTANTE_DTO_NULL);
		
		OracleObligatoriedadROE oracleObligatoriedadROE = new OracleObligatoriedadROE(this.getConnection());
		
		collectionObligatoriedades = oracleObligatoriedadROE.findObligatoriedadesPensionadosVigentes(obligatoriedadAportanteDTO, numPagina, regPagina);
		numeroRegistros = oracleObligatoriedadROE.contarFindObligatoriedadesPensionadosVigentes(obligatoriedadAportanteDTO);
		
		if (numeroRegistros<1 && !obligatoriedadAportanteDTO.isConsultaExcepciones())
			throw new ApplicationException(AportanteConsultaExceptionCodes.NO_ENCUENTRA_OBLIGATORIEDADES);
		
		if (numeroRegistros>=200 )
			throw new ApplicationException(AportanteConsultaExceptionCodes.DEBE_REFINAR_CRITERIOS_BUSQUEDA_OBLIGATORIEDADES);
		
		pagedTableDTO = new PagedTableDTO<ObligatoriedadAportanteDTO>();
		pagedTableDTO.addAll(collectionObligatoriedades);
		pagedTableDTO.setNumeroRegistros(numeroRegistros);
		
		return pagedTableDTO;
	}

	/**
	 * Actualiza las obligatoriedades de activos y pensionados; si ninguna cambio
	 * se lanza una excepcion.
	 */
	@Override
	public void actualizarObligatoriedadApte(Collection<PenOblgAportanteVO> collectionPensionados,
				Collection<ObligatoriedadAportanteVO> collectionActivos,
				String cuenta, String ip) throws ApplicationException {
		OracleObligatoriedadROE oracleObligatoriedadROE = new OracleObligatoriedadROE(getConnection());
		// Both helpers always run, activos first. Each returns true when nothing changed.
		boolean activosSinCambio = actualizarObligatoriedadApteActivos(collectionActivos, cuenta, ip);
		boolean pensionadosSinCambio = actualizarObligatoriedadAptePensionados(collectionPensionados, cuenta, ip);
		// When neither helper changed anything, the error depends on the first activo item's
		// aportante: no vigente obligatoriedad gives SIN_CONFIGURACION, otherwise
		// SIN_MODIFICACION. With an empty activos list, SIN_MODIFICACION is thrown.
		if (activosSinCambio&&pensionadosSinCambio){
			Iterator <ObligatoriedadAportanteVO> iterator = collectionActivos.iterator();
			if (iterator.hasNext()){
				ObligatoriedadAportanteVO aportanteVO = iterator.next();
			      int numeroRegistros = oracleObligatoriedadROE.contarObligatoriedadesVigentes(aportanteVO.getIdSoiAportante());
			      if (numeroRegistros<1)
			    	  throw new ApplicationException(AportanteConsultaExceptionCodes.SIN_CONFIGURACION_OBLIGATORIEDAD);
			}
			throw new ApplicationException(AportanteConsultaExceptionCodes.SIN_MODIFICACION_OBLIGATORIEDAD_APORTANTE);
		}
	}

	/**
	 * Actualiza las obligatoriedades de activos. Devuelve true si no hubo cambios.
	 */
	public boolean actualizarObligatoriedadApteActivos(Collection<ObligatoriedadAportanteVO> collection, String cuenta, String ip) throws ApplicationException {		        
        OracleObligatoriedadAportanteDAO obligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(this.getConnection());
        OracleObligatoriedadROE obligatoriedadROE = new OracleObligatoriedadROE(this.getConnection());
        boolean sinCambio = true;
        ObligatoriedadAportanteVO obligatoriedadAportanteVO = null;
        
        for (ObligatoriedadAportanteVO aportanteVO : collection) {				
			// The current vigente row for the same aportante and subsystem, or null.
			obligatoriedadAportanteVO = obligatoriedadROE.findporAportanteSubsistemaVigencia(aportanteVO);
					
			// Dates are set on the requested row before it may be inserted; a request with vigente
			// 0 also gets an end date.
			if (aportanteVO.getVigente().equals(1)){
		        aportanteVO.setFechaInicioVigencia(Calendar.getInstance());
			}
		    else{
		    	aportanteVO.setFechaInicioVigencia(Calendar.getInstance());
		    	aportanteVO.setFechaFinVigencia(Calendar.getInstance());
		    }
			
			if (obligatoriedadAportanteVO != null){
				// Any difference in vigente between the stored and the requested row counts as a
				// change.
				if (!obligatoriedadAportanteVO.getVigente().equals(aportanteVO.getVigente())){
					sinCambio = false;
				}
				
				/* S->S o R->N*/								
				if (obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(1) && !obligatoriedadAportanteVO.getTpObligatoriedad().equals("R") ||
					obligatoriedadAportanteVO.getTpObligatoriedad().equals("R") && aportanteVO.getVigente().equals(0)){
					// Nothing is written for S->S or R->N, so a stored 'R' row requested as 0
					// stays vigente.
					continue;
				}
				/* R->S*/
				else if (obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(1) &&
						 obligatoriedadAportanteVO.getTpObligatoriedad().equals("R")){
					// A stored 'R' row requested as vigente is closed, and the request is inserted
					// as a new row. Example: stored vigente 1 of type R and a request with vigente
					// 1 of type S leave one closed row and one new row.
					obligatoriedadAportanteVO.setVigente(0);
					obligatoriedadAportanteVO.setFechaFinVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setUsuarioModificacion(cuenta);
					obligatoriedadAportanteVO.setIpModificacion(ip);
					obligatoriedadAportanteVO.setFechaModificacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.updateByPK(obligatoriedadAportanteVO);
					sinCambio = false;
					aportanteVO.setUsuarioCreacion(cuenta);
					aportanteVO.setIpCreacion(ip);
					aportanteVO.setFechaCreacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.insertar(aportanteVO);
				}
				/* S->N ---- * -> N */
				else if(obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(0)){
					// A stored vigente row requested as 0 is closed, and no new row is inserted.
					obligatoriedadAportanteVO.setVigente(0);
					obligatoriedadAportanteVO.setFechaFinVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setUsuarioModificacion(cuenta);
					obligatoriedadAportanteVO.setIpModificacion(ip);
					obligatoriedadAportanteVO.setFechaModificacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.updateByPK(obligatoriedadAportanteVO);
				}									
			}
			/* * -> S*/
			else if (aportanteVO.getVigente().equals(1)){
				// No stored row and a vigente request: the request is inserted. A request with
				// vigente 0 and no stored row writes nothing.
				sinCambio = false;
				aportanteVO.setUsuarioCreacion(cuenta);
				aportanteVO.setIpCreacion(ip);
				aportanteVO.setFechaCreacion(Calendar.getInstance());
				obligatoriedadAportanteDAO.insertar(aportanteVO);	
			}
		}
        
        return sinCambio;
	}

	/**
	 * Actualiza las obligatoriedades de pensionados. Devuelve true si no hubo cambios.
	 */
	public boolean actualizarObligatoriedadAptePensionados(Collection<PenOblgAportanteVO> collection, String cuenta, String ip) throws ApplicationException {		        
        OraclePenOblgAportanteDAO obligatoriedadAportanteDAO = new OraclePenOblgAportanteDAO(this.getConnection());
        OracleObligatoriedadROE obligatoriedadROE = new OracleObligatoriedadROE(this.getConnection());
        boolean sinCambio = true;
        PenOblgAportanteVO obligatoriedadAportanteVO = null;
        
        for (PenOblgAportanteVO aportanteVO : collection) {				
			// Same state rules as actualizarObligatoriedadApteActivos, applied to the pensioner
			// obligatoriedad table.
			obligatoriedadAportanteVO = obligatoriedadROE.findporAportanteSubsistemaPensionadosVigencia(aportanteVO);
			
			if (aportanteVO.getVigente().equals(1)){
		        aportanteVO.setFechaInicioVigencia(Calendar.getInstance());
			}
		    else{
		    	aportanteVO.setFechaInicioVigencia(Calendar.getInstance());
		    	aportanteVO.setFechaFinVigencia(Calendar.getInstance());
		    }
			
			if (obligatoriedadAportanteVO != null){
				if (!obligatoriedadAportanteVO.getVigente().equals(aportanteVO.getVigente())){
					sinCambio = false;
				}
				
				/* S->S o R->N*/								
				if (obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(1) && !obligatoriedadAportanteVO.getTpObligatoriedad().equals("R") ||
					obligatoriedadAportanteVO.getTpObligatoriedad().equals("R") && aportanteVO.getVigente().equals(0)){
					// S->S or R->N: nothing is written for this item.
					continue;
				}
				/* R->S*/
				else if (obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(1) &&
						 obligatoriedadAportanteVO.getTpObligatoriedad().equals("R")){
					// R->S: the stored row is closed and the request inserted as a new row.
					obligatoriedadAportanteVO.setVigente(0);
					obligatoriedadAportanteVO.setFechaFinVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setUsuarioModificacion(cuenta);
					obligatoriedadAportanteVO.setIpModificacion(ip);
					obligatoriedadAportanteVO.setFechaModificacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.updateByPK(obligatoriedadAportanteVO);
					sinCambio = false;
					aportanteVO.setUsuarioCreacion(cuenta);
					aportanteVO.setIpCreacion(ip);
					aportanteVO.setFechaCreacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.insertar(aportanteVO);
				}
				/* S->N ---- * -> N */
				else if(obligatoriedadAportanteVO.getVigente().equals(1) && aportanteVO.getVigente().equals(0)){
					obligatoriedadAportanteVO.setVigente(0);
					obligatoriedadAportanteVO.setFechaFinVigencia(Calendar.getInstance());
					obligatoriedadAportanteVO.setUsuarioModificacion(cuenta);
					obligatoriedadAportanteVO.setIpModificacion(ip);
					obligatoriedadAportanteVO.setFechaModificacion(Calendar.getInstance());
					obligatoriedadAportanteDAO.updateByPK(obligatoriedadAportanteVO);
				}									
			}
			/* * -> S*/
			else if (aportanteVO.getVigente().equals(1)){
				sinCambio = false;
				aportanteVO.setUsuarioCreacion(cuenta);
				aportanteVO.setIpCreacion(ip);
				aportanteVO.setFechaCreacion(Calendar.getInstance());
				obligatoriedadAportanteDAO.insertar(aportanteVO);	
			}
		}

        return sinCambio;
	}	

    @Override
    public Collection<ObligatoriedadAportanteDTO> obligatoriedadesActivosPensionados(ObligatoriedadAportanteDTO obligatoriedadAportanteDTO,
            Integer numPagina, Integer regPagina) {
        OracleObligatoriedadROE obligatoriedadROE = new OracleObligatoriedadROE(getConnection());
        // Passes the filter and paging straight to the ROE, with no argument checks.
        return obligatoriedadROE.obligatoriedadesActivosPensionados(obligatoriedadAportanteDTO,numPagina,regPagina);

    }

	@Override
	public Collection<PenOblgAportanteVO> consultarObligatoriedadPensionadoAportante(Long idSoiAportante) throws ApplicationException {
			
		OraclePenOblgAportanteDAO penOblgAportanteDAO = new OraclePenOblgAportanteDAO(super.getConnection());
		
		PenOblgAportanteVO penOblgAportanteVO = new PenOblgAportanteVO();
		penOblgAportanteVO.setIdSoiAportante(idSoiAportante);
		penOblgAportanteVO.setVigente(1);
		
		logger.debug("consultarObligatoriedadPensionadoAportante(PenOblgAportanteVO) ");		
		// Vigente pensioner obligatoriedades of the aportante.
		return penOblgAportanteDAO.findporAportanteVigencia(penOblgAportanteVO);
	}

	@Override
	public void resgitrarActulizacionApte(AportanteDTO aportanteDTO) throws ApplicationException {
		// Registers through ActualizarAportantesMngr on this connection. The update methods in
		// this class reach registration through AdminAportantesDG instead of calling this method.
		new ActualizarAportantesMngr(getConnection()).actualizarAportante(aportanteDTO);
	}

	@Override
	public void actualizarInfoBasicaAportanteWs(AportanteDTO aportanteDTO,
			String cuenta, String ipUsuarioOrigen) throws ApplicationException {
				
		OracleAportanteDAO oracleAportanteDAO= new OracleAportanteDAO(this.getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		// Unlike actualizarInformacionBasicaAportante, no application id is required.
		if(aportanteDTO == null){
			throw new ApplicationException(AportanteConsultaExceptionCodes.APORTANTE_REGISTRADO_NULL);
		}
		if(cuenta== null){
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
		}
		
		if(ipUsuarioOrigen == null){
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
		}
		
		if (aportanteDTO.getAportanteVO() != null){
			
			aportanteDTO.getAportanteVO().setIdSoiAportante(aportanteDTO.getIdAportante().longValue());
			aportanteVO = oracleAportanteDAO.findByPk(aportanteDTO.getAportanteVO());
			
			// Every contact field, including extension, fax, e-mail, mobile and the two preference
			// flags, is copied only when sent, so a null here leaves the stored value.
			if(aportanteDTO.getAportanteVO().getNombre() != null)
			     aportanteVO.setNombre(aportanteDTO.getAportanteVO().getNombre());
			if(aportanteDTO.getAportanteVO().getApellido() != null)
			     aportanteVO.setApellido(aportanteDTO.getAportanteVO().getApellido());
			if(aportanteDTO.getAportanteVO().getIdSoiMunicipio() != null)
			     aportanteVO.setIdSoiMunicipio(aportanteDTO.getAportanteVO().getIdSoiMunicipio());
			if(aportanteDTO.getAportanteVO().getDireccion() != null)
			     aportanteVO.setDireccion(aportanteDTO.getAportanteVO().getDireccion());
			if(aportanteDTO.getAportanteVO().getTelefono() != null)
			    aportanteVO.setTelefono(aportanteDTO.getAportanteVO().getTelefono());
			if(aportanteDTO.getAportanteVO().getExtension() != null)
			    aportanteVO.setExtension(aportanteDTO.getAportanteVO().getExtension());
			if(aportanteDTO.getAportanteVO().getFax() != null)
			    aportanteVO.setFax(aportanteDTO.getAportanteVO().getFax());
			if(aportanteDTO.getAportanteVO().getCorreo() != null)
			    aportanteVO.setCorreo(aportanteDTO.getAportanteVO().getCorreo());
			if(aportanteDTO.getAportanteVO().getCelular() != null)
			    aportanteVO.setCelular(aportanteDTO.getAportanteVO().getCelular());
			if(aportanteDTO.getAportanteVO().getInfoViaCelular() != null)
			    aportanteVO.setInfoViaCelular(aportanteDTO.getAportanteVO().getInfoViaCelular());
			if(aportanteDTO.getAportanteVO().getInfoViaCorreo() != null)
			    aportanteVO.setInfoViaCorreo(aportanteDTO.getAportanteVO().getInfoViaCorreo());
			
			// Only ARP and CCF zeros are cleared here; pension payer and action type are saved as
			// loaded.
			if(aportanteVO.getIdArp().equals(0)){
				aportanteVO.setIdArp(null);
			}
			if(aportanteVO.getIdCcf().equals(0)){
				aportanteVO.setIdCcf(null);
			}
			
			aportanteVO.setUsuarioModificacion(cuenta); 
			aportanteVO.setIpModificacion(ipUsuarioOrigen); 
			aportanteVO.setFechaModificacion(Calendar.getInstance());
			// No update is registered afterwards, unlike actualizarInformacionBasicaAportante.
			oracleAportanteDAO.updateByPK(aportanteVO);
		}
	}

}
