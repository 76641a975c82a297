package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

public class PlanillaArcCotizanteValidator {

	/**
	 * Multiplier for the 20 SMMLV cap, above which a day mismatch is not reported.
	 */
	private static final BigDecimal VEINTE = new BigDecimal("20");

	/**
	 * Compares the days reported per subsystem: salud vs pensión, salud vs riesgos, and either CCF
	 * vs pensión (tipo 51) or riesgos vs pensión (other tipos). Each mismatch without an exemption
	 * adds error 20062 for the field of the first subsystem in the pair.
	 */
	public void validarDiasIgualSubsistemas(final PlanillaRegT02 bean, final PlanillaCotizanteDTO cotizante, final PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// Cada uno de los aportes para validar: Subtipo 1 (nro dias) vs Subtipo 2 (nro dias).
		AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		AporteSubsistemaVO aporteSalud = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		AporteSubsistemaVO aporteRiesgo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
		AporteSubsistemaVO aporteCcf = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
		// A day count stays null when its aporte is missing or reports zero or negative days. A
		// pair is compared only when both sides have positive days.
		Integer diasSalud = null;
		Integer diasPension = null;
		Integer diasRiesgos = null;
		Integer diasCcf = null;
		boolean tieneSln = false;
		boolean tieneIge = false;
		boolean tieneIrp = false;
		boolean tieneVac = false;
		boolean tieneLma = false;
		boolean tieneRetiroP = false;
		boolean tieneRetiroR = false; // tiene Novedad RET-Retiro tipo R
		boolean tieneIngresoR = false;// tiene Novedad ING-Ingreso tipo R
		boolean esCotizanteIndependiente = false;
		boolean genExcepcion = false; // genera excepción
		if (aportePension != null) {
			if (aportePension.getNroDiasSubsistema() != null && aportePension.getNroDiasSubsistema() > 0) {
				diasPension = aportePension.getNroDiasSubsistema();
			}
		}
		if (aporteSalud != null) {
			if (aporteSalud.getNroDiasSubsistema() != null && aporteSalud.getNroDiasSubsistema() > 0) {
				diasSalud = aporteSalud.getNroDiasSubsistema();
			}
		}
		if (aporteRiesgo != null) {
			if (aporteRiesgo.getNroDiasSubsistema() != null && aporteRiesgo.getNroDiasSubsistema() > 0) {
				diasRiesgos = aporteRiesgo.getNroDiasSubsistema();
			}
		}
		if (aporteCcf != null) {
			if (aporteCcf.getNroDiasSubsistema() != null && aporteCcf.getNroDiasSubsistema() > 0) {
				diasCcf = aporteCcf.getNroDiasSubsistema();
			}
		}
		if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null) {
			// The RET type from the bean must be non-null whenever the RET novedad exists. Only
			// "P", in any case, counts here.
			if (bean.getRETRetiro16Type().equalsIgnoreCase("P")) {
				tieneRetiroP = true;
			}
		}
		if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
			tieneSln = true;
		}
		if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null) {
			// The ING type must be non-null when the ING novedad exists. Only an ingreso of type R
			// exempts the salud vs riesgos and pensión vs riesgos mismatches.
			if (bean.getINGIngreso15Type().equalsIgnoreCase("R")) {
				tieneIngresoR = true;
			}
		}
		/*
		 * Validación salud vs pensión (todos los cotizantes)
		 */
		if (diasSalud != null && diasPension != null) {
			// Validar igualdad
			if (diasPension.compareTo(diasSalud) != 0) {
				// Excepción
				genExcepcion = true;
				// The flag is set first and then cleared by any exemption that applies. Each
				// exemption only clears it, so their order does not change the result.
				if (tieneSln) {
					// No hay excepción si tiene SLN
					genExcepcion = false;
				}
				if (tieneRetiroP) {
					genExcepcion = false;
				}
				if (genExcepcion) {
					// The expected value is cleared on the reported field before that field is
					// passed as the first argument of error 20062.
					bean.getNumDiasCotizadosPension36().setValorEsperado("");
					excepciones.add(new ApplicationException(20062, new Object[]{
						bean.getNumDiasCotizadosPension36(), TipoSubSistemasType
								.SUBSISTEMA_PENSION.getNombre(), TipoSubSistemasType.SUBSISTEMA_SALUD
								.getNombre(), bean.getNumDiasCotizadosPension36Type(),
						bean.getNumDiasCotizadosEPS37Type(),}));
				}
			}
		}
		/*
		 * Validación salud vs riesgos (todos los cotizantes)
		 */
		esCotizanteIndependiente = (cotizante.getIdTipoCotizante().compareTo(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante()) == 0);

		// Validar si aplica novedades de retiro tipo R
		if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null) {
			// A retiro of type R exempts riesgos mismatches only when the cotizante is
			// independiente. A retiro of type P exempts salud vs pensión, CCF vs pensión and
			// pensión vs riesgos.
			if (bean.getRETRetiro16Type().equalsIgnoreCase("R")) {
				tieneRetiroR = true;
			}
		}

		tieneIge = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad) != null;
		tieneIrp = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional) != null;
		tieneLma = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad) != null;
		tieneVac = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VACVacaciones) != null;
		// The cap is 20 times the cotizante's SMMLV, computed with the calculator's precision
		// setting. For example, an SMMLV of 1000000 gives a cap of 20000000. Only an IBC strictly
		// above the cap skips the error, so an IBC equal to the cap is still checked.
		final BigDecimal topeMaximo20Smmlv = VEINTE.multiply(cotizante.getSMMLV(),
				CotizanteCalculator.CONFIGURACION_PRECISION);
		if (diasRiesgos != null && diasSalud != null) {
			if (diasRiesgos.compareTo(diasSalud) != 0) {
				genExcepcion = true;
				// Cotizante independiente con retiro tipo R no genera excepción
				if (esCotizanteIndependiente && tieneRetiroR) {
					genExcepcion = false;
				}
				// Absence novedades (IGE, IRP, LMA, SLN, VAC) exempt the mismatch unless the bean
				// belongs to the absence novedad group. Inside that group the error still stands.
				if (tieneIge || tieneIrp || tieneLma || tieneSln || tieneVac) {
					if (!bean.isGrupoCztesNovAusentismo()) {
						genExcepcion = false;
					}
				}
				// IBC de salud por encima de 20 SMMLV no genera excepción
				if (aporteSalud.getIbcSubsistema() != null
						&& aporteSalud.getIbcSubsistema().compareTo(topeMaximo20Smmlv) > 0) {
					genExcepcion = false;
				}

				if (tieneIngresoR) {
					genExcepcion = false;
				}
				if (genExcepcion) {
					bean.getNumDiasARP38().setValorEsperado("");
					excepciones.add(new ApplicationException(20062,
							new Object[]{bean.getNumDiasARP38(), TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
									TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(), bean
											.getNumDiasARP38Type(), bean.getNumDiasCotizadosEPS37Type(),}));
				}
			}
		}
		// Validar días CCF vs. días pensión
		if (cotizante.getCodTipoCotizante().equals(
				TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013.getCodTpCotizante())) {
			if (diasCcf != null && diasPension != null) {
				if (diasCcf.compareTo(diasPension) != 0) {
					genExcepcion = true;
					// Con la Novedad RET-Retiro P no hay excepción
					if (tieneRetiroP) {
						genExcepcion = false;
					}
					if (tieneVac) {
						genExcepcion = false;
					}
					// IBC de pensión por encima de 20 SMMLV no genera excepción
					if (aportePension.getIbcSubsistema() != null
							&& aportePension.getIbcSubsistema().compareTo(topeMaximo20Smmlv) > 0) {
						genExcepcion = false;
					}
					if (genExcepcion) {
						bean.getNumDiasCCF39().setValorEsperado("");
						excepciones.add(new ApplicationException(20062,
								new Object[]{bean.getNumDiasCCF39(), TipoSubSistemasType.SUBSISTEMA_CCF
										.getNombre(), TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
										bean.getNumDiasCCF39Type(), bean.getNumDiasCotizadosPension36Type()}));
					}
				}
			}
		} else {
			// NO SE COTEJAN DIAS CAJA VS DIAS ARL

			/*
			 * Validación pensión vs riesgos (todos los cotizantes excepto 51)
			 */
			if (diasRiesgos != null && diasPension != null) {
				if (diasRiesgos.compareTo(diasPension) != 0) {
					genExcepcion = true;
					// Con la Novedad RET-Retiro P no hay excepción
					if (tieneRetiroP) {
						genExcepcion = false;
					}
					// Validar novedades y tipo cotizante
					if (esCotizanteIndependiente && tieneRetiroR) {
						genExcepcion = false;
					}
					if (tieneIge || tieneIrp || tieneLma || tieneSln || tieneVac) {
						if (!bean.isGrupoCztesNovAusentismo()) {
							genExcepcion = false;
						}
					}
					// IBC de pensión por encima de 20 SMMLV no genera excepción
					if (aportePension.getIbcSubsistema() != null
							&& aportePension.getIbcSubsistema().compareTo(topeMaximo20Smmlv) > 0) {
						genExcepcion = false;
					}

					if (tieneIngresoR) {
						genExcepcion = false;
					}

					if (genExcepcion) {
						bean.getNumDiasARP38().setValorEsperado("");
						excepciones.add(new ApplicationException(20062,
								new Object[]{bean.getNumDiasARP38(), TipoSubSistemasType.SUBSISTEMA_ARP
										.getNombre(), TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
										bean.getNumDiasARP38Type(), bean.getNumDiasCotizadosPension36Type()}));
					}
				}

			}
		}

		// Every failing pair is collected first and handed over in a single call. One run
		// therefore reports all day mismatches together instead of stopping at the first.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Compares the IBC per subsystem pair, in the same pairs as the day check except CCF. Each
	 * mismatch that survives the novedad exemptions and the tope check adds error 20061.
	 */
	public void validarIBCIgualSubsistemas(final PlanillaRegT02 bean, final PlanillaCotizanteDTO cotizante, final PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// Cada uno de los 3 aportes para validar: Subtipo 1 (IBC) vs Subtipo 2 (IBC).
		AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		AporteSubsistemaVO aporteSalud = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		AporteSubsistemaVO aporteRiesgo = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
		// Obligatoriedad para cada uno vs minimo/máximo de afiliación (SMMLV)
		ObligatoriedadDTO oblPension = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
		ObligatoriedadDTO oblSalud = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
		ObligatoriedadDTO oblRiegos = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);
		// Extracción de configuración (INICIO)
		Boolean aporEdiIBCPension = null;
		// A missing normatividad map leaves the edit permission null, which is treated the same as
		// not allowed.
		if (planillaAportanteDTO.getNormatividad() != null) {
			aporEdiIBCPension = (Boolean) planillaAportanteDTO.getNormatividad().get(NormatividadType.DAS_PERMITE_EDICION_IBC);
		}
		// Extracción de configuración (FIN)
		BigDecimal topeMaximoS1 = null;
		BigDecimal topeMaximoS2 = null;
		BigDecimal topeMinimoS1 = null;
		BigDecimal topeMinimoS2 = null;
		boolean genExcepcion = false; // genera excepción
		/*
		 * Validación salud vs pensión (todos los cotizantes).
		 */
		if (aportePension != null && aporteSalud != null) {
			// A pair is checked only when neither subsystem is obligatoriedad N. Each
			// obligatoriedad must be non-null whenever the matching aporte exists, because it is
			// read without a null check.
			if (!oblPension.getTpObligatoriedad().equals(TipoObligatoriedadType.N)
					&& !oblSalud.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
				if (aportePension.getIbcSubsistema() != null && aporteSalud.getIbcSubsistema() != null) {
					// Negative IBCs skip the pair. A zero IBC is still compared, so 0 against a
					// positive value is a mismatch.
					if (aportePension.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0
							&& aporteSalud.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0) {
						// Validar igualdad
						if (aportePension.getIbcSubsistema().compareTo(aporteSalud.getIbcSubsistema()) != 0) {
							genExcepcion = true;
							// Excepción
							if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null
									&& bean.getRETRetiro16Type().equalsIgnoreCase("P")) {
								genExcepcion = false;
							} else if (cotizante
									.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
								// No hay excepción porque tiene SLN
								genExcepcion = false;
							} else if (genExcepcion) {// Si no hay excepción por revisar, se valida que los
														// topes sean iguales
								topeMinimoS1 = oblPension.getMinIbcCotizadoCantSmmlv();
								topeMinimoS2 = oblSalud.getMinIbcCotizadoCantSmmlv();
								topeMaximoS1 = oblPension.getMaxIbcCotizadoCantSmmlv();
								topeMaximoS2 = oblSalud.getMaxIbcCotizadoCantSmmlv();
								genExcepcion = validarTopesIBCigual(topeMaximoS1, topeMaximoS2, cotizante.getSMMLV(),
										topeMinimoS1, topeMinimoS2, cotizante.getIbcPension(), cotizante
												.getIbcSalud(), cotizante.getAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_PENSION).getNroDiasSubsistema(),
										cotizante.getAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_SALUD).getNroDiasSubsistema());
							}
							// Si la normatividad permite editar el IBC no se genera el error
							if (aporEdiIBCPension != null) {
								if (aporEdiIBCPension.booleanValue()) {
									genExcepcion = false;
								}
							}
							if (genExcepcion) {
								// The riesgos IBC field is marked as not correctable before being
								// reported with error 20061.
								bean.getIBCPension42().setConErrorCorregible(false);
								excepciones.add(new ApplicationException(20061,
										new Object[]{bean.getIBCPension42(), TipoSubSistemasType
												.SUBSISTEMA_PENSION.getNombre(), TipoSubSistemasType
												.SUBSISTEMA_SALUD.getNombre(), bean.getIBCPension42Type(),
												bean.getIBCSalud43Type()}));
							}
						}
					}
				}
			}
		}
		// Computed once before the loops and shared by the salud vs riesgos and pensión vs riesgos
		// checks. It does not apply to salud vs pensión.
		boolean existeNovedad = false;
		for (NovedadDTO novedad : cotizante.getNovedades()) {
			switch (novedad.getTipoNovedad()) {
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				case IGEIncapacidadTemporalPorEnfermedad:
				case VACVacaciones:
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					// A value of true means at least one absence novedad is present and the bean
					// is not in the absence group. Every matching novedad writes the same value,
					// because the bean flag does not change inside the loop.
					existeNovedad = !bean.isGrupoCztesNovAusentismo();
					break;
				default:
					break;
			}
		}
		/*
		 * Validación salud vs riesgos (todos los cotizantes)
		 */
		if (aporteRiesgo != null && aporteSalud != null) {
			if (!oblRiegos.getTpObligatoriedad().equals(TipoObligatoriedadType.N)
					&& !oblSalud.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
				if (aporteRiesgo.getIbcSubsistema() != null && aporteSalud.getIbcSubsistema() != null) {
					if (aporteRiesgo.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0
							&& aporteSalud.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0) {
						// Validar igualdad
						if (aporteRiesgo.getIbcSubsistema().compareTo(aporteSalud.getIbcSubsistema()) != 0) {
							genExcepcion = true;
							// Excepción
							if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null
									&& bean.getRETRetiro16Type().equalsIgnoreCase("R")) {
								genExcepcion = false;
							} else if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null
									&& bean.getINGIngreso15Type().equalsIgnoreCase("R")) {
								genExcepcion = false;
							} else if (existeNovedad) {
								genExcepcion = false;
							} else if (genExcepcion) {// Si no hay excepción por revisar, se valida que los topes
														// sean iguales
								topeMinimoS1 = oblSalud.getMinIbcCotizadoCantSmmlv();
								topeMinimoS2 = oblRiegos.getMinIbcCotizadoCantSmmlv();
								topeMaximoS1 = oblSalud.getMaxIbcCotizadoCantSmmlv();
								topeMaximoS2 = oblRiegos.getMaxIbcCotizadoCantSmmlv();
								genExcepcion = validarTopesIBCigual(topeMaximoS1, topeMaximoS2, cotizante.getSMMLV(),
										topeMinimoS1, topeMinimoS2, cotizante.getIbcSalud(), cotizante
												.getIbcRiesgo(), cotizante.getAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_SALUD).getNroDiasSubsistema(),
										cotizante.getAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_ARP).getNroDiasSubsistema());
							}
							if (genExcepcion) {
								bean.getIBCRiesgosProfesionales44().setConErrorCorregible(false);
								excepciones.add(new ApplicationException(20061,
										new Object[]{bean.getIBCRiesgosProfesionales44(),
												TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
												TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
												bean.getIBCRiesgosProfesionales44Type(), bean.getIBCSalud43Type(),}));
							}
						}
					}
				}
			}
		}

		/*
		 * Validación pensión vs riesgos (todos los cotizantes excepto 51)
		 */
		if (!cotizante.getCodTipoCotizante().equals(
				TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013.getCodTpCotizante())) {
			if (aporteRiesgo != null && aportePension != null) {
				if (!oblRiegos.getTpObligatoriedad().equals(TipoObligatoriedadType.N)
						&& !oblPension.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					if (aporteRiesgo.getIbcSubsistema() != null && aportePension.getIbcSubsistema() != null) {
						if (aporteRiesgo.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0
								&& aportePension.getIbcSubsistema().compareTo(BigDecimal.ZERO) >= 0) {
							// Validar igualdad
							if (aporteRiesgo.getIbcSubsistema().compareTo(aportePension.getIbcSubsistema()) != 0) {
								genExcepcion = true;
								// Excepción
								if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null
										&& bean.getRETRetiro16Type().equalsIgnoreCase("R")) {
									genExcepcion = false;
								} else if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null
										&& bean.getRETRetiro16Type().equalsIgnoreCase("P")) {
									genExcepcion = false;
								} else if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null
										&& bean.getINGIngreso15Type().equalsIgnoreCase("R")) {
									genExcepcion = false;
								} else if (existeNovedad) {
									genExcepcion = false;
								} else if (genExcepcion) {// Si no hay excepción por revisar, se valida que los
															// topes sean iguales
									topeMinimoS1 = oblPension.getMinIbcCotizadoCantSmmlv();
									topeMinimoS2 = oblRiegos.getMinIbcCotizadoCantSmmlv();
									topeMaximoS1 = oblPension.getMaxIbcCotizadoCantSmmlv();
									topeMaximoS2 = oblRiegos.getMaxIbcCotizadoCantSmmlv();
									genExcepcion = validarTopesIBCigual(topeMaximoS1, topeMaximoS2, cotizante
											.getSMMLV(), topeMinimoS1, topeMinimoS2, cotizante.getIbcPension(),
											cotizante.getIbcRiesgo(), cotizante.getAporteSubsistemaForTipo(
													TipoSubSistemasType.SUBSISTEMA_PENSION).getNroDiasSubsistema(),
											cotizante.getAporteSubsistemaForTipo(
													TipoSubSistemasType.SUBSISTEMA_ARP).getNroDiasSubsistema());
								}
								// Si la normatividad permite editar el IBC no se genera el error
								if (aporEdiIBCPension != null) {
									if (aporEdiIBCPension.booleanValue()) {
										genExcepcion = false;
									}
								}

								if (genExcepcion) {
									bean.getIBCRiesgosProfesionales44().setConErrorCorregible(false);
									excepciones.add(new ApplicationException(20061,
											new Object[]{bean.getIBCRiesgosProfesionales44(),
													TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
													TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
													bean.getIBCRiesgosProfesionales44Type(), bean.getIBCPension42Type(),}));
								}
							}
						}
					}
				}
			}
		}
		// Every IBC mismatch is collected and handed over together, so all failing pairs are
		// reported at once.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

}
