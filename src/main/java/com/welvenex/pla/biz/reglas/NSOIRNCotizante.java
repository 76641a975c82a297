/*
 * Business rules for the contributors (cotizantes) of a contribution form (planilla), split into
 * three kinds of method. Validators read a PlanillaCotizanteDTO and its PlanillaAportanteDTO and
 * throw ApplicationException. Several of them gather their failures into one combined exception
 * rather than stopping at the first. Copy helpers rebuild a paid form's contributors for a new
 * form and change those DTOs in place. Output helpers set the per-subsystem flags that decide
 * which contributions go into the output file. Repetition checks share one approach: clone the
 * equal contributors, add the new one, sort them with CotizantesIngresoRetiroComparator, then
 * compare the ingreso (entry) and retiro (withdrawal) novelties of the neighbours in that order.
 */
package com.welvenex.pla.biz.reglas;

import com.welvenex.apt.biz.type.TipoAportanteType;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionAdministradorasMngr;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.CategoriaSubsistemaType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.cfg.biz.util.DiasHabilesBiz;
import com.welvenex.pla.biz.comparator.CotizantesIngresoRetiroComparator;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.constants.CotizanteConstantes;
import com.welvenex.pla.biz.mngr.ConsultaTarifasLiquidacionMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteSlnComDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.util.Redondeador;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;
import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;
import com.welvenex.pla.biz.exception.NovedadesExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class NSOIRNCotizante extends NSOIRNAbstract {

	private static final Logger logger = Logger
			.getLogger(NSOIRNCotizante.class.getName());

	/**
	 * Holds only the tab character, so validarNombreCompuesto splits a first name on tabs and not
	 * on spaces.
	 */
	private static final char[] CARACTERES_ESPACIO = { '\t' };

	/**
	 * Mantiene una copia en memoria de los tipos de novedades que pueden editar los dias. Se carga una sola vez */
	private static Map<TipoSubSistemasType, NovedadesCotizanteEnPlanillaType[]> cfgEdicionDias =
			new HashMap<TipoSubSistemasType, NovedadesCotizanteEnPlanillaType[]>();
	static{		
		// One array is shared by the CCF, ICBF and SENA entries, so editing it changes the
		// day-editing rule for all three; subsystems with no entry in the map allow day editing
		// with no condition.
		NovedadesCotizanteEnPlanillaType[] novedadesCCF = {
				NovedadesCotizanteEnPlanillaType.VACVacaciones,
				NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA,
				NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada,
				NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad,
				NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad,
				NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional
				};
		
		// Filled once when the class loads; esEdicionDiasPermitidaParaSubsistema only reads the
		// map afterwards.
		cfgEdicionDias.put(TipoSubSistemasType.SUBSISTEMA_CCF, novedadesCCF);
		cfgEdicionDias.put(TipoSubSistemasType.SUBSISTEMA_ICBF, novedadesCCF);
		cfgEdicionDias.put(TipoSubSistemasType.SUBSISTEMA_SENA, novedadesCCF);		
	}

	public NSOIRNCotizante() {
		Arrays.sort(CARACTERES_ESPACIO);

	}

	/**
	 * Rejects a first name that splits into more than one token on tabs; for example a name with a
	 * tab between two words gives a size of 2 and throws PRIMER_NOMBRE_COMPUESTO.
	 */
	public void validarNombreCompuesto(PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		String primerNombre;
		primerNombre = cotizante.getPrimerNombre();

		// A new matcher and tokenizer are built on each call from the shared tab array, so the
		// method keeps no state between calls.
		StrMatcher matcher = StrMatcher.charSetMatcher(CARACTERES_ESPACIO);
		StrTokenizer tokenizer = new StrTokenizer(primerNombre, matcher);
		int longitud = tokenizer.size();

		if (longitud > 1) {
			throw new ApplicationException(CotizanteExceptionCodes.PRIMER_NOMBRE_COMPUESTO);
		}

	}

	/**
	 * A null salary and a salary of zero or below raise the same code, so a caller cannot tell
	 * them apart by the code.
	 */
	public void validarRN002SalarioBasico(BigDecimal salarioBasico)
			throws ApplicationException {

		if (salarioBasico == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.SALARIO_BASICO_NO_PUEDE_SER_CERO);
		}

		// compareTo ignores scale, so 0.00 counts as zero here just as 0 does.
		if (BigDecimal.ZERO.compareTo(salarioBasico) >= 0) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.SALARIO_BASICO_NO_PUEDE_SER_CERO);
		}

	}

	/**
	 * The minimum integral salary is topeIntegral times smmlv; for example a tope of 10 with an
	 * smmlv of 1,000,000 gives 10,000,000, and a salary of 9,999,999 throws with "10000000" as the
	 * message argument.
	 */
	public void validarRN003TopeMinimoSalarioIntegral(BigDecimal salario,
			BigDecimal smmlv, BigDecimal topeIntegral)
			throws ApplicationException {

		// All three arguments must be non-null, since compareTo and multiply are called on them
		// with no check.
		BigDecimal minSalarioInt = topeIntegral.multiply(smmlv);

		if (salario.compareTo(minSalarioInt) < 0) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.SALARIO_INTEGRAL_DEBE_SER_MAYOR_QUE_X_SMMLV,
					new Object[] { minSalarioInt.toString() });
		}
	}

	/**
	 * Types 41 and 43 must not share both identification type id and number with the aportante;
	 * any other type passes untouched.
	 */
	public void validarRN018TipoDeCotizante(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO infoPlanilla) throws ApplicationException {
		// The type code must parse as an integer, otherwise Integer.parseInt throws
		// NumberFormatException before any rule runs.
		int tipoCotizante = Integer.parseInt(cotizante.getCodTipoCotizante());

		switch (tipoCotizante) {
			// Cases 41 and 43 fall through to one shared check.
			case 41:
			case 43:
				if (cotizante.getIdTipoIdentificacion().equals(
						infoPlanilla.getInformacionAportantePlanillaDTO()
								.getIdSoiTpIdentificacion())
						&& cotizante.getNroIdentificacion().equals(
								infoPlanilla.getInformacionAportantePlanillaDTO()
										.getNumeroIdentificacion())) {
	
					// The message shows the type code, the number and the first name plus first
					// surname in upper case, for example "ANA PEREZ".
					StringBuilder stringBuilder = new StringBuilder(
							cotizante.getPrimerNombre());
					stringBuilder.append(" ").append(cotizante.getPrimerApellido());
	
					throw new ApplicationException(PlanillaValidadorExceptionCodes.RN018APORTANTE_DIFERE_COTIZANTE, new Object[] {
							cotizante.getCodTipoIdentificacion(),
							cotizante.getNroIdentificacion(),
							stringBuilder.toString().toUpperCase() });
				}
	
				break;
			default:
				break;
		}// end switch

	}

	/**
	 * Regla de Negocio: el cotizante tipo 42 debe tener la misma identificacion
	 * del aportante.
	 * 
	 * @param cotizante
	 * @param infoPlanilla
	 * @throws ApplicationException
	 */
	public void validarRN019TipoDeCotizante(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO infoPlanilla) throws ApplicationException {
		// As in RN018, a non-numeric type code makes parseInt throw NumberFormatException.
		int tipoCotizante = Integer.parseInt(cotizante.getCodTipoCotizante());

		// Fails when either the identification type id or the number differs from the aportante's,
		// which is the opposite test to RN018.
		if (tipoCotizante == 42) {
			if (!cotizante.getIdTipoIdentificacion().equals(
					infoPlanilla.getInformacionAportantePlanillaDTO()
							.getIdSoiTpIdentificacion())
					|| !cotizante.getNroIdentificacion().equals(
							infoPlanilla.getInformacionAportantePlanillaDTO()
									.getNumeroIdentificacion())) {

				// Builds the same message arguments as RN018: type code, number and upper-case
				// "first name first surname".
				StringBuilder stringBuilder = new StringBuilder(
						cotizante.getPrimerNombre());
				stringBuilder.append(" ").append(cotizante.getPrimerApellido());

				throw new ApplicationException(PlanillaValidadorExceptionCodes.RN019APORTANTE_IGUAL_COTIZANTE, new Object[] {
						cotizante.getCodTipoIdentificacion(),
						cotizante.getNroIdentificacion(),
						stringBuilder.toString().toUpperCase() });
			}

		}
	}

	/**
	 * El centro de trabajo se debe diligenciar cuando es un cotizante
	 * independiente y NO tiene novedad SLN ni COM.
	 * 
	 * @param cotizante
	 * @param planilla
	 * @throws ApplicationException
	 */
	public static void validarRN030CentroDeTrabajo(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		// Applies only when the aportante type is INDEPENDIENTE, the contributor has no SLN
		// novelty and is not a COM contributor; all others skip the check.
		String centroTrabajo = null;

		// The aportante type id is compared with equals, so a null id on the planilla throws
		// NullPointerException.
		if (planilla.getInformacionAportantePlanillaDTO().getIdSoiTpAportante()
				.equals(TipoAportanteType.INDEPENDIENTE.getIdTipoAportante())
				&& (!cotizante.isExisteNovedadSLN())
				&& (!cotizante.isEsCotizanteCom())) {
			centroTrabajo = cotizante.getCentroTrabajo();
			// Blank input, such as null, "" or "   ", gives the "required" code, while text that
			// is present but invalid gives the "numeric" code.
			if (centroTrabajo == null || centroTrabajo.trim().equals("")) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.CENTRO_TRABAJO_INDEPENDIENTE_OBLIGATORIO);
			}
			// The value must parse as a Long of at least 1; "0" and "-3" fail the range test and
			// "12a" fails the parse, and both paths throw CENTRO_TRABAJO_INDEPENDIENTE_NUMERICO.
			try {
				Long numero = Long.valueOf(centroTrabajo);
				if (numero < 1) {
					throw new ApplicationException(PlanillaValidadorExceptionCodes.CENTRO_TRABAJO_INDEPENDIENTE_NUMERICO);
				}
			} catch (NumberFormatException nfe) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.CENTRO_TRABAJO_INDEPENDIENTE_NUMERICO);
			}

		}
	}

	/**
	 * Validacion de cotizante repetido.
	 * 
	 * @param newCotizante
	 * @param cotizantes
	 * @param planilla
	 * @param multipleARP
	 * @return el cotizante repetido encontrado
	 * @throws ApplicationException
	 */
	public PlanillaCotizanteDTO validarRN004DatosBasicos(
			PlanillaCotizanteDTO newCotizante,
			Collection<PlanillaCotizanteDTO> cotizantes,
			PlanillaAportanteDTO planilla, boolean multipleARP)
			throws ApplicationException {

		PlanillaCotizanteDTO hallado = null;
		if ((hallado != null && hallado
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) == null)
				&& !planilla.getIdSoiTpPlanilla().equals(
						TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
				&& !multipleARP
				&& !newCotizante.getIdTipoCotizante().equals(
						TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())) {
			throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_CZTE_ANTERIOR_NO_RET_NO_MULTIPLE_ARP);
		}
		return hallado;
	}

	/**
	 * Adds each non-null per-subsystem IBC of the contributor into sumasIbcs at index subsystem id
	 * minus one, so every id used must fall in 1 to the array length; a null IBC leaves its slot
	 * unchanged.
	 */
	private void sumarIbcCzteRepetidoARP(PlanillaCotizanteDTO cotizante,
			BigDecimal[] sumasIbcs) {
		if (cotizante.getIbcPension() != null) {
			sumasIbcs[TipoSubSistemasType.SUBSISTEMA_PENSION
					.getIdSubsistema().intValue() - 1] = sumasIbcs[TipoSubSistemasType.SUBSISTEMA_PENSION
					.getIdSubsistema().intValue() - 1]
					.add(cotizante.getIbcPension());
		}
		if (cotizante.getIbcSalud() != null) {
			sumasIbcs[TipoSubSistemasType.SUBSISTEMA_SALUD
					.getIdSubsistema().intValue() - 1] = sumasIbcs[TipoSubSistemasType.SUBSISTEMA_SALUD
					.getIdSubsistema().intValue() - 1].add(cotizante.getIbcSalud());
		}
		if (cotizante.getIbcCCF() != null) {
			sumasIbcs[TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema()
					.intValue() - 1] = sumasIbcs[TipoSubSistemasType.SUBSISTEMA_CCF
					.getIdSubsistema().intValue() - 1].add(cotizante.getIbcCCF());
		}
		if (cotizante.getIbcSENA() != null) {
			sumasIbcs[TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema()
					.intValue() - 1] = sumasIbcs[TipoSubSistemasType.SUBSISTEMA_SENA
					.getIdSubsistema().intValue() - 1].add(cotizante.getIbcSENA());
		}
		if (cotizante.getIbcICBF() != null) {
			sumasIbcs[TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema()
					.intValue() - 1] = sumasIbcs[TipoSubSistemasType.SUBSISTEMA_ICBF
					.getIdSubsistema().intValue() - 1].add(cotizante.getIbcICBF());
		}
		if (cotizante.getIbcESAP() != null) {
			sumasIbcs[TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema()
					.intValue() - 1] = sumasIbcs[TipoSubSistemasType.SUBSISTEMA_ESAP
					.getIdSubsistema().intValue() - 1].add(cotizante.getIbcESAP());
		}
		if (cotizante.getIbcMINEDU() != null) {
			sumasIbcs[TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema()
					.intValue() - 1] = sumasIbcs[TipoSubSistemasType.SUBSISTEMA_MINEDU
					.getIdSubsistema().intValue() - 1].add(cotizante
					.getIbcMINEDU());
		}
		if (cotizante.getIbcFSPSol() != null) {
			sumasIbcs[TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
					.getIdSubsistema().intValue() - 1] = sumasIbcs[TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
					.getIdSubsistema().intValue() - 1].add(cotizante.getIbcFSPSol());
		}
		if (cotizante.getIbcFSPSub() != null) {
			sumasIbcs[TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA
					.getIdSubsistema().intValue() - 1] = sumasIbcs[TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA
					.getIdSubsistema().intValue() - 1]
					.add(cotizante.getIbcFSPSub());
		}

	}

	/**
	 * Valida que los cotizantes repetidos tengan las mismas administradoras de
	 * pension, salud, CCF y ARP, y que la suma de los IBCs por subsistema no
	 * supere el tope maximo.
	 * 
	 * @param newCotizante
	 * @param cotizantes
	 * @param smmlv
	 * @throws ApplicationException
	 */
	private void validarCzteRepetidoARP(PlanillaCotizanteDTO newCotizante,
			Collection<PlanillaCotizanteDTO> cotizantes, BigDecimal smmlv)
			throws ApplicationException {
		// Ten slots, each zero to start, one per subsystem id from 1 to 10; they must start at
		// zero because sumarIbcCzteRepetidoARP adds onto the slot's current value.
		BigDecimal[] sumasIbcs = new BigDecimal[10];
		Arrays.fill(sumasIbcs, BigDecimal.ZERO);
		for (PlanillaCotizanteDTO cotizante : cotizantes) {
			// Only contributors that equal the new one take part; for each pair, an administrator
			// is compared only when both sides have one, so a null on either side is accepted.
			if (cotizante.equals(newCotizante)) {
				if (newCotizante.getIdAdmPension() != null
						&& cotizante.getIdAdmPension() != null) {
					if (!newCotizante.getIdAdmPension().equals(
							cotizante.getIdAdmPension())) {
						throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_ARP_ADM_PENSION_DIFERENTE);
					}
				}
				if (newCotizante.getIdAdmSalud() != null
						&& cotizante.getIdAdmSalud() != null) {
					if (!newCotizante.getIdAdmSalud().equals(
							cotizante.getIdAdmSalud())) {
						throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_ARP_ADM_SALUD_DIFERENTE);
					}

				}
				if (newCotizante.getIdAdmCCF() != null
						&& cotizante.getIdAdmCCF() != null) {
					if (!newCotizante.getIdAdmCCF().equals(
							cotizante.getIdAdmCCF())) {
						throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_ARP_ADM_CCF_DIFERENTE);
					}

				}
				if (newCotizante.getIdAdmARP() != null
						&& cotizante.getIdAdmARP() != null) {
					if (!newCotizante.getIdAdmARP().equals(
							cotizante.getIdAdmARP())) {
						throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_ARP_MISMA_ARP);
					}
				}
				// The IBCs of each matching contributor are added only after all four
				// administrator checks pass for it.
				sumarIbcCzteRepetidoARP(cotizante, sumasIbcs);
			}
		}
		// The new contributor's own IBCs are added last, so each slot holds the total over all
		// repeats plus the new one.
		sumarIbcCzteRepetidoARP(newCotizante, sumasIbcs);

		// valido topes por sumatoria de IBCs de subsistemas
		for (ObligatoriedadDTO obl : newCotizante.getOpcionesObligatoriedad()) {
			BigDecimal topeMax = obl.getMaxIbcCotizadoCantSmmlv();
			BigDecimal ibcSub = sumasIbcs[obl.getIdSoiSubsistema().intValue() - 1];
			if (topeMax != null) {
				// For example a maximum of 25 SMMLV with an smmlv of 1,000,000 gives 25,000,000,
				// so a summed IBC of 25,000,001 throws while 25,000,000 passes.
				BigDecimal maxIbc = topeMax.multiply(smmlv);
				if (maxIbc.compareTo(ibcSub) < 0) {
					throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_ARP_SUMA_IBC_EXCEDE_TOPE, new Object[] { obl
							.getMaxIbcCotizadoCantSmmlv() });
				}
			}

		}
	}

	/**
	 * Runs the full repetition rule on each contributor against the whole collection, with the Y/I
	 * form rules switched on.
	 */
	public void validarCotizantesRepetido(
			Collection<PlanillaCotizanteDTO> cotizantes,
			PlanillaAportanteDTO planilla, boolean multipleARP,
			boolean validarRN005) throws ApplicationException {

		PlanillaCotizanteDTO cotizante = null;
		try {
			for (PlanillaCotizanteDTO czte : cotizantes) {
				cotizante = czte;
				validarRN004CotizanteCompletoSlnCom(czte, cotizantes, planilla,
						multipleARP, validarRN005, null, true);
			}
		} catch (ApplicationException ae) {
			// The cause's own code is dropped; every failure becomes CZTE_REPETIDO_PLANILLA_XJ,
			// naming the contributor that was being checked as "type-code number".
			String cuenta = "";
			if (cotizante != null) {
				cuenta = cotizante.getCodTipoIdentificacion() + " "
						+ cotizante.getNroIdentificacion();
			}
			throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_PLANILLA_XJ, new Object[] { cuenta });
		}
	}

	/**
	 * Valida el cotizante repetido: el anterior debe tener retiro y el nuevo
	 * ingreso, ambos para todos los subsistemas.
	 * 
	 * @param newCotizante
	 * @param listado
	 * @param planilla
	 * @param multipleARP
	 * @param validarRN005
	 * @param aplicaRnYeI
	 * @throws ApplicationException
	 */
	public void validarRN004CotizanteCompleto(
			PlanillaCotizanteDTO newCotizante,
			Collection<PlanillaCotizanteDTO> listado,
			PlanillaAportanteDTO planilla, boolean multipleARP,
			boolean validarRN005, boolean aplicaRnYeI) throws ApplicationException {
		// Delegates with no SLN/COM group DTO, so the new contributor's ingreso is read straight
		// from its own novelties.
		validarRN004CotizanteCompletoSlnCom(newCotizante, listado, planilla,
				multipleARP, validarRN005, null, aplicaRnYeI);
	}

	/**
	 * Valida el cotizante repetido: el anterior debe tener retiro y el nuevo
	 * ingreso, ambos para todos los subsistemas.
	 * 
	 * @param newCotizante
	 * @param listado
	 * @param planilla
	 * @param multipleARP
	 * @param validarRN005
	 * @param planillaCzteSlnDto
	 * @param aplicaRnYeI
	 * @throws ApplicationException
	 */
	public void validarRN004CotizanteCompletoSlnCom(
			PlanillaCotizanteDTO newCotizante,
			Collection<PlanillaCotizanteDTO> listado,
			PlanillaAportanteDTO planilla, boolean multipleARP,
			boolean validarRN005, PlanillaCotizanteSlnComDTO planillaCzteSlnDto,
			boolean aplicaRnYeI)
			throws ApplicationException {
		// Forms that allow multiple repeated contributors skip every repetition check, but can
		// still run the Y/I rules at the end.
		if (!planilla.isRepCztesMultiples()) {
			// hallado is the repeat that sorts just before the new contributor, or null when it
			// has no repeat or is first in the order.
			PlanillaCotizanteDTO hallado = obtenerAnteriorPosibleCzteRepetido(
					newCotizante, listado);

			NovedadDTO novedadRetiroCzteHallado = null;
			NovedadDTO novedadIngresoCzteNuevo = null;

			NovedadDTO ingresoHallado = null;
			NovedadDTO retiroNuevo = null;

			PlanillaCotizanteSlnComDTO czteSlnDtoHallado = null;

			// When the earlier repeat belongs to an SLN or COM group, its retiro is taken from the
			// group DTO built over the listado, not from its own novelties.
			if (hallado != null
					&& (hallado.isExisteNovedadCOM() || hallado.isExisteNovedadSLN())) {
				czteSlnDtoHallado = PlanillaCotizanteSlnComDTO
						.buildPlanillaCzteSlnDTO(hallado, listado);
			}
			// Resolves the earlier repeat's retiro, which stays null when there is no earlier
			// repeat.
			if (czteSlnDtoHallado != null) {
				novedadRetiroCzteHallado = czteSlnDtoHallado.getRetiro();
			} else if (hallado != null) {
				novedadRetiroCzteHallado = hallado
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
			}
			// A group DTO passed by the caller supplies the new contributor's ingreso; otherwise
			// its own INGIngreso novelty is used.
			if (planillaCzteSlnDto != null) {
				novedadIngresoCzteNuevo = planillaCzteSlnDto.getIngreso();
			} else if (newCotizante != null) {
				novedadIngresoCzteNuevo = newCotizante
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
			}
			boolean aplicaRN005 = false;
			if (planilla.getIdSoiTpPlanilla().equals(
					TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
					&& newCotizante
							.getIdTipoCotizante()
							.equals(TipoCotizanteType.TC_3_INDEPENDIENTE
									.getIdTpCotizante())) {
				aplicaRN005 = true;
			}

			// Runs even when no earlier repeat exists, because it checks the repeat that sorts
			// after the new contributor.
			validarSiTieneRetiroYExisteCztePosterior(newCotizante, listado);

			if (hallado != null) {
				logger.debug("aplicaRN005->" + aplicaRN005);
				// RN004 applies only when the earlier repeat has a retiro and the new one has an
				// ingreso.
				boolean aplicaRN004 = (novedadIngresoCzteNuevo != null
						&& novedadRetiroCzteHallado != null) ? true : false;

				// Type 51 is accepted when either side of the pair is type 51.
				boolean isCotizanteTp51 = newCotizante.isCotizanteTipo51()
						|| hallado.isCotizanteTipo51();

				if (aplicaRN005) {
					throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_CZTE_ANTERIOR_NO_RET_NO_MULTIPLE_ARP);
				} else {
					if (aplicaRN004) {
						if (!novedadRetiroCzteHallado.getTipoRET().equals(
								SubsistemasNovedadType.TODOS)
								|| !novedadIngresoCzteNuevo.getTipoING().equals(
										SubsistemasNovedadType.TODOS)) {
							throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_ING_O_RET_NO_TODOS_SUBSISTEMAS);
						}

						// The retiro day must be strictly before the ingreso day: a retiro on 15
						// and an ingreso on 16 pass, while both on 16 throw.
						if (novedadRetiroCzteHallado.getDiaRET().compareTo(
								novedadIngresoCzteNuevo.getDiaING()) >= 0) {
							throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_DIA_RET_NO_MENOR_A_DIA_ING);
						}
					} else if (!isCotizanteTp51) {
						throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_CZTE_ANTERIOR_NO_RET_NO_MULTIPLE_ARP);
					} else {
						// Cuando se trata del tp 51 se debe validar que el
						// cotizante anterior tenga el ingreso y el cotizante
						// nuevo tenga el retiro, solo si el anterior no tiene
						// el retiro
						if (novedadRetiroCzteHallado == null) {
							// For type 51 with no retiro on the earlier repeat, the order is
							// reversed: the earlier one needs the ingreso and the new one the
							// retiro.
							ingresoHallado = hallado
									.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
							retiroNuevo = newCotizante
									.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
							if (ingresoHallado == null || retiroNuevo == null) {
								throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_CZTE_ANTERIOR_NO_RET_NO_MULTIPLE_ARP);
							}
						}
					}
				}
			}

		}
		// Runs whether or not the repetition checks ran above.
		if(aplicaRnYeI){
			//aplicar reglas Planilla tipo Y e I
			aplicarRNTpPnllaYeI(newCotizante, planilla);
		}
	}

	/**
	 * Picks the variation with the largest diaInicial. The comparison is strict, so among equal
	 * days the first one in iteration order wins, and an empty collection returns null. Because
	 * max starts at 0, a variation whose diaInicial is 0 or below is never picked. For example
	 * days 5, 12 and 12 pick the first 12.
	 */
	private VariacionSalarioVO getUltimaVariacionSalario(
			Collection<VariacionSalarioVO> vars) {
		int max = 0;
		VariacionSalarioVO ultima = null;
		for (VariacionSalarioVO var : vars) {
			if (var.getDiaInicial() > max) {
				ultima = var;
				max = var.getDiaInicial();
			}
		}
		return ultima;
	}

	/**
	 * Aplica al cotizante las reglas de copia de una planilla pagada: quita los
	 * aportes retirados, convierte los traslados TAE y TAP en TDE y TDP, aplica
	 * la ultima variacion de salario y limpia las demas novedades.
	 * 
	 * @param cotizante
	 */
	private void aplicarReglasCopiaCotizantePlanillaPagada(
			PlanillaCotizanteDTO cotizante) {

		// Collects the only novelties that survive the copy: the TDE and TDP built below.
		Collection<NovedadDTO> novsNew = new ArrayList<NovedadDTO>();

		// A retiro for PENSION drops the pension aporte and both FSP aportes (solidaridad and
		// subsistencia), since those go with it.
		NovedadDTO novedadRetiro = cotizante
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
		boolean tieneRetiroPension = (novedadRetiro == null) ? false
				: novedadRetiro.getTipoRET().equals(
						SubsistemasNovedadType.PENSION);
		if (tieneRetiroPension) {
			cotizante.getAportesSubsistemas().remove(
					TipoSubSistemasType.SUBSISTEMA_PENSION);
			cotizante.getAportesSubsistemas().remove(
					TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
			cotizante.getAportesSubsistemas().remove(
					TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
			// TAP is removed from the novelty map here, before the TAP conversion further down
			// runs.
			cotizante
					.getMapaNovedades()
					.remove(
							NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones);
		}

		boolean tieneRetiroArp = (novedadRetiro == null) ? false
				: novedadRetiro.getTipoRET().equals(
						SubsistemasNovedadType.RIESGO);
		if (tieneRetiroArp) {
			cotizante.getAportesSubsistemas().remove(
					TipoSubSistemasType.SUBSISTEMA_ARP);
		}

		NovedadDTO nov = cotizante
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC);
		AporteSubsistemaVO aporteSalud = cotizante
				.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		AporteSubsistemaVO aportePension = cotizante
				.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);

		// A TAE (move to another EPS) becomes a TDE (move from another EPS): the new TDE records
		// the current health administrator as the origin, and the health aporte then takes the
		// TAE's destination administrator.
		if (nov != null) {
			NovedadDTO newTDE = new NovedadDTO();
			newTDE
					.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS);
			newTDE.setIdAdministradora(cotizante.getIdAdmSalud());
			newTDE.setCodAdministradora(cotizante.getCodigoAdmSalud());
			newTDE.setNombreAdministradora(cotizante.getNombreAdmSalud());

			// These lines need a health aporte to exist whenever a TAE novelty is present.
			aporteSalud.setIdAdministradora(nov.getIdAdministradora());
			aporteSalud.setCodigoAdministradora(nov.getCodAdministradora());
			aporteSalud.setNombreAdministradora(nov.getNombreAdministradora());

			novsNew.add(newTDE);
		}
		// TAP to TDP follows the same pattern for pension: the TDP keeps the current pension
		// administrator and the pension aporte moves to the TAP's destination.
		nov = cotizante
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones);
		if (nov != null) {

			NovedadDTO newTDP = new NovedadDTO();
			newTDP
					.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones);
			newTDP.setIdAdministradora(cotizante.getIdAdmPension());
			newTDP.setCodAdministradora(cotizante.getCodigoAdmPension());
			newTDP.setNombreAdministradora(cotizante.getNombreAdmPension());

			aportePension.setIdAdministradora(nov.getIdAdministradora());
			aportePension.setCodigoAdministradora(nov.getCodAdministradora());
			aportePension.setNombreAdministradora(nov
					.getNombreAdministradora());

			novsNew.add(newTDP);
		}

		// A VSP novelty carries the latest salary into the copy, with the integral flag of that
		// same variation.
		nov = cotizante
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
		if (nov != null && nov.getVariacionesVSP() != null) {
			VariacionSalarioVO vs = getUltimaVariacionSalario(nov
					.getVariacionesVSP());

			if (vs != null) {
				DatosBasicosCotizanteVO datosBasicos = cotizante
						.getDatosBasicosCotizanteVO();
				// longValue drops any fractional part, so a new salary of 1,500,000.75 is stored
				// as 1,500,000.
				datosBasicos.setSalario(new BigDecimal(vs.getNuevoSalario()
						.longValue()));
				datosBasicos.setSalarioIntegral(vs.isIntegral());

			}
		}

		// Replacing the novelties must come after every getNovedadForTipo read above; otherwise
		// the retiro, TAE, TAP and VSP data would no longer be found.
		cotizante.setNovedades(novsNew);

		// Clears the IGE and LMA authorization number and value, so the copy carries none from the
		// paid form.
		if (aporteSalud != null) {
			aporteSalud.setValorAutorizacionIGE(null);
			aporteSalud.setNroAutorizacionIGE(null);
			aporteSalud.setValorAutorizacionLMA(null);
			aporteSalud.setNroAutorizacionLMA(null);
		}

		// A zero group id keeps the copied contributor out of the SLN/COM group handling (which
		// needs an id above zero) in later copies.
		cotizante.setIdWebSlnComCotizante(0);
	}

	/**
	 * Copies with no planilla, so aplicarConversionTarifaSLNCOM skips the pension, FSP, health and
	 * CCF tariff lookups, which all need one.
	 */
	public Collection<PlanillaCotizanteDTO> aplicarReglasCopiaCotizantePlanillaPagada(
			Collection<PlanillaCotizanteDTO> cotizantes)
			throws ApplicationException {
		return aplicarReglasCopiaCotizantePlanillaPagada(cotizantes, null);
	}

	/**
	 * Returns a new list of the contributors to carry into the copy. The input collection is also
	 * changed: each contributor's modificado flag is set, and plain contributors with a full
	 * retiro are removed.
	 */
	public Collection<PlanillaCotizanteDTO> aplicarReglasCopiaCotizantePlanillaPagada(
			Collection<PlanillaCotizanteDTO> cotizantes,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		Collection<PlanillaCotizanteDTO> cotizantesCopiados = new ArrayList<PlanillaCotizanteDTO>();
		PlanillaCotizanteDTO cotizanteSel = null;
		for (Iterator<PlanillaCotizanteDTO> it = cotizantes.iterator(); it
				.hasNext();) {
			PlanillaCotizanteDTO cotizante = it.next();
			// A contributor already marked was handled earlier, either directly or as a member of
			// an SLN/COM group, so it is skipped.
			if (cotizante.isModificado()) {
				continue;
			}
			// Marked before processing, so a later pass over the same collection does not handle
			// it again.
			cotizante.setModificado(true);
			NovedadDTO novedadRetiro = cotizante
					.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
			boolean tieneRetiroTodos = (novedadRetiro == null) ? false
					: novedadRetiro.getTipoRET().equals(
							SubsistemasNovedadType.TODOS);
			// Members of an SLN/COM group share an idWebSlnComCotizante above zero; one
			// representative is chosen for the whole group, and that call marks every member as
			// modificado, so later members are skipped.
			if (cotizante.getIdWebSlnComCotizante() > 0) {
				cotizanteSel = aplicarReglasCopiaCotizantePlanillaRecalculos(
						cotizantes, cotizante.getIdWebSlnComCotizante(), planilla);
				aplicarReglasCopiaCotizantePlanillaPagada(cotizanteSel);
				// A group whose current member has a full retiro is not carried over, but unlike a
				// plain contributor it stays in the input collection.
				if (!tieneRetiroTodos) {
					cotizantesCopiados.add(cotizanteSel);
				}
			} else if (tieneRetiroTodos) {
				// Iterator.remove takes a plain contributor with a full retiro out of the caller's
				// collection without a ConcurrentModificationException.
				it.remove();
				continue;
			} else {
				aplicarReglasCopiaCotizantePlanillaPagada(cotizante);
				cotizantesCopiados.add(cotizante);
			}
		}
		return cotizantesCopiados;
	}

	/**
	 * Checks pension, health and ARP for a negative value and gathers every failure, so pension -5
	 * and ARP -1 yield one exception holding two entries, each naming its subsystem and value.
	 */
	public static void validarNoHayAporteNegativoSS(
			PlanillaCotizanteDTO cotizante) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		if (cotizante.getValorAportePensionObligatoria() != null
				&& cotizante.getValorAportePensionObligatoria().compareTo(
						BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_APORTE_MENOR_QUE_CERO, new Object[] {
					TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
					cotizante.getValorAportePensionObligatoria() }));
		}
		if (cotizante.getTotalAporteSalud() != null
				&& cotizante.getTotalAporteSalud().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_APORTE_MENOR_QUE_CERO, new Object[] {
					TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
					cotizante.getTotalAporteSalud() }));
		}
		if (cotizante.getValorAporteRiesgo() != null
				&& cotizante.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_APORTE_MENOR_QUE_CERO, new Object[] {
					TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
					cotizante.getValorAporteRiesgo() }));
		}
		// One combined exception is thrown after all three checks, so the caller sees every
		// negative subsystem at once.
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}
	
	/**
	 * Applies only when a pension aporte exists and its IBC was edited; the edited pension IBC may
	 * not be below the health IBC.
	 */
	public static void validarModificacionPension(
			PlanillaCotizanteDTO cotizante) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		AporteSubsistemaVO aportePension = cotizante
				.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		if (aportePension != null) {
			// Both IBC getters must return non-null values here, since compareTo runs on them with
			// no check.
			if (aportePension.isIbcEditado() 
					&& cotizante.getIbcPension().compareTo(cotizante.getIbcSalud()) < 0) {
				excepciones.add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_EDITADO_PENSION_MENOR_SALUD));
			}
		}
		
		
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * The same collect-then-throw check as the SS version, over CCF, ICBF, SENA, ESAP and MINEDU;
	 * null values are skipped.
	 */
	public static void validarNoHayAporteNegativoPF(
			PlanillaCotizanteDTO cotizante) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		if (cotizante.getValorAporteCCF() != null
				&& cotizante.getValorAporteCCF().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_APORTE_MENOR_QUE_CERO, new Object[] {
					TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
					cotizante.getValorAporteCCF() }));
		}
		if (cotizante.getValorAporteICBF() != null
				&& cotizante.getValorAporteICBF().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_APORTE_MENOR_QUE_CERO, new Object[] {
					TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre(),
					cotizante.getValorAporteICBF() }));
		}
		if (cotizante.getValorAporteSENA() != null
				&& cotizante.getValorAporteSENA().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_APORTE_MENOR_QUE_CERO, new Object[] {
					TipoSubSistemasType.SUBSISTEMA_SENA.getNombre(),
					cotizante.getValorAporteSENA() }));
		}
		if (cotizante.getValorAporteESAP() != null
				&& cotizante.getValorAporteESAP().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_APORTE_MENOR_QUE_CERO, new Object[] {
					TipoSubSistemasType.SUBSISTEMA_ESAP.getNombre(),
					cotizante.getValorAporteESAP() }));
		}
		if (cotizante.getValorAporteMINEDU() != null
				&& cotizante.getValorAporteMINEDU().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.CZTE_APORTE_MENOR_QUE_CERO, new Object[] {
					TipoSubSistemasType.SUBSISTEMA_MINEDU.getNombre(),
					cotizante.getValorAporteMINEDU() }));
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	public static void validarNoHayAporteNegativo(PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// Each half is caught and its entries merged through ExceptionUtils.addAppExceptions, so a
		// failure in SS does not hide failures in PF.
		try {
			validarNoHayAporteNegativoSS(cotizante);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}
		try {
			validarNoHayAporteNegativoPF(cotizante);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Leaves out the FSP contributions.
	 */
	public static boolean validarHayAporteSSMayorACero(
			PlanillaCotizanteDTO cotizante) {
		return validarHayAporteSSMayorACero(cotizante, false);
	}

	/**
	 * True when any of pension, health or ARP is above zero; FSP solidaridad and subsistencia
	 * count only when incluirFSP is set. Null and zero both count as no contribution.
	 */
	public static boolean validarHayAporteSSMayorACero(
			PlanillaCotizanteDTO cotizante, boolean incluirFSP) {
		boolean aporteHallado = false;
		if (cotizante.getValorAportePensionObligatoria() != null
				&& cotizante.getValorAportePensionObligatoria().compareTo(
						BigDecimal.ZERO) > 0) {
			aporteHallado = true;
		}
		if (cotizante.getTotalAporteSalud() != null
				&& cotizante.getTotalAporteSalud()
						.compareTo(BigDecimal.ZERO) > 0) {
			aporteHallado = true;
		}

		if (cotizante.getValorAporteRiesgo() != null
				&& cotizante.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) > 0) {
			aporteHallado = true;
		}

		// FSP counts, for example, for a contributor liquidated only in FSP, whose pension value
		// may be zero while the FSP values are not.
		if (incluirFSP) {
			if (cotizante.getValorAporteFSPSolidaridad() != null
					&& cotizante.getValorAporteFSPSolidaridad().compareTo(
							BigDecimal.ZERO) > 0) {
				aporteHallado = true;
			}
			if (cotizante.getValorAporteFSPSubsistencia() != null
					&& cotizante.getValorAporteFSPSubsistencia().compareTo(
							BigDecimal.ZERO) > 0) {
				aporteHallado = true;
			}
		}
		return aporteHallado;
	}

	/**
	 * True when CCF, SENA or ICBF is above zero; ESAP and MINEDU count only when the flag is set.
	 */
	public static boolean validarHayAportePFMayorACero(
			PlanillaCotizanteDTO cotizante, boolean incluirESAPyMINEDU) {
		boolean aporteHallado = false;
		if (cotizante.getValorAporteCCF() != null
				&& cotizante.getValorAporteCCF().compareTo(BigDecimal.ZERO) > 0) {
			aporteHallado = true;
		}

		if (cotizante.getValorAporteSENA() != null
				&& cotizante.getValorAporteSENA().compareTo(BigDecimal.ZERO) > 0) {
			aporteHallado = true;
		}
		if (cotizante.getValorAporteICBF() != null
				&& cotizante.getValorAporteICBF().compareTo(BigDecimal.ZERO) > 0) {
			aporteHallado = true;
		}
		if (incluirESAPyMINEDU) {
			if (cotizante.getValorAporteESAP() != null
					&& cotizante.getValorAporteESAP()
							.compareTo(BigDecimal.ZERO) > 0) {
				aporteHallado = true;
			}

			if (cotizante.getValorAporteMINEDU() != null
					&& cotizante.getValorAporteMINEDU().compareTo(
							BigDecimal.ZERO) > 0) {
				aporteHallado = true;
			}
		}
		return aporteHallado;
	}

	/**
	 * Requires some contribution above zero, except for public or mixed companies with an SLN
	 * novelty, which skip the rule.
	 */
	public static void validarHayAporteMayorACero(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planillaAportante)
			throws ApplicationException {
		TipoEmpresaType tipoEmpresa = TipoEmpresaType
				.buscarTipoEmpresaTypePorId(planillaAportante
						.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		boolean esEmpresaPublica = false;
		// TipoEmpresaType.buscarTipoEmpresaTypePorId must return a non-null value, since a switch
		// on a null enum throws NullPointerException.
		switch (tipoEmpresa) {
			case PUBLICA:
			case MIXTA:
				esEmpresaPublica = true;
				break;
			default:
				break;
		}
		boolean haySLN = cotizante
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null;
		if (!esEmpresaPublica || !haySLN) {

			// Only mora forms (M) include ESAP and MINEDU in the PF check.
			boolean incluirESAPyMINEDU = (planillaAportante.getIdSoiTpPlanilla()
					.equals(TipoPlanillaType.M_MORA.getIdTpPlanilla())) ? true
					: false;
			boolean aporteHallado = false;
			// FSP counts only for contributors liquidated solely in FSP.
			aporteHallado = (validarHayAporteSSMayorACero(cotizante,
					cotizante.isLiquidacionSoloFsp()));
			if (!aporteHallado) {
				aporteHallado = (validarHayAportePFMayorACero(cotizante,
						incluirESAPyMINEDU));
			}
			if (!aporteHallado) {
				// With nothing above zero, only an SLN novelty whose type code is "C" (any case)
				// avoids the error; a missing SLN or any other code throws.
				if (cotizante
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null
						|| !cotizante
								.getNovedadForTipo(
										NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
								.getTipoSLN().getCodigo()
								.equalsIgnoreCase("C")) {
					throw new ApplicationException(CotizanteExceptionCodes.CZTE_NINGUN_APORTE_MAYOR_CERO);
				}
			}
		}
	}

	/**
	 * Unlike validarHayAporteMayorACero, one aporte that has an administrator code and a value of
	 * zero or more is enough, so a zero contribution passes here.
	 */
	public static void validarHayAporteValidoSLN(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planillaAportante)
			throws ApplicationException {
		boolean aporteHallado = false;
		TipoEmpresaType tipoEmpresa = TipoEmpresaType
				.buscarTipoEmpresaTypePorId(planillaAportante
						.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		boolean esEmpresaPublica = false;
		switch (tipoEmpresa) {
			case PUBLICA:
			case MIXTA:
				esEmpresaPublica = true;
				break;
			default:
				break;
		}
		// Public and mixed companies skip this rule whether or not they have an SLN novelty.
		if (!esEmpresaPublica) {
			for (AporteSubsistemaVO aporte : cotizante.getAportes()) {
				if ((aporte.getCodigoAdministradora() != null)
						&& (aporte.getValorAporteSubsistema() != null)
						&& (aporte.getValorAporteSubsistema()
								.compareTo(BigDecimal.ZERO) >= 0)) {
					aporteHallado = true;
					break;
				}
			}
			// The same SLN "C" exemption as validarHayAporteMayorACero applies when no aporte
			// qualified.
			if (!aporteHallado) {
				if (cotizante
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null
						|| !cotizante
								.getNovedadForTipo(
										NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
								.getTipoSLN().getCodigo()
								.equalsIgnoreCase("C")) {
					throw new ApplicationException(CotizanteExceptionCodes.CZTE_NINGUN_APORTE_MAYOR_CERO);
				}
			}
		}
	}
	
	
	/**
	 * Variant of validarHayAporteMayorACero that always includes FSP, ESAP and MINEDU, whatever
	 * the form type.
	 */
	public static void validarHayAporteMayorACeroPlanillasJX(
		PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planillaAportante)
		throws ApplicationException {
		TipoEmpresaType tipoEmpresa = TipoEmpresaType
		.buscarTipoEmpresaTypePorId(planillaAportante
			.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		boolean esEmpresaPublica = false;
		switch (tipoEmpresa) {
		case PUBLICA:
		case MIXTA:
		esEmpresaPublica = true;
		break;
		default:
		break;
		}
		boolean haySLN = cotizante
		.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null;
		if (!esEmpresaPublica || !haySLN) {
		
		// Set to true on every call, unlike the mora-only rule in validarHayAporteMayorACero.
		boolean incluirESAPyMINEDU = true;
		boolean aporteHallado = false;
		aporteHallado = (validarHayAporteSSMayorACero(cotizante,
		true));
		if (!aporteHallado) {
		aporteHallado = (validarHayAportePFMayorACero(cotizante,
		incluirESAPyMINEDU));
		}
		if (!aporteHallado) {
		if (cotizante
		.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null
		|| !cotizante
		.getNovedadForTipo(
		NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
		.getTipoSLN().getCodigo()
		.equalsIgnoreCase("C")) {
		throw new ApplicationException(CotizanteExceptionCodes.CZTE_NINGUN_APORTE_MAYOR_CERO);
		}
		}
		}
		}

	/**
	 * Strictest variant: FSP never counts, and there is neither a public-company exemption nor an
	 * SLN exemption.
	 */
	public static void validarHayAporteMayorACeroRegistroR(
			PlanillaCotizanteDTO cotizante, boolean incluirESAPyMINEDU)
			throws ApplicationException {
		boolean aporteHallado = false;
		aporteHallado = (validarHayAporteSSMayorACero(cotizante));
		if (!aporteHallado) {
			aporteHallado = (validarHayAportePFMayorACero(cotizante,
					incluirESAPyMINEDU));
		}
		if (!aporteHallado) {
			throw new ApplicationException(CotizanteExceptionCodes.CZTE_NINGUN_APORTE_MAYOR_CERO);
		}
	}

	/**
	 * Verifica que se halla registrado la administradora de riesgos
	 * profesionales para los registros de retiro y/o ingreso cuando el
	 * cotizante tiene el subsistema con obligatoriedad R
	 * 
	 * @param cotizante
	 * @param idSoiAdministradoraARP
	 * @param obligatoriedadDTO
	 * @throws ApplicationException
	 */
	public static void validarARPRequerida(PlanillaCotizanteDTO cotizante,
			Integer idSoiAdministradoraARP,
			ObligatoriedadDTO obligatoriedadDTO) throws ApplicationException {

		// Runs only when the ARP obligatoriedad is R and no ARP administrator is given (null or
		// 0); the message then depends on which RIESGO novelties are present.
		if (obligatoriedadDTO.getTpObligatoriedad().compareTo(
				TipoObligatoriedadType.R) == 0 && // Tiene la obligatoriedad
		// R.
				(idSoiAdministradoraARP == null || idSoiAdministradoraARP
						.intValue() == 0)) { // No indica la administradora de
												// ARP.

			boolean novIR = false;
			boolean novRR = false;

			if (cotizante.getNovedades() != null) {
				NovedadDTO novI = cotizante
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
				NovedadDTO novR = cotizante
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);

				if ((novI != null)
						&& (novI.getTipoING().equals(SubsistemasNovedadType.RIESGO))) {
					novIR = true;
				}
				if ((novR != null)
						&& (novR.getTipoRET().equals(SubsistemasNovedadType.RIESGO))) {
					novRR = true;
				}
			}

			// The order of these checks picks the most specific message: both novelties, then
			// retiro only, then ingreso only, then the generic ARP_REQUERIDA_NULA.
			if ((novRR) && (novIR)) {
				throw new ApplicationException(CotizanteExceptionCodes.ARP_REQUERIDA_NULA_NOVEDADES_ING_RET);
			}
			if (novRR) {
				throw new ApplicationException(CotizanteExceptionCodes.ARP_REQUERIDA_NULA_NOVEDADES_RET);
			}

			if (novIR) {
				throw new ApplicationException(CotizanteExceptionCodes.ARP_REQUERIDA_NULA_NOVEDADES_ING);
			}

			throw new ApplicationException(CotizanteExceptionCodes.ARP_REQUERIDA_NULA);

		}
	}

	/**
	 * Drops the aporte of each subsystem whose obligatoriedad is N; a contributor with no aporte
	 * map is left unchanged.
	 */
	public static void eliminarAportesObligatoriedadNoAplica(
			PlanillaCotizanteDTO cotizante,
			Collection<ObligatoriedadDTO> obligatoriedades) {
		if (cotizante.getMapaAportes() != null) {
			for (ObligatoriedadDTO obligatoriedad : obligatoriedades) {
				TipoSubSistemasType tipoSubsistema = TipoSubSistemasType
						.getTipoSubSistemasXId(obligatoriedad
								.getIdSoiSubsistema());
				// getTipoSubSistemasXId turns the subsystem id into the map key; subsystems with
				// no aporte are skipped.
				if (obligatoriedad.getTpObligatoriedad().equals(
						TipoObligatoriedadType.N)
						&& (cotizante.getMapaAportes()
								.containsKey(tipoSubsistema))) {
					cotizante.getMapaAportes().remove(tipoSubsistema);
				}
			}
		}

	}

	/**
	 * Delegates to borrarSalarioPlanillaJ with zero, only when a salary is set.
	 */
	public static void eliminarSalarioPlanillaJ(PlanillaCotizanteDTO cotizante) {
		if (cotizante.getSalario() != null) {
			cotizante.borrarSalarioPlanillaJ(BigDecimal.ZERO);
		}
	}

	/**
	 * Replaces every novelty, not only voluntary pension ones, with an empty list; a null list
	 * stays null.
	 */
	public static void eliminarAporteVoluntarioPensionesPlanillaJ(
			PlanillaCotizanteDTO cotizante) {
		if (cotizante.getNovedades() != null) {
			cotizante.setNovedades(new ArrayList<NovedadDTO>());
		}
	}

	/**
	 * Permite la edicion de dias una vez que existe novedades que modifican los dias como VAC, LR, IGE, LMA y SLNN</br>
	 * @param subsistema
	 * @param novedadesCotizante
	 * @return
	 */
	public boolean esEdicionDiasPermitidaParaSubsistema(
			TipoSubSistemasType subsistema,
			Map<NovedadesCotizanteEnPlanillaType, NovedadDTO> novedadesCotizante) {
		return esEdicionDiasPermitidaParaSubsistema(subsistema, novedadesCotizante, false);
	}
		
	/**
	 * Permite la edicion de dias una vez que existe novedades que modifican los dias como VAC, LR, IGE, LMA y SLNN</br>
	 * @param subsistema
	 * @param novedadesCotizante
	 * @param isRepCztesMultiples
	 * @return
	 */
	public boolean esEdicionDiasPermitidaParaSubsistema(
			TipoSubSistemasType subsistema,
			Map<NovedadesCotizanteEnPlanillaType, NovedadDTO> novedadesCotizante,
			boolean isRepCztesMultiples) {

		// Defaults to allowed: a subsystem missing from cfgEdicionDias, or a null novelty map,
		// permits editing.
		boolean resultado = true;
		NovedadesCotizanteEnPlanillaType[] novsPermitenEdicion = cfgEdicionDias.get(subsistema);		
		
		// For CCF, ICBF and SENA, editing requires at least one listed novelty; for example a CCF
		// aporte with VAC is allowed, while CCF with only ING is not.
		if (novsPermitenEdicion != null && novedadesCotizante != null) {
			boolean hallada = false;
			for (int i = 0; i < novsPermitenEdicion.length; i++) {
				if (novedadesCotizante.get(novsPermitenEdicion[i]) != null) {
					hallada = true;
				}
			}
			if (!hallada) {
				resultado = false;
			}
		}
		// Forms that allow multiple repeated contributors permit editing whatever the novelties.
		return resultado || isRepCztesMultiples;
	}
	
	/**
	 * Checks each edited parafiscal aporte's days against the allowed novelties and reports all
	 * refused subsystems together.
	 */
	public void validarEdicionDiasPFPermitido(PlanillaCotizanteDTO cotizante)
			throws ApplicationException {		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (AporteSubsistemaVO aporteSubsistemaVO : cotizante.getAportes()) {
			// Only PARAFISCALES aportes are checked; seguridad social aportes may edit days freely
			// here.
			if (aporteSubsistemaVO
					.getTipoSubSistemasType()
					.getCategoriaSubsistemaType()
					.equals(CategoriaSubsistemaType.PARAFISCALES)) {
				if (aporteSubsistemaVO.isDiasEditado()) {
					boolean permitirEdicion = esEdicionDiasPermitidaParaSubsistema(
							aporteSubsistemaVO.getTipoSubSistemasType(),
							cotizante.getMapaNovedades(),
							cotizante.isRepCztesMultiples());
					if (!permitirEdicion){					
						excepciones
								.add(new ApplicationException(
										CotizanteExceptionCodes.EDICION_DIAS_COTIZADOS_NO_PERMITIDA,
										new Object[] { aporteSubsistemaVO
												.getTipoSubSistemasType() }));
						}
				}
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Accepts 0 to 30 days inclusive for each aporte of the given category; 31 or -1 is reported
	 * with the subsystem name and the bounds 0 and 30. Null day counts are skipped.
	 */
	public void validarDiasRegistroAPlanillaN(PlanillaCotizanteDTO cotizante,
			boolean archivo, CategoriaSubsistemaType categoriaSubsistema)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		int minimo = 0;

		if (cotizante.getMapaAportes() != null) {
			for (AporteSubsistemaVO aporte : cotizante.getMapaAportes()
					.values()) {
				if (aporte.getNroDiasSubsistema() != null) {
					if (aporte.getTipoSubSistemasType()
							.getCategoriaSubsistemaType().equals(
									categoriaSubsistema)) {
						if (aporte.getNroDiasSubsistema().intValue() < minimo
								|| aporte.getNroDiasSubsistema().intValue() > 30) {
							excepciones
									.add(new ApplicationException(
											CotizanteExceptionCodes.DIAS_COTIZADOS_INVALIDO,
											new Object[] {
													aporte
															.getTipoSubSistemasType()
															.getNombre(),
													Integer.valueOf(minimo),
													Integer.valueOf(30) }));
						}
					}
				}
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Only a negative IBC fails; zero passes, and a null IBC is skipped.
	 */
	public void validarIBCRegistroAPlanillaN(PlanillaCotizanteDTO cotizante,
			CategoriaSubsistemaType categoriaSubsistema)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		if (cotizante.getMapaAportes() != null) {
			for (AporteSubsistemaVO aporte : cotizante.getMapaAportes()
					.values()) {
				if (aporte.getIbcSubsistema() != null) {
					if (aporte.getTipoSubSistemasType()
							.getCategoriaSubsistemaType().equals(
									categoriaSubsistema)) {
						if (aporte.getIbcSubsistema().compareTo(new BigDecimal(0)) < 0) {
							excepciones.add(new ApplicationException(CotizanteExceptionCodes.IBC_INVALIDO_N_REG_A_PLAN_N,
									new Object[] { aporte
											.getTipoSubSistemasType()
											.getNombre(),
											Integer.valueOf(0) }));
						}
					}
				}
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}
	
	/**
	 * Two checks per aporte of the category: the value may not be negative, and it may not exceed
	 * the aporte's IBC unless CotizanteValidator.verificarSiDebeValidarObjetosSLN is true for this
	 * contributor and planilla.
	 */
	public void validarCotizacionRegistroAPlanillaN(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla, CategoriaSubsistemaType categoriaSubsistema)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		if (cotizante.getMapaAportes() != null) {
			for (AporteSubsistemaVO aporte : cotizante.getMapaAportes()
					.values()) {
				if (aporte.getValorAporteSubsistema() != null) {
					if (aporte.getTipoSubSistemasType()
							.getCategoriaSubsistemaType().equals(
									categoriaSubsistema)) {
						if (aporte.getValorAporteSubsistema().compareTo(new BigDecimal(0)) < 0) {
							excepciones.add(new ApplicationException(CotizanteExceptionCodes.APORTE_INVALIDO_REG_A_PLAN_N,
									new Object[] { aporte
											.getTipoSubSistemasType()
											.getNombre(),
											Integer.valueOf(0) }));
						}
						// An aporte with a non-null value must also have a non-null IBC, since
						// compareTo runs on it directly.
						if (aporte.getValorAporteSubsistema().compareTo(aporte.getIbcSubsistema()) > 0
								&& !CotizanteValidator.verificarSiDebeValidarObjetosSLN(cotizante, planilla)) {
							excepciones.add(new ApplicationException(CotizanteExceptionCodes.COTIZACION_MAYOR_IBC_N,
									new Object[] { aporte
											.getTipoSubSistemasType()
											.getNombre() }));						
						}
					}
				}
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Type 40 contributors are exempt; all others need a non-null salary of zero or more.
	 */
	public void validarSalarioRegistroAPlanillaN(PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		BigDecimal salario = cotizante.getSalario();
		/* Excepcion para los beneficiarios de UPC Adicional TC=40 */
		if ((cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == false) && 
		     salario.compareTo(BigDecimal.ZERO)<0) 
			throw new ApplicationException(CotizanteExceptionCodes.SALARIO_REQUERIDO_MAYOR_IGUAL_CERO);
	}

	/**
	 * Checks the administrator of each aporte in the category against configuration: first whether
	 * it was merged, then whether it is still in force, then whether the form's health period
	 * falls within its valid periods.
	 */
	private void validarAdministradorasRegistroAPlanillaN(
			PlanillaCotizanteDTO cotizante,
			CategoriaSubsistemaType categoriaSubsistema,
			PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		// A new CfgAdministradorasCoherence is created per call, and the lookups below go through
		// it.
		CfgAdministradorasCoherence cfgAdmins = new CfgAdministradorasCoherence();
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (AporteSubsistemaVO aporte : cotizante.getAportes()) {
			Integer idAdmin = aporte.getIdAdministradora();
			boolean isAporteCategoria = aporte.getTipoSubSistemasType()
					.getCategoriaSubsistemaType().equals(categoriaSubsistema);
			if (isAporteCategoria && idAdmin != null) {
				AdministradoraVO adminVO = cfgAdmins
						.consultarAdministradoraXId(idAdmin);
				// A merged administrator (fusionada equal to 1) is reported with its display name,
				// its successor's name and the merge date.
				if ((adminVO != null) && (adminVO.getFusionada().intValue() == 1)) {
					AdministradoraVO adminFusionadaVO = cfgAdmins
							.consultarAdministradoraXId(adminVO
									.getIdNuevaAdministradora());
					excepciones
							.add(new ApplicationException(
									CotizanteExceptionCodes.ADMIN_FUSIONADA_REG_A_PLAN_N,
									new Object[] { adminVO.getNombreMostrar(),
											adminFusionadaVO.getNombreMostrar(),
											adminVO.getFechaFusion().getTime() }));
				} else {
					// An administrator no longer in force (vigente equal to 0) is reported as
					// eliminated.
					if ((adminVO != null) && (adminVO.getVigente().intValue() == 0)) {
						excepciones
								.add(new ApplicationException(CotizanteExceptionCodes.ADMIN_ELIMINADA_REG_A_PLAN_N,
										new Object[] { adminVO
												.getNombreMostrar() }));
					} else {
						if (adminVO != null){
							// The health period's string is parsed as an integer and compared with
							// the administrator's start and end periods; for example with a start
							// of 100 and an end of 200, a period of 250 is reported as eliminated.
							if ((Integer.valueOf(planillaAportanteDTO.getPeriodoLiquidacionSalud()
									.getPeriodoString())).compareTo(Integer.valueOf(adminVO
									.getPeriodoInicio().intValue())) < 0
									|| (Integer.valueOf(planillaAportanteDTO.getPeriodoLiquidacionSalud()
											.getPeriodoString())).compareTo(Integer.valueOf(adminVO
											.getPeriodoFinNotNull().intValue())) > 0) {
								excepciones
										.add(new ApplicationException(CotizanteExceptionCodes.ADMIN_ELIMINADA_REG_A_PLAN_N,
												new Object[] { adminVO
														.getNombreMostrar() }));
							}
						}
					}
				}
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Runs the administrator check over SEGURIDAD_SOCIAL aportes.
	 */
	public void validarAdministradorasSSRegistroAPlanillaN(
			PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		validarAdministradorasRegistroAPlanillaN(cotizante,
				CategoriaSubsistemaType.SEGURIDAD_SOCIAL, planillaAportanteDTO);
	}

	/**
	 * Runs the administrator check over PARAFISCALES aportes.
	 */
	public void validarAdministradorasPFRegistroAPlanillaN(
			PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		validarAdministradorasRegistroAPlanillaN(cotizante,
				CategoriaSubsistemaType.PARAFISCALES, planillaAportanteDTO);
	}

	/**
	 * Retorna copias de los cotizantes del listado iguales al cotizante,
	 * ordenadas por ingreso y retiro
	 * 
	 * @param cotizante
	 * @param listado
	 * @return
	 * @throws ApplicationException
	 */
	private Collection<PlanillaCotizanteDTO> obtenerPosiblesCztesRepetidos(
			PlanillaCotizanteDTO cotizante,
			Collection<PlanillaCotizanteDTO> listado)
			throws ApplicationException {
		// Gathers the clone() of each listado entry that equals the contributor; if the listado
		// already holds the contributor itself, that entry matches as well.
		ArrayList<PlanillaCotizanteDTO> cztesRepetidos = new ArrayList<PlanillaCotizanteDTO>();

		for (PlanillaCotizanteDTO czte : listado) {
			if (czte.equals(cotizante)) {
				try {
					cztesRepetidos.add(czte.clone());
				} catch (CloneNotSupportedException e) {
				}
			}
		}

		// The comparator gets the whole listado, not just the clones.
		Collections.sort(cztesRepetidos, new CotizantesIngresoRetiroComparator(
				listado));

		return cztesRepetidos;
	}

	/**
	 * Finds the repeat that sorts just before the given contributor, matched by idWebCotizante.
	 */
	private PlanillaCotizanteDTO obtenerAnteriorPosibleCzteRepetido(
			PlanillaCotizanteDTO cotizante,
			Collection<PlanillaCotizanteDTO> listado)
			throws ApplicationException {
		ArrayList<PlanillaCotizanteDTO> cztesRepetidos = (ArrayList<PlanillaCotizanteDTO>) obtenerPosiblesCztesRepetidos(
				cotizante, listado);
		int index = 0;

		// No equal contributor means no repeat, so the sort is skipped.
		if (cztesRepetidos.isEmpty()) {
			return null;
		}
		// The original contributor is added among its clones, so its place in the sorted order can
		// be found.
		cztesRepetidos.add(cotizante);
		Collections.sort(cztesRepetidos, new CotizantesIngresoRetiroComparator(
				listado));

		logger.debug("AREYES->Cotizantes Ordenados:");
		for (PlanillaCotizanteDTO czte : cztesRepetidos) {
			logger.debug("AREYES*****Cotizante, Nombre:"
					+ czte.getDatosBasicosCotizanteVO().getPrimerNombre()
					+ ", "
					+ czte.getDatosBasicosCotizanteVO().getPrimerApellido());
			// Returns the entry just before the first one whose idWebCotizante matches. A match at
			// index 0 has no predecessor, so the loop goes on, and null is returned if no later
			// entry matches.
			if (czte.getIdWebCotizante() == cotizante.getIdWebCotizante()) {
				if (index > 0) {
					return cztesRepetidos.get(index - 1);
				}
			}
			index++;
		}
		return null;
	}

	/**
	 * Delegates with no SLN/COM group DTO, so the new contributor's retiro comes from its own
	 * novelties.
	 */
	private void validarSiTieneRetiroYExisteCztePosterior(
			PlanillaCotizanteDTO nuevoCotizante,
			Collection<PlanillaCotizanteDTO> listado)
			throws ApplicationException {
		validarSiTieneRetiroYExisteCztePosteriorCotSln(nuevoCotizante, listado,
				null);
	}
	
	/**
	 * Checks the repeat that sorts just after the new contributor: the new one must withdraw from
	 * all subsystems no later than that next one enters all of them.
	 */
	private void validarSiTieneRetiroYExisteCztePosteriorCotSln(
			PlanillaCotizanteDTO nuevoCotizante,
			Collection<PlanillaCotizanteDTO> listado, PlanillaCotizanteSlnComDTO czteSlnActualDto)
			throws ApplicationException {
		ArrayList<PlanillaCotizanteDTO> cztesRepetidos = (ArrayList<PlanillaCotizanteDTO>) obtenerPosiblesCztesRepetidos(
				nuevoCotizante, listado);
		int index = 0;
		PlanillaCotizanteDTO siguienteCotizante = null;
		PlanillaCotizanteDTO nuevoCotizanteCp = null;

		if (cztesRepetidos.isEmpty()) {
			return;
		}
		// A clone of the new contributor is sorted among the repeats; the code can give no useful
		// result without one, so a clone failure is raised as SystemException.
		try {
			nuevoCotizanteCp = nuevoCotizante.clone();
			cztesRepetidos.add(nuevoCotizanteCp);
		} catch (CloneNotSupportedException e) {
			throw new SystemException("Metodo no soportado");
		}

		// Unlike the search for the earlier repeat, the comparator here is built over the repeats
		// list itself.
		Collections.sort(cztesRepetidos, new CotizantesIngresoRetiroComparator(
				cztesRepetidos));

		// Stops at the first entry with the new contributor's idWebCotizante; when that entry is
		// last, there is no next contributor and the method returns with no check.
		for (PlanillaCotizanteDTO czte : cztesRepetidos) {
			if (czte.getIdWebCotizante() == nuevoCotizanteCp.getIdWebCotizante()) {
				if (index < (cztesRepetidos.size() - 1)) {
					siguienteCotizante = cztesRepetidos
							.get(index + 1);
					break;
				}
			}
			index++;
		}
		if (siguienteCotizante != null) {
			NovedadDTO retiroNuevo = null;
			NovedadDTO ingresoSiguiente = null;

			PlanillaCotizanteSlnComDTO czteSlnDtoSiguiente = null;

			// The next contributor's ingreso comes from its SLN/COM group DTO, built over the
			// repeats list, when it has an SLN or COM novelty.
			if (siguienteCotizante != null
					&& (siguienteCotizante.isExisteNovedadCOM() || siguienteCotizante
							.isExisteNovedadSLN())) {
				czteSlnDtoSiguiente = PlanillaCotizanteSlnComDTO
						.buildPlanillaCzteSlnDTO(siguienteCotizante, cztesRepetidos);
			}
			if (czteSlnDtoSiguiente != null) {
				ingresoSiguiente = czteSlnDtoSiguiente.getIngreso();
			} else if (siguienteCotizante != null) {
				ingresoSiguiente = siguienteCotizante
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
			}
			
			// A group DTO passed by the caller supplies the new contributor's retiro; otherwise
			// the clone's own RETRetiro novelty is used.
			if (czteSlnActualDto != null) {
				retiroNuevo = czteSlnActualDto
						.getRetiro();
			} else if (nuevoCotizanteCp != null) {
				retiroNuevo = nuevoCotizanteCp
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
			}

			if ((retiroNuevo == null)
					|| !retiroNuevo.getTipoRET().equals(SubsistemasNovedadType.TODOS)) {
				throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_ING_O_RET_NO_TODOS_SUBSISTEMAS);
			}
			if ((ingresoSiguiente == null)
					|| !ingresoSiguiente.getTipoING().equals(
							SubsistemasNovedadType.TODOS)) {
				throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_ING_O_RET_NO_TODOS_SUBSISTEMAS);
			}

			Integer diaIng = ingresoSiguiente.getDiaING();
			Integer diaRet = retiroNuevo.getDiaRET();

			// Equal days are accepted here: a retiro on 10 with the next ingreso on 10 passes,
			// while a retiro on 11 throws. RN004 needs the retiro to be strictly before.
			if (diaRet.compareTo(diaIng) > 0) {
				throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_ING_O_RET_NO_TODOS_SUBSISTEMAS);
			}
		}
	}

	/**
	 * Returns false only for an SLN contributor whose pension tariff is null or equals
	 * TARIFA_ZERO, TARIFA_12 or TARIFA_22; every other case returns true.
	 */
	public static boolean aplicaAjusteIbcPensionSLN(
			PlanillaCotizanteDTO cotizante) throws ApplicationException {
		if (cotizante.isEsCotizanteSln()
				&& ((cotizante.getTarifaPension() == null)
						|| (cotizante.getTarifaPension().compareTo(
								CotizanteConstantes.TARIFA_ZERO) == 0)
						|| (cotizante.getTarifaPension().compareTo(
								CotizanteConstantes.TARIFA_12) == 0) || (cotizante
						.getTarifaPension().compareTo(
								CotizanteConstantes.TARIFA_22) == 0))) {
			return false;
		}
		return true;
	}
	
	/**
	 * Fails when the SLN or COM novelty's IBC is below the basic salary; for example a salary of
	 * 1,200,000 with an SLN IBC of 1,000,000 throws.
	 */
	public static void validarIbcSlnCom(PlanillaCotizanteDTO cotizante)
			throws ApplicationException {	
		NovedadDTO novSln = cotizante
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
		NovedadDTO novCom = cotizante
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.COMComision);
		// With no basic salary there is nothing to compare against, so the rule is skipped.
		if (cotizante.getDatosBasicosCotizanteVO().getSalario() == null) return;
		if ((novSln != null && novSln.getIbcNovedad().compareTo(cotizante.getDatosBasicosCotizanteVO().getSalario()) < 0)
			|| (novCom != null && novCom.getIbcNovedad().compareTo(cotizante.getDatosBasicosCotizanteVO().getSalario()) < 0)){
			throw new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_SLN_COM_MENOR_SALARIO_BASICO);
		}				
	}

	/**
	 * Regla que valida la concatenacion de 2 o mas cotizantes en archivo xml de PILA en las planillas tipo J o X, regla:003
	 * @param newCotizante
	 * @param cotizantes
	 * @throws ApplicationException
	 */
	public void validarRN003CotizanteCompletoPnllaXJ(
			PlanillaCotizanteDTO newCotizante,
			Collection<PlanillaCotizanteDTO> cotizantes)
			throws ApplicationException {
		// se obtienen la lista de cotizantes repetidos
		ArrayList<PlanillaCotizanteDTO> cztesRepetidos = (ArrayList<PlanillaCotizanteDTO>) obtenerPosiblesCztesRepetidos(
				newCotizante, cotizantes);
		// On J and X forms any equal contributor already in the list is an error; equals is
		// reflexive, so a list that already holds newCotizante also fails.
		if((cztesRepetidos != null) && (!cztesRepetidos.isEmpty())){
			String cotizante = newCotizante.getCodTipoIdentificacion() + " " + newCotizante.getNroIdentificacion();
			throw new ApplicationException(CotizanteExceptionCodes.CZTE_REPETIDO_PLANILLA_XJ, new Object[] { cotizante });
		}
	}
	
	/**
	 * Regla de validacion que valida la planilla por aportes mayores a cero para planillas tipo J y X, regla:005
	 * @param cotizante
	 * @param planillaAportante
	 * @throws ApplicationException
	 */
	public static void validarHayAporteMayorACeroPnllaXJ(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planillaAportante)
			throws ApplicationException {
			// ESAP and MINEDU count only when the contributor has an aporte for either of them;
			// FSP always counts.
			boolean incluirESAPyMINEDU = (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP) != null ||
					cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU) != null) ? true : false;
			boolean aporteHallado = false;
			aporteHallado = (validarHayAporteSSMayorACero(cotizante,
					true));
			if (!aporteHallado) {
				aporteHallado = (validarHayAportePFMayorACero(cotizante,
						incluirESAPyMINEDU));
			}				
			
			if (! aporteHallado)
				throw new ApplicationException(CotizanteExceptionCodes.CZTE_NINGUN_APORTE_MAYOR_CERO);			
	}
	
	/**
	 * Indica si el registro C tiene una novedad de ingreso o de retiro que el
	 * registro A no tiene
	 * @param cotizanteA
	 * @param cotizanteC
	 */
	public static boolean validarNovedades(PlanillaCotizanteDTO cotizanteA, PlanillaCotizanteDTO cotizanteC)  {
		
		// True when C gains an ingreso, or a retiro, that A does not have; a novelty present in
		// both, or only in A, does not count.
		boolean result =   ( cotizanteA.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) == null
																	&&  cotizanteC.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso)!= null )
																	|| (  cotizanteA.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) == null
																			&&  cotizanteC.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro)!= null ); 
						
		return result;		
	}
	
	/**
	 * Marks every member of the SLN/COM group as modificado and returns one of them as the group's
	 * copy. Priority: the last plain member, meaning one with neither COM nor SLN. Failing that,
	 * the last SLN member seen before any plain one. Failing that, the first COM-only member, if
	 * it came before any SLN member. For example COM1, SLN1, COM2 returns SLN1.
	 */
	public PlanillaCotizanteDTO aplicarReglasCopiaCotizantePlanillaRecalculos(
			Collection<PlanillaCotizanteDTO> cotizantes, Integer idWebSlnComCotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
		PlanillaCotizanteDTO cotizanteSel = null;
		boolean tieneDiasLab = false;
		boolean tieneSln = false;
		for (Iterator<PlanillaCotizanteDTO> it = cotizantes.iterator(); it
				.hasNext();) {
			PlanillaCotizanteDTO cotizante = it.next();
			// Skips contributors outside the group, including those with no group id (zero or
			// below).
			if ((cotizante.getIdWebSlnComCotizante() <= 0)
					|| (cotizante.getIdWebSlnComCotizante() != idWebSlnComCotizante
							.intValue())) {
				continue;
			}
			// Marked before selection, so the calling copy loop skips every member, not just the
			// one chosen.
			cotizante.setModificado(true);
			// A plain member always wins and stays chosen; later SLN or COM members are passed
			// over once one is found.
			if ((!cotizante.isExisteNovedadCOM()) && (!cotizante.isExisteNovedadSLN())) {
				cotizanteSel = cotizante;
				tieneDiasLab = true;
				continue;
			}
			// SLN members replace one another and any earlier COM-only pick, until a plain member
			// appears.
			if (!tieneDiasLab		&&		cotizante.isExisteNovedadSLN()) {
				cotizanteSel = cotizante;
				tieneSln = true;
				continue;
			}
			if (tieneDiasLab) {
				continue;
			}
			// A COM-only member is taken only while no SLN member has been seen, and a later
			// COM-only member replaces an earlier one.
			if (!tieneSln) {
				cotizanteSel = cotizante;
			}
		}
		// Tariffs are recomputed only when the chosen member is itself SLN or COM, since a plain
		// member already carries its working-day tariffs.
		if (!tieneDiasLab) {
			aplicarConversionTarifaSLNCOM(cotizanteSel, planilla);
		}
		return cotizanteSel;
	}
	
	/**
	 * Recomputes tariffs for a contributor chosen from an SLN/COM group: the FSP tariffs from the
	 * pension IBC, the health tariff from its administrator, and the CCF tariff for some aportante
	 * classes. Every step needs a non-null planilla.
	 */
	public void aplicarConversionTarifaSLNCOM(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
		ConsultaTarifasLiquidacionMngr consultaTarifasMngr = null;
		AporteSubsistemaVO aportePension = null;
		AporteSubsistemaVO aporteFSPSub = null;
		AporteSubsistemaVO aporteFSPSol = null;
		AporteSubsistemaVO aporteSalud = null;
		AporteSubsistemaVO aporteCCF = null;
		Collection<BigDecimal> tarifasFSP = null;
		Collection<BigDecimal> tarifaSalud = null;
		Collection<BigDecimal> tarifasCCF = null;

		aportePension = cotizante
				.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);

		// One manager serves every lookup below.
		consultaTarifasMngr = new ConsultaTarifasLiquidacionMngr();
			// FSP solidaridad tariffs are looked up from the pension IBC and the non-health
			// liquidation period; an empty result leaves the FSP aportes as they were.
			if (planilla != null && aportePension != null) {
			tarifasFSP = consultaTarifasMngr.consultarTarifasFSP(
					TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,
					aportePension.getIbcSubsistema(),
					planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

			// The first tariff is used. A missing FSP aporte is created with the pension
			// administrator, and it takes the pension IBC, unrounded IBC and days, with the edited
			// flag cleared.
			if (tarifasFSP.size() > 0) {
				aporteFSPSol = cotizante
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				if (aporteFSPSol == null) {
					aporteFSPSol = new AporteSubsistemaVO();
					aporteFSPSol
							.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
					aporteFSPSol
							.setIdAdministradora(aportePension.getIdAdministradora());
				}
				// The raw cast to ArrayList needs the manager to return an ArrayList; another
				// Collection type would throw ClassCastException.
				aporteFSPSol.setTarifaSubsistema((BigDecimal) ((ArrayList) tarifasFSP)
						.get(0));
				aporteFSPSol.setIbcSubsistema(aportePension.getIbcSubsistema());
				aporteFSPSol.setIbcSinRedondeo(aportePension.getIbcSinRedondeo());
				aporteFSPSol
						.setNroDiasSubsistema(aportePension.getNroDiasSubsistema());
				aporteFSPSol.setIbcEditado(false);
				cotizante.setAporteSubsistemaForTipo(
						TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteFSPSol);
			}

			// The same steps for FSP subsistencia, keyed on the same pension IBC and period.
			tarifasFSP = consultaTarifasMngr.consultarTarifasFSP(
					TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,
					aportePension.getIbcSubsistema(),
					planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
			if (tarifasFSP.size() > 0) {
				aporteFSPSub = cotizante
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				if (aporteFSPSub == null) {
					aporteFSPSub = new AporteSubsistemaVO();
					aporteFSPSub
							.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
					aporteFSPSub
							.setIdAdministradora(aportePension.getIdAdministradora());
				}
				aporteFSPSub.setTarifaSubsistema((BigDecimal) ((ArrayList) tarifasFSP)
						.get(0));
				aporteFSPSub.setIbcSubsistema(aportePension.getIbcSubsistema());
				aporteFSPSub.setIbcSinRedondeo(aportePension.getIbcSinRedondeo());
				aporteFSPSub
						.setNroDiasSubsistema(aportePension.getNroDiasSubsistema());
				aporteFSPSub.setIbcEditado(false);
				cotizante.setAporteSubsistemaForTipo(
						TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteFSPSub);
			}
		}
		// The health tariff comes from the aporte's administrator, using an obligatoriedad built
		// from the contributor's type, subtype and the health subsystem, with no aportante id.
		aporteSalud = cotizante
				.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		if (planilla != null && aporteSalud != null) {
			com.welvenex.pla.biz.transfer.ObligatoriedadDTO obligatoriedadDTO = new ObligatoriedadDTO();
			obligatoriedadDTO.setIdSoiAportante(null);
			obligatoriedadDTO.setIdSoiTpCotizante(cotizante.getIdTipoCotizante());
			obligatoriedadDTO.setIdSoiSubtpCotizante(cotizante.getIdSubtipoCotizante());
			obligatoriedadDTO.setIdSoiSubsistema(aporteSalud.getTipoSubSistemasType()
					.getIdSubsistema());

			// The date passed is the current server time, not the form's period.
			tarifaSalud = consultaTarifasMngr.consultarTarifasAdministradora(
					obligatoriedadDTO,
					planilla,
					aporteSalud.getIdAdministradora(), Calendar.getInstance(), cotizante);
			aporteSalud.setTarifaSubsistema((BigDecimal) ((ArrayList) tarifaSalud)
					.get(0));
			cotizante.setAporteSubsistemaForTipo(
					TipoSubSistemasType.SUBSISTEMA_SALUD, aporteSalud);
		}
		// The CCF tariff is recomputed only for cooperative aportantes or for class D or PYME
		// aportantes.
		if (planilla != null && ((planilla.getInformacionAportantePlanillaDTO().getIdSoiTpAportante()
						.equals(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante()))
			    || (planilla.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante()
			    		.equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante()))
			    || (planilla.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante()
			    		.equals(TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())))) {
				aporteCCF = cotizante
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
				if (aporteCCF != null) {
					tarifasCCF = consultaTarifasMngr.consultarTarifasCCF(cotizante.getDatosBasicosCotizanteVO(), planilla);
					// It is applied only when exactly one CCF tariff comes back; zero or several
					// leave the current tariff in place.
					if (tarifasCCF.size() == 1){
						aporteCCF.setTarifaSubsistema((BigDecimal) ((ArrayList) tarifasCCF).get(0));
						cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF, aporteCCF);
					}
				}
			}		
	}
	
	/**
	 * Equal contributors of the same type code must agree on the Ley 1607 flag; for example one
	 * flagged and one not throws COTIZANTE_LEY1607_INCORRECTO.
	 */
	public void validarRN005ExoneradoParafiscales(
			PlanillaCotizanteDTO cotizante, Collection<PlanillaCotizanteDTO> listado)
			throws ApplicationException {
		Integer czteLey1607 = Integer.valueOf(0);
		Integer cotizanteLey1607 = Integer.valueOf(0);

		// Equal contributors with a different type code are not compared.
		for (PlanillaCotizanteDTO czte : listado) {
			if (czte.equals(cotizante)) {
				if (cotizante.getDatosBasicosCotizanteVO().getCodTipoCotizante()
						.equals(czte.getDatosBasicosCotizanteVO().getCodTipoCotizante())) {
					czteLey1607 = Integer.valueOf(czte.isCotizanteLey1607() ? 1
							: 0);
					cotizanteLey1607 = Integer
							.valueOf(cotizante.isCotizanteLey1607() ? 1 : 0);
					if (!czteLey1607.equals(cotizanteLey1607)) {
						throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_LEY1607_INCORRECTO);
					}
				}
			}
		}
	}
	
	/**
	 * Checks the pension IBC and total in four stages, each with its own throw. Either the raw or
	 * the rounded IBC must reach 1 SMMLV. The raw IBC must equal the rounded one, except when it
	 * is exactly 1 SMMLV. The raw IBC must lie between min and max SMMLV. The total must lie
	 * between 0 and the tariff times the raw IBC.
	 */
	public static void validarIBCTotalCotizacionPension(
			PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {

		Redondeador rd = new Redondeador();
		
		BigDecimal valorIBCPensionSinRedondeo =  planillaCotizanteDTO.getIbcPension(); 
		// Redondeador.redondearIBC rounds the same IBC, and its result feeds both of the first two
		// checks.
		BigDecimal valorIBCPensionRedondeado = rd.redondearIBC(planillaCotizanteDTO.getIbcPension(), new BigDecimal("0"));
		BigDecimal totalCotizacion = planillaCotizanteDTO.getTotalAportePension();
		BigDecimal valorSMMLVMinIBC = null, valorSMMLVMaxIBC = null;
		valorSMMLVMinIBC = planillaCotizanteDTO.getObligatoriedadForSubsistema(
   				TipoSubSistemasType.SUBSISTEMA_PENSION).getMinIbcCotizadoCantSmmlv();
		valorSMMLVMaxIBC = planillaCotizanteDTO.getObligatoriedadForSubsistema(
   				TipoSubSistemasType.SUBSISTEMA_PENSION).getMaxIbcCotizadoCantSmmlv();
		BigDecimal SMMLV = planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSMMLV();
		
		/**
		 * Al menos uno de los IBC de pension, redondeado o sin redondear, debe
		 * ser mayor o igual a 1 SMMLV
		 */
		if(!(valorIBCPensionRedondeado.compareTo(SMMLV) >= 0 || valorIBCPensionSinRedondeo.compareTo(SMMLV) >= 0)){
			// The message arguments are the min and max SMMLV counts for pension, not the IBC that
			// was rejected.
			throw new ApplicationException(CotizanteExceptionCodes.ERROR_TOTAL_IBC_REPORTADO_PENSION,
					new Object[] {valorSMMLVMinIBC.toString(), valorSMMLVMaxIBC.toString()});
		}
		
		/**
		 * Salvo que sea igual a 1 SMMLV, el IBC de pension sin redondear debe
		 * ser el mismo que el redondeado
		 */
		if (!(valorIBCPensionSinRedondeo.compareTo(SMMLV) == 0 || 
				valorIBCPensionSinRedondeo.compareTo(valorIBCPensionRedondeado) == 0)) {
			throw new ApplicationException(CotizanteExceptionCodes.IBC_PF_EDITADO_NO_REDONDEADO, new Object[] { valorIBCPensionSinRedondeo.toString(),
				 valorIBCPensionRedondeado.toString() });
		}
		
		// The raw IBC may not be negative; the bounds are min times SMMLV and max times SMMLV,
		// both inclusive.
		if (valorIBCPensionSinRedondeo.compareTo(BigDecimal.ZERO) >= 0 && valorIBCPensionSinRedondeo.signum() >= 0) {		
			if (valorIBCPensionSinRedondeo.compareTo(SMMLV.multiply(valorSMMLVMinIBC)) != -1) {
				if (valorIBCPensionSinRedondeo.compareTo(SMMLV.multiply(valorSMMLVMaxIBC)) != 1) {
					BigDecimal porcentajeIBC = planillaCotizanteDTO.getTarifaPension();
					// For example a tariff of 0.16 and a raw IBC of 1,500,000 give a ceiling of
					// 240,000, so a total of 240,000 passes and 240,001 fails.
					BigDecimal valorMaximoTotalCotizacion = porcentajeIBC.multiply(valorIBCPensionSinRedondeo);
					if (totalCotizacion.compareTo(BigDecimal.ZERO) != -1) {
						if (totalCotizacion.compareTo(valorMaximoTotalCotizacion) != 1) {
							return;
						}
						// The tariff is scaled to percent and cut to an int, so 0.16 shows as "16"
						// and 0.125 as "12"; a negative total and one above the ceiling give the
						// same message.
						int porcentajeTemp = porcentajeIBC.multiply(new BigDecimal("100")).intValue();
						throw new ApplicationException(CotizanteExceptionCodes.TOTAL_COTIZACION_PENSION_MAYOR_A_CERO_Y_MENOR_AL_PORCENTAJE_IBC_REPORTADO,
								new Object[] { Character.valueOf('0'), "" + porcentajeTemp });
					}
					else{
						int porcentajeTemp = porcentajeIBC.multiply(new BigDecimal("100")).intValue();
						throw new ApplicationException(CotizanteExceptionCodes.TOTAL_COTIZACION_PENSION_MAYOR_A_CERO_Y_MENOR_AL_PORCENTAJE_IBC_REPORTADO,
								new Object[] { Character.valueOf('0'), "" + porcentajeTemp });					
					}
				} else{
					throw new ApplicationException(CotizanteExceptionCodes.ERROR_TOTAL_IBC_REPORTADO_PENSION,
							new Object[] {valorSMMLVMinIBC.toString(), valorSMMLVMaxIBC.toString()});					
				}
			} else{
				throw new ApplicationException(CotizanteExceptionCodes.ERROR_TOTAL_IBC_REPORTADO_PENSION,
						new Object[] {valorSMMLVMinIBC.toString(), valorSMMLVMaxIBC.toString()});				
			}
		} 
		else{
			throw new ApplicationException(CotizanteExceptionCodes.ERROR_TOTAL_IBC_REPORTADO_PENSION,
					new Object[] {valorSMMLVMinIBC.toString(), valorSMMLVMaxIBC.toString()});
		}
	}
	
	/**
	 * The same four-stage check as for pension, applied to the health IBC, total, tariff and
	 * obligatoriedad.
	 */
	public static void validarIBCTotalCotizacionSalud(
			PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {

		Redondeador rd = new Redondeador();
		
		BigDecimal valorIBCSaludSinRedondeo =  planillaCotizanteDTO.getIbcSalud(); 
		BigDecimal valorIBCSaludRedondeado = rd.redondearIBC(planillaCotizanteDTO.getIbcSalud(), new BigDecimal("0"));
		BigDecimal totalCotizacion = planillaCotizanteDTO.getTotalAporteSalud();
		BigDecimal valorSMMLVMinIBC = null, valorSMMLVMaxIBC = null;
		valorSMMLVMinIBC = planillaCotizanteDTO.getObligatoriedadForSubsistema(
   				TipoSubSistemasType.SUBSISTEMA_SALUD).getMinIbcCotizadoCantSmmlv();
		valorSMMLVMaxIBC = planillaCotizanteDTO.getObligatoriedadForSubsistema(
   				TipoSubSistemasType.SUBSISTEMA_SALUD).getMaxIbcCotizadoCantSmmlv();
		BigDecimal SMMLV = planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSMMLV();
		
		/**
		 * Al menos uno de los IBC de salud, redondeado o sin redondear, debe
		 * ser mayor o igual a 1 SMMLV
		 */
		if(!(valorIBCSaludRedondeado.compareTo(SMMLV) >= 0 || valorIBCSaludSinRedondeo.compareTo(SMMLV) >= 0)){
			throw new ApplicationException(CotizanteExceptionCodes.ERROR_TOTAL_IBC_REPORTADO_SALUD,
					new Object[] {valorSMMLVMinIBC.toString(), valorSMMLVMaxIBC.toString()});
		}
		
		/**
		 * Salvo que sea igual a 1 SMMLV, el IBC de salud sin redondear debe
		 * ser el mismo que el redondeado
		 */
		if (!(valorIBCSaludSinRedondeo.compareTo(SMMLV) == 0 || 
				valorIBCSaludSinRedondeo.compareTo(valorIBCSaludRedondeado) == 0)) {
			throw new ApplicationException(CotizanteExceptionCodes.IBC_PF_EDITADO_NO_REDONDEADO, new Object[] { valorIBCSaludSinRedondeo.toString(),
				 valorIBCSaludRedondeado.toString() });
		}
		
		if (valorIBCSaludSinRedondeo.compareTo(BigDecimal.ZERO) >= 0 && valorIBCSaludSinRedondeo.signum() >= 0) {		
			if (valorIBCSaludSinRedondeo.compareTo(SMMLV.multiply(valorSMMLVMinIBC)) != -1) {
				if (valorIBCSaludSinRedondeo.compareTo(SMMLV.multiply(valorSMMLVMaxIBC)) != 1) {
					BigDecimal porcentajeIBC = planillaCotizanteDTO.getTarifaSalud();
					BigDecimal valorMaximoTotalCotizacion = porcentajeIBC.multiply(valorIBCSaludSinRedondeo);
					if (totalCotizacion.compareTo(BigDecimal.ZERO) != -1) {
						if (totalCotizacion.compareTo(valorMaximoTotalCotizacion) != 1) {
							return;
						}
						// Unlike the pension message, the percent is a float, so a tariff of 0.125
						// shows as "12.5" instead of being cut to 12.
						float porcentajeTemp = porcentajeIBC.multiply(new BigDecimal("100")).floatValue();
						throw new ApplicationException(CotizanteExceptionCodes.TOTAL_COTIZACION_SALUD_MAYOR_A_CERO_Y_MENOR_AL_PORCENTAJE_IBC_REPORTADO,
								new Object[] { Character.valueOf('0'), "" + porcentajeTemp });
					} 
					else{
						float porcentajeTemp = porcentajeIBC.multiply(new BigDecimal("100")).floatValue();
						throw new ApplicationException(CotizanteExceptionCodes.TOTAL_COTIZACION_SALUD_MAYOR_A_CERO_Y_MENOR_AL_PORCENTAJE_IBC_REPORTADO,
								new Object[] { Character.valueOf('0'), "" + porcentajeTemp });						
					}
				
				} else{
					throw new ApplicationException(CotizanteExceptionCodes.ERROR_TOTAL_IBC_REPORTADO_SALUD,
							new Object[] {valorSMMLVMinIBC.toString(), valorSMMLVMaxIBC.toString()});					
				}
			} else{
				throw new ApplicationException(CotizanteExceptionCodes.ERROR_TOTAL_IBC_REPORTADO_SALUD,
						new Object[] {valorSMMLVMinIBC.toString(), valorSMMLVMaxIBC.toString()});				
			}
		} 
		else{
			throw new ApplicationException(CotizanteExceptionCodes.ERROR_TOTAL_IBC_REPORTADO_SALUD,
					new Object[] {valorSMMLVMinIBC.toString(), valorSMMLVMaxIBC.toString()});
		}
	}
	

	/**
	 * Valida Ibc registro de novedad de vacaciones contra salario enviado en registro C
	 * @param cotizante
	 * @throws ApplicationException
	 */
	
	public static void validarIbcNovedadVac(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		
		// The vacation novelty's IBC may not be below the basic salary; there is no check when the
		// salary or the VAC novelty is missing.
		NovedadDTO novVac = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VACVacaciones);
		
		if (cotizante.getDatosBasicosCotizanteVO().getSalario() != null) {
			
			if(novVac!=null && (novVac.getIbcNovedad().compareTo(cotizante.getDatosBasicosCotizanteVO().getSalario())<0)){
				
				throw new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_NOVEDAD_MENOR_SALARIO_BASICO,
						new Object[] {NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura()});
				
			}			
		}				
	}

	/**
	 * Valida Ibc registro de novedad de licencia remunerada contra salario enviado en registro C
	 * @param cotizante
	 * @throws ApplicationException
	 */
	
	public static void validarIbcNovedadLR(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		// The same IBC-against-salary check for the paid leave (LR) novelty, naming LR's
		// abbreviation in the message.
		NovedadDTO novLR = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA);
		if (cotizante.getDatosBasicosCotizanteVO().getSalario() != null) {
			if(novLR!=null && novLR.getIbcNovedad().compareTo(cotizante.getDatosBasicosCotizanteVO().getSalario())<0){
				
				throw new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_NOVEDAD_MENOR_SALARIO_BASICO,
						new Object[] {NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA.getAbreviatura()});
				
			}			
		}		

	}

	/**
	 * Valida si el aporte de cada subsitema por cotizante debe ser incluido en el archivo de salida
	 * @param planillaCotizanteDTO
	 * @param esPlanillaN
	 */
	public static void aplicarRNIncluirEnArchivoSalida(
			PlanillaCotizanteDTO planillaCotizanteDTO, boolean esPlanillaN) {
		// Not an H form, so for a non-N form the default rules decide.
		aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, esPlanillaN, false);
	}

	/**
	 * Valida si el aporte de cada subsitema por cotizante debe ser incluido en el archivo de salida
	 * @param planillaCotizanteDTO
	 * @param esPlanillaN
	 * @param esPlanillaH
	 */
	public static void aplicarRNIncluirEnArchivoSalida(
			PlanillaCotizanteDTO planillaCotizanteDTO, boolean esPlanillaN, boolean esPlanillaH) {
		// The flag is reset for each aporte; the branches below set incluirArcSalida on it, or on
		// the A and C records when the form is N.
		Collection<AporteSubsistemaVO> aportes = planillaCotizanteDTO.getAportes();
		boolean incluirEnArchivo = false;
		
		for (AporteSubsistemaVO aporteSubsistemaVO : aportes) {
			incluirEnArchivo = false;
			// On N (correction) forms, the decision is written onto the matching aportes of the A
			// and C records. The R record's own aporte then gets the
			// cotizanteAyCincluidosEnArcSalida flag and has its own incluirArcSalida cleared.
			if (esPlanillaN) {
				if (aporteSubsistemaVO.getCodigoAdministradora() != null
						&& aporteSubsistemaVO.getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SALUD)
						&& ((aporteSubsistemaVO.getValorAporteSubsistema() != null && 
								aporteSubsistemaVO.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) !=0 ) ||
									(aporteSubsistemaVO.getValorUPC() != null && 
									aporteSubsistemaVO.getValorUPC().compareTo(BigDecimal.ZERO)!=0))) {					
					incluirEnArchivo = true;
				} else if (aporteSubsistemaVO.getCodigoAdministradora() != null
						&& aporteSubsistemaVO.getValorAporteSubsistema() != null && aporteSubsistemaVO.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) != 0) {
					incluirEnArchivo = true;
				}
				else{
					// When neither a non-zero contribution nor a non-zero health UPC qualifies, an
					// aporte still goes out if something changed. For pension and the other
					// subsystems with an administrator, that means a new ingreso or retiro in C,
					// or an SLN/COM novelty. For pension, an AVP with an amount above zero also
					// counts. ICBF, SENA, ESAP and MINEDU need a tariff instead of an
					// administrator code.
					switch(aporteSubsistemaVO.getTipoSubSistemasType()){
						case SUBSISTEMA_PENSION:
							if (aporteSubsistemaVO.getCodigoAdministradora() != null && 
							(validarNovedades(planillaCotizanteDTO.getCotizanteA(), planillaCotizanteDTO.getCotizanteC()) ||
									existenNovedadesEspeciales(planillaCotizanteDTO) || validarNovedadAVPCotizante(planillaCotizanteDTO))) { 
							incluirEnArchivo = true;
							}
							break;							
						case SUBSISTEMA_SOLIDARIDAD:
						case SUBSISTEMA_SUBSISTENCIA:
						case SUBSISTEMA_SALUD:
						case SUBSISTEMA_ARP:
						case SUBSISTEMA_CCF:
								if (aporteSubsistemaVO.getCodigoAdministradora() != null && 
								(validarNovedades(planillaCotizanteDTO.getCotizanteA(), planillaCotizanteDTO.getCotizanteC()) ||
										existenNovedadesEspeciales(planillaCotizanteDTO)) ) { 
								incluirEnArchivo = true;
								}
							break;
						case SUBSISTEMA_ICBF:
						case SUBSISTEMA_SENA:
						case SUBSISTEMA_ESAP:
						case SUBSISTEMA_MINEDU:
							if (aporteSubsistemaVO.getTarifaSubsistema() != null &&
							(validarNovedades(planillaCotizanteDTO.getCotizanteA(), planillaCotizanteDTO.getCotizanteC()) ||
									existenNovedadesEspeciales(planillaCotizanteDTO))) {
								incluirEnArchivo = true;
							}
							break;
						default:
							break;					
					}					
				}
				// The cotizanteA and cotizanteC records must be present on N forms; an aporte
				// missing from one of them is skipped for that record.
				if (planillaCotizanteDTO.getCotizanteA()
						.getAporteSubsistemaForTipo(aporteSubsistemaVO.getTipoSubSistemasType()) != null) {
					planillaCotizanteDTO.getCotizanteA()
							.getAporteSubsistemaForTipo(aporteSubsistemaVO.getTipoSubSistemasType())
							.setIncluirArcSalida(incluirEnArchivo);
				}
				if (planillaCotizanteDTO.getCotizanteC()
						.getAporteSubsistemaForTipo(aporteSubsistemaVO.getTipoSubSistemasType()) != null) {
					planillaCotizanteDTO.getCotizanteC()
							.getAporteSubsistemaForTipo(aporteSubsistemaVO.getTipoSubSistemasType())
							.setIncluirArcSalida(incluirEnArchivo);
				}
				// The R record must hold an aporte of every type it iterates, since this call is
				// made with no null check.
				planillaCotizanteDTO.getAporteSubsistemaForTipo(aporteSubsistemaVO.getTipoSubSistemasType())
					.setCotizanteAyCincluidosEnArcSalida(incluirEnArchivo);
				planillaCotizanteDTO.getAporteSubsistemaForTipo(aporteSubsistemaVO.getTipoSubSistemasType())
					.setIncluirArcSalida(false);
			} else {
				// On H forms pension, both FSP and CCF need an administrator code and a non-zero
				// value, health needs only an administrator code, and all other subsystems are
				// left out.
				if(esPlanillaH){
					switch(aporteSubsistemaVO.getTipoSubSistemasType()){
						case SUBSISTEMA_PENSION:
						case SUBSISTEMA_SOLIDARIDAD:
						case SUBSISTEMA_SUBSISTENCIA:
						case SUBSISTEMA_CCF:
							if (aporteSubsistemaVO.getCodigoAdministradora() != null && aporteSubsistemaVO.getValorAporteSubsistema() != null && aporteSubsistemaVO.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) != 0) {
								incluirEnArchivo = true;
							}
							break;					
						case SUBSISTEMA_SALUD:
							if (aporteSubsistemaVO.getCodigoAdministradora() != null) {					
								incluirEnArchivo = true;
							}
							break;
						default:
							break;
					}
					aporteSubsistemaVO.setIncluirArcSalida(incluirEnArchivo);
				}
				else{
					// Default forms: pension, FSP, ARP and CCF need only an administrator code.
					// Health also needs a non-zero value or a non-zero UPC. ICBF, SENA, ESAP and
					// MINEDU need only a tariff.
					switch(aporteSubsistemaVO.getTipoSubSistemasType()){
						case SUBSISTEMA_PENSION:
						case SUBSISTEMA_SOLIDARIDAD:
						case SUBSISTEMA_SUBSISTENCIA:
						case SUBSISTEMA_ARP:
						case SUBSISTEMA_CCF:
							if (aporteSubsistemaVO.getCodigoAdministradora() != null) {
								incluirEnArchivo = true;
							}
							break;					
						case SUBSISTEMA_SALUD:
							if (aporteSubsistemaVO.getCodigoAdministradora() != null
									&& ((aporteSubsistemaVO.getValorAporteSubsistema() != null && 
											aporteSubsistemaVO.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) !=0 ) ||
												(aporteSubsistemaVO.getValorUPC() != null && 
												aporteSubsistemaVO.getValorUPC().compareTo(BigDecimal.ZERO)!=0))) {					
								incluirEnArchivo = true;
							}
							break;
						case SUBSISTEMA_ICBF:
						case SUBSISTEMA_SENA:
						case SUBSISTEMA_ESAP:
						case SUBSISTEMA_MINEDU:
							if (aporteSubsistemaVO.getTarifaSubsistema() != null) {
								incluirEnArchivo = true;
							}
							break;
						default:
							break;
					}
					//Aporte a salud en cero de un colombiano residente en el exterior no se incluye en el archivo; no aplica en Planilla N ni H
					if(incluirEnArchivo && !esPlanillaN && !esPlanillaH){
						// A health aporte with a value of exactly zero is dropped for a
						// contributor whose subtype code is STC_7, even when its UPC was non-zero.
						if(aporteSubsistemaVO.getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SALUD) && aporteSubsistemaVO.getValorAporteSubsistema() !=null
								&& aporteSubsistemaVO.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) ==0){
								if(planillaCotizanteDTO.getCodSCExtranjeria() != null
										&& planillaCotizanteDTO.getCodSCExtranjeria().equals(SubTipoCotizanteType.STC_7_COLOMBIANO_RESIDENTE_EN_EL_EXTERIOR.getCodSubTpCotizante())){
									incluirEnArchivo = false;
								}
						}						
					}
					aporteSubsistemaVO.setIncluirArcSalida(incluirEnArchivo);
				}	
			}
		}		
	}

	/**
	 * True when an AVP novelty exists with either the contributor's or the aportante's
	 * contribution above zero.
	 */
	private static boolean validarNovedadAVPCotizante(
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		boolean resultado = false;
		if (planillaCotizanteDTO.getNovedades() != null
				&& planillaCotizanteDTO
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario) != null
				&& (planillaCotizanteDTO
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario)
						.getAporteCotizante() > 0 || planillaCotizanteDTO
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario)
						.getAporteAportante() > 0)) {
			resultado = true;
		}
		return resultado;
	}
	
	/**
	 * Validaciones: Para tipo de planilla Y e I el sistema valida si los campos correspondientes para
	 * las administradoras de pensión y salud se encuentran diligenciados o si
	 * existe tarifa de pensión o salud, si no se encuentra diligenciado ningún
	 * campo o tarifa el sistema retornará un error informando la ausencia de
	 * los campos obligatorios. Además el sistema validará si debe registrar la administradora de
	 * ARP o la tarifa según sus codigos en pension o salud.
	 * 
	 * @throws ApplicationException
	 */
	public static void aplicarRNTpPnllaYeI(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		if ((planillaAportanteDTO.getIdSoiTpPlanilla().equals(
				TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla()) 
				|| planillaAportanteDTO.getIdSoiTpPlanilla().equals(
						TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()))
				&& cotizante.getIdTipoCotizante().equals(
						TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())) {

			Collection<ApplicationException> excepciones = null;

			boolean esSubTipoCzte10 = (cotizante.getIdSubtipoCotizante() == null) ? false
					: cotizante
							.getIdSubtipoCotizante()
							.equals(SubTipoCotizanteType.STC_10_RESIDENTE_EXTERIOR
									.getIdSubTpCotizante());
			// Pension given, by administrator or tariff, without health fails at once. Exempt:
			// FSP-only contributors, subtype 10, and contributors whose resident-abroad field is
			// not the empty string.
			if ((!cotizante.isLiquidacionSoloFsp()) && (!esSubTipoCzte10)
					&& (cotizante.getColombianoResidenteExterior().equals(""))
					&& ((cotizante.getIdAdmPension() != null || cotizante.getTarifaPension() != null))
					&& cotizante.getIdAdmSalud() == null
					&& cotizante.getTarifaSalud() == null) {
				throw new ApplicationException(CotizanteExceptionCodes.APORTE_SUBSISTEMA_OBLIGATORIO, new Object[] {
						TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
						TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre() });
			}
			// Health given without pension fails at once, for contributors with no subtype whose
			// foreigner and resident-abroad fields are both the empty string.
			if (cotizante.getIdSubtipoCotizante() == null
					&& (cotizante.getIdAdmSalud() != null
							|| cotizante.getTarifaSalud() != null)
					&& cotizante.getIdAdmPension() == null
					&& cotizante.getTarifaPension() == null
					&& cotizante.getExtranjero().equals("")
					&& cotizante.getColombianoResidenteExterior().equals("")) {
				throw new ApplicationException(CotizanteExceptionCodes.APORTE_SUBSISTEMA_OBLIGATORIO, new Object[] {
						TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
						TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre() });
			}

			// When CCF is given, a missing health or pension is collected instead of thrown. A
			// missing obligatoriedad, or one of type N, waives that requirement.
			if (cotizante.getIdAdmCCF() != null
					|| cotizante.getTarifaCCF() != null) {
				excepciones = new ArrayList<ApplicationException>();
				if (cotizante.getColombianoResidenteExterior().equals("")
						&& cotizante.getIdAdmSalud() == null
						&& cotizante.getTarifaSalud() == null) {
					ObligatoriedadDTO obligatoriedadDTOSal = cotizante
							.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);

					if (null != obligatoriedadDTOSal) {
						TipoObligatoriedadType tipoObligatoriedadTypeSalud = obligatoriedadDTOSal
								.getTpObligatoriedad();
						if (tipoObligatoriedadTypeSalud != TipoObligatoriedadType.N) {
							excepciones
									.add(new ApplicationException(
											CotizanteExceptionCodes.APORTE_SUBSISTEMA_OBLIGATORIO,
											new Object[] {
													TipoSubSistemasType.SUBSISTEMA_CCF
															.getNombre(),
													TipoSubSistemasType.SUBSISTEMA_SALUD
															.getNombre() }));
						}
					}
				}
				if (cotizante.getIdSubtipoCotizante() == null
						&& cotizante.getIdAdmPension() == null
						&& cotizante.getTarifaPension() == null) {
					ObligatoriedadDTO obligatoriedadDTOPen = cotizante
							.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
					if (null != obligatoriedadDTOPen) {
						TipoObligatoriedadType tipoObligatoriedadTypePension = obligatoriedadDTOPen
								.getTpObligatoriedad();
						if (tipoObligatoriedadTypePension != TipoObligatoriedadType.N
								&& cotizante.getExtranjero().equals("")
								&& cotizante.getColombianoResidenteExterior()
										.equals("")) {
							excepciones
									.add(new ApplicationException(
											CotizanteExceptionCodes.APORTE_SUBSISTEMA_OBLIGATORIO,
											new Object[] {
													TipoSubSistemasType.SUBSISTEMA_CCF
															.getNombre(),
													TipoSubSistemasType.SUBSISTEMA_PENSION
															.getNombre() }));
						}
					}
				}
				// Every CCF-related gap is thrown together; the ARP block below is not reached in
				// that case.
				if (!excepciones.isEmpty()) {
					throw new ApplicationException(excepciones);
				}
			}
			if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(
					TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
					&& ((cotizante.getIdAdmARP() != null) || cotizante
							.getTarifaRiesgo() != null)) {

				excepciones = new ArrayList<ApplicationException>();

				if (cotizante.getColombianoResidenteExterior().equals("")
						&& cotizante.getIdAdmSalud() == null
						&& cotizante.getTarifaSalud() == null) {
					ObligatoriedadDTO obligatoriedadDTOSal = cotizante
							.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
					if (null != obligatoriedadDTOSal) {
						TipoObligatoriedadType tipoObligatoriedadTypeSalud = obligatoriedadDTOSal
								.getTpObligatoriedad();
						if (tipoObligatoriedadTypeSalud != TipoObligatoriedadType.N) {
							excepciones
									.add(new ApplicationException(
											CotizanteExceptionCodes.APORTE_SUBSISTEMA_OBLIGATORIO,
											new Object[] {
													TipoSubSistemasType.SUBSISTEMA_ARP
															.getNombre(),
													TipoSubSistemasType.SUBSISTEMA_SALUD
															.getNombre() }));
						}
					}
				}
				if (cotizante.getIdSubtipoCotizante() == null
						&& cotizante.getIdAdmPension() == null
						&& cotizante.getTarifaPension() == null) {
					ObligatoriedadDTO obligatoriedadDTOPen = cotizante
							.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
					if (null != obligatoriedadDTOPen) {
						TipoObligatoriedadType tipoObligatoriedadTypePension = obligatoriedadDTOPen
								.getTpObligatoriedad();
						if (tipoObligatoriedadTypePension != TipoObligatoriedadType.N
								&& cotizante.getExtranjero().equals("")
								&& cotizante.getColombianoResidenteExterior()
										.equals("")) {
							excepciones
									.add(new ApplicationException(
											CotizanteExceptionCodes.APORTE_SUBSISTEMA_OBLIGATORIO,
											new Object[] {
													TipoSubSistemasType.SUBSISTEMA_ARP
															.getNombre(),
													TipoSubSistemasType.SUBSISTEMA_PENSION
															.getNombre() }));
						}
					}
				}

				if (!excepciones.isEmpty()) {
					throw new ApplicationException(excepciones);
				}
			}
		}
	}

	/**
	 * Valida que en planilla Y, salvo para pagador de aportes de contrato
	 * sindical, si existe un cotizante tipo 40 exista tambien un cotizante de
	 * un tipo que lo permita (16, 34, 35, 36, 53, 57 o 59).
	 * @param cotizantes
	 * @param planillaAportanteDTO
	 * @throws ApplicationException
	 */
	public static void existeTpCzte3o16(
			Collection<PlanillaCotizanteDTO> cotizantes,
			PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		// Only Y forms whose aportante is not a contract-union payer are checked; a type 40 needs
		// at least one contributor of types 16, 34, 35, 36, 53, 57 or 59 in the same collection.
		if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(
				TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())) {
			boolean existeCzte40 = false;
			boolean existeCzteValidaTp40 = false;

			// getCodigoTpAportante must not be null, since equals is called on it directly.
			if (!planillaAportanteDTO.getInformacionAportantePlanillaDTO()
					.getCodigoTpAportante().equals(
							TipoAportantesType.PAGADOR_DE_APORTES_CONTRATO_SINDICAL
									.getCodigoTipoAportante())) {
				for (PlanillaCotizanteDTO czte : cotizantes) {

					if (czte.getIdTipoCotizante().equals(
							TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL
									.getIdTpCotizante())) {
						existeCzte40 = true;
					} else if (czte
							.getIdTipoCotizante()
							.equals(
									TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO
											.getIdTpCotizante())
							|| czte
									.getIdTipoCotizante()
									.equals(
											TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD
													.getIdTpCotizante())
							|| czte
									.getIdTipoCotizante()
									.equals(
											TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD
													.getIdTpCotizante())
							|| czte
									.getIdTipoCotizante()
									.equals(
											TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP
													.getIdTpCotizante())
							|| czte
									.getIdTipoCotizante()
									.equals(
											TipoCotizanteType.TC_53_AFILIADO_PARTICIPE
													.getIdTpCotizante())
							|| czte
									.getIdTipoCotizante()
									.equals(
											TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES
													.getIdTpCotizante())
							|| czte
									.getIdTipoCotizante()
									.equals(
											TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES
													.getIdTpCotizante()))

					{
						existeCzteValidaTp40 = true;
					}
					// Stops scanning once both a type 40 and a qualifying type are found; their
					// order in the collection does not matter.
					if ((existeCzte40) && (existeCzteValidaTp40)) {
						break;
					}
				}
				if ((existeCzte40) && (!existeCzteValidaTp40)) {
					{
						throw new ApplicationException(CotizanteExceptionCodes.CZTE_TP40_INVALIDO);
					}
				}
			}
		}

	}
	
	/**
	 * Verifica si el cotizante tiene alguna novedad SLN o COM
	 * @param planillaCotizanteDTO
	 * @return
	 */
	public static boolean existenNovedadesEspeciales(PlanillaCotizanteDTO planillaCotizanteDTO) {
		// Stops at the first SLN or COM novelty; the novelty collection must not be null.
		boolean existeNovedadEspecial = false;
		for (NovedadDTO novedad : planillaCotizanteDTO.getNovedades()) {
			if (novedad.getTipoNovedad().equals(
					NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
					|| novedad.getTipoNovedad().equals(
							NovedadesCotizanteEnPlanillaType.COMComision)) {

				existeNovedadEspecial = true;
				break;
			}
		}
		return existeNovedadEspecial;
	}
	
	/**
	 * Brings the A and R records into line with C for every subsystem type. A subsystem missing
	 * from C is removed from A and R. One present in C gets an aporte in A if A lacks one, or if
	 * A's has no administrator while C's has one. R gets one too if it lacks one.
	 */
	public static void eliminarAportesRegANoAplican(PlanillaCotizanteDTO cotizanteR,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		AporteSubsistemaVO aporteSubsistemaVO = null;
		for (TipoSubSistemasType tipoSubSistemasType : TipoSubSistemasType
				.values()) {
			// C's aporte drives every decision; A and R are only changed to match it.
			if (cotizanteR.getCotizanteC().getAporteSubsistemaForTipo(
					tipoSubSistemasType) == null) {
				cotizanteR.getCotizanteA().getMapaAportes().remove(
						tipoSubSistemasType);
				cotizanteR.getMapaAportes().remove(tipoSubSistemasType);
			} else {
				// A new aporte copies only the administrator id and code from C;
				// CotizanteValidator.completarAporte fills in the rest against the planilla and
				// the record it is built for.
				if ((cotizanteR.getCotizanteA().getAporteSubsistemaForTipo(
						tipoSubSistemasType) == null)
						|| ((cotizanteR.getCotizanteA().getAporteSubsistemaForTipo(
								tipoSubSistemasType).getIdAdministradora() == null) && (cotizanteR
								.getCotizanteC().getAporteSubsistemaForTipo(
										tipoSubSistemasType).getIdAdministradora() != null))) {
					aporteSubsistemaVO = new AporteSubsistemaVO();
					aporteSubsistemaVO.setTipoSubSistemasType(tipoSubSistemasType);
					aporteSubsistemaVO.setIdAdministradora(cotizanteR.getCotizanteC()
							.getAporteSubsistemaForTipo(tipoSubSistemasType)
							.getIdAdministradora());
					aporteSubsistemaVO.setCodigoAdministradora(cotizanteR.getCotizanteC()
							.getAporteSubsistemaForTipo(tipoSubSistemasType)
							.getCodigoAdministradora());
					CotizanteValidator.completarAporte(aporteSubsistemaVO, null,
							planilla, cotizanteR.getCotizanteA());
					cotizanteR.getCotizanteA().setAporteSubsistemaForTipo(
							tipoSubSistemasType, aporteSubsistemaVO);
				}
				// R keeps its existing aporte, even if that aporte has no administrator; a new one
				// is built only when none exists.
				if (cotizanteR.getAporteSubsistemaForTipo(tipoSubSistemasType) == null) {
					aporteSubsistemaVO = new AporteSubsistemaVO();
					aporteSubsistemaVO.setTipoSubSistemasType(tipoSubSistemasType);
					aporteSubsistemaVO.setIdAdministradora(cotizanteR.getCotizanteC()
							.getAporteSubsistemaForTipo(tipoSubSistemasType)
							.getIdAdministradora());
					aporteSubsistemaVO.setCodigoAdministradora(cotizanteR.getCotizanteC()
							.getAporteSubsistemaForTipo(tipoSubSistemasType)
							.getCodigoAdministradora());
					CotizanteValidator.completarAporte(aporteSubsistemaVO, null,
							planilla, cotizanteR);
					cotizanteR.setAporteSubsistemaForTipo(tipoSubSistemasType,
							aporteSubsistemaVO);
				}
			}
		}
		
	}
	
	/**
	 * Lanza error si el cotizante tiene novedad SLN o COM.
	 * */
	public static void aplicarRNSlnComTpCzteNoAplica(PlanillaCotizanteDTO cotizante)
	throws ApplicationException {
		// SLN is checked before COM, so a contributor with both is reported for SLN.
		if (cotizante
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
			throw new ApplicationException(
					NovedadesExceptionCodes.NOV_INVALIDA_TP_CZTE,
					new Object[] { NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada
							.getAbreviatura() });
		}
		if (cotizante
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.COMComision) != null) {
			throw new ApplicationException(
					NovedadesExceptionCodes.NOV_INVALIDA_TP_CZTE,
					new Object[] { NovedadesCotizanteEnPlanillaType.COMComision
							.getAbreviatura() });
		}
		
	}
	
	/**
	 * Lists the contributor types for which SLN and COM do not apply; the caller passes type and
	 * form codes, not ids.
	 */
	public static boolean evaluarTpCzteNoAplicaSlnCom(String codTipoCzte, String codTipoPlanilla) {
		// Type 34 counts only when a form code is given and the form is neither J nor X; on J or
		// X, or with a null form code, type 34 falls to the list below, which does not contain it,
		// and yields false.
		if(codTipoCzte.equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()) 
				&& codTipoPlanilla!=null && !TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla().equals(codTipoPlanilla)
				&& !TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla().equals(codTipoPlanilla))		
			return true;
		else
			return codTipoCzte.equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante())
				|| codTipoCzte.equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getCodTpCotizante())							
				|| codTipoCzte.equals(TipoCotizanteType.TC_12_APRENDICES_DEL_SENA_EN_ETAPA_LECTIVA.getCodTpCotizante())				
				|| codTipoCzte.equals(TipoCotizanteType.TC_15_DESEMPLEADO_CON_SUBSIDIO_DE_CAJA_DE_COMPENSACION.getCodTpCotizante())			
				|| codTipoCzte.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getCodTpCotizante())
				|| codTipoCzte.equals(TipoCotizanteType.TC_19_APRENDICES_DEL_SENA_EN_ETAPA_PRODUCTIVA.getCodTpCotizante())			
				|| codTipoCzte.equals(TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante())
				|| codTipoCzte.equals(TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante())
				|| codTipoCzte.equals(TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante())				
				|| codTipoCzte.equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante())							
				|| codTipoCzte.equals(TipoCotizanteType.TC_41_CZTE_SIN_INGRESO_CON_PAGO_POR_TERCERO.getCodTpCotizante())				
				|| codTipoCzte.equals(TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante())			
				|| codTipoCzte.equals(TipoCotizanteType.TC_43_CZTE_INDEPENDIENTE_NO_OBLIGADO_PAGO_PENSION_PAGO_POR_TERCERO.getCodTpCotizante())
				|| codTipoCzte.equals(TipoCotizanteType.TC_44_CZTE_DEP_EMP_EM_DUR_MAYOR_MES.getCodTpCotizante())
				|| codTipoCzte.equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getCodTpCotizante())				
				|| codTipoCzte.equals(TipoCotizanteType.TC_54_PREPENSIONADO.getCodTpCotizante());
	}
	
	/**
	 * 	Regla NR269: Si realiza aportes a la EPS, debe realizar aporte a riesgos y viceversa
	 * @param cotizante
	 * @throws ApplicationException
	 */
	public static void validarAportesSaludRiesgoNR269(
			PlanillaCotizanteDTO cotizante) throws ApplicationException {
		// Health above zero with ARP null or zero always fails.
		if(cotizante.getTotalAporteSalud() != null && cotizante.getTotalAporteSalud().compareTo(BigDecimal.ZERO) > 0 
				&& (cotizante.getValorAporteRiesgo() == null || cotizante.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) == 0)){
			throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_APORTE_SUBSISTEMA_REQUERIDO, new Object[] {
					TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
					TipoSubSistemasType.SUBSISTEMA_ARP.getNombre()});
		}else if (cotizante.getValorAporteRiesgo() != null && cotizante.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) > 0 
				&& (cotizante.getTotalAporteSalud() == null || cotizante.getTotalAporteSalud().compareTo(BigDecimal.ZERO) == 0)){
			// ARP above zero with health null or zero fails only when a health obligatoriedad
			// exists and is not N.
			ObligatoriedadDTO obligatoriedadDTOSal = cotizante
			.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);

			if (null != obligatoriedadDTOSal) {
				TipoObligatoriedadType tipoObligatoriedadTypeSalud = obligatoriedadDTOSal
						.getTpObligatoriedad();
				if (tipoObligatoriedadTypeSalud != TipoObligatoriedadType.N) {
					throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_APORTE_SUBSISTEMA_REQUERIDO, new Object[] {
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
							TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre()});
				}
			}
		}
	}
	
	/**
	 * Regla NR385: si el tipo de cotizante es 40 y la identificacion principal es igual a la del cotizante, la identificacion no es valida
	 * @param planillaCotizanteDTO
	 * @throws ApplicationException
	 */
	public void validarCot40IdentificacionPrincipalNR385(PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException{
		// Type codes are compared exactly, while identification numbers are compared after
		// upper-casing, so "ab123" matches "AB123".
		if (planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())
				&& planillaCotizanteDTO.getCodTipoIdentificacion().equals(planillaCotizanteDTO.getCodTipoIdentificacionPrinc())
				&& planillaCotizanteDTO.getNroIdentificacion().toUpperCase().equals(planillaCotizanteDTO.getNroIdentificacionPrinc().toUpperCase())){
			throw new ApplicationException(CotizanteExceptionCodes.IDEN_COT_DEBE_SER_DIFERENTE_A_IDEN_COT_PRINC);
		}
	}
	
	/**
	 * When pension, health and ARP aportes all exist, their IBCs must agree pairwise. Only pairs
	 * where both IBCs are set and non-zero are compared. With an absence novelty (SLN, COM, IGE,
	 * LMA, VAC, LR or IRP), only pension against health is enforced.
	 */
	public static void validarCotizantePlanillaTipoXRN016(PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		boolean pensionSalud = false;
		boolean pensionArp = false;
		boolean saludArp = false;
		boolean novedadAusentismo = false;
		
		// Contributors missing any of the three aportes skip the rule entirely.
		if(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null && 
				cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && 
						cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP) != null){
			if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema() != null
					&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema())
					&& cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema() != null
					&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD))) {
				// BigDecimal.equals also compares scale, so 1000.0 and 1000.00 count as different
				// IBCs here.
				pensionSalud = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema().
						equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema());
			}
			if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema() != null
					&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema())
					&& cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema() != null
					&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema())) {
				pensionArp = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema().
						equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema());
			}
			if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema() != null
					&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema())
					&& cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema() != null
					&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema())) {
				saludArp = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema().
						equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema());
			}
			
			// Any one of these seven novelties sets the absence flag, which relaxes the checks
			// that involve ARP.
			if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null
					|| cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.COMComision) != null
					|| cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad) != null 
					|| cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad) != null  
					|| cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VACVacaciones) != null 
					|| cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA) != null
					|| cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional) != null) {
				novedadAusentismo = true;
			}
			
			// With all three IBCs present, one combined message is given when no absence applies,
			// or a pension-health message when one does.
			if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema() != null
					&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema())
					&& cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema() != null 
					&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema())
					&& cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema() != null
					&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema())) {
				
				if (novedadAusentismo) {
					if (!pensionSalud) {
						throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_PLANILLAX_RN016_IBC_2_ADMIN, new Object[] {
								TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
								TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre() });
					}
				}
				else {
					// For example pension 1,000,000, health 1,000,000 and ARP 900,000 with no
					// absence novelty throws COTIZANTE_PLANILLAX_RN016.
					if (!pensionSalud || !pensionArp || !saludArp ) {
						throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_PLANILLAX_RN016, new Object[] {
								TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
								TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
								TipoSubSistemasType.SUBSISTEMA_ARP.getNombre()});
					}
				}
			}
			else {
				// When some IBC is missing or zero, each remaining pair is checked with its own
				// two-subsystem message; the pairs that involve ARP are waived when an absence
				// novelty exists.
				if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema() != null
						&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema())
						&& cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema() != null 
						&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema())) {					
							if (!pensionSalud) {
								throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_PLANILLAX_RN016_IBC_2_ADMIN, new Object[] {
										TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
										TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre() });
							} 
				}
				if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema() != null
						&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema())
						&& cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema() != null
						&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema())) {					
							if (!pensionArp && !novedadAusentismo) {
								throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_PLANILLAX_RN016_IBC_2_ADMIN, new Object[] {
										TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
										TipoSubSistemasType.SUBSISTEMA_ARP.getNombre() });
							}
				}
				if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema() != null
						&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema())
						&& cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema() != null
						&& ! BigDecimal.ZERO.equals(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP).getIbcSubsistema())) {					
							if (!saludArp && !novedadAusentismo) {
								throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_PLANILLAX_RN016_IBC_2_ADMIN, new Object[] {
										TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
										TipoSubSistemasType.SUBSISTEMA_ARP.getNombre() });
							}
				}
			}
		}
	}
	
	/**
	 * Not a revalidation, so a failure raises the first-run working-days code.
	 */
	public static void validarNovedadesYDiasHabiles(
			PlanillaCotizanteDTO cotizanteA,PlanillaCotizanteDTO cotizanteC,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		validarNovedadesYDiasHabiles(cotizanteA, cotizanteC, planilla, false);
	}
	
	/**
	 * Applies only on N (correction) forms, when C gains a retiro that A lacks and C's type is one
	 * of the listed independent-like types.
	 */
	public static void validarNovedadesYDiasHabiles(
			PlanillaCotizanteDTO cotizanteA,PlanillaCotizanteDTO cotizanteC,
			PlanillaAportanteDTO planilla, boolean isRevalidacion) throws ApplicationException {
		
		// Matched on the form code, not on its id.
		boolean tipoPlanilla = TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla().equals(planilla.getCodigoSoiTpPlanilla()) ? true:false; 
		boolean encontroNovRetC = (cotizanteC.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro))!= null ? true : false;
		boolean encontroNovRetA = (cotizanteA.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro))!= null ? true : false;
		boolean encontroNovRetNueva = false; 
		if(!encontroNovRetA &&  encontroNovRetC) {
			encontroNovRetNueva =true;
		}

		// Type 3 and its related types are checked through the C record's type code.
		boolean cztesIndependienteValido = TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante())
				||TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante())
				||TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante())
				||TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante())
				||TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante())
				||TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante())
				||TipoCotizanteType.TC_42_CZTE_SOLO_SALUD_ART_2_LEY_1250_2006.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante())
				||TipoCotizanteType.TC_43_CZTE_INDEPENDIENTE_NO_OBLIGADO_PAGO_PENSION_PAGO_POR_TERCERO.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante())
				||TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante())
				||TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante())			
				||TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD.getCodTpCotizante().equals(cotizanteC.getCodTipoCotizante());

		// The working-days limit is checked before the novelty comparison, so a late form fails on
		// days even if its novelties differ.
		if(tipoPlanilla && encontroNovRetNueva && cztesIndependienteValido) {
			
			validarDiasHabiles(planilla, isRevalidacion);
			validarNovedadesRegistroC(cotizanteA, cotizanteC);
			
		} 
		
	}
	
	//Verifica si entre el inicio del mes siguiente al periodo de salud y la fecha actual hay mas dias habiles que los configurados
	private static void validarDiasHabiles(PlanillaAportanteDTO planilla, boolean isRevalidacion) throws ApplicationException {
		
		// The limit is read from configuration on each call; a missing or non-numeric value makes
		// Integer.valueOf throw.
		String cantidadDiashabilesValidacion = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cantidad.dias.habiles.independientes.retiro");
		Integer diasHabilesValidos= Integer.valueOf(cantidadDiashabilesValidacion);
		Calendar periodoSalud = planilla.getPeriodoLiquidacionSalud().getPeriodoCalendar();
		Calendar fechaActual = Calendar.getInstance();//solo para obtener la fecha del servidor
		// The health period calendar is moved one month ahead and then stepped a day at a time, so
		// the object from getPeriodoCalendar is changed here.
		periodoSalud.add(Calendar.MONTH, 1); 
		Integer cantidadDiasHabiles = 0;
		
		// Counts working days from that start up to now. If now is before the start, the loop
		// never runs and the form passes.
		while (fechaActual.compareTo(periodoSalud) >= 0)  {
			if(DiasHabilesBiz.verificarSiElDiaEsHabil(periodoSalud))  { 
			cantidadDiasHabiles++;  
			}
			periodoSalud.add(Calendar.DAY_OF_MONTH,1);
			
			// Fails as soon as the count passes the limit; for example with a limit of 3, the
			// fourth working day throws, and revalidation gets its own code.
			if(cantidadDiasHabiles > diasHabilesValidos) {
				if(isRevalidacion) {
					throw new ApplicationException(CotizanteExceptionCodes.NOVEDAD_INVALIDA_CZTE_INDEPENDIENTE_CANT_DIAS_REVALIDACION);
				}
				throw new ApplicationException(CotizanteExceptionCodes.NOVEDAD_INVALIDA_CZTE_INDEPENDIENTE_CANT_DIAS);
			}
		}   
	}
	
	
	//Verifica que las novedades del registro C, salvo el retiro, existan tambien en el registro A
	private static void validarNovedadesRegistroC(PlanillaCotizanteDTO cotizanteA, PlanillaCotizanteDTO cotizanteC) throws ApplicationException { 
		// Every novelty in C other than the retiro must also be present in A; any other new
		// novelty, for example a VSP only in C, throws.
		for(NovedadDTO novedadCzteC : cotizanteC.getNovedades()) {			
			if(!NovedadesCotizanteEnPlanillaType.RETRetiro.equals(novedadCzteC.getTipoNovedad())) { 
			NovedadDTO novedadCzteA = cotizanteA.getNovedadForTipo(novedadCzteC.getTipoNovedad());
				if(novedadCzteA == null) {
					throw new ApplicationException(CotizanteExceptionCodes.NOVEDAD_INVALIDA_CZTE_INDEPENDIENTE_RETIRO);
				} 	
			}
		}	
	}
	
	/**
	 * Este metodo se encarga de remover los cotizantes repetidos DE LA COLECCION DE LA PLANILLA
	 * @param cotizantes
	 * @param planilla
	 * @param multipleARP
	 * @param validarRN005
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<PlanillaCotizanteDTO> removerCotizantesRepetido(
			Collection<PlanillaCotizanteDTO> cotizantes,
			PlanillaAportanteDTO planilla, boolean multipleARP,
			boolean validarRN005) throws ApplicationException {

		//Se crean variables que permiten guardar los posibles cotizantes
		//a eliminar
		Collection<PlanillaCotizanteDTO> cztesEliminar = new ArrayList<PlanillaCotizanteDTO>();
		// Holds the first candidate seen for each identification, which stays in the form.
		Collection<PlanillaCotizanteDTO> cztesExcpEliminar = new ArrayList<PlanillaCotizanteDTO>();
		
		//Se valida la regla
		for (PlanillaCotizanteDTO czte : cotizantes) {
			// The Y/I form rules are turned off, so only the repetition rules decide whether a
			// contributor is a candidate for removal.
			try {
				//se envia null en lugar de "slnComDTO"
				validarRN004CotizanteCompletoSlnCom(czte, cotizantes, planilla,
						multipleARP, validarRN005, null, false);
			} catch (ApplicationException aex) {				
				// Any rule failure marks the contributor as a candidate, whatever its cause.
				cztesEliminar.add(czte);
			}			
		}
		
		//Se copia la lista de posibles cotizantes a eliminar y en otra
		//coleccion copiada se deja cada cotizante unico
		Iterator it = cztesEliminar.iterator();
		// Keys are "type-code number" strings; the value stored is not read again.
		Map<String, String> mapCot = new HashMap<String, String>();
		while(it.hasNext()){
			PlanillaCotizanteDTO plCotizanteDTO = (PlanillaCotizanteDTO) it.next();
			// Each stored key joins a type code and a number. A candidate whose identification is
			// not yet among the keys is kept; all other candidates are removed from the planilla.
			String llaveCot = plCotizanteDTO.getCodTipoIdentificacion() + " " + plCotizanteDTO.getNroIdentificacion();
			if(!mapCot.containsKey(llaveCot)){
				mapCot.put(llaveCot, plCotizanteDTO.getNroIdentificacion());
				cztesExcpEliminar.add(plCotizanteDTO);
			}
		}
		
		//Se obtiene solo un cotizante para excepción  de la eliminación en la colección principal 
		if(cztesExcpEliminar.size()>0)
			cztesEliminar.removeAll(cztesExcpEliminar);
		
		//Se eliminan los cotizantes repetidos que van a ser removidos de la planilla
		if(cztesEliminar.size()>0)
			cotizantes.removeAll(cztesEliminar);
		
		//Se retorna la lista de cotizantes excluido en valor especificado en "cztesExcpEliminar"
		return cotizantes;
	}

	/**
	 * Metodo para validar la regla NEC 186 la cual indica que la identificacion principal debe ser la misma que la del cotizante independiente
	 * si esto se cumple y existe solo cotizante independiente no se permite guardar, para evitar esto le consultamos si es edicion
	 * @param aportanteDTO
	 * @param cotizante
	 * @param listado
	 * @param isEdicion
	 * @throws ApplicationException
	 */
	public void validarNEC186CotizanteIndependiente(PlanillaAportanteDTO aportanteDTO, PlanillaCotizanteDTO cotizante,
			Collection<PlanillaCotizanteDTO> listado, boolean isEdicion) throws ApplicationException {
		
		if(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla().equals(aportanteDTO.getIdSoiTpPlanilla()) 
				&& TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante().equals(cotizante.getDatosBasicosCotizanteVO().getIdTipoCotizante())){
			String numeroIdentificacion = cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion();
			String tipoIdentificacionCot = cotizante.getDatosBasicosCotizanteVO().getCodTipoIdentificacion();
			String mensajeTipo = tipoIdentificacionCot + numeroIdentificacion;
			if (!aportanteDTO.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion().equals(tipoIdentificacionCot)
					||
					!aportanteDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion().equals(numeroIdentificacion)){
				

				throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_INVALIDO_PLANILLA_I, new Object[] { mensajeTipo, 
						cotizante.getDatosBasicosCotizanteVO().getPrimerNombre(), cotizante.getDatosBasicosCotizanteVO().getPrimerApellido()});
			}

			// Counts the type 3 contributors in the listado. When the form allows multiple
			// repeated contributors, those with the same identification as this one are left out
			// of the count.
			int cont = 0;
			for (PlanillaCotizanteDTO planillaCotizanteDTO : listado) {
				if(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante().equals(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante()) 
						&& (!aportanteDTO.isRepCztesMultiples() || !cotizante.getCodTipoIdentificacion().equals(planillaCotizanteDTO.getCodTipoIdentificacion())
								|| !cotizante.getNroIdentificacion().equals(planillaCotizanteDTO.getNroIdentificacion()))){
					cont++;
				}
			}
			// For example one type 3 already in a form without multiple repeats makes cont 1, so
			// adding another throws unless isEdicion is set.
			if(cont == 1 && !isEdicion){
				throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_REPETIDO_PLANILLA_I);
			}
		}
	}
	
	/**
	 * Valida NEC 187: si la planilla es E, el aportante no tiene NIT y su
	 * identificacion es igual a la del cotizante, se genera error
	 * 
	 * @param aportanteDTO
	 * @param cotizante
	 * @throws ApplicationException
	 */
	public void validarNEC187PlanillaECotizanteVsAportante(PlanillaAportanteDTO aportanteDTO, PlanillaCotizanteDTO cotizante) throws ApplicationException{
		// Applies only to E forms whose aportante is not identified by NIT; there, the contributor
		// may not carry the aportante's exact identification type and number.
		if ((TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla().equals(aportanteDTO.getIdSoiTpPlanilla())
				&& !TipoIdentificacionType.NIT.getCodTpIdentificacion().equals(aportanteDTO.getInformacionAportantePlanillaDTO()
						.getCodSoiTpIdentificacion()))) {			
			String numeroIdentificacionCotizante = cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion();
			String tipoIdentificacionCot = cotizante.getDatosBasicosCotizanteVO().getCodTipoIdentificacion();
			String mensajeTipo = tipoIdentificacionCot + numeroIdentificacionCotizante;
			
			if(aportanteDTO.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion().equals(tipoIdentificacionCot) &&
					aportanteDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion().equals(numeroIdentificacionCotizante)) {
				throw new ApplicationException(CotizanteExceptionCodes.COTIZANTE_INVALIDO_PLANILLA_E, new Object[] { mensajeTipo, cotizante.getDatosBasicosCotizanteVO().getPrimerNombre(), 
						cotizante.getDatosBasicosCotizanteVO().getPrimerApellido()});
			}		
		}
	}
	
	public boolean isCotizanteSoloFSP(PlanillaAportanteDTO aportante, String tipoCotizante, String subtipoCotizante) {
		
		boolean cotizanteSoloFSP=false;
		
		if (tipoCotizante != null && !tipoCotizante.isEmpty()) {

			// The type is cut only at a comma; the subtype is cut at a comma if it has one,
			// otherwise at a dash.
			if (tipoCotizante.contains(",")) {
				tipoCotizante = tipoCotizante.substring(0,
						tipoCotizante.indexOf(","));
			}

			if (subtipoCotizante != null && subtipoCotizante.contains(",")) {
				subtipoCotizante = subtipoCotizante.substring(0,
						subtipoCotizante.indexOf(","));
			} else if (subtipoCotizante != null
					&& subtipoCotizante.contains("-")) {
				subtipoCotizante = subtipoCotizante.substring(0,
						subtipoCotizante.indexOf("-"));
			}

			// Form code, type and subtype are compared ignoring case.
			if ((aportante.getCodigoSoiTpPlanilla().equalsIgnoreCase(
					TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla()) && 
					TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante() .equalsIgnoreCase(tipoCotizante) && 
					(subtipoCotizante==null || 
							subtipoCotizante.isEmpty()||
							!SubTipoCotizanteType.STC_2_INDEPENDIENTE_PENSIONADO_VEJEZ_ACTIVO.getCodSubTpCotizante()
							.equalsIgnoreCase(subtipoCotizante)))
							) {
				cotizanteSoloFSP = true;
				
			}

		}
		
		return cotizanteSoloFSP;

	}

	/**
	* Quita el tipo de cotizante 58 de la lista si la identificacion del
	* aportante no corresponde a ninguna administradora de CCF.
	* @param aportanteDTO
	* @param tpCotizantes
	* @throws ApplicationException
	*/
	public static void aplicaCotizante58(PlanillaAportanteDTO aportanteDTO, Collection<AplicabilidadDTO> tpCotizantes) throws ApplicationException {
	// Loops over a copy so that removing from tpCotizantes inside the loop does not throw
	// ConcurrentModificationException.
	Collection<AplicabilidadDTO> copiaTpCotizantes = new ArrayList<AplicabilidadDTO> ();
	copiaTpCotizantes.addAll(tpCotizantes);
	for (AplicabilidadDTO aplicabilidadDTO : copiaTpCotizantes) {
	if (TipoCotizanteType.TC_58_ESTUDIANTE_DE_PRACTICA_LABORAL_EN_EL_SECTOR_PUBLICO.getIdTpCotizante().equals(
	aplicabilidadDTO. getIdSoiTipoCotizante())) {
	boolean aplicaCotizante58 = false;
	ConfiguracionAdministradorasMngr administradorasMngr = new ConfiguracionAdministradorasMngr();
	Collection<AdministradoraVO> administradorasCCF = administradorasMngr.consultarAdministradorasPorSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema());
	

	for (AdministradoraVO administradoraVO : administradorasCCF) {
	// Each CCF administrator's identification number, minus its last character, is compared with
	// the aportante's number, and its identification type id must match too; a number shorter than
	// one character would throw.
	String numeroIdentificacionAdmin = administradoraVO.getNumeroIdentificacion().substring(0, administradoraVO.getNumeroIdentificacion().length() - 1);
	if (aportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion().equals(administradoraVO.getIdTpIdentificacion()) && 
	aportanteDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion().equals(numeroIdentificacionAdmin)) { aplicaCotizante58 = true;
	}
	}
	// Type 58 stays only when some CCF administrator matched; the administrator list is fetched
	// anew for each type 58 entry.
	if (!aplicaCotizante58) {
	tpCotizantes.remove(aplicabilidadDTO);
	}
	}
	}
	}
}
