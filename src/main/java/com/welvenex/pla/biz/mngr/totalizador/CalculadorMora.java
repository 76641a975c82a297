package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.cfg.biz.util.RNRedondeo;
import com.welvenex.pla.biz.cache.TasasMoraCacheMngr;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.welvenex.pla.biz.model.MoraVO;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Calculo de la mora de una planilla para TotalizadorPlanillaAplicadorMora: los dias de mora son los
 * dias calendario entre la fecha de pago oportuno (dia habil de pago oportuno del periodo de salud)
 * y la fecha real de pago. Cada dia de mora se cobra a la tasa diaria de la tasa de mora configurada
 * cuyo rango de fechas cubre ese dia (cache de tasas de mora; desconectado, las tasas del calculo
 * nuevo); con la tasa dada al construir, esa tasa se cobra todos los dias.
 */
public class CalculadorMora {

	private static final Logger logger = Logger.getLogger(CalculadorMora.class.getName());

	private final PlanillaAportanteDTO planillaAportanteDTO;
	private DiaPagoOportunoDTO diaPagoOportuno;
	private Calendar fechaPagoOportuno;
	private CfgMoraVO ultimaTasaMora;
	private Collection<CfgMoraVO> tasasMora;

	public CalculadorMora(PlanillaAportanteDTO planillaAportanteDTO, DiaPagoOportunoDTO diaPagoOportuno) {
		this.planillaAportanteDTO = planillaAportanteDTO;
		this.diaPagoOportuno = diaPagoOportuno;
	}

	/**
	 * Disconnected mode: the on-time business day and the rates come from the DTO; if either is
	 * null, it is computed or loaded as in connected mode.
	 */
	public CalculadorMora(PlanillaAportanteDTO planillaAportanteDTO, AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO) {
		this.planillaAportanteDTO = planillaAportanteDTO;
		this.diaPagoOportuno = aplicadorMoraDesconectadoDTO.getDiaPagoOportunoDTO();
		this.fechaPagoOportuno = aplicadorMoraDesconectadoDTO.getDiaPagoOportunoHabil();
		this.tasasMora = aplicadorMoraDesconectadoDTO.getMorasCalculoNuevo();
	}

	/**
	 * A non-null ultimaTasaMora is charged for every day of mora and is reported as the last rate
	 * even when there is no mora.
	 */
	public CalculadorMora(PlanillaAportanteDTO planillaAportanteDTO, DiaPagoOportunoDTO diaPagoOportuno, CfgMoraVO ultimaTasaMora) {
		this(planillaAportanteDTO, diaPagoOportuno);
		this.ultimaTasaMora = ultimaTasaMora;
	}

	/**
	 * Dias de mora a la fecha real de pago, intereses de mora sobre el valor y ultima tasa aplicada
	 * (la dada al construir o la del ultimo dia de mora).
	 */
	public MoraVO calcularMora(BigDecimal valor, Calendar fechaRealPago) throws ApplicationException {
		MoraVO mora = new MoraVO();
		int dias = diasMora(fechaRealPago);
		mora.setDiasMora(Integer.valueOf(dias));
		// With mora, the reported rate is the one for the payment date, which is the last day
		// charged in intereses.
		CfgMoraVO ultimaTasa = dias == 0 ? ultimaTasaMora : tasaDelDia(soloFecha(fechaRealPago));
		if (ultimaTasa != null) {
			mora.setIdUltimaTasaMora(ultimaTasa.getIdSoiCfgMora());
			mora.setTasaMoratoriaAnual(ultimaTasa.getTasaAnual());
			mora.setTasaMoratoriaMensual(ultimaTasa.getTasaMensual());
			mora.setTasaMoratoriaDiaria(ultimaTasa.getTasaDiaria());
		}
		if (dias == 0) {
			mora.setMoraCalculada(BigDecimal.ZERO);
		} else {
			mora.setMoraCalculada(intereses(valor, null, fechaRealPago));
		}
		return mora;
	}

	/**
	 * RN008: intereses de mora sobre los valores del subsistema a la fecha de pago.
	 */
	public BigDecimal calcularRN008MoraPorAdministradora(TipoSubSistemasType subsistema, BigDecimal valor, BigDecimal valorAdicional,
			PlanillaAportanteDTO planilla, Calendar fechaPago) throws ApplicationException {
		if (diasMora(fechaPago) == 0) {
			return BigDecimal.ZERO;
		}
		return intereses(valor, valorAdicional, fechaPago);
	}

	/**
	 * (valor + valorAdicional) por la suma de las tasas diarias de los dias de mora, redondeado como
	 * una cotizacion (RN007).
	 */
	private BigDecimal intereses(BigDecimal valor, BigDecimal valorAdicional, Calendar fechaRealPago) throws ApplicationException {
		BigDecimal base = BigDecimal.ZERO;
		if (valor != null) {
			base = base.add(valor);
		}
		if (valorAdicional != null) {
			base = base.add(valorAdicional);
		}
		BigDecimal tasa = BigDecimal.ZERO;
		// soloFecha returns a new Calendar, so advancing dia never moves the stored on-time date.
		// Only reached with at least one day of mora, so that date is non-null here.
		Calendar dia = soloFecha(getFechaPagoOportuno());
		Calendar ultimo = soloFecha(fechaRealPago);
		// Charges each day after the on-time date up to and including the payment date. For
		// example, on-time date the 10th and payment on the 13th charges the 11th, 12th and 13th,
		// matching diasMora = 3. A base of 100000 at 0.0005 a day gives 100000 x 0.0015 = 150
		// before rounding.
		while (dia.before(ultimo)) {
			dia.add(Calendar.DAY_OF_MONTH, 1);
			CfgMoraVO tasaDia = tasaDelDia(dia);
			// A day with no covering rate, or a rate without a daily value, adds nothing.
			if (tasaDia != null && tasaDia.getTasaDiaria() != null) {
				tasa = tasa.add(tasaDia.getTasaDiaria());
			}
		}
		// RN007 no usa el salario minimo.
		return new RNRedondeo(null).calcularRN007CotizacionResultanteDeSumaCotizacionesParaSubSistemaEnPlanilla(base.multiply(tasa));
	}

	/**
	 * La tasa dada al construir o la tasa configurada cuyo rango de fechas cubre el dia; null si
	 * ninguna lo cubre.
	 */
	private CfgMoraVO tasaDelDia(Calendar dia) {
		if (ultimaTasaMora != null) {
			return ultimaTasaMora;
		}
		for (CfgMoraVO tasa : getTasasMora()) {
			// Both range ends are inclusive. Rates missing either end are skipped, and with
			// overlapping ranges the first in iteration order wins.
			if (tasa.getFechaInicio() != null && tasa.getFechaFin() != null && !dia.before(soloFecha(tasa.getFechaInicio()))
					&& !dia.after(soloFecha(tasa.getFechaFin()))) {
				return tasa;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private Collection<CfgMoraVO> getTasasMora() {
		// Loaded once per instance, and only when no rate collection was supplied.
		if (tasasMora == null) {
			tasasMora = TasasMoraCacheMngr.getInstance().getTasasMoraCache().values();
		}
		return tasasMora;
	}

	private int diasMora(Calendar fechaRealPago) throws ApplicationException {
		Calendar oportuna = getFechaPagoOportuno();
		if (oportuna == null || fechaRealPago == null) {
			return 0;
		}
		// Both dates are cut to midnight, so the time of payment does not count. Paying on or
		// before the on-time date gives 0.
		long dias = TimeUnit.MILLISECONDS.toDays(soloFecha(fechaRealPago).getTimeInMillis() - soloFecha(oportuna).getTimeInMillis());
		return dias > 0 ? (int) dias : 0;
	}

	private Calendar getFechaPagoOportuno() throws ApplicationException {
		// Computed once and kept. With no on-time day it stays null and diasMora returns 0. The
		// period is cloned so nothing done to the argument reaches the planilla.
		if (fechaPagoOportuno == null && diaPagoOportuno != null && diaPagoOportuno.getDiaPagoOportuno() != null) {
			fechaPagoOportuno = new PlanillaConsultaCoherence().obtenerDiaHabil(
					(Calendar) planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar().clone(),
					diaPagoOportuno.getDiaPagoOportuno().intValue());
		}
		return fechaPagoOportuno;
	}

	private static Calendar soloFecha(Calendar fecha) {
		// Cleared so the time fields are zero. The result uses the default time zone.
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(fecha.get(Calendar.YEAR), fecha.get(Calendar.MONTH), fecha.get(Calendar.DAY_OF_MONTH));
		return c;
	}
}
