/*
 * Fills a spreadsheet template with one contributor's yearly payment totals per social-security
 * subsystem and saves it as an .xls file. The constructor stores the query keys and reads the
 * template and output folder paths from properties. guardaryCerrar runs generarReporteAnualDian,
 * which asks PlanillaConsultaDG for summary totals and then detailed totals, writes the summary
 * sheet, then five detail sheets, and finally streams the workbook to disk. Every sheet goes
 * through one lazily loaded workbook from getWorkbook. editarEncabezado rewrites each sheet's top
 * three rows, and the agregarFila helpers write data rows using the shared formatting helpers
 * monedaFormat, convertirPeriodo and convertirFechaPago.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.transfer.PlanillaTotalSubSistemaDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Genera el reporte anual para la DIAN en formato XLS a partir de una
 * plantilla.
 */
public class GeneradorXLSReporteAnualDian {
	/**
	 * Objeto encargado de realizar el log de la clase
	 */
	private static final Logger logger = Logger.getLogger(GeneradorXLSReporteAnualDian.class.getName());

	/**
	 * These names must match the template's sheet names exactly, because each one is passed to
	 * getSheet and the returned sheet is used without a null check.
	 */
	private static final String HOJA_RESUMEN = "RESUMEN";
	private static final String HOJA_PENSION = "PENSION";
	private static final String HOJA_SALUD = "SALUD";
	private static final String HOJA_RIESGOS = "RIESGOS PROFESIONALES";
	private static final String HOJA_CCF = "CAJA DE COMPENSACION FAMILIAR";
	private static final String HOJA_OTROS = "OTROS PARAFISCALES";
	

	/**
	 * Indexed from 0, so convertirMes subtracts one from the month number: 1 gives ENERO and 12
	 * gives DICIEMBRE.
	 */
	private String[] meses = { "ENERO", "FEBRERO", "MARZO", "ABRIL", "MAYO", "JUNIO", "JULIO", "AGOSTO", "SEPTIEMBRE",
			"OCTUBRE", "NOVIEMBRE", "DICIEMBRE" };

	/**
	 * HSSFWorkbook Representa el archivo de excell
	 */
	private HSSFWorkbook workbook = null;

	/**
	 * Path de la carpeta donde se almacena el reporte generado.
	 */
	private String pathArchivoXls = null;

	/**
	 * Path de la plantilla con la cual se generará el reporte de la DIAN
	 */
	private String pathPlantillaNuevoArchivo = null;

	/**
	 * Representa el path donde se estara almacenando el nombre del archvo mas su
	 * ruta
	 */
	private StringBuilder pathArchivoGenerado;
	
	/**
	 * Representa el path del remoto donde se guarda el archivo generado
	 */
	private StringBuilder pathArchivoGeneradoRemoto;

	/**
	 * Representa el año para el cual se va a realizar la consulta
	 */
	private Integer anoConsulta;

	/**
	 * Passed straight to the delegate queries as the contributor key.
	 */
	private Long idSoiAportante;

	/**
	 * Turned into a TipoPlanillaType in generarReporteAnualDian before it reaches the delegate.
	 */
	private Integer idtipoPlanilla;

	/**
	 * Passed unchanged to both delegate queries to narrow the subsystem.
	 */
	private Integer p_idSoiSubsistema;

	/**
	 * Printed with the identification type and number in the second header row of every sheet.
	 */
	private String nombreApte;

	/**
	 * Used in the header and as the last part of the generated file name.
	 */
	private String nitApte;

	/**
	 * Resolved to a TipoIdentificacionType in editarEncabezado; if no type matches, the
	 * contributor header row is left as the template has it.
	 */
	private Integer idtipoDocApte;

	/**
	 * Scratch cell shared by all row helpers, each of which overwrites it cell by cell;
	 * editarEncabezado declares a local of the same name that hides this field.
	 */
	private HSSFCell celda = null;

	private HSSFRow filanueva = null;

	/**
	 * Appended after the built file name in guardaryCerrar.
	 */
	public static final String EXTENSION_ARC = ".xls";

	/**
	 * Representa el nombre del archivo de excell con el reporte
	 */
	private StringBuilder NOMBRE_ECXEL = new StringBuilder();

	/**
	 * 
	 * <b>Descripcion: <br>
	 * </b> Constructor por defecto.
	 * 
	 * @param pAnoConsulta
	 * @param pIdSoiAportante
	 * @param pIdtipoPlanilla
	 * @param pIdSoiSubsistema
	 * @param pNombreApte
	 * @param pNitApte
	 * @param pIdtipoDocApte
	 */
	public GeneradorXLSReporteAnualDian(final Integer pAnoConsulta, final Long pIdSoiAportante, final Integer pIdtipoPlanilla, Integer pIdSoiSubsistema,
			final String pNombreApte, final String pNitApte, final Integer pIdtipoDocApte) {

		// Values are stored without checks; anoConsulta must not be null, because guardaryCerrar
		// calls toString on it to build the file name.
		this.anoConsulta = pAnoConsulta;
		this.idSoiAportante = pIdSoiAportante;
		this.idtipoPlanilla = pIdtipoPlanilla;
		this.p_idSoiSubsistema = pIdSoiSubsistema;
		this.nombreApte = pNombreApte;
		this.nitApte = pNitApte;
		this.idtipoDocApte = pIdtipoDocApte;

		// Both paths are read once here: the template path is used when the workbook is first
		// loaded, and the folder path when the file is saved.
		pathPlantillaNuevoArchivo = PlaPropertiesConfiguration.getInstance()
				.getValorPropiedad("ruta.plantilla.rpt.reporte.anual.dian");
		pathArchivoXls = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.reporte.anual.dian.rpt");

	}

	/**
	 * Builds the whole workbook in memory without saving it. The summary is queried and written
	 * first, and then each detail sheet gets its header and its data rows. In every detail sheet
	 * fila starts at 5 and is increased before each write, so data begins at row index 6 and rows
	 * 0 to 5 keep the header and template content.
	 */
	public void generarReporteAnualDian() throws ApplicationException {
		Collection<PlanillaTotalSubSistemaDTO> objs = null;
		HSSFSheet hoja = null;
		// This starting value is replaced again before the first sheet uses it.
		Integer fila = 5;

		final PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();
		// The delegate takes the enum rather than the raw id, so the id is converted once here and
		// reused for both queries.
		final TipoPlanillaType planillaType = TipoPlanillaType.getTipoPlanillaXID(this.idtipoPlanilla);
		final HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> resumenSubsistema = planillaConsultaDG
				.consultarResumenTotalesSubsistemaReporteDian(this.anoConsulta, this.idSoiAportante, planillaType,
						this.p_idSoiSubsistema);
		// This is the first workbook access, so the template file is loaded from disk during this
		// call.
		adicionarResumen(resumenSubsistema);

		// ============================================================================================
		//
		// Reporte Pensiones
		//
		// ============================================================================================
		final HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> totalesSubsistema = planillaConsultaDG
				.consultarTotalesSubsistemaReporteDian(this.anoConsulta, this.idSoiAportante, planillaType,
						this.p_idSoiSubsistema);
		// The header is rewritten before the sheet reference is taken; both go through getWorkbook
		// and so edit the same in-memory workbook.
		editarEncabezado(HOJA_PENSION);
		hoja = getWorkbook().getSheet(HOJA_PENSION);

		fila = 5;

		// A subsystem missing from the map gives null, and the sheet then keeps only its header
		// and template rows.
		objs = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION);
		if (objs != null) {
			// The collection is typed as PlanillaTotalSubSistemaDTO, so the cast inside the loop
			// cannot fail.
			for (final Object obj : objs) {
				final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = (PlanillaTotalSubSistemaDTO) obj;
				// Increasing before the write means three DTOs land on row indexes 6, 7 and 8.
				fila++;
				agregarFilaPension(hoja, fila, planillaTotalSubSistemaDTO);
			}
		}

		// ============================================================================================
		//
		// Reporte Salud
		//
		// ============================================================================================
		editarEncabezado(HOJA_SALUD);
		hoja = getWorkbook().getSheet(HOJA_SALUD);

		fila = 5;

		objs = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_SALUD);
		if (objs != null) {
			for (final Object obj : objs) {
				final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = (PlanillaTotalSubSistemaDTO) obj;
				fila++;
				agregarFilaSalud(hoja, fila, planillaTotalSubSistemaDTO);
			}
		}

		// ============================================================================================
		//
		// Reporte Riesgos Profesionales
		//
		// ============================================================================================
		editarEncabezado(HOJA_RIESGOS);
		hoja = getWorkbook().getSheet(HOJA_RIESGOS);

		fila = 5;

		// The ARP totals fill the occupational-risk sheet, which uses the widest layout with
		// incapacity and balance columns.
		objs = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_ARP);
		if (objs != null) {
			for (final Object obj : objs) {
				final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = (PlanillaTotalSubSistemaDTO) obj;
				fila++;
				agregarFilaRiesgos(hoja, fila, planillaTotalSubSistemaDTO);
			}
		}

		// ============================================================================================
		//
		// Reporte CAJA DE COMPENSACION FAMILIAR
		//
		// ============================================================================================
		editarEncabezado(HOJA_CCF);
		hoja = getWorkbook().getSheet(HOJA_CCF);

		fila = 5;

		// The family-compensation sheet shares the short eleven-column layout used for the other
		// levies.
		objs = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_CCF);
		if (objs != null) {
			for (final Object obj : objs) {
				final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = (PlanillaTotalSubSistemaDTO) obj;
				fila++;
				agregarFilaParafiscales(hoja, fila, planillaTotalSubSistemaDTO);
			}
		}

		// ============================================================================================
		//
		// Reporte PARAFISCALES
		//
		// ============================================================================================
		editarEncabezado(HOJA_OTROS);
		hoja = getWorkbook().getSheet(HOJA_OTROS);

		// The row counter is reset only once for this sheet, so the SENA, ICBF, ESAP and MINEDU
		// rows follow one another with no gap: two SENA rows and one ICBF row take indexes 6, 7
		// and 8.
		fila = 5;

		objs = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_SENA);
		if (objs != null) {
			for (final Object obj : objs) {
				final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = (PlanillaTotalSubSistemaDTO) obj;
				fila++;
				agregarFilaParafiscales(hoja, fila, planillaTotalSubSistemaDTO);
			}
		}

		// fila is deliberately not reset here, so ICBF rows continue below the SENA rows on the
		// same sheet.
		objs = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_ICBF);
		if (objs != null) {
			for (final Object obj : objs) {
				final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = (PlanillaTotalSubSistemaDTO) obj;
				fila++;
				agregarFilaParafiscales(hoja, fila, planillaTotalSubSistemaDTO);
			}
		}

		objs = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_ESAP);
		if (objs != null) {
			for (final Object obj : objs) {
				final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = (PlanillaTotalSubSistemaDTO) obj;
				fila++;
				agregarFilaParafiscales(hoja, fila, planillaTotalSubSistemaDTO);
			}
		}

		objs = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_MINEDU);
		if (objs != null) {
			for (final Object obj : objs) {
				final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = (PlanillaTotalSubSistemaDTO) obj;
				fila++;
				agregarFilaParafiscales(hoja, fila, planillaTotalSubSistemaDTO);
			}
		}
	}

	/**
	 * Agrega una fila a la hoja de resumen.
	 * 
	 * @param hoja
	 * @param fila
	 * @param pNombreSubSistema
	 * @param pNitAdministradora
	 * @param pNombreAdministradora
	 * @param vlrTotalCotizacion
	 * @param vlrTotalMora
	 * @param vlrTotalPago
	 */
	private void agregarFilaResumen(final HSSFSheet hoja,
		final Integer fila,
		final String pNombreSubSistema,
		final String pNitAdministradora,
		final String pNombreAdministradora,
		final BigDecimal vlrTotalCotizacion,
		final BigDecimal vlrTotalMora,
		final BigDecimal vlrTotalPago) {
		// Writes six text cells in columns 0 to 5: subsystem label, administrator NIT,
		// administrator name, and three amounts. The amounts are stored as currency-formatted
		// text, not as numeric cell values.
		HSSFRichTextString texto = null;
		// Fila
		final HSSFRow row = hoja.createRow(fila);
		// Columna
		Integer col = 0;

		// SUB_SISTEMA
		celda = row.createCell(col);
		texto = new HSSFRichTextString(pNombreSubSistema);
		celda.setCellValue(texto);

		// NIT_ADMINISTRADORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(pNitAdministradora);
		celda.setCellValue(texto);

		// NOMBRE_ADMINISTRADORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(pNombreAdministradora);
		celda.setCellValue(texto);

		// VLR_TOTAL_COTIZACION
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(monedaFormat(vlrTotalCotizacion));
		celda.setCellValue(texto);

		// VLR_TOTAL_MORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(monedaFormat(vlrTotalMora));
		celda.setCellValue(texto);

		// VLR_TOTAL_PAGO
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(monedaFormat(vlrTotalPago));
		celda.setCellValue(texto);
		col++;
	}

	/**
	 * 
	 * <b> Metodo : agregarFilaPension </b>
	 * 
	 * <b>Descripcion: <br>
	 * </b> Agrega una fila a la hoja de pension.
	 * 
	 * @param hoja
	 * @param fila
	 * @param planillaTotalSubSistemaDTO
	 */
	private void agregarFilaPension(final HSSFSheet hoja,
		final Integer fila,
		final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO) {
		// Writes eighteen text cells, columns 0 to 17. The first eight (NIT, name, form type, form
		// number, two periods, payment date, member count) match the other detail layouts, and the
		// ten pension amounts follow. A null member count makes toString throw
		// NullPointerException, and a null payment date fails in convertirFechaPago, while null
		// amounts print as $0 through monedaFormat.
		HSSFRichTextString texto = null;

		// Fila
		final HSSFRow row = hoja.createRow(fila);
		// Columna
		Integer col = 0;

		// NIT_ADMINISTRADORA
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNitAdministradora());
		celda.setCellValue(texto);

		// NOMBRE_ADMINISTRADORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNombreAdministradora());
		celda.setCellValue(texto);

		// TIPO_PLANILLA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNombreTipoPlanilla());
		celda.setCellValue(texto);

		// NUMERO_PLANILLA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNumeroPlanilla());
		celda.setCellValue(texto);

		// PERIODO_OTROS
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirPeriodo(planillaTotalSubSistemaDTO.getPeriodoOtros()));
		celda.setCellValue(texto);

		// PERIODO_SALUD
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirPeriodo(planillaTotalSubSistemaDTO.getPeriodoSalud()));
		celda.setCellValue(texto);

		// FECHA_PAGO_EFECTIVA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirFechaPago(planillaTotalSubSistemaDTO
						.getFechaPagoEfectiva()));
		celda.setCellValue(texto);

		// TOTAL_AFILIADOS_ADMINISTRADORA
		col++;
		celda = row.createCell(col);
		// The member count is written as plain text, not through monedaFormat, so it has no
		// currency sign or grouping.
		texto = new HSSFRichTextString(planillaTotalSubSistemaDTO
				.getTotalAfiliadosAdministradora().toString());
		celda.setCellValue(texto);

		// E- APORTES TOTALES DE LOS TRABAJADORES
		// VLR_COTIZACION_OBLIGATORIA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrCotizacionObligatoria()));
		celda.setCellValue(texto);

		// VLR_COTIZACION_VOLUNTARIA_APTE
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrCotizacionVoluntariaApte()));
		celda.setCellValue(texto);

		// VLR_COTIZACION_VOLUNTARIA_CZTE
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrCotizacionVoluntariaCzte()));
		celda.setCellValue(texto);

		// VLR_FSP_SOLIDARIDAD
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrFspSolidaridad()));
		celda.setCellValue(texto);

		// VLR_FSP_SUBSISTENCIA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrFspSubsistencia()));
		celda.setCellValue(texto);

		// VLR_MORA_COTIZACION_OBLIGATORIA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrMoraCotizacionObligatoria()));
		celda.setCellValue(texto);

		// VLR_MORA_TOTAL_FSP
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrMoraTotalFsp()));
		celda.setCellValue(texto);

		// VLR_TOTAL_COTIZACION
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalCotizacion()));
		celda.setCellValue(texto);

		// VLR_TOTAL_MORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalMora()));
		celda.setCellValue(texto);

		// VLR_TOTAL_PAGO
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalPago()));
		celda.setCellValue(texto);
		col++;
	}

	/**
	 * 
	 * <b> Metodo : agregarFilaSalud </b>
	 * 
	 * <b>Descripcion: <br>
	 * </b> Agrega una fila a la hoja de salud.
	 * 
	 * @param hoja
	 * @param fila
	 * @param planillaTotalSubSistemaDTO
	 */
	private void agregarFilaSalud(final HSSFSheet hoja,
		final Integer fila,
		final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO) {
		// Writes fifteen text cells, columns 0 to 14: the same eight leading columns as the
		// pension sheet, then mandatory contribution, UPC value, their two late-payment interest
		// values, and the three totals.
		HSSFRichTextString texto = null;

		// Fila
		final HSSFRow row = hoja.createRow(fila);
		// Columna
		Integer col = 0;

		// NIT_ADMINISTRADORA
		celda = row.createCell(col);
		texto = new HSSFRichTextString(planillaTotalSubSistemaDTO.getNitAdministradora());
		celda.setCellValue(texto);

		// NOMBRE_ADMINISTRADORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(planillaTotalSubSistemaDTO
				.getNombreAdministradora());
		celda.setCellValue(texto);

		// TIPO_PLANILLA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(planillaTotalSubSistemaDTO
				.getNombreTipoPlanilla());
		celda.setCellValue(texto);

		// NUMERO_PLANILLA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNumeroPlanilla());
		celda.setCellValue(texto);

		// PERIODO_OTROS
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirPeriodo(planillaTotalSubSistemaDTO.getPeriodoOtros()));
		celda.setCellValue(texto);

		// PERIODO_SALUD
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirPeriodo(planillaTotalSubSistemaDTO.getPeriodoSalud()));
		celda.setCellValue(texto);

		// FECHA_PAGO_EFECTIVA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirFechaPago(planillaTotalSubSistemaDTO
						.getFechaPagoEfectiva()));
		celda.setCellValue(texto);

		// TOTAL_AFILIADOS
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(planillaTotalSubSistemaDTO
				.getTotalAfiliadosAdministradora().toString());
		celda.setCellValue(texto);

		// E- APORTES OBLIGATORIOS A SALUD
		// VLR_COTIZACION_OBLIGATORIA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrCotizacionObligatoria()));
		celda.setCellValue(texto);

		// F - VALOR UPC
		col++;
		// The UPC amount and its interest at column 11 exist only in this layout.
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrUpc()));
		celda.setCellValue(texto);

		// VLR_MORA_COTIZACION_OBLIGATORIA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrMoraCotizacionObligatoria()));
		celda.setCellValue(texto);

		// VLR_MORA_UPC
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrMoraUpc()));
		celda.setCellValue(texto);

		// VLR_TOTAL_COTIZACION
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalCotizacion()));
		celda.setCellValue(texto);

		// VLR_TOTAL_MORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalMora()));
		celda.setCellValue(texto);

		// TOTAL_PAGO
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalPago()));
		celda.setCellValue(texto);
		col++;
	}

	/**
	 * 
	 * <b> Metodo : agregarFilaRiesgos </b>
	 * 
	 * <b>Descripcion: <br>
	 * </b> Agrega una fila a la hoja de riesgos profesionales.
	 * 
	 * @param hoja
	 * @param fila
	 * @param planillaTotalSubSistemaDTO
	 */
	private void agregarFilaRiesgos(final HSSFSheet hoja,
		final Integer fila,
		final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO) {
		// Writes eighteen text cells, columns 0 to 17. After the common eight come the incapacity
		// authorization number, incapacity and other-system amounts, the unique form number, the
		// prior-period balance, the mandatory contribution, and totals that include a discount
		// column before the final payment.
		HSSFRichTextString texto = null;

		// Fila
		final HSSFRow row = hoja.createRow(fila);
		// Columna
		Integer col = 0;

		// NIT_ADMINISTRADORA
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNitAdministradora());
		celda.setCellValue(texto);

		// NOMBRE_ADMINISTRADORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNombreAdministradora());
		celda.setCellValue(texto);

		// TIPO_PLANILLA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNombreTipoPlanilla());
		celda.setCellValue(texto);

		// NUMERO_PLANILLA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNumeroPlanilla());
		celda.setCellValue(texto);

		// PERIODO_OTROS
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirPeriodo(planillaTotalSubSistemaDTO.getPeriodoOtros()));
		celda.setCellValue(texto);

		// PERIODO_SALUD
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirPeriodo(planillaTotalSubSistemaDTO.getPeriodoSalud()));
		celda.setCellValue(texto);

		// FECHA_PAGO_EFECTIVA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirFechaPago(planillaTotalSubSistemaDTO
						.getFechaPagoEfectiva()));
		celda.setCellValue(texto);

		// TOTAL_AFILIADOS_ADMINISTRADORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(planillaTotalSubSistemaDTO
				.getTotalAfiliadosAdministradora().toString());
		celda.setCellValue(texto);

		// K- NUMERO DE AUTORIZACION RECONOCIMIENTO DE INCAPACIDADES
		col++;
		// Authorization and form numbers are copied as given, while every money column goes
		// through monedaFormat.
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNumeroAutorizacionPagoIncapacidades());
		celda.setCellValue(texto);

		// L- VALOR TOTAL DE LAS INCAPACIDADES PAGADAS POR EL APORTANTE
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalIncapacidadesPagadas()));
		celda.setCellValue(texto);

		// M- VALOR TOTAL DE LOS APORTE PAGADOS A OTROS SISTEMAS DE SEGURIDAD
		// SOCIAL O FONDOS DE PENSIONES EN EL EVENTO DE HABER RECIBIDO PAGOS DE
		// INCAPACIDADES
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrAportesPagadosOtrosSistemas()));
		celda.setCellValue(texto);

		// N- NUMERO DE FORMULARION UNICO
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNumeroFormularioUnico());
		celda.setCellValue(texto);

		// O- SALDO EN FAVOR DEL APORTANTE DEL PERIODO ANTERIOR
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrSaldoPeriodoAnterior()));
		celda.setCellValue(texto);

		// P- VALOR DE LA COTIZACION OBLIGATORIA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrCotizacionObligatoria()));
		celda.setCellValue(texto);

		// VLR_TOTAL_COTIZACION
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalCotizacion()));
		celda.setCellValue(texto);

		// VLR_TOTAL_MORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalMora()));
		celda.setCellValue(texto);

		// VLR_TOTAL_DESCUENTO_SALDO_FAVOR
		col++;
		// The discount total sits between interest and total payment, so this sheet's last amount
		// is at column 17 rather than 16.
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalDescuento()));
		celda.setCellValue(texto);

		// VLR_TOTAL_PAGO
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalPago()));
		celda.setCellValue(texto);
		col++;
	}

	/**
	 * 
	 * <b> Metodo : agregarFilaParafiscales </b>
	 * 
	 * <b>Descripcion: <br>
	 * </b> Agrega una fila a la hoja de caja de compensacion u otros
	 * parafiscales.
	 * 
	 * @param hoja
	 * @param fila
	 * @param planillaTotalSubSistemaDTO
	 */
	private void agregarFilaParafiscales(final HSSFSheet hoja,
		final Integer fila,
		final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO) {
		// Writes eleven text cells, columns 0 to 10: the common eight columns, then total
		// contribution, total interest and total payment. The same layout serves the
		// family-compensation sheet and all four subsystems on the other-levies sheet.
		HSSFRichTextString texto = null;

		// Fila
		final HSSFRow row = hoja.createRow(fila);
		// Columna
		Integer col = 0;

		// NIT_ADMINISTRADORA
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNitAdministradora());
		celda.setCellValue(texto);

		// NOMBRE_ADMINISTRADORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNombreAdministradora());
		celda.setCellValue(texto);

		// TIPO_PLANILLA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNombreTipoPlanilla());
		celda.setCellValue(texto);

		// NUMERO_PLANILLA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				planillaTotalSubSistemaDTO.getNumeroPlanilla());
		celda.setCellValue(texto);

		// PERIODO_OTROS
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirPeriodo(planillaTotalSubSistemaDTO.getPeriodoOtros()));
		celda.setCellValue(texto);

		// PERIODO_SALUD
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirPeriodo(planillaTotalSubSistemaDTO.getPeriodoSalud()));
		celda.setCellValue(texto);

		// FECHA_PAGO_EFECTIVA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				convertirFechaPago(planillaTotalSubSistemaDTO
						.getFechaPagoEfectiva()));
		celda.setCellValue(texto);

		// TOTAL_AFILIADOS
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(planillaTotalSubSistemaDTO
				.getTotalAfiliadosAdministradora().toString());
		celda.setCellValue(texto);

		// E- APORTES TOTALES DE LOS TRABAJADORES
		// VLR_TOTAL_COTIZACION
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalCotizacion()));
		celda.setCellValue(texto);

		// VLR_TOTAL_MORA
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalMora()));
		celda.setCellValue(texto);

		// VLR_TOTAL_PAGO
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(
				monedaFormat(planillaTotalSubSistemaDTO.getVlrTotalPago()));
		celda.setCellValue(texto);

		col++;
	}

	/**
	 * Writes the summary sheet in the order given by getTipoSubSistemasTypeBasicos, skipping
	 * subsystems absent from the map. Each present subsystem gets its administrator rows, a
	 * subtotal row and one blank row, and a grand total row follows two rows below the last
	 * subsystem. Example: pension with two administrators and health with one gives rows 8 and 9,
	 * subtotal 10, blank 11, row 12, subtotal 13, and the grand total at 16.
	 */
	private void adicionarResumen(
		final HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> resumenSubsistema) {

		// Taking the sheet first loads the template, so the editarEncabezado call below works on
		// the same workbook.
		final HSSFSheet hoja = getWorkbook().getSheet(HOJA_RESUMEN);
		// Increased before each write, so the first summary row is index 8, below the header and
		// the template's own rows.
		Integer fila = 7;

		editarEncabezado(HOJA_RESUMEN);

		Collection<PlanillaTotalSubSistemaDTO> objs = null;

		// True until the first administrator row of the current subsystem is written; it decides
		// both the label of that row and whether a subtotal row is written.
		boolean escribir = true;
		// Per-subsystem sums, reset at the start of each present subsystem and written in its
		// subtotal row.
		BigDecimal valorAporteSub = BigDecimal.ZERO;
		BigDecimal valorInteresSub = BigDecimal.ZERO;
		BigDecimal valorTotalSub = BigDecimal.ZERO;

		// Grand totals across all subsystems; they are never reset and are written only once,
		// after the loop.
		BigDecimal totalAporteSub = BigDecimal.ZERO;
		BigDecimal totalInteresSub = BigDecimal.ZERO;
		BigDecimal totalSub = BigDecimal.ZERO;

		for (final TipoSubSistemasType sistemasType : TipoSubSistemasType
				.getTipoSubSistemasTypeBasicos()) {
			objs = resumenSubsistema.get(sistemasType);
			if (objs != null) {
				escribir = true;
				valorAporteSub = BigDecimal.ZERO;
				valorInteresSub = BigDecimal.ZERO;
				valorTotalSub = BigDecimal.ZERO;
				for (final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO : objs) {
					fila++;
					// Solo la primera fila de cada subsistema lleva su nombre
					String nombreSub;
					if (escribir) {
						nombreSub = sistemasType.getNombre();
						escribir = false;
					} else {
						nombreSub = "";
					}
					agregarFilaResumen(hoja,
							fila,
							nombreSub,
							planillaTotalSubSistemaDTO.getNitAdministradora(),
							planillaTotalSubSistemaDTO.getNombreAdministradora(),
							planillaTotalSubSistemaDTO.getVlrTotalCotizacion(),
							planillaTotalSubSistemaDTO.getVlrTotalMora(),
							planillaTotalSubSistemaDTO.getVlrTotalPago());

					// BigDecimal.add throws NullPointerException on a null amount, so every DTO
					// here needs all three totals set, even though monedaFormat alone would print
					// a null as $0.
					valorAporteSub = valorAporteSub.add(planillaTotalSubSistemaDTO.getVlrTotalCotizacion());
					valorInteresSub = valorInteresSub.add(planillaTotalSubSistemaDTO.getVlrTotalMora());
					valorTotalSub = valorTotalSub.add(planillaTotalSubSistemaDTO.getVlrTotalPago());

					totalAporteSub = totalAporteSub.add(planillaTotalSubSistemaDTO.getVlrTotalCotizacion());
					totalInteresSub = totalInteresSub.add(planillaTotalSubSistemaDTO.getVlrTotalMora());
					totalSub = totalSub.add(planillaTotalSubSistemaDTO.getVlrTotalPago());
				}

				// This row is skipped even for an empty, non-null collection, in which case no
				// subtotal is written and one blank row is left.
				fila++;
				// Still true only when the collection had no elements, so a subtotal appears only
				// for subsystems with at least one row.
				if (!escribir) {
					final String nombreSub = "TOTAL SUBSISTEMA " + sistemasType.getNombre();
					agregarFilaResumen(hoja,
							fila,
							nombreSub,
							"",
							"",
							valorAporteSub,
							valorInteresSub,
							valorTotalSub);
					// Leaves one blank row between a subtotal and the next subsystem's first row.
					fila++;
				}
			}

		}
		// The two increments leave two blank rows after the last subsystem block and place the
		// grand total below them.
		fila++;
		fila++;
		final String nombreSub = "TOTAL PAGADO AÑO ";
		agregarFilaResumen(hoja, fila, nombreSub, "", "", totalAporteSub, totalInteresSub,
				totalSub);
	}

	/**
	 * Builds the full report and then writes it. The file is named REPORTE_ANUAL_DIAN_ followed by
	 * the year, an underscore, the NIT and .xls, inside the configured output folder.
	 */
	public void guardaryCerrar() throws ApplicationException {
		generarReporteAnualDian();

		NOMBRE_ECXEL.append("REPORTE_ANUAL_DIAN_" + anoConsulta.toString())
				.append("_")
				.append(this.nitApte);

		// The path is assigned before writing, so getpathArchivoGenerado returns it even when the
		// write below fails.
		pathArchivoGenerado = new StringBuilder(pathArchivoXls)
				.append(File.separator)
				.append(NOMBRE_ECXEL.toString())
				.append(EXTENSION_ARC);

		FileOutputStream fileOut = null;
		try {
			// FileOutputStream creates or truncates the file; a missing folder or a path without
			// permission raises FileNotFoundException, reported as SystemException.
			fileOut = new FileOutputStream(pathArchivoGenerado.toString());
			getWorkbook().write(fileOut);
		} catch (final FileNotFoundException e) {
			throw new SystemException("No se pudo generar el archivo.", e);
		} catch (final IOException e) {
			throw new SystemException("Ocurrio un error al escribir el archivo.", e);
		} finally {
			// A failure while closing is only logged, so it does not replace an exception already
			// thrown from the write or turn a finished write into an error.
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (final IOException ae) {
					logger.warn("Excepci?n al cerrar el FileOutputStream", ae);
				}
			}
		}

	}

	/**
	 * Returns null until guardaryCerrar has built the path.
	 */
	public StringBuilder getpathArchivoGenerado() {
		return pathArchivoGenerado;
	}

	/**
	 * Reads the template at the configured path into a new HSSFWorkbook held in the workbook
	 * field. A missing file and any other read error both become SystemException with the template
	 * path in the message.
	 */
	private void crearArchivoParaGenerarCotizantes() {
		POIFSFileSystem fs;
		try {
			fs = new POIFSFileSystem(new FileInputStream(
					pathPlantillaNuevoArchivo));
			this.workbook = new HSSFWorkbook(fs);
		} catch (final FileNotFoundException e) {
			throw new SystemException(
					"Se produjo un error en la carga de la plantilla para generar el reporte anual DIAN con el path = ["
							+ pathPlantillaNuevoArchivo + "]",
					e);
		} catch (final IOException e) {
			throw new SystemException(
					"Se produjo un error en la carga de la plantilla para generar el reporte anual DIAN con el path = ["
							+ pathPlantillaNuevoArchivo + "]",
					e);
		}
	}

	/**
	 * 
	 * <b> Metodo : editarEncabezado </b>
	 * 
	 * <b>Descripcion: <br>
	 * </b> Escribe el titulo, los datos del aportante y la fecha y hora
	 * actuales en las primeras filas de la hoja.
	 * 
	 * @param nombreHoja
	 */
	private void editarEncabezado(final String nombreHoja) {

		// Expects rows 0, 1 and 2 of the named sheet to exist with a cell in column 0, since
		// getRow and getCell return null for absent rows or cells and those results are used
		// directly.
		HSSFSheet hoja = getWorkbook().getSheet(nombreHoja);
		HSSFCell celda = null;
		HSSFRow fila = null;

		int valorInicioEncabezado = 0;

		//
		// NOMBRE DEL REPORTE
		//
		fila = hoja.getRow(valorInicioEncabezado);
		// Resolved once before writing; a null result only skips the contributor row.
		final TipoIdentificacionType tipoIdentificacionType = TipoIdentificacionType.getTipoIdentificacionXId(this.idtipoDocApte);
		celda = fila.getCell(0);
		// The newline and tab are part of the cell text, so the title and the year line are stored
		// in one cell.
		celda.setCellValue(new HSSFRichTextString(
				"REPORTE PARA MEDIOS MAGNETICOS DIAN" + "\n" + "\t" + "AÑO " + this.anoConsulta));

		//
		// DATOS APORTANTE
		//
		valorInicioEncabezado++;
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		if (tipoIdentificacionType != null) {
			celda.setCellValue(new HSSFRichTextString(this.nombreApte + " "
					+ tipoIdentificacionType.getCodTpIdentificacion() + " : " + this.nitApte));

		}
		//
		// DATOS FECHA HORA
		//

		valorInicioEncabezado++;
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		final StringBuilder filaTipoYFecha = new StringBuilder();

		// MMM gives the month abbreviation of the JVM default locale, which toUpperCase then
		// capitalizes.
		final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		filaTipoYFecha.append(" FECHA ACTUAL: ");
		filaTipoYFecha.append(sdf.format(new Date()));

		// Reusing the formatter with a new pattern gives a 12-hour time with an AM or PM marker.
		sdf.applyPattern("hh:mm a");
		filaTipoYFecha.append(". HORA ACTUAL: ");
		filaTipoYFecha.append(sdf.format(new Date()));

		celda.setCellValue(new HSSFRichTextString(filaTipoYFecha.toString().toUpperCase()));

	}

	/**
	 * The first call loads the template, and later calls return the same object, so every sheet
	 * edit and the final write use one in-memory workbook. Loading failures surface as
	 * SystemException from crearArchivoParaGenerarCotizantes.
	 */
	private HSSFWorkbook getWorkbook() {
		if (workbook == null) {
			crearArchivoParaGenerarCotizantes();
		}
		if (workbook == null) {
			throw new SystemException("Ocurrio un error y no se pudo crear el archivo de errores");
		}

		return workbook;
	}

	/**
	 * 
	 * <b> Metodo : evaluarCadena </b>
	 * 
	 * <b>Descripcion: <br>
	 * </b> Retorna la representacion en cadena del objeto o vacio si es nulo.
	 * 
	 * @param obj
	 * @return
	 */
	private String evaluarCadena(final Object obj) {
		// Gives an empty string for null and toString otherwise.
		if (obj == null) {
			return "";
		}
		return obj.toString();
	}

	/**
	 * 
	 * <b> Metodo : obtenerValor </b>
	 * 
	 * <b>Descripcion: <br>
	 * </b> Retorna la representacion en cadena del objeto o vacio si es nulo o
	 * falla la conversion.
	 * 
	 * @param obj
	 * @return
	 */
	private String obtenerValor(final Object obj) {
		// Like evaluarCadena, but an exception thrown by toString also yields an empty string.
		try {
			return obj == null ? "" : obj.toString();
		} catch (final Exception e) {
			return "";
		}
	}

	/**
	 * 
	 * <b> Metodo : percentageFormat </b>
	 * 
	 * <b>Descripcion: <br>
	 * Formatea la salida de la cadena a un porcentaje
	 * </b>
	 * 
	 * @param value
	 * @return String
	 */
	public static String percentageFormat(BigDecimal value) {
		// A null value is formatted as zero. The percent instance multiplies by 100 and keeps at
		// most three decimals, so 0.123456 gives 12.346%. The decimal and grouping symbols follow
		// the default locale.
		String resultado = null;
		if (value == null) {
			value = new BigDecimal("0");
		}
		final NumberFormat numberFormat = NumberFormat.getPercentInstance();
		numberFormat.setMaximumFractionDigits(3);

		resultado = numberFormat.format(value);

		return resultado;
	}

	/**
	 * 
	 * <b> Metodo : monedaFormat </b>
	 * 
	 * <b>Descripcion: <br>
	 * Formatea la salida de la cadena a una moneda = ( Dolar,...)
	 * </b>
	 * 
	 * @param valor
	 * @return String
	 */
	public static String monedaFormat(Object valor) {
		String resultado = null;
		// Formats with no decimal places and with grouping. DecimalFormat rounds half-even, so
		// 1234567.5 gives $1,234,568 when the default locale groups with commas, and -500 gives
		// -$500. A null becomes $0, while an object that is not a Number makes format throw
		// IllegalArgumentException.
		final NumberFormat formatter = new DecimalFormat("$#,##0");
		if (valor == null) {
			valor = 0;
		}

		resultado = formatter.format(valor);

		return resultado;
	}

	/**
	 * 
	 * <b> Metodo : convertirMes </b>
	 * 
	 * <b>Descripcion: <br>
	 * </b> Retorna el nombre del mes (1 a 12) o vacio si esta fuera de rango.
	 * 
	 * @param objeto
	 * @return
	 */
	private String convertirMes(final int objeto) {
		// Values outside 1 to 12 hit the array bounds and return an empty string instead of
		// failing.
		String mes;
		try {
			mes = meses[objeto - 1];
		} catch (final ArrayIndexOutOfBoundsException ae) {
			mes = "";
		}

		return mes;
	}

	/**
	 * 
	 * <b> Metodo : obtenerNombre </b>
	 * 
	 * <b>Descripcion: <br>
	 * Retorna la ultima parte de la cadena separada por "-"
	 * </b>
	 * 
	 * @param valor
	 * @return
	 */
	private String obtenerNombre(final String valor) {
		// Returns the text after the last dash: A-B-C gives C, and text with no dash is returned
		// whole. Because split drops trailing empty strings, A- gives A, and a string made only of
		// dashes gives an empty array, so the index below throws ArrayIndexOutOfBoundsException.
		if (valor != null) {

			final String[] separador = valor.split("-");
			final String cod = separador[separador.length - 1];

			return cod;
		}
		return "";

	}

	/**
	 * 
	 * <b> Metodo : convertirPeriodo </b>
	 * 
	 * <b>Descripcion: <br>
	 * </b> Convierte el periodo al formato MES-AÑO.
	 * 
	 * @param periodo
	 * @return
	 */
	private String convertirPeriodo(final Calendar periodo) {
		// Builds month name, dash and year: month 3 gives MARZO- followed by the year. The month
		// passes through convertirMes, so a number outside 1 to 12 leaves the name empty. If
		// PeriodoType rejects the Calendar, the error is logged and an empty string is written
		// instead.
		PeriodoType periodoType = null;
		try {
			periodoType = new PeriodoType(periodo);
			return convertirMes(periodoType.getMes()) + "-" + periodoType.getAno();
		} catch (final ApplicationException e) {
			logger.error(e);
		}
		return "";
	}

	/**
	 * 
	 * <b> Metodo : convertirFechaPago </b>
	 * 
	 * <b>Descripcion: <br>
	 * </b> Formatea la fecha de pago como yyyy/MM/dd.
	 * 
	 * @param fechaPago
	 * @return
	 */
	private String convertirFechaPago(final Calendar fechaPago) {
		// A new formatter is made on each call, so no SimpleDateFormat instance is shared. Month
		// 3, day 5 prints as the year followed by /03/05, and a null Calendar throws
		// NullPointerException.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		return sdf.format(fechaPago.getTime());
	}

	/**
	 * @return the pathArchivoGeneradoRemoto
	 */
	public StringBuilder getPathArchivoGeneradoRemoto() {
		return pathArchivoGeneradoRemoto;
	}

}
