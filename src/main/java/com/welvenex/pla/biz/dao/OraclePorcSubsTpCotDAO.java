/*
 * Inserts, updates and reads rows of the SOI_PORC_SUBS_TP_COT table using Oracle named-parameter
 * binding, with each PorcSubsTpCotVO property mapped to one column. Every public method takes its
 * connection from getConnection, which serves the connection handed to the constructor, and none
 * of them closes it; each closes only its own statement and result set in a finally block. The
 * inserts let the sequence SEQ_SOI_PORC_SUBS_TP_COT produce the key: the single insert copies it
 * back into the VO, while the collection insert sends its rows through Oracle update batching.
 * updateByPK rewrites every column of the row whose key matches the VO, and findByPk builds a new
 * VO from the matching row or returns null. SQLExceptions are wrapped in SystemException with the
 * general system code.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PorcSubsTpCotVO;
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

public class OraclePorcSubsTpCotDAO extends CommonDAO {

	/**
	 * Shared by all methods: debug traces the SQL with the VO, error records failures before
	 * wrapping, and warn records failures while closing.
	 */
	private static final Logger logger = Logger.getLogger(OraclePorcSubsTpCotDAO.class.getName());

	/**
	 * The placeholder names must match the names used in bindInsertStatementValues. The key column
	 * takes NEXTVAL, so any id already set on the VO is ignored. The key comes back through the
	 * generated-keys column name that insertar passes to prepareStatement.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PORC_SUBS_TP_COT "
			+ "(IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, "
			+ "FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, "
			+ "FECHA_INICIO_VIGENCIA, VIGENTE, PORCENTAJE, DIAS_COTIZADOS, ID_SOI_SUBSISTEMA, "
			+ "ID_SOI_TP_COTIZANTE, ID_SOI_PORC_SUBS_TP_COT) "
			+ "VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, "
			+ ":fechaCreacion, :usuarioCreacion, :causaFinVigencia, "
			+ ":fechaFinVigencia, :fechaInicioVigencia, :vigente, :porcentaje, :diasCotizados, "
			+ ":idSoiSubsistema, :idSoiTpCotizante, SEQ_SOI_PORC_SUBS_TP_COT.NEXTVAL)";

	/**
	 * Every non-key column is overwritten, including the creation audit columns. A VO whose
	 * creation fields are null therefore writes NULL over the stored creation data.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PORC_SUBS_TP_COT "
			+ "SET IP_MODIFICACION = :ipModificacion, "
			+ "FECHA_MODIFICACION = :fechaModificacion, "
			+ "USUARIO_MODIFICACION = :usuarioModificacion, "
			+ "IP_CREACION = :ipCreacion, "
			+ "FECHA_CREACION = :fechaCreacion, "
			+ "USUARIO_CREACION = :usuarioCreacion, "
			+ "CAUSA_FIN_VIGENCIA = :causaFinVigencia, "
			+ "FECHA_FIN_VIGENCIA = :fechaFinVigencia, "
			+ "FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, "
			+ "VIGENTE = :vigente, "
			+ "PORCENTAJE = :porcentaje, "
			+ "DIAS_COTIZADOS = :diasCotizados, "
			+ "ID_SOI_SUBSISTEMA = :idSoiSubsistema, "
			+ "ID_SOI_TP_COTIZANTE = :idSoiTpCotizante "
			+ "WHERE ID_SOI_PORC_SUBS_TP_COT = :idSoiPorcSubsTpCot";

	/**
	 * Each column is aliased to its VO property name, and buildVOForSelects reads the result set
	 * by those aliases.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PORC_SUBS_TP_COT.IP_MODIFICACION ipModificacion, "
			+ "SOI_PORC_SUBS_TP_COT.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_PORC_SUBS_TP_COT.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_PORC_SUBS_TP_COT.IP_CREACION ipCreacion, "
			+ "SOI_PORC_SUBS_TP_COT.FECHA_CREACION fechaCreacion, "
			+ "SOI_PORC_SUBS_TP_COT.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_PORC_SUBS_TP_COT.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_PORC_SUBS_TP_COT.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_PORC_SUBS_TP_COT.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_PORC_SUBS_TP_COT.VIGENTE vigente, "
			+ "SOI_PORC_SUBS_TP_COT.PORCENTAJE porcentaje, "
			+ "SOI_PORC_SUBS_TP_COT.DIAS_COTIZADOS diasCotizados, "
			+ "SOI_PORC_SUBS_TP_COT.ID_SOI_SUBSISTEMA idSoiSubsistema, "
			+ "SOI_PORC_SUBS_TP_COT.ID_SOI_TP_COTIZANTE idSoiTpCotizante, "
			+ "SOI_PORC_SUBS_TP_COT.ID_SOI_PORC_SUBS_TP_COT idSoiPorcSubsTpCot "
			+ "FROM SOI_PORC_SUBS_TP_COT "
			+ "WHERE SOI_PORC_SUBS_TP_COT.ID_SOI_PORC_SUBS_TP_COT = :idSoiPorcSubsTpCot ";

	public OraclePorcSubsTpCotDAO(Connection conn) {
		super(conn);
	}

	/**
	 * The cast requires a statement from the Oracle driver; any other statement fails with
	 * ClassCastException. Each property is bound when non-null and bound as a typed SQL NULL
	 * otherwise, so every placeholder in SQL_INS always receives a value. Strings are upper-cased
	 * before binding, so "abc" is stored as "ABC". Calendars are converted to SQL timestamps. The
	 * key is not bound because SQL_INS has no placeholder for it.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PorcSubsTpCotVO porcSubsTpCotVO) throws SQLException {
		OraclePreparedStatement ops = (OraclePreparedStatement) ps;
		if (porcSubsTpCotVO.getIpModificacion() != null) {
			ops.setStringAtName("ipModificacion", porcSubsTpCotVO.getIpModificacion().toUpperCase());
		} else {
			ops.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (porcSubsTpCotVO.getFechaModificacion() != null) {
			ops.setTimestampAtName("fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(porcSubsTpCotVO.getFechaModificacion()));
		} else {
			ops.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (porcSubsTpCotVO.getUsuarioModificacion() != null) {
			ops.setStringAtName("usuarioModificacion", porcSubsTpCotVO.getUsuarioModificacion().toUpperCase());
		} else {
			ops.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (porcSubsTpCotVO.getIpCreacion() != null) {
			ops.setStringAtName("ipCreacion", porcSubsTpCotVO.getIpCreacion().toUpperCase());
		} else {
			ops.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (porcSubsTpCotVO.getFechaCreacion() != null) {
			ops.setTimestampAtName("fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(porcSubsTpCotVO.getFechaCreacion()));
		} else {
			ops.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (porcSubsTpCotVO.getUsuarioCreacion() != null) {
			ops.setStringAtName("usuarioCreacion", porcSubsTpCotVO.getUsuarioCreacion().toUpperCase());
		} else {
			ops.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (porcSubsTpCotVO.getCausaFinVigencia() != null) {
			ops.setStringAtName("causaFinVigencia", porcSubsTpCotVO.getCausaFinVigencia().toUpperCase());
		} else {
			ops.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (porcSubsTpCotVO.getFechaFinVigencia() != null) {
			ops.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(porcSubsTpCotVO.getFechaFinVigencia()));
		} else {
			ops.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (porcSubsTpCotVO.getFechaInicioVigencia() != null) {
			ops.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(porcSubsTpCotVO.getFechaInicioVigencia()));
		} else {
			ops.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		// The Integer getters are unboxed by setIntAtName only after the null check, so a null
		// value never reaches the unboxing.
		if (porcSubsTpCotVO.getVigente() != null) {
			ops.setIntAtName("vigente", porcSubsTpCotVO.getVigente());
		} else {
			ops.setNullAtName("vigente", Types.NUMERIC);
		}
		if (porcSubsTpCotVO.getPorcentaje() != null) {
			ops.setBigDecimalAtName("porcentaje", porcSubsTpCotVO.getPorcentaje());
		} else {
			ops.setNullAtName("porcentaje", Types.NUMERIC);
		}
		if (porcSubsTpCotVO.getDiasCotizados() != null) {
			ops.setIntAtName("diasCotizados", porcSubsTpCotVO.getDiasCotizados());
		} else {
			ops.setNullAtName("diasCotizados", Types.NUMERIC);
		}
		if (porcSubsTpCotVO.getIdSoiSubsistema() != null) {
			ops.setIntAtName("idSoiSubsistema", porcSubsTpCotVO.getIdSoiSubsistema());
		} else {
			ops.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}
		if (porcSubsTpCotVO.getIdSoiTpCotizante() != null) {
			ops.setIntAtName("idSoiTpCotizante", porcSubsTpCotVO.getIdSoiTpCotizante());
		} else {
			ops.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same values as the insert binder and also binds the key used by the WHERE clause.
	 * A null key binds NULL, and because ID = NULL is never true in SQL, the update then matches
	 * no row.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PorcSubsTpCotVO porcSubsTpCotVO) throws SQLException {
		OraclePreparedStatement ops = (OraclePreparedStatement) ps;
		if (porcSubsTpCotVO.getIpModificacion() != null) {
			ops.setStringAtName("ipModificacion", porcSubsTpCotVO.getIpModificacion().toUpperCase());
		} else {
			ops.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (porcSubsTpCotVO.getFechaModificacion() != null) {
			ops.setTimestampAtName("fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(porcSubsTpCotVO.getFechaModificacion()));
		} else {
			ops.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (porcSubsTpCotVO.getUsuarioModificacion() != null) {
			ops.setStringAtName("usuarioModificacion", porcSubsTpCotVO.getUsuarioModificacion().toUpperCase());
		} else {
			ops.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (porcSubsTpCotVO.getIpCreacion() != null) {
			ops.setStringAtName("ipCreacion", porcSubsTpCotVO.getIpCreacion().toUpperCase());
		} else {
			ops.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (porcSubsTpCotVO.getFechaCreacion() != null) {
			ops.setTimestampAtName("fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(porcSubsTpCotVO.getFechaCreacion()));
		} else {
			ops.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (porcSubsTpCotVO.getUsuarioCreacion() != null) {
			ops.setStringAtName("usuarioCreacion", porcSubsTpCotVO.getUsuarioCreacion().toUpperCase());
		} else {
			ops.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (porcSubsTpCotVO.getCausaFinVigencia() != null) {
			ops.setStringAtName("causaFinVigencia", porcSubsTpCotVO.getCausaFinVigencia().toUpperCase());
		} else {
			ops.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (porcSubsTpCotVO.getFechaFinVigencia() != null) {
			ops.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(porcSubsTpCotVO.getFechaFinVigencia()));
		} else {
			ops.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (porcSubsTpCotVO.getFechaInicioVigencia() != null) {
			ops.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(porcSubsTpCotVO.getFechaInicioVigencia()));
		} else {
			ops.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (porcSubsTpCotVO.getVigente() != null) {
			ops.setIntAtName("vigente", porcSubsTpCotVO.getVigente());
		} else {
			ops.setNullAtName("vigente", Types.NUMERIC);
		}
		if (porcSubsTpCotVO.getPorcentaje() != null) {
			ops.setBigDecimalAtName("porcentaje", porcSubsTpCotVO.getPorcentaje());
		} else {
			ops.setNullAtName("porcentaje", Types.NUMERIC);
		}
		if (porcSubsTpCotVO.getDiasCotizados() != null) {
			ops.setIntAtName("diasCotizados", porcSubsTpCotVO.getDiasCotizados());
		} else {
			ops.setNullAtName("diasCotizados", Types.NUMERIC);
		}
		if (porcSubsTpCotVO.getIdSoiSubsistema() != null) {
			ops.setIntAtName("idSoiSubsistema", porcSubsTpCotVO.getIdSoiSubsistema());
		} else {
			ops.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}
		if (porcSubsTpCotVO.getIdSoiTpCotizante() != null) {
			ops.setIntAtName("idSoiTpCotizante", porcSubsTpCotVO.getIdSoiTpCotizante());
		} else {
			ops.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
		}
		// The key is bound as a long, the same type that buildVOForSelects and insertar read it
		// back as.
		if (porcSubsTpCotVO.getIdSoiPorcSubsTpCot() != null) {
			ops.setLongAtName("idSoiPorcSubsTpCot", porcSubsTpCotVO.getIdSoiPorcSubsTpCot());
		} else {
			ops.setNullAtName("idSoiPorcSubsTpCot", Types.NUMERIC);
		}
	}

	/**
	 * Only the key is bound. There is no null branch here, so callers must set the id; a null Long
	 * fails while unboxing for setLongAtName.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PorcSubsTpCotVO porcSubsTpCotVO) throws SQLException {
		OraclePreparedStatement ops = (OraclePreparedStatement) ps;
		ops.setLongAtName("idSoiPorcSubsTpCot", porcSubsTpCotVO.getIdSoiPorcSubsTpCot());
	}

	/**
	 * Strings, timestamps and the percentage are copied only when the column is non-null, so the
	 * VO keeps its own default for NULL columns. Each of these columns is read twice, once for the
	 * check and once for the value.
	 */
	private void buildVOForSelects(ResultSet rst, PorcSubsTpCotVO porcSubsTpCotVO)
			throws SQLException {
		if (rst.getString("ipModificacion") != null) {
			porcSubsTpCotVO.setIpModificacion((rst.getString("ipModificacion")));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			porcSubsTpCotVO.setFechaModificacion(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			porcSubsTpCotVO.setUsuarioModificacion((rst.getString("usuarioModificacion")));
		}
		if (rst.getString("ipCreacion") != null) {
			porcSubsTpCotVO.setIpCreacion((rst.getString("ipCreacion")));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			porcSubsTpCotVO.setFechaCreacion(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			porcSubsTpCotVO.setUsuarioCreacion((rst.getString("usuarioCreacion")));
		}
		if (rst.getString("causaFinVigencia") != null) {
			porcSubsTpCotVO.setCausaFinVigencia((rst.getString("causaFinVigencia")));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			porcSubsTpCotVO.setFechaFinVigencia(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			porcSubsTpCotVO.setFechaInicioVigencia(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// getInt returns 0 for SQL NULL. A row whose VIGENTE is NULL therefore yields vigente 0,
		// not null, and the same holds for the other int columns below.
		porcSubsTpCotVO.setVigente(rst.getInt("vigente"));
		if (rst.getBigDecimal("porcentaje") != null) {
			porcSubsTpCotVO.setPorcentaje(rst.getBigDecimal("porcentaje"));
		}
		porcSubsTpCotVO.setDiasCotizados(rst.getInt("diasCotizados"));
		porcSubsTpCotVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
		porcSubsTpCotVO.setIdSoiTpCotizante(rst.getInt("idSoiTpCotizante"));
		// No null check is needed here because the key is the column the row was selected by.
		porcSubsTpCotVO.setIdSoiPorcSubsTpCot(rst.getLong("idSoiPorcSubsTpCot"));
	}

	/**
	 * Returns the same VO instance it was given, with the generated key set on it. Naming the key
	 * column in prepareStatement makes getGeneratedKeys return the sequence value that NEXTVAL
	 * produced.
	 */
	public PorcSubsTpCotVO insertar(PorcSubsTpCotVO porcSubsTpCotVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PORC_SUBS_TP_COT" });
			bindInsertStatementValues(ps, porcSubsTpCotVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it already had.
			if (rst.next()) {
				porcSubsTpCotVO.setIdSoiPorcSubsTpCot(rst.getLong(1));
			}
			logger.debug("[OraclePorcSubsTpCotDAO.insertar(PorcSubsTpCotVO)][" + SQL_INS + "][" + porcSubsTpCotVO + "]");
			return porcSubsTpCotVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePorcSubsTpCotDAO.insertar(PorcSubsTpCotVO)][" + SQL_INS + "][" + porcSubsTpCotVO
					+ "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before the statement that produced it. A failure while
			// closing is only logged, so it cannot replace the return value or the exception
			// already being thrown.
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
	 * Keys are not read back here, so the VOs in the collection keep their previous ids. Unlike
	 * the single insert, the catch block wraps the exception without logging it first.
	 */
	public void insertar(Collection<PorcSubsTpCotVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ops = null;
		try {
			Connection conn = getConnection();
			ops = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PORC_SUBS_TP_COT" });
			// Sets the batch size to the number of elements, so each executeUpdate only queues its
			// row and the driver sends the queue once it is full. For example, with 3 VOs the
			// third executeUpdate sends all three rows at once. Math.max keeps an empty collection
			// from giving a batch size of 0; the loop then never runs.
			ops.setExecuteBatch(Math.max(1, elementCollection.size()));
			for (PorcSubsTpCotVO porcSubsTpCotVO : elementCollection) {
				// The same statement is rebound for each element, and every placeholder gets a
				// value each time, so no value from the previous row carries over.
				bindInsertStatementValues(ops, porcSubsTpCotVO);
				logger.debug("[OraclePorcSubsTpCotDAO.insertar(Collection<PorcSubsTpCotVO>)][" + SQL_INS + "]["
						+ porcSubsTpCotVO + "]");
				ops.executeUpdate();
			}
			// Sends any rows still queued. When the collection size equals the batch size, the
			// last executeUpdate has already sent them.
			ops.sendBatch();
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ops != null) {
				try {
					ops.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Returns the same VO it was given, unchanged. The row count from executeUpdate is discarded,
	 * so an update that matches no row still returns normally.
	 */
	public PorcSubsTpCotVO updateByPK(PorcSubsTpCotVO porcSubsTpCotVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, porcSubsTpCotVO);
			ps.executeUpdate();
			logger.debug("[OraclePorcSubsTpCotDAO.updateByPK(PorcSubsTpCotVO)][" + SQL_UPD_BY_PK + "]"
					+ "[" 
					+ porcSubsTpCotVO + "]");
			return porcSubsTpCotVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePorcSubsTpCotDAO.updateByPK(PorcSubsTpCotVO)][" + SQL_UPD_BY_PK + "]" + "["
					+ porcSubsTpCotVO + "]", se);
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
	 * Only the id is read from the argument, and the argument is left untouched. The result is a
	 * new VO, or null when no row has that key.
	 */
	public PorcSubsTpCotVO findByPk(PorcSubsTpCotVO porcSubsTpCotVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		PorcSubsTpCotVO porcSubsTpCotVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, porcSubsTpCotVO);
			rst = ps.executeQuery();
			// The WHERE clause is on the primary key, so at most the first row is read.
			if (rst.next()) {
				porcSubsTpCotVOFound = new PorcSubsTpCotVO();
				buildVOForSelects(rst, porcSubsTpCotVOFound);
			}
			logger.debug("[OraclePorcSubsTpCotDAO.findByPk(PorcSubsTpCotVO)][" + SQL_SEL_BY_PK + "]" + "["
					+ porcSubsTpCotVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePorcSubsTpCotDAO.findByPk(PorcSubsTpCotVO)][" + SQL_SEL_BY_PK + "]" + "["
					+ porcSubsTpCotVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Passes the exception itself as the log message, so only its string form is
					// logged, without a separate message text.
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
		return porcSubsTpCotVOFound;
	}
}
