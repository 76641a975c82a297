/*
 * Reads and writes rows of the SOI_TP_TOTAL_CARGUE table through Oracle named bind variables:
 * single and batched inserts, update by primary key and lookup by primary key. Each public method
 * takes the connection held by CommonDAO, prepares one of the three SQL constants, fills it
 * through the private bind helper that matches that SQL, and runs it. Any SQLException is wrapped
 * in a SystemException. The result set and statement are closed in finally blocks, but the
 * connection is not closed here. The bind helpers cast to OraclePreparedStatement, so the
 * connection must hand out Oracle driver statements.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TpTotalCargueVO;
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

public class OracleTpTotalCargueDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleTpTotalCargueDAO.class.getName());
	
	/**
	 * The key column takes SEQ_SOI_TP_TOTAL_CARGUE.NEXTVAL rather than a bind, so any id already
	 * set on the VO is ignored on insert. Each placeholder name must match a name bound in
	 * bindInsertStatementValues.
	 */
	private static final String SQL_INS = 
		"INSERT INTO SOI_TP_TOTAL_CARGUE (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, DESCRIPCION, NOMBRE, ID_SOI_TP_TOTAL_CARGUE) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :descripcion, :nombre, SEQ_SOI_TP_TOTAL_CARGUE.NEXTVAL)";
	
	/**
	 * Every column is overwritten, including the creation audit fields. A VO field left null
	 * therefore writes NULL over the stored value.
	 */
	private static final String SQL_UPD_BY_PK = 
		"UPDATE SOI_TP_TOTAL_CARGUE SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, DESCRIPCION = :descripcion, NOMBRE = :nombre WHERE ID_SOI_TP_TOTAL_CARGUE = :idSoiTpTotalCargue";
	
	/**
	 * The column aliases are the labels that buildVOForSelects reads, so renaming an alias here
	 * means changing it there as well.
	 */
	private static final String SQL_SEL_BY_PK = 
		"SELECT SOI_TP_TOTAL_CARGUE.IP_MODIFICACION ipModificacion, "
		+ "SOI_TP_TOTAL_CARGUE.FECHA_MODIFICACION fechaModificacion, "
		+ "SOI_TP_TOTAL_CARGUE.USUARIO_MODIFICACION usuarioModificacion, "
		+ "SOI_TP_TOTAL_CARGUE.IP_CREACION ipCreacion, "
		+ "SOI_TP_TOTAL_CARGUE.FECHA_CREACION fechaCreacion, "
		+ "SOI_TP_TOTAL_CARGUE.USUARIO_CREACION usuarioCreacion, "
		+ "SOI_TP_TOTAL_CARGUE.DESCRIPCION descripcion, "
		+ "SOI_TP_TOTAL_CARGUE.NOMBRE nombre, "
		+ "SOI_TP_TOTAL_CARGUE.ID_SOI_TP_TOTAL_CARGUE idSoiTpTotalCargue "
		+ "FROM SOI_TP_TOTAL_CARGUE "
		+ "WHERE "
		+ "SOI_TP_TOTAL_CARGUE.ID_SOI_TP_TOTAL_CARGUE = :idSoiTpTotalCargue ";

	public OracleTpTotalCargueDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds the eight named values of SQL_INS; the key is not bound because the sequence supplies
	 * it. Non-null strings are upper-cased before binding, so a name of "abc" is stored as "ABC".
	 * Null fields are bound as typed NULLs (VARCHAR or TIMESTAMP), so the statement always has
	 * every placeholder set.
	 */
	private void bindInsertStatementValues(
			PreparedStatement ps, 
			TpTotalCargueVO tpTotalCargueVO) throws SQLException {
		
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (tpTotalCargueVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", 
					tpTotalCargueVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", 
					CalendarConverter.getSqlTimestampFromCalendar(
							tpTotalCargueVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (tpTotalCargueVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", 
					tpTotalCargueVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", 
					tpTotalCargueVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", 
					CalendarConverter.getSqlTimestampFromCalendar(
							tpTotalCargueVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (tpTotalCargueVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", 
					tpTotalCargueVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", 
					tpTotalCargueVO.getDescripcion().toUpperCase());
		} else {
			stm.setNullAtName("descripcion", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getNombre() != null) {
			stm.setStringAtName("nombre", 
					tpTotalCargueVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

	}

	/**
	 * Binds the same eight columns as the insert helper, with the same upper-casing and null
	 * handling, plus the key used in the WHERE clause. If the key is null it is bound as NULL; "=
	 * NULL" matches no row in SQL, so the update changes nothing and raises no error.
	 */
	private void bindUpdateStatementValues(
			PreparedStatement ps, 
			TpTotalCargueVO tpTotalCargueVO) throws SQLException {
		
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (tpTotalCargueVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", 
					tpTotalCargueVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", 
					CalendarConverter.getSqlTimestampFromCalendar(
							tpTotalCargueVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (tpTotalCargueVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", 
					tpTotalCargueVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", 
					tpTotalCargueVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", 
					CalendarConverter.getSqlTimestampFromCalendar(
							tpTotalCargueVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (tpTotalCargueVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", 
					tpTotalCargueVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", 
					tpTotalCargueVO.getDescripcion().toUpperCase());
		} else {
			stm.setNullAtName("descripcion", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getNombre() != null) {
			stm.setStringAtName("nombre", 
					tpTotalCargueVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (tpTotalCargueVO.getIdSoiTpTotalCargue() != null) {
			stm.setLongAtName("idSoiTpTotalCargue", 
					tpTotalCargueVO.getIdSoiTpTotalCargue());
		} else {
			stm.setNullAtName("idSoiTpTotalCargue", Types.NUMERIC);
		}

	}


	/**
	 * Binds only the key. setLongAtName takes a primitive long, so a null key fails with a
	 * NullPointerException during unboxing before any SQL runs.
	 */
	private void bindSelectStatementValues(
			PreparedStatement ps,
			TpTotalCargueVO tpTotalCargueVO) throws SQLException {
		
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiTpTotalCargue", 
				tpTotalCargueVO.getIdSoiTpTotalCargue());
	}
	
	/**
	 * Copies each aliased column into the VO and skips columns that are NULL, which leaves that
	 * field at whatever the fresh VO holds. Strings come back as stored, which means upper-case
	 * for values written by this DAO.
	 */
	private void buildVOForSelects(
			ResultSet rst,
			TpTotalCargueVO tpTotalCargueVO) throws SQLException {
		
		if (rst.getString("ipModificacion") != null)
			tpTotalCargueVO.setIpModificacion(
					rst.getString("ipModificacion"));
		
		if (rst.getTimestamp("fechaModificacion") != null)
			tpTotalCargueVO.setFechaModificacion(
					CalendarConverter.getCalendarFromSqlTimestamp(
							rst.getTimestamp("fechaModificacion")));
		
		if (rst.getString("usuarioModificacion") != null)
			tpTotalCargueVO.setUsuarioModificacion(
					rst.getString("usuarioModificacion"));
		
		if (rst.getString("ipCreacion") != null)
			tpTotalCargueVO.setIpCreacion(
					rst.getString("ipCreacion"));
		
		if (rst.getTimestamp("fechaCreacion") != null)
			tpTotalCargueVO.setFechaCreacion(
					CalendarConverter.getCalendarFromSqlTimestamp(
							rst.getTimestamp("fechaCreacion")));
		
		if (rst.getString("usuarioCreacion") != null)
			tpTotalCargueVO.setUsuarioCreacion(
					rst.getString("usuarioCreacion"));
		
		if (rst.getString("descripcion") != null)
			tpTotalCargueVO.setDescripcion(
					rst.getString("descripcion"));
		
		if (rst.getString("nombre") != null)
			tpTotalCargueVO.setNombre(
					rst.getString("nombre"));
		
		tpTotalCargueVO.setIdSoiTpTotalCargue(
				rst.getLong("idSoiTpTotalCargue"));
		
	}
	
	/**
	 * Returns the same VO it was given, with its id replaced by the key the sequence produced.
	 */
	public TpTotalCargueVO insertar(TpTotalCargueVO tpTotalCargueVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
			Connection conn = this.getConnection();
			
			// Passing the key column name asks the driver to return that column's generated value,
			// so the NEXTVAL result can be read after the insert.
			ps = conn.prepareStatement(
					SQL_INS, new String[] {"ID_SOI_TP_TOTAL_CARGUE"});
			
			this.bindInsertStatementValues(ps, tpTotalCargueVO);
			
			ps.executeUpdate();
			
			rst = ps.getGeneratedKeys();
			
			// If the driver returns no key row, the VO keeps whatever id it already had.
			if (rst.next()) {
				tpTotalCargueVO.setIdSoiTpTotalCargue(rst.getLong(1));
			}
			
			logger.debug("[OracleTpTotalCargueDAO.insertar(TpTotalCargueVO)]" +
							"[" + SQL_INS + "]" +
							"[" + tpTotalCargueVO + "]");
			
			return tpTotalCargueVO;
			
		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OracleTpTotalCargueDAO.insertar(TpTotalCargueVO)]" +
							"[" + SQL_INS + "]" +
							"[" + tpTotalCargueVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before the statement that produced it. A failed close is
			// only logged, so it does not replace the returned value or the SystemException
			// already thrown.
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
	 * Inserts every element with Oracle statement batching. Generated keys are not read back, so
	 * the VOs in the collection keep their previous ids.
	 */
	public void insertar(Collection<TpTotalCargueVO> elementCollection) throws ApplicationException {

		OraclePreparedStatement ps = null;

		try {
			Connection conn = this.getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(
					SQL_INS, new String[] {"ID_SOI_TP_TOTAL_CARGUE"});

			// The batch size equals the element count. Each executeUpdate queues one row instead
			// of sending it, and the rows go to the database once the queue reaches that count.
			ps.setExecuteBatch(elementCollection.size());

			for (TpTotalCargueVO tpTotalCargueVO : elementCollection) {
				
				this.bindInsertStatementValues(ps, tpTotalCargueVO);

				logger.debug("[OracleTpTotalCargueDAO.insertar(Collection<TpTotalCargueVO>)]" +
								"[" + SQL_INS + "]" +
								"[" + tpTotalCargueVO + "]");

				ps.executeUpdate();
			}

			// Sends any rows still queued so that none are left pending when the statement is
			// closed.
			ps.sendBatch();

		} catch (SQLException se) {
			// Unlike the other public methods, this path wraps the error without logging it first.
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
	 * Returns the same VO without change. The affected-row count from executeUpdate is not
	 * checked, so a key that matches no row still returns normally.
	 */
	public TpTotalCargueVO updateByPK(TpTotalCargueVO tpTotalCargueVO) throws ApplicationException {

		PreparedStatement ps = null;

		try {
			Connection conn = this.getConnection();

			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			this.bindUpdateStatementValues(ps, tpTotalCargueVO);

			ps.executeUpdate();

			logger.debug("[OracleTpTotalCargueDAO.updateByPK(TpTotalCargueVO)]" +
							"[" + SQL_UPD_BY_PK + "]" +
							"[" + tpTotalCargueVO + "]");

			return tpTotalCargueVO;

		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OracleTpTotalCargueDAO.updateByPK(TpTotalCargueVO)]" +
							"[" + SQL_UPD_BY_PK + "]" +
							"[" + tpTotalCargueVO + "]", se);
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
	 * Uses the argument only for its key and builds a new VO from the row. Returns null when no
	 * row has that key.
	 */
	public TpTotalCargueVO findByPk(TpTotalCargueVO tpTotalCargueVO) throws ApplicationException {

		TpTotalCargueVO tpTotalCargueVOFound = null;

		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = this.getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			this.bindSelectStatementValues(ps, tpTotalCargueVO);

			rst = ps.executeQuery();

			// The filter is on the primary key, so at most one row can match and only the first
			// row is read.
			if (rst.next()) {
				tpTotalCargueVOFound = new TpTotalCargueVO();
				this.buildVOForSelects(rst,	tpTotalCargueVOFound);
			}

			logger.debug("[OracleTpTotalCargueDAO.findByPk(TpTotalCargueVO)]" +
							"[" + SQL_SEL_BY_PK + "]" +
							"[" + tpTotalCargueVO + "]");

			return tpTotalCargueVOFound;

		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OracleTpTotalCargueDAO.findByPk(TpTotalCargueVO)]" +
							"[" + SQL_SEL_BY_PK + "]" +
							"[" + tpTotalCargueVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// These close failures are logged with the exception alone, so they never mask the
			// method's result or its SystemException.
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
