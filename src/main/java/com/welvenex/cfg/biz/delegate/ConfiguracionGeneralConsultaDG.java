/*
 * Exposes read-only configuration lookups: identification document types for different kinds of
 * users, departments and municipalities, parameters valid on a given date, and financial entity
 * associations for a user. Each method makes one call, with its arguments unchanged, to a
 * ConfiguracionGeneralConsultaSvc resolved once per delegate through the inherited bean lookup in
 * a field initializer. The delegate keeps no other state and adds no caching, so repeated calls
 * reach the service each time. Results and ApplicationException are returned as the service
 * produced them.
 */
package com.welvenex.cfg.biz.delegate;

import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.EntFinPcUsuarioVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;

@SuppressWarnings("unused")
public class ConfiguracionGeneralConsultaDG extends CommonDGExt implements ConfiguracionGeneralConsultaSvc {
	
	
	/**
	 * Initialized after the CommonDGExt constructor finishes. A wrongly typed lookup result throws
	 * ClassCastException during construction, and a null one surfaces later as
	 * NullPointerException on the first forwarded call.
	 */
	private final ConfiguracionGeneralConsultaSvc configuracionGeneralConsultaSvc = (ConfiguracionGeneralConsultaSvc)super.getBeanLookup(ConfiguracionGeneralConsultaSvc.class.getName());
		
	/**
	 * Left empty because the field initializer has already performed the lookup.
	 */
	public ConfiguracionGeneralConsultaDG() {
	}
	
	/**
	 *Consulta los tipos de documentos para certificados de empresa
	 */
	
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosEmpresa()
			throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarTiposDocumentosEmpresa();
	}
	
	/**
	 *Consulta los tipos de documentos para certificados de independientes
	 */
	
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosIndependientes()
			throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarTiposDocumentosIndependientes();		
	}
	
	/**
	 * Consultar los tipos de documentos de un aportante vigentes
	 */

	public Collection<TipoIdentificacionVO> consultarTiposDocumentosUsuarioAportante()
			throws ApplicationException {		
		return configuracionGeneralConsultaSvc.consultarTiposDocumentosUsuarioAportante();
	}
	
	/**
	 * Consultar los tipos de documento de cotizante según por tipo de cotizante  
	 * 
	 * @param codTpCotizante
	 *            Tipo de cotizante
	 */

	public Collection<TipoIdentificacionVO> consultarTiposDocumentosCotizantes(String codTpCotizante, boolean consultarCfgAdicional) throws ApplicationException {
		// Unlike consultarTiposDocumentosPorTpCotizante, which takes only the contributor code,
		// this method also forwards the consultarCfgAdicional flag, and the service decides what
		// the flag changes.
		return configuracionGeneralConsultaSvc.consultarTiposDocumentosCotizantes(codTpCotizante, consultarCfgAdicional);
	}

	/**
	 * Consulta departamento de un país.
	 */
	@Override
	public Collection<DepartamentoVO> consultarDepartamentos() throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarDepartamentos();
	}
	
	/**
	 * Consulta de municipio o ciudades de un departamento
	 * 
	 * @param departamentoVO
	 *            filtro de búsqueda.
	 * 
	 */
	public Collection<MunicipioVO> consultarMunicipio(DepartamentoVO departamentoVO) throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarMunicipio(departamentoVO);
	}
	
	/**
	 * Obtiene un parametro por pk 
	 * 
	 * @param idParametro
	 * 			IdParametro 
	 * @param fechaVigencia
	 * 			fecha de vigencia
	 */
	
	public ParametroDTO consultarParametro(Integer idParametro, Calendar fechaVigencia) throws ApplicationException {		
		// Returns a single ParametroDTO for the id and date, while consultarParametros below
		// forwards the same two arguments to a service method that returns a collection.
		return configuracionGeneralConsultaSvc.consultarParametro(idParametro, fechaVigencia);
	}

	@Override
	public Collection<ParametroDTO> consultarParametros(Integer idParametro, Calendar fechaVigencia)
			throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarParametros(idParametro, fechaVigencia);
	}

	/**
	 * Consulta todos los municipios vigentes
	 */
	
	public Collection<MunicipioVO> consultarTodosMunicipios()
			throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarTodosMunicipios();
	}

	/**
	 *Consulta los tipos de documentos de aportantes
	 */
	
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosAportantes()
			throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarTiposDocumentosAportantes();
	}

	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosPorTpCotizante(String codTpCotizante)
			throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarTiposDocumentosPorTpCotizante(codTpCotizante);
	}

	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosUsuarioBanco() throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarTiposDocumentosUsuarioBanco();
	}
	
	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosRepresentanteLegal()
			throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarTiposDocumentosRepresentanteLegal();
	}
	
	public MunicipioVO consultarMunicipioPorCodigoDANE(String codigo)
			throws ApplicationException {
		// The code string is passed on without trimming, padding or a null check.
		return configuracionGeneralConsultaSvc.consultarMunicipioPorCodigoDANE(codigo);
	}

	/**
	 * final here only stops the parameter from being reassigned inside this method; the value
	 * reaches the service unchanged.
	 */
	public Collection<EntFinPcUsuarioVO> consultarAsociacionEntPCUsuario(final Long idSoiEntFinUsuario) throws ApplicationException {
		return configuracionGeneralConsultaSvc.consultarAsociacionEntPCUsuario(idSoiEntFinUsuario);
	}

}
