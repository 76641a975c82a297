/*
 * Maps rows of table SOI_PEN_OBLG_APORTANTE to and from PenOblgAportanteVO through JDBC statements
 * that use Oracle named parameters, on a connection handed to the base class. Each public method
 * prepares one of the SQL constants, fills its :name placeholders through a matching private bind
 * method, and runs it. Read methods turn each row into a new value object through
 * buildVOForSelects. Every SQLException is logged and rethrown as a SystemException. Result sets
 * and statements are closed in finally blocks, but the connection is left open.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.PenOblgAportanteVO;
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
 * The only state is the connection kept by CommonDAO. Each method fetches it with getConnection
 * and never closes or commits it, so its lifetime and transaction belong to whoever built the DAO.
 */
public class OraclePenOblgAportanteDAO extends CommonDAO {

	/**
	 * Debug lines written after each statement hold the full SQL text and the VO's toString, so
	 * turning on debug puts row contents in the log.
	 */
	private static final Logger logger = Logger.getLogger(OraclePenOblgAportanteDAO.class.getName());
	
	
	public OraclePenOblgAportanteDAO(Connection conn) {
		super(conn);
	}	

	/**
	 * The primary key is not bound but taken from SEQ_SOI_PEN_OBLG_APORTANTE.NEXTVAL inside the
	 * statement, which is why bindInsertStatementValues sets thirteen names and leaves out
	 * idSoiPenOblgAportante. Each :name here must match a string passed to a setXxxAtName call
	 * exactly, or binding fails at run time.
	 */
	private static final String SQL_INS = 
	"INSERT INTO SOI_PEN_OBLG_APORTANTE (IP_MODIFICACION, " +
	"FECHA_MODIFICACION, USUARIO_MODIFICACION, " +
	"IP_CREACION, FECHA_CREACION, USUARIO_CREACION, " +
	"CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, " +
	"FECHA_INICIO_VIGENCIA, VIGENTE, TP_OBLIGATORIEDAD, " +
	"ID_SOI_PEN_SUBSISTEMA, ID_SOI_APORTANTE, " +
	"ID_SOI_PEN_OBLG_APORTANTE) VALUES " +
	"(:ipModificacion, :fechaModificacion, :usuarioModificacion, " +
	":ipCreacion, :fechaCreacion, :usuarioCreacion, " +
	":causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, " +
	":vigente, :tpObligatoriedad, :idSoiPenSubsistema, " +
	":idSoiAportante, SEQ_SOI_PEN_OBLG_APORTANTE.NEXTVAL)";


	
/**
 * Every column is rewritten, the creation audit columns too, so a VO that lacks fechaCreacion,
 * usuarioCreacion or ipCreacion sets those columns to NULL. Callers should load the row first, or
 * carry its current values, before updating.
 */
private static final String SQL_UPD_BY_PK = "UPDATE SOI_PEN_OBLG_APORTANTE SET IP_MODIFICACION = :ipModificacion, " +
	"FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, " +
	"IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, " +
	"USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, " +
	"FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, " +
	"VIGENTE = :vigente, TP_OBLIGATORIEDAD = :tpObligatoriedad, " +
	"ID_SOI_PEN_SUBSISTEMA = :idSoiPenSubsistema, ID_SOI_APORTANTE = :idSoiAportante " +
	"WHERE ID_SOI_PEN_OBLG_APORTANTE = :idSoiPenOblgAportante";


	
/**
 * The camelCase aliases are the labels buildVOForSelects reads. Oracle stores unquoted aliases in
 * upper case, and the lookup still works because JDBC matches column labels without regard to
 * case.
 */
private static final String SQL_SEL_BY_PK = "SELECT SOI_PEN_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, " +
	"SOI_PEN_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, " +
	"SOI_PEN_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, " +
	"SOI_PEN_OBLG_APORTANTE.IP_CREACION ipCreacion, " +
	"SOI_PEN_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, " +
	"SOI_PEN_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, " +
	"SOI_PEN_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
	"SOI_PEN_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
	"SOI_PEN_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
	"SOI_PEN_OBLG_APORTANTE.VIGENTE vigente, SOI_PEN_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, " +
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema, " +
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, " +
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_OBLG_APORTANTE idSoiPenOblgAportante " +
	"FROM SOI_PEN_OBLG_APORTANTE WHERE " +
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_OBLG_APORTANTE = :idSoiPenOblgAportante ";
	
	/**
	 * Uses the same select list and aliases as SQL_SEL_BY_PK so that buildVOForSelects can map its
	 * rows. Only the filter differs, and its placeholder is the upper-case :VIGENTE, which the
	 * binder must use as written.
	 */
	private static final String SQL_SEL_CONSULTARPENOBLAPORTANTESVIGENTES = "SELECT SOI_PEN_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, " + 
	"SOI_PEN_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, " + 
	"SOI_PEN_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, " + 
	"SOI_PEN_OBLG_APORTANTE.IP_CREACION ipCreacion, " + 
	"SOI_PEN_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, " + 
	"SOI_PEN_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, " + 
	"SOI_PEN_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, " + 
	"SOI_PEN_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, " + 
	"SOI_PEN_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + 
	"SOI_PEN_OBLG_APORTANTE.VIGENTE vigente, SOI_PEN_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, " + 
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema, " + 
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, " + 
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_OBLG_APORTANTE idSoiPenOblgAportante " + 
	"FROM SOI_PEN_OBLG_APORTANTE WHERE " + 
	"SOI_PEN_OBLG_APORTANTE.VIGENTE = :VIGENTE ";
	
	
	/**
	 * Filters on both the contributor id and VIGENTE, and the upper-case placeholder names are
	 * bound by bindSelectStatementporAportanteVigencia. Any number of rows may come back.
	 */
	private static final String SQL_SEL_PORAPORTANTEVIGENCIA = "SELECT SOI_PEN_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, " + 
	"SOI_PEN_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, " + 
	"SOI_PEN_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, " + 
	"SOI_PEN_OBLG_APORTANTE.IP_CREACION ipCreacion, " + 
	"SOI_PEN_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, " + 
	"SOI_PEN_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, " + 
	"SOI_PEN_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, " + 
	"SOI_PEN_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, " + 
	"SOI_PEN_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + 
	"SOI_PEN_OBLG_APORTANTE.VIGENTE vigente, SOI_PEN_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, " + 
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema, " + 
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, " + 
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_PEN_OBLG_APORTANTE idSoiPenOblgAportante " + 
	"FROM SOI_PEN_OBLG_APORTANTE WHERE " + 
	"SOI_PEN_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE " + 
	"AND SOI_PEN_OBLG_APORTANTE.VIGENTE = :VIGENTE ";

	
	/**
	 * Binds each VO property to its named placeholder in SQL_INS. A null property becomes an SQL
	 * NULL of the column's JDBC type, and a non-null String is stored in upper case.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PenOblgAportanteVO penOblgAportanteVO)
		throws SQLException {
	// Named binding through setXxxAtName exists only on the Oracle driver's statement type, so a
	// statement of any other class makes this cast throw ClassCastException.
	OraclePreparedStatement stm = (OraclePreparedStatement) ps;
	
	// Text is upper-cased before storage, while reads return the stored text unchanged. A value
	// written as "user1" therefore comes back as "USER1".
	if (penOblgAportanteVO.getIpModificacion() != null) {
		stm.setStringAtName("ipModificacion", penOblgAportanteVO.getIpModificacion().toUpperCase());
	} else {
		stm.setNullAtName("ipModificacion", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getFechaModificacion() != null) {				
		// The Calendar is turned into a java.sql.Timestamp, so the time of day is stored along
		// with the date.
		stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(penOblgAportanteVO.getFechaModificacion()));
	} else {
		stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
	}
	if (penOblgAportanteVO.getUsuarioModificacion() != null) {
		stm.setStringAtName("usuarioModificacion", penOblgAportanteVO.getUsuarioModificacion().toUpperCase());
	} else {
		stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getIpCreacion() != null) {
		stm.setStringAtName("ipCreacion", penOblgAportanteVO.getIpCreacion().toUpperCase());
	} else {
		stm.setNullAtName("ipCreacion", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getFechaCreacion() != null) {				
		stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(penOblgAportanteVO.getFechaCreacion()));
	} else {
		stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
	}
	if (penOblgAportanteVO.getUsuarioCreacion() != null) {
		stm.setStringAtName("usuarioCreacion", penOblgAportanteVO.getUsuarioCreacion().toUpperCase());
	} else {
		stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getCausaFinVigencia() != null) {
		stm.setStringAtName("causaFinVigencia", penOblgAportanteVO.getCausaFinVigencia().toUpperCase());
	} else {
		stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getFechaFinVigencia() != null) {				
		stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(penOblgAportanteVO.getFechaFinVigencia()));
	} else {
		stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	}
	if (penOblgAportanteVO.getFechaInicioVigencia() != null) {				
		stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(penOblgAportanteVO.getFechaInicioVigencia()));
	} else {
		stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
	}
	// The null check comes first because setIntAtName takes a primitive and unboxing a null
	// Integer would throw NullPointerException.
	if (penOblgAportanteVO.getVigente() != null) {
		stm.setIntAtName("vigente", penOblgAportanteVO.getVigente());
	} else {
		stm.setNullAtName("vigente", Types.NUMERIC);
	}
	if (penOblgAportanteVO.getTpObligatoriedad() != null) {
		stm.setStringAtName("tpObligatoriedad", penOblgAportanteVO.getTpObligatoriedad().toUpperCase());
	} else {
		stm.setNullAtName("tpObligatoriedad", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getIdSoiPenSubsistema() != null) {
		stm.setIntAtName("idSoiPenSubsistema", penOblgAportanteVO.getIdSoiPenSubsistema());
	} else {
		stm.setNullAtName("idSoiPenSubsistema", Types.NUMERIC);
	}
	// The contributor id is bound as a long, while idSoiPenSubsistema and vigente above are bound
	// as int. This matches the getters' types used by the other binders.
	if (penOblgAportanteVO.getIdSoiAportante() != null) {
		stm.setLongAtName("idSoiAportante", penOblgAportanteVO.getIdSoiAportante());
	} else {
		stm.setNullAtName("idSoiAportante", Types.NUMERIC);
	}
}

/**
 * Binds the same thirteen values as the insert binder, with the same upper-casing and null rules,
 * and then binds the key used by the WHERE clause.
 */
private void bindUpdateStatementValues(PreparedStatement ps, PenOblgAportanteVO penOblgAportanteVO)
		throws SQLException {
	OraclePreparedStatement stm =  (OraclePreparedStatement) ps;
	
	if (penOblgAportanteVO.getIpModificacion() != null) {
		stm.setStringAtName("ipModificacion", penOblgAportanteVO.getIpModificacion().toUpperCase());
	} else {
		stm.setNullAtName("ipModificacion", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getFechaModificacion() != null) {				
		stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(penOblgAportanteVO.getFechaModificacion()));
	} else {
		stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
	}
	if (penOblgAportanteVO.getUsuarioModificacion() != null) {
		stm.setStringAtName("usuarioModificacion", penOblgAportanteVO.getUsuarioModificacion().toUpperCase());
	} else {
		stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getIpCreacion() != null) {
		stm.setStringAtName("ipCreacion", penOblgAportanteVO.getIpCreacion().toUpperCase());
	} else {
		stm.setNullAtName("ipCreacion", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getFechaCreacion() != null) {				
		stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(penOblgAportanteVO.getFechaCreacion()));
	} else {
		stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
	}
	if (penOblgAportanteVO.getUsuarioCreacion() != null) {
		stm.setStringAtName("usuarioCreacion", penOblgAportanteVO.getUsuarioCreacion().toUpperCase());
	} else {
		stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getCausaFinVigencia() != null) {
		stm.setStringAtName("causaFinVigencia", penOblgAportanteVO.getCausaFinVigencia().toUpperCase());
	} else {
		stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getFechaFinVigencia() != null) {				
		stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(penOblgAportanteVO.getFechaFinVigencia()));
	} else {
		stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
	}
	if (penOblgAportanteVO.getFechaInicioVigencia() != null) {				
		stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(penOblgAportanteVO.getFechaInicioVigencia()));
	} else {
		stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
	}
	if (penOblgAportanteVO.getVigente() != null) {
		stm.setIntAtName("vigente", penOblgAportanteVO.getVigente());
	} else {
		stm.setNullAtName("vigente", Types.NUMERIC);
	}
	if (penOblgAportanteVO.getTpObligatoriedad() != null) {
		stm.setStringAtName("tpObligatoriedad", penOblgAportanteVO.getTpObligatoriedad().toUpperCase());
	} else {
		stm.setNullAtName("tpObligatoriedad", Types.VARCHAR);
	}
	if (penOblgAportanteVO.getIdSoiPenSubsistema() != null) {
		stm.setIntAtName("idSoiPenSubsistema", penOblgAportanteVO.getIdSoiPenSubsistema());
	} else {
		stm.setNullAtName("idSoiPenSubsistema", Types.NUMERIC);
	}
	if (penOblgAportanteVO.getIdSoiAportante() != null) {
		stm.setLongAtName("idSoiAportante", penOblgAportanteVO.getIdSoiAportante());
	} else {
		stm.setNullAtName("idSoiAportante", Types.NUMERIC);
	}
	// When the key is null, the WHERE clause compares with NULL, which matches no row.
	// executeUpdate then changes zero rows and raises no error.
	if (penOblgAportanteVO.getIdSoiPenOblgAportante() != null) {
		stm.setLongAtName("idSoiPenOblgAportante", penOblgAportanteVO.getIdSoiPenOblgAportante());
	} else {
		stm.setNullAtName("idSoiPenOblgAportante", Types.NUMERIC);
	}
}

/**
 * Binds only the key for SQL_SEL_BY_PK.
 */
private void bindSelectStatementValues(PreparedStatement ps, PenOblgAportanteVO penOblgAportanteVO)
		throws SQLException {
	OraclePreparedStatement stm =  (OraclePreparedStatement) ps;
	
	// The Long id is unboxed, so the caller must set idSoiPenOblgAportante. A null id throws
	// NullPointerException before the query runs.
	stm.setLongAtName("idSoiPenOblgAportante", penOblgAportanteVO.getIdSoiPenOblgAportante()); 
}

/**
 * Copies the current row of rst into the given VO by alias. Text and timestamp columns that are
 * NULL leave the VO's field as it was. The caller must already have moved the cursor onto a row
 * with next().
 */
private void buildVOForSelects(ResultSet rst, PenOblgAportanteVO penOblgAportanteVO)
		throws SQLException {
	// Each column is read twice, once to test for null and once to copy, so the VO setter is never
	// called with null.
	if (rst.getString("ipModificacion") != null) {
		penOblgAportanteVO.setIpModificacion(rst.getString("ipModificacion"));
	}
	if (rst.getTimestamp("fechaModificacion") != null) {
		penOblgAportanteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
	}
	if (rst.getString("usuarioModificacion") != null) {
		penOblgAportanteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
	}
	if (rst.getString("ipCreacion") != null) {
		penOblgAportanteVO.setIpCreacion(rst.getString("ipCreacion"));
	}
	if (rst.getTimestamp("fechaCreacion") != null) {
		penOblgAportanteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
	}
	if (rst.getString("usuarioCreacion") != null) {
		penOblgAportanteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
	}
	if (rst.getString("causaFinVigencia") != null) {
		penOblgAportanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
	}
	if (rst.getTimestamp("fechaFinVigencia") != null) {
		penOblgAportanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
	}
	if (rst.getTimestamp("fechaInicioVigencia") != null) {
		penOblgAportanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
	}
	// getInt returns 0 for an SQL NULL, so a NULL VIGENTE reaches the VO as 0 rather than null.
	// The three id columns below are read the same way.
	penOblgAportanteVO.setVigente(rst.getInt("vigente"));
	if (rst.getString("tpObligatoriedad") != null) {
		penOblgAportanteVO.setTpObligatoriedad(rst.getString("tpObligatoriedad"));
	}
	penOblgAportanteVO.setIdSoiPenSubsistema(rst.getInt("idSoiPenSubsistema"));
	penOblgAportanteVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
	penOblgAportanteVO.setIdSoiPenOblgAportante(rst.getLong("idSoiPenOblgAportante"));
}




	
/**
 * Inserts one row and returns the same VO instance, with idSoiPenOblgAportante set to the key the
 * sequence produced.
 */
public PenOblgAportanteVO insertar(PenOblgAportanteVO penOblgAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
		
			Connection conn = this.getConnection();
			// Naming the key column asks the driver to return the value that NEXTVAL put into
			// ID_SOI_PEN_OBLG_APORTANTE. Without that column name, getGeneratedKeys would not hand
			// back the new id.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PEN_OBLG_APORTANTE"});
			this.bindInsertStatementValues(ps, penOblgAportanteVO);
			ps.executeUpdate();
	
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO's id keeps whatever value it held before
			// the call.
			if (rst.next()) {
				 penOblgAportanteVO.setIdSoiPenOblgAportante(rst.getLong(1));
			}
			logger.debug("[OraclePenOblgAportanteDAO.insertar(PenOblgAportanteVO)]" + "[" + SQL_INS + "]" + "[" + penOblgAportanteVO +  "]");
	
			return penOblgAportanteVO;
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[OraclePenOblgAportanteDAO.insertar(PenOblgAportanteVO)]" + "[" + SQL_INS + "]" + "[" + penOblgAportanteVO +  "]", se);
			// The SQLException is kept as the cause of the SystemException, so the Oracle error
			// code can still be reached through it.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		
		} finally {
			// The result set is closed before its statement. A failure to close is only logged, so
			// it does not replace the value returned or the exception thrown.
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
 * Inserts every VO of the collection using Oracle's own statement batching. In this path the VOs
 * are not given their generated ids. An empty collection prepares the statement, sends an empty
 * batch and closes it.
 */
public void insertar(Collection<PenOblgAportanteVO> elementCollection)
		throws ApplicationException {
	OraclePreparedStatement ps = null;
	
	try {
	
		Connection conn = this.getConnection();
		ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PEN_OBLG_APORTANTE"});
		// Sets Oracle's batch size to the collection size, so every queued row goes out in one
		// round trip. Math.max keeps the value at least 1, the smallest size the driver allows,
		// which matters when the collection is empty.
		ps.setExecuteBatch(Math.max(1, elementCollection.size()));
		
		for (PenOblgAportanteVO penOblgAportanteVO : elementCollection) {
			this.bindInsertStatementValues(ps, penOblgAportanteVO);
			logger.debug("[OraclePenOblgAportanteDAO.insertar(Collection<PenOblgAportanteVO>)]" + "[" + SQL_INS + "]" + "[" + penOblgAportanteVO +  "]");
			// With Oracle batching, executeUpdate queues the bound row and reaches the database
			// only when the queue holds the batch size. For three VOs the batch size is 3, and the
			// third call sends all three rows.
			ps.executeUpdate();
		}
		    
		// Flushes any rows still queued. With the batch size equal to the collection size nothing
		// is normally left, but the flush still guarantees the send.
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
 * Updates the row whose id matches the VO's key and returns the same instance. The count of
 * updated rows is not checked, so a key that matches no row also returns normally.
 */
public  PenOblgAportanteVO updateByPK(PenOblgAportanteVO penOblgAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
	
		try {
		
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			this.bindUpdateStatementValues(ps, penOblgAportanteVO);
			ps.executeUpdate();
			
			logger.debug("[OraclePenOblgAportanteDAO.updateByPK(PenOblgAportanteVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + penOblgAportanteVO +  "]");
	
			return penOblgAportanteVO;
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[OraclePenOblgAportanteDAO.updateByPK(PenOblgAportanteVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + penOblgAportanteVO +  "]", se);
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
 * Looks a row up by idSoiPenOblgAportante. It returns a new VO, or null when no row matches, and
 * the argument VO is used only for its key and for logging.
 */
public PenOblgAportanteVO findByPk(PenOblgAportanteVO penOblgAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
	
		PenOblgAportanteVO penOblgAportanteVOFound = null;
	
		try {
		
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			this.bindSelectStatementValues(ps, penOblgAportanteVO);
			rst = ps.executeQuery();
	
			// Only the first row is read, and any further rows are ignored.
			if (rst.next()) {
				 penOblgAportanteVOFound = new PenOblgAportanteVO();
				 this.buildVOForSelects(rst, penOblgAportanteVOFound);
			}
			logger.debug("[OraclePenOblgAportanteDAO.findByPk(PenOblgAportanteVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + penOblgAportanteVO +  "]");
	
			return penOblgAportanteVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[OraclePenOblgAportanteDAO.findByPk(PenOblgAportanteVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + penOblgAportanteVO +  "]", se);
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
					logger.warn(se );
				}
			}
		}        
}
/**
 * Returns every row whose VIGENTE equals the argument's vigente, each in a new VO. The result is
 * an empty list, not null, when nothing matches.
 */
public Collection<PenOblgAportanteVO> findconsultarPenOblAportantesVigentes(PenOblgAportanteVO penOblgAportanteVO) throws ApplicationException {
	PreparedStatement ps = null;
	ResultSet rst = null;

	Collection<PenOblgAportanteVO> penOblgAportanteVOFound = new ArrayList<PenOblgAportanteVO>();

	try {
	
		Connection conn = this.getConnection();
		ps = conn.prepareStatement(SQL_SEL_CONSULTARPENOBLAPORTANTESVIGENTES);
		this.bindSelectStatementconsultarPenOblAportantesVigentes(ps, penOblgAportanteVO);
		rst = ps.executeQuery();

		// buildVOForSelects fills a new VO for each row, so the list never holds two references to
		// one object.
		while (rst.next()) {
			 PenOblgAportanteVO penOblgAportanteVOElement = new PenOblgAportanteVO();
			 this.buildVOForSelects(rst, penOblgAportanteVOElement);		 	
			 penOblgAportanteVOFound.add(penOblgAportanteVOElement);
		}
		
		logger.debug("[OraclePenOblgAportanteDAO.findconsultarPenOblAportantesVigentes(PenOblgAportanteVO)]" + "[" + SQL_SEL_CONSULTARPENOBLAPORTANTESVIGENTES + "]" + "[" + penOblgAportanteVO +  "]");

		return penOblgAportanteVOFound;

	} catch (SQLException se) {
		logger.error("[ERROR]" + "[OraclePenOblgAportanteDAO.findconsultarPenOblAportantesVigentes(PenOblgAportanteVO)]" + "[" + SQL_SEL_CONSULTARPENOBLAPORTANTESVIGENTES + "]" + "[" + penOblgAportanteVO +  "]", se);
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
				logger.warn(se );
			}
		}
	}        
}




/**
 * Binds vigente to the upper-case :VIGENTE placeholder. The Integer is unboxed, so the caller must
 * set vigente or NullPointerException is thrown.
 */
private void bindSelectStatementconsultarPenOblAportantesVigentes(PreparedStatement ps, PenOblgAportanteVO penOblgAportanteVO)
		throws SQLException {
	OraclePreparedStatement stm =  (OraclePreparedStatement) ps;
	stm.setIntAtName("VIGENTE", penOblgAportanteVO.getVigente());
}

/**
 * Returns the rows that belong to one contributor and have the given VIGENTE value, for example
 * every row with idSoiAportante 42 and vigente 1. The result is empty, never null, when nothing
 * matches.
 */
public Collection<PenOblgAportanteVO> findporAportanteVigencia(PenOblgAportanteVO penOblgAportanteVO) throws ApplicationException {
	PreparedStatement ps = null;
	ResultSet rst = null;

	Collection<PenOblgAportanteVO> penOblgAportanteVOFound = new ArrayList<PenOblgAportanteVO>();

	try {
	
		Connection conn = this.getConnection();
		ps = conn.prepareStatement(SQL_SEL_PORAPORTANTEVIGENCIA);
		this.bindSelectStatementporAportanteVigencia(ps, penOblgAportanteVO);
		rst = ps.executeQuery();

		while (rst.next()) {
			 PenOblgAportanteVO penOblgAportanteVOElement = new PenOblgAportanteVO();
			 this.buildVOForSelects(rst, penOblgAportanteVOElement);		 	
			 penOblgAportanteVOFound.add(penOblgAportanteVOElement);
		}
		
		logger.debug("[OraclePenOblgAportanteDAO.findporAportanteVigencia(PenOblgAportanteVO)]" + "[" + SQL_SEL_PORAPORTANTEVIGENCIA + "]" + "[" + penOblgAportanteVO +  "]");

		return penOblgAportanteVOFound;

	} catch (SQLException se) {
		logger.error("[ERROR]" + "[OraclePenOblgAportanteDAO.findporAportanteVigencia(PenOblgAportanteVO)]" + "[" + SQL_SEL_PORAPORTANTEVIGENCIA + "]" + "[" + penOblgAportanteVO +  "]", se);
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
				logger.warn(se );
			}
		}
	}        
}



/**
 * Both values are unboxed, so idSoiAportante and vigente must both be set on the argument. The
 * names match the upper-case placeholders in SQL_SEL_PORAPORTANTEVIGENCIA.
 */
private void bindSelectStatementporAportanteVigencia(PreparedStatement ps, PenOblgAportanteVO penOblgAportanteVO)
		throws SQLException {
	OraclePreparedStatement stm =  (OraclePreparedStatement) ps;
	stm.setLongAtName("ID_SOI_APORTANTE", penOblgAportanteVO.getIdSoiAportante());
	stm.setIntAtName("VIGENTE", penOblgAportanteVO.getVigente());
}




}
