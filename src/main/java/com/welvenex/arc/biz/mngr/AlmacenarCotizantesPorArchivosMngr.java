/*
 * Stores the contributor rows of an uploaded payroll file in batches, resuming after the rows that
 * an earlier run already counted as stored. inicioDeProcesoAlmacenarCotizantesPorArchivo checks
 * the process ids, gets a local copy of the file and loads its tracking record, then reads records
 * one by one. A T01 record is validated and turned into the header, and each later T02 record is
 * converted with that header and buffered. The buffer is handed to AdminProcesarCargaArchivosDG
 * whenever it grows past the batch size, the rest at the end, and the payroll is then marked as
 * fully stored. The instance fields carry this state between calls within one run, and any failure
 * inside the try block goes to manejarErrorFatal, which records an error state and throws
 * SystemException.
 */
package com.welvenex.arc.biz.mngr;

import com.welvenex.apt.biz.mngr.AportanteConsultaMngr;
import com.welvenex.arc.biz.AdminProcesarCargaArchivosSvc;
import com.welvenex.arc.biz.AlmacenarCotizantesPorArchivosSvc;
import com.welvenex.arc.biz.converter.PlanillaArcAportanteConverter;
import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.dao.OracleValidacionArchivoDAO;
import com.welvenex.arc.biz.delegate.AdminProcesarCargaArchivosDG;
import com.welvenex.arc.biz.model.ValidacionArchivoVO;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.arc.biz.r1747.type.TipoInputImplType;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.r1747.util.ArchivoEntradaParser;
import com.welvenex.arc.biz.r1747.util.ArchivoFlatwormMapBean;
import com.welvenex.arc.biz.r1747.util.ManejoDeArchivos1747;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDatasourceFactory;
import com.welvenex.arc.biz.r1747.validatorcfg.PlanillaRegT01Validator;
import com.welvenex.arc.biz.transfer.ArchivoCotizantesEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.PlanillaArchivoEstadoAlmacenamientoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.blackbear.flatworm.FileFormat;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class AlmacenarCotizantesPorArchivosMngr extends CommonMngr implements
        AlmacenarCotizantesPorArchivosSvc {

    private static final Logger logger = Logger
            .getLogger(AlmacenarCotizantesPorArchivosMngr.class.getName());

    /**
     * Batch threshold. A batch is stored once the buffer holds more than this many rows, so 11
     * rows per batch with the value 10.
     */
    private static int        CANTIDAD_DE_REGISTROS_POR_COMMIT = 10;

    /**
     * Rows converted but not yet stored. It is created lazily on the first T02 record and cleared
     * after every storage attempt.
     */
    private Collection<PlanillaCotizanteDTO> planillaCotizanteDTOCollection = null;

    /**
     * Tracking record loaded by id in inicializarObjetosDeSeguimiento. Its cotizantesIngresados
     * tells how many T02 records to skip, and it is passed along with each stored batch and with
     * the error state.
     */
    private ValidacionArchivoVO validacionArchivoVO = null;

    /**
     * Running count of every T02 record read in this run, skipped ones included, so it lines up
     * with the stored count.
     */
    private int cantidadDeCotizantesIngresados = 0;

    /**
     * Process data from the caller, kept so that the helper methods can read its ids and file
     * name.
     */
    private ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProcesoDTO = null;

    private ExceptionManager                    excMngr = ExceptionManagerFactory
                                                                .getInstance().create();
    
    /**
     * Built once, from the header and data source current at the first T02 record, and reused for
     * every later row.
     */
    private PlanillaArcCotizanteConverter rg02converter  = null;
    
    /**
     * Header built from the T01 record. The T02 conversion and the data source factory both depend
     * on it, so it must be set before the first T02 record arrives.
     */
    private PlanillaAportanteDTO encabezado = null;

    /**
     * The connection goes to CommonMngr. getConnection feeds the DAO, AportanteConsultaMngr and
     * the data source factory, while the storing delegates here are created without it.
     */
    public AlmacenarCotizantesPorArchivosMngr(final Connection connection) {
        super(connection);
    }

    @Override
    public boolean inicioDeProcesoAlmacenarCotizantesPorArchivo(
            final ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProcesoDTO)
            throws ApplicationException {

        logger
                .debug(new StringBuilder(
                        "................................................ Inicio De Proceso Almacenar Cotizantes por archivo =[")
                        .append(archivoCotizantesEnProcesoDTO)
                        .append("]........................................................"));

        ArchivoEntradaParser parser = null;

        this.archivoCotizantesEnProcesoDTO = archivoCotizantesEnProcesoDTO;

        // Runs before the try block, so a missing id throws SystemException without going through
        // manejarErrorFatal and without recording an error state.
        validarInformacionDelProceso();

        try {

            // The parser opens the returned path, not the original file name.
            final String archivoPlanilla = copiarPlanillaLocalmente(archivoCotizantesEnProcesoDTO
                    .getNombreArchivo());

            
            final FileFormat formatoArchivo = ArchivoFlatwormMapBean.getInstance().getFileFormat();


            parser = new ArchivoEntradaParser(archivoPlanilla,
                    TipoInputImplType.IO_BUFFERED_READER, formatoArchivo);
            
            // The tracking record must be loaded before the loop, because the skip check reads its
            // stored count on the first T02 record.
            inicializarObjetosDeSeguimiento(archivoCotizantesEnProcesoDTO);

           
            int nroLineaActual = 0;

            // Prepares the parser before the first getNextRecord call.
            parser.inicializar();

            long start = System.currentTimeMillis();

            PlanillaRegTAbstract bean = null;

            do {

                nroLineaActual++;

                bean = parser.getNextRecord();

                // getNextRecord returns null at the end of the file. Leaving here makes the loop
                // condition a second guard only.
                if (bean == null){
                    break;
                }

                // Only T01 and T02 records are acted on. Records of any other type are read and
                // passed over.
                if (TipoRegistroType.T01.compareTo(bean.getTipoRegistroType()) == 0) {

                    procesarBeanRegistroT01(((PlanillaRegT01)bean));

                } else if (TipoRegistroType.T02.compareTo(bean.getTipoRegistroType()) == 0) {

                    final PlanillaRegT02 planillaRegT02 = (PlanillaRegT02) bean;

                    ingresarCotizantesAlCacheAlmacenandoEnBDSegunLimite(planillaRegT02);

                }
            }while (bean != null);

            // Flushes the final partial batch and marks the payroll as fully stored. Reached only
            // when every record was read without an exception.
            verificarAlmacenadoDeCotizantes();

            logger
                    .debug("Tiempo iterando en registros del archivo y almacenando en la base de datos (ms): "
                            + (System.currentTimeMillis() - start));

            return true;

        } catch (final Throwable th) {

            manejarErrorFatal(th);

        } finally {

            // The parser is closed on both the success and the failure path. It is still null if
            // the failure came before it was built.
            if (parser != null){
                parser.close();
            }

            logger
                    .debug(new StringBuilder(
                            "................................................ Inicio De Proceso Almacenar Cotizantes por archivo =[")
                            .append(archivoCotizantesEnProcesoDTO)
                            .append("]........................................................"));
        }

        return true;
    }

    /**
     * Each of the three ids is required. The first missing one throws an unchecked
     * SystemException, stopping the run before any file or database work.
     */
    private void validarInformacionDelProceso(){

        if (archivoCotizantesEnProcesoDTO.getIdArchivoEnProceso() == null) {
            final StringBuilder error = new StringBuilder(
                    "archivoCotizantesEnProcesoDTO.getIdArchivoEnProceso() == null es el proceso no pude continuar");
            logger.error(error);
            throw new SystemException(error.toString());
        }

        if (archivoCotizantesEnProcesoDTO.getIdAportante() == null) {
            final StringBuilder error = new StringBuilder(
                    "archivoCotizantesEnProcesoDTO.getIdAportante() == null es el proceso no pude continuar");
            logger.error(error);
            throw new SystemException(error.toString());
        }

        if (archivoCotizantesEnProcesoDTO.getIdSoiPlanilla() == null) {
            final StringBuilder error = new StringBuilder(
                    "archivoCotizantesEnProcesoDTO.getIdSoiPlanilla() == null es el proceso no pude continuar");
            logger.error(error);
            throw new SystemException(error.toString());
        }

    }

    private void verificarAlmacenadoDeCotizantes() {
        logger
                .debug("Fin de la consulta de cotizantes en archivos, se verifica si aun hay cotizantes para guardar");
        if (planillaCotizanteDTOCollection.size() > 0) {
            almacenarCotizantes(planillaCotizanteDTOCollection);
        }

        // Reached only when every batch was stored, since a failure in almacenarCotizantes stops
        // the process. A failure of this update is logged and does not stop the process.
        actualizarPlanillaAGuardadaCompletamente();

        logger
                .debug("Fin de almacenamiento de  todos los cotizantes de la planilla idSoiPlanilla : "
                        + archivoCotizantesEnProcesoDTO
                                .getIdAportante());
    }

    /**
     * Sets guardadaCompletamente to true for the run's idSoiPlanilla through a new delegate.
     */
    private void actualizarPlanillaAGuardadaCompletamente() {
        final PlanillaArchivoEstadoAlmacenamientoDTO planillaArchivo = new PlanillaArchivoEstadoAlmacenamientoDTO();

        final AdminProcesarCargaArchivosDG adminDG = new AdminProcesarCargaArchivosDG();

        planillaArchivo.setGuardadaCompletamente(new Boolean(true));
        
        final Long idSoiPlanilla = archivoCotizantesEnProcesoDTO.getIdSoiPlanilla();
        
        planillaArchivo.setIdSoiPlanilla(idSoiPlanilla);

        try {
            adminDG
                    .actualizarPlanillaArchivoGuardadaCompletamente(planillaArchivo);
        } catch (ApplicationException e) {
            logger.error("Problema al actualizar la planilla =[" + idSoiPlanilla + "]", e);
        }
    }

    /**
     * Replaces validacionArchivoVO with the row found by the process id. A missing row stops the
     * run with SystemException, and the ApplicationException it declares is caught by the caller's
     * catch block.
     */
    private void inicializarObjetosDeSeguimiento(
            final ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProcesoDTO)
            throws ApplicationException {

        final OracleValidacionArchivoDAO oracleValidacionArchivoDAO = new OracleValidacionArchivoDAO(
                getConnection());

        validacionArchivoVO = new ValidacionArchivoVO();

        validacionArchivoVO
                .setIdTmpValidacionArchivo(archivoCotizantesEnProcesoDTO
                        .getIdArchivoEnProceso());

        validacionArchivoVO = oracleValidacionArchivoDAO
                .findByPk(validacionArchivoVO);

        if (validacionArchivoVO == null) {

            final StringBuilder error = new StringBuilder(
                    "El Registro de seguimiento del archivo no fue encontrado en la db IdArchivoEnProceso=[")
                    .append(
                            archivoCotizantesEnProcesoDTO
                                    .getIdArchivoEnProceso()).append("]");

            logger.error(error);

            throw new SystemException(error.toString());
        }

        // A null count becomes 0, so the intValue call in the skip check cannot fail and no record
        // is skipped on a first run.
        if (validacionArchivoVO.getCotizantesIngresados() == null){
            validacionArchivoVO.setCotizantesIngresados(0L);
        }

        logger.debug(new StringBuilder(
                "Estado actual del proceso del archivo=[").append(
                validacionArchivoVO).append("]"));

    }

    /**
     * Order matters. The bean is validated and its periods checked before the contributor is
     * looked up, so an invalid header fails without a database query. The result replaces
     * encabezado.
     */
    private void procesarBeanRegistroT01(final PlanillaRegT01 bean)
            throws ApplicationException {

        final long start = System.currentTimeMillis();

        ValidadorUtil.validarObjeto(bean, new PlanillaRegT01Validator());

        final AportanteConsultaMngr aptMngr = new AportanteConsultaMngr(
                getConnection());

        validarPeriodosRegTp1(bean);

        // Contributor details come from the run's idAportante, not from the file, and are merged
        // into the header by the converter.
        final InformacionAportantePlanillaDTO infoApoDTO = aptMngr
                .consultarInfoAportantePlanilla(archivoCotizantesEnProcesoDTO
                        .getIdAportante());

        encabezado = PlanillaArcAportanteConverter.convertirPlanillaRegT01(
                bean, infoApoDTO,
                archivoCotizantesEnProcesoDTO.getIdSegUsuario(),
                archivoCotizantesEnProcesoDTO.getNombreArchivo(),
                archivoCotizantesEnProcesoDTO
                        .getIdSoiTpPlanillaAsociada());

        logger.debug("Tiempo procesando registro tipo 1: "
                + (System.currentTimeMillis() - start));

    }

    /**
     * Counts the record, skips it if an earlier run already stored it, otherwise converts and
     * buffers it, storing the buffer once it passes the batch size.
     */
    private void ingresarCotizantesAlCacheAlmacenandoEnBDSegunLimite(
            final PlanillaRegT02 bean) throws ApplicationException {
        // A data source is built for every T02 record, but only the one from the first call
        // reaches the converter.
        final ValidacionArchivoDatasourceFactory dsFactory = new ValidacionArchivoDatasourceFactory(
                getConnection());
        final ValidacionArchivoDataSource ds = dsFactory
                .getValidacionArchivoDSInstance(encabezado);

        
        if(rg02converter ==null){            
            rg02converter = new PlanillaArcCotizanteConverter(encabezado, ds);
        }

        if (planillaCotizanteDTOCollection == null) {
            planillaCotizanteDTOCollection = new ArrayList<PlanillaCotizanteDTO>();
        }

        cantidadDeCotizantesIngresados++;

        // Omite los cotizantes que ya fueron almacenados en una ejecucion anterior
        if (cantidadDeCotizantesIngresados <= validacionArchivoVO
                .getCotizantesIngresados().intValue()) {
            return;
        }

        final PlanillaCotizanteDTO planillaCotizanteDTO = rg02converter
                .convertirPlanillaRegT02ConInformacionCompleta(bean);
        
        planillaCotizanteDTOCollection.add(planillaCotizanteDTO);

        logger.debug(new StringBuilder("Cantidad de cotizantes ingresados=[")
                .append(cantidadDeCotizantesIngresados).append(
                        "] idArchivoEnProceso=[").append(
                        archivoCotizantesEnProcesoDTO
                                .getIdArchivoEnProceso()).append("]"));


        // Strictly greater. With the threshold 10, the buffer is stored when the 11th row is
        // added.
        if (CANTIDAD_DE_REGISTROS_POR_COMMIT < planillaCotizanteDTOCollection
                .size()) {

            almacenarCotizantes(planillaCotizanteDTOCollection);
        }
    }

    /**
     * Sends the buffer as one batch. Any ApplicationException becomes an unchecked SystemException
     * that reaches the catch block of inicioDeProcesoAlmacenarCotizantesPorArchivo.
     */
    private void almacenarCotizantes(
            final Collection<PlanillaCotizanteDTO> planillaCotizanteDTOCollection) {

        try {
            final AdminProcesarCargaArchivosSvc adminArchMngr = new AdminProcesarCargaArchivosDG();

            // The tracking record sent with the batch carries the count of every T02 record read
            // so far. After a later findByPk that count is what the skip check compares against,
            // so a rerun resumes after this batch.
            validacionArchivoVO
                    .setCotizantesIngresados((long) cantidadDeCotizantesIngresados);

            adminArchMngr.almacenarCotizantes(planillaCotizanteDTOCollection,
                    archivoCotizantesEnProcesoDTO, validacionArchivoVO);

            // Cleared only after the delegate returns, so the same rows are not sent again with
            // the next batch.
            planillaCotizanteDTOCollection.clear();

        } catch (ApplicationException e) {

            final StringBuilder mensaje = new StringBuilder();
            // With a multiple exception, each nested message is appended and logged here, and the
            // method stops there. The single-exception path logs after the if/else instead.
            if (e.isMultiple()) {

                mensaje.append(
                        "Problema en el almacenamiento de los cotizantes ApplicationException");

                for (final ApplicationException applicationException : e
                        .getAppExceptionSet()) {

                    final ExceptionMessage msg = excMngr
                            .manejarException(applicationException);

                    mensaje.append("\n" + msg.getMensaje());
                }
                
                logger.error(mensaje, e);

                throw new SystemException(mensaje.toString());

            } else {

                // A single exception is turned into a message with its code, then logged and
                // thrown below.
                final ExceptionMessage msg = excMngr.manejarException(e);

                mensaje
                        .append(
                                "Problema en el almacenamiento de los cotizantes ApplicationException Codigo:")
                        .append(e.getCodigo()).append(msg.getMensaje());
            }
            
            logger.error(mensaje, e);
            
            throw new SystemException(mensaje.toString());


        }finally {
            // The buffer is cleared even when storing fails. The failure then stops the process.
            planillaCotizanteDTOCollection.clear();
        }

    }

    /**
     * Builds a log message from the exception and its full stack trace, then sets the file state
     * to TERMINADO_CON_ERRORES_ALMACENAMIENTO_DE_SISTEMA with error code 20015, and always ends by
     * throwing SystemException. An ApplicationException from that state update is caught, handled
     * and also ends in a SystemException.
     */
    private void manejarErrorFatal(final Throwable th) {

        try {


            ExceptionMessage msg = null;

            StringBuilder mensaje = new StringBuilder();

            // Only an ApplicationException adds messages. For any other Throwable mensaje stays
            // empty and the stack trace carries the detail.
            if (th instanceof ApplicationException) {
                final ApplicationException app = (ApplicationException) th;
                if (app.isMultiple()) {
                    for (final ApplicationException app1 : app
                            .getAppExceptionSet()) {
                        msg = excMngr.manejarException(app1);
                        mensaje.append(" error AppEx=[").append(
                                msg.getMensaje()).append("] ");
                    }
                } else {
                    msg = excMngr.manejarException(app);

                    mensaje.append(" error AppEx=[")
                            .append(msg.getMensaje()).append("] ");
                }
            }

            // Writes the full stack trace into an in-memory buffer so it can be embedded in the
            // logged error text.
            final ByteArrayOutputStream baout = new ByteArrayOutputStream();
            final PrintStream printStream = new PrintStream(baout);
            th.printStackTrace(printStream);

            final StringBuilder error = new StringBuilder(
                    "[ERROR AL ALMACENAR COTIZANTES archivoCotizantesEnProcesoDTO = [")
                    .append(archivoCotizantesEnProcesoDTO)
                    .append("] mensaje=[").append(mensaje).append("]")
                    .append(" Throwable=[").append(baout.toString())
                    .append("]]");
            logger.error(error);

            logger
                    .debug(new StringBuilder(
                            "Estado actual del proceso del archivo despues del ERROR =[")
                            .append(validacionArchivoVO).append("]"));

            // The error state carries validacionArchivoVO with the last count set by a stored
            // batch, alongside the state constant and error code.
            final ArchivoEnProcesoConsultaDTO dto = new ArchivoEnProcesoConsultaDTO();
            dto.setValidacionArchivoVO(validacionArchivoVO);
            dto.setIdArchivoEnProceso(archivoCotizantesEnProcesoDTO
                    .getIdArchivoEnProceso());
            dto
                    .setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_CON_ERRORES_ALMACENAMIENTO_DE_SISTEMA);
            dto
                    .setCodigoErrorGuardar(20015L);
            // Only the exception's toString is saved with the error. The full trace goes to the
            // log only.
            dto.setTrazaErrorGuardar(th.toString());

            final AdminProcesarCargaArchivosSvc dgtePrArc = new AdminProcesarCargaArchivosDG();
            dgtePrArc
                    .actualizarProcesoOcurrioUnErrorSobreUnaPlanillaPorArchivo(dto);

            // SystemException is unchecked, as the methods that throw it without a throws clause
            // show, so it passes through the ApplicationException catch below.
            throw new SystemException(error.toString());

        } catch (ApplicationException ae) {
            excMngr.manejarException(ae);
            throw new SystemException("Problema al actualizar el estado de error del archivo =["
                    + archivoCotizantesEnProcesoDTO.getIdArchivoEnProceso() + "] " + th);
        }

    }



    /**
     * Returns the path that ManejoDeArchivos1747 produces for the file name. The parser reads that
     * path.
     */
    private String copiarPlanillaLocalmente(final String nombreArchivo)
            throws ApplicationException {

        final String archivoPlanilla = ManejoDeArchivos1747
                .copiarArchivosLiquidacionYDescomprimirSiAplica(nombreArchivo, true);

        return archivoPlanilla;
    }

    /**
     * Checks the two period fields of the header by their map keys. getValorFecha yields a
     * Calendar, whose year is turned into text, so a year above 9999 fails the length check as
     * well.
     */
    private void validarPeriodosRegTp1(final PlanillaRegT01 beanTp1)
            throws ApplicationException {


        final CampoLeido1747 campoLeidoOtros = beanTp1
                .getCampos().get("14");


        final CampoLeido1747 campoLeidoSalud = beanTp1
                .getCampos().get("15");

        // Takes the year component of each period field. Both years
        // must have exactly 4 digits, otherwise error 9178 is thrown. Example: 2015 passes, while
        // 999 fails.
        final String periodoOtros = String.valueOf(
                campoLeidoOtros.getValorFecha().get(Calendar.YEAR)).trim();
        final String periodoSalud = String.valueOf(
                campoLeidoSalud.getValorFecha().get(Calendar.YEAR)).trim();

        if (periodoSalud.length() != 4 || periodoOtros.length() != 4) {
            throw new ApplicationException(PlanillaValidadorExceptionCodes.PERIODO_LIQUIDACION_INVALIDO_TIPO_PLANILLA);
        }

    }
}
