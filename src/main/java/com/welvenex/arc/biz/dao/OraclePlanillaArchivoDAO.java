/*
 * Reads and writes rows of SOI_PLANILLA_ARCHIVO through a JDBC connection held by CommonDAO, using
 * Oracle named bind parameters. Each public method prepares one of three SQL strings and fills it
 * through the matching private bind method. It then executes the statement and closes its own
 * statement and result set, but never closes the connection. Inserts take the primary key from a
 * sequence and read it back as a generated key. The lookup maps the single matching row into a new
 * value object. Any SQLException during execution is logged and rethrown as a SystemException with
 * the general system code.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.PlanillaArchivoVO;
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

public class OraclePlanillaArchivoDAO extends CommonDAO {
	
	 private static final Logger logger=Logger.getLogger(OraclePlanillaArchivoDAO.class.getName());
	
	 /**
	  * ID_PLANILLA_ARCHIVO comes from SEQ_SOI_PLANILLA_ARCHIVO.NEXTVAL, so it has no bind
	  * parameter and any id already set on the value object is ignored on insert.
	  */
	 private static final String SQL_INS=  "INSERT INTO SOI_PLANILLA_ARCHIVO (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, ARCHIVO_ACTUAL, ARCHIVO_ANTERIOR, ID_SOI_PLANILLA, ID_PLANILLA_ARCHIVO) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :archivoActual, :archivoAnterior, :idSoiPlanilla, SEQ_SOI_PLANILLA_ARCHIVO.NEXTVAL)";

	
	 /**
	  * Every column is overwritten, including the creation audit fields, so a value object whose
	  * creation fields are null will set those columns to NULL in the row.
	  */
	 private static final String SQL_UPD_BY_PK=  "UPDATE SOI_PLANILLA_ARCHIVO SET IP_MODIFICACION = " +
	  ":ipModificacion, FECHA_MODIFICACION = " +
	  ":fechaModificacion, USUARIO_MODIFICACION = " +
	  ":usuarioModificacion, IP_CREACION = " +
	  ":ipCreacion, FECHA_CREACION = " +
	  ":fechaCreacion, USUARIO_CREACION = " +
	  ":usuarioCreacion, ARCHIVO_ACTUAL = " +
	  ":archivoActual, ARCHIVO_ANTERIOR = " +
	  ":archivoAnterior, ID_SOI_PLANILLA = " +
	  ":idSoiPlanilla WHERE ID_PLANILLA_ARCHIVO = " +
	  ":idPlanillaArchivo";

	
	 /**
	  * The column aliases are the exact labels read back in buildVOForSelects, so renaming an
	  * alias here means changing the reader too.
	  */
	 private static final String SQL_SEL_BY_PK=  "SELECT SOI_PLANILLA_ARCHIVO.IP_MODIFICACION ipModificacion, " +
	  "SOI_PLANILLA_ARCHIVO.FECHA_MODIFICACION fechaModificacion, " +
	  "SOI_PLANILLA_ARCHIVO.USUARIO_MODIFICACION usuarioModificacion, " +
	  "SOI_PLANILLA_ARCHIVO.IP_CREACION ipCreacion, " +
	  "SOI_PLANILLA_ARCHIVO.FECHA_CREACION fechaCreacion, " +
	  "SOI_PLANILLA_ARCHIVO.USUARIO_CREACION usuarioCreacion, " +
	  "SOI_PLANILLA_ARCHIVO.ARCHIVO_ACTUAL archivoActual, " +
	  "SOI_PLANILLA_ARCHIVO.ARCHIVO_ANTERIOR archivoAnterior, " +
	  "SOI_PLANILLA_ARCHIVO.ID_SOI_PLANILLA idSoiPlanilla, " +
	  "SOI_PLANILLA_ARCHIVO.ID_PLANILLA_ARCHIVO idPlanillaArchivo " +
	  "FROM SOI_PLANILLA_ARCHIVO " +
	  "WHERE " +
	  "SOI_PLANILLA_ARCHIVO.ID_PLANILLA_ARCHIVO = " +
	  ":idPlanillaArchivo ";

	
	 /**
	  * The connection is kept by CommonDAO and fetched with getConnection in each method; nothing
	  * here closes it, so whoever supplied it must.
	  */
	 public OraclePlanillaArchivoDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Fills the nine named placeholders of SQL_INS. The cast requires a statement from the Oracle
	 * driver, otherwise it throws ClassCastException. IP and user values are upper-cased, while
	 * file names are stored exactly as given. Each null field is bound as a typed SQL NULL, for
	 * example a null fechaCreacion becomes NULL of type TIMESTAMP.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaArchivoVO planillaArchivoVO) throws SQLException {
		OraclePreparedStatement stm=(OraclePreparedStatement) ps;
		
		if (planillaArchivoVO.getIpModificacion()!=null) {
			stm.setStringAtName("ipModificacion", planillaArchivoVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (planillaArchivoVO.getFechaModificacion()!=null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaArchivoVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (planillaArchivoVO.getUsuarioModificacion()!=null) {
			stm.setStringAtName("usuarioModificacion", planillaArchivoVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (planillaArchivoVO.getIpCreacion()!=null) {
			stm.setStringAtName("ipCreacion", planillaArchivoVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (planillaArchivoVO.getFechaCreacion()!=null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaArchivoVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (planillaArchivoVO.getUsuarioCreacion()!=null) {
			stm.setStringAtName("usuarioCreacion", planillaArchivoVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (planillaArchivoVO.getArchivoActual()!=null) {
			stm.setStringAtName("archivoActual", planillaArchivoVO.getArchivoActual());
		} else {
			stm.setNullAtName("archivoActual", Types.VARCHAR);
		}
		if (planillaArchivoVO.getArchivoAnterior()!=null) {
			stm.setStringAtName("archivoAnterior", planillaArchivoVO.getArchivoAnterior());
		} else {
			stm.setNullAtName("archivoAnterior", Types.VARCHAR);
		}
		if (planillaArchivoVO.getIdSoiPlanilla()!=null) {
			stm.setLongAtName("idSoiPlanilla", planillaArchivoVO.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same nine values as the insert binder plus idPlanillaArchivo for the WHERE clause.
	 * A null id binds NULL, and because ID_PLANILLA_ARCHIVO = NULL matches no row, the update then
	 * changes nothing.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PlanillaArchivoVO planillaArchivoVO) throws SQLException {
		OraclePreparedStatement stm=(OraclePreparedStatement) ps;
		
		if (planillaArchivoVO.getIpModificacion()!=null) {
			stm.setStringAtName("ipModificacion", planillaArchivoVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (planillaArchivoVO.getFechaModificacion()!=null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaArchivoVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (planillaArchivoVO.getUsuarioModificacion()!=null) {
			stm.setStringAtName("usuarioModificacion", planillaArchivoVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (planillaArchivoVO.getIpCreacion()!=null) {
			stm.setStringAtName("ipCreacion", planillaArchivoVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (planillaArchivoVO.getFechaCreacion()!=null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaArchivoVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (planillaArchivoVO.getUsuarioCreacion()!=null) {
			stm.setStringAtName("usuarioCreacion", planillaArchivoVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (planillaArchivoVO.getArchivoActual()!=null) {
			stm.setStringAtName("archivoActual", planillaArchivoVO.getArchivoActual());
		} else {
			stm.setNullAtName("archivoActual", Types.VARCHAR);
		}
		if (planillaArchivoVO.getArchivoAnterior()!=null) {
			stm.setStringAtName("archivoAnterior", planillaArchivoVO.getArchivoAnterior());
		} else {
			stm.setNullAtName("archivoAnterior", Types.VARCHAR);
		}
		if (planillaArchivoVO.getIdSoiPlanilla()!=null) {
			stm.setLongAtName("idSoiPlanilla", planillaArchivoVO.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}
		if (planillaArchivoVO.getIdPlanillaArchivo()!=null) {
			stm.setLongAtName("idPlanillaArchivo", planillaArchivoVO.getIdPlanillaArchivo());
		} else {
			stm.setNullAtName("idPlanillaArchivo", Types.NUMERIC);
		}
	}
	private void bindSelectStatementValues(PreparedStatement ps, PlanillaArchivoVO planillaArchivoVO) throws SQLException {
		OraclePreparedStatement stm=(OraclePreparedStatement) ps;
		// idPlanillaArchivo must be set by the caller. It is unboxed into a long here, so a null
		// id fails with NullPointerException before the query runs.
		stm.setLongAtName("idPlanillaArchivo", planillaArchivoVO.getIdPlanillaArchivo());

	}
	/**
	 * Copies only the non-null string and timestamp columns, so absent values keep whatever the
	 * fresh value object already holds.
	 */
	private void buildVOForSelects(ResultSet rst, PlanillaArchivoVO planillaArchivoVO) throws SQLException {
		if(rst.getString("ipModificacion")!=null) {
			planillaArchivoVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if(rst.getTimestamp("fechaModificacion")!=null) {
			planillaArchivoVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if(rst.getString("usuarioModificacion")!=null) {
			planillaArchivoVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if(rst.getString("ipCreacion")!=null) {
			planillaArchivoVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if(rst.getTimestamp("fechaCreacion")!=null) {
			planillaArchivoVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if(rst.getString("usuarioCreacion")!=null) {
			planillaArchivoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if(rst.getString("archivoActual")!=null) {
			planillaArchivoVO.setArchivoActual(rst.getString("archivoActual"));
		}
		if(rst.getString("archivoAnterior")!=null) {
			planillaArchivoVO.setArchivoAnterior(rst.getString("archivoAnterior"));
		}
		// getLong returns 0 for SQL NULL, so a row with no ID_SOI_PLANILLA yields idSoiPlanilla 0
		// rather than null.
		planillaArchivoVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		planillaArchivoVO.setIdPlanillaArchivo(rst.getLong("idPlanillaArchivo"));
	}

	public PlanillaArchivoVO insertar(PlanillaArchivoVO planillaArchivoVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			
			Connection conn = getConnection();
			// Naming ID_PLANILLA_ARCHIVO as the generated column lets the driver return the value
			// NEXTVAL produced for this row.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_PLANILLA_ARCHIVO"});
			this.bindInsertStatementValues(ps, planillaArchivoVO);
			ps.executeUpdate();
			
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the id on the value object is left as it was. The
			// same object the caller passed in is the one returned.
			if (rst.next()) {
				planillaArchivoVO.setIdPlanillaArchivo(rst.getLong(1));
			}
			logger.debug(new StringBuilder() .append("[OraclePlanillaArchivoDAO.insertar(PlanillaArchivoVO)]").append("[")
					.append(SQL_INS) .append("]").append("[") .append(planillaArchivoVO).append("]").toString());
		}
		catch (SQLException se) {
			logger.error(
					new StringBuilder() .append("[ERROR]").append("[OraclePlanillaArchivoDAO.insertar(PlanillaArchivoVO)]").append("[")
					.append(SQL_INS).append("]").append("[") .append(planillaArchivoVO).append("]").toString());
			
			// The SQL text and the value object are logged first, so the failing input can be
			// traced from the error log.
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
		return planillaArchivoVO;
	}

	/**
	 * Inserts all elements with one statement using Oracle update batching. Generated keys are
	 * never read here, so the value objects in the collection do not receive their new ids. Unlike
	 * the single insert, a failure is rethrown without an error log entry.
	 */
	public void insertar(Collection<PlanillaArchivoVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps=null;
		try {
			Connection conn = getConnection();
			
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[]{"ID_PLANILLA_ARCHIVO"});
			// The batch size equals the collection size, so each executeUpdate queues a row until
			// the last one fills the batch and sends it. For example, with three elements the
			// first two are queued and the third triggers the round trip.
			ps.setExecuteBatch(elementCollection.size());
			for (PlanillaArchivoVO planillaArchivoVO : elementCollection) {
				this.bindInsertStatementValues(ps,planillaArchivoVO);
				logger.debug(new StringBuilder() .append("[OraclePlanillaArchivoDAO.insertar(Collection<PlanillaArchivoVO>)]") .append("[")
						.append(SQL_INS) .append("]") .append("[")
						.append(planillaArchivoVO) .append("]") .toString());
				ps.executeUpdate();
			}
			// Flushes any rows still queued, so rows are not left unsent if the batch did not
			// fill.
			ps.sendBatch();
		}
		catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
			}
			catch (SQLException se) {
				logger.warn("Excepci?n al cerrar statement: ", se);
			}
		}
	}

	/**
	 * Applies SQL_UPD_BY_PK and returns the same value object unchanged. The affected-row count
	 * from executeUpdate is discarded, so an id that matches no row is not reported.
	 */
	public PlanillaArchivoVO updateByPK(PlanillaArchivoVO planillaArchivoVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			this.bindUpdateStatementValues(ps, planillaArchivoVO);
			ps.executeUpdate();
			
			logger.debug(new StringBuilder() .append("[OraclePlanillaArchivoDAO.updateByPK(PlanillaArchivoVO)]") .append("[")
					.append(SQL_UPD_BY_PK) .append("]") .append("[")
					.append(planillaArchivoVO) .append("]") .toString());
		} catch (SQLException se) {
			logger.error(
					new StringBuilder() .append("[ERROR]") .append("[OraclePlanillaArchivoDAO.updateByPK(PlanillaArchivoVO)]") .append("[")
					.append(SQL_UPD_BY_PK) .append("]") .append("[")
					.append(planillaArchivoVO).append("]").toString());
			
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
		return planillaArchivoVO;
	}


	
	/**
	 * Retorna la planilla archivo encontrada o null
	 * @param params planilla con el id a buscar
	 * @return la planilla archivo encontrada o null
	 * @throws ApplicationException
	 */
	public PlanillaArchivoVO findByPk(PlanillaArchivoVO params) throws ApplicationException {
		// Holds null until a row is found, which gives the documented null result when the id
		// matches nothing.
		PreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaArchivoVO planillaArchivoVOFound=null;
		try {
				Connection conn = getConnection();
			    ps = conn.prepareStatement(SQL_SEL_BY_PK);
				this.bindSelectStatementValues(ps,params);
				rst = ps.executeQuery();
				// Only the first row is read; since the filter is on ID_PLANILLA_ARCHIVO, at most
				// one row is expected.
				if (rst.next()) {
					planillaArchivoVOFound=new PlanillaArchivoVO();
					buildVOForSelects(rst,planillaArchivoVOFound);
				}
				// The log records the search parameters rather than the row that was found.
				logger.debug( new StringBuilder().append("[OraclePlanillaArchivoDAO.findByPk(PlanillaArchivoVO)]").append("[")
						.append(SQL_SEL_BY_PK).append("]").append("[")
						.append(params).append("]").toString());
		} catch (SQLException se) {
			logger.error(
					new StringBuilder() .append("[ERROR]") .append("[OraclePlanillaArchivoDAO.findByPk(PlanillaArchivoVO)]") .append("[")
					.append(SQL_SEL_BY_PK)
					.append("]") .append("[") .append(params) .append("]") .toString());
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Only the exception is logged here, without the message text used by the
					// other methods.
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
		return planillaArchivoVOFound;
	}
	
	
	
}
