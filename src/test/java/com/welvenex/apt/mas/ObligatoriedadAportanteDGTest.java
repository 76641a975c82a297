/*
 * Tests the obligation features of AdminAportantesDG. These cover loading obligations from a
 * comma-separated flat file, querying and deleting current ones, and updating active and pensioner
 * obligations together. sembrar creates a test identification type with code T9 once and reloads
 * the document-type cache, then adds an aportante and a subsystem with the given ids. The file
 * test checks which error codes the bad lines produce and that only the good line becomes a
 * current 'O' obligation. Both tests end by showing that a repeated request fails with its own
 * code.
 */
package com.welvenex.apt.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.welvenex.apt.PruebaApt;
import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.model.PenOblgAportanteVO;
import com.welvenex.apt.biz.transfer.ObligatoriedadAportanteDTO;
import com.welvenex.cfg.biz.cache.TiposDocumentoCacheMngr;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Obligatoriedades (subsistemas obligatorios) de un aportante, con el cargue por archivo plano. */
public class ObligatoriedadAportanteDGTest extends PruebaApt {

	/** Tipo de identificacion propio de estas pruebas (codigo T9, aplica a empresas). */
	private static final int TP = 92101;

	private static void sembrar(long idAportante, String numero, long idSubsistema) throws Exception {
		// The identification type has a fixed key and both tests call sembrar, so it is inserted
		// only when missing.
		if (consultar("SELECT 1 FROM SOI_TP_IDENTIFICACION WHERE ID_SOI_TP_IDENTIFICACION = ?", TP) == null) {
			ejecutar("INSERT INTO SOI_TP_IDENTIFICACION (ID_SOI_TP_IDENTIFICACION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE, APLICA_EMPRESA)"
					+ " VALUES (?, 'T9', 'TP T9', 'TP T9', 1, 1)", TP);
			// The cache is reloaded right after the insert so the new T9 type is visible through
			// TiposDocumentoCacheMngr.
			recargarCache(TiposDocumentoCacheMngr.class);
		}
		sembrarAportante(idAportante, TP, numero, 1);
		// NOMBRE and NOMBRE_MOSTRAR are "SUBS" plus the id, for example SUBS92101, the text the
		// file lines carry in their third field.
		ejecutar("INSERT INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, ?, ?, ?, 1)",
				idSubsistema, "S" + idSubsistema, "SUBS" + idSubsistema, "SUBS" + idSubsistema);
	}

	@Test
	public void archivoPlanoDejaLaObligatoriedadYReportaLasLineasMalas() throws Exception {
		sembrar(92101L, "92101001", 92101L);
		File archivo = File.createTempFile("oblig", ".txt");
		// The temporary file is removed when the JVM exits.
		archivo.deleteOnExit();
		// Fields are identification type code, number, subsystem and obligation type; only the
		// first line is fully valid.
		Files.write(archivo.toPath(), Arrays.asList("T9,92101001,SUBS92101,O", "ZZ,92101001,SUBS92101,O",
				"T9,92101001,SUBS92101", "T9,92101999,NOEXISTE,OO"), StandardCharsets.UTF_8);
		AdminAportantesDG dg = new AdminAportantesDG();

		// Errors come back as a collection instead of being thrown, so the valid line is still
		// saved alongside them.
		Collection<ApplicationException> errores = dg.guardarArchivoAportanteObligatoriedad(archivo.getAbsolutePath(), "prueba", "127.0.0.1");

		// Linea 2: tipo desconocido; 3: faltan campos; 4: aportante, subsistema y tipo de obligatoriedad.
		Collection<Integer> codigos = new ArrayList<Integer>();
		for (ApplicationException e : errores) {
			codigos.add(e.getCodigo());
		}
		// Comparing as a list also checks the order in which the errors are collected.
		assertEquals(Arrays.asList(5015, 5020, 5016, 5018, 5019), codigos);
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_OBLG_APORTANTE WHERE ID_SOI_APORTANTE = ? AND ID_SOI_SUBSISTEMA = ?"
				+ " AND VIGENTE = 1 AND TP_OBLIGATORIEDAD = 'O'", 92101L, 92101L));

		ObligatoriedadAportanteVO filtro = new ObligatoriedadAportanteVO();
		filtro.setIdSoiAportante(92101L);
		// The filter sets only the aportante id; exactly one current obligation is expected.
		Collection<ObligatoriedadAportanteVO> vigentes = dg.consultarObligatoriedadAportante(filtro);
		assertEquals(1, vigentes.size());
		ObligatoriedadAportanteDTO consulta = new ObligatoriedadAportanteDTO();
		consulta.setIdTpIdentificacion(TP);
		consulta.setNmrIdentificacion("92101001");
		// Page 1 with size 10; getNumeroRegistros gives the total count of current obligations
		// found for that identification.
		assertEquals(1, dg.consultarObligatoriedadesVigentes(consulta, 1, 10).getNumeroRegistros());

		// Volver a cargar la misma linea: ya hay una obligatoriedad vigente para ese subsistema.
		Files.write(archivo.toPath(), Collections.singletonList("T9,92101001,SUBS92101,O"), StandardCharsets.UTF_8);
		// Only the first returned error is inspected; it must be 5025.
		ApplicationException repetida = dg.guardarArchivoAportanteObligatoriedad(archivo.getAbsolutePath(), "prueba", "127.0.0.1")
				.iterator().next();
		assertEquals(5025, repetida.getCodigo());

		// The VOs returned by the query are passed back for deletion, copied into an ArrayList.
		dg.eliminarObligatoriedades(new ArrayList<ObligatoriedadAportanteVO>(vigentes), "prueba", "127.0.0.1");
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_OBLG_APORTANTE WHERE ID_SOI_APORTANTE = ? AND VIGENTE = 1", 92101L));
		try {
			// With nothing current, the paged query throws 5023 instead of returning an empty
			// page.
			dg.consultarObligatoriedadesVigentes(consulta, 1, 10);
			fail("Sin obligatoriedades vigentes debio fallar");
		} catch (ApplicationException e) {
			assertEquals(5023, e.getCodigo());
		}
	}

	@Test
	public void actualizarObligatoriedadActivaYPensionados() throws Exception {
		sembrar(92102L, "92102001", 92102L);
		// The pensioner subsystem reuses id 92102 in its own table.
		ejecutar("INSERT INTO SOI_PEN_SUBSISTEMA (ID_SOI_PEN_SUBSISTEMA, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, 'P92102', 'PEN', 'PEN', 1)",
				92102L);
		AdminAportantesDG dg = new AdminAportantesDG();
		ObligatoriedadAportanteVO activo = new ObligatoriedadAportanteVO();
		activo.setIdSoiAportante(92102L);
		activo.setIdSoiSubsistema(92102);
		activo.setTpObligatoriedad("O");
		activo.setVigente(1);
		PenOblgAportanteVO pensionado = new PenOblgAportanteVO();
		pensionado.setIdSoiAportante(92102L);
		pensionado.setIdSoiPenSubsistema(92102);
		pensionado.setTpObligatoriedad("O");
		pensionado.setVigente(1);

		// One pensioner and one active obligation are sent in a single call, each list copied into
		// an ArrayList.
		dg.actualizarObligatoriedadApte(new ArrayList<PenOblgAportanteVO>(Collections.singletonList(pensionado)),
				new ArrayList<ObligatoriedadAportanteVO>(Collections.singletonList(activo)), "prueba", "127.0.0.1");

		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_OBLG_APORTANTE WHERE ID_SOI_APORTANTE = ? AND VIGENTE = 1", 92102L));
		assertEquals(1, dg.consultarObligatoriedadPensionadoAportante(92102L).size());
		ObligatoriedadAportanteDTO consulta = new ObligatoriedadAportanteDTO();
		consulta.setIdTpIdentificacion(TP);
		consulta.setNmrIdentificacion("92102001");
		assertEquals(1, dg.consultarObligatoriedadesPensionadosVigentes(consulta, 1, 10).getNumeroRegistros());
		// El listado de obligatoriedades 'O' no filtra por aportante: se toman las de este.
		List<String> liquidaciones = new ArrayList<String>();
		// A page size of 1000 is meant to reach this aportante's rows among the others; one row
		// per list is expected, labeled ACTIVOS and PENSIONADOS.
		for (ObligatoriedadAportanteDTO fila : dg.obligatoriedadesActivosPensionados(consulta, 1, 1000)) {
			if (fila.getIdSoiAportante() == 92102L) {
				liquidaciones.add(fila.getTipoLiquidacion());
			}
		}
		// Sorting makes the comparison independent of the order the rows come back in.
		Collections.sort(liquidaciones);
		assertEquals(Arrays.asList("ACTIVOS", "PENSIONADOS"), liquidaciones);

		// La misma solicitud otra vez no cambia nada.
		try {
			dg.actualizarObligatoriedadApte(new ArrayList<PenOblgAportanteVO>(Collections.singletonList(pensionado)),
					new ArrayList<ObligatoriedadAportanteVO>(Collections.singletonList(activo)), "prueba", "127.0.0.1");
			fail("Sin cambios debio fallar");
		} catch (ApplicationException e) {
			// A repeat with no changes is rejected with 5031.
			assertEquals(5031, e.getCodigo());
		}
	}
}
