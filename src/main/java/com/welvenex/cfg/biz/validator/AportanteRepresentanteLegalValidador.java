/*
 * Accepts an identification type id only if it appears among the types the configuration delegate
 * lists for legal representatives, and otherwise throws an ApplicationException. The null check
 * comes first, then the delegate is queried and its list scanned.
 */
package com.welvenex.cfg.biz.validator;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;
import com.welvenex.cfg.biz.exception.ConfiguracionAportanteExceptionCodes;

public class AportanteRepresentanteLegalValidador extends AportanteValidatorAbstract {

	private ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = null;	
	
	private ConfiguracionGeneralConsultaDG getConfiguracionGeneralConsultaDG() {
		
		if(configuracionGeneralConsultaDG == null) {
			configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		}
		
		return configuracionGeneralConsultaDG;
	}

	/**
	 * Lets a caller supply the delegate before validating. A non-null value set here is used as
	 * is, since the getter only creates one when the field is null.
	 */
	public void setConfiguracionGeneralConsultaDG(ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG) {
		this.configuracionGeneralConsultaDG = configuracionGeneralConsultaDG;
	}
	
	public void validarTipoDeIdentificacionRepresentanteLegal(Integer idTipoIdentificacion) throws ApplicationException {
		boolean tipoIdentificacionValido = false; 
		
		validarNullIdTipoIdentificacion(idTipoIdentificacion);
		
		Collection<TipoIdentificacionVO> collectionTipoIdentificacionVO = getConfiguracionGeneralConsultaDG().consultarTiposDocumentosRepresentanteLegal(); 
		
		// Every entry is compared, so duplicates or later matches change nothing, and an empty
		// list leads to the throw.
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
