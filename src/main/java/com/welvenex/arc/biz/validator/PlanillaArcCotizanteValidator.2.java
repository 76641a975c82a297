package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;

public class PlanillaArcCotizanteValidator {

	/**
	 * Builds one register out of every register of the group: values summed, group novelties
	 * copied, then flagged as a multiple-contract adjustment.
	 */
	public PlanillaRegT02 obtenerRegistroConsolidadoMultiplesContratos(GrupoCotizantesDTO grupoCotizantes) throws ApplicationException {
		
		// The novelties step and the flag are applied to the consolidated register, not to the
		// group's own registers.
		PlanillaRegT02 consolidado = obtenerRegistroConsolidadoMultiplesRegistros(grupoCotizantes.getRegistros());
		copiarNovedadesAlConsolidadoMultiplesContratos(consolidado, grupoCotizantes);
		// Set last, so nothing in the novelty copy can overwrite the flag.
		consolidado.setRegistroAjusteMultiplesContratos(true);
		return consolidado;
	}
	
	//Suma los valores de los registros sobre una copia del primero
	private PlanillaRegT02 obtenerRegistroConsolidadoMultiplesRegistros(ArrayList<PlanillaRegT02> registros) throws ApplicationException {
		
		PlanillaRegT02 consolidado = null;
		for(PlanillaRegT02 objetoSumar: registros) {
			// The first register only seeds the result through clone(); every later register is
			// added onto that seed.
			if (consolidado == null) {
				consolidado = objetoSumar.clone();
				continue;
			}
			
			// A null value in the register being added leaves this field of the result as it is.
			// Such a register adds nothing here.
			if(objetoSumar.getCotizacionObligatoria47Type()!=null){
				// Both the field and its value must exist in the result to accumulate, for example
				// 100000 + 50000 stores 150000.
				if(consolidado.getCotizacionObligatoria47()!=null && consolidado.getCotizacionObligatoria47Type()!=null){
					consolidado.getCotizacionObligatoria47().setValorNumerico(consolidado.getCotizacionObligatoria47Type()+objetoSumar.getCotizacionObligatoria47Type());
				}else{
					// The result has no usable value yet, so a new numeric field is built, with
					// its start and end positions in the line. The added register's value becomes
					// the first total.
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Cotizació obligatoria a pensión");
					// Money fields span 9 positions, here 245 to 253 inclusive.
					campo.setPosIni(245);
					campo.setPosFin(253);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setCotizacionObligatoria47(campo);
					// Adding 0 keeps this branch in the same shape as the accumulating branch. The
					// stored total equals the added value.
					consolidado.getCotizacionObligatoria47().setValorNumerico(0+objetoSumar.getCotizacionObligatoria47Type());
				}
			}
			
			// Same rule as above. It is summed when present in both, seeded when missing in the
			// result, and skipped when null in the added register.
			if(objetoSumar.getApFondoSolidaridadPensionalSubSolidaridad51Type()!=null){
				if(consolidado.getApFondoSolidaridadPensionalSubSolidaridad51()!=null && consolidado.getApFondoSolidaridadPensionalSubSolidaridad51Type()!=null){
					consolidado.getApFondoSolidaridadPensionalSubSolidaridad51().setValorNumerico(consolidado.getApFondoSolidaridadPensionalSubSolidaridad51Type()+objetoSumar.getApFondoSolidaridadPensionalSubSolidaridad51Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - Subcuenta de Solidaridad");
					campo.setPosIni(281);
					campo.setPosFin(289);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setApFondoSolidaridadPensionalSubSolidaridad51(campo);
					consolidado.getApFondoSolidaridadPensionalSubSolidaridad51().setValorNumerico(0+objetoSumar.getApFondoSolidaridadPensionalSubSolidaridad51Type());
				}
			}
			
			if(objetoSumar.getApFondoSolidaridadPensionalSubSubsistencia52Type()!=null){
				if(consolidado.getApFondoSolidaridadPensionalSubSubsistencia52()!=null && consolidado.getApFondoSolidaridadPensionalSubSubsistencia52Type()!=null){
					consolidado.getApFondoSolidaridadPensionalSubSubsistencia52().setValorNumerico(consolidado.getApFondoSolidaridadPensionalSubSubsistencia52Type()+objetoSumar.getApFondoSolidaridadPensionalSubSubsistencia52Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Aportes a Fondo de solidaridad pensional - subcuenta de Subsistencia");
					campo.setPosIni(290);
					campo.setPosFin(298);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setApFondoSolidaridadPensionalSubSubsistencia52(campo);
					consolidado.getApFondoSolidaridadPensionalSubSubsistencia52().setValorNumerico(0+objetoSumar.getApFondoSolidaridadPensionalSubSubsistencia52Type());
				}
			}
			
			// The health, risk, CCF, ICBF, SENA, MEN and ESAP contributions below follow the same
			// sum-or-seed rule.
			if(objetoSumar.getCotizacionOblSalud55Type()!=null){
				if(consolidado.getCotizacionOblSalud55()!=null && consolidado.getCotizacionOblSalud55Type()!=null){
					consolidado.getCotizacionOblSalud55().setValorNumerico(consolidado.getCotizacionOblSalud55Type()+objetoSumar.getCotizacionOblSalud55Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Cotización obligatoria Salud");
					campo.setPosIni(315);
					campo.setPosFin(323);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setCotizacionOblSalud55(campo);
					consolidado.getCotizacionOblSalud55().setValorNumerico(0+objetoSumar.getCotizacionOblSalud55Type());
				}
			}
			
			if(objetoSumar.getCotOblARP63Type()!=null){
				if(consolidado.getCotOblARP63()!=null && consolidado.getCotOblARP63Type()!=null){
					consolidado.getCotOblARP63().setValorNumerico(consolidado.getCotOblARP63Type()+objetoSumar.getCotOblARP63Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Cotización Obligatoria");
					campo.setPosIni(399);
					campo.setPosFin(407);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setCotOblARP63(campo);
					consolidado.getCotOblARP63().setValorNumerico(0+objetoSumar.getCotOblARP63Type());
				}
			}
			
			if(objetoSumar.getValorApCCF65Type()!=null){
				if(consolidado.getValorApCCF65()!=null && consolidado.getValorApCCF65Type()!=null){
					consolidado.getValorApCCF65().setValorNumerico(consolidado.getValorApCCF65Type()+objetoSumar.getValorApCCF65Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Valor Aporte CCF");
					campo.setPosIni(415);
					campo.setPosFin(423);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setValorApCCF65(campo);
					consolidado.getValorApCCF65().setValorNumerico(0+objetoSumar.getValorApCCF65Type());
				}
			}
			
			if(objetoSumar.getValorApICBF69Type()!=null){
				if(consolidado.getValorApICBF69()!=null && consolidado.getValorApICBF69Type()!=null){
					consolidado.getValorApICBF69().setValorNumerico(consolidado.getValorApICBF69Type()+objetoSumar.getValorApICBF69Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Valor Aporte ICBF");
					campo.setPosIni(447);
					campo.setPosFin(455);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setValorApICBF69(campo);
					consolidado.getValorApICBF69().setValorNumerico(0+objetoSumar.getValorApICBF69Type());
				}
			}
			
			if(objetoSumar.getValorApSENA67Type()!=null){
				if(consolidado.getValorApSENA67()!=null && consolidado.getValorApSENA67Type()!=null){
					consolidado.getValorApSENA67().setValorNumerico(consolidado.getValorApSENA67Type()+objetoSumar.getValorApSENA67Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Valor Aportes SENA");
					campo.setPosIni(431);
					campo.setPosFin(439);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setValorApSENA67(campo);
					consolidado.getValorApSENA67().setValorNumerico(0+objetoSumar.getValorApSENA67Type());
				}
			}
			
			if(objetoSumar.getValorApMEN73Type()!=null){
				if(consolidado.getValorApMEN73()!=null && consolidado.getValorApMEN73Type()!=null){
					consolidado.getValorApMEN73().setValorNumerico(consolidado.getValorApMEN73Type()+objetoSumar.getValorApMEN73Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Valor Aporte MEN");
					campo.setPosIni(479);
					campo.setPosFin(487);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setValorApMEN73(campo);
					consolidado.getValorApMEN73().setValorNumerico(0+objetoSumar.getValorApMEN73Type());
				}
			}
			
			if(objetoSumar.getValorESAP71Type()!=null){
				if(consolidado.getValorESAP71()!=null && consolidado.getValorESAP71Type()!=null){
					consolidado.getValorESAP71().setValorNumerico(consolidado.getValorESAP71Type()+objetoSumar.getValorESAP71Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Valor Aporte ESAP");
					campo.setPosIni(463);
					campo.setPosFin(471);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setValorESAP71(campo);
					consolidado.getValorESAP71().setValorNumerico(0+objetoSumar.getValorESAP71Type());
				}
			}
			
			// Day counts are summed like money. The raw text is also rewritten, so it matches the
			// total and not the first register's digits.
			if(objetoSumar.getNumDiasCotizadosPension36Type()!=null){
				if(consolidado.getNumDiasCotizadosPension36()!=null && consolidado.getNumDiasCotizadosPension36Type()!=null){
					consolidado.getNumDiasCotizadosPension36().setValorNumerico(consolidado.getNumDiasCotizadosPension36Type()+objetoSumar.getNumDiasCotizadosPension36Type());
					// Read back after the numeric value is stored, so for 15 + 15 the raw text
					// becomes "30".
					consolidado.getNumDiasCotizadosPension36().setValorCrudo(consolidado.getNumDiasCotizadosPension36Type().toString());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Número de dias cotizados a Pensión");
					// Day fields span two positions, here 184 to 185.
					campo.setPosIni(184);
					campo.setPosFin(185);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setNumDiasCotizadosPension36(campo);
					consolidado.getNumDiasCotizadosPension36().setValorNumerico(0+objetoSumar.getNumDiasCotizadosPension36Type());
					// Same raw-text refresh as the accumulating branch, so a seeded field also
					// carries text.
					consolidado.getNumDiasCotizadosPension36().setValorCrudo(consolidado.getNumDiasCotizadosPension36Type().toString());
				}
			}
			
			if(objetoSumar.getNumDiasCotizadosEPS37Type()!=null){
				if(consolidado.getNumDiasCotizadosEPS37()!=null && consolidado.getNumDiasCotizadosEPS37Type()!=null){
					consolidado.getNumDiasCotizadosEPS37().setValorNumerico(consolidado.getNumDiasCotizadosEPS37Type()+objetoSumar.getNumDiasCotizadosEPS37Type());
					consolidado.getNumDiasCotizadosEPS37().setValorCrudo(consolidado.getNumDiasCotizadosEPS37Type().toString());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Número de dias cotizados a Salud");
					campo.setPosIni(186);
					campo.setPosFin(187);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setNumDiasCotizadosEPS37(campo);
					consolidado.getNumDiasCotizadosEPS37().setValorNumerico(0+objetoSumar.getNumDiasCotizadosEPS37Type());
					consolidado.getNumDiasCotizadosEPS37().setValorCrudo(consolidado.getNumDiasCotizadosEPS37Type().toString());
				}
			}
			
			if(objetoSumar.getNumDiasARP38Type()!=null){
				if(consolidado.getNumDiasARP38()!=null && consolidado.getNumDiasARP38Type()!=null){
					consolidado.getNumDiasARP38().setValorNumerico(consolidado.getNumDiasARP38Type()+objetoSumar.getNumDiasARP38Type());
					consolidado.getNumDiasARP38().setValorCrudo(consolidado.getNumDiasARP38Type().toString());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Número de dias cotizados a Riesgos Profesionales");
					campo.setPosIni(188);
					campo.setPosFin(189);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setNumDiasARP38(campo);
					consolidado.getNumDiasARP38().setValorNumerico(0+objetoSumar.getNumDiasARP38Type());
					consolidado.getNumDiasARP38().setValorCrudo(consolidado.getNumDiasARP38Type().toString());
				}
			}
			
			if(objetoSumar.getNumDiasCCF39Type()!=null){
				if(consolidado.getNumDiasCCF39()!=null && consolidado.getNumDiasCCF39Type()!=null){
					consolidado.getNumDiasCCF39().setValorNumerico(consolidado.getNumDiasCCF39Type()+objetoSumar.getNumDiasCCF39Type());
					consolidado.getNumDiasCCF39().setValorCrudo(consolidado.getNumDiasCCF39Type().toString());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("Número de dias cotizados a Cajas de Compensaci\u00c3\u00af\u00c2\u00bf\u00c2\u00bdn");
					campo.setPosIni(190);
					campo.setPosFin(191);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setNumDiasCCF39(campo);
					consolidado.getNumDiasCCF39().setValorNumerico(0+objetoSumar.getNumDiasCCF39Type());
					consolidado.getNumDiasCCF39().setValorCrudo(consolidado.getNumDiasCCF39Type().toString());
				}
			}
			
			// The IBC bases are summed the same way as the contributions.
			if(objetoSumar.getIBCPension42Type()!=null){
				if(consolidado.getIBCPension42()!=null && consolidado.getIBCPension42Type()!=null){
					consolidado.getIBCPension42().setValorNumerico(consolidado.getIBCPension42Type()+objetoSumar.getIBCPension42Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("IBC Pensión");
					campo.setPosIni(202);
					campo.setPosFin(210);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setIBCPension42(campo);
					consolidado.getIBCPension42().setValorNumerico(0+objetoSumar.getIBCPension42Type());
				}
			}
			
			if(objetoSumar.getIBCSalud43Type()!=null){
				if(consolidado.getIBCSalud43()!=null && consolidado.getIBCSalud43Type()!=null){
					consolidado.getIBCSalud43().setValorNumerico(consolidado.getIBCSalud43Type()+objetoSumar.getIBCSalud43Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("IBC Salud");
					campo.setPosIni(211);
					campo.setPosFin(219);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setIBCSalud43(campo);
					consolidado.getIBCSalud43().setValorNumerico(0+objetoSumar.getIBCSalud43Type());
				}
			}
			
			if(objetoSumar.getIBCRiesgosProfesionales44Type()!=null){
				if(consolidado.getIBCRiesgosProfesionales44()!=null && consolidado.getIBCRiesgosProfesionales44Type()!=null){
					consolidado.getIBCRiesgosProfesionales44().setValorNumerico(consolidado.getIBCRiesgosProfesionales44Type()+objetoSumar.getIBCRiesgosProfesionales44Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("IBC Riesgos Profesionales");
					campo.setPosIni(220);
					campo.setPosFin(228);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setIBCRiesgosProfesionales44(campo);
					consolidado.getIBCRiesgosProfesionales44().setValorNumerico(0+objetoSumar.getIBCRiesgosProfesionales44Type());
				}
			}
			
			if(objetoSumar.getIBCCCF45Type()!=null){
				if(consolidado.getIBCCCF45()!=null && consolidado.getIBCCCF45Type()!=null){
					consolidado.getIBCCCF45().setValorNumerico(consolidado.getIBCCCF45Type()+objetoSumar.getIBCCCF45Type());
				}else{
					CampoLeido1747 campo = new CampoLeido1747();
					campo.setNombreCampo("IBC CCF");
					campo.setPosIni(229);
					campo.setPosFin(237);
					campo.setConError(false);
					campo.setTipoDato(TipoDatoType.N);
					consolidado.setIBCCCF45(campo);
					consolidado.getIBCCCF45().setValorNumerico(0+objetoSumar.getIBCCCF45Type());
				}
			}
			
			// Administrator codes are replaced, not summed. Replacement happens only when both the
			// result and the added register hold the code, so the last such register's code wins.
			// A code missing from the result is never created here.
			if(objetoSumar.getCodAdmPension31Type()!=null && objetoSumar.getCodAdmPension31()!=null
					&& consolidado.getCodAdmPension31()!=null && consolidado.getCodAdmPension31Type()!=null){
				CampoLeido1747 campo = new CampoLeido1747();
				campo.setNombreCampo("Código de la Administradora Pensiones a la cual pertenece afiliado");
				campo.setPosIni(154);
				campo.setPosFin(159);
				campo.setConError(false);
				// Codes are alphanumeric, unlike the summed numeric fields.
				campo.setTipoDato(TipoDatoType.A);
				consolidado.setCodAdmPension31(campo);
				consolidado.getCodAdmPension31().setValorAlfanumerico(objetoSumar.getCodAdmPension31Type());
			}
			
			if(objetoSumar.getCodEPS33Type()!=null && objetoSumar.getCodEPS33()!=null
					&& consolidado.getCodEPS33()!=null && consolidado.getCodEPS33Type()!=null){
				CampoLeido1747 campo = new CampoLeido1747();
				campo.setNombreCampo("Código EPS o EOC a la cual  pertenece el afiliado");
				campo.setPosIni(166);
				campo.setPosFin(171);
				campo.setConError(false);
				campo.setTipoDato(TipoDatoType.A);
				consolidado.setCodEPS33(campo);
				consolidado.getCodEPS33().setValorAlfanumerico(objetoSumar.getCodEPS33Type());
			}
			
			if(objetoSumar.getCodCCF35Type()!=null && objetoSumar.getCodCCF35()!=null
					&& consolidado.getCodCCF35()!=null && consolidado.getCodCCF35Type()!=null){
				CampoLeido1747 campo = new CampoLeido1747();
				campo.setNombreCampo("Código CCF a la que pertenece el afiliado");
				campo.setPosIni(178);
				campo.setPosFin(183);
				campo.setConError(false);
				campo.setTipoDato(TipoDatoType.A);
				consolidado.setCodCCF35(campo);
				consolidado.getCodCCF35().setValorAlfanumerico(objetoSumar.getCodCCF35Type());
			}
			
			// The exoneration mark follows the same replace-when-both-present rule, so the last
			// register that carries it decides the result.
			if(objetoSumar.getCotizanteExoneradoLey160776()!=null && objetoSumar.getCotizanteExoneradoLey160776Type()!=null
					&& consolidado.getCotizanteExoneradoLey160776()!=null && consolidado.getCotizanteExoneradoLey160776Type()!=null){
				CampoLeido1747 campo = new CampoLeido1747();
				campo.setNombreCampo("Cotizante exonerado de pago de aporte de parafiscales y salud - Ley 1607 de 2012");
				campo.setPosIni(506);
				campo.setPosFin(507);
				campo.setConError(false);
				campo.setTipoDato(TipoDatoType.A);
				consolidado.setCotizanteExoneradoLey160776(campo);
				consolidado.getCotizanteExoneradoLey160776().setValorAlfanumerico(objetoSumar.getCotizanteExoneradoLey160776Type());
			}
			
		}
		
		// Null only for an empty list. Otherwise it is the clone of the first register with all
		// later registers folded in.
		return consolidado;
	}
}
