/*
 * Reads and writes rows of the SOI_CFG_COTIZACION table, mapping each row to a CfgCotizacionVO
 * with minimo, tarifa, dia, salario and id fields. Every public method takes the connection from
 * the inherited getConnection, prepares one of the three SQL constants, fills its named
 * placeholders through a private bind helper, and executes it. Each SQLException is logged with
 * the SQL and the VO (except in the batch insert) and rethrown as a SystemException with the
 * general system code. Statements and result sets are closed in finally blocks, but the connection
 * is never closed here.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.CfgCotizacionVO;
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

public final class OracleCfgCotizacionDAO extends CommonDAO
{

	private static final Logger logger = Logger.getLogger(OracleCfgCotizacionDAO.class.getName());

	/**
	 * The placeholders are Oracle named binds, filled by name through the setXxxAtName calls, so
	 * each name here must match the name used in the bind helpers exactly. The primary key is one
	 * of the inserted columns, so the caller supplies the id.
	 */
	private static final String SQL_INS = new StringBuffer("INSERT INTO ").append("SOI_CFG_COTIZACION").append(" (").append(
			"MINIMO_COTIZACION").append(", ").append("TARIFA").append(", ").append("DIA").append(", ").append("SALARIO").append(
			", ").append("ID_SOI_CFG_COTIZACION").append(") VALUES (").append(":minimoCotizacion").append(", ").append(
			":tarifa").append(", ").append(":dia").append(", ").append(":salario").append(", ").append(":idSoiCfgCotizacion")
			.append(")").toString();

	/**
	 * Sets only the four data columns and uses the id solely in the WHERE clause, so this
	 * statement never changes the primary key.
	 */
	private static final String SQL_UPD_BY_PK = new StringBuffer("UPDATE ").append("SOI_CFG_COTIZACION").append(" SET ").append(
			"MINIMO_COTIZACION").append(" = ").append(":minimoCotizacion").append(", ").append("TARIFA").append(" = ").append(
			":tarifa").append(", ").append("DIA").append(" = ").append(":dia").append(", ").append("SALARIO").append(" = ")
			.append(":salario").append(" WHERE ").append("ID_SOI_CFG_COTIZACION").append(" = ").append(
					":idSoiCfgCotizacion").toString();

	/**
	 * Each column is aliased to the camelCase name that buildVOForSelects reads back by label, so
	 * renaming an alias here breaks that read.
	 */
	private static final String SQL_SEL_BY_PK = new StringBuffer("SELECT ").append("SOI_CFG_COTIZACION").append(".").append(
			"MINIMO_COTIZACION").append(" minimoCotizacion, ").append("SOI_CFG_COTIZACION").append(".").append("TARIFA").append(
			" tarifa, ").append("SOI_CFG_COTIZACION").append(".").append("DIA").append(" dia, ").append("SOI_CFG_COTIZACION")
			.append(".").append("SALARIO").append(" salario, ").append("SOI_CFG_COTIZACION").append(".").append(
					"ID_SOI_CFG_COTIZACION").append(" idSoiCfgCotizacion FROM ").append("SOI_CFG_COTIZACION").append(" WHERE ")
			.append("SOI_CFG_COTIZACION").append(".").append("ID_SOI_CFG_COTIZACION").append(" = ").append(
					":idSoiCfgCotizacion ").toString();

	public OracleCfgCotizacionDAO(final Connection conn)
	{
		super(conn);
	}

	/**
	 * The cast requires a statement from the Oracle driver, otherwise a ClassCastException is
	 * thrown. Each null field is bound as a NUMERIC SQL NULL, so a VO with no id inserts a NULL
	 * key.
	 */
	private void bindInsertStatementValues(final PreparedStatement ps, final CfgCotizacionVO cfgCotizacionVO)
			throws SQLException
	{
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (cfgCotizacionVO.getMinimoCotizacion() != null)
		{
			stm.setLongAtName("minimoCotizacion", cfgCotizacionVO.getMinimoCotizacion());
		}
		else
		{
			stm.setNullAtName("minimoCotizacion", Types.NUMERIC);
		}
		if (cfgCotizacionVO.getTarifa() != null)
		{
			stm.setFloatAtName("tarifa", cfgCotizacionVO.getTarifa());
		}
		else
		{
			stm.setNullAtName("tarifa", Types.NUMERIC);
		}
		if (cfgCotizacionVO.getDia() != null)
		{
			stm.setIntAtName("dia", cfgCotizacionVO.getDia());
		}
		else
		{
			stm.setNullAtName("dia", Types.NUMERIC);
		}
		if (cfgCotizacionVO.getSalario() != null)
		{
			stm.setFloatAtName("salario", cfgCotizacionVO.getSalario());
		}
		else
		{
			stm.setNullAtName("salario", Types.NUMERIC);
		}
		if (cfgCotizacionVO.getIdSoiCfgCotizacion() != null)
		{
			stm.setLongAtName("idSoiCfgCotizacion", cfgCotizacionVO.getIdSoiCfgCotizacion());
		}
		else
		{
			stm.setNullAtName("idSoiCfgCotizacion", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same five names with the same null handling as the insert binder, because the
	 * update statement uses all five, with the id feeding the WHERE clause.
	 */
	private void bindUpdateStatementValues(final PreparedStatement ps, final CfgCotizacionVO cfgCotizacionVO)
			throws SQLException
	{
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (cfgCotizacionVO.getMinimoCotizacion() != null)
		{
			stm.setLongAtName("minimoCotizacion", cfgCotizacionVO.getMinimoCotizacion());
		}
		else
		{
			stm.setNullAtName("minimoCotizacion", Types.NUMERIC);
		}
		if (cfgCotizacionVO.getTarifa() != null)
		{
			stm.setFloatAtName("tarifa", cfgCotizacionVO.getTarifa());
		}
		else
		{
			stm.setNullAtName("tarifa", Types.NUMERIC);
		}
		if (cfgCotizacionVO.getDia() != null)
		{
			stm.setIntAtName("dia", cfgCotizacionVO.getDia());
		}
		else
		{
			stm.setNullAtName("dia", Types.NUMERIC);
		}
		if (cfgCotizacionVO.getSalario() != null)
		{
			stm.setFloatAtName("salario", cfgCotizacionVO.getSalario());
		}
		else
		{
			stm.setNullAtName("salario", Types.NUMERIC);
		}
		if (cfgCotizacionVO.getIdSoiCfgCotizacion() != null)
		{
			stm.setLongAtName("idSoiCfgCotizacion", cfgCotizacionVO.getIdSoiCfgCotizacion());
		}
		else
		{
			stm.setNullAtName("idSoiCfgCotizacion", Types.NUMERIC);
		}
	}

	private void bindSelectStatementValues(final PreparedStatement ps, final CfgCotizacionVO cfgCotizacionVO)
			throws SQLException
	{
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// This binder does no null check, so the VO must carry an id: unboxing a null Long here
		// throws NullPointerException before any query runs.
		stm.setLongAtName("idSoiCfgCotizacion", cfgCotizacionVO.getIdSoiCfgCotizacion());

	}

	/**
	 * SQL NULL is read back differently per column. getLong returns 0 for NULL, so
	 * idSoiCfgCotizacion comes back as 0, never null. minimoCotizacion, tarifa, dia and salario
	 * are checked with getBigDecimal first, so a NULL there leaves the field unset.
	 */
	private void buildVOForSelects(final ResultSet rst, final CfgCotizacionVO cfgCotizacionVO) throws SQLException
	{
		if (rst.getBigDecimal("minimoCotizacion") != null)
		{
			cfgCotizacionVO.setMinimoCotizacion(Long.valueOf(rst.getLong("minimoCotizacion")));
		}
		if (rst.getBigDecimal("tarifa") != null)
		{
			cfgCotizacionVO.setTarifa(Float.valueOf(rst.getFloat("tarifa")));
		}
		if (rst.getBigDecimal("dia") != null)
		{
			cfgCotizacionVO.setDia(Integer.valueOf(rst.getInt("dia")));
		}
		if (rst.getBigDecimal("salario") != null)
		{
			cfgCotizacionVO.setSalario(Float.valueOf(rst.getFloat("salario")));
		}
		cfgCotizacionVO.setIdSoiCfgCotizacion(Long.valueOf(rst.getLong("idSoiCfgCotizacion")));
	}


	/**
	 * Returns the same VO it was given, unchanged, because nothing is read back from the database
	 * after the insert.
	 */
	public CfgCotizacionVO insertar(final CfgCotizacionVO cfgCotizacionVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		try
		{
			final Connection conn = this.getConnection();

			ps = conn.prepareStatement(SQL_INS);

			this.bindInsertStatementValues(ps, cfgCotizacionVO);
			// The row count returned by executeUpdate is not checked.
			ps.executeUpdate();

			logger.debug("[OracleCfgCotizacionDAO.insertar(CfgCotizacionVO)][" + SQL_INS + "][" + cfgCotizacionVO + "]");
			return cfgCotizacionVO;
		}
		catch (final SQLException se)
		{
			logger.error("[ERROR][OracleCfgCotizacionDAO.insertar(CfgCotizacionVO)][" + SQL_INS + "][" + cfgCotizacionVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (rst != null)
			{
				try
				{
					rst.close();
				}
				catch (final SQLException se)
				{
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (final SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Inserts every element through one statement using Oracle update batching rather than the
	 * standard JDBC addBatch API.
	 */
	public void insertar(final Collection<CfgCotizacionVO> elementCollection) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		try
		{
			final Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);
			// With the batch value set to the collection size, each executeUpdate only queues its
			// row until that many are pending, so all rows travel in one round trip. For example,
			// with 3 elements the third executeUpdate sends all three. Math.max keeps the value at
			// least 1, so an empty collection still gets a valid setting and the loop simply does
			// nothing.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));

			for (final CfgCotizacionVO cfgCotizacionVO : elementCollection)
			{
				this.bindInsertStatementValues(ps, cfgCotizacionVO);

				logger.debug("[OracleCfgCotizacionDAO.insertar(Collection<CfgCotizacionVO>)][" + SQL_INS + "][" + cfgCotizacionVO
						+ "]");
				ps.executeUpdate();
			}
			// Flushes any rows still queued. When the batch value was already reached nothing
			// remains, but the call keeps the method correct if the batch size and row count ever
			// differ.
			ps.sendBatch();

		}
		catch (final SQLException se)
		{
			// Unlike the other methods, this one does not log the failure. Rows sent in an earlier
			// batch are not rolled back here; that is left to whoever controls the connection's
			// transaction.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (final SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Returns the input VO whatever happens. If no row has the given id, executeUpdate affects
	 * zero rows and the caller is not told.
	 */
	public CfgCotizacionVO updateByPK(final CfgCotizacionVO cfgCotizacionVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		try
		{
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			this.bindUpdateStatementValues(ps, cfgCotizacionVO);

			ps.executeUpdate();

			logger.debug("[OracleCfgCotizacionDAO.updateByPK(CfgCotizacionVO)][" + SQL_UPD_BY_PK + "][" + cfgCotizacionVO + "]");
			return cfgCotizacionVO;
		}
		catch (final SQLException se)
		{
			logger.error("[ERROR][OracleCfgCotizacionDAO.updateByPK(CfgCotizacionVO)][" + SQL_UPD_BY_PK + "]["
					+ cfgCotizacionVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (final SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Only the id of the argument is used. A new VO is built from the first matching row, and null
	 * is returned when no row matches, so callers must check for null.
	 */
	public CfgCotizacionVO findByPk(final CfgCotizacionVO cfgCotizacionVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		CfgCotizacionVO cfgCotizacionVOFound = null;
		try
		{
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			this.bindSelectStatementValues(ps, cfgCotizacionVO);

			rst = ps.executeQuery();

			if (rst.next())
			{
				cfgCotizacionVOFound = new CfgCotizacionVO();
				this.buildVOForSelects(rst, cfgCotizacionVOFound);
			}
			logger.debug("[OracleCfgCotizacionDAO.findByPk(CfgCotizacionVO)][" + SQL_SEL_BY_PK + "][" + cfgCotizacionVO + "]");

			return cfgCotizacionVOFound;
		}
		catch (final SQLException se)
		{
			logger.error("[ERROR][OracleCfgCotizacionDAO.findByPk(CfgCotizacionVO)][" + SQL_SEL_BY_PK + "][" + cfgCotizacionVO
					+ "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (rst != null)
			{
				try
				{
					rst.close();
				}
				catch (final SQLException se)
				{
					logger.warn(se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (final SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}

}
