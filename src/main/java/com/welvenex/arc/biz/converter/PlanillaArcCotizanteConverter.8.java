package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;

/**
 * Writes the health, occupational-risk and CCF contributions of one cotizante into the
 * fixed-position fields of a PlanillaRegT02. Each field carries a type (A, N or D), inclusive
 * start and end positions, a name and its raw value.
 */
public final class PlanillaArcCotizanteConverter {

    /**
     * Escribe los datos de Salud en el campo.
     * @param campo Campo a llenar con datos de Salud.
     * @param planillaCotizanteDTO DTO con informacion del cotizante sacada de la planilla.
     * @param planillaRegT02 Registro donde se encuentra el campo.
     */
    private void escribirDatosSinConversionSalud(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
        // getAporteSubsistemaForTipo may return null, and that case selects the branch that writes
        // empty fills instead of subsystem values.
        AporteSubsistemaVO aporteSubsistemaVOSALUD = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
        if(aporteSubsistemaVOSALUD != null) {
            // Every field gets its own new CampoLeido1747 instance, so no two setters of
            // planillaRegT02 receive the same object.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            // Positions are inclusive, so the width is posFin - posIni + 1. For example, 166..171
            // gives 6, the width the absent branch fills. Every fill length must keep matching its
            // range: 324..332 is 9 and 308..314 is 7.
            campo.setPosIni(166);
            campo.setPosFin(171);
            campo.setNombreCampo("C\u00c3\u00b3digo EPS o EOC a la cual  pertenece el afiliado");
            // The EPS code is stored as returned, without fitting it to the six positions 166..171
            // that the absent branch fills.
            campo.setValorCrudo(aporteSubsistemaVOSALUD.getCodigoAdministradora());
            planillaRegT02.setCodEPS33(campo);
            
            // A null UPC still writes field UPCSalud56 with an empty fill of 9, so this field is
            // always set when health is present.
            if(aporteSubsistemaVOSALUD.getValorUPC() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(324);
                campo.setPosFin(332);
                campo.setNombreCampo("Valor de la UPC adicional");
                campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOSALUD.getValorUPC().toString(), 9, '0'));
                planillaRegT02.setUPCSalud56(campo);
            }
            else {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(324);
                campo.setPosFin(332);
                campo.setNombreCampo("Valor de la UPC adicional");
                campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
                planillaRegT02.setUPCSalud56(campo);
            }
            
            // A null days value leaves NumDiasCotizadosEPS37 unset in this branch, while the
            // absent-subsystem branch always writes "00".
            if(aporteSubsistemaVOSALUD.getNroDiasSubsistema() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(186);
                campo.setPosFin(187);
                campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Salud");
                
                // This comparison runs only when the health days are present, and a null
                // getIdTipoCotizante() throws NullPointerException here. For the TC_40 cotizante
                // type the days field is filled from an empty string to width 2, even when the
                // subsystem reports days.
                if(planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
                    campo.setValorCrudo(this.llenarValoresIzquierda("", 2, '0'));
                }
                else {
                    campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOSALUD.getNroDiasSubsistema().toString(), 2, '0'));
                }
                planillaRegT02.setNumDiasCotizadosEPS37(campo);
            }
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(211);
            campo.setPosFin(219);
            campo.setNombreCampo("IBC Salud");
            // IBC, tarifa and aporte are dereferenced with toString(). A present health subsystem
            // must therefore supply all three non-null, or a NullPointerException stops the
            // record.
            campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOSALUD.getIbcSubsistemaStringPlano().toString(), 9, '0'));
            planillaRegT02.setIBCSalud43(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(308);
            campo.setPosFin(314);
            campo.setNombreCampo("Tarifa de aportes Salud");
            campo.setValorCrudo(this.llenarValoresDerecha(aporteSubsistemaVOSALUD.getTarifaSubsistema().toString(), 7, '0'));
            planillaRegT02.setTarifaSalud54(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(315);
            campo.setPosFin(323);
            campo.setNombreCampo("Cotizaci\u00ef\u00bf\u00bdn obligatoria Salud");
            campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOSALUD.getValorAporteStringPlano().toString(), 9, '0'));
            planillaRegT02.setCotizacionOblSalud55(campo);
        }
        else {
            // With no health subsystem, every health field, including days, is still written with
            // a blank or zero fill, so the record keeps all its positions.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(166);
            campo.setPosFin(171);
            campo.setNombreCampo("C\u00ef\u00bf\u00bddigo EPS o EOC a la cual  pertenece el afiliado");
            campo.setValorCrudo(this.llenarValoresDerecha("", 6, ' '));
            planillaRegT02.setCodEPS33(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(324);
            campo.setPosFin(332);
            campo.setNombreCampo("Valor de la UPC adicional");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setUPCSalud56(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(186);
            campo.setPosFin(187);
            campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Salud");
            campo.setValorCrudo("00");
            planillaRegT02.setNumDiasCotizadosEPS37(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(211);
            campo.setPosFin(219);
            campo.setNombreCampo("IBC Salud");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setIBCSalud43(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(308);
            campo.setPosFin(314);
            campo.setNombreCampo("Tarifa de aportes Salud");
            // The absent branch passes "0.0" rather than an empty string to the tarifa fill, so
            // this decimal-type field always starts from a numeric literal.
            campo.setValorCrudo(this.llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaSalud54(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(315);
            campo.setPosFin(323);
            campo.setNombreCampo("Cotizaci\u00ef\u00bf\u00bdn obligatoria Salud");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setCotizacionOblSalud55(campo);
        }
    }
    
    /**
     * Escribe los datos de Riesgos Profesionales en el campo.
     * @param campo Campo a llenar con datos de Riesgos Profesionales.
     * @param planillaCotizanteDTO DTO con informacion del cotizante sacada de la planilla.
     * @param planillaRegT02 Registro donde se encuentra el campo.
     */
    private void escribirDatosSinConversionArp(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
        // A null ARP contribution selects the branch that fills every ARP field with blanks or
        // zeros.
        AporteSubsistemaVO aporteSubsistemaVOARP = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
        if(aporteSubsistemaVOARP != null) {
            // Only the exact text "0" is treated like null. compareTo is a string comparison, so
            // "00" or "000" pass to the fill unchanged.
            if(aporteSubsistemaVOARP.getCentroTrabajo() != null && aporteSubsistemaVOARP.getCentroTrabajo().compareTo("0") != 0) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(390);
                campo.setPosFin(398);
                campo.setNombreCampo("Centro de trabajo c\u00ef\u00bf\u00bddigo CT");
                campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOARP.getCentroTrabajo(), 9, '0'));
                planillaRegT02.setCT62(campo);
            }
            else {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(390);
                campo.setPosFin(398);
                campo.setNombreCampo("Centro de trabajo c\u00ef\u00bf\u00bddigo CT");
                campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
                planillaRegT02.setCT62(campo);
            }
            
            // A null ARP days value leaves NumDiasARP38 unset here. The absent-subsystem branch
            // always fills it to width 2.
            if(aporteSubsistemaVOARP.getNroDiasSubsistema() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(188);
                campo.setPosFin(189);
                campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Riesgos Profesionales");
                campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOARP.getNroDiasSubsistema().toString(), 2, '0'));
                planillaRegT02.setNumDiasARP38(campo);
            }
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(220);
            campo.setPosFin(228);
            campo.setNombreCampo("IBC Riesgos Profesionales");
            // Unlike the health IBC, the ARP IBC and aporte strings are passed without toString(),
            // so a null here reaches the fill helper directly.
            campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOARP.getIbcSubsistemaStringPlano(), 9, '0'));
            planillaRegT02.setIBCRiesgosProfesionales44(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(381);
            campo.setPosFin(389);
            campo.setNombreCampo("Tarifa de Aportes a Riesgos Profesionales");
            campo.setValorCrudo(this.llenarValoresDerecha(aporteSubsistemaVOARP.getTarifaSubsistema().toString(), 9, '0'));
            planillaRegT02.setTarifaARP61(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(399);
            campo.setPosFin(407);
            campo.setNombreCampo("Cotizaci\u00ef\u00bf\u00bdn Obligatoria");
            campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOARP.getValorAporteStringPlano(), 9, '0'));
            planillaRegT02.setCotOblARP63(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(507);
            campo.setPosFin(512);
            campo.setNombreCampo("Codigo Administradora Riesgos Laborales");
            // The administrator code is filled to 6 for 507..512 with a space character, since the
            // field is alphanumeric (type A).
            campo.setValorCrudo(this.llenarValoresDerecha(aporteSubsistemaVOARP.getCodigoAdministradora(), 6, ' '));
            planillaRegT02.setCodAdminRiesgosLab77(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(513);
            campo.setPosFin(513);
            campo.setNombreCampo("Clase Riesgos Laborales");
            String claseRiesgo = "";
            if(aporteSubsistemaVOARP.getCodClaseRiesgo() != null) {
                claseRiesgo = aporteSubsistemaVOARP.getCodClaseRiesgo();
                // Any class code beginning with "0" is replaced by one fill character. Other
                // non-null codes are stored as given, without fitting them to the one-position
                // range 513..513.
                if(claseRiesgo.startsWith("0")) {
                    claseRiesgo = this.llenarValoresDerecha("", 1, ' ');
                }
            }
            else {
                claseRiesgo = this.llenarValoresDerecha("", 1, ' ');
            }
            campo.setValorCrudo(claseRiesgo);
            planillaRegT02.setClaseRiesgosLab78(campo);
        }
        else {
            // With no ARP subsystem, all eight ARP fields are written with blank or zero fills,
            // including the class and administrator code that the present branch derives.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(390);
            campo.setPosFin(398);
            campo.setNombreCampo("Centro de trabajo c\u00ef\u00bf\u00bddigo CT");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setCT62(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(188);
            campo.setPosFin(189);
            campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Riesgos Profesionales");
            campo.setValorCrudo(this.llenarValoresDerecha("", 2, '0'));
            planillaRegT02.setNumDiasARP38(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(220);
            campo.setPosFin(228);
            campo.setNombreCampo("IBC Riesgos Profesionales");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));            
            planillaRegT02.setIBCRiesgosProfesionales44(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(381);
            campo.setPosFin(389);
            campo.setNombreCampo("Tarifa de Aportes a Riesgos Profesionales");
            // The ARP tarifa is 9 wide over 381..389, while the health and CCF tarifas are 7 wide.
            // The same "0.0" start is used.
            campo.setValorCrudo(this.llenarValoresDerecha("0.0", 9, '0'));
            planillaRegT02.setTarifaARP61(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(399);
            campo.setPosFin(407);
            campo.setNombreCampo("Cotizaci\u00ef\u00bf\u00bdn Obligatoria");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setCotOblARP63(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(507);
            campo.setPosFin(512);
            campo.setNombreCampo("Codigo Administradora Riesgos Laborales");
            campo.setValorCrudo(this.llenarValoresDerecha("", 6, ' '));
            planillaRegT02.setCodAdminRiesgosLab77(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(513);
            campo.setPosFin(513);
            campo.setNombreCampo("Clase Riesgos Laborales");
            campo.setValorCrudo(this.llenarValoresDerecha("", 1, ' '));
            planillaRegT02.setClaseRiesgosLab78(campo);
        }
    }
    
    /**
     * Escribe los datos del CCF en el campo.
     * @param campo Campo a llenar con datos de CCF.
     * @param planillaCotizanteDTO DTO con informacion del cotizante sacada de la planilla.
     * @param planillaRegT02 Registro donde se encuentra el campo.
     */
    private void escribirDatosSinConversionCcf(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02, CampoLeido1747 campo) {
        // A null CCF contribution selects the branch that fills every CCF field with blanks or
        // zeros.
        AporteSubsistemaVO aporteSubsistemaVOCCF = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
        if(aporteSubsistemaVOCCF != null) {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(178);
            campo.setPosFin(183);
            campo.setNombreCampo("C\u00ef\u00bf\u00bddigo CCF a la que pertenece el afiliado");
            // The CCF code is stored as returned, without fitting it to the six positions 178..183
            // that the absent branch fills.
            campo.setValorCrudo(aporteSubsistemaVOCCF.getCodigoAdministradora());
            planillaRegT02.setCodCCF35(campo);
            
            // A null CCF days value leaves NumDiasCCF39 unset here. The absent-subsystem branch
            // always writes "00".
            if(aporteSubsistemaVOCCF.getNroDiasSubsistema() != null) {
                campo = new CampoLeido1747();
                campo.setTipoDato(TipoDatoType.N);
                campo.setPosIni(190);
                campo.setPosFin(191);
                campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
                campo.setValorCrudo(this.llenarValoresIzquierda(aporteSubsistemaVOCCF.getNroDiasSubsistema().toString(), 2, '0'));
                planillaRegT02.setNumDiasCCF39(campo);
            }
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(229);
            campo.setPosFin(237);
            campo.setNombreCampo("IBC CCF");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOCCF.getIbcSubsistemaStringPlano(), 9, '0'));
            planillaRegT02.setIBCCCF45(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(408);
            campo.setPosFin(414);
            campo.setNombreCampo("Tarifa de Aportes CCF");
            campo.setValorCrudo(this.llenarValoresDerecha(aporteSubsistemaVOCCF.getTarifaSubsistema().toString(), 7, '0'));
            planillaRegT02.setTarifaCCF64(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(415);
            campo.setPosFin(423);
            campo.setNombreCampo("Valor Aporte CCF");
            campo.setValorCrudo(llenarValoresIzquierda(aporteSubsistemaVOCCF.getValorAporteStringPlano().toString(), 9, '0'));
            planillaRegT02.setValorApCCF65(campo);
        }
        else {
            // With no CCF subsystem, all five CCF fields are written with blank or zero fills. The
            // hours and parafiscal IBC below are written in either case.
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.A);
            campo.setPosIni(178);
            campo.setPosFin(183);
            campo.setNombreCampo("C\u00ef\u00bf\u00bddigo CCF a la que pertenece el afiliado");
            campo.setValorCrudo(this.llenarValoresDerecha("", 6, ' '));
            planillaRegT02.setCodCCF35(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(229);
            campo.setPosFin(237);
            campo.setNombreCampo("IBC CCF");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setIBCCCF45(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(190);
            campo.setPosFin(191);
            campo.setNombreCampo("N\u00ef\u00bf\u00bdmero de dias cotizados a Cajas de Compensaci\u00ef\u00bf\u00bdn");
            campo.setValorCrudo("00");
            planillaRegT02.setNumDiasCCF39(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.D);
            campo.setPosIni(408);
            campo.setPosFin(414);
            campo.setNombreCampo("Tarifa de Aportes CCF");
            campo.setValorCrudo(this.llenarValoresDerecha("0.0", 7, '0'));
            planillaRegT02.setTarifaCCF64(campo);
            
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(415);
            campo.setPosFin(423);
            campo.setNombreCampo("Valor Aporte CCF");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
            planillaRegT02.setValorApCCF65(campo);
        }
        
        // Hours come from the DTO itself, not from the CCF subsystem, so this field is written
        // whether or not a CCF contribution exists. Null hours become an empty fill of width 3 for
        // 674..676.
        if( planillaCotizanteDTO.getHorasLaboradasCCF() != null){
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(674);
            campo.setPosFin(676);
            campo.setNombreCampo("NUMERO DE HORAS LABORADAS");
            campo.setValorCrudo(this.llenarValoresIzquierda(planillaCotizanteDTO.getHorasLaboradasCCF().toString(), 3, '0'));
            planillaRegT02.setNumeroHorasLaboradas96(campo);
        }
        else {
            campo = new CampoLeido1747();
            campo.setTipoDato(TipoDatoType.N);
            campo.setPosIni(674);
            campo.setPosFin(676);
            campo.setNombreCampo("NUMERO DE HORAS LABORADAS");
            campo.setValorCrudo(this.llenarValoresIzquierda("", 3, '0'));
            planillaRegT02.setNumeroHorasLaboradas96(campo);
        }
        
        // IBC for other parafiscal contributions is always written as an empty fill of width 9
        // over 665..673, and no input value reaches it.
        campo = new CampoLeido1747();
        campo.setTipoDato(TipoDatoType.N);
        campo.setPosIni(665);
        campo.setPosFin(673);
        campo.setNombreCampo("IBC OTROS PARAFISCALES");
        campo.setValorCrudo(this.llenarValoresIzquierda("", 9, '0'));
        planillaRegT02.setIBCOtrosParafiscales95(campo);
    }
}
