/*
 * Writes and reads rows of the SOI_AFILIACION table through the JDBC connection passed to the
 * constructor and handed back by getConnection. Each public method prepares one of the three SQL
 * constants, fills its named placeholders through the matching bind helper, executes it, and
 * closes the statement and any result set in its finally block. The insert SQL takes the key from
 * SEQ_SOI_AFILIACION.NEXTVAL, and the single-row insert reads that key back through generated
 * keys. String fields are upper-cased before they are bound, while reads copy column values into
 * the value object as stored. SQLExceptions are wrapped in SystemException with the general system
 * code, and each public method except the batch insert logs them first.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.AfiliacionVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * None of these methods commits or rolls back, so the caller that owns the connection decides the
 * transaction boundary around them.
 */
public class OracleAfiliacionDAO extends CommonDAO  {


	  /**
	   * Debug and error messages include the full SQL text and the value object's string form, so
	   * they carry personal names and identification numbers.
	   */
	  private static final Logger logger = Logger.getLogger(OracleAfiliacionDAO.class.getName());

	
	  /**
	   * The colon-prefixed names are Oracle named placeholders, filled only through the
	   * setXxxAtName calls in bindInsertStatementValues. The key column has no placeholder, so any
	   * id already set on the value object is ignored on insert.
	   */
	  private static final String SQL_INS = "INSERT INTO SOI_AFILIACION (COINCIDENCIA, FECHA_AFILIACION_AFP, CODIGO_AFP, VALOR_UPC, TIPO_AFILIADO, FECHA_AFILIACION_EPS, SEGUNDO_NOMBRE, PRIMER_NOMBRE, SEGUNDO_APELLIDO, PRIMER_APELLIDO, CODIGO_EPS, SERIAL, NUMERO_IDENTIFICACION, COD_TP_IDENTIFICACION, ID_SOI_AFILIACION) VALUES (:coincidencia, :fechaAfiliacionAfp, :codigoAfp, :valorUpc, :tipoAfiliado, :fechaAfiliacionEps, :segundoNombre, :primerNombre, :segundoApellido, :primerApellido, :codigoEps, :serial, :numeroIdentificacion, :codTpIdentificacion, SEQ_SOI_AFILIACION.NEXTVAL)";
	  /**
	   * Every column is assigned, so a null field on the value object overwrites the stored value
	   * with NULL rather than leaving it unchanged.
	   */
	  private static final String SQL_UPD_BY_PK = "UPDATE SOI_AFILIACION SET COINCIDENCIA = :coincidencia, FECHA_AFILIACION_AFP = :fechaAfiliacionAfp, CODIGO_AFP = :codigoAfp, VALOR_UPC = :valorUpc, TIPO_AFILIADO = :tipoAfiliado, FECHA_AFILIACION_EPS = :fechaAfiliacionEps, SEGUNDO_NOMBRE = :segundoNombre, PRIMER_NOMBRE = :primerNombre, SEGUNDO_APELLIDO = :segundoApellido, PRIMER_APELLIDO = :primerApellido, CODIGO_EPS = :codigoEps, SERIAL = :serial, NUMERO_IDENTIFICACION = :numeroIdentificacion, COD_TP_IDENTIFICACION = :codTpIdentificacion WHERE ID_SOI_AFILIACION = :idSoiAfiliacion";
		/**
		 * Each column is aliased to a camelCase label, and buildVOForSelects reads the columns by
		 * exactly these labels, so renaming an alias here breaks the mapping.
		 */
		private static final String SQL_SEL_BY_PK = "SELECT SOI_AFILIACION.COINCIDENCIA coincidencia, SOI_AFILIACION.FECHA_AFILIACION_AFP fechaAfiliacionAfp, SOI_AFILIACION.CODIGO_AFP codigoAfp, SOI_AFILIACION.VALOR_UPC valorUpc, SOI_AFILIACION.TIPO_AFILIADO tipoAfiliado, SOI_AFILIACION.FECHA_AFILIACION_EPS fechaAfiliacionEps, SOI_AFILIACION.SEGUNDO_NOMBRE segundoNombre, SOI_AFILIACION.PRIMER_NOMBRE primerNombre, SOI_AFILIACION.SEGUNDO_APELLIDO segundoApellido, SOI_AFILIACION.PRIMER_APELLIDO primerApellido, SOI_AFILIACION.CODIGO_EPS codigoEps, SOI_AFILIACION.SERIAL serial, SOI_AFILIACION.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_AFILIACION.COD_TP_IDENTIFICACION codTpIdentificacion, SOI_AFILIACION.ID_SOI_AFILIACION idSoiAfiliacion FROM SOI_AFILIACION WHERE SOI_AFILIACION.ID_SOI_AFILIACION = :idSoiAfiliacion ";
		

		public OracleAfiliacionDAO(Connection conn) 
		{
			super(conn);
		}
		
	
		/**
		 * Fills the fourteen placeholders of SQL_INS. The cast works only when the driver returns
		 * an OraclePreparedStatement; otherwise a ClassCastException escapes without being
		 * wrapped. A null field is bound as a typed NULL, and every non-null string is upper-cased
		 * with the default locale, so "perez" is stored as "PEREZ".
		 */
		private void bindInsertStatementValues(PreparedStatement ps, AfiliacionVO afiliacionVO) throws SQLException 
		{
			
			OraclePreparedStatement stm = (OraclePreparedStatement) ps; 

			
			// The boxed Integer is unboxed only after the null check, because unboxing a null
			// would throw NullPointerException.
			if (afiliacionVO.getCoincidencia() != null)
			{
				stm.setIntAtName("coincidencia", afiliacionVO.getCoincidencia().intValue());
			}
			else
			{
				stm.setNullAtName("coincidencia", OracleTypes.NUMBER);
			}
			
			if (afiliacionVO.getFechaAfiliacionAfp() != null)
			{
				stm.setStringAtName("fechaAfiliacionAfp", afiliacionVO.getFechaAfiliacionAfp().toUpperCase());
			}
			else
			{
				stm.setNullAtName("fechaAfiliacionAfp", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getCodigoAfp() != null)
			{
				stm.setStringAtName("codigoAfp", afiliacionVO.getCodigoAfp().toUpperCase());
			}
			else
			{
				stm.setNullAtName("codigoAfp", OracleTypes.VARCHAR);
			}
			
			// The UPC value is bound as a long and typed NUMBER when null, matching the column
			// type used for coincidencia.
			if (afiliacionVO.getValorUpc() != null)
			{
				stm.setLongAtName("valorUpc", afiliacionVO.getValorUpc().longValue());
			}
			else
			{
				stm.setNullAtName("valorUpc", OracleTypes.NUMBER);
			}
			
			if (afiliacionVO.getTipoAfiliado() != null)
			{
				stm.setStringAtName("tipoAfiliado", afiliacionVO.getTipoAfiliado().toUpperCase());
			}
			else
			{
				stm.setNullAtName("tipoAfiliado", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getFechaAfiliacionEps() != null)
			{
				stm.setStringAtName("fechaAfiliacionEps", afiliacionVO.getFechaAfiliacionEps().toUpperCase());
			}
			else
			{
				stm.setNullAtName("fechaAfiliacionEps", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getSegundoNombre() != null)
			{
				stm.setStringAtName("segundoNombre", afiliacionVO.getSegundoNombre().toUpperCase());
			}
			else
			{
				stm.setNullAtName("segundoNombre", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getPrimerNombre() != null)
			{
				stm.setStringAtName("primerNombre", afiliacionVO.getPrimerNombre().toUpperCase());
			}
			else
			{
				stm.setNullAtName("primerNombre", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getSegundoApellido() != null)
			{
				stm.setStringAtName("segundoApellido", afiliacionVO.getSegundoApellido().toUpperCase());
			}
			else
			{
				stm.setNullAtName("segundoApellido", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getPrimerApellido() != null)
			{
				stm.setStringAtName("primerApellido", afiliacionVO.getPrimerApellido().toUpperCase());
			}
			else
			{
				stm.setNullAtName("primerApellido", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getCodigoEps() != null)
			{
				stm.setStringAtName("codigoEps", afiliacionVO.getCodigoEps().toUpperCase());
			}
			else
			{
				stm.setNullAtName("codigoEps", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getSerial() != null)
			{
				stm.setStringAtName("serial", afiliacionVO.getSerial().toUpperCase());
			}
			else
			{
				stm.setNullAtName("serial", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getNumeroIdentificacion() != null)
			{
				stm.setStringAtName("numeroIdentificacion", afiliacionVO.getNumeroIdentificacion().toUpperCase());
			}
			else
			{
				stm.setNullAtName("numeroIdentificacion", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getCodTpIdentificacion() != null)
			{
				stm.setStringAtName("codTpIdentificacion", afiliacionVO.getCodTpIdentificacion().toUpperCase());
			}
			else
			{
				stm.setNullAtName("codTpIdentificacion", OracleTypes.VARCHAR);
			}
			

		}
		
		
	    
	    /**
	     * Binds the same fourteen values as the insert helper, with the same upper-casing, plus
	     * the key used in the WHERE clause of SQL_UPD_BY_PK.
	     */
	    private void bindUpdateStatementValues(PreparedStatement ps, AfiliacionVO afiliacionVO) throws SQLException 
		{
			
			OraclePreparedStatement stm = (OraclePreparedStatement) ps; 

			
			if (afiliacionVO.getCoincidencia() != null)
			{
				stm.setIntAtName("coincidencia", afiliacionVO.getCoincidencia().intValue());
			}
			else
			{
				stm.setNullAtName("coincidencia", OracleTypes.NUMBER);
			}
			
			if (afiliacionVO.getFechaAfiliacionAfp() != null)
			{
				stm.setStringAtName("fechaAfiliacionAfp", afiliacionVO.getFechaAfiliacionAfp().toUpperCase());
			}
			else
			{
				stm.setNullAtName("fechaAfiliacionAfp", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getCodigoAfp() != null)
			{
				stm.setStringAtName("codigoAfp", afiliacionVO.getCodigoAfp().toUpperCase());
			}
			else
			{
				stm.setNullAtName("codigoAfp", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getValorUpc() != null)
			{
				stm.setLongAtName("valorUpc", afiliacionVO.getValorUpc().longValue());
			}
			else
			{
				stm.setNullAtName("valorUpc", OracleTypes.NUMBER);
			}
			
			if (afiliacionVO.getTipoAfiliado() != null)
			{
				stm.setStringAtName("tipoAfiliado", afiliacionVO.getTipoAfiliado().toUpperCase());
			}
			else
			{
				stm.setNullAtName("tipoAfiliado", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getFechaAfiliacionEps() != null)
			{
				stm.setStringAtName("fechaAfiliacionEps", afiliacionVO.getFechaAfiliacionEps().toUpperCase());
			}
			else
			{
				stm.setNullAtName("fechaAfiliacionEps", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getSegundoNombre() != null)
			{
				stm.setStringAtName("segundoNombre", afiliacionVO.getSegundoNombre().toUpperCase());
			}
			else
			{
				stm.setNullAtName("segundoNombre", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getPrimerNombre() != null)
			{
				stm.setStringAtName("primerNombre", afiliacionVO.getPrimerNombre().toUpperCase());
			}
			else
			{
				stm.setNullAtName("primerNombre", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getSegundoApellido() != null)
			{
				stm.setStringAtName("segundoApellido", afiliacionVO.getSegundoApellido().toUpperCase());
			}
			else
			{
				stm.setNullAtName("segundoApellido", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getPrimerApellido() != null)
			{
				stm.setStringAtName("primerApellido", afiliacionVO.getPrimerApellido().toUpperCase());
			}
			else
			{
				stm.setNullAtName("primerApellido", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getCodigoEps() != null)
			{
				stm.setStringAtName("codigoEps", afiliacionVO.getCodigoEps().toUpperCase());
			}
			else
			{
				stm.setNullAtName("codigoEps", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getSerial() != null)
			{
				stm.setStringAtName("serial", afiliacionVO.getSerial().toUpperCase());
			}
			else
			{
				stm.setNullAtName("serial", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getNumeroIdentificacion() != null)
			{
				stm.setStringAtName("numeroIdentificacion", afiliacionVO.getNumeroIdentificacion().toUpperCase());
			}
			else
			{
				stm.setNullAtName("numeroIdentificacion", OracleTypes.VARCHAR);
			}
			
			if (afiliacionVO.getCodTpIdentificacion() != null)
			{
				stm.setStringAtName("codTpIdentificacion", afiliacionVO.getCodTpIdentificacion().toUpperCase());
			}
			else
			{
				stm.setNullAtName("codTpIdentificacion", OracleTypes.VARCHAR);
			}
			
			
			
			// A null id is bound as NULL, and since "ID_SOI_AFILIACION = NULL" is never true in
			// SQL, the update then changes no row and raises no error.
			if (afiliacionVO.getIdSoiAfiliacion() != null)
			{
				stm.setLongAtName("idSoiAfiliacion", afiliacionVO.getIdSoiAfiliacion().longValue());
			}
			else
			{
				stm.setNullAtName("idSoiAfiliacion", OracleTypes.NUMBER);
			}
			

		}
		
		

		/**
		 * Binds only the key, and it has no null check: a null id throws NullPointerException,
		 * which findByPk does not catch or wrap.
		 */
		private void bindSelectStatementValues(PreparedStatement ps, AfiliacionVO afiliacionVO) throws SQLException 
		{
			
			OraclePreparedStatement stm = (OraclePreparedStatement) ps; 

			stm.setLongAtName("idSoiAfiliacion", afiliacionVO.getIdSoiAfiliacion().longValue());
		}
		
		
		/**
		 * Copies one result row into the given object by alias label. getInt and getLong return 0
		 * for SQL NULL, so a NULL coincidencia, UPC value or id comes back as 0 rather than null.
		 * String setters run only for non-null columns, so a NULL column leaves the object's
		 * existing value in place.
		 */
		private void buildVOForSelects(ResultSet rst, AfiliacionVO afiliacionVO) throws SQLException 
		{
			
			afiliacionVO.setCoincidencia(rst.getInt("coincidencia"));
			// Each string column is fetched twice, once for the null test and once for the setter.
			if (rst.getString("fechaAfiliacionAfp") != null) afiliacionVO.setFechaAfiliacionAfp(rst.getString("fechaAfiliacionAfp"));
			if (rst.getString("codigoAfp") != null) afiliacionVO.setCodigoAfp(rst.getString("codigoAfp"));
			afiliacionVO.setValorUpc(rst.getLong("valorUpc"));
			if (rst.getString("tipoAfiliado") != null) afiliacionVO.setTipoAfiliado(rst.getString("tipoAfiliado"));
			if (rst.getString("fechaAfiliacionEps") != null) afiliacionVO.setFechaAfiliacionEps(rst.getString("fechaAfiliacionEps"));
			if (rst.getString("segundoNombre") != null) afiliacionVO.setSegundoNombre(rst.getString("segundoNombre"));
			if (rst.getString("primerNombre") != null) afiliacionVO.setPrimerNombre(rst.getString("primerNombre"));
			if (rst.getString("segundoApellido") != null) afiliacionVO.setSegundoApellido(rst.getString("segundoApellido"));
			if (rst.getString("primerApellido") != null) afiliacionVO.setPrimerApellido(rst.getString("primerApellido"));
			if (rst.getString("codigoEps") != null) afiliacionVO.setCodigoEps(rst.getString("codigoEps"));
			if (rst.getString("serial") != null) afiliacionVO.setSerial(rst.getString("serial"));
			if (rst.getString("numeroIdentificacion") != null) afiliacionVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
			if (rst.getString("codTpIdentificacion") != null) afiliacionVO.setCodTpIdentificacion(rst.getString("codTpIdentificacion"));
			
			afiliacionVO.setIdSoiAfiliacion(rst.getLong("idSoiAfiliacion"));
		}
		
		
		/**
		 * Inserts one row and returns the same instance with its id set to the sequence value the
		 * database assigned. If the driver returns no generated-key row, the id keeps whatever
		 * value it had before.
		 */
		public AfiliacionVO insertar(AfiliacionVO afiliacionVO) throws ApplicationException
		{
			
			PreparedStatement ps = null;
			ResultSet rst = null;
			try 
			{
				Connection conn = getConnection();
				// Naming the key column makes the driver return that column's new value from
				// getGeneratedKeys; without it, Oracle would not return the sequence value as a
				// plain key.
				String[] generatedKeysNames = {"ID_SOI_AFILIACION"};
				ps = conn.prepareStatement(SQL_INS, generatedKeysNames);
				bindInsertStatementValues(ps, afiliacionVO);
				ps.executeUpdate();
				rst = ps.getGeneratedKeys();
				if (rst.next()) 
				{
					// The key is read by position, because the result set holds only the requested
					// column.
					afiliacionVO.setIdSoiAfiliacion(rst.getLong(1));
				}

				// This is logged only after a successful execute, so it shows the id that was just
				// assigned.
				logger.debug("[OracleAfiliacionDAO.insertar(AfiliacionVO)][" + SQL_INS + "]" + "[" + afiliacionVO + "]");
				
				return afiliacionVO;

			} catch (SQLException se) 
			{
				logger.error("[ERROR][OracleAfiliacionDAO.insertar(AfiliacionVO)][" + SQL_INS + "]" + "[" + afiliacionVO + "]", se);
				throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			} 
			finally
			{
				// The result set is closed before its statement, and each close has its own try
				// block, so a failure closing one does not skip closing the other.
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
		 * Inserts all elements in one Oracle update batch and returns nothing. The generated keys
		 * are never read, so the ids on the elements are left unchanged. An empty collection
		 * returns before any connection or statement is touched, and a null collection throws
		 * NullPointerException from isEmpty.
		 */
		public void insertar(Collection<AfiliacionVO> elementCollection) throws ApplicationException
		{
			
			OraclePreparedStatement ps = null;
			try 
			{
				// The empty case must return early, because it would pass a batch size of 0 to
				// setExecuteBatch.
				if (elementCollection.isEmpty())
				{
					return;
				}
				Connection conn = getConnection();
				String[] generatedKeysNames = {"ID_SOI_AFILIACION"};
				ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, generatedKeysNames);

				// With Oracle update batching, executeUpdate only queues rows until the set count
				// is reached. Since the count equals the collection size, queuing the last element
				// sends every row at once; for three elements, the first two calls queue and the
				// third sends all three.
				ps.setExecuteBatch(elementCollection.size());
				for (AfiliacionVO afiliacionVO : elementCollection)
				{
					bindInsertStatementValues(ps, afiliacionVO);
					logger.debug("[OracleAfiliacionDAO.insertar(Collection<AfiliacionVO>)][" + SQL_INS + "]" + "[" + afiliacionVO + "]");
					// Until the batch is sent, this call returns without the row having reached
					// the database, so a constraint error can surface on a later call for an
					// earlier element.
					ps.executeUpdate();
				}	

				// sendBatch sends any rows still queued; this matters if the collection yields
				// fewer elements than its reported size.
				ps.sendBatch();
				
				return;
				
			} catch (SQLException se) 
			{
				// Unlike the other methods, this path wraps the exception without logging it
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
		 * Overwrites every column of the row whose id matches, then returns the argument
		 * unchanged. The affected row count is discarded, so a non-matching or null id still
		 * returns normally.
		 */
		public AfiliacionVO updateByPK(AfiliacionVO afiliacionVO) throws ApplicationException
		{
			
			PreparedStatement ps = null;
			try 
			{
				Connection conn = getConnection();
				ps = conn.prepareStatement(SQL_UPD_BY_PK);
				bindUpdateStatementValues(ps, afiliacionVO);
				ps.executeUpdate();
				logger.debug("[OracleAfiliacionDAO.updateByPK(AfiliacionVO)][" + SQL_UPD_BY_PK + "]" + "[" + afiliacionVO + "]");
				
				return afiliacionVO;

			} catch (SQLException se) 
			{
				logger.error("[ERROR][OracleAfiliacionDAO.updateByPK(AfiliacionVO)][" + SQL_UPD_BY_PK + "]" + "[" + afiliacionVO + "]", se);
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
		 * Looks up a row using only the argument's id and returns a new object built from that
		 * row, or null when no row matches. The argument itself is never modified.
		 */
		public AfiliacionVO findByPk(AfiliacionVO afiliacionVO) throws ApplicationException
		{
			
	        PreparedStatement ps = null;
	        ResultSet rst = null;
	        AfiliacionVO afiliacionVOFound = null;
	        try 
	        {
	            Connection conn = getConnection();

	            ps = conn.prepareStatement(SQL_SEL_BY_PK);
	            bindSelectStatementValues(ps, afiliacionVO);

	            rst = ps.executeQuery();
	            // Only the first row is read, since a primary-key lookup can yield at most one.
	            if (rst.next()) 
	            {	
	            	afiliacionVOFound = new AfiliacionVO();
	            	buildVOForSelects(rst, afiliacionVOFound);
	            }
	            logger.debug("[OracleAfiliacionDAO.findByPk(AfiliacionVO)][" + SQL_SEL_BY_PK + "]" + "[" + afiliacionVO + "]");
	            
	            return afiliacionVOFound;
	            
	        } 
	        catch (SQLException se) 
	        {
	            logger.error("[ERROR][OracleAfiliacionDAO.findByPk(AfiliacionVO)][" + SQL_SEL_BY_PK + "]" + "[" + afiliacionVO + "]", se);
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
	                	// Close failures are logged at warn level and suppressed, so they never
	                	// replace the method's result or exception.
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
		

}
