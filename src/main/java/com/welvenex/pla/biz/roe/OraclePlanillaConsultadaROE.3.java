package com.welvenex.pla.biz.roe;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaConsultadaROE extends CommonROE {
	private static final Logger logger = Logger.getLogger(OraclePlanillaConsultadaROE.class.getName());

	/**
	 * Consulta para obtener los valores totales a pagar por cada administradora, asociados  un aportante, agrupado por  planilla para un anno especifico . 
	 */	
		
	private final StringBuilder CONSULTA_TOTALES_ARP = 
			new StringBuilder().append("				  SELECT a.id_soi_planilla_total_arp id_total, ")
		    				   .append("				  		 a.id_soi_planilla id_planilla, ") 
		    				   .append("				  		 a.id_soi_administradora id_administradora, ") 
		    				   .append("				  		 b.cod_administradora cod_administradora, ") 
		    				   .append("				  		 b.numero_identificacion num_identificacion, ") 
		    				   .append("				  		 a.numero_afiliados num_afiliados, ") 
		    				   .append("				  		 nvl(a.numero_afiliados_no_rep, a.numero_afiliados) num_afiliados_no_rep, ") 
		    				   .append("				  		 a.valor_cotizacion_oblg valor_cot_oblg, ") 
		    				   .append("				  		 null valor_cot_vol_czte, ") 
		    				   .append("				  		 null valor_cot_vol_apte, ") 
		    				   .append("				  		 null valor_upc, ") 
		    				   .append("				  		 null numero_autorizacion_inc, ") 
		    				   .append("				  		 null valor_autorizacion_inc, ") 
		    				   .append("				  		 null numero_autorizacion_lic, ") 
		    				   .append("				  		 null valor_autorizacion_lic, ") 
		    				   .append("				  		 a.valor_aportes_otros valor_fsp_sol, ") 
		    				   .append("				  		 null valor_fsp_sub, ") 
		    				   .append("				  		 a.mora_cotizacion_oblg mora_cot_oblg, ") 
		    				   .append("				  		 null mora_fsp_sol, ") 
		    				   .append("				  		 null mora_fsp_sub, ") 
		    				   .append("				  		 a.valor_neto_aportes valor_neto_aportes, ") 
		    				   .append("				  		 null mora_upc, ") 
		    				   .append("				  		 a.subtotal_aporte_coti subtotal_aporte_coti, ") 
		    				   .append("				  		 null subtotal_aporte_upc, ") 
		    				   .append("				  		 a.numero_planilla_saf numero_planilla_saf, ") 
		    				   .append("				  		 a.valor_planilla_saf valor_planilla_saf, ") 
		    				   .append("				  		 null valor_saf_upc, ") 
		    				   .append("				  		 null pago_cotizacion_oblg, ") 
		    				   .append("				  		 null pago_upc, ") 
		    				   .append("				  		 a.valor_frp valor_fosyga, ") 
		    				   .append("				  		 a.valor_total_pago valor_total_pago, ") 
		    				   .append("				  		 b.nombre nombre_admin, ") 
		    				   .append("				  		 b.nombre_mostrar, ") 
		    				   .append("				          b.nombre_soporte, ") 
		    				   .append("				  		 stp.nombre_mostrar tipoPlanilla, ")
		    				   .append("				  		 decode(sa.modalidad, 0, sa.numero_electronica, sa.numero_asistida) numeroPlanilla, ")
		    				   .append("				  		 sa.periodo_otros periodo_otros, ")
		    				   .append("				  		 sa.periodo_salud periodo_salud, ")
		    				   .append("				  		 sa.fecha_pago_efectiva fechaPago, ")
		    				   .append("				  		 null mora_fsp, ")
		    				   .append("				  		 a.valor_cotizacion_oblg total_cot, ")
		    				   .append("				  		 a.mora_cotizacion_oblg total_mora, ")
		    				   .append("				  		 a.valor_aportes_otros valor_aportes_otros, ")
		    				   .append("				  		 (nvl(a.valor_autorizacion_inc, 0) + nvl(a.valor_aportes_otros, 0) + ")
		    				   .append("				  		 nvl(a.valor_planilla_saf, 0)) total_descuento, ")
		    				   .append("				  		 b.id_soi_subsistema id_subsistema ")
		    				   .append("				    FROM soi_planilla_total_arp a, ")
		    				   .append("				  		 soi_administradora     b, ")
		    				   .append("				  		 soi_planilla_apte      spa, ")
		    				   .append("				  		 soi_planilla           sa, ")
		    				   .append("				  		 soi_tp_planilla        stp ")
		    				   .append("				   WHERE a.id_soi_administradora = b.id_soi_administradora ")
		    				   .append("				  	 and a.id_soi_planilla = spa.id_soi_planilla ")
		    				   .append("				  	 and sa.id_soi_tp_planilla = stp.id_soi_tp_planilla ")
		    				   .append("				  	 and spa.id_soi_aportante = :idSoiAportante ")
		    				   .append("				  	 and sa.id_soi_planilla = spa.id_soi_planilla ")
		    				   .append("				  	 and sa.id_estado = ") 
		    				   .append(EstadoPlanillaType.PAGADA.getIdEstadoPlanilla())
		    				   .append("				  	 and to_char(sa.fecha_pago_efectiva, 'YYYY') = :anoConsulta ")
		    				   .append("				  	 and a.valor_total_pago > 0 ");

	private final StringBuilder CONSULTA_TOTALES_PF =
			new StringBuilder().append("				  SELECT tpf.id_soi_planilla_total_pf id_total, ")
		    				   .append("				         tpf.id_soi_planilla id_planilla, ") 
		    				   .append("				         tpf.id_soi_administradora id_administradora, ") 
		    				   .append("				         b.cod_administradora cod_administradora, ") 
		    				   .append("				         b.numero_identificacion num_identificacion, ") 
		    				   .append("				         tpf.numero_afiliados num_afiliados, ") 
		    				   .append("				         nvl(tpf.numero_afiliados_no_rep, tpf.numero_afiliados) num_afiliados_no_rep, ") 
		    				   .append("				         tpf.valor_cotizacion_oblg valor_cot_oblg, ") 
		    				   .append("				         null valor_cot_vol_czte, ") 
		    				   .append("				         null valor_cot_vol_apte, ") 
		    				   .append("				         null valor_upc, ") 
		    				   .append("				         null numero_autorizacion_inc, ") 
		    				   .append("				         null valor_autorizacion_inc, ") 
		    				   .append("				         null numero_autorizacion_lic, ") 
		    				   .append("				         null valor_autorizacion_lic, ") 
		    				   .append("				         null valor_fsp_sol, ") 
		    				   .append("				         null valor_fsp_sub, ") 
		    				   .append("				         tpf.mora_cotizacion_oblg mora_cot_oblg, ") 
		    				   .append("				         null mora_fsp_sol, ") 
		    				   .append("				         null mora_fsp_sub, ") 
		    				   .append("				         null valor_neto_aportes, ") 
		    				   .append("				         null mora_upc, ") 
		    				   .append("				         null subtotal_aporte_coti, ") 
		    				   .append("				         null subtotal_aporte_upc, ") 
		    				   .append("				         null numero_planilla_saf, ") 
		    				   .append("				         null valor_planilla_saf, ") 
		    				   .append("				         null valor_saf_upc, ") 
		    				   .append("				         null pago_cotizacion_oblg, ") 
		    				   .append("				         null pago_upc, ") 
		    				   .append("				         null valor_fosyga, ") 
		    				   .append("				         tpf.valor_total_pago valor_total_pago, ") 
		    				   .append("				         b.nombre nombre_admin, ") 
		    				   .append("				         b.nombre_mostrar, ") 
		    				   .append("				         b.nombre_soporte, ") 
		    				   .append("				         stp.nombre_mostrar tipoPlanilla, ")
		    				   .append("				         decode(sa.modalidad, 0, sa.numero_electronica, sa.numero_asistida) numeroPlanilla, ")
		    				   .append("				         sa.periodo_otros periodo_otros, ")
		    				   .append("				         sa.periodo_salud periodo_salud, ")
		    				   .append("				         sa.fecha_pago_efectiva fechaPago, ")
		    				   .append("				         null mora_fsp, ")
		    				   .append("				         tpf.valor_cotizacion_oblg total_cot, ")
		    				   .append("				         tpf.mora_cotizacion_oblg total_mora, ")
		    				   .append("				         null valor_aportes_otros, ")
		    				   .append("				         null total_descuento, ")
		    				   .append("				         tpf.id_soi_subsistema id_subsistema ")
		    				   .append("				    FROM soi_planilla_total_pf tpf, ")
		    				   .append("				         soi_administradora    b, ")
		    				   .append("				         soi_planilla_apte     spa, ")
		    				   .append("				         soi_planilla          sa, ")
		    				   .append("				         soi_tp_planilla       stp ")
		    				   .append("				   WHERE tpf.id_soi_administradora = b.id_soi_administradora ")
		    				   .append("				     and tpf.id_soi_planilla = spa.id_soi_planilla ")
		    				   .append("				     and sa.id_soi_tp_planilla = stp.id_soi_tp_planilla ")
		    				   .append("				     and spa.id_soi_aportante = :idSoiAportante ")
		    				   .append("				     and sa.id_soi_planilla = spa.id_soi_planilla ")
		    				   .append("				     and sa.id_estado = ")
		    				   .append(EstadoPlanillaType.PAGADA.getIdEstadoPlanilla())
		    				   .append("				     and to_char(sa.fecha_pago_efectiva, 'YYYY') = :anoConsulta ")
		    				   .append("				     and tpf.valor_total_pago > 0 ");
		    				   
	/**
	 * Consulta que suma los valores totales a pagar por cada administradora sobre una subconsulta de totales. 
	 */	
		
	final private StringBuilder SELECT_TOTALES =
			new StringBuilder().append(" SELECT '' id_total, ")
			                   .append(" 	   '' id_planilla, ") 
				    		   .append(" 	   id_administradora, ") 
				    		   .append(" 	   cod_administradora, ") 
				    		   .append(" 	   num_identificacion, ") 
				    		   .append(" 	   sum(num_afiliados) num_afiliados, ") 
				    		   .append(" 	   sum(num_afiliados_no_rep) num_afiliados_no_rep, ") 
				    		   .append(" 	   sum(valor_cot_oblg) valor_cot_oblg, ") 
				    		   .append(" 	   sum(valor_cot_vol_czte) valor_cot_vol_czte, ") 
				    		   .append(" 	   sum(valor_cot_vol_apte) valor_cot_vol_apte, ") 
				    		   .append(" 	   sum(valor_upc) valor_upc, ") 
				    		   .append(" 	   null numero_autorizacion_inc, ") 
				    		   .append(" 	   sum(valor_autorizacion_inc) valor_autorizacion_inc, ") 
				    		   .append(" 	   null numero_autorizacion_lic, ") 
				    		   .append(" 	   sum(valor_autorizacion_lic) valor_autorizacion_lic, ") 
				    		   .append(" 	   sum(valor_fsp_sol) valor_fsp_sol, ") 
				    		   .append(" 	   sum(valor_fsp_sub) valor_fsp_sub, ") 
				    		   .append(" 	   sum(mora_cot_oblg) mora_cot_oblg, ") 
				    		   .append(" 	   sum(mora_fsp_sol) mora_fsp_sol, ") 
				    		   .append(" 	   sum(mora_fsp_sub) mora_fsp_sub, ") 
				    		   .append(" 	   sum(valor_neto_aportes) valor_neto_aportes, ") 
				    		   .append(" 	   sum(mora_upc) mora_upc, ") 
				    		   .append(" 	   sum(subtotal_aporte_coti) subtotal_aporte_coti, ") 
				    		   .append(" 	   sum(subtotal_aporte_upc) subtotal_aporte_upc, ") 
				    		   .append(" 	   '' numero_planilla_saf, ") 
				    		   .append(" 	   sum(valor_planilla_saf) valor_planilla_saf, ") 
				    		   .append(" 	   sum(valor_saf_upc) valor_saf_upc, ") 
				    		   .append(" 	   sum(pago_cotizacion_oblg) pago_cotizacion_oblg, ") 
				    		   .append(" 	   sum(pago_upc) pago_upc, ") 
				    		   .append(" 	   sum(valor_fosyga) valor_fosyga, ") 
				    		   .append(" 	   sum(valor_total_pago) valor_total_pago, ") 
				    		   .append(" 	   nombre_admin, ")     
				    		   .append(" 	   id_subsistema, ")    
				    		   .append(" 	   nombre_soporte ") .append(" 	   from ( ");
				    		  
				    		   
	final private StringBuilder GROUP_TOTALES = 
			new StringBuilder().append(" ) group by id_administradora, ")
							   .append(" 			cod_administradora, ") 
			                   .append("			num_identificacion, ")
			                   .append(" 			numero_autorizacion_inc, ")
			                   .append(" 			numero_autorizacion_lic, ")
			                   .append(" 			nombre_admin, ")
			                   .append(" 			id_subsistema, ")
			                   .append(" 			nombre_soporte ");
				    		   
	final private StringBuilder GROUP_TOTALES_SIN_INC = 
			new StringBuilder().append(" ) group by id_administradora, ")
							   .append(" 			cod_administradora, ") 
			                   .append("			num_identificacion, ")
			                   .append(" 			nombre_admin, ")
			                   .append(" 			id_subsistema, ")
			                   .append(" 			nombre_soporte ");				    		   
				    		   
	/**
	 * Consulta para obtener el detalle de la consulta por aportante, 
	 * ordenado por periodo de otros 
	 */
		
	final private StringBuilder SELECT_CONSULTA_SUB = 
			new StringBuilder().append("   		SELECT cod_administradora, ")
							   .append("   			   num_identificacion, ")
							   .append("   			   nombre_mostrar, ")
					    	   .append("   			   nombre_soporte, ")
					    	   .append("   			   tipoPlanilla, ")
					    	   .append("   			   numeroPlanilla, ") 	
					    	   .append("   			   periodo_otros, ")
					    	   .append("   			   periodo_salud, ")
					    	   .append("   			   fechaPago, ")
					    	   .append("   			   num_afiliados, ")
		    				   .append("   			   num_afiliados_no_rep, ")
		    				   .append("   			   valor_cot_oblg, ")
		    				   .append("   			   valor_cot_vol_czte, ")
		    				   .append("   			   valor_cot_vol_apte, ")
		    				   .append("   			   valor_fsp_sol, ")
		    				   .append("   			   valor_fsp_sub, ")
		    				   .append("   			   mora_cot_oblg, ")
		    				   .append("   			   mora_fsp_sol, ")
		    				   .append("   			   mora_fsp_sub, ")
		    				   .append("   			   mora_fsp, ")
		    				   .append("   			   total_cot, ")
		    				   .append("   			   total_mora, ")
		    				   .append("   			   valor_total_pago, ")
		    				   .append("   			   valor_upc, ")
		    				   .append("   			   mora_upc, ")
		    				   .append("   			   numero_autorizacion_inc, ")
		    				   .append("   			   valor_autorizacion_inc, ")
		    				   .append("   			   valor_aportes_otros, ")
		    				   .append("   			   numero_planilla_saf, ")
		    				   .append("   			   valor_planilla_saf, ")
		    				   .append("   			   total_descuento, ")
		    				   .append("   			   id_subsistema ")
		    				   .append("   		  from ( ");
    

	final private StringBuilder ORDER_CONSULTA_SUB =
			new StringBuilder().append("   	) ORDER BY periodo_otros asc ");
	
	
	/**
	 * Consulta para obtener el resumen de la consulta por aportante, 
	 * agrupado por administradora 
	 */
		
	final private StringBuilder SELECT_RESUMEN_CONSULTA_SUB = 
			new StringBuilder().append("	 SELECT cod_administradora, ")
							   .append("   		num_identificacion, ")
							   .append("   		nombre_mostrar, ")
							   .append("   		nombre_soporte, ")
					    	   .append("   		sum(valor_upc) valor_upc,  ")
					    	   .append("   		sum(valor_fsp_sol) valor_fsp_sol,  ")
					    	   .append("   		sum(valor_fsp_sub) valor_fsp_sub,  ")
					    	   .append("   		sum(mora_upc) mora_upc,  ")
					    	   .append("   		sum(mora_fsp) mora_fsp,  ")
					    	   .append("   		sum(total_cot) total_cot, ")
					    	   .append("   		sum(total_mora) total_mora, ")
					    	   .append("   		sum(valor_total_pago) valor_total_pago, ")
					    	   .append("   		id_subsistema ")
					    	   .append(" 	   from ( ");
    
	final private StringBuilder GROUP_BY_RESUMEN_CONSULTA_SUB = 
			new StringBuilder()
			.append("	 ) GROUP BY cod_administradora, num_identificacion, nombre_mostrar, id_subsistema, nombre_soporte ");
				    		   
	
	/**
	 * Consulta para obtener la forma de elaboracion de una planilla vigente
	 */	
	private StringBuilder SQL_CONSULTAR_FORMA_ELABOTACION =
			new StringBuilder().append(" SELECT FORMA_ELABORACION FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = :id_soi_planilla AND VIGENTE=1 ");

	/**
	 * Consulta para obtener la numeracion (asistida y electronica) y la 
	 * modalidad de las planillas vigentes
	 */	
	final private StringBuilder SELECT_UMBRAL_NUMERACION =
			new StringBuilder().append(" SELECT id_soi_planilla,codigo_operador_pila, numero_asistida, numero_electronica, modalidad ")
							.append(" FROM (select a.id_soi_planilla, ")
							.append("   a.codigo_operador_pila, ")
							.append("   a.numero_asistida, ")
							.append(" a.numero_electronica, ")
							.append(" a.modalidad ")
							.append(" FROM soi_planilla a ")
							.append(" WHERE a.vigente=1 ");

	/**
	 * Consulta para obtener las planillas aportante de tipo U de un aportante 
	 * dado su numero y tipo de identificacion
	 */

    private static final StringBuilder SELECT_PLANILLA_U_APTE =
            new StringBuilder("select ID_SOI_PLANILLA_APTE id_soi_planilla_apte from soi_planilla_apte spa, soi_planilla sp")
                    .append(" where spa.ID_SOI_PLANILLA = sp.ID_SOI_PLANILLA")
                    .append(" and sp.ID_SOI_TP_PLANILLA = "+TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla())
                    .append(" and spa.NUMERO_IDENT_APTE = :numeroApte")
                    .append(" and spa.ID_SOI_TP_IDENT_APTE = :tpIdenApte");

	/**
	 * Consulta el numero de la planilla: el numero asistida si existe, 
	 * si no el numero electronica
	 */	
	public String consultarNumeroPlanilla(Long idSoiPlanilla) throws ApplicationException{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		String numeroPlanilla = "";
		try{
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(" select numero_asistida, numero_electronica from soi_planilla where id_soi_planilla = :idSoiPlanilla and vigente=1 ".toString());
			
			ps.setLongAtName("idSoiPlanilla", idSoiPlanilla);
			rst = ps.executeQuery();
			if(rst.next()){
				String numeroElectronica = rst.getString("numero_electronica");
				String numeroAsistida = rst.getString("numero_asistida");
				if(numeroAsistida == null ) {
					numeroPlanilla = numeroElectronica;
				} else {
					numeroPlanilla = numeroAsistida;
				}
			}
		}catch(SQLException se){
			throw new SystemException(0, se);
		}finally{
			if(rst!=null){
				try{
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if(ps!=null) {
				try{
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}			
		}
		return numeroPlanilla;
	}	
	
	/**
	 * Consulta la forma de elaboracion de la planilla vigente
	 */	
	public Integer consultarFormaElaboracionDePlanilla(Long idSoiPlanilla){
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Integer idFormaElaboracion = null;
		try{
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_CONSULTAR_FORMA_ELABOTACION.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			while(rst.next())
			{
				idFormaElaboracion = rst.getInt("FORMA_ELABORACION");
			}
		}catch(SQLException se){
			throw new SystemException(0, se);
		}finally{
			if(rst!=null){
				try{
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if(ps!=null) {
				try{
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}			
		}
		return idFormaElaboracion;
	}	
}
