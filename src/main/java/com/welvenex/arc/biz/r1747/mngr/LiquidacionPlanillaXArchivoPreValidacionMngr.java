/*
 * Pre-validates the first record (type 01) of an uploaded payroll file before liquidation and
 * returns a result DTO that separates blocking errors from warnings. There are two entry points:
 * one for regular file uploads, which also handles type U files and an optional consolidated type
 * 1 record, and one for the converter. Each entry point copies the file, parses the first record
 * with a Flatworm format, and checks that the record is type 01. It then loads the contributor
 * data, converts the record into a PlanillaAportanteDTO and runs field validators and the
 * pre-validation rules. Most ApplicationExceptions are collected into a list, which a classifier
 * then splits into warning slots and a combined error. The notification DTO is mutated throughout
 * and returned inside the result, and every helper works on the connection passed to the
 * constructor.
 */
package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.apt.biz.mngr.AportanteConsultaMngr;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.arc.biz.converter.PlanillaArcAportanteConverter;
import com.welvenex.arc.biz.r1747.constants.PlanillaRegT01Constants;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegArchivoT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.TipoInputImplType;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.r1747.util.ArchivoEntradaParser;
import com.welvenex.arc.biz.r1747.util.ArchivoFlatwormMapBean;
import com.welvenex.arc.biz.r1747.util.ManejoDeArchivos1747;
import com.welvenex.arc.biz.r1747.validatorcfg.PlanillaRegT01ArchTp1PlanillaUValidator;
import com.welvenex.arc.biz.r1747.validatorcfg.PlanillaRegT01PlanillaUValidator;
import com.welvenex.arc.biz.r1747.validatorcfg.PlanillaRegT01SinARPValidator;
import com.welvenex.arc.biz.r1747.validatorcfg.PlanillaRegT01Validator;
import com.welvenex.arc.biz.roe.OracleConvertidorArchivoPnllaEnLineaROE;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.arc.biz.transfer.LimiteApteDTO;
import com.welvenex.arc.biz.validator.PlanillaArcPreValidador;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.PlanillaConsultaSvc;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.mngr.ValidacionPlanillaMngr;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaArc;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaBiz;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoEBiz;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.blackbear.flatworm.FileFormat;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * <p>
 * Descripcion: Manager encargado de ejecutar la logica de la prevalidacion de
 * una planilla del formato 1747.
 * </p>
 * 
 */
public class LiquidacionPlanillaXArchivoPreValidacionMngr extends CommonMngr {

  private static final Logger logger = Logger
      .getLogger(LiquidacionPlanillaXArchivoPreValidacionMngr.class.getName());

  /**
   * SimpleDateFormat is not thread-safe, so this shared static instance is never parsed directly;
   * the N planilla check clones it before each parse.
   */
  private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
      "yyyy-MM-dd");

  /**
   * Constructor
   * 
   * @param conn Objeto de conexion
   */
  public LiquidacionPlanillaXArchivoPreValidacionMngr(Connection conn) {
    // The connection is kept by CommonMngr and reused through getConnection() by the validator,
    // the contributor manager and the ROE helpers below.
    super(conn);
  }

  /**
   * Metodo para llevar una planilla a prevalidada.
   * 
   * @param archivoNotificacionDTO archivoDTO, contenedor de la informacion de
   *          la notificacion del archivo hecha por los operadores.
   * @return ArchivoNotificacionResultadoDTO resultado del proceso de liquidar
   *         una planilla en estado prevalidada, contiene la informacion propia
   *         del estado del archivo
   * @throws ApplicationException
   */
  public ArchivoNotificacionResultadoDTO inicioProcesoDePrevalidacionDeArchivo(
      ArchivoNotificacionDTO archivoNotificacionDTO)
      throws ApplicationException {

    // Collects every ApplicationException raised by parsing and by the validation block, so the
    // caller receives them as data in the result DTO. Only the early failures before the main try
    // block (no record, or a wrong first record type) are thrown to the caller instead.
    Collection<ApplicationException> appExList = new ArrayList<>();
    ArchivoNotificacionResultadoDTO archivoNotificacionResultadoDTO = new ArchivoNotificacionResultadoDTO();
    long start = System.currentTimeMillis();
    // Resolves the notified file name to a local working copy, decompressing it when that applies,
    // and returns the path the parser reads from.
    String archivoPlanilla = ManejoDeArchivos1747
        .copiarArchivosLiquidacionYDescomprimirSiAplica(archivoNotificacionDTO
            .getNombreArchivo(), true);

    FileFormat ps = null;
    // Type U planillas use their own Flatworm layout, so the parser must be built with the
    // matching format or the type 1 fields land in the wrong positions.
    if (archivoNotificacionDTO != null && archivoNotificacionDTO.isEsPlanillaTipoU()) {
      ps = ArchivoFlatwormMapBean.getInstance().getFileFormatPlanillaU();
    } else {
      ps = ArchivoFlatwormMapBean.getInstance().getFileFormat();
    }
    // The parser is created here but reads nothing until inicializar() is called below.
    ArchivoEntradaParser mn = new ArchivoEntradaParser(archivoPlanilla,
        TipoInputImplType.IO_BUFFERED_READER, ps);

    start = System.currentTimeMillis();
    mn.inicializar();
    // Only this last reset of start counts for the timing logged at the end; the earlier
    // assignments are overwritten.
    start = System.currentTimeMillis();

    PlanillaRegTAbstract bean = null;
    PlanillaRegTAbstract beanTp1PlanillaU = null;
    // When the file carries a consolidated type 1 record, that record comes first, so it must be
    // consumed here before the regular type 1 record is read on the next call. Reversing these two
    // reads would swap the beans.
    if (archivoNotificacionDTO != null && archivoNotificacionDTO.isContieneArchivoTipo1Consolidado()) {
      beanTp1PlanillaU = mn.getNextRecord();      
    }
    bean = mn.getNextRecord();
    
    // A file with no readable first record aborts at once with an exception instead of producing a
    // result DTO.
    if (bean == null) {
      throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_NO_PUEDE_SER_LEIDO);
    }     
    // Field-level read errors on the first record are collected but do not stop processing, so
    // later checks can add their own errors to the same report. A multiple exception is flattened
    // into its individual entries.
    if (bean.isConError()) {
      if (bean.getExcepcion().isMultiple()) {
        appExList.addAll(bean.getExcepcion().getAppExceptionSet());
      } else {
        appExList.add(bean.getExcepcion());
      }
    }
    try {
      // Without a consolidated record, the first record must be type 01. Any exception raised
      // while comparing, including the NullPointerException that Enum.compareTo throws for a null
      // type, is reported with the same code.
      if (archivoNotificacionDTO != null && !archivoNotificacionDTO.isContieneArchivoTipo1Consolidado() && (TipoRegistroType.T01.compareTo(bean.getTipoRegistroType()) != 0)) {
        throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_EL_PRIMER_REG_DEL_ARCHIVO_NO_ES_TIPO_01);
      }
    } catch (Exception e) {
      throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_EL_PRIMER_REG_DEL_ARCHIVO_NO_ES_TIPO_01);
    }

    // Se colocan los validadores y se validan los campos del bean
    // leido del archivo
    try {
      // Inside this try, the first ApplicationException thrown ends all remaining steps and is
      // added to appExList by the catch at the end. Only checks that add to appExList directly,
      // such as the planilla U date check, let processing continue.
      PlanillaArcPreValidador planillaArcPreValidador = new PlanillaArcPreValidador(
          getConnection());

      AportanteConsultaMngr aptMngr = new AportanteConsultaMngr(getConnection());
      // Contributor data is first loaded from the ID in the notification. For type U files it may
      // be reloaded below once the real contributor is identified from the record.
      InformacionAportantePlanillaDTO infoApDTO = aptMngr
          .consultarInfoAportantePlanilla(archivoNotificacionDTO.getIdAportante());

      PlanillaRegT01 planillaRegT01 = null;
      // Unlike the null check before the try, a record of the wrong class here is thrown inside
      // the try, so it is collected into the result and not propagated.
      if (bean instanceof PlanillaRegT01) {
        planillaRegT01 = (PlanillaRegT01) bean;
      } else {
        throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_NO_PUEDE_SER_LEIDO);
      }
      PlanillaRegArchivoT01 planillaRegT01PlanillaU = null;
      if (archivoNotificacionDTO != null && archivoNotificacionDTO.isContieneArchivoTipo1Consolidado()) {
        // The consolidated record is only present when the notification says so, and it is read as
        // the more specific PlanillaRegArchivoT01 bean.
        planillaRegT01PlanillaU = (PlanillaRegArchivoT01) beanTp1PlanillaU;
      }

      
      // For type U files the record's values are adjusted first. The contributor is then looked up
      // by the document type and number in the record. When found, the notification's contributor
      // ID is replaced and the contributor data reloaded, so the conversion below uses that
      // contributor. When not found, the existence flag stays false and the contributor data is
      // later filled from the record itself.
      if (archivoNotificacionDTO != null && archivoNotificacionDTO.isEsPlanillaTipoU()) {
        // Ajusta los valores del registro tipo 1 para planillas tipo U
        PlanillaArcAportanteConverter.cambiarValoresPlanillaRegT01PlanillaU(planillaRegT01);
        // Validar existencia del aportante
        if (planillaRegT01.getNroDocType() != null && planillaRegT01.getTipoDocType() != null) {
          TipoIdentificacionType tipo = TipoIdentificacionType
              .getTipoIdentificacionXId(planillaRegT01.getTipoDocType());
          // A document type code that maps to no known identification type stops the process,
          // because the existence lookup needs its internal ID.
          if (tipo == null) {
            throw new ApplicationException(ClavesMensajesArchivoConstants.TIPO_DOCUMENTO_APORTANTE_NO_VALIDO);
          }
          Long idApte = aptMngr.validarExistenciaAportante(tipo
              .getIdTpIdentificacion(), planillaRegT01.getNroDocType());
          if (idApte != null) {
            archivoNotificacionDTO.setExisteApteNsoiPlanillaU(true);
            // cambiar el ID del aportante para la conversion
            archivoNotificacionDTO.setIdAportante(idApte);
            infoApDTO = aptMngr.consultarInfoAportantePlanilla(archivoNotificacionDTO
                .getIdAportante());

          }
        }
      }

      try {
        // For non-U files, the planilla type chosen on screen (by ID) must have the same code as
        // the type written in the record, ignoring case. A null anywhere in that chain surfaces as
        // a NullPointerException and is reported as an invalid planilla type instead.
        if (archivoNotificacionDTO != null && !archivoNotificacionDTO.isEsPlanillaTipoU() && (!TipoPlanillaType.getTipoPlanillaXID(
            archivoNotificacionDTO.getIdSoiTpPlanilla()).getCodTpPlanilla()
            .equalsIgnoreCase(planillaRegT01.getTipoPlanillaType()))) {
          throw new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_PLANILLA_PANTALLA_DIFERENTE_TIPO_PLANILLA_ARCHIVO);
        }
      } catch (NullPointerException ex) {
        throw new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_PLANILLA_INVALIDO);
      }

      // Realiza la validacion de los periodos del registro tipo 1
      validarPeriodosRegTp1(planillaRegT01,
          archivoNotificacionDTO.getIdSoiTpPlanilla());

      // Builds the PlanillaAportanteDTO from the record and the contributor data. The periods,
      // branch, presentation form and normativity flags used by every later step are read from
      // this DTO.
      PlanillaAportanteDTO planillaAportanteDTO = PlanillaArcAportanteConverter
          .convertirPlanillaRegT01(planillaRegT01, infoApDTO, archivoNotificacionDTO
              .getIdSegUsuario(), archivoNotificacionDTO.getNombreArchivo(),
              archivoNotificacionDTO.getIdSoiTpPlanillaAsociada());
      // Si el usuario se decide por aceptar el descuento de parafiscales
      // En el proceso de liquidacion de planillas se evalua el caso de las
      // pymes
      // en cuestion de si aplican o no para un proceso de descuento
      // inmediato
      if (archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes() == null) {
        // The PYME discount notice is only evaluated while the user has not answered (null). For a
        // CPYME contributor the rule fills in the years of existence, and any value from 0 to 3
        // inclusive raises the notice; for example, 3 years shows it here, while the converter
        // path uses a bound below 3 and would not.
        if (planillaAportanteDTO.getInformacionAportantePlanillaDTO()
            .getIdSoiClaseAportante().equals(
                TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {
          planillaAportanteDTO = NSOIRNPlanillaArc
              .validarAportanteDeClaseC(planillaAportanteDTO);
          if (planillaAportanteDTO.getNumeroAnosExistenciaEmpresa().compareTo(
              Integer.valueOf(0)) >= 0
              && planillaAportanteDTO.getNumeroAnosExistenciaEmpresa().compareTo(
                  Integer.valueOf(3)) <= 0) {
            archivoNotificacionDTO.setMostrarMensajeDescuentoParafiscales(new Boolean(
                true));
          }
        }
      } else {
        // Once the user has answered the discount question, the flag is cleared so the classifier
        // does not raise the PYME warning again.
        archivoNotificacionDTO.setMostrarMensajeDescuentoParafiscales(null);
      }
      
      // Si la planilla es de tipo U y el aportante no existe se actualiza su informacion
      if (archivoNotificacionDTO != null && archivoNotificacionDTO.isEsPlanillaTipoU() && !archivoNotificacionDTO.isExisteApteNsoiPlanillaU()) {      
        // A type U contributor that was not found in the system has its data taken from the record
        // and the chosen contributor class, replacing the converted DTO.
        planillaAportanteDTO = PlanillaArcAportanteConverter.actualizarInformacionAportantePlanillaU(planillaRegT01, planillaAportanteDTO, archivoNotificacionDTO.getIdClaseAptePlanillaU());      
      }
      
      // VALIDACION DE LA CREACION DE UNA PLANILLA HISTORICA
      if (TipoPlanillaType.M_MORA.getCodTpPlanilla().equalsIgnoreCase(
          planillaRegT01.getTipoPlanillaType())) {
        // Mora (M) planillas must refer to a past month. The cutoff is midnight on the first day
        // of the current month in the default time zone, so any health period in the current month
        // or later is rejected. For example, on the 20th of a month, a period on the 1st of that
        // same month equals the cutoff and fails.
        if (planillaAportanteDTO.getPeriodoLiquidacionSalud() != null) {
          Calendar fechaCalendar = Calendar.getInstance();
          fechaCalendar.set(Calendar.DATE, 1); // Se recibe el primer dia del
                                               // mes
          fechaCalendar.set(Calendar.HOUR_OF_DAY, 0); // Se hacen ceros las
                                                      // fechas y con eso se
                                                      // compara por puro
                                                      // milliseconds
          fechaCalendar.set(Calendar.MINUTE, 0);
          // Seconds and milliseconds are zeroed too, because Calendar.getInstance() carries the
          // current time and would otherwise move the cutoff past the period's start.
          fechaCalendar.set(Calendar.SECOND, 0);
          fechaCalendar.set(Calendar.MILLISECOND, 0);
          if (planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar()
              .getTimeInMillis() >= fechaCalendar.getTimeInMillis()) {
            throw new ApplicationException(ClavesMensajesArchivoConstants.PERIODO_LIQUIDACION_NO_VALIDO_PLANILLA_M);
          }
        }

        // The creation-date rule for M planillas runs only after the period check passes.
        NSOIRNPlanillaTipoEBiz nSOIRNPlanillaTipoEBiz = new NSOIRNPlanillaTipoEBiz();
        nSOIRNPlanillaTipoEBiz.validarFchCreacionPlanillasM(planillaAportanteDTO);
      }
      // FIN VALIDACION FECHA DE CREACION DE PLANILLA HISTORICA

      // VALIDAR FECHA DE PLANILLA ASOCIADA
      if (TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla().equalsIgnoreCase(
          planillaRegT01.getTipoPlanillaType())) {
        // For correction (N) planillas the raw text of the associated payment date is checked only
        // when the typed date was also read, meaning the typed getter returned non-null.
        String fechaPagoPlaAsociada = planillaRegT01.getFcaPagoPlanillaAsociada().getValorCrudo();
        if (planillaRegT01.getFcaPagoPlanillaAsociadaType() != null) {
          try {
            ((SimpleDateFormat) simpleDateFormat.clone()).parse(fechaPagoPlaAsociada);
            // Parsing alone accepts non-padded text such as 2-digit months written as one digit,
            // so the dash positions are checked as well. For example, "2021-3-15" parses, but its
            // character at index 7 is "1" and not "-", so it is rejected with the invalid date
            // message.
            if (!fechaPagoPlaAsociada.substring(4, 5).equalsIgnoreCase("-")
                || !fechaPagoPlaAsociada.substring(7, 8).equalsIgnoreCase("-")) {
              // The parameter fills the field name into the invalid date message.
              Object[] parameters = { "Fecha Pago Planilla Asociada" };
              throw new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FECHA_INVALIDO, parameters);
            }
          } catch (ParseException pe) {
            Object[] parameters = { "Fecha Pago Planilla Asociada" };
            throw new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FECHA_INVALIDO, parameters);
          }
        }
      }
      // FIN VALIDACION DE LA FECHA DE PLANILLA ASOCIADA

      // Valida si el Aportante tiene asociada un ARP
      boolean validarARP = true;
      // validarARP starts true, and each rule below can only switch it off; none turns it back on.
      // The final value picks the full validator or the one without ARP. Without contributor data
      // only the later rules apply.
      if (planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null) {
        PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();
        Collection<ObligatoriedadAportanteVO> obligatoriedades = planillaConsultaDG
            .consultarObligatoriedadesAportante(planillaAportanteDTO
                .getInformacionAportantePlanillaDTO().getIdSoiAportante());
        // Among the contributor's obligations, only the ARP subsystem entry matters. Code N
        // disables ARP validation, code O disables it when the contributor has no ARP
        // administrator, other codes leave it on, and having no ARP entry at all disables it. With
        // no obligations, ARP validation is disabled only when the contributor data has no ARP
        // administrator code.
        if (obligatoriedades != null && obligatoriedades.size() > 0) {
          boolean arpConfigurada = false;
          for (ObligatoriedadAportanteVO obligatoriedadAp : obligatoriedades) {
            TipoSubSistemasType subSistemasType = TipoSubSistemasType
                .getTipoSubSistemasXId(obligatoriedadAp.getIdSoiSubsistema());
            // Each obligation's subsystem ID is resolved to its type before its name is logged and
            // compared.
            logger.debug("Nombre subsistema->" + subSistemasType.getNombre());
            logger.debug("tipo obligatoriedad->" + obligatoriedadAp.getTpObligatoriedad());
            if (subSistemasType.getIdSubsistema().compareTo(
                TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema()) == 0) {
              // Marks that an ARP entry exists, so the "not configured" rule after the loop does
              // not disable validation.
              arpConfigurada = true;
              // Codes are compared ignoring case against the N (not required) and O (required)
              // obligation codes.
              if (TipoObligatoriedadType.N.getCodigoObligatoriedad().equalsIgnoreCase(
                  obligatoriedadAp.getTpObligatoriedad())) {
                // No validar ARP
                validarARP = false;
              } else if (TipoObligatoriedadType.O.getCodigoObligatoriedad().equalsIgnoreCase(
                  obligatoriedadAp.getTpObligatoriedad())) {
                // Es obilgatoria la ARP, verificar que tenga
                if ((planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null)
                    && (planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                        .getCodAdministradoraARP() == null)) {
                  // No validar ARP
                  validarARP = false;
                }
              }
            }
          }
          // Si la ARP no estaba configurada no se valida la planilla
          if (!arpConfigurada) {
            // No validar ARP
            validarARP = false;
          }
        } else {
          // Sin obligatoriedades, no se valida la ARP si no tiene administradora
          if (infoApDTO.getCodAdministradoraARP() == null) {
            // No validar ARP
            validarARP = false;
          }
        }
      } else {
        // No hay informacion del aportante
        logger.debug("La informacion del aportante no existe");
      }

      // Verifica si la planilla es para las secretarias y no debe validar
      // obligatoriedad 3006
      if (planillaAportanteDTO.getNormatividad() != null
          && planillaAportanteDTO.getNormatividad().containsKey(
              NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
          && planillaAportanteDTO.getNormatividad().get(
              NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS).booleanValue()) {
        // No validar ARP
        validarARP = false;
      }

      // Independent-worker (I) planillas never validate the risk administrator.
      if (archivoNotificacionDTO.getIdSoiTpPlanilla() != null) {
        // Si la planilla es Independientes no se valida la administradora de
        // riesgos profesionales
        if (archivoNotificacionDTO.getIdSoiTpPlanilla().compareTo(
            TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) == 0) {
          validarARP = false;
        }
      }

      // Public entities and universities with a special health regime also skip ARP validation.
      if (planillaAportanteDTO != null
          && planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null
          && (planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpAportante()
              .equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD
                  .getIdTpAportante()))) {
        validarARP = false;
      }

      // Si la planilla es tipo U
      if(archivoNotificacionDTO.isEsPlanillaTipoU()) {
        // Type U files skip ARP validation, although they are normally routed to their own
        // validator below.
        validarARP = false;
      }

      // Si la planilla es K se usa el periodo de otros subsistemas como periodo de salud
      if (archivoNotificacionDTO.getIdSoiTpPlanilla() != null
          && archivoNotificacionDTO.getIdSoiTpPlanilla().equals(
              TipoPlanillaType.K_ESTUDIANTES.getIdTpPlanilla())
          || (archivoNotificacionDTO.getIdSoiTpPlanillaAsociada() != null && archivoNotificacionDTO
              .getIdSoiTpPlanillaAsociada().equals(TipoPlanillaType.K_ESTUDIANTES.getIdTpPlanilla()))) {
        // For student (K) planillas, whether the K type was chosen on screen or as the associated
        // planilla, the health period is overwritten with the non-health period before the field
        // validators run. This is consistent with validarPeriodosRegTp1 checking only the
        // non-health period for K.
        planillaRegT01.setPeriodoSalud(planillaRegT01.getPeriodoNoSalud());
      }

      // Whether the planilla is type U is decided here from the converted DTO's type ID, not from
      // the notification flag used earlier.
      boolean planillaU = TipoPlanillaType.U_UGPP_PAGO_TERCEROS.
      				getIdTpPlanilla().equals(planillaAportanteDTO.getIdSoiTpPlanilla());
      
      // Registro tipo 1 consolidado de planilla U
      if (planillaU && (beanTp1PlanillaU != null)) {
        // The consolidated record is validated only when it was actually read from the file.
        ValidadorUtil.validarObjeto(planillaRegT01PlanillaU,
            new PlanillaRegT01ArchTp1PlanillaUValidator());
      }
      // Exactly one validator runs on the regular record: the U validator for type U planillas
      // regardless of validarARP, otherwise the full validator or the one without ARP fields.
      if (planillaU) {
        ValidadorUtil.validarObjeto(planillaRegT01, new PlanillaRegT01PlanillaUValidator());
      } else if (validarARP) {
        ValidadorUtil.validarObjeto(planillaRegT01,
            new PlanillaRegT01Validator());
      } else {
        ValidadorUtil.validarObjeto(planillaRegT01, new PlanillaRegT01SinARPValidator());
      }

      // The associated planilla type is copied from the notification, and its code is resolved so
      // that rules comparing codes can use it.
      planillaAportanteDTO.setIdSoiTpPlanillaAsociada(archivoNotificacionDTO
          .getIdSoiTpPlanillaAsociada());
      if (archivoNotificacionDTO.getIdSoiTpPlanillaAsociada() != null) {
        planillaAportanteDTO.setCodigoSoiTpPlanillaAsociada(TipoPlanillaType
            .getTipoPlanillaXID(archivoNotificacionDTO.getIdSoiTpPlanillaAsociada())
            .getCodTpPlanilla());
      }

      // Periods and branch are placed on the notification before the pre-validation rules, which
      // also receive the notification.
      archivoNotificacionDTO.setPeriodoNoSalud(planillaAportanteDTO
          .getPeriodoLiquidacionNoSalud());
      archivoNotificacionDTO.setPeriodoSalud(planillaAportanteDTO.getPeriodoLiquidacionSalud());
      archivoNotificacionDTO.setCodigoSucursal(planillaAportanteDTO.getCodigoSucursal());
      archivoNotificacionDTO.setIdSucursal(planillaAportanteDTO.getIdSucursal());

      // Main pre-validation rules; a multiple ApplicationException thrown here brings all its
      // entries into the report through the catch below.
      planillaArcPreValidador.validarPlanillaConBaseEnReglasPreValidacion(infoApDTO,
          planillaAportanteDTO, planillaRegT01, archivoNotificacionDTO);

      if (archivoNotificacionDTO != null && archivoNotificacionDTO.isContieneArchivoTipo1Consolidado()) {
        // Extra rules that compare the regular type 1 record with the consolidated one; these run
        // only when the consolidated record is present.
        planillaArcPreValidador.aplicarReglasPlanillaTipoURegistrosTp1(infoApDTO,
            planillaAportanteDTO, planillaRegT01, planillaRegT01PlanillaU, archivoNotificacionDTO);
      }
           

      // A type U file without a consolidated record must state both the associated payment date
      // and the associated planilla number. A missing value is added to the list without stopping
      // the remaining checks.
      if (archivoNotificacionDTO != null && archivoNotificacionDTO.isEsPlanillaTipoU() && !archivoNotificacionDTO.isContieneArchivoTipo1Consolidado()) {
        Calendar fechaPagoPlanillaAsociada = planillaRegT01.getFcaPagoPlanillaAsociadaType();
        Long numeroPlanillaAsociada = planillaRegT01.getNroPlanillaAsociadaType();
        if (fechaPagoPlanillaAsociada == null || numeroPlanillaAsociada == null) {
          appExList.add(new ApplicationException(PlanillaValidadorExceptionCodes.DATOS_APTE_REGTP1_PNLLA_U_FECHA_PAGO_ASOCIADA_NULL));
        }
      }
      
      // VALIDACION REGLA LEY 1233
      if (archivoNotificacionDTO.getAceptaRenunciaLey1233() == null) {
        // The Law 1233 cooperative warning follows the same pattern as the PYME one: it is
        // evaluated only while the user has not answered. It is shown when the rule marks the law
        // as applying and no earlier planilla under the resolution exists.
        NSOIRNPlanillaBiz nsoiRNPlanillaBiz = new NSOIRNPlanillaBiz();
        nsoiRNPlanillaBiz.validacionCooperativasLey1233(planillaAportanteDTO); 
        if (planillaAportanteDTO.getNormatividad() != null
            && planillaAportanteDTO.getNormatividad().get(NormatividadType.LEY_1233) != null
            && (planillaAportanteDTO.getNormatividad()
                .get(NormatividadType.LEY_1233).booleanValue())
            && !planillaAportanteDTO.isExitePlanillaPreviaResolucion1233()) {
          // Mostar Mensaje de advertencia
          archivoNotificacionDTO.setMostrarMensajeLey1233(new Boolean(true));
        }
      } else {
        // Once the user has answered about the Law 1233 waiver, the flag is cleared so no warning
        // is raised for it.
        archivoNotificacionDTO.setMostrarMensajeLey1233(null);
      }
      // FIN VALIDACION REGLA LEY 1233
    
      archivoNotificacionDTO = asignarInformacionDeLaPlanillaYElUsuario(infoApDTO,
          planillaAportanteDTO, planillaRegT01, archivoNotificacionDTO);

      // Checks the minimum-wage parameters for the non-health period; a failure here is collected
      // like any other validation error.
      ValidacionPlanillaMngr validacionPlanillaMngr = new ValidacionPlanillaMngr();
      validacionPlanillaMngr.validarExistenciaParametrosSMMLV(archivoNotificacionDTO
          .getPeriodoNoSalud());
      
      // The associated planilla data and presentation form are copied from the converted DTO so
      // the caller can show them with the result.
      archivoNotificacionDTO.setNumeroPlanillaAsociada(planillaAportanteDTO
          .getNumeroPlanillaAsocida());
      archivoNotificacionDTO.setFechaPlanillaAsociada(planillaAportanteDTO
          .getFechaPagoPlanillaAsociada());
      archivoNotificacionDTO.setIdSoiFormaPresentacion(planillaAportanteDTO
          .getIdSoiFormaPresentacion());
      archivoNotificacionDTO.setPeriodoNoSalud(planillaAportanteDTO
          .getPeriodoLiquidacionNoSalud());
      archivoNotificacionDTO.setPeriodoSalud(planillaAportanteDTO
          .getPeriodoLiquidacionSalud());

      // The presentation form type is resolved from the record's code only when that code was
      // read.
      if (planillaRegT01.getFmaPresentacionType() != null) {
        archivoNotificacionDTO.setTipoFormaPresentacionType(TipoFormasPresentacionType
            .getTipoFormasPresentacionXCod(planillaRegT01.getFmaPresentacionType()));
      }

      // Validar el periodo de la planilla corregida cuando la planilla es de tipo M
      if (planillaRegT01 != null 
          && planillaRegT01.getTipoPlanillaType() != null
          && TipoPlanillaType.M_MORA.getCodTpPlanilla().equalsIgnoreCase(
              planillaRegT01.getTipoPlanillaType())
          && archivoNotificacionDTO.getInformacionPlanillaMNCorregida() != null
          && archivoNotificacionDTO.getInformacionPlanillaMNCorregida().getPeriodoLiquidacionSalud() != null) {

        // The same first-of-month cutoff as the M check above is applied to the corrected M/N
        // planilla referred to by the notification, when it has a health period. A corrected
        // planilla for the current or a later month is rejected.
        Calendar fechaCalendar = Calendar.getInstance();
        fechaCalendar.set(Calendar.DATE, 1); // Se recibe el primer dia del mes
        fechaCalendar.set(Calendar.HOUR_OF_DAY, 0); // Se hacen ceros las
                                                    // fechas y con eso se
                                                    // compara por puro
                                                    // milliseconds
        fechaCalendar.set(Calendar.MINUTE, 0);
        fechaCalendar.set(Calendar.SECOND, 0);
        fechaCalendar.set(Calendar.MILLISECOND, 0);

        if (archivoNotificacionDTO
            .getInformacionPlanillaMNCorregida().getPeriodoLiquidacionSalud().getPeriodoCalendar()
            .getTimeInMillis() >= fechaCalendar.getTimeInMillis()) {

          throw new ApplicationException(ClavesMensajesArchivoConstants.PERIODO_LIQUIDACION_NO_VALIDO_PLANILLA_M);

        }
      }              
      
    } catch (ApplicationException e) {
      // A multiple exception contributes each of its entries separately, so the classifier can
      // route every code on its own.
      if (e.isMultiple()) {
        appExList.addAll(e.getAppExceptionSet());
      } else {
        appExList.add(e);
      }
    }

    // Classification always runs, even when no exception occurred, because the PYME, Law 1233 and
    // corrected-planilla flags can still produce warnings.
    archivoNotificacionResultadoDTO = verificarErroresyArmarDTODeRespuesta(appExList,
        archivoNotificacionDTO);

    // Reports the time elapsed since the last reset of start, just before the first record was
    // read.
    logger.debug("Tiempo Realizando proceso de prevalidacion RegTp01 (ms): "
        + (System.currentTimeMillis() - start));

    return archivoNotificacionResultadoDTO;
  }

  /**
   * Asigna al DTO de notificacion los datos del aportante y de la planilla.
   * 
   * @param infoApDTO
   * @param planillaAportanteDTO
   * @param planillaRegT01
   * @param archivoNotificacionDTO
   * @return el mismo archivoNotificacionDTO con la informacion asignada
   * @throws ApplicationException
   */
  private ArchivoNotificacionDTO asignarInformacionDeLaPlanillaYElUsuario(
      InformacionAportantePlanillaDTO infoApDTO, PlanillaAportanteDTO planillaAportanteDTO,
      PlanillaRegT01 planillaRegT01, ArchivoNotificacionDTO archivoNotificacionDTO)
      throws ApplicationException {

    // Se cargan datos del aportante
    archivoNotificacionDTO.setNombreAportante(planillaRegT01.getNombreType());
    // Name, document type and document number come from the file record rather than from the
    // looked-up contributor data.
    archivoNotificacionDTO.setCodTpDocAportante(planillaRegT01.getTipoDocType());
    archivoNotificacionDTO.setNroDocAportante(planillaRegT01.getNroDocType());

    // Periods come from the converted DTO, so in the converter path they already include the
    // one-month shift.
    archivoNotificacionDTO.setPeriodoSalud(planillaAportanteDTO
        .getPeriodoLiquidacionSalud());
    archivoNotificacionDTO.setPeriodoNoSalud(planillaAportanteDTO
        .getPeriodoLiquidacionNoSalud());
    archivoNotificacionDTO.setCodTipoPlanilla(planillaRegT01.getTipoPlanillaType());
    
    // Returns the same instance it received, now modified; the caller reassigns it only for
    // readability.
    return archivoNotificacionDTO;
  }

  /**
   * Clasifica las excepciones en errores y advertencias y arma el resultado.
   * 
   * @param appExList
   * @param archivoNotificacionDTO
   * @return resultado de la prevalidacion
   */
  private ArchivoNotificacionResultadoDTO verificarErroresyArmarDTODeRespuesta(
      Collection<ApplicationException> appExList,
      ArchivoNotificacionDTO archivoNotificacionDTO) {

    // Errors are gathered separately so that, when any exist, they can be wrapped into a single
    // ApplicationException.
    Collection<ApplicationException> appExListaFinalErrores = new ArrayList<>();
    ArchivoNotificacionResultadoDTO archivoNotificacionResultadoDTO = new ArchivoNotificacionResultadoDTO();
    archivoNotificacionResultadoDTO.setArchivoNotificacionDTO(archivoNotificacionDTO);
    // Both flags start false; the rules below can only set them to true until the final step
    // decides between errors and warnings.
    archivoNotificacionResultadoDTO.setArchivoConErrores(false);
    archivoNotificacionResultadoDTO.setArchivoConAdvertencias(false);
    // Corrected M/N planilla warnings apply only while the user has not confirmed that the
    // planilla was paid with this operator. With a corrected planilla and no decision on modifying
    // it, only the warning flag is set. If the user chose not to modify it, a certification
    // exception is also stored in the referred-planilla slot.
    if (archivoNotificacionDTO.getUsuarioAceptaPlanillaMNPagadaPorEsteOperador() == null) {
      if (archivoNotificacionDTO.getInformacionPlanillaMNCorregida() != null
          && archivoNotificacionDTO.getModificarPlanillaReferida() == null) {
        archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
      } else if (archivoNotificacionDTO.getInformacionPlanillaMNCorregida() != null
          && archivoNotificacionDTO.getModificarPlanillaReferida() != null
          && !archivoNotificacionDTO.getModificarPlanillaReferida().booleanValue()) {
        archivoNotificacionResultadoDTO
            .setAppExArchivoAdvertenciaPlanillaReferidaNoEncontrada(new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_SOLICITAR_CERTIFICACION_M_N));
        archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
      }
    }
    // si se mostro el mensaje de la ley 1233 entonces el archivo es con
    // advertencias
    if (archivoNotificacionDTO.getMostrarMensajeLey1233() != null
        && archivoNotificacionDTO.getMostrarMensajeLey1233().booleanValue()) {
      // A displayed Law 1233 notice makes the file a warning case even when no exception was
      // collected.
      archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
    }
    
    // si se mostro el mensaje de los pymes entonces el archivo es con
    // advertencias
    if (archivoNotificacionDTO.getMostrarMensajeDescuentoParafiscales() != null
        && archivoNotificacionDTO.getMostrarMensajeDescuentoParafiscales().booleanValue()) {
      // The same applies to a displayed PYME discount notice.
      archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
    }

    // Each collected exception either fills one warning slot or joins the error list. A later
    // exception with the same warning code overwrites the slot. For example, with a
    // repeated-planilla warning plus one unrecognized code, the file ends with errors, the error
    // list holds only the unrecognized exception, and the warning is dropped.
    if (appExList.size() > 0) {
      logger.debug("Existen errores o advertencias[" + appExList.size() + "]");
      for (ApplicationException e : appExList) {
        // A name mismatch is only a warning for non-U files; for type U files it falls through to
        // the error list.
        if (e.getCodigo() == PlanillaValidadorExceptionCodes.REG01_NOMBRE_AP_DIFERENTE_APORTANTE && !archivoNotificacionDTO.isEsPlanillaTipoU()) {
          archivoNotificacionResultadoDTO.setAppExArchivoAdvertenciaCambioNombre(e);
          archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
          logger.debug("Adv nombre diferente de aportante");
        } else if (e.getCodigo() == PlanillaValidadorExceptionCodes.RN01_PLANILLA_REPETIDA_PARA_EL_MISMO_PERIODO_DE_LIQUIDACION) {
          archivoNotificacionResultadoDTO.setAppExArchivoAdvertenciaPlanillaRepetida(e);
          archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
          logger.debug("Adv planilla repetida para el mismo periodo de liq");
        } else if (e.getCodigo() == PlanillaValidadorExceptionCodes.PLANILLA_SOLICITAR_CERTIFICACION_M_N) {
          archivoNotificacionResultadoDTO
              .setAppExArchivoAdvertenciaPlanillaReferidaNoEncontrada(e);
          archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
          logger.debug("Adv solicitar certificacion planillas referedias m o n");
        } else if (e.getCodigo() == PlanillaValidadorExceptionCodes.PLANILLA_PUBLICA_TIPO_N_ES_POR_RETROACTIVOS) {
          archivoNotificacionResultadoDTO
              .setAppExArchivoAdvertenciaParaPublicasPlanillaRetroactivos(e);
          archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
          logger.debug("Adv solicitar certificacion empresa publica planilla por retroactivos");
        }else if (e.getCodigo() == PlanillaValidadorExceptionCodes.CONFIRMA_CALCULO_MORA) {
            archivoNotificacionResultadoDTO.setAppExArchivoAdvertenciaCertificaCalculoInteresesMora(e);
            archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
            logger.debug("Adv solicitar certificacion calculo de mora");
        } else {
          // Any code not listed above is a blocking error.
          appExListaFinalErrores.add(e);
          archivoNotificacionResultadoDTO.setArchivoConErrores(true);
        }
      }
      // Errors take precedence: the warning flag is cleared and the warning slots are emptied, so
      // the caller sees only the combined error.
      if (archivoNotificacionResultadoDTO.isArchivoConErrores()) {
        logger.debug("El archivo contiene errores");
        archivoNotificacionResultadoDTO.setAppExList(new ApplicationException(
            appExListaFinalErrores));
        archivoNotificacionResultadoDTO.setArchivoConAdvertencias(false);
        borrarAdvertencias(archivoNotificacionResultadoDTO);
      } else if (archivoNotificacionResultadoDTO.isArchivoConAdvertencias()) {
        logger.debug("El archivo contiene advertencias");
        archivoNotificacionResultadoDTO.setAppExList(null);
        archivoNotificacionResultadoDTO.setArchivoConErrores(false);
      }
    }
    // When appExList is empty, the flags set earlier are returned as they are and setAppExList is
    // never called.
    return archivoNotificacionResultadoDTO;
  }

  /**
   * Clasifica las excepciones en errores y advertencias para el convertidor y
   * arma el resultado.
   * 
   * @param appExList
   * @param archivoNotificacionDTO
   * @return resultado de la prevalidacion
   * @throws ApplicationException
   */
  private ArchivoNotificacionResultadoDTO verificarErroresyArmarDTOConvertidor(
      Collection<ApplicationException> appExList,
      ArchivoNotificacionDTO archivoNotificacionDTO,
      PlanillaAportanteDTO planillaAportanteDTO,
      InformacionAportantePlanillaDTO infoApDTO, PlanillaRegT01 planillaRegT01)
      throws ApplicationException {

    // Mirrors the classifier above, but rewrites some warnings into converter messages. It may
    // query the database, and because this method is called outside the try block, a failure in
    // that query propagates to the caller.
    Collection<ApplicationException> appExListaFinalErrores = new ArrayList<>();
    ArchivoNotificacionResultadoDTO archivoNotificacionResultadoDTO = new ArchivoNotificacionResultadoDTO();
    archivoNotificacionResultadoDTO.setArchivoNotificacionDTO(archivoNotificacionDTO);
    archivoNotificacionResultadoDTO.setArchivoConErrores(false);
    archivoNotificacionResultadoDTO.setArchivoConAdvertencias(false);
    
    // Same corrected M/N planilla warning rules as the regular classifier.
    if (archivoNotificacionDTO.getUsuarioAceptaPlanillaMNPagadaPorEsteOperador() == null) {
      if (archivoNotificacionDTO.getInformacionPlanillaMNCorregida() != null
          && archivoNotificacionDTO.getModificarPlanillaReferida() == null) {
        archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
      } else if (archivoNotificacionDTO.getInformacionPlanillaMNCorregida() != null
          && archivoNotificacionDTO.getModificarPlanillaReferida() != null
          && !archivoNotificacionDTO.getModificarPlanillaReferida().booleanValue()) {
        archivoNotificacionResultadoDTO
            .setAppExArchivoAdvertenciaPlanillaReferidaNoEncontrada(new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_SOLICITAR_CERTIFICACION_M_N));
        archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
      }
    }
    
    // si se mostro el mensaje de la ley 1233 entonces el archivo es con
    // advertencias
    if (archivoNotificacionDTO.getMostrarMensajeLey1233() != null
        && archivoNotificacionDTO.getMostrarMensajeLey1233().booleanValue()) {
      archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
    }

    // si se mostro el mensaje de los pymes entonces el archivo es con
    // advertencias
    if (archivoNotificacionDTO.getMostrarMensajeDescuentoParafiscales() != null
        && archivoNotificacionDTO.getMostrarMensajeDescuentoParafiscales().booleanValue()) {
      archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
    }

    if (appExList.size() > 0) {
      logger.debug("Existen errores o advertencias[" + appExList.size() + "]");
      for (ApplicationException e : appExList) {
        // In this path a name mismatch is always a warning, for every planilla type. Its
        // replacement parameters are read as the entered name at index 0 and the configured name
        // at index 1, then passed to the converter message.
        if (e.getCodigo() == PlanillaValidadorExceptionCodes.REG01_NOMBRE_AP_DIFERENTE_APORTANTE) {
          String nIngresado = (String) e.getParametrosReemplazo()[0];
          String nConfigurado = (String) e.getParametrosReemplazo()[1];
          // Reassigning e replaces only the loop variable; the collected list keeps the original
          // exception.
          e = new ApplicationException(ClavesMensajesArchivoConstants.CONVERTIDOR_NOMBRE_APTNT_DIFNT, new Object[] { nIngresado, nConfigurado });
          archivoNotificacionResultadoDTO.setAppExArchivoAdvertenciaCambioNombre(e);
          archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
          logger.debug("Adv nombre diferente de aportante");
          nIngresado = null;
          nConfigurado = null;
        } else if (e.getCodigo() == PlanillaValidadorExceptionCodes.RN01_PLANILLA_REPETIDA_PARA_EL_MISMO_PERIODO_DE_LIQUIDACION) {

          // The planilla type is taken from the code in the file record, which earlier matched the
          // type chosen on screen.
          String tipoPlanilla = planillaRegT01.getTipoPlanillaType();
          TipoPlanillaType tipoPlanillaType = TipoPlanillaType.getTipoPlanillaXCodigo(tipoPlanilla);

          PlanillaAportanteFilterDTO planillaAportanteFilterDTO = crearFiltroParaConsultaDePlanilla(
              infoApDTO, planillaAportanteDTO, tipoPlanillaType);

          // Looks up the existing planilla for the same period, so the warning can name its
          // number; a null number means no match was found.
          String numeroElectronica = obtenerIdPlanillaParaElMismoPeriodoLiquidacion(
              planillaAportanteFilterDTO);
          e = new ApplicationException(ClavesMensajesArchivoConstants.CONVERTIDOR_EXISTE_PLANILLA_PAGADA, new Object[] { numeroElectronica });
          archivoNotificacionResultadoDTO
              .setAppExArchivoAdvertenciaPlanillaRepetida(e);
          archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
          logger.debug("Adv planilla repetida para el mismo periodo de liq");
        } else if (e.getCodigo() == PlanillaValidadorExceptionCodes.PLANILLA_NO_PUEDE_SER_MODIFICADA_ESTADO_DIFERENTE_DE_GUARDADA) {
          // Planilla ya ha sido pagada en este operador
          String numeroElectronica = (String) e.getParametrosReemplazo()[0];
          e = new ApplicationException(ClavesMensajesArchivoConstants.CONVERTIDOR_EXISTE_PLANILLA_PAGADA, new Object[] { numeroElectronica });
          archivoNotificacionResultadoDTO.setAppExArchivoAdvertenciaPlanillaRepetida(e);
          archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
          logger.debug("Adv convertidor planilla pagada para el mismo periodo de liq");
        } else if (e.getCodigo() == PlanillaValidadorExceptionCodes.PLANILLA_SOLICITAR_CERTIFICACION_M_N) {
          archivoNotificacionResultadoDTO
              .setAppExArchivoAdvertenciaPlanillaReferidaNoEncontrada(e);
          archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
          logger.debug("Adv solicitar certificacion planillas referedias m o n");
        } else if (e.getCodigo() == PlanillaValidadorExceptionCodes.PLANILLA_PUBLICA_TIPO_N_ES_POR_RETROACTIVOS) {
          archivoNotificacionResultadoDTO
              .setAppExArchivoAdvertenciaParaPublicasPlanillaRetroactivos(e);
          archivoNotificacionResultadoDTO.setArchivoConAdvertencias(true);
          logger.debug("Adv solicitar certificacion empresa publica planilla por retroactivos");
        } else {
          appExListaFinalErrores.add(e);
          archivoNotificacionResultadoDTO.setArchivoConErrores(true);
        }
      }
      // As in the regular path, any error discards all warnings.
      if (archivoNotificacionResultadoDTO.isArchivoConErrores()) {
        logger.debug("El archivo contiene errores");
        archivoNotificacionResultadoDTO.setAppExList(new ApplicationException(
            appExListaFinalErrores));
        archivoNotificacionResultadoDTO.setArchivoConAdvertencias(false);
        borrarAdvertencias(archivoNotificacionResultadoDTO);
      } else if (archivoNotificacionResultadoDTO.isArchivoConAdvertencias()) {
        logger.debug("El archivo contiene advertencias");
        archivoNotificacionResultadoDTO.setAppExList(null);
        archivoNotificacionResultadoDTO.setArchivoConErrores(false);
      }
    }
    return archivoNotificacionResultadoDTO;
  }

  /**
   * Crea el filtro para consultar las planillas del aportante en el mismo
   * periodo de liquidacion.
   * 
   * @param infoApDTO
   * @param planillaAportanteDTO
   * @param tipoPlanillaType
   * @return filtro de consulta
   * @throws ApplicationException
   */
  public static PlanillaAportanteFilterDTO crearFiltroParaConsultaDePlanilla(
      InformacionAportantePlanillaDTO infoApDTO,
      PlanillaAportanteDTO planillaAportanteDTO, TipoPlanillaType tipoPlanillaType)
      throws ApplicationException {
    // Builds a query filter matching the contributor, both liquidation periods, planilla type,
    // presentation form and branch of the planilla being loaded. It is used to find a planilla
    // already registered for the same period.
    PlanillaAportanteFilterDTO planillaAportanteFilterDTO = new PlanillaAportanteFilterDTO();
    planillaAportanteFilterDTO.setIdSoiAportante(infoApDTO.getIdSoiAportante());
    PeriodoType periodoSalud = planillaAportanteDTO.getPeriodoLiquidacionSalud();
    planillaAportanteFilterDTO.setPeriodoSaludVal(periodoSalud);
    PeriodoType periodoOtrosVal = planillaAportanteDTO.getPeriodoLiquidacionNoSalud();
    planillaAportanteFilterDTO.setPeriodoOtrosVal(periodoOtrosVal);
    // The planilla type ID is converted to int for the filter, so a type must be supplied.
    planillaAportanteFilterDTO.setIdTipoPlanilla(tipoPlanillaType.getIdTpPlanilla().intValue());
    planillaAportanteFilterDTO.setIdFormaPresentacion(planillaAportanteDTO
        .getIdSoiFormaPresentacion());
    planillaAportanteFilterDTO.setIdFilialVal(planillaAportanteDTO.getIdSucursal());
    planillaAportanteDTO.setCodigoSucursal(planillaAportanteDTO.getCodigoSucursal());
    return planillaAportanteFilterDTO;
  }

  /**
   * Limpia las advertencias del resultado.
   * 
   * @param archivoNotificacionResultadoDTO
   */
  private void borrarAdvertencias(
      ArchivoNotificacionResultadoDTO archivoNotificacionResultadoDTO) {
    // Clears the four warning slots that are filled by both classifiers.
    archivoNotificacionResultadoDTO.setAppExArchivoAdvertenciaCambioNombre(null);
    archivoNotificacionResultadoDTO.setAppExArchivoAdvertenciaPlanillaRepetida(null);
    archivoNotificacionResultadoDTO
        .setAppExArchivoAdvertenciaPlanillaReferidaNoEncontrada(null);
    archivoNotificacionResultadoDTO
        .setAppExArchivoAdvertenciaParaPublicasPlanillaRetroactivos(null);
  }

  /**
   * Prevalidacion de un archivo para el convertidor.
   * 
   * @param archivoNotificacionDTO
   * @return resultado de la prevalidacion
   * @throws ApplicationException
   */
  public ArchivoNotificacionResultadoDTO inicioProcesoDePrevalidacionConvertidor(
      ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException {

    // Converter path: same flow as the regular path, but with no type U layout, no consolidated
    // record, no mora/correction date checks, and added limits on the number of contributors.
    logger.debug("Inicio Proceso de Prevalidacion de Archivo nombreArchivo=["
        + archivoNotificacionDTO.getNombreArchivo() + "]");
    Collection<ApplicationException> appExList = new ArrayList<>();
    ArchivoNotificacionResultadoDTO archivoNotificacionResultadoDTO = new ArchivoNotificacionResultadoDTO();
    long start = System.currentTimeMillis();
    String archivoPlanilla = ManejoDeArchivos1747
        .copiarArchivosLiquidacionYDescomprimirSiAplica(archivoNotificacionDTO
            .getNombreArchivo(), true);
    logger.debug("Tiempo copiando el archivo (ms): " + (System.currentTimeMillis() - start));
    PlanillaAportanteDTO planillaAportanteDTO = null;
    PlanillaRegT01 planillaRegT01 = null;

    // The converter always uses the general file layout.
    FileFormat ps = ArchivoFlatwormMapBean.getInstance().getFileFormat();
    ArchivoEntradaParser mn = new ArchivoEntradaParser(archivoPlanilla,
        TipoInputImplType.IO_BUFFERED_READER, ps);
    start = System.currentTimeMillis();
    mn.inicializar();
    logger.debug("Tiempo inicializando parser (ms): " + (System.currentTimeMillis() - start));

    start = System.currentTimeMillis();

    PlanillaRegTAbstract bean = null;
    // The first record is read directly; a consolidated record is never expected here.
    bean = mn.getNextRecord();
    if (bean == null) {
      throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_NO_PUEDE_SER_LEIDO);
    }

    if (bean.isConError()) {
      if (bean.getExcepcion().isMultiple()) {
        appExList.addAll(bean.getExcepcion().getAppExceptionSet());
      } else {
        appExList.add(bean.getExcepcion());
      }
    }
    // A wrong first record type is thrown to the caller and not collected into the result.
    if (TipoRegistroType.T01.compareTo(bean.getTipoRegistroType()) != 0) {
      throw new ApplicationException(PlanillaValidadorExceptionCodes.REG01_EL_PRIMER_REG_DEL_ARCHIVO_NO_ES_TIPO_01);
    }
    // The contributor lookup sits outside the try block, so its failure propagates to the caller
    // instead of being reported in the result.
    AportanteConsultaMngr aptMngr = new AportanteConsultaMngr(getConnection());
    InformacionAportantePlanillaDTO infoApDTO = aptMngr
        .consultarInfoAportantePlanilla(archivoNotificacionDTO.getIdAportante());
    // Se colocan los validadores y se validan los campos del bean
    // leido del archivo
    try {
      PlanillaArcPreValidador planillaArcPreValidador = new PlanillaArcPreValidador(
          getConnection());
      // Once the record type has been checked as 01, the bean is cast to the type 01 class.
      planillaRegT01 = (PlanillaRegT01) bean;

      try {
        // The planilla type chosen on screen must match the record's type code; a null in the
        // chain is reported as an invalid planilla type.
        if ((!TipoPlanillaType.getTipoPlanillaXID(archivoNotificacionDTO.getIdSoiTpPlanilla())
            .getCodTpPlanilla().equalsIgnoreCase(planillaRegT01.getTipoPlanillaType()))) {
          throw new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_PLANILLA_PANTALLA_DIFERENTE_TIPO_PLANILLA_ARCHIVO);
        }
      } catch (NullPointerException ex) {
        throw new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_PLANILLA_INVALIDO);
      }

      planillaAportanteDTO = PlanillaArcAportanteConverter
          .convertirPlanillaRegT01(planillaRegT01, infoApDTO, archivoNotificacionDTO
              .getIdSegUsuario(), archivoNotificacionDTO.getNombreArchivo(),
              archivoNotificacionDTO.getIdSoiTpPlanillaAsociada());
      // para el caso especial del convertidor se supone que el periodo de liquidacion
      // ofical es un mes posterior al correspondiente por el mes
      if (archivoNotificacionDTO.isConvertidor()) {
        // For converter files, both periods are moved one month later before any rule reads them.
        // For example, month 12 becomes month 1 of the next year through aumentarMes.
        planillaAportanteDTO.setPeriodoLiquidacionNoSalud(aumentarMes(planillaAportanteDTO
            .getPeriodoLiquidacionNoSalud()));
        planillaAportanteDTO.setPeriodoLiquidacionSalud(aumentarMes(planillaAportanteDTO
            .getPeriodoLiquidacionSalud()));
      }
      // Valida si el Aportante tiene asociada un ARP
      boolean validarARP = true;
      // The ARP rules are narrower than in the regular path: only the N and O codes of an ARP
      // obligation can disable validation. A missing ARP entry leaves it on, and there is no rule
      // for public entities or type U planillas.
      if (planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null) {
        PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();
        Collection<ObligatoriedadAportanteVO> obligatoriedades = planillaConsultaDG
            .consultarObligatoriedadesAportante(planillaAportanteDTO
                .getInformacionAportantePlanillaDTO().getIdSoiAportante());
        for (ObligatoriedadAportanteVO obligatoriedadAp : obligatoriedades) {
          TipoSubSistemasType subSistemasType = TipoSubSistemasType
              .getTipoSubSistemasXId(obligatoriedadAp.getIdSoiSubsistema());
          logger.debug("Nombre subsistema->" + subSistemasType.getNombre());
          logger.debug("tipo obligatoriedad->" + obligatoriedadAp.getTpObligatoriedad());
          if (subSistemasType.getIdSubsistema().compareTo(
              TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema()) == 0) {
            if (TipoObligatoriedadType.N.getCodigoObligatoriedad().equalsIgnoreCase(
                obligatoriedadAp.getTpObligatoriedad())) {
              // No validar ARP
              validarARP = false;
            } else if (TipoObligatoriedadType.O.getCodigoObligatoriedad().equalsIgnoreCase(
                obligatoriedadAp.getTpObligatoriedad())) {
              // Es obilgatoria la ARP, verificar que tenga
              if ((planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null)
                  && (planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                      .getCodAdministradoraARP() == null)) {
                // No validar ARP
                validarARP = false;
              }
            }
          }
        }
      } else {
        // No hay informacion del aportante
        logger.debug("La informacion del aportante no existe");
      }

      // Verifica si la planilla es para las secretarias y no debe validar
      // obligatoriedad 3006
      if (planillaAportanteDTO.getNormatividad() != null
          && planillaAportanteDTO.getNormatividad().containsKey(
              NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
          && planillaAportanteDTO.getNormatividad().get(
              NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS).booleanValue()) {
        // No validar ARP
        validarARP = false;
      }

      // Independent-worker (I) planillas skip ARP validation here as well.
      if (archivoNotificacionDTO.getIdSoiTpPlanilla() != null) {
        // Si la planilla es Independientes no se valida la administradora de
        // riesgos profesionales
        if (archivoNotificacionDTO.getIdSoiTpPlanilla().compareTo(
            TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) == 0) {
          validarARP = false;
        }
      }

      // Si la planilla es K se usa el periodo de otros subsistemas como periodo de salud
      if (archivoNotificacionDTO.getIdSoiTpPlanilla() != null
          && archivoNotificacionDTO.getIdSoiTpPlanilla().compareTo(
              TipoPlanillaType.K_ESTUDIANTES.getIdTpPlanilla()) == 0) {
        // Here the health period is copied from the non-health period only when K is the type
        // chosen on screen, not when K is the associated type.
        planillaRegT01.setPeriodoSalud(planillaRegT01.getPeriodoNoSalud());
      }

      // The chosen validator checks the record's fields; a failure ends the try block.
      if (validarARP) {
        ValidadorUtil.validarObjeto(planillaRegT01, new PlanillaRegT01Validator());
      } else {
        ValidadorUtil.validarObjeto(planillaRegT01, new PlanillaRegT01SinARPValidator());
      }
      // The associated planilla type is copied and its code resolved, as in the regular path.
      planillaAportanteDTO.setIdSoiTpPlanillaAsociada(archivoNotificacionDTO
          .getIdSoiTpPlanillaAsociada());
      if (archivoNotificacionDTO.getIdSoiTpPlanillaAsociada() != null) {
        planillaAportanteDTO.setCodigoSoiTpPlanillaAsociada(TipoPlanillaType
            .getTipoPlanillaXID(archivoNotificacionDTO.getIdSoiTpPlanillaAsociada())
            .getCodTpPlanilla());
      }

      // The same pre-validation rule set as the regular path, applied to the shifted periods.
      planillaArcPreValidador.validarPlanillaConBaseEnReglasPreValidacion(infoApDTO,
          planillaAportanteDTO, planillaRegT01, archivoNotificacionDTO);

      // VALIDACION REGLA LEY 1233
      if (archivoNotificacionDTO.getAceptaRenunciaLey1233() == null) {
        // Same Law 1233 warning rule as the regular path.
        NSOIRNPlanillaBiz nsoiRNPlanillaBiz = new NSOIRNPlanillaBiz();
        nsoiRNPlanillaBiz.validacionCooperativasLey1233(planillaAportanteDTO);
        if (planillaAportanteDTO.getNormatividad() != null
            && planillaAportanteDTO.getNormatividad().get(NormatividadType.LEY_1233) != null
            && (planillaAportanteDTO.getNormatividad()
                .get(NormatividadType.LEY_1233).booleanValue())
            && !planillaAportanteDTO.isExitePlanillaPreviaResolucion1233()) {
          // Mostar Mensaje de advertencia
          archivoNotificacionDTO.setMostrarMensajeLey1233(new Boolean(true));
        }
      } else {
        archivoNotificacionDTO.setMostrarMensajeLey1233(null);
      }
      // FIN VALIDACION REGLA LEY 1233

      // Si el usuario se decide por aceptar el descuento de parafiscales
      // En el proceso de liquidacion de planillas se evalua el caso de las
      // pymes
      // en cuestion de si aplican o no para un proceso de descuento
      // inmediato
      if (archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes() == null) {
        // The PYME notice here applies for 0, 1 or 2 years of existence, because the upper bound
        // is strict.
        if (planillaAportanteDTO.getInformacionAportantePlanillaDTO()
            .getIdSoiClaseAportante().equals(
                TipoClaseAportanteType.CPYME.getIdSoiClaseAportante())) {
          planillaAportanteDTO = NSOIRNPlanillaArc
              .validarAportanteDeClaseC(planillaAportanteDTO);
          if (planillaAportanteDTO.getNumeroAnosExistenciaEmpresa().compareTo(
              Integer.valueOf(0)) >= 0
              && planillaAportanteDTO.getNumeroAnosExistenciaEmpresa().compareTo(
                  Integer.valueOf(3)) < 0) {
            archivoNotificacionDTO.setMostrarMensajeDescuentoParafiscales(new Boolean(
                true));
          }
        }
      } else {
        archivoNotificacionDTO.setMostrarMensajeDescuentoParafiscales(null);
      }

      // Copies the contributor identity and the shifted periods onto the notification.
      archivoNotificacionDTO = asignarInformacionDeLaPlanillaYElUsuario(infoApDTO,
          planillaAportanteDTO, planillaRegT01, archivoNotificacionDTO);

      // The minimum-wage parameter check uses the shifted non-health period.
      ValidacionPlanillaMngr validacionPlanillaMngr = new ValidacionPlanillaMngr();
      validacionPlanillaMngr.validarExistenciaParametrosSMMLV(archivoNotificacionDTO
          .getPeriodoNoSalud());
      archivoNotificacionDTO.setNumeroPlanillaAsociada(planillaAportanteDTO
          .getNumeroPlanillaAsocida());
      archivoNotificacionDTO.setFechaPlanillaAsociada(planillaAportanteDTO
          .getFechaPagoPlanillaAsociada());
      archivoNotificacionDTO.setCodigoSucursal(planillaAportanteDTO.getCodigoSucursal());
      archivoNotificacionDTO.setIdSucursal(planillaAportanteDTO.getIdSucursal());
      archivoNotificacionDTO.setIdSoiFormaPresentacion(planillaAportanteDTO
          .getIdSoiFormaPresentacion());
      archivoNotificacionDTO.setPeriodoNoSalud(planillaAportanteDTO
          .getPeriodoLiquidacionNoSalud());
      archivoNotificacionDTO.setPeriodoSalud(planillaAportanteDTO
          .getPeriodoLiquidacionSalud());

      // The presentation form type is resolved only when the record supplied its code.
      if (planillaRegT01.getFmaPresentacionType() != null) {
        archivoNotificacionDTO.setTipoFormaPresentacionType(TipoFormasPresentacionType
            .getTipoFormasPresentacionXCod(planillaRegT01.getFmaPresentacionType()));
      }

      // validar maximo numero de cotizantes al momento de cargar la planilla
      if (archivoNotificacionDTO.isConvertidor()) {
        // The employee count declared in the record is stored for display, then checked first
        // against the global maximum and then against the limits of the contributor's class.
        Boolean validaLimiteCtzteApte = false;
        Long numeroTotalCzte = planillaRegT01.getNroEmpleadosType();
        archivoNotificacionDTO.setNumeroTotalDeEmpleadosPorPantalla(numeroTotalCzte.intValue());
        Long limiteCotizantes = maxNroCotizantes();
        // The check is strict: with a limit of 100, a count of 100 passes and a count of 101
        // fails, with the limit shown in the message.
        if (limiteCotizantes.compareTo(numeroTotalCzte) < 0) {
          throw new ApplicationException(ClavesMensajesArchivoConstants.CONVERTIDOR_SUPERA_LIMITE_PNLLA_LINEA, new Object[] { limiteCotizantes });
        }
        // A count outside the contributor class range stops processing with the class-limit
        // message.
        validaLimiteCtzteApte = validarLimiteCtztes(archivoNotificacionDTO.getIdAportante(), numeroTotalCzte);
        if (!validaLimiteCtzteApte) {
          throw new ApplicationException(ClavesMensajesArchivoConstants.CONVERTIDOR_SUPERA_LIMITE_TIPO_APTNT);
        }

      }

    } catch (ApplicationException e) {
      if (e.isMultiple()) {
        appExList.addAll(e.getAppExceptionSet());
      } else {
        appExList.add(e);
      }
    }

    // The converter classifier may run a database query and can throw, unlike the regular
    // classifier.
    archivoNotificacionResultadoDTO = verificarErroresyArmarDTOConvertidor(appExList,
        archivoNotificacionDTO, planillaAportanteDTO, infoApDTO, planillaRegT01);

    logger.debug("Tiempo Realizando proceso de prevalidacion RegTp01 (ms): "
        + (System.currentTimeMillis() - start));

    return archivoNotificacionResultadoDTO;
  }

  /**
   * Reads the global maximum number of contributors allowed for converter files through the ROE
   * helper on this manager's connection.
   */
  private Long maxNroCotizantes() throws ApplicationException {
    Long nroMaxCotizantes = null;

    OracleConvertidorArchivoPnllaEnLineaROE oracleConvertidorArchivoPnllaEnLineaROE = null;
    oracleConvertidorArchivoPnllaEnLineaROE = new OracleConvertidorArchivoPnllaEnLineaROE(
        getConnection());
    nroMaxCotizantes = oracleConvertidorArchivoPnllaEnLineaROE.obtenerMaxNroCotizantes();

    return nroMaxCotizantes;

  }

  /**
   * Valida el numero de cotizantes contra los limites de la clase del aportante.
   * 
   * @param idSoiApte
   * @param nroCtztes
   * @return true si el numero de cotizantes esta dentro de los limites
   */
  private Boolean validarLimiteCtztes(Long idSoiApte, Long nroCtztes) {
    
    
    // Loads the minimum and maximum number of contributors allowed for the contributor's class.
    OracleConvertidorArchivoPnllaEnLineaROE oracleConvertidorArchivoPnllaEnLineaROE = null;
    oracleConvertidorArchivoPnllaEnLineaROE = new OracleConvertidorArchivoPnllaEnLineaROE(
        getConnection());
    LimiteApteDTO limiteApte = oracleConvertidorArchivoPnllaEnLineaROE
        .obtenerLimiteClaseAportante(idSoiApte);

    // A maximum of null or 0 means the class has no upper bound. Both branches below then return
    // true, so any count passes; for example, a minimum of 5 with a count of 2 is still accepted.
    if (limiteApte.getMaxCotizantes() == null
        || limiteApte.getMaxCotizantes().intValue() == 0) {
      // corresponde a una clase sin limite superior
      if (nroCtztes >= limiteApte.getMinCotizantes().intValue()) {
        return true;
      } else {
        return true;
      }
    } else {
      // corresponde a una clase con limite superior
      if (nroCtztes >= limiteApte.getMinCotizantes().intValue()
          && nroCtztes <= limiteApte.getMaxCotizantes().intValue()) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Metodo que aumenta un mes en un periodo
   * @param periodo
   * @return PeriodoType
   */
  private PeriodoType aumentarMes(PeriodoType periodo) {
  
    // Moves the period one month later, rolling over the year after month 12. For example, month
    // 12 of year N becomes month 1 of year N+1, and month 5 becomes month 6 of the same year.
    int nuevoMes = periodo.getMes()+1;
    int nuevoAno = periodo.getAno();
    if (nuevoMes>=13){
      nuevoAno++;
      nuevoMes = 1;
    }

    // A new period is returned, and the input is left unchanged; the month fits in a byte because
    // it is always between 1 and 12.
    return new PeriodoType((byte)nuevoMes,nuevoAno);
  }

  /**
   * Runs the filter query and returns the number of the last planilla in iteration order: its
   * electronic number, or its assisted number when the electronic one is null. With no results it
   * returns null. For example, results A (electronic "E1") and then B (electronic null, assisted
   * "S2") give "S2".
   */
  public String obtenerIdPlanillaParaElMismoPeriodoLiquidacion(
      PlanillaAportanteFilterDTO planillaAportanteFilterDTO) throws ApplicationException {
    PlanillaConsultaSvc planillaConsultaSvc = new PlanillaConsultaCoherence();
    String numeroElectronica = null;
    Collection<PlanillaAportanteDTO> planillaAportanteDTOCollection = planillaConsultaSvc
        .consultarPlanillasDeAportante(planillaAportanteFilterDTO);
    Iterator<PlanillaAportanteDTO> itAportante = planillaAportanteDTOCollection.iterator();
    while (itAportante.hasNext()) {
      PlanillaAportanteDTO planillaAportanteDTO = itAportante.next();
      numeroElectronica = planillaAportanteDTO.getNumeroPlanillaElectronica();

      if (numeroElectronica == null) {
        numeroElectronica = planillaAportanteDTO.getNumeroPlanillaAsistida();
      }
    }
    return numeroElectronica;
  }

  /**
   * Realiza la validacion de los periodos del registro tipo 1 de la planilla
   * 
   * @param beanTp1 Bean del registro tipo 1 leido del archivo.
   * @param idPlanilla id tipo de planilla a revisar
   * @throws ApplicationException si ocurre un error al realizar la validacion
   */
  private void validarPeriodosRegTp1(PlanillaRegT01 beanTp1, Integer idPlanilla)
      throws ApplicationException {
    CampoLeido1747 campoLeidoOtros;
    CampoLeido1747 campoLeidoSalud;

    // Both period fields are fetched from the record's field map by their constants, before the
    // planilla type decides which of them is checked.
    campoLeidoOtros = beanTp1.getCampos().get(PlanillaRegT01Constants.PERIODO_NO_SALUD);
    campoLeidoSalud = beanTp1.getCampos().get(PlanillaRegT01Constants.PERIODO_SALUD);

    // For every planilla type except student (K), both periods are checked. A field already
    // flagged with a read error is left to that error, and the method returns without checking
    // anything further.
    if (!idPlanilla.equals(TipoPlanillaType.K_ESTUDIANTES.getIdTpPlanilla())) {
      if (campoLeidoOtros.isConError()) {
        return;
      }
      if (campoLeidoSalud.isConError()) {
        return;
      }

      // A period field that was read without error but has no date value is reported as missing
      // for its own subsystem.
      if (campoLeidoOtros.getValorFecha() == null) {
        throw new ApplicationException(PlanillaValidadorExceptionCodes.PERIODO_DE_LIQUIDACION_NO_SALUD_NULL);
      }
      if (campoLeidoSalud.getValorFecha() == null) {
        throw new ApplicationException(PlanillaValidadorExceptionCodes.PERIODO_DE_LIQUIDACION_SALUD_NULL);
      }
      // The year is turned into text and must have exactly 4 digits. For example, year 999 gives
      // "999", which has length 3 and is rejected, and year 12345 is rejected for having 5 digits.
      String periodoOtros = String.valueOf(campoLeidoOtros.getValorFecha().get(Calendar.YEAR))
          .trim();
      String periodoSalud = String.valueOf(campoLeidoSalud.getValorFecha().get(Calendar.YEAR))
          .trim();
      // el anio de cada periodo debe tener 4 digitos
      if (periodoSalud.length() != 4 || periodoOtros.length() != 4) {
        throw new ApplicationException(PlanillaValidadorExceptionCodes.PERIODO_LIQUIDACION_INVALIDO_TIPO_PLANILLA);
      }
    } else {
      // For K planillas only the non-health period is checked, because the health period is later
      // copied from it.
      if (campoLeidoOtros.isConError()) {
        return;
      }
      if (campoLeidoOtros.getValorFecha() == null) {
        throw new ApplicationException(PlanillaValidadorExceptionCodes.PERIODO_DE_LIQUIDACION_NO_SALUD_NULL);
      }
      String periodoOtros = String.valueOf(campoLeidoOtros.getValorFecha().get(Calendar.YEAR))
          .trim();
      // el anio del periodo debe tener 4 digitos
      if (periodoOtros.length() != 4) {
        throw new ApplicationException(PlanillaValidadorExceptionCodes.PERIODO_LIQUIDACION_INVALIDO_TIPO_PLANILLA);
      }
    }
  }


}
