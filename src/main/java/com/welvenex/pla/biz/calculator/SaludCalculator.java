package com.welvenex.pla.biz.calculator;

import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Collection;

/**
 * 
 * Clase calculadora de salud 
 * 
 */
public class SaludCalculator extends SubsistemaCalculator {

	/**
	 * Constructor
	 */
	public SaludCalculator(BigDecimal salarioMinimoMensual, 
			BigDecimal nroMinimoSmmlvs, BigDecimal nroMaximoSmmlvs) {
		super(salarioMinimoMensual, nroMinimoSmmlvs, nroMaximoSmmlvs);
	}
	
	/**
	 * 
	 * Calcula la cotizacion de salud
	 * 	
	 * @param diasIBC
	 * @param cotizante
	 * @return BigDecimal cotizacion
	 */
	public BigDecimal calcularCotizacion(final OpcionDiasIBCVO diasIBC, final PlanillaCotizanteDTO cotizante) 
		throws ApplicationException {
		
		BigDecimal cotizacion = null;
		Integer idTpEmpresa = diasIBC.getIdTpEmpresa();
		
		boolean esPublicaPrivadaOMixta = 
			idTpEmpresa.equals(TipoEmpresaType.PRIVADA.getId()) ||
			idTpEmpresa.equals(TipoEmpresaType.PUBLICA.getId()) ||
			idTpEmpresa.equals(TipoEmpresaType.MIXTA.getId());
		
		NovedadDTO novSlnCom = diasIBC.getNovedad();
		boolean tieneSln = 
			(novSlnCom != null) && novSlnCom.getTipoNovedad().equals(
					NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
		
		boolean tieneCom = 
			(novSlnCom != null) && 
			novSlnCom.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.COMComision);
		
		// The SLN branch takes priority over COM. Both need a salud rate on the novelty; without
		// one the general calculation is used with the original diasIBC.
		if (esPublicaPrivadaOMixta && tieneSln && 
				novSlnCom.getTarifaSalud() != null) {

			BigDecimal ibcSLN = calcularIBC_SLN(novSlnCom);
			Integer diasEnSln = super.numDiasEnSln(novSlnCom);
			
			// Se cambia la informacion como si fuera una opcion de de IBC
			OpcionDiasIBCVO diasIBCSLN = 
				new OpcionDiasIBCVO(ibcSLN, diasEnSln, novSlnCom.getTarifaSalud());
			diasIBCSLN.setIBCSinRedondeo(ibcSLN);
			
			// Only the SLN IBC is rounded here before calculating; the COM branch below passes the
			// unrounded IBC.
			BigDecimal ibcRedondeado = this.redondearIBCAjustesCalculosSeguridadSocial(
					ibcSLN, diasEnSln, false, 
					false, isCzteDependienteNR415(cotizante), false);
			diasIBCSLN.setIBC(ibcRedondeado);
			cotizacion = calcularCotizacionSeguridadSocial(diasIBCSLN, cotizante);
		}
		
		// Comisiones
		else if (esPublicaPrivadaOMixta && tieneCom && 
				novSlnCom.getTarifaSalud() != null) {

			// The commission IBC is obtained with calcularIBC_COM, while the
			// days come from numDiasEnCom.
			BigDecimal ibcCom = calcularIBC_COM(novSlnCom);
			Integer diasEnCom = super.numDiasEnCom(novSlnCom);
			
			// Se cambia la informacion como si fuera una opcion de de IBC
			OpcionDiasIBCVO diasIBCCom = 
				new OpcionDiasIBCVO(ibcCom, diasEnCom, novSlnCom.getTarifaSalud());
			diasIBCCom.setIBCSinRedondeo(ibcCom);
			cotizacion = calcularCotizacionSeguridadSocial(diasIBCCom, cotizante);
		}
		
		else {
			cotizacion = calcularCotizacionSeguridadSocial(diasIBC, cotizante);
		}
		
		return cotizacion;
	}

	@Override
	public int calcularDiasSalarioBasicoPrivada(final Collection<NovedadDTO> novedades, 
			final boolean esCotDiasLab, TipoCotizanteType tipoCotizante) {

		int inicio = 1;
		int fin = 30;
		
		int diasNovedad = 0;
		
		if (novedades != null) {
			for (NovedadDTO nov : novedades) {
				
				// The switch falls through on purpose: for IGE, LMA, VAC and LR with cotizante
				// type 52 or TC_4_MADRE_SUSTITUTA the inner break is skipped, so control reaches
				// the SLN case and the days are counted with numDiasEnSln instead of the plain day
				// range.
				switch (nov.getTipoNovedad()) {
				
					case INGIngreso:
						if (nov.getTipoING().equals(SubsistemasNovedadType.TODOS)) {
							if (!tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA)) {
								inicio = nov.getDiaING();
								if (inicio == 31) {
									inicio = 30;
								}
							}
						}
						break;
					case RETRetiro:	
						if (nov.getTipoRET().equals(SubsistemasNovedadType.TODOS)) {
							if (!(tipoCotizante.equals(TipoCotizanteType.TC_3_INDEPENDIENTE) ||
									tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA) ||
									tipoCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO) ||
									tipoCotizante.equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD) ||
									tipoCotizante.equals(TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD) ||
									tipoCotizante.equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE))) {
								fin = nov.getDiaRET();
								if (fin == 31) {
									fin = 30;
								}
							}
						}
						break;
					case COMComision:	
						diasNovedad = diasNovedad + super.numDiasEnCom(nov);
						break;
					case IGEIncapacidadTemporalPorEnfermedad:
					case LMALicenciaDeMaternidadOPaternidad:
					case VACVacaciones:
					case LR_LICENCIAREMUNERADA:
						if ((!tipoCotizante.equals(TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE)) && (!tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA))){
							diasNovedad = diasNovedad + nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1;
							break;
						}
						// Para los demas tipos de cotizante se cuentan como dias de SLN
					case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:	
						diasNovedad = diasNovedad + super.numDiasEnSln(nov);
						break;
					case VSTVariacionTransitoriaDeSalario:
						for (VariacionSalarioVO var : nov.getVariacionesVST()) {
							diasNovedad = diasNovedad + var.getDiaFinal().intValue() - 
									var.getDiaInicial().intValue() + 1;
						}
						break;
					case VSPVariacionPermanenteDeSalario:
						if (!tipoCotizante.equals(TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE)) {
							for (VariacionSalarioVO var : nov.getVariacionesVSP()) {
								diasNovedad = diasNovedad + var.getDiaFinal().intValue() - 
										var.getDiaInicial().intValue() + 1;
							}
						}
						break;
					default:
						break;
				}
			}
		}
		
		// With the defaults of 1 and 30 the span is 30; a retirement on day 31 is already brought
		// to 30 above, so the cap here only guards the 1 to 31 case.
		int diasLaborados = fin - inicio + 1;
		if (diasLaborados == 31) {
			diasLaborados = 30;
		}
		
		int dias = 0;
		// When the cotizante contributes by worked days, the result is the worked span minus the
		// days covered by novelties. Otherwise it is the novelty days alone. The result can be
		// negative if the novelties cover more days than the span.
		if (esCotDiasLab) {
			dias = diasLaborados - diasNovedad;
		}
		else {
			dias = diasNovedad;
		}
		
		if (dias == 31) {
			dias = 30;
		}
		return dias;		
	}

	/**
	 * 
	 * Calcula los dias de salud
	 * 
	 * @param cotizante
	 * @param idTpEmpresa
	 * @return Integer
	 */
	public Integer calcularDias(final PlanillaCotizanteDTO cotizante, 
			final Integer idTpEmpresa) throws ApplicationException {

		int diaIng = 1;
		int diaRet = 30;
		int diasSln = 0;
		int diasCom = 0;
		boolean haySLN = false;
		boolean hayCOM = false;
		boolean isAplicaDiasRepCztesMultiples = false;
		int dias = 0;
			
		if (cotizante.getNovedades() != null) {
			for (NovedadDTO nov : cotizante.getNovedades()) {
				
				switch (nov.getTipoNovedad()) {
					case INGIngreso:
						if (nov.getTipoING().equals(SubsistemasNovedadType.TODOS)) {
							if (!cotizante.isCotizanteTipo52()) {
								diaIng = nov.getDiaING();
								if (diaIng == 31) {
									diaIng = 30;
								}
							}
						}
						break;
					case RETRetiro:
						if (nov.getTipoRET().equals(SubsistemasNovedadType.TODOS)) {
							if (!isCzteCaracteristicasIndependiente(cotizante)) {
								diaRet = nov.getDiaRET();
								if (diaRet == 31) {
									diaRet = 30;
								}
							}
						}
						break;
					case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
						haySLN = true;
						diasSln = super.numDiasEnSln(nov).intValue();
						break;
					case COMComision:
						hayCOM = true;
						diasCom = super.numDiasEnCom(nov).intValue();
						break;
					case IGEIncapacidadTemporalPorEnfermedad:
					case LMALicenciaDeMaternidadOPaternidad:
					case VACVacaciones:
					case LR_LICENCIAREMUNERADA:
					case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
						if (cotizante.isRepCztesMultiples()) {
							isAplicaDiasRepCztesMultiples = true;
							dias = dias + nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1;
						}
						break;
					default:
						break;
				}
			}
		}
		
		// For a cotizante reported in multiple planillas with absence novelties elsewhere, dias
		// is the sum of the day spans of all IGE/LMA/VAC/LR/IRP novelties seen. Otherwise dias is
		// the span from entry to exit, e.g. ING on day 11 and no RET gives 30 - 11 + 1 = 20.
		if (isAplicaDiasRepCztesMultiples && cotizante.isContieneNovedadesAusentismo()) {
			//Nothing
		} else {
			dias = diaRet - diaIng + 1;
		}
		
		// Si la empresa es publica, privada o mixta
		boolean esPublicaPrivadaMixta = 
			idTpEmpresa.equals(TipoEmpresaType.PRIVADA.getId()) ||
			idTpEmpresa.equals(TipoEmpresaType.PUBLICA.getId()) ||
			idTpEmpresa.equals(TipoEmpresaType.MIXTA.getId());
		
		// When there is no SLN/COM, the cotizante does not contribute by worked days, or the
		// multiple-planilla rule applied, a row that is itself the SLN or COM row reports only
		// those days. Otherwise SLN and COM days are taken off the worked span, e.g. 30 days with
		// 5 SLN and 3 COM gives 22.
		if ((!haySLN && !hayCOM) || 
				!cotizante.isEsCotizanteDiasLab() || isAplicaDiasRepCztesMultiples) {
			if (cotizante.isEsCotizanteSln()) {
				dias = diasSln;
			}
			else if (cotizante.isEsCotizanteCom()) {
				dias = diasCom;
			}
		}
		else {     
			dias = dias - diasSln - diasCom;
		}
		
		// A span from day 1 to day 31 gives 31; it is capped at 30 so that every month counts as
		// 30 days.
		if (dias == 31) {
			dias = 30;
		}		
		return dias;
	}
	
	public Integer calcularDiasPlanillaJ(final PlanillaCotizanteDTO cotizante,
                                         final Integer idTpEmpresa) throws ApplicationException {

        int diaIng = 1;
        int diaRet = 30;
        int dias = 0;

        if (cotizante.getNovedades() != null) {
            for (NovedadDTO nov : cotizante.getNovedades()) {

                switch (nov.getTipoNovedad()) {
                    case INGIngreso:
                        if (nov.getTipoING().equals(SubsistemasNovedadType.TODOS)) {
                            diaIng = nov.getDiaING();
                            if (diaIng == 31) {
                                diaIng = 30;
                            }
                        }
                        break;
                    case RETRetiro:
                        if (nov.getTipoRET().equals(SubsistemasNovedadType.TODOS)) {
                            diaRet = nov.getDiaRET();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Planilla J only takes into account the entry and exit days. The cotizante-type
        // exclusions and the SLN/COM discount of calcularDias do not apply here.
        dias = diaRet - diaIng + 1;
        if (dias == 31) {
            dias = 30;
        }
        return dias;
    }

	/**
	 * Se calcula el IBC de salud con el salario efectivo del cotizante (sin importar que sea empresa
	 * publica o privada para salud).
	 * 
	 * @param cotizante
	 * @param idTpEmpresa
	 * @param dias
	 * @param periodo
	 * @return IBC sin redondeo truncado y IBC redondeado
	 */
	public BigDecimal[] calcularIBC(
			final PlanillaCotizanteDTO cotizante, final Integer idTpEmpresa, 
			final Integer dias, final Calendar periodo) throws ApplicationException {

		BigDecimal[] resultado = new BigDecimal[2];

		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;

		boolean topesIguales = false;
		// When the maximum and minimum number of SMMLVs are equal, the IBC is fixed at the minimum
		// for the given days. In that case the unrounded result ignores what the novelties add up
		// to.
		if (nroMaximoSmmlvs != null && nroMaximoSmmlvs.compareTo(nroMinimoSmmlvs) == 0) {
			topesIguales = true;
		}
		
		// Si la empresa es publica, privada o mixta
		boolean esPublicaPrivadaMixta = 
			idTpEmpresa.equals(TipoEmpresaType.PRIVADA.getId()) ||
			idTpEmpresa.equals(TipoEmpresaType.PUBLICA.getId()) ||
			idTpEmpresa.equals(TipoEmpresaType.MIXTA.getId());
		
		// Si el cotizante tiene salario integral
		BigDecimal porcentaje = null;
		// The integral-salary percentage is read per period and is used only by the VST
		// calculation; for a non-integral salary it stays null.
		if (cotizante.isSalarioIntegral()) {
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
			porcentaje = mngr.consultarParametro(ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(), periodo).getValorNumerico();
		}
		
		if (cotizante.getNovedades() != null) {
			for (NovedadDTO novedad : cotizante.getNovedades()) {

				BigDecimal totalNovedad = null;
				switch (novedad.getTipoNovedad()) {

					case IGEIncapacidadTemporalPorEnfermedad:
						//No aplicar la novedad por:
						// -Si el cotizante es tipo 04: se calcula por el programa de registrar planilla de madre comunitaria
						// -Si el cotizante es tipo 52: Beneficiario protección al cesante
						if (cotizante.isCotizanteTipo52() || cotizante.isCotizanteTipo04()) {
							// Se ignora la novedad, un cotizante tipo 52 no puede tener este tipo de novedad
							break;
						}
						// For multiple planillas the IBC already calculated on the novelty is used
						// instead of recalculating it from its days.
						if (cotizante.isRepCztesMultiples()) {
							totalNovedad = novedad.getIbcCalculadoNovedad();
						} else {
							totalNovedad = calcularIBC_IGE(novedad);
						}
						break;
					case LMALicenciaDeMaternidadOPaternidad:
						//No aplicar la novedad por:
						// -Si el cotizante es tipo 04: se calcula por el programa de registrar planilla de madre comunitaria
						if (cotizante.isCotizanteTipo52() || cotizante.isCotizanteTipo04()) {
							// Se ignora la novedad, un cotizante tipo 52 no puede tener este tipo de novedad
							break;
						}
						if (cotizante.isRepCztesMultiples()) {
							totalNovedad = novedad.getIbcCalculadoNovedad();
						} else {
							totalNovedad = calcularIBC_LMA(novedad);
						}
						break;
					case VACVacaciones:
					case LR_LICENCIAREMUNERADA:
						if (cotizante.isRepCztesMultiples()) {
							totalNovedad = novedad.getIbcCalculadoNovedad();
						} else {
							totalNovedad = calcularIBC_VAC(novedad);
						}
						break;
					case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:

						// Comisiones y SLN se calculan como NO cotizante
						if (cotizante.isEsCotizanteSln()) {
							totalNovedad = calcularIBC_SLN(novedad);
						}
						break;	
					case COMComision:

						// Comisiones y SLN se calculan como NO cotizante
						if (cotizante.isEsCotizanteCom()) {
							totalNovedad = calcularIBC_COM(novedad);
						}
						break;	
						
					case VSTVariacionTransitoriaDeSalario:
						//No calcula la novedad si hay una novedad de ausentismo en el resto
						// de planillas multiples.
						if (cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo()) {
							break;
						}
						totalNovedad = calcularSalarioVST(
							novedad, cotizante.getSalarioEfectivo(), 
							cotizante.isSalarioIntegral(), porcentaje);
						break;	
					case VSPVariacionPermanenteDeSalario:
						//No aplicar la novedad por:
						// -Si el cotizante es tipo 52: Beneficiario protección al cesante
						// -Si el cotizante es tipo 23: Aprendiz etapa lectiva
						// -Si el cotizante es tipo 51: Aprendiz en etapa electiva
                        //No calcula la novedad si hay una novedad de ausentismo en el resto
                        //de planillas multiples.
						if (cotizante.isCotizanteTipo52() || cotizante.isCotizanteTipo23() || cotizante.isCotizanteTipo51()) {
							break;
						}
						if (cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo()) {
							break;
						}
						totalNovedad = calcularSalarioVSP(novedad);
						break;
					case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
						if (cotizante.isRepCztesMultiples()) {
							totalNovedad = novedad.getIbcCalculadoNovedad();
						} else {
							totalNovedad = calcularIBC_IRP(novedad);
						}
						break;
					default:
						break;
				}
				
				// Novelties that are skipped leave totalNovedad null and add nothing. Every other
				// novelty adds to one accumulated unrounded IBC.
				if (totalNovedad != null) {
					ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(totalNovedad);
				}
			}
		}
		
		// Calcular el salario Basico ponderado con el salario Efectivo
		
		if (cotizante.isEsCotizanteDiasLab()) {
			
			// Si hay novedades de ausentismo en el resto de planillas multiples, no aplica.
			if (!cotizante.isRepCztesMultiples() || !cotizante.isContieneNovedadesAusentismo()) {
				ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(
						calcularSalarioBasico(cotizante, idTpEmpresa));
			}
		}
		
		// The sum is first truncated to the configured decimals. Position 0 then holds that value
		// truncated to whole pesos, and position 1 holds the value passed through the
		// social-security rounding rule.
		ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC, RoundingMode.DOWN);
	
		if (topesIguales) {
			resultado[0] = this.obtenerMinimoIBCSinRedondeaoParafiscales(dias).setScale(0, RoundingMode.DOWN);
		} else {
			resultado[0] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);	
		}
				
		resultado[1] = this.redondearIBCAjustesCalculosSeguridadSocial(
				ibcCalculadoSinRedondeo, dias, topesIguales, 
				false, isCzteDependienteNR415(cotizante), (cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo()) );
			
		return resultado;
	}

    public BigDecimal[] calcularIBCPlanillaJ(final PlanillaCotizanteDTO cotizante, final Integer idTpEmpresa,
                                             final Integer dias, final Calendar periodo) throws ApplicationException {

        BigDecimal[] resultado = new BigDecimal[2];

        BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;

        boolean topesIguales = false;
        if (nroMaximoSmmlvs != null && nroMaximoSmmlvs.compareTo(nroMinimoSmmlvs) == 0) {
            topesIguales = true;
        }

        // Si la empresa es publica, privada o mixta
        boolean esPublicaPrivadaMixta =
                idTpEmpresa.equals(TipoEmpresaType.PRIVADA.getId()) ||
                        idTpEmpresa.equals(TipoEmpresaType.PUBLICA.getId()) ||
                        idTpEmpresa.equals(TipoEmpresaType.MIXTA.getId());

        // Si el cotizante tiene salario integral
        BigDecimal porcentaje = null;
        if (cotizante.isSalarioIntegral()) {
            ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
            porcentaje = mngr.consultarParametro(ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(), periodo).getValorNumerico();
        }


        // For planilla J the IBC is the effective salary prorated to 30 days, e.g. 1,500,000 / 30
        // * 20 days = 1,000,000. Novelties are not considered. Without worked-day contribution the
        // IBC stays zero.
        if (cotizante.isEsCotizanteDiasLab()) {
            BigDecimal salarioProrrateado = cotizante.getSalarioEfectivo();
            salarioProrrateado = salarioProrrateado.divide(new BigDecimal(30), CotizanteCalculator.CONFIGURACION_PRECISION);
            salarioProrrateado = salarioProrrateado.multiply(new BigDecimal(dias.intValue()), CotizanteCalculator.CONFIGURACION_PRECISION);
            ibcCalculadoSinRedondeo = salarioProrrateado;
        }

			ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC, RoundingMode.DOWN);
        if (topesIguales) {
			resultado[0] = this.obtenerMinimoIBCSinRedondeaoParafiscales(dias).setScale(0, RoundingMode.DOWN);
        } else {
			resultado[0] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);
        }

			// Unlike calcularIBC, position 1 here is only truncated and does not go through the
			// rounding adjustment, even when the caps are equal.
			resultado[1] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);

        return resultado;
    }


}
