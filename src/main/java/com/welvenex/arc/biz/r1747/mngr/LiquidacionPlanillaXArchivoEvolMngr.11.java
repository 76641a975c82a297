package com.welvenex.arc.biz.r1747.mngr;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesSLNDTO;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class LiquidacionPlanillaXArchivoEvolMngr  extends CommonMngr {
	private LiquidacionPlanillaXArchivoHelper helper = null;
	private int consecutivoReg5 =0;
	private int consecutivoReg6 =0;
	private PlanillaAportanteDTO encabezado = null;
	private TotalizadorPlanillaMngr totalizador = null;
	private PlanillaTotalesDTO totales = null;
	private Map<String, PlanillaRegT02> admSaludReg2Map = new HashMap<String, PlanillaRegT02>();
	private Set<String> admSaludReg5Set = new HashSet<String>();
	private Map<String, PlanillaRegT02> admRiesgoReg2Set = new HashMap<String, PlanillaRegT02>();
	private Set<String> admRiesgoReg6Set = new HashSet<String>();
	
	private void procesarBeanRegistroT05(PlanillaRegT05 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException{
		// This counts every T05 call, whether or not the record later fails, so the expected
		// sequence for the next record is always one more than this call's.
		consecutivoReg5++;
		if(totalizador==null){
			inicializarObjParaElProcesoDeValidacionYAlmacenamiento();
		}
		if(totales==null){
			totales = totalizador.getPlanillaTotalesDTO();
		}
		@SuppressWarnings("unchecked")
		Hashtable<String, Object> totalesDeSalud = (Hashtable<String, Object>)totales.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD);
		String codigoAdmSalud = bean.getCodAdmSalud3Type();
		if(codigoAdmSalud!=null){
			if(!admSaludReg5Set.contains(codigoAdmSalud)){
				admSaludReg5Set.add(codigoAdmSalud);
			}else{
				helper.manejarExcepcionesSemanticas(new ApplicationException(20078,
						new Object[]{bean.getCodAdmSalud3(),bean.getCodAdmSalud3Type()}), bean, bean.getNumeroLineaArchivo());
			}
			// The sequence field must equal the running count of T05 records, including records
			// that failed earlier checks, because the counter is bumped before any check.
			if(bean.getSecuencia2Type().longValue()!=consecutivoReg5){
				bean.getSecuencia2().setValorEsperado(String.valueOf(consecutivoReg5));
				throw new ApplicationException(20080, new Object[]{bean.getSecuencia2()});
			}
			// A health administrator absent from the type 2 records is reported only when the file
			// carries a modified EPS list that also lacks the code.
			if(!admSaludReg2Map.containsKey(codigoAdmSalud)){
				if(archivoDto.getEpsModificadaBDUA()!=null && 
						!archivoDto.getEpsModificadaBDUA().contains(codigoAdmSalud)){
					helper.manejarExcepcionesSemanticas(new ApplicationException(20074,
							new Object[]{bean.getCodAdmSalud3(),bean.getCodAdmSalud3Type()}), bean, bean.getNumeroLineaArchivo());
				}
			}
			// Without accumulated totals for this administrator, nothing else is done for the
			// record.
			PlanillaTotalSaludDTO planillaTotalSalud = (PlanillaTotalSaludDTO)totalesDeSalud.get(codigoAdmSalud);
			if(planillaTotalSalud==null){
				return;
			}
		}else if(!(archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla()))){
			throw new ApplicationException(20090
					,new Object[]{bean.getCodAdmSalud3()});
		}
	}
	
	private void procesarBeanRegistroT06(PlanillaRegT06 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException{
		consecutivoReg6++;
		// Unlike the T05 path, nothing here creates the totalizer, so a T05 record must already
		// have been processed.
		if(totales==null){
			totales = totalizador.getPlanillaTotalesDTO();
		}
		@SuppressWarnings("unchecked")
		Hashtable<String, Object> totalesDeARP = (Hashtable<String, Object>)totales.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_ARP);
		String codigoAdmARP = bean.getCodARP3Type();
		if(codigoAdmARP==null){
			throw new ApplicationException(20090, new Object[]{bean.getCodARP3()});
		}
		if(!admRiesgoReg6Set.contains(codigoAdmARP)){
			admRiesgoReg6Set.add(codigoAdmARP);
		}else{
			helper.manejarExcepcionesSemanticas(new ApplicationException(20079,
					new Object[]{bean.getCodARP3(),bean.getCodARP3Type()}), bean, bean.getNumeroLineaArchivo());
		}
		// Same rule as for T05: the sequence must match the count of T06 records processed so far,
		// including rejected ones.
		if(bean.getSecuencia2Type().longValue()!=consecutivoReg6){
			bean.getSecuencia2().setValorEsperado(String.valueOf(consecutivoReg6));
			throw new ApplicationException(20081, new Object[]{bean.getSecuencia2()});
		}
		// When the header has no risk administrator, or has INDARP, or the payroll is type U, the
		// code must appear in the type 2 records. Type U files skip even that check.
		if(encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP()==null 
				|| encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP") || archivoDto.isEsPlanillaTipoU()){
			if(!archivoDto.isEsPlanillaTipoU()){
				if(admRiesgoReg2Set.containsKey(bean.getCodARP3Type())==false){
					helper.manejarExcepcionesSemanticas(new ApplicationException(20076,
							new Object[]{bean.getCodARP3(),bean.getCodARP3Type()}), bean, bean.getNumeroLineaArchivo());
				}
			}
		}else if(admRiesgoReg2Set.size()>0){
			if(encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpAportante().equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante())==false 
					&& admRiesgoReg2Set.containsKey(bean.getCodARP3Type())==false){
				helper.manejarExcepcionesSemanticas(new ApplicationException(20075,
						new Object[]{bean.getCodARP3(),bean.getCodARP3Type()}), bean, bean.getNumeroLineaArchivo());
			}
		}else if(encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP()!=null 
				&& encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().equalsIgnoreCase(bean.getCodARP3Type())==false){
			helper.manejarExcepcionesSemanticas(new ApplicationException(20075,
					new Object[]{bean.getCodARP3(),bean.getCodARP3Type()}), bean, bean.getNumeroLineaArchivo());
		}
		// Risk totals exist only for administrators already accumulated. Any other code stops here
		// without touching totals.
		PlanillaTotalRiesgosProfesionalesDTO planillaTotalARP = (PlanillaTotalRiesgosProfesionalesDTO)totalesDeARP.get(codigoAdmARP);
		if(planillaTotalARP==null){
			return;
		}
		String noAutIncapacidad = bean.getNoAutIncapacidad7Type();
		Long valorIncapacidad = bean.getValorTotalIncapacidad8Type();
		Long pagoOtrosRiesgos = bean.getValorAportesPagadosOtrosSub9Type();
		Long noFormularioUnico = bean.getNoFormularioUnico14Type();
		Long valorSaldoFavorPeriodoAnt = bean.getValorSaldoFavorPeriodoAnt15Type();

		// The authorization number is always overwritten, even with null. The amounts below
		// replace the totals only when present.
		planillaTotalARP.setNumeroAutorizacionPagoIncapacidades(noAutIncapacidad);
		if(valorIncapacidad!=null){
			planillaTotalARP.setVlrTotalIncapacidadesPagadas(new BigDecimal(valorIncapacidad));
		}
		if(pagoOtrosRiesgos!=null){
			planillaTotalARP.setVlrAportesPagadosOtrosSistemas(new BigDecimal(pagoOtrosRiesgos));
		}
		// Zero or negative form numbers are not stored. For example, 0 leaves the total's form
		// number unchanged, while 1234 is stored as "1234".
		if(noFormularioUnico!=null && noFormularioUnico.compareTo(0l)>0){
			planillaTotalARP.setNumeroFormularioUnico(String.valueOf(noFormularioUnico));
		}
		if(valorSaldoFavorPeriodoAnt!=null){
			planillaTotalARP.setVlrSaldoPeriodoAnterior(new BigDecimal(valorSaldoFavorPeriodoAnt));
		}
		
	}
	
	
	private boolean isIniciarValidacioRegistros(ArrayList<PlanillaRegT02> beansAgrupados
			,PlanillaRegT02 beanActual){
		String keyRegActual = beanActual.getTpDocumentoCotizante3Type()+";"+beanActual.getNumeroIdentificacionCotizante4Type();
		String keyRegGrupo = "";
		// A record on file line 2 never closes a group, since no earlier group can exist.
		if(beanActual.getNumeroLineaArchivo()==2){
			return false;
		}
		if(beansAgrupados.size() > 0){
			keyRegGrupo = beansAgrupados.get(0).getTpDocumentoCotizante3Type()+";"
						+beansAgrupados.get(0).getNumeroIdentificacionCotizante4Type();
		}
		// A change in document type plus number means the accumulated group is complete and should
		// be validated.
		if(!keyRegActual.equals(keyRegGrupo)){
			return true;
		}
		return false;
	}
	
	private GrupoCotizantesDTO agruparCotizantesAplicarValidacionesPrevias(
						ArrayList<PlanillaRegT02> beans
					) throws ApplicationException{
		GrupoCotizantesDTO grupoCotizantes = null;
		boolean tieneVsp = false
				,tieneSln = false
				,tieneCom = false
				,tieneVst = false
				,tieneIngreso = false
				,tieneRetiro = false
				,tieneVac = false
				,anteriorTieneRetiro = false
				,czteTieneAusentismo = false
				,existeSlnOComEnGrupo = false
				,tieneIGE = false
				,tieneLMA = false
				,tieneIRL = false
				,isGrupoSLN  = false
				,isTieneMultDiasLab = false
				,cztePermiteMultReg = false
				;
		int index = 0;
		Collection<ApplicationException> exceptions = new ArrayList<ApplicationException>();
		for (PlanillaRegT02 bean : beans) {
			if(bean.getSLNSuspensionTmpContrato24Type()!=null){
				existeSlnOComEnGrupo = true;
				break;
			}
		}
		// A single record returns straight away, so none of the per-record group checks, nor the
		// 20134 rule, apply to it.
		if(beans.size()==1){
			PlanillaRegT02 bean = beans.get(0);
			// Without an X in the SLN field, a lone record in an SLN group is filed as a
			// commission.
			if(existeSlnOComEnGrupo){
				grupoCotizantes = new GrupoCotizantesSLNDTO();
				tieneSln = bean.getSLNSuspensionTmpContrato24Type()!=null ? bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("X") : false;
				tieneCom = bean.getSLNSuspensionTmpContrato24Type()!=null ? bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C") : false;
				if(tieneSln){
					((GrupoCotizantesSLNDTO)grupoCotizantes).setRegistroSLN(bean);
				}else{
					((GrupoCotizantesSLNDTO)grupoCotizantes).setRegistroCOMISION(bean);
				}
			}else{
				grupoCotizantes = new GrupoCotizantesDTO();
				grupoCotizantes.addRegistro(beans.get(0));	
			}
			return grupoCotizantes;
		}
		if(existeSlnOComEnGrupo){
			grupoCotizantes = new GrupoCotizantesSLNDTO();
		}else{
			grupoCotizantes = new GrupoCotizantesDTO();
		}
		PlanillaRegT02 beanTmp = null;
		for (PlanillaRegT02 bean : beans) {
			beanTmp =bean;
				try {
					tieneSln = bean.getSLNSuspensionTmpContrato24Type()!=null ? bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("X") : false;
					tieneCom = bean.getSLNSuspensionTmpContrato24Type()!=null ? bean.getSLNSuspensionTmpContrato24Type().equalsIgnoreCase("C") : false;
					tieneVsp = bean.getVSPVariacionPermanenteSalario21Type()!=null ? !bean.getVSPVariacionPermanenteSalario21Type().trim().equals("") : false;
					tieneVst = bean.getVSTVariacionTransitoriaSalario23Type()!=null ? !bean.getVSTVariacionTransitoriaSalario23Type().trim().equals("") : false;
					tieneIngreso = bean.getINGIngreso15Type()!=null ? !bean.getINGIngreso15Type().trim().equals("") : false;
					tieneRetiro = bean.getRETRetiro16Type()!=null ? bean.getRETRetiro16Type().equalsIgnoreCase("X") : false;
					// Both X and L mark vacations.
					tieneVac = bean.getVACVacaciones27Type()!=null ? (bean.getVACVacaciones27Type().equalsIgnoreCase("X") || bean.getVACVacaciones27Type()!=null && bean.getVACVacaciones27Type().equalsIgnoreCase("L")) : false;
					tieneIGE = bean.getIGEIncapacidadTmpEnfermedadG25Type()!=null ? bean.getIGEIncapacidadTmpEnfermedadG25Type().equalsIgnoreCase("X") : false;
					tieneLMA = bean.getLMALicenciaMaternidad26Type()!=null ? bean.getLMALicenciaMaternidad26Type().equalsIgnoreCase("X") : false;
					// Any non-zero IRL value counts as an absence.
					tieneIRL = bean.getIRPIncapacidad30Type()!=null ? bean.getIRPIncapacidad30Type().compareTo(0l)!=0 : false;
						
					if(!czteTieneAusentismo){
						czteTieneAusentismo = (tieneVac || tieneIGE || tieneLMA || tieneIRL);
					}
						
					if(!cztePermiteMultReg){
						cztePermiteMultReg = (tieneVsp || tieneVst || tieneIngreso || tieneRetiro);
					}
						
					if(existeSlnOComEnGrupo){
						isGrupoSLN = true;
						
						if(((GrupoCotizantesSLNDTO)grupoCotizantes).isTieneSln() && tieneSln){
							throw new ApplicationException(20126,
									new Object[]{bean.getSLNSuspensionTmpContrato24(), bean.getSLNSuspensionTmpContrato24Type()});
						}
								
					    if(((GrupoCotizantesSLNDTO)grupoCotizantes).isTieneCom() && tieneCom){
					    	throw new ApplicationException(20128,
									new Object[]{bean.getSLNSuspensionTmpContrato24(), bean.getSLNSuspensionTmpContrato24Type()});
					    }
							
					    if(((GrupoCotizantesSLNDTO)grupoCotizantes).isTieneCom() && tieneSln){
					    	throw new ApplicationException(20127,
									new Object[]{bean.getSLNSuspensionTmpContrato24(), bean.getSLNSuspensionTmpContrato24Type()});
					    }
						// SLN and commission records are kept apart and skip the entry check
						// below. A second one of either kind, or SLN after a commission, fails the
						// checks above.
						if(tieneSln){
							((GrupoCotizantesSLNDTO)grupoCotizantes).setRegistroSLN(bean);
							index ++;
							continue;
						}else if(tieneCom){
							((GrupoCotizantesSLNDTO)grupoCotizantes).setRegistroCOMISION(bean);
							index ++;
							continue;
						}else {
							// In an SLN group the first ordinary days record is stored as is. Only
							// a second one marks the group as having several days records and gets
							// the entry checks.
							if(((GrupoCotizantesSLNDTO)grupoCotizantes).getCantidadRegistrosDL()==0){
								((GrupoCotizantesSLNDTO)grupoCotizantes).addRegistroDL(bean);
								anteriorTieneRetiro = tieneRetiro;
								index ++;
								continue;
							}
						}
						isTieneMultDiasLab = true;
					}else{
						isTieneMultDiasLab = true;
					}

					if(index>0) {
						// The previous record's retirement flag is read by position, so index has
						// to advance on every path, including continue and catch. Otherwise the
						// index drifts from the loop position.
						anteriorTieneRetiro = beans.get(index-1).getRETRetiro16Type()!=null ? beans.get(index-1).getRETRetiro16Type().equalsIgnoreCase("X") : false;
					}
					// An entry novelty on any record after the first is accepted only if the
					// previous record was a retirement or an absence (VAC, IGE, LMA, IRL) has
					// shown up in this or an earlier record. An absence that appears only later
					// does not count.
					if(index>0 && tieneIngreso && !anteriorTieneRetiro && !czteTieneAusentismo){							
						throw new ApplicationException(20132, 
									new Object[]{bean.getINGIngreso15(), bean.getINGIngreso15Type()});
					}
					if(existeSlnOComEnGrupo){
						((GrupoCotizantesSLNDTO)grupoCotizantes).addRegistroDL(bean);
					}else{
						grupoCotizantes.addRegistro(bean);
					}
					anteriorTieneRetiro = tieneRetiro;
					index ++;	
				} catch (ApplicationException appExc) {
					exceptions.add(appExc);
					anteriorTieneRetiro = tieneRetiro;
					index ++;
				}
		}
		// Several days records for one contributor need at least one VSP, VST, entry or retirement
		// novelty, or an absence. Without one, the group is rejected with 20134.
		if(!isGrupoSLN || isTieneMultDiasLab){
			if(!cztePermiteMultReg && !czteTieneAusentismo){
				exceptions.add( new ApplicationException(20134, 
						new Object[]{beanTmp.getINGIngreso15(), beanTmp.getINGIngreso15Type()}));
			}
		}
		if(!exceptions.isEmpty()){
			throw new ApplicationException(exceptions);
		}
		return grupoCotizantes;
	}
}
