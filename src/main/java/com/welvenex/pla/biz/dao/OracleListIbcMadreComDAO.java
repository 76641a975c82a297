/*
 * Stores and reads rows of the SOI_LIST_IBC_MADRE_COM table for ListIbcMadreComVO objects through
 * a JDBC connection supplied at construction. Each public method prepares one statement, fills its
 * named placeholders from the VO through a private bind helper, runs it, and wraps any
 * SQLException in a SystemException with the general system code. Inserts take the key from a
 * database sequence and write it back into the single VO, updates write every column by key, and
 * the lookup copies a row into a new VO via buildVOForSelects. The methods close the statements
 * and result sets they open, but never the connection.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.ListIbcMadreComVO;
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
 * Inherits the connection handling from CommonDAO, and each method reads the connection through
 * getConnection() on every call.
 */
public class OracleListIbcMadreComDAO extends CommonDAO {

    private static final Logger logger = Logger.getLogger(OracleListIbcMadreComDAO.class.getName());

    /**
     * The key column is filled by SEQ_SOI_LIST_IBC_MADRE_COM.NEXTVAL, so the VO's id is never
     * bound on insert; the named placeholders must match the names used in
     * bindInsertStatementValues.
     */
    private static final String SQL_INS = "INSERT INTO SOI_LIST_IBC_MADRE_COM (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, VALOR_APORTE_SALUD, VALOR_IBC_SALUD, ID_SOI_LIST_IBC_MADRE_COM) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :valorAporteSalud, :valorIbcSalud, SEQ_SOI_LIST_IBC_MADRE_COM.NEXTVAL)";

    /**
     * Sets all twelve data columns, creation fields included, so any VO field left null is written
     * as NULL over the stored value.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_LIST_IBC_MADRE_COM SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VALOR_APORTE_SALUD = :valorAporteSalud, VALOR_IBC_SALUD = :valorIbcSalud WHERE ID_SOI_LIST_IBC_MADRE_COM = :idSoiListIbcMadreCom";

    /**
     * Each column is aliased to the VO property name, and buildVOForSelects reads the result set
     * by those aliases rather than by column names.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_LIST_IBC_MADRE_COM.IP_MODIFICACION ipModificacion, SOI_LIST_IBC_MADRE_COM.FECHA_MODIFICACION fechaModificacion, SOI_LIST_IBC_MADRE_COM.USUARIO_MODIFICACION usuarioModificacion, SOI_LIST_IBC_MADRE_COM.IP_CREACION ipCreacion, SOI_LIST_IBC_MADRE_COM.FECHA_CREACION fechaCreacion, SOI_LIST_IBC_MADRE_COM.USUARIO_CREACION usuarioCreacion, SOI_LIST_IBC_MADRE_COM.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_LIST_IBC_MADRE_COM.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_LIST_IBC_MADRE_COM.VIGENTE vigente, SOI_LIST_IBC_MADRE_COM.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_LIST_IBC_MADRE_COM.VALOR_APORTE_SALUD valorAporteSalud, SOI_LIST_IBC_MADRE_COM.VALOR_IBC_SALUD valorIbcSalud, SOI_LIST_IBC_MADRE_COM.ID_SOI_LIST_IBC_MADRE_COM idSoiListIbcMadreCom FROM SOI_LIST_IBC_MADRE_COM WHERE SOI_LIST_IBC_MADRE_COM.ID_SOI_LIST_IBC_MADRE_COM = :idSoiListIbcMadreCom ";

    /**
     * The connection is handed to CommonDAO and is not closed by any method here, so its lifetime
     * and commit stay with the caller.
     */
    public OracleListIbcMadreComDAO(Connection conn) {
        super(conn);
    }

    /**
     * Binds all twelve insert placeholders, giving each a value or a typed NULL so that none is
     * left unbound.
     */
    private void bindInsertStatementValues(PreparedStatement ps, ListIbcMadreComVO listIbcMadreComVO) throws SQLException {
        // Named binding with setXxxAtName exists only on the Oracle statement type, so this cast
        // fails with ClassCastException if the driver's statement is not an
        // OraclePreparedStatement.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (listIbcMadreComVO.getIpModificacion() != null) {
            // Every string field is upper-cased before it is stored, so an input of "ab" is saved
            // as "AB", and a later read gives back "AB".
            stm.setStringAtName("ipModificacion", listIbcMadreComVO.getIpModificacion().toUpperCase());
        } else {
            // A null field is bound as a typed NULL with the JDBC type that matches the column,
            // here VARCHAR.
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (listIbcMadreComVO.getFechaModificacion() != null) {
            // Calendar fields are turned into SQL timestamps by CalendarConverter, and a null
            // calendar becomes a TIMESTAMP NULL in the else branch.
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(listIbcMadreComVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (listIbcMadreComVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", listIbcMadreComVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (listIbcMadreComVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", listIbcMadreComVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (listIbcMadreComVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(listIbcMadreComVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (listIbcMadreComVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", listIbcMadreComVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (listIbcMadreComVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", listIbcMadreComVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (listIbcMadreComVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(listIbcMadreComVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (listIbcMadreComVO.getVigente() != null) {
            // The vigente flag is bound as an int, and the two amounts below are bound as longs.
            stm.setIntAtName("vigente", listIbcMadreComVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (listIbcMadreComVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(listIbcMadreComVO.getFechaInicioVigencia()));
        } else {
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }
        if (listIbcMadreComVO.getValorAporteSalud() != null) {
            stm.setLongAtName("valorAporteSalud", listIbcMadreComVO.getValorAporteSalud());
        } else {
            stm.setNullAtName("valorAporteSalud", Types.NUMERIC);
        }
        if (listIbcMadreComVO.getValorIbcSalud() != null) {
            stm.setLongAtName("valorIbcSalud", listIbcMadreComVO.getValorIbcSalud());
        } else {
            stm.setNullAtName("valorIbcSalud", Types.NUMERIC);
        }
    }

    /**
     * Binds the same twelve values as the insert binder, in the same way, and then adds the key
     * used by the WHERE clause.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, ListIbcMadreComVO listIbcMadreComVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (listIbcMadreComVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", listIbcMadreComVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (listIbcMadreComVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(listIbcMadreComVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (listIbcMadreComVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", listIbcMadreComVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (listIbcMadreComVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", listIbcMadreComVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (listIbcMadreComVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(listIbcMadreComVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (listIbcMadreComVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", listIbcMadreComVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (listIbcMadreComVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", listIbcMadreComVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (listIbcMadreComVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(listIbcMadreComVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (listIbcMadreComVO.getVigente() != null) {
            stm.setIntAtName("vigente", listIbcMadreComVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (listIbcMadreComVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(listIbcMadreComVO.getFechaInicioVigencia()));
        } else {
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }
        if (listIbcMadreComVO.getValorAporteSalud() != null) {
            stm.setLongAtName("valorAporteSalud", listIbcMadreComVO.getValorAporteSalud());
        } else {
            stm.setNullAtName("valorAporteSalud", Types.NUMERIC);
        }
        if (listIbcMadreComVO.getValorIbcSalud() != null) {
            stm.setLongAtName("valorIbcSalud", listIbcMadreComVO.getValorIbcSalud());
        } else {
            stm.setNullAtName("valorIbcSalud", Types.NUMERIC);
        }
        //PK
        if (listIbcMadreComVO.getIdSoiListIbcMadreCom() != null) {
            // A null key is bound as NULL, and since ID = NULL is never true in SQL, the update
            // then matches no row and changes nothing.
            stm.setLongAtName("idSoiListIbcMadreCom", listIbcMadreComVO.getIdSoiListIbcMadreCom());
        } else {
            stm.setNullAtName("idSoiListIbcMadreCom", Types.NUMERIC);
        }
    }

    private void bindSelectStatementValues(PreparedStatement ps, ListIbcMadreComVO listIbcMadreComVO) throws SQLException {
        // Only the key is bound; it is unboxed into setLongAtName, so a VO whose id is null throws
        // NullPointerException before the query runs.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // Args
        stm.setLongAtName("idSoiListIbcMadreCom", listIbcMadreComVO.getIdSoiListIbcMadreCom());
    }

    /**
     * Copies the current row into the given VO by alias, leaving a field untouched when its column
     * is NULL, so a fresh VO keeps its default values for those fields.
     */
    private void buildVOForSelects(ResultSet rst, ListIbcMadreComVO listIbcMadreComVO) throws SQLException {
        // Each string and timestamp column is read twice, once for the null check and once for the
        // value.
        if (rst.getString("ipModificacion") != null) {
            listIbcMadreComVO.setIpModificacion(rst.getString("ipModificacion"));
        }
        if (rst.getTimestamp("fechaModificacion") != null) {
            listIbcMadreComVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
        if (rst.getString("usuarioModificacion") != null) {
            listIbcMadreComVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }
        if (rst.getString("ipCreacion") != null) {
            listIbcMadreComVO.setIpCreacion(rst.getString("ipCreacion"));
        }
        if (rst.getTimestamp("fechaCreacion") != null) {
            listIbcMadreComVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
        if (rst.getString("usuarioCreacion") != null) {
            listIbcMadreComVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }
        if (rst.getString("causaFinVigencia") != null) {
            listIbcMadreComVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }
        if (rst.getTimestamp("fechaFinVigencia") != null) {
            listIbcMadreComVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }
        // The JDBC getInt returns 0 for a SQL NULL, so VIGENTE is wrapped in a null check like the
        // columns above and a NULL column leaves the VO field unset.
        if (rst.getObject("vigente") != null) {
            listIbcMadreComVO.setVigente(rst.getInt("vigente"));
        }
        if (rst.getTimestamp("fechaInicioVigencia") != null) {
            listIbcMadreComVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }
        // Like vigente, a NULL amount leaves the VO field unset. For example, a row with no
        // VALOR_APORTE_SALUD leaves valorAporteSalud unset.
        if (rst.getObject("valorAporteSalud") != null) {
            listIbcMadreComVO.setValorAporteSalud(rst.getLong("valorAporteSalud"));
        }
        if (rst.getObject("valorIbcSalud") != null) {
            listIbcMadreComVO.setValorIbcSalud(rst.getLong("valorIbcSalud"));
        }
        // The key is copied without a null check, because it is the primary key and the WHERE
        // clause has already matched on it.
        listIbcMadreComVO.setIdSoiListIbcMadreCom(rst.getLong("idSoiListIbcMadreCom"));
    }

    /**
     * Inserts one row and returns the same VO with its sequence-generated id set.
     */
    public ListIbcMadreComVO insertar(ListIbcMadreComVO listIbcMadreComVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = this.getConnection();
            // Naming ID_SOI_LIST_IBC_MADRE_COM as the generated column makes getGeneratedKeys
            // return the value that NEXTVAL produced for this row.
            ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_LIST_IBC_MADRE_COM"});
            bindInsertStatementValues(ps, listIbcMadreComVO);
            ps.executeUpdate();
            //Set the ID back into the VO
            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO's id is left as it was and the VO is still
            // returned.
            if (rst.next()) {
                listIbcMadreComVO.setIdSoiListIbcMadreCom(rst.getLong(1));
            }
            // The log line is written only after a successful insert, so a failed insert is logged
            // only by the error branch below.
            logger.debug("[OracleListIbcMadreComDAO.insertar(ListIbcMadreComVO)][" + SQL_INS + "][" + listIbcMadreComVO + "]");
            return listIbcMadreComVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleListIbcMadreComDAO.insertar(ListIbcMadreComVO)][" + SQL_INS + "][" + listIbcMadreComVO + "]", se);
            // The SQLException is logged with the statement and the VO, then wrapped, so callers
            // see only a SystemException.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement, and a failure while closing is only
            // logged as a warning, so it does not hide the method's own result or exception.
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
     * Inserts every VO in the collection through a single statement using Oracle update batching;
     * the generated keys are not read, so the VOs' ids stay unset.
     */
    public void insertar(Collection<ListIbcMadreComVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;
        try {
            Connection conn = this.getConnection();
            // The cast is made once here because setExecuteBatch and sendBatch are Oracle-specific
            // methods.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_LIST_IBC_MADRE_COM"});
            // With the batch size equal to the collection size, executeUpdate queues rows until
            // the last one. For example, with three VOs the first two calls only queue, and the
            // third sends all three rows.
            ps.setExecuteBatch(elementCollection.size());
            for (ListIbcMadreComVO listIbcMadreComVO : elementCollection) {
                bindInsertStatementValues(ps, listIbcMadreComVO);
                logger.debug("[OracleListIbcMadreComDAO.insertar(Collection<ListIbcMadreComVO>)][" + SQL_INS + "][" + listIbcMadreComVO + "]");
                // Binding again on the same statement replaces the previous values, and the rows
                // already queued keep the values they had when executeUpdate ran.
                ps.executeUpdate();
            }
            // Sends any rows still queued; when the batch size equals the collection size the last
            // executeUpdate has usually sent them all already.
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
     * Writes all columns of the row whose key matches the VO and returns the same VO unchanged.
     */
    public ListIbcMadreComVO updateByPK(ListIbcMadreComVO listIbcMadreComVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = this.getConnection();
            // No generated keys are asked for, because the key is bound from the VO and not
            // changed.
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, listIbcMadreComVO);
            // The count of updated rows is ignored, so a key that matches no row leaves the table
            // unchanged and raises no error.
            ps.executeUpdate();
            logger.debug("[OracleListIbcMadreComDAO.updateByPK(ListIbcMadreComVO)][" + SQL_UPD_BY_PK + "][" + listIbcMadreComVO + "]");
            // The returned object is the caller's VO, not a fresh read, so database-side values
            // such as triggers' changes are not reflected.
            return listIbcMadreComVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleListIbcMadreComDAO.updateByPK(ListIbcMadreComVO)][" + SQL_UPD_BY_PK + "][" + listIbcMadreComVO + "]", se);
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
     * Looks up one row by the id in the given VO and returns a new VO holding its values, or null
     * when no row has that id.
     */
    public ListIbcMadreComVO findByPk(ListIbcMadreComVO listIbcMadreComVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        ListIbcMadreComVO listIbcMadreComVOFound = null;
        try {
            Connection conn = this.getConnection();
            // The statement is prepared on each call, and the caller's VO is used only for its id.
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, listIbcMadreComVO);
            rst = ps.executeQuery();
            // Only the first row is read, which is enough because the key column identifies at
            // most one row.
            if (rst.next()) {
                listIbcMadreComVOFound = new ListIbcMadreComVO();
                buildVOForSelects(rst, listIbcMadreComVOFound);
            }
            logger.debug("[OracleListIbcMadreComDAO.findByPk(ListIbcMadreComVO)][" + SQL_SEL_BY_PK + "][" + listIbcMadreComVO + "]");
            // The input VO is not filled in; callers must use the returned object, which is null
            // when nothing was found.
            return listIbcMadreComVOFound;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleListIbcMadreComDAO.findByPk(ListIbcMadreComVO)][" + SQL_SEL_BY_PK + "][" + listIbcMadreComVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Closes the result set and then the statement, logging any close failure as a warning
            // without rethrowing it.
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
