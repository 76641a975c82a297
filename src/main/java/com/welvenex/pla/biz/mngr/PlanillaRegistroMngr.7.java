package com.welvenex.pla.biz.mngr;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.aud.biz.delegate.TrazabilidadRegistroDG;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.type.AtributoLog;
import com.welvenex.aud.biz.type.PlanillaEventoLog;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaConsolidadaType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.PlanillaRegistroSvc;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaDAOExt;
import com.welvenex.pla.biz.model.PlanillaUnificadaVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.roe.OracleEntidadFinancieraOC;
import com.welvenex.pla.biz.roe.OraclePlanillaConsolidadaROE;
import com.welvenex.pla.biz.roe.OraclePlanillaConsultadaROE;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * <b>Descripcion:</b> Incluye la operaciones de registro de las planillas
 * 
 */
public class PlanillaRegistroMngr extends CommonMngr implements PlanillaRegistroSvc {

    /** Logger de la clase. */
    private static final Logger logger = Logger.getLogger(PlanillaRegistroMngr.class.getName());
  

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public PlanillaUnificadaVO registrarConsolidacionPlanilla(final PlanillaTotalesDTO planillaTotalesUniDTO,
            final Collection<Long> idPlanillasConsolidar, final PlanillaAportanteDTO planillaAportanteDTO,
            final FormaElaboracionType formaElaboracionType, final String usuarioCreacion, final String ipCreacion,
            final Long idArchivoProceso) throws ApplicationException {
        logger.debug("[DEBUG]PlanillaRegistroMngr.registrarConsolidacionPlanilla planillas a consolidar = "
                + idPlanillasConsolidar.size());

        ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();

        ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(
                ParametrosType.MAX_PLANILLAS_CONSOLIDAR.getIdSoiParametro(), null);

        // The limit applies only when the parameter exists and has a numeric value; otherwise any
        // number of planillas is accepted. A size equal to the limit passes, and only a larger
        // size is rejected with 11009.
        if (parametroDTO != null && parametroDTO.getValorNumerico() != null
                && java.math.BigDecimal.valueOf(idPlanillasConsolidar.size()).compareTo(parametroDTO.getValorNumerico()) > 0) {
            throw new ApplicationException(11009, new Object[] {parametroDTO.getValorNumerico()});
        }

        // The unified planilla must be registered first, because its id is the target every
        // associated planilla is marked with.
        PlanillaUnificadaVO planillaUnificadaVO = registrarPlanillaConsolidada(planillaTotalesUniDTO,
                planillaAportanteDTO, formaElaboracionType, usuarioCreacion, ipCreacion);

        logger.debug("[DEBUG]PlanillaRegistroMngr.registrarConsolidacionPlanilla asociar planillas a consolidada = "
                + idPlanillasConsolidar.size());

        asociarPlanillasConsolidadas(idPlanillasConsolidar, planillaUnificadaVO);

        // Validar que todas las planillas sean asociadas a la consolidada
        if (idArchivoProceso != null) {
            OraclePlanillaConsolidadaROE oraclePlanillaConsolidadaROE = new OraclePlanillaConsolidadaROE(
                    getConnection());

            Integer cantidadProceso = oraclePlanillaConsolidadaROE.countPlanillasXidProcesoUnificacion(idArchivoProceso,
                    true);
            Integer cantidadAsociadas = oraclePlanillaConsolidadaROE.countPlanillasAsociadasXidUnificacion(
                    planillaUnificadaVO.getIdSoiPlanillaUnificada(), true);

            // This check runs only when the consolidation comes from a process file. The number of
            // planillas in that process must equal the number now linked to the new unified
            // planilla, otherwise 11010 is thrown. Both counts are compared by value with
            // compareTo, not by reference.
            if (cantidadProceso.compareTo(cantidadAsociadas) != 0) {
                logger.error("[ERROR]PlanillaRegistroMngr.registrarConsolidacionPlanilla Numero de planillas Asociadas ( "
                        + cantidadAsociadas + " ) diferente a las procesadas ( " + cantidadProceso + " )");
                throw new ApplicationException(11010);
            }
        }
        logger.debug("[DEBUG]PlanillaRegistroMngr.registrarConsolidacionPlanilla Generar evento de auditoria consolidada = "
                + idPlanillasConsolidar.size());

        // The audit event is written only after the association and the optional count check have
        // succeeded.
        generarInformacionParaEventoDeAuditoria(planillaUnificadaVO, idPlanillasConsolidar.size());

        return planillaUnificadaVO;
    }

    /**
     * metodo encargado de asociar las planillas consolidadas a la planilla unificada
     * @param idPlanillasConsolidar
     * @param planillaUnificadaVO
     * @throws ApplicationException
     */
    public void asociarPlanillasConsolidadas(Collection<Long> idPlanillasConsolidar,
            final PlanillaUnificadaVO planillaUnificadaVO) throws ApplicationException {

        logger.debug("[DEBUG]Inicio asociarPlanillasConsolidadas "
                + idPlanillasConsolidar.size());

        OraclePlanillaDAOExt oraclePlanillaDAOExt = new OraclePlanillaDAOExt(getConnection());
        StringBuilder planillasActualizar = new StringBuilder();

        // Las planillas se actualizan por lotes de varios idPlanilla
        // 1000 es el maximo de opciones en un IN
        int cantidadMaximoRegistros = 999;
        int contadorRegistros = 0;
        int contadorRegistrosTotal = 0;

        // Iteration order decides how ids fall into batches. contadorRegistrosTotal is compared
        // with the collection size to avoid a trailing comma after the very last id.
        for (Long idSoiPlanilla : idPlanillasConsolidar) {

            contadorRegistros++;
            contadorRegistrosTotal++;

            planillasActualizar.append(idSoiPlanilla);

            // The batch is flushed once it holds 999 ids, staying under the limit of 1000 entries
            // in an IN list. For example, 2000 ids are written in three calls of 999, 999 and 2
            // ids.
            if (contadorRegistros >= cantidadMaximoRegistros) {

                // The id just appended is the last one in this batch, so no comma is added after
                // it. The next batch starts from an empty builder.
                oraclePlanillaDAOExt.marcarPlanillasAsociadasConsolidada(planillasActualizar.toString(),
                        planillaUnificadaVO.getIdSoiPlanillaUnificada(),
                        EstadoPlanillaType.ASOCIADA_CONSOLIDADA.getIdEstadoPlanilla(), true);

                planillasActualizar = new StringBuilder();
                contadorRegistros = 0;

            } else if (contadorRegistrosTotal < idPlanillasConsolidar.size()) {
                // Si no van a ser todos los elementos de planillasActualizar
                // separelos por coma
                planillasActualizar.append(",");
            }

            // One audit event is written per planilla as it is read. For ids in a batch that has
            // not yet been flushed, the event is recorded before that batch's update runs.
            informacionEventoAuditoriaAsociadasAConsolidada(planillaUnificadaVO, idSoiPlanilla);
        }

        // This writes the remaining partial batch. If the collection is empty, or its size is an
        // exact multiple of 999, this call is skipped and there is nothing left to send.
        if (contadorRegistros > 0) {
            oraclePlanillaDAOExt.marcarPlanillasAsociadasConsolidada(planillasActualizar.toString(),
                    planillaUnificadaVO.getIdSoiPlanillaUnificada(),
                    EstadoPlanillaType.ASOCIADA_CONSOLIDADA.getIdEstadoPlanilla(), true);
        }
        logger.debug("[DEBUG]Fin asociarPlanillasConsolidadas "
                + idPlanillasConsolidar.size() + " contadorRegistrosTotal : " + contadorRegistrosTotal);

    }

    private void generarInformacionParaEventoDeAuditoria(PlanillaUnificadaVO planillaUnificadaVO, int cantidadPlanillas)
            throws ApplicationException {
        // A SystemException from the audit trail is only logged, so a failed audit does not abort
        // the consolidation already registered.
        try {
            logger.error(new StringBuilder("[DEBUG]generarInformacionParaEventoDeAuditoria [")
                    .append("] idSoiPlanillaUnificada[")
                    .append(planillaUnificadaVO.getIdSoiPlanillaUnificada()).append("]numeroPlanilla Consolidada[")
                    .append(planillaUnificadaVO.getNumeroPlanilla()).append("]"));
            TrazabilidadRegistroDG trazabilidadReg = new TrazabilidadRegistroDG();

            PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();

            planillaLogDTO.setUsuarioEvento(planillaUnificadaVO.getUsuarioCreacion());
            planillaLogDTO.setFechaEvento(Calendar.getInstance());
            planillaLogDTO.setIdSoiPlanilla(planillaUnificadaVO.getIdSoiPlanillaUnificada());
            if (planillaUnificadaVO.getIpCreacion() != null) {
                planillaLogDTO.setIpCreacion(planillaUnificadaVO.getIpCreacion());
            } else {
                // When no IP is known, the audit stores the literal text "null" instead of a null
                // value.
                planillaLogDTO.setIpCreacion("null");
            }

            HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();

            valores.put(AtributoLog.NUMERO_PLANILLA_CONSOLIDADA, planillaUnificadaVO.getNumeroPlanilla());
            // The number of associated planillas is stored as a BigDecimal, built from the size of
            // the collection received.
            valores.put(AtributoLog.NUMERO_PLANILLAS_ASOCIADAS, new BigDecimal(cantidadPlanillas));

            valores.put(AtributoLog.VALOR_PLANILLA, planillaUnificadaVO.getValorTotal());
            valores.put(AtributoLog.ESTADO, EstadoPlanillaConsolidadaType.getEstadoById(planillaUnificadaVO.getIdEstado()).toString());


            planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.CREAR_PLANILLA_CONSOLIDADA);
            planillaLogDTO.setValores(valores);
            // This event belongs to the unified planilla. The per-planilla events below set this
            // flag to false.
            planillaLogDTO.setEsPlanillaUnificada(true);
            trazabilidadReg.registrarEventoPlanilla(planillaLogDTO);

        } catch (SystemException se) {
            logger.error(
                    new StringBuilder("[ERROR][generarInformacionParaEventoDeAuditoria]Error en la trazabilidad planilla unificada ")
                            .append(" CODIGO=[").append(se.getCodigo()).append("]"), se);
        }

    }

    private void informacionEventoAuditoriaAsociadasAConsolidada(PlanillaUnificadaVO planillaUnificadaVO,
            Long idSoiPlanilla) throws ApplicationException {
        // A SystemException is logged here and not rethrown, so the loop in
        // asociarPlanillasConsolidadas continues with the next planilla.
        try {

            logger.error(new StringBuilder("[DEBUG]informacionEventoAuditoriaAsociadasAConsolidada [")
                    .append("] idSoiPlanilla asociada[").append(idSoiPlanilla)
                    .append("]numeroPlanilla Consolidada [").append(planillaUnificadaVO.getNumeroPlanilla())
                    .append("]"));
            TrazabilidadRegistroDG trazabilidadReg = new TrazabilidadRegistroDG();

            PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();

            planillaLogDTO.setUsuarioEvento(planillaUnificadaVO.getUsuarioCreacion());
            planillaLogDTO.setFechaEvento(Calendar.getInstance());
            // The event is keyed by the associated planilla's id, while the consolidated number is
            // carried in the values.
            planillaLogDTO.setIdSoiPlanilla(idSoiPlanilla);
            if (planillaUnificadaVO.getIpCreacion() != null) {
                planillaLogDTO.setIpCreacion(planillaUnificadaVO.getIpCreacion());
            } else {
                planillaLogDTO.setIpCreacion("null");
            }

            HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
            
            valores.put(AtributoLog.NUMERO_PLANILLA_CONSOLIDADA, planillaUnificadaVO.getNumeroPlanilla());

            valores.put(AtributoLog.ESTADO, EstadoPlanillaConsolidadaType.getEstadoById(planillaUnificadaVO.getIdEstado()).toString());

            planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.PLANILLA_ASOCIADA_CONSOLIDADA);
            planillaLogDTO.setValores(valores);
            planillaLogDTO.setEsPlanillaUnificada(false);
            trazabilidadReg.registrarEventoPlanilla(planillaLogDTO);

        } catch (SystemException se) {
            logger.error(
                    new StringBuilder("[ERROR][informacionEventoAuditoriaAsociadasAConsolidada]Error en la trazabilidad planilla asociada unificada ")
                            .append(" CODIGO=[").append(se.getCodigo()).append("]"), se);
        }
    }
    
    /**
     * Marca una planilla para que permita habilitar el pago electronico a traves de otros canales
     * @param planillaLogDTO
     * @param idPlanilla
     * @param codigoOperador
     * @throws ApplicationException
     */
    @Override
    public void registrarPagoElectronicoOtrosCanales(PlanillaLogDTO planillaLogDTO, long idPlanilla, String codigoOperador)
            throws ApplicationException {
        
        // Every SystemException in this block is logged and not rethrown, including one raised by
        // the update itself, not only by the audit.
        try {
            
            OracleEntidadFinancieraOC oracleEntidadFinancieraOC = new OracleEntidadFinancieraOC(getConnection());
            
            OraclePlanillaDAO oraclePlanillaDAO = new OraclePlanillaDAO(getConnection());
                        
            PlanillaVO planillaVO = new PlanillaVO();
            planillaVO.setIdSoiPlanilla(idPlanilla);
            planillaVO =  oraclePlanillaDAO.findByPk(planillaVO);
            
            // A missing planilla is reported as application error 9057 before any operator lookup
            // or update takes place.
            if(planillaVO == null){
                throw new ApplicationException(9057);
            }
            
            ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
            
            OperadorVO operadorVO = configuracionPlanillaConsultaCoherence.consultarOperadorXCodigo(codigoOperador);
            
            // The same operator id is used both as the PILA operator and as the operator of the OC
            // number. The financial entity is resolved from the same operator code.
            planillaVO.setIdSoiOperadorPila(operadorVO.getIdSoiOperador());
            planillaVO.setCodigoOperadorPila(operadorVO.getCodigo());
            planillaVO.setIdSoiOperadorNumOc(operadorVO.getIdSoiOperador());
            planillaVO.setIdSoiEntFinNumOc(oracleEntidadFinancieraOC.consultarEntidadFinancieraPorCodOperador(codigoOperador));
            // The state is set before the update. The audit below reads this new state back from
            // the same object.
            planillaVO.setIdEstado(
                    EstadoPlanillaType.PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES.getIdEstadoPlanilla());
            planillaVO.setFechaModificacion(Calendar.getInstance());
            
            OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(getConnection());
            
            oraclePlanillaROE.actualizarPagoOtrosCanalesPlanilla(planillaVO);
            
            logger.error(new StringBuilder("[DEBUG]Generando auditoria para el soporte [")
            .append("] idSoiPlanilla [")
            .append(idPlanilla).append("]numeroPlanilla [")
            .append("]"));
            TrazabilidadRegistroDG trazabilidadReg = new TrazabilidadRegistroDG();

            HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
            valores.put(AtributoLog.NUMERO_PLANILLA, planillaVO.getNumeroElectronica());
            valores.put(AtributoLog.ESTADO_DE_LA_PLANILLA,
                    EstadoPlanillaType.getEstadoById(planillaVO.getIdEstado()).getNombre());
            valores.put(AtributoLog.VALOR_SIN_MORA_DE_LA_PLANILLA, planillaVO.getValorTotal());

            // The caller supplies the log DTO with user, date and IP already set. Only the event
            // type and the values are filled in here.
            planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.MARCAR_PAGO_ELECTRONICO_OTROS_CANALES);
            planillaLogDTO.setValores(valores);
            trazabilidadReg.registrarEventoPlanilla(planillaLogDTO);
            
        } catch (SystemException se) {
            logger.error(new StringBuilder(
                    "Error en la trazabilidad habilitar planilla pago electr\u00c3\u00b3nico otros canales")
                            .append(" CODIGO=[").append(se.getCodigo()).append("]"), se);
        }
    }
    
    
    /**
     * Asocia al aportante las planillas Tipo U 
     *
     * @param idSoiAportante
     * @param aportante
     */
    @Override
    public void asociarPlanillasAportanteTipoU( Long idSoiAportante, AportanteVO aportante ) {
        // A SystemException in this method is logged and swallowed, so callers never see a
        // failure.
        try {
            OraclePlanillaConsultadaROE roe = new OraclePlanillaConsultadaROE(getConnection());
            Collection<Long> listaSoiApte = roe.consultarPLanillasAsociadasTipoU(aportante);
            OraclePlanillaROE plaRoe = new OraclePlanillaROE(getConnection());
            // The update runs only when the query returns at least one planilla. A null or empty
            // result leaves everything unchanged.
            if ( listaSoiApte != null && listaSoiApte.size() > 0 ) {
                plaRoe.asociarPlanillasTipoU(listaSoiApte, idSoiAportante);
            }
        } catch (SystemException se) {
            logger.error(new StringBuilder(
                    "Error en la asociacion de planillas tipo U al Aportante")
                            .append(" CODIGO=[").append(se.getCodigo()).append("]"), se);
        }
    }

}
