/*
 * Stores, updates and reads rows of the SOI_CARGUE_ARCHIVO table over a caller-supplied Oracle
 * connection, using the Oracle driver's named-parameter binds for ordinary columns and positional
 * binds for the two BLOB columns. Each write method prepares its SQL, lets a bind helper fill it
 * from a CargueArchivoVO, and opens any file paths it is given as streams that feed the BLOBs.
 * Those streams are collected in one per-instance list and closed in every write method's finally
 * block, so they stay open until the statement has run. The connection is never closed or
 * committed here, which leaves transaction control to the caller.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.CargueArchivoVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.BLOB;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleCargueArchivoDAOExt extends CommonDAO {
    
    /**
     * Shared by every instance; messages carry the method name and SQL text in brackets.
     */
    private static final Logger logger = Logger.getLogger(OracleCargueArchivoDAOExt.class.getName());

    /**
     * Holds every stream opened since the last cerrarStreams call. The list is an unsynchronized
     * instance field, so overlapping calls on one DAO object would close each other's streams.
     */
    private final List<InputStream> streamsAbiertos = new ArrayList<InputStream>();

    /**
     * Ten named placeholders come before the two "?" markers, and bindInsertStatementValues binds
     * those markers as parameters 11 and 12. Adding a named placeholder ahead of them means
     * shifting those indexes. The key column takes its value from the sequence and is never bound.
     */
    private static final String SQL_INS = "INSERT INTO SOI_CARGUE_ARCHIVO (" +
        "IP_MODIFICACION, " +
        "FECHA_MODIFICACION, " +
        "USUARIO_MODIFICACION, " +
        "ESTADO_PROCESO, " +
        "ID_SOI_TP_CARGUE_ARCHIVO, " +
        "NOMBRE_ARCH_ERRORES, " +
        "NOMBRE_ARCHIVO, " +
        "IP_CREACION, " +
        "FECHA_CREACION, " +
        "USUARIO_CREACION," +
        "ARCHIVO_CARGADO," +
        "ARCHIVO_ERRORES, " +
        "ID_SOI_CARGUE_ARCHIVO" +
    ") VALUES (" +
        ":ipModificacion, " +
        ":fechaModificacion, " +
        ":usuarioModificacion, " +
        ":estadoProceso, " + 
        ":idSoiTpCargueArchivo, "+ 
        ":nombreArchErrores, "+ 
        ":nombreArchivo, "+ 
        ":ipCreacion, "+ 
        ":fechaCreacion, "+ 
        ":usuarioCreacion,"+
        "?,"+
        "?, "+      
        "SEQ_SOI_CARGUE_ARCHIVO.NEXTVAL" +
    ")";
    
    /**
     * The single "?" for ARCHIVO_ERRORES is bound as parameter 6, after five named placeholders.
     * The file type, file name and creation columns are left untouched by this statement.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_CARGUE_ARCHIVO SET " + 
        "IP_MODIFICACION = :ipModificacion, " + 
        "FECHA_MODIFICACION = :fechaModificacion, " + 
        "USUARIO_MODIFICACION = :usuarioModificacion, " + 
        "ESTADO_PROCESO = :estadoProceso, " + 
        "NOMBRE_ARCH_ERRORES = :nombreArchErrores, " +
        "ARCHIVO_ERRORES=? " +
    "WHERE ID_SOI_CARGUE_ARCHIVO = :idSoiCargueArchivo";
    
    /**
     * Selects neither BLOB column. Each alias matches the label buildVOForSelects reads, so
     * renaming one means renaming the other.
     */
    private static final String SQL_SEL_BY_PK = "SELECT " + 
        "SOI_CARGUE_ARCHIVO.IP_MODIFICACION ipModificacion, " +
        "SOI_CARGUE_ARCHIVO.FECHA_MODIFICACION fechaModificacion, " +
        "SOI_CARGUE_ARCHIVO.USUARIO_MODIFICACION usuarioModificacion, " +
        "SOI_CARGUE_ARCHIVO.ESTADO_PROCESO estadoProceso, " +
        "SOI_CARGUE_ARCHIVO.ID_SOI_TP_CARGUE_ARCHIVO idSoiTpCargueArchivo, " +
        "SOI_CARGUE_ARCHIVO.NOMBRE_ARCH_ERRORES nombreArchErrores, " +
        "SOI_CARGUE_ARCHIVO.NOMBRE_ARCHIVO nombreArchivo, " +
        "SOI_CARGUE_ARCHIVO.IP_CREACION ipCreacion, " +
        "SOI_CARGUE_ARCHIVO.FECHA_CREACION fechaCreacion, " +
        "SOI_CARGUE_ARCHIVO.USUARIO_CREACION usuarioCreacion, " + 
        "SOI_CARGUE_ARCHIVO.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo " + 
    "FROM SOI_CARGUE_ARCHIVO " +
    "WHERE SOI_CARGUE_ARCHIVO.ID_SOI_CARGUE_ARCHIVO = :idSoiCargueArchivo ";

    
    /**
     * The connection is kept by CommonDAO and fetched again through getConnection in each method.
     */
    public OracleCargueArchivoDAOExt(Connection conn) {
        super(conn);
    }
    
    /**
     * Binds the eleven insert values. Non-null strings are upper-cased, so an IP of "abc" is
     * stored as "ABC". Null values get a typed SQL NULL, but a null file path gets an empty BLOB
     * instead, so the BLOB columns are never NULL after an insert through this method. A path that
     * cannot be opened aborts the bind with a SystemException.
     */
    private void bindInsertStatementValues(PreparedStatement ps, 
                                           CargueArchivoVO cargueArchivoVO, 
                                           String urlArchivoCargado, 
                                           String urlArchivoErrores) throws SQLException, ApplicationException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        
        // The VO's own values are read, not changed, so the caller's object keeps its original
        // casing.
        if (cargueArchivoVO.getIpModificacion() != null)
            stm.setStringAtName("ipModificacion", cargueArchivoVO.getIpModificacion().toUpperCase());
        else
            stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
 
        if (cargueArchivoVO.getFechaModificacion() != null)
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(cargueArchivoVO.getFechaModificacion()));
        else
            stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
 
        if (cargueArchivoVO.getUsuarioModificacion() != null)
            stm.setStringAtName("usuarioModificacion", cargueArchivoVO.getUsuarioModificacion().toUpperCase());
        else
            stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
 
        if (cargueArchivoVO.getEstadoProceso() != null)
            stm.setIntAtName("estadoProceso", cargueArchivoVO.getEstadoProceso());
        else
            stm.setNullAtName("estadoProceso", java.sql.Types.NUMERIC);
 
        if (cargueArchivoVO.getIdSoiTpCargueArchivo() != null)
            stm.setIntAtName("idSoiTpCargueArchivo", cargueArchivoVO.getIdSoiTpCargueArchivo());
        else
            stm.setNullAtName("idSoiTpCargueArchivo", java.sql.Types.NUMERIC);
 
        if (cargueArchivoVO.getNombreArchErrores() != null)
            stm.setStringAtName("nombreArchErrores", cargueArchivoVO.getNombreArchErrores().toUpperCase());
        else
            stm.setNullAtName("nombreArchErrores", java.sql.Types.VARCHAR);
 
        if (cargueArchivoVO.getNombreArchivo() != null)
            stm.setStringAtName("nombreArchivo", cargueArchivoVO.getNombreArchivo().toUpperCase());
        else
            stm.setNullAtName("nombreArchivo", java.sql.Types.VARCHAR);
 
        if (cargueArchivoVO.getIpCreacion() != null)
            stm.setStringAtName("ipCreacion", cargueArchivoVO.getIpCreacion().toUpperCase());
        else
            stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
 
        if (cargueArchivoVO.getFechaCreacion() != null)
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(cargueArchivoVO.getFechaCreacion()));
        else
            stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
 
        if (cargueArchivoVO.getUsuarioCreacion() != null)
            stm.setStringAtName("usuarioCreacion", cargueArchivoVO.getUsuarioCreacion().toUpperCase());
        else
            stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);

        //CAMPOS BLOB PARA ARCHIVO CARGADO Y ARCHIVO DE ERRORES QUE SE ALMACENAN;
        if (urlArchivoCargado != null)
            ps.setBinaryStream(11, crearInputStreamArchivo(urlArchivoCargado));
        else
            ps.setBlob(11, BLOB.getEmptyBLOB());
        
        // Each call opens a fresh stream even for a path already opened, so a batch of n rows
        // keeps n streams per file open until the finally block.
        if (urlArchivoErrores != null)
            ps.setBinaryStream(12, crearInputStreamArchivo(urlArchivoErrores));
        else
            ps.setBlob(12, BLOB.getEmptyBLOB());
    }
    
    /**
     * Opens the path as a file stream and registers it for cerrarStreams. A missing or unreadable
     * file raises FileNotFoundException, an IOException, which is rethrown wrapped in
     * SystemException.
     */
    private InputStream crearInputStreamArchivo(String urlArchivo) throws ApplicationException {
        InputStream inputStream = null;
        try {
            inputStream =  new FileInputStream(new File(urlArchivo));
            streamsAbiertos.add(inputStream);
        } catch (IOException e) {
            // Nothing was added to the list on failure, so there is nothing extra to close.
            throw new SystemException(e);
        }
        return inputStream;
    }

    /**
     * Closes every registered stream, logging each failure instead of throwing, so one bad close
     * neither skips the rest nor hides an exception already leaving the calling method.
     */
    private void cerrarStreams() {
        for (InputStream in : streamsAbiertos) {
            try {in.close();} catch (IOException e) {logger.warn("Excepción al cerrar archivo: ", e);}
        }
        // Emptied so the next operation on this instance starts with no stale streams.
        streamsAbiertos.clear();
    }
    
    /**
     * Binds the update values with the same upper-casing and null rules as the insert binder. If
     * the id is null it is bound as NULL, and since "= NULL" never matches in SQL, the update then
     * changes no row and raises no error.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, 
                                           CargueArchivoVO cargueArchivoVO, 
                                           String urlArchivoErrores) throws SQLException, ApplicationException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        
        if (cargueArchivoVO.getIpModificacion() != null)
            stm.setStringAtName("ipModificacion", cargueArchivoVO.getIpModificacion().toUpperCase());
        else
            stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
 
        if (cargueArchivoVO.getFechaModificacion() != null)
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(cargueArchivoVO.getFechaModificacion()));
        else
            stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
 
        if (cargueArchivoVO.getUsuarioModificacion() != null)
            stm.setStringAtName("usuarioModificacion", cargueArchivoVO.getUsuarioModificacion().toUpperCase());
        else
            stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
 
        if (cargueArchivoVO.getEstadoProceso() != null)
            stm.setIntAtName("estadoProceso", cargueArchivoVO.getEstadoProceso());
        else
            stm.setNullAtName("estadoProceso", java.sql.Types.NUMERIC);
 
        if (cargueArchivoVO.getNombreArchErrores() != null)
            stm.setStringAtName("nombreArchErrores", cargueArchivoVO.getNombreArchErrores().toUpperCase());
        else
            stm.setNullAtName("nombreArchErrores", java.sql.Types.VARCHAR);
 
        if (cargueArchivoVO.getIdSoiCargueArchivo() != null)
            stm.setLongAtName("idSoiCargueArchivo", cargueArchivoVO.getIdSoiCargueArchivo());
        else
            stm.setNullAtName("idSoiCargueArchivo", java.sql.Types.NUMERIC);

        // A null path overwrites the stored error file with an empty BLOB, not with the previous
        // content.
        if (urlArchivoErrores != null)
            ps.setBinaryStream(6, crearInputStreamArchivo(urlArchivoErrores));
        else
            ps.setBlob(6, BLOB.getEmptyBLOB());
    }
    
    /**
     * The id has no null branch here: because setLongAtName takes a primitive long, a null id
     * fails with NullPointerException during unboxing, before the query runs.
     */
    private void bindSelectStatementValues(PreparedStatement ps, 
                                           CargueArchivoVO cargueArchivoVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        stm.setLongAtName("idSoiCargueArchivo", cargueArchivoVO.getIdSoiCargueArchivo());
    }
    
    /**
     * Copies one result row into the VO. Strings and timestamps are set only when non-null, so the
     * VO's defaults stay in place for NULL columns.
     */
    private void buildVOForSelects(ResultSet rst, 
                                   CargueArchivoVO cargueArchivoVO) throws SQLException {
        
        if (rst.getString("ipModificacion") != null) 
            cargueArchivoVO.setIpModificacion(rst.getString("ipModificacion"));
        
        if (rst.getTimestamp("fechaModificacion") != null)
            cargueArchivoVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));

        if (rst.getString("usuarioModificacion") != null) 
            cargueArchivoVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        
        // getInt returns 0 for a SQL NULL, so a row with no process state or file type reads back
        // as 0, not null.
        cargueArchivoVO.setEstadoProceso(rst.getInt("estadoProceso"));
        cargueArchivoVO.setIdSoiTpCargueArchivo(rst.getInt("idSoiTpCargueArchivo"));
        
        if (rst.getString("nombreArchErrores") != null) 
            cargueArchivoVO.setNombreArchErrores(rst.getString("nombreArchErrores"));
        
        if (rst.getString("nombreArchivo") != null) 
            cargueArchivoVO.setNombreArchivo(rst.getString("nombreArchivo"));
        
        if (rst.getString("ipCreacion") != null) 
            cargueArchivoVO.setIpCreacion(rst.getString("ipCreacion"));
        
        if (rst.getTimestamp("fechaCreacion") != null)
            cargueArchivoVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        
        if (rst.getString("usuarioCreacion") != null) 
            cargueArchivoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        
        // Set unconditionally; the WHERE clause guarantees the key is present.
        cargueArchivoVO.setIdSoiCargueArchivo(rst.getLong("idSoiCargueArchivo"));
    }
    
    /**
     * Inserts one row and returns the same VO with its new key set. File paths may be null, which
     * stores empty BLOBs.
     */
    public CargueArchivoVO insertar(CargueArchivoVO cargueArchivoVO, 
                                    String urlArchivoCargado, 
                                    String urlArchivoErrores) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = this.getConnection();
            // Naming the key column asks the driver to return the sequence value it generated,
            // which getGeneratedKeys then exposes as column 1.
            ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_CARGUE_ARCHIVO"} );

            bindInsertStatementValues(ps, cargueArchivoVO, urlArchivoCargado, urlArchivoErrores);
            ps.executeUpdate();
            
            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO's id is left as it was.
            if (rst.next()) {
                cargueArchivoVO.setIdSoiCargueArchivo(rst.getLong(1));
            }

            logger.debug("[OracleCargueArchivoDAO.insertar(CargueArchivoVO)]["+SQL_INS+"]["+ cargueArchivoVO + "]");
            return cargueArchivoVO;
        } catch (SQLException se) {
            logger.error("[ERROR]" + "[OracleCargueArchivoDAO.insertar(CargueArchivoVO)]["+SQL_INS+"]["+ cargueArchivoVO + "]",se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Streams are closed first, and closed on both success and failure, because the driver
            // has consumed them once executeUpdate has returned or failed.
            cerrarStreams();
            if (rst != null) {
                try {rst.close();} catch (SQLException se) {logger.warn("Excepción al cerrar resultset: ", se);}
            }
            if (ps != null) {
                try {ps.close();} catch (SQLException se) {logger.warn("Excepción al cerrar statement: ", se);}
            }
        }
    }
        
    /**
     * Inserts every VO in the collection, all sharing the same two file paths, using Oracle's own
     * statement batching. Generated keys are not read, so the VOs' ids are not filled in.
     */
    public void insertar(Collection<CargueArchivoVO> elementCollection, 
                         String urlArchivoCargado, 
                         String urlArchivoErrores) throws ApplicationException {
        OraclePreparedStatement ps = null;
        try {
            Connection conn = this.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_CARGUE_ARCHIVO"});
            // With a batch size equal to the collection size, each executeUpdate only queues its
            // row, and the driver sends them together once that count is reached.
            ps.setExecuteBatch(elementCollection.size());

            for(CargueArchivoVO cargueArchivoVO : elementCollection) {

                bindInsertStatementValues(ps, cargueArchivoVO, urlArchivoCargado, urlArchivoErrores);
                logger.debug("[OracleCargueArchivoDAO.insertar(Collection<CargueArchivoVO>)]["+SQL_INS+"][" + cargueArchivoVO + "]");

                // The row's streams must stay open until the batch is sent, which is why they are
                // closed only in the finally block.
                ps.executeUpdate();

            }
            // Sends any rows still queued. If the batch was already sent by the last
            // executeUpdate, this has nothing left to send.
            ps.sendBatch();

        } catch (SQLException se) {
            // Streams and the statement are still closed by the finally block below before this
            // exception propagates.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            cerrarStreams();
            if (ps != null) {
                try {ps.close();} catch (SQLException se) {logger.warn("Excepción al cerrar statement: ", se);}
            }
        }
    }
        
    /**
     * Updates the row whose key is in the VO and returns that same VO unchanged. The affected-row
     * count is ignored, so an unknown id ends normally with nothing written.
     */
    public CargueArchivoVO updateByPK(CargueArchivoVO cargueArchivoVO, String urlArchivoErrores) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = this.getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, cargueArchivoVO, urlArchivoErrores);
            ps.executeUpdate();
            logger.debug("[OracleCargueArchivoDAOExt.updateByPK(CargueArchivoVO)]"+"["+SQL_UPD_BY_PK+"]["+ cargueArchivoVO + "]");
            return cargueArchivoVO;
        } catch (SQLException se) {
            logger.error("[ERROR]" + "[OracleCargueArchivoDAOExt.updateByPK(CargueArchivoVO)]"+"["+SQL_UPD_BY_PK+"]["+ cargueArchivoVO + "]",se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Closes the error-file stream that bindUpdateStatementValues may have opened.
            cerrarStreams();
            if (ps != null) {
                try {ps.close();} catch (SQLException se) {logger.warn("Excepción al cerrar statement: ", se);}
            }                
        }
    }
        
    /**
     * Looks a row up by the key in the given VO. The input is only read. A new VO is built from
     * the row, or null is returned when no row matches.
     */
    public CargueArchivoVO findByPk(CargueArchivoVO cargueArchivoVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        CargueArchivoVO cargueArchivoVOFound = null;
        try {
            Connection conn = this.getConnection();

            ps = conn.prepareStatement(SQL_SEL_BY_PK);

            bindSelectStatementValues(ps, cargueArchivoVO);

            rst = ps.executeQuery();
            // The key is unique, so only the first row is read.
            if (rst.next()) {
                cargueArchivoVOFound = new CargueArchivoVO();
                buildVOForSelects(rst, cargueArchivoVOFound);
            }

            logger.debug("[OracleCargueArchivoDAOExt.findByPk(CargueArchivoVO)]"+"["+SQL_SEL_BY_PK+"]["+ cargueArchivoVO + "]");
            return cargueArchivoVOFound;
        } catch (SQLException se) {
            logger.error("[ERROR]" + "[OracleCargueArchivoDAOExt.findByPk(CargueArchivoVO)]"+"["+SQL_SEL_BY_PK+"]["+ cargueArchivoVO + "]",se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // No file streams are opened for selects, so cerrarStreams is not needed here.
            if (rst != null) {
                try {rst.close();} catch (SQLException se) {logger.warn(se);}
            }
            if (ps != null) {
                try {ps.close();} catch (SQLException se) {logger.warn(se);}
            }               
        }
    }

}
