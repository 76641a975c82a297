/*
 * Reads planillas and their totals from an Oracle schema through named-parameter
 * OraclePreparedStatement queries, and returns DTOs for the paged list, the detail of one
 * planilla, per-administradora totals, mora data and existence checks. Most SQL is kept in
 * StringBuilder fields; a method that adds conditions starts from a new builder, appends clauses,
 * and binds each name only when the clause that declares it was appended. The totals queries share
 * one aliased column layout across the pension, salud, ARP and PF tables joined with UNION ALL.
 * Each row is routed by its id_subsistema, with solidaridad and subsistencia folded into pension,
 * to a get* mapper that fills the subsystem DTO and derives its sums. The yearly resumen passes a
 * per-row choice to its mapper through the esPension and esSalud fields, so calls on one instance
 * must not overlap. SQLException is rethrown as SystemException, and each result set and statement
 * is closed in finally while the connection stays with CommonROE.
 */
package com.welvenex.pla.biz.roe;
import com.raltetix.common.jee.persistence.CommonROE;
import java.sql.Connection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.ResultSet;
import java.sql.SQLException;
import oracle.jdbc.OraclePreparedStatement;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaListadoDTO;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.model.PagedTableDTO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import java.util.Hashtable;
import java.util.Collection;
import java.util.HashMap;
import com.welvenex.pla.biz.transfer.PlanillaTotalSubSistemaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.transfer.DatosAportanteMoraDTO;
import com.welvenex.pla.biz.transfer.InformacionMoraDTO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import java.text.SimpleDateFormat;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.cfg.biz.transfer.NumeracionOperadorDTO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.FiltroConsultaPlanillaDTO;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Consultas de planillas: totales de planillas unificadas, listados paginados, informacion de
 * una planilla, totales de salud y riesgos, y consultas relacionadas.
 *
 * Builds the yearly DIAN subsystem summary query, runs it, and maps each result row into the
 * pension, health and other subsystem totals DTOs.
 *
 * Clase que implementa la interfaces de consultas sobre planillas
 */
public class OraclePlanillaConsultadaROE extends CommonROE 
 {
  /**
   * Raised by consultarResumenTotalesSubSistemaReporteAnualDian just before it maps a pension row,
   * read and cleared by getTotalResumenSubSistema. It carries state from the calling loop into the
   * mapper on this instance, so it holds true only for the duration of one row.
   */
  private boolean esPension = false;
  /**
   * Same hand-off as esPension, but for salud rows. While it is raised, getTotalResumenSubSistema
   * adds valor_upc and mora_upc into the cotizacion and mora totals, then resets it to false.
   */
  private boolean esSalud = false;
  /**
   * Logger de clase Oracle.
   */
  private static final Logger logger = Logger
      .getLogger(OraclePlanillaConsultadaROE.class.getName());
  /**
   * Totals of one planilla from the pen, sal, arp and pf tables, stacked with UNION ALL. Each
   * branch yields the same aliases in the same order and pads missing columns with null, because
   * UNION ALL pairs columns by position and the mappers read them by alias. nvl makes
   * num_afiliados_no_rep fall back to num_afiliados when the no-repeat count is null. The pf
   * branch takes id_subsistema from its own row, not from the administradora. The four binds
   * id_planilla_0 to id_planilla_3 receive the same id.
   */
  private static final StringBuilder SQL_CONSULTA_TOTALES =
    new StringBuilder("SELECT tpen.id_soi_planilla_total_pen id_total, ")
    .append("       tpen.id_soi_planilla           id_planilla, ")
    .append("       tpen.id_soi_administradora     id_administradora, ")
    .append("       tpen.codigo_administradora     cod_administradora, ")
    .append("       tpen.numero_identificacion     num_identificacion, ")
    .append("       tpen.numero_afiliados          num_afiliados, ")
    .append("       nvl(tpen.numero_afiliados_no_rep,tpen.numero_afiliados)   num_afiliados_no_rep,")
    .append("       tpen.valor_cotizacion_oblg     valor_cot_oblg, ")
    .append("       tpen.valor_cotizacion_vol_czte valor_cot_vol_czte, ")
    .append("       tpen.valor_cotizacion_vol_apte valor_cot_vol_apte, ")
    .append("       null                           valor_upc ,")
    .append("       null                           numero_autorizacion_inc,")
    .append("       null                           valor_autorizacion_inc,")
    .append("       null                           numero_autorizacion_lic,")
    .append("       null                           valor_autorizacion_lic,")
    .append("       tpen.valor_fsp_solidaridad     valor_fsp_sol,")
    .append("       tpen.valor_fsp_subsistencia    valor_fsp_sub,")
    .append("       tpen.mora_cotizacion_oblg      mora_cot_oblg,")
    .append("       tpen.mora_fsp_solidaridad      mora_fsp_sol,")
    .append("       tpen.mora_fsp_subsistencia     mora_fsp_sub,")
    .append("       null                           valor_neto_aportes,")
    .append("       null                           mora_upc,")
    .append("       null                           subtotal_aporte_coti,")
    .append("       null                           subtotal_aporte_upc,")
    .append("       null                           numero_planilla_saf,")
    .append("       null                           valor_planilla_saf,")
    .append("       null                           valor_saf_upc,")
    .append("       null                           pago_cotizacion_oblg,")
    .append("       null                           pago_upc,")
    .append("       null                           valor_fosyga,")
    .append("       tpen.valor_total_pago          valor_total_pago,")
    .append("       adm.nombre                     nombre_admin,")
    .append("       adm.nombre_soporte              nombre_soporte,")
    .append("       adm.id_soi_subsistema          id_subsistema")
    .append("  FROM soi_planilla_total_pen tpen, soi_administradora adm")
    .append(" WHERE tpen.id_soi_planilla = :id_planilla_0 ")
    .append("   and tpen.id_soi_administradora = adm.id_soi_administradora ")
    .append("UNION ALL ")
    .append("SELECT a.id_soi_planilla_total_sal id_total,")
    .append("       a.id_soi_planilla           id_planilla,")
    .append("       a.id_soi_administradora     id_administradora,")
    .append("       a.codigo_administradora     cod_administradora,")
    .append("       a.numero_identificacion     num_identificacion,")
    .append("       a.numero_afiliados          num_afiliados,")
    .append("       nvl(a.numero_afiliados_no_rep,a.numero_afiliados)   num_afiliados_no_rep,")
    .append("       a.valor_cotizacion_oblg     valor_cot_oblg,")
    .append("       null                        valor_cot_vol_czte,")
    .append("       null                        valor_cot_vol_apte,")
    .append("       a.valor_upc                 valor_upc,")
    .append("       a.numero_autorizacion_inc   numero_autorizacion_inc,")
    .append("       a.valor_autorizacion_inc    valor_autorizacion_inc,")
    .append("       a.numero_autorizacion_lic   numero_autorizacion_lic,")
    .append("       a.valor_autorizacion_lic    valor_autorizacion_lic,")
    .append("       null                        valor_fsp_sol,")
    .append("       null                        valor_fsp_sub,")
    .append("       a.mora_cotizacion_oblg      mora_cot_oblg,")
    .append("       null                        mora_fsp_sol,")
    .append("       null                        mora_fsp_sub,")
    .append("       a.valor_neto_aportes        valor_neto_aportes,")
    .append("       a.mora_upc                  mora_upc,")
    .append("       a.subtotal_aporte_coti      subtotal_aporte_coti,")
    .append("       a.subtotal_aporte_upc       subtotal_aporte_upc,")
    .append("       a.numero_planilla_saf       numero_planilla_saf,")
    .append("       a.valor_planilla_saf        valor_planilla_saf,")
    .append("       a.valor_saf_upc             valor_saf_upc,")
    .append("       a.pago_cotizacion_oblg      pago_cotizacion_oblg,")
    .append("       a.pago_upc                  pago_upc,")
    .append("       a.valor_fosyga              valor_fosyga,")
    .append("       a.valor_total_pago          valor_total_pago,")
    .append("       b.nombre                    nombre_admin,")
    .append("       b.nombre_soporte            nombre_soporte,")
    .append("       b.id_soi_subsistema         id_subsistema")
    .append("  from soi_planilla_total_sal a, soi_administradora b ")
    .append(" where a.id_soi_administradora = b.id_soi_administradora")
    .append("   AND id_soi_planilla = :id_planilla_1 ")
    .append(" UNION ALL  ")
    .append("SELECT a.id_soi_planilla_total_arp id_total,")
    .append("       a.id_soi_planilla           id_planilla,")
    .append("       a.id_soi_administradora     id_administradora,")
    .append("       a.codigo_administradora     cod_administradora,")
    .append("       a.numero_identificacion     num_identificacion,")
    .append("       a.numero_afiliados          num_afiliados,")
    .append("       nvl(a.numero_afiliados_no_rep,a.numero_afiliados)   num_afiliados_no_rep,")
    .append("       a.valor_cotizacion_oblg     valor_cot_oblg,")
    .append("       null                        valor_cot_vol_czte,")
    .append("       null                        valor_cot_vol_apte,")
    .append("       null                        valor_upc,")
    .append("       a.numero_autorizacion_inc   numero_autorizacion_inc,")
    .append("       a.valor_autorizacion_inc    valor_autorizacion_inc,")
    .append("       null                        numero_autorizacion_lic,")
    .append("       null                        numero_autorizacion_lic,")
    .append("       a.valor_aportes_otros       valor_fsp_sol,")
    .append("       null                        valor_fsp_sub,")
    .append("       a.mora_cotizacion_oblg      mora_cot_oblg,")
    .append("       null                        mora_fsp_sol,")
    .append("       null                        mora_fsp_sub,")
    .append("       a.valor_neto_aportes        valor_neto_aportes,")
    .append("       null                        mora_upc,")
    .append("       a.subtotal_aporte_coti      subtotal_aporte_coti,")
    .append("       null                        subtotal_aporte_upc,")
    .append("      a.numero_planilla_saf       numero_planilla_saf,")
    .append("       a.valor_planilla_saf        valor_planilla_saf,")
    .append("       null                        valor_saf_upc,")
    .append("       null                        pago_cotizacion_oblg,")
    .append("       null                        pago_upc,")
    .append("       a.valor_frp                 valor_fosyga, ")
    .append("       a.valor_total_pago          valor_total_pago,")
    .append("       b.nombre                    nombre_admin,")
    .append("       b.nombre_soporte            nombre_soporte,")
    .append("       b.id_soi_subsistema         id_subsistema")
    .append("  FROM soi_planilla_total_arp a, soi_administradora b")
    .append(" WHERE a.id_soi_administradora = b.id_soi_administradora")
    .append("   AND a.id_soi_planilla = :id_planilla_2 ")
    .append(" UNION ALL  ") 
    .append("SELECT tpf.id_soi_planilla_total_pf id_total,")
    .append("       tpf.id_soi_planilla          id_planilla,")
    .append("       tpf.id_soi_administradora    id_administradora,")
    .append("       tpf.codigo_administradora    cod_administradora,")
    .append("       tpf.numero_identificacion    num_identificacion,")
    .append("       tpf.numero_afiliados         num_afiliados,")
    .append("       nvl(tpf.numero_afiliados_no_rep,tpf.numero_afiliados)   num_afiliados_no_rep,")
    .append("       tpf.valor_cotizacion_oblg    valor_cot_oblg,")
    .append("       null                         valor_cot_vol_czte,")
    .append("       null                         valor_cot_vol_apte,")
    .append("       null                         valor_upc,")
    .append("       null                         numero_autorizacion_inc,")
    .append("       null                         valor_autorizacion_inc,")
    .append("       null                         numero_autorizacion_lic,")
    .append("       null                         numero_autorizacion_lic,")
    .append("       null                         valor_fsp_sol, ")
    .append("       null                         valor_fsp_sub,")
    .append("       tpf.mora_cotizacion_oblg     mora_cot_oblg,")
    .append("       null                         mora_fsp_sol,")
    .append("       null                         mora_fsp_sub,")
    .append("       null                         valor_neto_aportes,")
    .append("       null                         mora_upc,")
    .append("       null                         subtotal_aporte_coti,")
    .append("       null                         subtotal_aporte_upc,")
    .append("       null                         numero_planilla_saf,")
    .append("       null                         valor_planilla_saf,")
    .append("       null                         valor_saf_upc,")
    .append("       null                         pago_cotizacion_oblg,")
    .append("       null                         pago_upc,")
    .append("       null                         valor_fosyga, ")
    .append("       tpf.valor_total_pago         valor_total_pago,")
    .append("       b.nombre                     nombre_admin,")
    .append("       b.nombre_soporte             nombre_soporte,")
    .append("       tpf.id_soi_subsistema        id_subsistema")
    .append("  FROM soi_planilla_total_pf tpf, soi_administradora b")
    .append(" WHERE tpf.id_soi_administradora = b.id_soi_administradora")
    .append("   AND tpf.id_soi_planilla = :id_planilla_3 ");

  // Pieces of the totals query for several planillas; each of the first four ends in an open IN list.
  private static final StringBuilder SQL_CONSULTA_TOTALES_PLANILLAS1 =
    new StringBuilder("SELECT * FROM( ")
    .append("       SELECT tpen.id_soi_planilla_total_pen id_total, ")
    .append("       tpen.id_soi_planilla           id_planilla, ")
    .append("       tpen.id_soi_administradora     id_administradora, ")
    .append("       tpen.codigo_administradora     cod_administradora, ")
    .append("       tpen.numero_identificacion     num_identificacion, ")
    .append("       tpen.numero_afiliados          num_afiliados, ")
    .append("       nvl(tpen.numero_afiliados_no_rep,tpen.numero_afiliados)   num_afiliados_no_rep,")
    .append("       tpen.valor_cotizacion_oblg     valor_cot_oblg, ")
    .append("       tpen.valor_cotizacion_vol_czte valor_cot_vol_czte, ")
    .append("       tpen.valor_cotizacion_vol_apte valor_cot_vol_apte, ")
    .append("       null                           valor_upc ,")
    .append("       null                           numero_autorizacion_inc,")
    .append("       null                           valor_autorizacion_inc,")
    .append("       null                           numero_autorizacion_lic,")
    .append("       null                           valor_autorizacion_lic,")
    .append("       tpen.valor_fsp_solidaridad     valor_fsp_sol,")
    .append("       tpen.valor_fsp_subsistencia    valor_fsp_sub,")
    .append("       tpen.mora_cotizacion_oblg      mora_cot_oblg,")
    .append("       tpen.mora_fsp_solidaridad      mora_fsp_sol,")
    .append("       tpen.mora_fsp_subsistencia     mora_fsp_sub,")
    .append("       null                           valor_neto_aportes,")
    .append("       null                           mora_upc,")
    .append("       null                           subtotal_aporte_coti,")
    .append("       null                           subtotal_aporte_upc,")
    .append("       null                           numero_planilla_saf,")
    .append("       null                           valor_planilla_saf,")
    .append("       null                           valor_saf_upc,")
    .append("       null                           pago_cotizacion_oblg,")
    .append("       null                           pago_upc,")
    .append("       null                           valor_fosyga,")
    .append("       tpen.valor_total_pago          valor_total_pago,")
    .append("       adm.nombre                     nombre_admin,")
    .append("       adm.nombre_soporte              nombre_soporte,")
    .append("       adm.id_soi_subsistema          id_subsistema")
    .append("  FROM soi_planilla_total_pen tpen, soi_administradora adm")
    .append(" WHERE tpen.id_soi_administradora = adm.id_soi_administradora ")
    .append("   and tpen.id_soi_planilla IN (");
    
    /**
     * Salud branch of the multi-planilla totals query. It starts with UNION ALL so it can follow
     * the pension text directly, and its columns must keep the position order of
     * SQL_CONSULTA_TOTALES_PLANILLAS1, column for column.
     */
    private static final StringBuilder SQL_CONSULTA_TOTALES_PLANILLAS2 = new StringBuilder("UNION ALL ")
    .append("SELECT a.id_soi_planilla_total_sal id_total,")
    .append("       a.id_soi_planilla           id_planilla,")
    .append("       a.id_soi_administradora     id_administradora,")
    .append("       a.codigo_administradora     cod_administradora,")
    .append("       a.numero_identificacion     num_identificacion,")
    .append("       a.numero_afiliados          num_afiliados,")
    .append("       nvl(a.numero_afiliados_no_rep,a.numero_afiliados)   num_afiliados_no_rep,")
    .append("       a.valor_cotizacion_oblg     valor_cot_oblg,")
    .append("       null                        valor_cot_vol_czte,")
    .append("       null                        valor_cot_vol_apte,")
    .append("       a.valor_upc                 valor_upc,")
    .append("       a.numero_autorizacion_inc   numero_autorizacion_inc,")
    .append("       a.valor_autorizacion_inc    valor_autorizacion_inc,")
    .append("       a.numero_autorizacion_lic   numero_autorizacion_lic,")
    .append("       a.valor_autorizacion_lic    valor_autorizacion_lic,")
    .append("       null                        valor_fsp_sol,")
    .append("       null                        valor_fsp_sub,")
    .append("       a.mora_cotizacion_oblg      mora_cot_oblg,")
    .append("       null                        mora_fsp_sol,")
    .append("       null                        mora_fsp_sub,")
    .append("       a.valor_neto_aportes        valor_neto_aportes,")
    .append("       a.mora_upc                  mora_upc,")
    .append("       a.subtotal_aporte_coti      subtotal_aporte_coti,")
    .append("       a.subtotal_aporte_upc       subtotal_aporte_upc,")
    .append("       a.numero_planilla_saf       numero_planilla_saf,")
    .append("       a.valor_planilla_saf        valor_planilla_saf,")
    .append("       a.valor_saf_upc             valor_saf_upc,")
    .append("       a.pago_cotizacion_oblg      pago_cotizacion_oblg,")
    .append("       a.pago_upc                  pago_upc,")
    .append("       a.valor_fosyga              valor_fosyga,")
    .append("       a.valor_total_pago          valor_total_pago,")
    .append("       b.nombre                    nombre_admin,")
    .append("       b.nombre_soporte            nombre_soporte,")
    .append("       b.id_soi_subsistema         id_subsistema")
    .append("  from soi_planilla_total_sal a, soi_administradora b ")
    .append(" where a.id_soi_administradora = b.id_soi_administradora")
    .append("   AND id_soi_planilla IN (");

    
  /**
   * ARP branch. valor_aportes_otros is exposed under the valor_fsp_sol alias and valor_frp under
   * valor_fosyga. getTotalesRiesgos reads these two values through those shared alias names.
   */
  private static final StringBuilder SQL_CONSULTA_TOTALES_PLANILLAS3 = new StringBuilder(" UNION ALL  ")
    .append("SELECT a.id_soi_planilla_total_arp id_total,")
    .append("       a.id_soi_planilla           id_planilla,")
    .append("       a.id_soi_administradora     id_administradora,")
    .append("       a.codigo_administradora     cod_administradora,")
    .append("       a.numero_identificacion     num_identificacion,")
    .append("       a.numero_afiliados          num_afiliados,")
    .append("       nvl(a.numero_afiliados_no_rep,a.numero_afiliados)   num_afiliados_no_rep,")
    .append("       a.valor_cotizacion_oblg     valor_cot_oblg,")
    .append("       null                        valor_cot_vol_czte,")
    .append("       null                        valor_cot_vol_apte,")
    .append("       null                        valor_upc,")
    .append("       a.numero_autorizacion_inc   numero_autorizacion_inc,")
    .append("       a.valor_autorizacion_inc    valor_autorizacion_inc,")
    .append("       null                        numero_autorizacion_lic,")
    .append("       null                        numero_autorizacion_lic,")
    .append("       a.valor_aportes_otros       valor_fsp_sol,")
    .append("       null                        valor_fsp_sub,")
    .append("       a.mora_cotizacion_oblg      mora_cot_oblg,")
    .append("       null                        mora_fsp_sol,")
    .append("       null                        mora_fsp_sub,")
    .append("       a.valor_neto_aportes        valor_neto_aportes,")
    .append("       null                        mora_upc,")
    .append("       a.subtotal_aporte_coti      subtotal_aporte_coti,")
    .append("       null                        subtotal_aporte_upc,")
    .append("      a.numero_planilla_saf       numero_planilla_saf,")
    .append("       a.valor_planilla_saf        valor_planilla_saf,")
    .append("       null                        valor_saf_upc,")
    .append("       null                        pago_cotizacion_oblg,")
    .append("       null                        pago_upc,")
    .append("       a.valor_frp                 valor_fosyga, ")
    .append("       a.valor_total_pago          valor_total_pago,")
    .append("       b.nombre                    nombre_admin,")
    .append("       b.nombre_soporte            nombre_soporte,")
    .append("       b.id_soi_subsistema         id_subsistema")
    .append("  FROM soi_planilla_total_arp a, soi_administradora b")
    .append(" WHERE a.id_soi_administradora = b.id_soi_administradora")
    .append("   AND a.id_soi_planilla IN (");
  
  /**
   * PF branch. id_subsistema is taken from the pf total row rather than from soi_administradora,
   * so rows of one table can be routed to CCF, ESAP, ICBF, MINEDU or SENA by this id.
   */
  private static final StringBuilder SQL_CONSULTA_TOTALES_PLANILLAS4 = new StringBuilder(" UNION ALL  ") 
    .append("SELECT tpf.id_soi_planilla_total_pf id_total,")
    .append("       tpf.id_soi_planilla          id_planilla,")
    .append("       tpf.id_soi_administradora    id_administradora,")
    .append("       tpf.codigo_administradora    cod_administradora,")
    .append("       tpf.numero_identificacion    num_identificacion,")
    .append("       tpf.numero_afiliados         num_afiliados,")
    .append("       nvl(tpf.numero_afiliados_no_rep,tpf.numero_afiliados)   num_afiliados_no_rep,")
    .append("       tpf.valor_cotizacion_oblg    valor_cot_oblg,")
    .append("       null                         valor_cot_vol_czte,")
    .append("       null                         valor_cot_vol_apte,")
    .append("       null                         valor_upc,")
    .append("       null                         numero_autorizacion_inc,")
    .append("       null                         valor_autorizacion_inc,")
    .append("       null                         numero_autorizacion_lic,")
    .append("       null                         numero_autorizacion_lic,")
    .append("       null                         valor_fsp_sol, ")
    .append("       null                         valor_fsp_sub,")
    .append("       tpf.mora_cotizacion_oblg     mora_cot_oblg,")
    .append("       null                         mora_fsp_sol,")
    .append("       null                         mora_fsp_sub,")
    .append("       null                         valor_neto_aportes,")
    .append("       null                         mora_upc,")
    .append("       null                         subtotal_aporte_coti,")
    .append("       null                         subtotal_aporte_upc,")
    .append("       null                         numero_planilla_saf,")
    .append("       null                         valor_planilla_saf,")
    .append("       null                         valor_saf_upc,")
    .append("       null                         pago_cotizacion_oblg,")
    .append("       null                         pago_upc,")
    .append("       null                         valor_fosyga, ")
    .append("       tpf.valor_total_pago         valor_total_pago,")
    .append("       b.nombre                     nombre_admin,")
    .append("       b.nombre_soporte             nombre_soporte,")
    .append("       tpf.id_soi_subsistema        id_subsistema")
    .append("  FROM soi_planilla_total_pf tpf, soi_administradora b")
    .append(" WHERE tpf.id_soi_administradora = b.id_soi_administradora")
    .append("   AND tpf.id_soi_planilla IN (");
  
 /**
  * Closes the outer SELECT * FROM( opened by SQL_CONSULTA_TOTALES_PLANILLAS1 and sorts by
  * id_planilla, so the rows of one planilla arrive next to each other.
  */
 private static final StringBuilder SQL_CONSULTA_TOTALES_PLANILLAS5 = new StringBuilder(" ) ORDER BY id_planilla");
 
 /**
  * Hands the connection to CommonROE. Every method later takes it back with getConnection(), and
  * none of them closes it, so its lifetime belongs to the caller that built this object.
  */
 public OraclePlanillaConsultadaROE(Connection conn)
  {
    super(conn);
  }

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
	        .append(" AND c.id_soi_forma_presentacion=d.id_soi_forma_presentacion ");

	/**
	 * Sentencia SQL para contar las planillas de una administradora-aportante
	 */
	private StringBuilder SQLSentenceListadoPlanillasCount = new StringBuilder().append(" SELECT count(1)  from  ( ")
	        .append(" SELECT unique a.id_soi_planilla ")
	        .append(" FROM soi_planilla a, soi_tp_planilla b, soi_planilla_apte c, soi_forma_presentacion d ")
	        .append(" WHERE a.id_soi_tp_planilla = b.id_soi_tp_planilla ")
	        .append(" AND a.id_soi_planilla = c.id_soi_planilla ").append(" AND a.vigente = 1 ")
	        .append(" AND c.id_soi_forma_presentacion=d.id_soi_forma_presentacion ");

	/**
	 * Closes the rownum pagination wrapper opened by SQLSentenceListadoPlanillasExternoUp. The
	 * inner rownum <= :regFinal caps the rows, and the outer rn > :regInicial drops the earlier
	 * pages. For page 3 of 10 rows, regFinal is 30 and regInicial is 20, so rows 21 to 30 remain.
	 */
	private StringBuilder SQLSentenceListadoPlanillasExternoDown = new StringBuilder()
			.append(") b WHERE rownum <= :regFinal )")
			.append(" WHERE rn > :regInicial ");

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
	        .append("nvl(a.numero_afiliados_no_rep, a.numero_afiliados) numero_afiliados_no_rep, ")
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
	        .append("nvl(a.numero_afiliados_no_rep, a.numero_afiliados) numero_afiliados_no_rep, ")
	        .append("a.valor_cotizacion_oblg, a.numero_autorizacion_inc, a.valor_autorizacion_inc, ")
	        .append("a.valor_aportes_otros, a.valor_neto_aportes, a.mora_cotizacion_oblg,  ")
	        .append("a.subtotal_aporte_coti, a.numero_planilla_saf, a.valor_planilla_saf,  ")
	        .append("a.valor_frp, a.valor_total_pago, b.nombre as nombre_admin ")
	        .append("FROM soi_planilla_total_arp a, soi_administradora b  ")
	        .append("WHERE a.id_soi_administradora= b.id_soi_administradora AND a.id_soi_planilla=:id_soi_planilla ");

	/**
	 * Consulta para obtener la forma de elaboracion de una planilla vigente
	 */	
	private StringBuilder SQL_CONSULTAR_FORMA_ELABOTACION =
			new StringBuilder().append(" SELECT FORMA_ELABORACION FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = :id_soi_planilla AND VIGENTE=1 ");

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

	/** Datos del aportante de una planilla (:id_soi_planilla) para el c&aacute;lculo de mora. */
	private StringBuilder SQL_PLANILLA_APORTANTE_MORA = new StringBuilder()
			.append("select a.periodo_salud_val, b.id_soi_clase_aportante, b.id_soi_forma_presentacion, b.numero_ident_apte ")
			.append("from soi_planilla a, soi_planilla_apte b where a.id_soi_planilla=b.id_soi_planilla ")
			.append("and a.id_soi_planilla=:id_soi_planilla");

	/**
	 * Planilla vigente del aportante del mismo tipo y de los mismos periodos (yyyyMM); quien la usa
	 * le agrega la sucursal.
	 */
	private StringBuilder SQL_PLANILLA_MISMO_PERIODO_EXISTE = new StringBuilder()
			.append("select a.numero_electronica, a.numero_asistida, a.modalidad ")
			.append("from soi_planilla a, soi_planilla_apte b where a.id_soi_planilla=b.id_soi_planilla and a.vigente=1 ")
			.append("and b.id_soi_aportante=:id_soi_aportante and a.id_soi_tp_planilla=:id_soi_tp_planilla ")
			.append("and to_char(a.periodo_salud_val,'YYYYMM')=:periodo_salud_val ")
			.append("and to_char(a.periodo_otros_val,'YYYYMM')=:periodo_otros_val");

	/** Planilla vigente con el n&uacute;mero (electr&oacute;nico o asistido) :numero_planilla, a la que refiere una planilla M o N. */
	private StringBuilder SQL_PLANILLA_MN = new StringBuilder()
			.append("select a.id_soi_planilla, a.id_estado, b.id_soi_aportante, a.id_filial_val, a.nombre_filial_val, a.codigo_filial_val, ")
			.append("a.periodo_salud_val, a.periodo_otros_val, b.id_soi_forma_presentacion_val, a.fecha_pago_calendario, a.id_soi_tp_planilla, b.rep_cztes_multiples ")
			.append("from soi_planilla a, soi_planilla_apte b where a.id_soi_planilla=b.id_soi_planilla and a.vigente=1 ")
			.append("and (a.numero_electronica=:numero_planilla or a.numero_asistida=:numero_planilla)");

	/** Planilla T vigente con el n&uacute;mero (electr&oacute;nico o asistido) :numero_planilla. */
	private StringBuilder SQL_PLANILLA_T = new StringBuilder()
			.append("select a.id_soi_planilla, a.id_estado, b.id_soi_aportante, a.id_filial_val, a.nombre_filial_val, a.codigo_filial_val, ")
			.append("a.periodo_salud_val, a.periodo_otros_val, b.id_soi_forma_presentacion_val, a.fecha_pago_calendario, a.id_soi_tp_planilla ")
			.append("from soi_planilla a, soi_planilla_apte b where a.id_soi_planilla=b.id_soi_planilla and a.vigente=1 ")
			.append("and (a.numero_electronica=:numero_planilla or a.numero_asistida=:numero_planilla) ")
			.append("and a.id_soi_tp_planilla=").append(TipoPlanillaType.T_PLANILLA_TIPO_T.getIdTpPlanilla());

	/**
	 * Planillas vigentes del aportante del tipo :id_soi_tp_planilla y de los mismos periodos (yyyyMM),
	 * con su forma de presentaci&oacute;n y su sucursal.
	 */
	private StringBuilder SQL_EXISTENCIA_PLANILLA_T_PREVIA = new StringBuilder()
			.append("select a.id_soi_planilla, a.id_estado, a.id_filial, b.cod_forma_presentacion ")
			.append("from soi_planilla a, soi_planilla_apte b where a.id_soi_planilla=b.id_soi_planilla and a.vigente=1 ")
			.append("and b.id_soi_aportante=:id_soi_aportante and a.id_soi_tp_planilla=:id_soi_tp_planilla ")
			.append("and to_char(a.periodo_salud_val,'YYYYMM')=:periodo_salud_val ")
			.append("and to_char(a.periodo_otros_val,'YYYYMM')=:periodo_otros_val");

	/** SQL Sentence para la mora de una planilla */
	private StringBuilder SQL_PLANILLA_MORA = new StringBuilder()
	        .append("select id_soi_planilla, dias_mora, valor_mora, valor_total from soi_planilla where id_soi_planilla=:id_soi_planilla and vigente=1");

	/**
	 * Consulta para obtener los valores totales a pagar por cada administradora, asociados  un aportante, agrupado por  planilla para un anno especifico . 
	 */	
		
	/**
	 * Totales de pensi&oacute;n (con fondo de solidaridad) pagados por un aportante en un a&ntilde;o, con las
	 * mismas columnas que CONSULTA_TOTALES_ARP.
	 */
	private final StringBuilder CONSULTA_TOTALES_PENSION =
			new StringBuilder().append("SELECT ")
					.append("tpen.id_soi_planilla_total_pen id_total, ")
					.append("tpen.id_soi_planilla id_planilla, ")
					.append("tpen.id_soi_administradora id_administradora, ")
					.append("b.cod_administradora cod_administradora, ")
					.append("b.numero_identificacion num_identificacion, ")
					.append("tpen.numero_afiliados num_afiliados, ")
					.append("nvl(tpen.numero_afiliados_no_rep, tpen.numero_afiliados) num_afiliados_no_rep, ")
					.append("tpen.valor_cotizacion_oblg valor_cot_oblg, ")
					.append("tpen.valor_cotizacion_vol_czte valor_cot_vol_czte, ")
					.append("tpen.valor_cotizacion_vol_apte valor_cot_vol_apte, ")
					.append("null valor_upc, ")
					.append("null numero_autorizacion_inc, ")
					.append("null valor_autorizacion_inc, ")
					.append("null numero_autorizacion_lic, ")
					.append("null valor_autorizacion_lic, ")
					.append("tpen.valor_fsp_solidaridad valor_fsp_sol, ")
					.append("tpen.valor_fsp_subsistencia valor_fsp_sub, ")
					.append("tpen.mora_cotizacion_oblg mora_cot_oblg, ")
					.append("tpen.mora_fsp_solidaridad mora_fsp_sol, ")
					.append("tpen.mora_fsp_subsistencia mora_fsp_sub, ")
					.append("null valor_neto_aportes, ")
					.append("null mora_upc, ")
					.append("null subtotal_aporte_coti, ")
					.append("null subtotal_aporte_upc, ")
					.append("null numero_planilla_saf, ")
					.append("null valor_planilla_saf, ")
					.append("null valor_saf_upc, ")
					.append("null pago_cotizacion_oblg, ")
					.append("null pago_upc, ")
					.append("null valor_fosyga, ")
					.append("tpen.valor_total_pago valor_total_pago, ")
					.append("b.nombre nombre_admin, ")
					.append("b.nombre_mostrar, ")
					.append("b.nombre_soporte, ")
					.append("stp.nombre_mostrar tipoPlanilla, ")
					.append("decode(sa.modalidad, 0, sa.numero_electronica, sa.numero_asistida) numeroPlanilla, ")
					.append("sa.periodo_otros periodo_otros, ")
					.append("sa.periodo_salud periodo_salud, ")
					.append("sa.fecha_pago_efectiva fechaPago, ")
					.append("(nvl(tpen.mora_fsp_solidaridad, 0) + nvl(tpen.mora_fsp_subsistencia, 0)) mora_fsp, ")
					.append("tpen.valor_cotizacion_oblg total_cot, ")
					.append("tpen.mora_cotizacion_oblg total_mora, ")
					.append("null valor_aportes_otros, ")
					.append("null total_descuento, ")
					.append("b.id_soi_subsistema id_subsistema ")
					.append("FROM soi_planilla_total_pen tpen, soi_administradora b, soi_planilla_apte spa, soi_planilla sa, soi_tp_planilla stp ")
					.append("WHERE tpen.id_soi_administradora = b.id_soi_administradora ")
					.append("and tpen.id_soi_planilla = spa.id_soi_planilla ")
					.append("and sa.id_soi_tp_planilla = stp.id_soi_tp_planilla ")
					.append("and spa.id_soi_aportante = :idSoiAportante ")
					.append("and sa.id_soi_planilla = spa.id_soi_planilla ")
					.append("and sa.id_estado = ")
					.append(EstadoPlanillaType.PAGADA.getIdEstadoPlanilla())
					.append(" and to_char(sa.fecha_pago_efectiva, 'YYYY') = :anoConsulta ")
					.append("and tpen.valor_total_pago > 0 ");

	/**
	 * Totales de salud pagados por un aportante en un a&ntilde;o, con las mismas columnas que
	 * CONSULTA_TOTALES_ARP.
	 */
	private final StringBuilder CONSULTA_TOTALES_SALUD =
			new StringBuilder().append("SELECT ")
					.append("tsal.id_soi_planilla_total_sal id_total, ")
					.append("tsal.id_soi_planilla id_planilla, ")
					.append("tsal.id_soi_administradora id_administradora, ")
					.append("b.cod_administradora cod_administradora, ")
					.append("b.numero_identificacion num_identificacion, ")
					.append("tsal.numero_afiliados num_afiliados, ")
					.append("nvl(tsal.numero_afiliados_no_rep, tsal.numero_afiliados) num_afiliados_no_rep, ")
					.append("tsal.valor_cotizacion_oblg valor_cot_oblg, ")
					.append("null valor_cot_vol_czte, ")
					.append("null valor_cot_vol_apte, ")
					.append("tsal.valor_upc valor_upc, ")
					.append("tsal.numero_autorizacion_inc numero_autorizacion_inc, ")
					.append("tsal.valor_autorizacion_inc valor_autorizacion_inc, ")
					.append("tsal.numero_autorizacion_lic numero_autorizacion_lic, ")
					.append("tsal.valor_autorizacion_lic valor_autorizacion_lic, ")
					.append("null valor_fsp_sol, ")
					.append("null valor_fsp_sub, ")
					.append("tsal.mora_cotizacion_oblg mora_cot_oblg, ")
					.append("null mora_fsp_sol, ")
					.append("null mora_fsp_sub, ")
					.append("tsal.valor_neto_aportes valor_neto_aportes, ")
					.append("tsal.mora_upc mora_upc, ")
					.append("tsal.subtotal_aporte_coti subtotal_aporte_coti, ")
					.append("tsal.subtotal_aporte_upc subtotal_aporte_upc, ")
					.append("tsal.numero_planilla_saf numero_planilla_saf, ")
					.append("tsal.valor_planilla_saf valor_planilla_saf, ")
					.append("tsal.valor_saf_upc valor_saf_upc, ")
					.append("tsal.pago_cotizacion_oblg pago_cotizacion_oblg, ")
					.append("tsal.pago_upc pago_upc, ")
					.append("tsal.valor_fosyga valor_fosyga, ")
					.append("tsal.valor_total_pago valor_total_pago, ")
					.append("b.nombre nombre_admin, ")
					.append("b.nombre_mostrar, ")
					.append("b.nombre_soporte, ")
					.append("stp.nombre_mostrar tipoPlanilla, ")
					.append("decode(sa.modalidad, 0, sa.numero_electronica, sa.numero_asistida) numeroPlanilla, ")
					.append("sa.periodo_otros periodo_otros, ")
					.append("sa.periodo_salud periodo_salud, ")
					.append("sa.fecha_pago_efectiva fechaPago, ")
					.append("null mora_fsp, ")
					.append("tsal.valor_cotizacion_oblg total_cot, ")
					.append("tsal.mora_cotizacion_oblg total_mora, ")
					.append("null valor_aportes_otros, ")
					.append("(nvl(tsal.valor_autorizacion_inc, 0) + nvl(tsal.valor_autorizacion_lic, 0) + nvl(tsal.valor_planilla_saf, 0)) total_descuento, ")
					.append("b.id_soi_subsistema id_subsistema ")
					.append("FROM soi_planilla_total_sal tsal, soi_administradora b, soi_planilla_apte spa, soi_planilla sa, soi_tp_planilla stp ")
					.append("WHERE tsal.id_soi_administradora = b.id_soi_administradora ")
					.append("and tsal.id_soi_planilla = spa.id_soi_planilla ")
					.append("and sa.id_soi_tp_planilla = stp.id_soi_tp_planilla ")
					.append("and spa.id_soi_aportante = :idSoiAportante ")
					.append("and sa.id_soi_planilla = spa.id_soi_planilla ")
					.append("and sa.id_estado = ")
					.append(EstadoPlanillaType.PAGADA.getIdEstadoPlanilla())
					.append(" and to_char(sa.fecha_pago_efectiva, 'YYYY') = :anoConsulta ")
					.append("and tsal.valor_total_pago > 0 ");

	/**
	 * Yearly ARP totals of an aportante, laid out like the pension and salud fragments.
	 * total_descuento adds incapacidades, aportes a otros sistemas and saldo a favor, each through
	 * nvl(...,0), so a missing part counts as zero: 100 + null + 30 gives 130. Only PAGADA
	 * planillas paid in :anoConsulta with a positive valor_total_pago are kept. The text ends
	 * inside the WHERE clause so callers can append more and-conditions.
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

	/**
	 * Yearly PF totals of an aportante, with the UPC, FSP and descuento columns set to null. It
	 * has no subsystem filter of its own, so a single parafiscal subsystem must be narrowed by the
	 * caller with b.id_soi_subsistema. In the all-subsystems union every pf row of the aportante
	 * is included.
	 */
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

	/**
	 * Closes the subquery opened by SELECT_TOTALES and groups per administradora. Because it also
	 * groups by the two authorization numbers, rows of one administradora that carry different
	 * numbers are summed separately.
	 */
	final private StringBuilder GROUP_TOTALES = 
			new StringBuilder().append(" ) group by id_administradora, ")
							   .append(" 			cod_administradora, ") 
			                   .append("			num_identificacion, ")
			                   .append(" 			numero_autorizacion_inc, ")
			                   .append(" 			numero_autorizacion_lic, ")
			                   .append(" 			nombre_admin, ")
			                   .append(" 			id_subsistema, ")
			                   .append(" 			nombre_soporte ");

	/**
	 * Grouping used by consultarTotalesComprobanteAnual. It leaves out the authorization numbers,
	 * so each administradora yields one summed row for the year however many planillas it appears
	 * in. Every column of SELECT_TOTALES that is not summed must either be a constant or be listed
	 * here.
	 */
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

	/**
	 * Closes the SELECT_CONSULTA_SUB subquery and sorts the detail rows by periodo_otros. The
	 * per-subsystem lists in consultarTotalesSubSistemaReporteAnualDian are filled in that period
	 * order.
	 */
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

	/**
	 * Closes SELECT_RESUMEN_CONSULTA_SUB and gives one row per administradora, display name,
	 * subsystem and soporte, each holding the sums for the year.
	 */
	final private StringBuilder GROUP_BY_RESUMEN_CONSULTA_SUB = 
			new StringBuilder()
			.append("	 ) GROUP BY cod_administradora, num_identificacion, nombre_mostrar, id_subsistema, nombre_soporte ");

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
		// Gives back an empty string, not null, when no vigente planilla has the id. When a row is
		// found, the asistida number wins, and only a null asistida falls back to the electronica
		// number, which may itself be null.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		String numeroPlanilla = "";
		try{
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(" select numero_asistida, numero_electronica from soi_planilla where id_soi_planilla = :idSoiPlanilla and vigente=1 ".toString());
			
			ps.setLongAtName("idSoiPlanilla", idSoiPlanilla);
			rst = ps.executeQuery();
			// Reads at most one row; id_soi_planilla plus vigente=1 is expected to match a single
			// planilla.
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
			// The checked SQLException becomes the unchecked SystemException with the general
			// code, so callers handle one exception type for database failures.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			// Close failures are only logged at warn level so they cannot replace the result or an
			// exception already in flight.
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
		// Gives back null when no vigente row matches. Otherwise it returns the FORMA_ELABORACION
		// of the last row read, and getInt turns a null column into 0.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Integer idFormaElaboracion = null;
		try{
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_CONSULTAR_FORMA_ELABOTACION.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			// A loop rather than a single next(): if several rows matched, the value of the last
			// one would be kept.
			while(rst.next())
			{
				idFormaElaboracion = rst.getInt("FORMA_ELABORACION");
			}
		}catch(SQLException se){
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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

	/** Planillas de las sucursales que el usuario :id_seg_usuario tiene asignadas (:vigente). */
	private StringBuilder SQL_CONDICION_USUARIO = new StringBuilder()
			.append(" and a.id_filial_val in (select fu.id_soi_filial from soi_filial_usuario fu ")
			.append(" where fu.id_seg_usuario=:id_seg_usuario and fu.vigente=:vigente) ");

	/**
	 * Keeps planillas whose operator is the one registered for the PSE code :codigoPSEEntidad. The
	 * subquery is compared with =, so it must give at most one operator for the code, or Oracle
	 * raises an error that surfaces as SystemException.
	 */
	private StringBuilder SQL_CONDICION_BANCO = new StringBuilder()
			.append(" and a.id_soi_operador_pila =(select id_soi_operador from soi_entidad_financiera ")
			.append(" where codigo_pse=:codigoPSEEntidad) ");

	/**
	 * Limits the list to planillas whose ARP administradora is :idArp, bound as an int by
	 * consultarListadoPlanilla.
	 */
	private StringBuilder SQL_CONDICION_ARP = new StringBuilder()
			.append(" and a.id_soi_admra_arp =:idArp ");

	/**
	 * Keeps planillas that have at least one salud total row for the administradora :idEps.
	 */
	private StringBuilder SQL_CONDICION_EPS = new StringBuilder()
			.append(" and :idEps in (select spts.id_soi_administradora from soi_planilla_total_sal spts ")
			.append(" where spts.id_soi_planilla=a.id_soi_planilla) ");

	/**
	 * Used when idEps is -1. The subquery gives -1 when the planilla has no salud total rows and 1
	 * otherwise, so comparing it with :idEps = -1 keeps only planillas without any EPS.
	 */
	private StringBuilder SQL_CONDICION_SIN_EPS = new StringBuilder()
			.append(" and :idEps = (select decode(count(0),0,-1,1) from soi_planilla_total_sal s ")
			.append(" where s.id_soi_planilla=a.id_soi_planilla) ");

	/**
	 * Builds two queries in step from one filter: a page of planillas and a count of everything
	 * that matches. Each condition is appended to both builders and each bind is set on both
	 * statements, except the page limits, which only the list query uses. For every listed row it
	 * then runs obtenerInfoResponsable and obtenerActividadEco on the same connection, which adds
	 * up to two extra queries per row when the filter asks for them.
	 */
	public PagedTableDTO<PlanillaConsultadaListadoDTO> consultarListadoPlanilla(
			ConsultarPlanillaFilterDTO consultarPlanillaFilter, Integer numPagina,
			Integer numRegs) throws ApplicationException {

		OraclePreparedStatement ps = null;
		OraclePreparedStatement psCount = null;
		ResultSet rst = null;
		ResultSet rstCount = null;
		
		PagedTableDTO<PlanillaConsultadaListadoDTO> pagedTableDTO= new PagedTableDTO<PlanillaConsultadaListadoDTO>();
		
		try {

			// Each flag records that its optional clause was appended, so the binding step below
			// sets exactly the names present in the SQL. A clause and its flag must be changed
			// together.
			boolean filtroAplicaNumeroPlanilla = false;
			boolean filtroAplicaTipoPlanilla = false;
			boolean filtroAplicaFilial = false;
			boolean filtroAplicaEstado = false;
			boolean filtroAplicaFechaInicio = false;
			boolean filtroAplicaFechaFin = false;
			boolean filtroPeriodoSistemaSalud = false;
			boolean filtroPeriodoSistemaNoSalud = false;
			boolean filtroValorTotal = false;
			boolean filtroUsuarioAportante = false;
			boolean filtroEntidadFinanciera = false;
			boolean filtroArp = false;
			boolean filtroEps = false;
			
			StringBuilder sentence = new StringBuilder();
			StringBuilder sentenceCount = new StringBuilder();

			// Copias de las sentencias base para no acumular condiciones entre consultas
			sentence = new StringBuilder(SQLSentenceListadoPlanillas);
			sentenceCount = new StringBuilder(SQLSentenceListadoPlanillasCount);

		
			// A soportes-de-pago search that carries a number is treated as a desktop query: the
			// caller's filter object is changed to estado PAGADA, and the aportante condition
			// below is skipped.
			boolean esConsultaDesktop = false;
			if(consultarPlanillaFilter.isOrigenSoportesPago() && consultarPlanillaFilter.getNumeroPlanilla()!=null){
				esConsultaDesktop = true;
				consultarPlanillaFilter.setEstadoPlanilla(EstadoPlanillaType.PAGADA);
			}
			
			// Filtro por Aportante dependiendo del usuario en sesión
			if (!consultarPlanillaFilter.isEsApteUgpp() && !esConsultaDesktop 
					&& consultarPlanillaFilter.getIdSoiAportante() != null) {
				// When the filter is not EsApteUgpp and the search is not a desktop one, the rows
				// are limited to the given aportante.
				sentence.append(" AND c.id_soi_aportante=:id_soi_aportante ");
				sentenceCount.append(" AND c.id_soi_aportante=:id_soi_aportante ");
			} else if (consultarPlanillaFilter.isEsApteUgpp()) {
				// For an EsApteUgpp filter, rows of planilla type id 16 are also let through
				// whatever their aportante.
				sentence.append(" AND ( c.id_soi_aportante=:id_soi_aportante or a.id_soi_tp_planilla=16 )");
				sentenceCount.append(" AND ( c.id_soi_aportante=:id_soi_aportante or a.id_soi_tp_planilla=16 )");
			}
			
			// Tipos validos arrive as comma-separated text, and each value gets its own bind named
			// tp_valido_ plus its position. For "1, 4" the clause is in (
			// :tp_valido_0,:tp_valido_1 ), bound to 1 and 4. A value that is not a number makes
			// Long.valueOf throw NumberFormatException.
			List<Long> tiposPlanillaValidos = null;
			if (consultarPlanillaFilter.getTiposPlanillaValidos() != null) {
				tiposPlanillaValidos = new ArrayList<Long>();
				StringBuilder marcadores = new StringBuilder();
				for (String tipo : String.valueOf(consultarPlanillaFilter.getTiposPlanillaValidos()).split(",")) {
					if (marcadores.length() > 0) {
						marcadores.append(",");
					}
					marcadores.append(":tp_valido_").append(tiposPlanillaValidos.size());
					tiposPlanillaValidos.add(Long.valueOf(tipo.trim()));
				}
				sentence.append(" AND a.id_soi_tp_planilla in ( " + marcadores.toString() + ") ");
				sentenceCount.append(" AND a.id_soi_tp_planilla in( " + marcadores.toString() + ") ");
			}
			
			// Excluded states are written into the SQL as literal ids joined by commas, so the
			// states with ids 3 and 5 give not in ( 3,5). An empty list adds nothing.
			if (consultarPlanillaFilter.getEstadosNoValidos() != null && consultarPlanillaFilter.getEstadosNoValidos().size() > 0) {
				StringBuilder stringBuilder = new StringBuilder();
				EstadoPlanillaType estadoPlanillaType;
				for (int counter = 0; counter < consultarPlanillaFilter.getEstadosNoValidos().size(); counter++) {
					estadoPlanillaType = consultarPlanillaFilter.getEstadosNoValidos().get(counter);
					stringBuilder.append(estadoPlanillaType.getIdEstadoPlanilla());
					if(counter + 1 < consultarPlanillaFilter.getEstadosNoValidos().size()){
						stringBuilder.append(",");
					}
				}
				sentence.append(" AND a.id_estado not in ( " + stringBuilder.toString() + ") ");
				sentenceCount.append(" AND a.id_estado not in( " + stringBuilder.toString() + ") ");
				
			}
			
			// Excluded planilla types follow the same pattern: their ids are written inline in a
			// not in list, and an empty list adds no clause.
			if (consultarPlanillaFilter.getTiposPlanillaNoValidos() != null
					&& consultarPlanillaFilter.getTiposPlanillaNoValidos().size() > 0) {
				StringBuilder stringBuilder = new StringBuilder();
				TipoPlanillaType tipoPlanillaType;
				for (int counter = 0; counter < consultarPlanillaFilter
						.getTiposPlanillaNoValidos().size(); counter++) {
					tipoPlanillaType = consultarPlanillaFilter
							.getTiposPlanillaNoValidos().get(counter);
					stringBuilder.append(tipoPlanillaType
							.getIdTpPlanilla());
					if (counter + 1 < consultarPlanillaFilter.getTiposPlanillaNoValidos().size()) {
						stringBuilder.append(",");
					}
				}
				sentence.append(" AND a.id_soi_tp_planilla not in ( "
						+ stringBuilder.toString() + ") ");
				sentenceCount.append(" AND a.id_soi_tp_planilla not in( "
						+ stringBuilder.toString() + ") ");
			}
			// Filtro por numeroPlanilla, Tipo planilla y/o Filial
			if (consultarPlanillaFilter.getNumeroPlanilla() != null) {
				// When a number is given, the type, filial and date filters are skipped. A
				// soportes-de-pago search restricted by ARP or EPS matches only the asistida
				// number with modalidad 1. Otherwise the number matches either the asistida number
				// with modalidad 1 or the electronica number with modalidad 0.
				if( (consultarPlanillaFilter.isOrigenSoportesPago())
						&&(consultarPlanillaFilter.getIdArp()!=null || consultarPlanillaFilter.getIdEps()!=null)){
					sentence.append(" AND a.numero_asistida=:num_planilla and a.modalidad=1 ");
					sentenceCount.append(" AND a.numero_asistida=:num_planilla and a.modalidad=1 ");
				}else{
					sentence.append(" AND ( (a.numero_asistida=:num_planilla and a.modalidad=1) or (a.numero_electronica=:num_planilla and a.modalidad=0) ) ");
					sentenceCount.append(" AND ( (a.numero_asistida=:num_planilla and a.modalidad=1) or (a.numero_electronica=:num_planilla and a.modalidad=0) ) ");
				}
				
				// The estado still applies to a number search; this is how the desktop PAGADA
				// override above takes effect.
				if (consultarPlanillaFilter.getEstadoPlanilla() != null) {
					sentence.append(" AND a.id_estado=:estado ");
					sentenceCount.append(" AND a.id_estado=:estado ");
					filtroAplicaEstado = true;
				}
				filtroAplicaNumeroPlanilla = true;
			} else {
				// Without a number, the type, filial and estado filters are each added only when
				// the filter supplies them.
				if (consultarPlanillaFilter.getIdTpPlanilla() != null) {
					sentence.append(" AND a.id_soi_tp_planilla=:id_tp_planilla ");
					sentenceCount.append(" AND a.id_soi_tp_planilla=:id_tp_planilla ");
					filtroAplicaTipoPlanilla = true;
				}
				if (consultarPlanillaFilter.getIdSoiFilial() != null) {
					sentence.append(" AND a.id_filial=:id_filial ");
					sentenceCount.append(" AND a.id_filial=:id_filial ");
					filtroAplicaFilial = true;
				}
				if (consultarPlanillaFilter.getEstadoPlanilla() != null) {
					sentence.append(" AND a.id_estado=:estado ");
					sentenceCount.append(" AND a.id_estado=:estado ");
					filtroAplicaEstado = true;
				}
				// Filtro por Fecha inicio Fin y/o Periodo
				if (consultarPlanillaFilter.getFechaDesde() != null
						&& consultarPlanillaFilter.getFechaHasta() != null) {
					// With both bounds and a PAGADA estado, the range is tested on
					// fecha_pago_calendario. For any other estado, or none, it uses
					// fecha_modificacion and falls back to fecha_creacion. Both bounds are
					// YYYY-MM-DD text and inclusive through between.
					if (consultarPlanillaFilter.getEstadoPlanilla() != null) {
						if (consultarPlanillaFilter.getEstadoPlanilla()
								.getIdEstadoPlanilla()
								.equals(EstadoPlanillaType.PAGADA
										.getIdEstadoPlanilla())) {
							sentence.append(" AND to_date(a.fecha_pago_calendario) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
							sentenceCount.append(" AND to_date(a.fecha_pago_calendario) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
						} else {
							sentence.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
							sentenceCount.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
						}
					} else {
						sentence.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
						sentenceCount.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");
					}
					filtroAplicaFechaInicio = true;
					filtroAplicaFechaFin = true;
				}
				// Only a lower bound: the date column is chosen the same way, and the comparison
				// is >=.
				if (consultarPlanillaFilter.getFechaDesde() != null
						&& consultarPlanillaFilter.getFechaHasta() == null) {
					if (consultarPlanillaFilter.getEstadoPlanilla() != null
							&& consultarPlanillaFilter.getEstadoPlanilla()
									.getIdEstadoPlanilla()
									.equals(EstadoPlanillaType.PAGADA
											.getIdEstadoPlanilla())) {
						sentence.append(" AND to_date(a.fecha_pago_calendario) >= to_date(:fecha_inicio, 'YYYY-MM-DD') ");
						sentenceCount.append(" AND to_date(a.fecha_pago_calendario) >= to_date(:fecha_inicio, 'YYYY-MM-DD') ");
					} else {
						sentence.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) >= to_date(:fecha_inicio, 'YYYY-MM-DD') ");
						sentenceCount.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) >= to_date(:fecha_inicio, 'YYYY-MM-DD') ");
					}
					filtroAplicaFechaInicio = true;
				}
				// Only an upper bound: the date column is chosen the same way, and the comparison
				// is <=.
				if (consultarPlanillaFilter.getFechaHasta() != null
						&& consultarPlanillaFilter.getFechaDesde() == null) {
					if (consultarPlanillaFilter.getEstadoPlanilla() != null
							&& consultarPlanillaFilter.getEstadoPlanilla()
									.getIdEstadoPlanilla()
									.equals(EstadoPlanillaType.PAGADA
											.getIdEstadoPlanilla())) {
						sentence.append(" AND to_date(a.fecha_pago_calendario) <= to_date(:fecha_fin, 'YYYY-MM-DD') ");
						sentenceCount.append(" AND to_date(a.fecha_pago_calendario) <= to_date(:fecha_fin, 'YYYY-MM-DD') ");
					} else {
						sentence.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) <= to_date(:fecha_fin, 'YYYY-MM-DD') ");
						sentenceCount.append(" AND to_date(nvl(a.fecha_modificacion, a.fecha_creacion)) <= to_date(:fecha_fin, 'YYYY-MM-DD') ");
					}
					filtroAplicaFechaFin = true;
				}
				// Periods are compared as to_char(...,'YYYY-MM') text, so the bound period string
				// must use that layout.
				if (consultarPlanillaFilter.getPeriodoSistemaNoSalud() != null) {
					sentence.append(" AND to_char(a.periodo_otros,'YYYY-MM')=:periodo_nosalud ");
					sentenceCount.append(" AND to_char(a.periodo_otros,'YYYY-MM')=:periodo_nosalud ");
					filtroPeriodoSistemaNoSalud = true;
				}
				if (consultarPlanillaFilter.getPeriodoSistemaSalud() != null) {
					sentence.append(" AND to_char(a.periodo_salud,'YYYY-MM')=:periodo_salud ");
					sentenceCount.append(" AND to_char(a.periodo_salud,'YYYY-MM')=:periodo_salud ");
					filtroPeriodoSistemaSalud = true;
				}

			}

			// Soportes-de-pago searches also filter by period, total, the user's sucursales, PSE
			// bank, ARP and EPS, whether or not a number was given.
			if (consultarPlanillaFilter
					.isOrigenSoportesPago()) {
				if (consultarPlanillaFilter.getPeriodoSistemaNoSalud() != null) {
					sentence.append(" AND to_char(a.periodo_otros,'YYYY-MM')=:periodo_nosalud ");
					sentenceCount.append(" AND to_char(a.periodo_otros,'YYYY-MM')=:periodo_nosalud ");
					filtroPeriodoSistemaNoSalud = true;
				}
				if (consultarPlanillaFilter.getPeriodoSistemaSalud() != null) {
					sentence.append(" AND to_char(a.periodo_salud,'YYYY-MM')=:periodo_salud ");
					sentenceCount.append(" AND to_char(a.periodo_salud,'YYYY-MM')=:periodo_salud ");
					filtroPeriodoSistemaSalud = true;
				}
				if (consultarPlanillaFilter.getValorTotal() != null) {
					sentence.append(" AND a.valor_total=:valorTotal");
					sentenceCount.append(" AND a.valor_total=:valorTotal");
					filtroValorTotal = true;
				}
				
				// The user-sucursal clause needs user, aportante and role all present, although
				// only the user id and the vigente value are bound for it.
				if (consultarPlanillaFilter.getIdSegUsuario() != null
						&& consultarPlanillaFilter.getIdSoiAportante() != null
						&& consultarPlanillaFilter.getIdSegRol() != null) {
					sentence.append(SQL_CONDICION_USUARIO);
					sentenceCount.append(SQL_CONDICION_USUARIO);
					filtroUsuarioAportante = true;
				}
				
	    		// The PSE condition is added only when a bank code is present; its bind is set in
	    		// the soportes block further down.
	    		if (consultarPlanillaFilter.getCodigoPSEEntidad() != null) {	            
	    			sentence.append(SQL_CONDICION_BANCO);
	    			sentenceCount.append(SQL_CONDICION_BANCO);
	    			filtroEntidadFinanciera = true;
	            }
	    		
	    		// The ARP id is bound with setIntAtName further down, so it travels as an int.
	    		if (consultarPlanillaFilter.getIdArp()!= null) {	            
	    			sentence.append(SQL_CONDICION_ARP);
	    			sentenceCount.append(SQL_CONDICION_ARP);
	    			filtroArp = true;
	            }
	    		
	    		if (consultarPlanillaFilter.getIdEps() != null) {	            
	    			// -1 selects planillas with no salud totals through SQL_CONDICION_SIN_EPS. Any
	    			// other id selects planillas that have totals for that EPS.
	    			if(consultarPlanillaFilter.getIdEps()==-1){
	    				sentence.append(SQL_CONDICION_SIN_EPS);
		    			sentenceCount.append(SQL_CONDICION_SIN_EPS);
	    			}else{
	    				sentence.append(SQL_CONDICION_EPS);
		    			sentenceCount.append(SQL_CONDICION_EPS);
	    			}
	    			
	    			filtroEps = true;
	            }
			}

			// Any role other than ROL_ADMINISTRADOR_APORTANTE sees only planillas with no filial,
			// or with a filial of the aportante that is assigned to the user, where both the
			// filial and the assignment are vigente.
			if(consultarPlanillaFilter.getIdSegRol() != null 
					&& consultarPlanillaFilter.getIdSegRol().longValue() != RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().longValue()){
				
				sentence.append(" and (a.id_filial is null or a.id_filial in ");
				sentence.append(" (select fil.id_soi_filial ");
				sentence.append(" 	from soi_filial fil, soi_filial_usuario fu ");
				sentence.append(" 	where fil.id_soi_filial = fu.id_soi_filial ");
				sentence.append(" 	and fil.id_soi_aportante = :id_soi_aportante_fil ");
				sentence.append(" 	and fil.vigente = ").append(1);
				sentence.append(" 	and fu.vigente = ").append(1);
				sentence.append(" 	and fu.id_seg_usuario = :id_seg_usurio_fil)) ");
				
				sentenceCount.append(" and (a.id_filial is null or a.id_filial in ");
				sentenceCount.append(" (select fil.id_soi_filial ");
				sentenceCount.append(" 	from soi_filial fil, soi_filial_usuario fu ");
				sentenceCount.append(" 	where fil.id_soi_filial = fu.id_soi_filial ");
				sentenceCount.append(" 	and fil.id_soi_aportante = :id_soi_aportante_fil ");
				sentenceCount.append(" 	and fil.vigente = ").append(1);
				sentenceCount.append(" 	and fu.vigente = ").append(1);
				sentenceCount.append(" 	and fu.id_seg_usuario = :id_seg_usurio_fil)) ");
			}
			
			// The connection is taken only after both SQL texts are complete.
			Connection conn = getConnection();

			// The filtered query is wrapped between the two pagination pieces. The count query
			// instead is closed by the ") " appended next, which matches the "( " opened in
			// SQLSentenceListadoPlanillasCount.
			StringBuilder sentenceSQL = new StringBuilder().append(SQLSentenceListadoPlanillasExternoUp.toString())
					.append(sentence.toString()).append(SQLSentenceListadoPlanillasExternoDown.toString());
			
			sentenceCount.append(" ) ");
			
			// Logs the count SQL and the filter part of the list SQL, not the wrapped text that is
			// actually prepared.
			logger.info(sentenceCount.toString());
			logger.info(sentence.toString());

			ps = (OraclePreparedStatement) conn.prepareStatement(sentenceSQL.toString());
			psCount = (OraclePreparedStatement) conn.prepareStatement(sentenceCount.toString());

			// SET del filtro por Aportante dependiendo del usuario en sesión
				if(consultarPlanillaFilter.getIdSoiAportante()!=null
						&& (consultarPlanillaFilter.isEsApteUgpp() || !esConsultaDesktop)){
					// This binding condition follows the clause choice above: :id_soi_aportante is
					// in the SQL for EsApteUgpp filters, or for non-desktop searches that carry an
					// aportante.
					ps.setLongAtName("id_soi_aportante", consultarPlanillaFilter.getIdSoiAportante());
					psCount.setLongAtName("id_soi_aportante", consultarPlanillaFilter.getIdSoiAportante());
				}
			
			// Binds each tp_valido_i in the same order the placeholders were generated, on both
			// statements.
			if (tiposPlanillaValidos != null) {
				for (int i = 0; i < tiposPlanillaValidos.size(); i++) {
					ps.setLongAtName("tp_valido_" + i, tiposPlanillaValidos.get(i));
					psCount.setLongAtName("tp_valido_" + i, tiposPlanillaValidos.get(i));
				}
			}

			// SET de los filtros
			if (filtroAplicaNumeroPlanilla) {
				// The number is bound once by name and fills every :num_planilla occurrence in the
				// clause.
				ps.setStringAtName("num_planilla",
						consultarPlanillaFilter.getNumeroPlanilla());
				psCount.setStringAtName("num_planilla",
						consultarPlanillaFilter.getNumeroPlanilla());
			}
			if (filtroAplicaTipoPlanilla) {
				ps.setLongAtName("id_tp_planilla",
						consultarPlanillaFilter.getIdTpPlanilla());
				psCount.setLongAtName("id_tp_planilla",
						consultarPlanillaFilter.getIdTpPlanilla());
			}
			if (filtroAplicaFilial) {
				ps.setLongAtName("id_filial", consultarPlanillaFilter.getIdSoiFilial());
				psCount.setLongAtName("id_filial", consultarPlanillaFilter.getIdSoiFilial());
			}
			if (filtroAplicaEstado) {
				ps.setIntAtName("estado", consultarPlanillaFilter.getEstadoPlanilla()
								.getIdEstadoPlanilla());
				psCount.setIntAtName("estado", consultarPlanillaFilter.getEstadoPlanilla()
								.getIdEstadoPlanilla());
			}
			// Consulta fecha inicio
			if (filtroAplicaFechaInicio) {
				// The SQL parses this text with the 'YYYY-MM-DD' mask, so the converter's output
				// must keep that layout.
				String fechaInicio = CalendarConverter.getDateStringFromCalendar(consultarPlanillaFilter.getFechaDesde());
				logger.info("Fecha Inicio " + fechaInicio);
				ps.setStringAtName("fecha_inicio", fechaInicio);
				psCount.setStringAtName("fecha_inicio",	fechaInicio);
			}
			//Consulta Fecha Fin
			if (filtroAplicaFechaFin) {
				String fechaFin = CalendarConverter.getDateStringFromCalendar(consultarPlanillaFilter.getFechaHasta());
				logger.info("Fecha Fin " + fechaFin);
				ps.setStringAtName("fecha_fin", fechaFin);
				psCount.setStringAtName("fecha_fin", fechaFin);
			}
			if (filtroPeriodoSistemaSalud) {
				// getPeriodoPlanillaString must give YYYY-MM text to be equal to
				// to_char(a.periodo_salud,'YYYY-MM').
				ps.setStringAtName("periodo_salud", consultarPlanillaFilter.getPeriodoSistemaSalud().getPeriodoPlanillaString());
				psCount.setStringAtName("periodo_salud", consultarPlanillaFilter.getPeriodoSistemaSalud().getPeriodoPlanillaString());

			}
			if (filtroPeriodoSistemaNoSalud) {
				ps.setStringAtName("periodo_nosalud", consultarPlanillaFilter.getPeriodoSistemaNoSalud().getPeriodoPlanillaString());
				psCount.setStringAtName("periodo_nosalud", consultarPlanillaFilter.getPeriodoSistemaNoSalud().getPeriodoPlanillaString());

			}
			if(consultarPlanillaFilter.getIdSegRol() != null 
					&& consultarPlanillaFilter.getIdSegRol().longValue() != RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().longValue()){
				// The filial subquery reuses the aportante id and the user id under its own bind
				// names, so it works even when the aportante clause above was not added.
				ps.setLongAtName("id_soi_aportante_fil", consultarPlanillaFilter.getIdSoiAportante());
				ps.setLongAtName("id_seg_usurio_fil", consultarPlanillaFilter.getIdSegUsuario());
				psCount.setLongAtName("id_soi_aportante_fil", consultarPlanillaFilter.getIdSoiAportante());
				psCount.setLongAtName("id_seg_usurio_fil", consultarPlanillaFilter.getIdSegUsuario());
			}

			if ( consultarPlanillaFilter.isOrigenSoportesPago() ) {
				
				if (filtroValorTotal) {
					// valorTotal is bound as a long and compared for exact equality with
					// a.valor_total.
					ps.setLongAtName("valorTotal", consultarPlanillaFilter.getValorTotal());
					psCount.setLongAtName("valorTotal", consultarPlanillaFilter.getValorTotal());
				}
				if (filtroUsuarioAportante) {
					ps.setLongAtName("id_seg_usuario", consultarPlanillaFilter.getIdSegUsuario());
					psCount.setLongAtName("id_seg_usuario", consultarPlanillaFilter.getIdSegUsuario());
					// vigente is fixed at 1, so only active user-to-sucursal assignments count.
					ps.setIntAtName("vigente", 1);
					psCount.setIntAtName("vigente", 1);
				}
				if(filtroEntidadFinanciera){
					ps.setStringAtName("codigoPSEEntidad", consultarPlanillaFilter.getCodigoPSEEntidad());
					psCount.setStringAtName("codigoPSEEntidad", consultarPlanillaFilter.getCodigoPSEEntidad());	
				}
				if(filtroArp){
					ps.setIntAtName("idArp", consultarPlanillaFilter.getIdArp());
					psCount.setIntAtName("idArp", consultarPlanillaFilter.getIdArp());	
				}
				if(filtroEps){
					ps.setIntAtName("idEps", consultarPlanillaFilter.getIdEps());
					psCount.setIntAtName("idEps", consultarPlanillaFilter.getIdEps());	
				}
			}

			// Parametros de Paginacion
			int regFinal = numPagina * numRegs;
			// Page numbers start at 1. Page 2 of 20 rows gives regInicial 20 and regFinal 40, so
			// rows 21 to 40 are returned. The count query has no such binds.
			int regInicial = numRegs * (numPagina - 1);

			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);

			rst = ps.executeQuery();
			while (rst.next()) {
				PlanillaConsultadaListadoDTO planillaConsultadaListadoDTO = new PlanillaConsultadaListadoDTO();
				
				planillaConsultadaListadoDTO.setIdSoiPlanilla(rst.getLong("id_soi_planilla"));
						
				planillaConsultadaListadoDTO.setModalidadPlanilla(rst.getInt("modalidad"));
				// For electronica, the asistida number goes to the auxiliary field, and the
				// reverse for asistida. A modalidad matching neither leaves all three number
				// fields unset.
				if (planillaConsultadaListadoDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla())) {
					planillaConsultadaListadoDTO.setNumeroPlanillaAsistida(null);
					planillaConsultadaListadoDTO.setNumeroPlanillaElectronica(rst.getString("numero_electronica"));
					planillaConsultadaListadoDTO.setNumeroPlanillaAux(rst.getString("numero_asistida"));
				}
				if (planillaConsultadaListadoDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla())) {
					planillaConsultadaListadoDTO.setNumeroPlanillaAsistida(rst.getString("numero_asistida"));
					planillaConsultadaListadoDTO.setNumeroPlanillaElectronica(null);
					planillaConsultadaListadoDTO.setNumeroPlanillaAux(rst.getString("numero_electronica"));
				}

				planillaConsultadaListadoDTO.setTipoPlanilla(rst.getString("cod_tp_planilla"));
				// getEstadoById maps the numeric state; the PAGADA check below calls equals on its
				// result.
				planillaConsultadaListadoDTO.setEstadoPlanilla(EstadoPlanillaType.getEstadoById(rst.getInt("id_estado")));
				
				
				// Valor pagado is the total only for PAGADA planillas and zero for every other
				// state.
				if (planillaConsultadaListadoDTO.getEstadoPlanilla().equals(EstadoPlanillaType.PAGADA)) {
					planillaConsultadaListadoDTO.setValorPagado(rst.getBigDecimal("valor_total"));
				} else {
					planillaConsultadaListadoDTO.setValorPagado(BigDecimal.ZERO);
				}
				
				// Valor sin mora is valor_total minus valor_mora: 1,250,000 and 50,000 give
				// 1,200,000. A null in either column makes add throw NullPointerException.
				BigDecimal valorTotal = rst.getBigDecimal("valor_total");
				BigDecimal valorMora = rst.getBigDecimal("valor_mora");
				BigDecimal valorTotalPagado = BigDecimal.ZERO;
				valorTotalPagado = valorTotalPagado.add(valorTotal);
				valorTotalPagado = valorTotalPagado.add(valorMora.negate());
				planillaConsultadaListadoDTO.setValorSinMoraPlanilla(valorTotalPagado);
						
				planillaConsultadaListadoDTO.setFormaPresentacion(rst.getString("nombre_frm_presentacion"));
				planillaConsultadaListadoDTO.setValorMora(rst.getBigDecimal("valor_mora"));
				Calendar periodoOtros = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros"));
				planillaConsultadaListadoDTO.setPeriodoSistemaNoSalud(new PeriodoType(periodoOtros));
				
				Calendar periodoSalud = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud"));
				planillaConsultadaListadoDTO.setPeriodoSistemaSalud(new PeriodoType(periodoSalud));
				
				// fecha_modificacion is the query's nvl of the modification and creation dates, so
				// a planilla never modified shows its creation date.
				Calendar fechaUltimaModificacion = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_modificacion"));
				planillaConsultadaListadoDTO.setFechaUltimaModificacion(fechaUltimaModificacion);
				planillaConsultadaListadoDTO.setGuardadaCompletamente(rst.getInt("guardada_completamente"));
				planillaConsultadaListadoDTO.setNumeroEmpleados(rst.getLong("cantidad_cotizante"));
				// getBigDecimal is checked first because getInt would turn a null
				// forma_elaboracion into 0 instead of null.
				planillaConsultadaListadoDTO.setFormaElaboracion(rst.getBigDecimal("forma_elaboracion") != null? rst.getInt("forma_elaboracion") : null);
				// getLong gives 0 for a null responsable; obtenerInfoResponsable skips both null
				// and 0.
				planillaConsultadaListadoDTO.setIdResponsable(rst.getLong("idResponsable"));
				planillaConsultadaListadoDTO.setIdActividadEcon(rst.getLong("idActividad"));
				planillaConsultadaListadoDTO.setIdSoiAportante(rst.getLong("id_soi_aportante"));

				// Both lookups run for each row on the same connection while this result set is
				// still open.
				obtenerInfoResponsable(consultarPlanillaFilter, conn, planillaConsultadaListadoDTO);
				obtenerActividadEco(consultarPlanillaFilter, conn, planillaConsultadaListadoDTO);

				pagedTableDTO.add(planillaConsultadaListadoDTO);
			}

			// The count runs after the page has been read. With no count row, numeroRegistros
			// stays as PagedTableDTO had it.
			rstCount = psCount.executeQuery();
			if (rstCount.next()) {
				pagedTableDTO.setNumeroRegistros(rstCount.getLong(1));
			}

		} catch (SQLException se) {
			logger.error(se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (rstCount != null) {
				try {
					rstCount.close();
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
			if (psCount != null) {
				try {
					psCount.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}

		
		return pagedTableDTO;
	}

	/**
	 * Fills the economic activity name only when the filter asks for it through
	 * isBuscarActividadEco. With no matching row the name is left untouched; with several, the
	 * last one wins. The id was read with getLong, so a null column arrives here as 0.
	 */
	private void obtenerActividadEco(ConsultarPlanillaFilterDTO consultarPlanillaFilter, Connection conn,
			PlanillaConsultadaListadoDTO planillaConsultadaListadoDTO) {
		OraclePreparedStatement psActividad = null;
		ResultSet rstActividad = null;
		try {
			// The query is prepared once per listed row, so leaving this flag off saves one round
			// trip for each row.
			if (consultarPlanillaFilter.isBuscarActividadEco()) {
				StringBuilder sqlActividad = new StringBuilder();
				sqlActividad.append("select ac.NOMBRE from soi_actividad_econ ac ");
				sqlActividad.append("where ac.id_soi_actividad_econ = :idsoiActividadEcon");
				psActividad = (OraclePreparedStatement) conn.prepareStatement(sqlActividad.toString());
				psActividad.setLongAtName("idsoiActividadEcon", planillaConsultadaListadoDTO.getIdActividadEcon());
				rstActividad = psActividad.executeQuery();
				while (rstActividad.next()) {
					planillaConsultadaListadoDTO.setNomActividadEcon(rstActividad.getString("NOMBRE"));
				}
			}
		} catch (SQLException e) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		} finally {
			// The statement is closed before its result set. Under JDBC, closing a statement also
			// closes its result set, and closing an already closed result set does nothing.
			if (psActividad != null) {
				try {
					psActividad.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (rstActividad != null) {
				try {
					rstActividad.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Looks up the identification type, number and name of the liquidation responsible through
	 * soi_resp_liqui_apte. It is skipped when the id is null or 0, which is what getLong gives for
	 * a null column, or when the filter does not ask for it.
	 */
	private void obtenerInfoResponsable(ConsultarPlanillaFilterDTO consultarPlanillaFilter, Connection conn,
			PlanillaConsultadaListadoDTO planillaConsultadaListadoDTO) {
		OraclePreparedStatement psInfoResponsable = null;
		ResultSet rstInfoResponsable = null;
		try {
			// 0l is the long zero, so a row with no responsible makes no query.
			if (planillaConsultadaListadoDTO.getIdResponsable() != null &&
					!planillaConsultadaListadoDTO.getIdResponsable().equals(0l)) {
				if (consultarPlanillaFilter.isBuscarInfoResponsable()) {
					StringBuilder sqlInfoResponsable = new StringBuilder();
					sqlInfoResponsable.append(" select l.id_soi_tp_identificacion, l.numero_identificacion, l.nombre ");
					sqlInfoResponsable.append(" from soi_resp_liqui_apte a, soi_resp_liquidacion l ");
					sqlInfoResponsable.append(" where l.id_soi_resp_liquidacion = a.id_soi_resp_liquidacion ");
					sqlInfoResponsable.append(" and a.id_soi_resp_liqui_apte = :idResponsableLiquidacionApte");
					psInfoResponsable = (OraclePreparedStatement) conn.prepareStatement(sqlInfoResponsable.toString());
					psInfoResponsable.setLongAtName("idResponsableLiquidacionApte", planillaConsultadaListadoDTO.getIdResponsable());
					rstInfoResponsable = psInfoResponsable.executeQuery();
					while (rstInfoResponsable.next()) {
						planillaConsultadaListadoDTO.setIdTpIdeResponsable(rstInfoResponsable.getLong("id_soi_tp_identificacion"));
						planillaConsultadaListadoDTO.setNumIdeResponsable(rstInfoResponsable.getString("numero_identificacion"));
						planillaConsultadaListadoDTO.setNombreResponsable(rstInfoResponsable.getString("nombre"));
					}
				}
			}
		} catch (SQLException e) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		} finally {
			if (psInfoResponsable != null) {
				try {
					psInfoResponsable.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (rstInfoResponsable != null) {
				try {
					rstInfoResponsable.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Gives back null when no vigente planilla matches. The query inner-joins the aportante's
	 * municipio, departamento, clase, type, company type and forma de presentación, so a planilla
	 * missing any of them is not found. Filial, ARP, CCF and referred planilla type use outer
	 * joins (+) and may be absent. If several rows came back, the DTO of the last one is returned.
	 */
	public PlanillaConsultadaDTO consultarPlanilla(Long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaConsultadaDTO planillaConsultadaDTO = null;
		try {
			Connection conn = this.getConnection();
			// The query field is used as is; only :id_soi_planilla is bound.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQLInformacionPlanilla.toString());

			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			
			logger.info("DEV01-consultarPlanilla-1");
									
			rst = ps.executeQuery();

			while (rst.next()) {
				
				logger.info("DEV01-consultarPlanilla-2");

				planillaConsultadaDTO = new PlanillaConsultadaDTO();

				planillaConsultadaDTO.setCodDepartamentoAportante(rst.getString("codigoDepartamento"));
				planillaConsultadaDTO.setCodMunicipioAportante(rst.getString("codigoMunicipio"));		
				// id_soi_tp_identificacion comes from soi_aportante (e), while
				// id_soi_tp_ident_apte below comes from the aportante copy stored with the
				// planilla (b).
				planillaConsultadaDTO.setIdSoiTpIdentificacionApte(rst.getInt("id_soi_tp_identificacion"));				

				// valor_total is read as a long, so any decimal part is dropped.
				planillaConsultadaDTO.setValorTotalPago(rst.getLong("valor_total"));
				planillaConsultadaDTO.setIdSoiTpIdentApte(rst.getInt("id_soi_tp_ident_apte"));
				planillaConsultadaDTO.setFechaCreacion(CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_creacion")));

				// A null confirmacion_retroactivos leaves the DTO default; 1 gives true and any
				// other value false. calcular_mora below follows the same rule.
				if (rst.getBigDecimal("confirmacion_retroactivos")!=null){					
					int valorConfirmacionRetroactivo=rst.getInt("confirmacion_retroactivos");
					if(valorConfirmacionRetroactivo==1)
						planillaConsultadaDTO.setConfirmacionRetroactivo(true);
					else
						planillaConsultadaDTO.setConfirmacionRetroactivo(false);
				}
				
				if (rst.getBigDecimal("calcular_mora")!=null){					
					int calcularMora=rst.getInt("calcular_mora");
					if(calcularMora==1)
						planillaConsultadaDTO.setCalcularMora(true);
					else
						planillaConsultadaDTO.setCalcularMora(false);
				}				
							
				planillaConsultadaDTO.setNombreTpIndentApte(rst.getString("nombre_tp_identificacion"));
				planillaConsultadaDTO.setNumeroIdentApte(rst.getString("numero_ident_apte"));
				logger.info("DEV01-consultarPlanilla-3");
				planillaConsultadaDTO.setNombreAportante(rst.getString("nombre_aportante"));
				planillaConsultadaDTO.setIdSoiTpAportante(rst.getInt("id_soi_tp_aportante"));
				planillaConsultadaDTO.setNombreTpAportante(rst.getString("nombre_tp_aportante"));
				logger.info("DEV01-consultarPlanilla-4");
				planillaConsultadaDTO.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				planillaConsultadaDTO.setNombreClaseAportante(rst.getString("nombre_clase_aportante"));
				planillaConsultadaDTO.setIdSoiTpEmpresa(rst.getInt("id_soi_tp_empresa"));
				planillaConsultadaDTO.setNombreTpEmpresa(rst.getString("nombre_tp_empresa"));
				logger.info("DEV01-consultarPlanilla-5");
				planillaConsultadaDTO.setNumeroEmpleados(rst.getLong("numero_empleados"));
				planillaConsultadaDTO.setIdSoiFormaPresentacion(rst.getInt("id_soi_forma_presentacion"));
				planillaConsultadaDTO.setNombreFormaPresentacion(rst.getString("nombre_frm_presentacion"));
				planillaConsultadaDTO.setIdSoiAdmraArp(rst.getInt("id_soi_admra_arp"));
				logger.info("DEV01-consultarPlanilla-6");
				planillaConsultadaDTO.setNombreAdmraArp(rst.getString("nombre_arp"));
				planillaConsultadaDTO.setIdSoiAdmraCcf(rst.getInt("id_soi_admra_ccf"));
				planillaConsultadaDTO.setNombreAdmraCcf(rst.getString("nombre_ccf"));

				planillaConsultadaDTO.setIdSoiTpPlanilla(rst.getInt("id_soi_tp_planilla"));
				logger.info("DEV01-consultarPlanilla-7");
				planillaConsultadaDTO.setNombreTpPlanilla(rst.getString("nombre_tp_planilla"));
				planillaConsultadaDTO.setNumeroAsistida(rst.getString("numero_asistida"));
				planillaConsultadaDTO.setNumeroElectronica(rst.getString("numero_electronica"));
				planillaConsultadaDTO.setModalidadPlanilla(rst.getInt("modalidad"));
				logger.info("DEV01-consultarPlanilla-8");
				// getLong turns a missing filial into 0 rather than null.
				planillaConsultadaDTO.setIdSoiFilial(rst.getLong("id_filial"));
				planillaConsultadaDTO.setCantidadCotizante(rst.getLong("cantidad_cotizante"));
				planillaConsultadaDTO.setIdSoiAportante(rst.getLong("id_soi_aportante"));

				String codFilial = rst.getString("codFilial");
				String nombreFilial = rst.getString("nombreFilial");

				// Builds the filial display name: "code - name" with both trimmed, or the trimmed
				// code alone, or the untrimmed name when there is no code. It is empty when
				// neither exists. A code " 01" with name "Norte " gives "01 - Norte".
				StringBuilder nombreMostrarFilial = new StringBuilder();
				if (codFilial != null && codFilial.length() > 0) {
					nombreMostrarFilial.append(codFilial.trim());
					if (nombreFilial != null && nombreFilial.length() > 0) {
						nombreMostrarFilial.append(" - ");
						nombreMostrarFilial.append(nombreFilial.trim());
					}
				} else if (nombreFilial != null && nombreFilial.length() > 0) {
					nombreMostrarFilial.append(nombreFilial);
				}
				logger.info("DEV01-consultarPlanilla-9");
				planillaConsultadaDTO.setNombreFilial(nombreMostrarFilial.toString());

				planillaConsultadaDTO.setDiasMora(rst.getInt("dias_mora"));
				planillaConsultadaDTO.setTasaMora(rst.getBigDecimal("tasa_mora"));
				planillaConsultadaDTO.setValorMora(rst.getBigDecimal("valor_mora"));
				logger.info("DEV01-consultarPlanilla-10");
				Calendar fechaPagoCalendario = CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_pago_calendario"));
				logger.info("DEV01-consultarPlanilla-11");
				Calendar fechaPagoefectiva = CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_pago_efectiva"));
				logger.info("DEV01-consultarPlanilla-12");
				planillaConsultadaDTO.setFechaPagoCalendario(fechaPagoCalendario);
				planillaConsultadaDTO.setFechaPagoefectiva(fechaPagoefectiva);

				Calendar fechaPagoPlanillaReferida = CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_planilla_referida"));
				logger.info("DEV01-consultarPlanilla-13");
				planillaConsultadaDTO.setFechaPagoPlanillaReferida(fechaPagoPlanillaReferida);

				Calendar periodoSalud = CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud"));
				logger.info("DEV01-consultarPlanilla-14");
				planillaConsultadaDTO.setPeriodoSalud(new PeriodoType(periodoSalud));

				Calendar periodoNoSalud = CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros"));
				logger.info("DEV01-consultarPlanilla-15");
				planillaConsultadaDTO.setPeriodoNoSalud(new PeriodoType(periodoNoSalud));
				planillaConsultadaDTO.setIdFormaElaboracion(rst.getInt("forma_elaboracion"));
				logger.info("DEV01-consultarPlanilla-16");
				int estadoPlanilla = rst.getInt("id_estado");
				planillaConsultadaDTO.setEstadoPlanilla(EstadoPlanillaType.getEstadoById(estadoPlanilla));
				logger.info("DEV01-consultarPlanilla-17");
				// The referred-planilla fields are filled only when a referenced planilla type is
				// present.
				if (rst.getBigDecimal("id_soi_tp_planilla_ref") != null) {
					logger.info("DEV01-consultarPlanilla-18");
					planillaConsultadaDTO.setIdSoiTpPlanillaReferida((rst.getInt("id_soi_tp_planilla_ref")));
					planillaConsultadaDTO.setCodigoTpPlanillaReferida(rst.getString("codigo_tp_planilla_ref"));
					logger.info("DEV01-consultarPlanilla-19");
					planillaConsultadaDTO.setNombreTpPlanillaReferida(rst.getString("nombre_tp_planilla_ref"));
					planillaConsultadaDTO.setNumeroPlanillaReferida(rst.getString("numero_planilla_referida"));
					logger.info("DEV01-consultarPlanilla-20");
				}
				
				// For J planillas, the referred number is set again whenever a referred date
				// exists, even when the type check above skipped that block.
				if (planillaConsultadaDTO.getIdSoiTpPlanilla().equals(
						TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla())) {
					if (planillaConsultadaDTO.getFechaPagoPlanillaReferida() != null) {
						planillaConsultadaDTO.setNumeroPlanillaReferida(rst.getString("numero_planilla_referida"));
					}
				}
				planillaConsultadaDTO.setFechaRegistroMercantil(CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_creacion_empresa")));
				planillaConsultadaDTO.setGuardadaCompletamente(rst.getInt("guardada_completamente"));
				
				// exonerado 1 becomes "SI"; any other value, including null read as 0, becomes
				// "NO".
				if (rst.getInt("exonerado")==1)
					planillaConsultadaDTO.setExoneradoParafiscales("SI");
				else
					planillaConsultadaDTO.setExoneradoParafiscales("NO");
				
				planillaConsultadaDTO.setIdResponsableLiqAportante(rst.getInt("id_soi_resp_liqui_apte"));
				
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
		return planillaConsultadaDTO;
	}

	/**
	 * Runs SQL_CONSULTA_TOTALES for one planilla and sorts each row by subsystem. Pension, salud,
	 * ARP and CCF rows go into per-subsystem tables keyed by administradora code. ESAP, ICBF,
	 * MINEDU and SENA each set one DTO on the result, so a later row of those replaces an earlier
	 * one.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalesDTO planillaTotalesDTO = new PlanillaTotalesDTO();
		PlanillaTotalPensionDTO totalPensDto = null;
		PlanillaTotalSaludDTO totalSaludDto = null;
		PlanillaTotalEsapDTO totalEsapDto = null;
		PlanillaTotalSenaDTO totalSenaDto = null;
		PlanillaTotalIcbfDTO totalIcbf = null;
		PlanillaTotalMinEducacionDTO totalMineduDto = null;
		PlanillaTotalRiesgosProfesionalesDTO arpDto = null;
		PlanillaTotalCajaCompensacionDTO totalCcfDto = null;
		
		// Maps each subsystem to a table of code to DTO; values are typed Object because each
		// subsystem stores its own DTO class.
		Hashtable<TipoSubSistemasType, Hashtable<String, Object>> totalesSubsistema = new Hashtable<TipoSubSistemasType, Hashtable<String, Object>>();
		
		try {

			// Prepared on the inherited connection without keeping a local reference; only ps and
			// rst are closed in finally.
			ps = (OraclePreparedStatement) this.getConnection().prepareStatement(SQL_CONSULTA_TOTALES.toString());
			
			// The same id is bound under four names, one for each UNION ALL branch.
			ps.setLongAtName("id_planilla_0", idSoiPlanilla);
			ps.setLongAtName("id_planilla_1", idSoiPlanilla);
			ps.setLongAtName("id_planilla_2", idSoiPlanilla);
			ps.setLongAtName("id_planilla_3", idSoiPlanilla);
			
			Integer idSubsistema = null;
			TipoSubSistemasType tipoSubsistema = null;
			
			logger.debug("SQL-ConsultaTotales: [SQL:"+SQL_CONSULTA_TOTALES.toString()+"]["+"id_planilla:["+idSoiPlanilla+"]");
			
			rst = ps.executeQuery();
			while(rst.next()){
				
				// getInt reads a null id_subsistema as 0.
				idSubsistema = rst.getInt("id_subsistema");
				tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
				
				
				// Solidaridad and subsistencia are folded into pension before the table lookup, so
				// the pension table is the one created and filled for them.
				if (tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) {
					tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;
				} else if (tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
					tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;
				}
				
				
				// Each subsystem seen gets an entry, including ESAP, ICBF, MINEDU and SENA, whose
				// tables stay empty because their DTOs are set directly on the result.
				if (!totalesSubsistema.containsKey(tipoSubsistema)) {
					totalesSubsistema.put(tipoSubsistema, new Hashtable<String, Object>());
				}	
				
				switch (tipoSubsistema) {
				case SUBSISTEMA_PENSION: 
					totalPensDto = getTotalesPension(rst);
					
					// Keyed by administradora code, so a second row with the same code replaces
					// the first.
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
							totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SOLIDARIDAD: 
					totalPensDto = getTotalesPension(rst);
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
							totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SUBSISTENCIA: 
					totalPensDto = getTotalesPension(rst);
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
							totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SALUD: 
					totalSaludDto = getTotalesSalud(rst);
					totalesSubsistema.get(tipoSubsistema).put(
							totalSaludDto.getCodigoAdministradoraSalud(), totalSaludDto);
					break;
				case SUBSISTEMA_ARP: 
					arpDto = getTotalesRiesgos(rst);
					totalesSubsistema.get(tipoSubsistema).put(arpDto.getCodigoARP(), arpDto);
					break;
				case SUBSISTEMA_CCF: 
					totalCcfDto = getTotalesCCF(rst);
					totalesSubsistema.get(tipoSubsistema).put(totalCcfDto.getCodigoCCF(),totalCcfDto);
					break;
				case SUBSISTEMA_ESAP:
					totalEsapDto = getTotalesESAP(rst);
					// ESAP keeps a single DTO per planilla; a second ESAP row would overwrite the
					// first, and ICBF, MINEDU and SENA behave the same way.
					planillaTotalesDTO.setPlanillaTotalEsapDTO(totalEsapDto);
					break;
				case SUBSISTEMA_ICBF:
					totalIcbf = getTotalesICBF(rst);
					planillaTotalesDTO.setPlanillaTotalIcbfDTO(totalIcbf);
					break;
				case SUBSISTEMA_MINEDU:
					totalMineduDto = getTotalesMinedu(rst);
					planillaTotalesDTO.setPlanillaTotalMinEducacionDTO(totalMineduDto);
					break;
				case SUBSISTEMA_SENA:
					totalSenaDto = getTotalesSena(rst);
					planillaTotalesDTO.setPlanillaTotalSenaDTO(totalSenaDto);
					break;

				default:
					break;
				}								
			}						
			// The table is attached even when empty, so a planilla without totals gives an empty
			// map, not null.
			planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);
			
		}catch (SQLException se) {
			logger.error("SQL-Error: [SQL:"+SQL_CONSULTA_TOTALES.toString()+"]["+"id_planilla:["+idSoiPlanilla+"]", se);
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
		return planillaTotalesDTO;
	}

	/**
	 * Same as consultarTotalesPlanilla for many planillas in one query. The ids are joined into an
	 * IN list repeated in all four branches, and the result map is keyed by id_planilla read as
	 * text. Callers must pass at least one id: with none, the IN list is empty and the SQL cannot
	 * run.
	 */
	public HashMap<String, PlanillaTotalesDTO> consultarTotalesPlanillas(Collection<Long> idsPlanillas) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		HashMap<String, PlanillaTotalesDTO> mapaPlanillaTotalesDTO = new HashMap<String, PlanillaTotalesDTO>();
		PlanillaTotalPensionDTO totalPensDto = null;
		PlanillaTotalSaludDTO totalSaludDto = null;
		PlanillaTotalEsapDTO totalEsapDto = null;
		PlanillaTotalSenaDTO totalSenaDto = null;
		PlanillaTotalIcbfDTO totalIcbf = null;
		PlanillaTotalMinEducacionDTO totalMineduDto = null;
		PlanillaTotalRiesgosProfesionalesDTO arpDto = null;
		PlanillaTotalCajaCompensacionDTO totalCcfDto = null;
		String idPlanilla = null;
		try
		{
			// For ids 10, 20 and 30, crearIN gives "10,20,30", and adding ") " closes each open IN
			// ( into "IN (10,20,30) ".
			String sentenciaIN = crearIN(idsPlanillas).concat(") ");
			
			// The same list follows each of the four fragments; SQL_CONSULTA_TOTALES_PLANILLAS5
			// then closes the outer SELECT * FROM( and orders by id_planilla.
			StringBuilder sentence = new StringBuilder()
			.append(SQL_CONSULTA_TOTALES_PLANILLAS1.toString())
			.append(sentenciaIN)
			.append(SQL_CONSULTA_TOTALES_PLANILLAS2.toString())
			.append(sentenciaIN)
			.append(SQL_CONSULTA_TOTALES_PLANILLAS3.toString())
			.append(sentenciaIN)
			.append(SQL_CONSULTA_TOTALES_PLANILLAS4.toString())
			.append(sentenciaIN)
			.append(SQL_CONSULTA_TOTALES_PLANILLAS5.toString());
			
			// The ids are part of the SQL text, so this statement has no binds.
			ps = (OraclePreparedStatement)getConnection().prepareStatement(sentence.toString());
			Integer idSubsistema = null;
			TipoSubSistemasType tipoSubsistema = null;

			logger.error("[DEBUG]OraclePlanillaConsultadaROE.consultarTotalesPlanillas-ConsultaTotales: [SQL:" + sentence.toString() + "]");
			rst = ps.executeQuery();
			while(rst.next())
			{
				// id_planilla is read with getString, so the map keys are the text form of the
				// ids, such as "123".
				idPlanilla = rst.getString("id_planilla");
				// The first row of a planilla creates its DTO with an empty subsystem table, and
				// later rows of that planilla reuse it.
				if(!mapaPlanillaTotalesDTO.containsKey(idPlanilla))
				{
					PlanillaTotalesDTO planillaTotalesDTO = new PlanillaTotalesDTO();
					Hashtable<TipoSubSistemasType, Hashtable<String, Object>> totalesSubsistema = new Hashtable<TipoSubSistemasType, Hashtable<String, Object>>();
					planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);
					mapaPlanillaTotalesDTO.put(idPlanilla, planillaTotalesDTO);
				}

				idSubsistema = rst.getInt("id_subsistema");
				tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
				// Solidaridad and subsistencia totals are grouped under pension
				if(tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
				|| tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)
					tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;

				if(!mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().containsKey(tipoSubsistema))
					mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().put(tipoSubsistema, new Hashtable<String, Object>());
				
				switch(tipoSubsistema)
				{
				case SUBSISTEMA_PENSION:
					totalPensDto = this.getTotalesPension(rst);
					// Same per-code keying as in the single-planilla method, but inside the DTO of
					// this row's planilla.
					mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SOLIDARIDAD:
					totalPensDto = this.getTotalesPension(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SUBSISTENCIA:
					totalPensDto = this.getTotalesPension(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SALUD:
					totalSaludDto = this.getTotalesSalud(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(tipoSubsistema).put(totalSaludDto.getCodigoAdministradoraSalud(), totalSaludDto);
					break;
				case SUBSISTEMA_ARP:
					arpDto = this.getTotalesRiesgos(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(tipoSubsistema).put(arpDto.getCodigoARP(), arpDto);
					break;
				case SUBSISTEMA_CCF:
					totalCcfDto = this.getTotalesCCF(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).getTotalesSubsistema().get(tipoSubsistema).put(totalCcfDto.getCodigoCCF(), totalCcfDto);
					break;
				case SUBSISTEMA_ESAP:
					totalEsapDto = this.getTotalesESAP(rst);
					// Single-DTO subsystems are set on the DTO of this row's planilla, with the
					// last row of that subsystem winning.
					mapaPlanillaTotalesDTO.get(idPlanilla).setPlanillaTotalEsapDTO(totalEsapDto);
					break;
				case SUBSISTEMA_ICBF:
					totalIcbf = this.getTotalesICBF(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).setPlanillaTotalIcbfDTO(totalIcbf);
					break;
				case SUBSISTEMA_MINEDU:
					totalMineduDto = this.getTotalesMinedu(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).setPlanillaTotalMinEducacionDTO(totalMineduDto);
					break;
				case SUBSISTEMA_SENA:
					totalSenaDto = this.getTotalesSena(rst);
					mapaPlanillaTotalesDTO.get(idPlanilla).setPlanillaTotalSenaDTO(totalSenaDto);
					break;
				default:
					break;
				}
			}
		}
		catch (SQLException se)
		{
			logger.error("[ERROR]OraclePlanillaConsultadaROE.consultarTotalesPlanillas-ConsultaTotales: ",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (rst != null)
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
			if (ps != null)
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

		return mapaPlanillaTotalesDTO;
	}

	/**
	 * Joins the ids with commas and no spaces, in the collection's iteration order. An empty
	 * collection gives an empty string, and a null element is written as the text null.
	 */
	private String crearIN(Collection<Long> idPlanillas)
	{
		StringBuilder resultado = new StringBuilder();
		int cantidad=0;
		for (Long idPlanilla : idPlanillas) 
		{
			// The first id is written without a leading comma; each later one is preceded by ",".
			if(cantidad==0)
				resultado.append(idPlanilla);
			else
				resultado.append(","+idPlanilla);
			cantidad++;
		}

		logger.error("[DEBUG]OraclePlanillaConsultadaROE.crearIN IN SENTENCIAS " + resultado.toString());
		return resultado.toString();
	}

	/**
	 * Same as consultarTotalesPlanilla but over SQL_CONSULTA_TOTALES_UNIFICADA, whose branches
	 * read the soi_pnlla_unificac_* tables filtered by id_soi_planilla_unificada. The id given
	 * here is therefore that of a unified planilla. In that text the salud branch has null
	 * authorization values and the ARP branch a null saldo a favor, so their DTOs show zeros
	 * there.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaConsolidada(Long idSoiPlanilla) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalesDTO planillaTotalesDTO = new PlanillaTotalesDTO();
		PlanillaTotalPensionDTO totalPensDto = null;
		PlanillaTotalSaludDTO totalSaludDto = null;
		PlanillaTotalEsapDTO totalEsapDto = null;
		PlanillaTotalSenaDTO totalSenaDto = null;
		PlanillaTotalIcbfDTO totalIcbf = null;
		PlanillaTotalMinEducacionDTO totalMineduDto = null;
		PlanillaTotalRiesgosProfesionalesDTO arpDto = null;
		PlanillaTotalCajaCompensacionDTO totalCcfDto = null;
		Hashtable<TipoSubSistemasType, Hashtable<String, Object>> totalesSubsistema = new Hashtable<TipoSubSistemasType, Hashtable<String, Object>>();
		try
		{
			// All four placeholders receive the same unified planilla id.
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQL_CONSULTA_TOTALES_UNIFICADA.toString());
			ps.setLongAtName("id_planilla_0", idSoiPlanilla);
			ps.setLongAtName("id_planilla_1", idSoiPlanilla);
			ps.setLongAtName("id_planilla_2", idSoiPlanilla);
			ps.setLongAtName("id_planilla_3", idSoiPlanilla);
			
			Integer idSubsistema = null;
			TipoSubSistemasType tipoSubsistema = null;

			logger.error("[DEBUG]SQL-ConsultaTotales: [SQL:" + SQL_CONSULTA_TOTALES_UNIFICADA.toString() + "][id_planilla:[" + idSoiPlanilla + "]");
			rst = ps.executeQuery();
			while(rst.next())
			{
				idSubsistema = rst.getInt("id_subsistema");
				tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
				// Solidaridad and subsistencia totals are grouped under pension
				if(tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
				|| tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)
					tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;

				if(!totalesSubsistema.containsKey(tipoSubsistema))
					totalesSubsistema.put(tipoSubsistema, new Hashtable<String, Object>());
				
				switch(tipoSubsistema)
				{
				case SUBSISTEMA_PENSION:
					totalPensDto = this.getTotalesPension(rst);
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SOLIDARIDAD:
					totalPensDto = this.getTotalesPension(rst);
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SUBSISTENCIA:
					totalPensDto = this.getTotalesPension(rst);
					totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
					break;
				case SUBSISTEMA_SALUD:
					totalSaludDto = this.getTotalesSalud(rst);
					totalesSubsistema.get(tipoSubsistema).put(totalSaludDto.getCodigoAdministradoraSalud(), totalSaludDto);
					break;
				case SUBSISTEMA_ARP:
					arpDto = this.getTotalesRiesgos(rst);
					totalesSubsistema.get(tipoSubsistema).put(arpDto.getCodigoARP(), arpDto);
					break;
				case SUBSISTEMA_CCF:
					totalCcfDto = this.getTotalesCCF(rst);
					totalesSubsistema.get(tipoSubsistema).put(totalCcfDto.getCodigoCCF(), totalCcfDto);
					break;
				case SUBSISTEMA_ESAP:
					totalEsapDto = this.getTotalesESAP(rst);
					planillaTotalesDTO.setPlanillaTotalEsapDTO(totalEsapDto);
					break;
				case SUBSISTEMA_ICBF:
					totalIcbf = this.getTotalesICBF(rst);
					planillaTotalesDTO.setPlanillaTotalIcbfDTO(totalIcbf);
					break;
				case SUBSISTEMA_MINEDU:
					totalMineduDto = this.getTotalesMinedu(rst);
					planillaTotalesDTO.setPlanillaTotalMinEducacionDTO(totalMineduDto);
					break;
				case SUBSISTEMA_SENA:
					totalSenaDto = this.getTotalesSena(rst);
					planillaTotalesDTO.setPlanillaTotalSenaDTO(totalSenaDto);
					break;
				default:
					break;
				}
			}
			planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);
		}
		catch (SQLException se)
		{
			logger.error("SQL-Error: [SQL:" + SQL_CONSULTA_TOTALES_UNIFICADA.toString() + "][id_planilla:[" + idSoiPlanilla + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (rst != null)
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
			if (ps != null)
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

		return planillaTotalesDTO;
	}

  /**
   * Joins the yearly fragments; the spaces on both sides keep it from fusing with the end of the
   * previous fragment.
   */
  private final StringBuilder UNION_ALL = new StringBuilder(" UNION ALL ");

  /**
   * Appended after each yearly fragment when a planilla type is requested. It refers to sa, the
   * soi_planilla alias every fragment uses, and the callers bind :idSoiTpPlanilla once by name for
   * all its copies.
   */
  private final StringBuilder TIPO_PLANILLA = new StringBuilder(
      " and sa.id_soi_tp_planilla = :idSoiTpPlanilla ");

  /**
   * Sums the paid totals of an aportante for a year per administradora. SELECT_TOTALES wraps
   * either one subsystem fragment or the union of all four, and GROUP_TOTALES_SIN_INC closes and
   * groups it. The rows are then sorted into subsystem tables and single DTOs exactly as in
   * consultarTotalesPlanilla.
   */
  public PlanillaTotalesDTO consultarTotalesComprobanteAnual(
      Integer anoConsulta,
      Long idSoiAportante,
      Integer idtipoPlanilla,
      Integer p_idSoiSubsistema)
      throws ApplicationException {

    OraclePreparedStatement ps = null;
    ResultSet rst = null;
    PlanillaTotalesDTO planillaTotalesDTO = new PlanillaTotalesDTO();
    PlanillaTotalPensionDTO totalPensDto = null;
    PlanillaTotalSaludDTO totalSaludDto = null;
    PlanillaTotalEsapDTO totalEsapDto = null;
    PlanillaTotalSenaDTO totalSenaDto = null;
    PlanillaTotalIcbfDTO totalIcbf = null;
    PlanillaTotalMinEducacionDTO totalMineduDto = null;
    PlanillaTotalRiesgosProfesionalesDTO arpDto = null;
    PlanillaTotalCajaCompensacionDTO totalCcfDto = null;

    Hashtable<TipoSubSistemasType,
        Hashtable<String, Object>> totalesSubsistema = new Hashtable<TipoSubSistemasType,
        Hashtable<String, Object>>();
    Integer idSubsistema = null;
    TipoSubSistemasType tipoSubsistema = null;

    StringBuilder sql = new StringBuilder();
    try {
      // SELECT_TOTALES opens a subquery that the fragments fill; each fragment must expose the
      // columns it sums and groups by, such as valor_fosyga and nombre_soporte.
      sql.append(SELECT_TOTALES);
      // null and -1 both mean every subsystem; any other id picks one fragment.
      if (p_idSoiSubsistema != null && p_idSoiSubsistema != -1) {
        tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(p_idSoiSubsistema);
        switch (tipoSubsistema) {
          case SUBSISTEMA_PENSION:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SOLIDARIDAD:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SUBSISTENCIA:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SALUD:
            sql.append(CONSULTA_TOTALES_SALUD);
            break;
          case SUBSISTEMA_ARP:
            sql.append(CONSULTA_TOTALES_ARP);
            break;
          case SUBSISTEMA_CCF:
            sql.append(CONSULTA_TOTALES_PF);
            // The PF fragment has no subsystem filter of its own, so the requested id is appended
            // as a literal to keep only that subsystem's pf rows.
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_ESAP:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_ICBF:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_MINEDU:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_SENA:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          default:
            break;
        }
        // With one subsystem, the type clause is appended once, after the chosen fragment.
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
      } else {
        // Union of all four fragments, each followed by its own type clause. The PF fragment is
        // not narrowed here, so all pf rows of the aportante are included and told apart later by
        // id_subsistema.
        sql.append(CONSULTA_TOTALES_PENSION);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_SALUD);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_ARP);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_PF);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
      }
      // Closes the subquery from SELECT_TOTALES; id_total, id_planilla and numero_planilla_saf
      // come back as empty text in the summed rows.
      sql.append(GROUP_TOTALES_SIN_INC);

      ps = (OraclePreparedStatement) getConnection().prepareStatement(sql.toString());
      // These two names appear in every fragment, so they are bound on every path.
      ps.setLongAtName("idSoiAportante", idSoiAportante);
      ps.setIntAtName("anoConsulta", anoConsulta);
      // Bound only when TIPO_PLANILLA was appended; one named bind fills every copy of the clause
      // in the union.
      if (idtipoPlanilla != null) {
        ps.setIntAtName("idSoiTpPlanilla", idtipoPlanilla);
      }
      logger.debug("SQL-ConsultaTotales: [SQL:" + sql.toString() + "][anoConsulta:["
          + anoConsulta + "]");
      rst = ps.executeQuery();
      while (rst.next()) {
        idSubsistema = rst.getInt("id_subsistema");
        tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
        if (tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
            || tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
          tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;
        }
        // A subsystem gets its table when its first summed row arrives.
        if (!totalesSubsistema.containsKey(tipoSubsistema)) {
          totalesSubsistema.put(tipoSubsistema, new Hashtable<String, Object>());
        }
        switch (tipoSubsistema) {
          case SUBSISTEMA_PENSION:
            totalPensDto = getTotalesPension(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
                totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
            break;
          case SUBSISTEMA_SOLIDARIDAD:
            totalPensDto = getTotalesPension(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
                totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
            break;
          case SUBSISTEMA_SUBSISTENCIA:
            totalPensDto = getTotalesPension(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
                totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
            break;
          case SUBSISTEMA_SALUD:
            totalSaludDto = getTotalesSalud(rst);
            totalesSubsistema.get(tipoSubsistema).put(totalSaludDto.getCodigoAdministradoraSalud(),
                totalSaludDto);
            break;
          case SUBSISTEMA_ARP:
            arpDto = getTotalesRiesgos(rst);
            totalesSubsistema.get(tipoSubsistema).put(arpDto.getCodigoARP(), arpDto);
            break;
          case SUBSISTEMA_CCF:
            totalCcfDto = getTotalesCCF(rst);
            totalesSubsistema.get(tipoSubsistema).put(totalCcfDto.getCodigoCCF(), totalCcfDto);
            break;
          case SUBSISTEMA_ESAP:
            totalEsapDto = getTotalesESAP(rst);
            planillaTotalesDTO.setPlanillaTotalEsapDTO(totalEsapDto);
            break;
          case SUBSISTEMA_ICBF:
            totalIcbf = getTotalesICBF(rst);
            planillaTotalesDTO.setPlanillaTotalIcbfDTO(totalIcbf);
            break;
          case SUBSISTEMA_MINEDU:
            totalMineduDto = getTotalesMinedu(rst);
            planillaTotalesDTO.setPlanillaTotalMinEducacionDTO(totalMineduDto);
            break;
          case SUBSISTEMA_SENA:
            totalSenaDto = getTotalesSena(rst);
            planillaTotalesDTO.setPlanillaTotalSenaDTO(totalSenaDto);
            break;
          default:
            break;
        }
      }
      planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);
    } catch (SQLException se) {
      logger.error("SQL-Error: [SQL:" + sql.toString() + "][anoConsulta:["
          + anoConsulta + "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // Closing resources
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
    return planillaTotalesDTO;
  }

  /**
   * Detail rows for the yearly report. The fragments are chosen as in
   * consultarTotalesComprobanteAnual, but SELECT_CONSULTA_SUB wraps them without grouping and
   * sorts them by periodo_otros, so each planilla keeps its own row per administradora. Rows are
   * mapped with getTotalSubSistema and appended to one list per subsystem in that order.
   */
  public HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarTotalesSubSistemaReporteAnualDian(
      Integer anoConsulta,
      Long idSoiAportante,
      Integer idtipoPlanilla,
      Integer p_idSoiSubsistema)
      throws ApplicationException {

    OraclePreparedStatement ps = null;
    ResultSet rst = null;
    PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = null;
    HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> totalesSubsistema = new HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>>();
    Integer idSubsistema = null;
    TipoSubSistemasType tipoSubsistema = null;

    StringBuilder sql = new StringBuilder();
    try {
      // SELECT_CONSULTA_SUB picks detail columns such as tipoPlanilla, numeroPlanilla, fechaPago,
      // mora_fsp, total_cot and total_descuento, so every fragment used under it must expose them.
      sql.append(SELECT_CONSULTA_SUB);
      if (p_idSoiSubsistema != null && p_idSoiSubsistema != -1) {
        tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(p_idSoiSubsistema);
        switch (tipoSubsistema) {
          case SUBSISTEMA_PENSION:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SOLIDARIDAD:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SUBSISTENCIA:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SALUD:
            sql.append(CONSULTA_TOTALES_SALUD);
            break;
          case SUBSISTEMA_ARP:
            sql.append(CONSULTA_TOTALES_ARP);
            break;
          case SUBSISTEMA_CCF:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_ESAP:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_ICBF:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_MINEDU:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_SENA:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          default:
            break;
        }
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
      } else {
        sql.append(CONSULTA_TOTALES_PENSION);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_SALUD);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_ARP);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_PF);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
      }
      // Closes the subquery and applies the periodo_otros ordering.
      sql.append(ORDER_CONSULTA_SUB);

      ps = (OraclePreparedStatement) getConnection().prepareStatement(sql.toString());
      ps.setLongAtName("idSoiAportante", idSoiAportante);
      ps.setIntAtName("anoConsulta", anoConsulta);
      if (idtipoPlanilla != null) {
        ps.setIntAtName("idSoiTpPlanilla", idtipoPlanilla);
      }
      logger.debug("SQL-ConsultaTotales: [SQL:" + sql.toString() + "][anoConsulta:["
          + anoConsulta + "]");
      rst = ps.executeQuery();
      while (rst.next()) {
        idSubsistema = rst.getInt("id_subsistema");
        tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
        if (tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
            || tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
          tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;
        }
        // A subsystem gets its list when its first row arrives, so the map holds only subsystems
        // that have rows.
        if (!totalesSubsistema.containsKey(tipoSubsistema)) {
          totalesSubsistema.put(tipoSubsistema,
              new ArrayList<PlanillaTotalSubSistemaDTO>());
        }
        switch (tipoSubsistema) {
          case SUBSISTEMA_PENSION:
            // Each row becomes its own DTO; nothing is merged, so several planillas of one
            // administradora give several entries.
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(
                planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_SOLIDARIDAD:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(
                planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_SUBSISTENCIA:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(
                planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_SALUD:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_ARP:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_CCF:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_ESAP:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_ICBF:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_MINEDU:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_SENA:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          default:
            break;
        }
      }
    } catch (SQLException se) {
      logger.error("SQL-Error: [SQL:" + sql.toString() + "][anoConsulta:["
          + anoConsulta + "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // Closing resources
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
    return totalesSubsistema;
  }

	/**
	 * One summed row per administradora and subsystem for the year, built from
	 * SELECT_RESUMEN_CONSULTA_SUB and GROUP_BY_RESUMEN_CONSULTA_SUB around the same fragments.
	 * Before mapping a pension or salud row it raises esPension or esSalud.
	 * getTotalResumenSubSistema reads and clears that flag, so those rows get their FSP or UPC
	 * values folded into the totals.
	 */
	public HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarResumenTotalesSubSistemaReporteAnualDian(Integer p_anoConsulta, Long p_idSoiAportante, Integer p_idSoiTpPlanilla, Integer p_idSoiSubsistema) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = null;
		HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> totalesSubsistema = new HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>>();
		Integer idSubsistema = null;
		TipoSubSistemasType tipoSubsistema = null;
		StringBuilder sql = new StringBuilder();
		// Set to true on both branches below, so the flags are raised for every pension and salud
		// row of this call.
		boolean esConsulta1 = false;

		try {

			// The resumen select sums valor_upc, mora_upc, valor_fsp_sol, valor_fsp_sub and
			// mora_fsp, which the flagged mapping below reads.
			sql.append(SELECT_RESUMEN_CONSULTA_SUB);
			if (p_idSoiSubsistema != null && p_idSoiSubsistema != -1) {
				esConsulta1 = true;
				tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(p_idSoiSubsistema);
				switch (tipoSubsistema) {
					case SUBSISTEMA_PENSION:
					case SUBSISTEMA_SOLIDARIDAD:
					case SUBSISTEMA_SUBSISTENCIA:
						sql.append(CONSULTA_TOTALES_PENSION);
						break;
					case SUBSISTEMA_SALUD:
						sql.append(CONSULTA_TOTALES_SALUD);
						break;
					case SUBSISTEMA_ARP:
						sql.append(CONSULTA_TOTALES_ARP);
						break;
					case SUBSISTEMA_CCF:
					case SUBSISTEMA_ESAP:
					case SUBSISTEMA_ICBF:
					case SUBSISTEMA_MINEDU:
					case SUBSISTEMA_SENA:
						sql.append(CONSULTA_TOTALES_PF);
						sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
						break;
					default:
						break;
				}

				if (p_idSoiTpPlanilla != null) {
					sql.append(TIPO_PLANILLA);
				}
			} else {
				esConsulta1 = true;
				sql.append(CONSULTA_TOTALES_PENSION);
				if (p_idSoiTpPlanilla != null) {
					sql.append(TIPO_PLANILLA);
				}
				sql.append(UNION_ALL).append(CONSULTA_TOTALES_SALUD);
				if (p_idSoiTpPlanilla != null) {
					sql.append(TIPO_PLANILLA);
				}
				sql.append(UNION_ALL).append(CONSULTA_TOTALES_ARP);
				if (p_idSoiTpPlanilla != null) {
					sql.append(TIPO_PLANILLA);
				}
				sql.append(UNION_ALL).append(CONSULTA_TOTALES_PF);
				if (p_idSoiTpPlanilla != null) {
					sql.append(TIPO_PLANILLA);
				}
			}

			// Closes the subquery and groups it per administradora and subsystem.
			sql.append(GROUP_BY_RESUMEN_CONSULTA_SUB);

			ps = (OraclePreparedStatement) this.getConnection().prepareStatement(sql.toString());
			ps.setLongAtName("idSoiAportante", p_idSoiAportante);
			ps.setIntAtName("anoConsulta", p_anoConsulta);

			if (p_idSoiTpPlanilla != null) {
				ps.setIntAtName("idSoiTpPlanilla", p_idSoiTpPlanilla);
			}

			logger.debug("SQL-ConsultaTotales: [SQL:" + sql.toString() + "]" +
			"[anoConsulta:[" + p_anoConsulta + "]");

			rst = ps.executeQuery();
			while (rst.next()) {
				idSubsistema = rst.getInt("id_subsistema");
				tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
				if (tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD ||
					tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
					tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;
				}

				if (!totalesSubsistema.containsKey(tipoSubsistema)) {
					totalesSubsistema.put(tipoSubsistema, new ArrayList<PlanillaTotalSubSistemaDTO>());
				}

				switch (tipoSubsistema) {
					case SUBSISTEMA_PENSION:
						// Marks the next mapping as pension. Solidaridad and subsistencia rows are
						// folded into this case above, so they get the FSP additions too.
						if (esConsulta1) {
							esPension = true;
						}

						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_SOLIDARIDAD:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_SUBSISTENCIA:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_SALUD:
						// Marks the next mapping as salud, so UPC values are added to its totals.
						if (esConsulta1) {
							esSalud = true;
						}
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_ARP:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_CCF:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_ESAP:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_ICBF:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_MINEDU:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_SENA:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					default:
						break;
				}
			}
		} catch (SQLException se) {
			logger.error("SQL-Error: [SQL:" + sql.toString() + "]" +
			"[anoConsulta:[" + p_anoConsulta + "]", se);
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

		return totalesSubsistema;
	}

	/**
	 * Maps a totals row into the pension DTO, reading null amounts as zero, then derives three
	 * sums. sumaMoraFsp = mora FSP subsistencia + mora FSP solidaridad. totalAportes = obligatoria
	 * + voluntaria cotizante + voluntaria aportante + FSP solidaridad + FSP subsistencia.
	 * totalMora = sumaMoraFsp + mora on cotizaciones. Amounts of 1,000, 0, 200, 50 and 50 give
	 * totalAportes 1,300, and moras of 10, 5 and 40 give totalMora 55.
	 */
	private PlanillaTotalPensionDTO getTotalesPension(ResultSet rst) throws SQLException {

		PlanillaTotalPensionDTO planillaTotalPensionDTO = new PlanillaTotalPensionDTO();
		// The column names are the shared aliases, so this mapper reads rows from the single,
		// multi-planilla, unified and yearly-sum queries alike.
		planillaTotalPensionDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
		planillaTotalPensionDTO.setNombreAdministradora(rst.getString("nombre_admin"));
		planillaTotalPensionDTO.setCodigoAdministradoraPensiones(rst.getString("cod_administradora"));
		planillaTotalPensionDTO.setNitAdministradoraPensiones(rst.getString("num_identificacion"));
		// getLong reads null counts as 0.
		planillaTotalPensionDTO.setTotalAfiliadosAdministradora(rst.getLong("num_afiliados"));
		planillaTotalPensionDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
		planillaTotalPensionDTO.setVlrTotalCotizacionObligacionesReportadas(getNotNullField(rst.getBigDecimal("valor_cot_oblg")));
		planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaReportadas(getNotNullField(rst.getBigDecimal("valor_cot_vol_czte")));
		planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaAportante(getNotNullField(rst.getBigDecimal("valor_cot_vol_apte")));
		planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSolidaridad(getNotNullField(rst.getBigDecimal("valor_fsp_sol")));
		planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSubsistencia(getNotNullField(rst.getBigDecimal("valor_fsp_sub")));
		planillaTotalPensionDTO.setValorInteresMoraSobreCotizaciones(getNotNullField(rst.getBigDecimal("mora_cot_oblg")));
		planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridad(getNotNullField(rst.getBigDecimal("mora_fsp_sol")));
		planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(getNotNullField(rst.getBigDecimal("mora_fsp_sub")));
		planillaTotalPensionDTO.setTotalPagarAdministradora(getNotNullField(rst.getBigDecimal("valor_total_pago")));
		planillaTotalPensionDTO.setNombreSoporte(rst.getString("nombre_soporte"));

		// Both moras were already defaulted to zero by getNotNullField, so this add cannot meet a
		// null.
		BigDecimal sumaMoraFsp = planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia().add(planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridad());
		planillaTotalPensionDTO.setSumaMoraFsp(sumaMoraFsp);

		// The sum reads back the values just set on the DTO, so it relies on the setters keeping
		// what they receive.
		BigDecimal totalAportes = planillaTotalPensionDTO.getVlrTotalCotizacionObligacionesReportadas()
			.add(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaReportadas())
			.add(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaAportante())
			.add(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad())
			.add(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia());
		planillaTotalPensionDTO.setTotalAportes(totalAportes);

		// totalMora is built on sumaMoraFsp, so it must be computed after it.
		BigDecimal totalMora = sumaMoraFsp.add(planillaTotalPensionDTO.getValorInteresMoraSobreCotizaciones());
		planillaTotalPensionDTO.setTotalMora(totalMora);

		return planillaTotalPensionDTO;
	}

	/**
	 * Maps a salud row, reading nulls as zero. totalMora = mora on obligatoria + mora on UPC.
	 * totalDescuentos = incapacidades + licencia + saldo a favor obligatorio. The net with
	 * descuentos is neto aportes minus saldo a favor plus UPC adicionales: neto 900,000, saldo
	 * 50,000 and UPC 20,000 give 870,000.
	 */
	private PlanillaTotalSaludDTO getTotalesSalud(ResultSet rst) throws SQLException {

		PlanillaTotalSaludDTO planillaTotalSaludDTO = new PlanillaTotalSaludDTO();
		planillaTotalSaludDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
		planillaTotalSaludDTO.setCodigoAdministradoraSalud(rst.getString("cod_administradora"));
		planillaTotalSaludDTO.setNombreAdministradora(rst.getString("nombre_admin"));
		planillaTotalSaludDTO.setNitAdministradoraSalud(rst.getString("num_identificacion"));
		planillaTotalSaludDTO.setTotalAfiliadosAdministradora(rst.getLong("num_afiliados"));
		planillaTotalSaludDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
		planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(getNotNullField(rst.getBigDecimal("valor_cot_oblg")));
		planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(getNotNullField(rst.getBigDecimal("valor_upc")));
		planillaTotalSaludDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
		planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(getNotNullField(rst.getBigDecimal("valor_autorizacion_inc")));
		planillaTotalSaludDTO.setNumeroAutorizacionDescuentoMaternidad(rst.getString("numero_autorizacion_lic"));
		planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(getNotNullField(rst.getBigDecimal("valor_autorizacion_lic")));
		planillaTotalSaludDTO.setVlrNetoAportesCotizacion(getNotNullField(rst.getBigDecimal("valor_neto_aportes")));
		planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(getNotNullField(rst.getBigDecimal("mora_cot_oblg")));
		planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(getNotNullField(rst.getBigDecimal("mora_upc")));
		planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(getNotNullField(rst.getBigDecimal("subtotal_aporte_coti")));
		planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(getNotNullField(rst.getBigDecimal("subtotal_aporte_upc")));
		planillaTotalSaludDTO.setNumeroFormularioUnicoPlanilla(rst.getString("numero_planilla_saf"));
		planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(getNotNullField(rst.getBigDecimal("valor_planilla_saf")));
		planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(getNotNullField(rst.getBigDecimal("valor_saf_upc")));
		planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(getNotNullField(rst.getBigDecimal("pago_cotizacion_oblg")));
		planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(getNotNullField(rst.getBigDecimal("pago_upc")));
		planillaTotalSaludDTO.setVlrPagarFosyga(getNotNullField(rst.getBigDecimal("valor_fosyga")));
		// valor_fosyga fills both the amount to pay and sumatoriaIbcFosyga.
		planillaTotalSaludDTO.setSumatoriaIbcFosyga(getNotNullField(rst.getBigDecimal("valor_fosyga")));
		planillaTotalSaludDTO.setVlrTotalPagarAdministradora(getNotNullField(rst.getBigDecimal("valor_total_pago")));
		planillaTotalSaludDTO.setNombreSoporte(rst.getString("nombre_soporte"));

		// Both moras are already defaulted to zero, so the sum is always defined.
		BigDecimal totalMora = planillaTotalSaludDTO.getVlrInteresMoraCotizacionObligatoria().add(planillaTotalSaludDTO.getVlrInteresMoraUPCAdicionales());
		planillaTotalSaludDTO.setTotalMora(totalMora);

		// Descuentos add incapacidades, licencia and saldo a favor obligatorio: 40,000 + 0 +
		// 10,000 gives 50,000.
		BigDecimal totalDescuentos = planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas().add(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad()).add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
		planillaTotalSaludDTO.setTotalDescuentos(totalDescuentos);

		// Starts from zero and adds the neto, then subtracts the saldo by adding its negation.
		BigDecimal vlrNetoAportesCotizacionConDescuentos = BigDecimal.ZERO;
		vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos.add(planillaTotalSaludDTO.getVlrNetoAportesCotizacion());
		if (planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio() != null) {
			vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos.add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio().negate());
		}
		if (planillaTotalSaludDTO.getVlrTotalUPCAdicionalesAportadas() != null) {
			vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos.add(planillaTotalSaludDTO.getVlrTotalUPCAdicionalesAportadas());
		}
		planillaTotalSaludDTO.setVlrNetoAportesCotizacionConDescuentos(vlrNetoAportesCotizacionConDescuentos);

		return planillaTotalSaludDTO;
	}

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalRiesgosProfesionalesDTO.
     *
     * @param rst datos consultados
     * @return planillaTotalRiesgosProfesionalesDTO PlanillaTotalRiesgosProfesionalesDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalRiesgosProfesionalesDTO getTotalesRiesgos(final ResultSet rst) throws SQLException {
        // totalMora is only the mora on the obligatoria liquidation. totalDescuentos adds saldo
        // periodo anterior, incapacidades and aportes a otros sistemas, but the net with
        // descuentos subtracts only the saldo: neto 500,000 with saldo 30,000 gives 470,000.
        // Aportes a otros sistemas and the fondo value are read through the valor_fsp_sol and
        // valor_fosyga aliases.
        final PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO = new PlanillaTotalRiesgosProfesionalesDTO();
        planillaTotalRiesgosProfesionalesDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
        planillaTotalRiesgosProfesionalesDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalRiesgosProfesionalesDTO.setCodigoARP(rst.getString("cod_administradora"));
        planillaTotalRiesgosProfesionalesDTO.setNitARP(rst.getString("num_identificacion"));
        planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora(rst.getLong("num_afiliados"));
        planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalRiesgosProfesionalesDTO.setVlrTotalCotizacionReportada(getNotNullField(rst.getBigDecimal("valor_cot_oblg")));
        planillaTotalRiesgosProfesionalesDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
        planillaTotalRiesgosProfesionalesDTO.setVlrTotalIncapacidadesPagadas(getNotNullField(rst.getBigDecimal("valor_autorizacion_inc")));
        planillaTotalRiesgosProfesionalesDTO.setVlrAportesPagadosOtrosSistemas(getNotNullField(rst.getBigDecimal("valor_fsp_sol")));
        planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacion(getNotNullField(rst.getBigDecimal("valor_neto_aportes")));
        planillaTotalRiesgosProfesionalesDTO.setValorInteresMoraLiquidacionObligatoria(getNotNullField(rst.getBigDecimal("mora_cot_oblg")));
        planillaTotalRiesgosProfesionalesDTO.setSubtotalAportesCotizacion(getNotNullField(rst.getBigDecimal("subtotal_aporte_coti")));
        planillaTotalRiesgosProfesionalesDTO.setNumeroFormularioUnico(rst.getString("numero_planilla_saf"));
        planillaTotalRiesgosProfesionalesDTO.setVlrSaldoPeriodoAnterior(getNotNullField(rst.getBigDecimal("valor_planilla_saf")));
        planillaTotalRiesgosProfesionalesDTO.setFondoRiesgosProfesionales(getNotNullField(rst.getBigDecimal("valor_fosyga")));
        planillaTotalRiesgosProfesionalesDTO.setVlrTotalPagarAdministradora(getNotNullField(rst.getBigDecimal("valor_total_pago")));
        planillaTotalRiesgosProfesionalesDTO.setNombreSoporte(rst.getString("nombre_soporte"));

        // The mora total reuses the same BigDecimal as the obligatoria mora.
        final BigDecimal totalMora = planillaTotalRiesgosProfesionalesDTO.getValorInteresMoraLiquidacionObligatoria();
        planillaTotalRiesgosProfesionalesDTO.setTotalMora(totalMora);

        // Saldo 30,000, incapacidades 20,000 and otros 10,000 give descuentos of 60,000.
        BigDecimal totalDescuentos = BigDecimal.ZERO;
        if (planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior() != null) {
            totalDescuentos = totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior());
        }
        if (planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas() != null) {
            totalDescuentos = totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas());
        }
        if (planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas() != null) {
            totalDescuentos = totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas());
        }
        planillaTotalRiesgosProfesionalesDTO.setTotalDescuentos(totalDescuentos);

        // Unlike totalDescuentos, incapacidades and aportes a otros sistemas are not taken off the
        // neto here.
        BigDecimal vlrNetoAportesCotizacionConDescuentos = BigDecimal.ZERO;
        vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrNetoAportesCotizacion());
        if (planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior() != null) {
            vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos.add(planillaTotalRiesgosProfesionalesDTO
                    .getVlrSaldoPeriodoAnterior().negate());
        }
        planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacionConDescuentos(vlrNetoAportesCotizacionConDescuentos);

        return planillaTotalRiesgosProfesionalesDTO;

    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalCajaCompensacionDTO.
     *
     * @param rst the rst
     * @return planillaTotalCajaCompensacionDTO PlanillaTotalCajaCompensacionDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalCajaCompensacionDTO getTotalesCCF(final ResultSet rst) throws SQLException {
        // Unlike the pension, salud and ARP mappers, the amounts are copied as read, so a null
        // column stays null in the DTO and no totals are derived.
        final PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO = new PlanillaTotalCajaCompensacionDTO();
        planillaTotalCajaCompensacionDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
        planillaTotalCajaCompensacionDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalCajaCompensacionDTO.setCodigoCCF(rst.getString("cod_administradora"));
        planillaTotalCajaCompensacionDTO.setNitCCF(rst.getString("num_identificacion"));
        planillaTotalCajaCompensacionDTO.setTotalAfiliadosCCF(rst.getLong("num_afiliados"));
        planillaTotalCajaCompensacionDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalCajaCompensacionDTO.setVlrAportesACCF(rst.getBigDecimal("valor_cot_oblg"));
        planillaTotalCajaCompensacionDTO.setVlrInteresMora(rst.getBigDecimal("mora_cot_oblg"));
        planillaTotalCajaCompensacionDTO.setVlrTotalPagarCCF(rst.getBigDecimal("valor_total_pago"));
        planillaTotalCajaCompensacionDTO.setNombreSoporte(rst.getString("nombre_soporte"));
        return planillaTotalCajaCompensacionDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalEsapDTO.
     *
     * @param rst the rst
     * @return planillaTotalEsapDTO PlanillaTotalEsapDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalEsapDTO getTotalesESAP(final ResultSet rst) throws SQLException {
        // Same layout as the CCF mapper: valor_cot_oblg is the amount to pay and valor_total_pago
        // the total, and nulls are kept.
        final PlanillaTotalEsapDTO planillaTotalEsapDTO = new PlanillaTotalEsapDTO();
        planillaTotalEsapDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
        planillaTotalEsapDTO.setCodigoAdministradora(rst.getString("cod_administradora"));
        planillaTotalEsapDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalEsapDTO.setNitESAP(rst.getString("num_identificacion"));
        planillaTotalEsapDTO.setNumeroPersonas(rst.getLong("num_afiliados"));
        planillaTotalEsapDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalEsapDTO.setVlrPagar(rst.getBigDecimal("valor_cot_oblg"));
        planillaTotalEsapDTO.setVlrInteresMora(rst.getBigDecimal("mora_cot_oblg"));
        planillaTotalEsapDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
        planillaTotalEsapDTO.setNombreSoporte(rst.getString("nombre_soporte"));

        return planillaTotalEsapDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalIcbfDTO.
     *
     * @param rst the rst
     * @return planillaTotalIcbfDTO PlanillaTotalIcbfDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalIcbfDTO getTotalesICBF(final ResultSet rst) throws SQLException {
        // Reads the same shared aliases as the other parafiscal mappers, with the administradora
        // code stored as the ICBF code; amounts are not defaulted to zero.
        final PlanillaTotalIcbfDTO planillaTotalIcbfDTO = new PlanillaTotalIcbfDTO();
        planillaTotalIcbfDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
        planillaTotalIcbfDTO.setCodigoIcbf(rst.getString("cod_administradora"));
        planillaTotalIcbfDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalIcbfDTO.setNitICBF(rst.getString("num_identificacion"));
        planillaTotalIcbfDTO.setNumeroPersonas(rst.getLong("num_afiliados"));
        planillaTotalIcbfDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalIcbfDTO.setVlrAportes(rst.getBigDecimal("valor_cot_oblg"));
        planillaTotalIcbfDTO.setVlrInteresMora(rst.getBigDecimal("mora_cot_oblg"));
        planillaTotalIcbfDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
        planillaTotalIcbfDTO.setNombreSoporte(rst.getString("nombre_soporte"));
        return planillaTotalIcbfDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalMinEducacionDTO.
     *
     * @param rst the rst
     * @return planillaTotalMinEducacionDTO PlanillaTotalMinEducacionDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalMinEducacionDTO getTotalesMinedu(final ResultSet rst) throws SQLException {
        // Note the setter is setIdAdministradora rather than setIdSoiAdministradora; the amounts
        // keep nulls as read.
        final PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO = new PlanillaTotalMinEducacionDTO();
        planillaTotalMinEducacionDTO.setIdAdministradora(rst.getInt("id_administradora"));
        planillaTotalMinEducacionDTO.setCodigoAdministradora(rst.getString("cod_administradora"));
        planillaTotalMinEducacionDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalMinEducacionDTO.setNitMEN(rst.getString("num_identificacion"));
        planillaTotalMinEducacionDTO.setNumeroPersonas(rst.getLong("num_afiliados"));
        planillaTotalMinEducacionDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalMinEducacionDTO.setVlrPagar(rst.getBigDecimal("valor_cot_oblg"));
        planillaTotalMinEducacionDTO.setVlrInteresMora(rst.getBigDecimal("mora_cot_oblg"));
        planillaTotalMinEducacionDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
        planillaTotalMinEducacionDTO.setNombreSoporte(rst.getString("nombre_soporte"));
        return planillaTotalMinEducacionDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalSenaDTO.
     *
     * @param rst the rst
     * @return planillaTotalSenaDTO PlanillaTotalSenaDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalSenaDTO getTotalesSena(final ResultSet rst) throws SQLException {
        // valor_cot_oblg becomes the parafiscal contribution and mora_cot_oblg the mora on it;
        // nulls are kept.
        final PlanillaTotalSenaDTO planillaTotalSenaDTO = new PlanillaTotalSenaDTO();
        planillaTotalSenaDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
        planillaTotalSenaDTO.setCodigoAdministradora(rst.getString("cod_administradora"));
        planillaTotalSenaDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalSenaDTO.setNitSENA(rst.getString("num_identificacion"));
        planillaTotalSenaDTO.setNumeroPersonas(rst.getLong("num_afiliados"));
        planillaTotalSenaDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalSenaDTO.setVlrAportesParafiscales(rst.getBigDecimal("valor_cot_oblg"));
        planillaTotalSenaDTO.setVlrInteresMoraSobreAporte(rst.getBigDecimal("mora_cot_oblg"));
        planillaTotalSenaDTO.setVlrTotalPagarSENA(rst.getBigDecimal("valor_total_pago"));
        planillaTotalSenaDTO.setNombreSoporte(rst.getString("nombre_soporte"));
        return planillaTotalSenaDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalSubSistemaDTO.
     *
     * @param rst the rst
     * @return planillaTotalSubSistemaDTO PlanillaTotalSubSistemaDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalSubSistemaDTO getTotalSubSistema(final ResultSet rst) throws SQLException {
        // Reads a row of the yearly detail query. vlrCotizacionObligatoria and
        // vlrMoraCotizacionObligatoria come from total_cot and total_mora, while
        // vlrTotalCotizacion and vlrTotalMora come from valor_cot_oblg and mora_cot_oblg. In the
        // four yearly fragments each pair reads the same table column. Amounts default to zero.
        final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = new PlanillaTotalSubSistemaDTO();
        planillaTotalSubSistemaDTO.setCodigoAdministradora(rst.getString("cod_administradora"));
        planillaTotalSubSistemaDTO.setNitAdministradora(rst.getString("num_identificacion"));
        // The name shown is nombre_mostrar, not nombre_admin, matching what the detail select
        // exposes.
        planillaTotalSubSistemaDTO.setNombreAdministradora(rst.getString("nombre_mostrar"));
        planillaTotalSubSistemaDTO.setNombreTipoPlanilla(rst.getString("tipoPlanilla"));
        planillaTotalSubSistemaDTO.setNumeroPlanilla(rst.getString("numeroPlanilla"));
        // The period and payment dates come as timestamps and are turned into Calendars by
        // CalendarConverter.
        planillaTotalSubSistemaDTO.setPeriodoOtros(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros")));
        planillaTotalSubSistemaDTO.setPeriodoSalud(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud")));
        planillaTotalSubSistemaDTO.setFechaPagoEfectiva(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPago")));
        planillaTotalSubSistemaDTO.setTotalAfiliadosAdministradora(rst.getLong("num_afiliados"));
        planillaTotalSubSistemaDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        // total_cot repeats valor_cotizacion_oblg in every fragment, so this equals
        // vlrTotalCotizacion below.
        planillaTotalSubSistemaDTO.setVlrCotizacionObligatoria(getNotNullField(rst.getBigDecimal("total_cot")));
        planillaTotalSubSistemaDTO.setVlrCotizacionVoluntariaCzte(getNotNullField(rst.getBigDecimal("valor_cot_vol_czte")));
        planillaTotalSubSistemaDTO.setVlrCotizacionVoluntariaApte(getNotNullField(rst.getBigDecimal("valor_cot_vol_apte")));
        planillaTotalSubSistemaDTO.setVlrFspSolidaridad(getNotNullField(rst.getBigDecimal("valor_fsp_sol")));
        planillaTotalSubSistemaDTO.setVlrFspSubsistencia(getNotNullField(rst.getBigDecimal("valor_fsp_sub")));
        planillaTotalSubSistemaDTO.setVlrMoraCotizacionObligatoria(getNotNullField(rst.getBigDecimal("total_mora")));
        planillaTotalSubSistemaDTO.setVlrMoraFspSolidaridad(getNotNullField(rst.getBigDecimal("mora_fsp_sol")));
        planillaTotalSubSistemaDTO.setVlrMoraFspSubsistencia(getNotNullField(rst.getBigDecimal("mora_fsp_sub")));
        planillaTotalSubSistemaDTO.setVlrMoraTotalFsp(getNotNullField(rst.getBigDecimal("mora_fsp")));
        // valor_cot_oblg carries the same column as total_cot above.
        planillaTotalSubSistemaDTO.setVlrTotalCotizacion(getNotNullField(rst.getBigDecimal("valor_cot_oblg")));
        planillaTotalSubSistemaDTO.setVlrTotalMora(getNotNullField(rst.getBigDecimal("mora_cot_oblg")));
        planillaTotalSubSistemaDTO.setVlrTotalPago(getNotNullField(rst.getBigDecimal("valor_total_pago")));
        planillaTotalSubSistemaDTO.setVlrUpc(getNotNullField(rst.getBigDecimal("valor_upc")));
        planillaTotalSubSistemaDTO.setVlrMoraUpc(getNotNullField(rst.getBigDecimal("mora_upc")));
        planillaTotalSubSistemaDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
        planillaTotalSubSistemaDTO.setVlrTotalIncapacidadesPagadas(getNotNullField(rst.getBigDecimal("valor_autorizacion_inc")));
        planillaTotalSubSistemaDTO.setVlrAportesPagadosOtrosSistemas(getNotNullField(rst.getBigDecimal("valor_aportes_otros")));
        planillaTotalSubSistemaDTO.setNumeroFormularioUnico(rst.getString("numero_planilla_saf"));
        planillaTotalSubSistemaDTO.setVlrSaldoPeriodoAnterior(getNotNullField(rst.getBigDecimal("valor_planilla_saf")));
        planillaTotalSubSistemaDTO.setVlrTotalDescuento(getNotNullField(rst.getBigDecimal("total_descuento")));
        planillaTotalSubSistemaDTO.setIdSoiSubsistema(rst.getInt("id_subsistema"));
        return planillaTotalSubSistemaDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalSubSistemaDTO para la sección de totales del resumen.
     *
     * @param rst the rst
     * @return planillaTotalSubSistemaDTO PlanillaTotalSubSistemaDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalSubSistemaDTO getTotalResumenSubSistema(final ResultSet rst) throws SQLException {
        // The totals depend on the flag raised by the calling loop. For pension, cotizacion =
        // total_cot + FSP solidaridad + FSP subsistencia and mora = total_mora + mora_fsp. For
        // salud, cotizacion = total_cot + valor_upc and mora = total_mora + mora_upc. Otherwise
        // both are taken as read. Pension values 1,000,000, 15,000 and 5,000 give 1,020,000.
        final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = new PlanillaTotalSubSistemaDTO();
        planillaTotalSubSistemaDTO.setCodigoAdministradora(rst.getString("cod_administradora"));
        planillaTotalSubSistemaDTO.setNitAdministradora(rst.getString("num_identificacion"));
        planillaTotalSubSistemaDTO.setNombreAdministradora(rst.getString("nombre_mostrar"));
        // esPension is tested first, and each flag is reset right after use, so it affects only
        // the row it was raised for.
        if (esPension) {
            BigDecimal total = getNotNullField(rst.getBigDecimal("total_cot")).add(getNotNullField(rst.getBigDecimal("valor_fsp_sol")));
            total = total.add(getNotNullField(rst.getBigDecimal("valor_fsp_sub")));
            planillaTotalSubSistemaDTO.setVlrTotalCotizacion(getNotNullField(total));
            planillaTotalSubSistemaDTO.setVlrTotalMora(getNotNullField(rst.getBigDecimal("total_mora")).add(getNotNullField(rst.getBigDecimal("mora_fsp"))));
            esPension = false;
        } else if (esSalud) {
            // Salud adds the UPC values, each defaulted to zero.
            planillaTotalSubSistemaDTO.setVlrTotalCotizacion(getNotNullField(rst.getBigDecimal("total_cot")).add(getNotNullField(rst.getBigDecimal("valor_upc"))));
            planillaTotalSubSistemaDTO.setVlrTotalMora(getNotNullField(rst.getBigDecimal("total_mora")).add(getNotNullField(rst.getBigDecimal("mora_upc"))));
            esSalud = false;
        } else {
            planillaTotalSubSistemaDTO.setVlrTotalCotizacion(getNotNullField(rst.getBigDecimal("total_cot")));
            planillaTotalSubSistemaDTO.setVlrTotalMora(getNotNullField(rst.getBigDecimal("total_mora")));
        }
        // valor_total_pago is the summed payment of the administradora, defaulted to zero.
        planillaTotalSubSistemaDTO.setVlrTotalPago(getNotNullField(rst.getBigDecimal("valor_total_pago")));
        planillaTotalSubSistemaDTO.setIdSoiSubsistema(rst.getInt("id_subsistema"));
        return planillaTotalSubSistemaDTO;
    }

    /**
     * Método que verifica que el valor ingresado como parámetro no se nulo. Si es nulo le asigna un valor de zero.
     *
     * @param noNullableField Big Decimal a verificar.
     * @return big decimal
     */
    private BigDecimal getNotNullField(final BigDecimal noNullableField) {
        // BigDecimal.ZERO has scale 0, so a defaulted value is equal by compareTo, but not by
        // equals, to a zero of another scale such as 0.00.
        if (noNullableField == null) {
            return BigDecimal.ZERO;
        } else {
            return noNullableField;
        }
    }

    /**
     * Método para consultar el detalle de los totales de salud de una planilla
     * 
     * @param idPlanilla
     *            identificador de la planilla
     * @return Hashtable: totales salud por código de administradora
     */
    public Hashtable<String, PlanillaTotalSaludDTO> consultarTotalesSalud(Long idPlanilla) {
    	// Unlike getTotalesSalud, this reads the salud table's own column names and keeps the
    	// first row per administradora code, skipping later rows with the same code.
    	// Incapacidades, licencia and saldo a favor obligatorio stay null when their column is
    	// null, while the other amounts default to zero. No mora total or net with descuentos is
    	// computed.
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
            	// Only the first row of each code is mapped; later duplicates are skipped.
            	if(!totalesSalud.containsKey(codigoAdministradora)){
            		PlanillaTotalSaludDTO planillaTotalSaludDTO = new PlanillaTotalSaludDTO();
		            planillaTotalSaludDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
		            planillaTotalSaludDTO.setNombreAdministradora(rst.getString("nombre_admin"));
		            planillaTotalSaludDTO.setCodigoAdministradoraSalud(rst.getString("codigo_administradora"));
		            planillaTotalSaludDTO.setNitAdministradoraSalud(rst.getString("numero_identificacion"));
		            planillaTotalSaludDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
		            planillaTotalSaludDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
		            // A null amount is replaced by zero here; the three descuento amounts further
		            // down are set only when present.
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
		            // Left unset when null, which the descuento sum below checks for.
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
		            // Adds only the descuentos that are present: incapacidades 40,000, no licencia
		            // and saldo 10,000 give 50,000.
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
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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
    	// Keeps the first row per administradora code and copies amounts as read, nulls included.
    	// Unlike getTotalesRiesgos, no mora, descuento or net totals are derived.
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
            	// Only the first row of each code is mapped; later duplicates are skipped.
            	if(!totalesRiesgos.containsKey(codigoAdministradora)){
            		PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO = new PlanillaTotalRiesgosProfesionalesDTO();
		            planillaTotalRiesgosProfesionalesDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
		            planillaTotalRiesgosProfesionalesDTO.setNombreAdministradora(rst.getString("nombre_admin"));
		            planillaTotalRiesgosProfesionalesDTO.setCodigoARP(rst.getString("codigo_administradora"));
		            planillaTotalRiesgosProfesionalesDTO.setNitARP(rst.getString("numero_identificacion"));
		            planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
		            planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
		            // Reads the table's real column names, such as valor_aportes_otros and
		            // valor_frp, rather than the aliases of the totals queries.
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
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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
    	// Counts the aportante's vigente planillas for the month before the requested salud period
    	// that can serve as a base. They must have a vigente type, not be made by file, and be in
    	// the same filial, or in none when no sucursal is given, and of the same type when one is
    	// given. They must be PAGADA or GUARDADA, and outside PORTAL_EMPRESA also
    	// PENDIENTE_PAGO_OTROS_CANALES. Gives back 0 when none match.
    	OraclePreparedStatement ps = null;
    	ResultSet rst = null;
    	int cantidadRegistros = 0;
    	
    	try{
	    	Connection conn = this.getConnection();
	    	
	    	// The periods are cloned before stepping back one month so the caller's calendars are
	    	// not changed. A January period becomes December of the previous year.
	    	Calendar peridoPlanillaConsultadaSalud = (Calendar) planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar().clone();
	    	Calendar peridoPlanillaConsultadaNoSalud = (Calendar) planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar().clone();
	    	peridoPlanillaConsultadaSalud.add(Calendar.MONTH, -1);
	    	peridoPlanillaConsultadaNoSalud.add(Calendar.MONTH, -1); 
	    	
			// Builds YYYY/MM with a zero-padded month to match to_char(a.periodo_salud,
			// 'YYYY/MM'). Calendar months start at 0, so a month index of 2 is written as 03.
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
			
			// With no sucursal, only planillas without a filial are counted, not those of every
			// filial.
			if (planillaAportanteDTO.getIdSucursal() != null) {
				sqlConteo.append(" and a.id_filial=:id_filial ");
			} else {
				sqlConteo.append(" and a.id_filial is null ");
			} 
			
			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				sqlConteo.append(" and a.id_soi_tp_planilla=:id_soi_tp_planilla ");					
			}
			
			// compareTo against the PORTAL_EMPRESA id decides whether pending-other-channel
			// planillas count. The same test guards the extra bind below, so the two must be
			// changed together.
			if (idSoiAplicacion.compareTo(Integer.valueOf(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion())) == 0){
				sqlConteo.append(" and (a.id_estado=:id_estado_pagada or a.id_estado=:id_estado_guardada) ");
			}else{
				sqlConteo.append(" and (a.id_estado=:id_estado_pagada or a.id_estado=:id_estado_guardada or a.id_estado=:id_estado_pendiente_oc) ");
			}   
			
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlConteo.toString());
			ps.setIntAtName("id_estado_pagada", EstadoPlanillaType.PAGADA.getIdEstadoPlanilla());
			ps.setIntAtName("id_estado_guardada", EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla());
			
			if (idSoiAplicacion.compareTo(Integer.valueOf(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion())) != 0){
				ps.setIntAtName("id_estado_pendiente_oc", EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla());
			}   
			
			// The ARCHIVO id excludes planillas made by file through the <> in the base query.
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
			
			// A count of 0 keeps the initial value of 0.
			if(rst.next() && rst.getInt("cantidad") > 0){
				cantidadRegistros = rst.getInt("cantidad");
        	}
    	}
        catch(SQLException se){
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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

	/**
	 * A page of base candidates for the month before the salud period, filtered by state, ARCHIVO
	 * exclusion, filial and type in the same way as the count. Paging wraps the two open
	 * subqueries of SQL_PLANILLA_A_PARTIR_BASE, with rownum <= regFinal inside and rn > regInicial
	 * outside, and the page is then ordered by its payment-date text.
	 */
	public Collection<InformacionPlanillaDTO> consultarPlanillasBase(
			PlanillaAportanteDTO planillaAportanteDTO, Integer idSoiAplicacion,
			Integer numPagina, Integer regPagina) {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		InformacionPlanillaDTO informacionPlanillaDTO = null;
		Collection<InformacionPlanillaDTO> resultado = new ArrayList<InformacionPlanillaDTO>();

		try {

			Connection conn = this.getConnection();
			// Cloned so the caller's period is not moved back a month.
			Calendar peridoPlanillaConsultadaSalud =
					(Calendar) planillaAportanteDTO
							.getPeriodoLiquidacionSalud()
							.getPeriodoCalendar().clone();
			Calendar peridoPlanillaConsultadaNoSalud =
					(Calendar) planillaAportanteDTO
							.getPeriodoLiquidacionNoSalud()
							.getPeriodoCalendar().clone();
			peridoPlanillaConsultadaSalud.add(Calendar.MONTH, -1);
			peridoPlanillaConsultadaNoSalud.add(Calendar.MONTH, -1);
			StringBuilder fechaSolicitadaSalud = new StringBuilder();
			fechaSolicitadaSalud.append(peridoPlanillaConsultadaSalud
					.get(Calendar.YEAR));
			fechaSolicitadaSalud.append("/");
			if ((peridoPlanillaConsultadaSalud.get(Calendar.MONTH) + 1) < 10) {
				fechaSolicitadaSalud.append("0");
			}
			fechaSolicitadaSalud
					.append(peridoPlanillaConsultadaSalud
							.get(Calendar.MONTH) + 1);
			StringBuilder fechaSolicitadaNoSalud = new StringBuilder();
			fechaSolicitadaNoSalud.append(peridoPlanillaConsultadaNoSalud
					.get(Calendar.YEAR));
			fechaSolicitadaNoSalud.append("/");
			if ((peridoPlanillaConsultadaNoSalud.get(Calendar.MONTH) + 1) < 10) {
				fechaSolicitadaNoSalud.append("0");
			}
			fechaSolicitadaNoSalud
					.append(peridoPlanillaConsultadaNoSalud
							.get(Calendar.MONTH) + 1);

			// The state, filial and type conditions are appended inside the innermost query,
			// before the closing parentheses added further down.
			StringBuilder sqlBase = new StringBuilder(this.SQL_PLANILLA_A_PARTIR_BASE);
			if (idSoiAplicacion.compareTo(TipoAplicacionType.PORTAL_EMPRESA
					.getIdTipoAplicacion()) == 0) {
				sqlBase
						.append(" and (a.id_estado=:id_estado_pagada or a.id_estado=:id_estado_guardada) ");
			} else {
				sqlBase
						.append(" and (a.id_estado=:id_estado_pagada or a.id_estado=:id_estado_guardada or a.id_estado=:id_estado_pendiente_oc) ");
			}
			if (planillaAportanteDTO.getIdSucursal() != null) {
				sqlBase
						.append(" and a.id_filial=:id_filial ");
			} else {
				sqlBase
						.append(" and a.id_filial is null ");
			}
			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				sqlBase
						.append(" and a.id_soi_tp_planilla=:id_soi_tp_planilla ");
			}
			// Closes the two open subqueries. The order by sorts only the rows already cut into
			// the page, and since fechaPagoEfectiva is YYYY-MM-DD text its order is the date
			// order.
			sqlBase
					.append(" )b ")
					.append("where rownum <= :regFinal")
					.append(") ")
					.append(
							"where rn > :regInicial order by fechaPagoEfectiva asc ");
			ps = (OraclePreparedStatement) conn.prepareStatement(
					sqlBase.toString());
			ps.setIntAtName("id_estado_pagada", EstadoPlanillaType.PAGADA
					.getIdEstadoPlanilla());
			ps.setIntAtName("id_estado_guardada", EstadoPlanillaType.GUARDADA
					.getIdEstadoPlanilla());
			if (idSoiAplicacion.compareTo(TipoAplicacionType.PORTAL_EMPRESA
					.getIdTipoAplicacion()) != 0) {
				ps.setIntAtName("id_estado_pendiente_oc",
						EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES
								.getIdEstadoPlanilla());
			}
			ps
					.setIntAtName("formaElaboracionArchivo",
							FormaElaboracionType.ARCHIVO
									.getIdFormaElaboracion());
			ps.setStringAtName("periodo_salud", fechaSolicitadaSalud.toString());

			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("id_filial", planillaAportanteDTO
						.getIdSucursal());
			}
			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				ps.setIntAtName("id_soi_tp_planilla", planillaAportanteDTO
						.getIdSoiTpPlanilla());
			}
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO
					.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			// Page 1 of 10 gives regInicial 0 and regFinal 10, so rows 1 to 10 are returned.
			int regFinal = numPagina * regPagina;
			int regInicial = (regPagina * (numPagina - 1));
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);
			rst = ps.executeQuery();
			while (rst.next()) {
				Integer modalidadPlanilla = rst.getInt("modalidad");
				informacionPlanillaDTO = new InformacionPlanillaDTO();
				informacionPlanillaDTO.setIdSoiPlanilla(rst
						.getLong("id_soi_planilla"));

				// A modalidad matching neither electronica nor asistida leaves numeroPlanilla
				// null.
				if (ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla()
						.equals(modalidadPlanilla)) {
					informacionPlanillaDTO.setNumeroPlanilla(rst
							.getString("numero_electronica"));
				}
				if (ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla()
						.equals(modalidadPlanilla)) {
					informacionPlanillaDTO.setNumeroPlanilla(rst
							.getString("numero_asistida"));
				}
				informacionPlanillaDTO.setFechaPagoEfectiva(rst
						.getString("fechaPagoEfectiva"));
				informacionPlanillaDTO.setCantidadCotizantes(rst
						.getLong("cantidad_cotizante"));
				informacionPlanillaDTO.setIdEstadoPlanilla(rst
						.getInt("id_estado"));
				resultado.add(informacionPlanillaDTO);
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
		return resultado;
	}

	/**
	 * Gives back the oldest, by fecha_creacion, of the aportante's vigente planillas for the month
	 * before the salud period. It must be PAGADA, GUARDADA or PENDIENTE_PAGO_OTROS_CANALES, not
	 * made by file, and in the same filial and type. Gives back null when there is none.
	 */
	public InformacionPlanillaDTO consultarPlanillaAPartirDePlanillaPagadaGuardadaPendiente(
			PlanillaAportanteDTO planillaAportanteDTO) {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		InformacionPlanillaDTO informacionPlanillaDTO = null;

		try {

			Connection conn = this.getConnection();
			Calendar peridoPlanillaConsultadaSalud =
					(Calendar) planillaAportanteDTO
							.getPeriodoLiquidacionSalud()
							.getPeriodoCalendar().clone();
			Calendar peridoPlanillaConsultadaNoSalud =
					(Calendar) planillaAportanteDTO
							.getPeriodoLiquidacionNoSalud()
							.getPeriodoCalendar().clone();
			// The month is stepped back on the clones, leaving the caller's calendars as they
			// were.
			peridoPlanillaConsultadaSalud.add(Calendar.MONTH, -1);
			peridoPlanillaConsultadaNoSalud.add(Calendar.MONTH, -1);
			StringBuilder fechaSolicitadaSalud = new StringBuilder();
			fechaSolicitadaSalud.append(peridoPlanillaConsultadaSalud
					.get(Calendar.YEAR));
			fechaSolicitadaSalud.append("/");
			if ((peridoPlanillaConsultadaSalud.get(Calendar.MONTH) + 1) < 10) {
				fechaSolicitadaSalud.append("0");
			}
			fechaSolicitadaSalud
					.append(peridoPlanillaConsultadaSalud
							.get(Calendar.MONTH) + 1);
			StringBuilder fechaSolicitadaNoSalud = new StringBuilder();
			fechaSolicitadaNoSalud.append(peridoPlanillaConsultadaNoSalud
					.get(Calendar.YEAR));
			fechaSolicitadaNoSalud.append("/");
			if ((peridoPlanillaConsultadaNoSalud.get(Calendar.MONTH) + 1) < 10) {
				fechaSolicitadaNoSalud.append("0");
			}
			fechaSolicitadaNoSalud
					.append(peridoPlanillaConsultadaNoSalud
							.get(Calendar.MONTH) + 1);

			// The ARCHIVO exclusion is already in the base text as a literal, so only the filial
			// and type clauses are added.
			StringBuilder sqlPendiente = new StringBuilder(this.SQL_PLANILLA_A_PARTIR_GUARDADA_PAGADA_PENDIENTE);
			if (planillaAportanteDTO.getIdSucursal() != null) {
				sqlPendiente
						.append(" and a.id_filial=:id_filial ");
			} else {
				sqlPendiente
						.append(" and a.id_filial is null ");
			}

			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				sqlPendiente
						.append(" and a.id_soi_tp_planilla=:id_soi_tp_planilla ");
			}

			// The ordering makes the first row read the earliest created planilla.
			sqlPendiente
					.append(" order by a.fecha_creacion asc");
			ps =
					(OraclePreparedStatement) conn
							.prepareStatement(sqlPendiente
									.toString());
			ps.setIntAtName("id_estado1", EstadoPlanillaType.PAGADA
					.getIdEstadoPlanilla());
			ps.setIntAtName("id_estado2", EstadoPlanillaType.GUARDADA
					.getIdEstadoPlanilla());
			// All three state binds are named in the base text, so all three must be set.
			ps.setIntAtName("id_estado3",
					EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES
							.getIdEstadoPlanilla());
			ps.setStringAtName("periodo_salud", fechaSolicitadaSalud.toString());

			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("id_filial", planillaAportanteDTO
						.getIdSucursal());
			}
			if (planillaAportanteDTO.getIdSoiTpPlanilla() != null) {
				ps.setIntAtName("id_soi_tp_planilla", planillaAportanteDTO
						.getIdSoiTpPlanilla());
			}
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO
					.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			rst = ps.executeQuery();
			// Only the first row, the earliest created, is read.
			if (rst.next()) {
				Integer modalidadPlanilla = rst.getInt("modalidad");
				informacionPlanillaDTO = new InformacionPlanillaDTO();
				informacionPlanillaDTO.setIdSoiPlanilla(rst
						.getLong("id_soi_planilla"));
				if (ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla()
						.equals(modalidadPlanilla)) {
					informacionPlanillaDTO.setNumeroPlanilla(rst
							.getString("numero_electronica"));
				}
				if (ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla()
						.equals(modalidadPlanilla)) {
					informacionPlanillaDTO.setNumeroPlanilla(rst
							.getString("numero_asistida"));
				}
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
		return informacionPlanillaDTO;
	}

	/**
	 * Gives back null when the planilla is missing or not vigente. fechaPago is the time of this
	 * call, not a stored date. dias_mora reads 0 when null, while the two amounts keep null.
	 */
	public InformacionMoraDTO consultarMoraPlanilla(Long idSoiPlanilla) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		InformacionMoraDTO moras = null;
		try {
			Connection conn = this.getConnection();
			ps =
					(OraclePreparedStatement) conn
							.prepareStatement(this.SQL_PLANILLA_MORA
									.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			if (rst.next()) {
				moras = new InformacionMoraDTO();
				moras.setDiasMora(rst.getInt("dias_mora"));
				// Calendar.getInstance() uses the current time in the default time zone and
				// locale.
				moras.setFechaPago(Calendar.getInstance());
				moras.setValorMora(rst.getBigDecimal("valor_mora"));
				moras.setValorPagar(rst.getBigDecimal("valor_total"));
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
		return moras;
	}

	/**
	 * Reads the aportante data a planilla needs for mora: salud period, clase, forma de
	 * presentación and identification number. Gives back null when there is no row. This query
	 * does not filter on vigente.
	 */
	public DatosAportanteMoraDTO consultarPlanillaAportanteInformacionMora(
			Long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		DatosAportanteMoraDTO datosAportanteMoraDTO = null;
		try {
			Connection conn = this.getConnection();
			ps =
					(OraclePreparedStatement) conn
							.prepareStatement(this.SQL_PLANILLA_APORTANTE_MORA
									.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			if (rst.next()) {
				datosAportanteMoraDTO = new DatosAportanteMoraDTO();
				Calendar periodoSalud = null;
				// periodo_salud_val is read as a SQL date and wrapped in a PeriodoType.
				periodoSalud =
						CalendarConverter.getCalendarFromSqlDate(rst
								.getDate("periodo_salud_val"));
				PeriodoType periodoType = new PeriodoType(periodoSalud);
				// Clase and forma ids are turned into their enum types by lookup on the ids read
				// with getInt.
				TipoClaseAportanteType tipoClaseAportanteType =
						TipoClaseAportanteType
								.getTipoClaseAportanteTypeXId(rst
										.getInt("id_soi_clase_aportante"));
				TipoFormasPresentacionType tipoFormasPresentacionType =
						TipoFormasPresentacionType
								.getTipoFormasPresentacionXId(rst
										.getInt("id_soi_forma_presentacion"));
				datosAportanteMoraDTO.setPeriodoSaludType(periodoType);
				datosAportanteMoraDTO.setNumeroIdentificacion(rst
						.getString("numero_ident_apte"));
				datosAportanteMoraDTO
						.setTipoClaseAportanteType(tipoClaseAportanteType);
				datosAportanteMoraDTO
						.setTipoFormasPresentacionType(tipoFormasPresentacionType);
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
		return datosAportanteMoraDTO;
	}

	/**
	 * Consultar planilla de un mismo periodo para un mismo aportante en datos y
	 * liquidacion.
	 * 
	 * 
	 * 
	 * @param planillaAportanteDTO
	 *            the planilla aportante dto
	 * 
	 * 
	 * 
	 * @return the string
	 */
	public String consultarPlanillaMismoPeriodoAportante(
			PlanillaAportanteDTO planillaAportanteDTO) {
		// Gives back the number of a vigente planilla of the aportante with the same type and the
		// same salud and non-salud periods (yyyyMM), restricted to the sucursal when one is given.
		// The electronica or asistida number is chosen by modalidad, and null is returned when
		// nothing matches. Both period placeholders are in the base SQL, so callers supply both
		// periods.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		String numeroPlanilla = null;
		try {
			Connection conn = this.getConnection();

			// The sucursal condition is appended to a copy, so the shared field keeps its base
			// text.
			StringBuilder sqlMismoPeriodo = new StringBuilder(this.SQL_PLANILLA_MISMO_PERIODO_EXISTE);
			if (planillaAportanteDTO.getIdSucursal() != null) {
				sqlMismoPeriodo
						.append(" and a.id_filial_val=:id_filial_val");
			}

			// Logs the SQL and each bind value before running it.
			logger.info(sqlMismoPeriodo.toString());
			logger.info("id_soi_aportante="
					+ planillaAportanteDTO.getInformacionAportantePlanillaDTO()
							.getIdSoiAportante());
			if (planillaAportanteDTO.getPeriodoLiquidacionSalud() != null) {
				logger.info("periodo_salud_val="
						+ planillaAportanteDTO.getPeriodoLiquidacionSalud()
								.getPeriodoString());
			}
			if (planillaAportanteDTO.getPeriodoLiquidacionNoSalud() != null) {
				logger.info("periodo_otros_val="
						+ planillaAportanteDTO.getPeriodoLiquidacionNoSalud()
								.getPeriodoString());
			}
			if (planillaAportanteDTO.getIdSucursal() != null) {
				logger.info("id_filial_val"
						+ planillaAportanteDTO.getIdSucursal());
			}

			ps =
					(OraclePreparedStatement) conn
							.prepareStatement(sqlMismoPeriodo
									.toString());
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO
					.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			ps.setIntAtName("id_soi_tp_planilla", planillaAportanteDTO
					.getIdSoiTpPlanilla());
			// Each period is formatted by getPeriodoString, which must give yyyyMM to equal the
			// to_char masks.
			if (planillaAportanteDTO.getPeriodoLiquidacionSalud() != null) {
				ps.setStringAtName("periodo_salud_val", planillaAportanteDTO
						.getPeriodoLiquidacionSalud().getPeriodoString());
			}
			if (planillaAportanteDTO.getPeriodoLiquidacionNoSalud() != null) {
				ps.setStringAtName("periodo_otros_val", planillaAportanteDTO
						.getPeriodoLiquidacionNoSalud().getPeriodoString());
			}
			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("id_filial_val", planillaAportanteDTO
						.getIdSucursal());
			}
			rst = ps.executeQuery();
			// If several planillas match, only the first returned is used.
			if (rst.next()) {
				String numElectronica = rst.getString("numero_electronica");
				String numAsistida = rst.getString("numero_asistida");
				Integer modalidadPlanilla = rst.getInt("modalidad");

				if (modalidadPlanilla
						.equals(ModalidadPlanillaType.ELECTRONICA
								.getIdModalidadPlanilla())) {
					numeroPlanilla = numElectronica;
				}
				if (modalidadPlanilla
						.equals(ModalidadPlanillaType.ASISTIDA
								.getIdModalidadPlanilla())) {
					numeroPlanilla = numAsistida;
				}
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
		return numeroPlanilla;
	}

	/**
	 * Finds the vigente planilla that an M or N planilla refers to, by electronica or asistida
	 * number. Its aportante, filial, periods, forma de presentación, calendar payment date, type
	 * and rep_cztes_multiples flag are returned, or null when none is found.
	 */
	public PlanillaAportanteDTO consultarPlanillaMNExiste(
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaAportanteDTO planillaAportanteConsultadaDTO = null;
		try {
			Connection conn = getConnection();
			logger.info(SQL_PLANILLA_MN.toString());
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_PLANILLA_MN.toString());
			// The number goes through Long.valueOf, so leading zeros are dropped: "000123" is
			// searched as "123". A non-numeric number throws NumberFormatException, and null is
			// bound as null.
			String numeroPlanillaAsociada = planillaAportanteDTO.getNumeroPlanillaAsocida()!=null?
					Long.valueOf(planillaAportanteDTO.getNumeroPlanillaAsocida()).toString():planillaAportanteDTO.getNumeroPlanillaAsocida();
			ps.setStringAtName("numero_planilla", numeroPlanillaAsociada);
			rst = ps.executeQuery();
			if (rst.next()) {
				planillaAportanteConsultadaDTO = new PlanillaAportanteDTO();
				planillaAportanteConsultadaDTO.setIdSoiPlanilla(rst
						.getLong("id_soi_planilla"));
				planillaAportanteConsultadaDTO.setEstadoPlanilla(EstadoPlanillaType
						.getEstadoById(rst.getInt("id_estado")));
				InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = new InformacionAportantePlanillaDTO();
				// The aportante id is set only when present; the info object itself is always
				// attached.
				if(rst.getBigDecimal("id_soi_aportante")!=null)
					informacionAportantePlanillaDTO.setIdSoiAportante(rst
						.getLong("id_soi_aportante"));
				planillaAportanteConsultadaDTO.setInformacionAportantePlanillaDTO(informacionAportantePlanillaDTO);
				// Filial id, name and code are copied together only when the filial id is present.
				if(rst.getBigDecimal("id_filial_val")!=null){
					planillaAportanteConsultadaDTO.setIdSucursal(rst.getLong("id_filial_val"));
					planillaAportanteConsultadaDTO.setNombreSucursal(rst.getString("nombre_filial_val"));
					planillaAportanteConsultadaDTO.setCodigoSucursal(rst.getString("codigo_filial_val"));
				}
				planillaAportanteConsultadaDTO.setPeriodoLiquidacionSalud(new PeriodoType(
						CalendarConverter.getCalendarFromSqlDate(rst.getDate("periodo_salud_val"))));
				planillaAportanteConsultadaDTO.setPeriodoLiquidacionNoSalud(new PeriodoType(CalendarConverter
						.getCalendarFromSqlDate(rst.getDate("periodo_otros_val"))));
				planillaAportanteConsultadaDTO.setIdSoiFormaPresentacion(rst.getInt("id_soi_forma_presentacion_val"));
				planillaAportanteConsultadaDTO.setFechaPagoPlanillaAsociada(CalendarConverter.getCalendarFromSqlDate(rst.getDate("fecha_pago_calendario")));
				if(rst.getBigDecimal("id_soi_tp_planilla")!=null)
					planillaAportanteConsultadaDTO.setIdSoiTpPlanilla(rst
						.getInt("id_soi_tp_planilla"));
				// 1 maps to true; any other value, including null read as 0, maps to false.
				if(rst.getInt("REP_CZTES_MULTIPLES")==1){
					planillaAportanteConsultadaDTO.setRepCztesMultiples(true);
				}else{
					planillaAportanteConsultadaDTO.setRepCztesMultiples(false);
				}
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
		return planillaAportanteConsultadaDTO;

	}

	/**
	 * Gives back the id of an existing vigente planilla of tipoPlanillaType for the aportante and
	 * the same salud period, or null. The match can be narrowed by the sucursal, by the listed
	 * states, and, when the request is of type A, by the non-salud period.
	 */
	public Long validarExistenciaPlanillaPrevia(
			PlanillaAportanteDTO planillaAportanteDTO,
			TipoPlanillaType tipoPlanillaType, EstadoPlanillaType [] estadosPlanillaType) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Long idPlanillaE = null;
		try {
			logger.info("[ExistePlaPrevia][id_soi_aportante "+planillaAportanteDTO.getInformacionAportantePlanillaDTO().
					getIdSoiAportante());
			logger.info("[ExistePlaPrevia][planillaAportanteDTO.getIdSoiTpPlanilla "+planillaAportanteDTO.getIdSoiTpPlanilla());
			logger.info("[ExistePlaPrevia][planillaAportanteDTO.getIdSucursal "+planillaAportanteDTO.getIdSucursal());
			logger.info("[ExistePlaPrevia][tipoPlanillaType.getIdTpPlanilla "+tipoPlanillaType.getIdTpPlanilla());
			logger.info("[ExistePlaPrevia][planillaAportanteDTO.getPeriodoLiquidacionSalud "+planillaAportanteDTO.
					getPeriodoLiquidacionSalud().getPeriodoString());
			logger.info("[ExistePlaPrevia][planillaAportanteDTO.getPeriodoLiquidacionNoSalud "+
					planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoString());
			Connection conn = getConnection();
			// work on a copy so the shared base query does not grow between calls
			StringBuilder sql = new StringBuilder(SQL_EXISTENCIA_PLANILLA_PREVIA);
			if(planillaAportanteDTO.getIdSucursal() != null){
				sql.append(" AND ID_FILIAL_VAL=:ID_FILIAL_VAL ");
			}
			// Tests the type of the incoming request, not tipoPlanillaType, to decide whether the
			// periodo otros must also match.
			if(planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla())){
				sql.append(" and to_char(PERIODO_OTROS_VAL,'YYYYMM')=:PERIODO_OTROS_VAL ");
			}
			// States are written inline as an or-list in parentheses, such as ( a.id_estado=1 or
			// a.id_estado=2 ). A null or empty array means any state.
			if(estadosPlanillaType!=null && estadosPlanillaType.length>0){
				sql.append(" and ( ");
				for (int conEstado=0;conEstado<estadosPlanillaType.length;conEstado++){
					EstadoPlanillaType estadoPlanilla=estadosPlanillaType[conEstado];
					sql.append(" a.id_estado="+estadoPlanilla.getIdEstadoPlanilla());
					if((conEstado+1)<estadosPlanillaType.length){
						sql.append(" or ");
					}
				}				
				sql.append(" ) ");
			}
			logger.info("[ExistePlaPrevia]"+sql.toString());
			ps = (OraclePreparedStatement) conn
					.prepareStatement(sql.toString());
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO.getInformacionAportantePlanillaDTO().
					getIdSoiAportante());
			// The type searched for is the one passed in, which can differ from the request's own
			// type.
			ps.setIntAtName("id_soi_tp_planilla", tipoPlanillaType.getIdTpPlanilla());
			ps.setStringAtName("PERIODO_SALUD_VAL", planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoString());
			if(planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla())){
				ps.setStringAtName("PERIODO_OTROS_VAL", planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoString());
			}
			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("ID_FILIAL_VAL", planillaAportanteDTO
						.getIdSucursal());
			}

			rst = ps.executeQuery();
			// The first row decides; a null id leaves the result null.
			if (rst.next()) {
				if(rst.getBigDecimal("id_soi_planilla")!=null)
					idPlanillaE = rst.getLong("id_soi_planilla");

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
		return idPlanillaE;

	}

	/**
	 * Matches salud periods inside the month of :periodo_salud (YYYY-MM), from its first day up to
	 * but not including the first day of the next month, so any day within the month matches.
	 */
	StringBuilder SQL_PLANILLAS_PERIODOS_APORTANTE = new StringBuilder()
	.append("select a.id_soi_planilla from soi_planilla a, soi_planilla_apte b where a.id_soi_planilla = b.id_soi_planilla and ")
	.append("b.id_soi_aportante=:id_soi_aportante AND a.periodo_salud >= to_date(:periodo_salud, 'YYYY-MM') ")
	.append("AND a.periodo_salud < add_months(to_date(:periodo_salud, 'YYYY-MM'), 1) AND a.vigente=1 ");

	/**
	 * Gives back the ids of the aportante's vigente planillas whose salud period falls in the
	 * month of periodoLiquidacionSalud, optionally restricted to the given types. It returns null,
	 * not an empty array, when none match. A type array, when given, needs at least one type for
	 * the in-list to be valid SQL.
	 */
	public Long[] consultarPlanillasPorPeriodoAportante(Long idSoiAportante, Calendar periodoLiquidacionSalud,TipoPlanillaType [] tiposPlanillas) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ArrayList<Long> planillasEncontradas = new ArrayList<Long>();
		Long planillas[] = null;
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM");
			
			// Formats to yyyy-MM in the default time zone to match to_date(:periodo_salud,
			// 'YYYY-MM').
			String date = simpleDateFormat.format(periodoLiquidacionSalud.getTime());
			
			// work on a copy so the shared base query does not grow between calls
			StringBuilder sql = new StringBuilder(SQL_PLANILLAS_PERIODOS_APORTANTE);
			// Type ids are written inline and joined by commas, as in ( 1,4 ).
			if(tiposPlanillas!=null){
				sql.append(" and a.id_soi_tp_planilla in ( ");
				for(int i=0;i<tiposPlanillas.length;i++){
					TipoPlanillaType tipoPlanilla = tiposPlanillas[i];
					sql.append(tipoPlanilla.getIdTpPlanilla());
					if((i+1)<tiposPlanillas.length){
						sql.append(",");
					}
				}
				sql.append(" ) ");
			}
			logger.info("SQL consultarPlanillasPorPeriodoAportante "+sql);
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(sql.toString());
			ps.setLongAtName("id_soi_aportante", idSoiAportante);
			ps.setStringAtName("periodo_salud", date);

			rst = ps.executeQuery();
			while (rst.next()) {
				planillasEncontradas.add(rst.getLong(1));

			}
			// With no rows the array stays null and that is what is returned.
			if(planillasEncontradas!=null && planillasEncontradas.size()>0){
				planillas = new Long[planillasEncontradas.size()];
				for(int i=0;i<planillasEncontradas.size();i++)
					planillas[i]=planillasEncontradas.get(i);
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
		return planillas;

	}

	/**
	 * Yields one row per distinct identification type and number in the planilla, each holding its
	 * count; the caller counts the rows, not the values.
	 */
	private StringBuilder SQL_NUMERO_COTIZANTES_PORPLANILLA = new StringBuilder()
	.append("select count(1) from soi_planilla_czte ")
	.append("where id_soi_planilla= :id_soi_planilla group by id_soi_tp_identificacion, numero_identificacion ");

	/**
	 * Counts the distinct contributors (by identification type and number) of a payroll.
	 */
	public Integer numeroCotizantesPorPlanilla(Long idSoiPlanilla){
		// Cotizante rows for ids A, A and B form two groups, so the result is 2. A planilla
		// without cotizantes gives 0.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Integer numeroCotizantes=0;
		try {
			logger.info("SQL numeroCotizantesPorPlanilla "+SQL_NUMERO_COTIZANTES_PORPLANILLA);
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_NUMERO_COTIZANTES_PORPLANILLA.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			// Each row is one distinct cotizante, so counting rows gives the distinct total.
			while (rst.next()) {
				numeroCotizantes++;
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
		return numeroCotizantes;
	}

	/**
	 * Vigente planillas of a type for an aportante and a salud period (yyyyMM), with the
	 * retroactive confirmation and state that validarExistenciaPlanillaNPrevia inspects.
	 */
	private StringBuilder SQL_EXISTENCIA_PLANILLA_N_PREVIA = new StringBuilder()
	.append("select a.id_soi_planilla, a.CONFIRMACION_RETROACTIVOS, a.id_estado ")
	.append("from soi_planilla a, soi_planilla_apte b ")
	.append("where a.id_soi_planilla=b.id_soi_planilla and b.id_soi_aportante=:id_soi_aportante and a.vigente=1 and ")
	.append("a.id_soi_tp_planilla=:id_soi_tp_planilla and to_char(a.PERIODO_SALUD_VAL,'YYYYMM')=:PERIODO_SALUD_VAL ");

	//select para ver qué parámetros están atados al proceso
	private static final String SQL_PROCESOS_PARAMETROS = "select proc.id_bat_proceso, \t\t\t\t      proc.nombre nombre_proceso, \t\t      proc.descripcion desc_proceso, \t\t      proc.clase_java, \t\t\t\t\t      proc.proceso_agendable, \t\t\t      para.id_bat_parametro, \t\t\t\t      para.nombre nombre_param, \t\t\t      para.descripcion desc_param, \t\t      para.vigente vigente_param, \t\t      para.tipo_parametro, \t\t\t\t      para.tipo_dato, \t\t\t\t\t      para_proc.id_bat_parametro_proceso,       para_proc.vigente vigente_proc_param,       para_proc.valor_cadena, \t\t\t      para_proc.valor_fecha, \t\t\t\t      para_proc.valor_numerico, \t\t\t      para_proc.valor_booleano, \t\t\t      para_proc.orden_presentacion, \t\t      para_proc.visible, \t\t\t\t\t      0 es_configurable, \t\t\t\t\t\t\tpara_proc.requerido,\t\t\t          proc.proceso_pospago                  from bat_proceso           proc, \t\t      bat_parametro         para, \t\t      bat_parametro_proceso para_proc \t where proc.id_bat_proceso = para_proc.id_bat_proceso   and para.id_bat_parametro = para_proc.id_bat_parametro   and para.vigente =  1  and para_proc.vigente = 1";

	/**
	 * Gives back true when the aportante already has an N planilla for the same salud period, and
	 * the same sucursal when given, that is not PAGADA. Such rows are counted as retroactive when
	 * the company type is PUBLICA or MIXTA and the planilla confirms retroactives, and as normal
	 * otherwise. Paid N planillas and rows without a state never block.
	 */
	public boolean  validarExistenciaPlanillaNPrevia(
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try {
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][id_soi_aportante "+planillaAportanteDTO.getInformacionAportantePlanillaDTO().
					getIdSoiAportante());
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][planillaAportanteDTO.getIdSoiTpPlanilla "+TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla());
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][planillaAportanteDTO.getIdSucursal "+planillaAportanteDTO.getIdSucursal());
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][planillaAportanteDTO.getPeriodoLiquidacionSalud "+planillaAportanteDTO.
					getPeriodoLiquidacionSalud().getPeriodoString());
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][planillaAportanteDTO.getPeriodoLiquidacionNoSalud "+
					planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoString());
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][planillaAportanteDTO.usuarioAceptaRetroactivo "+
					planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica());
			Connection conn = getConnection();
			
			// work on a copy so the shared base query does not grow between calls
			StringBuilder sql = new StringBuilder(SQL_EXISTENCIA_PLANILLA_N_PREVIA);
			if(planillaAportanteDTO.getIdSucursal() != null){
				sql.append(" AND ID_FILIAL_VAL=:ID_FILIAL_VAL ");
			}
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA]"+sql.toString());
			ps = (OraclePreparedStatement) conn
					.prepareStatement(sql.toString());
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO.getInformacionAportantePlanillaDTO().
					getIdSoiAportante());
			ps.setIntAtName("id_soi_tp_planilla", TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla());
			ps.setStringAtName("PERIODO_SALUD_VAL", planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoString());
			if (planillaAportanteDTO.getIdSucursal() != null) {
				ps.setLongAtName("ID_FILIAL_VAL", planillaAportanteDTO
						.getIdSucursal());
			}
			rst = ps.executeQuery();
			boolean publicaOMixta = false;
			// getIdSoiTpEmpresa must not be null here, since equals is called on it.
			if(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa().equals(TipoEmpresaType.PUBLICA.getId()) ||
					planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa().equals(TipoEmpresaType.MIXTA.getId())  ){
				publicaOMixta = true;
			}
			// Two counters separate retroactive rows of public or mixed companies from the others,
			// for logging.
			int cantidadPlanillasEncontradas=0,cantidadPlanillaRestroactivos=0;
			while (rst.next()) {
				Long idPlanilla = null;
				boolean confirmacionRetroactivo=false;
				EstadoPlanillaType estadoPlanillaType= null;
				
				if(rst.getBigDecimal("id_soi_planilla")!=null)
					idPlanilla = rst.getLong("id_soi_planilla");
				if(rst.getBigDecimal("CONFIRMACION_RETROACTIVOS")!=null){
					int retroactivo = rst.getInt("CONFIRMACION_RETROACTIVOS");
					if(1 == retroactivo)
						confirmacionRetroactivo = true;
				}
				
				if(rst.getBigDecimal("id_estado")!=null){
					Integer idEstado = rst.getInt("id_estado");
					estadoPlanillaType=EstadoPlanillaType.getEstadoById(idEstado);
				}
				logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA][idPlanilla="+idPlanilla+"][confirmacionRetroactivo="+confirmacionRetroactivo+
						"][estadoPlanillaType= "+(estadoPlanillaType!=null?estadoPlanillaType.getNombre():null));
				// A null state, or PAGADA, skips the row entirely.
				if(estadoPlanillaType!=null && !estadoPlanillaType.getIdEstadoPlanilla().equals(
						EstadoPlanillaType.PAGADA.getIdEstadoPlanilla() )){
					if(publicaOMixta && confirmacionRetroactivo){
						cantidadPlanillaRestroactivos++;
						logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA]Planilla id="+idPlanilla+" es  de empresa publica y esta de retroactivo");
					}else{
						cantidadPlanillasEncontradas++;
						logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA]Planilla id="+idPlanilla+" planilla Normal NO PAGADA");
					}
				}
			}
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA]cantidadPlanillasEncontradas="+cantidadPlanillasEncontradas);
			logger.info("[SQL_EXISTENCIA_PLANILLA_N_PREVIA]cantidadPlanillaRestroactivos="+cantidadPlanillaRestroactivos);
			// Either counter above zero gives the same answer; they differ only in the log lines.
			if(cantidadPlanillasEncontradas>=1 || cantidadPlanillaRestroactivos>=1){
				return true;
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
		return false;

	}

	/**
	 * Finds one vigente planilla by any mix of id, aportante, number, filial, types, states and
	 * periods. Each present filter adds a clause and its bind, and types and states are written
	 * inline as or-lists. With no filter set, any vigente planilla matches. Gives back the first
	 * row returned, or null.
	 */
	public PlanillaVO consultarPlanillaPorFiltro(FiltroConsultaPlanillaDTO filtroConsultaPlanillaDTO) {

		/*
		 * RETORNO DEL METODO
		 */
		PlanillaVO planillaVO = null;

		StringBuilder SQLStatement = new StringBuilder();

		SQLStatement.append("select a.numero_electronica, a.numero_asistida, a.modalidad, a.id_soi_planilla, a.periodo_salud_val, a.periodo_otros_val,a.codigo_operador_pila from soi_planilla a, soi_planilla_apte b ");
		SQLStatement.append("where b.id_soi_planilla=a.id_soi_planilla and a.vigente=1 ");

		// Each clause added here has a matching bind below, guarded by the same null test.
		if(filtroConsultaPlanillaDTO.getIdSoiPlanilla() != null){
			SQLStatement.append(" and a.id_soi_planilla=:id_soi_planilla ");
		}

		if(filtroConsultaPlanillaDTO.getIdSoiAportante() != null){
			SQLStatement.append(" and b.id_soi_aportante=:id_soi_aportante ");
		}
		if(filtroConsultaPlanillaDTO.getNumeroPlanilla() != null){
			SQLStatement.append(" and (a.numero_electronica=:numero_planilla or a.numero_asistida=:numero_planilla) ");
		}
		if(filtroConsultaPlanillaDTO.getIdSoiFilial() != null){
			SQLStatement.append(" and a.id_filial=:idSoiFilial ");
		}
		// Types are joined with or in parentheses, as in ( a.id_soi_tp_planilla=1 or
		// a.id_soi_tp_planilla=4 ).
		if(filtroConsultaPlanillaDTO.getTiposPlanillaConsultar() != null){
			SQLStatement.append(" and ( ");
			for (int contadoTpPlanilla = 0; contadoTpPlanilla < filtroConsultaPlanillaDTO
					.getTiposPlanillaConsultar().length; contadoTpPlanilla++) {
				TipoPlanillaType tipoPlanillaType = filtroConsultaPlanillaDTO.getTiposPlanillaConsultar()[contadoTpPlanilla];


				SQLStatement.append(" a.id_soi_tp_planilla="+tipoPlanillaType.getIdTpPlanilla()+" ");

				if (contadoTpPlanilla+1 < filtroConsultaPlanillaDTO.getTiposPlanillaConsultar().length)
					SQLStatement.append(" or ");
			}

			SQLStatement.append(" ) ");
		}

		if(filtroConsultaPlanillaDTO.getEstadoPlanillaType() != null){
			SQLStatement.append(" and ( ");
			for (int contadoEstadoPlanilla = 0; contadoEstadoPlanilla < filtroConsultaPlanillaDTO
					.getEstadoPlanillaType().length; contadoEstadoPlanilla++) {
				EstadoPlanillaType estado = filtroConsultaPlanillaDTO.getEstadoPlanillaType()[contadoEstadoPlanilla];


				SQLStatement.append(" a.id_estado="+estado.getIdEstadoPlanilla()+" ");

				if (contadoEstadoPlanilla+1 < filtroConsultaPlanillaDTO.getEstadoPlanillaType().length)
					SQLStatement.append(" or ");
			}

			SQLStatement.append(" ) ");
		}

		// Filters compare periodo_salud and periodo_otros as YYYY-MM text, while the result
		// carries the _val columns.
		if(filtroConsultaPlanillaDTO.getPeriodoSalud() != null){
			SQLStatement.append(" and to_char(a.periodo_salud, 'YYYY-MM')=:periodo_salud ");
		}

		if(filtroConsultaPlanillaDTO.getPeriodoNoSalud() != null){
			SQLStatement.append(" and to_char(a.periodo_otros, 'YYYY-MM')=:periodo_nosalud ");
		}

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		try {
			logger.info(SQLStatement.toString());
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQLStatement.toString());
			if(filtroConsultaPlanillaDTO.getIdSoiAportante() != null){
				ps.setLongAtName("id_soi_aportante", filtroConsultaPlanillaDTO.getIdSoiAportante());
			}
			if(filtroConsultaPlanillaDTO.getIdSoiFilial() != null){
				ps.setLongAtName("idSoiFilial", filtroConsultaPlanillaDTO.getIdSoiFilial());
			}
			if(filtroConsultaPlanillaDTO.getPeriodoSalud() != null){
				ps.setStringAtName("periodo_salud", filtroConsultaPlanillaDTO.getPeriodoSalud().getPeriodoPlanillaString());
			}
			if(filtroConsultaPlanillaDTO.getPeriodoNoSalud() != null){
				ps.setStringAtName("periodo_nosalud", filtroConsultaPlanillaDTO.getPeriodoNoSalud().getPeriodoPlanillaString());
			}
			if(filtroConsultaPlanillaDTO.getNumeroPlanilla() != null){
				ps.setStringAtName("numero_planilla", filtroConsultaPlanillaDTO.getNumeroPlanilla());
			}
			if(filtroConsultaPlanillaDTO.getIdSoiPlanilla() != null){
				ps.setLongAtName("id_soi_planilla", filtroConsultaPlanillaDTO.getIdSoiPlanilla());
			}

			rst = ps.executeQuery();
			// Stops after the first row, whichever the database returns first.
			while (rst.next()) {

				planillaVO = new PlanillaVO();
				planillaVO.setIdSoiPlanilla(rst.getLong("id_soi_planilla"));
				planillaVO.setPeriodoSaludVal(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud_val")));
				planillaVO.setPeriodoOtrosVal(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros_val")));
				planillaVO.setNumeroElectronica(rst.getString("numero_electronica"));
				planillaVO.setNumeroAsistida(rst.getString("numero_asistida"));
				planillaVO.setModalidad(rst.getInt("modalidad"));
				planillaVO.setCodigoOperadorPila(rst.getString("codigo_operador_pila"));

				break;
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

		return planillaVO;
	}

	/**
	 * Looks for vigente F planillas of the aportante with the same salud and non-salud periods
	 * (yyyyMM). Any planilla found counts, except a DEPENDENCIA one while the request is also
	 * DEPENDENCIA, which counts only when its filial equals the requested sucursal. Gives back
	 * false when none counted and true as soon as one does.
	 */
	public boolean validarExistenciaPlanillaFPrevia(PlanillaAportanteDTO planillaAportanteDTO)throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		try {

			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][id_soi_aportante "+planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][planillaAportanteDTO.getIdSoiTpPlanilla "+TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla());
			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][planillaAportanteDTO.getIdSucursal "+planillaAportanteDTO.getIdSucursal());
			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][planillaAportanteDTO.getPeriodoLiquidacionSalud "+planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoString());
			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][planillaAportanteDTO.getPeriodoLiquidacionNoSalud "+planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoString());
			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA][planillaAportanteDTO.usuarioAceptaRetroactivo "+planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica());

			Connection conn = getConnection();

			logger.info("[SQL_EXISTENCIA_PLANILLA_T_PREVIA]"+SQL_EXISTENCIA_PLANILLA_T_PREVIA.toString());

			// The field is used as is, so no sucursal condition is added; filial matching is done
			// in Java below.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_EXISTENCIA_PLANILLA_T_PREVIA.toString());
			ps.setLongAtName("id_soi_aportante", planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			ps.setIntAtName("id_soi_tp_planilla", TipoPlanillaType.F_AJUSTE_SALUD_EMPLEADOS.getIdTpPlanilla());
			ps.setStringAtName("periodo_salud_val", planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoString());
			ps.setStringAtName("periodo_otros_val", planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoString());

			rst = ps.executeQuery();
			int cantidadPlanillasEncontradas=0;
			// Keeps the code of the last row that had one, so a row with a null code reuses the
			// previous row's code.
			String codigoFormaPresentacion="";

			while(rst.next()){
				Long idPlanilla=null;
				Long idFilial=null;
				EstadoPlanillaType estadoPlanillaType = null;
				if(rst.getString("COD_FORMA_PRESENTACION")!=null)
					codigoFormaPresentacion=rst.getString("COD_FORMA_PRESENTACION");

				// The loop stops at the first planilla that counts.
				if(codigoFormaPresentacion.equals(TipoFormasPresentacionType.CONSOLIDADO.getCodigo()) || codigoFormaPresentacion.equals(TipoFormasPresentacionType.UNICO.getCodigo())){
					cantidadPlanillasEncontradas++;
					break;
				}else if(codigoFormaPresentacion.equals(TipoFormasPresentacionType.DEPENDENCIA.getCodigo()) && planillaAportanteDTO.getIdSoiFormaPresentacion().equals(TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion())){
					if(rst.getBigDecimal("ID_FILIAL")!=null)
						idFilial= rst.getLong("ID_FILIAL");

					if(idFilial!=null && idFilial.equals(planillaAportanteDTO.getIdSucursal())){
						cantidadPlanillasEncontradas++;
						break;
					}
				}else{
					cantidadPlanillasEncontradas++;
					break;
				}
			}
			// Nothing counted means no blocking F planilla.
			if(cantidadPlanillasEncontradas==0)
				return false;
			else{
				InformacionAportantePlanillaDTO informacionAportante = planillaAportanteDTO.getInformacionAportantePlanillaDTO();

				if(
						(TipoFormasPresentacionType.DEPENDENCIA.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()) || TipoFormasPresentacionType.SUCURSAL.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()))&& (codigoFormaPresentacion.equals(TipoFormasPresentacionType.CONSOLIDADO.getCodigo())||codigoFormaPresentacion.equals(TipoFormasPresentacionType.UNICO.getCodigo()))
						){
					return true;
				}else if(
						(TipoFormasPresentacionType.CONSOLIDADO.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()) || TipoFormasPresentacionType.UNICO.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()))&& (codigoFormaPresentacion.equals(TipoFormasPresentacionType.DEPENDENCIA.getCodigo())||codigoFormaPresentacion.equals(TipoFormasPresentacionType.SUCURSAL.getCodigo()))
						){
					return true;
				}else if(
						(TipoFormasPresentacionType.CONSOLIDADO.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()) || TipoFormasPresentacionType.UNICO.getCodigo().equals(informacionAportante.getCodigoFormaPresentacion()))&& (codigoFormaPresentacion.equals(TipoFormasPresentacionType.DEPENDENCIA.getCodigo())||codigoFormaPresentacion.equals(TipoFormasPresentacionType.SUCURSAL.getCodigo()))
						){
					return true;
				}else{
					return true;
				}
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

	}

	/**
	 * Like consultarPlanillaMNExiste but limited to type T by the literal type id in
	 * SQL_PLANILLA_T. The number is bound as given, without the Long round trip, and
	 * rep_cztes_multiples is not read. Gives back the first match, or null.
	 */
	public PlanillaAportanteDTO consultarPlanillaTExiste(PlanillaAportanteDTO planillaAportanteDTO)throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		PlanillaAportanteDTO planillaAportanteConsultadaDTO = null;

		try {
			Connection conn = getConnection();

			logger.info(SQL_PLANILLA_T.toString());

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_PLANILLA_T.toString());
			// Bound as given, so leading zeros must match the stored number exactly.
			ps.setStringAtName("numero_planilla", planillaAportanteDTO.getNumeroPlanillaAsocida());

			rst = ps.executeQuery();
			// Only the first row is mapped; the break below ends the loop.
			while(rst.next()){
				planillaAportanteConsultadaDTO = new PlanillaAportanteDTO();
				planillaAportanteConsultadaDTO.setIdSoiPlanilla(rst.getLong("id_soi_planilla"));
				planillaAportanteConsultadaDTO.setEstadoPlanilla(EstadoPlanillaType.getEstadoById(rst.getInt("id_estado")));
				InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = new InformacionAportantePlanillaDTO();
				if(rst.getBigDecimal("id_soi_aportante")!=null)
					informacionAportantePlanillaDTO.setIdSoiAportante(rst.getLong("id_soi_aportante"));

				planillaAportanteConsultadaDTO.setInformacionAportantePlanillaDTO(informacionAportantePlanillaDTO);

				if(rst.getBigDecimal("id_filial_val")!=null){
					planillaAportanteConsultadaDTO.setIdSucursal(rst.getLong("id_filial_val"));
					planillaAportanteConsultadaDTO.setNombreSucursal(rst.getString("nombre_filial_val"));
					planillaAportanteConsultadaDTO.setCodigoSucursal(rst.getString("codigo_filial_val"));
				}
				planillaAportanteConsultadaDTO.setPeriodoLiquidacionSalud(new PeriodoType(CalendarConverter.getCalendarFromSqlDate(rst.getDate("periodo_salud_val"))));
				planillaAportanteConsultadaDTO.setPeriodoLiquidacionNoSalud(new PeriodoType(CalendarConverter.getCalendarFromSqlDate(rst.getDate("periodo_otros_val"))));
				planillaAportanteConsultadaDTO.setIdSoiFormaPresentacion(rst.getInt("id_soi_forma_presentacion_val"));
				planillaAportanteConsultadaDTO.setFechaPagoPlanillaAsociada(CalendarConverter.getCalendarFromSqlDate(rst.getDate("fecha_pago_calendario")));

				if(rst.getBigDecimal("id_soi_tp_planilla")!=null)
					planillaAportanteConsultadaDTO.setIdSoiTpPlanilla(rst.getInt("id_soi_tp_planilla"));

				break;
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
		return planillaAportanteConsultadaDTO;
	}

	/**
	 * Reads the numeric value of ID_PARAMETRO_DIAS_DISPONIBLES_NO_PAGO configured for the
	 * ID_PROCESO_LIQUIDACION_MASIVA batch process, with both the parameter and its link vigente.
	 * Gives back 0 when the row is missing or its value is null.
	 */
	public int obtenerDiasVigenciaPlanillaOtrosCanales() throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		int resultado = 0;
		StringBuilder sql = new StringBuilder();
		try{
			Connection conn = getConnection();
			sql.append("select proc.id_bat_proceso, ");
			sql.append("\t\t\t\t      proc.nombre nombre_proceso, ");
			sql.append("\t\t      proc.descripcion desc_proceso, ");
			sql.append("\t\t      proc.clase_java, ");
			sql.append("\t\t\t\t\t      proc.proceso_agendable, ");
			sql.append("\t\t\t      para.id_bat_parametro, ");
			sql.append("\t\t\t\t      para.nombre nombre_param, ");
			sql.append("\t\t\t      para.descripcion desc_param, ");
			sql.append("\t\t      para.vigente vigente_param, ");
			sql.append("\t\t      para.tipo_parametro, ");
			sql.append("\t\t\t\t      para.tipo_dato, ");
			sql.append("\t\t\t\t\t      para_proc.id_bat_parametro_proceso, ");
			sql.append("      para_proc.vigente vigente_proc_param, ");
			sql.append("      para_proc.valor_cadena, ");
			sql.append("\t\t\t      para_proc.valor_fecha, ");
			sql.append("\t\t\t\t      para_proc.valor_numerico, ");
			sql.append("\t\t\t      para_proc.valor_booleano, ");
			sql.append("\t\t\t      para_proc.orden_presentacion, ");
			sql.append("\t\t      para_proc.visible, ");
			sql.append("\t\t\t\t\t      0 es_configurable, ");
			sql.append("\t\t\t\t\t\t\tpara_proc.requerido,");
			sql.append("\t\t\t          proc.proceso_pospago  ");
			sql.append("                 from bat_proceso           proc, ");
			sql.append("\t\t      bat_parametro         para, ");
			sql.append("\t\t      bat_parametro_proceso para_proc ");
			sql.append("\t where proc.id_bat_proceso = para_proc.id_bat_proceso ");
			sql.append("  and para.id_bat_parametro = para_proc.id_bat_parametro ");
			sql.append("  and para.vigente =  1 ");
			sql.append(" and para_proc.vigente = 1");
			sql.append(" and proc.id_bat_proceso=:IdBatProceso");
			sql.append(" and para.id_bat_parametro = :IdParametro ");

			ps = (OraclePreparedStatement)conn.prepareStatement(sql.toString());

			// Both ids come from PlanillaConstantes and are bound as ints.
			ps.setIntAtName("IdBatProceso", PlanillaConstantes.ID_PROCESO_LIQUIDACION_MASIVA);
			ps.setIntAtName("IdParametro",PlanillaConstantes.ID_PARAMETRO_DIAS_DISPONIBLES_NO_PAGO);

			rst=ps.executeQuery();
			// Only the first row's valor_numerico is used.
			if(rst.next()){
				resultado= rst.getInt("valor_numerico");
			}
		}catch(SQLException se){
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(rst !=null){
				try{
					rst.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
			if(ps!=null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn(se);
				}

			}
		}

		return resultado;
	}

	/**
	 * Gives back the vigente planilla with the highest id for the operator
	 * numeracionOperadorDTO.getIdSoiOperador(), or null when that operator has none. The inner
	 * query orders by id descending and the outer rownum < 2 keeps one row.
	 */
	public PlanillaVO consultarUmbralNumeracionPlanilla(NumeracionOperadorDTO numeracionOperadorDTO) {

		/*
		 * RETORNO DEL METODO
		 */
		PlanillaVO planillaVO = null;

		StringBuilder SQLStatement = new StringBuilder(SELECT_UMBRAL_NUMERACION);


		// The operator filter and the order by go inside the parenthesis opened by
		// SELECT_UMBRAL_NUMERACION, so the sort happens before rownum cuts the result; otherwise
		// rownum would pick an arbitrary row.
		SQLStatement.append(" AND a.id_soi_operador_pila = :idSoiOperador ");
		SQLStatement.append(" ORDER BY a.id_soi_planilla DESC) ");

		// rownum < 2 keeps exactly the first row of the sorted subquery.
		SQLStatement.append(" WHERE rownum < 2  ");

		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		try {
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQLStatement.toString());

			ps.setIntAtName("idSoiOperador", numeracionOperadorDTO.getIdSoiOperador());
			

			rst = ps.executeQuery();
			while (rst.next()) {

				planillaVO = new PlanillaVO();
				planillaVO.setIdSoiPlanilla(rst.getLong("id_soi_planilla"));				

				planillaVO.setNumeroElectronica(rst.getString("numero_electronica"));
				planillaVO.setNumeroAsistida(rst.getString("numero_asistida"));
				planillaVO.setModalidad(rst.getInt("modalidad"));
				planillaVO.setCodigoOperadorPila(rst.getString("codigo_operador_pila"));				

				break;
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

		return planillaVO;
	}

	/**
	 * Gives back the soi_planilla_apte ids, not planilla ids, of type U planillas whose aportante
	 * data carries the aportante's identification number and type. Gives back an empty collection
	 * when none match. No vigente filter is applied.
	 */
	public Collection<Long> consultarPLanillasAsociadasTipoU(AportanteVO aportante){
		Collection<Long>resultado=new ArrayList<Long>();
		StringBuilder SQLStatement = new StringBuilder(SELECT_PLANILLA_U_APTE);
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try {
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQLStatement.toString());

			// The number is bound as text and the identification type as an int, matching the two
			// placeholders of SELECT_PLANILLA_U_APTE.
			ps.setStringAtName("numeroApte", aportante.getNumeroIdentificacion());
			ps.setIntAtName("tpIdenApte", aportante.getIdSoiTpIdentificacion());

			rst = ps.executeQuery();
			while (rst.next()) {
				resultado.add(rst.getLong("id_soi_planilla_apte"));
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
		return resultado;
	}

}
