package com.welvenex.pla.biz.roe;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

/**
 * Clase que implementa la interfaces de consultas sobre planillas
 */
public class OraclePlanillaConsultadaROE extends CommonROE  {

    /** Logger */
    private static final Logger logger = Logger.getLogger(OraclePlanillaConsultadaROE.class.getName());

    /**
     * Método para consultar el detalle de los totales de salud de una planilla
     * 
     * @param idPlanilla
     *            identificador de la planilla
     * @return Hashtable: totales salud por código de administradora
     */
    public Hashtable<String, PlanillaTotalSaludDTO> consultarTotalesSalud(Long idPlanilla) {
    	OraclePreparedStatement ps = null;
    	ResultSet rst = null;
    	Hashtable<String, PlanillaTotalSaludDTO> totalesSalud = new Hashtable<String, PlanillaTotalSaludDTO>();
    	
    	try{
            Connection conn = this.getConnection();
            
            ps = (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalSalud.toString());
            ps.setLongAtName("id_soi_planilla", idPlanilla);
            
            rst = ps.executeQuery();
            
            while(rst.next()){
            	String codigoAdministradora = rst.getString("codigo_administradora");
            	if(!totalesSalud.containsKey(codigoAdministradora)){
            		PlanillaTotalSaludDTO planillaTotalSaludDTO = new PlanillaTotalSaludDTO();
		            planillaTotalSaludDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
		            planillaTotalSaludDTO.setNombreAdministradora(rst.getString("nombre_admin"));
		            planillaTotalSaludDTO.setCodigoAdministradoraSalud(rst.getString("codigo_administradora"));
		            planillaTotalSaludDTO.setNitAdministradoraSalud(rst.getString("numero_identificacion"));
		            planillaTotalSaludDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
		            planillaTotalSaludDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
		            if (rst.getBigDecimal("valor_cotizacion_oblg") != null) {
		            	planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(rst.getBigDecimal("valor_cotizacion_oblg"));
		            }else{
		            	planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(BigDecimal.valueOf(0));
		            }
		            
		            if (rst.getBigDecimal("valor_upc") != null) {
		            	planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(rst.getBigDecimal("valor_upc"));
		            }else{
		            	planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(BigDecimal.valueOf(0));
		            }
		            planillaTotalSaludDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
		            if (rst.getBigDecimal("valor_autorizacion_inc") != null) {
		            	planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(rst.getBigDecimal("valor_autorizacion_inc"));
		            }
		            planillaTotalSaludDTO.setNumeroAutorizacionDescuentoMaternidad(rst.getString("numero_autorizacion_lic"));
		            if (rst.getBigDecimal("valor_autorizacion_lic") != null) {
		            	planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(rst.getBigDecimal("valor_autorizacion_lic"));
		            }
		            if (rst.getBigDecimal("valor_neto_aportes") != null) {
		            	planillaTotalSaludDTO.setVlrNetoAportesCotizacion(rst.getBigDecimal("valor_neto_aportes"));
		            }else{
		            	planillaTotalSaludDTO.setVlrNetoAportesCotizacion(BigDecimal.valueOf(0));
		            }
		            if (rst.getBigDecimal("mora_cotizacion_oblg") != null) {
		            	planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(rst.getBigDecimal("mora_cotizacion_oblg"));
		            }else{
		            	planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(BigDecimal.valueOf(0));
		            }
		            if (rst.getBigDecimal("mora_upc") != null) {
		            	planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(rst.getBigDecimal("mora_upc"));
		            }else{
		            	planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(BigDecimal.valueOf(0));
		            }
		            if (rst.getBigDecimal("subtotal_aporte_coti") != null) {
		            	planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(rst.getBigDecimal("subtotal_aporte_coti"));
		            }else{
		            	planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(BigDecimal.valueOf(0));
		            }
		            if (rst.getBigDecimal("subtotal_aporte_upc") != null) {
		            	planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(rst.getBigDecimal("subtotal_aporte_upc"));
		            }else{
		            	planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(BigDecimal.valueOf(0));
		            }
		            planillaTotalSaludDTO.setNumeroFormularioUnicoPlanilla(rst.getString("numero_planilla_saf"));
		            if (rst.getBigDecimal("valor_planilla_saf") != null) {
		            	planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(rst.getBigDecimal("valor_planilla_saf"));
		            }
		            if (rst.getBigDecimal("valor_saf_upc") != null) {
		            	planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(rst.getBigDecimal("valor_saf_upc"));
		            }else{
		            	planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(BigDecimal.ZERO);
		            }
		            if(rst.getBigDecimal("pago_cotizacion_oblg") != null){
		            	planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(rst.getBigDecimal("pago_cotizacion_oblg"));
		            }else{
		            	planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(BigDecimal.valueOf(0));
		            }
		            if(rst.getBigDecimal("pago_upc") != null){
		            	planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(rst.getBigDecimal("pago_upc"));
		            }else{
		            	planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(BigDecimal.valueOf(0));
		            }
		            if(rst.getBigDecimal("valor_fosyga") != null){
		            	planillaTotalSaludDTO.setVlrPagarFosyga(rst.getBigDecimal("valor_fosyga"));
		            }else{
		            	planillaTotalSaludDTO.setVlrPagarFosyga(BigDecimal.valueOf(0));
		            }
		            if(rst.getBigDecimal("valor_total_pago") != null){
		            	planillaTotalSaludDTO.setVlrTotalPagarAdministradora(rst.getBigDecimal("valor_total_pago"));
		            }else{
		            	planillaTotalSaludDTO.setVlrTotalPagarAdministradora(BigDecimal.valueOf(0));
		            }
		            BigDecimal totalDescuentos = BigDecimal.ZERO;
		            
		            if(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas() != null){
		            	totalDescuentos = totalDescuentos.add(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas());
		            }
		            if(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad() != null){
		            	totalDescuentos = totalDescuentos.add(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad());
		            }
		            if(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio() != null){
		            	totalDescuentos = totalDescuentos.add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
		            }
		            planillaTotalSaludDTO.setTotalDescuentos(totalDescuentos);
		            
		            totalesSalud.put(codigoAdministradora, planillaTotalSaludDTO);
            	}
            }
            
            ps.close();
        }
        catch(SQLException se){
            throw new SystemException(0, se);
        }
        finally{
            if(rst != null){
                try{
                    rst.close();
                }
                catch(java.sql.SQLException se){
                    logger.warn(se);
                }
            }
            if(ps != null){
                try{
                    ps.close();
                }
                catch(java.sql.SQLException se){
                    logger.warn(se);
                }
            }
        }
        
        return totalesSalud;
    }
	
    /**
     * Método para consultar el detalle de los totales de riesgos de una planilla
     * 
     * @param idPlanilla
     *            identificador de la planilla
     * @return Hashtable: totales riesgos por código de administradora
     */
    public Hashtable<String, PlanillaTotalRiesgosProfesionalesDTO> consultarTotalesRiesgos(Long idPlanilla) {
    	OraclePreparedStatement ps = null;
    	ResultSet rst = null;
    	Hashtable<String, PlanillaTotalRiesgosProfesionalesDTO> totalesRiesgos = new Hashtable<String, PlanillaTotalRiesgosProfesionalesDTO>();
    	
    	try{
            Connection conn = this.getConnection();
            
            ps = (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalRiesgos.toString());
            ps.setLongAtName("id_soi_planilla", idPlanilla);
            
            rst = ps.executeQuery();
            
            while(rst.next()){
            	String codigoAdministradora = rst.getString("codigo_administradora");
            	if(!totalesRiesgos.containsKey(codigoAdministradora)){
            		PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO = new PlanillaTotalRiesgosProfesionalesDTO();
		            planillaTotalRiesgosProfesionalesDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
		            planillaTotalRiesgosProfesionalesDTO.setNombreAdministradora(rst.getString("nombre_admin"));
		            planillaTotalRiesgosProfesionalesDTO.setCodigoARP(rst.getString("codigo_administradora"));
		            planillaTotalRiesgosProfesionalesDTO.setNitARP(rst.getString("numero_identificacion"));
		            planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
		            planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
		            planillaTotalRiesgosProfesionalesDTO.setVlrTotalCotizacionReportada(rst.getBigDecimal("valor_cotizacion_oblg"));
		            planillaTotalRiesgosProfesionalesDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
		            planillaTotalRiesgosProfesionalesDTO.setVlrTotalIncapacidadesPagadas(rst.getBigDecimal("valor_autorizacion_inc"));
		            planillaTotalRiesgosProfesionalesDTO.setVlrAportesPagadosOtrosSistemas(rst.getBigDecimal("valor_aportes_otros"));
		            planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacion(rst.getBigDecimal("valor_neto_aportes"));
		            planillaTotalRiesgosProfesionalesDTO.setValorInteresMoraLiquidacionObligatoria(rst.getBigDecimal("mora_cotizacion_oblg"));
		            planillaTotalRiesgosProfesionalesDTO.setSubtotalAportesCotizacion(rst.getBigDecimal("subtotal_aporte_coti"));
		            planillaTotalRiesgosProfesionalesDTO.setNumeroFormularioUnico(rst.getString("numero_planilla_saf"));
		            planillaTotalRiesgosProfesionalesDTO.setVlrSaldoPeriodoAnterior(rst.getBigDecimal("valor_planilla_saf"));
		            planillaTotalRiesgosProfesionalesDTO.setFondoRiesgosProfesionales(rst.getBigDecimal("valor_frp"));
		            planillaTotalRiesgosProfesionalesDTO.setVlrTotalPagarAdministradora(rst.getBigDecimal("valor_total_pago"));
		            
		            totalesRiesgos.put(codigoAdministradora, planillaTotalRiesgosProfesionalesDTO);
            	}
            }
            
            
        }
        catch(SQLException se){
            throw new SystemException(0, se);
        }
        finally{
            if(rst != null){
                try{
                    rst.close();
                }
                catch(java.sql.SQLException se){
                    logger.warn(se);
                }
            }
            if(ps != null){
                try{
                    ps.close();
                }
                catch(java.sql.SQLException se){
                    logger.warn(se);
                }
            }
        }
        
        return totalesRiesgos;
    }
	
    /**
     * Método para contar las planillas pagadas o guardadas del periodo anterior al de la consultada
     * @return cantidad de planillas encontradas
     */
    public int contarPlanillasBasePagadaGuardada(PlanillaAportanteDTO planillaAportanteDTO, Integer idSoiAplicacion){
    	OraclePreparedStatement ps = null;
    	ResultSet rst = null;
    	int cantidadRegistros = 0;
    	
    	try{
	    	Connection conn = this.getConnection();
	    	
	    	Calendar peridoPlanillaConsultadaSalud = (Calendar) planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar().clone();
	    	Calendar peridoPlanillaConsultadaNoSalud = (Calendar) planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar().clone();
	    	peridoPlanillaConsultadaSalud.add(Calendar.MONTH, -1);
	    	peridoPlanillaConsultadaNoSalud.add(Calendar.MONTH, -1); 
	    	
			StringBuilder fechaSolicitadaSalud = new StringBuilder();
			fechaSolicitadaSalud.append(peridoPlanillaConsultadaSalud.get(Calendar.YEAR));
			fechaSolicitadaSalud.append("/");
			if (peridoPlanillaConsultadaSalud.get(Calendar.MONTH)+1 < 10) {
				fechaSolicitadaSalud.append("0");
			}
			fechaSolicitadaSalud.append(peridoPlanillaConsultadaSalud.get(Calendar.MONTH)+1);
			
			StringBuilder fechaSolicitadaNoSalud = new StringBuilder();
			fechaSolicitadaNoSalud.append(peridoPlanillaConsultadaNoSalud.get(Calendar.YEAR));
			fechaSolicitadaNoSalud.append("/");
			if (peridoPlanillaConsultadaNoSalud.get(Calendar.MONTH)+1 < 10) {
				fechaSolicitadaNoSalud.append("0");
			}
			fechaSolicitadaNoSalud.append(peridoPlanillaConsultadaNoSalud.get(Calendar.MONTH)+1);
	    	
			// Copia de la consulta base para no acumular condiciones entre llamadas
			StringBuilder sqlConteo = new StringBuilder(SQL_COUNT_PLANILLA_A_PARTIR_BASE);
			
			if (planillaAportanteDTO.getIdSucursal() != null) {
				sqlConteo.append(" and a.id_filial=:id_filial ");
			} else {
				sqlConteo.append(" and a.id_filial is null ");
			} 
			
			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				sqlConteo.append(" and a.id_soi_tp_planilla=:id_soi_tp_planilla ");					
			}
			
			if (idSoiAplicacion.compareTo(Integer.valueOf(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion())) == 0){
				sqlConteo.append(" and (a.id_estado=:id_estado_pagada or a.id_estado=:id_estado_guardada) ");
			}else{
				sqlConteo.append(" and (a.id_estado=:id_estado_pagada or a.id_estado=:id_estado_guardada or a.id_estado=:id_estado_pendiente_oc) ");
			}   
			
			sqlConteo.append(" order by a.fecha_pago_efectiva asc");
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlConteo.toString());
			ps.setIntAtName("id_estado_pagada", EstadoPlanillaType.PAGADA.getIdEstadoPlanilla());
			ps.setIntAtName("id_estado_guardada", EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla());
			
			if (idSoiAplicacion.compareTo(Integer.valueOf(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion())) != 0){
				ps.setIntAtName("id_estado_pendiente_oc", EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla());
			}   
			
			ps.setIntAtName("formaElaboracionArchivo", FormaElaboracionType.ARCHIVO.getIdFormaElaboracion());			
				
			ps.setStringAtName("periodo_salud",fechaSolicitadaSalud.toString());
			
			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("id_filial", planillaAportanteDTO.getIdSucursal());					
			}
			
			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				ps.setIntAtName("id_soi_tp_planilla", planillaAportanteDTO.getIdSoiTpPlanilla());					
			}
			
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			
			rst = ps.executeQuery();
			
			if(rst.next() && rst.getInt("cantidad") > 0){
				cantidadRegistros = rst.getInt("cantidad");
        	}
    	}
        catch(SQLException se){
            throw new SystemException(0, se);
        }
        finally{
            if(rst != null){
                try{
                    rst.close();
                }
                catch(java.sql.SQLException se){
                    logger.warn(se);
                }
            }
            if(ps != null){
                try{
                    ps.close();
                }
                catch(java.sql.SQLException se){
                    logger.warn(se);
                }
            }
        }
		return cantidadRegistros;
	}

}
