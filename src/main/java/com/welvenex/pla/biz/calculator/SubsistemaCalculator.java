package com.welvenex.pla.biz.calculator;

import static com.welvenex.pla.biz.calculator.CotizanteCalculator.CONFIGURACION_PRECISION;

import com.welvenex.cfg.biz.mngr.CfgIBCCotizacionMinimosCoherence;
import com.welvenex.cfg.biz.model.CfgCotizacionVO;
import com.welvenex.cfg.biz.model.CfgIbcVO;
import com.welvenex.cfg.biz.type.CategoriaSubsistemaType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.util.Redondeador;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

public class SubsistemaCalculator {

	/** Logger de la clase */
	private static final Logger logger = Logger.getLogger(SubsistemaCalculator.class.getName());

	/** Smmlv */
	protected BigDecimal smmlv = null;
	/** Número de SMMLV para cobertura mínima del sistema */
	protected BigDecimal nroMinimoSmmlvs = null;
	/** Número de SMMLV para cobertura máxima del sistema */
	protected BigDecimal nroMaximoSmmlvs = null;

	/**
	 * @param _smmlv
	 *            Smmlv actual del sistema
	 * @param _nroMinimoSmmlvs
	 *            Número de SMMLV para cobertura mínima del sistema
	 * @param _nroMaximoSmmlvs
	 *            Número de SMMLV para cobertura máxima del sistema
	 */
	public SubsistemaCalculator(final BigDecimal _smmlv, final BigDecimal _nroMinimoSmmlvs,
			final BigDecimal _nroMaximoSmmlvs) {

		smmlv = _smmlv;
		nroMinimoSmmlvs = _nroMinimoSmmlvs;
		nroMaximoSmmlvs = _nroMaximoSmmlvs;
	}

	/**
	 * Constructor vacío
	 */
	public SubsistemaCalculator() {

		// Empty

	}

	/**
	 * Función que calcula el IBC para un ausentismo por Incapacidad General (IGE)
	 *
	 * @param novIGE
	 *            Novedad de incapacidad general
	 * @return Ibc calculado
	 */
	protected BigDecimal calcularIBC_IGE(final NovedadDTO novIGE) {

		BigDecimal ibcNovedad = novIGE.getIbcNovedad();
		// The day count is inclusive, so days 1 to 15 give 15 days. A full 31-day month is treated
		// as 30. For example, an IBC of 900,000 over 15 days gives 900,000 × 15 / 30 = 450,000,
		// which is then scaled by the IGE percentage.
		int diasIGE = novIGE.getDiaFinal().intValue() - novIGE.getDiaInicial().intValue() + 1;

		// Los 31 días se cambian a 30 días
		BigDecimal diasNovedad = new BigDecimal(diasIGE);
		// BigDecimal.equals also compares scale. It matches here because both values are built
		// from integers with scale 0.
		if (diasNovedad.equals(BigDecimal.valueOf(31))) {

			diasNovedad = BigDecimal.valueOf(30);
		}

		// The multiplication is done before the division so that partial months keep their
		// precision under CONFIGURACION_PRECISION.
		BigDecimal ibcIGE = ibcNovedad.multiply(diasNovedad, CONFIGURACION_PRECISION);
		ibcIGE = ibcIGE.divide(new BigDecimal(30), CONFIGURACION_PRECISION);

		// Unlike the other absence IBCs, IGE is multiplied by the novedad's percentage. A null
		// percentage fails here.
		return ibcIGE.multiply(novIGE.getPorcentajeIGE(), CONFIGURACION_PRECISION);
	}

	/**
	 * Función que calcula el IBC para un ausentismo por Suspensión como Licencia
	 * no remunerada (SLN)
	 *
	 * @param novSLN
	 *            Novedad de Suspensión Laboral
	 * @return Ibc calculado
	 */
	protected BigDecimal calcularIBC_SLN(final NovedadDTO novSLN) {

		BigDecimal ibcNovedad = novSLN.getIbcNovedad();
		// The day count comes from numDiasEnSln, which sums the SLN variations and turns a total
		// of exactly 31 into 30.
		BigDecimal diasNovedad = new BigDecimal(numDiasEnSln(novSLN).intValue());

		BigDecimal ibcSLN = ibcNovedad.multiply(diasNovedad, CONFIGURACION_PRECISION);
		ibcSLN = ibcSLN.divide(new BigDecimal(30), CONFIGURACION_PRECISION);

		return ibcSLN;

	}

	/**
	 * Función que calcula el IBC para un ausentismo por Incapacidad por Riesgos
	 * Profesionales (IRP)
	 *
	 * @param novIRP
	 *            Novedad de Incapacidad por Riesgos Profesionales
	 * @return Ibc calculado
	 */
	protected BigDecimal calcularIBC_IRP(final NovedadDTO novIRP) {

		BigDecimal ibcNovedad = novIRP.getIbcNovedad();
		// Days are counted inclusively, and 31 becomes 30. IRP applies no percentage.
		int diasIRP = novIRP.getDiaFinal().intValue() - novIRP.getDiaInicial().intValue() + 1;
		// Los 31 días se cambian a 30 días
		BigDecimal diasNovedad = new BigDecimal(diasIRP);
		if (diasNovedad.equals(BigDecimal.valueOf(31))) {

			diasNovedad = BigDecimal.valueOf(30);
		}

		BigDecimal ibcIRP = ibcNovedad.multiply(diasNovedad, CONFIGURACION_PRECISION);
		ibcIRP = ibcIRP.divide(new BigDecimal(30), CONFIGURACION_PRECISION);

		return ibcIRP;

	}

	/**
	 * Función que calcula el IBC para un ausentismo por Comision larga (COM)
	 *
	 * @param novCOM
	 *            Novedad de Comision larga
	 * @return Ibc calculado
	 */
	protected BigDecimal calcularIBC_COM(final NovedadDTO novCOM) {

		BigDecimal ibcNovedad = novCOM.getIbcNovedad();
		// The day count comes from numDiasEnCom, summed over the COM variations.
		BigDecimal diasNovedad = new BigDecimal(numDiasEnCom(novCOM).intValue());

		BigDecimal ibcCOM = ibcNovedad.multiply(diasNovedad, CONFIGURACION_PRECISION);
		ibcCOM = ibcCOM.divide(new BigDecimal(30), CONFIGURACION_PRECISION);

		return ibcCOM;

	}

	/**
	 * Función que calcula el IBC para un ausentismo por LMA
	 *
	 * @param novLMA
	 *            Novedad de LMA
	 * @return Ibc calculado
	 */
	protected BigDecimal calcularIBC_LMA(final NovedadDTO novLMA) {

		BigDecimal ibcNovedad = novLMA.getIbcNovedad();
		// Days are counted inclusively, and 31 becomes 30. The result is a plain day proportion of
		// the novedad IBC.
		int diasLMA = novLMA.getDiaFinal().intValue() - novLMA.getDiaInicial().intValue() + 1;
		BigDecimal diasLMAbd = new BigDecimal(diasLMA);

		// Los 31 días se cambian a 30 días
		if (diasLMAbd.equals(BigDecimal.valueOf(31))) {
			diasLMAbd = BigDecimal.valueOf(30);
		}

		BigDecimal ibcLMA = ibcNovedad.multiply(diasLMAbd, CONFIGURACION_PRECISION);
		ibcLMA = ibcLMA.divide(new BigDecimal(30), CONFIGURACION_PRECISION);

		return ibcLMA;
	}

	/**
	 * Función que calcula el salario para una novedad de tipo VSP
	 *
	 * @param novedadVSP
	 * @return Salario promedio calculado
	 */
	public BigDecimal calcularSalarioVSP(final NovedadDTO novedadVSP) {

		long totSalVSP = 0;
		Long salVSP;

		for (final VariacionSalarioVO var : novedadVSP.getVariacionesVSP()) {

			salVSP = var.getNuevoSalarioEfectivo();
			// Each variation is prorated on its own against a 30-day base, and the results are
			// added up.
			int dias = var.getDiaFinal().intValue() - var.getDiaInicial().intValue() + 1;

			// Salario proporcional a los días de la variación
			salVSP = salVSP * dias;
			salVSP = salVSP / 30;

			totSalVSP += salVSP;
		}

		// The accumulated long is wrapped with CONFIGURACION_PRECISION, which can round it if it
		// has more digits than that precision allows.
		return new BigDecimal(totSalVSP, CONFIGURACION_PRECISION);

	}

	/**
	 * Función que calcula el salario para una novedad de tipo VST
	 *
	 * @param novedadVST
	 * @return Salario calculado
	 */
	protected BigDecimal calcularSalarioVST(final NovedadDTO novedadVST, final BigDecimal salario,
			final boolean salarioIntegral, final BigDecimal porcentajeSalarioIntegral) {

		BigDecimal totSalVST = new BigDecimal(0);
		BigDecimal salarioVariacion = new BigDecimal(0);
		// Every variation is prorated from the same base salary. The base itself is never updated
		// inside the loop.
		BigDecimal salVST = salario;
		BigDecimal periodoEstandar = new BigDecimal(30);

		int dias;
		for (final VariacionSalarioVO var : novedadVST.getVariacionesVST()) {

			dias = var.getDiaFinal().intValue() - var.getDiaInicial().intValue() + 1;

			// For an integral salary, the variation's new salary is added after scaling it by the
			// integral percentage. Otherwise it is added in full. The prorated base part is the
			// same in both branches.
			if (salarioIntegral && porcentajeSalarioIntegral != null) {

				// For example, a salary of 3,000,000 with a 10-day variation gives 3,000,000 × 10
				// / 30 = 1,000,000 before the variation amount is added.
				salarioVariacion = salVST.multiply(new BigDecimal(dias), CONFIGURACION_PRECISION);
				salarioVariacion = salarioVariacion.divide(periodoEstandar, CONFIGURACION_PRECISION);
				salarioVariacion = salarioVariacion.add(porcentajeSalarioIntegral.multiply(
						new BigDecimal(var.getNuevoSalario().longValue()), CONFIGURACION_PRECISION));

				totSalVST = totSalVST.add(salarioVariacion);

			} else {

				salarioVariacion = salVST.multiply(new BigDecimal(dias), CONFIGURACION_PRECISION);
				salarioVariacion = salarioVariacion.divide(periodoEstandar, CONFIGURACION_PRECISION);
				salarioVariacion = salarioVariacion.add(new BigDecimal(var.getNuevoSalario().longValue()));

				totSalVST = totSalVST.add(salarioVariacion);
			}
		}

		return totSalVST;
	}

	/**
	 * Función que calcula los días de cotización de un cotizante respetando las
	 * novedades de ING/RET para el caso de empleado público
	 *
	 * @param novedades
	 *            Novedades del cotizante del periodo
	 * @return Días de cotización del cotizante
	 */
	protected int calcularDiasSalarioBasicoPublica(final Collection<NovedadDTO> novedades) {

		// The period defaults to days 1 to 30. ING and RET only narrow this window.
		int inicio = 1;
		int fin = 30;
		int diasNovedad = 0;

		if (novedades != null) {

			// Se obtienen los días de cotización
			for (final NovedadDTO nov : novedades) {

				switch (nov.getTipoNovedad()) {
				case INGIngreso:
					if (nov.getTipoING().equals(SubsistemasNovedadType.TODOS)) {

						// se cambia el dia 31 por 30
						inicio = nov.getDiaING();
						if (inicio == 31) {

							inicio = 30;
						}
					}
					break;
				case RETRetiro:
					// Any RET moves the end day, whatever its subsystem scope. Day 31 is treated
					// as 30.
					fin = nov.getDiaRET();
					if (fin == 31) {

						fin = 30;
					}
					break;
				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
					// Se tienen todas las novedades que descuentan días de cotización (totalmente
					// Incapacidades e LMA)
					diasNovedad = diasNovedad + nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1;
					break;
				case VSTVariacionTransitoriaDeSalario:
					// VST and VSP variation days are also summed as non-contributing days for this
					// count.
					for (final VariacionSalarioVO var : nov.getVariacionesVST()) {

						diasNovedad = diasNovedad + var.getDiaFinal().intValue() - var.getDiaInicial().intValue() + 1;
					}
					break;
				case VSPVariacionPermanenteDeSalario:
					for (final VariacionSalarioVO var : nov.getVariacionesVSP()) {

						diasNovedad = diasNovedad + var.getDiaFinal().intValue() - var.getDiaInicial().intValue() + 1;
					}
					break;
				default:
					break;
				}
			}
		}

		// For example, ING on day 10 with no RET gives 30 − 10 + 1 = 21 days. The 31-day case can
		// only arise if the window bounds were not normalised.
		int diasLaborados = fin - inicio + 1;

		if (diasLaborados == 31) {

			diasLaborados = 30;
		}

		int dias = 0;
		// The result can be zero or negative when the summed novedad days exceed the window. Only
		// the value 31 is corrected.
		dias = diasLaborados - diasNovedad;
		if (dias == 31) {

			dias = 30;
		}

		return dias;
	}

	/**
	 * Función que calcula los días de cotización de un cotizante respetando las
	 * novedades de ING/RET para el caso de empleado privado
	 *
	 * @param novedades
	 *            Novedades del cotizante en el periodo
	 * @param esCotDiasLab
	 *            Indicador que indica si el cotizante es de días laborados o
	 *            concedidos
	 * @param tipoCotizante
	 *            Tipo de cotizante
	 * @return Días de cotización del cotizante
	 */
	protected int calcularDiasSalarioBasicoPrivada(final Collection<NovedadDTO> novedades,
			final boolean esCotDiasLab, final TipoCotizanteType tipoCotizante) {

		int inicio = 1;
		int fin = 30;
		int diasNovedad = 0;

		if (novedades != null) {

			// Se obtienen los días de cotización
			for (final NovedadDTO nov : novedades) {

				switch (nov.getTipoNovedad()) {
				case INGIngreso:
					// Solo se deja la fecha de ingreso si la novedad aplica a TODOS y el cotizante
					// no es Madre Comunitaria
					if ((nov.getTipoING().equals(SubsistemasNovedadType.TODOS))
							&& (!tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA))) {

						// Fecha de ingreso del cotizante
						// se cambia el dia 31 por 30
						inicio = nov.getDiaING();
						if (inicio == 31) {

							inicio = 30;
						}
					}
					break;
				case RETRetiro:
					// Solo se deja la fecha de retiro si la novedad aplica a TODOS ó PENSION y el
					// cotizante no es de los tipos excluidos
					if (((nov.getTipoRET().equals(SubsistemasNovedadType.TODOS))
							|| (nov.getTipoRET().equals(SubsistemasNovedadType.PENSION)))
							&& !(tipoCotizante.equals(TipoCotizanteType.TC_3_INDEPENDIENTE)
									|| tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA)
									|| tipoCotizante.equals(
											TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO)
									|| tipoCotizante.equals(
											TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD)
									|| tipoCotizante.equals(
											TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD)
									|| tipoCotizante.equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE))) {

						// Fecha de retiro del cotizante
						fin = nov.getDiaRET();

						// se cambia el dia 31 por 30
						if (fin == 31) {

							fin = 30;
						}
					}
					break;
				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:
					// Se tienen todas las novedades que descuentan días de cotización (totalmente
					// Incapacidades, LR, LMA y vacaciones)
					// Sólo si el cotizante no es BPBCE o Madre Sustituta

					if (!(tipoCotizante.equals(TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE)
							|| tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA))) {

						diasNovedad = diasNovedad + nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1;
					}
					break;
				case VSTVariacionTransitoriaDeSalario:
					for (final VariacionSalarioVO var : nov.getVariacionesVST()) {

						diasNovedad = diasNovedad + var.getDiaFinal().intValue() - var.getDiaInicial().intValue() + 1;
					}
					break;
				case VSPVariacionPermanenteDeSalario:

					// Los beneficiarios de proteccion al cesante no se le consideran las
					// variaciones permanentes de salario
					if (!tipoCotizante.equals(TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE)) {
						for (final VariacionSalarioVO var : nov.getVariacionesVSP()) {

							diasNovedad = diasNovedad + var.getDiaFinal().intValue() - var.getDiaInicial().intValue()
									+ 1;
						}
					}
					break;
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					// Días de suspensión (SLN)
					diasNovedad += numDiasEnSln(nov).intValue();
					break;
				case COMComision:
					// Comisión larga
					diasNovedad += numDiasEnCom(nov).intValue();
					break;
				default:
					break;
				}
			}
		}

		int diasLaborados = fin - inicio + 1;
		if (diasLaborados == 31) {

			diasLaborados = 30;
		}

		int dias = 0;
		// Days-worked cotizantes get the window minus the absences. Other cotizantes get only the
		// summed novedad days.
		if (esCotDiasLab) {

			dias = diasLaborados - diasNovedad;
		} else {

			dias = diasNovedad;
		}

		if (dias == 31) {

			dias = 30;
		}

		return dias;

	}

	/**
	 * Función que calcula el salario básico de un cotizante en el periodo de la
	 * planilla determinado
	 *
	 * @param cotizante
	 *            Objeto con los datos del cotizante en la planilla
	 * @return Salario Base de cotización prorrateado para el cotizante
	 */
	protected BigDecimal calcularSalarioBasico(final PlanillaCotizanteDTO cotizante, final Integer idTpEmpresa) {

		// Días de IRP
		int dias_IRP = 0;
		// Se obtienen los días de IRP
		if (cotizante.getNovedades() != null) {

			for (final NovedadDTO nov : cotizante.getNovedades()) {

				switch (nov.getTipoNovedad()) {
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
					// Días de IRP
					dias_IRP += nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1;
					break;
				default:
					break;
				}

			}
		}

		BigDecimal salarioProrrateado = cotizante.getSalarioEfectivo();
		int dias = 0;

		// calcularDiasSalarioBasicoPrivada does not count IRP itself, so the IRP days are
		// subtracted here.
		dias = calcularDiasSalarioBasicoPrivada(cotizante.getNovedades(), cotizante.isEsCotizanteDiasLab(),
				TipoCotizanteType.getTipoCotizanteXID(cotizante.getIdTipoCotizante())) - dias_IRP;

		// The division is done before the multiplication here, the reverse of
		// calcularSalarioBasico(cotizante). Results can differ in the last digits under
		// CONFIGURACION_PRECISION.
		salarioProrrateado = salarioProrrateado.divide(new BigDecimal(30), CONFIGURACION_PRECISION);
		salarioProrrateado = salarioProrrateado.multiply(new BigDecimal(dias), CONFIGURACION_PRECISION);

		return salarioProrrateado;

	}

	/**
	 * This counts contribution days for the subsystems. IRP is included among the absences, and
	 * RIESGO-scoped ING only applies when this instance is a RiesgoCalculator.
	 */
	protected int calcularDiasSalarioBasico(final Collection<NovedadDTO> novedades, final boolean esCotDiasLab,
			final TipoCotizanteType tipoCotizante) {

		int inicio = 1;
		int fin = 30;
		int diasNovedad = 0;

		// Se define si el subsistema es el de riesgos laborales
		final boolean esArl = this instanceof RiesgoCalculator;

		if (novedades != null) {

			// Se obtienen los días de cotización
			for (final NovedadDTO nov : novedades) {

				switch (nov.getTipoNovedad()) {

				case INGIngreso:
					// Solo se deja la fecha de ingreso si la novedad aplica a TODOS, CCF o RIESGO
					// (este último sólo en el subsistema de riesgos laborales) y el cotizante no
					// es Madre Comunitaria ni Madre Sustituta
					if (((nov.getTipoING().equals(SubsistemasNovedadType.TODOS))
							|| (nov.getTipoING().equals(SubsistemasNovedadType.CCF))
							|| (nov.getTipoING().equals(SubsistemasNovedadType.RIESGO) && esArl))
							&& !(tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA)
									|| tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA))) {

						// Fecha de ingreso del cotizante
						// se cambia el dia 31 por 30
						inicio = nov.getDiaING();
						if (inicio == 31) {

							inicio = 30;
						}
					}
					break;

				// TODO: llamar aqui a obtener dias min y max
				case RETRetiro:
					if ((nov.getTipoRET().equals(SubsistemasNovedadType.TODOS))
							&& !(tipoCotizante.equals(TipoCotizanteType.TC_3_INDEPENDIENTE)
									|| tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA)
									|| tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA)
									|| tipoCotizante.equals(
											TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO)
									|| tipoCotizante.equals(
											TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD)
									|| tipoCotizante.equals(
											TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD)
									|| tipoCotizante.equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE)
									|| tipoCotizante
											.equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES)
									|| tipoCotizante.equals(
											TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES))) {

						// Fecha de retiro del cotizante
						fin = nov.getDiaRET();

						// se cambia el dia 31 por 30
						if (fin == 31) {

							fin = 30;
						}
					}
					break;
				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
					// Se tienen todas las novedades que descuentan días de cotización (totalmente
					// Incapacidades, LR, LMA y vacaciones)
					// Sólo si el cotizante no es tipo 3, 57, 59 ni Madre Sustituta
					if ((!(tipoCotizante.equals(TipoCotizanteType.TC_3_INDEPENDIENTE)
							|| tipoCotizante.equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA)
							|| tipoCotizante.equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES)
							|| tipoCotizante.equals(
									TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES)))) {
						diasNovedad = diasNovedad + nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1;
					}
					break;
				case VSTVariacionTransitoriaDeSalario:
					for (final VariacionSalarioVO var : nov.getVariacionesVST()) {

						diasNovedad = diasNovedad + var.getDiaFinal().intValue() - var.getDiaInicial().intValue() + 1;
					}
					break;
				case VSPVariacionPermanenteDeSalario:

					// Students (type 23) ignore VSP days. Every other type subtracts them.
					if (!tipoCotizante.equals(TipoCotizanteType.TC_23_ESTUDIANTES)) {
						for (final VariacionSalarioVO var : nov.getVariacionesVSP()) {

							diasNovedad = diasNovedad + var.getDiaFinal().intValue() - var.getDiaInicial().intValue()
									+ 1;
						}
					}
					break;
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					// Días de suspensión (SLN)
					diasNovedad += numDiasEnSln(nov).intValue();
					break;
				case COMComision:
					// Comisión larga
					diasNovedad += numDiasEnCom(nov).intValue();
					break;
				default:
					break;
				}

			}
		}

		// Días laborados
		int diasLaborados = fin - inicio + 1;

		if (diasLaborados == 31) {

			diasLaborados = 30;
		}

		int dias = 0;
		// Days-worked cotizantes get the window minus the absences. Other cotizantes get only the
		// summed novedad days.
		if (esCotDiasLab) {

			// Días laborados menos días no laborados
			dias = diasLaborados - diasNovedad;
		} else {

			// Días de las novedades
			dias = diasNovedad;
		}

		if (dias == 31) {

			dias = 30;
		}

		return dias;

	}

	/**
	 * Función que calcula el salario básico de un cotizante en el periodo de la
	 * planilla determinado
	 *
	 * @param cotizante
	 *            Objeto con los datos del cotizante en la planilla
	 * @return Salario Base de cotización prorrateado para el cotizante
	 */
	protected BigDecimal calcularSalarioBasico(final PlanillaCotizanteDTO cotizante) {

		BigDecimal salarioProrrateado = cotizante.getSalarioEfectivo();
		int dias = 0;

		// These are the subsystem contribution days and include the IRP rules. Zero or negative
		// days yield a zero or negative salary.
		dias = calcularDiasSalarioBasico(cotizante.getNovedades(), cotizante.isEsCotizanteDiasLab(),
				TipoCotizanteType.getTipoCotizanteXID(cotizante.getIdTipoCotizante()));

		// For example, a salary of 1,500,000 over 20 days gives 1,500,000 × 20 / 30 = 1,000,000.
		salarioProrrateado = salarioProrrateado.multiply(new BigDecimal(dias), CONFIGURACION_PRECISION);
		salarioProrrateado = salarioProrrateado.divide(new BigDecimal(30), CONFIGURACION_PRECISION);

		return salarioProrrateado;

	}

	/**
	 * Función que retorna el Ibc mínimo en un rango de días determinado para las
	 * validaciones por Smlmv del sistema
	 *
	 * @param dias
	 *            Días de consulta del Ibc
	 * @return Ibc Minimo
	 * @throws ApplicationException
	 */
	public BigDecimal consultarCfgIBCMinimo(final Integer dias, final BigDecimal salario) throws ApplicationException {

		BigDecimal resultado = null;

		final CfgIBCCotizacionMinimosCoherence mngr = new CfgIBCCotizacionMinimosCoherence();
		final CfgIbcVO filtro = new CfgIbcVO();
		filtro.setDia(dias);
		filtro.setSalario(salario);

		// The query builds a new coherence manager on every call. Each lookup goes to the
		// configuration source again.
		final Collection<CfgIbcVO> resultados = mngr.consultarCfgIBCMinimo(filtro);

		if (!resultados.isEmpty()) {

			// Se toma el último resultado
			for (final CfgIbcVO cfgIbc : resultados) {

				// longValue drops the decimals of the configured minimum.
				resultado = new BigDecimal(cfgIbc.getMinimoIbc().longValue());
			}
		}

		return resultado;
	}

	/**
	 * Función que retorna la cotización mínima en un rango de días determinado para
	 * las validaciones por Smlmv del sistema
	 *
	 * @param dias
	 *            Días para consulta de la cotización
	 * @param tarifa
	 *            Tarifa actual del subsistema a consultar
	 * @return Cotización Mínima
	 * @throws ApplicationException
	 */
	public BigDecimal consultarCfgCotizacionMinima(final Integer dias, final BigDecimal tarifa)
			throws ApplicationException {

		BigDecimal resultado = null;

		final CfgIBCCotizacionMinimosCoherence mngr = new CfgIBCCotizacionMinimosCoherence();
		final CfgCotizacionVO filtro = new CfgCotizacionVO();
		filtro.setDia(dias);
		// This overload filters by the instance SMMLV rather than a supplied salary. Both values
		// are narrowed to float for the filter.
		filtro.setSalario(smmlv.floatValue());
		filtro.setTarifa(tarifa.floatValue());

		final Collection<CfgCotizacionVO> resultados = mngr.consultarCfgCotizacionMinima(filtro);

		if (!resultados.isEmpty()) {

			// Se toma el último resultado
			for (final CfgCotizacionVO cfgCot : resultados) {

				// The last matching row wins, truncated to a whole peso. The method returns null
				// when nothing matches.
				resultado = new BigDecimal(cfgCot.getMinimoCotizacion().longValue());
			}
		}

		return resultado;
	}

	/**
	 * Función que retorna la cotización mínima en un rango de días determinado para
	 * las validaciones por Smlmv del sistema
	 *
	 * @param dias
	 *            Días para consulta de la cotización
	 * @param salario
	 *            Salario de consulta
	 * @param tarifa
	 *            Tarifa actual del subsistema a consultar
	 * @return Cotización Mínima
	 * @throws ApplicationException
	 */
	public BigDecimal consultarCfgCotizacionMinima(final Integer dias, final BigDecimal salario,
			final BigDecimal tarifa) throws ApplicationException {

		BigDecimal resultado = null;

		final CfgIBCCotizacionMinimosCoherence mngr = new CfgIBCCotizacionMinimosCoherence();
		final CfgCotizacionVO filtro = new CfgCotizacionVO();
		filtro.setDia(dias);
		// The supplied salary and rate are narrowed to float for the filter, so very large or very
		// precise values lose digits in the lookup.
		filtro.setSalario(salario.floatValue());
		filtro.setTarifa(tarifa.floatValue());

		final Collection<CfgCotizacionVO> resultados = mngr.consultarCfgCotizacionMinima(filtro);

		if (!resultados.isEmpty()) {

			// Se toma el último resultado
			for (final CfgCotizacionVO cfgCot : resultados) {

				resultado = new BigDecimal(cfgCot.getMinimoCotizacion().longValue());
			}
		}

		return resultado;
	}

	/**
	 * Función que retorna el Ibc mínimo (redondeado) en un rango de días
	 * determinado para las validaciones por Smlmv del sistema
	 *
	 * @param dias
	 *            Días de consulta del Ibc
	 * @return Ibc mínimo redondeado
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerMinimoIBCRedondeado(final Integer dias) throws ApplicationException {

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		// The base minimum comes from SMMLV × the minimum number of SMMLVs over the given days and
		// is then passed to redondearEnteroSiguiente.
		BigDecimal ibcMinimo = rd.calcularMinimoIBC(smmlv, nroMinimoSmmlvs, dias);

		// Redondeo de ibc mínimo
		ibcMinimo = rd.redondearEnteroSiguiente(ibcMinimo);

		// Salario Equivalente al minimo IBC
		final BigDecimal salario = nroMinimoSmmlvs.multiply(smmlv, CONFIGURACION_PRECISION);
		// Ibc mínimo, diferente al del rango
		final BigDecimal ibcCfgMinimo = consultarCfgIBCMinimo(dias, salario);
		// Se valida si hay configurado algún mínimo especial para el Ibc
		if (ibcCfgMinimo != null) {

			// A configured minimum replaces the computed one completely.
			ibcMinimo = ibcCfgMinimo;
		}

		// CEILING makes any fraction round up to the next peso, so 26,333.01 becomes 26,334.
		return ibcMinimo.setScale(0, RoundingMode.CEILING);
	}

	/**
	 * Función que retorna el Ibc mínimo (truncado) en un rango de días determinado
	 * para las validaciones por Smlmv del sistema
	 *
	 * @param dias
	 *            Días de consulta del Ibc
	 * @return Ibc mínimo truncado
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerMinimoIBCSinRedondeo(final Integer dias) throws ApplicationException {

		// The default consults the configured special minimums.
		return obtenerMinimoIBCSinRedondeo(dias, true);
	}

	/**
	 * Función que retorna el Ibc mínimo (truncado) en un rango de días determinado
	 * para las validaciones por Smlmv del sistema
	 *
	 * @param dias
	 *            Días de consulta del Ibc
	 * @return Ibc mínimo truncado
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerMinimoIBCSinRedondeo(final Integer dias, final boolean consultarIbcsEspeciales)
			throws ApplicationException {

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		BigDecimal ibcMinimo = rd.calcularMinimoIBC(smmlv, nroMinimoSmmlvs, dias);

		// Salario Equivalente al minimo IBC
		final BigDecimal salario = nroMinimoSmmlvs.multiply(smmlv, CONFIGURACION_PRECISION);

		// Ibc mínimo, diferente al del rango
		BigDecimal ibcCfgMinimo = null;

		// Offline callers pass false, which avoids the configuration lookup.
		if (consultarIbcsEspeciales) {
			ibcCfgMinimo = consultarCfgIBCMinimo(dias, salario);
		}

		// Se valida si hay configurado algún mínimo especial para el Ibc
		if (ibcCfgMinimo != null) {

			ibcMinimo = ibcCfgMinimo;
		}

		// The minimum is truncated, not rounded, to CANTIDAD_DECIMALES_TRUNCAR_IBC decimals.
		return ibcMinimo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC, RoundingMode.DOWN);
	}

	/**
	 * Función que retorna el Ibc máximo en un rango de días determinado para las
	 * validaciones por Smlmv del sistema
	 *
	 * @param dias
	 *            Días de consulta del Ibc
	 * @return Ibc máximo
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerMaximoIBCSinRedondeo(final Integer dias) throws ApplicationException {

		// The default treats the maximum as proportional to the days.
		return obtenerMaximoIBCSinRedondeo(dias, false);
	}

	/**
	 * Función que retorna el Ibc máximo en un rango de días determinado para las
	 * validaciones por Smlmv del sistema
	 *
	 * @param dias
	 *            Días de consulta del Ibc
	 * @return Ibc máximo
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerMaximoIBCSinRedondeo(final Integer dias, final boolean isNoEsProporcional)
			throws ApplicationException {

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		// No configured special maximum exists. The flag is passed straight to Redondeador to
		// decide proportionality.
		BigDecimal ibcMaximo = rd.calcularMaximoIBC(smmlv, nroMaximoSmmlvs, dias, isNoEsProporcional);

		// No hay ibc máximo especial

		return ibcMaximo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC, RoundingMode.DOWN);
	}

	/**
	 * Función que redondea un IBC determinado para una planilla
	 *
	 * @param ibc
	 *            IBC sin redondeo
	 * @param dias
	 *            Días sobre los cuales se calcula el mínimo IBC del rango
	 * @return IBC con topes mínimos del rango
	 * @throws ApplicationException
	 */
	public BigDecimal redondearIBC(final BigDecimal ibc, final Integer dias) throws ApplicationException {

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		// The minimum used here is the rounded one, special configurations included.
		final BigDecimal ibcMinimo = obtenerMinimoIBCRedondeado(dias);

		return rd.redondearIBC(ibc, ibcMinimo);

	}

	public BigDecimal redondearIBCTpCzte51(final BigDecimal ibcCalculado, final Integer dias)
			throws ApplicationException {

		BigDecimal ibcResultado = null;
		// The minimum for this type is the calculated value itself.
		final BigDecimal ibcMinimo = ibcCalculado;

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		final BigDecimal ibcRedondeado = rd.redondearEnteroSiguiente(ibcCalculado);

		if (ibcRedondeado.compareTo(ibcMinimo) >= 0) {

			ibcResultado = ibcRedondeado;
		} else if (ibcCalculado.compareTo(ibcMinimo) >= 0) {

			ibcResultado = ibcCalculado;
		} else {

			ibcResultado = ibcMinimo;
		}

		// All branches end truncated to whole pesos.
		return ibcResultado.setScale(0, RoundingMode.DOWN);

	}

	/**
	 * Función que retorna el IBC mínimo por 1 SMMLV para los días indicados,
	 * redondeado hacia arriba
	 *
	 * @param ibc
	 *            IBC sin redondeo
	 * @param dias
	 *            Días sobre los cuales se calcula el mínimo IBC del rango
	 * @return IBC mínimo del rango
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerMinimoIBCRedondeadoParafiscales(final BigDecimal ibc, final Integer dias)
			throws ApplicationException {

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		// Mínimo IBC por Smlmv
		final BigDecimal ibcMinimoSMMLV = rd.calcularMinimoIBC(smmlv, Redondeador.UNO_BD, dias);
		// Valor Ibc mínimo a retornar
		BigDecimal ibcMinimoResultado;
		ibcMinimoResultado = ibcMinimoSMMLV;

		// No aplica mínimo especial para el Ibc

		return ibcMinimoResultado.setScale(0, RoundingMode.CEILING);

	}

	/**
	 * Función que calcula el minimo IBC en dias determinados sin Redondeo especial
	 * Se utiliza en validaciones donde se requiere comparar IBC sin redondeo de
	 * miles
	 *
	 * @param dias
	 *            Días del rango
	 * @return IBC Minimo
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerMinimoIBCSinRedondeaoParafiscales(final Integer dias) throws ApplicationException {

		// The default consults the configured special minimums.
		return obtenerMinimoIBCSinRedondeaoParafiscales(dias, true);
	}

	/**
	 * Función que calcula el minimo IBC en dias determinados sin Redondeo especial
	 * Se utiliza en validaciones donde se requiere comparar IBC sin redondeo de
	 * miles
	 *
	 * @param dias
	 *            Días del rango
	 * @return IBC Minimo
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerMinimoIBCSinRedondeaoParafiscales(final Integer dias,
			final boolean consultarIbcsEspeciales) throws ApplicationException {

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		// Mínimo IBC por Smlmv
		final BigDecimal ibcMinimoSMMLV = rd.calcularMinimoIBC(smmlv, nroMinimoSmmlvs, dias);

		// Valor Ibc mínimo a retornar
		BigDecimal ibcMinimoResultado;
		ibcMinimoResultado = ibcMinimoSMMLV;

		// Se consulta si hay configurado algún mínimo especial para el Ibc
		final BigDecimal salario = smmlv;
		BigDecimal ibcCfgMinimo = null;

		if (consultarIbcsEspeciales) {
			ibcCfgMinimo = consultarCfgIBCMinimo(dias, salario);
		}

		// Se valida si hay configurado algún mínimo especial para el Ibc
		if (ibcCfgMinimo != null) {

			ibcMinimoResultado = ibcCfgMinimo;
		}

		// The result is truncated to CANTIDAD_DECIMALES_TRUNCAR_IBC decimals.
		return ibcMinimoResultado.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC, RoundingMode.DOWN);

	}

	/**
	 * Función que retorna el valor de IBC que corresponde a un Salario Mínimo
	 * redondeado
	 *
	 * @param dias
	 * @return IBC Calculado
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerIBCRedondeado1SMMLVParafiscales(final Integer dias) throws ApplicationException {

		return obtenerIBCRedondeado1SMMLVParafiscales(dias, true);
	}

	/**
	 * Función que retorna el valor de IBC que corresponde a un Salario Mínimo
	 * redondeado
	 *
	 * @param dias
	 * @param consultarIbcsEspeciales
	 * @return IBC Calculado
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerIBCRedondeado1SMMLVParafiscales(final Integer dias, final boolean consultarIbcsEspeciales)
			throws ApplicationException {

		BigDecimal ibcResultado = null;
		// objeto para el redondeo
		final Redondeador rd = new Redondeador();

		/*
		 * Mínimo IBC por SMLMV
		 */
		final BigDecimal ibcSMMLV = rd.calcularMinimoIBC(smmlv, Redondeador.UNO_BD, dias);

		// A remainder modulo 1000 greater than 500 sends the value to redondearEnteroSiguiente.
		// For example, 26,533.33 leaves 533.33 and is rounded, while 26,433.33 leaves 433.33 and
		// is kept as is. Exactly 500 counts as not greater and is kept.
		if (ibcSMMLV.remainder(Redondeador.MIL_BD, CONFIGURACION_PRECISION).compareTo(Redondeador.QUINIENTOS_BD) > 0) {

			ibcResultado = rd.redondearEnteroSiguiente(ibcSMMLV);
		} else {

			ibcResultado = ibcSMMLV;
		}

		BigDecimal ibcCfgSalario = null;

		if (consultarIbcsEspeciales) {
			ibcCfgSalario = consultarCfgIBCMinimo(dias, smmlv);
		}

		// A configured special minimum replaces the computed value completely, even when it is
		// lower than that value.
		if (ibcCfgSalario != null) {
			ibcResultado = ibcCfgSalario;
		}

		// Any decimals left on the non-rounded branch are dropped here with DOWN.
		return ibcResultado.setScale(0, RoundingMode.DOWN);

	}

	/**
	 * Función que retorna el valor de IBC que corresponde a un Salario Mínimo
	 * redondeado completamente
	 *
	 * @param dias
	 * @return IBC Calculado
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerIBCRedEntero1SMMLVParafiscales(final Integer dias) throws ApplicationException {

		BigDecimal ibcResultado = null;
		// objeto para el redondeo
		final Redondeador rd = new Redondeador();

		/*
		 * Mínimo IBC por SMLMV
		 */
		final BigDecimal ibcSMMLV = rd.calcularMinimoIBC(smmlv, Redondeador.UNO_BD, dias);

		// This uses the same remainder-over-500 rule as obtenerIBCRedondeado1SMMLVParafiscales,
		// but with no special-minimum lookup.
		if (ibcSMMLV.remainder(Redondeador.MIL_BD, CONFIGURACION_PRECISION).compareTo(Redondeador.QUINIENTOS_BD) > 0) {

			ibcResultado = rd.redondearEnteroSiguiente(ibcSMMLV);
		} else {

			ibcResultado = ibcSMMLV;
		}

		// Two decimals with HALF_UP are kept here, unlike the scale-0 result of the sibling
		// method.
		return ibcResultado.setScale(2, RoundingMode.HALF_UP);

	}

	/**
	 * Función que redondea un IBC determinado de acuerdo a los días con IBC por
	 * aportes
	 *
	 * @param ibcConIbcsNovedades
	 *            IBC sin redondeo que tiene incluido IBCs de novedades (No se usa
	 *            cuando es SLN de Comisión)
	 * @param dias
	 *            Días sobre los cuales se calcula el mínimo IBC del rango
	 * @param topesIbcIguales
	 *            Indica si tiene los mismos topes para todos los subsistemas
	 * @param esSLNCom
	 *            Indica si ese IBC sólo se debe tener en cuenta el enviado
	 * @return IBC calculado y redondeado
	 * @throws ApplicationException
	 */
	public BigDecimal redondearIBCAjustesCalculosSeguridadSocial(final BigDecimal ibcConIbcsNovedades,
			final Integer dias, final boolean topesIbcIguales, final boolean esSLNCom) throws ApplicationException {
		// The shorter overload assumes a proportional maximum and no multi-record edit.
		return redondearIBCAjustesCalculosSeguridadSocial(ibcConIbcsNovedades, dias, topesIbcIguales, esSLNCom, false,
				false);
	}

	/*
	 * esSLNCom indica que sólo se debe tener en cuenta el IBC enviado
	 */
	public BigDecimal redondearIBCAjustesCalculosSeguridadSocial(final BigDecimal ibcConIbcsNovedades,
			final Integer dias, final boolean topesIbcIguales, final boolean esSLNCom, final boolean isNoEsProporcional,
			final boolean isIbcEditadoMultiplesReg) throws ApplicationException {

		BigDecimal ibc = null;
		BigDecimal resultado = ibc;
		BigDecimal ibcMinimoSinRedondeo = null;

		// This always queries the special minimums (the one-argument overload passes true),
		// whatever the caller's offline state.
		ibcMinimoSinRedondeo = obtenerMinimoIBCSinRedondeaoParafiscales(dias);

		// With equal caps for every subsystem and no SLN/COM, the cotizante's own IBC is ignored
		// and the minimum is used as the calculated IBC.
		if (!esSLNCom && topesIbcIguales) {
			ibc = ibcMinimoSinRedondeo;
		} else {
			ibc = ibcConIbcsNovedades;
		}

		// IBC con Redondeo
		final BigDecimal ibcCalculadoSinRedondeo = ibc;
		BigDecimal ibcCalculadoRedondeado = null;
		BigDecimal ibcMinimoRedondeado = null;
		BigDecimal ibcMaximoSinRedondeo = null;

		if (nroMaximoSmmlvs != null) {
			// Máximo IBC por SMLMV
			ibcMaximoSinRedondeo = obtenerMaximoIBCSinRedondeo(dias, isNoEsProporcional);
		}

		ibcCalculadoRedondeado = redondearIbcEnteroSiguiente(ibcCalculadoSinRedondeo);
		ibcMinimoRedondeado = redondearIbcEnteroSiguiente(ibcMinimoSinRedondeo);

		// The rounded calculated IBC is compared against the unrounded minimum. This lets a value
		// that only reaches the minimum after rounding up keep its rounded form. The second branch
		// keeps the raw value, ceilinged to whole pesos. The last branch falls back to the rounded
		// minimum.
		if (ibcCalculadoRedondeado.compareTo(ibcMinimoSinRedondeo) >= 0) {
			resultado = ibcCalculadoRedondeado.setScale(0, RoundingMode.DOWN);
		} else if (ibcCalculadoSinRedondeo.compareTo(ibcMinimoSinRedondeo) >= 0) {
			resultado = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.UP);
		} else {
			// El resultado es el ibc mínimo redondeado
			resultado = ibcMinimoRedondeado.setScale(0, RoundingMode.DOWN);
		}

		// The maximum caps the result only when it differs from the minimum. When both limits
		// coincide, the calculated value passes through uncapped.
		if ((ibcMaximoSinRedondeo != null) && (ibcMaximoSinRedondeo.compareTo(ibcMinimoSinRedondeo) != 0)
				&& (resultado.compareTo(ibcMaximoSinRedondeo) > 0)) {
			resultado = ibcMaximoSinRedondeo.setScale(0, RoundingMode.DOWN);
		}

		// An IBC edited across multiple records overrides all the branches above. It returns the
		// rounded calculated value as is, without the scale-0 truncation or the maximum cap.
		if (isIbcEditadoMultiplesReg) {
			resultado = ibcCalculadoRedondeado;
		}

		return resultado;
	}

	/**
	 * Redondear IBC para cálculos Parafiscales
	 *
	 * @param ibcConIbcsNovedades
	 * @param dias
	 * @param topesIbcIguales
	 * @param esSLNCom
	 * @return
	 * @throws ApplicationException
	 */
	public BigDecimal redondearIBCAjustesCalculosParafiscales(final BigDecimal ibcConIbcsNovedades,
			final Integer dias, final boolean topesIbcIguales, final boolean esSLNCom) throws ApplicationException {
		// This delegates with esArchivoVstVsp = false.
		return redondearIBCAjustesCalculosParafiscales(ibcConIbcsNovedades, dias, topesIbcIguales, esSLNCom, false);
	}

	/**
	 * Redondear IBC para cálculos Parafiscales
	 *
	 * @param ibcConIbcsNovedades
	 * @param dias
	 * @param topesIbcIguales
	 * @param esSLNCom
	 * @param esArchivoVstVsp
	 * @return
	 * @throws ApplicationException
	 */
	public BigDecimal redondearIBCAjustesCalculosParafiscales(final BigDecimal ibcConIbcsNovedades,
			final Integer dias, final boolean topesIbcIguales, final boolean esSLNCom, final boolean esArchivoVstVsp)
			throws ApplicationException {
		// Both esArchivoVstVsp and consultarIbcsEspeciales are passed as true. The esArchivoVstVsp
		// value received here is not forwarded.
		return redondearIBCAjustesCalculosParafiscales(ibcConIbcsNovedades, dias, topesIbcIguales, esSLNCom, true,
				true);
	}

	public BigDecimal redondearIBCAjustesCalculosParafiscales(final BigDecimal ibcConIbcsNovedades,
			final Integer dias, final boolean topesIbcIguales, final boolean esSLNCom, final boolean esArchivoVstVsp,
			final boolean consultarIbcsEspeciales) throws ApplicationException {

		BigDecimal ibcCalculado = null;
		BigDecimal ibcRedondeado = null;
		BigDecimal ibcMinimo = null;
		BigDecimal ibcMaximo = null;
		BigDecimal ibcTemporal = null;
		BigDecimal ibcFinal = null;

		/*
		 * Se compara el ibc calculado con el ibc mínimo sin redondeo de millares
		 */

		if (!esSLNCom && topesIbcIguales) {
			// With equal caps and no SLN/COM, the minimum replaces the cotizante's IBC, so the
			// result is the rounded minimum.
			ibcCalculado = obtenerMinimoIBCSinRedondeaoParafiscales(dias, consultarIbcsEspeciales);
		} else {
			// Devuelve IBC con los Decimales.
			ibcCalculado = ibcConIbcsNovedades;
		}

		ibcMinimo = obtenerMinimoIBCSinRedondeaoParafiscales(dias, consultarIbcsEspeciales);

		ibcRedondeado = redondearIbcEnteroSiguiente(ibcCalculado);

		// If the rounded calculated IBC reaches the unrounded minimum, it is kept. Otherwise the
		// minimum itself is rounded and used.
		if (ibcRedondeado.compareTo(ibcMinimo) >= 0) {

			ibcTemporal = ibcRedondeado;
		} else {

			ibcTemporal = redondearIbcEnteroSiguiente(ibcMinimo);
		}

		/*
		 * Se compara si hay tope máximo
		 */

		if (nroMaximoSmmlvs != null) {

			// The maximum is always the proportional one here.
			ibcMaximo = obtenerMaximoIBCSinRedondeo(dias);

			// When the maximum equals the minimum, it is not applied as a cap.
			if (ibcMaximo.compareTo(ibcMinimo) == 0) {

				ibcFinal = ibcTemporal;
			} else if (ibcTemporal.compareTo(ibcMaximo) > 0) {

				ibcFinal = ibcMaximo.setScale(0, RoundingMode.DOWN);
			} else {

				ibcFinal = ibcTemporal;
			}
		} else {

			ibcFinal = ibcTemporal;
		}

		return ibcFinal.setScale(0, RoundingMode.DOWN);
	}

	/**
	 * Función que calcula la cotización de un IBC editado para el sistema de
	 * parafiscales (SENA, ICBF, CCF)
	 *
	 * @param diasIBC
	 *            Días, IBC y tarifa del subsistema
	 * @return Cotización Calculada y Redondeada a Pesos con topes mínimos del rango
	 * @throws ApplicationException
	 */
	private BigDecimal calcularCotizacionIBCEditadoParafiscales(final OpcionDiasIBCVO diasIBC)
			throws ApplicationException {

		BigDecimal resultado = null;

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		// Mínimo IBC por SMLMV redondeado
		final BigDecimal ibcMinimoSMMLV = obtenerMinimoIBCRedondeadoParafiscales(smmlv, diasIBC.getDias());
		// Se determina si el IBC es distinto al IBC mínimo
		final boolean noEsValorSMMLV = ibcMinimoSMMLV.longValue() != diasIBC.getIBC().longValue();

		// An IBC different from the one-SMMLV minimum is charged at the IBC × rate, rounded to
		// hundreds. An IBC equal to it goes through the minimum-contribution rules instead.
		if (noEsValorSMMLV) {

			// Cotización Calculada
			final BigDecimal cotizacionCalculada = (diasIBC.getIBC().multiply(diasIBC.getTarifaActual(),
					CONFIGURACION_PRECISION));
			// Se redondea la cotizacion a 100's
			resultado = rd.redondearCotizacionACientos(cotizacionCalculada);
		} else {
			// El valor de IBC corresponde con un rango de mínimo de 1 SMMLV

			// Obtenemos el IBC Minimo por SMMLV del periodo con decimales
			final BigDecimal ibcMinSMMLVNoRedondeado = rd.calcularMinimoIBC(smmlv, Redondeador.UNO_BD,
					diasIBC.getDias()); // Se toma como base un SMMLV

			final BigDecimal cotMinima = calcularMinimaCotizacionParafiscales(ibcMinSMMLVNoRedondeado, diasIBC.getIBC(),
					diasIBC.getTarifaActual(), diasIBC.getDias());

			resultado = cotMinima;

		}

		// The final result is rounded HALF_UP to whole pesos.
		return resultado.setScale(0, RoundingMode.HALF_UP);

	}

	/**
	 * Función que retorna la cotización mínima (redondeada) de un rango de días
	 * determinado para las validaciones por Smlmv del sistema
	 *
	 * @param dias
	 *            Días de consulta de la cotización
	 * @param tarifa
	 *            Tarifa actual del subsistema a consultar
	 * @return Cotización mínima
	 * @throws ApplicationException
	 */
	public BigDecimal obtenerCotizacionRedondeada1SMMLVParafiscales(final Integer dias, final BigDecimal tarifa)
			throws ApplicationException {

		BigDecimal resultado;

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();
		// Obtenemos el IBC Minimo por SMMLV del periodo con decimales, tomando como base
		// un SMMLV
		final BigDecimal ibc1SMMLVNoRedondeado = rd.calcularMinimoIBC(smmlv, Redondeador.UNO_BD, dias);
		// This uses the public overload, which consults special minimums.
		final BigDecimal ibc1SMMLVRedondeado = obtenerIBCRedondeado1SMMLVParafiscales(dias);

		final BigDecimal cot1SMMLVRed100sIbcRedondeado = rd.redondearCotizacionACientos(
				ibc1SMMLVRedondeado.multiply(tarifa, CONFIGURACION_PRECISION));
		final BigDecimal cot1SMMLVNoRedIbcNoRedondeado = ibc1SMMLVNoRedondeado.multiply(tarifa, CONFIGURACION_PRECISION);
		final BigDecimal cot1SMMLVNoRedIbcRedondeado = ibc1SMMLVRedondeado.multiply(tarifa, CONFIGURACION_PRECISION);

		// Cotización redondeada a los 100's con Ibc Redondeado
		if (cot1SMMLVRed100sIbcRedondeado.compareTo(cot1SMMLVNoRedIbcNoRedondeado) > 0) {

			resultado = cot1SMMLVRed100sIbcRedondeado;
		}
		// Cotización calculada de Ibc Redondeado
		else {

			resultado = cot1SMMLVNoRedIbcRedondeado;
		}

		// Validar la minima con Salario Mínimo sin Redondeo

		final BigDecimal salarioConsulta = rd.calcularMinimoIBC(smmlv, Redondeador.UNO_BD, 30);
		final BigDecimal cotCfgSalario = consultarCfgCotizacionMinima(dias, salarioConsulta, tarifa);
		if (cotCfgSalario != null) {

			// A configured special contribution replaces the computed value completely.
			resultado = cotCfgSalario;
		}

		// The result is truncated to whole pesos.
		return resultado.setScale(0, RoundingMode.DOWN);
	}

	public BigDecimal obtenerCotizacionNoRedondeada1SMMLVParafiscales(final Integer dias, final BigDecimal tarifa)
			throws ApplicationException {

		return obtenerCotizacionNoRedondeada1SMMLVParafiscales(dias, tarifa, true);
	}

	public BigDecimal obtenerCotizacionNoRedondeada1SMMLVParafiscales(final Integer dias, final BigDecimal tarifa,
			final boolean consultarIbcEspeciales) throws ApplicationException {

		BigDecimal resultado;

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		// IBC de 1 SMMLV redondeado para los días indicados
		final BigDecimal ibc1SMMLVRedondeado = obtenerIBCRedondeado1SMMLVParafiscales(dias, consultarIbcEspeciales);

		// No rounding to hundreds or whole pesos happens here, so the value keeps its full
		// precision.
		final BigDecimal cot1SMMLVNoRedIbcRedondeado = ibc1SMMLVRedondeado.multiply(tarifa, CONFIGURACION_PRECISION);
		// Cotización calculada de Ibc Redondeado
		resultado = cot1SMMLVNoRedIbcRedondeado;

		// Validar la minima con Salario Mínimo sin Redondeo

		final BigDecimal salarioConsulta = rd.calcularMinimoIBC(smmlv, Redondeador.UNO_BD, 30);
		BigDecimal cotCfgSalario = null;

		// When special values are not consulted, the plain product IBC × rate is returned.
		if (consultarIbcEspeciales) {
			cotCfgSalario = consultarCfgCotizacionMinima(dias, salarioConsulta, tarifa);
		}

		if (cotCfgSalario != null) {
			resultado = cotCfgSalario;
		}

		return resultado;
	}

	/**
	 * Función que calcula la cotización parafiscal de un cotizante en una planilla
	 * PILA
	 *
	 * @param diasIBC
	 *            Días, IBC y tarifa del subsistema
	 * @param cotizante
	 *            Datos del cotizante
	 * @return Cotización calculada
	 * @throws ApplicationException
	 */
	public BigDecimal calcularCotizacionParafiscales(final OpcionDiasIBCVO diasIBC,
			final PlanillaCotizanteDTO cotizante) throws ApplicationException {

		BigDecimal cotizacionResultante = null;

		// Type-51 cotizantes use their own minimum rules.
		if (cotizante.isCotizanteTipo51()) {

			cotizacionResultante = calcularCotizacionTpCot51(diasIBC, cotizante);
		} else {

			cotizacionResultante = calcularCotizacionFinalParafiscales(diasIBC, cotizante);
		}

		return cotizacionResultante;
	}

	/**
	 * Función que calcula la cotización final para un cotizante en una planilla del
	 * sistema de parafiscales (SENA, ICBF, CCF)
	 *
	 * @param diasIBC
	 *            Días, IBC y tarifa del subsistema
	 * @param cotizante
	 *            Datos del cotizante
	 * @return Cotización Calculada y Redondeada a Pesos con topes mínimos del rango
	 * @throws ApplicationException
	 */
	public BigDecimal calcularCotizacionFinalParafiscales(final OpcionDiasIBCVO diasIBC,
			final PlanillaCotizanteDTO cotizante) throws ApplicationException {

		final boolean consultarIbcsEspeciales;
		// IBC con Redondeo por rangos
		BigDecimal ibcMinimo = null;
		BigDecimal cotizacionMinima = null;
		BigDecimal cotizacionMinimaCfg = null;

		BigDecimal ibcMaximo = null;
		BigDecimal ibc1Smmlv = null;
		BigDecimal cotizacionMaxima = null;
		// Cotización sin redondeo a miles del IBC redondeado
		BigDecimal cotizacionCalculada = null;
		BigDecimal cotizacionCalculadaSinDecimales = null;

		BigDecimal cotizacionRedondeada = null;
		BigDecimal cotizacion1Smmlv = null;
		BigDecimal residuo100CotizacionRedondeada = null;

		BigDecimal cotizacionTemporal = null;
		BigDecimal cotizacionResultante = null;

		// Objeto para el redondeo
		final Redondeador redondeador = new Redondeador();

		// A zero rate returns zero before any minimum or configuration lookup. A null rate fails
		// here.
		if (diasIBC.getTarifaActual().compareTo(BigDecimal.ZERO) == 0) {
			// No se debe calcular cotizacion
			return BigDecimal.ZERO;
		}

		// Offline validation skips every configuration lookup, for both IBC and contribution.
		consultarIbcsEspeciales = !cotizante.isValidacionOffline();

		/*
		 * Paso 1 y 2 - Obtener ibc mínimo sin redondeo y ibc máximo sin redondeo
		 */

		// IBC y Cotización mínima
		ibcMinimo = obtenerMinimoIBCSinRedondeaoParafiscales(diasIBC.getDias(), consultarIbcsEspeciales);
		// For example, a minimum IBC of 1,000,000 at a rate of 0.04 gives a minimum contribution
		// of 40,000.
		cotizacionMinima = ibcMinimo.multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);

		/*
		 * Se incluye consulta de la cotización mínima especial
		 */
		if (!cotizante.isValidacionOffline()) {
			// The special contribution is looked up using the unrounded minimum IBC as salary.
			cotizacionMinimaCfg = consultarCfgCotizacionMinima(diasIBC.getDias(), ibcMinimo,
					diasIBC.getTarifaActual());
		}

		if (cotizacionMinimaCfg != null) {

			cotizacionMinima = cotizacionMinimaCfg;
		}

		// Por temas de precisión se lleva a n decimales hacia abajo
		cotizacionMinima = cotizacionMinima.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_COTIZACION,
				RoundingMode.DOWN);

		// The maximum contribution is computed but not used in the final comparison below.
		if (nroMaximoSmmlvs != null) {
			// IBC y Cotización máxima
			ibcMaximo = obtenerMaximoIBCSinRedondeo(diasIBC.getDias());
			cotizacionMaxima = ibcMaximo.multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);
			// Por temas de precisión se lleva a n decimales hacia abajo
			cotizacionMaxima = cotizacionMaxima.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_COTIZACION,
					RoundingMode.DOWN);

		}

		// Paso 3 y 4 Obtener cotizacion calculada

		// Se obtiene la cotización con el IBC del cotizante
		cotizacionCalculada = diasIBC.getIBC().multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);

		// Por temas de precisión se lleva a n decimales hacia abajo
		cotizacionCalculada = cotizacionCalculada.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_COTIZACION,
				RoundingMode.DOWN);

		// Paso 5

		// Validación con la cotización mínima
		if (cotizacionCalculada.compareTo(cotizacionMinima) >= 0) {
			cotizacionTemporal = cotizacionCalculada;
		} else {
			cotizacionTemporal = cotizacionMinima;
		}

		// Paso 6 Redondear la cotización a 100´s
		cotizacionResultante = redondeador.redondearCotizacionACientos(cotizacionTemporal).setScale(0,
				RoundingMode.DOWN);

		return (cotizacionResultante);
	}

	/**
	 * Función que calcula la cotización parafiscal sin redondeo a 100's
	 *
	 * @param diasIBC
	 *            Días, IBC y tarifa del subsistema
	 * @return Cotización calculada
	 * @throws ApplicationException
	 */
	public BigDecimal calcularCotizacionParafiscalesSinRedondeo(final OpcionDiasIBCVO diasIBC)
			throws ApplicationException {

		return calcularCotizacionParafiscalesSinRedondeo(diasIBC, true);
	}

	/**
	 * Función que calcula la cotización parafiscal sin redondeo a 100's
	 *
	 * @param diasIBC
	 *            Días, IBC y tarifa del subsistema
	 * @param consultarIbcsEspeciales
	 *            Indica si se consultan los mínimos especiales configurados
	 * @return Cotización calculada
	 * @throws ApplicationException
	 */
	public BigDecimal calcularCotizacionParafiscalesSinRedondeo(final OpcionDiasIBCVO diasIBC,
			final boolean consultarIbcsEspeciales) throws ApplicationException {

		BigDecimal resultado = null;

		// IBC ya redondeado
		final BigDecimal ibcRedondeado = diasIBC.getIBC();
		final BigDecimal ibc1SMMLV = obtenerIBCRedondeado1SMMLVParafiscales(diasIBC.getDias(),
				consultarIbcsEspeciales);

		// Cotización calculada con 1 SMMLV
		final BigDecimal cot1SMMLV = obtenerCotizacionNoRedondeada1SMMLVParafiscales(diasIBC.getDias(),
				diasIBC.getTarifaActual(), consultarIbcsEspeciales);
		// Cotización calculada con IBC redondeado
		final BigDecimal cotCalcConIBCRedondeado = ibcRedondeado.multiply(diasIBC.getTarifaActual(),
				CONFIGURACION_PRECISION);

		// Cotización calculada de IBC Redondeado
		if (ibcRedondeado.compareTo(ibc1SMMLV) > 0) {

			resultado = cotCalcConIBCRedondeado;
		}
		// Cotización calculada de 1 SMMLV
		else if (ibcRedondeado.compareTo(ibc1SMMLV) == 0) {

			resultado = cot1SMMLV;
		} else if (ibcRedondeado.compareTo(ibc1SMMLV) < 0) {

			resultado = cotCalcConIBCRedondeado;
		}

		// The result is rounded HALF_UP to whole pesos.
		return (resultado.setScale(0, RoundingMode.HALF_UP));
	}

	/**
	 * Función que calcula la cotización mínima de un cotizante con base en los
	 * valores redondeados o no del IBC mínimo y la tarifa actual según el subsistema
	 * a evaluar (Pensiones o Riesgos)
	 *
	 * @param ibcMinNoRedondeado
	 *            IBC mínimo sin redondeo
	 * @param ibcMinRedondeado
	 *            IBC mínimo redondeado
	 * @param tarifa
	 *            Tarifa actual del subsistema
	 * @param cotCfgMinima
	 *            Cotización mínima especial configurada
	 * @return Cotización mínima a cobrar
	 */
	public BigDecimal calcularMinimaCotizacion(final BigDecimal ibcMinNoRedondeado, final BigDecimal ibcMinRedondeado,
			final BigDecimal tarifa, final BigDecimal cotCfgMinima) {

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		BigDecimal cotMinimaFinal = null;

		// A configured special contribution skips all the rounding logic.
		if (cotCfgMinima != null) {

			cotMinimaFinal = cotCfgMinima;
		} else {

			// Cotización mínima con IBC mínimo redondeado sin redondear a miles
			final BigDecimal cotMinConIBCRedondeado = ibcMinRedondeado.multiply(tarifa, CONFIGURACION_PRECISION);
			// Cotizacioón con IBC NO REDONDEADO y la tarifa
			final BigDecimal cotMinConIBCNoRedondeado = ibcMinNoRedondeado.multiply(tarifa, CONFIGURACION_PRECISION);

			// IBC Min redondeado con cotizacion redondeada a los 100´s
			final BigDecimal cotMinRedondeada100ConIBCRedondeado = rd
					.redondearCotizacionACientos(cotMinConIBCRedondeado);

			// La cotizacion queda redondeada a los 100´s si es igual o superior a la
			// cotización con IBC no redondeado; de lo contrario se trunca a 0 decimales
			if (nroMinimoSmmlvs.intValue() <= 1) {

				// At one SMMLV or less, the contribution rounded to hundreds is kept only if it
				// covers the contribution from the unrounded IBC. Otherwise the contribution from
				// the rounded IBC is truncated to pesos.
				if (cotMinRedondeada100ConIBCRedondeado.compareTo(cotMinConIBCNoRedondeado) >= 0) {

					cotMinimaFinal = cotMinRedondeada100ConIBCRedondeado;
				} else {

					cotMinimaFinal = cotMinConIBCRedondeado.setScale(0, RoundingMode.DOWN);
				}
			}
			// Se debe redondear la cotizacion siempre a los 100´s
			else {

				// Minimums above one SMMLV always round to hundreds.
				cotMinimaFinal = cotMinRedondeada100ConIBCRedondeado;

			}

		}

		return (cotMinimaFinal.setScale(0, RoundingMode.DOWN));
	}

	/**
	 * Función que calcula la cotización mínima parafiscal de un cotizante con base
	 * en los valores redondeados o no del IBC mínimo y la tarifa actual
	 *
	 * @param ibcMinNoRedondeado
	 *            IBC mínimo sin redondeo
	 * @param ibcMinRedondeado
	 *            IBC mínimo redondeado
	 * @param tarifa
	 *            Tarifa actual del subsistema
	 * @param dias
	 *            Días de la planilla
	 * @return Cotización mínima a cobrar
	 * @throws ApplicationException
	 */
	public BigDecimal calcularMinimaCotizacionParafiscales(final BigDecimal ibcMinNoRedondeado,
			final BigDecimal ibcMinRedondeado, final BigDecimal tarifa, final Integer dias)
			throws ApplicationException {

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();

		// This uses the one-SMMLV minimum with CEILING rounding as the threshold.
		final BigDecimal ibcMinimoSMMLV = obtenerMinimoIBCRedondeadoParafiscales(smmlv, dias);
		BigDecimal cotMinimaFinal = null;

		// Cotización mínima con IBC mínimo redondeado sin redondear a miles
		final BigDecimal cotMinConIBCRedondeado = ibcMinRedondeado.multiply(tarifa, CONFIGURACION_PRECISION);
		// Cotizacioón con IBC NO REDONDEADO y la tarifa
		final BigDecimal cotMinConIBCNoRedondeado = ibcMinNoRedondeado.multiply(tarifa, CONFIGURACION_PRECISION);

		// IBC Min redondeado con cotizacion redondeada a los 100´s
		final BigDecimal cotMinRedondeada100ConIBCRedondeado = rd.redondearCotizacionACientos(cotMinConIBCRedondeado);

		// Si el IBC es mayor o igual a un SMMLV
		if (ibcMinNoRedondeado.compareTo(ibcMinimoSMMLV) >= 0) {

			// Si la cotización minima redondeada a los 100´s es mayor a la cotizacion
			// con IBC NO redondeado, se opta por la cotizacion redondeada a los 100´s
			if (cotMinRedondeada100ConIBCRedondeado.compareTo(cotMinConIBCNoRedondeado) > 0) {

				cotMinimaFinal = cotMinRedondeada100ConIBCRedondeado;

			}
			// De lo contrario, se opta por la cotización con IBC redondeado, redondeando
			// los decimales
			else {

				cotMinimaFinal = cotMinConIBCRedondeado.setScale(0, RoundingMode.HALF_UP);
			}

			// Validación con la cotizacion mínima especial
			final BigDecimal cotCfgMinima = consultarCfgCotizacionMinima(dias, smmlv, tarifa);
			if (cotCfgMinima != null) {

				cotMinimaFinal = cotCfgMinima;
			}

		}
		// El IBC es menor a 1 SMMLV, se toma la cotización con IBC redondeado
		else {

			// Below one SMMLV, no rounding to hundreds and no special minimum apply.
			cotMinimaFinal = cotMinConIBCRedondeado;

		}

		return (cotMinimaFinal.setScale(0, RoundingMode.DOWN));

	}

	/**
	 * Función que calcula la cotización final para un cotizante en una planilla del
	 * sistema de Seguridad Social (Pensiones, Riesgos y CCF)
	 *
	 * @param diasIBC
	 *            Días, IBC y tarifa del subsistema
	 * @param cotizante
	 *            Datos del cotizante
	 * @return Cotización Calculada y Redondeada a Pesos con topes mínimos del rango
	 * @throws ApplicationException
	 */
	public BigDecimal calcularCotizacionSeguridadSocial(final OpcionDiasIBCVO diasIBC,
			final PlanillaCotizanteDTO cotizante) throws ApplicationException {

		BigDecimal cotizacionFinal = null;

		if (cotizante.isCotizanteTipo51()) {

			cotizacionFinal = calcularCotizacionTpCot51(diasIBC, cotizante);
		} else {

			cotizacionFinal = this.calcularCotizacionFinalSeguridadSocial(diasIBC, cotizante);
		}

		return cotizacionFinal;
	}

	/**
	 * Función que valida si la PlanillaJ (automática o manual) debe tomar la
	 * cotización calculada si esta es mayor a la cotización mínima
	 *
	 * @param diasIBC
	 * @param cotizante
	 * @return
	 * @throws ApplicationException
	 */
	public BigDecimal calcularCotizacionPnllaJ(final OpcionDiasIBCVO diasIBC, final PlanillaCotizanteDTO cotizante)
			throws ApplicationException {

		BigDecimal cotizacionFinal = BigDecimal.ZERO;

		// Se valida que los atributos requeridos para el cálculo no correspondan a un
		// valor nulo, de ser el caso
		// se establece la cotización final en cero (0).
		if (cotizante == null || cotizante.getSMMLV() == null || diasIBC == null || diasIBC.getIBC() == null
				|| diasIBC.getTarifaActual() == null) {
			return cotizacionFinal;
		}

		// IBC y Cotización mínima
		final BigDecimal ibcMinimo = obtenerMinimoIBCSinRedondeo(diasIBC.getDias());
		final BigDecimal cotizacionMinima = ibcMinimo.multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);

		// Cotización con el IBC del cotizante
		BigDecimal cotizacionCalculada = diasIBC.getIBC().multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);
		cotizacionCalculada = cotizacionCalculada.setScale(0, RoundingMode.HALF_UP);

		// Se redondean los decimales de la cotizacion minima.
		BigDecimal cotMinRedondeada = cotizacionMinima;
		// The minimum is rounded HALF_UP to whole pesos, so the comparison below is made in pesos.
		cotMinRedondeada = cotMinRedondeada.setScale(0, RoundingMode.HALF_UP);

		// La Planila J debe aceptar cotización calculadas con el valor del IBC
		// inferior o superior al mínimo.
		if ((diasIBC.getSubsistema() != null) && (diasIBC.getSubsistema().getCategoriaSubsistemaType()
				.equals(CategoriaSubsistemaType.PARAFISCALES))) {
			cotizacionFinal = cotizacionCalculada;
		}
		// El IBC del cotizante es superior al mínimo, se toma este como cotización.
		else if (cotizacionCalculada.compareTo(cotMinRedondeada) > 0) {

			cotizacionFinal = cotizacionCalculada;

		} else {
			// La PlanillaJ (automatica o manual) debe tomar la cotización
			// calculada con el IBC del cotizante si este ya está informado
			// sin importar si es menor al mínimo o no.
			if (cotizante.isPlanillaJReferida()) {

				cotizacionFinal = cotizacionCalculada;

			} else {

				cotizacionFinal = cotMinRedondeada;
			}
		}

		return cotizacionFinal;
	}

	/**
	 * Función que calcula la cotización del IBC ingresado para un cotizante Madre
	 * Sustituta
	 *
	 * @param diasIBC
	 * @param cotizante
	 * @return
	 * @throws ApplicationException
	 */
	public BigDecimal calcularCotizacionMadreSustituta(final OpcionDiasIBCVO diasIBC,
			final PlanillaCotizanteDTO cotizante) throws ApplicationException {

		BigDecimal cotizacionFinal = BigDecimal.ZERO;

		// Se valida que los atributos requeridos para el cálculo no correspondan a un
		// valor nulo, de ser el caso
		// se establece la cotización final en cero (0).
		if (cotizante == null || cotizante.getSMMLV() == null || diasIBC == null || diasIBC.getIBC() == null
				|| diasIBC.getTarifaActual() == null) {
			return cotizacionFinal;
		}

		// IBC y Cotización mínima
		final BigDecimal ibcMinimo = obtenerMinimoIBCSinRedondeo(diasIBC.getDias());
		final BigDecimal cotizacionMinima = ibcMinimo.multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);

		// Se obtiene la cotización con el IBC del cotizante
		BigDecimal cotizacionCalculada = diasIBC.getIBC().multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);
		cotizacionCalculada = cotizacionCalculada.setScale(0, RoundingMode.HALF_UP);

		// Se redondean los decimales de la cotizacion minima.
		BigDecimal cotMinRedondeada = cotizacionMinima;
		cotMinRedondeada = cotMinRedondeada.setScale(0, RoundingMode.HALF_UP);

		// Se toma el IBC indicado, sin validar si es superior o inferior al mínimo
		cotizacionFinal = cotizacionCalculada;

		return cotizacionFinal;
	}

	public BigDecimal calcularCotizacionFinalSeguridadSocial(final OpcionDiasIBCVO diasIBC,
			final PlanillaCotizanteDTO cotizante) throws ApplicationException {

		// A zero rate returns zero before any lookup. A null rate fails here.
		if (diasIBC.getTarifaActual().compareTo(BigDecimal.ZERO) == 0) {
			// No se debe calcular cotizacion
			return BigDecimal.ZERO;
		}

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();
		// Cotización sin redondeo a miles del IBC redondeado
		BigDecimal cotizacionCalculada = null;
		BigDecimal ibcFinal = diasIBC.getIBC();

		// IBC mínimo sin redondeo a miles, pero respetando los decimales por días
		BigDecimal ibcMinNoRedondeado = null;
		// Offline validation skips the special IBC minimum lookup.
		ibcMinNoRedondeado = obtenerMinimoIBCSinRedondeo(diasIBC.getDias(), !cotizante.isValidacionOffline());
		// Validación para Dependientes que reportan novedades de ausentismo con IBC=
		// $0, se considera que no hay IBC mínimo
		if (cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo()
				&& BigDecimal.ZERO.compareTo(diasIBC.getIBC()) == 0) {
			ibcMinNoRedondeado = BigDecimal.ZERO;
		}

		final BigDecimal ibcMinimoRedondeado = redondearIbcEnteroSiguiente(ibcMinNoRedondeado);

		BigDecimal cotizacionMinima = ibcMinNoRedondeado.multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);

		// IBC Máximo sin redondeo, pero respetando los decimales por días
		BigDecimal ibcMaximoSinRedondeo = null;
		BigDecimal cotizacionMaxima = null;

		if (nroMaximoSmmlvs != null) {
			// Máximo IBC por SMLMV
			ibcMaximoSinRedondeo = obtenerMaximoIBCSinRedondeo(diasIBC.getDias(), isCzteDependienteNR415(cotizante));
			cotizacionMaxima = ibcMaximoSinRedondeo.multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);
			cotizacionMaxima = cotizacionMaxima.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_COTIZACION,
					RoundingMode.DOWN);
		}

		/*
		 * Se incluye consulta de la cotización mínima especial
		 */
		if (!cotizante.isValidacionOffline()) {
			// The special contribution is looked up with the rounded minimum IBC as salary.
			final BigDecimal cotCfgMinima = consultarCfgCotizacionMinima(diasIBC.getDias(), ibcMinimoRedondeado,
					diasIBC.getTarifaActual());
			if (cotCfgMinima != null) {

				cotizacionMinima = cotCfgMinima;
			}
		}
		// Por temas de precisión se lleva a n decimales hacia abajo
		cotizacionMinima = cotizacionMinima.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_COTIZACION,
				RoundingMode.DOWN);

		cotizacionCalculada = ibcFinal.multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);
		// Por temas de precisión se lleva a n decimales hacia abajo
		cotizacionCalculada = cotizacionCalculada.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_COTIZACION,
				RoundingMode.DOWN);

		final BigDecimal cotizacionCalculadaRedondeada = rd.redondearCotizacionACientos(cotizacionCalculada);

		BigDecimal cotizacionFinal = null;

		// The calculated contribution, rounded to hundreds, is compared with the minimum. When it
		// falls short, the minimum is also rounded to hundreds.
		if (cotizacionCalculadaRedondeada.compareTo(cotizacionMinima) >= 0) {
			cotizacionFinal = cotizacionCalculadaRedondeada;
		} else {
			cotizacionFinal = rd.redondearCotizacionACientos(cotizacionMinima);
		}

		return (cotizacionFinal.setScale(0, RoundingMode.DOWN));
	}

	/**
	 * Función que calcula la cotización final para un cotizante tipo 51
	 *
	 * @param diasIBC
	 *            Días, IBC y tarifa del subsistema
	 * @param cotizante
	 *            Datos del cotizante
	 * @return Cotización Calculada con topes mínimos
	 * @throws ApplicationException
	 */
	public BigDecimal calcularCotizacionTpCot51(final OpcionDiasIBCVO diasIBC, final PlanillaCotizanteDTO cotizante)
			throws ApplicationException {

		// A zero rate returns zero before any lookup.
		if (diasIBC.getTarifaActual().compareTo(BigDecimal.ZERO) == 0) {
			// No se debe calcular cotizacion
			return BigDecimal.ZERO;
		}

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();
		// Cotización sin redondeo a miles del IBC redondeado
		BigDecimal cotizacionCalculada = null;
		BigDecimal ibcFinal = diasIBC.getIBC();

		// IBC mínimo sin redondeo a miles, pero respetando los decimales por días
		BigDecimal ibcMinNoRedondeado = null;
		// The minimum for type 51 comes from the per-subsystem calculation in CotizanteCalculator,
		// not from SMMLV ranges.
		ibcMinNoRedondeado = obtenerMinimoIBCSinRedondeoTpCzte51(diasIBC, cotizante);
		BigDecimal cotizacionMinima = ibcMinNoRedondeado.multiply(diasIBC.getTarifaActual(),
				CONFIGURACION_PRECISION);
		// Por temas de precisión se lleva a n decimales hacia abajo
		cotizacionMinima = cotizacionMinima.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_COTIZACION,
				RoundingMode.DOWN);

		// This is the minimum contribution rounded to hundreds. If it covers the minimum, it is
		// used directly.
		final BigDecimal cotizacionCalculadaRedondeada = rd.redondearCotizacionACientos(cotizacionMinima);

		cotizacionCalculada = ibcFinal.multiply(diasIBC.getTarifaActual(), CONFIGURACION_PRECISION);
		// Por temas de precisión se lleva a n decimales hacia abajo
		cotizacionCalculada = cotizacionCalculada.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_COTIZACION,
				RoundingMode.DOWN);

		BigDecimal cotizacionFinal = null;

		if (cotizacionCalculadaRedondeada.compareTo(cotizacionMinima) >= 0) {
			cotizacionFinal = cotizacionCalculadaRedondeada;
		} else {
			// Otherwise the larger of the calculated and minimum contributions is used.
			if (cotizacionCalculada.compareTo(cotizacionMinima) >= 0) {
				cotizacionFinal = cotizacionCalculada;
			} else {
				cotizacionFinal = cotizacionMinima;
			}
		}

		// UP rounds any fraction to the next whole peso.
		return (cotizacionFinal.setScale(0, RoundingMode.UP));
	}

	public BigDecimal obtenerMinimoIBCSinRedondeoTpCzte51(final OpcionDiasIBCVO diasIBC,
			final PlanillaCotizanteDTO cotizante) throws ApplicationException {

		OpcionDiasIBCVO opcionDiasIBCVO = null;

		final CotizanteCalculator calculator = new CotizanteCalculator(cotizante.getSMMLV());

		// Subsystems other than pension, ARP and CCF get a minimum of zero.
		switch (diasIBC.getSubsistema()) {

		case SUBSISTEMA_PENSION:
			opcionDiasIBCVO = calculator.calcularIBCPensionTpCzte51(cotizante, diasIBC.getDias());

			break;

		case SUBSISTEMA_ARP:
			opcionDiasIBCVO = calculator.calcularIBCRiesgoTpCzte51(cotizante, diasIBC.getDias());
			break;

		case SUBSISTEMA_CCF:

			opcionDiasIBCVO = calculator.calcularIBCDiasCCFTpCzte51(cotizante, diasIBC.getDias());

			break;

		default:
			opcionDiasIBCVO = new OpcionDiasIBCVO();
			opcionDiasIBCVO.setIBCSinRedondeo(BigDecimal.ZERO);
			break;
		}

		return opcionDiasIBCVO.getIBCSinRedondeo();

	}

	public BigDecimal obtenerMinimoIBCRedondeadoTpCzte51(final OpcionDiasIBCVO diasIBC,
			final PlanillaCotizanteDTO cotizante) throws ApplicationException {

		OpcionDiasIBCVO opcionDiasIBCVO = null;

		final CotizanteCalculator calculator = new CotizanteCalculator(cotizante.getSMMLV());

		switch (diasIBC.getSubsistema()) {

		case SUBSISTEMA_PENSION:
			// Unlike obtenerMinimoIBCSinRedondeoTpCzte51, the days come from the cotizante's
			// per-subsystem counts, not from diasIBC.
			opcionDiasIBCVO = calculator.calcularIBCPensionTpCzte51(cotizante, cotizante.getNroDiasPension());
			break;

		case SUBSISTEMA_ARP:
			opcionDiasIBCVO = calculator.calcularIBCRiesgoTpCzte51(cotizante, cotizante.getNroDiasRiesgo());
			break;

		case SUBSISTEMA_CCF:

			opcionDiasIBCVO = calculator.calcularIBCDiasCCFTpCzte51(cotizante, cotizante.getNroDiasCCF());

			break;

		default:

			break;
		}

		return opcionDiasIBCVO.getIBC();

	}

	/**
	 * Función que calcula los días de cotización de un cotizante respetando las
	 * novedades de ING/RET para el caso de empleado privado para cálculos
	 * parafiscales
	 *
	 * @param cotizante
	 *            Datos del cotizante en la planilla
	 * @return Días de cotización del cotizante
	 */
	public Integer calcularDiasParafiscales(final PlanillaCotizanteDTO cotizante) {

		// The window defaults to days 1 to 30. ING and RET only narrow it.
		int diaIng = 1;
		int diaRet = 30;

		int dias = 0;
		int diasVacaciones = 0;
		int diasAusentismo = 0;

		boolean isAplicaDiasRepCztesMultiples = false;
		if (cotizante.getNovedades() != null) {
			// Se obtienen los días de cotización
			for (final NovedadDTO nov : cotizante.getNovedades()) {

				switch (nov.getTipoNovedad()) {

				case INGIngreso:

					// Solo se deja la fecha de ingreso si la novedad aplica a TODOS ó CCF
					// Cotizante MC no se le tiene en cuenta los dias de ReP
					if (((nov.getTipoING().equals(SubsistemasNovedadType.TODOS))
							|| (nov.getTipoING().equals(SubsistemasNovedadType.CCF)))
							&& !cotizante.isCotizanteTipo04()) {

						// An entry day of 31 is treated as 30.
						diaIng = nov.getDiaING();
						// se cambia el dia 31 por 30
						if (diaIng == 31) {
							diaIng = 30;
						}
					}
					break;

				case RETRetiro:

					// Solo se deja la fecha de retiro si la novedad aplica a TODOS ó CCF
					// Cotizante MC no se le tiene en cuenta los dias de ReP
					// Cotizante con características de independiente no se le tiene en cuenta
					// los dias de ReP
					if (((nov.getTipoRET().equals(SubsistemasNovedadType.TODOS))
							|| (nov.getTipoRET().equals(SubsistemasNovedadType.CCF)))
							&& !cotizante.isCotizanteTipo04() && !isCzteCaracteristicasIndependiente(cotizante)) {

						// se cambia el dia 31 por 30
						diaRet = nov.getDiaRET();
						if (diaRet == 31) {
							diaRet = 30;
						}
					}
					break;

				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:

					// Only multi-record cotizantes use absence days; the days of every absence
					// novedad are added.
					if (cotizante.isRepCztesMultiples()) {
						isAplicaDiasRepCztesMultiples = true;
						diasAusentismo += (nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1);
					}

					break;

				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:

					// For multi-record cotizantes, vacation and LR days also add to the absence
					// days. For other cotizantes they are subtracted, except for type 3 and MC.
					if (cotizante.isRepCztesMultiples()) {
						isAplicaDiasRepCztesMultiples = cotizante.isRepCztesMultiples();
						diasAusentismo += (nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1);
					} else {
						// Cotizantes tipo 3 y MC no tienen en cuenta vacaciones y L.R
						if (!((cotizante.getIdTipoCotizante()
								.equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())
								|| cotizante.isCotizanteTipo04()))) {
							diasVacaciones += (nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1);
						}
					}

					break;

				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					// Días de suspensión (SLN)
					dias += (numDiasEnSln(nov).intValue());
					break;
				case COMComision:
					// Comisión larga
					dias += numDiasEnCom(nov).intValue();
					break;
				default:
					break;
				}
			}
		}

		// Cotizantes that do not report days worked keep only the summed SLN and COM days.
		if (cotizante.isEsCotizanteDiasLab()) {
			if (isAplicaDiasRepCztesMultiples && cotizante.isContieneNovedadesAusentismo()) {
				// Se toman los dias de ausentismo
				dias = diasAusentismo;
			} else {
				// Días laborados menos días no laborados se restan los días de vacaciones
				dias = (diaRet - diaIng + 1) - dias - diasVacaciones;
			}
		}

		// The absence-day override also applies to cotizantes that do not report days worked.
		if (isAplicaDiasRepCztesMultiples && cotizante.isContieneNovedadesAusentismo()) {
			// Se toman los dias de ausentismo
			dias = diasAusentismo;
		}

		// Only exactly 31 is corrected. Negative or zero results are returned as they are.
		if (dias == 31) {

			dias = 30;
		}

		return dias;

	}

	/**
	 * Función que calcula los días de cotización mínimos de un cotizante
	 * respetando las novedades de ING/RET para el caso de empleado privado para
	 * cálculos parafiscales
	 *
	 * @param novedades
	 *            Novedades del cotizante en el periodo
	 * @return Días mínimos de cotización del cotizante
	 */
	public static Integer calcularMinimoDiasParafiscales(final Collection<NovedadDTO> novedades) {

		int diaIng = 1;
		int diaRet = 30;

		int dias = 0;

		if (novedades != null) {
			// Se obtienen los días de cotización
			for (final NovedadDTO nov : novedades) {

				switch (nov.getTipoNovedad()) {

				case INGIngreso:

					// Solo se deja la fecha de ingreso si la novedad aplica a TODOS ó CCF
					if ((nov.getTipoING().equals(SubsistemasNovedadType.TODOS))
							|| (nov.getTipoING().equals(SubsistemasNovedadType.CCF))) {

						diaIng = nov.getDiaING();
						// se cambia el dia 31 por 30
						if (diaIng == 31) {
							diaIng = 30;
						}
					}
					break;

				case RETRetiro:

					// Solo se deja la fecha de retiro si la novedad aplica a TODOS ó CCF
					if ((nov.getTipoRET().equals(SubsistemasNovedadType.TODOS))
							|| (nov.getTipoRET().equals(SubsistemasNovedadType.CCF))) {

						diaRet = nov.getDiaRET();
						// se cambia el dia 31 por 30
						if (diaRet == 31) {
							diaRet = 30;
						}
					}
					break;

				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:

					// All absences, vacations and LR are subtracted with no exception by cotizante
					// type.
					dias += (nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1);
					break;

				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					// Días de suspensión (SLN)
					dias += (new SubsistemaCalculator().numDiasEnSln(nov).intValue());
					break;
				case COMComision:
					// Comisión larga
					dias += new SubsistemaCalculator().numDiasEnCom(nov).intValue();
					break;
				default:
					break;
				}
			}
		}

		// Días laborados menos días no laborados
		dias = (diaRet - diaIng + 1) - dias;

		if (dias == 31) {

			dias = 30;
		}

		return dias;

	}

	/**
	 * Función que calcula los días de cotización mínimos de un cotizante
	 * respetando las novedades de ING/RET para el caso de empleado privado para
	 * cálculos parafiscales
	 *
	 * @param novedades
	 *            Novedades del cotizante en el periodo
	 * @param cotizante
	 * @return Días mínimos de cotización del cotizante
	 */
	public static Integer calcularMinimoDiasParafiscales(final Collection<NovedadDTO> novedades,
			final PlanillaCotizanteDTO cotizante) {

		int diaIng = 1;
		int diaRet = 30;

		int dias = 0;

		// The property is split on ';' and matched exactly against the cotizante code, with no
		// trimming. A missing property fails here.
		final String cztesDiasMinimos30 = PlaPropertiesConfiguration.getInstance()
				.getValorPropiedad("cztes.dias.minimos.30");
		final String[] cztesDiasMinimos = cztesDiasMinimos30.split(";");
		final ArrayList<String> coleccion = new ArrayList<>();
		for (final String ctzte : cztesDiasMinimos) {
			coleccion.add(ctzte);
		}

		if (novedades != null) {
			// Se obtienen los días de cotización
			for (final NovedadDTO nov : novedades) {

				switch (nov.getTipoNovedad()) {

				case INGIngreso:

					// Solo se deja la fecha de ingreso si la novedad aplica a TODOS ó CCF y el
					// cotizante no está en la lista de cotizantes configurada
					if (((nov.getTipoING().equals(SubsistemasNovedadType.TODOS))
							|| (nov.getTipoING().equals(SubsistemasNovedadType.CCF))) && (cotizante != null
									&& cotizante.getCodTipoCotizante() != null
									&& !coleccion.contains(cotizante.getCodTipoCotizante().toString()))
							// Cotizante MC no se le acumulan los dias de ReP
							&& (!cotizante.isCotizanteTipo04())) {

						diaIng = nov.getDiaING();
						// se cambia el dia 31 por 30
						if (diaIng == 31) {
							diaIng = 30;
						}
					}
					break;

				case RETRetiro:

					// Solo se deja la fecha de retiro si la novedad aplica a TODOS ó CCF y el
					// cotizante no está en la lista de cotizantes configurada
					if (((nov.getTipoRET().equals(SubsistemasNovedadType.TODOS))
							|| (nov.getTipoRET().equals(SubsistemasNovedadType.CCF))) && (cotizante != null
									&& cotizante.getCodTipoCotizante() != null
									&& !coleccion.contains(cotizante.getCodTipoCotizante().toString()))
							// Cotizante MC no se le acumulan los dias de RET
							&& (!cotizante.isCotizanteTipo04())) {

						diaRet = nov.getDiaRET();
					}
					break;

				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:

					// Incapacidades are subtracted for any non-MC cotizante, including those in
					// the configured list.
					if ((cotizante != null)
							// Cotizante MC no se le acumulan los dias de ReP
							&& (!cotizante.isCotizanteTipo04())) {
						dias += (nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1);
					}
					break;

				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:

					// Solo se acumulan los días si el cotizante no está en la lista de
					// cotizantes configurada
					if ((cotizante != null && cotizante.getCodTipoCotizante() != null
							&& !coleccion.contains(cotizante.getCodTipoCotizante().toString()))
							// Cotizante MC no se le acumulan los dias de vacaciones ni LR
							&& (!cotizante.isCotizanteTipo04())) {

						dias += (nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1);
					}
					break;

				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					// Días de suspensión (SLN)
					dias += (new SubsistemaCalculator().numDiasEnSln(nov).intValue());
					break;
				case COMComision:
					// Comisión larga
					dias += new SubsistemaCalculator().numDiasEnCom(nov).intValue();
					break;
				default:
					break;
				}
			}
		}

		// Días laborados menos días no laborados
		dias = (diaRet - diaIng + 1) - dias;

		if (dias == 31) {

			dias = 30;
		}

		return dias;

	}

	/**
	 * Función que calcula los días de cotización máximos de un cotizante
	 * respetando las novedades de ING/RET, vacaciones y LR para el caso de empleado
	 * privado para cálculos parafiscales Nota: Para cztes que no recibe 30 dias min
	 *
	 * @param novedades
	 *            Novedades del cotizante en el periodo
	 * @param diasMinimo
	 * @param cotizante
	 * @return Días máximos de cotización del cotizante
	 */
	public static Integer calcularMaximoDiasParafiscales(final Collection<NovedadDTO> novedades, final int diasMinimo,
			final PlanillaCotizanteDTO cotizante) {

		final String cztesDiasMinimos30 = PlaPropertiesConfiguration.getInstance()
				.getValorPropiedad("cztes.dias.minimos.30");
		final String[] cztesDiasMinimos = cztesDiasMinimos30.split(";");
		final ArrayList<String> coleccion = new ArrayList<>();
		for (final String ctzte : cztesDiasMinimos) {
			coleccion.add(ctzte);
		}

		int dias = 0;
		int diasMaximo = 30;
		boolean aplica = false;

		if (novedades != null) {

			// Se obtienen los días de cotización
			for (final NovedadDTO nov : novedades) {

				switch (nov.getTipoNovedad()) {

				// Any ING or RET of a cotizante outside the list enables the extension, whatever
				// its subsystem scope.
				case INGIngreso:
				case RETRetiro:

					// Si la novedad de ing o ret es de un tipo de cotizante que no está en la
					// lista configurada se debe poner aplica en true para poder hacer las sumas
					if ((cotizante != null && cotizante.getCodTipoCotizante() != null
							&& !coleccion.contains(cotizante.getCodTipoCotizante().toString()))) {

						aplica = true;
					}
					break;

				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:

					// Solo se acumulan los días si el cotizante no está en la lista de
					// cotizantes configurada
					if ((cotizante != null && cotizante.getCodTipoCotizante() != null
							&& !coleccion.contains(cotizante.getCodTipoCotizante().toString()))
							// Cotizante MC no se le acumulan los dias de vacaciones ni LR
							&& (!cotizante.isCotizanteTipo04())) {

						dias += (nov.getDiaFinal().intValue() - nov.getDiaInicial().intValue() + 1);
					}
					break;

				default:
					break;
				}
			}
		}

		// The maximum grows only with both an ING/RET and vacation or LR days. For example, a
		// minimum of 20 with 5 vacation days gives 25. Otherwise the maximum stays at 30.
		if ((aplica) && (dias > 0)) {

			diasMaximo = diasMinimo + dias;
		}

		return diasMaximo;

	}

	/**
	 * Función que calcula los días reales de suspensión que ha tenido un cotizante
	 * según las novedades de tipo SLN que tenga registradas en el periodo de la
	 * planilla
	 *
	 * @param novedades
	 *            Novedades del cotizante en el periodo
	 * @return Días reales en SLN que ha tenido un cotizante
	 */
	public Integer numDiasEnSln(final NovedadDTO novedades) {

		Integer numDias = 0;

		// Only SLN novedades with variations count. A null or other-type novedad yields 0.
		if ((novedades != null)
				&& (novedades.getTipoNovedad()
						.equals(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada))
				&& (novedades.getVariacionesSLN() != null)) {

			for (final VariacionSalarioVO vaSalarioVO : novedades.getVariacionesSLN()) {

				numDias = numDias + ((vaSalarioVO.getDiaFinal().intValue() - vaSalarioVO.getDiaInicial().intValue()) + 1);
			}
		}

		// The 31-to-30 rule applies to the summed total, so variations of 16 and 15 days also give
		// 30.
		if (numDias == 31) {

			numDias = 30;
		}

		return numDias;
	}

	/**
	 * Función que calcula los días reales de comisión larga que ha tenido un
	 * cotizante según las novedades de tipo COM que tenga registradas en el periodo
	 * de la planilla
	 *
	 * @param novedades
	 *            Novedades del cotizante en el periodo
	 * @return Días reales en COM que ha tenido un cotizante
	 */
	public Integer numDiasEnCom(final NovedadDTO novedades) {

		Integer numDias = 0;

		// A null COM variations list fails here, unlike SLN, which is checked for null.
		if ((novedades != null)
				&& (novedades.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.COMComision))) {

			for (final VariacionSalarioVO vaSalarioVO : novedades.getVariacionesCOM()) {

				numDias = numDias + ((vaSalarioVO.getDiaFinal().intValue() - vaSalarioVO.getDiaInicial().intValue()) + 1);
			}
		}

		// The summed total of exactly 31 is reported as 30.
		if (numDias == 31) {

			numDias = 30;
		}

		return numDias;
	}

	/**
	 * Función que redondea un IBC para el caso de Seguridad Social al entero
	 * siguiente
	 *
	 * @param ibc
	 *            IBC a redondear
	 * @return IBC redondeado
	 */
	public BigDecimal redondearIbcEnteroSiguiente(BigDecimal ibc) {

		// Objeto para el redondeo
		final Redondeador rd = new Redondeador();
		// The parameter is reassigned with the rounded value and returned.
		ibc = rd.redondearEnteroSiguiente(ibc);

		return ibc;
	}

	public BigDecimal redondearIbcMiles(final BigDecimal ibc, final boolean redondearHaciaAbajo,
			final boolean esParafiscales) {

		// objeto para el redondeo
		final Redondeador rd = new Redondeador();

		BigDecimal ibcMod = ibc;

		// A remainder modulo 1000 above 500 always rounds up. At 500 or below, the value only
		// rounds down when redondearHaciaAbajo is set, and otherwise it is returned as is.
		if (ibcMod.remainder(Redondeador.MIL_BD, CONFIGURACION_PRECISION).compareTo(Redondeador.QUINIENTOS_BD) > 0) {

			if (!esParafiscales) {
				ibcMod = rd.redondearAMilesHaciaArriba(ibcMod);
			} else {
				ibcMod = rd.redondearAMilesParafiscalesHaciaArriba(ibcMod);
			}

		} else {

			if (redondearHaciaAbajo) {

				if (!esParafiscales) {
					// The original ibc is passed, which is the same value as ibcMod in this
					// branch.
					ibcMod = rd.redondearAMilesHaciaAbajo(ibc);
				} else {
					ibcMod = rd.redondearAMilesParafiscalesHaciaAbajo(ibc);
				}
			}
		}

		return ibcMod;
	}

	public BigDecimal redondearMaximoIbcMiles(final BigDecimal ibc) {

		// objeto para el redondeo
		final Redondeador rd = new Redondeador();

		BigDecimal ibcMod = ibc;

		if (ibcMod.remainder(Redondeador.MIL_BD, CONFIGURACION_PRECISION).compareTo(Redondeador.QUINIENTOS_BD) > 0) {
			ibcMod.setScale(0, RoundingMode.DOWN);
		} else {
			ibcMod = rd.redondearAMilesHaciaAbajo(ibc);
		}

		// The result is always truncated to whole pesos.
		return ibcMod.setScale(0, RoundingMode.DOWN);
	}

	/**
	 * Función que calcula el IBC para un ausentismo por Vacaciones
	 *
	 * @param novVac
	 *            Novedad de vacaciones
	 * @return Ibc calculado
	 */
	protected BigDecimal calcularIBC_VAC(final NovedadDTO novVac) {

		final BigDecimal ibcNovedad = novVac.getIbcNovedad();
		// Days are counted inclusively, and 31 becomes 30.
		int diasVAC = novVac.getDiaFinal().intValue() - novVac.getDiaInicial().intValue() + 1;

		// Los 31 días se cambian a 30 días
		BigDecimal diasVac = new BigDecimal(diasVAC);
		if (diasVac.equals(BigDecimal.valueOf(31))) {

			diasVac = BigDecimal.valueOf(30);
		}

		// For example, an IBC of 1,200,000 with 10 vacation days gives 1,200,000 × 10 / 30 =
		// 400,000.
		BigDecimal ibcVac = ibcNovedad.multiply(diasVac, CONFIGURACION_PRECISION);
		ibcVac = ibcVac.divide(new BigDecimal(30), CONFIGURACION_PRECISION);

		return ibcVac;
	}

	/**
	 * Función que valida si el tipo de cotizante del empleado afectado tiene
	 * permitido tener una cotización registrada mayor al máximo
	 *
	 * @param cotizante
	 *            Datos del cotizante
	 * @return Validación aprobada
	 */
	private boolean validarCotizacionMaxima(final PlanillaCotizanteDTO cotizante) {

		boolean tpCzteValido = true;

		if (cotizante != null) {
			// The property is split on ';'. Both sides are trimmed before comparing.
			final String tpCzteNoValidaCotMax = PlaPropertiesConfiguration.getInstance()
					.getValorPropiedad("tp.czte.no.valida.cot.max");
			final String[] tpCztes = tpCzteNoValidaCotMax.split(";");

			for (final String codTpCzte : tpCztes) {

				if (codTpCzte.trim().equals(cotizante.getCodTipoCotizante().trim())) {

					tpCzteValido = false;
					break;
				}
			}
		} else {

			// A null cotizante is logged and reported as valid.
			logger.error("SubSistemaCalculator.validarCotizacionMaxima : PlanillaCotizante Null ");

		}

		return tpCzteValido;
	}

	/**
	 * valida si el código de tipo de cotizante está en la propiedad
	 * cods.tp.cztes.independientes
	 *
	 * @param czte
	 * @return
	 */
	public boolean isCzteCaracteristicasIndependiente(final PlanillaCotizanteDTO czte) {

		boolean tipoCotizanteIndependiente = false;

		final String property = PlaPropertiesConfiguration.getInstance()
				.getValorPropiedad("cods.tp.cztes.independientes");

		// This property is split on ',' with no trimming, unlike the ';'-separated lists elsewhere
		// in this class. A null cotizante code or a missing property fails here.
		final String[] codTpsCotizante = property.split(",");

		// Cod del tipo de cotizante seleccionado en la UI o por archivo
		final String tpCotizanteSel = czte.getCodTipoCotizante();

		for (final String cod : codTpsCotizante) {
			if (tpCotizanteSel.equals(cod)) {
				tipoCotizanteIndependiente = true;
				break;
			}
		}
		if (tipoCotizanteIndependiente) {
			return true;
		}
		return false;
	}

	/**
	 * valida si el cotizante viene como independiente con el registro de ingreso
	 *
	 * @param czte
	 * @return
	 */
	public boolean isCzteCaracteristicasIndependienteConIngreso(final PlanillaCotizanteDTO czte) {

		// Without an ING novedad, the result is false even for independent types.
		final boolean tieneNovedad = czte.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null;
		if (!tieneNovedad) {
			return false;
		}

		if (isCzteCaracteristicasIndependiente(czte) && tieneNovedad) {
			return true;
		}
		return false;
	}

	/**
	 * valida si el cotizante es dependiente NR415: en validación offline se toma el
	 * indicador del cotizante, de lo contrario se busca su código en la propiedad
	 * cods.tp.cztes.dependientes.nr415
	 *
	 * @param czte
	 * @return
	 */

	// TODO: Revisar por indicador + NR
	public boolean isCzteDependienteNR415(final PlanillaCotizanteDTO czte) {
		// Offline validation trusts the cotizante's own flag instead of reading the property.
		if (czte.isValidacionOffline()) {
			return czte.isCzteDependienteNr415();
		} else {
			boolean tipoCotizanteDependiente = false;

			final String property = PlaPropertiesConfiguration.getInstance()
					.getValorPropiedad("cods.tp.cztes.dependientes.nr415");

			// The codes are split on ',' and matched exactly, with no trimming.
			final String[] codTpsCotizante = property.split(",");

			// Cod del tipo de cotizante seleccionado en la UI o por archivo
			final String tpCotizanteSel = czte.getCodTipoCotizante();

			for (final String cod : codTpsCotizante) {
				if (tpCotizanteSel.equals(cod)) {
					tipoCotizanteDependiente = true;
					break;
				}
			}
			if (tipoCotizanteDependiente) {
				return true;
			}

			return false;
		}
	}

	/**
	 * Función que calcula la cotización parafiscal sin redondeo a 100's
	 *
	 * @param diasIBC
	 * @param consultarIbcsEspeciales
	 * @return Cotización calculada
	 * @throws ApplicationException
	 */
	public BigDecimal calcularCotizacionSinRedondeo(final OpcionDiasIBCVO diasIBC, final boolean consultarIbcsEspeciales)
			throws ApplicationException {

		// Se consulta la cotización sin redondeo
		final BigDecimal cotizacionFinal = calcularCotizacionParafiscalesSinRedondeo(diasIBC, consultarIbcsEspeciales);

		return cotizacionFinal;
	}

	/**
	 * Función que calcula la cotización parafiscal sin redondeo a 100's
	 *
	 * @param diasIBC
	 * @return Cotización calculada
	 * @throws ApplicationException
	 */
	public BigDecimal calcularCotizacionSinRedondeo(final OpcionDiasIBCVO diasIBC) throws ApplicationException {

		// Se consulta la cotización sin redondeo
		final BigDecimal cotizacionFinal = calcularCotizacionParafiscalesSinRedondeo(diasIBC);

		return cotizacionFinal;
	}


	/**
	 * Ibc maximo del rango de dias redondeado como maximo (redondearMaximoIbcMiles).
	 */
	public BigDecimal obtenerMaximoIBCRedondeado(final Integer dias) throws ApplicationException {
		return redondearMaximoIbcMiles(obtenerMaximoIBCSinRedondeo(dias));
	}

	/*
	 * Calculos por subsistema que cada calculadora (CajaCompensacionCalculator, ESAP_MINEDUCalculator,
	 * FSPSolidaridadCalculator, FSPSubsistenciaCalculator) redefine con @Override; todos los llamados son
	 * sobre esas subclases. La clase no puede ser abstracta porque se instancia directamente por sus
	 * topes y redondeos (ValidarPnllasMultiplesCotizantesMngr, validadores y liquidacion de arc), asi que
	 * la version base, sin calculo propio en el codigo, lanza UnsupportedOperationException.
	 */

	public Integer calcularDias(final PlanillaCotizanteDTO cotizante) throws ApplicationException {
		throw new UnsupportedOperationException("SubsistemaCalculator.calcularDias");
	}

	public BigDecimal[] calcularIBC(final PlanillaCotizanteDTO cotizante, final Integer dias, final java.util.Calendar periodo)
			throws ApplicationException {
		throw new UnsupportedOperationException("SubsistemaCalculator.calcularIBC");
	}

	public BigDecimal calcularIBC(final PlanillaCotizanteDTO cotizante) throws ApplicationException {
		throw new UnsupportedOperationException("SubsistemaCalculator.calcularIBC");
	}

	public BigDecimal calcularCotizacion(final OpcionDiasIBCVO diasIBC, final PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		throw new UnsupportedOperationException("SubsistemaCalculator.calcularCotizacion");
	}
}
