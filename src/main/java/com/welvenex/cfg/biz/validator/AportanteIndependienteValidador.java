/*
 * Accepts an identification type id only if it appears among the types the configuration delegate
 * lists for independent contributors. A null id or an unlisted id ends in an ApplicationException.
 * The null check runs before the lazily created delegate is queried.
 */
package com.welvenex.cfg.biz.validator;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;
import com.welvenex.cfg.biz.exception.ConfiguracionAportanteExceptionCodes;

public class AportanteIndependienteValidador extends AportanteValidatorAbstract {
	
	private ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = null;	

	/**
	 * Built on the first call, then reused for every later validation on this instance.
	 */
	private ConfiguracionGeneralConsultaDG getConfiguracionGeneralConsultaDG() {
		
		if(configuracionGeneralConsultaDG == null) {
			configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		}
		
		return configuracionGeneralConsultaDG;
	}
	

	public void validarTipoDeIdentificacionAdministrador(Integer idTipoIdentificacion) throws ApplicationException {
		boolean tipoIdentificacionValido = false; 
		
		validarNullIdTipoIdentificacion(idTipoIdentificacion);
		
		Collection<TipoIdentificacionVO> collectionTipoIdentificacionVO = getConfiguracionGeneralConsultaDG().consultarTiposDocumentosIndependientes(); 
		
		// Matching uses compareTo == 0. With allowed ids 1, 2 and 5, an argument of 2 passes and 3
		// throws, and an empty list always throws.
		for (TipoIdentificacionVO tipoIdentificacionVO : collectionTipoIdentificacionVO) {
			if(tipoIdentificacionVO.getIdSoiTpIdentificacion().compareTo(idTipoIdentificacion) == 0) {
				tipoIdentificacionValido = true;
			}
		}
		
		if(tipoIdentificacionValido == false) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_IDENTIFICACION_NO_PERTENECE_TIPO_INDEPENDIENTE);
		}
		 
	}
	
}
