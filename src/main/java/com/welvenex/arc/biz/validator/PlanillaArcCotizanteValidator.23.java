package com.welvenex.arc.biz.validator;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

public class PlanillaArcCotizanteValidator {

	/**
	 * Booleano que indica si el registro es tipo A
	 */
	private boolean esRegistroTipoA = false;
	
	/**
	 * Rule for tipo cotizante 34: each listed novedad that is marked adds error 20069 with the
	 * field name, the marker found and the cotizante code. All errors are gathered first and
	 * thrown together at the end, so one call reports every marked field.
	 */
	public void validarRnCotizante34(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			
		String valorMarca   = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getLMALicenciaMaternidad26Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getVACVacaciones27().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}
		
		valorMarca   = planillaRegT02.getTAETrasladoEPS18Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getTAETrasladoEPS18().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}
		
		valorMarca   = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getTDETrasladoEPS17Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getTDETrasladoEPS17().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}
		
		// Throws only when at least one exception was collected; with no marked fields the method
		// returns without effect.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Rule for tipo cotizante 35: only VAC may not be marked.
	 */
	public void validarRnCotizante35(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			
		String valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getVACVacaciones27().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()}));
		
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Rule for tipo cotizante 36: VAC, AVP, VCT, TAP and TDP may not be marked; every hit is
	 * reported together.
	 */
	public void validarRnCotizante36(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			
		String valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getVACVacaciones27().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getAVPAporteVoluntario28Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getTAPTrasladoPension20Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getTAPTrasladoPension20().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()}));
		
		}

		valorMarca   = planillaRegT02.getTDPTrasladoPension19Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getTDPTrasladoPension19().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante()}));
		
		}
		
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Rule for tipo cotizante 40: an ING marker is not allowed.
	 */
	public void validarRnCotizante40(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			
		String valorMarca   = planillaRegT02.getINGIngreso15Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getINGIngreso15().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante()}));
		
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}
	
	/**
	 * Rule for tipo cotizante 42: VAC, VST, AVP, TAP and TDP may not be marked; every hit is
	 * reported together.
	 */
	public void validarRnCotizante42(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		String valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getVACVacaciones27().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()}));
		
		}
		
		valorMarca   = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();

		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()}));
		
		}
		
		valorMarca   = planillaRegT02.getAVPAporteVoluntario28Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()}));
		
		}	
		
		valorMarca   = planillaRegT02.getTAPTrasladoPension20Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getTAPTrasladoPension20().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()}));
		
		}
		
		valorMarca   = planillaRegT02.getTDPTrasladoPension19Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getTDPTrasladoPension19().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante()}));
		
		}	
		
		
		AdicionarAppException.verificaryLanzarException(excepciones);
	}
	
	/**
	 * Rule for tipo cotizante 43: only VAC may not be marked.
	 */
	public void validarRnCotizante43(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		String valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			excepciones.add(new ApplicationException(
					20069, 
					new Object[] { 
						planillaRegT02.getVACVacaciones27().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_43_CZTE_INDEPENDIENTE_NO_OBLIGADO_PAGO_PENSION_PAGO_POR_TERCERO.getCodTpCotizante()}));
		
		}
		
		AdicionarAppException.verificaryLanzarException(excepciones);
	}
	
	/**
	 * Rule for tipo cotizante 23: a marked SLN is an error, and every other listed novedad that is
	 * marked is silently cleared from the record.
	 */
	public void validarRnCotizante23(PlanillaRegT02 planillaRegT02) throws ApplicationException 
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		String valorMarca   = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			// Unlike the other rules this one uses code 20185 and passes the field object itself
			// as the first parameter, before the field name, marker and cotizante type.
			ApplicationException appError = new ApplicationException(
					20185, 
					new Object[] { 
						planillaRegT02.getSLNSuspensionTmpContrato24(),
						planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), 
						valorMarca, 
						TipoCotizanteType.TC_23_ESTUDIANTES.getCodTpCotizante()}); 
			
			excepciones.add(appError);
		
		}
		
		// Las demas novedades marcadas no generan error: se limpian todos sus valores
		valorMarca   = planillaRegT02.getTDETrasladoEPS17Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			// Every value form (crudo, alfanumerico, decimal, esperado, fecha, numerico) is set to
			// null so that no later reader finds a leftover value in any representation.
			planillaRegT02.getTDETrasladoEPS17().setValorCrudo(null);
			planillaRegT02.getTDETrasladoEPS17().setValorAlfanumerico(null);
			planillaRegT02.getTDETrasladoEPS17().setValorDecimal(null);
			planillaRegT02.getTDETrasladoEPS17().setValorEsperado(null);
			planillaRegT02.getTDETrasladoEPS17().setValorFecha(null);
			planillaRegT02.getTDETrasladoEPS17().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getTAETrasladoEPS18Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getTAETrasladoEPS18().setValorCrudo(null);
			planillaRegT02.getTAETrasladoEPS18().setValorAlfanumerico(null);
			planillaRegT02.getTAETrasladoEPS18().setValorDecimal(null);
			planillaRegT02.getTAETrasladoEPS18().setValorEsperado(null);
			planillaRegT02.getTAETrasladoEPS18().setValorFecha(null);
			planillaRegT02.getTAETrasladoEPS18().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getTDPTrasladoPension19Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getTDPTrasladoPension19().setValorCrudo(null);
			planillaRegT02.getTDPTrasladoPension19().setValorAlfanumerico(null);
			planillaRegT02.getTDPTrasladoPension19().setValorDecimal(null);
			planillaRegT02.getTDPTrasladoPension19().setValorEsperado(null);
			planillaRegT02.getTDPTrasladoPension19().setValorFecha(null);
			planillaRegT02.getTDPTrasladoPension19().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getTAPTrasladoPension20Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getTAPTrasladoPension20().setValorCrudo(null);
			planillaRegT02.getTAPTrasladoPension20().setValorAlfanumerico(null);
			planillaRegT02.getTAPTrasladoPension20().setValorDecimal(null);
			planillaRegT02.getTAPTrasladoPension20().setValorEsperado(null);
			planillaRegT02.getTAPTrasladoPension20().setValorFecha(null);
			planillaRegT02.getTAPTrasladoPension20().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorCrudo(null);
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorAlfanumerico(null);
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorDecimal(null);
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorEsperado(null);
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorFecha(null);
			planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorCrudo(null);
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorAlfanumerico(null);
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorDecimal(null);
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorEsperado(null);
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorFecha(null);
			planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getLMALicenciaMaternidad26Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getLMALicenciaMaternidad26().setValorCrudo(null);
			planillaRegT02.getLMALicenciaMaternidad26().setValorAlfanumerico(null);
			planillaRegT02.getLMALicenciaMaternidad26().setValorDecimal(null);
			planillaRegT02.getLMALicenciaMaternidad26().setValorEsperado(null);
			planillaRegT02.getLMALicenciaMaternidad26().setValorFecha(null);
			planillaRegT02.getLMALicenciaMaternidad26().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getVACVacaciones27Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getVACVacaciones27().setValorCrudo(null);
			planillaRegT02.getVACVacaciones27().setValorAlfanumerico(null);
			planillaRegT02.getVACVacaciones27().setValorDecimal(null);
			planillaRegT02.getVACVacaciones27().setValorEsperado(null);
			planillaRegT02.getVACVacaciones27().setValorFecha(null);
			planillaRegT02.getVACVacaciones27().setValorNumerico(null);
		
		}
		
		valorMarca   = planillaRegT02.getAVPAporteVoluntario28Type();
		
		if ( esValorMarcado( valorMarca ) )
		{
			planillaRegT02.getAVPAporteVoluntario28().setValorCrudo(null);
			planillaRegT02.getAVPAporteVoluntario28().setValorAlfanumerico(null);
			planillaRegT02.getAVPAporteVoluntario28().setValorDecimal(null);
			planillaRegT02.getAVPAporteVoluntario28().setValorEsperado(null);
			planillaRegT02.getAVPAporteVoluntario28().setValorFecha(null);
			planillaRegT02.getAVPAporteVoluntario28().setValorNumerico(null);
		
		}
		
		
		AdicionarAppException.verificaryLanzarException(excepciones);
	}	
	
	public boolean isEsRegistroTipoA() {
		return esRegistroTipoA;
	}



	public void setEsRegistroTipoA(boolean esRegistroTipoA) {
		this.esRegistroTipoA = esRegistroTipoA;
	}

	/**
	 * <b>Validar que para el mismo período para un número de documento la sumatoria del IBC de salud supere o no 10 SMMLV</b>
	 */
	public void validarIBCSaludMultiplesContratos (GrupoCotizantesDTO grupoRegistros,PlanillaAportanteDTO planillaAportante) throws ApplicationException
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		BigDecimal ibcAcumuladoSalud = BigDecimal.ZERO;
		BigDecimal diezSalariosMinimos = BigDecimal.ZERO;
		int index = 0;
		AporteSubsistemaVO aporte = null;
		BigDecimal smmlv = null;
		PlanillaRegT02 beanErrores = null;
		// numerosLinea collects the file line numbers of the group, each followed by a comma, but
		// it is not included in any exception.
		StringBuilder numerosLinea = new StringBuilder();

		for(PlanillaCotizanteDTO czte:grupoRegistros.getCotizantes()){
			// Registro and cotizante are paired by position: getRegistro(index) must match the
			// cotizante at the same place in getCotizantes(), or line numbers and the flagged
			// record drift apart.
			numerosLinea.append(grupoRegistros.getRegistro(index).getNumeroLineaArchivo()).append(",");
			aporte= czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			// A cotizante without a salud aporte adds nothing to the sum instead of failing.
			if(aporte!=null){
				ibcAcumuladoSalud = ibcAcumuladoSalud.add(aporte.getIbcSubsistema());
			}
			smmlv = czte.getSMMLV();
			// Only the last record of the group is kept, so any error raised below is flagged on
			// that record alone, even when the excess comes from the sum of all contracts.
			beanErrores = grupoRegistros.getRegistro(index);
			index ++;
		}

		// smmlv holds the value from the last cotizante iterated, so all contracts in the group
		// are measured against the last one's minimum wage. If the group has no cotizantes, smmlv
		// stays null and this multiply throws NullPointerException.
		diezSalariosMinimos = new BigDecimal(10).multiply(smmlv);
				
		//#8 si > 10 SMMLV
		if(ibcAcumuladoSalud.compareTo(diezSalariosMinimos)>0){
				//#8.1 El contribuyente es exonerado aporte salud (=S)
				if(beanErrores.getCotizanteExoneradoLey160776Type().equals("S")){
					// The error is marked correctable and "N" is offered as the expected value, so
					// later stages can replace the exoneration marker instead of rejecting the
					// record.
					beanErrores.getCotizanteExoneradoLey160776().setConErrorCorregible( true );
					beanErrores.getCotizanteExoneradoLey160776().setValorEsperado("N");
					excepciones.add(new ApplicationException(13123, 
							new Object[] { beanErrores.getCotizanteExoneradoLey160776(),beanErrores.getCotizanteExoneradoLey160776().getNombreCampo() }));
				}
			
		}

		// Throws only if an exception was collected; otherwise the method returns normally.
		AdicionarAppException.verificaryLanzarException( excepciones );
	}
	
	/**
	 * Valida la sumatoria del IBC de salud de todos los contratos de las planillas N para el mismo período y mismo número de 
	 * documento, usando los cotizantes y registros C de cada registro del grupo.
	 * @param grupoRegistros grupo de cotizantes y registros
	 * @param planillaAportante planilla del aportante
	 */
	public void validarIBCSaludMultiplesContratosPlanillasN(GrupoCotizantesDTO grupoRegistros,PlanillaAportanteDTO planillaAportante) throws ApplicationException
	{
		// Builds a parallel group from the C cotizante and C registro of each member, keeping the
		// same positions, so the shared sum check runs on the C data.
		GrupoCotizantesDTO grupoCztesCPlanillaN = new GrupoCotizantesDTO();
		// The loop runs over the cotizantes count and reads registros by the same index, so the
		// registros list must be at least as long.
		for(int i=0;i<grupoRegistros.getCotizantes().size();i++)
		{		
			grupoCztesCPlanillaN.addCzte(grupoRegistros.getCzte(i).getCotizanteC());
			grupoCztesCPlanillaN.addRegistro(grupoRegistros.getRegistro(i).getBeanC());
		}
		
		validarIBCSaludMultiplesContratos(grupoCztesCPlanillaN,planillaAportante);
	}

}
