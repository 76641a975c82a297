/*
 * Walks a portal news item through its life with the general configuration delegate. Creating it
 * stores the attachment in a BLOB and links aportante types. The home query lists the news by
 * type. Editing replaces the type links, guardarNoticiaTpApte links type 90061 again, and after
 * deletion VIGENTE reads 0. A second test maps invalid calls to their ApplicationException codes.
 */
package com.welvenex.cfg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.cfg.PruebaCfg;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralDG;
import com.welvenex.cfg.biz.model.NoticiaTpApteVO;
import com.welvenex.cfg.biz.model.NoticiaVO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/** Noticias del portal por tipo de aportante. */
public class NoticiasPortalTest extends PruebaCfg {

	@Test
	public void creaEditaPublicaYRetiraUnaNoticia() throws Exception {
		for (int id = 90061; id <= 90063; id++) {
			// No vigentes, para no aparecer en los catalogos que otras pruebas cuentan.
			ejecutar("INSERT INTO SOI_TP_APORTANTE (ID_SOI_TP_APORTANTE, CODIGO, NOMBRE, VIGENTE) VALUES (?, ?, 'CF2 TIPO', 0)", id, "T" + id);
		}
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();
		NoticiaVO nueva = noticia("CF2 NOTICIA");
		// A real temporary file is used because the attachment is read from this path and the file
		// must be gone afterwards. Four ASCII bytes make the BLOB length check exact.
		File adjunto = File.createTempFile("cf2noticia", ".txt");
		Files.write(adjunto.toPath(), "hola".getBytes(StandardCharsets.US_ASCII));
		nueva.setArchivoRelacionado(adjunto.getPath());
		nueva.setNombreArchivo("adjunto.txt");

		// Linked to aportante types 90061 and 90062, hence the two links counted below.
		NoticiaVO creada = dg.crearNoticia(nueva, Arrays.asList(90061L, 90062L), 1, 1, "127.0.0.1");

		Long id = creada.getIdSoiNoticia();
		// El adjunto queda en el BLOB y el archivo temporal se borra.
		assertEquals(4, contar("SELECT LENGTH(ARCHIVO_RELACIONADO) FROM SOI_NOTICIA WHERE ID_SOI_NOTICIA = ?", id));
		assertFalse(adjunto.exists());
		assertEquals(2, dg.consultarTipoAportantes(id).size());
		assertTrue(titulos(dg.consultarNoticiasHome(tipo(90061))).contains("CF2 NOTICIA"));
		// The window from 2019 to two years ahead covers the news validity, which runs from 2020
		// to one year ahead.
		assertTrue(titulos(dg.consultarNoticias(new GregorianCalendar(2019, 0, 1), enAnos(2))).contains("CF2 NOTICIA"));
		PagedTableDTO<NoticiaVO> pagina = dg.consultarNoticias(new GregorianCalendar(2019, 0, 1), enAnos(2), 1, 50);
		assertTrue(titulos(pagina).contains("CF2 NOTICIA"));
		// The whole result must fit on page 1 of 50 rows, so the page size equals the total record
		// count.
		assertEquals(pagina.size(), pagina.getNumeroRegistros());

		NoticiaVO cambio = noticia("CF2 NOTICIA EDITADA");
		cambio.setIdSoiNoticia(id);
		// The single type 90063 replaces the earlier two, so home for type 90061 no longer shows
		// the news.
		dg.editarNoticia(cambio, Arrays.asList(90063L), 1, 1, "127.0.0.1", false);
		assertEquals("CF2 NOTICIA EDITADA", dg.consultarNoticia(id).getTitulo());
		assertEquals(1, dg.consultarTipoAportantes(id).size());
		assertFalse(titulos(dg.consultarNoticiasHome(tipo(90061))).contains("CF2 NOTICIA EDITADA"));
		NoticiaVO detalle = new NoticiaVO();
		detalle.setIdSoiNoticia(id);
		// The detailed home query finds the news by its id alone, with no aportante type in the
		// VO.
		assertEquals("CF2 NOTICIA EDITADA", dg.consultarNoticiasHomeDetallado(detalle).getTitulo());

		// Linking type 90061 again makes the news visible on that type's home.
		dg.guardarNoticiaTpApte(id, Arrays.asList(90061L));
		assertTrue(titulos(dg.consultarNoticiasHome(tipo(90061))).contains("CF2 NOTICIA EDITADA"));

		dg.eliminarNoticia(id);
		// The value of VIGENTE is read, not a row count.
		assertEquals(0, contar("SELECT VIGENTE FROM SOI_NOTICIA WHERE ID_SOI_NOTICIA = ?", id));
		assertFalse(titulos(dg.consultarNoticiasHome(tipo(90061))).contains("CF2 NOTICIA EDITADA"));
	}

	@Test
	public void rechazaNoticiaInexistenteOSinDatos() throws Exception {
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();
		// No news row 90069 is created here, and both the lookup and the deletion fail with 3035
		// for it.
		falla(3035, () -> dg.consultarNoticia(90069L));
		falla(3035, () -> dg.eliminarNoticia(90069L));
		falla(3036, () -> dg.crearNoticia(null, Arrays.asList(90061L), 1, 1, "127.0.0.1"));
		falla(3032, () -> dg.consultarNoticias(null, enAnos(1)));
		falla(3037, () -> dg.consultarNoticiasHome(new NoticiaTpApteVO()));
		// A null page number fails with 1001.
		falla(1001, () -> dg.consultarNoticias(enAnos(-1), enAnos(1), null, 10));
	}

	/**
	 * Lets each failing call be written as a lambda that throws the checked ApplicationException.
	 */
	private interface Llamada {
		void hacer() throws ApplicationException;
	}

	/**
	 * Passes only when the call throws ApplicationException with exactly this code. A call that
	 * returns normally fails the test.
	 */
	private static void falla(int codigo, Llamada llamada) {
		try {
			llamada.hacer();
			fail("Debio fallar con " + codigo);
		} catch (ApplicationException e) {
			assertEquals(codigo, e.getCodigo());
		}
	}

	private static NoticiaVO noticia(String titulo) {
		NoticiaVO vo = new NoticiaVO();
		vo.setTitulo(titulo);
		vo.setResumen("Resumen " + titulo);
		vo.setTipoNoticia(1);
		vo.setOrdenAparicion(1L);
		vo.setFechaInicioVigencia(new GregorianCalendar(2020, 0, 1));
		vo.setFechaFinVigencia(enAnos(1));
		return vo;
	}

	/**
	 * Returns the current time shifted by whole years, and a negative value goes back, as in the
	 * enAnos(-1) start date.
	 */
	private static Calendar enAnos(int anos) {
		Calendar fecha = Calendar.getInstance();
		fecha.add(Calendar.YEAR, anos);
		return fecha;
	}

	private static NoticiaTpApteVO tipo(int idTpAportante) {
		NoticiaTpApteVO vo = new NoticiaTpApteVO();
		vo.setIdSoiTpAportante(idTpAportante);
		return vo;
	}

	private static List<String> titulos(Collection<?> noticias) {
		List<String> titulos = new ArrayList<>();
		for (Object n : noticias) {
			// The queries return NoticiaVO or NoticiaTpApteVO, and this line reads the title from
			// either. Any other element type would throw ClassCastException.
			titulos.add(n instanceof NoticiaVO ? ((NoticiaVO) n).getTitulo() : ((NoticiaTpApteVO) n).getTitulo());
		}
		return titulos;
	}
}
