/*
 * Reads rows of the SOI_TP_IDENTIFICACION table through the connection that the CommonROE base
 * supplies, and turns each row into a TipoIdentificacionVO. Four query methods share the private
 * row mapper buildVOForSelects: all rows, rows linked to one CODIGO_TP_COTIZANTE value, all rows
 * grouped by that value, and one filtered page. A count method applies the same filters as the
 * paged query. Each method prepares a statement, drains the result set, and then closes the result
 * set and the statement in its finally block. An SQLException is logged and rethrown as
 * SystemException, and the connection itself is left open.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Holds no state of its own apart from the connection kept by the superclass, so each call builds
 * and closes its own statement.
 */
public class OracleTipoIdentificacionROE extends CommonROE {

    private static final Logger logger = Logger.getLogger(OracleTipoIdentificacionROE.class.getName());

    /**
     * Every SELECT in this class aliases its columns to the same labels, because buildVOForSelects
     * reads columns by those labels. A new or changed query must keep every alias, or the mapper
     * fails with an SQLException.
     */
    private static final String SQL_SELECT_ALL = "SELECT  "
            + "\tAPLICA_COTIZANTE aplicaCotizante, "
            + "\t\t\t\t\t\t\tAPLICA_RL aplicaRl, "
            + "\t\t\t\t\t\t\t\t\t\tCAUSA_FIN_VIGENCIA causaFinVigencia, "
            + "\t\t\t\t\t\tFECHA_FIN_VIGENCIA fechaFinVigencia, "
            + "\t\t\t\t        FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
            + "\t\t\t        APLICA_USUARIO_BCO aplicaUsuarioBco, "
            + "\t\t\t\t        APLICA_USUARIO_APTE aplicaUsuarioApte, "
            + "\t\t\t\t        APLICA_INDEPENDIENTE aplicaIndependiente, "
            + "\t\t\t        APLICA_EMPRESA aplicaEmpresa, "
            + "\t\t\t\t\t\t        VIGENTE vigente, "
            + "\t\t\t\t\t\t\t\t\t        NOMBRE_MOSTRAR nombreMostrar, "
            + "\t\t\t\t\t\t        NOMBRE nombre, "
            + "\t\t\t\t\t\t\t\t\t\t        CODIGO codigo, "
            + "\t\t\t\t\t\t\t\t\t\t        ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion,  "
            + "\t        APLICA_CZTE_RES_EXTERIOR aplicaCotResExterior  "
            + "\tFROM SOI_TP_IDENTIFICACION";
    /**
     * The inner join keeps only identification types that have a link row in
     * SOI_TIPO_IDENT_TP_CZTE for the bound code. A type with no link row never appears, and a code
     * with no links gives no rows. The ID column is qualified with the table name because both
     * tables have an ID_SOI_TP_IDENTIFICACION column.
     */
    private static final String SQL_SELECT_POR_TP_COTIZANTE = "SELECT  "
            + "\tAPLICA_COTIZANTE aplicaCotizante, "
            + "\t\t\t\t\t\t\tAPLICA_RL aplicaRl, "
            + "\t\t\t\t\t\t\t\t\t\tCAUSA_FIN_VIGENCIA causaFinVigencia, "
            + "\t\t\t\t\t\tFECHA_FIN_VIGENCIA fechaFinVigencia, "
            + "\t\t\t\t        FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
            + "\t\t\t        APLICA_USUARIO_BCO aplicaUsuarioBco, "
            + "\t\t\t\t        APLICA_USUARIO_APTE aplicaUsuarioApte, "
            + "\t\t\t\t        APLICA_INDEPENDIENTE aplicaIndependiente, "
            + "\t\t\t        APLICA_EMPRESA aplicaEmpresa, "
            + "\t\t\t\t\t\t        VIGENTE vigente, "
            + "\t\t\t\t\t\t\t\t\t        NOMBRE_MOSTRAR nombreMostrar, "
            + "\t\t\t\t\t\t        NOMBRE nombre, "
            + "\t\t\t\t\t\t\t\t\t\t        CODIGO codigo, "
            + "\t\t\t\t\t\t\t\t\t\t        SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
            + "\t        APLICA_CZTE_RES_EXTERIOR aplicaCotResExterior  "
            + "\tFROM SOI_TP_IDENTIFICACION, "
            + "SOI_TIPO_IDENT_TP_CZTE "
            + "        WHERE SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION=SOI_TIPO_IDENT_TP_CZTE.ID_SOI_TP_IDENTIFICACION "
            + "              AND  SOI_TIPO_IDENT_TP_CZTE.CODIGO_TP_COTIZANTE=:codTpCotizante";
    /**
     * This is the same join as the query above but without the code filter. It also selects
     * CODIGO_TP_COTIZANTE without an alias, so that the grouping method can read it by its column
     * name. A type linked to several codes comes back once per link.
     */
    private static final String SQL_SELECT_POR_TP_COTIZANTE_ALL
            = "SELECT  "
            + "\tAPLICA_COTIZANTE aplicaCotizante, "
            + "\t\t\t\t\t\t\tAPLICA_RL aplicaRl, "
            + "\t\t\t\t\t\t\t\t\t\tCAUSA_FIN_VIGENCIA causaFinVigencia, "
            + "\t\t\t\t\t\tFECHA_FIN_VIGENCIA fechaFinVigencia, "
            + "\t\t\t\t        FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
            + "\t\t\t        APLICA_USUARIO_BCO aplicaUsuarioBco, "
            + "\t\t\t\t        APLICA_USUARIO_APTE aplicaUsuarioApte, "
            + "\t\t\t\t        APLICA_INDEPENDIENTE aplicaIndependiente, "
            + "\t\t\t        APLICA_EMPRESA aplicaEmpresa, "
            + "\t\t\t\t\t\t        VIGENTE vigente, "
            + "\t\t\t\t\t\t\t\t\t        NOMBRE_MOSTRAR nombreMostrar, "
            + "\t\t\t\t\t\t        NOMBRE nombre, "
            + "\t\t\t\t\t\t\t\t\t\t        CODIGO codigo, "
            + "\t\t\t\t\t\t\t\t\t\t\t\tSOI_TIPO_IDENT_TP_CZTE.CODIGO_TP_COTIZANTE,"
            + "\t\t\t        SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
            + "\t        APLICA_CZTE_RES_EXTERIOR aplicaCotResExterior  "
            + "\tFROM SOI_TP_IDENTIFICACION, "
            + "SOI_TIPO_IDENT_TP_CZTE "
            + "        WHERE SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION=SOI_TIPO_IDENT_TP_CZTE.ID_SOI_TP_IDENTIFICACION ";

    /**
     * The connection is passed to CommonROE, and the methods below get it again through
     * getConnection() each time they run.
     */
    public OracleTipoIdentificacionROE(Connection conn) {
        super(conn);
    }

    /**
     * Returns an empty collection, never null, when no link matches the code.
     */
    public Collection<TipoIdentificacionVO> consultarPorTipoCotizante(String codigoTpCotizante) {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Collection<TipoIdentificacionVO> result = new ArrayList<>();
        try {
            Connection conn = getConnection();
            // The cast to OraclePreparedStatement is needed because the query uses the named
            // placeholder :codTpCotizante, which only the Oracle-specific setStringAtName can
            // bind.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SELECT_POR_TP_COTIZANTE);
            ps.setStringAtName("codTpCotizante", codigoTpCotizante);
            rst = ps.executeQuery();

            while (rst.next()) {
                TipoIdentificacionVO tipoIdentificacionVOElement = buildVOForSelects(rst);
                result.add(tipoIdentificacionVOElement);
            }
            logger.debug("[OracleTipoIdentificacionROE.consultarPorTipoCotizante()][" + SQL_SELECT_POR_TP_COTIZANTE + "]");
            return result;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleTipoIdentificacionROE.consultarPorTipoCotizante()][" + SQL_SELECT_POR_TP_COTIZANTE + "]", se);
            // The SQLException is wrapped as the cause of the SystemException, so callers see an
            // unchecked error code rather than a checked SQL error.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. Close failures are only logged, so
            // they cannot hide an exception that is already propagating, nor replace a result that
            // was already returned.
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
     * Groups every linked type by its CODIGO_TP_COTIZANTE value. Each list keeps the order of the
     * rows, and the map holds keys only for codes that appear in the join.
     */
    public Map<String, Collection<TipoIdentificacionVO>> consultarPorTipoCotizante() {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Map<String, Collection<TipoIdentificacionVO>> result = new HashMap<>();
        try {
            Connection conn = getConnection();
            // There are no placeholders here, so nothing is bound. The cast is kept only to match
            // the declared variable type.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SELECT_POR_TP_COTIZANTE_ALL);
            rst = ps.executeQuery();

            while (rst.next()) {
                TipoIdentificacionVO tipoIdentificacionVOElement = buildVOForSelects(rst);
                // The value is read by its column name because the query gives it no alias. A null
                // code becomes a null key, which HashMap accepts.
                String codTpCotizante = rst.getString("CODIGO_TP_COTIZANTE");
                // The first row for a code creates its list, and later rows append to it. For
                // example, rows with codes A, B, A give A to a list of two and B to a list of one.
                if (!result.containsKey(codTpCotizante)) {
                    result.put(codTpCotizante, new ArrayList<TipoIdentificacionVO>());
                }
                result.get(codTpCotizante).add(tipoIdentificacionVOElement);
            }
            logger.debug("[OracleTipoIdentificacionROE.consultarPorTipoCotizante()][" + SQL_SELECT_POR_TP_COTIZANTE_ALL + "]");
            return result;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleTipoIdentificacionROE.consultarPorTipoCotizante()][" + SQL_SELECT_POR_TP_COTIZANTE_ALL + "]", se);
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
     * Uses a plain PreparedStatement because the query binds no parameters. It returns every row
     * in the table whatever its vigente value.
     */
    public Collection<TipoIdentificacionVO> consultarTodasTiposIdentificacion() {
        PreparedStatement ps = null;
        ResultSet rst = null;
        Collection<TipoIdentificacionVO> result = new ArrayList<>();
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SELECT_ALL);
            rst = ps.executeQuery();

            while (rst.next()) {
                TipoIdentificacionVO tipoIdentificacionVOElement = buildVOForSelects(rst);
                result.add(tipoIdentificacionVOElement);
            }
            logger.debug("[OracleTipoIdentificacionROE.consultarTodasTiposIdentificacion()][" + SQL_SELECT_ALL + "]");
            return result;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleTipoIdentificacionROE.consultarTodasTiposIdentificacion()][" + SQL_SELECT_ALL + "]", se);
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
     * Copies one row into a new VO using the shared column aliases, and does not move the cursor.
     * getInt turns SQL NULL into 0, so the flag and ID fields are always set. The string and date
     * fields are set only when the column is non-null, so a null column leaves that field at
     * whatever default the VO has.
     */
    private TipoIdentificacionVO buildVOForSelects(ResultSet rst) throws SQLException {
        TipoIdentificacionVO tipoIdentificacionVO;
        tipoIdentificacionVO = new TipoIdentificacionVO();
        tipoIdentificacionVO.setAplicaCotizante(rst.getInt("aplicaCotizante"));
        tipoIdentificacionVO.setAplicaRl(rst.getInt("aplicaRl"));
        if (rst.getString("causaFinVigencia") != null) {
            tipoIdentificacionVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }
        // Each timestamp is turned into a Calendar only when present, so CalendarConverter is
        // never given a null.
        if (rst.getTimestamp("fechaFinVigencia") != null) {
            tipoIdentificacionVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }
        if (rst.getTimestamp("fechaInicioVigencia") != null) {
            tipoIdentificacionVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }
        tipoIdentificacionVO.setAplicaUsuarioBco(rst.getInt("aplicaUsuarioBco"));
        tipoIdentificacionVO.setAplicaUsuarioApte(rst.getInt("aplicaUsuarioApte"));
        tipoIdentificacionVO.setAplicaIndependiente(rst.getInt("aplicaIndependiente"));
        tipoIdentificacionVO.setAplicaEmpresa(rst.getInt("aplicaEmpresa"));
        tipoIdentificacionVO.setVigente(rst.getInt("vigente"));
        if (rst.getString("nombreMostrar") != null) {
            tipoIdentificacionVO.setNombreMostrar(rst.getString("nombreMostrar"));
        }
        if (rst.getString("nombre") != null) {
            tipoIdentificacionVO.setNombre(rst.getString("nombre"));
        }
        if (rst.getString("codigo") != null) {
            tipoIdentificacionVO.setCodigo(rst.getString("codigo"));
        }
        tipoIdentificacionVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
        tipoIdentificacionVO.setAplicaCzteResExterior(rst.getInt("aplicaCotResExterior"));
        return tipoIdentificacionVO;
    }

    /**
     * Returns one page of cantRegs rows from the rows whose vigente is 1 or 0, filtered by an
     * optional exact code and an optional name fragment. The tipoIdentificacionVO argument must
     * not be null, since its getters are called before the try block can catch anything.
     */
    public Collection<TipoIdentificacionVO> consultarTodasTiposIdentificacion(TipoIdentificacionVO tipoIdentificacionVO, int numPagina, int cantRegs) {

        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Collection<TipoIdentificacionVO> result = new ArrayList<>();
        StringBuilder sqlPaginado = new StringBuilder();
        // rango de filas (regInicial, regFinal] de la página solicitada
        int regFinal = numPagina * cantRegs;
        // For example, numPagina=3 and cantRegs=10 give regFinal=30 and regInicial=20, so rows 21
        // to 30 are returned. numPagina=1 gives a regInicial of 0.
        int regInicial = cantRegs * (numPagina - 1);
        boolean existeFiltroCodigo = false;
        boolean existeFiltroNombre = false;
        try {

            // The query is nested in three levels. The inner select applies the filters, the
            // middle one numbers the rows with rownum and cuts at :recFinal, and the outer one
            // drops rows numbered at or below :recInicial. The cut happens in two steps because a
            // plain rownum > n condition on a single level matches no rows.
            sqlPaginado.append(" SELECT ")
                    .append("\taplicaCotizante, ")
                    .append("\taplicaRl, ")
                    .append("\tcausaFinVigencia,")
                    .append("\tfechaFinVigencia, ")
                    .append("\tfechaInicioVigencia,")
                    .append("\taplicaUsuarioBco,")
                    .append("\taplicaUsuarioApte,")
                    .append("   aplicaIndependiente,")
                    .append("   aplicaEmpresa, ")
                    .append("   vigente,")
                    .append("   nombreMostrar,")
                    .append("  \tnombre, ")
                    .append("   codigo,")
                    .append("   idSoiTpIdentificacion, ")
                    .append(" \taplicaCotResExterior")

                    .append(" FROM (select rownum rn,")
                    .append("\taplicaCotizante, ")
                    .append("\taplicaRl, ")
                    .append("\tcausaFinVigencia,")
                    .append("\tfechaFinVigencia, ")
                    .append("\tfechaInicioVigencia,")
                    .append("\taplicaUsuarioBco,")
                    .append("\taplicaUsuarioApte,")
                    .append("   aplicaIndependiente,")
                    .append("   aplicaEmpresa, ")
                    .append("   vigente,")
                    .append("   nombreMostrar,")
                    .append("  \tnombre, ")
                    .append("   codigo,")
                    .append("   idSoiTpIdentificacion, ")
                    .append(" \taplicaCotResExterior")
                    .append(" FROM (")

                    .append("SELECT  "
                            + "\tAPLICA_COTIZANTE aplicaCotizante, "
                            + "\t\t\t\t\t\t\tAPLICA_RL aplicaRl, "
                            + "\t\t\t\t\t\t\t\t\t\tCAUSA_FIN_VIGENCIA causaFinVigencia, "
                            + "\t\t\t\t\t\tFECHA_FIN_VIGENCIA fechaFinVigencia, "
                            + "\t\t\t\t        FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
                            + "\t\t\t        APLICA_USUARIO_BCO aplicaUsuarioBco, "
                            + "\t\t\t\t        APLICA_USUARIO_APTE aplicaUsuarioApte, "
                            + "\t\t\t\t        APLICA_INDEPENDIENTE aplicaIndependiente, "
                            + "\t\t\t        APLICA_EMPRESA aplicaEmpresa, "
                            + "\t\t\t\t\t\t        VIGENTE vigente, "
                            + "\t\t\t\t\t\t\t\t\t        NOMBRE_MOSTRAR nombreMostrar, "
                            + "\t\t\t\t\t\t        NOMBRE nombre, "
                            + "\t\t\t\t\t\t\t\t\t\t        CODIGO codigo, "
                            + "\t\t\t\t\t\t\t\t\t\t        ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion,  "
                            + "\t        APLICA_CZTE_RES_EXTERIOR aplicaCotResExterior  "
                            + "\tFROM SOI_TP_IDENTIFICACION")
                    .append(" WHERE vigente in (1, 0) ");
            // A code that is blank after trimming means no code filter. The flag records whether
            // the :Pcodigo placeholder was added, so it is bound only when it exists in the SQL.
            if (tipoIdentificacionVO.getCodigo() != null && !tipoIdentificacionVO.getCodigo().trim().equals("")) {
                sqlPaginado.append(" and codigo=:Pcodigo ");
                existeFiltroCodigo = true;
            }
            // Likewise, a blank name adds no name filter and leaves :Pnombre out of the statement.
            if (tipoIdentificacionVO.getNombre() != null && !tipoIdentificacionVO.getNombre().trim().equals("")) {
                sqlPaginado.append(" and nombre like :Pnombre ");
                existeFiltroNombre = true;
            }
            sqlPaginado.append(") b");
            // These closing parentheses match the two FROM ( openings above, and the alias b names
            // the innermost subquery.
            sqlPaginado.append("\tWHERE rownum <= :recFinal)").append(" where rn > :recInicial");

            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
            if (existeFiltroCodigo) {
                ps.setStringAtName("Pcodigo", tipoIdentificacionVO.getCodigo());
            }

            if (existeFiltroNombre) {
                // The name is wrapped in % so the LIKE matches any name that contains it. For
                // example, "CED" is bound as "%CED%".
                ps.setStringAtName("Pnombre", "%" + tipoIdentificacionVO.getNombre() + "%");
            }
            // The page bounds are always bound, because the recInicial and recFinal placeholders
            // are always part of the SQL.
            ps.setIntAtName("recInicial", regInicial);
            ps.setIntAtName("recFinal", regFinal);

            rst = ps.executeQuery();

            while (rst.next()) {
                TipoIdentificacionVO tipoIdentificacionVOElement = buildVOForSelects(rst);
                result.add(tipoIdentificacionVOElement);
            }
            logger.debug("[OracleTipoIdentificacionROE.consultarTodasTiposIdentificacion()][" + SQL_SELECT_ALL + "]");
            return result;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleTipoIdentificacionROE.consultarTodasTiposIdentificacion()][" + SQL_SELECT_ALL + "]", se);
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
     * Counts the rows matched by the same vigente, code and name filters as the paged query, so a
     * caller can work out how many pages there are. The argument must not be null.
     */
    public Integer contarTipoIdentificacionXCodigoNombre(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException {

        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        boolean existeFiltroCodigo = false;
        boolean existeFiltroNombre = false;

        // count(0) always returns exactly one row, which is aliased as cantidad.
        StringBuilder sql = new StringBuilder().append("select count (0) cantidad from SOI_TP_IDENTIFICACION where vigente in (1,0) ");

        try {
            // The same blank checks and placeholder flags as in the paged query keep the two
            // methods' WHERE clauses in step. If one method's filters change, the other's must
            // change too, or the page count will not match the pages.
            if (tipoIdentificacionVO.getCodigo() != null && !tipoIdentificacionVO.getCodigo().trim().equals("")) {
                sql.append(" and codigo=:Pcodigo ");
                existeFiltroCodigo = true;
            }
            if (tipoIdentificacionVO.getNombre() != null && !tipoIdentificacionVO.getNombre().trim().equals("")) {
                sql.append(" and  nombre like :Pnombre ");
                existeFiltroNombre = true;
            }

            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());

            if (existeFiltroCodigo) {
                ps.setStringAtName("Pcodigo", tipoIdentificacionVO.getCodigo());
            }
            if (existeFiltroNombre) {
                ps.setStringAtName("Pnombre", "%" + tipoIdentificacionVO.getNombre() + "%");
            }
            rst = ps.executeQuery();
            int cantidadRegs = 0;
            // The loop keeps the last value read. With the single row that count returns, this is
            // simply the count, and cantidadRegs stays 0 only if no row comes back.
            while (rst.next()) {
                cantidadRegs = rst.getInt("cantidad");

            }
            logger.debug("[OracleObligatoriedadROE.contarTipoIdentificacionXCodigoNombre][" + sql);
            // The int result is autoboxed into the declared Integer.
            return cantidadRegs;
        } catch (SQLException se) {
            logger.debug("\u00cbrror}[OracleObligatoriedadROE.contarTipoIdentificacionXCodigoNombre][" + sql);
            // As in the other methods, the SQLException becomes the cause of a SystemException.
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

}
