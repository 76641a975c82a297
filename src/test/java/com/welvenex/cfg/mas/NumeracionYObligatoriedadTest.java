/*
 * Checks the planilla numbering and cotizante obligation queries of the general configuration
 * delegate. Each seeded operator shares its id with its numbering and its bank. The numbering is
 * queried by page and read for alert thresholds. Inserting a new numbering for an operator retires
 * that operator's current one. A number that another operator already holds is rejected with 3064,
 * and no row is written. The obligation queries carry the subsistema name, and that subsistema row
 * is merged so it exists either way.
 */
package com.welvenex.cfg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.cfg.PruebaCfg;
import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralDG;
import com.welvenex.cfg.biz.model.NumeracionOperadorVO;
import com.welvenex.cfg.biz.transfer.NumeracionOperadorDTO;
import com.welvenex.cfg.biz.transfer.ObligatoriedadSubTipoCotizanteDTO;
import com.welvenex.cfg.biz.transfer.ObligatoriedadTipoCotizanteDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

import org.junit.Test;

/** Numeracion de planillas por operador; obligatoriedad por tipo y subtipo de cotizante. */
public class NumeracionYObligatoriedadTest extends PruebaCfg {

	@Test
	public void ingresarNumeracionReemplazaLaVigenteYRechazaLaDeOtroOperador() throws Exception {
		for (int n = 90011; n <= 90012; n++) {
			ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE, OPERADO_POR_ACH) VALUES (?, ?, ?, 1, 1)", n, String.valueOf(n), "CF2 OPERADOR " + n);
			// Each numbering code equals its operator id, so code 90012 already belongs to
			// operator 90012.
			ejecutar("INSERT INTO SOI_NUMERACION_OPERADOR (ID_SOI_NUMERACION_OPERADOR, ID_SOI_OPERADOR, CODIGO_NUMERACION, UMBRAL_ALERTA, ES_ELECTRONICA, VIGENTE) VALUES (?, ?, ?, 50, 1, 1)", n, n, n);
			ejecutar("INSERT INTO SOI_ENTIDAD_FINANCIERA (ID_SOI_ENTIDAD_FINANCIERA, ID_SOI_OPERADOR, NOMBRE, VIGENTE, PAGO_OC) VALUES (?, ?, 'CF2 BANCO', 1, 1)", n, n);
		}
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();

		NumeracionOperadorDTO filtro = new NumeracionOperadorDTO();
		filtro.setEsElectronica(1);
		filtro.setCodigoOperador("90011");
		// An electronic filter on operator code 90011 matches just its own numbering, on page 1 of
		// 10 rows.
		PagedTableDTO<NumeracionOperadorDTO> pagina = dg.consultarNumeracionPlanillas(filtro, 1, 10);
		assertEquals(1, pagina.size());
		assertEquals(Integer.valueOf(90011), pagina.get(0).getCodigoNumeracion());
		assertEquals(1, pagina.getNumeroRegistros());
		// The threshold query is only checked for containing 90012, so numberings added by other
		// tests do not break it.
		assertTrue(codigos(dg.consultarUmbralPlanillas()).contains(90012));
		try {
			// Without a page number the call fails with code 1001.
			dg.consultarNumeracionPlanillas(filtro, null, 10);
			fail("Debio fallar sin pagina");
		} catch (ApplicationException e) {
			assertEquals(1001, e.getCodigo());
		}

		// Adds numbering 90013 for operator 90011. Row 90011 drops to VIGENTE 0, and the new row
		// becomes the operator's single current numbering.
		dg.ingresarNumeracionPlanillas(numeracion(90013), 90011);
		assertEquals(0, contar("SELECT VIGENTE FROM SOI_NUMERACION_OPERADOR WHERE ID_SOI_NUMERACION_OPERADOR = 90011"));
		// contar returns the selected value, here the code of that single current row.
		assertEquals(90013, contar("SELECT CODIGO_NUMERACION FROM SOI_NUMERACION_OPERADOR WHERE ID_SOI_OPERADOR = 90011 AND VIGENTE = 1"));

		// La numeracion 90012 ya es del operador 90012.
		try {
			dg.ingresarNumeracionPlanillas(numeracion(90012), 90011);
			fail("Debio fallar");
		} catch (ApplicationException e) {
			assertEquals(3064, e.getCodigo());
		}
		// The rejected insert leaves exactly one row with code 90012.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_NUMERACION_OPERADOR WHERE CODIGO_NUMERACION = 90012"));
	}

	@Test
	public void consultaElectronicaConNombreDeOperadorFiltraSoloPorCodigo() throws Exception {
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE, OPERADO_POR_ACH) VALUES (90016, '90016', 'CF2 OPERADOR 90016', 1, 1)");
		ejecutar("INSERT INTO SOI_NUMERACION_OPERADOR (ID_SOI_NUMERACION_OPERADOR, ID_SOI_OPERADOR, CODIGO_NUMERACION, UMBRAL_ALERTA, ES_ELECTRONICA, VIGENTE) VALUES (90016, 90016, 90016, 50, 1, 1)");
		NumeracionOperadorDTO filtro = new NumeracionOperadorDTO();
		filtro.setEsElectronica(1);
		filtro.setCodigoOperador("90016");
		// The name filter is set along with the code. With electronic numbering the row is still
		// found by code 90016 alone, with one row and a total of one.
		filtro.setNombreOperador("CF2");

		PagedTableDTO<NumeracionOperadorDTO> pagina = new ConfiguracionGeneralDG().consultarNumeracionPlanillas(filtro, 1, 10);
		assertEquals(1, pagina.size());
		assertEquals(1, pagina.getNumeroRegistros());
	}

	@Test
	public void obligatoriedadPorTipoYSubtipoLlevaElNombreDelSubsistema() throws Exception {
		Integer minedu = ConfiguracionConstantes.SUBSISTEMA_MINEDU;
		// MERGE keyed on the id inserts the MINEDU subsistema or overwrites it, so the step works
		// whether or not the row already exists.
		ejecutar("MERGE INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) KEY (ID_SOI_SUBSISTEMA) VALUES (?, 'MINEDU', 'MINEDU', 'MINEDU', 1)", minedu);
		// Tipo cotizante 90021 gets obligation O with a 30-day maximum, and subtipo 90022, in the
		// next row, gets V.
		ejecutar("INSERT INTO SOI_OBLG_TP_COTIZANTE (ID_SOI_OBLG_TP_COTIZANTE, ID_SOI_TP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, MAX_CANT_DIA_COTIZADO, VIGENTE) VALUES (90021, 90021, ?, 'O', 30, 1)", minedu);
		ejecutar("INSERT INTO SOI_OBLG_SUBTP_COTIZAN (ID_SOI_OBLG_SUBTP_COTIZAN, ID_SOI_SUBTP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE) VALUES (90022, 90022, ?, 'V', 1)", minedu);
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();

		Collection<ObligatoriedadTipoCotizanteDTO> porTipo = dg.obligatoriedadCotizanteSubsistema(90021);
		assertEquals(1, porTipo.size());
		ObligatoriedadTipoCotizanteDTO tipo = porTipo.iterator().next();
		assertEquals("O", tipo.getTpObligatoriedad());
		assertEquals(Integer.valueOf(30), tipo.getMaxCantDiaCotizado());
		assertEquals("MINEDU", tipo.getNombreSubistema());

		Collection<ObligatoriedadSubTipoCotizanteDTO> porSubtipo = dg.obligatoriedadSubtipoCotizanteSubsistema(90022);
		assertEquals(1, porSubtipo.size());
		assertEquals("V", porSubtipo.iterator().next().getTpObligatoriedad());
		assertEquals("MINEDU", porSubtipo.iterator().next().getNombreSubistema());
		// 90022 exists only as a subtipo id, so the by-tipo query finds nothing for it.
		assertTrue(dg.obligatoriedadCotizanteSubsistema(90022).isEmpty());
	}

	/**
	 * Builds a numbering VO with threshold 10 and the electronic flag set. The operator is passed
	 * separately to ingresarNumeracionPlanillas.
	 */
	private static NumeracionOperadorVO numeracion(int codigo) {
		NumeracionOperadorVO vo = new NumeracionOperadorVO();
		vo.setCodigoNumeracion(codigo);
		vo.setUmbralAlerta(10L);
		vo.setEsElectronica(1);
		vo.setUsuarioModificacion("cf2");
		return vo;
	}

	private static java.util.List<Integer> codigos(Collection<NumeracionOperadorDTO> numeraciones) {
		java.util.List<Integer> codigos = new java.util.ArrayList<>();
		for (NumeracionOperadorDTO n : numeraciones) {
			codigos.add(n.getCodigoNumeracion());
		}
		return codigos;
	}
}
