package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

// Fills the T02 record fields from the novelties of a contributor's payroll. Each novelty type
// found is mapped to its fields, and the types that are absent get default values.
public final class PlanillaArcCotizanteConverter {

	/**
	 * Every field is written as a fresh CampoLeido1747, so the campo argument is reassigned before
	 * any use and the caller's object is never read or changed. The loop sets fields only for
	 * novelty types that are present. The blocks after it fill the rest, and the flags make sure
	 * those defaults never overwrite a field the loop already set.
	 */
	public void escribirDatosNovedades(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
		 
			// One flag per novelty type. Each flag is set only inside its switch case and read
			// only by the matching default block below.
			boolean tieneIngreso = false;
			boolean tieneRetiro = false;
			boolean tieneTDE = false;
			boolean tieneTAE = false;
			boolean tieneTDP = false;
			boolean tieneTAP = false;
			boolean tieneVSP = false;
			boolean tieneVST = false;
			boolean tieneSLN = false;
			boolean tieneIGE = false;
			boolean tieneLMA = false;
			boolean tieneVAC = false;
			boolean tieneAVP = false;
			boolean tieneVCT = false;
			boolean tieneCorr = false;
			boolean tieneIRP = false;
			
			// The pattern yields exactly ten characters, which matches every date span in the
			// record. For example, 2021-03-05 fills positions 515 to 524. The formatter is local
			// to each call.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
					new Locale("ES", "CO"));

			// A null collection is replaced, and the empty list is stored back on the DTO. The
			// caller's DTO therefore holds an empty list afterwards, and every type then falls
			// through to its default below.
			if(planillaCotizanteDTO.getNovedades() == null){
				Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO>();
				planillaCotizanteDTO.setNovedades(novedades);
			}
			// If two novelties share a type, the later one in iteration order overwrites the
			// fields of the earlier one. Only one value per field reaches the record.
			for (NovedadDTO novedad : planillaCotizanteDTO.getNovedades()) {

				// Every novelty must carry a type, because switching on a null enum throws
				// NullPointerException. Types without a case are ignored and leave no flag set.
				switch (novedad.getTipoNovedad()) {
				case TDETrasladoDesdeOtraEPS:
					tieneTDE = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					// Indicator fields are one position wide and hold "X" when the novelty is
					// present. In the default blocks they hold an empty value instead.
					campo.setPosIni(139);
					campo.setPosFin(139);
					campo.setNombreCampo("TDE: Traslado desde otra EPS ï¿½ EOC");
					campo.setValorCrudo("X");

					planillaRegT02.setTDETrasladoEPS17(campo);
					break;
				case TAETrasladoAOtraEPSoEOC:
					tieneTAE = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(140);
					campo.setPosFin(140);
					campo.setNombreCampo("TAE: Traslado a otra EPS o EOC");
					campo.setValorCrudo("X");

					planillaRegT02.setTAETrasladoEPS18(campo);
					break;
				case TAPTransladoAOtraAdminPensiones:
					tieneTAP = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(142);
					campo.setPosFin(142);
					campo.setNombreCampo("TAP: Traslado a otra Administradora de Pensiones");
					campo.setValorCrudo("X");

					planillaRegT02.setTAPTrasladoPension20(campo);
					break;
				case TDPTrasladoDesdeOtraAdminPensiones:
					tieneTDP = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(141);
					campo.setPosFin(141);
					campo.setNombreCampo("TDP: Traslado desde Administradora de Pensiones");
					campo.setValorCrudo("X");

					planillaRegT02.setTDPTrasladoPension19(campo);
					break;
				case INGIngreso:
					tieneIngreso = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(137);
					campo.setPosFin(137);
					campo.setNombreCampo("ING: Ingreso");
					campo.setValorCrudo("X");

					planillaRegT02.setINGIngreso15(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(515);
					campo.setPosFin(524);
					campo.setNombreCampo("ING: Fecha Ingreso");
					// A missing start date leaves the raw value empty rather than failing, and the
					// date value is still passed through as it is.
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : ""); 
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeIngreso80(campo);

					break;
				// Retirement takes its date from the end date, while entry takes it from the start
				// date.
				case RETRetiro:
					tieneRetiro = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(138);
					campo.setPosFin(138);
					campo.setNombreCampo("RET: Retiro");
					campo.setValorCrudo("X");

					planillaRegT02.setRETRetiro16(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(525);
					campo.setPosFin(534);
					campo.setNombreCampo("RET: Fecha Retiro");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeRetiro81(campo);
					break;
				case VSPVariacionPermanenteDeSalario:
					tieneVSP = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(143);
					campo.setPosFin(143);
					campo.setNombreCampo("VSP: Variaciï¿½n permanente de salario");
					campo.setValorCrudo("X");

					planillaRegT02.setVSPVariacionPermanenteSalario21(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(535);
					campo.setPosFin(544);
					campo.setNombreCampo("VSP: Fecha Inicio VSP");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioVSP82(campo);

					break;
				case VSTVariacionTransitoriaDeSalario:
					tieneVST = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(145);
					campo.setPosFin(145);
					campo.setNombreCampo("VST: Variaciï¿½n transitoria del salario");
					campo.setValorCrudo("X");

					planillaRegT02.setVSTVariacionTransitoriaSalario23(campo);

					break;
				// Novelties that cover a period write both a start field and an end field. These
				// are adjacent ten-position spans, here 545 to 554 and 555 to 564.
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					tieneSLN = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(146);
					campo.setPosFin(146);
					campo.setNombreCampo("SLN: Suspensiï¿½n temporal del contrato de trabajo o licencia no remunerada o comisiï¿½n de servicios");
					campo.setValorCrudo("X");
					planillaRegT02.setSLNSuspensionTmpContrato24(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(545);
					campo.setPosFin(554);
					campo.setNombreCampo("SLN: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioSLN83(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(555);
					campo.setPosFin(564);
					campo.setNombreCampo("SLN: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeFinSLN84(campo);
					break;
				case IGEIncapacidadTemporalPorEnfermedad:
					tieneIGE = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(147);
					campo.setPosFin(147);
					campo.setNombreCampo("IGE: Incapacidad Temporal por Enfermedad General");
					campo.setValorCrudo("X");

					planillaRegT02.setIGEIncapacidadTmpEnfermedadG25(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(565);
					campo.setPosFin(574);
					campo.setNombreCampo("IGE: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioIGE85(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(575);
					campo.setPosFin(584);
					campo.setNombreCampo("IGE: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeFinIGE86(campo);

					break;
				case LMALicenciaDeMaternidadOPaternidad:
					tieneLMA = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(148);
					campo.setPosFin(148);
					campo.setNombreCampo("LMA: Licencia de Maternidad o de paternidad");
					campo.setValorCrudo("X");
					planillaRegT02.setLMALicenciaMaternidad26(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(585);
					campo.setPosFin(594);
					campo.setNombreCampo("LMA: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioLMA87(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(595);
					campo.setPosFin(604);
					campo.setNombreCampo("LMA: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeFinLMA88(campo);
					break;
				case VACVacaciones:
					tieneVAC = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(149);
					campo.setPosFin(149);
					campo.setNombreCampo("VAC-LR: Vaciones");
					campo.setValorCrudo("X");
					planillaRegT02.setVACVacaciones27(campo);
					
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(605);
					campo.setPosFin(614);
					campo.setNombreCampo("VAC-LR: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());
					planillaRegT02.setFechaDeInicioVAC89(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(615);
					campo.setPosFin(624);
					campo.setNombreCampo("VAC-LR: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());
					planillaRegT02.setFechaDeFinVAC90(campo);
					
					break;
				case AVPAporteVoluntario:
					tieneAVP = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(150);
					campo.setPosFin(150);
					campo.setNombreCampo("AVP: Aporte Voluntario");
					campo.setValorCrudo("X");
					planillaRegT02.setAVPAporteVoluntario28(campo);
					
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.N);
					campo.setPosIni(254);
					campo.setPosFin(262);
					campo.setNombreCampo("Aporte voluntario del afiliado al Fondo de Pensiones obligatorias");
					// The width 9 matches the span 254 to 262. When no amount is given, the
					// default of nine zeros fills the same width.
					campo.setValorCrudo(novedad.getAporteCotizante() != null ? llenarValoresIzquierda(novedad.getAporteCotizante().toString(), 9, '0') : "000000000");
					planillaRegT02.setApVolAfiliadoPensionObl48(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.N);
					campo.setPosIni(263);
					campo.setPosFin(271);
					campo.setNombreCampo("Cotizaciï¿½n voluntaria del aportante al Fondo de Pensiones obligatoria");
					campo.setValorCrudo(novedad.getAporteAportante() != null ? llenarValoresIzquierda(novedad.getAporteAportante().toString(), 9, '0') : "000000000");
					planillaRegT02.setCotVolAportantePensionObl49(campo);
					
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(299);
					campo.setPosFin(307);
					campo.setNombreCampo("Valor no retenido por aportes voluntarios");
					campo.setValorCrudo(novedad.getValorNoRetenido() != null ? llenarValoresIzquierda(novedad.getValorNoRetenido().toString(), 9, '0') : "000000000");
					planillaRegT02.setValorNoRetApVol53(campo);
					break;
				case VCTVariacionCentrosDeTrabajo:
					tieneVCT = true;

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(151);
					campo.setPosFin(151);
					campo.setNombreCampo("VCT: Variaciï¿½n centros de trabajo");
					campo.setValorCrudo("X");
					planillaRegT02.setVCTVariacionCentrosTrabajo29(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(625);
					campo.setPosFin(634);
					campo.setNombreCampo("VCT: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioVCT91(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(635);
					campo.setPosFin(644);
					campo.setNombreCampo("VCT: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeFinVCT92(campo);
					break;
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
					tieneIRP = true;

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.N);
					campo.setPosIni(152);
					campo.setPosFin(153);
					campo.setNombreCampo("IRP: Incapacidad por accidente trabajo o enfermedad profesional");
					// This is an inclusive day count. For example, days 3 to 7 give 7 - 3 + 1 = 5,
					// which is written as "05". Both day values must be non-null, or intValue()
					// throws NullPointerException.
					Integer diasIRP = (novedad.getDiaFinal().intValue() - novedad.getDiaInicial().intValue())+1;
					// The field covers two positions, 152 to 153. A count above 99 has three
					// digits and does not fit.
					campo.setValorCrudo(diasIRP != null ? llenarValoresIzquierda(diasIRP+"", 2, '0') : "00");
					planillaRegT02.setIRPIncapacidad30(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(645);
					campo.setPosFin(654);
					campo.setNombreCampo("IRP: Fecha Inicio");
					campo.setValorCrudo(novedad.getFechaDeInicio() != null ? formatter.format(novedad.getFechaDeInicio().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeInicio());

					planillaRegT02.setFechaDeInicioIRL93(campo);

					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.F);
					campo.setPosIni(655);
					campo.setPosFin(664);
					campo.setNombreCampo("IRP: Fecha FIN");
					campo.setValorCrudo(novedad.getFechaDeFin() != null ? formatter.format(novedad.getFechaDeFin().getTime()) : "");
					campo.setValorFecha(novedad.getFechaDeFin());

					planillaRegT02.setFechaDeFinIRL94(campo);
					break;
				// The correction field holds the correction code rather than "X". That code comes
				// from getTipoCorreccion(), which must be non-null for this type.
				case CORCorreccion:
					tieneCorr = true;
					campo = new CampoLeido1747();
					campo.setTipoDato(TipoDatoType.A);
					campo.setPosIni(144);
					campo.setPosFin(144);
					campo.setNombreCampo("Correciones");
					// The code is written as returned by getCodigo(), with no width applied here,
					// even though the field is one position wide.
					campo.setValorCrudo(novedad.getTipoCorreccion().getCodigo());
					planillaRegT02.setCorrecciones22(campo);
					break;
				default:
					break;

				}
			}

			// The default blocks must run after the loop. Running them earlier would let them
			// erase values set by the loop, or leave absent types unset.
			if (!tieneIngreso) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(137);
				campo.setPosFin(137);
				campo.setNombreCampo("ING: Ingreso");
				// An absent indicator is written as an empty value, not a blank or "0".
				campo.setValorCrudo("");

				planillaRegT02.setINGIngreso15(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(515);
				campo.setPosFin(524);
				campo.setNombreCampo("ING: Fecha Ingreso");
				// With no novelty there is no date, so the date field is left empty, as it is when
				// a novelty has a null date.
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeIngreso80(campo);

			}

			if (!tieneRetiro) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(138);
				campo.setPosFin(138);
				campo.setNombreCampo("RET: Retiro");
				campo.setValorCrudo("");

				planillaRegT02.setRETRetiro16(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(525);
				campo.setPosFin(534);
				campo.setNombreCampo("RET: Fecha Retiro");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeRetiro81(campo);

			}

			// The transfer indicators that carry no date get only their indicator default.
			if (!tieneTDE) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(139);
				campo.setPosFin(139);
				campo.setNombreCampo("TDE: Traslado desde otra EPS ï¿½ EOC");
				campo.setValorCrudo("");

				planillaRegT02.setTDETrasladoEPS17(campo);
			}

			if (!tieneTAE) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(140);
				campo.setPosFin(140);
				campo.setNombreCampo("TAE: Traslado a otra EPS o EOC");
				campo.setValorCrudo("");

				planillaRegT02.setTAETrasladoEPS18(campo);
			}
			
			if (!tieneTDP) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(141);
				campo.setPosFin(141);
				campo.setNombreCampo("TDP: Traslado desde Administradora de Pensiones");
				campo.setValorCrudo("");

				planillaRegT02.setTDPTrasladoPension19(campo);
			}

			if (!tieneTAP) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(142);
				campo.setPosFin(142);
				campo.setNombreCampo("TAP: Traslado a otra Administradora de Pensiones");
				campo.setValorCrudo("");

				planillaRegT02.setTAPTrasladoPension20(campo);
			}
			
			if (!tieneVSP) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(143);
				campo.setPosFin(143);
				campo.setNombreCampo("VSP: Variaciï¿½n permanente de salario");
				campo.setValorCrudo("");
				planillaRegT02.setVSPVariacionPermanenteSalario21(campo);
				
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(535);
				campo.setPosFin(544);
				campo.setNombreCampo("VSP: Fecha Inicio VSP");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioVSP82(campo);
			}

			// Correction uses the same empty default as the indicators, even though the loop fills
			// it with a code.
			if (!tieneCorr) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(144);
				campo.setPosFin(144);
				campo.setNombreCampo("Correciones");
				campo.setValorCrudo("");

				planillaRegT02.setCorrecciones22(campo);
			}

			if (!tieneVST) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(145);
				campo.setPosFin(145);
				campo.setNombreCampo("VST: Variaciï¿½n transitoria del salario");
				campo.setValorCrudo("");

				planillaRegT02.setVSTVariacionTransitoriaSalario23(campo);
			}

			if (!tieneSLN) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(146);
				campo.setPosFin(146);
				campo.setNombreCampo("SLN: Suspensiï¿½n temporal del contrato de trabajo o licencia no remunerada o comisiï¿½n de servicios");
				campo.setValorCrudo("");
				planillaRegT02.setSLNSuspensionTmpContrato24(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(545);
				campo.setPosFin(554);
				campo.setNombreCampo("SLN: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioSLN83(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(555);
				campo.setPosFin(564);
				campo.setNombreCampo("SLN: Fecha FIN");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeFinSLN84(campo);
			}

			if (!tieneIGE) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(147);
				campo.setPosFin(147);
				campo.setNombreCampo("IGE: Incapacidad Temporal por Enfermedad General");
				campo.setValorCrudo("");

				planillaRegT02.setIGEIncapacidadTmpEnfermedadG25(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(565);
				campo.setPosFin(574);
				campo.setNombreCampo("IGE: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioIGE85(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(575);
				campo.setPosFin(584);
				campo.setNombreCampo("IGE: Fecha FIN");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeFinIGE86(campo);
			}

			if (!tieneLMA) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(148);
				campo.setPosFin(148);
				campo.setNombreCampo("LMA: Licencia de Maternidad o de paternidad");
				campo.setValorCrudo("");
				planillaRegT02.setLMALicenciaMaternidad26(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(585);
				campo.setPosFin(594);
				campo.setNombreCampo("LMA: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioLMA87(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(595);
				campo.setPosFin(604);
				campo.setNombreCampo("LMA: Fecha FIN");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeFinLMA88(campo);
			}
			
			if (!tieneVAC) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(149);
				campo.setPosFin(149);
				campo.setNombreCampo("VAC-LR: Vaciones");
				campo.setValorCrudo("");

				planillaRegT02.setVACVacaciones27(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(605);
				campo.setPosFin(614);
				campo.setNombreCampo("VAC-LR: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioVAC89(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(615);
				campo.setPosFin(624);
				campo.setNombreCampo("VAC-LR: Fecha FIN");
				campo.setValorCrudo("");
				
				planillaRegT02.setFechaDeFinVAC90(campo);

			}
			
			// Unlike the indicators, the amount fields default to nine zeros. This matches the
			// value the loop writes when an amount is null.
			if (!tieneAVP) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(150);
				campo.setPosFin(150);
				campo.setNombreCampo("AVP: Aporte Voluntario");
				campo.setValorCrudo("");

				planillaRegT02.setAVPAporteVoluntario28(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.N);
				campo.setPosIni(254);
				campo.setPosFin(262);
				campo.setNombreCampo("Aporte voluntario del afiliado al Fondo de Pensiones obligatorias");
				campo.setValorCrudo("000000000");

				planillaRegT02.setApVolAfiliadoPensionObl48(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.N);
				campo.setPosIni(263);
				campo.setPosFin(271);
				campo.setNombreCampo("Cotizaciï¿½n voluntaria del aportante al Fondo de Pensiones obligatoria");
				campo.setValorCrudo("000000000");

				planillaRegT02.setCotVolAportantePensionObl49(campo);
				
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(299);
				campo.setPosFin(307);
				campo.setNombreCampo("Valor no retenido por aportes voluntarios");
				campo.setValorCrudo("000000000");

				planillaRegT02.setValorNoRetApVol53(campo);
			}
			
			if (!tieneVCT) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.A);
				campo.setPosIni(151);
				campo.setPosFin(151);
				campo.setNombreCampo("VCT: Variaciï¿½n centros de trabajo");
				campo.setValorCrudo("");
				planillaRegT02.setVCTVariacionCentrosTrabajo29(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(625);
				campo.setPosFin(634);
				campo.setNombreCampo("VCT: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioVCT91(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(635);
				campo.setPosFin(644);
				campo.setNombreCampo("VCT: Fecha FIN");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeFinVCT92(campo);
			}
			
			// The IRP day count defaults to "00", the same width as the computed count, while its
			// two dates default to empty.
			if (!tieneIRP) {
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(645);
				campo.setPosFin(654);
				campo.setNombreCampo("IRP: Fecha Inicio");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeInicioIRL93(campo);

				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.F);
				campo.setPosIni(655);
				campo.setPosFin(664);
				campo.setNombreCampo("IRP: Fecha FIN");
				campo.setValorCrudo("");

				planillaRegT02.setFechaDeFinIRL94(campo);
				
				campo = new CampoLeido1747();
				campo.setTipoDato(TipoDatoType.N);
				campo.setPosIni(152);
				campo.setPosFin(153);
				campo.setNombreCampo("IRP: Incapacidad por accidente trabajo o enfermedad profesional");
				campo.setValorCrudo("00");

				planillaRegT02.setIRPIncapacidad30(campo);
				
			}
			
			// These two code fields are written empty on every call, whatever novelties are
			// present, including TAE and TAP. Any value set earlier on the record for these fields
			// is overwritten.
			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(160);
			campo.setPosFin(165);
			campo.setNombreCampo("Cï¿½digo de la Administradora de Pensiones a la cual se traslada el afiliado");
			campo.setValorCrudo("");

			planillaRegT02.setCodAdmPensionTraslado32(campo);

			campo = new CampoLeido1747();
			campo.setTipoDato(TipoDatoType.A);
			campo.setPosIni(172);
			campo.setPosFin(177);
			campo.setNombreCampo("Cï¿½digo EPS o EOC a la cual se traslada el afiliado");
			campo.setValorCrudo("");

			planillaRegT02.setCodEPSTraslado34(campo);
		} 
}
