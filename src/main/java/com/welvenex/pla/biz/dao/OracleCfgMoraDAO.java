/*
 * Reads and writes rows of the SOI_CFG_MORA table, which holds three NUMERIC columns, two
 * timestamp columns and an id, through statements on the connection given to the constructor.
 * Writes go through private binders that set Oracle named parameters from a CfgMoraVO and bind a
 * typed SQL NULL for each empty field. Reads run one of two SELECTs whose column aliases are the
 * labels buildVOForSelects reads back into a fresh value object. Every public method prepares its
 * own statement, closes it in a finally block and rethrows any SQLException wrapped in a
 * SystemException, leaving the connection open for the caller.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.CfgMoraVO;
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

public class OracleCfgMoraDAO extends CommonDAO {
	
	private static final Logger logger = Logger.getLogger(OracleCfgMoraDAO.class.getName()) ;

	
	/**
	 * The id column is filled by SEQ_SOI_CFG_MORA.NEXTVAL inside the statement, so the insert
	 * binder never sets idSoiCfgMora and the generated value is not read back into the caller's
	 * object.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_CFG_MORA (TASA_DIARIA, TASA_MENSUAL, TASA_ANUAL, FECHA_FIN, FECHA_INICIO, ID_SOI_CFG_MORA) VALUES (:tasaDiaria, :tasaMensual, :tasaAnual, :fechaFin, :fechaInicio,  SEQ_SOI_CFG_MORA.NEXTVAL)";
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_CFG_MORA SET TASA_DIARIA = :tasaDiaria, TASA_MENSUAL = :tasaMensual, TASA_ANUAL = :tasaAnual, FECHA_FIN = :fechaFin, FECHA_INICIO = :fechaInicio WHERE ID_SOI_CFG_MORA = :idSoiCfgMora";
	/**
	 * The column aliases here and in SQL_SEL_TODOS are the labels buildVOForSelects reads, so
	 * renaming an alias means changing it in both places.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT " +
			"SOI_CFG_MORA.TASA_DIARIA tasaDiaria, " +
			"SOI_CFG_MORA.TASA_MENSUAL tasaMensual, " +
			"SOI_CFG_MORA.TASA_ANUAL tasaAnual, " +
			"SOI_CFG_MORA.FECHA_FIN fechaFin, " +
			"SOI_CFG_MORA.FECHA_INICIO fechaInicio, " +
			"SOI_CFG_MORA.ID_SOI_CFG_MORA idSoiCfgMora " +
			"FROM SOI_CFG_MORA WHERE SOI_CFG_MORA.ID_SOI_CFG_MORA = :idSoiCfgMora ";
	
	
	private static final String SQL_SEL_TODOS = "SELECT " +
			"SOI_CFG_MORA.TASA_DIARIA tasaDiaria, " +
			"SOI_CFG_MORA.TASA_MENSUAL tasaMensual, " +
			"SOI_CFG_MORA.TASA_ANUAL tasaAnual, " +
			"SOI_CFG_MORA.FECHA_FIN fechaFin, " +
			"SOI_CFG_MORA.FECHA_INICIO fechaInicio, " +
			"SOI_CFG_MORA.ID_SOI_CFG_MORA idSoiCfgMora " +
			"FROM SOI_CFG_MORA ";
	

	public OracleCfgMoraDAO(Connection conn) {
		super(conn);
	}

	/**
	 * bindInsertStatementValues
	 * 
	 * @param ps
	 * @param cfgMoraVO
	 * @throws SQLException
	 */
	private void bindInsertStatementValues(PreparedStatement ps, CfgMoraVO cfgMoraVO  ) throws SQLException{
		// The cast requires the connection to hand out Oracle driver statements; setXxxAtName
		// binds by the :name placeholders in the SQL rather than by position, so the order of
		// these calls does not matter.
		OraclePreparedStatement stm  = (OraclePreparedStatement)ps;
		
		// Each nullable field gets an explicit typed NULL so that no named placeholder is left
		// unbound: NUMERIC for the three decimals, TIMESTAMP for the two Calendar dates.
		if (cfgMoraVO.getTasaDiaria() != null) {
			stm.setBigDecimalAtName("tasaDiaria", cfgMoraVO.getTasaDiaria());
		} else {
			stm.setNullAtName("tasaDiaria", Types.NUMERIC);
		}

		if (cfgMoraVO.getTasaMensual() != null) {
			stm.setBigDecimalAtName("tasaMensual", cfgMoraVO.getTasaMensual());
		} else {
			stm.setNullAtName("tasaMensual", Types.NUMERIC);
		}

		if (cfgMoraVO.getTasaAnual() != null) {
			stm.setBigDecimalAtName("tasaAnual", cfgMoraVO.getTasaAnual());
		} else {
			stm.setNullAtName("tasaAnual", Types.NUMERIC);
		}

		if (cfgMoraVO.getFechaFin() != null) {
			stm.setTimestampAtName("fechaFin", 
					CalendarConverter.getSqlTimestampFromCalendar(cfgMoraVO.getFechaFin()));
		} else {
			stm.setNullAtName("fechaFin", Types.TIMESTAMP);
		}

		if (cfgMoraVO.getFechaInicio() != null) {
			stm.setTimestampAtName("fechaInicio", 
					CalendarConverter.getSqlTimestampFromCalendar(cfgMoraVO.getFechaInicio()));
		} else {
			stm.setNullAtName("fechaInicio", Types.TIMESTAMP);
		}

	}
	
	/**
	 * bindUpdateStatementValues
	 * 
	 * @param ps
	 * @param cfgMoraVO
	 * @throws SQLException
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, CfgMoraVO cfgMoraVO  ) throws SQLException{
		// These are the same bindings as the insert binder, plus the id, which feeds the WHERE
		// clause of SQL_UPD_BY_PK.
		OraclePreparedStatement stm  = (OraclePreparedStatement)ps;
		
		if (cfgMoraVO.getTasaDiaria() != null) {
			stm.setBigDecimalAtName("tasaDiaria", cfgMoraVO.getTasaDiaria());
		} else {
			stm.setNullAtName("tasaDiaria", Types.NUMERIC);
		}

		if (cfgMoraVO.getTasaMensual() != null) {
			stm.setBigDecimalAtName("tasaMensual", cfgMoraVO.getTasaMensual());
		} else {
			stm.setNullAtName("tasaMensual", Types.NUMERIC);
		}

		if (cfgMoraVO.getTasaAnual() != null) {
			stm.setBigDecimalAtName("tasaAnual", cfgMoraVO.getTasaAnual());
		} else {
			stm.setNullAtName("tasaAnual", Types.NUMERIC);
		}

		if (cfgMoraVO.getFechaFin() != null) {
			stm.setTimestampAtName("fechaFin", 
					CalendarConverter.getSqlTimestampFromCalendar(cfgMoraVO.getFechaFin()));
		} else {
			stm.setNullAtName("fechaFin", Types.TIMESTAMP);
		}

		if (cfgMoraVO.getFechaInicio() != null) {
			stm.setTimestampAtName("fechaInicio", 
					CalendarConverter.getSqlTimestampFromCalendar(cfgMoraVO.getFechaInicio()));
		} else {
			stm.setNullAtName("fechaInicio", Types.TIMESTAMP);
		}

		if (cfgMoraVO.getIdSoiCfgMora() != null) {
			stm.setLongAtName("idSoiCfgMora", cfgMoraVO.getIdSoiCfgMora());
		} else {
			// Binding NULL here makes the WHERE clause compare the key with NULL, which matches no
			// row, so the update changes nothing instead of throwing.
			stm.setNullAtName("idSoiCfgMora", Types.NUMERIC);
		}

	}
	
	/**
	 * bindSelectStatementValues
	 * 
	 * @param ps
	 * @param cfgMoraVO
	 * @throws SQLException
	 */
	private void bindSelectStatementValues(PreparedStatement ps, CfgMoraVO cfgMoraVO  ) throws SQLException{
		OraclePreparedStatement stm  = (OraclePreparedStatement)ps;
		
		// There is no null branch here, because the id is unboxed into a long, so callers of
		// findByPk must set the id before calling.
		stm.setLongAtName("idSoiCfgMora", cfgMoraVO.getIdSoiCfgMora());

	}

	
	/**
	 * buildVOForSelects
	 * 
	 * @param rst
	 * @param cfgMoraVO
	 * @throws SQLException
	 */
	private void buildVOForSelects(ResultSet rst, CfgMoraVO cfgMoraVO) throws SQLException { 
		// Each nullable column is read twice, once to test for SQL NULL and once to store it; when
		// it is NULL the setter is skipped and the field keeps the value the new object started
		// with.
		if (rst.getBigDecimal("tasaDiaria") != null) {
			cfgMoraVO.setTasaDiaria(rst.getBigDecimal("tasaDiaria"));
		}

		if (rst.getBigDecimal("tasaMensual") != null) {
			cfgMoraVO.setTasaMensual(rst.getBigDecimal("tasaMensual"));
		}

		if (rst.getBigDecimal("tasaAnual") != null) {
			cfgMoraVO.setTasaAnual(rst.getBigDecimal("tasaAnual"));
		}

		if (rst.getTimestamp("fechaFin") != null) {
			cfgMoraVO.setFechaFin(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFin")));
		}

		if (rst.getTimestamp("fechaInicio") != null) {
			cfgMoraVO.setFechaInicio(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicio")));
		}

		// The id is set unconditionally, and getLong turns SQL NULL into 0 rather than null.
		cfgMoraVO.setIdSoiCfgMora(rst.getLong("idSoiCfgMora"));
	
	}

	
	/**
	 * insertar
	 *
	 * @param cfgMoraVO
	 * @return the inserted value object
	 * @throws ApplicationException
	 */	
	public CfgMoraVO insertar( CfgMoraVO cfgMoraVO  ) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_INS);

			bindInsertStatementValues(ps, cfgMoraVO);
			
			// The affected-row count is not inspected, and the object passed in is returned
			// without the sequence-generated id.
			ps.executeUpdate();
			
			logger.debug("[OracleCfgMoraDAO.insertar(CfgMoraVO)][" + SQL_INS + "][" + cfgMoraVO + "]");
			return cfgMoraVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCfgMoraDAO.insertar(CfgMoraVO)][" + SQL_INS + "][" + cfgMoraVO + "]", se);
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
	}
	
	
	/**
	 * insertar
	 * 
	 * @param elementCollection
	 * @throws ApplicationException
	 */
	public void insertar(Collection<CfgMoraVO> elementCollection) throws ApplicationException {
		// The collection must be non-null, since isEmpty is called on it directly.
		if (elementCollection.isEmpty()) {
			return;
		}
		OraclePreparedStatement ps = null;
		
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS);
			
			// With the batch size equal to the collection size, the driver sends nothing until the
			// last row is bound; for example, 5 elements are sent in a single round trip. An empty
			// collection returns earlier, since the driver rejects a size of zero.
			ps.setExecuteBatch (elementCollection.size());
			for (CfgMoraVO cfgMoraVO : elementCollection) {
				
				bindInsertStatementValues(ps, cfgMoraVO);
				
				logger.debug("[OracleCfgMoraDAO.insertar(Collection<CfgMoraVO>)][" + SQL_INS + "][" + cfgMoraVO + "]");

				// With Oracle update batching on, each executeUpdate only queues the bound row
				// until the batch size is reached; the binder sets all five parameters each time,
				// so nothing carries over from the previous element.
				ps.executeUpdate();
			}
			// This flushes any rows still queued; when the last executeUpdate has already reached
			// the batch size, nothing is pending.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the other public methods, this path wraps the SQLException without logging
			// the statement or the element.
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
	 * updateByPK
	 * 
	 * @param cfgMoraVO
	 * @return the updated value object
	 * @throws ApplicationException
	 */
	public CfgMoraVO  updateByPK( CfgMoraVO cfgMoraVO  ) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			bindUpdateStatementValues(ps, cfgMoraVO);

			// The row count is ignored, so an id that matches no row still returns normally with
			// the object unchanged.
			ps.executeUpdate();
			
			logger.debug("[OracleCfgMoraDAO.updateByPK(CfgMoraVO)][" + SQL_UPD_BY_PK + "][" + cfgMoraVO + "]");
			return cfgMoraVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCfgMoraDAO.updateByPK(CfgMoraVO)][" + SQL_UPD_BY_PK + "][" + cfgMoraVO + "]", se);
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
	 * findByPk
	 *
	 * @param cfgMoraVO
	 * @return the found value object, or null if none
	 * @throws ApplicationException
	 */
	public CfgMoraVO findByPk(CfgMoraVO cfgMoraVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		CfgMoraVO cfgMoraVOFound = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			bindSelectStatementValues(ps, cfgMoraVO);

			rst = ps.executeQuery();
			// Only the first row is read, since the query filters on the id; when there is no row,
			// cfgMoraVOFound stays null and that null is what the method returns.
			if (rst.next()) {

				cfgMoraVOFound = new CfgMoraVO();
				
				buildVOForSelects(rst, cfgMoraVOFound);

			}
			logger.debug("[OracleCfgMoraDAO.findByPk(CfgMoraVO)][" + SQL_SEL_BY_PK + "][" + cfgMoraVO + "]");
			return cfgMoraVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCfgMoraDAO.findByPk(CfgMoraVO)][" + SQL_SEL_BY_PK + "][" + cfgMoraVO + "]", se);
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
	 * obtenerTodos
	 *
	 * @return all rows of SOI_CFG_MORA
	 * @throws ApplicationException
	 */
	public Collection<CfgMoraVO> obtenerTodos() throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		CfgMoraVO cfgMoraVOFound = null;
		// The list starts empty, so an empty table yields an empty list rather than null; rows
		// come back in whatever order the database returns, since SQL_SEL_TODOS has no ORDER BY.
		Collection<CfgMoraVO> resultado = new ArrayList<CfgMoraVO>();
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_TODOS);

			rst = ps.executeQuery();
			while (rst.next()) {

				// A new object is created per row because buildVOForSelects skips NULL columns and
				// would otherwise leave values from the previous row in place.
				cfgMoraVOFound = new CfgMoraVO();
				
				buildVOForSelects(rst, cfgMoraVOFound);

				resultado.add(cfgMoraVOFound);
			}
			logger.debug("[OracleCfgMoraDAO.obtenerTodos()][" + SQL_SEL_TODOS+"]");
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCfgMoraDAO.obtenerTodos()][" + SQL_SEL_TODOS+"]", se);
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


	
}
