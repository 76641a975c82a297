package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcValidatorFabrica;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Collection;

// Validates the contributor records of the ARC payroll file.
public class PlanillaArcCotizanteValidator {

	/**
	 * Data source handed to each subsystem validator that the factory builds.
	 */
	protected ValidacionArchivoDataSource validacionArcDatasource = null;

	/**
	 * Valida solo los días del registro consolidado de múltiples contratos en cada
	 * subsistema del cotizante, excepto solidaridad y subsistencia. Las excepciones
	 * se acumulan y se lanzan al final.
	 * 
	 * @param beanConsolidado Bean de registro tipo 02 resultado del consolidado.
	 * @param czteConsolidado Bean de PlanillaCotizanteDTO
	 * @param planillaApteDto Planilla del aportante
	 * @throws ApplicationException
	 */
	public void validarDiasRegistroConsolidadoMultiplesContratos( PlanillaRegT02 beanConsolidado, PlanillaCotizanteDTO czteConsolidado, PlanillaAportanteDTO planillaApteDto )
					throws ApplicationException
	{
		// Collects the errors from every subsystem so they can be thrown together once the loop
		// ends. If the list is empty, nothing is thrown.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		SubSistemaArcAbstractValidator subSistemaArcAbstractValidator = null;

		for( AporteSubsistemaVO aporteSubsistema : czteConsolidado.getAportes() ) {
			// los aportes de solidaridad y subsistencia no se validan aquí
			if( aporteSubsistema.getTipoSubSistemasType() != TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
							&& aporteSubsistema.getTipoSubSistemasType() != TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
				subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator( aporteSubsistema.getTipoSubSistemasType(), this.validacionArcDatasource);
				// When a subsystem type has no validator, its aporte is skipped without an error.
				if (subSistemaArcAbstractValidator == null)
					continue;
				
				// The SMMLV comes from the consolidated contributor, so every subsystem validator
				// in this pass receives the same value.
				subSistemaArcAbstractValidator.setSmmlv( czteConsolidado.getSMMLV() );
				try {
					// A failure here does not stop the loop. Every remaining subsystem is still
					// validated, so a single pass reports all the day errors.
					subSistemaArcAbstractValidator.validarSoloDiasParaRegistroAjustes( beanConsolidado, czteConsolidado, planillaApteDto );
				} catch (ApplicationException e) {
					if( e.isMultiple() ) {
						for( ApplicationException e1 : e.getAppExceptionSet() ) {
							AdicionarAppException.addAppExceptions(excepciones, e1);
						}
						// A multiple exception contributes only its inner exceptions, not the
						// wrapper itself.
						continue;
					}
					AdicionarAppException.addAppExceptions(excepciones, e);
				}
				
			}
		} // for aportes
		
		// si hay excepciones, las lanza
		AdicionarAppException.verificaryLanzarException( excepciones );
	} // fin validar Dias


	/**
	 * Folds the novedad fields of every record in the group into the consolidated record. When
	 * several records carry the same novedad, the last one in group order wins, because each later
	 * record overwrites the value set by an earlier one.
	 */
	private void copiarNovedadesAlConsolidadoMultiplesContratos( PlanillaRegT02 consolidado, GrupoCotizantesDTO grupoRegistros )
		throws ApplicationException
	{
		// VSP y VST se inicializan en nulo
		consolidado.getVSPVariacionPermanenteSalario21().setValorAlfanumerico( null );
		// VSP and VST are cleared but are not copied from the group, so the consolidated record
		// never carries them, even when a grouped record does.
		consolidado.getVSTVariacionTransitoriaSalario23().setValorAlfanumerico( null );
		// se copian al consolidado las novedades informadas en cada registro del grupo
		for( PlanillaRegT02 registroTipo02 : grupoRegistros.getRegistros() )
		{
			// ING
			if( registroTipo02.getINGIngreso15Type() != null ) {
				consolidado.setINGIngreso15( registroTipo02.getINGIngreso15() );
			}
			// RET
			if( registroTipo02.getRETRetiro16Type() != null ) {
				consolidado.setRETRetiro16( registroTipo02.getRETRetiro16() );
			}
			// TDE
			if( registroTipo02.getTDETrasladoEPS17Type() != null ) {
				consolidado.setTDETrasladoEPS17( registroTipo02.getTDETrasladoEPS17() );
			}
			// TAE is checked on its own, so TDE and TAE can both end up set from different
			// records.
			if( registroTipo02.getTAETrasladoEPS18Type() != null ) {
				consolidado.setTAETrasladoEPS18( registroTipo02.getTAETrasladoEPS18() );
			}
			
			// TDP
			if( registroTipo02.getTDPTrasladoPension19Type() != null ) {
				consolidado.setTDPTrasladoPension19( registroTipo02.getTDPTrasladoPension19() );
			}
			if( registroTipo02.getTAPTrasladoPension20Type() != null ) {
				consolidado.setTAPTrasladoPension20( registroTipo02.getTAPTrasladoPension20() );
			}
			// AJ
			if( registroTipo02.getCorrecciones22Type() != null ) {
				consolidado.setCorrecciones22( registroTipo02.getCorrecciones22() );
			}
			// SLN
			if( registroTipo02.getSLNSuspensionTmpContrato24Type() != null ) {
				consolidado.setSLNSuspensionTmpContrato24( registroTipo02.getSLNSuspensionTmpContrato24() );
			}
			// IGE
			if( registroTipo02.getIGEIncapacidadTmpEnfermedadG25Type() != null ) {
				consolidado.setIGEIncapacidadTmpEnfermedadG25( registroTipo02.getIGEIncapacidadTmpEnfermedadG25() );
			}
			// LMA
			if( registroTipo02.getLMALicenciaMaternidad26Type() != null ) {
				consolidado.setLMALicenciaMaternidad26( registroTipo02.getLMALicenciaMaternidad26() );
			}
			// VAC
			if( registroTipo02.getVACVacaciones27Type() != null ) {
				consolidado.setVACVacaciones27( registroTipo02.getVACVacaciones27() );
			}
			// VCT
			if( registroTipo02.getVCTVariacionCentrosTrabajo29Type() != null ) {
				consolidado.setVCTVariacionCentrosTrabajo29( registroTipo02.getVCTVariacionCentrosTrabajo29() );
			}
			// IRP
			if( registroTipo02.getIRPIncapacidad30Type() != null && registroTipo02.getIRPIncapacidad30Type().intValue() > 0 ) {
				consolidado.setIRPIncapacidad30( registroTipo02.getIRPIncapacidad30() );
			}
		}
	}
}
