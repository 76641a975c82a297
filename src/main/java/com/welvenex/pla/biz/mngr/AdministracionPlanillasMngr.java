/*
 * Manages payroll forms (planillas) and their catalogues over one database connection held by the
 * base class. Public methods create fresh DAO, ROE, STP or PRC objects, or other managers, on that
 * connection and chain their calls. Query methods change rows after reading them: they derive the
 * amount without mora and attach four liquidation lists to each planilla. Disable and delete
 * methods read the planilla, check its state, update it along with its payment, collection-file
 * and liquidation records, and write an audit event through TrazabilidadRegistroDG. Consolidation
 * by file starts by queuing a JMS message. The validation step takes the same DTO, can stop on
 * cancellation and writes an error or preview spreadsheet from a template, using the workBook2 and
 * style fields.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.apt.biz.dao.OracleObligatoriedadSubTipoCotizanteDAO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadTipoCotizanteDAO;
import com.welvenex.apt.biz.mngr.AdminAportantesMngr;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.ObligatoriedadSubTipoCotizanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadTipoCotizanteVO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.aud.biz.delegate.TrazabilidadRegistroDG;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.type.AtributoLog;
import com.welvenex.aud.biz.type.PlanillaEventoLog;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.ObligatoriedadSubTipoCotizanteDTO;
import com.welvenex.cfg.biz.transfer.ObligatoriedadTipoCotizanteDTO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaConsolidadaType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.intOpe.biz.delegate.InteroperabilidadOtrosCanalesDG;
import com.welvenex.pla.biz.AdministracionPlanillasSvc;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.dao.OracleArchivoRecaudoDAOExt;
import com.welvenex.pla.biz.dao.OracleEliminacionPlanillaDAO;
import com.welvenex.pla.biz.dao.OracleListIbcMadreComDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaDAOExt;
import com.welvenex.pla.biz.dao.OraclePlanillaPagoPRC;
import com.welvenex.pla.biz.dao.OraclePlanillaUnificadaDAO;
import com.welvenex.pla.biz.dao.OraclePnllaLiquidacionDAO;
import com.welvenex.pla.biz.dao.OracleProcPnllaUnificaDAO;
import com.welvenex.pla.biz.dao.OracleProcesoUnificacioDAO;
import com.welvenex.pla.biz.dao.OracleSubTipoCotizanteDAOExt;
import com.welvenex.pla.biz.dao.OracleTipoCotizanteDAOExt;
import com.welvenex.pla.biz.dao.OracleTpPlanillaDAO;
import com.welvenex.pla.biz.delegate.AdministracionPlanillasDG;
import com.welvenex.pla.biz.model.ListIbcMadreComVO;
import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.welvenex.pla.biz.model.PlanillaUnificadaVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.PnllaLiquidacionVO;
import com.welvenex.pla.biz.model.ProcPnllaUnificaVO;
import com.welvenex.pla.biz.model.ProcesoUnificacioVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.model.TpPlanillaVO;
import com.welvenex.pla.biz.reglas.NSOIRNPlanilla;
import com.welvenex.pla.biz.roe.OracleAdministracionPlanillasROE;
import com.welvenex.pla.biz.roe.OracleEntidadFinancieraOC;
import com.welvenex.pla.biz.roe.OracleListIbcMadreComROE;
import com.welvenex.pla.biz.roe.OraclePlanillaAsistidaROE;
import com.welvenex.pla.biz.roe.OraclePlanillaConsolidadaROE;
import com.welvenex.pla.biz.roe.OraclePlanillaConsultadaSoporteROE;
import com.welvenex.pla.biz.roe.OraclePlanillaCotizanteROE;
import com.welvenex.pla.biz.roe.OraclePlanillaLiqGenARPROE;
import com.welvenex.pla.biz.roe.OraclePlanillaLiqGenParafiscalesROE;
import com.welvenex.pla.biz.roe.OraclePlanillaLiqGenPensionROE;
import com.welvenex.pla.biz.roe.OraclePlanillaLiqGenSaludROE;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.welvenex.pla.biz.roe.OraclePlanillaResponsableROE;
import com.welvenex.pla.biz.stp.OracleSecuenciaPlanillaSTP;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaGeneralDTO;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaLiqGenARPDTO;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaLiqGenParafiscalesDTO;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaLiqGenPensionDTO;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaLiqGenSaludDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaAportanteDTOFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaSoporteFilterDTO;
import com.welvenex.pla.biz.transfer.OracleConsultaTiposSubtiposROE;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAsistidaDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsolidadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResponsableAportanteDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.transfer.SubTipoCotizanteDTO;
import com.welvenex.pla.biz.transfer.TipoCotizanteDTO;
import com.welvenex.pla.biz.transfer.TipoPlanillasDTO;
import com.welvenex.pla.biz.transfer.ValidacionArchivoConsolidacionDTO;
import com.welvenex.pla.biz.transfer.VencimientosPnllaAsistidaDTO;
import com.welvenex.pla.biz.type.EstadoLiquidacionType;
import com.welvenex.pla.biz.type.EstadoPlanillaPagoType;
import com.welvenex.pla.biz.type.EstadoProcesoConsolidacionArchivoType;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pse.biz.constants.PseConstantes;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

/**
 * Clase que realiza operaciones para el manejo de  administracion de planillas.
 * 
 */
public class AdministracionPlanillasMngr extends CommonMngr implements AdministracionPlanillasSvc {

	/** DEPENDENCIAS **/
	private static final Logger logger = Logger.getLogger(AdministracionPlanillasMngr.class.getName());
	/**
	 * Error code that validarArchivoPlanillasConsolidar stores on the consolidation process when
	 * any Throwable escapes its main block, alongside the exception text saved as the validation
	 * trace.
	 */
	public static final Long ERROR_FATAL_VALIDACION = 20015L;
	/**
	 * Workbook of the preview report. generarExcelInformePrevioPagoUnificado replaces it on each
	 * call with a fresh copy of the template and then writes rows into it, so it holds the last
	 * preview built by this instance.
	 */
	private HSSFWorkbook workBook2 = null;	
	/**
	 * Queue connection used only by inicioProcesoConsolidaPlanillaPorArchivoActivos to send the
	 * consolidation message. Only the two-argument constructor sets it; on instances built with
	 * the other constructor it stays null.
	 */
	private JMSQueueConnection jmsConnection;
	/**
	 * One cell style, created once per preview workbook and reconfigured by getStyle on every
	 * call. Every cell of the preview that receives it shares this single object.
	 */
	private HSSFCellStyle style = null ;

	/**
	 * Constructor que pide una conexion
	 * @param conn conexion
	 * @param jmsConnection conexion JMSQueue
	 */
	public AdministracionPlanillasMngr(Connection conn, JMSQueueConnection jmsConnection) {
		// The base class keeps the connection that every getConnection call below passes to the
		// data-access objects. The JMS connection is needed only to start consolidation by file.
		super(conn);
        this.jmsConnection = jmsConnection;
	}	
	
	/**
	 * Constructor que pide una conexion
	 * @param conn conexion
	 */
	public AdministracionPlanillasMngr(Connection conn) {
		// Instances built here have no JMS connection, so
		// inicioProcesoConsolidaPlanillaPorArchivoActivos cannot send its message on them. The
		// other methods need only the database connection.
		super(conn);
	}	
	
	/**
	 * Listado PagedTable("valorPagado","valorMora","cantidadCotizantes","comision","ivaComision","
	 * fechaElaboracion","nombrePlanilla","numeroElectronica","idSoiPlanilla","periodoSalud","periodoOtros"	,"ivaPlanilla",
	 * "fechaPagoBanco","fechaAprobacion","modalidad","valorTotal","numeroPlanilla","numeroAsistida")
	 *  
	 * @param consultarPlanillaSoporteFilterDTO filtros
	 * @param numPaginas numero de paginas
	 * @param regPaginas
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillas(
			ConsultarPlanillaSoporteFilterDTO consultarPlanillaSoporteFilterDTO, Integer numPaginas, Integer regPaginas) throws ApplicationException{
		
		PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> pagedTableDTO=null;
		OraclePlanillaConsultadaSoporteROE oraclePlanillaConsultadaSoporteROE=null;
		
		// The filter and its contributor id are mandatory. The paging checks that follow reject
		// null and negative page number or page size, each with its own code, and let zero
		// through.
		if(consultarPlanillaSoporteFilterDTO==null) throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_CONSULTA_PLANILLA_NULL);
		if(consultarPlanillaSoporteFilterDTO.getIdAportante()==null) throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_SOI_APORTANTE_NULL);
		if( numPaginas==null || regPaginas==null)throw new ApplicationException(1001);
		if( numPaginas<0 ||  regPaginas < 0)throw new ApplicationException(1002);
		
		oraclePlanillaConsultadaSoporteROE = new OraclePlanillaConsultadaSoporteROE(getConnection());
		// The ROE returns the page already filled and counted. This method only adds the derived
		// amount to each row in place, so it returns the same object the query built.
		pagedTableDTO=oraclePlanillaConsultadaSoporteROE.consultarListadoPlanilla(consultarPlanillaSoporteFilterDTO, numPaginas, regPaginas);
		BigDecimal valorTotal;
		BigDecimal valorMora;
		BigDecimal comision;
		BigDecimal ivaComision;
		BigDecimal valorSinMora;
		// Raw iterator. Each element is cast to the listing DTO, so the page must hold only that
		// type.
		Iterator iterator = pagedTableDTO.iterator();
		while (iterator.hasNext()) {
			PlanillaConsultadaSoporteListadoDTO planilla = (PlanillaConsultadaSoporteListadoDTO) iterator.next();
			valorTotal = planilla.getValorPagado();
			valorMora = planilla.getValorMora();
			comision = planilla.getComision();
			ivaComision = planilla.getIvaComision();
			// Amount without mora = paid value minus (mora + commission + commission VAT),
			// computed in double and wrapped back into BigDecimal. Example: paid 1,000,000, mora
			// 50,000, commission 3,000 and VAT 570 give 1,000,000 - 53,570 = 946,430. All four
			// amounts must be non-null, or the loop stops with a NullPointerException.
			valorSinMora = new BigDecimal(
				valorTotal.doubleValue() - (
					valorMora.doubleValue() + 
					comision.doubleValue() +
					ivaComision.doubleValue()
				)
			);
			planilla.setValorSinMora(valorSinMora);
		}
		return pagedTableDTO;
	}

	/**
	 *  Metodo conusltarPlanilla
	 *  @param nroPlanilla numero de planilla elctronica para buscar
	 *  @param numPaginas paginador
	 *  @param regPaginas paginador
	 *  @return Collection<AdministrarPlanillaGeneralDTO>
	 *  @throws ApplicationException
	 */
	public PagedTableDTO<AdministrarPlanillaGeneralDTO> consultarPlanilla(Long nroPlanilla, Integer numPaginas, Integer regPaginas) throws ApplicationException {
		
		Collection<AdministrarPlanillaGeneralDTO> collection = null;
		 PagedTableDTO<AdministrarPlanillaGeneralDTO> pagedTableDTO = null;
		OracleAdministracionPlanillasROE administracionPlanillasROE = null;
		
	    AdministrarPlanillaLiqGenARPDTO administrarPlanillaLiqGenARPDTO = null;
		Collection<AdministrarPlanillaLiqGenARPDTO> collectonLiqARP = null;
		OraclePlanillaLiqGenARPROE oraclePlanillaLiqGenARPROE = null;
		
		AdministrarPlanillaLiqGenParafiscalesDTO administrarPlanillaLiqGenParafiscalesDTO = null;
		Collection<AdministrarPlanillaLiqGenParafiscalesDTO> collectionLiqParafiscales = null;
		OraclePlanillaLiqGenParafiscalesROE oraclePlanillaLiqGenParafiscalesROE = null;
		
		
		AdministrarPlanillaLiqGenPensionDTO administrarPlanillaLiqGenPensionDTO = null;
		Collection<AdministrarPlanillaLiqGenPensionDTO> collectionLiqPension = null;
		OraclePlanillaLiqGenPensionROE oraclePlanillaLiqGenPensionROE = null;
		
		AdministrarPlanillaLiqGenSaludDTO administrarPlanillaLiqGenSaludDTO = null;
		Collection<AdministrarPlanillaLiqGenSaludDTO> collectionLiqSalud = null;
		OraclePlanillaLiqGenSaludROE oraclePlanillaLiqGenSaludROE = null;
		// Only the planilla number is mandatory. The paging values then get the same null and
		// negative checks as consultarPlanillas, with zero allowed.
		if(nroPlanilla == null) throw	new ApplicationException(PlanillaValidadorExceptionCodes.NUMERO_PLANILLA_NULO);
		if( numPaginas==null || regPaginas==null)throw new ApplicationException(1001);
		if( numPaginas<0 ||  regPaginas < 0)throw new ApplicationException(1002);
		
		administracionPlanillasROE = new OracleAdministracionPlanillasROE(getConnection());
		// Rows for the requested page come from one query and the total from a separate count
		// query on the same ROE. The count, not the row list, is what callers use to page.
		collection = administracionPlanillasROE.consultaGeneralPlanilla(nroPlanilla,
					numPaginas, regPaginas );
		Long numRegistros =  administracionPlanillasROE.consultaGeneralPlanillaCount(nroPlanilla);
		// The four liquidation readers are built once and reused for every row. Each call receives
		// a new DTO that carries only the planilla id.
		oraclePlanillaLiqGenARPROE = new OraclePlanillaLiqGenARPROE(getConnection());
		oraclePlanillaLiqGenParafiscalesROE = new OraclePlanillaLiqGenParafiscalesROE(getConnection());
		oraclePlanillaLiqGenPensionROE = new OraclePlanillaLiqGenPensionROE(getConnection());
		oraclePlanillaLiqGenSaludROE = new OraclePlanillaLiqGenSaludROE(getConnection());
		BigDecimal valorTotal;
		BigDecimal valorMora;
		BigDecimal comision;
		BigDecimal ivaComision;
		BigDecimal valorSinMora;
		// For every row the loop derives the amount without mora, picks the number to show by
		// modality, and runs four more queries. A page of N rows therefore costs 4N liquidation
		// queries on top of the list and count.
		for(AdministrarPlanillaGeneralDTO planillaGeneral : collection) {
			valorTotal = planillaGeneral.getValorTotal();
				valorMora = planillaGeneral.getValorMora();
				comision = planillaGeneral.getComision();
				ivaComision = planillaGeneral.getIvaComision();
				valorSinMora = new BigDecimal(
					valorTotal.doubleValue() - (
						valorMora.doubleValue() + 
						comision.doubleValue() +
						ivaComision.doubleValue()
					)
				);
				planillaGeneral.setValorSinMora(valorSinMora);
				// The electronic number is shown only when the modality equals the electronic id.
				// A null or any other modality falls back to the assisted number. Example:
				// modality null with numeroAsistida set shows the assisted number.
				if(planillaGeneral.getModalidad() != null && 
						ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla() == planillaGeneral.getModalidad().intValue()){
					planillaGeneral.setNumeroPlanilla(planillaGeneral.getNumeroElectronica());
				} else{
					planillaGeneral.setNumeroPlanilla(planillaGeneral.getNumeroAsistida());
				}
				// Consulta  liquidacion ARP para la planilla
				administrarPlanillaLiqGenARPDTO = new AdministrarPlanillaLiqGenARPDTO();
				administrarPlanillaLiqGenARPDTO.setIdSoiPlanilla(planillaGeneral.getIdSoiPlanilla());
				collectonLiqARP = new ArrayList<AdministrarPlanillaLiqGenARPDTO>();
				// The empty list created just above is replaced by the collection the ROE returns,
				// so the row carries exactly what the query produced. The same holds for the
				// pension, parafiscales and health lists below.
				collectonLiqARP = oraclePlanillaLiqGenARPROE.consultaLiquidacionARP(administrarPlanillaLiqGenARPDTO);
				planillaGeneral.setAdministrarPlanillaLiqGenARPDTO(collectonLiqARP);
				// Consulta  liquidacion PENSION para la planilla
				administrarPlanillaLiqGenPensionDTO = new AdministrarPlanillaLiqGenPensionDTO();
				administrarPlanillaLiqGenPensionDTO.setIdSoiPlanilla(planillaGeneral.getIdSoiPlanilla());
				collectionLiqPension = new ArrayList<AdministrarPlanillaLiqGenPensionDTO>();
				collectionLiqPension = oraclePlanillaLiqGenPensionROE.consultaLiquidacionPension(administrarPlanillaLiqGenPensionDTO);
				planillaGeneral.setAdministrarPlanillaLiqGenPensionDTO(collectionLiqPension);
				// Consulta  liquidacion PARAFISCALES para la planilla
				administrarPlanillaLiqGenParafiscalesDTO = new AdministrarPlanillaLiqGenParafiscalesDTO();
				administrarPlanillaLiqGenParafiscalesDTO.setIdSoiPlanilla(planillaGeneral.getIdSoiPlanilla());
				collectionLiqParafiscales = new ArrayList<AdministrarPlanillaLiqGenParafiscalesDTO>();
				collectionLiqParafiscales = oraclePlanillaLiqGenParafiscalesROE.consultaLiquidacionParafiscales(administrarPlanillaLiqGenParafiscalesDTO);
				planillaGeneral.setAdministrarPlanillaLiqGenParafiscalesDTO(collectionLiqParafiscales);
				// Consulta  liquidacion SALUD planilla
				administrarPlanillaLiqGenSaludDTO = new AdministrarPlanillaLiqGenSaludDTO();
				administrarPlanillaLiqGenSaludDTO.setIdSoiPlanilla(planillaGeneral.getIdSoiPlanilla());
				collectionLiqSalud = new ArrayList<AdministrarPlanillaLiqGenSaludDTO>();
				collectionLiqSalud = oraclePlanillaLiqGenSaludROE.consultaLiquidacionSalud(administrarPlanillaLiqGenSaludDTO);
				planillaGeneral.setAdministrarPlanillaLiqGenSaludDTO(collectionLiqSalud);
			}
		// A new paged wrapper takes the rows changed in place and the total from the separate
		// count query.
		pagedTableDTO = new PagedTableDTO<AdministrarPlanillaGeneralDTO>();
		pagedTableDTO.addAll(collection);
		pagedTableDTO.setNumeroRegistros(numRegistros);
		return pagedTableDTO;	
	}
	
	/**
	 *  Metodo conusltarPlanilla
	 *  @param nroPlanilla numero de planilla elctronica para buscar
	 *  @return Collection<AdministrarPlanillaGeneralDTO>
	 *  @throws ApplicationException
	 */
	public Collection<AdministrarPlanillaGeneralDTO> consultarPlanilla(Long nroPlanilla) throws ApplicationException {
		
		Collection<AdministrarPlanillaGeneralDTO> collection = null;
		OracleAdministracionPlanillasROE administracionPlanillasROE = null;
		
	    AdministrarPlanillaLiqGenARPDTO administrarPlanillaLiqGenARPDTO = null;
		Collection<AdministrarPlanillaLiqGenARPDTO> collectonLiqARP = null;
		OraclePlanillaLiqGenARPROE oraclePlanillaLiqGenARPROE = null;
		
		AdministrarPlanillaLiqGenParafiscalesDTO administrarPlanillaLiqGenParafiscalesDTO = null;
		Collection<AdministrarPlanillaLiqGenParafiscalesDTO> collectionLiqParafiscales = null;
		OraclePlanillaLiqGenParafiscalesROE oraclePlanillaLiqGenParafiscalesROE = null;
		
		
		AdministrarPlanillaLiqGenPensionDTO administrarPlanillaLiqGenPensionDTO = null;
		Collection<AdministrarPlanillaLiqGenPensionDTO> collectionLiqPension = null;
		OraclePlanillaLiqGenPensionROE oraclePlanillaLiqGenPensionROE = null;
		
		AdministrarPlanillaLiqGenSaludDTO administrarPlanillaLiqGenSaludDTO = null;
		Collection<AdministrarPlanillaLiqGenSaludDTO> collectionLiqSalud = null;
		OraclePlanillaLiqGenSaludROE oraclePlanillaLiqGenSaludROE = null;
		// Unpaged variant: it applies the same per-row changes as the paged overload, over every
		// row the general query returns, with no count and no paging checks.
		if(nroPlanilla == null) throw	new ApplicationException(PlanillaValidadorExceptionCodes.NUMERO_PLANILLA_NULO);
		
		administracionPlanillasROE = new OracleAdministracionPlanillasROE(getConnection());
		collection = administracionPlanillasROE.consultaGeneralPlanilla(nroPlanilla);
		oraclePlanillaLiqGenARPROE = new OraclePlanillaLiqGenARPROE(getConnection());
		oraclePlanillaLiqGenParafiscalesROE = new OraclePlanillaLiqGenParafiscalesROE(getConnection());
		oraclePlanillaLiqGenPensionROE = new OraclePlanillaLiqGenPensionROE(getConnection());
		oraclePlanillaLiqGenSaludROE = new OraclePlanillaLiqGenSaludROE(getConnection());
		BigDecimal valorTotal;
		BigDecimal valorMora;
		BigDecimal comision;
		BigDecimal ivaComision;
		BigDecimal valorSinMora;
		// This loop repeats the paged overload's enrichment line for line. A change to the derived
		// amount or to the number choice must be made in both loops, or the two views disagree.
		for(AdministrarPlanillaGeneralDTO planillaGeneral : collection) {
			valorTotal = planillaGeneral.getValorTotal();
				valorMora = planillaGeneral.getValorMora();
				comision = planillaGeneral.getComision();
				ivaComision = planillaGeneral.getIvaComision();
				valorSinMora = new BigDecimal(
					valorTotal.doubleValue() - (
						valorMora.doubleValue() + 
						comision.doubleValue() +
						ivaComision.doubleValue()
					)
				);
				planillaGeneral.setValorSinMora(valorSinMora);
				if(planillaGeneral.getModalidad() != null && 
						ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla() == planillaGeneral.getModalidad().intValue()){
					planillaGeneral.setNumeroPlanilla(planillaGeneral.getNumeroElectronica());
				} else{
					planillaGeneral.setNumeroPlanilla(planillaGeneral.getNumeroAsistida());
				}
				// Consulta  liquidacion ARP para la planilla
				administrarPlanillaLiqGenARPDTO = new AdministrarPlanillaLiqGenARPDTO();
				administrarPlanillaLiqGenARPDTO.setIdSoiPlanilla(planillaGeneral.getIdSoiPlanilla());
				collectonLiqARP = new ArrayList<AdministrarPlanillaLiqGenARPDTO>();
				collectonLiqARP = oraclePlanillaLiqGenARPROE.consultaLiquidacionARP(administrarPlanillaLiqGenARPDTO);
				planillaGeneral.setAdministrarPlanillaLiqGenARPDTO(collectonLiqARP);
				// Consulta  liquidacion PENSION para la planilla
				administrarPlanillaLiqGenPensionDTO = new AdministrarPlanillaLiqGenPensionDTO();
				administrarPlanillaLiqGenPensionDTO.setIdSoiPlanilla(planillaGeneral.getIdSoiPlanilla());
				collectionLiqPension = new ArrayList<AdministrarPlanillaLiqGenPensionDTO>();
				collectionLiqPension = oraclePlanillaLiqGenPensionROE.consultaLiquidacionPension(administrarPlanillaLiqGenPensionDTO);
				planillaGeneral.setAdministrarPlanillaLiqGenPensionDTO(collectionLiqPension);
				// Consulta  liquidacion PARAFISCALES para la planilla
				administrarPlanillaLiqGenParafiscalesDTO = new AdministrarPlanillaLiqGenParafiscalesDTO();
				administrarPlanillaLiqGenParafiscalesDTO.setIdSoiPlanilla(planillaGeneral.getIdSoiPlanilla());
				collectionLiqParafiscales = new ArrayList<AdministrarPlanillaLiqGenParafiscalesDTO>();
				collectionLiqParafiscales = oraclePlanillaLiqGenParafiscalesROE.consultaLiquidacionParafiscales(administrarPlanillaLiqGenParafiscalesDTO);
				planillaGeneral.setAdministrarPlanillaLiqGenParafiscalesDTO(collectionLiqParafiscales);
				// Consulta  liquidacion SALUD planilla
				administrarPlanillaLiqGenSaludDTO = new AdministrarPlanillaLiqGenSaludDTO();
				administrarPlanillaLiqGenSaludDTO.setIdSoiPlanilla(planillaGeneral.getIdSoiPlanilla());
				collectionLiqSalud = new ArrayList<AdministrarPlanillaLiqGenSaludDTO>();
				collectionLiqSalud = oraclePlanillaLiqGenSaludROE.consultaLiquidacionSalud(administrarPlanillaLiqGenSaludDTO);
				planillaGeneral.setAdministrarPlanillaLiqGenSaludDTO(collectionLiqSalud);
			}
		// Returns the ROE's own collection, each element changed in place.
		return collection;	
	}	
	
	/**
	 * Metodo cambiarModalidadAElectronica
	 * @param idSoiPlanilla id de planilla para cambiar
	 * @return Collection<AdministrarPlanillaGeneralDTO>
	 * @throws ApplicationException
	 */
	public Collection<AdministrarPlanillaGeneralDTO> cambiarModalidadAElectronica(Long idSoiPlanilla) throws ApplicationException {
	
		Collection<AdministrarPlanillaGeneralDTO> adminPlanillaGeneralSet = new ArrayList<AdministrarPlanillaGeneralDTO>();
		OracleAdministracionPlanillasROE administracionPlanillasROE = null;
		ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
		// The numeric value of the electronic payment operator code parameter, as a string, is
		// passed to the sequence procedure. The procedure returns the electronic number stored
		// below.
		ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.CODIGO_OPERADOR_PAGO_ELECTRONICO.getIdSoiParametro(),null);
		OracleSecuenciaPlanillaSTP oracleSecuenciaPlanillaSTP = new OracleSecuenciaPlanillaSTP(getConnection());
		String secuenciaElectronica = oracleSecuenciaPlanillaSTP.execute(parametroDTO.getValorNumerico().toString());
		// A null number stops the change before any update, so the planilla keeps its modality.
		if(secuenciaElectronica == null) throw new ApplicationException(PlanillaValidadorExceptionCodes.NUMERO_PLANILLA_NULO);
		Integer idModalidad = ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla();
		
		
		administracionPlanillasROE = new OracleAdministracionPlanillasROE(getConnection());
		// Stores the new number together with the electronic modality id in one ROE call.
		administracionPlanillasROE.cambiarModalidadAElectronica(idSoiPlanilla, secuenciaElectronica, idModalidad);
		
		// The response is rebuilt by the single-argument consultarPlanilla, called with this same
		// id, so it carries the derived amounts and the four liquidation lists.
		adminPlanillaGeneralSet = consultarPlanilla(idSoiPlanilla);
		
		return adminPlanillaGeneralSet;
	}
	
	
	/**
	 * Metodo para consultar la lista de cotizantes registrados en una planilla.<br>
	 * @param idSoiPlanilla
	 * @return Collection <PlanillaCotizanteDTO>
	 * @throws ApplicationException
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizante(
		Long idSoiPlanilla 
	) throws ApplicationException {
		Collection<PlanillaCotizanteDTO> collection = null;
		OraclePlanillaCotizanteROE oraclePlanillaCotizanteROE = null;
		// Unpaged list of the contributors in one planilla. Only the id is validated.
		if(idSoiPlanilla == null) throw	new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		oraclePlanillaCotizanteROE = new OraclePlanillaCotizanteROE(getConnection());
		collection = oraclePlanillaCotizanteROE.consultarPlanillaCotizantePorPlanilla(idSoiPlanilla);
		return collection;	
	}
	/**
	 * Metodo para consultar la lista paginada de cotizantes registrados en una planilla.<br>
	 * @param idSoiPlanilla
	 * @return PagedTableDTO <PlanillaCotizanteDTO>
	 * @throws ApplicationException
	 */
	
	public PagedTableDTO<PlanillaCotizanteDTO> consultarCotizante(Long idSoiPlanilla, Integer numPaginas, Integer regPaginas) throws ApplicationException {
		PagedTableDTO<PlanillaCotizanteDTO> pagedTableDTO=null;
		Collection<PlanillaCotizanteDTO> collection = null;
		OraclePlanillaCotizanteROE oraclePlanillaCotizanteROE = null;
		
		if(idSoiPlanilla == null) throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		if( numPaginas==null || regPaginas==null)throw new ApplicationException(1001);
		if( numPaginas<0 ||  regPaginas < 0)throw new ApplicationException(1002);
		
		oraclePlanillaCotizanteROE = new OraclePlanillaCotizanteROE(getConnection());
		
		pagedTableDTO = new PagedTableDTO<PlanillaCotizanteDTO>();
		
		// Page and total come from two queries on the same ROE. The total lets the caller compute
		// the number of pages.
		collection = oraclePlanillaCotizanteROE.consultarPlanillaCotizantePorPlanilla(idSoiPlanilla, numPaginas, regPaginas);
		Long numRegistros = oraclePlanillaCotizanteROE.consultarPlanillaCotizantePorPlanillaCount(idSoiPlanilla);
		
		pagedTableDTO.addAll(collection);
		pagedTableDTO.setNumeroRegistros(numRegistros);
		
		return pagedTableDTO;	
	}
	
	
	
	/**
	 * Desahbilita una planilla del sistema.<br><br>
	 * @param idSoiPlanilla Identificador unico de planilla
	 * @param idUsuarioOrigen Usuario que solicita el borrado de la planilla
	 * @param ipOrigen direccion IP desde donde solicita el borrado
	 * @throws ApplicationException
	 * @return String con el numero electronico de la planilla deshabilitada. 
	 */
	public String deshabilitarPlanilla(
		Long idSoiPlanilla, 
		Integer idSoiAplicacion,
		String idUsuarioOrigen,
		String ipOrigen				
		) throws ApplicationException {
		OraclePlanillaDAO oraclePlanillaDAO = null;
		PlanillaVO planillaVO = null;
		OraclePlanillaPagoPRC oraclePlanillaPagoPrc = null;
		OracleSecuenciaPlanillaSTP oracleSecuenciaPlanillaSTP = null;
		boolean estadoPagoElectronico = false;
		/**Se verifica si las entradas son válidas**/
		if(idSoiPlanilla == null) throw	new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		// The user and IP end up in the liquidation update and the audit event written at the end.
		// The application id is only checked for null here.
		if(idSoiAplicacion == null) throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
		if(idUsuarioOrigen == null) throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
		if(ipOrigen == null) throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
		
		planillaVO = new PlanillaVO();
		oraclePlanillaDAO = new OraclePlanillaDAO(getConnection());
		
		//Se consulta la información de la planilla.
		planillaVO.setIdSoiPlanilla(idSoiPlanilla);
		// The planilla is reloaded by primary key. A missing row stops the method before any
		// change.
		planillaVO = oraclePlanillaDAO.findByPk(planillaVO);
		if(planillaVO == null) throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB);
		
		//Se verifica si el estado de la planilla es válida.
		if(
			planillaVO.getIdEstado() != EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla()
			&&
			planillaVO.getIdEstado() != EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO.getIdEstadoPlanilla()
			&&
			planillaVO.getIdEstado() != EstadoPlanillaType.PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES.getIdEstadoPlanilla()
		) throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_NO_PUEDE_SER_DESHABILITADA_ESTADO_DIFERENTE_PAGOS_OTROS_CANALES);
		//Se actualiza el estado anterior y el estado actual mas la modificacion.
		if(planillaVO.getIdEstado().equals(EstadoPlanillaType.PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES.getIdEstadoPlanilla())){
			// Past the state check above, the planilla is pending payment by other channels, not
			// available for payment, or pending electronic payment by other channels. The
			// electronic-pending case is flagged before the state is overwritten, because it
			// decides which cleanup and which audit event run below.
			estadoPagoElectronico = true;
		}
		// Whatever its previous modality, the planilla becomes electronic and goes back to
		// GUARDADA, with the old state kept as idEstadoAnterior. Example: a planilla in
		// PENDIENTE_PAGO_OTROS_CANALES ends with state GUARDADA and previous state
		// PENDIENTE_PAGO_OTROS_CANALES.
		planillaVO.setModalidad(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla());
		planillaVO.setIdEstadoAnterior(planillaVO.getIdEstado());
		planillaVO.setIdEstado(EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla());
		planillaVO.setFechaModificacion(Calendar.getInstance());
		oraclePlanillaPagoPrc = new OraclePlanillaPagoPRC(super.getConnection());
		// An electronic number is generated only when the planilla has none, from the same
		// operator-code sequence that cambiarModalidadAElectronica uses. An existing number is
		// kept.
		if(planillaVO.getNumeroElectronica() == null) {
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
			ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.CODIGO_OPERADOR_PAGO_ELECTRONICO.getIdSoiParametro(),null);
			oracleSecuenciaPlanillaSTP = new OracleSecuenciaPlanillaSTP(getConnection());
			planillaVO.setNumeroElectronica(oracleSecuenciaPlanillaSTP.execute(parametroDTO.getValorNumerico().toString()));
		}
		ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
		// The electronic payment operator's id and code are set on the planilla before the update,
		// so the stored row refers to that operator.
		OperadorVO operadorPila = configuracionPlanillaConsultaCoherence.ConsultarOperadorPagoElectronico();
		planillaVO.setIdSoiOperadorPila(operadorPila.getIdSoiOperador());
		planillaVO.setCodigoOperadorPila(operadorPila.getCodigo());
		//Actualizar planilla
		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(getConnection());
		// Writes the VO as changed above through the ROE's state-and-modality update, before the
		// payment records and the log are touched.
		oraclePlanillaROE.actualizarEstadoYModalidadPlanillaPorId(planillaVO);
		
		//Actualizar planilla pago
		oraclePlanillaPagoPrc.actualizarEstadoPlanillaPago(EstadoPlanillaPagoType.CANCELADO,EstadoPlanillaPagoType.PENDIENTE_RESPUESTA, planillaVO.getIdSoiPlanilla());
		
		TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
		PlanillaLogDTO planillaLogDTO  = new PlanillaLogDTO();
		planillaLogDTO.setFechaEvento(Calendar.getInstance());
		planillaLogDTO.setIdSoiPlanilla(idSoiPlanilla);
		planillaLogDTO.setIpCreacion(ipOrigen);
		planillaLogDTO.setUsuarioEvento(idUsuarioOrigen);
		HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
		// Electronic branch: only audit values are filled. The state logged is read after the
		// change, so it names GUARDADA. The value logged under VALOR_SIN_MORA is the planilla's
		// total value.
		if(estadoPagoElectronico){
	 	 	planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.DESHABILITAR_PLANILLA_PAGO_ELECTRONICO_OTROS_CANALES);
			valores.put(AtributoLog.NUMERO_PLANILLA, planillaVO.getNumeroElectronica());
			valores.put(AtributoLog.ESTADO_DE_LA_PLANILLA, EstadoPlanillaType.getEstadoById(planillaVO.getIdEstado()).getNombre());
			valores.put(AtributoLog.VALOR_SIN_MORA_DE_LA_PLANILLA, planillaVO.getValorTotal());
		}else{
			// Other branch: the planilla's liquidation goes back to pending, stamped with the
			// requesting user, IP and time. Its collection-file records are deleted, and the event
			// logged is the assisted disable event.
			OraclePnllaLiquidacionDAO oraclePnllaLiqDAO = new OraclePnllaLiquidacionDAO(getConnection());
			PnllaLiquidacionVO pnllaLiqVO = new PnllaLiquidacionVO();
			pnllaLiqVO.setEstadoLiquidacion(EstadoLiquidacionType.PENDIENTE_LIQUIDACION.getIdEstado());
			pnllaLiqVO.setIdSoiPlanilla(idSoiPlanilla);		
			pnllaLiqVO.setUsuarioModificacion(idUsuarioOrigen);
			pnllaLiqVO.setIpModificacion(ipOrigen);
			pnllaLiqVO.setFechaModificacion(Calendar.getInstance());			
			oraclePnllaLiqDAO.updateEstadoByIDSoiPlanilla(pnllaLiqVO);
			// Se eliminan registros de archivo recaudo de la planilla.
			OracleArchivoRecaudoDAOExt archRecaudoDao = new OracleArchivoRecaudoDAOExt(super.getConnection());
			archRecaudoDao.eliminarArchRecaudoPorPlanilla(planillaVO.getIdSoiPlanilla());
			planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.DESHABILITAR_PLANILLA_ASISTIDA);
			// The previous number logged is the assisted one; the new number is the electronic one
			// kept or generated above.
			valores.put(AtributoLog.NUMERO_PLANILLA_ANTERIOR, planillaVO.getNumeroAsistida());
			valores.put(AtributoLog.NUMERO_PLANILLA_NUEVO, planillaVO.getNumeroElectronica());
			// The modality read here was set to the electronic id earlier in this method, so the
			// logged new modality reflects that assignment.
			if(planillaVO.getModalidad() != null){
				if(planillaVO.getModalidad().equals(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())){
					valores.put(AtributoLog.MODALIDAD_PLANILLA_NUEVO, "ASISTIDA");
				} else{
					valores.put(AtributoLog.MODALIDAD_PLANILLA_NUEVO, "ELECTRONICA");
				}
			} 
		}
		
		// Both branches log under the electronic number, which is also the value returned.
		planillaLogDTO.setNumeroPlanilla(planillaVO.getNumeroElectronica());
		planillaLogDTO.setValores(valores);
		trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);
		 
		return planillaVO.getNumeroElectronica();
	}
	
	/**
	 * @param idSoiPlanilla
	 * @param responsableDTO
	 * @param idEntidadFinanciera
	 * @param idSoiAplicacion
	 * @return	
	 * @throws ApplicationException
	 */
	public String deshabilitarPlanillaAsistida(
			Long idSoiPlanilla, 
			ResponsableDTO responsableDTO,
			Integer idEntidadFinanciera,			
			Integer idSoiAplicacion				
		) throws ApplicationException {
			OraclePlanillaDAO oraclePlanillaDAO = null;
			PlanillaVO planillaVO = null;
			OraclePlanillaPagoPRC oraclePlanillaPagoPrc = null;
			/**Se verifica si las entradas son válidas**/
			if(idSoiPlanilla == null) throw	new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
			if(idSoiAplicacion == null) throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
			// Responsible and financial entity are mandatory. Both use a generic required-field
			// code whose argument names the missing item.
			if(responsableDTO == null) throw new ApplicationException(20, new Object[]{"Responsable"});
			if(idEntidadFinanciera == null) throw new ApplicationException(20, new Object[]{"Id Entidad financiera"});
			logger.info("[deshabilitarPlanillaAsistida]idSoiPlanilla" + idSoiPlanilla);
			logger.info("[deshabilitarPlanillaAsistida]idEntidadFinanciera" + idEntidadFinanciera);
			
			
			OracleEntidadFinancieraOC oracleEntidadFinancieraOC = new OracleEntidadFinancieraOC(super.getConnection());
			// The financial entity decides the operator: its operator id is looked up and then
			// resolved to a full operator. Failure of either step stops the method before the
			// planilla is read.
			Integer idOperador = oracleEntidadFinancieraOC.consultarOperadorPorEntidadFinanciera(idEntidadFinanciera);
			logger.info("[deshabilitarPlanillaAsistida]idOperador" + idOperador);
			if(idOperador == null){
				throw new ApplicationException(20, new Object[]{"Entidad Financiera valida"});
			}
			ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
			
			OperadorVO operadorVO = configuracionPlanillaConsultaCoherence.consultarOperadorXId(idOperador);
			if(operadorVO == null){
				throw new ApplicationException(20, new Object[]{"Id Operador " + idOperador + " invalido"});
			}		
					
			planillaVO = new PlanillaVO();
			oraclePlanillaDAO = new OraclePlanillaDAO(getConnection());
			
			planillaVO.setIdSoiPlanilla(idSoiPlanilla);		
			// The planilla read here supplies the previous number and modality for the log before
			// anything changes.
			planillaVO = oraclePlanillaDAO.findByPk(planillaVO);
			
			
			// The audit event is built before validation and updates so that the previous number
			// and modality come from the row as read. The responsible's document type, number and
			// name come from the DTO.
			PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
			planillaLogDTO.setFechaEvento(Calendar.getInstance());
			planillaLogDTO.setIdSoiPlanilla(idSoiPlanilla);
			planillaLogDTO.setIpCreacion(responsableDTO.getIpCreacion());
			planillaLogDTO.setUsuarioEvento(responsableDTO.getUsuarioCreacion());		
			planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.DESHABILITAR_PLANILLA_ASISTIDA);
			planillaLogDTO.setIdSoiTpIdentificacionRes(responsableDTO.getIdTipoDocumento());
			planillaLogDTO.setNumeroIdentificacionRes(responsableDTO.getNumeroDocumento());
			planillaLogDTO.setNombreResponsable(responsableDTO.getNombre());
			
			HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();		
			valores.put(AtributoLog.NUMERO_PLANILLA_ANTERIOR, planillaVO.getNumeroAsistida());
			
			if(planillaVO.getModalidad() != null){
				if(planillaVO.getModalidad().equals(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())){
					valores.put(AtributoLog.MODALIDAD_PLANILLA_ANTERIOR, "ASISTIDA");
				} else{
					valores.put(AtributoLog.MODALIDAD_PLANILLA_ANTERIOR, "ELECTRONICA");
				}
			}				
			
			//Se verifica si la forma de elaboracion de la planilla es válida.
			if(
				!planillaVO.getFormaElaboracion().equals(FormaElaboracionType.EN_LINEA_POR_SA.getIdFormaElaboracion())
				&&
				!planillaVO.getFormaElaboracion().equals(FormaElaboracionType.EN_LINEA_POR_GE.getIdFormaElaboracion())
				&&
				!planillaVO.getFormaElaboracion().equals(FormaElaboracionType.EN_LINEA_A_PARTIR_DE_PAGADA_SA.getIdFormaElaboracion())
				&&
				!planillaVO.getFormaElaboracion().equals(FormaElaboracionType.EN_LINEA_A_PARTIR_DE_PAGADA_GE.getIdFormaElaboracion())
				&&
				!planillaVO.getFormaElaboracion().equals(FormaElaboracionType.PRELIQUIDADOR.getIdFormaElaboracion())
			) throw new ApplicationException(PlanillaValidadorExceptionCodes.FORMA_ELABORACION_DESHABILITAR_PA);
			
			// After the form check above, only planillas made online by SA or GE, made online from
			// a paid one by SA or GE, or made with the PRELIQUIDADOR, pass. The state must also be
			// pending payment by other channels or not available for payment. Each failed check
			// raises its own code.
			if(
				!planillaVO.getIdEstado().equals(EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla())
				&&
				!planillaVO.getIdEstado().equals(EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO.getIdEstadoPlanilla())
			) throw new ApplicationException(PlanillaValidadorExceptionCodes.ESTADO_DESHABILITAR_PA);
			//Se registra el responsable y se actualiza el estado.
			responsableDTO = adicionarResponsableLiquidacion(responsableDTO);
			// The responsible is saved first because its liquidation-responsible id is copied to
			// the planilla before the update. The state then goes back to GUARDADA.
			planillaVO.setIdEstado(EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla());
			
			
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
			ParametroDTO parametroDTO = null;			
			// This parameter switches number generation. The number comes from the
			// interoperability delegate only when the parameter's numeric value is 1 and the
			// planilla is assisted. Otherwise the storage helper's sequence builds it from the
			// operator code.
			parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.INTER_OPE_OTROS_CANALES.getIdSoiParametro(),null);
			
			String numeroPlanilla = null;
			AlmacenamientoPlanillaHelper almacenamientoHelper = new AlmacenamientoPlanillaHelper(super.getConnection());
			
			if(parametroDTO != null && parametroDTO.getValorNumerico()!= null 
					&& parametroDTO.getValorNumerico().intValue() == 1 && planillaVO.getModalidad() != null 
					&& planillaVO.getModalidad().equals(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())){
					
				InteroperabilidadOtrosCanalesDG interoperabilidadOtrosCanalesDG = new InteroperabilidadOtrosCanalesDG();
				numeroPlanilla = interoperabilidadOtrosCanalesDG.consultarNumeroPlanillaEnSoi1(operadorVO.getCodigo());
			
			}else{
				numeroPlanilla = almacenamientoHelper.generarNumeroSecuencia(operadorVO.getCodigo());
			}
					
			// The new number replaces the assisted number. The electronic number is not touched
			// here.
			planillaVO.setNumeroAsistida(numeroPlanilla);			
			planillaVO.setFechaModificacion(Calendar.getInstance());
			
			//Se incluye el operador cargado por parametro.
			planillaVO.setCodigoOperadorPila(operadorVO.getCodigo());
			// The operator derived from the financial entity is stored both as the planilla's
			// operator and as the operator that numbered it, next to the entity id.
			planillaVO.setIdSoiOperadorPila(operadorVO.getIdSoiOperador());
			planillaVO.setIdSoiEntFinNumOc(idEntidadFinanciera);
			planillaVO.setIdSoiOperadorNumOc(operadorVO.getIdSoiOperador());
			//validamos filiales
			if(planillaVO.getIdFilial()!= null && planillaVO.getIdFilial().equals(0L)){
				// A branch id of 0 is stored as null, for both the branch field and the validated
				// branch field. Any other value is kept.
				planillaVO.setIdFilial(null);
			}
			if(planillaVO.getIdFilialVal()!= null && planillaVO.getIdFilialVal().equals(0L)){
				planillaVO.setIdFilialVal(null);
			}
			//Se adiciona el id del responsable.
			planillaVO.setIdSoiRespLiquiApte(responsableDTO.getIdResponsableLiqAportante());
			
			// updateByPK returns the VO used for the rest of the method, so later reads such as
			// the new number come from it.
			planillaVO = oraclePlanillaDAO.updateByPK(planillaVO);
			
			//Se modifica la planilla de pago.
			oraclePlanillaPagoPrc = new OraclePlanillaPagoPRC(super.getConnection());
			// Pending payment records are moved out of pending response and the collection-file
			// rows are deleted, as in deshabilitarPlanilla's non-electronic branch.
			oraclePlanillaPagoPrc.actualizarEstadoPlanillaPago(EstadoPlanillaPagoType.CANCELADO,EstadoPlanillaPagoType.PENDIENTE_RESPUESTA, planillaVO.getIdSoiPlanilla());			
		
			// Se eliminan registros de archivo recaudo de la planilla.
			OracleArchivoRecaudoDAOExt archRecaudoDao = new OracleArchivoRecaudoDAOExt(super.getConnection());
			archRecaudoDao.eliminarArchRecaudoPorPlanilla(planillaVO.getIdSoiPlanilla());
			//Se marca la liquidacion de la planilla come pendiente por liquidar.
			OraclePnllaLiquidacionDAO oraclePnllaLiqDAO = new OraclePnllaLiquidacionDAO(getConnection());
			// The liquidation goes back to pending, attributed to the responsible's creation user
			// and IP because this method has no separate user argument.
			PnllaLiquidacionVO pnllaLiqVO = new PnllaLiquidacionVO();
			pnllaLiqVO.setEstadoLiquidacion(EstadoLiquidacionType.PENDIENTE_LIQUIDACION.getIdEstado());
			pnllaLiqVO.setIdSoiPlanilla(idSoiPlanilla);
			pnllaLiqVO.setUsuarioModificacion(responsableDTO.getUsuarioCreacion());
			pnllaLiqVO.setIpModificacion(responsableDTO.getIpCreacion());
			pnllaLiqVO.setFechaModificacion(Calendar.getInstance());			
			oraclePnllaLiqDAO.updateEstadoByIDSoiPlanilla(pnllaLiqVO);
					
			TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
			
			// The new number and modality are read after the update, completing the before/after
			// pair started when the event was built.
			valores.put(AtributoLog.NUMERO_PLANILLA_NUEVO, planillaVO.getNumeroAsistida());
			
			if(planillaVO.getModalidad() != null){
				if(planillaVO.getModalidad().equals(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())){
					valores.put(AtributoLog.MODALIDAD_PLANILLA_NUEVO, "ASISTIDA");
				} else{
					valores.put(AtributoLog.MODALIDAD_PLANILLA_NUEVO, "ELECTRONICA");
				}
			}
			
			planillaLogDTO.setNumeroPlanilla(planillaVO.getNumeroAsistida());
			planillaLogDTO.setValores(valores);
			trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);
			 
			// Returns the number generated in this call, which is also the assisted number now
			// stored.
			return numeroPlanilla;
		}
	
	/**
	 * @param idSoiPlanilla Coleccion de identificadores de planilla para elemiarlas.
	 * @param usuarioOrigen Usuario que solicita el borrado de la planilla
	 * @param ipOrigen direccion IP desde donde solicita el borrado
	 * @throws ApplicationException
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc
	 */
	public void eliminarPlanilla(
			Collection<Long> idSoiPlanilla, 
			Integer idSoiAplicacion,
			String usuarioOrigen,
			String ipOrigen	
		) throws ApplicationException {
		OraclePlanillaDAO oraclePlanillaDAO = null;
		PlanillaVO planillaVO = null;
		OracleEliminacionPlanillaDAO oracleEliminacionPlanillaDAO = null;
		
		// An empty collection is rejected with the same code as a null one.
		if(idSoiPlanilla == null || idSoiPlanilla.size() <= 0) throw	new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		
		/**
		 * Se verifica si las entradas son válidas
		 */
		if(idSoiAplicacion == null) throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
		if(usuarioOrigen == null) throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
		if(ipOrigen == null) throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
		//Se instancia la capa de acceso a datos de las planillas.
		oraclePlanillaDAO = new OraclePlanillaDAO(getConnection());
		oracleEliminacionPlanillaDAO = new OracleEliminacionPlanillaDAO(getConnection());
		
		// Each planilla is read, checked, audited and deleted before the next id is read. An
		// unknown id or a planilla not in GUARDADA later in the collection stops the loop after
		// the earlier ones were already removed.
		for(Long idPlanilla : idSoiPlanilla) {
			//Se recorre la lista de planillas para ser eliminadas.
			
			planillaVO = new PlanillaVO();
			
			//Se consulta la información de la planilla.
			planillaVO.setIdSoiPlanilla(idPlanilla);
			planillaVO = oraclePlanillaDAO.findByPk(planillaVO);
			// The missing id is passed as a message argument, so the error names it.
			if(planillaVO == null) throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB, new Object[]{idPlanilla});
			
			//Se verifica si el estado de la planilla es válida.
			if(planillaVO.getIdEstado() != EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla()
				) throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_NO_PUEDE_SER_ELIMINADA_ESTADO_IGUAL_PAGADA);
		
			// Registro de trazabilidad de la eliminacion
			TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
			// Only planillas in GUARDADA pass the check above. The audit event is recorded before
			// the delete so that the row's values can still be read for it.
			PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
			planillaLogDTO.setFechaEvento(Calendar.getInstance());
			planillaLogDTO.setIdSoiPlanilla(idPlanilla);
			planillaLogDTO.setIpCreacion(ipOrigen);
			planillaLogDTO.setUsuarioEvento(usuarioOrigen);		
			planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.ELIMINAR_PLANILLA_PE);
			// Responsible details are added only when the caller is the contributor support
			// application and the planilla has a responsible id. A lookup that returns null leaves
			// them out.
			if(idSoiAplicacion.equals(TipoAplicacionType.SOPORTE_APORTANTE.getIdTipoAplicacion())
					&& planillaVO.getIdSoiRespLiquiApte() != null){
				OraclePlanillaResponsableROE roe = new OraclePlanillaResponsableROE(getConnection());
				ResponsableDTO responsableDTO = roe.consultarResponsableLiquidacion(planillaVO.getIdSoiRespLiquiApte());
				if(responsableDTO != null){
					planillaLogDTO.setIdSoiTpIdentificacionRes(responsableDTO.getIdTipoDocumento());
					planillaLogDTO.setNumeroIdentificacionRes(responsableDTO.getNumeroDocumento());
					planillaLogDTO.setNombreResponsable(responsableDTO.getNombre());
				}
			}
			HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
			// Contributor count, total, mora and total contributions are logged as BigDecimal. The
			// count, total and mora must be non-null.
			BigDecimal cantidadCotizantes  = new BigDecimal(planillaVO.getCantidadCotizante().longValue());
			valores.put(AtributoLog.NUMERO_COTIZANTES, cantidadCotizantes);
			
			BigDecimal valorTotalAportes = planillaVO.getValorTotal();
			valores.put(AtributoLog.VALOR_TOTAL_PLANILLA, valorTotalAportes);
			
			BigDecimal valorMora = planillaVO.getValorMora();
			valores.put(AtributoLog.VALOR_MORA, valorMora);
			
			// Total contributions = total minus mora. Example: total 2,500,000 and mora 100,000
			// log 2,400,000.
			BigDecimal valorToralPlanillas = new BigDecimal(0);
			valorToralPlanillas = valorToralPlanillas.add(valorTotalAportes);
			valorToralPlanillas = valorToralPlanillas.add(valorMora.negate());			
			valores.put(AtributoLog.VALOR_TOTAL_APORTES, valorToralPlanillas);
			
			// Both stored periods are formatted through PeriodoType: one for health and one for
			// the other subsystems.
			PeriodoType periodoLiquidacionSalud = new PeriodoType(planillaVO.getPeriodoSaludVal());
			PeriodoType periodoLiquidacionNoSalud = new PeriodoType(planillaVO.getPeriodoOtrosVal());
			valores.put(AtributoLog.PERIODO_LIQUIDACION_SALUD, periodoLiquidacionSalud.getPeriodoPlanillaString());
			valores.put(AtributoLog.PERIODO_LIQUIDACION_NOSALUD, periodoLiquidacionNoSalud.getPeriodoPlanillaString());
					
			valores.put(AtributoLog.SUCURSAL_DEPENDENCIA, planillaVO.getCodigoFilial());
			
			planillaLogDTO.setValores(valores);
			planillaLogDTO.setIpCreacion(ipOrigen);
			
			// The logged number follows the modality: the electronic id picks the electronic
			// number, any other value the assisted one. The modality must be non-null.
			if(planillaVO.getModalidad().equals(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla())){
				planillaLogDTO.setNumeroPlanilla(planillaVO.getNumeroElectronica());					
			} else{
				planillaLogDTO.setNumeroPlanilla(planillaVO.getNumeroAsistida());
			}
			
			trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);
			
			// Deletion comes last, through the elimination DAO, for this single planilla.
			oracleEliminacionPlanillaDAO.executeBorradoPlanillaCommit(planillaVO.getIdSoiPlanilla());
			
		}		
	}	
	
	/**
	 * Metodo para Grabar o Actualizar un registro de ResponsableLiquidacionVO, 
	 * los datos necesario son responsableDTO y en caso de ser grabado se 
	 * debe construir el responsableAptePlanModelDTO(MISMOS DATOS DE RESPONSABLE)
	 * @param responsableDTO
	 * @return responsableAptePlanModelDTO
	 * @throws ApplicationException
	 */
	public ResponsableDTO adicionarResponsableLiquidacion(ResponsableDTO responsableDTO)
		throws ApplicationException
	{
		
		ResponsableDTO responsable = null;
		OraclePlanillaResponsableROE oraclePlanillaResponsableROE = new OraclePlanillaResponsableROE(super.getConnection());
		// Update happens only when both the responsible id and the liquidation-responsible id are
		// present. Otherwise a new record is added, and the DTO the ROE returns is what callers
		// get.
		if(responsableDTO.getIdResponsable() != null && responsableDTO.getIdResponsableLiqAportante() != null){
			
			// On update the caller's own DTO is returned unchanged.
			responsable = responsableDTO;
			oraclePlanillaResponsableROE.actualizarInformacionResponsable(responsableDTO);
		}
		else {
			responsable = oraclePlanillaResponsableROE.adicionarInformacionResponsable(responsableDTO);
			
		}		
		return responsable;
		
	}
	
	/**
	 * Metodo para Grabar o actualiza el responsable de la liquidacion 
	 * y en caso de ser necesario se debe modificar los datos de la 
	 * planilla y de la sucursal.
	 * 
	 * @param responsableDTO
	 * @param AportanteDTO
	 * @param Set<AptePlanFileDTO> sucursales
	 * @param sucursal
	 * @return responsableAportanteDTO
	 * @throws ApplicationException
	 */
	public ResponsableAportanteDTO modificarDatosAptEmpResponsableLiq(
			ResponsableDTO responsableDTO, AportanteDTO aportanteDTO, 
			Collection<AportanteFilialDTO> sucursales, Collection<ApteNormatividadVO> normatividadesApt,  
			Integer idSoiAplicacion,String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		// The responsible is saved before the company contributor is edited. The contributor edit
		// goes through a manager created on this same connection, and both results are returned
		// together.
		ResponsableAportanteDTO responsableAportanteDTO = new ResponsableAportanteDTO();
		AdminAportantesMngr aportantesMngr = new AdminAportantesMngr(this.getConnection());
		responsableAportanteDTO.setResponsableDTO(adicionarResponsableLiquidacion(responsableDTO));
		responsableAportanteDTO.setAportanteDTO(aportantesMngr.editarInformacionAportanteEmpresa(aportanteDTO, sucursales, 
				normatividadesApt, idSoiAplicacion, cuenta, ipUsuarioOrigen));
		return responsableAportanteDTO;
	}
	
	
	/**
	 * Metodo para Grabar o actualiza el responsable de la liquidacion 
	 * y en caso de ser necesario se debe modificar los datos de la 
	 * planilla y de la sucursal.
	 * 
	 * @param responsableDTO
	 * @param AportanteDTO
	 * @param Set<AptePlanFileDTO> sucursales
	 * @param sucursal
	 * @return responsableAportanteDTO
	 * @throws ApplicationException
	 */
	public ResponsableAportanteDTO modificarDatosAptIndResponsableLiq(
			ResponsableDTO responsableDTO, AportanteDTO aportanteDTO, 
			Collection<AportanteFilialDTO> sucursales, 
			Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		// Same order as the company version, but it edits an independent contributor and passes no
		// norm data.
		ResponsableAportanteDTO responsableAportanteDTO = new ResponsableAportanteDTO();
		AdminAportantesMngr aportantesMngr = new AdminAportantesMngr(this.getConnection());
		responsableAportanteDTO.setResponsableDTO(adicionarResponsableLiquidacion(responsableDTO));
		responsableAportanteDTO.setAportanteDTO(aportantesMngr.editarInformacionAportanteIndependiente(aportanteDTO, sucursales, idSoiAplicacion,cuenta, ipUsuarioOrigen));
		return responsableAportanteDTO;
		
	}
	
	/**
	 * Metodo para deshabilitar las planillas en estado guardada
	 * 
	 * @param String, colleccion de planillas con estado equals a GUARDADA
	 * @throws ApplicationException
	 */
	public void deshabilitarPlanillasEnEstadoGuardada(String planillas)throws ApplicationException{
		
		OraclePlanillaPagoPRC oraclePlanillaPagoPrc = null;
		// Only null is rejected. The string is passed as given to both the payment update and the
		// collection-file delete.
		if(planillas == null) throw	new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		oraclePlanillaPagoPrc = new OraclePlanillaPagoPRC(super.getConnection());
		// Pending payments of the listed planillas are cancelled first, then their collection-file
		// rows are deleted.
		oraclePlanillaPagoPrc.actualizarEstadoColleccionPlanillaPago(EstadoPlanillaPagoType.CANCELADO,EstadoPlanillaPagoType.PENDIENTE_RESPUESTA, planillas); 
		
		// eliminar registros de archivos recaudo asociados a las planillas que se deshabilitaran
		OracleArchivoRecaudoDAOExt archRecaudoDao = new OracleArchivoRecaudoDAOExt(super.getConnection());
		archRecaudoDao.eliminarArchRecaudoPorColPlanilla(planillas);
		
	}

	/**
	 * Encargado de tiepos de planillas
	 * @param TpPlanillaVO.class
	 * @param numPagina
	 * @param cantRegs
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc.consultarTipoPlanilla
	 */
	public PagedTableDTO<TipoPlanillasDTO> consultarTipoPlanilla(TpPlanillaVO tpPlanillaVO,
			Integer numPagina, Integer cantRegs) throws ApplicationException {
		// Null page arguments and a null filter are rejected; negative values are not checked
		// here.
		if(numPagina == null || cantRegs == null) throw new ApplicationException(1001);
		if(tpPlanillaVO == null) throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
		PagedTableDTO<TipoPlanillasDTO> tiposPlanilla = new PagedTableDTO<TipoPlanillasDTO>();
		OracleConsultaTiposSubtiposROE consultaTiposSubtiposROE = new OracleConsultaTiposSubtiposROE(getConnection());
		
		// Rows and count come from two queries on the same ROE, and the count is converted to int
		// for the wrapper.
		tiposPlanilla.addAll(consultaTiposSubtiposROE.consultarTpPlanilla(tpPlanillaVO, numPagina.intValue(), cantRegs.intValue()));
		tiposPlanilla.setNumeroRegistros(consultaTiposSubtiposROE.contarTipoPlanillas(tpPlanillaVO).intValue());
		return tiposPlanilla;
	}

	/**
	 * Encargado de crear un un tiepo de planilla
	 * @param tpPlanillaVO
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @param ipUsuarioOrigen
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc.crearTpPlanilla
	 */
	public void crearTpPlanilla(TpPlanillaVO tpPlanillaVO, Integer idSoiAplicacion,
			String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		/** Se instancia la clase que mapea la tabla de tipo de planilla*/
		OracleTpPlanillaDAO oracleTipoPlanillaDAO = new OracleTpPlanillaDAO(getConnection());
		/** Se setea el parametro de auditoria */
		tpPlanillaVO.setVigente(1);
		// New types start current (vigente 1) from now. Creation audit comes from the caller's
		// user and IP, and the rest of the VO is inserted as given.
		tpPlanillaVO.setFechaCreacion(Calendar.getInstance());
		tpPlanillaVO.setFechaInicioVigencia(Calendar.getInstance());
		tpPlanillaVO.setIpCreacion(ipUsuarioOrigen);
		tpPlanillaVO.setUsuarioCreacion(idUsuarioOrigen);
		logger.debug("tipoPlanilla = " + tpPlanillaVO.toString());
		oracleTipoPlanillaDAO.insertar(tpPlanillaVO);
	}

	/**
	 * Encargado de editar el tipo de planilla
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc.editarTpPlanilla
	 */
	public void editarTpPlanilla(TpPlanillaVO tpPlanillaVO, Integer idSoiAplicacion,
			String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		OracleTpPlanillaDAO oracleTpPlanillaDAO = new OracleTpPlanillaDAO(getConnection());
		// Loads the stored row and copies only the editable fields onto it, so fields not copied
		// keep their stored values.
		TpPlanillaVO tipoPlanillaVO = null;
		tipoPlanillaVO = oracleTpPlanillaDAO.findByPk(tpPlanillaVO);
		// Se setea los atributos
		tipoPlanillaVO.setCodigo(tpPlanillaVO.getCodigo());
		tipoPlanillaVO.setNombre(tpPlanillaVO.getNombre());
		tipoPlanillaVO.setNombreMostrar(tpPlanillaVO.getNombreMostrar());
		tipoPlanillaVO.setOrdenMostrar(tpPlanillaVO.getOrdenMostrar());
		tipoPlanillaVO.setFechaModificacion(Calendar.getInstance());
		// vigencia
		tipoPlanillaVO.setVigente(tpPlanillaVO.getVigente());
		// Start and end of validity are overwritten only when given; null keeps the stored dates.
		// vigente is always copied.
		if (tpPlanillaVO.getFechaInicioVigencia() != null){
			tipoPlanillaVO.setFechaInicioVigencia(tpPlanillaVO.getFechaInicioVigencia());
		} if (tpPlanillaVO.getFechaFinVigencia() != null){
			tipoPlanillaVO.setFechaFinVigencia(tpPlanillaVO.getFechaFinVigencia());
		}
		// se setea la auditoria
		tipoPlanillaVO.setIpModificacion(ipUsuarioOrigen);
		tipoPlanillaVO.setUsuarioModificacion(idUsuarioOrigen);
		logger.debug("Update TpPnlla = " + tipoPlanillaVO.toString());
		// actualiza el tipo de planilla
		oracleTpPlanillaDAO.updateByPK(tipoPlanillaVO);
	}

	/**
	 * Se marca el tipo de planilla con vigente = no vigente
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc.marcarTipoPlanillaNoVigente
	 */
	public void marcarTipoPlanillaNoVigente(Collection<TpPlanillaVO> tiposPlanilla, Integer idSoiAplicacion,
			String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		OracleTpPlanillaDAO oracleTpPlanillaDAO = new OracleTpPlanillaDAO(getConnection());
		TpPlanillaVO tipoPlanillaVO = null;
		// Each listed type is reloaded by id alone, so other fields of the given VOs are ignored.
		// It is then marked not current (vigente 0), with validity ending now and modification
		// audit set.
		for (TpPlanillaVO vo : tiposPlanilla) {
			tipoPlanillaVO = new TpPlanillaVO();
			tipoPlanillaVO.setIdSoiTpPlanilla(vo.getIdSoiTpPlanilla());
			tipoPlanillaVO = oracleTpPlanillaDAO.findByPk(tipoPlanillaVO);
			
			tipoPlanillaVO.setVigente(0);
			tipoPlanillaVO.setFechaFinVigencia(Calendar.getInstance());
			tipoPlanillaVO.setFechaModificacion(Calendar.getInstance());
			tipoPlanillaVO.setUsuarioModificacion(idUsuarioOrigen);
			tipoPlanillaVO.setIpModificacion(ipUsuarioOrigen);			
			
			oracleTpPlanillaDAO.updateByPK(tipoPlanillaVO);			
		}		
	}

	/**
	 * Encargado de consultar los tipos de cotizantes.
	 * @param tipoCotizanteVO
	 * @param numPagina
	 * @param cantRegs 
	 * @see	com.welvenex.pla.biz.AdministracionPlanillasSvc.consultarTipoCotizante 
	 */
	public PagedTableDTO<TipoCotizanteDTO> consultarTipoCotizante(TipoCotizanteVO tipoCotizanteVO,
			Integer numPagina, Integer cantRegs) throws ApplicationException {
		// Same null checks and two-query paging as consultarTipoPlanilla, applied to contributor
		// types.
		if(numPagina == null || cantRegs == null) throw new ApplicationException(1001);
		if(tipoCotizanteVO == null) throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
		PagedTableDTO<TipoCotizanteDTO> tipoCotizantes = new PagedTableDTO<TipoCotizanteDTO>();
		OracleConsultaTiposSubtiposROE consultaTiposSubtiposROE = new OracleConsultaTiposSubtiposROE(getConnection());
		tipoCotizantes.addAll(consultaTiposSubtiposROE.consultarTpCotizante(tipoCotizanteVO, numPagina.intValue(), cantRegs.intValue()));
		tipoCotizantes.setNumeroRegistros(consultaTiposSubtiposROE.contarTipoCotizantes(tipoCotizanteVO).intValue());
		
		return tipoCotizantes;
	}
	
	/**
	 * Edita un tipo de cotizante.
	 * @param tipoCotizanteDTO
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @param ipUsuarioOrigen
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc.editarTpCotizante
	 */
	public void editarTpCotizante(TipoCotizanteDTO tipoCotizanteDTO,
			Integer idSoiAplicacion, String idUsuarioOrigen,
			String ipUsuarioOrigen) throws ApplicationException {
		// Loads the stored type with its wrapper and copies code, names, prior-registration flag,
		// SMMLV limits and parameter, validity, vigente and the greater-than-zero flag onto it.
		// Validity dates are copied even when null.
		TipoCotizanteDTO cotizanteDTO = null;
		OracleTipoCotizanteDAOExt oracleTipoCotizanteDAOExt = new OracleTipoCotizanteDAOExt(getConnection());
		/** Se setean los datos*/
		cotizanteDTO = oracleTipoCotizanteDAOExt.findByPk(tipoCotizanteDTO);
		// Atributos de tipoCotizanteVO
		cotizanteDTO.getTipoCotizanteVO().setCodigo(tipoCotizanteDTO.getTipoCotizanteVO().getCodigo());
		cotizanteDTO.getTipoCotizanteVO().setNombre(tipoCotizanteDTO.getTipoCotizanteVO().getNombre());
		cotizanteDTO.getTipoCotizanteVO().setNombreMostrar(tipoCotizanteDTO.getTipoCotizanteVO().getNombreMostrar());
		cotizanteDTO.setFechaModificacion(Calendar.getInstance());
		cotizanteDTO.getTipoCotizanteVO().setNecesitaRegistroPrevio(tipoCotizanteDTO.getTipoCotizanteVO().getNecesitaRegistroPrevio());
		cotizanteDTO.setIpModificacion(ipUsuarioOrigen);
		cotizanteDTO.setUsuarioModificacion(idUsuarioOrigen);
		cotizanteDTO.setNombreSoporte(tipoCotizanteDTO.getNombreSoporte());
		cotizanteDTO.getTipoCotizanteVO().setMinSbCantSmmlv(tipoCotizanteDTO.getTipoCotizanteVO().getMinSbCantSmmlv());
		cotizanteDTO.getTipoCotizanteVO().setMaxSbCantSmmlv(tipoCotizanteDTO.getTipoCotizanteVO().getMaxSbCantSmmlv());
		cotizanteDTO.setIdSoiParametroSMMLV(tipoCotizanteDTO.getIdSoiParametroSMMLV());
		// atributos vigencia.
		cotizanteDTO.getTipoCotizanteVO().setFechaInicioVigencia(tipoCotizanteDTO.getTipoCotizanteVO().getFechaInicioVigencia());
		cotizanteDTO.getTipoCotizanteVO().setFechaFinVigencia(tipoCotizanteDTO.getTipoCotizanteVO().getFechaFinVigencia());
		cotizanteDTO.getTipoCotizanteVO().setVigente(tipoCotizanteDTO.getTipoCotizanteVO().getVigente());
		
		// After the row update, the obligation rows sent in the request DTO are saved. A null
		// collection leaves them as they are.
		cotizanteDTO.getTipoCotizanteVO().setObligarSbMayorCero(tipoCotizanteDTO.getTipoCotizanteVO().getObligarSbMayorCero());
		
		/** Se hace el update */
		oracleTipoCotizanteDAOExt.updateByPK(cotizanteDTO);
		/** Se actualiza la obligatoriedad. */
		updateObligatoriedadTpCotizante(tipoCotizanteDTO.getObligatoriedadTipoCotizanteDTO(),tipoCotizanteDTO);
	}

	/**
	 * Inserts a new contributor type with creation audit and then saves its obligation rows
	 * through the helper that editing uses. The helper links new rows to the type id found in the
	 * DTO after insertar returns.
	 */
	public void crearTpCotizante(TipoCotizanteDTO tipoCotizanteDTO, Integer idSoiAplicacion,
			String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		OracleTipoCotizanteDAOExt oracleTipoCotizanteDAOExt= new OracleTipoCotizanteDAOExt(getConnection());
		tipoCotizanteDTO.setFechaCreacion(Calendar.getInstance());
		tipoCotizanteDTO.setIpCreacion(ipUsuarioOrigen);
		tipoCotizanteDTO.setUsuarioCreacion(idUsuarioOrigen);
		oracleTipoCotizanteDAOExt.insertar(tipoCotizanteDTO);
		updateObligatoriedadTpCotizante(tipoCotizanteDTO.getObligatoriedadTipoCotizanteDTO(),tipoCotizanteDTO);
	}
	
	/**
	 * Encargado de realizar la actualizacion de obligatoriedad en tipo de cotizante
	 * @param collection
	 */
	private void updateObligatoriedadTpCotizante(Collection<ObligatoriedadTipoCotizanteDTO> collection,TipoCotizanteDTO tipoCotizanteDTO){
		// Saves obligation rows keyed by their own id: rows with an id are updated, rows without
		// one are inserted for this contributor type, and both are marked current from now.
		OracleObligatoriedadTipoCotizanteDAO obligatoriedadTipoCotizanteDAO = new OracleObligatoriedadTipoCotizanteDAO(getConnection());
		ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO = null;
		try {
			if(collection!= null){
				for(ObligatoriedadTipoCotizanteDTO cotizanteDTO : collection){
					if(cotizanteDTO.getIdSoiOblgTpCotizante() != null){
						// se actualiza el registro
						obligatoriedadTipoCotizanteVO = new ObligatoriedadTipoCotizanteVO();
						obligatoriedadTipoCotizanteVO.setIdSoiOblgTpCotizante(cotizanteDTO.getIdSoiOblgTpCotizante());
						obligatoriedadTipoCotizanteVO.setIdSoiTpCotizante(tipoCotizanteDTO.getTipoCotizanteVO().getIdSoiTpCotizante());
						obligatoriedadTipoCotizanteVO.setIdSoiSubsistema(cotizanteDTO.getIdSoiSubsistema());
						obligatoriedadTipoCotizanteVO.setTpObligatoriedad(cotizanteDTO.getTpObligatoriedad());
						//Las cantidades de dias cotizados tienen cero por defecto.
						obligatoriedadTipoCotizanteVO.setMinCantDiaCotizado(cotizanteDTO.getMinCantDiaCotizado()!= null?cotizanteDTO.getMinCantDiaCotizado():0);
						// Missing minimum or maximum days default to 0 on both paths. Example: min
						// null and max 30 are stored as 0 and 30.
						obligatoriedadTipoCotizanteVO.setMaxCantDiaCotizado(cotizanteDTO.getMaxCantDiaCotizado()!= null?cotizanteDTO.getMaxCantDiaCotizado():0);
						// Las cantidades de ibc van en cero si estan vacias
						obligatoriedadTipoCotizanteVO.setMinIbcCotizadoCantSmmlv(cotizanteDTO.getMinIbcCotizadoCantSmmlv() != null ? cotizanteDTO.getMinIbcCotizadoCantSmmlv(): new BigDecimal(0));
						// On update, missing minimum and maximum IBC limits in SMMLV are stored as
						// zero; on insert they stay null.
						obligatoriedadTipoCotizanteVO.setMaxIbcCotizadoCantSmmlv(cotizanteDTO.getMaxIbcCotizadoCantSmmlv()!= null ? cotizanteDTO.getMaxIbcCotizadoCantSmmlv():new BigDecimal(0));
						obligatoriedadTipoCotizanteVO.setVigente(1);
						obligatoriedadTipoCotizanteVO.setFechaInicioVigencia(Calendar.getInstance());
						// actualiza el registro
						obligatoriedadTipoCotizanteDAO.updateByPK(obligatoriedadTipoCotizanteVO);
					} else{
						// se crea
						obligatoriedadTipoCotizanteVO = new ObligatoriedadTipoCotizanteVO();
						obligatoriedadTipoCotizanteVO.setIdSoiTpCotizante(tipoCotizanteDTO.getTipoCotizanteVO().getIdSoiTpCotizante());
						obligatoriedadTipoCotizanteVO.setIdSoiSubsistema(cotizanteDTO.getIdSoiSubsistema());
						obligatoriedadTipoCotizanteVO.setTpObligatoriedad(cotizanteDTO.getTpObligatoriedad());
						obligatoriedadTipoCotizanteVO.setMinCantDiaCotizado(cotizanteDTO.getMinCantDiaCotizado()!= null?cotizanteDTO.getMinCantDiaCotizado():0);
						obligatoriedadTipoCotizanteVO.setMaxCantDiaCotizado(cotizanteDTO.getMaxCantDiaCotizado()!= null?cotizanteDTO.getMaxCantDiaCotizado():0);
						obligatoriedadTipoCotizanteVO.setMinIbcCotizadoCantSmmlv(cotizanteDTO.getMinIbcCotizadoCantSmmlv() != null ? cotizanteDTO.getMinIbcCotizadoCantSmmlv(): null);
						obligatoriedadTipoCotizanteVO.setMaxIbcCotizadoCantSmmlv(cotizanteDTO.getMaxIbcCotizadoCantSmmlv() != null ? cotizanteDTO.getMaxIbcCotizadoCantSmmlv(): null);
						obligatoriedadTipoCotizanteVO.setVigente(1);
						obligatoriedadTipoCotizanteVO.setFechaInicioVigencia(Calendar.getInstance());
						// se inserta
						obligatoriedadTipoCotizanteDAO.insertar(obligatoriedadTipoCotizanteVO);
					}					
				}
			}
		} catch (ApplicationException e) {
			// A failing DAO call stops the loop at that row, is logged and is rethrown as an
			// unchecked SystemException. Rows saved before it are not undone here.
			logger.error("Error", e);
			throw new SystemException("Error guardando la obligatoriedad del tipo de cotizante", e);
		}
	}
	
	/**
	 * Encargado de marcar el tipo de cotizante como no vigente
	 * @param tiposCotizante
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @param ipUsuarioOrigen
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc.marcarTipoCotizanteNoVigente
	 */
	public void marcarTipoCotizanteNoVigente(
			Collection<TipoCotizanteDTO> tiposCotizante, Integer idSoiAplicacion,
			String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		OracleTipoCotizanteDAOExt oracleTipoCotizanteDAOExt = new OracleTipoCotizanteDAOExt(getConnection());
				TipoCotizanteVO tipoCotizanteVO = null;
				TipoCotizanteDTO tipoCotizanteDTO = null;
				// Each subtype is reloaded by id alone, marked not current with validity ending
				// now, and given modification audit, like the type methods above.
				for (TipoCotizanteDTO dto : tiposCotizante) {
					/** Se instancia y se busca el registro */
					tipoCotizanteVO = new TipoCotizanteVO();
					tipoCotizanteVO.setIdSoiTpCotizante(dto.getTipoCotizanteVO().getIdSoiTpCotizante());
					tipoCotizanteDTO = new TipoCotizanteDTO();
					tipoCotizanteDTO.setTipoCotizanteVO(tipoCotizanteVO);
					tipoCotizanteDTO = oracleTipoCotizanteDAOExt.findByPk(tipoCotizanteDTO);
					/** Setea la informacion para actualizar **/
					//Vigencia
					tipoCotizanteDTO.getTipoCotizanteVO().setVigente(0);
					tipoCotizanteDTO.getTipoCotizanteVO().setFechaFinVigencia(Calendar.getInstance());
					//Auditoria
					tipoCotizanteDTO.setFechaModificacion(Calendar.getInstance());
					tipoCotizanteDTO.setUsuarioModificacion(idUsuarioOrigen);
					tipoCotizanteDTO.setIpModificacion(ipUsuarioOrigen);
					oracleTipoCotizanteDAOExt.updateByPK(tipoCotizanteDTO);					
				}
		
	}

	/**
	 * Encargado de consultar los subtipos de cotizantes.
	 * @param subTipoCotizanteVO
	 * @param numPagina
	 * @param cantRegs 
	 * @see	com.welvenex.pla.biz.AdministracionPlanillasSvc.consultarSubTipoCotizante 
	 */
	public PagedTableDTO<SubTipoCotizanteDTO> consultarSubTipoCotizante(
			SubTipoCotizanteVO subTipoCotizanteVO, Integer numPagina,
			Integer cantRegs) throws ApplicationException {
		if(numPagina == null || cantRegs == null) throw new ApplicationException(1001);
		if(subTipoCotizanteVO == null) throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
		PagedTableDTO<SubTipoCotizanteDTO> subTiposCotizantes = new PagedTableDTO<SubTipoCotizanteDTO>();
		OracleConsultaTiposSubtiposROE consultaTiposSubtiposROE = new OracleConsultaTiposSubtiposROE(getConnection());
		// Same null checks and two-query paging as the other catalogue queries, applied to
		// subtypes.
		subTiposCotizantes.addAll(consultaTiposSubtiposROE.consultarSubTpCotizante(subTipoCotizanteVO, numPagina.intValue(), cantRegs.intValue()));
		subTiposCotizantes.setNumeroRegistros(consultaTiposSubtiposROE.contarSubTipoCotizantes(subTipoCotizanteVO).intValue());
		return subTiposCotizantes;
	}
	
	/**
	 * Encargado de crear un subtipo de cotizante.
	 * @param subTipoCotizanteDTO
	 * @param idSoiAplicacion Id de la aplicacion que invoca.
	 * @param idUsuarioOrigen
	 * @param ipUsuarioOrigen
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc.crearSubTpCotizante
	 */
	public void crearSubTpCotizante(SubTipoCotizanteDTO subTipoCotizanteDTO, Integer idSoiAplicacion,
			String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		OracleSubTipoCotizanteDAOExt oracleSubTipoCotizanteDAOExt= new OracleSubTipoCotizanteDAOExt(getConnection());
		/** Se actualiza la fecha de creacion y auditoria*/		
		subTipoCotizanteDTO.setFechaCreacion(Calendar.getInstance());
		// Creation audit is set before the insert, and the obligation rows are saved after it.
		subTipoCotizanteDTO.setIpCreacion(ipUsuarioOrigen);
		subTipoCotizanteDTO.setUsuarioCreacion(idUsuarioOrigen);
		/** Se persiste la informacion */
		
		oracleSubTipoCotizanteDAOExt.insertar(subTipoCotizanteDTO);
		/** Se actualiza la coleccion de tipo de cotizante (Obligatoriedades)*/
		updateObligatoriedadSubTpCotizante(subTipoCotizanteDTO.getObligatoriedadSubTipoCotizanteDTO(),subTipoCotizanteDTO);
	}
	
	/**
	 * Encargado de editar un sub tipo de cotizante
	 * @param subTipoCotizanteDTO
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @param ipUsuarioOrigen
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc#editarSubTpCotizante 
	 */
	public void editarSubTpCotizante(SubTipoCotizanteDTO subTipoCotizanteDTO,
			Integer idSoiAplicacion, String idUsuarioOrigen,
			String ipUsuarioOrigen) throws ApplicationException {
		SubTipoCotizanteDTO cotizanteDTO = null;
		OracleSubTipoCotizanteDAOExt oracleSubTipoCotizanteDAOExt = new OracleSubTipoCotizanteDAOExt(getConnection());
		/** Se setean los datos*/
		cotizanteDTO = oracleSubTipoCotizanteDAOExt.findByPk(subTipoCotizanteDTO);
		// Se modifican los datos de subTipoCotizanteVO
		cotizanteDTO.getSubTipoCotizanteVO().setCodigo(subTipoCotizanteDTO.getSubTipoCotizanteVO().getCodigo());
		// Copies code, names, foreign flag, vigente, validity dates, prior-registration flag and
		// support name onto the stored row. Validity dates are copied even when null.
		cotizanteDTO.getSubTipoCotizanteVO().setNombre(subTipoCotizanteDTO.getSubTipoCotizanteVO().getNombre());
		cotizanteDTO.getSubTipoCotizanteVO().setNombreMostrar(subTipoCotizanteDTO.getSubTipoCotizanteVO().getNombreMostrar());
		cotizanteDTO.getSubTipoCotizanteVO().setExtranjeria(subTipoCotizanteDTO.getSubTipoCotizanteVO().getExtranjeria());
		cotizanteDTO.getSubTipoCotizanteVO().setVigente(subTipoCotizanteDTO.getSubTipoCotizanteVO().getVigente());
		cotizanteDTO.getSubTipoCotizanteVO().setFechaInicioVigencia(subTipoCotizanteDTO.getSubTipoCotizanteVO().getFechaInicioVigencia());
		cotizanteDTO.getSubTipoCotizanteVO().setFechaFinVigencia(subTipoCotizanteDTO.getSubTipoCotizanteVO().getFechaFinVigencia());
		// se modifica la auditoria
		cotizanteDTO.setFechaModificacion(Calendar.getInstance());
		//Se cargan los nuevos parametros
		cotizanteDTO.getSubTipoCotizanteVO().setNecesitaRegistroPrevio(subTipoCotizanteDTO.getSubTipoCotizanteVO().getNecesitaRegistroPrevio());
		cotizanteDTO.setIpModificacion(ipUsuarioOrigen);
		cotizanteDTO.setUsuarioModificacion(idUsuarioOrigen);
		cotizanteDTO.setNombreSoporte(subTipoCotizanteDTO.getNombreSoporte());
		/** Se hace el update */
		oracleSubTipoCotizanteDAOExt.updateByPK(cotizanteDTO);
		/** Si se especifica se actualiza la obligatoriedad*/
		updateObligatoriedadSubTpCotizante(subTipoCotizanteDTO.getObligatoriedadSubTipoCotizanteDTO(),subTipoCotizanteDTO);
	}
	
	/**
	 * Rows with an id are updated and rows without one are inserted, all as current from now.
	 * Errors are logged and raised to the caller.
	 */
	private void updateObligatoriedadSubTpCotizante(Collection<ObligatoriedadSubTipoCotizanteDTO> collection,SubTipoCotizanteDTO subTipoCotizanteDTO){
		// Unlike the contributor-type helper, only subsystem and obligation type are carried; no
		// day or IBC limits are set.
		OracleObligatoriedadSubTipoCotizanteDAO obligatoriedadTipoCotizanteDAO = new OracleObligatoriedadSubTipoCotizanteDAO(getConnection());
		ObligatoriedadSubTipoCotizanteVO subTipoCotizanteVO = null;
		try {
			if(collection!= null){
				for(ObligatoriedadSubTipoCotizanteDTO cotizanteDTO : collection){
					if(cotizanteDTO.getIdSoiOblgSubTpCotizante() != null){
						// se actualiza el registro
						subTipoCotizanteVO = new ObligatoriedadSubTipoCotizanteVO();
						subTipoCotizanteVO.setIdSoiOblgSubtpCotizan(cotizanteDTO.getIdSoiOblgSubTpCotizante());
						subTipoCotizanteVO.setIdSoiSubtpCotizante(subTipoCotizanteDTO.getSubTipoCotizanteVO().getIdSoiSubtpCotizante());
						subTipoCotizanteVO.setIdSoiSubsistema(cotizanteDTO.getIdSoiSubsistema());
						subTipoCotizanteVO.setTpObligatoriedad(cotizanteDTO.getTpObligatoriedad());
						// se deja vigente
						subTipoCotizanteVO.setVigente(1);
						subTipoCotizanteVO.setFechaInicioVigencia(Calendar.getInstance());
						// actualiza el registro
						obligatoriedadTipoCotizanteDAO.updateByPK(subTipoCotizanteVO);
					} else{
						// se crea
						subTipoCotizanteVO = new ObligatoriedadSubTipoCotizanteVO();
						subTipoCotizanteVO.setIdSoiSubtpCotizante(subTipoCotizanteDTO.getSubTipoCotizanteVO().getIdSoiSubtpCotizante());
						subTipoCotizanteVO.setIdSoiSubsistema(cotizanteDTO.getIdSoiSubsistema());
						subTipoCotizanteVO.setTpObligatoriedad(cotizanteDTO.getTpObligatoriedad());
						// se pone vigente
						subTipoCotizanteVO.setVigente(1);
						subTipoCotizanteVO.setFechaInicioVigencia(Calendar.getInstance());						
						// se inserta
						obligatoriedadTipoCotizanteDAO.insertar(subTipoCotizanteVO);
					}					
				}
			}
		} catch (ApplicationException e) {
			logger.error("Error", e);
			throw new SystemException("Error guardando la obligatoriedad del subtipo de cotizante", e);
		}		
	}

	/**
	 * Encargado de deshabilitar los subtipos de cotizantes
	 * @param subTiposCotizante
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @param ipUsuarioOrigen 
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc.marcarSubTipoCotizanteNoVigente
	 */
	public void marcarSubTipoCotizanteNoVigente(
			Collection<SubTipoCotizanteDTO> subTiposCotizante, Integer idSoiAplicacion,
			String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		OracleSubTipoCotizanteDAOExt oracleSubTipoCotizanteDAOExt = new OracleSubTipoCotizanteDAOExt(getConnection());
		SubTipoCotizanteVO subTipoCotizanteVO = null;
		SubTipoCotizanteDTO subTipoCotizanteDTO = null;
		for (SubTipoCotizanteDTO dto : subTiposCotizante) {
			/** Se instancia y se busca el registro */
			subTipoCotizanteVO = new SubTipoCotizanteVO();
			subTipoCotizanteVO.setIdSoiSubtpCotizante(dto.getSubTipoCotizanteVO().getIdSoiSubtpCotizante());
			subTipoCotizanteDTO = new SubTipoCotizanteDTO();
			subTipoCotizanteDTO.setSubTipoCotizanteVO(subTipoCotizanteVO);
			subTipoCotizanteDTO = oracleSubTipoCotizanteDAOExt.findByPk(subTipoCotizanteDTO);
			/** Setea la informacion para actualizar **/
			//Vigencia
			subTipoCotizanteDTO.getSubTipoCotizanteVO().setVigente(0);
			subTipoCotizanteDTO.getSubTipoCotizanteVO().setFechaFinVigencia(Calendar.getInstance());
			//Auditoria
			subTipoCotizanteDTO.setFechaModificacion(Calendar.getInstance());
			subTipoCotizanteDTO.setUsuarioModificacion(idUsuarioOrigen);
			subTipoCotizanteDTO.setIpModificacion(ipUsuarioOrigen);
			oracleSubTipoCotizanteDAOExt.updateByPK(subTipoCotizanteDTO);
		}
		
	}

	/**
	 * Metodo para consultar el listado de vencimientos de una planilla asistidas.
	 * @param idSoiTpIdentificacion
	 * @param numeroIdentificacion
	 * @return Collection<VencimientosPnllaAsistidaDTO>
	 * @throws ApplicationException
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc
	 */
	public Collection<VencimientosPnllaAsistidaDTO> consultarVencimientosPlanillaAsistida(
			Integer idSoiTpIdentificacion, String numeroIdentificacion) throws ApplicationException {
		Collection<VencimientosPnllaAsistidaDTO> vencimientos = null;
		OraclePlanillaAsistidaROE oraclePlanillaAsistidaROE = new OraclePlanillaAsistidaROE(getConnection());
		// Set when the request time is later than the closing hour. It tells the ROE to look up
		// due dates for the following day.
		boolean nextDay = false;
		
		ParametroDTO parametroHoraCierre = null;
		// Se consulta el parametro de la hora de cierre
		ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
		// The closing-hour parameter is read for the current date, and only its hour, minute and
		// second are used.
		parametroHoraCierre = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.HORA_CIERRE_PSE.getIdSoiParametro(),Calendar.getInstance());
		Calendar horaCierrePSE = parametroHoraCierre.getValorFecha();
		// Each time part is padded to two digits so that the joined HHmmss strings compare as
		// numbers in time order.
		String horasCierrePSE = String.valueOf(horaCierrePSE.get(Calendar.HOUR_OF_DAY)).length() == 2 ? String.valueOf(horaCierrePSE.get(Calendar.HOUR_OF_DAY)) : "0" + String.valueOf(horaCierrePSE.get(Calendar.HOUR_OF_DAY));
		String minutosCierrePSE = String.valueOf(horaCierrePSE.get(Calendar.MINUTE)).length() == 2 ? String.valueOf(horaCierrePSE.get(Calendar.MINUTE)) : "0" + String.valueOf(horaCierrePSE.get(Calendar.MINUTE));
		String segundosCierrePSE = String.valueOf(horaCierrePSE.get(Calendar.SECOND)).length() == 2? String.valueOf(horaCierrePSE.get(Calendar.SECOND)) : "0" + String.valueOf(horaCierrePSE.get(Calendar.SECOND));
		
		// Se procede a realizar las validaciones para saber si el
		// siguiente dia se le suminsitraran los datos.
		Calendar fechaSolicitud = Calendar.getInstance();
		// Example: closing at 18:30:00 gives 183000. A request at 18:45:10 gives 184510, which is
		// greater, so nextDay is true. A request at exactly 18:30:00 is not greater and stays on
		// the current day.
		String horasSolicitud = String.valueOf(fechaSolicitud.get(Calendar.HOUR_OF_DAY)).length() == 2 ? String.valueOf(fechaSolicitud.get(Calendar.HOUR_OF_DAY)) : "0" + String.valueOf(fechaSolicitud.get(Calendar.HOUR_OF_DAY));
		String minutoSolicitud = String.valueOf(fechaSolicitud.get(Calendar.MINUTE)).length() == 2 ? String.valueOf(fechaSolicitud.get(Calendar.MINUTE)) : "0" + String.valueOf(fechaSolicitud.get(Calendar.MINUTE));
		String segundosSolicitud = String.valueOf(fechaSolicitud.get(Calendar.SECOND)).length() == 2 ? String.valueOf(fechaSolicitud.get(Calendar.SECOND)) : "0" + String.valueOf(fechaSolicitud.get(Calendar.SECOND));
		// Verifica si la hora de la solicitud se mayor a los datos
		if(Integer.valueOf((horasSolicitud+minutoSolicitud+segundosSolicitud)).intValue() >
		Integer.valueOf((horasCierrePSE+minutosCierrePSE+segundosCierrePSE)).intValue() 
		){
			//Si la hora es posterior a la hora de cierre se consulta para el dia siguiente
			nextDay = true;
		}
		
		// Local due dates come first. Records from the other channel, if enabled, are appended to
		// this same collection, so it must accept add.
		vencimientos = oraclePlanillaAsistidaROE.consultarVencimientosPlanillaAportante(idSoiTpIdentificacion, numeroIdentificacion,nextDay);
		
		/*
		 * INICIO Consulta de Liquidacion de las planillas registradas en el SOI-1
		 */
		ConfiguracionGeneralConsultaCoherence cfgCoherence = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO  parametroDTO= cfgCoherence.consultarParametro(ParametrosType.INTER_OPE_OTROS_CANALES.getIdSoiParametro(),null);
		// Other-channel records are read only when the interoperability parameter exists and its
		// numeric value is 1.
		if(parametroDTO != null && parametroDTO.getValorNumerico()!= null && parametroDTO.getValorNumerico().intValue() == 1){
			InteroperabilidadOtrosCanalesDG intopeOtrosCanalesDg = new InteroperabilidadOtrosCanalesDG();
			Collection<String[]> vencimientosSoi1 = intopeOtrosCanalesDg.consultarVencimientosPlanillaSOI1 (idSoiTpIdentificacion, numeroIdentificacion);
			VencimientosPnllaAsistidaDTO registroVencimiento=null;
			SimpleDateFormat formateadorFechas = new SimpleDateFormat("dd/MM/yyyy");
			Calendar fechaLiq=null;
			Calendar fechaVenc=null;
			// Each record is an array holding the number, the liquidation date and the due date
			// (both dd/MM/yyyy), and the value as a whole number. Example: value text "250000"
			// becomes 250000.
			for (String[] registro: vencimientosSoi1){
				// A record that fails to parse, or raises any other exception while being built,
				// is logged with its number and skipped, so one bad record does not drop the rest.
				try{
					registroVencimiento = new VencimientosPnllaAsistidaDTO();
					registroVencimiento.setNumeroPlanilla(registro[0]);
					
					fechaLiq=Calendar.getInstance();
					fechaLiq.setTime(formateadorFechas.parse(registro[1]));
					registroVencimiento.setFechaLiquidacion(fechaLiq);
					
					fechaVenc=Calendar.getInstance();
					fechaVenc.setTime(formateadorFechas.parse(registro[2]));
					registroVencimiento.setFechaVencimiento(fechaVenc);
					
					// The value goes through Long, so text with decimals fails to parse and that
					// record is skipped.
					registroVencimiento.setValorVencimiento(new BigDecimal(Long.valueOf(registro[3]).longValue()));
					vencimientos.add(registroVencimiento);
				}catch(Exception e){
					logger.info("<<UsuarioEjemplo-ConsultaLiquidacionesSOI1>>Continua con los demas registros, Registro invalido de liquidacion en SOI-1 para la planilla: "+registro[0],e);
				}
			}
		}
		/*
		* FIN Consulta de Liquidacion en el SOI 1
		*/
		return vencimientos;
	}

	/**
	 * 
	 * Metodo para busar una planilla por numero y el estado con valor de pendiente por confirmar
	 * planilla de tipo Asistida
	 * @param numeroPlanilla 
	 * @return PlanillaVO planilla con estado pendiente por confirmar
	 * @throws ApplicationException
	 */
	public PlanillaVO consultarPlanillaAsistidaPorNumeroPlanillaEstadoPendienteConfirmacion(String numeroPlanilla) throws ApplicationException {
		OraclePlanillaAsistidaROE oraclePlanillaAsistidaROE = new OraclePlanillaAsistidaROE(getConnection());
		return oraclePlanillaAsistidaROE.buscarPlanillaAsistidaPorNumeroEstadoPendienteConfirmacion(numeroPlanilla);
	}

	/**
	 * 
	 * Metodo para conultar la capa SOP del servicio 
	 * solo se usa para el test del servicio.
	 *
	 */
	public Integer consultaTestService() throws ApplicationException{
		OraclePlanillaAsistidaROE oraclePlanillaAsistidaROE = new OraclePlanillaAsistidaROE(getConnection());
		return oraclePlanillaAsistidaROE.consultaTestService();
	}

	/**
	 * Metodo para busca la lista de las planillas asistidas asociadas al aportante
	 * @param idSoiTpIdentificacion
	 * @param numeroIdentificacion
	 * @param periodoLiquidacion
	 * @param numeroAsistida
	 * @return Collection<PlanillaAsistidaDTO>
	 * @throws ApplicationException
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc#consultarPlanillasAsistidas(String, String, PeriodoType, String)
	 * 
	 */
	public Collection<PlanillaAsistidaDTO> consultarPlanillasAsistidas(String idSoiTpIdentificacion, String numeroIdentificacion, PeriodoType periodoLiquidacion, String numeroAsistida)throws ApplicationException{
		OraclePlanillaAsistidaROE oraclePlanillaAsistidaROE = new OraclePlanillaAsistidaROE(getConnection());
		return oraclePlanillaAsistidaROE.consultarPlanillasAsistidas(idSoiTpIdentificacion, numeroIdentificacion, periodoLiquidacion, numeroAsistida);
	}

	/**
	 * Metodo para crear el valor de la madre comunitaria
	 * @param listIbcMadreComVO
	 * @throws ApplicationException 
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc.crearValorMadreComunitaria
	 */
	public void crearValorMadreComunitaria(ListIbcMadreComVO listIbcMadreComVO) throws ApplicationException {
		// Inserted as given; no validation or audit fields are set here.
		OracleListIbcMadreComDAO oracleListIbcMadreComDAO = new  OracleListIbcMadreComDAO(getConnection());
		//Se hace la insercion del nuevo registro
		oracleListIbcMadreComDAO.insertar(listIbcMadreComVO);
	}

	/**
	 * Metodo para editar el valor nuevo de la madre comunitaria
	 * @param listIbcMadreComVO
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc#editarValorMadreComunitaria
	 */
	public void editarValorMadreComunitaria(ListIbcMadreComVO listIbcMadreComVO) throws ApplicationException {
		OracleListIbcMadreComDAO oracleListIbcMadreComDAO = new  OracleListIbcMadreComDAO(getConnection());
		//Se realiza la actualizacion del registro.
		oracleListIbcMadreComDAO.updateByPK(listIbcMadreComVO);
	}

	/**
	 * Metodo para eliminar el valor de la madre comunitaria
	 * @param listIbcMadreComVO
	 * @throws ApplicationException
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc#eliminarValorMadreComunitaria
	 */
	public void eliminarValorMadreComunitaria(
			ListIbcMadreComVO listIbcMadreComVO) throws ApplicationException {
		OracleListIbcMadreComROE oracleListIbcMadreComROE = new  OracleListIbcMadreComROE(getConnection());
		//Se realiza la eliminacion del registro en BD
		oracleListIbcMadreComROE.eliminarValorMadreComunitaria(listIbcMadreComVO);
	}

	/**
	 * Metodo para consultar los valores de la madre comunitaria.
	 * @param listIbcMadreComVO
	 * @param numPagina
	 * @param cantRegs
	 * @param orderByAsc
	 * @return PagedTableDTO<ListIbcMadreComVO>
	 * @throws ApplicationException
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc#consultarValorMadreComunitaria
	 */
	public PagedTableDTO<ListIbcMadreComVO> consultarValorMadreComunitaria(
			ListIbcMadreComVO listIbcMadreComVO, Integer numPagina,
			Integer cantRegs, boolean orderByAsc) throws ApplicationException {
		// Rows and total come from separate ROE calls. The order flag goes only to the row query.
		PagedTableDTO<ListIbcMadreComVO> valoresMadresCom = new PagedTableDTO<ListIbcMadreComVO>();
		OracleListIbcMadreComROE oracleListIbcMadreComROE = new OracleListIbcMadreComROE(getConnection());
		// Se consultan los datos
		valoresMadresCom.addAll(oracleListIbcMadreComROE.consultarValorMadreComunitaria(listIbcMadreComVO,numPagina, cantRegs, orderByAsc));
		// se setea el total.
		valoresMadresCom.setNumeroRegistros(oracleListIbcMadreComROE.contarValorMadreComunitaria(listIbcMadreComVO).intValue());
		return valoresMadresCom;
	}

	/**
	 * Encargado de deshabilitar las planillas asistidas para el aportante especificado.
	 * @param idSoiAportante
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc.deshabilitarPlanillasAsisitidas
	 */
	public void deshabilitarPlanillasAsisitidas(Long idSoiAportante)
			throws ApplicationException {
		OraclePlanillaDAO oraclePlanillaDAO = new OraclePlanillaDAO(getConnection());
		oraclePlanillaDAO.deshabilitarPlanillasAsistidas(idSoiAportante);		
	}

	/**
	 * Encargado de consultar las planillas que estan guardadas asociadas al aportador.
	 * @param idSoiAportante
	 * @return Collection<PlanillaVO>
	 * @throws ApplicationException
	 */
	public Collection<PlanillaVO> consultarGuardadas(Long idSoiAportante) throws ApplicationException {
		OraclePlanillaDAO oraclePlanillaDAO = new OraclePlanillaDAO(getConnection());
		return oraclePlanillaDAO.consultarGuardadas(idSoiAportante);
	}
	
	/**
	 * @param idSoiPlanillaSet Coleccion de identificadores de planilla para elemiarlas.
	 * @param usuarioOrigen Usuario que solicita el borrado de la planilla
	 * @param ipOrigen direccion IP desde donde solicita el borrado
	 * @throws ApplicationException
	 * @see com.welvenex.pla.biz.AdministracionPlanillasSvc
	 */
	public void eliminarPlanillaConsolidada(
			Collection<Long> idSoiPlanillaSet, 
			Integer idSoiAplicacion,
			String usuarioOrigen,
			String ipOrigen	
		) throws ApplicationException {
		
		// Null or empty collections are rejected before any other check.
		if(idSoiPlanillaSet == null || idSoiPlanillaSet.size() <= 0) throw	new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		/**
		 * Se verifica si las entradas son válidas
		 */
		if(idSoiAplicacion == null) throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
		if(usuarioOrigen == null) throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
		if(ipOrigen == null) throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
		
		
		// Reset at the start of every consolidated planilla, so the count passed to the summary
		// audit covers that planilla's associated planillas only.
		int numeroRegistrosTotal = 0;
		for(Long idSoiPlanilla : idSoiPlanillaSet) {
			OraclePlanillaDAOExt oraclePlanillaDAOExt = null;
			OraclePlanillaDAO oraclePlanillaDAO = null;
			OraclePlanillaUnificadaDAO oraclePlanillaUnificadaDAO = null;
			PlanillaVO planillaVO = null;
			PlanillaUnificadaVO planillaUnificadaVO = null;
			Collection<PlanillaVO> pnllasAsociadas = null;
			// Comma-separated ids of the current batch. The DAO objects are recreated for each
			// consolidated planilla on the same connection.
			StringBuilder lista_id_soi_planilla = new StringBuilder();
			int numeroRegistros = 0;
			numeroRegistrosTotal = 0;
			//Se recorre la lista de planillas para ser eliminadas.
			planillaVO = new PlanillaVO();
			planillaVO.setIdSoiPlanillaUnificada(idSoiPlanilla);
			
			oraclePlanillaUnificadaDAO = new OraclePlanillaUnificadaDAO(getConnection());
			oraclePlanillaDAOExt = new OraclePlanillaDAOExt(getConnection());
			oraclePlanillaDAO  = new OraclePlanillaDAO(getConnection());
			planillaUnificadaVO =  new PlanillaUnificadaVO();
			planillaUnificadaVO.setIdSoiPlanillaUnificada(idSoiPlanilla);
			//Se consulta la información de la planilla.
			planillaUnificadaVO =  oraclePlanillaUnificadaDAO.findByPk(planillaUnificadaVO);
			// A missing id, or a consolidated planilla whose state is not CONSOLIDADA, stops the
			// loop. Planillas handled before it stay processed.
			if(planillaUnificadaVO == null) throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB, new Object[]{idSoiPlanilla});
			//Se verifica si el estado de la planilla es válida.
			if(!EstadoPlanillaConsolidadaType.CONSOLIDADA.getIdEstadoPlanilla().equals(planillaUnificadaVO.getIdEstado())) throw new ApplicationException(PlanillaValidadorExceptionCodes.ESTADO_DIFERENTE_CONSOLIDADA);
			
			
			// Associated planillas are looked up through a PlanillaVO that carries only the
			// consolidated id.
			pnllasAsociadas = oraclePlanillaDAO.findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(planillaVO);
			for(PlanillaVO vo : pnllasAsociadas){					
				// Each assisted associated planilla gets a new payment record: payment form other
				// channels, state pending response, requested now, inserted through
				// PlanillaRegistroMngr on this connection. Modality must be non-null.
				if (vo.getModalidad().intValue()==ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla()){
					//Se registra la planilla de pago.
					PlanillaPagoVO planillaPagoVO = new PlanillaPagoVO();
					planillaPagoVO.setIdSoiPlanilla(vo.getIdSoiPlanilla());
					planillaPagoVO.setFormaPago(PseConstantes.FORMA_PAGO_OTROS_CANALES);
					planillaPagoVO.setEstado(EstadoPlanillaPagoType.PENDIENTE_RESPUESTA.getIdEstadoPlanillaPago());
					planillaPagoVO.setFechaSolicitud(Calendar.getInstance());
					PlanillaRegistroMngr planillaRegistroMngr = new PlanillaRegistroMngr(super.getConnection());
					planillaRegistroMngr.insertarPlanillaPagoPSE(planillaPagoVO);					
				}
					
				// Ids are sent in batches of 1000. Example: 2,500 associated planillas are sent at
				// 1,000 and 2,000, the last 500 go after the loop, and numeroRegistrosTotal ends
				// at 2,500.
				numeroRegistros++;
				numeroRegistrosTotal++;
				if(lista_id_soi_planilla.length() > 0){
					lista_id_soi_planilla.append(",");
				}
				lista_id_soi_planilla.append(vo.getIdSoiPlanilla());
				if(numeroRegistros > 999){
					// Se actualiza la marca de consolidada en bloques de planillas asociadas.
					
					oraclePlanillaDAOExt.marcarPlanillasAsociadasConsolidada(lista_id_soi_planilla.toString(), null, null, false);
					
					// After a batch is sent, the counter and the list restart empty, so the next
					// id is written without a leading comma.
					numeroRegistros = 0;
					lista_id_soi_planilla = new StringBuilder();
				}
				// Each associated planilla gets its own audit event once its id joins the batch,
				// whether or not that batch has been sent yet.
				informacionEventoAuditoriaAsociadasAConsolidada(planillaUnificadaVO,vo.getIdSoiPlanilla());	
			}
			// Sends the ids of a partial last batch. Skipped when the count since the last batch
			// is zero, since that batch already sent them.
			if(numeroRegistros > 0){
				// Se actualiza la marca de consolidada de las planillas asociadas restantes.
				
				oraclePlanillaDAOExt.marcarPlanillasAsociadasConsolidada(lista_id_soi_planilla.toString(), null, null, false);
				
			}
			
		
			// The consolidated planilla is not deleted: it is marked not current, and one summary
			// audit event is then written with the associated count.
			planillaUnificadaVO.setVigente(0);
			oraclePlanillaUnificadaDAO.updateByPK(planillaUnificadaVO);
			// Registro de auditoria de la eliminacion
			generarInformacionParaEventoDeAuditoria(planillaUnificadaVO,numeroRegistrosTotal);
		}
	}
	
	/**
	 * Metodo para validar las planillas de un archivo a consolidar
	 * @param validacionArchivoConsolidacionDTO
	 * @throws ApplicationException
	 */
	public void validarArchivoPlanillasConsolidar(ValidacionArchivoConsolidacionDTO validacionArchivoConsolidacionDTO) throws ApplicationException{
		
		
		ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO = null;
		OracleProcPnllaUnificaDAO oracleProcPnllaUnificaDAO = new OracleProcPnllaUnificaDAO(getConnection());
		PlanillaAportanteDTO planillaAportanteDTO = null;
		ProcPnllaUnificaVO procPnllaUnificaVO = null;
		ProcesoUnificacioVO consultaCancelado = null;
		Collection<ProcPnllaUnificaVO> coleccionProcPnllaUnificaVO  = new ArrayList<ProcPnllaUnificaVO>();
		NSOIRNPlanilla nosiRNPlanilla = new NSOIRNPlanilla();
		// Numbers already seen in this file. A repeated number is reported as a duplicate instead
		// of being validated again.
		Collection<Long> numerosPlanillasLeidos = new ArrayList<Long>();
		// Errors keyed by the number text as read. A key repeated later replaces the earlier
		// message, so the error file has at most one row per distinct text.
		Map<String,String> mensajesError = new HashMap<String,String>();
		String rutaArchivoErrores = null;
		int cantidadPlanillas = 0;
		int cantidadRegistros = 0;
		String mensajeError = null;
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(getConnection());
		OracleProcesoUnificacioDAO oracleProcesoUnificacioDAO = new OracleProcesoUnificacioDAO(getConnection());
		// Reset to true for each number and set to false when the lookup throws. It tells the
		// validation rule whether the planilla could be read.
		boolean existeActivos = true;
		ExceptionManager exceptionManager = null;
		ExceptionMessage exceptionMessage = null;
		// Used only to turn the duplicate code into its message text.
		exceptionManager = ExceptionManagerFactory.getInstance().create();
		try{
			
			// Each number is parsed as a long. A non-numeric entry throws out of the loop into the
			// catch-all below, which ends the process in the system-error state.
			for(String planilla : validacionArchivoConsolidacionDTO.getNumerosPlanillas()){
				if(!numerosPlanillasLeidos.contains(Long.parseLong(planilla))){
					cantidadPlanillas ++;
					cantidadRegistros++;
					numerosPlanillasLeidos.add(Long.parseLong(planilla));
					consultarPlanillaAportanteDTOFilterDTO = new ConsultarPlanillaAportanteDTOFilterDTO();
					consultarPlanillaAportanteDTOFilterDTO.setNumeroPlanilla(planilla);
					existeActivos = true;
					// A lookup failure is not fatal here; the rule receives existeActivos false
					// instead.
					try {
						planillaAportanteDTO = planillaConsultaMngr.consultarPlanillaAportanteDTOPorNumeroDePlanilla(consultarPlanillaAportanteDTOFilterDTO);
						
						if(planillaAportanteDTO != null){
							// The UGPP flag from the file DTO is copied onto the planilla found,
							// before validation.
							planillaAportanteDTO.setExisteApteUgpp(validacionArchivoConsolidacionDTO.isApteUgpp());
						}
					} catch (ApplicationException applicationException) {
						existeActivos =  false;
					}

					// The rule returns null for a valid number and a message otherwise. Valid
					// numbers become ProcPnllaUnificaVO rows linked to the process; they are kept
					// in memory and inserted only at the end.
					mensajeError = nosiRNPlanilla.validarRegistroArchivoConsolidacion(planillaAportanteDTO,validacionArchivoConsolidacionDTO.getIdSoiAportante(), planilla,existeActivos);
						if(mensajeError != null){
							mensajesError.put(planilla , mensajeError);
						} else{
 							procPnllaUnificaVO = new ProcPnllaUnificaVO();
 							procPnllaUnificaVO.setIdSoiPlanilla(planillaAportanteDTO.getIdSoiPlanilla());
							procPnllaUnificaVO.setFechaCreacion(Calendar.getInstance());
							procPnllaUnificaVO.setIdSoiProcesoUnificacio(validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().getIdSoiProcesoUnificacio());
							procPnllaUnificaVO.setIpCreacion(validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().getIpCreacion());
							procPnllaUnificaVO.setUsuarioCreacion(validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().getUsuarioCreacion());
							procPnllaUnificaVO.setVigente(1);
							coleccionProcPnllaUnificaVO.add(procPnllaUnificaVO);
						}
						
				} else{
					// A repeated number gets the duplicate message text from the exception
					// manager.
					exceptionMessage = exceptionManager.manejarException(new ApplicationException(PlanillaConsultaExceptionCodes.PLANILLA_REPETIDA));
					mensajesError.put(planilla, exceptionMessage.getMensaje());
				}
				// Cancellation is checked every 50 distinct numbers; duplicates are not counted.
				// Example: with 120 distinct numbers the state is read after the 50th and the
				// 100th. A cancelled state returns at once, with nothing inserted and the process
				// row not updated here.
				if(cantidadRegistros == 50){
					cantidadRegistros = 0;
					// Se consulta el estado del proceso para no seguir si fue cancelado.
					consultaCancelado = consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().getIdSoiProcesoUnificacio());
					if(EstadoProcesoConsolidacionArchivoType.CANCELADO.getIdEstadoProcesoConsolidacion().equals(consultaCancelado.getEstadoProceso())){
						return;
					}
				}
				
			}
			// A last check after the loop covers the numbers read since the last block of 50. A
			// cancelled process is left as it is.
			consultaCancelado = consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().getIdSoiProcesoUnificacio());
			if(!EstadoProcesoConsolidacionArchivoType.CANCELADO.getIdEstadoProcesoConsolidacion().equals(consultaCancelado.getEstadoProceso())){
			// Any error marks the whole file as finished with errors and writes the spreadsheet.
			// In that case no rows are inserted, not even for the valid numbers.
			if(mensajesError != null && !mensajesError.isEmpty()){
				rutaArchivoErrores = generarExcelErroresArchivoPlanillasConsolidar(mensajesError, 
															validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().getIdSoiProcesoUnificacio(), 
													validacionArchivoConsolidacionDTO.getNombreAportante(),
													validacionArchivoConsolidacionDTO.getNumIdentificacionAportante());
				validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setEstadoProceso(EstadoProcesoConsolidacionArchivoType.TERMINADO_CON_ERRORES.getIdEstadoProcesoConsolidacion());
				validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setUrlArchivoErrores(rutaArchivoErrores);
			}else{
				validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setEstadoProceso(EstadoProcesoConsolidacionArchivoType.TERMINADO_SIN_ERRORES.getIdEstadoProcesoConsolidacion());
				// Only a file with no errors stores the count of distinct numbers and inserts all
				// the collected rows.
				validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setCantPlanillasAsociar(Long.parseLong(Integer.toString(cantidadPlanillas)));
				oracleProcPnllaUnificaDAO.insertar(coleccionProcPnllaUnificaVO);
			}
			// End time and modification audit are set for both outcomes, using the creation user
			// and IP from the file DTO, and the process row is then updated.
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setFechaFinProceso(Calendar.getInstance());
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setUsuarioModificacion(validacionArchivoConsolidacionDTO.getUsuarioCreacion());
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setIpModificacion(validacionArchivoConsolidacionDTO.getIpCreacion());
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setFechaModificacion(Calendar.getInstance());
				
			oracleProcesoUnificacioDAO.updateByPK(validacionArchivoConsolidacionDTO.getProcesoUnificacioVO());
			}
		} catch(Throwable th){
			// Any Throwable, including parse failures, ends the process in the system-error state,
			// with the exception text as the trace and ERROR_FATAL_VALIDACION as the code.
			logger.fatal("Ocurrio un error fatal en AdministracionPlanillasMngr.validarArchivoPlanillasConsolidar", th);
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setEstadoProceso(EstadoProcesoConsolidacionArchivoType.TERMINADO_CON_ERRORES_DE_SISTEMA.getIdEstadoProcesoConsolidacion());
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setFechaFinProceso(Calendar.getInstance());
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setUsuarioModificacion(validacionArchivoConsolidacionDTO.getUsuarioCreacion());
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setIpModificacion(validacionArchivoConsolidacionDTO.getIpCreacion());
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setFechaModificacion(Calendar.getInstance());
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setTrazaErrorValidacion(th.toString());
			validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().setCodigoErrorValidacion(ERROR_FATAL_VALIDACION);
			// The final state is saved through the delegate, not through this manager's DAO.
			AdministracionPlanillasSvc administracionPlanillasSvc = new AdministracionPlanillasDG();
			administracionPlanillasSvc.actualizarEstadoProcesoConsolidacionPorArchivo(validacionArchivoConsolidacionDTO.getProcesoUnificacioVO());
		}
	}
	
	/**
	 * Metodo para Generar Excel con logs en Errores
	 * de archivos Planos.
	 * 
	 * @param mensajesError, errores encontrados en archivo plano
	 * @param idSoiProceso, id proceso para generar archvio de errores
	 * @return pathSalida, ruta del archivo generado para errores
	 * @throws ApplicationException
	 * @throws SystemException
	 */
	private String generarExcelErroresArchivoPlanillasConsolidar(Map<String,String> mensajesError, Long idSoiProceso, String nombreAportante, String numIdAportante) throws ApplicationException{
		
		
		
		// The output folder and the template path come from properties, and the file name carries
		// the process id. Example: process 345 writes ArchivoErroresPagoUnificado_345.xls in that
		// folder.
		StringBuilder pathSalida = new StringBuilder(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.xls.archivo.errores.pago.unificado"));
		String templateXlsPath = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.template.xls.archivo.errores.pago.unificado");
		POIFSFileSystem fileSystem = null;
		HSSFWorkbook workBook = null;
		FileOutputStream escritorXls = null;
		int errorIndex = 0;
		StringBuilder nombreArchivo = new StringBuilder();
		nombreArchivo.append("ArchivoErroresPagoUnificado_");
		nombreArchivo.append(idSoiProceso);
		nombreArchivo.append(".xls");
		pathSalida.append(File.separator).append(nombreArchivo);
		
		try{
			// Template read failures are rethrown as SystemException with the path. The header
			// helper expects the template's first three rows to exist.
			fileSystem = new POIFSFileSystem(new FileInputStream(templateXlsPath));
			workBook = new HSSFWorkbook(fileSystem);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se encontro el archivo plantilla de errores = [" + templateXlsPath + "]" , e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO en la carga de la plantilla para errores de archivo plano, " +
					"path = [" + templateXlsPath + "]" , e);
		}
		escribirEncabezadoXlsErrores(workBook,nombreAportante,numIdAportante);
		
		// Rows follow HashMap iteration order, not file order, and errorIndex numbers them from 1.
		Iterator it = mensajesError.entrySet().iterator();
		while (it.hasNext()){
		    Map.Entry e = (Map.Entry)it.next();
		    errorIndex++;
		    escribirError(workBook, e.getKey().toString(), e.getValue().toString(),errorIndex);
		}
				
		try {
			// The workbook is written to the output path, replacing any file of the same name. The
			// stream is closed in finally, and a failure to close is only logged.
			escritorXls = new FileOutputStream(pathSalida.toString());
			workBook.write(escritorXls);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo crear el archivo en la ruta = [" + pathSalida.toString() + "]",e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO escribiendo el excel en la ruta = [" + pathSalida + "]",e);
		} finally {
			if(escritorXls!=null){
				try {
					escritorXls.close();
				} catch (Exception e2) {
					logger.warn("Error cerrando el escritor de XLS", e2);
				}
			}				
		}
		return pathSalida.toString();
	}
	
	/**
	 * Escribe en el template el encabezado
	 * para informe de errores en archivo plano.
	 * 
	 * @param book
	 * @param nombreAportante
	 * @param numIdAportante
	 */
	private void escribirEncabezadoXlsErrores(HSSFWorkbook book,String nombreAportante, String numIdAportante){
		// Fills column 0 of template rows 0, 1 and 2 with the contributor name and id, the title,
		// and the current date and time. Those rows must exist in the template, or getRow returns
		// null.
		HSSFSheet sheet = book.getSheetAt(0);
		HSSFCell cell = null;
		HSSFRow row = null;
		StringBuilder text = null;
		HSSFRichTextString hssText = null;		
		//Hoja de informacion principal
		int indexFilas = 0;
		Date fechaActual = new Date();
		//Nombre aportante y tipo de Id
		text = new StringBuilder(nombreAportante);
		text.append(" NI ").append(numIdAportante);
		hssText = new HSSFRichTextString(text.toString());
		row = sheet.getRow(indexFilas);
		//Col 1
		indexFilas++;
		cell = row.getCell((short) 0);
		cell.setCellValue(hssText);
		//Titulo del informe
		text = new StringBuilder("INFORME PLANILLAS A CONSOLIDAR ESTADO DE LA PLANILLA: NO GUARDADA");		
		hssText = new HSSFRichTextString(text.toString());		
		//Fila 2 - Col 1
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell((short) 0);
		cell.setCellValue(hssText);
		//Fecha y hora actual
		text = new StringBuilder("FECHA ACTUAL: ");	
		// Date as dd-MMM-yyyy and time as h:mm a, both in the default locale.
		SimpleDateFormat formato = new SimpleDateFormat ("dd-MMM-yyyy");
		text.append(formato.format(fechaActual)).append(". ");	
		text.append("HORA ACTUAL: ");	
		formato = new SimpleDateFormat ("h:mm a");
		text.append(formato.format(fechaActual));
		hssText = new HSSFRichTextString(text.toString());
		
		//Fila 3 - col 0
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell((short) 0);
		cell.setCellValue(hssText);
	}
	
	/**
	 * Escribe el numero de linea en el archivo plano
	 * y los log de error generados.
	 * 
	 * @param book
	 * @param numeroPlanilla
	 * @param error
	 * @param errorIndex
	 */
	private void escribirError(HSSFWorkbook book,  String numeroPlanilla, String error,int errorIndex){
		HSSFSheet sheet = book.getSheetAt(0);
		// Error rows sit below the template header: errorIndex 1 goes to row index 5, 2 to row
		// index 6, and so on. The columns hold the index, the planilla number and the message.
		HSSFRow row = sheet.createRow(errorIndex + 4);
		HSSFCell cell = null;
		String indexText = null;
		String tipoIdText = null;
		String errorText = null;
		HSSFRichTextString hssText = null;
		
		//Encabezado
		indexText = errorIndex + "";
		hssText = new HSSFRichTextString(indexText);
		cell = row.createCell((short) 0);
		cell.setCellValue(hssText);			
		
		//Posicion
		tipoIdText = numeroPlanilla;
		hssText = new HSSFRichTextString(tipoIdText);
		cell = row.createCell((short) 1);
		cell.setCellValue(hssText);		
		
		//Tipo de Error
		errorText = error ;	
		hssText = new HSSFRichTextString(errorText);
		cell = row.createCell((short) 2);
		cell.setCellValue(hssText);	
		
	}
	
	/**
	 * Metodo para generar el archivo Excel 
	 * para informe previo a pago unificado.
	 * 
	 * @param pageTableDTO
	 * @param nombreArchivoCargado
	 * @param idSoiAportante
	 * @return
	 * @throws ApplicationException
	 */
	public String generarExcelInformePrevioPagoUnificado(PagedTableDTO<PlanillaConsolidadaListadoDTO> pageTableDTO,
			String nombreArchivoCargado,
			Long idSoiAportante) 
	throws ApplicationException{
		
		// The file is named after the uploaded file, without folders and with every ".txt"
		// removed. Example: /cargas/pagos.txt gives InformePrevioPagoUnificado_pagos.xls.
		StringBuilder pathSalida = new StringBuilder(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.xls.informe.previo.pago.unificado"));
		String templateXlsPath = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.template.xls.informe.previo.pago.unificado");
		POIFSFileSystem fileSystem = null;
		FileOutputStream escritorXls = null;
		int errorIndex = 0;
		StringBuilder nombreArchivo = new StringBuilder();
		nombreArchivo.append("InformePrevioPagoUnificado_");
		nombreArchivo.append(nombreSinRuta(nombreArchivoCargado).replace(".txt", ""));
		nombreArchivo.append(".xls");
		pathSalida.append(File.separator).append(nombreArchivo);
		
		try{
			fileSystem = new POIFSFileSystem(new FileInputStream(templateXlsPath));
			// Workbook and style are kept in fields; getStyle reads the style field rather than
			// taking it as an argument.
			workBook2 = new HSSFWorkbook(fileSystem);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se encontro el archivo plantilla de errores = [" + templateXlsPath + "]" , e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO en la carga de la plantilla para errores de archivo plano, " +
					"path = [" + templateXlsPath + "]" , e);
		}
		escribirEncabezadoXlsInforme(workBook2,nombreArchivoCargado);
		// The style must be created after the workbook is loaded and before any row is written,
		// because getStyle reconfigures and returns this object.
		style = workBook2.createCellStyle();
		
		// One row per planilla in the given page, numbered from 1.
		for (PlanillaConsolidadaListadoDTO planilla:pageTableDTO){
			errorIndex++;
			escribirRegistro(workBook2, planilla, errorIndex, idSoiAportante);
		}		
		
		try {
			escritorXls = new FileOutputStream(pathSalida.toString());
			workBook2.write(escritorXls);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo crear el archivo en la ruta = [" + pathSalida.toString() + "]",e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO escribiendo el excel en la ruta = [" + pathSalida + "]",e);
		} finally {
			if(escritorXls!=null){
				try {
					escritorXls.close();
				} catch (Exception e2) {
					logger.warn("Error cerrando el escritor de XLS", e2);
				}
			}				
		}
		return pathSalida.toString();
	}
	
	/**
	 * Obtiene el nombre del archivo sin los directorios que lo preceden.
	 * 
	 * @param nombre nombre del archivo cargado
	 * @return nombre del archivo sin ruta
	 */
	private static String nombreSinRuta(String nombre){
		// The later of the last slash and the last backslash marks where the name starts. With
		// neither, pos is -1 and the whole string is returned. Example: C:\in/files\a.txt gives
		// a.txt.
		int pos = Math.max(nombre.lastIndexOf('/'), nombre.lastIndexOf('\\'));
		return nombre.substring(pos + 1);
	}
	
	/**
	 * Escribe en el template el encabezado
	 * para informe previo de pago unificado.
	 * 
	 * @param book
	 * @param nombreArchivoCargado
	 */
	private void escribirEncabezadoXlsInforme(HSSFWorkbook book,String nombreArchivoCargado){
		// Column 0 of template rows 0 to 2 gets the title, the report type with the uploaded name
		// as given, and the upload date as dd-MM-yyyy.
		HSSFSheet sheet = book.getSheetAt(0);
		HSSFCell cell = null;
		HSSFRow row = null;
		StringBuilder text = null;
		HSSFRichTextString hssText = null;		
		//Hoja de informacion principal
		int indexFilas = 0;
		Date fechaActual = new Date();
		//Titulo
		text = new StringBuilder("CONSOLIDACION PLANILLAS POR ARCHIVO");		
		hssText = new HSSFRichTextString(text.toString());		
		//Fila 0 - Col 0
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell((short) 0);
		cell.setCellValue(hssText);
		
		
		//Tipo de informe
		text = new StringBuilder("Informe Previo Pago Unificado - Archivo ");	
		text.append(nombreArchivoCargado);
		hssText = new HSSFRichTextString(text.toString());
		
		//Fila 1 - col 0
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell((short) 0);
		cell.setCellValue(hssText);
		
		//Fecha de cargue
		text = new StringBuilder("Fecha de cargue ");	
		SimpleDateFormat formato = new SimpleDateFormat ("dd-MM-yyyy");
		text.append(formato.format(fechaActual));
		hssText = new HSSFRichTextString(text.toString());
		
		//Fila 2 - col 0
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell((short) 0);
		cell.setCellValue(hssText);
	}
	
	/**
	 * Escribe una fila del informe con los datos de la planilla
	 * y el mensaje asociado.
	 * 
	 * @param book
	 * @param planilla
	 * @param errorIndex
	 * @param idSoiAportante
	 */
	private void escribirRegistro(HSSFWorkbook book,  PlanillaConsolidadaListadoDTO planilla,int errorIndex, Long idSoiAportante){
		HSSFSheet sheet = book.getSheetAt(0);
		// Data rows start at row index 6 for errorIndex 1, one row lower than in the error file.
		HSSFRow row = sheet.createRow(errorIndex + 5);
		HSSFCell cell = null;
		String indexText = null;
		String tipoIdText = null;
		String errorText = null;
		HSSFRichTextString hssText = null;
		ExceptionManager exceptionManager = null;
		ExceptionMessage exceptionMessage = null;
		// Used only for the message in the last column.
		exceptionManager = ExceptionManagerFactory.getInstance().create();
		//Encabezado
		indexText = errorIndex + "";
		hssText = new HSSFRichTextString(indexText);
		cell = row.createCell((short) 0);
		// Every cell gets the one shared style through getStyle.
		cell.setCellStyle(getStyle((short)1));
		cell.setCellValue(hssText);			
		
		//Posicion
		tipoIdText = planilla.getNumeroPlanilla();
		hssText = new HSSFRichTextString(tipoIdText);
		cell = row.createCell((short) 1);
		cell.setCellStyle(getStyle((short)1));
		cell.setCellValue(hssText);		
		
		//Posicion
		tipoIdText = planilla.getValorPagado().toString();
		// Values are read without null checks: paid value, type code, both periods and the
		// associated state must be present.
		hssText = new HSSFRichTextString(tipoIdText);
		cell = row.createCell((short) 2);
		cell.setCellStyle(getStyle((short)1));
		cell.setCellValue(hssText);		
		
		//Posicion
		tipoIdText = planilla.getCodTipoPnlla();
		hssText = new HSSFRichTextString(tipoIdText);
		cell = row.createCell((short) 3);
		cell.setCellStyle(getStyle((short)1));
		cell.setCellValue(hssText);		
		
		//Posicion
		tipoIdText = planilla.getPeriodoNoSalud().getPeriodoPlanillaString();
		hssText = new HSSFRichTextString(tipoIdText);
		cell = row.createCell((short) 4);
		cell.setCellStyle(getStyle((short)1));
		cell.setCellValue(hssText);		
		
		//Posicion
		tipoIdText = planilla.getPeriodoSalud().getPeriodoPlanillaString();
		hssText = new HSSFRichTextString(tipoIdText);
		cell = row.createCell((short) 5);
		cell.setCellStyle(getStyle((short)1));
		cell.setCellValue(hssText);		
		
		//Posicion
		tipoIdText = planilla.getEstadoPlanillaAsociada().getNombre();
		hssText = new HSSFRichTextString(tipoIdText);
		cell = row.createCell((short) 6);
		cell.setCellStyle(getStyle((short)1));
		cell.setCellValue(hssText);	
		
		// The last column says whether the planilla belongs to the given contributor, comparing
		// the ids with equals. idSoiAportante must be non-null.
		if(idSoiAportante.equals(planilla.getIdSoiAportante())){
			exceptionMessage = exceptionManager.manejarException(new ApplicationException(PlanillaConsultaExceptionCodes.PLANILLA_CORRESPONDE_APORTANTE));
		}else{
			exceptionMessage = exceptionManager.manejarException(new ApplicationException(PlanillaConsultaExceptionCodes.PLANILLA_NO_CORRESPONDE_APORTANTE));
		}
		
		//Tipo de Error
		errorText = exceptionMessage.getMensaje();
		hssText = new HSSFRichTextString(errorText);
		cell = row.createCell((short) 7);
		cell.setCellStyle(getStyle((short)1));
		cell.setCellValue(hssText);	
		
	}
	
	/**
	 * Sets thin borders on all four sides and picks the alignment by comparing the argument with
	 * the library's center and left constants; any other value gives right alignment. The same
	 * style object is changed and returned on every call.
	 */
	private HSSFCellStyle getStyle(short align){
		 style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		 style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		 style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		 style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		if( HSSFCellStyle.ALIGN_CENTER == align ){
				style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		}else if( HSSFCellStyle.ALIGN_LEFT == align ){
				style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		}else{
				style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		}
		return  style;
	}

    /**
     * Inserts the process row, stores the returned VO back in the DTO, and sends the whole DTO as
     * a JMS object message, so the DTO must be serializable. A JMS failure is logged with the
     * process id and rethrown as SystemException after the row has already been inserted.
     */
    @Override
	public ProcesoUnificacioVO inicioProcesoConsolidaPlanillaPorArchivoActivos(ValidacionArchivoConsolidacionDTO validacionArchivoConsolidacionDTO) throws ApplicationException {
    	ProcesoUnificacioVO procesoUnificacioVO = new ProcesoUnificacioVO();
    	OracleProcesoUnificacioDAO oracleProcesoUnificacioDAO  = new OracleProcesoUnificacioDAO(getConnection());
    	procesoUnificacioVO  = oracleProcesoUnificacioDAO.insertar(validacionArchivoConsolidacionDTO.getProcesoUnificacioVO());
    	validacionArchivoConsolidacionDTO.setProcesoUnificacioVO(procesoUnificacioVO);
    	ObjectMessage msg = null;
        try { 
            msg = jmsConnection.getQueueSession().createObjectMessage(validacionArchivoConsolidacionDTO);
            jmsConnection.getQueueSender().send(msg); 
        } catch(JMSException jmsExc) { 
            logger.error("Ocurrio un error al crear mensaje para el proceso consolidado : " + validacionArchivoConsolidacionDTO.getProcesoUnificacioVO().getIdSoiProcesoUnificacio(),jmsExc);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,jmsExc); 
        }
	    return validacionArchivoConsolidacionDTO.getProcesoUnificacioVO();
	}

	/**
	 * Reads the process row by id. validarArchivoPlanillasConsolidar calls this to detect
	 * cancellation.
	 */
	@Override
	public ProcesoUnificacioVO consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(Long idArchivoProceso) throws ApplicationException {
		OracleProcesoUnificacioDAO oracleProcesoUnificacioDAO  = new OracleProcesoUnificacioDAO(getConnection());
		ProcesoUnificacioVO procesoUnificacioVO = new ProcesoUnificacioVO();
		procesoUnificacioVO.setIdSoiProcesoUnificacio(idArchivoProceso);
		procesoUnificacioVO = oracleProcesoUnificacioDAO.findByPk(procesoUnificacioVO);
		return procesoUnificacioVO;
	}

	/**
	 * Page from one query and count from another, both filtered by the activo flag.
	 */
	@Override
	public PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarPlanillasUnificacionArchivo(Long idArchivoProceso,boolean activo, Integer numPagina, Integer cantRegs, String nombreArchivo) throws ApplicationException {
		PagedTableDTO<PlanillaConsolidadaListadoDTO> pagedTableDTO = null;
		OraclePlanillaConsolidadaROE  oraclePlanillaConsolidadaROE = new OraclePlanillaConsolidadaROE(getConnection());
		pagedTableDTO  = oraclePlanillaConsolidadaROE.consultarPlanillasXidProcesoUnificacionPaginado(idArchivoProceso, activo, numPagina, cantRegs);
		pagedTableDTO.setNumeroRegistros(oraclePlanillaConsolidadaROE.contarPlanillasProcesoUnificacion(idArchivoProceso, activo));
	    return pagedTableDTO;
	}

	/**
	 * Writes the whole VO by primary key. The catch-all in validarArchivoPlanillasConsolidar
	 * reaches this through the delegate.
	 */
	@Override
	public void actualizarEstadoProcesoConsolidacionPorArchivo(ProcesoUnificacioVO procesoUnificacioVO) throws ApplicationException {
	    OracleProcesoUnificacioDAO procesoUnificacioDAO = new OracleProcesoUnificacioDAO(getConnection());
	    procesoUnificacioDAO.updateByPK(procesoUnificacioVO);
	}

	@Override
	public void eliminarPlanillaProcesoConsolidacionPorArchivo(ProcPnllaUnificaVO procPnllaUnificaVO) throws ApplicationException {
		OraclePlanillaConsolidadaROE  oraclePlanillaConsolidadaROE = new OraclePlanillaConsolidadaROE(getConnection()); 
		oraclePlanillaConsolidadaROE.eliminarPlanillaAConsolidarPorArchivo(procPnllaUnificaVO);
	}
	
	/** 
	 *Metodo para generar la informacion de la trazabilidad en el evento de 
	 * eliminar la planilla consolidada.
	 * 
	 * @param planillaUnificadaVO planilla
	 */
    private void generarInformacionParaEventoDeAuditoria(PlanillaUnificadaVO planillaUnificadaVO,int cantidadPlanillas) {
		// Summary audit for a removed consolidated planilla. User and IP come from the
		// consolidated row's creation data, and a missing IP is written as the text null. The
		// values logged are the number, associated count, total and state. A SystemException is
		// logged and not rethrown, so the caller continues.
		try {
			logger.error(new StringBuilder("Generando auditoria para eliminar planilla unificada [")
					.append("] idSoiPlanilla[").append(planillaUnificadaVO.getIdSoiPlanillaUnificada()).append("]")
					.append("numeroPlanilla[").append(planillaUnificadaVO.getNumeroPlanilla()).append("]"));
		    TrazabilidadRegistroDG trazabilidadReg = new TrazabilidadRegistroDG();
		    PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
			        planillaLogDTO.setUsuarioEvento(planillaUnificadaVO.getUsuarioCreacion());
			        planillaLogDTO.setFechaEvento(Calendar.getInstance());
			        planillaLogDTO.setIdSoiPlanilla(planillaUnificadaVO.getIdSoiPlanillaUnificada()); 
			        if(planillaUnificadaVO.getIpCreacion() != null) {
			        	planillaLogDTO.setIpCreacion(planillaUnificadaVO.getIpCreacion());
			        } else {
			        	planillaLogDTO.setIpCreacion("null");
			        }
			        
			        // NUMERO_PLANILLA_CONSOLIDADA,NUMERO_PLANILLAS_ASOCIADAS, VALOR_PLANILLA Y ESTADO
			        HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
			        valores.put(AtributoLog.NUMERO_PLANILLA_CONSOLIDADA, planillaUnificadaVO.getNumeroPlanilla());
			        valores.put(AtributoLog.NUMERO_PLANILLAS_ASOCIADAS, new BigDecimal(cantidadPlanillas));
			        valores.put(AtributoLog.VALOR_PLANILLA, planillaUnificadaVO.getValorTotal());
			        valores.put(AtributoLog.ESTADO, EstadoPlanillaConsolidadaType.getEstadoById(planillaUnificadaVO.getIdEstado()).toString());
			        planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.ELIMINAR_PLANILLA_CONSOLIDADA);
			        planillaLogDTO.setValores(valores);
			        planillaLogDTO.setEsPlanillaUnificada(true);
			        trazabilidadReg.registrarEventoPlanilla(planillaLogDTO);
		} catch (SystemException se) {
			logger.error(new StringBuilder("Error en la auditoria eliminar planilla unificada ")
					.append(" CODIGO=[").append(se.getCodigo()).append("]"), se);
		}
	}
	
    /**
     * Audit for one associated planilla, using the same user and IP rules as the summary event. It
     * is logged under the associated id with the consolidated number and state; a SystemException
     * is logged and not rethrown.
     */
    private void informacionEventoAuditoriaAsociadasAConsolidada (PlanillaUnificadaVO planillaUnificadaVO, Long idSoiPlanilla) throws ApplicationException{
    	
    	try {
			logger.error(new StringBuilder("Generando auditoria para el soporte [").append("] idSoiPlanilla asociada[")
								.append(idSoiPlanilla).append("]")
								.append("numeroPlanilla[").append(planillaUnificadaVO.getNumeroPlanilla()).append("]"));
		    TrazabilidadRegistroDG trazabilidadReg = new TrazabilidadRegistroDG();
		    PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
			        planillaLogDTO.setUsuarioEvento(planillaUnificadaVO.getUsuarioCreacion());
			        planillaLogDTO.setFechaEvento(Calendar.getInstance());
			        planillaLogDTO.setIdSoiPlanilla(idSoiPlanilla); 
			        if(planillaUnificadaVO.getIpCreacion() != null) {
			        	planillaLogDTO.setIpCreacion(planillaUnificadaVO.getIpCreacion());
			        } else {
			        	planillaLogDTO.setIpCreacion("null");
			        }
			        
			        // NUMERO_PLANILLA_CONSOLIDADA,Estado
			        HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
			        valores.put(AtributoLog.NUMERO_PLANILLA_CONSOLIDADA, planillaUnificadaVO.getNumeroPlanilla());
			        valores.put(AtributoLog.ESTADO, EstadoPlanillaConsolidadaType.getEstadoById(planillaUnificadaVO.getIdEstado()).toString());
			        planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.ELIMINAR_PLANILLA_CONSOLIDADA);
			        planillaLogDTO.setValores(valores);
			        planillaLogDTO.setEsPlanillaUnificada(false);
			        trazabilidadReg.registrarEventoPlanilla(planillaLogDTO);
		} catch (SystemException se) {
			logger.error(new StringBuilder("Error en la trazabilidad planilla asociada unificada ")
					.append(" CODIGO=[").append(se.getCodigo()).append("]"), se);
		}	
    }

	public Integer contienePlanillasAsistidas(Long idSoiPlanillaUnificada) throws ApplicationException {
		OraclePlanillaDAOExt oraclePlanillaDAOExt  = new OraclePlanillaDAOExt(getConnection());
		return oraclePlanillaDAOExt.contienePlanillasAsistidas(idSoiPlanillaUnificada);
	}

	/**
	 * Unpaged overload that returns only the planilla ids, filtered by activo.
	 */
	@Override
	public Collection<Long> consultarPlanillasUnificacionArchivo(Long idArchivoProceso, boolean activo) throws ApplicationException {
		OraclePlanillaConsolidadaROE  oraclePlanillaConsolidadaROE = new OraclePlanillaConsolidadaROE(getConnection());
		return 	oraclePlanillaConsolidadaROE.consultarPlanillasXidProcesoUnificacion(idArchivoProceso, activo);
	}
	
}
