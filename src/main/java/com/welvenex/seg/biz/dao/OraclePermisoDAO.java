/*
 * Reads and writes permission rows in the SEG_PERMISO table over an Oracle JDBC connection held by
 * the base class, using named bind parameters. Each public method prepares one SQL constant, fills
 * its parameters through the matching bind helper, runs it and maps any result onto a PermisoVO.
 * Text columns are upper-cased on write, and null fields are bound as typed SQL NULL. An
 * SQLException from the main work is rethrown as a SystemException with the general code, and
 * statements and result sets are closed in finally blocks while the connection is left open.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.PermisoVO;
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

public final class OraclePermisoDAO extends CommonDAO {

    private static final Logger logger = Logger.getLogger(OraclePermisoDAO.class
            .getName());

    /**
     * The connection is kept by CommonDAO and fetched with getConnection() in each method; no
     * method here closes or commits it, so its owner controls transactions.
     */
    public OraclePermisoDAO(Connection conn) {
        super(conn);
    }

    /**
     * The key comes from SEQ_SEG_PERMISO.NEXTVAL inside the SQL, so any id already set on the VO
     * is ignored on insert. The named ":name" placeholders are why every bind helper needs the
     * OraclePreparedStatement setters.
     */
    private static final String SQL_INS = "INSERT INTO SEG_PERMISO (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, ID_SEG_APLICACION, VIGENTE, OBSERVACION, DESCRIPCION, ID_SEG_PERMISO) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :idSegAplicacion, :vigente, :observacion, :descripcion, SEQ_SEG_PERMISO.NEXTVAL)";
    /**
     * All seven columns are overwritten, so a null field on the VO clears that column rather than
     * leaving it unchanged.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SEG_PERMISO SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_SEG_APLICACION = :idSegAplicacion, VIGENTE = :vigente, OBSERVACION = :observacion, DESCRIPCION = :descripcion WHERE ID_SEG_PERMISO = :idSegPermiso";
    /**
     * The inner join to SEG_APLICACION means a permission whose ID_SEG_APLICACION matches no
     * application row is not found. The column aliases are the labels read back in
     * buildVOForSelects.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SEG_PERMISO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_PERMISO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_PERMISO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_PERMISO.ID_SEG_APLICACION idSegAplicacion, SEG_PERMISO.VIGENTE vigente, SEG_PERMISO.OBSERVACION observacion, SEG_PERMISO.DESCRIPCION descripcion, SEG_PERMISO.ID_SEG_PERMISO idSegPermiso FROM SEG_PERMISO, SEG_APLICACION WHERE SEG_PERMISO.ID_SEG_APLICACION = SEG_APLICACION.ID_SEG_APLICACION AND SEG_PERMISO.ID_SEG_PERMISO = :idSegPermiso ";

    /**
     * Binds the seven non-key parameters of SQL_INS. The cast needs a statement from the Oracle
     * driver, and the same helper serves single and batch inserts.
     */
    private void bindInsertStatementValues(PreparedStatement ps,
            PermisoVO permisoVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (permisoVO.getCausaFinVigencia() != null) {
            // Strings are stored upper-cased, so "alta" is written as "ALTA" and a later read
            // returns "ALTA".
            stm.setStringAtName("causaFinVigencia", permisoVO
                    .getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (permisoVO.getFechaFinVigencia() != null) {
            // Calendar values are turned into java.sql.Timestamp so that both date and time are
            // stored.
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
                    .getSqlTimestampFromCalendar(permisoVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (permisoVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
                    .getSqlTimestampFromCalendar(permisoVO.getFechaInicioVigencia()));
        } else {
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }
        if (permisoVO.getIdSegAplicacion() != null) {
            // The Integer is unboxed only after the null check, so an unset application id becomes
            // SQL NULL rather than 0.
            stm.setIntAtName("idSegAplicacion", permisoVO.getIdSegAplicacion());
        } else {
            stm.setNullAtName("idSegAplicacion", Types.NUMERIC);
        }
        if (permisoVO.getVigente() != null) {
            stm.setIntAtName("vigente", permisoVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (permisoVO.getObservacion() != null) {
            stm.setStringAtName("observacion", permisoVO.getObservacion()
                    .toUpperCase());
        } else {
            stm.setNullAtName("observacion", Types.VARCHAR);
        }
        if (permisoVO.getDescripcion() != null) {
            stm.setStringAtName("descripcion", permisoVO.getDescripcion()
                    .toUpperCase());
        } else {
            stm.setNullAtName("descripcion", Types.VARCHAR);
        }
    }

    /**
     * Matches the insert binding plus idSegPermiso for the WHERE clause. A null id binds NULL, and
     * "= NULL" matches no row, so the update then changes nothing without error.
     */
    private void bindUpdateStatementValues(PreparedStatement ps,
            PermisoVO permisoVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (permisoVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", permisoVO
                    .getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (permisoVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
                    .getSqlTimestampFromCalendar(permisoVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (permisoVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
                    .getSqlTimestampFromCalendar(permisoVO.getFechaInicioVigencia()));
        } else {
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }
        if (permisoVO.getIdSegAplicacion() != null) {
            stm.setIntAtName("idSegAplicacion", permisoVO.getIdSegAplicacion());
        } else {
            stm.setNullAtName("idSegAplicacion", Types.NUMERIC);
        }
        if (permisoVO.getVigente() != null) {
            stm.setIntAtName("vigente", permisoVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (permisoVO.getObservacion() != null) {
            stm.setStringAtName("observacion", permisoVO.getObservacion()
                    .toUpperCase());
        } else {
            stm.setNullAtName("observacion", Types.VARCHAR);
        }
        if (permisoVO.getDescripcion() != null) {
            stm.setStringAtName("descripcion", permisoVO.getDescripcion()
                    .toUpperCase());
        } else {
            stm.setNullAtName("descripcion", Types.VARCHAR);
        }
        if (permisoVO.getIdSegPermiso() != null) {
            stm.setLongAtName("idSegPermiso", permisoVO.getIdSegPermiso());
        } else {
            stm.setNullAtName("idSegPermiso", Types.NUMERIC);
        }
    }

    /**
     * Only the primary key is bound. getIdSegPermiso() is unboxed with no null check, so callers
     * must set the id before calling findByPk.
     */
    private void bindSelectStatementValues(PreparedStatement ps,
            PermisoVO permisoVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setLongAtName("idSegPermiso", permisoVO.getIdSegPermiso());
    }

    /**
     * Null strings and timestamps leave the VO field untouched. getInt and getLong return 0 for
     * SQL NULL, so a NULL VIGENTE or ID_SEG_APLICACION is read back as 0.
     */
    private void buildVOForSelects(ResultSet rst, PermisoVO permisoVO)
            throws SQLException {
        if (rst.getString("causaFinVigencia") != null) {
            permisoVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }
        if (rst.getTimestamp("fechaFinVigencia") != null) {
            permisoVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }
        if (rst.getTimestamp("fechaInicioVigencia") != null) {
            permisoVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }
        permisoVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));
        permisoVO.setVigente(rst.getInt("vigente"));
        if (rst.getString("observacion") != null) {
            permisoVO.setObservacion(rst.getString("observacion"));
        }
        if (rst.getString("descripcion") != null) {
            permisoVO.setDescripcion(rst.getString("descripcion"));
        }
        permisoVO.setIdSegPermiso(rst.getLong("idSegPermiso"));
    }

    /**
     * Passing the column name ID_SEG_PERMISO asks the driver to return the value produced by the
     * sequence. That value is then written into the same VO, which is returned.
     */
    public PermisoVO insertar(PermisoVO permisoVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;

        try {
            Connection conn = getConnection();

            ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SEG_PERMISO" });

            bindInsertStatementValues(ps, permisoVO);

            ps.executeUpdate();

            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO keeps whatever id it had before the call.
            if (rst.next()) {
                permisoVO.setIdSegPermiso(rst.getLong(1));
            }

            // Logging happens only after a successful execute, so a failed insert is logged only
            // at error level below.
            logger.debug("[OraclePermisoDAO.insertar(PermisoVO)][" + SQL_INS + "][" + permisoVO + "]");

            return permisoVO;

        } catch (SQLException se) {
            logger.error("[ERROR][OraclePermisoDAO.insertar(PermisoVO)][" + SQL_INS + "][" + permisoVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. A close failure is only logged as a
            // warning, so it neither hides the return value nor replaces the SQLException being
            // thrown.
            if (rst != null)
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            if (ps != null)
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
        }
    }

    /**
     * Uses Oracle update batching with a batch size equal to the collection size. Each
     * executeUpdate queues a row, and the driver sends the batch when that count is reached. For
     * example, 3 elements give batch 3 and all three rows go in one round trip. Generated keys are
     * not read, so the VOs receive no ids.
     */
    public void insertar(Collection<PermisoVO> elementCollection)
            throws ApplicationException {
        OraclePreparedStatement ps = null;

        try {
            Connection conn = getConnection();

            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_SEG_PERMISO" });

            // Math.max keeps the batch size at 1 or more. An empty collection therefore gives 1,
            // the loop never runs and nothing is sent.
            ps.setExecuteBatch(Math.max(1, elementCollection.size()));

            for (PermisoVO permisoVO : elementCollection) {

                bindInsertStatementValues(ps, permisoVO);

                logger.debug("[OraclePermisoDAO.insertar(Collection<PermisoVO>)][" + SQL_INS + "][" + permisoVO + "]");

                ps.executeUpdate();
            }

            // sendBatch flushes any rows still queued below the batch size. When the size equals
            // the collection size it usually finds nothing pending.
            ps.sendBatch();

        } catch (SQLException se) {
            // Unlike the other methods, this path does not log the failing statement before
            // rethrowing.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null)
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
        }
    }

    /**
     * The row count from executeUpdate is ignored, so a missing id is not reported. The returned
     * object is the input VO unchanged, with its original letter case, not the upper-cased values
     * stored.
     */
    public PermisoVO updateByPK(PermisoVO permisoVO)
            throws ApplicationException {
        PreparedStatement ps = null;

        try {
            Connection conn = getConnection();

            ps = conn.prepareStatement(SQL_UPD_BY_PK);

            bindUpdateStatementValues(ps, permisoVO);

            ps.executeUpdate();

            logger.debug("[OraclePermisoDAO.updateByPK(PermisoVO)][" + SQL_UPD_BY_PK + "][" + permisoVO + "]");

            return permisoVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OraclePermisoDAO.updateByPK(PermisoVO)][" + SQL_UPD_BY_PK + "][" + permisoVO + "]",
                    se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null)
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
        }
    }

    /**
     * The input VO only supplies the key. A new VO is built from the row, or null is returned when
     * no row matches, so callers must check for null.
     */
    public PermisoVO findByPk(PermisoVO permisoVO)
            throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        PermisoVO permisoVOFound = null;

        try {
            Connection conn = getConnection();

            ps = conn.prepareStatement(SQL_SEL_BY_PK);

            bindSelectStatementValues(ps, permisoVO);

            rst = ps.executeQuery();

            // At most the first row is mapped; the key lookup is expected to match only one.
            if (rst.next()) {
                permisoVOFound = new PermisoVO();

                buildVOForSelects(rst, permisoVOFound);
            }

            logger.debug("[OraclePermisoDAO.findByPk(PermisoVO)][" + SQL_SEL_BY_PK + "][" + permisoVO + "]");

            return permisoVOFound;

        } catch (SQLException se) {
            logger.error("[ERROR][OraclePermisoDAO.findByPk(PermisoVO)][" + SQL_SEL_BY_PK + "][" + permisoVO + "]",
                    se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null)
                try {
                    rst.close();
                } catch (SQLException se) {
                    // Only the exception is logged here, with no message text, unlike the close
                    // handlers in the other methods.
                    logger.warn(se);
                }
            if (ps != null)
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
        }
    }
}
