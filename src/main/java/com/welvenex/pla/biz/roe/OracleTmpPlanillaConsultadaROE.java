/*
 * Reads one tmp_planilla record, its contributor data and its per-administrator totals from Oracle
 * tables into transfer objects, and can rewrite the contributor class stored for that record. All
 * SQL lives in fields and is bound by name through OraclePreparedStatement, keyed by the
 * id_tmp_planilla the caller passes in. consultarPlanilla builds the header,
 * consultarTotalesPlanilla runs eight queries in a fixed order to fill a PlanillaTotalesDTO, and
 * consultarTotalesSalud and consultarTotalesRiesgos return narrower maps keyed by administrator
 * code. Each method closes its own statements and result sets but leaves the connection from
 * CommonROE open, and any SQLException leaves the method wrapped in a SystemException.
 */
package com.welvenex.pla.biz.roe;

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
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Data-access object bound to the connection given at construction. The methods only read the SQL
 * fields through toString and keep all results in local variables, so a call leaves no state of
 * its own behind in the instance.
 */
public class OracleTmpPlanillaConsultadaROE extends CommonROE{
    
    /**
     * One logger for all instances. It records failures while closing result sets and statements
     * as warnings, so a close error never replaces the value being returned or the SQLException
     * already being wrapped, and it also logs the update statement's text.
     */
    private static final Logger logger= 
        Logger.getLogger(OracleTmpPlanillaConsultadaROE.class.getName());
    

    /**
     * The connection is handed to CommonROE, and every method reaches it again only through
     * getConnection(). No method here commits, rolls back or closes it, so the caller owns the
     * connection and its transaction.
     */
    public OracleTmpPlanillaConsultadaROE(Connection conn) {
        super(conn);
    }
    
    /**
     * Opening half of an Oracle rownum paging wrapper. The text ends inside an open parenthesis,
     * so it is valid SQL only once an inner query and the closing fragment below follow it. Its
     * column list uses cod_tp_planilla and nombre_frm_presentacion, the same aliases the listing
     * query gives its columns, so the outer selects can refer to them by those names.
     */
    private StringBuilder SQLSentenceListadoPlanillasExternoUp= new StringBuilder()
    .append(" SELECT id_tmp_planilla, numero_asistida, numero_electronica, ")
    .append(" id_soi_tp_planilla, cod_tp_planilla, valor_total, id_estado, nombre_frm_presentacion, ")
    .append(" periodo_salud, periodo_otros, modalidad ")
    .append(" FROM (SELECT rownum rn, id_tmp_planilla, numero_asistida, numero_electronica, ")
    .append(" id_soi_tp_planilla, cod_tp_planilla, valor_total, id_estado, nombre_frm_presentacion, ")
    .append(" periodo_salud, periodo_otros, modalidad ")
    .append(" FROM (");
    
   /**
    * Listing query that joins tmp_planilla to its plan type, its contributor row and that row's
    * presentation form. All four joins are inner, so a record missing any joined row is not
    * listed. The text ends after a complete condition, so any filter appended to it has to begin
    * with AND.
    */
   private StringBuilder SQLSentenceListadoPlanillas= new StringBuilder()
           .append(" SELECT a.id_tmp_planilla, a.numero_asistida, a.numero_electronica, ")
           .append(" a.id_soi_tp_planilla, b.codigo as cod_tp_planilla, a.valor_total, a.id_estado, d.nombre as nombre_frm_presentacion, ")
           .append(" a.periodo_salud, a.periodo_otros, a.modalidad ")
           .append(" FROM tmp_planilla a, soi_tp_planilla b, tmp_planilla_apte c, soi_forma_presentacion d ")
           .append(" WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla AND a.id_tmp_planilla= c.id_tmp_planilla ")
           .append(" AND c.id_soi_forma_presentacion=d.id_soi_forma_presentacion ");
   
   /**
    * Counting query with exactly the same FROM and WHERE as the listing query. The two return
    * matching totals only while both keep identical join text and receive the same appended
    * conditions.
    */
   private StringBuilder SQLSentenceListadoPlanillasCount= new StringBuilder()
           .append(" SELECT count(1) ")
           .append(" FROM tmp_planilla a, soi_tp_planilla b, tmp_planilla_apte c, soi_forma_presentacion d ")
           .append(" WHERE a.id_soi_tp_planilla= b.id_soi_tp_planilla AND a.id_tmp_planilla= c.id_tmp_planilla ")
           .append(" AND c.id_soi_forma_presentacion=d.id_soi_forma_presentacion ");
    
   /**
    * Closes both inline views and limits the rows. Oracle numbers rows with rownum as it returns
    * them, so the inner level keeps rows up to :regFinal and the outer level filters on the
    * captured alias rn, because a direct "rownum > n" test would match no row at all. Example:
    * regInicial 20 and regFinal 30 keep rows 21 to 30, which is ten rows.
    */
   private StringBuilder SQLSentenceListadoPlanillasExternoDown= new StringBuilder()
    .append(") b WHERE rownum <= :regFinal ) WHERE rn > :regInicial " );
   
   
   
   /**
    * Header query for one record, bound by :id_tmp_planilla. The filial and both administradora
    * lookups (ARP and CCF aliases) use Oracle (+) outer joins, so a record without them still
    * returns a row and those columns come back NULL. Every other join is inner, so a missing
    * identification type, contributor type, contributor, class, company type, presentation form or
    * plan type yields no row. APORTANTE_LEY1607 is returned under the alias exonerado.
    */
   private StringBuilder SQLInformacionPlanilla= new StringBuilder( )
           .append(" SELECT b.id_soi_tp_ident_apte, c.nombre as nombre_tp_identificacion, b.numero_ident_apte, ")
           .append(" b.nombre_aportante, b.id_soi_tp_aportante, d.NOMBRE_MOSTRAR as nombre_tp_aportante, ")
           .append(" e.id_soi_clase_aportante, f.NOMBRE_MOSTRAR as nombre_clase_aportante, b.id_soi_tp_empresa, g.nombre as nombre_tp_empresa, ")
           .append(" a.numero_empleados, b.id_soi_forma_presentacion, h.NOMBRE_MOSTRAR as nombre_frm_presentacion, ")
           .append(" a.id_soi_admra_arp, arpadmin.NOMBRE_MOSTRAR as nombre_arp, a.id_soi_admra_ccf, ccfadmin.NOMBRE_MOSTRAR as nombre_ccf, ")
           .append(" a.id_soi_tp_planilla, a.numero_asistida, a.numero_electronica, a.modalidad, ")
           .append(" i.NOMBRE_MOSTRAR as nombre_tp_planilla,  a.id_filial, j.nombre as nombreFilial, a.dias_mora, a.tasa_mora, ")
           .append(" a.valor_mora, a.periodo_salud, a.periodo_otros, a.forma_elaboracion , a.cantidad_cotizante, a.fecha_creacion, b.APORTANTE_LEY1607 as exonerado ")
           .append(", a.NUMERO_PLANILLA_REFERIDA,a.CODIGO_TP_PLANILLA_REF")
           .append(" FROM tmp_planilla a, tmp_planilla_apte b, soi_tp_identificacion c, soi_tp_aportante d, soi_aportante e, ")
           .append(" soi_clase_aportante f, soi_tp_empresa g, soi_forma_presentacion h, soi_administradora ccfadmin, soi_administradora arpadmin, ")
           .append(" soi_tp_planilla i, soi_filial j ")
           .append(" WHERE a.id_tmp_planilla= b.id_tmp_planilla AND b.id_soi_tp_ident_apte= c.id_soi_tp_identificacion AND ")
           .append(" b.id_soi_tp_aportante= d.id_soi_tp_aportante AND b.id_soi_aportante= e.id_soi_aportante AND ")
           .append(" e.id_soi_clase_aportante=f.id_soi_clase_aportante AND j.id_soi_filial(+)=a.id_filial AND ")
           .append(" b.id_soi_tp_empresa=g.id_soi_tp_empresa AND  b.id_soi_forma_presentacion=h.id_soi_forma_presentacion AND ")
           .append(" arpadmin.id_soi_administradora(+)=a.id_soi_admra_arp AND ccfadmin.id_soi_administradora(+)=a.id_soi_admra_ccf AND ")
           .append(" a.id_soi_tp_planilla=i.id_soi_tp_planilla AND a.id_tmp_planilla=:id_tmp_planilla ");
   
   /**
    * Pension totals for one record, one row per administrator, with the administrator's name under
    * the alias nombreAdmin. nvl falls back to the full affiliate count when the non-repeated count
    * is NULL: numero_afiliados 12 with numero_afiliados_no_rep NULL yields 12 for both columns.
    */
   private StringBuilder SQLPlanillaTotalPension = new StringBuilder()
           .append("SELECT pen.id_tmp_planilla_total_pen, pen.id_tmp_planilla, pen.id_soi_administradora, ")
           .append("pen.codigo_administradora, pen.numero_identificacion, pen.numero_afiliados, nvl(pen.numero_afiliados_no_rep,pen.numero_afiliados) numero_afiliados_no_rep, ")
           .append("pen.valor_cotizacion_oblg, pen.valor_cotizacion_vol_czte, pen.valor_cotizacion_vol_apte, ")
           .append("pen.valor_fsp_solidaridad, pen.valor_fsp_subsistencia, pen.mora_cotizacion_oblg, ")
           .append("pen.mora_fsp_solidaridad, pen.mora_fsp_subsistencia, pen.valor_total_pago, adm.nombre as nombreAdmin ")
           .append("FROM tmp_planilla_total_pen pen , soi_administradora adm WHERE pen.id_soi_administradora= adm.id_soi_administradora AND pen.id_tmp_planilla=:id_tmp_planilla");
   
   
   /**
    * Health totals, one row per administrator, with the name under the alias nombre_admin rather
    * than the pension query's nombreAdmin, so readers must use the alias of the query they are
    * reading. The final filter names id_tmp_planilla without a table alias. The nvl fallback on
    * the non-repeated count works as in the pension query.
    */
   private StringBuilder SQLPlanillaTotalSalud = new StringBuilder()
           .append("SELECT a.id_tmp_planilla_total_sal, a.id_tmp_planilla, a.id_soi_administradora, ")
           .append("a.codigo_administradora, a.numero_identificacion, a.numero_afiliados, nvl(a.numero_afiliados_no_rep,a.numero_afiliados) numero_afiliados_no_rep, ")
           .append("a.valor_cotizacion_oblg, a.valor_upc, a.numero_autorizacion_inc, ")
           .append("a.valor_autorizacion_inc, a.numero_autorizacion_lic, a.valor_autorizacion_lic, ")
           .append("a.valor_neto_aportes, a.mora_cotizacion_oblg, a.mora_upc, a.subtotal_aporte_coti, ")
           .append("a.subtotal_aporte_upc, a.numero_planilla_saf, a.valor_planilla_saf, ")
           .append("a.valor_saf_upc, a.pago_cotizacion_oblg, a.pago_upc, a.valor_fosyga, a.valor_total_pago, ")
           .append("b.nombre as nombre_admin ")
           .append("from tmp_planilla_total_sal a, soi_administradora b ")
           .append("where a.id_soi_administradora= b.id_soi_administradora AND id_tmp_planilla=:id_tmp_planilla ");
   
   /**
    * ARP totals, one row per administrator, with the name under nombre_admin and the same nvl
    * fallback for the non-repeated affiliate count. Besides the plain contribution it returns the
    * deductions (authorized incapacities, contributions to other systems and the prior-period
    * balance) that the methods below add up.
    */
   private StringBuilder SQLPlanillaTotalRiesgos = new StringBuilder()
           .append("SELECT a.id_tmp_planilla_total_arp, a.id_tmp_planilla, a.id_soi_administradora, ")
           .append("a.codigo_administradora, a.numero_identificacion, a.numero_afiliados,  nvl(a.numero_afiliados_no_rep,a.numero_afiliados) numero_afiliados_no_rep, ")
           .append("a.valor_cotizacion_oblg, a.numero_autorizacion_inc, a.valor_autorizacion_inc, ")
           .append("a.valor_aportes_otros, a.valor_neto_aportes, a.mora_cotizacion_oblg,  ")
           .append("a.subtotal_aporte_coti, a.numero_planilla_saf, a.valor_planilla_saf,  ")
           .append("a.valor_frp, a.valor_total_pago, b.nombre as nombre_admin ")
           .append("FROM tmp_planilla_total_arp a, soi_administradora b  ")
           .append("WHERE a.id_soi_administradora= b.id_soi_administradora AND a.id_tmp_planilla=:id_tmp_planilla " );
   

   /**
    * Shared totals query for the remaining subsystems, narrowed by :id_soi_subsistema as well as
    * :id_tmp_planilla. The administrator name comes back as nombreAdministradora.
    * consultarTotalesPlanilla prepares it five times, once per subsystem id, so one change here
    * alters the CCF, ESAP, ICBF, MINEDU and SENA totals together.
    */
   private StringBuilder SQLPlanillaTotalPf= new StringBuilder()
           .append(" SELECT tpf.id_tmp_planilla_total_pf, tpf.id_tmp_planilla,tpf.id_soi_subsistema, ")
           .append(" tpf.id_soi_administradora, tpf.codigo_administradora, tpf.numero_identificacion, nvl(tpf.numero_afiliados_no_rep,tpf.numero_afiliados) numero_afiliados_no_rep, ")
           .append(" tpf.numero_afiliados, tpf.valor_cotizacion_oblg, tpf.mora_cotizacion_oblg, tpf.valor_total_pago , b.nombre as nombreAdministradora ")
           .append(" FROM tmp_planilla_total_pf tpf,soi_administradora b WHERE tpf.id_soi_administradora = b.id_soi_administradora ")
           .append(" AND  tpf.id_tmp_planilla=:id_tmp_planilla and tpf.id_soi_subsistema=:id_soi_subsistema ");
   
   /**
    * Plain-text update with three named placeholders. It changes every TMP_PLANILLA_APTE row that
    * carries the given ID_TMP_PLANILLA, not just one of them.
    */
   private String SQLActualizarClaseAportante = 
       " UPDATE TMP_PLANILLA_APTE SET COD_CLASE_APORTANTE = :codClaseApt, ID_SOI_CLASE_APORTANTE = :idSoiClaseApt "+
       " WHERE ID_TMP_PLANILLA = :idTmpPlanilla ";



    /**
     * Builds the header DTO for one record from a single query. The result is null when the query
     * returns no row, for example when an id has no match or an inner join drops the record. When
     * several rows come back, each one overwrites the last, so the final row wins.
     */
    public PlanillaConsultadaDTO consultarPlanilla(Long idSoiPlanilla) throws ApplicationException{
        OraclePreparedStatement ps= null;
        ResultSet rst= null;
        PlanillaConsultadaDTO planillaConsultadaDTO= null;
        try{
            // The cast assumes the driver returns Oracle statements. It is needed for the by-name
            // setters such as setLongAtName, and any other statement type raises
            // ClassCastException here.
            Connection conn= getConnection();
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLInformacionPlanilla.toString());
            // The bind name is written without the colon that marks it in the SQL text. This is
            // the form setLongAtName expects.
            ps.setLongAtName("id_tmp_planilla", idSoiPlanilla);
            rst= ps.executeQuery();
            // A fresh DTO is created on each row, so a second row replaces the first in full
            // rather than merging into it.
            while(rst.next()){
                planillaConsultadaDTO= new PlanillaConsultadaDTO();
                // Under JDBC, getInt and getLong return 0 for SQL NULL. A record with no ARP, CCF
                // or filial from the outer joins therefore gets id 0 and a null name.
                planillaConsultadaDTO.setIdSoiTpIdentApte(rst.getInt("id_soi_tp_ident_apte"));
                planillaConsultadaDTO.setNombreTpIndentApte(rst.getString("nombre_tp_identificacion"));
                planillaConsultadaDTO.setNumeroIdentApte(rst.getString("numero_ident_apte"));
                planillaConsultadaDTO.setNombreAportante(rst.getString("nombre_aportante"));
                planillaConsultadaDTO.setIdSoiTpAportante(rst.getInt("id_soi_tp_aportante"));
                planillaConsultadaDTO.setNombreTpAportante(rst.getString("nombre_tp_aportante"));
                planillaConsultadaDTO.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
                planillaConsultadaDTO.setNombreClaseAportante(rst.getString("nombre_clase_aportante"));
                planillaConsultadaDTO.setIdSoiTpEmpresa(rst.getInt("id_soi_tp_empresa"));
                planillaConsultadaDTO.setNombreTpEmpresa(rst.getString("nombre_tp_empresa"));
                planillaConsultadaDTO.setNumeroEmpleados(rst.getLong("numero_empleados"));
                planillaConsultadaDTO.setIdSoiFormaPresentacion(rst.getInt("id_soi_forma_presentacion"));
                planillaConsultadaDTO.setNombreFormaPresentacion(rst.getString("nombre_frm_presentacion"));
                planillaConsultadaDTO.setIdSoiAdmraArp(rst.getInt("id_soi_admra_arp"));
                planillaConsultadaDTO.setNombreAdmraArp(rst.getString("nombre_arp"));
                planillaConsultadaDTO.setIdSoiAdmraCcf(rst.getInt("id_soi_admra_ccf"));
                planillaConsultadaDTO.setNombreAdmraCcf(rst.getString("nombre_ccf"));
                planillaConsultadaDTO.setIdSoiTpPlanilla(rst.getInt("id_soi_tp_planilla"));
                planillaConsultadaDTO.setNombreTpPlanilla(rst.getString("nombre_tp_planilla"));
                planillaConsultadaDTO.setNumeroAsistida(rst.getString("numero_asistida"));
                planillaConsultadaDTO.setNumeroElectronica(rst.getString("numero_electronica"));
                planillaConsultadaDTO.setModalidadPlanilla(rst.getInt("modalidad"));
                planillaConsultadaDTO.setIdSoiFilial(rst.getLong("id_filial"));
                planillaConsultadaDTO.setNombreFilial(rst.getString("nombreFilial"));
                // The creation timestamp and the two period timestamps are turned into Calendars
                // by CalendarConverter before they are stored.
                planillaConsultadaDTO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_creacion")));
                planillaConsultadaDTO.setDiasMora(rst.getInt("dias_mora"));
                planillaConsultadaDTO.setTasaMora(rst.getBigDecimal("tasa_mora"));
                planillaConsultadaDTO.setValorMora(rst.getBigDecimal("valor_mora"));
                // The health and non-health periods are kept as separate PeriodoType values, each
                // built from its own timestamp column.
                Calendar periodoSalud= CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud"));
                planillaConsultadaDTO.setPeriodoSalud(new PeriodoType(periodoSalud));
                Calendar periodoNoSalud= CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros"));
                planillaConsultadaDTO.setPeriodoNoSalud(new PeriodoType(periodoNoSalud));
                planillaConsultadaDTO.setIdFormaElaboracion(rst.getInt("forma_elaboracion"));
                // The null test runs on getString because getLong would turn a NULL into 0. With
                // this test, a NULL leaves the DTO's setter uncalled, so "no value" stays apart
                // from an explicit zero.
                if (rst.getString("cantidad_cotizante")!=null){
                    planillaConsultadaDTO.setCantidadCotizante(rst.getLong("cantidad_cotizante"));
                }
                
                // Only a stored 1 maps to "SI". Any other value maps to "NO", and so does NULL,
                // because getInt returns 0 for it. For example, 2 gives "NO".
                if (rst.getInt("exonerado")==1){
                    planillaConsultadaDTO.setExoneradoParafiscales("SI");
                } else {
                    planillaConsultadaDTO.setExoneradoParafiscales("NO");
                }
                planillaConsultadaDTO.setCodigoTpPlanillaReferida(rst.getString("CODIGO_TP_PLANILLA_REF"));
                planillaConsultadaDTO.setNumeroPlanillaReferida(rst.getString("NUMERO_PLANILLA_REFERIDA"));
            }            
        } catch(SQLException se){
            // Turns the checked SQLException into a SystemException with the general code and
            // keeps the original as the cause.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement, and each close has its own try. A
            // failure closing one is only logged and the other is still attempted.
            if (rst!=null){
                try{
                    rst.close();
                } catch (SQLException se){
                    logger.warn(se);
                }
            }
            if (ps!=null){
                try{
                    ps.close();
                } catch (SQLException se){
                    logger.warn(se);
                }
            }
        }
        // Null when no row matched, so callers must check before use.
        return planillaConsultadaDTO;
    }

    /**
     * Collects every subsystem's totals for one record. Pension, health, ARP and CCF rows go into
     * a two-level table keyed first by subsystem and then by administrator code. ESAP, ICBF,
     * MINEDU and SENA each take only the first row of their query and store it directly on the
     * result DTO. The queries run in a fixed sequence on one statement variable, and each
     * statement is closed before the next is prepared.
     */
    public PlanillaTotalesDTO consultarTotalesPlanilla(Long idSoiPlanilla) throws ApplicationException{
        OraclePreparedStatement ps= null;
        ResultSet rst= null;
        // Created before any query runs, so the method returns a non-null DTO even when every
        // query comes back empty. In that case the single-subsystem DTOs are simply never set.
        PlanillaTotalesDTO planillaTotalesDTO= new PlanillaTotalesDTO();
        // The inner tables map codigo_administradora to a DTO whose class depends on the
        // subsystem. Values are typed Object, so readers must cast by subsystem key. A subsystem
        // key exists only if its query returned at least one row.
        Hashtable<TipoSubSistemasType, Hashtable<String,Object>> totalesSubsistema= new Hashtable<TipoSubSistemasType, Hashtable<String,Object>>();
        try{
            Connection conn= getConnection();
            // Pension runs first. The other subsystems do not depend on it; the order only sets
            // when each statement is opened.
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalPension.toString());
            ps.setLongAtName("id_tmp_planilla", idSoiPlanilla);
            rst= ps.executeQuery();
            while(rst.next()){
                // This code is the inner table's key. Hashtable rejects null keys, so a row with
                // NULL codigo_administradora raises NullPointerException, which is not an
                // SQLException and is not wrapped.
                String codigoAdministradora= rst.getString("codigo_administradora");

                    Hashtable<String, Object> pensionHashtable = null;
                    // The inner table is created on the first pension row and reused for every row
                    // after that.
                    if (!totalesSubsistema.containsKey(TipoSubSistemasType.SUBSISTEMA_PENSION)){
                        pensionHashtable = new Hashtable<String, Object>();
                    }
                    else{
                        pensionHashtable= totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION);
                    }
                    // Only the first row for each administrator code is mapped, and later rows
                    // with the same code are skipped without being added. Two rows for code "A"
                    // with totals 100 and 50 leave 100.
                    if (!pensionHashtable.containsKey(codigoAdministradora)){
                        PlanillaTotalPensionDTO planillaTotalPensionDTO= new PlanillaTotalPensionDTO();
                        planillaTotalPensionDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
                        planillaTotalPensionDTO.setNombreAdministradora(rst.getString("nombreAdmin"));
                        planillaTotalPensionDTO.setCodigoAdministradoraPensiones(rst.getString("codigo_administradora"));
                        planillaTotalPensionDTO.setNitAdministradoraPensiones(rst.getString("numero_identificacion"));
                        planillaTotalPensionDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
                        planillaTotalPensionDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
                        // Each amount defaults to zero when NULL. This lets the sums below call
                        // add without a null check.
                        if (rst.getBigDecimal("valor_cotizacion_oblg")!=null){
                            planillaTotalPensionDTO.setVlrTotalCotizacionObligacionesReportadas(rst.getBigDecimal("valor_cotizacion_oblg"));
                        } else {
                            planillaTotalPensionDTO.setVlrTotalCotizacionObligacionesReportadas(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_cotizacion_vol_czte")!=null){
                            planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaReportadas(rst.getBigDecimal("valor_cotizacion_vol_czte"));
                        } else {
                            planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaReportadas(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_cotizacion_vol_apte")!=null){
                            planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaAportante(rst.getBigDecimal("valor_cotizacion_vol_apte"));
                        } else {
                            planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaAportante(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_fsp_solidaridad")!=null){
                            planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSolidaridad(rst.getBigDecimal("valor_fsp_solidaridad"));
                        } else {
                            planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSolidaridad(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_fsp_subsistencia")!=null){
                            planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSubsistencia(rst.getBigDecimal("valor_fsp_subsistencia"));
                        } else {
                            planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSubsistencia(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("mora_cotizacion_oblg")!=null){
                            planillaTotalPensionDTO.setValorInteresMoraSobreCotizaciones(rst.getBigDecimal("mora_cotizacion_oblg"));
                        } else {
                            planillaTotalPensionDTO.setValorInteresMoraSobreCotizaciones(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("mora_fsp_solidaridad")!=null){
                            planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridad(rst.getBigDecimal("mora_fsp_solidaridad"));                            
                        } else {
                            planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridad(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("mora_fsp_subsistencia")!=null){
                            planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(rst.getBigDecimal("mora_fsp_subsistencia"));                            
                        } else {
                            planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_total_pago")!=null){
                            planillaTotalPensionDTO.setTotalPagarAdministradora(rst.getBigDecimal("valor_total_pago"));                            
                        } else {
                            planillaTotalPensionDTO.setTotalPagarAdministradora(BigDecimal.valueOf(0));
                        }

                        // The interest on both solidarity-fund sub-accounts is summed first,
                        // because totalMora reuses it. For example, subsistence 2 plus solidarity
                        // 3 gives 5.
                        BigDecimal sumaMoraFsp= planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia().add(planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridad());
                        planillaTotalPensionDTO.setSumaMoraFsp(sumaMoraFsp);
                        // Mandatory, both voluntary amounts and both solidarity-fund amounts. For
                        // example 1000 + 200 + 0 (a NULL contributor-voluntary amount) + 10 + 5
                        // gives 1215.
                        BigDecimal totalAportes= planillaTotalPensionDTO.getVlrTotalCotizacionObligacionesReportadas()
                        .add(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaReportadas())
                        .add(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaAportante())
                        .add(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad())
                        .add(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia());
                        planillaTotalPensionDTO.setTotalAportes(totalAportes);
                        // The solidarity-fund interest plus the interest on mandatory
                        // contributions. Continuing the example, 5 + 7 gives 12.
                        BigDecimal totalMora= sumaMoraFsp.add(planillaTotalPensionDTO.getValorInteresMoraSobreCotizaciones());
                        planillaTotalPensionDTO.setTotalMora(totalMora);
                        // Hashtable.put replaces any earlier value for the subsystem key. On the
                        // first row, this is the step that makes the newly created inner table
                        // reachable, so the next row finds it through containsKey.
                        pensionHashtable.put(codigoAdministradora, planillaTotalPensionDTO);
                        totalesSubsistema.remove(TipoSubSistemasType.SUBSISTEMA_PENSION);
                        totalesSubsistema.put(TipoSubSistemasType.SUBSISTEMA_PENSION, pensionHashtable);
                        
                    }
            }
            // Under JDBC, closing a statement also closes its current result set. This is why rst
            // can be reassigned to the next query without its own close.
            ps.close();
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalSalud.toString());
            ps.setLongAtName("id_tmp_planilla", idSoiPlanilla);
            rst= ps.executeQuery();
            while(rst.next()){
                // Health rows follow the same lazy-table and first-code-wins rules as pension,
                // with the same null-key precondition on the code.
                String codigoAdministradora= rst.getString("codigo_administradora");
                    Hashtable<String, Object> saludHashtable = null;
                    if (!totalesSubsistema.containsKey(TipoSubSistemasType.SUBSISTEMA_SALUD)){
                        saludHashtable = new Hashtable<String, Object>();
                    }
                    else{
                        saludHashtable= totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_SALUD);
                    }
                    if (!saludHashtable.containsKey(codigoAdministradora)){
                        PlanillaTotalSaludDTO planillaTotalSaludDTO= new PlanillaTotalSaludDTO();
                        planillaTotalSaludDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
                        planillaTotalSaludDTO.setNombreAdministradora(rst.getString("nombre_admin"));
                        planillaTotalSaludDTO.setCodigoAdministradoraSalud(rst.getString("codigo_administradora"));
                        planillaTotalSaludDTO.setNitAdministradoraSalud(rst.getString("numero_identificacion"));
                        planillaTotalSaludDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
                        planillaTotalSaludDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
                        if (rst.getBigDecimal("valor_cotizacion_oblg")!=null){
                            planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(rst.getBigDecimal("valor_cotizacion_oblg"));
                        } else {
                            planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_upc")!=null){
                            planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(rst.getBigDecimal("valor_upc"));
                        } else {
                            planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(BigDecimal.valueOf(0));
                        }
                        // Authorization numbers are read as strings and may be null. Only the
                        // monetary columns default to zero.
                        planillaTotalSaludDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
                        if (rst.getBigDecimal("valor_autorizacion_inc")!=null){
                            planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(rst.getBigDecimal("valor_autorizacion_inc"));
                        } else {
                            planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(BigDecimal.valueOf(0));
                        }
                        planillaTotalSaludDTO.setNumeroAutorizacionDescuentoMaternidad(rst.getString("numero_autorizacion_lic"));
                        if (rst.getBigDecimal("valor_autorizacion_lic")!=null){
                            planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(rst.getBigDecimal("valor_autorizacion_lic"));
                        } else {
                            planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_neto_aportes")!=null){
                            planillaTotalSaludDTO.setVlrNetoAportesCotizacion(rst.getBigDecimal("valor_neto_aportes"));
                        } else {
                            planillaTotalSaludDTO.setVlrNetoAportesCotizacion(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("mora_cotizacion_oblg")!=null){
                            planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(rst.getBigDecimal("mora_cotizacion_oblg"));
                        } else {
                            planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("mora_upc")!=null){
                            planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(rst.getBigDecimal("mora_upc"));
                        } else {
                            planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("subtotal_aporte_coti")!=null){
                            planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(rst.getBigDecimal("subtotal_aporte_coti"));
                        } else {
                            planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("subtotal_aporte_upc")!=null){
                            planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(rst.getBigDecimal("subtotal_aporte_upc"));
                        } else {
                            planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(BigDecimal.valueOf(0));
                        }
                        planillaTotalSaludDTO.setNumeroFormularioUnicoPlanilla(rst.getString("numero_planilla_saf"));
                        if (rst.getBigDecimal("valor_planilla_saf")!=null){
                            planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(rst.getBigDecimal("valor_planilla_saf"));
                        } else {
                            planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_saf_upc")!=null){
                            planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(rst.getBigDecimal("valor_saf_upc"));
                        } else {
                            planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("pago_cotizacion_oblg")!=null){
                            planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(rst.getBigDecimal("pago_cotizacion_oblg"));
                        } else {
                            planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("pago_upc")!=null){
                            planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(rst.getBigDecimal("pago_upc"));
                        } else {
                            planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_fosyga")!=null){
                            planillaTotalSaludDTO.setVlrPagarFosyga(rst.getBigDecimal("valor_fosyga"));
                        } else {
                            planillaTotalSaludDTO.setVlrPagarFosyga(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_total_pago")!=null){
                            planillaTotalSaludDTO.setVlrTotalPagarAdministradora(rst.getBigDecimal("valor_total_pago"));
                        } else {
                            planillaTotalSaludDTO.setVlrTotalPagarAdministradora(BigDecimal.valueOf(0));
                        }                        
                        
                        // The interest on mandatory contributions plus the interest on additional
                        // UPC. For example, 8 + 2 gives 10.
                        BigDecimal totalMora= planillaTotalSaludDTO.getVlrInteresMoraCotizacionObligatoria()
                        .add(planillaTotalSaludDTO.getVlrInteresMoraUPCAdicionales());
                        planillaTotalSaludDTO.setTotalMora(totalMora);

                        // Incapacities, maternity license and the prior-period mandatory balance
                        // are added, while the UPC prior balance is left out. For example 50 + 0
                        // (a NULL license) + 20 gives 70.
                        BigDecimal totalDescuentos= planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas()
                        .add(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad())
                        .add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
                        planillaTotalSaludDTO.setTotalDescuentos(totalDescuentos);
                        
                        saludHashtable.put(codigoAdministradora, planillaTotalSaludDTO);
                        // Stores the health inner table under its subsystem key, which on the
                        // first row makes it visible to the following rows.
                        totalesSubsistema.remove(TipoSubSistemasType.SUBSISTEMA_SALUD);
                        totalesSubsistema.put(TipoSubSistemasType.SUBSISTEMA_SALUD, saludHashtable);
                    
                }        
            }
            ps.close();
            // ARP rows use the same grouping rules, keyed by code under SUBSISTEMA_ARP.
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalRiesgos.toString());
            ps.setLongAtName("id_tmp_planilla", idSoiPlanilla);
            rst= ps.executeQuery();
            while(rst.next()){
                String codigoAdministradora= rst.getString("codigo_administradora");
                    Hashtable<String, Object> riesgosHashtable = null;
                    if (!totalesSubsistema.containsKey(TipoSubSistemasType.SUBSISTEMA_ARP)){
                        riesgosHashtable = new Hashtable<String, Object>();
                    }
                    else{
                        riesgosHashtable= totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_ARP);
                    }
                    if (!riesgosHashtable.containsKey(codigoAdministradora)){
                        PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO= new PlanillaTotalRiesgosProfesionalesDTO();
                        planillaTotalRiesgosProfesionalesDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
                        planillaTotalRiesgosProfesionalesDTO.setNombreAdministradora(rst.getString("nombre_admin"));
                        planillaTotalRiesgosProfesionalesDTO.setCodigoARP(rst.getString("codigo_administradora"));
                        planillaTotalRiesgosProfesionalesDTO.setNitARP(rst.getString("numero_identificacion"));
                        planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
                        planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
                        if (rst.getBigDecimal("valor_cotizacion_oblg")!=null){
                            planillaTotalRiesgosProfesionalesDTO.setVlrTotalCotizacionReportada(rst.getBigDecimal("valor_cotizacion_oblg"));
                        } else {
                            planillaTotalRiesgosProfesionalesDTO.setVlrTotalCotizacionReportada(BigDecimal.valueOf(0));
                        }
                        planillaTotalRiesgosProfesionalesDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
                        if (rst.getBigDecimal("valor_autorizacion_inc")!=null){
                            planillaTotalRiesgosProfesionalesDTO.setVlrTotalIncapacidadesPagadas(rst.getBigDecimal("valor_autorizacion_inc"));
                        } else {
                            planillaTotalRiesgosProfesionalesDTO.setVlrTotalIncapacidadesPagadas(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_aportes_otros")!=null){
                            planillaTotalRiesgosProfesionalesDTO.setVlrAportesPagadosOtrosSistemas(rst.getBigDecimal("valor_aportes_otros"));
                        } else {
                            planillaTotalRiesgosProfesionalesDTO.setVlrAportesPagadosOtrosSistemas(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_neto_aportes")!=null){
                            planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacion(rst.getBigDecimal("valor_neto_aportes"));
                        } else {
                            planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacion(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("mora_cotizacion_oblg")!=null){
                            planillaTotalRiesgosProfesionalesDTO.setValorInteresMoraLiquidacionObligatoria(rst.getBigDecimal("mora_cotizacion_oblg"));
                        } else {
                            planillaTotalRiesgosProfesionalesDTO.setValorInteresMoraLiquidacionObligatoria(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("subtotal_aporte_coti")!=null){
                            planillaTotalRiesgosProfesionalesDTO.setSubtotalAportesCotizacion(rst.getBigDecimal("subtotal_aporte_coti"));
                        } else {
                            planillaTotalRiesgosProfesionalesDTO.setSubtotalAportesCotizacion(BigDecimal.valueOf(0));
                        }
                        planillaTotalRiesgosProfesionalesDTO.setNumeroFormularioUnico(rst.getString("numero_planilla_saf"));
                        if (rst.getBigDecimal("valor_planilla_saf")!=null){
                            planillaTotalRiesgosProfesionalesDTO.setVlrSaldoPeriodoAnterior(rst.getBigDecimal("valor_planilla_saf"));
                        } else {
                            planillaTotalRiesgosProfesionalesDTO.setVlrSaldoPeriodoAnterior(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_frp")!=null){
                            planillaTotalRiesgosProfesionalesDTO.setFondoRiesgosProfesionales(rst.getBigDecimal("valor_frp"));
                        } else {
                            planillaTotalRiesgosProfesionalesDTO.setFondoRiesgosProfesionales(BigDecimal.valueOf(0));
                        }
                        if (rst.getBigDecimal("valor_total_pago")!=null){
                            planillaTotalRiesgosProfesionalesDTO.setVlrTotalPagarAdministradora(rst.getBigDecimal("valor_total_pago"));
                        } else {
                            planillaTotalRiesgosProfesionalesDTO.setVlrTotalPagarAdministradora(BigDecimal.valueOf(0));
                        }
                        
                        // ARP carries a single interest amount, so the total interest equals it.
                        // Because of the zero default above, it is never null.
                        BigDecimal totalMora= planillaTotalRiesgosProfesionalesDTO.getValorInteresMoraLiquidacionObligatoria();
                        planillaTotalRiesgosProfesionalesDTO.setTotalMora(totalMora);
                        
                        // Prior-period balance plus incapacities plus contributions to other
                        // systems. For example 30 + 0 + 15 gives 45.
                        BigDecimal totalDescuentos= BigDecimal.ZERO;
                        if (planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior()!=null){
                            totalDescuentos= totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior());
                        }
                        if (planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas()!=null){
                            totalDescuentos= totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas());
                        }
                        if (planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas()!=null){
                            totalDescuentos= totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas());
                        }
                        planillaTotalRiesgosProfesionalesDTO.setTotalDescuentos(totalDescuentos);
                        
                        // Stores the ARP inner table under its subsystem key, which on the first
                        // row makes it visible to the following rows.
                        riesgosHashtable.put(codigoAdministradora, planillaTotalRiesgosProfesionalesDTO);
                        totalesSubsistema.remove(TipoSubSistemasType.SUBSISTEMA_ARP);
                        totalesSubsistema.put(TipoSubSistemasType.SUBSISTEMA_ARP, riesgosHashtable);
                    
                }
            }
            ps.close();
            // The shared query is narrowed to CCF through the subsystem id that
            // TipoSubSistemasType supplies.
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalPf.toString());
            ps.setLongAtName("id_tmp_planilla", idSoiPlanilla);
            ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema());
            rst= ps.executeQuery();
            while(rst.next()){
                String codigoAdministradora= rst.getString("codigo_administradora");
                    Hashtable<String, Object> ccfHashtable = null;
                    if (!totalesSubsistema.containsKey(TipoSubSistemasType.SUBSISTEMA_CCF)){
                        ccfHashtable = new Hashtable<String, Object>();
                    }
                    else{
                        ccfHashtable= totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_CCF);
                    }
                    // CCF rows follow the same first-code-wins grouping as the subsystems above.
                    if (!ccfHashtable.containsKey(codigoAdministradora)){
                        PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO= new PlanillaTotalCajaCompensacionDTO();
                        planillaTotalCajaCompensacionDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
                        planillaTotalCajaCompensacionDTO.setNombreAdministradora(rst.getString("nombreAdministradora"));
                        planillaTotalCajaCompensacionDTO.setCodigoCCF(rst.getString("codigo_administradora"));
                        planillaTotalCajaCompensacionDTO.setNitCCF(rst.getString("numero_identificacion"));
                        planillaTotalCajaCompensacionDTO.setTotalAfiliadosCCF(rst.getLong("numero_afiliados"));
                        planillaTotalCajaCompensacionDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
                        // Unlike pension, health and ARP, the CCF amounts are stored without a
                        // zero default, so they can be null, and no totals are derived from them.
                        planillaTotalCajaCompensacionDTO.setVlrAportesACCF(rst.getBigDecimal("valor_cotizacion_oblg"));
                        planillaTotalCajaCompensacionDTO.setVlrInteresMora(rst.getBigDecimal("mora_cotizacion_oblg"));
                        planillaTotalCajaCompensacionDTO.setVlrTotalPagarCCF(rst.getBigDecimal("valor_total_pago"));
                        
                        ccfHashtable.put(codigoAdministradora, planillaTotalCajaCompensacionDTO);                    
                        totalesSubsistema.remove(TipoSubSistemasType.SUBSISTEMA_CCF);
                        totalesSubsistema.put(TipoSubSistemasType.SUBSISTEMA_CCF, ccfHashtable);
                    }
            }
            ps.close();
            // ESAP reuses the shared query with its own subsystem id.
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalPf.toString());
            ps.setLongAtName("id_tmp_planilla", idSoiPlanilla);
            ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema());
            rst= ps.executeQuery();
            // Only the first row is read, and no code-keyed table is built. With no row, the ESAP
            // DTO is never set, and any further rows are ignored.
            if (rst.next()){
                PlanillaTotalEsapDTO planillaTotalEsapDTO= new PlanillaTotalEsapDTO();
                planillaTotalEsapDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
                planillaTotalEsapDTO.setCodigoAdministradora(rst.getString("codigo_administradora"));
                planillaTotalEsapDTO.setNombreAdministradora(rst.getString("nombreAdministradora"));
                planillaTotalEsapDTO.setNitESAP(rst.getString("numero_identificacion"));
                planillaTotalEsapDTO.setNumeroPersonas(rst.getLong("numero_afiliados"));
                planillaTotalEsapDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
                // As with CCF, the amounts here are stored raw and may be null.
                planillaTotalEsapDTO.setVlrPagar(rst.getBigDecimal("valor_cotizacion_oblg"));
                planillaTotalEsapDTO.setVlrInteresMora(rst.getBigDecimal("mora_cotizacion_oblg"));
                planillaTotalEsapDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago")); 
                planillaTotalesDTO.setPlanillaTotalEsapDTO(planillaTotalEsapDTO);
            }
            ps.close();
            // ICBF works like ESAP: the first row only, with raw amounts, set directly on the
            // result.
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalPf.toString());
            ps.setLongAtName("id_tmp_planilla", idSoiPlanilla);
            ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema());
            rst= ps.executeQuery();
            if (rst.next()){
                PlanillaTotalIcbfDTO planillaTotalIcbfDTO= new PlanillaTotalIcbfDTO();
                planillaTotalIcbfDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
                planillaTotalIcbfDTO.setCodigoIcbf(rst.getString("codigo_administradora"));
                planillaTotalIcbfDTO.setNombreAdministradora(rst.getString("nombreAdministradora"));
                planillaTotalIcbfDTO.setNitICBF(rst.getString("numero_identificacion"));
                planillaTotalIcbfDTO.setNumeroPersonas(rst.getLong("numero_afiliados"));
                planillaTotalIcbfDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
                planillaTotalIcbfDTO.setVlrAportes(rst.getBigDecimal("valor_cotizacion_oblg"));
                planillaTotalIcbfDTO.setVlrInteresMora(rst.getBigDecimal("mora_cotizacion_oblg"));
                planillaTotalIcbfDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
                planillaTotalesDTO.setPlanillaTotalIcbfDTO(planillaTotalIcbfDTO);
            }
            ps.close();
            // MINEDU works like ESAP, except that this DTO's id setter is setIdAdministradora.
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalPf.toString());
            ps.setLongAtName("id_tmp_planilla", idSoiPlanilla);
            ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema());
            rst= ps.executeQuery();
            if (rst.next()){
                PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO= new PlanillaTotalMinEducacionDTO();
                planillaTotalMinEducacionDTO.setIdAdministradora(rst.getInt("id_soi_administradora"));
                planillaTotalMinEducacionDTO.setCodigoAdministradora(rst.getString("codigo_administradora"));
                planillaTotalMinEducacionDTO.setNombreAdministradora(rst.getString("nombreAdministradora"));
                planillaTotalMinEducacionDTO.setNitMEN(rst.getString("numero_identificacion"));
                planillaTotalMinEducacionDTO.setNumeroPersonas(rst.getLong("numero_afiliados"));
                planillaTotalMinEducacionDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
                planillaTotalMinEducacionDTO.setVlrPagar(rst.getBigDecimal("valor_cotizacion_oblg"));
                planillaTotalMinEducacionDTO.setVlrInteresMora(rst.getBigDecimal("mora_cotizacion_oblg"));
                planillaTotalMinEducacionDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
                planillaTotalesDTO.setPlanillaTotalMinEducacionDTO(planillaTotalMinEducacionDTO);
            }
            ps.close();
            // SENA works like ESAP: the first row only, stored directly on the result.
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalPf.toString());
            ps.setLongAtName("id_tmp_planilla", idSoiPlanilla);
            ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema());
            rst= ps.executeQuery();
            if (rst.next()){
                PlanillaTotalSenaDTO planillaTotalSenaDTO= new PlanillaTotalSenaDTO();
                planillaTotalSenaDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
                planillaTotalSenaDTO.setCodigoAdministradora(rst.getString("codigo_administradora"));
                planillaTotalSenaDTO.setNombreAdministradora(rst.getString("nombreAdministradora"));
                planillaTotalSenaDTO.setNitSENA(rst.getString("numero_identificacion"));
                planillaTotalSenaDTO.setNumeroPersonas(rst.getLong("numero_afiliados"));
                planillaTotalSenaDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
                planillaTotalSenaDTO.setVlrAportesParafiscales(rst.getBigDecimal("valor_cotizacion_oblg"));
                planillaTotalSenaDTO.setVlrInteresMoraSobreAporte(rst.getBigDecimal("mora_cotizacion_oblg"));
                planillaTotalSenaDTO.setVlrTotalPagarSENA(rst.getBigDecimal("valor_total_pago"));                
                planillaTotalesDTO.setPlanillaTotalSenaDTO(planillaTotalSenaDTO);
            }            
            ps.close();
            // Attached only after every query has succeeded. On an SQLException the method throws,
            // and the partly filled table is never returned.
            planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);
        } catch(SQLException se){
            // Any failure in any of the eight queries ends the whole call, so a caller never
            // receives totals from only some of the subsystems.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // rst and ps refer to the last result set and statement created. Earlier ones were
            // already closed with their statements during the sequence.
            if (rst!=null){
                try{
                    rst.close();
                } catch (SQLException se){
                    logger.warn(se);
                }
            }
            if (ps!=null){
                try{
                    ps.close();
                } catch (SQLException se){
                    logger.warn(se);
                }
            }
        }
        // Never null. Subsystems without rows are either missing from the table or left unset on
        // the DTO.
        return planillaTotalesDTO;
    }

    /**
     * Returns the health totals for one record, keyed by administrator code. The result is an
     * empty table when no rows match. No interest total is computed, and the handling of NULL
     * amounts differs from consultarTotalesPlanilla.
     */
    public Hashtable<String, PlanillaTotalSaludDTO> consultarTotalesSalud(Long idPlanilla){
        OraclePreparedStatement ps= null;
        ResultSet rst= null;
        Hashtable<String, PlanillaTotalSaludDTO> totalesSalud= new Hashtable<String, PlanillaTotalSaludDTO>();
        try{
            Connection conn= getConnection();
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalSalud.toString());
            ps.setLongAtName("id_tmp_planilla", idPlanilla);
            rst= ps.executeQuery();
            while(rst.next()){
                String codigoAdministradora= rst.getString("codigo_administradora");
                // The first row per code wins, and a NULL code raises NullPointerException from
                // Hashtable.
                if (!totalesSalud.containsKey(codigoAdministradora)){
                    PlanillaTotalSaludDTO planillaTotalSaludDTO= new PlanillaTotalSaludDTO();
                    planillaTotalSaludDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
                    planillaTotalSaludDTO.setNombreAdministradora(rst.getString("nombre_admin"));
                    planillaTotalSaludDTO.setCodigoAdministradoraSalud(rst.getString("codigo_administradora"));
                    planillaTotalSaludDTO.setNitAdministradoraSalud(rst.getString("numero_identificacion"));
                    planillaTotalSaludDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
                    planillaTotalSaludDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
                    if (rst.getBigDecimal("valor_cotizacion_oblg")!=null){
                        planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(rst.getBigDecimal("valor_cotizacion_oblg"));
                    } else {
                        planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(BigDecimal.valueOf(0));
                    }
                    if (rst.getBigDecimal("valor_upc")!=null){
                        planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(rst.getBigDecimal("valor_upc"));
                    } else {
                        planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(BigDecimal.valueOf(0));
                    }
                    planillaTotalSaludDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
                    // When NULL, the incapacity, maternity license and prior-period mandatory
                    // balance setters are skipped instead of being given zero. This is why the
                    // deduction sum below checks each of them for null.
                    if (rst.getBigDecimal("valor_autorizacion_inc")!=null){
                        planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(rst.getBigDecimal("valor_autorizacion_inc"));
                    }
                    planillaTotalSaludDTO.setNumeroAutorizacionDescuentoMaternidad(rst.getString("numero_autorizacion_lic"));
                    if (rst.getBigDecimal("valor_autorizacion_lic")!=null){
                        planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(rst.getBigDecimal("valor_autorizacion_lic"));
                    }
                    if (rst.getBigDecimal("valor_neto_aportes")!=null){
                        planillaTotalSaludDTO.setVlrNetoAportesCotizacion(rst.getBigDecimal("valor_neto_aportes"));
                    } else {
                        planillaTotalSaludDTO.setVlrNetoAportesCotizacion(BigDecimal.valueOf(0));
                    }
                    if (rst.getBigDecimal("mora_cotizacion_oblg")!=null){
                        planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(rst.getBigDecimal("mora_cotizacion_oblg"));
                    } else {
                        planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(BigDecimal.valueOf(0));
                    }
                    if (rst.getBigDecimal("mora_upc")!=null){
                        planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(rst.getBigDecimal("mora_upc"));
                    } else {
                        planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(BigDecimal.valueOf(0));
                    }
                    if (rst.getBigDecimal("subtotal_aporte_coti")!=null){
                        planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(rst.getBigDecimal("subtotal_aporte_coti"));
                    } else {
                        planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(BigDecimal.valueOf(0));
                    }
                    if (rst.getBigDecimal("subtotal_aporte_upc")!=null){
                        planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(rst.getBigDecimal("subtotal_aporte_upc"));
                    } else {
                        planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(BigDecimal.valueOf(0));
                    }
                    planillaTotalSaludDTO.setNumeroFormularioUnicoPlanilla(rst.getString("numero_planilla_saf"));
                    if (rst.getBigDecimal("valor_planilla_saf")!=null){
                        planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(rst.getBigDecimal("valor_planilla_saf"));
                    }
                    if (rst.getBigDecimal("valor_saf_upc")!=null){
                        planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(rst.getBigDecimal("valor_saf_upc"));
                    } else {
                        planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(BigDecimal.valueOf(0));
                    }
                    if (rst.getBigDecimal("pago_cotizacion_oblg")!=null){
                        planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(rst.getBigDecimal("pago_cotizacion_oblg"));
                    } else {
                        planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(BigDecimal.valueOf(0));
                    }
                    if (rst.getBigDecimal("pago_upc")!=null){
                        planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(rst.getBigDecimal("pago_upc"));
                    } else {
                        planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(BigDecimal.valueOf(0));
                    }
                    if (rst.getBigDecimal("valor_fosyga")!=null){
                        planillaTotalSaludDTO.setVlrPagarFosyga(rst.getBigDecimal("valor_fosyga"));
                    } else {
                        planillaTotalSaludDTO.setVlrPagarFosyga(BigDecimal.valueOf(0));
                    }
                    if (rst.getBigDecimal("valor_total_pago")!=null){
                        planillaTotalSaludDTO.setVlrTotalPagarAdministradora(rst.getBigDecimal("valor_total_pago"));
                    } else {
                        planillaTotalSaludDTO.setVlrTotalPagarAdministradora(BigDecimal.valueOf(0));
                    }
                    // Adds only the deductions that are present. With incapacities 50, license
                    // NULL and balance 20, the total is 70, the same result as the zero-default
                    // path in consultarTotalesPlanilla.
                    BigDecimal totalDescuentos= BigDecimal.ZERO;
                    if (planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas()!=null){
                        totalDescuentos= totalDescuentos.add(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas());
                    }
                    if (planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad()!=null){
                        totalDescuentos= totalDescuentos.add(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad());
                    }
                    if (planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio()!=null){
                        totalDescuentos= totalDescuentos.add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
                    }
                    planillaTotalSaludDTO.setTotalDescuentos(totalDescuentos);
                    
                    totalesSalud.put(codigoAdministradora, planillaTotalSaludDTO);
                }
            }
            // Closes the statement before returning. The finally block then tries to close it
            // again and logs any failure.
            ps.close();
            
        } catch(SQLException se){
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst!=null){
                try{
                    rst.close();
                } catch (SQLException se){
                    logger.warn(se);
                }
            }
            if (ps!=null){
                try{
                    ps.close();
                } catch (SQLException se){
                    logger.warn(se);
                }
            }
        }
        // Empty, never null, when the record has no health rows.
        return totalesSalud;
    }

    /**
     * Returns the ARP totals for one record, keyed by administrator code, with each column copied
     * as read. NULL amounts stay null, and no interest or deduction totals are derived. The first
     * row per code wins, and the result is an empty table when there are no rows.
     */
    public Hashtable<String, PlanillaTotalRiesgosProfesionalesDTO> consultarTotalesRiesgos(Long idPlanilla){
        OraclePreparedStatement ps= null;
        ResultSet rst= null;
        Hashtable<String, PlanillaTotalRiesgosProfesionalesDTO> totalesRiesgos= new Hashtable<String, PlanillaTotalRiesgosProfesionalesDTO>();
        try{
            Connection conn= getConnection();
            ps= (OraclePreparedStatement) conn.prepareStatement(SQLPlanillaTotalRiesgos.toString());
            ps.setLongAtName("id_tmp_planilla", idPlanilla);
            rst= ps.executeQuery();
            while(rst.next()){
                String codigoAdministradora= rst.getString("codigo_administradora");
                if (!totalesRiesgos.containsKey(codigoAdministradora)){
                    PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO= new PlanillaTotalRiesgosProfesionalesDTO();
                    planillaTotalRiesgosProfesionalesDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
                    planillaTotalRiesgosProfesionalesDTO.setNombreAdministradora(rst.getString("nombre_admin"));
                    planillaTotalRiesgosProfesionalesDTO.setCodigoARP(rst.getString("codigo_administradora"));
                    planillaTotalRiesgosProfesionalesDTO.setNitARP(rst.getString("numero_identificacion"));
                    planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora(rst.getLong("numero_afiliados"));
                    planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("numero_afiliados_no_rep"));
                    // No zero defaults are applied here, so callers must handle null amounts
                    // themselves.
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
                    // A NULL administrator code raises NullPointerException here from Hashtable.
                    totalesRiesgos.put(codigoAdministradora,planillaTotalRiesgosProfesionalesDTO);
                }
            }
        } catch(SQLException se){
            // Wraps the SQLException as the other readers do. The statement is closed only in the
            // finally block.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst!=null){
                try{
                    rst.close();
                } catch (SQLException se){
                    logger.warn(se);
                }
            }
            if (ps!=null){
                try{
                    ps.close();
                } catch (SQLException se){
                    logger.warn(se);
                }
            }
        }
        // Empty, never null, when the record has no ARP rows.
        return totalesRiesgos;
    }

   /**
    * Sets both the code and the id of the contributor class on every contributor row of the given
    * record. The method returns nothing, and it neither commits nor closes the connection.
    */
   public void actualizarClaseApte( String codClaseApt, Long idSoiClaseApt, Long idTmpPlanilla ) 
      throws ApplicationException {
      
      OraclePreparedStatement ps = null;
      
      try {
         Connection conn = getConnection();
         
         // The SQL is already a String, so no toString call is needed. The cast to
         // OraclePreparedStatement enables by-name binding, as in the readers.
         ps = ( OraclePreparedStatement ) conn.prepareStatement( SQLActualizarClaseAportante );
         // Each name matches a :placeholder in the UPDATE, written here without its colon.
         ps.setStringAtName( "codClaseApt" , codClaseApt );
         ps.setLongAtName( "idSoiClaseApt", idSoiClaseApt );
         ps.setLongAtName( "idTmpPlanilla", idTmpPlanilla );
         
         // The affected-row count is not checked, so an id with no contributor rows completes
         // without any error.
         ps.executeUpdate();

         // Logs the SQL text only, so the bound values do not appear in the debug output.
         logger.debug( "[OracleTmpPlanillaConsultadaROE.actualizarClaseApte()]["+SQLActualizarClaseAportante+"]" );
         
      } catch( SQLException se ) {
         // Logs the failing statement with its exception before wrapping, so the SQL text is
         // recorded even when the caller discards the SystemException.
         logger.error( "[ERROR][OracleTmpPlanillaConsultadaROE.actualizarClaseApte()]["+SQLActualizarClaseAportante+"]", se );
         throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
      } finally {
         // ps stays null if getConnection or prepareStatement fails, and this guard skips the
         // close in that case.
         if ( ps != null ) {
            try {
               ps.close();
            } catch ( SQLException se ) {
               logger.warn( "Excepci?n al cerrar statement: ", se );
            } 
         }
      }
   }
   
}
