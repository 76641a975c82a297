package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

public class PlanillaArcCotizanteValidator {


    /**
     * Clears or reports the novelty marks of a record for sub-type 10. Only SLN is reported, under
     * 20177. The other marked novelties are wiped in place, so the caller's record changes even
     * when the method then throws.
     */
    public void validarRnSubTpCotizante10(PlanillaRegT02 planillaRegT02) throws ApplicationException {
        // Errors are collected and handed over in one call at the end, so every rule below runs
        // before anything is raised.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
      //ERROR : 20177
            String valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
            // Only an exact "X" triggers 20177. A "C", a lowercase "x" or null in SLN passes
            // silently here. Unlike the 20069 rules, the argument array starts with the field
            // object itself, ahead of its name.
            if (esValorMarcado(valorMarca)) {
                    excepciones.add(new ApplicationException(20177, new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
                            planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca,
                            SubTipoCotizanteType.STC_10_RESIDENTE_EXTERIOR.getCodSubTpCotizante() }));
            }
            
            // Las novedades marcadas se limpian en lugar de reportarse
            
            valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
            // All six value holders are set to null so that no representation of the novelty
            // survives. Nulling only some of them would leave a raw or typed value behind for
            // later steps to read.
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getTDETrasladoEPS17().setValorCrudo(null);
                planillaRegT02.getTDETrasladoEPS17().setValorAlfanumerico(null);
                planillaRegT02.getTDETrasladoEPS17().setValorDecimal(null);
                planillaRegT02.getTDETrasladoEPS17().setValorEsperado(null);
                planillaRegT02.getTDETrasladoEPS17().setValorFecha(null);
                planillaRegT02.getTDETrasladoEPS17().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getTAETrasladoEPS18().setValorCrudo(null);
                planillaRegT02.getTAETrasladoEPS18().setValorAlfanumerico(null);
                planillaRegT02.getTAETrasladoEPS18().setValorDecimal(null);
                planillaRegT02.getTAETrasladoEPS18().setValorEsperado(null);
                planillaRegT02.getTAETrasladoEPS18().setValorFecha(null);
                planillaRegT02.getTAETrasladoEPS18().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorCrudo(null);
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorAlfanumerico(null);
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorDecimal(null);
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorEsperado(null);
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorFecha(null);
                planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getLMALicenciaMaternidad26Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getLMALicenciaMaternidad26().setValorCrudo(null);
                planillaRegT02.getLMALicenciaMaternidad26().setValorAlfanumerico(null);
                planillaRegT02.getLMALicenciaMaternidad26().setValorDecimal(null);
                planillaRegT02.getLMALicenciaMaternidad26().setValorEsperado(null);
                planillaRegT02.getLMALicenciaMaternidad26().setValorFecha(null);
                planillaRegT02.getLMALicenciaMaternidad26().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getVACVacaciones27Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getVACVacaciones27().setValorCrudo(null);
                planillaRegT02.getVACVacaciones27().setValorAlfanumerico(null);
                planillaRegT02.getVACVacaciones27().setValorDecimal(null);
                planillaRegT02.getVACVacaciones27().setValorEsperado(null);
                planillaRegT02.getVACVacaciones27().setValorFecha(null);
                planillaRegT02.getVACVacaciones27().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getAVPAporteVoluntario28().setValorCrudo(null);
                planillaRegT02.getAVPAporteVoluntario28().setValorAlfanumerico(null);
                planillaRegT02.getAVPAporteVoluntario28().setValorDecimal(null);
                planillaRegT02.getAVPAporteVoluntario28().setValorEsperado(null);
                planillaRegT02.getAVPAporteVoluntario28().setValorFecha(null);
                planillaRegT02.getAVPAporteVoluntario28().setValorNumerico(null);
            }
            
            valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
            if ( esValorMarcado(valorMarca) ) { 
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorCrudo(null);
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorAlfanumerico(null);
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorDecimal(null);
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorEsperado(null);
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorFecha(null);
                planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorNumerico(null);
            }
            
            // IRP is a count, not a mark. Only values of 1 or more clear the field. Null, 0 and
            // negatives leave it as it is.
            Long valor = planillaRegT02.getIRPIncapacidad30Type();
            if (valor != null && valor.compareTo(Long.valueOf(0)) > 0) {
                planillaRegT02.getIRPIncapacidad30().setValorCrudo(null);
                planillaRegT02.getIRPIncapacidad30().setValorAlfanumerico(null);
                planillaRegT02.getIRPIncapacidad30().setValorDecimal(null);
                planillaRegT02.getIRPIncapacidad30().setValorEsperado(null);
                planillaRegT02.getIRPIncapacidad30().setValorFecha(null);
                planillaRegT02.getIRPIncapacidad30().setValorNumerico(null);
            }
            
            // Runs after all clearing has happened, so the record is already modified if this
            // throws.
            AdicionarAppException.verificaryLanzarException(excepciones);
    }

   
    /**
     * Accepts "L" or "X". The comparison is exact and case-sensitive, and null is never marked.
     */
    private boolean esValorMarcadoVac(String valorMarca) {
        boolean resultado = false;
        if (valorMarca != null && (valorMarca.equals("L") || valorMarca.equals("X"))) {
            resultado = true;
        }
        return resultado;
    }

    // marco con X
    private boolean esValorMarcado(String valorMarca) {
        boolean resultado = false;
        if (valorMarca != null && valorMarca.equals("X")) {
            resultado = true;
        }
        return resultado;
    }

    // marco con X o C
    private boolean esValorMarcadoSln(String valorMarca) {
        boolean resultado = false;
        if (valorMarca != null && (valorMarca.equals("X") || valorMarca.equals("C"))) {
            resultado = true;
        }
        return resultado;
    }

    // marco con C
    private boolean esValorMarcadoCom(String valorMarca) {
        boolean resultado = false;
        if (valorMarca != null && valorMarca.equals("C")) {
            resultado = true;
        }
        return resultado;
    }

    /**
     * Valida la consistencia entre los atributos de valorAporteSalud/valorCotizacionOblSalud;
     * y valorAporteRiesgo/cotOblARP. Existen casos donde los atributos valorAporteRiesgo/cotOblARP se deben informar;
     * estas validaciones se realizan atravez de estos campos (valorCotizacionOblSalud/cotOblARP).
     * @param cotizante
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarAportesSaludRiesgoNR269(PlanillaCotizanteDTO cotizante, PlanillaRegT02 planillaRegT02) throws ApplicationException {
        //Si el aporte a salud es mayor a cero y el aporte a riesgo es nulo o cero, se lanza una excepcion.
        if (cotizante.getTotalAporteSalud() != null && cotizante.getTotalAporteSalud().compareTo(BigDecimal.ZERO) > 0 && (cotizante.getValorAporteRiesgo() == null || cotizante.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) == 0)) {
            // Argument order is the field, then the subsystem that has a value (salud), then the
            // one that is missing (ARP). The second branch reverses the two names.
            throw new ApplicationException(13106, new Object[]{planillaRegT02.getCotOblARP63(),
                    TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(),
                    TipoSubSistemasType.SUBSISTEMA_ARP.getNombre()});
        } else if (cotizante.getValorAporteRiesgo() != null && cotizante.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) > 0 && (cotizante.getTotalAporteSalud() == null || cotizante.getTotalAporteSalud().compareTo(BigDecimal.ZERO) == 0)) {
            //Obtener la obligatoriedad para SALUD.
            ObligatoriedadDTO obligatoriedadDTOSal = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
            // With no obligatoriedad configured for salud, riesgo without salud is accepted.
            if (obligatoriedadDTOSal != null) {
                TipoObligatoriedadType tipoObligatoriedadTypeSalud = obligatoriedadDTOSal.getTpObligatoriedad();
                // Type N exempts the contributor from salud. Any other type, including a null
                // type, makes a missing salud contribution an error.
                if (tipoObligatoriedadTypeSalud != TipoObligatoriedadType.N) {
                    throw new ApplicationException(13106, new Object[]{planillaRegT02.getCotizacionOblSalud55(),
                            TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(),
                            TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre()});
                }
            }
        }
    }



    /**
     * Type 2 only rejects the "C" variant of SLN. An "X" is allowed.
     */
    public void validarRnCotizante2(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //Error : 20214
        String valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        if(esValorMarcadoCom(valorMarca)){
            // Like 20177, 20214 carries the field object before its name, value and contributor
            // code.
            excepciones.add(new ApplicationException(20214,new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(),planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),valorMarca,TipoCotizanteType.TC_2_SERVICIO_DOMESTICO.getCodTpCotizante()}));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);
    }


        /**
         * Type 3 rejects VAC, VCT and a positive IRP, all under 20069. Every violation is
         * reported, not just the first one.
         */
        public void validarRnCotizante3(PlanillaRegT02 planillaRegT02) throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //Error: 20069
        String valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){
            // The 20069 argument order is field name, offending value, contributor type code. It
            // is kept the same in every rule below.
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()}));
        }
        //Error: 20069
        Long valor = planillaRegT02.getIRPIncapacidad30Type();
        // IRP is reported with its numeric value rather than a mark string. Zero and null are
        // accepted.
        if(valor != null && valor.compareTo(Long.valueOf(0)) > 0){
            excepciones.add(new ApplicationException(20069, new Object[]{planillaRegT02.getIRPIncapacidad30().getNombreCampo(), valor, TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()}));
        }

        //Error: 20069
        valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(),valorMarca,TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()}));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);
    }


    /**
     * ERROR 20069
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante12(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        String valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){

            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_12_APRENDICES_DEL_SENA_EN_ETAPA_LECTIVA.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(),valorMarca,TipoCotizanteType.TC_12_APRENDICES_DEL_SENA_EN_ETAPA_LECTIVA.getCodTpCotizante()}));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }
    /**
     * Type 16 only restricts VAC, and only its "X" form.
     */
    public void validarRnCotizante16(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //ERROR : 20069
        String valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getCodTpCotizante()}));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);
    }


     /**
      * Same checks as type 12, but reported with the type 19 code.
      */
     public void validarRnCotizante19(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //Error: 20069
        String valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_19_APRENDICES_DEL_SENA_EN_ETAPA_PRODUCTIVA.getCodTpCotizante()}));
        }
        //Error: 20069
            valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
            if(esValorMarcado(valorMarca)){
                excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(),valorMarca,TipoCotizanteType.TC_19_APRENDICES_DEL_SENA_EN_ETAPA_PRODUCTIVA.getCodTpCotizante()}));
            }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * Type 20 uses different matchers per field: SLN fails only on "C", while VCT fails only on
     * "X".
     */
    public void validarRnCotizante20(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        //ERROR : 20069
        String valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        // An "X" in SLN is allowed for this type.
        if(esValorMarcadoCom(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),valorMarca,TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(),valorMarca,TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante()}));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }


    /**
     * ERROR : 20069
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante21(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        String valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        if(esValorMarcadoSln(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),valorMarca,TipoCotizanteType.TC_21_ESTUDIANTES_DE_POSTGRADO_EN_SALUD.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_21_ESTUDIANTES_DE_POSTGRADO_EN_SALUD.getCodTpCotizante()}));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    
    /**
     * For type 30, TAE fails on "X" or "C", but TDE fails only on "X". Switching either matcher
     * changes which files are rejected.
     */
    public void validarRnCotizante30 (PlanillaRegT02 planillaRegT02) throws ApplicationException {
        
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        //ERROR: 20069
        String valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
        if (esValorMarcadoSln(valorMarca)) {
            excepciones.add(new ApplicationException(20069, new Object[] {planillaRegT02.getTAETrasladoEPS18().getNombreCampo(), valorMarca, TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante() }));
        }
        valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
        if (esValorMarcado(valorMarca)) {
            excepciones.add(new ApplicationException(20069, new Object[] {planillaRegT02.getTDETrasladoEPS17().getNombreCampo(), valorMarca, TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante() }));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * ERROR : 20069
     * @param planillaRegT02
     * @throws ApplicationException
     *
     */

    public void validarRnCotizante31 (PlanillaRegT02 planillaRegT02)throws ApplicationException{

        Collection <ApplicationException> excepciones = new ArrayList<ApplicationException>();

        String valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        if(esValorMarcadoSln(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),valorMarca,TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante()}));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);

        }


     /**
     * ERROR : 20069
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante33(PlanillaRegT02 planillaRegT02) throws ApplicationException{

        Collection <ApplicationException> excepciones= new ArrayList<ApplicationException>();

        String valorMarca = planillaRegT02.getVACVacaciones27Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVACVacaciones27().getNombreCampo(),valorMarca,TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo(),valorMarca,TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(),valorMarca,TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getTAPTrasladoPension20Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getTAPTrasladoPension20().getNombreCampo(),valorMarca,TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()}));
        }
        valorMarca = planillaRegT02.getTDPTrasladoPension19Type();
        if(esValorMarcado(valorMarca)){
            excepciones.add(new ApplicationException(20069,new Object[]{planillaRegT02.getTDPTrasladoPension19().getNombreCampo(),valorMarca,TipoCotizanteType.TC_33_BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL.getCodTpCotizante()}));
        }

        // Does nothing when no mark matched. Otherwise it receives every collected 20069 for this
        // record at once.
        AdicionarAppException.verificaryLanzarException(excepciones);

    }

}
