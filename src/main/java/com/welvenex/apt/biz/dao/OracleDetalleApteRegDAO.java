/*
 * Writes and reads rows of the SOI_DETALLE_APTE_REG table through Oracle named-parameter binding,
 * over a connection held by the CommonDAO base class. Inserts take the key from the
 * SEQ_SOI_DETALLE_APTE_REG sequence; the single-row insert copies the generated key back into the
 * value object, while the collection insert queues every row into one Oracle batch. Updates and
 * lookups match on ID_SOI_DETALLE_APTE_REG. Each public method prepares one statement, fills it
 * with a private bind helper, runs it, closes its resources in finally, and wraps any SQLException
 * in a SystemException.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.DetalleApteRegVO;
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

public class OracleDetalleApteRegDAO extends CommonDAO {
    private static final Logger logger =
        Logger.getLogger(OracleDetalleApteRegDAO.class.getName());

    /**
     * The key column is filled by SEQ_SOI_DETALLE_APTE_REG.NEXTVAL and is never bound, so an id
     * already set in the value object is ignored on insert; only the six named value parameters
     * need binding.
     */
    private static final String SQL_INS =
        "INSERT INTO SOI_DETALLE_APTE_REG (VALOR_BOOLEANO, VALOR_FECHA, VALOR_CADENA, ID_SOI_APTE_REGISTRADO, ID_SOI_TP_DETAL_APTE_REG, VALOR_NUMERICO, ID_SOI_DETALLE_APTE_REG) VALUES (:valorBooleano, :valorFecha, :valorCadena, :idSoiApteRegistrado, :idSoiTpDetalApteReg, :valorNumerico, SEQ_SOI_DETALLE_APTE_REG.NEXTVAL)"; //NOI18N
    /**
     * All six value columns are overwritten, so a null field in the value object writes NULL over
     * whatever the row held before; only the row whose key equals :idSoiDetalleApteReg is touched.
     */
    private static final String SQL_UPD_BY_PK =
        "UPDATE SOI_DETALLE_APTE_REG SET VALOR_BOOLEANO = :valorBooleano, VALOR_FECHA = :valorFecha, VALOR_CADENA = :valorCadena, ID_SOI_APTE_REGISTRADO = :idSoiApteRegistrado, ID_SOI_TP_DETAL_APTE_REG = :idSoiTpDetalApteReg, VALOR_NUMERICO = :valorNumerico WHERE ID_SOI_DETALLE_APTE_REG = :idSoiDetalleApteReg"; //NOI18N
    /**
     * Each column is aliased to a camel-case name, and buildVOForSelects reads the result set by
     * these aliases, so renaming an alias here means changing the matching getter call there.
     */
    private static final String SQL_SEL_BY_PK =
        "SELECT SOI_DETALLE_APTE_REG.VALOR_BOOLEANO valorBooleano, SOI_DETALLE_APTE_REG.VALOR_FECHA valorFecha, SOI_DETALLE_APTE_REG.VALOR_CADENA valorCadena, SOI_DETALLE_APTE_REG.ID_SOI_APTE_REGISTRADO idSoiApteRegistrado, SOI_DETALLE_APTE_REG.ID_SOI_TP_DETAL_APTE_REG idSoiTpDetalApteReg, SOI_DETALLE_APTE_REG.VALOR_NUMERICO valorNumerico, SOI_DETALLE_APTE_REG.ID_SOI_DETALLE_APTE_REG idSoiDetalleApteReg FROM SOI_DETALLE_APTE_REG WHERE SOI_DETALLE_APTE_REG.ID_SOI_DETALLE_APTE_REG = :idSoiDetalleApteReg "; //NOI18N

    /**
     * The connection goes to CommonDAO; each public method later takes it back through
     * getConnection and closes only its own statement and result set, never the connection.
     */
    public OracleDetalleApteRegDAO(Connection conn) {
        super(conn);
    }

    /**
     * Binds the six value parameters of SQL_INS by name; each null field is bound as SQL NULL with
     * the JDBC type of its column, and the cast requires a statement created by the Oracle driver.
     */
    private void bindInsertStatementValues(PreparedStatement ps,
                                           DetalleApteRegVO detalleApteRegVO)
        throws SQLException {
        // We use the Oracle specific preparedStatement (OraclePreparedStatement).
        // We need this Oracle specific implementation because normal JDBC 
        // PreparedStatement doesn't allow named parameters.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        // The flag is bound as an int into a NUMERIC column, so it is stored as a number rather
        // than a boolean type.
        if (detalleApteRegVO.getValorBooleano() != null) {
            stm.setIntAtName("valorBooleano",
                             detalleApteRegVO.getValorBooleano());
        } else {
            stm.setNullAtName("valorBooleano", Types.NUMERIC);
        }

        if (detalleApteRegVO.getValorFecha() != null) {
            // The Calendar is converted to a java.sql.Timestamp, keeping the time of day and not
            // just the date.
            stm.setTimestampAtName("valorFecha",
                                   CalendarConverter.getSqlTimestampFromCalendar(detalleApteRegVO.getValorFecha()));
        } else {
            stm.setNullAtName("valorFecha", Types.TIMESTAMP);
        }

        if (detalleApteRegVO.getValorCadena() != null) {
            // Text is upper-cased before writing, so a value of "abc" is stored as "ABC"; reads
            // return the stored case, so the original case cannot be recovered.
            stm.setStringAtName("valorCadena",
                                detalleApteRegVO.getValorCadena().toUpperCase());
        } else {
            stm.setNullAtName("valorCadena", Types.VARCHAR);
        }

        if (detalleApteRegVO.getIdSoiApteRegistrado() != null) {
            stm.setLongAtName("idSoiApteRegistrado",
                              detalleApteRegVO.getIdSoiApteRegistrado());
        } else {
            stm.setNullAtName("idSoiApteRegistrado", Types.NUMERIC);
        }

        if (detalleApteRegVO.getIdSoiTpDetalApteReg() != null) {
            stm.setLongAtName("idSoiTpDetalApteReg",
                              detalleApteRegVO.getIdSoiTpDetalApteReg());
        } else {
            stm.setNullAtName("idSoiTpDetalApteReg", Types.NUMERIC);
        }

        if (detalleApteRegVO.getValorNumerico() != null) {
            stm.setBigDecimalAtName("valorNumerico",
                                    detalleApteRegVO.getValorNumerico());
        } else {
            stm.setNullAtName("valorNumerico", Types.NUMERIC);
        }
    }

    /**
     * Binds the same six values as the insert, with the same null and upper-case rules, plus the
     * key used by the WHERE clause of SQL_UPD_BY_PK.
     */
    private void bindUpdateStatementValues(PreparedStatement ps,
                                           DetalleApteRegVO detalleApteRegVO)
        throws SQLException {
        // We use the Oracle specific preparedStatement (OraclePreparedStatement).
        // We need this Oracle specific implementation because normal JDBC 
        // PreparedStatement doesn't allow named parameters.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        if (detalleApteRegVO.getValorBooleano() != null) {
            stm.setIntAtName("valorBooleano",
                             detalleApteRegVO.getValorBooleano());
        } else {
            stm.setNullAtName("valorBooleano", Types.NUMERIC);
        }

        if (detalleApteRegVO.getValorFecha() != null) {
            stm.setTimestampAtName("valorFecha",
                                   CalendarConverter.getSqlTimestampFromCalendar(detalleApteRegVO.getValorFecha()));
        } else {
            stm.setNullAtName("valorFecha", Types.TIMESTAMP);
        }

        if (detalleApteRegVO.getValorCadena() != null) {
            stm.setStringAtName("valorCadena",
                                detalleApteRegVO.getValorCadena().toUpperCase());
        } else {
            stm.setNullAtName("valorCadena", Types.VARCHAR);
        }

        if (detalleApteRegVO.getIdSoiApteRegistrado() != null) {
            stm.setLongAtName("idSoiApteRegistrado",
                              detalleApteRegVO.getIdSoiApteRegistrado());
        } else {
            stm.setNullAtName("idSoiApteRegistrado", Types.NUMERIC);
        }

        if (detalleApteRegVO.getIdSoiTpDetalApteReg() != null) {
            stm.setLongAtName("idSoiTpDetalApteReg",
                              detalleApteRegVO.getIdSoiTpDetalApteReg());
        } else {
            stm.setNullAtName("idSoiTpDetalApteReg", Types.NUMERIC);
        }

        if (detalleApteRegVO.getValorNumerico() != null) {
            stm.setBigDecimalAtName("valorNumerico",
                                    detalleApteRegVO.getValorNumerico());
        } else {
            stm.setNullAtName("valorNumerico", Types.NUMERIC);
        }

        // A null key is bound as NULL, and a comparison with NULL matches no row, so the update
        // then changes nothing and raises no error.
        if (detalleApteRegVO.getIdSoiDetalleApteReg() != null) {
            stm.setLongAtName("idSoiDetalleApteReg",
                              detalleApteRegVO.getIdSoiDetalleApteReg());
        } else {
            stm.setNullAtName("idSoiDetalleApteReg", Types.NUMERIC);
        }
    }

    /**
     * Only the key is bound. It is unboxed to a long with no null branch, so the value object must
     * carry a non-null id before findByPk is called.
     */
    private void bindSelectStatementValues(PreparedStatement ps,
                                           DetalleApteRegVO detalleApteRegVO)
        throws SQLException {
        // We use the Oracle specific preparedStatement (OraclePreparedStatement).
        // We need this Oracle specific implementation because normal JDBC 
        // PreparedStatement doesn't allow named parameters.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        stm.setLongAtName("idSoiDetalleApteReg",
                          detalleApteRegVO.getIdSoiDetalleApteReg());
    }

    /**
     * getInt and getLong return 0 for SQL NULL, so a null flag or foreign key comes back as 0
     * rather than null. The date, text and decimal fields are set only when the column is
     * non-null, which leaves the object's own default in place otherwise.
     */
    private void buildVOForSelects(ResultSet rst,
                                   DetalleApteRegVO detalleApteRegVO) throws SQLException {

        detalleApteRegVO.setValorBooleano(rst.getInt("valorBooleano")); //NOI18N
        if (rst.getTimestamp("valorFecha") != null) { //NOI18N
            detalleApteRegVO.setValorFecha(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("valorFecha"))); //NOI18N
        }
        if (rst.getString("valorCadena") != null) { //NOI18N
            detalleApteRegVO.setValorCadena(rst.getString("valorCadena")); //NOI18N
        }
        detalleApteRegVO.setIdSoiApteRegistrado(rst.getLong("idSoiApteRegistrado")); //NOI18N
        detalleApteRegVO.setIdSoiTpDetalApteReg(rst.getLong("idSoiTpDetalApteReg")); //NOI18N
        if (rst.getBigDecimal("valorNumerico") != null) { //NOI18N
            detalleApteRegVO.setValorNumerico(rst.getBigDecimal("valorNumerico")); //NOI18N
        }
        detalleApteRegVO.setIdSoiDetalleApteReg(rst.getLong("idSoiDetalleApteReg")); //NOI18N

    }

    /**
     * Inserts one row and returns the same instance it was given, now carrying the key produced by
     * the sequence.
     */
    public DetalleApteRegVO insertar(DetalleApteRegVO detalleApteRegVO) throws ApplicationException {

        PreparedStatement ps = null;
        ResultSet rst = null;

        try {
            Connection conn = getConnection();

            // Naming the key column asks the driver to return the value NEXTVAL produced, which
            // getGeneratedKeys then exposes as column 1.
            ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_DETALLE_APTE_REG" }); //NOI18N

            bindInsertStatementValues(ps, detalleApteRegVO);
            ps.executeUpdate();

            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the value object keeps whatever id it had before
            // the call.
            if (rst.next()) {
                detalleApteRegVO.setIdSoiDetalleApteReg(rst.getLong(1));
            }

            // Logging happens only after a successful insert; the failure path logs the SQL and
            // the value object with the stack trace before wrapping the exception.
            logger.debug("[OracleDetalleApteRegDAO.insertar(DetalleApteRegVO)][" + SQL_INS + "][" + detalleApteRegVO + "]"); //NOI18N

            return detalleApteRegVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleDetalleApteRegDAO.insertar(DetalleApteRegVO)][" + SQL_INS + "][" + detalleApteRegVO + "]", se); //NOI18N
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. Close failures are only logged, so
            // they cannot replace the returned value or the exception already being thrown.
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se); //NOI18N
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se); //NOI18N
                }
            }
        }
    }

    /**
     * Inserts every element through one batched statement. No generated keys are requested, so the
     * elements do not get their ids filled in; an empty collection binds nothing and sends
     * nothing.
     */
    public void insertar(Collection<DetalleApteRegVO> elementCollection) throws ApplicationException {

        OraclePreparedStatement ps = null;

        try {
            Connection conn = getConnection();

            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);
            // The batch size is set to the number of elements (at least 1), so each executeUpdate below only
            // queues its row, and the statement goes to the database once the last row is bound.
            // For example, with 3 elements the third executeUpdate sends all 3 rows.
            ps.setExecuteBatch(Math.max(1, elementCollection.size()));

            for (DetalleApteRegVO detalleApteRegVO : elementCollection) {
                bindInsertStatementValues(ps, detalleApteRegVO);

                logger.debug("[OracleDetalleApteRegDAO.insertar(Collection<DetalleApteRegVO>)][" + SQL_INS + "][" + detalleApteRegVO + "]"); //NOI18N

                ps.executeUpdate();
            }
            // Sends any rows still queued in the batch; when the loop has bound every element, the
            // last executeUpdate has already sent them.
            ps.sendBatch(); // send statements

        } catch (SQLException se) {
            // Unlike the other methods, this path wraps the SQLException without writing an error
            // log first.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se); //NOI18N
                }
            }
        }
    }

    /**
     * Runs the update and returns the same instance unchanged. The affected row count is not
     * checked, so a key that matches no row still returns normally.
     */
    public DetalleApteRegVO updateByPK(DetalleApteRegVO detalleApteRegVO) throws ApplicationException {

        PreparedStatement ps = null;

        try {
            Connection conn = getConnection();

            ps = conn.prepareStatement(SQL_UPD_BY_PK);

            bindUpdateStatementValues(ps, detalleApteRegVO);
            ps.executeUpdate();

            logger.debug("[OracleDetalleApteRegDAO.updateByPK(DetalleApteRegVO)][" + SQL_UPD_BY_PK + "][" + detalleApteRegVO + "]"); //NOI18N

            return detalleApteRegVO;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleDetalleApteRegDAO.updateByPK(DetalleApteRegVO)][" + SQL_UPD_BY_PK + "][" + detalleApteRegVO + "]", se); //NOI18N
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se); //NOI18N
                }
            }
        }
    }

    /**
     * Looks up a row using only the id of the argument. The result is a new value object built
     * from the row, or null when no row matches, and the argument itself is left untouched.
     */
    public DetalleApteRegVO findByPk(DetalleApteRegVO detalleApteRegVO) throws ApplicationException {

        PreparedStatement ps = null;
        ResultSet rst = null;
        DetalleApteRegVO detalleApteRegVOFound = null;

        try {
            Connection conn = getConnection();

            ps = conn.prepareStatement(SQL_SEL_BY_PK);

            bindSelectStatementValues(ps, detalleApteRegVO);
            rst = ps.executeQuery();

            // The key is the primary key, so at most one row is expected and only the first is
            // read.
            if (rst.next()) {
                detalleApteRegVOFound = new DetalleApteRegVO();
                buildVOForSelects(rst, detalleApteRegVOFound);
            }

            logger.debug("[OracleDetalleApteRegDAO.findByPk(DetalleApteRegVO)][" + SQL_SEL_BY_PK + "][" + detalleApteRegVO + "]"); //NOI18N

            return detalleApteRegVOFound;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleDetalleApteRegDAO.findByPk(DetalleApteRegVO)][" + SQL_SEL_BY_PK + "][" + detalleApteRegVO + "]", se); //NOI18N
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before the statement, and close failures are logged without
            // a message.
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
