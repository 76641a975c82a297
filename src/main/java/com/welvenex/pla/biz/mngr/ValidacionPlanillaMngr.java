package com.welvenex.pla.biz.mngr;

import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.ValidacionPlanillaSvc;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.dao.OracleAlmacenadoReportePlanillaSTP;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaSubtotalizador;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoABiz;
import com.welvenex.pla.biz.roe.OracleTmpCotizantePlanillaReporteROE;
import com.welvenex.pla.biz.transfer.InforArchErrorPlanillaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import org.apache.log4j.Logger;

/**
 * Validacion de una planilla de aportante. La revalidacion de cotizantes la hace RevalidacionCotizantesMngr, las fechas
 * de la planilla tipo A NSOIRNPlanillaTipoABiz (RN09, RN10), la obligatoriedad de salud y riesgos las mismas reglas que
 * PlanillaRegistroConsultaTempArchivosMngr con el subtotalizador (el almacenamiento de los totales lo hace
 * PlanillaRegistroSvc.actualizarInformacionTotales), la planilla previa el procedimiento PCK_VALIDACION_PLANILLA.
 * validarPlanillaAportante, validarPrePostSubtotales y la afiliacion BDUA/Asofondos no estan en el codigo y lanzan
 * UnsupportedOperationException.
 */
public class ValidacionPlanillaMngr extends CommonMngr implements ValidacionPlanillaSvc {

	private static final Logger logger = Logger.getLogger(ValidacionPlanillaMngr.class.getName());

	public ValidacionPlanillaMngr() {
		super();
	}

	public ValidacionPlanillaMngr(Connection conn) {
		super(conn);
	}

	public PlanillaAportanteDTO validarPlanillaAportante(PlanillaAportanteDTO planilla, TipoAplicacionType tipoAplicacion) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarPlanillaAportante: no disponible en el codigo");
	}

	public void validarFechaPlanillaTipoA(PlanillaAportanteDTO planilla) throws ApplicationException {
		NSOIRNPlanillaTipoABiz reglasTipoA = new NSOIRNPlanillaTipoABiz();
		reglasTipoA.validarRN09PeriodoDeLiquidacionDeSaludMesEnCurso(planilla.getPeriodoLiquidacionSalud());
		reglasTipoA.validarRN10VerificarFechaDeElaboracion(planilla.getPeriodoLiquidacionSalud(), planilla);
	}

	public String revalidarCotizantesEnPlanilla(PlanillaAportanteDTO planilla, Collection<PlanillaCotizanteDTO> listaCotizantes) throws ApplicationException {
		return new RevalidacionCotizantesMngr(getConnection()).revalidarCotizantesPlanilla(planilla, listaCotizantes);
	}

	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(PlanillaAportanteDTO planillaAportante, Long soiPeriodoOracle, ObligatoriedadTotalesDTO totalesPlanilla, ObligatoriedadTotalesSaludDTO totalesSalud, boolean validarObligatoriedadNovedad) throws ApplicationException {
		if (soiPeriodoOracle == null)
			throw new ApplicationException(8022);
		if (totalesSalud.getIdAdministradora() == null)
			throw new ApplicationException(8023);
		Collection<ApplicationException> mensajesException = validarSaludDTO(totalesSalud);
		if (mensajesException.size() > 0) {
			totalesPlanilla.setApplicationException(new ApplicationException(mensajesException));
		} else {
			totalesPlanilla.setApplicationException(null);
			if (totalesPlanilla.getTotalesSalud().containsKey(totalesSalud.getCodigoAdministradora())) {
				totalesPlanilla.getTotalesSalud().put(totalesSalud.getCodigoAdministradora(), totalesSalud);
			}
			new TotalizadorPlanillaSubtotalizador().subtotalizarSaludObligatoriedades(totalesPlanilla);
		}
		return totalesPlanilla;
	}

	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(Long soiPeriodoOracle, ObligatoriedadTotalesDTO totalesPlanilla, ObligatoriedadTotalesRiesgosProfesionalesDTO totalesRiesgos, boolean aplicaNovedad) throws ApplicationException {
		if (soiPeriodoOracle == null)
			throw new ApplicationException(8022);
		if (totalesRiesgos.getIdAdministradora() == null)
			throw new ApplicationException(8023);
		Collection<ApplicationException> mensajesException = validarRiesgoDTO(totalesRiesgos);
		if (mensajesException.size() > 0) {
			totalesPlanilla.setApplicationException(new ApplicationException(mensajesException));
		} else {
			totalesPlanilla.setApplicationException(null);
			if (totalesPlanilla.getTotalesRiesgosProfesionales().containsKey(totalesRiesgos.getCodigoAdministradora())) {
				totalesPlanilla.getTotalesRiesgosProfesionales().put(totalesRiesgos.getCodigoAdministradora(), totalesRiesgos);
			}
			new TotalizadorPlanillaSubtotalizador().subtotalizarARPObligatoriedades(totalesPlanilla);
		}
		return totalesPlanilla;
	}

	public ObligatoriedadTotalesDTO validarPrePostSubtotales(PlanillaAportanteDTO planilla, ObligatoriedadTotalesDTO totalesObli) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarPrePostSubtotales: no disponible en el codigo");
	}

	public InforArchErrorPlanillaDTO validarAfiliacionCotizantesBDUA(Collection<PlanillaCotizanteDTO> listaPlanillaCot, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarAfiliacionCotizantesBDUA: no disponible en el codigo");
	}

	public String validarAfiliacionCotizantesAsofondos(Collection<PlanillaCotizanteDTO> listaCotUpc, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarAfiliacionCotizantesAsofondos: no disponible en el codigo");
	}

	public Collection<PlanillaCotizanteTmpReporteDTO> ejecutarProcedimientoPlanillaPrevia(PlanillaReporteDTO planillaReporteDTO) throws ApplicationException {
		// El procedimiento llena una tabla temporal que el ROE lee luego: misma conexion y en este orden.
		new OracleAlmacenadoReportePlanillaSTP(getConnection()).ejecutarProcedimiento(planillaReporteDTO);
		return new OracleTmpCotizantePlanillaReporteROE(getConnection()).consultarCzteReporte();
	}


	public void validarExistenciaParametrosSMMLV(PeriodoType periodo) throws ApplicationException {
		new ConfiguracionGeneralConsultaCoherence().validarExistenciaParametrosSMMLV(periodo.getPeriodoCalendar());
	}

	/**
	 * Reglas de los datos de salud (las de PlanillaRegistroConsultaTempArchivosMngr.validarSaludDTO).
	 */
	private Collection<ApplicationException> validarSaludDTO(ObligatoriedadTotalesSaludDTO salud) throws ApplicationException {
		Collection<ApplicationException> mensajesException = new ArrayList<ApplicationException>();
		if (salud.isIncapacidadGeneralNumero() && salud.isIncapacidadGeneralValor()) {
			if (salud.getNumeroIncapacidad() == null || salud.getValorIncapacidad() == null)
				mensajesException.add(new ApplicationException(8018));
		}
		if (salud.isLicenciaMaternidadNumero() && salud.isLicenciaMaternidadValor()) {
			if (salud.getNumeroLicencia() == null || salud.getValorLicencia() == null)
				mensajesException.add(new ApplicationException(8019));
		}
		if ((salud.getNumeroIncapacidad() != null && salud.getValorIncapacidad() == null)
				|| (salud.getNumeroIncapacidad() == null && salud.getValorIncapacidad() != null))
			mensajesException.add(new ApplicationException(8018));
		if ((salud.getNumeroLicencia() != null && salud.getValorLicencia() == null)
				|| (salud.getNumeroLicencia() == null && salud.getValorLicencia() != null))
			mensajesException.add(new ApplicationException(8019));
		if (salud.getNumeroPlanillaSaldoFavor() != null && salud.getSaldoPlanillaFavor() == null
				|| salud.getNumeroPlanillaSaldoFavor() == null && salud.getSaldoPlanillaFavor() != null)
			mensajesException.add(new ApplicationException(8042));
		BigDecimal maximo = maximoDescuentos(ParametrosType.PORC_APORTE_FOSYGA, salud.getTotalAportes(), salud.getTotalMora());
		if (salud.getTotalDescuentos().doubleValue() > maximo.doubleValue())
			mensajesException.add(new ApplicationException(8035));
		return mensajesException;
	}

	/**
	 * Reglas de los datos de riesgos profesionales (las de PlanillaRegistroConsultaTempArchivosMngr.validarRiesgoDTO).
	 */
	private Collection<ApplicationException> validarRiesgoDTO(ObligatoriedadTotalesRiesgosProfesionalesDTO riesgos) throws ApplicationException {
		Collection<ApplicationException> mensajesException = new ArrayList<ApplicationException>();
		if ((riesgos.getNumeroAutorizacionIrp() != null || riesgos.getValorIncapacidadIrp() != null || riesgos.getPagoOtrosRiesgosIrp() != null)
				&& (riesgos.getNumeroAutorizacionIrp() == null || riesgos.getValorIncapacidadIrp() == null || riesgos.getPagoOtrosRiesgosIrp() == null))
			mensajesException.add(new ApplicationException(8020));
		if (riesgos.getNumeroPlanillaSaldoFavor() != null && riesgos.getSaldoPlanillaFavor() == null
				|| riesgos.getNumeroPlanillaSaldoFavor() == null && riesgos.getSaldoPlanillaFavor() != null)
			mensajesException.add(new ApplicationException(8042));
		BigDecimal maximo = maximoDescuentos(ParametrosType.PORC_APORTE_ARP, riesgos.getTotalAportes(), riesgos.getTotalMora());
		if (riesgos.getTotalDescuentos().longValue() > maximo.longValue())
			mensajesException.add(new ApplicationException(8036));
		return mensajesException;
	}

	/**
	 * (100 - porcentaje del parametro) * (aportes + mora) / 100.
	 */
	private BigDecimal maximoDescuentos(ParametrosType parametro, BigDecimal totalAportes, BigDecimal totalMora) throws ApplicationException {
		BigDecimal totalSinDescuentos = BigDecimal.ZERO;
		if (totalAportes != null)
			totalSinDescuentos = totalSinDescuentos.add(totalAportes);
		if (totalMora != null)
			totalSinDescuentos = totalSinDescuentos.add(totalMora);
		ParametroDTO porcentaje = new ConfiguracionGeneralConsultaDG().consultarParametro(parametro.getIdSoiParametro(), null);
		BigDecimal maximo = BigDecimal.valueOf(100).add(porcentaje.getValorNumerico().negate());
		maximo = maximo.multiply(totalSinDescuentos, CotizanteCalculator.CONFIGURACION_PRECISION);
		return maximo.divide(BigDecimal.valueOf(100), CotizanteCalculator.CONFIGURACION_PRECISION);
	}

}
