/*
 * Reads and writes rows of the SOI_SUBTP_COTIZANTE table as SubTipoCotizanteVO objects, over a
 * JDBC connection given to the constructor and kept by CommonDAO. Each public method prepares one
 * of the SQL constants and fills its named placeholders through a private binder that casts to
 * OraclePreparedStatement. It then runs the statement, and for queries copies each row into a
 * fresh VO with buildVOForSelects. Writes upper-case every string field and bind SQL NULL for null
 * fields, and inserts take their ID from a database sequence. Every public method turns
 * SQLException into SystemException and closes its statement and result set in finally, while no
 * method closes or commits the connection.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Holds no instance state beyond what CommonDAO keeps, so every call on one instance works on the
 * same connection it was built with.
 */
public final class OracleSubTipoCotizanteDAO extends CommonDAO {

    private static final Logger logger =
            Logger.getLogger(OracleSubTipoCotizanteDAO.class.getName());
    /**
     * The ID column is filled by SEQ_SOI_SUBTP_COTIZANTE.nextval, so any ID already on the VO is
     * ignored on insert; placeholders are named, so the binder may set them in any order, but each
     * name must match the spelling used in bindInsertStatementValues.
     */
    private static final String SQL_INS =
            "INSERT INTO SOI_SUBTP_COTIZANTE (NECESITA_REGISTRO_PREVIO, MAX_SB_CANT_SMMLV, MIN_SB_CANT_SMMLV, EXTRANJERIA, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_SUBTP_COTIZANTE) VALUES (:necesitaRegistroPrevio, :maxSbCantSmmlv, :minSbCantSmmlv, :extranjeria, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_SUBTP_COTIZANTE.nextval)";
    /**
     * Every data column is written, so a null field in the VO sets its column to NULL instead of
     * keeping the stored value; only rows whose ID equals :idSoiSubtpCotizante change.
     */
    private static final String SQL_UPD_BY_PK =
            "UPDATE SOI_SUBTP_COTIZANTE SET NECESITA_REGISTRO_PREVIO = :necesitaRegistroPrevio, MAX_SB_CANT_SMMLV = :maxSbCantSmmlv, MIN_SB_CANT_SMMLV = :minSbCantSmmlv, EXTRANJERIA = :extranjeria, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_SUBTP_COTIZANTE = :idSoiSubtpCotizante";
    /**
     * The column aliases are the labels buildVOForSelects reads, so renaming an alias here or in
     * the two queries below means changing that method as well.
     */
    private static final String SQL_SEL_BY_PK =
            "SELECT SOI_SUBTP_COTIZANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_SUBTP_COTIZANTE.MAX_SB_CANT_SMMLV maxSbCantSmmlv, SOI_SUBTP_COTIZANTE.MIN_SB_CANT_SMMLV minSbCantSmmlv, SOI_SUBTP_COTIZANTE.EXTRANJERIA extranjeria, SOI_SUBTP_COTIZANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SUBTP_COTIZANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SUBTP_COTIZANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SUBTP_COTIZANTE.VIGENTE vigente, SOI_SUBTP_COTIZANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_SUBTP_COTIZANTE.NOMBRE nombre, SOI_SUBTP_COTIZANTE.CODIGO codigo, SOI_SUBTP_COTIZANTE.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante FROM SOI_SUBTP_COTIZANTE WHERE SOI_SUBTP_COTIZANTE.ID_SOI_SUBTP_COTIZANTE = :idSoiSubtpCotizante ";

    /**
     * Same column list and aliases as SQL_SEL_BY_PK, filtered only by VIGENTE, which is its single
     * bound value.
     */
    private static final String SQL_SEL_CONSULTARSUBTIPOCOTIZANTESVIGENTE = 
            "SELECT SOI_SUBTP_COTIZANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_SUBTP_COTIZANTE.MAX_SB_CANT_SMMLV maxSbCantSmmlv, SOI_SUBTP_COTIZANTE.MIN_SB_CANT_SMMLV minSbCantSmmlv, SOI_SUBTP_COTIZANTE.EXTRANJERIA extranjeria, SOI_SUBTP_COTIZANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SUBTP_COTIZANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SUBTP_COTIZANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SUBTP_COTIZANTE.VIGENTE vigente, SOI_SUBTP_COTIZANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_SUBTP_COTIZANTE.NOMBRE nombre, SOI_SUBTP_COTIZANTE.CODIGO codigo, SOI_SUBTP_COTIZANTE.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante FROM SOI_SUBTP_COTIZANTE WHERE SOI_SUBTP_COTIZANTE.VIGENTE = :vigente ";

    /**
     * Adds an EXTRANJERIA equality to the VIGENTE filter; both placeholders must be bound before
     * execution.
     */
    private static final String SQL_SEL_CONSULTARSUBTIPOCOTIZANTESEXTRANJERIAVIGENTE = 
            "SELECT SOI_SUBTP_COTIZANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_SUBTP_COTIZANTE.MAX_SB_CANT_SMMLV maxSbCantSmmlv, SOI_SUBTP_COTIZANTE.MIN_SB_CANT_SMMLV minSbCantSmmlv, SOI_SUBTP_COTIZANTE.EXTRANJERIA extranjeria, SOI_SUBTP_COTIZANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SUBTP_COTIZANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SUBTP_COTIZANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SUBTP_COTIZANTE.VIGENTE vigente, SOI_SUBTP_COTIZANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_SUBTP_COTIZANTE.NOMBRE nombre, SOI_SUBTP_COTIZANTE.CODIGO codigo, SOI_SUBTP_COTIZANTE.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante FROM SOI_SUBTP_COTIZANTE WHERE SOI_SUBTP_COTIZANTE.VIGENTE = :vigente AND SOI_SUBTP_COTIZANTE.EXTRANJERIA = :extranjeria ";


    /**
     * The connection is handed to CommonDAO and fetched back with getConnection in each public
     * method, so transaction control stays outside this class.
     */
    public OracleSubTipoCotizanteDAO(Connection conn) {
        super(conn);
    }

    /**
     * Sets every placeholder of SQL_INS except the ID, which comes from the sequence. A non-null
     * field is bound with its typed setter, and a null one with setNullAtName and a matching SQL
     * type: NUMERIC for numbers, VARCHAR for text, TIMESTAMP for dates. This way no placeholder is
     * left unbound.
     */
    private void bindInsertStatementValues(PreparedStatement ps, SubTipoCotizanteVO subTipoCotizanteVO) throws SQLException {

        // Named binding with the AtName setters is an Oracle driver extension, so the statement
        // from the connection must really be an OraclePreparedStatement, or this cast throws
        // ClassCastException.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        if (subTipoCotizanteVO.getNecesitaRegistroPrevio() != null) {
            stm.setIntAtName("necesitaRegistroPrevio", subTipoCotizanteVO.getNecesitaRegistroPrevio());
        }
        else {
            stm.setNullAtName("necesitaRegistroPrevio", java.sql.Types.NUMERIC);
        }
        if (subTipoCotizanteVO.getMaxSbCantSmmlv() != null) {
            stm.setBigDecimalAtName("maxSbCantSmmlv", subTipoCotizanteVO.getMaxSbCantSmmlv());
        }
        else {
            stm.setNullAtName("maxSbCantSmmlv", java.sql.Types.NUMERIC);
        }
        if (subTipoCotizanteVO.getMinSbCantSmmlv() != null) {
            stm.setBigDecimalAtName("minSbCantSmmlv", subTipoCotizanteVO.getMinSbCantSmmlv());
        }
        else {
            stm.setNullAtName("minSbCantSmmlv", java.sql.Types.NUMERIC);
        }
        if (subTipoCotizanteVO.getExtranjeria() != null) {
            stm.setIntAtName("extranjeria", subTipoCotizanteVO.getExtranjeria());
        }
        else {
            stm.setNullAtName("extranjeria", java.sql.Types.NUMERIC);
        }
        // Text is stored upper-cased with the JVM's default locale, so "ab" becomes "AB"; the VO
        // keeps its original case, so the object insertar returns can differ from the stored row.
        if (subTipoCotizanteVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", subTipoCotizanteVO.getCausaFinVigencia().toUpperCase());
        }
        else {
            stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
        }
        // Calendar values are converted by CalendarConverter to java.sql.Timestamp before binding.
        if (subTipoCotizanteVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(subTipoCotizanteVO.getFechaFinVigencia()));
        }
        else {
            stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
        }
        if (subTipoCotizanteVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(subTipoCotizanteVO.getFechaInicioVigencia()));
        }
        else {
            stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
        }
        if (subTipoCotizanteVO.getVigente() != null) {
            stm.setIntAtName("vigente", subTipoCotizanteVO.getVigente());
        }
        else {
            stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
        }
        if (subTipoCotizanteVO.getNombreMostrar() != null) {
            stm.setStringAtName("nombreMostrar", subTipoCotizanteVO.getNombreMostrar().toUpperCase());
        }
        else {
            stm.setNullAtName("nombreMostrar", java.sql.Types.VARCHAR);
        }
        if (subTipoCotizanteVO.getNombre() != null) {
            stm.setStringAtName("nombre", subTipoCotizanteVO.getNombre().toUpperCase());
        }
        else {
            stm.setNullAtName("nombre", java.sql.Types.VARCHAR);
        }
        if (subTipoCotizanteVO.getCodigo() != null) {
            stm.setStringAtName("codigo", subTipoCotizanteVO.getCodigo().toUpperCase());
        }
        else {
            stm.setNullAtName("codigo", java.sql.Types.VARCHAR);
        }
    }

    /**
     * Binds the same eleven data fields as the insert binder, with the same null handling and
     * upper-casing, plus the ID used by the WHERE clause of SQL_UPD_BY_PK.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, SubTipoCotizanteVO subTipoCotizanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        if (subTipoCotizanteVO.getNecesitaRegistroPrevio() != null) {
            stm.setIntAtName("necesitaRegistroPrevio", subTipoCotizanteVO.getNecesitaRegistroPrevio());
        }
        else {
            stm.setNullAtName("necesitaRegistroPrevio", java.sql.Types.NUMERIC);
        }
        if (subTipoCotizanteVO.getMaxSbCantSmmlv() != null) {
            stm.setBigDecimalAtName("maxSbCantSmmlv", subTipoCotizanteVO.getMaxSbCantSmmlv());
        }
        else {
            stm.setNullAtName("maxSbCantSmmlv", java.sql.Types.NUMERIC);
        }
        if (subTipoCotizanteVO.getMinSbCantSmmlv() != null) {
            stm.setBigDecimalAtName("minSbCantSmmlv", subTipoCotizanteVO.getMinSbCantSmmlv());
        }
        else {
            stm.setNullAtName("minSbCantSmmlv", java.sql.Types.NUMERIC);
        }
        if (subTipoCotizanteVO.getExtranjeria() != null) {
            stm.setIntAtName("extranjeria", subTipoCotizanteVO.getExtranjeria());
        }
        else {
            stm.setNullAtName("extranjeria", java.sql.Types.NUMERIC);
        }
        if (subTipoCotizanteVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", subTipoCotizanteVO.getCausaFinVigencia().toUpperCase());
        }
        else {
            stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
        }
        if (subTipoCotizanteVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(subTipoCotizanteVO.getFechaFinVigencia()));
        }
        else {
            stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
        }
        if (subTipoCotizanteVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(subTipoCotizanteVO.getFechaInicioVigencia()));
        }
        else {
            stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
        }
        if (subTipoCotizanteVO.getVigente() != null) {
            stm.setIntAtName("vigente", subTipoCotizanteVO.getVigente());
        }
        else {
            stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
        }
        if (subTipoCotizanteVO.getNombreMostrar() != null) {
            stm.setStringAtName("nombreMostrar", subTipoCotizanteVO.getNombreMostrar().toUpperCase());
        }
        else {
            stm.setNullAtName("nombreMostrar", java.sql.Types.VARCHAR);
        }
        if (subTipoCotizanteVO.getNombre() != null) {
            stm.setStringAtName("nombre", subTipoCotizanteVO.getNombre().toUpperCase());
        }
        else {
            stm.setNullAtName("nombre", java.sql.Types.VARCHAR);
        }
        if (subTipoCotizanteVO.getCodigo() != null) {
            stm.setStringAtName("codigo", subTipoCotizanteVO.getCodigo().toUpperCase());
        }
        else {
            stm.setNullAtName("codigo", java.sql.Types.VARCHAR);
        }
        // With a null ID the WHERE clause compares against NULL, which matches no row, so the
        // update changes nothing and raises no error.
        if (subTipoCotizanteVO.getIdSoiSubtpCotizante() != null) {
            stm.setIntAtName("idSoiSubtpCotizante", subTipoCotizanteVO.getIdSoiSubtpCotizante());
        }
        else {
            stm.setNullAtName("idSoiSubtpCotizante", java.sql.Types.NUMERIC);
        }
    }

    /**
     * Binds only the ID, with no null check, so a VO whose ID is null throws NullPointerException
     * when the value is unboxed, and that is outside the SQLException handling of findByPk.
     */
    private void bindSelectStatementValues(PreparedStatement ps, SubTipoCotizanteVO subTipoCotizanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        stm.setIntAtName("idSoiSubtpCotizante", subTipoCotizanteVO.getIdSoiSubtpCotizante());
    }

    /**
     * Copies one row of any of the three SELECTs into the given VO by alias. Decimal, text and
     * timestamp fields are set only when the column is non-null, so a NULL leaves whatever the new
     * VO holds. The four int columns are read with getInt, which returns 0 for SQL NULL, so a NULL
     * there reaches the VO as 0.
     */
    private void buildVOForSelects(ResultSet rst, SubTipoCotizanteVO subTipoCotizanteVO) throws SQLException {
        subTipoCotizanteVO.setNecesitaRegistroPrevio(rst.getInt("necesitaRegistroPrevio"));
        if (rst.getBigDecimal("maxSbCantSmmlv") != null) {
            subTipoCotizanteVO.setMaxSbCantSmmlv(rst.getBigDecimal("maxSbCantSmmlv"));
        }
        if (rst.getBigDecimal("minSbCantSmmlv") != null) {
            subTipoCotizanteVO.setMinSbCantSmmlv(rst.getBigDecimal("minSbCantSmmlv"));
        }
        subTipoCotizanteVO.setExtranjeria(rst.getInt("extranjeria"));
        if (rst.getString("causaFinVigencia") != null) {
            subTipoCotizanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }
        if (rst.getTimestamp("fechaFinVigencia") != null) {
            // Timestamps are turned back into Calendar objects, the reverse of the conversion used
            // when binding.
            subTipoCotizanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }
        if (rst.getTimestamp("fechaInicioVigencia") != null) {
            subTipoCotizanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }
        subTipoCotizanteVO.setVigente(rst.getInt("vigente"));
        if (rst.getString("nombreMostrar") != null) {
            subTipoCotizanteVO.setNombreMostrar(rst.getString("nombreMostrar"));
        }
        if (rst.getString("nombre") != null) {
            subTipoCotizanteVO.setNombre(rst.getString("nombre"));
        }
        if (rst.getString("codigo") != null) {
            subTipoCotizanteVO.setCodigo(rst.getString("codigo"));
        }
        subTipoCotizanteVO.setIdSoiSubtpCotizante(rst.getInt("idSoiSubtpCotizante"));
    }

    /**
     * Inserts one row and writes the sequence-generated key back into the same VO, which is then
     * returned; only the ID changes on the object, not the case of its strings.
     */
    public SubTipoCotizanteVO insertar(SubTipoCotizanteVO subTipoCotizanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = getConnection();
            // Naming the column makes getGeneratedKeys return the ID_SOI_SUBTP_COTIZANTE value
            // assigned by nextval for the new row.
            ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_SUBTP_COTIZANTE" });
            bindInsertStatementValues(ps, subTipoCotizanteVO);
            ps.executeUpdate();

            rst = ps.getGeneratedKeys();

            // If the driver returns no key row, the VO keeps whatever ID it had before the call.
            if (rst.next()) {
                subTipoCotizanteVO.setIdSoiSubtpCotizante(rst.getInt(1));
            }


            logger.debug("[OracleSubTipoCotizanteDAO.insertar(SubTipoCotizanteVO)][" + SQL_INS + "]" + "[" + subTipoCotizanteVO + "]");
            return subTipoCotizanteVO;
        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleSubTipoCotizanteDAO.insertar(SubTipoCotizanteVO)][" + SQL_INS + "]" + "[" + subTipoCotizanteVO + "]", se);
            // The SQL text and the VO are logged first, then the SQLException is wrapped in a
            // SystemException with the general system code.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            // The result set is closed before its statement, and a close failure is only logged as
            // a warning, so it neither hides the returned VO nor replaces an exception already
            // thrown.
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Inserts all VOs through Oracle statement batching instead of one round trip per row.
     * Generated keys are not read back, so the VOs keep whatever ID they had. A null collection
     * throws NullPointerException at isEmpty.
     */
    public void insertar(Collection<SubTipoCotizanteVO> elementCollection) throws ApplicationException {
        // An empty collection returns before any statement is prepared, which also avoids setting
        // a batch size of zero.
        if (elementCollection.isEmpty()) {
            return;
        }
        OraclePreparedStatement ps = null;

        try {
            Connection conn = getConnection();
            ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_SUBTP_COTIZANTE" });
            // The batch size equals the number of elements, so each executeUpdate only queues its
            // row until the last one sends them all; with 3 VOs the first two calls queue and the
            // third sends three rows.
            ps.setExecuteBatch(elementCollection.size());

            for (SubTipoCotizanteVO subTipoCotizanteVO : elementCollection) {
                bindInsertStatementValues(ps, subTipoCotizanteVO);
                logger.debug("[OracleSubTipoCotizanteDAO.insertar(Collection<SubTipoCotizanteVO>)][" + SQL_INS + "]" + "[" + subTipoCotizanteVO + "]");
                ps.executeUpdate();
            }
            // Sends any rows still queued; with the batch size set to the collection size, the
            // last executeUpdate has normally sent them already.
            ps.sendBatch();
        }
        catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Overwrites every column of the row with the VO's ID and returns the same VO unchanged; the
     * affected-row count is discarded, so the caller gets the VO back whether one row or none
     * matched.
     */
    public SubTipoCotizanteVO updateByPK(SubTipoCotizanteVO subTipoCotizanteVO) throws ApplicationException {
        PreparedStatement ps = null;

        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, subTipoCotizanteVO);
            ps.executeUpdate();

            logger.debug("[OracleSubTipoCotizanteDAO.updateByPK(SubTipoCotizanteVO)][" + SQL_UPD_BY_PK + "]" + "[" + subTipoCotizanteVO + "]");
            return subTipoCotizanteVO;
        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleSubTipoCotizanteDAO.updateByPK(SubTipoCotizanteVO)][" + SQL_UPD_BY_PK + "]" + "[" + subTipoCotizanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Looks up a row by the VO's ID and returns a new VO built from it, or null when no row
     * matches; the VO passed in is used only for its ID and is not modified.
     */
    public SubTipoCotizanteVO findByPk(SubTipoCotizanteVO subTipoCotizanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        SubTipoCotizanteVO subTipoCotizanteVOFound = null;

        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, subTipoCotizanteVO);
            rst = ps.executeQuery();
            // Only the first row is read; any further rows with the same ID would be ignored.
            if (rst.next()) {

                subTipoCotizanteVOFound = new SubTipoCotizanteVO();

                buildVOForSelects(rst, subTipoCotizanteVOFound);
            }

            logger.debug("[OracleSubTipoCotizanteDAO.findByPk(SubTipoCotizanteVO)][" + SQL_SEL_BY_PK + "]" + "[" + subTipoCotizanteVO + "]");
            return subTipoCotizanteVOFound;
        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleSubTipoCotizanteDAO.findByPk(SubTipoCotizanteVO)][" + SQL_SEL_BY_PK + "]" + "[" + subTipoCotizanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    // Close failures here are logged at warn level with the exception alone, and
                    // then swallowed.
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
    }

    /**
     * Lista los subtipos de cotizante cuyo campo vigente coincide con el del VO recibido.
     * @param subTipoCotizanteVO
     * @return Collection<SubTipoCotizanteVO> - Lista de subtipos de cotizante que coinciden con el criterio de búsqueda
     */
    public Collection<SubTipoCotizanteVO> findconsultarSubTipoCotizantesVigente(SubTipoCotizanteVO subTipoCotizanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        // The list exists before the query runs, so the caller gets an empty list, never null,
        // when no row matches.
        Collection<SubTipoCotizanteVO> subTipoCotizanteVOFound = new ArrayList<SubTipoCotizanteVO>();

        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARSUBTIPOCOTIZANTESVIGENTE);
            bindSelectStatementconsultarSubTipoCotizantesVigente(ps, subTipoCotizanteVO);
            rst = ps.executeQuery();
            // Each row gets its own VO, so the entries never share an object with each other or
            // with the search VO.
            while (rst.next()) {
                SubTipoCotizanteVO subTipoCotizanteVOElement = new SubTipoCotizanteVO();

                buildVOForSelects(rst, subTipoCotizanteVOElement);
                subTipoCotizanteVOFound.add(subTipoCotizanteVOElement);
            }

            logger.debug("[OracleSubTipoCotizanteDAO.findconsultarSubTipoCotizantesVigente(SubTipoCotizanteVO)][" + SQL_SEL_CONSULTARSUBTIPOCOTIZANTESVIGENTE + "]" + "[" + subTipoCotizanteVO + "]");
            return subTipoCotizanteVOFound;
        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleSubTipoCotizanteDAO.findconsultarSubTipoCotizantesVigente(SubTipoCotizanteVO)][" + SQL_SEL_CONSULTARSUBTIPOCOTIZANTESVIGENTE + "]" + "[" + subTipoCotizanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
    }

    /**
     * Binds the single VIGENTE value of the search VO; getVigente must be non-null because it is
     * unboxed for setIntAtName.
     */
    private void bindSelectStatementconsultarSubTipoCotizantesVigente(PreparedStatement ps, SubTipoCotizanteVO subTipoCotizanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        stm.setIntAtName("vigente", subTipoCotizanteVO.getVigente());
    }

    /**
     * Returns every row whose VIGENTE and EXTRANJERIA both equal the search VO's values, each in a
     * new VO, or an empty list when none match; other fields of the search VO are ignored.
     */
    public Collection<SubTipoCotizanteVO> findconsultarSubTipoCotizantesExtranjeriaVigente(SubTipoCotizanteVO subTipoCotizanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        Collection<SubTipoCotizanteVO> subTipoCotizanteVOFound = new ArrayList<SubTipoCotizanteVO>();

        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARSUBTIPOCOTIZANTESEXTRANJERIAVIGENTE);
            bindSelectStatementconsultarSubTipoCotizantesExtranjeriaVigente(ps, subTipoCotizanteVO);
            rst = ps.executeQuery();
            while (rst.next()) {
                SubTipoCotizanteVO subTipoCotizanteVOElement = new SubTipoCotizanteVO();

                buildVOForSelects(rst, subTipoCotizanteVOElement);
                subTipoCotizanteVOFound.add(subTipoCotizanteVOElement);
            }

            logger.debug("[OracleSubTipoCotizanteDAO.findconsultarSubTipoCotizantesExtranjeriaVigente(SubTipoCotizanteVO)][" + SQL_SEL_CONSULTARSUBTIPOCOTIZANTESEXTRANJERIAVIGENTE + "]" + "[" + subTipoCotizanteVO + "]");
            return subTipoCotizanteVOFound;
        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleSubTipoCotizanteDAO.findconsultarSubTipoCotizantesExtranjeriaVigente(SubTipoCotizanteVO)][" + SQL_SEL_CONSULTARSUBTIPOCOTIZANTESEXTRANJERIAVIGENTE + "]" + "[" + subTipoCotizanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
    }

    /**
     * Both filter values are unboxed to int, so the search VO needs non-null vigente and
     * extranjeria; a NULL column never satisfies an equality test, so rows with NULL in either
     * column are never returned.
     */
    private void bindSelectStatementconsultarSubTipoCotizantesExtranjeriaVigente(PreparedStatement ps, SubTipoCotizanteVO subTipoCotizanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        stm.setIntAtName("vigente", subTipoCotizanteVO.getVigente());
        stm.setIntAtName("extranjeria", subTipoCotizanteVO.getExtranjeria());
    }

}
