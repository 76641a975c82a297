/*
 * Works out the days, the contribution base (IBC) and the contribution for the pension subsystem
 * of one contributor. calcularDias finds a reporting window from the entry (ING) and withdrawal
 * (RET) novelties, starting from days 1 to 30. It then adjusts that count for suspension (SLN),
 * commission (COM) and absence novelties. calcularIBC adds up each applicable novelty's base and
 * the basic salary, truncates the total and applies social-security rounding. The planilla J
 * variants use only the entry and withdrawal window and a plain prorated salary. The type 51
 * variant sets the base as a configured percentage of the SMMLV.
 */
package com.welvenex.pla.biz.calculator;

import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.mngr.CfgPorcSubsistemaTpCzteCoherence;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PorcentajeSubsitemaTpCzteDTO;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

public class PensionCalculator extends SubsistemaCalculator{
	public PensionCalculator(BigDecimal smmlv, BigDecimal nroMinimoSmmlvs, BigDecimal nroMaximoSmmlvs) {
		super(smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
	}
	
	/**
	 * The contribution comes from the shared social-security routine applied to the chosen
	 * days/IBC option.
	 */
	public BigDecimal calcularCotizacion(OpcionDiasIBCVO diasIBC, PlanillaCotizanteDTO cotizante) 
			throws ApplicationException{
		BigDecimal valorCotizacion  = calcularCotizacionSeguridadSocial(diasIBC, cotizante);
		return valorCotizacion;
	}
	
	public Integer calcularDias(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa) 
		throws ApplicationException {

		// With no entry or withdrawal novelty, the window is the full month: 1 to 30, which is 30
		// days.
		int diaIng = 1;
		int diaRet = 30;
		int diasSln = 0;
		int diasCom = 0;
		boolean haySLN = false;
		boolean aportaPensionSLN = false;
		boolean hayCOM = false;
		boolean aportaPensionCOM = false;
		boolean isAplicaDiasRepCztesMultiples = false;
		TipoCotizanteType tipoCotizante = TipoCotizanteType.getTipoCotizanteXCod(cotizante.getCodTipoCotizante());
		
		int dias = 0;
		
		// busca el ingreso
		if(cotizante.getNovedades() != null){
			for(NovedadDTO nov : cotizante.getNovedades()){
				switch(nov.getTipoNovedad()){
					case INGIngreso:{
						if(nov.getTipoING().equals(SubsistemasNovedadType.TODOS)){
							if (!cotizante.isCotizanteTipo52()){
								// Type 52 contributors keep day 1 as the entry day. An entry on
								// day 31 is moved to 30.
								diaIng = nov.getDiaING();
								if(diaIng == 31)
									diaIng = 30;
							}
						}
						
						break;
					}
					case RETRetiro:{
						if(nov.getTipoRET().equals(SubsistemasNovedadType.TODOS) ||
							nov.getTipoRET().equals(SubsistemasNovedadType.PENSION)){
							
							// Independent contributors and type 4 contributors keep day 30 as the
							// withdrawal day, even when a withdrawal novelty is present.
							if (!isCzteCaracteristicasIndependiente(cotizante)
								&& !tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA)){
								diaRet = nov.getDiaRET();
								if(diaRet == 31)
									diaRet = 30;
							}
						}
						break;
					}
					case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada: {
						haySLN = true;
						aportaPensionSLN = nov.isAportaPensionSLN();
						// These assignments are not summed, so when several SLN or COM novelties
						// exist, only the last one's day count and flag are kept.
						diasSln = super.numDiasEnSln(nov);
						break;
					}
					case COMComision: {
						hayCOM = true;
						aportaPensionCOM = nov.isAportaPensionSLN();
						diasCom = super.numDiasEnCom(nov);
						break;
					}
					case LMALicenciaDeMaternidadOPaternidad:
					case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
					case VACVacaciones:
					case LR_LICENCIAREMUNERADA:
					// Without a break this case falls into default. For multiple-contributor
					// reports the inclusive spans of every absence novelty are summed.
					case IGEIncapacidadTemporalPorEnfermedad: {
						if (cotizante.isRepCztesMultiples()) {
							isAplicaDiasRepCztesMultiples = true;
							dias = dias + nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1;
						}
					}
					default:
						break;
				}
			}
		}
		
		// The ING/RET window replaces the summed absence spans unless this is a
		// multiple-contributor report that has absence novelties. Example: ING day 5 and RET day
		// 20 give 20 − 5 + 1 = 16 days.
		if (!isAplicaDiasRepCztesMultiples || !cotizante.isContieneNovedadesAusentismo()) {
			dias = diaRet - diaIng + 1;
		}
		
		boolean esPublicaPrivadaMixta = idTpEmpresa.equals(TipoEmpresaType.PRIVADA.getId()) 
				|| idTpEmpresa.equals(TipoEmpresaType.PUBLICA.getId()) 
				|| idTpEmpresa.equals(TipoEmpresaType.MIXTA.getId());
		
		// Because && binds tighter than ||, the first branch is taken in four cases: there is
		// neither SLN nor COM; both flags are set; the contributor does not report worked days; or
		// the multiple-contributor spans were used. In that branch an SLN-only or COM-only
		// contributor takes the novelty's own days. In the else branch those days are subtracted;
		// for example, a 30-day window with 5 SLN days gives 25.
		if(!haySLN  && !hayCOM
			|| (aportaPensionSLN && aportaPensionCOM)
			|| !cotizante.isEsCotizanteDiasLab() || isAplicaDiasRepCztesMultiples)
		{
			if(cotizante.isEsCotizanteSln()){
				dias = diasSln;
			}else if(cotizante.isEsCotizanteCom()){
				// calcula los dias generar comision
				dias = diasCom;
			}
		} else {
			dias = dias - diasSln - diasCom;
		}
		
		// A final cap turns a 31-day result into 30.
		if(dias == 31)
			dias = 30;
		return dias;
	}
	public Integer calcularDiasPlanillaJ(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa) 
		throws ApplicationException {

		int diaIng = 1;
		int diaRet = 30;
		int dias = 0;
		
		// busca el ingreso
		if(cotizante.getNovedades() != null){
			for(NovedadDTO nov : cotizante.getNovedades()){
				switch(nov.getTipoNovedad()){
					case INGIngreso:{
						if(nov.getTipoING().equals(SubsistemasNovedadType.TODOS)){
							diaIng = nov.getDiaING();
						}
						
						break;
					}
					case RETRetiro:{
						if(nov.getTipoRET().equals(SubsistemasNovedadType.TODOS) ||
							nov.getTipoRET().equals(SubsistemasNovedadType.PENSION)){
							
							diaRet = nov.getDiaRET();
						}
						break;
					}
		
					default:
						break;
				}
			}
		}
		
		dias = diaRet - diaIng + 1;
		
			
		if(dias == 31)
			dias = 30;
		
		return dias;
	}
		
	public BigDecimal[] calcularIBC(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Integer dias, Calendar periodo) 
			throws ApplicationException {
		
		BigDecimal resultado[] = new BigDecimal[2];
		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
        
		boolean topesIguales = false;
		if(nroMaximoSmmlvs != null && nroMaximoSmmlvs.compareTo(nroMinimoSmmlvs)== 0){
			topesIguales = true;
		}
		
		BigDecimal porcentaje = null;
		
		//obtenemos el salario base integral
		if (cotizante.isSalarioIntegral() && periodo != null) {
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
			porcentaje = mngr.consultarParametro(ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(), periodo).getValorNumerico();
		}
		
		// recorre las novedades aplicables
		if(cotizante.getNovedades() != null){
			for (NovedadDTO novedad : cotizante.getNovedades()) {
				BigDecimal totalNovedad = null;
				switch (novedad.getTipoNovedad()) {
					case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada: {
						// SLN and COM amounts count only for contributors flagged as SLN or COM
						// contributors respectively.
						if (cotizante.isEsCotizanteSln()) {
							totalNovedad = calcularIBC_SLN(novedad);
						}
						break;
					}
					case COMComision: {
						if (cotizante.isEsCotizanteCom()) {
							totalNovedad = calcularIBC_COM(novedad);
						}
						break;
					}
					case LMALicenciaDeMaternidadOPaternidad: {
						if (!cotizante.isCotizanteTipo52() && !cotizante.isCotizanteTipo04()) {
							// On multiple-contributor reports the novelty's precomputed IBC is
							// used as is, instead of being recalculated from the novelty.
							if (cotizante.isRepCztesMultiples()) {
								totalNovedad = novedad.getIbcCalculadoNovedad();
							} else {
								totalNovedad = calcularIBC_LMA(novedad);
							}
						}
						break;
					}
					case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional: {
						if (cotizante.isRepCztesMultiples()) {
							totalNovedad = novedad.getIbcCalculadoNovedad();
						} else {
							totalNovedad = calcularIBC_IRP(novedad);
						}
						break;
					}
					// Vacations and paid leave share the same VAC base calculation. Type 04
					// contributors take neither.
					case VACVacaciones:
					case LR_LICENCIAREMUNERADA: {
						if (!cotizante.isCotizanteTipo04()) {
							if (cotizante.isRepCztesMultiples()) {
								totalNovedad = novedad.getIbcCalculadoNovedad();
							} else {
								totalNovedad = calcularIBC_VAC(novedad);
							}
						}
						break;
					}
					case IGEIncapacidadTemporalPorEnfermedad: {
						if (!cotizante.isCotizanteTipo52() && !cotizante.isCotizanteTipo04()) {
							if (cotizante.isRepCztesMultiples()) {
								totalNovedad = novedad.getIbcCalculadoNovedad();
							} else {
								totalNovedad = calcularIBC_IGE(novedad);
							}
						}
						break;
					}
					case VSPVariacionPermanenteDeSalario: {
						// Permanent variations are skipped for types 52, 23 and 51, and for
						// multiple-contributor reports that contain absence novelties.
						if (!cotizante.isCotizanteTipo52() && !cotizante.isCotizanteTipo23() && !cotizante.isCotizanteTipo51()
								&& !(cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())) {
							totalNovedad = calcularSalarioVSP(novedad);
						}
						break;
					}
					case VSTVariacionTransitoriaDeSalario: {
						if (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo()){
							totalNovedad = this.calcularSalarioVST(novedad, cotizante.getSalarioEfectivo(), cotizante.isSalarioIntegral(), porcentaje);
						}
						break;
					}
					default:
						break;
				}
				if (totalNovedad != null) {
					ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(totalNovedad);
				}
			}
		}
		// suma el salario basico si el cotizante reporta dias laborados
		// y no es cotizante multiple con novedades de ausentismo
		if (cotizante.isEsCotizanteDiasLab() && (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo())) {
			ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(calcularSalarioBasico(cotizante, idTpEmpresa));
		}
		
		ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN);
		
		if(topesIguales){
			resultado [0] = obtenerMinimoIBCSinRedondeaoParafiscales(dias).setScale(0, RoundingMode.DOWN);
		}else{
			resultado[0] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);
		}
		
		// The last argument tells the rounding that this is a multiple-contributor report with
		// absence novelties, the case in which novelty bases replace the basic salary.
		resultado[1] = redondearIBCAjustesCalculosSeguridadSocial(ibcCalculadoSinRedondeo, dias, topesIguales, false,
					isCzteDependienteNR415(cotizante), cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo());
		
	    return resultado;

	}
	
	/**
	 * For type 51 the IBC is the SMMLV times the percentage configured for this contributor type,
	 * the pension subsystem and the day count. Example: SMMLV 1,000,000 × 0.25 = 250,000. A
	 * missing configuration gives a percentage of zero, and so a zero base.
	 */
	public BigDecimal[] calcularIBC_TpCzte51(PlanillaCotizanteDTO cotizante, Integer dias) 
			throws ApplicationException {
		BigDecimal resultado[] = new BigDecimal[2];
		BigDecimal ibc = BigDecimal.ZERO;
		
		CfgPorcSubsistemaTpCzteCoherence mngrCoherence = new CfgPorcSubsistemaTpCzteCoherence();
		PorcentajeSubsitemaTpCzteDTO porcentajeDTO = mngrCoherence.consultarPorcentajeSubsistemaTpCzte(cotizante.getIdTipoCotizante(), 
				TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema(), dias);

		if (porcentajeDTO == null) {
			porcentajeDTO = new PorcentajeSubsitemaTpCzteDTO();
			porcentajeDTO.setPorcentaje(BigDecimal.ZERO);
		}

		ibc = this.smmlv.multiply(porcentajeDTO.getPorcentaje(), CotizanteCalculator.CONFIGURACION_PRECISION);
		
		// Index 0 keeps the unrounded product.
		resultado[0] = ibc;
		
		// A zero base with zero days bypasses the type 51 rounding and is only set to zero
		// decimals.
		if (ibc.compareTo(BigDecimal.ZERO) == 0 && dias.intValue() == 0) {
			resultado[1] = ibc.setScale(0, RoundingMode.HALF_UP);
		} else {
			resultado[1] = redondearIBCTpCzte51(ibc, dias);
		}
		
		return resultado;
	}	
	
	/**
	 * The planilla J IBC is the effective salary prorated by days, and only for contributors who
	 * report worked days; others get zero. Index 1 is a plain truncation, with none of the
	 * social-security rounding adjustments. Example: salary 1,500,000 over 10 days gives 1,500,000
	 * / 30 × 10 = 500,000.
	 */
	public BigDecimal[] calcularIBCPlanillaJ(PlanillaCotizanteDTO cotizante, Integer idTpEmpresa, Integer dias, Calendar periodo) 
			throws ApplicationException {
		
		BigDecimal resultado[] = new BigDecimal[2];
		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
        
		boolean topesIguales = false;
		if(nroMaximoSmmlvs != null && nroMaximoSmmlvs.compareTo(nroMinimoSmmlvs)== 0){
			topesIguales = true;
		}
		
		BigDecimal porcentaje = null;
		
		//obtenemos el salario base integral
		if (cotizante.isSalarioIntegral() && periodo != null) {
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
			porcentaje = mngr.consultarParametro(ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(), periodo).getValorNumerico();
		}
		
		if (cotizante.isEsCotizanteDiasLab()) {
			BigDecimal salarioProrrateado = cotizante.getSalarioEfectivo();
			// The salary is divided by 30 before it is multiplied by the days. Each step is
			// rounded to the shared precision context.
			salarioProrrateado = salarioProrrateado.divide(new BigDecimal(30), CotizanteCalculator.CONFIGURACION_PRECISION);
			salarioProrrateado = salarioProrrateado.multiply(new BigDecimal(dias.intValue()), CotizanteCalculator.CONFIGURACION_PRECISION);
			ibcCalculadoSinRedondeo=salarioProrrateado;
		}
		
		ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN);
		
		// Equal limits make index 0 the minimum parafiscal IBC for the days, not the prorated
		// salary.
		if(topesIguales){
			resultado [0] = obtenerMinimoIBCSinRedondeaoParafiscales(dias).setScale(0, RoundingMode.DOWN);
		}else{
			resultado[0] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);
		}
		
		resultado[1] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);
		
	    return resultado;
	}	
}
