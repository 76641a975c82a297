package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.welvenex.pla.biz.model.MoraVO;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Calculo de la mora de una planilla para TotalizadorPlanillaAplicadorMora: los dias de mora son los
 * dias calendario entre la fecha de pago oportuno (dia habil de pago oportuno del periodo de salud)
 * y la fecha real de pago. La formula de los intereses de mora no esta en el codigo: sin dias de mora
 * los intereses son cero, con dias de mora calcularRN008MoraPorAdministradora lanza
 * UnsupportedOperationException.
 */
public class CalculadorMora {

	private static final Logger logger = Logger.getLogger(CalculadorMora.class.getName());

	private final PlanillaAportanteDTO planillaAportanteDTO;
	private DiaPagoOportunoDTO diaPagoOportuno;
	private Calendar fechaPagoOportuno;
	private CfgMoraVO ultimaTasaMora;

	public CalculadorMora(PlanillaAportanteDTO planillaAportanteDTO, DiaPagoOportunoDTO diaPagoOportuno) {
		this.planillaAportanteDTO = planillaAportanteDTO;
		this.diaPagoOportuno = diaPagoOportuno;
	}

	public CalculadorMora(PlanillaAportanteDTO planillaAportanteDTO, AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO) {
		this.planillaAportanteDTO = planillaAportanteDTO;
		this.diaPagoOportuno = aplicadorMoraDesconectadoDTO.getDiaPagoOportunoDTO();
		this.fechaPagoOportuno = aplicadorMoraDesconectadoDTO.getDiaPagoOportunoHabil();
	}

	public CalculadorMora(PlanillaAportanteDTO planillaAportanteDTO, DiaPagoOportunoDTO diaPagoOportuno, CfgMoraVO ultimaTasaMora) {
		this(planillaAportanteDTO, diaPagoOportuno);
		this.ultimaTasaMora = ultimaTasaMora;
	}

	/**
	 * Dias de mora a la fecha real de pago y ultima tasa aplicada (la dada al construir).
	 */
	public MoraVO calcularMora(BigDecimal valor, Calendar fechaRealPago) throws ApplicationException {
		MoraVO mora = new MoraVO();
		int dias = diasMora(fechaRealPago);
		mora.setDiasMora(Integer.valueOf(dias));
		if (ultimaTasaMora != null) {
			mora.setIdUltimaTasaMora(ultimaTasaMora.getIdSoiCfgMora());
			mora.setTasaMoratoriaAnual(ultimaTasaMora.getTasaAnual());
			mora.setTasaMoratoriaMensual(ultimaTasaMora.getTasaMensual());
			mora.setTasaMoratoriaDiaria(ultimaTasaMora.getTasaDiaria());
		}
		if (dias == 0) {
			mora.setMoraCalculada(BigDecimal.ZERO);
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
		throw new UnsupportedOperationException("CalculadorMora.calcularRN008MoraPorAdministradora: formula de intereses no disponible en el codigo");
	}

	private int diasMora(Calendar fechaRealPago) throws ApplicationException {
		Calendar oportuna = getFechaPagoOportuno();
		if (oportuna == null || fechaRealPago == null) {
			return 0;
		}
		long dias = TimeUnit.MILLISECONDS.toDays(soloFecha(fechaRealPago).getTimeInMillis() - soloFecha(oportuna).getTimeInMillis());
		return dias > 0 ? (int) dias : 0;
	}

	private Calendar getFechaPagoOportuno() throws ApplicationException {
		if (fechaPagoOportuno == null && diaPagoOportuno != null && diaPagoOportuno.getDiaPagoOportuno() != null) {
			fechaPagoOportuno = new PlanillaConsultaCoherence().obtenerDiaHabil(
					(Calendar) planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar().clone(),
					diaPagoOportuno.getDiaPagoOportuno().intValue());
		}
		return fechaPagoOportuno;
	}

	private static Calendar soloFecha(Calendar fecha) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(fecha.get(Calendar.YEAR), fecha.get(Calendar.MONTH), fecha.get(Calendar.DAY_OF_MONTH));
		return c;
	}
}
