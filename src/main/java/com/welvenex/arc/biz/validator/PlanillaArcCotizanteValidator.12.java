package com.welvenex.arc.biz.validator;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.transfer.ExcepcionNuevaSLNDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Validates an ARC planilla contributor's type-02 records when they carry an SLN (suspension) or
 * COM (commission) mark. Each check returns ExcepcionNuevaSLNDTO objects and never throws on a
 * rule violation.
 */
public class PlanillaArcCotizanteValidator {

  /**
   * Valida que las novedades no se suministren en el registro de SLN/COM.
   *
   * @param planillaRegT02
   * @param tipoPlanilla tipo de planilla
   * @return excepciones encontradas
   * @throws ApplicationException
   */
  private Collection<ExcepcionNuevaSLNDTO> validarNovedadesSLNCOM(
  PlanillaRegT02 planillaRegT02, TipoPlanillaType tipoPlanilla) throws ApplicationException
  {
    //Variables
    ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = null;
    // This list is replaced in every branch below, so each DTO holds exactly one exception for
    // error 20123. The arguments are the offending field and its field name.
    Collection<ApplicationException> excepciones = null;

    // One DTO is added per novelty found. A record carrying several novelties therefore appears
    // several times, once per field. The result is empty, not null, when nothing is found.
    Collection<ExcepcionNuevaSLNDTO> excepcionesExc = new ArrayList<ExcepcionNuevaSLNDTO>();

    //Validar que las novedades no se suministren
    //traslado EPS
    if (planillaRegT02.getTDETrasladoEPS17Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getTDETrasladoEPS17(),
              planillaRegT02.getTDETrasladoEPS17().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    if (planillaRegT02.getTAETrasladoEPS18Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getTAETrasladoEPS18(),
              planillaRegT02.getTAETrasladoEPS18().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //traslado pension
    if (planillaRegT02.getTDPTrasladoPension19Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getTDPTrasladoPension19(),
              planillaRegT02.getTDPTrasladoPension19().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    if (planillaRegT02.getTAPTrasladoPension20Type() != null){
      excepciones = new ArrayList<ApplicationException>();
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getTAPTrasladoPension20(),
              planillaRegT02.getTAPTrasladoPension20().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Modificacion Salario
    if (planillaRegT02.getVSPVariacionPermanenteSalario21Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getVSPVariacionPermanenteSalario21(),
              planillaRegT02.getVSPVariacionPermanenteSalario21().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    if (planillaRegT02.getVSTVariacionTransitoriaSalario23Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getVSTVariacionTransitoriaSalario23(),
              planillaRegT02.getVSTVariacionTransitoriaSalario23().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Incapacidades
    if (planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getIGEIncapacidadTmpEnfermedadG25(),
              planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    if (planillaRegT02.getLMALicenciaMaternidad26Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException(20123,
          new Object[] { planillaRegT02.getLMALicenciaMaternidad26(),
              planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Vacaciones
    if (planillaRegT02.getVACVacaciones27Type() != null) {
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones = new ArrayList<ApplicationException>();
      //se crea la exepcion
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getVACVacaciones27(),
              planillaRegT02.getVACVacaciones27().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Aporte Voluntario
    boolean tieneCom = (planillaRegT02.getSLNSuspensionTmpContrato24Type() == null ||
        !planillaRegT02.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C"))
          ? false : true;
    // The voluntary contribution is rejected only on COM records. On other SLN records it is
    // allowed.
    if (planillaRegT02.getAVPAporteVoluntario28Type() != null && tieneCom) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getAVPAporteVoluntario28(),
              planillaRegT02.getAVPAporteVoluntario28().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Variacion centros de trabajo
    if (planillaRegT02.getVCTVariacionCentrosTrabajo29Type() != null) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getVCTVariacionCentrosTrabajo29(),
              planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Incapacidad IRP: solo se acepta "00" o vacio
    if (!planillaRegT02.getIRPIncapacidad30().getValorCrudo().equalsIgnoreCase("00") &&
        !planillaRegT02.getIRPIncapacidad30().getValorCrudo().equalsIgnoreCase("  ")) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getIRPIncapacidad30(),
              planillaRegT02.getIRPIncapacidad30().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }
    //Correcciones solo se permiten en planillas de correcciones
    if (planillaRegT02.getCorrecciones22Type() != null &&
        (tipoPlanilla == null ||
        !tipoPlanilla.getCodTpPlanilla().equalsIgnoreCase(TipoPlanillaType.
          N_CORRECCIONES.getCodTpPlanilla()))) {
      excepciones = new ArrayList<ApplicationException>();
      excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
      excepciones.add(new ApplicationException( 20123,
          new Object[] { planillaRegT02.getCorrecciones22(),
              planillaRegT02.getCorrecciones22().getNombreCampo() }));
      excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
      excepcionNuevaSLNDTO.setRegistroconErrores(planillaRegT02);
      excepcionesExc.add(excepcionNuevaSLNDTO);
    }

    return excepcionesExc;

  }


  /**
   * Runs the health, pension and CCF checks in that order and concatenates their results. An
   * exception from one check stops the later ones.
   */
  private Collection<ExcepcionNuevaSLNDTO> validarAdministradorasSLNCOM(Collection<PlanillaRegT02> diasLaborados,
      PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION) throws ApplicationException
  {

    Collection<ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();

    excepcionesNuevaSLNDTO.addAll(validarAdministradoraSaludIgual(diasLaborados, registroSLN, registroCOMISION));
    excepcionesNuevaSLNDTO.addAll(validarAdministradoraPensionIgual(diasLaborados, registroSLN, registroCOMISION));
    excepcionesNuevaSLNDTO.addAll(validarAdministradoraCCFIgual(diasLaborados, registroSLN, registroCOMISION));

    return excepcionesNuevaSLNDTO;

  }

  /**
   * Checks that all worked days, the SLN record and the COM record share one health administrator
   * (EPS) code. Any of the three inputs may be null. A null input skips its part of the check.
   */
  private Collection<ExcepcionNuevaSLNDTO> validarAdministradoraSaludIgual(Collection<PlanillaRegT02> diasLaborados,
      PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION)
  {
    //codigo de Administradora de Salud dado en los dias laborados
    String codAdmSaludDias = null;
    //codigo de Administradora de Salud dado en el registro de SLN/VAS
    String codAdmSaludSLN = null;
    //codigo de Administradora de Salud dado en el registro de COMISION
    String codAdmSaludComision = null;
    //Confirma la existencia de dias laborados
    boolean existeDiasLaborados = false;
    //Confirma la existencia del registro SLN
    boolean existeSLN = false;
    //coleccion de ExcepcionNuevaSLNDTO que va a ser retornada
    Collection<ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();

    //Se toma todos los dias laborados y se compara con la variable codAdmSaludDias, de la primera comparación
    //codAdmSaludDias contiene el codigo que se asocio en todos los dias laborados y es usada para compararla asociada
    //en la SLN y COM.
    if (diasLaborados != null) {
      // "" means no worked day has been seen yet. It stays "" when the collection is empty. It
      // stays null when the collection itself is null.
      codAdmSaludDias = "";
      for (PlanillaRegT02 e : diasLaborados) {
        existeDiasLaborados = true;
        if (e.getCodEPS33Type() != null) {
          // codAdmSaludDias becomes null when the first worked day has no EPS code. After that,
          // every day that does have a code is flagged.
          if (codAdmSaludDias == null) {
            ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(e);
            excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
          } else if ("".equalsIgnoreCase(codAdmSaludDias)) {
              // The first day with a code fixes the reference. For example, days coded "EPS1",
              // "EPS1", "EPS2" flag only the third day.
              codAdmSaludDias = e.getCodEPS33Type();
            }
            else if (!codAdmSaludDias.equalsIgnoreCase(e.getCodEPS33Type())) {
              ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(e);
              excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
            }
        }
        else {
          if ("".equalsIgnoreCase(codAdmSaludDias)) {
            // This assigns null, which marks the first day as having no EPS code.
            codAdmSaludDias = e.getCodEPS33Type();
          }
          else if (codAdmSaludDias != e.getCodEPS33Type()) {
              ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(e);
              excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
            }
        }
      }
    }

    //Se verifica que la administradora de salud del registro SLN sea igual a la administradora de salud que se encontro
    //en los dias laborados, de no ser asi se añade una ExcepcionNuevaSLNDTO a excepcionesNuevaSLNDTO.
    if (registroSLN != null) {
      // Once an SLN record exists, codAdmSaludSLN is never null. It is "" when the record has no
      // EPS code, so the COM record is then compared against "".
      codAdmSaludSLN = "";
      existeSLN = true;
      if (registroSLN.getCodEPS33Type() != null) {
        codAdmSaludSLN = registroSLN.getCodEPS33Type();
        // The code is compared only when the worked days produced a non-empty reference. The
        // comparison ignores case.
        if (codAdmSaludDias != null && !codAdmSaludDias.equalsIgnoreCase("")) {
          if (!codAdmSaludDias.equalsIgnoreCase(codAdmSaludSLN)) {
            ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroSLN);
            excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
          }

        }
        else if (existeDiasLaborados) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroSLN);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
      }
      else {
        // An SLN record without a code conflicts only when the worked days agreed on a code.
        if (codAdmSaludDias != null && !codAdmSaludDias.equalsIgnoreCase("")) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroSLN);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
      }

    }
    //Se verifica que la administradora de salud del registro COMISION sea igual a la administradora de salud que se encontro
    //en los dias laborados y la del registro de SLN, de no ser asi se añade una ExcepcionNuevaSLNDTO a excepcionesNuevaSLNDTO.
    if (registroCOMISION != null) {
      // The COM record is checked separately against the worked days and against the SLN record.
      // One COM record can therefore produce two DTOs.
      codAdmSaludComision = "";
      if (registroCOMISION.getCodEPS33Type() != null) {
        codAdmSaludComision = registroCOMISION.getCodEPS33Type();
        if (codAdmSaludDias != null && !codAdmSaludDias.equalsIgnoreCase("")) {
          if (!codAdmSaludDias.equalsIgnoreCase(codAdmSaludComision)) {
            ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
            excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
          }
        }
        else if (existeDiasLaborados) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
        // Without an SLN record codAdmSaludSLN stays null, and the COM record is not compared
        // against it. With an SLN record that has no code, any COM code differs from "" and is
        // flagged.
        if (codAdmSaludSLN != null) {
          if (!codAdmSaludSLN.equalsIgnoreCase(codAdmSaludComision)) {
            ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
            excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
          }
        }
        else if (existeSLN) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
      }
      else {
        // A COM record without a code yields at most one DTO here. The worked days take precedence
        // over the SLN record.
        if (codAdmSaludDias != null && !codAdmSaludDias.equalsIgnoreCase("")) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
        else if (codAdmSaludSLN != null && !codAdmSaludSLN.equalsIgnoreCase("")) {
          ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = crearExcepcionAdministradoraInvalidaSalud(registroCOMISION);
          excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
        }
      }
    }

    // Order follows the checks: worked days first, then SLN, then COM.
    return excepcionesNuevaSLNDTO;

  }

}
