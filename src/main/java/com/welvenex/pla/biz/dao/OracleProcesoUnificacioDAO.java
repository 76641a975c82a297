/*
 * Writes, rewrites and reads rows of the SOI_PROCESO_UNIFICACIO table through JDBC on an Oracle
 * connection supplied at construction. Each public method prepares one statement, fills its named
 * placeholders through the matching private bind helper, runs it, and then closes the statement
 * and any result set. The connection itself is never closed here. Inserts take their key from the
 * SEQ_SOI_PROCESO_UNIFICACIO sequence, and the single-row insert copies the generated key back
 * into the value object. Every SQLException is rethrown as a SystemException with the general
 * code, and all methods except the batch insert log it first.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.ProcesoUnificacioVO;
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
 * Each method gets its connection from the inherited getConnection. The constructor hands that
 * connection to CommonDAO. The inherited getNullableLong and getNullableInt helpers are used when
 * rows are read back.
 */
public class OracleProcesoUnificacioDAO
    extends CommonDAO {

    /**
     * Debug lines carry the full SQL text and the value object's string form. Error lines also
     * attach the SQLException.
     */
    private static final Logger logger = Logger.getLogger(OracleProcesoUnificacioDAO.class.getName());

    /**
     * Statements prepared on this connection must be OraclePreparedStatement instances, because
     * every bind helper and the batch insert cast to that type. Any other statement type fails
     * with ClassCastException when a method runs.
     */
    public OracleProcesoUnificacioDAO(Connection conn) {
        super(conn);
    }

    /**
     * The placeholders are named, so the order of the setter calls does not matter. What matters
     * is that every name here gets a value in bindInsertStatementValues. The key column is filled
     * by the sequence inside the SQL, so no key value is bound on insert.
     */
    private static final String SQL_INS = "INSERT INTO SOI_PROCESO_UNIFICACIO " + "(CODIGO_ERROR_VALIDACION, TRAZA_ERROR_VALIDACION, IP_MODIFICACION, FECHA_MODIFICACION, " +
        "USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, " + "FORMA_ELABORACION, FECHA_FIN_PROCESO, FECHA_INICIO_PROCESO, URL_ARCHIVO_ERRORES, " + "CANT_PLANILLAS_ASOCIAR, ESTADO_PROCESO, ID_SOI_PROCESO_UNIFICACIO) " +
        "VALUES (:codigoErrorValidacion, :trazaErrorValidacion, :ipModificacion, :fechaModificacion, " + ":usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, " + ":formaElaboracion, " +
        ":fechaFinProceso, :fechaInicioProceso, :urlArchivoErrores, " + ":cantPlanillasAsociar, :estadoProceso, SEQ_SOI_PROCESO_UNIFICACIO.NEXTVAL)";

    /**
     * Every column is overwritten from the value object, including the creation audit columns. A
     * caller that sends a partly filled object stores NULL in each field it left null. The row is
     * chosen only by :idSoiProcesoUnificacio.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_PROCESO_UNIFICACIO SET " + "CODIGO_ERROR_VALIDACION = :codigoErrorValidacion, " +
        "TRAZA_ERROR_VALIDACION = :trazaErrorValidacion, " + "IP_MODIFICACION = :ipModificacion, " + "FECHA_MODIFICACION = :fechaModificacion, " +
        "USUARIO_MODIFICACION = :usuarioModificacion, " + "IP_CREACION = :ipCreacion, " + "FECHA_CREACION = :fechaCreacion, " + "USUARIO_CREACION = :usuarioCreacion, " +
        "FORMA_ELABORACION = :formaElaboracion, " + "FECHA_FIN_PROCESO = :fechaFinProceso, " + "FECHA_INICIO_PROCESO = :fechaInicioProceso, " +
        "URL_ARCHIVO_ERRORES = :urlArchivoErrores, " + "CANT_PLANILLAS_ASOCIAR = :cantPlanillasAsociar, " + "ESTADO_PROCESO = :estadoProceso" + " WHERE ID_SOI_PROCESO_UNIFICACIO = :idSoiProcesoUnificacio";

    /**
     * Each column is aliased to the value-object property name. buildVOForSelects reads the result
     * set by these aliases, so renaming an alias here needs the same change there.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_PROCESO_UNIFICACIO.CODIGO_ERROR_VALIDACION codigoErrorValidacion, SOI_PROCESO_UNIFICACIO.TRAZA_ERROR_VALIDACION trazaErrorValidacion, " +
        "SOI_PROCESO_UNIFICACIO.IP_MODIFICACION ipModificacion, SOI_PROCESO_UNIFICACIO.FECHA_MODIFICACION fechaModificacion, " +
        "SOI_PROCESO_UNIFICACIO.USUARIO_MODIFICACION usuarioModificacion, SOI_PROCESO_UNIFICACIO.IP_CREACION ipCreacion, " +
        "SOI_PROCESO_UNIFICACIO.FECHA_CREACION fechaCreacion, SOI_PROCESO_UNIFICACIO.USUARIO_CREACION usuarioCreacion, " +
        "SOI_PROCESO_UNIFICACIO.FORMA_ELABORACION formaElaboracion, SOI_PROCESO_UNIFICACIO.FECHA_FIN_PROCESO fechaFinProceso, " +
        "SOI_PROCESO_UNIFICACIO.FECHA_INICIO_PROCESO fechaInicioProceso, SOI_PROCESO_UNIFICACIO.URL_ARCHIVO_ERRORES urlArchivoErrores, " +
        "SOI_PROCESO_UNIFICACIO.CANT_PLANILLAS_ASOCIAR cantPlanillasAsociar, SOI_PROCESO_UNIFICACIO.ESTADO_PROCESO estadoProceso, " + "SOI_PROCESO_UNIFICACIO.ID_SOI_PROCESO_UNIFICACIO idSoiProcesoUnificacio " +
        "FROM SOI_PROCESO_UNIFICACIO " + "WHERE SOI_PROCESO_UNIFICACIO.ID_SOI_PROCESO_UNIFICACIO = :idSoiProcesoUnificacio ";

    /**
     * Binds every insert placeholder from the value object. An absent field is bound as a typed
     * NULL: NUMERIC for numbers, VARCHAR for text and TIMESTAMP for dates. Wrapper numbers are
     * unboxed only after their null check, so no field can raise a NullPointerException here.
     */
    private void bindInsertStatementValues(PreparedStatement ps, ProcesoUnificacioVO procesoUnificacioVO) throws SQLException {
        // Binding by name (setXxxAtName) is an Oracle extension, hence the cast. The cast object
        // is the caller's own statement, so the values set here are the ones its executeUpdate
        // uses.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        if (procesoUnificacioVO.getCodigoErrorValidacion() != null) {
            stm.setLongAtName("codigoErrorValidacion", procesoUnificacioVO.getCodigoErrorValidacion());
        } else {
            stm.setNullAtName("codigoErrorValidacion", Types.NUMERIC);
        }
        if (procesoUnificacioVO.getTrazaErrorValidacion() != null) {
            stm.setStringAtName("trazaErrorValidacion", procesoUnificacioVO.getTrazaErrorValidacion());
        } else {
            stm.setNullAtName("trazaErrorValidacion", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getIpModificacion() != null) {
            // IP and user values are stored upper-cased, so "admin" is written as "ADMIN". The
            // trace and URL fields keep their case. On reads, buildVOForSelects returns the stored
            // upper-case form, not the original input.
            stm.setStringAtName("ipModificacion", procesoUnificacioVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getFechaModificacion() != null) {
            // CalendarConverter turns the Calendar into a java.sql.Timestamp. buildVOForSelects
            // applies the reverse conversion when reading.
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(procesoUnificacioVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (procesoUnificacioVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", procesoUnificacioVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", procesoUnificacioVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(procesoUnificacioVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (procesoUnificacioVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", procesoUnificacioVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getFormaElaboracion() != null) {
            stm.setIntAtName("formaElaboracion", procesoUnificacioVO.getFormaElaboracion());
        } else {
            stm.setNullAtName("formaElaboracion", Types.NUMERIC);
        }
        if (procesoUnificacioVO.getFechaFinProceso() != null) {
            stm.setTimestampAtName("fechaFinProceso", CalendarConverter.getSqlTimestampFromCalendar(procesoUnificacioVO.getFechaFinProceso()));
        } else {
            stm.setNullAtName("fechaFinProceso", Types.TIMESTAMP);
        }
        if (procesoUnificacioVO.getFechaInicioProceso() != null) {
            stm.setTimestampAtName("fechaInicioProceso",
                                   CalendarConverter.getSqlTimestampFromCalendar(procesoUnificacioVO.getFechaInicioProceso()));
        } else {
            stm.setNullAtName("fechaInicioProceso", Types.TIMESTAMP);
        }
        if (procesoUnificacioVO.getUrlArchivoErrores() != null) {
            stm.setStringAtName("urlArchivoErrores", procesoUnificacioVO.getUrlArchivoErrores());
        } else {
            stm.setNullAtName("urlArchivoErrores", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getCantPlanillasAsociar() != null) {
            stm.setLongAtName("cantPlanillasAsociar", procesoUnificacioVO.getCantPlanillasAsociar());
        } else {
            stm.setNullAtName("cantPlanillasAsociar", Types.NUMERIC);
        }
        if (procesoUnificacioVO.getEstadoProceso() != null) {
            stm.setIntAtName("estadoProceso", procesoUnificacioVO.getEstadoProceso());
        } else {
            stm.setNullAtName("estadoProceso", Types.NUMERIC);
        }
    }

    /**
     * Applies the same bindings as bindInsertStatementValues, plus the key used in the WHERE
     * clause. A change to how a column is bound on insert normally needs the same change here, or
     * updated rows will be stored differently from inserted ones.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, ProcesoUnificacioVO procesoUnificacioVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        if (procesoUnificacioVO.getCodigoErrorValidacion() != null) {
            stm.setLongAtName("codigoErrorValidacion", procesoUnificacioVO.getCodigoErrorValidacion());
        } else {
            stm.setNullAtName("codigoErrorValidacion", Types.NUMERIC);
        }
        if (procesoUnificacioVO.getTrazaErrorValidacion() != null) {
            stm.setStringAtName("trazaErrorValidacion", procesoUnificacioVO.getTrazaErrorValidacion());
        } else {
            stm.setNullAtName("trazaErrorValidacion", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", procesoUnificacioVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(procesoUnificacioVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (procesoUnificacioVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", procesoUnificacioVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", procesoUnificacioVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(procesoUnificacioVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (procesoUnificacioVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", procesoUnificacioVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getFormaElaboracion() != null) {
            stm.setIntAtName("formaElaboracion", procesoUnificacioVO.getFormaElaboracion());
        } else {
            stm.setNullAtName("formaElaboracion", Types.NUMERIC);
        }
        if (procesoUnificacioVO.getFechaFinProceso() != null) {
            stm.setTimestampAtName("fechaFinProceso", CalendarConverter.getSqlTimestampFromCalendar(procesoUnificacioVO.getFechaFinProceso()));
        } else {
            stm.setNullAtName("fechaFinProceso", Types.TIMESTAMP);
        }
        if (procesoUnificacioVO.getFechaInicioProceso() != null) {
            stm.setTimestampAtName("fechaInicioProceso",
                                   CalendarConverter.getSqlTimestampFromCalendar(procesoUnificacioVO.getFechaInicioProceso()));
        } else {
            stm.setNullAtName("fechaInicioProceso", Types.TIMESTAMP);
        }
        if (procesoUnificacioVO.getUrlArchivoErrores() != null) {
            stm.setStringAtName("urlArchivoErrores", procesoUnificacioVO.getUrlArchivoErrores());
        } else {
            stm.setNullAtName("urlArchivoErrores", Types.VARCHAR);
        }
        if (procesoUnificacioVO.getCantPlanillasAsociar() != null) {
            stm.setLongAtName("cantPlanillasAsociar", procesoUnificacioVO.getCantPlanillasAsociar());
        } else {
            stm.setNullAtName("cantPlanillasAsociar", Types.NUMERIC);
        }
        if (procesoUnificacioVO.getEstadoProceso() != null) {
            stm.setIntAtName("estadoProceso", procesoUnificacioVO.getEstadoProceso());
        } else {
            stm.setNullAtName("estadoProceso", Types.NUMERIC);
        }
        // A null key binds NULL. Since ID = NULL matches no row, the update then changes nothing
        // and raises no error.
        if (procesoUnificacioVO.getIdSoiProcesoUnificacio() != null) {
            stm.setLongAtName("idSoiProcesoUnificacio", procesoUnificacioVO.getIdSoiProcesoUnificacio());
        } else {
            stm.setNullAtName("idSoiProcesoUnificacio", Types.NUMERIC);
        }
    }

    /**
     * Binds only the key for SQL_SEL_BY_PK. The getter's value is unboxed to long, so
     * idSoiProcesoUnificacio must be set before findByPk is called, or a NullPointerException is
     * thrown.
     */
    private void bindSelectStatementValues(PreparedStatement ps, ProcesoUnificacioVO procesoUnificacioVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        stm.setLongAtName("idSoiProcesoUnificacio", procesoUnificacioVO.getIdSoiProcesoUnificacio());
    }

    /**
     * Copies the current row onto the given object. Text and timestamp fields are set only when
     * their column is non-NULL, so for NULL columns the object keeps whatever it already held. For
     * the fresh object built in findByPk, that is its default value.
     */
    private void buildVOForSelects(ResultSet rst,
                                   ProcesoUnificacioVO procesoUnificacioVO) throws SQLException {
        // ResultSet.getLong returns 0 for SQL NULL, so the nullable read keeps a NULL
        // CODIGO_ERROR_VALIDACION as null. The same applies to formaElaboracion,
        // cantPlanillasAsociar and estadoProceso below.
        procesoUnificacioVO.setCodigoErrorValidacion(getNullableLong(rst, "codigoErrorValidacion"));
        if (rst.getString("trazaErrorValidacion") != null) {
            procesoUnificacioVO.setTrazaErrorValidacion(rst.getString("trazaErrorValidacion"));
        }
        if (rst.getString("ipModificacion") != null) {
            procesoUnificacioVO.setIpModificacion(rst.getString("ipModificacion"));
        }
        if (rst.getTimestamp("fechaModificacion") != null) {
            procesoUnificacioVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
        if (rst.getString("usuarioModificacion") != null) {
            procesoUnificacioVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }
        if (rst.getString("ipCreacion") != null) {
            procesoUnificacioVO.setIpCreacion(rst.getString("ipCreacion"));
        }
        if (rst.getTimestamp("fechaCreacion") != null) {
            procesoUnificacioVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
        if (rst.getString("usuarioCreacion") != null) {
            procesoUnificacioVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }
        // getInt maps a NULL FORMA_ELABORACION to 0, so the nullable read keeps null.
        procesoUnificacioVO.setFormaElaboracion(getNullableInt(rst, "formaElaboracion"));
        if (rst.getTimestamp("fechaFinProceso") != null) {
            procesoUnificacioVO.setFechaFinProceso(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinProceso")));
        }
        if (rst.getTimestamp("fechaInicioProceso") != null) {
            procesoUnificacioVO.setFechaInicioProceso(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioProceso")));
        }
        if (rst.getString("urlArchivoErrores") != null) {
            procesoUnificacioVO.setUrlArchivoErrores(rst.getString("urlArchivoErrores"));
        }
        // A NULL CANT_PLANILLAS_ASOCIAR is read as 0 by getLong, so the nullable read keeps null
        // for this field.
        procesoUnificacioVO.setCantPlanillasAsociar(getNullableLong(rst, "cantPlanillasAsociar"));
        procesoUnificacioVO.setEstadoProceso(getNullableInt(rst, "estadoProceso"));
        // Read with a plain getLong because the row was matched on this key, so the column cannot
        // be NULL here.
        procesoUnificacioVO.setIdSoiProcesoUnificacio(rst.getLong("idSoiProcesoUnificacio"));
    }

    /**
     * Inserts one row and returns the same object with its id set from the sequence value the
     * database generated. If the driver returns no key row, the id field is left as it was before
     * the call.
     */
    public ProcesoUnificacioVO insertar(ProcesoUnificacioVO procesoUnificacioVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;

        try {
            Connection conn = getConnection();
            // Naming the key column asks the driver to return the sequence-generated
            // ID_SOI_PROCESO_UNIFICACIO through getGeneratedKeys after execution.
            ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PROCESO_UNIFICACIO" });
            bindInsertStatementValues(ps, procesoUnificacioVO);
            ps.executeUpdate();

            // The generated-key result set holds one column, the requested key, so it is read by
            // index 1.
            rst = ps.getGeneratedKeys();
            if (rst.next()) {
                procesoUnificacioVO.setIdSoiProcesoUnificacio(rst.getLong(1));
            }

            // Logged only after a successful insert, so the logged object already carries its new
            // id.
            logger.debug("[" + OracleProcesoUnificacioDAO.class.getSimpleName() + ".insertar(ProcesoUnificacioVO)][" + SQL_INS + "]" + "[" +
                         procesoUnificacioVO + "]");
            return procesoUnificacioVO;
        } catch (SQLException se) {
            logger.error("[ERROR][" + OracleProcesoUnificacioDAO.class.getSimpleName() + ".insertar(ProcesoUnificacioVO)][" + SQL_INS +
                         "]" + "[" + procesoUnificacioVO + "]", se);
            // The SQLException is kept as the cause of the SystemException. The finally block
            // still closes the result set and the statement.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Close failures are only logged as warnings. That way they neither replace the
            // returned object nor hide an exception already in flight. The result set is closed
            // before the statement that produced it.
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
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
     * Inserts all elements through one prepared statement using Oracle statement batching. Unlike
     * the single-row insertar, it does not read generated ids back, so the objects in the
     * collection keep their previous id values. This method neither commits nor rolls back; that
     * is left to whoever owns the connection.
     */
    public void insertar(Collection<ProcesoUnificacioVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;

        try {
            Connection conn = getConnection();
            ps =
                    (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PROCESO_UNIFICACIO" });
            // The Oracle batch value must be at least 1, so an empty collection gets 1 instead of
            // 0. The batch value equals the collection size. With 3 elements, for example, the
            // first two executeUpdate calls only queue rows and the third sends all three in one
            // round trip.
            ps.setExecuteBatch(Math.max(1, elementCollection.size()));
            for (ProcesoUnificacioVO procesoUnificacioVO : elementCollection) {
                bindInsertStatementValues(ps, procesoUnificacioVO);
                logger.debug("[" + OracleProcesoUnificacioDAO.class.getSimpleName() + ".insertar(Collection<ProcesoUnificacioVO>)][" +
                             SQL_INS + "]" + "[" + procesoUnificacioVO + "]");
                // Under Oracle batching, executeUpdate queues the current bind values instead of
                // running the statement at once. Binding the next element afterwards therefore
                // does not alter a row already queued.
                ps.executeUpdate();
            }
            // Sends any rows still queued. Because the batch value equals the collection size, a
            // non-empty loop has already sent everything, and an empty one queued nothing, so this
            // call normally has no rows left to send.
            ps.sendBatch();
        } catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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
     * Overwrites every column of the row whose id is in the object and returns that same object
     * unchanged. The update count from executeUpdate is not checked, so an id that matches no row
     * still returns normally.
     */
    public ProcesoUnificacioVO updateByPK(ProcesoUnificacioVO procesoUnificacioVO) throws ApplicationException {
        PreparedStatement ps = null;

        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, procesoUnificacioVO);
            ps.executeUpdate();

            logger.debug("[" + OracleProcesoUnificacioDAO.class.getSimpleName() + ".updateByPK(ProcesoUnificacioVO)][" + SQL_UPD_BY_PK +
                         "]" + "[" + procesoUnificacioVO + "]");
            return procesoUnificacioVO;
        } catch (SQLException se) {
            logger.error("[ERROR][" + OracleProcesoUnificacioDAO.class.getSimpleName() + ".updateByPK(ProcesoUnificacioVO)][" +
                         SQL_UPD_BY_PK + "]" + "[" + procesoUnificacioVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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
     * Looks up one row by the id in the given object. It returns a new object filled from that
     * row, or null when no row has the id. The argument itself is only read for its key, never
     * modified.
     */
    public ProcesoUnificacioVO findByPk(ProcesoUnificacioVO procesoUnificacioVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        ProcesoUnificacioVO procesoUnificacioVOFound = null;

        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, procesoUnificacioVO);
            rst = ps.executeQuery();
            // Only the first row is read. When there is no row the method returns null rather than
            // throwing.
            if (rst.next()) {
                procesoUnificacioVOFound = new ProcesoUnificacioVO();
                buildVOForSelects(rst, procesoUnificacioVOFound);
            }
            logger.debug("[" + OracleProcesoUnificacioDAO.class.getSimpleName() + ".findByPk(ProcesoUnificacioVO)][" + SQL_SEL_BY_PK +
                         "]" + "[" + procesoUnificacioVO + "]");
            // Logs the argument, not the found object, so the debug line shows the key that was
            // searched for even when nothing was found.
            return procesoUnificacioVOFound;
        } catch (SQLException se) {
            logger.error("[ERROR][" + OracleProcesoUnificacioDAO.class.getSimpleName() + ".findByPk(ProcesoUnificacioVO)][" +
                         SQL_SEL_BY_PK + "]" + "[" + procesoUnificacioVO + "]", se);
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

}
