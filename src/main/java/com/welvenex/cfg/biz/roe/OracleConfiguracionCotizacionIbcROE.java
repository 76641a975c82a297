/*
 * Reads the soi_cfg_ibc and soi_cfg_cotizacion configuration tables through the connection held by
 * CommonROE, returning every row or only the rows that match a filter value object. Each public
 * query prepares a statement from one of the shared base SELECT constants and maps each row into a
 * new value object through a private builder. The result set and statement are closed in finally,
 * and the connection is not closed here. Filtered queries add one named-parameter condition per
 * non-null filter field, then bind those same fields, so the two sets of checks must stay in step.
 * An SQLException is logged with its SQL and rethrown as SystemException.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.CfgCotizacionVO;
import com.welvenex.cfg.biz.model.CfgIbcVO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleConfiguracionCotizacionIbcROE extends CommonROE {

	/** logger */
	private static final Logger logger = Logger.getLogger(
			OracleConfiguracionCotizacionIbcROE.class.getName());

	/**
	 * Constante SQL_BASE_CFG_IBC.
	 */
	private static final String SQL_BASE_CFG_IBC = " SELECT"
			+" cfg.id_soi_cfg_ibc,"
			+" cfg.dia,"
			+" cfg.minimo_ibc,"
			+" cfg.salario "
			+" FROM soi_cfg_ibc cfg";

	/**
	 * Constante SQL_BASE_CFG_COTIZACION.
	 */
	private static final String SQL_BASE_CFG_COTIZACION = " SELECT"
			+" cfg.id_soi_cfg_cotizacion,"
			+" cfg.salario,"
			+" cfg.dia,"
			+" cfg.tarifa,"
			+" cfg.minimo_cotizacion "
			+" FROM soi_cfg_cotizacion cfg";

	/**
	 * Contructor de la clase.
	 * @param conn
	 */
	public OracleConfiguracionCotizacionIbcROE(Connection conn) {
		super(conn);
	}

	/**
	 * Metodo API consultarTodosCfgIbc de la clase.
	 * @return Collection<CfgIbcVO>
	 */
	public Collection<CfgIbcVO> consultarTodosCfgIbc()
	throws ApplicationException {
		
		// With no WHERE clause the whole table is returned; an empty table yields an empty list,
		// never null.
		ArrayList<CfgIbcVO> resultado = new ArrayList<CfgIbcVO>();
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			ps = super.getConnection().prepareStatement(SQL_BASE_CFG_IBC);
			rst = ps.executeQuery();
			while(rst.next())
			resultado.add(buildCfgIbcVO(rst));
			return resultado;
		} catch(SQLException se) {
			logger.error("<<" + SQL_BASE_CFG_IBC + ">>", se );
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			
			if(rst != null) {
				try { rst.close(); } catch(SQLException se) {
					logger.warn(se);
				}
			}
			
			if(ps != null) {
				try { ps.close(); } catch(SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Metodo API consultarCfgIbc. de la clase.
	 * @return Collection<CfgIbcVO>
	 */
	public Collection<CfgIbcVO> consultarCfgIbc(CfgIbcVO voFilter)
	throws ApplicationException {
		// voFilter must not be null, because its getters are called before any try-level handling.
		// A filter with every field null returns all rows.
		ArrayList<CfgIbcVO> resultado = new ArrayList<CfgIbcVO>();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder(SQL_BASE_CFG_IBC);
		boolean encontroFiltros = false; 
		String sqlFinal = null;
		try {
			// " WHERE " is always appended and trimmed afterwards, so conditions can be added in
			// any order without tracking which one is first.
			sql.append(" WHERE ");
			
			if (voFilter.getDia() != null) {
				sql.append(" dia=:dia AND ");
				encontroFiltros = true;
			}
			if (voFilter.getIdSoiCfgIbc() != null) {
				sql.append(" id_soi_cfg_ibc=:id_soi_cfg_ibc AND ");
				encontroFiltros = true;
			}
			if (voFilter.getMinimoIbc() != null) {
				sql.append(" minimo_ibc=:minimo_ibc AND ");
				encontroFiltros = true;
			}
			if (voFilter.getSalario() != null) {
				sql.append(" salario=:salario AND ");
				encontroFiltros = true;
			}
			
			// Each condition ends in " AND " (5 chars). With only dia set, the text ends "WHERE
			// dia=:dia AND " and cutting 5 leaves "WHERE  dia=:dia". With no filter, cutting 6
			// from " WHERE " leaves just its leading space, so there is no WHERE clause at all.
			if (encontroFiltros)	sqlFinal = sql.substring(0,sql.length()-5);
			else 					sqlFinal = sql.substring(0,sql.length()-6);
				
			// The cast gives access to the setXxxAtName methods that bind the ":name"
			// placeholders; it requires the connection to hand back Oracle's statement type.
			ps = (OraclePreparedStatement) super.getConnection().prepareStatement(sqlFinal);
			
			// Each placeholder added above must be bound here under the same name and null check,
			// or execution fails on an unbound or unknown name.
			if (voFilter.getDia() != null) {
				ps.setIntAtName("dia", voFilter.getDia());
			}
			if (voFilter.getIdSoiCfgIbc() != null) {
				ps.setLongAtName("id_soi_cfg_ibc", voFilter.getIdSoiCfgIbc());
			}
			if (voFilter.getMinimoIbc() != null) {
				ps.setLongAtName("minimo_ibc", voFilter.getMinimoIbc());
			}
			if (voFilter.getSalario() != null) {
				ps.setBigDecimalAtName("salario", voFilter.getSalario());
			}
			
			rst = ps.executeQuery();
			while(rst.next())
			resultado.add(buildCfgIbcVO(rst));
			return resultado;
		} catch(SQLException se) {
			logger.error("<<" +sqlFinal +  ">>", se );
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			
			if(rst != null) {
				try { rst.close(); } catch(SQLException se) {
					logger.warn(se);
				}
			}
			
			if(ps != null) {
				try { ps.close(); } catch(SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Metodo API consultarTodosCfgCotizacion de la clase.
	 * @return Collection<CfgCotizacionVO>
	 */
	public Collection<CfgCotizacionVO> consultarTodosCfgCotizacion()
	throws ApplicationException {
		
		ArrayList<CfgCotizacionVO> resultado = new ArrayList<CfgCotizacionVO>();
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			ps = super.getConnection().prepareStatement(SQL_BASE_CFG_COTIZACION);
			rst = ps.executeQuery();
			while(rst.next())
			resultado.add(buildCfgCotizacionVO(rst));
			return resultado;
		} catch(SQLException se) {
			logger.error("<<" + SQL_BASE_CFG_COTIZACION + ">>", se );
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			
			if(rst != null) {
				try { rst.close(); } catch(SQLException se) {
					logger.warn(se);
				}
			}
			
			if(ps != null) {
				try { ps.close(); } catch(SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
	/**
	 * Metodo API consultarCfgCotizacion. de la clase.
	 * @return Collection<CfgCotizacionVO>
	 */
	public Collection<CfgCotizacionVO> consultarCfgCotizacion(CfgCotizacionVO voFilter)
	throws ApplicationException {
		// Same scheme as consultarCfgIbc, with tarifa as a fifth optional condition; voFilter must
		// not be null.
		ArrayList<CfgCotizacionVO> resultado = new ArrayList<CfgCotizacionVO>();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder(SQL_BASE_CFG_COTIZACION);
		boolean encontroFiltros = false; 
		String sqlFinal = null;
		try {
			sql.append(" WHERE ");
			
			if (voFilter.getDia() != null) {
				sql.append(" dia=:dia AND ");
				encontroFiltros = true;
			}
			if (voFilter.getIdSoiCfgCotizacion() != null) {
				sql.append(" id_soi_cfg_cotizacion=:id_soi_cfg_cotizacion AND ");
				encontroFiltros = true;
			}
			if (voFilter.getMinimoCotizacion() != null) {
				sql.append(" minimo_cotizacion=:minimo_cotizacion AND ");
				encontroFiltros = true;
			}
			if (voFilter.getSalario() != null) {
				sql.append(" salario=:salario AND ");
				encontroFiltros = true;
			}
			if (voFilter.getTarifa() != null) {
				sql.append(" tarifa=:tarifa AND ");
				encontroFiltros = true;
			}
			
			// Trimming follows the same rule as in consultarCfgIbc: drop the trailing " AND ", or
			// drop " WHERE" when no filter was set.
			if (encontroFiltros)	sqlFinal = sql.substring(0,sql.length()-5);
			else 					sqlFinal = sql.substring(0,sql.length()-6);
				
			ps = (OraclePreparedStatement) super.getConnection().prepareStatement(sqlFinal);
			
			if (voFilter.getDia() != null) {
				ps.setIntAtName("dia", voFilter.getDia());
			}
			if (voFilter.getIdSoiCfgCotizacion() != null) {
				ps.setLongAtName("id_soi_cfg_cotizacion", voFilter.getIdSoiCfgCotizacion());
			}
			if (voFilter.getMinimoCotizacion() != null) {
				ps.setLongAtName("minimo_cotizacion", voFilter.getMinimoCotizacion());
			}
			if (voFilter.getSalario() != null) {
				// salario and tarifa are turned into BigDecimal through their string form. For a
				// float, 0.1 then binds as 0.1 rather than as the longer binary expansion that the
				// float actually holds.
				ps.setBigDecimalAtName("salario", new BigDecimal(String.valueOf(voFilter.getSalario())));
			}
			if (voFilter.getTarifa() != null) {
				ps.setBigDecimalAtName("tarifa", new BigDecimal(String.valueOf(voFilter.getTarifa())));
			}
			
			rst = ps.executeQuery();
			while(rst.next())
			resultado.add(buildCfgCotizacionVO(rst));
			return resultado;
		} catch(SQLException se) {
			logger.error("<<" +sqlFinal +  ">>", se );
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			
			if(rst != null) {
				try { rst.close(); } catch(SQLException se) {
					logger.warn(se);
				}
			}
			
			if(ps != null) {
				try { ps.close(); } catch(SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
	/**
	 * Construye un CfgCotizacionVO a partir de la fila actual.
	 * @param rst
	 * @return CfgCotizacionVO
	 */
	private CfgCotizacionVO buildCfgCotizacionVO(ResultSet rst) throws SQLException{
		CfgCotizacionVO vo = new CfgCotizacionVO();
		// getInt and getLong return 0 for SQL NULL, so the column is first read as BigDecimal to
		// keep NULL as null. The column is then read a second time for the primitive value.
		vo.setDia( rst.getBigDecimal("dia")==null?null:rst.getInt("dia"));
		vo.setIdSoiCfgCotizacion( rst.getBigDecimal("id_soi_cfg_cotizacion")==null?null:rst.getLong("id_soi_cfg_cotizacion"));
		vo.setMinimoCotizacion( rst.getBigDecimal("minimo_cotizacion")==null?null:rst.getLong("minimo_cotizacion"));
		// getFloat has no null check, so a NULL salario or tarifa becomes 0.0 in the value object.
		vo.setSalario( rst.getFloat("salario"));
		vo.setTarifa( rst.getFloat("tarifa"));
		
		return vo;
	}


	/**
	 * Construye un CfgIbcVO a partir de la fila actual.
	 * @param rst
	 * @return CfgIbcVO
	 */
	private CfgIbcVO buildCfgIbcVO(ResultSet rst) throws SQLException{
		CfgIbcVO vo = new CfgIbcVO();
		vo.setDia( rst.getBigDecimal("dia")==null?null:rst.getInt("dia"));
		vo.setIdSoiCfgIbc( rst.getBigDecimal("id_soi_cfg_ibc")==null?null:rst.getLong("id_soi_cfg_ibc"));
		vo.setMinimoIbc( rst.getBigDecimal("minimo_ibc")==null?null:rst.getLong("minimo_ibc"));
		// salario is taken directly as BigDecimal, so NULL stays null and no precision is lost,
		// unlike the float columns in the cotizacion builder.
		vo.setSalario( rst.getBigDecimal("salario"));
		
		return vo;
	}

}
