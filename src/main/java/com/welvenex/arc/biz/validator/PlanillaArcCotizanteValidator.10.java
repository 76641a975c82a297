package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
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
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

public class PlanillaArcCotizanteValidator {
	protected ValidacionArchivoDataSource validacionArcDatasource = null;
	
/**
 * Valida que los días reportados en los campos de días del registro sean valores permitidos
 * @param planillaRegT02
 * @throws ApplicationException
 */
public void validarValoresPermitidosDias(PlanillaRegT02 planillaRegT02) throws ApplicationException {
    Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
	// The incapacity, pension-days and EPS-days values are unboxed without a null check, so a null
	// there throws; the ARP and CCF days may be null and are then skipped.
	Long valorDias = planillaRegT02.getIRPIncapacidad30Type();
	if(!esValorDiasValido(valorDias.intValue())){
        excepciones.add(new ApplicationException(20014,
                new Object[]{planillaRegT02.getIRPIncapacidad30(), planillaRegT02.getIRPIncapacidad30().getNombreCampo()}));
	}
	
	valorDias = planillaRegT02.getNumDiasCotizadosPension36Type();
	if(!esValorDiasValido(valorDias.intValue())){
        excepciones.add(new ApplicationException(20014,
                new Object[]{planillaRegT02.getNumDiasCotizadosPension36(), planillaRegT02.getNumDiasCotizadosPension36().getNombreCampo()}));
	}
	
	valorDias = planillaRegT02.getNumDiasCotizadosEPS37Type();
	if(!esValorDiasValido(valorDias.intValue())){
        excepciones.add(new ApplicationException(20014,
                new Object[]{planillaRegT02.getNumDiasCotizadosEPS37(), planillaRegT02.getNumDiasCotizadosEPS37().getNombreCampo()}));
	}
	
	valorDias = planillaRegT02.getNumDiasARP38Type();
	if(valorDias != null && !esValorDiasValido(valorDias.intValue())){
        excepciones.add(new ApplicationException(20014,
                new Object[]{planillaRegT02.getNumDiasARP38(), planillaRegT02.getNumDiasARP38().getNombreCampo()}));
	}
	
	valorDias = planillaRegT02.getNumDiasCCF39Type();
	if(valorDias != null && !esValorDiasValido(valorDias.intValue())){
        excepciones.add(new ApplicationException(20014,
                new Object[]{planillaRegT02.getNumDiasCCF39(), planillaRegT02.getNumDiasCCF39().getNombreCampo()}));
	}

    // All invalid day fields are gathered first and reported together, so one bad field does not
    // hide the others.
    AdicionarAppException.verificaryLanzarException(excepciones);
}

/**
 * Realiza validación de intentos de aporte al FSP luego de agrupar el registro con el agrupador para comisión
 * @param registroCom
 * @param cotizanteCom
 * @param encabezado
 * @throws ApplicationException
 */

public Collection<ApplicationException> validarIntentosAportesFSPRegistroComision(PlanillaRegT02 registroCom,
		PlanillaCotizanteDTO cotizanteCom, PlanillaAportanteDTO encabezado)	throws ApplicationException {
	SubSistemaArcAbstractValidator validadorSubsistencia = new SubSistemaArcFSPSubsistenciaValidator(validacionArcDatasource);
	SubSistemaArcAbstractValidator validadorSolidaridad = new SubSistemaArcFSPSolidaridadValidator(validacionArcDatasource);
    Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

	// A null commission cotizante produces no errors; each FSP subsystem is checked on its own, so
	// both failures can be returned together.
	if(cotizanteCom != null){
		if(validadorSubsistencia.verificarIntentoDeAporteNoAplica(cotizanteCom, encabezado))
            try{
                validadorSubsistencia.lanzarExcepcionIntentoCotizacionNoAplica(registroCom, cotizanteCom, encabezado);
            }catch(ApplicationException e){
                // The exception is caught and collected rather than propagated, so the caller gets
                // every FSP error in the returned collection.
                excepciones.add(e);
            }
	}
	
	if(cotizanteCom != null){
		if(validadorSolidaridad.verificarIntentoDeAporteNoAplica(cotizanteCom, encabezado))
			try{
                validadorSolidaridad.lanzarExcepcionIntentoCotizacionNoAplica(registroCom, cotizanteCom, encabezado);
            }catch(ApplicationException e){
                excepciones.add(e);
            }
	}
    
    // An empty collection means neither subsystem flagged a contribution attempt that does not
    // apply.
    return excepciones;
}

    /**
     * Valida que los valores cotizados para el FSP correspondan con lo esperado y esten bien ajustados
     * @param cotizanteAgrupadoPnllaNDto
     * @param encabezado
     * @return
     * @throws ApplicationException
     */

    public Collection<ApplicationException> validarFSPsAjustadoSLNPnllaN(GrupoCotizantesSLNDTO cotizanteAgrupadoPnllaNDto, PlanillaAportanteDTO encabezado)
            throws ApplicationException
    {
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        AporteSubsistemaVO aportePensionSln = null, aportePensionCom = null, aportePensionDl = null, aporteSolidaridadSln = null, aporteSolidaridadDl = null,
                aporteSubsistenciaSln = null, aporteSubsistenciaDl = null;
        PlanillaRegT02 beanErrores = null;
        BigDecimal smmlv = null;
        int indexDiasLaborados = 0;
        CampoLeido1747 campoErrorSol = null, campoErrorSub = null;
        boolean noValidacionFsp = false;
        BigDecimal limInfValidacionFsp = null, ibcAcumuladoPension = BigDecimal.ZERO, aporteAcumuladoSolid = BigDecimal.ZERO,
                aporteAcumuladoSubs = BigDecimal.ZERO, aporteEsperadoSol = BigDecimal.ZERO, aporteEsperadoSubs = BigDecimal.ZERO;
        SubSistemaArcAbstractValidator validadorSubsistencia = new SubSistemaArcFSPSubsistenciaValidator(validacionArcDatasource);
        PlanillaConsultaCoherence consultaCoherence = new PlanillaConsultaCoherence();
        LiquidacionCotizanteMngr czteMngr = new LiquidacionCotizanteMngr();
        FspTarifaDTO fspTarifaDto = new FspTarifaDTO();
        OpcionDiasIBCVO opcionIbcSubsistencia = null, opcionIbcSolidaridad = null;
        ObligatoriedadDTO oblgSolidaridad = null, oblgSubsistencia = null;
        StringBuilder numerosLinea = new StringBuilder();
        int diasAporteAculumado = 0;
        PlanillaCotizanteDTO czte = null;

        // When the header carries the NO_VALIDACION_FSP_SLN rule, no FSP check is done and an
        // empty collection is returned.
        noValidacionFsp = encabezado.getNormatividad().get(NormatividadType.NO_VALIDACION_FSP_SLN) != null;
        if(noValidacionFsp)
            return excepciones;
        
        if(!cotizanteAgrupadoPnllaNDto.getRegistrosDiasLaborados().isEmpty()) {
            for(PlanillaCotizanteDTO cztePnllaN: cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados()) {
                czte = cztePnllaN.getCotizanteC();
                // The records list is read by position in step with the cotizantes list, so both
                // collections must keep the same order and length, and the records collection must
                // be an ArrayList or the cast fails.
                numerosLinea.append(((PlanillaRegT02) ((ArrayList) cotizanteAgrupadoPnllaNDto.getRegistrosDiasLaborados()).get(indexDiasLaborados)).getNumeroLineaArchivo()).append(",");
                smmlv = czte.getSMMLV();
                aportePensionDl = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
                aporteSolidaridadDl = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
                aporteSubsistenciaDl = czte.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
                if(aportePensionDl != null){
                    // Days and IBC are only added for records that have a pension contribution,
                    // while solidarity and subsistence values are always added, counting zero when
                    // absent.
                    diasAporteAculumado += aportePensionDl.getNroDiasSubsistema();
                    ibcAcumuladoPension = ibcAcumuladoPension.add(aportePensionDl.getIbcSubsistema());
                }
                aporteAcumuladoSolid = aporteAcumuladoSolid.add(aporteSolidaridadDl != null ? aporteSolidaridadDl.getValorAporteSubsistema() : BigDecimal.ZERO);
                aporteAcumuladoSubs = aporteAcumuladoSubs.add(aporteSubsistenciaDl != null ? aporteSubsistenciaDl.getValorAporteSubsistema() : BigDecimal.ZERO);
                indexDiasLaborados++;
            }
        }
        if(cotizanteAgrupadoPnllaNDto.isTieneSln()){
            smmlv = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getSMMLV();
            numerosLinea.append(cotizanteAgrupadoPnllaNDto.getRegistroSLN().getBeanC().getNumeroLineaArchivo()).append(",");
            beanErrores = cotizanteAgrupadoPnllaNDto.getRegistroSLN().getBeanC();
            aportePensionSln = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
            aporteSolidaridadSln = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            aporteSubsistenciaSln = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            if(aportePensionSln != null){
                if(validadorSubsistencia.esTarifaPensionRequiereAporteFSP(aportePensionSln.getTarifaSubsistema())){
                    // Unlike days-worked records, the SLN record's pension IBC is added only when
                    // its pension rate requires an FSP contribution, but its pension days are
                    // always counted.
                    ibcAcumuladoPension = ibcAcumuladoPension.add(aportePensionSln.getIbcSubsistema());
                }
                diasAporteAculumado += aportePensionSln.getNroDiasSubsistema();
            }
            aporteAcumuladoSolid = aporteAcumuladoSolid.add(aporteSolidaridadSln != null ? aporteSolidaridadSln.getValorAporteSubsistema() : BigDecimal.ZERO);
            aporteAcumuladoSubs = aporteAcumuladoSubs.add(aporteSubsistenciaSln != null ? aporteSubsistenciaSln.getValorAporteSubsistema() : BigDecimal.ZERO);
        }
        if(cotizanteAgrupadoPnllaNDto.isTieneCom()){
            // The SLN record's smmlv takes precedence; the commission record's value is used only
            // when neither the SLN nor any days-worked record supplied one.
            if(smmlv == null)
                smmlv = cotizanteAgrupadoPnllaNDto.getCotizanteCOMISION().getCotizanteC().getSMMLV();
            aportePensionCom = cotizanteAgrupadoPnllaNDto.getCotizanteCOMISION().getCotizanteC().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
            if(aportePensionCom != null)
                diasAporteAculumado -= aportePensionCom.getNroDiasSubsistema();
            // Errors are attached to the SLN record when one exists, otherwise to the commission
            // record; if neither exists, beanErrores stays null and reporting an error below fails
            // on it.
            if(beanErrores == null)
                beanErrores = cotizanteAgrupadoPnllaNDto.getRegistroCOMISION().getBeanC();
        }
        //Si el IBC total calculado sobre el agrupador es menor a 4 SMMLV no se deben reportar campos de solidaridad o subsistencia
        limInfValidacionFsp = new BigDecimal(4).multiply(smmlv);
        if(ibcAcumuladoPension.compareTo(limInfValidacionFsp) < 0) {
            // Below the limit, any positive solidarity or subsistence amount is an error, whatever
            // the expected value would be.
            if(aporteAcumuladoSolid.compareTo(BigDecimal.ZERO) > 0) {
                excepciones.add(new ApplicationException(13078,
                        new Object[]{beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51(),
                            beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()}));
            }
            if(aporteAcumuladoSubs.compareTo(BigDecimal.ZERO) > 0) {
                excepciones.add(new ApplicationException(13078,
                        new Object[]{beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52(),
                            beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52().getNombreCampo()}));
            }
        } else {
            // Obligations and the cotizante used for the expected value come from the SLN record
            // first, otherwise from the first days-worked record; if neither exists, both
            // obligations stay null and the expected values remain zero.
            if(cotizanteAgrupadoPnllaNDto.isTieneSln()) {//Si tiene registro SLN, tomo las obligatoriedades de solidaridad y subsistencia de ese registro
                oblgSolidaridad = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
                oblgSubsistencia = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
                czte = cotizanteAgrupadoPnllaNDto.getCotizanteSLN().getCotizanteC();
            } else if(!cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados().isEmpty()){//Si no hay SLN y hay DL, uso las obligatoriedades del primer registro de dias laborados
                oblgSolidaridad = cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados().get(0).getCotizanteC().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
                oblgSubsistencia = cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados().get(0).getCotizanteC().getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
                czte = cotizanteAgrupadoPnllaNDto.getCotizantesDiasLaborados().get(0).getCotizanteC();
            }
            fspTarifaDto.setVigente(1);
            fspTarifaDto.setFechaInicioVigencia(encabezado.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
            fspTarifaDto.setIbcPension(ibcAcumuladoPension);
            // The rate is looked up using the accumulated pension IBC and the settlement period's
            // start date, restricted to rates marked as in force.
            fspTarifaDto = consultaCoherence.consultarFspTarifa(fspTarifaDto, smmlv);

            opcionIbcSolidaridad = new OpcionDiasIBCVO();
            opcionIbcSolidaridad.setDias(diasAporteAculumado);
            opcionIbcSolidaridad.setIBC(ibcAcumuladoPension);
            opcionIbcSolidaridad.setIBCSinRedondeo(ibcAcumuladoPension);
            opcionIbcSolidaridad.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            opcionIbcSolidaridad.setIdTpEmpresa(encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
            opcionIbcSolidaridad.setTarifaActual(fspTarifaDto.getTarifaSolidaridad());
            if(oblgSolidaridad != null)
                aporteEsperadoSol = czteMngr.calcularCotizacionSubsistema(oblgSolidaridad, smmlv, opcionIbcSolidaridad, false, czte);

            opcionIbcSubsistencia = new OpcionDiasIBCVO();
            opcionIbcSubsistencia.setDias(diasAporteAculumado);
            opcionIbcSubsistencia.setIBC(ibcAcumuladoPension);
            opcionIbcSubsistencia.setIBCSinRedondeo(ibcAcumuladoPension);
            opcionIbcSubsistencia.setSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            opcionIbcSubsistencia.setIdTpEmpresa(encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
            opcionIbcSubsistencia.setTarifaActual(fspTarifaDto.getTarifaSubsistencia());
            if(oblgSubsistencia != null)
                aporteEsperadoSubs = czteMngr.calcularCotizacionSubsistema(oblgSubsistencia, smmlv, opcionIbcSubsistencia, false, czte);

            // Expected and reported values are compared with compareTo, so amounts that differ
            // only in scale, such as 10.0 and 10.00, count as equal.
            if(aporteEsperadoSol.compareTo(aporteAcumuladoSolid) != 0) {
                campoErrorSol = beanErrores.getApFondoSolidaridadPensionalSubSolidaridad51();
                // The field is given the reported and expected values so that the error message
                // can show both.
                campoErrorSol.setValorCrudo(aporteAcumuladoSolid.toString());
                campoErrorSol.setValorEsperado(aporteEsperadoSol.toString());
                excepciones.add(new ApplicationException(13091,
                        new Object[]{campoErrorSol, TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.getNombre(),
                            opcionIbcSolidaridad.getIBC().toString(), String.valueOf(opcionIbcSolidaridad.getDias()), opcionIbcSolidaridad.getTarifaActual().toString(),
                            String.valueOf(aporteAcumuladoSolid), String.valueOf(aporteEsperadoSol), numerosLinea.toString()}));
            }

            if(aporteEsperadoSubs.compareTo(aporteAcumuladoSubs) != 0) {
                campoErrorSub = beanErrores.getApFondoSolidaridadPensionalSubSubsistencia52();
                campoErrorSub.setValorCrudo(aporteAcumuladoSubs.toString());
                campoErrorSub.setValorEsperado(aporteEsperadoSubs.toString());
                excepciones.add(new ApplicationException(13091,
                        new Object[]{campoErrorSub, TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.getNombre(),
                            opcionIbcSubsistencia.getIBC().toString(), String.valueOf(opcionIbcSubsistencia.getDias()),
                            opcionIbcSubsistencia.getTarifaActual().toString(), String.valueOf(aporteAcumuladoSubs),
                            String.valueOf(aporteEsperadoSubs), numerosLinea.toString()}));
            }
        }
        return excepciones;
    }
}
