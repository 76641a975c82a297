package com.welvenex.arc.biz.r1747.mngr;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.ValidacionBduaMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.Calendar;
import org.apache.log4j.Logger;

public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {

    /** Variable para imprimir en el Log. */
    private static final Logger logger = Logger.getLogger(LiquidacionPlanillaXArchivoEvolMngr.class.getName());
    /**
     * helper para manejar las excepciones posibles
     */
    private LiquidacionPlanillaXArchivoHelper helper = null;

    /**
     * Numero maximo de errores por archivo, realizar validaciones.
     */
    private static int MAX_ERRORES_ARCHIVO = 3000;

    /**
     * Almacena el numero de errores actual del archivo.
     */
    private int nroErrorActualBDUA = 0;

    /**
     * Valida el cotizante contra la BDUA (subsistemas salud y pension).
     * @param planillaCotizanteDTO. El objeto DTO con los aportae de la planilla.
     * @param bean. Descripcion del registro 02 de la planilla.
     * @param archivoDto dto con la info del archivo en validacion
     * @throws ApplicationException
     */
    private void validaBdua(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
        // Queries the BDUA only while the file is under MAX_ERRORES_ARCHIVO errors, and only when
        // the contributor has either a health record with a positive contribution or positive UPC,
        // or a pension record with a positive contribution and an administrator code. Once the
        // limit is reached, every later contributor in the file skips this check.
        if (nroErrorActualBDUA < MAX_ERRORES_ARCHIVO && (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema() != null && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0 || planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC() != null
                        && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC().compareTo(BigDecimal.ZERO) > 0) || planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null
                        && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema() != null && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0
                        && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora() != null)) {
            ValidacionBduaMngr validacionBduaMngr = new ValidacionBduaMngr(getConnection());
            ResultadoConsultaBduaDTO filtroConsulta = new ResultadoConsultaBduaDTO();

            CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
            PlanillaCotizanteDTO planillaCotizanteDTOClon = null;
            try {
                // The query filter is built from the clone, so corrections made on it for a
                // corrector file do not reach the original DTO. If cloning fails, the error is
                // only logged and the clone stays null, so the reads below then throw
                // NullPointerException.
                planillaCotizanteDTOClon = planillaCotizanteDTO.clone();
            } catch (Exception ex) {
                logger.error("Ocurrio un error LiquidacionPlanillaXArchivoEvolMngr.validaBduaCorrectorExcel()", ex);
            }
            // se consulta la bdua sobre el clon solo si viene de una planilla
            // corrector y se acepto la autocorreccion
            if (archivoDto.isPlanillaCorrector() && archivoDto.isAceptoAutocorreccion()) {
                // Corrections are applied to the clone only for a corrector file whose
                // auto-correction was accepted. Otherwise the filter uses the values exactly as
                // they came in the file.
                validaBduaCorrectorExcel(planillaCotizanteDTOClon, bean, archivoDto);
            }

            if (planillaCotizanteDTOClon.getCodigoAdmSalud() != null && !"".equals(planillaCotizanteDTOClon.getCodigoAdmSalud())) {
                // The EPS code is sent only when the contributor has a non-empty health
                // administrator code, so without one the BDUA is queried without an EPS.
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
                // The UPC value goes into the filter only for type 40 contributors (additional UPC
                // beneficiary). longValue drops any decimal part.
                filtroConsulta.setValorUpc(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC().longValue());
            }
            // The condition is read from the original DTO, but the AFP code is taken from the
            // clone, which may have been corrected.
            if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema() != null
                    && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0
                    && planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora() != null) {
                filtroConsulta.setCodigoAfp(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora());
            }
            Calendar periodoSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
            Calendar periodoNoSalud = archivoDto.getPeriodoNoSalud().getPeriodoCalendar();
            ResultadoValidacionBduaDTO resultadoValidacionBduaDTO = validacionBduaMngr.validarCotizanteBdua(filtroConsulta, periodoSalud, periodoNoSalud);

            // A null result means the contributor could not be queried. It is handled in the else
            // branch with errors 13083 and 13109.
            if (resultadoValidacionBduaDTO != null) {
                planillaCotizanteDTO.setResultadoValidacionBduaDTO(resultadoValidacionBduaDTO);
                if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodEps() || resultadoValidacionBduaDTO.isPresentaDiferenciaNombres() || resultadoValidacionBduaDTO.isPresentaDiferenciaCodAfp() || resultadoValidacionBduaDTO.isPresentaDiferenciaValorUpc()
                        || resultadoValidacionBduaDTO.isNoExisteConfigRuaf() || resultadoValidacionBduaDTO.isPresentaValorUpcInvalido()) {
                    // Counts at most one error per contributor, however many differences are
                    // reported below.
                    nroErrorActualBDUA++;
                    boolean esCotizante30 = planillaCotizanteDTO.getCodTipoCotizante().equals(
                            TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante());
                    boolean esColTemporalExt = planillaCotizanteDTO.getColombianoResidenteExterior() != null && planillaCotizanteDTO.getColombianoResidenteExterior().equals("X");
                    // An EPS difference is not reported for type 30 contributors or for Colombians
                    // marked "X" as living abroad.
                    if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodEps() && !esCotizante30 && !esColTemporalExt) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getCodEPS33().setConError(true);
                        String nombreAdministradora = "";
                        AdministradoraVO admin = cfgAdministradorasCoherence.consultarAdministradoraXCodigo(bean.getCodEPS33().getValorCrudo().trim().toUpperCase());
                        if (admin != null) {
                            nombreAdministradora = admin.getNombre();
                        }
                        // Temporarily appends the administrator name to the raw value so the error
                        // message shows "code - name". The name is empty if the code is not
                        // configured. The original code is restored after the message is sent.
                        bean.getCodEPS33().setValorCrudo(bean.getCodEPS33().getValorCrudo() + " - " + nombreAdministradora);
                        bean.getCodEPS33().setValorEsperado(resultadoValidacionBduaDTO.getNombreEpsBdua());
                        parametrosReemplazo[0] = bean.getCodEPS33();
                        // Picks the message: 13117 when the administrator is unknown and the
                        // contributor is type 30 or has any non-empty abroad marker; 13114 for a
                        // single BDUA match without a later affiliation date; 13081 for every
                        // other case.
                        if (admin == null && (planillaCotizanteDTO.getCodTipoCotizante().equals(
                                TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || !"".equals(planillaCotizanteDTO.getColombianoResidenteExterior()))) {
                            helper.manejarExcepcionesBdua(new ApplicationException(13117, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                        } else if (resultadoValidacionBduaDTO.getCoincidencia().equals(1l) && !resultadoValidacionBduaDTO.isPresentaFechaAfiliacionMayor()) {
                            helper.manejarExcepcionesBdua(new ApplicationException(13114, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                        } else {
                            helper.manejarExcepcionesBdua(new ApplicationException(13081, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                        }
                        // se restaura el valor crudo original del codigo de la
                        // administradora
                        if (planillaCotizanteDTO.getCodigoAdmSalud() != null) {
                            // The raw value is restored only when the DTO has a health code.
                            // Otherwise the value with the appended name is left on the bean.
                            bean.getCodEPS33().setValorCrudo(planillaCotizanteDTO.getCodigoAdmSalud());
                        }
                        // For a file that is not a corrector, with a single match and no later
                        // affiliation date, the EPS in the contribution is replaced with the one
                        // from the BDUA. The raw code is recorded in epsModificadaBDUA after it
                        // has been restored.
                        if (!archivoDto.isPlanillaCorrector() && resultadoValidacionBduaDTO.getCoincidencia().equals(1l) && !resultadoValidacionBduaDTO.isPresentaFechaAfiliacionMayor()) {
                            AporteSubsistemaVO aporteSubsistemaVO = (AporteSubsistemaVO) planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SALUD);
                            aporteSubsistemaVO.setCodigoAdministradora(resultadoValidacionBduaDTO.getCodigoEps());
                            aporteSubsistemaVO.setNombreAdministradora(resultadoValidacionBduaDTO.getNombreEpsBdua());
                            archivoDto.getEpsModificadaBDUA().add(bean.getCodEPS33().getValorCrudo());
                            planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD, aporteSubsistemaVO);
                        }
                    }
                    if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodAfp()) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getCodAdmPension31().setConError(true);
                        String nombreAdministradora = "";
                        AdministradoraVO admin = cfgAdministradorasCoherence.consultarAdministradoraXCodigo(bean.getCodAdmPension31().getValorCrudo().trim().toUpperCase());
                        if (admin != null) {
                            nombreAdministradora = admin.getNombre();
                        }
                        // Same temporary "code - name" display as for the EPS, restored right
                        // after the Asofondos error is sent.
                        bean.getCodAdmPension31().setValorCrudo(bean.getCodAdmPension31().getValorCrudo() + " - " + nombreAdministradora);
                        bean.getCodAdmPension31().setValorEsperado(resultadoValidacionBduaDTO.getNombreAfpBdua());
                        parametrosReemplazo[0] = bean.getCodAdmPension31();
                        helper.manejarExcepcionesAsofondos(new ApplicationException(13107, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                        // se restaura el valor crudo original del codigo de la
                        // administradora
                        if (planillaCotizanteDTO.getCodigoAdmPension() != null) {
                            bean.getCodAdmPension31().setValorCrudo(planillaCotizanteDTO.getCodigoAdmPension());
                        }
                    }
                    if (resultadoValidacionBduaDTO.isNoExisteConfigRuaf()) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getCodAdmPension31().setConError(true);
                        parametrosReemplazo[0] = bean.getCodAdmPension31();
                        helper.manejarExcepcionesAsofondos(new ApplicationException(13109, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                    }

                    if (resultadoValidacionBduaDTO.isPresentaValorUpcInvalido()) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getUPCSalud56().setConError(true);
                        bean.getUPCSalud56().setValorEsperado("");
                        parametrosReemplazo[0] = bean.getUPCSalud56();
                        parametrosReemplazo[1] = bean.getUPCSalud56().getValorNumerico();
                        ApplicationException applicationException = new ApplicationException(13115, parametrosReemplazo);
                        helper.manejarExcepcionesBdua(applicationException, bean, bean.getNumeroLineaArchivo());
                    }

                    if (resultadoValidacionBduaDTO.isPresentaDiferenciaNombres()) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getSegundoApellido12().setConError(true);
                        // Name differences are marked on the second surname field. Both the raw
                        // and expected values hold the full name in the order first name, second
                        // name, first surname, second surname, with empty text for null parts.
                        bean.getSegundoApellido12().setValorCrudo(
                                (bean.getPrimerNombre13Type() != null ? bean.getPrimerNombre13Type() : "") + " " + (bean.getSegundoNombre14Type() != null ? bean.getSegundoNombre14Type() : "") + " "
                                        + (bean.getPrimerApellido11Type() != null ? bean.getPrimerApellido11Type() : "") + " " + (bean.getSegundoApellido12Type() != null ? bean.getSegundoApellido12Type() : ""));
                        bean.getSegundoApellido12().setValorEsperado(
                                (resultadoValidacionBduaDTO.getPrimerNombre() != null ? resultadoValidacionBduaDTO.getPrimerNombre() : "") + " "
                                        + (resultadoValidacionBduaDTO.getSegundoNombre() != null ? resultadoValidacionBduaDTO.getSegundoNombre() : "") + " "
                                        + (resultadoValidacionBduaDTO.getPrimerApellido() != null ? resultadoValidacionBduaDTO.getPrimerApellido() : "") + " "
                                        + (resultadoValidacionBduaDTO.getSegundoApellido() != null ? resultadoValidacionBduaDTO.getSegundoApellido() : ""));
                        parametrosReemplazo[0] = bean.getSegundoApellido12();
                        helper.manejarExcepcionesBdua(new ApplicationException(13082, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                    }
                }
                // Validación del valor UPC de cotizantes tipo 40 contra la BDUA (13116 y 13115)
                if (resultadoValidacionBduaDTO != null && planillaCotizanteDTO.getValorUPC() != null) {
                    Calendar fechaActual = Calendar.getInstance();
                    Calendar periodoLiquidacionSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
                    // Builds the current month as a yyyyMM string, zero-padding months below 10:
                    // March 2024 becomes "202403". Calendar.MONTH is zero-based, hence the +1.
                    String fechaCreacionEdicion = new StringBuilder().append(fechaActual.get(Calendar.YEAR)).append(String.valueOf(fechaActual.get(Calendar.MONTH) + 1).length() == 1 ? "0" + String.valueOf(fechaActual.get(Calendar.MONTH) + 1) : String.valueOf(fechaActual.get(Calendar.MONTH) + 1)).toString();
                    // Same yyyyMM format as fechaCreacionEdicion, taken from the file's health
                    // period, so the two values can be compared numerically.
                    String periodoSal = new StringBuilder().append(periodoLiquidacionSalud.get(Calendar.YEAR)).append(String.valueOf(periodoLiquidacionSalud.get(Calendar.MONTH) + 1).length() == 1 ? "0" + String.valueOf(periodoLiquidacionSalud.get(Calendar.MONTH) + 1) : String.valueOf(periodoLiquidacionSalud.get(Calendar.MONTH) + 1)).toString();
                    // A health period equal to or later than the current month counts as current.
                    // Both sides are yyyyMM, so comparing them as numbers keeps calendar order,
                    // e.g. 202403 >= 202402.
                    boolean esPeriodoActual = ((Long.valueOf(periodoSal)).compareTo(Long.valueOf(fechaCreacionEdicion)) >= 0);
                    // For a type 40 contributor in the current period who is affiliated as "A"
                    // with a positive BDUA UPC, a different declared UPC is replaced with the BDUA
                    // value and marked as modified (13116). The comparison uses BigDecimal.equals,
                    // so the scale matters: 100.00 does not equal 100.
                    if ((planillaCotizanteDTO.isCotizanteTipo40()) && esPeriodoActual && resultadoValidacionBduaDTO.getTipoAfiliado() != null && resultadoValidacionBduaDTO.getTipoAfiliado().equals("A") && resultadoValidacionBduaDTO.getValorUpc().compareTo(Long.valueOf("0")) > 0
                            && planillaCotizanteDTO.getValorUPC().equals(BigDecimal.valueOf(resultadoValidacionBduaDTO.getValorUpc().longValue())) == false) {
                        Object[] parametrosReemplazo = new Object[2];
                        bean.getUPCSalud56().setConError(true);
                        bean.getUPCSalud56().setValorEsperado(resultadoValidacionBduaDTO.getValorUpc().toString());
                        parametrosReemplazo[0] = bean.getUPCSalud56();
                        planillaCotizanteDTO.setValorUpcModificado(true);
                        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setValorUPC(BigDecimal.valueOf((resultadoValidacionBduaDTO.getValorUpc().longValue())));
                        helper.manejarExcepcionesBdua(new ApplicationException(13116, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                    } else if ((planillaCotizanteDTO.isCotizanteTipo40()) && esPeriodoActual && resultadoValidacionBduaDTO.getTipoAfiliado() != null && resultadoValidacionBduaDTO.getTipoAfiliado().equals("A") && resultadoValidacionBduaDTO.getValorUpc().compareTo(Long.valueOf("0")) == 0) {
                        if (validacionBduaMngr.validarUPC(planillaCotizanteDTO.getValorUPC(), periodoLiquidacionSalud) == false) {
                            Object[] parametrosReemplazo = new Object[2];
                            bean.getUPCSalud56().setConError(true);
                            bean.getUPCSalud56().setValorEsperado("");
                            parametrosReemplazo[0] = bean.getUPCSalud56();
                            parametrosReemplazo[1] = bean.getUPCSalud56().getValorNumerico();
                            ApplicationException applicationException = new ApplicationException(13115, parametrosReemplazo);
                            helper.manejarExcepcionesSemanticas(applicationException, bean, bean.getNumeroLineaArchivo());
                        }
                    } else if ((planillaCotizanteDTO.isCotizanteTipo40()) && esPeriodoActual == false && resultadoValidacionBduaDTO.getTipoAfiliado() != null && resultadoValidacionBduaDTO.getTipoAfiliado().equals("A") && resultadoValidacionBduaDTO.getValorUpc().compareTo(Long.valueOf("0")) > 0) {
                        if (validacionBduaMngr.validarUPC(planillaCotizanteDTO.getValorUPC(), periodoLiquidacionSalud) == false) {
                            Object[] parametrosReemplazo = new Object[2];
                            bean.getUPCSalud56().setConError(true);
                            bean.getUPCSalud56().setValorEsperado("");
                            parametrosReemplazo[0] = bean.getUPCSalud56();
                            parametrosReemplazo[1] = bean.getUPCSalud56().getValorNumerico();
                            ApplicationException applicationException = new ApplicationException(13115, parametrosReemplazo);
                            helper.manejarExcepcionesSemanticas(applicationException, bean, bean.getNumeroLineaArchivo());
                        }
                    }
                }
            } else {
                // When there is no BDUA result, both the health error (13083) and the pension
                // error (13109) are recorded, using the contributor's ID as the only parameter.
                nroErrorActualBDUA++;
                Object[] parametrosReemplazo = new Object[1];
                parametrosReemplazo[0] = bean.getNumeroIdentificacionCotizante4();
                helper.manejarExcepcionesBdua(new ApplicationException(13083, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
                helper.manejarExcepcionesAsofondos(new ApplicationException(13109, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
            }
        }
    }
}
