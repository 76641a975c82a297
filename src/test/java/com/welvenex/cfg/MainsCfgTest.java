/*
 * Runs the main methods of two cfg classes with no arguments. The administrators report must add
 * exactly one .xls file to the folder named by the ruta.gen.rpt.admons property. The rounding main
 * only has to finish without throwing.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;

import com.welvenex.cfg.biz.configuration.GenArchivosPropertiesConfigurator;
import com.welvenex.cfg.biz.mngr.ReporteAdministradorasMngr;
import com.welvenex.cfg.biz.util.RNRedondeo;

import java.io.File;

import org.junit.Test;

/** Las clases de cfg con main corren tal como estan. */
public class MainsCfgTest extends PruebaCfg {

	@Test
	public void reporteAdministradorasMainEscribeUnXls() throws Exception {
		// The folder is counted before and after the run, so files left by earlier runs do not
		// affect the check.
		File carpeta = new File(GenArchivosPropertiesConfigurator.getInstance().getValorPropiedad("ruta.gen.rpt.admons"));
		int antes = contarXls(carpeta);

		ReporteAdministradorasMngr.main(new String[0]);

		assertEquals(antes + 1, contarXls(carpeta));
	}

	@Test
	public void redondeoMainCorre() throws Exception {
		RNRedondeo.main(new String[0]);
	}

	private static int contarXls(File carpeta) {
		File[] archivos = carpeta.listFiles((dir, nombre) -> nombre.endsWith(".xls"));
		// listFiles returns null for a missing or unreadable folder, and that case counts as zero
		// files.
		return archivos == null ? 0 : archivos.length;
	}
}
