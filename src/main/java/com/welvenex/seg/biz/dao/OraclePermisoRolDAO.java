/*
 * Maps rows of the SEG_PERMISO_ROL table to and from PermisoRolVO objects over a JDBC connection
 * that belongs to the caller. Each public method prepares one of the SQL constants and hands it to
 * a private bind helper, which fills the Oracle named parameters from the VO. It then runs the
 * statement and, for the select, copies the result columns back into a VO. The insert, update and
 * select statements share one set of parameter names and column aliases, so the SQL text and the
 * helpers must change together. SQLException is wrapped in SystemException, and statements and
 * result sets are closed in finally blocks.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.PermisoRolVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;


/**
 * Instances carry only the connection handed to the constructor, so one DAO works within the
 * caller's connection and transaction and never opens or closes the connection itself.
 */
public final class OraclePermisoRolDAO extends CommonDAO {




    private static final Logger logger = Logger.getLogger(OraclePermisoRolDAO.class.getName());
    
	/**
	 * Binds twelve named parameters, and the key column takes SEQ_SEG_PERMISO_ROL.NEXTVAL, so any
	 * key set on the VO is ignored here. The generated value is read back by the single-row
	 * insertar through getGeneratedKeys.
	 */
	private static final String SQL_INS = "INSERT INTO SEG_PERMISO_ROL (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SEG_ROL, ID_SEG_PERMISO, ID_SEG_PERMISO_ROL) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSegRol, :idSegPermiso, SEQ_SEG_PERMISO_ROL.NEXTVAL)";

    /**
     * Overwrites all twelve data columns, including the creation audit fields, from the VO, and
     * selects the row by its key. A null VO field writes NULL rather than keeping the stored
     * value.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SEG_PERMISO_ROL SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SEG_ROL = :idSegRol, ID_SEG_PERMISO = :idSegPermiso WHERE ID_SEG_PERMISO_ROL = :idSegPermisoRol";

    /**
     * Each column is aliased to the label that buildVOForSelects reads, so renaming an alias here
     * without changing the matching getString or getLong call breaks the mapping.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SEG_PERMISO_ROL.IP_MODIFICACION ipModificacion, SEG_PERMISO_ROL.FECHA_MODIFICACION fechaModificacion, SEG_PERMISO_ROL.USUARIO_MODIFICACION usuarioModificacion, SEG_PERMISO_ROL.IP_CREACION ipCreacion, SEG_PERMISO_ROL.FECHA_CREACION fechaCreacion, SEG_PERMISO_ROL.USUARIO_CREACION usuarioCreacion, SEG_PERMISO_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_PERMISO_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_PERMISO_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_PERMISO_ROL.VIGENTE vigente, SEG_PERMISO_ROL.ID_SEG_ROL idSegRol, SEG_PERMISO_ROL.ID_SEG_PERMISO idSegPermiso, SEG_PERMISO_ROL.ID_SEG_PERMISO_ROL idSegPermisoRol FROM SEG_PERMISO_ROL WHERE SEG_PERMISO_ROL.ID_SEG_PERMISO_ROL = :idSegPermisoRol ";

    /**
     * The connection is stored by CommonDAO and fetched through getConnection in each method. Only
     * statements and result sets are closed here.
     */
    public OraclePermisoRolDAO(final Connection conn) {
        super(conn);
    }

    /**
     * The cast to OraclePreparedStatement is what allows binding by name (setXxxAtName) instead of
     * by position, so the names must match the placeholders in SQL_INS. Each nullable field is
     * bound either as its value or as a typed NULL, because the Oracle driver needs a SQL type for
     * a null bind. Strings are upper-cased before storage, so "admin" is stored as "ADMIN".
     */
    private void bindInsertStatementValues(final PreparedStatement ps, final PermisoRolVO permisoRolVO) throws SQLException {
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (permisoRolVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", permisoRolVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        // Calendar values go through CalendarConverter to become java.sql.Timestamp, which keeps
        // the time of day as well as the date.
        if (permisoRolVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(permisoRolVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (permisoRolVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", permisoRolVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (permisoRolVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", permisoRolVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (permisoRolVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(permisoRolVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (permisoRolVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", permisoRolVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (permisoRolVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", permisoRolVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (permisoRolVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoRolVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (permisoRolVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoRolVO.getFechaInicioVigencia()));
        } else {
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }
        // vigente is unboxed with setIntAtName and the ids with setLongAtName. The null checks
        // come first because unboxing a null Integer or Long would throw.
        if (permisoRolVO.getVigente() != null) {
            stm.setIntAtName("vigente", permisoRolVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (permisoRolVO.getIdSegRol() != null) {
            stm.setLongAtName("idSegRol", permisoRolVO.getIdSegRol());
        } else {
            stm.setNullAtName("idSegRol", Types.NUMERIC);
        }
        if (permisoRolVO.getIdSegPermiso() != null) {
            stm.setLongAtName("idSegPermiso", permisoRolVO.getIdSegPermiso());
        } else {
            stm.setNullAtName("idSegPermiso", Types.NUMERIC);
        }
    }

    /**
     * Binds the same twelve values as bindInsertStatementValues, with the same upper-casing and
     * null handling, and adds idSegPermisoRol for the WHERE clause. The two methods must be kept
     * in step when a column is added.
     */
    private void bindUpdateStatementValues(final PreparedStatement ps, final PermisoRolVO permisoRolVO) throws SQLException {
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (permisoRolVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", permisoRolVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (permisoRolVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(permisoRolVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (permisoRolVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", permisoRolVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (permisoRolVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", permisoRolVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (permisoRolVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(permisoRolVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (permisoRolVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", permisoRolVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (permisoRolVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", permisoRolVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (permisoRolVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoRolVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (permisoRolVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoRolVO.getFechaInicioVigencia()));
        } else {
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }
        if (permisoRolVO.getVigente() != null) {
            stm.setIntAtName("vigente", permisoRolVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (permisoRolVO.getIdSegRol() != null) {
            stm.setLongAtName("idSegRol", permisoRolVO.getIdSegRol());
        } else {
            stm.setNullAtName("idSegRol", Types.NUMERIC);
        }
        if (permisoRolVO.getIdSegPermiso() != null) {
            stm.setLongAtName("idSegPermiso", permisoRolVO.getIdSegPermiso());
        } else {
            stm.setNullAtName("idSegPermiso", Types.NUMERIC);
        }
        // When the key is null the WHERE clause compares against NULL, which matches no row in
        // SQL, so nothing is updated.
        if (permisoRolVO.getIdSegPermisoRol() != null) {
            stm.setLongAtName("idSegPermisoRol", permisoRolVO.getIdSegPermisoRol());
        } else {
            stm.setNullAtName("idSegPermisoRol", Types.NUMERIC);
        }
    }

    /**
     * Only the key placeholder appears in SQL_SEL_BY_PK, so the VO passed to findByPk serves just
     * as a carrier for idSegPermisoRol.
     */
    private void bindSelectStatementValues(final PreparedStatement ps, final PermisoRolVO permisoRolVO) throws SQLException {
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setLongAtName("idSegPermisoRol", permisoRolVO.getIdSegPermisoRol());
    }

    /**
     * Fills a VO from the current row of rst, so the caller must have moved to a row with next()
     * first. For strings and timestamps, a SQL NULL leaves the VO field untouched, which means
     * null on a freshly built VO.
     */
    private void buildVOForSelects(final ResultSet rst, final PermisoRolVO permisoRolVO) throws SQLException {
        if (rst.getString("ipModificacion") != null) {
            permisoRolVO.setIpModificacion(rst.getString("ipModificacion"));
        }
        if (rst.getTimestamp("fechaModificacion") != null) {
            permisoRolVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
        if (rst.getString("usuarioModificacion") != null) {
            permisoRolVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }
        if (rst.getString("ipCreacion") != null) {
            permisoRolVO.setIpCreacion(rst.getString("ipCreacion"));
        }
        if (rst.getTimestamp("fechaCreacion") != null) {
            permisoRolVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
        if (rst.getString("usuarioCreacion") != null) {
            permisoRolVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }
        if (rst.getString("causaFinVigencia") != null) {
            permisoRolVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }
        if (rst.getTimestamp("fechaFinVigencia") != null) {
            permisoRolVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }
        if (rst.getTimestamp("fechaInicioVigencia") != null) {
            permisoRolVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }
        // ResultSet.getInt and getLong return 0 for SQL NULL, so a NULL vigente or id is read back
        // as 0, not null.
        permisoRolVO.setVigente(rst.getInt("vigente"));
        permisoRolVO.setIdSegRol(rst.getLong("idSegRol"));
        permisoRolVO.setIdSegPermiso(rst.getLong("idSegPermiso"));
        permisoRolVO.setIdSegPermisoRol(rst.getLong("idSegPermisoRol"));
    }

    /**
     * Inserts one row and returns the same VO object with idSegPermisoRol set to the sequence
     * value the database assigned. The other fields are returned as the caller supplied them, not
     * upper-cased.
     */
    public PermisoRolVO insertar(final PermisoRolVO permisoRolVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            final Connection conn = getConnection();

            // Naming ID_SEG_PERMISO_ROL as the generated-key column makes getGeneratedKeys return
            // the NEXTVAL result. Without it the Oracle driver returns the ROWID instead.
            ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SEG_PERMISO_ROL" });
            this.bindInsertStatementValues(ps, permisoRolVO);
            ps.executeUpdate();
            rst = ps.getGeneratedKeys();
            // The key is copied only if the driver returned a row. Otherwise the VO keeps whatever
            // id it had before.
            if (rst.next()) {
                permisoRolVO.setIdSegPermisoRol(rst.getLong(1));
            }
            logger.debug("[OraclePermisoRolDAO.insertar(PermisoRolVO)][" + SQL_INS + "][" + permisoRolVO + "]");
            return permisoRolVO;
        } catch (final SQLException se) {
            logger.error("[ERROR][OraclePermisoRolDAO.insertar(PermisoRolVO)][" + SQL_INS + "][" + permisoRolVO + "]", se);
            // Any SQL failure is logged with the statement and VO, then rethrown as a
            // SystemException with the general code and the SQLException as its cause.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Close failures are only logged, so they cannot replace the returned VO or the
            // exception already being thrown. The result set is closed before the statement that
            // produced it.
            if (rst != null) {
                try {
                    rst.close();
                } catch (final SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (final SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Inserts every element of the collection through one statement using Oracle's own batching.
     * The keys assigned by the sequence are not read back, so the elements keep the ids they came
     * with.
     */
    public void insertar(final Collection<PermisoRolVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;
        try {
            final Connection conn = getConnection();
            // Casting right away gives access to setExecuteBatch and sendBatch, which plain
            // PreparedStatement does not have.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SEG_PERMISO_ROL" });
            // With a batch value equal to the collection size, each executeUpdate only queues a
            // row, and the rows go to the database together on the last call. For example, with 3
            // elements the third executeUpdate sends all three. Math.max keeps the value at 1 for
            // an empty collection, since the batch size must be positive.
            ps.setExecuteBatch(Math.max(1, elementCollection.size()));
            for (final PermisoRolVO permisoRolVO : elementCollection) {
                // Each pass rebinds every named parameter before queuing the row, so no value
                // carries over from the previous element.
                this.bindInsertStatementValues(ps, permisoRolVO);
                logger.debug("[OraclePermisoRolDAO.insertar(Collection<PermisoRolVO>)][" + SQL_INS + "][" + permisoRolVO + "]");
                ps.executeUpdate();
            }
            // Sends any rows still queued. With an empty collection nothing is queued and no row
            // is inserted.
            ps.sendBatch();
        } catch (final SQLException se) {
            // Failures here are rethrown as SystemException without the error log that the other
            // methods write. Rows already sent stay in the caller's transaction.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (final SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Writes every column of the row whose key is idSegPermisoRol and returns the VO it was given.
     * The result is the same whether or not a row matched.
     */
    public PermisoRolVO updateByPK(final PermisoRolVO permisoRolVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            final Connection conn = getConnection();
            // No generated-key columns are requested, because the update leaves the key unchanged.
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            this.bindUpdateStatementValues(ps, permisoRolVO);
            ps.executeUpdate();
            logger.debug("[OraclePermisoRolDAO.updateByPK(PermisoRolVO)][" + SQL_UPD_BY_PK + "][" + permisoRolVO + "]");
            return permisoRolVO;
        } catch (final SQLException se) {
            logger.error("[ERROR][OraclePermisoRolDAO.updateByPK(PermisoRolVO)][" + SQL_UPD_BY_PK + "][" + permisoRolVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (final SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Looks up one row by idSegPermisoRol and returns a new VO built from it, or null when no row
     * has that key. The argument VO is left unchanged.
     */
    public PermisoRolVO findByPk(final PermisoRolVO permisoRolVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        PermisoRolVO permisoRolVOFound = null;
        try {
            final Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            this.bindSelectStatementValues(ps, permisoRolVO);
            rst = ps.executeQuery();
            // Only the first row is read. Because the query filters on the key column, at most one
            // row is expected.
            if (rst.next()) {
                permisoRolVOFound = new PermisoRolVO();
                this.buildVOForSelects(rst, permisoRolVOFound);
            }
            logger.debug("[OraclePermisoRolDAO.findByPk(PermisoRolVO)][" + SQL_SEL_BY_PK + "][" + permisoRolVO + "]");
            return permisoRolVOFound;
        } catch (final SQLException se) {
            logger.error("[ERROR][OraclePermisoRolDAO.findByPk(PermisoRolVO)][" + SQL_SEL_BY_PK + "][" + permisoRolVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // As in insertar, close failures are logged at warn level and swallowed, so a found VO
            // is still returned.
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
    }
}
