package com.welvenex.pla.biz.mngr;

import com.welvenex.aud.biz.delegate.TrazabilidadRegistroDG;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.transfer.RegistroMultiplePlanillaLogDTO;
import com.welvenex.aud.biz.type.AtributoLog;
import com.welvenex.aud.biz.type.PlanillaEventoLog;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.PlanillaConsultaSvc;
import com.welvenex.pla.biz.PlanillaRegistroSvc;
import com.welvenex.pla.biz.delegate.AdministracionPlanillasDG;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.welvenex.pla.biz.stp.OraclePlanillaBorradoSTP;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class PlanillaRegistroMngr extends CommonMngr implements PlanillaRegistroSvc {

	
    /**
     * Logging de debug para la clase
     */
    private static final Logger logger =
        Logger.getLogger(PlanillaRegistroMngr.class.getName());
	
	
	/**
	 * For each new health total whose administrator code is also in the current totals, copies the
	 * current authorization and form numbers into the new total where its own are null or blank,
	 * and adds the current amounts to the new ones. Entries whose code is not in the current table
	 * are left unchanged. Every value in the new table must be a PlanillaTotalSaludDTO, or the
	 * cast throws ClassCastException. Both tables are keyed by administrator code.
	 */
	private void agregarDescuentosSaludActualesANuevosTotales(Hashtable<String,Object> totalesNuevosHash,Hashtable<String, Object> totalesActualesHash) throws ApplicationException {

    	PlanillaTotalSaludDTO planillaTotalSaludNuevo = null;
    	PlanillaTotalSaludDTO planillaTotalSaludActual = null;
    	String numIncapacidad = null;
    	String numPlanillaSAF = null;
    	String numLicMatern = null;
    	BigDecimal valorInc = null;
    	BigDecimal valorPlanillaSAF = null;
    	BigDecimal valorLicMat = null;
    	
    	///Si hay incapacidades en el total anterior se agregan al nuevo
    	for(Object totalSubsistemaObj : totalesNuevosHash.values()){
    		// Reset on each pass so values from the previous administrator cannot carry over to
    		// this entry.
    		numIncapacidad = null;
    		numPlanillaSAF = null;
    		numLicMatern = null;
    		valorInc = null;
    		valorPlanillaSAF = null;
    		valorLicMat = null;
    		
		
    		planillaTotalSaludNuevo = (PlanillaTotalSaludDTO) totalSubsistemaObj;		
			if(totalesActualesHash.containsKey(planillaTotalSaludNuevo.getCodigoAdministradoraSalud())){
				planillaTotalSaludActual = (PlanillaTotalSaludDTO) totalesActualesHash.get(planillaTotalSaludNuevo.getCodigoAdministradoraSalud());	
				
				//sacar el numero de autorizacion de incapacidades de acuerdo al subsistema de la entidad de salud de recaudo
				numIncapacidad = planillaTotalSaludActual.getNumeroAutorizacionPagoIncapacidades();
				//sacar el numero del Formulario unico de la planilla de acuerdo al subsistema de la entidad de salud de recaudo (SAF oblogatorio)
				numPlanillaSAF = planillaTotalSaludActual.getNumeroFormularioUnicoPlanilla();
				//Número de autorización del descuento por maternidad
				numLicMatern = planillaTotalSaludActual.getNumeroAutorizacionDescuentoMaternidad();
				//Sacar el valor de las incapacidades pagadas de acuerdo al subsistema de la entidad de salud de recaudo
				valorInc = planillaTotalSaludActual.getVlrTotalIncapacidadesPagadas();
				valorLicMat = planillaTotalSaludActual.getVlrTotalLicensiaMaternidad();
				valorPlanillaSAF = planillaTotalSaludActual.getVlrSaldoFavorPeriodoAnteriorObligatorio();
							
				// A number already set on the new total is kept. The current one is used only when
				// the new one is null or whitespace and the current one is not null.
				if((planillaTotalSaludNuevo.getNumeroAutorizacionDescuentoMaternidad() == null ||
						planillaTotalSaludNuevo.getNumeroAutorizacionDescuentoMaternidad().trim().equals("")) &&
									numLicMatern != null){
					planillaTotalSaludNuevo.setNumeroAutorizacionDescuentoMaternidad(numLicMatern);
				}
				
				if((planillaTotalSaludNuevo.getNumeroAutorizacionPagoIncapacidades() == null ||
						planillaTotalSaludNuevo.getNumeroAutorizacionPagoIncapacidades().trim().equals("")) &&
									numIncapacidad != null){
					planillaTotalSaludNuevo.setNumeroAutorizacionPagoIncapacidades(numIncapacidad);
				}
				
				if((planillaTotalSaludNuevo.getNumeroFormularioUnicoPlanilla() == null ||
						planillaTotalSaludNuevo.getNumeroFormularioUnicoPlanilla().trim().equals("")) &&
									numPlanillaSAF != null){
					planillaTotalSaludNuevo.setNumeroFormularioUnicoPlanilla(numPlanillaSAF);
				}
				
				// An amount is added only when both sides are non-null. A null on the new side is
				// left null and is not replaced by the current amount. For example, new 100 plus
				// current 40 gives 140.
				if(planillaTotalSaludNuevo.getVlrTotalIncapacidadesPagadas() != null
						&& valorInc != null)
					planillaTotalSaludNuevo.setVlrTotalIncapacidadesPagadas(planillaTotalSaludNuevo.getVlrTotalIncapacidadesPagadas().add(valorInc));
				
				if(planillaTotalSaludNuevo.getVlrTotalLicensiaMaternidad() != null
						&& valorLicMat != null)
					planillaTotalSaludNuevo.setVlrTotalLicensiaMaternidad(planillaTotalSaludNuevo.getVlrTotalLicensiaMaternidad().add(valorLicMat));
				
				if(planillaTotalSaludNuevo.getVlrSaldoFavorPeriodoAnteriorObligatorio() != null
						&& valorPlanillaSAF != null)
					planillaTotalSaludNuevo.setVlrSaldoFavorPeriodoAnteriorObligatorio(planillaTotalSaludNuevo.getVlrSaldoFavorPeriodoAnteriorObligatorio().add(valorPlanillaSAF));
				
			}
		}
	}
    
    
    /**
     * Same merge as for health, keyed by ARP code. There is no maternity field, and the
     * prior-period balance comes from getVlrSaldoPeriodoAnterior. Every value in the new table
     * must be a PlanillaTotalRiesgosProfesionalesDTO.
     */
    private void agregarDescuentosArpActualesANuevosTotales(Hashtable<String,Object> totalesNuevosHash,Hashtable<String, Object> totalesActualesHash) throws ApplicationException {

    	PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgoNuevo = null;
    	PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgoActual = null;
    	String numIncapacidad = null;
    	String numPlanillaSAF = null;
    	BigDecimal valorPlanillaSAF = null;
    	BigDecimal valorInc = null;
    	
    	///Si hay incapacidades en el total anterior se agregan al nuevo
    	for(Object totalSubsistemaObj : totalesNuevosHash.values()){
    		
    		numIncapacidad = null;
    		numPlanillaSAF = null;
    		valorPlanillaSAF = null;
    		valorInc = null;
    		
    		planillaTotalRiesgoNuevo = (PlanillaTotalRiesgosProfesionalesDTO) totalSubsistemaObj;
			if(totalesActualesHash.containsKey(planillaTotalRiesgoNuevo.getCodigoARP())){
				planillaTotalRiesgoActual = (PlanillaTotalRiesgosProfesionalesDTO) totalesActualesHash.get(planillaTotalRiesgoNuevo.getCodigoARP());	
			
				//sacar el numero de autorizacion de incapacidades
				numIncapacidad = planillaTotalRiesgoActual.getNumeroAutorizacionPagoIncapacidades();
				//sacar el numero del Formulario unico de la planilla
				numPlanillaSAF = planillaTotalRiesgoActual.getNumeroFormularioUnico();
				//Sacar el valor de las incapacidades pagadas
				valorInc = planillaTotalRiesgoActual.getVlrTotalIncapacidadesPagadas();
				valorPlanillaSAF = planillaTotalRiesgoActual.getVlrSaldoPeriodoAnterior();
							
				if((planillaTotalRiesgoNuevo.getNumeroAutorizacionPagoIncapacidades() == null ||
						planillaTotalRiesgoNuevo.getNumeroAutorizacionPagoIncapacidades().trim().equals("")) &&
									numIncapacidad != null){
										planillaTotalRiesgoNuevo.setNumeroAutorizacionPagoIncapacidades(numIncapacidad);
				}
				
				if((planillaTotalRiesgoNuevo.getNumeroFormularioUnico() == null ||
						planillaTotalRiesgoNuevo.getNumeroFormularioUnico().trim().equals("")) &&
									numPlanillaSAF != null){
										planillaTotalRiesgoNuevo.setNumeroFormularioUnico(numPlanillaSAF);
				}
				
				// Both amounts must be non-null to be summed, otherwise the new value stays as it
				// is.
				if(planillaTotalRiesgoNuevo.getVlrTotalIncapacidadesPagadas() != null
						&& valorInc != null)
					planillaTotalRiesgoNuevo.setVlrTotalIncapacidadesPagadas(planillaTotalRiesgoNuevo.getVlrTotalIncapacidadesPagadas().add(valorInc));
				
				if(planillaTotalRiesgoNuevo.getVlrSaldoPeriodoAnterior() != null
						&& valorPlanillaSAF != null)
					planillaTotalRiesgoNuevo.setVlrSaldoPeriodoAnterior(planillaTotalRiesgoNuevo.getVlrSaldoPeriodoAnterior().add(valorPlanillaSAF));
				
				
			}
		}
    }

	/**
	 * Toma la fecha de pago enviada por el aportante y recalcula los totales para esa 
	 * fecha en particular. Si el valor enviado
	 * por el aportante es identico al del sistema entonces se guarda, de lo contrario se  
	 * genera un mensaje con el valor correcto.
	 * @param idSoiPlanilla
	 * @param fechaPago
	 * @param valorPago
	 * @throws ApplicationException
	 */
	@Override
	public void actualizarTotalPagoParaFecha(Long idSoiPlanilla,Calendar fechaPago, BigDecimal valorPago) throws ApplicationException{
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
		//recalcula totales con la fecha de pago
		PlanillaTotalesDTO totalesPlanilla = planillaConsultaMngr.recalcularTotalesParaFecha(idSoiPlanilla, fechaPago);
		SimpleDateFormat formatFecha = new SimpleDateFormat("MM/dd/yyyy");
		logger.info("[actualizarTotalPagoParaFecha]idSoiPlanilla="+idSoiPlanilla);
		logger.info("[actualizarTotalPagoParaFecha]fechaPago="+fechaPago.getTime());
		logger.info("[actualizarTotalPagoParaFecha]totalesPlanilla.getVlrGranTotal().longValue()="+totalesPlanilla.getVlrGranTotal().longValue());
		logger.info("[actualizarTotalPagoParaFecha]valorPago.longValue()="+valorPago.longValue());
		//Compara el valor enviado con el valor nuevo calculado para la fecha
		if(totalesPlanilla.getVlrGranTotal().longValue() != valorPago.longValue()){
			// Message parameters in order: amount sent, amount calculated, payment date as
			// MM/dd/yyyy. Nothing is written when this is thrown.
			throw new ApplicationException(11005,
					new String[] { String.valueOf(valorPago.longValue()),
								   String.valueOf(totalesPlanilla.getVlrGranTotal().longValue()),
								   formatFecha.format(fechaPago.getTime())});
		}

		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE (getConnection());
		
		//si el valor de la planilla calculado es igual al enviado se guardan los nuevos datos
		oraclePlanillaROE.actualizarTotalesSubsistemaPlanilla(idSoiPlanilla, totalesPlanilla);
		oraclePlanillaROE.actualizarTotalPlanilla(idSoiPlanilla, totalesPlanilla);
		
	}
	
	/**
	 * Toma la fecha de pago enviada por el aportante y consulta los totales de la planilla
	 * consolidada para esa fecha. Si el valor enviado
	 * por el aportante es identico al del sistema entonces se guarda, de lo contrario se  
	 * genera un mensaje con el valor correcto.
	 * @param idSoiPlanillaUnificada
	 * @param fechaPago
	 * @param valorPago
	 * @throws ApplicationException
	 */
	public void actualizarTotalPagoPnllaUnificadaParaFecha (Long idSoiPlanillaUnificada,Calendar fechaPago, BigDecimal valorPago) throws ApplicationException {
		// Same flow as actualizarTotalPagoParaFecha, but the totals are read for the consolidated
		// planilla and saved to its own tables.
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
		//consulta totales con la fecha de pago
		PlanillaTotalesDTO totalesPlanilla = planillaConsultaMngr.consultarTotalesPlanillaConsolidada(idSoiPlanillaUnificada, fechaPago);
		
		SimpleDateFormat formatFecha = new SimpleDateFormat("MM/dd/yyyy");
		logger.info("[actualizarTotalPagoParaFecha]idSoiPlanilla="+idSoiPlanillaUnificada);
		logger.info("[actualizarTotalPagoParaFecha]fechaPago="+fechaPago.getTime());
		logger.info("[actualizarTotalPagoParaFecha]totalesPlanilla.getVlrGranTotal().longValue()="+totalesPlanilla.getVlrGranTotal().longValue());
		logger.info("[actualizarTotalPagoParaFecha]valorPago.longValue()="+valorPago.longValue());
		
		//Compara el valor enviado con el valor de la planilla consolidada calculado para la fecha
		if(totalesPlanilla.getVlrGranTotal().longValue() != valorPago.longValue()){
			throw new ApplicationException(11005,
					new String[] { String.valueOf(valorPago.longValue()),
								   String.valueOf(totalesPlanilla.getVlrGranTotal().longValue()),
								   formatFecha.format(fechaPago.getTime())});
		}

		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE (getConnection());
		
		//si el valor de la planilla calculado es igual al enviado se guardan los nuevos datos
		oraclePlanillaROE.actualizarTotalesSubsistemaPlanillaConsolidada(idSoiPlanillaUnificada, totalesPlanilla);
		oraclePlanillaROE.actualizarValoresTotalPlanillaUnificada(idSoiPlanillaUnificada, totalesPlanilla);
		
	}
	

	/**
	 * Toma la fecha de pago enviada por el aportante, recalcula los totales para esa 
	 * fecha en particular y los guarda sin compararlos con el valor enviado.
	 * @param idSoiPlanilla
	 * @param fechaPago
	 * @param valorPago
	 * @throws ApplicationException
	 */
	@Override
	public void actualizarTotalPagoAsistidaParaFecha(Long idSoiPlanilla,Calendar fechaPago, BigDecimal valorPago) throws ApplicationException{
		// valorPago is only logged here and is never compared, so whatever the recalculation gives
		// is stored.
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
		//recalcula totales con la fecha de pago
		PlanillaTotalesDTO totalesPlanilla = planillaConsultaMngr.recalcularTotalesParaFecha(idSoiPlanilla, fechaPago);
		logger.info("[actualizarTotalPagoParaFecha]idSoiPlanilla="+idSoiPlanilla);
		logger.info("[actualizarTotalPagoParaFecha]fechaPago="+fechaPago.getTime());
		logger.info("[actualizarTotalPagoParaFecha]totalesPlanilla.getVlrGranTotal().longValue()="+totalesPlanilla.getVlrGranTotal().longValue());
		logger.info("[actualizarTotalPagoParaFecha]valorPago.longValue()="+valorPago.longValue());
		
		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE (getConnection());
		
		//se guardan los nuevos totales
		oraclePlanillaROE.actualizarTotalesSubsistemaPlanilla(idSoiPlanilla, totalesPlanilla);
		oraclePlanillaROE.actualizarTotalPlanilla(idSoiPlanilla, totalesPlanilla);
		
	}
	
	
	
	/**
	 * Metodo para actualizar el estado de una collecion de planillas, pasado por parametro.
	 * La coleccion de planillas y el nuevo estado no pueden ser nulos
	 * @throws ApplicationException si alguno de los parametros es nulo
	 */
	@Override
	public void actualizarEstadoPlanilla (Collection<Long> idSoiPlanilla, EstadoPlanillaType nuevoEstadoPlanilla) throws ApplicationException {
		
		if (idSoiPlanilla==null){
			throw new ApplicationException(9047);
		}
		
		if (nuevoEstadoPlanilla==null) {
			throw new ApplicationException(9060);
		}
		
		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(super.getConnection()); 
		
		StringBuilder planillas = new StringBuilder();
		
		for (int i = 0; i < idSoiPlanilla.size(); i++) {
			// The collection is cast to ArrayList and read by index, so any other Collection
			// implementation fails with ClassCastException. The ids are joined with commas and no
			// trailing separator: ids 10, 20, 30 give "10,20,30". An empty collection gives "" and
			// still reaches both updates below.
			planillas.append(((ArrayList) idSoiPlanilla).get(i));
			if (i + 1 < idSoiPlanilla.size()) {
				planillas.append(",");
			}
		}
		
		// The states are updated before the planillas in the saved state are disabled, and both
		// steps use the same comma-separated list.
		oraclePlanillaROE.actualizarColleccionPlanillas(planillas.toString(), nuevoEstadoPlanilla.getIdEstadoPlanilla());
		
		// deshabilitar las planillas en estado guardada
		AdministracionPlanillasDG administracionPlanillasDG = new AdministracionPlanillasDG();
		administracionPlanillasDG.deshabilitarPlanillasEnEstadoGuardada(planillas.toString());
	}
	
	
	
	/**
	 * Elimina la planilla con base en el identificador obtenido de la planilla consultada 
	 * @param planillaAportanteDTO
	 * @return PlanillaAportanteDTO con los datos de la planilla antigua
	 * @throws ApplicationException
	 */
	@Override
	public PlanillaAportanteDTO eliminarPlanillaAportante( PlanillaAportanteDTO planillaAportanteDTO ) throws ApplicationException {		
		PlanillaAportanteDTO planillaAportanteDTOViejoEnDB = null;		
		
		//1. Se arma el filtro de consulta con aportante, periodos, tipo de planilla y forma de presentacion
		PlanillaAportanteFilterDTO planillaAportanteFilterDTO = crearFiltroParaConsultaDePlanilla(planillaAportanteDTO);
		
		//Se realiza una consulta porque se quiere retorna informacion de la planilla borrada;
		PlanillaConsultaSvc planillaConsultaSvc = new PlanillaConsultaCoherence();
		Collection<PlanillaAportanteDTO> planillaAportanteDTOCollection = planillaConsultaSvc.consultarPlanillasDeAportante(planillaAportanteFilterDTO);		
		
		//3. Se toma la ultima planilla encontrada
		for (PlanillaAportanteDTO planillaAportanteDTOEnC : planillaAportanteDTOCollection){
			planillaAportanteDTOViejoEnDB = planillaAportanteDTOEnC;					
		}
		//4. Se llama al procedimiento de borrado si se encontro alguna planilla
		if( planillaAportanteDTOViejoEnDB != null ) {
			OraclePlanillaBorradoSTP oraclePlanillaBorradoSTP = new OraclePlanillaBorradoSTP(getConnection()); 
			// Deletion uses the id carried by the incoming DTO, not the id of the planilla found
			// by the query; the query result only decides whether deletion happens and what is
			// returned.
			oraclePlanillaBorradoSTP.execute(planillaAportanteDTO.getIdSoiPlanilla());
		}
		
		return planillaAportanteDTOViejoEnDB;
	}
	
	
	/**
	 * Each required field is checked in order and the first null throws its own code. A null DTO
	 * and a null presentation form both use 9049.
	 */
	private PlanillaAportanteFilterDTO crearFiltroParaConsultaDePlanilla(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		PlanillaAportanteFilterDTO planillaAportanteFilterDTO = new PlanillaAportanteFilterDTO();
		
		if( planillaAportanteDTO == null ) 
			throw new ApplicationException(9049);
		
		if( planillaAportanteDTO.getInformacionAportantePlanillaDTO() == null )
			throw new ApplicationException(9051);
		
		if( planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante() == null ) 
			throw new ApplicationException(9052);
		
		if( planillaAportanteDTO.getPeriodoLiquidacionNoSalud() == null ) 
			throw new ApplicationException(9053);
		
		if( planillaAportanteDTO.getPeriodoLiquidacionSalud() == null ) 
			throw new ApplicationException(9054);
		
		if( planillaAportanteDTO.getIdSoiTpPlanilla() == null ) 
			throw new ApplicationException(9055);
		
		if( planillaAportanteDTO.getIdSoiFormaPresentacion() == null ) 
			throw new ApplicationException(9049);
		
		planillaAportanteFilterDTO.setIdSoiAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
		planillaAportanteFilterDTO.setPeriodoOtrosVal(planillaAportanteDTO.getPeriodoLiquidacionNoSalud());
		planillaAportanteFilterDTO.setPeriodoSaludVal(planillaAportanteDTO.getPeriodoLiquidacionSalud());
		planillaAportanteFilterDTO.setIdTipoPlanilla(planillaAportanteDTO.getIdSoiTpPlanilla());
		planillaAportanteFilterDTO.setIdFormaPresentacion(planillaAportanteDTO.getIdSoiFormaPresentacion());
		
		return planillaAportanteFilterDTO;
	}
	
	/**
	 * Metodo que registra la trazabilidad del evento de edicion
	 * @param planillaAportanteDTO con la informacion de la planilla
	 * @param planillaTotalesNuevos con la informacion despues de editar
	 * @param numeroCotizantes numero de cotizantes de la planilla
	 * @param idPlanilla identificador de la planilla
	 * @param ipCreacion necesario para la trazabilidad
	 * @param usuarioEvento necesario para la trazabilida
	 */
	@Override
	public void registrarTrazabilidadEdicion(
			PlanillaAportanteDTO planillaAportanteDTO,
			PlanillaTotalesDTO planillaTotalesNuevos, int numeroCotizantes , long idPlanilla, 
			String ipCreacion, String usuarioEvento)
		throws ApplicationException {
		
		TrazabilidadRegistroDG trazabilidadRegistroDG =  new TrazabilidadRegistroDG();
		
		PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
		planillaLogDTO.setFechaEvento(Calendar.getInstance());
		planillaLogDTO.setIdSoiPlanilla(idPlanilla);
		planillaLogDTO.setIpCreacion(ipCreacion);
		planillaLogDTO.setUsuarioEvento(usuarioEvento);		
		planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.EDITAR_PLANILLA_PE);
			
		
		HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
		
		//El numero de cotizantes se registra como BigDecimal
		valores.put(AtributoLog.NUMERO_COTIZANTES, new BigDecimal( numeroCotizantes ));
		
		// The retroactive-payment flag is logged only for N-correction planillas.
		// getIdSoiTpPlanilla must not be null here, or equals throws.
		if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla() )){
			
				if(planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica()){
					valores.put(AtributoLog.PAGO_DE_RETROACTIVOS, "SI" );
				}else {
					valores.put(AtributoLog.PAGO_DE_RETROACTIVOS, "NO" );
				}			
		}
				
		//valor de aportes
		BigDecimal valorTotalAportes = BigDecimal.ZERO;
		// A null grand total or a null mora total counts as zero. For example, a grand total of
		// 1000 with mora 150 gives aportes of 850.
		if(planillaTotalesNuevos.getVlrGranTotal() != null){				
			valorTotalAportes = valorTotalAportes.add(planillaTotalesNuevos.getVlrGranTotal());
		}
			
		if(planillaTotalesNuevos.getVlrGranTotalMora() != null){				
			valorTotalAportes = valorTotalAportes.add(planillaTotalesNuevos.getVlrGranTotalMora().negate());
		}
		
		valores.put(AtributoLog.TIPO_EDICION, "TOTALES");
		valores.put(AtributoLog.VALOR_TOTAL_APORTES, valorTotalAportes);
		// VALOR_MORA and VALOR_TOTAL_PLANILLA are stored as they are, so they may be null even
		// though VALOR_TOTAL_APORTES never is.
		valores.put(AtributoLog.VALOR_MORA, planillaTotalesNuevos.getVlrGranTotalMora());
		valores.put(AtributoLog.VALOR_TOTAL_PLANILLA, planillaTotalesNuevos.getVlrGranTotal() );
		
		valores.put(AtributoLog.PERIODO_LIQUIDACION_SALUD, planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoPlanillaString() );
		valores.put(AtributoLog.PERIODO_LIQUIDACION_NOSALUD, planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoPlanillaString() );
		valores.put(AtributoLog.SUCURSAL_DEPENDENCIA, planillaAportanteDTO.getCodigoSucursal() );
		
		planillaLogDTO.setNumeroPlanilla(planillaAportanteDTO.getNumeroPlanillaActual());
		
		//Se establecen los valores en el objeto
		planillaLogDTO.setValores(valores);
		
		logger.debug(" -------------------------- va a insertar auditoria de edicion de archivo ------------------------");
		
		//Planilla tipo J sin calculo de mora: se registra ademas el evento de sentencia judicial
		if( planillaAportanteDTO.isPlanillaTipoJ() && ! planillaAportanteDTO.isCertificaCalculoInteresesMora() ){
			
			RegistroMultiplePlanillaLogDTO registroMultiplePlanillaLogDTO = new RegistroMultiplePlanillaLogDTO();
			Collection<PlanillaLogDTO> collPlanillaLogDTO = new ArrayList<PlanillaLogDTO>();
			
			collPlanillaLogDTO.add(planillaLogDTO);
			
			//se crea el objeto para el log de la auditoria
			planillaLogDTO = new PlanillaLogDTO();			
			planillaLogDTO.setFechaEvento(Calendar.getInstance());
			planillaLogDTO.setIdSoiPlanilla(idPlanilla);
			planillaLogDTO.setIpCreacion(ipCreacion);
			planillaLogDTO.setUsuarioEvento(usuarioEvento);	
			
			planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.SENTENCIA_JUDICIAL_SIN_CALCULO_MORA);
			
			planillaLogDTO.setNumeroPlanilla(planillaAportanteDTO.getNumeroPlanillaActual());
			
			collPlanillaLogDTO.add(planillaLogDTO);
			
			registroMultiplePlanillaLogDTO.setCollPlanillaLogDTO(collPlanillaLogDTO);
			
			trazabilidadRegistroDG.registrarEventoPlanilla(registroMultiplePlanillaLogDTO);
			
		}else{
			
			trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);
		}
		logger.debug("++++++++++++++++++++++++++ fin insercion audtitoria+++++++++++++++");
		
	}
	
	
}
