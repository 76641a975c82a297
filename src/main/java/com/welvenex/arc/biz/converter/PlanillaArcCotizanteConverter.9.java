package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;

import java.math.BigDecimal;

/**
 * Fills fixed-position fields of a PlanillaRegT02 record from a cotizante's subsystem
 * contributions. Each field carries its type, inclusive start and end positions, a name and raw
 * text whose width equals posFin - posIni + 1.
 */
public final class PlanillaArcCotizanteConverter {

    /**
     * Writes the ICBF rate and amount fields. When there is no ICBF contribution, both fields are
     * still set, with a zero rate and an empty amount, so the record never lacks them.
     */
    private void escribirDatosSinConversionIcbf(PlanillaCotizanteDTO planillaCotizanteDTO,
                                                PlanillaRegT02 planillaRegT02,
                                                CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOICBF = planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
        if (aporteSubsistemaVOICBF == null) {
            // The incoming campo is never read. Every field gets a new instance, so no two record
            // fields are given the same object.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            // Positions 440 to 446 span 7 characters, matching the width of 7 passed when filling
            // the rate.
            campo.setPosIni(440);
            campo.setPosFin(446);
            campo.setNombreCampo("Tarifa Aportes ICBF");
            campo.setValorCrudo(llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaICBF68(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(447);
            campo.setPosFin(455);
            campo.setNombreCampo("Valor Aporte ICBF");
            campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setValorApICBF69(campo);
            if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante() == null) {
                return;
            }
        } else {
            // The days field at 190 to 191 is 2 characters wide and is also written by the SENA,
            // MEN and ESAP methods. Whichever of them runs last sets the value that remains.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(190);
            campo.setPosFin(191);
            campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOICBF.getNroDiasSubsistema().toString(),
                    2,
                    '0'));
            planillaRegT02.setNumDiasCCF39(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(440);
            campo.setPosFin(446);
            campo.setNombreCampo("Tarifa Aportes ICBF");
            campo.setValorCrudo(llenarValoresDerecha(aporteSubsistemaVOICBF.getTarifaSubsistema().toString(),
                    7,
                    '0'));
            planillaRegT02.setTarifaICBF68(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(447);
            campo.setPosFin(455);
            campo.setNombreCampo("Valor Aporte ICBF");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOICBF.getValorAporteStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setValorApICBF69(campo);
            // Positions 665 to 673 are also written by the SENA method. When both subsystems are
            // present, the later call's IBC is the one that remains.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(665);
            campo.setPosFin(673);
            campo.setNombreCampo("IBC OTROS PARAFISCALES");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOICBF.getIbcSubsistemaStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setIBCOtrosParafiscales95(campo);
            if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante() == null) {
                return;
            }
        }
    }

    /**
     * Same layout as the ICBF method. The rate is at 424 to 430 (7 characters) and the amount at
     * 431 to 439 (9 characters).
     */
    private void escribirDatosSinConversionSena(PlanillaCotizanteDTO planillaCotizanteDTO,
                                                PlanillaRegT02 planillaRegT02,
                                                CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOSENA = planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
        if (aporteSubsistemaVOSENA == null) {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(424);
            campo.setPosFin(430);
            campo.setNombreCampo("Tarifa de Aportes SENA");
            campo.setValorCrudo(llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaSENA66(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(431);
            campo.setPosFin(439);
            campo.setNombreCampo("Valor Aportes SENA");
            campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setValorApSENA67(campo);
            if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante() == null) {
                return;
            }
        } else {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(190);
            campo.setPosFin(191);
            campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOSENA.getNroDiasSubsistema().toString(),
                    2,
                    '0'));
            planillaRegT02.setNumDiasCCF39(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(424);
            campo.setPosFin(430);
            campo.setNombreCampo("Tarifa de Aportes SENA");
            campo.setValorCrudo(llenarValoresDerecha(aporteSubsistemaVOSENA.getTarifaSubsistema().toString(),
                    7,
                    '0'));
            planillaRegT02.setTarifaSENA66(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(431);
            campo.setPosFin(439);
            campo.setNombreCampo("Valor Aportes SENA");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOSENA.getValorAporteStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setValorApSENA67(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(665);
            campo.setPosFin(673);
            campo.setNombreCampo("IBC OTROS PARAFISCALES");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOSENA.getIbcSubsistemaStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setIBCOtrosParafiscales95(campo);
            if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante() == null) {
                return;
            }
        }
    }

    /**
     * Differs from the ICBF and SENA methods in three ways. It also sets a decimal value on the
     * rate field, writes IBC CCF instead of IBC OTROS PARAFISCALES, and skips the days field when
     * the day count is null.
     */
    private void escribirDatosSinConversionMen(PlanillaCotizanteDTO planillaCotizanteDTO,
                                               PlanillaRegT02 planillaRegT02,
                                               CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOMEN = planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
        if (aporteSubsistemaVOMEN == null) {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(472);
            campo.setPosFin(478);
            campo.setNombreCampo("Tarifa Aportes MEN");
            // The numeric rate is kept together with the raw text, so a missing MEN contribution
            // reads as 0.0 in both.
            campo.setValorDecimal(BigDecimal.valueOf(0.0));
            campo.setValorCrudo(llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaMEN72(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(479);
            campo.setPosFin(487);
            campo.setNombreCampo("Valor Aporte MEN");
            campo.setValorCrudo(llenarValoresDerecha("", 9, '0'));
            planillaRegT02.setValorApMEN73(campo);
        } else {
            // The day count may be null here. Calling toString on it would throw, so the days
            // field is then left as any earlier method set it.
            if (aporteSubsistemaVOMEN.getNroDiasSubsistema() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(190);
                campo.setPosFin(191);
                campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
                campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOMEN.getNroDiasSubsistema().toString(),
                        2,
                        '0'));
                planillaRegT02.setNumDiasCCF39(campo);
            }
            // IBC CCF at 229 to 237 (9 characters) is also written by the ESAP method. With both
            // present, the later call's value remains.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(229);
            campo.setPosFin(237);
            campo.setNombreCampo("IBC CCF");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOMEN.getIbcSubsistemaStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setIBCCCF45(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(472);
            campo.setPosFin(478);
            campo.setNombreCampo("Tarifa Aportes MEN");
            // Built from the rate's string form so the decimal keeps the same digits as the raw
            // text written next. For example, a rate printing as "0.04" gives BigDecimal 0.04.
            campo.setValorDecimal(new BigDecimal(aporteSubsistemaVOMEN.getTarifaSubsistema().toString()));
            campo.setValorCrudo(llenarValoresDerecha(aporteSubsistemaVOMEN.getTarifaSubsistema().toString(),
                    7,
                    '0'));
            planillaRegT02.setTarifaMEN72(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(479);
            campo.setPosFin(487);
            campo.setNombreCampo("Valor Aporte MEN");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOMEN.getValorAporteStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setValorApMEN73(campo);
        }
    }

    /**
     * Same pattern as the MEN method, but it sets no decimal value on the rate. The rate is at 456
     * to 462 (7 characters) and the amount at 463 to 471 (9 characters).
     */
    private void escribirDatosSinConversionEsap(PlanillaCotizanteDTO planillaCotizanteDTO,
                                                PlanillaRegT02 planillaRegT02,
                                                CampoLeido1747 campo) {
        AporteSubsistemaVO aporteSubsistemaVOESAP = planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
        if (aporteSubsistemaVOESAP == null) {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(456);
            campo.setPosFin(462);
            campo.setNombreCampo("Tarifa Aportes ESAP");
            campo.setValorCrudo(llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaESAP70(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(463);
            campo.setPosFin(471);
            campo.setNombreCampo("Valor Aporte ESAP");
            campo.setValorCrudo(llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setValorESAP71(campo);
        } else {
            // A null day count skips the days field instead of failing on toString.
            if (aporteSubsistemaVOESAP.getNroDiasSubsistema() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(190);
                campo.setPosFin(191);
                campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
                campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOESAP.getNroDiasSubsistema().toString(),
                        2,
                        '0'));
                planillaRegT02.setNumDiasCCF39(campo);
            }
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(229);
            campo.setPosFin(237);
            campo.setNombreCampo("IBC CCF");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOESAP.getIbcSubsistemaStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setIBCCCF45(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(456);
            campo.setPosFin(462);
            campo.setNombreCampo("Tarifa Aportes ESAP");
            campo.setValorCrudo(llenarValoresDerecha(aporteSubsistemaVOESAP.getTarifaSubsistema().toString(),
                    7,
                    '0'));
            planillaRegT02.setTarifaESAP70(campo);
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(463);
            campo.setPosFin(471);
            campo.setNombreCampo("Valor Aporte ESAP");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOESAP.getValorAporteStringPlano(),
                    9,
                    '0'));
            planillaRegT02.setValorESAP71(campo);
        }
    }
}
