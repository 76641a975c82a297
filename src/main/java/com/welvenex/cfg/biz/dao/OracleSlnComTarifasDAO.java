/*
 * Maps rows of the SOI_SLN_COM_TARIFAS table to and from SlnComTarifasVO objects over a JDBC
 * connection handed to the constructor and passed on to CommonDAO. It offers a single-row insert,
 * a batched insert, an update by primary key, a lookup by primary key, and a lookup by
 * administradora and subsistema. Each public method prepares one of the fixed SQL strings, fills
 * its named parameters through a private bind helper, executes it, and turns result rows back into
 * value objects through buildVOForSelects. Named binding casts every statement to
 * OraclePreparedStatement, so the connection must come from the Oracle driver. Any SQLException
 * becomes a SystemException with the general code; statements and result sets are closed in
 * finally blocks, but the connection is left open.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.SlnComTarifasVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * DAO-> _soi_sln_com_tarifas
 */
public class OracleSlnComTarifasDAO extends CommonDAO {

    /**
     * Shared by all methods: debug lines trace each SQL string and value object after success,
     * error lines are written before an SQLException is wrapped, and warnings record failures
     * while closing.
     */
    private static final Logger logger = Logger.getLogger(OracleSlnComTarifasDAO.class.getName());

    /**
     * The primary key is never bound here; the database fills it from
     * SEQ_SOI_SLN_COM_TARIFAS.nextval, so any id already set in the value object is ignored on
     * insert. The insert methods ask for ID_SOI_SLN_COM_TARIFA as a generated key so the new id
     * can be read back.
     */
    private static final String SQL_INS = "INSERT INTO SOI_SLN_COM_TARIFAS"
            + " (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, TARIFA, ID_SOI_SUBTP_COTIZANTE, ID_SOI_TP_COTIZANTE, ID_SOI_SUBSISTEMA, ID_SOI_ADMINISTRADORA, ID_SOI_SLN_COM_TARIFA)"
            + " VALUES"
            + " (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :tarifa, :idSoiSubtpCotizante, :idSoiTpCotizante, :idSoiSubsistema, :idSoiAdministradora, SEQ_SOI_SLN_COM_TARIFAS.nextval)";

    /**
     * Every column is rewritten, the creation audit columns included, so a null field in the value
     * object stores NULL over the existing value. The row to change is chosen only by
     * ID_SOI_SLN_COM_TARIFA.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_SLN_COM_TARIFAS"
            + " SET"
            + " IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, TARIFA = :tarifa, ID_SOI_SUBTP_COTIZANTE = :idSoiSubtpCotizante, ID_SOI_TP_COTIZANTE = :idSoiTpCotizante, ID_SOI_SUBSISTEMA = :idSoiSubsistema, ID_SOI_ADMINISTRADORA = :idSoiAdministradora"
            + " WHERE"
            + " ID_SOI_SLN_COM_TARIFA = :idSoiSlnComTarifa";

    /**
     * Each column is aliased to a camelCase label, and buildVOForSelects reads values by those
     * labels. Renaming an alias here without changing the mapper breaks the read.
     */
    private static final String SQL_SEL_BY_PK = "SELECT"
            + " SOI_SLN_COM_TARIFAS.IP_MODIFICACION ipModificacion, SOI_SLN_COM_TARIFAS.FECHA_MODIFICACION fechaModificacion, SOI_SLN_COM_TARIFAS.USUARIO_MODIFICACION usuarioModificacion, SOI_SLN_COM_TARIFAS.IP_CREACION ipCreacion, SOI_SLN_COM_TARIFAS.FECHA_CREACION fechaCreacion, SOI_SLN_COM_TARIFAS.USUARIO_CREACION usuarioCreacion, SOI_SLN_COM_TARIFAS.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SLN_COM_TARIFAS.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SLN_COM_TARIFAS.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SLN_COM_TARIFAS.VIGENTE vigente, SOI_SLN_COM_TARIFAS.TARIFA tarifa, SOI_SLN_COM_TARIFAS.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_SLN_COM_TARIFAS.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_SLN_COM_TARIFAS.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_SLN_COM_TARIFAS.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_SLN_COM_TARIFAS.ID_SOI_SLN_COM_TARIFA idSoiSlnComTarifa"
            + " FROM"
            + " SOI_SLN_COM_TARIFAS"
            + " WHERE"
            + " SOI_SLN_COM_TARIFAS.ID_SOI_SLN_COM_TARIFA = :idSoiSlnComTarifa ";

    /**
     * Uses the same column list and aliases as SQL_SEL_BY_PK so that buildVOForSelects can map its
     * rows too. Rows must match both the administradora and the subsistema, not the administradora
     * alone.
     */
    private static final String SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA = "SELECT"
            + " SOI_SLN_COM_TARIFAS.IP_MODIFICACION ipModificacion, SOI_SLN_COM_TARIFAS.FECHA_MODIFICACION fechaModificacion, SOI_SLN_COM_TARIFAS.USUARIO_MODIFICACION usuarioModificacion, SOI_SLN_COM_TARIFAS.IP_CREACION ipCreacion, SOI_SLN_COM_TARIFAS.FECHA_CREACION fechaCreacion, SOI_SLN_COM_TARIFAS.USUARIO_CREACION usuarioCreacion, SOI_SLN_COM_TARIFAS.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SLN_COM_TARIFAS.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SLN_COM_TARIFAS.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SLN_COM_TARIFAS.VIGENTE vigente, SOI_SLN_COM_TARIFAS.TARIFA tarifa, SOI_SLN_COM_TARIFAS.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_SLN_COM_TARIFAS.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_SLN_COM_TARIFAS.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_SLN_COM_TARIFAS.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_SLN_COM_TARIFAS.ID_SOI_SLN_COM_TARIFA idSoiSlnComTarifa FROM SOI_SLN_COM_TARIFAS WHERE SOI_SLN_COM_TARIFAS.ID_SOI_ADMINISTRADORA = :idSoiAdministradora AND SOI_SLN_COM_TARIFAS.ID_SOI_SUBSISTEMA = :idSoiSubsistema ";

    /**
     * Constructor
     *
     * @param conn
     *            Conexión
     */
    public OracleSlnComTarifasDAO(Connection conn) {
	// The connection is kept by CommonDAO, and each method later fetches it with getConnection.
	super(conn);
    }

    /**
     * Binds all 15 named parameters of SQL_INS, everything except the key. A null field is bound
     * as a typed NULL; otherwise strings are upper-cased, Calendar values become SQL timestamps,
     * and numbers are bound as is. The cast throws ClassCastException if the statement does not
     * come from the Oracle driver.
     */
    private void bindInsertStatementValues(PreparedStatement ps, SlnComTarifasVO slnComTarifasVO) throws SQLException {
	OraclePreparedStatement stm = (OraclePreparedStatement) ps;

	if (slnComTarifasVO.getIpModificacion() != null) {
	    // toUpperCase uses the JVM default locale, so "abc" is stored as "ABC". Values read back
	    // later keep that stored casing.
	    stm.setStringAtName("ipModificacion", slnComTarifasVO.getIpModificacion().toUpperCase());
	} else {
	    stm.setNullAtName("ipModificacion", Types.VARCHAR);
	}
	if (slnComTarifasVO.getFechaModificacion() != null) {
	    stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(slnComTarifasVO.getFechaModificacion()));
	} else {
	    stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
	}
	if (slnComTarifasVO.getUsuarioModificacion() != null) {
	    stm.setStringAtName("usuarioModificacion", slnComTarifasVO.getUsuarioModificacion().toUpperCase());
	} else {
	    stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
	}
	if (slnComTarifasVO.getIpCreacion() != null) {
	    stm.setStringAtName("ipCreacion", slnComTarifasVO.getIpCreacion().toUpperCase());
	} else {
	    stm.setNullAtName("ipCreacion", Types.VARCHAR);
	}
	if (slnComTarifasVO.getFechaCreacion() != null) {
	    stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(slnComTarifasVO.getFechaCreacion()));
	} else {
	    stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
	}
	if (slnComTarifasVO.getUsuarioCreacion() != null) {
	    stm.setStringAtName("usuarioCreacion", slnComTarifasVO.getUsuarioCreacion().toUpperCase());
	} else {
	    stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
	}
	if (slnComTarifasVO.getCausaFinVigencia() != null) {
	    stm.setStringAtName("causaFinVigencia", slnComTarifasVO.getCausaFinVigencia().toUpperCase());
	} else {
	    stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
	}
	if (slnComTarifasVO.getFechaFinVigencia() != null) {
	    stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(slnComTarifasVO.getFechaFinVigencia()));
	} else {
	    stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	}
	if (slnComTarifasVO.getFechaInicioVigencia() != null) {
	    stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(slnComTarifasVO.getFechaInicioVigencia()));
	} else {
	    stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
	}
	if (slnComTarifasVO.getVigente() != null) {
	    // The getter is checked for null, so it returns a wrapper object; once it is known to be
	    // non-null it is unboxed to int for the bind.
	    stm.setIntAtName("vigente", slnComTarifasVO.getVigente());
	} else {
	    stm.setNullAtName("vigente", Types.NUMERIC);
	}
	if (slnComTarifasVO.getTarifa() != null) {
	    // Bound as BigDecimal so the rate keeps its exact decimal value instead of passing through
	    // a floating-point type.
	    stm.setBigDecimalAtName("tarifa", slnComTarifasVO.getTarifa());
	} else {
	    stm.setNullAtName("tarifa", Types.NUMERIC);
	}
	if (slnComTarifasVO.getIdSoiSubtpCotizante() != null) {
	    stm.setIntAtName("idSoiSubtpCotizante", slnComTarifasVO.getIdSoiSubtpCotizante());
	} else {
	    stm.setNullAtName("idSoiSubtpCotizante", Types.NUMERIC);
	}
	if (slnComTarifasVO.getIdSoiTpCotizante() != null) {
	    stm.setIntAtName("idSoiTpCotizante", slnComTarifasVO.getIdSoiTpCotizante());
	} else {
	    stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
	}
	if (slnComTarifasVO.getIdSoiSubsistema() != null) {
	    stm.setIntAtName("idSoiSubsistema", slnComTarifasVO.getIdSoiSubsistema());
	} else {
	    stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
	}
	if (slnComTarifasVO.getIdSoiAdministradora() != null) {
	    stm.setIntAtName("idSoiAdministradora", slnComTarifasVO.getIdSoiAdministradora());
	} else {
	    stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
	}
    }

    /**
     * Follows the same null and upper-case rules as the insert binder, then also binds the primary
     * key that the WHERE clause of SQL_UPD_BY_PK needs.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, SlnComTarifasVO slnComTarifasVO) throws SQLException {
	OraclePreparedStatement stm = (OraclePreparedStatement) ps;
	if (slnComTarifasVO.getIpModificacion() != null) {
	    stm.setStringAtName("ipModificacion", slnComTarifasVO.getIpModificacion().toUpperCase());
	} else {
	    stm.setNullAtName("ipModificacion", Types.VARCHAR);
	}
	if (slnComTarifasVO.getFechaModificacion() != null) {
	    stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(slnComTarifasVO.getFechaModificacion()));
	} else {
	    stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
	}
	if (slnComTarifasVO.getUsuarioModificacion() != null) {
	    stm.setStringAtName("usuarioModificacion", slnComTarifasVO.getUsuarioModificacion().toUpperCase());
	} else {
	    stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
	}
	if (slnComTarifasVO.getIpCreacion() != null) {
	    stm.setStringAtName("ipCreacion", slnComTarifasVO.getIpCreacion().toUpperCase());
	} else {
	    stm.setNullAtName("ipCreacion", Types.VARCHAR);
	}
	if (slnComTarifasVO.getFechaCreacion() != null) {
	    stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(slnComTarifasVO.getFechaCreacion()));
	} else {
	    stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
	}
	if (slnComTarifasVO.getUsuarioCreacion() != null) {
	    stm.setStringAtName("usuarioCreacion", slnComTarifasVO.getUsuarioCreacion().toUpperCase());
	} else {
	    stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
	}
	if (slnComTarifasVO.getCausaFinVigencia() != null) {
	    stm.setStringAtName("causaFinVigencia", slnComTarifasVO.getCausaFinVigencia().toUpperCase());
	} else {
	    stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
	}
	if (slnComTarifasVO.getFechaFinVigencia() != null) {
	    stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(slnComTarifasVO.getFechaFinVigencia()));
	} else {
	    stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	}
	if (slnComTarifasVO.getFechaInicioVigencia() != null) {
	    stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(slnComTarifasVO.getFechaInicioVigencia()));
	} else {
	    stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
	}
	if (slnComTarifasVO.getVigente() != null) {
	    stm.setIntAtName("vigente", slnComTarifasVO.getVigente());
	} else {
	    stm.setNullAtName("vigente", Types.NUMERIC);
	}
	if (slnComTarifasVO.getTarifa() != null) {
	    stm.setBigDecimalAtName("tarifa", slnComTarifasVO.getTarifa());
	} else {
	    stm.setNullAtName("tarifa", Types.NUMERIC);
	}
	if (slnComTarifasVO.getIdSoiSubtpCotizante() != null) {
	    stm.setIntAtName("idSoiSubtpCotizante", slnComTarifasVO.getIdSoiSubtpCotizante());
	} else {
	    stm.setNullAtName("idSoiSubtpCotizante", Types.NUMERIC);
	}
	if (slnComTarifasVO.getIdSoiTpCotizante() != null) {
	    stm.setIntAtName("idSoiTpCotizante", slnComTarifasVO.getIdSoiTpCotizante());
	} else {
	    stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
	}
	if (slnComTarifasVO.getIdSoiSubsistema() != null) {
	    stm.setIntAtName("idSoiSubsistema", slnComTarifasVO.getIdSoiSubsistema());
	} else {
	    stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
	}
	if (slnComTarifasVO.getIdSoiAdministradora() != null) {
	    stm.setIntAtName("idSoiAdministradora", slnComTarifasVO.getIdSoiAdministradora());
	} else {
	    stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
	}
	// A null key is bound as NULL, and ID_SOI_SLN_COM_TARIFA = NULL is never true in SQL, so such
	// an update changes no row and raises no error.
	if (slnComTarifasVO.getIdSoiSlnComTarifa() != null) {
	    stm.setLongAtName("idSoiSlnComTarifa", slnComTarifasVO.getIdSoiSlnComTarifa());
	} else {
	    stm.setNullAtName("idSoiSlnComTarifa", Types.NUMERIC);
	}
    }

    /**
     * Binds only the key. The id must be set: it is unboxed to long here, so a null id fails with
     * a NullPointerException before the query runs, and that exception is not wrapped as a
     * SystemException.
     */
    private void bindSelectStatementValues(PreparedStatement ps, SlnComTarifasVO slnComTarifasVO) throws SQLException {
	OraclePreparedStatement stm = (OraclePreparedStatement) ps;
	stm.setLongAtName("idSoiSlnComTarifa", (slnComTarifasVO.getIdSoiSlnComTarifa()));
    }

    /**
     * Fills an existing value object from the current result-set row, reading columns by their
     * alias labels. String, timestamp and tarifa values are set only when the column is non-null,
     * so SQL NULL leaves the object's field untouched. Strings are returned as stored, which after
     * a write through this class means upper case.
     */
    private void buildVOForSelects(ResultSet rst, SlnComTarifasVO slnComTarifasVO) throws SQLException {
	if (rst.getString("ipModificacion") != null) {
	    slnComTarifasVO.setIpModificacion(rst.getString("ipModificacion"));
	}
	if (rst.getTimestamp("fechaModificacion") != null) {
	    slnComTarifasVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
	}
	if (rst.getString("usuarioModificacion") != null) {
	    slnComTarifasVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
	}
	if (rst.getString("ipCreacion") != null) {
	    slnComTarifasVO.setIpCreacion(rst.getString("ipCreacion"));
	}
	if (rst.getTimestamp("fechaCreacion") != null) {
	    slnComTarifasVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
	}
	if (rst.getString("usuarioCreacion") != null) {
	    slnComTarifasVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
	}
	if (rst.getString("causaFinVigencia") != null) {
	    slnComTarifasVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
	}
	if (rst.getTimestamp("fechaFinVigencia") != null) {
	    slnComTarifasVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
	}
	if (rst.getTimestamp("fechaInicioVigencia") != null) {
	    slnComTarifasVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
	}
	// getInt returns 0 for SQL NULL, so a NULL vigente comes back as 0 and not as null. The same
	// holds for the id columns below.
	slnComTarifasVO.setVigente(rst.getInt("vigente"));
	if (rst.getBigDecimal("tarifa") != null) {
	    slnComTarifasVO.setTarifa(rst.getBigDecimal("tarifa"));
	}
	slnComTarifasVO.setIdSoiSubtpCotizante(rst.getInt("idSoiSubtpCotizante"));
	slnComTarifasVO.setIdSoiTpCotizante(rst.getInt("idSoiTpCotizante"));
	slnComTarifasVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
	slnComTarifasVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
	// The key is read with getLong to match the long binding used for it in the update and select
	// binders.
	slnComTarifasVO.setIdSoiSlnComTarifa(rst.getLong("idSoiSlnComTarifa"));
    }

    /**
     * Permite insertar un elemento en la BD.
     *
     * @param slnComTarifasVO
     *            El objeto que se insertará.
     * @return Objeto que se acaba de insertar con su llave primaria.
     * @throws ApplicationException
     *             En caso ocurrir una excepción.
     */
    public SlnComTarifasVO insertar(SlnComTarifasVO slnComTarifasVO) throws ApplicationException {

	// Kept outside the try block so that the finally block can close whatever was opened before a
	// failure.
	PreparedStatement ps = null;
	ResultSet rst = null;

	try {
	    Connection conn = this.getConnection();
	    // The second argument names the column whose value getGeneratedKeys returns, which here is
	    // the number the sequence assigned to the new row.
	    ps = conn.prepareStatement(SQL_INS, new String[] {
		    "ID_SOI_SLN_COM_TARIFA"
	    });
	    bindInsertStatementValues(ps, slnComTarifasVO);
	    ps.executeUpdate();

	    rst = ps.getGeneratedKeys();
	    // If the driver returns no key row, the object keeps whatever id it already had.
	    if (rst.next()) {
		// The caller's own object is given the new key and then returned, so the argument and the
		// result are the same instance.
		slnComTarifasVO.setIdSoiSlnComTarifa((rst.getLong(1)));
	    }

	    // This debug line is written only after the insert succeeds and includes the object's
	    // toString.
	    logger.debug("[OracleSlnComTarifasDAO.insertar(SlnComTarifasVO)][" + SQL_INS + "][" + slnComTarifasVO + "]");

	    return slnComTarifasVO;
	} catch (SQLException se) {
	    logger.error("[ERROR][OracleSlnComTarifasDAO.insertar(SlnComTarifasVO)][" + SQL_INS + "][" + slnComTarifasVO + "]");
	    // The SQLException is kept as the cause, so driver error details remain available to
	    // whoever handles the SystemException.
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    // A failure while closing is only logged, so it cannot replace the returned value or the
	    // exception already being thrown. The result set is closed before the statement.
	    if (rst != null) {
		try {
		    rst.close();
		} catch (SQLException se) {
		    logger.warn("Excepción al cerrar resultset: ", se);
		}
	    }
	    if (ps != null) {
		try {
		    ps.close();
		} catch (SQLException se) {
		    logger.warn("Excepción al cerrar statement: ", se);
		}
	    }
	}
    }

    /**
     * Permite insertar una colección de registros en lote
     *
     * @param elementCollection
     *            Colección de registros
     * @throws ApplicationException
     *             En caso ocurrir una excepción
     */
    public void insertar(Collection<SlnComTarifasVO> elementCollection) throws ApplicationException {

	// Inserts every element with one statement using Oracle update batching. Generated keys are
	// not read here, so the ids in the given objects are left unchanged.
	OraclePreparedStatement ps = null;

	try {
	    Connection conn = this.getConnection();
	    ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {
		    "ID_SOI_SLN_COM_TARIFA"
	    });

	    // Sets how many executeUpdate calls the driver queues before it sends them, here the size
	    // of the collection, so all rows go in one round trip. Example: with 3 elements the value
	    // is 3, and the third executeUpdate sends all three. Math.max keeps the value at 1 for an
	    // empty collection.
	    ps.setExecuteBatch(Math.max(1, elementCollection.size()));

	    for (SlnComTarifasVO slnComTarifasVO : elementCollection) {
		bindInsertStatementValues(ps, slnComTarifasVO);
		logger.debug("[OracleSlnComTarifasDAO.insertar(Collection<SlnComTarifasVO>)][" + SQL_INS + "][" + slnComTarifasVO + "]");
		// With Oracle update batching this call queues the row until the batch value is reached. A
		// failure caused by any queued row can therefore surface on a later call or on sendBatch.
		ps.executeUpdate();
	    }
	    // Sends any rows still queued. It is needed whenever fewer calls were made than the batch
	    // value.
	    ps.sendBatch();
	} catch (SQLException se) {
	    // Unlike the single-row insert, nothing is logged at error level before the exception is
	    // wrapped.
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    if (ps != null) {
		try {
		    ps.close();
		} catch (SQLException se) {
		    logger.warn("Excepción al cerrar statement: ", se);
		}
	    }
	}
    }

    /**
     * Permite actualizar un registro de la tabla SOI_SLN_COM_TARIFAS a través de su llave primaria
     *
     * @param slnComTarifasVO
     *            El objeto que se actualizará
     * @return Objeto que se ha actualizado
     * @throws ApplicationException
     *             En caso ocurrir una excepción
     */
    public SlnComTarifasVO updateByPK(SlnComTarifasVO slnComTarifasVO) throws ApplicationException {

	// Kept outside the try block so that the finally block can close it.
	PreparedStatement ps = null;

	try {
	    Connection conn = this.getConnection();
	    ps = conn.prepareStatement(SQL_UPD_BY_PK);
	    bindUpdateStatementValues(ps, slnComTarifasVO);
	    // The affected-row count is ignored, so a key that matches no row returns normally with
	    // the object unchanged.
	    ps.executeUpdate();

	    logger.debug("[OracleSlnComTarifasDAO.updateByPK(SlnComTarifasVO)][" + SQL_UPD_BY_PK + "][" + slnComTarifasVO + "]");

	    // Returns the caller's object as given, without reading the row back. Its strings keep
	    // their original casing even though the database stores them upper-cased.
	    return slnComTarifasVO;
	} catch (SQLException se) {
	    logger.error("[ERROR][OracleSlnComTarifasDAO.updateByPK(SlnComTarifasVO)][" + SQL_UPD_BY_PK + "][" + slnComTarifasVO + "]");
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    if (ps != null) {
		try {
		    ps.close();
		} catch (SQLException se) {
		    logger.warn("Excepción al cerrar statement: ", se);
		}
	    }
	}
    }

    /**
     * Permite encontrar un registro de la tabla SOI_SLN_COM_TARIFAS a través de su llave primaria
     *
     * @param slnComTarifasVO
     *            Objeto con llaves primarias cargadas
     * @return El objeto encontrado o null si no lo encuentra
     * @throws ApplicationException
     *             En caso ocurrir una excepción
     */
    public SlnComTarifasVO findByPk(SlnComTarifasVO slnComTarifasVO) throws ApplicationException {
	// Kept outside the try block so that the finally block can close them.
	PreparedStatement ps = null;
	ResultSet rst = null;
	// Stays null when no row matches, which is how the caller tells "not found" apart from a
	// result.
	SlnComTarifasVO slnComTarifasVOFound = null;

	try {
	    Connection conn = this.getConnection();
	    ps = conn.prepareStatement(SQL_SEL_BY_PK);
	    bindSelectStatementValues(ps, slnComTarifasVO);

	    rst = ps.executeQuery();
	    // Only the first row is read; a lookup on the primary key returns at most one row.
	    if (rst.next()) {
		// A fresh object receives the row, so the argument is only used as the source of the key
		// and is never filled.
		slnComTarifasVOFound = new SlnComTarifasVO();
		buildVOForSelects(rst, slnComTarifasVOFound);
	    }

	    logger.debug("[OracleSlnComTarifasDAO.findByPk(SlnComTarifasVO)][" + SQL_SEL_BY_PK + "][" + slnComTarifasVO + "]");

	    return slnComTarifasVOFound;
	} catch (SQLException se) {
	    logger.error("[ERROR][OracleSlnComTarifasDAO.findByPk(SlnComTarifasVO)][" + SQL_SEL_BY_PK + "][" + slnComTarifasVO + "]");
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    if (rst != null) {
		try {
		    rst.close();
		} catch (SQLException se) {
		    // The throwable is passed as the log message itself, so it is written through its
		    // string form.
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

    /**
     * Método que encuentra los registros de la tabla SOI_SLN_COM_TARIFAS a través de los atributos idSoiAdministradora,
     * idSoiSubsistema
     *
     * @param slnComTarifasVO
     *            Objeto con atributos cargados
     * @return La colección de registros encontrados
     * @throws ApplicationException
     *             En caso ocurrir una excepción
     */
    public Collection<SlnComTarifasVO> findConsultarRegistrosPorIdSoiAdministradora(SlnComTarifasVO slnComTarifasVO)
	    throws ApplicationException {
	// Kept outside the try block so that the finally block can close them.
	PreparedStatement ps = null;
	ResultSet rst = null;
	// Created before the query runs, so a search with no matches returns an empty list and never
	// null.
	Collection<SlnComTarifasVO> slnComTarifasVOFound = new ArrayList<>();

	try {
	    Connection conn = this.getConnection();
	    ps = conn.prepareStatement(SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA);
	    bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(ps, slnComTarifasVO);

	    rst = ps.executeQuery();
	    // Each row becomes a new object. There is no ORDER BY, so the order of the list is
	    // whatever order the database returns.
	    while (rst.next()) {
		SlnComTarifasVO slnComTarifasVOElement = new SlnComTarifasVO();
		buildVOForSelects(rst, slnComTarifasVOElement);
		slnComTarifasVOFound.add(slnComTarifasVOElement);
	    }

	    logger.debug(
		    "[OracleSlnComTarifasDAO.findConsultarRegistrosPorIdSoiAdministradora(SlnComTarifasVO)][" + SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA + "][" + slnComTarifasVO + "]");

	    return slnComTarifasVOFound;
	} catch (SQLException se) {
	    logger.error("[ERROR][OracleSlnComTarifasDAO.findConsultarRegistrosPorIdSoiAdministradora(SlnComTarifasVO)][" + SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA + "][" + slnComTarifasVO + "]");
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

    /**
     * Binds both filters of SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA. Both ids must be
     * non-null, because each is unboxed to int and a null value throws NullPointerException before
     * the query runs.
     */
    private void bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(PreparedStatement ps, SlnComTarifasVO slnComTarifasVO) throws SQLException {
	OraclePreparedStatement stm = (OraclePreparedStatement) ps;
	stm.setIntAtName("idSoiAdministradora", (slnComTarifasVO.getIdSoiAdministradora()));
	stm.setIntAtName("idSoiSubsistema", (slnComTarifasVO.getIdSoiSubsistema()));
    }

}
