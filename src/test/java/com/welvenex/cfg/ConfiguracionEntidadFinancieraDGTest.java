/*
 * Checks that inserting entidades financieras through ConfiguracionEntidadFinancieraDG stores the
 * row and keeps one SOI_NUMERACION_OPERADOR row per operador. An operador and a tipo de
 * identificación are seeded first, because the entidad helper points both ids at 97701. Two
 * entidades are then inserted for that same operador. The expected numbering code, 977, equals the
 * operador's CODIGO.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;

import com.welvenex.cfg.biz.delegate.ConfiguracionEntidadFinancieraDG;
import com.welvenex.cfg.biz.model.EntidadFinancieraVO;

import java.util.Calendar;

import org.junit.Test;

/** Entidades financieras y la numeracion de planillas de su operador. */
public class ConfiguracionEntidadFinancieraDGTest extends PruebaCfg {

	@Test
	public void insertaEntidadYCreaUnaSolaNumeracionPorOperador() throws Exception {
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE, OPERADO_POR_ACH) VALUES (?, ?, ?, 1, 1)", 97701, "977", "CFGT OPERADOR EF");
		ejecutar("INSERT INTO SOI_TP_IDENTIFICACION (ID_SOI_TP_IDENTIFICACION, CODIGO, NOMBRE, VIGENTE) VALUES (?, ?, ?, 1)", 97701, "C9", "CFGT NIT");
		ConfiguracionEntidadFinancieraDG dg = new ConfiguracionEntidadFinancieraDG();

		// insertar returns the entidad with its id filled in, and that id is then used to read the
		// row back by key.
		EntidadFinancieraVO creada = dg.insertar(entidad("CFGT BANCO UNO"));
		dg.insertar(entidad("CFGT BANCO DOS"));

		EntidadFinancieraVO filtro = new EntidadFinancieraVO();
		filtro.setIdSoiEntidadFinanciera(creada.getIdSoiEntidadFinanciera());
		assertEquals("CFGT BANCO UNO", dg.consultarEntidadFinancieraByPK(filtro).getNombre());
		// Two inserts for operador 97701 must still leave exactly one numbering row.
		assertEquals(1, ((Number) consultar("SELECT COUNT(*) FROM SOI_NUMERACION_OPERADOR WHERE ID_SOI_OPERADOR = 97701")).intValue());
		assertEquals(977, ((Number) consultar("SELECT CODIGO_NUMERACION FROM SOI_NUMERACION_OPERADOR WHERE ID_SOI_OPERADOR = 97701")).intValue());
	}

	/**
	 * Builds a vigente entidad for operador 97701 with PSE payment and start date now; only the
	 * name differs between calls.
	 */
	private static EntidadFinancieraVO entidad(String nombre) {
		EntidadFinancieraVO entidad = new EntidadFinancieraVO();
		entidad.setNombre(nombre);
		entidad.setIdSoiOperador(97701);
		entidad.setIdSoiTpIdentificacion(97701);
		entidad.setNumeroIdentificacion("800");
		entidad.setVigente(1);
		entidad.setPagoOc(0);
		entidad.setPagoPse(1);
		entidad.setFechaInicioVigencia(Calendar.getInstance());
		entidad.setUsuarioCreacion("cfgt");
		return entidad;
	}
}
