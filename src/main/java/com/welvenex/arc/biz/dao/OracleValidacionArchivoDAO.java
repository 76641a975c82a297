/*
 * Stores and loads rows of TMP_VALIDACION_ARCHIVO through the JDBC connection given to the
 * constructor, mapping each of the table's 21 columns to a ValidacionArchivoVO field. Inserts take
 * the key from SEQ_TMP_VALIDACION_ARCHIVO, and the single-row insert copies that generated key
 * back into the VO. Updates and lookups find the row by ID_TMP_VALIDACION_ARCHIVO. All SQL uses
 * named placeholders bound through the Oracle driver's OraclePreparedStatement, so statements must
 * come from an Oracle connection and every bind name must match a placeholder in the SQL. Null VO
 * fields are written as SQL NULL, and NULL columns leave VO fields unset on read; each public
 * method wraps SQLException in a SystemException and closes the statements and result sets it
 * opens, but never the connection.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.ValidacionArchivoVO;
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
 * Has no fields of its own besides the logger and the SQL constants. Each public call prepares,
 * uses and closes its own statement, so no statement state carries over from one call to the next.
 */
public class OracleValidacionArchivoDAO extends CommonDAO {

    /**
     * Debug and error entries both embed the full SQL text and the VO's toString, so a log line
     * shows exactly what was sent for one row.
     */
    private static final Logger logger = Logger.getLogger(OracleValidacionArchivoDAO.class.getName());
    /**
     * Names 21 columns but has only 20 named placeholders: the key comes from the sequence's
     * NEXTVAL and is never bound. Values are bound by name, so the order of calls in the bind
     * helper does not need to follow this column list.
     */
    private static final String SQL_INS = "INSERT INTO TMP_VALIDACION_ARCHIVO (SUPERA5SMMLV, RUTA_ARCHIVO_VALIDACION, RUTA_ARCHIVO_ERRORES_AF, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, TRAZA_ERROR_GUARDAR, CODIGO_ERROR_GUARDAR, TRAZA_ERROR_VALIDACION, CODIGO_ERROR_VALIDACION, RUTA_ARCHIVO_ERRORES, PORCENTAJE_AVANCE_GUARDADO, RUTA_ARCHIVO_PLANILLA, COTIZANTES_INGRESADOS, PORCENTAJE_AVANCE_VALIDACION, ESTADO, ID_PLANILLA, ID_TMP_VALIDACION_ARCHIVO) "
            + "VALUES (:supera5smmlv, :rutaArchivoValidacion, :rutaArchivoErroresAf, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :trazaErrorGuardar, :codigoErrorGuardar, :trazaErrorValidacion, :codigoErrorValidacion, :rutaArchivoErrores, :porcentajeAvanceGuardado, :rutaArchivoPlanilla, :cotizantesIngresados, :porcentajeAvanceValidacion, :estado, :idPlanilla, SEQ_TMP_VALIDACION_ARCHIVO.NEXTVAL)";
    /**
     * Sets every non-key column, including the creation IP, date and user. An update therefore
     * rewrites the whole row from the VO, and any field left null becomes NULL in the table.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE TMP_VALIDACION_ARCHIVO SET SUPERA5SMMLV = :supera5smmlv, RUTA_ARCHIVO_VALIDACION = :rutaArchivoValidacion, RUTA_ARCHIVO_ERRORES_AF = :rutaArchivoErroresAf, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, TRAZA_ERROR_GUARDAR = :trazaErrorGuardar, CODIGO_ERROR_GUARDAR = :codigoErrorGuardar, TRAZA_ERROR_VALIDACION = :trazaErrorValidacion, CODIGO_ERROR_VALIDACION = :codigoErrorValidacion, RUTA_ARCHIVO_ERRORES = :rutaArchivoErrores, PORCENTAJE_AVANCE_GUARDADO = :porcentajeAvanceGuardado, RUTA_ARCHIVO_PLANILLA = :rutaArchivoPlanilla, COTIZANTES_INGRESADOS = :cotizantesIngresados, PORCENTAJE_AVANCE_VALIDACION = :porcentajeAvanceValidacion, ESTADO = :estado, ID_PLANILLA = :idPlanilla WHERE ID_TMP_VALIDACION_ARCHIVO = :idTmpValidacionArchivo";
    /**
     * Each column is aliased to the camelCase label that buildVOForSelects reads. If either side
     * is renamed on its own, the ResultSet getter throws SQLException for an unknown column label.
     */
    private static final String SQL_SEL_BY_PK = "SELECT TMP_VALIDACION_ARCHIVO.SUPERA5SMMLV supera5smmlv, TMP_VALIDACION_ARCHIVO.RUTA_ARCHIVO_VALIDACION rutaArchivoValidacion, TMP_VALIDACION_ARCHIVO.RUTA_ARCHIVO_ERRORES_AF rutaArchivoErroresAf, TMP_VALIDACION_ARCHIVO.IP_MODIFICACION ipModificacion, TMP_VALIDACION_ARCHIVO.FECHA_MODIFICACION fechaModificacion, TMP_VALIDACION_ARCHIVO.USUARIO_MODIFICACION usuarioModificacion, TMP_VALIDACION_ARCHIVO.IP_CREACION ipCreacion, TMP_VALIDACION_ARCHIVO.FECHA_CREACION fechaCreacion, TMP_VALIDACION_ARCHIVO.USUARIO_CREACION usuarioCreacion, TMP_VALIDACION_ARCHIVO.TRAZA_ERROR_GUARDAR trazaErrorGuardar, TMP_VALIDACION_ARCHIVO.CODIGO_ERROR_GUARDAR codigoErrorGuardar, TMP_VALIDACION_ARCHIVO.TRAZA_ERROR_VALIDACION trazaErrorValidacion, TMP_VALIDACION_ARCHIVO.CODIGO_ERROR_VALIDACION codigoErrorValidacion, TMP_VALIDACION_ARCHIVO.RUTA_ARCHIVO_ERRORES rutaArchivoErrores, TMP_VALIDACION_ARCHIVO.PORCENTAJE_AVANCE_GUARDADO porcentajeAvanceGuardado, TMP_VALIDACION_ARCHIVO.RUTA_ARCHIVO_PLANILLA rutaArchivoPlanilla, TMP_VALIDACION_ARCHIVO.COTIZANTES_INGRESADOS cotizantesIngresados, TMP_VALIDACION_ARCHIVO.PORCENTAJE_AVANCE_VALIDACION porcentajeAvanceValidacion, TMP_VALIDACION_ARCHIVO.ESTADO estado, TMP_VALIDACION_ARCHIVO.ID_PLANILLA idPlanilla, TMP_VALIDACION_ARCHIVO.ID_TMP_VALIDACION_ARCHIVO idTmpValidacionArchivo FROM TMP_VALIDACION_ARCHIVO "
            + "WHERE TMP_VALIDACION_ARCHIVO.ID_TMP_VALIDACION_ARCHIVO = :idTmpValidacionArchivo ";

    /**
     * The connection goes to the superclass, and every method below gets it back through
     * getConnection.
     */
    public OracleValidacionArchivoDAO(Connection conn) {
        super(conn);
    }

    /**
     * Binds the 20 placeholders of SQL_INS from the VO. Each field is either bound with its value
     * or bound as a typed NULL, so every placeholder always gets a value and no bind is left over
     * from an earlier row.
     */
    private void bindInsertStatementValues(PreparedStatement ps, ValidacionArchivoVO validacionArchivoVO) throws SQLException {
        // The named-bind methods only exist on the Oracle driver's statement type, so this cast
        // throws ClassCastException if the connection hands out any other PreparedStatement
        // implementation.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // setIntAtName takes a primitive int, so the Integer is unboxed. The null check avoids a
        // NullPointerException on unboxing and binds a NUMERIC NULL instead.
        if (validacionArchivoVO.getSupera5smmlv() != null) {
            stm.setIntAtName("supera5smmlv", validacionArchivoVO.getSupera5smmlv());
        } else {
            stm.setNullAtName("supera5smmlv", Types.NUMERIC);
        }
        if (validacionArchivoVO.getRutaArchivoValidacion() != null) {
            stm.setStringAtName("rutaArchivoValidacion", validacionArchivoVO.getRutaArchivoValidacion());
        } else {
            stm.setNullAtName("rutaArchivoValidacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getRutaArchivoErroresAf() != null) {
            stm.setStringAtName("rutaArchivoErroresAf", validacionArchivoVO.getRutaArchivoErroresAf());
        } else {
            stm.setNullAtName("rutaArchivoErroresAf", Types.VARCHAR);
        }
        if (validacionArchivoVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", validacionArchivoVO.getIpModificacion());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        // CalendarConverter turns the Calendar into a java.sql.Timestamp; a missing date is bound
        // as a TIMESTAMP-typed NULL.
        if (validacionArchivoVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(validacionArchivoVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (validacionArchivoVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", validacionArchivoVO.getUsuarioModificacion());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", validacionArchivoVO.getIpCreacion());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(validacionArchivoVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (validacionArchivoVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", validacionArchivoVO.getUsuarioCreacion());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getTrazaErrorGuardar() != null) {
            stm.setStringAtName("trazaErrorGuardar", validacionArchivoVO.getTrazaErrorGuardar());
        } else {
            stm.setNullAtName("trazaErrorGuardar", Types.VARCHAR);
        }
        // Error codes are Long in the VO and go through setLongAtName, while percentages, state
        // and the threshold flag are Integer and go through setIntAtName.
        if (validacionArchivoVO.getCodigoErrorGuardar() != null) {
            stm.setLongAtName("codigoErrorGuardar", validacionArchivoVO.getCodigoErrorGuardar());
        } else {
            stm.setNullAtName("codigoErrorGuardar", Types.NUMERIC);
        }
        if (validacionArchivoVO.getTrazaErrorValidacion() != null) {
            stm.setStringAtName("trazaErrorValidacion", validacionArchivoVO.getTrazaErrorValidacion());
        } else {
            stm.setNullAtName("trazaErrorValidacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getCodigoErrorValidacion() != null) {
            stm.setLongAtName("codigoErrorValidacion", validacionArchivoVO.getCodigoErrorValidacion());
        } else {
            stm.setNullAtName("codigoErrorValidacion", Types.NUMERIC);
        }
        if (validacionArchivoVO.getRutaArchivoErrores() != null) {
            stm.setStringAtName("rutaArchivoErrores", validacionArchivoVO.getRutaArchivoErrores());
        } else {
            stm.setNullAtName("rutaArchivoErrores", Types.VARCHAR);
        }
        if (validacionArchivoVO.getPorcentajeAvanceGuardado() != null) {
            stm.setIntAtName("porcentajeAvanceGuardado", validacionArchivoVO.getPorcentajeAvanceGuardado());
        } else {
            stm.setNullAtName("porcentajeAvanceGuardado", Types.NUMERIC);
        }
        if (validacionArchivoVO.getRutaArchivoPlanilla() != null) {
            stm.setStringAtName("rutaArchivoPlanilla", validacionArchivoVO.getRutaArchivoPlanilla());
        } else {
            stm.setNullAtName("rutaArchivoPlanilla", Types.VARCHAR);
        }
        if (validacionArchivoVO.getCotizantesIngresados() != null) {
            stm.setLongAtName("cotizantesIngresados", validacionArchivoVO.getCotizantesIngresados());
        } else {
            stm.setNullAtName("cotizantesIngresados", Types.NUMERIC);
        }
        if (validacionArchivoVO.getPorcentajeAvanceValidacion() != null) {
            stm.setIntAtName("porcentajeAvanceValidacion", validacionArchivoVO.getPorcentajeAvanceValidacion());
        } else {
            stm.setNullAtName("porcentajeAvanceValidacion", Types.NUMERIC);
        }
        if (validacionArchivoVO.getEstado() != null) {
            stm.setIntAtName("estado", validacionArchivoVO.getEstado());
        } else {
            stm.setNullAtName("estado", Types.NUMERIC);
        }
        // idPlanilla is the last bind. ID_TMP_VALIDACION_ARCHIVO is not bound here because SQL_INS
        // fills it from the sequence and has no placeholder for it.
        if (validacionArchivoVO.getIdPlanilla() != null) {
            stm.setLongAtName("idPlanilla", validacionArchivoVO.getIdPlanilla());
        } else {
            stm.setNullAtName("idPlanilla", Types.NUMERIC);
        }
    }

    /**
     * Binds the same 20 values as bindInsertStatementValues, plus idTmpValidacionArchivo for the
     * WHERE clause. Both helpers must change together whenever a column is added or its type
     * changes.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, ValidacionArchivoVO validacionArchivoVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (validacionArchivoVO.getSupera5smmlv() != null) {
            stm.setIntAtName("supera5smmlv", validacionArchivoVO.getSupera5smmlv());
        } else {
            stm.setNullAtName("supera5smmlv", Types.NUMERIC);
        }
        if (validacionArchivoVO.getRutaArchivoValidacion() != null) {
            stm.setStringAtName("rutaArchivoValidacion", validacionArchivoVO.getRutaArchivoValidacion());
        } else {
            stm.setNullAtName("rutaArchivoValidacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getRutaArchivoErroresAf() != null) {
            stm.setStringAtName("rutaArchivoErroresAf", validacionArchivoVO.getRutaArchivoErroresAf());
        } else {
            stm.setNullAtName("rutaArchivoErroresAf", Types.VARCHAR);
        }
        if (validacionArchivoVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", validacionArchivoVO.getIpModificacion());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(validacionArchivoVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (validacionArchivoVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", validacionArchivoVO.getUsuarioModificacion());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", validacionArchivoVO.getIpCreacion());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(validacionArchivoVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (validacionArchivoVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", validacionArchivoVO.getUsuarioCreacion());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getTrazaErrorGuardar() != null) {
            stm.setStringAtName("trazaErrorGuardar", validacionArchivoVO.getTrazaErrorGuardar());
        } else {
            stm.setNullAtName("trazaErrorGuardar", Types.VARCHAR);
        }
        if (validacionArchivoVO.getCodigoErrorGuardar() != null) {
            stm.setLongAtName("codigoErrorGuardar", validacionArchivoVO.getCodigoErrorGuardar());
        } else {
            stm.setNullAtName("codigoErrorGuardar", Types.NUMERIC);
        }
        if (validacionArchivoVO.getTrazaErrorValidacion() != null) {
            stm.setStringAtName("trazaErrorValidacion", validacionArchivoVO.getTrazaErrorValidacion());
        } else {
            stm.setNullAtName("trazaErrorValidacion", Types.VARCHAR);
        }
        if (validacionArchivoVO.getCodigoErrorValidacion() != null) {
            stm.setLongAtName("codigoErrorValidacion", validacionArchivoVO.getCodigoErrorValidacion());
        } else {
            stm.setNullAtName("codigoErrorValidacion", Types.NUMERIC);
        }
        if (validacionArchivoVO.getRutaArchivoErrores() != null) {
            stm.setStringAtName("rutaArchivoErrores", validacionArchivoVO.getRutaArchivoErrores());
        } else {
            stm.setNullAtName("rutaArchivoErrores", Types.VARCHAR);
        }
        if (validacionArchivoVO.getPorcentajeAvanceGuardado() != null) {
            stm.setIntAtName("porcentajeAvanceGuardado", validacionArchivoVO.getPorcentajeAvanceGuardado());
        } else {
            stm.setNullAtName("porcentajeAvanceGuardado", Types.NUMERIC);
        }
        if (validacionArchivoVO.getRutaArchivoPlanilla() != null) {
            stm.setStringAtName("rutaArchivoPlanilla", validacionArchivoVO.getRutaArchivoPlanilla());
        } else {
            stm.setNullAtName("rutaArchivoPlanilla", Types.VARCHAR);
        }
        if (validacionArchivoVO.getCotizantesIngresados() != null) {
            stm.setLongAtName("cotizantesIngresados", validacionArchivoVO.getCotizantesIngresados());
        } else {
            stm.setNullAtName("cotizantesIngresados", Types.NUMERIC);
        }
        if (validacionArchivoVO.getPorcentajeAvanceValidacion() != null) {
            stm.setIntAtName("porcentajeAvanceValidacion", validacionArchivoVO.getPorcentajeAvanceValidacion());
        } else {
            stm.setNullAtName("porcentajeAvanceValidacion", Types.NUMERIC);
        }
        if (validacionArchivoVO.getEstado() != null) {
            stm.setIntAtName("estado", validacionArchivoVO.getEstado());
        } else {
            stm.setNullAtName("estado", Types.NUMERIC);
        }
        if (validacionArchivoVO.getIdPlanilla() != null) {
            stm.setLongAtName("idPlanilla", validacionArchivoVO.getIdPlanilla());
        } else {
            stm.setNullAtName("idPlanilla", Types.NUMERIC);
        }
        // A null id binds NULL. In SQL, a comparison with NULL is never true, so the UPDATE then
        // matches no row.
        if (validacionArchivoVO.getIdTmpValidacionArchivo() != null) {
            stm.setLongAtName("idTmpValidacionArchivo", validacionArchivoVO.getIdTmpValidacionArchivo());
        } else {
            stm.setNullAtName("idTmpValidacionArchivo", Types.NUMERIC);
        }
    }

    /**
     * Binds only the key, because SQL_SEL_BY_PK has no other placeholder.
     */
    private void bindSelectStatementValues(PreparedStatement ps, ValidacionArchivoVO validacionArchivoVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // There is no null check here: the Long key is unboxed for setLongAtName, so the caller
        // must set idTmpValidacionArchivo before calling findByPk.
        stm.setLongAtName("idTmpValidacionArchivo", validacionArchivoVO.getIdTmpValidacionArchivo());
    }

    /**
     * Copies one row into the VO using the alias labels from SQL_SEL_BY_PK. A field whose column
     * is NULL is not touched and keeps whatever value the VO already had.
     */
    private void buildVOForSelects(ResultSet rst, ValidacionArchivoVO validacionArchivoVO) throws SQLException {
        // getInt and getLong return 0 when the column is SQL NULL. So every nullable numeric
        // column, like the String and timestamp fields, is checked for null before it is set.
        if (rst.getString("supera5smmlv") != null) {
            validacionArchivoVO.setSupera5smmlv(rst.getInt("supera5smmlv"));
        }
        if (rst.getString("rutaArchivoValidacion") != null) {
            validacionArchivoVO.setRutaArchivoValidacion(rst.getString("rutaArchivoValidacion"));
        }
        if (rst.getString("rutaArchivoErroresAf") != null) {
            validacionArchivoVO.setRutaArchivoErroresAf(rst.getString("rutaArchivoErroresAf"));
        }
        if (rst.getString("ipModificacion") != null) {
            validacionArchivoVO.setIpModificacion(rst.getString("ipModificacion"));
        }
        if (rst.getTimestamp("fechaModificacion") != null) {
            validacionArchivoVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
        if (rst.getString("usuarioModificacion") != null) {
            validacionArchivoVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }
        if (rst.getString("ipCreacion") != null) {
            validacionArchivoVO.setIpCreacion(rst.getString("ipCreacion"));
        }
        if (rst.getTimestamp("fechaCreacion") != null) {
            validacionArchivoVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
        if (rst.getString("usuarioCreacion") != null) {
            validacionArchivoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }
        if (rst.getString("trazaErrorGuardar") != null) {
            validacionArchivoVO.setTrazaErrorGuardar(rst.getString("trazaErrorGuardar"));
        }
        if (rst.getString("codigoErrorGuardar") != null) {
            validacionArchivoVO.setCodigoErrorGuardar(rst.getLong("codigoErrorGuardar"));
        }
        if (rst.getString("trazaErrorValidacion") != null) {
            validacionArchivoVO.setTrazaErrorValidacion(rst.getString("trazaErrorValidacion"));
        }
        if (rst.getString("codigoErrorValidacion") != null) {
            validacionArchivoVO.setCodigoErrorValidacion(rst.getLong("codigoErrorValidacion"));
        }
        if (rst.getString("rutaArchivoErrores") != null) {
            validacionArchivoVO.setRutaArchivoErrores(rst.getString("rutaArchivoErrores"));
        }
        if (rst.getString("porcentajeAvanceGuardado") != null) {
            validacionArchivoVO.setPorcentajeAvanceGuardado(rst.getInt("porcentajeAvanceGuardado"));
        }
        if (rst.getString("rutaArchivoPlanilla") != null) {
            validacionArchivoVO.setRutaArchivoPlanilla(rst.getString("rutaArchivoPlanilla"));
        }
        if (rst.getString("cotizantesIngresados") != null) {
            validacionArchivoVO.setCotizantesIngresados(rst.getLong("cotizantesIngresados"));
        }
        if (rst.getString("porcentajeAvanceValidacion") != null) {
            validacionArchivoVO.setPorcentajeAvanceValidacion(rst.getInt("porcentajeAvanceValidacion"));
        }
        // Example: with ESTADO NULL, getString returns null and estado stays unset, whereas getInt
        // alone would have given 0, the same as a stored state of 0.
        if (rst.getString("estado") != null) {
            validacionArchivoVO.setEstado(rst.getInt("estado"));
        }
        if (rst.getString("idPlanilla") != null) {
            validacionArchivoVO.setIdPlanilla(rst.getLong("idPlanilla"));
        }
        // Set without a null check because the WHERE clause matched this column, so a row that was
        // found carries the requested key.
        validacionArchivoVO.setIdTmpValidacionArchivo(rst.getLong("idTmpValidacionArchivo"));
    }

    /**
     * Binds the VO, inserts one row, writes the sequence-generated key into the same VO instance
     * and returns that instance.
     */
    public ValidacionArchivoVO insertar(ValidacionArchivoVO validacionArchivoVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = getConnection();
            // The column-name array asks the driver to return ID_TMP_VALIDACION_ARCHIVO, which
            // NEXTVAL filled, through getGeneratedKeys after execution.
            ps = conn.prepareStatement(SQL_INS, new String[]{"ID_TMP_VALIDACION_ARCHIVO"});
            bindInsertStatementValues(ps, validacionArchivoVO);
            ps.executeUpdate();
            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, idTmpValidacionArchivo keeps whatever the VO held
            // before the call.
            if (rst.next()) {
                validacionArchivoVO.setIdTmpValidacionArchivo(rst.getLong(1));
            }
            // Logged only after the key is read back, so the debug line shows the VO with its new
            // id.
            logger.debug("[OracleValidacionArchivoDAO.insertar(ValidacionArchivoVO)][" + SQL_INS + "]" + "[" + validacionArchivoVO + "]");
            return validacionArchivoVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleValidacionArchivoDAO.insertar(ValidacionArchivoVO)][" + SQL_INS + "]" + "[" + validacionArchivoVO + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. A failed close is only logged as a
            // warning, so it neither hides the returned VO nor replaces an exception already on
            // its way out.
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
     * Inserts every VO with one statement under the driver's update batching. Generated keys are
     * never read here, so the VOs' ids are left as they were passed in.
     */
    public void insertar(Collection<ValidacionArchivoVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            // Requests the same generated-key column as the single insert, although this method
            // never calls getGeneratedKeys.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_TMP_VALIDACION_ARCHIVO"});
            // Oracle batching: rows are queued and sent together at sendBatch()
            ps.setExecuteBatch(elementCollection.size());
            // The same bind helper runs for each element and rebinds all 20 placeholders, so no
            // value from the previous row stays on the statement.
            for (ValidacionArchivoVO validacionArchivoVO : elementCollection) {
                bindInsertStatementValues(ps, validacionArchivoVO);
                logger.debug("[OracleValidacionArchivoDAO.insertar(Collection<ValidacionArchivoVO>)][" + SQL_INS + "]" + "[" + validacionArchivoVO + "]");
                // With update batching on, each call queues the current binds, and the driver
                // sends the queue once it holds the batch value's number of rows.
                ps.executeUpdate();
            }
            // Sends any rows still queued, so a batch that never reached the batch value still
            // reaches the database.
            ps.sendBatch();
        } catch (SQLException se) {
            // Unlike the other methods, no error line is logged here; the rows already tried show
            // up only in the earlier debug entries.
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
     * Writes all 20 non-key columns from the VO to the row with the VO's id. Callers should pass a
     * fully loaded VO, for example one from findByPk, or every null field will erase the stored
     * value.
     */
    public ValidacionArchivoVO updateByPK(ValidacionArchivoVO validacionArchivoVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, validacionArchivoVO);
            // The affected-row count is ignored, so an id that matches nothing updates zero rows
            // and raises no error.
            ps.executeUpdate();
            logger.debug("[OracleValidacionArchivoDAO.updateByPK(ValidacionArchivoVO)][" + SQL_UPD_BY_PK + "]" + "[" + validacionArchivoVO + "]");
            // Returns the argument itself, unchanged; values generated in the database are not
            // read back.
            return validacionArchivoVO;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleValidacionArchivoDAO.updateByPK(ValidacionArchivoVO)][" + SQL_UPD_BY_PK + "]" + "[" + validacionArchivoVO + "]");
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
     * Uses only the argument's idTmpValidacionArchivo and does not modify the argument. It returns
     * a newly built VO for the matching row, or null if no row matches.
     */
    public ValidacionArchivoVO findByPk(ValidacionArchivoVO validacionArchivoVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        ValidacionArchivoVO validacionArchivoVOFound = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, validacionArchivoVO);
            rst = ps.executeQuery();
            // Only the first row is read; filtering on the key column yields at most one row if
            // that column is the table's unique key.
            if (rst.next()) {
                // A new VO is filled rather than the argument, so a field for a NULL column stays
                // at the new VO's initial value.
                validacionArchivoVOFound = new ValidacionArchivoVO();
                buildVOForSelects(rst, validacionArchivoVOFound);
            }
            logger.debug("[OracleValidacionArchivoDAO.findByPk(ValidacionArchivoVO)][" + SQL_SEL_BY_PK + "]" + "[" + validacionArchivoVO + "]");
            // Returns null when rst.next() found no row, so callers must check for null before
            // using the result.
            return validacionArchivoVOFound;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleValidacionArchivoDAO.findByPk(ValidacionArchivoVO)][" + SQL_SEL_BY_PK + "]" + "[" + validacionArchivoVO + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Closes in the same order as insertar, result set first, but logs close failures with
            // the exception alone and no message text.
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

}
