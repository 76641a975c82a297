/*
 * Data access for rows of the SOI_TP_PLANILLA table on an Oracle connection: single and batched
 * inserts, an update by primary key, a lookup by primary key and a lookup of all rows matching a
 * VIGENTE value. Writes go through two binders that copy every TpPlanillaVO property into named
 * Oracle parameters, binding SQL NULL for missing values and upper-casing all text. Both reads
 * share one mapper that copies aliased result columns back into fresh value objects. Each public
 * method obtains the connection from CommonDAO, prepares and closes its own statement, and
 * rethrows any SQLException wrapped in a SystemException; the connection itself is left open.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.TpPlanillaVO;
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
 * Every SQL statement here uses Oracle named parameters, so the binders cast statements to
 * OraclePreparedStatement and fill them by name rather than by position.
 */
public final class OracleTpPlanillaDAO extends CommonDAO {

    /**
     * Debug and error messages include the full SQL text and the value object's string form.
     */
    private static final Logger logger = Logger.getLogger(OracleTpPlanillaDAO.class.getName());

    /**
     * Takes the JDBC connection this DAO works on and passes it to CommonDAO; no other state is
     * kept per instance.
     */
    public OracleTpPlanillaDAO(Connection conn) {
        super(conn);
    }

    /**
     * The primary key comes from SEQ_SOI_TP_PLANILLA.NEXTVAL, not from the value object, so any id
     * already set on the VO is ignored. Each :name placeholder must match a name bound in
     * bindInsertStatementValues.
     */
    private static final String SQL_INS = "INSERT INTO SOI_TP_PLANILLA (IP_MODIFICACION, " +
    		"FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, "+
    		"USUARIO_CREACION, ORDEN_MOSTRAR, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, "+
    		"FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, "+
    		"NOMBRE, CODIGO, ID_SOI_TP_PLANILLA) VALUES "+
    		"(:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, "+
    		":usuarioCreacion, :ordenMostrar, :causaFinVigencia, :fechaFinVigencia, "+
    		":fechaInicioVigencia, :vigente, :nombreMostrar, "+
    		":nombre, :codigo, SEQ_SOI_TP_PLANILLA.NEXTVAL)";

    /**
     * Every column is rewritten, including the creation audit columns, so a VO property left null
     * overwrites the stored value with NULL. The row is chosen by :idSoiTpPlanilla in the WHERE
     * clause.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_TP_PLANILLA SET IP_MODIFICACION = :ipModificacion, " +
    		"FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, " +
    		"USUARIO_CREACION = :usuarioCreacion, ORDEN_MOSTRAR = :ordenMostrar, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
    		"FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, " +
    		"NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_TP_PLANILLA = :idSoiTpPlanilla";

    /**
     * Each column is aliased to the exact label that buildVOForSelects reads, so renaming an alias
     * here requires the same change in the mapper.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_TP_PLANILLA.IP_MODIFICACION ipModificacion, " +
    		"SOI_TP_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_TP_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " +
    		"SOI_TP_PLANILLA.IP_CREACION ipCreacion, SOI_TP_PLANILLA.FECHA_CREACION fechaCreacion, " +
    		"SOI_TP_PLANILLA.USUARIO_CREACION usuarioCreacion, SOI_TP_PLANILLA.ORDEN_MOSTRAR ordenMostrar, " +
    		"SOI_TP_PLANILLA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_PLANILLA.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
    		"SOI_TP_PLANILLA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_PLANILLA.VIGENTE vigente, " +
    		"SOI_TP_PLANILLA.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_PLANILLA.NOMBRE nombre, SOI_TP_PLANILLA.CODIGO codigo, " +
    		"SOI_TP_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla FROM SOI_TP_PLANILLA " +
    		"WHERE SOI_TP_PLANILLA.ID_SOI_TP_PLANILLA = :idSoiTpPlanilla ";

    /**
     * Same column list and aliases as SQL_SEL_BY_PK so the shared mapper works, filtered on
     * VIGENTE through the upper-case parameter name :VIGENTE bound in bindSelectStatementVigentes.
     */
    private static final String SQL_SEL_VIGENTES = "SELECT SOI_TP_PLANILLA.IP_MODIFICACION ipModificacion, " +
		"SOI_TP_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_TP_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " +
		"SOI_TP_PLANILLA.IP_CREACION ipCreacion, SOI_TP_PLANILLA.FECHA_CREACION fechaCreacion, " +
		"SOI_TP_PLANILLA.USUARIO_CREACION usuarioCreacion, SOI_TP_PLANILLA.ORDEN_MOSTRAR ordenMostrar, " +
		"SOI_TP_PLANILLA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_PLANILLA.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
		"SOI_TP_PLANILLA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_PLANILLA.VIGENTE vigente, " +
		"SOI_TP_PLANILLA.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_PLANILLA.NOMBRE nombre, SOI_TP_PLANILLA.CODIGO codigo, " +
		"SOI_TP_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla FROM SOI_TP_PLANILLA " +
		"WHERE SOI_TP_PLANILLA.VIGENTE = :VIGENTE ";
    /**
      * Bind all propertyes for Prepared Statement
      * @param ps
      * @param tpPlanillaVO
      * @throws SQLException
      */
    private void bindInsertStatementValues(PreparedStatement ps, TpPlanillaVO tpPlanillaVO) throws SQLException {

        // The statement must be the Oracle driver's implementation; any other PreparedStatement
        // fails here with ClassCastException before anything is bound.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        // Each property follows the same rule: a non-null value is bound by name, and a null one
        // binds SQL NULL with a matching JDBC type. Strings are upper-cased before binding, so
        // "abc" is stored as "ABC" and reads return that upper-case text.
        if (tpPlanillaVO.getIpModificacion() != null) {
           stm.setStringAtName("ipModificacion", tpPlanillaVO.getIpModificacion().toUpperCase());
        } else {
           stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (tpPlanillaVO.getFechaModificacion() != null) {
           // CalendarConverter turns the VO's Calendar into a java.sql.Timestamp; a null Calendar
           // never reaches it because of the check above.
           stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tpPlanillaVO.getFechaModificacion()));
        } else {
           stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (tpPlanillaVO.getUsuarioModificacion() != null) {
           stm.setStringAtName("usuarioModificacion", tpPlanillaVO.getUsuarioModificacion().toUpperCase());
        } else {
           stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (tpPlanillaVO.getIpCreacion() != null) {
           stm.setStringAtName("ipCreacion", tpPlanillaVO.getIpCreacion().toUpperCase());
        } else {
           stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (tpPlanillaVO.getFechaCreacion() != null) {
           stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tpPlanillaVO.getFechaCreacion()));
        } else {
           stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (tpPlanillaVO.getUsuarioCreacion() != null) {
           stm.setStringAtName("usuarioCreacion", tpPlanillaVO.getUsuarioCreacion().toUpperCase());
        } else {
           stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (tpPlanillaVO.getOrdenMostrar() != null) {
           // The non-null value is unboxed and bound as a long; the NUMERIC null type is used only
           // when the property is absent.
           stm.setLongAtName("ordenMostrar", tpPlanillaVO.getOrdenMostrar());
        } else {
           stm.setNullAtName("ordenMostrar", Types.NUMERIC);
        }
        if (tpPlanillaVO.getCausaFinVigencia() != null) {
           stm.setStringAtName("causaFinVigencia", tpPlanillaVO.getCausaFinVigencia().toUpperCase());
        } else {
           stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (tpPlanillaVO.getFechaFinVigencia() != null) {
           stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tpPlanillaVO.getFechaFinVigencia()));
        } else {
           stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (tpPlanillaVO.getFechaInicioVigencia() != null) {
           stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tpPlanillaVO.getFechaInicioVigencia()));
        } else {
           stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }
        if (tpPlanillaVO.getVigente() != null) {
           // VIGENTE is bound as an int, matching the int used by the select by VIGENTE.
           stm.setIntAtName("vigente", tpPlanillaVO.getVigente());
        } else {
           stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (tpPlanillaVO.getNombreMostrar() != null) {
           stm.setStringAtName("nombreMostrar", tpPlanillaVO.getNombreMostrar().toUpperCase());
        } else {
           stm.setNullAtName("nombreMostrar", Types.VARCHAR);
        }
        if (tpPlanillaVO.getNombre() != null) {
           stm.setStringAtName("nombre", tpPlanillaVO.getNombre().toUpperCase());
        } else {
           stm.setNullAtName("nombre", Types.VARCHAR);
        }
        if (tpPlanillaVO.getCodigo() != null) {
           stm.setStringAtName("codigo", tpPlanillaVO.getCodigo().toUpperCase());
        } else {
           stm.setNullAtName("codigo", Types.VARCHAR);
        }
    }

    /**
      * Bind all propertyes for Prepared Statement
      * @param ps
      * @param tpPlanillaVO
      * @throws SQLException
      */
    private void bindUpdateStatementValues(PreparedStatement ps, TpPlanillaVO tpPlanillaVO) throws SQLException {

        // Binds the same thirteen properties as the insert binder with the same null and
        // upper-case rules, then also binds the key for the WHERE clause.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;


        if (tpPlanillaVO.getIpModificacion() != null) {
           stm.setStringAtName("ipModificacion", tpPlanillaVO.getIpModificacion().toUpperCase());
        } else {
           stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (tpPlanillaVO.getFechaModificacion() != null) {
           stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tpPlanillaVO.getFechaModificacion()));
        } else {
           stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (tpPlanillaVO.getUsuarioModificacion() != null) {
           stm.setStringAtName("usuarioModificacion", tpPlanillaVO.getUsuarioModificacion().toUpperCase());
        } else {
           stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (tpPlanillaVO.getIpCreacion() != null) {
           stm.setStringAtName("ipCreacion", tpPlanillaVO.getIpCreacion().toUpperCase());
        } else {
           stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (tpPlanillaVO.getFechaCreacion() != null) {
           stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tpPlanillaVO.getFechaCreacion()));
        } else {
           stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (tpPlanillaVO.getUsuarioCreacion() != null) {
           stm.setStringAtName("usuarioCreacion", tpPlanillaVO.getUsuarioCreacion().toUpperCase());
        } else {
           stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (tpPlanillaVO.getOrdenMostrar() != null) {
           stm.setLongAtName("ordenMostrar", tpPlanillaVO.getOrdenMostrar());
        } else {
           stm.setNullAtName("ordenMostrar", Types.NUMERIC);
        }
        if (tpPlanillaVO.getCausaFinVigencia() != null) {
           stm.setStringAtName("causaFinVigencia", tpPlanillaVO.getCausaFinVigencia().toUpperCase());
        } else {
           stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (tpPlanillaVO.getFechaFinVigencia() != null) {
           stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tpPlanillaVO.getFechaFinVigencia()));
        } else {
           stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (tpPlanillaVO.getFechaInicioVigencia() != null) {
           stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tpPlanillaVO.getFechaInicioVigencia()));
        } else {
           stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }
        if (tpPlanillaVO.getVigente() != null) {
           stm.setIntAtName("vigente", tpPlanillaVO.getVigente());
        } else {
           stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (tpPlanillaVO.getNombreMostrar() != null) {
           stm.setStringAtName("nombreMostrar", tpPlanillaVO.getNombreMostrar().toUpperCase());
        } else {
           stm.setNullAtName("nombreMostrar", Types.VARCHAR);
        }
        if (tpPlanillaVO.getNombre() != null) {
           stm.setStringAtName("nombre", tpPlanillaVO.getNombre().toUpperCase());
        } else {
           stm.setNullAtName("nombre", Types.VARCHAR);
        }
        if (tpPlanillaVO.getCodigo() != null) {
           stm.setStringAtName("codigo", tpPlanillaVO.getCodigo().toUpperCase());
        } else {
           stm.setNullAtName("codigo", Types.VARCHAR);
        }

    // A null id binds NULL, and since ID_SOI_TP_PLANILLA = NULL is never true in SQL, the update
    // then changes zero rows without raising an error.
    if (tpPlanillaVO.getIdSoiTpPlanilla() != null) {
       stm.setIntAtName("idSoiTpPlanilla", tpPlanillaVO.getIdSoiTpPlanilla());
    } else {
       stm.setNullAtName("idSoiTpPlanilla", Types.NUMERIC);
    }

    }

    /**
     * Binds only the key used by SQL_SEL_BY_PK.
     */
    private void bindSelectStatementValues(PreparedStatement ps, TpPlanillaVO tpPlanillaVO) throws SQLException {

        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        // The id must be non-null; unboxing a null here throws NullPointerException, which the
        // caller's SQLException handler does not catch.
        stm.setIntAtName("idSoiTpPlanilla", tpPlanillaVO.getIdSoiTpPlanilla());

    }

    /**
     * Copies one result row into the given VO by column label. Text and timestamp columns that are
     * NULL skip their setter, leaving whatever the VO held before; callers always pass a newly
     * created VO.
     */
    private void buildVOForSelects(ResultSet rst, TpPlanillaVO tpPlanillaVO) throws SQLException {

    // Each nullable column is read twice, once to test for NULL and once to pass to the setter.
    if (rst.getString("ipModificacion") != null) {
       tpPlanillaVO.setIpModificacion(rst.getString("ipModificacion"));
    }
    if (rst.getTimestamp("fechaModificacion") != null) {
       tpPlanillaVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
    }
    if (rst.getString("usuarioModificacion") != null) {
       tpPlanillaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
    }
    if (rst.getString("ipCreacion") != null) {
       tpPlanillaVO.setIpCreacion(rst.getString("ipCreacion"));
    }
    if (rst.getTimestamp("fechaCreacion") != null) {
       tpPlanillaVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
    }
    if (rst.getString("usuarioCreacion") != null) {
       tpPlanillaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
    }
    // getLong returns 0 for a NULL column, so a missing ORDEN_MOSTRAR comes back as 0 rather than
    // null.
    tpPlanillaVO.setOrdenMostrar(rst.getLong("ordenMostrar"));
    if (rst.getString("causaFinVigencia") != null) {
       tpPlanillaVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
    }
    if (rst.getTimestamp("fechaFinVigencia") != null) {
       tpPlanillaVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
    }
    if (rst.getTimestamp("fechaInicioVigencia") != null) {
       tpPlanillaVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
    }
    // getInt yields 0 for a NULL VIGENTE, so NULL and 0 cannot be told apart after mapping.
    tpPlanillaVO.setVigente(rst.getInt("vigente"));
    if (rst.getString("nombreMostrar") != null) {
       tpPlanillaVO.setNombreMostrar(rst.getString("nombreMostrar"));
    }
    if (rst.getString("nombre") != null) {
       tpPlanillaVO.setNombre(rst.getString("nombre"));
    }
    if (rst.getString("codigo") != null) {
       tpPlanillaVO.setCodigo(rst.getString("codigo"));
    }
     // The key is always set, read as an int; the same 0-for-NULL rule applies.
     tpPlanillaVO.setIdSoiTpPlanilla(rst.getInt("idSoiTpPlanilla"));

    }

    /**
     * @param tpPlanillaVO TpPlanillaVO
     * @return TpPlanillaVO
     */

    public TpPlanillaVO insertar(TpPlanillaVO tpPlanillaVO) throws ApplicationException {

        // rst is declared and checked in finally but is not assigned on any path in this method.
        PreparedStatement ps = null;
        ResultSet rst = null;

        try {

            Connection conn = getConnection();

            ps = conn.prepareStatement(SQL_INS);
            // Binding happens before execution; every placeholder in SQL_INS is set, using NULL
            // where the VO has no value.
            bindInsertStatementValues(ps, tpPlanillaVO);
            // The returned row count is not checked, and the sequence-generated id is not read
            // back.
            ps.executeUpdate();
            
            logger.debug("[OracleTpPlanillaDAO.insertar(TpPlanillaVO)]["+SQL_INS+"]["+tpPlanillaVO+"]");
            // Returns the same object it was given, unchanged, so its id still holds whatever the
            // caller set rather than the new key.
            return tpPlanillaVO;
        } catch (SQLException se) {
            logger.error("[ERROR]["+
            		"OracleTpPlanillaDAO.insertar(TpPlanillaVO)]["+SQL_INS+"]["+tpPlanillaVO+"]", se);
            // The SQLException is logged with the SQL and VO, then wrapped in SystemException with
            // the general system code.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst!=null) { try { rst.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar resultset: ", se); }}
            if (ps!=null) { try { ps.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }}            
        }

    }
    /**
     * Batch insert relying on Oracle statement batching: each executeUpdate only queues the bound
     * row until the batch size is reached, and sendBatch pushes any rows still pending. Unlike the
     * single-row insert, failures are wrapped without being logged first.
     */
    public void insertar(Collection<TpPlanillaVO> elementCollection) throws ApplicationException { 
	     OraclePreparedStatement ps = null;
	
	     try {
	     Connection conn = getConnection();
	
	         ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS);
	         // The batch size equals the collection size, so with 3 elements the first two
	         // executeUpdate calls only queue and the third sends all 3 rows in one round trip.
	         ps.setExecuteBatch(elementCollection.size());
	 
	         for (TpPlanillaVO tpPlanillaVO : elementCollection) {
	         		// Re-binding overwrites every named parameter for the next row; the binder
	         		// sets all of them, so no value carries over from the previous element.
	         		bindInsertStatementValues(ps, tpPlanillaVO);
	         		logger.debug("[OracleTpPlanillaDAO.insertar(Collection<TpPlanillaVO>)]["+SQL_INS+"]["+tpPlanillaVO+"]");
	         		ps.executeUpdate();
	         }
	
	        	 // Sends any rows still queued; with the batch size set to the collection size the
	        	 // last executeUpdate has normally already sent them, and this call then finds
	        	 // nothing pending.
	        	 ps.sendBatch();
	
	     } catch (SQLException se) {
	     	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	     } finally {
	         if (ps!=null) { try { ps.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }}            
	     }
	}
    /**
     * Updates the row whose key is the VO's id and returns the same VO. The affected row count is
     * ignored, so an id matching no row ends without any error.
     */
    public TpPlanillaVO updateByPK(TpPlanillaVO tpPlanillaVO) throws ApplicationException {

        PreparedStatement ps = null;

        try {
        
            Connection conn = getConnection();
                
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            // Binds all columns plus the key; see the null rules in bindUpdateStatementValues.
            bindUpdateStatementValues(ps, tpPlanillaVO);
            ps.executeUpdate();
            
            logger.debug("[OracleTpPlanillaDAO.updateByPK(TpPlanillaVO)]["+SQL_UPD_BY_PK+"]["+tpPlanillaVO+"]");
            return tpPlanillaVO;
        
        } catch (SQLException se) {
            
        	logger.error("[ERROR]["+
            		"OracleTpPlanillaDAO.updateByPK(TpPlanillaVO)]["+SQL_UPD_BY_PK+"]["+tpPlanillaVO+"]", se);
        	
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
     * @param tpPlanillaVO TpPlanillaVO
     * @return TpPlanillaVO
     */
    public TpPlanillaVO findByPk(TpPlanillaVO tpPlanillaVO) throws ApplicationException {

        // Looks up one row by the VO's id and returns a newly built VO, or null when no row
        // matches.
        PreparedStatement ps = null;
        ResultSet rst = null;
        TpPlanillaVO tpPlanillaVOFound = null;
        
        try {

            Connection conn = getConnection();            
            
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, tpPlanillaVO);
            rst = ps.executeQuery();
            
            // Only the first row is read; the primary-key filter allows at most one.
            if(rst.next()) {
            	// A fresh VO is used so that columns skipped by the mapper as NULL stay at the
            	// VO's defaults rather than inheriting values from the argument.
            	tpPlanillaVOFound = new TpPlanillaVO();
                buildVOForSelects(rst, tpPlanillaVOFound);
            }

            logger.debug("[OracleTpPlanillaDAO.findByPk(TpPlanillaVO)]["+SQL_SEL_BY_PK+"]["+tpPlanillaVO+"]");
            // The argument is never modified; callers must use the returned object, testing it for
            // null.
            return tpPlanillaVOFound;
            
        } catch (SQLException se) {
        	logger.error("[ERROR]["+
            		"OracleTpPlanillaDAO.findByPk(TpPlanillaVO)]["+SQL_SEL_BY_PK+"]["+tpPlanillaVO+"]", se);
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
     * Returns every row whose VIGENTE equals the argument's vigente value; only that property of
     * the argument is used. An empty list, not null, is returned when nothing matches.
     */
    public Collection<TpPlanillaVO> findVigentes(TpPlanillaVO tpPlanillaVO) throws ApplicationException {

        PreparedStatement ps = null;
        ResultSet rst = null;
        Collection<TpPlanillaVO> tpPlanillaVOFound = new ArrayList<TpPlanillaVO>();
        
        try {

            Connection conn = getConnection();            
            
            ps = conn.prepareStatement(SQL_SEL_VIGENTES);
            bindSelectStatementVigentes(ps, tpPlanillaVO);
            
            rst = ps.executeQuery();
            
            // Each row gets its own new VO, so NULL columns in one row never inherit values from
            // the row before.
            while(rst.next()) {
            	TpPlanillaVO tpPlanillaVOElement = new TpPlanillaVO();
                
            	buildVOForSelects(rst, tpPlanillaVOElement);
                
            	tpPlanillaVOFound.add(tpPlanillaVOElement);
            }
            
            // The debug log is written only after all rows have been read, with the argument VO,
            // not the results.
            logger.debug("[OracleTpPlanillaDAO.findVigentes(TpPlanillaVO)]["+SQL_SEL_VIGENTES+"]"+"["+tpPlanillaVO+"]");
            
            return tpPlanillaVOFound;
            
        } catch (SQLException se) {
        	logger.error("[ERROR]["+
            		"OracleTpPlanillaDAO.findVigentes(TpPlanillaVO)]["+SQL_SEL_VIGENTES+"]"+"["+tpPlanillaVO+"]", se);
            // Any failure during prepare, bind, execute or reading discards the partly filled list
            // and raises SystemException instead.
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
	 * Binds the single VIGENTE filter for SQL_SEL_VIGENTES.
	 */
	private void bindSelectStatementVigentes(PreparedStatement ps, TpPlanillaVO tpPlanillaVO)
	throws SQLException {
		
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// The name is upper-case to match :VIGENTE in SQL_SEL_VIGENTES. A null getVigente() throws
		// NullPointerException on unboxing instead of binding NULL.
		stm.setIntAtName("VIGENTE", tpPlanillaVO.getVigente());
	}
}
