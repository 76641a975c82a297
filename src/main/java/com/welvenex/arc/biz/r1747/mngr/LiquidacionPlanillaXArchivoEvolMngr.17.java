package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AlmacenarCotizanteTmp;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSolidaridadValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSubsistenciaValidator;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.dao.OracleAlmacenadoReportePlanillaSTP;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.roe.OracleTmpCotizantePlanillaReporteROE;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {
	private PlanillaArcCotizanteValidator planillaArcCotizanteValidator		= null;
	private ValidacionArchivoDataSource datasourceValidacion					= null;
	private AlmacenarCotizanteTmp almacenarCotizanteTmp								= null;
	
	private LiquidacionPlanillaXArchivoHelper helper								= null;
	
	private PlanillaArcCotizanteConverter rg02converter								= null;
	
	private PlanillaAportanteDTO encabezado											= null;
	
	private TotalizadorPlanillaMngr totalizador										= null;
	
	private Map<String, PlanillaRegT02> admSaludReg2Map								= new HashMap<String, PlanillaRegT02>();
	private Map<String, PlanillaRegT02> admRiesgoReg2Set 							= new HashMap<String, PlanillaRegT02>();
	private boolean existeCzteTp40 													= false;
	private boolean existeCzteValidaTp40 											= false;
	private PlanillaRegT02 ultimoBeanRegTp40										= null;
	private int indexGrupoPlanillaN													= 0;
	
	// Los registros de una planilla N deben ser A o C y alternarse entre sí
	private void validarOrdenRegistrosN(PlanillaRegT02 bean02Actual, String codMNRegActual, String codMNRegAnterior) throws ApplicationException {
		
		// Only A and C are accepted, and after an A must come a C and after a C an A; any break is
		// reported with the same error 20040 on field 22.
		if (codMNRegActual == null || (!codMNRegActual.equals("A") && !codMNRegActual.equals("C"))){
			
			bean02Actual.getCorrecciones22().setValorEsperado("A o C");
			throw new ApplicationException (20040, new Object [] { bean02Actual.getCorrecciones22(), bean02Actual.getCorrecciones22().getNombreCampo(), bean02Actual.getCorrecciones22Type() });
		} else {
			
			// codMNRegAnterior must not be null here, or this line throws.
			if (codMNRegAnterior.equals("A") && !codMNRegActual.equals("C")){

				bean02Actual.getCorrecciones22().setValorEsperado("A o C");				
				throw new ApplicationException (20040, new Object [] { bean02Actual.getCorrecciones22(), bean02Actual.getCorrecciones22().getNombreCampo(), bean02Actual.getCorrecciones22Type() });
			}
			
			if (codMNRegAnterior.equals("C") && !codMNRegActual.equals("A")){

				bean02Actual.getCorrecciones22().setValorEsperado("A o C");
				throw new ApplicationException (20040, new Object [] { bean02Actual.getCorrecciones22(), bean02Actual.getCorrecciones22().getNombreCampo(), bean02Actual.getCorrecciones22Type() });
			}
		}
	}	
		
	private PlanillaCotizanteDTO procesarBeanRegistroT02PlanillaN(PlanillaRegT02 beanA, PlanillaRegT02 beanC, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		return this.procesarBeanRegistroT02PlanillaN(beanA, beanC, archivoDto, false);
	}		
	
	private PlanillaCotizanteDTO procesarBeanRegistroT02PlanillaN(PlanillaRegT02 beanA, PlanillaRegT02 beanC, ArchivoEnProcesoDTO archivoDto, boolean esRegistroCom) throws ApplicationException {
		PlanillaCotizanteDTO cotizanteA   		= null;
		PlanillaCotizanteDTO cotizanteC   		= null;
		PlanillaCotizanteDTO cotizanteR   		= null;
		BigDecimal totaAportesR 				= BigDecimal.ZERO;
		boolean huboErroresParciales 			= false;
		
		// Incremented before validation, so a failed pair still consumes an index; indexes are
		// unique per manager instance, not consecutive among successful groups.
		indexGrupoPlanillaN++;
		beanA.setIdGrupoCotizanteN(indexGrupoPlanillaN);
		beanC.setIdGrupoCotizanteN(indexGrupoPlanillaN);
		
		planillaArcCotizanteValidator.validarRegistrosN(beanA, beanC);
		
		//Aqui se convierte el RG0 2 A y C a un T02 R.
		PlanillaRegT02 beanR = rg02converter.convertirCotizanteRPlanillaNRegT02ARegT02C(beanA, beanC, encabezado);
					
		//Aqui se convierte el RG0 2 R a un PlanillaCotizanteDTO R
		cotizanteR = rg02converter.convertirPlanillaRegT02(beanR);
		// The R cotizante carries the same group index as its A and C beans, so all three can be
		// matched later as one correction group.
		cotizanteR.setIdGrupoCotizantesPlanillaN(indexGrupoPlanillaN);
				
		try {
			cotizanteA = this.procesarBeanRegistroT02PlanillaN(beanA, archivoDto);
		}
		catch (ApplicationException appExc) {
			helper.manejarExcepcionesSemanticas (appExc, beanA, beanA.getNumeroLineaArchivo());
			huboErroresParciales = true;
		}
		
		try {
			cotizanteC = this.procesarBeanRegistroT02PlanillaN(beanC, archivoDto);
		}
		catch (ApplicationException appExc) {
			helper.manejarExcepcionesSemanticas (appExc, beanC, beanC.getNumeroLineaArchivo());
			huboErroresParciales = true;
		}
		
		// FSP, UPC and pension adjustments read from both A and C, so they run only when both
		// parsed without semantic errors; otherwise either could be null.
		if(!huboErroresParciales) {	
		
			// R solidarity and subsistence values are rebuilt as C minus A before totals are
			// taken, so the totals below reflect the difference, not the converter's values.
			this.recalcularFSPRegR(cotizanteA, cotizanteC, cotizanteR);
		
			//recalcular Upc en R si tipo COT es 40
			if (cotizanteC.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
				this.recalcularUpcRegR(cotizanteA, cotizanteC, cotizanteR);
			}
			
			boolean noAplicaPension = cotizanteA.getIdSubtipoCotizante()!=null &&
					cotizanteA.getIdSubtipoCotizante().equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) &&
					cotizanteA.getIdTipoCotizante().equals (TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante());
			
			// Subtype 6 with type 30 does not contribute to pension, so the A pension amount is
			// forced to zero while the aporte entry itself is kept.
			if (noAplicaPension && cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)!=null) {
				cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).setValorAporteSubsistema(new BigDecimal(0));
			}
			
		}

		// Errors on A or C were already recorded through the helper, so the pair yields no R
		// cotizante and the caller gets null instead of an exception.
		if (huboErroresParciales){
			return null;
		}
		
		cotizanteR.setDatosBasicosCotizanteVO(cotizanteC.getDatosBasicosCotizanteVO());
		
		// Type 40 records are remembered so a later check can see that a type 40 exists and which
		// C bean was last; the listed types mark that a valid holder for type 40 appeared.
		if(cotizanteR.getIdTipoCotizante().equals (TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
			existeCzteTp40 = true;
			ultimoBeanRegTp40 = beanC;
		}
		else if(
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante()) ||
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante()) ||		
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante()) ||
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getIdTpCotizante()) ||
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getIdTpCotizante()) ||
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante()) ||
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante())
			) {
			existeCzteValidaTp40 = true;
		}
		AporteSubsistemaVO aporteR=null;
		// Administrator identity on R is taken from C, the corrected record; this assumes every
		// subsystem present in C also exists in R, otherwise aporteR is null.
		for (AporteSubsistemaVO aporte: cotizanteC.getAportes()) {
			aporteR = cotizanteR.getAporteSubsistemaForTipo(aporte.getTipoSubSistemasType());
			aporteR.setIdAdministradora(aporte.getIdAdministradora());
			aporteR.setCodigoAdministradora(aporte.getCodigoAdministradora());			
			aporteR.setNombreAdministradora(aporte.getNombreAdministradora());
		}
		
		// Type 40 totals use a separate total, so the zero check below compares the right amount
		// for that type.
		if(cotizanteR.getIdTipoCotizante().equals (TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())){
			totaAportesR = cotizanteR.getTotalAportesXCotizanteTp40();
		}else{
			totaAportesR = cotizanteR.getTotalAportesXCotizante();
		}
		
		
		// A correction whose net total is zero must declare some novelty; complementary records
		// (esRegistroCom) skip this rule.
		if (!esRegistroCom){ 
			
			if (totaAportesR.compareTo(BigDecimal.ZERO) == 0 && !NSOIRNCotizante.validarNovedades(cotizanteA, cotizanteC)) 
				throw new ApplicationException(20152);
				
		}
		NSOIRNCotizante.validarNovedadesYDiasHabiles(cotizanteA, cotizanteC, encabezado);
		
		cotizanteR.setCotizanteA(cotizanteA);
		cotizanteR.setCotizanteC(cotizanteC);
		
		// Pension and FSP adjustments, temp storage, totals and administrator maps run only while
		// no error has been recorded anywhere in the file, so a file with earlier errors stores
		// nothing more.
		if (!helper.huboErrores()){ //Ningún error detectado hasta el momento

			// Aportantes de secretarías con cotizantes de subtipo 6: ajuste de los aportes de pensión y FSP
			if (encabezado.isAportanteNormatividad3006Secretarias() 
					|| (encabezado.getNormatividad() != null && encabezado.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6))) {
				if (cotizanteR.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null
						&& cotizanteR.getDatosBasicosCotizanteVO().getIdSubtipoCotizante().compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) == 0) {
					
					AporteSubsistemaVO aporteCotR = cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
					// When R shows a positive solidarity amount, pension on A, C and R is pointed
					// at administrator FSP001, creating an empty aporte where none existed so the
					// code is always set.
					if(aporteCotR!=null && aporteCotR.getValorAporteSubsistema()!=null 
							&& aporteCotR.getValorAporteSubsistema().compareTo(BigDecimal.ZERO)>0){
						AporteSubsistemaVO aportePensionA = cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						if(aportePensionA!=null){
							aportePensionA.setCodigoAdministradora("FSP001");
						}else{
							aportePensionA = new AporteSubsistemaVO();
							aportePensionA.setCodigoAdministradora("FSP001");
						}

						cotizanteA.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePensionA);
						
						AporteSubsistemaVO aportePensionC = cotizanteC.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						if(aportePensionC!=null){
							aportePensionC.setCodigoAdministradora("FSP001");
						}else{
							aportePensionC = new AporteSubsistemaVO();
							aportePensionC.setCodigoAdministradora("FSP001");
						}

						cotizanteC.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePensionC);
						
						AporteSubsistemaVO aportePensionR = cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						if(aportePensionR!=null){
							aportePensionR.setCodigoAdministradora("FSP001");
						}else{
							aportePensionR = new AporteSubsistemaVO();
							aportePensionR.setCodigoAdministradora("FSP001");
						}

						cotizanteR.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePensionR);
						
						cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setCodigoAdministradora("FSP001");
						cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).setCodigoAdministradora("FSP001");
					} else {
						SubSistemaArcFSPSolidaridadValidator subSistemaArcFSPSolidaridadValidator = new SubSistemaArcFSPSolidaridadValidator(datasourceValidacion);
						cotizanteA = subSistemaArcFSPSolidaridadValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteA);
						cotizanteC = subSistemaArcFSPSolidaridadValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteC);
						cotizanteR = subSistemaArcFSPSolidaridadValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteR);
						
						SubSistemaArcFSPSubsistenciaValidator subSistemaArcFSPSubsistenciaValidator = new SubSistemaArcFSPSubsistenciaValidator(datasourceValidacion);
						cotizanteA = subSistemaArcFSPSubsistenciaValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteA);
						cotizanteC = subSistemaArcFSPSubsistenciaValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteC);
						cotizanteR = subSistemaArcFSPSubsistenciaValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteR);
						
						AporteSubsistemaVO aportePensionC = cotizanteC.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						// getCodigoAdministradora is dereferenced directly, so a C pension aporte
						// reaching this point must carry a code.
						if (aportePensionC!=null && (!aportePensionC.isSubsistemaAportadoSS() || aportePensionC.getCodigoAdministradora().equals("FSP001"))){
							CotizanteValidator.eliminarAporte(cotizanteC, aportePensionC.getTipoSubSistemasType());
						}
					}

				}
			}
			
			NSOIRNCotizante.eliminarAportesRegANoAplican(cotizanteR, encabezado);
			// During revalidation nothing is written to the temp tables, which avoids storing the
			// same lines twice; totals and maps below are still updated.
			if (!archivoDto.isEnProcesoDeReValidacion()){
				NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(cotizanteR, true);					
				
				// A, C and R are stored in that order; R reuses C's line number and sequence type,
				// so R rows share the file line of their C record.
				almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), (long) beanA.getNumeroLineaArchivo(), cotizanteA, beanA.getSecuencia2Type(), archivoDto);
				almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), (long) beanC.getNumeroLineaArchivo(), cotizanteC, beanC.getSecuencia2Type(), archivoDto);
				almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), (long) beanC.getNumeroLineaArchivo(), cotizanteR, beanC.getSecuencia2Type(), archivoDto);
			}
			
			// Only R is added to the total, so a correction contributes its net difference and not
			// both A and C.
			totalizador.agregarCotizanteAlTotal(cotizanteR, false); // agrega los valores del cotizante R
			
			//Almacenar los eps cargados en formato 2 A/C
                        if(cotizanteR.getCodigoAdmSalud() != null) {
                            // Keyed by administrator code, a later group with the same code
                            // replaces the stored C bean; only the last bean per administrator is
                            // kept.
                            admSaludReg2Map.put (cotizanteR.getCodigoAdmSalud(), beanC);
                        }
                        if (cotizanteR.getCodigoAdmARP() != null) {
                            admRiesgoReg2Set.put( cotizanteR.getCodigoAdmARP(), beanC);
                        }
		}
		
		return cotizanteR;
	 	
	}
	
	/**
	 * Recalcula los aportes de FSP para el registro R
	 * @param cotizanteA
	 * @param cotizanteC
	 * @param cotizanteR
	 */
	private void recalcularFSPRegR(PlanillaCotizanteDTO cotizanteA, PlanillaCotizanteDTO cotizanteC, PlanillaCotizanteDTO cotizanteR) {
        //Recalcula Solidaridad en reg R
		AporteSubsistemaVO aporteR = cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		AporteSubsistemaVO aporteC = cotizanteC.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		AporteSubsistemaVO aporteA = cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		BigDecimal cotizacionC = aporteC != null ? aporteC.getValorAporteSubsistema() : null;
		BigDecimal cotizacionA = aporteA != null ? aporteA.getValorAporteSubsistema() : null;
		// Either side may be missing; see calcularDiferencia for how nulls combine.
		BigDecimal cotizacionR = calcularDiferencia(cotizacionC, cotizacionA);
		aporteR.setValorAporteSubsistema(cotizacionR);
		cotizanteR.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteR);
		
		//Recalcula subistencia en reg R
		aporteR = cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		aporteC = cotizanteC.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		aporteA = cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		cotizacionC = aporteC != null ? aporteC.getValorAporteSubsistema() : null;
		cotizacionA = aporteA != null ? aporteA.getValorAporteSubsistema() : null;
		cotizacionR = calcularDiferencia(cotizacionC, cotizacionA);
		aporteR.setValorAporteSubsistema(cotizacionR);
		cotizanteR.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteR);
	}


	/**
	 * Returns c minus a treating a missing side as zero, and null only when both are null so an
	 * absent subsystem stays absent. Example: c=1200, a=null gives 1200; c=null, a=300 gives -300.
	 */
	private static BigDecimal calcularDiferencia(final BigDecimal c, final BigDecimal a) {
		BigDecimal resultado = null;
		if (c != null || a != null) {
			resultado = (c == null ? BigDecimal.ZERO : c).subtract(a == null ? BigDecimal.ZERO : a);
		}
		return resultado;
	}
	
	/**
	 * Recalcula UPC para el registro R
	 * @param cotizanteA
	 * @param cotizanteC
	 * @param cotizanteR
	 */
	private void recalcularUpcRegR(PlanillaCotizanteDTO cotizanteA, PlanillaCotizanteDTO cotizanteC, PlanillaCotizanteDTO cotizanteR) throws ApplicationException  {
		
		//Recalcula UPC en reg R
		AporteSubsistemaVO aporteR = cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		AporteSubsistemaVO aporteC = cotizanteC.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		AporteSubsistemaVO aporteA = cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		BigDecimal valorUpcRegC = aporteC != null ? aporteC.getValorUPC() : null;
		BigDecimal valorUpcRegA = aporteA != null ? aporteA.getValorUPC() : null;
		// UPC on R is C minus A; e.g. C 50000 and A 80000 gives -30000, which raises error 13066
		// below.
		BigDecimal valorUpcRegR = calcularDiferencia(valorUpcRegC, valorUpcRegA);
		aporteR.setValorUPC(valorUpcRegR);
		
		// Si la resta del UPC del registro C menos la del reg A resulta un valor negativo se genera un error de negocio
		if (valorUpcRegR != null && valorUpcRegR.compareTo(BigDecimal.ZERO) < 0) {
			// The message receives the C and A UPC values with null shown as zero so it can always
			// be formatted.
			throw new ApplicationException(
					13066, 
					new Object[] { TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(), nullAZero(valorUpcRegC), nullAZero(valorUpcRegA) });
		}
	}

	
	/**
	 * Used only for error message arguments; arithmetic goes through calcularDiferencia.
	 */
	private static BigDecimal nullAZero(final BigDecimal valor) {
		BigDecimal resultado = BigDecimal.ZERO;
		if (valor != null) {
			resultado = valor;
		}
		return resultado;
	}


	@SuppressWarnings("unchecked")
	private Collection<PlanillaCotizanteTmpReporteDTO> ejecutarProcedimientoPlanillaPrevia (PlanillaReporteDTO planillaReporteDTO) throws ApplicationException {
		// The stored procedure fills a temporary table that the ROE then reads, so both must use
		// the same connection from the parent manager and run in this order.
		OracleAlmacenadoReportePlanillaSTP almacenadoReportePlanillaSTP = new OracleAlmacenadoReportePlanillaSTP(super.getConnection());
		almacenadoReportePlanillaSTP.ejecutarProcedimiento(planillaReporteDTO);
		
		OracleTmpCotizantePlanillaReporteROE tmpCotizantePlanillaReporteROE = new OracleTmpCotizantePlanillaReporteROE(super.getConnection());
		Collection colReporteTmpDTO = tmpCotizantePlanillaReporteROE.consultarCzteReporte();
		
		return colReporteTmpDTO;
	}
}
