package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;

public class OracleApteNormatividadDAO extends CommonDAO {

    private static final Logger logger = Logger.getLogger(OracleApteNormatividadDAO.class.getName());

    /**
     * Desactiva una normatividad de aportante
     * @param apteNormatividad
     */
    public void desactivarNormatividadAportante(ApteNormatividadVO apteNormatividad) {
        oracle.jdbc.driver.OraclePreparedStatement ps = null;
        Connection conn;
        try {
            conn = getConnection();
            // Casts to the older oracle.jdbc.driver class, unlike the other methods, which use
            // oracle.jdbc.OraclePreparedStatement. The SQL comes from SQL_UPD_NORMATIVIDAD, which
            // is inherited and must declare the four names bound below.
            ps = (oracle.jdbc.driver.OraclePreparedStatement) conn.prepareStatement(SQL_UPD_NORMATIVIDAD.toString());    
            // getVigente is unboxed for setIntAtName, so a null vigente fails here. The other
            // update methods bind NULL instead.
            ps.setIntAtName("vigente", apteNormatividad.getVigente());
            ps.setStringAtName("usuario_modificacion", apteNormatividad.getUsuarioModificacion());
            ps.setStringAtName("ip_modificacion", apteNormatividad.getIpModificacion());
            ps.setLongAtName("id_soi_apte_normatividad", apteNormatividad.getIdSoiApteNormatividad());
            ps.executeUpdate();
        } catch (SQLException se) {
            logger.error("[ERROR][OracleApteNormatividadDAO.desactivarNormatividadAportante(ApteNormatividadVO)][" + SQL_UPD_NORMATIVIDAD + "][" + apteNormatividad + "]", se);
            // SQL failures are logged with the statement and VO, then rethrown as the unchecked
            // SystemException. Callers declaring ApplicationException never see them as checked.
            throw new SystemException(0, se);
        } finally {
            // Only the statement is closed. The connection comes from getConnection and is not
            // closed in this method.
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    // A failure on close is only logged, so it never hides the result or the
                    // exception of the update.
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Metodo para marcar el fin de la vigencia de los aportantes con normatividad vigente
     * @param apteNormatividadVO - datos de normatividad aportante
     * @throws ApplicationException
     */
    public void updateMarcarFinVigenciaAportantes(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
        PreparedStatement ps = null;
        Connection conn;
        try {
            conn = getConnection();
            // Ends the vigencia of the aportante's active rows for one normatividad across all
            // filiales. Use updateMarcarFinVigenciaAportanteFilial to limit it to one filial.
            ps = conn.prepareStatement("UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta " +
                    "AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad");

            bindUpdateStatementMarcarFinVigenciaAportantes(ps, apteNormatividadVO);
            logger.debug("[OracleApteNormatividadDAO.updateMarcarFinVigenciaAportantes(ApteNormatividadVO)]" +
                    "[UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta " +
                    "AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad][" + apteNormatividadVO + "]");
            ps.executeUpdate();
        } catch (SQLException se) {
            logger.error("[ERROR][OracleApteNormatividadDAO.updateMarcarFinVigenciaAportantes(ApteNormatividadVO)]" +
                    "[UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta AND " +
                    "ID_SOI_NORMATIVIDAD = :idSoiNormatividad][" + apteNormatividadVO + "]", se);
            throw new SystemException(0, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Deja listo el set para el UPDATE de marcarFinVigenciaAportantes
     *
     * @param ps PreparedStatement
     * @param apteNormatividadVO ApteNormatividadVO
     * @throws SQLException SQLException
     */
    private void bindUpdateStatementMarcarFinVigenciaAportantes(final PreparedStatement ps, final ApteNormatividadVO apteNormatividadVO) throws SQLException {
        // Named binding (setXxxAtName) needs the Oracle driver's statement. The cast fails if the
        // connection is wrapped by a non-Oracle statement.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // Each nullable VO field is bound as a typed SQL NULL, so the column is cleared instead of
        // the bind failing.
        if (apteNormatividadVO.getVigente() != null) {
            stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
        } else {
            stm.setNullAtName("vigente", OracleTypes.NUMBER);
        }

        if (apteNormatividadVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
        }

        if (apteNormatividadVO.getCausaFinVigencia() != null) {
            // The cause, user and IP are stored in upper case. A reader comparing these columns
            // must upper-case its input as well.
            stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
        }

        if (apteNormatividadVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", apteNormatividadVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", apteNormatividadVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
        }

        // getIdSoiAportante is unboxed here, so it must not be null.
        stm.setLongAtName("id_soi_aportante", apteNormatividadVO.getIdSoiAportante());
        // Only rows currently marked as vigente (1) are closed. Rows already ended are left
        // untouched, so repeating the call changes nothing more.
        stm.setIntAtName("vigenteConsulta", 1);
        // The id is narrowed to int before being bound as a long. Ids above Integer.MAX_VALUE
        // would be bound with a different value. getIdSoiNormatividad must not be null.
        stm.setLongAtName("idSoiNormatividad", apteNormatividadVO.getIdSoiNormatividad().intValue());
    }

    /**
     * Metodo para marcar el fin de la vigencia de un aportante con normatividad vigente para una filial
     *
     * @param apteNormatividadVO ApteNormatividadVO
     * @throws ApplicationException ApplicationException
     */
    public void updateMarcarFinVigenciaAportanteFilial(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
        PreparedStatement ps = null;
        Connection conn;
        try {
            conn = getConnection();
            ps = conn.prepareStatement("UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta " +
                    "AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad AND ID_SOI_FILIAL = :idSoiFilial");

            bindUpdateStatementMarcarFinVigenciaAportanteFilial(ps, apteNormatividadVO);
            // The logged SQL text leaves out the filial condition. The statement actually run is
            // the one prepared above.
            logger.debug("[OracleApteNormatividadDAO.updateMarcarFinVigenciaAportanteFilial(ApteNormatividadVO)]" +
                    "[UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta " +
                    "AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad][" + apteNormatividadVO + "]");
            ps.executeUpdate();
        } catch (SQLException se) {
            logger.error("[ERROR][OracleApteNormatividadDAO.updateMarcarFinVigenciaAportanteFilial(ApteNormatividadVO)]" +
                    "[UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta AND " +
                    "ID_SOI_NORMATIVIDAD = :idSoiNormatividad][" + apteNormatividadVO + "]", se);
            throw new SystemException(0, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Deja listo el set para el UPDATE de updateMarcarFinVigenciaAportanteFilial
     *
     * @param ps PreparedStatement
     * @param apteNormatividadVO ApteNormatividadVO
     * @throws SQLException SQLException
     */
    private void bindUpdateStatementMarcarFinVigenciaAportanteFilial(final PreparedStatement ps, final ApteNormatividadVO apteNormatividadVO) throws SQLException {
        // Same bindings as the non-filial variant plus idSoiFilial. The SQL must declare that name
        // or the bind fails.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (apteNormatividadVO.getVigente() != null) {
            stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
        } else {
            stm.setNullAtName("vigente", OracleTypes.NUMBER);
        }

        if (apteNormatividadVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
        }

        if (apteNormatividadVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
        }

        if (apteNormatividadVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", apteNormatividadVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", apteNormatividadVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
        }

        stm.setLongAtName("id_soi_aportante", apteNormatividadVO.getIdSoiAportante());
        stm.setIntAtName("vigenteConsulta", 1);
        stm.setLongAtName("idSoiNormatividad", apteNormatividadVO.getIdSoiNormatividad().intValue());
        // getIdSoiFilial must not be null. It restricts the close to one filial of the aportante.
        stm.setLongAtName("idSoiFilial", apteNormatividadVO.getIdSoiFilial());
    }

    /**
     * Metodo para marcar el fin de la vigencia de los aportantes con normatividad vigente que no estan incluidos en el archivo
     * @param idAptNormatividad lista de identificadores separados por coma
     * @param apteNormatividadVO - datos de normatividad aportante
     * @throws ApplicationException
     */
    public void updateMarcarFinVigenciaNoIncluidoArchivo(String idAptNormatividad, ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
        PreparedStatement ps = null;
        Connection conn;

        // Closes every row whose id is in the given list. The list is parsed into numbers and
        // bound, never concatenated as text.
        StringBuilder sql = new StringBuilder("UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                "WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD in (");
        // Cada identificador numerico de la lista se enlaza como parametro
        List<Long> ids = parseIdentificadores(idAptNormatividad);
        try {
            conn = getConnection();
            // A null list produces "IN (null)". In SQL that comparison is never true, so the
            // update runs but changes no rows.
            if (ids == null) {
                sql.append("null");
            } else {
                // One named placeholder per id, numbered from 0. For example, three ids give
                // ":idAptNormatividad0, :idAptNormatividad1, :idAptNormatividad2". The names must
                // match the ones bound below.
                for (int i = 0; i < ids.size(); i++) {
                    if (i > 0) {
                        sql.append(", ");
                    }
                    sql.append(":idAptNormatividad").append(i);
                }
            }
            sql.append(" )");
            ps = conn.prepareStatement(sql.toString());
            // The common columns are bound before the id placeholders. Both use the same
            // statement, so the order is free as long as every name appears in the SQL text.
            bindUpdateStatementMarcarFinVigenciaNoIncluidoArchivo(ps, apteNormatividadVO);
            if (ids != null) {
                OraclePreparedStatement stm = (OraclePreparedStatement) ps;
                for (int i = 0; i < ids.size(); i++) {
                    // Binds each parsed id by the index used when the SQL was built. Changing one
                    // loop without the other leaves a placeholder unbound or binds a name that
                    // does not exist.
                    stm.setLongAtName("idAptNormatividad" + i, ids.get(i).longValue());
                }
            }
            logger.debug("[OracleApteNormatividadDAO.updateMarcarFinVigenciaNoIncluidoArchivo(ApteNormatividadVO)][" + sql.toString() + "][" + apteNormatividadVO + "]");
            ps.executeUpdate();
        } catch (SQLException se) {
            logger.error("[ERROR][OracleApteNormatividadDAO.updateMarcarFinVigenciaNoIncluidoArchivo(ApteNormatividadVO)][" + sql.toString() + "][" + apteNormatividadVO + "]", se);
            throw new SystemException(0, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Convierte la lista de identificadores separados por coma en valores numericos
     *
     * @param idAptNormatividad lista de identificadores separados por coma
     * @return lista de identificadores o null si no se recibio lista
     */
    private List<Long> parseIdentificadores(String idAptNormatividad) {
        // A null input is passed through as null, which is different from an empty list. The
        // caller turns it into "IN (null)".
        if (idAptNormatividad == null) {
            return null;
        }
        List<Long> ids = new ArrayList<Long>();
        // Every token must be a number after trimming. An empty string, or a doubled or trailing
        // comma such as "1,,2", yields an empty token that Long.valueOf rejects. The whole call
        // then fails before any SQL runs.
        for (String token : idAptNormatividad.split(",")) {
            String id = token.trim();
            // Strips one pair of surrounding single quotes, so a list already quoted for SQL still
            // parses. For example, " '42' " becomes "42". The length check keeps a lone "'" from
            // being cut to an empty string.
            if (id.length() > 1 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1).trim();
            }
            try {
                ids.add(Long.valueOf(id));
            } catch (NumberFormatException e) {
                // Rethrown unchecked, so a malformed list escapes the SystemException wrapping
                // used for SQL failures and reaches the caller as an IllegalArgumentException.
                throw new IllegalArgumentException("Lista de identificadores invalida", e);
            }
        }
        return ids;
    }

    /**
     * Deja listo el set para el UPDATE de updateMarcarFinVigenciaNoIncluidoArchivo
     *
     * @param ps PreparedStatement
     * @param apteNormatividadVO ApteNormatividadVO
     * @throws SQLException SQLException
     */
    private void bindUpdateStatementMarcarFinVigenciaNoIncluidoArchivo(final PreparedStatement ps, final ApteNormatividadVO apteNormatividadVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (apteNormatividadVO.getVigente() != null) {
            stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
        } else {
            stm.setNullAtName("vigente", OracleTypes.NUMBER);
        }

        if (apteNormatividadVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
        }

        if (apteNormatividadVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
        }

        if (apteNormatividadVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", apteNormatividadVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", apteNormatividadVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
        }

    }
}
