/*
 * Validates a contributor's SENA contribution data in a payroll sheet, as the SENA-specific
 * implementation of the abstract subsystem validator. Each method creates and returns its own
 * RespuestaValidacionVO whose exception list holds the business failures found, instead of
 * throwing them. Checked failures from the LiquidacionCotizanteMngr or LiquidacionCotizanteDG
 * lookups still propagate through the declared throws clauses. validarDatosRequeridos uses the
 * obligation type to decide whether field rules run and sets validarMas when validation need not
 * continue. The rate, limit and administrator-currency checks read the same PlanillaCotizanteDTO
 * and ObligatoriedadDTO, and the class keeps no state besides its logger.
 */
package com.welvenex.pla.biz.validator;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.constants.CotizanteConstantes;
import com.welvenex.pla.biz.delegate.LiquidacionCotizanteDG;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.util.Redondeador;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteSENAValidatorCfg;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Clase su validaciones especificas de Subsistemas SENA.
 */
public class SubSistemaSENAValidator extends SubSistemaAbstractValidator {

    /** Constante logger. */
    private static final Logger logger = Logger.getLogger(SubSistemaSENAValidator.class.getName());

    /**
     * Maps the obligation type to a field check. R always runs the CotizanteAporteSENAValidatorCfg
     * rules. O runs them only when SENA data was sent and otherwise sets validarMas false. N only
     * sets validarMas false. Rule failures are caught and collected, and the collected list, even
     * when empty, is set on the result.
     */
    @Override
    /**
     * @see com.welvenex.pla.biz.validator.SubSistemaAbstractValidator#validarDatosRequeridos(com.welvenex.pla.biz.transfer.ObligatoriedadDTO,
     *      com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
     *      com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
     */
    public RespuestaValidacionVO validarDatosRequeridos(ObligatoriedadDTO obligatoriedadDTO,
        PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) {

        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        ValidatorConfiguration vc = new CotizanteAporteSENAValidatorCfg();
        switch (obligatoriedadDTO.getTpObligatoriedad()) {
            case R:
                try {
                    ValidadorUtil.validarObjeto(cotizante, vc);
                } catch (ApplicationException ae) {
                    // Unlike the Salud validator, a failed required check here leaves validarMas
                    // unchanged.
                    ExceptionUtils.addAppExceptions(excepciones, ae);
                }
                break;
            case O:
                // An optional subsystem with an SENA administrator id or an SENA rate gets the
                // same checks as a required one. With both null, it is skipped.
                if (cotizante.getIdAdmSENA() != null || cotizante.getTarifaSENA() != null) {
                    try {
                        ValidadorUtil.validarObjeto(cotizante, vc);
                    } catch (ApplicationException ae) {
                        ExceptionUtils.addAppExceptions(excepciones, ae);
                    }
                } else {
                    respuestaValidacionVO.setValidarMas(false);
                }
                break;
            case N:
                respuestaValidacionVO.setValidarMas(false);
                break;
        }
        respuestaValidacionVO.setExcepcionesGeneradas(excepciones);
        return respuestaValidacionVO;
    }

    /**
     * Checks the sent SENA rate against the valid rates for this contributor. The rates come from
     * LiquidacionCotizanteMngr, and the set depends on COM/SLN novelties, on whether ESAP applies
     * and on absence novelties. A mismatch adds TARIFA_SENA_INVALIDA. A null rate returns an empty
     * result.
     */
    @Override
    /**
     * @see com.welvenex.pla.biz.validator.SubSistemaAbstractValidator#validarTarifa(com.welvenex.pla.biz.transfer.ObligatoriedadDTO,
     *      com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
     *      com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
     */
    public RespuestaValidacionVO validarTarifa(ObligatoriedadDTO obligatoriedadDTO,
        PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {

        Collection<BigDecimal> tarifasValidas = null;
        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

        // 1. Recuperar tipo de aportante.
        TipoClaseAportanteType.getTipoClaseAportanteTypeXId(planilla
            .getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());

        // 2. Consultar tarifas validas para SENA.
        LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
        // The ESAP obligation decides which SENA rate set is fetched. aplicaESAP is true when ESAP
        // is required (R) or optional (O), and false for N.
        ObligatoriedadDTO oblESAP =
            cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP);

        boolean aplicaESAP =
            oblESAP.getTpObligatoriedad().equals(TipoObligatoriedadType.R)
                || oblESAP.getTpObligatoriedad().equals(TipoObligatoriedadType.O);

        // A COM novelty uses a separate lookup and skips the zero-rate addition in the other
        // branch.
        if (cotizante.isExisteNovedadCOM()) {
            tarifasValidas = liqCzteMngr.consultarTarifasSLNCOM(planilla, cotizante);

        } else {
            tarifasValidas = liqCzteMngr.consultarTarifasSENA(aplicaESAP, planilla);

            // An SLN novelty, or a multiple-contributor report whose contributor has absence
            // novelties, also accepts TARIFA_ZERO, which is appended to the fetched collection.
            if (cotizante.isExisteNovedadSLN()
                || (planilla.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())) {
                tarifasValidas.add(CotizanteConstantes.TARIFA_ZERO);
            }
        }

        // 3. Se valida si la tarifa enviada pertenece a la colección de
        // tarifas validas.
        BigDecimal tarifaSenaActual = cotizante.getTarifaSENA();
        // The lookups above run before this check, so a null rate still triggers the queries but
        // returns no exceptions.
        if (tarifaSenaActual == null) {
            return respuestaValidacionVO;
        }

        boolean encontroTarifa = false;

        for (BigDecimal tf : tarifasValidas) {
            // compareTo ignores scale, so a sent 0.020 matches a valid 0.02, which
            // BigDecimal.equals would reject.
            if (tarifaSenaActual.compareTo(tf) == 0) {
                encontroTarifa = true;
                break;
            }
        }

        if (!encontroTarifa) {
            respuestaValidacionVO.addExcepcion(new ApplicationException(CotizanteExceptionCodes.TARIFA_SENA_INVALIDA));
        }

        return respuestaValidacionVO;
    }

    /**
     * Checks SENA days against the inclusive day bounds of the obligation and the SENA IBC against
     * limits derived from SMMLV multipliers. Each failed rule appends its own exception, tagged
     * with the subsystem name.
     */
    @Override
    /**
     * @see com.welvenex.pla.biz.validator.SubSistemaAbstractValidator#validarTopes(com.welvenex.pla.biz.transfer.ObligatoriedadDTO,
     *      com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO)
     */
    public RespuestaValidacionVO validarTopes(ObligatoriedadDTO obligatoriedadDTO,
        PlanillaCotizanteDTO cotizante) {

        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

        // 1. Recuperar nombre del subsistema.
        TipoSubSistemasType subsistema =
            TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());

        // 2. Validar número de días cotizados.
        if (cotizante.getNroDiasSENA().compareTo(obligatoriedadDTO.getMinCantidadDiasCotizados()) < 0
            || cotizante.getNroDiasSENA().compareTo(obligatoriedadDTO.getMaxCantidadDiasCotizados()) > 0) {
            // Bounds are inclusive because only compareTo results below zero or above zero fail.
            // For example, with bounds 1..30, a value of 30 passes and 31 fails.
            logger.debug("Los dias para pension son invalidos.");
            respuestaValidacionVO.getExcepcionesGeneradas().add(
                new ApplicationException(CotizanteExceptionCodes.VALOR_DIAS_INVALIDO,
                    new Object[] {subsistema.getNombre()}));
        }

        // 3. Validar IBC con topes obtenidos desde transfer.
        BigDecimal topeMax = obligatoriedadDTO.getMaxIbcCotizadoCantSmmlv();
        BigDecimal topeMin = obligatoriedadDTO.getMinIbcCotizadoCantSmmlv();
        Redondeador rd = new Redondeador();

        // 3.1 Calcular tope máximo.
        if (topeMax != null) {
            // Maximum IBC is SMMLV × the maximum multiplier, rounded half-up to whole units. For
            // example, 1000000.50 × 25 = 25000012.50 becomes 25000013. With no multiplier there is
            // no upper limit.
            topeMax =
                cotizante.getSMMLV().multiply(topeMax)
                    .setScale(0, BigDecimal.ROUND_HALF_UP);
        }

        // 3.2 Calcular tope mínimo.
        if (topeMin != null) {
            // The minimum comes from Redondeador.calcularMinimoIBC, given SMMLV, the minimum
            // multiplier and the SENA days.
            topeMin = rd.calcularMinimoIBC(cotizante.getSMMLV(), topeMin, cotizante.getNroDiasSENA());

        } else {
            // A missing minimum multiplier is itself reported as VALOR_IBC_INVALIDO, and the
            // minimum comparison below is then skipped.
            logger.debug("No existe tope minimo para pension.");
            respuestaValidacionVO.getExcepcionesGeneradas().add(
                new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO,
                    new Object[] {subsistema.getNombre()}));
        }

        // 3.3 Comparar el IBC con el tope máximo.
        if (topeMax != null && cotizante.getIbcSENA().compareTo(topeMax) > 0) {
            logger.debug("Esta por encima del tope maximo para pension.");
            // Each failed limit adds a separate entry, so one contributor can receive
            // VALOR_IBC_INVALIDO twice, for example for a missing minimum plus an IBC above the
            // maximum.
            respuestaValidacionVO.getExcepcionesGeneradas().add(
                new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO,
                    new Object[] {subsistema.getNombre()}));
        }

        // 3.4 Comparar el IBC con el tope mínimo.
        if (topeMin != null && cotizante.getIbcSENA().compareTo(topeMin) < 0) {
            logger.debug("Esta por debajo del tope minimo para pension.");
            respuestaValidacionVO.getExcepcionesGeneradas().add(
                new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO,
                    new Object[] {subsistema.getNombre()}));
        }

        return respuestaValidacionVO;

    }

    /**
     * Reports ADMINISTRADORA_INVALIDA for SENA when a required subsystem has no administrator, or
     * when a sent administrator is reported not current by LiquidacionCotizanteDG for this
     * contributor and sheet.
     */
    @Override
    /**
     * @see com.welvenex.pla.biz.validator.SubSistemaAbstractValidator#validarVigenciaAdmin(com.welvenex.pla.biz.transfer.ObligatoriedadDTO,com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
     *      com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
     */
    public RespuestaValidacionVO validarVigenciaAdmin(ObligatoriedadDTO obligatoriedadDTO,
        PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO plaApteDto)
        throws ApplicationException {

        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
        AdministradoraVO administradoraVO = new AdministradoraVO();
        // instanciando delegado DG.
        LiquidacionCotizanteDG liquidacionCotizanteDG = new LiquidacionCotizanteDG();

        // 1. Validacion de obligatoriedad :
        //
        // Valor de la obligatoriedad y el valor del id administradora para realizar la validación.
        // Si el valor es diferente de null sigue con la validación.

        administradoraVO.setIdSoiAdministradora(cotizante.getIdAdmSENA());

        // && binds tighter than ||, so this reads (R and no id) or (id sent and not current). The
        // delegate is consulted only when an id exists, and an O or N obligation without an
        // administrator passes.
        if (obligatoriedadDTO.getTpObligatoriedad().equals(TipoObligatoriedadType.R)
            && (administradoraVO.getIdSoiAdministradora() == null)
            || ((administradoraVO.getIdSoiAdministradora() != null) && !liquidacionCotizanteDG
                .validarVigenciaAdmin(administradoraVO, cotizante, plaApteDto))) {
            logger.debug("La administradora " + administradoraVO.getNombreMostrar()
                + " de SENA no esta vigente.");

            // The subsystem name is the literal "SENA" here, not the name from
            // TipoSubSistemasType.
            respuestaValidacionVO.getExcepcionesGeneradas().add(
                new ApplicationException(CotizanteExceptionCodes.ADMINISTRADORA_INVALIDA,
                    new Object[] {"SENA"}));
        }
        return respuestaValidacionVO;
    }

}
