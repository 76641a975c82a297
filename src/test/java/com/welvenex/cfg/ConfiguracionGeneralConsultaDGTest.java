/*
 * Checks the reads of ConfiguracionGeneralConsultaDG. Departamentos, municipios and parametros are
 * seeded in the 971xx range, and the matching caches are reloaded before the delegate is called.
 * Tipos de documento by tipo de cotizante, and the PCs of a banco user, are read right after their
 * inserts with no reload. The cases cover the order of municipios, lookup by DANE code, leaving
 * out rows that are not vigente, error 3000 for a departamento without an id, and choosing the
 * parameter value whose validity is still open.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.welvenex.cfg.biz.cache.DepartamentosCacheMngr;
import com.welvenex.cfg.biz.cache.MunicipiosCacheMngr;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.EntFinPcUsuarioVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

/**
 * Departamentos, municipios y parametros servidos desde los caches; tipos de
 * documento por tipo de cotizante y PCs del usuario banco, leidos de la base.
 */
public class ConfiguracionGeneralConsultaDGTest extends PruebaCfg {

	@Test
	public void consultaMunicipiosDelDepartamentoDesdeElCache() throws Exception {
		ejecutar("INSERT INTO SOI_DEPARTAMENTO (ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, ?, ?, ?, 1)",
				97101, "98", "CFGT DEPTO DOS", "CFGT DEPTO DOS");
		// ZETA is inserted before ALFA, so the expected [ALFA, ZETA] does not follow insertion
		// order. Note that ALFA also has the lower id and the lower code.
		ejecutar("INSERT INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, ?, ?, ?, ?, 1)",
				9710102, 97101, "98002", "ZETA", "ZETA");
		ejecutar("INSERT INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, ?, ?, ?, ?, 1)",
				9710101, 97101, "98001", "ALFA", "ALFA");
		// Both caches are reloaded after the inserts, departamentos first and then municipios.
		recargarCache(DepartamentosCacheMngr.class);
		recargarCache(MunicipiosCacheMngr.class);
		ConfiguracionGeneralConsultaDG dg = new ConfiguracionGeneralConsultaDG();

		DepartamentoVO departamento = new DepartamentoVO();
		departamento.setIdSoiDepartamento(97101);
		List<String> nombres = new ArrayList<String>();
		for (MunicipioVO municipio : dg.consultarMunicipio(departamento)) {
			nombres.add(municipio.getNombreMostrar());
		}

		assertEquals("[ALFA, ZETA]", nombres.toString());
		// DANE code '98002' is the CODIGO of ZETA, so the lookup must return id 9710102 as a Long.
		assertEquals(Long.valueOf(9710102), dg.consultarMunicipioPorCodigoDANE("98002").getIdSoiMunicipio());
	}

	@Test
	public void consultaTiposDeDocumentoDelTipoDeCotizanteYPcsDelUsuarioBanco() throws Exception {
		String tipo = "INSERT INTO SOI_TP_IDENTIFICACION (ID_SOI_TP_IDENTIFICACION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, ?, ?, ?, 1)";
		ejecutar(tipo, 97111, "T1", "CFGT TIPO UNO", "CFGT TIPO UNO");
		ejecutar(tipo, 97112, "T2", "CFGT TIPO DOS", "CFGT TIPO DOS");
		// Each tipo is linked to a different tipo de cotizante, so 'C97' must return only CFGT
		// TIPO UNO.
		ejecutar("INSERT INTO SOI_TIPO_IDENT_TP_CZTE (CODIGO_TP_COTIZANTE, ID_SOI_TP_IDENTIFICACION) VALUES ('C97', 97111)");
		ejecutar("INSERT INTO SOI_TIPO_IDENT_TP_CZTE (CODIGO_TP_COTIZANTE, ID_SOI_TP_IDENTIFICACION) VALUES ('C98', 97112)");
		// Both PCs belong to user 97111. The first is vigente and the second is not, so exactly
		// one result with PC 97111 is expected.
		String pc = "INSERT INTO SOI_ENT_FIN_PC_USUARIO (ID_ENT_FIN_PC_USUARIO, ID_PC_ENTIDAD_FINANCIERA, ID_SOI_ENT_FIN_USUARIO, NOMBRE_ENT_FIN, VIGENTE) VALUES (?, ?, 97111, 'CFGT BANCO', ?)";
		ejecutar(pc, 97111, 97111, 1);
		ejecutar(pc, 97112, 97112, 0);
		ConfiguracionGeneralConsultaDG dg = new ConfiguracionGeneralConsultaDG();

		Collection<TipoIdentificacionVO> tipos = dg.consultarTiposDocumentosPorTpCotizante("C97");
		Collection<EntFinPcUsuarioVO> pcs = dg.consultarAsociacionEntPCUsuario(97111L);

		assertEquals(1, tipos.size());
		assertEquals("CFGT TIPO UNO", tipos.iterator().next().getNombre());
		assertEquals(1, pcs.size());
		assertEquals(Integer.valueOf(97111), pcs.iterator().next().getIdPcEntidadFinanciera());
	}

	@Test
	public void municipiosSinDepartamentoEsError3000() throws Exception {
		try {
			// A DepartamentoVO with no id set must end in an ApplicationException carrying code
			// 3000.
			new ConfiguracionGeneralConsultaDG().consultarMunicipio(new DepartamentoVO());
			fail("Debio fallar");
		} catch (ApplicationException e) {
			assertEquals(3000, e.getCodigo());
		}
	}

	@Test
	public void consultaElValorVigenteDeUnParametro() throws Exception {
		ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO, FECHA_INICIO_VIGENCIA) VALUES (?, ?, 'N', 1, 0, 1, ?)",
				97101, "CFGT_PARAM", Date.valueOf("2000-01-01"));
		// Value 10 runs from 2000 to 2009 and has ended. Value 25 starts in 2010 with no end date,
		// so 25 is the value expected now.
		ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_NUMERICO, VIGENTE, FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA) VALUES (?, ?, ?, 1, ?, ?)",
				97101, 97101, new BigDecimal("10"), Date.valueOf("2000-01-01"), Date.valueOf("2009-12-31"));
		ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_NUMERICO, VIGENTE, FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, 1, ?)",
				97102, 97101, new BigDecimal("25"), Date.valueOf("2010-01-01"));
		recargarCache(ParametrosCacheMngr.class);

		ParametroDTO parametro = new ConfiguracionGeneralConsultaDG().consultarParametro(97101, null);

		assertEquals(0, new BigDecimal("25").compareTo(parametro.getValorNumerico()));
	}
}
