/*
 * Seeds a support entity, a user linked to it, a planilla that user built online, and a base
 * planilla with its preliquidated copy, all created today. It then checks the paged query by
 * liquidator and the mail carrying the preliquidated-planillas report. The report is requested
 * either directly or through the queue notification. A filter whose document matches nothing
 * yields a mail without an attachment. Every filter uses today's date, which matches the
 * FECHA_CREACION seeded from HOY.
 */
package com.welvenex.pla.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.delegate.ConsultaPlanillaLiquidadorDG;
import com.welvenex.pla.biz.transfer.ConsultaPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.DatosPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Planillas elaboradas por un liquidador (usuario de soporte) en un rango de fechas. El
 * reporte de planillas preliquidadas llega por correo con el Excel comprimido, directo o por la cola,
 * y sin datos llega el aviso sin adjunto.
 */
public class ConsultaPlanillaLiquidadorDGTest extends PruebaRegistro {

	/**
	 * Taken once when the class loads; it serves both as the creation date of the seeded planillas
	 * and as the date range of the report filters.
	 */
	private static final Date HOY = new Date(System.currentTimeMillis());

	private static final Date MAYO = Date.valueOf("2026-05-01");

	@BeforeClass
	public static void sembrar() throws Exception {
		correoSoporte();
		// Both limits are 100, well above the three planillas seeded here.
		parametro(ParametrosType.MAX_REG_PLA_PRELIQ, 97480L, null, BigDecimal.valueOf(100));
		parametro(ParametrosType.MAX_ADJ_PLA_PRELIQ, 97481L, null, BigDecimal.valueOf(100));
		ejecutar("INSERT INTO SOI_TP_PLANILLA (ID_SOI_TP_PLANILLA, CODIGO, VIGENTE) VALUES (97010, 'Y97', 1)");
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, NOMBRE, CODIGO) VALUES (97011, 'Operador 97011', '97')");
		ejecutar("INSERT INTO SOI_ENTIDAD_SOPORTE (ID_SOI_ENTIDAD_SOPORTE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, NOMBRE, VIGENTE)"
				+ " VALUES (97012, 2, '97012', 'Entidad 97012', 1)");
		// The identification 97013 is what the liquidator query filters on. The account liq97013
		// is the planilla's USUARIO_CREACION and the support user the query test expects.
		ejecutar("INSERT INTO SEG_USUARIO (ID_SEG_USUARIO, ID_TP_IDENTIFICACION, NMR_IDENTIFICACION, CUENTA) VALUES (97013, 1, '97013', 'liq97013')");
		// Links user 97013 to entity 97012, whose name the query reports for the planilla.
		ejecutar("INSERT INTO SOI_SOPORTE_USUARIO (ID_SOI_SOPORTE_USUARIO, ID_ENTIDAD_SOPORTE, ID_SEG_USUARIO, VIGENTE) VALUES (97014, 97012, 97013, 1)");
		// Planilla liquidada en linea por el usuario de soporte (forma 3).
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, GUARDADA_COMPLETAMENTE, FORMA_ELABORACION, ID_ESTADO, NUMERO_ASISTIDA,"
				+ " CODIGO_TP_PLANILLA, ID_SOI_TP_PLANILLA, PERIODO_SALUD, PERIODO_OTROS, FECHA_CREACION, ID_SOI_OPERADOR_PILA,"
				+ " ID_SOI_SOPORTE_USUARIO, USUARIO_CREACION, CANTIDAD_COTIZANTE, VALOR_TOTAL) VALUES (97020, 1, 1, 3, 1, '97020', 'Y97',"
				+ " 97010, ?, ?, ?, 97011, 97014, 'liq97013', 2, 50000)", MAYO, MAYO, HOY);
		aportante(97021L, 97020L);
		// Planilla preliquidada (forma 8) sobre una planilla base.
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, FORMA_ELABORACION, ID_ESTADO, NUMERO_ASISTIDA, ID_SOI_TP_PLANILLA,"
				+ " PERIODO_SALUD, PERIODO_OTROS, FECHA_CREACION, VALOR_TOTAL) VALUES (97030, 1, 1, 4, '97030', 97010, ?, ?, ?, 40000)", MAYO, MAYO, HOY);
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, FORMA_ELABORACION, ID_ESTADO, NUMERO_ASISTIDA, ID_SOI_TP_PLANILLA,"
				+ " PERIODO_SALUD, PERIODO_OTROS, FECHA_CREACION, VALOR_TOTAL) VALUES (97031, 1, 8, 1, '97031', 97010, ?, ?, ?, 41000)", MAYO, MAYO, HOY);
		aportante(97032L, 97031L);
		ejecutar("INSERT INTO BAT_PNLLA_PRELIQUIDADA (ID_SOI_PLANILLA_BASE, ID_SOI_PLANILLA_PRELIQ) VALUES (97030, 97031)");
	}

	/**
	 * Every seeded aportante row uses identification 97099, which the empty-report filter
	 * deliberately misses.
	 */
	private static void aportante(long id, long idPlanilla) throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, CODIGO_TP_IDENT_APTE, ID_SOI_TP_IDENT_APTE,"
				+ " NUMERO_IDENT_APTE, NOMBRE_APORTANTE) VALUES (?, ?, 'NI', 2, '97099', 'Aportante 97099')", id, idPlanilla);
	}

	@Test
	public void lasPlanillasDelLiquidadorSalenPaginadasConSuTotal() throws Exception {
		ConsultaPlanillasLiquidadorDTO filtro = new ConsultaPlanillasLiquidadorDTO();
		// Both bounds are the current moment, so the range covers today only. Planilla 97020,
		// created with HOY, is the single row expected.
		filtro.setFechaInicialConsulta(Calendar.getInstance());
		filtro.setFechaFinalConsulta(Calendar.getInstance());
		filtro.setNumeroDocumentoUsuario("97013");

		// Asks for page 1 with 10 rows per page. size counts the rows on this page and
		// getNumeroRegistros the total, and both must be 1.
		PagedTableDTO<DatosPlanillasLiquidadorDTO> pagina = new ConsultaPlanillaLiquidadorDG().consultarPlanillasPorLiquidador(filtro, 1, 10);

		assertEquals(1, pagina.size());
		assertEquals(1L, pagina.getNumeroRegistros());
		DatosPlanillasLiquidadorDTO fila = pagina.iterator().next();
		assertEquals("97020", fila.getNumeroPlanilla());
		assertEquals("Entidad 97012", fila.getNombreEntidadSoporte());
		assertEquals("liq97013", fila.getUsuarioSoporte());
	}

	@Test
	public void elReporteDePreliquidadasLlegaConElExcelComprimido() throws Exception {
		String correo = "pmi97031@prueba.local";
		// No document is given, unlike the 97098 filter of the empty case.
		new ConsultaPlanillaLiquidadorDG().consultarPlanillasPreliquidadas(filtro(correo, null));

		MimeMessage mensaje = esperarCorreo(correo, 10000);
		assertNotNull("no llego el reporte", mensaje);
		assertEquals("SOI - Reporte de planillas preliquidadas", mensaje.getSubject());
		Multipart partes = (Multipart) mensaje.getContent();
		// Two parts: the message body and, at index 1, the attachment whose file name ends in
		// .zip.
		assertEquals(2, partes.getCount());
		assertTrue(partes.getBodyPart(1).getFileName().endsWith(".zip"));
	}

	@Test
	public void laSolicitudPorLaColaTambienEnviaElReporte() throws Exception {
		String correo = "pmi97032@prueba.local";
		new ConsultaPlanillaLiquidadorDG().notificarGeneracionArchivoPlanillasPreliquidasXLS(filtro(correo, null));

		// Waits longer than the direct call because the report is built only after the request
		// passes through the queue.
		MimeMessage mensaje = esperarCorreo(correo, 20000);
		assertNotNull("no llego el reporte por la cola", mensaje);
		assertTrue(((Multipart) mensaje.getContent()).getBodyPart(1).getFileName().endsWith(".zip"));
	}

	@Test
	public void sinPlanillasLlegaElAvisoSinAdjunto() throws Exception {
		String correo = "pmi97033@prueba.local";
		// 97098 differs from the 97099 on the seeded aportante rows, so the report has no data.
		new ConsultaPlanillaLiquidadorDG().consultarPlanillasPreliquidadas(filtro(correo, "97098"));

		MimeMessage mensaje = esperarCorreo(correo, 10000);
		assertNotNull("no llego el aviso", mensaje);
		Object contenido = mensaje.getContent();
		// Accepts either a plain body or a multipart with a single part; both mean no attachment.
		assertTrue(!(contenido instanceof Multipart) || ((Multipart) contenido).getCount() == 1);
	}

	/**
	 * Both date bounds are HOY, and the mail goes to the given address; the document may be null.
	 */
	private static PlanillaPreliquidadaDTO filtro(String correo, String documento) {
		PlanillaPreliquidadaDTO filtro = new PlanillaPreliquidadaDTO();
		filtro.setFechaInicialDate(HOY);
		filtro.setFechaFinalDate(HOY);
		filtro.setNumeroDocumento(documento);
		filtro.setCorreoElectronico(correo);
		return filtro;
	}
}
