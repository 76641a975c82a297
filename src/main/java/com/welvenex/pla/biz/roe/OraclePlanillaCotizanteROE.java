package com.welvenex.pla.biz.roe;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaCotizanteROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OraclePlanillaCotizanteROE.class.getName());
	private final StringBuilder SQLInformacionCotizantePorPlanillaUp = new StringBuilder()
			.append(
					"select id_soi_planilla_czte, nombre_tp_identificacion, id_soi_planilla, id_soi_tp_identificacion, ")
			.append("		cod_tp_identificacion, numero_identificacion, id_soi_tp_identificacion_princ, ")
			.append(
					"cod_tp_identificacion_princ, numero_identificacion_princ, ")
			.append("		id_soi_tp_cotizante, cod_tp_cotizante, nombre_tp_cotizante, ")
			.append("id_soi_subtp_cotizante, cod_subtp_cotizante, ")
			.append("nombre_subtp_cotizante, ")
			.append(
					"		id_soi_subtp_cotizante_ext, cod_subtp_cotizante_ext, id_soi_departamento, ")
			.append("cod_soi_dpto, nombre_departamento, id_soi_municipio, ")
			.append("		cod_municipio, nombre_municipio, primer_nombre, primer_apellido, ")
			.append(
					"segundo_nombre, segundo_apellido, ")
			.append("		salario, salario_integral, id_administradora_ccf, cod_administradora_ccf, ")
			.append("		nit_administradora_ccf, numero_dias_ccf, ibc_ccf, tarifa_ccf, aporte_ccf, id_administradora_sena, ")
			.append("		cod_administradora_sena, nit_administradora_sena, numero_dias_sena, ibc_sena, tarifa_sena, ")
			.append("		aporte_sena, id_administradora_icbf, cod_administradora_icbf, nit_administradora_icbf, numero_dias_icbf, ")
			.append("		ibc_icbf, tarifa_icbf, aporte_icbf, id_administradora_esap, cod_administradora_esap, nit_administradora_esap, ")
			.append("		nro_dias_esap, ibc_esap, tarifa_esap, aporte_esap, id_administradora_men, cod_administradora_men, ")
			.append("		nit_administradora_men, numero_dias_men, ibc_men, tarifa_men, aporte_men, ")
			.append("IBC_OTROS_PARAFISCALES, HORAS_LABORADAS, FECHA_RADICACION_EXT, ")
			.append("id_administradora_afp, ")
			.append("		cod_administradora_afp, numero_dias_afp, ibc_afp, tarifa_afp, aporte_afp, numero_dias_fssol, ")
			.append("		ibc_fssol, tarifa_fssol, aporte_fssol, numero_dias_fssub, ibc_fssub, tarifa_fssub, aporte_fssub, ")
			.append("		id_administradora_eps, cod_administradora_eps, numero_dias_eps, ibc_eps, tarifa_eps, upc_eps, ")
			.append("		aporte_eps, nro_autorizacion_ige, vlr_autorizacion_ige, nro_autorizacion_lma, vlr_autorizacion_lma, ")
			.append("		id_administradora_arp, cod_administradora_arp, centro_trabajo, numero_dias_arp, ibc_arp, ")
			.append("		id_soi_riesgo_clase, ind_tar_esp_pension,")
			.append(" cod_riesgo_clase, tarifa_arp, aporte_arp, correccion_mn, marca_ibc_pf, ")
			.append("marca_dia_pf, marca_ibc_ss, marca_dia_ss,")
			.append("ID_GRUPO_COTIZANTE, cotizante_ley1607, ")
			.append("liquidacion_solo_fsp, secuencia from (  ")
			.append(" select rownum rn,  id_soi_planilla_czte, nombre_tp_identificacion, id_soi_planilla, ")
			.append("		 id_soi_tp_identificacion, cod_tp_identificacion, numero_identificacion, id_soi_tp_identificacion_princ, ")
			.append(
					"cod_tp_identificacion_princ, numero_identificacion_princ, id_soi_tp_cotizante, ")
			.append("		 cod_tp_cotizante, nombre_tp_cotizante, id_soi_subtp_cotizante, cod_subtp_cotizante, ")
			.append("nombre_subtp_cotizante, ")
			.append(
					" 		 id_soi_subtp_cotizante_ext, cod_subtp_cotizante_ext, id_soi_departamento, cod_soi_dpto, nombre_departamento, ")
			.append("		 id_soi_municipio, cod_municipio, nombre_municipio, primer_nombre, primer_apellido, segundo_nombre, ")
			.append("		 segundo_apellido, salario, salario_integral, id_administradora_ccf, cod_administradora_ccf, ")
			.append("		 nit_administradora_ccf, numero_dias_ccf, ibc_ccf, tarifa_ccf, aporte_ccf, id_administradora_sena, ")
			.append("		 cod_administradora_sena, nit_administradora_sena, numero_dias_sena, ibc_sena, tarifa_sena, aporte_sena, ")
			.append("		 id_administradora_icbf, cod_administradora_icbf, nit_administradora_icbf, numero_dias_icbf, ibc_icbf, ")
			.append("		 tarifa_icbf, aporte_icbf, id_administradora_esap, cod_administradora_esap, nit_administradora_esap, ")
			.append("		 nro_dias_esap, ibc_esap, tarifa_esap, aporte_esap, id_administradora_men, cod_administradora_men, ")
			.append("		 nit_administradora_men, numero_dias_men, ibc_men, tarifa_men, aporte_men,IBC_OTROS_PARAFISCALES, HORAS_LABORADAS, FECHA_RADICACION_EXT, id_administradora_afp, ")
			.append("		 cod_administradora_afp, numero_dias_afp, ibc_afp, tarifa_afp, aporte_afp, numero_dias_fssol, ")
			.append("		 ibc_fssol, tarifa_fssol, aporte_fssol, numero_dias_fssub, ibc_fssub, tarifa_fssub, aporte_fssub, ")
			.append("		 id_administradora_eps, cod_administradora_eps, numero_dias_eps, ibc_eps, tarifa_eps, upc_eps, ")
			.append("		 aporte_eps, nro_autorizacion_ige, vlr_autorizacion_ige, nro_autorizacion_lma, vlr_autorizacion_lma, ")
			.append("		 id_administradora_arp, cod_administradora_arp, centro_trabajo, numero_dias_arp, ibc_arp, id_soi_riesgo_clase,")
			.append("ind_tar_esp_pension, ")
			.append("		 cod_riesgo_clase, tarifa_arp, aporte_arp, correccion_mn, marca_ibc_pf, marca_dia_pf, marca_ibc_ss, marca_dia_ss,")
			.append("ID_GRUPO_COTIZANTE, cotizante_ley1607, ")
			.append("liquidacion_solo_fsp, secuencia from (  ");

	private final StringBuilder SQLInformacionCotizantePorPlanillaDown = new StringBuilder()
			.append(")b where rownum <= :regFinal) where rn > :regInicial ")
			.append("order by primer_apellido asc, segundo_apellido asc, ")
			.append("primer_nombre asc, segundo_nombre asc");

	private final StringBuilder SQLInformacionCotizantePorPlanillaCount = new StringBuilder("SELECT count(1) ")
			.append("FROM soi_planilla_czte a, soi_planilla_czte_pf b, soi_planilla_czte_ss c ")
			.append("WHERE b.id_soi_planilla_czte(+)=a.id_soi_planilla_czte AND ")
			.append("c.id_soi_planilla_czte(+)=a.id_soi_planilla_czte AND ")
			.append("a.id_soi_planilla=:id_soi_planilla ");
	
	private String SQLInformacionNovedades = new StringBuilder()
			.append(" SELECT ")
			.append(" nv.id_soi_planilla_czte, ")
			.append(" nv.id_novedad, ")
			.append(" nv.codigo_tp_novedad, ")
			.append(" nv.dia_inicial, ")
			.append(" nv.dia_final, ")
			.append(" nv.id_administradora, ")
			.append(" nv.cod_administradora, ")
			.append(" nv.valor, ")
			.append(" nv.tarifa, ")
			.append(" nv.ultima_novedad, ")
			.append(" nv.aporte_vol_apte, ")
			.append(" nv.aporte_vol_czte, ")
			.append(" nv.valor_no_retenido, ")
			.append(" nv.valor_archivo, ")
			.append(" nv.integral, ")
			.append(" nv.FECHA_INICIO, ")
			.append(" nv.FECHA_FIN, ")
			.append(" adm.nombre_mostrar as nombre_mostrar_adm, ")
			.append(" nv.ibc_calculado ")
			.append(" FROM soi_planilla_czte_nv nv, soi_administradora adm ")
			.append(" WHERE nv.id_soi_planilla_czte = :id_soi_planilla_czte ")
			.append(" and  nv.id_administradora = adm.id_soi_administradora(+) ")
			.append(" order by nv.id_novedad")
			.toString();


	private StringBuilder SQLInformacionResumenExternoUp = new StringBuilder()
			.append("SELECT id_soi_planilla_czte, nombre_tp_documento, ")
			.append("numero_identificacion, primer_nombre, segundo_nombre, ")
			.append("primer_apellido, segundo_apellido, nombre_tp_cotizante, ")
			.append("nombre_subtp_cotizante, ")
			.append("total_ccf, total_icbf, total_sena, ")
			.append("total_pf, total_afp, total_arp, total_eps, ")
			.append("total_ss, ")
			.append("aporte_fssol, aporte_fssub, aporte_afp ") 
			.append(" FROM (SELECT rownum rn, id_soi_planilla_czte, nombre_tp_documento, ")
			.append(
					"numero_identificacion, primer_nombre, segundo_nombre, ")
			.append(
					"  primer_apellido, segundo_apellido, nombre_tp_cotizante, ")
			.append("nombre_subtp_cotizante, ")
			.append("  total_ccf, total_icbf, total_sena, ")
			.append("total_pf, total_afp, total_arp, total_eps, ")
			.append("total_ss, ").append("aporte_fssol, aporte_fssub, aporte_afp ")
			.append(" FROM (");
	
	private StringBuilder SQLInformacionResumen = new StringBuilder()
			.append("SELECT a.id_soi_planilla_czte, d.nombre_mostrar as nombre_tp_documento, ")
			.append("a.numero_identificacion, a.primer_nombre, a.segundo_nombre, ")
			.append("a.primer_apellido, a.segundo_apellido, e.nombre_mostrar as nombre_tp_cotizante, ")
			.append("f.nombre_mostrar as nombre_subtp_cotizante, b.total_ccf, b.total_icbf, b.total_sena, b.total_pf, ")
			.append("c.total_afp, c.total_arp, c.total_eps, c.total_ss, c.aporte_fssol, c.aporte_fssub, c.aporte_afp  ")
			.append("FROM soi_planilla_czte a, soi_tp_identificacion d, soi_tp_cotizante e, soi_subtp_cotizante f, ")
			.append("soi_planilla_czte_pf b, soi_planilla_czte_ss c, soi_planilla g ")
			.append(
					"WHERE a.id_soi_tp_identificacion= d.id_soi_tp_identificacion AND a.id_soi_tp_cotizante= e.id_soi_tp_cotizante AND ")
			.append("f.id_soi_subtp_cotizante(+)=a.id_soi_subtp_cotizante AND b.id_soi_planilla_czte(+)=a.id_soi_planilla_czte AND ")
			.append(
					"c.id_soi_planilla_czte(+)=a.id_soi_planilla_czte  AND a.id_soi_planilla=g.id_soi_planilla and g.vigente = 1 ");
			
	
	private StringBuilder SQLInformacionResumenCount = new StringBuilder()
			.append("SELECT count(1) ")
			.append("FROM soi_planilla_czte a, soi_tp_identificacion d, soi_tp_cotizante e, soi_subtp_cotizante f, ")
			.append("soi_planilla_czte_pf b, soi_planilla_czte_ss c, soi_planilla g ")
			.append(
					"WHERE a.id_soi_tp_identificacion= d.id_soi_tp_identificacion AND a.id_soi_tp_cotizante= e.id_soi_tp_cotizante AND ")
			.append("f.id_soi_subtp_cotizante(+)=a.id_soi_subtp_cotizante AND b.id_soi_planilla_czte(+)=a.id_soi_planilla_czte AND ")
			.append(
					"c.id_soi_planilla_czte(+)=a.id_soi_planilla_czte  AND a.id_soi_planilla=g.id_soi_planilla and g.vigente=1 ");
	
	private StringBuilder SQLInformacionResumenExternoDown = new StringBuilder()
			.append(") b WHERE rownum <= :regFinal ) WHERE rn > :regInicial ");
	
	private StringBuilder SQLBuscarCotizantePorDocumentoIdPlanilla = new StringBuilder()
			.append("SELECT count(*) cuenta ")
			.append("FROM soi_planilla pla, soi_planilla_czte cte, soi_planilla_apte apt ")
			.append("WHERE cte.id_soi_planilla = pla.id_soi_planilla ")
			.append("  AND apt.id_soi_planilla = pla.id_soi_planilla ")
			.append("  AND pla.vigente = 1 ")
			.append("  AND pla.id_soi_planilla = :idSoiPlanilla ")
			.append("  AND apt.id_soi_aportante = :idSoiAportante ")
			.append("  AND cte.id_soi_tp_identificacion = :idTpId ")
			.append("  AND cte.numero_identificacion = :nroId ");


	
	 public PlanillaCotizanteDTO consultarPlanillaCotizante(Long idCotizante) throws ApplicationException {
	        OraclePreparedStatement ps = null;
	        ResultSet rst = null;
	        PlanillaCotizanteDTO planillaCotizanteDTO = null;

	        String sQLInformacionCotizante = null;
	        try {
	            Connection conn = getConnection();
	            sQLInformacionCotizante = new StringBuilder(SQLInformacionCotizanteBase.toString())
	                .append(" AND a.id_soi_planilla_czte=:id_soi_planilla_czte ").toString();

	            ps = (OraclePreparedStatement) conn.prepareStatement(sQLInformacionCotizante.toString());

	            ps.setLongAtName("id_soi_planilla_czte", idCotizante);

	            rst = ps.executeQuery();
	            if (rst.next()) {
	                planillaCotizanteDTO = extraerInformacionCotizanteDTO(idCotizante, rst, 0);
	            }
	        } catch (SQLException se) {
	            throw new SystemException(0, se);
	        } catch (Exception se) {
	            throw new SystemException(0, se);
	        }
	        finally {
	            if (rst != null)
	                try {
	                    rst.close();
	                } catch (SQLException se) {
	                    logger.warn(se);
	                }
	            if (ps != null)
	                try {
	                    ps.close();
	                } catch (SQLException se) {
	                    logger.warn(se);
	                }
	        }
	        return planillaCotizanteDTO;
	    }

}
