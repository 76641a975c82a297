/*
 * Validates the solidarity-fund (FSP) contribution of one contributor row, as a subsystem
 * validator built on SubSistemaAbstractValidator. Whether the contributor is trying to contribute
 * at all depends on a pension administrator code, a contribution value and a solidarity rate found
 * by consultarTarifa. That rate lookup uses the pension subsystem's IBC, and its result feeds both
 * validarDatosRequeridos and the default path of validarTarifa. Results are returned as
 * RespuestaValidacionVO objects holding ApplicationExceptions. validarTopes adds a Calendar-based
 * overload that runs the inherited limit checks only when a current FSP rate exists, and the
 * administrator check reports nothing.
 */
package com.welvenex.pla.biz.validator;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 *
 * Clase para verificar los temas del PILA relacionados con el fondo
 * de solidaridad pensional.
 */
public class SubSistemaFSPSolidaridadValidator extends SubSistemaAbstractValidator {

    private static final Logger logger = Logger.getLogger(SubSistemaMINEDUValidator.class
            .getName());

    /**
     * Starts from validarMas true and turns it off when the contributor makes no contribution
     * attempt, or when the attempt has no contribution value. A lookup failure inside the attempt
     * check is stored as an error, and validarMas is set back to true so later checks still run.
     */
    @Override
    public RespuestaValidacionVO validarDatosRequeridos(
            ObligatoriedadDTO obligatoriedadDTO,
            PlanillaCotizanteDTO cotizante,
            PlanillaAportanteDTO planilla){
        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        ArrayList<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        respuestaValidacionVO.setExcepcionesGeneradas(excepciones);
        respuestaValidacionVO.setValidarMas(true);

        try {
            boolean esAporte = verificarIntentoDeAporte(cotizante, planilla);
            if (esAporte) {
                BigDecimal valorAporteFSPSolidaridad = definirApFSPSolidaridadOInformarElNoAporte(cotizante);
                if (valorAporteFSPSolidaridad == null) {
                    logger.debug("El valor del aporte es nulo y se debe generar excepcion.");
                    respuestaValidacionVO.getExcepcionesGeneradas().add(
                      new ApplicationException(CotizanteExceptionCodes.VALOR_APORTE_FSP_SOLIDARIDAD_INVALIDO));
                    respuestaValidacionVO.setValidarMas(false);
                }
            } else {
                respuestaValidacionVO.setValidarMas(false);
            }
        } catch (ApplicationException e) {
            respuestaValidacionVO.getExcepcionesGeneradas().add(e);
            respuestaValidacionVO.setValidarMas(true);
        }
        return respuestaValidacionVO;
    }

    /**
     * Counts as an attempt only when both the pension administrator code and the FSP contribution
     * value are present and a solidarity rate can be found. If either field is null, the rate
     * lookup is skipped.
     */
    public boolean verificarIntentoDeAporte(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        boolean intentoAportar = false;
        String codAdm = planillaCotizanteDTO.getCodigoAdmPension();
        BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
        if (codAdm != null && valorAporte != null) {
            BigDecimal tarifa = consultarTarifa(planillaCotizanteDTO,planillaAptDTO);
            if (tarifa == null) {
                intentoAportar = false;
            } else {
                intentoAportar = true;
            }
        }
        return intentoAportar;
    }

    /**
     * Returns null when no rate applies. It also marks the DTO as an SLN contributor whenever an
     * SLN novelty exists, which is a side effect callers see even when a rate is then found.
     */
    private BigDecimal consultarTarifa(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        BigDecimal tarifa;
        LiquidacionCotizanteMngr liqMngr = new LiquidacionCotizanteMngr();
        if (planillaCotizanteDTO.isExisteNovedadSLN()) {
            planillaCotizanteDTO.setEsCotizanteSln(true);
            // With an SLN novelty, a rate is looked up only if the SLN pension IBC adjustment rule
            // applies to this contributor.
            if (!NSOIRNCotizante.aplicaAjusteIbcPensionSLN(planillaCotizanteDTO)) {
                return null;
            }
        }

        AporteSubsistemaVO aporte = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
        // The solidarity rate is chosen by the pension subsystem's IBC and the non-health period,
        // not by any FSP-specific IBC.
        Collection<BigDecimal> tarifas = liqMngr.consultarTarifasFSP(
                TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,
                aporte.getIbcSubsistema(),
                planillaAptDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        if (tarifas.isEmpty()) {
            return null;
        } else {
            // Only the first rate returned is used. The cast requires consultarTarifasFSP to hand
            // back an ArrayList, otherwise it throws ClassCastException.
            tarifa = ((ArrayList < BigDecimal >) tarifas).get(0);
        }
        return tarifa;
    }

    /**
     * Returns the declared FSP contribution value unchanged, so the null test in
     * validarDatosRequeridos is a test of that field.
     */
    public static BigDecimal definirApFSPSolidaridadOInformarElNoAporte(
            PlanillaCotizanteDTO planillaCotizanteDTO) {
        BigDecimal valorAporteFSPSolidaridad = planillaCotizanteDTO
                .getValorAporteFSPSolidaridad();
        return valorAporteFSPSolidaridad;
    }

    /*
     * Consulta la tarifa FSP vigente para el IBC de pension y, si existe,
     * aplica la validacion de topes de la clase base.
     */
    public RespuestaValidacionVO validarTopes(
            ObligatoriedadDTO obligatoriedadDTO,
            PlanillaCotizanteDTO cotizante, Calendar fechaPlanilla) throws ApplicationException {
        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        ArrayList<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        
        //Obtener tarifa valida de las fsp_tarifas
        PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();
        FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
        fspTarifaDTO.setVigente(1);
        fspTarifaDTO.setFechaInicioVigencia(fechaPlanilla);
        fspTarifaDTO.setIbcPension(cotizante.getIbcPension());
        
        OpcionDiasIBCVO resultado = null;
        // The query filters on vigente 1, the sheet date as the validity start, the pension IBC
        // and the contributor's SMMLV.
        FspTarifaDTO tarifa = mngr.consultarFspTarifa(fspTarifaDTO,cotizante.getSMMLV());
        if(tarifa != null){
            // The base class result is returned to the caller.
            respuestaValidacionVO = super.validarTopes(obligatoriedadDTO, cotizante);
        }
       return respuestaValidacionVO;
    }

    /**
     * Builds the accepted rates from one of three sources: every solidarity rate for the period
     * when only FSP is settled, the single COM rate when a COM novelty exists, and otherwise the
     * single rate from consultarTarifa.
     */
    @Override
    public RespuestaValidacionVO validarTarifa(
            ObligatoriedadDTO obligatoriedadDTO,
            PlanillaCotizanteDTO cotizante,
            PlanillaAportanteDTO planilla) throws ApplicationException{
        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

        LiquidacionCotizanteMngr liqMngr = null;
        BigDecimal tarifaSol = null;
        ArrayList<BigDecimal> tarifas = null;
        
        if (cotizante.isLiquidacionSoloFsp()) {
            liqMngr = new LiquidacionCotizanteMngr();
            tarifas = (ArrayList < BigDecimal >) liqMngr.consultarTarifasFSP(
                    TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,
                    planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        } else if (cotizante.isExisteNovedadCOM()){
            liqMngr = new LiquidacionCotizanteMngr();
            tarifaSol = liqMngr.consultarTarifaCOM(planilla, cotizante);
            tarifas = new ArrayList<>(1);
            tarifas.add(tarifaSol);
        } else {
            tarifaSol = consultarTarifa(cotizante,planilla);
            tarifas = new ArrayList<BigDecimal>(1);
            tarifas.add(tarifaSol);
        }

        boolean tarifaPresente = false;
        // A missing declared rate adds TARIFA_FSP_SOLIDARIDAD_INVALIDA here. Because
        // tarifaPresente then stays false, the block below adds it a second time.
        if (cotizante.getTarifaFSPSol() != null) {
            for (BigDecimal tarifa : tarifas) {
                // compareTo ignores scale, so a listed rate of 0.010 matches a declared rate of
                // 0.01.
                if (tarifa.compareTo(cotizante.getTarifaFSPSol()) == 0) {
                    tarifaPresente = true;
                    break;
                }
            }
        } else {
            respuestaValidacionVO
                    .getExcepcionesGeneradas()
                    .add(new ApplicationException(CotizanteExceptionCodes.TARIFA_FSP_SOLIDARIDAD_INVALIDA));
        }
        if (!tarifaPresente) {
            StringBuilder sbtarifasValidas = new StringBuilder();
            for (BigDecimal tarifa : tarifas) {
                sbtarifasValidas.append(tarifa).append(" ");
            }
            logger.debug("No existia la tarifa para FSP solidaridad.");
            respuestaValidacionVO
                    .getExcepcionesGeneradas()
                    .add(new ApplicationException(CotizanteExceptionCodes.TARIFA_FSP_SOLIDARIDAD_INVALIDA));
        }
        
       return respuestaValidacionVO;
    }

    /**
     * Always returns an empty list of errors, so no administrator validity check is made for the
     * solidarity fund.
     */
    @Override
    public RespuestaValidacionVO validarVigenciaAdmin(
        ObligatoriedadDTO obligatoriedadDTO,
        PlanillaCotizanteDTO cotizante,
        PlanillaAportanteDTO plaApteDto) throws ApplicationException{
        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
        return respuestaValidacionVO;
    }
}
