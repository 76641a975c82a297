/*
 * Reads and writes rows of the SOI_APTE_REGISTRADO table through JDBC with Oracle named bind
 * parameters, turning each row into an ApteRegistradoVO and back. Each public operation follows
 * the same steps. It prepares one of the SQL constants on the connection held by the base class,
 * fills the named placeholders through a matching private bind method, and runs the statement;
 * queries then copy each result row into a new VO with buildVOForSelects. The write binders
 * upper-case every string and send SQL NULL for each null VO field, while the read mapping leaves
 * string and date fields unset when their column is NULL. An SQLException raised while running a
 * statement becomes a SystemException with a general code, and each method closes its own result
 * set and statement but never the connection.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ApteRegistradoVO;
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
 * Clase que implementa el DAO para el VO ApteRegistradoVO sobre la tabla
 * SOI_APTE_REGISTRADO.
 */
public class OracleApteRegistradoDAO extends CommonDAO {

    /** Logger de la clase. */
    private static final Logger logger = Logger.getLogger(OracleApteRegistradoDAO.class.getName());

    /**
     * Constructor con par?metros.
     * 
     * @param conn
     *            Connection.
     */
    public OracleApteRegistradoDAO(final Connection conn) {
        // Hands the connection to CommonDAO. Every method here later obtains it through
        // getConnection and none of them closes it, so the caller that built this DAO owns the
        // connection, its lifetime and its transaction.
        super(conn);
    }

    /** Constante SQL_INS. */
    private static final String SQL_INS = "INSERT INTO SOI_APTE_REGISTRADO "
            + "(ID_SOI_CARGUE_ARCHIVO, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, "
            + "FECHA_CREACION, USUARIO_CREACION, FECHA_CREACION_EMPRESA, NOMBRE, DIGITO_VERIFICACION, "
            + "NUMERO_IDENTIFICACION, ID_SOI_TP_IDENTIFICACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, "
            + "FECHA_INICIO_VIGENCIA, VIGENTE, ID_SOI_TP_APORTANTE, ID_SOI_CLASE_APORTANTE, ID_SOI_APTE_REGISTRADO) "
            + "VALUES (:idSoiCargueArchivo, :ipModificacion, :fechaModificacion, :usuarioModificacion, "
            + ":ipCreacion, :fechaCreacion, "
            + ":usuarioCreacion, :fechaCreacionEmpresa, :nombre, :digitoVerificacion, :numeroIdentificacion, "
            + ":idSoiTpIdentificacion, :causaFinVigencia, "
            + ":fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSoiTpAportante, :idSoiClaseAportante, "
            + "SEQ_SOI_APTE_REGISTRADO.NEXTVAL)";

    /** Constante SQL_UPD_BY_PK. */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_APTE_REGISTRADO SET ID_SOI_CARGUE_ARCHIVO = :idSoiCargueArchivo, "
            + "IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, "
            + "IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, "
            + "FECHA_CREACION_EMPRESA = :fechaCreacionEmpresa, NOMBRE = :nombre, DIGITO_VERIFICACION = :digitoVerificacion, "
            + "NUMERO_IDENTIFICACION = :numeroIdentificacion, ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion, "
            + "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, "
            + "VIGENTE = :vigente, ID_SOI_TP_APORTANTE = :idSoiTpAportante, ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante "
            + "WHERE ID_SOI_APTE_REGISTRADO = :idSoiApteRegistrado";

    /** Constante SQL_SEL_BY_PK. */
    private static final String SQL_SEL_BY_PK = "SELECT SOI_APTE_REGISTRADO.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo, "
            + "SOI_APTE_REGISTRADO.IP_MODIFICACION ipModificacion, SOI_APTE_REGISTRADO.FECHA_MODIFICACION fechaModificacion, "
            + "SOI_APTE_REGISTRADO.USUARIO_MODIFICACION usuarioModificacion, SOI_APTE_REGISTRADO.IP_CREACION ipCreacion, "
            + "SOI_APTE_REGISTRADO.FECHA_CREACION fechaCreacion, SOI_APTE_REGISTRADO.USUARIO_CREACION usuarioCreacion, "
            + "SOI_APTE_REGISTRADO.FECHA_CREACION_EMPRESA fechaCreacionEmpresa, SOI_APTE_REGISTRADO.NOMBRE nombre, "
            + "SOI_APTE_REGISTRADO.DIGITO_VERIFICACION digitoVerificacion, SOI_APTE_REGISTRADO.NUMERO_IDENTIFICACION numeroIdentificacion, "
            + "SOI_APTE_REGISTRADO.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
            + "SOI_APTE_REGISTRADO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_REGISTRADO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
            + "SOI_APTE_REGISTRADO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_REGISTRADO.VIGENTE vigente, "
            + "SOI_APTE_REGISTRADO.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APTE_REGISTRADO.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
            + "SOI_APTE_REGISTRADO.ID_SOI_APTE_REGISTRADO idSoiApteRegistrado FROM SOI_APTE_REGISTRADO "
            + "WHERE SOI_APTE_REGISTRADO.ID_SOI_APTE_REGISTRADO = :idSoiApteRegistrado ";

    /** Constante SQL_SEL_CONSULTARTODO. */
    private static final String SQL_SEL_CONSULTARTODO = "SELECT SOI_APTE_REGISTRADO.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo, "
            + "SOI_APTE_REGISTRADO.IP_MODIFICACION ipModificacion, SOI_APTE_REGISTRADO.FECHA_MODIFICACION fechaModificacion, "
            + "SOI_APTE_REGISTRADO.USUARIO_MODIFICACION usuarioModificacion, SOI_APTE_REGISTRADO.IP_CREACION ipCreacion, "
            + "SOI_APTE_REGISTRADO.FECHA_CREACION fechaCreacion, SOI_APTE_REGISTRADO.USUARIO_CREACION usuarioCreacion, "
            + "SOI_APTE_REGISTRADO.FECHA_CREACION_EMPRESA fechaCreacionEmpresa, SOI_APTE_REGISTRADO.NOMBRE nombre, "
            + "SOI_APTE_REGISTRADO.DIGITO_VERIFICACION digitoVerificacion, SOI_APTE_REGISTRADO.NUMERO_IDENTIFICACION numeroIdentificacion, "
            + "SOI_APTE_REGISTRADO.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
            + "SOI_APTE_REGISTRADO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_REGISTRADO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
            + "SOI_APTE_REGISTRADO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_REGISTRADO.VIGENTE vigente, "
            + "SOI_APTE_REGISTRADO.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APTE_REGISTRADO.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
            + "SOI_APTE_REGISTRADO.ID_SOI_APTE_REGISTRADO idSoiApteRegistrado FROM SOI_APTE_REGISTRADO "
            + "WHERE SOI_APTE_REGISTRADO.VIGENTE = :PVigente ";

    /** Constante SQL_SEL_CONSULTARTODOBYIDSOICLASEAPTE. */
    private static final String SQL_SEL_CONSULTARTODOBYIDSOICLASEAPTE = "SELECT SOI_APTE_REGISTRADO.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo, "
            + "SOI_APTE_REGISTRADO.IP_MODIFICACION ipModificacion, SOI_APTE_REGISTRADO.FECHA_MODIFICACION fechaModificacion, "
            + "SOI_APTE_REGISTRADO.USUARIO_MODIFICACION usuarioModificacion, SOI_APTE_REGISTRADO.IP_CREACION ipCreacion, "
            + "SOI_APTE_REGISTRADO.FECHA_CREACION fechaCreacion, SOI_APTE_REGISTRADO.USUARIO_CREACION usuarioCreacion, "
            + "SOI_APTE_REGISTRADO.FECHA_CREACION_EMPRESA fechaCreacionEmpresa, SOI_APTE_REGISTRADO.NOMBRE nombre, "
            + "SOI_APTE_REGISTRADO.DIGITO_VERIFICACION digitoVerificacion, SOI_APTE_REGISTRADO.NUMERO_IDENTIFICACION numeroIdentificacion, "
            + "SOI_APTE_REGISTRADO.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
            + "SOI_APTE_REGISTRADO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_REGISTRADO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
            + "SOI_APTE_REGISTRADO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_REGISTRADO.VIGENTE vigente, "
            + "SOI_APTE_REGISTRADO.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APTE_REGISTRADO.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
            + "SOI_APTE_REGISTRADO.ID_SOI_APTE_REGISTRADO idSoiApteRegistrado FROM SOI_APTE_REGISTRADO "
            + "WHERE SOI_APTE_REGISTRADO.VIGENTE = :PVigente "
            + "AND SOI_APTE_REGISTRADO.ID_SOI_CLASE_APORTANTE = :PIdSoiClaseAportante ";

    /** Constante SQL_SEL_CONSULTARREGISTROBYIDSOICLASEAPTETIPONUMDOC. */
    private static final String SQL_SEL_CONSULTARREGISTROBYIDSOICLASEAPTETIPONUMDOC = "SELECT SOI_APTE_REGISTRADO.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo, "
            + "SOI_APTE_REGISTRADO.IP_MODIFICACION ipModificacion, SOI_APTE_REGISTRADO.FECHA_MODIFICACION fechaModificacion, "
            + "SOI_APTE_REGISTRADO.USUARIO_MODIFICACION usuarioModificacion, SOI_APTE_REGISTRADO.IP_CREACION ipCreacion, "
            + "SOI_APTE_REGISTRADO.FECHA_CREACION fechaCreacion, SOI_APTE_REGISTRADO.USUARIO_CREACION usuarioCreacion, "
            + "SOI_APTE_REGISTRADO.FECHA_CREACION_EMPRESA fechaCreacionEmpresa, SOI_APTE_REGISTRADO.NOMBRE nombre, "
            + "SOI_APTE_REGISTRADO.DIGITO_VERIFICACION digitoVerificacion, SOI_APTE_REGISTRADO.NUMERO_IDENTIFICACION numeroIdentificacion, "
            + "SOI_APTE_REGISTRADO.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
            + "SOI_APTE_REGISTRADO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_REGISTRADO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
            + "SOI_APTE_REGISTRADO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_REGISTRADO.VIGENTE vigente, "
            + "SOI_APTE_REGISTRADO.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APTE_REGISTRADO.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
            + "SOI_APTE_REGISTRADO.ID_SOI_APTE_REGISTRADO idSoiApteRegistrado FROM SOI_APTE_REGISTRADO "
            + "WHERE SOI_APTE_REGISTRADO.VIGENTE = :PVigente "
            + "AND SOI_APTE_REGISTRADO.ID_SOI_CLASE_APORTANTE = :PIdSoiClaseAportante "
            + "AND SOI_APTE_REGISTRADO.ID_SOI_TP_IDENTIFICACION = :PIdSoiTpIdentificacion "
            + "AND SOI_APTE_REGISTRADO.NUMERO_IDENTIFICACION = :PNumeroIdentificacion ";

    /**
     * M?todo que establece los par?metros a la sentencia SQL.
     * 
     * @param ps
     *            Prepared statement
     * @param apteRegistradoVO
     *            Objeto de valor
     * @throws SQLException
     *             En caso de error
     */
    private void bindInsertStatementValues(final PreparedStatement ps, final ApteRegistradoVO apteRegistradoVO) throws SQLException {
        // Fills all eighteen named placeholders of SQL_INS. ID_SOI_APTE_REGISTRADO is not bound
        // because the statement takes it from SEQ_SOI_APTE_REGISTRADO.NEXTVAL. The setXxxAtName
        // calls bind by placeholder name, so the order of these blocks need not follow the column
        // order of the INSERT, but each name must match a placeholder exactly. The cast needs the
        // driver's Oracle statement; any other PreparedStatement throws ClassCastException before
        // anything is bound.
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // Each field follows one rule: a present value is bound with its own type, and a null one
        // becomes SQL NULL of the matching JDBC type. The null check keeps the unboxing into
        // setLongAtName from throwing NullPointerException.
        if (apteRegistradoVO.getIdSoiCargueArchivo() != null) {
            stm.setLongAtName("idSoiCargueArchivo", apteRegistradoVO.getIdSoiCargueArchivo());
        } else {
            stm.setNullAtName("idSoiCargueArchivo", Types.NUMERIC);
        }
        if (apteRegistradoVO.getIpModificacion() != null) {
            // Strings are upper-cased before storage. For example, a value "abc" is written as
            // "ABC". Any lookup that compares these columns by equality must therefore use
            // upper-case input.
            stm.setStringAtName("ipModificacion", apteRegistradoVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getFechaModificacion() != null) {
            // The Calendar is converted to a java.sql.Timestamp through CalendarConverter before
            // binding. The surrounding check ensures a null Calendar never reaches the converter.
            stm.setTimestampAtName("fechaModificacion",
                    CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaModificacion()));
        } else {
            // A null date is bound with Types.TIMESTAMP, so the driver receives a typed NULL for
            // the date column instead of an untyped one.
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (apteRegistradoVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", apteRegistradoVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", apteRegistradoVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion",
                    CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (apteRegistradoVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", apteRegistradoVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getFechaCreacionEmpresa() != null) {
            stm.setTimestampAtName("fechaCreacionEmpresa",
                    CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaCreacionEmpresa()));
        } else {
            stm.setNullAtName("fechaCreacionEmpresa", Types.TIMESTAMP);
        }
        if (apteRegistradoVO.getNombre() != null) {
            stm.setStringAtName("nombre", apteRegistradoVO.getNombre().toUpperCase());
        } else {
            stm.setNullAtName("nombre", Types.VARCHAR);
        }
        if (apteRegistradoVO.getDigitoVerificacion() != null) {
            stm.setStringAtName("digitoVerificacion", apteRegistradoVO.getDigitoVerificacion().toUpperCase());
        } else {
            stm.setNullAtName("digitoVerificacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getNumeroIdentificacion() != null) {
            // The identification number is stored upper-cased.
            // findconsultarRegistroByIdSoiClaseApteTipoNumDoc later compares this column by
            // equality with a value bound without that conversion.
            stm.setStringAtName("numeroIdentificacion", apteRegistradoVO.getNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getIdSoiTpIdentificacion() != null) {
            // Type and class ids go through setIntAtName, so they travel as int, while the load id
            // above goes as long.
            stm.setIntAtName("idSoiTpIdentificacion", apteRegistradoVO.getIdSoiTpIdentificacion());
        } else {
            stm.setNullAtName("idSoiTpIdentificacion", Types.NUMERIC);
        }
        if (apteRegistradoVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", apteRegistradoVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (apteRegistradoVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia",
                    CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (apteRegistradoVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia",
                    CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaInicioVigencia()));
        } else {
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }
        if (apteRegistradoVO.getVigente() != null) {
            // vigente is written as a number. All three list queries filter with VIGENTE =
            // :PVigente, and in SQL a NULL compared by equality is never true. A row inserted with
            // a null vigente is therefore returned by none of them, though findByPk still finds
            // it.
            stm.setIntAtName("vigente", apteRegistradoVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (apteRegistradoVO.getIdSoiTpAportante() != null) {
            stm.setIntAtName("idSoiTpAportante", apteRegistradoVO.getIdSoiTpAportante());
        } else {
            stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
        }
        if (apteRegistradoVO.getIdSoiClaseAportante() != null) {
            stm.setIntAtName("idSoiClaseAportante", apteRegistradoVO.getIdSoiClaseAportante());
        } else {
            stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
        }
    }

    /**
     * M?todo que establece los par?metros a la sentencia SQL.
     * 
     * @param ps
     *            Prepared statement
     * @param apteRegistradoVO
     *            Objeto de valor
     * @throws SQLException
     *             En caso de error
     */
    private void bindUpdateStatementValues(final PreparedStatement ps, final ApteRegistradoVO apteRegistradoVO) throws SQLException {
        // Binds the same eighteen values as the insert binder, plus the key for the WHERE clause
        // of SQL_UPD_BY_PK. Every column is rewritten, including the creation fields, so the VO
        // must carry the whole current row. A null field sets its column to NULL rather than
        // leaving the stored value alone. A safe order is to load the row with findByPk, change
        // the fields, then pass that VO to updateByPK.
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (apteRegistradoVO.getIdSoiCargueArchivo() != null) {
            stm.setLongAtName("idSoiCargueArchivo", apteRegistradoVO.getIdSoiCargueArchivo());
        } else {
            stm.setNullAtName("idSoiCargueArchivo", Types.NUMERIC);
        }
        // String values are upper-cased here too, so a row keeps the same casing whether it was
        // last inserted or updated.
        if (apteRegistradoVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", apteRegistradoVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion",
                    CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (apteRegistradoVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", apteRegistradoVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        // IP_CREACION, FECHA_CREACION and USUARIO_CREACION appear in the SET list as well. They
        // keep their stored values only if the VO still holds them.
        if (apteRegistradoVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", apteRegistradoVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion",
                    CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (apteRegistradoVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", apteRegistradoVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getFechaCreacionEmpresa() != null) {
            stm.setTimestampAtName("fechaCreacionEmpresa",
                    CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaCreacionEmpresa()));
        } else {
            stm.setNullAtName("fechaCreacionEmpresa", Types.TIMESTAMP);
        }
        if (apteRegistradoVO.getNombre() != null) {
            stm.setStringAtName("nombre", apteRegistradoVO.getNombre().toUpperCase());
        } else {
            stm.setNullAtName("nombre", Types.VARCHAR);
        }
        if (apteRegistradoVO.getDigitoVerificacion() != null) {
            stm.setStringAtName("digitoVerificacion", apteRegistradoVO.getDigitoVerificacion().toUpperCase());
        } else {
            stm.setNullAtName("digitoVerificacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getNumeroIdentificacion() != null) {
            stm.setStringAtName("numeroIdentificacion", apteRegistradoVO.getNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
        }
        if (apteRegistradoVO.getIdSoiTpIdentificacion() != null) {
            stm.setIntAtName("idSoiTpIdentificacion", apteRegistradoVO.getIdSoiTpIdentificacion());
        } else {
            stm.setNullAtName("idSoiTpIdentificacion", Types.NUMERIC);
        }
        if (apteRegistradoVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", apteRegistradoVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (apteRegistradoVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia",
                    CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (apteRegistradoVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia",
                    CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaInicioVigencia()));
        } else {
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }
        if (apteRegistradoVO.getVigente() != null) {
            stm.setIntAtName("vigente", apteRegistradoVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (apteRegistradoVO.getIdSoiTpAportante() != null) {
            stm.setIntAtName("idSoiTpAportante", apteRegistradoVO.getIdSoiTpAportante());
        } else {
            stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
        }
        if (apteRegistradoVO.getIdSoiClaseAportante() != null) {
            stm.setIntAtName("idSoiClaseAportante", apteRegistradoVO.getIdSoiClaseAportante());
        } else {
            stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
        }
        // The key selects the row to change. A null key binds NULL, and ID_SOI_APTE_REGISTRADO =
        // NULL matches no row, so the statement changes nothing and raises no error.
        if (apteRegistradoVO.getIdSoiApteRegistrado() != null) {
            stm.setLongAtName("idSoiApteRegistrado", apteRegistradoVO.getIdSoiApteRegistrado());
        } else {
            stm.setNullAtName("idSoiApteRegistrado", Types.NUMERIC);
        }
    }

    /**
     * M?todo que establece los par?metros a la sentencia de select.
     * 
     * @param ps
     *            Prepared statement
     * @param apteRegistradoVO
     *            Objeto de valor
     * @throws SQLException
     *             En caso de error
     */
    private void bindSelectStatementValues(final PreparedStatement ps, final ApteRegistradoVO apteRegistradoVO) throws SQLException {
        // Binds only the primary key used by SQL_SEL_BY_PK. setLongAtName takes a primitive long,
        // so a null id in the VO throws NullPointerException on unboxing before the query runs.
        // Callers must set idSoiApteRegistrado.
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setLongAtName("idSoiApteRegistrado", apteRegistradoVO.getIdSoiApteRegistrado());
    }

    /**
     * M?todo que construye el objeto de valor.
     * 
     * @param rst
     *            Resulset
     * @param apteRegistradoVO
     *            Objeto de valor
     * @throws SQLException
     *             En caso de error
     */
    private void buildVOForSelects(final ResultSet rst, final ApteRegistradoVO apteRegistradoVO) throws SQLException {
        // Copies the current result row into the given VO, reading columns by the aliases in the
        // SELECT lists. JDBC matches column labels case-insensitively, so the camel-case aliases
        // resolve even though Oracle upper-cases unquoted aliases. Numeric columns are read with
        // getLong or getInt, which return 0 for SQL NULL; a NULL load id therefore comes back as
        // 0, not null. The cursor must already be on a row, so callers call next() first.
        apteRegistradoVO.setIdSoiCargueArchivo(rst.getLong("idSoiCargueArchivo"));
        // String and date columns are read once to test for NULL and again to store. On NULL the
        // setter is skipped, so the field keeps whatever the VO held before. Every caller passes a
        // newly created VO, so those fields stay at their initial values.
        if (rst.getString("ipModificacion") != null) {
            apteRegistradoVO.setIpModificacion(rst.getString("ipModificacion"));
        }
        if (rst.getTimestamp("fechaModificacion") != null) {
            // The Timestamp is turned back into a Calendar through CalendarConverter, mirroring
            // the conversion used when binding.
            apteRegistradoVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
        if (rst.getString("usuarioModificacion") != null) {
            apteRegistradoVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }
        if (rst.getString("ipCreacion") != null) {
            apteRegistradoVO.setIpCreacion(rst.getString("ipCreacion"));
        }
        if (rst.getTimestamp("fechaCreacion") != null) {
            apteRegistradoVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
        if (rst.getString("usuarioCreacion") != null) {
            apteRegistradoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }
        if (rst.getTimestamp("fechaCreacionEmpresa") != null) {
            apteRegistradoVO.setFechaCreacionEmpresa(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacionEmpresa")));
        }
        if (rst.getString("nombre") != null) {
            apteRegistradoVO.setNombre(rst.getString("nombre"));
        }
        if (rst.getString("digitoVerificacion") != null) {
            apteRegistradoVO.setDigitoVerificacion(rst.getString("digitoVerificacion"));
        }
        if (rst.getString("numeroIdentificacion") != null) {
            apteRegistradoVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
        }
        // The type id is set without a NULL test, so a NULL column yields 0 here.
        apteRegistradoVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
        if (rst.getString("causaFinVigencia") != null) {
            apteRegistradoVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }
        if (rst.getTimestamp("fechaFinVigencia") != null) {
            apteRegistradoVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }
        if (rst.getTimestamp("fechaInicioVigencia") != null) {
            apteRegistradoVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }
        // vigente, both aportante ids and the row id are always set. A NULL in any of them becomes
        // 0, which the caller cannot tell apart from a stored 0.
        apteRegistradoVO.setVigente(rst.getInt("vigente"));
        apteRegistradoVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
        apteRegistradoVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));
        apteRegistradoVO.setIdSoiApteRegistrado(rst.getLong("idSoiApteRegistrado"));
    }

    /**
     * Insertar un ApteRegistrado.
     * 
     * @param apteRegistradoVO
     *            Objeto de valor a insertar.
     * @return Objeto de valor.
     * @throws ApplicationException
     *             Excepciones de negocio/sistema
     */
    public ApteRegistradoVO insertar(final ApteRegistradoVO apteRegistradoVO) throws ApplicationException {
        // Inserts one row and writes the generated key back into the same VO, which is also the
        // returned object.
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            final Connection conn = this.getConnection();
            // The column-name array asks the driver to return ID_SOI_APTE_REGISTRADO through
            // getGeneratedKeys. That value is produced by the sequence inside the statement, so
            // Java never sees it otherwise.
            ps = conn.prepareStatement(OracleApteRegistradoDAO.SQL_INS, new String[] { "ID_SOI_APTE_REGISTRADO" });
            this.bindInsertStatementValues(ps, apteRegistradoVO);
            ps.executeUpdate();
            // The generated-keys result set holds the requested column at index 1. If it has no
            // row, the VO keeps the id it already had.
            rst = ps.getGeneratedKeys();
            if (rst.next()) {
                apteRegistradoVO.setIdSoiApteRegistrado(rst.getLong(1));
            }
            // The debug line is written only after a successful insert and includes the VO's
            // toString, now with its new id.
            logger.debug("[OracleApteRegistradoDAO.insertar(ApteRegistradoVO)][" + OracleApteRegistradoDAO.SQL_INS + "]["
                    + apteRegistradoVO + "]");
            return apteRegistradoVO;
        } catch (final SQLException se) {
            // The SQL text and the VO are logged with the exception before it is wrapped, because
            // the SystemException below carries only a generic code and the cause.
            logger.error("[ERROR][OracleApteRegistradoDAO.insertar(ApteRegistradoVO)]["
                    + OracleApteRegistradoDAO.SQL_INS + "][" + apteRegistradoVO + "]", se);
            // Every database failure reaches the caller as SystemException with
            // GENERAL_SYSTEM_EXCEPTION, with the SQLException kept as its cause.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. A failure while closing is logged as
            // a warning and not rethrown, so it never replaces the method's return value or the
            // exception already in flight.
            if (rst != null) {
                try {
                    rst.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Insertar una collecci?n de ApteRegistrado.
     * 
     * @param elementCollection
     *            Colleccion de Objeto de valor a insertar.
     * @throws ApplicationException
     *             Excepciones de negocio/sistema
     */
    public void insertar(final Collection<ApteRegistradoVO> elementCollection) throws ApplicationException {
        // Inserts a whole collection through one statement using Oracle update batching. No
        // generated keys are requested here, so this method does not write ids back into the VOs.
        OraclePreparedStatement ps = null;
        try {
            final Connection conn = this.getConnection();
            // No key columns are passed here, unlike the single insert, so this statement offers
            // no generated keys for the batch.
            ps = (OraclePreparedStatement) conn.prepareStatement(OracleApteRegistradoDAO.SQL_INS);
            // setExecuteBatch sets how many executeUpdate calls are queued before the driver sends
            // them together. The value equals the collection size: for 3 elements the batch size
            // is 3, so the third executeUpdate sends all three rows at once. Math.max keeps the
            // value at least 1 when the collection is empty; the loop then never runs.
            ps.setExecuteBatch(Math.max(1, elementCollection.size()));
            for (final ApteRegistradoVO apteRegistradoVO : elementCollection) {
                // The same statement is re-bound for each element. Every placeholder is set on
                // each pass, null ones as NULL, so no value carries over from the previous
                // element.
                this.bindInsertStatementValues(ps, apteRegistradoVO);
                logger.debug("[OracleApteRegistradoDAO.insertar(Collection<ApteRegistradoVO>)]["
                        + OracleApteRegistradoDAO.SQL_INS + "][" + apteRegistradoVO + "]");
                // In batching mode this call queues the row; the driver sends the queue once the
                // batch size is reached.
                ps.executeUpdate();
            }
            // Sends any rows still queued, so none stay pending after the loop.
            ps.sendBatch();
        } catch (final SQLException se) {
            // A failure while binding or sending surfaces as the same SystemException code as the
            // single insert. Rows already sent remain under the caller's transaction on the shared
            // connection.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    // Closing the statement is the only cleanup here, since the batch path opens
                    // no result set.
                    ps.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Actualizar un ApteRegistrado por su PK.
     * 
     * @param apteRegistradoVO
     *            Objeto de valor a actualizar
     * @return Objeto de valor
     * @throws ApplicationException
     *             Excepciones de negocio/sistema
     */
    public ApteRegistradoVO updateByPK(final ApteRegistradoVO apteRegistradoVO) throws ApplicationException {
        // Rewrites every column of the row whose id is in the VO and returns the same VO instance
        // unchanged. The count returned by executeUpdate is not read, so a call for an id with no
        // row returns normally, just like a successful update.
        PreparedStatement ps = null;
        try {
            final Connection conn = this.getConnection();
            ps = conn.prepareStatement(OracleApteRegistradoDAO.SQL_UPD_BY_PK);
            this.bindUpdateStatementValues(ps, apteRegistradoVO);
            ps.executeUpdate();
            // Logged only on success, after the statement has run.
            logger.debug("[OracleApteRegistradoDAO.updateByPK(ApteRegistradoVO)][" + OracleApteRegistradoDAO.SQL_UPD_BY_PK
                    + "][" + apteRegistradoVO + "]");
            return apteRegistradoVO;
        } catch (final SQLException se) {
            logger.error("[ERROR][OracleApteRegistradoDAO.updateByPK(ApteRegistradoVO)]["
                    + OracleApteRegistradoDAO.SQL_UPD_BY_PK + "][" + apteRegistradoVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Buscar un ApteRegistrado por su PK.
     * 
     * @param apteRegistradoVO
     *            Objeto de valor del cu?l se extraen los identificadores para la
     *            consulta.
     * @return Objeto de valor encontrado.
     * @throws ApplicationException
     *             Excepciones de negocio/sistema
     */
    public ApteRegistradoVO findByPk(final ApteRegistradoVO apteRegistradoVO) throws ApplicationException {
        // Returns a new VO filled from the row with the given id, or null when no row matches. The
        // argument VO supplies only the id and is not modified.
        PreparedStatement ps = null;
        ResultSet rst = null;
        ApteRegistradoVO apteRegistradoVOFound = null;
        try {
            final Connection conn = this.getConnection();
            ps = conn.prepareStatement(OracleApteRegistradoDAO.SQL_SEL_BY_PK);
            // Only the id placeholder is bound, so the other fields of the argument VO have no
            // effect on the search.
            this.bindSelectStatementValues(ps, apteRegistradoVO);
            rst = ps.executeQuery();
            // Only the first row is read; any further rows would be ignored.
            if (rst.next()) {
                apteRegistradoVOFound = new ApteRegistradoVO();
                this.buildVOForSelects(rst, apteRegistradoVOFound);
            }
            logger.debug("[OracleApteRegistradoDAO.findByPk(ApteRegistradoVO)][" + OracleApteRegistradoDAO.SQL_SEL_BY_PK
                    + "][" + apteRegistradoVO + "]");
            // Null here means no match; an SQL error never returns null but throws
            // SystemException.
            return apteRegistradoVOFound;
        } catch (final SQLException se) {
            logger.error("[ERROR][OracleApteRegistradoDAO.findByPk(ApteRegistradoVO)]["
                    + OracleApteRegistradoDAO.SQL_SEL_BY_PK + "][" + apteRegistradoVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Close failures are logged with only the exception, without the context message used
            // by insertar.
            if (rst != null) {
                try {
                    rst.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn(se);
                }
            }
        }
    }

    /**
     * Buscar los ApteRegistrado por su estado de vigencia.
     * 
     * @param apteRegistradoVO
     *            Objeto de valor que contiene los par?metros de b?squeda
     * @return Colecci?n de objetos de valor.
     * @throws ApplicationException
     *             Excepciones de negocio/sistema
     */
    public Collection<ApteRegistradoVO> findconsultarTodo(final ApteRegistradoVO apteRegistradoVO) throws ApplicationException {
        // Lists every row whose VIGENTE equals the VO's vigente. The list is created before the
        // query runs, so no match gives an empty list, never null.
        PreparedStatement ps = null;
        ResultSet rst = null;
        final Collection<ApteRegistradoVO> apteRegistradoVOFound = new ArrayList<ApteRegistradoVO>();
        try {
            final Connection conn = this.getConnection();
            ps = conn.prepareStatement(OracleApteRegistradoDAO.SQL_SEL_CONSULTARTODO);
            // The bind method is chosen to match the placeholder set of SQL_SEL_CONSULTARTODO; a
            // mismatched binder would leave :PVigente unbound and the query would fail.
            this.bindSelectStatementconsultarTodo(ps, apteRegistradoVO);
            rst = ps.executeQuery();
            // Each row gets its own new VO, so entries in the list share no state and NULL string
            // or date columns stay unset on each one.
            while (rst.next()) {
                final ApteRegistradoVO apteRegistradoVOElement = new ApteRegistradoVO();
                this.buildVOForSelects(rst, apteRegistradoVOElement);
                apteRegistradoVOFound.add(apteRegistradoVOElement);
            }
            logger.debug("[OracleApteRegistradoDAO.findconsultarTodo(ApteRegistradoVO)]["
                    + OracleApteRegistradoDAO.SQL_SEL_CONSULTARTODO + "][" + apteRegistradoVO + "]");
            // The same collection instance that was filled is returned; callers may change it
            // without touching the database.
            return apteRegistradoVOFound;
        } catch (final SQLException se) {
            logger.error("[ERROR][OracleApteRegistradoDAO.findconsultarTodo(ApteRegistradoVO)]["
                    + OracleApteRegistradoDAO.SQL_SEL_CONSULTARTODO + "][" + apteRegistradoVO + "]", se);
            // The partly filled list is dropped on failure; the caller gets only the exception.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                try {
                    rst.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn(se);
                }
            }
        }
    }

    /**
     * M?todo que establece los par?metros a la sentencia de select por otros campos.
     * 
     * @param ps
     *            Prepared statement
     * @param apteRegistradoVO
     *            Objeto de valor
     * @throws SQLException
     *             En caso de error
     */
    private void bindSelectStatementconsultarTodo(final PreparedStatement ps, final ApteRegistradoVO apteRegistradoVO)
            throws SQLException {
        // Binds :PVigente from getVigente through setIntAtName. A null vigente fails with
        // NullPointerException on unboxing, so callers must set it before calling. The name passed
        // here must match the placeholder in SQL_SEL_CONSULTARTODO exactly.
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setIntAtName("PVigente", apteRegistradoVO.getVigente());
    }

    /**
     * Buscar los ApteRegistrado por vigencia y clase de aportante.
     * 
     * @param apteRegistradoVO
     *            Objeto de valor que contiene los par?metros de b?squeda
     * @return Colecci?n de objetos de valor.
     * @throws ApplicationException
     *             Excepciones de negocio/sistema
     */
    public Collection<ApteRegistradoVO> findconsultarTodoByIdSoiClaseApte(final ApteRegistradoVO apteRegistradoVO)
            throws ApplicationException {
        // Runs the same steps as findconsultarTodo with the aportante class as a second filter.
        // Both vigente and idSoiClaseAportante must be set in the VO, and the result is an empty
        // list when nothing matches.
        PreparedStatement ps = null;
        ResultSet rst = null;
        final Collection<ApteRegistradoVO> apteRegistradoVOFound = new ArrayList<ApteRegistradoVO>();
        try {
            final Connection conn = this.getConnection();
            ps = conn.prepareStatement(OracleApteRegistradoDAO.SQL_SEL_CONSULTARTODOBYIDSOICLASEAPTE);
            // This binder sets both :PVigente and :PIdSoiClaseAportante, the two placeholders of
            // SQL_SEL_CONSULTARTODOBYIDSOICLASEAPTE.
            this.bindSelectStatementconsultarTodoByIdSoiClaseApte(ps, apteRegistradoVO);
            rst = ps.executeQuery();
            while (rst.next()) {
                final ApteRegistradoVO apteRegistradoVOElement = new ApteRegistradoVO();
                // Rows are mapped with the same buildVOForSelects as the other queries, since
                // every SELECT here uses the same alias list.
                this.buildVOForSelects(rst, apteRegistradoVOElement);
                apteRegistradoVOFound.add(apteRegistradoVOElement);
            }
            logger.debug("[OracleApteRegistradoDAO.findconsultarTodoByIdSoiClaseApte(ApteRegistradoVO)]["
                    + OracleApteRegistradoDAO.SQL_SEL_CONSULTARTODOBYIDSOICLASEAPTE + "][" + apteRegistradoVO + "]");
            return apteRegistradoVOFound;
        } catch (final SQLException se) {
            logger.error("[ERROR][OracleApteRegistradoDAO.findconsultarTodoByIdSoiClaseApte(ApteRegistradoVO)]["
                    + OracleApteRegistradoDAO.SQL_SEL_CONSULTARTODOBYIDSOICLASEAPTE + "][" + apteRegistradoVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                try {
                    rst.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn(se);
                }
            }
        }
    }

    /**
     * M?todo que establece los par?metros a la sentencia de select por otros campos.
     * 
     * @param ps
     *            Prepared statement
     * @param apteRegistradoVO
     *            Objeto de valor
     * @throws SQLException
     *             En caso de error
     */
    private void bindSelectStatementconsultarTodoByIdSoiClaseApte(final PreparedStatement ps,
            final ApteRegistradoVO apteRegistradoVO) throws SQLException {
        // Both filter values pass through setIntAtName, so a null in either field throws
        // NullPointerException on unboxing before the query runs.
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setIntAtName("PVigente", apteRegistradoVO.getVigente());
        stm.setIntAtName("PIdSoiClaseAportante", apteRegistradoVO.getIdSoiClaseAportante());
    }

    /**
     * Buscar los ApteRegistrado por vigencia, clase de aportante, tipo y n?mero
     * de identificaci?n.
     * 
     * @param apteRegistradoVO
     *            Objeto de valor que contiene los par?metros de b?squeda
     * @return Colecci?n de objetos de valor.
     * @throws ApplicationException
     *             Excepciones de negocio/sistema
     */
    public Collection<ApteRegistradoVO> findconsultarRegistroByIdSoiClaseApteTipoNumDoc(final ApteRegistradoVO apteRegistradoVO)
            throws ApplicationException {
        // Narrows the search further by identification type and number, on top of vigente and
        // class. It still returns a list, empty when nothing matches, so a caller wanting one
        // record must take the first element itself.
        PreparedStatement ps = null;
        ResultSet rst = null;
        final Collection<ApteRegistradoVO> apteRegistradoVOFound = new ArrayList<ApteRegistradoVO>();
        try {
            final Connection conn = this.getConnection();
            ps = conn.prepareStatement(OracleApteRegistradoDAO.SQL_SEL_CONSULTARREGISTROBYIDSOICLASEAPTETIPONUMDOC);
            // Four placeholders are bound, one for each condition in the WHERE clause of
            // SQL_SEL_CONSULTARREGISTROBYIDSOICLASEAPTETIPONUMDOC.
            this.bindSelectStatementconsultarRegistroByIdSoiClaseApteTipoNumDoc(ps, apteRegistradoVO);
            rst = ps.executeQuery();
            // Every matching row becomes a list element; the query has no ORDER BY, so the list
            // order follows whatever the database returns.
            while (rst.next()) {
                final ApteRegistradoVO apteRegistradoVOElement = new ApteRegistradoVO();
                this.buildVOForSelects(rst, apteRegistradoVOElement);
                apteRegistradoVOFound.add(apteRegistradoVOElement);
            }
            logger.debug("[OracleApteRegistradoDAO.findconsultarRegistroByIdSoiClaseApteTipoNumDoc(ApteRegistradoVO)]["
                    + OracleApteRegistradoDAO.SQL_SEL_CONSULTARREGISTROBYIDSOICLASEAPTETIPONUMDOC + "][" + apteRegistradoVO + "]");
            return apteRegistradoVOFound;
        } catch (final SQLException se) {
            logger.error("[ERROR][OracleApteRegistradoDAO.findconsultarRegistroByIdSoiClaseApteTipoNumDoc(ApteRegistradoVO)]["
                    + OracleApteRegistradoDAO.SQL_SEL_CONSULTARREGISTROBYIDSOICLASEAPTETIPONUMDOC + "][" + apteRegistradoVO + "]",
                    se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                try {
                    rst.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (final SQLException se) {
                    OracleApteRegistradoDAO.logger.warn(se);
                }
            }
        }
    }

    /**
     * M?todo que establece los par?metros a la sentencia de select por otros campos.
     * 
     * @param ps
     *            Prepared statement
     * @param apteRegistradoVO
     *            Objeto de valor
     * @throws SQLException
     *             En caso de error
     */
    private void bindSelectStatementconsultarRegistroByIdSoiClaseApteTipoNumDoc(final PreparedStatement ps,
            final ApteRegistradoVO apteRegistradoVO) throws SQLException {
        // The three numeric filters go through setIntAtName, so a null in any of them throws
        // NullPointerException on unboxing.
        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setIntAtName("PVigente", apteRegistradoVO.getVigente());
        stm.setIntAtName("PIdSoiClaseAportante", apteRegistradoVO.getIdSoiClaseAportante());
        stm.setIntAtName("PIdSoiTpIdentificacion", apteRegistradoVO.getIdSoiTpIdentificacion());
        // The number is bound exactly as given, without toUpperCase. Stored numbers went through
        // the upper-casing write binders, so the caller must pass the number in that form for the
        // equality to match; for example, "ab12" would not match a stored "AB12".
        stm.setStringAtName("PNumeroIdentificacion", apteRegistradoVO.getNumeroIdentificacion());
    }

}
