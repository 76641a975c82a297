/*
 * Groups the null checks that contributor validators inherit and call before their own checks.
 * Each protected method takes one value and returns quietly when it is non-null. Otherwise it
 * throws an ApplicationException carrying a code named for that field from
 * ConfiguracionAportanteExceptionCodes, so callers can tell which value was missing. The class
 * holds no fields, so the checks can be called in any order.
 */
package com.welvenex.cfg.biz.validator;

import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;
import com.welvenex.cfg.biz.exception.ConfiguracionAportanteExceptionCodes;

public class AportanteValidatorAbstract {
	
	/**
	 * Both subclasses call this before querying the delegate, so their list lookups never compare
	 * against a null id.
	 */
	protected void validarNullIdTipoIdentificacion(Integer idTipoIdentificacion) throws ApplicationException {
		if(idTipoIdentificacion == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_IDENTIFICACION_NULL);
		}
	}
	
	/**
	 * Like the other Integer checks, zero or negative ids pass and only null throws.
	 */
	protected void validarNullIdTipoAportante(Integer idTipoAportante) throws ApplicationException {
		if(idTipoAportante == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_APORTANTE_NULL);
		}
	}
	
	protected void validarNullIdClaseAportante(Integer idClaseAportante) throws ApplicationException {
		if(idClaseAportante == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_CLASE_APORTANTE_NULL);
		}
	}
	
	protected void validarNullIdFormaPresentacion(Integer idFormaPresentacion) throws ApplicationException {
		if(idFormaPresentacion == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_FORMA_PRESENTACION_NULL);
		}
	}
	
	protected void validarNullIdTipoEmpresa(Integer idTipoEmpresa) throws ApplicationException {
		if(idTipoEmpresa == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_EMPRESA_NULL);
		}
	}
	
	protected void validarNullIdPagadorPensiones(Integer idPagadorPensiones) throws ApplicationException {
		if(idPagadorPensiones == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_PAGADOR_PENSIONES_NULL);
		}
	}
	
	protected void validarNullIdArp(Integer idARP) throws ApplicationException {
		if(idARP == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_ID_ARP_NULL);
		}
	}
	
	protected void validarNullIdCCF(Integer idCCF) throws ApplicationException {
		if(idCCF == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_ID_CCF_NULL);
		}
	}
	
	protected void validarNullIdTipoAccion(Integer idTipoAccion) throws ApplicationException {
		if(idTipoAccion == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_TIPO_ACCION_NULL);
		}
	}
	
	/**
	 * Only null is rejected, so any Calendar value, past or future, passes.
	 */
	protected void validarNullfechaInicioAccion(Calendar fechaInicioAccion) throws ApplicationException {
		if(fechaInicioAccion == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_FECHA_INICIO_ACCION_NULL);
		}
	}
	
	/**
	 * Checks presence only, and compares nothing against the start date checked above.
	 */
	protected void validarNullfechaTerminacionActividades(Calendar fechaTerminacionActividades) throws ApplicationException {
		if(fechaTerminacionActividades == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_FECHA_TERMINACION_ACTIVIDADES_NULL);
		}
	}
	
	/**
	 * Takes a raw Collection, so any element type is accepted, and an empty collection passes
	 * because only a null reference is rejected.
	 */
	protected void validarNullFiliales(Collection filiales) throws ApplicationException {
		if(filiales == null) {			
			throw new ApplicationException(ConfiguracionAportanteExceptionCodes.VALIDADOR_COLLECCION_FILIALES_NULL);
		}
	}
	
	

}
