package com.welvenex.arc.biz.r1747.mngr;
import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ExcepcionNuevaSLNDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesSLNDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Manager for grouped type-2 planilla records: a contributor with several contracts in one file,
 * or a group of worked-days, SLN and commission records. Field encabezado must be set before the
 * SLN/COM validators run, since it is passed to them as the header.
 */
public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {

	private PlanillaArcCotizanteValidator planillaArcCotizanteValidator;
	private LiquidacionPlanillaXArchivoHelper helper;
	private PlanillaArcCotizanteConverter rg02converter;
	private PlanillaAportanteDTO encabezado;


	/**
	 * Processes one contributor's group. With isValidarMultiplesReg false the cross-record day and
	 * multiple-contract checks are skipped, though the IBC cap check still runs for groups of more
	 * than one record. Returns the same group with its converted cotizantes added and the
	 * exception flag set.
	 */
	private GrupoCotizantesDTO procesarGrupoCotizantesTp2PlanillaN(
			GrupoCotizantesDTO grupoCotizantes, ArchivoEnProcesoDTO archivoDto,
			boolean isValidarMultiplesReg) throws ApplicationException {
		ArrayList<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		PlanillaCotizanteDTO czte = null;
		boolean ocurrioExcepcion = false;
		boolean czteTieneAusentismo=false;
		boolean tieneVac = false;
		boolean tieneIGE = false;
		boolean tieneLMA = false;
		boolean tieneIRL = false;
		boolean tieneIngreso = false;
		boolean tieneRetiro=false;
		int czteSinAusentismo = 0;
		int indexRegistros=0;

		// Si el grupo de cotizantes tiene solo un registro no se aplica
		// el proceso de multiples contratos.
		if (grupoCotizantes.size() == 1) {
			// A single record skips the multiple-contract marking and checks; exceptions from this
			// call propagate to the caller instead of being routed per line.
			czte = procesarBeanRegistroT02PlanillaN(grupoCotizantes.getRegistro(0).getBeanA(),grupoCotizantes.getRegistro(0).getBeanC(), archivoDto);
			grupoCotizantes.addCzte(czte);
			return grupoCotizantes;
		}
		
		

		// First pass: find whether any record in the group carries an absence novelty (VAC, IGE,
		// LMA or IRL) before the second pass uses the flag. Without it, a record early in the
		// group could not be judged against an absence that appears later.
		for (PlanillaRegT02 reg : grupoCotizantes.getRegistros()) {
			tieneVac = reg.getVACVacaciones27Type() != null
					&& (reg.getVACVacaciones27Type().equalsIgnoreCase("X") || (reg.getVACVacaciones27Type() != null && reg
							.getVACVacaciones27Type().equalsIgnoreCase("L")));
			tieneIGE = reg.getIGEIncapacidadTmpEnfermedadG25Type() != null
					&& reg.getIGEIncapacidadTmpEnfermedadG25Type().equalsIgnoreCase("X");
			tieneLMA = reg.getLMALicenciaMaternidad26Type() != null
					&& reg.getLMALicenciaMaternidad26Type().equalsIgnoreCase("X");
			tieneIRL = reg.getIRPIncapacidad30Type() != null
					&& reg.getIRPIncapacidad30Type().compareTo(0L) != 0;
			// Once true, the flag stays true for the rest of the group.
			if (czteTieneAusentismo==false)
				czteTieneAusentismo=tieneVac||tieneIGE||tieneLMA||tieneIRL;
			
		}
		
		for (PlanillaRegT02 reg : grupoCotizantes.getRegistros()) {
			reg.setRegistroAgrupadoMultiplesContratos(true);
			reg.getBeanA().setRegistroAgrupadoMultiplesContratos(true);
			reg.getBeanC().setRegistroAgrupadoMultiplesContratos(true);
			
			// Only the last record of the group is marked as the adjustment record.
			if (indexRegistros==grupoCotizantes.size()-1){
				reg.setRegistroAjusteMultiplesContratos(true);
				reg.getBeanA().setRegistroAjusteMultiplesContratos(true);
				reg.getBeanC().setRegistroAjusteMultiplesContratos(true);
			}				
			tieneVac = reg.getVACVacaciones27Type() != null
					&& (reg.getVACVacaciones27Type().equalsIgnoreCase("X") || (reg.getVACVacaciones27Type() != null && reg
							.getVACVacaciones27Type().equalsIgnoreCase("L")));
			tieneIGE = reg.getIGEIncapacidadTmpEnfermedadG25Type() != null
					&& reg.getIGEIncapacidadTmpEnfermedadG25Type().equalsIgnoreCase("X");
			tieneLMA = reg.getLMALicenciaMaternidad26Type() != null
					&& reg.getLMALicenciaMaternidad26Type().equalsIgnoreCase("X");
			tieneIRL = reg.getIRPIncapacidad30Type() != null
					&& reg.getIRPIncapacidad30Type().compareTo(0L) != 0;
			// A blank or whitespace-only entry-date field counts as no entry.
			tieneIngreso =reg.getINGIngreso15Type()!=null && !reg.getINGIngreso15Type().trim().equals("");
			tieneRetiro = reg.getRETRetiro16Type()!=null && reg.getRETRetiro16Type().equalsIgnoreCase("X");
			if (czteTieneAusentismo==false)
				czteTieneAusentismo=tieneVac||tieneIGE||tieneLMA||tieneIRL;
			
			if (!tieneVac && !tieneIGE && !tieneLMA && !tieneIRL){
				czteSinAusentismo=czteSinAusentismo+1;
			}
			
			// Error 20224 is raised once the group has an absence and more than one record without
			// one, for each further absence-free record that has neither entry nor withdrawal. For
			// example, with records [VAC, none, none], the third record adds one exception.
			if (czteSinAusentismo>1 && czteTieneAusentismo && !tieneRetiro && !tieneIngreso ){
				excepciones.add(new ApplicationException(20224));
				ocurrioExcepcion=true;
			}
				

			// Each record receives the group-wide flag, which was already final after the first
			// pass.
			reg.setGrupoCztesNovAusentismo(czteTieneAusentismo);
			reg.getBeanC().setGrupoCztesNovAusentismo(czteTieneAusentismo);

			try {
				czte = procesarBeanRegistroT02PlanillaN(reg.getBeanA(),reg.getBeanC(), archivoDto);
				
				// A null result marks the group as failed but still lets the remaining records be
				// processed.
				if(czte == null) {
					ocurrioExcepcion = true;
				} else {
					grupoCotizantes.addCzte(czte);
				}
				
			} catch (ApplicationException exc) {
				// The error is reported against this record's file line, and processing continues
				// with the next record.
				helper.manejarExcepcionesSemanticas(exc, reg, reg.getNumeroLineaArchivo());
				ocurrioExcepcion = true;
			}
			indexRegistros = indexRegistros + 1;
		}
		

		try {
			// The cross-record days check runs only on a clean group that has an absence.
			if (czteTieneAusentismo && !ocurrioExcepcion && isValidarMultiplesReg)
				validarDiasAportesMulplesContratos(grupoCotizantes, archivoDto,true);
		} catch (ApplicationException exc) {
			// Group-level errors are reported on the first record's line.
			helper.manejarExcepcionesSemanticas(exc, grupoCotizantes.getRegistros().get(0),
					grupoCotizantes.getRegistros().get(0).getNumeroLineaArchivo());
			ocurrioExcepcion = true;
		}
		
		if(!ocurrioExcepcion) {

			if(isValidarMultiplesReg) 
				validacionesCotizantesMultiplesContratosPlanillaN(grupoCotizantes, archivoDto);
			
		} else {
			// Collected 20224 exceptions are thrown here when processing failed; the IBC cap check
			// below runs only if that does not throw.
			AdicionarAppException.verificaryLanzarException(excepciones);
		}
		try {
			if(grupoCotizantes.size() > 1) {
				ArrayList<PlanillaCotizanteDTO> cotizantesC = new ArrayList<PlanillaCotizanteDTO>();
				for(PlanillaRegT02 bean : grupoCotizantes.getRegistros()) {
					if(bean.getBeanC() != null) {
						PlanillaCotizanteDTO planillaCotizanteDTO = rg02converter.convertirPlanillaRegT02(bean.getBeanC());
						cotizantesC.add(planillaCotizanteDTO);
					}
				}
				// The IBC cap check receives the converted C beans of every record, and it may add
				// to excepciones, which are thrown just below.
				this.validarTopeIBCMultiplesContratos(grupoCotizantes.getRegistros().get(0), cotizantesC, archivoDto, excepciones);
			}
			
		} catch (ApplicationException exc) {
			helper.manejarExcepcionesSemanticas(exc, grupoCotizantes.getRegistros().get(0), grupoCotizantes.getRegistros().get(0).getNumeroLineaArchivo());
			ocurrioExcepcion = true;
		}
		
		if(!excepciones.isEmpty()) {
			AdicionarAppException.verificaryLanzarException(excepciones);
		}
		
		// Callers read this flag to decide whether to run later group validations.
		grupoCotizantes.setOcurrioExcepcion(ocurrioExcepcion);
		
		return grupoCotizantes;
	}


	/**
	 * Se procesan los registros de dias laborados y los registros SLN y de comision del grupo.
	 */
	private GrupoCotizantesSLNDTO procesarGrupoCotizantesSlnComTp2(
			GrupoCotizantesSLNDTO grupoCotizantes, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		
		PlanillaCotizanteDTO planillaCotizanteSlnDTO=null;
		PlanillaCotizanteDTO planillaCotizanteComDTO=null; 
		GrupoCotizantesDTO grupoDiasLab=null;
		boolean excepcionPrevia = false;
		boolean isValidarMultiplesReg=false;
		// Holds the previous record's Law 1607 exoneration type so that each record can be
		// compared with the one before it. It stays null until the first record is seen, so the
		// first record is never rejected.
		String valorAnteriorExonerado1607 = null;
		
		grupoCotizantes.setEdicionRegTp2Corrector(archivoDto.isEdicionRegTp2Corrector());
		
		grupoDiasLab = new GrupoCotizantesDTO();
		if(!grupoCotizantes.getRegistrosDiasLaborados().isEmpty()){
			
			isValidarMultiplesReg = grupoCotizantes.getRegistrosDiasLaborados().size() > 1;
			/*
			 * Todos los registros del grupo deben reportar el mismo valor de exonerado Ley 1607
			 */
			for(PlanillaRegT02 diaLaborado: grupoCotizantes.getRegistrosDiasLaborados()){
				try {
					
					diaLaborado.setRegistroAgrupadoNuevaSLN(true);
					diaLaborado.setRegistroDiasLaboradosNuevaSLN(true);
					// This sets the grouped flag a second time; it has no further effect.
					diaLaborado.setRegistroAgrupadoNuevaSLN(true);
					
					// A mismatch is rejected only when the contributor file itself is not under
					// Law 1607.
					if(valorAnteriorExonerado1607 != null && !archivoDto.isAportanteLey1607() 
							&& !valorAnteriorExonerado1607.equals(diaLaborado.getCotizanteExoneradoLey160776Type())) {
						// The rejected record is still left out of grupoDiasLab, because
						// addRegistro is skipped after the throw.
						throw  new ApplicationException(20155, new Object[]{diaLaborado.getCotizanteExoneradoLey160776()});
					}
					
					valorAnteriorExonerado1607 = diaLaborado.getCotizanteExoneradoLey160776Type();
					
					grupoDiasLab.addRegistro(diaLaborado);
					
				} catch (ApplicationException exc) {
					helper.manejarExcepcionesSemanticas(exc, diaLaborado, diaLaborado.getNumeroLineaArchivo());
					diaLaborado.setExcepcion(exc);
					excepcionPrevia = true;
				}
			}
			
			// The worked-days group goes through the general type-2 routine with multiple-record
			// validation turned off; the cross-record days check runs at the end of this method
			// instead.
			grupoDiasLab = procesarGrupoCotizantesTp2(grupoDiasLab, archivoDto, false);
			
			for(PlanillaCotizanteDTO czte:grupoDiasLab.getCotizantes())
				grupoCotizantes.addCotizanteDL(czte);
				
		}
		
		if(grupoCotizantes.isTieneSln()){
			try {
				
				grupoCotizantes.getRegistroSLN().setRegistroAgrupadoNuevaSLN(true);
				planillaCotizanteSlnDTO = procesarBeanRegistroT02(grupoCotizantes.getRegistroSLN(), archivoDto);
				grupoCotizantes.setCotizanteSLN(planillaCotizanteSlnDTO);
				
				// The SLN cotizante is added to the worked-days group after that group has been
				// processed, so the final days check also covers it. The exoneration check below
				// runs after conversion.
				grupoDiasLab.addCzte(planillaCotizanteSlnDTO);
				
				if(valorAnteriorExonerado1607 != null && !archivoDto.isAportanteLey1607() 
						&& !valorAnteriorExonerado1607.equals(grupoCotizantes.getRegistroSLN().getCotizanteExoneradoLey160776Type())) {
					throw  new ApplicationException(20155, new Object[]{grupoCotizantes.getRegistroSLN().getCotizanteExoneradoLey160776()});
				}
				
				valorAnteriorExonerado1607 = grupoCotizantes.getRegistroSLN().getCotizanteExoneradoLey160776Type();
				
			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, grupoCotizantes.getRegistroSLN(), grupoCotizantes.getRegistroSLN().getNumeroLineaArchivo());
				grupoCotizantes.getRegistroSLN().setExcepcion(exc);
				excepcionPrevia = true;
			}
			
		}
		if(grupoCotizantes.isTieneCom()) {
			Collection<ApplicationException> excepcionesFSPCom=null; 
			try {
				grupoCotizantes.getRegistroCOMISION().setRegistroAgrupadoNuevaSLN(true);
				planillaCotizanteComDTO = procesarBeanRegistroT02(grupoCotizantes.getRegistroCOMISION(), archivoDto);
				grupoCotizantes.setCotizanteCOMISION(planillaCotizanteComDTO);
				grupoDiasLab.addCzte(planillaCotizanteComDTO);
				
				if(valorAnteriorExonerado1607 != null && !archivoDto.isAportanteLey1607() 
						&& !valorAnteriorExonerado1607.equals(grupoCotizantes.getRegistroCOMISION().getCotizanteExoneradoLey160776Type())) {
					throw  new ApplicationException(20155, new Object[]{grupoCotizantes.getRegistroCOMISION().getCotizanteExoneradoLey160776()});
				}
				
				valorAnteriorExonerado1607 = grupoCotizantes.getRegistroCOMISION().getCotizanteExoneradoLey160776Type();
				
				// FSP attempt errors on the commission record are reported one by one and block
				// the later FSP adjustment check, but the record's exception field is not set.
				excepcionesFSPCom = planillaArcCotizanteValidator.validarIntentosAportesFSPRegistroComision(grupoCotizantes.getRegistroCOMISION(), planillaCotizanteComDTO, encabezado);				
				for(ApplicationException excepcion:excepcionesFSPCom){
					helper.manejarExcepcionesSemanticas(excepcion, grupoCotizantes.getRegistroCOMISION(), grupoCotizantes.getRegistroCOMISION().getNumeroLineaArchivo());
					excepcionPrevia = true;
				}
			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, grupoCotizantes.getRegistroCOMISION(), grupoCotizantes.getRegistroCOMISION().getNumeroLineaArchivo());
				grupoCotizantes.getRegistroCOMISION().setExcepcion(exc);
				excepcionPrevia = true;
			}
		}
		Collection<ApplicationException> excepcionesFSP=null;
		Collection<ExcepcionNuevaSLNDTO> excepcionesSln=null;
		if(grupoCotizantes.isTieneCom() || grupoCotizantes.isTieneSln()){
			// The SLN cotizante is preferred as the reference; the commission cotizante is used
			// only when no SLN record exists.
			excepcionesSln=planillaArcCotizanteValidator.validarDatosSLNCOM(grupoCotizantes, planillaCotizanteSlnDTO != null ? planillaCotizanteSlnDTO : planillaCotizanteComDTO, encabezado);
			for(ExcepcionNuevaSLNDTO excepcionCom:excepcionesSln){
				for(ApplicationException excepcion:excepcionCom.getExcepcionesRegistro()){
					helper.manejarExcepcionesSemanticas(excepcion, excepcionCom.getRegistroconErrores(), excepcionCom.getRegistroconErrores().getNumeroLineaArchivo());
					// When a commission record exists, all SLN/COM errors are attached to it, even
					// if they were raised on the SLN record.
					if(grupoCotizantes.isTieneCom()) 
							grupoCotizantes.getRegistroCOMISION().setExcepcion(excepcion);
					else
						grupoCotizantes.getRegistroSLN().setExcepcion(excepcion);
					excepcionPrevia = true;
				}
			}
		}
		
		// The FSP adjustment check runs only when no earlier error occurred. Its errors go on the
		// SLN record, or else on the last worked-days record.
		if(!excepcionPrevia && !grupoDiasLab.isOcurrioExcepcion()) {
			excepcionesFSP = planillaArcCotizanteValidator.validarFSPsAjustadoSLN(grupoCotizantes, encabezado);
			for(ApplicationException excepcion:excepcionesFSP){
				PlanillaRegT02 beanError = null;
				if(grupoCotizantes.isTieneSln()){
					beanError = grupoCotizantes.getRegistroSLN();
				} else if(grupoCotizantes.getCantidadRegistrosDL() > 0) {
					beanError = (PlanillaRegT02) ((ArrayList) grupoCotizantes.getRegistrosDiasLaborados()).get(grupoCotizantes.getCantidadRegistrosDL()-1);
				}
				helper.manejarExcepcionesSemanticas(excepcion, beanError, beanError.getNumeroLineaArchivo());
				beanError.setExcepcion(excepcion);
			}
		}
		// A voluntary contribution (AVP) on the SLN record is rejected when worked-days records
		// are present too.
		if(grupoCotizantes.getCotizantesDiasLaborados() != null && !grupoCotizantes.getCotizantesDiasLaborados().isEmpty() && grupoCotizantes.getCotizanteSLN() != null) {
			PlanillaRegT02 beanError = grupoCotizantes.getRegistroSLN();
			for(NovedadDTO nov:grupoCotizantes.getCotizanteSLN().getNovedades()){
				if(nov.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario)) {
					helper.manejarExcepcionesSemanticas(new ApplicationException(12033, new Object[]{beanError.getAVPAporteVoluntario28(), beanError.getAVPAporteVoluntario28Type()}),
							beanError, beanError.getNumeroLineaArchivo());
					beanError.setExcepcion(new ApplicationException(12033));

				}
			}
		}
		
		
		try{
			// Errors found here are only reported; they do not change the returned group's state.
			if(isValidarMultiplesReg && !grupoDiasLab.isOcurrioExcepcion())
				validarDiasAportesMulplesContratos(grupoDiasLab,archivoDto,false);

		}catch(ApplicationException exc){
			helper.manejarExcepcionesSemanticas(exc,grupoDiasLab.getRegistros().get(0),grupoDiasLab.getRegistros().get(0).getNumeroLineaArchivo());
		}
		
		return grupoCotizantes;
	}

}
