package com.welvenex.arc.biz.validator;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.transfer.ExcepcionNuevaSLNDTO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Checks the days reported per subsystem for one contributor against the month length, and
 * describes each deviation as an ExcepcionNuevaSLNDTO tied to the SLN or commission record.
 */
public class PlanillaArcCotizanteValidator {

	/**
	 * Valida el total de días por cada subsistema con respecto a los días registrados, la SLN y la comisión
	 */
	private Collection<ExcepcionNuevaSLNDTO> validarTotalDiasSLNCOM(Collection<PlanillaRegT02> diasLaborados, PlanillaRegT02 registroSLN, PlanillaRegT02 registroCOMISION,PlanillaCotizanteDTO planillaCotizanteDTO
			,PlanillaAportanteDTO encabezado)
			throws ApplicationException {
		// Each flagged record gets its own new list, so exceptions never mix between records or
		// subsystems.
		Collection<ApplicationException> excepciones = null;
		// Returned even when nothing is flagged, so callers get an empty collection and never
		// null.
		Collection<ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO = new ArrayList<ExcepcionNuevaSLNDTO>();
		ExcepcionNuevaSLNDTO excepcionNuevaSLNDTO = null;
		boolean existeRegistroSLN = false;
		boolean existeRegistroComision = false;
		Long totalDiasPension = 0L;
		Long totalDiasSalud = 0L;
		Long totalDiasCCF = 0L;
		Long totalDiasARP = 0L;
		// Expected total of days in the period for every type except 45, which is checked against
		// diasMesCotizante45. For example, 20 worked days plus 10 SLN days gives 30, which is
		// accepted; 20 plus 5 gives 25 and goes to the shortfall checks.
		Long diasMes = 30L;
		Long diasMesCotizante45=29L;//En el caso de ser cotizante 45, los días máximos a pagar son 29
		Long numDiasLabPensionDias = 0L;
		Long numDiasLabSaludDias = 0L;
		Long numDiasLabCCFDias = 0L;
		Long numDiasLabARPDias = 0L;
		Long numDiasLabPensionSLN = 0L;
		Long numDiasLabSaludSLN = 0L;
		Long numDiasLabCCFSLN = 0L;
		Long numDiasLabARPSLN = 0L;
		Long numDiasLabPensionCOM = 0L;
		Long numDiasLabSaludCOM = 0L;
		Long numDiasLabCCFCOM = 0L;
		Long numDiasLabARPCOM = 0L;
		boolean ingDias = false;
		boolean retDias = false;
		boolean ingSLN = false;
		boolean retSLN = false;
		boolean ingComision = false;
		boolean retComision = false;
		boolean datoRequeridoPension = false;
		boolean datoRequeridoSalud = false;
		boolean datoRequeridoCCF = false;
		boolean datoRequeridoARP = false;
		// Set only from the worked-day records. Only the CCF and ARP shortfall checks look at it;
		// pension and health ignore it.
		boolean novedadPermiteDmenor30 = false;
		// Type 4 skips all accumulation, so every total stays 0, and every branch that would flag
		// a record also requires this flag to be false. The result for this type is always an
		// empty collection.
		boolean existeCzteTipo4=false;
		//Codigos de administradoras
		String admSalud = null;
		String admPension = null;
		String admCCF = null;
		String admARP = null;
		
		
		// Only the ARP code comes from the contributor. The pension, health and CCF codes come
		// from the SLN or commission record read below.
		if(planillaCotizanteDTO!=null){
			admARP = planillaCotizanteDTO.getCodigoAdmARP();
		}
		//Si me encuentro con un tipo cotizante 4, podre asumir que sus días cotizados son 0
		if(planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante()!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante())){
			existeCzteTipo4=true;
		}

		// Valido que existan días laborados
		if (diasLaborados != null && !existeCzteTipo4) {
			// Recorro los días laborados y acumulo los días por subsistema.
			for (PlanillaRegT02 e : diasLaborados) {
				// Obtengo los días laborados de por subsistema
				numDiasLabPensionDias = numDiasLabPensionDias + e.getNumDiasCotizadosPension36().getValorNumerico();
				numDiasLabSaludDias = numDiasLabSaludDias + e.getNumDiasCotizadosEPS37().getValorNumerico();
				numDiasLabCCFDias = numDiasLabCCFDias + e.getNumDiasCCF39().getValorNumerico();
				numDiasLabARPDias = numDiasLabARPDias + e.getNumDiasARP38().getValorNumerico();
				// Verifico los ingresos y Retiros.
				if (e.getINGIngreso15Type() != null) {
					ingDias = true;
				}
				if (e.getRETRetiro16Type() != null) {
					retDias = true;
				}
				
				
				//Verifico que no se haya reportado una novedad que permita que los días no sean 30, si estas aplican se requiere que los días sean menores a 30
				if ((e.getLMALicenciaMaternidad26Type() != null || 
					e.getVACVacaciones27Type() != null || 
					(e.getIRPIncapacidad30Type() != null && e.getIRPIncapacidad30Type() > 0) ||
						e.getIGEIncapacidadTmpEnfermedadG25Type() != null)) {
					novedadPermiteDmenor30 = true;
				}
			}
		}

		// Valido que existan días laborados por SLN y recorro el registro con la SLN
		if (registroSLN != null && !existeCzteTipo4) {
			// Records that an SLN row is present. This flag, not the day count, decides whether
			// the SLN record can be blamed later.
			existeRegistroSLN = true;
			// Obtengo los días laborados de por subsistema
			numDiasLabPensionSLN = numDiasLabPensionSLN + registroSLN.getNumDiasCotizadosPension36().getValorNumerico();
			numDiasLabSaludSLN = numDiasLabSaludSLN + registroSLN.getNumDiasCotizadosEPS37().getValorNumerico();
			numDiasLabCCFSLN = numDiasLabCCFSLN + registroSLN.getNumDiasCCF39().getValorNumerico();
			numDiasLabARPSLN = numDiasLabARPSLN + registroSLN.getNumDiasARP38().getValorNumerico();
			// Verifico los ingresos y Retiros
			if (registroSLN.getINGIngreso15Type() != null) {
				ingSLN = true;
			}
			if (registroSLN.getRETRetiro16Type() != null) {
				retSLN = true;
			}
			// Obtengo los códigos de administradora reportados con la SLN.
			admPension = registroSLN.getCodAdmPension31Type();
			admSalud = registroSLN.getCodEPS33Type();
			admCCF = registroSLN.getCodCCF35Type();
		}
		if (registroCOMISION != null && !existeCzteTipo4) {
			// When both records exist, every error branch checks the commission record first, so
			// only the commission record is flagged.
			existeRegistroComision = true;
			// Obtengo los días laborados para el registro de comisión
			numDiasLabPensionCOM = numDiasLabPensionCOM + registroCOMISION.getNumDiasCotizadosPension36().getValorNumerico();
			numDiasLabSaludCOM = numDiasLabSaludCOM + registroCOMISION.getNumDiasCotizadosEPS37().getValorNumerico();
			numDiasLabCCFCOM = numDiasLabCCFCOM + registroCOMISION.getNumDiasCCF39().getValorNumerico();
			numDiasLabARPCOM = numDiasLabARPCOM + registroCOMISION.getNumDiasARP38().getValorNumerico();

			// Verifico los ingresos y Retiros del registro de comisión
			if (registroCOMISION.getINGIngreso15Type() != null) {
				ingComision = true;
			}
			if (registroCOMISION.getRETRetiro16Type() != null) {
				retComision = true;
			}

			// Obtengo los códigos de administradora reportados con la COMISION.
			admPension = registroCOMISION.getCodAdmPension31Type();
			admSalud = registroCOMISION.getCodEPS33Type();
			admCCF = registroCOMISION.getCodCCF35Type();
		}

		// Calculo el total de días por subsistema.
		totalDiasPension = numDiasLabPensionDias + numDiasLabPensionSLN + numDiasLabPensionCOM;
		totalDiasSalud = numDiasLabSaludDias + numDiasLabSaludSLN + numDiasLabSaludCOM;
		totalDiasCCF = numDiasLabCCFDias + numDiasLabCCFSLN + numDiasLabCCFCOM;
		totalDiasARP = numDiasLabARPDias + numDiasLabARPSLN + numDiasLabARPCOM;

		// Realizo la validación por subsistemas cuando el total de días sea diferente a diasMes
		// Pensión
		if (totalDiasPension.compareTo(diasMes) != 0
				&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))
				|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()) 
						&& totalDiasPension.compareTo(diasMesCotizante45) != 0)) {
			// Si total de días es menor a diasMes, Valido si requiere realizar registro en la SLN
			if (totalDiasPension.compareTo(diasMes) < 0
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))
					|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()) 
								&& totalDiasPension.compareTo(diasMesCotizante45) < 0)) {
				// Si no hay un Ingreso o retiro por SLN o comision y si no existe una novedad de ingreso o retiro este podría ser novedad
				// de ingreso o retiro por días laborados
				if (!ingDias && !ingSLN && !ingComision && !retDias && !retSLN && !retComision && planillaCotizanteDTO!=null) {
					// Valido bajo la matriz de obligatoriedad si requiere registro por SLN/comisión.
					ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
					// R always requires the record. O requires it only when an administrator code
					// was reported. N, and any other value, leave the flag false.
					switch (obligatoriedadDTO.getTpObligatoriedad()) {
					case R:
						datoRequeridoPension = true;
						break;
					case O:
						// An empty code counts the same as a missing one.
						if (admPension != null && !admPension.equalsIgnoreCase("")) {
							datoRequeridoPension = true;
						}
						break;
					case N:
						datoRequeridoPension = false;
						break;
					default:
						break;
					}
					if(datoRequeridoPension && !existeCzteTipo4){
						// Both error codes carry the blamed record's pension days and the combined
						// total. Type 45 gets code 20146; every other type gets 20124.
						if(existeRegistroComision){
							// Requiere registro por SLN,generando la excepción y 
							// agrego la excepción a la colección de excepciones y retorno el resultado.
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(20146,new Object[]{registroCOMISION.getNumDiasCotizadosPension36(),totalDiasPension}));
							}else{
								excepciones.add(new ApplicationException(20124,new Object[]{registroCOMISION.getNumDiasCotizadosPension36(),totalDiasPension}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}else if(existeRegistroSLN){
							// Registro de moficación de SLN
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(20146,new Object[]{registroSLN.getNumDiasCotizadosPension36(),totalDiasPension}));
							}else{
								excepciones.add(new ApplicationException(20124,new Object[]{registroSLN.getNumDiasCotizadosPension36(),totalDiasPension}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
					}
				}
			} else if (totalDiasPension.compareTo(diasMes) > 0 
					&& (planillaCotizanteDTO==null || planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))
					|| (planillaCotizanteDTO!=null &&  planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()) 
									&& totalDiasPension.compareTo(diasMesCotizante45) > 0)) {
				// Si total de días es mayor a diasMes, Requiere modificar el registro del periodo en la SLN. generando la excepción y agrego
				// la excepción a la colección de excepciones y retorno el resultado.
				if (existeRegistroComision && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(20146,new Object[]{registroCOMISION.getNumDiasCotizadosPension36(),totalDiasPension}));
					}else{
						excepciones.add(new ApplicationException(20124,new Object[]{registroCOMISION.getNumDiasCotizadosPension36(),totalDiasPension}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				} else if (existeRegistroSLN && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(20146,new Object[]{registroSLN.getNumDiasCotizadosPension36(),totalDiasPension}));
					}else{
						excepciones.add(new ApplicationException(20124,new Object[]{registroSLN.getNumDiasCotizadosPension36(),totalDiasPension}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				}
			}
		}
		// Salud
		if (totalDiasSalud.compareTo(diasMes) != 0
				&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))
				||(planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
					&& totalDiasSalud.compareTo(diasMesCotizante45) != 0)) {
			// Si total de días es menor a diasMes, Valido si requiere realizar registro en la SLN
			if (totalDiasSalud.compareTo(diasMes) < 0 
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))||(planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
							&& totalDiasSalud.compareTo(diasMesCotizante45) < 0)) {
				// Si no hay un Ingreso o retiro por SLN o comision y si no existe una novedad de ingreso o retiro este podría ser novedad
				// de ingreso o retiro por días laborados
				if (!ingDias && !ingSLN && !ingComision && !retDias && !retSLN && !retComision && planillaCotizanteDTO!=null) {
					// Valido bajo la matriz de obligatoriedad si requiere registro por SLN/comisión.
					ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);
					switch (obligatoriedadDTO.getTpObligatoriedad()) {
					case R:
						datoRequeridoSalud = true;
						break;
					case O:
						if (admSalud != null && !admSalud.equalsIgnoreCase("")) {
							datoRequeridoSalud = true;
						}
						break;
					case N:
						datoRequeridoSalud = false;
						break;
					default:
						break;
					}

					if(datoRequeridoSalud && !existeCzteTipo4){
						if(existeRegistroComision){
							// Requiere registro por SLN,generando la excepción y 
							// agrego la excepción a la colección de excepciones y retorno el resultado.
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(20146,new Object[]{registroCOMISION.getNumDiasCotizadosEPS37(),totalDiasSalud}));
							}
							// Se valida si es una secretaría de comisión de servicios
							else if(encabezado.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)&& encabezado.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) && numDiasLabSaludSLN.equals(0L) 
									&& new BigDecimal(registroSLN.getIBCSalud43().getValorCrudo()).equals(new BigDecimal(0))
									&& registroSLN.getTarifaSalud54().getValorDecimal().toString().equals("0.00000") 
									&& planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante())
									&& planillaCotizanteDTO.getIdSubtipoCotizante().equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante())){
								// En este caso no se genera error
							}
							else{
								excepciones.add(new ApplicationException(20124,new Object[]{registroCOMISION.getNumDiasCotizadosEPS37(),totalDiasSalud}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}else if(existeRegistroSLN){
							// Registro de moficación de SLN
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(20146,new Object[]{registroSLN.getNumDiasCotizadosEPS37(),totalDiasSalud}));
							}
							// Se valida si es una secretaría de comisión de servicios
							else if(encabezado.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)&& encabezado.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) && numDiasLabSaludSLN.equals(0L) 
									&& new BigDecimal(registroSLN.getIBCSalud43().getValorCrudo()).equals(new BigDecimal(0))
									&& registroSLN.getTarifaSalud54().getValorDecimal().toString().equals("0.00000") 
									&& planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante())
									&& planillaCotizanteDTO.getIdSubtipoCotizante().equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante())){
								// En este caso no se genera error
							}
							else{
								excepciones.add(new ApplicationException(20124,new Object[]{registroSLN.getNumDiasCotizadosEPS37(),totalDiasSalud}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
					}
				}
				//Si total de dias es mayor a diasMes
			} else if (totalDiasSalud.compareTo(diasMes) > 0 
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))
						|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())&& totalDiasSalud.compareTo(diasMesCotizante45) > 0) ) {
				// Si total de días es mayor a diasMes, Requiere modificar el registro del periodo en la SLN. generando la excepción y agrego
				// la excepción a la colección de excepciones y retorno el resultado.
				if (existeRegistroComision && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(20146,new Object[]{registroCOMISION.getNumDiasCotizadosEPS37(),totalDiasSalud}));
					}else{
						excepciones.add(new ApplicationException(20124,new Object[]{registroCOMISION.getNumDiasCotizadosEPS37(),totalDiasSalud}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				} else if (existeRegistroSLN && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(20146,new Object[]{registroSLN.getNumDiasCotizadosEPS37(),totalDiasSalud}));
					}else{
						excepciones.add(new ApplicationException(20124,new Object[]{registroSLN.getNumDiasCotizadosEPS37(),totalDiasSalud}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				}
			}
		}
		// CCF
		if (totalDiasCCF.compareTo(diasMes) != 0
				&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
					|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
							&& totalDiasCCF.compareTo(diasMesCotizante45) != 0)){
			// Si total de días es menor a diasMes, Valido si requiere realizar registro en la SLN
			if (totalDiasCCF.compareTo(diasMes) < 0
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
						|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
								&& totalDiasCCF.compareTo(diasMesCotizante45) < 0)) {
				// Si no hay un Ingreso o retiro por SLN o comision y si no existe una novedad de ingreso o retiro este podría ser novedad
				// de ingreso o retiro por días laborados
				if (!ingDias && !ingSLN && !ingComision && !retDias && !retSLN && !retComision && !novedadPermiteDmenor30 && planillaCotizanteDTO!=null) {
					// Valido bajo la matriz de obligatoriedad si requiere registro por SLN/comisión.
					ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);
					switch (obligatoriedadDTO.getTpObligatoriedad()) {
					case R:
						datoRequeridoCCF = true;
						break;
					case O:
						if (admCCF != null && !admCCF.equalsIgnoreCase("")) {
							datoRequeridoCCF = true;
						}
						break;
					case N:
						datoRequeridoCCF = false;
						break;
					default:
						break;
					}
					if(datoRequeridoCCF && !existeCzteTipo4){
						if(existeRegistroComision){
							// Requiere registro por SLN,generando la excepción y 
							// agrego la excepción a la colección de excepciones y retorno el resultado.
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(20146,new Object[]{registroCOMISION.getNumDiasCCF39(),totalDiasCCF}));
							}else{
								excepciones.add(new ApplicationException(20124,new Object[]{registroCOMISION.getNumDiasCCF39(),totalDiasCCF}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}else if(existeRegistroSLN){
							// Registro de moficación de SLN
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(20146,new Object[]{registroSLN.getNumDiasCCF39(),totalDiasCCF}));
							}else{
								excepciones.add(new ApplicationException(20124,new Object[]{registroSLN.getNumDiasCCF39(),totalDiasCCF}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
					}
				}
			} else if (totalDiasCCF.compareTo(diasMes) > 0 
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
						|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
								&& totalDiasCCF.compareTo(diasMesCotizante45) > 0)) {
				// Si total de días es mayor a diasMes, Requiere modificar el registro del periodo en la SLN. generando la excepción y agrego
				// la excepción a la colección de excepciones y retorno el resultado.
				if (existeRegistroComision && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(20146,new Object[]{registroCOMISION.getNumDiasCCF39(),totalDiasCCF}));
					}else{
						excepciones.add(new ApplicationException(20124,new Object[]{registroCOMISION.getNumDiasCCF39(),totalDiasCCF}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				} else if (existeRegistroSLN && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(20146,new Object[]{registroSLN.getNumDiasCCF39(),totalDiasCCF}));
					}else{
						excepciones.add(new ApplicationException(20124,new Object[]{registroSLN.getNumDiasCCF39(),totalDiasCCF}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				}
			}
		}
		// ARP
		if (totalDiasARP.compareTo(diasMes) != 0
				&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
					|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
							&& totalDiasARP.compareTo(diasMesCotizante45) != 0)) {
			// Si total de días es menor a diasMes, Valido si requiere realizar registro en la SLN
			if (totalDiasARP.compareTo(diasMes) < 0
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
						|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
								&& totalDiasARP.compareTo(diasMesCotizante45) < 0)) {
				// Si no hay un Ingreso o retiro por SLN o comision y si no existe una novedad de ingreso o retiro este podría ser novedad
				// de ingreso o retiro por días laborados
				if (!ingDias && !ingSLN && !ingComision && !retDias && !retSLN && !retComision && !novedadPermiteDmenor30 && planillaCotizanteDTO!=null) {
					// Valido bajo la matriz de obligatoriedad si requiere registro por SLN/comisión.
					ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);
					switch (obligatoriedadDTO.getTpObligatoriedad()) {
					case R:
						datoRequeridoARP = true;
						break;
					case O:
						// Besides a non-empty code, this also requires an SLN novelty registered
						// for the contributor.
						if (admARP != null && !admARP.equalsIgnoreCase("") && planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)!=null){
							datoRequeridoARP = true;
						}
						// This assignment runs after the test above, so under O the flag always
						// ends up false and the record is not required.
						datoRequeridoARP = false;
						break;
					case N:
						datoRequeridoARP = false;
						break;
					default:
						break;
					}
					if(datoRequeridoARP && !existeCzteTipo4){
						if(existeRegistroComision){
							// Requiere registro por SLN,generando la excepción y 
							// agrego la excepción a la colección de excepciones y retorno el resultado.
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(20146,new Object[]{registroCOMISION.getNumDiasARP38(),totalDiasARP}));
							}else{
								excepciones.add(new ApplicationException(20124,new Object[]{registroCOMISION.getNumDiasARP38(),totalDiasARP}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}else if(existeRegistroSLN){
							// Registro de moficación de SLN
							excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
							excepciones = new ArrayList<ApplicationException>();
							//Si el cotizante es tipo 45 debe generarse un erro 20146
							if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
								excepciones.add(new ApplicationException(20146,new Object[]{registroSLN.getNumDiasARP38(),totalDiasARP}));
							}else{
								excepciones.add(new ApplicationException(20124,new Object[]{registroSLN.getNumDiasARP38(),totalDiasARP}));
							}
							excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
							excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
							// Agrego el registro a la colección de excepciones
							excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
						}
					}
				}
			} else if (totalDiasARP.compareTo(diasMes) > 0 
					&& (planillaCotizanteDTO==null || (planillaCotizanteDTO!=null && !planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) 
						|| (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())
								&& totalDiasARP.compareTo(diasMesCotizante45) > 0)) {
				// Si total de días es mayor a diasMes, Requiere modificar el registro del periodo en la SLN. generando la excepción y agrego
				// la excepción a la colección de excepciones y retorno el resultado.
				if (existeRegistroComision && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(20146,new Object[]{registroCOMISION.getNumDiasARP38(),totalDiasARP}));
					}else{
						excepciones.add(new ApplicationException(20124,new Object[]{registroCOMISION.getNumDiasARP38(),totalDiasARP}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroCOMISION);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				} else if (existeRegistroSLN && !existeCzteTipo4) {
					excepcionNuevaSLNDTO = new ExcepcionNuevaSLNDTO();
					excepciones = new ArrayList<ApplicationException>();
					//Si el cotizante es tipo 45 debe generarse un erro 20146
					if (planillaCotizanteDTO!=null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())){
						excepciones.add(new ApplicationException(20146,new Object[]{registroSLN.getNumDiasARP38(),totalDiasARP}));
					}else{
						excepciones.add(new ApplicationException(20124,new Object[]{registroSLN.getNumDiasARP38(),totalDiasARP}));
					}
					excepcionNuevaSLNDTO.setExcepcionesRegistro(excepciones);
					excepcionNuevaSLNDTO.setRegistroconErrores(registroSLN);
					// Agrego el registro a la colección de excepciones
					excepcionesNuevaSLNDTO.add(excepcionNuevaSLNDTO);
				}
			}
		}
		// Holds at most one entry per subsystem check, so up to four entries, possibly for the
		// same record.
		return excepcionesNuevaSLNDTO;
	}

	/**
	 * Checks that the voluntary pension contribution fields parse as numbers. It collects every
	 * failure first and then raises them together, so one bad field does not hide the others.
	 */
	private void validarCamposAVP(PlanillaRegT02 bean, boolean isPlanillaI) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		try {
			// The getter is called only for its parsing; a NumberFormatException from it marks the
			// field as invalid.
			bean.getApVolAfiliadoPensionObl48Type();
		} catch (NumberFormatException nfe) {
			// Code 20001 carries the raw field and its field name.
			excepciones.add(new ApplicationException(20001, new Object[] {
				bean.getApVolAfiliadoPensionObl48(), bean.getApVolAfiliadoPensionObl48().getNombreCampo() }));
		}
		try {
			bean.getCotVolAportantePensionObl49Type();
		} catch (NumberFormatException nfe) {
			excepciones.add(new ApplicationException(20001, new Object[] {
				bean.getCotVolAportantePensionObl49(), bean.getCotVolAportantePensionObl49().getNombreCampo() }));
		}
		// Fuera de la planilla I, el valor no retenido por aportes voluntarios debe ser numérico
		if(!isPlanillaI){
			try {
				// Long.parseLong accepts only an integer with an optional sign. Decimals, blanks
				// or null all fail this check.
				Long.parseLong(bean.getValorNoRetApVol53Type());
			} catch (NumberFormatException nfe) {
				excepciones.add(new ApplicationException(20001, new Object[] {
					bean.getValorNoRetApVol53(), bean.getValorNoRetApVol53().getNombreCampo() }));
			}
		}
		// Raises the collected exceptions together when the list is not empty.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}
}
