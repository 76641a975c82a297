/*
 * Gives callers the aportante consultation operations through the interface of the service it
 * wraps. These include existence checks, branch and municipality lookups, registration data,
 * action types, update history, result files and the insertion of an update record. The
 * constructor resolves the service once by its fully qualified interface name and keeps it in a
 * final field. Each method forwards its arguments unchanged and in order to the same-named service
 * method, returns that result, and lets ApplicationException propagate. The delegate adds no
 * caching, conversion or checks, and keeps no state between calls.
 */
package com.welvenex.apt.biz.delegate;

import com.welvenex.apt.biz.AportanteConsultaSvc;
import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.model.NormatividadVO;
import com.welvenex.apt.biz.model.TipoAccionVO;
import com.welvenex.apt.biz.transfer.ActualizacionApteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.AportanteMigradoDTO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.transfer.InformacionAportantePlanillaRegInformativoDTO;
import com.welvenex.apt.biz.transfer.SucursalAportanteFilterDTO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.cfg.biz.model.ActualizarApteVO;
import com.welvenex.cfg.biz.transfer.FilialMunicipioDTO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;

public class AportanteConsultaDG extends CommonDGExt implements AportanteConsultaSvc {
	
	/**
	 * Assigned only in the constructor. If the lookup yields null, every method below fails with a
	 * NullPointerException on its first use.
	 */
	private final AportanteConsultaSvc aportanteConsultaSvc;

    /**
     * Metodo que instancia el EJB AportanteConsultaSvc.
     */
    public AportanteConsultaDG(){
    	
    	// If the object found under the interface name does not implement AportanteConsultaSvc,
    	// the cast fails here, at construction.
    	aportanteConsultaSvc = (AportanteConsultaSvc) super.getBeanLookup(AportanteConsultaSvc.class.getName());
    }
    
	/* (non-Javadoc)
	 * @see com.welvenex.apt.biz.AportanteConsultaSvc#validarExistenciaAportante(java.lang.Integer, java.lang.String)
	 */
	@Override
	public Long validarExistenciaAportante(Integer idTipoIdentificacionAportante, String numeroIdentificacionAportante) throws ApplicationException {
		
		// The Long from the service is returned as is. A null is not turned into a flag or an
		// exception here, so callers must handle both null and a value.
		return aportanteConsultaSvc.validarExistenciaAportante(idTipoIdentificacionAportante, numeroIdentificacionAportante);
	}

	/* (non-Javadoc)
	 * @see com.welvenex.apt.biz.AportanteConsultaSvc#validarExistenciaUsuarioAdministrador(java.lang.Integer, java.lang.String)
	 */
	@Override
	public UsuarioAdministradorAportanteDTO validarExistenciaUsuarioAdministrador( Integer tipoIdentificacion, String numeroIdentificacion ) throws ApplicationException {
		
		return aportanteConsultaSvc.validarExistenciaUsuarioAdministrador(tipoIdentificacion, numeroIdentificacion);
	}
	
	/* (non-Javadoc)
	 * @see com.welvenex.apt.biz.AportanteConsultaSvc#consultarTipoAccion()
	 */
	@Override
	public Collection< TipoAccionVO > consultarTipoAccion() throws ApplicationException {
		
		return aportanteConsultaSvc.consultarTipoAccion();
	}

	@Override
	public FilialMunicipioDTO consultarFilialMunicipio(FilialMunicipioDTO filtro) throws ApplicationException {
		return aportanteConsultaSvc.consultarFilialMunicipio(filtro);
	}

	@Override
	public PagedTableDTO<AportanteFilialDTO> consultarSucursalesPorAportante(SucursalAportanteFilterDTO sucursalAportanteFilterDTO, Integer numeroPagina, Integer registrosPagina) throws ApplicationException {
		// This is the first of three consultarSucursalesPorAportante overloads. The paged form
		// returns a PagedTableDTO, the single-filter form returns one AportanteFilialDTO, and the
		// two-Long form returns a Collection. Each forwards to the service overload with the same
		// parameter types.
		return aportanteConsultaSvc.consultarSucursalesPorAportante(sucursalAportanteFilterDTO, numeroPagina, registrosPagina);
	}
	
	@Override
	public AportanteFilialDTO consultarSucursalesPorAportante(SucursalAportanteFilterDTO empleadorCodigoSucursal) throws ApplicationException {
		return aportanteConsultaSvc.consultarSucursalesPorAportante(empleadorCodigoSucursal);
	}
	
	@Override
	public Collection<AportanteFilialDTO> consultarSucursalesPorAportante(Long idUsuarioOrigen, Long idSoiAportante) throws ApplicationException {
		// Both parameters are Long, origin user id first and aportante id second. If a call site
		// swaps them, the compiler cannot catch it.
		return aportanteConsultaSvc.consultarSucursalesPorAportante(idUsuarioOrigen, idSoiAportante);
	}

	/* (non-Javadoc)
	 * @see com.welvenex.apt.biz.AportanteConsultaSvc#consultarAportanteRegistradoCasosEspeciales(com.welvenex.apt.biz.model.ApteRegistradoVO)
	 */
	@Override
	public Collection< ApteRegistradoVO > consultarAportanteRegistradoCasosEspeciales(ApteRegistradoVO apteRegistradoVO) throws ApplicationException {
		
		return aportanteConsultaSvc.consultarAportanteRegistradoCasosEspeciales(apteRegistradoVO);
	}

	@Override
	public InformacionAportantePlanillaRegInformativoDTO consultarRegistroInformativoAportante(Long idSoiAportante) throws ApplicationException {
		
		return aportanteConsultaSvc.consultarRegistroInformativoAportante(idSoiAportante);
	}

	@Override
	public Integer consultarCantidadPlanillasXFilial(Integer idSoiFilial) throws ApplicationException {
		return aportanteConsultaSvc.consultarCantidadPlanillasXFilial(idSoiFilial);
	}

	@Override
	public InformacionAportantePlanillaDTO consultarInfoAportantePlanilla(Long idSoiAportante) throws ApplicationException {
		return aportanteConsultaSvc.consultarInfoAportantePlanilla(idSoiAportante);
	}

	@Override
	public AportanteFilialDTO consultarSucursalesPorAportanteyCodigoSucursal(SucursalAportanteFilterDTO empleadorCodigoSucursal) throws ApplicationException {
		return aportanteConsultaSvc.consultarSucursalesPorAportanteyCodigoSucursal(empleadorCodigoSucursal);
	}

	@Override
	public PagedTableDTO<FilialMunicipioDTO> consultarFilialesMunicipio(FilialMunicipioDTO filtro, Integer numPagina, Integer numRegs) throws ApplicationException {
		// Paged overload. The one-argument form below forwards to the service's separate unpaged
		// overload and does not supply default paging values.
		return aportanteConsultaSvc.consultarFilialesMunicipio(filtro, numPagina, numRegs);
	}
	
	@Override
	public PagedTableDTO<FilialMunicipioDTO> consultarFilialesMunicipio(FilialMunicipioDTO filtro) throws ApplicationException {
		return aportanteConsultaSvc.consultarFilialesMunicipio(filtro);
	}

	@Override
	public Collection<AportanteRegistradoDTO> consultarAportanteRegsitrado(AportanteRegistradoDTO entrada) throws ApplicationException {	
		return aportanteConsultaSvc.consultarAportanteRegsitrado(entrada);
	}

	@Override
	public boolean consultarSiEmpresaTieneDerechoExcepLey1233(Integer idSoiTpIdentificacion, 
			String numeroIdentificacion) throws ApplicationException {
		// The boolean comes straight from the service. If the service throws, the exception
		// propagates and no default answer is substituted.
		return aportanteConsultaSvc.consultarSiEmpresaTieneDerechoExcepLey1233(idSoiTpIdentificacion, numeroIdentificacion);
	}

	@Override
	public NormatividadVO consultarNormatividadPorPk(Integer idSoiNormatividad) throws ApplicationException {
		return aportanteConsultaSvc.consultarNormatividadPorPk(idSoiNormatividad);
	}
	
	@Override
	public AportanteMigradoDTO consultarInformacionAportanteMigrado(Integer idSoiTpIdentificacion, String numeroIdentificacion) throws ApplicationException {
		return this.aportanteConsultaSvc.consultarInformacionAportanteMigrado(idSoiTpIdentificacion, numeroIdentificacion);
	}

	@Override
	public Integer contarListarFilialMunicipioVigentes(FilialMunicipioDTO filtro) throws ApplicationException {
		return this.aportanteConsultaSvc.contarListarFilialMunicipioVigentes(filtro);
	}

	@Override
	public boolean contarAptesAutorizadosApte4() throws ApplicationException {
		return this.aportanteConsultaSvc.contarAptesAutorizadosApte4();
	}

	@Override
	public PagedTableDTO< TipoAccionVO > consultarTipoAccion( TipoAccionVO entradaDTO, Integer numPagina, Integer cantRegs )
			throws ApplicationException {
		// Paged overload of consultarTipoAccion. The no-argument version above returns a plain
		// Collection without paging.
		return this.aportanteConsultaSvc.consultarTipoAccion( entradaDTO, numPagina, cantRegs );
	}

	@Override
	public PagedTableDTO< ActualizacionApteDTO > consultarActualizacionesApt( Calendar fechaInicio,
			Calendar fechaFin, Integer numPagina, Integer cantRegs ) throws ApplicationException {
		// Both Calendar bounds are passed by reference as received. The delegate neither orders
		// them nor rejects nulls, so a reversed or missing range is left for the service to
		// handle.
		return this.aportanteConsultaSvc.consultarActualizacionesApt( fechaInicio, fechaFin, numPagina, cantRegs );
	}

	@Override
	public String generarArchivoResultados( Calendar fechaInicio, Calendar fechaFin ) throws ApplicationException {
		// Any file work happens behind the service call. This method only returns the service's
		// String unchanged.
		return this.aportanteConsultaSvc.generarArchivoResultados( fechaInicio, fechaFin );
	}

	@Override
	public Long insertarActualizacionApte( ActualizarApteVO actualizarApteVO ) throws ApplicationException {
		// Returns the service's Long as received. Nothing in the ActualizarApteVO is read or set
		// before forwarding.
		return this.aportanteConsultaSvc.insertarActualizacionApte( actualizarApteVO );
	}
}
