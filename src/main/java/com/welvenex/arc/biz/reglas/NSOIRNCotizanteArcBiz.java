package com.welvenex.arc.biz.reglas;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.reglas.NSOIRNBizAbstract;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Reglas de negocio para datos de cada cotizante(todas las reglas relacionadas unicamente a los valores de los cotizantes en cada planilla)
 */
public class NSOIRNCotizanteArcBiz extends NSOIRNBizAbstract {


    /**
     * Realiza la validacion de los valores a pagar a las administradoras por parte del cotizante de acuerdo al tipo de obligatoriedad
     *
     * @param planillaCotizanteDTO DTO de planilla
     * @param idTpEmpresa          Identificador del tipo de empresa
     * @throws ApplicationException Excepcion de aplicacion
     */
    public static void validarValorAPagarAdministradorasSegunObligatoriedad(PlanillaCotizanteDTO planillaCotizanteDTO, Integer idTpEmpresa) throws ApplicationException {
        // Errors from every subsystem are gathered here so one call reports all mismatches at once
        // instead of stopping at the first failing subsystem.
        Collection<ApplicationException> exceptions = new ArrayList<ApplicationException>();
        final BigDecimal smmlv = planillaCotizanteDTO.getSMMLV();

        //Validar para cada subsistema
        for (ObligatoriedadDTO obligatoriedadDTO : planillaCotizanteDTO.getOpcionesObligatoriedad()) {
            try {
                // The subsystem id on each obligation selects which group of days, IBC, rate and
                // contribution fields from the cotizante is compared.
                TipoSubSistemasType tipoSubSistemaType = TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());
                OpcionDiasIBCVO ibcDias = new OpcionDiasIBCVO();
                BigDecimal valorAporte = null;

                switch (tipoSubSistemaType) {
                    case SUBSISTEMA_PENSION:
                        ibcDias.setDias(planillaCotizanteDTO.getNroDiasPension());
                        ibcDias.setIBC(planillaCotizanteDTO.getIbcPension());
                        ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaPension());
                        valorAporte = planillaCotizanteDTO.getValorAportePension();
                        break;
                    case SUBSISTEMA_SALUD:
                        ibcDias.setDias(planillaCotizanteDTO.getNroDiasSalud());
                        ibcDias.setIBC(planillaCotizanteDTO.getIbcSalud());
                        ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaSalud());
                        // Only the health subsystem receives the company type; the other
                        // subsystems build the value object without it.
                        ibcDias.setIdTpEmpresa(idTpEmpresa);
                        valorAporte = planillaCotizanteDTO.getValorAporteSalud();
                        break;
                    case SUBSISTEMA_CCF:
                        ibcDias.setDias(planillaCotizanteDTO.getNroDiasCCF());
                        ibcDias.setIBC(planillaCotizanteDTO.getIbcCCF());
                        ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaCCF());
                        valorAporte = planillaCotizanteDTO.getValorAporteCCF();
                        break;
                    case SUBSISTEMA_ARP:
                        ibcDias.setDias(planillaCotizanteDTO.getNroDiasRiesgo());
                        ibcDias.setIBC(planillaCotizanteDTO.getIbcRiesgo());
                        ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaRiesgo());
                        valorAporte = planillaCotizanteDTO.getValorAporteRiesgo();
                        break;
                    case SUBSISTEMA_ESAP:
                        ibcDias.setDias(planillaCotizanteDTO.getNroDiasESAP());
                        ibcDias.setIBC(planillaCotizanteDTO.getIbcESAP());
                        ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaESAP());
                        valorAporte = planillaCotizanteDTO.getValorAporteESAP();
                        break;
                    case SUBSISTEMA_ICBF:
                        ibcDias.setDias(planillaCotizanteDTO.getNroDiasICBF());
                        ibcDias.setIBC(planillaCotizanteDTO.getIbcICBF());
                        ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaICBF());
                        valorAporte = planillaCotizanteDTO.getValorAporteICBF();
                        break;
                    case SUBSISTEMA_SENA:
                        ibcDias.setDias(planillaCotizanteDTO.getNroDiasSENA());
                        ibcDias.setIBC(planillaCotizanteDTO.getIbcSENA());
                        ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaSENA());
                        valorAporte = planillaCotizanteDTO.getValorAporteSENA();
                        break;
                    case SUBSISTEMA_MINEDU:
                        ibcDias.setDias(planillaCotizanteDTO.getNroDiasMINEDU());
                        ibcDias.setIBC(planillaCotizanteDTO.getIbcMINEDU());
                        ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaMINEDU());
                        valorAporte = planillaCotizanteDTO.getValorAporteMINEDU();
                        break;
                    // Subsystems not listed here are skipped with continue, so no calculation or
                    // comparison is attempted for them.
                    default:
                        continue;
                }


                // Reached only for the listed subsystems, with ibcDias and valorAporte filled from
                // the matching fields of the same subsystem.
                validarValorApagarPorAdministradora(obligatoriedadDTO, valorAporte, smmlv, ibcDias, planillaCotizanteDTO);
            } catch (ApplicationException e) {
                // A multiple exception is flattened into its individual exceptions so the combined
                // exception thrown at the end holds a flat list.
                if (e.isMultiple()) {
                    exceptions.addAll(e.getAppExceptionSet());
                } else {
                    exceptions.add(e);
                }
            }
        }
        // Nothing is thrown when every subsystem matched or was skipped; otherwise a single
        // exception wraps all collected errors.
        if (exceptions.size() > 0) {
            throw new ApplicationException(exceptions);
        }
    }

    /**
     * Valida que el aporte calculado de un cotizante a pagar a una administradora sea igual al aporte dentro del archivo
     *
     * @param valorAporte         Valor aporte leido del archivo para un subsistema
     * @param smmlv               Smmlv actual
     * @param ibcDias             Vo con los ibc y dias para un subsistema
     * @param obligatoriedadDTO   VO con los datos de obligatoriedad de un cotizante
     * @param planillaCotizanteDTO Datos del cotizante
     * @throws ApplicationException Exception en caso de no cumplir con alguna validacion
     */
    public static void compararAporteCalculadoVsAporteArchivo(BigDecimal valorAporte, BigDecimal smmlv,
            OpcionDiasIBCVO ibcDias, ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
        LiquidacionCotizanteMngr liquidacionCotizanteMngr = new LiquidacionCotizanteMngr();
        // The IBC is marked as not edited before the calculation, so the calculated contribution
        // is derived from the IBC as read.
        ibcDias.setIBCEditado(false);
        TipoSubSistemasType tipoSubSistemasType = TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());

        // Calcula la cotizacion redondeada del subsistema
        BigDecimal cotizacionSubsistemaRedondeado = liquidacionCotizanteMngr.calcularCotizacionSubsistema(obligatoriedadDTO, smmlv, ibcDias, true, planillaCotizanteDTO);

        // compareTo is used instead of equals so values that differ only in scale, such as 100 and
        // 100.00, count as equal.
        if (valorAporte == null || cotizacionSubsistemaRedondeado.compareTo(valorAporte) != 0) {
            // Error 13014 carries subsystem name, IBC, days, rate, file value and calculated
            // value, in that order, as message parameters.
            throw new ApplicationException(CotizanteExceptionCodes.CZTE_ARC_CALCULO_APORTE_INCORRECTO,
                    new Object[]{tipoSubSistemasType.getNombre(),
                    ibcDias.getIBC().toString(),
                    String.valueOf(ibcDias.getDias()),
                    ibcDias.getTarifaActual().toString(),
                    String.valueOf(valorAporte),
                    String.valueOf(cotizacionSubsistemaRedondeado)});
        }
    }
    
    /**
     * Valida que el aporte calculado de un cotizante a pagar a una administradora sea igual al aporte dentro del archivo
     * Se acepta tanto la cotizacion redondeada como la calculada para planilla J
     * @param valorAporte         Valor aporte leido del archivo para un subsistema
     * @param smmlv               Smmlv actual
     * @param ibcDias             Vo con los ibc y dias para un subsistema
     * @param obligatoriedadDTO   VO con los datos de obligatoriedad de un cotizante
     * @param planillaCotizanteDTO Datos del cotizante
     * @throws ApplicationException Exception en caso de no cumplir con alguna validacion
     */
    public static void compararAporteCalculadoVsAporteArchivoPnllaJ(BigDecimal valorAporte, BigDecimal smmlv,
            OpcionDiasIBCVO ibcDias, ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
        LiquidacionCotizanteMngr liquidacionCotizanteMngr = new LiquidacionCotizanteMngr();
        ibcDias.setIBCEditado(false);
        TipoSubSistemasType tipoSubSistemasType = TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());

        // Calcula la cotizacion redondeada del subsistema
        BigDecimal cotizacionSubsistemaRedondeado = liquidacionCotizanteMngr.calcularCotizacionSubsistema(obligatoriedadDTO, smmlv, ibcDias, true, planillaCotizanteDTO);
        
        // The second calculation passes false where the rounded calculation passes true, so two
        // candidate values are produced for planilla J.
        BigDecimal cotizacionCalculada= liquidacionCotizanteMngr.calcularCotizacionSubsistemaPnllaJ(obligatoriedadDTO, smmlv, ibcDias,false,planillaCotizanteDTO);

        // The file value is accepted if it equals either the rounded or the planilla J calculated
        // contribution; the error is raised only when both differ.
        if (cotizacionSubsistemaRedondeado.compareTo(valorAporte) != 0 && cotizacionCalculada.compareTo(valorAporte)!=0) {
        	StringBuilder valorEsperado= new StringBuilder().append(String.valueOf(cotizacionSubsistemaRedondeado));
            // The second candidate is appended to the expected value only when it differs from the
            // first, so an identical value is not shown twice.
            if(cotizacionSubsistemaRedondeado.compareTo(cotizacionCalculada)!=0) {
            	valorEsperado.append(" \u00ef\u00bf\u00bd ").append(String.valueOf(cotizacionCalculada));
            }	
        	
            throw new ApplicationException(CotizanteExceptionCodes.CZTE_ARC_CALCULO_APORTE_INCORRECTO,
                    new Object[]{tipoSubSistemasType.getNombre(),
                    ibcDias.getIBC().toString(),
                    String.valueOf(ibcDias.getDias()),
                    ibcDias.getTarifaActual().toString(),
                    String.valueOf(valorAporte),
                    valorEsperado.toString()});
        }
    }

    /**
     * Valida que el aporte calculado de un cotizante redondeado a pagar a una administradora sea igual al aporte dentro del archivo
     *
     * @param valorAporte           Valor aporte leido del archivo para un subsistema
     * @param smmlv               Smmlv actual
     * @param ibcDias               Vo con los ibc y dias para un subsistema
     * @param obligatoriedadDTO       VO con los datos de obligatoriedad de un cotizante
     * @param campo               Campo al cual se le seteara valorEsperado en caso de lanzar la excepcion con los datos del cotizante
     * @param planillaCotizanteDTO Datos del cotizante
     * @throws ApplicationException Exception en caso de no cumplir con alguna validacion
     */
    public static void compararAporteCalculadoVsAporteArchivoAjustado(BigDecimal valorAporte, BigDecimal smmlv, OpcionDiasIBCVO ibcDias, ObligatoriedadDTO obligatoriedadDTO, CampoLeido1747 campo, PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
        // Unlike the other comparisons, this one does not reset the IBC edited flag before
        // calculating, so the flag keeps whatever value the caller set.
        LiquidacionCotizanteMngr liquidacionCotizanteMngr = new LiquidacionCotizanteMngr();
        BigDecimal cotizacionSubsistema = liquidacionCotizanteMngr.calcularCotizacionSubsistema(obligatoriedadDTO, smmlv, ibcDias, true, planillaCotizanteDTO);
        if (cotizacionSubsistema.compareTo(valorAporte) != 0) {
            TipoSubSistemasType tipoSubSistemasType = TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());
            // On a mismatch the expected and raw values are written into the field before
            // throwing, so the field keeps both for reporting even though the exception only names
            // the subsystem.
            campo.setValorEsperado(cotizacionSubsistema.toString());
            campo.setValorCrudo(valorAporte.toString());
            throw new ApplicationException(CotizanteExceptionCodes.VALOR_APORTE_EN_ARCHIVO_DIFERENTE_VALOR_CALCULADO, new Object[]{tipoSubSistemasType.getNombre()});

        }

    }

    /**
     * Validar el calculo de valor a pagar de acuerdo al tipo de obligatoriedad
     *
     * @param obligatoriedadDTO    Dto
     * @param valorAporte          Valor aporte
     * @param smmlv                Smmlv
     * @param ibcDias              Vo ibc y dias
     * @param planillaCotizanteDTO Datos del cotizante
     * @throws ApplicationException Excepcion de aplicacion
     */
    private static void validarValorApagarPorAdministradora(ObligatoriedadDTO obligatoriedadDTO, BigDecimal valorAporte, BigDecimal smmlv, OpcionDiasIBCVO ibcDias, PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
        // Obligation type O compares only when the file has a non-zero contribution, so a null or
        // zero value is accepted as not paid. Type R always compares. Any other type is not
        // validated.
        switch (obligatoriedadDTO.getTpObligatoriedad()) {
            case O:
                if (valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) != 0) {
                    compararAporteCalculadoVsAporteArchivo(valorAporte, smmlv, ibcDias, obligatoriedadDTO, planillaCotizanteDTO);
                }
                break;
            case R:
                // For type R a null valorAporte is passed on to the comparison, which reports it
                // as a mismatch.
                compararAporteCalculadoVsAporteArchivo(valorAporte, smmlv, ibcDias, obligatoriedadDTO, planillaCotizanteDTO);
                break;
            default:
                break;
        }
    }
}
