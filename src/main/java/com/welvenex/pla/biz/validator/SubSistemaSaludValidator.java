/*
 * Validates a contributor's health (Salud) contribution data in a payroll sheet, as the
 * Salud-specific implementation of the abstract subsystem validator. Contributor type 40 (UPC
 * adicional) is treated specially: it gets its own field rule set and skips the rate check
 * entirely. Rate validation builds an ObligatoriedadDTO criterion and fetches valid rates from
 * LiquidacionCotizanteDG or LiquidacionCotizanteMngr, depending on SLN/COM novelties. It reports,
 * through tarifaPresente and tarifaSaludAjustada, whether the sent rate matched and, for
 * contributors carried from a previously paid sheet, which rate to adjust to. Limit and
 * administrator checks follow the same pattern as the other subsystem validators: each method
 * returns a new RespuestaValidacionVO listing the failures it found.
 */
package com.welvenex.pla.biz.validator;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.delegate.LiquidacionCotizanteDG;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.util.Redondeador;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteSaludUPCValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteSaludValidatorCfg;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Clase su validaciones especificas de Subsistemas Salud.
 */
public class SubSistemaSaludValidator extends SubSistemaAbstractValidator {

    /** Constante logger. */
    private static final Logger logger = Logger.getLogger(SubSistemaSaludValidator.class.getName());

    /**
     * Chooses the Salud field rule set by contributor type, then applies it according to the
     * obligation type. R always validates and, on failure, also sets validarMas false. O validates
     * only when Salud data was sent. N just sets validarMas false.
     */
    @Override
    /**
     * @see com.welvenex.pla.biz.validator.SubSistemaAbstractValidator#validarDatosRequeridos(com.welvenex.pla.biz.transfer.ObligatoriedadDTO,
     *      com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
     *      com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
     */
    public RespuestaValidacionVO validarDatosRequeridos(ObligatoriedadDTO obligatoriedadDTO,
        PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) {

        // 1. Los tipos de cotizante 'UPC Adicional' usan su propia configuracion de validacion.
        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        ValidatorConfiguration vc = null;
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Contributor type TC_40 (UPC adicional) uses CotizanteAporteSaludUPCValidatorCfg. Every
        // other type uses the standard CotizanteAporteSaludValidatorCfg.
        if (!cotizante.getIdTipoCotizante().equals(
            TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
            vc = new CotizanteAporteSaludValidatorCfg();
        } else {
            vc = new CotizanteAporteSaludUPCValidatorCfg();
        }

        switch (obligatoriedadDTO.getTpObligatoriedad()) {
            case R:
                try {
                    ValidadorUtil.validarObjeto(cotizante, vc);
                } catch (ApplicationException ae) {
                    ExceptionUtils.addAppExceptions(excepciones, ae);
                    // A failed required check also stops further validation. The optional branch
                    // below only records the failure.
                    respuestaValidacionVO.setValidarMas(false);
                }
                break;
            case O:
                // With neither a Salud administrator id nor a Salud rate sent, the optional
                // subsystem is skipped and validarMas is set false.
                if (cotizante.getIdAdmSalud() != null || cotizante.getTarifaSalud() != null) {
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
     * Checks whether the sent Salud rate is among the valid rates for the administrator, period
     * and novelties. A mismatch becomes TARIFA_SALUD_INVALIDA, unless the contributor was loaded
     * from a previously paid sheet. In that case no exception is added and tarifaSaludAjustada may
     * be filled instead.
     */
    @Override
    /**
     * @see com.welvenex.pla.biz.validator.SubSistemaAbstractValidator#validarTarifa(com.welvenex.pla.biz.transfer.ObligatoriedadDTO,
     *      com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
     *      com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
     */
    public RespuestaValidacionVO validarTarifa(ObligatoriedadDTO obligatoriedadDTO,
        PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {

        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

        // 1. Los tipos de cotizante 'UPC Adicional', no deben validar datos de S.S.
        if (cotizante.getIdTipoCotizante().equals(
            TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
            // Type 40 returns here with no exceptions, and tarifaPresente is left unset on the
            // result.
            return respuestaValidacionVO;
        }

        // 2. Consultar tarifas validas para la administradora.
        Integer idAdministradora = cotizante.getIdAdmSalud();
        LiquidacionCotizanteDG liqCtzeDg = new LiquidacionCotizanteDG();
        LiquidacionCotizanteMngr liquidacionCotizanteMngr = new LiquidacionCotizanteMngr();
        // The criterion carries the contributor, contributor type, subtype, foreign status and
        // subsystem, and the delegate uses it for the SLN and administrator rate queries.
        ObligatoriedadDTO criterio = new ObligatoriedadDTO();

        criterio.setIdSoiAportante(planilla.getInformacionAportantePlanillaDTO().getIdSoiAportante());
        criterio.setIdSoiTpCotizante(cotizante.getIdTipoCotizante().intValue());
        criterio.setIdSoiSubtpCotizante(cotizante.getIdSubtipoCotizante());
        criterio.setIdSoiExtranjeria(cotizante.getIdSCExtranjeria());
        criterio.setIdSoiSubsistema(obligatoriedadDTO.getIdSoiSubsistema());

        Calendar periodo = null;
        // Rates are looked up for the sheet's Salud liquidation period, or for the current date
        // when the sheet has none.
        if (planilla.getPeriodoLiquidacionSalud() != null) {
            periodo = planilla.getPeriodoLiquidacionSalud().getPeriodoCalendar();
        } else {
            periodo = Calendar.getInstance();
        }

        Collection<BigDecimal> tarifasValidas = new ArrayList<BigDecimal>();

        
        
        // 3. Verificar si consulta tarifas validas para una planilla tipo
        // Novedad Salud ó para una planilla normal.
        if (cotizante.isExisteNovedadSLN()) {
            // SLN is tested before COM, so a contributor flagged with both gets SLN rates here.
            // The SENA validator checks COM first.
            tarifasValidas = liqCtzeDg.consultarTarifasSLN(criterio, idAdministradora, planilla, cotizante);
        } else if( cotizante.isExisteNovedadCOM() ){
        	tarifasValidas = liquidacionCotizanteMngr.consultarTarifasSLNCOM(planilla, cotizante);        	
        } else {
            tarifasValidas =
                liqCtzeDg.consultarTarifasAdministradora(criterio, planilla, idAdministradora, periodo, cotizante);
        }
        
       
        //"0.085" Solo aplica para planillas de ajuste de salud de empleados.
        if(      planilla.getIdSoiTpPlanilla().equals( TipoPlanillaType.F_AJUSTE_SALUD_EMPLEADOS.getIdTpPlanilla() ) ){        
            // For F_AJUSTE_SALUD_EMPLEADOS sheets, this literal rate is accepted in addition to
            // whatever the lookup returned.
            tarifasValidas.add( new BigDecimal( "0.085" ) );
        }

        // 4. Se valida si la tarifa enviada pertenece a la colección de
        // tarifas validas.

        boolean tarifaPresente = false;

        // The loop keeps scanning after a match without changing the outcome. compareTo makes 0.04
        // and 0.040 equal.
        for (BigDecimal tarifa : tarifasValidas) {
            if (tarifa.compareTo(cotizante.getTarifaSalud()) == 0) {
                tarifaPresente = true;
            }
        }

        // A mismatch counts as an error only when the contributor was not loaded from a previously
        // paid sheet.
        if (!tarifaPresente && !cotizante.isCargadoPlanillaAnteriorPagada()) {
            StringBuilder sbtarifasValidas = new StringBuilder();
            for (BigDecimal tarifa : tarifasValidas) {
                sbtarifasValidas.append(tarifa).append(" ");
            }
            logger
                .debug("La tarifa enviada para Salud no concuerda con ninguna de las validas encontradas.");
            respuestaValidacionVO.getExcepcionesGeneradas().add(
                new ApplicationException(CotizanteExceptionCodes.TARIFA_SALUD_INVALIDA));
        }

        if (!tarifaPresente
            && cotizante.isCargadoPlanillaAnteriorPagada()) {
            // For a contributor carried from a paid sheet, a mismatch is tolerated. Exactly one
            // valid rate becomes the adjusted rate, so {0.04} gives 0.04. Zero or several valid
            // rates leave it null.
            if (tarifasValidas.size() == 1) {
                respuestaValidacionVO.setTarifaSaludAjustada(((ArrayList<BigDecimal>) tarifasValidas)
                    .get(0));
            } else {
                respuestaValidacionVO.setTarifaSaludAjustada(null);
            }
        }

        // Set on every path after the type-40 return, so a caller can tell a match from a
        // tolerated mismatch.
        respuestaValidacionVO.setTarifaPresente(tarifaPresente);

        return respuestaValidacionVO;
    }

    /**
     * Checks Salud days against the obligation's inclusive day bounds and the Salud IBC against
     * SMMLV-based limits. Each failed rule appends an exception naming the subsystem, and several
     * can accumulate for one contributor.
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
        if (cotizante.getNroDiasSalud().compareTo(obligatoriedadDTO.getMinCantidadDiasCotizados()) < 0
            || cotizante.getNroDiasSalud().compareTo(obligatoriedadDTO.getMaxCantidadDiasCotizados()) > 0) {
            // Days equal to a bound pass. For example, with bounds 1..30, a value of 0 or 31 adds
            // VALOR_DIAS_INVALIDO.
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
            // Maximum IBC is SMMLV × the multiplier, rounded half-up to a whole value. For
            // example, 1000000.50 × 25 = 25000012.50 gives 25000013. A null multiplier means no
            // maximum check.
            topeMax =
                cotizante.getSMMLV().multiply(topeMax)
                    .setScale(0, BigDecimal.ROUND_HALF_UP);
        }

        // 3.2 Calcular tope mínimo.
        if (topeMin != null) {
            // The minimum comes from Redondeador.calcularMinimoIBC, given SMMLV, the minimum
            // multiplier and the Salud days.
            topeMin =
                rd.calcularMinimoIBC(cotizante.getSMMLV(), topeMin, cotizante.getNroDiasSalud());

        } else {
            logger.debug("No existe tope minimo para pension.");
            // A missing minimum multiplier is reported as VALOR_IBC_INVALIDO, and the minimum
            // comparison is then skipped because topeMin stays null.
            respuestaValidacionVO.getExcepcionesGeneradas().add(
                new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO,
                    new Object[] {subsistema.getNombre()}));
        }

        // 3.3 Comparar el IBC con el tope máximo.
        if (topeMax != null && cotizante.getIbcSalud().compareTo(topeMax) > 0) {
            logger.debug("Esta por encima del tope maximo para pension.");
            // This uses the same code as the missing-minimum case, so one contributor can receive
            // VALOR_IBC_INVALIDO twice.
            respuestaValidacionVO.getExcepcionesGeneradas().add(
                new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO,
                    new Object[] {subsistema.getNombre()}));
        }

        // 3.4 Comparar el IBC con el tope mínimo.
        if (topeMin != null && cotizante.getIbcSalud().compareTo(topeMin) < 0) {
            logger.debug("Esta por debajo del tope minimo para pension.");
            respuestaValidacionVO.getExcepcionesGeneradas().add(
                new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO,
                    new Object[] {subsistema.getNombre()}));
        }

        return respuestaValidacionVO;
    }

    /**
     * Reports ADMINISTRADORA_INVALIDA for Salud when a required subsystem has no administrator, or
     * when LiquidacionCotizanteDG says the sent administrator is not current for this contributor
     * and sheet.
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

        administradoraVO.setIdSoiAdministradora(cotizante.getIdAdmSalud());

        // This reads as (R and no id) or (id sent and not current), because && binds tighter than
        // ||. Short-circuiting means the delegate is called only when an id exists, and an O or N
        // obligation without an administrator passes.
        if (obligatoriedadDTO.getTpObligatoriedad().equals(TipoObligatoriedadType.R)
            && (administradoraVO.getIdSoiAdministradora() == null)
            || ((administradoraVO.getIdSoiAdministradora() != null) && !liquidacionCotizanteDG
                .validarVigenciaAdmin(administradoraVO, cotizante, plaApteDto))) {
            logger.debug("La administradora " + administradoraVO.getNombreMostrar()
                + " de Salud no esta vigente.");

            respuestaValidacionVO.getExcepcionesGeneradas().add(
                new ApplicationException(CotizanteExceptionCodes.ADMINISTRADORA_INVALIDA,
                    new Object[] {"Salud"}));
        }
        return respuestaValidacionVO;
    }
}
