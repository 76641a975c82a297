package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Validaciones de los cotizantes de una planilla, entre ellas la comparacion de
 * la informacion del cotizante contra el resultado de BDUA.
 */
public class PlanillaArcCotizanteValidator  {

    /** Datasource de validacion de planillas. */
    protected ValidacionArchivoDataSource validacionArcDatasource = null;


    /**
     * Validaciones contra BDUA.
     *
     * @param cotizante
     *            cotizante
     * @param bean
     *            bean del cotizante
     * @param planillaAportanteDTO
     *            dto de planilla
     * @param archivoDto
     *            dto de archivo
     * @throws ApplicationException
     *             Excepcion de aplicacion
     */
    public void validarCotizanteBdua(PlanillaCotizanteDTO cotizante, PlanillaRegT02 bean,
        PlanillaAportanteDTO planillaAportanteDTO, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
        // Colección de excepciones de validación.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Construcion del llamado de validaciones BDUA.
        if (bean.getIdTmpCorrRegistroTp2() != null) {
            // Valida contra BDUA informacion de primer nombre.
            if (cotizante.getPrimerNombre() != null) {
                // A name is compared only if the cotizante declared it and a BDUA result exists;
                // with no BDUA result no name error is raised.
                if (cotizante.getResultadoValidacionBduaDTO() != null
                    && cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaPrimerNombre()) {
                    Object[] parametrosReemplazo = new Object[1];
                    bean.getPrimerNombre13().setConError(true);
                    bean.getPrimerNombre13().setConErrorCorregible(true);
                    bean.getPrimerNombre13().setValidacionPrimerNombre(true);
                    bean.getPrimerNombre13().setValorEsperado(cotizante.getResultadoValidacionBduaDTO().getPrimerNombre());
                    parametrosReemplazo[0] = bean.getPrimerNombre13();
                    // All four name differences share error 13082; the field object passed as the
                    // parameter identifies which name failed.
                    excepciones.add(new ApplicationException(13082,
                        parametrosReemplazo));
                }
            }
            // Valida contra BDUA informacion de segundo nombre.
            if (cotizante.getSegundoNombre() != null) {
                if (cotizante.getResultadoValidacionBduaDTO() != null
                    && cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaSegundoNombre()) {
                    Object[] parametrosReemplazo = new Object[1];
                    bean.getSegundoNombre14().setConError(true);
                    bean.getSegundoNombre14().setConErrorCorregible(true);
                    bean.getSegundoNombre14().setValidacionSegundoNombre(true);
                    // A null second name from BDUA becomes "" as the expected value; the first
                    // name and first surname pass BDUA values through unchanged, null included.
                    bean.getSegundoNombre14().setValorEsperado(
                        cotizante.getResultadoValidacionBduaDTO().getSegundoNombre() != null ? cotizante
                        .getResultadoValidacionBduaDTO().getSegundoNombre() : "");
                    parametrosReemplazo[0] = bean.getSegundoNombre14();
                    excepciones.add(new ApplicationException(13082,
                        parametrosReemplazo));
                }
            }
            // Valida contra BDUA informacion de primer apellido.
            if (cotizante.getPrimerApellido() != null) {
                if (cotizante.getResultadoValidacionBduaDTO() != null
                    && cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaPrimerApellido()) {
                    Object[] parametrosReemplazo = new Object[1];
                    bean.getPrimerApellido11().setConError(true);
                    bean.getPrimerApellido11().setConErrorCorregible(true);
                    bean.getPrimerApellido11().setValidacionPrimerApellido(true);
                    bean.getPrimerApellido11().setValorEsperado(
                        cotizante.getResultadoValidacionBduaDTO().getPrimerApellido());
                    parametrosReemplazo[0] = bean.getPrimerApellido11();
                    excepciones.add(new ApplicationException(13082,
                        parametrosReemplazo));
                }
            }
            // Valida contra BDUA informacion de segundo apellido.
            if (cotizante.getSegundoApellido() != null) {
                // The declared second surname is stored as the raw value whether or not BDUA shows
                // a difference.
                bean.getSegundoApellido12().setValorCrudo(cotizante.getSegundoApellido());
            }
            if (cotizante.getSegundoApellido() != null) {
                if (cotizante.getResultadoValidacionBduaDTO() != null
                    && cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaSegundoApellido()) {
                    Object[] parametrosReemplazo = new Object[1];
                    bean.getSegundoApellido12().setConError(true);
                    bean.getSegundoApellido12().setConErrorCorregible(true);
                    bean.getSegundoApellido12().setValidacionSegundoApellido(true);

                    bean.getSegundoApellido12().setValorCrudo(cotizante.getSegundoApellido());
                    bean.getSegundoApellido12().setValorEsperado(
                        cotizante.getResultadoValidacionBduaDTO().getSegundoApellido() != null ? cotizante
                        .getResultadoValidacionBduaDTO().getSegundoApellido() : "");
                    parametrosReemplazo[0] = bean.getSegundoApellido12();
                    excepciones.add(new ApplicationException(13082,
                        parametrosReemplazo));
                }
            }
            // Validación de administradora pensión.
            if (bean.getCodAdmPension31() != null && cotizante.getCodigoAdmPension() != null) {
                // The declared pension code is copied into the bean before any comparison, so the
                // bean shows it even when no error is raised.
                bean.getCodAdmPension31().setValorCrudo(cotizante.getCodigoAdmPension());
                bean.getCodAdmPension31().setValorAlfanumerico(cotizante.getCodigoAdmPension());
            }
            // Pension checks run only with a strictly positive pension contribution; a null, zero
            // or negative value skips them.
            if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null
                && cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema() != null
                && cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema()
                .compareTo(BigDecimal.ZERO) > 0) {
                if (cotizante.getCodigoAdmPension() != null) {
                    if (cotizante.getResultadoValidacionBduaDTO() != null
                        && cotizante.getResultadoValidacionBduaDTO().getCodigoAfp() != null) {
                        if (cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaCodAfp()) {
                            Collection<AdministradoraVO> administradoras = null;
                            boolean esCorregible = false;
                            if (validacionArcDatasource != null) {
                                administradoras = validacionArcDatasource.getAdministradorasPensionCotizante(cotizante, planillaAportanteDTO);
                                // An empty or null list leaves esCorregible false. Entries whose
                                // getCodAdministradora() is null would throw on equals, as the
                                // comparison is called on the entry code.
                                if (administradoras != null && administradoras.size() > 0) {
                                    for (AdministradoraVO admin : administradoras) {
                                        // The first matching entry ends the search; duplicates in
                                        // the list change nothing.
                                        if (null != admin && admin.getCodAdministradora().equals(
                                            cotizante.getResultadoValidacionBduaDTO().getCodigoAfp())) {
                                            esCorregible = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // A pension code difference is reported (13107) only when the BDUA AFP
                            // code is one of the administradoras allowed for the cotizante; a
                            // difference to an unlisted AFP is not reported. With no datasource
                            // the list is never loaded and nothing is reported.
                            if (esCorregible) {
                                Object[] parametrosReemplazo = new Object[1];
                                bean.getCodAdmPension31().setConError(true);
                                bean.getCodAdmPension31().setConErrorCorregible(true);
                                bean.getCodAdmPension31().setValorCrudo(cotizante.getCodigoAdmPension());
                                bean.getCodAdmPension31().setValorEsperado(
                                    cotizante.getResultadoValidacionBduaDTO().getCodigoAfp());
                                bean.getCodAdmPension31().setValidacionCorrectorRUAF(true);
                                parametrosReemplazo[0] = bean.getCodAdmPension31();
                                excepciones.add(new ApplicationException(13107,
                                    parametrosReemplazo));
                            }
                        }
                    }
                }
            }
            // Validación de administradora Salud.
            if (bean.getCodEPS33() != null && cotizante.getCodigoAdmSalud() != null) {
                bean.getCodEPS33().setValorCrudo(cotizante.getCodigoAdmSalud());
            }

            // EPS validation does not apply to tipo 30 cotizantes, nor to anyone whose
            // colombianoResidenteExterior holds any non-empty value.
            boolean aplicaValidacionEps = (!cotizante.getCodTipoCotizante().equals(
                TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante())
                && (cotizante.getColombianoResidenteExterior() == null || cotizante.getColombianoResidenteExterior().equals("")));
            // Only salud obligatoriedad R takes part in the EPS comparison; O and any other type
            // are skipped.
            if (aplicaValidacionEps
                && (cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && cotizante
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()
                .equals(TipoObligatoriedadType.R))) {
                if (cotizante.getCodigoAdmSalud() != null) {
                    if (cotizante.getResultadoValidacionBduaDTO() != null
                        && cotizante.getResultadoValidacionBduaDTO().getCodigoEps() != null) {
                        if (cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaCodEps()) {
                            Collection<AdministradoraVO> administradoras = null;
                            boolean esCorregible = false;
                            if (validacionArcDatasource != null) {
                                administradoras = validacionArcDatasource.getAdministradorasSaludCotizante(cotizante, planillaAportanteDTO);
                                if (administradoras != null && administradoras.size() > 0) {
                                    for (AdministradoraVO admin : administradoras) {
                                        if (null != admin && admin.getCodAdministradora().equals(
                                            cotizante.getResultadoValidacionBduaDTO().getCodigoEps())) {
                                            esCorregible = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // A corregible EPS difference yields 13114 or 13081; a non-corregible
                            // one yields 13117 in the else branch.
                            if (esCorregible) {
                                // When the file comes from an administradora, a corregible EPS
                                // difference is not reported at all.
                                if (!archivoDto.isAdministradoraArchivo()) {
                                    Object[] parametrosReemplazo = new Object[1];
                                    bean.getCodEPS33().setConError(true);
                                    bean.getCodEPS33().setConErrorCorregible(true);
                                    bean.getCodEPS33().setValidacionAdministradora(true);
                                    bean.getCodEPS33().setValorCrudo(cotizante.getCodigoAdmSalud());
                                    bean.getCodEPS33().setValorEsperado(cotizante.getResultadoValidacionBduaDTO().getCodigoEps());
                                    parametrosReemplazo[0] = bean.getCodEPS33();

                                    // Error 13114 needs exactly one coincidence (1L) and no later
                                    // affiliation date; every other case becomes 13081.
                                    // getCoincidencia() is dereferenced directly, so a null
                                    // coincidence throws NullPointerException.
                                    if (cotizante.getResultadoValidacionBduaDTO().getCoincidencia().equals(1L)
                                        && !cotizante.getResultadoValidacionBduaDTO().isPresentaFechaAfiliacionMayor()) {
                                        excepciones.add(new ApplicationException(
                                            13114, parametrosReemplazo));
                                    } else {
                                        excepciones.add(new ApplicationException(13081,
                                            parametrosReemplazo));
                                    }

                                }
                            } else {
                                // Se excluyen los colombianos residentes en el exterior del tipo de cotizante 30
                                if (!cotizante.getCodTipoCotizante().equals(
                                    TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
                                    .getCodTpCotizante())
                                    || cotizante.getColombianoResidenteExterior() == null) {
                                    Object[] parametrosReemplazo = new Object[1];
                                    bean.getCodEPS33().setConError(true);
                                    bean.getCodEPS33().setConErrorCorregible(true);
                                    bean.getCodEPS33().setValorCrudo(cotizante.getCodigoAdmSalud());
                                    bean.getCodEPS33().setValorEsperado(cotizante.getResultadoValidacionBduaDTO().getCodigoEps());
                                    parametrosReemplazo[0] = bean.getCodEPS33();
                                    excepciones.add(new ApplicationException(13117,
                                        parametrosReemplazo));
                                }
                            }
                        }
                    }
                }
            }
            // Validacion de UPC adicional.
            if ((cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
                && cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()
                .equals(TipoObligatoriedadType.R))
                || (cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
                && cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()
                .equals(TipoObligatoriedadType.O) && cotizante.getCodigoAdmSalud() != null)) {
                if (cotizante.getCodTipoCotizante() != null
                    && TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equals(
                    cotizante.getCodTipoCotizante())) {
                    if (cotizante.getValorUPC() != null
                        && cotizante.getResultadoValidacionBduaDTO() != null) {
                        Object[] parametrosReemplazo = null;
                        // The UPC field is marked as a corregible error before the BDUA flags are
                        // read, so it stays marked even when neither flag raises an exception.
                        bean.getUPCSalud56().setConError(true);
                        bean.getUPCSalud56().setConErrorCorregible(true);
                        // An invalid UPC takes precedence: 13115 carries the field and its numeric
                        // value, and the difference check (13116) is not evaluated.
                        if (cotizante.getResultadoValidacionBduaDTO().isPresentaValorUpcInvalido()) {
                            parametrosReemplazo = new Object[2];
                            parametrosReemplazo[0] = bean.getUPCSalud56();
                            parametrosReemplazo[1] = bean.getUPCSalud56().getValorNumerico();
                            excepciones.add(new ApplicationException(13115, parametrosReemplazo));
                        } else if (cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaValorUpc()) {
                            // getValorUpc() is dereferenced without a null check whenever a
                            // difference is flagged.
                            bean.getUPCSalud56().setValorEsperado(cotizante.getResultadoValidacionBduaDTO().getValorUpc().toString());
                            parametrosReemplazo = new Object[1];
                            parametrosReemplazo[0] = bean.getUPCSalud56();
                            excepciones.add(new ApplicationException(13116,
                                parametrosReemplazo));
                        }
                    }
                }
            }
        } else {
            // Without a temporary correction record id only the invalid UPC check runs here, never
            // the UPC difference check (13116), and only when isEsRegistroTipoA() is false.
            if (!this.isEsRegistroTipoA()) {
                // Validacion de UPC adicional.
                if ((cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
                    && cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()
                    .equals(TipoObligatoriedadType.R))
                    || (cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
                    && cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad()
                    .equals(TipoObligatoriedadType.O) && cotizante.getCodigoAdmSalud() != null)) {
                    if (cotizante.getCodTipoCotizante() != null
                        && TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equals(
                        cotizante.getCodTipoCotizante())) {
                        if (cotizante.getValorUPC() != null
                            && cotizante.getResultadoValidacionBduaDTO() != null) {
                            Object[] parametrosReemplazo = null;
                            bean.getUPCSalud56().setConError(true);
                            bean.getUPCSalud56().setConErrorCorregible(true);
                            if (cotizante.getResultadoValidacionBduaDTO().isPresentaValorUpcInvalido()) {
                                parametrosReemplazo = new Object[2];
                                parametrosReemplazo[0] = bean.getUPCSalud56();
                                parametrosReemplazo[1] = bean.getUPCSalud56().getValorNumerico();
                                excepciones.add(new ApplicationException(13115, parametrosReemplazo));
                            }
                        }
                    }
                }
            }
            if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null
                && cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema() != null
                && cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema()
                .compareTo(BigDecimal.ZERO) > 0) {
                if (cotizante.getCodigoAdmPension() != null) {
                    // Unlike the branch with a correction record, an empty BDUA AFP code is
                    // skipped here as well as a null one.
                    if (cotizante.getResultadoValidacionBduaDTO() != null
                        && cotizante.getResultadoValidacionBduaDTO().getCodigoAfp() != null
                        && !"".equals(cotizante.getResultadoValidacionBduaDTO().getCodigoAfp())) {
                        if (cotizante.getResultadoValidacionBduaDTO().isPresentaDiferenciaCodAfp()) {
                            Collection<AdministradoraVO> administradoras = null;
                            boolean esCorregible = false;
                            if (validacionArcDatasource != null) {
                                administradoras = validacionArcDatasource.getAdministradorasPensionCotizante(cotizante, planillaAportanteDTO);
                                if (administradoras != null && administradoras.size() > 0) {
                                    for (AdministradoraVO admin : administradoras) {
                                        if (null != admin && admin.getCodAdministradora().equals(
                                            cotizante.getResultadoValidacionBduaDTO().getCodigoAfp())) {
                                            esCorregible = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Sino es de correcciones, entonces se actualiza el identificador de la administradora en el aporte
                            if (esCorregible
                                && !planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())) {
                                bean.getCodAdmPension31().setValorAlfanumerico(cotizante.getResultadoValidacionBduaDTO().getCodigoAfp());
                                // Se actualiza el identificador de la administradora en el aporte
                                AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
                                CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
                                // The code from BDUA is trimmed and upper-cased only for the
                                // lookup; the aporte below still stores the untrimmed BDUA code as
                                // codigoAdministradora.
                                AdministradoraVO admin = cfgAdministradorasCoherence.consultarAdministradoraXCodigo(cotizante
                                    .getResultadoValidacionBduaDTO().getCodigoAfp().trim().toUpperCase());
                                // The aporte is updated only when the lookup finds the
                                // administradora; otherwise the bean already carries the BDUA code
                                // while the aporte keeps its previous id and code.
                                if (aportePension != null && admin != null) {
                                    aportePension.setIdAdministradora(admin.getIdSoiAdministradora());
                                    aportePension.setCodigoAdministradora(cotizante.getResultadoValidacionBduaDTO().getCodigoAfp());
                                }

                            }
                        }
                    }
                }
            }
        }
        if (!excepciones.isEmpty()) {
            // All findings are gathered first and thrown together as one ApplicationException, so
            // a caller sees every BDUA difference of the cotizante at once instead of only the
            // first; nothing is thrown when the collection stays empty.
            throw new ApplicationException(excepciones);
        }
    }


}
