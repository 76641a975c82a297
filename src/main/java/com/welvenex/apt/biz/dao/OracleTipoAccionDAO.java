/*
 * Reads and writes rows of the SOI_TP_ACCION table over a JDBC connection given at construction,
 * mapping each row to and from a TipoAccionVO. Each public method prepares one of the four SQL
 * constants and hands the statement to a private bind helper, which fills the Oracle named
 * placeholders from the VO. It then runs the statement, and for queries passes each row to
 * buildVOForSelects. Every statement is cast to OraclePreparedStatement, so the connection must
 * come from the Oracle JDBC driver. SQLExceptions are rethrown as SystemException with the general
 * system code, statements and result sets are closed in finally blocks, and the connection itself
 * is never closed or committed here.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.TipoAccionVO;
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
 * All database access goes through the connection stored by CommonDAO and read back with
 * getConnection() in each public method.
 */
public final class OracleTipoAccionDAO extends CommonDAO {

    private static final Logger logger = Logger.getLogger(OracleTipoAccionDAO.class.getName());


    /**
     * ID_SOI_TP_ACCION is filled by the sequence inside the statement itself, so the insert binds
     * only the other eight placeholders and the new id comes back through generated keys.
     */
    private static final String SQL_INS = "INSERT INTO SOI_TP_ACCION (COD_TP_ACCION_ALLUS, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_TP_ACCION) VALUES (:codTpAccionAllus, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_TP_ACCION.NEXTVAL)";
    /**
     * All eight data columns are overwritten, with NULL wherever the VO field is null, so updating
     * from a partly filled VO clears the columns it lacks.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_TP_ACCION SET COD_TP_ACCION_ALLUS = :codTpAccionAllus, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_TP_ACCION = :idSoiTpAccion";
    /**
     * ORDER BY nombre_mostrar refers to the table column NOMBRE_MOSTRAR, not to the unquoted alias
     * nombreMostrar; findByPk reads only the first row in any case.
     */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_TP_ACCION.COD_TP_ACCION_ALLUS codTpAccionAllus, SOI_TP_ACCION.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_ACCION.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_ACCION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_ACCION.VIGENTE vigente, SOI_TP_ACCION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_ACCION.NOMBRE nombre, SOI_TP_ACCION.CODIGO codigo, SOI_TP_ACCION.ID_SOI_TP_ACCION idSoiTpAccion FROM SOI_TP_ACCION WHERE SOI_TP_ACCION.ID_SOI_TP_ACCION = :idSoiTpAccion ORDER BY nombre_mostrar";
    /**
     * The column list and aliases match SQL_SEL_BY_PK because both feed buildVOForSelects, which
     * reads columns by these aliases; JDBC matches labels case-insensitively, so the mixed-case
     * names there find the upper-case aliases Oracle returns.
     */
    private static final String SQL_SEL_CONSULTARTIPOACCIONVIGENTES = "SELECT SOI_TP_ACCION.COD_TP_ACCION_ALLUS codTpAccionAllus, SOI_TP_ACCION.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_ACCION.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_ACCION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_ACCION.VIGENTE vigente, SOI_TP_ACCION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_ACCION.NOMBRE nombre, SOI_TP_ACCION.CODIGO codigo, SOI_TP_ACCION.ID_SOI_TP_ACCION idSoiTpAccion FROM SOI_TP_ACCION WHERE SOI_TP_ACCION.VIGENTE = :vigente ORDER BY nombre_mostrar";


    /**
     * The connection is only stored through CommonDAO; opening, committing and closing it stay
     * with whoever passes it in.
     */
    public OracleTipoAccionDAO(Connection conn) {
        super(conn);
    }


    /**
     * Bind para INSERT en INSERT INTO SOI_TP_ACCION (COD_TP_ACCION_ALLUS, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_TP_ACCION) VALUES (:codTpAccionAllus, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_TP_ACCION.NEXTVAL)
     * 
     * @param ps
     * @param tipoAccionVO 
     */
    private void bindInsertStatementValues(PreparedStatement ps, 
                                          TipoAccionVO tipoAccionVO) 
        throws SQLException {

        // The cast requires the Oracle driver's statement class, since setXxxAtName binds by
        // placeholder name. Every one of the eight placeholders is bound on each call, with a
        // typed NULL when the field is null, because leaving one unbound makes execution fail with
        // a missing-parameter error.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        if (tipoAccionVO.getCodTpAccionAllus() != null) {
            
            // Text values are upper-cased before binding, so a VO holding "Alta" stores "ALTA";
            // the same applies to every string column below.
            stm.setStringAtName("codTpAccionAllus", tipoAccionVO.getCodTpAccionAllus().toUpperCase() );
        
        } else {
            
            stm.setNullAtName("codTpAccionAllus", Types.VARCHAR);
        
        }
    
        if (tipoAccionVO.getCausaFinVigencia() != null) {
            
            stm.setStringAtName("causaFinVigencia", tipoAccionVO.getCausaFinVigencia().toUpperCase() );
        
        } else {
            
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        
        }
    
        if (tipoAccionVO.getFechaFinVigencia() != null) {
            
            // Calendar fields are turned into java.sql.Timestamp by CalendarConverter before
            // binding.
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoAccionVO.getFechaFinVigencia()) );
        
        } else {
            
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        
        }
    
        if (tipoAccionVO.getFechaInicioVigencia() != null) {
            
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoAccionVO.getFechaInicioVigencia()) );
        
        } else {
            
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        
        }
    
        if (tipoAccionVO.getVigente() != null) {
            
            // vigente is unboxed to int only after the null check; a null field is bound as
            // NUMERIC NULL instead of throwing.
            stm.setIntAtName("vigente", tipoAccionVO.getVigente() );
        
        } else {
            
            stm.setNullAtName("vigente", Types.NUMERIC);
        
        }
    
        if (tipoAccionVO.getNombreMostrar() != null) {
            
            stm.setStringAtName("nombreMostrar", tipoAccionVO.getNombreMostrar().toUpperCase() );
        
        } else {
            
            stm.setNullAtName("nombreMostrar", Types.VARCHAR);
        
        }
    
        if (tipoAccionVO.getNombre() != null) {
            
            stm.setStringAtName("nombre", tipoAccionVO.getNombre().toUpperCase() );
        
        } else {
            
            stm.setNullAtName("nombre", Types.VARCHAR);
        
        }
    
        if (tipoAccionVO.getCodigo() != null) {
            
            stm.setStringAtName("codigo", tipoAccionVO.getCodigo().toUpperCase() );
        
        } else {
            
            stm.setNullAtName("codigo", Types.VARCHAR);
        
        }
    
    }


    /**
     * Bind para update en UPDATE SOI_TP_ACCION SET COD_TP_ACCION_ALLUS = :codTpAccionAllus, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_TP_ACCION = :idSoiTpAccion
     * 
     * @param ps 
     * @param tipoAccionVO 
     */
    private void bindUpdateStatementValues(PreparedStatement ps, 
                                           TipoAccionVO tipoAccionVO) 
        throws SQLException {

        // Binds the same eight values with the same upper-casing and null handling as
        // bindInsertStatementValues, plus the key for the WHERE clause; the placeholder names here
        // must stay in step with SQL_UPD_BY_PK.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        if (tipoAccionVO.getCodTpAccionAllus() != null) {
        
            stm.setStringAtName("codTpAccionAllus", tipoAccionVO.getCodTpAccionAllus().toUpperCase() );
        
        } else {
        
            stm.setNullAtName("codTpAccionAllus", Types.VARCHAR);
        
        }
    
        if (tipoAccionVO.getCausaFinVigencia() != null) {
        
            stm.setStringAtName("causaFinVigencia", tipoAccionVO.getCausaFinVigencia().toUpperCase() );
        
        } else {
        
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        
        }
    
        if (tipoAccionVO.getFechaFinVigencia() != null) {
        
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoAccionVO.getFechaFinVigencia()) );
        
        } else {
        
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        
        }
    
        if (tipoAccionVO.getFechaInicioVigencia() != null) {
        
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoAccionVO.getFechaInicioVigencia()) );
        
        } else {
        
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        
        }
    
        if (tipoAccionVO.getVigente() != null) {
        
            stm.setIntAtName("vigente", tipoAccionVO.getVigente() );
        
        } else {
        
            stm.setNullAtName("vigente", Types.NUMERIC);
        
        }
    
        if (tipoAccionVO.getNombreMostrar() != null) {
        
            stm.setStringAtName("nombreMostrar", tipoAccionVO.getNombreMostrar().toUpperCase() );
        
        } else {
        
            stm.setNullAtName("nombreMostrar", Types.VARCHAR);
        
        }
    
        if (tipoAccionVO.getNombre() != null) {
        
            stm.setStringAtName("nombre", tipoAccionVO.getNombre().toUpperCase() );
        
        } else {
        
            stm.setNullAtName("nombre", Types.VARCHAR);
        
        }
    
        if (tipoAccionVO.getCodigo() != null) {
        
            stm.setStringAtName("codigo", tipoAccionVO.getCodigo().toUpperCase() );
        
        } else {
        
            stm.setNullAtName("codigo", Types.VARCHAR);
        
        }
    

        // A null id binds NULL, and ID_SOI_TP_ACCION = NULL is never true in SQL, so the update
        // then changes no row and raises no error.
        if (tipoAccionVO.getIdSoiTpAccion() != null) {

            stm.setIntAtName("idSoiTpAccion", tipoAccionVO.getIdSoiTpAccion());

        } else {

            stm.setNullAtName("idSoiTpAccion", Types.NUMERIC);

        }

    }


    /**
     * Bind para select en SELECT SOI_TP_ACCION.COD_TP_ACCION_ALLUS codTpAccionAllus, SOI_TP_ACCION.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_ACCION.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_ACCION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_ACCION.VIGENTE vigente, SOI_TP_ACCION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_ACCION.NOMBRE nombre, SOI_TP_ACCION.CODIGO codigo, SOI_TP_ACCION.ID_SOI_TP_ACCION idSoiTpAccion FROM SOI_TP_ACCION WHERE SOI_TP_ACCION.ID_SOI_TP_ACCION = :idSoiTpAccion ORDER BY nombre_mostrar
     * 
     * @param ps 
     * @param tipoAccionVO 
     */
    private void bindSelectStatementValues(PreparedStatement ps, 
                                           TipoAccionVO tipoAccionVO) 
        throws SQLException {
    
        // Unlike the update binder there is no null check: the id is unboxed for setIntAtName, so
        // findByPk needs a VO with a non-null id or a NullPointerException escapes before the
        // query runs, passing the SQLException catch.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        stm.setIntAtName("idSoiTpAccion", tipoAccionVO.getIdSoiTpAccion() );
    
    }


    /**
     * Construir instancia de tipoAccionVO de resultset en resultado de SELECT SOI_TP_ACCION.COD_TP_ACCION_ALLUS codTpAccionAllus, SOI_TP_ACCION.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_ACCION.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_ACCION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_ACCION.VIGENTE vigente, SOI_TP_ACCION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_ACCION.NOMBRE nombre, SOI_TP_ACCION.CODIGO codigo, SOI_TP_ACCION.ID_SOI_TP_ACCION idSoiTpAccion FROM SOI_TP_ACCION WHERE SOI_TP_ACCION.ID_SOI_TP_ACCION = :idSoiTpAccion ORDER BY nombre_mostrar
     * @param rst 
     * @param tipoAccionVO
     */
    private void buildVOForSelects(ResultSet rst, TipoAccionVO tipoAccionVO) 
        throws SQLException {

    // Nullable text and date columns are copied only when non-null, so for a SQL NULL the new VO
    // keeps its own initial value; each guarded column is read twice, once for the test and once
    // for the value.
    if(rst.getString("codTpAccionAllus")!=null){tipoAccionVO.setCodTpAccionAllus  (rst.getString("codTpAccionAllus") );}
    if(rst.getString("causaFinVigencia")!=null){tipoAccionVO.setCausaFinVigencia  (rst.getString("causaFinVigencia") );}
    if(rst.getTimestamp("fechaFinVigencia")!=null){tipoAccionVO.setFechaFinVigencia  (CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));}
    if(rst.getTimestamp("fechaInicioVigencia")!=null){tipoAccionVO.setFechaInicioVigencia  (CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));}
    // getInt returns 0 for a SQL NULL, so a NULL VIGENTE reaches the VO as 0 rather than null.
    tipoAccionVO.setVigente  (rst.getInt("vigente") );
    if(rst.getString("nombreMostrar")!=null){tipoAccionVO.setNombreMostrar  (rst.getString("nombreMostrar") );}
    if(rst.getString("nombre")!=null){tipoAccionVO.setNombre  (rst.getString("nombre") );}
    if(rst.getString("codigo")!=null){tipoAccionVO.setCodigo  (rst.getString("codigo") );}
    // The id is read the same way, so a NULL id would also arrive as 0.
    tipoAccionVO.setIdSoiTpAccion  (rst.getInt("idSoiTpAccion") );
    
        
    }


    /**
     * INSERT INTO SOI_TP_ACCION (COD_TP_ACCION_ALLUS, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_TP_ACCION) VALUES (:codTpAccionAllus, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_TP_ACCION.NEXTVAL)
     * 
     * @param tipoAccionVO 
     */
    public TipoAccionVO insertar(TipoAccionVO tipoAccionVO) 
        throws ApplicationException {

        // Declared outside the try so the finally block can close whatever was opened before a
        // failure.
        PreparedStatement ps = null;
        ResultSet rst = null;

        try {

            Connection conn = this.getConnection();

            // Naming the column asks the driver to return ID_SOI_TP_ACCION as the generated key;
            // without it Oracle returns the ROWID, and getInt(1) would not yield the sequence
            // value.
            ps = conn.prepareStatement(SQL_INS, new String[]{ "ID_SOI_TP_ACCION" } );

            // Must run before executeUpdate, because every named placeholder needs a value.
            this.bindInsertStatementValues(ps, tipoAccionVO );

            ps.executeUpdate();

            // Recuperar id generado
            rst = ps.getGeneratedKeys();
            // Only the first key row is read; if the driver returns none the VO keeps whatever id
            // it had. For example, a sequence value of 57 sets idSoiTpAccion to 57 on the same VO
            // that is returned.
            if (rst.next()) { tipoAccionVO.setIdSoiTpAccion(rst.getInt(1)); }

            logger.debug("[OracleTipoAccionDAO.insertar(TipoAccionVO)]" + "[" + SQL_INS + "]" + "[" + tipoAccionVO + "]");
            
            return tipoAccionVO;
        
        } catch (SQLException se) {
            
            logger.error("[ERROR]" + "[OracleTipoAccionDAO.insertar(TipoAccionVO)]" + "[" + SQL_INS + "]" + "[" + tipoAccionVO + "]", se);
            // The original SQLException is kept as the cause, while callers see only the general
            // system code.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
        
        } finally {

            // The result set is closed before its statement. Close failures are only logged, so
            // they cannot replace the return value or an exception already on its way out.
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
     * INSERT INTO SOI_TP_ACCION (COD_TP_ACCION_ALLUS, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_TP_ACCION) VALUES (:codTpAccionAllus, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_TP_ACCION.NEXTVAL)
     * 
     * @param elementCollection 
     */
    public void insertar(Collection<TipoAccionVO> elementCollection) 
        throws ApplicationException {
    
        // Queues rows with Oracle update batching instead of one round trip per row, and does not
        // read back the generated ids, so the VOs keep whatever id they had.
        OraclePreparedStatement ps = null;

        try {

            Connection conn = this.getConnection();

            ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[]{ "ID_SOI_TP_ACCION" } );

            // The batch size equals the collection size, so the loop's last executeUpdate fills
            // the batch and sends it; for example, three VOs give size 3 and all three rows travel
            // together on the third call. Math.max keeps the size at 1 or more for an empty
            // collection, where the loop does nothing.
            ps.setExecuteBatch(Math.max(1, elementCollection.size()));

            for (TipoAccionVO tipoAccionVO : elementCollection) {
            
                // Rebinding all eight placeholders for each row overwrites every value left from
                // the previous row, so no field carries over between elements.
                this.bindInsertStatementValues(ps, tipoAccionVO);

                logger.debug("[OracleTipoAccionDAO.insertar(Collection<TipoAccionVO>)]" + "[" + SQL_INS + "]" + "[" + tipoAccionVO + "]");
                
                // With batching on, this queues the row; the database receives the rows when the
                // batch size is reached.
                ps.executeUpdate();

            }

            // Sends any rows still queued. With the size set to the element count nothing is
            // normally left, but this flush makes sure a short batch is not lost when the
            // statement closes.
            ps.sendBatch();

        } catch (SQLException se) {

            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
            
        } finally {        

            // Only the statement needs closing here, because this path opens no result set.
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
     * UPDATE SOI_TP_ACCION SET COD_TP_ACCION_ALLUS = :codTpAccionAllus, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_TP_ACCION = :idSoiTpAccion
     * 
     * @param tipoAccionVO 
     */
    public TipoAccionVO updateByPK(TipoAccionVO tipoAccionVO) 
        throws ApplicationException {

        PreparedStatement ps = null;

        try {

            Connection conn = this.getConnection();

            // No generated-key request is needed because the id is already in the WHERE clause.
            ps = conn.prepareStatement(SQL_UPD_BY_PK );

            this.bindUpdateStatementValues(ps, tipoAccionVO );

            // The affected-row count is discarded, so an id that matches no row still returns
            // normally.
            ps.executeUpdate();

            logger.debug("[OracleTipoAccionDAO.updateByPK(TipoAccionVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + tipoAccionVO + "]");
            
            // Returns the caller's own VO, whose strings keep their original case even though the
            // database stored them upper-cased.
            return tipoAccionVO;
        
        } catch (SQLException se) {
            
            logger.error("[ERROR]" + "[OracleTipoAccionDAO.updateByPK(TipoAccionVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + tipoAccionVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
        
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
     * SELECT SOI_TP_ACCION.COD_TP_ACCION_ALLUS codTpAccionAllus, SOI_TP_ACCION.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_ACCION.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_ACCION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_ACCION.VIGENTE vigente, SOI_TP_ACCION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_ACCION.NOMBRE nombre, SOI_TP_ACCION.CODIGO codigo, SOI_TP_ACCION.ID_SOI_TP_ACCION idSoiTpAccion FROM SOI_TP_ACCION WHERE SOI_TP_ACCION.ID_SOI_TP_ACCION = :idSoiTpAccion ORDER BY nombre_mostrar
     * 
     * @param tipoAccionVO 
     */
    public TipoAccionVO findByPk(TipoAccionVO tipoAccionVO) 
        throws ApplicationException {

        PreparedStatement ps = null;
        ResultSet rst = null;

        TipoAccionVO tipoAccionVOFound = null;

        try {

            Connection conn = this.getConnection();

            // The statement must be prepared from SQL_SEL_BY_PK because bindSelectStatementValues
            // binds only idSoiTpAccion.
            ps = conn.prepareStatement(SQL_SEL_BY_PK );

            this.bindSelectStatementValues(ps, tipoAccionVO );

            rst = ps.executeQuery();

            // Only the first row is read. With no match the method returns null, not an empty VO.
            if (rst.next()) {
            
                // A fresh VO is filled rather than the search argument, so the caller's object is
                // left unchanged.
                tipoAccionVOFound = new TipoAccionVO();

                this.buildVOForSelects(rst, tipoAccionVOFound);
                
            }

            logger.debug("[OracleTipoAccionDAO.findByPk(TipoAccionVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + tipoAccionVO + "]");
            
            return tipoAccionVOFound;
        
        } catch (SQLException se) {
            
            logger.error("[ERROR]" + "[OracleTipoAccionDAO.findByPk(TipoAccionVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + tipoAccionVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
        
        } finally {

            // Close failures are logged as warnings and swallowed, so the found VO or the wrapped
            // exception still reaches the caller.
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
     * SELECT SOI_TP_ACCION.COD_TP_ACCION_ALLUS codTpAccionAllus, SOI_TP_ACCION.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_ACCION.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_ACCION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_ACCION.VIGENTE vigente, SOI_TP_ACCION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_ACCION.NOMBRE nombre, SOI_TP_ACCION.CODIGO codigo, SOI_TP_ACCION.ID_SOI_TP_ACCION idSoiTpAccion FROM SOI_TP_ACCION WHERE SOI_TP_ACCION.VIGENTE = :vigente ORDER BY nombre_mostrar
     * 
     * @param tipoAccionVO 
     */
    public Collection<TipoAccionVO> findconsultarTipoAccionVigentes(TipoAccionVO tipoAccionVO) 
        throws ApplicationException {

        PreparedStatement ps = null;
        ResultSet rst = null;

        // Starts empty, so a query with no matching rows returns an empty collection, never null.
        Collection<TipoAccionVO> tipoAccionVOFound = new ArrayList<TipoAccionVO>();

        try {

            Connection conn = this.getConnection();

            ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOACCIONVIGENTES );

            // Binds only vigente from the argument; every other field of the VO passed in is
            // ignored by this query.
            this.bindSelectStatementconsultarTipoAccionVigentes(ps, tipoAccionVO );

            rst = ps.executeQuery();

            // Rows arrive sorted by NOMBRE_MOSTRAR and are appended in that order, and each row
            // gets its own new VO.
            while (rst.next()) {
            
                TipoAccionVO tipoAccionVOElement = new TipoAccionVO();

                this.buildVOForSelects(rst, tipoAccionVOElement);

                tipoAccionVOFound.add(tipoAccionVOElement);
                
            }

            logger.debug("[OracleTipoAccionDAO.findconsultarTipoAccionVigentes(TipoAccionVO)]" + "[" + SQL_SEL_CONSULTARTIPOACCIONVIGENTES + "]" + "[" + tipoAccionVO + "]");
            
            return tipoAccionVOFound;
        
        } catch (SQLException se) {
            
            logger.error("[ERROR]" + "[OracleTipoAccionDAO.findconsultarTipoAccionVigentes(TipoAccionVO)]" + "[" + SQL_SEL_CONSULTARTIPOACCIONVIGENTES + "]" + "[" + tipoAccionVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
        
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
     * Bind para select en SELECT SOI_TP_ACCION.COD_TP_ACCION_ALLUS codTpAccionAllus, SOI_TP_ACCION.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_ACCION.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_ACCION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_ACCION.VIGENTE vigente, SOI_TP_ACCION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_ACCION.NOMBRE nombre, SOI_TP_ACCION.CODIGO codigo, SOI_TP_ACCION.ID_SOI_TP_ACCION idSoiTpAccion FROM SOI_TP_ACCION WHERE SOI_TP_ACCION.VIGENTE = :vigente ORDER BY nombre_mostrar
     * 
     * @param ps 
     * @param tipoAccionVO 
     */
    private void bindSelectStatementconsultarTipoAccionVigentes(PreparedStatement ps, 
                                                                TipoAccionVO tipoAccionVO) 
        throws SQLException {
    
        // vigente is unboxed with no null check, so the VO must carry a non-null vigente;
        // otherwise a NullPointerException escapes findconsultarTipoAccionVigentes before the
        // query runs.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        stm.setIntAtName("vigente", tipoAccionVO.getVigente() );
    
    }

}
