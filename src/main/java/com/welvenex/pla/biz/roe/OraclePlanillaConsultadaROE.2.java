package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.raltetix.common.jee.persistence.CommonROE;

/**
 * Consultas de planillas: totales de planillas unificadas, listados paginados, informacion de
 * una planilla, totales de salud y riesgos, y consultas relacionadas.
 */
public class OraclePlanillaConsultadaROE extends CommonROE {


	/**
	 * SQL para buscar los totales de las planillas
	 */
	private static final StringBuilder SQL_CONSULTA_TOTALES_UNIFICADA = new StringBuilder("SELECT tpen.id_soi_pnlla_unificac_pen id_total, ")
	        .append(" \ttpen.id_soi_planilla_unificada id_planilla, ")
	        .append(" \ttpen.id_soi_administradora id_administradora, ")
	        .append(" \ttpen.codigo_administradora cod_administradora, ")
	        .append(" \ttpen.numero_identificacion num_identificacion, ")
	        .append(" \ttpen.numero_afiliados num_afiliados, ")
	        .append(" \tnvl(tpen.numero_afiliados_no_rep, tpen.numero_afiliados) num_afiliados_no_rep, ")
	        .append(" \ttpen.valor_cotizacion_oblg valor_cot_oblg, ")
	        .append(" \ttpen.valor_cotizacion_vol_czte valor_cot_vol_czte, ")
	        .append(" \ttpen.valor_cotizacion_vol_apte valor_cot_vol_apte, ").append(" \tnull valor_upc, ")
	        .append(" \tnull numero_autorizacion_inc, ").append(" \tnull valor_autorizacion_inc, ")
	        .append(" \tnull numero_autorizacion_lic, ").append(" \tnull valor_autorizacion_lic, ")
	        .append(" \ttpen.valor_fsp_solidaridad valor_fsp_sol, ")
	        .append(" \ttpen.valor_fsp_subsistencia valor_fsp_sub, ")
	        .append(" \ttpen.mora_cotizacion_oblg mora_cot_oblg, ")
	        .append(" \ttpen.mora_fsp_solidaridad mora_fsp_sol, ")
	        .append(" \ttpen.mora_fsp_subsistencia mora_fsp_sub, ").append(" \tnull valor_neto_aportes, ")
	        .append("\tnull mora_upc, ").append(" \tnull subtotal_aporte_coti, ")
	        .append(" \tnull subtotal_aporte_upc, ").append("   null numero_planilla_saf, ")
	        .append("   null valor_planilla_saf, ").append("   null valor_saf_upc, ")
	        .append("   null pago_cotizacion_oblg, ").append("   null pago_upc, ").append("   null valor_fosyga, ")
	        .append("   tpen.valor_total_pago valor_total_pago, ").append("   adm.nombre nombre_admin, ")
	        .append("   adm.nombre_soporte nombre_soporte, ").append("   adm.id_soi_subsistema id_subsistema ")
	        .append(" FROM soi_pnlla_unificac_pen tpen, soi_administradora adm ")
	        .append(" WHERE tpen.id_soi_planilla_unificada = :id_planilla_0 ")
	        .append(" and tpen.id_soi_administradora = adm.id_soi_administradora ").append("UNION ALL ")
	        .append(" SELECT a.id_soi_pnlla_unificac_sal id_total, ")
	        .append(" \ta.id_soi_planilla_unificada id_planilla, ")
	        .append(" \ta.id_soi_administradora id_administradora, ")
	        .append("   a.codigo_administradora cod_administradora, ")
	        .append("   a.numero_identificacion num_identificacion, ").append("   a.numero_afiliados num_afiliados, ")
	        .append("   nvl(a.numero_afiliados_no_rep, a.numero_afiliados) num_afiliados_no_rep, ")
	        .append("   a.valor_cotizacion_oblg valor_cot_oblg, ").append("   null valor_cot_vol_czte, ")
	        .append("   null valor_cot_vol_apte, ").append("   a.valor_upc valor_upc, ")
	        .append("   null numero_autorizacion_inc, ").append("   null valor_autorizacion_inc, ")
	        .append("   null numero_autorizacion_lic, ").append("   null valor_autorizacion_lic, ")
	        .append("   null valor_fsp_sol, ").append("   null valor_fsp_sub, ")
	        .append("   a.mora_cotizacion_oblg mora_cot_oblg, ").append("   null mora_fsp_sol, ")
	        .append("   null mora_fsp_sub, ").append("   a.valor_neto_aportes valor_neto_aportes, ")
	        .append("   a.mora_upc mora_upc, ").append("   a.subtotal_aporte_coti subtotal_aporte_coti, ")
	        .append("   a.subtotal_aporte_upc subtotal_aporte_upc, ")
	        .append("   a.numero_planilla_saf numero_planilla_saf, ")
	        .append("   a.valor_planilla_saf valor_planilla_saf, ").append("   a.valor_saf_upc valor_saf_upc, ")
	        .append("   a.pago_cotizacion_oblg pago_cotizacion_oblg, ").append("   a.pago_upc pago_upc, ")
	        .append("   a.valor_fosyga valor_fosyga, ").append("   a.valor_total_pago valor_total_pago, ")
	        .append("   b.nombre nombre_admin, ").append("   b.nombre_soporte nombre_soporte, ")
	        .append("   b.id_soi_subsistema id_subsistema ")
	        .append(" from soi_pnlla_unificac_sal a, soi_administradora b ")
	        .append(" where a.id_soi_administradora = b.id_soi_administradora ")
	        .append(" AND id_soi_planilla_unificada = :id_planilla_1 ").append("UNION ALL ")
	        .append(" SELECT a.id_soi_pnlla_unificac_arp id_total, ")
	        .append("   a.id_soi_planilla_unificada id_planilla, ")
	        .append("   a.id_soi_administradora id_administradora, ")
	        .append("   a.codigo_administradora cod_administradora, ")
	        .append("   a.numero_identificacion num_identificacion, ").append("   a.numero_afiliados num_afiliados, ")
	        .append("   nvl(a.numero_afiliados_no_rep, a.numero_afiliados) num_afiliados_no_rep, ")
	        .append("   a.valor_cotizacion_oblg valor_cot_oblg, ").append("   null valor_cot_vol_czte, ")
	        .append("   null valor_cot_vol_apte, ").append("   null valor_upc, ")
	        .append("   null numero_autorizacion_inc, ").append("   null valor_autorizacion_inc, ")
	        .append("   null numero_autorizacion_lic, ").append("   null numero_autorizacion_lic, ")
	        .append("   a.valor_aportes_otros valor_fsp_sol, ").append("   null valor_fsp_sub, ")
	        .append("   a.mora_cotizacion_oblg mora_cot_oblg, ").append("   null mora_fsp_sol, ")
	        .append("   null mora_fsp_sub, ").append("   a.valor_neto_aportes valor_neto_aportes, ")
	        .append("   null mora_upc, ").append("   a.subtotal_aporte_coti subtotal_aporte_coti, ")
	        .append("   null subtotal_aporte_upc, ").append("   null numero_planilla_saf, ")
	        .append("   null valor_planilla_saf, ").append("   null valor_saf_upc, ")
	        .append("   null pago_cotizacion_oblg, ").append("   null pago_upc, ")
	        .append("   a.valor_frp valor_fosyga, ").append("   a.valor_total_pago valor_total_pago, ")
	        .append("   b.nombre nombre_admin, ").append("   b.nombre_soporte nombre_soporte, ")
	        .append("   b.id_soi_subsistema id_subsistema ")
	        .append(" FROM soi_pnlla_unificac_arp a, soi_administradora b ")
	        .append(" WHERE a.id_soi_administradora = b.id_soi_administradora ")
	        .append(" AND a.id_soi_planilla_unificada = :id_planilla_2 ").append("UNION ALL ")
	        .append(" SELECT tpf.id_soi_pnlla_unificac_pf id_total, ")
	        .append("   tpf.id_soi_planilla_unificada id_planilla, ")
	        .append("   tpf.id_soi_administradora id_administradora, ")
	        .append("   tpf.codigo_administradora cod_administradora, ")
	        .append("   tpf.numero_identificacion num_identificacion, ")
	        .append("   tpf.numero_afiliados num_afiliados, ")
	        .append("   nvl(tpf.numero_afiliados_no_rep, tpf.numero_afiliados) num_afiliados_no_rep, ")
	        .append("   tpf.valor_cotizacion_oblg valor_cot_oblg, ").append("   null valor_cot_vol_czte, ")
	        .append("   null valor_cot_vol_apte, ").append("   null valor_upc, ")
	        .append("   null numero_autorizacion_inc, ").append("   null valor_autorizacion_inc, ")
	        .append("   null numero_autorizacion_lic, ").append("   null numero_autorizacion_lic, ")
	        .append("   null valor_fsp_sol, ").append("   null valor_fsp_sub, ")
	        .append("   tpf.mora_cotizacion_oblg mora_cot_oblg, ").append("   null mora_fsp_sol, ")
	        .append("   null mora_fsp_sub, ").append("   null valor_neto_aportes, ").append("   null mora_upc, ")
	        .append("   null subtotal_aporte_coti, ").append("   null subtotal_aporte_upc, ")
	        .append("   null numero_planilla_saf, ").append("   null valor_planilla_saf, ")
	        .append("   null valor_saf_upc, ").append("   null pago_cotizacion_oblg, ").append("   null pago_upc, ")
	        .append("   null valor_fosyga, ").append("   tpf.valor_total_pago valor_total_pago, ")
	        .append("   b.nombre nombre_admin, ").append("   b.nombre_soporte nombre_soporte, ")
	        .append("   tpf.id_soi_subsistema id_subsistema ")
	        .append(" FROM soi_pnlla_unificac_pf tpf, soi_administradora b ")
	        .append(" WHERE tpf.id_soi_administradora = b.id_soi_administradora ")
	        .append(" AND tpf.id_soi_planilla_unificada = :id_planilla_3 ");



	/**
	 * Sentencia SQL para existencia planilla
	 */
	private StringBuilder SQL_EXISTENCIA_PLANILLA_PREVIA = new StringBuilder()
	        .append("select a.id_soi_planilla from soi_planilla a, soi_planilla_apte b where ")
	        .append("a.id_soi_planilla=b.id_soi_planilla and b.id_soi_aportante=:id_soi_aportante and ")
	        .append("a.id_soi_tp_planilla=:id_soi_tp_planilla and ").append("a.vigente=1 and ")
	        .append("to_char(a.PERIODO_SALUD_VAL,'YYYYMM')=:PERIODO_SALUD_VAL ");

	// Planillas UseCase
	private StringBuilder SQLSentenceListadoPlanillasExternoUp = new StringBuilder()
	        .append(" SELECT id_soi_planilla, numero_asistida, numero_electronica, valor_mora, ")
	        .append(" id_soi_tp_planilla, cod_tp_planilla, valor_total, id_estado, nombre_frm_presentacion, ")
	        .append(" periodo_salud, periodo_otros, modalidad, fecha_modificacion, guardada_completamente, cantidad_cotizante, forma_elaboracion, idResponsable, idActividad,id_soi_aportante")
	        .append(" FROM (SELECT rownum rn, id_soi_planilla, numero_asistida, numero_electronica, valor_mora, ")
	        .append(" id_soi_tp_planilla, cod_tp_planilla, valor_total, id_estado, nombre_frm_presentacion, ")
	        .append(" periodo_salud, periodo_otros, modalidad, fecha_modificacion, guardada_completamente, cantidad_cotizante, forma_elaboracion, idResponsable, idActividad,id_soi_aportante ")
	        .append(" FROM (");
	/**
	 * Sentencia SQL para listar todas las planillas de una administradora-aportante
	 */
	private StringBuilder SQLSentenceListadoPlanillas = new StringBuilder()
	        .append(" SELECT  unique  a.id_soi_planilla, a.numero_asistida, a.numero_electronica, a.valor_mora, ")
	        .append(" a.id_soi_tp_planilla, b.codigo as cod_tp_planilla, a.valor_total, a.id_estado, d.nombre as nombre_frm_presentacion, ")
	        .append(" a.periodo_salud, a.periodo_otros, a.modalidad, nvl(a.fecha_modificacion,a.fecha_creacion) fecha_modificacion, a.guardada_completamente, a.cantidad_cotizante, a.forma_elaboracion,  a.ID_SOI_RESP_LIQUI_APTE as idResponsable, c.ID_SOI_ACTIVIDAD_ECON as idActividad,c.id_soi_aportante ")
	        .append(" FROM soi_planilla a, soi_tp_planilla b, soi_planilla_apte c, soi_forma_presentacion d ")
	        .append(" WHERE a.id_soi_tp_planilla = b.id_soi_tp_planilla ")
	        .append(" AND a.id_soi_planilla = c.id_soi_planilla ").append(" AND a.vigente = 1 ")
	        .append(" AND c.id_soi_forma_presentacion=d.id_soi_forma_presentacion AND ");

	/**
	 * Sentencia SQL para contar las planillas de una administradora-aportante
	 */
	private StringBuilder SQLSentenceListadoPlanillasCount = new StringBuilder().append(" SELECT count(1)  from  ( ")
	        .append(" SELECT unique a.id_soi_planilla ")
	        .append(" FROM soi_planilla a, soi_tp_planilla b, soi_planilla_apte c, soi_forma_presentacion d ")
	        .append(" WHERE a.id_soi_tp_planilla = b.id_soi_tp_planilla ")
	        .append(" AND a.id_soi_planilla = c.id_soi_planilla ").append(" AND a.vigente = 1 ")
	        .append(" AND c.id_soi_forma_presentacion=d.id_soi_forma_presentacion AND ");


	private StringBuilder SQLSentenceListadoPlanillasExternoDown = new StringBuilder()
	        .append(") b WHERE rownum <= :regFinal ) WHERE rn > :regInicial ");

	/**
	 * Sentencia SQL para obtener informacion de una PLanilla
	 **/
	private StringBuilder SQLInformacionPlanilla = new StringBuilder()
	        .append("SELECT b.id_soi_tp_ident_apte, c.nombre as nombre_tp_identificacion, b.numero_ident_apte, a.confirmacion_retroactivos, ")
	        .append("b.nombre_aportante, b.id_soi_tp_aportante, d.nombre_mostrar as nombre_tp_aportante, ")
	        .append("e.id_soi_clase_aportante, f.NOMBRE_MOSTRAR as nombre_clase_aportante, b.id_soi_tp_empresa, g.nombre as nombre_tp_empresa, ")
	        .append("a.numero_empleados,a.cantidad_cotizante, a.id_estado, ")
	        .append(" b.id_soi_forma_presentacion, h.nombre as nombre_frm_presentacion, ")
	        .append("a.id_soi_admra_arp, arpadmin.NOMBRE_MOSTRAR as nombre_arp, a.id_soi_admra_ccf, ccfadmin.NOMBRE_MOSTRAR as nombre_ccf, ")
	        .append("a.id_soi_tp_planilla, a.numero_asistida, a.numero_electronica, a.modalidad, a.cantidad_cotizante, ")
	        .append("i.nombre_mostrar as nombre_tp_planilla,  a.id_filial, j.codigo as codFilial, j.nombre as nombreFilial, a.dias_mora, a.tasa_mora, ")
	        .append("a.valor_mora, a.periodo_salud, a.periodo_otros, a.forma_elaboracion, a.fecha_pago_calendario, a.fecha_pago_efectiva, ")
	        .append("a.numero_planilla_referida , a.fecha_planilla_referida, a.id_soi_tp_planilla_ref, a.codigo_tp_planilla_ref, k.nombre_mostrar as nombre_tp_planilla_ref, b.id_soi_aportante, ")
	        .append(" l.id_soi_departamento id_soi_departamento,l.codigo codigoDepartamento,m.codigo codigoMunicipio,e.id_soi_tp_identificacion ")
	        .append(" ,e.fecha_creacion_empresa fecha_creacion_empresa, a.guardada_completamente , a.calcular_mora, a.fecha_creacion, a.valor_total,b.APORTANTE_LEY1607 exonerado, a.id_soi_resp_liqui_apte ")


	        .append("FROM soi_planilla a, soi_planilla_apte b, soi_tp_identificacion c, soi_tp_aportante d, soi_aportante e, ")
	        .append("soi_clase_aportante f, soi_tp_empresa g, soi_forma_presentacion h, soi_administradora ccfadmin, soi_administradora arpadmin, ")
	        .append("soi_tp_planilla i, soi_filial j, soi_tp_planilla k,soi_departamento l, soi_municipio m ")

	        .append("WHERE a.id_soi_planilla= b.id_soi_planilla AND a.vigente=1 AND b.id_soi_tp_ident_apte= c.id_soi_tp_identificacion AND ")
	        .append("b.id_soi_tp_aportante= d.id_soi_tp_aportante AND b.id_soi_aportante= e.id_soi_aportante AND ")
	        .append("b.id_soi_clase_aportante=f.id_soi_clase_aportante AND j.id_soi_filial(+)=a.id_filial AND ")
	        .append("b.id_soi_tp_empresa=g.id_soi_tp_empresa AND  b.id_soi_forma_presentacion=h.id_soi_forma_presentacion AND ")
	        .append("arpadmin.id_soi_administradora(+)=a.id_soi_admra_arp AND ccfadmin.id_soi_administradora(+)=a.id_soi_admra_ccf AND ")
	        .append("A.id_soi_tp_planilla=i.id_soi_tp_planilla AND a.id_soi_planilla=:id_soi_planilla AND k.id_soi_tp_planilla(+)=a.id_soi_tp_planilla_ref and ")
	        .append(" e.id_soi_municipio=m.id_soi_municipio and ").append(" m.id_soi_departamento=l.id_soi_departamento");



	/** SQL Sentence para la Planilla Total Salud */
	private StringBuilder SQLPlanillaTotalSalud = new StringBuilder()
	        .append("SELECT a.id_soi_planilla_total_sal, a.id_soi_planilla, a.id_soi_administradora, ")
	        .append("a.codigo_administradora, a.numero_identificacion, a.numero_afiliados, ")
	        .append("a.valor_cotizacion_oblg, a.valor_upc, a.numero_autorizacion_inc, ")
	        .append("a.valor_autorizacion_inc, a.numero_autorizacion_lic, a.valor_autorizacion_lic, ")
	        .append("a.valor_neto_aportes, a.mora_cotizacion_oblg, a.mora_upc, a.subtotal_aporte_coti, ")
	        .append("a.subtotal_aporte_upc, a.numero_planilla_saf, a.valor_planilla_saf, ")
	        .append("a.valor_saf_upc, a.pago_cotizacion_oblg, a.pago_upc, a.valor_fosyga, a.valor_total_pago, ")
	        .append("b.nombre as nombre_admin ").append("from soi_planilla_total_sal a, soi_administradora b ")
	        .append("where a.id_soi_administradora= b.id_soi_administradora AND id_soi_planilla=:id_soi_planilla ");

	/** SQL Sentence para la Planilla Total Riesgos */
	private StringBuilder SQLPlanillaTotalRiesgos = new StringBuilder()
	        .append("SELECT a.id_soi_planilla_total_arp, a.id_soi_planilla, a.id_soi_administradora, ")
	        .append("a.codigo_administradora, a.numero_identificacion, a.numero_afiliados,  ")
	        .append("a.valor_cotizacion_oblg, a.numero_autorizacion_inc, a.valor_autorizacion_inc, ")
	        .append("a.valor_aportes_otros, a.valor_neto_aportes, a.mora_cotizacion_oblg,  ")
	        .append("a.subtotal_aporte_coti, a.numero_planilla_saf, a.valor_planilla_saf,  ")
	        .append("a.valor_frp, a.valor_total_pago, b.nombre as nombre_admin ")
	        .append("FROM soi_planilla_total_arp a, soi_administradora b  ")
	        .append("WHERE a.id_soi_administradora= b.id_soi_administradora AND a.id_soi_planilla=:id_soi_planilla ");


	/**
	 * Consultando la forma de elaboracion de la planilla
	 */
	private StringBuilder SQL_CONSULTAR_FORMA_ELABOTACION = new StringBuilder()
	        .append(" SELECT FORMA_ELABORACION FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = :id_soi_planilla AND VIGENTE=1 ");
	
	
	/**
	 * sql para obtener planillas base a retomar
	 * 
	 */
	private StringBuilder SQL_PLANILLA_A_PARTIR_BASE = new StringBuilder()
	        .append("select numero_asistida, numero_electronica, modalidad, id_soi_planilla,id_estado,fechaPagoEfectiva,cantidad_cotizante from( ")
	        .append("select rownum rn,numero_asistida, numero_electronica, modalidad, id_soi_planilla,id_estado,fechaPagoEfectiva,cantidad_cotizante from( ")
	        .append("select a.numero_asistida, a.numero_electronica, a.modalidad, a.id_soi_planilla,a.id_estado,to_char(a.fecha_pago_efectiva, 'YYYY-MM-DD') fechaPagoEfectiva,a.cantidad_cotizante ")
	        .append("from soi_planilla a, soi_planilla_apte b where a.id_soi_planilla= b.id_soi_planilla and a.vigente=1 ")
	        .append(" and to_char(a.periodo_salud, 'YYYY/MM')=:periodo_salud ")
	        .append("and b.id_soi_aportante=:id_soi_aportante and a.forma_elaboracion<> :formaElaboracionArchivo");

	/** Cuenta las planillas base a retomar */
	private StringBuilder SQL_COUNT_PLANILLA_A_PARTIR_BASE = new StringBuilder().append("select count(0) cantidad ")
	        .append("from soi_planilla a, soi_planilla_apte b, soi_tp_planilla c where a.id_soi_planilla= b.id_soi_planilla and a.id_soi_tp_planilla=c.id_soi_tp_planilla  and a.vigente=1 ")
	        .append("and c.vigente=1  ").append("and to_char(a.periodo_salud, 'YYYY/MM')=:periodo_salud ")
	        .append("and b.id_soi_aportante=:id_soi_aportante and a.forma_elaboracion<> :formaElaboracionArchivo");

	/**
	 * sql para obtener planillas de un aportante en los estados dados, excluyendo las elaboradas por archivo
	 * 
	 */
	private StringBuilder SQL_PLANILLA_A_PARTIR_GUARDADA_PAGADA_PENDIENTE = new StringBuilder()
	        .append("select a.numero_asistida, a.numero_electronica, a.modalidad, a.id_soi_planilla ")
	        .append("from soi_planilla a, soi_planilla_apte b where a.id_soi_planilla= b.id_soi_planilla and a.vigente=1 ")
	        .append("and a.id_estado IN (:id_estado1, :id_estado2, :id_estado3) ")
	        .append("and to_char(a.periodo_salud, 'YYYY/MM')=:periodo_salud ")
	        .append("and b.id_soi_aportante=:id_soi_aportante and a.forma_elaboracion<>" + FormaElaboracionType.ARCHIVO.getIdFormaElaboracion());

	/** SQL Sentence para la mora de una planilla */
	private StringBuilder SQL_PLANILLA_MORA = new StringBuilder()
	        .append("select id_soi_planilla, dias_mora, valor_mora, valor_total from soi_planilla where id_soi_planilla=:id_soi_planilla and vigente=1");


}
