/*
 * Declares lookups for roles, permissions, role parameters, applications, secure actions and
 * several kinds of user. Methods take a VO used as a lookup key, plain ids and names, or a filter
 * DTO, and return a single VO, a raw Collection, a PagedTableDTO or a boolean. Paged variants add
 * inicio and limite to the filter, and every method declares ApplicationException.
 */
package com.welvenex.seg.biz;

import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.RolVO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaRolDTO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

public interface NSOIConsultaSeguridadSvc {
	
	public RolVO consultaRolPorId(RolVO rol) throws ApplicationException;
	
	public Collection consultarRolesPorAplicacion(Integer idAplicacion) throws ApplicationException;
	
	/**
	 * Takes a UsuarioVO as the lookup key and returns a UsuarioVO; the administrador variant below
	 * has the same signature.
	 */
	public UsuarioVO consultarUsuarioPorTpDocumentoYNoDocumento(UsuarioVO usuario) throws ApplicationException;	
	
	public UsuarioVO consultarUsuarioAdministradorPorTpDocumentoYNoDocumento(UsuarioVO usuario) throws ApplicationException;
	
	public UsuarioVO consultarUsuarioPorCuenta(UsuarioVO usuario) throws ApplicationException;
	
	/**
	 * Has the same parameter and return types as consultarUsuarioPorCuenta, so only the method
	 * name tells the two apart.
	 */
	public UsuarioVO consultarExistenciaUsuarioPorCuenta(UsuarioVO usuario) throws ApplicationException;		

	public AportanteUsuarioVO consultarAportantesUsuarioPorUsuarioYAportante(AportanteUsuarioVO aportanteUsuario)
	  throws ApplicationException;
	
	/**
	 * Overloaded: this form filters by a LoginDTO plus names, the next by a UsuarioInternoVO with
	 * application, role and mail; both return a raw Collection.
	 */
	public Collection consultarUsuarioInterno(LoginDTO login, String nomUsuario, String apeUsuario) throws ApplicationException;
	
	public Collection consultarUsuarioInterno(UsuarioInternoVO usuarioInterno, Integer idAplicacion, Integer idRol, String correo) throws ApplicationException;
	
	public PagedTableDTO consultarUsuariosInternos(UsuarioInternoVO usuarioInterno, Integer inicio, Integer limite) throws ApplicationException;
	
	public PagedTableDTO consultarDatosUsuariosBancos(UsuarioEntidadFinancieraDTO usuarioBanco, Integer inicio, Integer limite) throws ApplicationException;
	
	public UsuarioInternoVO consultarUsuarioInternoPorCuenta(UsuarioInternoVO usuario) throws ApplicationException;
	
	public Collection consultarAccionesSegurasPorAplicacion(Integer idAplicacion) throws ApplicationException;
	
	public PagedTableDTO consultarRolesPorAplicacionONombre(ConsultaRolDTO consultaRolDTO, Integer inicio, Integer limite) throws ApplicationException;
	
	public PagedTableDTO consultarPermisosPorAplicacion(Integer idRol, String nombreRol, Integer inicio, Integer limite) throws ApplicationException;
	
	/**
	 * consultarPermisosPorRol and consultarParametrosPorRol each have an unpaged Collection form
	 * and a paged PagedTableDTO form that differ only by inicio and limite.
	 */
	public Collection consultarPermisosPorRol(Integer idRol) throws ApplicationException;
	
	public Collection consultarParametrosPorRol(Integer idRol) throws ApplicationException;
	
	public PagedTableDTO consultarParametrosPorRol(Integer idRol, Integer inicio, Integer limite) throws ApplicationException;
	
	public PagedTableDTO consultarPermisosPorRol(Integer idRol, Integer inicio, Integer limite) throws ApplicationException;
	
	public Collection consultarRegistrosParametroRolXIdSegRol(Integer idSegRol) throws ApplicationException;
	
	/**
	 * The only method here that returns a primitive boolean, keyed by the role name alone.
	 */
	public boolean consultarExistenciaNombreRolAplicacion(String nombreRol) throws ApplicationException;
	
	public PagedTableDTO consultarParametrosPorClaseONombre(Integer clase, String nombreParam, Integer inicio, Integer limite) throws ApplicationException;
	
	/**
	 * Takes idSegRol as a Long, while consultarRegistrosParametroRolXIdSegRol takes its idSegRol
	 * as an Integer.
	 */
	public RolVO consultarRolPorIdSegRol(Long idSegRol) throws ApplicationException;
	
	public PagedTableDTO consultarDatosUsuariosAdministradora(UsuarioAdministradoraDTO usuarioAdministradora, Integer inicio, Integer limite) throws ApplicationException;

	public Collection consultarAplicacionesVigentes() throws ApplicationException;
	
	/**
	 * The document type and permission ids are primitive ints, so callers cannot pass null for
	 * them.
	 */
	public Collection consultarUsuarioPorTpDocumentoNoDocumentoIdPermiso(int idTpDocumento,String noFactura, int idPermiso)throws ApplicationException;
	
	public Collection consultarUsuarioPerfilesPorTpDocumentoNoDocumentoIdPermiso(int idTpDocumento,String noFactura)throws ApplicationException;
	
}
