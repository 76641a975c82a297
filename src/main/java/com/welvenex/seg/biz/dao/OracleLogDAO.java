/*
 * Inserts one row into SEG_LOG with Oracle named binds and reads back the key the database
 * assigned to it. insertar prepares the statement asking for ID_SEG_LOG as a generated key,
 * bindInsertStatementValues fills each named placeholder from the LogVO, and the key that comes
 * back is stored in that same LogVO. The connection belongs to the caller: this class neither
 * commits nor closes it, and closes only the result set and statement it opens itself.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.LogVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Data access for SEG_LOG (security audit log) over a caller-supplied connection.
 */
public final class OracleLogDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleLogDAO.class.getName());

	/**
	 * The key comes from SEQ_SEG_LOG.NEXTVAL inside the statement.
	 */
	private static final String SQL_INS = "INSERT INTO SEG_LOG (ID_SEG_TP_LOG, ID_SEG_USUARIO_DESTINO, ID_SEG_USUARIO_ORIGEN, ID_SEG_APLICACION, IP_ORIGEN, FECHA, MENSAJE, ID_SEG_LOG) VALUES (:idSegTpLog, :idSegUsuarioDestino, :idSegUsuarioOrigen, :idSegAplicacion, :ipOrigen, :fecha, :mensaje, SEQ_SEG_LOG.NEXTVAL)";

	/**
	 * Keeps the caller's connection in CommonDAO, and insertar reads it back through
	 * getConnection.
	 */
	public OracleLogDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds by placeholder name, so the setters can run in any order, but each name in SQL_INS
	 * except the sequence column must be set. The cast needs the driver's OraclePreparedStatement
	 * and throws ClassCastException for any other statement type.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, LogVO logVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSegTpLog", logVO.getIdSegTpLog());
		// A null destination user or a null origin IP is bound as a typed SQL NULL (NUMBER and
		// VARCHAR respectively) rather than passed to the value setter.
		if (logVO.getIdSegUsuarioDestino() != null) {
			stm.setLongAtName("idSegUsuarioDestino", logVO.getIdSegUsuarioDestino());
		} else {
			stm.setNullAtName("idSegUsuarioDestino", OracleTypes.NUMBER);
		}
		stm.setLongAtName("idSegUsuarioOrigen", logVO.getIdSegUsuarioOrigen());
		stm.setIntAtName("idSegAplicacion", logVO.getIdSegAplicacion());
		if (logVO.getIpOrigen() != null) {
			stm.setStringAtName("ipOrigen", logVO.getIpOrigen());
		} else {
			stm.setNullAtName("ipOrigen", OracleTypes.VARCHAR);
		}
		stm.setTimestampAtName("fecha", CalendarConverter.getSqlTimestampFromCalendar(logVO.getFecha()));
		stm.setStringAtName("mensaje", logVO.getMensaje());
	}

	/**
	 * Inserts one row and writes the sequence value back into the same VO.
	 */
	public LogVO insertar(LogVO logVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();

			// Naming ID_SEG_LOG lets getGeneratedKeys return the value that NEXTVAL produced
			// inside the INSERT.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SEG_LOG" });
			bindInsertStatementValues(ps, logVO);

			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			// If no key row comes back, idSegLog keeps whatever value the VO already had.
			if (rst.next()) {
				logVO.setIdSegLog(rst.getLong(1));
			}

			logger.debug("[OracleLogDAO.insertar(LogVO)][" + SQL_INS + "][" + logVO + "]");

			return logVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleLogDAO.insertar(LogVO)][" + SQL_INS + "][" + logVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged, so they never replace the returned VO or the
			// SystemException already thrown.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepcion al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepcion al cerrar statement: ", se);
				}
			}
		}
	}
}
