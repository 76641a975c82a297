package com.welvenex.pla.biz.util;

import com.welvenex.apt.biz.delegate.AportanteConsultaDG;
import com.welvenex.cfg.biz.cache.DepartamentosCacheMngr;
import com.welvenex.cfg.biz.cache.MunicipiosCacheMngr;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.EqualsFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.CellRangeAddress;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Clase que permite generar un archivo en formato XLS con informacion de consulta general
 * 
 * 
 */
public class GeneradorXLSArchivoConsultaGeneral {

	/** nombre del archivo excel final */
	private StringBuilder	NOMBRE_ECXEL	= new StringBuilder();

	/** Path generado para el archivo */
	private StringBuilder	pathArchivoGenerado;

	/** ruta donde puede ser escrito el archivo */
	private String			pathArchivoXls	= null;

	/** Extension del archivo. */
	public static final String	EXTENSION_ARC	= ".xls";

	/** log */
	private static final Logger logger = Logger.getLogger(GeneradorXLSArchivoConsultaGeneral.class.getName());

	/** Nuevo workbook */
	private HSSFWorkbook workbook = null;

	/** path en donde reside la plantilla para el nuevo archivo */
	private String pathPlantillaNuevoArchivo = null;

	/** fila donde inicia el encabezado */
	private int filaEncabezado = 6;

	/** celda sobre la que se esta trabajando */
	private HSSFCell celda = null;

	/** indica en donde se debe aplicar la siguiente operacion para el cuerpo del archivo */
	private int filaCuerpo = 15;

	/** usuario SOI que genero el archivo */
	private String cuentaUsuario;

	/** hoja sobre la que se esta trabajando actualmente */
	private HSSFSheet hoja = null;
	
	/** indica si aun falta crear la cabecera del aportante */
	private boolean primeraVez = true;

	/** estilos compartidos por todas las filas de planillas */
	private HSSFCellStyle[] estilosFila = new HSSFCellStyle[4];
	


	/**
	 * Genera el objeto y lo cierra dejando todo listo.
	 * 
	 * @throws ApplicationException
	 *             en caso de presentarse un problema al generar el archivo.
	 */
	public void guardaryCerrar() throws ApplicationException {
		// Appends to a field, so calling this method twice produces a name with the base text
		// repeated.
		NOMBRE_ECXEL.append("ResultadoConsultaGeneral");
		
		FileOutputStream fileOut = null;
		try {
			// nombre del nuevo archivo, unico dentro del directorio pathArchivoXls
			File archivo = File.createTempFile(NOMBRE_ECXEL.toString(), EXTENSION_ARC, new File(pathArchivoXls));
			pathArchivoGenerado = new StringBuilder(archivo.getPath());
			fileOut = new FileOutputStream(archivo);
			// Every run writes its own file with a unique name in the same directory.
			getWorkbook().write(fileOut);
			
		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo generar el archivo.", e);
		} catch (IOException e) {
			throw new SystemException("Ocurrio un error al escribir el archivo.", e);
		} finally {
			// The stream is closed even when write fails; a close error is only logged so it does
			// not hide the original exception.
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (IOException ae) {
					logger.warn("Excepci?n al cerrar el FileOutputStream", ae);
				}
			}
		}

	}

	/**
	 * Constructor que carga la plantilla indicada en el archivo de propiedades.
	 * 
	 * @param cuentaUsuario
	 *            cuenta del Usuario de Soi para especificar quien ejecuto el proceso
	 */
	public GeneradorXLSArchivoConsultaGeneral(String cuentaUsuario) {
		setPathPlantillaNuevoArchivo(PlaPropertiesConfiguration.getInstance().getValorPropiedad(
				"ruta.plantilla.ArchivoConsultaGeneral"));
		setPathArchivoXls(PlaPropertiesConfiguration.getInstance().getValorPropiedad(
				"ruta.consulta.general.archivo"));
		setCuentaUsuario(cuentaUsuario);
		// Loading the workbook here means a missing or unreadable template fails in the
		// constructor, before any data is added.
		hoja = getWorkbook().getSheetAt(0);
	}

	/**
	 * Agrega al archivo la cabecera del aportante (la primera vez) y una fila por cada planilla.
	 * 
	 * @param planillas
	 *            PagedTableDTO listado de de las planillas
	 */
	public void generarArchivoConsultaGeneral(PagedTableDTO planillas) {
		// Repeated calls append to the same sheet: filaCuerpo keeps advancing across calls, so
		// pages of a paged result can be added one by one before ponerFinal.
		if (planillas != null && planillas.size() > 0) {
			// The header is written once, from the first planilla of the first non-empty call; if
			// the aportante lookup returns null, primeraVez stays true and the next call tries
			// again.
			if (primeraVez) {
				Object primeraPlanilla = planillas.get(0);
				InformacionAportantePlanillaDTO infoAportante = buscarInfoAportante(primeraPlanilla instanceof PlanillaConsultadaSoporteListadoDTO ? 
						((PlanillaConsultadaSoporteListadoDTO) primeraPlanilla).getIdSoiAportante() : ((PlanillaConsultadaListadoDTO) primeraPlanilla).getIdSoiAportante());
				if (infoAportante != null) {
					// Either lookup can return null when no cache entry matches the code;
					// crearCabecera then fails on getNombreMostrar.
					DepartamentoVO departamento = consultarDepartamentoPorCodigoDANE(infoAportante.getCodDepartamentoAportante());
					MunicipioVO municipio = consultarMunicipioPorCodigoDANE(infoAportante.getCodMunicipioAportante());
					String actividad = primeraPlanilla instanceof PlanillaConsultadaSoporteListadoDTO ? 
							((PlanillaConsultadaSoporteListadoDTO) primeraPlanilla).getNomActividadEcon() : ((PlanillaConsultadaListadoDTO) primeraPlanilla).getNomActividadEcon();
					// The header row index is passed by value, so crearCabecera advancing its own
					// copy leaves the filaEncabezado field at its start row for later calls.
					crearCabecera(infoAportante, filaEncabezado, hoja, departamento, municipio, actividad);
					primeraVez = false;
				}
			}
			// One row per planilla, in the list's order, starting at the current filaCuerpo.
			for (Object planilla: planillas) {
				agregarFilaPlanilla(hoja, filaCuerpo, planilla);
				filaCuerpo++;
			}
		}
	}


	/**
	 * Consulta la informacion del aportante.
	 * 
	 * @param idAportante
	 *        identificador del aportante
	 * 
	 * @return InformacionAportantePlanillaDTO el objeto donde se gerarquean las propiedades y parametros de el aportante
	 */
	public InformacionAportantePlanillaDTO buscarInfoAportante(Long idAportante){
		InformacionAportantePlanillaDTO resultado = null;
        AportanteConsultaDG aportanteConsultaDG = new AportanteConsultaDG();
        try {
            resultado = aportanteConsultaDG.consultarInfoAportantePlanilla(idAportante);
        } catch (ApplicationException e) {
            throw new SystemException("Error al consultar la informacion del aportante con id = [" + idAportante + "]", e);
        }
		return resultado;
	}

	/**
	 * Retorna el workbook que se usa para generar el reporte
	 * 
	 * @return Workbook
	 */
	private HSSFWorkbook getWorkbook() {
		// The template is loaded lazily once; every later call reuses the same in-memory workbook.
		if (workbook == null) {
			crearArchivo();
		}

		// crearArchivo either sets the workbook or throws, so this check only guards against it
		// returning without doing either.
		if (workbook == null) {
			throw new SystemException("Ocurrio un error y no se pudo crear el archivo de errores");
		}
		return workbook;
	}

	/**
	 * crear la cabecera del aportante.

	 * @param filaEncabezado
	 *            numero de la fila donde inicia el encabezado
	 * @param hoja
	 *            hoja donde se genera el encabezado
	 */
	private void crearCabecera(InformacionAportantePlanillaDTO infoAportante, int filaEncabezado, HSSFSheet hoja,
			DepartamentoVO departamento, MunicipioVO municipio, String actividad) {
		HSSFRichTextString texto = null;

		// Header rows and cells are read with getRow/getCell, not created, so the template must
		// already contain rows filaEncabezado to filaEncabezado+5 with cells 5, 9, 10 and 11;
		// otherwise these calls yield null.
		HSSFRow row = hoja.getRow(filaEncabezado);

		// Styles are created per call; each style added here counts against the workbook's limited
		// style table, and agregarFilaPlanilla reuses four shared ones for all rows.
		HSSFCellStyle estiloCeldaDerecha = workbook.createCellStyle();
		estiloCeldaDerecha.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		HSSFCellStyle estiloCeldaDerechaAbajo = workbook.createCellStyle();
		estiloCeldaDerechaAbajo.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		estiloCeldaDerechaAbajo.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		HSSFCellStyle estiloCeldaAbajoIzq = workbook.createCellStyle();
		estiloCeldaAbajoIzq.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		estiloCeldaAbajoIzq.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		
		// Tipo de identificacion
		celda = row.getCell(5);
		celda.setCellStyle(estiloCeldaDerecha);
		texto = new HSSFRichTextString(infoAportante.getNombreTpIdentificacion());
		celda.setCellValue(texto);

		 // Numero identificacion
		celda = row.getCell(11);
		celda.setCellStyle(estiloCeldaDerecha);
		texto = new HSSFRichTextString(infoAportante.getNumeroIdentificacion());
		celda.setCellValue(texto);

		filaEncabezado++;
		row = hoja.getRow(filaEncabezado);

		// Razon social o nombre aportante
		celda = row.getCell(9);
		celda.setCellStyle(estiloCeldaDerecha);
		texto = new HSSFRichTextString(infoAportante.getNombre());
		celda.setCellValue(texto);

		filaEncabezado++;
		row = hoja.getRow(filaEncabezado);

		// Municipio - Departamento aportante
		celda = row.getCell(5);
		celda.setCellStyle(estiloCeldaDerecha);
        texto = new HSSFRichTextString(municipio.getNombreMostrar());
		celda.setCellValue(texto);

		celda = row.getCell(11);
		celda.setCellStyle(estiloCeldaDerecha);
        texto = new HSSFRichTextString(departamento.getNombreMostrar());
		celda.setCellValue(texto);

		filaEncabezado++;
		row = hoja.getRow(filaEncabezado);

		// Direccion - Telefono aportante
		celda = row.getCell(5);
		celda.setCellStyle(estiloCeldaDerecha);
		texto = new HSSFRichTextString(infoAportante.getDireccionAportante());
		celda.setCellValue(texto);

		celda = row.getCell(11);
		celda.setCellStyle(estiloCeldaDerecha);
		texto = new HSSFRichTextString(infoAportante.getTelefonoAportante());
		celda.setCellValue(texto);

		filaEncabezado++;
		row = hoja.getRow(filaEncabezado);

		// Nombre tipo aportante - Nombre clase de aportante
		celda = row.getCell(5);
		celda.setCellStyle(estiloCeldaDerecha);
		texto = new HSSFRichTextString(infoAportante.getNombreTpAportante());
		celda.setCellValue(texto);

		celda = row.getCell(11);
		celda.setCellStyle(estiloCeldaDerecha);
		texto = new HSSFRichTextString(infoAportante.getNombreClaseAportante());
		celda.setCellValue(texto);

		// Sixth header row: its cells get a bottom border, closing the header box drawn by the
		// template.
		filaEncabezado++;
		row = hoja.getRow(filaEncabezado);

		// Tipo de empresa
		celda = row.getCell(5);
		celda.setCellStyle(estiloCeldaDerechaAbajo);
		texto = new HSSFRichTextString(infoAportante.getNombreTpEmpresa());
		celda.setCellValue(texto);

		// actividad economica
		celda = row.getCell(10);
		celda.setCellStyle(estiloCeldaAbajoIzq);
		texto = new HSSFRichTextString(actividad);
		celda.setCellValue(texto);

	}

	/**
	 * Crea una fila para la planilla dada
	 * 
	 * @param hoja
	 *            HSSFSheet hoja donde se creara la fila
	 * @param fila
	 *            Integer fila donde se creara la planilla
	 * @param planillaListado
	 *            Object planilla (PlanillaConsultadaSoporteListadoDTO o PlanillaConsultadaListadoDTO) con la información correspondiente
	 */
	private void agregarFilaPlanilla(HSSFSheet hoja, Integer fila, Object planillaListado) {
		HSSFRichTextString texto = null;
		// createRow replaces whatever the template had at this index, so body rows start at
		// filaCuerpo (15 by default) below the template's fixed area.
		HSSFRow row = hoja.createRow(fila);

		Integer col = 1;

		HSSFCellStyle estiloCeldaIzq = estiloFila(0);
		estiloCeldaIzq.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		estiloCeldaIzq.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		
		// Exactly one of planilla and planillaPE is non-null for the two supported types; any
		// other object type makes every later ternary fall through to planillaPE and throw
		// NullPointerException.
		PlanillaConsultadaSoporteListadoDTO planilla = (planillaListado instanceof PlanillaConsultadaSoporteListadoDTO ? (PlanillaConsultadaSoporteListadoDTO) planillaListado : null);
		PlanillaConsultadaListadoDTO planillaPE = (planillaListado instanceof PlanillaConsultadaListadoDTO ? (PlanillaConsultadaListadoDTO) planillaListado : null);
		
		// Planilla
		celda = row.createCell(col); // numero Planilla
		celda.setCellStyle(estiloCeldaIzq);
		// The assisted planilla number wins when present; otherwise the electronic number is
		// shown.
		if (planilla != null && planilla.getNumeroPlanillaAsistida() != null || planillaPE != null && planillaPE.getNumeroPlanillaAsistida() != null) {
			texto = new HSSFRichTextString(planilla != null ? planilla.getNumeroPlanillaAsistida() : planillaPE.getNumeroPlanillaAsistida());
		}
		else {
			texto = new HSSFRichTextString(planilla != null ? planilla.getNumeroPlanillaElectronica() : planillaPE.getNumeroPlanillaElectronica());
		}
		celda.setCellValue(texto);

		
		// T P (tipo de planilla)
		col++;
		HSSFCellStyle estiloCeldaCentrado = estiloFila(1);
		estiloCeldaCentrado.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		celda = row.createCell(col);
		celda.setCellStyle(estiloCeldaCentrado);
		texto = new HSSFRichTextString(planilla != null ? planilla.getTipoPlanilla() : planillaPE.getTipoPlanilla());
		celda.setCellValue(texto);

		// Forma Presentacion
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(planilla != null ? planilla.getFormaPresentacion() : planillaPE.getFormaPresentacion());
		celda.setCellValue(texto);

		// Periodo sistema no salud
		col++;
		celda = row.createCell(col);
		celda.setCellStyle(estiloCeldaCentrado);
		texto = new HSSFRichTextString(planilla != null ? formatoPeriodo(planilla.getPeriodoSistemaNoSalud()) : formatoPeriodo(planillaPE.getPeriodoSistemaNoSalud()));
		celda.setCellValue(texto);
		
		// Periodo sistema salud
		col++;
		celda = row.createCell(col);
		celda.setCellStyle(estiloCeldaCentrado);
		texto = new HSSFRichTextString(planilla != null ? formatoPeriodo(planilla.getPeriodoSistemaSalud()) : formatoPeriodo(planillaPE.getPeriodoSistemaSalud()));
		celda.setCellValue(texto);

		// Estado
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(planilla != null ? planilla.getEstadoPlanilla().toString() : planillaPE.getEstadoPlanilla().toString());
		celda.setCellValue(texto);

		// Valor Planilla
		col++;
		HSSFCellStyle alinearDerecha = estiloFila(2);
		alinearDerecha.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		// Valor Planilla spans two columns, so col jumps by 2 afterwards; with col starting at 1
		// the value lands in columns 7 and 8 and the responsible data starts at column 9.
		hoja.addMergedRegion(new CellRangeAddress(fila, fila, col, col + 1));
		celda = row.createCell(col);
		texto = new HSSFRichTextString(planilla != null ? monedaFormat(planilla.getValorPagado()) : monedaFormat(planillaPE.getValorPagado()));
		celda.setCellValue(texto);

		col += 2;
		HSSFCellStyle estiloCeldaDer = estiloFila(3);
		estiloCeldaDer.setBorderRight(HSSFCellStyle.BORDER_THIN);
		estiloCeldaDer.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		// Responsible columns are filled only when the id is non-null, non-zero and has an
		// identification type; otherwise only the closing bordered cell is written.
		if (planilla != null && planilla.getIdResponsable() != null &&
				!planilla.getIdResponsable().equals(0L) && planilla.getIdTpIdeResponsable() != null ||
				planillaPE != null && planillaPE.getIdResponsable() != null &&
				!planillaPE.getIdResponsable().equals(0L) && planillaPE.getIdTpIdeResponsable() != null) {
		// TI Responsable
		celda = row.createCell(col);
		celda.setCellStyle(estiloCeldaCentrado);
		// The stored type id is mapped to its identification code through TipoIdentificacionType.
		texto = new HSSFRichTextString(planilla != null ? TipoIdentificacionType.getTipoIdentificacionXId(
				Integer.valueOf(planilla.getIdTpIdeResponsable().intValue())).getCodTpIdentificacion() : TipoIdentificacionType.getTipoIdentificacionXId(
				Integer.valueOf(planillaPE.getIdTpIdeResponsable().intValue())).getCodTpIdentificacion());
		celda.setCellValue(texto);

		// N Responsable
		col++;
		celda = row.createCell(col);
		String numIdResponsablePnlla;
		String numIdResponsablePnllaPe;
		// Null names or numbers become empty strings so the equals checks below never see null;
		// the value from planilla is preferred and planillaPE used only when it is empty.
		numIdResponsablePnlla = planilla != null ? planilla.getNumIdeResponsable() != null ? planilla.getNumIdeResponsable() : "" : "";
		numIdResponsablePnllaPe = planillaPE != null ? planillaPE.getNumIdeResponsable() != null ? planillaPE.getNumIdeResponsable() : "" : "";
		celda.setCellStyle(alinearDerecha);
		texto = new HSSFRichTextString(!numIdResponsablePnlla.equals("") ? numIdResponsablePnlla : numIdResponsablePnllaPe);
		celda.setCellValue(texto);

		col++;
		// Nombre Responsable also spans two columns, so the final bordered cell falls at column
		// 13.
		hoja.addMergedRegion(new CellRangeAddress(fila, fila, col, col + 1));
		// Nombre Responsable
		String nombreResponsablePnlla;
		String nombreResponsablePnllaPe;
		nombreResponsablePnlla = planilla != null ? planilla.getNombreResponsable() != null ? planilla.getNombreResponsable() : "" : "";
		nombreResponsablePnllaPe = planillaPE != null ? planillaPE.getNombreResponsable() != null ? planillaPE.getNombreResponsable() : "" : "";
		celda = row.createCell(col);
		celda.setCellStyle(estiloCeldaDer);
		texto = new HSSFRichTextString(!nombreResponsablePnlla.equals("") ? nombreResponsablePnlla : nombreResponsablePnllaPe);
		celda.setCellValue(texto);
		
		col += 2;
		celda = row.createCell(col);
		celda.setCellStyle(estiloCeldaIzq);
		texto = new HSSFRichTextString("");
		celda.setCellValue(texto);
		
		}
		else {
			// Skipping the four responsible cells: 9 plus 3 reaches column 12 here, so the right
			// border sits one column left of the filled branch.
			col += 3;
			celda = row.createCell(col);
			celda.setCellStyle(estiloCeldaDer);
			texto = new HSSFRichTextString("");
			celda.setCellValue(texto);
		}
	}

	/**
	 * Retorna el estilo compartido de filas indicado, creandolo la primera vez
	 */
	private HSSFCellStyle estiloFila(int indice) {
		if (estilosFila[indice] == null) {
			estilosFila[indice] = workbook.createCellStyle();
		}
		return estilosFila[indice];
	}

	/**
	 * Inicializa el objeto workbook donde se generara posteriormente el archivo
	 * 
	 */
	private void crearArchivo() {
		POIFSFileSystem fs = null;
		try {
			fs = new POIFSFileSystem(new FileInputStream(pathPlantillaNuevoArchivo));
			workbook = new HSSFWorkbook(fs);
		} catch (FileNotFoundException e) {
			throw new SystemException(
					"Se produjo un error en la carga de la plantilla para generar el reporte de la consulta general = ["
							+ pathPlantillaNuevoArchivo + "]", e);
		} catch (IOException e) {
			throw new SystemException(
					"Se produjo un error en la carga de la plantilla para generar el reporte de la consulta general = ["
							+ pathPlantillaNuevoArchivo + "]", e);
		}
	}
	
	/**
	 * Retorna el municipio consultado por codigo
	 * 
	 * @param codigo
	 *            codigo a consultar
	 * 
	 * @return MunicipioVO Municipio consultado
	 */
	public MunicipioVO consultarMunicipioPorCodigoDANE(String codigo) {
		MunicipioVO resultado = null;

		MunicipiosCacheMngr mngr = MunicipiosCacheMngr.getInstance();
		NamedCache municipiosCache = mngr.getMunicipiosCache();
		// Matches entries whose getCodigo() equals the code; the first match of an unordered set
		// is taken, so duplicate codes give an unspecified one.
		Filter filtro = new EqualsFilter("getCodigo", codigo);
		Set resultados = municipiosCache.entrySet(filtro);

		for (Iterator itr = resultados.iterator(); itr.hasNext();) {
			Map.Entry entry = (Map.Entry) itr.next();
			resultado = (MunicipioVO) entry.getValue();
			break;
		}

		return resultado;
	}

	/**
	 * Retorna el departamento consultado por codigo
	 * 
	 * @param codigo
	 *            codigo a consultar
	 * 
	 * @return DepartamentoVO Departamento consultado
	 */
	public DepartamentoVO consultarDepartamentoPorCodigoDANE(String codigo) {
		DepartamentoVO resultado = null;

		DepartamentosCacheMngr mngr = DepartamentosCacheMngr.getInstance();
		NamedCache dptosCache = mngr.getDepartamentosCache();
		Filter filtro = new EqualsFilter("getCodigo", codigo);
		Set resultados = dptosCache.entrySet(filtro);

		for (Iterator itr = resultados.iterator(); itr.hasNext();) {
			Map.Entry entry = (Map.Entry) itr.next();
			resultado = (DepartamentoVO) entry.getValue();
			break;
		}

		return resultado;
	}

	/**
	 * Retorna string formateado en al forma de currency
	 * 
	 * @param valor
	 *            Object valor a formatear
	 * 
	 * @return String valor a formatear
	 */
	public static String monedaFormat(Object valor) {
		String resultado = null;

		// The pattern has no decimals, so fractional amounts are rounded.
		NumberFormat formatter = new DecimalFormat("$#,##0");

		if (valor == null) {
			// A null amount is shown as zero, e.g. "$0"; 1234567 formats as "$1,234,567" with
			// separators depending on the default locale.
			valor = 0;
		}

		resultado = formatter.format(valor);
		return resultado;
	}

	/**
	 * Pone las filas finales al documento
	 */
	public void ponerFinal() {
		HSSFRichTextString texto = null;

		HSSFRow row = hoja.createRow(filaCuerpo);

		HSSFCellStyle estiloLineaSuperior = workbook.createCellStyle();
		estiloLineaSuperior.setBorderTop(HSSFCellStyle.BORDER_THIN);

		Integer col = 1;
		// Draws a top border across columns 1 to 12 to close the body table under the last
		// planilla row.
		while (col < 13) {
			celda = row.createCell(col);
			celda.setCellStyle(estiloLineaSuperior);
			texto = new HSSFRichTextString("");
			celda.setCellValue(texto);
			col++;
		}

		filaCuerpo++;

		row = hoja.createRow(filaCuerpo);
		hoja.addMergedRegion(new CellRangeAddress(filaCuerpo, filaCuerpo, 1, 2));

		HSSFFont fuente = workbook.createFont();
		fuente.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		fuente.setFontName("Arial");
		HSSFCellStyle estiloNegrita = workbook.createCellStyle();
		estiloNegrita.setFont(fuente);

		celda = row.createCell(1);
		celda.setCellStyle(estiloNegrita);
		texto = new HSSFRichTextString("Responsable Liquidación:");
		celda.setCellValue(texto);

		celda = row.createCell(3);
		texto = new HSSFRichTextString("Datos del usuario que solicita la liquidación de la planilla para pago a través de modalidad asistida.");
		celda.setCellValue(texto);

		// Leaves one blank row between the legend and the date/user line.
		filaCuerpo += 2;
		row = hoja.createRow(filaCuerpo);

		// fecha del sistema
		Date fecha = new Date();
		SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy/MM/dd");

		celda = row.createCell(1);
		// The date uses yyyy/MM/dd, e.g. 2024/03/05, followed by a tab and the user account
		// prefixed with SOI-.
		texto = new HSSFRichTextString(formatoFecha.format(fecha) + " \tUsuario: SOI-" + getCuentaUsuario());
		celda.setCellValue(texto);

		celda = row.createCell(9);
		// The page label is fixed text; nothing here counts pages.
		texto = new HSSFRichTextString("PÁGINA 1 DE 1");
		celda.setCellValue(texto);
	}
	
	/**
	 * Formatea el PeriodoType a un string con formato YYYY-MM
	 * 
	 * @param periodo
	 *            PeriodoType periodo a formatear
	 * 
	 * @return String
	 */
	private String formatoPeriodo(PeriodoType periodo) {
		
		StringBuilder periodoString = new StringBuilder();
		
		if (periodo != null) {
			periodoString.append(periodo.getAno() + "-");
			// Months are zero-padded to two digits: year 2023 and month 7 give "2023-07"; a null
			// periodo gives an empty string.
			if (periodo.getMes() < 10) {
				periodoString.append("0" + periodo.getMes());
			}
			else {
				periodoString.append("" + periodo.getMes());
			}
		}

		return periodoString.toString();
	}

	/**
	 * Metodo para getPathArchivoGenerado
	 * 
	 * @return cadena resultado del metodo getPathArchivoGenerado
	 */
	public StringBuilder getPathArchivoGenerado() {
		return pathArchivoGenerado;
	}

	/**
	 * Metodo para setPathArchivoGenerado
	 * 
	 * @param pathArchivoGenerado
	 *            parametro de entrada para setPathArchivoGenerado
	 */
	public void setPathArchivoGenerado(StringBuilder pathArchivoGenerado) {
		this.pathArchivoGenerado = pathArchivoGenerado;
	}

	/**
	 * Metodo para setPathArchivoXls
	 * 
	 * @param pathArchivoXls
	 *            parametro de entrada para setPathArchivoXls
	 */
	public void setPathArchivoXls(String pathArchivoXls) {
		this.pathArchivoXls = pathArchivoXls;
	}

	/**
	 * Metodo para setPathPlantillaNuevoArchivo
	 * 
	 * @param pathPlantillaNuevoArchivo
	 *            parametro de entrada para setPathPlantillaNuevoArchivo
	 */
	public void setPathPlantillaNuevoArchivo(String pathPlantillaNuevoArchivo) {
		this.pathPlantillaNuevoArchivo = pathPlantillaNuevoArchivo;
	}

	/**
	 * Metodo para getCuentaUsuario
	 * 
	 * @return cadena resultado del metodo getCuentaUsuario
	 */
	public String getCuentaUsuario() {
		return cuentaUsuario;
	}

	/**
	 * Metodo para setCuentaUsuario
	 * 
	 * @param cuentaUsuario
	 *            parametro de entrada para setCuentaUsuario
	 */
	public void setCuentaUsuario(String cuentaUsuario) {
		this.cuentaUsuario = cuentaUsuario;
	}

	/**
	 * Metodo para getFilaEncabezado
	 * 
	 * @return resultado del metodo getFilaEncabezado
	 */
	public int getFilaEncabezado() {
		return filaEncabezado;
	}

	/**
	 * Metodo para setFilaEncabezado
	 * 
	 * @param filaEncabezado
	 *            parametro de entrada para setFilaEncabezado
	 */
	public void setFilaEncabezado(int filaEncabezado) {
		this.filaEncabezado = filaEncabezado;
	}

	/**
	 * Metodo para getFilaCuerpo
	 * 
	 * @return resultado del metodo getFilaCuerpo
	 */
	public int getFilaCuerpo() {
		return filaCuerpo;
	}

	/**
	 * Metodo para setFilaCuerpo
	 * 
	 * @param filaCuerpo
	 *            parametro de entrada para setFilaCuerpo
	 */
	public void setFilaCuerpo(int filaCuerpo) {
		this.filaCuerpo = filaCuerpo;
	}

	/**
	 * Metodo para getHoja
	 * 
	 * @return resultado del metodo getHoja
	 */
	public HSSFSheet getHoja() {
		return hoja;
	}

	/**
	 * Metodo para setHoja
	 * 
	 * @param hoja
	 *            parametro de entrada para setHoja
	 */
	public void setHoja(HSSFSheet hoja) {
		this.hoja = hoja;
	}


}
