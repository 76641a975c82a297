/*
 * Reads and writes role rows of the SEG_ROL table as RolVO objects, using Oracle's named-parameter
 * binding over a connection held by the CommonDAO base class. Each public method prepares one of
 * the five SQL constants and fills its :name placeholders through a matching private binder before
 * running it. For queries, each row is copied into a fresh RolVO by buildVOForSelects. Strings are
 * uppercased on the way in, and dates travel as Calendar in the object and as Timestamp in the
 * database. Any SQLException from the work becomes a SystemException; statements and result sets
 * are closed in finally blocks, but the connection is never closed here.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.RolVO;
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
 * Keeps no per-call state of its own: every method opens and closes its own statement, so one
 * instance can serve a sequence of calls on the same connection.
 */
public final class OracleRolDAO extends CommonDAO
{
	/**
	 * Used for debug traces of each executed statement together with the bound object, for errors
	 * before they are wrapped, and for warnings when closing a result set or statement fails.
	 */
	private static final Logger logger = Logger.getLogger (OracleRolDAO.class.getName());

	/**
	 * The key column is not bound: it comes from SEQ_SEG_ROL.NEXTVAL inside the insert, which is
	 * why both insert methods ask the driver for ID_SEG_ROL as a generated key. The thirteen
	 * placeholders must match the names used in bindInsertStatementValues exactly.
	 */
	private final static String SQL_INS = "INSERT INTO SEG_ROL (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SEG_APLICACION, OBSERVACIONES, DESCRIPCION, ID_SEG_ROL) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSegAplicacion, :observaciones, :descripcion, SEQ_SEG_ROL.NEXTVAL)";


	/**
	 * Overwrites every non-key column, creation audit fields included, so the caller must supply
	 * the full current state of the role; any field left null in the object becomes NULL in the
	 * row.
	 */
	private final static String SQL_UPD_BY_PK = "UPDATE SEG_ROL SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SEG_APLICACION = :idSegAplicacion, OBSERVACIONES = :observaciones, DESCRIPCION = :descripcion WHERE ID_SEG_ROL = :idSegRol";


	/**
	 * Each column is aliased to the matching RolVO property name because buildVOForSelects reads
	 * the result set by these aliases, not by the column names.
	 */
	private final static String SQL_SEL_BY_PK = "SELECT SEG_ROL.IP_MODIFICACION ipModificacion, SEG_ROL.FECHA_MODIFICACION fechaModificacion, SEG_ROL.USUARIO_MODIFICACION usuarioModificacion, SEG_ROL.IP_CREACION ipCreacion, SEG_ROL.FECHA_CREACION fechaCreacion, SEG_ROL.USUARIO_CREACION usuarioCreacion, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_ROL.VIGENTE vigente, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol FROM SEG_ROL WHERE SEG_ROL.ID_SEG_ROL = :idSegRol ";


	/**
	 * Filters by one application and one VIGENTE value and sorts by description; the P-prefixed
	 * placeholder names are bound by bindSelectStatementconsultarRolesPorIdAplicacion, not by the
	 * insert or update binders.
	 */
	private final static String SQL_SEL_CONSULTARROLESPORIDAPLICACION = "SELECT SEG_ROL.IP_MODIFICACION ipModificacion, SEG_ROL.FECHA_MODIFICACION fechaModificacion, SEG_ROL.USUARIO_MODIFICACION usuarioModificacion, SEG_ROL.IP_CREACION ipCreacion, SEG_ROL.FECHA_CREACION fechaCreacion, SEG_ROL.USUARIO_CREACION usuarioCreacion, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_ROL.VIGENTE vigente, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol FROM SEG_ROL WHERE SEG_ROL.ID_SEG_APLICACION = :PIdSegAplicacion AND SEG_ROL.VIGENTE = :PVigente order by Descripcion ";


	/**
	 * Filters on VIGENTE alone, across every application, with no ORDER BY, so row order is
	 * whatever the database returns; it keeps the same aliases so the same row mapper applies.
	 */
	private final static String SQL_SEL_CONSULTARTODOSROLESAPLICACION = "SELECT SEG_ROL.IP_MODIFICACION ipModificacion, SEG_ROL.FECHA_MODIFICACION fechaModificacion, SEG_ROL.USUARIO_MODIFICACION usuarioModificacion, SEG_ROL.IP_CREACION ipCreacion, SEG_ROL.FECHA_CREACION fechaCreacion, SEG_ROL.USUARIO_CREACION usuarioCreacion, SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_ROL.VIGENTE vigente, SEG_ROL.ID_SEG_APLICACION idSegAplicacion, SEG_ROL.OBSERVACIONES observaciones, SEG_ROL.DESCRIPCION descripcion, SEG_ROL.ID_SEG_ROL idSegRol FROM SEG_ROL WHERE SEG_ROL.VIGENTE = :PVigente ";



	/**
	 * The connection is handed to CommonDAO, and each method later obtains it through
	 * getConnection().
	 */
	public OracleRolDAO (Connection conn)
	{
		super(conn);
	}


	/**
	  *
	  * Permite setear los valores del objeto RolVO a la sentencia SQL
	  *
	  *
	  * @param  PreparedStatement ps objeto sql para ejecutar la sentencia
	  * @param  RolVO rolVO objeto que posee los valores a setear en la sentencia
	  */
	private void bindInsertStatementValues (PreparedStatement ps, RolVO rolVO) throws SQLException 
	{	
		// The by-name setters exist only on OraclePreparedStatement, so the statement must come
		// from the Oracle JDBC driver; any other type fails here with ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        // Every field follows one pattern: a present value is bound, an absent one is bound as a
        // typed NULL, so no placeholder is left unset; leaving one unset would make execution
        // fail.
        if (rolVO.getIpModificacion() != null)
        {
            // Text is uppercased before storage, so "abc" is written as "ABC" and reads back in
            // capitals; this applies to every string column, IP and free-text ones included.
            stm.setStringAtName ("ipModificacion", rolVO.getIpModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("ipModificacion", Types.VARCHAR);
        }

        if (rolVO.getFechaModificacion() != null)
        {
            // Calendar values are turned into java.sql.Timestamp by CalendarConverter;
            // buildVOForSelects performs the reverse conversion.
            stm.setTimestampAtName ("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(rolVO.getFechaModificacion()));
        }
        else
        {
            stm.setNullAtName ("fechaModificacion", Types.TIMESTAMP);
        }

        if (rolVO.getUsuarioModificacion() != null)
        {
            stm.setStringAtName ("usuarioModificacion", rolVO.getUsuarioModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("usuarioModificacion", Types.VARCHAR);
        }

        if (rolVO.getIpCreacion() != null)
        {
            stm.setStringAtName ("ipCreacion", rolVO.getIpCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("ipCreacion", Types.VARCHAR);
        }

        if (rolVO.getFechaCreacion() != null)
        {
            stm.setTimestampAtName ("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(rolVO.getFechaCreacion()));
        }
        else
        {
            stm.setNullAtName ("fechaCreacion", Types.TIMESTAMP);
        }

        if (rolVO.getUsuarioCreacion() != null)
        {
            stm.setStringAtName ("usuarioCreacion", rolVO.getUsuarioCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("usuarioCreacion", Types.VARCHAR);
        }

        if (rolVO.getCausaFinVigencia() != null)
        {
            stm.setStringAtName ("causaFinVigencia", rolVO.getCausaFinVigencia().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("causaFinVigencia", Types.VARCHAR);
        }

        if (rolVO.getFechaFinVigencia() != null)
        {
            stm.setTimestampAtName ("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(rolVO.getFechaFinVigencia()));
        }
        else
        {
            stm.setNullAtName ("fechaFinVigencia", Types.TIMESTAMP);
        }

        if (rolVO.getFechaInicioVigencia() != null)
        {
            stm.setTimestampAtName ("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(rolVO.getFechaInicioVigencia()));
        }
        else
        {
            stm.setNullAtName ("fechaInicioVigencia", Types.TIMESTAMP);
        }

        if (rolVO.getVigente() != null)
        {
            // The null check above is what makes unboxing to int safe here; the same holds for
            // idSegAplicacion below.
            stm.setIntAtName ("vigente", rolVO.getVigente());
        }
        else
        {
            stm.setNullAtName ("vigente", Types.NUMERIC);
        }

        if (rolVO.getIdSegAplicacion() != null)
        {
            stm.setIntAtName ("idSegAplicacion", rolVO.getIdSegAplicacion());
        }
        else
        {
            stm.setNullAtName ("idSegAplicacion", Types.NUMERIC);
        }

        if (rolVO.getObservaciones() != null)
        {
            stm.setStringAtName ("observaciones", rolVO.getObservaciones().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("observaciones", Types.VARCHAR);
        }

        if (rolVO.getDescripcion() != null)
        {
            stm.setStringAtName ("descripcion", rolVO.getDescripcion().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("descripcion", Types.VARCHAR);
        }

      
	}


	/**
	  *
	  * Permite setear los valores del objeto RolVO a la sentencia SQL
	  *
	  *
	  * @param  PreparedStatement ps objeto sql para ejecutar la sentencia
	  * @param  RolVO rolVO objeto que posee los valores a setear en la sentencia
	  */
	private void bindUpdateStatementValues (PreparedStatement ps, RolVO rolVO) throws SQLException 
	{	
		// Binds the same thirteen values with the same rules as bindInsertStatementValues, plus
		// the key for the WHERE clause, so a column change must be made in both binders.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (rolVO.getIpModificacion() != null)
        {
            stm.setStringAtName ("ipModificacion", rolVO.getIpModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("ipModificacion", Types.VARCHAR);
        }

        if (rolVO.getFechaModificacion() != null)
        {
            stm.setTimestampAtName ("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(rolVO.getFechaModificacion()));
        }
        else
        {
            stm.setNullAtName ("fechaModificacion", Types.TIMESTAMP);
        }

        if (rolVO.getUsuarioModificacion() != null)
        {
            stm.setStringAtName ("usuarioModificacion", rolVO.getUsuarioModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("usuarioModificacion", Types.VARCHAR);
        }

        if (rolVO.getIpCreacion() != null)
        {
            stm.setStringAtName ("ipCreacion", rolVO.getIpCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("ipCreacion", Types.VARCHAR);
        }

        if (rolVO.getFechaCreacion() != null)
        {
            stm.setTimestampAtName ("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(rolVO.getFechaCreacion()));
        }
        else
        {
            stm.setNullAtName ("fechaCreacion", Types.TIMESTAMP);
        }

        if (rolVO.getUsuarioCreacion() != null)
        {
            stm.setStringAtName ("usuarioCreacion", rolVO.getUsuarioCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("usuarioCreacion", Types.VARCHAR);
        }

        if (rolVO.getCausaFinVigencia() != null)
        {
            stm.setStringAtName ("causaFinVigencia", rolVO.getCausaFinVigencia().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("causaFinVigencia", Types.VARCHAR);
        }

        if (rolVO.getFechaFinVigencia() != null)
        {
            stm.setTimestampAtName ("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(rolVO.getFechaFinVigencia()));
        }
        else
        {
            stm.setNullAtName ("fechaFinVigencia", Types.TIMESTAMP);
        }

        if (rolVO.getFechaInicioVigencia() != null)
        {
            stm.setTimestampAtName ("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(rolVO.getFechaInicioVigencia()));
        }
        else
        {
            stm.setNullAtName ("fechaInicioVigencia", Types.TIMESTAMP);
        }

        if (rolVO.getVigente() != null)
        {
            stm.setIntAtName ("vigente", rolVO.getVigente());
        }
        else
        {
            stm.setNullAtName ("vigente", Types.NUMERIC);
        }

        if (rolVO.getIdSegAplicacion() != null)
        {
            stm.setIntAtName ("idSegAplicacion", rolVO.getIdSegAplicacion());
        }
        else
        {
            stm.setNullAtName ("idSegAplicacion", Types.NUMERIC);
        }

        if (rolVO.getObservaciones() != null)
        {
            stm.setStringAtName ("observaciones", rolVO.getObservaciones().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("observaciones", Types.VARCHAR);
        }

        if (rolVO.getDescripcion() != null)
        {
            stm.setStringAtName ("descripcion", rolVO.getDescripcion().toUpperCase());
        }
        else
        {
            stm.setNullAtName ("descripcion", Types.VARCHAR);
        }

        // A null id binds NULL, and because ID_SEG_ROL = NULL is never true in SQL, the update
        // then changes no rows.
        if (rolVO.getIdSegRol() != null)
        {
            // The key is bound as a long, while the other numeric fields are bound as int.
            stm.setLongAtName ("idSegRol", rolVO.getIdSegRol());
        }
        else
        {
            stm.setNullAtName ("idSegRol", Types.NUMERIC);
        }
      
	}


	/**
	  *
	  * Permite setear los valores del objeto RolVO a la sentencia SQL
	  *
	  *
	  * @param  PreparedStatement ps objeto sql para ejecutar la sentencia
	  * @param  RolVO rolVO objeto que posee los valores a setear en la sentencia
	  */
	private void bindSelectStatementValues (PreparedStatement ps, RolVO rolVO) throws SQLException 
	{	
		// Only the key is bound. getIdSegRol() is unboxed to long, so the caller must set it or a
		// NullPointerException is thrown before the query runs.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        stm.setLongAtName ("idSegRol", rolVO.getIdSegRol());

	}



	/**
	  *
	  * Permite construir el objeto RolVO con los datos obtenidos de la consulta SQL
	  *
	  *
	  * @param  ResultSet rst objeto que contiene el conjunto de resultados de la 
	  * consulta
	  * @param  RolVO rolVO objeto que posee los valores a obtener la consulta
	  */
	private void buildVOForSelects (ResultSet rst, RolVO rolVO) throws SQLException 
	{
        // Nullable strings and dates are copied only when the column is non-null, so otherwise the
        // field keeps whatever a new RolVO starts with. Each such column is read twice, once for
        // the test and once for the value.
        if (rst.getString("ipModificacion") != null)
        {
            rolVO.setIpModificacion(rst.getString("ipModificacion"));
        }

        if (rst.getTimestamp("fechaModificacion") != null)
        {
            rolVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }

        if (rst.getString("usuarioModificacion") != null)
        {
            rolVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }

        if (rst.getString("ipCreacion") != null)
        {
            rolVO.setIpCreacion(rst.getString("ipCreacion"));
        }

        if (rst.getTimestamp("fechaCreacion") != null)
        {
            rolVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }

        if (rst.getString("usuarioCreacion") != null)
        {
            rolVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }

        if (rst.getString("causaFinVigencia") != null)
        {
            rolVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }

        if (rst.getTimestamp("fechaFinVigencia") != null)
        {
            rolVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }

        if (rst.getTimestamp("fechaInicioVigencia") != null)
        {
            rolVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }

        // getInt returns 0 for a NULL column, so a NULL VIGENTE or ID_SEG_APLICACION arrives as 0
        // rather than null, unlike the string and date fields.
        rolVO.setVigente(rst.getInt("vigente"));

        rolVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));

        if (rst.getString("observaciones") != null)
        {
            rolVO.setObservaciones(rst.getString("observaciones"));
        }

        if (rst.getString("descripcion") != null)
        {
            rolVO.setDescripcion(rst.getString("descripcion"));
        }

        // Likewise getLong turns a NULL key into 0.
        rolVO.setIdSegRol(rst.getLong("idSegRol"));
	}


	/**
	  *
	  * Ejecuta la sentencia de insersión del Object rolVO
	  *
	  *
	  * @param  RolVO rolVO objeto que contiene los datos a insertar
	  */
	public RolVO insertar (RolVO rolVO) throws ApplicationException 
	{
        PreparedStatement ps = null;
        ResultSet rst = null;

        try
        {
            Connection conn = getConnection ();
            // Passing the column-name array makes the driver return, through getGeneratedKeys, the
            // value SEQ_SEG_ROL.NEXTVAL produced for ID_SEG_ROL.
            ps = conn.prepareStatement(SQL_INS, new String [] { "ID_SEG_ROL" });

            bindInsertStatementValues (ps, rolVO);

            ps.executeUpdate();
            
            rst = ps.getGeneratedKeys();
            
            // If the driver reports no key, idSegRol keeps whatever value the caller had put in
            // it.
            if (rst.next())
            {
	            rolVO.setIdSegRol(rst.getLong(1));
            }

            logger.debug("[OracleRolDAO.insertar(RolVO)]["+SQL_INS+"][" + rolVO + "]");

            // Returns the same object it received, now carrying the new id; the argument is
            // mutated, not copied.
            return rolVO;
            
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleRolDAO.insertar(RolVO)]["+SQL_INS+"][" + rolVO + "]", se);
            // The failure is logged with the statement and object, then wrapped with the general
            // system code; the finally block still closes the result set and the statement.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            // Close failures are only logged, so they cannot replace the returned value or the
            // exception already in flight; the result set is closed before its statement.
            if (rst != null)
            {
                try
                {
                    rst.close();
                }
                catch (SQLException se)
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
                catch (SQLException se)
                {
                    logger.warn("Excepci?n al cerrar statement: ", se);                    
                }
            }
        }
	}


    /**
	  *
	  * Ejecuta la sentencia de insersión en base de datos usando prepara batch
	  *
	  *
	  * @param  a list object RolVO elementCollection objetos que contiene los datos a insertar
	  */
	public void insertar (Collection<RolVO> elementCollection) throws ApplicationException 
	{
        OraclePreparedStatement ps = null;
        
        try
        {
            Connection conn = getConnection();

            // Uses the same column-name array as the single insert, but generated keys are never
            // read here, so the objects in the collection do not receive their new ids.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_SEG_ROL"});
            // Oracle update batching: with the batch value equal to the collection size, each
            // executeUpdate below queues its row until the count reaches that size, and then all
            // rows are sent together. For example, three roles give a batch value of 3, and the
            // third executeUpdate sends all three.
            ps.setExecuteBatch(elementCollection.size());
            
            for (RolVO rolVO : elementCollection)
            {
                // Each pass overwrites all thirteen bindings, so nothing carries over from the
                // previous role.
                bindInsertStatementValues(ps, rolVO);
                logger.debug("[OracleRolDAO.insertar(Collection<RolVO>)]["+SQL_INS+"][" + rolVO + "]");
                // With batching on, this call adds the row to the pending batch instead of sending
                // it alone.
                ps.executeUpdate();
            }
            
            // Sends any rows still queued; when the batch value equals the collection size, the
            // last executeUpdate has normally already sent them.
            ps.sendBatch();
            
        }
        catch (SQLException se)
        {
            // Unlike the other public methods, this one wraps the failure without logging it
            // first.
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
	  *
	  * Ejecuta la sentencia de actualización del Object rolVO
	  *
	  *
	  * @param  RolVO rolVO objeto que contiene los valores a setear en la sentencia
	  */
	public RolVO updateByPK (RolVO rolVO) throws ApplicationException 
	{
        PreparedStatement ps = null;

        try
        {
            Connection conn = getConnection ();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);

            // bindUpdateStatementValues rebinds every column and the key, so the object must hold
            // the role's complete data, not just the fields being changed.
            bindUpdateStatementValues (ps, rolVO);

			// The affected-row count is not checked, so an id with no matching row still returns
			// normally.
			ps.executeUpdate();
            
            logger.debug("[OracleRolDAO.updateByPK(RolVO)]["+SQL_UPD_BY_PK+"][" + rolVO + "]");

            // Returns the argument itself; nothing is reread from the database after the update.
            return rolVO;
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleRolDAO.updateByPK(RolVO)]["+SQL_UPD_BY_PK+"][" + rolVO + "]", se);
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
	  *
	  * Ejecuta la sentencia de select por claves primarias del Object rolVO
	  *
	  *
	  * @param  RolVO rolVO objeto que contiene los datos a consultar
	  */
	public RolVO findByPk (RolVO rolVO) throws ApplicationException 
	{
        PreparedStatement ps = null;
        ResultSet rst = null;

		// Stays null when no row matches, which is how a missing role is reported to the caller.
		RolVO rolVOFound = null;

        try
        {
            Connection conn = getConnection ();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            
            bindSelectStatementValues (ps, rolVO);

            rst = ps.executeQuery();

            // Only the first row is read, and it is copied into a new RolVO; the argument is used
            // solely for its key.
            if (rst.next())
            {
                rolVOFound = new RolVO();

                buildVOForSelects (rst, rolVOFound);
            }

            logger.debug("[OracleRolDAO.findByPk(RolVO)]["+SQL_SEL_BY_PK+"][" + rolVO + "]");

            return rolVOFound;
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleRolDAO.findByPk(RolVO)]["+SQL_SEL_BY_PK+"][" + rolVO + "]", se);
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
                catch (SQLException se)
                {
                    // Close failures are only logged so the found role or the original exception
                    // still reaches the caller.
                    logger.warn(se);
                }
            }

            if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch (SQLException se)
                {
                    logger.warn(se);
                }
            }
        }
	}

	/**
	  *
	  * Ejecuta la sentencia de consulta del Object rolVO
	  *
	  *
	  * @param  RolVO rolVO objeto que contiene los parametros de la busqueda
	  */
	public Collection<RolVO> findconsultarRolesPorIdAplicacion (RolVO rolVO) throws ApplicationException 
	{
        PreparedStatement ps = null;
        ResultSet rst = null;

		// Starts empty, so a query with no matches returns an empty list, never null.
		Collection<RolVO> rolVOFound = new ArrayList<RolVO>();

        try
        {
            Connection conn = getConnection ();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARROLESPORIDAPLICACION);
            
            // Reads both the application id and the vigente value from rolVO; other fields of the
            // argument are ignored.
            bindSelectStatementconsultarRolesPorIdAplicacion(ps, rolVO);

            rst = ps.executeQuery();

            // Each row becomes its own new RolVO, added in the order set by the ORDER BY
            // Descripcion clause.
            while (rst.next())
            {
                RolVO rolVOElement = new RolVO();

                buildVOForSelects (rst, rolVOElement);

			    rolVOFound.add(rolVOElement);
            }

            logger.debug("[OracleRolDAO.findconsultarRolesPorIdAplicacion(RolVO)]["+SQL_SEL_CONSULTARROLESPORIDAPLICACION+"][" + rolVO + "]");

            return rolVOFound;
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleRolDAO.findconsultarRolesPorIdAplicacion(RolVO)]["+SQL_SEL_CONSULTARROLESPORIDAPLICACION+"][" + rolVO + "]", se);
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
                catch (SQLException se)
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
                catch (SQLException se)
                {
                    logger.warn(se);
                }
            }
        }
	}
	
	/**
	  *
	  * Permite setear los valores del objeto RolVO a la sentencia SQL
	  *
	  *
	  * @param  PreparedStatement ps objeto sql para ejecutar la sentencia
	  * @param  RolVO rolVO objeto que posee los valores a setear en la sentencia
	  */
	
	private void bindSelectStatementconsultarRolesPorIdAplicacion(PreparedStatement ps, RolVO rolVO) throws SQLException {
		
		
		// The cast requires an Oracle driver statement, as in the other binders.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// Both values are unboxed to int, so a null application id or vigente throws
		// NullPointerException before the query runs. For example, application 5 with vigente 1
		// returns only the roles of application 5 whose VIGENTE is 1.
		stm.setIntAtName("PIdSegAplicacion",rolVO.getIdSegAplicacion());
		stm.setIntAtName("PVigente",rolVO.getVigente());
		
	}

	/**
	  *
	  * Ejecuta la sentencia de consulta del Objeto rolVO
	  *
	  *
	  * @param  RolVO rolVO objeto que contiene los parametros de la busqueda
	  */
	public Collection<RolVO> findconsultarTodosRolesAplicacion (RolVO rolVO) throws ApplicationException 
	{
        PreparedStatement ps = null;
        ResultSet rst = null;

		Collection<RolVO> rolVOFound = new ArrayList<RolVO>();

        try
        {
            Connection conn = getConnection ();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARTODOSROLESAPLICACION);
            
            // Only the vigente value of rolVO is used; its application id is ignored, so matching
            // roles from every application are returned.
            bindSelectStatementconsultarTodosRolesAplicacion(ps, rolVO);

            rst = ps.executeQuery();

            // Rows come back in no guaranteed order, since this query has no ORDER BY.
            while (rst.next())
            {
                RolVO rolVOElement = new RolVO();

                buildVOForSelects (rst, rolVOElement);

			    rolVOFound.add(rolVOElement);
            }

            // The debug trace is written only after all rows have been mapped, so a failure during
            // mapping leaves just the error log.
            logger.debug("[OracleRolDAO.findconsultarTodosRolesAplicacion(RolVO)]["+SQL_SEL_CONSULTARTODOSROLESAPLICACION+"][" + rolVO + "]");

            return rolVOFound;
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleRolDAO.findconsultarTodosRolesAplicacion(RolVO)]["+SQL_SEL_CONSULTARTODOSROLESAPLICACION+"][" + rolVO + "]", se);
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
                catch (SQLException se)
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
                catch (SQLException se)
                {
                    logger.warn(se);
                }
            }
        }
	}
	
	/**
	  *
	  * Permite setear los valores del objeto RolVO a la sentencia SQL
	  *
	  *
	  * @param  PreparedStatement ps objeto sql para ejecutar la sentencia
	  * @param  RolVO rolVO objeto que posee los valores a setear en la sentencia
	  */
	
	private void bindSelectStatementconsultarTodosRolesAplicacion(PreparedStatement ps, RolVO rolVO) throws SQLException {
		
		
		// The cast requires an Oracle driver statement, as in the other binders.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// The value is unboxed to int, so a null vigente throws NullPointerException; for example,
		// vigente 0 returns every role whose VIGENTE is 0.
		stm.setIntAtName("PVigente",rolVO.getVigente());
		
	}

}
