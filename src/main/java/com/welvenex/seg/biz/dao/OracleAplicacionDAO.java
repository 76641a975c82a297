/*
 * Reads and writes rows of the SEG_APLICACION table through Oracle named bind parameters. A record
 * can be inserted one at a time (the sequence-generated id is copied back into the VO) or in an
 * Oracle-style batch, updated by primary key, fetched by primary key, or listed by its VIGENTE
 * value. Each public method gets the connection from CommonDAO, prepares its own statement, binds
 * it through a private bind* helper, maps rows with buildVOForSelects, and closes its result set
 * and statement in finally without closing the connection. SQLExceptions are wrapped in
 * SystemException, and text fields are uppercased on every write.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.AplicacionVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
* 
* Clase para administrar los datos de la tabla  SEG_APLICACION.
* 
*
*/
public final class OracleAplicacionDAO extends CommonDAO {

	/**Logger institucional.*/
	private static final Logger logger = Logger.getLogger(OracleAplicacionDAO.class.getName());

	/**
	 * Sentencias SQL con parametros nombrados sobre la tabla SEG_APLICACION.
	 */
    private static final String SQL_INS = "INSERT INTO SEG_APLICACION (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, INTENTOS_BLOQUEO, CAMBIAR_CONTRASENA_PRIMERA_VEZ, TASA_CAMBIO_CONTRASENA, VIGENTE, OBSERVACIONES, DESCRIPCION, ID_SEG_APLICACION) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :intentosBloqueo, :cambiarContrasenaPrimeraVez, :tasaCambioContrasena, :vigente, :observaciones, :descripcion, SEQ_SEG_APLICACION.NEXTVAL)";
    /**
     * Sets all nine data columns from the VO, including any null ones, so a partly filled VO
     * blanks the other columns. ID_SEG_APLICACION appears only in the WHERE clause, so the key
     * itself is never changed.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SEG_APLICACION SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, INTENTOS_BLOQUEO = :intentosBloqueo, CAMBIAR_CONTRASENA_PRIMERA_VEZ = :cambiarContrasenaPrimeraVez, TASA_CAMBIO_CONTRASENA = :tasaCambioContrasena, VIGENTE = :vigente, OBSERVACIONES = :observaciones, DESCRIPCION = :descripcion WHERE ID_SEG_APLICACION = :idSegAplicacion";
    /**
     * Each column is aliased to a camelCase label, and buildVOForSelects reads values by these
     * labels, so the aliases and that method must be changed together.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SEG_APLICACION.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_APLICACION.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_APLICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_APLICACION.INTENTOS_BLOQUEO intentosBloqueo, SEG_APLICACION.CAMBIAR_CONTRASENA_PRIMERA_VEZ cambiarContrasenaPrimeraVez, SEG_APLICACION.TASA_CAMBIO_CONTRASENA tasaCambioContrasena, SEG_APLICACION.VIGENTE vigente, SEG_APLICACION.OBSERVACIONES observaciones, SEG_APLICACION.DESCRIPCION descripcion, SEG_APLICACION.ID_SEG_APLICACION idSegAplicacion FROM SEG_APLICACION WHERE SEG_APLICACION.ID_SEG_APLICACION = :idSegAplicacion ";
    /**
     * Filters on an exact VIGENTE value and sorts by DESCRIPCION, which is stored uppercased, so
     * the order does not depend on the case the caller typed.
     */
    private static final String SQL_SEL_OBTENERAPLICACIONES = "SELECT SEG_APLICACION.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_APLICACION.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_APLICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_APLICACION.INTENTOS_BLOQUEO intentosBloqueo, SEG_APLICACION.CAMBIAR_CONTRASENA_PRIMERA_VEZ cambiarContrasenaPrimeraVez, SEG_APLICACION.TASA_CAMBIO_CONTRASENA tasaCambioContrasena, SEG_APLICACION.VIGENTE vigente, SEG_APLICACION.OBSERVACIONES observaciones, SEG_APLICACION.DESCRIPCION descripcion, SEG_APLICACION.ID_SEG_APLICACION idSegAplicacion FROM SEG_APLICACION WHERE SEG_APLICACION.VIGENTE = :vigente order by SEG_APLICACION.DESCRIPCION";
    
    /**
     * Construtor de la clase
     *  
     * @param conn Conexion a la base de datos ya establecida.
     */
    public OracleAplicacionDAO(Connection conn) {
    	// Hands the open connection to CommonDAO; the public methods here obtain it through
    	// getConnection() and never close it themselves.
    	super(conn);
    }

    /**
     * Método encargo de Completar el statement antes de ejecutar el insert.
     *
     * @param ps statement a completar.
     * @param aplicacionVO objeto que se va a insertar.
     * @throws SQLException
     */
    private void bindInsertStatementValues(PreparedStatement ps, AplicacionVO aplicacionVO)
        throws SQLException {
    	
        // Named binding (setXxxAtName) exists only on the Oracle statement type, so the cast
        // throws ClassCastException if the statement is not an OraclePreparedStatement.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        
        
        // Each field follows the same pattern: a non-null value is bound, and a null is bound as a
        // typed SQL NULL. Strings are uppercased with the default locale, so "baja temporal" is
        // stored as "BAJA TEMPORAL".
        if (aplicacionVO.getCausaFinVigencia() != null) {
                
            stm.setStringAtName("causaFinVigencia", aplicacionVO.getCausaFinVigencia().toUpperCase());
        	
        }else{
                
            stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
        	
        }
        
        if (aplicacionVO.getFechaFinVigencia() != null) {
                
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(aplicacionVO.getFechaFinVigencia()));
        	
        }else{
                
            stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
        	
        }
        
        if (aplicacionVO.getFechaInicioVigencia() != null) {
                
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(aplicacionVO.getFechaInicioVigencia()));
        	
        }else{
                
            stm.setNullAtName("fechaInicioVigencia", OracleTypes.TIMESTAMP);
        	
        }
        
        // The numeric getters are compared with null before binding because setIntAtName takes a
        // primitive int, and unboxing a null Integer would throw NullPointerException.
        if (aplicacionVO.getIntentosBloqueo() != null) {
                
            stm.setIntAtName("intentosBloqueo", aplicacionVO.getIntentosBloqueo());
        	
        }else{
                
            stm.setNullAtName("intentosBloqueo", OracleTypes.NUMBER);
        	
        }
        
        if (aplicacionVO.getCambiarContrasenaPrimeraVez() != null) {
                
            stm.setIntAtName("cambiarContrasenaPrimeraVez", aplicacionVO.getCambiarContrasenaPrimeraVez());
        	
        }else{
                
            stm.setNullAtName("cambiarContrasenaPrimeraVez", OracleTypes.NUMBER);
        	
        }
        
        if (aplicacionVO.getTasaCambioContrasena() != null) {
                
            stm.setIntAtName("tasaCambioContrasena", aplicacionVO.getTasaCambioContrasena());
        	
        }else{
                
            stm.setNullAtName("tasaCambioContrasena", OracleTypes.NUMBER);
        	
        }
        
        if (aplicacionVO.getVigente() != null) {
                
            stm.setIntAtName("vigente", aplicacionVO.getVigente());
        	
        }else{
                
            stm.setNullAtName("vigente", OracleTypes.NUMBER);
        	
        }
        
        if (aplicacionVO.getObservaciones() != null) {
                
            stm.setStringAtName("observaciones", aplicacionVO.getObservaciones().toUpperCase());
        	
        }else{
                
            stm.setNullAtName("observaciones", OracleTypes.VARCHAR);
        	
        }
        
        if (aplicacionVO.getDescripcion() != null) {
                
            stm.setStringAtName("descripcion", aplicacionVO.getDescripcion().toUpperCase());
        	
        }else{
                
            stm.setNullAtName("descripcion", OracleTypes.VARCHAR);
        	
        }
        
    }

    /**
     * Completar el statement antes de ejecutar el update.
     *
     * @param ps statement a completar.
     * @param aplicacionVO objeto que se va a actualizar.
     * @throws SQLException
     */
    private void bindUpdateStatementValues(PreparedStatement ps, AplicacionVO aplicacionVO)
        throws SQLException {
    	
        // Binds exactly the same values as the insert binder, plus the key used by the WHERE
        // clause.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        
        
        if (aplicacionVO.getCausaFinVigencia() != null) {
                
            stm.setStringAtName("causaFinVigencia", aplicacionVO.getCausaFinVigencia().toUpperCase());
        	
        }else{
                
            stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
        	
        }
        
        if (aplicacionVO.getFechaFinVigencia() != null) {
                
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(aplicacionVO.getFechaFinVigencia()));
        	
        }else{
                
            stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
        	
        }
        
        if (aplicacionVO.getFechaInicioVigencia() != null) {
                
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(aplicacionVO.getFechaInicioVigencia()));
        	
        }else{
                
            stm.setNullAtName("fechaInicioVigencia", OracleTypes.TIMESTAMP);
        	
        }
        
        if (aplicacionVO.getIntentosBloqueo() != null) {
                
            stm.setIntAtName("intentosBloqueo", aplicacionVO.getIntentosBloqueo());
        	
        }else{
                
            stm.setNullAtName("intentosBloqueo", OracleTypes.NUMBER);
        	
        }
        
        if (aplicacionVO.getCambiarContrasenaPrimeraVez() != null) {
                
            stm.setIntAtName("cambiarContrasenaPrimeraVez", aplicacionVO.getCambiarContrasenaPrimeraVez());
        	
        }else{
                
            stm.setNullAtName("cambiarContrasenaPrimeraVez", OracleTypes.NUMBER);
        	
        }
        
        if (aplicacionVO.getTasaCambioContrasena() != null) {
                
            stm.setIntAtName("tasaCambioContrasena", aplicacionVO.getTasaCambioContrasena());
        	
        }else{
                
            stm.setNullAtName("tasaCambioContrasena", OracleTypes.NUMBER);
        	
        }
        
        if (aplicacionVO.getVigente() != null) {
                
            stm.setIntAtName("vigente", aplicacionVO.getVigente());
        	
        }else{
                
            stm.setNullAtName("vigente", OracleTypes.NUMBER);
        	
        }
        
        if (aplicacionVO.getObservaciones() != null) {
                
            stm.setStringAtName("observaciones", aplicacionVO.getObservaciones().toUpperCase());
        	
        }else{
                
            stm.setNullAtName("observaciones", OracleTypes.VARCHAR);
        	
        }
        
        if (aplicacionVO.getDescripcion() != null) {
                
            stm.setStringAtName("descripcion", aplicacionVO.getDescripcion().toUpperCase());
        	
        }else{
                
            stm.setNullAtName("descripcion", OracleTypes.VARCHAR);
        	
        }
        
        // A null id binds NULL, and "ID_SEG_APLICACION = NULL" matches no row, so the update then
        // affects zero rows without raising an error.
        if (aplicacionVO.getIdSegAplicacion() != null) {
                
            stm.setIntAtName("idSegAplicacion", aplicacionVO.getIdSegAplicacion());
        	
        }else{
                
            stm.setNullAtName("idSegAplicacion", OracleTypes.NUMBER);
        	
        }
        
            
    }

    /**
     * Completar el statement antes de ejecutar el select.
     *
     * @param ps statement a completar.
     * @param aplicacionVO objeto con la PK a buscar.
     * @throws SQLException
     */
    private void bindSelectStatementValues(PreparedStatement ps, AplicacionVO aplicacionVO)
        throws SQLException {
    	
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        
        
        // There is no null check here, so the id must be set; a null id throws
        // NullPointerException while unboxing, and findByPk's SQLException handler does not catch
        // it.
        stm.setIntAtName("idSegAplicacion", aplicacionVO.getIdSegAplicacion());
        
            
    }

    /**
     * Llena el objeto con los datos del renglon actual del resultset.
     */
    private void buildVOForSelects(ResultSet rst, AplicacionVO aplicacionVO)throws SQLException {
    	
        // String and timestamp columns are copied only when they are non-null, so a NULL column
        // leaves the VO field as it was. Both callers pass a freshly created VO.
        if (rst.getString("causaFinVigencia") != null) {
            aplicacionVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }
        
        
        if (rst.getTimestamp("fechaFinVigencia") != null) {
            aplicacionVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }
        
        
        if (rst.getTimestamp("fechaInicioVigencia") != null) {
            aplicacionVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }
        
        
        // ResultSet.getInt returns 0 for SQL NULL, so a NULL numeric column is read back as 0, not
        // null. For example, a row inserted with a null intentosBloqueo is read back with
        // intentosBloqueo = 0.
        aplicacionVO.setIntentosBloqueo(rst.getInt("intentosBloqueo"));
        
        
        aplicacionVO.setCambiarContrasenaPrimeraVez(rst.getInt("cambiarContrasenaPrimeraVez"));
        
        
        aplicacionVO.setTasaCambioContrasena(rst.getInt("tasaCambioContrasena"));
        
        
        aplicacionVO.setVigente(rst.getInt("vigente"));
        
        
        if(rst.getString("observaciones") != null){
            aplicacionVO.setObservaciones(rst.getString("observaciones"));
        }
        
        
        if(rst.getString("descripcion") != null){
            aplicacionVO.setDescripcion(rst.getString("descripcion"));
        }
        
        
        // The key also goes through getInt, but a row matched by either query always has an id,
        // because the insert takes it from the sequence.
        aplicacionVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));
        
    	
    }    	



    /**
     * Método encargada de insertar un nuevo registro con los valores del objeto
     * AplicacionVO recibido como parametro.
     *
     * @param aplicacionVO objeto con los datos de la tabla SEG_APLICACION.
     * @throws ApplicationException
     *          Excepcion lanzada por el API de DB en caso de existir algun problema.
     */

    public AplicacionVO insertar(AplicacionVO aplicacionVO)
        throws ApplicationException {
        // Naming ID_SEG_APLICACION asks the driver to return the value that
        // SEQ_SEG_APLICACION.NEXTVAL produced for that column.
        PreparedStatement ps = null;
        ResultSet rst = null;
        String[] generatedKeys = new String[] { "ID_SEG_APLICACION" };
        
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_INS, generatedKeys);
            bindInsertStatementValues(ps, aplicacionVO);
            
            // The generated key is available from getGeneratedKeys only after executeUpdate has
            // run.
            ps.executeUpdate();
            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO keeps whatever id it had before.
            if(rst.next())
                aplicacionVO.setIdSegAplicacion(rst.getInt(1));
            // The debug line is written after the key is copied, so it shows the VO with its new
            // id.
            logger.debug("[OracleAplicacionDAO.insertar(AplicacionVO)]["+SQL_INS+"]["+aplicacionVO+"]");
            // Returns the same instance it was given, now holding the generated id.
            return aplicacionVO;
        } catch (SQLException se) {
          logger.error("[ERROR]"+"[OracleAplicacionDAO.insertar(AplicacionVO)]["+SQL_INS+"]["+aplicacionVO+"]", se);
          // The SQLException is logged with the SQL text and the VO, then wrapped as the cause of
          // a general SystemException.
          throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before the statement that produced it. A failure while
            // closing is only logged as a warning, so it cannot replace the result or the
            // exception already in flight.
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
     * Método encargada de insertar los registros definidos en la coleccion
     * como parametro recibido.
     *
     * @param elementCollection coleccion con objetos AplicacionVO.
     * @throws ApplicationException
     *		Excepcion lanzada por el API de DB en caso de existir algun problema.
     */
    public void insertar(Collection<AplicacionVO> elementCollection)
        throws ApplicationException {
    	OraclePreparedStatement ps = null;
        
        try {
            Connection conn = getConnection();
            // The generated-key column is requested here as well, but this method never reads the
            // keys back, so the VOs in the collection keep their ids unchanged.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SEG_APLICACION" });
            // Oracle-style batching: each executeUpdate queues a row until the batch value is
            // reached, and then all queued rows are sent. With a batch value equal to the
            // collection size, a list of 3 queues rows 1 and 2 and sends all three on the third
            // call.
            ps.setExecuteBatch(elementCollection.size());
			for (AplicacionVO aplicacionVO : elementCollection) {			
				bindInsertStatementValues(ps, aplicacionVO);
				// Logs each row before it is queued, so a row appearing in the log does not mean
				// it reached the database.
				logger.debug("[OracleAplicacionDAO.insertar(Collection<AplicacionVO>)]["+SQL_INS+"]["+aplicacionVO+"]");
				ps.executeUpdate();
			}
			// Flushes any rows still queued, so nothing is left waiting once the statement is
			// closed.
			ps.sendBatch();
        } catch (SQLException se) {
          // Unlike the other public methods, this path wraps the SQLException without writing an
          // error log first.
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
     * Metodo encargado de modificar un registro con los datos del objeto
     * AplicacionVO que recibe como parametro. La modificación de los datos
     * no actualizará la PK de la tabla SEG_APLICACION.
     *
     * @param aplicacionVO objeto con los datos a actualizar.
     * @throws ApplicationException
     *          Excepcion lanzada por el API de DB en caso de existir algun problema.
     */
    public AplicacionVO updateByPK(AplicacionVO aplicacionVO)
        throws ApplicationException {
        PreparedStatement ps = null;
        
        try {
            Connection conn = getConnection();
            // The plain prepareStatement is enough here because an update produces no generated
            // key.
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, aplicacionVO);
            // The affected-row count is ignored, so an id that matches no row still returns the VO
            // as if it had been updated.
            ps.executeUpdate();
            logger.debug("[OracleAplicacionDAO.updateByPK(AplicacionVO)]["+SQL_UPD_BY_PK+"]["+aplicacionVO+"]");
            // Returns the caller's own instance; its string fields keep the case they had, even
            // though they were stored uppercased.
            return aplicacionVO;
            
        } catch (SQLException se) {
          logger.error("[ERROR]"+"[OracleAplicacionDAO.updateByPK(AplicacionVO)]["+SQL_UPD_BY_PK+"]["+aplicacionVO+"]", se);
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
     * Metodo encargado de recuperar todos los datos del registro especifico al
     * criterio de seleccion recibido como parametro..
     *
     * @param aplicacionVO objeto con la PK definida para la tabla SEG_APLICACION.
     * @throws ApplicationException
     *		Excepcion lanzada por el API de DB en caso de existir algun problema.
     * @return AplicacionVO
     */
	 
    public AplicacionVO findByPk(AplicacionVO aplicacionVO)
        throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        
        // Stays null when no row matches, so the caller receives null rather than an empty VO.
        AplicacionVO aplicacionVOFound = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, aplicacionVO);
            rst = ps.executeQuery();
            // Only the first row is read; because the filter is on the primary key, there is at
            // most one.
            if (rst.next()) {
                // A new VO is filled instead of the argument, so the fields of the search object
                // are left untouched.
                aplicacionVOFound = new AplicacionVO();
                buildVOForSelects(rst, aplicacionVOFound);
            }
            logger.debug("[OracleAplicacionDAO.findByPk(AplicacionVO)]["+SQL_SEL_BY_PK+"]["+aplicacionVO+"]");
            return aplicacionVOFound;
        } catch (SQLException se) {
          logger.error("[ERROR]"+"[OracleAplicacionDAO.findByPk(AplicacionVO)]["+SQL_SEL_BY_PK+"]["+aplicacionVO+"]", se);
		  throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		  
        } finally {
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                	// Close failures are logged here without a message text, only the exception.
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
     * Recupera las aplicaciones con el valor de vigencia del objeto recibido,
     * ordenadas por descripcion.
     *
     * @param aplicacionVO objeto con el valor de vigente a buscar.
     * @throws ApplicationException
     *		Excepcion lanzada por el API de DB en caso de existir algun problema.
     * @return coleccion de AplicacionVO encontrados.
     */
    public Collection<AplicacionVO> findobtenerAplicaciones(AplicacionVO aplicacionVO)
        throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        
        // Created before the query runs, so a search with no matches returns an empty list, never
        // null.
        Collection<AplicacionVO> aplicacionVOFound = new ArrayList<AplicacionVO>();
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_OBTENERAPLICACIONES);
            // Binds only the vigente value; the other fields of the argument are ignored.
            bindSelectStatementobtenerAplicaciones(ps, aplicacionVO);
            rst = ps.executeQuery();
            
            // One new VO per row, added in the query's DESCRIPCION order, which the ArrayList
            // keeps.
            while(rst.next()){
                AplicacionVO aplicacionVOElement = new AplicacionVO();
                buildVOForSelects(rst, aplicacionVOElement);
                aplicacionVOFound.add(aplicacionVOElement);
            }
            logger.debug("[OracleAplicacionDAO.findobtenerAplicaciones(AplicacionVO)]["+SQL_SEL_OBTENERAPLICACIONES+"]["+aplicacionVO+"]");
            return aplicacionVOFound;
        } catch (SQLException se) {
          // Logs the search VO, not the rows read before the failure. Rows already collected are
          // discarded because the exception replaces the return.
          logger.error("[ERROR]"+"[OracleAplicacionDAO.findobtenerAplicaciones(AplicacionVO)]["+SQL_SEL_OBTENERAPLICACIONES+"]["+aplicacionVO+"]", se);
		  throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		  
        } finally {
            // As in findByPk, the result set is closed before the statement, and close failures
            // are only logged.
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
 * Binds the single vigente parameter for the listing query. The value is unboxed with no null
 * check, so a VO with null vigente throws NullPointerException instead of searching for NULL. That
 * search would match nothing anyway, because VIGENTE = NULL is never true in SQL.
 */
private void bindSelectStatementobtenerAplicaciones(PreparedStatement ps, AplicacionVO aplicacionVO)throws SQLException {
    	
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        
        stm.setIntAtName("vigente", aplicacionVO.getVigente());
        
            
    }  

}
