package com.welvenex.pla.validacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.delegate.ValidacionPlanillaDG;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import java.math.BigDecimal;
import java.sql.Date;
import org.junit.Test;

/** J110: validacion de una planilla (fechas de la planilla tipo A, obligatoriedad de salud). */
public class ValidacionPlanillaDGTest extends PruebaPla {

	@Test
	public void planillaTipoAConPeriodoDeSaludPasadoEsRechazada() throws Exception {
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setPeriodoLiquidacionSalud(new PeriodoType((byte) 1, 2020));
		try {
			new ValidacionPlanillaDG().validarFechaPlanillaTipoA(planilla);
			fail("debia rechazar el periodo de salud que no es el mes en curso");
		} catch (ApplicationException e) {
			assertEquals(9040, e.getCodigo());
		}
	}

	@Test
	public void incapacidadSinValorQuedaComoErrorDeObligatoriedad() throws Exception {
		int idParametro = ParametrosType.PORC_APORTE_FOSYGA.getIdSoiParametro();
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", idParametro) == null) {
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, 'N', 1, 0, 1, ?)", idParametro, "PORC_APORTE_FOSYGA", Date.valueOf("2000-01-01"));
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_NUMERICO, VIGENTE,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, 1, ?)", 95001L, idParametro, new BigDecimal("12"), Date.valueOf("2000-01-01"));
			CacheRefrescableVO cache = new CacheRefrescableVO();
			cache.setNombreCache(ParametrosCacheMngr.class.getSimpleName());
			cache.setClaseJavaRefresco(ParametrosCacheMngr.class.getName());
			new RefrescoCachesDG().refrescarCache(cache);
		}
		ObligatoriedadTotalesSaludDTO salud = new ObligatoriedadTotalesSaludDTO();
		salud.setIdAdministradora(95002);
		salud.setCodigoAdministradora("EPS950");
		salud.setNumeroIncapacidad("INC-95002");

		ObligatoriedadTotalesDTO totales = new ValidacionPlanillaDG().validarObligatoriedadSalud(
				new PlanillaAportanteDTO(), 95003L, new ObligatoriedadTotalesDTO(), salud, false);

		ApplicationException error = totales.getApplicationException();
		assertNotNull("la incapacidad sin valor debia quedar como error", error);
		assertEquals(1, error.getAppExceptionSet().size());
		assertEquals(8018, error.getAppExceptionSet().iterator().next().getCodigo());
	}
}
