/*
 * Stores, rewrites and reads single rows of SOI_ACTUALIZAR_APTE through a connection supplied at
 * construction, using Oracle named placeholders. Each public method prepares one of the three SQL
 * constants, fills its placeholders through the matching bind helper, runs it, and closes its own
 * statement and result set in finally. Reads go the other way: buildVOForSelects copies a result
 * row into a fresh ActualizarApteVO. Any SQLException during the work is wrapped in a
 * SystemException with the general code, while failures on close are only logged as warnings.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.ActualizarApteVO;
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
 * The DAO class for ActualizarApteVO.
 * 
 * @see com.welvenex.cfg.biz.model.ActualizarApteVO
 */
public class OracleActualizarApteDAO extends CommonDAO {

    private static final Logger logger = Logger.getLogger(OracleActualizarApteDAO.class.getName());

    /**
     * The key column is filled by SEQ_SOI_ACTUALIZAR_APTE.NEXTVAL inside the statement, so insert
     * binding never supplies an id and the new value is only learned through the generated-keys
     * request in insertar.
     */
    private static final String SQL_INS = "INSERT INTO SOI_ACTUALIZAR_APTE (ESTADO, FECHA_ACTUALIZACION, NUM_IDENTIFICACION, COD_TP_IDENTIFICACION, ID_SOI_TP_APORTANTE, ID_SOI_APORTANTE, ID_SOI_ACTUALIZAR_APTE) VALUES (:estado, :fechaActualizacion, :numIdentificacion, :codTpIdentificacion, :idSoiTpAportante, :idSoiAportante, SEQ_SOI_ACTUALIZAR_APTE.NEXTVAL)";

    /**
     * The single name idSoiActualizarApte appears in both SET and WHERE, and
     * bindUpdateStatementValues binds it once, so the row keeps its own key value while every
     * other column is overwritten, including with NULL.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_ACTUALIZAR_APTE SET ESTADO = :estado, FECHA_ACTUALIZACION = :fechaActualizacion, NUM_IDENTIFICACION = :numIdentificacion, COD_TP_IDENTIFICACION = :codTpIdentificacion, ID_SOI_TP_APORTANTE = :idSoiTpAportante, ID_SOI_APORTANTE = :idSoiAportante, ID_SOI_ACTUALIZAR_APTE = :idSoiActualizarApte WHERE ID_SOI_ACTUALIZAR_APTE = :idSoiActualizarApte";

    /**
     * The column aliases are the labels buildVOForSelects reads by name, so renaming one here
     * means renaming it there too.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_ACTUALIZAR_APTE.ESTADO estado, SOI_ACTUALIZAR_APTE.FECHA_ACTUALIZACION fechaActualizacion, SOI_ACTUALIZAR_APTE.NUM_IDENTIFICACION numIdentificacion, SOI_ACTUALIZAR_APTE.COD_TP_IDENTIFICACION codTpIdentificacion, SOI_ACTUALIZAR_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_ACTUALIZAR_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_ACTUALIZAR_APTE.ID_SOI_ACTUALIZAR_APTE idSoiActualizarApte FROM SOI_ACTUALIZAR_APTE WHERE  SOI_ACTUALIZAR_APTE.ID_SOI_ACTUALIZAR_APTE = :idSoiActualizarApte";

    /**
     * The connection goes to CommonDAO and comes back through getConnection; the methods here
     * never close it, only their own statements and result sets.
     */
    public OracleActualizarApteDAO(Connection conn) {
        super(conn);
    }

    /**
     * Works only with a statement from the Oracle driver, because of the cast to
     * OraclePreparedStatement. Each field is bound either as its value or as a SQL NULL of the
     * column's JDBC type, and the key is left out because the sequence supplies it.
     */
    private void bindInsertStatementValues(PreparedStatement ps, ActualizarApteVO actualizarApteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (actualizarApteVO.getEstado() != null) {
            stm.setIntAtName("estado", actualizarApteVO.getEstado());
        } else {
            stm.setNullAtName("estado", Types.NUMERIC);
        }
        if (actualizarApteVO.getFechaActualizacion() != null) {
            stm.setTimestampAtName("fechaActualizacion", CalendarConverter.getSqlTimestampFromCalendar(actualizarApteVO.getFechaActualizacion()));
        } else {
            stm.setNullAtName("fechaActualizacion", Types.TIMESTAMP);
        }
        if (actualizarApteVO.getNumIdentificacion() != null) {
            // Strings are stored upper-cased, so "cc" is written as "CC"; they are read back
            // unchanged, so the stored value can differ in case from what the caller passed.
            stm.setStringAtName("numIdentificacion", actualizarApteVO.getNumIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("numIdentificacion", Types.VARCHAR);
        }
        if (actualizarApteVO.getCodTpIdentificacion() != null) {
            stm.setStringAtName("codTpIdentificacion", actualizarApteVO.getCodTpIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("codTpIdentificacion", Types.VARCHAR);
        }
        if (actualizarApteVO.getIdSoiTpAportante() != null) {
            stm.setIntAtName("idSoiTpAportante", actualizarApteVO.getIdSoiTpAportante());
        } else {
            stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
        }
        if (actualizarApteVO.getIdSoiAportante() != null) {
            stm.setLongAtName("idSoiAportante", actualizarApteVO.getIdSoiAportante());
        } else {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }

    }

    /**
     * Same bindings as for insert, plus the key, which is needed here because the statement's
     * WHERE clause is on it.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, ActualizarApteVO actualizarApteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (actualizarApteVO.getEstado() != null) {
            stm.setIntAtName("estado", actualizarApteVO.getEstado());
        } else {
            stm.setNullAtName("estado", Types.NUMERIC);
        }
        if (actualizarApteVO.getFechaActualizacion() != null) {
            stm.setTimestampAtName("fechaActualizacion", CalendarConverter.getSqlTimestampFromCalendar(actualizarApteVO.getFechaActualizacion()));
        } else {
            stm.setNullAtName("fechaActualizacion", Types.TIMESTAMP);
        }
        if (actualizarApteVO.getNumIdentificacion() != null) {
            stm.setStringAtName("numIdentificacion", actualizarApteVO.getNumIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("numIdentificacion", Types.VARCHAR);
        }
        if (actualizarApteVO.getCodTpIdentificacion() != null) {
            stm.setStringAtName("codTpIdentificacion", actualizarApteVO.getCodTpIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("codTpIdentificacion", Types.VARCHAR);
        }
        if (actualizarApteVO.getIdSoiTpAportante() != null) {
            stm.setIntAtName("idSoiTpAportante", actualizarApteVO.getIdSoiTpAportante());
        } else {
            stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
        }
        if (actualizarApteVO.getIdSoiAportante() != null) {
            stm.setLongAtName("idSoiAportante", actualizarApteVO.getIdSoiAportante());
        } else {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }
        // A null id binds NULL, and "= NULL" never matches in SQL, so the update then changes no
        // rows and raises no error.
        if (actualizarApteVO.getIdSoiActualizarApte() != null) {
            stm.setLongAtName("idSoiActualizarApte", actualizarApteVO.getIdSoiActualizarApte());
        } else {
            stm.setNullAtName("idSoiActualizarApte", Types.NUMERIC);
        }
    }

    /**
     * Only the key is bound; a null id binds NULL, which matches no row, so findByPk returns null.
     */
    private void bindSelectStatementValues(PreparedStatement ps, ActualizarApteVO actualizarApteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (actualizarApteVO.getIdSoiActualizarApte() != null) {
            stm.setLongAtName("idSoiActualizarApte", actualizarApteVO.getIdSoiActualizarApte());
        } else {
            stm.setNullAtName("idSoiActualizarApte", Types.NUMERIC);
        }
    }

    /**
     * ResultSet.getInt and getLong return 0 for SQL NULL, so a NULL estado or id columns arrive in
     * the VO as 0, not null. The timestamp and the two strings are set only when non-null, so on
     * NULL they keep whatever the fresh VO holds.
     */
    private void buildVOForSelects(ResultSet rst, ActualizarApteVO actualizarApteVO) throws SQLException {
        actualizarApteVO.setEstado(rst.getInt("estado"));
        if (rst.getTimestamp("fechaActualizacion") != null) {
            actualizarApteVO.setFechaActualizacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaActualizacion")));
        }
        if (rst.getString("numIdentificacion") != null) {
            actualizarApteVO.setNumIdentificacion(rst.getString("numIdentificacion"));
        }
        if (rst.getString("codTpIdentificacion") != null) {
            actualizarApteVO.setCodTpIdentificacion(rst.getString("codTpIdentificacion"));
        }
        actualizarApteVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
        actualizarApteVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
        actualizarApteVO.setIdSoiActualizarApte(rst.getLong("idSoiActualizarApte"));
    }

    /**
     * Fills the same VO with the sequence-generated id and returns it, so the caller's object is
     * changed in place.
     */
    public ActualizarApteVO insertar(ActualizarApteVO actualizarApteVO) throws ApplicationException {

        PreparedStatement ps = null;
        ResultSet rst = null;

        try {
            Connection conn = getConnection();
            // The column-name array asks the driver to report the value NEXTVAL produced for
            // ID_SOI_ACTUALIZAR_APTE.
            ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_ACTUALIZAR_APTE" });
            bindInsertStatementValues(ps, actualizarApteVO);
            ps.executeUpdate();
            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO keeps its previous id.
            if (rst.next()) {
                actualizarApteVO.setIdSoiActualizarApte(rst.getLong(1));
            }
            logger.debug("[OracleActualizarApteDAO.insertar(ActualizarApteVO)][" + SQL_INS + "][" + actualizarApteVO + "]");
            return actualizarApteVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleActualizarApteDAO.insertar(ActualizarApteVO)][" + SQL_INS + "][" + actualizarApteVO + "]");
            // The SQL cause is kept only inside the SystemException; the error log line carries
            // the statement and the VO but not the exception.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Close failures are only logged so they cannot replace the returned VO or the
            // exception already being thrown.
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
     * Inserts every element with one statement using Oracle batching; unlike the single-row
     * insertar, generated ids are not read, so the elements keep whatever id they held.
     */
    public void insertar(Collection<ActualizarApteVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;

        try {
            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_ACTUALIZAR_APTE" });
            // Setting the batch size to the collection size means executeUpdate queues rows and
            // sends them when that count is reached; with 3 elements the first two calls queue and
            // the third sends all three.
            ps.setExecuteBatch(elementCollection.size());
            for (ActualizarApteVO actualizarApteVO : elementCollection) {
                bindInsertStatementValues(ps, actualizarApteVO);
                logger.debug("[OracleActualizarApteDAO.insertar(Collection<ActualizarApteVO>)][" + SQL_INS + "][" + actualizarApteVO + "]");
                ps.executeUpdate();
            }
            // Sends any rows still queued, so every element is transmitted before the statement is
            // closed.
            ps.sendBatch();
        } catch (SQLException se) {
            // Unlike the other methods, no error line is logged before wrapping.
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
     * Returns the same VO it was given, whether or not a row matched, because the update count
     * from executeUpdate is not examined.
     */
    public ActualizarApteVO updateByPK(ActualizarApteVO actualizarApteVO) throws ApplicationException {

        PreparedStatement ps = null;

        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, actualizarApteVO);
            ps.executeUpdate();
            logger.debug("[OracleActualizarApteDAO.updateByPK(ActualizarApteVO)][" + SQL_UPD_BY_PK + "][" + actualizarApteVO + "]");
            return actualizarApteVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleActualizarApteDAO.updateByPK(ActualizarApteVO)][" + SQL_UPD_BY_PK + "][" + actualizarApteVO + "]");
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
     * Reads only the id from the argument and leaves it untouched; the result is a new VO built
     * from the row, or null when no row matches.
     */
    public ActualizarApteVO findByPk(ActualizarApteVO actualizarApteVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        ActualizarApteVO actualizarApteVOFound = null;

        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, actualizarApteVO);
            rst = ps.executeQuery();
            // Only the first row is copied; any further rows are not read.
            if (rst.next()) {
                actualizarApteVOFound = new ActualizarApteVO();
                buildVOForSelects(rst, actualizarApteVOFound);
            }
            logger.debug("[OracleActualizarApteDAO.findByPk(ActualizarApteVO)][" + SQL_SEL_BY_PK + "][" + actualizarApteVO + "]");
            return actualizarApteVOFound;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleActualizarApteDAO.findByPk(ActualizarApteVO)][" + SQL_SEL_BY_PK + "][" + actualizarApteVO + "]");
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
