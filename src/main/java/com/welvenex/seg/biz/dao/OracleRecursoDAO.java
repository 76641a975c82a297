/*
 * Stores, changes and reads rows of SEG_RECURSO through a JDBC connection handed in at
 * construction, using Oracle named bind parameters. Each public method prepares its own statement,
 * fills it through one of the private bind helpers, runs it, and closes the statement and any
 * result set in a finally block while leaving the connection open. Inserts take the key from
 * SEQ_SEG_RECURSO, and the single-row insert copies the generated ID back into the caller's VO.
 * Text fields are upper-cased before binding, and any SQLException is rethrown wrapped in
 * SystemException.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.RecursoVO;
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

public final class OracleRecursoDAO extends CommonDAO {
    private static final Logger logger = Logger.getLogger(OracleRecursoDAO.class.getName());
    /**
     * ID_SEG_RECURSO is never bound because the sequence supplies it, which is why the single-row
     * insertar asks the driver for that column as a generated key.
     */
    private static final String SQL_INS = "INSERT INTO SEG_RECURSO (ID_SEG_RECURSO_PADRE, TP_RECURSO, ID_SEG_APLICACION, OBSERVACION, ACCION, DESCRIPCION, ID_SEG_RECURSO) VALUES (:idSegRecursoPadre, :tpRecurso, :idSegAplicacion, :observacion, :accion, :descripcion, SEQ_SEG_RECURSO.NEXTVAL)";
    /**
     * Rewrites every column from the VO, so a null field in the VO sets its column to NULL rather
     * than leaving the stored value unchanged.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SEG_RECURSO SET ID_SEG_RECURSO_PADRE = :idSegRecursoPadre, TP_RECURSO = :tpRecurso, ID_SEG_APLICACION = :idSegAplicacion, OBSERVACION = :observacion, ACCION = :accion, DESCRIPCION = :descripcion WHERE ID_SEG_RECURSO = :idSegRecurso";
    /**
     * The WHERE clause names SEG_APLICACION, which the FROM list joins alongside SEG_RECURSO.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SEG_RECURSO.ID_SEG_RECURSO_PADRE idSegRecursoPadre, SEG_RECURSO.TP_RECURSO tpRecurso, SEG_RECURSO.ID_SEG_APLICACION idSegAplicacion, SEG_RECURSO.OBSERVACION observacion, SEG_RECURSO.ACCION accion, SEG_RECURSO.DESCRIPCION descripcion, SEG_RECURSO.ID_SEG_RECURSO idSegRecurso FROM SEG_RECURSO, SEG_APLICACION WHERE SEG_RECURSO.ID_SEG_RECURSO_PADRE = SEG_RECURSO.ID_SEG_RECURSO(+) AND SEG_RECURSO.ID_SEG_APLICACION = SEG_APLICACION.ID_SEG_APLICACION AND SEG_RECURSO.ID_SEG_RECURSO = :idSegRecurso ";
    

    /**
     * The connection is passed to CommonDAO and read back through getConnection; no method here
     * closes it, so the caller keeps ownership of it.
     */
    public OracleRecursoDAO(Connection conn) {
		super(conn);
	}

    /**
     * Binds by parameter name, so the order of these calls does not have to match the SQL. Each
     * null VO field becomes SQL NULL of a matching type, and strings are upper-cased with the JVM
     * default locale, e.g. "ver usuarios" is stored as "VER USUARIOS". The statement must be an
     * OraclePreparedStatement, otherwise the cast throws ClassCastException.
     */
    private void bindInsertStatementValues(PreparedStatement ps, RecursoVO recursoVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        
        if(recursoVO.getIdSegRecursoPadre() != null) {
            stm.setLongAtName("idSegRecursoPadre", recursoVO.getIdSegRecursoPadre());
        }
        else {
            stm.setNullAtName("idSegRecursoPadre", OracleTypes.NUMERIC);
        }
        
        if(recursoVO.getTpRecurso() != null) {
            stm.setIntAtName("tpRecurso", recursoVO.getTpRecurso());
        }
        else {
            stm.setNullAtName("tpRecurso", OracleTypes.NUMERIC);
        }
        
        if(recursoVO.getIdSegAplicacion() != null) {
            stm.setIntAtName("idSegAplicacion", recursoVO.getIdSegAplicacion());
        }
        else {
            stm.setNullAtName("idSegAplicacion", OracleTypes.NUMERIC);
        }
        
        if(recursoVO.getObservacion() != null) {
            stm.setStringAtName("observacion", recursoVO.getObservacion().toUpperCase());
        }
        else {
            stm.setNullAtName("observacion", OracleTypes.VARCHAR);
        }
        
        if(recursoVO.getAccion() != null) {
            stm.setStringAtName("accion", recursoVO.getAccion().toUpperCase());
        }
        else {
            stm.setNullAtName("accion", OracleTypes.VARCHAR);
        }
        
        if(recursoVO.getDescripcion() != null) {
            stm.setStringAtName("descripcion", recursoVO.getDescripcion().toUpperCase());
        }
        else {
            stm.setNullAtName("descripcion", OracleTypes.VARCHAR);
        }
        
    }

    /**
     * Makes the same bindings as the insert, plus idSegRecurso for the WHERE clause. If that id is
     * null, the comparison with NULL matches no row and nothing is updated.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, RecursoVO recursoVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        
        if(recursoVO.getIdSegRecursoPadre() != null) {
            stm.setLongAtName("idSegRecursoPadre", recursoVO.getIdSegRecursoPadre());
        }
        else {
            stm.setNullAtName("idSegRecursoPadre", OracleTypes.NUMERIC);
        }
        
        if(recursoVO.getTpRecurso() != null) {
            stm.setIntAtName("tpRecurso", recursoVO.getTpRecurso());
        }
        else {
            stm.setNullAtName("tpRecurso", OracleTypes.NUMERIC);
        }
        
        if(recursoVO.getIdSegAplicacion() != null) {
            stm.setIntAtName("idSegAplicacion", recursoVO.getIdSegAplicacion());
        }
        else {
            stm.setNullAtName("idSegAplicacion", OracleTypes.NUMERIC);
        }
        
        if(recursoVO.getObservacion() != null) {
            stm.setStringAtName("observacion", recursoVO.getObservacion().toUpperCase());
        }
        else {
            stm.setNullAtName("observacion", OracleTypes.VARCHAR);
        }
        
        if(recursoVO.getAccion() != null) {
            stm.setStringAtName("accion", recursoVO.getAccion().toUpperCase());
        }
        else {
            stm.setNullAtName("accion", OracleTypes.VARCHAR);
        }
        
        if(recursoVO.getDescripcion() != null) {
            stm.setStringAtName("descripcion", recursoVO.getDescripcion().toUpperCase());
        }
        else {
            stm.setNullAtName("descripcion", OracleTypes.VARCHAR);
        }
        
        if(recursoVO.getIdSegRecurso() != null) {
            stm.setLongAtName("idSegRecurso", recursoVO.getIdSegRecurso());
        }
        else {
            stm.setNullAtName("idSegRecurso", OracleTypes.NUMERIC);
        }
        
    }

    private void bindSelectStatementValues(PreparedStatement ps, RecursoVO recursoVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        
        // getIdSegRecurso is unboxed here, so a VO with a null id throws NullPointerException
        // before the query runs, not SQLException.
        stm.setLongAtName("idSegRecurso", recursoVO.getIdSegRecurso());
    }

    private void buildVOForSelects(ResultSet rst, RecursoVO recursoVO) throws SQLException {
        
        // A resource with no parent comes back with idSegRecursoPadre null, not 0.
        recursoVO.setIdSegRecursoPadre(getNullableLong(rst, "idSegRecursoPadre"));
        // getInt returns 0 for a NULL column, so a missing type or application id reads back as 0,
        // unlike the parent id above.
        recursoVO.setTpRecurso(rst.getInt("tpRecurso"));
        recursoVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));
        // Text fields are set only when the column is non-null, so NULL columns leave whatever the
        // fresh VO already holds.
        if(rst.getString("observacion") != null) {
            recursoVO.setObservacion(rst.getString("observacion"));
        }
        if(rst.getString("accion") != null) {
            recursoVO.setAccion(rst.getString("accion"));
        }
        if(rst.getString("descripcion") != null) {
            recursoVO.setDescripcion(rst.getString("descripcion"));
        }
        recursoVO.setIdSegRecurso(rst.getLong("idSegRecurso"));
    }

    public RecursoVO insertar(RecursoVO recursoVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
    	try {

            Connection conn = this.getConnection();
    		// Naming ID_SEG_RECURSO makes the driver return, through getGeneratedKeys, the
    		// sequence value that the INSERT used.
    		ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SEG_RECURSO"});
    		
    		bindInsertStatementValues(ps, recursoVO);
    		
    		ps.executeUpdate();
    		rst = ps.getGeneratedKeys();
    		// If the driver returns no key row, the VO keeps its previous idSegRecurso.
    		if(rst.next()) {
    		    recursoVO.setIdSegRecurso(rst.getLong(1));  		    
    		}
    		
    		// Logged after the key is set, so the debug line shows the new id.
    		logger.debug("[OracleRecursoDAO.insertar(RecursoVO)]" + "[" + SQL_INS +"]" + "[" + recursoVO + "]");
    		return recursoVO;
    	} catch (SQLException se) {
    		logger.error("[ERROR]" + "[OracleRecursoDAO.insertar(RecursoVO)]" + "[" + SQL_INS +"]" + "[" + recursoVO + "]", se);
    		throw new com.raltetix.exception.SystemException(0, se);
    	} finally {
    	    // Close failures are only logged, so they never replace the returned VO or the
    	    // SystemException already being thrown.
    	    if(rst != null) {
    	        try {
    	            rst.close();                
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
    	    }
    		if(ps != null){
    			try {
    				ps.close();				
    			} catch (SQLException se) {
    				logger.warn("Excepci?n al cerrar statement: ", se);
    			}
    		}
    	}
    }

    /**
     * Inserts all VOs in one Oracle-style batch on a single statement. Unlike the single-row
     * insertar, no generated keys are read, so each VO's idSegRecurso is left as it was, and a
     * SQLException is rethrown without being logged.
     */
    public void insertar (Collection<RecursoVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;
    	try{

            Connection conn = this.getConnection();
            ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[]{"ID_SEG_RECURSO"});
    		
            // Sets the batch size to the collection size so each executeUpdate queues its row
            // until the last one arrives; e.g. with 3 VOs the first two calls queue and the third
            // sends all three. Math.max keeps the value at 1 or more when the collection is empty.
            ps.setExecuteBatch(Math.max(1, elementCollection.size()));

    		for(RecursoVO recursoVO : elementCollection) {
    		    bindInsertStatementValues(ps, recursoVO);
    		    logger.debug("[OracleRecursoDAO.insertar(Collection<RecursoVO>)]" + "[" + SQL_INS +"]" + "[" + recursoVO + "]");
    		    ps.executeUpdate();
    		}


    		
    		// Sends any rows still queued. After a full batch nothing is left to send, and for an
    		// empty collection it sends nothing.
    		ps.sendBatch();
    		
    	} catch (SQLException se) {
    		throw new com.raltetix.exception.SystemException(0, se);
    	} finally {
    		if(ps != null){
    			try {
    				ps.close();				
    			} catch (SQLException se) {
    				logger.warn("Excepci?n al cerrar statement: ", se);
    			}
    		}
    	}
    }

    /**
     * Returns the same VO it was given. The number of rows changed is not checked, so an id that
     * matches no row is not reported.
     */
    public RecursoVO updateByPK(RecursoVO recursoVO) throws ApplicationException {
        PreparedStatement ps = null;
    	try {

            Connection conn = this.getConnection();
    		ps = conn.prepareStatement(SQL_UPD_BY_PK);
    		
    		bindUpdateStatementValues(ps, recursoVO);
    		
            ps.executeUpdate();
    		logger.debug("[OracleRecursoDAO.updateByPK(RecursoVO)]" + "[" + SQL_UPD_BY_PK +"]" + "[" + recursoVO + "]");
    		return recursoVO;
    	} catch (SQLException se) {
    		logger.error("[ERROR]" + "[OracleRecursoDAO.updateByPK(RecursoVO)]" + "[" + SQL_UPD_BY_PK +"]" + "[" + recursoVO + "]", se);
    		throw new com.raltetix.exception.SystemException(0, se);
    	} finally {
    		if(ps != null){
    			try {
    				ps.close();				
    			} catch (SQLException se) {
    				logger.warn("Excepci?n al cerrar statement: ", se);
    			}
    		}
    	}
    }

    /**
     * Looks up by the VO's idSegRecurso only and returns a new VO, or null when no row matches.
     * Because SEG_APLICACION is joined, a resource whose ID_SEG_APLICACION has no row there is
     * also not found.
     */
    public RecursoVO findByPk(RecursoVO recursoVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        RecursoVO recursoVOFound = null;
    	try {

            Connection conn = this.getConnection();
    		ps = conn.prepareStatement(SQL_SEL_BY_PK);

    		
    		bindSelectStatementValues(ps, recursoVO);
    		
    		rst = ps.executeQuery();
    		// Only the first row is read, since the lookup is by primary key and expects at most
    		// one.
    		if(rst.next()){
    			recursoVOFound = new RecursoVO();
    			buildVOForSelects(rst, recursoVOFound);
    		}
    		
    		logger.debug("[OracleRecursoDAO.findByPk(RecursoVO)]" + "[" + SQL_SEL_BY_PK +"]" + "[" + recursoVO + "]");
    		return recursoVOFound;
    	} catch (SQLException se) {
    		logger.error("[ERROR]" + "[OracleRecursoDAO.findByPk(RecursoVO)]" + "[" + SQL_SEL_BY_PK +"]" + "[" + recursoVO + "]", se);
    		throw new com.raltetix.exception.SystemException(0, se);
    	} finally {
    		if(rst != null){
    			try {
    				rst.close();		    			
    			} catch (SQLException se) {
    				// The close failure is logged without a message and swallowed, as in the other
    				// methods.
    				logger.warn(se);
    			}
    		}
    		if(ps != null){
    			try {
    				ps.close();				
    			} catch (SQLException se) {
    				logger.warn(se);
    			}
    		}
   		}
    }
    

}
