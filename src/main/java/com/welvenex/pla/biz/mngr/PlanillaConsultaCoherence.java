package com.welvenex.pla.biz.mngr;

import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.util.Redondeador;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;

/**
 * Consultas de planilla hechas dentro de la capa de negocio. Los catalogos que estan en los caches
 * de Coherence (aplicabilidad, tarifas FSP, clases de riesgo) y el calculo del dia habil se
 * atienden aqui, sin conexion; lo demas pasa por el delegado al bean PlanillaConsultaBean, de modo
 * que una llamada hecha dentro de un bean se une a su transaccion.
 */
public class PlanillaConsultaCoherence extends PlanillaConsultaDG {

	/** Mngr sin conexion: solo para las consultas que se leen de los caches. */
	private final PlanillaConsultaMngr caches = new PlanillaConsultaMngr();

	@Override
	public Collection<AplicabilidadDTO> consultarExtranjeria(AplicabilidadDTO conditions) throws ApplicationException {
		return caches.consultarExtranjeria(conditions);
	}

	@Override
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaExtranjeria(AplicabilidadDTO conditions) throws ApplicationException {
		return caches.consultarMapaExtranjeria(conditions);
	}

	@Override
	public Collection<AplicabilidadDTO> consultarTiposPlanilla(AplicabilidadDTO conditions) throws ApplicationException {
		return caches.consultarTiposPlanilla(conditions);
	}

	@Override
	public Collection<AplicabilidadDTO> consultarTiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		return caches.consultarTiposCotizante(conditions);
	}

	@Override
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaTiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		return caches.consultarMapaTiposCotizante(conditions);
	}

	@Override
	public Collection<AplicabilidadDTO> consultarSubtiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		return caches.consultarSubtiposCotizante(conditions);
	}

	@Override
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaSubtiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		return caches.consultarMapaSubtiposCotizante(conditions);
	}

	@Override
	public Collection<RiesgoClaseVO> consultarClaseRiesgosVigentes() throws ApplicationException {
		return caches.consultarClaseRiesgosVigentes();
	}

	@Override
	public Collection<FspTarifaDTO> consultarFspTarifas(FspTarifaDTO filtro) throws ApplicationException {
		return new CfgFspCoherence().consultarFspTarifas(filtro);
	}

	@Override
	public FspTarifaDTO consultarFspTarifa(FspTarifaDTO filtro, BigDecimal salarioMinimo) throws ApplicationException {
		return new CfgFspCoherence().consultarFspTarifa(filtro, salarioMinimo);
	}

	@Override
	public Calendar obtenerDiaHabil(PeriodoType periodo, int dia) throws ApplicationException {
		return caches.obtenerDiaHabil(periodo, dia);
	}

	/**
	 * This is an overload, not an override: the period is given as a Calendar and is passed
	 * unchanged to the cache mngr.
	 */
	public Calendar obtenerDiaHabil(Calendar periodo, int dia) throws ApplicationException {
		return caches.obtenerDiaHabil(periodo, dia);
	}

	/**
	 * Tarifa FSP que aplica al IBC del filtro entre las tarifas dadas (ya leidas del cache), con
	 * los limites en pesos calculados con el salario minimo dado.
	 */
	public FspTarifaDTO consultarFspTarifa(FspTarifaDTO filtro, BigDecimal salarioMinimo, Collection<FspTarifaDTO> tarifas) throws ApplicationException {
		// A null filter or minimum wage fails with 8016 before any tariff is touched.
		if (filtro == null || salarioMinimo == null) {
			throw new ApplicationException(8016);
		}
		Redondeador redondeador = new Redondeador();
		// The given tariffs are changed in place: each one gets its peso limits set, and the
		// caller's objects keep them afterwards.
		for (FspTarifaDTO tarifa : tarifas) {
			if (tarifa.getLimInferiorCantSmmlv() != null) {
				// Only the whole part of the count of minimum wages is used. For example, a
				// minimum wage of 1,000,000 and a lower limit of 4 give 4,000,000 before IBC
				// rounding.
				BigDecimal valor = salarioMinimo.multiply(new BigDecimal(tarifa.getLimInferiorCantSmmlv().intValue()));
				tarifa.setSmmlvInferior(redondeador.redondearIBC(valor, valor));
			}
			// A tariff with no upper count keeps whatever upper peso limit it already had.
			if (tarifa.getLimSuperiorCantSmmlv() != null) {
				BigDecimal valor = salarioMinimo.multiply(new BigDecimal(tarifa.getLimSuperiorCantSmmlv().intValue()));
				tarifa.setSmmlvSuperior(redondeador.redondearIBC(valor, valor));
			}
		}
		// Selection runs only after both limits are in pesos, because the limits must be
		// comparable with the IBC of the filter.
		return new CfgFspCoherence().obtenerTarifaFinal(tarifas, filtro);
	}
}
