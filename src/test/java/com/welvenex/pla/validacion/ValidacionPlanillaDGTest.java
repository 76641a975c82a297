/*
 * Exercises several ValidacionPlanillaDG entry points, each against rows the test inserts itself
 * with ids from the 95000 range. Header checks start from planillaE, whose otros month the caller
 * chooses. Rejections are asserted through the ApplicationException code, while the obligatoriedad
 * check returns its errors inside the result DTO instead of throwing them. The BDUA check writes
 * an Excel error file that is read back cell by cell, and the previous-planilla check compares
 * report rows built by cotizanteReporte with a planilla inserted just before.
 */
package com.welvenex.pla.validacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.delegate.ValidacionPlanillaDG;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.transfer.InforArchErrorPlanillaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * Validacion de una planilla (encabezado por tipo de planilla, fechas de la planilla tipo A, obligatoriedad de
 * salud, afiliacion BDUA de los cotizantes, planilla previa). Ids 95001-95029.
 */
public class ValidacionPlanillaDGTest extends PruebaPla {

	/** Planilla E de marzo de 2030 de la cooperativa 95010 (clase B, dos empleados). */
	private static PlanillaAportanteDTO planillaE(int mesOtros) {
		// The salud month is fixed at 3, so mesOtros 2 gives the one-month gap the header accepts,
		// and mesOtros 3 gives the equal periods that the rejection test expects.
		InformacionAportantePlanillaDTO aportante = new InformacionAportantePlanillaDTO();
		aportante.setIdSoiAportante(95010L);
		aportante.setIdSoiTpIdentificacion(2);
		aportante.setCodSoiTpIdentificacion("NI");
		aportante.setNumeroIdentificacion("95010");
		aportante.setNombre("Cooperativa 95010");
		aportante.setIdSoiClaseAportante(TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante());
		aportante.setIdSoiTpAportante(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante());
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setInformacionAportantePlanillaDTO(aportante);
		planilla.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());
		planilla.setCodigoSoiTpPlanilla("E");
		planilla.setIdSoiFormaPresentacion(TipoFormasPresentacionType.UNICO.getIdFormaPresentacion());
		planilla.setPeriodoLiquidacionSalud(new PeriodoType((byte) 3, 2030));
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType((byte) mesOtros, 2030));
		planilla.setNumeroTotalEmpleados(2L);
		return planilla;
	}

	@Test
	public void planillaEDeCooperativaLey1233PasaElEncabezadoConSuNormatividad() throws Exception {
		// The identification type 2 and number 95010 match the aportante that planillaE builds,
		// which makes the validated planilla come back with LEY_1233 set to TRUE.
		ejecutar("INSERT INTO SOI_EMPRESA_LEY_1233 (ID_SOI_EMPRESA_LEY_1233, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, VIGENTE)"
				+ " VALUES (95010, 2, '95010', 1)");
		PlanillaAportanteDTO planilla = new ValidacionPlanillaDG().validarPlanillaAportante(planillaE(2), TipoAplicacionType.PORTAL_EMPRESA);
		assertEquals(Boolean.TRUE, planilla.getNormatividad().get(NormatividadType.LEY_1233));
	}

	@Test
	public void planillaEConElMismoPeriodoEnSaludYOtrosEsRechazada() throws Exception {
		try {
			// Month 3 for both salud and otros is rejected with 9035.
			new ValidacionPlanillaDG().validarPlanillaAportante(planillaE(3), TipoAplicacionType.PORTAL_EMPRESA);
			fail("el periodo de salud debia ser un mes despues del de otros subsistemas");
		} catch (ApplicationException e) {
			assertEquals(9035, e.getCodigo());
		}
	}

	/** Planilla H de marzo de 2030 con la fecha de restriccion de las planillas H en junio de 2029: el periodo es posterior. */
	@Test
	public void planillaHDeUnAnoPosteriorALaFechaDeRestriccionEsRechazada() throws Exception {
		int idParametro = ParametrosType.FCH_NO_CREA_PLATP_H.getIdSoiParametro();
		// The parameter is stored with type F and its value goes in VALOR_FECHA. The date is
		// earlier than the planilla's period, so the expected outcome is a rejection.
		ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO,"
				+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, 'F', 1, 0, 1, ?)", idParametro, "FCH_NO_CREA_PLATP_H", Date.valueOf("2000-01-01"));
		ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_FECHA, VIGENTE,"
				+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, 1, ?)", 95025L, idParametro, Date.valueOf("2029-06-15"), Date.valueOf("2000-01-01"));
		// The validation only sees the new restriction date after this cache reload.
		recargarCache(ParametrosCacheMngr.class);
		// Starts from the E builder and only changes the type id and code to H, so the aportante
		// and periods stay the same as in the E tests.
		PlanillaAportanteDTO planilla = planillaE(3);
		planilla.setIdSoiTpPlanilla(TipoPlanillaType.H_MADRES_COMUNITARIAS.getIdTpPlanilla());
		planilla.setCodigoSoiTpPlanilla("H");
		try {
			new ValidacionPlanillaDG().validarPlanillaAportante(planilla, TipoAplicacionType.PORTAL_EMPRESA);
			fail("el periodo de marzo de 2030 es posterior a la fecha de restriccion de las planillas H");
		} catch (ApplicationException e) {
			assertEquals(9167, e.getCodigo());
		}
	}

	/** Dos cotizantes en la BDUA; el segundo trae un apellido que la BDUA escribe distinto. */
	@Test
	public void cotizanteConApellidoDistintoDelDeLaBduaQuedaEnElArchivoDeErrores() throws Exception {
		// Both affiliates are named ANA with CODIGO_EPS EPS950. The second cotizante below spells
		// the surname with one letter changed, while the first matches exactly.
		afiliado(95011L, "95011", "PEREZ");
		afiliado(95012L, "95012", "RUIZ");
		Collection<PlanillaCotizanteDTO> cotizantes = Arrays.asList(cotizante("95011", "PEREZ"), cotizante("95012", "RUIS"));

		InforArchErrorPlanillaDTO errores = new ValidacionPlanillaDG().validarAfiliacionCotizantesBDUA(cotizantes, planillaE(2));

		try (FileInputStream archivo = new FileInputStream(errores.getPathErroresBdua())) {
			// The single error row is at index 5 of the first sheet: column 2 holds the document,
			// column 3 the name as reported and column 4 the name from the BDUA. Index 6 being
			// empty shows that the matching cotizante 95011 is not listed.
			HSSFSheet hoja = new HSSFWorkbook(archivo).getSheetAt(0);
			assertEquals("95012", hoja.getRow(5).getCell(2).getStringCellValue());
			assertEquals("ANA RUIS", hoja.getRow(5).getCell(3).getStringCellValue());
			assertEquals("ANA RUIZ", hoja.getRow(5).getCell(4).getStringCellValue());
			assertNull(hoja.getRow(6));
		}
	}

	private static void afiliado(long id, String documento, String apellido) throws Exception {
		// COINCIDENCIA is 1 and the affiliation date is stored as text. The EPS code must match
		// the one used by the cotizante helper.
		ejecutar("INSERT INTO SOI_AFILIACION (ID_SOI_AFILIACION, COD_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, PRIMER_NOMBRE, PRIMER_APELLIDO,"
				+ " CODIGO_EPS, FECHA_AFILIACION_EPS, COINCIDENCIA) VALUES (?, 'CC', ?, 'ANA', ?, 'EPS950', '20200101', 1)", id, documento, apellido);
	}

	/**
	 * Each cotizante carries only a salud contribution of 50000 to EPS950, the same EPS as the
	 * seeded affiliates.
	 */
	private static PlanillaCotizanteDTO cotizante(String documento, String apellido) {
		DatosBasicosCotizanteVO datos = new DatosBasicosCotizanteVO();
		datos.setCodTipoIdentificacion("CC");
		datos.setNroIdentificacion(documento);
		datos.setPrimerNombre("ANA");
		datos.setPrimerApellido(apellido);
		AporteSubsistemaVO salud = new AporteSubsistemaVO();
		salud.setCodigoAdministradora("EPS950");
		salud.setValorAporteSubsistema(new BigDecimal(50000));
		Map<TipoSubSistemasType, AporteSubsistemaVO> aportes = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();
		aportes.put(TipoSubSistemasType.SUBSISTEMA_SALUD, salud);
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		cotizante.setDatosBasicosCotizanteVO(datos);
		cotizante.setAportesSubsistemas(aportes);
		return cotizante;
	}

	@Test
	public void planillaTipoAConPeriodoDeSaludPasadoEsRechazada() throws Exception {
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		// Only the salud period is set. Month 1 of 2020 is never the current month, so the result
		// is code 9040.
		planilla.setPeriodoLiquidacionSalud(new PeriodoType((byte) 1, 2020));
		try {
			new ValidacionPlanillaDG().validarFechaPlanillaTipoA(planilla);
			fail("debia rechazar el periodo de salud que no es el mes en curso");
		} catch (ApplicationException e) {
			assertEquals(9040, e.getCodigo());
		}
	}

	@Test
	public void incapacidadSinValorQuedaComoErrorDeObligatoriedad() throws Exception {
		int idParametro = ParametrosType.PORC_APORTE_FOSYGA.getIdSoiParametro();
		// The percentage parameter is seeded with 12 only when it does not exist yet, followed by
		// the same cache refresh that PruebaRegistro.parametro uses.
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", idParametro) == null) {
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, 'N', 1, 0, 1, ?)", idParametro, "PORC_APORTE_FOSYGA", Date.valueOf("2000-01-01"));
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_NUMERICO, VIGENTE,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, 1, ?)", 95001L, idParametro, new BigDecimal("12"), Date.valueOf("2000-01-01"));
			CacheRefrescableVO cache = new CacheRefrescableVO();
			cache.setNombreCache(ParametrosCacheMngr.class.getSimpleName());
			cache.setClaseJavaRefresco(ParametrosCacheMngr.class.getName());
			new RefrescoCachesDG().refrescarCache(cache);
		}
		// The salud totals carry an incapacity number but no value, which is the case expected to
		// fail.
		ObligatoriedadTotalesSaludDTO salud = new ObligatoriedadTotalesSaludDTO();
		salud.setIdAdministradora(95002);
		salud.setCodigoAdministradora("EPS950");
		salud.setNumeroIncapacidad("INC-95002");

		ObligatoriedadTotalesDTO totales = new ValidacionPlanillaDG().validarObligatoriedadSalud(
				new PlanillaAportanteDTO(), 95003L, new ObligatoriedadTotalesDTO(), salud, false);

		// The error is collected in the returned DTO, not thrown. Its set must hold exactly one
		// entry, with code 8018.
		ApplicationException error = totales.getApplicationException();
		assertNotNull("la incapacidad sin valor debia quedar como error", error);
		assertEquals(1, error.getAppExceptionSet().size());
		assertEquals(8018, error.getAppExceptionSet().iterator().next().getCodigo());
	}

	/**
	 * Planilla pagada de febrero de 2030 (otros subsistemas) del aportante 95020 con los cotizantes 95021 y 95022; el
	 * archivo de marzo trae al primero con ING y al segundo sin novedad.
	 */
	@Test
	public void cotizanteConIngresoQueYaEstabaEnLaPlanillaAnteriorEsLaUnicaDiferencia() throws Exception {
		// Planilla 95020 has state 4 and an otros period one month before the report's salud
		// period. Its aportante link and cotizante rows reuse 95020 as id.
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, ID_ESTADO, PERIODO_OTROS) VALUES (95020, 4, ?)", Date.valueOf("2030-02-01"));
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE) VALUES (95020, 95020, 95020)");
		for (String documento : new String[] { "95021", "95022" }) {
			// Each cotizante row id is the document number read as a long, for example 95021.
			ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, COD_TP_IDENTIFICACION, NUMERO_IDENTIFICACION)"
					+ " VALUES (?, 95020, 'CC', ?)", Long.valueOf(documento), documento);
		}
		PlanillaReporteDTO reporte = new PlanillaReporteDTO();
		reporte.setPlanilla_reporte(Arrays.asList(cotizanteReporte("95021", 1, "2", "231"), cotizanteReporte("95022", 0, "3", "")));

		Collection<PlanillaCotizanteTmpReporteDTO> diferencias = new ValidacionPlanillaDG().ejecutarProcedimientoPlanillaPrevia(reporte);

		assertEquals(1, diferencias.size());
		PlanillaCotizanteTmpReporteDTO diferencia = diferencias.iterator().next();
		assertEquals("95021", diferencia.getNumeroIdentificacionCzte());
		assertEquals("2", diferencia.getTipoRegistro());
		// The line and both positions come straight from the report row that 95021 was built with.
		assertEquals("2", diferencia.getNumeroLinea());
		assertEquals("231", diferencia.getPosInicial());
		assertEquals("231", diferencia.getPosFinal());
		assertNotNull(diferencia.getMensaje());
	}

	/** Cotizante del archivo de marzo de 2030 (periodo de otros subsistemas) del aportante 95020, como lo arma el archivo. */
	private static PlanillaReporteCotizanteDTO cotizanteReporte(String documento, int ingreso, String linea, String posicion) throws Exception {
		// The report row has planilla id 0 and an empty planilla number, and its salud period is
		// the calendar taken from PeriodoType. All novelty flags are 0 except ingTodos, which the
		// caller sets, and both positions get the same value.
		PlanillaReporteCotizanteDTO cotizante = new PlanillaReporteCotizanteDTO();
		cotizante.setIdSoiPlanilla(0L);
		cotizante.setCodTpPlanilla("E");
		cotizante.setNumeroPlanilla("");
		cotizante.setPeriodoSaludSQl(new PeriodoType((byte) 3, 2030).getPeriodoCalendar());
		cotizante.setIdSoiAportante(95020);
		cotizante.setNumeroIdentificacionApte("95020");
		cotizante.setCodTpIdentificacionApte("NI");
		cotizante.setCodTpCotizante("1");
		cotizante.setIdSoiTpCotizante(1);
		cotizante.setNumeroIdentificacionCzte(documento);
		cotizante.setCodTpIdentificacionCzte("CC");
		cotizante.setIngTodos(ingreso);
		cotizante.setIngPension(0);
		cotizante.setIngRiesgos(0);
		cotizante.setRetTodos(0);
		cotizante.setRetPension(0);
		cotizante.setRetRiesgos(0);
		cotizante.setIsEnLinea(0);
		cotizante.setTipoRegistro("2");
		cotizante.setNumeroLinea(linea);
		cotizante.setPosInicial(posicion);
		cotizante.setPosFinal(posicion);
		return cotizante;
	}
}
