/*
 * Checks that an identification type id is one of the document types allowed for a contributor
 * user. The types are fetched through a ConfiguracionGeneralConsultaDG that is created lazily
 * unless one is set beforehand. The base class null check runs before the lookup, and a missing
 * match raises the administrator-specific code.
 */
package com.welvenex.cfg.biz.validator;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;
import com.welvenex.cfg.biz.exception.ConfiguracionAportanteExceptionCodes;

public class AportanteAdministradorValidador extends AportanteValidatorAbstract{

	private ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = null;
	
	private ConfiguracionGeneralConsultaDG getConfiguracionGeneralConsultaDG() {
		if (configuracionGeneralConsultaDG == null)
			configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		return configuracionGeneralConsultaDG;
	}
	
	

	public void validarTipoDeIdentificacionAdministrador(Integer idTipoIdentificacion) throws ApplicationException{
		boolean tipoIdentificacionValido = false;
		this.validarNullIdTipoIdentificacion(idTipoIdentificacion);
		Collection<TipoIdentificacionVO> collectionTipoIdentificacionVO = this.getConfiguracionGeneralConsultaDG().consultarTiposDocumentosUsuarioAportante();
		// Scans the whole list without stopping at the first match; an empty list leaves the flag
		// false, so the exception is thrown.
		for (TipoIdentificacionVO tipoIdentificacionVO : collectionTipoIdentificacionVO) {
			if (tipoIdentificacionVO.getIdSoiTpIdentificacion().compareTo(idTipoIdentificacion) == 0){
				tipoIdentificacionValido = true;
			}
		}
		if (!tipoIdentificacionValido){
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_IDENTIFICACION_NO_PERTENECE_TIPO_ADMINISTRADOR);
		}
	}



	public void setConfiguracionGeneralConsultaDG(
			ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG) {
		this.configuracionGeneralConsultaDG = configuracionGeneralConsultaDG;
	}
	
	
	
	
}
