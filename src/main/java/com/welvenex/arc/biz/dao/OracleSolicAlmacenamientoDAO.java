/*
 * Reads and writes storage-request rows in SOI_SOLIC_ALMACENAMIENTO over the Oracle connection
 * given to the constructor. Each public method prepares one of the SQL constants, which use named
 * :parameters, and hands it to a private bind helper that casts to OraclePreparedStatement and
 * sets values by name. It then executes the statement and closes the statement and result set in
 * finally. Selected rows are copied into new VOs by buildVOForSelects. SQLExceptions become
 * SystemException. No method here commits or rolls back, so row locks taken by findByEstado last
 * until the caller ends the transaction.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.SolicAlmacenamientoVO;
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

public class OracleSolicAlmacenamientoDAO extends CommonDAO {

	private final static Logger logger = Logger
			.getLogger(OracleSolicAlmacenamientoDAO.class.getName());

	/**
	 * The primary key comes from SEQ_SOI_SOLIC_ALMACENAMIENTO.NEXTVAL, so any id already on the VO
	 * is ignored on insert. The single-row insertar reads the new key back through
	 * getGeneratedKeys.
	 */
	private static final String SQL_INS =  
			"INSERT INTO SOI_SOLIC_ALMACENAMIENTO (ID_SOI_SOLIC_ALMACENAMIENTO, ID_SOI_PLANILLA, ID_TMP_PLANILLA, ESTADO, USUARIO_CREACION, FECHA_CREACION, IP_CREACION, USUARIO_MODIFICACION, FECHA_MODIFICACION, IP_MODIFICACION)"
			+ " VALUES (SEQ_SOI_SOLIC_ALMACENAMIENTO.NEXTVAL, :idSoiPlanilla, :idTmpPlanilla, :estado,:usuarioCreacion, :fechaCreacion, :ipCreacion, :usuarioModificacion, :fechaModificacion, :ipModificacion)";

	/**
	 * Changes the state and the three modification audit columns of one row chosen by primary key.
	 * The creation columns and the planilla ids are left untouched.
	 */
	private static final String SQL_UPD_ESTADOBYPK = "UPDATE SOI_SOLIC_ALMACENAMIENTO "
			+ "SET ESTADO = :estado, "
			+ "USUARIO_MODIFICACION=:usuarioModificacion, "
			+ "FECHA_MODIFICACION=:fechaModificacion, "
			+ "IP_MODIFICACION=:ipModificacion "
			+ "WHERE ID_SOI_SOLIC_ALMACENAMIENTO = :idSoiSolicAlmacenamiento";

	/**
	 * Returns rows in the given state whose planilla has VIGENTE = 1, with at most cantidadRegs
	 * rows because of ROWNUM. FOR UPDATE SKIP LOCKED locks the rows it returns and passes over
	 * rows already locked by another session. Callers running this at the same time therefore
	 * receive disjoint sets.
	 */
	private static final String SQL_FIND_BY_ESTADO = 
			"SELECT S.ID_SOI_SOLIC_ALMACENAMIENTO idSoiSolicAlmacenamiento,"
			+ "S.ID_SOI_PLANILLA idSoiPlanilla,"
		+ "S.ID_TMP_PLANILLA idtmpPlanilla,"
		+ "S.ESTADO estado,"
		+ "S.USUARIO_CREACION usuarioCreacion,"
		+ "S.FECHA_CREACION fechaCreacion,"
		+ "S.IP_CREACION ipCreacion,"
		+ "S.USUARIO_MODIFICACION usuarioModificacion,"
		+ "S.FECHA_MODIFICACION fechaModificacion,"
		+ "S.IP_MODIFICACION ipModificacion "
		+ "\tFROM SOI_SOLIC_ALMACENAMIENTO S, SOI_PLANILLA P "
		+ "\tWHERE P.ID_SOI_PLANILLA = S.ID_SOI_PLANILLA "
		+ "\tAND S.ESTADO = :estado "
		+ "\tAND P.VIGENTE = 1 "
		+ "\tAND rownum<=:cantidadRegs "
		+ "FOR UPDATE SKIP LOCKED";

	/**
	 * Counts every row in the state without the VIGENTE join used by SQL_FIND_BY_ESTADO. The count
	 * can therefore be higher than what findByEstado can return.
	 */
	private static final String SQL_COUNT_BY_ESTADO = 
			"SELECT count(0) cantidad "
			+ "FROM SOI_SOLIC_ALMACENAMIENTO "
			+ "WHERE ESTADO = :estado";

	/**
	 * Moves every row in one state to another, whatever its planilla, and sets no audit columns.
	 */
	private static final String SQL_UPD_ESTADOBYESTADO = "UPDATE SOI_SOLIC_ALMACENAMIENTO "
			+ "SET ESTADO = :estadoNuevo "
			+ "WHERE ESTADO = :estadoAnterior";

	/**
	 * Every method later gets its connection from CommonDAO through getConnection(), so all calls
	 * on one instance use it.
	 */
	public OracleSolicAlmacenamientoDAO(final Connection conn) {
		super(conn);
	}

	/**
	 * Binds every named parameter of SQL_INS; the key comes from the sequence. Non-null strings
	 * are stored uppercased, so an IP "ab12" is written as "AB12". Null strings and timestamps are
	 * bound as typed SQL NULL. The cast requires a statement prepared by the Oracle driver.
	 */
	private void bindInsertStatementValues(final PreparedStatement ps,
			final SolicAlmacenamientoVO solicAlmVo) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (solicAlmVo.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", solicAlmVo
					.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (solicAlmVo.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter
							.getSqlTimestampFromCalendar(solicAlmVo
									.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (solicAlmVo.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", solicAlmVo
					.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (solicAlmVo.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", solicAlmVo.getIpCreacion()
					.toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (solicAlmVo.getFechaCreacion() != null) {
			stm.setTimestampAtName(
					"fechaCreacion",
					CalendarConverter
							.getSqlTimestampFromCalendar(solicAlmVo
									.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (solicAlmVo.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", solicAlmVo
					.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		stm.setIntAtName("estado", solicAlmVo.getEstado());
		stm.setLongAtName("idSoiPlanilla", solicAlmVo.getIdSoiPlanilla());
		stm.setLongAtName("idTmpPlanilla", solicAlmVo.getIdTmpPlanilla());
	}

	/**
	 * Copies each aliased column into the VO. Nullable text and timestamp columns are set only
	 * when non-null, so the VO keeps its own value otherwise. getInt and getLong return 0 for SQL
	 * NULL, so missing numbers arrive as 0.
	 */
	private void buildVOForSelects(final ResultSet rst,
			final SolicAlmacenamientoVO solicAlmVo) throws SQLException {
		if (rst.getString("ipModificacion") != null) {
			solicAlmVo.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			solicAlmVo.setFechaModificacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			solicAlmVo.setUsuarioModificacion(rst
					.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			solicAlmVo.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			solicAlmVo.setFechaCreacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			solicAlmVo.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		solicAlmVo.setEstado(rst.getInt("estado"));
		solicAlmVo.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		solicAlmVo.setIdTmpPlanilla(rst.getLong("idTmpPlanilla"));
		solicAlmVo.setIdSoiSolicAlmacenamiento(rst.getLong("idSoiSolicAlmacenamiento"));
	}

	/**
	 * <p>
	 * Metodo INSERT simple
	 * </p>
	 * @param solicAlmVo el VO con el objeto valores a insertar
	 * @return el VO con el generado insertado con el Pk calculado
	 * @throws ApplicationException
	 */
	public SolicAlmacenamientoVO insertar(final SolicAlmacenamientoVO solicAlmVo)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			final Connection conn = getConnection();
			// Naming the key column makes the driver return the sequence value produced by this
			// insert through getGeneratedKeys.
			ps = conn.prepareStatement(SQL_INS,
							new String[] { "ID_SOI_SOLIC_ALMACENAMIENTO" });
			bindInsertStatementValues(ps, solicAlmVo);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it had.
			if (rst.next()) {
				solicAlmVo.setIdSoiSolicAlmacenamiento(rst.getLong(1));
			}
			logger.debug("[OracleSolicAlmacenamientoDAO.insertar(SolicAlmacenamientoVO)]["
					+ SQL_INS + "][" + solicAlmVo + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleSolicAlmacenamientoDAO.insertar(SolicAlmacenamientoVO)]["
					+ SQL_INS + "][" + solicAlmVo + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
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
		// The same VO passed in is returned, now carrying the generated key.
		return solicAlmVo;
	}
	
	/**
	 * <p>
	 * Metodo INSERT por lotes
	 * </p>
	 * @param elementCollection la coleccion de VOs a insertar
	 * @throws ApplicationException
	 */
	public void insertar(final Collection<SolicAlmacenamientoVO> elementCollection)
			throws ApplicationException {
		// Generated keys are not read here, so the VOs in the collection do not receive their new
		// ids.
		OraclePreparedStatement ps = null;
		try {
			final Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_INS, new String[] {"ID_SOI_SOLIC_ALMACENAMIENTO" });
			// Oracle-style batching queues each executeUpdate until the queued count reaches this
			// value. With size N, the N-th executeUpdate sends all N inserts in one round trip.
			ps.setExecuteBatch(elementCollection.size());
			for(SolicAlmacenamientoVO solicAlmVo : elementCollection) {
				bindInsertStatementValues(ps, solicAlmVo);
				logger.debug("[OracleSolicAlmacenamientoDAO.insertar(Collection<SolicAlmacenamientoVO>)]["
						+ SQL_INS + "][" + solicAlmVo + "]");
				ps.executeUpdate();
			}
			// Flushes any inserts still queued. With the batch value equal to the collection size,
			// none are left after a full loop.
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
	 * Binds only what SQL_UPD_ESTADOBYPK needs: the state, the primary key and the modification
	 * audit values. Non-null strings are stored uppercased and nulls are bound as typed NULL.
	 */
	private void bindUpdateStatementUpdEstadoByPk(PreparedStatement ps,
			SolicAlmacenamientoVO solicAlmVo) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (solicAlmVo.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", solicAlmVo
					.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (solicAlmVo.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter
							.getSqlTimestampFromCalendar(solicAlmVo
									.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (solicAlmVo.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", solicAlmVo
					.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		stm.setIntAtName("estado", solicAlmVo.getEstado());
		stm.setLongAtName("idSoiSolicAlmacenamiento", solicAlmVo
				.getIdSoiSolicAlmacenamiento());
	}

	/**
	 * The update count is not checked, so an id that matches no row changes nothing and still
	 * returns normally. The caller's VO is returned unchanged.
	 */
	public SolicAlmacenamientoVO updateEstadoByPK(
			final SolicAlmacenamientoVO solicAlmVo) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			final Connection conn = getConnection();
			ps = conn
					.prepareStatement(SQL_UPD_ESTADOBYPK);
			bindUpdateStatementUpdEstadoByPk(ps, solicAlmVo);
			ps.executeUpdate();
			logger.debug("[OracleSolicAlmacenamientoDAO.updateEstadoByPK(SolicAlmacenamientoVO)]["
					+ SQL_UPD_ESTADOBYPK + "][" + solicAlmVo + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleSolicAlmacenamientoDAO.updateEstadoByPK(SolicAlmacenamientoVO)]["
					+ SQL_UPD_ESTADOBYPK + "][" + solicAlmVo
					+ "]", se);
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
		return solicAlmVo;
	}
	
	/**
	 * Writes the same state to every request in the collection in one batch, using each VO's own
	 * id and modification audit values.
	 */
	public void updateEstadosByPK(
			final Collection<SolicAlmacenamientoVO> solicAlmVo, int estado) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			final Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_UPD_ESTADOBYPK);
			// The batch value must be at least 1, so an empty collection still gets a valid value.
			// In that case the loop never runs and sendBatch has nothing to send. With 3 VOs the
			// value is 3, and the third executeUpdate sends all three updates.
			ps.setExecuteBatch(Math.max(1, solicAlmVo.size()));
			for(final SolicAlmacenamientoVO solicitud : solicAlmVo) {
				// The caller's VO objects are changed: each keeps the new state after the call,
				// even if the batch later fails.
				solicitud.setEstado(estado);
				bindUpdateStatementUpdEstadoByPk(ps, solicitud);
				ps.executeUpdate();
			}
			ps.sendBatch();
		} catch (SQLException e) {	
			logger.error("[ERROR][OracleSolicAlmacenamientoDAO.updateEstadoByPK(SolicAlmacenamientoVO)]["
					+ SQL_UPD_ESTADOBYPK + "][" + solicAlmVo
					+ "]", e);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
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
	 * Only the two state values are bound, so the statement needs no VO.
	 */
	private void bindUpdateStatementUpdEstadoByEstado(PreparedStatement ps, 
			int estadoAnterior, int estadoNuevo) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("estadoNuevo", estadoNuevo);
		stm.setIntAtName("estadoAnterior", estadoAnterior);
	}

	/**
	 * For example, (2, 0) moves every row now in state 2 to state 0. It also affects rows whose
	 * planilla is not VIGENTE.
	 */
	public void updateEstadoByEstado(int estadoAnterior, int estadoNuevo) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			final Connection conn = getConnection();
			ps = conn
					.prepareStatement(SQL_UPD_ESTADOBYESTADO);
			bindUpdateStatementUpdEstadoByEstado(ps, estadoAnterior, estadoNuevo);
			ps.executeUpdate();
			logger.debug("[OracleSolicAlmacenamientoDAO.updateEstadoByEstado(SolicAlmacenamientoVO)]["
					+ SQL_UPD_ESTADOBYESTADO + "][" + estadoAnterior + "]["
					+ estadoNuevo + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleSolicAlmacenamientoDAO.updateEstadoByEstado(SolicAlmacenamientoVO)]["
					+ SQL_UPD_ESTADOBYESTADO + "][" + estadoAnterior + "]["
					+ estadoNuevo + "]", se);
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
	 * Only the state is read from the VO. The row limit is passed separately and bound to the
	 * ROWNUM condition.
	 */
	private void bindSelectByEstadoStatementValues(final PreparedStatement ps,
			final SolicAlmacenamientoVO solicAlmVo, int cantidadRegs)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("estado", solicAlmVo.getEstado());
		stm.setIntAtName("cantidadRegs", cantidadRegs);
	}

	/**
	 * solicAlmVo serves only as a filter carrying the state. The result is a new list, empty when
	 * nothing matches or when every match is locked by another session.
	 */
	public Collection<SolicAlmacenamientoVO> findByEstado(
			final SolicAlmacenamientoVO solicAlmVo, int cantidadRegs) 
					throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		SolicAlmacenamientoVO voFound = null;
		Collection<SolicAlmacenamientoVO> result = new ArrayList<SolicAlmacenamientoVO>();
		try {
			final Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_FIND_BY_ESTADO);
			bindSelectByEstadoStatementValues(ps, solicAlmVo, cantidadRegs);
			rst = ps.executeQuery();
			// Each row gets a fresh VO, so values left over from one row cannot carry into the
			// next.
			while (rst.next()) {
				voFound = new SolicAlmacenamientoVO();
				buildVOForSelects(rst, voFound);
				result.add(voFound);
			}
			logger.debug("[OracleSolicAlmacenamientoDAO.findByEstado(SolicAlmacenamientoVO)]["
					+ SQL_FIND_BY_ESTADO + "][" + solicAlmVo + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleSolicAlmacenamientoDAO.findByEstado(SolicAlmacenamientoVO)]["
					+ SQL_FIND_BY_ESTADO + "][" + solicAlmVo
					+ "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closing the result set and statement does not release the FOR UPDATE locks. They are
			// held until the caller's transaction commits or rolls back.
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
		return result;
	}
	
	private void bindCountByEstadoStatementValues(final PreparedStatement ps,
			final SolicAlmacenamientoVO solicAlmVo)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("estado", solicAlmVo.getEstado());
	}

	/**
	 * Only the state is read from the VO. The count covers rows of every planilla.
	 */
	public int countByEstado(
			final SolicAlmacenamientoVO solicAlmVo) 
					throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		int resultado = 0;
		try {
			final Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_COUNT_BY_ESTADO);
			bindCountByEstadoStatementValues(ps, solicAlmVo);
			rst = ps.executeQuery();
			// A COUNT query returns exactly one row, so this branch runs whenever the query
			// succeeds. The initial 0 is returned only if no row comes back.
			if (rst.next()) {
                resultado = rst.getInt("cantidad");
            }
			logger.debug("[OracleSolicAlmacenamientoDAO.countByEstado(SolicAlmacenamientoVO)]["
					+ SQL_COUNT_BY_ESTADO + "][" + solicAlmVo.getIdSoiPlanilla() + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleSolicAlmacenamientoDAO.countByEstado(SolicAlmacenamientoVO)]["
					+ SQL_COUNT_BY_ESTADO + "][" + solicAlmVo
					+ "]", se);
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
		return resultado;
	}

}
