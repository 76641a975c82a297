/*
 * Checks the write side of ConfiguracionGeneralDG. It creates parameter values under an overlap
 * rule, and creates and then edits tipos and clases de aportante. Each test seeds or builds rows
 * whose codes and ids are in the 975xx range, calls the create method, and reads the result back
 * through the delegate or through plain SQL. For edits, it reuses the object it read back or
 * created. The overlap tests expect error 3030 when a new value starts inside the validity of an
 * existing value, including a value with no end date.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralDG;
import com.welvenex.cfg.biz.model.ClaseAportanteVO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.model.ValorParametroVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.transfer.TipoAportantesDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * Valores de parametros; catalogo de tipos de aportante.
 * La clase de aportante creada trae el id de la secuencia y se edita con el mismo objeto.
 */
public class ConfiguracionGeneralDGTest extends PruebaCfg {

	@Test
	public void creaUnValorDeParametroYLoConsulta() throws Exception {
		// Only the parameter definition is seeded; all of its values come from crearValorParameto.
		ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO, FECHA_INICIO_VIGENCIA) VALUES (?, ?, 'N', 1, 0, 1, ?)",
				97501, "CFGT_CREAR", Date.valueOf("2000-01-01"));
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();

		// This creates value 42, valid from 2020-01-01 to 2020-12-28.
		dg.crearValorParameto(parametro(2020, Calendar.JANUARY, 2020, Calendar.DECEMBER), 1, 1, "127.0.0.1");

		ParametroDTO filtro = new ParametroDTO();
		filtro.setIdSoiParametro(97501);
		filtro.setIdSegUsuario(1L);
		PagedTableDTO<ParametroDTO> leidos = dg.consultarParametros(filtro, 1, 10);
		assertEquals(1, leidos.size());
		assertEquals(0, new BigDecimal("42").compareTo(leidos.get(0).getValorNumerico()));
		// The numeric type 'N' must be shown as "Numérico"; the unicode escape keeps the accent
		// independent of the source file's encoding.
		assertEquals("Num\u00e9rico", leidos.get(0).getTipoDatoMostrar());

		// Un valor cuya vigencia empieza dentro de la de otro se rechaza.
		try {
			// The start date 2020-06-01 falls between 2020-01-01 and 2020-12-28.
			dg.crearValorParameto(parametro(2020, Calendar.JUNE, 2021, Calendar.JUNE), 1, 1, "127.0.0.1");
			fail("Debio fallar");
		} catch (ApplicationException e) {
			assertEquals(3030, e.getCodigo());
		}
	}

	@Test
	public void rechazaUnValorQueEmpiezaDentroDeOtroSinFechaFin() throws Exception {
		ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO, FECHA_INICIO_VIGENCIA) VALUES (?, ?, 'N', 1, 0, 1, ?)",
				97502, "CFGT_ABIERTO", Date.valueOf("2000-01-01"));
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();
		// The helper defaults to parameter 97501, so both the DTO and its value are moved to 97502
		// to keep this test's values apart from the other test's.
		ParametroDTO abierto = parametro(2020, Calendar.JANUARY, 2020, Calendar.DECEMBER);
		abierto.setIdSoiParametro(97502);
		abierto.getValorParametroVO().setIdSoiParametro(97502);
		// With the end date cleared, this value stays open from 2020-01-01 onward.
		abierto.getValorParametroVO().setFechaFinVigencia(null);
		dg.crearValorParameto(abierto, 1, 1, "127.0.0.1");

		ParametroDTO posterior = parametro(2021, Calendar.JANUARY, 2021, Calendar.DECEMBER);
		posterior.setIdSoiParametro(97502);
		posterior.getValorParametroVO().setIdSoiParametro(97502);
		try {
			// The start date 2021-01-01 is later than the helper's end of 2020-12-28, but it still
			// falls inside the open value, so 3030 is expected.
			dg.crearValorParameto(posterior, 1, 1, "127.0.0.1");
			fail("Debio fallar");
		} catch (ApplicationException e) {
			assertEquals(3030, e.getCodigo());
		}
	}

	@Test
	public void creaYEditaUnTipoDeAportante() throws Exception {
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();
		TipoAportanteVO nuevo = new TipoAportanteVO();
		nuevo.setCodigo("975");
		nuevo.setNombre("CFGT TIPO");
		nuevo.setNombreMostrar("CFGT TIPO");
		nuevo.setAplicaEmpresa(1);
		nuevo.setAplicaIndependiente(0);
		nuevo.setVigente(1);

		dg.crearTpAportante(nuevo, 1, "cfgt", "127.0.0.1");

		TipoAportanteVO filtro = new TipoAportanteVO();
		filtro.setCodigo("975");
		// The filter holds only the code, which is why the test can expect a single match for
		// '975'.
		PagedTableDTO<TipoAportantesDTO> tipos = dg.consultarTipoAportante(filtro, 1, 10);
		assertEquals(1, tipos.size());
		TipoAportanteVO leido = tipos.get(0).getTipoAportanteVO();
		assertEquals("CFGT TIPO", leido.getNombre());

		// The object returned by the query is edited and passed back unchanged apart from its
		// name.
		leido.setNombre("CFGT TIPO EDITADO");
		dg.editarTpAportante(leido, 1, "cfgt", "127.0.0.1");
		assertEquals("CFGT TIPO EDITADO", consultar("SELECT NOMBRE FROM SOI_TP_APORTANTE WHERE CODIGO = '975'"));
	}

	@Test
	public void creaUnaClaseDeAportanteYLaEditaConElMismoObjeto() throws Exception {
		// La secuencia de clases sigue despues de las clases ya sembradas, como en una base que ya las tiene.
		Object maximo = consultar("SELECT MAX(ID_SOI_CLASE_APORTANTE) FROM SOI_CLASE_APORTANTE");
		// The empty loop draws NEXTVAL until the sequence reaches at least the current maximum id,
		// so the sequence cannot hand out an id already used by a seeded row. For example, with a
		// maximum of 12 and the sequence at 5, the values 5 to 12 are drawn. When the table is
		// empty, maximo is null and nothing is drawn.
		while (maximo != null && ((Number) consultar("SELECT SEQ_SOI_CLASE_APORTANTE.NEXTVAL FROM DUAL")).longValue() < ((Number) maximo).longValue()) {
		}
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();
		ClaseAportanteVO clase = new ClaseAportanteVO();
		clase.setCodigo("976");
		clase.setNombre("CFGT CLASE");
		clase.setNombreMostrar("CFGT CLASE");
		clase.setMinimoCotizantes(1L);
		clase.setMaximoCotizantes(10L);
		clase.setNecesitaRegistroPrevio(0);
		clase.setVigente(1);

		dg.crearClaseAportante(clase, 1, "cfgt", "127.0.0.1");

		// El objeto creado trae el id que le dio la secuencia y sirve para editar la clase.
		assertEquals(Integer.valueOf(((Number) consultar("SELECT ID_SOI_CLASE_APORTANTE FROM SOI_CLASE_APORTANTE WHERE CODIGO = '976'")).intValue()),
				clase.getIdSoiClaseAportante());
		clase.setNombre("CFGT CLASE EDITADA");
		// The edit goes through the same clase object and so depends on the id that
		// crearClaseAportante set on it.
		dg.editarClaseAportante(clase, 1, "cfgt", "127.0.0.1");
		assertEquals("CFGT CLASE EDITADA", consultar("SELECT NOMBRE FROM SOI_CLASE_APORTANTE WHERE CODIGO = '976'"));
	}

	/**
	 * Builds value 42 for parameter 97501, running from day 1 of the start month to day 28 of the
	 * end month. Months are zero-based Calendar constants, so (2020, JUNE, 2021, JUNE) gives
	 * 2020-06-01 to 2021-06-28.
	 */
	private static ParametroDTO parametro(int anoInicio, int mesInicio, int anoFin, int mesFin) {
		ValorParametroVO valor = new ValorParametroVO();
		valor.setIdSoiParametro(97501);
		valor.setValorNumerico(new BigDecimal("42"));
		valor.setVigente(1);
		valor.setFechaInicioVigencia(new GregorianCalendar(anoInicio, mesInicio, 1));
		valor.setFechaFinVigencia(new GregorianCalendar(anoFin, mesFin, 28));
		ParametroDTO parametro = new ParametroDTO();
		parametro.setIdSoiParametro(97501);
		parametro.setAplicaMultiple(0);
		parametro.setValorParametroVO(valor);
		return parametro;
	}
}
