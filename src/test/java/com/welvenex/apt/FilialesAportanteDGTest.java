/*
 * Seeds an aportante with one active branch coded S1. Listing branches by aportante and vigente
 * finds it, and existence by code is true for S1 and false for S2. validarExistenciaAportante
 * resolves the NIT and number to the aportante id.
 */
package com.welvenex.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.delegate.AportanteConsultaDG;
import com.welvenex.apt.biz.model.FilialVO;

import org.junit.Test;

/** Sucursales de un aportante y existencia del aportante. */
public class FilialesAportanteDGTest extends PruebaApt {

	@Test
	public void consultarFilialesYExistencia() throws Exception {
		sembrarAportante(98701L, NIT, "98701001", 1);
		// The branch reuses the aportante id as its municipality, which sembrarAportante already
		// seeded.
		ejecutar("INSERT INTO SOI_FILIAL (ID_SOI_FILIAL, ID_SOI_APORTANTE, CODIGO, NOMBRE, ID_SOI_MUNICIPIO, VIGENTE) VALUES (?, ?, ?, ?, ?, 1)",
				98701L, 98701L, "S1", "SUCURSAL UNO", 98701L);
		FilialVO filtro = new FilialVO();
		filtro.setIdSoiAportante(98701L);
		filtro.setVigente(1);
		AdminAportantesDG dg = new AdminAportantesDG();

		assertEquals(1, dg.consultarFilialesPorAportante(filtro).size());
		// The same filter is reused, now narrowed by code.
		filtro.setCodigo("S1");
		assertTrue(dg.consultarExistenciaFilialAportante(filtro));
		filtro.setCodigo("S2");
		assertFalse(dg.consultarExistenciaFilialAportante(filtro));

		assertEquals(Long.valueOf(98701L), new AportanteConsultaDG().validarExistenciaAportante(NIT, "98701001"));
	}
}
