/*
 * Reads fixed-width planilla lines built by SiembraArchivo through ArchivoEntradaParser and checks
 * the parsed values and the parser's two kinds of error. A field with the wrong format marks its
 * record (isConError, error 20001) and does not throw. An unknown record type (20003) or a short
 * record (20004) makes getNextRecord throw instead. The file also tests the type 1 aportante rule
 * of the prevalidator for normal and U planillas, and a round trip that writes a parsed type 1
 * record back out and compares it with its source line byte for byte.
 */
package com.welvenex.arc;

import static com.welvenex.arc.SiembraArchivo.ajustar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.arc.biz.mngr.AdminProcesarCargaArchivosMngr;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegArchivoT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.TipoInputImplType;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.r1747.util.ArchivoEntradaParser;
import com.welvenex.arc.biz.r1747.util.ArchivoFlatwormMapBean;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.validator.PlanillaArcPreValidador;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.blackbear.flatworm.FileCreator;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.text.SimpleDateFormat;

import org.junit.Test;

/**
 * Lectura y escritura del archivo plano de planilla (Res. 1747/2388) con el layout configurado en
 * ruta.config.mapeo.archivo2388, los codigos de error del parser y la regla de prevalidacion del
 * aportante del registro tipo 1.
 */
public class ArchivoPlanillaLecturaTest extends PruebaArc {

	/**
	 * Parses only the first record of the content. The finally block closes the parser even when
	 * getNextRecord throws, which is the normal path for the 20003 and 20004 tests.
	 */
	private static PlanillaRegTAbstract leerUnico(String contenido) throws Exception {
		ArchivoEntradaParser parser = new ArchivoEntradaParser(TipoInputImplType.IO_BUFFERED_READER, ArchivoFlatwormMapBean
				.getInstance().getFileFormat());
		// The content goes in as text, not as a file path.
		parser.inicializarMio(contenido);
		try {
			return parser.getNextRecord();
		} finally {
			parser.close();
		}
	}

	@Test
	public void leeLosRegistrosTipo1YTipo2() throws Exception {
		ArchivoEntradaParser parser = new ArchivoEntradaParser(TipoInputImplType.IO_BUFFERED_READER, ArchivoFlatwormMapBean
				.getInstance().getFileFormat());
		parser.inicializarMio(SiembraArchivo.registroT01("00001") + "\r\n" + SiembraArchivo.registroT02(1) + "\r\n");

		PlanillaRegT01 t01 = (PlanillaRegT01) parser.getNextRecord();
		PlanillaRegT02 t02 = (PlanillaRegT02) parser.getNextRecord();
		// Once both lines have been read, the next call returns null; the assert at the end checks
		// this.
		PlanillaRegTAbstract fin = parser.getNextRecord();
		parser.close();

		assertEquals(TipoRegistroType.T01, t01.getTipoRegistroType());
		assertFalse(t01.isConError());
		assertEquals("NI", t01.getTipoDocType());
		assertEquals("900920500", t01.getNroDocType());
		assertEquals("E", t01.getTipoPlanillaType());
		// The health period in the type 1 line is the month after the current one, so it is
		// compared in yyyy-MM format.
		assertEquals(SiembraArchivo.PERIODO_SALUD, new SimpleDateFormat("yyyy-MM").format(t01.getPeriodoSaludType().getTime()));
		// The 20 blank positions after the periods give a null associated payment date.
		assertNull(t01.getFcaPagoPlanillaAsociadaType());
		// "000002600000" parses to 2600000, the two minimum salaries of 1300000.
		assertEquals(Long.valueOf(2600000L), t01.getVlrTotalNominaType());
		assertEquals(TipoRegistroType.T02, t02.getTipoRegistroType());
		assertEquals(Long.valueOf(1L), t02.getSecuencia2Type());
		assertEquals("1000000001", t02.getNumeroIdentificacionCotizante4Type());
		assertEquals("PEREZ", t02.getPrimerApellido11Type());
		assertNull(fin);
	}

	@Test
	public void campoNumericoConLetrasQuedaConError() throws Exception {
		// "ABCDE" goes into the numeric employee-count field and yields exactly one error, 20001,
		// on the record.
		PlanillaRegTAbstract t01 = leerUnico(SiembraArchivo.registroT01("ABCDE"));

		assertTrue(t01.isConError());
		assertEquals(1, t01.getExcepcion().getAppExceptionSet().size());
		assertEquals(20001, t01.getExcepcion().getAppExceptionSet().iterator().next().getCodigo());
	}

	@Test
	public void registroDesconocidoEsError20003() throws Exception {
		try {
			// "99" is not a record type of the layout; the padding keeps the line from being just
			// too short.
			leerUnico("99" + ajustar("", 100));
			fail("se esperaba el error 20003");
		} catch (ApplicationException e) {
			assertEquals(20003, e.getCodigo());
		}
	}

	@Test
	public void registroIncompletoEsError20004() throws Exception {
		try {
			// A 686-position type 2 record cut to 300 positions is incomplete.
			leerUnico(SiembraArchivo.registroT02(1).substring(0, 300));
			fail("se esperaba el error 20004");
		} catch (ApplicationException e) {
			assertEquals(20004, e.getCodigo());
		}
	}

	@Test
	public void planillaDeOtroAportanteEsError8071() throws Exception {
		PlanillaRegT01 t01 = (PlanillaRegT01) leerUnico(SiembraArchivo.registroT01("00001"));
		InformacionAportantePlanillaDTO aportante = new InformacionAportantePlanillaDTO();
		aportante.setCodSoiTpIdentificacion("NI");
		aportante.setNumeroIdentificacion("900920500");
		ArchivoNotificacionDTO notificacion = new ArchivoNotificacionDTO();
		PlanillaArcPreValidador validador = new PlanillaArcPreValidador(null);

		// The same NI 900920500 as the record passes. After the number changes to 800999999 the
		// same call fails with 8071.
		validador.validarPlanillaConBaseEnReglasPreValidacion(aportante, null, t01, notificacion);
		aportante.setNumeroIdentificacion("800999999");
		try {
			validador.validarPlanillaConBaseEnReglasPreValidacion(aportante, null, t01, notificacion);
			fail("se esperaba el error 8071");
		} catch (ApplicationException e) {
			assertEquals(8071, e.getCodigo());
		}
		// When the notification is a type U planilla, the same mismatched aportante is accepted
		// without an exception.
		notificacion.setEsPlanillaTipoU(true);
		validador.validarPlanillaConBaseEnReglasPreValidacion(aportante, null, t01, notificacion);
	}

	@Test
	public void registroConsolidadoDeOtroAportanteEsError8071() throws Exception {
		PlanillaRegT01 t01 = (PlanillaRegT01) leerUnico(SiembraArchivo.registroT01("00001"));
		// Consolidated line in the U layout: 200 positions of name, then "NI" and the number
		// padded to 16, 566 positions in all. Its number differs from the type 1 record's
		// 900920500.
		String consolidado = ajustar(ajustar("EMPRESA PRUEBA ARC", 200) + "NI" + ajustar("800999999", 16), 566);
		ArchivoEntradaParser parser = new ArchivoEntradaParser(TipoInputImplType.IO_BUFFERED_READER, ArchivoFlatwormMapBean
				.getInstance().getFileFormatPlanillaU());
		parser.inicializarMio(consolidado);
		PlanillaRegArchivoT01 regU = (PlanillaRegArchivoT01) parser.getNextRecord();
		parser.close();

		try {
			new PlanillaArcPreValidador(null).aplicarReglasPlanillaTipoURegistrosTp1(null, null, t01, regU, new ArchivoNotificacionDTO());
			fail("se esperaba el error 8071");
		} catch (ApplicationException e) {
			assertEquals(8071, e.getCodigo());
		}
	}

	@Test
	public void escribeElRegistroTipo1ConSuCodigoDeRegistro() throws Exception {
		String linea = SiembraArchivo.registroT01("00001");
		PlanillaRegT01 t01 = (PlanillaRegT01) leerUnico(linea);
		File salida = File.createTempFile("planilla-arc-salida", ".txt");
		salida.deleteOnExit();
		String layout = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.config.mapeo.archivo2388");
		FileCreator creador;
		try (FileInputStream configuracion = new FileInputStream(layout)) {
			creador = new FileCreator(configuracion, salida.getAbsolutePath());
		}
		// Uses a CRLF separator so the written file equals the source line followed by "\r\n".
		creador.setRecordSeperator("\r\n");
		creador.open();

		// The cast picks the Connection constructor overload; no database is used here.
		new AdminProcesarCargaArchivosMngr((Connection) null).escribirRegistroTipo1(creador, t01);
		creador.close();

		// Compares the bytes as ISO-8859-1, the same charset SiembraArchivo writes with.
		assertEquals(linea + "\r\n", new String(Files.readAllBytes(salida.toPath()), StandardCharsets.ISO_8859_1));
	}
}
