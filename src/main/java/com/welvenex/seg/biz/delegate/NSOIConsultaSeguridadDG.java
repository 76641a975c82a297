/*
 * Implements the security query service interface as a pass-through: every method forwards its
 * arguments unchanged to a service bean and returns that bean's result, letting any
 * ApplicationException propagate. The bean is resolved once per delegate instance through the
 * inherited getBeanLookup, keyed by the interface's fully qualified class name. It is kept in a
 * final field that all calls share. Field initializers run right after the CommonDGExt
 * constructor, so the lookup happens at construction, and a failed lookup shows up when the
 * delegate is created rather than on the first call.
 */
package com.welvenex.seg.biz.delegate;

import com.welvenex.seg.biz.NSOIConsultaSeguridadSvc;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.RecursoVO;
import com.welvenex.seg.biz.model.RolVO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaRolDTO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.transfer.UsuarioInternoDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

public class NSOIConsultaSeguridadDG extends CommonDGExt implements NSOIConsultaSeguridadSvc {

	/**
	 * The lookup result is cast to the interface; an object of any other type throws
	 * ClassCastException here, during construction.
	 */
	private final NSOIConsultaSeguridadSvc consultaSeguridadSvc = (NSOIConsultaSeguridadSvc) super.getBeanLookup(NSOIConsultaSeguridadSvc.class
			.getName());

	/**
	 * No validation happens in this class; null arguments and null results pass straight through,
	 * so checks belong in the service.
	 */
	@Override
	public UsuarioVO consultarUsuarioPorTpDocumentoYNoDocumento(
			UsuarioVO usuarioVO) throws ApplicationException {
		return consultaSeguridadSvc.consultarUsuarioPorTpDocumentoYNoDocumento(usuarioVO);
	}

	@Override
	public UsuarioVO consultarUsuarioPorCuenta(UsuarioVO usuarioVO)
			throws ApplicationException {
		return consultaSeguridadSvc.consultarUsuarioPorCuenta(usuarioVO);
	}

	@Override
	public UsuarioVO consultarUsuarioAdministradorPorTpDocumentoYNoDocumento(
			UsuarioVO usuarioVO) throws ApplicationException {
		return consultaSeguridadSvc.consultarUsuarioAdministradorPorTpDocumentoYNoDocumento(usuarioVO);
	}

	@Override
	public Collection<RolVO> consultarRolesPorAplicacion(Integer idSegAplicacion)
			throws ApplicationException {
		return consultaSeguridadSvc.consultarRolesPorAplicacion(idSegAplicacion);
	}

	@Override
	public AportanteUsuarioVO consultarAportantesUsuarioPorUsuarioYAportante(
			AportanteUsuarioVO aportanteUsuarioVO) throws ApplicationException {
		return consultaSeguridadSvc.consultarAportantesUsuarioPorUsuarioYAportante(aportanteUsuarioVO);
	}

	@Override
	public UsuarioInternoVO consultarUsuarioInternoPorCuenta(
			UsuarioInternoVO usuarioInternoVO) throws ApplicationException {
		return consultaSeguridadSvc.consultarUsuarioInternoPorCuenta(usuarioInternoVO);
	}

	/**
	 * This is the first of two consultarUsuarioInterno overloads, chosen at compile time by
	 * argument types; it forwards the login DTO together with the user and credential strings
	 * exactly as given.
	 */
	@Override
	public Collection<UsuarioInternoVO> consultarUsuarioInterno(LoginDTO loginDTO, String user,
			String credential) throws ApplicationException {
		return consultaSeguridadSvc.consultarUsuarioInterno(loginDTO, user, credential);
	}

	/**
	 * The other overload takes the origin user id, the application id and the origin IP; all four
	 * values reach the service unchanged, including nulls.
	 */
	@Override
	public Collection<UsuarioInternoVO> consultarUsuarioInterno(UsuarioInternoVO usuarioInternoVO, Integer idSegUsuarioOrigen, Integer idSegAplicacion,
			String ipUsuarioOrigen) throws ApplicationException {
		return consultaSeguridadSvc.consultarUsuarioInterno(usuarioInternoVO, idSegUsuarioOrigen, idSegAplicacion, ipUsuarioOrigen);
	}

	/**
	 * Page number and rows per page are passed through as given; whether pages count from 0 or 1
	 * and how null sizes are treated is decided by the service.
	 */
	@Override
	public PagedTableDTO<UsuarioInternoDTO> consultarUsuariosInternos(UsuarioInternoVO usuarioInternoVO, Integer numPagina, Integer regsPagina)
			throws ApplicationException {
		return consultaSeguridadSvc.consultarUsuariosInternos(usuarioInternoVO, numPagina, regsPagina);
	}

	@Override
	public PagedTableDTO<UsuarioEntidadFinancieraDTO> consultarDatosUsuariosBancos(
			UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO, Integer numeroPagina, Integer registrosPagina) throws ApplicationException {
		return consultaSeguridadSvc.consultarDatosUsuariosBancos(usuarioEntidadFinancieraDTO, numeroPagina, registrosPagina);
	}

	/**
	 * Whether a missing account yields null or an empty VO is decided by the service, since the
	 * result is returned untouched.
	 */
	@Override
	public UsuarioVO consultarExistenciaUsuarioPorCuenta(UsuarioVO usuarioVO) throws ApplicationException {
		return consultaSeguridadSvc.consultarExistenciaUsuarioPorCuenta(usuarioVO);
	}

	@Override
	public RolVO consultaRolPorId(RolVO rolVO) throws ApplicationException {
		return consultaSeguridadSvc.consultaRolPorId(rolVO);
	}

	@Override
	public Collection<RecursoVO> consultarAccionesSegurasPorAplicacion(Integer idAplicacion) throws ApplicationException {
		return consultaSeguridadSvc.consultarAccionesSegurasPorAplicacion(idAplicacion);
	}

	/**
	 * Declared with a raw PagedTableDTO, so callers get no element type and must cast the rows
	 * themselves.
	 */
	@Override
	public PagedTableDTO consultarPermisosPorAplicacion(Integer idSegAplicacion, String nombrePermiso, Integer numPagina, Integer cantRegs)
			throws ApplicationException {
		return consultaSeguridadSvc.consultarPermisosPorAplicacion(idSegAplicacion, nombrePermiso, numPagina, cantRegs);
	}

	/**
	 * A raw Collection is returned; element types are unchecked at compile time.
	 */
	@Override
	public Collection consultarPermisosPorRol(Integer idSegRol)
			throws ApplicationException {
		return consultaSeguridadSvc.consultarPermisosPorRol(idSegRol);
	}

	/**
	 * The filter DTO and the paging values go through unchanged; the raw PagedTableDTO return
	 * leaves the row type unchecked.
	 */
	@Override
	public PagedTableDTO consultarRolesPorAplicacionONombre(ConsultaRolDTO consultaRolDTO, Integer numPagina, Integer cantRegs)
			throws ApplicationException {
		return consultaSeguridadSvc.consultarRolesPorAplicacionONombre(consultaRolDTO, numPagina, cantRegs);
	}

	/**
	 * This overload has no paging and returns a whole Collection; the one below, taking numPagina
	 * and cantRegs, returns a PagedTableDTO page instead.
	 */
	@Override
	public Collection consultarParametrosPorRol(Integer idSegRol)
			throws ApplicationException {
		return consultaSeguridadSvc.consultarParametrosPorRol(idSegRol);
	}

	@Override
	public PagedTableDTO consultarParametrosPorRol(Integer idSegRol, Integer numPagina, Integer cantRegs) throws ApplicationException {
		return consultaSeguridadSvc.consultarParametrosPorRol(idSegRol, numPagina, cantRegs);
	}

	@Override
	public PagedTableDTO consultarPermisosPorRol(Integer idSegRol, Integer numPagina, Integer cantRegs) throws ApplicationException {
		return consultaSeguridadSvc.consultarPermisosPorRol(idSegRol, numPagina, cantRegs);
	}

	@Override
	public Collection consultarRegistrosParametroRolXIdSegRol(Integer idSegRol) throws ApplicationException {
		return consultaSeguridadSvc.consultarRegistrosParametroRolXIdSegRol(idSegRol);
	}

	/**
	 * The result is a primitive boolean, so callers have no null case to handle.
	 */
	@Override
	public boolean consultarExistenciaNombreRolAplicacion(String descripcion) throws ApplicationException {
		return consultaSeguridadSvc.consultarExistenciaNombreRolAplicacion(descripcion);
	}

	@Override
	public PagedTableDTO consultarParametrosPorClaseONombre(Integer claseParametro, String nombreParametro, Integer numPagina, Integer cantRegs) throws ApplicationException {
		return consultaSeguridadSvc.consultarParametrosPorClaseONombre(claseParametro, nombreParametro, numPagina, cantRegs);
	}

	/**
	 * Se obtiene un rol por el identificador del rol
	 * @param idSegRol como argumento para realizar la consulta
	 * @return el RolVO correspondiente al id enviado
	 * @throws ApplicationException si ocurre algún error al realizar la consulta
	 */
	@Override
	public RolVO consultarRolPorIdSegRol(Long idSegRol) throws ApplicationException {
		return consultaSeguridadSvc.consultarRolPorIdSegRol(idSegRol);
	}

	/**
	 * Follows the same paging contract as consultarDatosUsuariosBancos; the filter DTO and page
	 * values reach the service untouched.
	 */
	@Override
	public PagedTableDTO consultarDatosUsuariosAdministradora(UsuarioAdministradoraDTO usuarioAdministradoraDTO, Integer numeroPagina, Integer registrosPagina) throws ApplicationException {
		return consultaSeguridadSvc.consultarDatosUsuariosAdministradora(usuarioAdministradoraDTO, numeroPagina, registrosPagina);
	}

	/**
	 * Se consultan todas las aplicaciones con vigencia vigente
	 * 
	 * @return <code>Collection</code> con aplicaciones vigentes
	 * @throws ApplicationException si ocurre algún error al consultar las aplicaciones
	 */
	@Override
	public Collection consultarAplicacionesVigentes() throws ApplicationException {
		return consultaSeguridadSvc.consultarAplicacionesVigentes();
	}

	/**
	 * tipoDocum and idPermiso are primitive ints, so unlike the Integer parameters elsewhere they
	 * cannot carry null; only numDocum can.
	 */
	@Override
	public Collection consultarUsuarioPorTpDocumentoNoDocumentoIdPermiso(int tipoDocum, String numDocum, int idPermiso) throws ApplicationException {
		return consultaSeguridadSvc.consultarUsuarioPorTpDocumentoNoDocumentoIdPermiso(tipoDocum, numDocum, idPermiso);
	}

	/**
	 * Forwards only the document type and number, with no permission id argument.
	 */
	@Override
	public Collection consultarUsuarioPerfilesPorTpDocumentoNoDocumentoIdPermiso(int tipoDocum, String numDocum) throws ApplicationException {
		return consultaSeguridadSvc.consultarUsuarioPerfilesPorTpDocumentoNoDocumentoIdPermiso(tipoDocum, numDocum);
	}
}
