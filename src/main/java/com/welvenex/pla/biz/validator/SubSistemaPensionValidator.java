/*
 * Checks the pension contribution of one cotizante in a planilla: required fields, the reported
 * rate against the rates valid for it, and the reported administrator, which must be in force and,
 * when enabled, must match the AFP code from a BDUA lookup. Each public method returns a new
 * RespuestaValidacionVO whose list gathers ApplicationException entries, so several problems are
 * reported together. validarDatosRequeridos may clear validarMas to signal that nothing more is
 * worth checking. Delegates and managers are created per call, and the methods share no state.
 */
package com.welvenex.pla.biz.validator;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.delegate.LiquidacionCotizanteDG;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.mngr.ConsultaTarifasLiquidacionMngr;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAportePensionValidatorCfg;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Clase que atiende las validaciones pertenecientes a pensión
 */
public class SubSistemaPensionValidator extends SubSistemaAbstractValidator {

    private static final Logger logger = Logger .
                                             getLogger( SubSistemaPensionValidator.class .getName() );

    /**
     * R validates with CotizanteAportePensionValidatorCfg and, on failure, also clears validarMas.
     * O validates only when something was reported, with exceptions for COM novelties and planilla
     * N. N skips validation. This method never throws, because failures are caught into the list.
     */
    @Override
    public RespuestaValidacionVO validarDatosRequeridos(
                             ObligatoriedadDTO obligatoriedadDTO,
                             PlanillaCotizanteDTO cotizante,
                             PlanillaAportanteDTO planilla ) {

        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        ValidatorConfiguration vc = new CotizanteAportePensionValidatorCfg( null );
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        switch ( obligatoriedadDTO .getTpObligatoriedad() ) {

        case R :
            try {
                ValidadorUtil .validarObjeto( cotizante , vc );
            } catch ( ApplicationException ae ) {
                ExceptionUtils .addAppExceptions(
                        excepciones ,
                        ae );
                /**
                 * Si no pasa esto no tiene sentido validar mas
                 */
                respuestaValidacionVO .setValidarMas( false );
            }
            break;

        case O :

            // Neither an administrator id nor a rate under O means pension is not reported, so
            // validation stops.
            if ( cotizante .getIdAdmPension() == null
                    && cotizante .getTarifaPension() == null ) {
                respuestaValidacionVO .setValidarMas( false );
                break;
            }

            // Si esta reportando a la planilla N, solo se valida cuando la tarifa es mayor a cero
            try {
                // When isCotizanteRegistroAPlanillaN holds, validation is skipped for a COM
                // novelty or for a rate of zero or less. For example, a rate of 0 is not checked,
                // while 0.16 or a missing rate is. In the other branch only a COM novelty skips
                // it.
                if ( CotizanteValidator .isCotizanteRegistroAPlanillaN(
                        cotizante ,
                        planilla ) ) {
                    // A missing pension rate is validated as well. The early return above only guarantees
                    // that the administrator or the rate is present, not the rate itself.
                    if ( !cotizante .isExisteNovedadCOM() && ( cotizante .getTarifaPension() == null || cotizante .getTarifaPension() .compareTo( BigDecimal .valueOf( 0 ) ) > 0 ) ) ValidadorUtil .validarObjeto(
                            cotizante ,
                            vc );
                } else {
                    /**
                     * En otro caso se requiere que pase la validacion
                     */
                    if ( !cotizante .isExisteNovedadCOM() ) ValidadorUtil .validarObjeto(
                            cotizante ,
                            vc );
                }
            } catch ( ApplicationException ae ) {
                // Unlike case R, failures here leave validarMas unchanged.
                ExceptionUtils .addAppExceptions(
                        excepciones ,
                        ae );
            }

            break;

        case N :
            /** Si no se reporta en esta planilla, no se hace ninguna validación */
            respuestaValidacionVO .setValidarMas( false );
            break;
        default:
            break;
        }

        respuestaValidacionVO .setExcepcionesGeneradas( excepciones );
        return respuestaValidacionVO;
    }

    /**
     * The reported rate must match, by compareTo, one of the rates valid for this aportante,
     * cotizante type, subtype, foreign status, subsystem and administrator; otherwise
     * TARIFA_PENSION_INVALIDA is added. Because of the null guard in the loop, a null rate never
     * matches and is always reported, and lookup exceptions propagate.
     */
    @Override
    public RespuestaValidacionVO validarTarifa(
                             ObligatoriedadDTO obligatoriedadDTO ,
                             PlanillaCotizanteDTO cotizante ,
                             PlanillaAportanteDTO planilla )
        throws ApplicationException {

        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        respuestaValidacionVO .setExcepcionesGeneradas( new ArrayList<ApplicationException>() );

        Integer idAdministradora = cotizante .getIdAdmPension();

        LiquidacionCotizanteDG liqCtzeDg = new LiquidacionCotizanteDG();
        LiquidacionCotizanteMngr liquidacionCotizanteMngr = new LiquidacionCotizanteMngr();

        ObligatoriedadDTO criterio = new ObligatoriedadDTO();
        criterio .setIdSoiAportante( planilla .getInformacionAportantePlanillaDTO() .getIdSoiAportante() );
        // intValue() requires a non-null cotizante type id.
        criterio .setIdSoiTpCotizante( ( cotizante .getIdTipoCotizante() .intValue() ) );
        criterio .setIdSoiSubtpCotizante( cotizante .getIdSubtipoCotizante() );
        criterio .setIdSoiExtranjeria( cotizante .getIdSCExtranjeria() );
        criterio .setIdSoiSubsistema( obligatoriedadDTO .getIdSoiSubsistema() );

        Calendar periodo = null;
        // Sin periodo de liquidacion de salud se usa la fecha actual
		if (planilla.getPeriodoLiquidacionSalud() != null ) {
        	periodo = planilla.getPeriodoLiquidacionSalud().getPeriodoCalendar();
		}else {
			periodo = Calendar.getInstance();
		}
        Collection<BigDecimal> tarifasValidas = new ArrayList<BigDecimal>();

        // An SLN novelty takes priority over a COM novelty when both are set. A tipo 51 cotizante
        // always falls through to the administrator rates for the chosen period.
        if ( cotizante .isExisteNovedadSLN() && !cotizante .isCotizanteTipo51() ) {
            // Obtener las tarifas SLN cuando el cotizante tiene novedad SLN y no es tipo 51
            tarifasValidas = liqCtzeDg .consultarTarifasSLN(
                    criterio ,
                    idAdministradora ,
                    planilla ,
                    cotizante );
        } else if ( cotizante .isExisteNovedadCOM() && !cotizante .isCotizanteTipo51() ) {
            tarifasValidas = liquidacionCotizanteMngr .consultarTarifasSLNCOM(
                    planilla ,
                    cotizante );
        } else {
            tarifasValidas = liqCtzeDg .consultarTarifasAdministradora(
                    criterio ,
                    planilla ,
                    idAdministradora ,
                    periodo ,
                    cotizante );
        }

        // Para planillas de ajuste de salud de empleados se admite tambien la tarifa 0.12
        if ( planilla .getIdSoiTpPlanilla() .equals(
                TipoPlanillaType .F_AJUSTE_SALUD_EMPLEADOS .getIdTpPlanilla() ) ) {
            // The extra rate is added to the collection the lookup returned. Its scale is 2, but
            // the compareTo below still matches a reported 0.120.
            tarifasValidas .add( new BigDecimal( "0.12" ) );
        }

        boolean tarifaPresente = false;
        // Validar que la tarifa enviada se encuentre dentro de la recuperadas
        for ( BigDecimal tarifa : tarifasValidas ) {

            // The loop checks every rate without stopping early. A match needs a non-null reported
            // rate equal in value, ignoring scale: 0.160 matches 0.16.
            if ( cotizante .getTarifaPension() != null && tarifa .compareTo( cotizante .getTarifaPension() ) == 0 ) tarifaPresente = true;

        }

        if ( !tarifaPresente ) {
            StringBuilder sbtarifasValidas = new StringBuilder();
            for ( BigDecimal tarifa : tarifasValidas )
                sbtarifasValidas .append( tarifa ) .append( " " );

            logger .debug( "No se encontro una coincidencia con la tarifa enviada de pension y las validas recuperadas." );

            respuestaValidacionVO .getExcepcionesGeneradas() .add(
                    new ApplicationException( CotizanteExceptionCodes.TARIFA_PENSION_INVALIDA ) );

        }

        return respuestaValidacionVO;
    }

    /**
     * Two independent checks can each add an error: whether the administrator is in force, and
     * whether it agrees with BDUA.
     */
    @Override
    public RespuestaValidacionVO validarVigenciaAdmin(
                             ObligatoriedadDTO obligatoriedadDTO,
                             PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO plaApteDto )
        throws ApplicationException {

        RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
        respuestaValidacionVO .setExcepcionesGeneradas( new ArrayList<ApplicationException>() );
        AdministradoraVO administradoraVO = new AdministradoraVO();
        LiquidacionCotizanteDG liquidacionCotizanteDG = new LiquidacionCotizanteDG();
        administradoraVO .setIdSoiAdministradora( cotizante .getIdAdmPension() );

        // Fails when R needs an administrator and none is given, or when the delegate says the
        // given one is not in force. The delegate is called only when an id exists, and under O or
        // N a missing id is accepted.
        if ( ( obligatoriedadDTO .getTpObligatoriedad() .equals( TipoObligatoriedadType .R ) && administradoraVO .getIdSoiAdministradora() == null )
                || ( administradoraVO .getIdSoiAdministradora() != null && !liquidacionCotizanteDG .validarVigenciaAdmin(
                        administradoraVO ,
                        cotizante ,
                        plaApteDto ) ) ) {
            logger .debug( "La administradora " + administradoraVO .getNombreMostrar()
                                   + " de Pensión no esta vigente." );
            respuestaValidacionVO .getExcepcionesGeneradas() .add(
                    new ApplicationException(
                            CotizanteExceptionCodes.ADMINISTRADORA_INVALIDA ,
                            new Object[] { "Pensión" } ) );
        }
        // The BDUA check runs only when the property validador.bdua.habilitado is s or S and the
        // planilla is not of the N corrections type. It runs whatever the obligation type and
        // whatever the outcome above.
        String valorParametroBdua = PlaPropertiesConfiguration .getInstance() .getValorPropiedad(
                "validador.bdua.habilitado" );

        if ( valorParametroBdua != null && valorParametroBdua .toUpperCase() .equals( "S" )
                && !plaApteDto .getCodigoSoiTpPlanilla() .equals(
                        TipoPlanillaType .N_CORRECCIONES .getCodTpPlanilla() ) ) {
            PlanillaConsultaDG consultaDG = new PlanillaConsultaDG();
            ResultadoConsultaBduaDTO consultaBduaDTO = new ResultadoConsultaBduaDTO();
            // The cotizante is looked up in BDUA by identification type and number.
            consultaBduaDTO = consultaDG .consultarCotizanteBdua(
                    cotizante .getCodTipoIdentificacion() ,
                    cotizante .getNroIdentificacion() ,
                    plaApteDto ,
                    cotizante );
            // A mismatch counts only when BDUA returned a non-blank AFP code and the cotizante has
            // a non-blank administrator code. Surrounding spaces and letter case are ignored, so "
            // a1 " equals "A1".
            if ( consultaBduaDTO != null
                    && StringUtils .isNotBlank( consultaBduaDTO .getCodigoAfp() )
                    && StringUtils .isNotBlank( cotizante .getCodigoAdmPension() )
                    && !consultaBduaDTO .getCodigoAfp() .trim() .toUpperCase() .equals(
                            cotizante .getCodigoAdmPension() .trim() .toUpperCase() ) ) {
                respuestaValidacionVO .getExcepcionesGeneradas() .add(
                        new ApplicationException(
                                CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_AFP_BDUA ,
                                new Object[] { "Pensión" } ) );
            }

        }
        return respuestaValidacionVO;
    }

    private boolean aplicaTarifasEspecialesAdmin(
                             PlanillaCotizanteDTO cotizante ,
                             PlanillaAportanteDTO planilla )
        throws ApplicationException {
        ConsultaTarifasLiquidacionMngr consultaTarifasMngr = new ConsultaTarifasLiquidacionMngr();
        Collection<String> listadoAdmin = consultaTarifasMngr .consultarAdminTarifasEspeciales();

        return cotizante .getIdTipoCotizante() .equals(
                TipoCotizanteType .TC_1_DEPENDIENTE .getIdTpCotizante() )
                && cotizante .getCodigoAdmPension() != null && listadoAdmin != null
                && listadoAdmin .contains( cotizante .getCodigoAdmPension() )
                && planilla .getNormatividad() != null
                && planilla .getNormatividad() .containsKey(
                        NormatividadType .TARIFAS_ESPECIALES_COLPENSIONES );
    }

}
