/*
 * Reads and writes rows of the Oracle table SOI_PEN_TP_PLANILLA through a connection handed to the
 * CommonDAO parent. Inserts and updates run named-parameter SQL filled by private binders. The
 * binders upper-case every text value and bind typed NULLs for missing fields. The single insert
 * lets the sequence create the key and copies it back into the caller's VO. The lookup binds only
 * the key and copies the matching row into a new VO through buildVOForSelects. Each public method
 * opens and closes its own statements, turns SQLException into SystemException, and never commits
 * or closes the connection.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.PenTpPlanillaVO;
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
 * Every binder casts the statement to OraclePreparedStatement, so the connection given here must
 * come from the Oracle JDBC driver.
 */
public class OraclePenTpPlanillaDAO extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OraclePenTpPlanillaDAO.class.getName());
	
	// Inserta todos los campos excepto los campos PK
	private static final String SQL_INS = 
			"INSERT INTO SOI_PEN_TP_PLANILLA (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, ORDEN_MOSTRAR, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_PEN_TP_PLANILLA) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :ordenMostrar, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_PEN_TP_PLANILLA.NEXTVAL)";

	// Actualiza todos los campos excepto los campos PK
	private static final String SQL_UPD_BY_PK = 
			"UPDATE SOI_PEN_TP_PLANILLA SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, ORDEN_MOSTRAR = :ordenMostrar, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_PEN_TP_PLANILLA = :idSoiPenTpPlanilla";


	/**
	 * The camelCase column aliases are the labels that buildVOForSelects reads by name. Renaming
	 * an alias here means changing the matching label there too.
	 */
	private static final String SQL_SEL_BY_PK = 
			"SELECT SOI_PEN_TP_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PEN_TP_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PEN_TP_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PEN_TP_PLANILLA.IP_CREACION ipCreacion, SOI_PEN_TP_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PEN_TP_PLANILLA.USUARIO_CREACION usuarioCreacion, SOI_PEN_TP_PLANILLA.ORDEN_MOSTRAR ordenMostrar, SOI_PEN_TP_PLANILLA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PEN_TP_PLANILLA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PEN_TP_PLANILLA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PEN_TP_PLANILLA.VIGENTE vigente, SOI_PEN_TP_PLANILLA.NOMBRE_MOSTRAR nombreMostrar, SOI_PEN_TP_PLANILLA.NOMBRE nombre, SOI_PEN_TP_PLANILLA.CODIGO codigo, SOI_PEN_TP_PLANILLA.ID_SOI_PEN_TP_PLANILLA idSoiPenTpPlanilla FROM SOI_PEN_TP_PLANILLA WHERE SOI_PEN_TP_PLANILLA.ID_SOI_PEN_TP_PLANILLA = :idSoiPenTpPlanilla ";


	/**
	 * Hands the connection to the parent class. Every public method gets it back through
	 * getConnection().
	 */
	public OraclePenTpPlanillaDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Fills the 14 named parameters of SQL_INS, leaving out the key because
	 * SEQ_SOI_PEN_TP_PLANILLA.NEXTVAL supplies it. Text is upper-cased before binding, so "abc" is
	 * stored as "ABC". A null field is bound as SQL NULL with a type that matches the column:
	 * VARCHAR, TIMESTAMP or NUMERIC.
	 */
	private void bindInsertStatementValues(PreparedStatement ps,	PenTpPlanillaVO penTpPlanillaVO) throws SQLException {
		// If the driver returns a statement of another class, this throws ClassCastException. The
		// callers' SQLException handlers do not catch it.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (penTpPlanillaVO.getIpModificacion() != null) { stm.setStringAtName("ipModificacion", penTpPlanillaVO.getIpModificacion().toUpperCase()); } else { stm.setNullAtName("ipModificacion", Types.VARCHAR);}
		// Calendar fields are turned into java.sql.Timestamp by CalendarConverter, so the time of
		// day is kept.
		if (penTpPlanillaVO.getFechaModificacion() != null) { stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPlanillaVO.getFechaModificacion())); } else { stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);}
		if (penTpPlanillaVO.getUsuarioModificacion() != null) { stm.setStringAtName("usuarioModificacion", penTpPlanillaVO.getUsuarioModificacion().toUpperCase()); } else { stm.setNullAtName("usuarioModificacion", Types.VARCHAR);}
		if (penTpPlanillaVO.getIpCreacion() != null) { stm.setStringAtName("ipCreacion", penTpPlanillaVO.getIpCreacion().toUpperCase()); } else { stm.setNullAtName("ipCreacion", Types.VARCHAR);}
		if (penTpPlanillaVO.getFechaCreacion() != null) { stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPlanillaVO.getFechaCreacion())); } else { stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);}
		if (penTpPlanillaVO.getUsuarioCreacion() != null) { stm.setStringAtName("usuarioCreacion", penTpPlanillaVO.getUsuarioCreacion().toUpperCase()); } else { stm.setNullAtName("usuarioCreacion", Types.VARCHAR);}
		// ordenMostrar is bound as a long and vigente (below) as an int. Both fall back to NUMERIC
		// NULL.
		if (penTpPlanillaVO.getOrdenMostrar() != null) { stm.setLongAtName("ordenMostrar", penTpPlanillaVO.getOrdenMostrar()); } else { stm.setNullAtName("ordenMostrar", Types.NUMERIC);}
		if (penTpPlanillaVO.getCausaFinVigencia() != null) { stm.setStringAtName("causaFinVigencia", penTpPlanillaVO.getCausaFinVigencia().toUpperCase()); } else { stm.setNullAtName("causaFinVigencia", Types.VARCHAR);}
		if (penTpPlanillaVO.getFechaFinVigencia() != null) { stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPlanillaVO.getFechaFinVigencia())); } else { stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);}
		if (penTpPlanillaVO.getFechaInicioVigencia() != null) { stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPlanillaVO.getFechaInicioVigencia())); } else { stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);}
		if (penTpPlanillaVO.getVigente() != null) { stm.setIntAtName("vigente", penTpPlanillaVO.getVigente()); } else { stm.setNullAtName("vigente", Types.NUMERIC);}
		if (penTpPlanillaVO.getNombreMostrar() != null) { stm.setStringAtName("nombreMostrar", penTpPlanillaVO.getNombreMostrar().toUpperCase()); } else { stm.setNullAtName("nombreMostrar", Types.VARCHAR);}
		if (penTpPlanillaVO.getNombre() != null) { stm.setStringAtName("nombre", penTpPlanillaVO.getNombre().toUpperCase()); } else { stm.setNullAtName("nombre", Types.VARCHAR);}
		if (penTpPlanillaVO.getCodigo() != null) { stm.setStringAtName("codigo", penTpPlanillaVO.getCodigo().toUpperCase()); } else { stm.setNullAtName("codigo", Types.VARCHAR);}
	} 

	/**
	 * Binds the same 14 values as the insert binder, plus the key used in the WHERE clause.
	 * SQL_UPD_BY_PK sets every non-key column, so a VO with null creation fields clears those
	 * columns in the row.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,	PenTpPlanillaVO penTpPlanillaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (penTpPlanillaVO.getIpModificacion() != null) { stm.setStringAtName("ipModificacion", penTpPlanillaVO.getIpModificacion().toUpperCase()); } else { stm.setNullAtName("ipModificacion", Types.VARCHAR);}
		if (penTpPlanillaVO.getFechaModificacion() != null) { stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPlanillaVO.getFechaModificacion())); } else { stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);}
		if (penTpPlanillaVO.getUsuarioModificacion() != null) { stm.setStringAtName("usuarioModificacion", penTpPlanillaVO.getUsuarioModificacion().toUpperCase()); } else { stm.setNullAtName("usuarioModificacion", Types.VARCHAR);}
		if (penTpPlanillaVO.getIpCreacion() != null) { stm.setStringAtName("ipCreacion", penTpPlanillaVO.getIpCreacion().toUpperCase()); } else { stm.setNullAtName("ipCreacion", Types.VARCHAR);}
		if (penTpPlanillaVO.getFechaCreacion() != null) { stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPlanillaVO.getFechaCreacion())); } else { stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);}
		if (penTpPlanillaVO.getUsuarioCreacion() != null) { stm.setStringAtName("usuarioCreacion", penTpPlanillaVO.getUsuarioCreacion().toUpperCase()); } else { stm.setNullAtName("usuarioCreacion", Types.VARCHAR);}
		if (penTpPlanillaVO.getOrdenMostrar() != null) { stm.setLongAtName("ordenMostrar", penTpPlanillaVO.getOrdenMostrar()); } else { stm.setNullAtName("ordenMostrar", Types.NUMERIC);}
		if (penTpPlanillaVO.getCausaFinVigencia() != null) { stm.setStringAtName("causaFinVigencia", penTpPlanillaVO.getCausaFinVigencia().toUpperCase()); } else { stm.setNullAtName("causaFinVigencia", Types.VARCHAR);}
		if (penTpPlanillaVO.getFechaFinVigencia() != null) { stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPlanillaVO.getFechaFinVigencia())); } else { stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);}
		if (penTpPlanillaVO.getFechaInicioVigencia() != null) { stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPlanillaVO.getFechaInicioVigencia())); } else { stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);}
		if (penTpPlanillaVO.getVigente() != null) { stm.setIntAtName("vigente", penTpPlanillaVO.getVigente()); } else { stm.setNullAtName("vigente", Types.NUMERIC);}
		if (penTpPlanillaVO.getNombreMostrar() != null) { stm.setStringAtName("nombreMostrar", penTpPlanillaVO.getNombreMostrar().toUpperCase()); } else { stm.setNullAtName("nombreMostrar", Types.VARCHAR);}
		if (penTpPlanillaVO.getNombre() != null) { stm.setStringAtName("nombre", penTpPlanillaVO.getNombre().toUpperCase()); } else { stm.setNullAtName("nombre", Types.VARCHAR);}
		if (penTpPlanillaVO.getCodigo() != null) { stm.setStringAtName("codigo", penTpPlanillaVO.getCodigo().toUpperCase()); } else { stm.setNullAtName("codigo", Types.VARCHAR);}
		// A null key is bound as NULL. "ID = NULL" is never true in SQL, so the update then
		// matches no row and changes nothing.
		if (penTpPlanillaVO.getIdSoiPenTpPlanilla() != null) { stm.setIntAtName("idSoiPenTpPlanilla", penTpPlanillaVO.getIdSoiPenTpPlanilla()); } else { stm.setNullAtName("idSoiPenTpPlanilla", Types.NUMERIC); }
	} 

	/**
	 * Binds only the key, because SQL_SEL_BY_PK has no other parameter. setIntAtName takes a
	 * primitive int, so a null id fails on unboxing with NullPointerException before any query
	 * runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps,	PenTpPlanillaVO penTpPlanillaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setIntAtName("idSoiPenTpPlanilla", penTpPlanillaVO.getIdSoiPenTpPlanilla());
	} 

	/**
	 * Copies one result row into the given VO by alias label. Text and timestamp columns are set
	 * only when they are non-null, so for a SQL NULL the VO field keeps the value it had.
	 */
	private void buildVOForSelects(ResultSet rst,	PenTpPlanillaVO penTpPlanillaVO) throws SQLException {
		if (rst.getString("ipModificacion") != null) { penTpPlanillaVO.setIpModificacion(rst.getString("ipModificacion")); }
		// Each timestamp is read twice, once for the null check and once for the conversion to
		// Calendar.
		if (rst.getTimestamp("fechaModificacion") != null) { penTpPlanillaVO.setFechaModificacion( CalendarConverter.getCalendarFromSqlTimestamp ( rst.getTimestamp("fechaModificacion") )); }
		if (rst.getString("usuarioModificacion") != null) { penTpPlanillaVO.setUsuarioModificacion(rst.getString("usuarioModificacion")); }
		if (rst.getString("ipCreacion") != null) { penTpPlanillaVO.setIpCreacion(rst.getString("ipCreacion")); }
		if (rst.getTimestamp("fechaCreacion") != null) { penTpPlanillaVO.setFechaCreacion( CalendarConverter.getCalendarFromSqlTimestamp ( rst.getTimestamp("fechaCreacion") )); }
		if (rst.getString("usuarioCreacion") != null) { penTpPlanillaVO.setUsuarioCreacion(rst.getString("usuarioCreacion")); }
		// getLong, and getInt below, return 0 for SQL NULL. A NULL ORDEN_MOSTRAR, VIGENTE or key
		// therefore comes back as 0, never as null.
		penTpPlanillaVO.setOrdenMostrar(rst.getLong("ordenMostrar"));
		if (rst.getString("causaFinVigencia") != null) { penTpPlanillaVO.setCausaFinVigencia(rst.getString("causaFinVigencia")); }
		if (rst.getTimestamp("fechaFinVigencia") != null) { penTpPlanillaVO.setFechaFinVigencia( CalendarConverter.getCalendarFromSqlTimestamp ( rst.getTimestamp("fechaFinVigencia") )); }
		if (rst.getTimestamp("fechaInicioVigencia") != null) { penTpPlanillaVO.setFechaInicioVigencia( CalendarConverter.getCalendarFromSqlTimestamp ( rst.getTimestamp("fechaInicioVigencia") )); }
		penTpPlanillaVO.setVigente(rst.getInt("vigente"));
		if (rst.getString("nombreMostrar") != null) { penTpPlanillaVO.setNombreMostrar(rst.getString("nombreMostrar")); }
		if (rst.getString("nombre") != null) { penTpPlanillaVO.setNombre(rst.getString("nombre")); }
		if (rst.getString("codigo") != null) { penTpPlanillaVO.setCodigo(rst.getString("codigo")); }
		penTpPlanillaVO.setIdSoiPenTpPlanilla(rst.getInt("idSoiPenTpPlanilla"));
	} 
		

	// Inserta todos los campos excepto los campos PK
	public PenTpPlanillaVO insertar(PenTpPlanillaVO penTpPlanillaVO) throws ApplicationException { 
		// Inserts one row and returns the same VO instance, which is mutated to hold the key that
		// the sequence created.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {	
			Connection conn = getConnection();
			// Asks the driver to report the ID_SOI_PEN_TP_PLANILLA value. The key is made inside
			// the SQL, so this is the only way to learn it.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PEN_TP_PLANILLA" });
			bindInsertStatementValues(ps, penTpPlanillaVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// Only the first generated key is read. If the driver returns no key row, the VO keeps
			// its previous id.
			if (rst.next()) { 	penTpPlanillaVO.setIdSoiPenTpPlanilla(rst.getInt(1)); } 
			// Logged only after the insert succeeds. It includes the VO's toString, which shows
			// the key just assigned.
			logger.debug("[OraclePenTpPlanillaDAO.insertar(PenTpPlanillaVO)][" + SQL_INS + "][" + penTpPlanillaVO + "]");
			return penTpPlanillaVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenTpPlanillaDAO.insertar(PenTpPlanillaVO)][" + SQL_INS + "][" + penTpPlanillaVO + "]");
			// Any SQLException from preparing, binding, executing or reading the key is logged
			// with the SQL and the VO, then rethrown wrapped with the general system code.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			// The result set is closed before its statement. A failure while closing is logged as
			// a warning and swallowed, so it neither replaces the returned VO nor hides the
			// original exception.
			if ( rst != null ) { 
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ",se);
				}
			} 
			if (ps != null) {
				try { 
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			} 
		}
	}

	// Inserta todos los campos excepto los campos PK, usando execute batch
	public void insertar(Collection<PenTpPlanillaVO> elementCollection) throws ApplicationException {
		// Queues one insert per element and sends them together. No generated keys are read here,
		// so the VOs in the collection do not receive their new ids.
		OraclePreparedStatement ps = null;
		try {
			// An empty collection returns before any statement is prepared, so nothing is sent to
			// the database.
			if (elementCollection.isEmpty()) { return; }
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PEN_TP_PLANILLA" });
			// This is Oracle update batching. Each executeUpdate queues the bound row, and the
			// driver sends the queue once it holds this many rows. With the batch value equal to
			// the collection size, for example 3 rows, the third call sends all three.
			ps.setExecuteBatch( elementCollection.size() );
			for ( PenTpPlanillaVO penTpPlanillaVO : elementCollection ) {
				// Binding again overwrites the previous element's values. Each element is queued
				// by its own executeUpdate before the next one is bound.
				bindInsertStatementValues(ps, penTpPlanillaVO);
				logger.debug("[OraclePenTpPlanillaDAO.insertar(Collection<PenTpPlanillaVO>)][" + SQL_INS + "][" + penTpPlanillaVO + "]");
				ps.executeUpdate();
			}
			// Sends any rows still queued. That covers the case where the queue never reached the
			// batch value.
			ps.sendBatch();
		} catch (SQLException se) {
			// Wraps the failure without writing an error log first. The two single-row methods log
			// one.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);			
		} finally {
			if (ps != null) {
				try { 
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			} 
		}
	}

// Actualiza todos los campos excepto los campos PK
	public PenTpPlanillaVO updateByPK(PenTpPlanillaVO penTpPlanillaVO)
			throws ApplicationException {
		// Overwrites every non-key column of the row whose id matches the VO and returns the same
		// VO unchanged. The row count from executeUpdate is ignored, so an unknown id gives no
		// signal to the caller.
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			// No generated keys are requested, because the key comes from the VO and is not
			// created by the statement.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, penTpPlanillaVO);
			ps.executeUpdate();
			logger.debug("[OraclePenTpPlanillaDAO.updateByPK(PenTpPlanillaVO)][" + SQL_UPD_BY_PK + "]"	+ "[" + penTpPlanillaVO + "]");
			return penTpPlanillaVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenTpPlanillaDAO.updateByPK(PenTpPlanillaVO)][" + SQL_UPD_BY_PK + "]"	+ "[" + penTpPlanillaVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			} 
		}
	}


	// Recupera un registro por PK
	public PenTpPlanillaVO findByPk(PenTpPlanillaVO penTpPlanillaVO)
			throws ApplicationException {
		// The input VO only supplies the key. The result is a separate VO, or null when no row
		// matches.
		PreparedStatement ps = null;
		ResultSet rst = null;
		PenTpPlanillaVO penTpPlanillaVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, penTpPlanillaVO);
			rst = ps.executeQuery();
			// Only the first row is read. Because the WHERE clause filters on the key column, at
			// most one row is expected.
			if (rst.next()) {
				penTpPlanillaVOFound = new PenTpPlanillaVO();
				buildVOForSelects(rst, penTpPlanillaVOFound);
			}
			// Logs the input VO, not the one that was found. A miss and a hit therefore produce
			// the same debug line.
			logger.debug("[OraclePenTpPlanillaDAO.findByPk(PenTpPlanillaVO)][" + SQL_SEL_BY_PK + "]"	+ "[" + penTpPlanillaVO + "]");
			return penTpPlanillaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenTpPlanillaDAO.findByPk(PenTpPlanillaVO)][" + SQL_SEL_BY_PK + "]"	+ "[" + penTpPlanillaVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}	finally {
			// The result set is closed before the statement. A close failure is logged as a
			// warning with only the exception and is then ignored.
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
