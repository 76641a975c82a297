/*
 * Exercises file-upload process tracking in ConfiguracionGeneralDG by seeding SOI_CARGUE_ARCHIVO
 * rows in a chosen process state and reading them back. An upload still running yields no status
 * and no error-file path until it is ended as failed. A finished upload yields its file names, its
 * totals keyed by total type, and the stored error-file URL.
 */
package com.welvenex.cfg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvenex.cfg.PruebaCfg;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralDG;
import com.welvenex.cfg.biz.transfer.TotalesCargueArchivoDTO;
import com.welvenex.cfg.biz.type.EstadoProcesoCargueArchivoType;

import org.junit.Test;

/** Seguimiento del proceso de cargue de archivos (estado, archivo de errores, terminacion). */
public class ProcesoCargueArchivoTest extends PruebaCfg {

	@Test
	public void cargueEnEjecucionNoDaEstadoHastaTerminarloComoFallido() throws Exception {
		// The state column is bound from the enum id, so the row starts as running.
		ejecutar("INSERT INTO SOI_CARGUE_ARCHIVO (ID_SOI_CARGUE_ARCHIVO, NOMBRE_ARCHIVO, ESTADO_PROCESO) VALUES (90051, 'cf2.txt', ?)", EstadoProcesoCargueArchivoType.EN_EJECUCION.getId());
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();
		// While running, both the status query and the error-file generation return null.
		assertNull(dg.consultarEstadoProcesoCargueArchivo(90051L));
		assertNull(dg.generarArchErroresTempCargueArch(90051L, "/tmp"));

		dg.terminarProcesoCargueArchivoErrorInesperado(90051L);

		TotalesCargueArchivoDTO estado = dg.consultarEstadoProcesoCargueArchivo(90051L);
		// After the forced end the state is FALLIDO, yet the file name and totals stay null
		// although the row holds 'cf2.txt'.
		assertEquals(Integer.valueOf(EstadoProcesoCargueArchivoType.FALLIDO.getId()), estado.getEstadoProceso());
		assertNull(estado.getNombreArchivo());
		assertNull(estado.getTotalesCargueArchivo());
	}

	@Test
	public void cargueTerminadoDaTotalesYRutaDeErrores() throws Exception {
		ejecutar("INSERT INTO SOI_CARGUE_ARCHIVO (ID_SOI_CARGUE_ARCHIVO, NOMBRE_ARCHIVO, NOMBRE_ARCH_ERRORES, URL_ARCHIVO_ERRORES, ESTADO_PROCESO) VALUES (90052, 'cf2.txt', 'cf2.err', '/errores/cf2.err', ?)",
				EstadoProcesoCargueArchivoType.TERMINADO.getId());
		// Two totals for upload 90052: type 1 = 10 and type 2 = 3. The DTO map is read back with
		// Long keys 1L and 2L.
		ejecutar("INSERT INTO SOI_TOTAL_CARGUE_ARCH (ID_SOI_TOTAL_CARGUE_ARCH, ID_SOI_CARGUE_ARCHIVO, ID_SOI_TP_TOTAL_CARGUE, VALOR) VALUES (90051, 90052, 1, 10)");
		ejecutar("INSERT INTO SOI_TOTAL_CARGUE_ARCH (ID_SOI_TOTAL_CARGUE_ARCH, ID_SOI_CARGUE_ARCHIVO, ID_SOI_TP_TOTAL_CARGUE, VALOR) VALUES (90052, 90052, 2, 3)");
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();

		TotalesCargueArchivoDTO estado = dg.consultarEstadoProcesoCargueArchivo(90052L);

		assertEquals("cf2.err", estado.getNombreArchErrores());
		assertEquals("cf2.txt", estado.getNombreArchivo());
		assertEquals(10L, estado.getTotalesCargueArchivo().get(1L));
		assertEquals(3L, estado.getTotalesCargueArchivo().get(2L));
		// For a finished upload, the stored URL comes back, not a path under the "/tmp" argument.
		assertEquals("/errores/cf2.err", dg.generarArchErroresTempCargueArch(90052L, "/tmp"));
	}
}
