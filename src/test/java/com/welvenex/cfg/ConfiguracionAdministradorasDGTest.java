/*
 * Checks two operations of ConfiguracionAdministradorasDG against rows seeded with ids in the
 * 978xx range. The first is the list of vigentes administradoras of one subsistema, asked for with
 * and without a reference date. The second is the Excel report, which is written to a path and
 * read back with POI. The first test seeds three administradoras whose VIGENTE and
 * FECHA_INICIO_VIGENCIA values tell the two queries apart. The second builds its only record in
 * memory. Results are compared through codigos, which sorts the codes so that query order does not
 * matter.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;

import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.cfg.biz.delegate.ConfiguracionAdministradorasDG;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.raltetix.common.jee.model.PagedTableDTO;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/** Administradoras vigentes de un subsistema, sin y con fecha; reporte de administradoras en Excel. */
public class ConfiguracionAdministradorasDGTest extends PruebaCfg {

	@Test
	public void consultaLasVigentesDelSubsistemaDesdeElCache() throws Exception {
		// The subsistema row goes in first because every administradora below points at 97801.
		ejecutar("INSERT INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, VIGENTE) VALUES (97801, 'CFGT8', 'CFGT8', 1)");
		String insertar = "INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, COD_ADMINISTRADORA, NOMBRE, NOMBRE_MOSTRAR, ID_SOI_SUBSISTEMA, VIGENTE, FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, ?, 97801, ?, ?)";
		// The three cases are 97801, vigente since 2000; 97802, with VIGENTE 0; and 97804, vigente
		// but starting in 2090.
		ejecutar(insertar, 97801, "CFGT81", "VIGENTE", "VIGENTE", 1, Date.valueOf("2000-01-01"));
		ejecutar(insertar, 97802, "CFGT82", "RETIRADA", "RETIRADA", 0, Date.valueOf("2000-01-01"));
		ejecutar(insertar, 97804, "CFGT84", "FUTURA", "FUTURA", 1, Date.valueOf("2090-01-01"));
		// The cache is reloaded after the inserts and before the delegate is created, so the read
		// below sees the new rows.
		recargarCache(TodasAdministradorasCacheMngr.class);
		ConfiguracionAdministradorasDG dg = new ConfiguracionAdministradorasDG();

		// Without a date, the 2090 row still counts and only the VIGENTE 0 row is left out, giving
		// [CFGT81, CFGT84].
		assertEquals("[CFGT81, CFGT84]", codigos(dg.consultarAdministradorasPorSubsistemaVigentes(97801)));
		// Con fecha solo las que ya empezaron su vigencia.
		Calendar hoy = Calendar.getInstance();
		assertEquals("[CFGT81]", codigos(dg.consultarAdministradorasPorSubsistemaVigentes(97801, hoy)));
	}

	/**
	 * Reduces a result to its codes sorted alphabetically, so [CFGT84, CFGT81] becomes the fixed
	 * string "[CFGT81, CFGT84]".
	 */
	private static String codigos(Collection<AdministradoraVO> administradoras) {
		List<String> codigos = new ArrayList<String>();
		for (AdministradoraVO administradora : administradoras) {
			codigos.add(administradora.getCodAdministradora());
		}
		Collections.sort(codigos);
		return codigos.toString();
	}

	@Test
	public void generaElReporteDeAdministradoras() throws Exception {
		AdministradoraVO administradora = new AdministradoraVO();
		administradora.setCodAdministradora("CFGT83");
		administradora.setNumeroIdentificacion("900");
		administradora.setNombreMostrar("REPORTADA");
		administradora.setVigente(1);
		administradora.setFusionada(0);
		PagedTableDTO<AdministradoraVO> administradoras = new PagedTableDTO<AdministradoraVO>();
		administradoras.add(administradora);

		// The returned value is a file path, which is opened below as an .xls workbook through
		// HSSF.
		String ruta = new ConfiguracionAdministradorasDG().generarReporteAdmon(administradoras);

		try (InputStream entrada = new FileInputStream(ruta)) {
			// The single record is expected at row index 3 of the first sheet, so rows 0 to 2 come
			// before the data. Column 3 should show vigente 1 as "Activa", and column 6 should
			// show fusionada 0 as "No".
			HSSFRow fila = new HSSFWorkbook(entrada).getSheetAt(0).getRow(3);
			assertEquals("CFGT83", fila.getCell(0).getStringCellValue());
			assertEquals("Activa", fila.getCell(3).getStringCellValue());
			assertEquals("No", fila.getCell(6).getStringCellValue());
		}
	}
}
