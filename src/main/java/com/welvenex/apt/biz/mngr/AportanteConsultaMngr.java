/*
 * Answers lookups about aportantes and related data: their branches (filiales), the users linked
 * to them, normatividad records, the history of their updates, and one insert of an update record.
 * Each public method checks its arguments, builds a filter object (often marked vigente = 1),
 * creates a new DAO or ROE on the connection held by CommonMngr, and returns what that query
 * object yields. Paged variants fill a PagedTableDTO with one page and set its total from a
 * separate count query, so the two queries must use the same filter. The connection is the only
 * state shared between calls. generarArchivoResultados reuses consultarActualizacionesApt page by
 * page to build a spreadsheet file.
 */
package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AportanteConsultaSvc;
import com.welvenex.apt.biz.dao.OracleApteNormatividadDAO;
import com.welvenex.apt.biz.dao.OracleApteRegistradoDAO;
import com.welvenex.apt.biz.dao.OracleEmpresaLey1233DAO;
import com.welvenex.apt.biz.dao.OracleNormatividadDAO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadAportanteDAO;
import com.welvenex.apt.biz.dao.OracleTipoAccionDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.model.EmpresaLey1233VO;
import com.welvenex.apt.biz.model.NormatividadVO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.model.TipoAccionVO;
import com.welvenex.apt.biz.roe.OracleAportanteROE;
import com.welvenex.apt.biz.roe.OracleAportanteRegistradoROE;
import com.welvenex.apt.biz.roe.OracleFilialAportanteROE;
import com.welvenex.apt.biz.roe.OracleFilialUsuarioROE;
import com.welvenex.apt.biz.roe.OracleInfoAportantePlanillaROE;
import com.welvenex.apt.biz.roe.OracleObligatoriedadROE;
import com.welvenex.apt.biz.roe.OracleRegistroInformativosAportantePlanillaROE;
import com.welvenex.apt.biz.roe.OracleUsuarioAportanteAdministradorROE;
import com.welvenex.apt.biz.roe.OracleUsuarioAportanteROE;
import com.welvenex.apt.biz.transfer.ActualizacionApteDTO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.AportanteMigradoDTO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.transfer.InformacionAportantePlanillaRegInformativoDTO;
import com.welvenex.apt.biz.transfer.SucursalAportanteFilterDTO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioAportanteDTO;
import com.welvenex.apt.biz.util.GeneradorXLSConsultaActualizacionApte;
import com.welvenex.cfg.biz.dao.OracleActualizarApteDAO;
import com.welvenex.cfg.biz.model.ActualizarApteVO;
import com.welvenex.cfg.biz.roe.OracleFilialMunicipioROE;
import com.welvenex.cfg.biz.transfer.FilialMunicipioDTO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.seg.biz.constants.SeguridadConstantes;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAportanteROE;
import com.welvenex.seg.biz.roe.OracleUsuariosXCuentaROE;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.UsuariosXCuentaDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.apt.biz.exception.AportanteConsultaExceptionCodes;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

/**
 * Manager de consultas sobre la informacion de los aportantes.
 */
public class AportanteConsultaMngr extends CommonMngr implements AportanteConsultaSvc {

	/**
	 * Shared by every instance; used only for debug traces of the filters and for the error
	 * swallowed in validarExistenciaUsuarioAdministrador.
	 */
	private static final Logger logger = Logger.getLogger(AportanteConsultaMngr.class.getName());

	/**
	 * Constructor inicial
	 * 
	 * @param conn
	 */
	public AportanteConsultaMngr(Connection conn) {

		// The connection handed to CommonMngr is the one every DAO and ROE below is built on, so
		// all queries of one manager run on the same connection.
		super(conn);
	}

	/**
	 * Returns the value findconsultarAportanteROE gives for a vigente aportante with this
	 * identification type and number; both arguments are required, and a number that is blank
	 * after trimming is rejected like a null one.
	 */
	@Override
	public Long validarExistenciaAportante(Integer tipoIdentificacionAportante, String numeroIdentificacionAportante)
			throws ApplicationException {

		if (tipoIdentificacionAportante == null) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_TIPO_IDENTIFICACION_NULL);
		}
		if (numeroIdentificacionAportante == null || numeroIdentificacionAportante.trim().length() <= 0) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_NUMERO_IDENTIFICACION_NULL);
		}

		AportanteVO aportanteVigenteVO = new AportanteVO();
		aportanteVigenteVO.setVigente(1);
		aportanteVigenteVO.setIdSoiTpIdentificacion(tipoIdentificacionAportante);
		// The number is upper-cased before the lookup, so "ab123" and "AB123" search for the same
		// aportante; the caller's string is left unchanged.
		aportanteVigenteVO.setNumeroIdentificacion(numeroIdentificacionAportante.toUpperCase());

		logger.debug("validarExistenciaAportante() " + aportanteVigenteVO);

		OracleAportanteROE oracleAportanteROE;
		oracleAportanteROE = new OracleAportanteROE(super.getConnection());
		return oracleAportanteROE.findconsultarAportanteROE(aportanteVigenteVO);
	}

	/**
	 * Looks up the login account built from the identification; when that lookup returns a record
	 * the method returns a new, empty UsuarioAdministradorAportanteDTO at once, and when it
	 * returns null or throws ApplicationException it returns null.
	 */
	@Override
	public UsuarioAdministradorAportanteDTO validarExistenciaUsuarioAdministrador(Integer tipoIdentificacionAportante,
			String numeroIdentificacionAportante) throws ApplicationException {

		if (tipoIdentificacionAportante == null) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_TIPO_IDENTIFICACION_NULL);
		}
		if (numeroIdentificacionAportante == null || numeroIdentificacionAportante.trim().length() <= 0) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_NUMERO_IDENTIFICACION_NULL);
		}

		UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteVigenteDTO = new UsuarioAdministradorAportanteDTO();
		usuarioAdministradorAportanteVigenteDTO.setVigente(1);
		Long idSegUsuario = null;
		try {
			UsuariosXCuentaDTO usuariosXCuentaDTO = null;
			UsuarioVO usuarioVO = new UsuarioVO();
			// The account string comes from LoginDTO.generarCuenta with the same type and number,
			// and is then upper-cased so the search key matches the stored account regardless of
			// the case the caller typed.
			usuarioVO.setCuenta(LoginDTO.generarCuenta(tipoIdentificacionAportante, numeroIdentificacionAportante));
			usuarioVO.setCuenta(usuarioVO.getCuenta().toUpperCase());

			OracleUsuariosXCuentaROE oracleUsuariosXCuentaROE = new OracleUsuariosXCuentaROE(this.getConnection());
			usuariosXCuentaDTO = oracleUsuariosXCuentaROE.buscar(usuarioVO.getCuenta());

			if (usuariosXCuentaDTO != null) {
				idSegUsuario = usuariosXCuentaDTO.getId();
				return new UsuarioAdministradorAportanteDTO();
			}

		} catch (ApplicationException e) {

			// An ApplicationException from the account lookup is logged and not rethrown, so the
			// caller sees the same null result as when no account exists.
			logger.error(
					"validarExistenciaUsuarioAdministrador().consultarUsuarioAdministradorPorTpDocumentoYNoDocumento() "
							+ e.getMessage(),
					e);
		}
		if (idSegUsuario == null) {
			return null;
		}

		// Consultar al ROE si existe un usuario administrador con las mismas
		// condiciones

		usuarioAdministradorAportanteVigenteDTO.setIdSegUsuario(idSegUsuario);
		usuarioAdministradorAportanteVigenteDTO.setIdSegRol(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE);

		OracleUsuarioAportanteAdministradorROE oracleUsuarioAportanteAdministradorROE;
		oracleUsuarioAportanteAdministradorROE = new OracleUsuarioAportanteAdministradorROE(super.getConnection());
		return oracleUsuarioAportanteAdministradorROE
				.findconsultarUsuarioAdministradorAportante(usuarioAdministradorAportanteVigenteDTO);
	}

	/**
	 * Takes no arguments and returns every TipoAccion the DAO finds for a filter with vigente = 1.
	 */
	@Override
	public Collection<TipoAccionVO> consultarTipoAccion() throws ApplicationException {

		TipoAccionVO tipoAccionVigenteVO = new TipoAccionVO();
		tipoAccionVigenteVO.setVigente(1);

		logger.debug("consultarTipoAccion() " + tipoAccionVigenteVO);

		OracleTipoAccionDAO oracleTipoAccionDAO;
		oracleTipoAccionDAO = new OracleTipoAccionDAO(super.getConnection());
		return oracleTipoAccionDAO.findconsultarTipoAccionVigentes(tipoAccionVigenteVO);
	}

	/**
	 * Lists the branches of an aportante visible to a given user, and marks the filter as
	 * administrator when that user holds the aportante-administrator role for this aportante. Both
	 * ids are required; the aportante id is checked first, so when both are null the
	 * FILTRO_ID_APORTANTE_NULL code is thrown.
	 */
	@Override
	public Collection<AportanteFilialDTO> consultarSucursalesPorAportante(Long idUsuarioOrigen, Long idSoiAportante)
			throws ApplicationException {

		AportanteUsuarioVO aportanteUsuarioFiltro = new AportanteUsuarioVO();
		OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE;

		oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(super.getConnection());

		Collection<AportanteUsuarioVO> usuariosDeAportante = null;

		if (idSoiAportante == null) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_ID_APORTANTE_NULL);
		}

		if (idUsuarioOrigen == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CUENTA_NULL);
		}

		AportanteFilialDTO aportanteFilialDTO = new AportanteFilialDTO();

		// The four vigente flags (department, branch, branch-user and municipality) are all set to
		// 1 in the filter passed to the branch query.
		aportanteFilialDTO.setVigenteDepartamento(1);
		aportanteFilialDTO.setVigenteFilial(1);
		aportanteFilialDTO.setVigenteFilialUsuario(1);
		aportanteFilialDTO.setVigenteMunicipio(1);

		aportanteFilialDTO.setIdSoiSegUsuario(idUsuarioOrigen);

		aportanteFilialDTO.setIdSoiAportante(idSoiAportante);

		logger.debug("consultarSucursalesPorAportante(idUsuarioOrigen, idSoiAportante) " + aportanteFilialDTO);

		aportanteUsuarioFiltro.setIdSegUsuario(idUsuarioOrigen);
		aportanteUsuarioFiltro.setIdSoiAportante(aportanteFilialDTO.getIdSoiAportante());
		aportanteUsuarioFiltro.setVigente(1);
		// The user-aportante rows fetched here serve only to decide the esAdministrador flag sent
		// with the branch query; the loop below iterates the result, so the ROE must return a
		// collection, possibly empty, not null.
		usuariosDeAportante = oracleConsultaUsuarioAportanteROE
				.findconsultarAportanteUsuarioPorIdUsuarioYIdAportante(aportanteUsuarioFiltro);

		// esAdministrador is set to true when any row's role id equals the administrator role id;
		// e.g. rows with a non-admin role and the admin role give true. With no matching row the
		// flag keeps whatever default AportanteFilialDTO has. Each row's role id is unboxed, so it
		// must not be null.
		for (AportanteUsuarioVO apt : usuariosDeAportante) {
			if (apt.getIdSegRol().intValue() == RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().intValue()) {
				aportanteFilialDTO.setEsAdministrador(true);
			}
		}
		OracleFilialUsuarioROE oracleFilialUsuarioROE;
		oracleFilialUsuarioROE = new OracleFilialUsuarioROE(super.getConnection());
		// The result is cast to ArrayList, so the ROE must return an ArrayList or the cast throws
		// ClassCastException.
		return (ArrayList<AportanteFilialDTO>) oracleFilialUsuarioROE
				.findconsultarFilialesVigenetesAportante(aportanteFilialDTO);
	}

	/**
	 * Sets vigente = 1 on the caller's own VO before querying, so the object passed in is
	 * modified; a null argument fails on that call.
	 */
	@Override
	public Collection<ApteRegistradoVO> consultarAportanteRegistradoCasosEspeciales(ApteRegistradoVO apteRegistradoVO)
			throws ApplicationException {

		OracleApteRegistradoDAO oracleApoteRegistrado;
		oracleApoteRegistrado = new OracleApteRegistradoDAO(getConnection());
		apteRegistradoVO.setVigente(1);
		return oracleApoteRegistrado.findconsultarTodo(apteRegistradoVO);
	}

	/**
	 * Delegates directly to the ROE with the id as given; no null check is done here.
	 */
	@Override
	public InformacionAportantePlanillaRegInformativoDTO consultarRegistroInformativoAportante(Long idAportante)
			throws ApplicationException {

		OracleRegistroInformativosAportantePlanillaROE oracleRegistroInformativosAportantePlanillaROE;
		oracleRegistroInformativosAportantePlanillaROE = new OracleRegistroInformativosAportantePlanillaROE(
				super.getConnection());
		return oracleRegistroInformativosAportantePlanillaROE.consultarRegistroInformativoAportante(idAportante);
	}

	/**
	 * Paged branch search by optional code and description. The page holds at most registrosPagina
	 * rows of page numeroPagina, and numeroRegistros holds the total count for the same filter,
	 * which a caller needs to compute the number of pages.
	 */
	@Override
	public PagedTableDTO<AportanteFilialDTO> consultarSucursalesPorAportante(
			SucursalAportanteFilterDTO sucursalAportanteFilterDTO, Integer numeroPagina, Integer registrosPagina)
			throws ApplicationException {

		PagedTableDTO<AportanteFilialDTO> resultadoPaginado = new PagedTableDTO<>();
		OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE;
		oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(super.getConnection());
		AportanteUsuarioVO aportanteUsuarioFiltro = new AportanteUsuarioVO();
		Collection<AportanteUsuarioVO> usuariosDeAportante = null;
		// Validation runs before the filter's fields are read, so a null filter ends here with an
		// ApplicationException and not a NullPointerException.
		this.validarSucursalAportanteFilterDTOPaginado(sucursalAportanteFilterDTO, numeroPagina, registrosPagina);

		AportanteFilialDTO aportanteFilialDTO = new AportanteFilialDTO();

		// A code that is null or blank after trimming is replaced by "%", so the query always
		// receives a non-empty code; a code "  " thus becomes "%".
		if (sucursalAportanteFilterDTO.getCodigo() != null
				&& sucursalAportanteFilterDTO.getCodigo().trim().length() > 0) {
			aportanteFilialDTO.setCodigo(sucursalAportanteFilterDTO.getCodigo());
		} else {
			aportanteFilialDTO.setCodigo("%");
		}

		// The description is handled the same way: null or blank becomes "%", otherwise it is
		// passed untrimmed.
		if (sucursalAportanteFilterDTO.getDescripcion() != null
				&& sucursalAportanteFilterDTO.getDescripcion().trim().length() > 0) {
			aportanteFilialDTO.setNombre(sucursalAportanteFilterDTO.getDescripcion());
		} else {
			aportanteFilialDTO.setNombre("%");
		}
		aportanteFilialDTO.setVigenteDepartamento(1);
		aportanteFilialDTO.setVigenteFilial(1);
		aportanteFilialDTO.setVigenteFilialUsuario(1);
		aportanteFilialDTO.setVigenteMunicipio(1);

		aportanteFilialDTO.setIdSoiAportante(sucursalAportanteFilterDTO.getIdSoiAportante());
		// The requesting user id is not validated in this overload; a null value goes into both
		// this filter and the role lookup below.
		aportanteFilialDTO.setIdSoiSegUsuario(sucursalAportanteFilterDTO.getIdUsuarioOrigen());

		logger.debug("PagedTableDTO:consultarSucursalesPorAportante() " + aportanteFilialDTO);

		aportanteUsuarioFiltro.setIdSegUsuario(aportanteFilialDTO.getIdSoiSegUsuario());
		aportanteUsuarioFiltro.setIdSoiAportante(aportanteFilialDTO.getIdSoiAportante());
		aportanteUsuarioFiltro.setVigente(1);
		usuariosDeAportante = oracleConsultaUsuarioAportanteROE
				.findconsultarAportanteUsuarioPorIdUsuarioYIdAportante(aportanteUsuarioFiltro);

		// Same role check as the unpaged overload: any administrator row for this user and
		// aportante makes esAdministrador true.
		for (AportanteUsuarioVO apt : usuariosDeAportante) {
			if (apt.getIdSegRol().intValue() == RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().intValue()) {
				aportanteFilialDTO.setEsAdministrador(true);
			}
		}

		OracleFilialUsuarioROE oracleFilialUsuarioROE;
		oracleFilialUsuarioROE = new OracleFilialUsuarioROE(super.getConnection());

		// The page and the count use the same aportanteFilialDTO, so the total stays consistent
		// with the rows returned.
		resultadoPaginado.addAll(oracleFilialUsuarioROE
				.findconsultarFilialesVigenetesAportantePaginado(aportanteFilialDTO, numeroPagina, registrosPagina));
		resultadoPaginado.setNumeroRegistros(
				oracleFilialUsuarioROE.getCountByconsultarFilialesVigenetesAportantePaginado(aportanteFilialDTO));

		return resultadoPaginado;
	}

	/**
	 * Returns the first branch matching the aportante, a required code and the requesting user, or
	 * null when none match.
	 */
	@Override
	public AportanteFilialDTO consultarSucursalesPorAportante(SucursalAportanteFilterDTO sucursalAportanteFilterDTO)
			throws ApplicationException {

		AportanteFilialDTO aportanteFilialDTO = null;
		// Requires a non-null filter, an aportante id and a non-blank code; the user check that
		// follows is specific to this overload.
		this.validarSucursalAportanteFilterDTO(sucursalAportanteFilterDTO);

		if (sucursalAportanteFilterDTO.getIdUsuarioOrigen() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CUENTA_NULL);
		}

		AportanteFilialDTO aportanteFilialFiltroDTO = new AportanteFilialDTO();
		// Unlike the paged search, the code is passed as given, with no "%" fallback, since the
		// validation above has already rejected a blank code.
		aportanteFilialFiltroDTO.setCodigo(sucursalAportanteFilterDTO.getCodigo());
		if (sucursalAportanteFilterDTO.getDescripcion() != null
				&& sucursalAportanteFilterDTO.getDescripcion().trim().length() > 0) {
			aportanteFilialFiltroDTO.setNombre(sucursalAportanteFilterDTO.getDescripcion());
		} else {
			aportanteFilialFiltroDTO.setNombre("%");
		}
		aportanteFilialFiltroDTO.setVigenteDepartamento(1);
		aportanteFilialFiltroDTO.setVigenteFilial(1);
		aportanteFilialFiltroDTO.setVigenteFilialUsuario(1);
		aportanteFilialFiltroDTO.setVigenteMunicipio(1);

		aportanteFilialFiltroDTO.setIdSoiAportante(sucursalAportanteFilterDTO.getIdSoiAportante());
		aportanteFilialFiltroDTO.setIdSoiSegUsuario(sucursalAportanteFilterDTO.getIdUsuarioOrigen());

		logger.debug("PagedTableDTO:consultarSucursalesPorAportante() " + aportanteFilialFiltroDTO);
		OracleFilialUsuarioROE oracleFilialUsuarioROE;
		oracleFilialUsuarioROE = new OracleFilialUsuarioROE(super.getConnection());
		// The list is cast to ArrayList, so the ROE must return that type.
		ArrayList<AportanteFilialDTO> elementosRetornados = (ArrayList<AportanteFilialDTO>) oracleFilialUsuarioROE
				.findconsultarFilialesVigenetesAportantePaginado(aportanteFilialFiltroDTO);

		// A null or empty result leaves aportanteFilialDTO null; when several rows come back only
		// the first, in the order the ROE returns them, is kept.
		if (elementosRetornados != null && !elementosRetornados.isEmpty()) {

			logger.debug("consultarAtividadEconomica(), encontrados " + elementosRetornados.size() + " registros.");
			aportanteFilialDTO = elementosRetornados.get(0);
		}
		return aportanteFilialDTO;
	}

	/**
	 * Same as the previous method, but the requesting user is never set in the filter and
	 * OracleFilialAportanteROE is queried instead of OracleFilialUsuarioROE, so no user id is
	 * needed.
	 */
	@Override
	public AportanteFilialDTO consultarSucursalesPorAportanteyCodigoSucursal(
			SucursalAportanteFilterDTO sucursalAportanteFilterDTO) throws ApplicationException {

		AportanteFilialDTO aportanteFilialDTO = null;
		this.validarSucursalAportanteFilterDTO(sucursalAportanteFilterDTO);

		AportanteFilialDTO aportanteFilialFiltroDTO = new AportanteFilialDTO();
		aportanteFilialFiltroDTO.setCodigo(sucursalAportanteFilterDTO.getCodigo());
		if (sucursalAportanteFilterDTO.getDescripcion() != null
				&& sucursalAportanteFilterDTO.getDescripcion().trim().length() > 0) {
			aportanteFilialFiltroDTO.setNombre(sucursalAportanteFilterDTO.getDescripcion());
		} else {
			aportanteFilialFiltroDTO.setNombre("%");
		}
		aportanteFilialFiltroDTO.setVigenteDepartamento(1);
		aportanteFilialFiltroDTO.setVigenteFilial(1);
		aportanteFilialFiltroDTO.setVigenteFilialUsuario(1);
		aportanteFilialFiltroDTO.setVigenteMunicipio(1);

		aportanteFilialFiltroDTO.setIdSoiAportante(sucursalAportanteFilterDTO.getIdSoiAportante());

		logger.debug("PagedTableDTO:consultarSucursalesPorAportante() " + aportanteFilialFiltroDTO);
		OracleFilialAportanteROE oracleFilialAportanteROE;
		oracleFilialAportanteROE = new OracleFilialAportanteROE(super.getConnection());
		ArrayList<AportanteFilialDTO> elementosRetornados = (ArrayList<AportanteFilialDTO>) oracleFilialAportanteROE
				.findconsultarFilialesVigenetesAportantePaginado(aportanteFilialFiltroDTO);

		// Returns null when nothing is found; otherwise only the first row of the result is
		// returned.
		if (elementosRetornados != null && !elementosRetornados.isEmpty()) {

			logger.debug("consultarAtividadEconomica(), encontrados " + elementosRetornados.size() + " registros.");
			aportanteFilialDTO = elementosRetornados.get(0);
		}
		return aportanteFilialDTO;
	}

	/**
	 * Validation for the paged branch search: a null filter or aportante id throws the matching
	 * AportanteConsultaExceptionCodes code, null page arguments throw 1001 and negative ones throw
	 * 1002.
	 */
	private void validarSucursalAportanteFilterDTOPaginado(
			SucursalAportanteFilterDTO sucursalAportanteFilterDTO, Integer numeroPagina, Integer registrosPagina)
					throws ApplicationException {

		if (sucursalAportanteFilterDTO == null) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_CONSULTA_SUCURSALES_APORTANTE_NULL);
		}
		if (sucursalAportanteFilterDTO.getIdSoiAportante() == null) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_ID_APORTANTE_NULL);
		}

		if (numeroPagina == null || registrosPagina == null) {
			throw new ApplicationException(1001);
		}
		// Zero passes this check; only values below zero are rejected, e.g. page 0 with 10 rows is
		// accepted and -1 is not.
		if (numeroPagina.intValue() < 0 || registrosPagina.intValue() < 0) {
			throw new ApplicationException(1002);
		}
	}

	/**
	 * Validation for the single-branch lookups, where the code is required: a null or
	 * blank-after-trim code is rejected, e.g. "   " fails.
	 */
	private void validarSucursalAportanteFilterDTO(SucursalAportanteFilterDTO sucursalAportanteFilterDTO)
			throws ApplicationException {

		if (sucursalAportanteFilterDTO == null) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_CONSULTA_SUCURSALES_APORTANTE_NULL);
		}
		if (sucursalAportanteFilterDTO.getIdSoiAportante() == null) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_ID_APORTANTE_NULL);
		}
		if (sucursalAportanteFilterDTO.getCodigo() == null
				|| sucursalAportanteFilterDTO.getCodigo().trim().length() <= 0) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_CONSULTA_SUCURSALES_APORTANTE_CODIGO_NULL);
		}
	}

	/**
	 * Requires the aportante id, then returns whatever the ROE yields for it, which may be null.
	 */
	@Override
	public InformacionAportantePlanillaDTO consultarInfoAportantePlanilla(Long idSoiAportante)
			throws ApplicationException {

		if (idSoiAportante == null) {
			throw new ApplicationException(AportanteConsultaExceptionCodes.FILTRO_ID_APORTANTE_NULL);
		}

		InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = null;
		OracleInfoAportantePlanillaROE oracleInfoAportantePlanillaROE;
		oracleInfoAportantePlanillaROE = new OracleInfoAportantePlanillaROE(this.getConnection());

		informacionAportantePlanillaDTO = oracleInfoAportantePlanillaROE.consultarInfoAportantePlanilla(idSoiAportante);

		return informacionAportantePlanillaDTO;
	}

	/**
	 * Returns the ROE's planilla count for one branch; the initial 0 is overwritten by the ROE
	 * result, so a null from the ROE would be returned as null.
	 */
	@Override
	public Integer consultarCantidadPlanillasXFilial(Integer idSoiFilial) throws ApplicationException {

		Integer cantidadPlanillas = 0;
		OracleFilialMunicipioROE roe;
		roe = new OracleFilialMunicipioROE(super.getConnection());
		cantidadPlanillas = roe.contarPlanillasXFilial(idSoiFilial);
		return cantidadPlanillas;
	}

	/**
	 * Passes the caller's filter unchanged to the count query used by consultarFilialesMunicipio.
	 */
	@Override
	public Integer contarListarFilialMunicipioVigentes(FilialMunicipioDTO filtro) throws ApplicationException {

		OracleFilialMunicipioROE roe;
		roe = new OracleFilialMunicipioROE(super.getConnection());

		return roe.contarListarFilialMunicipioVigentes(filtro);
	}

	/**
	 * Lists branch-municipality rows and marks each as secretaria when a normatividad link exists
	 * for it. Paging is used only when both numPagina and numRegs are non-null; otherwise all rows
	 * are returned and numeroRegistros is not set.
	 */
	@Override
	public PagedTableDTO<FilialMunicipioDTO> consultarFilialesMunicipio(FilialMunicipioDTO filtro, Integer numPagina,
			Integer numRegs) throws ApplicationException {

		PagedTableDTO<FilialMunicipioDTO> resultado = new PagedTableDTO<>();
		OracleFilialMunicipioROE roe;
		roe = new OracleFilialMunicipioROE(super.getConnection());
		OracleApteNormatividadDAO apteNormatividadDAO = null;
		ApteNormatividadVO apteNormatividadVO = null;

		// With one paging argument null and the other not, the unpaged branch is taken, so all
		// matching rows are loaded.
		if (numPagina != null && numRegs != null) {
			resultado.addAll(roe.listarFilialMunicipioVigentes(filtro, numPagina, numRegs));
			resultado.setNumeroRegistros(roe.contarListarFilialMunicipioVigentes(filtro).intValue());
		} else {
			resultado.addAll(roe.listarFilialMunicipioVigentes(filtro));
		}

		// The normatividad DAO is created only when there are rows to enrich; an empty result is
		// returned as is.
		if (resultado.size() > 0) {

			apteNormatividadDAO = new OracleApteNormatividadDAO(this.getConnection());
			for (FilialMunicipioDTO dto : resultado) {

				// One query per row looks for a link between the row's aportante, the
				// OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS normatividad and the row's branch; a
				// page of 20 rows costs 20 extra queries. Both ids on the row are unboxed and must
				// be non-null.
				apteNormatividadVO = apteNormatividadDAO.findPorAportanteNormatividadFilial(
						dto.getIdSoiAportante().longValue(),
						NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS.getId(),
						dto.getIdSoiFilial().longValue());

				// A found link sets esSecretaria to true and copies its id onto the row; no link
				// sets false and leaves idSoiApteNormatividad as it was.
				if (apteNormatividadVO != null) {
					dto.setEsSecretaria(true);
					dto.setIdSoiApteNormatividad(apteNormatividadVO.getIdSoiApteNormatividad());
				} else {
					dto.setEsSecretaria(false);
				}
			}
		}

		return resultado;
	}

	/**
	 * Returns the single branch-municipality row the ROE finds for the filter.
	 */
	@Override
	public FilialMunicipioDTO consultarFilialMunicipio(FilialMunicipioDTO filtro) throws ApplicationException {

		OracleFilialMunicipioROE roe;
		roe = new OracleFilialMunicipioROE(super.getConnection());

		return roe.listarFilialMunicipioVigente(filtro);
	}

	/**
	 * Unpaged listing of every branch for the filter: code and name are cleared on the caller's
	 * filter object, which stays changed after the call, and the paged overload is called with
	 * null paging so all rows come back.
	 */
	@Override
	public PagedTableDTO<FilialMunicipioDTO> consultarFilialesMunicipio(FilialMunicipioDTO filtro)
			throws ApplicationException {

		filtro.setCodigo(null);
		filtro.setNombre(null);
		return this.consultarFilialesMunicipio(filtro, null, null);
	}

	/**
	 * Passes the caller's DTO unchanged as the filter and returns the ROE's result.
	 */
	@Override
	public Collection<AportanteRegistradoDTO> consultarAportanteRegsitrado(
			AportanteRegistradoDTO aportanteRegistradoDTO) throws ApplicationException {

		OracleAportanteRegistradoROE oracleAportanteRegistradoROE;
		oracleAportanteRegistradoROE = new OracleAportanteRegistradoROE(super.getConnection());

		return oracleAportanteRegistradoROE.findconsultarAportanteRegistradoROE(aportanteRegistradoDTO);
	}

	/**
	 * True when the DAO returns at least one vigente record for this identification type and
	 * number; a null or empty result gives false.
	 */
	@Override
	public boolean consultarSiEmpresaTieneDerechoExcepLey1233(Integer idSoiTpIdentificacion,
			String numeroIdentificacion) throws ApplicationException {

		OracleEmpresaLey1233DAO oracleEmpresaLey1233DAO;

		oracleEmpresaLey1233DAO = new OracleEmpresaLey1233DAO(this.getConnection());
		EmpresaLey1233VO empresaLey1233VO = new EmpresaLey1233VO();

		empresaLey1233VO.setIdSoiTpIdentificacion(idSoiTpIdentificacion);
		empresaLey1233VO.setNumeroIdentificacion(numeroIdentificacion);
		empresaLey1233VO.setVigente(1);

		Collection<EmpresaLey1233VO> col;

		col = oracleEmpresaLey1233DAO.findPorNumeroTipoDocVigente(empresaLey1233VO);

		return col != null && col.size() > 0 ? true : false;
	}

	/**
	 * Returns the normatividad with this key only when its vigente flag equals 1; a missing row or
	 * any other vigente value gives null.
	 */
	@Override
	public NormatividadVO consultarNormatividadPorPk(Integer idSoiNormatividad) throws ApplicationException {

		OracleNormatividadDAO oracleNormatividadDAO = new OracleNormatividadDAO(this.getConnection());
		NormatividadVO normatividadVO = new NormatividadVO();
		normatividadVO.setIdSoiNormatividad(idSoiNormatividad);

		normatividadVO = oracleNormatividadDAO.findByPk(normatividadVO);

		if (normatividadVO != null && normatividadVO.getVigente().equals(1)) {
			return normatividadVO;
		} else {
			return null;
		}

	}

	/**
	 * Builds the view of a migrated aportante in order: the aportante itself, then its vigente
	 * branches, its non-administrator users, its vigente obligations and all vigente, visible
	 * normatividades. Later steps read the aportante id from the first step, so that lookup must
	 * return an aportante with an id.
	 */
	@Override
	public AportanteMigradoDTO consultarInformacionAportanteMigrado(Integer idSoiTpIdentificacion,
			String numeroIdentificacion) throws ApplicationException {

		// Only nulls are rejected here; an empty identification number reaches the lookup.
		if (idSoiTpIdentificacion == null || numeroIdentificacion == null) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}
		AportanteMigradoDTO aportanteMigradoDTO = new AportanteMigradoDTO();

		// A second manager is built on the same connection, so its query runs on this manager's
		// connection.
		AdminAportantesMngr adminAportantesMngr = new AdminAportantesMngr(this.getConnection());

		AportanteDTO aportanteDTO = new AportanteDTO();

		// The filter is flagged as a migrated aportante before being passed to
		// AdminAportantesMngr.
		aportanteDTO.setAportanteMigrado(Boolean.TRUE);
		aportanteDTO.setTipoIdentificacion(idSoiTpIdentificacion);
		aportanteDTO.setNumeroIdentificacion(numeroIdentificacion);

		aportanteMigradoDTO.setAportanteDTO(adminAportantesMngr.consultarAportantePorTipoYNumeroDocumento(aportanteDTO));

		OracleFilialMunicipioROE oracleFilialMunicipioROE;
		oracleFilialMunicipioROE = new OracleFilialMunicipioROE(this.getConnection());
		OracleUsuarioAportanteROE oracleUsuarioAportanteROE;
		oracleUsuarioAportanteROE = new OracleUsuarioAportanteROE(this.getConnection());

		FilialMunicipioDTO filialMunicipioDTO = new FilialMunicipioDTO();

		// The Long aportante id is narrowed with intValue, because FilialMunicipioDTO and
		// UsuarioAportanteDTO take an Integer id.
		filialMunicipioDTO.setIdSoiAportante(aportanteMigradoDTO.getAportanteDTO().getIdAportante().intValue());
		filialMunicipioDTO.setVigente(1);
		// Code and name are set to empty strings here; the unpaged listing in
		// consultarFilialesMunicipio sets them to null instead.
		filialMunicipioDTO.setNombre("");
		filialMunicipioDTO.setCodigo("");
		aportanteMigradoDTO
				.setFilialesAportante(oracleFilialMunicipioROE.listarFilialMunicipioVigentes(filialMunicipioDTO));

		UsuarioAportanteDTO usuarioAportanteDTO = new UsuarioAportanteDTO();

		usuarioAportanteDTO.setIdAportante(aportanteMigradoDTO.getAportanteDTO().getIdAportante().intValue());

		// The ROE method named DifAdmin is the one queried for the aportante's users.
		aportanteMigradoDTO.setUsuariosDeAportante(
				oracleUsuarioAportanteROE.buscarInfomacionUsuariosAportantesPorIdAportanteDifAdmin(usuarioAportanteDTO));

		ObligatoriedadAportanteVO obligatoriedadAportanteVO = new ObligatoriedadAportanteVO();
		obligatoriedadAportanteVO.setVigente(1);
		obligatoriedadAportanteVO.setIdSoiAportante(aportanteMigradoDTO.getAportanteDTO().getIdAportante());

		OracleObligatoriedadAportanteDAO obligatoriedadAportanteDAO = new OracleObligatoriedadAportanteDAO(
				this.getConnection());

		aportanteMigradoDTO.setObligatoriedadesApte(
				obligatoriedadAportanteDAO.findporAportanteVigencia(obligatoriedadAportanteVO));

		NormatividadVO normatividadConsultarVO = new NormatividadVO();
		// This last query is not tied to the aportante: every normatividad with vigente and
		// visible both set to 1 is returned.
		normatividadConsultarVO.setVigente(1);
		normatividadConsultarVO.setVisible(1);
		OracleNormatividadDAO oracleNormatividadDAO = new OracleNormatividadDAO(this.getConnection());
		aportanteMigradoDTO
				.setNormatividadesVigentes(oracleNormatividadDAO.findVigentesVisibles(normatividadConsultarVO));

		return aportanteMigradoDTO;
	}

	/**
	 * Returns the boolean the ROE computes; no filter is built here.
	 */
	@Override
	public boolean contarAptesAutorizadosApte4() throws ApplicationException {
		OracleAportanteRegistradoROE oracleAportanteRegistradoROE;
		oracleAportanteRegistradoROE = new OracleAportanteRegistradoROE(super.getConnection());
		return oracleAportanteRegistradoROE.contarAptesAutorizadosApte4();
	}

	/**
	 * Paged search of action types by the code and name in the given VO. Null paging arguments
	 * throw 1001 and a null VO throws GENERAL_SYSTEM_EXCEPTION; negative values are not checked
	 * here.
	 */
	@Override
	public PagedTableDTO<TipoAccionVO> consultarTipoAccion(TipoAccionVO tipoAccionVO, Integer numPagina,
			Integer cantRegs) throws ApplicationException {
		if (numPagina == null || cantRegs == null) {
			throw new ApplicationException(1001);
		}
		if (tipoAccionVO == null) {
			throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
		}
		PagedTableDTO<TipoAccionVO> tiposAportante = new PagedTableDTO<TipoAccionVO>();
		OracleObligatoriedadROE obligatoriedadROE = new OracleObligatoriedadROE(this.getConnection());
		// The page and its total come from two separate ROE calls using the same VO.
		tiposAportante.addAll(obligatoriedadROE.findTipoAccionXCodigoNombre(tipoAccionVO, numPagina.intValue(), cantRegs.intValue()));
		tiposAportante.setNumeroRegistros(obligatoriedadROE.contarTipoAccionXCodigoNombre(tipoAccionVO).intValue());
		return tiposAportante;
	}

	/**
	 * Paged list of aportante updates between the two dates; the dates go to the ROE as given, and
	 * only the paging arguments are checked for null.
	 */
	@Override
	public PagedTableDTO<ActualizacionApteDTO> consultarActualizacionesApt(Calendar fechaInicio, Calendar fechaFin,
			Integer numPagina, Integer cantRegs) throws ApplicationException {
		if (numPagina == null || cantRegs == null) {
			throw new ApplicationException(1001);
		}
		PagedTableDTO<ActualizacionApteDTO> actualizacionesAportante = new PagedTableDTO<ActualizacionApteDTO>();
		OracleAportanteROE aportanteROE = new OracleAportanteROE(super.getConnection());
		actualizacionesAportante.addAll(
				aportanteROE.consultarActualizacionesApt(fechaInicio, fechaFin, numPagina, cantRegs));
		// The total comes from a separate count over the same date range, independent of the page
		// size.
		actualizacionesAportante.setNumeroRegistros(aportanteROE.contarActualizacionesApt(fechaInicio, fechaFin).intValue());
		return actualizacionesAportante;
	}

	/**
	 * Writes every update between the two dates to a spreadsheet and returns the generated file
	 * path, or null when the generator reports none.
	 */
	@Override
	public String generarArchivoResultados(Calendar fechaInicio, Calendar fechaFin) throws ApplicationException {
		PagedTableDTO<ActualizacionApteDTO> paginaActualizaciones = null;
		int pagina = 1;
		GeneradorXLSConsultaActualizacionApte generadorXLSConsultaActualizacionApte = new GeneradorXLSConsultaActualizacionApte();
		// Se escriben en el archivo paginas de 1000 registros mientras haya resultados
		do {
			// Pages are fetched 1000 rows at a time starting at page 1; with 2500 updates, pages
			// 1, 2 and 3 are written and the loop condition then queries page 4, finds it empty
			// and stops.
			paginaActualizaciones = this.consultarActualizacionesApt(fechaInicio, fechaFin, pagina, 1000);
			// An empty first page is not written, but the file is still saved and closed below.
			if (paginaActualizaciones != null && !paginaActualizaciones.isEmpty()) {
				generadorXLSConsultaActualizacionApte.generarArchivoConsultaActualizacionApte(paginaActualizaciones);
			}
			paginaActualizaciones.clear();
			// The loop condition fetches the next page only to test whether it is empty; that page
			// is fetched again at the top of the next pass.
			pagina++;
		} while (!this.consultarActualizacionesApt(fechaInicio, fechaFin, pagina, 1000).isEmpty());
		// guardaryCerrar runs once, after all pages have been written.
		generadorXLSConsultaActualizacionApte.guardaryCerrar();
		if (generadorXLSConsultaActualizacionApte.getPathArchivoGenerado() != null) {
			return generadorXLSConsultaActualizacionApte.getPathArchivoGenerado().toString();
		}
		return null;
	}

	/**
	 * Inserts the record through the DAO and returns the generated id, or null when the DAO
	 * returns no object.
	 */
	@Override
	public Long insertarActualizacionApte(ActualizarApteVO actualizarApteVO) throws ApplicationException {
		OracleActualizarApteDAO actualizarApteDAO = new OracleActualizarApteDAO(this.getConnection());
		ActualizarApteVO resultado = actualizarApteDAO.insertar(actualizarApteVO);
		if (resultado != null) {
			return resultado.getIdSoiActualizarApte();
		} else {
			return null;
		}
	}
}
