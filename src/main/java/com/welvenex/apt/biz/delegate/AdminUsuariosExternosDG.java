/*
 * Forwards calls for administering external users to a service obtained once in the constructor.
 * These calls cover user queries, data updates, password regeneration, deletions, activation and
 * administrator lookup. The class implements the same interface as the service it wraps, so
 * callers can hold the interface without knowing which one they have. Each method passes its
 * arguments unchanged and in the same order to the service method of the same name, and returns
 * that result. Any ApplicationException propagates to the caller. The final service field is the
 * only state, so no call order is required once construction succeeds.
 */
package com.welvenex.apt.biz.delegate;

import com.welvenex.apt.biz.AdminUsuariosExternosSvc;
import com.welvenex.apt.biz.transfer.ActualizacionUsuariosExternosDTO;
import com.welvenex.apt.biz.transfer.InformacionUsuarioDTO;
import com.welvenex.apt.biz.transfer.UsuarioAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.welvenex.seg.biz.transfer.InfoRolAplicacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

public class AdminUsuariosExternosDG extends CommonDGExt implements AdminUsuariosExternosSvc {
	
	/**
	 * Set once in the constructor and never reassigned. Every method dereferences it, so if the
	 * lookup yields null, each call ends in a NullPointerException instead of reaching the
	 * service.
	 */
	private final AdminUsuariosExternosSvc adminUsuariosExternosSvc;

    public AdminUsuariosExternosDG(){
    	
    	// The lookup key is the fully qualified interface name. If the bound object does not
    	// implement the interface, the cast throws ClassCastException here, when the delegate is
    	// constructed, rather than at the first call.
    	adminUsuariosExternosSvc = (AdminUsuariosExternosSvc) super.getBeanLookup(AdminUsuariosExternosSvc.class.getName());
    }

	@Override
	public InfoRolAplicacionDTO consultarConfiguracionAdministrarUsuarioExternos() throws ApplicationException {
		return adminUsuariosExternosSvc.consultarConfiguracionAdministrarUsuarioExternos();
	}

	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarDatosUsuarios(InformacionUsuarioDTO informacionUsuarioDTO, Integer numeroPagina, Integer registrosPagina, Integer aplicacion) throws ApplicationException {
		// Page number, page size and application id are neither checked nor defaulted here. Nulls
		// and out-of-range values reach the service exactly as the caller gave them.
		return adminUsuariosExternosSvc.consultarDatosUsuarios(informacionUsuarioDTO, numeroPagina, registrosPagina, aplicacion);
	}

	@Override
	public void actualizarDatosAportantes(ActualizacionUsuariosExternosDTO informacionUsuarioDTO, Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		// Argument order here is application id, then origin IP, then origin user id as an
		// Integer. The service signature matches, so any reordering has to change both sides
		// together.
		adminUsuariosExternosSvc.actualizarDatosAportantes(informacionUsuarioDTO, idSoiAplicacion, ipUsuarioOrigen, idUsuarioOrigen);
	}

	@Override
	public PagedTableDTO<UsuarioAportanteDTO> consultarDatosUsuariosAportantes(UsuarioAportanteDTO usuario, Integer numeroPagina, Integer registrosPagina) throws ApplicationException {
		return adminUsuariosExternosSvc.consultarDatosUsuariosAportantes(usuario, numeroPagina, registrosPagina);
	}

	@Override
	public void actualizarDatosUsuario(UsuarioVO usuarioVO, Long idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen) throws ApplicationException {
		// Unlike actualizarDatosAportantes, the origin user id comes second and is a Long, with
		// the IP last. Callers that copy arguments from the other update method must reorder them.
		adminUsuariosExternosSvc.actualizarDatosUsuario(usuarioVO, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen);
	}
	
	/* (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminUsuariosExternosSvc#generarNuevaClaveUsuario(java.util.Collection, java.lang.Integer, java.lang.Integer, java.lang.String)
	 */
	@Override
	public void generarNuevaClaveUsuario(Collection< UsuarioAportanteDTO > usuarioAportanteDTO, Integer idSoiAplicacion, Integer idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		
		// The whole collection goes over in a single call, so an empty or null collection reaches
		// the service unchanged. Nothing is iterated or split per user here.
		adminUsuariosExternosSvc.generarNuevaClaveUsuario(usuarioAportanteDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	/* (non-Javadoc)
	 * @see com.welvenex.apt.biz.AdminUsuariosExternosSvc#eliminarUsuarioAportante(java.util.Collection)
	 */
	@Override
	public void eliminarUsuarioAportante( Collection< UsuarioAportanteDTO > usuarioAportante ) throws ApplicationException {
		
		adminUsuariosExternosSvc.eliminarUsuarioAportante( usuarioAportante );
	}

	@Override
	public PagedTableDTO<UsuarioSoporteAportanteDTO> consultarDatosUsuariosSoporteAportantes(UsuarioSoporteAportanteDTO usuario,Integer numeroPagina,Integer registrosPagina) throws ApplicationException {
		return adminUsuariosExternosSvc.consultarDatosUsuariosSoporteAportantes(usuario, numeroPagina, registrosPagina);
	}

	@Override
	public void eliminarUsuarioAportanteSoporte(Collection<UsuarioSoporteAportanteDTO> usuarioSoporteAportante, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		// The origin user id is a String here and sits just before the IP, which is also a String.
		// Swapping the two at a call site still compiles, and the mistake would only show in the
		// stored data.
		adminUsuariosExternosSvc.eliminarUsuarioAportanteSoporte(usuarioSoporteAportante, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		
	}

	@Override
	public void actualizarDatosSoporteAportantes(ActualizacionUsuariosExternosDTO actualizacionUsuariosExternosDTO,TipoAplicacionType tipoAplicacion) throws ApplicationException {
		// Receives no origin user, IP or application id, only the update DTO and a
		// TipoAplicacionType value, both forwarded as given.
		adminUsuariosExternosSvc.actualizarDatosSoporteAportantes(actualizacionUsuariosExternosDTO, tipoAplicacion);
	}

	@Override
	public PagedTableDTO<UsuarioSoporteAportanteDTO> consultarDatosUsuariosSoporteAportantes(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO) throws ApplicationException {
		// Unpaged overload. It forwards to the service's own one-argument overload, not to the
		// paged version with default page values.
		return adminUsuariosExternosSvc.consultarDatosUsuariosSoporteAportantes(usuarioSoporteAportanteDTO);
	}

	@Override
	public void habilitarActivacion(Collection<AportanteUsuarioVO> aportanteUsuarioActivacion, Integer idSoiAplicacion, String ipUsuarioOrigen, Integer idUsuarioOrigen) throws ApplicationException {
		adminUsuariosExternosSvc.habilitarActivacion(aportanteUsuarioActivacion, idSoiAplicacion, ipUsuarioOrigen, idUsuarioOrigen);
	}

	@Override
	public void generarNuevaClaveSoporteAportante(Collection<UsuarioSoporteAportanteDTO> usuariosSoporteAportante, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		// Has the same argument shape as eliminarUsuarioAportanteSoporte, with two adjacent
		// Strings for origin user id and IP, so their order is easy to confuse.
		adminUsuariosExternosSvc.generarNuevaClaveSoporteAportante(usuariosSoporteAportante, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}

	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosAportantesGE(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO, Integer numeroPagina, Integer registrosPagina) throws ApplicationException {
		return adminUsuariosExternosSvc.consultarUsuariosAportantesGE(consultaUsuarioAportanteDTO,numeroPagina, registrosPagina);
	}

	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosBancoGE( UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO, Integer numeroPagina,Integer registrosPagina) throws ApplicationException {
		return adminUsuariosExternosSvc.consultarUsuariosBancoGE(usuarioEntidadFinancieraDTO, numeroPagina, registrosPagina);
	}

	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosSoporteAportanteGE( UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO, Integer numeroPagina,Integer registrosPagina) throws ApplicationException {
		return adminUsuariosExternosSvc.consultarUsuariosSoporteAportanteGE(usuarioSoporteAportanteDTO, numeroPagina, registrosPagina);
	}

	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosAdministradorasGE( UsuarioAdministradoraDTO usuarioAdministradoraDTO, Integer numeroPagina,Integer registrosPagina) throws ApplicationException {
		return adminUsuariosExternosSvc.consultarUsuariosAdministradorasGE(usuarioAdministradoraDTO, numeroPagina, registrosPagina);
	}

	@Override
	public UsuarioAportanteDTO buscarUsuarioAdministradorAportante(UsuarioAportanteDTO usuario) throws ApplicationException {
		// Returns the service's UsuarioAportanteDTO as received. The delegate neither fills in nor
		// checks the result, so a null from the service reaches the caller.
		return adminUsuariosExternosSvc.buscarUsuarioAdministradorAportante(usuario);
	}

}
