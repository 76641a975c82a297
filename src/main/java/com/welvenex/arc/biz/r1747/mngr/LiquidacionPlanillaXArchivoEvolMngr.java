package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.arc.biz.ProcesarCargaArchivosSvc;
import com.welvenex.apt.biz.mngr.AportanteConsultaMngr;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.arc.biz.converter.PlanillaArcAportanteConverter;
import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.util.AlmacenarCotizanteTmp;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaDAO;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcPensionValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcSaludValidator;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.SubsistemaCalculator;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import java.math.BigDecimal;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcARPValidator;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.arc.biz.transfer.ExcepcionNuevaSLNDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesSLNDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.transfer.PlanillaReporteCotizanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidatorJ;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidatorX;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSolidaridadValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSubsistenciaValidator;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidatorU;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.pla.biz.mngr.ValidacionBduaMngr;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import java.util.Calendar;
import com.welvenex.arc.biz.transfer.ValidarCotizanteXArcDTO;
import com.welvenex.pla.biz.mngr.ValidacionAsofondosMngr;
import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionAsofondosDTO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import java.util.Hashtable;
import com.welvenex.arc.biz.AdminProcesarCargaArchivosSvc;
import com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc;
import com.welvenex.arc.biz.dao.OracleCorrectorDAO;
import com.welvenex.arc.biz.delegate.AdminProcesarCargaArchivosDG;
import com.welvenex.arc.biz.delegate.PlanillaRegistroConsultaTempArchivosDG;
import com.welvenex.arc.biz.model.CorrectorVO;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.arc.biz.r1747.util.ManejoDeArchivos1747;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import java.io.File;
import com.raltetix.common.util.ZipFileUtil;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.arc.biz.dao.OracleCorrErrorFase2DAO;
import com.welvenex.arc.biz.dao.OracleCorrOtroRegistroDAO;
import com.welvenex.arc.biz.dao.OracleCorrRegistroTp2DAO;
import com.welvenex.arc.biz.mngr.CorreccionPnllaPorArchivoMngr;
import com.welvenex.arc.biz.model.CorrErrorFase2VO;
import com.welvenex.arc.biz.model.CorrOtroRegistroVO;
import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.arc.biz.r1747.type.FiltroEstadoFase2CorrectorType;
import com.welvenex.arc.biz.r1747.type.TipoInputImplType;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.r1747.util.ArchivoEntradaParser;
import com.welvenex.arc.biz.r1747.util.ArchivoFlatwormMapBean;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDatasourceFactory;
import com.welvenex.arc.biz.roe.OracleTmpCorrErrorFase2ROE;
import com.welvenex.arc.biz.roe.OracleTmpCorrRegistroTp2ROE;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO;
import com.welvenex.arc.biz.transfer.ResultadoValidacionRegistro2DTO;
import com.blackbear.flatworm.FileFormat;
import com.welvenex.arc.biz.dao.OracleValidacionCotizantesRepetidosActivosCorrectorSTP;
import com.welvenex.arc.biz.r1747.model.ErrorCorrectorVO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import org.apache.commons.io.FileUtils;
import com.welvenex.arc.biz.dao.OracleValidacionCotizantesRepetidosActivosSTP;
import com.welvenex.arc.biz.r1747.model.ErrorArchivoExcelVO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegArchivoT01;
import com.welvenex.pla.biz.dao.OracleAlmacenadoReportePlanillaSTP;
import com.welvenex.pla.biz.roe.OracleTmpCotizantePlanillaReporteROE;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;
import com.welvenex.pla.biz.exception.NovedadesExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Manager for grouped type-2 planilla records: a contributor with several contracts in one file,
 * or a group of worked-days, SLN and commission records. Field encabezado must be set before the
 * SLN/COM validators run, since it is passed to them as the header.
 *
 * Manager that validates and liquidates grouped type 2 contributor records of a payroll file,
 * logging semantic errors on the record that caused them instead of stopping the whole file.
 *
 * Processes the type 02 registers of a payroll file, validates each contributor
 * and stores the result for the liquidation process.
 *
 * Validates a worker's group of correction records (A paired with the following C) and finalizes
 * correction-file processing. Per-file state (totals, counters, helper) lives in fields, so one
 * instance should serve one file at a time.
 *
 * Validates and stores the type 1747 payroll file: counting checks against
 * the header record and the individual validation of a type 02 correction
 * record.
 *
 * Manager that validates payroll files submitted by a contributor, including
 * the corrector flow: re-reading of corrected records, grouping of type 2
 * records, duplicate-contributor and previous-payroll checks, and finishing
 * the process as successful or failed.
 */
public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr implements ProcesarCargaArchivosSvc {
	/** Atributo usado para logueo de eventos en el Sistema. */
	private static final Logger logger = Logger.getLogger(LiquidacionPlanillaXArchivoEvolMngr.class.getName());
	/**
	 * Componente que define el metodo de conversion y el de validacion de la 
	 * planilla dependiendo del tipo de planilla, es decir, si es de sentencia
	 * judicial (J), de empresa liquidada (X) o de otro tipo.
	 */
	private PlanillaArcCotizanteValidator planillaArcCotizanteValidator = null;
	/**
	 * Fuente de datos usada en la validación del archivo.
	 */
	private ValidacionArchivoDataSource datasourceValidacion = null;
	/*
	 * Instancia a la clase que implementa la persistencia en las tablas intermedias.
	 */
	private AlmacenarCotizanteTmp almacenarCotizanteTmp = null;
	/*
	 * Esta clase helper, centraliza el codigo basico usado en este Manager.
	 */
	private LiquidacionPlanillaXArchivoHelper helper = null;
	/**
	 * Constante para indicar el número de errores máximo que se van a enviar al
	 * archivo plano.
	 */
	private static int MAX_ERRORES_ARCHIVO = 3000;
    /**
     * Turns a type 02 bean into a PlanillaCotizanteDTO. It is created lazily from encabezado and
     * the validation data source in inicializarObjParaElProcesoDeValidacionYAlmacenamiento, or
     * directly in procesarBeanRegistroT02Individual, so it only exists once a header is known.
     * Each convertirValidar variant first hands it the raw header bean, and the N-planilla path
     * also uses it to build the R record from an A/C pair.
     */
    private PlanillaArcCotizanteConverter rg02converter = null;
	/**
	 * Contiene el número de linea de la planilla que se esta validando
	 */
	private int nroLineaActual = 0;
    /**
     * Expected sequence for the next type 05 record. It is incremented before the comparison, so
     * the first type 05 record must carry 1, the second 2, and so on.
     */
    private int consecutivoReg5 = 0;
    /**
     * Expected sequence for the next type 06 record, incremented before each comparison in
     * procesarBeanRegistroT06. With three type 06 records the expected values are 1, 2 and 3; if
     * the third carries 4, its sequence field gets expected value "3" and
     * CONSECUTIVO_REG6_INVALIDO is thrown.
     */
    private int consecutivoReg6 = 0;
	/** Atributo que almacena la cantidad de cotizantes validados. */
	private int cotizantesValidados = 0;
	/**
	 * Indica el número de errores actual de validación con la BDUA.
	 */
	private int nroErrorActualBDUA = 0;
    private int nroErrorActualAsofondos = 0;
	/** <code>encabezado</code> Contiene los datos de la cabecera del 
	 * archivo */
	private PlanillaAportanteDTO encabezado = null;
	/*
	 * Referencia al registro T01 del encabezado de la planilla.
	 */
	private PlanillaRegT01 encabezadoRegT01 = null;
	/**
	 * Marca de que existe aporte de salud en alguno de los cotizantes
	 */
	boolean hayAporteSaludSecretaria = false;

	/** El totalizador. */
	private TotalizadorPlanillaMngr totalizador = null;
	/** Los totales. */
	private PlanillaTotalesDTO totales = null;
    /**
     * Running sum of field 45 (the CCF IBC) over the records of a U planilla.
     * procesarBeanRegistroT02PlanillaU adds each record's value at its end, whether or not that
     * record produced validation errors.
     */
    private long ibcTotalParafiscalesPnllaU = 0L;
	/**
	 * Contiene la cantidad de cotizantes de una planilla de tipo U
	 */
	private int cantCotizantesPlanillaU = 0;
	/** El contador cotizantes set. */
	private Set<String> contadorCotizantesSet = new HashSet<String>(); // Contador para validar que al final tengamos la misma cantidad de cotizantes contados vs el encabezado
	/**
	 * Keys of type 40 contributors, built as identification type id, a dash and the document
	 * number. validarCantidadCzteEnArchivoContraReg01 subtracts this set's size from the counted
	 * total before comparing it with the header and screen totals, so type 40 beneficiaries are
	 * not counted as employees.
	 */
	private Set<String> contadorCotizantesTp40Set = new HashSet<String>();
	/**
	 * Map para contar la cantidad de subsistemas por administradora EPS.
	 */
	private Map<String, PlanillaRegT02> admSaludReg2Map = new HashMap<String, PlanillaRegT02>();
	private Set<String> admSaludReg5Set = new HashSet<String>();
	/** El registros ap vol set. */
	private Map<String, PlanillaRegT02> admRiesgoReg2Map = new HashMap<String, PlanillaRegT02>(); // Mapa de registros T02 con APVOL diferente a 0, para luego comparar con los APVOL de los registros 6
	/** El registros ap vol set reg6. */
	private Set<String> admRiesgoReg6Set = new HashSet<String>(); // Set de registro APVOL encontrados en el registro 6
	/**
	 * Contiene los registros tipo 5 y tipo 6 de la planilla; después de uno
	 * de ellos no puede existir un registro tipo 2
	 */
	private Collection<PlanillaRegTAbstract> registrosTipo5y6 = new ArrayList<PlanillaRegTAbstract>();
    private Set<String> cotizantesPlanillaJyXSet = new HashSet<>();
	/** El flag existe czte tp40. */
	private boolean existeCzteTp40 = false; // Flag para validar que, si el TP del aportante es Y o E, tenga un afiliado tipo 40, cuando la normatividad esta prendida.
	/** El flag existe czte valida tp40. */
	private boolean existeCzteValidaTp40 = false; // Flag para validar que, si un CZTE tipo 40 no presenta Accidente de trabajo, enfermedad laboral u otro tipo de incapacidad de origen comun en ninguno de los dias pagados.
	/** El registro T02 para el tipo de CZTE 40. */
	private PlanillaRegT02 ultimoBeanRegTp40;
	/*
	 * Variable de instancia que indica que se invoco al metodo validarPlanillaXArchivoCorrector.
	 * */	
	private boolean isValidacionCorrector = false;
    /**
     * Set to true only by procesarBeanRegistroT02Individual. When a record is validated
     * individually, convertirValidar loads the UPC data through cargarDatosBdua only while this
     * flag is false, so with it set no BDUA query of any kind is made.
     */
    private boolean ignorarValidacionBdua = false;
	/** Indica si el archivo que se esta validando, es producto de una correcccion de usuario, y se va a validar individualmente */
	private boolean isValidacionIndividualCorrector = false;
    /**
     * Counter of A/C pairs seen in an N planilla. procesarBeanRegistroT02PlanillaN increments it
     * before each pair and stamps the value on the A bean, the C bean and the resulting R
     * contributor, so the three can be recognised as one correction. The first pair of the file
     * gets 1.
     */
    private int indexGrupoPlanillaN = 0;
    /**
     * Number of type 3 (independent) contributors seen so far in a planilla I. It spans every
     * record of the file, so validarNEC186CotizanteIndependiente raises
     * COTIZANTE_REPETIDO_PLANILLA_I_ARCHIVO from the second such record on.
     */
    private int cotizantesTp3EnPlanillaCount = 0;

    /**
     * Every DAO, stored procedure and manager built in this class receives getConnection(), so
     * this constructor is the one that supplies the connection used for the whole validation.
     */
    public LiquidacionPlanillaXArchivoEvolMngr(Connection conn) {
        super(conn);
    }

    public LiquidacionPlanillaXArchivoEvolMngr() {
    }

    /**
     * Se procesa el registro tipo 1.
     *
     * @param bean
     *            Vo. de informacion del aportante.
     */
    private void procesarBeanRegistroT01(PlanillaRegT01 bean, ArchivoEnProcesoDTO archivoDto)
            throws ApplicationException {
        // Four-digit pattern for the header sequence, so a wrong header sequence is reported with
        // expected value "0001".
        DecimalFormat formatConsecutivoReg1 = new DecimalFormat("0000");

        // Validaciones Criticas
        // Regla: La transaccion que se debe evaluar es el 01
        if (bean.getSecuencia().getValorNumerico() != null && 1 != bean.getSecuencia().getValorNumerico().intValue()) {
            // Only a numeric sequence other than 1 reaches this point; a null numeric value skips
            // the check altogether. The error is logged on the header bean through helper rather
            // than thrown, so the header is still converted and the rest of the file is still
            // read.
            bean.getSecuencia().setValorEsperado(formatConsecutivoReg1.format(1L));
            ApplicationException appExc = new ApplicationException(ClavesMensajesArchivoConstants.ERROR_CONSECUTIVO_REGISTRO, new Object[]{bean.getSecuencia()});
            helper.manejarExcepcionesSemanticas(appExc, bean, bean.getNumeroLineaArchivo());
        }

        if (archivoDto != null && archivoDto.isEsPlanillaTipoU()) {
        }

        /*
         * Se busca la información del aportante según su identificación.
         */
        AportanteConsultaMngr aptMngr = new AportanteConsultaMngr(this.getConnection());
        // Loads the contributor-level data by the contributor id of the file. Its class id decides
        // the Ley 1429 flag further down, and the whole object is passed to
        // convertirPlanillaRegT01 to build the header DTO.
        InformacionAportantePlanillaDTO infoApoDTO = aptMngr.consultarInfoAportantePlanilla(archivoDto.getIdAportante());

        if (archivoDto != null && archivoDto.isEsPlanillaTipoU()) {
            // For a U planilla the raw header bean is rewritten before conversion, so encabezado
            // is built from the adjusted values rather than from those read in the file.
            PlanillaArcAportanteConverter.cambiarValoresPlanillaRegT01PlanillaU(bean);
        }

        // cargamos en el encabezado todos los datos del archivo de entrada
        encabezado = PlanillaArcAportanteConverter.convertirPlanillaRegT01(bean, infoApoDTO,
                archivoDto.getIdSegUsuario(), archivoDto.getNombreArchivo(), archivoDto.getIdSoiTpPlanillaAsociada());

        if (archivoDto != null && archivoDto.isEsPlanillaTipoU() && !archivoDto.isExisteApteNsoiPlanillaU()) {
            // When the U planilla's contributor has no NSOI class, the header is rebuilt with the
            // class id supplied in archivoDto and flagged. finalizarProcesoValidacionExitoso
            // checks the same archivoDto flags after saving and changes the class of the stored
            // temporary planilla accordingly.
            encabezado = PlanillaArcAportanteConverter.actualizarInformacionAportantePlanillaU(bean, encabezado,
                    archivoDto.getIdClaseAptePlanillaU());
            encabezado.setExisteApteNsoiPlanillaU(false);
        }

        // Se crea el validador una vez por procesamiento de archivo.
        planillaArcCotizanteValidator = new PlanillaArcCotizanteValidator(datasourceValidacion);

        // A correction planilla (type N) must reference a planilla number of at least ten
        // characters after trimming. A shorter value, such as nine digits, is logged on the header
        // bean as LONGITUD_NUM_PLA_REFERIDA_INVALIDA and the header keeps being processed.
        if (bean.getNroPlanillaAsociada() != null && bean.getNroPlanillaAsociada().getValorCrudo().trim().length() < 10 && encabezado != null
                && encabezado.getCodigoSoiTpPlanilla() != null
                && TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla().equals(encabezado.getCodigoSoiTpPlanilla())) {
            ApplicationException appExc = new ApplicationException(ClavesMensajesArchivoConstants.LONGITUD_NUM_PLA_REFERIDA_INVALIDA, new Object[]{bean.getNroPlanillaAsociada()});
            helper.manejarExcepcionesSemanticas(appExc, bean, bean.getNumeroLineaArchivo());

        }

        // Answers given by the user on the upload screen are carried into the header so later
        // validators and the stored planilla see them. A null answer means the question was not
        // asked, and the header keeps the value set by the conversion.
        if (archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica() != null) {
            encabezado.setUsuarioAceptaRetroactivoPlanillaPublica(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica());
        }

        if (archivoDto.getUsuarioCertificaCalculoInteresesMora() != null) {
            encabezado.setCertificaCalculoInteresesMora(archivoDto.getUsuarioCertificaCalculoInteresesMora());
        }

        // Only an accepted discount is copied; a false answer leaves whatever the conversion set
        // in the header.
        if (archivoDto.isUsuarioAceptaDescuentoPymes()) {
            encabezado.setUsuarioAceptaDescuentoPymes(true);
        }

        // Contributors of class D are flagged for Ley 1429 and every other class is explicitly
        // unflagged, so the header value never depends on what the converter set. The class id
        // read from infoApoDTO must not be null here.
        if (infoApoDTO.getIdSoiClaseAportante().equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante())) {
            encabezado.setAportanteLey1429(true);
        } else {
            encabezado.setAportanteLey1429(false);
        }

        // The Ley 1607 flag comes from archivoDto. It later decides whether the records of one
        // contributor may disagree on the exemption mark in the grouping methods.
        encabezado.setAportanteLey1607(archivoDto.isAportanteLey1607());

        // Se previene que el archivo de texto no tenga un tipo de planilla
        // soportado por el SOI.
        if (archivoDto.getModificarPlanillaReferida() != null && archivoDto.getModificarPlanillaReferida()) {
            // When the referenced planilla is being modified and its corrected data was loaded,
            // the header takes the referenced type, both liquidation periods, the branch, the
            // presentation form and the payment date from that corrected data instead of from the
            // file. Each value is copied only when present, so missing ones keep the converted
            // header value.
            if (archivoDto.getInformacionPlanillaMNCorregida() != null) {
                if (archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla() != null) {
                // The referenced type code is looked up from the corrected type id; an id unknown
                // to TipoPlanillaType leaves the code null, while the id itself is still copied on
                // the next statement.
                encabezado.setCodigoSoiTpPlanillaAsociada(
                        TipoPlanillaType.getTipoPlanillaXID(archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla()) != null
                        ? TipoPlanillaType.getTipoPlanillaXID(archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla()).getCodTpPlanilla()
                                :  null);
                    encabezado.setIdSoiTpPlanillaAsociada(archivoDto.getInformacionPlanillaMNCorregida().getIdTipoPlanilla());
            } else {
                    // Without a type id in the corrected data, the referenced type id from
                    // archivoDto is used. Both header fields are set together from the resolved
                    // TipoPlanillaType, and an unknown or null id leaves both untouched.
                    final Integer idSoiPlanillaRef = archivoDto.getIdSoiTpPlanillaAsociada();
                    if(idSoiPlanillaRef != null) {
                        final TipoPlanillaType tipoPlanillaRef = TipoPlanillaType.getTipoPlanillaXID(idSoiPlanillaRef);
                        if(tipoPlanillaRef != null) {
                            encabezado.setIdSoiTpPlanillaAsociada(tipoPlanillaRef.getIdTpPlanilla());
                            encabezado.setCodigoSoiTpPlanillaAsociada(tipoPlanillaRef.getCodTpPlanilla());
                        }
                    }
                }
                if (archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionNoSalud() != null) {
                    encabezado.setPeriodoLiquidacionNoSalud(archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionNoSalud());
                }

                if (archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionSalud() != null) {
                    encabezado.setPeriodoLiquidacionSalud(archivoDto.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionSalud());
                }

                // The branch is replaced only when both its id and its name are present, so the
                // header never holds an id from one source with a name from another.
                if (archivoDto.getInformacionPlanillaMNCorregida().getIdSucursal() != null
                        && archivoDto.getInformacionPlanillaMNCorregida().getSucursal() != null) {
                    encabezado.setIdSucursal(archivoDto.getInformacionPlanillaMNCorregida().getIdSucursal());
                    encabezado.setNombreSucursal(archivoDto.getInformacionPlanillaMNCorregida().getSucursal());
                }

                // The presentation form id is always copied once present, but its code and display
                // name are set only when TipoFormasPresentacionType resolves the id; an unknown id
                // leaves the previous code and name in place.
                if (archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion() != null) {
                    encabezado.setIdSoiFormaPresentacion(archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion());
                if (TipoFormasPresentacionType
                            .getTipoFormasPresentacionXId(
                                    archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion()) != null) {
                        encabezado.setCodSoiFormaPresentacion(TipoFormasPresentacionType
                                .getTipoFormasPresentacionXId(
                                        archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())
                                .getCodigo());
                        encabezado.setNombreSoiFormaPresentacion(TipoFormasPresentacionType
                                .getTipoFormasPresentacionXId(
                                        archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())
                                .getNombreMostrar());
                    }

                    // The same presentation form is mirrored into the contributor information
                    // object held by the header, because that object carries its own copy of the
                    // form id, code and name.
                    if (encabezado.getInformacionAportantePlanillaDTO() != null) {
                        encabezado.getInformacionAportantePlanillaDTO().setIdSoiFormaPresentacion(
                                archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion());
                    if (TipoFormasPresentacionType
                                .getTipoFormasPresentacionXId(
                                        archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion()) != null) {
                            encabezado.getInformacionAportantePlanillaDTO().setCodigoFormaPresentacion(TipoFormasPresentacionType
                                    .getTipoFormasPresentacionXId(
                                            archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())
                                    .getCodigo());
                            encabezado.getInformacionAportantePlanillaDTO()
                                    .setNombreFormaPresentacion(TipoFormasPresentacionType
                                            .getTipoFormasPresentacionXId(
                                                    archivoDto.getInformacionPlanillaMNCorregida().getIdFormaPresentacion())
                                            .getNombreMostrar());
                        }
                    }
                }

                if (archivoDto.getInformacionPlanillaMNCorregida().getFechaPago() != null) {
                    encabezado.setFechaPagoPlanillaAsociada(archivoDto.getInformacionPlanillaMNCorregida().getFechaPago());
                }
                // The full corrected information is kept on the header for the steps that need
                // more than the fields copied above.
                encabezado.setInformacionPlanillaMNCorregida(archivoDto.getInformacionPlanillaMNCorregida());
            } else {
                // The referenced planilla is being modified but no corrected data was loaded, so
                // the same fallback as before applies: the referenced type comes from the id in
                // archivoDto, and an unknown id changes nothing.
                final Integer idSoiPlanillaRef = archivoDto.getIdSoiTpPlanillaAsociada();
                if(idSoiPlanillaRef != null) {
                    final TipoPlanillaType tipoPlanillaRef = TipoPlanillaType.getTipoPlanillaXID(idSoiPlanillaRef);
                    if(tipoPlanillaRef != null) {
                        encabezado.setIdSoiTpPlanillaAsociada(tipoPlanillaRef.getIdTpPlanilla());
                        encabezado.setCodigoSoiTpPlanillaAsociada(tipoPlanillaRef.getCodTpPlanilla());
                    }
                }
            }
        } else {
            // No modification of the referenced planilla was requested: the header's referenced
            // type comes only from the id in archivoDto, set as an id and code pair when the id
            // resolves.
            final Integer idSoiPlanillaRef = archivoDto.getIdSoiTpPlanillaAsociada();
            if(idSoiPlanillaRef != null) {
                final TipoPlanillaType tipoPlanillaRef = TipoPlanillaType.getTipoPlanillaXID(idSoiPlanillaRef);
                if(tipoPlanillaRef != null) {
                    encabezado.setIdSoiTpPlanillaAsociada(tipoPlanillaRef.getIdTpPlanilla());
                    encabezado.setCodigoSoiTpPlanillaAsociada(tipoPlanillaRef.getCodTpPlanilla());
                }
            }
        }

        // A new temporary planilla id is drawn from a database sequence only in runs that are not
        // individual corrector validations; those skip this step, so no new id is assigned to
        // encabezado. The id is the key under which contributors are stored, deleted and finally
        // read back.
        if (!isValidacionIndividualCorrector) {
            // Se asigna a la planilla el id temporal tomado de la secuencia
            OracleTmpPlanillaDAO oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(this.getConnection());
            Long idTmpPlanilla = oracleTmpPlanillaDAO.obtenerSecuencia();
            encabezado.setIdSoiPlanilla(idTmpPlanilla);

        }
        // Si el usuario acepta la renuncia a la Ley 1233, se retira esa
        // normatividad de la planilla
        if (archivoDto.getAceptaRenunciaLey1233() != null && archivoDto.getAceptaRenunciaLey1233()) {
            // Removing LEY_1233 from the header's normativity map takes it out of every later
            // check that reads encabezado.getNormatividad(); the map is only touched when the key
            // is present.
            Map<NormatividadType, Boolean> normatividadAportante = encabezado.getNormatividad();
            if (normatividadAportante.containsKey(NormatividadType.LEY_1233)) {
                normatividadAportante.remove(NormatividadType.LEY_1233);
                encabezado.setNormatividad(normatividadAportante);
            }
        }

        // A J planilla counts as referring to an earlier planilla only when the referenced number
        // is non-blank after trimming and a non-empty referenced date is present.
        // convertirValidarPlanillaJ copies this header flag onto each contributor of a J file.
        if (TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla().equals(archivoDto.getCodTipoPlanilla().trim())
                && archivoDto.getNumeroPlanillaAsociada() != null
                && archivoDto.getNumeroPlanillaAsociada().trim().length() > 0
                && archivoDto.getFechaPlanillaAsociada() != null && archivoDto.getFechaPlanillaAsociada().toString().length() > 0) {
            encabezado.setPlanillaJReferida(true);
        }

        // Creates the totalizer, the validation data source and the type 02 converter, each from
        // encabezado and each only if still null. It must run after the header conversion, because
        // all three are built from encabezado.
        inicializarObjParaElProcesoDeValidacionYAlmacenamiento();

        encabezadoRegT01 = bean;
    }

    /**
     * Procesa el grupo de registros de un cotizante validando multiples
     * registros.
     *
     * @param grupoCotizantes
     *            el agrupador de registros del cotizante.
     */
    private GrupoCotizantesDTO procesarGrupoCotizantesTp2(GrupoCotizantesDTO grupoCotizantes, ArchivoEnProcesoDTO archivoDto)
            throws ApplicationException {

        // Default entry for a contributor group with the cross-record checks enabled.
        // procesarGrupoCotizantesSlnComTp2 calls the three-argument form with false for its
        // worked-days records, because it runs the day check itself at its end.
        return procesarGrupoCotizantesTp2(grupoCotizantes, archivoDto, true);
    }

	/**
	 * Processes one contributor's consecutive type 02 records. A single record is processed alone
	 * and any exception propagates to the caller unlogged. With several records, each is compared
	 * with the whole group, marked as part of a multi-contract group and run through
	 * procesarBeanRegistroT02; per-record failures are logged on that record and collected.
	 * Afterwards come the day checks and, if nothing failed, the cross-record checks; otherwise
	 * the collected exceptions go to AdicionarAppException. The IBC cap check over the converted
	 * contributors runs in both cases before the group is returned.
	 */
	private GrupoCotizantesDTO procesarGrupoCotizantesTp2(
			GrupoCotizantesDTO grupoCotizantes, ArchivoEnProcesoDTO archivoDto,
			boolean isValidarMultiplesReg) throws ApplicationException {
		ArrayList<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		PlanillaCotizanteDTO czte = null;
		boolean ocurrioExcepcion = false;

		int indexRegistros = 0;

		boolean czteTieneAusentismo = false;

		boolean tieneVac = false;
		boolean tieneIGE = false;
		boolean tieneLMA = false;
		boolean tieneIRL = false;
		boolean tieneIngreso = false;
		boolean tieneRetiro = false;
		boolean tieneVstVsp = false;
		int czteSinAusentismo = 0;

		BigDecimal ibcAfp = BigDecimal.ZERO;
		BigDecimal AporteFssol = BigDecimal.ZERO;
		BigDecimal AporteFssub = BigDecimal.ZERO;
		int cantidadReg = 0;
		int conteoReg = 0;

		// One record is not a multi-contract case: no grouping marks are set and no exception is
		// caught here, so the caller logs whatever procesarBeanRegistroT02 throws.
		if (grupoCotizantes.size() == 1) {
			PlanillaRegT02 reg = grupoCotizantes.getRegistro(0);
			czte = procesarBeanRegistroT02(reg, archivoDto);
			grupoCotizantes.addCzte(czte);
			return grupoCotizantes;

		} else {

			// cantidadReg and conteoReg let the loop recognise its last record, which is the one
			// that receives the accumulated pension IBC and FSP totals.
			cantidadReg = grupoCotizantes.getRegistros().size();

			for (PlanillaRegT02 reg : grupoCotizantes.getRegistros()) {
				conteoReg++;

				// validaciones de cotizante con multiples contratos
				for (PlanillaRegT02 reg2 : grupoCotizantes.getRegistros()) {
					// Validacion inicial de multiples registros

					if (reg.getNumeroIdentificacionCotizante4Type().equals(
							reg2.getNumeroIdentificacionCotizante4Type())
							&& reg.getTpDocumentoCotizante3Type().equals(
									reg2.getTpDocumentoCotizante3Type())
							&& reg.getTpCotizante5Type().equals(
									reg2.getTpCotizante5Type())
							&& !reg.getCotizanteExoneradoLey160776Type()
									.equals(reg2
											.getCotizanteExoneradoLey160776Type())
							&& !archivoDto.isAportanteLey1607()) {
						// Records with the same document number, document type and contributor
						// type must agree on the Ley 1607 exemption mark, unless the contributor
						// as a whole is under Ley 1607. Since every record is compared with every
						// other in both orders, one disagreeing pair adds this exception twice,
						// once from each side.
						excepciones
								.add(new ApplicationException(
										ClavesMensajesArchivoConstants.MULTIPLES_CZTES_EXONERADO_LEY1607_DIFERENTES_VALORES,
										new Object[] { reg
												.getCotizanteExoneradoLey160776() }));
						ocurrioExcepcion = true;
					}
					// These flags are recomputed for each reg2, and czteTieneAusentismo latches as
					// soon as any record of the group shows vacation (X or L), IGE, LMA, a nonzero
					// IRP or a VST/VSP mark. Because the whole group is scanned for every outer
					// record, the latch is already set when the first record is examined.
					tieneVac = ((reg2.getVACVacaciones27Type() != null && reg2
							.getVACVacaciones27Type().equalsIgnoreCase("X")
							|| (reg2.getVACVacaciones27Type() != null && reg2
									.getVACVacaciones27Type()
									.equalsIgnoreCase("L"))));
					tieneIGE = (reg2
							.getIGEIncapacidadTmpEnfermedadG25Type() != null && reg2
							.getIGEIncapacidadTmpEnfermedadG25Type()
							.equalsIgnoreCase("X"));
					tieneLMA = (reg2.getLMALicenciaMaternidad26Type() != null && reg2
							.getLMALicenciaMaternidad26Type().equalsIgnoreCase(
									"X"));
					tieneIRL = (reg2.getIRPIncapacidad30Type() != null && reg2
							.getIRPIncapacidad30Type().compareTo(0l) != 0);
					tieneVstVsp = (reg2
							.getVSTVariacionTransitoriaSalario23Type() != null
							&& reg2.getVSTVariacionTransitoriaSalario23Type()
									.equalsIgnoreCase("X")
							|| reg2.getVSPVariacionPermanenteSalario21Type() != null && reg2
									.getVSPVariacionPermanenteSalario21Type()
									.equalsIgnoreCase("X"));

					// Once true the absence flag is never cleared for the rest of the group.
					if (czteTieneAusentismo == false) {
						czteTieneAusentismo = (tieneVac || tieneIGE || tieneLMA
								|| tieneIRL || tieneVstVsp);
					}

				}

				/*************************************************** Suma aporte siempre **************************************************/
				ibcAfp = ibcAfp
						.add(reg.getIBCPension42() != null
								&& reg.getIBCPension42().getValorNumerico() != null ? BigDecimal
								.valueOf(reg.getIBCPension42()
										.getValorNumerico()
										.longValue())
								: BigDecimal.ZERO);
				// Pension IBC and the solidarity and subsistence contributions are summed as
				// BigDecimal from each record's numeric value, with a missing field or missing
				// value counting as zero. The sums keep growing across the group and are only
				// handed to the last record of a group with absence.
				AporteFssol = AporteFssol
						.add(reg.getApFondoSolidaridadPensionalSubSolidaridad51() != null
								&& reg.getApFondoSolidaridadPensionalSubSolidaridad51()
										.getValorNumerico() != null ? BigDecimal
								.valueOf(reg
										.getApFondoSolidaridadPensionalSubSolidaridad51()
										.getValorNumerico().longValue())
								: BigDecimal.ZERO);
				AporteFssub = AporteFssub
						.add(reg.getApFondoSolidaridadPensionalSubSubsistencia52() != null
								&& reg.getApFondoSolidaridadPensionalSubSubsistencia52()
										.getValorNumerico() != null ? BigDecimal
								.valueOf(reg
										.getApFondoSolidaridadPensionalSubSubsistencia52()
										.getValorNumerico().longValue())
								: BigDecimal.ZERO);

				// From here the flags describe the current record alone, so the rule below can
				// tell whether this particular record carries any absence.
				tieneVac = (reg.getVACVacaciones27Type() != null && (reg
						.getVACVacaciones27Type().equalsIgnoreCase("X") || (reg
						.getVACVacaciones27Type() != null && reg
						.getVACVacaciones27Type().equalsIgnoreCase("L"))));
				tieneIGE = (reg.getIGEIncapacidadTmpEnfermedadG25Type() != null && reg
						.getIGEIncapacidadTmpEnfermedadG25Type()
						.equalsIgnoreCase("X"));
				tieneLMA = (reg.getLMALicenciaMaternidad26Type() != null && reg
						.getLMALicenciaMaternidad26Type()
						.equalsIgnoreCase("X"));
				tieneIRL = (reg.getIRPIncapacidad30Type() != null && reg
						.getIRPIncapacidad30Type().compareTo(0l) != 0);
				// An ingreso counts when field 15 is not blank after trimming, while a retiro
				// counts only when field 16 is X, ignoring case.
				tieneIngreso = (reg.getINGIngreso15Type() != null && !reg
						.getINGIngreso15Type().trim().equals(""));
				tieneRetiro = (reg.getRETRetiro16Type() != null && reg
						.getRETRetiro16Type().equalsIgnoreCase("X"));
				/*************************************************** Suma aporte siempre **************************************************/
				ibcAfp = ibcAfp
						.add(reg.getIBCPension42() != null
								&& reg.getIBCPension42().getValorNumerico() != null ? BigDecimal
								.valueOf(reg.getIBCPension42()
										.getValorNumerico()
										.longValue())
								: BigDecimal.ZERO);
				AporteFssol = AporteFssol
						.add(reg.getApFondoSolidaridadPensionalSubSolidaridad51() != null
								&& reg.getApFondoSolidaridadPensionalSubSolidaridad51()
										.getValorNumerico() != null ? BigDecimal
								.valueOf(reg
										.getApFondoSolidaridadPensionalSubSolidaridad51()
										.getValorNumerico().longValue())
								: BigDecimal.ZERO);
				AporteFssub = AporteFssub
						.add(reg.getApFondoSolidaridadPensionalSubSubsistencia52() != null
								&& reg.getApFondoSolidaridadPensionalSubSubsistencia52()
										.getValorNumerico() != null ? BigDecimal
								.valueOf(reg
										.getApFondoSolidaridadPensionalSubSubsistencia52()
										.getValorNumerico().longValue())
								: BigDecimal.ZERO);
				tieneVstVsp = (reg.getVSTVariacionTransitoriaSalario23Type() != null && reg
						.getVSTVariacionTransitoriaSalario23Type()
						.equalsIgnoreCase("X")
						|| reg.getVSPVariacionPermanenteSalario21Type() != null
						&& reg.getVSPVariacionPermanenteSalario21Type()
								.equalsIgnoreCase("X"));
				if (czteTieneAusentismo == false) {
					czteTieneAusentismo = (tieneVac || tieneIGE || tieneLMA || tieneIRL);
				}
				/*
				 * No tiene ningun ausentismo
				 */
				if ((tieneVac || tieneIGE || tieneLMA || tieneIRL
						|| tieneVstVsp) == false) {
					// Counts records of the group that carry none of the absence or
					// salary-variation marks.
					czteSinAusentismo++;
				}
				/*
				 * Contiene algun ausentismo pero tambien registros sin
				 * ausentismo y el registro no tiene Retiro ni Ingreso
				 */
				if (czteSinAusentismo > 1 && czteTieneAusentismo == true
						&& tieneRetiro == false && tieneIngreso == false) {
					// Example: three records where the first has IGE and the other two carry no
					// marks, no ING and no RET. The group is already known to have absence, the
					// second record brings the count to 1, and the third brings it to 2, so this
					// exception is added for the third record.
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.REGISTRO_SIN_AUSENTISMO_INVALIDO));
					ocurrioExcepcion = true;
				}
				// Every record learns whether its group has an absence, and
				// procesarBeanRegistroT02 copies this onto the contributor and the header.
				reg.setGrupoCztesNovAusentismo(czteTieneAusentismo);

				// Only the last record of a group with absence receives the pension IBC and FSP
				// sums and the flag asking for the group-wide FSP check, so that check happens
				// once per group.
				if (conteoReg == cantidadReg && czteTieneAusentismo == true) {
					reg.setIbcAfp(ibcAfp);
					reg.setAporteFssol(AporteFssol);
					reg.setAporteFssub(AporteFssub);
					reg.setValidarFspGrupoCztesAusentismo(true);
				}

				// Every record of the group carries the multi-contract mark, and only the record
				// at the last index also carries the adjustment mark.
				reg.setRegistroAgrupadoMultiplesContratos(true);

				if (indexRegistros == grupoCotizantes.size() - 1) {
					reg.setRegistroAjusteMultiplesContratos(true);
				}

				try {
					// Each record goes through full single-record processing. A failure is logged
					// on that record and the loop continues, so every record of the group is
					// checked even after one of them fails.
					czte = procesarBeanRegistroT02(reg, archivoDto);
					grupoCotizantes.addCzte(czte);
				} catch (ApplicationException exc) {
					excepciones.add(exc);
					helper.manejarExcepcionesSemanticas(exc, reg,
							reg.getNumeroLineaArchivo());
					ocurrioExcepcion = true;
				}

				indexRegistros++;
			}

		}

		try {
			// For any group of more than one record, validarDiasAportesMulplesContratos rejects
			// subsystems whose days add up to less than 30 without a qualifying ING or RET. Its
			// exception is logged on the first record of the group and marks the group as failed.
			if (grupoCotizantes.size() > 1) {
				validarDiasAportesMulplesContratos(grupoCotizantes, archivoDto,
						false);
			}
		} catch (ApplicationException exc) {
			excepciones.add(exc);
			helper.manejarExcepcionesSemanticas(exc,
					(PlanillaRegTAbstract) grupoCotizantes.getRegistros().get(
							0),
					grupoCotizantes.getRegistros().get(0)
							.getNumeroLineaArchivo());
			ocurrioExcepcion = true;
		}

		try {
			if (czteTieneAusentismo == true && ocurrioExcepcion == false
					&& isValidarMultiplesReg == true) {
				validarDiasAportesMulplesContratos(grupoCotizantes, archivoDto,
						false);
			}
		} catch (ApplicationException exc) {
			excepciones.add(exc);
			helper.manejarExcepcionesSemanticas(exc,
					(PlanillaRegTAbstract) grupoCotizantes.getRegistros().get(
							0),
					grupoCotizantes.getRegistros().get(0)
							.getNumeroLineaArchivo());
			ocurrioExcepcion = true;
		}

		// Without any failure the cross-record checks run when enabled. With failures the
		// collected exceptions are handed to AdicionarAppException.verificaryLanzarException
		// instead of running them.
		if (!ocurrioExcepcion) {
			if (isValidarMultiplesReg == true) {
				this.validacionesCotizantesMultiplesContratos(grupoCotizantes,
						archivoDto);
			}
		} else {
			AdicionarAppException.verificaryLanzarException(excepciones);
		}
		// Callers read this flag; procesarGrupoCotizantesSlnComTp2, for instance, skips its FSP
		// and day checks when its worked-days group failed.
		grupoCotizantes.setOcurrioExcepcion(ocurrioExcepcion);

		try {
			// The cap check receives the shared exception list, so its findings end up with the
			// others and are passed to verificaryLanzarException below. An exception thrown
			// directly by the check is logged on the first record.
			if (grupoCotizantes.size() > 1) {
				validarTopeIBCMultiplesContratos(
						grupoCotizantes.getRegistros().get(0),
						grupoCotizantes.getCotizantes(), archivoDto,
						excepciones);
			}
		} catch (ApplicationException exc) {
			excepciones.add(exc);
			helper.manejarExcepcionesSemanticas(exc,
					(PlanillaRegTAbstract) grupoCotizantes.getRegistros().get(
							0),
					grupoCotizantes.getRegistros().get(0)
							.getNumeroLineaArchivo());
		}

		if (!excepciones.isEmpty()) {
			AdicionarAppException.verificaryLanzarException(excepciones);
		}

		return grupoCotizantes;
	}

	/**
	 * Extrae el total de Ibc y dias para determinar si se cumple el tope
	 * maximo.
	 * 
	 * @param bean
	 * @param cotizantes
	 * @param archivoDto
	 * @param excepciones
	 * @throws ApplicationException
	 */
	private void validarTopeIBCMultiplesContratos(PlanillaRegT02 bean,
			ArrayList<PlanillaCotizanteDTO> cotizantes,
			ArchivoEnProcesoDTO archivoDto,
			Collection<ApplicationException> excepciones)
			throws ApplicationException {

		// Adds up IBC and days per subsystem over the group's contributors, then checks each
		// positive sum against the minimum and maximum IBC allowed for that many days. Example:
		// two contracts of 15 health days each with IBCs 600 and 700 are checked as 1300 for 30
		// days.
		BigDecimal ibcSalud = BigDecimal.ZERO;
		Integer diasSalud = 0;
		BigDecimal ibcPension = BigDecimal.ZERO;
		Integer diasPension = 0;
		BigDecimal ibcArp = BigDecimal.ZERO;
		Integer diasArp = 0;

		boolean isAplicaAfp = false;
		boolean isAplicaEps = false;
		boolean isAplicaArl = false;

		// Inicio parametrizacion tipo cotizante
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
		AporteSubsistemaVO aportePension = null;
		AporteSubsistemaVO aporteSalud = null;
		AporteSubsistemaVO aporteArl = null;

		// The first contributor supplies the obligation settings, the SMMLV value and the
		// applicability rules used for the whole group.
		PlanillaCotizanteDTO planillaCotizanteDTO = cotizantes.get(0);
		for (PlanillaCotizanteDTO czte : cotizantes) {
			// Obligation options are looked up only once per contributor and cached on it, so
			// later checks reuse them.
			if (czte.getOpcionesObligatoriedad() == null) {
				czte.setOpcionesObligatoriedad(liqCzteMngr
						.obtenerOpcionesObligatoriedadCotizante(czte,
								this.encabezado));
			}

			// Fin parametrizacion tipo cotizante

			aportePension = czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);

			// A subsystem applies when its obligation type is R, or O with an administrator or a
			// rate reported; && binds tighter than ||, so R alone is enough. Once true the flag
			// stays true for the rest of the group.
			if (!isAplicaAfp) {
				isAplicaAfp = (TipoObligatoriedadType.R.equals(czte
						.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_PENSION)
						.getTpObligatoriedad()) || TipoObligatoriedadType.O
						.equals(czte.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_PENSION)
								.getTpObligatoriedad())
						&& aportePension != null
						&& (aportePension.getIdAdministradora() != null || aportePension
								.getTarifaSubsistema() != null));
			}
			// After the subsystem is known to apply, every later contributor that has an aporte
			// for it adds its IBC and days, even if that contributor's own obligation would not
			// have made the subsystem apply.
			if (isAplicaAfp && aportePension != null) {
				ibcPension = ibcPension.add(aportePension.getIbcSubsistema());
				diasPension = diasPension.intValue()
						+ aportePension.getNroDiasSubsistema().intValue();
			}

			aporteSalud = czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);

			if (!isAplicaEps) {
				isAplicaEps = (TipoObligatoriedadType.R.equals(czte
						.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_SALUD)
						.getTpObligatoriedad()) || TipoObligatoriedadType.O
						.equals(czte.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_SALUD)
								.getTpObligatoriedad())
						&& aporteSalud != null
						&& (aporteSalud.getIdAdministradora() != null || aporteSalud
								.getTarifaSubsistema() != null));
			}

			if (isAplicaEps && aporteSalud != null) {
				ibcSalud = ibcSalud.add(aporteSalud.getIbcSubsistema());
				diasSalud = diasSalud.intValue()
						+ aporteSalud.getNroDiasSubsistema().intValue();
			}

			aporteArl = czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);

			if (!isAplicaArl) {
				isAplicaArl = (TipoObligatoriedadType.R.equals(czte
						.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_ARP)
						.getTpObligatoriedad()) || TipoObligatoriedadType.O
						.equals(czte.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_ARP)
								.getTpObligatoriedad())
						&& aporteArl != null
						&& (aporteArl.getIdAdministradora() != null || aporteArl
								.getTarifaSubsistema() != null));
			}

			if (isAplicaArl && aporteArl != null) {
				ibcArp = ibcArp.add(aporteArl.getIbcSubsistema());
				diasArp = diasArp.intValue()
						+ aporteArl.getNroDiasSubsistema().intValue();
			}
		}

		// When the first contributor has no SMMLV, it is looked up with the parameter id given by
		// the applicability rules, for the header's non-health period, and stored on that
		// contributor's basic data so the three checks below share it.
		if (planillaCotizanteDTO.getSMMLV() == null) {
			NSOIRNCotizanteBiz validadorBiz = new NSOIRNCotizanteBiz();
			AplicabilidadDTO aplicabilidadDTO = validadorBiz
					.validarAplicabilidadCotizante(planillaCotizanteDTO,
							this.encabezado);

			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();

			ParametroDTO param = configuracionGeneralConsultaCoherence
					.consultarParametro(
							aplicabilidadDTO.getIdParametroSMMLV(),
							this.encabezado.getPeriodoLiquidacionNoSalud()
									.getPeriodoCalendar());

			planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSMMLV(
					param.getValorNumerico());
		}
		// Validamos ibc salud
		if (ibcSalud.compareTo(BigDecimal.ZERO) > 0 && diasSalud.intValue() > 0) {
			validarTopeIBCSaludMultiplesRegistros(planillaCotizanteDTO,
					excepciones, planillaCotizanteDTO.getSMMLV(),
					archivoDto.getIdSoiTpEmpresa(), diasSalud.intValue(),
					bean.getIBCSalud43(), ibcSalud);
		}

		// Validamos ibc pension
		if (ibcPension.compareTo(BigDecimal.ZERO) > 0
				&& diasPension.intValue() > 0) {
			validarTopeIBCPensionMultiplesRegistros(planillaCotizanteDTO,
					excepciones, planillaCotizanteDTO.getSMMLV(),
					archivoDto.getIdSoiTpEmpresa(), diasPension.intValue(),
					bean.getIBCPension42(), ibcPension);
		}

		// Validamos ibc arp
		if (ibcArp.compareTo(BigDecimal.ZERO) > 0 && diasArp.intValue() > 0) {
			this.validarTopeIBCRiesgosMultiplesRegistros(planillaCotizanteDTO,
					excepciones, planillaCotizanteDTO.getSMMLV(),
					archivoDto.getIdSoiTpEmpresa(), diasArp.intValue(),
					bean.getIBCRiesgosProfesionales44(), ibcArp);
		}
	}

	/**************************** Validacion Tope Ibc Por Subsistema **********************************/

	private void validarTopeIBCSaludMultiplesRegistros(
			PlanillaCotizanteDTO cotizante,
			Collection<ApplicationException> excepciones, BigDecimal smmlv,
			Integer idTpEmpresa, Integer dias, CampoLeido1747 campo,
			BigDecimal ibcArchivo) throws ApplicationException {

		// The minimum and maximum, as multiples of SMMLV, come from the contributor's health
		// obligation configuration. SubsistemaCalculator turns them into IBC bounds for the given
		// number of days; a null maximum leaves the upper bound null when it is passed to the
		// validator.
		ObligatoriedadDTO cfg = cotizante
				.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);

		BigDecimal nroMinimoSmmlvs = cfg.getMinIbcCotizadoCantSmmlv();
		BigDecimal nroMaximoSmmlvs = cfg.getMaxIbcCotizadoCantSmmlv();

		// Example: with SMMLV 1000 and a minimum of one SMMLV, the calculator yields the minimum
		// IBC for the summed days, and the summed IBC from the file is compared against it.
		SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(
				smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);

		BigDecimal ibcMinimoSinRedondeo = subsistemaCalculator
				.obtenerMinimoIBCRedondeado(dias);
		BigDecimal ibcMaximoSinRedondeo = null;

		if (nroMaximoSmmlvs != null) {
			ibcMaximoSinRedondeo = subsistemaCalculator
					.obtenerMaximoIBCRedondeado(dias);
		}

		// The caller's exception collection is handed to the health validator together with the
		// summed IBC and both bounds, so this method itself does not throw for a finding.
		SubSistemaArcSaludValidator subSistemaArcSaludValidator = new SubSistemaArcSaludValidator(
				datasourceValidacion);
		subSistemaArcSaludValidator.definirExcepcionValidarIBCDiasSalud(campo,
				excepciones, ibcArchivo, ibcMinimoSinRedondeo,
				ibcMaximoSinRedondeo);

	}

	private void validarTopeIBCPensionMultiplesRegistros(
			PlanillaCotizanteDTO cotizante,
			Collection<ApplicationException> excepciones, BigDecimal smmlv,
			Integer idTpEmpresa, Integer dias, CampoLeido1747 campo,
			BigDecimal ibcArchivo) throws ApplicationException {

		// Se obtienen datos de aportes pension
		ObligatoriedadDTO cfg = cotizante
				.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);

		// Same derivation as for health, using the pension obligation settings and bounds.
		BigDecimal nroMinimoSmmlvs = cfg.getMinIbcCotizadoCantSmmlv();
		BigDecimal nroMaximoSmmlvs = cfg.getMaxIbcCotizadoCantSmmlv();

		SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(
				smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);

		BigDecimal ibcMinimoSinRedondeo = subsistemaCalculator
				.obtenerMinimoIBCRedondeado(dias);
		BigDecimal ibcMaximoSinRedondeo = null;

		if (nroMaximoSmmlvs != null) {
			ibcMaximoSinRedondeo = subsistemaCalculator
					.obtenerMaximoIBCRedondeado(dias);
		}

		SubSistemaArcPensionValidator subSistemaArcPensionValidator = new SubSistemaArcPensionValidator(
				datasourceValidacion);
		subSistemaArcPensionValidator.definirExcepcionValidarIBCDiasPension(
				campo, excepciones, ibcArchivo, ibcMinimoSinRedondeo,
				ibcMaximoSinRedondeo);
	}

	private void validarTopeIBCRiesgosMultiplesRegistros(PlanillaCotizanteDTO cotizante, Collection<ApplicationException> excepciones, BigDecimal smmlv,
			Integer idTpEmpresa, Integer dias, CampoLeido1747 campo, BigDecimal ibcArchivo) throws ApplicationException{
		

        // Same derivation again, using the ARL obligation settings; the bounds are compared with
        // the summed ARL IBC of the group.
        ObligatoriedadDTO cfg = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);    
        
        
		// Obtenemos valores minimos y maximoS de Ibc
		BigDecimal nroMinimoSmmlvs = cfg.getMinIbcCotizadoCantSmmlv();
		BigDecimal nroMaximoSmmlvs = cfg.getMaxIbcCotizadoCantSmmlv();
		
		SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(smmlv,nroMinimoSmmlvs,nroMaximoSmmlvs);

		// Obtenemos la informacion del ibc esperado
		BigDecimal ibcMinimoSinRedondeo = subsistemaCalculator.obtenerMinimoIBCRedondeado(dias);
		BigDecimal ibcMaximoSinRedondeo = null;
		
		if(nroMaximoSmmlvs != null){
			ibcMaximoSinRedondeo = subsistemaCalculator.obtenerMaximoIBCRedondeado(dias);				
		}
		
		SubSistemaArcARPValidator subSistemaArcARPValidator = new SubSistemaArcARPValidator(this.datasourceValidacion);
		subSistemaArcARPValidator.definirExcepcionValidarIBCDiasArp(campo, excepciones, ibcArchivo, ibcMinimoSinRedondeo, ibcMaximoSinRedondeo );						
															
	}

	/**
	 * Sums contribution days per subsystem (pension, health, ARL, CCF) over the group's
	 * contributors and throws one ApplicationException that bundles a DIAS_MENORES_QUE_30 error
	 * for each applicable subsystem under 30 days without a qualifying ING or RET. For N planillas
	 * the corrected contributor C of each R is used. Example: pension contracts of 10 and 15 days
	 * give 25; with no pension-applicable ING or RET on any contributor, the error is raised on
	 * field 36 of the first record.
	 */
	private void validarDiasAportesMulplesContratos( GrupoCotizantesDTO grupoCotizantes,ArchivoEnProcesoDTO archivoDto,
			boolean isPnllaN) throws ApplicationException {
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
		
		int numeroDiasSalud = 0;
		int numeroDiasPen = 0;
		int numeroDiasArl = 0;
		int numeroDiasCcf = 0;
		AporteSubsistemaVO aportePension = null;
		AporteSubsistemaVO aporteSalud = null;
		AporteSubsistemaVO aporteArl = null;
		AporteSubsistemaVO aporteCcf = null;
		Collection<ApplicationException> excepciones = null;
		boolean isAplicaAfp = false;
		boolean isAplicaEps = false;
		boolean isAplicaArl = false;
		boolean isAplicaCcf = false;
		boolean isAplicaNumMenor30Afp = false;
		boolean isAplicaNumMenor30Eps = false;
		boolean isAplicaNumMenor30Arl = false;
		boolean isAplicaNumMenor30Ccf = false;
		PlanillaCotizanteDTO czte = null;
		CampoLeido1747 campo = null;
		StringBuilder listaNovedades = new StringBuilder();
		
		// Iterates converted contributors, so a record that failed conversion adds no days.
		for (PlanillaCotizanteDTO cotizanteDTO : grupoCotizantes.getCotizantes()) {
			if(!isPnllaN) {
				czte = cotizanteDTO;
			} else {
				czte = cotizanteDTO.getCotizanteC();
			}
			
			//Fill options subsistemas
			if (czte.getOpcionesObligatoriedad() == null) {
				// Obligation options are filled once per contributor and kept on it for later
				// checks.
				czte.setOpcionesObligatoriedad(liqCzteMngr.obtenerOpcionesObligatoriedadCotizante(czte, encabezado));
			}		
			
			aportePension = czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
			// Same applicability rule as in validarTopeIBCMultiplesContratos: R alone, or O with
			// an administrator or rate reported. It latches once true.
			if(!isAplicaAfp) {
				isAplicaAfp = TipoObligatoriedadType.R.equals(
						czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION).getTpObligatoriedad())
						|| (TipoObligatoriedadType.O.equals(
								czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION).getTpObligatoriedad())
						&& aportePension != null
						&& (aportePension.getIdAdministradora() != null || aportePension.getTarifaSubsistema() != null));
			 }
			
			// Days add up only while the subsystem applies; the ING/RET flag latches as soon as
			// any contributor of the group has a novelty that covers this subsystem.
			if ( isAplicaAfp && aportePension != null ) {
				numeroDiasPen += aportePension.getNroDiasSubsistema().intValue();
				if(!isAplicaNumMenor30Afp) {
					isAplicaNumMenor30Afp = isExisteNovedadMenor30Dias(TipoSubSistemasType.SUBSISTEMA_PENSION,czte);
				}				
			}
			
			aporteSalud = czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			if(!isAplicaEps) {
				isAplicaEps = TipoObligatoriedadType.R.equals(
						czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad())
						|| (TipoObligatoriedadType.O.equals(
								czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad())
						&& aporteSalud != null
						&& (aporteSalud.getIdAdministradora() != null || aporteSalud.getTarifaSubsistema() != null));
			}
			if ( isAplicaEps && aporteSalud != null ) {
				numeroDiasSalud += aporteSalud.getNroDiasSubsistema().intValue();
				if(!isAplicaNumMenor30Eps) {
					isAplicaNumMenor30Eps = isExisteNovedadMenor30Dias(TipoSubSistemasType.SUBSISTEMA_SALUD,czte);
				}	
			}
			
			aporteArl = czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
			if(!isAplicaArl) {
				isAplicaArl = TipoObligatoriedadType.R.equals(
						czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP).getTpObligatoriedad())
						|| (TipoObligatoriedadType.O.equals(
								czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP).getTpObligatoriedad())
						&& aporteArl != null
						&& (aporteArl.getIdAdministradora() != null || aporteArl.getTarifaSubsistema() != null));
			}
			if ( isAplicaArl && aporteArl != null ) {
				numeroDiasArl += aporteArl.getNroDiasSubsistema().intValue();
				if(!isAplicaNumMenor30Arl) {
					isAplicaNumMenor30Arl = isExisteNovedadMenor30Dias(TipoSubSistemasType.SUBSISTEMA_ARP,czte);
				}
			}
			
			aporteCcf = czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
			if(!isAplicaCcf) {
				isAplicaCcf = TipoObligatoriedadType.R.equals(
						czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF).getTpObligatoriedad())
						|| (TipoObligatoriedadType.O.equals(
								czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF).getTpObligatoriedad())
						&& aporteCcf != null
						&& (aporteCcf.getIdAdministradora() != null || aporteCcf.getTarifaSubsistema() != null));
			}
			if ( isAplicaCcf && aporteCcf != null ) {
				numeroDiasCcf += aporteCcf.getNroDiasSubsistema().intValue();
				if(!isAplicaNumMenor30Ccf) {
					isAplicaNumMenor30Ccf = isExisteNovedadMenor30Dias(TipoSubSistemasType.SUBSISTEMA_CCF,czte);
				}
			}
		}
		
		// The message always names ING and RET as the novelties that would justify fewer than 30
		// days.
		excepciones = new ArrayList<>();
		listaNovedades.append(" Novedades:ING,RET");
		
		//Validacion Contreatos AFP
        if( isAplicaAfp && !isAplicaNumMenor30Afp && numeroDiasPen < 30 ) {
        	//Columna 36
        	campo = grupoCotizantes.getRegistro(0).getNumDiasCotizadosPension36().clone();
			// The field is cloned, so clearing the expected value for the message does not change
			// the record's own field.
			campo.setValorEsperado("");
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_MENORES_QUE_30_SIN_EXISTIR_NOVEDADES_PERMITIDAS,
					 new Object[] { campo, TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(), listaNovedades.toString() }));
        }
        
        //Validacion Contreatos EPS
        if( isAplicaEps && !isAplicaNumMenor30Eps && numeroDiasSalud < 30 ) {
        	//Columna 37
        	campo = grupoCotizantes.getRegistro(0).getNumDiasCotizadosEPS37().clone();
			campo.setValorEsperado("");
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_MENORES_QUE_30_SIN_EXISTIR_NOVEDADES_PERMITIDAS,
					 new Object[] { campo, TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(), listaNovedades.toString() }));
        }

        //Validacion Contreatos ARP
        if( isAplicaArl && !isAplicaNumMenor30Arl && numeroDiasArl < 30 && ! czte.isCotizanteTipo52() ) {
        	//Columna 38
        	campo = grupoCotizantes.getRegistro(0).getNumDiasARP38().clone();
			// ARL and CCF are skipped for type 52 contributors. czte is the last contributor
			// handled by the loop, so that contributor's type decides for the whole group.
			campo.setValorEsperado("");
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_MENORES_QUE_30_SIN_EXISTIR_NOVEDADES_PERMITIDAS,
					 new Object[] { campo, TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(), listaNovedades.toString() }));
        }

        //Validacion Contreatos CCF
        if( isAplicaCcf && !isAplicaNumMenor30Ccf && numeroDiasCcf < 30 && ! czte.isCotizanteTipo52() ) {
        	//Columna 39
        	campo = grupoCotizantes.getRegistro(0).getNumDiasCCF39().clone();
			campo.setValorEsperado("");
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_MENORES_QUE_30_SIN_EXISTIR_NOVEDADES_PERMITIDAS,
					 new Object[] { campo, TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(), listaNovedades.toString() }));        	
        }
        
        // All shortfalls are thrown together, so a group short in pension and health gets one
        // message for each.
        if( !excepciones.isEmpty() ) {
        	throw new ApplicationException(excepciones);
        }
		
	}

	/**
	 * Walks the contributor's novelties; each ING or RET found overwrites the result, so the value
	 * returned is the one of the last such novelty in the list. Other novelty types leave it
	 * unchanged, and no novelties give false.
	 */
	public boolean isExisteNovedadMenor30Dias(TipoSubSistemasType sistemasType,PlanillaCotizanteDTO cotizante) {
		
		boolean isAplicaDiasMenor30Dias = false;
		for (NovedadDTO novedadDTO : cotizante.getNovedades()) {
			switch(novedadDTO.getTipoNovedad()){
				case  INGIngreso:
					isAplicaDiasMenor30Dias = isAplicaIngreso(sistemasType, novedadDTO, cotizante);
					break;
				case RETRetiro:
					isAplicaDiasMenor30Dias = isAplicaRetiro(sistemasType, novedadDTO, cotizante);
					break;
				default:
					break;				
			}
		}
		
		return isAplicaDiasMenor30Dias;
	}

	public boolean isAplicaIngreso(TipoSubSistemasType tipoSubSistemasType, NovedadDTO novedadDTO, PlanillaCotizanteDTO cotizante) {

		boolean aplicaNovedad = false;
		switch (tipoSubSistemasType) {

		case SUBSISTEMA_PENSION:
			aplicaNovedad = novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS);
			break;			

		case SUBSISTEMA_SALUD:
			aplicaNovedad = novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS);
			break;			
	
		case SUBSISTEMA_ARP:
			aplicaNovedad = novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoING().equals(SubsistemasNovedadType.RIESGO);
			break;
		
		case SUBSISTEMA_CCF:
			aplicaNovedad = (novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoING().equals(SubsistemasNovedadType.CCF))
				&& !cotizante.isCotizanteTipo04();
			break;
		}

		return aplicaNovedad;
	}

	public boolean isAplicaRetiro(TipoSubSistemasType tipoSubSistemasType, NovedadDTO novedadDTO, PlanillaCotizanteDTO cotizante) {
		boolean aplicaNovedad = false;
		SubsistemaCalculator calculator = new SubsistemaCalculator();
		
		switch (tipoSubSistemasType) {
		
		case SUBSISTEMA_PENSION:
			aplicaNovedad = (novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoRET().equals(SubsistemasNovedadType.PENSION))
					&& !calculator.isCzteCaracteristicasIndependiente(cotizante) 
					&& !cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante());
			break;			
			
		case SUBSISTEMA_SALUD:
			aplicaNovedad = novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) && !calculator.isCzteCaracteristicasIndependiente(cotizante);
			break;			
	
		case SUBSISTEMA_ARP:
			 aplicaNovedad = (novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoRET().equals(SubsistemasNovedadType.RIESGO))
						&& !calculator.isCzteCaracteristicasIndependiente(cotizante); 
			break;
		
		case SUBSISTEMA_CCF:
			aplicaNovedad = (novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoRET().equals(SubsistemasNovedadType.CCF))
					&& !cotizante.isCotizanteTipo04() && ! calculator.isCzteCaracteristicasIndependiente(cotizante);
			break;
		}		
		return aplicaNovedad;
	}

	private GrupoCotizantesDTO procesarGrupoCotizantesTp2PlanillaN(GrupoCotizantesDTO grupoCotizantes, 
			ArchivoEnProcesoDTO archivoDto) throws ApplicationException{
        // Default entry for an N-planilla group with the cross-record checks enabled.
        return procesarGrupoCotizantesTp2PlanillaN(grupoCotizantes, archivoDto, true);
	}

	/**
	 * N-planilla version of group processing. Each registro is an R bean made from an A/C pair,
	 * and each pair goes through procesarBeanRegistroT02PlanillaN. Failures are logged on the R
	 * bean, and a null result from the pair processing also marks the group as failed. Here the
	 * exception list only receives the absence rule's findings and those of the IBC cap check.
	 */
	private GrupoCotizantesDTO procesarGrupoCotizantesTp2PlanillaN(
			GrupoCotizantesDTO grupoCotizantes, ArchivoEnProcesoDTO archivoDto,
			boolean isValidarMultiplesReg) throws ApplicationException {
		ArrayList<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		PlanillaCotizanteDTO czte = null;
		boolean ocurrioExcepcion = false;
		boolean czteTieneAusentismo=false;
		boolean tieneVac = false;
		boolean tieneIGE = false;
		boolean tieneLMA = false;
		boolean tieneIRL = false;
		boolean tieneIngreso = false;
		boolean tieneRetiro=false;
		int czteSinAusentismo = 0;
		int indexRegistros=0;

		// Si el grupo de cotizantes tiene solo un registro no se aplica
		// el proceso de multiples contratos.
		if (grupoCotizantes.size() == 1) {
			// A single pair is not a multi-contract case: no marks are set and exceptions from the
			// pair processing propagate to the caller.
			czte = procesarBeanRegistroT02PlanillaN(grupoCotizantes.getRegistro(0).getBeanA(),grupoCotizantes.getRegistro(0).getBeanC(), archivoDto);
			grupoCotizantes.addCzte(czte);
			return grupoCotizantes;
		}
		
		

		// The first pass only decides whether any record of the group has an absence, so the rule
		// in the second pass already knows it when it looks at the first record.
		for (PlanillaRegT02 reg : grupoCotizantes.getRegistros()) {
			tieneVac = reg.getVACVacaciones27Type() != null
					&& (reg.getVACVacaciones27Type().equalsIgnoreCase("X") || (reg.getVACVacaciones27Type() != null && reg
							.getVACVacaciones27Type().equalsIgnoreCase("L")));
			tieneIGE = reg.getIGEIncapacidadTmpEnfermedadG25Type() != null
					&& reg.getIGEIncapacidadTmpEnfermedadG25Type().equalsIgnoreCase("X");
			tieneLMA = reg.getLMALicenciaMaternidad26Type() != null
					&& reg.getLMALicenciaMaternidad26Type().equalsIgnoreCase("X");
			tieneIRL = reg.getIRPIncapacidad30Type() != null
					&& reg.getIRPIncapacidad30Type().compareTo(0L) != 0;
			if (czteTieneAusentismo==false)
				czteTieneAusentismo=tieneVac||tieneIGE||tieneLMA||tieneIRL;
			
		}
		
		for (PlanillaRegT02 reg : grupoCotizantes.getRegistros()) {
			// The group marks go on the R bean and on both its A and C beans, because the pair
			// processing validates A and C on their own.
			reg.setRegistroAgrupadoMultiplesContratos(true);
			reg.getBeanA().setRegistroAgrupadoMultiplesContratos(true);
			reg.getBeanC().setRegistroAgrupadoMultiplesContratos(true);
			
			if (indexRegistros==grupoCotizantes.size()-1){
				reg.setRegistroAjusteMultiplesContratos(true);
				reg.getBeanA().setRegistroAjusteMultiplesContratos(true);
				reg.getBeanC().setRegistroAjusteMultiplesContratos(true);
			}				
			tieneVac = reg.getVACVacaciones27Type() != null
					&& (reg.getVACVacaciones27Type().equalsIgnoreCase("X") || (reg.getVACVacaciones27Type() != null && reg
							.getVACVacaciones27Type().equalsIgnoreCase("L")));
			tieneIGE = reg.getIGEIncapacidadTmpEnfermedadG25Type() != null
					&& reg.getIGEIncapacidadTmpEnfermedadG25Type().equalsIgnoreCase("X");
			tieneLMA = reg.getLMALicenciaMaternidad26Type() != null
					&& reg.getLMALicenciaMaternidad26Type().equalsIgnoreCase("X");
			tieneIRL = reg.getIRPIncapacidad30Type() != null
					&& reg.getIRPIncapacidad30Type().compareTo(0L) != 0;
			tieneIngreso =reg.getINGIngreso15Type()!=null && !reg.getINGIngreso15Type().trim().equals("");
			tieneRetiro = reg.getRETRetiro16Type()!=null && reg.getRETRetiro16Type().equalsIgnoreCase("X");
			if (czteTieneAusentismo==false)
				czteTieneAusentismo=tieneVac||tieneIGE||tieneLMA||tieneIRL;
			
			// Unlike the non-N version, VST and VSP marks do not make a record count as one with
			// absence here.
			if (!tieneVac && !tieneIGE && !tieneLMA && !tieneIRL){
				czteSinAusentismo=czteSinAusentismo+1;
			}
			
			// Same rule as for ordinary groups: a second record without absence, in a group that
			// has absence, needs its own ING or RET.
			if (czteSinAusentismo>1 && czteTieneAusentismo && !tieneRetiro && !tieneIngreso ){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.REGISTRO_SIN_AUSENTISMO_INVALIDO));
				ocurrioExcepcion=true;
			}
				

			reg.setGrupoCztesNovAusentismo(czteTieneAusentismo);
			// The C bean carries the group's absence flag as well, because the contributor that
			// ends up stored as R takes its data from C.
			reg.getBeanC().setGrupoCztesNovAusentismo(czteTieneAusentismo);

			try {
				czte = procesarBeanRegistroT02PlanillaN(reg.getBeanA(),reg.getBeanC(), archivoDto);
				
				// procesarBeanRegistroT02PlanillaN returns null when the A or the C record failed.
				// Those errors were already logged there, so the group is only marked as failed.
				if(czte == null) {
					ocurrioExcepcion = true;
				} else {
					grupoCotizantes.addCzte(czte);
				}
				
			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, reg, reg.getNumeroLineaArchivo());
				ocurrioExcepcion = true;
			}
			indexRegistros = indexRegistros + 1;
		}
		

		// The day check runs only for groups with absence and no failure so far; its finding is
		// logged on the first R bean.
		try {
			if (czteTieneAusentismo && !ocurrioExcepcion && isValidarMultiplesReg)
				validarDiasAportesMulplesContratos(grupoCotizantes, archivoDto,true);
		} catch (ApplicationException exc) {
			helper.manejarExcepcionesSemanticas(exc, grupoCotizantes.getRegistros().get(0),
					grupoCotizantes.getRegistros().get(0).getNumeroLineaArchivo());
			ocurrioExcepcion = true;
		}
		
		if(!ocurrioExcepcion) {

			if(isValidarMultiplesReg) 
				validacionesCotizantesMultiplesContratosPlanillaN(grupoCotizantes, archivoDto);
			
		} else {
			AdicionarAppException.verificaryLanzarException(excepciones);
		}
		try {
			// The IBC cap is checked on freshly converted C contributors, that is on the corrected
			// values reported in each pair, not on the R differences.
			if(grupoCotizantes.size() > 1) {
				ArrayList<PlanillaCotizanteDTO> cotizantesC = new ArrayList<PlanillaCotizanteDTO>();
				for(PlanillaRegT02 bean : grupoCotizantes.getRegistros()) {
					if(bean.getBeanC() != null) {
						PlanillaCotizanteDTO planillaCotizanteDTO = rg02converter.convertirPlanillaRegT02(bean.getBeanC());
						cotizantesC.add(planillaCotizanteDTO);
					}
				}
				this.validarTopeIBCMultiplesContratos(grupoCotizantes.getRegistros().get(0), cotizantesC, archivoDto, excepciones);
			}
			
		} catch (ApplicationException exc) {
			helper.manejarExcepcionesSemanticas(exc, grupoCotizantes.getRegistros().get(0), grupoCotizantes.getRegistros().get(0).getNumeroLineaArchivo());
			ocurrioExcepcion = true;
		}
		
		if(!excepciones.isEmpty()) {
			AdicionarAppException.verificaryLanzarException(excepciones);
		}
		
		grupoCotizantes.setOcurrioExcepcion(ocurrioExcepcion);
		
		return grupoCotizantes;
	}

	/**
	 * Se procesan los registros de dias laborados y los registros SLN y de comision del grupo.
	 */
	private GrupoCotizantesSLNDTO procesarGrupoCotizantesSlnComTp2(
			GrupoCotizantesSLNDTO grupoCotizantes, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		
		// The SLN contributor, or the commission contributor when there is no SLN, becomes the
		// reference passed to validarDatosSLNCOM.
		PlanillaCotizanteDTO planillaCotizanteSlnDTO=null;
		PlanillaCotizanteDTO planillaCotizanteComDTO=null; 
		GrupoCotizantesDTO grupoDiasLab=null;
		boolean excepcionPrevia = false;
		boolean isValidarMultiplesReg=false;
		String valorAnteriorExonerado1607 = null;
		
		// The corrector edit flag travels with the group so the SLN validators can take it into
		// account.
		grupoCotizantes.setEdicionRegTp2Corrector(archivoDto.isEdicionRegTp2Corrector());
		
		grupoDiasLab = new GrupoCotizantesDTO();
		if(!grupoCotizantes.getRegistrosDiasLaborados().isEmpty()){
			
			// Group-level day checks only apply when there are at least two worked-days records.
			isValidarMultiplesReg = grupoCotizantes.getRegistrosDiasLaborados().size() > 1;
			/*
			 * Todos los registros del grupo deben reportar el mismo valor de exonerado Ley 1607
			 */
			for(PlanillaRegT02 diaLaborado: grupoCotizantes.getRegistrosDiasLaborados()){
				try {
					
					diaLaborado.setRegistroAgrupadoNuevaSLN(true);
					diaLaborado.setRegistroDiasLaboradosNuevaSLN(true);
					diaLaborado.setRegistroAgrupadoNuevaSLN(true);
					
					// The Ley 1607 exemption mark must stay the same from one record to the next
					// across worked-days, SLN and commission records, unless the contributor is
					// under Ley 1607. Each record is compared with the previous one, so the first
					// sets the reference; for values A, A, B the third record is rejected.
					if(valorAnteriorExonerado1607 != null && !archivoDto.isAportanteLey1607() 
							&& !valorAnteriorExonerado1607.equals(diaLaborado.getCotizanteExoneradoLey160776Type())) {
						throw  new ApplicationException(ClavesMensajesArchivoConstants.MULTIPLES_CZTES_EXONERADO_LEY1607_DIFERENTES_VALORES, new Object[]{diaLaborado.getCotizanteExoneradoLey160776()});
					}
					
					valorAnteriorExonerado1607 = diaLaborado.getCotizanteExoneradoLey160776Type();
					
					grupoDiasLab.addRegistro(diaLaborado);
					
				} catch (ApplicationException exc) {
					// A failing record is logged, keeps its exception and stays out of
					// grupoDiasLab, so the group processing below only sees records with a
					// consistent mark.
					helper.manejarExcepcionesSemanticas(exc, diaLaborado, diaLaborado.getNumeroLineaArchivo());
					diaLaborado.setExcepcion(exc);
					excepcionPrevia = true;
				}
			}
			
			// The worked-days records are processed as an ordinary group with its own cross-record
			// checks turned off, because the day check for this group runs at the end of this
			// method.
			grupoDiasLab = procesarGrupoCotizantesTp2(grupoDiasLab, archivoDto, false);
			
			for(PlanillaCotizanteDTO czte:grupoDiasLab.getCotizantes())
				grupoCotizantes.addCotizanteDL(czte);
				
		}
		
		if(grupoCotizantes.isTieneSln()){
			try {
				
				grupoCotizantes.getRegistroSLN().setRegistroAgrupadoNuevaSLN(true);
				// The SLN record is processed alone and its contributor is added to grupoDiasLab,
				// so the final day check counts SLN days together with worked days.
				planillaCotizanteSlnDTO = procesarBeanRegistroT02(grupoCotizantes.getRegistroSLN(), archivoDto);
				grupoCotizantes.setCotizanteSLN(planillaCotizanteSlnDTO);
				
				grupoDiasLab.addCzte(planillaCotizanteSlnDTO);
				
				if(valorAnteriorExonerado1607 != null && !archivoDto.isAportanteLey1607() 
						&& !valorAnteriorExonerado1607.equals(grupoCotizantes.getRegistroSLN().getCotizanteExoneradoLey160776Type())) {
					throw  new ApplicationException(ClavesMensajesArchivoConstants.MULTIPLES_CZTES_EXONERADO_LEY1607_DIFERENTES_VALORES, new Object[]{grupoCotizantes.getRegistroSLN().getCotizanteExoneradoLey160776()});
				}
				
				valorAnteriorExonerado1607 = grupoCotizantes.getRegistroSLN().getCotizanteExoneradoLey160776Type();
				
			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, grupoCotizantes.getRegistroSLN(), grupoCotizantes.getRegistroSLN().getNumeroLineaArchivo());
				grupoCotizantes.getRegistroSLN().setExcepcion(exc);
				excepcionPrevia = true;
			}
			
		}
		if(grupoCotizantes.isTieneCom()) {
			Collection<ApplicationException> excepcionesFSPCom=null; 
			try {
				grupoCotizantes.getRegistroCOMISION().setRegistroAgrupadoNuevaSLN(true);
				planillaCotizanteComDTO = procesarBeanRegistroT02(grupoCotizantes.getRegistroCOMISION(), archivoDto);
				grupoCotizantes.setCotizanteCOMISION(planillaCotizanteComDTO);
				grupoDiasLab.addCzte(planillaCotizanteComDTO);
				
				if(valorAnteriorExonerado1607 != null && !archivoDto.isAportanteLey1607() 
						&& !valorAnteriorExonerado1607.equals(grupoCotizantes.getRegistroCOMISION().getCotizanteExoneradoLey160776Type())) {
					throw  new ApplicationException(ClavesMensajesArchivoConstants.MULTIPLES_CZTES_EXONERADO_LEY1607_DIFERENTES_VALORES, new Object[]{grupoCotizantes.getRegistroCOMISION().getCotizanteExoneradoLey160776()});
				}
				
				valorAnteriorExonerado1607 = grupoCotizantes.getRegistroCOMISION().getCotizanteExoneradoLey160776Type();
				
				// For the commission record, the validator reports whether its FSP contributions
				// were attempted correctly; each finding is logged on the commission record.
				excepcionesFSPCom = planillaArcCotizanteValidator.validarIntentosAportesFSPRegistroComision(grupoCotizantes.getRegistroCOMISION(), planillaCotizanteComDTO, encabezado);				
				for(ApplicationException excepcion:excepcionesFSPCom){
					helper.manejarExcepcionesSemanticas(excepcion, grupoCotizantes.getRegistroCOMISION(), grupoCotizantes.getRegistroCOMISION().getNumeroLineaArchivo());
					excepcionPrevia = true;
				}
			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, grupoCotizantes.getRegistroCOMISION(), grupoCotizantes.getRegistroCOMISION().getNumeroLineaArchivo());
				grupoCotizantes.getRegistroCOMISION().setExcepcion(exc);
				excepcionPrevia = true;
			}
		}
		Collection<ApplicationException> excepcionesFSP=null;
		Collection<ExcepcionNuevaSLNDTO> excepcionesSln=null;
		// validarDatosSLNCOM returns exception lists per record. Each exception is logged on the
		// record it names, while the stored exception goes to the commission record when one
		// exists, and otherwise to the SLN record.
		if(grupoCotizantes.isTieneCom() || grupoCotizantes.isTieneSln()){
			excepcionesSln=planillaArcCotizanteValidator.validarDatosSLNCOM(grupoCotizantes, planillaCotizanteSlnDTO != null ? planillaCotizanteSlnDTO : planillaCotizanteComDTO, encabezado);
			for(ExcepcionNuevaSLNDTO excepcionCom:excepcionesSln){
				for(ApplicationException excepcion:excepcionCom.getExcepcionesRegistro()){
					helper.manejarExcepcionesSemanticas(excepcion, excepcionCom.getRegistroconErrores(), excepcionCom.getRegistroconErrores().getNumeroLineaArchivo());
					if(grupoCotizantes.isTieneCom()) 
							grupoCotizantes.getRegistroCOMISION().setExcepcion(excepcion);
					else
						grupoCotizantes.getRegistroSLN().setExcepcion(excepcion);
					excepcionPrevia = true;
				}
			}
		}
		
		// The adjusted FSP check across the whole group runs only when nothing has failed so far.
		// Findings are anchored on the SLN record, or, without SLN, on the last worked-days
		// record.
		if(!excepcionPrevia && !grupoDiasLab.isOcurrioExcepcion()) {
			excepcionesFSP = planillaArcCotizanteValidator.validarFSPsAjustadoSLN(grupoCotizantes, encabezado);
			for(ApplicationException excepcion:excepcionesFSP){
				PlanillaRegT02 beanError = null;
				if(grupoCotizantes.isTieneSln()){
					beanError = grupoCotizantes.getRegistroSLN();
				} else if(grupoCotizantes.getCantidadRegistrosDL() > 0) {
					beanError = (PlanillaRegT02) ((ArrayList) grupoCotizantes.getRegistrosDiasLaborados()).get(grupoCotizantes.getCantidadRegistrosDL()-1);
				}
				helper.manejarExcepcionesSemanticas(excepcion, beanError, beanError.getNumeroLineaArchivo());
				beanError.setExcepcion(excepcion);
			}
		}
		// A voluntary pension contribution (AVP) on the SLN record is rejected when the group also
		// has worked-days contributors.
		if(grupoCotizantes.getCotizantesDiasLaborados() != null && !grupoCotizantes.getCotizantesDiasLaborados().isEmpty() && grupoCotizantes.getCotizanteSLN() != null) {
			PlanillaRegT02 beanError = grupoCotizantes.getRegistroSLN();
			for(NovedadDTO nov:grupoCotizantes.getCotizanteSLN().getNovedades()){
				if(nov.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario)) {
					helper.manejarExcepcionesSemanticas(new ApplicationException(NovedadesExceptionCodes.AVP_NO_APLICA_DIAS_LAB_CON_SLN, new Object[]{beanError.getAVPAporteVoluntario28(), beanError.getAVPAporteVoluntario28Type()}),
							beanError, beanError.getNumeroLineaArchivo());
					beanError.setExcepcion(new ApplicationException(NovedadesExceptionCodes.AVP_NO_APLICA_DIAS_LAB_CON_SLN));

				}
			}
		}
		
		
		// Final day check over worked days, SLN and commission contributors together; a shortfall
		// is logged on the first worked-days record.
		try{
			if(isValidarMultiplesReg && !grupoDiasLab.isOcurrioExcepcion())
				validarDiasAportesMulplesContratos(grupoDiasLab,archivoDto,false);

		}catch(ApplicationException exc){
			helper.manejarExcepcionesSemanticas(exc,grupoDiasLab.getRegistros().get(0),grupoDiasLab.getRegistros().get(0).getNumeroLineaArchivo());
		}
		
		return grupoCotizantes;
	}

	/**
	 * Procesar los registros del grupo de cotizantes.
	 * 
	 * @param grupoCotizantes Grupo de cotizantes con registros SLN/COM.
	 * @param archivoDto Objeto dto del archivo actual
	 * @return retorna el objeto de grupo cotizantes con todos los registros
	 *         procesados.
	 *            
	 * @throws ApplicationException 
	 * 
	 */
	@SuppressWarnings("deprecation")
	private GrupoCotizantesSLNDTO procesarGrupoCotizantesSlnComTp2PlanillaN(
			GrupoCotizantesSLNDTO grupoCotizantes,
			ArchivoEnProcesoDTO archivoDto) throws ApplicationException {

		// Same flow as procesarGrupoCotizantesSlnComTp2 for N planillas. Every registro is an R
		// bean carrying its A and C, the marks are set on all three, and a null contributor from
		// the pair processing counts as a previous error. It also runs a group health IBC check
		// that the non-N version does not run.
		PlanillaCotizanteDTO planillaCotizanteSlnDTO = null;

		PlanillaCotizanteDTO planillaCotizanteComDTO = null;

		PlanillaCotizanteDTO planillaCotizanteDLDTO = null;

		GrupoCotizantesDTO grupoCotizantesDiasLab = null;

		boolean excepcionPrevia = false;

		boolean isValidarMultiplesReg = false;

		grupoCotizantes.setEdicionRegTp2Corrector(archivoDto
				.isEdicionRegTp2Corrector());

		grupoCotizantesDiasLab = new GrupoCotizantesDTO();

		
		//Validación de Multiples Cotizantes al grupo de Dias Laborados.
		if (!grupoCotizantes.getRegistrosDiasLaborados().isEmpty()) {

			// Multi-record checks only apply with at least two worked-days pairs.
			isValidarMultiplesReg = grupoCotizantes.getRegistrosDiasLaborados()
					.size() > 1;

			for (PlanillaRegT02 diaLaborado : grupoCotizantes
					.getRegistrosDiasLaborados()) {

				diaLaborado.setRegistroAgrupadoNuevaSLN(true);

				diaLaborado.setRegistroDiasLaboradosNuevaSLN(true);

				diaLaborado.setRegistroAgrupadoNuevaSLN(true);

				diaLaborado.getBeanA().setRegistroAgrupadoNuevaSLN(true);

				diaLaborado.getBeanA().setRegistroDiasLaboradosNuevaSLN(true);

				diaLaborado.getBeanA().setRegistroAgrupadoNuevaSLN(true);

				diaLaborado.getBeanC().setRegistroAgrupadoNuevaSLN(true);

				diaLaborado.getBeanC().setRegistroDiasLaboradosNuevaSLN(true);

				diaLaborado.getBeanC().setRegistroAgrupadoNuevaSLN(true);

				grupoCotizantesDiasLab.addRegistro(diaLaborado);
			}

			//Procesar Dias laborados
			grupoCotizantesDiasLab = procesarGrupoCotizantesTp2PlanillaN(
					grupoCotizantesDiasLab, archivoDto, false);

			for (PlanillaCotizanteDTO cotizanteDTO : grupoCotizantesDiasLab
					.getCotizantes()) {

				// A null contributor means that pair already failed and was logged. It is still
				// added, so the worked-days list keeps one entry per pair.
				if (cotizanteDTO == null)
					excepcionPrevia = true;

				grupoCotizantes.addCotizanteDL(cotizanteDTO);

			}
		}

		//Procesamiento Cotizante SLN si aplica
		if (grupoCotizantes.isTieneSln()) {
			try {
				grupoCotizantes.getRegistroSLN().setRegistroAgrupadoNuevaSLN(
						true);

				grupoCotizantes.getRegistroSLN().getBeanA()
						.setRegistroAgrupadoNuevaSLN(true);

				grupoCotizantes.getRegistroSLN().getBeanC()
						.setRegistroAgrupadoNuevaSLN(true);

				// The SLN pair is validated and turned into an R contributor like any other pair;
				// a null result marks the group as failed.
				planillaCotizanteSlnDTO = procesarBeanRegistroT02PlanillaN(
						grupoCotizantes.getRegistroSLN().getBeanA(),
						grupoCotizantes.getRegistroSLN().getBeanC(),
						archivoDto);

				if (planillaCotizanteSlnDTO == null)
					excepcionPrevia = true;

				grupoCotizantes.setCotizanteSLN(planillaCotizanteSlnDTO);

				grupoCotizantesDiasLab.addCzte(planillaCotizanteSlnDTO);
			} catch (ApplicationException exc) {

				//Bitacorear el error sobre el registro SLN
				helper.manejarExcepcionesSemanticas(exc, grupoCotizantes
						.getRegistroSLN().getBeanC(), grupoCotizantes
						.getRegistroSLN().getNumeroLineaArchivo());

				grupoCotizantes.getRegistroSLN().setExcepcion(exc);

				excepcionPrevia = true;
			}

		}

		//Procesamiento Cotizante COM si aplica
		if (grupoCotizantes.isTieneCom()) {

			Collection<ApplicationException> excepcionesFSPCom = null;

			try {

				grupoCotizantes.getRegistroCOMISION().setRegistroAgrupadoNuevaSLN(true);

				// The commission pair is processed with esRegistroCom true, which skips the rule
				// that a zero-total R needs a novelty. Its FSP check only runs when the pair
				// produced a contributor.
				planillaCotizanteComDTO = procesarBeanRegistroT02PlanillaN(
						grupoCotizantes.getRegistroCOMISION().getBeanA(),
						grupoCotizantes.getRegistroCOMISION().getBeanC(),
						archivoDto,
						true);

				if (planillaCotizanteComDTO != null) {
					grupoCotizantes.setCotizanteCOMISION(planillaCotizanteComDTO);

					grupoCotizantesDiasLab.addCzte(planillaCotizanteComDTO);

					excepcionesFSPCom = planillaArcCotizanteValidator
							.validarIntentosAportesFSPRegistroComision(
									grupoCotizantes.getRegistroCOMISION()
											.getBeanC(),
									planillaCotizanteComDTO, encabezado);
					/*Se recorren excepciones para el cotizante
					 * Manejo de Excepciones semanticas*/
					for (ApplicationException excepcion : excepcionesFSPCom) {
						helper.manejarExcepcionesSemanticas(excepcion,
								grupoCotizantes.getRegistroCOMISION(),
								grupoCotizantes.getRegistroCOMISION()
										.getNumeroLineaArchivo());
						excepcionPrevia = true;
					}
				} else {
					excepcionPrevia = true;
				}
			} catch (ApplicationException exc) {

				helper.manejarExcepcionesSemanticas(exc, grupoCotizantes
						.getRegistroCOMISION(), grupoCotizantes
						.getRegistroCOMISION().getNumeroLineaArchivo());

				grupoCotizantes.getRegistroCOMISION().setExcepcion(exc);

				excepcionPrevia = true;
			}
		}

		Collection<ApplicationException> excepcionesFSP = null;

		Collection<ExcepcionNuevaSLNDTO> excepcionesSln = null;
		//Si tiene COM o SLN aplica estas validaciones
		if (grupoCotizantes.isTieneCom() || grupoCotizantes.isTieneSln()) {
			//Validaciones de SLN
			excepcionesSln = planillaArcCotizanteValidator.validarDatosSLNCOMPlanillaN(
					grupoCotizantes,
					(planillaCotizanteSlnDTO != null) ? planillaCotizanteSlnDTO
							: planillaCotizanteComDTO,
							this.encabezado);
			/*Se recorren excepciones para el cotizante
			 * Manejo de Excepciones semanticas*/
			for (ExcepcionNuevaSLNDTO excepcionCom : excepcionesSln) {
				for (ApplicationException excepcion : 
					excepcionCom.getExcepcionesRegistro()) {
					helper.manejarExcepcionesSemanticas(excepcion,
							excepcionCom.getRegistroconErrores(),
							excepcionCom.getRegistroconErrores()
									.getNumeroLineaArchivo());
					//Se asigna la excepcion al registro afectado
					if (grupoCotizantes.isTieneCom()) {
						grupoCotizantes.getRegistroCOMISION().setExcepcion(
								excepcion);
					} else if (grupoCotizantes.isTieneSln()) {
						grupoCotizantes.getRegistroSLN().setExcepcion(excepcion);
					}
					excepcionPrevia = true;
				}
			}
		}

		//Si no hay excepciones de COM o SLN realizar las siguientes validaciones
		if(!excepcionPrevia && !grupoCotizantesDiasLab.isOcurrioExcepcion()){
			//validaciones del FSP
			excepcionesFSP = planillaArcCotizanteValidator.validarFSPsAjustadoSLNPnllaN(
					grupoCotizantes, this.encabezado);
			// For each FSP finding the anchor is the SLN record when present, otherwise the last
			// worked-days record.
			PlanillaRegT02 beanError = null;
			/*Se recorren excepciones para el cotizante
			 * Manejo de Excepciones semanticas*/
			for (ApplicationException excepcion : excepcionesFSP) {
				if (grupoCotizantes.isTieneSln()) {
					//si aplica es una SLN se bitacorea sobre el regT02
					beanError = grupoCotizantes.getRegistroSLN();
				}
				else if (grupoCotizantes.getCantidadRegistrosDL() > 0) {
					//Si es un registroT02 con dias laborados se bitacorea 
					//en el ultimo registro de esta fracción de novedades.
					beanError = ((ArrayList<PlanillaRegT02>)grupoCotizantes.
							getRegistrosDiasLaborados()).
							get(grupoCotizantes.getCantidadRegistrosDL() - 1);
				}

				helper.manejarExcepcionesSemanticas(excepcion,
						beanError, beanError.getNumeroLineaArchivo());
				beanError.setExcepcion(excepcion);

			}
		}
		
		//Si no hay excepciones de COM o SLN realizar las siguientes validaciones
		if(!excepcionPrevia && !grupoCotizantesDiasLab.isOcurrioExcepcion()){
			//validaciones de Salud para registros Grupales
			excepcionesFSP = planillaArcCotizanteValidator.validarIBCSaludMultiplesContratosSLNPnllaN(
					grupoCotizantes, this.encabezado);
			// Group health IBC check for N planillas, with the same anchor rule and the same
			// precondition that nothing failed so far.
			PlanillaRegT02 beanError = null;
			/*Se recorren excepciones para el cotizante
			 * Manejo de Excepciones semanticas*/
			for (ApplicationException excepcion : excepcionesFSP) {
				if (grupoCotizantes.isTieneSln()) {
					//si aplica es una SLN se bitacorea sobre el regT02
					beanError = grupoCotizantes.getRegistroSLN();
				}
				else if (grupoCotizantes.getCantidadRegistrosDL() > 0) {
					//Si es un registroT02 con dias laborados se bitacorea 
					//en el ultimo registro de esta fracción de novedades.
					beanError = ((ArrayList<PlanillaRegT02>)grupoCotizantes.
							getRegistrosDiasLaborados()).
							get(grupoCotizantes.getCantidadRegistrosDL() - 1);
				}

				helper.manejarExcepcionesSemanticas(excepcion,
						beanError, beanError.getNumeroLineaArchivo());
				beanError.setExcepcion(excepcion);

			}
		}
		
		if (grupoCotizantes.getCotizantesDiasLaborados() != null
				&& !grupoCotizantes.getCotizantesDiasLaborados().isEmpty()
				&& grupoCotizantes.getCotizanteSLN() != null) {
			// As in the non-N version, an AVP on the SLN pair is rejected when worked-days
			// contributors exist.
			PlanillaRegT02 beanError = grupoCotizantes.getRegistroSLN();
			for (NovedadDTO nov : grupoCotizantes.getCotizanteSLN()
					.getNovedades()) {
				if (nov.getTipoNovedad().equals(
						NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario)) {
					helper
							.manejarExcepcionesSemanticas(
									new ApplicationException(NovedadesExceptionCodes.AVP_NO_APLICA_DIAS_LAB_CON_SLN,
											new Object[] { beanError
													.getAVPAporteVoluntario28(),
													beanError.getAVPAporteVoluntario28Type() }),
									beanError, beanError
											.getNumeroLineaArchivo());

					beanError
							.setExcepcion(new ApplicationException(NovedadesExceptionCodes.AVP_NO_APLICA_DIAS_LAB_CON_SLN));
				}

			}
		}
		
		try{
		//Validar multiples registros einformaciones específicas.
		if (isValidarMultiplesReg && !grupoCotizantesDiasLab.isOcurrioExcepcion())
			validarDiasAportesMulplesContratos(grupoCotizantesDiasLab,
					archivoDto, true);
		}catch(ApplicationException exc){
			// Day check for the N worked-days group using each contributor's C data; a shortfall
			// is logged on the first R bean.
			helper.manejarExcepcionesSemanticas(exc,
					(PlanillaRegTAbstract) grupoCotizantesDiasLab.getRegistros().get(0), 
					grupoCotizantesDiasLab.getRegistros().get(0).getNumeroLineaArchivo());
		}
		return grupoCotizantes;
	}

	/**
	 * Procesa las validaciones necesarias al encontrar registros de Cotizantes
	 * multiples contratos.
	 * 
	 * @param grupoCotizantes Grupo de cotizantes del registro actual.
	 * @param archivoEnProcesoDTO Objeto dto del archivo actual
	 * @throws ApplicationException 
	 */
	private void validacionesCotizantesMultiplesContratos(
			GrupoCotizantesDTO grupoCotizantes,
			ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException {

		PlanillaCotizanteDTO czteConsolidado = null;
		boolean errorAnterior = false;

		//Validación de habilitación de repeticiones de cotizantes 
		if (!encabezado.isRepCztesMultiples() &&
				encabezado.getIdSoiTpPlanilla().compareTo(TipoPlanillaType
						.I_INDEPENDIENTES.getIdTpPlanilla()) == 0) {
			//No es posible procesar el multiples cotizantes un mismo día.
			helper.manejarExcepcionesSemanticas(
					new ApplicationException(ClavesMensajesArchivoConstants.PLANILLA_INDPENDIENTE_CON_MULTIPLE_VSP_VST),
					grupoCotizantes.getRegistro(0),
					grupoCotizantes.getRegistro(0).getNumeroLineaArchivo());
		}

		//Validación para que el pago del FSP sea en el último de los registros
		try {
			// FSP errors are logged on the last record of the group, the one the check expects to
			// carry the group's FSP payment.
			planillaArcCotizanteValidator.validarAporteFSPMultiplesContratos(
					grupoCotizantes, encabezado);
		} catch (ApplicationException e) {
			helper.manejarExcepcionesSemanticas(e, grupoCotizantes
					.getRegistro(grupoCotizantes.size() - 1),
					grupoCotizantes.getRegistro(grupoCotizantes.size() - 1)
							.getNumeroLineaArchivo());
		}

		//Validación de que los IBC de Salud, deben ser todos iguales o 
		//tener exoneración de aportes de salud (N).
		try {
			// On failure every record's Ley 1607 field is marked correctable with expected value
			// N. When the exception bundles several, each one gets that field as message
			// parameter, and the exception is then logged on every record.
			planillaArcCotizanteValidator.validarIBCSaludMultiplesContratos(
					grupoCotizantes, encabezado);
		} catch (ApplicationException e) {

			for (PlanillaRegT02 regT02 : grupoCotizantes.getRegistros()) {

				regT02.getCotizanteExoneradoLey160776()
						.setConErrorCorregible(true);//Bitacorear corrección
				regT02.getCotizanteExoneradoLey160776().setValorEsperado("N");

				if (e.isMultiple()) {
					for (ApplicationException exc : e.getAppExceptionSet()) {
						exc.setParametrosReemplazo(new Object [] {regT02.getCotizanteExoneradoLey160776()});
						e.setParametrosReemplazo(new Object [] {regT02.getCotizanteExoneradoLey160776()});	
					}
				}

				helper
						.manejarExcepcionesSemanticas(e, regT02, regT02
								.getNumeroLineaArchivo());
			}
		}
		//Validación de las administradoras contra el registro consolidado.
		PlanillaRegT02 registroConsolidado = planillaArcCotizanteValidator
				.obtenerRegistroConsolidadoMultiplesContratos(grupoCotizantes);
		//Recorre todos los registros independientemente si son de dias laborados o SLN
		for (PlanillaRegT02 regT02 : grupoCotizantes.getRegistros()) {
			try {
				// Each record's administrators are compared with the consolidated record built
				// from the group; a mismatch is logged on that record and the loop goes on.
				planillaArcCotizanteValidator
						.validarAdministradorasVsRegistroConsolidado(regT02,
								registroConsolidado);
			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, regT02, regT02
						.getNumeroLineaArchivo());
				errorAnterior = true;
			}
		}
	}

	/**
	 * Procesa las validaciones necesarias al encontrar registros de Cotizantes
	 * multiples contratos en planillas N.
	 * 
	 * @param grupoCotizantes Grupo de cotizantes del registro actual.
	 * @param archivoEnProcesoDTO Objeto dto del archivo actual
	 * @throws ApplicationException 
	 */
	private void validacionesCotizantesMultiplesContratosPlanillaN(
			GrupoCotizantesDTO grupoCotizantes,
			ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException {
 
		// Same checks for N planillas, without the independent-planilla rule, using the N-specific
		// FSP and health IBC validators on the R beans.
		boolean errorAnterior = false;
		ArrayList<PlanillaRegT02> beansA = new ArrayList<PlanillaRegT02>();
		ArrayList<PlanillaRegT02> beansC = new ArrayList<PlanillaRegT02>();
		for (PlanillaRegT02 beanR : grupoCotizantes.getRegistros()) {
			beansA.add(beanR.getBeanA());
			beansC.add(beanR.getBeanC());
		}

		//Validación para que el pago del FSP sea en el último de los registros
		try {
			// The FSP finding is logged on the last R bean of the group.
			planillaArcCotizanteValidator.validarAporteFSPMultiplesContratosPlanillasN(
					grupoCotizantes, encabezado);
		} catch (ApplicationException e) {
			helper.manejarExcepcionesSemanticas(e, grupoCotizantes
					.getRegistro(grupoCotizantes.size() - 1),
					grupoCotizantes.getRegistro(grupoCotizantes.size() - 1)
							.getNumeroLineaArchivo());
		}

		//Validación de que los IBC de Salud, deben ser todos iguales o 
		//tener exoneración de aportes de salud (N).
		try {
			// On a health IBC mismatch, every R bean's Ley 1607 field is marked correctable with
			// expected value N and the finding is logged on it.
			planillaArcCotizanteValidator.validarIBCSaludMultiplesContratosPlanillasN(
					grupoCotizantes, encabezado);
		} catch (ApplicationException e) {

			for (PlanillaRegT02 regT02 : grupoCotizantes.getRegistros()) {

				regT02.getCotizanteExoneradoLey160776()
						.setConErrorCorregible(true);//Bitacorear corrección
				regT02.getCotizanteExoneradoLey160776().setValorEsperado("N");

				if (e.isMultiple()) {
					for (ApplicationException exc : e.getAppExceptionSet()) {
						exc.setParametrosReemplazo(new Object [] {regT02.getCotizanteExoneradoLey160776()});
						e.setParametrosReemplazo(new Object [] {regT02.getCotizanteExoneradoLey160776()});	
					}
				}

				helper
						.manejarExcepcionesSemanticas(e, regT02, regT02
								.getNumeroLineaArchivo());
			}
		}

		//Validación de las administradoras contra el registro consolidado.
		PlanillaRegT02 registroConsolidadoR = planillaArcCotizanteValidator
				.obtenerRegistroConsolidadoMultiplesContratos(grupoCotizantes);

		//Recorre todos los registros independientemente si son de dias laborados o SLN
		for (PlanillaRegT02 regT02 : grupoCotizantes.getRegistros()) {
			try {
				// Administrator consistency is checked per R bean against the consolidated record,
				// logging mismatches and continuing.
				planillaArcCotizanteValidator
						.validarAdministradorasVsRegistroConsolidado(regT02,
								registroConsolidadoR);

			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, regT02, regT02
						.getNumeroLineaArchivo());
				errorAnterior = true;
			}
		}
	}

	/**
	 * Validates one A or C record of an N planilla as a standalone contributor: sequence,
	 * mandatory fields, conversion through convertirValidarPlanillaN, type 40 bookkeeping, the
	 * header ARP check, counting and the 5 SMMLV flag. It neither stores the contributor nor adds
	 * it to the totals; the four-argument procesarBeanRegistroT02PlanillaN does that for A, C and
	 * R. It replaces the shared planillaArcCotizanteValidator with a new general one.
	 */
	private PlanillaCotizanteDTO procesarBeanRegistroT02PlanillaN(PlanillaRegT02 bean,
	        ArchivoEnProcesoDTO archivoDto) throws ApplicationException 
	{
	    int consecutivoRegT02 = bean.getNumeroLineaArchivo() - 1;
	    if (!archivoDto.isPlanillaCorrector()
	            && bean.getSecuencia2Type().longValue() != consecutivoRegT02)
	    {
	        // * Registro tipo 2, Campo 2, No registra correctamente la secuencia del
	        // registro (20092)
	        bean.getSecuencia2().setValorEsperado(String.valueOf(consecutivoRegT02));
	        throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_CONSECUTIVO_REGISTRO,
	                new Object[]
	                { bean.getSecuencia2() });
	    }
	    PlanillaArcCotizanteValidator validator = new PlanillaArcCotizanteValidator(
	            this.datasourceValidacion);
	    this.planillaArcCotizanteValidator = validator;
	    boolean isPlanillaI = false;
	
	    if (archivoDto != null
	            && archivoDto.getCodTipoPlanilla().equals(
	                    TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla()))
	    {
	        isPlanillaI = true;
	    }
	    boolean isPlanillaA = false;
		if(archivoDto != null && 
				archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())){
			isPlanillaA = true;
		}
	    // validamos datos obligatorios
	    validator.validarDatosObligatoriosYMarcasArchivo(bean,isPlanillaI,isPlanillaA);
	    // procesamos
	    PlanillaCotizanteDTO planillaCotizanteDTO = convertirValidarPlanillaN(archivoDto,
	            bean, archivoDto.getAceptaRenunciaLey1233());
	
	    // A type 40 contributor sets existeCzteTp40 and remembers its bean for the message, while
	    // any of the listed independent or council types sets existeCzteValidaTp40.
	    // validacionesDespuesDeProcesadoElArchivo reports a Y planilla that has the first without
	    // the second.
	    if (planillaCotizanteDTO.getIdTipoCotizante().equals(
	            TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()))
	    {
	        existeCzteTp40 = true;
	        ultimoBeanRegTp40 = bean;
	    }
	    else
	    // solo validamos uno de estos tipos
	    if (planillaCotizanteDTO.getIdTipoCotizante().equals(
	            TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO
	                    .getIdTpCotizante())
	            || planillaCotizanteDTO.getIdTipoCotizante().equals(
	                    TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD
	                            .getIdTpCotizante())
	            || planillaCotizanteDTO
	                    .getIdTipoCotizante()
	                    .equals(
	                            TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD
	                                    .getIdTpCotizante())
	            || planillaCotizanteDTO
	                    .getIdTipoCotizante()
	                    .equals(
	                            TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP
	                                    .getIdTpCotizante())
	            || planillaCotizanteDTO
	                    .getIdTipoCotizante()
	                    .equals(
	                            TipoCotizanteType.TC_53_AFILIADO_PARTICIPE
	                                    .getIdTpCotizante())
	            || planillaCotizanteDTO.getIdTipoCotizante().equals(
	                    TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante())
	            || planillaCotizanteDTO.getIdTipoCotizante().equals(
	                    TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante()))
	    {
	        existeCzteValidaTp40 = true;
	    }
	    // Campo 23 del encabezado: debe estar diligenciado para aportantes
	    // entidades o universidades publicas con regimen especial en salud
	    if (!helper.huboErrores())
	    {
	        // Public entities with a special health regime must report the ARP code in the header
	        // when the contributor requires it; a missing code is logged on the header bean.
	        if (encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpAportante()
	                .equals(
	                        TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD
	                                .getIdTpAportante())
	                && planillaCotizanteDTO.isValidarArpEntPub())
	        {
	            if (encabezadoRegT01.getCodARP().getValorAlfanumerico() == null)
	            {
	                helper.manejarExcepcionesSemanticas(
	                        new ApplicationException(
	                                ClavesMensajesArchivoConstants.COD_ARP_REGISTRO_TIPO_1_INVALIDO, new Object[]
	                                { encabezadoRegT01.getCodARP(),
	                                        encabezadoRegT01.getCodARP().getNombreCampo() }),
	                        encabezadoRegT01, encabezadoRegT01.getNumeroLineaArchivo());
	            }
	        }
	        if (!archivoDto.isEnProcesoDeReValidacion() && !isValidacionIndividualCorrector)
	        {
	            // hayAporteSaludSecretaria reflects the most recent contributor only, since each
	            // call sets it to true or false.
	            if (encabezado.isAportanteNormatividad3006Secretarias())
	            {
	            	//@formatter:off
	            	if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null &&
	                        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema() != null &&
	                planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema().compareTo(BigDecimal.ZERO)>0){
	            		
	                    hayAporteSaludSecretaria = true;
	                } else
	                {
	                    hayAporteSaludSecretaria = false;
	                }
	                //@formatter:on
	            }
	        }
	    }

	    // The counting key is the identification type id, a dash and the document number, for
	    // example 1-12345. A set keeps each contributor once, however many records it has.
	    String numeroId = planillaCotizanteDTO.getNroIdentificacion();
	    String idTipoID = String.valueOf(planillaCotizanteDTO.getIdTipoIdentificacion());
	    StringBuilder llaveId = new StringBuilder(idTipoID).append("-").append(numeroId);

	    if (!contadorCotizantesSet.contains(llaveId.toString()))
	    {
	        contadorCotizantesSet.add(llaveId.toString());
	    }

	    if (planillaCotizanteDTO.getIdTipoCotizante().compareTo(
	            TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == 0
	            && !contadorCotizantesTp40Set.contains(llaveId.toString()))
	    {
	        contadorCotizantesTp40Set.add(llaveId.toString());
	    }
	    // Each map keeps the last bean seen per administrator code; the type 06 checks look
	    // administrator codes up here.
	    if (planillaCotizanteDTO.getCodigoAdmSalud() != null)
	    {
	        admSaludReg2Map.put(planillaCotizanteDTO.getCodigoAdmSalud(), bean);
	    }
	    if (planillaCotizanteDTO.getCodigoAdmARP() != null)
	    {
	        admRiesgoReg2Map.put(planillaCotizanteDTO.getCodigoAdmARP(), bean);
	    }
	    PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();
	    ArrayList<PlanillaCotizanteDTO> cotizantes = new ArrayList<PlanillaCotizanteDTO>();
	    cotizantes.add(planillaCotizanteDTO);
	    // Flags the file when this contributor's IBC reaches 5 SMMLV for the health period. Once
	    // set the flag stays set, and the successful finaliser copies it to the status update.
	    if (planillaConsultaDG.validarCotizantesIBCMayorIgual5SMMLV(cotizantes,
	            archivoDto.getPeriodoSalud().getPeriodoCalendar()))
	    {
	        archivoDto.setSupera5SMMLV(true);
	    }
	
	    return planillaCotizanteDTO;
	
	}

	/**
	 * Se agregan las variables del archivo original en el DTO por cada cotizante
	 * @param archivoDto
	 * @param planillaCotizanteDTO
	 * @param bean
	 */
	public void validacionVariablesArchivoOriginal(ArchivoEnProcesoDTO archivoDto,
	        PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
	{
	    // Copies the values as originally reported in the file (AFP code, names, EPS code), which
	    // validarPlanillaXArchivoCorrector stores on each bean, onto the contributor. A null
	    // source value leaves the DTO field unchanged.
	    if (bean.getCodAfpReportada() != null)
	    {
	        planillaCotizanteDTO
	                .setCodAfpReportada(bean.getCodAfpReportada() != null ? bean
	                        .getCodAfpReportada() : null);
	    }
	
	    if (bean.getPrimerNombreArchivo() != null)
	    {
	        planillaCotizanteDTO
	                .setPrimerNombreArchivo(bean.getPrimerNombreArchivo() != null ? bean
	                        .getPrimerNombreArchivo() : null);
	    }
	
	    if (bean.getSegundoNombreArchivo() != null)
	    {
	        planillaCotizanteDTO
	                .setSegundoNombreArchivo(bean.getSegundoNombreArchivo() != null ? bean
	                        .getSegundoNombreArchivo() : null);
	    }
	
	    if (bean.getPrimerApellidoArchivo() != null)
	    {
	        planillaCotizanteDTO
	                .setPrimerApellidoArchivo(bean.getPrimerApellidoArchivo() != null ? bean
	                        .getPrimerApellidoArchivo() : null);
	    }
	
	    if (bean.getSegundoApellidoArchivo() != null)
	    {
	        planillaCotizanteDTO
	                .setSegundoApellidoArchivo(bean.getSegundoApellidoArchivo() != null ? bean
	                        .getSegundoApellidoArchivo() : null);
	    }
	
	    if (bean.getCodAdministradoraEpsArchivo() != null)
	    {
	        planillaCotizanteDTO
	                .setCodAdministradoraEpsArchivo(bean.getCodAdministradoraEpsArchivo() != null ? bean
	                        .getCodAdministradoraEpsArchivo() : null);
	    }
	}

	/**
	 * Agrega el cotizante al reporte de validacion de planilla previa
	 * @param archivoDto
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	public void validacionCztePlanillaPrevia(ArchivoEnProcesoDTO archivoDto,
	        PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
	        throws ApplicationException
	{
	    // periodo marzo de 2016
	    PeriodoType periodoType = new PeriodoType((byte) 3, 2016);
	    // Applies only to periods after the fixed reference period built here, when the file asks
	    // for the previous-planilla check, and for planilla types E, A, Y, T, S and I.
	    boolean isFechaMayor = archivoDto.getPeriodoNoSalud().getPeriodoCalendar()
	            .compareTo(periodoType.getPeriodoCalendar()) > 0;
	    if (isFechaMayor
	            && archivoDto.isAplicaValidacionPlanillaPrevia()
	            && (archivoDto.getCodTipoPlanilla().equals(
	                    TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla())
	                    || archivoDto.getCodTipoPlanilla().equals(
	                            TipoPlanillaType.A_EMPLEADOS_ADICIONALES
	                                    .getCodTpPlanilla())
	                    || archivoDto.getCodTipoPlanilla().equals(
	                            TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS
	                                    .getCodTpPlanilla())
	                    || archivoDto.getCodTipoPlanilla().equals(
	                            TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla())
	                    || archivoDto.getCodTipoPlanilla().equals(
	                            TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES
	                                    .getCodTpPlanilla()) || archivoDto
	                    .getCodTipoPlanilla().equals(
	                            TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla())))
	    {
            // One report row per contributor, with no stored planilla behind it (id 0, empty
            // number), the file's line and type 2. helper collects the rows, and after the file
            // they are sent to the stored procedure that detects differences.
            PlanillaReporteCotizanteDTO cotizanteDTO = null;
	            cotizanteDTO = new PlanillaReporteCotizanteDTO();
	            cotizanteDTO.setIdSoiPlanilla(0l);
				cotizanteDTO.setCodTpPlanilla(archivoDto.getCodTipoPlanilla());
				cotizanteDTO.setNumeroPlanilla("");
				cotizanteDTO.setPeriodoSaludSQl(archivoDto.getPeriodoNoSalud().getPeriodoCalendar());
				cotizanteDTO.setIdSoiAportante(archivoDto.getIdAportante().intValue());
	            cotizanteDTO.setNumeroIdentificacionApte(archivoDto.getNroDocAportante());
	            cotizanteDTO.setCodTpIdentificacionApte(archivoDto.getCodTpDocAportante());
				cotizanteDTO.setCodTpCotizante(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante());
				cotizanteDTO.setIdSoiTpCotizante(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante());
				cotizanteDTO.setNumeroIdentificacionCzte(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getNroIdentificacion());
				cotizanteDTO.setCodTpIdentificacionCzte(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoIdentificacion());
	            //informacion de novedades ingreso.
				NovedadDTO novedadIng = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
				boolean encontroNovedad = false;
				if(novedadIng != null) {
					cotizanteDTO.setPosInicial(bean.getINGIngreso15().getPosIni() + "");
					cotizanteDTO.setPosFinal(bean.getINGIngreso15().getPosFin() + "");
					encontroNovedad = true;
					if(novedadIng.getTipoING() != null && novedadIng.getTipoING().equals(SubsistemasNovedadType.TODOS)) {
						cotizanteDTO.setIngTodos(1);
					} else {
						cotizanteDTO.setIngTodos(0);
					}
					if(novedadIng.getTipoING() != null && novedadIng.getTipoING().equals(SubsistemasNovedadType.PENSION)) {
						cotizanteDTO.setIngPension(1);
					} else {
						cotizanteDTO.setIngPension(0);
					}
					if(novedadIng.getTipoING() != null && novedadIng.getTipoING().equals(SubsistemasNovedadType.RIESGO)) {
						cotizanteDTO.setIngRiesgos(1);
					} else {
						cotizanteDTO.setIngRiesgos(0);
					}
				} else {
					cotizanteDTO.setIngRiesgos(0);
					cotizanteDTO.setIngPension(0);
					cotizanteDTO.setIngTodos(0);
				}
				//informacion de la novedad de retiro.
				NovedadDTO novedadRet = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
				// When a RET is also present its positions replace those of ING, so a record with
				// both reports the RET positions.
				if(novedadRet != null) {
					cotizanteDTO.setPosInicial(bean.getRETRetiro16().getPosIni() + "");
					cotizanteDTO.setPosFinal(bean.getRETRetiro16().getPosFin() + "");
					encontroNovedad = true;
					if(novedadRet.getTipoRET() != null && novedadRet.getTipoRET().equals(SubsistemasNovedadType.TODOS)) {
						cotizanteDTO.setRetTodos(1);
					} else {
						cotizanteDTO.setRetTodos(0);
					}
					if(novedadRet.getTipoRET() != null && novedadRet.getTipoRET().equals(SubsistemasNovedadType.PENSION)) {
						cotizanteDTO.setRetPension(1);
					} else {
						cotizanteDTO.setRetPension(0);
					}
					if(novedadRet.getTipoRET() != null && novedadRet.getTipoRET().equals(SubsistemasNovedadType.RIESGO)) {
						cotizanteDTO.setRetRiesgos(1);
					} else {
						cotizanteDTO.setRetRiesgos(0);
					}
				} else {
					cotizanteDTO.setRetTodos(0);
					cotizanteDTO.setRetPension(0);
					cotizanteDTO.setRetRiesgos(0);
				}
				//si no se ha encontrado novedad las actualiza en vacio
				if(!encontroNovedad) {
					cotizanteDTO.setPosInicial("");
					cotizanteDTO.setPosFinal("");
				}
				cotizanteDTO.setIsEnLinea(0);
				cotizanteDTO.setTipoRegistro("2");
				cotizanteDTO.setNumeroLinea(bean.getNumeroLineaArchivo() + "");
	            helper.agregarCotizanteReporteValidacionPrevia(cotizanteDTO);
	    }
	}

	/**
	 * Valida que el cotizante independiente sea el mismo que el tipo y numero de
	 * identificacion del aportante de la planilla, y que no haya mas de uno.
	 * @param archivoDto
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	public void validarNEC186CotizanteIndependiente(ArchivoEnProcesoDTO archivoDto,
	        PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
	        throws ApplicationException
	{
	    if (archivoDto != null
	            && TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla().equals(
	                    archivoDto.getCodTipoPlanilla())
	            && TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante().equals(planillaCotizanteDTO.getCodTipoCotizante()))
	    {
	        Collection<ApplicationException> mensajes = new ArrayList<ApplicationException>();
	        String numeroIdentificacion = planillaCotizanteDTO
	                .getDatosBasicosCotizanteVO().getNroIdentificacion();
	
	        String tipoIdentificacionCot = planillaCotizanteDTO
	                .getDatosBasicosCotizanteVO().getCodTipoIdentificacion();
	
	        // The message shows the document type code followed directly by the number, without a
	        // separator.
	        String mensajeTipo = tipoIdentificacionCot + numeroIdentificacion;
	
	        if (!(archivoDto.getCodTpDocAportante().equals(tipoIdentificacionCot) && archivoDto
	                .getNroDocAportante().equals(numeroIdentificacion)))
	        {
	            mensajes.add(new ApplicationException(
	                    CotizanteExceptionCodes.COTIZANTE_INVALIDO_PLANILLA_I,
	                    new Object[]
	                    {
	                            bean.getNumeroIdentificacionCotizante4(),
	                            mensajeTipo,
	                            planillaCotizanteDTO.getDatosBasicosCotizanteVO()
	                                    .getPrimerNombre(),
	                            planillaCotizanteDTO.getDatosBasicosCotizanteVO()
	                                    .getPrimerApellido() }));
	        }
	        // The counter grows even when the identity check failed, so a second type 3 record is
	        // always reported as repeated.
	        cotizantesTp3EnPlanillaCount++;
	        if (cotizantesTp3EnPlanillaCount > 1)
	        {
	            mensajes.add(new ApplicationException(
	                    CotizanteExceptionCodes.COTIZANTE_REPETIDO_PLANILLA_I_ARCHIVO,
	                    new Object[]
	                    { bean.getTpCotizante5() }));
	        }
	        if (mensajes.size() > 0)
	        {
	            throw new ApplicationException(mensajes);
	        }
	    }
	}

	/**
	 * En planilla E el cotizante no puede ser el mismo aportante; si lo es, es un
	 * error.
	 * @param archivoDto
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	public void validarNEC187PlanillaECotizanteVsAportante(
	        ArchivoEnProcesoDTO archivoDto, PlanillaCotizanteDTO planillaCotizanteDTO,
	        PlanillaRegT02 bean) throws ApplicationException
	{
	    // In an E planilla whose contributor is not identified by NIT, a worker with the
	    // contributor's own document type and number is rejected.
	    if (archivoDto != null
	            && TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla().equals(
	                    archivoDto.getCodTipoPlanilla()) && !TipoIdentificacionType.NIT.getCodTpIdentificacion().equals(archivoDto.getCodTpDocAportante()))
	    {
	        String numeroIdentificacion = planillaCotizanteDTO
	                .getDatosBasicosCotizanteVO().getNroIdentificacion();
	
	        String tipoIdentificacionCot = planillaCotizanteDTO
	                .getDatosBasicosCotizanteVO().getCodTipoIdentificacion();
	
	        String mensajeTipo = tipoIdentificacionCot + numeroIdentificacion;
	
	        // Both the document type code and the number must match for the worker to be rejected.
	        if (archivoDto.getCodTpDocAportante().equals(tipoIdentificacionCot)
	                && archivoDto.getNroDocAportante().equals(numeroIdentificacion))
	        {
	            throw new ApplicationException(
	                    CotizanteExceptionCodes.COTIZANTE_INVALIDO_PLANILLA_E_ARCHIVO,
	                    new Object[]
	                    {
	                            bean.getNumeroIdentificacionCotizante4(),
	                            mensajeTipo,
	                            planillaCotizanteDTO.getDatosBasicosCotizanteVO()
	                                    .getPrimerNombre(),
	                            planillaCotizanteDTO.getDatosBasicosCotizanteVO()
	                                    .getPrimerApellido() });
	        }
	    }
	}

	/**
	 * Validates one type 02 record outside the file loop against a given header and data source.
	 * It sets the fields the record path needs, marks the run as individual corrector validation,
	 * so nothing is stored in the temporary table and no BDUA lookup is made, and delegates to
	 * procesarBeanRegistroT02. helper and totalizador are used on that path but are not set here.
	 */
	public PlanillaCotizanteDTO procesarBeanRegistroT02Individual(
	        PlanillaAportanteDTO encabezado, PlanillaRegT02 bean,
	        ArchivoEnProcesoDTO archivoDto,
	        ValidacionArchivoDataSource datasourceValidacion)
	        throws ApplicationException
	{
	    this.encabezado = encabezado;
	    ignorarValidacionBdua = true;
	    rg02converter = new PlanillaArcCotizanteConverter(encabezado,
	            datasourceValidacion);
	    this.datasourceValidacion = datasourceValidacion;
	    this.isValidacionIndividualCorrector = true;
	    return procesarBeanRegistroT02(bean, archivoDto);
	}

	private PlanillaCotizanteDTO procesarBeanRegistroT02(PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		
		// Same sequence rule as in every type 02 path: line minus one, skipped for corrector
		// planillas.
		int consecutivoRegT02 = bean.getNumeroLineaArchivo() - 1;
		if (!archivoDto.isPlanillaCorrector() && bean.getSecuencia2Type().longValue() != consecutivoRegT02) {
			bean.getSecuencia2().setValorEsperado( String.valueOf(consecutivoRegT02));
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_CONSECUTIVO_REGISTRO, new Object[]{bean.getSecuencia2()} );
		}
		
		// A fresh general validator replaces whichever one the previous record used (J, X, U or
		// general).
		planillaArcCotizanteValidator = 
			new PlanillaArcCotizanteValidator(this.datasourceValidacion);
		
		boolean isPlanillaI = false;
		if (archivoDto != null && archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla())) {
			isPlanillaI = true;
		}
		boolean isPlanillaA = false;
		if (archivoDto != null && archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())) {
			isPlanillaA = true;
		}
		planillaArcCotizanteValidator.validarDatosObligatoriosYMarcasArchivo(bean, isPlanillaI, isPlanillaA);

		//Se transforma el reg2 del archivo en un objeto PlanillaCotizante de forma que se pueda validar
		PlanillaCotizanteDTO planillaCotizanteDTO = this.convertirValidar(archivoDto, bean, archivoDto.getAceptaRenunciaLey1233());
		// The group's absence flag goes to both the contributor and the header, so the header
		// holds the value of the most recently processed record;
		// validacionesCotizantesMultiplesContratos reads it for the independent-planilla rule.
		planillaCotizanteDTO.setRepCztesMultiples(bean.isGrupoCztesNovAusentismo());
		encabezado.setRepCztesMultiples(bean.isGrupoCztesNovAusentismo());

		
		/** Metodo de validacion NEC186. Se debe invocar aqui **/
		this.validarNEC186CotizanteIndependiente(archivoDto, planillaCotizanteDTO, bean);
		
		/** Metodo de validacion NEC187. Se debe invocar aqui **/
		this.validarNEC187PlanillaECotizanteVsAportante(archivoDto, planillaCotizanteDTO, bean);
		
		/**
		 * Validaciones sobre la informacion que se va a almacenar, teniendo en las variables originales del archivo, anteriores
		 * al procesamiento de covertir validar, es decir digitos de chequeo del archivo E y tpDoc, num ident y tpTransaccion del cotizante 
		 */
		this.validacionVariablesArchivoOriginal(archivoDto, planillaCotizanteDTO, bean);
		
		// Adds the previous-planilla report row, which is only built for the planilla types and
		// periods listed there.
		this.validacionCztePlanillaPrevia(archivoDto, planillaCotizanteDTO, bean);

		// Offline contributors skip storage, totals, counting, the administrator maps and the 5
		// SMMLV check.
		if (!planillaCotizanteDTO.isValidacionOffline()) {
			// helper.huboErrores() covers the whole file: after the first logged error anywhere,
			// later contributors are still validated but no longer stored or added to the totals.
			if (!helper.huboErrores()) {
				

				// Same type 40 bookkeeping as in the N path.
				if (planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
                    this.existeCzteTp40 = true;
                    ultimoBeanRegTp40 = bean;
                } else if (planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante()) 
				) {
                    this.existeCzteValidaTp40 = true;
				}			
	
				/**
				 * Normatividad de secretarias
				 */
				if (encabezado.getNormatividad() != null &&
						((encabezado.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
							&& encabezado.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS))
								|| encabezado.getNormatividad().containsKey (NormatividadType.SECRETARIA_SUBTIPO6))) {
					
					/**
					 * Si el cotizante no tiene aporte al fondo de solidaridad, se eliminan los campos de solidaridad y subsistencia.
					 * Si lo tiene y pertenece al SGP, se coloca como codigo de la administradora de pension FSP001
					 */
					AporteSubsistemaVO aporte = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
					// With the secretaries' rules on (the 3006 flag set true, or
					// SECRETARIA_SUBTIPO6 present), a positive solidarity contribution from a
					// subtype 6 contributor sets the pension administrator to FSP001, creating the
					// pension aporte if missing. Otherwise the solidarity and subsistence fields
					// are removed, and the pension aporte is dropped when it is not marked as
					// contributed or already points to FSP001.
					if (aporte != null && aporte.getValorAporteSubsistema() != null && aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
						
						//En caso de pertenecer al SGP, el fondo no debe cotizar debe realizarle el pago subsidiado
						//Se pone el campo FSP001
						if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null) {
							if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante().compareTo(
									SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
									.getIdSubTpCotizante()
									) == 0) {
								AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
								if (aportePension != null) {
									aportePension.setCodigoAdministradora("FSP001");
								}else{
									aportePension = new AporteSubsistemaVO();
									aportePension.setCodigoAdministradora("FSP001");
								}
								planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePension);
							}
						}
					}else{
						
						// Eliminar aportes de solidaridad y subsistencia, porque no se detecta intento de aporte.
						SubSistemaArcFSPSolidaridadValidator subSistemaArcFSPSolidaridadValidator = new SubSistemaArcFSPSolidaridadValidator(this.datasourceValidacion);
						planillaCotizanteDTO =subSistemaArcFSPSolidaridadValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
						SubSistemaArcFSPSubsistenciaValidator subSistemaArcFSPSubsistenciaValidator = new SubSistemaArcFSPSubsistenciaValidator(this.datasourceValidacion);
						planillaCotizanteDTO = subSistemaArcFSPSubsistenciaValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
						
						
						
						
						AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						if (aportePension != null ) {
							if (!aportePension.isSubsistemaAportadoSS() || aportePension.getCodigoAdministradora().equals("FSP001")) {
								CotizanteValidator.eliminarAporte(planillaCotizanteDTO, aportePension.getTipoSubSistemasType() );
							}
						}
					}					
				}
				
				
				
				
				/** Validacion del NSO relacionada con el ARP para las Entidades Publicas */
				if (encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpAportante().equals(
							TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante())
								&& planillaCotizanteDTO.isValidarArpEntPub() 
								&& encabezadoRegT01.getCodARP().getValorAlfanumerico() == null) {
					// Thrown rather than logged, so the caller records it on this record's bean.
					throw new ApplicationException(ClavesMensajesArchivoConstants.COD_ARP_REGISTRO_TIPO_1_INVALIDO, new Object[]{encabezadoRegT01.getCodARP(), encabezadoRegT01.getCodARP().getNombreCampo()});
				}
				// Only full-file runs store the contributor: revalidation and individual corrector
				// runs leave the temporary table untouched. The record is stored under its line
				// number, with line minus one as its sequence.
				if (!archivoDto.isEnProcesoDeReValidacion() && !this.isValidacionIndividualCorrector) {
					NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, false);
					almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), 
							((long)bean.getNumeroLineaArchivo()), planillaCotizanteDTO, (long)(bean.getNumeroLineaArchivo()-1), archivoDto);
					
					if (encabezado.isAportanteNormatividad3006Secretarias()) {
						if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null &&
								planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema() != null &&
								planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema().
								compareTo(BigDecimal.ZERO) > 0) {
							this.hayAporteSaludSecretaria = true;
						}else{
							this.hayAporteSaludSecretaria = false;
						}
					}
				}
				
				// The totalizer receives every contributor of an error-free file so far; its
				// totals later give the paid value and the per-administrator totals.
				totalizador.agregarCotizanteAlTotal(planillaCotizanteDTO, false);
				
			}
			
			// Counting and the administrator maps are updated for every non-offline contributor,
			// even after earlier errors, so the count check sees all contributors.
			String numeroId = planillaCotizanteDTO.getNroIdentificacion();
			String idTipoID = String.valueOf(planillaCotizanteDTO.getIdTipoIdentificacion());		
			StringBuilder llaveId = new StringBuilder(idTipoID).append("-").append(numeroId); 
			if (!contadorCotizantesSet.contains(llaveId.toString())) {
				contadorCotizantesSet.add(llaveId.toString());			
			}
			if (planillaCotizanteDTO.getIdTipoCotizante()
							.compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == 0) {
				if (!contadorCotizantesTp40Set.contains(llaveId.toString())) {
					contadorCotizantesTp40Set.add(llaveId.toString());			
				}
			}	
			
			// Last bean per administrator code, used by the type 06 checks.
			if (planillaCotizanteDTO.getCodigoAdmSalud() != null) {
				admSaludReg2Map.put(planillaCotizanteDTO.getCodigoAdmSalud(), bean);
				}
			if (planillaCotizanteDTO.getCodigoAdmARP() != null) {
				admRiesgoReg2Map.put(planillaCotizanteDTO.getCodigoAdmARP(), bean);
				}
			
			//Valida si el IBC del cotizante es mayor o igual a 5 SMMLV
			PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();
			ArrayList<PlanillaCotizanteDTO> cotizantes = new ArrayList<PlanillaCotizanteDTO>();
			cotizantes.add(planillaCotizanteDTO);
			// A single-element list is used because the 5 SMMLV query takes a collection.
			if (planillaConsultaDG.validarCotizantesIBCMayorIgual5SMMLV(
					cotizantes, archivoDto.getPeriodoSalud().getPeriodoCalendar())) {
				archivoDto.setSupera5SMMLV(true);
			}
		}
		return planillaCotizanteDTO;
	}

	/**
	 * Procesa un registro tipo 02 de una planilla J o X.
	 * 
	 * @param bean
	 * @param archivoDto
	 * @return
	 * @throws ApplicationException
	 */
	private PlanillaCotizanteDTO procesarBeanRegistroT02PlanillaXoJ(PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// J and X planillas are handled one record at a time without grouping. The initialiser is
		// called per record but only creates missing objects, and a J or X specific validator is
		// chosen each time.
		int consecutivoRegT02 = bean.getNumeroLineaArchivo() - 1;
		this.inicializarObjParaElProcesoDeValidacionYAlmacenamiento();
				
		if (!archivoDto.isPlanillaCorrector() && bean.getSecuencia2Type().longValue() != consecutivoRegT02) {
			bean.getSecuencia2().setValorEsperado( String.valueOf(consecutivoRegT02));
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_CONSECUTIVO_REGISTRO, new Object[]{bean.getSecuencia2()} );
		}
		
		if( archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla())) { 
			planillaArcCotizanteValidator = new PlanillaArcCotizanteValidatorJ(this.datasourceValidacion);
		}else {
			planillaArcCotizanteValidator = new PlanillaArcCotizanteValidatorX(this.datasourceValidacion);
		}
		planillaArcCotizanteValidator.validarDatosObligatoriosYMarcasArchivo(bean, false, 
				archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla()), false);

		PlanillaCotizanteDTO planillaCotizanteDTO = this.convertirValidarPlanillaJ(bean, archivoDto.getAceptaRenunciaLey1233(), planillaArcCotizanteValidator,
				archivoDto);		
		
		NSOIRNCotizante nsoirnCotizante = new NSOIRNCotizante();
		// Checks the principal identification rule for type 40 contributors.
		nsoirnCotizante.validarCot40IdentificacionPrincipalNR385(planillaCotizanteDTO);
		
		
		// Storage happens while the file has no errors and is not being revalidated; unlike the
		// standard path, individual corrector runs are not excluded here.
		if (!this.helper.huboErrores() && !archivoDto.isEnProcesoDeReValidacion()) {
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			if (encabezado.isAportanteNormatividad3006Secretarias()
					|| (encabezado.getNormatividad() != null && encabezado.getNormatividad().containsKey(
							NormatividadType.SECRETARIA_SUBTIPO6))) {
				AporteSubsistemaVO aporte = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				if (aporte != null && aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {

					// En caso de pertenecer al SGP, el fondo no debe cotizar
					// debe realizarle el pago subsidiado
					// Se pone el campo FSP001
					if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null) {
						if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante().compareTo(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
										.getIdSubTpCotizante()) == 0) {
							AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
							if (aportePension != null) {
								aportePension.setCodigoAdministradora("FSP001");
							} else {
								aportePension = new AporteSubsistemaVO();
								aportePension.setCodigoAdministradora("FSP001");
							}
							planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePension);
						}
					}
				} else {
					// Eliminar aportes de solidaridad y subsistencia, porque no
					// se detecta intento de aporte. 
					SubSistemaArcFSPSolidaridadValidator subSistemaArcFSPSolidaridadValidator = new SubSistemaArcFSPSolidaridadValidator(
							this.datasourceValidacion);
					planillaCotizanteDTO = subSistemaArcFSPSolidaridadValidator
							.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
					SubSistemaArcFSPSubsistenciaValidator subSistemaArcFSPSubsistenciaValidator = new SubSistemaArcFSPSubsistenciaValidator(
							this.datasourceValidacion);
					planillaCotizanteDTO = subSistemaArcFSPSubsistenciaValidator
							.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);

					AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
					if (aportePension != null) {
						if (!aportePension.isSubsistemaAportadoSS() || aportePension.getCodigoAdministradora().equals("FSP001")) {
							CotizanteValidator.eliminarAporte(planillaCotizanteDTO, aportePension.getTipoSubSistemasType());
						}
					}
				}
			}
			
			NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, false);
			// Stored with the record's own sequence field instead of line minus one.
			almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), 
					(long)(bean.getNumeroLineaArchivo()), planillaCotizanteDTO, bean.getSecuencia2Type(), archivoDto);
			
			if (encabezado.isAportanteNormatividad3006Secretarias()) {
				if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
						&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
								.getValorAporteSubsistema() != null
						&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
								.getValorAporteSubsistema().compareTo(
										BigDecimal.ZERO) > 0) {
					hayAporteSaludSecretaria = true;
				} 
			}
		}
		
		String numeroId = planillaCotizanteDTO.getNroIdentificacion();
		String idTipoID = String.valueOf(planillaCotizanteDTO.getIdTipoIdentificacion());
		StringBuilder llaveId = new StringBuilder(idTipoID).append("-").append(numeroId);
		
		if (!helper.huboErrores()) {
			if( !archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla()) &&
							!archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla()) ) {
				if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
						&& !archivoDto.isIncluirAdministradoras() && archivoDto.isAceptoAutocorreccion()
						) {
					planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).
					setCodigoAdministradora(bean.getCodAdministradoraEpsArchivo() != null ? bean.getCodAdministradoraEpsArchivo() 
							: bean.getCodEPS33Type());
					archivoDto.setAdministradoraArchivo(true);
				}
				
				//Se valida la BDUA si procede
				validaBdua(planillaCotizanteDTO, bean, archivoDto);
				
			}
			// Totals grow only while the file has no errors.
			totalizador.agregarCotizanteAlTotal(planillaCotizanteDTO, false);
		}
		
		// Here type 40 contributors go to the type 40 set instead of the general set, whereas the
		// standard path puts them in both.
		if (planillaCotizanteDTO.getIdTipoCotizante()
				.compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == 0) {
			if (!contadorCotizantesTp40Set.contains(llaveId.toString())) {
				contadorCotizantesTp40Set.add(llaveId.toString());
			}
		} else {
			if (!contadorCotizantesSet.contains(llaveId.toString())) {
				contadorCotizantesSet.add(llaveId.toString());
			}
		}

		if (planillaCotizanteDTO.getCodigoAdmSalud() != null) {
			admSaludReg2Map.put(planillaCotizanteDTO.getCodigoAdmSalud(), bean);
		}
		if (planillaCotizanteDTO.getCodigoAdmARP() != null) {
			admRiesgoReg2Map.put(planillaCotizanteDTO.getCodigoAdmARP(), bean);
		}
		return planillaCotizanteDTO;
	}

	//#region Planilla U

	private PlanillaCotizanteDTO procesarBeanRegistroT02PlanillaU(PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {

		// Processes one U planilla record on its own: U validator and conversion, then, while the
		// file has no errors, storage, the optional EPS replacement, the BDUA check and the
		// totals. Every record is counted and adds to the CCF IBC sum.
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		// Consecutivo esperado del registro T02 según la línea del archivo
		int consecutivoRegT02 = (bean.getNumeroLineaArchivo() - 1);

		// The caller increments cantCotizantesPlanillaU before each call, so the employee total
		// set next equals the U records seen so far, this one included; after the last record it
		// equals the file's count of U records reaching this method.
		inicializarObjParaElProcesoDeValidacionYAlmacenamiento();
		
		// Se setea el total de cotizantes por planilla
		archivoDto.setNumeroTotalDeEmpleadosEnPlanilla(cantCotizantesPlanillaU);

		// Si la planilla NO es correctora valida secuencia del cotizante
		if (!archivoDto.isPlanillaCorrector()  && bean.getSecuencia2Type().longValue() != consecutivoRegT02) {
			bean.getSecuencia2().setValorEsperado(String.valueOf(consecutivoRegT02));
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_CONSECUTIVO_REGISTRO, new Object[] { bean.getSecuencia2() });			
		}

		// Se valida que los campos obligatorios de este T02 se encuentren informados.
		planillaArcCotizanteValidator = new PlanillaArcCotizanteValidatorU(datasourceValidacion);
		planillaArcCotizanteValidator.validarDatosObligatoriosYMarcasArchivo(bean, false, false);

		planillaCotizanteDTO = convertirValidarPlanillaU(bean, archivoDto.getAceptaRenunciaLey1233(), planillaArcCotizanteValidator, archivoDto);
		
		// Si el cotizante NO tiene errores hasta este punto se almacena en la tabla
		// tmp y se manda a validar si el cotizante está bien formado
		if (!helper.huboErrores()) {
			
			if(!archivoDto.isEnProcesoDeReValidacion()){
				
				// Aplicamos la regla para evaluar si debe o no ser sobrepasado en los archivos de
				// salida.
				NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, Boolean.FALSE);
				
				almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), (long) bean.getNumeroLineaArchivo(), planillaCotizanteDTO, bean.getSecuencia2Type(), archivoDto);
				
			}
			
			/*
			 * Si se elige la opc. de autocorreccion se intercambia la administradora del
			 * subsistema de salud por la del encabezado del archivo y se ignora la
			 * administradora que manda el cotizante en la linea.
			 * Si no aceptaron autocorreccion se omite el cambiar la administradora.
			*/
			if(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null){
							
				if (!archivoDto.isIncluirAdministradoras() && archivoDto.isAceptoAutocorreccion()) { 								
				
					planillaCotizanteDTO.getAporteSubsistemaForTipo(
							TipoSubSistemasType.SUBSISTEMA_SALUD)
							.setCodigoAdministradora(bean.getCodAdministradoraEpsArchivo() != null ? bean.getCodAdministradoraEpsArchivo() : bean.getCodEPS33Type());
					archivoDto.setAdministradoraArchivo(true);
				}	
									
			}
				
			// The BDUA check runs even during revalidation, unlike the storage step.
			validaBdua(planillaCotizanteDTO, bean, archivoDto);
			// Adicionamos el cotizante al totalizador
			totalizador.agregarCotizanteAlTotal(planillaCotizanteDTO, Boolean.FALSE);

		}
		
		// Unlike the other paths the key is added without checking first; a Set ignores duplicates
		// anyway.
		String numeroId = planillaCotizanteDTO.getNroIdentificacion();
        String idTipoID = String.valueOf(planillaCotizanteDTO.getIdTipoIdentificacion());        

        StringBuilder llaveId = new StringBuilder(idTipoID).append("-").append(numeroId);
		// Incluimos el identificador del cotizante en el set.
		contadorCotizantesSet.add(llaveId.toString());
		
		//Se registra el registro T02 por administradora salud
		if(planillaCotizanteDTO.getCodigoAdmSalud() != null){
			admSaludReg2Map.put(planillaCotizanteDTO.getCodigoAdmSalud(), bean);
		}
		
		//Se registra el registro T02 por administradora riesgos
		if(planillaCotizanteDTO.getCodigoAdmARP() != null){
			admRiesgoReg2Map.put(planillaCotizanteDTO.getCodigoAdmARP(), bean);
		}
		
		// Field 45 is added for every record that reached this point.
		ibcTotalParafiscalesPnllaU = ibcTotalParafiscalesPnllaU + bean.getIBCCCF45Type();

		return planillaCotizanteDTO;
	}

	//#endregion

	
	/**
	  * Copia del método "validaBdua" para el proceso de Corrector Excel.
	  * @param planillaCotizanteDTO DTO con los datos del cotizante.
	  * @param bean bean con el cotizante.
	  * @param archivoDto Objeto con los datos del archivo
	  */
	 private void validaBduaCorrectorExcel(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException{

			// Corrector variant of the BDUA check. It queries with the names and EPS originally
			// reported in the file where stored, and reports EPS and name differences as BDUA
			// errors shown only in the Excel output. It is given the clone made in validaBdua, so
			// the result it stores lands on that clone, while field marks land on the shared bean.
			// Nothing runs once the error cap is reached.
			if (nroErrorActualBDUA < MAX_ERRORES_ARCHIVO) {
				
				ResultadoConsultaBduaDTO filtroConsulta = new ResultadoConsultaBduaDTO();
				ValidacionBduaMngr validacionBduaMngr = new ValidacionBduaMngr(getConnection());
				CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
				
				//Se clona el objeto.
				PlanillaCotizanteDTO planillaCotizanteDTOClon = null;
				
				try {
					planillaCotizanteDTOClon = planillaCotizanteDTO.clone();					
				} catch (Exception ex) {
					logger.error("Ocurrio un error LiquidacionPlanillaXArchivoEvolMngr.validaBduaCorrectorExcel()", ex);
				}								

				// The EPS for the query is the file's original code when stored, otherwise the
				// converted health administrator.
				String codEpsAdministradora = "";
				/*
				 * Se ignora la administradora que manda el cotizante en la linea del detalle del archivo
				 * y se asume que la suministrada es la del encabezado del archivo.
				 */
				codEpsAdministradora = bean.getCodAdministradoraEpsArchivo() != null ? bean.getCodAdministradoraEpsArchivo() : planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getCodigoAdministradora();
				
				// The EPS is sent only when the contributor has a non-empty health administrator.
				if (planillaCotizanteDTOClon.getCodigoAdmSalud() != null && !"".equals(planillaCotizanteDTOClon.getCodigoAdmSalud())) {
					filtroConsulta.setCodigoEps(codEpsAdministradora);
				}
				filtroConsulta.setCodTpIdentificacion(planillaCotizanteDTOClon.getCodTipoIdentificacion());
				filtroConsulta.setPrimerNombre(bean.getPrimerNombreArchivo() != null ? bean.getPrimerNombreArchivo() : planillaCotizanteDTOClon.getPrimerNombre());
				filtroConsulta.setSegundoNombre(bean.getSegundoNombreArchivo() != null ? bean.getSegundoNombreArchivo() : planillaCotizanteDTOClon.getSegundoNombre());				
				filtroConsulta.setPrimerApellido(bean.getPrimerApellidoArchivo() != null ? bean.getPrimerApellidoArchivo() : planillaCotizanteDTOClon.getPrimerApellido());				
				filtroConsulta.setSegundoApellido(bean.getSegundoApellidoArchivo() != null ? bean.getSegundoApellidoArchivo() : planillaCotizanteDTOClon.getSegundoApellido());
				filtroConsulta.setNumeroIdentificacion(planillaCotizanteDTOClon.getNroIdentificacion());
				// Si el cotizante es 40: Beneficiario UPC Adicional y tiene subsistemas de salud
				if (planillaCotizanteDTOClon.getIdTipoCotizante() != null 
						&& TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL
								.getIdTpCotizante().equals(planillaCotizanteDTOClon.getIdTipoCotizante())
						&& planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC() != null) {
					filtroConsulta.setValorUpc(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC().longValue());
				}
				// The AFP is sent only when the pension contribution is positive and has an
				// administrator.
				if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null &&
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema() != null &&
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0 &&
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora() != null) {
					filtroConsulta.setCodigoAfp(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora());
				}
				Calendar periodoSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
				Calendar periodoNoSalud = archivoDto.getPeriodoNoSalud().getPeriodoCalendar();
				ResultadoValidacionBduaDTO resultadoValidacionBduaDTO = validacionBduaMngr.validarCotizanteBdua(filtroConsulta, periodoSalud, periodoNoSalud);
			

				// A null result here simply ends the method; validaBdua handles the not-found case
				// with its own query.
				if (resultadoValidacionBduaDTO != null) {
					planillaCotizanteDTO.setResultadoValidacionBduaDTO(resultadoValidacionBduaDTO);
				
					// Si la EPS o los nombres del cotizante no coinciden con la BDUA se cuenta el error
					if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodEps() || resultadoValidacionBduaDTO.isPresentaDiferenciaNombres()) {

						nroErrorActualBDUA++;
						// Type 30 contributors and contributors living abroad (mark X) are exempt
						// from the EPS error.
						boolean esCotizante30 = planillaCotizanteDTO.getCodTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante());
						boolean esColTemporalExt = planillaCotizanteDTO.getColombianoResidenteExterior() != null && planillaCotizanteDTO.getColombianoResidenteExterior()
								.equals("X");
						if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodEps()) {
							if(!esCotizante30 && !esColTemporalExt){	
								
								/*
								 * Si no se incluyen las administradoras del archivo se continua con el
								 * flujo de emitir el error; en otro caso se pasa por alto.
								 */	
								if (!archivoDto.isIncluirAdministradoras()) {
									// Field 33 temporarily shows code and name for the message,
									// the expected value is the EPS name found in BDUA, and the
									// error is flagged to appear only in the Excel output.
									Object[] parametrosReemplazo = new Object[2];
									bean.getCodEPS33().setConError(true);
									String nombreAdministradora = "";
									AdministradoraVO admin =  cfgAdministradorasCoherence.consultarAdministradoraXCodigo(codEpsAdministradora);
									if(admin != null) {
										nombreAdministradora = admin.getNombre();
									}									
									bean.getCodEPS33().setValorCrudo(codEpsAdministradora + " - " + nombreAdministradora);
									bean.getCodEPS33().setValorEsperado(resultadoValidacionBduaDTO.getNombreEpsBdua());
									bean.getCodEPS33().setMostrarErrorSoloExcel(true);	
									parametrosReemplazo[0] = bean.getCodEPS33();
									
									//Si no se tomo la administradora del archivo se registra el error
									if (!archivoDto.isAdministradoraArchivo()) {
										// Si la administradora no está registrada se lanza error categoria 1
										if (admin == null && ( planillaCotizanteDTO.getCodTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || !"".equals(planillaCotizanteDTO.getColombianoResidenteExterior()))) {
											// Category: an unknown administrator with a type 30
											// contributor or a non-empty abroad mark gives the
											// invalid-administrator error; a match code 1 without
											// a later affiliation date gives COINCIDENCIA_1;
											// otherwise the general difference.
											helper.manejarExcepcionesBdua(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_INVALIDA_COTIZANTE, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
										} else if(resultadoValidacionBduaDTO.getCoincidencia().equals(1L) && !resultadoValidacionBduaDTO.isPresentaFechaAfiliacionMayor() ) {
											// Si no tiene censales que respalden la inconsistencia (categoria 4)
											helper.manejarExcepcionesBdua(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_BDUA_COINCIDENCIA_1, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
										} else {
											// Si tiene registro en BDUA (categoría 3)
											helper.manejarExcepcionesBdua(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_BDUA, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
										}	
									}
								}
							}
						}
						
						//Si se incluyen los nombres del archivo se ignora el error
						if (resultadoValidacionBduaDTO.isPresentaDiferenciaNombres()) {

							// Names are reported unless the file's names are to be kept. Found and
							// expected values each join the four name parts with single spaces,
							// treating missing parts as empty.
							if (!archivoDto.isIncluirNombres()) {
								Object[] parametrosReemplazo = new Object[2];
								// Se concatenan todo los nombres y apellidos  para mostrar en el mensaje de validacion.
								bean.getSegundoApellido12().setConError(true);
								bean.getSegundoApellido12().setMostrarErrorSoloExcel(true);
								bean.getSegundoApellido12().setValorCrudo((bean.getPrimerNombreArchivo() != null ? bean.getPrimerNombreArchivo() : "") + " " + (bean.getSegundoNombreArchivo() != null ? bean.getSegundoNombreArchivo() : "") + " " + (bean.getPrimerApellidoArchivo() != null ? bean.getPrimerApellidoArchivo() : "") + " " + (bean.getSegundoApellidoArchivo() != null ? bean.getSegundoApellidoArchivo() : ""));
								bean.getSegundoApellido12().setValorEsperado((resultadoValidacionBduaDTO.getPrimerNombre() != null ? resultadoValidacionBduaDTO.getPrimerNombre() : "") + " " + (resultadoValidacionBduaDTO.getSegundoNombre() != null ? resultadoValidacionBduaDTO.getSegundoNombre() : "") + " " + (resultadoValidacionBduaDTO.getPrimerApellido() != null ? resultadoValidacionBduaDTO.getPrimerApellido() : "") + " " + (resultadoValidacionBduaDTO.getSegundoApellido() != null ? resultadoValidacionBduaDTO.getSegundoApellido() : "") );
								parametrosReemplazo[0] = bean.getSegundoApellido12();
								helper.manejarExcepcionesBdua(new ApplicationException(CotizanteExceptionCodes.NOMBRES_APELLIDOS_COTIZANTE_DIFERENTE_BDUA, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
								
							}	
							
						}
					}
				}
			}		
	 }

	 /**
		 * Carga los datos necesarios para realizar la validación Bdua
		 * @param planillaCotizanteDTO DTO con los datos del cotizante.
		 * @param archivoDto Objeto con los datos del archivo
		 * @throws ApplicationException Si ocurre una excepción.
		 */
		private void cargarDatosBdua(PlanillaCotizanteDTO planillaCotizanteDTO, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {		
						
			// Queries BDUA with the converted contributor's data but keeps only the UPC outcome
			// (invalid flag and value) on the contributor. No error is logged and no counter
			// changes.
			ResultadoConsultaBduaDTO filtroBdua = null;
			filtroBdua = new ResultadoConsultaBduaDTO();
			AporteSubsistemaVO aporteEps = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			AporteSubsistemaVO aporteAfp = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		
			if (aporteEps != null && aporteEps.getCodigoAdministradora() != null) {
				filtroBdua.setCodigoEps(aporteEps.getCodigoAdministradora());
			}
			filtroBdua.setCodTpIdentificacion(planillaCotizanteDTO.getCodTipoIdentificacion());
			filtroBdua.setPrimerNombre(planillaCotizanteDTO.getPrimerNombre());
			filtroBdua.setSegundoNombre(planillaCotizanteDTO.getSegundoNombre());
			filtroBdua.setPrimerApellido(planillaCotizanteDTO.getPrimerApellido());
			filtroBdua.setSegundoApellido(planillaCotizanteDTO.getSegundoApellido());
			filtroBdua.setNumeroIdentificacion(planillaCotizanteDTO.getNroIdentificacion());

			if (aporteEps != null && aporteEps.getValorUPC() != null) {
				filtroBdua.setValorUpc(aporteEps.getValorUPC().longValue());
			}
			if (aporteAfp != null && aporteAfp.getValorAporteSubsistema() != null && aporteAfp.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0 && aporteAfp.getCodigoAdministradora() != null) {
				filtroBdua.setCodigoAfp(aporteAfp.getCodigoAdministradora());
			}
			Calendar periodoSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
			Calendar periodoNoSalud = archivoDto.getPeriodoNoSalud().getPeriodoCalendar();
			ValidacionBduaMngr validacionBduaMngr = new ValidacionBduaMngr(getConnection());
			ResultadoValidacionBduaDTO resultadoValidacionBduaDTO = validacionBduaMngr.validarCotizanteBdua(filtroBdua, periodoSalud, periodoNoSalud);			

			// A fresh result object is stored so only the UPC fields travel with the contributor.
			ResultadoValidacionBduaDTO resultadoValidacionBduaDTO2 = new ResultadoValidacionBduaDTO();
			// Se agrega el resultado para actualizar el cotizante de la planilla.
			resultadoValidacionBduaDTO2.setPresentaValorUpcInvalido(resultadoValidacionBduaDTO.isPresentaValorUpcInvalido());
			resultadoValidacionBduaDTO2.setValorUpc(resultadoValidacionBduaDTO.getValorUpc());
			planillaCotizanteDTO.setResultadoValidacionBduaDTO(resultadoValidacionBduaDTO2);

		}

    /**
     * Valida el cotizante contra la BDUA (subsistemas salud y pension).
     * @param planillaCotizanteDTO. El objeto DTO con los aportae de la planilla.
     * @param bean. Descripcion del registro 02 de la planilla.
     * @param archivoDto dto con la info del archivo en validacion
     * @throws ApplicationException
     */
    private void validaBdua(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
        // The query runs only below the error cap, and only when the contributor has a positive
        // health contribution or UPC, or a positive pension contribution with an administrator.
        // Example: health contribution 0, UPC null and no pension aporte means no query.
        if (nroErrorActualBDUA < MAX_ERRORES_ARCHIVO && (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema() != null && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0 || planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC() != null
                        && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC().compareTo(BigDecimal.ZERO) > 0) || planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null
                        && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema() != null && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0
                        && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora() != null)) {
            ValidacionBduaMngr validacionBduaMngr = new ValidacionBduaMngr(getConnection());
            ResultadoConsultaBduaDTO filtroConsulta = new ResultadoConsultaBduaDTO();

            CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
            PlanillaCotizanteDTO planillaCotizanteDTOClon = null;
            try {
                planillaCotizanteDTOClon = planillaCotizanteDTO.clone();
            } catch (Exception ex) {
                logger.error("Ocurrio un error LiquidacionPlanillaXArchivoEvolMngr.validaBduaCorrectorExcel()", ex);
            }
            // se consulta la bdua sobre el clon solo si viene de una planilla
            // corrector y se acepto la autocorreccion
            if (archivoDto.isPlanillaCorrector() && archivoDto.isAceptoAutocorreccion()) {
                validaBduaCorrectorExcel(planillaCotizanteDTOClon, bean, archivoDto);
            }

            if (planillaCotizanteDTOClon.getCodigoAdmSalud() != null && !"".equals(planillaCotizanteDTOClon.getCodigoAdmSalud())) {
                filtroConsulta.setCodigoEps(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getCodigoAdministradora());
            }
            filtroConsulta.setCodTpIdentificacion(planillaCotizanteDTOClon.getCodTipoIdentificacion());
            filtroConsulta.setPrimerNombre(planillaCotizanteDTOClon.getPrimerNombre());
            filtroConsulta.setSegundoNombre(planillaCotizanteDTOClon.getSegundoNombre());
            filtroConsulta.setPrimerApellido(planillaCotizanteDTOClon.getPrimerApellido());
            filtroConsulta.setSegundoApellido(planillaCotizanteDTOClon.getSegundoApellido());
            filtroConsulta.setNumeroIdentificacion(planillaCotizanteDTOClon.getNroIdentificacion());
            if (planillaCotizanteDTOClon.getIdTipoCotizante() != null
                    && TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante().equals(planillaCotizanteDTOClon.getIdTipoCotizante())
                    && planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
                    && planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC() != null) {
                filtroConsulta.setValorUpc(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC().longValue());
            }
            if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema() != null
                    && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0
                    && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora() != null) {
                filtroConsulta.setCodigoAfp(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora());
            }
            Calendar periodoSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
            Calendar periodoNoSalud = archivoDto.getPeriodoNoSalud().getPeriodoCalendar();
            ResultadoValidacionBduaDTO resultadoValidacionBduaDTO = validacionBduaMngr.validarCotizanteBdua(filtroConsulta, periodoSalud, periodoNoSalud);

            // Any kind of difference raises the shared counter by one per contributor, however
            // many differences it has.
            if (resultadoValidacionBduaDTO != null) {
                planillaCotizanteDTO.setResultadoValidacionBduaDTO(resultadoValidacionBduaDTO);
                if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodEps() || resultadoValidacionBduaDTO.isPresentaDiferenciaNombres() || resultadoValidacionBduaDTO.isPresentaDiferenciaCodAfp() || resultadoValidacionBduaDTO.isPresentaDiferenciaValorUpc()
                        || resultadoValidacionBduaDTO.isNoExisteConfigRuaf() || resultadoValidacionBduaDTO.isPresentaValorUpcInvalido()) {
                    nroErrorActualBDUA++;
                    boolean esCotizante30 = planillaCotizanteDTO.getCodTipoCotizante().equals(
                            TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante());
                    boolean esColTemporalExt = planillaCotizanteDTO.getColombianoResidenteExterior() != null && planillaCotizanteDTO.getColombianoResidenteExterior().equals("X");
                    if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodEps() && !esCotizante30 && !esColTemporalExt) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getCodEPS33().setConError(true);
                        String nombreAdministradora = "";
                        // The raw EPS value is turned into code plus name for the message and
                        // restored afterwards from the contributor's health administrator, so
                        // later readers of the bean see the code again.
                        AdministradoraVO admin = cfgAdministradorasCoherence.consultarAdministradoraXCodigo(bean.getCodEPS33().getValorCrudo().trim().toUpperCase());
                        if (admin != null) {
                            nombreAdministradora = admin.getNombre();
                        }
                        bean.getCodEPS33().setValorCrudo(bean.getCodEPS33().getValorCrudo() + " - " + nombreAdministradora);
                        bean.getCodEPS33().setValorEsperado(resultadoValidacionBduaDTO.getNombreEpsBdua());
                        parametrosReemplazo[0] = bean.getCodEPS33();
                        if (admin == null && (planillaCotizanteDTO.getCodTipoCotizante().equals(
                                TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || !"".equals(planillaCotizanteDTO.getColombianoResidenteExterior()))) {
                            helper.manejarExcepcionesBdua(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_INVALIDA_COTIZANTE, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                        } else if (resultadoValidacionBduaDTO.getCoincidencia().equals(1l) && !resultadoValidacionBduaDTO.isPresentaFechaAfiliacionMayor()) {
                            helper.manejarExcepcionesBdua(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_BDUA_COINCIDENCIA_1, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                        } else {
                            helper.manejarExcepcionesBdua(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_BDUA, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                        }
                        // se restaura el valor crudo original del codigo de la
                        // administradora
                        if (planillaCotizanteDTO.getCodigoAdmSalud() != null) {
                            bean.getCodEPS33().setValorCrudo(planillaCotizanteDTO.getCodigoAdmSalud());
                        }
                        // Outside the corrector, a match with code 1 and no later affiliation date
                        // replaces the contributor's EPS by the BDUA one, and the file's code is
                        // added to archivoDto's list of EPS changed by BDUA.
                        if (!archivoDto.isPlanillaCorrector() && resultadoValidacionBduaDTO.getCoincidencia().equals(1l) && !resultadoValidacionBduaDTO.isPresentaFechaAfiliacionMayor()) {
                            AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SALUD);
                            aporteSubsistemaVO.setCodigoAdministradora(resultadoValidacionBduaDTO.getCodigoEps());
                            aporteSubsistemaVO.setNombreAdministradora(resultadoValidacionBduaDTO.getNombreEpsBdua());
                            archivoDto.getEpsModificadaBDUA().add(bean.getCodEPS33().getValorCrudo());
                            planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD, aporteSubsistemaVO);
                        }
                    }
                    // An AFP difference found by BDUA is logged through the pension-fund error
                    // channel, with the same temporary code-plus-name display and restore as for
                    // the EPS.
                    if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodAfp()) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getCodAdmPension31().setConError(true);
                        String nombreAdministradora = "";
                        AdministradoraVO admin = cfgAdministradorasCoherence.consultarAdministradoraXCodigo(bean.getCodAdmPension31().getValorCrudo().trim().toUpperCase());
                        if (admin != null) {
                            nombreAdministradora = admin.getNombre();
                        }
                        bean.getCodAdmPension31().setValorCrudo(bean.getCodAdmPension31().getValorCrudo() + " - " + nombreAdministradora);
                        bean.getCodAdmPension31().setValorEsperado(resultadoValidacionBduaDTO.getNombreAfpBdua());
                        parametrosReemplazo[0] = bean.getCodAdmPension31();
                        helper.manejarExcepcionesAsofondos(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_AFP_BDUA, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                        // se restaura el valor crudo original del codigo de la
                        // administradora
                        if (planillaCotizanteDTO.getCodigoAdmPension() != null) {
                            bean.getCodAdmPension31().setValorCrudo(planillaCotizanteDTO.getCodigoAdmPension());
                        }
                    }
                    // A contributor missing from RUAF is logged on the pension administrator
                    // field.
                    if (resultadoValidacionBduaDTO.isNoExisteConfigRuaf()) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getCodAdmPension31().setConError(true);
                        parametrosReemplazo[0] = bean.getCodAdmPension31();
                        helper.manejarExcepcionesAsofondos(new ApplicationException(CotizanteExceptionCodes.COTIZANTE_NO_EXISTE_EN_RUAF, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                    }

                    // An invalid UPC is logged with the field and its numeric value as message
                    // parameters.
                    if (resultadoValidacionBduaDTO.isPresentaValorUpcInvalido()) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getUPCSalud56().setConError(true);
                        bean.getUPCSalud56().setValorEsperado("");
                        parametrosReemplazo[0] = bean.getUPCSalud56();
                        parametrosReemplazo[1] = bean.getUPCSalud56().getValorNumerico();
                        ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_INVALIDO, parametrosReemplazo);
                        helper.manejarExcepcionesBdua(applicationException, bean, bean.getNumeroLineaArchivo());
                    }

                    // Found and expected names each join first name, second name, first surname
                    // and second surname with single spaces, with missing parts left empty.
                    if (resultadoValidacionBduaDTO.isPresentaDiferenciaNombres()) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getSegundoApellido12().setConError(true);
                        bean.getSegundoApellido12().setValorCrudo(
                                (bean.getPrimerNombre13Type() != null ? bean.getPrimerNombre13Type() : "") + " " + (bean.getSegundoNombre14Type() != null ? bean.getSegundoNombre14Type() : "") + " "
                                        + (bean.getPrimerApellido11Type() != null ? bean.getPrimerApellido11Type() : "") + " " + (bean.getSegundoApellido12Type() != null ? bean.getSegundoApellido12Type() : ""));
                        bean.getSegundoApellido12().setValorEsperado(
                                (resultadoValidacionBduaDTO.getPrimerNombre() != null ? resultadoValidacionBduaDTO.getPrimerNombre() : "") + " "
                                        + (resultadoValidacionBduaDTO.getSegundoNombre() != null ? resultadoValidacionBduaDTO.getSegundoNombre() : "") + " "
                                        + (resultadoValidacionBduaDTO.getPrimerApellido() != null ? resultadoValidacionBduaDTO.getPrimerApellido() : "") + " "
                                        + (resultadoValidacionBduaDTO.getSegundoApellido() != null ? resultadoValidacionBduaDTO.getSegundoApellido() : ""));
                        parametrosReemplazo[0] = bean.getSegundoApellido12();
                        helper.manejarExcepcionesBdua(new ApplicationException(CotizanteExceptionCodes.NOMBRES_APELLIDOS_COTIZANTE_DIFERENTE_BDUA, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                    }
                }
                // Validación del valor UPC de cotizantes tipo 40 contra la BDUA (13116 y 13115)
                if (resultadoValidacionBduaDTO != null && planillaCotizanteDTO.getValorUPC() != null) {
                    Calendar fechaActual = Calendar.getInstance();
                    Calendar periodoLiquidacionSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
                    // Builds the current year and month as yyyyMM text; Calendar months start at
                    // 0, so month index 2 becomes 3 and is padded to 03. The health period is
                    // built the same way, and it is current when not earlier than today's month.
                    String fechaCreacionEdicion = new StringBuilder().append(fechaActual.get(Calendar.YEAR)).append(String.valueOf(fechaActual.get(Calendar.MONTH) + 1).length() == 1 ? "0" + String.valueOf(fechaActual.get(Calendar.MONTH) + 1) : String.valueOf(fechaActual.get(Calendar.MONTH) + 1)).toString();
                    String periodoSal = new StringBuilder().append(periodoLiquidacionSalud.get(Calendar.YEAR)).append(String.valueOf(periodoLiquidacionSalud.get(Calendar.MONTH) + 1).length() == 1 ? "0" + String.valueOf(periodoLiquidacionSalud.get(Calendar.MONTH) + 1) : String.valueOf(periodoLiquidacionSalud.get(Calendar.MONTH) + 1)).toString();
                    boolean esPeriodoActual = ((Long.valueOf(periodoSal)).compareTo(Long.valueOf(fechaCreacionEdicion)) >= 0);
                    // BDUA UPC above 0 and different: the contributor's UPC is replaced by the
                    // BDUA value and reported. BDUA UPC 0 in the current period, or above 0 in a
                    // past period: the reported UPC is checked against the configured values for
                    // the health period instead.
                    if ((planillaCotizanteDTO.isCotizanteTipo40()) && esPeriodoActual && resultadoValidacionBduaDTO.getTipoAfiliado() != null && resultadoValidacionBduaDTO.getTipoAfiliado().equals("A") && resultadoValidacionBduaDTO.getValorUpc().compareTo(Long.valueOf("0")) > 0
                            && planillaCotizanteDTO.getValorUPC().equals(BigDecimal.valueOf(resultadoValidacionBduaDTO.getValorUpc().longValue())) == false) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getUPCSalud56().setConError(true);
                        bean.getUPCSalud56().setValorEsperado(resultadoValidacionBduaDTO.getValorUpc().toString());
                        parametrosReemplazo[0] = bean.getUPCSalud56();
                        planillaCotizanteDTO.setValorUpcModificado(true);
                        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setValorUPC(BigDecimal.valueOf((resultadoValidacionBduaDTO.getValorUpc().longValue())));
                        helper.manejarExcepcionesBdua(new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_EXISTE_BDUA, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                    } else if ((planillaCotizanteDTO.isCotizanteTipo40()) && esPeriodoActual && resultadoValidacionBduaDTO.getTipoAfiliado() != null && resultadoValidacionBduaDTO.getTipoAfiliado().equals("A") && resultadoValidacionBduaDTO.getValorUpc().compareTo(Long.valueOf("0")) == 0) {
                        if (validacionBduaMngr.validarUPC(planillaCotizanteDTO.getValorUPC(), periodoLiquidacionSalud) == false) {
                            Object[] parametrosReemplazo = new Object[2];
                            bean.getUPCSalud56().setConError(true);
                            bean.getUPCSalud56().setValorEsperado("");
                            parametrosReemplazo[0] = bean.getUPCSalud56();
                            parametrosReemplazo[1] = bean.getUPCSalud56().getValorNumerico();
                            ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_INVALIDO, parametrosReemplazo);
                            helper.manejarExcepcionesSemanticas(applicationException, bean, bean.getNumeroLineaArchivo());
                        }
                    } else if ((planillaCotizanteDTO.isCotizanteTipo40()) && esPeriodoActual == false && resultadoValidacionBduaDTO.getTipoAfiliado() != null && resultadoValidacionBduaDTO.getTipoAfiliado().equals("A") && resultadoValidacionBduaDTO.getValorUpc().compareTo(Long.valueOf("0")) > 0) {
                        if (validacionBduaMngr.validarUPC(planillaCotizanteDTO.getValorUPC(), periodoLiquidacionSalud) == false) {
                            Object[] parametrosReemplazo = new Object[2];
                            bean.getUPCSalud56().setConError(true);
                            bean.getUPCSalud56().setValorEsperado("");
                            parametrosReemplazo[0] = bean.getUPCSalud56();
                            parametrosReemplazo[1] = bean.getUPCSalud56().getValorNumerico();
                            ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_INVALIDO, parametrosReemplazo);
                            helper.manejarExcepcionesSemanticas(applicationException, bean, bean.getNumeroLineaArchivo());
                        }
                    }
                }
            } else {
                // No BDUA result at all: both the not-in-BDUA and the not-in-RUAF errors are
                // logged and the counter grows by one.
                nroErrorActualBDUA++;
                Object[] parametrosReemplazo = new Object[1];
                parametrosReemplazo[0] = bean.getNumeroIdentificacionCotizante4();
                helper.manejarExcepcionesBdua(new ApplicationException(CotizanteExceptionCodes.COTIZANTE_NO_EXISTE_EN_BDUA, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                helper.manejarExcepcionesAsofondos(new ApplicationException(CotizanteExceptionCodes.COTIZANTE_NO_EXISTE_EN_RUAF, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
            }
        }
    }

	/**
	 * Valida los datos de asofondos
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @param archivoDto
	 * @throws ApplicationException
	 */
	private void validaAsofondo(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
	    if(archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla()) || archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla()) || archivoDto.isConvertidor()){
		    return;
		}
		//Verifica si el aporte de pension es mayor a cero y si el nro de errores no pasa el umbral por archivo
		if(nroErrorActualAsofondos < MAX_ERRORES_ARCHIVO &&
			(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)!=null && 
			 planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema()!=null &&
			 planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema().compareTo(BigDecimal.ZERO)>0)){ 

        	ValidacionAsofondosMngr validacionAsofondosMngr =new ValidacionAsofondosMngr();
        	ResultadoConsultaAsofondosDTO filtroConsulta = new ResultadoConsultaAsofondosDTO();
        	PlanillaCotizanteDTO planillaCotizanteDTOClon = null;
        	try {
        		planillaCotizanteDTOClon = planillaCotizanteDTO.clone();	
			} catch (Exception ex) {
				ex.printStackTrace();
			}
        	filtroConsulta.setCodigoAfp(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora());
        	filtroConsulta.setCodTpIdentificacion(planillaCotizanteDTOClon.getCodTipoIdentificacion());
        	filtroConsulta.setNumeroIdentificacion(planillaCotizanteDTOClon.getNroIdentificacion());
        	Calendar periodoSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
        	ResultadoValidacionAsofondosDTO resultadoAsofondo = validacionAsofondosMngr.validarCotizanteAsofondos(filtroConsulta,periodoSalud);
        	
        	//Valida si asofondos devolvio informacion del cotizante
        	if (resultadoAsofondo != null){
        		//Si hay diferencia en el codigo de la AFP
        		if(resultadoAsofondo.isPresentaDiferenciaCodAfp()){
        			nroErrorActualAsofondos++;
        			Object[] parametrosReemplazo = new Object[2];
        			bean.getCodAdmPension31().setConError(true);
        			//antes de asignar codigo de admon en la excepcion debemos buscar el nombre de la admon
                	CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
                	AdministradoraVO admin = cfgAdministradorasCoherence.consultarAdministradoraXCodigo(bean.getCodAdmPension31().getValorCrudo());
                	if(admin!=null){
                		//si encontro la admon pone el nombre mostrar en la excepcion
                		bean.getCodAdmPension31().setValorCrudo(admin.getNombreMostrar());
                	}else{
                		//si no lo encontro pone el codigo y nombre de la admon registrada en el archivo
                		bean.getCodAdmPension31().setValorCrudo(bean.getCodAdmPension31().getValorCrudo() +" - "+planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getNombreAdministradora());
                	}
        			//guarda el nombre de la admon esperada en asofondos
        			bean.getCodAdmPension31().setValorEsperado(resultadoAsofondo.getNombreAfpAsofondo());
        			parametrosReemplazo[0] = bean.getCodAdmPension31();
        			helper.manejarExcepcionesAsofondos(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_ASOFONDO, parametrosReemplazo),bean, bean.getNumeroLineaArchivo());
        		}
        	}else{
        		nroErrorActualAsofondos++;
    	    	Object[] parametrosReemplazo = new Object[1];
    	    	parametrosReemplazo[0] = bean.getNumeroIdentificacionCotizante4();
    			helper.manejarExcepcionesAsofondos(new ApplicationException(CotizanteExceptionCodes.COTIZANTE_NO_EXISTE_EN_ASOFONDOS, parametrosReemplazo),bean, bean.getNumeroLineaArchivo());
        	}
		}
	}

	/**
	 * Convierte y valida el registro
	 *
	 * @param archivoDto
	 * @param bean
	 * @param aceptaRenunciaLey1233
	 * @return
	 * @throws ApplicationException
	 *
	 */
	private PlanillaCotizanteDTO convertirValidar(ArchivoEnProcesoDTO archivoDto,PlanillaRegT02 bean, Boolean aceptaRenunciaLey1233 )throws ApplicationException {
		// The converter needs the raw header before each conversion.
		this.rg02converter.setEncabezadoRegT01(encabezadoRegT01);
		// Si es tipo de cotizante 51 se limpia el campo ColResExt8
		if (bean.getTpCotizante5Type().toString().equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013.getCodTpCotizante())) {
			// Type 51 contributors have field 8 blanked before conversion, so its value never
			// reaches the contributor.
			CampoLeido1747 campo = null;
			campo = bean.getColResExt8();
			//Se valida que el campo no sea nulo para evitar el NullPointerException
			if (campo != null) {
					campo.setValorCrudo("");
					campo.setValorAlfanumerico(null);
					bean.setColResExt8(campo);
			}
		}
		//cuando es 23 estudientes, deben quedar vacios los campos columnas extemporaneas, salario integral e indicador de no obligado a cotizar FSP
		if (bean.getTpCotizante5Type().toString().equals(TipoCotizanteType.TC_23_ESTUDIANTES.getCodTpCotizante())) {
			// Type 23 contributors lose fields 8, 7 and 41 the same way.
			CampoLeido1747 campoResExt = null;
			campoResExt = bean.getColResExt8();			
			//Se valida que el campo no sea nulo para evitar el NullPointerException
			if (campoResExt != null) {
				campoResExt.setValorCrudo("");
				campoResExt.setValorAlfanumerico(null);
				bean.setColResExt8(campoResExt);
			}
			CampoLeido1747 campoExtNoOblCotPension = null;
			campoExtNoOblCotPension = bean.getExtNoOblCotPension7();
			if (campoExtNoOblCotPension != null) {
				campoExtNoOblCotPension.setValorCrudo("");
				campoExtNoOblCotPension.setValorAlfanumerico(null);
				bean.setExtNoOblCotPension7(campoExtNoOblCotPension);
			}
			CampoLeido1747 campoSalarioIntegral41 = null;
			campoSalarioIntegral41 = bean.getSalarioIntegral41();
			if (campoSalarioIntegral41 != null) {
				campoSalarioIntegral41.setValorCrudo("");
				campoSalarioIntegral41.setValorAlfanumerico(null);
				bean.setSalarioIntegral41(campoSalarioIntegral41);
			}
		}
		// Conversion gives the contributor DTO that every later check and the temporary table work
		// on.
		PlanillaCotizanteDTO planillaCotizanteDTO = this.rg02converter.convertirPlanillaRegT02(bean);		
		
		//Se determina si el tipo de cotizante es dependiente NR415
		planillaCotizanteDTO.setCzteDependienteNr415(this.datasourceValidacion.isCzteDependienteNR415(planillaCotizanteDTO.getCodTipoCotizante()));
		
		// With autocorrection accepted and the file's administrators not kept, the health
		// administrator becomes the EPS originally reported in the file, or field 33 when none was
		// stored, and archivoDto remembers that the administrator came from the file.
		if(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && !archivoDto.isIncluirAdministradoras() && archivoDto.isAceptoAutocorreccion()){
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setCodigoAdministradora(bean.getCodAdministradoraEpsArchivo()!=null?bean.getCodAdministradoraEpsArchivo():bean.getCodEPS33Type());
			archivoDto.setAdministradoraArchivo(true);
		}

		/*Si no es validacion individual se valida contra la Bdua.
		En validacion individual solo se cargan los datos de la Bdua
		cuando no esta activo el parametro ignorarValidacionBdua.
		*/
		if(!this.isValidacionIndividualCorrector) {
			// Full runs query BDUA and report differences. Individual corrector runs only load the
			// UPC data, and not even that when ignorarValidacionBdua is set.
			this.validaBdua(planillaCotizanteDTO, bean, archivoDto);
		}else if(!this.ignorarValidacionBdua) {
			cargarDatosBdua(planillaCotizanteDTO, archivoDto);
		}				

    	NSOIRNCotizanteBiz nsoirnCotizanteBiz = new NSOIRNCotizanteBiz();
    	// A type 4 contributor without an SLN mark is flagged when the health-period configuration
    	// for these contributors validates.
    	if(bean.getSLNSuspensionTmpContrato24Type() == null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante())){
    		if(nsoirnCotizanteBiz.validarIbcAporteMadresCom(this.encabezado.getPeriodoLiquidacionSalud().getPeriodoCalendar())){
    			planillaCotizanteDTO.setExisteConfiguracionTpCzte4(true);
    		}
    	}

		// For secretaries, a type 30 subtype 6 contributor with an SLN mark other than C whose
		// health aporte is entirely zero (value, IBC, rate and days) loses its health
		// administrator code.
		if(this.encabezado.isAportanteNormatividad3006Secretarias() && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante()) == 0){
			if(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null && 
					planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante().compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) == 0){
				if(bean.getSLNSuspensionTmpContrato24Type() != null && !bean.getSLNSuspensionTmpContrato24().getValorAlfanumerico().equals("C")){
					if(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema() != null
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getTarifaSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getNroDiasSubsistema().compareTo(Integer.valueOf(0)) == 0){
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setCodigoAdministradora(null);
					}
				}
			}
			
		}

		//Se indica en el encabezado si el aportante es seccional fiscalia
		boolean isSeccionalFiscalia = this.datasourceValidacion.isSeccionalFiscalia();
		// The header learns whether the contributor is a prosecutor's branch before the file
		// validations run.
		this.encabezado.setApteSeccionalFiscalia(isSeccionalFiscalia);
		// Se Validan en archivos
		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = this.planillaArcCotizanteValidator.validarCotizantePorArchivo(bean, planillaCotizanteDTO, this.encabezado, aceptaRenunciaLey1233, archivoDto);
		// File validations return their findings instead of throwing, and they are thrown here as
		// a group.
		AdicionarAppException.verificaryLanzarException(validarCotizanteXArcDTO.getExcepciones());
		return planillaCotizanteDTO;
	}

	/**
	 * Convierte y valida los registros de la planilla tipo N. Si no cumple con las condiciones de ser un cotizante registrado en una planilla normal tipo N,
	 * se realiza las validaciones por planilla normal.
	 *
	 * @param archivoDto
	 * @param bean
	 * @param aceptaRenunciaLey1233
	 * @return
	 * @throws ApplicationException
	 *
	 */
	private PlanillaCotizanteDTO convertirValidarPlanillaN(ArchivoEnProcesoDTO archivoDto,PlanillaRegT02 bean, Boolean aceptaRenunciaLey1233)throws ApplicationException {
		// Converts, queries BDUA outside individual runs, and flags N planillas referring to a T
		// planilla. Records that qualify as N-planilla records get the A-type validation; the rest
		// get the full file validation and its exceptions.
		this.rg02converter.setEncabezadoRegT01(encabezadoRegT01);
		PlanillaCotizanteDTO planillaCotizanteDTO = this.rg02converter.convertirPlanillaRegT02(bean);

		//La consulta a la Bdua solo se hace cuando no es validacion individual
		if(!this.isValidacionIndividualCorrector) {
			this.validaBdua(planillaCotizanteDTO, bean, archivoDto);			
		} 

		// Flags contributors of an N planilla whose referenced planilla is of type T.
		if(encabezado.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla()) && encabezado.getCodigoSoiTpPlanillaAsociada().equals(TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla())){
			planillaCotizanteDTO.setEsPlanillaNReferidaT(true);
		}

    	NSOIRNCotizanteBiz nsoirnCotizanteBiz = new NSOIRNCotizanteBiz();
    	if(bean.getSLNSuspensionTmpContrato24Type() == null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante())){
    		if(nsoirnCotizanteBiz.validarIbcAporteMadresCom(this.encabezado.getPeriodoLiquidacionSalud().getPeriodoCalendar())){
    			planillaCotizanteDTO.setExisteConfiguracionTpCzte4(true);
    		}
    	}

		if(this.encabezado.isAportanteNormatividad3006Secretarias() && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante()) == 0){
			if(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null && 
					planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante().compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) == 0){
				if(bean.getSLNSuspensionTmpContrato24Type() != null && !bean.getSLNSuspensionTmpContrato24().getValorAlfanumerico().equals("C")){
					if(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema() != null
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getTarifaSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getNroDiasSubsistema().compareTo(Integer.valueOf(0)) == 0){
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setCodigoAdministradora(null);
					}
				}
			}
			
		}

		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = null;

		// The A-type validation neither returns nor throws its findings through this method.
		if (CotizanteValidator.isCotizanteRegistroAPlanillaN(planillaCotizanteDTO, encabezado)){

			planillaArcCotizanteValidator.validarCotPorArcRegTipA(bean,planillaCotizanteDTO,encabezado, archivoDto);
		}else{
			
			// Se Validan en archivos
			validarCotizanteXArcDTO = this.planillaArcCotizanteValidator.validarCotizantePorArchivo(bean, planillaCotizanteDTO, this.encabezado, aceptaRenunciaLey1233, archivoDto);
			AdicionarAppException.verificaryLanzarException(validarCotizanteXArcDTO.getExcepciones());
		}

		return planillaCotizanteDTO;
	}

	/**
	 * Convierte y valida los registros de la planilla tipo J. 
	 *
	 * @param bean
	 * @param aceptaRenunciaLey1233
	 * @param planillaArcCotizanteValidator
	 * @param archivoDto
	 * @return
	 * @throws ApplicationException 
	 *
	 */
	private PlanillaCotizanteDTO convertirValidarPlanillaJ(PlanillaRegT02 bean, Boolean aceptaRenunciaLey1233, PlanillaArcCotizanteValidator planillaArcCotizanteValidator, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// The J-referred flag is copied from the header only for J files; X files leave it
		// untouched.
		this.rg02converter.setEncabezadoRegT01(encabezadoRegT01);		
		PlanillaCotizanteDTO planillaCotizanteDTO = this.rg02converter.convertirPlanillaRegT02(bean);
		// The planilla type is trimmed before the J comparison.
		if(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla().equals(archivoDto.getCodTipoPlanilla().trim())){
			planillaCotizanteDTO.setPlanillaJReferida(this.encabezado.isPlanillaJReferida());
		}
		
		if(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && !archivoDto.isIncluirAdministradoras() && archivoDto.isAceptoAutocorreccion()){
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setCodigoAdministradora(bean.getCodAdministradoraEpsArchivo()!=null?bean.getCodAdministradoraEpsArchivo():bean.getCodEPS33Type());
			archivoDto.setAdministradoraArchivo(true);
		}

		//La consulta a la Bdua solo se hace cuando no es validacion individual
		if(!this.isValidacionIndividualCorrector) {
			this.validaBdua(planillaCotizanteDTO, bean, archivoDto);
		}

		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = planillaArcCotizanteValidator.
				validarCotizantePorArchivo(bean, planillaCotizanteDTO, this.encabezado, aceptaRenunciaLey1233, archivoDto);

		AdicionarAppException.verificaryLanzarException(validarCotizanteXArcDTO.getExcepciones());
		return planillaCotizanteDTO;
	}

	/**
	 * Convierte y valida los registros de la planilla tipo U. 
	 *
	 * @param bean
	 * @param aceptaRenunciaLey1233
	 * @param planillaArcCotizanteValidator
	 * @param archivoDto
	 * @return
	 * @throws ApplicationException 
	 *
	 */
	private PlanillaCotizanteDTO convertirValidarPlanillaU(PlanillaRegT02 bean, Boolean aceptaRenunciaLey1233, PlanillaArcCotizanteValidator planillaArcCotizanteValidator, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// Plain conversion and validation with the U validator passed in; no BDUA query here,
		// since the U path runs it after storage.
		this.rg02converter.setEncabezadoRegT01(encabezadoRegT01);		
		PlanillaCotizanteDTO planillaCotizanteDTO = this.rg02converter.convertirPlanillaRegT02(bean);
		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = planillaArcCotizanteValidator.
				validarCotizantePorArchivo(bean, planillaCotizanteDTO, this.encabezado, aceptaRenunciaLey1233, archivoDto);

		AdicionarAppException.verificaryLanzarException(validarCotizanteXArcDTO.getExcepciones());
		return planillaCotizanteDTO;
	}

	private void procesarBeanRegistroT05(PlanillaRegT05 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException{
		consecutivoReg5++;
		if(totalizador==null){
			inicializarObjParaElProcesoDeValidacionYAlmacenamiento();
		}
		if(totales==null){
			totales = totalizador.getPlanillaTotalesDTO();
		}
		@SuppressWarnings("unchecked")
		Hashtable<String, Object> totalesDeSalud = totales.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD);
		String codigoAdmSalud = bean.getCodAdmSalud3Type();
		if(codigoAdmSalud!=null){
			if(!admSaludReg5Set.contains(codigoAdmSalud)){
				admSaludReg5Set.add(codigoAdmSalud);
			}else{
				helper.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.ADM_SALUD_REG5_REPETIDA,
						new Object[]{bean.getCodAdmSalud3(),bean.getCodAdmSalud3Type()}), bean, bean.getNumeroLineaArchivo());
			}
			if(bean.getSecuencia2Type().longValue()!=consecutivoReg5){
				bean.getSecuencia2().setValorEsperado(String.valueOf(consecutivoReg5));
				throw new ApplicationException(ClavesMensajesArchivoConstants.CONSECUTIVO_REG5_INVALIDO, new Object[]{bean.getSecuencia2()});
			}
			if(!admSaludReg2Map.containsKey(codigoAdmSalud)){
				if(archivoDto.getEpsModificadaBDUA()!=null && 
						!archivoDto.getEpsModificadaBDUA().contains(codigoAdmSalud)){
					helper.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.ADM_SALUD_SIN_REG2,
							new Object[]{bean.getCodAdmSalud3(),bean.getCodAdmSalud3Type()}), bean, bean.getNumeroLineaArchivo());
				}
			}
			PlanillaTotalSaludDTO planillaTotalSalud = (PlanillaTotalSaludDTO)totalesDeSalud.get(codigoAdmSalud);
			if(planillaTotalSalud==null){
				return;
			}
		}else if(!(archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla()))){
			throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_REG4_NULO
					,new Object[]{bean.getCodAdmSalud3()});
		}
	}

	private void procesarBeanRegistroT06(PlanillaRegT06 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException{
		// Called after the main loop for each stored type 06 record in file order, so the counter
		// follows the expected sequence 1, 2, 3.
		consecutivoReg6++;
		// Assumes the totalizer already exists; totals are taken from it once and kept in the
		// field.
		if(totales==null){
			totales = totalizador.getPlanillaTotalesDTO();
		}
		@SuppressWarnings("unchecked")
		Hashtable<String, Object> totalesDeARP = totales.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_ARP);
		String codigoAdmARP = bean.getCodARP3Type();
		// A type 06 record without an ARP code cannot be matched to any total and is rejected.
		if(codigoAdmARP==null){
			throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_REG4_NULO, new Object[]{bean.getCodARP3()});
		}
		// A repeated ARP code is logged, and processing continues with the sequence check.
		if(!admRiesgoReg6Set.contains(codigoAdmARP)){
			admRiesgoReg6Set.add(codigoAdmARP);
		}else{
			helper.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.ADM_ARP_REG6_REPETIDA,
					new Object[]{bean.getCodARP3(),bean.getCodARP3Type()}), bean, bean.getNumeroLineaArchivo());
		}
		// The sequence mismatch is thrown after any repeat has been logged.
		if(bean.getSecuencia2Type().longValue()!=consecutivoReg6){
			bean.getSecuencia2().setValorEsperado(String.valueOf(consecutivoReg6));
			throw new ApplicationException(ClavesMensajesArchivoConstants.CONSECUTIVO_REG6_INVALIDO, new Object[]{bean.getSecuencia2()});
		}
		// With no header ARP, or INDARP, or a U planilla, every type 06 ARP must appear in some
		// type 02 record (U is exempt). With a header ARP and type 02 ARPs, a code absent from
		// type 02 is reported unless the contributor is a public entity with special health
		// regime. With no type 02 ARPs, the code must equal the header's.
		if(encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP()==null 
				|| encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP") || archivoDto.isEsPlanillaTipoU()){
			if(!archivoDto.isEsPlanillaTipoU()){
				if(admRiesgoReg2Map.containsKey(bean.getCodARP3Type())==false){
					helper.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.ADM_RIESGO_SIN_REG2,
							new Object[]{bean.getCodARP3(),bean.getCodARP3Type()}), bean, bean.getNumeroLineaArchivo());
				}
			}
		}else if(admRiesgoReg2Map.size()>0){
			if(encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpAportante().equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante())==false 
					&& admRiesgoReg2Map.containsKey(bean.getCodARP3Type())==false){
				helper.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.ADM_RIESGO_SIN_REG1,
						new Object[]{bean.getCodARP3(),bean.getCodARP3Type()}), bean, bean.getNumeroLineaArchivo());
			}
		}else if(encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP()!=null 
				&& encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().equalsIgnoreCase(bean.getCodARP3Type())==false){
			helper.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.ADM_RIESGO_SIN_REG1,
					new Object[]{bean.getCodARP3(),bean.getCodARP3Type()}), bean, bean.getNumeroLineaArchivo());
		}
		// The totalizer holds totals per ARP code; a code without totals returns without copying
		// the type 06 amounts.
		PlanillaTotalRiesgosProfesionalesDTO planillaTotalARP = (PlanillaTotalRiesgosProfesionalesDTO)totalesDeARP.get(codigoAdmARP);
		if(planillaTotalARP==null){
			return;
		}
		String noAutIncapacidad = bean.getNoAutIncapacidad7Type();
		Long valorIncapacidad = bean.getValorTotalIncapacidad8Type();
		Long pagoOtrosRiesgos = bean.getValorAportesPagadosOtrosSub9Type();
		Long noFormularioUnico = bean.getNoFormularioUnico14Type();
		Long valorSaldoFavorPeriodoAnt = bean.getValorSaldoFavorPeriodoAnt15Type();

		planillaTotalARP.setNumeroAutorizacionPagoIncapacidades(noAutIncapacidad);
		if(valorIncapacidad!=null){
			planillaTotalARP.setVlrTotalIncapacidadesPagadas(new BigDecimal(valorIncapacidad));
		}
		if(pagoOtrosRiesgos!=null){
			planillaTotalARP.setVlrAportesPagadosOtrosSistemas(new BigDecimal(pagoOtrosRiesgos));
		}
		// The form number is copied only when positive; the other amounts whenever present.
		if(noFormularioUnico!=null && noFormularioUnico.compareTo(0l)>0){
			planillaTotalARP.setNumeroFormularioUnico(String.valueOf(noFormularioUnico));
		}
		if(valorSaldoFavorPeriodoAnt!=null){
			planillaTotalARP.setVlrSaldoPeriodoAnterior(new BigDecimal(valorSaldoFavorPeriodoAnt));
		}
		
	}

	private boolean isIniciarValidacioRegistros(ArrayList<PlanillaRegT02> beansAgrupados
			,PlanillaRegT02 beanActual){
		String keyRegActual = beanActual.getTpDocumentoCotizante3Type()+";"+beanActual.getNumeroIdentificacionCotizante4Type();
		String keyRegGrupo = "";
		if(beanActual.getNumeroLineaArchivo()==2){
			return false;
		}
		if(beansAgrupados.size() > 0){
			keyRegGrupo = beansAgrupados.get(0).getTpDocumentoCotizante3Type()+";"
						+beansAgrupados.get(0).getNumeroIdentificacionCotizante4Type();
		}
		if(!keyRegActual.equals(keyRegGrupo)){
			return true;
		}
		return false;
	}

	/**
	 * Builds the group for one contributor's consecutive records and checks the grouping rules. If
	 * any record has a field 24 mark, the group is a GrupoCotizantesSLNDTO holding one SLN, one
	 * commission and the worked-days records; otherwise it is a plain group. A record breaking a
	 * rule is collected and left out, and all such findings are thrown together at the end.
	 */
	private GrupoCotizantesDTO agruparCotizantesAplicarValidacionesPrevias(
						ArrayList<PlanillaRegT02> beans
					) throws ApplicationException{
		GrupoCotizantesDTO grupoCotizantes = null;
		boolean tieneVsp = false
				,tieneSln = false
				,tieneCom = false
				,tieneVst = false
				,tieneIngreso = false
				,tieneRetiro = false
				,tieneVac = false
				,anteriorTieneRetiro = false
				,czteTieneAusentismo = false
				,existeSlnOComEnGrupo = false
				,tieneIGE = false
				,tieneLMA = false
				,tieneIRL = false
				,isGrupoSLN  = false
				,isTieneMultDiasLab = false
				,cztePermiteMultReg = false
				;
		int index = 0;
		Collection<ApplicationException> exceptions = new ArrayList<ApplicationException>();
		// A single field 24 mark anywhere makes the whole group an SLN group.
		for (PlanillaRegT02 bean : beans) {
			if(bean.getSLNSuspensionTmpContrato24Type()!=null){
				existeSlnOComEnGrupo = true;
				break;
			}
		}
		// A single record goes into its group without any rule. With a field 24 mark that is
		// neither X nor C it is stored as the commission record.
		if(beans.size()==1){
			PlanillaRegT02 bean = beans.get(0);
			if(existeSlnOComEnGrupo){
				grupoCotizantes = new GrupoCotizantesSLNDTO();
				tieneSln = bean.getSLNSuspensionTmpContrato24Type()!=null ? bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("X") : false;
				tieneCom = bean.getSLNSuspensionTmpContrato24Type()!=null ? bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C") : false;
				if(tieneSln){
					((GrupoCotizantesSLNDTO)grupoCotizantes).setRegistroSLN(bean);
				}else{
					((GrupoCotizantesSLNDTO)grupoCotizantes).setRegistroCOMISION(bean);
				}
			}else{
				grupoCotizantes = new GrupoCotizantesDTO();
				grupoCotizantes.addRegistro(beans.get(0));	
			}
			return grupoCotizantes;
		}
		if(existeSlnOComEnGrupo){
			grupoCotizantes = new GrupoCotizantesSLNDTO();
		}else{
			grupoCotizantes = new GrupoCotizantesDTO();
		}
		PlanillaRegT02 ultimoBean = null;
		for (PlanillaRegT02 bean : beans) {
			ultimoBean =bean;
				try {
					// Flags describe the current record; VSP, VST and ING count when non-blank,
					// RET only when X.
					tieneSln = bean.getSLNSuspensionTmpContrato24Type()!=null ? bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("X") : false;
					tieneCom = bean.getSLNSuspensionTmpContrato24Type()!=null ? bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C") : false;
					tieneVsp = bean.getVSPVariacionPermanenteSalario21Type()!=null ? !bean.getVSPVariacionPermanenteSalario21Type().trim().equals("") : false;
					tieneVst = bean.getVSTVariacionTransitoriaSalario23Type()!=null ? !bean.getVSTVariacionTransitoriaSalario23Type().trim().equals("") : false;
					tieneIngreso = bean.getINGIngreso15Type()!=null ? !bean.getINGIngreso15Type().trim().equals("") : false;
					tieneRetiro = bean.getRETRetiro16Type()!=null ? bean.getRETRetiro16Type().equalsIgnoreCase("X") : false;
					tieneVac = bean.getVACVacaciones27Type()!=null ? (bean.getVACVacaciones27Type().equalsIgnoreCase("X") || bean.getVACVacaciones27Type()!=null && bean.getVACVacaciones27Type().equalsIgnoreCase("L")) : false;
					tieneIGE = bean.getIGEIncapacidadTmpEnfermedadG25Type()!=null ? bean.getIGEIncapacidadTmpEnfermedadG25Type().equalsIgnoreCase("X") : false;
					tieneLMA = bean.getLMALicenciaMaternidad26Type()!=null ? bean.getLMALicenciaMaternidad26Type().equalsIgnoreCase("X") : false;
					tieneIRL = bean.getIRPIncapacidad30Type()!=null ? bean.getIRPIncapacidad30Type().compareTo(0l)!=0 : false;
						
					// Both flags latch across the group: absence from vacation, IGE, LMA or IRP,
					// and permission for several records from VSP, VST, ING or RET.
					if(!czteTieneAusentismo){
						czteTieneAusentismo = (tieneVac || tieneIGE || tieneLMA || tieneIRL);
					}
						
					if(!cztePermiteMultReg){
						cztePermiteMultReg = (tieneVsp || tieneVst || tieneIngreso || tieneRetiro);
					}
						
					if(existeSlnOComEnGrupo){
						isGrupoSLN = true;
						
						// At most one SLN and one commission per group, and an SLN may not follow
						// a commission.
						if(((GrupoCotizantesSLNDTO)grupoCotizantes).isTieneSln() && tieneSln){
							throw new ApplicationException(ClavesMensajesArchivoConstants.MAS_DE_DOS_SLN_EN_EL_MISMO_PERIODO,
									new Object[]{bean.getSLNSuspensionTmpContrato24(), bean.getSLNSuspensionTmpContrato24Type()});
						}
								
					    if(((GrupoCotizantesSLNDTO)grupoCotizantes).isTieneCom() && tieneCom){
					    	throw new ApplicationException(ClavesMensajesArchivoConstants.MAS_DE_DOS_COM_EN_EL_MISMO_PERIODO,
									new Object[]{bean.getSLNSuspensionTmpContrato24(), bean.getSLNSuspensionTmpContrato24Type()});
					    }
							
					    if(((GrupoCotizantesSLNDTO)grupoCotizantes).isTieneCom() && tieneSln){
					    	throw new ApplicationException(ClavesMensajesArchivoConstants.SLN_DESPUES_DE_COMISION,
									new Object[]{bean.getSLNSuspensionTmpContrato24(), bean.getSLNSuspensionTmpContrato24Type()});
					    }
						// SLN and commission records are set aside; the first worked-days record
						// enters without the ingreso rule.
						if(tieneSln){
							((GrupoCotizantesSLNDTO)grupoCotizantes).setRegistroSLN(bean);
							index ++;
							continue;
						}else if(tieneCom){
							((GrupoCotizantesSLNDTO)grupoCotizantes).setRegistroCOMISION(bean);
							index ++;
							continue;
						}else {
							// Only the first worked-days record skips the rule; later ones fall
							// through to it.
							if(((GrupoCotizantesSLNDTO)grupoCotizantes).getCantidadRegistrosDL()==0){
								((GrupoCotizantesSLNDTO)grupoCotizantes).addRegistroDL(bean);
								anteriorTieneRetiro = tieneRetiro;
								index ++;
								continue;
							}
						}
						isTieneMultDiasLab = true;
					}else{
						isTieneMultDiasLab = true;
					}

					// A later record with ING needs a RET on the record just before it in the
					// input list, unless the contributor has absence. index counts every record,
					// SLN, commission and rejected ones included.
					if(index>0) {
						anteriorTieneRetiro = beans.get(index-1).getRETRetiro16Type()!=null ? beans.get(index-1).getRETRetiro16Type().equalsIgnoreCase("X") : false;
					}
					// Example: records with RET then ING pass; records without RET then ING fail
					// on the second.
					if(index>0 && tieneIngreso && !anteriorTieneRetiro && !czteTieneAusentismo){							
						throw new ApplicationException(ClavesMensajesArchivoConstants.REGISTRO_INGRESO_SIN_REGISTRO_RETIRO_PREVIO_MC_NUEVA_SLN, 
									new Object[]{bean.getINGIngreso15(), bean.getINGIngreso15Type()});
					}
					if(existeSlnOComEnGrupo){
						((GrupoCotizantesSLNDTO)grupoCotizantes).addRegistroDL(bean);
					}else{
						grupoCotizantes.addRegistro(bean);
					}
					anteriorTieneRetiro = tieneRetiro;
					index ++;	
				} catch (ApplicationException appExc) {
					exceptions.add(appExc);
					anteriorTieneRetiro = tieneRetiro;
					index ++;
				}
		}
		// Plain groups, or SLN groups with more than one worked-days record, need a VSP, VST, ING
		// or RET somewhere, or an absence; otherwise INGRESO_OBLIGATORIO_VSPVST is added for the
		// last record.
		if(!isGrupoSLN || isTieneMultDiasLab){
			if(!cztePermiteMultReg && !czteTieneAusentismo){
				exceptions.add( new ApplicationException(ClavesMensajesArchivoConstants.INGRESO_OBLIGATORIO_VSPVST, 
						new Object[]{ultimoBean.getINGIngreso15(), ultimoBean.getINGIngreso15Type()}));
			}
		}
		if(!exceptions.isEmpty()){
			throw new ApplicationException(exceptions);
		}
		return grupoCotizantes;
	}

    /**
     * Pairs the contributor's A and C records: each C takes the oldest unmatched A, and the R bean
     * is a clone of C carrying both. Example: A1, A2, C1, C2 gives A1-C1 and A2-C2. A code other
     * than A or C, or a C without a pending A, throws immediately; unequal counts throw after the
     * scan. The R beans are then grouped with the non-N rules, but rule errors are logged per
     * record.
     */
    private GrupoCotizantesDTO agruparCotizantesPlanillaNAplicarValidacionesPrevias(ArrayList<PlanillaRegT02> beansAgrupados) throws ApplicationException {
        
    	GrupoCotizantesDTO grupoCotizantes = null;
        
        boolean tieneVsp = false;
        boolean tieneSln = false;
        boolean tieneCom = false;
        
        boolean tieneVst = false;
        boolean tieneIngreso = false;
        boolean tieneRetiro = false;
        
        boolean anteriorTieneRetiro = false;
       
        boolean existeSlnOComEnGrupo = false;
        boolean czteTieneAusentismo = false;
        
        boolean tieneVac = false;
        boolean tieneIGE = false;
        boolean tieneLMA = false;
        boolean tieneIRL = false;
        
        boolean isGrupoSLN = false;
        boolean isTieneMultDiasLab = false;
        boolean cztePermiteMultReg = false;
       
        int index = 0;
        int cantidadRegTpA = 0;
        int cantidadRegTpC = 0;
       
        String codMNRegActual = null;
        String codMNRegAnterior = "C";
        
        PlanillaRegT02 beanA = null;
        PlanillaRegT02 beanC = null;
        PlanillaRegT02 beanR = null;
      
        ArrayList<PlanillaRegT02> registrosR = new ArrayList<PlanillaRegT02>();
        ArrayList<PlanillaRegT02> registrosT02A = new ArrayList<PlanillaRegT02>();
           
        //se agrupan la cantidad de registros de correcciones y se valida que por cada A haya un C
        for (PlanillaRegT02 bean02Actual : beansAgrupados) {
            codMNRegActual = bean02Actual.getCorrecciones22Type();

            // Field 22 must be A or C; the expected value "A o C" is set for the message.
            if (codMNRegActual == null || !(codMNRegActual.equals("A") || codMNRegActual.equals("C"))) {
                bean02Actual.getCorrecciones22().setValorEsperado("A o C");
                throw new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_CORRECCION_INVALIDA, new Object[]{bean02Actual.getCorrecciones22(), bean02Actual.getCorrecciones22().getNombreCampo(), bean02Actual.getCorrecciones22Type()});
            }
            
            if(codMNRegActual.equals("C")) {
            	cantidadRegTpC++;
            	if (registrosT02A.size() != 0) {
            		beanA = registrosT02A.get(0);
            		beanC = bean02Actual;
            		// R is a clone of C, so it starts with the corrected values and points to both
            		// originals.
            		beanR = beanC.clone();
            		beanR.setBeanA(beanA);
            		beanR.setBeanC(beanC);
            		registrosR.add(beanR);
            		registrosT02A.remove(beanA);

            	}
            	else {
            		bean02Actual.getCorrecciones22().setValorEsperado("A o C");
            		throw new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_CORRECCION_INVALIDA, new Object[]{bean02Actual.getCorrecciones22(), bean02Actual.getCorrecciones22().getNombreCampo(), bean02Actual.getCorrecciones22Type()});
            	}
            } else {
            	if (codMNRegActual.equals("A")) {
            		cantidadRegTpA++;
                	registrosT02A.add(bean02Actual);
                	beanA = bean02Actual;
                }
            }
        }
        
        //Se lanza una excepcion si la cantidad de registros A y C no corresponden
        if (cantidadRegTpA > cantidadRegTpC) {
            // More A than C: the message names A as lacking its C counterpart.
            throw new ApplicationException(ClavesMensajesArchivoConstants.REGISTRO_INGRESADO_NO_TIENE_CONTRAPARTE, new Object[]{"A", "C", beanA.getCorrecciones22()});
        } else {
            if (cantidadRegTpA < cantidadRegTpC) {
                // More C than A: the message names C as lacking its A counterpart.
                throw new ApplicationException(ClavesMensajesArchivoConstants.REGISTRO_INGRESADO_NO_TIENE_CONTRAPARTE, new Object[]{"C", "A", beanC.getCorrecciones22()});
            } else {

                for(PlanillaRegT02 bean: registrosR){
                    if (bean.getBeanC().getSLNSuspensionTmpContrato24Type() != null ) {
                        existeSlnOComEnGrupo = true;
                        break;
                    }
                }
                
                // A single pair goes into its group without the grouping rules.
                if (registrosR.size() == 1) {
                    //Si solo hay 1 registro se agrega directamente al grupo
                    PlanillaRegT02 bean = registrosR.get(0);
                    if (existeSlnOComEnGrupo) {
                        grupoCotizantes = new GrupoCotizantesSLNDTO();
                        tieneSln = (bean.getSLNSuspensionTmpContrato24Type() != null && bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("X"));
                        tieneCom = (bean.getSLNSuspensionTmpContrato24Type() != null && bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C"));
                        if (tieneSln) {
                            ((GrupoCotizantesSLNDTO) grupoCotizantes).setRegistroSLN(bean);
                        } else {
                            ((GrupoCotizantesSLNDTO) grupoCotizantes).setRegistroCOMISION(bean);
                        }
                    } else {
                        grupoCotizantes = new GrupoCotizantesDTO();
                        grupoCotizantes.addRegistro(registrosR.get(0));
                    }
                    
                    return grupoCotizantes;
                }
                
                if (existeSlnOComEnGrupo) {
                    grupoCotizantes = new GrupoCotizantesSLNDTO();

                } else {
                    grupoCotizantes = new GrupoCotizantesDTO();
                }

                PlanillaRegT02 ultimoBean = null;
                for (PlanillaRegT02 bean : registrosR) {
                    ultimoBean = bean;
                    try {
                        //Se validan que los campos de unicidad no permitan multiples registros
                        tieneSln = (bean.getSLNSuspensionTmpContrato24Type() != null && bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("X"));
                        tieneCom = (bean.getSLNSuspensionTmpContrato24Type() != null && bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C"));
                        tieneVsp = (bean.getVSPVariacionPermanenteSalario21Type() != null && !bean.getVSPVariacionPermanenteSalario21Type().trim().equals(""));
                        tieneVst = (bean.getVSTVariacionTransitoriaSalario23Type() != null && !bean.getVSTVariacionTransitoriaSalario23Type().trim().equals(""));
                        tieneIngreso = (bean.getINGIngreso15Type() != null && !bean.getINGIngreso15Type().trim().equals(""));
                        tieneRetiro = (bean.getRETRetiro16Type() != null && bean.getRETRetiro16Type().equalsIgnoreCase("X"));

                        tieneVac = (bean.getVACVacaciones27Type() != null && (bean.getVACVacaciones27Type().equalsIgnoreCase("X") || (bean.getVACVacaciones27Type()!= null && bean.getVACVacaciones27Type().equalsIgnoreCase("L"))));
                        tieneIGE = (bean.getIGEIncapacidadTmpEnfermedadG25Type() != null && bean.getIGEIncapacidadTmpEnfermedadG25Type().equalsIgnoreCase("X"));
                        tieneLMA = (bean.getLMALicenciaMaternidad26Type() != null && bean.getLMALicenciaMaternidad26Type().equalsIgnoreCase("X"));
                        tieneIRL = (bean.getIRPIncapacidad30Type() != null && (bean.getIRPIncapacidad30Type().compareTo(0L) != 0));

                        if (!czteTieneAusentismo) {
                            czteTieneAusentismo = (tieneVac || tieneIGE || tieneLMA || tieneIRL);
                        }

                        if (!cztePermiteMultReg) {
                            cztePermiteMultReg = (tieneVsp || tieneVst || tieneIngreso || tieneRetiro);
                        }

                        if (existeSlnOComEnGrupo) {
                            isGrupoSLN = true;

                            if (((GrupoCotizantesSLNDTO) grupoCotizantes).isTieneSln() && tieneSln) {
                                throw new ApplicationException(ClavesMensajesArchivoConstants.MAS_DE_DOS_SLN_EN_EL_MISMO_PERIODO, new Object[]{bean.getSLNSuspensionTmpContrato24()});
                            }

                            if (((GrupoCotizantesSLNDTO) grupoCotizantes).isTieneCom() && tieneCom) {
                                throw new ApplicationException(ClavesMensajesArchivoConstants.MAS_DE_DOS_COM_EN_EL_MISMO_PERIODO, new Object[]{bean.getSLNSuspensionTmpContrato24()});
                            }

                            if (tieneSln) {
                                ((GrupoCotizantesSLNDTO) grupoCotizantes).setRegistroSLN(bean);
                                index++;
                                continue;
                            } else if (tieneCom) {
                                ((GrupoCotizantesSLNDTO) grupoCotizantes).setRegistroCOMISION(bean);
                                index++;
                                continue;
                            } else if (((GrupoCotizantesSLNDTO) grupoCotizantes).isTieneCom() && tieneSln) {
                                throw new ApplicationException(ClavesMensajesArchivoConstants.SLN_DESPUES_DE_COMISION, new Object[]{bean.getSLNSuspensionTmpContrato24()});
                            } else {
                                if (((GrupoCotizantesSLNDTO) grupoCotizantes).getCantidadRegistrosDL() == 0) {
                                    ((GrupoCotizantesSLNDTO) grupoCotizantes).addRegistroDL(bean);
                                    anteriorTieneRetiro = tieneRetiro;
                                    index++;
                                    continue;
                                }
                            }
                        }
                        
                        isTieneMultDiasLab = true;
                        if (index > 0) {
                            anteriorTieneRetiro = registrosR.get(index - 1).getRETRetiro16Type() != null && registrosR.get(index - 1).getRETRetiro16Type().equalsIgnoreCase("X");
                        }
                        
                        // Unlike the non-N rule, each later worked-days record needs its own VSP,
                        // VST, ING or RET unless the contributor has absence.
                        if (index > 0 && !tieneVsp && !tieneVst && !tieneRetiro && !tieneIngreso && !czteTieneAusentismo) {
                            throw new ApplicationException(ClavesMensajesArchivoConstants.INGRESO_OBLIGATORIO_VSPVST, new Object[]{bean.getSecuencia2()});
                        }

                        if (existeSlnOComEnGrupo) {
                            ((GrupoCotizantesSLNDTO) grupoCotizantes).addRegistroDL(bean);
                        } else {
                            grupoCotizantes.addRegistro(bean);
                        }
                        anteriorTieneRetiro = tieneRetiro;
                        index++;
                        
                    } catch (ApplicationException exc) {
                        helper.manejarExcepcionesSemanticas(exc, bean, bean.getNumeroLineaArchivo());
                        anteriorTieneRetiro = tieneRetiro;
                        index++;
                    }
                }
                
                // The group-wide requirement only applies after at least one R was handled.
                if ((!isGrupoSLN || isTieneMultDiasLab) && index > 0 && !cztePermiteMultReg) {
                    if (!czteTieneAusentismo) {
                        throw new ApplicationException(ClavesMensajesArchivoConstants.INGRESO_OBLIGATORIO_VSPVST, new Object[]{ultimoBean.getSecuencia2()});
                    }                    
                }
                return grupoCotizantes;
            }
        }
    }

    /**
     * Finishes a corrector run without errors. It completes the header (file name, count, paid
     * value), stores the temporary planilla unless revalidating, writes the warning files for
     * BDUA, pension-fund and previous-planilla differences, sends the status update and updates
     * the corrector row's state and audit fields. ApplicationExceptions are reported through
     * helper.envioDeSystemException instead of propagating.
     */
    private void finalizarProcesoValidacionExitosoCorrector(ArchivoEnProcesoDTO archivoDto){
        Long idPlanillaTemporal = null;
		String nombreArchivo = "";
        StringBuilder error;
        try {
            totales = totalizador.getPlanillaTotalesDTO();
        
            nombreArchivo = archivoDto.getNombreArchivo();
            StringBuffer nombreFinalArchivo = new StringBuffer(nombreArchivo);
			encabezado.setNombreArchivoPlano(nombreFinalArchivo.toString());
			   
			encabezado.setAplicaValidacionPlanillaPrevia(archivoDto.isAplicaValidacionPlanillaPrevia());
            
                //Actualizar Numero de cotizantes en el encabezado            
                Integer numeroCotizantes = contadorCotizantesSet.size();
                // For N planillas cotizantesValidados counts A and C lines; adding half gives the
                // total with one R per pair, so 4 lines give 4 + 2 = 6. With zero nothing is set.
                if(numeroCotizantes != null){
                    if(encabezado.getIdSoiTpPlanilla().compareTo(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) != 0){
                        encabezado.setNumeroTotalCotizantes((long)cotizantesValidados);
                    }
                    else{
                        if(cotizantesValidados != 0){
                            long numeroFaltante = cotizantesValidados / 2;
                            Long cotizantesIngresados = cotizantesValidados + numeroFaltante;
                            encabezado.setNumeroTotalCotizantes(Long.valueOf(cotizantesIngresados));
                        }
                    }
                }
            //El valor que se guarda en bd se saca del totalizador
            encabezado.setValorPagado(totales.getVlrGranTotal());
            
            if(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica() != null){
                encabezado.setPlanillaPublicaPreguntarSiEsRetroactivo(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica());
            }
            
            if (!archivoDto.isEnProcesoDeReValidacion()) {
                PlanillaRegistroConsultaTempArchivosSvc dgte = new PlanillaRegistroConsultaTempArchivosDG();
                if(archivoDto.getNumeroTotalDeEmpleadosEnPlanilla() != null){
                    encabezado.setNumeroTotalEmpleados(Long.valueOf(archivoDto.getNumeroTotalDeEmpleadosEnPlanilla().intValue()));
                }
                idPlanillaTemporal = dgte.guardarPlanillaTemporalAportante(encabezado, totales);
            }
                        
            ArchivoEnProcesoConsultaDTO dto = new ArchivoEnProcesoConsultaDTO();
            dto.setNombreArchivo(archivoDto.getNombreArchivo());
            dto.setIdArchivoEnProceso(archivoDto.getIdArchivoEnProceso());
            // Warnings alone still finish the file, but with the BDUA advisory status and the
            // corresponding files attached.
            if(!helper.huboErroresBdua() && !helper.huboErroresAsofondos() && !helper.isHuboDiferenciasValidacion()){

                dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_SIN_ERRORES);

            }else{
                dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.ADVERTENCIAS_VALIDACION_BDUA);
                
                AdminProcesarCargaArchivosDG adminProcesarCargaArchivosDG = new AdminProcesarCargaArchivosDG();
                if (helper.huboErroresBdua()) {
                    helper.guardarYCerrarXlsErroresBdua();
                    // Each warning file is copied from the temporary upload directory configured
                    // under ruta.cargue.archivos.planillas.
                    ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.cargue.archivos.planillas")) + File.separator + helper.getNombreExcelErroresBdua(), false);
                    dto.setNombreArchivoError(helper.getNombreExcelErroresBdua());
                }

                if (helper.huboErroresAsofondos()) {
                    helper.guardarYCerrarXlsErroresAsofondos();
                    ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.cargue.archivos.planillas")) + File.separator + helper.getNombreExcelErroresAsofondos(), false);
                    dto.setNombreArchivoErrorAsofondo(helper.getNombreExcelErroresAsofondos());
                }

                if (helper.isHuboDiferenciasValidacion()) {
                    helper.guardarYCerrarXLSValidacionPlanilla();
                    ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.cargue.archivos.planillas")) + File.separator + helper.getNombregenExcelValidacionPlanilla(), false);
                    dto.setRutaArchivoValidacionPlanillaPagada(helper.getNombregenExcelValidacionPlanilla());
                }                
            }

            dto.setIdSoiPlanilla(idPlanillaTemporal);
            
            // The ingested count is the number of distinct contributor keys.
            if (dto.getValidacionArchivoVO() != null) {
                dto.getValidacionArchivoVO().setCotizantesIngresados(Long.valueOf(numeroCotizantes.intValue()));
            }

            dto.setEstadoPorcentajeAvanceValidacion(100);
            
            AdminProcesarCargaArchivosSvc dgtePrArc = new AdminProcesarCargaArchivosDG();
            dgtePrArc.actualizarProcesoSobreUnaPlanillaPorArchivo(dto);

            // Actualizar estado del corrector
            OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(getConnection());
            CorrectorVO correctorVO = new CorrectorVO();
        	correctorVO.setIdTmpCorrector(archivoDto.getIdTmpCorrector());
        	correctorVO = oracleCorrectorDAO.findByPk(correctorVO);
            if(!helper.huboErroresBdua() && !helper.huboErroresAsofondos() && !helper.isHuboDiferenciasValidacion()){
            	correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_SIN_ERRRORES.getIdEstadoProcesoCorreccion());
            }else{
            	correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.ADVERTENCIAS_VALIDACION_BDUA.getIdEstadoProcesoCorreccion());
            }                        
        	if(archivoDto.getUsuarioModificacion() != null) {
        		correctorVO.setUsuarioCreacion(archivoDto.getUsuarioModificacion());
        	}else {
        		correctorVO.setUsuarioModificacion("No se envio usuario.");
        	}
        	// A missing creation user or IP gets a placeholder text, so those columns are never
        	// left empty.
        	if (correctorVO.getUsuarioCreacion() == null) {
                if (archivoDto.getUsuarioCreacion() != null) {
                    correctorVO.setUsuarioCreacion(archivoDto.getUsuarioCreacion());
                } else {
                    correctorVO.setUsuarioCreacion("No se envio.");
                }
            }
        	
            if (correctorVO.getIpCreacion() == null) {
                if (archivoDto.getIpCreacion() != null) {
                    correctorVO.setIpCreacion(archivoDto.getIpCreacion());
                } else {
                    correctorVO.setIpCreacion("No se envio");
                }
            }
            
        	archivoDto.setFechaModificacion(Calendar.getInstance());
        	correctorVO.setUrlArchivosCorrecciones(archivoDto.getUrlArchivosCorrecciones());
        	oracleCorrectorDAO.updateByPK(correctorVO);            
        } catch (ApplicationException ae) {
            error = new StringBuilder("Error al tratar de finalizar proceso EXITOSO de validaci\u00c3\u00b3n de planilla por archivo: ");
            helper.envioDeSystemException(error, ae);
        }
    }

	/**
	 * Finaliza proceso de validacion del archivo liquidacion existo.
	 *
	 * @param archivoDto el archivo dto
	 */
	private void finalizarProcesoValidacionExitoso(ArchivoEnProcesoDTO archivoDto)
	{
		// Finishes a full-file run without errors. Like the corrector finaliser it sets the
		// header, saves the temporary planilla and writes warning files (CSV or Excel for BDUA),
		// and it also updates the U contributor class, sends the 5 SMMLV flag and stores the
		// file's content under the temporary planilla id.
		Long idPlanillaTemporal = null;
		String nombreArchivo = "";

		try {

			PlanillaTotalesDTO totales = totalizador.getPlanillaTotalesDTO();

			nombreArchivo = archivoDto.getNombreArchivo();

			encabezado.setNombreArchivoPlano(nombreArchivo);

			//validamos si la planilla no debe esperar la resolucion de la validacion previa
			encabezado.setAplicaValidacionPlanillaPrevia(archivoDto.isAplicaValidacionPlanillaPrevia());

			//Numero cotizantes correcciones
			if (encabezado.getIdSoiTpPlanilla().compareTo(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) != 0) {
				// Same count rule as the corrector finaliser: non-N files use cotizantesValidados,
				// N files add half of it.
				encabezado.setNumeroTotalCotizantes((long) cotizantesValidados);

			}else{
				if (cotizantesValidados!=0) {
					long numeroFaltante = (cotizantesValidados/2);
					encabezado.setNumeroTotalCotizantes((cotizantesValidados+numeroFaltante));

				}

			}


			encabezado.setValorPagado(totales.getVlrGranTotal());

			//actualiza en el encabezado la respuesta del usuario sobre si la planilla publica es retroactiva
			if(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica() != null) {
				encabezado.setPlanillaPublicaPreguntarSiEsRetroactivo(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica());
			}

			if(!archivoDto.isEnProcesoDeReValidacion())
			{
				PlanillaRegistroConsultaTempArchivosSvc dgte = new PlanillaRegistroConsultaTempArchivosDG();

				//Actualizamos el numero total de empleados
				if(archivoDto.getNumeroTotalDeEmpleadosEnPlanilla() != null)
				{
					encabezado.setNumeroTotalEmpleados((long) archivoDto.getNumeroTotalDeEmpleadosEnPlanilla().intValue());
				}

				//guardamos la planilla temporal
				idPlanillaTemporal = dgte.guardarPlanillaTemporalAportante(encabezado, totales);

				//planilla tipo u clasificada bajo un nsoi que no existe como tipo u, se modifica su clase de aportante
				if(archivoDto.isEsPlanillaTipoU() && !archivoDto.isExisteApteNsoiPlanillaU()) {

					// Rewrites the contributor class of the saved planilla from the header's
					// contributor information.
					dgte.modificarClaseAportantePlanillaU(idPlanillaTemporal,Long.parseLong(encabezado.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante().toString()), encabezado.getInformacionAportantePlanillaDTO().getCodigoClaseAportante());
				}
			}

			// Actualizamos en la tabla el porcentaje avance
			ArchivoEnProcesoConsultaDTO dto = new ArchivoEnProcesoConsultaDTO();

			dto.setNombreArchivo(archivoDto.getNombreArchivo());
			dto.setIdArchivoEnProceso(archivoDto.getIdArchivoEnProceso());

			if (helper.huboErroresBdua() == false && helper.huboErroresAsofondos() == false && helper.isHuboDiferenciasValidacion() == false) {
				dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_SIN_ERRORES);

			} else {
				
				// Converter runs finish as without errors even with warnings, although the warning
				// files are still written.
				if(archivoDto.isConvertidor() == true) {
					dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_SIN_ERRORES);
				}else {
					dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.ADVERTENCIAS_VALIDACION_BDUA);
				}
				
				AdminProcesarCargaArchivosDG adminProcesarCargaArchivosDG = new AdminProcesarCargaArchivosDG();

				if (helper.huboErroresBdua()) {
					// The contributor's CSV permission chooses the BDUA warnings format.
					if (helper.isGenerarArchivoCsv()) {
						helper.guardarYCerrarCsvErroresBDUA();

						ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
										.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration
												.getInstance()
												.getValorPropiedad(
														"ruta.cargue.archivos.planillas"))
										+ File.separator + helper.getNombreCsvErroresBdua(), false);
						dto.setNombreArchivoError(helper.getNombreCsvErroresBdua());
					} else {
						helper.guardarYCerrarXlsErroresBdua();

						ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
										.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration
												.getInstance()
												.getValorPropiedad(
														"ruta.cargue.archivos.planillas"))
										+ File.separator
										+ helper.getNombreExcelErroresBdua(),
										false);
						dto.setNombreArchivoError(helper
								.getNombreExcelErroresBdua());
					}
				}

				if (helper.huboErroresAsofondos()) {
					helper.guardarYCerrarXlsErroresAsofondos();
					ManejoDeArchivos1747
							.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
									.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration
											.getInstance().getValorPropiedad(
													"ruta.cargue.archivos.planillas"))
									+ File.separator
									+ helper.getNombreExcelErroresAsofondos(),
									false);
					dto.setNombreArchivoErrorAsofondo(helper
							.getNombreExcelErroresAsofondos());
				}

				if (helper.isHuboDiferenciasValidacion()) {
					helper.guardarYCerrarXLSValidacionPlanilla();
					ManejoDeArchivos1747
							.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
									.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration
											.getInstance().getValorPropiedad(
													"ruta.cargue.archivos.planillas"))
									+ File.separator
									+ helper.getNombregenExcelValidacionPlanilla(),
									false);
					dto.setRutaArchivoValidacionPlanillaPagada(helper
							.getNombregenExcelValidacionPlanilla());
				}
			}

			
			dto.setIdSoiPlanilla(idPlanillaTemporal);
			
			if (dto.getValidacionArchivoVO() != null) {
				// The ingested count is the number of distinct contributor keys, not
				// cotizantesValidados.
				dto.getValidacionArchivoVO().setCotizantesIngresados((long) contadorCotizantesSet.size());
			}
			

			dto.setEstadoPorcentajeAvanceValidacion(100);
			dto.setSupera5SMMLV(archivoDto.isSupera5SMMLV());
			AdminProcesarCargaArchivosSvc dgtePrArc = new AdminProcesarCargaArchivosDG();
			dgtePrArc.actualizarProcesoSobreUnaPlanillaPorArchivo(dto);

			//Se guarda en la base de datos el archivo efectivamente procesado
			File archivoLectura = new File(nombreArchivo);
			FileInputStream fis = null;

			// A missing file becomes an ApplicationException, caught below and reported after the
			// status update has already been sent.
			try {
				fis = new FileInputStream(archivoLectura);
			} catch (FileNotFoundException fnfEx) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_COPIANDO_ARCHIVO_ALMACENAMIENTO_BD, new Object[] { archivoLectura.getAbsolutePath() }, fnfEx);
			}

			OracleTmpPlanillaDAO oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(getConnection());
			// The original file is stored under the header's temporary planilla id.
			oracleTmpPlanillaDAO.ingresarArchivoPlano(encabezado.getIdSoiPlanilla(), fis);

		} catch (ApplicationException ae) {
			StringBuilder error = new StringBuilder("Error al tratar de finalizar proceso EXITOSO de validacion de planilla por archivo: ");
			helper.envioDeSystemException(error, ae);
			
		}
	}

	/**
	 * Finaliza proceso de validacion del archivo porque hubo errores.
	 *
	 * @param archivoDto el archivo dto
	 */
	private void finalizarProcesoValidacionFallido(ArchivoEnProcesoDTO archivoDto)
	{
		// Se verifica si el archivo debe generarse en CSV.
		
		if (helper.isGenerarArchivoCsv()) {

			// Generación de archivo en formato CSV.
			helper.guardarYCerrarCsvErrores();
			
			// In CSV mode the main and BDUA errors are CSV, while pension-fund and
			// previous-planilla differences stay Excel; all are zipped together below.
			if (helper.huboErroresBdua()) {
				helper.guardarYCerrarCsvErroresBDUA();
			}
			
			if (helper.huboErroresAsofondos()) {
				helper.guardarYCerrarXlsErroresAsofondos();
			}
			
			if (helper.isHuboDiferenciasValidacion() == true) {
				helper.guardarYCerrarXLSValidacionPlanilla();
			}
			
		} else {
			// Generación de archivo en formato Excel.
			helper.guardarYCerrarXlsErrores();
		}

		// Every stored contributor of this temporary planilla is deleted first, so a failed file
		// leaves none behind.
		try {
			//Eliminamos los cotizantes que esten en el temporal
			almacenarCotizanteTmp.eliminarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla());

			String nombreArchivoErrores = null;
			
			if (helper.isGenerarArchivoCsv()) {

				// The files to zip start with the main CSV and add each warning file present.
				Collection<File> files = new ArrayList<File>();
				
				nombreArchivoErrores = helper.getNombreCsvErrores();
				File file = new File(helper.getPathCsvErrores());
				files.add(file);
				
				if (helper.huboErroresBdua()) {
					file = new File(helper.getPathCsvErroresBdua());
					files.add(file);
				}
				
				if (helper.huboErroresAsofondos()) {
					file = new File(helper.getPathExcelErroresAsofondos());
					files.add(file);
				}
				
				if (helper.isHuboDiferenciasValidacion() == true) {
					file = new File(helper.getPathgenExcelValidacionPlanilla());
					files.add(file);
				}
				
				// Los archivos de errores se entregan comprimidos en formato ZIP.
				nombreArchivoErrores = nombreArchivoErrores
						.replace(".csv", ".zip");
				// The zip takes the CSV's name with .zip. A zip failure is only logged, and the
				// zip name is still reported.
				File zipFile = new File(helper.getPathCsvErrores().replace(
						".csv", ".zip"));
				logger.debug("comprimir archivo generado de errores bdua y asofondos");
				
				try {
					ZipFileUtil.dozipWrite(files, zipFile, "");
				} catch (IOException e) {
					logger.warn("Ocurrio un error generando el archivo comprimido de errores bdua y asofondos",
									e);
				}

			} else {
				//El archivo se genera en formato Excel.
				nombreArchivoErrores = helper.getNombreExcelErrores();
			}

			//Guardamos el archivo de errores
			AdminProcesarCargaArchivosDG adminProcesarCargaArchivosDG = new AdminProcesarCargaArchivosDG();
			
			// CSV mode passes an extra true to the copy step; Excel mode copies the workbook.
			if (helper.isGenerarArchivoCsv()) {
				ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
						.obtenerSubDirectorioTemporalCarguePlanilla(
								PlaPropertiesConfiguration.getInstance()
										.getValorPropiedad("ruta.cargue.archivos.planillas"))
						+ File.separator + nombreArchivoErrores, false, true);

			} else {
				ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
						.obtenerSubDirectorioTemporalCarguePlanilla(
								PlaPropertiesConfiguration.getInstance()
										.getValorPropiedad("ruta.cargue.archivos.planillas"))
						+ File.separator + nombreArchivoErrores, false);
			}

			//Actualizamos en la tabla el porcentaje avance
			ArchivoEnProcesoConsultaDTO dto = new ArchivoEnProcesoConsultaDTO();
			dto.setNombreArchivo(archivoDto.getNombreArchivo());
			dto.setIdArchivoEnProceso(archivoDto.getIdArchivoEnProceso());
			// The status is always finished with errors, with the errors file name attached.
			dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_CON_ERRORES);

			//Actualizamos el nombre del archivo con errores
			dto.setNombreArchivoError(nombreArchivoErrores);

			dto.setEstadoPorcentajeAvanceValidacion(100);

			AdminProcesarCargaArchivosSvc dgtePrArc = new AdminProcesarCargaArchivosDG();
			dgtePrArc.actualizarProcesoSobreUnaPlanillaPorArchivo(dto);

		} catch (ApplicationException ae) {
			StringBuilder error = new StringBuilder ("Error al tratar de finalizar proceso FALLIDO de validaci\u00c3\u00b3n de planilla por archivo: ");
			helper.envioDeSystemException(error, ae);
			
		}
	}

	/**
	 * Finaliza proceso de validacion del archivo porque hubo errores para el corrector
	 *
	 *
	 * @param archivoDto el archivo dto
	 */
	private void finalizarProcesoValidacionFallidoCorrector(ArchivoEnProcesoDTO archivoDto)
	{
		// All three Excel outputs are closed whether or not each had errors.
		helper.guardarYCerrarXlsErrores();
		helper.guardarYCerrarXlsErroresAsofondos();
		helper.guardarYCerrarXlsErroresBdua();

		try {

			//Eliminamos los cotizantes que esten en el temporal
			//En validacion individual del corrector se respeta el tmp que ya traia cargado desde las correcciones
			if(!isValidacionIndividualCorrector)
			{
				// Individual corrector runs keep the temporary contributors loaded from the
				// corrections.
				almacenarCotizanteTmp.eliminarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla());
			}

			String nombreArchivoErrores = helper.getNombreExcelErrores();

			//Guardamos el archivo de errores
			AdminProcesarCargaArchivosDG adminProcesarCargaArchivosDG = new AdminProcesarCargaArchivosDG();
			ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
					.obtenerSubDirectorioTemporalCarguePlanilla(
							PlaPropertiesConfiguration.getInstance()
									.getValorPropiedad("ruta.cargue.archivos.planillas"))
					+ File.separator + nombreArchivoErrores, false);

			//Actualizamos en la tabla el porcentaje avance
			ArchivoEnProcesoConsultaDTO dto = new ArchivoEnProcesoConsultaDTO();
			dto.setNombreArchivo(archivoDto.getNombreArchivo());
			dto.setIdArchivoEnProceso(archivoDto.getIdArchivoEnProceso());
			dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_CON_ERRORES);

			//Actualizamos el nombre del archivo con errores
			dto.setNombreArchivoError(nombreArchivoErrores);

			dto.setEstadoPorcentajeAvanceValidacion(100);

			AdminProcesarCargaArchivosSvc dgtePrArc = new AdminProcesarCargaArchivosDG();
			dgtePrArc.actualizarProcesoSobreUnaPlanillaPorArchivo(dto);

			CorrectorVO correctorVO = new CorrectorVO();

			OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(getConnection());
			correctorVO.setIdTmpCorrector(archivoDto.getIdTmpCorrector());
			correctorVO = oracleCorrectorDAO.findByPk(correctorVO);

			if(archivoDto.getUsuarioModificacion() != null)
			{
				correctorVO.setUsuarioModificacion(archivoDto.getUsuarioModificacion());
			}
			else
			{
				correctorVO.setUsuarioModificacion("No se envio usuario.");
			}

			if(correctorVO.getUsuarioCreacion() == null)
			{
				if(archivoDto.getUsuarioCreacion() != null)
				{
					correctorVO.setUsuarioCreacion(archivoDto.getUsuarioCreacion());
				}
				else
				{
					correctorVO.setUsuarioCreacion("No se envio.");
				}
			}

			if(correctorVO.getIpCreacion() == null)
			{
				if(archivoDto.getIpCreacion() != null)
				{
					correctorVO.setIpCreacion(archivoDto.getIpCreacion());
				}
				else
				{
					correctorVO.setIpCreacion("No se envio");
				}
			}

			//Actualiza fecha de modificacion y url archivos correcciones, antes de persistir en BD
			archivoDto.setFechaModificacion(Calendar.getInstance());
			correctorVO.setUrlArchivosCorrecciones(archivoDto.getUrlArchivosCorrecciones());


			// State priority: above the cap gives the maximum-errors state; otherwise count versus
			// screen, then count versus header, then correctable, else non-correctable. A count
			// equal to the cap still counts as within it.
			if(helper.getIdErrorActual() <= MAX_ERRORES_ARCHIVO)
			{
				if(helper.huboErroresCantIngVsContado())
				{
					correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_CORREGIBLES_TOTAL_EMP_ING_PANTALLA_INFERIOR_CONTADO.getIdEstadoProcesoCorreccion());
				}
				else if (helper.huboErroresCantReg1VsContado())
				{
					correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_CORREGIBLES_TOTAL_EMP_DIFERENTE_CONTADO.getIdEstadoProcesoCorreccion());
				}
				else if (helper.huboErroresCorregibles())
				{
					correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_CORREGIBLES.getIdEstadoProcesoCorreccion());
				}
				else if (helper.huboErroresNoCorregibles())
				{
					correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion());
				}
				else
				{
					correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion());
				}
			}
			else
			{
				correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO.getIdEstadoProcesoCorreccion());
			}

			//Actualiza fecha de modificacion y url archivos correcciones, antes de persistir en BD
			archivoDto.setFechaModificacion(Calendar.getInstance());
			correctorVO.setUrlArchivosCorrecciones(archivoDto.getUrlArchivosCorrecciones());

			oracleCorrectorDAO.updateByPK(correctorVO);
		} catch (ApplicationException ae) {
			StringBuilder error = new StringBuilder ("Error al tratar de finalizar proceso FALLIDO de validaci\u00c3\u00b3n de planilla por archivo: ");
			helper.envioDeSystemException(error, ae);
			
		}
	}

	/**
	 * Metodo que incluye todas las validaciones que deben efectuarse despues del procesamiento satisfactorio del archivo
	 * publico, privado, o de entidades publicas
	 *
	 * @param archivoDto Objeto con información del archivo a procesar.
	 * @param regT01 El registro T01.
	 * @throws ApplicationException Excepción de la aplicación
	 */
	private void validacionesDespuesDeProcesadoElArchivo(ArchivoEnProcesoDTO archivoDto, PlanillaRegT01 regT01) throws ApplicationException {

		// Veamos si tiene una validación que dependa de los TP Cotizantes, si lo amerita.
		if (!encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpAportante().equals(TipoAportantesType.PAGADOR_DE_APORTES_CONTRATO_SINDICAL.getIdTpAportante())
				&& !archivoDto.isVerificacionArchivoEdicionArchivoPlanillaXArchivo()
				&& encabezado.getIdSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())
				&& existeCzteTp40 && !existeCzteValidaTp40) {
			// A Y planilla (not for a union-contract payer, not an edit verification) with a type
			// 40 contributor and none of the valid companion types is reported on the last type 40
			// bean.
			helper.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.CZTE_TP40_INVALIDO, new Object[] { ultimoBeanRegTp40.getTpCotizante5(), ultimoBeanRegTp40.getTpCotizante5Type() }), ultimoBeanRegTp40, ultimoBeanRegTp40.getNumeroLineaArchivo());			
		}

		// Validación de la cantidad de cotizantes del archivo contra el registro 01.
		validarCantidadCzteEnArchivoContraReg01(archivoDto);

	}

	/**
	 * Metodo que realiza las validaciones de los registros 4 y 5.
	 *
	 * @param archivoDto el bean con informacion del archivo a procesar.
	 * @throws ApplicationException la application exception.
	 */
	private void validacionesRegistros4y5(ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// Si el codigo de la administradora de riesgos del encabezado viene y no es INDARP, se espera al menos un registro tipo 6.
		if (encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP() != null && !encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP")) {
			if (admRiesgoReg6Set.size() == 0 && !archivoDto.isEsPlanillaTipoU()) {

				PlanillaRegT06 planillaReg6 = new PlanillaRegT06();
				// Si estan prendidas las obligaciones de cotizacion solo secretarias, no se exige el registro tipo 6
				if (encabezado.getNormatividad() == null || !encabezado.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
						|| !encabezado.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)) {

					helper.manejarBeanConErroresLexicoSintacticos(planillaReg6, new ApplicationException(ClavesMensajesArchivoConstants.REGISTRO5_NO_EXISTE,
							new Object[] { encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP() }), nroLineaActual);
				}
			}

		} else {
			// En caso contrario, cada administradora de los registros tipo 2 debe aparecer en un registro tipo 6.
			for (PlanillaRegT02 planillaReg2 : admRiesgoReg2Map.values()) {
				// Validamos que en el registro 6 venga esta ARP para AP voluntarios
				if (!admRiesgoReg6Set.contains(planillaReg2.getValorNoRetApVol53Type())) {
					helper.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.ADM_RIESGO_SIN_REG6,
							new Object[] { planillaReg2.getValorNoRetApVol53(), planillaReg2.getValorNoRetApVol53Type() }), planillaReg2, planillaReg2.getNumeroLineaArchivo());
				}
			}
		}

	}

	/**
	 * Checks the number of contributors counted in the file against the total
	 * declared in the header record and against the total entered on screen.
	 */
	private void validarCantidadCzteEnArchivoContraReg01( ArchivoEnProcesoDTO archivoDto) throws ApplicationException {

		// Worked example: the header declares 10, the set holds 12 keys of which 2 are type 40, no
		// edit planilla, not N: counted is 12 - 2 = 10, so no error. In an N planilla with 12 keys
		// the count is halved to 6 before subtracting.
		Long numeroTotalCzte = this.encabezadoRegT01.getNroEmpleadosType();
		Long numeroTotalContadoCzte = new Long(this.contadorCotizantesSet.size());

		/*
		 * Si hay planilla de edicion, hay que contar tambien los cotizantes de
		 * la planilla en edicion.
		 */
		if (archivoDto.getIdSoiPlanillaEdicion() != null) {

			PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();

			// Contributors already in the edit planilla count too.
			Long cantCotizantesLong = planillaConsultaDG.consultarCantidadDeCotizantes(archivoDto.getIdSoiPlanillaEdicion());

			numeroTotalContadoCzte = numeroTotalContadoCzte + cantCotizantesLong;
		}
		/* Los cotizantes tipo 40 se descuentan del total contado. */
		Long numeroCotizantesTp40 = new Long(this.contadorCotizantesTp40Set.size());

		/* Si es planilla de correcciones */
		if (this.encabezado.getIdSoiTpPlanilla().compareTo(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) == 0) {
			/* En planilla de correcciones se cuenta la mitad de los cotizantes. */
			numeroTotalContadoCzte = numeroTotalContadoCzte / 2;
		}

		numeroTotalContadoCzte = numeroTotalContadoCzte - numeroCotizantesTp40;

		// The screen total must be present.
		Long numeroEmpleadosIngresadosPorPantalla = (long) archivoDto.getNumeroTotalDeEmpleadosEnPlanilla().intValue();

		ApplicationException exc = null;
		// Counted above the screen total is an error unless editing, U or converter. The header
		// field is cloned so the header keeps its own value while the message shows screen value
		// against counted value.
		if ((numeroTotalContadoCzte.compareTo(numeroEmpleadosIngresadosPorPantalla)) > 0) {

			if (!archivoDto.isPnllaArchivoEdicion()
			    && !(archivoDto.isEsPlanillaTipoU()) && !archivoDto.isConvertidor()) {

				CampoLeido1747 campo = this.encabezadoRegT01.getNroEmpleados().clone();
				campo.setConError(true);
				campo.setValorCrudo(String.valueOf(numeroEmpleadosIngresadosPorPantalla));
				campo.setValorEsperado(String.valueOf(numeroTotalContadoCzte));

				if (archivoDto.isConvertidor() == false) {
					exc = new ApplicationException(ClavesMensajesArchivoConstants.TOTAL_EMP_ING_PANTALLA_INFERIOR_CONTADO, new Object[] { campo });
				}
				this.helper.marcarExcepcionesCantIng();
				this.helper.manejarExcepcionesSemanticas(exc, this.encabezadoRegT01, 1);
			}
		}
		// Counted above the header total marks the header's own field, so the error stays on it.
		if (numeroTotalContadoCzte.compareTo(numeroTotalCzte) > 0) {

			if (!archivoDto.isPnllaArchivoEdicion()) {
				CampoLeido1747 campo = this.encabezadoRegT01.getNroEmpleados();
				campo.setConError(true);
				campo.setValorEsperado(String.valueOf(numeroTotalContadoCzte));
				exc = new ApplicationException(ClavesMensajesArchivoConstants.TOTAL_EMP_DIFERENTE_CONTADO, new Object[] { campo });
				this.helper.marcarExcepcionesCantReg1();
				this.helper.manejarExcepcionesSemanticas(exc, this.encabezadoRegT01, 1);
			}
		}
	}

	/**
	 * Creates per-file helpers only when missing, so calling it for every record is cheap; all
	 * depend on encabezado being set.
	 */
	private void inicializarObjParaElProcesoDeValidacionYAlmacenamiento() throws ApplicationException {

		if (this.totalizador == null) {
			this.totalizador = new TotalizadorPlanillaMngr(this.encabezado);
		}

		if (this.datasourceValidacion == null) {

			ValidacionArchivoDatasourceFactory dsFactory = new ValidacionArchivoDatasourceFactory(this.getConnection());
			this.datasourceValidacion = dsFactory.getValidacionArchivoDSInstance(encabezado);
		}
		if (this.rg02converter == null) {
			this.rg02converter = new PlanillaArcCotizanteConverter(this.encabezado, this.datasourceValidacion);
		}
	}

	/**
	 * Metodo que se encarga de validar el registro t02 corregido de un 1747
	 */
	public ResultadoValidacionRegistro2DTO validarRegistroIndividualTipo02(Long idTmpCorrector, PlanillaRegT02 planillaRegT02, ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException {

		// Validates one corrected type 02 record from the corrector screen. It rebuilds the header
		// from the first accepted stored type 01, then regroups the record with the others of its
		// SLN error group, or processes it alone. On success it clears stored errors, writes back
		// the corrected line and, with no non-correctable errors left, resets the corrector to
		// INICIADO. Any Throwable goes to helper.manejarErrorFatal.
		this.isValidacionIndividualCorrector = true;
		this.helper = new LiquidacionPlanillaXArchivoHelper(super.getConnection());
		ResultadoValidacionRegistro2DTO resultadoValidacionRegistro2DTO = new ResultadoValidacionRegistro2DTO();
		ArchivoEnProcesoDTO archivoEnProcesoDTO = this.helper.crearObjDelMensaje(archivoNotificacionDTO);
		archivoEnProcesoDTO.setEdicionRegTp2Corrector(archivoNotificacionDTO.isEdicionRegTp2Corrector());
		// The cap is static, so this value is shared by every instance.
		MAX_ERRORES_ARCHIVO = this.helper.getMaxNumErrores();
		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO(super.getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		aportanteVO.setIdSoiAportante(archivoEnProcesoDTO.getIdAportante());
		aportanteVO = aportanteDAO.findByPk(aportanteVO);
		archivoEnProcesoDTO.setIdSoiTpEmpresa(aportanteVO.getIdSoiTpEmpresa());
		this.isValidacionIndividualCorrector = true;
		FileFormat fileFormat = ArchivoFlatwormMapBean.getInstance().getFileFormat();
		Collection<CorrRegistroTp2VO> registros = null;
		archivoNotificacionDTO.setIdTmpCorrector(idTmpCorrector);
		OracleCorrRegistroTp2DAO regTp2Dao = new OracleCorrRegistroTp2DAO(getConnection());
		CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
		OracleCorrErrorFase2DAO errorTp2Dao = new OracleCorrErrorFase2DAO(getConnection());
		CorreccionPnllaPorArchivoMngr correccionPnllaPorArchivoMngr = new CorreccionPnllaPorArchivoMngr();
		ArchivoEntradaParser parser = new ArchivoEntradaParser(TipoInputImplType.IO_BUFFERED_READER,
		fileFormat);
		/* Se obtienen los otros registros aceptados del corrector */
		OracleCorrOtroRegistroDAO oracleCorrOtroRegistroDAO = new OracleCorrOtroRegistroDAO(getConnection());
		CorrOtroRegistroVO corrOtroRegistroVO = new CorrOtroRegistroVO();		
		Collection<CorrOtroRegistroVO> registros145 = null;	
		PlanillaRegTAbstract beanCorrectorReg1 = null;
		PlanillaRegTAbstract beanCorrector = planillaRegT02;
		PlanillaRegT02 beanTp2 = null;
		ArrayList<PlanillaRegT02> registrosT02Agrupados = new ArrayList<PlanillaRegT02>();
		try {
			
			// Reads the other stored records of this corrector through the accepted-records query;
			// the loop stops after the first type 01 is revalidated.
			corrOtroRegistroVO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());
			corrOtroRegistroVO.setEstado(1);
			registros145 = oracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptado(corrOtroRegistroVO);
			
			for (CorrOtroRegistroVO registro : registros145) {
				parser.inicializarMio(registro.getRegistro());
				/* Validar Tipo de Registro 1 */
				try {
					beanCorrectorReg1 = parser.getNextRecord();
					// A record that does not parse ends the method with null.
					if (beanCorrectorReg1 == null) {
						return null;
					}
					if (beanCorrectorReg1.getTipoRegistroType() != TipoRegistroType.T01) {
						continue;
					}
					if (beanCorrectorReg1.isConError()) {						
						if (this.helper.isTipoRegistroValidable(beanCorrectorReg1)) {
							throw beanCorrectorReg1.getExcepcion();
						} 
					}
				} catch (ApplicationException exc) {
					/*
					 * Se registra el error y se continua procesando el
					 * registro.
					 */
					this.helper.manejarBeanConErroresLexicoSintacticos(beanCorrectorReg1, exc, beanCorrectorReg1.getNumeroLineaArchivo());
				}
				try {
					if(registro.getNumeroLinea() != null){
						beanCorrectorReg1.setNumeroLineaArchivo(registro.getNumeroLinea().intValue());
					} else {
						beanCorrectorReg1.setNumeroLineaArchivo(0);
					}
					// Se revalida el registro tipo 01
					this.procesarBeanRegistroT01((PlanillaRegT01) beanCorrectorReg1, archivoEnProcesoDTO);
				} catch (ApplicationException exc) {
					this.helper.manejarExcepcionesSemanticas(exc, beanCorrectorReg1,
							beanCorrectorReg1.getNumeroLineaArchivo());
				} 
				// solo se procesa el primer registro tipo 01
				break;
			}						
			
			parser = new ArchivoEntradaParser(TipoInputImplType.IO_BUFFERED_READER, fileFormat);
			
			beanCorrector.setNumeroLineaArchivo(((PlanillaRegT02) beanCorrector).getSecuencia2Type().intValue() + 1);
			((PlanillaRegT02) beanCorrector).setValidandoRegistroIndividual(true);
			/* Se obtiene el registro Tp2 con error */
			corrRegistroTp2VO.setIdTmpRegistroErrorSln(planillaRegT02.getIdTmpRegistroErrorSln());
			// Siblings are found through the record's SLN error group id.
			registros = regTp2Dao.findconsultarTodoByIdTmpRegistroErrorSln(corrRegistroTp2VO);
			try {
				if (!registros.isEmpty()) {
					/* Parsea los Registros Tp2 modificados por el corrector */
					for (CorrRegistroTp2VO corr : registros) {
						parser.inicializarMio(corr.getRegistroTp2());
						beanTp2 = (PlanillaRegT02) parser.getNextRecord();
						beanTp2.setValidandoRegistroIndividual(true);
						// Siblings are reparsed from storage, while the edited record is used as
						// received, so the group contains the new values.
						if (!corr.getIdTmpCorrRegistroTp2()
								.equals(planillaRegT02.getIdTmpCorrRegistroTp2())) {
							beanTp2.setIdTmpCorrRegistroTp2(corr.getIdTmpCorrRegistroTp2());
							registrosT02Agrupados.add(beanTp2);
						} else {
							registrosT02Agrupados.add(planillaRegT02);
						}
					}
					GrupoCotizantesDTO grupoCotizantes = agruparCotizantesAplicarValidacionesPrevias(registrosT02Agrupados);
					if (grupoCotizantes instanceof GrupoCotizantesSLNDTO) {
						procesarGrupoCotizantesSlnComTp2(
								(GrupoCotizantesSLNDTO) grupoCotizantes, archivoEnProcesoDTO);
					} else {
						procesarGrupoCotizantesTp2(grupoCotizantes, archivoEnProcesoDTO);
					}
				} else {
					procesarBeanRegistroT02(planillaRegT02, archivoEnProcesoDTO);
				}
			} catch (ApplicationException exc) {
				/* se hacen tecnicas de tratamiento de excepcion */
				this.helper.manejarExcepcionesSemanticas(exc, beanCorrector,
						beanCorrector.getNumeroLineaArchivo());
			}
			
			// With errors the caller gets the error table and nothing is written back.
			if (this.helper.huboErrores()) {
				resultadoValidacionRegistro2DTO.setCotizanteConErrores(true);
				resultadoValidacionRegistro2DTO.setPagedTable(this.helper.getPagedTableErroresCorrector());
				return resultadoValidacionRegistro2DTO;
			}
			resultadoValidacionRegistro2DTO.setCotizanteConErrores(false);
			
			/* Elimina los errores existentes para este registro */
			boolean existenErroresOtrosRegistrosSlnCom = false;
			OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(getConnection());
			// When no sibling has an exception, every sibling's errors are removed with argument 1
			// and the SLN error group is cleared; the edited record's own errors are always
			// removed with argument 0.
			if (!registros.isEmpty()) {
				for (PlanillaRegT02 registro : registrosT02Agrupados) {
					if (registro.getExcepcion() != null && !registro.getIdTmpCorrRegistroTp2().equals(planillaRegT02.getIdTmpCorrRegistroTp2())) {
						existenErroresOtrosRegistrosSlnCom = true;
					}
				}
				for (CorrRegistroTp2VO corr : registros) {
					if (!existenErroresOtrosRegistrosSlnCom) {
						oracleTmpCorrErrorFase2ROE.eliminarErroresFase2ParaRegistroTp2Sln(corr.getIdTmpCorrRegistroTp2(), 1);
					}
					if (corr.getIdTmpCorrRegistroTp2().equals(planillaRegT02.getIdTmpCorrRegistroTp2())) { 
						oracleTmpCorrErrorFase2ROE.eliminarErroresFase2ParaRegistroTp2Sln(corr.getIdTmpCorrRegistroTp2(), 0);
					}
				}
				corrRegistroTp2VO = new CorrRegistroTp2VO();
				corrRegistroTp2VO.setIdTmpRegistroErrorSln(planillaRegT02.getIdTmpRegistroErrorSln());
				if (!existenErroresOtrosRegistrosSlnCom) { 
					regTp2Dao.updateRegistroErrorSlnByIdTmpRegistroErrorSln(corrRegistroTp2VO);
				}
			} else {
				oracleTmpCorrErrorFase2ROE.eliminarErroresFase2ParaRegistroTp2(planillaRegT02.getIdTmpCorrRegistroTp2());
			}
			// With sibling errors remaining, the errors collected in this run are inserted again.
			if (existenErroresOtrosRegistrosSlnCom && this.helper.getPagedTableErroresCorrector() != null) {
				for (CorrErrorFase2VO errorFase2 : this.helper.getPagedTableErroresCorrector()) {
					errorTp2Dao.insertar(errorFase2);
				}
			}
			// The original AVP field is put back before the record is flattened.
			if (((PlanillaRegT02) beanCorrector).getInfoAVPOriginal() != null) { 
			((PlanillaRegT02) beanCorrector).setAVPAporteVoluntario28(((PlanillaRegT02) beanCorrector).getInfoAVPOriginal());
			}
			/* Actualizar Registro Tp2 en la tabla temporal del corrector */
			String lineaCorregida = correccionPnllaPorArchivoMngr.aplanarRegistroTp2((PlanillaRegT02) beanCorrector);
			// The flattened line replaces both the stored record and its corrected copy, with
			// document type, contributor type and number refreshed from the edited bean.
			corrRegistroTp2VO = new CorrRegistroTp2VO();
			corrRegistroTp2VO.setIdTmpCorrRegistroTp2(((PlanillaRegT02) beanCorrector).getIdTmpCorrRegistroTp2());
			corrRegistroTp2VO.setRegistroTp2(lineaCorregida);
			corrRegistroTp2VO.setRegistroCorregido(lineaCorregida);
			if (((PlanillaRegT02) beanCorrector).getTpDocumentoCotizante3Type() != null) {
				corrRegistroTp2VO.setCodTpIdentificacion(((PlanillaRegT02) beanCorrector).getTpDocumentoCotizante3Type().trim());
			}
			if (((PlanillaRegT02) beanCorrector).getTpCotizante5Type() != null) {
				corrRegistroTp2VO.setCodTpCotizante(String.valueOf(((PlanillaRegT02) beanCorrector).getTpCotizante5Type()));
			}
			if (((PlanillaRegT02) beanCorrector).getNumeroIdentificacionCotizante4Type() != null) {
				corrRegistroTp2VO.setNumeroIdentificacion(((PlanillaRegT02) beanCorrector).getNumeroIdentificacionCotizante4Type().trim());
			}
			OracleTmpCorrRegistroTp2ROE oracleTmpCorrRegistroTp2ROE = new OracleTmpCorrRegistroTp2ROE(getConnection());
			oracleTmpCorrRegistroTp2ROE.updateRegistroCorregidoByPk(corrRegistroTp2VO);
			oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(getConnection());
			CorreccionCampoR1747DTO correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
			correccionCampoR1747DTO.setIdTmpCorrector(idTmpCorrector);
			correccionCampoR1747DTO.setEstadoRegistroType(FiltroEstadoFase2CorrectorType.CON_ERRORES);
			// Counts non-correctable errors still marked CON_ERRORES; zero resets the corrector to
			// INICIADO.
			Integer numeroErrores = oracleTmpCorrErrorFase2ROE.countConsultarErroresNoCorregiblesFase2(correccionCampoR1747DTO);
			if (numeroErrores != null && numeroErrores.compareTo(0) == 0) {
				OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(getConnection());
				CorrectorVO correctorVO = new CorrectorVO();
				correctorVO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());
				correctorVO = oracleCorrectorDAO.findByPk(correctorVO);
				correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.INICIADO
						.getIdEstadoProcesoCorreccion());
				if (archivoEnProcesoDTO.getUsuarioModificacion() != null) {
					correctorVO.setUsuarioModificacion(archivoEnProcesoDTO.getUsuarioModificacion());
				} else {
					correctorVO.setUsuarioModificacion("No se envio usuario.");
				}
				if (correctorVO.getUsuarioCreacion() == null) {
					if (archivoEnProcesoDTO.getUsuarioCreacion() != null) {
						correctorVO.setUsuarioCreacion(archivoEnProcesoDTO.getUsuarioCreacion());
					} else {
						correctorVO.setUsuarioCreacion("No se envio.");
					}
				}
				if (correctorVO.getIpCreacion() == null) {
					if (archivoEnProcesoDTO.getIpCreacion() != null) {
						correctorVO.setIpCreacion(archivoEnProcesoDTO.getIpCreacion());
					} else {
						correctorVO.setIpCreacion("No se envio");
					}
				}
				archivoEnProcesoDTO.setFechaModificacion(Calendar.getInstance());
				// The corrections URL is set only when the row has none.
				if (correctorVO.getUrlArchivosCorrecciones() == null) {
					correctorVO.setUrlArchivosCorrecciones(archivoEnProcesoDTO.getUrlArchivosCorrecciones());
				}
				oracleCorrectorDAO.updateByPK(correctorVO);
				resultadoValidacionRegistro2DTO.setProcesoCorrectorConErrores(false);
			}
		} catch (Throwable th) {
			// Any failure, including runtime errors, is printed and handed to the fatal error
			// handler, and the partially filled result is still returned.
			th.printStackTrace();
			this.helper.manejarErrorFatal(archivoEnProcesoDTO, th);
		}

		return resultadoValidacionRegistro2DTO;
	}

	/**
	 * Realiza la validacion de la planilla XArchivo presentada por un Aportante.
	 * 
	 * @param archivoEnProcesoDTO
	 */
	public void validarPlanillaXArchivoCorrector(final ArchivoEnProcesoDTO archivoEnProcesoDTO, String archivoPlanilla) throws ApplicationException
	{	
		// Corrector full run: the header comes from archivoPlanilla, while type 02 records come
		// from the corrector tables in stored order and are grouped like a file. Other accepted
		// records are parsed only for lexical errors, skipping types 1, 5 and 6. Then the
		// post-checks, the repeated-contributor procedure (its errors also stored as phase 2
		// errors) and the finalisers run. A Throwable deletes temporary contributors and marks the
		// corrector FALLIDO; cleanup always runs.
		isValidacionCorrector = true;
		
		helper = new LiquidacionPlanillaXArchivoHelper(super.getConnection());
		ArchivoEntradaParser mnCorrector = null;
		
		OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO = new OracleCorrRegistroTp2DAO(this.getConnection());
		OracleCorrOtroRegistroDAO oracleCorrOtroRegistroDAO = new OracleCorrOtroRegistroDAO(this.getConnection());
		CorrOtroRegistroVO corrOtroRegistroVO = new CorrOtroRegistroVO();
		Collection<CorrOtroRegistroVO> registros145 = null;
		CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
		Collection<CorrRegistroTp2VO> registrosConsultados = null;
		String lineaLeida = null;
		
		/*
		 * Verifica si la validacion se va a realizar cada linea con errores
		 * a todas las demas. 
		 */			
		boolean isValidacionIndividual = false;
		
		/*
		 * Indica si se generaran los errores que no sean corregibles.
		 */			
		boolean isGenerarErroresNoCorregibles = false;
		
		isGenerarErroresNoCorregibles = archivoEnProcesoDTO.isGenerarErroresNoCorregibles();

		// The per-line validation mode follows the same switch as generating non-correctable
		// errors.
		isValidacionIndividual  = isGenerarErroresNoCorregibles;

		ArrayList<PlanillaRegT02> registrosT02Agrupados = new ArrayList<PlanillaRegT02>();
		

		/*
		 * Consulta la info del Aportante
		 */
		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO(super.getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		aportanteVO.setIdSoiAportante(archivoEnProcesoDTO.getIdAportante());
		aportanteVO = aportanteDAO.findByPk(aportanteVO);
		archivoEnProcesoDTO.setIdSoiTpEmpresa(aportanteVO.getIdSoiTpEmpresa());
		
		// The cap is static, so this run's value is shared by every instance.
		MAX_ERRORES_ARCHIVO = helper.getMaxNumErrores();

		final FileFormat ps = ArchivoFlatwormMapBean.getInstance().getFileFormat();
		final ArchivoEntradaParser mn = new ArchivoEntradaParser(archivoPlanilla, TipoInputImplType.IO_BUFFERED_READER, ps);

		/*
		 * Si la instancia de AlmacenarCotizanteTmp es nula, se crea, de lo contrario se reutiliza la existente.
		 * */
		if(almacenarCotizanteTmp == null){
			// An existing store is reused, so a caller may inject its own.
			almacenarCotizanteTmp = new AlmacenarCotizanteTmp();
		}

		try
		{
			mn.inicializar();
			
			helper.inicializarGeneradorXLSErrores(archivoEnProcesoDTO);

			PlanillaRegTAbstract bean = null;
			PlanillaRegT02 bean02Actual = null;
			PlanillaRegT02 bean02Anterior = null;
			PlanillaRegT01 bean01 = null;
			

			
			/*
			 * Lee el registro tipo 1; si falla su procesamiento se interrumpe la validacion.
			 */
			nroLineaActual++;

			try
			{
				bean = mn.getNextRecord();
				// A return inside the try still runs the finally block: parser closed, local file
				// and Excel files removed, but no status update.
				if (bean == null)
					return; //No encontro el registro tipo 1


				if (bean.isConError() && helper.isTipoRegistroValidable(bean))
					throw bean.getExcepcion();
			}
			catch (final ApplicationException exc)
			{
				helper.manejarBeanConErroresLexicoSintacticos(bean, exc, nroLineaActual);

			}

			bean.setNumeroLineaArchivo(nroLineaActual);
			
			bean01 = (PlanillaRegT01)bean;
			

			/*
			 * Procesa los datos del registro tipo 1.
			 */
			try
			{
				// A header failure stops the run after logging it.
				procesarBeanRegistroT01(bean01, archivoEnProcesoDTO);
			}
			catch (final ApplicationException exc)
			{
				helper.manejarExcepcionesSemanticas(exc, bean01, bean01.getNumeroLineaArchivo());
				return;
			}
			mnCorrector = new ArchivoEntradaParser(TipoInputImplType.IO_BUFFERED_READER, ps);

			corrRegistroTp2VO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());

			//Se consultan los registros T2 del corrector
			registrosConsultados = oracleCorrRegistroTp2DAO.findconsultarTodoByIdTmpCorrector(corrRegistroTp2VO);
			
			String codAfpReportada = null;
			String primerNombre = null;
			String segundoNombre = null;
			String primerApellido = null; 
			String segundoApellido = null;
			String codAdministradoraEps = null;
			
			// Values originally reported in the file are copied onto each bean for the BDUA
			// comparisons.
			for(CorrRegistroTp2VO regTp2 : registrosConsultados){
				codAfpReportada = (regTp2.getCodAfpReportada() != null)? regTp2.getCodAfpReportada() : null;
				primerNombre = (regTp2.getPrimerNombre() != null)? regTp2.getPrimerNombre() : null;
				segundoNombre = (regTp2.getSegundoNombre() != null)? regTp2.getSegundoNombre() : null;
				primerApellido = (regTp2.getPrimerApellido() != null)? regTp2.getPrimerApellido() : null; 
				segundoApellido = (regTp2.getSegundoApellido() != null)? regTp2.getSegundoApellido() : null;
				codAdministradoraEps = (regTp2.getCodigoEps() != null)? regTp2.getCodigoEps() : null;
				
				// Each stored record counts as one line and one validated contributor, even if it
				// fails to parse.
				nroLineaActual++;
				cotizantesValidados++;
				/*
				 * Lee y extrae los datos del registro tipo 2 o superior.
				 */
				try
				{
					lineaLeida = regTp2.getRegistroTp2();
					
					mnCorrector.inicializarMio(lineaLeida);

					bean = mnCorrector.getNextRecord();
					if (bean == null)
						return; //EndOfFile
				}
				catch (final ApplicationException exc)
				{
					helper.manejarBeanConErroresLexicoSintacticos(bean, exc, nroLineaActual);

					continue;
				}

				bean02Actual = (PlanillaRegT02) bean;
				bean02Actual.setNumeroLineaArchivo(nroLineaActual);
				bean02Actual.setValidandoRegistroIndividual(isValidacionIndividual);
				bean02Actual.setIdTmpCorrRegistroTp2(regTp2.getIdTmpCorrRegistroTp2());
				
				bean02Actual.setCodAfpReportada(codAfpReportada);
				bean02Actual.setPrimerNombreArchivo(primerNombre);
				bean02Actual.setSegundoNombreArchivo(segundoNombre);
				bean02Actual.setPrimerApellidoArchivo(primerApellido);
				bean02Actual.setSegundoApellidoArchivo(segundoApellido);
				bean02Actual.setCodAdministradoraEpsArchivo(codAdministradoraEps);

				try
				{
					/*
					 * Verifica si se debe validar el grupo acumulado antes de
					 * agregar el registro actual.
					 */
					if (isIniciarValidacioRegistros(registrosT02Agrupados, bean02Actual))
					{

						// The previous contributor's buffered records are grouped and processed
						// before the new one is buffered.
						final GrupoCotizantesDTO grupoCotizantes = agruparCotizantesAplicarValidacionesPrevias(registrosT02Agrupados);

						// Procesa el grupo de cotizantes encontrado
						if (grupoCotizantes instanceof GrupoCotizantesSLNDTO)
						{
							procesarGrupoCotizantesSlnComTp2((GrupoCotizantesSLNDTO) grupoCotizantes, archivoEnProcesoDTO);
						}
						else
						{
							procesarGrupoCotizantesTp2(grupoCotizantes, archivoEnProcesoDTO);
						}

						registrosT02Agrupados.clear();
					}

					//Adiciona el registro actual para ser procesado.
					registrosT02Agrupados.add(bean02Actual);
				}
				/*
				 * Se considera que este tipo de errores es semantico, por lo que se trata
				 * como tal.
				 */
				catch (final ApplicationException exc)
				{
					// Group errors are logged on the previous record, the last one of the flushed
					// group, and the buffer restarts with the current record.
					if (bean02Anterior != null)
						helper.manejarExcepcionesSemanticas(exc, bean02Anterior, bean02Anterior.getNumeroLineaArchivo());
					else
						helper.manejarExcepcionesSemanticas(exc, bean02Actual, bean02Actual.getNumeroLineaArchivo());

					//Reinicia el grupo a un solo elemento.
					registrosT02Agrupados.clear();
					registrosT02Agrupados.add(bean02Actual);
				}

				bean02Anterior = bean02Actual.clone();

				if (helper.getIdErrorActual() > MAX_ERRORES_ARCHIVO)
					break;

			}


			/*
			 * Revisa si se logro procesar el ultimo bean02 del archivo,
			 * de no ser asi, lo procesa para terminar el job.
			 */
			if (!registrosT02Agrupados.isEmpty())
			{
				try
				{
					// The last buffered group is processed after the loop; a single record goes
					// through procesarBeanRegistroT02.
					if (registrosT02Agrupados.size() > 1)
					{
						final GrupoCotizantesDTO grupoCotizantes = agruparCotizantesAplicarValidacionesPrevias(registrosT02Agrupados);

						// Procesa el grupo de cotizantes encontrado
						if (grupoCotizantes instanceof GrupoCotizantesSLNDTO)
						{
							procesarGrupoCotizantesSlnComTp2((GrupoCotizantesSLNDTO) grupoCotizantes, archivoEnProcesoDTO);
						}
						else
						{
							procesarGrupoCotizantesTp2(grupoCotizantes, archivoEnProcesoDTO);
						}

						registrosT02Agrupados.clear();
					}
					else
					{
						procesarBeanRegistroT02(registrosT02Agrupados.get(0), archivoEnProcesoDTO);
					}
				}
				catch (final ApplicationException exc)
				{
					helper.manejarExcepcionesSemanticas(exc, bean02Actual, bean02Actual.getNumeroLineaArchivo());
				}

			}
			
			// A header with no stored type 02 records is reported on the header bean.
			if (cotizantesValidados == 0)
			{
				helper.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.NO_EXISTEN_REGISTROS_T2), encabezadoRegT01, 1);
			}
			
			
			corrOtroRegistroVO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());
			corrOtroRegistroVO.setEstado(1);
			
			//Se consultan los demas registros aceptados del corrector
			registros145 = oracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptado(corrOtroRegistroVO);
			
			// Other accepted records are only checked lexically, and types 5 and 6 are skipped
			// even when they have errors.
			for(CorrOtroRegistroVO registro : registros145){
				lineaLeida =  registro.getRegistro();
				mnCorrector.inicializarMio(lineaLeida);
				try{
					bean = mnCorrector.getNextRecord();
					if (bean == null)
						return; //EndOfFile
					
					//Omite los registros tipo 1, 5 y 6
					if(bean.getTipoRegistroType() == TipoRegistroType.T01 || bean.getTipoRegistroType() == TipoRegistroType.T05 || bean.getTipoRegistroType() == TipoRegistroType.T06){
						continue;
					}
					else if (bean.isConError() && helper.isTipoRegistroValidable(bean))
						throw bean.getExcepcion();
					
					
				}catch (final ApplicationException exc)
				{
					//Si es 5 o 6 se omite.
					if(bean.getTipoRegistroType() == TipoRegistroType.T05 || bean.getTipoRegistroType() == TipoRegistroType.T06){
						continue;
					}
					helper.manejarBeanConErroresLexicoSintacticos(bean, exc, nroLineaActual);
				}
				
				if (helper.getIdErrorActual() > MAX_ERRORES_ARCHIVO)
					break;
			}

			if (cotizantesValidados == 0)
			{
				helper.manejarExcepcionesSemanticas(new ApplicationException(ClavesMensajesArchivoConstants.NO_EXISTEN_REGISTROS_T2), encabezadoRegT01, 1);
			}

			/*
			 * Realiza las validaciones despues de procesado el
			 * archivo.
			 */
			if (!helper.huboErrores())
			{
				// Contributors are finalised in the temporary table only outside revalidation.
				if (!archivoEnProcesoDTO.isEnProcesoDeReValidacion())
					almacenarCotizanteTmp.finalizarTmpCotizantePlanilla();

				validacionesDespuesDeProcesadoElArchivo(archivoEnProcesoDTO, bean01);
				
				// Same reference period and planilla types as the per-contributor report rows.
				PeriodoType periodoType = new PeriodoType((byte) 3, 2016);
				boolean isFechaMayor = false;
				
				isFechaMayor = (archivoEnProcesoDTO.getPeriodoNoSalud().getPeriodoCalendar().compareTo(periodoType.getPeriodoCalendar()) > 0)? true : false;
				
				if (isFechaMayor && archivoEnProcesoDTO.isAplicaValidacionPlanillaPrevia() && (
						archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla())
						|| archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())
						|| archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getCodTpPlanilla())
						|| archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla())
						|| archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getCodTpPlanilla())
						|| archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla()))){
					
					//Creando la coleccion de cotizantes recibidos y mandandola para que sea procesada por el SP.
					PlanillaReporteDTO planillaReporteDTO = new PlanillaReporteDTO();
					planillaReporteDTO.setPlanilla_reporte(helper.getCollectionReporte());
					

					Collection<PlanillaCotizanteTmpReporteDTO> colReporteTmpDTO = ejecutarProcedimientoPlanillaPrevia(planillaReporteDTO);
					if (colReporteTmpDTO != null && colReporteTmpDTO.size() > 0)
						helper.generarDiferenciasValidacion(colReporteTmpDTO);
				}
			}
			
			if (!helper.huboErrores()){
				//Validacion para corrector
				OracleCorrErrorFase2DAO oracleCorrErrorFase2DAO = new OracleCorrErrorFase2DAO(super.getConnection());
				
				OracleValidacionCotizantesRepetidosActivosCorrectorSTP oracleValidacionCotizantesRepetidosCorrectorSTP = new OracleValidacionCotizantesRepetidosActivosCorrectorSTP(super.getConnection());
				
				// Whether the header ARP is INDARP is passed to the repeated-contributors
				// procedure.
				boolean esINDARP = encabezado.getInformacionAportantePlanillaDTO()!=null&&encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP()!=null&&encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP");
				
				Collection<ErrorCorrectorVO> errores= oracleValidacionCotizantesRepetidosCorrectorSTP.validarCotizantesRepetidos(encabezado.getIdSoiPlanilla(), encabezado.getIdSoiTpPlanilla(),archivoEnProcesoDTO.getIdTmpCorrector(), esINDARP);
				if(errores.size()>0){
					CorrErrorFase2VO corrErrorFase2VO = null;
					for(ErrorCorrectorVO err:errores){
						helper.generarError(err);
						corrErrorFase2VO = new CorrErrorFase2VO();
						
						// A finding without a field name is stored with "---".
						if (err.getNombreCampo() != null)
							corrErrorFase2VO.setCampo(err.getNombreCampo());
						else
							corrErrorFase2VO.setCampo("---");
						corrErrorFase2VO.setCorregido(0);
						corrErrorFase2VO.setCorregible(0);
						corrErrorFase2VO.setPosicionInicial((long) err.getPosicionInicial());
						corrErrorFase2VO.setPosicionFinal((long) err.getPosicionFinal());
						corrErrorFase2VO.setDescripcionError(err
													.getMensajeFuncional());
						corrErrorFase2VO.setIdTmpCorrRegistroTp2(err.getIdTmpCorrRegistroTp2());			
						corrErrorFase2VO.setValorEncontrado(err.getValorEncontrado());
						corrErrorFase2VO.setValorEsperado(err.getValorEsperado());
						
						oracleCorrErrorFase2DAO.insertar(corrErrorFase2VO);
					}
				}
			}

			// The success or failure finaliser depends on the errors logged so far.
			if (!helper.huboErrores())
			{
				finalizarProcesoValidacionExitosoCorrector(archivoEnProcesoDTO);
			}
			else
			{
				finalizarProcesoValidacionFallidoCorrector(archivoEnProcesoDTO);
			}
		}
		catch (final Throwable th)
		{
			th.printStackTrace();
			logger.error("Ocurrio un error LiquidacionPlanillaXArchivoMngr.validarPlanillaXArchivo", th);

			/*
			 * Eliminar los cotizantes creados en caso de error
			 * */
			if (encabezado != null && encabezado.getIdSoiPlanilla() != null)
			{
				// Temporary contributors are deleted on failure when a planilla id exists; a
				// failure here is only logged.
				try
				{
					almacenarCotizanteTmp.eliminarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla());
				}
				catch (final Throwable __th)
				{
					logger.error("Ocurrio un error eliminando cotizantes LiquidacionPlanillaXArchivoMngr.validarPlanillaXArchivo", __th);
				}
			}

			helper.manejarErrorFatal(archivoEnProcesoDTO, th);
			
			//Actualizando Estado_Proceso en Caso de Error
			OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(this.getConnection());
			CorrectorVO correctorVO = new CorrectorVO();
			correctorVO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());
			correctorVO = oracleCorrectorDAO.findByPk(correctorVO);
			
			// The corrector row is marked FALLIDO with its audit fields completed.
			correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FALLIDO.getIdEstadoProcesoCorreccion());
			//Verificando Usuarios 
			if (archivoEnProcesoDTO.getUsuarioModificacion() != null)
				correctorVO.setUsuarioModificacion(archivoEnProcesoDTO.getUsuarioModificacion());
			else
				correctorVO.setUsuarioModificacion("No se envio usuario.");
			
			if (correctorVO.getUsuarioCreacion() == null){
				if (archivoEnProcesoDTO.getUsuarioCreacion() != null)
					correctorVO.setUsuarioCreacion(archivoEnProcesoDTO.getUsuarioCreacion());
				else
					correctorVO.setUsuarioCreacion("No se envio.");
				
			}
			if(correctorVO.getIpCreacion() == null){
				if (archivoEnProcesoDTO.getIpCreacion() != null)
					correctorVO.setIpCreacion(archivoEnProcesoDTO.getIpCreacion());
				else
					correctorVO.setIpCreacion("No se envio");

			}
			
			correctorVO.setFechaModificacion(Calendar.getInstance());
			
			correctorVO.setUrlArchivosCorrecciones(archivoEnProcesoDTO.getUrlArchivosCorrecciones());
			
			oracleCorrectorDAO.updateByPK(correctorVO); 
		}
		finally
		{
			// Always closes the parser, deletes the local copy and removes the Excel files.
			mn.close();
			if(archivoPlanilla != null){
				FileUtils.deleteQuietly(new File(archivoPlanilla));
			}

			helper.borrarArchivosXls();
		}

	}

	/**
	 * Service entry point; delegates to validarPlanillaXArchivo.
	 */
	@Override
	public void inicioDeProcesoValidaryGuardarArchivo(ArchivoEnProcesoDTO archivoEnProceso) throws ApplicationException {
		validarPlanillaXArchivo(archivoEnProceso);
	}

	/**
	 * Valida el archivo de la planilla registro por registro y finaliza el
	 * proceso como exitoso o fallido
	 * 
	 * @param archivoEnProcesoDTO
	 * @throws ApplicationException
	 */
	public void validarPlanillaXArchivo(
			ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException {
		// A fresh helper is created per run, while counters, sets and encabezado are not reset
		// here.
		helper = new LiquidacionPlanillaXArchivoHelper(super.getConnection());

		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO(
				super.getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		aportanteVO.setIdSoiAportante(archivoEnProcesoDTO.getIdAportante());
		aportanteVO = aportanteDAO.findByPk(aportanteVO);

		archivoEnProcesoDTO.setIdSoiTpEmpresa(aportanteVO.getIdSoiTpEmpresa());

		// The cap comes from helper and is raised, never lowered, by the contributor's own nonzero
		// maximum: helper 3000 and contributor 5000 give 5000, contributor 1000 keeps 3000. The
		// field is static and shared.
		MAX_ERRORES_ARCHIVO = helper.getMaxNumErrores();

		if (aportanteVO.getCantidadMaximaErrores() != null
				&& aportanteVO.getCantidadMaximaErrores().compareTo(0L) != 0
				&& aportanteVO.getCantidadMaximaErrores() > MAX_ERRORES_ARCHIVO) {
			MAX_ERRORES_ARCHIVO = aportanteVO.getCantidadMaximaErrores()
					.intValue();
		}

		// Contributors allowed CSV get CSV error files instead of Excel.
		if (aportanteVO.getPermiteGeneracionCsv() != null
				&& aportanteVO.getPermiteGeneracionCsv().intValue() == 1) {
			helper.setGenerarArchivoCsv(true);
		}

		// The file is copied locally and the copy is deleted in the finally block.
		String archivoPlanilla = helper.copiarPlanillaLocalmente(archivoEnProcesoDTO
				.getNombreArchivo());

		// Selección del formato del archivo según el tipo de planilla
		FileFormat fileFormat = null;

		// U planillas use their own record layout.
		if (archivoEnProcesoDTO != null
				&& archivoEnProcesoDTO.isEsPlanillaTipoU()) {
			fileFormat = ArchivoFlatwormMapBean.getInstance()
					.getFileFormatPlanillaU();

		} else {
			fileFormat = ArchivoFlatwormMapBean.getInstance().getFileFormat();
		}

		ArchivoEntradaParser archivoParser = new ArchivoEntradaParser(
				archivoPlanilla, TipoInputImplType.IO_BUFFERED_READER,
				fileFormat);

		// Utilado para generar el alamacenamiento en base de datos de los
		// cotizantes de
		// una planilla
		if (almacenarCotizanteTmp == null) {
			almacenarCotizanteTmp = new AlmacenarCotizanteTmp();
		}

		// Registros tipo 2 acumulados del cotizante actual
		ArrayList<PlanillaRegT02> registrosT02Agrupados = new ArrayList<PlanillaRegT02>();

		// Mapa con la primera aparición de cada cotizante y su tipo de
		// cotizante
		Map<String, String> mapaCotizantes = new HashMap<String, String>();

		try {
			archivoParser.inicializar();

			helper.inicializarGeneradorXLSErrores(archivoEnProcesoDTO);

			// variables recicladas utilizadas para cada linea del archivo
			PlanillaRegTAbstract bean = null;
			PlanillaRegT02 bean02Actual = null;
			PlanillaRegT02 bean02Anterior = null;
			PlanillaRegT01 bean01 = null;
			PlanillaRegT06 bean06 = null;
			boolean errorRegistro = false;
			boolean errorRegistroTp1 = false;

			// Runs until end of file, the error cap, or a header failure.
			while (!errorRegistroTp1) { // Iteraccion principal del procesado del archivo

				// Se incrementa el número actual de linea
				nroLineaActual++;

				try {

					bean = archivoParser.getNextRecord(); // Lee un nuevo
															// registro del
															// archivo

					if (bean == null) {
						break; // Fin lectura archivo
					}

					// En planillas tipo U se omite el registro de archivo
					// tipo 1
					if (archivoEnProcesoDTO.isEsPlanillaTipoU()
							&& bean instanceof PlanillaRegArchivoT01) {
						// The line counter is not incremented for the skipped record, so in U
						// files every later line number is one less than the physical line.
						bean = archivoParser.getNextRecord();
					}

					if (bean.isConError() && helper.isTipoRegistroValidable(bean)) {
						throw bean.getExcepcion();
					}
				} catch (ApplicationException exc) {
					helper.manejarBeanConErroresLexicoSintacticos(bean, exc,
							nroLineaActual);
					// A lexical error sets errorRegistro, which suppresses the unpaired A/C error
					// at the end for N planillas.
					errorRegistro = true;
					// Sin registro leído no se continúa; en otro caso se pasa
					// al siguiente registro
					if (bean == null) {
						break;
					}
					continue;
				}

				bean.setNumeroLineaArchivo(nroLineaActual);

				TipoPlanillaType tipoPlanillaType = TipoPlanillaType
						.getTipoPlanillaXCodigo(archivoEnProcesoDTO
								.getCodTipoPlanilla());

				switch (bean.getTipoRegistroType()) { // Procesamiento de bean
														// de acuerdo al tipo de
														// registro

					case T01:

						bean01 = (PlanillaRegT01) bean; // Casting al bean T01

						try {
							// Solo se admite un encabezado por planilla
							if (encabezado != null) {
								throw new ApplicationException(ClavesMensajesArchivoConstants.REGISTRO_TIPO1_REPETIDO);
							}
							procesarBeanRegistroT01(bean01, archivoEnProcesoDTO);
						} catch (ApplicationException exc) {
							helper.manejarExcepcionesSemanticas(exc, bean01,
									bean01.getNumeroLineaArchivo());
							errorRegistroTp1 = true;
						}

						break;
					case T02:

						// Each type 02 record counts as validated before any check.
						bean02Actual = (PlanillaRegT02) bean; // Casting al bean
																// T02

						cotizantesValidados++;

						// Un registro tipo 2 no puede ir después de un tipo 6
						if (!registrosTipo5y6.isEmpty()) {
							// After a type 06, type 02 records are reported and skipped.
							helper.manejarExcepcionesSemanticas(
									new ApplicationException(ClavesMensajesArchivoConstants.TIPO_REGISTRO_INVALIDO),
									bean02Actual,
									bean02Actual.getNumeroLineaArchivo());
							break;
						}

						String llaveMapa;
						String codTpCotizante;

						switch (tipoPlanillaType) {

							// For N planillas the first C per contributor is remembered; a later C
							// of the same contributor where either record is type 51 is rejected,
							// yet the record is still grouped.
							case N_CORRECCIONES:

								llaveMapa = bean02Actual
										.getTpDocumentoCotizante3Type()
										+ "-"
										+ bean02Actual
												.getNumeroIdentificacionCotizante4Type();
								codTpCotizante = mapaCotizantes.get(llaveMapa);

								// En el mapa se alamacena la primera
								// aparición del cotizante, se usa cuando la
								// marca de corrección sea igual a C
								if (codTpCotizante == null
										&& bean02Actual
												.getCorrecciones22Type() != null
										&& bean02Actual
												.getCorrecciones22Type()
												.equals("C")) {
									mapaCotizantes
											.put(llaveMapa,
													bean02Actual
															.getTpCotizante5Type()
															.toString());

								} else if (codTpCotizante != null
										&& bean02Actual
												.getCorrecciones22Type() != null
										&& bean02Actual
												.getCorrecciones22Type()
												.equals("C")
										&& (codTpCotizante
												.toString()
												.equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
														.getCodTpCotizante()) || bean02Actual
												.getTpCotizante5Type()
												.toString()
												.equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
														.getCodTpCotizante()))) {
									helper.manejarExcepcionesSemanticas(
											new ApplicationException(CotizanteExceptionCodes.COTIZANTE_TP_51_REPETIDO_NO_PERMITIDO),
											bean02Actual,
											bean02Actual
													.getNumeroLineaArchivo());
								}

								try {

									// A change of contributor flushes the buffered A/C records
									// through the N grouping.
									if (isIniciarValidacioRegistros(
											registrosT02Agrupados, bean02Actual)) {

										GrupoCotizantesDTO grupoCotizantes = agruparCotizantesPlanillaNAplicarValidacionesPrevias(registrosT02Agrupados);

										if (grupoCotizantes instanceof GrupoCotizantesSLNDTO) {
											procesarGrupoCotizantesSlnComTp2PlanillaN(
													(GrupoCotizantesSLNDTO) grupoCotizantes,
													archivoEnProcesoDTO);
										} else {
											procesarGrupoCotizantesTp2PlanillaN(
													grupoCotizantes,
													archivoEnProcesoDTO);
										}

										registrosT02Agrupados.clear();
									}

									registrosT02Agrupados.add(bean02Actual);

								} catch (ApplicationException exc) {

									if (bean02Anterior != null) {
										helper.manejarExcepcionesSemanticas(
												exc,
												bean02Anterior,
												bean02Anterior
														.getNumeroLineaArchivo());
									} else {
										helper.manejarExcepcionesSemanticas(
												exc,
												bean02Actual,
												bean02Actual
														.getNumeroLineaArchivo());
									}

									registrosT02Agrupados.clear();
									registrosT02Agrupados.add(bean02Actual);
								}

								break;

							// X and J records are processed one at a time; on error the buffer is
							// cleared.
							case X_EMPRESA_LIQUIDADA:
							case J_SENTENCIA_JUDICIAL:

								try {
									procesarBeanRegistroT02PlanillaXoJ(
											bean02Actual, archivoEnProcesoDTO);
								} catch (ApplicationException e) {
									registrosT02Agrupados.clear();
									helper.manejarExcepcionesSemanticas(
											e,
											bean02Actual,
											bean02Actual
													.getNumeroLineaArchivo());
								}

								break;

							case U_UGPP_PAGO_TERCEROS:

								// U records are counted before processing so the employee total
								// includes the current one.
								try {
									cantCotizantesPlanillaU++;
									procesarBeanRegistroT02PlanillaU(
											bean02Actual, archivoEnProcesoDTO);
								} catch (ApplicationException e) {
									registrosT02Agrupados.clear();
									helper.manejarExcepcionesSemanticas(
											e,
											bean02Actual,
											bean02Actual
													.getNumeroLineaArchivo());
								}

								break;
							// codTpCotizante is non-null only when the current contributor
							// appeared earlier in the file. Then, if that earlier or the current
							// record is type 51, the error is logged on the current record and the
							// buffered plain group is not processed.
							default:

								llaveMapa = bean02Actual
										.getTpDocumentoCotizante3Type()
										+ "-"
										+ bean02Actual
												.getNumeroIdentificacionCotizante4Type();
								codTpCotizante = mapaCotizantes.get(llaveMapa);

								// En el mapa se alamacena la primera
								// aparición del cotizante
								if (codTpCotizante == null) {
									mapaCotizantes
											.put(llaveMapa,
													bean02Actual
															.getTpCotizante5Type()
															.toString());
								}

								try {

									// The empty-buffer guard keeps the first record from flushing.
									if (isIniciarValidacioRegistros(
											registrosT02Agrupados, bean02Actual)
											&& !registrosT02Agrupados.isEmpty()) {

										GrupoCotizantesDTO grupoCotizantes = agruparCotizantesAplicarValidacionesPrevias(registrosT02Agrupados);

										if (grupoCotizantes instanceof GrupoCotizantesSLNDTO) {
											procesarGrupoCotizantesSlnComTp2(
													(GrupoCotizantesSLNDTO) grupoCotizantes,
													archivoEnProcesoDTO);
										} else {
											// Si el cotizante se repite y
											// alguno de sus registros es
											// tipo 51 se produce error
											if (codTpCotizante != null
													&& (codTpCotizante
															.toString()
															.equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
																	.getCodTpCotizante()) || bean02Actual
															.getTpCotizante5Type()
															.toString()
															.equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
																	.getCodTpCotizante()))) {
												helper.manejarExcepcionesSemanticas(
														new ApplicationException(
																CotizanteExceptionCodes.COTIZANTE_TP_51_REPETIDO_NO_PERMITIDO),
														bean02Actual,
														bean02Actual
																.getNumeroLineaArchivo());
											} else {
												procesarGrupoCotizantesTp2(
														grupoCotizantes,
														archivoEnProcesoDTO);
											}
										}

										registrosT02Agrupados.clear();
									}

									registrosT02Agrupados.add(bean02Actual);

								} catch (ApplicationException exc) {

									if (bean02Anterior != null) {
										helper.manejarExcepcionesSemanticas(
												exc,
												bean02Anterior,
												bean02Anterior
														.getNumeroLineaArchivo());
									} else {
										helper.manejarExcepcionesSemanticas(
												exc,
												bean02Actual,
												bean02Actual
														.getNumeroLineaArchivo());
									}

									registrosT02Agrupados.clear();
									registrosT02Agrupados.add(bean02Actual);
								}

								break;
						}

						// The clone keeps the previous record as the anchor for group errors.
						bean02Anterior = bean02Actual.clone();

						break;

					case T06:

						bean06 = (PlanillaRegT06) bean; // Casting al bean T6
						// Type 06 records are kept and processed after the loop; other record
						// types are ignored here.
						registrosTipo5y6.add(bean06);

						break;
				}

				// Si se ha presentado el maximo de errores en el
				// archivo no continuar
				// validando durante las validaciones generales de la
				// planilla
				if (helper.getIdErrorActual() > MAX_ERRORES_ARCHIVO) {
					// The cap check also stops reading the file.
					break;
				}
			}

			try {

				// Procesa el último grupo de registros tipo 2 acumulado

				if (!registrosT02Agrupados.isEmpty()) {

					TipoPlanillaType tipoPlanillaT02 = TipoPlanillaType
							.getTipoPlanillaXCodigo(archivoEnProcesoDTO
									.getCodTipoPlanilla());

					// Non-N files process the last buffer like a flush; a single record goes
					// through procesarBeanRegistroT02.
					if (tipoPlanillaT02 != TipoPlanillaType.N_CORRECCIONES) {

						if (registrosT02Agrupados.size() > 1) {
							GrupoCotizantesDTO grupoCotizantes = agruparCotizantesAplicarValidacionesPrevias(registrosT02Agrupados);

							if (grupoCotizantes instanceof GrupoCotizantesSLNDTO) {
								procesarGrupoCotizantesSlnComTp2(
										(GrupoCotizantesSLNDTO) grupoCotizantes,
										archivoEnProcesoDTO);
							} else {
								procesarGrupoCotizantesTp2(grupoCotizantes,
										archivoEnProcesoDTO);
							}

							registrosT02Agrupados.clear();

						} else {
							procesarBeanRegistroT02(registrosT02Agrupados
									.get(0), archivoEnProcesoDTO);
						}

					} else {

						// An odd count in N means an unpaired record, for example A, C, A; it is
						// reported unless a lexical error already occurred.
						if (registrosT02Agrupados.size() % 2 == 0) {
							GrupoCotizantesDTO grupoCotizantes = agruparCotizantesPlanillaNAplicarValidacionesPrevias(registrosT02Agrupados);
                         
							if (grupoCotizantes instanceof GrupoCotizantesSLNDTO) {
								procesarGrupoCotizantesSlnComTp2PlanillaN(
										(GrupoCotizantesSLNDTO) grupoCotizantes,
										archivoEnProcesoDTO);
							} else {
								procesarGrupoCotizantesTp2PlanillaN(
										grupoCotizantes, archivoEnProcesoDTO);
							}

							registrosT02Agrupados.clear();
							
						}else if (!errorRegistro){

							throw new ApplicationException(
									ClavesMensajesArchivoConstants.NOVEDAD_CORRECCION_INVALIDA,
									new Object[] {
											bean02Actual
													.getCorrecciones22(),
											bean02Actual
													.getCorrecciones22()
													.getNombreCampo(),
											bean02Actual
													.getCorrecciones22Type() });
						}
					}
				}

			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, bean02Actual,
						bean02Actual.getNumeroLineaArchivo());
			}

			// Planilla sin registros de cotizantes
			if (cotizantesValidados == 0 && !errorRegistroTp1) {
				// No type 02 records and a valid header gives NO_EXISTEN_REGISTROS_T2 on the
				// header.
				helper.manejarExcepcionesSemanticas(
						new ApplicationException(ClavesMensajesArchivoConstants.NO_EXISTEN_REGISTROS_T2), encabezadoRegT01, 1);
			}

			/**
			 * Se procesan los registros T06 una vez superadas las validaciones
			 * de la planilla
			 */
			if (!helper.huboErrores() && !archivoEnProcesoDTO.isValidarSoloRegistrosT02()) {
				// Type 06 records are only checked for an error-free file when not limited to type
				// 02.
				for (PlanillaRegTAbstract bean5y6 : registrosTipo5y6) {
					try {
						if (bean5y6.getTipoRegistroType() == TipoRegistroType.T06) {
							procesarBeanRegistroT06(
									(PlanillaRegT06) bean5y6,
									archivoEnProcesoDTO);
						}
					} catch (ApplicationException exc) {
						helper.manejarExcepcionesSemanticas(exc, bean5y6,
								bean5y6.getNumeroLineaArchivo());
					}
					// Si se ha presentado el maximo de errores en el
					// archivo no continuar
					if (helper.getIdErrorActual() > MAX_ERRORES_ARCHIVO) {
						break;
					}
				}
			}

			if (!helper.huboErrores()) {

				// Temporary contributors are finalised outside revalidation.
				if(!archivoEnProcesoDTO.isEnProcesoDeReValidacion()){
					almacenarCotizanteTmp.finalizarTmpCotizantePlanilla();
				}
				validacionesDespuesDeProcesadoElArchivo(archivoEnProcesoDTO, bean01);

				// Same reference period and planilla types for the previous-planilla comparison.
				PeriodoType periodoType = new PeriodoType((byte)3, 2016);
				boolean isFechaMayor = archivoEnProcesoDTO.getPeriodoNoSalud().getPeriodoCalendar().compareTo(periodoType.getPeriodoCalendar()) > 0;
				// Validación contra la planilla previa para periodos posteriores
				// al de referencia y los tipos de planilla listados
				if (isFechaMayor && archivoEnProcesoDTO.isAplicaValidacionPlanillaPrevia() && 
					(archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla())	||
					 archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())    ||
					 archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getCodTpPlanilla()) ||
					 archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla())         ||
					 archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getCodTpPlanilla()) ||
					 archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla()))){
					
					PlanillaReporteDTO planillaReporteDTO = new PlanillaReporteDTO();
					planillaReporteDTO.setPlanilla_reporte(helper.getCollectionReporte());
					Collection<PlanillaCotizanteTmpReporteDTO> colReporteTmpDTO = ejecutarProcedimientoPlanillaPrevia(planillaReporteDTO);
					if (colReporteTmpDTO != null && colReporteTmpDTO.size() > 0) {
						this.helper.generarDiferenciasValidacion(colReporteTmpDTO);
					}
				}
			}
			// Se realizan las validaciones de los cotizantes repetidos
			if (!helper.huboErrores()) {
				// The repeated-active-contributors procedure runs with the planilla id, type and
				// whether the header ARP is INDARP.
				OracleValidacionCotizantesRepetidosActivosSTP oracleValidacionCotizantesRepetidosSTP = new OracleValidacionCotizantesRepetidosActivosSTP(
						super.getConnection());
				Collection<ErrorArchivoExcelVO> errores = oracleValidacionCotizantesRepetidosSTP
						.validarCotizantesRepetidos(
								this.encabezado.getIdSoiPlanilla(),
								this.encabezado.getIdSoiTpPlanilla(),
								this.encabezado.getInformacionAportantePlanillaDTO() != null
								&& this.encabezado.getInformacionAportantePlanillaDTO()
										.getCodAdministradoraARP() != null
								&& this.encabezado
										.getInformacionAportantePlanillaDTO()
										.getCodAdministradoraARP().trim()
										.equalsIgnoreCase("INDARP"));
				if (errores.size() > 0) {
					for (ErrorArchivoExcelVO err : errores) {
						helper.generarError(err);

					}
				}
			}
			// The finaliser is chosen by whether any error was logged.
			if (!helper.huboErrores()) {
				finalizarProcesoValidacionExitoso(archivoEnProcesoDTO);
			} else {
				finalizarProcesoValidacionFallido(archivoEnProcesoDTO);
			}

		} catch (Throwable th) {
			th.printStackTrace();
			// Error no identificado por las validaciones anteriores
			logger.error(
					"Ocurrio un error LiquidacionPlanillaXArchivoMngr.validarPlanillaXArchivo",
					th);

			// On failure stored contributors are deleted if a planilla id exists; a deletion
			// failure is only logged.
			if (encabezado != null && encabezado.getIdSoiPlanilla() != null) {
				try {
					almacenarCotizanteTmp.eliminarTmpCotizantePlanilla(encabezado
							.getIdSoiPlanilla());

				} catch (Throwable th1) {
					logger.error(
							"Ocurrio un error eliminando cotizantes LiquidacionPlanillaXArchivoMngr.validarPlanillaXArchivo",
							th1);
				}
			}

			helper.manejarErrorFatal(archivoEnProcesoDTO, th);

		} finally {

			// Closes the parser, deletes the local copy and the Excel files in every case.
			archivoParser.close(); // Cierre del objeto parser

			if (archivoPlanilla != null) { // Borra el archivo temporal generado
				FileUtils.deleteQuietly(new File(archivoPlanilla));
			}

			helper.borrarArchivosXls();
		}
	}

	// Los registros de una planilla N deben ser A o C y alternarse entre sí
	private void validarOrdenRegistrosN(PlanillaRegT02 bean02Actual, String codMNRegActual, String codMNRegAnterior) throws ApplicationException {
		
		if (codMNRegActual == null || (!codMNRegActual.equals("A") && !codMNRegActual.equals("C"))){
			
			bean02Actual.getCorrecciones22().setValorEsperado("A o C");
			throw new ApplicationException (ClavesMensajesArchivoConstants.NOVEDAD_CORRECCION_INVALIDA, new Object [] { bean02Actual.getCorrecciones22(), bean02Actual.getCorrecciones22().getNombreCampo(), bean02Actual.getCorrecciones22Type() });
		} else {
			
			if (codMNRegAnterior.equals("A") && !codMNRegActual.equals("C")){

				bean02Actual.getCorrecciones22().setValorEsperado("A o C");				
				throw new ApplicationException (ClavesMensajesArchivoConstants.NOVEDAD_CORRECCION_INVALIDA, new Object [] { bean02Actual.getCorrecciones22(), bean02Actual.getCorrecciones22().getNombreCampo(), bean02Actual.getCorrecciones22Type() });
			}
			
			if (codMNRegAnterior.equals("C") && !codMNRegActual.equals("A")){

				bean02Actual.getCorrecciones22().setValorEsperado("A o C");
				throw new ApplicationException (ClavesMensajesArchivoConstants.NOVEDAD_CORRECCION_INVALIDA, new Object [] { bean02Actual.getCorrecciones22(), bean02Actual.getCorrecciones22().getNombreCampo(), bean02Actual.getCorrecciones22Type() });
			}
		}
	}	

	private PlanillaCotizanteDTO procesarBeanRegistroT02PlanillaN(PlanillaRegT02 beanA, PlanillaRegT02 beanC, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// Default for an ordinary pair, not a commission pair.
		return this.procesarBeanRegistroT02PlanillaN(beanA, beanC, archivoDto, false);
	}		

	/**
	 * Processes an A/C pair of an N planilla: validates the pair, builds the R bean and
	 * contributor, validates A and C alone and, if both pass, recalculates FSP and, for type 40,
	 * UPC on R as C minus A. Returns null when A or C failed. Otherwise applies the zero-total and
	 * novelty rules and, while the file has no errors, stores A, C and R and adds only R to the
	 * totals.
	 */
	private PlanillaCotizanteDTO procesarBeanRegistroT02PlanillaN(PlanillaRegT02 beanA, PlanillaRegT02 beanC, ArchivoEnProcesoDTO archivoDto, boolean esRegistroCom) throws ApplicationException {
		PlanillaCotizanteDTO cotizanteA   		= null;
		PlanillaCotizanteDTO cotizanteC   		= null;
		PlanillaCotizanteDTO cotizanteR   		= null;
		BigDecimal totaAportesR 				= BigDecimal.ZERO;
		boolean huboErroresParciales 			= false;
		
		// The group id is incremented per pair and shared by A, C and R.
		indexGrupoPlanillaN++;
		beanA.setIdGrupoCotizanteN(indexGrupoPlanillaN);
		beanC.setIdGrupoCotizanteN(indexGrupoPlanillaN);
		
		// Pair-level rules are thrown, not logged, so the caller logs them.
		planillaArcCotizanteValidator.validarRegistrosN(beanA, beanC);
		
		//Aqui se convierte el RG0 2 A y C a un T02 R.
		PlanillaRegT02 beanR = rg02converter.convertirCotizanteRPlanillaNRegT02ARegT02C(beanA, beanC, encabezado);
					
		//Aqui se convierte el RG0 2 R a un PlanillaCotizanteDTO R
		cotizanteR = rg02converter.convertirPlanillaRegT02(beanR);
		cotizanteR.setIdGrupoCotizantesPlanillaN(indexGrupoPlanillaN);
				
		try {
			cotizanteA = this.procesarBeanRegistroT02PlanillaN(beanA, archivoDto);
		}
		catch (ApplicationException appExc) {
			helper.manejarExcepcionesSemanticas (appExc, beanA, beanA.getNumeroLineaArchivo());
			huboErroresParciales = true;
		}
		
		try {
			cotizanteC = this.procesarBeanRegistroT02PlanillaN(beanC, archivoDto);
		}
		catch (ApplicationException appExc) {
			helper.manejarExcepcionesSemanticas (appExc, beanC, beanC.getNumeroLineaArchivo());
			huboErroresParciales = true;
		}
		
		if(!huboErroresParciales) {	
		
			// Solidarity and subsistence on R become C minus A.
			this.recalcularFSPRegR(cotizanteA, cotizanteC, cotizanteR);
		
			//recalcular Upc en R si tipo COT es 40
			if (cotizanteC.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
				this.recalcularUpcRegR(cotizanteA, cotizanteC, cotizanteR);
			}
			
			// Type 30 subtype 6 contributors get A's pension contribution set to zero.
			boolean noAplicaPension = cotizanteA.getIdSubtipoCotizante()!=null &&
					cotizanteA.getIdSubtipoCotizante().equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) &&
					cotizanteA.getIdTipoCotizante().equals (TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante());
			
			if (noAplicaPension && cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)!=null) {
				cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).setValorAporteSubsistema(new BigDecimal(0));
			}
			
		}

		if (huboErroresParciales){
			return null;
		}
		
		// R takes C's basic data, so its identity is the corrected one.
		cotizanteR.setDatosBasicosCotizanteVO(cotizanteC.getDatosBasicosCotizanteVO());
		
		if(cotizanteR.getIdTipoCotizante().equals (TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
			existeCzteTp40 = true;
			ultimoBeanRegTp40 = beanC;
		}
		else if(
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante()) ||
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante()) ||		
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante()) ||
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getIdTpCotizante()) ||
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getIdTpCotizante()) ||
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante()) ||
				cotizanteR.getIdTipoCotizante().equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante())
			) {
			existeCzteValidaTp40 = true;
		}
		AporteSubsistemaVO aporteR=null;
		// R's administrators come from C, the corrected record.
		for (AporteSubsistemaVO aporte: cotizanteC.getAportes()) {
			aporteR = cotizanteR.getAporteSubsistemaForTipo(aporte.getTipoSubSistemasType());
			aporteR.setIdAdministradora(aporte.getIdAdministradora());
			aporteR.setCodigoAdministradora(aporte.getCodigoAdministradora());			
			aporteR.setNombreAdministradora(aporte.getNombreAdministradora());
		}
		
		// Type 40 contributors use their own total.
		if(cotizanteR.getIdTipoCotizante().equals (TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())){
			totaAportesR = cotizanteR.getTotalAportesXCotizanteTp40();
		}else{
			totaAportesR = cotizanteR.getTotalAportesXCotizante();
		}
		
		
		if (!esRegistroCom){ 
			
			// A zero-total R needs novelties on A or C; commission pairs skip this.
			if (totaAportesR.compareTo(BigDecimal.ZERO) == 0 && !NSOIRNCotizante.validarNovedades(cotizanteA, cotizanteC)) 
				throw new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAN_VALOR_CERO_SIN_NOVEDAD);
				
		}
		// Novelties and working days of A and C are checked against the header.
		NSOIRNCotizante.validarNovedadesYDiasHabiles(cotizanteA, cotizanteC, encabezado);
		
		cotizanteR.setCotizanteA(cotizanteA);
		cotizanteR.setCotizanteC(cotizanteC);
		
		if (!helper.huboErrores()){ //Ningún error detectado hasta el momento

			// Aportantes de secretarías con cotizantes de subtipo 6: ajuste de los aportes de pensión y FSP
			if (encabezado.isAportanteNormatividad3006Secretarias() 
					|| (encabezado.getNormatividad() != null && encabezado.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6))) {
				// For secretaries, subtype 6 with positive solidarity on R sets FSP001 as the
				// pension administrator on A, C and R; otherwise the FSP fields are removed from
				// all three.
				if (cotizanteR.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null
						&& cotizanteR.getDatosBasicosCotizanteVO().getIdSubtipoCotizante().compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) == 0) {
					
					AporteSubsistemaVO aporteCotR = cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
					if(aporteCotR!=null && aporteCotR.getValorAporteSubsistema()!=null 
							&& aporteCotR.getValorAporteSubsistema().compareTo(BigDecimal.ZERO)>0){
						AporteSubsistemaVO aportePensionA = cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						if(aportePensionA!=null){
							aportePensionA.setCodigoAdministradora("FSP001");
						}else{
							aportePensionA = new AporteSubsistemaVO();
							aportePensionA.setCodigoAdministradora("FSP001");
						}

						cotizanteA.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePensionA);
						
						AporteSubsistemaVO aportePensionC = cotizanteC.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						if(aportePensionC!=null){
							aportePensionC.setCodigoAdministradora("FSP001");
						}else{
							aportePensionC = new AporteSubsistemaVO();
							aportePensionC.setCodigoAdministradora("FSP001");
						}

						cotizanteC.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePensionC);
						
						AporteSubsistemaVO aportePensionR = cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						if(aportePensionR!=null){
							aportePensionR.setCodigoAdministradora("FSP001");
						}else{
							aportePensionR = new AporteSubsistemaVO();
							aportePensionR.setCodigoAdministradora("FSP001");
						}

						cotizanteR.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePensionR);
						
						cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setCodigoAdministradora("FSP001");
						cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA).setCodigoAdministradora("FSP001");
					} else {
						SubSistemaArcFSPSolidaridadValidator subSistemaArcFSPSolidaridadValidator = new SubSistemaArcFSPSolidaridadValidator(datasourceValidacion);
						cotizanteA = subSistemaArcFSPSolidaridadValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteA);
						cotizanteC = subSistemaArcFSPSolidaridadValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteC);
						cotizanteR = subSistemaArcFSPSolidaridadValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteR);
						
						SubSistemaArcFSPSubsistenciaValidator subSistemaArcFSPSubsistenciaValidator = new SubSistemaArcFSPSubsistenciaValidator(datasourceValidacion);
						cotizanteA = subSistemaArcFSPSubsistenciaValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteA);
						cotizanteC = subSistemaArcFSPSubsistenciaValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteC);
						cotizanteR = subSistemaArcFSPSubsistenciaValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(cotizanteR);
						
						AporteSubsistemaVO aportePensionC = cotizanteC.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						if (aportePensionC!=null && (!aportePensionC.isSubsistemaAportadoSS() || aportePensionC.getCodigoAdministradora().equals("FSP001"))){
							CotizanteValidator.eliminarAporte(cotizanteC, aportePensionC.getTipoSubSistemasType());
						}
					}

				}
			}
			
			// Removes from R the aportes that do not apply to A-type records.
			NSOIRNCotizante.eliminarAportesRegANoAplican(cotizanteR, encabezado);
			if (!archivoDto.isEnProcesoDeReValidacion()){
				NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(cotizanteR, true);					
				
				// All three are stored: A under A's line and sequence, C and R under C's.
				almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), (long) beanA.getNumeroLineaArchivo(), cotizanteA, beanA.getSecuencia2Type(), archivoDto);
				almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), (long) beanC.getNumeroLineaArchivo(), cotizanteC, beanC.getSecuencia2Type(), archivoDto);
				almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), (long) beanC.getNumeroLineaArchivo(), cotizanteR, beanC.getSecuencia2Type(), archivoDto);
			}
			
			// Only R enters the totals, so the totals reflect the net correction.
			totalizador.agregarCotizanteAlTotal(cotizanteR, false); // agrega los valores del cotizante R
			
			//Almacenar los eps cargados en formato 2 A/C
                        if(cotizanteR.getCodigoAdmSalud() != null) {
                            admSaludReg2Map.put (cotizanteR.getCodigoAdmSalud(), beanC);
                        }
                        if (cotizanteR.getCodigoAdmARP() != null) {
                            admRiesgoReg2Map.put( cotizanteR.getCodigoAdmARP(), beanC);
                        }
		}
		
		return cotizanteR;
	 	
	}

	/**
	 * Recalcula los aportes de FSP para el registro R
	 * @param cotizanteA
	 * @param cotizanteC
	 * @param cotizanteR
	 */
	private void recalcularFSPRegR(PlanillaCotizanteDTO cotizanteA, PlanillaCotizanteDTO cotizanteC, PlanillaCotizanteDTO cotizanteR) {
        //Recalcula Solidaridad en reg R
		AporteSubsistemaVO aporteR = cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		// R's solidarity is C minus A; C 5000 and A 3000 give 2000. The subsistence is computed
		// the same way.
		AporteSubsistemaVO aporteC = cotizanteC.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		AporteSubsistemaVO aporteA = cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		BigDecimal cotizacionC = aporteC != null ? aporteC.getValorAporteSubsistema() : null;
		BigDecimal cotizacionA = aporteA != null ? aporteA.getValorAporteSubsistema() : null;
		BigDecimal cotizacionR = calcularDiferencia(cotizacionC, cotizacionA);
		aporteR.setValorAporteSubsistema(cotizacionR);
		cotizanteR.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteR);
		
		//Recalcula subistencia en reg R
		aporteR = cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		aporteC = cotizanteC.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		aporteA = cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		cotizacionC = aporteC != null ? aporteC.getValorAporteSubsistema() : null;
		cotizacionA = aporteA != null ? aporteA.getValorAporteSubsistema() : null;
		cotizacionR = calcularDiferencia(cotizacionC, cotizacionA);
		aporteR.setValorAporteSubsistema(cotizacionR);
		cotizanteR.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteR);
	}

	/**
	 * A missing side counts as zero, while both missing give null. C 800 and A null give 800.
	 */
	private static BigDecimal calcularDiferencia(final BigDecimal c, final BigDecimal a) {
		BigDecimal resultado = null;
		if (c != null || a != null) {
			resultado = (c == null ? BigDecimal.ZERO : c).subtract(a == null ? BigDecimal.ZERO : a);
		}
		return resultado;
	}

	/**
	 * Recalcula UPC para el registro R
	 * @param cotizanteA
	 * @param cotizanteC
	 * @param cotizanteR
	 */
	private void recalcularUpcRegR(PlanillaCotizanteDTO cotizanteA, PlanillaCotizanteDTO cotizanteC, PlanillaCotizanteDTO cotizanteR) throws ApplicationException  {
		
		//Recalcula UPC en reg R
		AporteSubsistemaVO aporteR = cotizanteR.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		// R's UPC is C minus A; C 100 and A 150 give -50, which throws CZTE_R_IBC_MENOR_QUE_CERO
		// with the health name and both values, nulls shown as 0.
		AporteSubsistemaVO aporteC = cotizanteC.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		AporteSubsistemaVO aporteA = cotizanteA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
		BigDecimal valorUpcRegC = aporteC != null ? aporteC.getValorUPC() : null;
		BigDecimal valorUpcRegA = aporteA != null ? aporteA.getValorUPC() : null;
		BigDecimal valorUpcRegR = calcularDiferencia(valorUpcRegC, valorUpcRegA);
		aporteR.setValorUPC(valorUpcRegR);
		
		// Si la resta del UPC del registro C menos la del reg A resulta un valor negativo se genera un error de negocio
		if (valorUpcRegR != null && valorUpcRegR.compareTo(BigDecimal.ZERO) < 0) {
			throw new ApplicationException(
					CotizanteExceptionCodes.CZTE_R_IBC_MENOR_QUE_CERO, 
					new Object[] { TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(), nullAZero(valorUpcRegC), nullAZero(valorUpcRegA) });
		}
	}

	/**
	 * Turns a null into zero for the message parameters.
	 */
	private static BigDecimal nullAZero(final BigDecimal valor) {
		BigDecimal resultado = BigDecimal.ZERO;
		if (valor != null) {
			resultado = valor;
		}
		return resultado;
	}

	@SuppressWarnings("unchecked")
	private Collection<PlanillaCotizanteTmpReporteDTO> ejecutarProcedimientoPlanillaPrevia (PlanillaReporteDTO planillaReporteDTO) throws ApplicationException {
		// Runs the stored procedure with the collected rows and then reads the results from the
		// temporary report table on the same connection.
		OracleAlmacenadoReportePlanillaSTP almacenadoReportePlanillaSTP = new OracleAlmacenadoReportePlanillaSTP(super.getConnection());
		almacenadoReportePlanillaSTP.ejecutarProcedimiento(planillaReporteDTO);
		
		OracleTmpCotizantePlanillaReporteROE tmpCotizantePlanillaReporteROE = new OracleTmpCotizantePlanillaReporteROE(super.getConnection());
		Collection colReporteTmpDTO = tmpCotizantePlanillaReporteROE.consultarCzteReporte();
		
		return colReporteTmpDTO;
	}

}
