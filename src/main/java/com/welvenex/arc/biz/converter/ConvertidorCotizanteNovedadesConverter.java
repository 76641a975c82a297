package com.welvenex.arc.biz.converter;

import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Convertidor del campo Código de novedades.
 */

public class ConvertidorCotizanteNovedadesConverter {

	private static final Logger logger = Logger.getLogger(PlanillaArcCotizanteNovedadesConverter.class.getName());	
		
	/**
	 * Obtiene una colección de novedades en el formato de la planilla ARC. Parseo del campo Código de novedades,
	 * cuyos valores van separados por "|" y se identifican por su posición.
	 * 
	 * @param campoNovedades Campo novedades
	 * @return novedades Colección de novedades.
	 * @throws ApplicationException 
	 */
	public static Collection<NovedadDTO> obtenerNovedades(String campoNovedades) throws ApplicationException{
		
		// Every field between "|" separators keeps its position, even when empty, and an empty
		// field creates no novedad. A null campoNovedades throws
		// NullPointerException here.
		String[] campos = campoNovedades.split("\\|", -1);
		
		Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO>();
		
		int indice = 0;
		
		NovedadDTO novedadDTO = null;
		
		// This is the 1-based position of the current field, and it decides which novedad the
		// field stands for. For example, in "X|R|EPS01", field 1 is Ingreso, field 2 is Retiro and
		// field 3 is Traslado desde otra EPS.
		int numNov = 1;
		
		// The result keeps field order, with one NovedadDTO per field in positions 1 to 16. An
		// empty or separator-only input gives an empty collection.
		while( indice < campos.length ) {
			
		  String field = campos[indice++];
		
		  if(field != null && field.length() > 0) {
		
			  // Fields past position 16 match no case and are skipped, but the counter still
			  // advances.
			  switch (numNov) {
			    	// The token's value selects the subsystem. See crearNovedadIngreso.
			    	case 1: // Ingreso
			    		novedadDTO = crearNovedadIngreso(field);
			    		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);
			    		novedades.add(novedadDTO);
	        			break;
			    	case 2: // Retiro
			    		novedadDTO = crearNovedadRetiro(field);
			    		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro);
			    		 novedades.add(novedadDTO);
	        			break;
			    	// In positions 3 to 6 the field text is stored as given, as the administradora
			    	// code.
			    	case 3: // Traslado desde otra EPS
			    		novedadDTO = crearNovedadTdeTaeTdpTap(field, NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS);
			    		novedades.add(novedadDTO);
			    		break;
			    	case 4: // Traslado a otra EPS o EOC
			    		novedadDTO = crearNovedadTdeTaeTdpTap(field, NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC);
			    		novedades.add(novedadDTO);
			    		break;
			    	case 5: // Traslado desde otra administradora de pensiones
			    		novedadDTO = crearNovedadTdeTaeTdpTap(field, NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones);
			    		novedades.add(novedadDTO);
			    		break;
			    	case 6: // Traslado a otra administradora de pensiones
			    		novedadDTO = crearNovedadTdeTaeTdpTap(field, NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones);
			    		novedades.add(novedadDTO);
			    		break;
			    	// From position 7 on, the field's content is not read. Only the presence of a
			    	// token at that position creates the novedad.
			    	case 7: // Variación permanente de salario
			    		novedadDTO = new NovedadDTO();
			    		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
			    		novedades.add(novedadDTO);
			    		break;
			    	case 8: // Variación transitoria de salario
						novedadDTO = new NovedadDTO();
						novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
						novedades.add(novedadDTO);
			    		break;
			    	case 9: // Suspensión temporal del contrato o licencia no remunerada
						novedadDTO = new NovedadDTO();
						novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
						novedades.add(novedadDTO);
			    		break;	    
			    	case 10: // Incapacidad temporal por enfermedad
			    		novedadDTO = new NovedadDTO();
						novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad);
						novedades.add(novedadDTO);
						break;
			    	case 11: // Licencia de maternidad o paternidad
			    		novedadDTO = new NovedadDTO();
						novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad);
						novedades.add(novedadDTO);
						break;
			    	case 12: // Vacaciones
			    		novedadDTO = new NovedadDTO();
						novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VACVacaciones);
						novedades.add(novedadDTO);
			    		break;	    		
			    	case 13: // Aporte voluntario
			    		novedadDTO = new NovedadDTO();
						novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario);
						novedades.add(novedadDTO);
			    		break;
			    	case 14: // Variación de centros de trabajo
			    		novedadDTO = new NovedadDTO();
						novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo);
						novedades.add(novedadDTO);
						break;
			    	case 15: // Incapacidad por accidente de trabajo o enfermedad profesional
			    		novedadDTO = new NovedadDTO();
						novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional);
						novedades.add(novedadDTO);	    		
			    		break;
			    	case 16: // Corrección
			    		novedadDTO = new NovedadDTO();
						novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.CORCorreccion);
						novedades.add(novedadDTO);	    		
			    		break;	    		
			  }
		  }
		  
		  // The counter advances on every token, even one that made no novedad, so that positions
		  // stay aligned.
		  numNov++;
		    
		}
		
		return novedades;
	}

	/**
	 * Builds a traslado novedad of the given type, carrying codigoAdm as the administradora code
	 * without any check.
	 */
	private static NovedadDTO crearNovedadTdeTaeTdpTap(String codigoAdm, NovedadesCotizanteEnPlanillaType novedadesCotizanteEnPlanillaType) throws ApplicationException {
		
		NovedadDTO novedadDTO = new NovedadDTO();
		
		novedadDTO.setTipoNovedad(novedadesCotizanteEnPlanillaType);
		
		novedadDTO.setCodAdministradora(codigoAdm);
		
		return novedadDTO;
	}
	
	/**
	 * Maps the Retiro indicator, ignoring case: X is all subsystems, R is riesgo and P is pensión.
	 * Any other value leaves tipoRET unset.
	 */
	private static NovedadDTO crearNovedadRetiro(String ret){
		NovedadDTO novedadDTO = new NovedadDTO();

		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro);
		
		if ("X".equalsIgnoreCase(ret)){
			novedadDTO.setTipoRET(SubsistemasNovedadType.TODOS);
		}else if("R".equalsIgnoreCase(ret)){
			novedadDTO.setTipoRET(SubsistemasNovedadType.RIESGO);
		}else if("P".equalsIgnoreCase(ret)){
			novedadDTO.setTipoRET(SubsistemasNovedadType.PENSION);
		}
		
		return novedadDTO;
	}    

	/**
	 * crearNovedadIngreso():
	 * Crea el objeto correspondiente al tipo Ingreso.
	 *
	 * @param ing. Indicador del subsistema al que aplica el ingreso.
	 */
	private static NovedadDTO crearNovedadIngreso(String ing){
		// Only X (all subsystems) and R (riesgo) are recognized, ignoring case. Any other value,
		// such as P, leaves tipoING unset.
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);
		if ("X".equalsIgnoreCase(ing)){
			novedadDTO.setTipoING(SubsistemasNovedadType.TODOS);
		}else if("R".equalsIgnoreCase(ing)){
			novedadDTO.setTipoING(SubsistemasNovedadType.RIESGO);
		}
		return novedadDTO;
	}
	
}
