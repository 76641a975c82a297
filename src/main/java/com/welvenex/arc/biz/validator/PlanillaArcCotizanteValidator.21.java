package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Rules that apply to a T02 record according to its contributor type (52, 53 or 54). Each rule
 * either clears a field in place or records error 20069 for it, so the caller's bean is changed
 * even when the method ends in an exception.
 */
public class PlanillaArcCotizanteValidator {

    /**
     * validarRnCotizante52
     *
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante52(PlanillaRegT02 planillaRegT02) throws ApplicationException {

        // Errors accumulate here and are only passed on at the last line. Every clearing step
        // therefore runs before any error from this method can leave it.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        String valorMarca = null; 
        //TraslaObligEntidadSalu
        valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
        // Clearing sets all six value slots to null, not just the raw one. A slot left behind
        // could still be read as a value for a field that must stay empty for this type.
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getTAETrasladoEPS18().setValorCrudo(null);
            planillaRegT02.getTAETrasladoEPS18().setValorAlfanumerico(null);
            planillaRegT02.getTAETrasladoEPS18().setValorDecimal(null);
            planillaRegT02.getTAETrasladoEPS18().setValorEsperado(null);
            planillaRegT02.getTAETrasladoEPS18().setValorFecha(null);
            planillaRegT02.getTAETrasladoEPS18().setValorNumerico(null);
        }
        valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getTDETrasladoEPS17().setValorCrudo(null);
            planillaRegT02.getTDETrasladoEPS17().setValorAlfanumerico(null);
            planillaRegT02.getTDETrasladoEPS17().setValorDecimal(null);
            planillaRegT02.getTDETrasladoEPS17().setValorEsperado(null);
            planillaRegT02.getTDETrasladoEPS17().setValorFecha(null);
            planillaRegT02.getTDETrasladoEPS17().setValorNumerico(null);
        }
        
        //Campo 19
        valorMarca = planillaRegT02.getTDPTrasladoPension19Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getTDPTrasladoPension19().setValorCrudo(null);
            planillaRegT02.getTDPTrasladoPension19().setValorAlfanumerico(null);
            planillaRegT02.getTDPTrasladoPension19().setValorDecimal(null);
            planillaRegT02.getTDPTrasladoPension19().setValorEsperado(null);
            planillaRegT02.getTDPTrasladoPension19().setValorFecha(null);
            planillaRegT02.getTDPTrasladoPension19().setValorNumerico(null);
        }
        valorMarca = planillaRegT02.getTAPTrasladoPension20Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getTAPTrasladoPension20().setValorCrudo(null);
            planillaRegT02.getTAPTrasladoPension20().setValorAlfanumerico(null);
            planillaRegT02.getTAPTrasladoPension20().setValorDecimal(null);
            planillaRegT02.getTAPTrasladoPension20().setValorEsperado(null);
            planillaRegT02.getTAPTrasladoPension20().setValorFecha(null);
            planillaRegT02.getTAPTrasladoPension20().setValorNumerico(null);
        }

        valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorCrudo(null);
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorAlfanumerico(null);
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorDecimal(null);
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorEsperado(null);
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorFecha(null);
            planillaRegT02.getVSTVariacionTransitoriaSalario23().setValorNumerico(null);
        } 
        valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        // Field 24 is tested with esValorMarcadoSln here. In the type 53 and 54 rules the same
        // field goes through esValorMarcado, so the two tests are not interchangeable when this
        // check is moved or copied.
        if (this.esValorMarcadoSln(valorMarca)) {
             // The message arguments are the field bean, its name, the mark found and the type 52
             // code.
             excepciones
               .add(new ApplicationException(20069,
                        new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(),
                                     planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca,
                                     TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE.getCodTpCotizante()
                        })); 
        }
        //Campo 25
        valorMarca = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
        if (this.esValorMarcado(valorMarca)) { 
            // This argument array has no field bean at the front, so it holds three entries. The
            // type 52 code is the third entry here, not the fourth.
            excepciones
               .add(new ApplicationException(20069,
                                             new Object[] { planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getNombreCampo(),  valorMarca,
                                                            TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE
                                                                             .getCodTpCotizante() }));
        } 
        //Campo 26
        valorMarca = planillaRegT02.getLMALicenciaMaternidad26Type();
        if (this.esValorMarcado(valorMarca)) { 
            excepciones
               .add(new ApplicationException(20069,
                                             new Object[] { planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo(),  valorMarca,
                                                            TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE
                                                                             .getCodTpCotizante() }));
        } 
      //Campo 21
        valorMarca = planillaRegT02.getVSPVariacionPermanenteSalario21Type();
        if (this.esValorMarcado(valorMarca)) { 
            excepciones
               .add(new ApplicationException(20069,
                                             new Object[] { planillaRegT02.getVSPVariacionPermanenteSalario21().getNombreCampo(),  valorMarca,
                                                            TipoCotizanteType.TC_52_BENEFICIARIO_PROTECCION_AL_CESANTE
                                                                             .getCodTpCotizante() }));
            
        }
        //Campo 27
        valorMarca = planillaRegT02.getVACVacaciones27Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getVACVacaciones27().setValorCrudo(null);
        planillaRegT02.getVACVacaciones27().setValorAlfanumerico(null);
        planillaRegT02.getVACVacaciones27().setValorDecimal(null);
        planillaRegT02.getVACVacaciones27().setValorEsperado(null);
        planillaRegT02.getVACVacaciones27().setValorFecha(null);
        planillaRegT02.getVACVacaciones27().setValorNumerico(null);
        }
        //Campo 28
        valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getAVPAporteVoluntario28().setValorCrudo(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorAlfanumerico(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorDecimal(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorEsperado(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorFecha(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorNumerico(null);
        }
        //Campo 29
        valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorCrudo(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorAlfanumerico(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorDecimal(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorEsperado(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorFecha(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorNumerico(null);
        }
        //Campo 30
        Long valor =  planillaRegT02.getIRPIncapacidad30Type();
        // Field 30 carries a Long count instead of a mark. Only a value above zero clears the
        // field. Null, zero and negative values leave it as it was.
        if (valor != null && valor.compareTo(0L) > 0) { 
        planillaRegT02.getIRPIncapacidad30().setValorCrudo(null);
        planillaRegT02.getIRPIncapacidad30().setValorAlfanumerico(null);
        planillaRegT02.getIRPIncapacidad30().setValorDecimal(null);
        planillaRegT02.getIRPIncapacidad30().setValorEsperado(null);
        planillaRegT02.getIRPIncapacidad30().setValorFecha(null);
        planillaRegT02.getIRPIncapacidad30().setValorNumerico(null);
        }

        //Campo 8
        valorMarca = planillaRegT02.getColResExt8Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getColResExt8().setValorCrudo(null);
            planillaRegT02.getColResExt8().setValorAlfanumerico(null);
            planillaRegT02.getColResExt8().setValorDecimal(null);
            planillaRegT02.getColResExt8().setValorEsperado(null);
            planillaRegT02.getColResExt8().setValorFecha(null);
            planillaRegT02.getColResExt8().setValorNumerico(null);
        }

        //Campo 48
        valor =  planillaRegT02.getApVolAfiliadoPensionObl48Type();
        // Same numeric rule as field 30. A null or non-positive value keeps field 48 untouched.
        if (valor != null && valor.compareTo(0L) > 0) {
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorCrudo(null);
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorAlfanumerico(null);
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorDecimal(null);
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorEsperado(null);
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorFecha(null);
            planillaRegT02.getApVolAfiliadoPensionObl48().setValorNumerico(null);
        }
        //Campo 49
        valor =  planillaRegT02.getCotVolAportantePensionObl49Type();
        // Same numeric rule. Field 49 is cleared only when its count is greater than zero.
        if (valor != null && valor.compareTo(0L) > 0) { 
             planillaRegT02.getCotVolAportantePensionObl49().setValorCrudo(null);
             planillaRegT02.getCotVolAportantePensionObl49().setValorAlfanumerico(null);
             planillaRegT02.getCotVolAportantePensionObl49().setValorDecimal(null);
             planillaRegT02.getCotVolAportantePensionObl49().setValorEsperado(null);
             planillaRegT02.getCotVolAportantePensionObl49().setValorFecha(null);
             planillaRegT02.getCotVolAportantePensionObl49().setValorNumerico(null);
        }
        //Campo 53
        valorMarca = planillaRegT02.getValorNoRetApVol53Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getValorNoRetApVol53().setValorCrudo(null);
        planillaRegT02.getValorNoRetApVol53().setValorAlfanumerico(null);
        planillaRegT02.getValorNoRetApVol53().setValorDecimal(null);
        planillaRegT02.getValorNoRetApVol53().setValorEsperado(null);
        planillaRegT02.getValorNoRetApVol53().setValorFecha(null);
        planillaRegT02.getValorNoRetApVol53().setValorNumerico(null);
        }
          
        
        //Campo 41
        valorMarca = planillaRegT02.getSalarioIntegral41Type();
        if (this.esValorMarcado(valorMarca)) {
            planillaRegT02.getSalarioIntegral41().setValorCrudo(null);
            planillaRegT02.getSalarioIntegral41().setValorAlfanumerico(null);
            planillaRegT02.getSalarioIntegral41().setValorDecimal(null);
            planillaRegT02.getSalarioIntegral41().setValorEsperado(null);
            planillaRegT02.getSalarioIntegral41().setValorFecha(null);
            planillaRegT02.getSalarioIntegral41().setValorNumerico(null);
        }
        // Reached after every rule has run, so clearing and error collection are complete. With an
        // empty collection nothing is reported from here.
        AdicionarAppException.verificaryLanzarException(excepciones);
    }
    
    /**
     * validarRnCotizante53
     *
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante53(PlanillaRegT02 planillaRegT02) throws ApplicationException {
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        String valorMarca = null;
        
        //Campo 27
        valorMarca = planillaRegT02.getVACVacaciones27Type();
        // The message arguments are the field bean, its name, the mark and the type 53 code, the
        // same layout as the field 24 error below.
        if (this.esValorMarcado(valorMarca)) {
             excepciones
               .add(new ApplicationException(20069,
                        new Object[]{planillaRegT02.getVACVacaciones27(),
                                     planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca,
                                     TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getCodTpCotizante()
                        }));
        }
       //Campo 24
        valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        // This uses esValorMarcado, unlike the type 52 rule for the same field.
        if (this.esValorMarcado(valorMarca)) {
             excepciones
               .add(new ApplicationException(20069,
                        new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(), 
                                     planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca,
                                     TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getCodTpCotizante()
                        }));
        }
        

        AdicionarAppException.verificaryLanzarException(excepciones);
    }
    
    /**
     * validarRnCotizante54
     *
     * @param planillaRegT02
     * @throws ApplicationException
     */
    public void validarRnCotizante54(PlanillaRegT02 planillaRegT02) throws ApplicationException {
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        String valorMarca = null;    
        
        //Campo 24
        valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
        // The error is recorded before any clearing happens, but it is raised only at the end. The
        // clearings below still take effect when field 24 is marked.
        if (this.esValorMarcado(valorMarca)) { 
            excepciones
               .add(new ApplicationException(20069,
                                            new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(), 
                                                           planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(), valorMarca,
                                                           TipoCotizanteType.TC_54_PREPENSIONADO.getCodTpCotizante() }));
        }
        
        
        //Campo 17
        valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
        if (this.esValorMarcado(valorMarca)) {
             planillaRegT02.getTDETrasladoEPS17().setValorCrudo(null);
             planillaRegT02.getTDETrasladoEPS17().setValorAlfanumerico(null);
             planillaRegT02.getTDETrasladoEPS17().setValorDecimal(null);
             planillaRegT02.getTDETrasladoEPS17().setValorEsperado(null);
             planillaRegT02.getTDETrasladoEPS17().setValorFecha(null);
             planillaRegT02.getTDETrasladoEPS17().setValorNumerico(null);

        } 
         
        //Campo 18
        valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getTAETrasladoEPS18().setValorCrudo(null);
        planillaRegT02.getTAETrasladoEPS18().setValorAlfanumerico(null);
        planillaRegT02.getTAETrasladoEPS18().setValorDecimal(null);
        planillaRegT02.getTAETrasladoEPS18().setValorEsperado(null);
        planillaRegT02.getTAETrasladoEPS18().setValorFecha(null);
        planillaRegT02.getTAETrasladoEPS18().setValorNumerico(null);
        } 
        
        //Campo 25
        valorMarca = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorCrudo(null);
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorAlfanumerico(null);
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorDecimal(null);
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorEsperado(null);
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorFecha(null);
        planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().setValorNumerico(null);
        }  
        //Campo 26
        valorMarca = planillaRegT02.getLMALicenciaMaternidad26Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getLMALicenciaMaternidad26().setValorCrudo(null);
        planillaRegT02.getLMALicenciaMaternidad26().setValorAlfanumerico(null);
        planillaRegT02.getLMALicenciaMaternidad26().setValorDecimal(null);
        planillaRegT02.getLMALicenciaMaternidad26().setValorEsperado(null);
        planillaRegT02.getLMALicenciaMaternidad26().setValorFecha(null);
        planillaRegT02.getLMALicenciaMaternidad26().setValorNumerico(null);
        }
        
 
        //Campo 27
        valorMarca = planillaRegT02.getVACVacaciones27Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getVACVacaciones27().setValorCrudo(null);
        planillaRegT02.getVACVacaciones27().setValorAlfanumerico(null);
        planillaRegT02.getVACVacaciones27().setValorDecimal(null);
        planillaRegT02.getVACVacaciones27().setValorEsperado(null);
        planillaRegT02.getVACVacaciones27().setValorFecha(null);
        planillaRegT02.getVACVacaciones27().setValorNumerico(null);
        }
        //Campo 28
        valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getAVPAporteVoluntario28().setValorCrudo(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorAlfanumerico(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorDecimal(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorEsperado(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorFecha(null);
        planillaRegT02.getAVPAporteVoluntario28().setValorNumerico(null);
        }
        //Campo 29
        valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
        if (this.esValorMarcado(valorMarca)) { 
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorCrudo(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorAlfanumerico(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorDecimal(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorEsperado(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorFecha(null);
        planillaRegT02.getVCTVariacionCentrosTrabajo29().setValorNumerico(null);
        }
        //Campo 30
        Long valor =  planillaRegT02.getIRPIncapacidad30Type();
        // The numeric rule is the same as for type 52: only a positive count clears field 30.
        if (valor != null && valor.compareTo(0L) > 0) { 
        planillaRegT02.getIRPIncapacidad30().setValorCrudo(null);
        planillaRegT02.getIRPIncapacidad30().setValorAlfanumerico(null);
        planillaRegT02.getIRPIncapacidad30().setValorDecimal(null);
        planillaRegT02.getIRPIncapacidad30().setValorEsperado(null);
        planillaRegT02.getIRPIncapacidad30().setValorFecha(null);
        planillaRegT02.getIRPIncapacidad30().setValorNumerico(null);
        }    
        
       
        // Any field 24 error is raised here, after the bean has already been changed.
        AdicionarAppException.verificaryLanzarException(excepciones);
    }
}
