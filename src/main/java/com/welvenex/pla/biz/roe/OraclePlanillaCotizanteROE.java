/*
 * Reads the contributors (cotizantes) of a payroll sheet (planilla) from Oracle and turns them
 * into transfer objects for listing, detail and summary screens. Several readers start from
 * SQLInformacionCotizanteBase, append a filter to a copy, bind named parameters through
 * OraclePreparedStatement, and pass each row to extraerInformacionCotizanteDTO or
 * extraerInformacionCotizantePagadaDTO. Those mappers run consultarNovedades for the contributor
 * and, for correction rows, extraerCotizante, on the same connection while the caller's result set
 * is still open. Paged queries wrap an inner select in two rownum layers whose bounds come from
 * page number and page size. Each method closes its own result set and statement in finally but
 * leaves the connection open.
 */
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
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.raltetix.common.converters.CalendarConverter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import java.util.Enumeration;
import java.util.Hashtable;
import com.welvenex.pla.biz.transfer.ResumenCotizantePlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.ResumenPlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.raltetix.common.jee.model.PagedTableDTO;
import java.math.BigDecimal;
import com.welvenex.pla.biz.transfer.InformacionBasicaCotizanteDTO;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Every query runs on the connection handed to CommonROE. The SQL templates are instance fields,
 * and each reader copies a template before appending filters, so the templates keep the same text
 * from one call to the next.
 */
public class OraclePlanillaCotizanteROE extends CommonROE {

    /**
     * log4j
     */
    private static final Logger logger = Logger.getLogger(OraclePlanillaCotizanteROE.class.getName());
	/**
	 * The connection is handed to CommonROE unchanged; the methods below obtain it through
	 * getConnection and none of them closes it.
	 */
	public OraclePlanillaCotizanteROE(Connection conn) {
		super(conn);
	}

	/**
	 * Datos de un cotizante de planilla con sus aportes a parafiscales (b) y seguridad social (c) y
	 * los nombres de sus cat&aacute;logos; quien lo usa agrega condiciones con " AND ...".
	 */
	private final StringBuilder SQLInformacionCotizanteBase = new StringBuilder()
			.append("SELECT ")
			.append("a.id_soi_planilla_czte, ti.nombre nombre_tp_identificacion, a.id_soi_planilla, ")
			.append("a.id_soi_tp_identificacion, a.cod_tp_identificacion, a.numero_identificacion, ")
			.append("a.id_soi_tp_identificacion_princ, a.cod_tp_identificacion_princ, ")
			.append("a.numero_identificacion_princ, a.id_soi_tp_cotizante, a.cod_tp_cotizante, ")
			.append("tc.nombre nombre_tp_cotizante, a.id_soi_subtp_cotizante, a.cod_subtp_cotizante, ")
			.append("stc.nombre nombre_subtp_cotizante, a.id_soi_subtp_cotizante_ext, a.cod_subtp_cotizante_ext, ")
			.append("a.id_soi_departamento, a.cod_soi_dpto, dp.nombre nombre_departamento, a.id_soi_municipio, ")
			.append("a.cod_municipio, mu.nombre nombre_municipio, a.primer_nombre, a.primer_apellido, ")
			.append("a.segundo_nombre, a.segundo_apellido, a.salario, a.salario_integral, ")
			.append("b.id_administradora_ccf, b.cod_administradora_ccf, b.nit_administradora_ccf, ")
			.append("b.numero_dias_ccf, b.ibc_ccf, b.tarifa_ccf, b.aporte_ccf, b.id_administradora_sena, ")
			.append("b.cod_administradora_sena, b.nit_administradora_sena, b.numero_dias_sena, b.ibc_sena, ")
			.append("b.tarifa_sena, b.aporte_sena, b.id_administradora_icbf, b.cod_administradora_icbf, ")
			.append("b.nit_administradora_icbf, b.numero_dias_icbf, b.ibc_icbf, b.tarifa_icbf, b.aporte_icbf, ")
			.append("b.id_administradora_esap, b.cod_administradora_esap, b.nit_administradora_esap, ")
			.append("b.nro_dias_esap, b.ibc_esap, b.tarifa_esap, b.aporte_esap, b.id_administradora_men, ")
			.append("b.cod_administradora_men, b.nit_administradora_men, b.numero_dias_men, b.ibc_men, ")
			.append("b.tarifa_men, b.aporte_men, b.ibc_otros_parafiscales, b.horas_laboradas, ")
			.append("a.fecha_radicacion_ext, c.id_administradora_afp, c.cod_administradora_afp, ")
			.append("c.numero_dias_afp, c.ibc_afp, c.tarifa_afp, c.aporte_afp, c.numero_dias_fssol, c.ibc_fssol, ")
			.append("c.tarifa_fssol, c.aporte_fssol, c.numero_dias_fssub, c.ibc_fssub, c.tarifa_fssub, ")
			.append("c.aporte_fssub, c.id_administradora_eps, c.cod_administradora_eps, c.numero_dias_eps, ")
			.append("c.ibc_eps, c.tarifa_eps, c.upc_eps, c.aporte_eps, c.nro_autorizacion_ige, ")
			.append("c.vlr_autorizacion_ige, c.nro_autorizacion_lma, c.vlr_autorizacion_lma, ")
			.append("c.id_administradora_arp, c.cod_administradora_arp, c.centro_trabajo, c.numero_dias_arp, ")
			.append("c.ibc_arp, c.id_soi_riesgo_clase, c.ind_tarifa_especial_pension ind_tar_esp_pension, ")
			.append("c.cod_riesgo_clase, c.tarifa_arp, c.aporte_arp, a.correccion_mn, ")
			.append("b.subsistema_edicion_ibc marca_ibc_pf, b.subsistema_edicion_dia marca_dia_pf, ")
			.append("c.subsistema_edicion_ibc marca_ibc_ss, c.subsistema_edicion_dia marca_dia_ss, ")
			.append("a.id_grupo_cotizante, a.cotizante_ley1607, a.liquidacion_solo_fsp, a.secuencia ")
			.append("FROM soi_planilla_czte a, soi_planilla_czte_pf b, soi_planilla_czte_ss c, soi_tp_identificacion ti, ")
			.append("soi_tp_cotizante tc, soi_subtp_cotizante stc, soi_departamento dp, soi_municipio mu ")
			.append("WHERE b.id_soi_planilla_czte(+)=a.id_soi_planilla_czte ")
			.append("AND c.id_soi_planilla_czte(+)=a.id_soi_planilla_czte ")
			.append("AND ti.id_soi_tp_identificacion(+)=a.id_soi_tp_identificacion ")
			.append("AND tc.id_soi_tp_cotizante(+)=a.id_soi_tp_cotizante ")
			.append("AND stc.id_soi_subtp_cotizante(+)=a.id_soi_subtp_cotizante ")
			.append("AND dp.id_soi_departamento(+)=a.id_soi_departamento ")
			.append("AND mu.id_soi_municipio(+)=a.id_soi_municipio ");

	/** Cotizantes de una planilla (:id_soi_planilla) en el orden en que se paginan. */
	private final StringBuilder SQLInformacionCotizantePorPlanilla = new StringBuilder(SQLInformacionCotizanteBase)
			.append("AND a.id_soi_planilla=:id_soi_planilla ")
			.append("ORDER BY a.primer_apellido, a.segundo_apellido, a.primer_nombre, a.segundo_nombre ");

	/**
	 * Cotizante de una planilla de correcci&oacute;n que refiere al cotizante :id_soi_cotizante_r, con
	 * la marca de correcci&oacute;n :correccion_mn.
	 */
	private final StringBuilder SQLInformacionCotizanteRef = new StringBuilder(SQLInformacionCotizanteBase)
			.append("AND a.id_soi_cotizante_r=:id_soi_cotizante_r ")
			.append("AND a.correccion_mn=:correccion_mn ");

	/**
	 * Opening half of the paged contributor query. The outer select lists the columns without rn,
	 * the middle select adds rownum as rn, and the text ends with two open "from (" so that
	 * SQLInformacionCotizantePorPlanilla fits inside and SQLInformacionCotizantePorPlanillaDown
	 * closes both. Each column name must match an alias produced by SQLInformacionCotizanteBase,
	 * such as ind_tar_esp_pension, marca_ibc_pf or marca_dia_ss, or the outer layers cannot
	 * resolve it.
	 */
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

	/**
	 * Closes the two layers opened by the Up text. rownum is assigned after the inner ORDER BY, so
	 * only rows regInicial+1 to regFinal of the sorted list survive; for page 2 with 10 rows per
	 * page that is rn 11 to 20. The last ORDER BY sorts that page again by surnames and names,
	 * because the outer layers alone keep no defined order.
	 */
	private final StringBuilder SQLInformacionCotizantePorPlanillaDown = new StringBuilder()
			.append(")b where rownum <= :regFinal) where rn > :regInicial ")
			.append("order by primer_apellido asc, segundo_apellido asc, ")
			.append("primer_nombre asc, segundo_nombre asc");

	/**
	 * Counts the contributor rows of :id_soi_planilla for the paging screens. The outer joins to
	 * the pf and ss tables keep contributors that have neither detail row, so they are counted
	 * like the others.
	 */
	private final StringBuilder SQLInformacionCotizantePorPlanillaCount = new StringBuilder("SELECT count(1) ")
			.append("FROM soi_planilla_czte a, soi_planilla_czte_pf b, soi_planilla_czte_ss c ")
			.append("WHERE b.id_soi_planilla_czte(+)=a.id_soi_planilla_czte AND ")
			.append("c.id_soi_planilla_czte(+)=a.id_soi_planilla_czte AND ")
			.append("a.id_soi_planilla=:id_soi_planilla ");
	
	/**
	 * All novelty rows of one contributor, with the administradora's display name when
	 * id_administradora matches one. The outer join keeps novelties with no administradora, for
	 * which nombre_mostrar_adm is null. Ordering by id_novedad brings rows of the same type
	 * together, and in consultarNovedades it decides which row of a single-valued type is read
	 * last.
	 */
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


	/**
	 * Opening of the paged summary query. It uses the same two-layer rownum wrapper as the
	 * contributor listing: SQLInformacionResumen plus its filters and optional ORDER BY go inside,
	 * and SQLInformacionResumenExternoDown closes it with the regFinal and regInicial bounds.
	 */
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
	
	/**
	 * Per-contributor totals for the summary grid. The joins to identification type and
	 * contributor type are inner joins, so a contributor missing either is left out, while
	 * subtype, pf and ss are outer joins and may yield NULL totals. Only planillas with vigente =
	 * 1 are included. Callers append AND filters and an optional ORDER BY to a copy of this text.
	 */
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
			
	
	/**
	 * Same FROM and WHERE as SQLInformacionResumen. Callers append the same filters to both, so
	 * the total matches the rows that the paged query can return.
	 */
	private StringBuilder SQLInformacionResumenCount = new StringBuilder()
			.append("SELECT count(1) ")
			.append("FROM soi_planilla_czte a, soi_tp_identificacion d, soi_tp_cotizante e, soi_subtp_cotizante f, ")
			.append("soi_planilla_czte_pf b, soi_planilla_czte_ss c, soi_planilla g ")
			.append(
					"WHERE a.id_soi_tp_identificacion= d.id_soi_tp_identificacion AND a.id_soi_tp_cotizante= e.id_soi_tp_cotizante AND ")
			.append("f.id_soi_subtp_cotizante(+)=a.id_soi_subtp_cotizante AND b.id_soi_planilla_czte(+)=a.id_soi_planilla_czte AND ")
			.append(
					"c.id_soi_planilla_czte(+)=a.id_soi_planilla_czte  AND a.id_soi_planilla=g.id_soi_planilla and g.vigente=1 ");
	
	/*
	 * EXTERNO
	 */
	private StringBuilder SQLInformacionResumenExternoDown = new StringBuilder().append(") b ")
			.append("WHERE rownum <= :regFinal ")
			.append(") WHERE rn > :regInicial ");
	
	/**
	 * Counts contributors with the given identification type and number in the given planilla, but
	 * only when that planilla is vigente and is linked to the given aportante through
	 * soi_planilla_apte. The caller reads the alias cuenta and only checks whether it is above
	 * zero.
	 */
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


	
	 /**
	  * Loads one contributor by its id_soi_planilla_czte and returns null when no row matches. SQL
	  * errors and any other exception, including those raised by the nested administradora
	  * lookups, are wrapped in a SystemException with the general system code.
	  */
	 public PlanillaCotizanteDTO consultarPlanillaCotizante(Long idCotizante) throws ApplicationException {
	        OraclePreparedStatement ps = null;
	        ResultSet rst = null;
	        PlanillaCotizanteDTO planillaCotizanteDTO = null;

	        String sQLInformacionCotizante = null;
	        try {
	            Connection conn = getConnection();
	            // The id filter is appended to a fresh copy of the base text, so the shared
	            // template is not changed.
	            sQLInformacionCotizante = new StringBuilder(SQLInformacionCotizanteBase.toString())
	                .append(" AND a.id_soi_planilla_czte=:id_soi_planilla_czte ").toString();

	            ps = (OraclePreparedStatement) conn.prepareStatement(sQLInformacionCotizante.toString());

	            ps.setLongAtName("id_soi_planilla_czte", idCotizante);

	            rst = ps.executeQuery();
	            // The id is a key, so only the first row is read. The known id is passed in, so
	            // the mapper does not fall back to reading it from the row, and the web id is 0.
	            if (rst.next()) {
	                planillaCotizanteDTO = extraerInformacionCotizanteDTO(idCotizante, rst, 0);
	            }
	        } catch (SQLException se) {
	            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	        } catch (Exception se) {
	            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	        }
	        finally {
	            // The result set is closed before its statement. A failure while closing is only
	            // logged, so it cannot replace an exception already being thrown from the try
	            // block.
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

	/**
	 * Maps the current row of a SQLInformacionCotizanteBase-shaped result set to a
	 * PlanillaCotizanteDTO without moving the cursor. Besides reading columns, it runs
	 * consultarNovedades for the contributor, looks up each administradora through the
	 * configuration helper, and calls extraerCotizante twice for correction rows. These are
	 * further queries on the same connection while the caller's result set is open.
	 * consecutivoWebInsercion becomes the web id; listing callers number it from 0 in row order.
	 */
	private PlanillaCotizanteDTO extraerInformacionCotizanteDTO(Long idCotizante, final ResultSet rst, int consecutivoWebInsercion)
			throws SQLException {
		// A new configuration helper is created for each mapped row; every administradora lookup
		// in this method goes through it.
		final ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();

		AdministradoraVO administradoraVO = null;
		final PlanillaCotizanteDTO planillaCotizanteDTO = new PlanillaCotizanteDTO();
		final DatosBasicosCotizanteVO datosBasicosCotizanteVO = new DatosBasicosCotizanteVO();

		planillaCotizanteDTO.setIdWebCotizante(consecutivoWebInsercion);
		// getInt returns 0 when ID_GRUPO_COTIZANTE is NULL, so a contributor without a group gets
		// 0 here rather than null.
		planillaCotizanteDTO.setIdWebSlnComCotizante(rst.getInt("ID_GRUPO_COTIZANTE"));
		// A null id means the caller, such as consultarListaPlanillaCotizante, did not read it.
		// The row's own key is used instead, so novelties and correction rows are looked up for
		// the correct contributor.
		if (idCotizante == null) {
			idCotizante = rst.getLong("id_soi_planilla_czte");
		}
		planillaCotizanteDTO.setIdSoiCotizante(idCotizante);
		planillaCotizanteDTO.setSecuencia(rst.getInt("secuencia"));

		// These numeric flags map only the value 1 to true. Any other value, and NULL (which
		// getInt reads as 0), gives false.
		final Integer cotizanteLey1607 = rst.getInt("cotizante_ley1607");

		if (cotizanteLey1607 != null && cotizanteLey1607.equals(1)) {
			planillaCotizanteDTO.setCotizanteLey1607(true);
		} else {
			planillaCotizanteDTO.setCotizanteLey1607(false);
		}

		final Integer liquidacionSoloFsp = rst.getInt("liquidacion_solo_fsp");

		if (liquidacionSoloFsp != null && liquidacionSoloFsp.equals(1)) {
			planillaCotizanteDTO.setLiquidacionSoloFsp(true);
		} else {
			planillaCotizanteDTO.setLiquidacionSoloFsp(false);
		}

		datosBasicosCotizanteVO.setNombreTipoIdentificacion(rst.getString("nombre_tp_identificacion"));
		datosBasicosCotizanteVO.setSalario(rst.getBigDecimal("salario"));
		final Integer salarioIntegral = rst.getInt("salario_integral");
		// Same rule for salario_integral: 1 means an integral salary; every other value, NULL
		// included, means not integral.
		if (salarioIntegral.equals(1)) {
			datosBasicosCotizanteVO.setSalarioIntegral(true);
		} else {
			datosBasicosCotizanteVO.setSalarioIntegral(false);
		}
		datosBasicosCotizanteVO.setPrimerNombre(rst.getString("primer_nombre"));
		datosBasicosCotizanteVO.setSegundoNombre(rst.getString("segundo_nombre"));
		datosBasicosCotizanteVO.setPrimerApellido(rst.getString("primer_apellido"));
		datosBasicosCotizanteVO.setSegundoApellido(rst.getString("segundo_apellido"));
		// The getBigDecimal check tells SQL NULL apart from 0, which getInt alone cannot, so a
		// missing department stays null instead of becoming 0. The same pattern protects the
		// municipality, subtype, foreign subtype and principal identification ids below.
		datosBasicosCotizanteVO.setIdDepartamento(rst.getBigDecimal("id_soi_departamento") != null
				? Integer.valueOf(rst.getInt("id_soi_departamento")) : null);
		datosBasicosCotizanteVO.setCodDepartamento(rst.getString("cod_soi_dpto"));
		datosBasicosCotizanteVO.setIdMunicipio(rst.getBigDecimal("id_soi_municipio") != null
				? Integer.valueOf(rst.getInt("id_soi_municipio")) : null);
		datosBasicosCotizanteVO.setCodMunicipio(rst.getString("cod_municipio"));
		datosBasicosCotizanteVO.setCodSCExtranjeria(rst.getString("cod_subtp_cotizante_ext"));
		final Calendar fechaColResidenteExterior = CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_RADICACION_EXT"));

		// The radication date is stored as text in yyyy-MM-dd form. When the column is NULL the
		// converter yields null and the field is left unset.
		if (fechaColResidenteExterior != null) {
			final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			datosBasicosCotizanteVO.setFechaColResidenteExterior(format.format(fechaColResidenteExterior.getTime()));
		}
		datosBasicosCotizanteVO.setIdSCExtranjeria(rst.getBigDecimal("id_soi_subtp_cotizante_ext") != null
				? Integer.valueOf(rst.getInt("id_soi_subtp_cotizante_ext")) : null);
		datosBasicosCotizanteVO.setCodSubtipoCotizante(rst.getString("cod_subtp_cotizante"));
		datosBasicosCotizanteVO.setIdSubtipoCotizante(rst.getBigDecimal("id_soi_subtp_cotizante") != null
				? Integer.valueOf(rst.getInt("id_soi_subtp_cotizante")) : null);
		datosBasicosCotizanteVO.setCodTipoCotizante(rst.getString("cod_tp_cotizante"));
		// The contributor type and identification type ids use getInt without the NULL check, so
		// an absent value would be stored as 0.
		datosBasicosCotizanteVO.setIdTipoCotizante(rst.getInt("id_soi_tp_cotizante"));
		datosBasicosCotizanteVO.setNroIdentificacion(rst.getString("numero_identificacion"));
		datosBasicosCotizanteVO.setCodTipoIdentificacion(rst.getString("cod_tp_identificacion"));
		datosBasicosCotizanteVO.setIdTipoIdentificacion(rst.getInt("id_soi_tp_identificacion"));

		datosBasicosCotizanteVO.setNroIdentificacionPrinc(rst.getString("numero_identificacion_princ"));
		datosBasicosCotizanteVO.setCodTipoIdentificacionPrinc(rst.getString("cod_tp_identificacion_princ"));
		datosBasicosCotizanteVO.setIdTipoIdentificacionPrinc(rst.getBigDecimal("id_soi_tp_identificacion_princ") != null
				? Integer.valueOf(rst.getInt("id_soi_tp_identificacion_princ")) : null);
		// The principal identification type's name is resolved from TipoIdentificacionType by id,
		// and only when both the id and the code are present; otherwise it stays unset.
		if (datosBasicosCotizanteVO.getIdTipoIdentificacionPrinc() != null)
		{
			if(datosBasicosCotizanteVO.getCodTipoIdentificacionPrinc() != null){
				datosBasicosCotizanteVO.setNombreTipoIdentificacionPrinc(TipoIdentificacionType.getTipoIdentificacionXId(datosBasicosCotizanteVO.getIdTipoIdentificacionPrinc()).getNombreTpIdentificacion());
			}
		}
		// #######################################
		// Leo las novedades del cotizante.
		// #######################################
		final Collection<NovedadDTO> novedades = consultarNovedades(idCotizante);
		// Novelties come from a separate query keyed by the contributor id resolved above. That
		// query returns an empty collection, not null, when there are none.
		planillaCotizanteDTO.setNovedades(novedades);
		datosBasicosCotizanteVO.setDscTipoCotizante(rst.getString("nombre_tp_cotizante"));
		datosBasicosCotizanteVO.setDscSubTipoCotizante(rst.getString("nombre_subtp_cotizante"));
		datosBasicosCotizanteVO.setNombreDepartamento(rst.getString("nombre_departamento"));
		datosBasicosCotizanteVO.setNombreMunicipio(rst.getString("nombre_municipio"));
		// Keyed by subsystem. Each entry is added only if its own check below passes, so a missing
		// key means that subsystem's row data did not meet that check.
		final Map<TipoSubSistemasType, AporteSubsistemaVO> mapaAportes = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();

		final AporteSubsistemaVO aporteSubsistemaVOMINEDU = new AporteSubsistemaVO();
		aporteSubsistemaVOMINEDU.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_MINEDU);
		// The administradora id is set only when the column is not NULL. Otherwise
		// getIdAdministradora stays null, and the inclusion check below leaves the MINEDU entry
		// out of the map.
		if (rst.getBigDecimal("id_administradora_men") != null) {
			aporteSubsistemaVOMINEDU.setIdAdministradora(rst.getInt("id_administradora_men"));
		}

		aporteSubsistemaVOMINEDU.setCodigoAdministradora(rst.getString("cod_administradora_men"));
		aporteSubsistemaVOMINEDU.setValorAporteSubsistema(rst.getBigDecimal("aporte_men"));
		aporteSubsistemaVOMINEDU.setTarifaSubsistema(rst.getBigDecimal("tarifa_men"));
		aporteSubsistemaVOMINEDU.setIbcSubsistema(rst.getBigDecimal("ibc_men"));
		if (rst.getBigDecimal("numero_dias_men") != null) {
			aporteSubsistemaVOMINEDU.setNroDiasSubsistema(rst.getInt("numero_dias_men"));
		}

		// The administradora is looked up by code. MINEDU and ESAP take getNombre, while ICBF,
		// SENA, CCF, ARP and salud below take getNombreMostrar. When the lookup returns null the
		// name stays unset, but the entry can still be added.
		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOMINEDU.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOMINEDU.setNombreAdministradora(administradoraVO.getNombre());
		}

		// The entry is added only when it has both an administradora id and a contribution value.
		// Example: id 12 with aporte_men 0 is added, because 0 is not null; a contribution with no
		// administradora id is dropped.
		if (aporteSubsistemaVOMINEDU.getIdAdministradora() != null
				&& aporteSubsistemaVOMINEDU.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_MINEDU, aporteSubsistemaVOMINEDU);
		}

		final AporteSubsistemaVO aporteSubsistemaVOESAP = new AporteSubsistemaVO();
		aporteSubsistemaVOESAP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ESAP);
		if (rst.getBigDecimal("id_administradora_esap") != null) {
			aporteSubsistemaVOESAP.setIdAdministradora(rst.getInt("id_administradora_esap"));
		}

		aporteSubsistemaVOESAP.setCodigoAdministradora(rst.getString("cod_administradora_esap"));
		aporteSubsistemaVOESAP.setValorAporteSubsistema(rst.getBigDecimal("aporte_esap"));
		aporteSubsistemaVOESAP.setTarifaSubsistema(rst.getBigDecimal("tarifa_esap"));

		aporteSubsistemaVOESAP.setIbcSubsistema(rst.getBigDecimal("ibc_esap"));
		// ESAP days come from nro_dias_esap, not from a numero_dias_* column like the other
		// subsystems, to match the base query's column list.
		if (rst.getBigDecimal("nro_dias_esap") != null) {
			aporteSubsistemaVOESAP.setNroDiasSubsistema(rst.getInt("nro_dias_esap"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOESAP.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOESAP.setNombreAdministradora(administradoraVO.getNombre());
		}

		if (aporteSubsistemaVOESAP.getIdAdministradora() != null
				&& aporteSubsistemaVOESAP.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ESAP, aporteSubsistemaVOESAP);
		}

		final AporteSubsistemaVO aporteSubsistemaVOICBF = new AporteSubsistemaVO();
		aporteSubsistemaVOICBF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);
		if (rst.getBigDecimal("id_administradora_icbf") != null) {
			aporteSubsistemaVOICBF.setIdAdministradora(rst.getInt("id_administradora_icbf"));
		}

		aporteSubsistemaVOICBF.setCodigoAdministradora(rst.getString("cod_administradora_icbf"));
		aporteSubsistemaVOICBF.setValorAporteSubsistema(rst.getBigDecimal("aporte_icbf"));
		aporteSubsistemaVOICBF.setTarifaSubsistema(rst.getBigDecimal("tarifa_icbf"));
		aporteSubsistemaVOICBF.setIbcSubsistema(rst.getBigDecimal("ibc_icbf"));
		if (rst.getBigDecimal("numero_dias_icbf") != null) {
			aporteSubsistemaVOICBF.setNroDiasSubsistema(rst.getInt("numero_dias_icbf"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOICBF.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOICBF.setNombreAdministradora(administradoraVO.getNombreMostrar());
		}

		if (aporteSubsistemaVOICBF.getIdAdministradora() != null
				&& aporteSubsistemaVOICBF.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ICBF, aporteSubsistemaVOICBF);
		}

		final AporteSubsistemaVO aporteSubsistemaVOSENA = new AporteSubsistemaVO();
		aporteSubsistemaVOSENA.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SENA);
		if (rst.getBigDecimal("id_administradora_sena") != null) {
			aporteSubsistemaVOSENA.setIdAdministradora(rst.getInt("id_administradora_sena"));
		}

		aporteSubsistemaVOSENA.setCodigoAdministradora(rst.getString("cod_administradora_sena"));
		aporteSubsistemaVOSENA.setValorAporteSubsistema(rst.getBigDecimal("aporte_sena"));
		aporteSubsistemaVOSENA.setTarifaSubsistema(rst.getBigDecimal("tarifa_sena"));
		aporteSubsistemaVOSENA.setIbcSubsistema(rst.getBigDecimal("ibc_sena"));
		if (rst.getBigDecimal("numero_dias_sena") != null) {
			aporteSubsistemaVOSENA.setNroDiasSubsistema(rst.getInt("numero_dias_sena"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOSENA.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOSENA.setNombreAdministradora(administradoraVO.getNombreMostrar());
		}

		if (aporteSubsistemaVOSENA.getIdAdministradora() != null
				&& aporteSubsistemaVOSENA.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SENA, aporteSubsistemaVOSENA);
		}

		final AporteSubsistemaVO aporteSubsistemaVOCCF = new AporteSubsistemaVO();
		aporteSubsistemaVOCCF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_CCF);
		if (rst.getBigDecimal("id_administradora_ccf") != null) {
			aporteSubsistemaVOCCF.setIdAdministradora(rst.getInt("id_administradora_ccf"));
		}

		aporteSubsistemaVOCCF.setCodigoAdministradora(rst.getString("cod_administradora_ccf"));
		aporteSubsistemaVOCCF.setValorAporteSubsistema(rst.getBigDecimal("aporte_ccf"));
		aporteSubsistemaVOCCF.setTarifaSubsistema(rst.getBigDecimal("tarifa_ccf"));
		aporteSubsistemaVOCCF.setIbcSubsistema(rst.getBigDecimal("ibc_ccf"));
		if (rst.getBigDecimal("numero_dias_ccf") != null) {
			aporteSubsistemaVOCCF.setNroDiasSubsistema(rst.getInt("numero_dias_ccf"));
		}

		// IBC_OTROS_PARAFISCALES is stored twice: as a BigDecimal on the CCF entry and as a long
		// on the DTO itself. Both stay unset when the column is NULL.
		if (rst.getBigDecimal("IBC_OTROS_PARAFISCALES") != null) {
			aporteSubsistemaVOCCF.setIbcOtrosParafiscales(rst.getBigDecimal("IBC_OTROS_PARAFISCALES") );
			planillaCotizanteDTO.setIbcOtrosParafiscales(rst.getLong("IBC_OTROS_PARAFISCALES"));
		}

		// Worked hours are carried on the CCF entry too; a NULL column leaves them unset rather
		// than 0.
		if (rst.getBigDecimal("HORAS_LABORADAS") != null) {
			aporteSubsistemaVOCCF.setHorasLaboradas(rst.getInt("HORAS_LABORADAS"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOCCF.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOCCF.setNombreAdministradora(administradoraVO.getNombreMostrar());
		}

		if (aporteSubsistemaVOCCF.getIdAdministradora() != null
				&& aporteSubsistemaVOCCF.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_CCF, aporteSubsistemaVOCCF);
		}

		final AporteSubsistemaVO aporteSubsistemaVOARP = new AporteSubsistemaVO();
		aporteSubsistemaVOARP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ARP);
		if (rst.getBigDecimal("id_administradora_arp") != null) {
			aporteSubsistemaVOARP.setIdAdministradora(rst.getInt("id_administradora_arp"));
		}

		aporteSubsistemaVOARP.setValorAporteSubsistema(rst.getBigDecimal("aporte_arp"));
		aporteSubsistemaVOARP.setTarifaSubsistema(rst.getBigDecimal("tarifa_arp"));
		aporteSubsistemaVOARP.setCodClaseRiesgo(rst.getString("cod_riesgo_clase"));

		// Both the risk class code and its id are kept. The id goes through the NULL check, so an
		// absent class stays null.
		if (rst.getBigDecimal("id_soi_riesgo_clase") != null) {
			aporteSubsistemaVOARP.setIdClaseRiesgo(rst.getInt("id_soi_riesgo_clase"));
		}

		aporteSubsistemaVOARP.setIbcSubsistema(rst.getBigDecimal("ibc_arp"));
		if (rst.getBigDecimal("numero_dias_arp") != null) {
			aporteSubsistemaVOARP.setNroDiasSubsistema(rst.getInt("numero_dias_arp"));
		}

		aporteSubsistemaVOARP.setCentroTrabajo(rst.getString("centro_trabajo"));
		// The code must be set before the lookup that follows, because the lookup reads it back
		// from the entry.
		aporteSubsistemaVOARP.setCodigoAdministradora(rst.getString("cod_administradora_arp"));
		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOARP.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOARP.setNombreAdministradora(administradoraVO.getNombreMostrar());
		}

		if (aporteSubsistemaVOARP.getIdAdministradora() != null
				&& aporteSubsistemaVOARP.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ARP, aporteSubsistemaVOARP);
		}

		/*
		 * LEO LOS DATOS DE EPS
		 */
		final AporteSubsistemaVO aporteSubsistemaVOSALUD = new AporteSubsistemaVO();
		aporteSubsistemaVOSALUD.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SALUD);
		if (rst.getBigDecimal("id_administradora_eps") != null) {
			aporteSubsistemaVOSALUD.setIdAdministradora(rst.getInt("id_administradora_eps"));
		}
		aporteSubsistemaVOSALUD.setCodigoAdministradora(rst.getString("cod_administradora_eps"));
		aporteSubsistemaVOSALUD.setValorAutorizacionLMA(rst.getBigDecimal("vlr_autorizacion_lma"));
		aporteSubsistemaVOSALUD.setNroAutorizacionLMA(rst.getString("nro_autorizacion_lma"));
		aporteSubsistemaVOSALUD.setValorAutorizacionIGE(rst.getBigDecimal("vlr_autorizacion_ige"));
		aporteSubsistemaVOSALUD.setNroAutorizacionIGE(rst.getString("nro_autorizacion_ige"));
		// aporte_eps and upc_eps are copied only when present. Otherwise they stay null, so the
		// inclusion check below can tell whether either value exists.
		if (rst.getBigDecimal("aporte_eps") != null) {
			aporteSubsistemaVOSALUD.setValorAporteSubsistema(rst.getBigDecimal("aporte_eps"));
		}
		if (rst.getBigDecimal("upc_eps") != null) {
			aporteSubsistemaVOSALUD.setValorUPC(rst.getBigDecimal("upc_eps"));
		}
		aporteSubsistemaVOSALUD.setTarifaSubsistema(rst.getBigDecimal("tarifa_eps"));
		aporteSubsistemaVOSALUD.setIbcSubsistema(rst.getBigDecimal("ibc_eps"));
		if (rst.getBigDecimal("numero_dias_eps") != null) {
			aporteSubsistemaVOSALUD.setNroDiasSubsistema(rst.getInt("numero_dias_eps"));
		}

		// Logs the whole salud entry at info level, through its toString, for every mapped row.
		logger.info("AporteSubsistemaVOSALUD - Leido " + aporteSubsistemaVOSALUD);

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOSALUD.getCodigoAdministradora());
		if (administradoraVO != null) {
			aporteSubsistemaVOSALUD.setNombreAdministradora(administradoraVO.getNombreMostrar());
		}

		// Salud is kept when it has an administradora id and either a contribution or a UPC value.
		// Example: id 5 with aporte_eps NULL and upc_eps 3000 is kept; id 5 with both NULL is
		// dropped.
		if (aporteSubsistemaVOSALUD.getIdAdministradora() != null && (
				( aporteSubsistemaVOSALUD.getValorAporteSubsistema() != null || aporteSubsistemaVOSALUD.getValorUPC() != null)
				)) {

			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SALUD, aporteSubsistemaVOSALUD);

		}

		/*
		 * LEO LOS DATOS DE AFP
		 */
		final AporteSubsistemaVO aporteSubsistemaVOPENSION = new AporteSubsistemaVO();
		aporteSubsistemaVOPENSION.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);

		// The pension administradora starts as an empty AdministradoraVO, so the fund blocks below
		// have an object to read even without id_administradora_afp. With an id, it is looked up
		// by id instead of by code. If that lookup fails, the error is logged and the empty object
		// is kept.
		administradoraVO = new AdministradoraVO();
		if (rst.getBigDecimal("id_administradora_afp") != null) {
			aporteSubsistemaVOPENSION.setIdAdministradora(rst.getInt("id_administradora_afp"));
			try {
				administradoraVO = configuracionPlanillaConsultaCoherence
						.consultarAdministradora(aporteSubsistemaVOPENSION.getIdAdministradora());
			} catch (Exception ex) {
				logger.error("No se encuentra la administrador con Id " + aporteSubsistemaVOPENSION.getIdAdministradora(), ex);
			}
		}

		// Pension displays "code - name". The code set here is later replaced by
		// cod_administradora_afp from the row, but this display text is not rebuilt.
		if (administradoraVO != null) {
			aporteSubsistemaVOPENSION.setCodigoAdministradora(administradoraVO.getCodAdministradora());
			aporteSubsistemaVOPENSION.setNombreAdministradora(administradoraVO.getCodAdministradora()
					+ " - " + administradoraVO.getNombre());
		}

		/*
		 * LLENADO DE LA ENTIDAD DE FONDO DE SUBSISTENCIA
		 */
		final AporteSubsistemaVO aporteSubsistemaVOFSPSubsistencia = new AporteSubsistemaVO();
		// Both solidarity fund entries reuse the pension administradora's name and code, so they
		// must be built after that lookup. Each is added whenever its contribution is not NULL;
		// there is no administradora id check.
		aporteSubsistemaVOFSPSubsistencia.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		aporteSubsistemaVOFSPSubsistencia.setValorAporteSubsistema(rst.getBigDecimal("aporte_fssub"));
		aporteSubsistemaVOFSPSubsistencia.setTarifaSubsistema(rst.getBigDecimal("tarifa_fssub"));
		aporteSubsistemaVOFSPSubsistencia.setIbcSubsistema(rst.getBigDecimal("ibc_fssub"));
		if (rst.getBigDecimal("numero_dias_fssub") != null) {
			aporteSubsistemaVOFSPSubsistencia.setNroDiasSubsistema(rst.getInt("numero_dias_fssub"));
		}
		if (administradoraVO != null) {
			aporteSubsistemaVOFSPSubsistencia.setNombreAdministradora(administradoraVO.getNombre());
			aporteSubsistemaVOFSPSubsistencia.setCodigoAdministradora(administradoraVO.getCodAdministradora());
		}
		if (aporteSubsistemaVOFSPSubsistencia.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteSubsistemaVOFSPSubsistencia);
		}
		/*
		 * LLENADO DE LA ENTIDAD DE FONDO DE SOLIDARIDAD
		 */
		final AporteSubsistemaVO aporteSubsistemaVOFSPSolidaridad = new AporteSubsistemaVO();
		if (administradoraVO != null) {
			aporteSubsistemaVOFSPSolidaridad.setNombreAdministradora(administradoraVO.getNombre());
			aporteSubsistemaVOFSPSolidaridad.setCodigoAdministradora(administradoraVO.getCodAdministradora());
		}
		aporteSubsistemaVOFSPSolidaridad.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		aporteSubsistemaVOFSPSolidaridad.setValorAporteSubsistema(rst.getBigDecimal("aporte_fssol"));
		aporteSubsistemaVOFSPSolidaridad.setTarifaSubsistema(rst.getBigDecimal("tarifa_fssol"));
		aporteSubsistemaVOFSPSolidaridad.setIbcSubsistema(rst.getBigDecimal("ibc_fssol"));
		aporteSubsistemaVOFSPSolidaridad.setNroDiasSubsistema((rst.getBigDecimal("numero_dias_fssol") != null
				? Integer.valueOf(rst.getInt("numero_dias_fssol")) : null));

		if (aporteSubsistemaVOFSPSolidaridad.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteSubsistemaVOFSPSolidaridad);
		}

		// Pension's own figures are read only after the fund entries, which depend solely on the
		// administradora object, not on these values.
		aporteSubsistemaVOPENSION.setValorAporteSubsistema(rst.getBigDecimal("aporte_afp"));
		aporteSubsistemaVOPENSION.setTarifaSubsistema(rst.getBigDecimal("tarifa_afp"));
		aporteSubsistemaVOPENSION.setIbcSubsistema(rst.getBigDecimal("ibc_afp"));
		aporteSubsistemaVOPENSION.setNroDiasSubsistema(
				(rst.getBigDecimal("numero_dias_afp") != null ? Integer.valueOf(rst.getInt("numero_dias_afp")) : null));
		// Replaces the code taken from the administradora lookup with the code stored in the row.
		aporteSubsistemaVOPENSION.setCodigoAdministradora(rst.getString("cod_administradora_afp"));
		aporteSubsistemaVOPENSION.setIndicadorTarifaEspecialPen(rst.getString("ind_tar_esp_pension"));

		// Pension needs an administradora id and a contribution, the same check used for the
		// parafiscal subsystems.
		if (aporteSubsistemaVOPENSION.getIdAdministradora() != null
				&& aporteSubsistemaVOPENSION.getValorAporteSubsistema() != null) {

			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_PENSION, aporteSubsistemaVOPENSION);
		}

		// A non-null correccion_mn marks the row as part of a correction. Two more queries fetch
		// the rows that refer back to this contributor, one with mark C and one with mark A. Each
		// is mapped by this same method, so their own references are resolved the same way. Either
		// result can be null when no such row exists.
		if (rst.getString("correccion_mn") != null) {
			PlanillaCotizanteDTO planillaCotizanteC = extraerCotizante(idCotizante, "C");
			planillaCotizanteDTO.setCotizanteC(planillaCotizanteC);
			PlanillaCotizanteDTO planillaCotizanteA = extraerCotizante(idCotizante, "A");
			planillaCotizanteDTO.setCotizanteA(planillaCotizanteA);
		}


		// Basic data and the aportes map are attached at the end, after every lookup has filled
		// them.
		planillaCotizanteDTO.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO);
		planillaCotizanteDTO.setAportesSubsistemas(mapaAportes);

		planillaCotizanteDTO.setMarcasEdicionDiasDesdeBD(rst.getString("marca_dia_pf"));
		planillaCotizanteDTO.setMarcasEdicionIBCDesdeBD(rst.getString("marca_ibc_pf"));
		planillaCotizanteDTO.setMarcasEdicionDiasDesdeBD(rst.getString("marca_dia_ss"));
		planillaCotizanteDTO.setMarcasEdicionIBCDesdeBD(rst.getString("marca_ibc_ss"));
		return planillaCotizanteDTO;
	}

    /**
     * Extraer informacion cotizante.
     *
     * @param rst the rst
     *
     * @return the cotizante DTO
     *
     * @throws SQLException the SQL exception
     */
    private PlanillaCotizanteDTO extraerInformacionCotizantePagadaDTO(final Long idCotizante, final ResultSet rst,
            final int consecutivoWebInsercion) throws SQLException {
        // Maps a row for consultarPlanillaPagadaCotizantePorPlanilla, with different rules from
        // extraerInformacionCotizanteDTO. A parafiscal, ARP, pension or fund entry is added only
        // when IBC, rate and contribution are all present. Day counts and several ids use plain
        // getInt, so NULL becomes 0. CCF, ARP, salud and pension switch to the successor
        // administradora when the stored one is no longer valid and was merged. It ignores
        // secuencia and the edit marks.
        ConfiguracionPlanillaConsultaCoherence configuracionPlanilla
                = new ConfiguracionPlanillaConsultaCoherence();
        AdministradoraVO administradoraVO = null;
        
        PlanillaCotizanteDTO planillaCotizanteDTO = new PlanillaCotizanteDTO();
        DatosBasicosCotizanteVO datosBasicosCotizanteVO = new DatosBasicosCotizanteVO();

        planillaCotizanteDTO.setIdWebCotizante(consecutivoWebInsercion);
        // The given id is used as is; unlike the other mapper, there is no fallback to the row's
        // key when it is null.
        planillaCotizanteDTO.setIdSoiCotizante(idCotizante);
        
        //verificar si el cotizante es ley 1607
         Integer cotizanteLey1607 = rst.getInt("cotizante_ley1607");
         if (cotizanteLey1607 != null && cotizanteLey1607.equals(1)){
             planillaCotizanteDTO.setCotizanteLey1607(true);
         } else {
             planillaCotizanteDTO.setCotizanteLey1607(false);
         }
         
         //verificar si cotizante es solo fsp
         Integer liquidacionSoloFsp = rst.getInt("liquidacion_solo_fsp");
         if (liquidacionSoloFsp != null && liquidacionSoloFsp.equals(1)){
             planillaCotizanteDTO.setLiquidacionSoloFsp(true);
         } else {
             planillaCotizanteDTO.setLiquidacionSoloFsp(false);
         }
         
        
        datosBasicosCotizanteVO.setNombreTipoIdentificacion(rst.getString("nombre_tp_identificacion"));
        
        datosBasicosCotizanteVO.setSalario(rst.getBigDecimal("salario"));
        
        Integer salarioIntegral = rst.getInt("salario_integral");
        if (salarioIntegral.equals(1)) {
            datosBasicosCotizanteVO.setSalarioIntegral(true);
        } else {
            datosBasicosCotizanteVO.setSalarioIntegral(false);
        }
        
        datosBasicosCotizanteVO.setPrimerNombre(rst.getString("primer_nombre"));
        datosBasicosCotizanteVO.setSegundoNombre(rst.getString("segundo_nombre"));
        datosBasicosCotizanteVO.setPrimerApellido(rst.getString("primer_apellido"));
        datosBasicosCotizanteVO.setSegundoApellido(rst.getString("segundo_apellido"));
        // Department and municipality ids use getInt without a NULL check in this mapper, so an
        // absent value is stored as 0.
        datosBasicosCotizanteVO.setIdDepartamento(rst.getInt("id_soi_departamento"));
        datosBasicosCotizanteVO.setCodDepartamento(rst.getString("cod_soi_dpto"));
        datosBasicosCotizanteVO.setIdMunicipio(rst.getInt("id_soi_municipio"));
        datosBasicosCotizanteVO.setCodMunicipio(rst.getString("cod_municipio"));
        datosBasicosCotizanteVO.setCodSCExtranjeria(rst.getString("cod_subtp_cotizante_ext"));
        // The optional subtype ids keep the NULL check and stay null when absent. The
        // conditional's Integer branch is auto-boxed.
        datosBasicosCotizanteVO.setIdSCExtranjeria(rst.getBigDecimal("id_soi_subtp_cotizante_ext") != null
                ? rst.getInt("id_soi_subtp_cotizante_ext") : null);
        datosBasicosCotizanteVO.setCodSubtipoCotizante(rst.getString("cod_subtp_cotizante"));
        datosBasicosCotizanteVO.setIdSubtipoCotizante(rst.getBigDecimal("id_soi_subtp_cotizante") != null
                ? rst.getInt("id_soi_subtp_cotizante") : null);
        datosBasicosCotizanteVO.setCodTipoCotizante(rst.getString("cod_tp_cotizante"));
        datosBasicosCotizanteVO.setIdTipoCotizante(rst.getInt("id_soi_tp_cotizante"));

        datosBasicosCotizanteVO.setNroIdentificacion(rst.getString("numero_identificacion"));
        datosBasicosCotizanteVO.setCodTipoIdentificacion(rst.getString("cod_tp_identificacion"));
        datosBasicosCotizanteVO.setIdTipoIdentificacion(rst.getInt("id_soi_tp_identificacion"));

        datosBasicosCotizanteVO.setNroIdentificacionPrinc(rst.getString("numero_identificacion_princ"));
        datosBasicosCotizanteVO.setCodTipoIdentificacionPrinc(rst.getString("cod_tp_identificacion_princ"));
        datosBasicosCotizanteVO.setIdTipoIdentificacionPrinc(rst.getBigDecimal("id_soi_tp_identificacion_princ") != null
                ? rst.getInt("id_soi_tp_identificacion_princ") : null);

        final Collection<NovedadDTO> novedades
                = consultarNovedades(idCotizante);

        planillaCotizanteDTO.setNovedades(novedades);

        datosBasicosCotizanteVO.setDscTipoCotizante(rst.getString("nombre_tp_cotizante"));
        datosBasicosCotizanteVO.setDscSubTipoCotizante(rst.getString("nombre_subtp_cotizante"));
        datosBasicosCotizanteVO.setNombreDepartamento(rst.getString("nombre_departamento"));
        datosBasicosCotizanteVO.setNombreMunicipio(rst.getString("nombre_municipio"));
        Calendar fechaColResidenteExterior = CalendarConverter.getCalendarFromSqlTimestamp(
                rst.getTimestamp("FECHA_RADICACION_EXT"));
        if (fechaColResidenteExterior != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            datosBasicosCotizanteVO.setFechaColResidenteExterior(
                    format.format(fechaColResidenteExterior.getTime()));
        }
        Map<TipoSubSistemasType, AporteSubsistemaVO> mapaAportes = new HashMap<>();

        AporteSubsistemaVO aporteSubsistemaVOMINEDU = new AporteSubsistemaVO();
        aporteSubsistemaVOMINEDU.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_MINEDU);

        if (rst.getBigDecimal("id_administradora_men") != null) {
            aporteSubsistemaVOMINEDU.setIdAdministradora(rst
                    .getInt("id_administradora_men"));
        }

        aporteSubsistemaVOMINEDU.setCodigoAdministradora(rst
                .getString("cod_administradora_men"));

        aporteSubsistemaVOMINEDU.setValorAporteSubsistema(rst.getBigDecimal("aporte_men"));
        aporteSubsistemaVOMINEDU.setTarifaSubsistema(rst.getBigDecimal("tarifa_men"));
        aporteSubsistemaVOMINEDU.setIbcSubsistema(rst.getBigDecimal("ibc_men"));
        // Days are read with getInt directly, so NULL days are stored as 0 here instead of being
        // left unset.
        aporteSubsistemaVOMINEDU.setNroDiasSubsistema(rst.getInt("numero_dias_men"));
        
        administradoraVO = configuracionPlanilla
                .consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOMINEDU
                .getCodigoAdministradora());
        
        if (administradoraVO != null) {
        	aporteSubsistemaVOMINEDU.setNombreAdministradora(administradoraVO.getNombre());
        }
        
        // IBC, rate and contribution must all be present; the administradora id is not part of
        // this check. Example: ibc 1000000, tarifa 0.02 and aporte 20000 are added, but if any one
        // of them is NULL the entry is dropped.
        if (aporteSubsistemaVOMINEDU.getIbcSubsistema() != null
        		&& aporteSubsistemaVOMINEDU.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOMINEDU.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_MINEDU,
        			aporteSubsistemaVOMINEDU);
        }

        AporteSubsistemaVO aporteSubsistemaVOESAP = new AporteSubsistemaVO();
        aporteSubsistemaVOESAP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ESAP);

        if (rst.getBigDecimal("id_administradora_esap") != null) {
            aporteSubsistemaVOESAP.setIdAdministradora(rst
                    .getInt("id_administradora_esap"));
        }

        aporteSubsistemaVOESAP.setCodigoAdministradora(rst
                .getString("cod_administradora_esap"));

        aporteSubsistemaVOESAP.setValorAporteSubsistema(rst.getBigDecimal("aporte_esap"));
        aporteSubsistemaVOESAP.setTarifaSubsistema(rst.getBigDecimal("tarifa_esap"));
        aporteSubsistemaVOESAP.setIbcSubsistema(rst.getBigDecimal("ibc_esap"));
        aporteSubsistemaVOESAP.setNroDiasSubsistema(rst.getInt("nro_dias_esap"));
        
        administradoraVO = configuracionPlanilla
                .consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOESAP
                .getCodigoAdministradora());
        
        if (administradoraVO != null) {
        	aporteSubsistemaVOESAP
        		.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        if (aporteSubsistemaVOESAP.getIbcSubsistema() != null
        		&& aporteSubsistemaVOESAP.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOESAP.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ESAP,
        			aporteSubsistemaVOESAP);
        }

        AporteSubsistemaVO aporteSubsistemaVOICBF = new AporteSubsistemaVO();
        aporteSubsistemaVOICBF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);

        if (rst.getBigDecimal("id_administradora_icbf") != null) {
            aporteSubsistemaVOICBF.setIdAdministradora(rst
                    .getInt("id_administradora_icbf"));
        }

        aporteSubsistemaVOICBF.setCodigoAdministradora(rst
                .getString("cod_administradora_icbf"));

        aporteSubsistemaVOICBF.setValorAporteSubsistema(rst.getBigDecimal("aporte_icbf"));
        aporteSubsistemaVOICBF.setTarifaSubsistema(rst.getBigDecimal("tarifa_icbf"));
        aporteSubsistemaVOICBF.setIbcSubsistema(rst.getBigDecimal("ibc_icbf"));
        aporteSubsistemaVOICBF.setNroDiasSubsistema(rst.getInt("numero_dias_icbf"));
        
        administradoraVO = configuracionPlanilla
                .consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOICBF
                        .getCodigoAdministradora());
        if (administradoraVO != null) {
        	aporteSubsistemaVOICBF
        		.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        
        if (aporteSubsistemaVOICBF.getIbcSubsistema() != null
        		&& aporteSubsistemaVOICBF.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOICBF.getValorAporteSubsistema() != null) {
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ICBF,
        			aporteSubsistemaVOICBF);
        }

        AporteSubsistemaVO aporteSubsistemaVOSENA = new AporteSubsistemaVO();
        aporteSubsistemaVOSENA.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SENA);

        if (rst.getBigDecimal("id_administradora_sena") != null) {
            aporteSubsistemaVOSENA.setIdAdministradora(rst
                    .getInt("id_administradora_sena"));
        }

        aporteSubsistemaVOSENA.setCodigoAdministradora(rst
                .getString("cod_administradora_sena"));

        aporteSubsistemaVOSENA.setValorAporteSubsistema(rst.getBigDecimal("aporte_sena"));
        aporteSubsistemaVOSENA.setTarifaSubsistema(rst.getBigDecimal("tarifa_sena"));
        aporteSubsistemaVOSENA.setIbcSubsistema(rst.getBigDecimal("ibc_sena"));
        aporteSubsistemaVOSENA.setNroDiasSubsistema(rst.getInt("numero_dias_sena"));
        
        administradoraVO = configuracionPlanilla
                .consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOSENA
                        .getCodigoAdministradora());
        if (administradoraVO != null) {
        	aporteSubsistemaVOSENA
        		.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        
        if (aporteSubsistemaVOSENA.getIbcSubsistema() != null
        		&& aporteSubsistemaVOSENA.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOSENA.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SENA,
        			aporteSubsistemaVOSENA);
        }

        AporteSubsistemaVO aporteSubsistemaVOCCF = new AporteSubsistemaVO();
        aporteSubsistemaVOCCF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_CCF);

        if (rst.getBigDecimal("id_administradora_ccf") != null) {
            aporteSubsistemaVOCCF.setIdAdministradora(rst
                    .getInt("id_administradora_ccf"));
        }

        aporteSubsistemaVOCCF.setCodigoAdministradora(rst
                .getString("cod_administradora_ccf"));

        aporteSubsistemaVOCCF.setValorAporteSubsistema(rst.getBigDecimal("aporte_ccf"));
        aporteSubsistemaVOCCF.setTarifaSubsistema(rst.getBigDecimal("tarifa_ccf"));
        aporteSubsistemaVOCCF.setIbcSubsistema(rst.getBigDecimal("ibc_ccf"));
        aporteSubsistemaVOCCF.setNroDiasSubsistema(rst.getInt("numero_dias_ccf"));
        // These are set even when the column is NULL. The BigDecimal then stays null, while the
        // long on the DTO and the worked hours become 0.
        aporteSubsistemaVOCCF.setIbcOtrosParafiscales(rst.getBigDecimal("IBC_OTROS_PARAFISCALES"));
        planillaCotizanteDTO.setIbcOtrosParafiscales(rst.getLong("IBC_OTROS_PARAFISCALES"));
        aporteSubsistemaVOCCF.setHorasLaboradas(rst.getInt("HORAS_LABORADAS"));
        
        /* Si la administradora no esta vigente y fue fusionada, se usan los datos
         * de la administradora nueva
         */
        administradoraVO = configuracionPlanilla
        		.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOCCF
        				.getCodigoAdministradora());
        // A merged administradora is one with vigente 0, fusionada 1 and a successor id. In that
        // case the successor is fetched and its id and code replace the row's values. If the fetch
        // throws, the error is logged and the original administradora's own id and code are
        // written instead.
        if (administradoraVO != null) {
        	if (administradoraVO.getVigente().equals(0) &&
        			administradoraVO.getFusionada().equals(1) &&
        			administradoraVO.getIdNuevaAdministradora() != null) {
        		try {
        			administradoraVO = configuracionPlanilla.consultarAdministradora( 
        					administradoraVO.getIdNuevaAdministradora());
        		} catch (Exception ex) {
        			logger.error("No se encuentra la administrador con Id " + administradoraVO.getIdNuevaAdministradora(), ex);
        		}
        		aporteSubsistemaVOCCF.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
        		aporteSubsistemaVOCCF.setCodigoAdministradora(administradoraVO.getCodAdministradora());
        	}
        	// The display name comes from whichever administradora is current after the merge
        	// step.
        	aporteSubsistemaVOCCF
        	.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        
        if (aporteSubsistemaVOCCF.getIbcSubsistema() != null
        		&& aporteSubsistemaVOCCF.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOCCF.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_CCF,
        			aporteSubsistemaVOCCF);
        }

        AporteSubsistemaVO aporteSubsistemaVOARP = new AporteSubsistemaVO();
        aporteSubsistemaVOARP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ARP);

        if (rst.getBigDecimal("id_administradora_arp") != null) {
            aporteSubsistemaVOARP.setIdAdministradora(rst
                    .getInt("id_administradora_arp"));
        }

        aporteSubsistemaVOARP.setValorAporteSubsistema(rst.getBigDecimal("aporte_arp"));
        aporteSubsistemaVOARP.setTarifaSubsistema(rst.getBigDecimal("tarifa_arp"));
        aporteSubsistemaVOARP
                .setCodClaseRiesgo(rst.getString("cod_riesgo_clase"));
        aporteSubsistemaVOARP.setIdClaseRiesgo(rst.getInt("id_soi_riesgo_clase"));
        aporteSubsistemaVOARP.setIbcSubsistema(rst.getBigDecimal("ibc_arp"));
        aporteSubsistemaVOARP.setNroDiasSubsistema(rst.getInt("numero_dias_arp"));
        aporteSubsistemaVOARP.setCentroTrabajo(rst.getString("centro_trabajo"));
        aporteSubsistemaVOARP.setCodigoAdministradora(rst.getString("cod_administradora_arp"));
        
        administradoraVO = configuracionPlanilla
        		.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOARP
        				.getCodigoAdministradora());
        if (administradoraVO != null) {
        	if (administradoraVO.getVigente().equals(0) &&
        			administradoraVO.getFusionada().equals(1) &&
        			administradoraVO.getIdNuevaAdministradora() != null) {
        		try {
        			administradoraVO = configuracionPlanilla.consultarAdministradora( 
        					administradoraVO.getIdNuevaAdministradora());
        		} catch (Exception ex) {
        			logger.error("No se encuentra la administrador con Id " + administradoraVO.getIdNuevaAdministradora(), ex);
        		}
        		aporteSubsistemaVOARP.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
        		aporteSubsistemaVOARP.setCodigoAdministradora(administradoraVO.getCodAdministradora());
        	}
        	aporteSubsistemaVOARP
        	.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        
        if (aporteSubsistemaVOARP.getIbcSubsistema() != null
        		&& aporteSubsistemaVOARP.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOARP.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ARP,
        			aporteSubsistemaVOARP);
        }

        AporteSubsistemaVO aporteSubsistemaVOSALUD = new AporteSubsistemaVO();
        aporteSubsistemaVOSALUD.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SALUD);
        aporteSubsistemaVOSALUD.setValorAutorizacionLMA(rst.getBigDecimal("vlr_autorizacion_lma"));
        aporteSubsistemaVOSALUD.setNroAutorizacionLMA(rst.getString("nro_autorizacion_lma"));
        aporteSubsistemaVOSALUD.setValorAutorizacionIGE(rst.getBigDecimal("vlr_autorizacion_ige"));
        aporteSubsistemaVOSALUD.setNroAutorizacionIGE(rst.getString("nro_autorizacion_ige"));

        if (rst.getBigDecimal("id_administradora_eps") != null) {
            aporteSubsistemaVOSALUD.setIdAdministradora(rst
                    .getInt("id_administradora_eps"));
        }

        // Salud days are read with plain getInt, so NULL becomes 0, as for the other subsystems in
        // this mapper.
        aporteSubsistemaVOSALUD.setTarifaSubsistema(rst.getBigDecimal("tarifa_eps"));
        aporteSubsistemaVOSALUD.setIbcSubsistema(rst.getBigDecimal("ibc_eps"));
        aporteSubsistemaVOSALUD.setNroDiasSubsistema(rst.getInt("numero_dias_eps"));
        aporteSubsistemaVOSALUD.setCodigoAdministradora(rst.getString("cod_administradora_eps"));
        
        administradoraVO = configuracionPlanilla
        		.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOSALUD
        				.getCodigoAdministradora());
        
        
        
        // Contribution and UPC stay null when absent, because salud's inclusion check below
        // depends on them.
        if (rst.getBigDecimal("aporte_eps") != null) {
            aporteSubsistemaVOSALUD.setValorAporteSubsistema(rst.getBigDecimal("aporte_eps"));
        }

        if (rst.getBigDecimal("upc_eps") != null) {
            aporteSubsistemaVOSALUD.setValorUPC(rst.getBigDecimal("upc_eps"));
        }
        
        // Salud follows the same merge rule, then applies the looser check of the other mapper: an
        // administradora id plus either a contribution or a UPC value.
        if (administradoraVO != null) {
        	if (administradoraVO.getVigente().equals(0) &&
        			administradoraVO.getFusionada().equals(1) &&
        			administradoraVO.getIdNuevaAdministradora() != null) {
        		try {
        			administradoraVO = configuracionPlanilla.consultarAdministradora( 
        					administradoraVO.getIdNuevaAdministradora());
        		} catch (Exception ex) {
        			logger.error("No se encuentra la administrador con Id " + administradoraVO.getIdNuevaAdministradora(), ex);
        		}
        		aporteSubsistemaVOSALUD.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
        		aporteSubsistemaVOSALUD.setCodigoAdministradora(administradoraVO.getCodAdministradora());
        	}
        	aporteSubsistemaVOSALUD
        	.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
		
		if (aporteSubsistemaVOSALUD.getIdAdministradora() != null &&
				(aporteSubsistemaVOSALUD.getValorAporteSubsistema() != null || 
				aporteSubsistemaVOSALUD.getValorUPC() != null)){
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SALUD,
					aporteSubsistemaVOSALUD);
		}
        
        AporteSubsistemaVO aporteSubsistemaVOPENSION = new AporteSubsistemaVO();
        aporteSubsistemaVOPENSION.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);

        // Unlike the other mapper, pension here is looked up by code rather than by id. Its
        // figures and code are read before the lookup, so the merge step can still overwrite the
        // id and code.
        if (rst.getBigDecimal("id_administradora_afp") != null) {
            aporteSubsistemaVOPENSION.setIdAdministradora(rst
                    .getInt("id_administradora_afp"));
        }

        // In this mapper the fund entries get no administradora name or code. Like the others,
        // they need IBC, rate and contribution to enter the map.
        AporteSubsistemaVO aporteSubsistemaVOFSPSubsistencia = new AporteSubsistemaVO();
        aporteSubsistemaVOFSPSubsistencia
                .setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
        aporteSubsistemaVOFSPSubsistencia
                .setValorAporteSubsistema(rst.getBigDecimal("aporte_fssub"));
        aporteSubsistemaVOFSPSubsistencia
                .setTarifaSubsistema(rst.getBigDecimal("tarifa_fssub"));
        aporteSubsistemaVOFSPSubsistencia
                .setIbcSubsistema(rst.getBigDecimal("ibc_fssub"));
        aporteSubsistemaVOFSPSubsistencia
                .setNroDiasSubsistema(rst.getInt("numero_dias_fssub"));
        if (aporteSubsistemaVOFSPSubsistencia.getIbcSubsistema() != null
        		&& aporteSubsistemaVOFSPSubsistencia.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOFSPSubsistencia.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,
        			aporteSubsistemaVOFSPSubsistencia);
        }
        

        AporteSubsistemaVO aporteSubsistemaVOFSPSolidaridad = new AporteSubsistemaVO();
        aporteSubsistemaVOFSPSolidaridad
                .setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
        aporteSubsistemaVOFSPSolidaridad
                .setValorAporteSubsistema(rst.getBigDecimal("aporte_fssol"));
        aporteSubsistemaVOFSPSolidaridad
                .setTarifaSubsistema(rst.getBigDecimal("tarifa_fssol"));
        aporteSubsistemaVOFSPSolidaridad
                .setIbcSubsistema(rst.getBigDecimal("ibc_fssol"));
        aporteSubsistemaVOFSPSolidaridad
                .setNroDiasSubsistema(rst.getInt("numero_dias_fssol"));
        if (aporteSubsistemaVOFSPSolidaridad.getIbcSubsistema() != null
        		&& aporteSubsistemaVOFSPSolidaridad.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOFSPSolidaridad.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,
        			aporteSubsistemaVOFSPSolidaridad);
        }


        
        // The special pension rate indicator is copied as text, whatever the inclusion check
        // decides.
        aporteSubsistemaVOPENSION.setValorAporteSubsistema(rst.getBigDecimal("aporte_afp"));
        aporteSubsistemaVOPENSION.setTarifaSubsistema(rst.getBigDecimal("tarifa_afp"));
        aporteSubsistemaVOPENSION.setIndicadorTarifaEspecialPen(rst.getString("ind_tar_esp_pension"));
        aporteSubsistemaVOPENSION.setIbcSubsistema(rst.getBigDecimal("ibc_afp"));
        aporteSubsistemaVOPENSION.setNroDiasSubsistema(rst.getInt("numero_dias_afp"));
        aporteSubsistemaVOPENSION.setCodigoAdministradora(rst.getString("cod_administradora_afp"));
        
        administradoraVO = configuracionPlanilla
        		.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOPENSION
        				.getCodigoAdministradora());
        
        if (administradoraVO != null) {
        	if (administradoraVO.getVigente().equals(0) &&
        			administradoraVO.getFusionada().equals(1) &&
        			administradoraVO.getIdNuevaAdministradora() != null) {
        		try {
        			administradoraVO = configuracionPlanilla.consultarAdministradora( 
        					administradoraVO.getIdNuevaAdministradora());
        		} catch (Exception ex) {
        			logger.error("No se encuentra la administrador con Id " + administradoraVO.getIdNuevaAdministradora(), ex);
        		}
        		aporteSubsistemaVOPENSION.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
        		aporteSubsistemaVOPENSION.setCodigoAdministradora(administradoraVO.getCodAdministradora());
        	}
        	aporteSubsistemaVOPENSION
        	.setNombreAdministradora(administradoraVO.getNombreMostrar());
        }
        
        if (aporteSubsistemaVOPENSION.getIbcSubsistema() != null
        		&& aporteSubsistemaVOPENSION.getTarifaSubsistema() != null
        		&& aporteSubsistemaVOPENSION.getValorAporteSubsistema() != null){
        	mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_PENSION,
        			aporteSubsistemaVOPENSION);
        }

        // Correction rows are resolved as in the other mapper. The nested rows go through
        // extraerInformacionCotizanteDTO, not through this paid-sheet variant.
        if (rst.getString("correccion_mn") != null) {
            PlanillaCotizanteDTO planillaCotizanteC
                    = extraerCotizante(idCotizante, "C");

            planillaCotizanteDTO.setCotizanteC(planillaCotizanteC);

            PlanillaCotizanteDTO planillaCotizanteA
                    = extraerCotizante(idCotizante, "A");

            planillaCotizanteDTO.setCotizanteA(planillaCotizanteA);
        }

        planillaCotizanteDTO.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO);
        planillaCotizanteDTO.setAportesSubsistemas(mapaAportes);
        // The group id is set last here. getInt yields 0 when ID_GRUPO_COTIZANTE is NULL.
        planillaCotizanteDTO.setIdWebSlnComCotizante(rst.getInt("ID_GRUPO_COTIZANTE"));

        return planillaCotizanteDTO;
    }

	/**
	 * Finds the correction contributor that points back to idCotizanteRef with the given mark (the
	 * mappers pass C and A) and maps it with web id 0. Returns null when there is none. SQL errors
	 * are wrapped in SystemException.
	 */
	private PlanillaCotizanteDTO extraerCotizante(Long idCotizanteRef, String tipoPlanillaN) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		try {
			Connection conn = this.getConnection();
			// SQLInformacionCotizanteRef has no ORDER BY, so when several rows match, only the
			// first one returned is mapped.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQLInformacionCotizanteRef.toString());
			ps.setLongAtName("id_soi_cotizante_r", idCotizanteRef);
			ps.setStringAtName("correccion_mn", tipoPlanillaN);
			rst = ps.executeQuery();
			if(rst.next()){
				Long idCotizante = rst.getLong("id_soi_planilla_czte");
				// The row's own key is passed, so novelties and any deeper references are read for
				// the correction row, not for the referenced contributor.
				planillaCotizanteDTO = extraerInformacionCotizanteDTO(idCotizante, rst, 0);
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return planillaCotizanteDTO;
	}

	/**
	 * Returns one page of the planilla's contributors, sorted by surnames then names, with the
	 * full mapping of extraerInformacionCotizanteDTO. All arguments are validated before any query
	 * runs.
	 */
	public Collection<PlanillaCotizanteDTO> consultarPlanillaCotizantePorPlanilla(
			Long idSoiPlanilla,
			Integer numPagina,
			Integer regPagina)
	throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaCotizanteDTO> collection = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		StringBuilder sentencia = null;

		// A null page number or page size raises code 1001, and a negative one raises 1002. A null
		// planilla id raises ID_PLANILLA_NULL.
		if (numPagina == null || regPagina == null) {
			throw new ApplicationException(1001);
		} else if (numPagina < 0 || regPagina < 0) {
			throw new ApplicationException(1002);
		}
		if(idSoiPlanilla == null){
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		}

		// Up, the ordered planilla query and Down are concatenated in this order. Between them
		// they supply the bind names :id_soi_planilla, :regFinal and :regInicial.
		sentencia = new StringBuilder();
		sentencia.append(SQLInformacionCotizantePorPlanillaUp.toString());
		sentencia.append(SQLInformacionCotizantePorPlanilla.toString());
		sentencia.append(SQLInformacionCotizantePorPlanillaDown.toString());

		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(sentencia.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			// Pages are numbered from 1. Example: page 3 with 20 rows per page gives regFinal 60
			// and regInicial 40, so rows 41 to 60. Page 0 passes validation but gives regFinal 0,
			// so no row is returned.
			int regFinal = numPagina * regPagina;
			int regInicial = regPagina * (numPagina - 1);
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);
			rst = ps.executeQuery();
			collection = new ArrayList<PlanillaCotizanteDTO>();
			// Web ids restart at 0 on every page, so they only identify a row within the page
			// returned.
			int consecutivoWebInsercion = 0;
			while(rst.next()){
				planillaCotizanteDTO = new PlanillaCotizanteDTO();
				Long idCotizante = rst.getLong("id_soi_planilla_czte");
				planillaCotizanteDTO = extraerInformacionCotizanteDTO(idCotizante, rst, consecutivoWebInsercion);
				collection.add(planillaCotizanteDTO);
				consecutivoWebInsercion ++;
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return collection;
	}

	/**
	 * Number of contributors in a planilla, used to work out page counts. Returns 0 if the query
	 * yields no row. A null id is rejected with ID_PLANILLA_NULL before any query runs.
	 */
	public Long consultarPlanillaCotizantePorPlanillaCount(
			Long idSoiPlanilla
		)
	throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Long contador = 0L;

		if(idSoiPlanilla == null){
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		}


		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQLInformacionCotizantePorPlanillaCount.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			if(rst.next()){
				contador = rst.getLong(1);
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return contador;
	}

	/**
	 * Returns true when the count query finds at least one contributor with this identification
	 * type and number in the given vigente planilla of the given aportante, and false otherwise.
	 */
	public boolean consultarCotizantePorDocumentoIdPlanilla(Long idPlanilla, Long idAportante, Integer idTpId, String nroId)
	throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		boolean resultado = false;

		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQLBuscarCotizantePorDocumentoIdPlanilla.toString());
			ps.setLongAtName("idSoiPlanilla", idPlanilla);
			ps.setLongAtName("idSoiAportante", idAportante);
			ps.setIntAtName("idTpId", idTpId);
			ps.setStringAtName("nroId", nroId);
			rst = ps.executeQuery();
			// COUNT always returns one row, so this branch decides the result from the count
			// alone.
			if(rst.next()){
				Long cuenta = rst.getLong("cuenta");
				if(cuenta.compareTo(0L)>0){
					resultado = true;
				}
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return resultado;
	}

	/**
	 * Unpaged variant. Returns every contributor of the planilla in surname and name order, with
	 * web ids 0, 1, 2 and so on in that order, or an empty collection when there are none.
	 */
	public Collection<PlanillaCotizanteDTO> consultarPlanillaCotizantePorPlanilla(
			Long idSoiPlanilla
	)
	throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaCotizanteDTO> collection = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;

		if(idSoiPlanilla == null){
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		}

		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQLInformacionCotizantePorPlanilla.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			collection = new ArrayList<PlanillaCotizanteDTO>();
			int consecutivoWebInsercion = 0;
			while(rst.next()){
				// The row's key is read first and passed to the mapper, so the novelties and
				// correction lookups use the same id.
				Long idCotizante = rst.getLong("id_soi_planilla_czte");
				planillaCotizanteDTO = extraerInformacionCotizanteDTO(idCotizante, rst, consecutivoWebInsercion);
				collection.add(planillaCotizanteDTO);
				consecutivoWebInsercion ++;
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return collection;
	}

	/**
	 * Uses the same ordered query as the unpaged listing, but maps each row with
	 * extraerInformacionCotizantePagadaDTO, which applies the stricter inclusion rules and the
	 * merged-administradora replacement.
	 */
	public Collection<PlanillaCotizanteDTO> consultarPlanillaPagadaCotizantePorPlanilla(
			Long idSoiPlanilla
	)
	throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaCotizanteDTO> collection = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;

		if(idSoiPlanilla == null){
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		}

		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQLInformacionCotizantePorPlanilla.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			collection = new ArrayList<PlanillaCotizanteDTO>();
			int consecutivoWebInsercion = 0;
			while(rst.next()){
				Long idCotizante = rst.getLong("id_soi_planilla_czte");
				planillaCotizanteDTO = extraerInformacionCotizantePagadaDTO(idCotizante, rst, consecutivoWebInsercion);
				collection.add(planillaCotizanteDTO);
				consecutivoWebInsercion ++;
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return collection;
	}

    /**
     * Reads the novelty rows of one contributor and groups them into one record per novelty type.
     */
    private Collection<NovedadDTO> consultarNovedades(Long idCotizante){
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        // One record per novelty type. Single-valued types (ING, RET, the transfers, IGE, LMA,
        // VAC, LR, AVP, VCT, IRP, COR) replace any earlier record, so the last row of that type
        // wins. VSP, VST, SLN and COM instead append each row to a list inside one record.
        Hashtable<NovedadesCotizanteEnPlanillaType, NovedadDTO> novedadesHashtable = new Hashtable<NovedadesCotizanteEnPlanillaType, NovedadDTO> ();
        // The returned collection is never null; it is empty when the contributor has no
        // novelties.
        Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO> ();
        try {
            Connection conn = this.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQLInformacionNovedades.toString());
            ps.setLongAtName("id_soi_planilla_czte", idCotizante);
            rst = ps.executeQuery();
            while (rst.next()) {
                // Each branch below is a separate if, comparing against an id from
                // NovedadesCotizanteEnPlanillaType. A row whose id matches none of them is
                // skipped.
                Integer idNovedad = rst.getInt("id_novedad");
                // ING
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.INGIngreso.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);
                    // For ING the valor column holds the day, and codigo_tp_novedad is mapped to
                    // the subsystem kind through SubsistemasNovedadType.
                    novedadDTO.setDiaING(rst.getInt("valor"));
                        String idTipoIng =  rst.getString("codigo_tp_novedad");
                        novedadDTO.setTipoING(SubsistemasNovedadType.getSubsistemaNovedadTypeByCodigoBD(idTipoIng));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.INGIngreso, novedadDTO);
                }
                //RET
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.RETRetiro.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro);
                    // RET reads the day and the subsystem kind the same way as ING.
                    novedadDTO.setDiaRET(rst.getInt("valor"));
                        String idTipoRet =  rst.getString("codigo_tp_novedad");
                        novedadDTO.setTipoRET(SubsistemasNovedadType.getSubsistemaNovedadTypeByCodigoBD(idTipoRet));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.RETRetiro, novedadDTO);
                }
                //TDE
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS);
                    // Transfer novelties keep the administradora id, code and display name. getInt
                    // gives 0 when id_administradora is NULL, and the name is then null because of
                    // the outer join.
                    novedadDTO.setIdAdministradora(rst.getInt("id_administradora"));
                    novedadDTO.setCodAdministradora(rst.getString("cod_administradora"));
                    novedadDTO.setNombreAdministradora(rst.getString("nombre_mostrar_adm"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS, novedadDTO);
                }
                //TAE
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC);
                    novedadDTO.setIdAdministradora(rst.getInt("id_administradora"));
                    novedadDTO.setCodAdministradora(rst.getString("cod_administradora"));
                    novedadDTO.setNombreAdministradora(rst.getString("nombre_mostrar_adm"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC, novedadDTO);
                }
                //TDP
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones);
                    novedadDTO.setIdAdministradora(rst.getInt("id_administradora"));
                    novedadDTO.setCodAdministradora(rst.getString("cod_administradora"));
                    novedadDTO.setNombreAdministradora(rst.getString("nombre_mostrar_adm"));                    
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones, novedadDTO);
                }
                //TAP
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones);
                    novedadDTO.setIdAdministradora(rst.getInt("id_administradora"));
                    novedadDTO.setCodAdministradora(rst.getString("cod_administradora"));
                    novedadDTO.setNombreAdministradora(rst.getString("nombre_mostrar_adm"));                    
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones, novedadDTO);
                }
                //VSP: several rows are collected into one record
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario.getIdNovedades())){
                    // A second VSP row extends the existing record's list. Example: a row for days
                    // 1-15 with 1000000 and a row for days 16-30 with 1200000 give one record with
                    // two variations, in the order the query returns them.
                    if(novedadesHashtable.containsKey(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario)){
                        NovedadDTO novedadDTO =  novedadesHashtable.get(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
                        Collection<VariacionSalarioVO> variacionesSalario = novedadDTO.getVariacionesVSP();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                            // integral is set only when the column has a value: 0 means false and
                            // any other number true. NULL leaves the VO's default.
                            if(rst.getString("integral") != null){
                                if(rst.getInt("integral") == 0)
                                    variacionSalarioVO.setIntegral(false);
                                else
                                    variacionSalarioVO.setIntegral(true);
                            }
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesVSP(variacionesSalario);
                            // Removing the record and putting it back leaves the key mapped to the
                            // same record.
                            novedadesHashtable.remove(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
                            novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario, novedadDTO);
                    }else{
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
                        Collection<VariacionSalarioVO> variacionesSalario = new ArrayList<VariacionSalarioVO> ();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        if(rst.getString("integral") != null){
                            if(rst.getInt("integral") == 0)
                                variacionSalarioVO.setIntegral(false);
                            else
                                variacionSalarioVO.setIntegral(true);
                        }
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesVSP(variacionesSalario); 
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario, novedadDTO);
                    }
                }
                //VST: several rows are collected into one record
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario.getIdNovedades())){
                    // VST collects its rows the same way as VSP, but does not read the integral
                    // column.
                    if(novedadesHashtable.containsKey(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario)){
                        NovedadDTO novedadDTO =  novedadesHashtable.get(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
                        Collection<VariacionSalarioVO> variacionesSalario = novedadDTO.getVariacionesVST();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesVST(variacionesSalario);
                            novedadesHashtable.remove(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
                            novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario, novedadDTO);
                    }else{
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
                        Collection<VariacionSalarioVO> variacionesSalario = new ArrayList<VariacionSalarioVO> ();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesVST(variacionesSalario); 
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario, novedadDTO);
                    }
                }
                //SLN: several rows are collected into one record
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getIdNovedades())){
                    if(novedadesHashtable.containsKey(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)){
                        NovedadDTO novedadDTO =  novedadesHashtable.get(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
                        Collection<VariacionSalarioVO> variacionesSalario = novedadDTO.getVariacionesSLN();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesSLN(variacionesSalario);
                        // For SLN the record's IBC is overwritten by each row, so it ends as the
                        // valor of the last SLN row read. Example: rows with 500000 then 700000
                        // leave 700000, while the list keeps both.
                        novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                            novedadesHashtable.remove(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
                            novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada, novedadDTO);
                    }else{
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
                        Collection<VariacionSalarioVO> variacionesSalario = new ArrayList<VariacionSalarioVO> ();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesSLN(variacionesSalario); 
                        novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada, novedadDTO);
                    }
                }
                //COM: several rows are collected into one record
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.COMComision.getIdNovedades())){
                    if(novedadesHashtable.containsKey(NovedadesCotizanteEnPlanillaType.COMComision)){
                        NovedadDTO novedadDTO =  novedadesHashtable.get(NovedadesCotizanteEnPlanillaType.COMComision);
                        Collection<VariacionSalarioVO> variacionesSalario = novedadDTO.getVariacionesCOM();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesCOM(variacionesSalario);
                        // COM keeps the last row's valor as its IBC, the same way as SLN.
                        novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                            novedadesHashtable.remove(NovedadesCotizanteEnPlanillaType.COMComision);
                            novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.COMComision, novedadDTO);
                    }else{
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.COMComision);
                        Collection<VariacionSalarioVO> variacionesSalario = new ArrayList<VariacionSalarioVO> ();
                        VariacionSalarioVO variacionSalarioVO = new VariacionSalarioVO();
                        variacionSalarioVO.setDiaInicial(rst.getInt("dia_inicial"));
                        variacionSalarioVO.setDiaFinal(rst.getInt("dia_final"));
                        variacionSalarioVO.setNuevoSalario(rst.getLong("valor"));
                        variacionesSalario.add(variacionSalarioVO);
                        novedadDTO.setVariacionesCOM(variacionesSalario); 
                        novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.COMComision, novedadDTO);                
                    }
                }
                //IGE
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad);
                    novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                    // IGE takes its percentage from the tarifa column and keeps both the reported
                    // valor and the ibc_calculado column.
                    novedadDTO.setPorcentajeIGE(rst.getBigDecimal("tarifa"));
                    novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                    novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                    novedadDTO.setIbcCalculadoNovedad(rst.getBigDecimal("ibc_calculado"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad, novedadDTO);
                }
                //LMA
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad);
                    // LMA has no percentage; it keeps the days, the reported valor and the
                    // calculated IBC.
                    novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                    novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                    novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                    novedadDTO.setIbcCalculadoNovedad(rst.getBigDecimal("ibc_calculado"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad, novedadDTO);
                }
                //VAC
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.VACVacaciones.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VACVacaciones);
                    novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                    novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                    // VAC and LR store the same four fields, each under its own type key.
                    novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                    novedadDTO.setIbcCalculadoNovedad(rst.getBigDecimal("ibc_calculado"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VACVacaciones, novedadDTO);
                }
                //LR
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA);
                    novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                    novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                    novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                    novedadDTO.setIbcCalculadoNovedad(rst.getBigDecimal("ibc_calculado"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA, novedadDTO);
                }
                //AVP
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario.getIdNovedades())){
                    NovedadDTO novedadDTO = new NovedadDTO();
                    novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario);
                    // AVP amounts are read as long, so NULL columns become 0.
                    novedadDTO.setAporteAportante(rst.getLong("aporte_vol_apte"));
                    novedadDTO.setAporteCotizante(rst.getLong("aporte_vol_czte"));
                    novedadDTO.setValorNoRetenido(rst.getLong("valor_no_retenido"));
                    novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario, novedadDTO);
                }
                //VCT 
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getIdNovedades())){
                    logger.debug("id_novedad:" + idNovedad + "VCT");
                        NovedadDTO novedadDTO = new NovedadDTO();
                        // VCT keeps only the day range.
                        novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                        novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo);
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo, novedadDTO);
                    }
                //IRP 
                if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getIdNovedades())){
                    logger.debug("id_novedad:" + idNovedad + "IRP");
                        NovedadDTO novedadDTO = new NovedadDTO();
                        novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional);
                        // IRP stores the same IBC, day range and calculated IBC as IGE, but no
                        // percentage.
                        novedadDTO.setIbcNovedad(rst.getBigDecimal("valor"));
                        novedadDTO.setDiaInicial(rst.getInt("dia_inicial"));
                        novedadDTO.setDiaFinal(rst.getInt("dia_final"));
                        novedadDTO.setIbcCalculadoNovedad(rst.getBigDecimal("ibc_calculado"));
                        novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional, novedadDTO);
                    }	
                    //COR
                    if(idNovedad.equals(NovedadesCotizanteEnPlanillaType.CORCorreccion.getIdNovedades())){
                        logger.debug("id_novedad:" + idNovedad + "COR");
                            NovedadDTO novedadDTO = new NovedadDTO();
                            novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.CORCorreccion);
                            // COR stores its correction kind in valor_archivo. The value is
                            // trimmed before it is mapped through TipoRegistroMNType, and a NULL
                            // leaves the kind unset.
                            String codTipoCorreccion =  rst.getString("valor_archivo");
                            if(codTipoCorreccion != null)
                                novedadDTO.setTipoCorreccion(TipoRegistroMNType.getTipoRegistroMNTypeByCodigoBD(codTipoCorreccion.trim()));
                            novedadesHashtable.put(NovedadesCotizanteEnPlanillaType.CORCorreccion, novedadDTO);
                        }	
            }// while
            // Hashtable.elements has no defined order, so callers cannot rely on the order of the
            // returned novelties.
            if(novedadesHashtable.size() > 0){
                Enumeration<NovedadDTO> enumNovedades = novedadesHashtable.elements();
                while(enumNovedades.hasMoreElements()){
                    NovedadDTO novedad = enumNovedades.nextElement();
                        novedades.add(novedad);
                }
            }
        } catch (SQLException se) {
           throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);           
        }finally{
            if (rst != null) {
                try { rst.close(); } 
                catch (SQLException se) { logger.warn(se); }
            }
            if (ps != null) {
                try { ps.close(); } 
                catch (SQLException se) { logger.warn(se); }
            }
        }
        return novedades;
    }

	/**
	 * Consulta los campos que se muestran en la grilla de la pagina de resumen de
	 * cotizantes.
	 */
	public PagedTableDTO<ResumenPlanillaCotizanteDTO> consultarResumenCotizantePlanilla(
			final ResumenCotizantePlanillaFilterDTO resumenCotizantePlanillaFilterDTO, final Integer numPagina,
			final Integer numRegs) throws ApplicationException {
		// Builds a data statement and a count statement from copies of the summary templates with
		// the same filters. It runs the paged query, then the count, and fills a PagedTableDTO.
		// When no document number is given and the sheet's forma de elaboración is ARCHIVO, no
		// query runs and the table is returned empty with no count set.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		OraclePreparedStatement psCount = null;
		ResultSet rstCount = null;
		final PagedTableDTO<ResumenPlanillaCotizanteDTO> resumenPlanillaCotizante =
				new PagedTableDTO<ResumenPlanillaCotizanteDTO>();

		try {
			// These locals shadow the fields of the same name. Copying keeps the appended filters
			// out of the shared templates, which would otherwise grow on every call.
			final StringBuilder SQLInformacionResumen = new StringBuilder(this.SQLInformacionResumen);
			final StringBuilder SQLInformacionResumenCount = new StringBuilder(this.SQLInformacionResumenCount);
			SQLInformacionResumen.append(" AND g.forma_elaboracion=:forma_elaboracion ");
			SQLInformacionResumenCount.append(" AND g.forma_elaboracion=:forma_elaboracion ");
			SQLInformacionResumen.append(" AND a.id_soi_planilla=:id_soi_planilla ");
			SQLInformacionResumenCount.append(" AND a.id_soi_planilla=:id_soi_planilla ");

			// Only contributors with no correction mark or with mark R are summarised, so the C
			// and A rows of a correction are excluded.
			SQLInformacionResumen.append(" AND (a.correccion_mn is null or a.correccion_mn='R') ");
			SQLInformacionResumenCount.append(" AND (a.correccion_mn is null or a.correccion_mn='R') ");

			// The document type filter is applied only when a code is given; both statements get
			// the same condition so the total stays consistent.
			if (resumenCotizantePlanillaFilterDTO.getCodigoTipoDocuemntoCotizante() != null) {
				SQLInformacionResumen.append(" AND d.codigo =:codTpIdentificacion ");
				SQLInformacionResumenCount.append("  AND d.codigo =:codTpIdentificacion ");
			}

			boolean consultaNumeroIdentificacion = false;
			boolean consultaRetornaInformacion = true;
			// A non-blank document number narrows the summary to that contributor. Without one,
			// sheets built from a file (FormaElaboracionType.ARCHIVO) return nothing instead of
			// listing every contributor; other forms list them all.
			if (resumenCotizantePlanillaFilterDTO.getNumeroDocumentoCotizante() != null
					&& resumenCotizantePlanillaFilterDTO.getNumeroDocumentoCotizante().trim().length() > 0) {
				SQLInformacionResumen.append(" AND a.numero_identificacion=:numero_identificacion ");
				SQLInformacionResumenCount.append(" AND a.numero_identificacion=:numero_identificacion ");
				consultaNumeroIdentificacion = true;
			} else if (resumenCotizantePlanillaFilterDTO.getIdFormaElaboracion().equals(
					FormaElaboracionType.ARCHIVO.getIdFormaElaboracion())) {
				consultaRetornaInformacion = false;
			}

			if (consultaRetornaInformacion) {
				final Connection conn = getConnection();

				// ORDER BY is added only to the data query, and only for the three known field
				// names, compared case-insensitively. The direction text comes from fixed
				// literals, not from the filter. Any other field name leaves the rows without an
				// ORDER BY.
				if (resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento() != null
						&& resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().trim().length() > 0) {
					String orderBase = null;
					if (resumenCotizantePlanillaFilterDTO.isAscendente()) {
						orderBase = " asc ";
					} else {
						orderBase = " desc ";
					}

					if (resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().equalsIgnoreCase("order_nombre")) {
						SQLInformacionResumen.append(" ORDER BY  a.primer_nombre " + orderBase + ", a.segundo_nombre "
								+ orderBase);
					}
					if (resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().equalsIgnoreCase("order_apellido")) {
						SQLInformacionResumen.append(" ORDER BY  a.primer_apellido " + orderBase + ", a.segundo_apellido "
								+ orderBase);
					}
					if (resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().equalsIgnoreCase(
							"order_identificacion")) {
						SQLInformacionResumen.append(" ORDER BY  a.numero_identificacion " + orderBase);
					}
				}

				logger.info(SQLInformacionResumen.toString());
				// The ORDER BY ends up inside the innermost select, before rownum is assigned, so
				// each page is a slice of the sorted list.
				final StringBuilder sentence = new StringBuilder().append(SQLInformacionResumenExternoUp.toString())
						.append(SQLInformacionResumen.toString()).append(SQLInformacionResumenExternoDown.toString());

				ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
				psCount = (OraclePreparedStatement) conn
						.prepareStatement(SQLInformacionResumenCount.toString());

				// Named binds are set on both statements with the same values, because both texts
				// carry the same filter placeholders.
				ps.setIntAtName("forma_elaboracion", resumenCotizantePlanillaFilterDTO.getIdFormaElaboracion());
				psCount.setIntAtName("forma_elaboracion", resumenCotizantePlanillaFilterDTO.getIdFormaElaboracion());

				ps.setLongAtName("id_soi_planilla", resumenCotizantePlanillaFilterDTO.getIdPlanilla());
				psCount.setLongAtName("id_soi_planilla", resumenCotizantePlanillaFilterDTO.getIdPlanilla());

				if (resumenCotizantePlanillaFilterDTO.getCodigoTipoDocuemntoCotizante() != null) {
					ps.setStringAtName("codTpIdentificacion", resumenCotizantePlanillaFilterDTO
							.getCodigoTipoDocuemntoCotizante());
					psCount.setStringAtName("codTpIdentificacion", resumenCotizantePlanillaFilterDTO
							.getCodigoTipoDocuemntoCotizante());
				}

				if (consultaNumeroIdentificacion) {
					// The document number is uppercased before binding, so it matches only numbers
					// stored in upper case.
					ps.setStringAtName("numero_identificacion", resumenCotizantePlanillaFilterDTO
							.getNumeroDocumentoCotizante().toUpperCase());
					psCount.setStringAtName("numero_identificacion", resumenCotizantePlanillaFilterDTO
							.getNumeroDocumentoCotizante().toUpperCase());

				}

				// Same 1-based paging as the contributor listing. Example: page 2 with 15 rows
				// gives regInicial 15 and regFinal 30. The count statement has no paging binds.
				final int regFinal = numPagina.intValue() * numRegs.intValue();
				final int regInicial = numRegs.intValue() * (numPagina.intValue() - 1);
				logger.info("- regFinal " + regFinal);
				logger.info("- regInicial " + regInicial);
				ps.setIntAtName("regFinal", regFinal);
				ps.setIntAtName("regInicial", regInicial);

				ResumenPlanillaCotizanteDTO resumenPlanillaCotizanteDTO;

				rst = ps.executeQuery();
				while (rst.next()) {
					resumenPlanillaCotizanteDTO = new ResumenPlanillaCotizanteDTO();

					resumenPlanillaCotizanteDTO.setIdCotizante(rst
							.getLong("id_soi_planilla_czte"));
					resumenPlanillaCotizanteDTO.setTipoIdentificacion(rst
							.getString("nombre_tp_documento"));
					resumenPlanillaCotizanteDTO.setNumeroIdentificacion(rst
							.getString("numero_identificacion"));

					// Names and surnames are each joined with one space. A missing first part
					// leaves a leading space; for example, a NULL first name and a second name of
					// LUIS give " LUIS".
					final StringBuilder nombre = new StringBuilder();
					if (rst.getString("primer_nombre") != null) {
						nombre.append(rst.getString("primer_nombre"));
					}

					if (rst.getString("segundo_nombre") != null) {
						nombre.append(" ");
						nombre.append(rst.getString("segundo_nombre"));
					}
					resumenPlanillaCotizanteDTO.setNombre(nombre.toString());

					final StringBuilder apellido = new StringBuilder();
					if (rst.getString("primer_apellido") != null) {
						apellido.append(rst.getString("primer_apellido"));
					}

					if (rst.getString("segundo_apellido") != null) {
						apellido.append(" ");
						apellido.append(rst.getString("segundo_apellido"));
					}
					resumenPlanillaCotizanteDTO.setApellido(apellido.toString());

					resumenPlanillaCotizanteDTO.setTipoCotizante(rst
							.getString("nombre_tp_cotizante"));

					resumenPlanillaCotizanteDTO.setSubtipoCotizante(rst
							.getString("nombre_subtp_cotizante"));

					// Missing totals are shown as zero rather than null, so the grid always
					// receives a number.
					if (rst.getBigDecimal("total_sena") != null) {
						resumenPlanillaCotizanteDTO.setSena(rst
								.getBigDecimal("total_sena"));
					} else {
						resumenPlanillaCotizanteDTO.setSena(BigDecimal.ZERO);
					}

					if (rst.getBigDecimal("total_ccf") != null) {
						resumenPlanillaCotizanteDTO.setCcf(rst
								.getBigDecimal("total_ccf"));
					} else {
						resumenPlanillaCotizanteDTO.setCcf(BigDecimal.ZERO);
					}

					if (rst.getBigDecimal("total_icbf") != null) {
						resumenPlanillaCotizanteDTO.setIcbf(rst
								.getBigDecimal("total_icbf"));
					} else {
						resumenPlanillaCotizanteDTO.setIcbf(BigDecimal.ZERO);
					}

					// The parafiscal total defaults to 0 so that the overall total below can
					// always be added.
					BigDecimal total_pf = BigDecimal.valueOf(0);
					if (rst.getBigDecimal("total_pf") != null) {
						total_pf = rst.getBigDecimal("total_pf");
					}
					resumenPlanillaCotizanteDTO.setTotalParafiscales(total_pf);

					if (rst.getBigDecimal("aporte_afp") != null) {
						resumenPlanillaCotizanteDTO.setPension(rst
								.getBigDecimal("aporte_afp"));
					} else {
						resumenPlanillaCotizanteDTO.setPension(BigDecimal.ZERO);
					}

					BigDecimal fssol = BigDecimal.valueOf(0);
					if (rst.getBigDecimal("aporte_fssol") != null) {
						fssol = rst.getBigDecimal("aporte_fssol");
					}

					BigDecimal fssub = BigDecimal.valueOf(0);
					if (rst.getBigDecimal("aporte_fssub") != null) {
						fssub = rst.getBigDecimal("aporte_fssub");
					}

					// FSP is the sum of the solidarity and subsistence contributions, each taken
					// as 0 when NULL. Example: 1500 + 1200 = 2700.
					final BigDecimal totalFsp = fssol.add(fssub);
					resumenPlanillaCotizanteDTO.setFsp(totalFsp);

					if (rst.getBigDecimal("total_eps") != null) {
						resumenPlanillaCotizanteDTO.setSalud(rst
								.getBigDecimal("total_eps"));
					} else {
						resumenPlanillaCotizanteDTO.setSalud(BigDecimal.ZERO);
					}

					if (rst.getBigDecimal("total_arp") != null) {
						resumenPlanillaCotizanteDTO.setArp(rst
								.getBigDecimal("total_arp"));
					} else {
						resumenPlanillaCotizanteDTO.setArp(BigDecimal.ZERO);
					}

					BigDecimal total_ss = BigDecimal.valueOf(0);
					if (rst.getBigDecimal("total_ss") != null) {
						total_ss = rst.getBigDecimal("total_ss");
					}
					resumenPlanillaCotizanteDTO.setTotalSeguridadSocial(total_ss);

					// The overall total is the parafiscal total plus the social security total.
					// Example: total_pf 40000 and total_ss 160000 give 200000. Pension, FSP, salud
					// and the other columns are shown separately and are not added again here.
					final BigDecimal valorTotal = total_pf.add(total_ss);
					resumenPlanillaCotizanteDTO.setTotalAportes(valorTotal);
					// Logs each contributor's figures at info level, one line per subsystem.
					logger.info(new StringBuilder().append("[Cotizante][")
							.append(resumenPlanillaCotizanteDTO.getIdCotizante())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Pension][")
							.append(resumenPlanillaCotizanteDTO.getPension())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Fsp][")
							.append(resumenPlanillaCotizanteDTO.getFsp())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Salud][")
							.append(resumenPlanillaCotizanteDTO.getSalud())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Arp][")
							.append(resumenPlanillaCotizanteDTO.getArp())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Sena][")
							.append(resumenPlanillaCotizanteDTO.getSena())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Fsp][")
							.append(resumenPlanillaCotizanteDTO.getFsp())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Ccf][")
							.append(resumenPlanillaCotizanteDTO.getCcf())
							.append("]"));
					logger.info(new StringBuilder().append("\t[Icbf][")
							.append(resumenPlanillaCotizanteDTO.getIcbf())
							.append("]"));

					resumenPlanillaCotizante.add(resumenPlanillaCotizanteDTO);
				}

				// The count runs after the data rows and uses the same filters. If it returns no
				// row, the count on the table stays unset.
				rstCount = psCount.executeQuery();
				if (rstCount.next()) {
					resumenPlanillaCotizante.setNumeroRegistros(rstCount.getLong(1));
				}
			}
		} catch (final SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Each of the four resources is closed in its own try, so a failed close does not
			// prevent the others from closing.
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (rstCount != null) {
				try {
					rstCount.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (psCount != null) {
				try {
					psCount.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
		return resumenPlanillaCotizante;
	}

	/*
	 * Cuenta los cotizantes
	 */
	private StringBuilder SQLConsultarCount = new StringBuilder()
			.append("select count(1) from soi_planilla_czte")
			.append(" where id_soi_planilla= :id_soi_planilla");

	/**
	 * Counts every row of soi_planilla_czte for the planilla, with no joins, no vigente check and
	 * no correction filter, so correction rows are included. The id is not validated here. Returns
	 * 0 if the query yields no row.
	 */
	public Long consultarCantidadDeCotizantes(final Long idSoiPlanilla) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Long cantidad = 0L;
		try {
			final Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQLConsultarCount.toString());

			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);

			rst = ps.executeQuery();
			if (rst.next()) {
				cantidad = rst.getLong(1);
			}
		}

		catch (final SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
		return cantidad;
	}

	/**
	 * Returns the planilla's contributors with a given identification number, mapped inline
	 * instead of through the shared mappers. Every subsystem goes into the map regardless of its
	 * data, administradora names come from lookups by id, and no correction rows or principal
	 * identification fields are read. Returns an empty collection when nothing matches.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantePorPlanillaNumIdentificacion(
			Long idSoiPlanilla, String numIdentificacion)
			throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();

		Collection<PlanillaCotizanteDTO> planillaCotizanteDTOCollection = new ArrayList<PlanillaCotizanteDTO>();
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		StringBuilder sqlFinal = new StringBuilder();
		try {
			Connection conn = this.getConnection();
			// append copies the base text into the new builder, so the shared template is not
			// modified.
			sqlFinal.append(SQLInformacionCotizanteBase).append(
					" AND a.id_soi_planilla=:id_soi_planilla ");

			sqlFinal.append(" and a.numero_identificacion = :pidentificacion");
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlFinal
					.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);

			ps.setStringAtName("pidentificacion", numIdentificacion);
			rst = ps.executeQuery();
			DatosBasicosCotizanteVO datosBasicosCotizanteVO = null;
			while (rst.next()) {

				// Only the id and group are set on the DTO itself; there is no web id, secuencia
				// or law flags here.
				planillaCotizanteDTO = new PlanillaCotizanteDTO();
				planillaCotizanteDTO.setIdSoiCotizante(rst
						.getLong("id_soi_planilla_czte"));
				planillaCotizanteDTO.setIdWebSlnComCotizante(rst
						.getInt("ID_GRUPO_COTIZANTE"));

				// Cotizante
				datosBasicosCotizanteVO = new DatosBasicosCotizanteVO();
				datosBasicosCotizanteVO.setSalario(rst
						.getBigDecimal("salario"));
				// salario_integral uses the same rule as the mappers: 1 is true, and anything
				// else, including NULL, is false.
				Integer salarioIntegral = rst.getInt("salario_integral");
				if (salarioIntegral.equals(1)) {
					datosBasicosCotizanteVO.setSalarioIntegral(true);
				} else {
					datosBasicosCotizanteVO.setSalarioIntegral(false);
				}
				datosBasicosCotizanteVO.setPrimerNombre(rst
						.getString("primer_nombre"));
				datosBasicosCotizanteVO.setSegundoNombre(rst
						.getString("segundo_nombre"));
				datosBasicosCotizanteVO.setPrimerApellido(rst
						.getString("primer_apellido"));
				datosBasicosCotizanteVO.setSegundoApellido(rst
						.getString("segundo_apellido"));
				// The optional ids are set only when not NULL, so they stay unset rather than 0.
				if (rst.getBigDecimal("id_soi_departamento") != null) {
					datosBasicosCotizanteVO.setIdDepartamento(rst
							.getInt("id_soi_departamento"));
				}
				datosBasicosCotizanteVO.setCodDepartamento(rst
						.getString("cod_soi_dpto"));
				if (rst.getBigDecimal("id_soi_municipio") != null) {
					datosBasicosCotizanteVO.setIdMunicipio(rst
							.getInt("id_soi_municipio"));
				}
				datosBasicosCotizanteVO.setCodMunicipio(rst
						.getString("cod_municipio"));
				datosBasicosCotizanteVO.setCodSCExtranjeria(rst
						.getString("cod_subtp_cotizante_ext"));
				if (rst.getBigDecimal("id_soi_subtp_cotizante_ext") != null) {
					datosBasicosCotizanteVO.setIdSCExtranjeria(rst
							.getInt("id_soi_subtp_cotizante_ext"));
				}
				datosBasicosCotizanteVO.setCodSubtipoCotizante(rst
						.getString("cod_subtp_cotizante"));
				if (rst.getBigDecimal("id_soi_subtp_cotizante") != null) {
					datosBasicosCotizanteVO.setIdSubtipoCotizante(rst
							.getInt("id_soi_subtp_cotizante"));
				}
				datosBasicosCotizanteVO.setCodTipoCotizante(rst
						.getString("cod_tp_cotizante"));
				if (rst.getBigDecimal("id_soi_tp_cotizante") != null) {
					datosBasicosCotizanteVO.setIdTipoCotizante(rst
							.getInt("id_soi_tp_cotizante"));
				}
				datosBasicosCotizanteVO.setNroIdentificacion(rst
						.getString("numero_identificacion"));
				datosBasicosCotizanteVO.setCodTipoIdentificacion(rst
						.getString("cod_tp_identificacion"));
				if (rst.getBigDecimal("id_soi_tp_identificacion") != null) {
					datosBasicosCotizanteVO.setIdTipoIdentificacion(rst
							.getInt("id_soi_tp_identificacion"));
				}
				datosBasicosCotizanteVO.setDscTipoCotizante(rst
						.getString("nombre_tp_cotizante"));
				datosBasicosCotizanteVO.setDscSubTipoCotizante(rst
						.getString("nombre_subtp_cotizante"));
				datosBasicosCotizanteVO.setNombreDepartamento(rst
						.getString("nombre_departamento"));
				datosBasicosCotizanteVO.setNombreMunicipio(rst
						.getString("nombre_municipio"));

				// Se obtienen novedades
				Collection<NovedadDTO> novedades = consultarNovedades(planillaCotizanteDTO
						.getIdSoiCotizante());
				planillaCotizanteDTO.setNovedades(novedades);

				Map<TipoSubSistemasType, AporteSubsistemaVO> mapaAportes = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();

				// APORTES
				AporteSubsistemaVO aporteSubsistemaVOMINEDU = new AporteSubsistemaVO();
				aporteSubsistemaVOMINEDU
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_MINEDU);
				// The name lookup runs only when an administradora id exists and uses getNombre
				// for every subsystem in this method. ICBF gets no name lookup.
				if (rst.getBigDecimal("id_administradora_men") != null) {
					if (rst.getBigDecimal("id_administradora_men") != null) {
						aporteSubsistemaVOMINEDU.setIdAdministradora(rst
								.getInt("id_administradora_men"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(aporteSubsistemaVOMINEDU
									.getIdAdministradora());
					aporteSubsistemaVOMINEDU
							.setNombreAdministradora(administradora.getNombre());
				}
				aporteSubsistemaVOMINEDU.setCodigoAdministradora(rst
						.getString("cod_administradora_men"));
				aporteSubsistemaVOMINEDU.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_men"));
				aporteSubsistemaVOMINEDU.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_men"));
				aporteSubsistemaVOMINEDU.setIbcSubsistema(rst
						.getBigDecimal("ibc_men"));
				if (rst.getBigDecimal("numero_dias_men") != null) {
					aporteSubsistemaVOMINEDU.setNroDiasSubsistema(rst
							.getInt("numero_dias_men"));
				}
				// Added unconditionally, so callers receive an entry for every subsystem even when
				// all its columns are NULL.
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_MINEDU,
						aporteSubsistemaVOMINEDU);

				AporteSubsistemaVO aporteSubsistemaVOESAP = new AporteSubsistemaVO();
				aporteSubsistemaVOESAP
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ESAP);
				if (rst.getBigDecimal("id_administradora_esap") != null) {
					if (rst.getBigDecimal("id_administradora_esap") != null) {
						aporteSubsistemaVOESAP.setIdAdministradora(rst
								.getInt("id_administradora_esap"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(aporteSubsistemaVOESAP
									.getIdAdministradora());
					aporteSubsistemaVOESAP
							.setNombreAdministradora(administradora.getNombre());
				}
				aporteSubsistemaVOESAP.setCodigoAdministradora(rst
						.getString("cod_administradora_esap"));
				aporteSubsistemaVOESAP.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_esap"));
				aporteSubsistemaVOESAP.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_esap"));
				aporteSubsistemaVOESAP.setIbcSubsistema(rst
						.getBigDecimal("ibc_esap"));
				// ESAP days use getInt directly here, so NULL becomes 0, while the other
				// subsystems keep the NULL check.
				aporteSubsistemaVOESAP.setNroDiasSubsistema(rst
						.getInt("nro_dias_esap"));
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ESAP,
						aporteSubsistemaVOESAP);

				AporteSubsistemaVO aporteSubsistemaVOICBF = new AporteSubsistemaVO();
				aporteSubsistemaVOICBF
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);
				if (rst.getBigDecimal("id_administradora_icbf") != null) {
					aporteSubsistemaVOICBF.setIdAdministradora(rst
							.getInt("id_administradora_icbf"));
				}
				aporteSubsistemaVOICBF.setCodigoAdministradora(rst
						.getString("cod_administradora_icbf"));
				aporteSubsistemaVOICBF.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_icbf"));
				aporteSubsistemaVOICBF.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_icbf"));
				aporteSubsistemaVOICBF.setIbcSubsistema(rst
						.getBigDecimal("ibc_icbf"));
				if (rst.getBigDecimal("numero_dias_icbf") != null) {
					aporteSubsistemaVOICBF.setNroDiasSubsistema(rst
							.getInt("numero_dias_icbf"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ICBF,
						aporteSubsistemaVOICBF);

				AporteSubsistemaVO aporteSubsistemaVOSENA = new AporteSubsistemaVO();
				aporteSubsistemaVOSENA
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SENA);
				if (rst.getBigDecimal("id_administradora_sena") != null) {
					if (rst.getBigDecimal("id_administradora_sena") != null) {
						aporteSubsistemaVOSENA.setIdAdministradora(rst
								.getInt("id_administradora_sena"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(aporteSubsistemaVOSENA
									.getIdAdministradora());
					aporteSubsistemaVOSENA
							.setNombreAdministradora(administradora.getNombre());
				}
				aporteSubsistemaVOSENA.setCodigoAdministradora(rst
						.getString("cod_administradora_sena"));
				aporteSubsistemaVOSENA.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_sena"));
				aporteSubsistemaVOSENA.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_sena"));
				aporteSubsistemaVOSENA.setIbcSubsistema(rst
						.getBigDecimal("ibc_sena"));
				if (rst.getBigDecimal("numero_dias_sena") != null) {
					aporteSubsistemaVOSENA.setNroDiasSubsistema(rst
							.getInt("numero_dias_sena"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SENA,
						aporteSubsistemaVOSENA);

				AporteSubsistemaVO aporteSubsistemaVOCCF = new AporteSubsistemaVO();
				aporteSubsistemaVOCCF
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_CCF);
				if (rst.getBigDecimal("id_administradora_ccf") != null) {
					if (rst.getBigDecimal("id_administradora_ccf") != null) {
						aporteSubsistemaVOCCF.setIdAdministradora(rst
								.getInt("id_administradora_ccf"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(aporteSubsistemaVOCCF
									.getIdAdministradora());
					aporteSubsistemaVOCCF
							.setNombreAdministradora(administradora.getNombre());
				}
				aporteSubsistemaVOCCF.setCodigoAdministradora(rst
						.getString("cod_administradora_ccf"));
				aporteSubsistemaVOCCF.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_ccf"));
				aporteSubsistemaVOCCF.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_ccf"));
				aporteSubsistemaVOCCF
						.setIbcSubsistema(rst.getBigDecimal("ibc_ccf"));
				if (rst.getBigDecimal("numero_dias_ccf") != null) {
					aporteSubsistemaVOCCF.setNroDiasSubsistema(rst
							.getInt("numero_dias_ccf"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_CCF,
						aporteSubsistemaVOCCF);

				// ARP reads its figures and code first; its name is looked up by id only when
				// id_administradora_arp is present.
				AporteSubsistemaVO aporteSubsistemaVOARP = new AporteSubsistemaVO();
				aporteSubsistemaVOARP
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ARP);

				aporteSubsistemaVOARP.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_arp"));
				aporteSubsistemaVOARP.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_arp"));
				aporteSubsistemaVOARP.setCodClaseRiesgo(rst
						.getString("cod_riesgo_clase"));
				if (rst.getBigDecimal("id_soi_riesgo_clase") != null) {
					aporteSubsistemaVOARP.setIdClaseRiesgo(rst
							.getInt("id_soi_riesgo_clase"));
				}

				aporteSubsistemaVOARP
						.setIbcSubsistema(rst.getBigDecimal("ibc_arp"));
				if (rst.getBigDecimal("numero_dias_arp") != null) {
					aporteSubsistemaVOARP.setNroDiasSubsistema(rst
							.getInt("numero_dias_arp"));
				}
				aporteSubsistemaVOARP.setCentroTrabajo(rst
						.getString("centro_trabajo"));

				aporteSubsistemaVOARP.setCodigoAdministradora(rst
						.getString("cod_administradora_arp"));

				if (rst.getBigDecimal("id_administradora_arp") != null) {
					if (rst.getBigDecimal("id_administradora_arp") != null) {
						aporteSubsistemaVOARP.setIdAdministradora(rst
								.getInt("id_administradora_arp"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(aporteSubsistemaVOARP
									.getIdAdministradora());
					aporteSubsistemaVOARP
							.setNombreAdministradora(administradora.getNombre());
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ARP,
						aporteSubsistemaVOARP);
				AporteSubsistemaVO aporteSubsistemaVOSALUD = new AporteSubsistemaVO();
				aporteSubsistemaVOSALUD
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SALUD);

				// Salud keeps the IGE and LMA authorization numbers and values whether or not they
				// are NULL.
				aporteSubsistemaVOSALUD.setValorAutorizacionLMA(rst
						.getBigDecimal("vlr_autorizacion_lma"));
				aporteSubsistemaVOSALUD.setNroAutorizacionLMA(rst
						.getString("nro_autorizacion_lma"));
				aporteSubsistemaVOSALUD.setValorAutorizacionIGE(rst
						.getBigDecimal("vlr_autorizacion_ige"));
				aporteSubsistemaVOSALUD.setNroAutorizacionIGE(rst
						.getString("nro_autorizacion_ige"));

				aporteSubsistemaVOSALUD.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_eps"));
				if (rst.getBigDecimal("aporte_eps") != null) {
					aporteSubsistemaVOSALUD.setValorAporteSubsistema(rst
							.getBigDecimal("aporte_eps"));
				}

				if (rst.getBigDecimal("upc_eps") != null) {
					aporteSubsistemaVOSALUD.setValorUPC(rst
							.getBigDecimal("upc_eps"));
				}

				if (rst.getBigDecimal("id_administradora_eps") != null) {
					if (rst.getBigDecimal("id_administradora_eps") != null) {
						aporteSubsistemaVOSALUD.setIdAdministradora(rst
								.getInt("id_administradora_eps"));
					}
					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(aporteSubsistemaVOSALUD
									.getIdAdministradora());
					aporteSubsistemaVOSALUD
							.setNombreAdministradora(administradora.getNombre());
				}
				aporteSubsistemaVOSALUD.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_eps"));
				aporteSubsistemaVOSALUD
						.setIbcSubsistema(rst.getBigDecimal("ibc_eps"));
				if (rst.getBigDecimal("numero_dias_eps") != null) {
					aporteSubsistemaVOSALUD.setNroDiasSubsistema(rst
							.getInt("numero_dias_eps"));
				}
				aporteSubsistemaVOSALUD.setCodigoAdministradora(rst
						.getString("cod_administradora_eps"));
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SALUD,
						aporteSubsistemaVOSALUD);

				AporteSubsistemaVO aporteSubsistemaVOPENSION = new AporteSubsistemaVO();

				aporteSubsistemaVOPENSION
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);
				// Pension's name is looked up by id before its figures are read; its code comes
				// only from cod_administradora_afp.
				if (rst.getBigDecimal("id_administradora_afp") != null) {
					if (rst.getBigDecimal("id_administradora_afp") != null) {
						aporteSubsistemaVOPENSION.setIdAdministradora(rst
								.getInt("id_administradora_afp"));
					}

					AdministradoraVO administradora = configuracionPlanillaConsultaCoherence
							.consultarAdministradora(aporteSubsistemaVOPENSION
									.getIdAdministradora());
					aporteSubsistemaVOPENSION
							.setNombreAdministradora(administradora.getNombre());
				}

				// The fund entries here carry no administradora name or code.
				AporteSubsistemaVO aporteSubsistemaVOFSPSubsistencia = new AporteSubsistemaVO();
				aporteSubsistemaVOFSPSubsistencia
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				aporteSubsistemaVOFSPSubsistencia.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_fssub"));
				aporteSubsistemaVOFSPSubsistencia.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_fssub"));

				aporteSubsistemaVOFSPSubsistencia.setIbcSubsistema(rst
						.getBigDecimal("ibc_fssub"));

				if (rst.getBigDecimal("numero_dias_fssub") != null) {
					aporteSubsistemaVOFSPSubsistencia.setNroDiasSubsistema(rst
							.getInt("numero_dias_fssub"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,
						aporteSubsistemaVOFSPSubsistencia);

				AporteSubsistemaVO aporteSubsistemaVOFSPSolidaridad = new AporteSubsistemaVO();
				aporteSubsistemaVOFSPSolidaridad
						.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				aporteSubsistemaVOFSPSolidaridad.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_fssol"));
				aporteSubsistemaVOFSPSolidaridad.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_fssol"));

				aporteSubsistemaVOFSPSolidaridad.setIbcSubsistema(rst
						.getBigDecimal("ibc_fssol"));
				if (rst.getBigDecimal("numero_dias_fssol") != null) {
					aporteSubsistemaVOFSPSolidaridad.setNroDiasSubsistema(rst
							.getInt("numero_dias_fssol"));
				}
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,
						aporteSubsistemaVOFSPSolidaridad);

				aporteSubsistemaVOPENSION.setValorAporteSubsistema(rst
						.getBigDecimal("aporte_afp"));
				aporteSubsistemaVOPENSION.setTarifaSubsistema(rst
						.getBigDecimal("tarifa_afp"));

				aporteSubsistemaVOPENSION.setIbcSubsistema(rst
						.getBigDecimal("ibc_afp"));
				if (rst.getBigDecimal("numero_dias_afp") != null) {
					aporteSubsistemaVOPENSION.setNroDiasSubsistema(rst
							.getInt("numero_dias_afp"));
				}
				aporteSubsistemaVOPENSION.setCodigoAdministradora(rst
						.getString("cod_administradora_afp"));

				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_PENSION,
						aporteSubsistemaVOPENSION);
				// Se copian los datos a PlanillaCotizanteDTO
				planillaCotizanteDTO
						.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO);
				planillaCotizanteDTO.setAportesSubsistemas(mapaAportes);

				// The day and IBC edit marks are read from the pf columns and then from the ss
				// columns, using the same setters.
				planillaCotizanteDTO.setMarcasEdicionDiasDesdeBD(rst
						.getString("marca_dia_pf"));
				planillaCotizanteDTO.setMarcasEdicionIBCDesdeBD(rst
						.getString("marca_ibc_pf"));

				planillaCotizanteDTO.setMarcasEdicionDiasDesdeBD(rst
						.getString("marca_dia_ss"));
				planillaCotizanteDTO.setMarcasEdicionIBCDesdeBD(rst
						.getString("marca_ibc_ss"));

				planillaCotizanteDTOCollection.add(planillaCotizanteDTO);
			}

		} catch (SQLException se) {

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

		}

		return planillaCotizanteDTOCollection;
	}

	/**
	 * Loads the contributors whose ids appear in a comma-separated list. Example: "12, 15" becomes
	 * "in ( ?, ?)", bound to "12" and "15" after trimming. Each row is mapped with no preset id,
	 * so the mapper reads the key from the row, and every row gets web id 0. A null list still
	 * produces one placeholder. Any exception is wrapped in SystemException.
	 */
	public Collection<PlanillaCotizanteDTO> consultarListaPlanillaCotizante(String idsListaCotizante) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst=null;
		Collection<PlanillaCotizanteDTO> resultado = new ArrayList<PlanillaCotizanteDTO>();
		String sQLInformacionCotizante =null;
		try
		{
			// Cada id de la lista separada por comas se enlaza como parametro
			String[] ids = idsListaCotizante == null ? new String[] { "" } : idsListaCotizante.split(",");
			// Placeholders are positional here, unlike the named binds used elsewhere, because
			// their number depends on the length of the list.
			StringBuilder marcadores = new StringBuilder();
			for (int i = 0; i < ids.length; i++) {
				marcadores.append(i == 0 ? "?" : ", ?");
			}
			Connection conn = getConnection();
			sQLInformacionCotizante = new StringBuilder(SQLInformacionCotizanteBase
					.toString()).append(" AND a.id_soi_planilla_czte in ( "+marcadores+")")
					.toString();
			ps = (OraclePreparedStatement) conn.prepareStatement(sQLInformacionCotizante.toString());
			for (int i = 0; i < ids.length; i++) {
				ps.setString(i + 1, ids[i].trim());
			}
			rst = ps.executeQuery();
			while(rst.next())
			{
				// The null id makes the mapper use each row's own key for its novelty and
				// correction lookups.
				resultado.add(extraerInformacionCotizanteDTO(null, rst, 0));
			}
		}
		catch(SQLException se)
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}catch(Exception se)
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(rst!=null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			if(ps!=null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
		return resultado;
	}

	/**
	 * Consulta paginada de la informacion basica de los cotizantes de una planilla.
	 * 
	 * @param idPlanilla
	 * @param numPagina
	 * @param numRegs
	 * @return
	 * @throws ApplicationException
	 */
	public PagedTableDTO<InformacionBasicaCotizanteDTO> consultarInfoBasicaCotizantePlanilla(Long idPlanilla, Integer numPagina, Integer numRegs) throws ApplicationException
	{
		// Pages the basic identity data of a planilla's contributors. Contributors without an
		// identification type are left out by the inner join. Paging is 1-based, as in the other
		// paged methods.
		OraclePreparedStatement ps = null;
		ResultSet rst=null;
		OraclePreparedStatement psCount = null;
		ResultSet rstCount=null;
		// Only the row list is filled; the total count on the table stays unset.
		PagedTableDTO<InformacionBasicaCotizanteDTO> resultado = new PagedTableDTO<InformacionBasicaCotizanteDTO>();
		InformacionBasicaCotizanteDTO dto=null;
		StringBuilder nombreCompletoCotizante=null;
		try
		{

			// The query is built inline with its own two rownum layers and selects the
			// identification type code as well as its display name.
			StringBuilder sql = new StringBuilder()
			.append("SELECT id_soi_planilla_czte, nombre_tp_documento, numero_identificacion, primer_nombre, segundo_nombre, ")
			.append("primer_apellido, segundo_apellido,cod_tp_documento  ")
			.append("FROM( ")
			.append("SELECT rownum rn,id_soi_planilla_czte, nombre_tp_documento, numero_identificacion, primer_nombre, segundo_nombre, ")
			.append("primer_apellido, segundo_apellido,cod_tp_documento  ")
			.append("FROM( ")
			.append("SELECT a.id_soi_planilla_czte, b.nombre_mostrar as nombre_tp_documento, a.numero_identificacion, a.primer_nombre, a.segundo_nombre, ")
			.append("a.primer_apellido, a.segundo_apellido, b.codigo as cod_tp_documento  ")
			.append("FROM soi_planilla_czte a, soi_tp_identificacion b ")
			.append("WHERE a.id_soi_tp_identificacion= b.id_soi_tp_identificacion ")
			.append(" AND a.id_soi_planilla=:id_soi_planilla ")
			.append(") b WHERE rownum <= :regFinal ) WHERE rn > :regInicial ");

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setLongAtName("id_soi_planilla", idPlanilla);
			// Example: page 1 with 25 rows gives regInicial 0 and regFinal 25, so rows 1 to 25.
			int regFinal=(numPagina.intValue()*numRegs.intValue());
			int regInicial=(numRegs.intValue()*(numPagina.intValue()-1));
			ps.setIntAtName("regFinal",regFinal );
			ps.setIntAtName("regInicial",regInicial );
			rst = ps.executeQuery();
			while(rst.next())
			{
				dto= new InformacionBasicaCotizanteDTO();
				dto.setIdCotizante(rst.getLong("id_soi_planilla_czte"));
				// The full name joins the four parts with single spaces and skips NULL parts.
				// Example: ANA, NULL, RUIZ, DIAZ gives "ANA RUIZ DIAZ". When the first name is
				// NULL, the text starts with a space.
				nombreCompletoCotizante = new StringBuilder();
				if(rst.getString("primer_nombre")!=null)
				{
					nombreCompletoCotizante.append(rst.getString("primer_nombre"));
				}
				if(rst.getString("segundo_nombre")!=null)
				{
					nombreCompletoCotizante.append(" "+rst.getString("segundo_nombre"));
				}
				if(rst.getString("primer_apellido")!=null)
				{
					nombreCompletoCotizante.append(" "+rst.getString("primer_apellido"));
				}
				if(rst.getString("segundo_apellido")!=null)
				{
					nombreCompletoCotizante.append(" "+rst.getString("segundo_apellido"));
				}
				dto.setNombreCompleto(nombreCompletoCotizante.toString());
				dto.setNombreTipoIdentificacion(rst.getString("nombre_tp_documento"));
				dto.setNumeroIdentificacion(rst.getString("numero_identificacion"));
				// The identification type code is returned next to its display name, so callers
				// get both without another lookup.
				dto.setCodTipoIdentificacion(rst.getString("cod_tp_documento"));
				
				resultado.add(dto);
			}
		}
		catch(SQLException se)
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(rst!=null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			if(ps!=null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
		return resultado;
	}

}
