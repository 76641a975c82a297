/*
 * Reads and writes rows of the SOI_PROC_PNLLA_UNIFICA table as ProcPnllaUnificaVO objects. Each
 * public method prepares one of the SQL constants and passes the statement to a private bind
 * helper. That helper casts it to OraclePreparedStatement and fills the named placeholders from
 * the VO. The method then executes the statement and closes it, along with any result set, in a
 * finally block. Reads return through buildVOForSelects, which copies the aliased columns into a
 * VO. A SQLException from preparing, binding or executing is wrapped in a SystemException with the
 * general system code, while failures on close are only logged as warnings.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.ProcPnllaUnificaVO;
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
 * Keeps no state beyond the static logger and SQL text. Every method works on the connection
 * returned by getConnection(), and none of them commits, rolls back or closes it.
 */
public class OracleProcPnllaUnificaDAO
extends CommonDAO
{
	private static final Logger logger = Logger.getLogger(OracleProcPnllaUnificaDAO.class.getName());
	/**
	 * The primary key is never bound: it comes from SEQ_SOI_PROC_PNLLA_UNIFICA.NEXTVAL, so any id
	 * already on the VO is ignored on insert. Placeholders are filled by name, so bind order does
	 * not matter, but each name must get a value.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PROC_PNLLA_UNIFICA (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, VIGENTE, ID_SOI_PLANILLA, ID_SOI_PROCESO_UNIFICACIO, ID_SOI_PROC_PNLLA_UNIFICA) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :vigente, :idSoiPlanilla, :idSoiProcesoUnificacio, SEQ_SOI_PROC_PNLLA_UNIFICA.NEXTVAL)";
	/**
	 * Overwrites every column, creation audit fields included, so a VO field left null writes NULL
	 * over the stored value rather than keeping it.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PROC_PNLLA_UNIFICA SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, VIGENTE = :vigente, ID_SOI_PLANILLA = :idSoiPlanilla, ID_SOI_PROCESO_UNIFICACIO = :idSoiProcesoUnificacio WHERE ID_SOI_PROC_PNLLA_UNIFICA = :idSoiProcPnllaUnifica";
	/**
	 * Each column is aliased to the camelCase name that buildVOForSelects reads; renaming an alias
	 * here without changing the reader breaks the mapping.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PROC_PNLLA_UNIFICA.IP_MODIFICACION ipModificacion, SOI_PROC_PNLLA_UNIFICA.FECHA_MODIFICACION fechaModificacion, SOI_PROC_PNLLA_UNIFICA.USUARIO_MODIFICACION usuarioModificacion, SOI_PROC_PNLLA_UNIFICA.IP_CREACION ipCreacion, SOI_PROC_PNLLA_UNIFICA.FECHA_CREACION fechaCreacion, SOI_PROC_PNLLA_UNIFICA.USUARIO_CREACION usuarioCreacion, SOI_PROC_PNLLA_UNIFICA.VIGENTE vigente, SOI_PROC_PNLLA_UNIFICA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PROC_PNLLA_UNIFICA.ID_SOI_PROCESO_UNIFICACIO idSoiProcesoUnificacio, SOI_PROC_PNLLA_UNIFICA.ID_SOI_PROC_PNLLA_UNIFICA idSoiProcPnllaUnifica FROM SOI_PROC_PNLLA_UNIFICA WHERE SOI_PROC_PNLLA_UNIFICA.ID_SOI_PROC_PNLLA_UNIFICA = :idSoiProcPnllaUnifica ";
	/**
	 * Touches only VIGENTE, leaving the audit and foreign key columns as they are.
	 */
	private static final String SQL_UPD_VIGENTEPORPK = "UPDATE SOI_PROC_PNLLA_UNIFICA SET VIGENTE = :vigente WHERE ID_SOI_PROC_PNLLA_UNIFICA = :idSoiProcPnllaUnifica";

	public OracleProcPnllaUnificaDAO(Connection conn)
	{
		super(conn);
	}		

    /**
     * Fills the nine placeholders of SQL_INS. Every String is upper-cased before binding, so "abc"
     * is stored as "ABC". Calendar values go through CalendarConverter into Timestamps. Each null
     * field is bound as an explicit typed NULL (VARCHAR, TIMESTAMP or NUMERIC), so every name
     * always receives a value.
     */
    private void bindInsertStatementValues(final PreparedStatement ps, ProcPnllaUnificaVO procPnllaUnificaVO) throws SQLException
    {
		// The cast requires a statement from the Oracle JDBC driver; any other PreparedStatement
		// throws ClassCastException here.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		if(procPnllaUnificaVO.getIpModificacion() != null)
		{
			stm.setStringAtName("ipModificacion", procPnllaUnificaVO.getIpModificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if(procPnllaUnificaVO.getFechaModificacion() != null)
		{
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(procPnllaUnificaVO.getFechaModificacion()));
		}
		else
		{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if(procPnllaUnificaVO.getUsuarioModificacion() != null)
		{
			stm.setStringAtName("usuarioModificacion", procPnllaUnificaVO.getUsuarioModificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if(procPnllaUnificaVO.getIpCreacion() != null)
		{
			stm.setStringAtName("ipCreacion", procPnllaUnificaVO.getIpCreacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if(procPnllaUnificaVO.getFechaCreacion() != null)
		{
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(procPnllaUnificaVO.getFechaCreacion()));
		}
		else
		{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if(procPnllaUnificaVO.getUsuarioCreacion() != null)
		{
			stm.setStringAtName("usuarioCreacion", procPnllaUnificaVO.getUsuarioCreacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if(procPnllaUnificaVO.getVigente() != null)
		{
			stm.setIntAtName("vigente", procPnllaUnificaVO.getVigente().intValue());
		}
		else
		{
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		// Unboxing with longValue() happens only after the null check, so a null id never reaches
		// it.
		if(procPnllaUnificaVO.getIdSoiPlanilla() != null)
		{
			stm.setLongAtName("idSoiPlanilla", procPnllaUnificaVO.getIdSoiPlanilla().longValue());
		}
		else
		{
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}
		if(procPnllaUnificaVO.getIdSoiProcesoUnificacio() != null)
		{
			stm.setLongAtName("idSoiProcesoUnificacio", procPnllaUnificaVO.getIdSoiProcesoUnificacio().longValue());
		}
		else
		{
			stm.setNullAtName("idSoiProcesoUnificacio", Types.NUMERIC);
		}
    }

    /**
     * Binds the same nine values as bindInsertStatementValues, with the same upper-casing and NULL
     * handling, plus the primary key used by the WHERE clause. A null key binds NULL, and because
     * ID = NULL is never true in SQL, the update then matches no row.
     */
    private void bindUpdateStatementValues(final PreparedStatement ps, ProcPnllaUnificaVO procPnllaUnificaVO) throws SQLException
    {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		if(procPnllaUnificaVO.getIpModificacion() != null)
		{
			stm.setStringAtName("ipModificacion", procPnllaUnificaVO.getIpModificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if(procPnllaUnificaVO.getFechaModificacion() != null)
		{
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(procPnllaUnificaVO.getFechaModificacion()));
		}
		else
		{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if(procPnllaUnificaVO.getUsuarioModificacion() != null)
		{
			stm.setStringAtName("usuarioModificacion", procPnllaUnificaVO.getUsuarioModificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if(procPnllaUnificaVO.getIpCreacion() != null)
		{
			stm.setStringAtName("ipCreacion", procPnllaUnificaVO.getIpCreacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if(procPnllaUnificaVO.getFechaCreacion() != null)
		{
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(procPnllaUnificaVO.getFechaCreacion()));
		}
		else
		{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if(procPnllaUnificaVO.getUsuarioCreacion() != null)
		{
			stm.setStringAtName("usuarioCreacion", procPnllaUnificaVO.getUsuarioCreacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if(procPnllaUnificaVO.getVigente() != null)
		{
			stm.setIntAtName("vigente", procPnllaUnificaVO.getVigente().intValue());
		}
		else
		{
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if(procPnllaUnificaVO.getIdSoiPlanilla() != null)
		{
			stm.setLongAtName("idSoiPlanilla", procPnllaUnificaVO.getIdSoiPlanilla().longValue());
		}
		else
		{
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}
		if(procPnllaUnificaVO.getIdSoiProcesoUnificacio() != null)
		{
			stm.setLongAtName("idSoiProcesoUnificacio", procPnllaUnificaVO.getIdSoiProcesoUnificacio().longValue());
		}
		else
		{
			stm.setNullAtName("idSoiProcesoUnificacio", Types.NUMERIC);
		}
		if(procPnllaUnificaVO.getIdSoiProcPnllaUnifica() != null)
		{
			stm.setLongAtName("idSoiProcPnllaUnifica", procPnllaUnificaVO.getIdSoiProcPnllaUnifica().longValue());
		}
		else
		{
			stm.setNullAtName("idSoiProcPnllaUnifica", Types.NUMERIC);
		}
    }

    /**
     * Binds only the key, which must be set on the VO: a null id fails with NullPointerException
     * on longValue() before any query runs.
     */
    private void bindSelectStatementValues(final PreparedStatement ps, ProcPnllaUnificaVO procPnllaUnificaVO) throws SQLException
    {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("idSoiProcPnllaUnifica", procPnllaUnificaVO.getIdSoiProcPnllaUnifica().longValue());
    }

    /**
     * Strings and timestamps are copied only when the column is not NULL, so the VO keeps its own
     * value for those fields otherwise.
     */
    private void buildVOForSelects(final ResultSet rst, ProcPnllaUnificaVO procPnllaUnificaVO) throws SQLException
    {
		if(rst.getString("ipModificacion") != null)
		{
			procPnllaUnificaVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if(rst.getTimestamp("fechaModificacion") != null)
		{
			procPnllaUnificaVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if(rst.getString("usuarioModificacion") != null)
		{
			procPnllaUnificaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if(rst.getString("ipCreacion") != null)
		{
			procPnllaUnificaVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if(rst.getTimestamp("fechaCreacion") != null)
		{
			procPnllaUnificaVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if(rst.getString("usuarioCreacion") != null)
		{
			procPnllaUnificaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		// getInt and getLong return 0 for SQL NULL, so a NULL VIGENTE or id comes back as 0 rather
		// than null.
		procPnllaUnificaVO.setVigente(rst.getInt("vigente"));
		procPnllaUnificaVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		procPnllaUnificaVO.setIdSoiProcesoUnificacio(rst.getLong("idSoiProcesoUnificacio"));
		procPnllaUnificaVO.setIdSoiProcPnllaUnifica(rst.getLong("idSoiProcPnllaUnifica"));
    }

	/**
	 * Inserts one row and writes the sequence-generated key back into the given VO, which is
	 * returned as the same instance.
	 */
	public ProcPnllaUnificaVO insertar(ProcPnllaUnificaVO procPnllaUnificaVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		try
		{
		    Connection conn = getConnection();
		    // Naming ID_SOI_PROC_PNLLA_UNIFICA asks the driver to return that column through
		    // getGeneratedKeys, which is how the NEXTVAL value reaches Java.
		    ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PROC_PNLLA_UNIFICA" });
			bindInsertStatementValues(ps, procPnllaUnificaVO);
		    ps.executeUpdate();         
			rst = ps.getGeneratedKeys();
			// If no key row comes back, the VO keeps whatever id it had before.
			if(rst.next())
			{
				procPnllaUnificaVO.setIdSoiProcPnllaUnifica(rst.getLong(1));
			}
			logger.debug("[OracleProcPnllaUnificaDAO.insertar(ProcPnllaUnificaVO)][" + SQL_INS + "][" + procPnllaUnificaVO + "]");
			return procPnllaUnificaVO;
		}
		catch(SQLException se)
		{
			logger.error("[ERROR][OracleProcPnllaUnificaDAO.insertar(ProcPnllaUnificaVO)][" + SQL_INS + "][" + procPnllaUnificaVO + "]", se);
			// The SQL and the VO are logged before wrapping, so the cause appears both in the log
			// and in the thrown exception.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			// The result set is closed before its statement. Each close has its own try, so a
			// failing close neither stops the other close nor replaces an exception already thrown
			// from the try block.
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Inserts all elements through Oracle update batching on a single statement. Generated keys
	 * are not requested, so the VOs' ids are not updated by this call.
	 */
	public void insertar(Collection<ProcPnllaUnificaVO> elementCollection) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		try
		{
		    Connection conn = getConnection();
		    ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS);
			// Sets the batch size to the collection size, so executeUpdate queues rows and the
			// driver sends them once the count is reached. With three elements, the third
			// executeUpdate sends all three. Math.max keeps the value at least 1, because an empty
			// collection would otherwise give 0.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));
			for(ProcPnllaUnificaVO procPnllaUnificaVO : elementCollection)
			{
				bindInsertStatementValues(ps, procPnllaUnificaVO);
				logger.debug("[OracleProcPnllaUnificaDAO.insertar(Collection<ProcPnllaUnificaVO>)][" + SQL_INS + "][" + procPnllaUnificaVO + "]");
				ps.executeUpdate();
			}
			// Sends any rows still queued below the batch size; for an empty collection nothing
			// was queued, so nothing is sent.
			ps.sendBatch();
		}
		catch(SQLException se)
		{
			// No error entry is logged here, so only the wrapped exception carries the cause; the
			// debug lines above show which elements were bound before it.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Writes every column of the VO to the row with its id and returns the same VO unchanged. The
	 * affected row count is not checked, so an id that matches no row raises no error.
	 */
	public ProcPnllaUnificaVO updateByPK(ProcPnllaUnificaVO procPnllaUnificaVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		try
		{
		    Connection conn = getConnection();
		    ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, procPnllaUnificaVO);
		    ps.executeUpdate();
			logger.debug("[OracleProcPnllaUnificaDAO.updateByPK(ProcPnllaUnificaVO)][" + SQL_UPD_BY_PK + "][" + procPnllaUnificaVO + "]");
			return procPnllaUnificaVO;			
		}
		catch(SQLException se)
		{
			logger.error("[ERROR][OracleProcPnllaUnificaDAO.updateByPK(ProcPnllaUnificaVO)][" + SQL_UPD_BY_PK + "][" + procPnllaUnificaVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Looks up the row by the id on the given VO, which is read but not changed. Returns a new VO
	 * filled from the first row, or null when no row matches.
	 */
	public ProcPnllaUnificaVO findByPk(ProcPnllaUnificaVO procPnllaUnificaVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		ProcPnllaUnificaVO procPnllaUnificaVOFound = null;
		try
		{
		    Connection conn = getConnection();
		    ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, procPnllaUnificaVO);
	   	    rst = ps.executeQuery();
			if(rst.next())
			{
				procPnllaUnificaVOFound = new ProcPnllaUnificaVO();
				buildVOForSelects(rst, procPnllaUnificaVOFound);
			}
			logger.debug("[OracleProcPnllaUnificaDAO.findByPk(ProcPnllaUnificaVO)][" + SQL_SEL_BY_PK + "][" + procPnllaUnificaVO + "]");
		}
		catch(SQLException se)
		{
			logger.error("[ERROR][OracleProcPnllaUnificaDAO.findByPk(ProcPnllaUnificaVO)][" + SQL_SEL_BY_PK + "][" + procPnllaUnificaVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		}
		finally
		{
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch(SQLException se)
				{
					// Here only the exception is logged, with no message text, unlike the close
					// handlers in the other methods.
					logger.warn(se);
				}
			}
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn(se);
				}
			}
		}
		return(procPnllaUnificaVOFound);
	}

   /**
    * Sets only VIGENTE for the row with the VO's id; like updateByPK, it does not report how many
    * rows changed.
    */
   public void updateVigentePorPk(ProcPnllaUnificaVO procPnllaUnificaVO) throws ApplicationException
   {
      PreparedStatement ps = null;
      try
      {
         Connection conn = getConnection();
         ps = conn.prepareStatement(SQL_UPD_VIGENTEPORPK);
         bindUpdateStatementVigentePorPk(ps, procPnllaUnificaVO);
         // Logged before execution, so the debug line appears even when the update then fails.
         logger.debug("[OracleProcPnllaUnificaDAO.updateVigentePorPk(ProcPnllaUnificaVO)][" + SQL_UPD_VIGENTEPORPK + "][" + procPnllaUnificaVO + "]");
         ps.executeUpdate();
      }
      catch (SQLException se) 
      {
      	logger.error("[ERROR][OracleProcPnllaUnificaDAO.updateVigentePorPk(ProcPnllaUnificaVO)][" + SQL_UPD_VIGENTEPORPK + "][" + procPnllaUnificaVO + "]", se);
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
            catch (SQLException se)
            {
               logger.warn("Excepci?n al cerrar statement: ", se);
            }
         }
      }
    }

   /**
    * Binds the two placeholders of SQL_UPD_VIGENTEPORPK. A null vigente writes NULL into the
    * column, while a null id binds NULL in the WHERE clause, so no row is updated.
    */
   private void bindUpdateStatementVigentePorPk(final PreparedStatement ps,
         ProcPnllaUnificaVO procPnllaUnificaVO) throws SQLException

   {
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;
      if (procPnllaUnificaVO.getVigente() != null)
      {
         stm.setIntAtName("vigente", procPnllaUnificaVO.getVigente().intValue());
      }
      else
      {
         stm.setNullAtName("vigente", Types.NUMERIC);
      }

      if (procPnllaUnificaVO.getIdSoiProcPnllaUnifica() != null)
      {
         stm.setLongAtName("idSoiProcPnllaUnifica", procPnllaUnificaVO.getIdSoiProcPnllaUnifica().longValue());
      }
      else
      {
         stm.setNullAtName("idSoiProcPnllaUnifica", Types.NUMERIC);
      }
   }
}
