/*
 * Forwards aportante registration calls to a service resolved once in the constructor through the
 * inherited bean lookup. These calls store company and independent aportantes, their administrator
 * user and contribution data, and create or edit action types. The class implements the same
 * interface, so callers depend only on the interface. Every method passes its arguments unchanged
 * and in order and returns the service's result, with ApplicationException propagating.
 */
package com.welvenex.apt.biz.delegate;

import com.welvenex.apt.biz.AportanteRegistroSvc;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.FilialVO;
import com.welvenex.apt.biz.model.TipoAccionVO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

public class AportanteRegistroDG extends CommonDGExt implements AportanteRegistroSvc {
	
	/**
	 * Assigned once at construction. If the lookup yields null, every later call fails with a
	 * NullPointerException.
	 */
	private final AportanteRegistroSvc aportanteRegistroSvc;

    /**
     * Método que instancia el delegado.
     */
    public AportanteRegistroDG(){
    	
    	aportanteRegistroSvc = (AportanteRegistroSvc) super.getBeanLookup(AportanteRegistroSvc.class.getName());
    }
    
	/* (non-Javadoc)
	 * @see com.welvenex.apt.biz.AportanteRegistroSvc#almacenarAportanteEmpresa(com.welvenex.common.biz.transfer.UsuarioAplicacionDTO, com.welvenex.apt.biz.model.AportanteVO, java.util.Collection, com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO, boolean)
	 */
	@Override
	public Long almacenarAportanteEmpresa( UsuarioAplicacionDTO usuarioAplicacionDTO, AportanteVO aportanteVO, Collection<FilialVO> filialesAportanteAgregar, UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteVO, boolean esapMinEduPublico ) throws ApplicationException {
		
		// The boolean flag goes last and is passed as is. The filial collection is typed
		// Collection<FilialVO> here, unlike the raw Collection accepted by
		// almacenarAportanteIndependiente.
		return aportanteRegistroSvc.almacenarAportanteEmpresa(usuarioAplicacionDTO, aportanteVO, filialesAportanteAgregar, usuarioAdministradorAportanteVO, esapMinEduPublico);
	}

	/* (non-Javadoc)
	 * @see com.welvenex.apt.biz.AportanteRegistroSvc#almacenarAportanteIndependiente(com.welvenex.common.biz.transfer.UsuarioAplicacionDTO, com.welvenex.apt.biz.model.AportanteVO, java.util.Collection, com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO)
	 */
	@Override
	public Long almacenarAportanteIndependiente( UsuarioAplicacionDTO usuarioAplicacionDTO, AportanteVO aportanteVO, Collection filialesAportanteAgregar, UsuarioAdministradorAportanteDTO usuarioAdministradorDTO ) throws ApplicationException {
		
		// The filial collection is a raw Collection, so the compiler does not check its element
		// type. Whatever the caller puts in reaches the service unchanged.
		return aportanteRegistroSvc.almacenarAportanteIndependiente(usuarioAplicacionDTO, aportanteVO,filialesAportanteAgregar, usuarioAdministradorDTO);
	}

	@Override
	public void actualizarCcfArpFormaPresentacionAportante(InformacionAportantePlanillaDTO informacionAportantePlanillaDTO) throws ApplicationException {
		aportanteRegistroSvc.actualizarCcfArpFormaPresentacionAportante(informacionAportantePlanillaDTO);
	}

	@Override
	public Long almacenarUsuarioAportante(InformacionAportantePlanillaDTO infoAportanteDTO, UsuarioAplicacionDTO usuarioAplicacionDTO, UsuarioAdministradorAportanteDTO usuarioAdministradorDTO, Collection<AportanteFilialDTO> aportanteFilialVO) throws ApplicationException {
		// Argument order differs from almacenarAportanteEmpresa: the planilla DTO comes first and
		// the filial collection, typed as AportanteFilialDTO, comes last.
		return aportanteRegistroSvc.almacenarUsuarioAportante(infoAportanteDTO, usuarioAplicacionDTO, usuarioAdministradorDTO, aportanteFilialVO);
	}

	@Override
	public void crearTpAccion(TipoAccionVO tipoAccion) throws ApplicationException {
		// Returns nothing, so this delegate gives the caller no generated id. Failure surfaces
		// only as a thrown exception.
		this.aportanteRegistroSvc.crearTpAccion( tipoAccion );
	}

	@Override
	public void editarTpAccion(TipoAccionVO tipoAccion) throws ApplicationException {
		this.aportanteRegistroSvc.editarTpAccion( tipoAccion );
	}
}
