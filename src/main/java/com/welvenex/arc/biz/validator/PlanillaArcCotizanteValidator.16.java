package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Validation rules for contributors on PILA settlement forms. Each check gathers its errors and
 * throws them as one ApplicationException.
 */
public class PlanillaArcCotizanteValidator {

    /**
     * Valida si el tipo de cotizante es independiente, madre sustituta,
     * independiente agremiado o asociado, concejal, afiliado participe, independiente voluntario sistema riesgos laborales
     * o independiente con contrato de prestacion de servicios superior a 1 mes
     * 
     * @param codCotizante
     * @return True / False dependiendo del tipo de cotizante
     */
    private boolean obtenerCotizantepermitido(String codCotizante) {
        // The TC_16 comparison appears twice. Removing one copy leaves the result unchanged. A
        // null code throws NullPointerException.
        return codCotizante.equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA.getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO
                        .getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO
                        .getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD
                        .getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD
                        .getCodTpCotizante()) ||
                codCotizante.equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE
                        .getCodTpCotizante()) ||
                codCotizante
                        .equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES
                                .getCodTpCotizante())
                ||
                codCotizante
                        .equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES
                                .getCodTpCotizante());
    }

    /**
     * Valida si el tipo de cotizante es independiente agremiado o asociado,
     * independiente voluntario Sistemas de Riesgos Laborales, Contrato Prestacion de Servicios Superior a 1 Mes
     * 
     * @param codCotizante
     * @return True / False dependiendo del tipo de cotizante
     */
    private boolean obtenerCotizantepermitidoRiesgos(String codCotizante) {
        // A subset of the types accepted by obtenerCotizantepermitido. A null code throws
        // NullPointerException.
        return codCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO
                .getCodTpCotizante()) ||
                codCotizante
                        .equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES
                                .getCodTpCotizante()) ||
                codCotizante
                        .equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES
                                .getCodTpCotizante());
    }

    /**
     * Validación única de múltiples contratos para planilla N(Y e I) para validar aporte al Fondo de Solidaridad Pensional
     * 
     * @param grupoRegistros
     * @param planillaAportante
     * @throws ApplicationException
     */

    public void validarAporteFSPMultiplesContratosPlanillasN(
            GrupoCotizantesDTO grupoRegistros,
            PlanillaAportanteDTO planillaAportante) throws ApplicationException {
        // Builds a parallel group in which index i of the cotizantes matches index i of the
        // registros. validarAporteFSPMultiplesContratos depends on this alignment when it reads
        // records by index.
        GrupoCotizantesDTO grupoCztesCPlanillaN = new GrupoCotizantesDTO();
        /** Para planilla N se toman los registros C. */
        for (int i = 0; i < grupoRegistros.getCotizantes().size(); i++) {
            // For planilla N the C side of each pair is used. Both lists must grow together, or
            // getRegistro(index) would point at the wrong line.
            grupoCztesCPlanillaN.addCzte(grupoRegistros.getCzte(i).getCotizanteC());
            grupoCztesCPlanillaN.addRegistro(grupoRegistros.getRegistro(i).getBeanC());
        }
        validarAporteFSPMultiplesContratos(grupoCztesCPlanillaN, planillaAportante);
    }

    /**
     * Validación única de múltiples contratos para cumplimiento en aporte del Fondo de Solidaridad Pensional
     * 
     * @param grupoRegistros
     * @param planillaAportante
     * @throws ApplicationException
     */

    public void validarAporteFSPMultiplesContratos(GrupoCotizantesDTO grupoRegistros,
            PlanillaAportanteDTO planillaAportante) throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Each running total starts at ZERO, not null. A contract with no contribution for a
        // subsystem adds nothing, and a group with none compares as 0.
        BigDecimal ibcAcumuladoPension = BigDecimal.ZERO;
        BigDecimal aporteAcumuladoFSPSol = BigDecimal.ZERO;
        BigDecimal aporteAcumuladoFSPSub = BigDecimal.ZERO;
        BigDecimal aporteEsperadoFSPSol = BigDecimal.ZERO;
        BigDecimal aporteEsperadoFSPSub = BigDecimal.ZERO;
        BigDecimal limInfValidacionFsp = null;

        int diasAcumuladosPension = 0;
        int index = 0;

        AporteSubsistemaVO aporte = null;
        FspTarifaDTO fspTarifaDto = null;
        BigDecimal smmlv = null;
        PlanillaRegT02 beanErrores = null;
        CampoLeido1747 campoErrorSol = null;
        CampoLeido1747 campoErrorSub = null;
        StringBuilder numerosLinea = new StringBuilder();

        OpcionDiasIBCVO opcionIbcSolidaridad = null;
        OpcionDiasIBCVO opcionIbcSubsistencia = null;
        ObligatoriedadDTO oblgSolidaridad = null;
        ObligatoriedadDTO oblgSubsistencia = null;

        PlanillaConsultaCoherence consultaCoherence = new PlanillaConsultaCoherence();

        LiquidacionCotizanteMngr czteMngr = new LiquidacionCotizanteMngr();

        PlanillaCotizanteDTO cotizanteDTO = null;

        /*
         * Se acumulan IBC, días y aportes de solidaridad y subsistencia de todos los contratos
         * del grupo.
         */
        for (PlanillaCotizanteDTO czte : grupoRegistros.getCotizantes()) {
            // The list of line numbers always ends with a trailing comma, for example "12,15,". It
            // is sent unchanged as the last argument of error 13091.
            numerosLinea.append(grupoRegistros.getRegistro(index).getNumeroLineaArchivo())
                    .append(",");

            aporte = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
            if (aporte != null) {
                ibcAcumuladoPension = ibcAcumuladoPension.add(aporte.getIbcSubsistema());
                // intValue assumes the day count is not null. A pension contribution with null
                // days throws NullPointerException.
                diasAcumuladosPension += aporte.getNroDiasSubsistema().intValue();
            }

            aporte = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            if (aporte != null) {
                aporteAcumuladoFSPSol = aporteAcumuladoFSPSol.add(aporte.getValorAporteSubsistema());
            }

            aporte = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            if (aporte != null) {
                aporteAcumuladoFSPSub = aporteAcumuladoFSPSub.add(aporte.getValorAporteSubsistema());
            }

            smmlv = czte.getSMMLV();

            oblgSolidaridad = czte
                    .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            oblgSubsistencia = czte
                    .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

            beanErrores = grupoRegistros.getRegistro(index);

            /**
             * Se clona el registro para evitar que se modifiquen sus valores internos.
             */
            try {
                // Only the last successful clone survives the loop and is passed to
                // calcularCotizacionSubsistema. If clone fails, the stack trace is printed and
                // cotizanteDTO keeps the previous contract's clone, or null on the first contract.
                cotizanteDTO = czte.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            index++;
        }

        // smmlv and beanErrores keep the values from the last contract in the loop, so the 4 SMMLV
        // threshold, the tariff lookup and every error are attached to the last record of the
        // group. An empty group leaves smmlv null, and multiply then throws NullPointerException.
        // Example: with a minimum wage of 1,000,000 the limit is 4,000,000.
        limInfValidacionFsp = new BigDecimal(4).multiply(smmlv);
        // The combined pension IBC of all contracts, not each contract on its own, decides whether
        // FSP is due. Example: two contracts of 2,500,000 each add up to 5,000,000, which reaches
        // a limit of 4,000,000 even though neither contract does alone.
        if (ibcAcumuladoPension.compareTo(limInfValidacionFsp) < 0) {
            // Para IBC menor a 4 SMMLV se debe reportar aporte en 0
            if (aporteAcumuladoFSPSol.compareTo(BigDecimal.ZERO) > 0) {
                excepciones
                        .add(new ApplicationException(13078,
                                new Object[] {
                                        beanErrores
                                                .getApFondoSolidaridadPensionalSubSolidaridad51(),
                                        beanErrores
                                                .getApFondoSolidaridadPensionalSubSolidaridad51()
                                                .getNombreCampo()
                                }));
            }
            if (aporteAcumuladoFSPSub.compareTo(BigDecimal.ZERO) > 0) {
                excepciones
                        .add(new ApplicationException(13078,
                                new Object[] {
                                        beanErrores
                                                .getApFondoSolidaridadPensionalSubSubsistencia52(),
                                        beanErrores
                                                .getApFondoSolidaridadPensionalSubSubsistencia52()
                                                .getNombreCampo()
                                }));
            }
        } else {
            // The tariff is looked up for the non-health settlement period with only currently
            // valid rows (vigente 1). The lookup uses the accumulated IBC, so the rate matches the
            // combined income band.
            fspTarifaDto = new FspTarifaDTO();
            fspTarifaDto.setVigente(1);
            fspTarifaDto.setFechaInicioVigencia(planillaAportante.getPeriodoLiquidacionNoSalud()
                    .getPeriodoCalendar());
            fspTarifaDto.setIbcPension(ibcAcumuladoPension);
            fspTarifaDto = consultaCoherence.consultarFspTarifa(fspTarifaDto, smmlv);

            opcionIbcSolidaridad = new OpcionDiasIBCVO();
            opcionIbcSolidaridad.setDias(diasAcumuladosPension);
            opcionIbcSolidaridad.setIBC(ibcAcumuladoPension);
            // The rounded and unrounded IBC are set to the same accumulated sum, so any rounding
            // happens inside calcularCotizacionSubsistema.
            opcionIbcSolidaridad.setIBCSinRedondeo(ibcAcumuladoPension);
            opcionIbcSolidaridad.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            opcionIbcSolidaridad.setIdTpEmpresa(planillaAportante.getInformacionAportantePlanillaDTO()
                    .getIdSoiTpEmpresa());
            opcionIbcSolidaridad.setTarifaActual(fspTarifaDto.getTarifaSolidaridad());

            // If there is no obligation for solidarity, the expected value stays ZERO. Any
            // reported amount above the limit then raises 13091.
            if (oblgSolidaridad != null) {
                aporteEsperadoFSPSol = czteMngr.calcularCotizacionSubsistema(oblgSolidaridad,
                        smmlv, opcionIbcSolidaridad, false, cotizanteDTO);
            }

            opcionIbcSubsistencia = new OpcionDiasIBCVO();
            opcionIbcSubsistencia.setDias(diasAcumuladosPension);
            opcionIbcSubsistencia.setIBC(ibcAcumuladoPension);
            opcionIbcSubsistencia.setIBCSinRedondeo(ibcAcumuladoPension);
            opcionIbcSubsistencia.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            opcionIbcSubsistencia.setIdTpEmpresa(planillaAportante.getInformacionAportantePlanillaDTO()
                    .getIdSoiTpEmpresa());
            opcionIbcSubsistencia.setTarifaActual(fspTarifaDto.getTarifaSubsistencia());

            if (oblgSubsistencia != null) {
                aporteEsperadoFSPSub = czteMngr.calcularCotizacionSubsistema(oblgSubsistencia,
                        smmlv, opcionIbcSubsistencia, false, cotizanteDTO);
            }

            // compareTo ignores scale, so 100.0 and 100.00 count as equal. Any other difference,
            // even one cent, raises 13091.
            if (aporteEsperadoFSPSol.compareTo(aporteAcumuladoFSPSol) != 0) {
                campoErrorSol = beanErrores
                        .getApFondoSolidaridadPensionalSubSolidaridad51();
                // The raw and expected values are written onto the field object of the last record
                // before it is added to the exception. These values show up wherever that field is
                // read later.
                campoErrorSol.setValorCrudo(aporteAcumuladoFSPSol.toString());
                campoErrorSol.setValorEsperado(aporteEsperadoFSPSol.toString());

                excepciones
                        .add(new ApplicationException(13091,
                                new Object[] {
                                        campoErrorSol,
                                        TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
                                                .getNombre(),
                                        opcionIbcSolidaridad.getIBC().toString(),
                                        String.valueOf(opcionIbcSolidaridad.getDias()),
                                        opcionIbcSolidaridad.getTarifaActual().toString(),
                                        String.valueOf(aporteAcumuladoFSPSol),
                                        String.valueOf(aporteEsperadoFSPSol),
                                        numerosLinea.toString()
                                }));
            }
            if (aporteEsperadoFSPSub.compareTo(aporteAcumuladoFSPSub) != 0) {
                campoErrorSub = beanErrores
                        .getApFondoSolidaridadPensionalSubSubsistencia52();
                campoErrorSub.setValorCrudo(aporteAcumuladoFSPSub.toString());
                campoErrorSub.setValorEsperado(aporteEsperadoFSPSub.toString());

                excepciones
                        .add(new ApplicationException(13091,
                                new Object[] {
                                        campoErrorSub,
                                        TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA
                                                .getNombre(),
                                        opcionIbcSubsistencia.getIBC().toString(),
                                        String.valueOf(opcionIbcSubsistencia.getDias()),
                                        opcionIbcSubsistencia.getTarifaActual().toString(),
                                        String.valueOf(aporteAcumuladoFSPSub),
                                        String.valueOf(aporteEsperadoFSPSub),
                                        numerosLinea.toString()
                                }));
            }
        }

        /**
         * En caso de que existan excepciones se lanzan.
         */
        AdicionarAppException.verificaryLanzarException(excepciones);

    }

    /**
     * Only applies to contributor type 3 on planilla Y or I. Every other combination returns
     * before any check. The && binds tighter than ||, so the first two tests together mean
     * "neither Y nor I".
     */
    private void aplicarRNTpPnllaYeI(PlanillaCotizanteDTO cotizante,
            PlanillaAportanteDTO planillaAportanteDTO, PlanillaRegT02 bean)
            throws ApplicationException {
        /**
         * RN: Validaciones para tipo de planilla Y (independientes empresas) e I (independientes)
         */
        if (!planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla()) &&
                !planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                        TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) ||
                !cotizante.getIdTipoCotizante().equals(
                        TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())) {
            return;
        }

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        CampoLeido1747 campoSalud = null;
        CampoLeido1747 campoPension = null;
        Boolean subTpCotizante10 = false;

        // A null subtype counts as not resident abroad.
        if (cotizante.getIdSubtipoCotizante() != null &&
                cotizante.getIdSubtipoCotizante().equals(
                        SubTipoCotizanteType.STC_10_RESIDENTE_EXTERIOR.getIdSubTpCotizante())) {
            subTpCotizante10 = true;
        }

        // RN1
        if (!subTpCotizante10 && cotizante.getColombianoResidenteExterior().equals("") &&
                (cotizante.getIdAdmPension() != null || cotizante.getTarifaPension() != null) &&
                (cotizante.getIdAdmSalud() == null && cotizante.getTarifaSalud() == null)) {
            campoSalud = obtenerCampoLeidoSalud(bean);
            excepciones.add(new ApplicationException(20167,
                    new Object[] {
                            campoSalud,
                            TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(),
                            TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre()
                    }));
        }

        // RN2
        if (cotizante.getIdSubtipoCotizante() == null &&
                (cotizante.getIdAdmSalud() != null || cotizante.getTarifaSalud() != null) &&
                (cotizante.getIdAdmPension() == null && cotizante.getTarifaPension() == null) &&
                cotizante.getExtranjero().equals("") &&
                cotizante.getColombianoResidenteExterior().equals("")) {
            campoPension = obtenerCampoLeidoPension(bean);
            excepciones.add(new ApplicationException(20167,
                    new Object[] {
                            campoPension,
                            TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
                            TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre()
                    }));
        }

        // RN3
        if ((cotizante.getIdAdmCCF() != null || cotizante.getTarifaCCF() != null)) {
            if (cotizante.getColombianoResidenteExterior().equals("") &&
                    cotizante.getIdAdmSalud() == null && cotizante.getTarifaSalud() == null) {
                ObligatoriedadDTO obligatoriedadDTOSal = cotizante
                        .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
                if (obligatoriedadDTOSal != null) {
                    TipoObligatoriedadType tipoObligatoriedadTypeSalud = obligatoriedadDTOSal
                            .getTpObligatoriedad();
                    if (tipoObligatoriedadTypeSalud != TipoObligatoriedadType.N) {
                        campoSalud = obtenerCampoLeidoSalud(bean);
                        excepciones.add(new ApplicationException(
                                20167,
                                new Object[] {
                                        campoSalud,
                                        TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
                                        TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre()
                                }));
                    }
                }
            }
            // The pension branch is independent of the health branch above. Both errors can be
            // added for the same contributor.
            if (cotizante.getIdSubtipoCotizante() == null && cotizante.getIdAdmPension() == null &&
                    cotizante.getTarifaPension() == null) {
                ObligatoriedadDTO obligatoriedadDTOPen = cotizante
                        .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
                if (obligatoriedadDTOPen != null) {
                    TipoObligatoriedadType tipoObligatoriedadTypePension = obligatoriedadDTOPen
                            .getTpObligatoriedad();
                    if (tipoObligatoriedadTypePension != TipoObligatoriedadType.N &&
                            cotizante.getExtranjero().equals("") &&
                            cotizante.getColombianoResidenteExterior().equals("")) {
                        campoPension = obtenerCampoLeidoPension(bean);
                        excepciones.add(new ApplicationException(20167,
                                new Object[] {
                                        campoPension,
                                        TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
                                        TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre()
                                }));
                    }
                }
            }

        }

        // RN4
        if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
                && (cotizante.getIdAdmARP() != null || cotizante.getTarifaRiesgo() != null)) {
            if (cotizante.getColombianoResidenteExterior().equals("") &&
                    cotizante.getIdAdmSalud() == null && cotizante.getTarifaSalud() == null) {
                ObligatoriedadDTO obligatoriedadDTOSal = cotizante
                        .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
                if (obligatoriedadDTOSal != null) {
                    TipoObligatoriedadType tipoObligatoriedadTypeSalud = obligatoriedadDTOSal
                            .getTpObligatoriedad();
                    if (tipoObligatoriedadTypeSalud != TipoObligatoriedadType.N) {
                        campoSalud = obtenerCampoLeidoSalud(bean);
                        excepciones.add(new ApplicationException(
                                20167,
                                new Object[] {
                                        campoSalud,
                                        TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
                                        TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre()
                                }));
                    }
                }
            }
            if (cotizante.getIdSubtipoCotizante() == null && cotizante.getIdAdmPension() == null &&
                    cotizante.getTarifaPension() == null) {
                ObligatoriedadDTO obligatoriedadDTOPen = cotizante
                        .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
                if (obligatoriedadDTOPen != null) {
                    TipoObligatoriedadType tipoObligatoriedadTypePension = obligatoriedadDTOPen
                            .getTpObligatoriedad();
                    if (tipoObligatoriedadTypePension != TipoObligatoriedadType.N &&
                            cotizante.getExtranjero().equals("") &&
                            cotizante.getColombianoResidenteExterior().equals("")) {
                        campoPension = obtenerCampoLeidoPension(bean);
                        excepciones.add(new ApplicationException(20167,
                                new Object[] {
                                        campoPension,
                                        TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
                                        TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre()
                                }));
                    }
                }
            }

        }

        // Errors from all four rules are thrown together in one exception, so a record may carry
        // several 20167 errors.
        if (!excepciones.isEmpty()) {
            throw new ApplicationException(excepciones);
        }
    }

    /**
     * Picks the first pension field that is null or zero, in this order: mandatory contribution
     * 47, administrator code 31, rate 46, days 36. If all are filled it returns null, and the
     * error is then built with a null field.
     */
    private CampoLeido1747 obtenerCampoLeidoPension(PlanillaRegT02 bean) {
        CampoLeido1747 campoPension = null;

        if (bean.getCotizacionObligatoria47Type() == null
                || bean.getCotizacionObligatoria47Type().compareTo(Long.valueOf(0)) == 0) {
            campoPension = bean.getCotizacionObligatoria47();
        } else if (bean.getCodAdmPension31Type() == null
                || bean.getCodAdmPension31Type().equals("")) {
            campoPension = bean.getCodAdmPension31();
        } else if (bean.getTarifaAportesPension46Type() == null
                || bean.getTarifaAportesPension46Type().compareTo(BigDecimal.ZERO) == 0) {
            campoPension = bean.getTarifaAportesPension46();
        } else if (bean.getNumDiasCotizadosPension36Type() == null
                || bean.getNumDiasCotizadosPension36Type().compareTo(Long.valueOf(0)) == 0) {
            campoPension = bean.getNumDiasCotizadosPension36();
        }
        return campoPension;
    }

    /**
     * Same priority scheme for health: contribution 55, EPS code 33, rate 54, days 37. It returns
     * null when every field has a value.
     */
    private CampoLeido1747 obtenerCampoLeidoSalud(PlanillaRegT02 bean) {
        CampoLeido1747 campoSalud = null;

        if (bean.getCotizacionOblSalud55Type() == null
                || bean.getCotizacionOblSalud55Type().compareTo(Long.valueOf(0)) == 0) {
            campoSalud = bean.getCotizacionOblSalud55();
        } else if (bean.getCodEPS33Type() == null || bean.getCodEPS33Type().equals("")) {
            campoSalud = bean.getCodEPS33();
        } else if (bean.getTarifaSalud54Type() == null
                || bean.getTarifaSalud54Type().compareTo(BigDecimal.ZERO) == 0) {
            campoSalud = bean.getTarifaSalud54();
        } else if (bean.getNumDiasCotizadosEPS37Type() == null
                || bean.getNumDiasCotizadosEPS37Type().compareTo(Long.valueOf(0)) == 0) {
            campoSalud = bean.getNumDiasCotizadosEPS37();
        }
        return campoSalud;
    }
}
