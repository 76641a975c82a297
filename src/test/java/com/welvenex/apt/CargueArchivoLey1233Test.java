package com.welvenex.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.delegate.AportanteConsultaDG;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoCargueArchivoType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * Cargar un archivo Ley 1233 (un NIT por linea); la cola ProcesoCargueArchivoApteSvcQueue
 * lo entrega al MDB, que deja las empresas vigentes y la normatividad de las cooperativas; la
 * cooperativa que ya no esta en el archivo pierde la normatividad y se cuenta.
 */
public class CargueArchivoLey1233Test extends PruebaApt {

	@Test
	public void cargarArchivoPorLaColaDejaLasEmpresasYLaNormatividad() throws Exception {
		sembrarAportante(98301L, NIT, "98301001", 5); // cooperativa
		sembrarAportante(98302L, NIT, "98301003", 1); // no es cooperativa
		sembrarAportante(98303L, NIT, "98301004", 5); // cooperativa que sale del archivo
		// Gives 98303 a vigente Ley 1233 normatividad that the load must close, because its NIT is
		// not in the file.
		new AdminAportantesDG().asignarNormatividadAportante(98303L, "prueba", "127.0.0.1", NormatividadType.LEY_1233.getId());
		// Las que dejen otras pruebas con la normatividad vigente tambien salen con este archivo.
		long fuera = contar("SELECT COUNT(DISTINCT ID_SOI_APORTANTE) FROM SOI_APTE_NORMATIVIDAD WHERE ID_SOI_NORMATIVIDAD = 1 AND VIGENTE = 1");
		File archivo = File.createTempFile("ley1233", ".txt");
		archivo.deleteOnExit();
		// Of these lines only 98301001 and 98301002 end up vigente: 98X is malformed and 98301003
		// belongs to a non-cooperative.
		Files.write(archivo.toPath(), Arrays.asList("98301001", "98301002", "98X", "98301003"), StandardCharsets.UTF_8);

		Long idCargue = new AdminAportantesDG().cargarArchivo(archivo.getName(), archivo.getParent(), "prueba", "127.0.0.1",
				"prueba@localhost", "Usuario Prueba", archivo, TipoCargueArchivoType.LEY1233);

		// The queue processes the file asynchronously: polls up to 200 times every 100 ms, about
		// 20 s, for ESTADO_PROCESO 1.
		for (int i = 0; i < 200 && contar("SELECT COUNT(*) FROM SOI_CARGUE_ARCHIVO WHERE ID_SOI_CARGUE_ARCHIVO = ? AND ESTADO_PROCESO = 1", idCargue) == 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_CARGUE_ARCHIVO WHERE ID_SOI_CARGUE_ARCHIVO = ? AND ESTADO_PROCESO = 1", idCargue));
		// Los dos NIT validos (el de la cooperativa y el no registrado) quedan vigentes con este cargue.
		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_EMPRESA_LEY_1233 WHERE ID_SOI_CARGUE_ARCHIVO = ? AND VIGENTE = 1", idCargue));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_APTE_NORMATIVIDAD WHERE ID_SOI_APORTANTE = ? AND VIGENTE = 1", 98301L));
		// The non-cooperative 98302 gets no normatividad row at all, even though its NIT is in the
		// file.
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_APTE_NORMATIVIDAD WHERE ID_SOI_APORTANTE = ?", 98302L));
		// Leaving the file keeps the row, with VIGENTE 0 and an end date.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_APTE_NORMATIVIDAD WHERE ID_SOI_APORTANTE = ? AND VIGENTE = 0 AND FECHA_FIN_VIGENCIA IS NOT NULL", 98303L));
		// La empresa del archivo tiene derecho a la excepcion de la Ley 1233.
		assertTrue(new AportanteConsultaDG().consultarSiEmpresaTieneDerechoExcepLey1233(NIT, "98301002"));
		assertFalse(new AportanteConsultaDG().consultarSiEmpresaTieneDerechoExcepLey1233(NIT, "98301003"));
		// Total type 1 counts the two vigente companies.
		assertEquals(2, ((Number) consultar("SELECT VALOR FROM SOI_TOTAL_CARGUE_ARCH WHERE ID_SOI_CARGUE_ARCHIVO = ? AND ID_SOI_TP_TOTAL_CARGUE = 1",
				idCargue)).intValue());
		// Total type 2 counts the aportantes that lost the normatividad, including those left by
		// other tests.
		assertEquals(fuera, ((Number) consultar("SELECT VALOR FROM SOI_TOTAL_CARGUE_ARCH WHERE ID_SOI_CARGUE_ARCHIVO = ? AND ID_SOI_TP_TOTAL_CARGUE = 2",
				idCargue)).longValue());
	}
}
