package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ExcepcionNuevaSLNDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesSLNDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSolidaridadValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSubsistenciaValidator;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Validates the grouped records of one contributor (days worked, SLN and commission) against the
 * FSP and SLN/COM rules, returning findings as collections instead of throwing them.
 */
public class PlanillaArcCotizanteValidator {

	protected ValidacionArchivoDataSource validacionArcDatasource=null;
	
	/**
	 * Valida los aportes FSP (solidaridad y subsistencia) agrupados de los registros de días laborados y SLN.
	 * Si el IBC de pensión acumulado es inferior a 4 SMMLV no deben existir aportes FSP; en otro caso
	 * los aportes acumulados deben coincidir con los esperados según la tarifa FSP vigente.
	 * <br>-Al acumular el IBC se incluye el registro SLN cuando su tarifa de pensión requiere aporte FSP.
	 * <br>-Los días del registro de comisión se descuentan de los días acumulados.
	 * 
	 * @param cotizanteAgrupadoDto registros agrupados del cotizante
	 * @param encabezado datos de la planilla
	 * @return excepciones encontradas
	 * @throws ApplicationException
	 */
	public Collection<ApplicationException> validarFSPsAjustadoSLN(GrupoCotizantesSLNDTO cotizanteAgrupadoDto, PlanillaAportanteDTO encabezado)
		throws ApplicationException{
		
		Collection<ApplicationException> excepciones=new ArrayList<ApplicationException>();
		
		AporteSubsistemaVO aportePensionSln=null;
		AporteSubsistemaVO aportePensionCom=null;
		AporteSubsistemaVO aportePensionDl=null;
		AporteSubsistemaVO aporteSolidaridadSln=null;
		AporteSubsistemaVO aporteSolidaridadDl=null;
		AporteSubsistemaVO aporteSubsistenciaSln=null;
		AporteSubsistemaVO aporteSubsistenciaDl=null;
		PlanillaRegT02 beanErrores=null;
		BigDecimal smmlv=null;
		int indexDiasLaborados=0;
		CampoLeido1747 campoErrorSol=null;
		CampoLeido1747 campoErrorSub=null;
		boolean noValidacionFsp=false;
		BigDecimal limInfValidacionFsp=null;
		
		BigDecimal ibcAcumuladoPension=BigDecimal.ZERO;
		BigDecimal aporteAcumuladoSolid=BigDecimal.ZERO;
		BigDecimal aporteAcumuladoSubs=BigDecimal.ZERO;
		BigDecimal aporteEsperadoSol=BigDecimal.ZERO;
		BigDecimal aporteEsperadoSubs=BigDecimal.ZERO;
		SubSistemaArcAbstractValidator validadorSubsistencia=new SubSistemaArcFSPSubsistenciaValidator(validacionArcDatasource);
		new SubSistemaArcFSPSolidaridadValidator(validacionArcDatasource);
		PlanillaConsultaCoherence consultaCoherence=new PlanillaConsultaCoherence();
		LiquidacionCotizanteMngr czteMngr=new LiquidacionCotizanteMngr();
		FspTarifaDTO fspTarifaDto=new FspTarifaDTO();
		OpcionDiasIBCVO opcionIbcSubsistencia=null;
		OpcionDiasIBCVO opcionIbcSolidaridad=null;
		ObligatoriedadDTO oblgSolidaridad=null;
		ObligatoriedadDTO oblgSubsistencia=null;
		StringBuilder numerosLinea=new StringBuilder();
		int diasAporteAculumado=0;
		PlanillaCotizanteDTO czteDTO=null;
		
		//No validar si la normatividad lo exime.
		noValidacionFsp=encabezado.getNormatividad().get(NormatividadType.NO_VALIDACION_FSP_SLN)!=null;
		// When the normativity exempts FSP validation, an empty collection is returned and nothing
		// is accumulated.
		if(noValidacionFsp)
			return excepciones;
		
		if(!cotizanteAgrupadoDto.getRegistrosDiasLaborados().isEmpty()){
			for(PlanillaCotizanteDTO czte:cotizanteAgrupadoDto.getCotizantesDiasLaborados()){
				// Reads the record list by the same index as the contributor loop, so both lists
				// must keep the same order and size; each line number is followed by a comma,
				// including the last.
				numerosLinea.append(((ArrayList<PlanillaRegT02>)cotizanteAgrupadoDto.getRegistrosDiasLaborados()).get(indexDiasLaborados).getNumeroLineaArchivo()).append(",");
				
				smmlv=czte.getSMMLV();
				aportePensionDl=czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
				aporteSolidaridadDl=czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				aporteSubsistenciaDl=czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				if(aportePensionDl!=null){
					diasAporteAculumado+=aportePensionDl.getNroDiasSubsistema();
					ibcAcumuladoPension=ibcAcumuladoPension.add(aportePensionDl.getIbcSubsistema());
				}	
				// A missing solidarity or subsistence contribution counts as zero, so a record
				// without FSP still adds to the totals.
				aporteAcumuladoSolid=aporteAcumuladoSolid.add(aporteSolidaridadDl!=null? aporteSolidaridadDl.getValorAporteSubsistema():BigDecimal.ZERO);
				aporteAcumuladoSubs=aporteAcumuladoSubs.add(aporteSubsistenciaDl!=null? aporteSubsistenciaDl.getValorAporteSubsistema():BigDecimal.ZERO);
				indexDiasLaborados++;
			}
		}
		
		if(cotizanteAgrupadoDto.isTieneSln()){
			// The SLN minimum wage replaces whatever the days-worked loop left, so with both
			// present the SLN value is the one used for the limit.
			smmlv=cotizanteAgrupadoDto.getCotizanteSLN().getSMMLV();
			numerosLinea.append(cotizanteAgrupadoDto.getRegistroSLN().getNumeroLineaArchivo()).append(",");
			
			beanErrores=cotizanteAgrupadoDto.getRegistroSLN();
			aportePensionSln=cotizanteAgrupadoDto.getCotizanteSLN().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
			aporteSolidaridadSln=cotizanteAgrupadoDto.getCotizanteSLN().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
			aporteSubsistenciaSln=cotizanteAgrupadoDto.getCotizanteSLN().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
			if(aportePensionSln!=null){
				// The SLN IBC only joins the accumulated pension IBC when its pension rate
				// requires FSP, but its days are always added.
				if(validadorSubsistencia.esTarifaPensionRequiereAporteFSP(aportePensionSln.getTarifaSubsistema()))
					ibcAcumuladoPension=ibcAcumuladoPension.add(aportePensionSln.getIbcSubsistema());
				diasAporteAculumado+=aportePensionSln.getNroDiasSubsistema();
			}	
			aporteAcumuladoSolid=aporteAcumuladoSolid.add(aporteSolidaridadSln!=null ? aporteSolidaridadSln.getValorAporteSubsistema():BigDecimal.ZERO);
			aporteAcumuladoSubs=aporteAcumuladoSubs.add(aporteSubsistenciaSln!=null ? aporteSubsistenciaSln.getValorAporteSubsistema():BigDecimal.ZERO);
		}
		
		if(cotizanteAgrupadoDto.isTieneCom()){
			if(smmlv==null){
				// The commission minimum wage is used only when neither days-worked nor SLN
				// records supplied one.
				smmlv=cotizanteAgrupadoDto.getCotizanteCOMISION().getSMMLV();
			}	
			aportePensionCom=cotizanteAgrupadoDto.getCotizanteCOMISION().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
			if(aportePensionCom!=null)
				diasAporteAculumado-=aportePensionCom.getNroDiasSubsistema();
			// Findings are attached to the SLN record; the commission record is used only when
			// there is no SLN.
			if(beanErrores==null){
				beanErrores=cotizanteAgrupadoDto.getRegistroCOMISION();
			}	
		}
		
		
		// The FSP threshold is four minimum wages: with a minimum wage of 1000000 the limit is
		// 4000000, so an accumulated IBC of 3900000 must carry no solidarity or subsistence
		// contribution.
		limInfValidacionFsp=new BigDecimal(4).multiply(smmlv);
		if(ibcAcumuladoPension.compareTo(limInfValidacionFsp)<0){
			// Any positive accumulated amount below the limit raises 13078 on the matching FSP
			// field of the error record.
			if(aporteAcumuladoSolid.compareTo(BigDecimal.ZERO)>0)
				excepciones.add(new ApplicationException(13078,new Object[]{beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51(),beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()}));
			if(aporteAcumuladoSubs.compareTo(BigDecimal.ZERO)>0)
				excepciones.add(new ApplicationException(13078,new Object[]{beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52(),beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52().getNombreCampo()}));		
		}else{
			// Obligatoriedad and the contributor passed to the calculation come from the SLN
			// contributor, otherwise from the first days-worked contributor; if neither exists,
			// both expected values stay zero.
			if(cotizanteAgrupadoDto.isTieneSln()){
				oblgSolidaridad=cotizanteAgrupadoDto.getCotizanteSLN().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				oblgSubsistencia=cotizanteAgrupadoDto.getCotizanteSLN().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				czteDTO=cotizanteAgrupadoDto.getCotizanteSLN();
			}else{
				if(!cotizanteAgrupadoDto.getCotizantesDiasLaborados().isEmpty()){
					oblgSolidaridad=cotizanteAgrupadoDto.getCotizantesDiasLaborados().get(0).getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
					oblgSubsistencia=cotizanteAgrupadoDto.getCotizantesDiasLaborados().get(0).getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
					czteDTO=cotizanteAgrupadoDto.getCotizantesDiasLaborados().get(0);
				}	
			}
			
			// Looks up the current FSP rate for the non-health liquidation period and the
			// accumulated pension IBC, using the minimum wage to place the IBC in its range.
			fspTarifaDto.setVigente(1);
			fspTarifaDto.setFechaInicioVigencia(encabezado.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
			fspTarifaDto.setIbcPension(ibcAcumuladoPension);
			fspTarifaDto=consultaCoherence.consultarFspTarifa(fspTarifaDto,smmlv);
			
			
			opcionIbcSolidaridad=new OpcionDiasIBCVO();
			// Solidarity and subsistence are calculated with the same accumulated days and IBC,
			// passed both as rounded and unrounded IBC; only the subsystem and rate differ.
			opcionIbcSolidaridad.setDias(diasAporteAculumado);
			opcionIbcSolidaridad.setIBC(ibcAcumuladoPension);
			opcionIbcSolidaridad.setIBCSinRedondeo(ibcAcumuladoPension);
			opcionIbcSolidaridad.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
			opcionIbcSolidaridad.setIdTpEmpresa(encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
			opcionIbcSolidaridad.setTarifaActual(fspTarifaDto.getTarifaSolidaridad());
			
			if(oblgSolidaridad!=null)
				aporteEsperadoSol=czteMngr.calcularCotizacionSubsistema(oblgSolidaridad, smmlv, opcionIbcSolidaridad, false,czteDTO);
			
			opcionIbcSubsistencia=new OpcionDiasIBCVO();
			opcionIbcSubsistencia.setDias(diasAporteAculumado);
			opcionIbcSubsistencia.setIBC(ibcAcumuladoPension);
			opcionIbcSubsistencia.setIBCSinRedondeo(ibcAcumuladoPension);
			opcionIbcSubsistencia.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
			opcionIbcSubsistencia.setIdTpEmpresa(encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
			opcionIbcSubsistencia.setTarifaActual(fspTarifaDto.getTarifaSubsistencia());
			if(oblgSubsistencia!=null)
				aporteEsperadoSubs=czteMngr.calcularCotizacionSubsistema(oblgSubsistencia, smmlv, opcionIbcSubsistencia, false,czteDTO);
			
			// compareTo ignores scale, so 100.00 and 100 are equal and raise no finding.
			if(aporteEsperadoSol.compareTo(aporteAcumuladoSolid)!=0){
				campoErrorSol=beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51();
				// The FSP field receives the reported and expected values so the finding shows
				// both.
				campoErrorSol.setValorCrudo(aporteAcumuladoSolid.toString());
				campoErrorSol.setValorEsperado(aporteEsperadoSol.toString());
				// Error 13091 carries the field, subsystem name, IBC, days, rate, reported and
				// expected amounts, and the comma-separated line numbers of all grouped records.
				excepciones.add(new ApplicationException(13091,new Object[]{campoErrorSol,TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.getNombre(),opcionIbcSolidaridad.getIBC().toString(),String.valueOf(opcionIbcSolidaridad.getDias()),opcionIbcSolidaridad.getTarifaActual().toString(),String.valueOf(aporteAcumuladoSolid),String.valueOf(aporteEsperadoSol),numerosLinea.toString()}));
			}	
			
			// Subsistence is checked on its own, so one group can produce two 13091 findings.
			if(aporteEsperadoSubs.compareTo(aporteAcumuladoSubs)!=0){
				campoErrorSub=beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52();
				campoErrorSub.setValorCrudo(aporteAcumuladoSubs.toString());
				campoErrorSub.setValorEsperado(aporteEsperadoSubs.toString());
				excepciones.add(new ApplicationException(13091,new Object[]{campoErrorSub,TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.getNombre(),opcionIbcSubsistencia.getIBC().toString(),String.valueOf(opcionIbcSubsistencia.getDias()),opcionIbcSubsistencia.getTarifaActual().toString(),String.valueOf(aporteAcumuladoSubs),String.valueOf(aporteEsperadoSubs),numerosLinea.toString()}));
			}	
		}
		
		return excepciones;
		
	}

    
    
    /**
     * Valida datos de novedades SLN y COM en contexto de Planilla N
     * @param cotizanteMultiplesRegistrosDTO : GrupoCotizantesSLNDTO registros agrupados del cotizante
     * @param planillaCotizanteDTO : PlanillaCotizanteDTO Data del cotizante
     * @param encabezado : PlanillaAportanteDTO Data de planilla
     */
	public Collection<ExcepcionNuevaSLNDTO> validarDatosSLNCOMPlanillaN(GrupoCotizantesSLNDTO cotizanteMultiplesRegistrosDTO, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO encabezado) throws ApplicationException{
		Collection<ExcepcionNuevaSLNDTO> excepciones=new ArrayList<ExcepcionNuevaSLNDTO>();
		
		//Validación novedades SLN/COM
		Collection<PlanillaRegT02> diasLaboradosPnllaN=  cotizanteMultiplesRegistrosDTO.getRegistrosDiasLaborados();
		PlanillaRegT02 registroSLNPnllaN= null; 
		PlanillaRegT02 registroCOMISIONPnllaN = null;
		
		if(cotizanteMultiplesRegistrosDTO.getRegistroSLN()!=null){
			// In Planilla N the SLN and commission checks run on the record returned by getBeanC,
			// not on the grouped record itself.
			registroSLNPnllaN = cotizanteMultiplesRegistrosDTO.getRegistroSLN().getBeanC();
			// The planilla type is resolved from the header id and decides which novelty rules
			// apply.
			Collection<ExcepcionNuevaSLNDTO> slnExcepcion = validarNovedadesSLNCOM(registroSLNPnllaN,TipoPlanillaType.getTipoPlanillaXID(encabezado.getIdSoiTpPlanilla()));
			excepciones.addAll(slnExcepcion);
		}
		if(cotizanteMultiplesRegistrosDTO.getRegistroCOMISION()!=null){
			registroCOMISIONPnllaN = cotizanteMultiplesRegistrosDTO.getRegistroCOMISION().getBeanC();
			Collection<ExcepcionNuevaSLNDTO> comExcepcion = validarNovedadesSLNCOM(registroCOMISIONPnllaN,TipoPlanillaType.getTipoPlanillaXID(encabezado.getIdSoiTpPlanilla()));
			excepciones.addAll(comExcepcion);
		}
		
		//Validación orden Novedades SLN/COM
		Collection<ExcepcionNuevaSLNDTO> excepcionesOrdenNovSLNDTO =validarINGoRETenSLNyCOM(diasLaboradosPnllaN, registroSLNPnllaN, registroCOMISIONPnllaN);
		
		//Validación AdministadoraSLN/COM (entidad)
		Collection<ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO =validarAdministradorasSLNCOM(diasLaboradosPnllaN, registroSLNPnllaN, registroCOMISIONPnllaN);
		// Findings are appended in a fixed order: novelties, ING/RET order, administradoras, then
		// days.
		excepciones.addAll(excepcionesOrdenNovSLNDTO);		
		excepciones.addAll(excepcionesNuevaSLNDTO);
		
		//Validar días SLN, salvo en edición de corrector
		if(!cotizanteMultiplesRegistrosDTO.isEdicionRegTp2Corrector()){
			Collection<ExcepcionNuevaSLNDTO> excepcionesDiasSLNDTO =validarTotalDiasSLNCOM(diasLaboradosPnllaN, registroSLNPnllaN, registroCOMISIONPnllaN, planillaCotizanteDTO, encabezado);
			excepciones.addAll(excepcionesDiasSLNDTO);	
		}
		
		return excepciones;
		
	}

	/**
	 * Validates SLN and commission novelties, ING/RET order, administradoras and, outside
	 * corrector editing, the day total, using the grouped records directly.
	 */
	public Collection<ExcepcionNuevaSLNDTO> validarDatosSLNCOM(GrupoCotizantesSLNDTO cotizanteMultiplesRegistrosDTO, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO encabezado) throws ApplicationException{
		Collection<ExcepcionNuevaSLNDTO> excepciones=new ArrayList<ExcepcionNuevaSLNDTO>();
		
		Collection<PlanillaRegT02> diasLaborados=  cotizanteMultiplesRegistrosDTO.getRegistrosDiasLaborados(); 
		PlanillaRegT02 registroSLN= cotizanteMultiplesRegistrosDTO.getRegistroSLN();
		PlanillaRegT02 registroCOMISION = cotizanteMultiplesRegistrosDTO.getRegistroCOMISION();
		
		// Novelty checks run only for the SLN or commission record that exists; the order and
		// administradora checks below still run with nulls.
		if(registroSLN!=null){
			Collection<ExcepcionNuevaSLNDTO> slnExcepcion = validarNovedadesSLNCOM(registroSLN,TipoPlanillaType.getTipoPlanillaXID(encabezado.getIdSoiTpPlanilla()));
			excepciones.addAll(slnExcepcion);
		}	
		
		if(registroCOMISION!=null){
			Collection<ExcepcionNuevaSLNDTO> comExcepcion = validarNovedadesSLNCOM(registroCOMISION,TipoPlanillaType.getTipoPlanillaXID(encabezado.getIdSoiTpPlanilla()));
			excepciones.addAll(comExcepcion);
		}	
		//Validación orden Novedades SLN/COM
		Collection<ExcepcionNuevaSLNDTO> excepcionesOrdenNovSLNDTO =validarINGoRETenSLNyCOM(diasLaborados,registroSLN,registroCOMISION);
		
		//Validación AdministadoraSLN/COM (entidad)
		Collection<ExcepcionNuevaSLNDTO> excepcionesNuevaSLNDTO =validarAdministradorasSLNCOM(diasLaborados,registroSLN,registroCOMISION);
		excepciones.addAll(excepcionesOrdenNovSLNDTO);		
		excepciones.addAll(excepcionesNuevaSLNDTO);
		
		//Validar días SLN, salvo en edición de corrector
		if(!cotizanteMultiplesRegistrosDTO.isEdicionRegTp2Corrector()){
			Collection<ExcepcionNuevaSLNDTO> excepcionesDiasSLNDTO =validarTotalDiasSLNCOM(diasLaborados, registroSLN,registroCOMISION,  planillaCotizanteDTO, encabezado);
			excepciones.addAll(excepcionesDiasSLNDTO);	
		}
		
		return excepciones;
		
	}
	
	
	
}
