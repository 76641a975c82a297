package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

/**
 * Componente para calcular el total a pagar a cada adminstradora
 * 
 * 
 */
public class TotalizadorPlanillaCalcularTotalAPagarPorAdm {

	private static final Logger logger = Logger.getLogger(TotalizadorPlanillaCalcularTotalAPagarPorAdm.class.getName());

	/**
	 * Suma las administradoras de pension
	 */
	public void calcularTotalPension(PlanillaTotalesDTO planillaTotalesDTO, PlanillaTotalPensionDTO planillaTotalPensionDTO) throws ApplicationException {
		// Called once per administrator, this accumulates into planillaTotalesDTO. Calling it
		// twice for the same administrator double counts both the value and the counter.
		if (planillaTotalesDTO.getVlrPagarPensiones() == null) {
			planillaTotalesDTO.setVlrPagarPensiones(BigDecimal.ZERO);
		}
		// Sumar el total a pagar por cada administradora
		BigDecimal valor = planillaTotalPensionDTO.getTotalPagarAdministradora();
		if (valor == null) {
			valor = BigDecimal.ZERO;
		}
		planillaTotalesDTO.setVlrPagarPensiones(planillaTotalesDTO.getVlrPagarPensiones().add(valor));
		// The counter starts at zero on first use and grows by one per call, even when the
		// administrator's total is zero.
		if (planillaTotalesDTO.getNumeroAdministradorasPension() == null) {
			planillaTotalesDTO.setNumeroAdministradorasPension(0);
		}
		planillaTotalesDTO.setNumeroAdministradorasPension(planillaTotalesDTO.getNumeroAdministradorasPension() + 1);
	}

	/**
	 * Suma las salud de las EPRS
	 * @param planillaTotalesDTO Datos de aporte
	 * @param planillaTotalSaludDTO informacion del aporte
	 * @throws ApplicationException Errores de negocio
	 */
	public void calcularTotalSalud(PlanillaTotalesDTO planillaTotalesDTO, PlanillaTotalSaludDTO planillaTotalSaludDTO) throws ApplicationException {
		// Repeated calls add each EPS total and count it once, so the caller must call this once
		// per EPS.
		if (planillaTotalesDTO.getVlrPagarSalud() == null) {
			planillaTotalesDTO.setVlrPagarSalud(BigDecimal.ZERO);
		}
		// Sumar el total a pagar por cada administradora
		BigDecimal valor = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalPagarAdministradora());
		planillaTotalesDTO.setVlrPagarSalud(planillaTotalesDTO.getVlrPagarSalud().add(valor));
		if (planillaTotalesDTO.getNumeroEPSReportadas() == null) {
			planillaTotalesDTO.setNumeroEPSReportadas(0);
		}
		planillaTotalesDTO.setNumeroEPSReportadas(planillaTotalesDTO.getNumeroEPSReportadas() + 1);
	}

	/**
	 * Entrega los totales a pagar por riesgos profesionales
	 * @param planillaTotalesDTO Detalle a totalizar del aporte
	 * @param planillaTotalRiesgosProfesionalesDTO Datos del aporte
	 * @throws ApplicationException Errores de negocio
	 */
	public void calcularTotalARP(PlanillaTotalesDTO planillaTotalesDTO, PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO) throws ApplicationException {
		if (planillaTotalesDTO.getVlrPagarRiesgosProfesionales() == null) {
			planillaTotalesDTO.setVlrPagarRiesgosProfesionales(BigDecimal.ZERO);
		}
		// Sumar el total a pagar por cada administradora
		BigDecimal valor = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrTotalPagarAdministradora());
		planillaTotalesDTO.setVlrPagarRiesgosProfesionales(planillaTotalesDTO.getVlrPagarRiesgosProfesionales().add(valor));
		if (planillaTotalesDTO.getNumeroARPReportadas() == null) {
			planillaTotalesDTO.setNumeroARPReportadas(0);
		}
		planillaTotalesDTO.setNumeroARPReportadas(planillaTotalesDTO.getNumeroARPReportadas() + 1);
	}

	/**
	 * Entrega los totales a pagar por cajas de compensacion
	 * @param planillaTotalesDTO Detalle a totalizar del aporte
	 * @param planillaTotalCajaCompensacionDTO Datos del aporte
	 * @throws ApplicationException Errores de negocio
	 */
	public void calcularTotalCCF(PlanillaTotalesDTO planillaTotalesDTO, PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO) throws ApplicationException {
		if (planillaTotalesDTO.getVlrCajasCompensacion() == null) {
			planillaTotalesDTO.setVlrCajasCompensacion(BigDecimal.ZERO);
		}
		// Sumar el total a pagar por cada administradora
		BigDecimal valor = validarBigDecimal(planillaTotalCajaCompensacionDTO.getVlrTotalPagarCCF());
		planillaTotalesDTO.setVlrCajasCompensacion(planillaTotalesDTO.getVlrCajasCompensacion().add(valor));
		if (planillaTotalesDTO.getNumeroCCFReportadas() == null) {
			planillaTotalesDTO.setNumeroCCFReportadas(0);
		}
		planillaTotalesDTO.setNumeroCCFReportadas(planillaTotalesDTO.getNumeroCCFReportadas() + 1);
	}

	/**
	 * Entrega los totales a pagar por aportes al SENA
	 * @param planillaTotalesDTO Detalle a totalizar del aporte
	 * @param planillaTotalSenaDTO Datos del aporte
	 * @throws ApplicationException Errores de negocio
	 */
	public void calcularTotalSENA(PlanillaTotalesDTO planillaTotalesDTO, PlanillaTotalSenaDTO planillaTotalSenaDTO) throws ApplicationException {
		// A null DTO leaves both the accumulated SENA total and its null or zero state untouched.
		// No counter is kept for these contributions.
		if (planillaTotalSenaDTO == null) {
			return;
		}
		if (planillaTotalesDTO.getVlrPagarSena() == null) {
			planillaTotalesDTO.setVlrPagarSena(BigDecimal.ZERO);
		}
		// Sumar el total a pagar por cada administradora
		BigDecimal valor = validarBigDecimal(planillaTotalSenaDTO.getVlrTotalPagarSENA());
		planillaTotalesDTO.setVlrPagarSena(planillaTotalesDTO.getVlrPagarSena().add(valor));

	}

	/**
	 * Entrega los totales a pagar por aportes al ICBF
	 * @param planillaTotalesDTO Detalle a totalizar del aporte
	 * @param planillaTotalIcbfDTO Datos del aporte
	 * @throws ApplicationException Errores de negocio
	 */
	public void calcularTotalICBF(PlanillaTotalesDTO planillaTotalesDTO, PlanillaTotalIcbfDTO planillaTotalIcbfDTO) throws ApplicationException {
		if (planillaTotalIcbfDTO == null) {
			return;
		}
		if (planillaTotalesDTO.getVlrPagarICBF() == null) {
			planillaTotalesDTO.setVlrPagarICBF(BigDecimal.ZERO);
		}

		// Sumar el total a pagar por cada administradora
		BigDecimal valor = validarBigDecimal(planillaTotalIcbfDTO.getVlrTotalPagar());
		planillaTotalesDTO.setVlrPagarICBF(planillaTotalesDTO.getVlrPagarICBF().add(valor));
	}

	/**
	 * Entrega los totales a pagar por aportes al ESAP
	 * @param planillaTotalesDTO Detalle a totalizar del aporte
	 * @param planillaTotalEsapDTO Datos del aporte
	 * @throws ApplicationException Errores de negocio
	 */
	public void calcularTotalESAP(PlanillaTotalesDTO planillaTotalesDTO, PlanillaTotalEsapDTO planillaTotalEsapDTO) throws ApplicationException {
		if (planillaTotalEsapDTO == null) {
			return;
		}
		if (planillaTotalesDTO.getVlrPagarESAP() == null) {
			planillaTotalesDTO.setVlrPagarESAP(BigDecimal.ZERO);
		}

		// Sumar el total a pagar por cada administradora
		BigDecimal valor = validarBigDecimal(planillaTotalEsapDTO.getVlrTotalPagar());
		planillaTotalesDTO.setVlrPagarESAP(planillaTotalesDTO.getVlrPagarESAP().add(valor));
	}

	/**
	 * Entrega los totales a pagar por aportes al Ministerio de Educacion
	 * @param planillaTotalesDTO Detalle a totalizar del aporte
	 * @param planillaTotalMinEducacionDTO Datos del aporte
	 * @throws ApplicationException Errores de negocio
	 */
	public void calcularTotalMEN(PlanillaTotalesDTO planillaTotalesDTO, PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO) throws ApplicationException {
		if (planillaTotalMinEducacionDTO == null) {
			return;
		}
		if (planillaTotalesDTO.getVlrPagarMinisterioEducacion() == null) {
			planillaTotalesDTO.setVlrPagarMinisterioEducacion(BigDecimal.ZERO);
		}

		// Sumar el total a pagar por cada administradora
		BigDecimal valor = validarBigDecimal(planillaTotalMinEducacionDTO.getVlrTotalPagar());
		planillaTotalesDTO.setVlrPagarMinisterioEducacion(planillaTotalesDTO.getVlrPagarMinisterioEducacion().add(valor));
	}

	/**
	 * Treats a missing amount as zero so that accumulation never fails on null.
	 */
	private BigDecimal validarBigDecimal(final BigDecimal valor) {
		BigDecimal valorS = valor;
		if (valorS == null) {
			valorS = BigDecimal.ZERO;
		}
		return valorS;
	}
}
