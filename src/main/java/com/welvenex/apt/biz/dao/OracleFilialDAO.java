/*
 * Reads and writes rows of the SOI_FILIAL table for FilialVO objects through Oracle named bind
 * parameters: single and batched inserts, an update by primary key, lookups by primary key and by
 * aportante id, and an existence count. Each public method prepares its statement on the
 * connection from getConnection(), fills the named placeholders with a private binder, runs it,
 * and maps result rows back with buildVOForSelects. The insert and update binders upper-case every
 * string they bind. Any SQLException is logged, except in the batched insert, and rethrown wrapped
 * in a SystemException. Statements and result sets are closed in finally blocks; the connection is
 * not closed here.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.FilialVO;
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
 * Holds no state of its own beyond the connection handed to CommonDAO, so calls on one instance
 * share that connection and whatever transaction it is in.
 */
public class OracleFilialDAO extends CommonDAO {

	private final static Logger logger = Logger.getLogger(OracleFilialDAO.class.getName());
	/**
	 * ID_SOI_FILIAL is filled by SEQ_SOI_FILIAL.NEXTVAL inside the statement, so the VO's own id
	 * is never bound; each :name here must match a name passed to setXxxAtName in
	 * bindInsertStatementValues.
	 */
	private final static String SQL_INS = "INSERT INTO SOI_FILIAL (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, ID_SOI_MUNICIPIO, TIPO, VIGENTE, NOMBRE, CODIGO, ID_SOI_APORTANTE, ID_SOI_FILIAL) "
			+ "VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :idSoiMunicipio, :tipo, :vigente, :nombre, :codigo, :idSoiAportante, SEQ_SOI_FILIAL.NEXTVAL)"; 
	/**
	 * Overwrites every column, creation audit columns included, so a VO with a null field sets
	 * that column to NULL rather than leaving it as it was.
	 */
	private final static String SQL_UPD_BY_PK = "UPDATE SOI_FILIAL SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_SOI_MUNICIPIO = :idSoiMunicipio, TIPO = :tipo, VIGENTE = :vigente, NOMBRE = :nombre, CODIGO = :codigo, ID_SOI_APORTANTE = :idSoiAportante "
			+ "WHERE ID_SOI_FILIAL = :idSoiFilial";
	/**
	 * The column aliases are exactly the labels buildVOForSelects reads, so renaming an alias
	 * breaks the mapping.
	 */
	private final static String SQL_SEL_BY_PK = "SELECT SOI_FILIAL.IP_MODIFICACION ipModificacion, SOI_FILIAL.FECHA_MODIFICACION fechaModificacion, SOI_FILIAL.USUARIO_MODIFICACION usuarioModificacion, SOI_FILIAL.IP_CREACION ipCreacion, SOI_FILIAL.FECHA_CREACION fechaCreacion, SOI_FILIAL.USUARIO_CREACION usuarioCreacion, SOI_FILIAL.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_FILIAL.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_FILIAL.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_FILIAL.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_FILIAL.TIPO tipo, SOI_FILIAL.VIGENTE vigente, SOI_FILIAL.NOMBRE nombre, SOI_FILIAL.CODIGO codigo, SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante, SOI_FILIAL.ID_SOI_FILIAL idSoiFilial "
			+ "FROM SOI_FILIAL "
			+ "WHERE SOI_FILIAL.ID_SOI_FILIAL = :idSoiFilial ";
	/**
	 * Uses the same alias list as SQL_SEL_BY_PK so buildVOForSelects can map its rows; it has no
	 * ORDER BY, so row order is whatever the database returns.
	 */
	private final static String SQL_SEL_FILIALESPORAPORTANTE = "SELECT SOI_FILIAL.IP_MODIFICACION ipModificacion, SOI_FILIAL.FECHA_MODIFICACION fechaModificacion, SOI_FILIAL.USUARIO_MODIFICACION usuarioModificacion, SOI_FILIAL.IP_CREACION ipCreacion, SOI_FILIAL.FECHA_CREACION fechaCreacion, SOI_FILIAL.USUARIO_CREACION usuarioCreacion, SOI_FILIAL.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_FILIAL.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_FILIAL.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_FILIAL.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_FILIAL.TIPO tipo, SOI_FILIAL.VIGENTE vigente, SOI_FILIAL.NOMBRE nombre, SOI_FILIAL.CODIGO codigo, SOI_FILIAL.ID_SOI_APORTANTE idSoiAportante, SOI_FILIAL.ID_SOI_FILIAL idSoiFilial "
			+ "FROM SOI_FILIAL "
			+ "WHERE SOI_FILIAL.ID_SOI_APORTANTE=:ID_SOI_APORTANTE ";
	/**
	 * Returns a single COUNT(*) row under the label CANTIDAD, filtered on aportante, codigo and
	 * vigente together.
	 */
	private final static String SQL_SEL_CANTFILIALEXISTENTE = "SELECT COUNT(*) CANTIDAD FROM SOI_FILIAL FILIAL WHERE FILIAL.ID_SOI_APORTANTE=: idAportante AND FILIAL.CODIGO=: codigo AND VIGENTE=: vigente";
	
	/**
	 * The connection is kept by CommonDAO and handed back through getConnection() in every method
	 * below.
	 */
	public OracleFilialDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Fills all fifteen named placeholders of SQL_INS from the VO, binding a typed SQL NULL for
	 * every null field so no placeholder is left unset.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, FilialVO filialVO) throws SQLException {
		// Named binding needs the Oracle driver's statement; any other PreparedStatement
		// implementation fails this cast with a ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (filialVO.getIpModificacion() != null) { 
			stm.setStringAtName("ipModificacion", filialVO.getIpModificacion().toUpperCase());
		} else { 
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		// Calendar values go through CalendarConverter into a java.sql.Timestamp;
		// buildVOForSelects uses the reverse conversion.
		if (filialVO.getFechaModificacion() != null) { 
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(filialVO.getFechaModificacion()));
		} else { 
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (filialVO.getUsuarioModificacion() != null) { 
			stm.setStringAtName("usuarioModificacion", filialVO.getUsuarioModificacion().toUpperCase());
		} else { 
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (filialVO.getIpCreacion() != null) { 
			stm.setStringAtName("ipCreacion", filialVO.getIpCreacion().toUpperCase());
		} else { 
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (filialVO.getFechaCreacion() != null) { 
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(filialVO.getFechaCreacion()));
		} else { 
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (filialVO.getUsuarioCreacion() != null) { 
			stm.setStringAtName("usuarioCreacion", filialVO.getUsuarioCreacion().toUpperCase());
		} else { 
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (filialVO.getCausaFinVigencia() != null) { 
			stm.setStringAtName("causaFinVigencia", filialVO.getCausaFinVigencia().toUpperCase());
		} else { 
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (filialVO.getFechaFinVigencia() != null) { 
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(filialVO.getFechaFinVigencia()));
		} else { 
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (filialVO.getFechaInicioVigencia() != null) { 
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(filialVO.getFechaInicioVigencia()));
		} else { 
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		// The wrapper value is auto-unboxed into setLongAtName, which is why the null check comes
		// first.
		if (filialVO.getIdSoiMunicipio() != null) { 
			stm.setLongAtName("idSoiMunicipio", filialVO.getIdSoiMunicipio());
		} else { 
			stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
		}
		if (filialVO.getTipo() != null) { 
			stm.setStringAtName("tipo", filialVO.getTipo().toUpperCase());
		} else { 
			stm.setNullAtName("tipo", Types.VARCHAR);
		}
		// vigente is bound as an int and, when null, as a NUMERIC null.
		if (filialVO.getVigente() != null) { 
			stm.setIntAtName("vigente", filialVO.getVigente());
		} else { 
			stm.setNullAtName("vigente", Types.NUMERIC);
		}		
		if (filialVO.getNombre() != null) { 
			stm.setStringAtName("nombre", filialVO.getNombre().toUpperCase());
		} else { 
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if (filialVO.getCodigo() != null) { 
			stm.setStringAtName("codigo", filialVO.getCodigo().toUpperCase());
		} else { 
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
		if (filialVO.getIdSoiAportante() != null) { 
			stm.setLongAtName("idSoiAportante", filialVO.getIdSoiAportante());
		} else { 
			stm.setNullAtName("idSoiAportante", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same fields and null rules as bindInsertStatementValues and, in addition, the
	 * primary key used in the WHERE clause of SQL_UPD_BY_PK.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, FilialVO filialVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (filialVO.getIpModificacion() != null) { 
			stm.setStringAtName("ipModificacion", filialVO.getIpModificacion().toUpperCase());
		} else { 
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (filialVO.getFechaModificacion() != null) { 
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(filialVO.getFechaModificacion()));
		} else { 
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (filialVO.getUsuarioModificacion() != null) { 
			stm.setStringAtName("usuarioModificacion", filialVO.getUsuarioModificacion().toUpperCase());
		} else { 
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (filialVO.getIpCreacion() != null) { 
			stm.setStringAtName("ipCreacion", filialVO.getIpCreacion().toUpperCase());
		} else { 
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (filialVO.getFechaCreacion() != null) { 
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(filialVO.getFechaCreacion()));
		} else { 
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (filialVO.getUsuarioCreacion() != null) { 
			stm.setStringAtName("usuarioCreacion", filialVO.getUsuarioCreacion().toUpperCase());
		} else { 
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (filialVO.getCausaFinVigencia() != null) { 
			stm.setStringAtName("causaFinVigencia", filialVO.getCausaFinVigencia().toUpperCase());
		} else { 
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (filialVO.getFechaFinVigencia() != null) { 
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(filialVO.getFechaFinVigencia()));
		} else { 
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (filialVO.getFechaInicioVigencia() != null) { 
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(filialVO.getFechaInicioVigencia()));
		} else { 
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (filialVO.getIdSoiMunicipio() != null) { 
			stm.setLongAtName("idSoiMunicipio", filialVO.getIdSoiMunicipio());
		} else { 
			stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
		}
		if (filialVO.getTipo() != null) { 
			stm.setStringAtName("tipo", filialVO.getTipo().toUpperCase());
		} else { 
			stm.setNullAtName("tipo", Types.VARCHAR);
		}		
		if (filialVO.getVigente() != null) { 
			stm.setIntAtName("vigente", filialVO.getVigente());
		} else { 
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (filialVO.getNombre() != null) { 
			stm.setStringAtName("nombre", filialVO.getNombre().toUpperCase());
		} else { 
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if (filialVO.getCodigo() != null) { 
			stm.setStringAtName("codigo", filialVO.getCodigo().toUpperCase());
		} else { 
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
		if (filialVO.getIdSoiAportante() != null) { 
			stm.setLongAtName("idSoiAportante", filialVO.getIdSoiAportante());
		} else { 
			stm.setNullAtName("idSoiAportante", Types.NUMERIC);
		}
		// With a null idSoiFilial the WHERE clause compares against NULL, matches no row, and the
		// update changes nothing.
		if (filialVO.getIdSoiFilial() != null) { 
			stm.setLongAtName("idSoiFilial", filialVO.getIdSoiFilial());
		} else { 
			stm.setNullAtName("idSoiFilial", Types.NUMERIC);
		}
	}
	/**
	 * Binds only the primary key for SQL_SEL_BY_PK.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, FilialVO filialVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// No null check here: a null idSoiFilial fails while being unboxed to long, so callers
		// must set the id before findByPk.
		stm.setLongAtName("idSoiFilial", filialVO.getIdSoiFilial());
	}

	/**
	 * Copies one result row into the given VO; null string and timestamp columns are skipped,
	 * leaving the VO field as it was, null on a fresh VO.
	 */
	private void buildVOForSelects(ResultSet rst, FilialVO filialVO) throws SQLException {
		// Each column is read twice, once for the null test and once for the value.
		if (rst.getString("ipModificacion") != null) { 
			filialVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) { 
			filialVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) { 
			filialVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) { 
			filialVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) { 
			filialVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) { 
			filialVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("causaFinVigencia") != null) { 
			filialVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) { 
			filialVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) { 
			filialVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// getLong returns 0 for a SQL NULL, so a missing municipio reaches the VO as 0, not null.
		filialVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
		if (rst.getString("tipo") != null) { 
			filialVO.setTipo(rst.getString("tipo"));
		}
		// As with the ids, a NULL vigente column becomes 0 here.
		filialVO.setVigente(rst.getInt("vigente"));
		if (rst.getString("nombre") != null) { 
			filialVO.setNombre(rst.getString("nombre"));
		}
		if (rst.getString("codigo") != null) { 
			filialVO.setCodigo(rst.getString("codigo"));
		}
		filialVO.setIdSoiAportante(rst.getLong("idSoiAportante"));

		// The primary key is copied last; on the rows these queries return it comes from the
		// sequence and is not null.
		filialVO.setIdSoiFilial(rst.getLong("idSoiFilial"));
	}

	/**
	 * Inserts one row and writes the sequence-generated key back into the same VO, which is also
	 * the return value.
	 */
	public FilialVO insertar(FilialVO filialVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Naming ID_SOI_FILIAL asks the driver to return that column's generated value, which
			// the NEXTVAL in SQL_INS produces.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_FILIAL"});
			bindInsertStatementValues(ps, filialVO);
			ps.executeUpdate();
			// The generated-keys result holds the new ID_SOI_FILIAL in column 1.
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO's idSoiFilial keeps whatever value it had
			// before the call.
			if(rst.next()) { 
				filialVO.setIdSoiFilial(rst.getLong(1)); 
			}
			// Logged after execution, so a failing insert is logged only by the error branch
			// below.
			logger.debug("[OracleFilialDAO.insertar(FilialVO)]["+SQL_INS+"]["+filialVO+"]");
			return filialVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialDAO.insertar(FilialVO)]["+SQL_INS+"]["+filialVO+"]", se);
			// Callers see a SystemException carrying the general system code with the SQLException
			// as cause, not the SQLException itself.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci\u00ef\u00bf\u00bdn al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci\u00ef\u00bf\u00bdn al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Inserts every VO in the collection using the Oracle driver's own batching; unlike the single
	 * insert it does not read generated keys, so the VOs' idSoiFilial fields are not updated.
	 */
	public void insertar(Collection<FilialVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_FILIAL"});
			// Sets the batch size to the collection size, so the driver queues each executeUpdate
			// and sends them together once that many are pending; for three VOs the third
			// executeUpdate sends all three.
			ps.setExecuteBatch(elementCollection.size()); 
			for (FilialVO filialVO : elementCollection) {
				bindInsertStatementValues(ps, filialVO);
				logger.debug("[OracleFilialDAO.insertar(Collection<FilialVO>)]["+SQL_INS+"]["+filialVO+"]");
				// Binding the next VO reuses the same named placeholders; each executeUpdate adds
				// the current values to the pending batch.
				ps.executeUpdate();
			}
			// Sends any rows still queued, so nothing stays pending when the statement is closed.
			ps.sendBatch();
		} catch (SQLException se) {
			// This branch wraps without logging, so a batch failure is visible only through the
			// thrown SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci\u00ef\u00bf\u00bdn al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Writes every column of the row with the VO's id and returns the same VO; the affected-row
	 * count is not checked, so a missing row goes unnoticed.
	 */
	public FilialVO updateByPK(FilialVO filialVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			// Because every column is rebound, callers must load the row first (for example with
			// findByPk) and change only the needed fields, or creation data is overwritten with
			// nulls.
			bindUpdateStatementValues(ps, filialVO);
			ps.executeUpdate();
			logger.debug("[OracleFilialDAO.updateByPK(FilialVO)]["+SQL_UPD_BY_PK+"]["+filialVO+"]");
			return filialVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialDAO.updateByPK(FilialVO)]["+SQL_UPD_BY_PK+"]["+filialVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci\u00ef\u00bf\u00bdn al cerrar statement: ", se);
				}
			}
		}	
	}

	/**
	 * Looks up one row by the VO's idSoiFilial and returns a new VO built from it, or null when no
	 * row matches; the argument VO is not modified.
	 */
	public FilialVO findByPk(FilialVO filialVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		FilialVO filialVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, filialVO);
			rst = ps.executeQuery();  
			// The key is the primary key, so at most one row is read.
			if (rst.next()) {
				filialVOFound = new FilialVO();
				buildVOForSelects(rst,filialVOFound);
			}
			logger.debug("[OracleFilialDAO.findByPk(FilialVO)]["+SQL_SEL_BY_PK+"]["+filialVO+"]");
			// Callers must handle the null result for an unknown id.
			return filialVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialDAO.findByPk(FilialVO)]["+SQL_SEL_BY_PK+"]["+filialVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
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
	/**
	 * Reports whether at least one row exists with the VO's aportante id, codigo and vigente; all
	 * three must be non-null, since they are unboxed or bound directly.
	 */
	public boolean findFilialExistentePorAportante(FilialVO filialVO) {
		boolean resultado = false;
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CANTFILIALEXISTENTE);
			OraclePreparedStatement stm = (OraclePreparedStatement) ps;
			// The names bound here must match the placeholders in SQL_SEL_CANTFILIALEXISTENTE, in
			// the same way as the other binders.
			stm.setLongAtName("idAportante", filialVO.getIdSoiAportante());
			// codigo is bound as supplied, without the upper-casing that the insert and update
			// binders apply before storing it.
			stm.setStringAtName("codigo", filialVO.getCodigo());
			stm.setIntAtName("vigente", filialVO.getVigente());
			rst = ps.executeQuery();
			// COUNT(*) yields one row, so the loop runs once: a count of 0 gives false, and a
			// count of 2 gives true.
			while (rst.next()) {
				if (rst.getLong("CANTIDAD") <=0) {
					resultado = false;
				}else{
					resultado = true;
				}
			}
		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialDAO.findFilialExistentePorAportante(FilialVO)]["+SQL_SEL_CANTFILIALEXISTENTE+"]["+filialVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
		// Returned after the finally block, so the result is false whenever the query produced no
		// row.
		return resultado;
	}
	/**
	 * Returns every row for the VO's aportante id as new VOs; only getIdSoiAportante is read from
	 * the argument.
	 */
	public Collection<FilialVO> findFilialesPorAportante(FilialVO filialVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// The list is created before the query, so an aportante with no rows gives an empty list,
		// never null.
		Collection<FilialVO> filialVOFound = new ArrayList<FilialVO>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_FILIALESPORAPORTANTE);
			bindSelectStatementFilialesPorAportante(ps, filialVO);
			rst = ps.executeQuery();
			// Each row gets its own VO, so the elements share no state.
			while (rst.next()) {
				FilialVO filialVOElement = new FilialVO();
				buildVOForSelects(rst,filialVOElement);
				filialVOFound.add(filialVOElement);
			}
			logger.debug("[OracleFilialDAO.findFilialesPorAportante(FilialVO)]["+SQL_SEL_FILIALESPORAPORTANTE+"]["+filialVO+"]");
			return filialVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleFilialDAO.findFilialesPorAportante(FilialVO)]["+SQL_SEL_FILIALESPORAPORTANTE+"]["+filialVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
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

	/**
	 * Binds the aportante id for SQL_SEL_FILIALESPORAPORTANTE, whose placeholder is the upper-case
	 * name ID_SOI_APORTANTE.
	 */
	private void bindSelectStatementFilialesPorAportante(PreparedStatement ps, FilialVO filialVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// A null aportante id fails while being unboxed to long, before the query runs.
		stm.setLongAtName("ID_SOI_APORTANTE", filialVO.getIdSoiAportante());
	}
}
