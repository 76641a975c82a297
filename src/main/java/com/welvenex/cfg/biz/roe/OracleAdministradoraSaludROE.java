/*
 * Reads every health administrator together with each of its tariff rows from Oracle and turns
 * each joined row into a transfer object. consultarAdministradorasSalud runs one fixed query on
 * the connection held by the superclass, then hands each row to buildAdministradoraTarifaDto. That
 * method fills an administrator value object and wraps it with the tariff fields. The query fills
 * in missing end dates and end periods, so mapping finds those columns set. SQL errors become a
 * SystemException. The result set and statement are always closed, but this class never closes the
 * connection.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * 
 * Repository Object de acceso a datos para las administradoras
 * de salud
 *
 */

public class OracleAdministradoraSaludROE extends CommonROE{
    private static final Logger logger = Logger.getLogger(OracleAdministradoraSaludROE.class.getName());
    /**
     * The join is an inner join on the administrator id. An administrator without a tariff row is
     * left out, and one with three tariffs yields three rows. Missing end dates become sysdate
     * plus 730 days, a missing periodo_fin becomes that date as YYYYMM text, and a missing
     * periodo_inicio becomes 0. The tf columns that share names with adm columns get aliases so
     * both can be read by name.
     */
    private static final String SQL_ADM_SALUD = 
        "SELECT    adm.id_soi_administradora, " +
            "\t\t\t\t\t\t\tadm.cod_administradora,  " +
            "\t\t \t\t\t\t\tadm.nombre, " +
            "\t\t\t\t \t\t\t\t\t\tadm.nombre_mostrar,"+
            "\t\t \t\t\t\t\t\t\tadm.id_tp_identificacion,"+
            "\t \t\t\t\t\t\tadm.numero_identificacion,"+
            "\t \t\t\t\t\t\tadm.naturaleza,"+
            "\t\t\t \t\t\t\t\t\t\tadm.multiple_arp,"+
            "\t\t\t \t\t\t\t\t\tadm.fsp,"+
            "\t\t\t\t\t \t\t\t\t\t\tadm.fusionada,"+
            "\t\t\t\t \t\t\t\t\t\tadm.vigente,"+
            "\t\t\t\t \t\t\t\t\t\tadm.id_nueva_administradora,"+
            "\t \t\t\t\t\tadm.fecha_inicio_vigencia,"+
            "\t \t\t\t\t\t\tadm.id_soi_subsistema,"+
            "\t \t\t\t\t\t\t\tadm.aplica_pnlla_correcciones,"+
            "\t\t\t\t\t\tnvl(adm.fecha_fin_vigencia, sysdate+(365*2)) fecha_fin_vigencia, "+
            "\t\t\t"+
            "tf.id_soi_tp_cotizante,"+
            "\t \t\t\t\t\t\t\ttf.tarifa,"+
            "\t \t\t\t\t\t\t\t\t\t\t"+
            "tf.id_soi_subtp_cotizante,"+
            "\t \t\t\t\t\t\ttf.vigente vigente_adm_tf,"+
            "\t\t\t\t\t\t\ttf.fecha_inicio_vigencia fecha_ini_vig_adm_tf,"+
            "\t\t\t\tnvl(tf.fecha_fin_vigencia,sysdate+(365*2)) fecha_fin_vig_adm_tf,"+
            "\t \t\t\t\ttf.id_soi_salud_adm_tarifa, "+
            " \t\t\t\t\t\t\t    nvl(adm.periodo_inicio,0) periodo_inicio, "+
            "\t\t    nvl(adm.periodo_fin, to_char(sysdate+(365*2),'YYYYMM')) periodo_fin \t\t"+
            "FROM soi_administradora adm, soi_salud_adm_tarifa tf"+
            "\t\t\tWHERE adm.id_soi_administradora = tf.id_soi_administradora"+
            "\t";

    /**
     * The connection is stored by CommonROE and read back through getConnection on each query.
     */
    public OracleAdministradoraSaludROE(Connection conn) {
        super(conn);
        
    }
    
    public Collection<AdministradoraTarifaDTO> consultarAdministradorasSalud(){
        PreparedStatement ps = null;
        ResultSet rst = null;
        // Created before the query so that a result with no rows returns an empty list rather than
        // null.
        Collection<AdministradoraTarifaDTO> administradoras = new ArrayList<AdministradoraTarifaDTO>();
        
        try {
            Connection conn = this.getConnection();
            ps = conn.prepareStatement(SQL_ADM_SALUD);
            
            logger.debug("[DEBUG][OracleAdministradoraSaludROE.consultarAdministradorasSalud()]["+SQL_ADM_SALUD+"]");
            rst = ps.executeQuery();
            while(rst.next()){ 
                // Each joined row becomes one DTO. There is no ORDER BY, so the list follows
                // whatever order the database returns.
                administradoras.add(buildAdministradoraTarifaDto(rst));
            } 
            
        }catch(SQLException se){
            logger.error("[ERROR][OracleAdministradoraSaludROE.consultarAdministradorasSalud()]["+SQL_ADM_SALUD+"]", se);
            // The SQLException is kept as the cause, and the finally block still closes the result
            // set and statement.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally{
            // The result set is closed before its statement. Each close has its own try, so a
            // failure on one is only logged and the other still runs.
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
        return administradoras;
    }
    
    /**
     * Construye el objeto dto que compone a la administradora y su tarifa.
     * @param rst El resultset con los datos.
     * @return El dto construido.
     * @throws SQLException En caso de cualquier error en la consulta.
     */
    private AdministradoraTarifaDTO buildAdministradoraTarifaDto(ResultSet rst) throws SQLException{
        AdministradoraVO vo = new AdministradoraVO();
        AdministradoraTarifaDTO dto = new AdministradoraTarifaDTO();
        
        vo.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
        vo.setCodAdministradora(rst.getString("cod_administradora"));
        vo.setNombre(rst.getString("nombre"));
        vo.setNombreMostrar(rst.getString("nombre_mostrar"));
        vo.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
        vo.setNumeroIdentificacion(rst.getString("numero_identificacion"));
        vo.setNaturaleza(rst.getString("naturaleza"));
        // getInt returns 0 for SQL NULL, so reading the column as BigDecimal first tells NULL
        // apart from a real 0. Here NULL maps to 0, on the next three lines it stays null, and for
        // vigente it maps to 1.
        vo.setFusionada(rst.getBigDecimal("fusionada") != null ? rst.getInt("fusionada"):0);
        vo.setIdNuevaAdministradora(rst.getBigDecimal("id_nueva_administradora") != null ? rst.getInt("id_nueva_administradora"):null); 
        vo.setIdSoiTpCotizante(rst.getBigDecimal("id_soi_tp_cotizante") != null ? rst.getInt("id_soi_tp_cotizante"):null);
        vo.setIdSoiSubtpCotizante(rst.getBigDecimal("id_soi_subtp_cotizante") != null ? rst.getInt("id_soi_subtp_cotizante"):null); 
        vo.setVigente(rst.getBigDecimal("vigente") != null ? rst.getInt("vigente"):1);
        vo.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia"))); 
        vo.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
        // These columns are never NULL because of the nvl calls in the query. The YYYYMM text of
        // periodo_fin, such as 203001, is read as the number 203001.
        vo.setPeriodoInicio(rst.getLong("periodo_inicio"));
        vo.setPeriodoFin(rst.getLong("periodo_fin"));
        vo.setMultipleArp(rst.getInt("multiple_arp"));
        vo.setIdSoiSubsistema(rst.getInt("id_soi_subsistema"));
        vo.setAplicaPnllaCorrecciones(rst.getInt("aplica_pnlla_correcciones"));
        
        // The same column is also set on the value object above, so both carry the flag.
        dto.setAplicaPnllaCorrecciones( rst.getInt("aplica_pnlla_correcciones") );
        dto.setAdministradora(vo);
        // Same NULL check as the administrator fields: a missing tariff vigente is taken as 1.
        dto.setVigenteAdmTarifa(rst.getBigDecimal("vigente_adm_tf")!=null ? rst.getInt("vigente_adm_tf"): 1);
        dto.setFechaInicioVigAdmTarifa(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_ini_vig_adm_tf")));
        // The query's nvl already supplies a date when this column is missing, so this check
        // normally passes.
        if (rst.getTimestamp("fecha_fin_vig_adm_tf")!=null )   
            dto.setFechaFinVigAdmTarifa(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vig_adm_tf")));
        // getLong turns a NULL tariff id into 0.
        dto.setIdSoiAdmTarifa(rst.getLong("id_soi_salud_adm_tarifa"));
        dto.setTarifa(rst.getBigDecimal("tarifa"));
        return dto;
    }
    
}
