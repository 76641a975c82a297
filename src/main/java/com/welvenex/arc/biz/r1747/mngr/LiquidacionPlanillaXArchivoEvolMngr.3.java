package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcARPValidator;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.SubsistemaCalculator;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {

	private ValidacionArchivoDataSource datasourceValidacion = null;
	private PlanillaAportanteDTO encabezado = null;
    
	
	
	/**
	 * Checks the declared ARL IBC against the bounds set by the subsystem's minimum and maximum
	 * counts of smmlv scaled to the reported days.
	 */
	private void validarTopeIBCRiesgosMultiplesRegistros(PlanillaCotizanteDTO cotizante, Collection<ApplicationException> excepciones, BigDecimal smmlv,
			Integer idTpEmpresa, Integer dias, CampoLeido1747 campo, BigDecimal ibcArchivo) throws ApplicationException{
		

        ObligatoriedadDTO cfg = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);    
        
        
		// Obtenemos valores minimos y maximoS de Ibc
		BigDecimal nroMinimoSmmlvs = cfg.getMinIbcCotizadoCantSmmlv();
		BigDecimal nroMaximoSmmlvs = cfg.getMaxIbcCotizadoCantSmmlv();
		
		SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(smmlv,nroMinimoSmmlvs,nroMaximoSmmlvs);

		// Obtenemos la informacion del ibc esperado
		BigDecimal ibcMinimoSinRedondeo = subsistemaCalculator.obtenerMinimoIBCRedondeado(dias);
		// With no configured maximum the upper bound stays null, and the validator receives only a
		// lower limit.
		BigDecimal ibcMaximoSinRedondeo = null;
		
		if(nroMaximoSmmlvs != null){
			ibcMaximoSinRedondeo = subsistemaCalculator.obtenerMaximoIBCRedondeado(dias);				
		}
		
		SubSistemaArcARPValidator subSistemaArcARPValidator = new SubSistemaArcARPValidator(this.datasourceValidacion);
		subSistemaArcARPValidator.definirExcepcionValidarIBCDiasArp(campo, excepciones, ibcArchivo, ibcMinimoSinRedondeo, ibcMaximoSinRedondeo );						
															
	}
	
	/**
	 * Validates that, per subsystem, the days summed over all contracts of a cotizante reach 30
	 * unless an entry or retirement novelty applies; throws one exception grouping every failure.
	 */
	private void validarDiasAportesMulplesContratos( GrupoCotizantesDTO grupoCotizantes,ArchivoEnProcesoDTO archivoDto,
			boolean isPnllaN) throws ApplicationException {
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
		
		int numeroDiasSalud = 0;
		int numeroDiasPen = 0;
		int numeroDiasArl = 0;
		int numeroDiasCcf = 0;
		AporteSubsistemaVO aportePension = null;
		AporteSubsistemaVO aporteSalud = null;
		AporteSubsistemaVO aporteArl = null;
		AporteSubsistemaVO aporteCcf = null;
		Collection<ApplicationException> excepciones = null;
		boolean isAplicaAfp = false;
		boolean isAplicaEps = false;
		boolean isAplicaArl = false;
		boolean isAplicaCcf = false;
		boolean isAplicaNumMenor30Afp = false;
		boolean isAplicaNumMenor30Eps = false;
		boolean isAplicaNumMenor30Arl = false;
		boolean isAplicaNumMenor30Ccf = false;
		PlanillaCotizanteDTO czte = null;
		CampoLeido1747 campo = null;
		StringBuilder listaNovedades = new StringBuilder();
		
		for (PlanillaCotizanteDTO cotizanteDTO : grupoCotizantes.getCotizantes()) {
			// For planilla N the group holds correction pairs, and the days are taken from the
			// corrected C record rather than the row itself.
			if(!isPnllaN) {
				czte = (PlanillaCotizanteDTO) cotizanteDTO;
			} else {
				czte = cotizanteDTO.getCotizanteC();
			}
			
			//Fill options subsistemas
			if (czte.getOpcionesObligatoriedad() == null) {
				czte.setOpcionesObligatoriedad(liqCzteMngr.obtenerOpcionesObligatoriedadCotizante(czte, encabezado));
			}		
			
			aportePension = (AporteSubsistemaVO) czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
			// Once a subsystem is found to apply for any cotizante in the group, the check is
			// skipped for the rest, so one applicable contract is enough to validate the summed
			// days.
			if(!isAplicaAfp) {
				// A subsystem applies when it is mandatory (R), or optional (O) and the row
				// actually declares an administrator or a rate for it.
				isAplicaAfp = TipoObligatoriedadType.R.equals(
						czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION).getTpObligatoriedad())
						|| (TipoObligatoriedadType.O.equals(
								czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION).getTpObligatoriedad())
						&& aportePension != null
						&& (aportePension.getIdAdministradora() != null || aportePension.getTarifaSubsistema() != null));
			 }
			
			// Days are summed across all contracts of the group; the 30-day check below runs on
			// that total, e.g. 15 + 10 days gives 25 and raises an error unless an ING or RET
			// novelty covers the shortfall.
			if ( isAplicaAfp && aportePension != null ) {
				numeroDiasPen += aportePension.getNroDiasSubsistema().intValue();
				// A single covering novelty in any contract exempts the whole group for this
				// subsystem, so the flag is not recomputed once true.
				if(!isAplicaNumMenor30Afp) {
					isAplicaNumMenor30Afp = isExisteNovedadMenor30Dias(TipoSubSistemasType.SUBSISTEMA_PENSION,czte);
				}				
			}
			
			aporteSalud = (AporteSubsistemaVO) czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			if(!isAplicaEps) {
				isAplicaEps = TipoObligatoriedadType.R.equals(
						czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad())
						|| (TipoObligatoriedadType.O.equals(
								czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad())
						&& aporteSalud != null
						&& (aporteSalud.getIdAdministradora() != null || aporteSalud.getTarifaSubsistema() != null));
			}
			if ( isAplicaEps && aporteSalud != null ) {
				numeroDiasSalud += aporteSalud.getNroDiasSubsistema().intValue();
				if(!isAplicaNumMenor30Eps) {
					isAplicaNumMenor30Eps = isExisteNovedadMenor30Dias(TipoSubSistemasType.SUBSISTEMA_SALUD,czte);
				}	
			}
			
			aporteArl = (AporteSubsistemaVO) czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
			if(!isAplicaArl) {
				isAplicaArl = TipoObligatoriedadType.R.equals(
						czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP).getTpObligatoriedad())
						|| (TipoObligatoriedadType.O.equals(
								czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP).getTpObligatoriedad())
						&& aporteArl != null
						&& (aporteArl.getIdAdministradora() != null || aporteArl.getTarifaSubsistema() != null));
			}
			if ( isAplicaArl && aporteArl != null ) {
				numeroDiasArl += aporteArl.getNroDiasSubsistema().intValue();
				if(!isAplicaNumMenor30Arl) {
					isAplicaNumMenor30Arl = isExisteNovedadMenor30Dias(TipoSubSistemasType.SUBSISTEMA_ARP,czte);
				}
			}
			
			aporteCcf = (AporteSubsistemaVO) czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
			if(!isAplicaCcf) {
				isAplicaCcf = TipoObligatoriedadType.R.equals(
						czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF).getTpObligatoriedad())
						|| (TipoObligatoriedadType.O.equals(
								czte.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF).getTpObligatoriedad())
						&& aporteCcf != null
						&& (aporteCcf.getIdAdministradora() != null || aporteCcf.getTarifaSubsistema() != null));
			}
			if ( isAplicaCcf && aporteCcf != null ) {
				numeroDiasCcf += aporteCcf.getNroDiasSubsistema().intValue();
				if(!isAplicaNumMenor30Ccf) {
					isAplicaNumMenor30Ccf = isExisteNovedadMenor30Dias(TipoSubSistemasType.SUBSISTEMA_CCF,czte);
				}
			}
		}
		
		excepciones = new ArrayList<>();
		// The same novelty list is attached to every error so the message names the novelties that
		// would have justified fewer than 30 days.
		listaNovedades.append(" Novedades:ING,RET");
		
		//Validacion Contreatos AFP
        if( isAplicaAfp && !isAplicaNumMenor30Afp && numeroDiasPen < 30 ) {
        	//Columna 36
        	campo = grupoCotizantes.getRegistro(0).getNumDiasCotizadosPension36().clone();
			campo.setValorEsperado("");
			excepciones.add(new ApplicationException(20023,
					 new Object[] { campo, TipoSubSistemasType.SUBSISTEMA_PENSION.getNombre(), listaNovedades.toString() }));
        }
        
        //Validacion Contreatos EPS
        if( isAplicaEps && !isAplicaNumMenor30Eps && numeroDiasSalud < 30 ) {
        	//Columna 37
        	campo = grupoCotizantes.getRegistro(0).getNumDiasCotizadosEPS37().clone();
			campo.setValorEsperado("");
			excepciones.add(new ApplicationException(20023,
					 new Object[] { campo, TipoSubSistemasType.SUBSISTEMA_SALUD.getNombre(), listaNovedades.toString() }));
        }

        //Validacion Contreatos ARP
        if( isAplicaArl && !isAplicaNumMenor30Arl && numeroDiasArl < 30 && ! czte.isCotizanteTipo52() ) {
        	//Columna 38
        	campo = grupoCotizantes.getRegistro(0).getNumDiasARP38().clone();
			campo.setValorEsperado("");
			excepciones.add(new ApplicationException(20023,
					 new Object[] { campo, TipoSubSistemasType.SUBSISTEMA_ARP.getNombre(), listaNovedades.toString() }));
        }

        //Validacion Contreatos CCF
        if( isAplicaCcf && !isAplicaNumMenor30Ccf && numeroDiasCcf < 30 && ! czte.isCotizanteTipo52() ) {
        	//Columna 39
        	campo = grupoCotizantes.getRegistro(0).getNumDiasCCF39().clone();
			campo.setValorEsperado("");
			excepciones.add(new ApplicationException(20023,
					 new Object[] { campo, TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(), listaNovedades.toString() }));        	
        }
        
        // All subsystem errors are gathered first and thrown together, so the caller sees every
        // failing column at once.
        if( !excepciones.isEmpty() ) {
        	throw new ApplicationException(excepciones);
        }
		
	}
	
	public boolean isExisteNovedadMenor30Dias(TipoSubSistemasType sistemasType,PlanillaCotizanteDTO cotizante) {
		
		boolean isAplicaDiasMenor30Dias = false;
		// Each ING or RET novelty overwrites the flag, so the result reflects the last such
		// novelty in the list; other novelty types leave it unchanged, and an empty list gives
		// false.
		for (NovedadDTO novedadDTO : cotizante.getNovedades()) {
			switch(novedadDTO.getTipoNovedad()){
				case  INGIngreso:
					isAplicaDiasMenor30Dias = isAplicaIngreso(sistemasType, novedadDTO, cotizante);
					break;
				case RETRetiro:
					isAplicaDiasMenor30Dias = isAplicaRetiro(sistemasType, novedadDTO, cotizante);
					break;
				default:
					break;				
			}
		}
		
		return isAplicaDiasMenor30Dias;
	}
	
	/**
	 * Decides whether an ING novelty justifies fewer than 30 days for the given subsystem: pension
	 * and health only when it covers all subsystems, ARL also for the risk-only variant, and CCF
	 * also for the CCF-only variant except for type 04 cotizantes.
	 */
	public boolean isAplicaIngreso(TipoSubSistemasType tipoSubSistemasType, NovedadDTO novedadDTO, PlanillaCotizanteDTO cotizante) {

		boolean aplicaNovedad = false;
		switch (tipoSubSistemasType) {

		case SUBSISTEMA_PENSION:
			aplicaNovedad = novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS);
			break;			

		case SUBSISTEMA_SALUD:
			aplicaNovedad = novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS);
			break;			
	
		case SUBSISTEMA_ARP:
			aplicaNovedad = novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoING().equals(SubsistemasNovedadType.RIESGO);
			break;
		
		case SUBSISTEMA_CCF:
			aplicaNovedad = (novedadDTO.getTipoING().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoING().equals(SubsistemasNovedadType.CCF))
				&& !cotizante.isCotizanteTipo04();
			break;
		}

		return aplicaNovedad;
	}
	
	/**
	 * Same decision for a RET novelty; independent-type cotizantes never qualify, and pension also
	 * excludes community mothers while accepting a pension-only retirement.
	 */
	public boolean isAplicaRetiro(TipoSubSistemasType tipoSubSistemasType, NovedadDTO novedadDTO, PlanillaCotizanteDTO cotizante) {
		boolean aplicaNovedad = false;
		SubsistemaCalculator calculator = new SubsistemaCalculator();
		
		switch (tipoSubSistemasType) {
		
		case SUBSISTEMA_PENSION:
			aplicaNovedad = (novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoRET().equals(SubsistemasNovedadType.PENSION))
					&& !calculator.isCzteCaracteristicasIndependiente(cotizante) 
					&& !cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante());
			break;			
			
		case SUBSISTEMA_SALUD:
			aplicaNovedad = novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) && !calculator.isCzteCaracteristicasIndependiente(cotizante);
			break;			
	
		case SUBSISTEMA_ARP:
			 aplicaNovedad = (novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoRET().equals(SubsistemasNovedadType.RIESGO))
						&& !calculator.isCzteCaracteristicasIndependiente(cotizante); 
			break;
		
		case SUBSISTEMA_CCF:
			aplicaNovedad = (novedadDTO.getTipoRET().equals(SubsistemasNovedadType.TODOS) || novedadDTO.getTipoRET().equals(SubsistemasNovedadType.CCF))
					&& !cotizante.isCotizanteTipo04() && ! calculator.isCzteCaracteristicasIndependiente(cotizante);
			break;
		}		
		return aplicaNovedad;
	}
	
	private GrupoCotizantesDTO procesarGrupoCotizantesTp2PlanillaN(GrupoCotizantesDTO grupoCotizantes, 
			ArchivoEnProcesoDTO archivoDto) throws ApplicationException{
        // Delegates with the extra flag set to true.
        return procesarGrupoCotizantesTp2PlanillaN(grupoCotizantes, archivoDto, true);
	}
	

}
