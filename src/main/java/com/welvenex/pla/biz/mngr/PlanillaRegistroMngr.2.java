package com.welvenex.pla.biz.mngr;
import com.welvenex.aud.biz.delegate.TrazabilidadRegistroDG;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.type.AtributoLog;
import com.welvenex.aud.biz.type.PlanillaEventoLog;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.intOpe.biz.delegate.InteroperabilidadOtrosCanalesDG;
import com.welvenex.pla.biz.PlanillaRegistroSvc;
import com.welvenex.pla.biz.dao.OraclePlanillaApteDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.dao.OraclePnllaLiquidacionDAO;
import com.welvenex.pla.biz.model.PlanillaApteVO;
import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.PnllaLiquidacionVO;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaAportanteDTOFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.type.EstadoLiquidacionType;
import com.welvenex.pla.biz.type.EstadoPlanillaPagoType;
import com.welvenex.pla.biz.type.FormaPagoType;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class PlanillaRegistroMngr extends CommonMngr
    implements PlanillaRegistroSvc
{
    private static final Logger logger = Logger.getLogger(PlanillaRegistroMngr.class.getName());

    @Override
    public void actualizarEstadoPlanillaPagoOtrosCanales(Long idSoiPlanilla, EstadoPlanillaType estadoPlanillaType,
                                                         String ipCreacion, String usuarioCreacion,
                                                         ResponsableDTO responsableDTO)
        throws ApplicationException
    {

        // The liquidation row for this planilla is reset to PENDIENTE_LIQUIDACION before any
        // validation, so that realizarLiquidacionPlanilla further down works from a pending state.
        OraclePnllaLiquidacionDAO oraclePnllaLiquidacionDAO = new OraclePnllaLiquidacionDAO(getConnection());
        PnllaLiquidacionVO pnllaLiquidacionVO = new PnllaLiquidacionVO();
        pnllaLiquidacionVO.setIdSoiPlanilla(idSoiPlanilla);
        pnllaLiquidacionVO.setEstadoLiquidacion(EstadoLiquidacionType.PENDIENTE_LIQUIDACION.getIdEstado());
        pnllaLiquidacionVO.setUsuarioModificacion(usuarioCreacion);
        pnllaLiquidacionVO.setIpModificacion(ipCreacion);
        pnllaLiquidacionVO.setFechaModificacion(Calendar.getInstance());
        oraclePnllaLiquidacionDAO.updateEstadoByIDSoiPlanilla(pnllaLiquidacionVO);

        OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(super.getConnection());
        OraclePlanillaDAO planillaDao = new OraclePlanillaDAO(getConnection());
        PlanillaVO planillaVO = new PlanillaVO();
        planillaVO.setIdSoiPlanilla(idSoiPlanilla);
        planillaVO = planillaDao.findByPk(planillaVO);

        // A planilla already in PAGADA state cannot be marked again; the check runs after the
        // liquidation row has already been set back to PENDIENTE_LIQUIDACION above, so that update
        // relies on the surrounding transaction being rolled back when this exception is thrown.
        if (planillaVO.getIdEstado().equals(EstadoPlanillaType.PAGADA.getIdEstadoPlanilla()))
            throw new ApplicationException(18009);

        planillaVO.setIdEstado(estadoPlanillaType.getIdEstadoPlanilla());

        LiquidacionPlanillaMngr liquidacionPlanillaMngr = null;
        PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
        PlanillaAportanteDTO planillaAportanteDTO = planillaConsultaMngr.
                consultarPlanillaAportanteDTOPorIdPlanilla(idSoiPlanilla);

        TipoPlanillaType tipoPlanillaType = TipoPlanillaType.getTipoPlanillaXCodigo(planillaAportanteDTO.
                getCodigoSoiTpPlanilla());

        logger.info("[actualizarEstadoPlanillaPagoOtrosCanales][idSoiPlanilla=" + idSoiPlanilla);
        logger.info("[actualizarEstadoPlanillaPagoOtrosCanales][estadoPlanillaType=" +
                    estadoPlanillaType.getNombre());

        // Only type A planillas (additional employees) are cross-checked: if a paid type E
        // planilla exists for the same contributor, both must share the same presentation form,
        // otherwise error 9034 is thrown.
        if (tipoPlanillaType.equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES))
        {
            Long numeroPlanillaTipoE = planillaConsultaMngr.
                    validarExistenciaPlanillaPrevia(planillaAportanteDTO, TipoPlanillaType.E_EMPLEADOS_EMPRESAS,
                                                    new EstadoPlanillaType[] { EstadoPlanillaType.PAGADA });

            logger.info("[actualizarEstadoPlanillaPagoOtrosCanales][A_EMPLEADOS_ADICIONALES][numeroPlanillaTipoE=" +
                        numeroPlanillaTipoE);

            // A null number means no paid type E planilla was found, and the A planilla is
            // accepted without comparing presentation forms.
            if (numeroPlanillaTipoE != null)
            {
                ConsultarPlanillaAportanteDTOFilterDTO planillaAportanteDtoFiltro =
                    new ConsultarPlanillaAportanteDTOFilterDTO();
                planillaAportanteDtoFiltro.setNumeroPlanilla(numeroPlanillaTipoE.toString());
                PlanillaAportanteDTO planillaAportanteDTOConsultada = planillaConsultaMngr.
                        consultarPlanillaAportanteDTOPorNumeroDePlanilla(planillaAportanteDtoFiltro);
                // compareTo is applied to the id of the consulted planilla, so a null presentation
                // form id on the consulted planilla raises a NullPointerException instead of an
                // ApplicationException.
                if (planillaAportanteDTOConsultada.getIdSoiFormaPresentacion().
                    compareTo(planillaAportanteDTO.getIdSoiFormaPresentacion()) != 0)
                    throw new ApplicationException(9034);
            }
        }
        logger.info("[actualizarEstadoPlanillaPagoOtrosCanales]Validaciones pasadas.");

        // A payment record in PENDIENTE_RESPUESTA is stored for the other-channels payment form
        // before the planilla state changes, so the payment attempt is recorded even though the
        // answer is still to come.
        PlanillaPagoVO planillaPagoVO = new PlanillaPagoVO();
        planillaPagoVO.setIdSoiPlanilla(idSoiPlanilla);
        planillaPagoVO.setFormaPago(FormaPagoType.OTROS_CANALES.getIdFormaPago().intValue());
        planillaPagoVO.setEstado(EstadoPlanillaPagoType.PENDIENTE_RESPUESTA.getIdEstadoPlanillaPago());
        planillaPagoVO.setFechaSolicitud(Calendar.getInstance());
        insertarPlanillaPagoPSE(planillaPagoVO);

        // The planilla state is written only after every validation has passed; planillaVO carries
        // the new state set above from estadoPlanillaType.
        oraclePlanillaROE.actualizarEstadoPagoPlanilla(planillaVO);
        liquidacionPlanillaMngr = new LiquidacionPlanillaMngr(super.getConnection());
        liquidacionPlanillaMngr.realizarLiquidacionPlanilla(planillaAportanteDTO, usuarioCreacion);

        TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
        PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
        planillaLogDTO.setFechaEvento(Calendar.getInstance());
        planillaLogDTO.setIdSoiPlanilla(idSoiPlanilla);
        planillaLogDTO.setIpCreacion(ipCreacion);
        planillaLogDTO.setUsuarioEvento(usuarioCreacion);

        // The responsible person is optional; without it the audit event is stored with no
        // responsible identification.
        if (responsableDTO != null)
        {
            planillaLogDTO.setIdSoiTpIdentificacionRes(responsableDTO.getIdTipoDocumento());
            planillaLogDTO.setNumeroIdentificacionRes(responsableDTO.getNumeroDocumento());
            planillaLogDTO.setNombreResponsable(responsableDTO.getNombre());
        }

        planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.MARCAR_PAGO_OTROS_CANALES_PSE);
        HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
        // The audit values come from the planilla as read before the update, so they show its
        // stored number, financial entity, operator and amounts.
        valores.put(AtributoLog.NUMERO_ASIGNADO, planillaVO.getNumeroAsistida());
        valores.put(AtributoLog.ENTIDAD_FINANCIERA, planillaVO.getIdSoiEntFinNumOc());
        valores.put(AtributoLog.CODIGO_OPERADOR, planillaVO.getCodigoOperadorPila());
        valores.put(AtributoLog.VALOR_TOTAL_PLANILLA, planillaVO.getValorTotal());
        valores.put(AtributoLog.VALOR_MORA, planillaVO.getValorMora());
        planillaLogDTO.setValores(valores);
        trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);
    }

    /**
     * Assigns the assisted number to the planilla, moves it to PENDIENTE_PAGO_OTROS_CANALES with
     * ASISTIDA modality, re-runs the liquidation and logs the event. Returns the assigned number.
     */
    @Override
    public String actualizarPlanillaPagoOtrosCanales(PlanillaVO planillaVO, OperadorVO operadorVO, String nombreBanco,
                                                     String usuarioActualizacion)
        throws ApplicationException
    {
        if (planillaVO == null)
            throw new ApplicationException(9047);

        ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence =
            new ConfiguracionGeneralConsultaCoherence();
        ParametroDTO parametroDTO = null;
        parametroDTO =
                configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.INTER_OPE_OTROS_CANALES.getIdSoiParametro(),
                                                                         null);

        String numeroPlanilla = null;

        // The INTER_OPE_OTROS_CANALES parameter picks where the number comes from: a numeric value
        // of exactly 1 asks the interoperability service; a missing parameter, a null value or any
        // other number falls back to the local sequence for the operator.
        if (parametroDTO != null && parametroDTO.getValorNumerico() != null &&
            parametroDTO.getValorNumerico().intValue() == 1)
        {
            InteroperabilidadOtrosCanalesDG interoperabilidadOtrosCanalesDG =
                new InteroperabilidadOtrosCanalesDG();
            // operadorVO is dereferenced in both branches and in the audit values, so a null
            // operator fails with a NullPointerException; only a null planilla is checked
            // explicitly.
            numeroPlanilla =
                    interoperabilidadOtrosCanalesDG.consultarNumeroPlanillaEnSoi1(operadorVO.getCodigo());
            planillaVO.setNumeroAsistida(numeroPlanilla);
        }
        else
        {
            numeroPlanilla = GeneradorSequenciaPlanillaImpl.generarSequenciaPlanilla(getConnection(),
                                                                                     operadorVO.getCodigo());
            planillaVO.setNumeroAsistida(numeroPlanilla);
        }

        OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(super.getConnection());
        planillaVO.setIdEstado(EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla());
        planillaVO.setModalidad(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());
        oraclePlanillaROE.actualizarPagoOtrosCanalesPlanilla(planillaVO);

        PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
        PlanillaAportanteDTO planillaAportanteDTO =
            planillaConsultaMngr.consultarPlanillaAportanteDTOPorIdPlanilla(planillaVO.getIdSoiPlanilla());
        LiquidacionPlanillaMngr liquidacionPlanillaMngr = null;

        liquidacionPlanillaMngr = new LiquidacionPlanillaMngr(super.getConnection());
        liquidacionPlanillaMngr.realizarLiquidacionPlanilla(planillaAportanteDTO, usuarioActualizacion);

        TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
        PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
        planillaLogDTO.setFechaEvento(Calendar.getInstance());
        planillaLogDTO.setIdSoiPlanilla(planillaVO.getIdSoiPlanilla());
        planillaLogDTO.setNumeroPlanilla(numeroPlanilla);
        planillaLogDTO.setIpCreacion(planillaVO.getIpModificacion());
        planillaLogDTO.setUsuarioEvento(usuarioActualizacion);
        planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.MARCAR_PAGO_OTROS_CANALES_PSE);

        HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
        valores.put(AtributoLog.NUMERO_ASIGNADO, numeroPlanilla);
        valores.put(AtributoLog.BANCO, nombreBanco);
        valores.put(AtributoLog.CODIGO_OPERADOR, operadorVO.getCodigo());
        valores.put(AtributoLog.VALOR_TOTAL_PLANILLA, planillaVO.getValorTotal());
        valores.put(AtributoLog.VALOR_MORA, planillaVO.getValorMora());
        planillaLogDTO.setValores(valores);
        trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);

        // This returns the same value that was assigned to numeroPlanilla in either branch above.
        return planillaVO.getNumeroAsistida();
    }

    /**
     * Stores the corrected branch, periods and presentation form in the "Val" fields of the
     * planilla and contributor rows, then reloads the planilla by its current number and logs the
     * old and new values. Returns the reloaded DTO, not the one passed in.
     */
    @Override
    public PlanillaAportanteParaCorreccionDTO corregirDatosDePlanilla(PlanillaAportanteParaCorreccionDTO planillaAportanteParaCorreccionDTO)
        throws ApplicationException
    {
        OraclePlanillaDAO oraclePlanillaDAO = new OraclePlanillaDAO(getConnection());
        OraclePlanillaApteDAO oraclePlanillaApteDAO = new OraclePlanillaApteDAO(getConnection());

        PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
        planillaLogDTO.setFechaEvento(Calendar.getInstance());
        planillaLogDTO.setIdSoiPlanilla(planillaAportanteParaCorreccionDTO.getIdSoiPlanilla());
        planillaLogDTO.setIpCreacion(planillaAportanteParaCorreccionDTO.getIpCreacion());
        planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.CORRECCION_DATOS_PLANILLA);
        planillaLogDTO.setUsuarioEvento(planillaAportanteParaCorreccionDTO.getUsuarioInternoCorreccion());

        HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();

        valores.put(AtributoLog.USUARIO_CORRECCION,
                    planillaAportanteParaCorreccionDTO.getUsuarioInternoCorreccion());
        valores.put(AtributoLog.FECHA_CORRECCION, CalendarConverter.getDateStringFromCalendar(Calendar.getInstance()));

        // The audit map only gets the old and new values that are present; null values are left
        // out rather than stored as null.
        if (planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionSaludVal() != null)
            valores.put(AtributoLog.PERIODO_SALUD_NUEVO,
                        planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionSaludVal().getPeriodoPlanillaString());

        if (planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionNoSaludVal() != null)
            valores.put(AtributoLog.PERIODO_NOSALUD_NUEVO,
                        planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionNoSaludVal().getPeriodoPlanillaString());

        if (planillaAportanteParaCorreccionDTO.getCodSoiFormaPresentacionVal() != null)
            valores.put(AtributoLog.FORMA_PRESENTACION_NUEVO,
                        planillaAportanteParaCorreccionDTO.getCodSoiFormaPresentacionVal());

        if (planillaAportanteParaCorreccionDTO.getCodigoSucursalVal() != null)
            valores.put(AtributoLog.SUCURSAL_NUEVO, planillaAportanteParaCorreccionDTO.getCodigoSucursalVal());

        if (planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionSalud() != null)
            valores.put(AtributoLog.PERIODO_SALUD_ANTERIOR,
                        planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionSalud().getPeriodoPlanillaString());

        if (planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionNoSalud() != null)
            valores.put(AtributoLog.PERIODO_NOSALUD_ANTERIOR,
                        planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionNoSalud().getPeriodoPlanillaString());

        if (planillaAportanteParaCorreccionDTO.getCodSoiFormaPresentacion() != null)
            valores.put(AtributoLog.FORMA_PRESENTACION_ANTERIOR,
                        planillaAportanteParaCorreccionDTO.getCodSoiFormaPresentacion());

        if (planillaAportanteParaCorreccionDTO.getCodigoSucursal() != null)
            valores.put(AtributoLog.SUCURSAL_ANTERIOR, planillaAportanteParaCorreccionDTO.getCodigoSucursal());

        PlanillaVO planillaVO = new PlanillaVO();
        planillaVO.setIdSoiPlanilla(planillaAportanteParaCorreccionDTO.getIdSoiPlanilla());
        planillaVO = oraclePlanillaDAO.findByPk(planillaVO);

        // A branch id that is null, zero or negative clears the corrected branch, so 0 is never
        // stored as a branch id.
        if (planillaAportanteParaCorreccionDTO.getIdSucursalVal() != null &&
            planillaAportanteParaCorreccionDTO.getIdSucursalVal() > 0l)
            planillaVO.setIdFilialVal(planillaAportanteParaCorreccionDTO.getIdSucursalVal());
        else
            planillaVO.setIdFilialVal(null);

        // A stored branch id of 0 is also turned into null before the row is rewritten, so both
        // branch fields use null for "no branch".
        if (planillaVO.getIdFilial() != null && planillaVO.getIdFilial().equals(0l))
            planillaVO.setIdFilial(null);

        planillaVO.setCodigoFilialVal(planillaAportanteParaCorreccionDTO.getCodigoSucursalVal());
        planillaVO.setNombreFilialVal(planillaAportanteParaCorreccionDTO.getNombreSucursalVal());
        // Unlike the audit entries above, the new periods are dereferenced without a null check,
        // so both corrected periods are required here.
        planillaVO.setPeriodoSaludVal(planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionSaludVal().
                getPeriodoCalendar());
        planillaVO.setPeriodoOtrosVal(planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionNoSaludVal().
                getPeriodoCalendar());

        PlanillaApteVO planillaApteVO = new PlanillaApteVO();
        planillaApteVO.setIdSoiPlanillaApte(planillaAportanteParaCorreccionDTO.getIdSoiPlanillaAportante());
        planillaApteVO = oraclePlanillaApteDAO.findByPk(planillaApteVO);
        planillaApteVO.
        setIdSoiFormaPresentacionVal(planillaAportanteParaCorreccionDTO.getIdSoiFormaPresentacionVal());
        planillaApteVO.
        setCodFormaPresentacionVal(planillaAportanteParaCorreccionDTO.getCodSoiFormaPresentacionVal());

        OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(getConnection());
        // The planilla and contributor rows are written before the reload below, so the reloaded
        // DTO already carries the corrected values.
        oraclePlanillaROE.updateByPK(planillaVO);
        oraclePlanillaApteDAO.updateByPK(planillaApteVO);

        // The number is read before the parameter is replaced by the reloaded DTO, because the
        // reload needs it as its filter.
        String numeroPlanilla = planillaAportanteParaCorreccionDTO.getNumeroPlanillaActual();

        PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(getConnection());

        ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO =
            new ConsultarPlanillaAportanteDTOFilterDTO();
        consultarPlanillaAportanteDTOFilterDTO.setNumeroPlanilla(numeroPlanilla);
        planillaAportanteParaCorreccionDTO =
                planillaConsultaMngr.consultarPlanillaAportanteDTOParaSerCorregida(consultarPlanillaAportanteDTOFilterDTO);

        TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();

        // The contributor is logged as the identification type code followed directly by the
        // number, with no separator, e.g. "NI" and "900123" give "NI900123". It is logged only
        // when both parts are present.
        if (planillaAportanteParaCorreccionDTO.getInformacionAportantePlanillaDTO() != null &&
            planillaAportanteParaCorreccionDTO.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion() !=
                    null &&
            planillaAportanteParaCorreccionDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion() != null)
        {
            String codigTpIdentificacion =
                planillaAportanteParaCorreccionDTO.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion();
            String numeroIdentificacion =
                planillaAportanteParaCorreccionDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion();
            String aportante = codigTpIdentificacion.concat(numeroIdentificacion);
            valores.put(AtributoLog.APORTANTE, aportante);
        }

        valores.put(AtributoLog.NUMERO_PLANILLA_CORRECCION, numeroPlanilla);
        planillaLogDTO.setValores(valores);
        logger.info("CORRECCION_DATOS_PLANILLA : " + planillaLogDTO);
        trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);

        return planillaAportanteParaCorreccionDTO;
    }
}
