/*
 * Finds administradoras that were merged into another one within a subsistema and returns each
 * together with the details of the administradora that replaced it. The query joins the
 * administradora table to itself, and findAdministradoraFusionada binds fixed flag values plus the
 * subsistema, then copies both sides of every row into one AdministradoraFusionadaDTO.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.AdministradoraFusionadaDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleAdministradoraFusionadaROE extends CommonROE {
    /**
     * Self-join in which alias a is the absorbed administradora and b is the one named in
     * a.id_nueva_administradora. The two must share a subsistema. Columns from b carry the nueva_
     * prefix so their labels do not collide with a's.
     */
    private final StringBuilder SQL_SEL_ADMINISTRADORA_FUSIONADA = new StringBuilder()
	    .append("select a.id_soi_administradora, a.cod_administradora, a.nombre, a.nombre_mostrar, a.id_tp_identificacion, ")
	    .append("a.numero_identificacion, a.id_soi_subsistema, a.fecha_inicio_vigencia, a.vigente, a.fecha_fin_vigencia, ")
	    .append("a.causa_fin_vigencia, a.naturaleza, a.multiple_arp, a.fsp, a.fusionada, a.fecha_fusion, a.id_nueva_administradora, ")
	    .append("b.cod_administradora as nueva_cod_administradora, b.nombre as nueva_nombre, b.nombre_mostrar as nueva_nombre_mostrar, ")
	    .append("b.id_tp_identificacion as nueva_id_tp_identificacion, b.numero_identificacion as nueva_numero_identificacion, ")
	    .append("b.fecha_inicio_vigencia as nueva_fecha_inicio_vigencia, b.naturaleza as nueva_naturaleza, b.multiple_arp as nueva_multiple_arp, ")
	    .append("b.fsp as nueva_fsp, b.correo_contacto as nueva_correo_contacto from soi_administradora a, soi_administradora b ")
	    .append("where b.id_soi_administradora= a.id_nueva_administradora and a.id_soi_subsistema=b.id_soi_subsistema ")
	    .append("and a.fusionada=:fusionada and a.vigente=:vigente_adm_ant and b.vigente=:vigente_adm_nueva and  ")
	    .append("a.id_soi_subsistema=:id_soi_subsistema");

    private static final Logger logger = Logger.getLogger(OracleAdministradoraFusionadaROE.class.getName());

    /**
     * Constructor
     * 
     * @param conn
     *            Conexi&oacute;n a la base de datos.
     */
    public OracleAdministradoraFusionadaROE(Connection conn) {
	super(conn);
    } // Constructor

    /**
     * Obtener las administradoras fusionadas del subsistema junto con la administradora nueva vigente.
     * 
     * @throws ApplicationException
     */
    public Collection<AdministradoraFusionadaDTO> findAdministradoraFusionada(Integer idSubsistema) throws ApplicationException {
	OraclePreparedStatement ps = null;
	ResultSet rst = null;
	Collection<AdministradoraFusionadaDTO> administradoraFusionadaResultSet = new ArrayList<AdministradoraFusionadaDTO>();
	try {
	    Connection conn = getConnection();
	    // toString only reads the shared builder, so the template stays the same across calls.
	    ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_ADMINISTRADORA_FUSIONADA.toString());
	    // Fixed flags: a must be marked fusionada=1 and no longer vigente (0), and its successor
	    // must still be vigente (1). For example, an absorbed administradora whose successor was
	    // later retired is left out.
	    ps.setIntAtName("fusionada", 1);
	    ps.setIntAtName("vigente_adm_ant", 0);
	    ps.setIntAtName("vigente_adm_nueva", 1);
	    // idSubsistema is unboxed here, so a null argument throws NullPointerException before the
	    // query runs.
	    ps.setIntAtName("id_soi_subsistema", idSubsistema);
	    rst = ps.executeQuery();
	    // Rows appear only when the successor exists and meets the join. A merged administradora
	    // with no matching successor is excluded, not returned with empty nueva_ fields.
	    while (rst.next()) {
		AdministradoraFusionadaDTO administradoraFusionadaDTO = new AdministradoraFusionadaDTO();
		administradoraFusionadaDTO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
		administradoraFusionadaDTO.setCodAdministradora(rst.getString("cod_administradora"));
		administradoraFusionadaDTO.setNombre(rst.getString("nombre"));

		administradoraFusionadaDTO.setNombreMostrar(rst.getString("nombre_mostrar"));
		administradoraFusionadaDTO.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
		administradoraFusionadaDTO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
		administradoraFusionadaDTO.setIdSoiSubsistema(rst.getInt("id_soi_subsistema"));
		administradoraFusionadaDTO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
		administradoraFusionadaDTO.setVigente(rst.getInt("vigente"));
		administradoraFusionadaDTO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
		administradoraFusionadaDTO.setCausaFinVigencia(rst.getString("causa_fin_vigencia"));
		administradoraFusionadaDTO.setNaturaleza(rst.getString("naturaleza"));
		administradoraFusionadaDTO.setMultipleArp(rst.getInt("multiple_arp"));
		administradoraFusionadaDTO.setFsp(rst.getInt("fsp"));
		administradoraFusionadaDTO.setFusionada(rst.getInt("fusionada"));
		administradoraFusionadaDTO.setFechaFusion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fusion")));
		// The join condition equates this column with b's primary key, so a returned row always
		// has a non-null value here.
		administradoraFusionadaDTO.setIdNuevaAdministradora(rst.getInt("id_nueva_administradora"));
		administradoraFusionadaDTO.setCodAdministradoraNuevaAdministradora(rst.getString("nueva_cod_administradora"));
		administradoraFusionadaDTO.setNombreNuevaAdministradora(rst.getString("nueva_nombre"));
		administradoraFusionadaDTO.setNombreMostrarNuevaAdministradora(rst.getString("nueva_nombre_mostrar"));

		administradoraFusionadaDTO.setIdTpIdentificacionNuevaAdministradora(rst.getInt("nueva_id_tp_identificacion"));
		administradoraFusionadaDTO.setNumeroIdentificacionNuevaAdministradora(rst.getString("nueva_numero_identificacion"));
		administradoraFusionadaDTO
			.setFechaInicioVigenciaNuevaAdministradora(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("nueva_fecha_inicio_vigencia")));
		administradoraFusionadaDTO.setNaturalezaNuevaAdministradora(rst.getString("nueva_naturaleza"));
		administradoraFusionadaDTO.setMultipleArpNuevaAdministradora(rst.getInt("nueva_multiple_arp"));
		administradoraFusionadaDTO.setFspNuevaAdministradora(rst.getInt("nueva_fsp"));
		administradoraFusionadaDTO.setCorreoContactoNuevaAdministradora(rst.getString("nueva_correo_contacto"));

		administradoraFusionadaResultSet.add(administradoraFusionadaDTO);
	    }
	    // Logged only after every row has been mapped, so a mapping failure is reported through
	    // the catch block instead.
	    logger.debug("[OracleAdministradoraFusionadaROE.findAdministradoraFusionada()]" + "[" + SQL_SEL_ADMINISTRADORA_FUSIONADA + "][ IdSubsistema " + idSubsistema
		    + "]");

	    return administradoraFusionadaResultSet;

	} catch (SQLException se) {
	    // The log line records the query and the subsistema. The SQLException itself is preserved
	    // as the cause of the SystemException.
	    logger.error("[ERROR][OracleAdministradoraFusionadaROE.findAdministradoraFusionada()]" + "[" + SQL_SEL_ADMINISTRADORA_FUSIONADA + "][ IdSubsistema "
		    + idSubsistema + "]");

	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    // cerrar el resultset
	    if (rst != null) {
		try {
		    rst.close();
		} catch (SQLException se) {
		    logger.warn(se);
		}
	    } // if

	    // cerrar el statement
	    if (ps != null) {
		try {
		    ps.close();
		} catch (SQLException se) {
		    logger.warn(se);
		}
	    } // if
	}
    } // findAdministradoraFusionada

} // OracleAdministradoraFusionadaROE
