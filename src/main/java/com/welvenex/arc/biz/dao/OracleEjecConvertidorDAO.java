package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.EjecConvertidorVO;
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
 * DAO para SOI_EJEC_CONVERTIDOR
 * 
 * <p>
 * Clase DAO para el acceso a datos del objeto EjecConvertidor
 * </p>
 * 
 *
 */
public class OracleEjecConvertidorDAO extends CommonDAO {
        
    private static final Logger logger = Logger.getLogger(OracleEjecConvertidorDAO.class.getName());
    /**
     * Sentencia para insercion de datos sobre la tabla SOI_EJEC_CONVERTIDOR definida en la entidad <strong>EjecConvertidorVO</strong>
     */
    private static final String SQL_INS = "INSERT INTO SOI_EJEC_CONVERTIDOR (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, TRAZA_ERROR, RUTA_ARCHIVO_PLANILLA, COTIZANTES_INGRESADOS, ESTADO, ID_SOI_PLANILLA, ID_SOI_EJEC_CONVERTIDOR) "
        + "VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :trazaError, :rutaArchivoPlanilla, :cotizantesIngresados, :estado, :idSoiPlanilla, SEQ_SOI_EJEC_CONVERTIDOR.NEXTVAL)";
    
    /**
     * Sentencia para actualizacion de registro de la tabla SOI_EJEC_CONVERTIDOR definida en la entidad <strong>EjecConvertidorVO</strong> por llave primaria
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_EJEC_CONVERTIDOR SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, TRAZA_ERROR = :trazaError, RUTA_ARCHIVO_PLANILLA = :rutaArchivoPlanilla, COTIZANTES_INGRESADOS = :cotizantesIngresados, ESTADO = :estado, ID_SOI_PLANILLA = :idSoiPlanilla WHERE ID_SOI_EJEC_CONVERTIDOR = :idSoiEjecConvertidor";
    
    /**
     * Sentencia para la obtencion de un registro de la tabla SOI_EJEC_CONVERTIDOR definida en la entidad <strong>EjecConvertidorVO</strong> por llave primaria
     */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_EJEC_CONVERTIDOR.IP_MODIFICACION ipModificacion, SOI_EJEC_CONVERTIDOR.FECHA_MODIFICACION fechaModificacion, SOI_EJEC_CONVERTIDOR.USUARIO_MODIFICACION usuarioModificacion, SOI_EJEC_CONVERTIDOR.IP_CREACION ipCreacion, SOI_EJEC_CONVERTIDOR.FECHA_CREACION fechaCreacion, SOI_EJEC_CONVERTIDOR.USUARIO_CREACION usuarioCreacion, SOI_EJEC_CONVERTIDOR.TRAZA_ERROR trazaError, SOI_EJEC_CONVERTIDOR.RUTA_ARCHIVO_PLANILLA rutaArchivoPlanilla, SOI_EJEC_CONVERTIDOR.COTIZANTES_INGRESADOS cotizantesIngresados, SOI_EJEC_CONVERTIDOR.ESTADO estado, SOI_EJEC_CONVERTIDOR.ID_SOI_PLANILLA idSoiPlanilla, SOI_EJEC_CONVERTIDOR.ID_SOI_EJEC_CONVERTIDOR idSoiEjecConvertidor FROM SOI_EJEC_CONVERTIDOR WHERE SOI_EJEC_CONVERTIDOR.ID_SOI_EJEC_CONVERTIDOR = :idSoiEjecConvertidor ";
    
    /**
     * Constructor que recibe una connection a base de datos
     * @param conn Conexion a base de datos a utilizar para las transacciones en el DAO 
     */
    public OracleEjecConvertidorDAO(Connection conn) {
        // The connection is handed to CommonDAO. The methods here close only their own statements
        // and result sets and never the connection, so committing and closing it stay with the
        // caller.
        super(conn);
    }
    
    /**
     * Metodo privado encargado de setear los valores del elemento a insertar sobre el PreparedStatement que posteriormente sera ejecutado
     * @param ps Objeto en el que se desea setear los valores normalmente un PreparedStatement
     * @param ejecConvertidorVO Obejo <strong>EjecConvertidorVO</strong> con los datos a insertar
     * @throws SQLException Excepcion producida al intentar setear alguno de los objetos en el PreparedStatement
     */
    private void bindInsertStatementValues(PreparedStatement ps, final EjecConvertidorVO ejecConvertidorVO)
        throws SQLException {
        
        // The cast requires an Oracle JDBC statement, because binding by name (setStringAtName and
        // the rest) exists only there. Any other driver's statement throws ClassCastException
        // here.
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        
        if (ejecConvertidorVO.getIpModificacion() != null) {
           // The ip and user values are upper-cased before they are stored; the error trace and
           // the file path are stored as given, so findByPk reads them back unchanged.
           stm.setStringAtName("ipModificacion", ejecConvertidorVO.getIpModificacion().toUpperCase());
        }
        else {
           stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (ejecConvertidorVO.getFechaModificacion() != null) {
           // The Calendar is converted to a java.sql.Timestamp so the column keeps both date and
           // time. A null Calendar binds SQL NULL typed as TIMESTAMP instead.
           stm.setTimestampAtName("fechaModificacion",
                CalendarConverter.getSqlTimestampFromCalendar(ejecConvertidorVO.getFechaModificacion()));
        }
        else {
           stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        
        if (ejecConvertidorVO.getUsuarioModificacion() != null) {
           stm.setStringAtName("usuarioModificacion", ejecConvertidorVO.getUsuarioModificacion().toUpperCase());
        }
        else {
           stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        
        if (ejecConvertidorVO.getIpCreacion() != null) {
           stm.setStringAtName("ipCreacion", ejecConvertidorVO.getIpCreacion().toUpperCase());
        }
        else {
           stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (ejecConvertidorVO.getFechaCreacion() != null) {
           stm.setTimestampAtName("fechaCreacion",
                CalendarConverter.getSqlTimestampFromCalendar(ejecConvertidorVO.getFechaCreacion()));
        }
        else {
           stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        
        if (ejecConvertidorVO.getUsuarioCreacion() != null) {
           stm.setStringAtName("usuarioCreacion", ejecConvertidorVO.getUsuarioCreacion().toUpperCase());
        }
        else {
           stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        
        if (ejecConvertidorVO.getTrazaError() != null) {
           stm.setStringAtName("trazaError", ejecConvertidorVO.getTrazaError());
        }
        else {
           stm.setNullAtName("trazaError", Types.VARCHAR);
        }
        
        if (ejecConvertidorVO.getRutaArchivoPlanilla() != null) {
           stm.setStringAtName("rutaArchivoPlanilla", ejecConvertidorVO.getRutaArchivoPlanilla());
        }
        else {
           stm.setNullAtName("rutaArchivoPlanilla", Types.VARCHAR);
        }
        
        if (ejecConvertidorVO.getCotizantesIngresados() != null) {
           stm.setLongAtName("cotizantesIngresados", ejecConvertidorVO.getCotizantesIngresados().longValue());
        }
        else {
           // Null numbers bind as NUMERIC nulls, so the column stores NULL rather than 0. Note
           // that a later read turns that NULL into 0.
           stm.setNullAtName("cotizantesIngresados", Types.NUMERIC);
        }
        
        if (ejecConvertidorVO.getEstado() != null) {
           stm.setIntAtName("estado", ejecConvertidorVO.getEstado().intValue());
        }
        else {
           stm.setNullAtName("estado", Types.NUMERIC);
        }
        
        if (ejecConvertidorVO.getIdSoiPlanilla() != null) {
           stm.setLongAtName("idSoiPlanilla", ejecConvertidorVO.getIdSoiPlanilla().longValue());
        }
        else {
           stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
        }
    }

    /**
     * Metodo privado encargado de setear los valores del elemento a actualizar sobre el PreparedStatement que posteriormente sera ejecutado
     * @param ps Objeto en el que se desea setear los valores normalmente un PreparedStatement
     * @param ejecConvertidorVO Obejo <strong>EjecConvertidorVO</strong> con los datos a actualizar
     * @throws SQLException Excepcion producida al intentar setear alguno de los objetos en el PreparedStatement
     */
    private void bindUpdateStatementValues(PreparedStatement ps, final EjecConvertidorVO ejecConvertidorVO)
        throws SQLException {
        
        // This binds the same columns as the insert, plus the primary key used in the WHERE
        // clause. Creation fields are overwritten too, so the caller must supply them, or they
        // become NULL.
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        
        if (ejecConvertidorVO.getIpModificacion() != null) {
           stm.setStringAtName("ipModificacion", ejecConvertidorVO.getIpModificacion().toUpperCase());
        }
        else {
           stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (ejecConvertidorVO.getFechaModificacion() != null) {
           stm.setTimestampAtName("fechaModificacion",
                CalendarConverter.getSqlTimestampFromCalendar(ejecConvertidorVO.getFechaModificacion()));
        }
        else {
           stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        
        if (ejecConvertidorVO.getUsuarioModificacion() != null) {
           stm.setStringAtName("usuarioModificacion", ejecConvertidorVO.getUsuarioModificacion().toUpperCase());
        }
        else {
           stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        
        if (ejecConvertidorVO.getIpCreacion() != null) {
           stm.setStringAtName("ipCreacion", ejecConvertidorVO.getIpCreacion().toUpperCase());
        }
        else {
           stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (ejecConvertidorVO.getFechaCreacion() != null) {
           stm.setTimestampAtName("fechaCreacion",
                CalendarConverter.getSqlTimestampFromCalendar(ejecConvertidorVO.getFechaCreacion()));
        }
        else {
           stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        
        if (ejecConvertidorVO.getUsuarioCreacion() != null) {
           stm.setStringAtName("usuarioCreacion", ejecConvertidorVO.getUsuarioCreacion().toUpperCase());
        }
        else {
           stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        
        if (ejecConvertidorVO.getTrazaError() != null) {
           stm.setStringAtName("trazaError", ejecConvertidorVO.getTrazaError());
        }
        else {
           stm.setNullAtName("trazaError", Types.VARCHAR);
        }
        
        if (ejecConvertidorVO.getRutaArchivoPlanilla() != null) {
           stm.setStringAtName("rutaArchivoPlanilla", ejecConvertidorVO.getRutaArchivoPlanilla());
        }
        else {
           stm.setNullAtName("rutaArchivoPlanilla", Types.VARCHAR);
        }
        
        if (ejecConvertidorVO.getCotizantesIngresados() != null) {
           stm.setLongAtName("cotizantesIngresados", ejecConvertidorVO.getCotizantesIngresados().longValue());
        }
        else {
           stm.setNullAtName("cotizantesIngresados", Types.NUMERIC);
        }
        
        if (ejecConvertidorVO.getEstado() != null) {
           stm.setIntAtName("estado", ejecConvertidorVO.getEstado().intValue());
        }
        else {
           stm.setNullAtName("estado", Types.NUMERIC);
        }
        
        if (ejecConvertidorVO.getIdSoiPlanilla() != null) {
           stm.setLongAtName("idSoiPlanilla", ejecConvertidorVO.getIdSoiPlanilla().longValue());
        }
        else {
           stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
        }
        // A null id binds NULL, and "ID = NULL" matches no row. The update then changes nothing
        // and raises no error, because the row count from executeUpdate is ignored.
        if (ejecConvertidorVO.getIdSoiEjecConvertidor() != null) {
           stm.setLongAtName("idSoiEjecConvertidor", ejecConvertidorVO.getIdSoiEjecConvertidor().longValue());
        }
        else {
           stm.setNullAtName("idSoiEjecConvertidor", Types.NUMERIC);
        }
    }

    /**
     * Metodo privado encargado de setear los valores de los filtros de los elementos a consultar de acuerdo a la clase <strong>EjecConvertidorVO</strong> sobre el PreparedStatement que posteriormente sera ejecutado
     * @param ps Objeto en el que se desea setear los valores normalmente un PreparedStatement
     * @param ejecConvertidorVO Obejo <strong>EjecConvertidorVO</strong> con la llave primaria a consultar
     * @throws SQLException Excepcion producida al intentar setear alguno de los objetos en el PreparedStatement
     */
    private void bindSelectStatementValues(PreparedStatement ps, final EjecConvertidorVO ejecConvertidorVO)
        throws SQLException {
        
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;        
        
        // The id must be non-null. A null id throws NullPointerException here, before any query
        // runs, and that exception is not wrapped in SystemException.
        stm.setLongAtName("idSoiEjecConvertidor", ejecConvertidorVO.getIdSoiEjecConvertidor().longValue());
    }
    
    /**
     * Metodo privado encargado de llenar un objeto <strong>EjecConvertidorVO</strong> con los valores encontrados en el ResultSet consultado
     * @param rst Objeto con los resultados, obtenido de la consulta al ejecutar un PreparedStatement
     * @param ejecConvertidorVO Obejo <strong>EjecConvertidorVO</strong> al cual se le setearan los valores desde una consulta
     * @throws SQLException Excepcion producida al obtener los valores del ResultSet
     */
    private void buildVOForSelects(ResultSet rst, EjecConvertidorVO ejecConvertidorVO)throws SQLException{
        // String and date columns are set only when non-null. A NULL column leaves the field at
        // whatever value a new EjecConvertidorVO starts with.
        if (rst.getString("ipModificacion") != null) {
            ejecConvertidorVO.setIpModificacion(rst.getString("ipModificacion")); 
        }
        if (rst.getTimestamp("fechaModificacion") != null) {
            ejecConvertidorVO.setFechaModificacion(
                CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion"))); 
        }
        if (rst.getString("usuarioModificacion") != null) {
            ejecConvertidorVO.setUsuarioModificacion(rst.getString("usuarioModificacion")); 
        }
        if (rst.getString("ipCreacion") != null) {
            ejecConvertidorVO.setIpCreacion(rst.getString("ipCreacion")); 
        }
        if (rst.getTimestamp("fechaCreacion") != null) {
            ejecConvertidorVO.setFechaCreacion(
                CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion"))); 
        }
        if (rst.getString("usuarioCreacion") != null) {
            ejecConvertidorVO.setUsuarioCreacion(rst.getString("usuarioCreacion")); 
        }
        if (rst.getString("trazaError") != null) {
            ejecConvertidorVO.setTrazaError(rst.getString("trazaError")); 
        }
        if (rst.getString("rutaArchivoPlanilla") != null) {
            ejecConvertidorVO.setRutaArchivoPlanilla(rst.getString("rutaArchivoPlanilla")); 
        } 
        // getLong and getInt return 0 for SQL NULL. A NULL in these four numeric columns is read
        // back as 0, not as null. For example, a row with COTIZANTES_INGRESADOS NULL yields
        // cotizantesIngresados = 0.
        ejecConvertidorVO.setCotizantesIngresados(rst.getLong("cotizantesIngresados")); 
        ejecConvertidorVO.setEstado(rst.getInt("estado")); 
        ejecConvertidorVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla")); 
        ejecConvertidorVO.setIdSoiEjecConvertidor(rst.getLong("idSoiEjecConvertidor")); 
        
    }

    /**
     * 
     * Metodo que permite insertar un nuevo {@link EjecConvertidorVO} en la base de datos.
     * <p>
     * Si se necesita insertar mas de un elemento se deberia utilizar el metodo insertar(Collection<EjecConvertidorVO>).
     * </p>
     * 
     * @param ejecConvertidorVO Objeto a insertar
     * @throws ApplicationException Excepcion producida al intentar ejecutar la sentencia de insercion
     * 
     * @see OracleEjecConvertidorDAO#insertar(Collection)
     */
    public EjecConvertidorVO insertar(final EjecConvertidorVO ejecConvertidorVO) throws ApplicationException {
        
        PreparedStatement ps = null;
        ResultSet rst = null;
        
        try{
            final Connection conn = this.getConnection();
            // Passing the key column name makes getGeneratedKeys return the value taken from
            // SEQ_SOI_EJEC_CONVERTIDOR.NEXTVAL, since the id is produced inside the INSERT and not
            // bound from Java.
            ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_EJEC_CONVERTIDOR"});
            
            this.bindInsertStatementValues(ps, ejecConvertidorVO);
            
            ps.executeUpdate();
            
            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO keeps its previous id. The same object is
            // still returned as if it were inserted.
            if(rst.next()){
                // The generated id is written into the caller's object, so the returned VO and the
                // argument are the same instance.
                ejecConvertidorVO.setIdSoiEjecConvertidor(rst.getLong(1));
            }
            
            // The debug line is written only after a successful execution and includes the SQL
            // text and the VO's toString output.
            logger.debug("[OracleEjecConvertidorDAO.insertar(EjecConvertidorVO)]["+SQL_INS+"]["+ejecConvertidorVO+"]");
            return ejecConvertidorVO;
        }
        catch (final SQLException se) {
            logger.error("[ERROR][OracleEjecConvertidorDAO.insertar(EjecConvertidorVO)]["+SQL_INS+"]["+ejecConvertidorVO+"]",se);
            // Every SQLException is wrapped in a SystemException with code 0, so callers cannot
            // tell failures apart by code, only by the attached cause.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);            
        } finally{
            // The result set is closed before its statement. Close failures are only logged, so
            // they never hide the return value or the original exception.
            if(rst != null){
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ",se);
                }
            }
            if(ps != null){
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
        
    }
    
    /**
     * 
     * Metodo que permite insertar una lista de {@link EjecConvertidorVO} en la base de datos.
     * <p>
     * El statement es ejecutado por Lotes a traves del uso de Batch Statements.
     * El numero de elementos por lote es el tamano de la coleccion recibida.
     * </p>
     * @param elementCollection Lista de Objetos a insertar
     * @throws ApplicationException Excepcion producida al intentar ejecutar la sentencia de insercion
     */
    public void insertar(final Collection<EjecConvertidorVO> elementCollection) throws ApplicationException {
        
        OraclePreparedStatement ps = null;
        
        try{
            final Connection conn = this.getConnection();
            // The key column is requested as in the single insert, but the generated ids are not
            // read back here. The VOs in the collection keep whatever id they already had.
            ps = (OraclePreparedStatement ) conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_EJEC_CONVERTIDOR"});
            
            // Oracle update batching is set to the collection size, so each executeUpdate in the
            // loop only queues a row. The batch goes to the database when the queued count reaches
            // that size. The sendBatch call after the loop flushes whatever is still pending.
            ps.setExecuteBatch(elementCollection.size());
            
            //Se asignan los valores y se ejecuta la sentencia
            for(EjecConvertidorVO ejecConvertidorVO : elementCollection){
                this.bindInsertStatementValues(ps, ejecConvertidorVO);                
                
                logger.debug("[OracleEjecConvertidorDAO.insertar(Collection<EjecConvertidorVO>)]["+SQL_INS+"]["+ejecConvertidorVO+"]");
                
                // With Oracle batching active, this call queues the bound row rather than running
                // it at once. The bind values are copied on each call, so the next iteration can
                // rebind the same named parameters.
                ps.executeUpdate();                
            }            
            //Se envian las sentencias en lote
            ps.sendBatch();
            
        }
        catch (final SQLException se) {
            // Unlike the other methods, this path rethrows without logging the SQL or the element.
            // A batch failure surfaces only through the wrapped SystemException.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);            
        } finally{
            if(ps != null){
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
    }

    /**
     * Metodo que permite actualizar un registro en la base de datos por su llave primaria.
     * 
     * @param ejecConvertidorVO Objeto a actualizar con los nuevos valores
     * @throws ApplicationException Excepcion producida al intentar ejecutar la sentencia de actualizacion
     */
    public EjecConvertidorVO updateByPK(final EjecConvertidorVO ejecConvertidorVO) throws ApplicationException {
        
        PreparedStatement ps = null;
        
        try{
            final Connection conn = this.getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            
            this.bindUpdateStatementValues(ps, ejecConvertidorVO);
            
            // The affected-row count is not checked. Updating a missing primary key still returns
            // the VO as if it succeeded.
            ps.executeUpdate();
            
            logger.debug("[OracleEjecConvertidorDAO.updateByPK(EjecConvertidorVO)]["+SQL_UPD_BY_PK+"]["+ejecConvertidorVO+"]");
            return ejecConvertidorVO;
        }
        catch (final SQLException se) {
            logger.error("[ERROR][OracleEjecConvertidorDAO.updateByPK(EjecConvertidorVO)]["+SQL_UPD_BY_PK+"]["+ejecConvertidorVO+"]",se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally{
            if(ps != null){
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }        
    }
    
    /**
     * Metodo para realizar la consulta de un registro en la base de datos 
     * por la llave primaria
     * 
     * @param ejecConvertidorVO Objeto con el PK a usar de filtro
     * @return ejecConvertidorVO Objeto encontrado, o null si no existe
     * @throws ApplicationException Excepcion producida al intentar ejecutar la sentencia de seleccion
     */
    public EjecConvertidorVO findByPk(final EjecConvertidorVO ejecConvertidorVO) throws ApplicationException {
        
        PreparedStatement ps = null;
        ResultSet rst = null;
        EjecConvertidorVO ejecConvertidorVOFound = null;
        
        try{
            final Connection conn = this.getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            
            this.bindSelectStatementValues(ps, ejecConvertidorVO);
            
            rst = ps.executeQuery();
            
            // Only the first row is used. The primary key makes more than one row impossible, and
            // no row leaves the result null.
            if(rst.next()){
               // A fresh VO is filled, so the argument passed as the filter is never modified by a
               // lookup.
               ejecConvertidorVOFound = new EjecConvertidorVO();
               this.buildVOForSelects(rst, ejecConvertidorVOFound);
            }
            
            // This is logged even when no row was found, with the filter VO rather than the
            // result.
            logger.debug("[OracleEjecConvertidorDAO.findByPk(EjecConvertidorVO)]["+SQL_SEL_BY_PK+"]["+ejecConvertidorVO+"]");
            return ejecConvertidorVOFound;
        }
        catch (final SQLException se) {
            logger.error("[ERROR][OracleEjecConvertidorDAO.findByPk(EjecConvertidorVO)]["+SQL_SEL_BY_PK+"]["+ejecConvertidorVO+"]",se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally{
            if(rst != null){
                try {
                    rst.close();
                } catch (SQLException se) {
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
