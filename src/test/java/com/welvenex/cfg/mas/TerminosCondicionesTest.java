/*
 * Checks that loading the terms-and-conditions file path keeps exactly one value row for the
 * RUTA_ARCH_TER_COND parameter: the first load inserts it and a second load overwrites it.
 */
package com.welvenex.cfg.mas;

import static org.junit.Assert.assertEquals;

import com.welvenex.cfg.PruebaCfg;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralDG;
import com.welvenex.cfg.biz.type.ParametrosType;

import org.junit.Test;

/** Ruta del archivo de terminos y condiciones (valor del parametro RUTA_ARCH_TER_COND). */
public class TerminosCondicionesTest extends PruebaCfg {

	/**
	 * Reads only the current (VIGENTE = 1) string value of the parameter.
	 */
	private static final String VALOR = "SELECT VALOR_CADENA FROM SOI_VALOR_PARAMETRO WHERE ID_SOI_PARAMETRO = ? AND VIGENTE = 1";
	/**
	 * Counts every value row, current or not, so a second inserted row would show up as 2 even if
	 * the old one were retired.
	 */
	private static final String CUANTOS = "SELECT COUNT(*) FROM SOI_VALOR_PARAMETRO WHERE ID_SOI_PARAMETRO = ?";

	@Test
	public void laPrimeraCargaCreaElValorYLasSiguientesLoActualizan() throws Exception {
		Integer parametro = ParametrosType.RUTA_ARCH_TER_COND.getIdSoiParametro();
		// Clearing the parameter's values first means the first load always takes the insert path,
		// whatever earlier runs left.
		ejecutar("DELETE FROM SOI_VALOR_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", parametro);
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();

		dg.cargarArchivoPlanoTerminosCondiciones("cf2", "127.0.0.1", "/terminos/v1.pdf");
		assertEquals("/terminos/v1.pdf", consultar(VALOR, parametro));
		assertEquals(1, contar(CUANTOS, parametro));

		dg.cargarArchivoPlanoTerminosCondiciones("cf2", "127.0.0.1", "/terminos/v2.pdf");
		assertEquals("/terminos/v2.pdf", consultar(VALOR, parametro));
		assertEquals(1, contar(CUANTOS, parametro));
	}
}
