/*
 * Reads payroll forms (planillas) and their totals from Oracle, using named-parameter
 * OraclePreparedStatement queries on the connection held by the CommonROE base class. Most query
 * text lives in StringBuilder fields built when the object is created. The paged listings wrap a
 * listing body between an outer rownum SELECT (SQLSentenceListadoPlanillasExternoUp) and a closing
 * bound block (SQLSentenceListadoPlanillasExternoDown), and run a matching count query for the
 * total. Every listing row goes through a binder that runs its own per-row status queries. Because
 * some methods append filters straight onto the listing builders, those builders are instance
 * state shared by every call on the same object.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaSoporteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.EstadoPlanillaPagoType;
import com.welvenex.pla.biz.type.FormaPagoType;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pse.biz.type.EstadoPagoPSEType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * ROE para consultar las planillas que tiene un aportante.
 * 
 */
public class OraclePlanillaConsultadaSoporteROE extends CommonROE {
	
	/** Logger para escribir mensajes de log */
	private static final Logger logger = Logger.getLogger(OraclePlanillaConsultadaSoporteROE.class.getName());
	
	/**
	 * Constructor sobrecargado
	 * @param conn
	 */
	public OraclePlanillaConsultadaSoporteROE(Connection conn) {
		// Hands the connection to CommonROE, and every method below gets it back through
		// getConnection. No method here closes the connection. Each method closes only the
		// statements and result sets it opens, so the caller keeps ownership of the connection and
		// must close it.
		super(conn);
	}
	
	/**
	 * Opening half of the paging wrapper. The inner level numbers rows with rownum as rn, and the
	 * text ends in "FROM (" so that a listing body can be placed right after it. Both outer levels
	 * list columns by name, so every alias in SQLSentenceListadoPlanillas (cod_tp_planilla,
	 * nombre_frm_presentacion, fecha_modificacion, idResponsable, idActividad) must keep exactly
	 * these names. The \t escapes are tab characters inside the SQL text and only add whitespace.
	 */
	private StringBuilder SQLSentenceListadoPlanillasExternoUp	= new StringBuilder(
		" SELECT id_soi_planilla, \t\tnumero_asistida, \t\tnumero_electronica, " +
		" \t\tid_soi_tp_planilla, \t\tcod_tp_planilla, \t\tvalor_total, \t\tvalor_mora, \t\tcomision, \t\tiva_comision, \t\tid_estado, \t\tguardada_completamente,\t\tnombre_frm_presentacion, " +
		" \t\tperiodo_salud, \t\tperiodo_otros, \t\tmodalidad, \t\tcodigo_filial, \t\tnombre_filial, \t\tarchivo_plano, \t\tfecha_modificacion, \t\tid_soi_tp_ident_apte,\t\tcodigo_tp_ident_apte,\t\tnumero_ident_apte,\t\tid_soi_aportante,\t\tnombre_aportante, \t\tforma_elaboracion, \t\tfecha_pago_efectiva, \t\tidResponsable, \t\tidActividad " +
		" FROM (SELECT rownum rn, \t\t\t  id_soi_planilla,   \t\t\t  numero_asistida, \t\t\t  numero_electronica, " +
		" \t\t\t  id_soi_tp_planilla, \t\t\t  cod_tp_planilla, \t\t\t  valor_total, \t\t\t  valor_mora, \t\t\t  comision, \t\t\t  iva_comision, \t\t\t  id_estado, \t\t\t  guardada_completamente, \t\t\t  nombre_frm_presentacion, " +
		" \t\t\t  periodo_salud, \t\t\t  periodo_otros, \t\t\t  modalidad, \t\t\t  codigo_filial, \t\t      nombre_filial, \t\t\t  archivo_plano, \t\t\t  fecha_modificacion, \t\t\t  id_soi_tp_ident_apte,\t\t\t  codigo_tp_ident_apte,\t\t\t  numero_ident_apte,\t\t\t  id_soi_aportante,\t\t\t  nombre_aportante, \t\t\t  forma_elaboracion, \t\t\t  fecha_pago_efectiva, \t\t\t  idResponsable, \t\t\t  idActividad " +
		" \t   FROM (");
	
	
	/**
	 * Base listing body. It joins the planilla, its type, its contributor snapshot and the
	 * presentation form, and keeps only rows with vigente=1. Because it already ends inside a
	 * WHERE clause, filters are added as " AND ..." strings that use the aliases a, b, c and d.
	 * The nvl reports fecha_creacion as fecha_modificacion when the planilla was never modified,
	 * so that column has a value whenever fecha_creacion has one.
	 */
	private StringBuilder SQLSentenceListadoPlanillas	= new StringBuilder(
		" SELECT a.id_soi_planilla, \t\ta.numero_asistida, \t\ta.numero_electronica, " +
		" \t\ta.id_soi_tp_planilla, \t\tb.codigo as cod_tp_planilla, \t\ta.valor_total, \t\ta.valor_mora, \t\ta.comision, \t    a.iva_comision, \t\ta.id_estado, \t\ta.guardada_completamente, \t\td.nombre as nombre_frm_presentacion, " +
		" \t\ta.periodo_salud, \t\ta.periodo_otros, \t\ta.modalidad, \t\ta.codigo_filial, \t\ta.nombre_filial, \t\ta.archivo_plano, " +
		"       nvl(a.fecha_modificacion,a.fecha_creacion) fecha_modificacion,\t\tc.id_soi_tp_ident_apte,\t\tc.codigo_tp_ident_apte,\t\tc.numero_ident_apte,\t\tc.id_soi_aportante,\t\tc.nombre_aportante, \t\ta.forma_elaboracion, \t\ta.fecha_pago_efectiva, \t\ta.ID_SOI_RESP_LIQUI_APTE as idResponsable, \t\tc.ID_SOI_ACTIVIDAD_ECON as idActividad " +
		" FROM soi_planilla a, \t  soi_tp_planilla b, \t  soi_planilla_apte c, \t  soi_forma_presentacion d " +
		" WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla " +
		" \tAND a.id_soi_planilla= c.id_soi_planilla " +
		" \tAND c.id_soi_forma_presentacion=d.id_soi_forma_presentacion AND a.vigente=1 ");
	
	
	/**
	 * Count query with the same FROM and WHERE as the listing body. consultarListadoPlanilla
	 * appends every filter to both builders, so the total reported to the pager matches the rows
	 * the listing can return.
	 */
	private StringBuilder SQLSentenceListadoPlanillasCount	= new StringBuilder(
		" SELECT count(1) " +
		" FROM soi_planilla a, \t  soi_tp_planilla b, \t  soi_planilla_apte c, \t  soi_forma_presentacion d " +
		" WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla " +
		" \tAND a.id_soi_planilla= c.id_soi_planilla " +
		" \tAND c.id_soi_forma_presentacion=d.id_soi_forma_presentacion AND a.vigente = 1 ");
	
	
	/**
	 * Closing half of the paging wrapper. rownum <= :regFinal stops the inner level after the last
	 * row of the page, and the outer rn > :regInicial then drops the rows of earlier pages. For
	 * example, page 3 with 20 rows per page binds regFinal 60 and regInicial 40, which keeps rn 41
	 * to 60. The rn value is needed because Oracle cannot filter rownum with a greater-than test
	 * at the same level.
	 */
	private StringBuilder SQLSentenceListadoPlanillasExternoDown	= new StringBuilder(") b " +
		"WHERE rownum <= :regFinal " +
		") " +
		"WHERE rn > :regInicial ");
	
	
	/**
	 * Header data for one planilla, looked up by id and limited to vigente=1. The (+) marks make
	 * the filial and both administradora joins outer joins, so a planilla with no filial, no ARP
	 * or no CCF still returns a row, with null names. All other joins are inner joins, so the row
	 * disappears if any of those references is missing.
	 */
	private StringBuilder SQLInformacionPlanilla	= new StringBuilder(
		"SELECT b.id_soi_tp_ident_apte, " +
		"\t   c.nombre as nombre_tp_identificacion, " +
		"\t   b.numero_ident_apte, " +
		"\t   b.nombre_aportante, " +
		"      b.id_soi_tp_aportante, " +
		"\t   d.nombre as nombre_tp_aportante, " +
		"\t   e.id_soi_clase_aportante, " +
		"\t   f.nombre as nombre_clase_aportante, " +
		"      b.id_soi_tp_empresa, " +
		"\t   g.nombre as nombre_tp_empresa, " +
		"\t   a.numero_empleados, " +
		"\t   b.id_soi_forma_presentacion, " +
		"\t   h.nombre as nombre_frm_presentacion, " +
		"\t   a.id_soi_admra_arp, " +
		"\t   arpadmin.nombre as nombre_arp, " +
		"\t   a.id_soi_admra_ccf, " +
		"\t   ccfadmin.nombre as nombre_ccf, " +
		"\t   a.id_soi_tp_planilla, " +
		"\t   a.numero_asistida, " +
		"\t   a.numero_electronica, " +
		"\t   a.modalidad, " +
		"\t   i.nombre as nombre_tp_planilla, " +
		"\t   a.id_filial, " +
		"\t   j.nombre as nombreFilial, " +
		"\t   a.dias_mora, " +
		"\t   a.tasa_mora, " +
		"\t   a.valor_mora, " +
		"\t   a.periodo_salud, " +
		"\t   a.periodo_otros, " +
		"      a.forma_elaboracion " +
		"FROM soi_planilla a, " +
		"\t soi_planilla_apte b, " +
		"\t soi_tp_identificacion c, " +
		"    soi_tp_aportante d, " +
		"\t soi_aportante e, " +
		"\t soi_clase_aportante f, " +
		"\t soi_tp_empresa g, " +
		"\t soi_forma_presentacion h, " +
		"\t soi_administradora ccfadmin, " +
		"\t soi_administradora arpadmin, " +
		"\t soi_tp_planilla i, " +
		"\t soi_filial j " +
		"WHERE a.id_soi_planilla= b.id_soi_planilla " +
		"AND a.vigente=1 " +
		"\tAND b.id_soi_tp_ident_apte= c.id_soi_tp_identificacion  " +
		"\tAND b.id_soi_tp_aportante= d.id_soi_tp_aportante " +
		"\tAND b.id_soi_aportante= e.id_soi_aportante  " +
		"\tAND e.id_soi_clase_aportante=f.id_soi_clase_aportante " +
		"\tAND j.id_soi_filial(+)=a.id_filial  " +
		"\tAND b.id_soi_tp_empresa=g.id_soi_tp_empresa " +
		"\tAND  b.id_soi_forma_presentacion=h.id_soi_forma_presentacion  " +
		"\tAND arpadmin.id_soi_administradora(+)=a.id_soi_admra_arp " +
		"\tAND ccfadmin.id_soi_administradora(+)=a.id_soi_admra_ccf  " +
		"\tAND A.id_soi_tp_planilla=i.id_soi_tp_planilla " +
		"\tAND a.id_soi_planilla=:id_soi_planilla ");
	
	
	/**
	 * Pension totals, one row per administradora, read straight from the totals table with no
	 * join. consultarTotalesPlanilla keys them by codigo_administradora.
	 */
	private StringBuilder SQLPlanillaTotalPension	= new StringBuilder(
		"SELECT id_soi_planilla_total_pen, " +
		"\t   id_soi_planilla, " +
		"\t   id_soi_administradora, " +
		"\t   codigo_administradora, " +
		"\t   numero_identificacion, " +
		"\t   numero_afiliados, " +
		"\t   valor_cotizacion_oblg, " +
		"\t   valor_cotizacion_vol_czte, " +
		"\t   valor_cotizacion_vol_apte, " +
		"\t   valor_fsp_solidaridad, " +
		"\t   valor_fsp_subsistencia, " +
		"\t   mora_cotizacion_oblg, " +
		"\t   mora_fsp_solidaridad, " +
		"\t   mora_fsp_subsistencia, " +
		"\t   valor_total_pago " +
		"FROM soi_planilla_total_pen " +
		"WHERE id_soi_planilla=:id_soi_planilla");
	
	
	/**
	 * Health totals joined to soi_administradora, which supplies nombre_mostrar as nombre_admin.
	 * Because this is an inner join, a totals row whose administradora id has no match is left out
	 * of the result.
	 */
	private StringBuilder SQLPlanillaTotalSalud	= new StringBuilder(
		"SELECT a.id_soi_planilla_total_sal, " +
		"\t   a.id_soi_planilla, " +
		"\t   a.id_soi_administradora, " +
		"\t   a.codigo_administradora, " +
		"\t   a.numero_identificacion, " +
		"\t   a.numero_afiliados, " +
		"\t   a.valor_cotizacion_oblg, " +
		"\t   a.valor_upc, " +
		"\t   a.numero_autorizacion_inc, " +
		"\t   a.valor_autorizacion_inc, " +
		"\t   a.numero_autorizacion_lic, " +
		"\t   a.valor_autorizacion_lic, " +
		"\t   a.valor_neto_aportes, " +
		"\t   a.mora_cotizacion_oblg, " +
		"\t   a.mora_upc, " +
		"\t   a.subtotal_aporte_coti, " +
		"\t   a.subtotal_aporte_upc, " +
		"\t   a.numero_planilla_saf, " +
		"\t   a.valor_planilla_saf, " +
		"\t   a.valor_saf_upc, " +
		"\t   a.pago_cotizacion_oblg, " +
		"\t   a.pago_upc, " +
		"\t   a.valor_fosyga, " +
		"\t   a.valor_total_pago, " +
		"\t   b.nombre_mostrar as nombre_admin " +
		"from soi_planilla_total_sal a, " +
		"\t soi_administradora b " +
		"where a.id_soi_administradora= b.id_soi_administradora " +
		"\tAND id_soi_planilla=:id_soi_planilla ");
	
	
	/**
	 * Occupational-risk totals. Like the health query, it uses an inner join to soi_administradora
	 * for the display name.
	 */
	private StringBuilder SQLPlanillaTotalRiesgos	= new StringBuilder(
		"SELECT a.id_soi_planilla_total_arp, " +
		"\t   a.id_soi_planilla, " +
		"\t   a.id_soi_administradora, " +
		"\t   a.codigo_administradora, " +
		"\t   a.numero_identificacion, " +
		"\t   a.numero_afiliados,  " +
		"\t   a.valor_cotizacion_oblg, " +
		"\t   a.numero_autorizacion_inc, " +
		"\t   a.valor_autorizacion_inc, " +
		"\t   a.valor_aportes_otros, " +
		"\t   a.valor_neto_aportes, " +
		"\t   a.mora_cotizacion_oblg,  " +
		"\t   a.subtotal_aporte_coti, " +
		"\t   a.numero_planilla_saf, " +
		"\t   a.valor_planilla_saf,  " +
		"\t   a.valor_frp, " +
		"\t   a.valor_total_pago, " +
		"\t   b.nombre_mostrar as nombre_admin " +
		"FROM soi_planilla_total_arp a, " +
		"\t soi_administradora b  " +
		"WHERE a.id_soi_administradora= b.id_soi_administradora " +
		"\tAND a.id_soi_planilla=:id_soi_planilla ");
	
	
	/**
	 * Generic totals query shared by several subsystems, chosen through :id_soi_subsistema.
	 * consultarTotalesPlanilla prepares it five times, once each for CCF, ESAP, ICBF, the
	 * education ministry and SENA.
	 */
	private StringBuilder SQLPlanillaTotalPf	= new StringBuilder(
		"SELECT id_soi_planilla_total_pf, " +
		"\t   id_soi_planilla," +
		"\t   id_soi_subsistema, " +
		"\t   id_soi_administradora, " +
		"\t   codigo_administradora, " +
		"\t   numero_identificacion, " +
		"\t   numero_afiliados, " +
		"\t   valor_cotizacion_oblg, " +
		"\t   mora_cotizacion_oblg, " +
		"\t   valor_total_pago " +
		"FROM soi_planilla_total_pf " +
		"WHERE id_soi_planilla=:id_soi_planilla and id_soi_subsistema=:id_soi_subsistema ");
	
	
	/** Manejo del String de consulta la forma de elaboracion. */
	private StringBuilder SQL_CONSULTAR_FORMA_ELABOTACION =
		new StringBuilder(" SELECT FORMA_ELABORACION ");
	
	{
		// Instance initializers run in textual order while the object is constructed, before any
		// method can run. That completes this query text, and each instance builds its own copy.
		SQL_CONSULTAR_FORMA_ELABOTACION.append(" FROM SOI_PLANILLA ");
		SQL_CONSULTAR_FORMA_ELABOTACION.append(" WHERE ID_SOI_PLANILLA = :id_soi_planilla and VIGENTE = 1 ");
	}
	
	
	/**
	 * Retorna el tipo de forma de elaboracion de la planilla.
	 * @pre No es nulo idSoiPlanilla
	 * @param idSoiPlanilla
	 * @return
	 */
	public Integer consultarFormaElaboracionDePlanilla(Long idSoiPlanilla)
	{
		// Returns the FORMA_ELABORACION of the active planilla with this id, or null when no
		// active row exists.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Integer idFormaElaboracion = null;
		
		try
		{
			Connection conn = getConnection();
			// The cast is needed because setLongAtName and the other *AtName binders are Oracle
			// extensions. They bind the :name placeholders written in the SQL text, which plain
			// JDBC does not support.
			ps = (OraclePreparedStatement) conn.prepareStatement( SQL_CONSULTAR_FORMA_ELABOTACION.toString() );
			
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			
			rst = ps.executeQuery();
			
			// If more than one row came back, the last one would win. getInt returns 0 for SQL
			// NULL, so a row with an empty column gives 0, not null.
			while (rst.next())
			{
				idFormaElaboracion = rst.getInt("FORMA_ELABORACION");
			}
		}
		catch ( SQLException se )
		{
			// SystemException is unchecked, since the method declares no throws clause, so SQL
			// failures reach the caller as runtime exceptions that keep the original cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			// The result set is closed before its statement. A failed close is only logged as a
			// warning, so it cannot replace an exception already thrown from the try block.
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
		return idFormaElaboracion;
	}// Cierre consultarFormaElaboracionDePlanilla
	
	
	/** Consulta de planillas electronicas pendientes de confirmacion de pago PSE sin respuesta */
	private StringBuilder SQL_PLANILLAS_PENDIENTES_ENLINEA =
		new StringBuilder(" select a.id_soi_planilla, a.numero_asistida,a.numero_electronica,");
	
	{
		// Electronic planillas waiting for online payment confirmation, paid by PSE, whose payment
		// row has a transaction code but no response yet. The enum ids are placed into the text
		// once, when the object is built, so only :idEntiFinanciera is bound per call. The column
		// list must match the other three pending/paid queries in number and order, because
		// consultarListadoPlanillasPb joins them with UNION.
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append("  a.id_soi_tp_planilla,b.codigo as cod_tp_planilla,a.id_estado,");
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append("  a.id_soi_operador_pila,a.id_soi_operador_num_oc,a.periodo_salud,");
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append("  a.periodo_otros,a.fecha_pago_efectiva,c.id_soi_tp_ident_apte,");
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append("  c.codigo_tp_ident_apte,c.numero_ident_apte,c.id_soi_aportante,c.nombre_aportante,a.modalidad");
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append("  from soi_planilla a,soi_tp_planilla b,soi_planilla_apte c,SOI_PLANILLA_PAGO PG");
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append("  WHERE  a.id_soi_tp_planilla= b.id_soi_tp_planilla AND a.id_soi_planilla= c.id_soi_planilla AND a.vigente=1");
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append(" and a.ID_SOI_PLANILLA = PG.ID_SOI_PLANILLA");
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append(" AND a.ID_ESTADO = ");SQL_PLANILLAS_PENDIENTES_ENLINEA.append(EstadoPlanillaType.PENDIENTE_CONFIRMACION_PAGO_LINEA.getIdEstadoPlanilla());
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append(" AND a.MODALIDAD = ");SQL_PLANILLAS_PENDIENTES_ENLINEA.append(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla());
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append(" AND PG.FORMA_PAGO = ");SQL_PLANILLAS_PENDIENTES_ENLINEA.append(FormaPagoType.PSE.getIdFormaPago());
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append(" AND PG.ESTADO =  ");SQL_PLANILLAS_PENDIENTES_ENLINEA.append(EstadoPlanillaPagoType.PENDIENTE_RESPUESTA.getIdEstadoPlanillaPago());
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append(" AND PG.CODIGO_TRANSACCION IS NOT NULL ");
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append(" AND PG.FECHA_RESPUESTA IS NULL ");
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append(" AND PG.RESPUESTA IS NULL");
		SQL_PLANILLAS_PENDIENTES_ENLINEA.append(" and pg.id_soi_entidad_financiera = :idEntiFinanciera");
	}
	
	
	/** Consulta de planillas electronicas pendientes de confirmacion de pago PSE con respuesta pendiente */
	private StringBuilder SQL_PLANILLAS_PENDIENTES_ENLINEA_2 =
		new StringBuilder(" select a.id_soi_planilla, a.numero_asistida,a.numero_electronica,");
	
	{
		// Same planilla state as the query above, but this one selects payments that were answered
		// with the probe's pending result. The two sets are disjoint on PG.ESTADO, and the UNION
		// in consultarListadoPlanillasPb would remove any duplicate rows anyway.
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  a.id_soi_tp_planilla,b.codigo as cod_tp_planilla,a.id_estado,");
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  a.id_soi_operador_pila,a.id_soi_operador_num_oc,a.periodo_salud,");
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  a.periodo_otros,a.fecha_pago_efectiva,c.id_soi_tp_ident_apte,");
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  c.codigo_tp_ident_apte,c.numero_ident_apte,c.id_soi_aportante,c.nombre_aportante,a.modalidad");
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append(" from soi_planilla a,soi_tp_planilla b,soi_planilla_apte c,SOI_PLANILLA_PAGO PG");
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append(" WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla");
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  AND a.id_soi_planilla= c.id_soi_planilla AND a.vigente=1");
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  and a.ID_SOI_PLANILLA = PG.ID_SOI_PLANILLA ");
        SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  AND a.MODALIDAD = ");SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla());
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  AND a.ID_ESTADO = ");SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append(EstadoPlanillaType.PENDIENTE_CONFIRMACION_PAGO_LINEA.getIdEstadoPlanilla());
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  AND PG.ESTADO =  ");SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append(EstadoPlanillaPagoType.RESPONDIDO.getIdEstadoPlanillaPago());
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  AND PG.FORMA_PAGO = ");SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append(FormaPagoType.PSE.getIdFormaPago());
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  AND PG.FECHA_RESPUESTA IS NOT NULL ");
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  AND PG.CODIGO_TRANSACCION IS NOT NULL ");
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  AND PG.RESPUESTA = ");SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append(EstadoPagoPSEType.RESULTADO_SONDA_PENDING.getIdRespuesta());
		SQL_PLANILLAS_PENDIENTES_ENLINEA_2.append("  and pg.id_soi_entidad_financiera = :idEntiFinanciera");
		
	}
	
	/** Consulta de planillas asistidas pendientes de pago por otros canales */
	private StringBuilder SQL_PLANILLAS_PENDIENTES_OC =
		new StringBuilder("  select a.id_soi_planilla, a.numero_asistida,a.numero_electronica,");
	
	{
		// Planillas pending payment through other channels, matched against the operator stored in
		// id_soi_operador_num_oc. The modality is fixed as the literal 1, not through
		// ModalidadPlanillaType.
		SQL_PLANILLAS_PENDIENTES_OC.append("   a.id_soi_tp_planilla,b.codigo as cod_tp_planilla,a.id_estado,");
		SQL_PLANILLAS_PENDIENTES_OC.append("   a.id_soi_operador_pila,a.id_soi_operador_num_oc,a.periodo_salud,");
		SQL_PLANILLAS_PENDIENTES_OC.append("   a.periodo_otros,a.fecha_pago_efectiva,c.id_soi_tp_ident_apte,");
		SQL_PLANILLAS_PENDIENTES_OC.append("   c.codigo_tp_ident_apte,c.numero_ident_apte,c.id_soi_aportante,c.nombre_aportante,a.modalidad");
		SQL_PLANILLAS_PENDIENTES_OC.append("  from soi_planilla a,soi_tp_planilla b,soi_planilla_apte c");
		SQL_PLANILLAS_PENDIENTES_OC.append("   where a.id_soi_tp_planilla= b.id_soi_tp_planilla");
		SQL_PLANILLAS_PENDIENTES_OC.append("   and a.id_estado = "); SQL_PLANILLAS_PENDIENTES_OC.append(EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla());
		SQL_PLANILLAS_PENDIENTES_OC.append("   and a.id_soi_operador_num_oc = :operador");
		SQL_PLANILLAS_PENDIENTES_OC.append("   AND a.id_soi_planilla= c.id_soi_planilla AND a.vigente=1 AND  a.modalidad= 1");
	}
	
	
	
	
	/** Consulta de planillas pagadas a traves del operador */
	private StringBuilder SQL_PLANILLAS_PAGAS =
		new StringBuilder("   select a.id_soi_planilla, a.numero_asistida,a.numero_electronica,");
	
	{
		// Paid planillas matched against id_soi_operador_pila. This query has no modality
		// condition, so consultarListadoPlanillasPb adds one together with its number filter.
		SQL_PLANILLAS_PAGAS.append("   a.id_soi_tp_planilla,b.codigo as cod_tp_planilla,a.id_estado,");
		SQL_PLANILLAS_PAGAS.append("   a.id_soi_operador_pila,a.id_soi_operador_num_oc,a.periodo_salud,");
		SQL_PLANILLAS_PAGAS.append("   a.periodo_otros,a.fecha_pago_efectiva,c.id_soi_tp_ident_apte,");
		SQL_PLANILLAS_PAGAS.append("   c.codigo_tp_ident_apte,c.numero_ident_apte,c.id_soi_aportante,c.nombre_aportante,a.modalidad");
		SQL_PLANILLAS_PAGAS.append("   from soi_planilla a,soi_tp_planilla b,soi_planilla_apte c");
		SQL_PLANILLAS_PAGAS.append("   where a.id_soi_tp_planilla= b.id_soi_tp_planilla");
		SQL_PLANILLAS_PAGAS.append("   and a.id_estado = "); SQL_PLANILLAS_PAGAS.append(EstadoPlanillaType.PAGADA.getIdEstadoPlanilla());
		SQL_PLANILLAS_PAGAS.append("   and a.id_soi_operador_pila = :operador");
		SQL_PLANILLAS_PAGAS.append("   AND a.id_soi_planilla= c.id_soi_planilla AND a.vigente=1");
	}
	
	
	
	/**
	 * Consulta paginada del listado de planillas segun el filtro.
	 * 
	 * @param consultarPlanillaFilter es el obejto que contiene los parametros de la busqueda.
	 * @param numPagina es el numero de pagina a buscar.
	 * @param numRegs numero de registros por pagina.
	 * @return pagina de planillas consultadas
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarListadoPlanilla(ConsultarPlanillaSoporteFilterDTO consultarPlanillaFilter, Integer numPagina, Integer numRegs) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		OraclePreparedStatement psCount = null;
		ResultSet rst = null;
		ResultSet rstCount = null;
		PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> pagedTableDTO = new PagedTableDTO<PlanillaConsultadaSoporteListadoDTO>();
		// Saves the builder lengths before any filter is appended. The finally block truncates
		// both builders back to these lengths.
		int largoListado = SQLSentenceListadoPlanillas.length();
		int largoCount = SQLSentenceListadoPlanillasCount.length();
		try
		{
			// Each flag records whether its named placeholder was written into the SQL. The
			// binding section only sets names whose flag is true, because binding a name that is
			// not in the statement text would fail.
			boolean filtroAplicaTipoDocumento = false;
			boolean filtroAplicaNumeroDocumento = false;
			boolean filtroAplicaNumeroPlanilla = false;
			boolean filtroAplicaTipoPlanilla = false;
			boolean filtroAplicaFilial = false;
			boolean filtroAplicaEstado = false;
			boolean filtroPeriodoSistemaSalud = false;
			boolean filtroPeriodoSistemaNoSalud = false;
			boolean filtroAplicaAportante = false;
			
			// Excluded states are written into the text as numbers. For example, ids 2 and 5 give
			// "2,5", which becomes "a.id_estado not in ( 2,5) ". A null or empty list adds
			// nothing. This clause applies in both the number branch and the filter branch.
			if (consultarPlanillaFilter.getEstadosNoValidos() != null && consultarPlanillaFilter.getEstadosNoValidos().size() > 0)
			{
				StringBuilder stringBuilder = new StringBuilder();
				
				for (int counter=0;counter<consultarPlanillaFilter.getEstadosNoValidos().size();counter++)
				{
					EstadoPlanillaType estadoPlanillaType = consultarPlanillaFilter.getEstadosNoValidos().get(counter);
					
					stringBuilder.append(estadoPlanillaType.getIdEstadoPlanilla());
					
					if ((counter +1) < consultarPlanillaFilter.getEstadosNoValidos().size() )
					{
						stringBuilder.append(",");
					}
				}
				// These appends change the instance fields only for this call. Their original
				// length is restored in the finally block, so earlier filters do not carry over
				// to later calls.
				SQLSentenceListadoPlanillas.append(" AND a.id_estado not in ( " + stringBuilder.toString() + ") ");
				SQLSentenceListadoPlanillasCount.append(" AND a.id_estado not in( " + stringBuilder.toString() + ") ");
			}
			
			if (consultarPlanillaFilter.getNumeroPlanilla()!=null)
			{
				// A planilla number replaces every other filter: the date range, the optional
				// filters and the fixed type/state exclusion are all skipped. Because AND binds
				// tighter than OR, the number matches numero_asistida only for assisted planillas
				// or numero_electronica only for electronic ones. The one :num_planilla name
				// appears twice and is bound once.
				SQLSentenceListadoPlanillas.append(" AND (a.numero_asistida=:num_planilla and a.modalidad=").append(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());
				SQLSentenceListadoPlanillas.append(" or a.numero_electronica=:num_planilla and a.modalidad=").append(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla()).append(" ) ");
				
				SQLSentenceListadoPlanillasCount.append(" AND (a.numero_asistida=:num_planilla and a.modalidad=").append(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());
				SQLSentenceListadoPlanillasCount.append(" or a.numero_electronica=:num_planilla and a.modalidad=").append(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla()).append(" ) ");
				
				filtroAplicaNumeroPlanilla = true;
			}
			else
			{
				if (consultarPlanillaFilter.getIdTpIdentificacion()!=null)
				{
					// Every optional filter either adds a bound predicate or a self-comparison
					// such as c.x=c.x. The self-comparison holds for any non-null value but is not
					// true for NULL, so rows with a null in that column drop out even when no
					// filter is given. The filial branch is the only one that explicitly lets null
					// through.
					SQLSentenceListadoPlanillas.append(" AND c.id_soi_tp_ident_apte=:idSoiTpIdentApte ");
					SQLSentenceListadoPlanillasCount.append(" AND c.id_soi_tp_ident_apte=:idSoiTpIdentApte ");
					
					filtroAplicaTipoDocumento = true;
				}
				else
				{
					SQLSentenceListadoPlanillas.append(" AND c.id_soi_tp_ident_apte=c.id_soi_tp_ident_apte ");
					SQLSentenceListadoPlanillasCount.append(" AND c.id_soi_tp_ident_apte=c.id_soi_tp_ident_apte ");
				}
				
				if (consultarPlanillaFilter.getNmrIdentificacion()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND c.numero_ident_apte=:nmrIdentApte  ");
					SQLSentenceListadoPlanillasCount.append(" AND c.numero_ident_apte=:nmrIdentApte  ");
					
					filtroAplicaNumeroDocumento = true;
				}
				else
				{
					SQLSentenceListadoPlanillas.append(" AND c.numero_ident_apte=c.numero_ident_apte  ");
					SQLSentenceListadoPlanillasCount.append(" AND c.numero_ident_apte=c.numero_ident_apte  ");
				}
				
				if (consultarPlanillaFilter.getIdTpPlanilla()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND a.id_soi_tp_planilla=:id_tp_planilla ");
					SQLSentenceListadoPlanillasCount.append(" AND a.id_soi_tp_planilla=:id_tp_planilla ");
					
					filtroAplicaTipoPlanilla = true;
				}
				else
				{
					SQLSentenceListadoPlanillas.append(" AND a.id_soi_tp_planilla=a.id_soi_tp_planilla ");
					SQLSentenceListadoPlanillasCount.append(" AND a.id_soi_tp_planilla=a.id_soi_tp_planilla ");
				}
				
				
				if (consultarPlanillaFilter.getIdSoiFilial()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND a.id_filial=:id_filial ");
					SQLSentenceListadoPlanillasCount.append(" AND a.id_filial=:id_filial ");
					
					filtroAplicaFilial = true;
				}
				else
				{
					SQLSentenceListadoPlanillas.append(" AND (a.id_filial=a.id_filial or a.id_filial is null) ");
					SQLSentenceListadoPlanillasCount.append(" AND (a.id_filial=a.id_filial or a.id_filial is null) ");
				}
				
				if (consultarPlanillaFilter.getEstadoPlanilla()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND a.id_estado=:estado ");
					SQLSentenceListadoPlanillasCount.append(" AND a.id_estado=:estado ");
					
					filtroAplicaEstado = true;
				}
				else
				{
					SQLSentenceListadoPlanillas.append(" AND a.id_estado=a.id_estado ");
					SQLSentenceListadoPlanillasCount.append(" AND a.id_estado=a.id_estado ");
				}
				
				// Paid planillas are filtered by their calendar payment date, and all others by
				// their creation date. Both bounds come in as 'YYYY-MM-DD' strings, and BETWEEN
				// includes both ends.
				if (consultarPlanillaFilter.getEstadoPlanilla() != null && consultarPlanillaFilter.getEstadoPlanilla().getIdEstadoPlanilla().equals( EstadoPlanillaType.PAGADA.getIdEstadoPlanilla() ))
				{
					SQLSentenceListadoPlanillas.append(" AND to_date(a.fecha_pago_calendario) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
					SQLSentenceListadoPlanillasCount.append(" AND to_date(a.fecha_pago_calendario) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
				}
				else
				{
					SQLSentenceListadoPlanillas.append(" AND to_date(a.fecha_creacion) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
					SQLSentenceListadoPlanillasCount.append(" AND to_date(a.fecha_creacion) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
				}
				
				Calendar fecha=Calendar.getInstance();
				//if para el filtros de fechas
				if(consultarPlanillaFilter.getFechaDesde()==null && consultarPlanillaFilter.getFechaHasta()==null){
					consultarPlanillaFilter.setFechaHasta(Calendar.getInstance());
					fecha.add(Calendar.MONTH, -3);
					consultarPlanillaFilter.setFechaDesde(fecha);
				}
				else if(consultarPlanillaFilter.getFechaDesde()!=null && consultarPlanillaFilter.getFechaHasta()==null){
					fecha.setTime(consultarPlanillaFilter.getFechaDesde().getTime());
					fecha.add(Calendar.MONTH, 3);
					consultarPlanillaFilter.setFechaHasta(fecha);
				}
				else if(consultarPlanillaFilter.getFechaHasta()!=null && consultarPlanillaFilter.getFechaDesde()==null){
					fecha.setTime(consultarPlanillaFilter.getFechaHasta().getTime());
					fecha.add(Calendar.MONTH, -3);
					consultarPlanillaFilter.setFechaDesde(fecha);
				}
				if (consultarPlanillaFilter.getPeriodoSistemaNoSalud()!=null)
				{
					// to_char with 'YYYY-MM' compares only year and month, so any day or time in
					// the bound period is ignored.
					SQLSentenceListadoPlanillas.append(" AND to_char(a.periodo_otros,'YYYY-MM')=to_char(:periodo_nosalud,'YYYY-MM') ");
					SQLSentenceListadoPlanillasCount.append(" AND to_char(a.periodo_otros,'YYYY-MM')=to_char(:periodo_nosalud,'YYYY-MM') ");
					
					filtroPeriodoSistemaNoSalud = true;
				}
				else
				{
					SQLSentenceListadoPlanillas.append(" AND to_char(a.periodo_otros,'YYYY-MM')=to_char(a.periodo_otros,'YYYY-MM') ");
					SQLSentenceListadoPlanillasCount.append(" AND to_char(a.periodo_otros,'YYYY-MM')=to_char(a.periodo_otros,'YYYY-MM') ");
				}
				
				if (consultarPlanillaFilter.getPeriodoSistemaSalud()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND to_char(a.periodo_salud,'YYYY-MM')=to_char(:periodo_salud,'YYYY-MM') ");
					SQLSentenceListadoPlanillasCount.append(" AND to_char(a.periodo_salud,'YYYY-MM')=to_char(:periodo_salud,'YYYY-MM') ");
					
					filtroPeriodoSistemaSalud = true;
				}
				else
				{
					SQLSentenceListadoPlanillas.append(" AND to_char(a.periodo_salud,'YYYY-MM')=to_char(a.periodo_salud,'YYYY-MM') ");
					SQLSentenceListadoPlanillasCount.append(" AND to_char(a.periodo_salud,'YYYY-MM')=to_char(a.periodo_salud,'YYYY-MM') ");
				}
				
				if (consultarPlanillaFilter.getIdAportante()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND c.id_soi_Aportante = :PIdSoiAportante ");
					SQLSentenceListadoPlanillasCount.append(" AND c.id_soi_Aportante = :PIdSoiAportante ");
					
					filtroAplicaAportante = true;
				}
				else
				{
					SQLSentenceListadoPlanillas.append(" AND c.id_soi_Aportante = c.id_soi_Aportante ");
					SQLSentenceListadoPlanillasCount.append(" AND c.id_soi_Aportante = c.id_soi_Aportante ");
				}
				
				// Added whenever no planilla number is given: rows of planilla type 16 appear only
				// when their state is 4.
				SQLSentenceListadoPlanillas.append(" AND not ( a.id_soi_tp_planilla=16 and a.id_estado<>4 )");
				SQLSentenceListadoPlanillasCount.append(" AND not ( a.id_soi_tp_planilla=16 and a.id_estado<>4 ) ");
			}
			
			
			Connection conn = this.getConnection();
			
			//se agrega la clausula paginando para ajustar el SQL a la paginacion
			StringBuilder sentence = new StringBuilder(this.SQLSentenceListadoPlanillasExternoUp.toString())
									.append(this.SQLSentenceListadoPlanillas.toString())
									.append(this.SQLSentenceListadoPlanillasExternoDown.toString());
			
			// Both statements are prepared on the same connection. The listing uses the wrapped
			// text, while the count uses the bare count builder, which has the same filters but no
			// paging.
			ps = (OraclePreparedStatement) conn.prepareStatement( sentence.toString());
			psCount = (OraclePreparedStatement) conn.prepareStatement( SQLSentenceListadoPlanillasCount.toString() );
			
			if (filtroAplicaTipoDocumento)
			{
				ps.setLongAtName("idSoiTpIdentApte", consultarPlanillaFilter.getIdTpIdentificacion());
				psCount.setLongAtName("idSoiTpIdentApte", consultarPlanillaFilter.getIdTpIdentificacion());
			}
			
			if (filtroAplicaNumeroDocumento)
			{
				ps.setStringAtName("nmrIdentApte", consultarPlanillaFilter.getNmrIdentificacion());
				psCount.setStringAtName("nmrIdentApte", consultarPlanillaFilter.getNmrIdentificacion());
			}
			
			if (filtroAplicaNumeroPlanilla)
			{
				ps.setStringAtName("num_planilla", consultarPlanillaFilter.getNumeroPlanilla());
				psCount.setStringAtName("num_planilla", consultarPlanillaFilter.getNumeroPlanilla());
			}
			
			if (filtroAplicaTipoPlanilla)
			{
				ps.setLongAtName("id_tp_planilla", consultarPlanillaFilter.getIdTpPlanilla());
				psCount.setLongAtName("id_tp_planilla", consultarPlanillaFilter.getIdTpPlanilla());
			}
			
			if (filtroAplicaFilial)
			{
				ps.setLongAtName("id_filial", consultarPlanillaFilter.getIdSoiFilial());
				psCount.setLongAtName("id_filial", consultarPlanillaFilter.getIdSoiFilial());
			}
			
			if (filtroAplicaEstado)
			{
				ps.setIntAtName("estado", consultarPlanillaFilter.getEstadoPlanilla().getIdEstadoPlanilla());
				psCount.setIntAtName("estado", consultarPlanillaFilter.getEstadoPlanilla().getIdEstadoPlanilla());
			}
			
			// Both dates are bound whenever no planilla number was given. That branch always
			// writes :fecha_inicio and :fecha_fin, and the defaulting above ensures both dates are
			// non-null.
			if(!filtroAplicaNumeroPlanilla)
			{
				String fechaInicio = CalendarConverter.getDateStringFromCalendar( consultarPlanillaFilter.getFechaDesde() );
				ps.setStringAtName("fecha_inicio", fechaInicio);
				psCount.setStringAtName("fecha_inicio", fechaInicio);
			}
			
			if(!filtroAplicaNumeroPlanilla)
			{
				String fechaFin = CalendarConverter.getDateStringFromCalendar( consultarPlanillaFilter.getFechaHasta() );
				ps.setStringAtName("fecha_fin", fechaFin);
				psCount.setStringAtName("fecha_fin", fechaFin);
			}
			
			if (filtroPeriodoSistemaSalud)
			{
				// The period Calendar is bound as a full timestamp. The to_char in the SQL then
				// reduces both sides to year and month.
				ps.setTimestampAtName("periodo_salud", CalendarConverter.getSqlTimestampFromCalendar( consultarPlanillaFilter.getPeriodoSistemaSalud().getPeriodoCalendar() ));
				psCount.setTimestampAtName("periodo_salud", CalendarConverter.getSqlTimestampFromCalendar( consultarPlanillaFilter.getPeriodoSistemaSalud().getPeriodoCalendar() ));
			}
			
			if (filtroPeriodoSistemaNoSalud)
			{
				ps.setTimestampAtName("periodo_nosalud", CalendarConverter.getSqlTimestampFromCalendar( consultarPlanillaFilter.getPeriodoSistemaNoSalud().getPeriodoCalendar() ));
				psCount.setTimestampAtName("periodo_nosalud", CalendarConverter.getSqlTimestampFromCalendar( consultarPlanillaFilter.getPeriodoSistemaNoSalud().getPeriodoCalendar() ));
			}
			
			if (filtroAplicaAportante)
			{
				ps.setLongAtName("PIdSoiAportante", consultarPlanillaFilter.getIdAportante());
				psCount.setLongAtName("PIdSoiAportante", consultarPlanillaFilter.getIdAportante());
			}
			
			//se setean los parametros de la paginacion
			int regFinal = numPagina * numRegs;
			// Page numbers start at 1: page 1 with 10 rows binds regInicial 0 and regFinal 10,
			// which keeps rows 1 to 10. Only the listing statement gets these values, because the
			// count query has no paging placeholders. A null numPagina or numRegs fails on
			// unboxing.
			int regInicial = numRegs * (numPagina - 1);
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);
			
			rst = ps.executeQuery();
			
			while (rst.next() )
			{
				// Each row costs several more queries on the same connection. The binder always
				// runs two status counts, and the responsible-party and activity lookups run only
				// when their filter flags and data allow. A page of n rows can therefore issue up
				// to 4n extra statements.
				PlanillaConsultadaSoporteListadoDTO planilla = bindPlanillaConsultadaSoporteListadoDTO(rst);
				
				/** Obtengo informacion del responsable*/
				obtenerInfoResponsable(consultarPlanillaFilter, conn, planilla);
				/** Obtengo información de la actividad economica*/
				obtenerActividadEcon(consultarPlanillaFilter, conn, planilla);
				
				pagedTableDTO.add(planilla);
			}
			
			// Runs after the page is read. Count(1) always returns exactly one row: the number of
			// matching planillas across all pages, which the pager uses to work out the page
			// count.
			rstCount = psCount.executeQuery();
			
			if (rstCount.next())
			{
				pagedTableDTO.setNumeroRegistros( Long.valueOf( rstCount.getLong(1)) );
			}
			
		}
		catch ( SQLException se) {throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( rstCount != null )
				try { rstCount.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( psCount != null )
				try { psCount.close(); } catch ( SQLException se ) { logger.warn(se); }
			// Truncation takes place in finally, so it happens even after an exception. It
			// restores the correct text only if nothing else appended to these instance builders
			// between the saved length and now.
			SQLSentenceListadoPlanillas.setLength(largoListado);
			SQLSentenceListadoPlanillasCount.setLength(largoCount);

		}
		
		return pagedTableDTO;
	}

	/**
	 * Obtener Actividad Econ
	 * @param consultarPlanillaFilter
	 * @param conn
	 * @param planilla
	 */
	private void obtenerActividadEcon(
			ConsultarPlanillaSoporteFilterDTO consultarPlanillaFilter,
			Connection conn, PlanillaConsultadaSoporteListadoDTO planilla) {
		OraclePreparedStatement psActividad = null;
		ResultSet rstActividad = null;
		try
		{	
			// The activity name is looked up only when the caller asked for it. The query is
			// prepared, run and closed once per listed row.
			if(consultarPlanillaFilter.isBuscarActividadEco())
			{
				StringBuilder sqlActividad = new StringBuilder();
				sqlActividad.append("select ac.NOMBRE from soi_actividad_econ ac where ac.id_soi_actividad_econ = :idsoiActividadEcon");
				psActividad = (OraclePreparedStatement) conn.prepareStatement(sqlActividad.toString());
				
				// The id comes from the binder, which used getLong, so a planilla without an
				// activity binds 0 and the name stays unset. If more than one row came back, the
				// last name would be kept.
				psActividad.setLongAtName("idsoiActividadEcon", planilla.getIdActividadEcon());
				
				rstActividad = psActividad.executeQuery();
				
				while(rstActividad.next())
				{
					planilla.setNomActividadEcon(rstActividad.getString("NOMBRE"));
				}
				
			}
		}
		catch (SQLException e) {throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);}
		finally
		{
			if ( rstActividad != null )
				try { rstActividad.close(); } catch ( SQLException se ) { logger.warn(se); }
			
			if ( psActividad != null )
				try { psActividad.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
	}

	/**
	 * metodo que obtiene la información del Responsable.
	 * @param consultarPlanillaFilter
	 * @param conn
	 * @param planilla
	 */
	private void obtenerInfoResponsable(ConsultarPlanillaSoporteFilterDTO consultarPlanillaFilter, Connection conn, PlanillaConsultadaSoporteListadoDTO planilla) {
		ResultSet rstInfoResponsable = null;
		OraclePreparedStatement psInfoResponsable = null;
		
		try
		{	
			// The binder stores getLong's result, which is 0 for SQL NULL. The 0 check is
			// therefore what skips planillas with no responsible party, and the null check covers
			// a DTO whose id was never set.
			if(planilla.getIdResponsable()!=null && !planilla.getIdResponsable().equals(0L) && 
					consultarPlanillaFilter.isBuscarInfoResponsable())
			{
				StringBuilder sqlInfoResponsable = new StringBuilder();
				sqlInfoResponsable.append(" select l.id_soi_tp_identificacion, l.numero_identificacion, l.nombre "); 
				sqlInfoResponsable.append(" from soi_resp_liqui_apte a, soi_resp_liquidacion l ");
				sqlInfoResponsable.append(" where l.id_soi_resp_liquidacion = a.id_soi_resp_liquidacion ");
				sqlInfoResponsable.append(" and a.id_soi_resp_liqui_apte = :idResponsableLiquidacionApte");
				
				psInfoResponsable = (OraclePreparedStatement) conn.prepareStatement(sqlInfoResponsable.toString());
				
				psInfoResponsable.setLongAtName("idResponsableLiquidacionApte", planilla.getIdResponsable());
				
				rstInfoResponsable = psInfoResponsable.executeQuery();
				
				// Only the first matching row is copied. With no match, the three
				// responsible-party fields keep whatever values they already had.
				if(rstInfoResponsable.next())
				{
					planilla.setIdTpIdeResponsable(rstInfoResponsable.getLong("id_soi_tp_identificacion"));
					planilla.setNumIdeResponsable(rstInfoResponsable.getString("numero_identificacion"));
					planilla.setNombreResponsable(rstInfoResponsable.getString("nombre"));
				}
				
			}
		}
		catch (SQLException e) {throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);}
		finally
		{
			if ( rstInfoResponsable != null )
				try { rstInfoResponsable.close(); } catch ( SQLException se ) { logger.warn(se); }
			
			if ( psInfoResponsable != null )
				try { psInfoResponsable.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
		
	}

	/**
	 * Loads the header data of one active planilla. Returns null when no row matches. If several
	 * rows came back, each would replace the DTO and the last one would win.
	 */
	public PlanillaConsultadaDTO consultarPlanilla(Long idSoiPlanilla) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaConsultadaDTO planillaConsultadaDTO = null;
		
		try
		{
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement( SQLInformacionPlanilla.toString() );
			
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			
			rst = ps.executeQuery();
			
			while (rst.next())
			{
				planillaConsultadaDTO = new PlanillaConsultadaDTO();
				
				planillaConsultadaDTO.setIdSoiTpIdentApte( rst.getInt("id_soi_tp_ident_apte"));
				planillaConsultadaDTO.setNombreTpIndentApte( rst.getString("nombre_tp_identificacion"));
				planillaConsultadaDTO.setNumeroIdentApte( rst.getString("numero_ident_apte"));
				planillaConsultadaDTO.setNombreAportante( rst.getString("nombre_aportante"));
				planillaConsultadaDTO.setIdSoiTpAportante( rst.getInt("id_soi_tp_aportante"));
				planillaConsultadaDTO.setNombreTpAportante( rst.getString("nombre_tp_aportante"));
				planillaConsultadaDTO.setIdSoiClaseAportante( rst.getInt("id_soi_clase_aportante"));
				planillaConsultadaDTO.setNombreClaseAportante( rst.getString("nombre_clase_aportante"));
				planillaConsultadaDTO.setIdSoiTpEmpresa( rst.getInt("id_soi_tp_empresa"));
				planillaConsultadaDTO.setNombreTpEmpresa( rst.getString("nombre_tp_empresa"));
				// getInt and getLong return 0 for SQL NULL. Because the filial and administradora
				// joins are outer joins, a missing filial shows up as id 0 with a null
				// nombreFilial, not as a null id.
				planillaConsultadaDTO.setNumeroEmpleados( Long.valueOf(rst.getLong("numero_empleados")));
				planillaConsultadaDTO.setIdSoiFormaPresentacion( rst.getInt("id_soi_forma_presentacion"));
				planillaConsultadaDTO.setNombreFormaPresentacion( rst.getString("nombre_frm_presentacion"));
				planillaConsultadaDTO.setIdSoiAdmraArp( rst.getInt("id_soi_admra_arp"));
				planillaConsultadaDTO.setNombreAdmraArp( rst.getString("nombre_arp"));
				planillaConsultadaDTO.setIdSoiAdmraCcf( rst.getInt("id_soi_admra_ccf"));
				planillaConsultadaDTO.setNombreAdmraCcf( rst.getString("nombre_ccf"));
				planillaConsultadaDTO.setIdSoiTpPlanilla( rst.getInt("id_soi_tp_planilla"));
				planillaConsultadaDTO.setNombreTpPlanilla( rst.getString("nombre_tp_planilla"));
				planillaConsultadaDTO.setNumeroAsistida( rst.getString("numero_asistida"));
				planillaConsultadaDTO.setNumeroElectronica( rst.getString("numero_electronica"));
				planillaConsultadaDTO.setModalidadPlanilla( Integer.valueOf( rst.getInt("modalidad")));
				planillaConsultadaDTO.setIdSoiFilial( Long.valueOf( rst.getLong("id_filial")));
				planillaConsultadaDTO.setNombreFilial( rst.getString("nombreFilial"));
				planillaConsultadaDTO.setDiasMora( Integer.valueOf( rst.getInt("dias_mora")));
				planillaConsultadaDTO.setTasaMora( rst.getBigDecimal("tasa_mora"));
				planillaConsultadaDTO.setValorMora( rst.getBigDecimal("valor_mora"));
				
				// Both periods are wrapped in PeriodoType straight from the stored timestamps.
				Calendar periodoSalud = CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp("periodo_salud"));
				planillaConsultadaDTO.setPeriodoSalud( new PeriodoType(periodoSalud));
				
				Calendar periodoNoSalud = CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp("periodo_otros"));
				planillaConsultadaDTO.setPeriodoNoSalud( new PeriodoType(periodoNoSalud));
				
				planillaConsultadaDTO.setIdFormaElaboracion(rst.getInt("forma_elaboracion"));
				
			}
		}
		catch ( SQLException se )
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
		return planillaConsultadaDTO;
	}//Cierre consultarPlanilla
	
	
	/**
	 * Consulta los totales de una planilla
	 * @param idSoiPlanilla
	 * @return
	 * @throws ApplicationException
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long idSoiPlanilla) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalesDTO planillaTotalesDTO = new PlanillaTotalesDTO();
		// Maps each subsystem type to a table keyed by administradora code. The values are stored
		// as Object because each subsystem holds a different DTO type. Only pension, health, ARP
		// and CCF use this map; ESAP, ICBF, education ministry and SENA are set directly on
		// planillaTotalesDTO.
		Hashtable<TipoSubSistemasType, Hashtable<String,Object>> totalesSubsistema= new Hashtable<TipoSubSistemasType, Hashtable<String,Object>>();
		
		try
		{
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement( SQLPlanillaTotalPension.toString() );
			
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			
			rst = ps.executeQuery();
			
			while (rst.next())
			{
				String codigoAdministradora = rst.getString("codigo_administradora");
				Hashtable<String,Object> pensionHashtable = null; 
				
				// Gets or creates the pension table. Only the first row for each administradora
				// code is used; later rows with the same code are skipped.
				if(!totalesSubsistema.containsKey(TipoSubSistemasType.SUBSISTEMA_PENSION))
				{
					pensionHashtable = new Hashtable<String,Object>(); 
				}
				else
				{
					pensionHashtable = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION);
				}
				
				if(!pensionHashtable.containsKey(codigoAdministradora))
				{
					PlanillaTotalPensionDTO planillaTotalPensionDTO = new PlanillaTotalPensionDTO(); 

					planillaTotalPensionDTO.setIdSoiAdministradora( rst.getInt("id_soi_administradora"));
					planillaTotalPensionDTO.setCodigoAdministradoraPensiones(rst.getString("codigo_administradora"));
					planillaTotalPensionDTO.setNitAdministradoraPensiones(rst.getString("numero_identificacion"));
					planillaTotalPensionDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
					
					// Each null amount becomes zero, so the additions below can never hit a null
					// BigDecimal.
					if(rst.getBigDecimal("valor_cotizacion_oblg")!=null)
					{
						planillaTotalPensionDTO.setVlrTotalCotizacionObligacionesReportadas(rst.getBigDecimal("valor_cotizacion_oblg"));
					}
					else
					{
						planillaTotalPensionDTO.setVlrTotalCotizacionObligacionesReportadas(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_cotizacion_vol_czte")!=null)
					{
						planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaReportadas(rst.getBigDecimal("valor_cotizacion_vol_czte"));
					}
					else
					{
						planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaReportadas(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_cotizacion_vol_apte")!=null)
					{
						planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaAportante(rst.getBigDecimal("valor_cotizacion_vol_apte"));
					}
					else
					{
						planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaAportante(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_fsp_solidaridad")!=null)
					{
						planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSolidaridad(rst.getBigDecimal("valor_fsp_solidaridad"));
					}
					else
					{
						planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSolidaridad(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_fsp_subsistencia")!=null)
					{
						planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSubsistencia(rst.getBigDecimal("valor_fsp_subsistencia"));
					}
					else
					{
						planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSubsistencia(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("mora_cotizacion_oblg")!=null)
					{
						planillaTotalPensionDTO.setValorInteresMoraSobreCotizaciones(rst.getBigDecimal("mora_cotizacion_oblg"));
					}
					else
					{
						planillaTotalPensionDTO.setValorInteresMoraSobreCotizaciones(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("mora_fsp_solidaridad")!=null)
					{
						planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridad(rst.getBigDecimal("mora_fsp_solidaridad"));
					}
					else
					{
						planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridad(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("mora_fsp_subsistencia")!=null)
					{
						planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(rst.getBigDecimal("mora_fsp_subsistencia"));
					}
					else
					{
						planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_total_pago")!=null)
					{
						planillaTotalPensionDTO.setTotalPagarAdministradora( rst.getBigDecimal("valor_total_pago"));
					}
					else
					{
						planillaTotalPensionDTO.setTotalPagarAdministradora( BigDecimal.valueOf(0));
					}

					
					// sumaMoraFsp is the subsistence plus the solidarity late interest, for
					// example 1500 + 500 = 2000. totalAportes adds mandatory, both voluntary and
					// both FSP amounts, for example 100000 + 20000 + 0 + 1000 + 1000 = 122000.
					// totalMora adds the mandatory late interest to sumaMoraFsp, for example 2000
					// + 3000 = 5000.
					BigDecimal sumaMoraFsp = planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia().add(planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridad());
					planillaTotalPensionDTO.setSumaMoraFsp(sumaMoraFsp);
					
					BigDecimal totalAportes = planillaTotalPensionDTO.getVlrTotalCotizacionObligacionesReportadas().add(
							planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaReportadas()).add(
							planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaAportante()). add(
							planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad()). add(
							planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia());
							
					planillaTotalPensionDTO.setTotalAportes(totalAportes);
					
					BigDecimal totalMora = sumaMoraFsp.add(planillaTotalPensionDTO.getValorInteresMoraSobreCotizaciones());
					planillaTotalPensionDTO.setTotalMora(totalMora);
					
					
					pensionHashtable.put(codigoAdministradora, planillaTotalPensionDTO);
					
					// For the first row this is what stores the new table. For later rows the same
					// table is put back, so the result matches a plain put.
					totalesSubsistema.remove(TipoSubSistemasType.SUBSISTEMA_PENSION);
					totalesSubsistema.put(TipoSubSistemasType.SUBSISTEMA_PENSION, pensionHashtable);
					
				}
			}
			// Closing the statement also closes its open result set, as JDBC requires, before ps
			// and rst are reused for the next query. The finally block closes the last pair again,
			// which has no effect on an object that is already closed.
			ps.close();
			
			ps = (OraclePreparedStatement) conn.prepareStatement( SQLPlanillaTotalSalud.toString() );
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			
			while (rst.next())
			{
				// Built the same way as the pension totals: one DTO per administradora code, with
				// the first row winning and null amounts set to zero. The authorization numbers
				// are copied as they are, including null.
				String codigoAdministradora = rst.getString("codigo_administradora");
				Hashtable<String,Object> saludHashtable = null; 
				
				if(!totalesSubsistema.containsKey(TipoSubSistemasType.SUBSISTEMA_SALUD))
				{
					saludHashtable = new Hashtable<String,Object>(); 
				}
				else
				{
					saludHashtable = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_SALUD);
				}
				
				if(!saludHashtable.containsKey(codigoAdministradora))
				{
					PlanillaTotalSaludDTO planillaTotalSaludDTO = new PlanillaTotalSaludDTO();

					planillaTotalSaludDTO.setIdSoiAdministradora( rst.getInt("id_soi_administradora"));
					planillaTotalSaludDTO.setCodigoAdministradoraSalud(rst.getString("codigo_administradora"));
					planillaTotalSaludDTO.setNitAdministradoraSalud(rst.getString("numero_identificacion"));
					planillaTotalSaludDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
					
					if(rst.getBigDecimal("valor_cotizacion_oblg")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria( rst.getBigDecimal("valor_cotizacion_oblg"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria( BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_upc")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(rst.getBigDecimal("valor_upc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(BigDecimal.valueOf(0));
					}
					
					planillaTotalSaludDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
					
					if(rst.getBigDecimal("valor_autorizacion_inc")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(rst.getBigDecimal("valor_autorizacion_inc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(BigDecimal.valueOf(0));
					}

					planillaTotalSaludDTO.setNumeroAutorizacionDescuentoMaternidad(rst.getString("numero_autorizacion_lic"));
					
					if(rst.getBigDecimal("valor_autorizacion_lic")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(rst.getBigDecimal("valor_autorizacion_lic"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_neto_aportes")!=null)
					{
						planillaTotalSaludDTO.setVlrNetoAportesCotizacion(rst.getBigDecimal("valor_neto_aportes"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrNetoAportesCotizacion(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("mora_cotizacion_oblg")!=null)
					{
						planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(rst.getBigDecimal("mora_cotizacion_oblg"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("mora_upc")!=null)
					{
						planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(rst.getBigDecimal("mora_upc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("subtotal_aporte_coti")!=null)
					{
						planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(rst.getBigDecimal("subtotal_aporte_coti"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("subtotal_aporte_upc")!=null)
					{
						planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(rst.getBigDecimal("subtotal_aporte_upc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(BigDecimal.valueOf(0));
					}
					
					planillaTotalSaludDTO.setNumeroFormularioUnicoPlanilla(rst.getString("numero_planilla_saf"));
					
					if(rst.getBigDecimal("valor_planilla_saf")!=null)
					{
						planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(rst.getBigDecimal("valor_planilla_saf"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_saf_upc")!=null)
					{
						planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(rst.getBigDecimal("valor_saf_upc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("pago_cotizacion_oblg")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(rst.getBigDecimal("pago_cotizacion_oblg"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("pago_upc")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(rst.getBigDecimal("pago_upc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_fosyga")!=null)
					{
						planillaTotalSaludDTO.setVlrPagarFosyga(rst.getBigDecimal("valor_fosyga"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrPagarFosyga(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_total_pago")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalPagarAdministradora(rst.getBigDecimal("valor_total_pago"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalPagarAdministradora(BigDecimal.valueOf(0));
					}
					
					
					// totalMora is the mandatory plus the UPC late interest. totalDescuentos is
					// incapacities plus maternity leave plus the mandatory prior-period credit,
					// for example 40000 + 60000 + 5000 = 105000. The UPC prior-period credit is
					// not part of either sum.
					BigDecimal totalMora = planillaTotalSaludDTO.getVlrInteresMoraCotizacionObligatoria().
					add(planillaTotalSaludDTO.getVlrInteresMoraUPCAdicionales());
							
					planillaTotalSaludDTO.setTotalMora(totalMora);
					
				
					
					BigDecimal totalDescuentos = planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas().
					add(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad()).
					add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
					
					planillaTotalSaludDTO.setTotalDescuentos(totalDescuentos);
					
					
					
					saludHashtable.put(codigoAdministradora, planillaTotalSaludDTO);
					
					totalesSubsistema.remove(TipoSubSistemasType.SUBSISTEMA_SALUD);
					totalesSubsistema.put(TipoSubSistemasType.SUBSISTEMA_SALUD, saludHashtable);
				}
			}
			ps.close();
			
			ps = (OraclePreparedStatement) conn.prepareStatement( SQLPlanillaTotalRiesgos.toString() );
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			
			while (rst.next())
			{
				String codigoAdministradora = rst.getString("codigo_administradora");
				Hashtable<String,Object> riesgosHashtable = null; 
				
				if(!totalesSubsistema.containsKey(TipoSubSistemasType.SUBSISTEMA_ARP))
				{
					riesgosHashtable = new Hashtable<String,Object>(); 
				}
				else
				{
					riesgosHashtable = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_ARP);
				}
				
				if(!riesgosHashtable.containsKey(codigoAdministradora))
				{
					PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO = new PlanillaTotalRiesgosProfesionalesDTO();

					planillaTotalRiesgosProfesionalesDTO.setIdSoiAdministradora( rst.getInt("id_soi_administradora"));
					planillaTotalRiesgosProfesionalesDTO.setCodigoARP(rst.getString("codigo_administradora"));
					planillaTotalRiesgosProfesionalesDTO.setNitARP(rst.getString("numero_identificacion"));
					planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
					
					if(rst.getBigDecimal("valor_cotizacion_oblg")!=null)
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrTotalCotizacionReportada(rst.getBigDecimal("valor_cotizacion_oblg"));
					}
					else
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrTotalCotizacionReportada(BigDecimal.valueOf(0));
					}
					
					planillaTotalRiesgosProfesionalesDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
					
					if(rst.getBigDecimal("valor_autorizacion_inc")!=null)
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrTotalIncapacidadesPagadas(rst.getBigDecimal("valor_autorizacion_inc"));
					}
					else
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrTotalIncapacidadesPagadas(BigDecimal.valueOf(0));
					}

					if(rst.getBigDecimal("valor_aportes_otros")!=null)
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrAportesPagadosOtrosSistemas(rst.getBigDecimal("valor_aportes_otros"));
					}
					else
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrAportesPagadosOtrosSistemas(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_neto_aportes")!=null)
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacion(rst.getBigDecimal("valor_neto_aportes"));
					}
					else
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacion(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("mora_cotizacion_oblg")!=null)
					{
						planillaTotalRiesgosProfesionalesDTO.setValorInteresMoraLiquidacionObligatoria(rst.getBigDecimal("mora_cotizacion_oblg"));
					}
					else
					{
						planillaTotalRiesgosProfesionalesDTO.setValorInteresMoraLiquidacionObligatoria(BigDecimal.valueOf(0));
					}
					
					
					if(rst.getBigDecimal("subtotal_aporte_coti")!=null)
					{
						planillaTotalRiesgosProfesionalesDTO.setSubtotalAportesCotizacion(rst.getBigDecimal("subtotal_aporte_coti"));
					}
					else
					{
						planillaTotalRiesgosProfesionalesDTO.setSubtotalAportesCotizacion(BigDecimal.valueOf(0));
					}

					planillaTotalRiesgosProfesionalesDTO.setNumeroFormularioUnico(rst.getString("numero_planilla_saf"));
					
					if(rst.getBigDecimal("valor_planilla_saf")!=null)
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrSaldoPeriodoAnterior(rst.getBigDecimal("valor_planilla_saf"));
					}
					else
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrSaldoPeriodoAnterior(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_frp")!=null)
					{
						planillaTotalRiesgosProfesionalesDTO.setFondoRiesgosProfesionales(rst.getBigDecimal("valor_frp"));
					}
					else
					{
						planillaTotalRiesgosProfesionalesDTO.setFondoRiesgosProfesionales(BigDecimal.valueOf(0));
					}

					
					if(rst.getBigDecimal("valor_total_pago")!=null)
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrTotalPagarAdministradora(rst.getBigDecimal("valor_total_pago"));
					}
					else
					{
						planillaTotalRiesgosProfesionalesDTO.setVlrTotalPagarAdministradora(BigDecimal.valueOf(0));
					}
					
					
					
					// For ARP, totalMora is just the mandatory late interest. totalDescuentos adds
					// the prior-period balance, paid incapacities and contributions paid to other
					// systems. All three were defaulted to zero above, so all three are always
					// added.
					BigDecimal totalMora = planillaTotalRiesgosProfesionalesDTO.getValorInteresMoraLiquidacionObligatoria();
							
					planillaTotalRiesgosProfesionalesDTO.setTotalMora(totalMora);
					
					BigDecimal totalDescuentos = BigDecimal.ZERO;
					
					if(planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior()!=null)
					{
						totalDescuentos = totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior());
					}
					
					if(planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas()!=null)
					{
						totalDescuentos = totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas());
					}
					
					if(planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas()!=null)
					{
						totalDescuentos = totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas());
					}
					
					planillaTotalRiesgosProfesionalesDTO.setTotalDescuentos(totalDescuentos);
					
					
					planillaTotalRiesgosProfesionalesDTO.setTotalDescuentos(totalDescuentos);
					
					riesgosHashtable.put(codigoAdministradora, planillaTotalRiesgosProfesionalesDTO);
					
					totalesSubsistema.remove(TipoSubSistemasType.SUBSISTEMA_ARP);
					totalesSubsistema.put(TipoSubSistemasType.SUBSISTEMA_ARP, riesgosHashtable);
				}
			}
			ps.close();
			
			// CCF
			ps = (OraclePreparedStatement) conn.prepareStatement( this.SQLPlanillaTotalPf.toString() );
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema() );
			rst = ps.executeQuery();
			
			while (rst.next())
			{
				String codigoAdministradora = rst.getString("codigo_administradora");
				Hashtable<String,Object> ccfHashtable = null; 
				
				if(!totalesSubsistema.containsKey(TipoSubSistemasType.SUBSISTEMA_CCF))
				{
					ccfHashtable = new Hashtable<String,Object>(); 
				}
				else
				{
					ccfHashtable = totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_CCF);
				}
				
				if(!ccfHashtable.containsKey(codigoAdministradora))
				{
					PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO = new PlanillaTotalCajaCompensacionDTO();

					planillaTotalCajaCompensacionDTO.setIdSoiAdministradora( rst.getInt("id_soi_administradora"));
					planillaTotalCajaCompensacionDTO.setCodigoCCF(rst.getString("codigo_administradora"));
					planillaTotalCajaCompensacionDTO.setNitCCF(rst.getString("numero_identificacion"));
					planillaTotalCajaCompensacionDTO.setTotalAfiliadosCCF(rst.getLong("numero_afiliados"));
					planillaTotalCajaCompensacionDTO.setVlrAportesACCF(rst.getBigDecimal("valor_cotizacion_oblg"));
					planillaTotalCajaCompensacionDTO.setVlrInteresMora(rst.getBigDecimal("mora_cotizacion_oblg"));
					planillaTotalCajaCompensacionDTO.setVlrTotalPagarCCF(rst.getBigDecimal("valor_total_pago"));

					ccfHashtable.put(codigoAdministradora, planillaTotalCajaCompensacionDTO);
					
					totalesSubsistema.remove(TipoSubSistemasType.SUBSISTEMA_CCF);
					totalesSubsistema.put(TipoSubSistemasType.SUBSISTEMA_CCF, ccfHashtable);
				}
			}
			ps.close();
			
			// ESAP
			ps = (OraclePreparedStatement) conn.prepareStatement( this.SQLPlanillaTotalPf.toString() );
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema() );
			rst = ps.executeQuery();
			
			// For ESAP, ICBF, the education ministry and SENA, only the first row is read, and its
			// DTO is set directly on planillaTotalesDTO. A subsystem with no row leaves its DTO
			// unset.
			if (rst.next())
			{
				PlanillaTotalEsapDTO planillaTotalEsapDTO = new PlanillaTotalEsapDTO();

				planillaTotalEsapDTO.setIdSoiAdministradora( rst.getInt("id_soi_administradora"));
				planillaTotalEsapDTO.setCodigoAdministradora(rst.getString("codigo_administradora"));
				planillaTotalEsapDTO.setNitESAP(rst.getString("numero_identificacion"));
				planillaTotalEsapDTO.setNumeroPersonas(rst.getLong("numero_afiliados"));
				planillaTotalEsapDTO.setVlrPagar(rst.getBigDecimal("valor_cotizacion_oblg"));
				planillaTotalEsapDTO.setVlrInteresMora(rst.getBigDecimal("mora_cotizacion_oblg"));
				planillaTotalEsapDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
				
				planillaTotalesDTO.setPlanillaTotalEsapDTO(planillaTotalEsapDTO );
			}
			ps.close();
			
			// ICBF
			ps = (OraclePreparedStatement) conn.prepareStatement( this.SQLPlanillaTotalPf.toString() );
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema() );
			rst = ps.executeQuery();
			
			if (rst.next())
			{
				PlanillaTotalIcbfDTO planillaTotalIcbfDTO = new PlanillaTotalIcbfDTO();

				planillaTotalIcbfDTO.setIdSoiAdministradora( rst.getInt("id_soi_administradora"));
				planillaTotalIcbfDTO.setCodigoIcbf(rst.getString("codigo_administradora"));
				planillaTotalIcbfDTO.setNitICBF(rst.getString("numero_identificacion"));
				planillaTotalIcbfDTO.setNumeroPersonas(rst.getLong("numero_afiliados"));
				planillaTotalIcbfDTO.setVlrAportes( rst.getBigDecimal("valor_cotizacion_oblg") );
				planillaTotalIcbfDTO.setVlrInteresMora(rst.getBigDecimal("mora_cotizacion_oblg"));
				planillaTotalIcbfDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
				
				planillaTotalesDTO.setPlanillaTotalIcbfDTO( planillaTotalIcbfDTO );
			}
			ps.close();
			
			// MINISTERIO DE EDUCACION
			ps = (OraclePreparedStatement) conn.prepareStatement( this.SQLPlanillaTotalPf.toString() );
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema() );
			rst = ps.executeQuery();
			
			if (rst.next())
			{
				PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO = new PlanillaTotalMinEducacionDTO();

				planillaTotalMinEducacionDTO.setIdAdministradora( rst.getInt("id_soi_administradora"));
				planillaTotalMinEducacionDTO.setCodigoAdministradora(rst.getString("codigo_administradora"));
				planillaTotalMinEducacionDTO.setNitMEN(rst.getString("numero_identificacion"));
				planillaTotalMinEducacionDTO.setNumeroPersonas(rst.getLong("numero_afiliados"));
				planillaTotalMinEducacionDTO.setVlrPagar( rst.getBigDecimal("valor_cotizacion_oblg") );
				planillaTotalMinEducacionDTO.setVlrInteresMora(rst.getBigDecimal("mora_cotizacion_oblg"));
				planillaTotalMinEducacionDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
				
				planillaTotalesDTO.setPlanillaTotalMinEducacionDTO( planillaTotalMinEducacionDTO );
			}
			ps.close();
			
			//SENA
			ps = (OraclePreparedStatement) conn.prepareStatement( this.SQLPlanillaTotalPf.toString() );
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema() );
			rst = ps.executeQuery();
			
			if (rst.next())
			{
				PlanillaTotalSenaDTO planillaTotalSenaDTO = new PlanillaTotalSenaDTO();

				planillaTotalSenaDTO.setIdSoiAdministradora( rst.getInt("id_soi_administradora"));
				planillaTotalSenaDTO.setCodigoAdministradora(rst.getString("codigo_administradora"));
				planillaTotalSenaDTO.setNitSENA(rst.getString("numero_identificacion"));
				planillaTotalSenaDTO.setNumeroPersonas(rst.getLong("numero_afiliados"));
				planillaTotalSenaDTO.setVlrAportesParafiscales( rst.getBigDecimal("valor_cotizacion_oblg") );
				planillaTotalSenaDTO.setVlrInteresMoraSobreAporte(rst.getBigDecimal("mora_cotizacion_oblg"));
				planillaTotalSenaDTO.setVlrTotalPagarSENA(rst.getBigDecimal("valor_total_pago"));
				
				planillaTotalesDTO.setPlanillaTotalSenaDTO( planillaTotalSenaDTO );
			}
			ps.close();
			
			// The map is attached only after all four keyed subsystems are read. A subsystem with
			// no rows has no key in it.
			planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);
			
		}
		catch ( SQLException se )
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
		return planillaTotalesDTO;
	}//Cierre consultarTotalesPlanilla
	
	
	
	/**
	 * Health totals as a flat table keyed by administradora code, with the first row per code
	 * winning. Unlike consultarTotalesPlanilla, this copies the display name nombre_admin and
	 * computes totalDescuentos (incapacities + maternity leave + mandatory prior-period credit),
	 * but not totalMora.
	 */
	public Hashtable<String,PlanillaTotalSaludDTO> consultarTotalesSalud(Long idPlanilla)
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Hashtable<String,PlanillaTotalSaludDTO> totalesSalud = new Hashtable<String,PlanillaTotalSaludDTO>();
		
		try
		{
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement( SQLPlanillaTotalSalud.toString() );
			
			ps.setLongAtName("id_soi_planilla", idPlanilla);
			
			rst = ps.executeQuery();
			
			while (rst.next())
			{
				String codigoAdministradora = rst.getString("codigo_administradora");
				
				if(!totalesSalud.containsKey(codigoAdministradora))
				{
					PlanillaTotalSaludDTO planillaTotalSaludDTO = new PlanillaTotalSaludDTO();

					planillaTotalSaludDTO.setIdSoiAdministradora( rst.getInt("id_soi_administradora"));
					planillaTotalSaludDTO.setNombreAdministradora(rst.getString("nombre_admin"));
					planillaTotalSaludDTO.setCodigoAdministradoraSalud(rst.getString("codigo_administradora"));
					planillaTotalSaludDTO.setNitAdministradoraSalud(rst.getString("numero_identificacion"));
					planillaTotalSaludDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
					
					if(rst.getBigDecimal("valor_cotizacion_oblg")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria( rst.getBigDecimal("valor_cotizacion_oblg"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_upc")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(rst.getBigDecimal("valor_upc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(BigDecimal.valueOf(0));
					}
					
					planillaTotalSaludDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
					
					if(rst.getBigDecimal("valor_autorizacion_inc")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(rst.getBigDecimal("valor_autorizacion_inc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(BigDecimal.valueOf(0));
					}

					planillaTotalSaludDTO.setNumeroAutorizacionDescuentoMaternidad(rst.getString("numero_autorizacion_lic"));
					
					if(rst.getBigDecimal("valor_autorizacion_lic")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(rst.getBigDecimal("valor_autorizacion_lic"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_neto_aportes")!=null)
					{
						planillaTotalSaludDTO.setVlrNetoAportesCotizacion(rst.getBigDecimal("valor_neto_aportes"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrNetoAportesCotizacion(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("mora_cotizacion_oblg")!=null)
					{
						planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(rst.getBigDecimal("mora_cotizacion_oblg"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("mora_upc")!=null)
					{
						planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(rst.getBigDecimal("mora_upc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("subtotal_aporte_coti")!=null)
					{
						planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(rst.getBigDecimal("subtotal_aporte_coti"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("subtotal_aporte_upc")!=null)
					{
						planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(rst.getBigDecimal("subtotal_aporte_upc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(BigDecimal.valueOf(0));
					}
					
					planillaTotalSaludDTO.setNumeroFormularioUnicoPlanilla(rst.getString("numero_planilla_saf"));
					
					if(rst.getBigDecimal("valor_planilla_saf")!=null)
					{
						planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(rst.getBigDecimal("valor_planilla_saf"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_saf_upc")!=null)
					{
						planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(rst.getBigDecimal("valor_saf_upc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("pago_cotizacion_oblg")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(rst.getBigDecimal("pago_cotizacion_oblg"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("pago_upc")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(rst.getBigDecimal("pago_upc"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_fosyga")!=null)
					{
						planillaTotalSaludDTO.setVlrPagarFosyga(rst.getBigDecimal("valor_fosyga"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrPagarFosyga(BigDecimal.valueOf(0));
					}
					
					if(rst.getBigDecimal("valor_total_pago")!=null)
					{
						planillaTotalSaludDTO.setVlrTotalPagarAdministradora(rst.getBigDecimal("valor_total_pago"));
					}
					else
					{
						planillaTotalSaludDTO.setVlrTotalPagarAdministradora(BigDecimal.valueOf(0));
					}
					
					
					BigDecimal totalDescuentos = planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas().
					add(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad()).
					add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
					
					planillaTotalSaludDTO.setTotalDescuentos(totalDescuentos);
				
					
					totalesSalud.put(codigoAdministradora, planillaTotalSaludDTO);
				}
			}
			
			// Closed here and again in finally; the second close has no effect.
			ps.close();
			
		}
		catch ( SQLException se )
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
		return totalesSalud;
	}//Cierre consultarTotalesSalud
	
	
	/**
	 * ARP totals keyed by administradora code, first row per code winning. Values are copied as
	 * they come, so amounts can be null, and no mora or discount totals are computed.
	 */
	public Hashtable<String,PlanillaTotalRiesgosProfesionalesDTO> consultarTotalesRiesgos(Long idPlanilla)
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Hashtable<String,PlanillaTotalRiesgosProfesionalesDTO> totalesRiesgos = new Hashtable<String,PlanillaTotalRiesgosProfesionalesDTO>();
		
		try
		{
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement( this.SQLPlanillaTotalRiesgos.toString() );
			
			ps.setLongAtName("id_soi_planilla", idPlanilla);
			
			rst = ps.executeQuery();
			
			while (rst.next())
			{
				String codigoAdministradora = rst.getString("codigo_administradora");
				
				if(!totalesRiesgos.containsKey(codigoAdministradora))
				{
					PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO = new PlanillaTotalRiesgosProfesionalesDTO();

					planillaTotalRiesgosProfesionalesDTO.setIdSoiAdministradora( rst.getInt("id_soi_administradora"));
					planillaTotalRiesgosProfesionalesDTO.setNombreAdministradora(rst.getString("nombre_admin"));
					planillaTotalRiesgosProfesionalesDTO.setCodigoARP(rst.getString("codigo_administradora"));
					planillaTotalRiesgosProfesionalesDTO.setNitARP(rst.getString("numero_identificacion"));
					planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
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
		catch ( SQLException se )
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
		return totalesRiesgos;
	}//Cierre consultarTotalesRiesgos

	
	
	/**
	 * Verifica si los archivos de salida de la planilla se estan generando.
	 * @param idPlanilla
	 * @return
	 */
	private boolean findArchivosSalidaGenerandose(String idPlanilla)
	throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		long cantidadRegs = 0;
		
		try
		{
			// Counts rows for process 5 in state '0' for this planilla, but only if the same
			// planilla also has process 3 in state '1'. Both states and the id are bound as
			// strings, so Oracle converts them to match the column types. A count above zero
			// returns true.
			sql.append("select count(0) cantidad "); 
			sql.append("  from bat_pnlla_proc_pospago pp ");
			sql.append(" where pp.ID_SOI_PLANILLA = :idPlanilla ");
			sql.append("   and pp.id_bat_proceso = 5");
			sql.append("   and pp.estado = :archSalidaGen ");
			sql.append("   and exists (select estado ");
			sql.append("          from bat_pnlla_proc_pospago p1 ");
			sql.append("         where p1.id_soi_planilla = pp.id_soi_planilla ");
			sql.append("           and p1.id_bat_proceso = 3");
			sql.append("           and p1.estado = :archSalidaSolicitado )");
			
			ps = (OraclePreparedStatement) super.getConnection().prepareStatement(sql.toString());
			ps.setStringAtName("idPlanilla", idPlanilla);
			ps.setStringAtName("archSalidaGen", Integer.toString( 0 ) );
			ps.setStringAtName("archSalidaSolicitado", Integer.toString( 1 ) );
			
			rst = ps.executeQuery();
			
			while (rst.next())
			{
				cantidadRegs = rst.getLong("cantidad");
			}
			
			return cantidadRegs > 0;
		}
		catch (SQLException se)
		{
			// The log line includes the SQL text and the planilla id. The method tag in it is the
			// literal written there.
			logger.error( "[ERROR][OraclePlanillaConsultadaSoporteROE.isArchivosGenerandose(String idPlanilla)][" +sql.toString()+ "][" +idPlanilla+ "]", se );
			throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
		}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
	}//Cierre findArchivosSalidaGenerandose
	
	
	/**
	 * Verifica si la planilla tiene un reproceso activo.
	 * @param idSoiPlanillaPen
	 * @return
	 */
	private boolean findArchivoSalidaReprocesandose(Long idSoiPlanillaPen)
	{
		PreparedStatement ps = null;
		OraclePreparedStatement oraclePs = null;
		StringBuilder sql = new StringBuilder();
		ResultSet rst = null;
		Integer idProceso = 3;
		long cantidadRegs = 0;
		
		try
		{
			Connection conn = getConnection();
			
			// Counts reprocess rows for this planilla with process 3 in state '0'; any such row
			// returns true. ps and oraclePs are the same object, so closing ps in finally also
			// closes the Oracle view of it.
			sql.append("select count(0) cantidad from bat_planilla_reproceso r ");
			sql.append(" where r.id_soi_planilla = :idPlanilla ");
			sql.append(" and r.id_bat_proceso = :idProceso ");
			sql.append(" and r.estado = :estado ");
			
			ps = conn.prepareStatement( sql.toString() );
			oraclePs = (OraclePreparedStatement) ps;
			oraclePs.setStringAtName("idPlanilla", String.valueOf(idSoiPlanillaPen));
			oraclePs.setStringAtName("idProceso", String.valueOf(idProceso));
			oraclePs.setStringAtName("estado", String.valueOf(0) );
			
			rst = oraclePs.executeQuery();
			
			if (rst.next())
			{
				cantidadRegs = rst.getLong("cantidad");
			}
			//Si no existen registros se devuelve false
			return cantidadRegs > 0;
		}
		catch (SQLException se)
		{
			logger.error( "[ERROR][OraclePlanillaConsultadaSoporteROE.findArchivoSalidaReprocesandose(Long idPlanillas)]["+ sql.toString() +"]" , se );
			throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
		}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
	}//Cierre findArchivoSalidaReprocesandose
	
	
	
	
	/**
	 * Consulta paginada de planillas por numero de planilla.
	 * @param nrosPlanillas numeros de planilla a buscar.
	 * @param estadosNoValidos estados por los que se filtra.
	 * @param numPagina es el numero de pagina a buscar.
	 * @param numRegs numero de registros por pagina.
	 * @return pagina de planillas consultadas
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarListadoPlanillaXNro(ArrayList<String> nrosPlanillas, ArrayList<EstadoPlanillaType> estadosNoValidos, Integer numPagina, Integer numRegs) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		OraclePreparedStatement psCount = null;
		ResultSet rst = null;
		ResultSet rstCount = null;
		PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> pagedTableDTO = new PagedTableDTO<PlanillaConsultadaSoporteListadoDTO>();
		
		try
		{
			//pre: nrosPlanillas no es vacio
			Connection conn = this.getConnection();
			// crearIN does not close the parenthesis, so ") " is added once here and the result is
			// reused for both IN lists. For example, ["123","456"] gives "'123','456') ". An empty
			// list gives "IN () ", which is not valid SQL, so the database error comes back as
			// SystemException.
			String sentenciaIN = crearIN(nrosPlanillas).concat(") ");
			// getSQLEstados turns the list into an inclusion filter, a.id_estado in (...), so only
			// rows in the listed states are returned. A null or empty list adds just a space.
			String andEstados = getSQLEstados(estadosNoValidos);
			
			// Unlike consultarListadoPlanilla, this applies no date window, no optional filters
			// and no fixed type/state exclusion. Only the numbers and the state list restrict the
			// rows.
			StringBuilder sentence = new StringBuilder(this.SQLSentenceListadoPlanillasExternoUp.toString())
			.append(this.SQLSentenceListadoPlanillas.toString())
			.append(" AND (a.numero_asistida IN (").append(sentenciaIN)
			.append(" and a.modalidad=").append(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())
			.append(" or a.numero_electronica IN (").append(sentenciaIN)
			.append(" and a.modalidad=").append(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla())
			.append(" ) ").append(andEstados)
			.append(this.SQLSentenceListadoPlanillasExternoDown.toString());
			
			ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
			
			// Like the listing text, the count text is built into a fresh local builder, so the
			// IN clause and state filter leave the shared field untouched.
			StringBuilder sentenceCount = new StringBuilder(this.SQLSentenceListadoPlanillasCount.toString()).append(" AND (a.numero_asistida IN (")
			.append(sentenciaIN).append(" and a.modalidad=").append(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())
			.append(" or a.numero_electronica IN (").append(sentenciaIN)
			.append(" and a.modalidad=").append(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla()).append(" ) ");
			
			sentenceCount.append(andEstados);
			
			psCount = (OraclePreparedStatement) conn.prepareStatement( sentenceCount.toString() );
			
			// Uses the same 1-based paging as consultarListadoPlanilla, for example page 2 of 15
			// binds 15 and 30. These values are bound only on the listing statement.
			int regFinal = numPagina * numRegs;
			int regInicial = numRegs * (numPagina - 1);
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);
			
			rst = ps.executeQuery();
			
			// Rows are bound without the responsible-party and activity lookups, so those fields
			// stay unset here. The binder still runs its two status counts for each row.
			while (rst.next() )
			{
				pagedTableDTO.add( bindPlanillaConsultadaSoporteListadoDTO(rst) );
			}
			
			rstCount = psCount.executeQuery();
			
			if (rstCount.next())
			{
				pagedTableDTO.setNumeroRegistros( Long.valueOf( rstCount.getLong(1)) );
			}
		}
		catch ( SQLException se) {throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( rstCount != null )
				try { rstCount.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( psCount != null )
				try { psCount.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
		return pagedTableDTO;
	}//Cierre consultarListadoPlanillaXNro
	
	
	/**
	 * Construye la lista de valores entre comillas para una clausula IN.
	 * @param numeros
	 * @return
	 */
	private String crearIN(ArrayList<String> numeros)
	{
		// Trims each number, doubles any single quote, and wraps the result in quotes separated by
		// commas. For example, [" 12 ", "O'1"] gives "'12','O''1'". The closing parenthesis is
		// left to the caller, and a null element fails on trim.
		StringBuilder resultado = new StringBuilder();
		
		for(int i=0; i < numeros.size(); i++)
		{
			// se duplican las comillas simples para que el valor quede como literal
			String numero = numeros.get(i).trim().replace("'", "''");
			if(i==0)
			{
				resultado.append( "'" +numero+ "'");
			}
			else
			{
				resultado.append( ",'" +numero+ "'");
			}
		}
		
		return resultado.toString();
	}//Cierre crearIN
	
	
	
	
	/**
	 * Consulta sin paginar del listado de planillas segun el filtro.
	 * @param consultarPlanillaFilter es el obejto que contiene los parametros de la busqueda.
	 * @return planillas consultadas
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPnillaFiltroSinPaginar(ConsultarPlanillaSoporteFilterDTO consultarPlanillaFilter) throws ApplicationException
	{
		// Returns every match in one PagedTableDTO with no record count set. Filters are appended
		// to the shared listing builder without the self-comparison fillers, the three-month
		// default window or the fixed type 16 exclusion used by consultarListadoPlanilla.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> pagedTableDTO = new PagedTableDTO<PlanillaConsultadaSoporteListadoDTO>();
		try
		{
			boolean filtroAplicaTipoDocumento = false;
			boolean filtroAplicaNumeroDocumento = false;
			boolean filtroAplicaNumeroPlanilla = false;
			boolean filtroAplicaTipoPlanilla = false;
			boolean filtroAplicaFilial = false;
			boolean filtroAplicaEstado = false;
			boolean filtroAplicaFechaInicio = false;
			boolean filtroAplicaFechaFin = false;
			boolean filtroPeriodoSistemaSalud = false;
			boolean filtroPeriodoSistemaNoSalud = false;
			boolean filtroAplicaAportante = false;
			
			if (consultarPlanillaFilter.getEstadosNoValidos() != null && consultarPlanillaFilter.getEstadosNoValidos().size() > 0)
			{
				StringBuilder stringBuilder = new StringBuilder();
				
				for (int counter=0;counter<consultarPlanillaFilter.getEstadosNoValidos().size();counter++)
				{
					EstadoPlanillaType estadoPlanillaType = consultarPlanillaFilter.getEstadosNoValidos().get(counter);
					
					stringBuilder.append(estadoPlanillaType.getIdEstadoPlanilla());
					
					if ((counter +1) < consultarPlanillaFilter.getEstadosNoValidos().size() )
					{
						stringBuilder.append(",");
					}
				}
				SQLSentenceListadoPlanillas.append(" AND a.id_estado not in ( " + stringBuilder.toString() + ") ");
			}
			
			if (consultarPlanillaFilter.getNumeroPlanilla()!=null)
			{
				SQLSentenceListadoPlanillas.append(" AND (a.numero_asistida=:num_planilla and a.modalidad=").append(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());
				SQLSentenceListadoPlanillas.append(" or a.numero_electronica=:num_planilla and a.modalidad=").append(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla()).append(" ) ");
				
				filtroAplicaNumeroPlanilla = true;
			}
			else
			{
				if (consultarPlanillaFilter.getIdTpIdentificacion()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND c.id_soi_tp_ident_apte=:idSoiTpIdentApte ");
					filtroAplicaTipoDocumento = true;
				}		
				
				if (consultarPlanillaFilter.getNmrIdentificacion()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND c.numero_ident_apte=:nmrIdentApte  ");
					filtroAplicaNumeroDocumento = true;
				}
				
				if (consultarPlanillaFilter.getIdTpPlanilla()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND a.id_soi_tp_planilla=:id_tp_planilla ");
					filtroAplicaTipoPlanilla = true;
				}
				
				
				if (consultarPlanillaFilter.getIdSoiFilial()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND a.id_filial=:id_filial ");
					filtroAplicaFilial = true;
				}
				
				if (consultarPlanillaFilter.getEstadoPlanilla()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND a.id_estado=:estado ");
					filtroAplicaEstado = true;
				}
				
				
				// The date predicate depends on which dates are present. Both dates give an
				// inclusive BETWEEN, only desde gives ">=", only hasta gives "<=", and no dates
				// means no date filter. Paid planillas are again compared on
				// fecha_pago_calendario. Each branch sets exactly the flags for the placeholders
				// it writes.
				if (consultarPlanillaFilter.getFechaDesde() != null && consultarPlanillaFilter.getFechaHasta() != null)
				{
					if ( consultarPlanillaFilter.getEstadoPlanilla() != null && consultarPlanillaFilter.getEstadoPlanilla().getIdEstadoPlanilla().equals( EstadoPlanillaType.PAGADA.getIdEstadoPlanilla() ))
					{
						SQLSentenceListadoPlanillas.append(" AND to_date(a.fecha_pago_calendario) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
					}
					else
					{
						SQLSentenceListadoPlanillas.append(" AND to_date(a.fecha_creacion) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
					}
					
					filtroAplicaFechaInicio = true;
					filtroAplicaFechaFin = true;
				}
				
				
				
				if (consultarPlanillaFilter.getFechaDesde() != null && consultarPlanillaFilter.getFechaHasta() == null)
				{
					if ( consultarPlanillaFilter.getEstadoPlanilla() != null && consultarPlanillaFilter.getEstadoPlanilla().getIdEstadoPlanilla().equals( EstadoPlanillaType.PAGADA.getIdEstadoPlanilla() ))
					{
						SQLSentenceListadoPlanillas.append(" AND to_date(a.fecha_pago_calendario) >= to_date(:fecha_inicio, 'YYYY-MM-DD') ");
					}
					else
					{
						SQLSentenceListadoPlanillas.append(" AND to_date(a.fecha_creacion) >= to_date(:fecha_inicio, 'YYYY-MM-DD') ");
					}
					
					filtroAplicaFechaInicio = true;
				}
				
				if (consultarPlanillaFilter.getFechaHasta() != null && consultarPlanillaFilter.getFechaDesde() == null)
				{
					if ( consultarPlanillaFilter.getEstadoPlanilla() != null && consultarPlanillaFilter.getEstadoPlanilla().getIdEstadoPlanilla().equals( EstadoPlanillaType.PAGADA.getIdEstadoPlanilla() ))
					{
						SQLSentenceListadoPlanillas.append(" AND to_date(a.fecha_pago_calendario) <= to_date(:fecha_fin, 'YYYY-MM-DD') ");
					}
					else
					{
						SQLSentenceListadoPlanillas.append(" AND to_date(a.fecha_creacion) <= to_date(:fecha_fin, 'YYYY-MM-DD') ");
					}
					
					filtroAplicaFechaFin = true;
				}
				
				
				
				if (consultarPlanillaFilter.getPeriodoSistemaNoSalud()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND to_char(a.periodo_otros,'YYYY-MM')=to_char(:periodo_nosalud,'YYYY-MM') ");
					filtroPeriodoSistemaNoSalud = true;
				}
				
				
				if (consultarPlanillaFilter.getPeriodoSistemaSalud()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND to_char(a.periodo_salud,'YYYY-MM')=to_char(:periodo_salud,'YYYY-MM') ");
					filtroPeriodoSistemaSalud = true;
				}
				
				
				
				if (consultarPlanillaFilter.getIdAportante()!=null)
				{
					SQLSentenceListadoPlanillas.append(" AND c.id_soi_Aportante = :PIdSoiAportante ");
					filtroAplicaAportante = true;
				}
			}
			
			
			Connection conn = this.getConnection();
			
			// The listing body is run without the paging wrapper, so it has no :regInicial or
			// :regFinal to bind and returns every matching row.
			StringBuilder sentence = new StringBuilder(this.SQLSentenceListadoPlanillas.toString());
			ps = (OraclePreparedStatement) conn.prepareStatement( sentence.toString());
			
			if (filtroAplicaTipoDocumento)
			{
				ps.setLongAtName("idSoiTpIdentApte", consultarPlanillaFilter.getIdTpIdentificacion());
			}
			
			if (filtroAplicaNumeroDocumento)
			{
				ps.setStringAtName("nmrIdentApte", consultarPlanillaFilter.getNmrIdentificacion());
			}
			
			if (filtroAplicaNumeroPlanilla)
			{
				ps.setStringAtName("num_planilla", consultarPlanillaFilter.getNumeroPlanilla());
			}
			
			if (filtroAplicaTipoPlanilla)
			{
				ps.setLongAtName("id_tp_planilla", consultarPlanillaFilter.getIdTpPlanilla());
			}
			
			if (filtroAplicaFilial)
			{
				ps.setLongAtName("id_filial", consultarPlanillaFilter.getIdSoiFilial());
			}
			
			if (filtroAplicaEstado)
			{
				ps.setIntAtName("estado", consultarPlanillaFilter.getEstadoPlanilla().getIdEstadoPlanilla());
			}
			
			if (filtroAplicaFechaInicio)
			{
				String fechaInicio = CalendarConverter.getDateStringFromCalendar( consultarPlanillaFilter.getFechaDesde() );
				ps.setStringAtName("fecha_inicio", fechaInicio);
			}
			
			if (filtroAplicaFechaFin)
			{
				String fechaFin = CalendarConverter.getDateStringFromCalendar( consultarPlanillaFilter.getFechaHasta() );
				ps.setStringAtName("fecha_fin", fechaFin);
			}
			
			if (filtroPeriodoSistemaSalud)
			{
				ps.setTimestampAtName("periodo_salud", CalendarConverter.getSqlTimestampFromCalendar( consultarPlanillaFilter.getPeriodoSistemaSalud().getPeriodoCalendar() ));
			}
			
			if (filtroPeriodoSistemaNoSalud)
			{
				ps.setTimestampAtName("periodo_nosalud", CalendarConverter.getSqlTimestampFromCalendar( consultarPlanillaFilter.getPeriodoSistemaNoSalud().getPeriodoCalendar() ));
			}
			
			if (filtroAplicaAportante)
			{
				ps.setLongAtName("PIdSoiAportante", consultarPlanillaFilter.getIdAportante());
			}
			rst = ps.executeQuery();
			
			while (rst.next() )
			{
				pagedTableDTO.add( bindPlanillaConsultadaSoporteListadoDTO(rst) );
			}
		}
		catch ( SQLException se) {throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
		return pagedTableDTO;
	}// Cierre consultarPnillaFiltroSinPaginar
	
	
	/**
	 * Busca un listado de planillas por numero, sin paginar
	 * @param nrosPlanillas
	 * @return
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPnillaXNroSinPaginar(ArrayList<String> nrosPlanillas) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> pagedTableDTO = new PagedTableDTO<PlanillaConsultadaSoporteListadoDTO>();
		try
		{
			//pre: nrosPlanillas no es vacio
			Connection conn = this.getConnection();
			// Builds a fresh text, so the shared builder is left unchanged. crearIN is called once
			// for each IN list and each result gets its own closing parenthesis. No state filter
			// or paging is applied.
			StringBuilder sentence = new StringBuilder(this.SQLSentenceListadoPlanillas.toString())
									.append(" AND (a.numero_asistida IN (").append( crearIN(nrosPlanillas) ).append(") ")
									.append(" and a.modalidad=").append(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())
									.append(" or a.numero_electronica IN (").append( crearIN(nrosPlanillas) ).append(") ")
									.append(" and a.modalidad=").append(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla())
									.append(" ) ");
			
			ps = (OraclePreparedStatement) conn.prepareStatement( sentence.toString());
			
			rst = ps.executeQuery();
			
			while (rst.next() )
			{
				pagedTableDTO.add( bindPlanillaConsultadaSoporteListadoDTO(rst) );
			}
		}
		catch ( SQLException se) {throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
		return pagedTableDTO;
	}// Cierre consultarPnillaXNroSinPaginar
	
	
	/**
	 * agrega valores en el objeto planillaConsultadaListadoDTO desde el Rst
	 * 
	 * @param rst
	 * @return
	 * @throws SQLException
	 * @throws ApplicationException
	 */
	private PlanillaConsultadaSoporteListadoDTO bindPlanillaConsultadaSoporteListadoDTO(ResultSet rst) throws SQLException, ApplicationException
	{
		// Reads columns by the alias names of the listing body, so it works both on the raw body
		// and on the paging wrapper that repeats those names. It throws SQLException if any of
		// those columns is missing.
		PlanillaConsultadaSoporteListadoDTO planillaConsultadaListadoDTO = new PlanillaConsultadaSoporteListadoDTO();
		planillaConsultadaListadoDTO.setIdSoiPlanilla( Long.valueOf(rst.getLong("id_soi_planilla")));
		planillaConsultadaListadoDTO.setNumeroPlanillaAsistida(rst.getString("numero_asistida"));
		planillaConsultadaListadoDTO.setNumeroPlanillaElectronica(rst.getString("numero_electronica"));
		planillaConsultadaListadoDTO.setTipoPlanilla(rst.getString("cod_tp_planilla"));
		planillaConsultadaListadoDTO.setValorMora(rst.getBigDecimal("valor_mora"));
		planillaConsultadaListadoDTO.setComision(rst.getBigDecimal("comision"));
		planillaConsultadaListadoDTO.setIvaComision(rst.getBigDecimal("iva_comision"));
		planillaConsultadaListadoDTO.setEstadoPlanilla(EstadoPlanillaType.getEstadoById( rst.getInt("id_estado") ));
		planillaConsultadaListadoDTO.setGuardadaCompletamente(rst.getInt("guardada_completamente"));
		
		//los archivos de salida no estan disponibles mientras se generan o se reprocesan
		boolean flagArchivosGenerandose = findArchivosSalidaGenerandose( rst.getString("id_soi_planilla") );
		boolean flagPlanillaReprocesandose = findArchivoSalidaReprocesandose( rst.getLong("id_soi_planilla") );

		
		planillaConsultadaListadoDTO.setArchivosSalidaDisponibles( flagArchivosGenerandose == false && flagPlanillaReprocesandose == false );
		
		
		// A non-null archivo_plano means the planilla has an input file.
		if ( rst.getString("archivo_plano")!= null)
		{
			planillaConsultadaListadoDTO.setArchivoEntrada(true);
		}
		else
		{
			planillaConsultadaListadoDTO.setArchivoEntrada(false);
		}
		
		// Sets the display flags by state. PAGADA shows only mostrarPagada and reports valor_total
		// as the paid amount. PENDIENTE_PAGO_OTROS_CANALES and NO_DISPONIBLE_PARA_PAGO show only
		// mostrarPagadaDesha. Every other state shows mostrarSinPagar, and GUARDADA also sets
		// mostrarGuardada.
		if (EstadoPlanillaType.PAGADA.getIdEstadoPlanilla().intValue() == rst.getInt("id_estado"))
		{
			planillaConsultadaListadoDTO.setMostrarPagada(true);
			planillaConsultadaListadoDTO.setMostrarPagadaDesha(false);
			planillaConsultadaListadoDTO.setMostrarSinPagar(false);
			planillaConsultadaListadoDTO.setMostrarGuardada(false);
			
			planillaConsultadaListadoDTO.setValorPagado(rst.getBigDecimal("valor_total"));
		}
		else
		{
			planillaConsultadaListadoDTO.setValorPagado( BigDecimal.ZERO );
			
			planillaConsultadaListadoDTO.getEstadoPlanilla();
			
			planillaConsultadaListadoDTO.getEstadoPlanilla();
			if(EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla().intValue() == rst.getInt("id_estado") || EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO.getIdEstadoPlanilla().intValue() == rst.getInt("id_estado"))
			{
				planillaConsultadaListadoDTO.setMostrarPagada(false);
				planillaConsultadaListadoDTO.setMostrarPagadaDesha(true);	
				planillaConsultadaListadoDTO.setMostrarSinPagar(false);
				planillaConsultadaListadoDTO.setMostrarGuardada(false);
			}
			else
			{
				planillaConsultadaListadoDTO.setMostrarSinPagar(true);
				planillaConsultadaListadoDTO.setMostrarPagada(false);
				planillaConsultadaListadoDTO.setMostrarPagadaDesha(false);
				planillaConsultadaListadoDTO.setMostrarGuardada(false);
				if (EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla().intValue() == rst.getInt("id_estado"))
				{
					planillaConsultadaListadoDTO.setMostrarGuardada(true);
				}
			}
		}
		
		// The value without late interest is valor_total minus valor_mora, for example 250000 -
		// 15000 = 235000. BigDecimal.add throws NullPointerException if either column is SQL NULL.
		BigDecimal valorSinMoraPlanilla = BigDecimal.ZERO;
		
		valorSinMoraPlanilla = valorSinMoraPlanilla.add(rst.getBigDecimal("valor_total"));
		valorSinMoraPlanilla = valorSinMoraPlanilla.add(rst.getBigDecimal("valor_mora").negate());
		planillaConsultadaListadoDTO.setValorSinMoraPlanilla(valorSinMoraPlanilla);
		
		planillaConsultadaListadoDTO.setFormaPresentacion(rst.getString("nombre_frm_presentacion"));
		planillaConsultadaListadoDTO.setIdSoiAportante(Long.valueOf( rst.getLong("id_soi_aportante")));
		
		Calendar periodoOtros = CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp("periodo_otros") );
		planillaConsultadaListadoDTO.setPeriodoSistemaNoSalud(new PeriodoType(periodoOtros));
		
		Calendar periodoSalud = CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp("periodo_salud") );
		planillaConsultadaListadoDTO.setPeriodoSistemaSalud(new PeriodoType(periodoSalud));
		planillaConsultadaListadoDTO.setModalidadPlanilla( Integer.valueOf( rst.getInt("modalidad")));
		planillaConsultadaListadoDTO.setIdTpIdentificacion( rst.getLong("id_soi_tp_ident_apte"));
		planillaConsultadaListadoDTO.setNmrIdentificacion(rst.getString("numero_ident_apte"));
		planillaConsultadaListadoDTO.setNombre(rst.getString("nombre_aportante"));
		planillaConsultadaListadoDTO.setNombreSucursal(rst.getString("nombre_filial"));
		planillaConsultadaListadoDTO.setCodigoSucursal(rst.getString("codigo_filial"));
		planillaConsultadaListadoDTO.setCodTpIdentificacion(rst.getString("codigo_tp_ident_apte"));
		
				
		Calendar fechaUltimaModificacion = CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp("fecha_modificacion"));
		planillaConsultadaListadoDTO.setFechaUltimaModificacion( fechaUltimaModificacion);
		
		// getBigDecimal is checked first because getInt would turn SQL NULL into 0. This way a
		// missing forma_elaboracion stays null.
		planillaConsultadaListadoDTO.setFormaElaboracion( (rst.getBigDecimal("forma_elaboracion") != null) ? rst.getInt("forma_elaboracion") : null  );
		
		planillaConsultadaListadoDTO.setFechaDePago(rst.getDate("fecha_pago_efectiva"));
		
		// getLong returns 0 for SQL NULL, and obtenerInfoResponsable relies on that 0 to skip
		// planillas without a responsible party.
		planillaConsultadaListadoDTO.setIdResponsable(rst.getLong("idResponsable"));
		planillaConsultadaListadoDTO.setIdActividadEcon(rst.getLong("idActividad"));
		return planillaConsultadaListadoDTO;
	}
	
	
	/**
	 * Construye el filtro de estados de planilla para la consulta.
	 * @param estadosNoValidos
	 * @return
	 */
	private String getSQLEstados(ArrayList<EstadoPlanillaType> estadosNoValidos)
	{
		// Appends each id followed by a comma, then deletes the last comma. For example, ids 3 and
		// 7 give "  and a.id_estado in (3,7 )". A null or empty list returns a single space, so
		// callers can always append the result.
		StringBuilder sqlEstadosNoValidos = new StringBuilder(" ");
		if (estadosNoValidos != null && !estadosNoValidos.isEmpty()) {
			sqlEstadosNoValidos.append(" and a.id_estado in (");
			for (EstadoPlanillaType estadoPlanillaType : estadosNoValidos) {
				sqlEstadosNoValidos.append(estadoPlanillaType.getIdEstadoPlanilla()).append(",");
			}
			sqlEstadosNoValidos.deleteCharAt(sqlEstadosNoValidos.length() -1);
			sqlEstadosNoValidos.append(" )");
			return sqlEstadosNoValidos.toString();
		}
		return sqlEstadosNoValidos.toString();
	}
	
	/**
	 * Returns one page drawn from four queries joined by UNION: pending through other channels,
	 * paid, and two kinds of pending online payment. Each is restricted to the given numbers.
	 * UNION removes duplicate rows, and the count query wraps the same union so its total matches
	 * the paged rows.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarListadoPlanillasPb(ArrayList<String> nrosPlanillas, Long idSoiOperador,Long idEntidafinancera, Integer numPagina, Integer numRegs) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		OraclePreparedStatement psCount = null;
		ResultSet rst = null;
		ResultSet rstCount = null;
		PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> pagedTableDTO = new PagedTableDTO<PlanillaConsultadaSoporteListadoDTO>();
		StringBuilder unionSentences = new StringBuilder();
		StringBuilder queryCount = new StringBuilder("select count(1) from (");
		StringBuilder queryCountFinal = new StringBuilder(" )b ");
		// Local paging wrappers around the union. SELECT * returns rn together with the union's
		// columns, and bindPlanillaConsultaPb reads only the columns it knows by name.
		StringBuilder paginadoSuperior = new StringBuilder("SELECT *  FROM (SELECT rownum rn, b.* from  ( ");
		StringBuilder paginadoInferior = new StringBuilder(" ) b WHERE rownum <= :regFinal ) WHERE rn > :regInicial");
		
		try
		{
			//pre: nrosPlanillas no es vacio
			Connection conn = this.getConnection();
			String inSentence = crearIN(nrosPlanillas);
			
			// The IN clauses go into the local union text, so the four shared query builders
			// keep their original content between calls.
			unionSentences.append(SQL_PLANILLAS_PENDIENTES_OC).append("  and a.numero_asistida in (" + inSentence + ")");
			unionSentences.append(" union ");
			// The paid query gets its own modality test: the literal 1 for numero_asistida and the
			// literal 0 for numero_electronica. AND binds tighter than OR inside the parentheses.
			unionSentences.append(SQL_PLANILLAS_PAGAS).append(" AND (a.numero_asistida in (" + inSentence + ") AND  a.modalidad= 1 ");
			unionSentences.append("  OR  a.numero_electronica in (" + inSentence + ") AND  a.modalidad = 0 )");
			unionSentences.append(" union ");
			unionSentences.append(SQL_PLANILLAS_PENDIENTES_ENLINEA).append(" and a.numero_electronica in (" + inSentence + ")");
			unionSentences.append(" union ");
			unionSentences.append(SQL_PLANILLAS_PENDIENTES_ENLINEA_2).append(" and a.numero_electronica in (" + inSentence + ")");
			
			// Appending a StringBuilder copies its current text, so both the page query and the
			// count query get the same union.
			paginadoSuperior.append(unionSentences).append(paginadoInferior);
			queryCount.append(unionSentences).append(queryCountFinal);
			
			ps = (OraclePreparedStatement) conn.prepareStatement( paginadoSuperior.toString());
			psCount = (OraclePreparedStatement) conn.prepareStatement( queryCount.toString() );
			
			int regFinal = numPagina * numRegs;
			int regInicial = numRegs * (numPagina - 1);
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);
			// :operador appears in two parts of the union and :idEntiFinanciera in the other two.
			// Each name is set once and binds every place it appears. Both statements need these
			// two names, but only the page query has the paging names.
			ps.setLongAtName("operador", idSoiOperador);
			ps.setLongAtName("idEntiFinanciera", idEntidafinancera);
			
			psCount.setLongAtName("operador", idSoiOperador);
			psCount.setLongAtName("idEntiFinanciera", idEntidafinancera);
			
			rst = ps.executeQuery();
			
			while (rst.next() )
			{
				pagedTableDTO.add( bindPlanillaConsultaPb(rst) );
			}
			
			rstCount = psCount.executeQuery();
			
			if (rstCount.next())
			{
				pagedTableDTO.setNumeroRegistros( Long.valueOf( rstCount.getLong(1)) );
			}
			
		}
		catch ( SQLException se) {throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);}
		finally
		{
			if ( rst != null )
				try { rst.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( rstCount != null )
				try { rstCount.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( ps != null )
				try { ps.close(); } catch ( SQLException se ) { logger.warn(se); }
			if ( psCount != null )
				try { psCount.close(); } catch ( SQLException se ) { logger.warn(se); }
		}
		
		return pagedTableDTO;
	}

	
	
	
	

	/**
	 * Maps the narrower column set shared by the four union queries. It does not run the status
	 * counts and does not set mora, commission or the display flags. The identification code is
	 * replaced by the type name that TipoIdentificacionType returns for that code.
	 */
	private PlanillaConsultadaSoporteListadoDTO bindPlanillaConsultaPb(ResultSet rst) throws SQLException, ApplicationException
	{
		PlanillaConsultadaSoporteListadoDTO planillaConsultadaListadoDTO = new PlanillaConsultadaSoporteListadoDTO();
		planillaConsultadaListadoDTO.setIdSoiPlanilla( rst.getLong("id_soi_planilla"));
		planillaConsultadaListadoDTO.setNumeroPlanillaAsistida(rst.getString("numero_asistida"));
		planillaConsultadaListadoDTO.setNumeroPlanillaElectronica(rst.getString("numero_electronica"));
		planillaConsultadaListadoDTO.setTipoPlanilla(rst.getString("cod_tp_planilla"));
		planillaConsultadaListadoDTO.setEstadoPlanilla(EstadoPlanillaType.getEstadoById( rst.getInt("id_estado") ));
		planillaConsultadaListadoDTO.setIdSoiAportante(Long.valueOf( rst.getLong("id_soi_aportante")));
		
		Calendar periodoOtros = CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp("periodo_otros") );
		planillaConsultadaListadoDTO.setPeriodoSistemaNoSalud(new PeriodoType(periodoOtros));
		
		Calendar periodoSalud = CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp("periodo_salud") );
		planillaConsultadaListadoDTO.setPeriodoSistemaSalud(new PeriodoType(periodoSalud));
		
		planillaConsultadaListadoDTO.setIdTpIdentificacion( rst.getLong("id_soi_tp_ident_apte"));
		planillaConsultadaListadoDTO.setNmrIdentificacion(rst.getString("numero_ident_apte"));
		planillaConsultadaListadoDTO.setNombre(rst.getString("nombre_aportante"));
		planillaConsultadaListadoDTO.setCodTpIdentificacion(TipoIdentificacionType.getTipoIdentificacionXId(rst.getString("codigo_tp_ident_apte")).getNombreTpIdentificacion());
		planillaConsultadaListadoDTO.setFechaDePago(rst.getDate("fecha_pago_efectiva"));
		planillaConsultadaListadoDTO.setModalidadPlanilla( Integer.valueOf( rst.getInt("modalidad")));
		return planillaConsultadaListadoDTO;
	}

	
}
