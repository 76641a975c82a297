/*
 * Builds an .xls report listing the contributors of one payroll filing (planilla), with one sheet
 * row per contributor or per correction record, by filling a template workbook and saving it to a
 * configured directory. The constructor stores the filing and the output directories, and one
 * variant also records an audit event. The workbook is loaded lazily by getWorkbook on first use,
 * and that first load also fills the five header rows from the filing data.
 * ingresarCotizantesAArchivo then appends rows from row index 9 onward; each row is filled by
 * adicionarCotizante through the basic-data, novelty, social-security and parafiscal steps.
 * guardaryCerrar names and writes the file, and the two path getters return values only after it
 * has run.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.aud.biz.delegate.TrazabilidadRegistroDG;
import com.welvenex.aud.biz.transfer.InformacionUsuarioAuditoriaDTO;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.type.AtributoLog;
import com.welvenex.aud.biz.type.PlanillaEventoLog;
import com.welvenex.cfg.biz.mngr.CfgTiposIdentificacionCoherence;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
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
 * One instance serves one report. The row counter and the file-name builder only grow, and the
 * workbook is set once, so each new file needs a new instance.
 */
public class GeneradorXLSArchivoCotizantes {

	private static final Logger logger = Logger.getLogger(GeneradorXLSArchivoCotizantes.class.getName());
	/**
	 * Mark written into a flag column when a novelty or condition applies; the commission novelty
	 * writes APLICA_VALOR_COM instead.
	 */
	private static final String APLICA_VALOR = "X";
	private static final String APLICA_VALOR_COM = "C";
	/**
	 * Scratch holder for the full name of the row being written;
	 * ingresarInformacionBasicaCotizante rebuilds it for every row.
	 */
	private String NOMBRE_COTIZANTE; 
	/**
	 * Register labels passed down to adicionarCotizante. The A, C and R labels choose the letter
	 * written in column 25 for correction, commission and suspension novelties; the plain label
	 * writes no letter there.
	 */
	private static final String COTIZANTE_REGISTRO_A = "cotizanteA";
	private static final String COTIZANTE_REGISTRO_C = "cotizanteC";
	private static final String COTIZANTE_REGISTRO_R = "cotizanteR";
	private static final String COTIZANTE_REGISTRO   = "cotizante";
	
	/**
	 * Indexed by month number minus one in convertirMes, so month 1 maps to the first entry.
	 */
	private String[] meses = { "ENERO","FEBRERO","MARZO","ABRIL","MAYO","JUNIO","JULIO","AGOSTO","SEPTIEMBRE","OCTUBRE","NOVIEMBRE","DICIEMBRE" };
	/**
	 * Loaded from the template on first access; every read goes through getWorkbook so the lazy
	 * load and header fill happen first.
	 */
	private HSSFWorkbook workbook = null;
	/**
	 * Zero-based index of the next data row. It starts at 9, so the rows above it are left to the
	 * template and header, and each written row increments it by one.
	 */
	private int valordeUltimaFilaInsertada = 9;
	//Ruta donde se encuentra la plantilla
	private String pathPlantillaArchivoPlano = null;
	//Ruta donde se va a dejar el nuevo archivo
	private String pathPlantillaNuevoArchivo = null;
	// ruta donde quedara el archivo en el servidor remoto
	private String pathArchivoRemoto 		= null;
	// nombre del archivo generado, incluyendo el path
	private StringBuilder pathArchivoGenerado;
	/**
	 * Same file name under the remote directory; only the string is built here, and nothing is
	 * written to that location by this class.
	 */
	private StringBuilder pathArchivoGeneradoRemoto;
	
	/**
	 * Filing being reported; read for the header text, the file name and the choice of whether
	 * correction rows are expanded.
	 */
	private PlanillaConsultadaDTO planillaConsultadaDTO;
	/**
	 * Shared scratch references for the cell and row being written; each helper reassigns them
	 * before every write.
	 */
	private HSSFCell celda = null;
	private HSSFRow filanueva = null ;
	
	//Extensión del archivo a generar
	public static final String EXTENSION_ARC = ".xls";
	/**
	 * Accumulates the file name in guardaryCerrar; it is never cleared, so each call appends to
	 * whatever an earlier call left.
	 */
	private StringBuilder NOMBRE_ECXEL = new StringBuilder();
	
	
	/**
	 * Requires a non-null audit DTO, which is dereferenced while the audit event is registered
	 * during construction, before any file exists.
	 */
	public GeneradorXLSArchivoCotizantes(PlanillaConsultadaDTO planillaConsultadaDTO, Long idSoiPlanilla, InformacionUsuarioAuditoriaDTO informacionUsuarioAuditoriaDTO){

		this.planillaConsultadaDTO = planillaConsultadaDTO;
		// The local output directory comes from the ruta.cotizante.rpt property; the template path
		// is read later, when the workbook is first needed.
		this.pathPlantillaNuevoArchivo = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.cotizante.rpt");	
		//ruta en el servidor remoto
        pathArchivoRemoto = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.remota.rpt");
   
        // The download is logged when the generator is built, not when the file is saved, so an
        // error during writing still leaves the event recorded.
        crearEventoDeAuditoria(idSoiPlanilla, informacionUsuarioAuditoriaDTO);
        
	}
	
	/**
	 * Variant that registers no audit event; it prepares the same two directories.
	 */
	public GeneradorXLSArchivoCotizantes(PlanillaConsultadaDTO planillaConsultadaDTO, Long idSoiPlanilla){

		this.planillaConsultadaDTO = planillaConsultadaDTO;
		this.pathPlantillaNuevoArchivo = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.cotizante.rpt");	
		//ruta en el servidor remoto
        pathArchivoRemoto = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.remota.rpt");
        
	}
	//Crea el evenot de auditoria.
	private void crearEventoDeAuditoria(Long idSoiPlanilla,
			InformacionUsuarioAuditoriaDTO informacionUsuarioAuditoriaDTO) {
		
    	// Builds one log record of type DESCARGAR_DETALLE_DE_COTIZANTES, stamped with the current
    	// time, the filing id and the caller's user and IP.
    	TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
    	PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
    	planillaLogDTO.setFechaEvento(Calendar.getInstance());
    	planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.DESCARGAR_DETALLE_DE_COTIZANTES);
		planillaLogDTO.setIdSoiPlanilla(idSoiPlanilla);
		planillaLogDTO.setIpCreacion(informacionUsuarioAuditoriaDTO.getIpUsuario());
		planillaLogDTO.setUsuarioEvento(informacionUsuarioAuditoriaDTO.getUsuario());
		// Extra attributes stored with the event: the downloading user, the fixed DIRECTO marker
		// and an empty mail-recipient value.
		HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
		valores.put(AtributoLog.USUARIO_QUE_DESCARGA, informacionUsuarioAuditoriaDTO.getUsuario());
		valores.put(AtributoLog.DESCARGA_DIRECTA_ARCHIVO, "DIRECTO");
		valores.put(AtributoLog.USUARIO_CORREO_ENVIADO, "");		
		// Responsible-person fields are copied only when a responsible document type is present;
		// otherwise they stay unset in the record.
		if(informacionUsuarioAuditoriaDTO.getIdTipoDocumentoResponsable() != null){
			planillaLogDTO.setIdSoiTpIdentificacionRes(informacionUsuarioAuditoriaDTO.getIdTipoDocumentoResponsable());
			planillaLogDTO.setNumeroIdentificacionRes(informacionUsuarioAuditoriaDTO.getNumeroDocumentoResponsable());
			planillaLogDTO.setNombreResponsable(informacionUsuarioAuditoriaDTO.getNombreResponsable());
		}
		planillaLogDTO.setValores(valores);
    	// If registration throws, the exception leaves the constructor and no generator is
    	// created.
    	trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);
    	
	}
	
	/**
	 * Appends one or more rows per contributor, starting at the current row counter. For an
	 * N_CORRECCIONES filing, a contributor holding both an A and a C record becomes three rows: A,
	 * then C, then the contributor itself as R. Otherwise, each of its COR, COM or SLN novelties
	 * yields one row labelled from the novelty's correction code, and a contributor with none of
	 * those novelties gets no row. Every other filing type writes exactly one plain row per
	 * contributor.
	 */
	public void ingresarCotizantesAArchivo(Collection<PlanillaCotizanteDTO> coleccionPlanillaCotizante) { 
		// On the first call, getWorkbook loads the template and fills the header here.
		HSSFSheet hoja = getWorkbook().getSheetAt( 0 );
		String registro = null;
		
		// The correction expansion applies only to N_CORRECCIONES filings; every other filing type
		// takes the else branch.
		if ( planillaConsultadaDTO.getIdSoiTpPlanilla().equals( TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla() ) ) {
			for (PlanillaCotizanteDTO planillaCotizanteDTO : coleccionPlanillaCotizante) {
				//Para saber si es una nueva corrección o se uso una novedad de corrección existente
				if(planillaCotizanteDTO.getCotizanteA()!=null && planillaCotizanteDTO.getCotizanteC()!=null){
					if (planillaCotizanteDTO.getCotizanteA()!=null){
						filanueva = hoja.createRow( valordeUltimaFilaInsertada );
						adicionarCotizante(planillaCotizanteDTO.getCotizanteA(), COTIZANTE_REGISTRO_A, filanueva);
						valordeUltimaFilaInsertada ++;
					}
					if (planillaCotizanteDTO.getCotizanteC()!=null){
						filanueva = hoja.createRow( valordeUltimaFilaInsertada );
						adicionarCotizante(planillaCotizanteDTO.getCotizanteC(), COTIZANTE_REGISTRO_C, filanueva);
						valordeUltimaFilaInsertada ++;
					}
					if (planillaCotizanteDTO!=null){
						filanueva = hoja.createRow( valordeUltimaFilaInsertada );
						adicionarCotizante(planillaCotizanteDTO, COTIZANTE_REGISTRO_R, filanueva);
						valordeUltimaFilaInsertada ++;
					}
				}
				else{
					// Each matching novelty adds a separate row for the same contributor, so two
					// COR novelties produce two rows; novelty types other than the three cases
					// below add nothing.
					for(NovedadDTO novedadCotizante: planillaCotizanteDTO.getNovedades()){
						NovedadesCotizanteEnPlanillaType tipoNovedad = novedadCotizante.getTipoNovedad();
						
						switch ( tipoNovedad ) {	
						case CORCorreccion:
							// The label defaults to the plain register when the correction code
							// matches none of A, C or R; such a row gets no letter in column 25.
							registro = COTIZANTE_REGISTRO;
							if(TipoRegistroMNType.A.getCodigo().equals(novedadCotizante.getTipoCorreccion().getCodigo())){	
								registro = COTIZANTE_REGISTRO_A;						
						    }
							// Example: a correction code equal to TipoRegistroMNType.C's code sets
							// the label to cotizanteC, and that row then shows C in column 25.
							if(TipoRegistroMNType.C.getCodigo().equals(novedadCotizante.getTipoCorreccion().getCodigo())) {
								registro = COTIZANTE_REGISTRO_C;;
							}
							if(TipoRegistroMNType.R.getCodigo().equals(novedadCotizante.getTipoCorreccion().getCodigo())){
								registro = COTIZANTE_REGISTRO_R;
							}
							filanueva = hoja.createRow( valordeUltimaFilaInsertada );
							adicionarCotizante(planillaCotizanteDTO, registro, filanueva);
							valordeUltimaFilaInsertada ++;
							break;
						// Commission rows pick their label exactly as correction rows do.
						case COMComision:
							registro = COTIZANTE_REGISTRO;
							if(TipoRegistroMNType.A.getCodigo().equals(novedadCotizante.getTipoCorreccion().getCodigo())){	
								registro = COTIZANTE_REGISTRO_A;						
						    }
							if(TipoRegistroMNType.C.getCodigo().equals(novedadCotizante.getTipoCorreccion().getCodigo())) {
								registro = COTIZANTE_REGISTRO_C;;
							}
							if(TipoRegistroMNType.R.getCodigo().equals(novedadCotizante.getTipoCorreccion().getCodigo())){
								registro = COTIZANTE_REGISTRO_R;
							}
							filanueva = hoja.createRow( valordeUltimaFilaInsertada );
							adicionarCotizante(planillaCotizanteDTO, registro, filanueva);
							valordeUltimaFilaInsertada ++;
							break;
						// Suspension rows pick their label exactly as correction rows do.
						case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
							registro = COTIZANTE_REGISTRO;
							if(TipoRegistroMNType.A.getCodigo().equals(novedadCotizante.getTipoCorreccion().getCodigo())){	
								registro = COTIZANTE_REGISTRO_A;						
						    }
							if(TipoRegistroMNType.C.getCodigo().equals(novedadCotizante.getTipoCorreccion().getCodigo())) {
								registro = COTIZANTE_REGISTRO_C;;
							}
							if(TipoRegistroMNType.R.getCodigo().equals(novedadCotizante.getTipoCorreccion().getCodigo())){
								registro = COTIZANTE_REGISTRO_R;
							}
							filanueva = hoja.createRow( valordeUltimaFilaInsertada );
							adicionarCotizante(planillaCotizanteDTO, registro, filanueva);
							valordeUltimaFilaInsertada ++;
							break;
						}
					}
				}
			}
		}
		else{
			// Non-correction filings get one plain row per contributor, in the collection's
			// iteration order.
			for (PlanillaCotizanteDTO planillaCotizanteDTO : coleccionPlanillaCotizante) {
				filanueva = hoja.createRow( valordeUltimaFilaInsertada );
				adicionarCotizante(planillaCotizanteDTO, COTIZANTE_REGISTRO, filanueva);
				valordeUltimaFilaInsertada ++;
			}
		}
	}
	
	/**
	 * Fills one row. Order matters because createCell on an existing index replaces that cell. The
	 * social-security step runs after the novelty step and writes columns it shares with it, such
	 * as 54 and 60, so the social-security values are the ones kept.
	 */
	private void adicionarCotizante(PlanillaCotizanteDTO planillaCotizanteDTO,
			String registroCotizante, HSSFRow fila) {
		
		ingresarInformacionBasicaCotizante(planillaCotizanteDTO, fila);
		
		// Novelty columns are skipped entirely for a null or empty novelty list.
		if(planillaCotizanteDTO.getNovedades()!=null && planillaCotizanteDTO.getNovedades().size()>0){
			ingresarNovedadesCotizante(planillaCotizanteDTO, fila, registroCotizante);
		}
		
		ingresarSeguridadSocialCotizante(planillaCotizanteDTO, fila);
		ingresarParafiscalesCotizante(planillaCotizanteDTO, fila);
		
		// Column 102 holds the contributor's total contributions, formatted as currency.
		this.celda = fila.createCell( 102 );
 	  	celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorTotalAportes())));
		
	}
	
	/**
	 * Builds the file name from the non-health period and the filing number, then writes the
	 * workbook to the local output directory and closes the stream. Example: month 3 of year Y
	 * with electronic number N gives Cotizantes_Periodo_Y03_Planilla_N.xls. Failure to open or
	 * write the file becomes a SystemException; a failure while closing is only logged. If no rows
	 * were added, getWorkbook loads the template here, so the file holds just the header.
	 */
	public void guardaryCerrar() {
		
		FileOutputStream fileOut = null;
		String mes = String.valueOf( planillaConsultadaDTO.getPeriodoNoSalud()
						.getMes() );
		// Single-digit months are zero-padded, so the period always reads as the year followed by
		// two month digits.
		if ( mes.length() < 2 ) {
			mes = "0" + mes;
		}
		
		NOMBRE_ECXEL.append("Cotizantes_Periodo_").append(planillaConsultadaDTO.getPeriodoNoSalud().getAno())
		.append(mes)
		.append("_Planilla_");
		
		// Electronic filings are named by their electronic number and all others by their assisted
		// number; header row 2 uses the same rule.
		if ( planillaConsultadaDTO.getModalidadPlanilla().equals(
				ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla() ) ) {
			NOMBRE_ECXEL.append(planillaConsultadaDTO.getNumeroElectronica());
		} else {
			NOMBRE_ECXEL.append(planillaConsultadaDTO.getNumeroAsistida());
		}
		
		// Both full paths join directory and name with the platform file separator; the remote
		// path is only recorded for getPathArchivoGeneradoRemoto.
		pathArchivoGenerado = new StringBuilder(pathPlantillaNuevoArchivo).append(File.separator).append(NOMBRE_ECXEL.toString()).append(EXTENSION_ARC); 
		pathArchivoGeneradoRemoto = new StringBuilder(pathArchivoRemoto).append(File.separator).append(NOMBRE_ECXEL.toString()).append(EXTENSION_ARC);

		
		try {
			fileOut = new FileOutputStream(pathArchivoGenerado.toString());
			getWorkbook().write( fileOut );
			
					
		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo generar el archivo.",e);
		} catch (IOException e) {
			throw new SystemException("Ocurrio un error al escribir el archivo.",e);
		} finally {
			if( fileOut != null ) {
				try {
					fileOut.close();
				} catch ( IOException ae ) {
					logger.warn ("Excepci?n al cerrar el FileOutputStream", ae );
				}
			}
		}
		
	} 

	/**
	 * Null until guardaryCerrar has run.
	 */
	public StringBuilder getpathArchivoGenerado(){
		return pathArchivoGenerado;
	}


	/**
	 * Writes the parafiscal block, columns 80 to 101. Each entity gets a four-column group of
	 * days, base (IBC), rate and contribution, and the CCF group first adds its administrator code
	 * and name. Null values become empty text, $0 or 0%, depending on the formatter used.
	 */
	private void ingresarParafiscalesCotizante(
			PlanillaCotizanteDTO planillaCotizanteDTO, HSSFRow filanueva) {
		this.celda = filanueva.createCell(80); // CODIGO CCF
		celda.setCellValue( new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getCodigoAdmCCF())));
		this.celda = filanueva.createCell(81); // NOMBRE CCF
		celda.setCellValue( new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNombreAdmCCF())));
		this.celda = filanueva.createCell(82); // DIAS CCF
		celda.setCellValue( new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNroDiasCCF())));
		this.celda = filanueva.createCell(83); // IBC CCF
		// Rates go through percentageFormat, which scales by 100, so a stored 0.04 shows as 4%.
		celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getIbcCCF())));
		this.celda = filanueva.createCell(84); // TARIFA CCF
		celda.setCellValue( new HSSFRichTextString(percentageFormat(planillaCotizanteDTO.getTarifaCCF())));
		
		//APORTE CCF
		this.celda = filanueva.createCell(85); // VALOR APORTE CCF
			celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAporteCCF())));
		
			
		// APORTE SENA	
		this.celda = filanueva.createCell(86); // DIAS SENA
		celda.setCellValue( new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNroDiasSENA())));
		this.celda = filanueva.createCell(87); // IBC SENA 
		celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getIbcSENA())));
		this.celda = filanueva.createCell(88); // TARIFA SENA
		celda.setCellValue( new HSSFRichTextString(percentageFormat(planillaCotizanteDTO.getTarifaSENA())));
		this.celda = filanueva.createCell(89); // VALOR APORTE SENA
			celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAporteSENA())));
		
			
		// APORTE ICBF	
		this.celda = filanueva.createCell(90); // DIAS ICBF
		celda.setCellValue( new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNroDiasICBF())));
		this.celda = filanueva.createCell(91); // IBC ICBF 
		celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getIbcICBF())));
		this.celda = filanueva.createCell(92); // TARIFA ICBF
		celda.setCellValue( new HSSFRichTextString(percentageFormat(planillaCotizanteDTO.getTarifaICBF())));
		this.celda = filanueva.createCell(93); // VALOR APORTE ICBF
			celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAporteICBF())));
		
		
		// APORTE ESAP	
		this.celda = filanueva.createCell(94); // DIAS ESAP
		celda.setCellValue( new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNroDiasESAP())));
		this.celda = filanueva.createCell(95); // IBC ESAP 
		celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getIbcESAP())));
		this.celda = filanueva.createCell(96); // TARIFA ESAP
		celda.setCellValue( new HSSFRichTextString(percentageFormat(planillaCotizanteDTO.getTarifaESAP())));
		this.celda = filanueva.createCell(97); // VALOR APORTE ESAP
			celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAporteESAP())));
		
		
		// APORTE MINEDU	
		this.celda = filanueva.createCell(98); // DIAS MINEDU
		celda.setCellValue( new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNroDiasMINEDU())));
		this.celda = filanueva.createCell(99); // IBC MINEDU 
		celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getIbcMINEDU())));
		this.celda = filanueva.createCell(100); // TARIFA MINEDU
		celda.setCellValue( new HSSFRichTextString(percentageFormat(planillaCotizanteDTO.getTarifaMINEDU())));
		this.celda = filanueva.createCell(101); // VALOR APORTE MINEDU
			celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAporteMINEDU())));	
		
	}

	/**
	 * Writes the pension (44 to 58), health (59 to 72) and occupational-risk (73 to 79) blocks.
	 * Pension and health administrators are written first from the contributor's own fields and
	 * then rewritten by transfer novelties, so the novelty checks must stay after those default
	 * writes.
	 */
	private void ingresarSeguridadSocialCotizante(
			PlanillaCotizanteDTO planillaCotizanteDTO, HSSFRow filanueva) {

		// Starts as an empty value object, so the fallback below can still be read when neither a
		// solidarity nor a subsistence entry exists.
		AporteSubsistemaVO subsitemaSolidSubVO = new AporteSubsistemaVO();
		String codigoPension = null;
		String nombrePension = null;
		
		// se busca la admin de pension
		if ( planillaCotizanteDTO.getAportesSubsistemas().get( TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD ) != null ) {
			subsitemaSolidSubVO = planillaCotizanteDTO
										.getAportesSubsistemas()
											.get( TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD );
			
		} else if ( planillaCotizanteDTO.getAportesSubsistemas().get( TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA ) != null ) {
			subsitemaSolidSubVO = planillaCotizanteDTO
													.getAportesSubsistemas()
														.get( TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA );
		} 
		
		// The contributor's own pension administrator is used only when both its code and name are
		// set; if either is missing, both cells fall back to the solidarity or subsistence
		// administrator.
		if ( (planillaCotizanteDTO.getCodigoAdmPension()!=null)&&
				(planillaCotizanteDTO.getNombreAdmPension()!=null)) {
			codigoPension = planillaCotizanteDTO.getCodigoAdmPension();
			nombrePension = planillaCotizanteDTO.getNombreAdmPension();
		} else {
			codigoPension = subsitemaSolidSubVO.getCodigoAdministradora();
			nombrePension = subsitemaSolidSubVO.getNombreAdministradora();
		} 
			
		// código admin pensiones
		this.celda = filanueva.createCell(44);
		celda.setCellValue( new HSSFRichTextString(obtenerValor(codigoPension)));
		// nombre admin pensiones
		this.celda = filanueva.createCell(45);
		celda.setCellValue( new HSSFRichTextString(obtenerValor(nombrePension)));
		
		//traslado pensiones
		//novedad trasladado pensiones
		NovedadDTO novedad = null;
		// A transfer-out novelty puts that novelty's administrator into columns 46 and 47.
		novedad = planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones);
		
		if (novedad != null) {
			// código admin pensiones
			this.celda = filanueva.createCell(46);
			celda.setCellValue(new HSSFRichTextString(obtenerValor(novedad
					.getCodAdministradora())));
			// nombre admin pensiones
			this.celda = filanueva.createCell(47);
			celda.setCellValue(new HSSFRichTextString(obtenerValor(novedad
					.getNombreAdministradora())));
		}
		
		//traslado pensiones
		//novedad trasladado pensiones
		novedad = null;
		novedad = planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones);
		
		// For a transfer-in novelty, the pension subsystem's administrator replaces columns 44 and
		// 45 when present; when it is absent, the novelty's administrator goes into 46 and 47
		// instead.
		if (novedad != null) {
			AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO
				.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_PENSION);
			
			if(aporteSubsistemaVO != null){
				this.celda = filanueva.createCell(44);
				celda.setCellValue(new HSSFRichTextString(obtenerValor(aporteSubsistemaVO.getCodigoAdministradora())));

				this.celda = filanueva.createCell(45);
				celda.setCellValue(new HSSFRichTextString(obtenerValor(aporteSubsistemaVO.getNombreAdministradora())));				
			}else{
				// código admin pensiones anterior
				this.celda = filanueva.createCell(46);
				celda.setCellValue(new HSSFRichTextString(obtenerValor(novedad.getCodAdministradora())));
				// nombre admin pensiones anterior
				this.celda = filanueva.createCell(47);
				celda.setCellValue(new HSSFRichTextString(obtenerValor(novedad.getNombreAdministradora())));
			}		
			
			// With a pension subsystem present, cells 48 and 47 are blanked; 48 is then written
			// again with the pension days just below.
			if(aporteSubsistemaVO != null){
				this.celda = filanueva.createCell(48);
				celda.setCellValue(new HSSFRichTextString(obtenerValor(null)));
				// nombre admin pensiones anterior
				this.celda = filanueva.createCell(47);
				celda.setCellValue(new HSSFRichTextString(obtenerValor(null)));
			}
			
		}
		
		//DIAS PENSIONES
		this.celda = filanueva.createCell(48);
  	  	celda.setCellValue( new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNroDiasPension())));
  	  	
  	  	//IBC PENSIONES
  	  	this.celda = filanueva.createCell(49);
  	  	// Currency goes through monedaFormat: 1234567.6 shows as $1,234,568 in a locale whose
  	  	// grouping separator is a comma.
  	  	celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getIbcPension())));
  	  	
  	  	//TARIFA PENSIONES
  	  	this.celda = filanueva.createCell(50);
  	  	celda.setCellValue( new HSSFRichTextString(percentageFormat(planillaCotizanteDTO.getTarifaPension())));
  	  	
  	  	//TARIFA ESPECIAL
  	  	this.celda = filanueva.createCell(51);
  	  	celda.setCellValue( new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNombreIndicadorTarifaEspecialPen())));
  	  	
  	  	//VALOR PENSION OBLIGATORIO
  	  	this.celda = filanueva.createCell(52);
  	  	celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAportePensionObligatoria())));
  	  	
  	  	//VALOR PENSION VOLUNTARIA COTIZANTE
  	  	this.celda = filanueva.createCell(53);
  	  	celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAportePensionVoluntariaCotizante())));
  	  	
  	  	//VALOR PENSION VOLUNTARIA APORTANTE
  	  	this.celda = filanueva.createCell(54);
  	  	celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAportePensionVoluntariaAportante())));
  	  		  	
  	  	//VALOR APORTE FSP SOLIDARIDAD
  	  	this.celda = filanueva.createCell(56);
  	  	celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAporteFSPSolidaridad())));
  	  	
  	  	//VALOR APORTE FSP SUBSITENCIA
  	  	this.celda = filanueva.createCell(57);
  	  	celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAporteFSPSubsistencia())));
  	  	
  	  	//TOTAL PENSION
  	  	this.celda = filanueva.createCell(58);
  	  	celda.setCellValue( new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getTotalAportePension())));
  	  	
  	  	
		//---------------------------------------		
		//SALUD
  	  	
		// código admin salud
		this.celda = filanueva.createCell(59);
		// The health administrator defaults to the contributor's own fields; the two transfer
		// novelties below may rewrite columns 59 to 62.
		celda.setCellValue( new HSSFRichTextString(obtenerValor( planillaCotizanteDTO.getCodigoAdmSalud())));
		// nombre admin salud
		this.celda = filanueva.createCell(60);
		celda.setCellValue( new HSSFRichTextString(obtenerValor( planillaCotizanteDTO.getNombreAdmSalud())));
		
  	  	//traslado salud
		//novedad trasladado salud
		novedad=null;
		novedad = planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC);
		
	  	// A transfer out to another EPS fills the previous-administrator pair, 61 and 62, from the
	  	// novelty.
	  	if(novedad != null){
	  		// código admin salud 
			this.celda = filanueva.createCell(61);
			celda.setCellValue( new HSSFRichTextString(obtenerValor( novedad.getCodAdministradora())));
			
			// nombre admin salud 
			this.celda = filanueva.createCell(62);
			celda.setCellValue( new HSSFRichTextString(obtenerValor( novedad.getNombreAdministradora())));
	  	}
		
		//traslado salud
		//novedad trasladado salud
		novedad=null;
		novedad = planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS);
		
	  	// A transfer in from another EPS puts the novelty's administrator into 59 and 60 and
	  	// blanks 61 and 62. Because it runs after the transfer-out check, the blanks are kept when
	  	// a contributor has both novelties.
	  	if(novedad != null){
			// código admin salud
	  		this.celda = filanueva.createCell(59);
	  		celda.setCellValue( new HSSFRichTextString(obtenerValor( novedad.getCodAdministradora())));
			
			// nombre admin salud 
	  		this.celda = filanueva.createCell(60);
	  		celda.setCellValue( new HSSFRichTextString(obtenerValor( novedad.getNombreAdministradora())));
	  		
	  		// código admin salud anterior
	  		this.celda = filanueva.createCell(61);
	  		celda.setCellValue( new HSSFRichTextString(obtenerValor( null)));
			
			// nombre admin salud anterior
	  		this.celda = filanueva.createCell(62);
	  		celda.setCellValue( new HSSFRichTextString(obtenerValor( null)));
			
	  	}
		
		//DIAS SALUD
  	  	this.celda = filanueva.createCell(63);
  	  	celda.setCellValue(new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNroDiasSalud())));
  	  	
  	  	//IBC SALUD
  	  	this.celda = filanueva.createCell(64);
  	  	celda.setCellValue(new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getIbcSalud())));
  	  	
  	  	//TARIFA SALUD
  	  	this.celda = filanueva.createCell(65);
  	  	celda.setCellValue(new HSSFRichTextString(percentageFormat(planillaCotizanteDTO.getTarifaSalud())));
  	  	
  	  	//APORTE SALUD
  	  	this.celda = filanueva.createCell(66);
  	  	celda.setCellValue(new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAporteSalud())));
  	  	
  	  	//VALOR UPC
  	  	this.celda = filanueva.createCell(67);
  	  	celda.setCellValue(new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorUPC())));
  	  	
  	  	//TOTAL APORTES SALUD
  	  	this.celda = filanueva.createCell(68); 
  	  	celda.setCellValue(new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getTotalAporteSalud())));
  	  	
  	  	//AUTORIZACION DE INCAPACIDAD TEMPORAL POR ENFERMEDAD GENERAL
  	  	//Número
  	  	this.celda = filanueva.createCell(69);
  	  	// Sick-leave (IGE) and parental-leave (LMA) authorisations each take a number column and a
  	  	// currency value column.
  	  	celda.setCellValue(new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNroAutorizacionIGE())));
  	  	
  	  //valor
  	  	this.celda = filanueva.createCell(70);
  	  	celda.setCellValue(new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAutorizacionIGE())));
  	  	
  	//AUTORIZACIÓN DE LICENCIA DE MATERNIDAD O PATERNIDAD
  	  	//Número
  	  	this.celda = filanueva.createCell(71);
  	  	celda.setCellValue(new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNroAutorizacionLMA())));
  	  	
  	  //valor
  	  	this.celda = filanueva.createCell(72);
  	  	celda.setCellValue(new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAutorizacionLMA())));
  	  	
		//---------------------------------------
		
  	  	//riesgos laborales 
		// código admin ARP
		this.celda = filanueva.createCell(73);
		// The occupational-risk block holds administrator code and name, days, work centre, base,
		// rate and contribution, in columns 73 to 79.
		celda.setCellValue( new HSSFRichTextString(obtenerValor( planillaCotizanteDTO.getCodigoAdmARP())));
		// nombre admin ARP
		this.celda = filanueva.createCell(74);
		celda.setCellValue( new HSSFRichTextString(obtenerValor( planillaCotizanteDTO.getNombreAdmARP())));
		
  	  	//DIAS RIESGOS LABORALES
  	  	this.celda = filanueva.createCell(75);
  	  	celda.setCellValue(new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getNroDiasRiesgo())));

  	  	//Centro Trabajo
  	  	this.celda = filanueva.createCell(76);
  	  	celda.setCellValue(new HSSFRichTextString(obtenerValor(planillaCotizanteDTO.getCentroTrabajo())));
  	  	
  	  	//IBC riesgos
  	  	this.celda = filanueva.createCell(77);
  	  	celda.setCellValue(new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getIbcRiesgo())));
  	  	
  	  	//TARIFA RIESGOS
  	  	this.celda = filanueva.createCell(78);
  	  	celda.setCellValue(new HSSFRichTextString(percentageFormat(planillaCotizanteDTO.getTarifaRiesgo())));
  	  	
  	  	//APORTE RIESGOS
  	  	this.celda = filanueva.createCell(79);
  	  	celda.setCellValue(new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getValorAporteRiesgo())));
		
	}

	/**
	 * Walks the contributor's novelties and, for each type, marks its flag column and fills
	 * related detail columns such as start and end days. Types not listed in the switch write
	 * nothing. The register label decides the letter in column 25 for correction, commission and
	 * suspension novelties, and the plain label leaves that column empty. When several novelties
	 * share a type, the last one in iteration order supplies the cell values.
	 */
	private void ingresarNovedadesCotizante(
			PlanillaCotizanteDTO planillaCotizanteDTO, HSSFRow filanueva,
			String registroCotizante) {

		Collection<NovedadDTO> coleccionNovedad = planillaCotizanteDTO.getNovedades();
		
		for (NovedadDTO novedadCotizante : coleccionNovedad) {
			NovedadesCotizanteEnPlanillaType tipoNovedad = novedadCotizante.getTipoNovedad();
			
			switch ( tipoNovedad ) {			
			// Entry and retirement write the type's file code and the novelty day rather than an
			// X.
			case INGIngreso:
				this.celda = filanueva.createCell(14);
				celda.setCellValue( new HSSFRichTextString(novedadCotizante.getTipoING().getCodigoArchivoNovedad()));
				
				//Día de la novedad
				this.celda = filanueva.createCell(15);
				celda.setCellValue( new HSSFRichTextString(evaluarCadena( novedadCotizante.getDiaING() )));
				break;
			case RETRetiro:
				this.celda = filanueva.createCell( 16 );
				celda.setCellValue( new HSSFRichTextString(novedadCotizante.getTipoRET().getCodigoArchivoNovedad()));
				// día de la novedad
				this.celda = filanueva.createCell( 17 );
				celda.setCellValue( new HSSFRichTextString(obtenerValor( novedadCotizante.getDiaRET() )));
				break;
			case TDETrasladoDesdeOtraEPS:
				this.celda = filanueva.createCell( 18 );
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				// ingresarSeguridadSocialCotizante runs after this step and writes column 60
				// again, so the value kept in 60 comes from that step.
				this.celda = filanueva.createCell( 60 );
				celda.setCellValue( new HSSFRichTextString(novedadCotizante.getCodAdministradora()));
				this.celda = filanueva.createCell( 61 );
				celda.setCellValue( new HSSFRichTextString(novedadCotizante.getNombreAdministradora()));
				break;
			case TAETrasladoAOtraEPSoEOC:
				this.celda = filanueva.createCell( 19 );
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				break;
			case TDPTrasladoDesdeOtraAdminPensiones: 
				// Se usa la administradora del aporte de pension si existe; si no, la de la novedad
				AporteSubsistemaVO aporteSubsistemaVO= planillaCotizanteDTO
					.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_PENSION);
				// Columns 46 and 47 may be written again by ingresarSeguridadSocialCotizante,
				// which runs later for the same row.
				this.celda = filanueva.createCell( 20 );
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				if(aporteSubsistemaVO!=null){
					// código admin pensiones
					this.celda = filanueva.createCell(46);
					celda.setCellValue(new HSSFRichTextString(obtenerValor(aporteSubsistemaVO.getCodigoAdministradora())));
					// nombre admin pensiones
					this.celda = filanueva.createCell(47);
					celda.setCellValue(new HSSFRichTextString(obtenerValor(aporteSubsistemaVO.getNombreAdministradora())));

				}else{
					// código admin pensiones
					this.celda = filanueva.createCell(46);
					celda.setCellValue(new HSSFRichTextString(obtenerValor(novedadCotizante.getCodAdministradora())));
					// nombre admin pensiones
					this.celda = filanueva.createCell(47);
					celda.setCellValue(new HSSFRichTextString(obtenerValor(novedadCotizante.getNombreAdministradora())));
				}
				break;
			case TAPTransladoAOtraAdminPensiones:
				this.celda = filanueva.createCell( 21 );
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				break;
			case VSPVariacionPermanenteDeSalario:
				this.celda = filanueva.createCell( 22 );
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				break;
			case VSTVariacionTransitoriaDeSalario:
				this.celda = filanueva.createCell( 26 );
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				break;
			case CORCorreccion:
				// Example: a row passed as cotizanteR shows R in column 25. Only one of these
				// three checks can match, because the label holds a single value.
				if(registroCotizante.equals(COTIZANTE_REGISTRO_A)){										
						this.celda = filanueva.createCell( 25 );
						celda.setCellValue( new HSSFRichTextString("A"));	
				}
				if(registroCotizante.equals(COTIZANTE_REGISTRO_C)){
						this.celda = filanueva.createCell( 25 );
						celda.setCellValue( new HSSFRichTextString("C"));	
				}	
				if(registroCotizante.equals(COTIZANTE_REGISTRO_R)){
					this.celda = filanueva.createCell( 25 );
					celda.setCellValue( new HSSFRichTextString("R"));
				}
				break;
			case COMComision:
				// Commission marks column 30 with C rather than X, then takes the same column-25
				// letter as a correction.
				this.celda = filanueva.createCell(30);
				celda.setCellValue(new HSSFRichTextString(APLICA_VALOR_COM));
				if(registroCotizante.equals(COTIZANTE_REGISTRO_A)){
					this.celda = filanueva.createCell( 25 );
					celda.setCellValue( new HSSFRichTextString("A"));
				}
				if(registroCotizante.equals(COTIZANTE_REGISTRO_C)){
					this.celda = filanueva.createCell( 25 );
					celda.setCellValue( new HSSFRichTextString("C"));
				}
				if(registroCotizante.equals(COTIZANTE_REGISTRO_R)){
					this.celda = filanueva.createCell( 25 );
					celda.setCellValue( new HSSFRichTextString("R"));
				}
				break;
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
				// Suspension or unpaid leave marks column 29 and also takes the column-25 letter.
				this.celda = filanueva.createCell(29);
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				if(registroCotizante.equals(COTIZANTE_REGISTRO_A)){
					this.celda = filanueva.createCell( 25 );
					celda.setCellValue( new HSSFRichTextString("A"));	
				}
				if(registroCotizante.equals(COTIZANTE_REGISTRO_C)){
					this.celda = filanueva.createCell( 25 );
					celda.setCellValue( new HSSFRichTextString("C"));	
				}
				if(registroCotizante.equals(COTIZANTE_REGISTRO_R)){
					this.celda = filanueva.createCell( 25 );
					celda.setCellValue( new HSSFRichTextString("R"));	
				}
				break;
			case IGEIncapacidadTemporalPorEnfermedad:
				// Sick leave, parental leave and vacations each use a flag column followed by
				// start-day and end-day columns: 31 to 33, 34 to 36 and 37 to 39.
				this.celda = filanueva.createCell(31);
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				// inicial
				this.celda = filanueva.createCell( 32 );
				celda.setCellValue( new HSSFRichTextString(obtenerValor( novedadCotizante.getDiaInicial() )));
				// final
				this.celda = filanueva.createCell( 33 );
				celda.setCellValue( new HSSFRichTextString(obtenerValor( novedadCotizante.getDiaFinal() )));
				break;
			case LMALicenciaDeMaternidadOPaternidad:
				this.celda = filanueva.createCell(34);
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				// inicial
				this.celda = filanueva.createCell( 35 );
				celda.setCellValue( new HSSFRichTextString(obtenerValor( novedadCotizante.getDiaInicial() )));
				// final
				this.celda = filanueva.createCell( 36 );
				celda.setCellValue( new HSSFRichTextString(obtenerValor( novedadCotizante.getDiaFinal() )));
				break;
			case VACVacaciones:
				this.celda = filanueva.createCell(37);
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				// inicial
				this.celda = filanueva.createCell( 38 );
				celda.setCellValue( new HSSFRichTextString(obtenerValor( novedadCotizante.getDiaInicial() )));
				// final
				this.celda = filanueva.createCell( 39 );
				celda.setCellValue( new HSSFRichTextString(obtenerValor( novedadCotizante.getDiaFinal() )));
				break;
			case AVPAporteVoluntario:
				// Voluntary contribution writes its non-retained value into 54, which
				// ingresarSeguridadSocialCotizante later rewrites with the employer's voluntary
				// pension value.
				this.celda = filanueva.createCell(40);
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				// valor no retenido
				this.celda = filanueva.createCell( 54 );
				celda.setCellValue( new HSSFRichTextString(monedaFormat(novedadCotizante.getValorNoRetenido())));
				break;					
			case VCTVariacionCentrosDeTrabajo:
				this.celda = filanueva.createCell(41);
				celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
				break;
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				// inicial
				this.celda = filanueva.createCell( 42 );
				celda.setCellValue( new HSSFRichTextString(obtenerValor( novedadCotizante.getDiaInicial() )));
				// final
				this.celda = filanueva.createCell( 43 );
				celda.setCellValue( new HSSFRichTextString(obtenerValor( novedadCotizante.getDiaFinal() )));
				break;
			}					
		}
		
	}

	/**
	 * Writes columns 0 to 13: identification, contributor type and subtype, full name, the two
	 * foreign-status flags, the FSP-only and 1607 markers, salary and the integral-salary flag.
	 * Columns 5 to 7 are not written by this method.
	 */
	private void ingresarInformacionBasicaCotizante(PlanillaCotizanteDTO planillaCotizanteDTO, HSSFRow filanueva) {
		
		this.celda = filanueva.createCell(0); // Tipo de Identificación
		celda.setCellValue( new HSSFRichTextString(evaluarCadena(  planillaCotizanteDTO.getCodTipoIdentificacion())));
		this.celda = filanueva.createCell(1);
		celda.setCellValue( new HSSFRichTextString(evaluarCadena( planillaCotizanteDTO.getNroIdentificacion())));
		this.celda = filanueva.createCell(2);
		// Only the text after the last hyphen of the type description is shown, through
		// obtenerNombre.
		celda.setCellValue( new HSSFRichTextString(obtenerNombre (planillaCotizanteDTO.getDscTipoCotizante())));
		this.celda = filanueva.createCell(3);
		celda.setCellValue( new HSSFRichTextString(evaluarCadena( planillaCotizanteDTO.getDscSubTipoCotizante())));
		
		//Concateno el nombre completo 	
		NOMBRE_COTIZANTE = planillaCotizanteDTO.getPrimerApellido();
		
		if(planillaCotizanteDTO.getSegundoApellido()!=null){
			NOMBRE_COTIZANTE = NOMBRE_COTIZANTE + " " + planillaCotizanteDTO.getSegundoApellido(); 
		}
		
		NOMBRE_COTIZANTE = NOMBRE_COTIZANTE + " " + planillaCotizanteDTO.getPrimerNombre();
		if(planillaCotizanteDTO.getSegundoNombre()!= null){
			NOMBRE_COTIZANTE = NOMBRE_COTIZANTE + " " + planillaCotizanteDTO.getSegundoNombre();
		}
		this.celda = filanueva.createCell(4);
		celda.setCellValue( new HSSFRichTextString(evaluarCadena(NOMBRE_COTIZANTE)));
		
		
 	  	//Verifico que tipo es y coloco una X en la celda correspondiente		
		if ( planillaCotizanteDTO.getIdSCExtranjeria() != null
					&& planillaCotizanteDTO.getIdSCExtranjeria().intValue() == SubTipoCotizanteType.STC_7_COLOMBIANO_RESIDENTE_EN_EL_EXTERIOR.getIdSubTpCotizante() ) {
			this.celda = filanueva.createCell(8);
			celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
		}				
		if ( planillaCotizanteDTO.getIdSCExtranjeria() != null
				&& planillaCotizanteDTO.getIdSCExtranjeria().intValue() == SubTipoCotizanteType.STC_8_EXTRANJERO_NO_OBLIGADO_A_COTIZAR_PENSIONES.getIdSubTpCotizante() ) {
			this.celda = filanueva.createCell(9);
			celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
		}	
		if ( planillaCotizanteDTO.isLiquidacionSoloFsp()) {
			this.celda = filanueva.createCell(10);
			celda.setCellValue( new HSSFRichTextString(APLICA_VALOR));
		}	
		// Column 11 is always written, with either SI or NO.
		this.celda = filanueva.createCell(11);
		if ( planillaCotizanteDTO.isCotizanteLey1607())
  	  		celda.setCellValue( new HSSFRichTextString("SI"));
		else
			celda.setCellValue( new HSSFRichTextString("NO"));
				
		// Salary goes into 12 in both branches; only an integral salary adds the X in 13.
		if(planillaCotizanteDTO.isSalarioIntegral()){
			this.celda = filanueva.createCell(12);  //SALARIO
			celda.setCellValue(new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getSalario())));
			
			this.celda = filanueva.createCell(13);
			celda.setCellValue( new HSSFRichTextString(APLICA_VALOR) );
		} else {
			this.celda = filanueva.createCell(12);  //SALARIO
			celda.setCellValue(new HSSFRichTextString(monedaFormat(planillaCotizanteDTO.getSalario())));
		}					
		
	}
	
	/**
	 * Reads the template path from configuration at call time, opens the template, builds the
	 * workbook and then fills the header. A missing or unreadable template becomes a
	 * SystemException. An ApplicationException from the header step is only logged, which leaves
	 * the workbook assigned with a partly filled header.
	 */
	private void crearArchivoParaGenerarCotizantes(){
		pathPlantillaArchivoPlano = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.plantilla.rpt.detalleCotizantes");
		POIFSFileSystem fs = null;
 
		try {
			fs = new POIFSFileSystem( new FileInputStream( pathPlantillaArchivoPlano ) );
			// The workbook is assigned before editarEncabezado, so that method's getWorkbook call
			// returns it instead of re-entering this method.
			workbook = new HSSFWorkbook( fs );
			editarEncabezado();
		} catch (FileNotFoundException e) {
			throw new SystemException("Se produjo un error en la carga de la plantilla para errores de archivo plano en con el path = [" + pathPlantillaArchivoPlano + "]",e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error en la carga de la plantilla para errores de archivo plano en con el path = [" + pathPlantillaArchivoPlano + "]",e);
		} catch (ApplicationException e) {
			logger.error( "ApplicationException CODIGO=" + e.getCodigo(), e );
		} 
		
	}
	
	/**
	 * Fills column 0 of template rows 0 to 4 with, in order: the aportante, branch and periods,
	 * filing number and current time, the parafiscal exemption, and a fixed title. The template
	 * must already define these rows and cells, because they are fetched rather than created. It
	 * uses its own local cell and row variables, not the shared fields.
	 */
	private void editarEncabezado() throws ApplicationException{

		HSSFSheet hoja = getWorkbook().getSheetAt( 0 );
		HSSFCell celda = null;
		HSSFRow fila = null;

		// aportante
		int valorInicioEncabezado = 0;
		fila = hoja.getRow( valorInicioEncabezado );
		CfgTiposIdentificacionCoherence cfgTiposIdentificacionCoherence = new CfgTiposIdentificacionCoherence();
		  
		TipoIdentificacionVO tipoIdentificacionVO = null;
		
		// The lookup runs before the null check below; its result is used only when the
		// aportante's identification type id is non-null.
		tipoIdentificacionVO = cfgTiposIdentificacionCoherence.consultarTipoIdentificacionXId( planillaConsultadaDTO
				.getIdSoiTpIdentApte() );			

		TipoIdentificacionType tipoIdentificacionType = null;
		if (planillaConsultadaDTO.getIdSoiTpIdentApte() != null) {
			tipoIdentificacionType = TipoIdentificacionType
					.getTipoIdentificacionXId(tipoIdentificacionVO
							.getCodigo());
		}
		
		celda = fila.getCell( 0 );
		// Example: name NAME, resolved code T and number 123 give NAME T : 123; without a resolved
		// type, the name and number are joined with no separator.
		if ( tipoIdentificacionType != null ) {
			celda.setCellValue( new HSSFRichTextString(planillaConsultadaDTO
					.getNombreAportante()
					+ " "
					+ tipoIdentificacionType.getCodTpIdentificacion() + " : "
					+ planillaConsultadaDTO.getNumeroIdentApte() ) );
		} else {
			celda.setCellValue( new HSSFRichTextString(planillaConsultadaDTO
					.getNombreAportante()
					+ planillaConsultadaDTO.getNumeroIdentApte() ) );
		}
		
		//sucursal y período
		valorInicioEncabezado ++;
		fila = hoja.getRow( valorInicioEncabezado );
		celda = fila.getCell( 0 );
		StringBuilder filaSucursalPeriodo = new StringBuilder();
		
		// The branch label appears only for a non-blank branch name; the period text follows in
		// either case, so with no branch the cell starts with a space.
		if ( planillaConsultadaDTO.getNombreFilial() != null
					&& planillaConsultadaDTO.getNombreFilial()
							.trim()
								.length() > 0 ) {
			filaSucursalPeriodo.append("SUCURSAL: ");
			filaSucursalPeriodo.append(planillaConsultadaDTO.getNombreFilial());
		} 
		
		filaSucursalPeriodo.append(" PERIODO OTROS SUBSISTEMAS: ");
		// Months are shown by name through convertirMes; a month outside 1 to 12 becomes empty
		// text.
		filaSucursalPeriodo.append(convertirMes(planillaConsultadaDTO .getPeriodoNoSalud().getMes()) );
		filaSucursalPeriodo.append(" - ");
		filaSucursalPeriodo.append( planillaConsultadaDTO.getPeriodoNoSalud().getAno());
		filaSucursalPeriodo.append(" PERIODO SALUD: ");
		filaSucursalPeriodo.append(convertirMes(planillaConsultadaDTO.getPeriodoSalud().getMes()) );
		filaSucursalPeriodo.append(" - ");
		filaSucursalPeriodo.append(planillaConsultadaDTO.getPeriodoSalud().getAno());
		
		
		celda.setCellValue( new HSSFRichTextString (filaSucursalPeriodo.toString()) );
		
		//tipo y fecha actual
		valorInicioEncabezado ++;
		fila = hoja.getRow( valorInicioEncabezado );
		celda = fila.getCell( 0 );
		StringBuilder filaTipoYFecha = new StringBuilder();
		filaTipoYFecha.append("NÚMERO DE LA PLANILLA: ");
		if ( planillaConsultadaDTO.getModalidadPlanilla().equals(
				ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla() ) ) {
			filaTipoYFecha.append(planillaConsultadaDTO.getNumeroElectronica());
		} else {
			filaTipoYFecha.append(planillaConsultadaDTO.getNumeroAsistida());
		}
		filaTipoYFecha.append(" TIPO PLANILLA: ");
		filaTipoYFecha.append( planillaConsultadaDTO.getNombreTpPlanilla() );
	
		// Arrears and correction filings also show the referred filing's number and type code.
		if (planillaConsultadaDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getIdTpPlanilla())
			|| planillaConsultadaDTO.getIdSoiTpPlanilla().equals(
				TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())) {
			filaTipoYFecha.append(" NÚMERO DE LA PLANILLA REFERIDA: ");
			filaTipoYFecha.append(planillaConsultadaDTO.getNumeroPlanillaReferida());
			filaTipoYFecha.append(" TIPO PLANILLA REFERIDA: ");
			filaTipoYFecha.append(planillaConsultadaDTO.getCodigoTpPlanillaReferida());
		}
		
		// The date uses the default locale's abbreviated month name. The same formatter is then
		// switched to a 12-hour clock with an AM/PM marker for the time.
		SimpleDateFormat sdf = new SimpleDateFormat( "dd-MMM-yyyy");
		filaTipoYFecha.append(" FECHA ACTUAL: ");
		filaTipoYFecha.append(sdf.format(new java.util.Date()));
		sdf.applyPattern("hh:mm a");
		filaTipoYFecha.append(". HORA ACTUAL: ");
		filaTipoYFecha.append(sdf.format(new Date()));
		celda.setCellValue( new HSSFRichTextString (filaTipoYFecha.toString()) );
		
		//reforma tributaria
		valorInicioEncabezado ++;
		fila = hoja.getRow( valorInicioEncabezado );
		celda = fila.getCell( 0 );
		StringBuilder filaReforma = new StringBuilder();
		filaReforma.append("APORTANTE EXONERADO PAGO APORTES SALUD, SENA E ICBF (REFORMA "
				+ "TRIBUTARIA): ");
		// The exemption value is appended in its string form, as returned by the filing DTO.
		filaReforma.append(planillaConsultadaDTO.getExoneradoParafiscales());
		celda.setCellValue( new HSSFRichTextString (filaReforma.toString()) );
		
		//cotizantes de la planilla
		valorInicioEncabezado ++;
		fila = hoja.getRow( valorInicioEncabezado );
		celda = fila.getCell( 0 );		
		celda.setCellValue( new HSSFRichTextString ("COTIZANTES DE LA PLANILLA") );
		
	}
	
	
	/**
	 * Lazy accessor used by every writer: the first call loads the template and fills the header.
	 * If the workbook is still null afterwards, a SystemException stops the caller rather than
	 * returning null.
	 */
	private HSSFWorkbook getWorkbook() {
		if(  workbook == null  ){
			crearArchivoParaGenerarCotizantes();
		}

		if(workbook==null) {
			throw new SystemException("Ocurrio un error y no se pudo crear el archivo de errores");
		}
		return workbook;
	}
	
	/**
	 * Same null-to-empty conversion as obtenerValor, used for identification, subtype and name
	 * cells.
	 */
	private String evaluarCadena (Object obj){
		if (obj == null) return "";
		return obj.toString();
	}
	
	
	
	 /**
		 * Si el objeto es nulo devuelve una cadena vacía
		 * en caso contrario lo convierte a String.
		 * @param obj
		 * @return
		 */
		
		private String obtenerValor (Object obj) {
			// Any exception thrown by toString also yields empty text.
			try{
				return (obj == null) ? "" : obj.toString() ;
			} catch (Exception e){
				return  "";
			}
		
		}
		
		
		/**
		 * Static and null-tolerant: null becomes 0%. Uses the default locale's percent format,
		 * which multiplies by 100 and keeps up to three decimals, so 0.00522 prints as 0.522%,
		 * with the locale's decimal sign.
		 */
		public static String percentageFormat(BigDecimal value ) {
			String resultado = null;
			if ( value == null ) {
				value = new BigDecimal("0");
			}
			NumberFormat numberFormat = NumberFormat.getPercentInstance();
			numberFormat.setMaximumFractionDigits( 3 );
			resultado = numberFormat.format( value );
			
			return resultado;
		}		
		
		/**
		 * Null becomes 0 and prints as $0. The pattern rounds to whole units with HALF_EVEN
		 * rounding, the DecimalFormat default, so 2.5 gives $2 and 3.5 gives $4; symbols follow
		 * the default locale. The argument must be a Number, as DecimalFormat.format requires.
		 */
		public static String monedaFormat(Object valor) {
			String resultado = null;
			
			NumberFormat formatter = new DecimalFormat("$#,##0");
			if (valor == null) {
				valor = 0;
			}
			resultado = formatter.format(valor);
			return resultado;
		}
		
		
		/**
		 * Maps 1 to ENERO through 12 to DICIEMBRE; an out-of-range month is caught and returns
		 * empty text.
		 */
		private String convertirMes(int objeto){
			String mes;
			try {
				mes =   meses[objeto -1];
			} catch (ArrayIndexOutOfBoundsException ae) {
				mes =   ""; 
			}
			
			return mes;
			
		}
		
		/**
		 * Returns the text after the last hyphen, so X-Y gives Y. Text without a hyphen is
		 * returned whole, and null gives empty text.
		 */
		private String obtenerNombre(String valor) {
			if (valor != null) {
				String[] separador = valor.split("-");
				String cod = separador[separador.length-1];
				return cod;
			}
			return "";
		}
		
		/**
		 * Null until guardaryCerrar has run; it holds only a path string.
		 */
		public StringBuilder getPathArchivoGeneradoRemoto() {
			return pathArchivoGeneradoRemoto;
		}

}
