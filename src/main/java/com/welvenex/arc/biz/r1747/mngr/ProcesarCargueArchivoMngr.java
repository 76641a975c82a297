/*
 * Loads a planilla file in the 1747 layout, reads and checks its first (header) record, and turns
 * it into a header DTO that also carries contributor data and the user's options. It then reserves
 * a temporary planilla id from the database. Any lexical, syntactic or semantic error becomes an
 * ErrorArchivoExcelVO row for one of two Excel error generators, numbered by a shared running
 * counter. State lives in instance fields that must be filled in order: the error generators
 * before any error is reported, and the header DTO before the validation datasource, validator,
 * converter and totalizer built from it. If processing fails after the temporary id exists, the
 * temporary cotizante rows for that id are deleted.
 */
package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.apt.biz.mngr.AportanteConsultaMngr;
import com.welvenex.arc.biz.converter.PlanillaArcAportanteConverter;
import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.ErrorArchivoExcelVO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.TipoInputImplType;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.r1747.util.AlmacenarCotizanteTmp;
import com.welvenex.arc.biz.r1747.util.ArchivoEntradaParser;
import com.welvenex.arc.biz.r1747.util.ArchivoFlatwormMapBean;
import com.welvenex.arc.biz.r1747.util.CargueArchivoUtil;
import com.welvenex.arc.biz.r1747.util.GeneradorArchivoXLSErrores;
import com.welvenex.arc.biz.r1747.util.GeneradorArchivoXLSErroresBDUA;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDatasourceFactory;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.DescuentoNovedadDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaDAO;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.blackbear.flatworm.FileFormat;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import java.math.BigDecimal;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * Esta clase se encarga de realizar el proceso de cargue, validacion y generacion de
 * errores del archivo con formato 1747.
 * <p>
 * Se usan objetos PlanillaRegTAbstract para almacenar la informacion CRUDA de cada campo
 * leido del archivo; los errores detectados se envian a los generadores de archivos excel.
 */
public class ProcesarCargueArchivoMngr extends CommonMngr {

	private static final Logger logger = Logger.getLogger(ProcesarCargueArchivoMngr.class.getName());
	
	/**
	 * Static, so every instance shares it; each call to validarPlanillaXArchivo overwrites it with
	 * the limit read from CargueArchivoUtil.
	 */
	private static int MAX_ERRORES_ARCHIVO = 0;
	/**
	 * Created before the main try block so the failure handler can use it to delete temporary
	 * cotizante rows.
	 */
	private AlmacenarCotizanteTmp almacenarCotizanteTmp = null;
	/**
	 * Stays null until procesarBeanRegistroT01 draws a database sequence; the failure handler
	 * deletes temporary cotizantes only when it is non-null.
	 */
	private Long idTmpPlanilla = null;
	private int numeroLineaActual = 1;
	/**
	 * Running error id; the main-generator paths add one before building each row, so the first
	 * error gets id 1. The BDUA path does not add one, so its rows reuse the current value.
	 */
	private int idErrorActual = 0; 
	/**
	 * Set only by manejarExcepcionesSemanticas and never reset for the life of the instance.
	 */
	private boolean huboErrores = false;
	/**
	 * True only when the contributor's ARP administrator code is INDARP; worked out in
	 * validarPlanillaXArchivo.
	 */
	private boolean esIndarp = false;
	
	/**
	 * Both generators must be created by inicializarGeneradorXLSErrores before any error is
	 * reported, because every error path calls one of them.
	 */
	private GeneradorArchivoXLSErrores genExcelErrores = null;
	private GeneradorArchivoXLSErroresBDUA genExcelErroresBdua = null;
	private CargueArchivoUtil cargueArchivoUtil = null;
	/**
	 * Turns an ApplicationException into the user-facing message stored on each error row.
	 */
	private ExceptionManager excMngr = ExceptionManagerFactory.getInstance().create();
	/**
	 * Filled by procesarBeanRegistroT01; the totalizer, datasource, validator and converter are
	 * all built from it, so it must exist before
	 * inicializarObjParaElProcesoDeValidacionYAlmacenamiento runs.
	 */
	private PlanillaAportanteDTO encabezado = null;
	private PlanillaRegT01 encabezadoRegT01 = null;
	/**
	 * The validator and converter share this datasource; the three are always replaced together.
	 */
	private ValidacionArchivoDataSource datasourceValidacion = null;
	private PlanillaArcCotizanteValidator cotizanteArcValidator = null;
	private TotalizadorPlanillaMngr totalizador = null;
	private PlanillaArcCotizanteConverter cotizanteConverter = null;
	/**
	 * Accumulated IGE discounts, keyed by health administrator code, one entry per administrator
	 * across all cotizantes in the file.
	 */
	private HashMap<String, DescuentoNovedadDTO> descuentosNovedadMapIGE = new HashMap<String, DescuentoNovedadDTO>();
	/**
	 * Same as the IGE map, but for LMA authorizations.
	 */
	private HashMap<String, DescuentoNovedadDTO> descuentosNovedadMapLMA = new HashMap<String, DescuentoNovedadDTO>();
	
	/**
	 * Constructor general que recibe la conexion a bd
	 * @param connection
	 */
	public ProcesarCargueArchivoMngr(Connection connection) {
		super(connection);
	}
	
	
	/**
	 * Punto de inicio de la clase, lee y procesa el registro encabezado e identifica
	 * el tipo de planilla.
	 * @param archivoEnProcesoDTO
	 * @throws ApplicationException 
	 */
	public void validarPlanillaXArchivo(ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException {
		// A new helper each run; it supplies the error limit, the local file copy and the fields
		// used to tag error rows.
		this.cargueArchivoUtil = new CargueArchivoUtil();
		PlanillaRegTAbstract bean = null;
		int numeroLinea = 0;
		MAX_ERRORES_ARCHIVO = this.cargueArchivoUtil.getMaxNumErrores();
		// The parser reads this local copy, not the original path. A failure here happens before
		// the try block, so it skips the cleanup and the error reporting.
		String archivoPlanilla = this.cargueArchivoUtil.copiarPlanillaLocalmente(archivoEnProcesoDTO.getNombreArchivo());
		// Shared flatworm format that describes the fixed-width record layouts the parser applies.
		FileFormat fileFormat = ArchivoFlatwormMapBean.getInstance().getFileFormat();
		ArchivoEntradaParser parser = new ArchivoEntradaParser(archivoPlanilla, TipoInputImplType.IO_BUFFERED_READER, fileFormat);
		this.almacenarCotizanteTmp = new AlmacenarCotizanteTmp();
		try {
			// Inside the try so that a failure to open the file reaches the generic handler below.
			parser.inicializar();
			// Must come before the first read: the inner catch reports header errors through these
			// generators.
			this.inicializarGeneradorXLSErrores(archivoEnProcesoDTO);
			try {
				bean = parser.getNextRecord();				
				// An empty file throws TAMANO_REGISTRO_INVALIDO, which the inner catch records as
				// an error row with a null bean.
				if(bean == null) {
					//No encontro un primer registro
					throw new ApplicationException(ClavesMensajesArchivoConstants.TAMANO_REGISTRO_INVALIDO);
				}
				//Valida si el primer registro se leyo con error.
				if(bean.isConError() && this.cargueArchivoUtil.isTipoRegistroValidable(bean)) {
					//Un primer registro con error no permite continuar con las validaciones
					throw bean.getExcepcion();
				}
				bean.setNumeroLineaArchivo(this.numeroLineaActual);
				// The cast assumes the first record parsed as PlanillaRegT01. Any other type
				// throws ClassCastException, which skips the inner catch and is rethrown by the
				// outer handler.
				this.procesarBeanRegistroT01((PlanillaRegT01) bean, archivoEnProcesoDTO);
				// procesarBeanRegistroT01 already built a validator. This replaces it with a new
				// one over the same datasource.
				this.cotizanteArcValidator = new PlanillaArcCotizanteValidator(this.datasourceValidacion);
				// False when the contributor info or its ARP code is null. Otherwise the code is
				// trimmed and compared without case, so " indarp " gives true.
				this.esIndarp = (this.encabezado.getInformacionAportantePlanillaDTO() != null 
						&& this.encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP() != null 
						&& this.encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP")) 
						? true : false;
				// The planilla type is looked up from the file's type code; the switch has only a
				// default branch, which breaks.
				switch (TipoPlanillaType.getTipoPlanillaXCodigo(archivoEnProcesoDTO.getCodTipoPlanilla())) {
					default:
						break;
				}
			} catch (ApplicationException exc) {
				// Application errors from reading or processing the header become Excel error rows
				// instead of propagating, and the method then returns normally.
				this.manejarBeanConErroresLexicoSintacticos(bean, exc);
			}
				
		} catch (Throwable th) {
			// Any other failure, including ClassCastException and errors from parser start-up,
			// ends up here.
			th.printStackTrace();
			this.logger.error("Ocurrio un error LiquidacionPlanillaXArchivoMngr.validarPlanillaXArchivo", th);
			// Cleanup runs only if procesarBeanRegistroT01 got as far as drawing the temporary id.
			if(this.idTmpPlanilla != null) {
				try {
					this.almacenarCotizanteTmp.eliminarTmpCotizantePlanilla(this.idTmpPlanilla);
				} catch(Throwable th1) {
					// A cleanup failure is only logged, so the original throwable is still the one
					// that escapes.
					this.logger.error("Ocurrio un error eliminando cotizantes LiquidacionPlanillaXArchivoMngr.validarPlanillaXArchivo", th1);
				}
			}
			// Rethrows with the original type kept; a checked throwable that is not an
			// ApplicationException is wrapped in RuntimeException.
			if(th instanceof ApplicationException) {
				throw (ApplicationException) th;
			}
			if(th instanceof RuntimeException) {
				throw (RuntimeException) th;
			}
			if(th instanceof Error) {
				throw (Error) th;
			}
			throw new RuntimeException(th);
		}
	}
	
	/**
	 * Procesa los registros tipo 2 de la planilla hasta encontrar un registro de otro tipo
	 * o el final del archivo.
	 * @param parser
	 * @param archivoEnProcesoDTO
	 * @return el primer registro que no es tipo 2, o null al final del archivo
	 * @throws ApplicationException
	 */
	private PlanillaRegTAbstract procesarRegistrosTp2Planilla(ArchivoEntradaParser parser, ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException {
		PlanillaRegTAbstract bean = null;
		PlanillaRegT02 beanTp2 = null;
		// Rebuilds the validation objects from the current header DTO, so it must run after
		// procesarBeanRegistroT01 has set encabezado.
		this.inicializarObjParaElProcesoDeValidacionYAlmacenamiento();
		//Ciclo de lectura de cada registro del archivo de entrada hasta el final del archivo.
		while(true) {
			bean = parser.getNextRecord();
			this.numeroLineaActual++;
			if(bean == null) {
				//Termino de leer el archivo y salio del while
				break;
			}
			//Validacion para evitar que se liquide un registro erroneo
			if (!bean.isConError() || !this.cargueArchivoUtil.isTipoRegistroValidable(bean)) {
				// Type-2 records keep the loop going; the first record of any other type ends it
				// and is returned for the caller to handle.
				if(bean.getTipoRegistroType().equals(TipoRegistroType.T02)) {
					beanTp2 = (PlanillaRegT02) bean;

				} else {
					break;
					
				}
			} else {
				//Un registro con error no permite continuar
				throw bean.getExcepcion();
			}
		}
		// Null means end of file; otherwise this is the first record whose type is not 02.
		return bean;
		
	}
	
	/**
	 * Completa las validaciones del registro encabezado de la planilla e inicializa
	 * los objetos necesarios para los procesos de validacion y almacenamiento de los cotizantes.
	 * 
	 * @param bean
	 * @param archivoDto
	 * @throws ApplicationException
	 */
	private void procesarBeanRegistroT01(PlanillaRegT01 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// Pads the expected sequence to four digits, so 1 is shown as "0001".
		DecimalFormat formatConsecutivoReg1 = new DecimalFormat("0000");
		int consecutivoRegT01 = 1;
		// The header must carry sequence 1. A null numeric value (a field that could not be read
		// as a number) skips the check. A header with sequence 3 records a semantic error
		// expecting "0001", and processing goes on.
		if(bean.getSecuencia().getValorNumerico() != null && consecutivoRegT01 != bean.getSecuencia().getValorNumerico().intValue()) {
			bean.getSecuencia().setValorEsperado(formatConsecutivoReg1.format(consecutivoRegT01));
			// The sequence field is passed as the first replacement parameter, so
			// crearRegistroErrorSemanticoCampo can take its positions and values.
			this.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.ERROR_CONSECUTIVO_REGISTRO, new Object[] {bean.getSecuencia()}), bean, bean.getNumeroLineaArchivo());
		}
		AportanteConsultaMngr aptMngr = new AportanteConsultaMngr(this.getConnection());
		// Contributor data is read on this manager's own connection, using the file's contributor
		// id.
		InformacionAportantePlanillaDTO infoApoDTO = aptMngr.consultarInfoAportantePlanilla(archivoDto.getIdAportante());
		// Builds the header DTO from the raw record, the contributor data, the user id, the file
		// name and the associated planilla type id.
		this.encabezado = PlanillaArcAportanteConverter.convertirPlanillaRegT01(bean, infoApoDTO, archivoDto.getIdSegUsuario(),
				archivoDto.getNombreArchivo(), archivoDto.getIdSoiTpPlanillaAsociada());

		//Inicializo el totalizador, el validador y el convertidor de cotizantes.
		this.inicializarObjParaElProcesoDeValidacionYAlmacenamiento();

		// Each optional flag is copied only when the file DTO provides it; otherwise the
		// converter's value stays.
		if(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica() != null)
		{
			this.encabezado.setUsuarioAceptaRetroactivoPlanillaPublica(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica());
		}
		
		if(archivoDto.getUsuarioCertificaCalculoInteresesMora() != null)
		{
			this.encabezado.setCertificaCalculoInteresesMora(archivoDto.getUsuarioCertificaCalculoInteresesMora());
		}
		// Can only switch the pymes discount on; a false value leaves the header as the converter
		// left it.
		if(archivoDto.isUsuarioAceptaDescuentoPymes())
		{
			this.encabezado.setUsuarioAceptaDescuentoPymes(true);
		}
		
		// A null Boolean counts as false. Each branch settles the associated planilla type, taken
		// from the corrected planilla's type id when there is one and otherwise from the file
		// DTO's associated id.
		if(archivoDto.getModificarPlanillaReferida() != null && archivoDto.getModificarPlanillaReferida())
		{
			if(archivoDto.getInformacionPlanillaMNCorregida() != null)
			{
				if(archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla() != null)
				{
					// An id unknown to TipoPlanillaType gives a null code, yet the id itself is
					// still set just below.
					this.encabezado.setCodigoSoiTpPlanillaAsociada((TipoPlanillaType.getTipoPlanillaXID(archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla())) != null?
							(TipoPlanillaType.getTipoPlanillaXID(archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla())).getCodTpPlanilla() : null);

					this.encabezado.setIdSoiTpPlanillaAsociada(archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla());
				}
				else
				{
					// Same fallback as the two outer branches: both the id and the code come from
					// the type found, and nothing is set if the id is null or unknown.
					Integer idSoiPlanillaRef = archivoDto.getIdSoiTpPlanillaAsociada();
					if(idSoiPlanillaRef != null)
					{
						TipoPlanillaType tipoPlanillaRef = TipoPlanillaType.getTipoPlanillaXID(idSoiPlanillaRef);
						if(tipoPlanillaRef != null)
						{
							this.encabezado.setIdSoiTpPlanillaAsociada(tipoPlanillaRef.getIdTpPlanilla());
							this.encabezado.setCodigoSoiTpPlanillaAsociada(tipoPlanillaRef.getCodTpPlanilla());
						}
					}
				}
				
				// The corrected planilla's periods, branch, presentation form and payment date
				// override header values only when present.
				if(archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionNoSalud() != null)
				{
					this.encabezado.setPeriodoLiquidacionNoSalud(archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionNoSalud());
				}
				
				if(archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionSalud() != null)
				{
					this.encabezado.setPeriodoLiquidacionSalud(archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionSalud());
				}
				
				// The branch is copied only when both its id and its name are present, so the two
				// never go out of step.
				if(archivoDto.getInformacionPlanillaMNCorregida().getIdSucursal() != null && archivoDto.getInformacionPlanillaMNCorregida().getSucursal() != null)
				{
					this.encabezado.setIdSucursal(archivoDto.getInformacionPlanillaMNCorregida().getIdSucursal());
					this.encabezado.setNombreSucursal(archivoDto.getInformacionPlanillaMNCorregida().getSucursal());
				}
				
				// The presentation-form id is set even when the type lookup fails; its code and
				// display name are set only when the lookup succeeds. All three are mirrored onto
				// the contributor info when it exists.
				if(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion() != null)
				{
					this.encabezado.setIdSoiFormaPresentacion(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion());
					if(TipoFormasPresentacionType.getTipoFormasPresentacionXId(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion()) != null)
					{
						this.encabezado.setCodSoiFormaPresentacion((TipoFormasPresentacionType.getTipoFormasPresentacionXId(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())).getCodigo());
						this.encabezado.setNombreSoiFormaPresentacion((TipoFormasPresentacionType.getTipoFormasPresentacionXId(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())).getNombreMostrar());
						
					}
					
					if(this.encabezado.getInformacionAportantePlanillaDTO() != null)
					{
						this.encabezado.getInformacionAportantePlanillaDTO().setIdSoiFormaPresentacion(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion());
						
						if(TipoFormasPresentacionType.getTipoFormasPresentacionXId(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion()) != null)
						{
							this.encabezado.getInformacionAportantePlanillaDTO().setCodigoFormaPresentacion((TipoFormasPresentacionType.getTipoFormasPresentacionXId(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())).getCodigo());
							this.encabezado.getInformacionAportantePlanillaDTO().setNombreFormaPresentacion((TipoFormasPresentacionType.getTipoFormasPresentacionXId(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())).getNombreMostrar());
						}
					}
				}
				
				if(archivoDto.getInformacionPlanillaMNCorregida().getFechaPago() != null)
				{
					this.encabezado.setFechaPagoPlanillaAsociada(archivoDto.getInformacionPlanillaMNCorregida().getFechaPago());
				}
				
				// Keeps the whole corrected-planilla object on the header, not only the fields
				// copied above.
				this.encabezado.setInformacionPlanillaMNCorregida(archivoDto.getInformacionPlanillaMNCorregida());
			}
			else
			{
				// Same fallback: the associated type comes from the file DTO's id when no
				// corrected-planilla data exists.
				Integer idSoiPlanillaRef = archivoDto.getIdSoiTpPlanillaAsociada();
				if(idSoiPlanillaRef != null)
				{
					TipoPlanillaType tipoPlanillaRef = TipoPlanillaType.getTipoPlanillaXID(idSoiPlanillaRef);
					if(tipoPlanillaRef != null)
					{
						this.encabezado.setIdSoiTpPlanillaAsociada(tipoPlanillaRef.getIdTpPlanilla());
						this.encabezado.setCodigoSoiTpPlanillaAsociada(tipoPlanillaRef.getCodTpPlanilla());
					}
				}
			}
		}
		else
		{
			Integer idSoiPlanillaRef = archivoDto.getIdSoiTpPlanillaAsociada();
			if(idSoiPlanillaRef != null)
			{
				TipoPlanillaType tipoPlanillaRef = TipoPlanillaType.getTipoPlanillaXID(idSoiPlanillaRef);
				if(tipoPlanillaRef != null)
				{
					this.encabezado.setIdSoiTpPlanillaAsociada(tipoPlanillaRef.getIdTpPlanilla());
					this.encabezado.setCodigoSoiTpPlanillaAsociada(tipoPlanillaRef.getCodTpPlanilla());
				}
			}
		}
		
		//Asigno el id temporalmente
		OracleTmpPlanillaDAO oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(this.getConnection());
		// The database sequence value serves as the planilla's temporary id; once set, it also
		// makes the failure cleanup active.
		this.idTmpPlanilla = oracleTmpPlanillaDAO.obtenerSecuencia();
		this.encabezado.setIdSoiPlanilla(this.idTmpPlanilla);
	
		//Se retira la Ley 1233 de la normatividad si el usuario acepta la renuncia.
		if(archivoDto.getAceptaRenunciaLey1233() != null && archivoDto.getAceptaRenunciaLey1233())
		{
			// The renunciation only removes LEY_1233 from the header's normatividad map; every
			// other regulation stays.
			Map<NormatividadType, Boolean> normatividadAportante = this.encabezado.getNormatividad();
			if(normatividadAportante.containsKey(NormatividadType.LEY_1233))
			{
				normatividadAportante.remove(NormatividadType.LEY_1233);
				this.encabezado.setNormatividad(normatividadAportante);
			}
		}
		
	//Asigno el valor del registro
		this.encabezadoRegT01 = bean;
	}
	
	private void inicializarObjParaElProcesoDeValidacionYAlmacenamiento() throws ApplicationException {
		// The order matters: the datasource is built from the header before the validator and
		// converter that use it. Each call replaces all four objects.
		this.totalizador = new TotalizadorPlanillaMngr(encabezado);
		ValidacionArchivoDatasourceFactory dsFactory = new ValidacionArchivoDatasourceFactory(this.getConnection());
		this.datasourceValidacion = dsFactory.getValidacionArchivoDSInstance(this.encabezado);
		this.cotizanteArcValidator = new PlanillaArcCotizanteValidator(this.datasourceValidacion);
		this.cotizanteConverter = new PlanillaArcCotizanteConverter(this.encabezado,this.datasourceValidacion);
	}
	
	/**
	 * Genera los archivos excel para almacenar los errores que se detectaron
	 * @param archivoEnProcesoDto
	 */
	private void inicializarGeneradorXLSErrores(ArchivoEnProcesoDTO archivoEnProcesoDto) {
		// Both error workbooks are written under the local path from the ruta.local.rpt property.
		String rutaLocal = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.local.rpt");
		this.genExcelErrores = new GeneradorArchivoXLSErrores(archivoEnProcesoDto, rutaLocal);
		this.genExcelErroresBdua = new GeneradorArchivoXLSErroresBDUA(archivoEnProcesoDto, rutaLocal);
	}
	
	/**
	 * Maneja los casos en donde un bean se leyo con errores lexicos o sintacticos
	 * 
	 * @param bean
	 * @param exc
	 */
	private void manejarBeanConErroresLexicoSintacticos(PlanillaRegTAbstract bean, ApplicationException exc) {
		// Record type used to tag every row made for this bean.
		int tpRegistro = this.cargueArchivoUtil.getValorTipoRegistroError(bean);
		ErrorArchivoExcelVO err = null;
		// A multiple exception gives one row per field marked with an error, with the document
		// data attached only when both type and number were found. A single exception gives one
		// row for the whole record, with no field positions or document.
		if(exc.isMultiple()) {
			String tpDoc = this.cargueArchivoUtil.getValorTpDocError(bean);
			String nmDoc = this.cargueArchivoUtil.getValorNroDocError(bean);
			for(CampoLeido1747 campo : bean.getCampos().values()) {
				if(campo.isConError()) {
					//Error lexico/sintactico en el campo
					this.idErrorActual++;
					// The counter is raised before the row is built, so the row id equals the
					// running error count.
					err = this.crearRegistroErrorLexicoSintacticoEnCampo(campo.getExcepcion(), campo);
					err.setTipoRegistro(tpRegistro);
					if(tpDoc != null && nmDoc != null) {
						err.setCodigoTipoDoc(tpDoc);
						err.setNumeroDoc(nmDoc);
					}
					this.enviarErrorArchivoAPOI(err);
				}
			}
		} else {
			this.idErrorActual++;
			err = this.crearRegistroErrorLexicoSintacticoRegistro(exc);
			err.setTipoRegistro(tpRegistro);
			this.enviarErrorArchivoAPOI(err);
		}
	}
	
	/**
	 * Maneja las excepciones semanticas de un registro
	 * agregandolas al archivo excel de errores
	 * @param ae
	 * @param bean
	 * @param numeroLinea
	 */
	private void manejarExcepcionesSemanticas(ApplicationException ae, PlanillaRegTAbstract bean, int numeroLinea) {
		// Marks that at least one semantic error was recorded for this file.
		this.huboErrores  = true;
		int tpRegistro = this.cargueArchivoUtil.getValorTipoRegistroError(bean);
		String tpDoc = this.cargueArchivoUtil.getValorTpDocError(bean);
		String nmDoc = this.cargueArchivoUtil.getValorNroDocError(bean);
		ErrorArchivoExcelVO err = null;
		// A multiple exception gives one row per contained exception, each with its own id; a
		// single exception gives one row.
		if(ae.isMultiple()) {
			for(ApplicationException exc : ae.getAppExceptionSet()) {
				this.idErrorActual++;
				err = this.crearRegistroErrorSemanticoCampo(exc, numeroLinea);
				err.setTipoRegistro(tpRegistro);
				if(tpDoc != null && nmDoc != null) {
					err.setCodigoTipoDoc(tpDoc);
					err.setNumeroDoc(nmDoc);
				}
				this.enviarErrorArchivoAPOI(err);
			}
		} else {
			this.idErrorActual++;
			err = this.crearRegistroErrorSemanticoCampo(ae, numeroLinea);
			err.setTipoRegistro(tpRegistro);
			if(tpDoc != null && nmDoc != null) {
				err.setCodigoTipoDoc(tpDoc);
				err.setNumeroDoc(nmDoc);
			}
		
			this.enviarErrorArchivoAPOI(err);
		}
	}
	
	/**
	 * Genera un objeto VO con los errores sintacticos o lexicos para una excepcion dada
	 * @param excepcion
	 * @param campo
	 * @return
	 */
	private ErrorArchivoExcelVO crearRegistroErrorLexicoSintacticoEnCampo(ApplicationException excepcion, CampoLeido1747 campo) {
		ErrorArchivoExcelVO err = new ErrorArchivoExcelVO();
		err.setId(this.idErrorActual);
		// Uses the manager's current line counter, not the bean's own line number.
		err.setNumeroLinea(this.numeroLineaActual);
		err.setPosicionInicial(campo.getPosIni());
		err.setPosicionFinal(campo.getPosFin());
		err.setNombreCampo(campo.getNombreCampo());
		err.setValorEncontrado(campo.getValorCrudo());
		//El nombre del campo se envia como parametro de reemplazo del mensaje.
		excepcion.setParametrosReemplazo(new Object[] {campo.getNombreCampo()});
		
		ExceptionMessage emsg = this.excMngr.manejarException(excepcion);
		err.setMensajeFuncional(emsg.getMensaje());
		return err;
	}
	
	/**
	 * Almacena en el repositorio de la informacion del error
	 * @param err
	 */
	private void enviarErrorArchivoAPOI(ErrorArchivoExcelVO err) {
		// Only the main workbook; BDUA errors go straight to the other generator from
		// manejarExcepcionesBdua.
		this.genExcelErrores.adicionarError(err);

	}
	
	/**
	 * Genera un objeto VO de error lexico sintactico a partir de la excepcion dada
	 * @param excepcion
	 * @return
	 */
	 private ErrorArchivoExcelVO crearRegistroErrorLexicoSintacticoRegistro(ApplicationException excepcion) {
		// Whole-record error: no field positions, name or values, only the id, line and message.
		ErrorArchivoExcelVO err = new ErrorArchivoExcelVO();
		err.setId(this.idErrorActual);
		err.setNumeroLinea(this.numeroLineaActual);
		ExceptionMessage emsg = this.excMngr.manejarException(excepcion);
		err.setMensajeFuncional(emsg.getMensaje());
		return err;
	}
	
	/**
	 * Genera un objeto VO de error Semantico para un rror de una excepcion dada.
	 * @param excepcion
	 * @param numeroLinea
	 * @return
	 */
	private ErrorArchivoExcelVO crearRegistroErrorSemanticoCampo(ApplicationException excepcion, int numeroLinea) {				
		ErrorArchivoExcelVO err = new ErrorArchivoExcelVO();
		err.setId(this.idErrorActual);
		err.setNumeroLinea(numeroLinea);
		// When the first replacement parameter is the field itself, it fills the positions and the
		// found and expected values, then it is dropped so only the remaining parameters feed the
		// message. Example: [campo, "X"] becomes ["X"]. The exception is changed in place, so a
		// second call with it no longer finds the field first.
		if(excepcion.getParametrosReemplazo() != null 
				&& excepcion.getParametrosReemplazo()[0] != null &&
				excepcion.getParametrosReemplazo()[0] instanceof CampoLeido1747) {
			CampoLeido1747 campo = (CampoLeido1747) excepcion.getParametrosReemplazo()[0]; 
			err.setPosicionInicial(campo.getPosIni());
			err.setPosicionFinal(campo.getPosFin());
			err.setNombreCampo(campo.getNombreCampo());
			err.setValorEncontrado(campo.getValorCrudo());
			err.setValorEsperado(campo.getValorEsperado());
			//Se quita el campo de los parametros de reemplazo del mensaje.
			Object[] parametros =  Arrays.copyOfRange(excepcion.getParametrosReemplazo(), 1, excepcion.getParametrosReemplazo().length);
			excepcion.setParametrosReemplazo(parametros);
		}
		
		ExceptionMessage emsg = this.excMngr.manejarException(excepcion);
		err.setMensajeFuncional(emsg.getMensaje());
		return err;
	}
	
	/**
	 * Calcula los descuentos en cada aporte de cada cotizante (campo: NUMERO AUTORIZACION)
	 * para tener el acumulado que decuenta una novedad ( por cada novedad y por cada
	 * fondo de salud)
	 * @param czte
	 */
	private void obtenerDescuentosCotizante(PlanillaCotizanteDTO czte) throws ApplicationException {
		// Only the health-subsystem aporte is looked at; without one, nothing is added.
		AporteSubsistemaVO aporteSalud = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		if(aporteSalud !=  null) {
			//Actuliza el acumulado para esta novedad especifica (IGE Incapacidad ...)
			if(aporteSalud.getNroAutorizacionIGE() != null && aporteSalud.getNroAutorizacionIGE().trim().length() > 0
					&& aporteSalud.getValorAutorizacionIGE() != null && aporteSalud.getValorAutorizacionIGE().compareTo(BigDecimal.ZERO) > 0) {
				// The first authorization for an administrator stores its value and number. Later
				// ones add to the total and clear the number, since the total no longer matches
				// one authorization: 100 then 50 gives 150 with a null number.
				DescuentoNovedadDTO descuentoNovedadDTO = this.descuentosNovedadMapIGE.get(aporteSalud.getCodigoAdministradora());
				if(descuentoNovedadDTO == null) {
					descuentoNovedadDTO = new DescuentoNovedadDTO();
					descuentoNovedadDTO.setAcumulado(aporteSalud.getValorAutorizacionIGE());
					descuentoNovedadDTO.setNumeroAutorizacion(aporteSalud.getNroAutorizacionIGE());
					descuentoNovedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad);
					this.descuentosNovedadMapIGE.put(aporteSalud.getCodigoAdministradora(), descuentoNovedadDTO);
				} else if(descuentoNovedadDTO.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad)) {
					// The sum uses CotizanteCalculator's MathContext, so it is rounded to that
					// precision.
					descuentoNovedadDTO.setAcumulado(aporteSalud.getValorAutorizacionIGE().add(descuentoNovedadDTO.getAcumulado()
							, CotizanteCalculator.CONFIGURACION_PRECISION));
					descuentoNovedadDTO.setNumeroAutorizacion(null);
					descuentoNovedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad);
					this.descuentosNovedadMapIGE.put(aporteSalud.getCodigoAdministradora(), descuentoNovedadDTO);
				}
			} 
			// Same rules as IGE, kept in the separate LMA map under the same administrator key.
			if(aporteSalud.getNroAutorizacionLMA() != null && aporteSalud.getNroAutorizacionLMA().trim().length() > 0
					&& aporteSalud.getValorAutorizacionLMA() != null && aporteSalud.getValorAutorizacionLMA().compareTo(BigDecimal.ZERO) > 0) {
				DescuentoNovedadDTO descuentoNovedadDTO = this.descuentosNovedadMapLMA.get(aporteSalud.getCodigoAdministradora());
				if(descuentoNovedadDTO == null) {
					descuentoNovedadDTO = new DescuentoNovedadDTO();
					descuentoNovedadDTO.setAcumulado(aporteSalud.getValorAutorizacionLMA());
					descuentoNovedadDTO.setNumeroAutorizacion(aporteSalud.getNroAutorizacionLMA());
					descuentoNovedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad);
					this.descuentosNovedadMapLMA.put(aporteSalud.getCodigoAdministradora(), descuentoNovedadDTO);
				} else if(descuentoNovedadDTO.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad)) {
					descuentoNovedadDTO.setAcumulado(aporteSalud.getValorAutorizacionLMA().add(descuentoNovedadDTO.getAcumulado()
							, CotizanteCalculator.CONFIGURACION_PRECISION));
					descuentoNovedadDTO.setNumeroAutorizacion(null);
					descuentoNovedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad);
					this.descuentosNovedadMapLMA.put(aporteSalud.getCodigoAdministradora(), descuentoNovedadDTO);
				}
			}
		}
	}
	
	/**
	 * Like manejarExcepcionesSemanticas, but the rows go to the BDUA workbook. It neither raises
	 * idErrorActual nor sets huboErrores, so these rows carry the current counter value.
	 */
	private void manejarExcepcionesBdua(ApplicationException ae, PlanillaRegTAbstract bean, int numeroLinea) {
		int tpRegistro = this.cargueArchivoUtil.getValorTipoRegistroError(bean);
		String tpDoc = this.cargueArchivoUtil.getValorTpDocError(bean);
		String nmDoc = this.cargueArchivoUtil.getValorNroDocError(bean);
		ErrorArchivoExcelVO err = null;
		if(ae.isMultiple()) {
			for(ApplicationException exc : ae.getAppExceptionSet()) {
				err = this.crearRegistroErrorSemanticoCampo(exc, numeroLinea);
				err.setTipoRegistro(tpRegistro);
				if(tpDoc != null && nmDoc != null) {
					err.setCodigoTipoDoc(tpDoc);
					err.setNumeroDoc(nmDoc);
				}
				this.genExcelErroresBdua.adicionarError(err);
			}
		} else {
			err = this.crearRegistroErrorSemanticoCampo(ae, numeroLinea);
			err.setTipoRegistro(tpRegistro);
			if(tpDoc != null && nmDoc != null) {
				err.setCodigoTipoDoc(tpDoc);
				err.setNumeroDoc(nmDoc);
			}
			this.genExcelErroresBdua.adicionarError(err);
		}
	}

}
