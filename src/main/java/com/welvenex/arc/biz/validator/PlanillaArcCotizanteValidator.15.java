package com.welvenex.arc.biz.validator;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Validates the mark (novelty) fields of contributor records in ARC payroll files. The context can
 * be left null, and the SLN check then runs without a payroll type.
 */
public class PlanillaArcCotizanteValidator {

	/**
	 * Informaci&oacute;n de contexto de las validaciones de las planillas de ARC.<br>
	 * <br>
	 * Context information for the ARC payroll validations.
	 */
	protected ValidacionArchivoDataSource validacionArcDatasource = null;

	public void validarValoresPermitidosMarcas(PlanillaRegT02 planillaRegT02,
			boolean isPlanillaI, boolean isPlanillaX, boolean isPlanillaA)
			throws ApplicationException {
		// Errors are only collected here and thrown together at the end.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca;
		
		// Both permissions depend only on the contributor type, so they are worked out once and
		// reused for the entry and exit marks. A null contributor type fails here, before any mark
		// is checked.
		boolean cotizantesPermitidosINGyRET_C = obtenerCotizantepermitido(planillaRegT02.getTpCotizante5Type().toString());
		boolean cotizantesPermitidosINGyRET_R = obtenerCotizantepermitidoRiesgos(planillaRegT02.getTpCotizante5Type().toString());
		
		// Ingreso
		valorMarca = planillaRegT02.getINGIngreso15Type();
		// A null mark means the novelty is not reported and every check on it is skipped. Entry
		// accepts only X, R or C.
		if( valorMarca != null && !valorMarca.equals("X") && !valorMarca.equals("R") && !valorMarca.equals("C") ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getINGIngreso15(), planillaRegT02.getINGIngreso15().getNombreCampo(), valorMarca }));
		}
		// "C" outside payroll A depends on the contributor type, while "C" on payroll A is always
		// rejected with 20221 further down. The isPlanillaA term keeps the two cases apart, so a
		// single "C" never gets both 20220 and 20221.
		if( valorMarca != null && valorMarca.equals("C") && !cotizantesPermitidosINGyRET_C && !isPlanillaA){
			excepciones.add(new ApplicationException(20220, new Object[]{planillaRegT02.getINGIngreso15(), planillaRegT02.getINGIngreso15().getNombreCampo() }));
		}
		// "R" is limited by a separate contributor-type list, whatever the payroll type.
		if( valorMarca != null && valorMarca.equals("R") && !cotizantesPermitidosINGyRET_R){
			excepciones.add(new ApplicationException(20220, new Object[]{planillaRegT02.getINGIngreso15(), planillaRegT02.getINGIngreso15().getNombreCampo() }));
		}
		if( valorMarca != null && valorMarca.equals("C") && isPlanillaA){
			excepciones.add(new ApplicationException(20221, new Object[]{planillaRegT02.getINGIngreso15(), planillaRegT02.getINGIngreso15().getNombreCampo() }));
		}
		
		// Retiro
		valorMarca = planillaRegT02.getRETRetiro16Type();
		// Exit accepts the same values as entry plus P. P has no contributor-type rule of its own.
		if( valorMarca != null && !valorMarca.equals("X") && !valorMarca.equals("R") && !valorMarca.equals("P") && !valorMarca.equals("C") ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getRETRetiro16(), planillaRegT02.getRETRetiro16().getNombreCampo(), valorMarca}));
		}
		if( valorMarca != null && valorMarca.equals("C") && !cotizantesPermitidosINGyRET_C && !isPlanillaA ){
			excepciones.add(new ApplicationException(20220, new Object[]{planillaRegT02.getRETRetiro16(), planillaRegT02.getRETRetiro16().getNombreCampo() }));
		}
		if( valorMarca != null && valorMarca.equals("R") && !cotizantesPermitidosINGyRET_R){
			excepciones.add(new ApplicationException(20220, new Object[]{planillaRegT02.getRETRetiro16(), planillaRegT02.getRETRetiro16().getNombreCampo() }));
		}
		if( valorMarca != null && valorMarca.equals("C") && isPlanillaA){
			excepciones.add(new ApplicationException(20221, new Object[]{planillaRegT02.getRETRetiro16(), planillaRegT02.getRETRetiro16().getNombreCampo() }));
		}

		// Correcciones
		valorMarca = planillaRegT02.getCorrecciones22Type();
		// Corrections accepts only A or C.
		if( valorMarca != null && !valorMarca.equals("A") && !valorMarca.equals("C") )
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getCorrecciones22(), planillaRegT02.getCorrecciones22().getNombreCampo(), valorMarca }));

		// Traslado desde otra EPS
		valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getTDETrasladoEPS17(), planillaRegT02.getTDETrasladoEPS17().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getTDETrasladoEPS17Type() != null ){
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				// The contributor type is compared as the text of its int value. Type 40 cannot
				// carry this novelty.
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getTDETrasladoEPS17(), planillaRegT02.getTDETrasladoEPS17().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}

			// - Valida que las EPS no esten entre las administradoras del parametro COD_ADMINS_FOSY_NOV.
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
			// The parameter is read again each time a transfer mark is present. If it is missing
			// or empty, the check against the listed administrators is skipped.
			ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.COD_ADMINS_FOSY_NOV.getIdSoiParametro(), null);
			if( parametroDTO != null && parametroDTO.getValorCadena() != null && parametroDTO.getValorCadena().length() > 0 ){
				// The parameter is a list split on ";". For example, "a;b" gives the codes "a" and
				// "b". Codes are compared exactly, with no trimming, so a space after a ";" stops
				// that code from matching.
				String[] valorParametro = parametroDTO.getValorCadena().split(";");
				// Recorrer los codigos de las EPS
				for( String codAdmin : valorParametro ){
					// - Valida la EPS Origen.
					if( planillaRegT02.getCodEPS33Type() != null && planillaRegT02.getCodEPS33Type().equals(codAdmin) ){
						excepciones.add(new ApplicationException(20173, new Object[]{planillaRegT02.getCodEPS33(), planillaRegT02.getCodEPS33().getNombreCampo(), planillaRegT02.getCodEPS33Type() }));
					}
					// - Valida la administradora a la cual se traslada.
					else if( planillaRegT02.getCodEPSTraslado34Type() != null && planillaRegT02.getCodEPSTraslado34Type().equals(codAdmin) ){
						excepciones.add(new ApplicationException(20173, new Object[]{planillaRegT02.getCodEPSTraslado34(), planillaRegT02.getCodEPSTraslado34().getNombreCampo(), planillaRegT02.getCodEPSTraslado34Type() }));
					}
				}
			}
		}

		// Traslado A Otra EPS
		valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getTAETrasladoEPS18(), planillaRegT02.getTAETrasladoEPS18().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getTAETrasladoEPS18Type() != null ){
			// A transfer to another EPS needs the destination EPS code, and a blank code counts as
			// missing.
			if( planillaRegT02.getCodEPSTraslado34Type() == null || planillaRegT02.getCodEPSTraslado34Type().trim().length() <= 0 ){
				excepciones.add(new ApplicationException(20180, new Object[]{planillaRegT02.getCodEPSTraslado34() }));
			}
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getTAETrasladoEPS18(), planillaRegT02.getTAETrasladoEPS18().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}

			// - Valida que las EPS no esten entre las administradoras del parametro COD_ADMINS_FOSY_NOV.
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
			ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.COD_ADMINS_FOSY_NOV.getIdSoiParametro(), null);
			if( parametroDTO != null && parametroDTO.getValorCadena() != null && parametroDTO.getValorCadena().length() > 0 ){
				String[] valorParametro = parametroDTO.getValorCadena().split(";");
				// Recorrer los codigos de las EPS
				for( String codAdmin : valorParametro ){
					// - Valida la EPS Origen.
					if( planillaRegT02.getCodEPS33Type() != null && planillaRegT02.getCodEPS33Type().equals(codAdmin) ){
						excepciones.add(new ApplicationException(20173, new Object[]{planillaRegT02.getCodEPS33(), planillaRegT02.getCodEPS33().getNombreCampo(), planillaRegT02.getCodEPS33Type() }));
					}
					// - Valida la administradora a la cual se traslada.
					else if( planillaRegT02.getCodEPSTraslado34Type() != null && planillaRegT02.getCodEPSTraslado34Type().equals(codAdmin) ){
						excepciones.add(new ApplicationException(20173, new Object[]{planillaRegT02.getCodEPSTraslado34(), planillaRegT02.getCodEPSTraslado34().getNombreCampo(), planillaRegT02.getCodEPSTraslado34Type() }));
					}
				}
			}
		} else if( planillaRegT02.getCodEPSTraslado34Type() != null && (valorMarca == null || valorMarca.trim().length() <= 0) ){
			excepciones.add(new ApplicationException(20182, new Object[]{planillaRegT02.getTAETrasladoEPS18(), planillaRegT02.getTAETrasladoEPS18().getNombreCampo(), valorMarca }));
		}

		// Transfer from and transfer to another EPS cannot both be marked on the same record.
		if( planillaRegT02.getTDETrasladoEPS17Type() != null && planillaRegT02.getTAETrasladoEPS18Type() != null ){
			excepciones.add(new ApplicationException(20160, new Object[]{planillaRegT02.getTDETrasladoEPS17(), NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC.getAbreviatura(), NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS.getAbreviatura() }));
		}
		
		// TDP = Traslado Desde Otra Administradora de Pensiones
		valorMarca = planillaRegT02.getTDPTrasladoPension19Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getTDPTrasladoPension19(), planillaRegT02.getTDPTrasladoPension19().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getTDPTrasladoPension19Type() != null ){
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getTDPTrasladoPension19(), planillaRegT02.getTDPTrasladoPension19().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// Traslado A Otra Administradora de Pensiones
		valorMarca = planillaRegT02.getTAPTrasladoPension20Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getTAPTrasladoPension20(), planillaRegT02.getTAPTrasladoPension20().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getTAPTrasladoPension20Type() != null ){
			// A transfer to another pension administrator needs the destination administrator
			// code, and a blank code counts as missing.
			if( valorMarca != null && (planillaRegT02.getCodAdmPensionTraslado32Type() == null || planillaRegT02.getCodAdmPensionTraslado32Type().trim().length() <= 0) ){
				excepciones.add(new ApplicationException(20179, new Object[]{planillaRegT02.getCodAdmPensionTraslado32() }));
			}
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getTAPTrasladoPension20(), planillaRegT02.getTAPTrasladoPension20().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		} else if( planillaRegT02.getCodAdmPensionTraslado32Type() != null && (valorMarca == null || valorMarca.trim().length() <= 0) ){
			excepciones.add(new ApplicationException(20181, new Object[]{planillaRegT02.getTAPTrasladoPension20() }));
		}

		// Transfer from and transfer to a pension administrator cannot both be marked on the same
		// record.
		if( planillaRegT02.getTDPTrasladoPension19Type() != null && planillaRegT02.getTAPTrasladoPension20Type() != null ){
			excepciones.add(new ApplicationException(20160, new Object[]{planillaRegT02.getTDPTrasladoPension19(), NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones.getAbreviatura(), NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones.getAbreviatura() }));
		}

		// VSP = Variacion permanente de salario
		valorMarca = planillaRegT02.getVSPVariacionPermanenteSalario21Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getVSPVariacionPermanenteSalario21(), planillaRegT02.getVSPVariacionPermanenteSalario21().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getVSPVariacionPermanenteSalario21Type() != null ){
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getVSPVariacionPermanenteSalario21(), planillaRegT02.getVSPVariacionPermanenteSalario21().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// VST = Variacion transitoria de salario
		valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23(), planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getVSTVariacionTransitoriaSalario23Type() != null ){
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( planillaRegT02.getTpCotizante5Type() != null ){
				
				// 20069 - Campo [VSTVariacionTransitoriaSalario23].
				if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
					excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23(), planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
				}

			}

		}
		
		// SLN - Suspensión temporal del contrato o licencia no remunerada o Comisión de Servicios.
		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		// SLN uses its own set of allowed values, separate from the common mark check.
		if( !esValorMarcaValidoSLN(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(), planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca }));
		}
		else if(planillaRegT02.getSLNSuspensionTmpContrato24Type() != null ){
			// The payroll type may stay null when there is no context or no payroll data loaded.
			// The rule call then decides with only the contributor type.
			String codTipoCzte = String.valueOf(planillaRegT02.getTpCotizante5Type().intValue());
			String codTipoPlanilla = null;
			if(   validacionArcDatasource != null
				  		&& validacionArcDatasource.getPlanillaApteDto() != null)
				codTipoPlanilla = validacionArcDatasource.getPlanillaApteDto().getCodigoSoiTpPlanilla();

			// Whether the contributor type may carry SLN is decided by the shared rule, not by the
			// fixed type 40 used elsewhere.
			boolean aplicaValidacion =  NSOIRNCotizante
					.evaluarTpCzteNoAplicaSlnCom(codTipoCzte, codTipoPlanilla);

			// Unlike the other 20069 errors, this one reports the record's own contributor type
			// instead of type 40.
			if(aplicaValidacion)	excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(), planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca, codTipoCzte }));
		}


		// IGE = Incapacidad temporal por enfermedad general
		valorMarca = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getIGEIncapacidadTmpEnfermedadG25(), planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null ){
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getIGEIncapacidadTmpEnfermedadG25(), planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// LMA = Licencia de maternidad
		valorMarca = planillaRegT02.getLMALicenciaMaternidad26Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getLMALicenciaMaternidad26(), planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getLMALicenciaMaternidad26Type() != null ){
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getLMALicenciaMaternidad26(), planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// VAC = Vacaciones
		valorMarca = planillaRegT02.getVACVacaciones27Type();
		// Vacations uses its own set of allowed values, separate from the common mark check.
		if( !esValorMarcaVACValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getVACVacaciones27(), planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getVACVacaciones27Type() != null ){
						
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getVACVacaciones27(), planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// VCT = Variacion de centros de trabajo
		valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getVCTVariacionCentrosTrabajo29(), planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getVCTVariacionCentrosTrabajo29Type() != null ){
			
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getVCTVariacionCentrosTrabajo29(), planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// AVP = Aporte voluntario
		valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
		
		// Validaciones Cruzadas de los campos que participan en el Aporte Voluntario (AVP)
		validarCamposAVP(planillaRegT02, isPlanillaI);
		
		// Validar Formato de la Marca
		if( !esValorMarcaValido(valorMarca) ){
			// The format error is recorded even when the AVP access checks below are skipped.
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getAVPAporteVoluntario28(), planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), valorMarca }));
		}

		// Payroll X skips every AVP access and amount rule, leaving only the format check above.
		if( !isPlanillaX ){

			// Control de acceso para la marca AVP - Aporte Voluntario.
			if( !esValorMarcaValidoAVP(planillaRegT02, isPlanillaI) ){
				// When AVP access is refused, the other AVP checks are skipped, so each record
				// gets at most one AVP error from this chain.
				excepciones.add(new ApplicationException(20158, new Object[]{planillaRegT02.getAVPAporteVoluntario28(), planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), valorMarca, planillaRegT02.getAVPAporteVoluntario28().getValorEsperado() }));
			}
			
			// - TpCotizante distinto de [52]
			else if( planillaRegT02.getAVPAporteVoluntario28Type() != null && !TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				// - TpCotizante = [40]Unidad de Pago por Capitación UPC
				if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
					// Type 52 is left out by the condition above, and type 40 is rejected here
					// before any amount check.
					excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getAVPAporteVoluntario28(), planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
				}

				// - ApVolAfiliadoPensionObl48, CotVolAportantePensionObl49 y ValorNoRetApVol53 en cero
				else if( planillaRegT02.getApVolAfiliadoPensionObl48Type().compareTo(planillaRegT02.getCotVolAportantePensionObl49Type()) == 0 && planillaRegT02.getCotVolAportantePensionObl49Type().compareTo(Long.valueOf(planillaRegT02.getValorNoRetApVol53Type())) == 0 && Long.valueOf(planillaRegT02.getValorNoRetApVol53Type()).compareTo(Long.valueOf(0)) == 0 ){
					// This fires when all three voluntary amounts are zero. For example, 48=0,
					// 49=0 and 53=0 give 20157, while 48=5, 49=5 and 53=5 do not. Fields 48, 49
					// and 53 must not be null here.
					excepciones.add(new ApplicationException(20157, new Object[]{planillaRegT02.getAVPAporteVoluntario28(), planillaRegT02.getAVPAporteVoluntario28().getNombreCampo() }));
				}

				// - ValorNoRetApVol53
				else if( Long.valueOf(planillaRegT02.getValorNoRetApVol53Type()).compareTo(Long.valueOf(0)) > 0 && planillaRegT02.getApVolAfiliadoPensionObl48Type().compareTo(Long.valueOf(0)) == 0 ){
					// A non-retained amount needs a voluntary contribution by the member. For
					// example, 53=100 with 48=0 gives 20159.
					excepciones.add(new ApplicationException(20159, new Object[]{planillaRegT02.getApVolAfiliadoPensionObl48(), planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), planillaRegT02.getApVolAfiliadoPensionObl48().getNombreCampo() }));
				}
			}
		}

		// ETE = Extranjero no obligado a cotizar pensión 
		valorMarca = planillaRegT02.getExtNoOblCotPension7Type();
		// The foreign-national mark only has its format checked, with no contributor-type rule.
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getExtNoOblCotPension7(), planillaRegT02.getExtNoOblCotPension7().getNombreCampo(), valorMarca }));
		}

		// Colombiano residente en el exterior
		valorMarca = planillaRegT02.getColResExt8Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getColResExt8(), planillaRegT02.getColResExt8().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getColResExt8Type() != null ){
						
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getColResExt8(), planillaRegT02.getColResExt8().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// Salario Integral 
		valorMarca = planillaRegT02.getSalarioIntegral41Type();
		if( !esValorMarcaValido(valorMarca) ){
			excepciones.add(new ApplicationException(20013, new Object[]{planillaRegT02.getSalarioIntegral41(), planillaRegT02.getSalarioIntegral41().getNombreCampo(), valorMarca }));
		} else if( planillaRegT02.getSalarioIntegral41Type() != null ){
						
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getSalarioIntegral41(), planillaRegT02.getSalarioIntegral41().getNombreCampo(), valorMarca, TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
		}

		// IRP = Incapacidad por Riesgos Profesionales 
		if( planillaRegT02.getIRPIncapacidad30Type() != null && planillaRegT02.getIRPIncapacidad30Type().compareTo(Long.valueOf(0)) != 0 ){
			    
			// - TpCotizante = [40]Unidad de Pago por Capitación UPC
			if( TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equalsIgnoreCase(String.valueOf(planillaRegT02.getTpCotizante5Type().intValue())) ){
				// IRP is numeric, so null or zero means the novelty is not reported. The value
				// itself is passed in the error in place of a mark.
				excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getIRPIncapacidad30(), planillaRegT02.getIRPIncapacidad30().getNombreCampo(), planillaRegT02.getIRPIncapacidad30Type(), TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante() }));
			}
			
		}

		// Every rule above only adds to this list and never throws, so one record reports all of
		// its failing marks together. Keep new checks adding to the list rather than throwing
		// early, or later marks would go unreported.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

}
