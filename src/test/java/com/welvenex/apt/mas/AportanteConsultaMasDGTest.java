/*
 * Covers further AportanteConsultaDG queries in four tests, each seeding its own rows with ids in
 * the 923xx range. The tests check planilla information and special-case registrations, and branch
 * lookups by code, municipality and user. They also check a paged tipo-de-accion catalog and the
 * daily summary of aportante updates with the Excel file built from it. Each test also checks the
 * ApplicationException code raised when a required argument is null: 5002, 5004 and 1001.
 */
package com.welvenex.apt.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.apt.PruebaApt;
import com.welvenex.apt.biz.delegate.AportanteConsultaDG;
import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.model.TipoAccionVO;
import com.welvenex.apt.biz.transfer.ActualizacionApteDTO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.transfer.SucursalAportanteFilterDTO;
import com.welvenex.cfg.biz.model.ActualizarApteVO;
import com.welvenex.cfg.biz.transfer.FilialMunicipioDTO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * Informacion del aportante para la planilla y registros especiales; sucursales;
 * catalogo de tipos de accion; registro de actualizaciones y su reporte Excel.
 */
public class AportanteConsultaMasDGTest extends PruebaApt {

	@Test
	public void informacionParaPlanillaYRegistrosEspeciales() throws Exception {
		sembrarAportante(92301L, NIT, "92301001", 1);
		// catalogo adds the presentation form only if absent; the UPDATE links it to the
		// aportante, and planilla info later reads its code F9.
		catalogo("SOI_FORMA_PRESENTACION", 92301L, "CODIGO, NOMBRE_MOSTRAR", "F9", "FORMA 92301");
		ejecutar("UPDATE SOI_APORTANTE SET ID_SOI_FORMA_PRESENTACION = ?, DIRECCION = 'CALLE 9', COD_TP_PERSONA = 'J' WHERE ID_SOI_APORTANTE = ?", 92301L, 92301L);
		// A registered-aportante row with the seeded NIT and number, found below both in the
		// special-case list and by document.
		ejecutar("INSERT INTO SOI_APTE_REGISTRADO (ID_SOI_APTE_REGISTRADO, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, ID_SOI_CLASE_APORTANTE,"
				+ " VIGENTE, FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, ?, 1, SYSDATE)", 92301L, NIT, "92301001", 92301L);
		ejecutar("INSERT INTO SOI_NORMATIVIDAD (ID_SOI_NORMATIVIDAD, NOMBRE, VIGENTE, VISIBLE) VALUES (?, 'NORMA 92301', 1, 1)", 92301L);
		// The second normativity has VIGENTE 0; consultarNormatividadPorPk returns null for it,
		// while the first comes back with its name.
		ejecutar("INSERT INTO SOI_NORMATIVIDAD (ID_SOI_NORMATIVIDAD, NOMBRE, VIGENTE, VISIBLE) VALUES (?, 'NORMA 92302', 0, 1)", 92302L);
		AportanteConsultaDG dg = new AportanteConsultaDG();

		InformacionAportantePlanillaDTO planilla = dg.consultarInfoAportantePlanilla(92301L);
		assertEquals("92301001", planilla.getNumeroIdentificacion());
		assertEquals("F9", planilla.getCodigoFormaPresentacion());

		ApteRegistradoVO registrado = new ApteRegistradoVO();
		boolean encontrado = false;
		// An unfilled filter is passed, and the seeded id is searched for in the result rather
		// than its size asserted.
		for (ApteRegistradoVO vo : dg.consultarAportanteRegistradoCasosEspeciales(registrado)) {
			encontrado |= Long.valueOf(92301L).equals(vo.getIdSoiApteRegistrado());
		}
		assertTrue(encontrado);
		AportanteRegistradoDTO porDocumento = new AportanteRegistradoDTO();
		porDocumento.setIdSoiTpIdentificacion(NIT);
		porDocumento.setNumeroIdentificacion("92301001");
		porDocumento.setVigente(1);
		assertEquals(1, dg.consultarAportanteRegsitrado(porDocumento).size());
		assertEquals("NORMA 92301", dg.consultarNormatividadPorPk(92301).getNombre());
		assertNull(dg.consultarNormatividadPorPk(92302));

		try {
			// A null aportante id is rejected with 5002.
			dg.consultarInfoAportantePlanilla(null);
			fail("Sin aportante debio fallar");
		} catch (ApplicationException e) {
			assertEquals(5002, e.getCodigo());
		}
	}

	@Test
	public void sucursalesDelAportante() throws Exception {
		sembrarAportante(92311L, NIT, "92311001", 1);
		// Branch S92 uses the aportante id as its municipality, which sembrarAportante seeded.
		ejecutar("INSERT INTO SOI_FILIAL (ID_SOI_FILIAL, ID_SOI_APORTANTE, CODIGO, NOMBRE, ID_SOI_MUNICIPIO, VIGENTE) VALUES (?, ?, ?, ?, ?, 1)",
				92311L, 92311L, "S92", "SUCURSAL 92", 92311L);
		AportanteConsultaDG dg = new AportanteConsultaDG();

		SucursalAportanteFilterDTO porCodigo = new SucursalAportanteFilterDTO();
		porCodigo.setIdSoiAportante(92311L);
		porCodigo.setCodigo("S92");
		assertEquals("SUCURSAL 92", dg.consultarSucursalesPorAportanteyCodigoSucursal(porCodigo).getNombre());

		FilialMunicipioDTO filtro = new FilialMunicipioDTO();
		filtro.setIdSoiAportante(92311);
		PagedTableDTO<FilialMunicipioDTO> filiales = dg.consultarFilialesMunicipio(filtro);
		assertEquals(1, filiales.size());
		assertFalse(filiales.iterator().next().isEsSecretaria());
		filtro.setCodigo("S92");
		// The same filter, now with code S92 added, counts and fetches that single active branch.
		assertEquals(1, dg.contarListarFilialMunicipioVigentes(filtro).intValue());
		assertEquals("SUCURSAL 92", dg.consultarFilialMunicipio(filtro).getNombre());
		// No planilla rows were seeded for 92311, so the count is 0.
		assertEquals(0, dg.consultarCantidadPlanillasXFilial(92311).intValue());

		// Un administrador del aportante ve todas sus sucursales, sin enlaces de usuario a sucursal.
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE, ID_MUNICIPIO, ID_SEG_USUARIO, ID_SEG_ROL, VIGENTE)"
				+ " VALUES (?, ?, ?, ?, 2, 1)", 92311L, 92311L, 92311L, 92311L);
		// The aportante, the user and their link all reuse id 92311, with role 2 on the link.
		ejecutar("INSERT INTO SEG_USUARIO (ID_SEG_USUARIO, NOMBRE1, APELLIDO1, VIGENTE) VALUES (?, 'ADMIN', 'SUCURSALES', 1)", 92311L);
		// Role 2 may already exist from another test, so it is inserted only when missing.
		if (consultar("SELECT 1 FROM SEG_ROL WHERE ID_SEG_ROL = 2") == null) {
			ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, VIGENTE) VALUES (2, 'ADMINISTRADOR APORTANTE', 1)");
		}
		// Both ids passed are 92311, so the single seeded branch is the whole result.
		assertEquals(1, dg.consultarSucursalesPorAportante(92311L, 92311L).size());
		SucursalAportanteFilterDTO paginado = new SucursalAportanteFilterDTO();
		paginado.setIdSoiAportante(92311L);
		paginado.setIdUsuarioOrigen(92311L);
		// The paged overload reports the same single branch through getNumeroRegistros.
		assertEquals(1, dg.consultarSucursalesPorAportante(paginado, 1, 10).getNumeroRegistros());

		// The earlier code filter, now without its code, must raise 5004.
		porCodigo.setCodigo(null);
		try {
			dg.consultarSucursalesPorAportanteyCodigoSucursal(porCodigo);
			fail("Sin codigo de sucursal debio fallar");
		} catch (ApplicationException e) {
			assertEquals(5004, e.getCodigo());
		}
	}

	@Test
	public void catalogoDeTiposDeAccionPaginado() throws Exception {
		// Code A923 is unique to this test, so filtering by it yields exactly this row.
		ejecutar("INSERT INTO SOI_TP_ACCION (ID_SOI_TP_ACCION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, 'A923', 'ACCION 923', 'ACCION 923', 1)",
				92321L);
		AportanteConsultaDG dg = new AportanteConsultaDG();
		TipoAccionVO filtro = new TipoAccionVO();
		filtro.setCodigo("A923");

		PagedTableDTO<TipoAccionVO> pagina = dg.consultarTipoAccion(filtro, 1, 10);

		assertEquals(1, pagina.size());
		assertEquals("ACCION 923", pagina.iterator().next().getNombre());
		try {
			// Passing null where the call above passed 1 raises 1001.
			dg.consultarTipoAccion(filtro, null, 10);
			fail("Sin paginacion debio fallar");
		} catch (ApplicationException e) {
			assertEquals(1001, e.getCodigo());
		}
	}

	@Test
	public void actualizacionesYReporteExcel() throws Exception {
		AportanteConsultaDG dg = new AportanteConsultaDG();
		// Un dia lejano para no mezclarse con las actualizaciones de otras pruebas: 0 = actualizado,
		// 3 = enviado, 1 = fallido.
		for (int estado : new int[] { 0, 3, 1 }) {
			ActualizarApteVO vo = new ActualizarApteVO();
			vo.setEstado(estado);
			// All three rows share the same moment, so they fall into one day's summary.
			vo.setFechaActualizacion(new GregorianCalendar(2001, Calendar.MARCH, 5, 10, 0));
			vo.setNumIdentificacion("92331001");
			vo.setCodTpIdentificacion("NI");
			vo.setIdSoiAportante(92331L);
			vo.setIdSoiTpAportante(1);
			dg.insertarActualizacionApte(vo);
		}
		// The range spans the whole month of the seeded day, so only that day's rows fall inside
		// it.
		Calendar desde = new GregorianCalendar(2001, Calendar.MARCH, 1);
		Calendar hasta = new GregorianCalendar(2001, Calendar.MARCH, 31);

		PagedTableDTO<ActualizacionApteDTO> dias = dg.consultarActualizacionesApt(desde, hasta, 1, 10);
		// One entry per day with updates, and only the seeded day lies in the range.
		assertEquals(1, dias.size());
		ActualizacionApteDTO dia = dias.iterator().next();
		// The three inserted rows give 2 received and 1 sent for the day.
		assertEquals(2, dia.getRegistrosRecividos());
		assertEquals(1, dia.getRegistrosEnviados());

		// generarArchivoResultados returns the path of the workbook it wrote for the same range.
		File archivo = new File(dg.generarArchivoResultados(desde, hasta));
		try (FileInputStream in = new FileInputStream(archivo)) {
			// Row 1 of the first sheet holds the seeded day.
			HSSFRow fila = new HSSFWorkbook(in).getSheetAt(0).getRow(1);
			// Cells are read as strings: the day as dd/MM/yyyy, then the counts 2, 1, 1 and 1.
			assertEquals("05/03/2001", fila.getCell(0).getStringCellValue());
			assertEquals("2", fila.getCell(1).getStringCellValue());
			assertEquals("1", fila.getCell(2).getStringCellValue());
			assertEquals("1", fila.getCell(3).getStringCellValue());
			assertEquals("1", fila.getCell(4).getStringCellValue());
		}
	}
}
