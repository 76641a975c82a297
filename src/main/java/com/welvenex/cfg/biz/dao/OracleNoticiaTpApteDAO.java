/*
 * Stores and reads the rows of SOI_NOTICIA_TP_APTE, which link a SOI_NOTICIA row to a
 * SOI_TP_APORTANTE row, over a JDBC connection given at construction. Each public method prepares
 * one of the SQL constants below and calls a private binder. The binder fills that statement's
 * named ":param" placeholders from a NoticiaTpApteVO. The method then runs the statement, and the
 * two finders copy each joined row into a fresh VO through buildVOForSelects. SQLExceptions are
 * logged and rethrown as SystemException. Statements and result sets are closed in finally blocks,
 * but the connection is never closed here.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.NoticiaTpApteVO;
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
 * Every binder casts to OraclePreparedStatement to bind by name, so this DAO only works with
 * statements created by the Oracle JDBC driver.
 */
public final class OracleNoticiaTpApteDAO
        extends CommonDAO {

    /**
     * Shared by all instances. After each successful call it logs at debug level the SQL text and
     * the VO's toString, and on failure it logs at error level.
     */
    private static final Logger logger = Logger.getLogger(OracleNoticiaTpApteDAO.class.getName());

    /**
     * The connection goes to CommonDAO. Each method gets its connection from getConnection and
     * closes only its own statements and result sets, so commit, rollback and closing stay with
     * the code that built this DAO.
     */
    public OracleNoticiaTpApteDAO(Connection conn) {
        super(conn);
    }

    /**
     * The primary key is never bound here: nextval on seq_soi_noticia_tp_apte fills
     * ID_SOI_NOTICIA_TP_APTE, and insertar reads it back as a generated key. The remaining eight
     * columns match the eight names bound in bindInsertStatementValues.
     */
    private static final String SQL_INS = 
            "INSERT INTO SOI_NOTICIA_TP_APTE (IP_MODIFICACION, FECHA_MODIFICACION, "
            + "USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, "
            + "ID_SOI_NOTICIA_TP_APTE, ID_SOI_TP_APORTANTE, ID_SOI_NOTICIA) "
            + "VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, "
            + ":ipCreacion, :fechaCreacion, :usuarioCreacion, seq_soi_noticia_tp_apte.nextval, "
            + ":idSoiTpAportante, :idSoiNoticia)";

    /**
     * Every non-key column is overwritten, including the creation audit columns, so the VO must
     * still carry the original creation values. A null VO field writes NULL. The row is chosen
     * only by ID_SOI_NOTICIA_TP_APTE.
     */
    private static final String SQL_UPD_BY_PK = 
            "UPDATE SOI_NOTICIA_TP_APTE "
            + "SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, "
            + "USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, "
            + "FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, "
            + "ID_SOI_TP_APORTANTE = :idSoiTpAportante, ID_SOI_NOTICIA = :idSoiNoticia "
            + "WHERE ID_SOI_NOTICIA_TP_APTE = :idSoiNoticiaTpApte";

    /**
     * The joins are written as WHERE conditions, so they act as inner joins: a link row whose
     * noticia or aportante row is missing returns nothing. Repeated column names get numeric
     * suffixes so that every alias is unique, because buildVOForSelects reads by alias. In this
     * query ipModificacion1 through usuarioCreacion1 come from SOI_NOTICIA and the audit aliases
     * ending in 2 come from SOI_TP_APORTANTE.
     */
    private static final String SQL_SEL_BY_PK = 
            "SELECT SOI_NOTICIA_TP_APTE.IP_MODIFICACION ipModificacion, SOI_NOTICIA_TP_APTE.FECHA_MODIFICACION fechaModificacion,"
            +" SOI_NOTICIA_TP_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_NOTICIA_TP_APTE.IP_CREACION ipCreacion,"
            +" SOI_NOTICIA_TP_APTE.FECHA_CREACION fechaCreacion, SOI_NOTICIA_TP_APTE.USUARIO_CREACION usuarioCreacion,"
            +" SOI_NOTICIA_TP_APTE.ID_SOI_NOTICIA_TP_APTE idSoiNoticiaTpApte, SOI_NOTICIA_TP_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante,"
            +" SOI_NOTICIA_TP_APTE.ID_SOI_NOTICIA idSoiNoticia, SOI_NOTICIA.IP_MODIFICACION ipModificacion1,"
            +" SOI_NOTICIA.FECHA_MODIFICACION fechaModificacion1, SOI_NOTICIA.USUARIO_MODIFICACION usuarioModificacion1,"
            +" SOI_NOTICIA.IP_CREACION ipCreacion1, SOI_NOTICIA.FECHA_CREACION fechaCreacion1, SOI_NOTICIA.USUARIO_CREACION usuarioCreacion1,"
            +" SOI_NOTICIA.NOMBRE_ARCHIVO nombreArchivo, SOI_NOTICIA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_NOTICIA.VIGENTE vigente,"
            +" SOI_NOTICIA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_NOTICIA.ORDEN_APARICION ordenAparicion,"
            +" SOI_NOTICIA.TIPO_NOTICIA tipoNoticia, SOI_NOTICIA.TEXTO_LINK textoLink, SOI_NOTICIA.DETALLE detalle, SOI_NOTICIA.RESUMEN resumen,"
            +" SOI_NOTICIA.TITULO titulo, SOI_NOTICIA.ID_SOI_NOTICIA idSoiNoticia1, SOI_TP_APORTANTE.IP_MODIFICACION ipModificacion2,"
            +" SOI_TP_APORTANTE.FECHA_MODIFICACION fechaModificacion2, SOI_TP_APORTANTE.USUARIO_MODIFICACION usuarioModificacion2,"
            +" SOI_TP_APORTANTE.IP_CREACION ipCreacion2, SOI_TP_APORTANTE.FECHA_CREACION fechaCreacion2, SOI_TP_APORTANTE.USUARIO_CREACION usuarioCreacion2,"
            +" SOI_TP_APORTANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_TP_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia,"
            +" SOI_TP_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_TP_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
            +" SOI_TP_APORTANTE.APLICA_INDEPENDIENTE aplicaIndependiente, SOI_TP_APORTANTE.APLICA_EMPRESA aplicaEmpresa,"
            +" SOI_TP_APORTANTE.VIGENTE vigente1, SOI_TP_APORTANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_APORTANTE.NOMBRE nombre,"
            +" SOI_TP_APORTANTE.CODIGO codigo, SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante1"
            +" FROM SOI_NOTICIA_TP_APTE, SOI_NOTICIA, SOI_TP_APORTANTE"
            +" WHERE SOI_NOTICIA_TP_APTE.ID_SOI_NOTICIA_TP_APTE = :idSoiNoticiaTpApte"
            +" AND SOI_NOTICIA_TP_APTE.ID_SOI_TP_APORTANTE = SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE"
            +" AND SOI_NOTICIA_TP_APTE.ID_SOI_NOTICIA = SOI_NOTICIA.ID_SOI_NOTICIA"
            +" ";

    /**
     * Deletes every link row of one noticia, matched on ID_SOI_NOTICIA through :PIdSoiNoticia.
     * When no row matches, nothing is deleted and no error is raised.
     */
    private static final String SQL_DEL_BY_FK = 
            "DELETE FROM SOI_NOTICIA_TP_APTE" +
            " WHERE SOI_NOTICIA_TP_APTE.ID_SOI_NOTICIA = :PIdSoiNoticia"+
            " ";

    /**
     * Uses the same three-table join and alias names as SQL_SEL_BY_PK, so buildVOForSelects can
     * map both queries, but it filters by noticia and can return many rows. Here most audit
     * aliases ending in 1 come from SOI_TP_APORTANTE, while fechaCreacion1 reads
     * SOI_NOTICIA_TP_APTE.FECHA_CREACION and the aliases ending in 2 come from SOI_NOTICIA. The
     * unsuffixed fechaFinVigencia, fechaInicioVigencia and vigente also come from
     * SOI_TP_APORTANTE. So the same VO field can hold another table's value depending on which
     * finder filled it.
     */
    private static final String SQL_SEL_BY_NOTICIA = 
            "SELECT SOI_NOTICIA_TP_APTE.IP_MODIFICACION  ipModificacion,"
            +" SOI_NOTICIA_TP_APTE.IP_CREACION ipCreacion,"
            +" SOI_NOTICIA_TP_APTE.FECHA_MODIFICACION fechaModificacion,"
            +"SOI_NOTICIA_TP_APTE.FECHA_CREACION fechaCreacion,"
            +" SOI_NOTICIA_TP_APTE.USUARIO_MODIFICACION usuarioModificacion,"
            +" SOI_NOTICIA_TP_APTE.USUARIO_CREACION usuarioCreacion,"
            +" SOI_NOTICIA_TP_APTE.ID_SOI_NOTICIA_TP_APTE idSoiNoticiaTpApte,"
            +" SOI_NOTICIA_TP_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante,"
            +" SOI_NOTICIA_TP_APTE.ID_SOI_NOTICIA idSoiNoticia, SOI_TP_APORTANTE.IP_MODIFICACION  ipModificacion1,"
            +" SOI_TP_APORTANTE.IP_CREACION ipCreacion1, SOI_TP_APORTANTE.FECHA_MODIFICACION fechaModificacion1,"
            +"SOI_NOTICIA_TP_APTE.FECHA_CREACION fechaCreacion1, SOI_TP_APORTANTE.USUARIO_MODIFICACION usuarioModificacion1,"
            +" SOI_TP_APORTANTE.USUARIO_CREACION usuarioCreacion1,SOI_NOTICIA.NOMBRE_ARCHIVO nombreArchivo,"
            +" SOI_TP_APORTANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_TP_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia,"
            +" SOI_TP_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
            +" SOI_TP_APORTANTE.APLICA_INDEPENDIENTE aplicaIndependiente, SOI_TP_APORTANTE.APLICA_EMPRESA aplicaEmpresa,"
            +" SOI_TP_APORTANTE.VIGENTE vigente, SOI_TP_APORTANTE.NOMBRE_MOSTRAR nombreMostrar,"
            +" SOI_TP_APORTANTE.NOMBRE nombre, SOI_TP_APORTANTE.CODIGO codigo,"
            +" SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante1, SOI_NOTICIA.IP_MODIFICACION  ipModificacion2,"
            +" SOI_NOTICIA.IP_CREACION ipCreacion2, SOI_NOTICIA.FECHA_MODIFICACION fechaModificacion2,"
            +"SOI_NOTICIA.FECHA_CREACION fechaCreacion2, SOI_NOTICIA.USUARIO_MODIFICACION usuarioModificacion2,"
            +" SOI_NOTICIA.USUARIO_CREACION usuarioCreacion2, SOI_NOTICIA.FECHA_FIN_VIGENCIA fechaFinVigencia1,"
            +" SOI_NOTICIA.VIGENTE vigente1, SOI_NOTICIA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
            +" SOI_NOTICIA.ORDEN_APARICION ordenAparicion, SOI_NOTICIA.TIPO_NOTICIA tipoNoticia,"
            +" SOI_NOTICIA.TEXTO_LINK textoLink, SOI_NOTICIA.DETALLE detalle, SOI_NOTICIA.RESUMEN resumen,"
            +" SOI_NOTICIA.TITULO titulo, SOI_NOTICIA.ID_SOI_NOTICIA idSoiNoticia1"
            +" FROM SOI_NOTICIA_TP_APTE, SOI_TP_APORTANTE, SOI_NOTICIA"
            +" WHERE SOI_NOTICIA_TP_APTE.ID_SOI_NOTICIA =  :PIdSoiNoticia"
            +" AND SOI_NOTICIA_TP_APTE.ID_SOI_TP_APORTANTE = SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE"
            +" AND SOI_NOTICIA_TP_APTE.ID_SOI_NOTICIA = SOI_NOTICIA.ID_SOI_NOTICIA"
            +" ";

    /**
     * Binds every insert parameter by its placeholder name, so the order of the calls does not
     * matter. A null VO field becomes a typed SQL NULL. Calendars are turned into
     * java.sql.Timestamp through CalendarConverter. IP and user strings are upper-cased before
     * storing, for example "admin" becomes "ADMIN", so reads return the upper-case form.
     */
    private void bindInsertStatementValues(PreparedStatement ps, NoticiaTpApteVO noticiaTpApteVO) throws SQLException {
        // setXxxAtName exists only on Oracle's statement interface. A statement from any other
        // driver fails this cast with ClassCastException.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (noticiaTpApteVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", noticiaTpApteVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion",Types.VARCHAR);
        }
        if (noticiaTpApteVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(noticiaTpApteVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion",Types.TIMESTAMP);
        }
        if (noticiaTpApteVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", noticiaTpApteVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion",Types.VARCHAR);
        }
        if (noticiaTpApteVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", noticiaTpApteVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion",Types.VARCHAR);
        }
        if (noticiaTpApteVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(noticiaTpApteVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion",Types.TIMESTAMP);
        }
        if (noticiaTpApteVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", noticiaTpApteVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion",Types.VARCHAR);
        }
        // The aportante id is bound as an int and the noticia id as a long. This mirrors
        // buildVOForSelects, which reads them with getInt and getLong.
        if (noticiaTpApteVO.getIdSoiTpAportante() != null) {
            stm.setIntAtName("idSoiTpAportante", noticiaTpApteVO.getIdSoiTpAportante());
        } else {
            stm.setNullAtName("idSoiTpAportante",Types.NUMERIC);
        }
        if (noticiaTpApteVO.getIdSoiNoticia() != null) {
            stm.setLongAtName("idSoiNoticia", noticiaTpApteVO.getIdSoiNoticia());
        } else {
            stm.setNullAtName("idSoiNoticia",Types.NUMERIC);
        }
    }

    /**
     * Binds the same named values as the insert binder, plus the primary key for the WHERE clause,
     * using the same null and upper-case rules.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, NoticiaTpApteVO noticiaTpApteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (noticiaTpApteVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", noticiaTpApteVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion",Types.VARCHAR);
        }
        if (noticiaTpApteVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(noticiaTpApteVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion",Types.TIMESTAMP);
        }
        if (noticiaTpApteVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", noticiaTpApteVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion",Types.VARCHAR);
        }
        if (noticiaTpApteVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", noticiaTpApteVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion",Types.VARCHAR);
        }
        if (noticiaTpApteVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(noticiaTpApteVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion",Types.TIMESTAMP);
        }
        if (noticiaTpApteVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", noticiaTpApteVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion",Types.VARCHAR);
        }
        // If the key is null, NULL is bound. "= NULL" is never true in SQL, so the update matches
        // no row and changes nothing, with no error.
        if (noticiaTpApteVO.getIdSoiNoticiaTpApte() != null) {
            stm.setLongAtName("idSoiNoticiaTpApte", noticiaTpApteVO.getIdSoiNoticiaTpApte());
        } else {
            stm.setNullAtName("idSoiNoticiaTpApte",Types.NUMERIC);
        }
        if (noticiaTpApteVO.getIdSoiTpAportante() != null) {
            stm.setIntAtName("idSoiTpAportante", noticiaTpApteVO.getIdSoiTpAportante());
        } else {
            stm.setNullAtName("idSoiTpAportante",Types.NUMERIC);
        }
        if (noticiaTpApteVO.getIdSoiNoticia() != null) {
            stm.setLongAtName("idSoiNoticia", noticiaTpApteVO.getIdSoiNoticia());
        } else {
            stm.setNullAtName("idSoiNoticia",Types.NUMERIC);
        }
    }

    /**
     * Binds only the primary key. The getter's value is passed to setLongAtName as a primitive
     * long, so the VO must have its key set before findByPk is called.
     */
    private void bindSelectStatementValues(PreparedStatement ps, NoticiaTpApteVO noticiaTpApteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setLongAtName("idSoiNoticiaTpApte", noticiaTpApteVO.getIdSoiNoticiaTpApte());
    }

    /**
     * Reads every column by alias, so both select constants must keep these exact alias names or
     * getString/getTimestamp throws SQLException. String and timestamp values are copied only when
     * not NULL, so a NULL column leaves the VO field at its default. Numeric columns go through
     * getInt/getLong, which JDBC returns as 0 for SQL NULL.
     */
    private void buildVOForSelects(ResultSet rst, NoticiaTpApteVO noticiaTpApteVO) throws SQLException {
        if (rst.getString("ipModificacion") != null) {
            noticiaTpApteVO.setIpModificacion(rst.getString("ipModificacion"));
        }
        if (rst.getTimestamp("fechaModificacion") != null) {
            noticiaTpApteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
        if (rst.getString("usuarioModificacion") != null) {
            noticiaTpApteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }
        if (rst.getString("ipCreacion") != null) {
            noticiaTpApteVO.setIpCreacion(rst.getString("ipCreacion"));
        }
        if (rst.getTimestamp("fechaCreacion") != null) {
            noticiaTpApteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
        if (rst.getString("usuarioCreacion") != null) {
            noticiaTpApteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }
        // The three link-table ids are read without a null check, so a NULL column here would show
        // up as 0.
        noticiaTpApteVO.setIdSoiNoticiaTpApte(rst.getLong("idSoiNoticiaTpApte"));
        
        noticiaTpApteVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
        
        noticiaTpApteVO.setIdSoiNoticia(rst.getLong("idSoiNoticia"));
        
        if (rst.getString("ipModificacion1") != null) {
            noticiaTpApteVO.setIpModificacion1(rst.getString("ipModificacion1"));
        }
        if (rst.getTimestamp("fechaModificacion1") != null) {
            noticiaTpApteVO.setFechaModificacion1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion1")));
        }
        if (rst.getString("usuarioModificacion1") != null) {
            noticiaTpApteVO.setUsuarioModificacion1(rst.getString("usuarioModificacion1"));
        }
        if (rst.getString("ipCreacion1") != null) {
            noticiaTpApteVO.setIpCreacion1(rst.getString("ipCreacion1"));
        }
        if (rst.getTimestamp("fechaCreacion1") != null) {
            noticiaTpApteVO.setFechaCreacion1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion1")));
        }
        if (rst.getString("usuarioCreacion1") != null) {
            noticiaTpApteVO.setUsuarioCreacion1(rst.getString("usuarioCreacion1"));
        }
        if (rst.getString("nombreArchivo") != null) {
            noticiaTpApteVO.setNombreArchivo(rst.getString("nombreArchivo"));
        }
        if (rst.getTimestamp("fechaFinVigencia") != null) {
            noticiaTpApteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }
        
        // A NULL vigente flag shows up as 0 because getInt returns 0 for SQL NULL. The same holds
        // for ordenAparicion and tipoNoticia below.
        noticiaTpApteVO.setVigente(rst.getInt("vigente"));
        
        if (rst.getTimestamp("fechaInicioVigencia") != null) {
            noticiaTpApteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }
        
        noticiaTpApteVO.setOrdenAparicion(rst.getLong("ordenAparicion"));
        
        noticiaTpApteVO.setTipoNoticia(rst.getInt("tipoNoticia"));
        
        if (rst.getString("textoLink") != null) {
            noticiaTpApteVO.setTextoLink(rst.getString("textoLink"));
        }
        if (rst.getString("detalle") != null) {
            noticiaTpApteVO.setDetalle(rst.getString("detalle"));
        }
        if (rst.getString("resumen") != null) {
            noticiaTpApteVO.setResumen(rst.getString("resumen"));
        }
        if (rst.getString("titulo") != null) {
            noticiaTpApteVO.setTitulo(rst.getString("titulo"));
        }
        // This id is read as a primitive long, so NULL would become 0.
        noticiaTpApteVO.setIdSoiNoticia1(rst.getLong("idSoiNoticia1"));
        if (rst.getString("ipModificacion2") != null) {
            noticiaTpApteVO.setIpModificacion2(rst.getString("ipModificacion2"));
        }
        if (rst.getTimestamp("fechaModificacion2") != null) {
            noticiaTpApteVO.setFechaModificacion2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion2")));
        }
        if (rst.getString("usuarioModificacion2") != null) {
            noticiaTpApteVO.setUsuarioModificacion2(rst.getString("usuarioModificacion2"));
        }
        if (rst.getString("ipCreacion2") != null) {
            noticiaTpApteVO.setIpCreacion2(rst.getString("ipCreacion2"));
        }
        if (rst.getTimestamp("fechaCreacion2") != null) {
            noticiaTpApteVO.setFechaCreacion2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion2")));
        }
        if (rst.getString("usuarioCreacion2") != null) {
            noticiaTpApteVO.setUsuarioCreacion2(rst.getString("usuarioCreacion2"));
        }
        
        // The aportante's integer flags (necesitaRegistroPrevio, aplicaIndependiente,
        // aplicaEmpresa, vigente1) also map SQL NULL to 0.
        noticiaTpApteVO.setNecesitaRegistroPrevio(rst.getInt("necesitaRegistroPrevio"));
        
        if (rst.getString("causaFinVigencia") != null) {
            noticiaTpApteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }
        if (rst.getTimestamp("fechaFinVigencia1") != null) {
            noticiaTpApteVO.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
        }
        if (rst.getTimestamp("fechaInicioVigencia1") != null) {
            noticiaTpApteVO.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
        }
        
        noticiaTpApteVO.setAplicaIndependiente(rst.getInt("aplicaIndependiente"));
        
        noticiaTpApteVO.setAplicaEmpresa(rst.getInt("aplicaEmpresa"));
        
        noticiaTpApteVO.setVigente1(rst.getInt("vigente1"));
        
        if (rst.getString("nombreMostrar") != null) {
            noticiaTpApteVO.setNombreMostrar(rst.getString("nombreMostrar"));
        }
        if (rst.getString("nombre") != null) {
            noticiaTpApteVO.setNombre(rst.getString("nombre"));
        }
        if (rst.getString("codigo") != null) {
            noticiaTpApteVO.setCodigo(rst.getString("codigo"));
        }
        noticiaTpApteVO.setIdSoiTpAportante1(rst.getInt("idSoiTpAportante1"));
        
    }

    /**
     * Inserts one link row and writes the key made by the sequence into the same VO, which it then
     * returns. The caller's object is changed, not copied.
     */
    public NoticiaTpApteVO insertar(NoticiaTpApteVO noticiaTpApteVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;

        String SQL = SQL_INS;

        try {
            Connection conn = this.getConnection();

            // Naming ID_SOI_NOTICIA_TP_APTE asks the driver to return that column as a generated
            // key. Without it, getGeneratedKeys would not give the value made by nextval.
            ps = conn.prepareStatement(SQL, new String[] {"ID_SOI_NOTICIA_TP_APTE"});

            bindInsertStatementValues(ps, noticiaTpApteVO);

            ps.executeUpdate();

            // Column 1 of the generated-keys row is the new primary key. If no row comes back, the
            // VO keeps whatever id it had before.
            rst = ps.getGeneratedKeys(); 
            if (rst.next())
            {
                noticiaTpApteVO.setIdSoiNoticiaTpApte(rst.getLong(1));

            }

            // Logged after the id is assigned, so the debug line shows the VO with its new key.
            logger.debug("[OracleNoticiaTpApteDAO.insertar(NoticiaTpApteVO)][" + SQL + "]["+noticiaTpApteVO+"]"); 
        } catch (SQLException se) {
            logger.error("[ERROR][OracleNoticiaTpApteDAO.insertar(NoticiaTpApteVO)][" + SQL + "]["+noticiaTpApteVO+"]", se);

            // Every SQL failure becomes the same general SystemException code. The cause is kept
            // as the wrapped SQLException.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. A failure while closing is only
            // logged as a warning, so it cannot replace the SystemException already in flight or
            // the value being returned.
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

        return noticiaTpApteVO;
    }

    /**
     * Inserts every VO in the collection with one prepared statement using Oracle update batching.
     * The generated keys are never read, so the ids in these VOs are left unchanged.
     */
    public void insertar(Collection<NoticiaTpApteVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;

        String SQL = SQL_INS;

        try {
            Connection conn = this.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL, new String[] {"ID_SOI_NOTICIA_TP_APTE"});

            // The batch size equals the element count, with a floor of 1 because Oracle needs a
            // positive batch value. With 3 elements, the third executeUpdate sends all three rows
            // at once. An empty collection gives size 1, the loop never runs, and nothing is sent.
            ps.setExecuteBatch(Math.max(1, elementCollection.size()));

            for (NoticiaTpApteVO noticiaTpApteVO : elementCollection) {
                bindInsertStatementValues(ps, noticiaTpApteVO);

                // Ejecución SQL
                logger.debug("[OracleNoticiaTpApteDAO.insertar(Collection<NoticiaTpApteVO>)][" + SQL + "][" + noticiaTpApteVO + "]"); 
                // With update batching on, this call queues the row. The row reaches the database
                // only when the queue reaches the batch size or sendBatch runs.
                ps.executeUpdate();
            }

            // Sends any rows still queued. When the batch size equals the element count, the last
            // executeUpdate has already sent them, and this call has nothing left to send.
            ps.sendBatch();
        } catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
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
     * Overwrites the row named by the VO's primary key and returns the same VO unchanged. The
     * affected-row count from executeUpdate is ignored, so a key that matches no row also returns
     * normally.
     */
    public NoticiaTpApteVO updateByPK(NoticiaTpApteVO noticiaTpApteVO)throws ApplicationException {
        PreparedStatement ps = null;

        String SQL = SQL_UPD_BY_PK;

        try {
            Connection conn = this.getConnection();

            ps = conn.prepareStatement(SQL);

            bindUpdateStatementValues(ps, noticiaTpApteVO);

            ps.executeUpdate();

            logger.debug("[OracleNoticiaTpApteDAO.updateByPK(NoticiaTpApteVO)][" + SQL + "]["+noticiaTpApteVO+"]"); 
        } catch (SQLException se) {
            logger.error("[ERROR][OracleNoticiaTpApteDAO.updateByPK(NoticiaTpApteVO)][" + SQL + "]["+noticiaTpApteVO+"]", se);

            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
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

        return noticiaTpApteVO;
    }

    /**
     * Only the input VO's primary key is used. The result is a new VO filled from the joined row,
     * or null when the key matches no row or the joins drop it.
     */
    public NoticiaTpApteVO findByPk(NoticiaTpApteVO noticiaTpApteVO) throws ApplicationException {
        String SQL = SQL_SEL_BY_PK;

        PreparedStatement ps = null;
        ResultSet rst = null;
        NoticiaTpApteVO noticiaTpApteVOFound = null;

        try {
            Connection conn = this.getConnection();
            ps = conn.prepareStatement(SQL);

            bindSelectStatementValues(ps, noticiaTpApteVO);            

            rst = ps.executeQuery();

            // Only the first row is mapped, and any other rows are ignored.
            if (rst.next()) {
                noticiaTpApteVOFound = new NoticiaTpApteVO();
                buildVOForSelects(rst, noticiaTpApteVOFound);
            }
            logger.debug("[OracleNoticiaTpApteDAO.findByPk(NoticiaTpApteVO)][" + SQL + "][" + noticiaTpApteVO + "]");
        } catch (SQLException se) {
            logger.error("[ERROR][OracleNoticiaTpApteDAO.findByPk(NoticiaTpApteVO)][" + SQL + "]["+noticiaTpApteVO+"]", se);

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

        return noticiaTpApteVOFound;
    }

    /**
     * Returns a new list with one VO per link row of the noticia. The list is empty when the
     * noticia has none and is never null on a normal return. The query has no ORDER BY, so the
     * order of the rows is up to the database.
     */
    public Collection<NoticiaTpApteVO> findByNoticia(NoticiaTpApteVO noticiaTpApteVO) throws ApplicationException {
        String SQL = SQL_SEL_BY_NOTICIA;

        PreparedStatement ps = null;
        ResultSet rst = null;
        NoticiaTpApteVO noticiaTpApteVOFound = null;
        Collection<NoticiaTpApteVO> collection = null; 

        try {
            Connection conn = this.getConnection();
            ps = conn.prepareStatement(SQL);

            bindSelectStatementValuesNoticia(ps, noticiaTpApteVO);            

            rst = ps.executeQuery();

            // The list is created only after the query succeeds. On failure the method throws
            // instead of returning a partial list.
            collection = new ArrayList<NoticiaTpApteVO>();

            while (rst.next()) {
                noticiaTpApteVOFound = new NoticiaTpApteVO();
                buildVOForSelects(rst, noticiaTpApteVOFound);

                collection.add(noticiaTpApteVOFound);
            }

            logger.debug("[OracleNoticiaTpApteDAO.findByNoticia(NoticiaTpApteVO)][" + SQL + "][" + noticiaTpApteVO + "]");
        } catch (SQLException se) {
            logger.error("[ERROR][OracleNoticiaTpApteDAO.findByPk(NoticiaTpApteVO)][" + SQL_SEL_BY_PK + "]["+noticiaTpApteVO+"]", se);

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

        return collection;
    }

    /**
     * Removes every link row whose ID_SOI_NOTICIA equals the VO's noticia id. No other field of
     * the VO is read.
     */
    public NoticiaTpApteVO deleteByFk(NoticiaTpApteVO noticiaTpApteVO) throws ApplicationException {
        String SQL = SQL_DEL_BY_FK;

        PreparedStatement ps = null;
        ResultSet rst = null;
        NoticiaTpApteVO noticiaTpApteVOFound = null;

        try {
            Connection conn = this.getConnection();
            ps = conn.prepareStatement(SQL);

            // The noticia id is bound to the shared :PIdSoiNoticia name, as in the noticia finder.
            bindDeleteStatementValuesFK(ps, noticiaTpApteVO);            

            rst = ps.executeQuery();

            logger.debug("[OracleNoticiaTpApteDAO.deleteByFk(NoticiaTpApteVO)][" + SQL + "][" + noticiaTpApteVO + "]");
        } catch (SQLException se) {
            logger.error("[ERROR][OracleNoticiaTpApteDAO.deleteByFk(NoticiaTpApteVO)][" + SQL + "]["+noticiaTpApteVO+"]", se);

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

        return noticiaTpApteVOFound;
    }

    /**
     * Binds the noticia id as a primitive long, so the VO's getIdSoiNoticia must be non-null
     * before findByNoticia is called.
     */
    private void bindSelectStatementValuesNoticia(PreparedStatement ps, NoticiaTpApteVO noticiaTpApteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setLongAtName("PIdSoiNoticia", noticiaTpApteVO.getIdSoiNoticia());
    }
    
    /**
     * Binds the same :PIdSoiNoticia name as the finder binder, with the same non-null requirement
     * on getIdSoiNoticia.
     */
    private void bindDeleteStatementValuesFK(PreparedStatement ps, NoticiaTpApteVO noticiaTpApteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setLongAtName("PIdSoiNoticia", noticiaTpApteVO.getIdSoiNoticia());
    }      

}
