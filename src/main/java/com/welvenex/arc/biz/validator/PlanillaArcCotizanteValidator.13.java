package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.transfer.ExcepcionNuevaSLNDTO;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Contains private helpers that compare the pension and CCF administrators across the
 * days-worked, SLN and commission records, and that build validation exceptions for invalid
 * administrators or entry and withdrawal conflicts.
 */
public class PlanillaArcCotizanteValidator {

	
	/**
	 * Checks that the pension administrator code agrees across the days-worked records, the SLN
	 * record and the commission record. Each mismatch adds its own exception, tied to the
	 * offending record, so one record can appear more than once.
	 */
	private Collection <ExcepcionNuevaSLNDTO> validarAdministradoraPensionIgual(Collection <PlanillaRegT02> diasLaborados,
			PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION){
		String codAdmPensionDias=null;
		String codAdmPensionSLN=null;
		String codAdmPensionComision=null;

		/* variables auxiliares */
		boolean existeDiasLaborados=false;
		boolean existeSLN=false;

		Collection <ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();

		// A null collection leaves codAdmPensionDias as null. Otherwise "" marks that no code has
		// been seen yet. An empty collection keeps "" and leaves existeDiasLaborados false.
		if(diasLaborados != null){
			/* debe haber tipo de codigo de administradora de pension igual en todos los dias de nomina*/
			codAdmPensionDias="";
			for (PlanillaRegT02 e : diasLaborados) {
				existeDiasLaborados=true;
				// Days whose code is null are skipped. They neither set the reference code nor get
				// flagged.
				if(e.getCodAdmPension31Type()!=null){	
					if(codAdmPensionDias==null){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(e);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}
					else{
						// The first non-null code becomes the reference, and later days are
						// compared with it ignoring case. For example, days with "A", "a" and "B"
						// flag only the "B" day.
						if("".equalsIgnoreCase(codAdmPensionDias)){
							codAdmPensionDias=e.getCodAdmPension31Type();	
						}
						else{
							if(!codAdmPensionDias.equalsIgnoreCase(e.getCodAdmPension31Type())){	
								ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(e);
								excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
							}
						}
					}
				}
			}
		}
		// codAdmPensionSLN stays null when there is no SLN record and becomes "" when the record
		// exists without a code. The commission check further down relies on this difference.
		if (registroSLN != null) {
			existeSLN=true;
			codAdmPensionSLN="";
			if(registroSLN.getCodAdmPension31Type() != null){
				codAdmPensionSLN=registroSLN.getCodAdmPension31Type();
				if(codAdmPensionDias!=null && !codAdmPensionDias.equalsIgnoreCase("")){
					if(!codAdmPensionDias.equalsIgnoreCase(codAdmPensionSLN)){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroSLN);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}	
				}
				else{
					// Days exist but none carried a code, so an SLN record that does carry one is
					// flagged.
					if(existeDiasLaborados){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroSLN);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}		
				}
			}
			else{
				// The SLN record has no code while the days do, so it is flagged.
				if(codAdmPensionDias!=null && !codAdmPensionDias.equalsIgnoreCase("")){
					ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroSLN);
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
				}						
			}
		}
		// The commission record is checked against the days and then against the SLN record. A
		// commission code can therefore earn two exceptions, one for each comparison.
		if(registroCOMISION!=null){
			codAdmPensionComision="";
			if(registroCOMISION.getCodAdmPension31Type() != null){
				codAdmPensionComision=registroCOMISION.getCodAdmPension31Type();
				if(codAdmPensionDias!=null && !codAdmPensionDias.equalsIgnoreCase("")){
					if(!codAdmPensionDias.equalsIgnoreCase(codAdmPensionComision)){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}	
				}
				else{
					if(existeDiasLaborados){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}		
				}
				// When an SLN record exists without a code, codAdmPensionSLN is "". A non-empty
				// commission code then never matches it and is flagged.
				if(codAdmPensionSLN!=null){
					if(!codAdmPensionSLN.equalsIgnoreCase(codAdmPensionComision)){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}	
				}
				else{
					if(existeSLN){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
					}
				}
			}
			else{
				// A commission record without a code is flagged at most once. The days' code is
				// checked first and the SLN code only when the days have none.
				if(codAdmPensionDias!=null && !codAdmPensionDias.equalsIgnoreCase("")){
					ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
				}
				else{
					if(codAdmPensionSLN!=null && !codAdmPensionSLN.equalsIgnoreCase("")){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaPension(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
					}
				}
			}
		}
		// The list is empty when every present code agrees or when all three inputs are null.
		return excepcionesNuevaSLNDTO;		
	}
	

	/**
	 * Same comparison rules as the pension check, applied to the CCF code read through
	 * getCodCCF35Type.
	 */
	private Collection <ExcepcionNuevaSLNDTO> validarAdministradoraCCFIgual(Collection <PlanillaRegT02> diasLaborados,
			PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION){
		String codAdmCCFDias=null;
		String codAdmCCFSLN=null;
		String codAdmCCFComision=null;
		
		/*variables auxiliares*/
		boolean existeDiasLaborados=false;
		boolean existeSLN=false;

		Collection <ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();

			if(diasLaborados != null){
				/* debe haber tipo de codigo de administradora CCF igual en todos los dias de nomina*/
				codAdmCCFDias="";	
				for (PlanillaRegT02 e : diasLaborados) {
					existeDiasLaborados=true;
					if(e.getCodCCF35Type()!=null){	
						if(codAdmCCFDias==null){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(e);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
						else{
							// The first non-null CCF code becomes the reference, and later days
							// are compared with it ignoring case.
							if("".equalsIgnoreCase(codAdmCCFDias)){
								codAdmCCFDias=e.getCodCCF35Type();	
							}
							else{
								if(!codAdmCCFDias.equalsIgnoreCase(e.getCodCCF35Type())){	
									ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(e);
									excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
								}
							}
						}
					}
				}
			}
			// codAdmCCFSLN becomes "" for an SLN record without a code and stays null with no
			// record. The commission comparison below depends on that.
			if (registroSLN != null) {
				codAdmCCFSLN="";
				if(registroSLN.getCodCCF35Type() != null){
					codAdmCCFSLN=registroSLN.getCodCCF35Type();
					if(codAdmCCFDias!=null && !codAdmCCFDias.equalsIgnoreCase("")){
						if(!codAdmCCFDias.equalsIgnoreCase(codAdmCCFSLN)){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroSLN);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}	
					}
					else{
						if(existeDiasLaborados){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroSLN);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}		
					}
				}
				else{
					if(codAdmCCFDias!=null && !codAdmCCFDias.equalsIgnoreCase("")){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroSLN);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
					}				
				}
			}
			if(registroCOMISION!=null){
				codAdmCCFComision="";
				if(registroCOMISION.getCodCCF35Type() != null){
					codAdmCCFComision=registroCOMISION.getCodCCF35Type();
					if(codAdmCCFDias!=null && !codAdmCCFDias.equalsIgnoreCase("")){
						if(!codAdmCCFDias.equalsIgnoreCase(codAdmCCFComision)){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}	
					}
					else{
						if(existeDiasLaborados){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}		
					}
					// Comparing with "" flags any commission code when the SLN record had none.
					if(codAdmCCFSLN!=null){
						if(!codAdmCCFSLN.equalsIgnoreCase(codAdmCCFComision)){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}	
					}
					else{
						if(existeSLN){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
					}
				}
				else{
					// A commission record without a code is flagged once, for the days' code first
					// and otherwise for the SLN code.
					if(codAdmCCFDias!=null && !codAdmCCFDias.equalsIgnoreCase("")){
						ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
						excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
					}
					else{
						if(codAdmCCFSLN!=null && !codAdmCCFSLN.equalsIgnoreCase("")){
							ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO=crearExcepcionAdministradoraInvalidaCCF(registroCOMISION);
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);	
						}
					}
				}
			}
			return excepcionesNuevaSLNDTO;		
	}
	

	/**
	 * <p> Funcion que crea un mensaje de excepcion de administradora de salud invalida.
     * @param registroBean Registro a que se le genera la excepcion
	 * </p>
	 */
	private ExcepcionNuevaSLNDTO crearExcepcionAdministradoraInvalidaSalud(PlanillaRegT02 registroBean) {
		// Builds one DTO holding a single exception, code 20125, tied to the given record. The
		// message uses getCodEPS33 rather than a Type getter.
		ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();			
		Collection <ApplicationException> excepciones=null;					
		excepciones= new ArrayList<ApplicationException>();//crear el mensaje
		excepciones.add(new ApplicationException(20125,new Object[]{registroBean.getCodEPS33()," administradora de salud invalida "}));

		excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
		excepcionNuevaSLNDTO.setRegistroconErrores(registroBean);
		return excepcionNuevaSLNDTO;
	}

    

	/**
	 * <p> Funcion que crea un mensaje de excepcion de administradora de pension invalida.
     * @param registroBean Registro a que se le genera la excepcion
	 * </p>
	 */
	private ExcepcionNuevaSLNDTO crearExcepcionAdministradoraInvalidaPension(PlanillaRegT02 registroBean) {
		// Comparisons use getCodAdmPension31Type, but the message argument comes from
		// getCodAdmPension31.
		ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();			
		Collection <ApplicationException> excepciones=null;					
		excepciones= new ArrayList<ApplicationException>();//crear el mensaje
		excepciones.add(new ApplicationException(20125,new Object[]{registroBean.getCodAdmPension31()," administradora de pension invalida "}));

		excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
		excepcionNuevaSLNDTO.setRegistroconErrores(registroBean);
		return excepcionNuevaSLNDTO;
	}

	 
	/**
	 * <p> Funcion que crea un mensaje de excepcion de administradora CCF invalida.
     * @param registroBean Registro a que se le genera la excepcion
	 * </p>
	 */
	private ExcepcionNuevaSLNDTO crearExcepcionAdministradoraInvalidaCCF(PlanillaRegT02 registroBean) {
		// Comparisons use getCodCCF35Type, but the message argument comes from getCodCCF35.
		ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();			
		Collection <ApplicationException> excepciones=null;					
		excepciones= new ArrayList<ApplicationException>();//crear el mensaje
		excepciones.add(new ApplicationException(20125,new Object[]{registroBean.getCodCCF35()," administradora CCF invalida "}));

		excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
		excepcionNuevaSLNDTO.setRegistroconErrores(registroBean);
		return excepcionNuevaSLNDTO;
	}

	
	/**
	 * Flags entry (ING) and withdrawal (RET) markers on the SLN and commission records. A marker
	 * counts as present when its Type getter returns non-null.
	 */
	private Collection <ExcepcionNuevaSLNDTO> validarINGoRETenSLNyCOM(
			Collection <PlanillaRegT02> diasLaborados,
			PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION) throws ApplicationException {
		
		Collection <ApplicationException> excepciones=null;
		Collection <ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();
		ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = null;

		boolean retSLN=false;
		boolean ingSLN=false;
		boolean ingComision=false;
		boolean retComision=false;
		
		boolean existeDias=false;
		boolean existeComision=false;
		boolean existeSLN=false;		
		
		//Si existe un registro de SLN
		if(registroSLN!=null){
			existeSLN=true;
			if(registroSLN.getINGIngreso15Type()!=null){
				ingSLN=true;
			}
			if(registroSLN.getRETRetiro16Type()!=null){
				retSLN=true;
			}
		}
		//si existe registro de comision
		if(registroCOMISION!=null){
			existeComision=true;
			if(registroCOMISION.getINGIngreso15Type()!=null){
				ingComision=true;
			}
			if(registroCOMISION.getRETRetiro16Type()!=null){
				retComision=true;
			}
		}
		// With day records, every ING or RET on the SLN or commission record is reported as 20136.
		// Each one gets its own DTO, so up to four can be added.
		if(existeDias){//Si existe algun registro de dias laborados
			if(ingSLN){
				//20136 Si hay ing. SLN no se debe registrar ing. en datos generales, se debe tomar en SLN
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				// The message carries the field object together with its getNombreCampo name, read
				// from the same record the DTO points to.
				excepciones.add(new ApplicationException(20136,new Object[]{registroSLN.getINGIngreso15(),registroSLN.getINGIngreso15().getNombreCampo()}));
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}
			if(retSLN){
				//20136 Si hay ret. SLN no se debe registrar ret. en datos generales, se debe tomar en SLN
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				excepciones.add(new ApplicationException(20136,new Object[]{registroSLN.getRETRetiro16(),registroSLN.getRETRetiro16().getNombreCampo()}));
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}
			
			if(ingComision){
				//20136 Si hay ing. COMISION no se debe registrar ing. en datos generales, se debe tomar en COMISION
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				excepciones.add(new ApplicationException(20136,new Object[]{registroCOMISION.getINGIngreso15(),registroCOMISION.getINGIngreso15().getNombreCampo()}));
		
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}
			if(retComision){
				//20136 Si hay ret. COMISION no se debe registrar ret. en datos generales, se debe tomar en COMISION
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				excepciones.add(new ApplicationException(20136,new Object[]{registroCOMISION.getRETRetiro16(),registroCOMISION.getRETRetiro16().getNombreCampo()}));
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}			
		}
		else{//si no existe algun registro de dias
			// Without day records, an SLN record together with an ING on the commission record is
			// reported as 20137 against the commission record.
			if(existeSLN && ingComision){
				//20137 Si hay registro SLN no se debe registrar ing. en COMISION
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				excepciones.add(new ApplicationException(20137,new Object[]{registroCOMISION.getINGIngreso15(),registroCOMISION.getINGIngreso15().getNombreCampo()}));
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}
			// Without day records, a RET on the SLN record while a commission record also exists
			// is reported as 20144 against the SLN record. It can be added alongside a 20137.
			if(!existeDias && existeSLN && existeComision && retSLN){
				//20144 ret. en SLN cuando tambien existe registro de COMISION
				excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();					
				excepciones= new ArrayList<ApplicationException>();//crear el mensaje
				excepciones.add(new ApplicationException(20144,new Object[]{registroSLN.getRETRetiro16(),registroSLN.getRETRetiro16().getNombreCampo()}));
				excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
				excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
				excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);															
			}
		}
		// Every message is wrapped in a separate DTO, so callers get one entry per rule that
		// fired.
		return excepcionesNuevaSLNDTO;			
	}

	
}
