/*
 * Each test loads a single-detail file for its own month of 1995, so cargues and detail rows from
 * different tests never share a period. validarArchivoPeriodo then returns the id of that period's
 * cargue, and the tests use it both to count vigente details and to generate the query file. The
 * last test goes through notificarCargueArchivoMadresSustitutas and waits for the result email; it
 * also seeds the sender parameter if it is missing.
 */
package com.welvenex.pla.validacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.delegate.CargarArchivoMadresSustitutasDG;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.transfer.CargueArchivoMadresSustitutasDTO;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import org.junit.Test;

/** Cargue del archivo de madres sustitutas de un periodo y la consulta de los cargues. */
public class CargarArchivoMadresSustitutasDGTest extends PruebaPla {

	@Test
	public void elArchivoCargadoQuedaVigenteParaSuPeriodo() throws Exception {
		// September is used only by this test; the other two use October and November, so the
		// single-row counts cannot collide.
		Calendar periodo = new GregorianCalendar(1995, Calendar.SEPTEMBER, 1);
		CargarArchivoMadresSustitutasDG dg = new CargarArchivoMadresSustitutasDG();

		dg.cargarArchivoMadresSustitutas(cargue(periodo, "madres95.txt", "95101"), false);

		// The returned id is the ID_SOI_PERIODO_MADRE_SUST that the detail rows point to, which
		// ties the count below to this cargue alone.
		Long idCargue = dg.validarArchivoPeriodo(periodo);
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_DETALLE_MADRE_SUST WHERE ID_SOI_PERIODO_MADRE_SUST = ? AND VIGENTE = 1"
				+ " AND NUM_IDENT_CZTE = '95101'", idCargue));
		// The query asks for page 1 with up to 10 rows and expects exactly one cargue for the
		// period, already in the CARGADO state.
		PagedTableDTO<CargueArchivoMadresSustitutasDTO> cargues = dg.consultarCargueArchivo(periodo, 1, 10);
		assertEquals(1, cargues.getNumeroRegistros());
		assertEquals("CARGADO", cargues.get(0).getEstado());
		assertEquals(idCargue, cargues.get(0).getIdSoiPeriodoMadreSust());
		String archivo = dg.generarArchivoConsulta(idCargue, "madres95.TXT");
		// The generated file is read as UTF-8. The identification appears between commas, so the
		// check matches a whole field rather than part of one.
		assertTrue(new String(Files.readAllBytes(Paths.get(archivo)), "UTF-8").contains(",95101,"));
	}

	/** Generar dos veces el archivo de un cargue deja una sola cabecera y un solo registro. */
	@Test
	public void elArchivoDelCargueGeneradoDosVecesNoRepiteRegistros() throws Exception {
		Calendar periodo = new GregorianCalendar(1995, Calendar.NOVEMBER, 1);
		CargarArchivoMadresSustitutasDG dg = new CargarArchivoMadresSustitutasDG();
		dg.cargarArchivoMadresSustitutas(cargue(periodo, "madres9511.txt", "95104"), false);
		Long idCargue = dg.validarArchivoPeriodo(periodo);

		dg.generarArchivoConsulta(idCargue, "madres9511.txt");
		// Only the path of the second call is read. Two lines mean the header plus one record, so
		// regenerating replaces the file instead of appending to it.
		String archivo = dg.generarArchivoConsulta(idCargue, "madres9511.txt");

		assertEquals(2, Files.readAllLines(Paths.get(archivo)).size());
	}

	/** El aviso pasa por la cola: el periodo queda cargado y el resultado llega por correo. */
	@Test
	public void elCargueNotificadoLlegaPorCorreo() throws Exception {
		Calendar periodo = new GregorianCalendar(1995, Calendar.OCTOBER, 1);
		CargueArchivoMadresSustitutasDTO cargue = cargue(periodo, "madres9510.txt", "95102");
		cargue.setCorreoElectronico("madres95102@prueba.local");
		cargue.setNombreDestinatario("Usuario 95102");
		// Remitente: parametro CORREO_SOPORTE_ACTIVACION_USUARIO (se siembra si no esta).
		int idParametro = ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro();
		// The sender is seeded only when the parameter is missing. The cache reload is needed so
		// that the mail sent through the queue picks up the new value.
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", idParametro) == null) {
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO, FECHA_INICIO_VIGENCIA)"
					+ " VALUES (?, 'CORREO_SOPORTE', 'C', 1, 0, 1, DATE '2000-01-01')", idParametro);
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_CADENA, VIGENTE, FECHA_INICIO_VIGENCIA)"
					+ " VALUES (95103, ?, 'soporte@prueba.local', 1, DATE '2000-01-01')", idParametro);
			recargarCache(ParametrosCacheMngr.class);
		}

		new CargarArchivoMadresSustitutasDG().notificarCargueArchivoMadresSustitutas(cargue);

		// Waits up to 15 seconds because the mail is produced asynchronously after the queue
		// delivers the notice.
		MimeMessage correo = esperarCorreo("madres95102@prueba.local", 15000);
		assertNotNull("no llego el resultado del cargue", correo);
		// The text of the first body part carries the year and month of the period and the number
		// of loaded records.
		assertTrue(((Multipart) correo.getContent()).getBodyPart(0).getContent().toString().contains("1995-10: 1 registros cargados"));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_DETALLE_MADRE_SUST WHERE NUM_IDENT_CZTE = '95102' AND VIGENTE = 1"));
	}

	/**
	 * Builds a single detail whose activity starts and ends on the period date itself, with a beca
	 * of 500000, wrapped in a mutable ArrayList.
	 */
	private static CargueArchivoMadresSustitutasDTO cargue(Calendar periodo, String archivo, String identificacion) {
		DetalleMadreSustVO detalle = new DetalleMadreSustVO();
		detalle.setCodTpDocCzte("CC");
		detalle.setNumIdentCzte(identificacion);
		detalle.setPrimerNombre("MADRE");
		detalle.setPrimerApellido("SUSTITUTA");
		detalle.setValorBeca(500000L);
		detalle.setFechaIniActividad(periodo);
		detalle.setFechaFinActividad(periodo);
		CargueArchivoMadresSustitutasDTO dto = new CargueArchivoMadresSustitutasDTO();
		dto.setPeriodoCargue(periodo);
		dto.setNombreArchivo(archivo);
		dto.setUsuario("usuario95");
		dto.setIpOrigen("127.0.0.1");
		dto.setDatosArchivoMadresSustitutas(new ArrayList<DetalleMadreSustVO>(java.util.Collections.singletonList(detalle)));
		return dto;
	}
}
