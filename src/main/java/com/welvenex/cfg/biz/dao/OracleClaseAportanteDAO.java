/*
 * Reads and writes rows of the SOI_CLASE_APORTANTE table through Oracle JDBC statements that bind
 * parameters by name. Each public method prepares one of the three SQL constants on the connection
 * from getConnection and hands the statement to a private bind helper, which copies the VO's
 * fields into the named placeholders. The method then runs the statement and closes what it opened
 * in a finally block, without closing or committing the connection. Inserts take the primary key
 * from SEQ_SOI_CLASE_APORTANTE, while updates and lookups match on ID_SOI_CLASE_APORTANTE, and a
 * row read back is mapped into a fresh VO by buildVOForSelects. Each SQLException raised while
 * running a statement is wrapped in a SystemException carrying GENERAL_SYSTEM_EXCEPTION.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.ClaseAportanteVO;
import com.raltetix.common.converters.CalendarConverter;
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
 *
 * DAO para tabla SOI_CLASE_APORTANTE.
 */
public final class OracleClaseAportanteDAO
    extends CommonDAO
{
	/**
	 * Logger
	 */
    private static final Logger logger = Logger.getLogger(OracleClaseAportanteDAO.class.getName());

    /**
     * Insert Statement.
     */
    private static final String SQL_INS = "INSERT INTO SOI_CLASE_APORTANTE " +
                "(IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, MAXIMO_COTIZANTES, " +
                "MINIMO_COTIZANTES, NECESITA_REGISTRO_PREVIO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, " +
                "NOMBRE, CODIGO, ID_SOI_CLASE_APORTANTE) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, " +
                ":usuarioCreacion, :maximoCotizantes, :minimoCotizantes, :necesitaRegistroPrevio, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, " +
                ":vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_CLASE_APORTANTE.NEXTVAL)";

    /**
     * Update by PK Statement.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_CLASE_APORTANTE SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, " +
                "USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, " +
                "MAXIMO_COTIZANTES = :maximoCotizantes, MINIMO_COTIZANTES = :minimoCotizantes, NECESITA_REGISTRO_PREVIO = :necesitaRegistroPrevio, " +
                "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, " +
                "VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo " +
                "WHERE ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante";

    /**
     * Select by PK Statement.
     */
    private static final String SQL_SEL_BY_PK =   "SELECT SOI_CLASE_APORTANTE.IP_MODIFICACION ipModificacion, " +
                "SOI_CLASE_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_CLASE_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, " +
                "SOI_CLASE_APORTANTE.IP_CREACION ipCreacion, SOI_CLASE_APORTANTE.FECHA_CREACION fechaCreacion, " +
                "SOI_CLASE_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_CLASE_APORTANTE.MAXIMO_COTIZANTES maximoCotizantes, " +
                "SOI_CLASE_APORTANTE.MINIMO_COTIZANTES minimoCotizantes, SOI_CLASE_APORTANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, " +
                "SOI_CLASE_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_CLASE_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
                "SOI_CLASE_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_CLASE_APORTANTE.VIGENTE vigente, " +
                "SOI_CLASE_APORTANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_CLASE_APORTANTE.NOMBRE nombre, " +
                "SOI_CLASE_APORTANTE.CODIGO codigo, SOI_CLASE_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante " +
                "FROM SOI_CLASE_APORTANTE " +
                "WHERE SOI_CLASE_APORTANTE.ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante ";

    /**
     * Constructor.
     */
    public OracleClaseAportanteDAO(Connection conn)
    {
        // Hands the connection to CommonDAO; the public methods below obtain theirs through
        // getConnection and never close or commit it, so closing and committing are left to code
        // outside this class.
        super(conn);
    }

    /**
     * Bind Insert Statement Values.
     */
    private void bindInsertStatementValues(PreparedStatement ps, ClaseAportanteVO claseAportanteVO) throws SQLException
    {
        // The cast is what makes the setXxxAtName calls available, so the statement must be the
        // Oracle driver's own class; a statement of another type fails here with
        // ClassCastException. Binding is by placeholder name, so the order of the calls below need
        // not follow the column order in SQL_INS.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        // Each of the 16 placeholders in SQL_INS gets exactly one binding, either a present value
        // or an explicitly typed NULL, so none is left unbound. Strings are upper-cased before
        // storage, so a nombre of 'Independiente' is written as 'INDEPENDIENTE' and is read back
        // that way.
        if(claseAportanteVO.getIpModificacion() != null)
        {
            stm.setStringAtName("ipModificacion", claseAportanteVO.getIpModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getFechaModificacion() != null)
        {
            // Dates travel as Calendar in the VO and as java.sql.Timestamp in the statement,
            // converted by CalendarConverter.
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(claseAportanteVO.getFechaModificacion()));
        }
        else
        {
            stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
        }

        if(claseAportanteVO.getUsuarioModificacion() != null)
        {
            stm.setStringAtName("usuarioModificacion", claseAportanteVO.getUsuarioModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getIpCreacion() != null)
        {
            stm.setStringAtName("ipCreacion", claseAportanteVO.getIpCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("ipCreacion", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getFechaCreacion() != null)
        {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(claseAportanteVO.getFechaCreacion()));
        }
        else
        {
            stm.setNullAtName("fechaCreacion", OracleTypes.TIMESTAMP);
        }

        if(claseAportanteVO.getUsuarioCreacion() != null)
        {
            stm.setStringAtName("usuarioCreacion", claseAportanteVO.getUsuarioCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("usuarioCreacion", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getMaximoCotizantes() != null)
        {
            // The boxed value is unboxed for setLongAtName only after the null check, which keeps
            // an absent count from throwing NullPointerException; it becomes a NUMBER NULL
            // instead.
            stm.setLongAtName("maximoCotizantes", claseAportanteVO.getMaximoCotizantes());
        }
        else
        {
            stm.setNullAtName("maximoCotizantes", OracleTypes.NUMBER);
        }

        if(claseAportanteVO.getMinimoCotizantes() != null)
        {
            stm.setLongAtName("minimoCotizantes", claseAportanteVO.getMinimoCotizantes());
        }
        else
        {
            stm.setNullAtName("minimoCotizantes", OracleTypes.NUMBER);
        }

        if(claseAportanteVO.getNecesitaRegistroPrevio() != null)
        {
            // necesitaRegistroPrevio and vigente go into NUMBER columns as ints, and whatever
            // value the VO holds is written with no range check here.
            stm.setIntAtName("necesitaRegistroPrevio", claseAportanteVO.getNecesitaRegistroPrevio());
        }
        else
        {
            stm.setNullAtName("necesitaRegistroPrevio", OracleTypes.NUMBER);
        }

        if(claseAportanteVO.getCausaFinVigencia() != null)
        {
            stm.setStringAtName("causaFinVigencia", claseAportanteVO.getCausaFinVigencia().toUpperCase());
        }
        else
        {
            stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getFechaFinVigencia() != null)
        {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(claseAportanteVO.getFechaFinVigencia()));
        }
        else
        {
            stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
        }

        if(claseAportanteVO.getFechaInicioVigencia() != null)
        {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(claseAportanteVO.getFechaInicioVigencia()));
        }
        else
        {
            stm.setNullAtName("fechaInicioVigencia", OracleTypes.TIMESTAMP);
        }

        if(claseAportanteVO.getVigente() != null)
        {
            stm.setIntAtName("vigente", claseAportanteVO.getVigente());
        }
        else
        {
            stm.setNullAtName("vigente", OracleTypes.NUMBER);
        }

        if(claseAportanteVO.getNombreMostrar() != null)
        {
            stm.setStringAtName("nombreMostrar", claseAportanteVO.getNombreMostrar().toUpperCase());
        }
        else
        {
            stm.setNullAtName("nombreMostrar", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getNombre() != null)
        {
            stm.setStringAtName("nombre", claseAportanteVO.getNombre().toUpperCase());
        }
        else
        {
            stm.setNullAtName("nombre", OracleTypes.VARCHAR);
        }

        // The key is not bound at all: SQL_INS fills ID_SOI_CLASE_APORTANTE from
        // SEQ_SOI_CLASE_APORTANTE.NEXTVAL, so any id already set on the VO is ignored on insert.
        if(claseAportanteVO.getCodigo() != null)
        {
            stm.setStringAtName("codigo", claseAportanteVO.getCodigo().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codigo", OracleTypes.VARCHAR);
        }
    }

    /**
     * Bind Update Statement Values.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, ClaseAportanteVO claseAportanteVO) throws SQLException
    {
        // Binds the same 16 values as bindInsertStatementValues, with identical upper-casing and
        // NULL handling, plus the key used in the WHERE clause; keeping the two helpers in step
        // keeps inserted and updated rows in the same form.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if(claseAportanteVO.getIpModificacion() != null)
        {
            stm.setStringAtName("ipModificacion", claseAportanteVO.getIpModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getFechaModificacion() != null)
        {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(claseAportanteVO.getFechaModificacion()));
        }
        else
        {
            stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
        }

        if(claseAportanteVO.getUsuarioModificacion() != null)
        {
            stm.setStringAtName("usuarioModificacion", claseAportanteVO.getUsuarioModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
        }

        // The creation audit fields are rebound as well, because SQL_UPD_BY_PK sets every column.
        // A VO whose ipCreacion, fechaCreacion or usuarioCreacion is null overwrites the stored
        // values with NULL, so the VO passed in needs them loaded.
        if(claseAportanteVO.getIpCreacion() != null)
        {
            stm.setStringAtName("ipCreacion", claseAportanteVO.getIpCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("ipCreacion", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getFechaCreacion() != null)
        {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(claseAportanteVO.getFechaCreacion()));
        }
        else
        {
            stm.setNullAtName("fechaCreacion", OracleTypes.TIMESTAMP);
        }

        if(claseAportanteVO.getUsuarioCreacion() != null)
        {
            stm.setStringAtName("usuarioCreacion", claseAportanteVO.getUsuarioCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("usuarioCreacion", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getMaximoCotizantes() != null)
        {
            stm.setLongAtName("maximoCotizantes", claseAportanteVO.getMaximoCotizantes());
        }
        else
        {
            stm.setNullAtName("maximoCotizantes", OracleTypes.NUMBER);
        }

        if(claseAportanteVO.getMinimoCotizantes() != null)
        {
            stm.setLongAtName("minimoCotizantes", claseAportanteVO.getMinimoCotizantes());
        }
        else
        {
            stm.setNullAtName("minimoCotizantes", OracleTypes.NUMBER);
        }

        if(claseAportanteVO.getNecesitaRegistroPrevio() != null)
        {
            stm.setIntAtName("necesitaRegistroPrevio", claseAportanteVO.getNecesitaRegistroPrevio());
        }
        else
        {
            stm.setNullAtName("necesitaRegistroPrevio", OracleTypes.NUMBER);
        }

        if(claseAportanteVO.getCausaFinVigencia() != null)
        {
            stm.setStringAtName("causaFinVigencia", claseAportanteVO.getCausaFinVigencia().toUpperCase());
        }
        else
        {
            stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getFechaFinVigencia() != null)
        {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(claseAportanteVO.getFechaFinVigencia()));
        }
        else
        {
            stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
        }

        if(claseAportanteVO.getFechaInicioVigencia() != null)
        {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(claseAportanteVO.getFechaInicioVigencia()));
        }
        else
        {
            stm.setNullAtName("fechaInicioVigencia", OracleTypes.TIMESTAMP);
        }

        if(claseAportanteVO.getVigente() != null)
        {
            stm.setIntAtName("vigente", claseAportanteVO.getVigente());
        }
        else
        {
            stm.setNullAtName("vigente", OracleTypes.NUMBER);
        }

        if(claseAportanteVO.getNombreMostrar() != null)
        {
            stm.setStringAtName("nombreMostrar", claseAportanteVO.getNombreMostrar().toUpperCase());
        }
        else
        {
            stm.setNullAtName("nombreMostrar", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getNombre() != null)
        {
            stm.setStringAtName("nombre", claseAportanteVO.getNombre().toUpperCase());
        }
        else
        {
            stm.setNullAtName("nombre", OracleTypes.VARCHAR);
        }

        if(claseAportanteVO.getCodigo() != null)
        {
            stm.setStringAtName("codigo", claseAportanteVO.getCodigo().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codigo", OracleTypes.VARCHAR);
        }

        // If the key is null the WHERE clause compares ID_SOI_CLASE_APORTANTE with NULL, which is
        // never true in SQL, so the update matches zero rows and raises no error.
        if(claseAportanteVO.getIdSoiClaseAportante() != null)
        {
            stm.setIntAtName("idSoiClaseAportante", claseAportanteVO.getIdSoiClaseAportante());
        }
        else
        {
            stm.setNullAtName("idSoiClaseAportante", OracleTypes.NUMBER);
        }
    }

    /**
     * Bind Select Statement.
     */
    private void bindSelectStatementValues(PreparedStatement ps, ClaseAportanteVO claseAportanteVO) throws SQLException
    {
        // SQL_SEL_BY_PK has only the key placeholder, so this is the only value bound.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        // There is no null check here, unlike in the update helper. A VO with a null id fails to
        // unbox with NullPointerException, which is not an SQLException, so it passes findByPk's
        // catch, although its finally still closes the statement.
        stm.setIntAtName("idSoiClaseAportante", claseAportanteVO.getIdSoiClaseAportante());
    }

    /**
     * Build VO For Selects.
     */
    private void buildVOForSelects(ResultSet rst, ClaseAportanteVO claseAportanteVO) throws SQLException
    {
        // Columns are read by the aliases given in SQL_SEL_BY_PK, and JDBC matches column labels
        // without regard to case, so the upper-case labels Oracle reports for unquoted aliases
        // still resolve. Nullable text and date columns are copied only when present, leaving the
        // VO's own value otherwise, and each such column is fetched twice: once for the check and
        // once for the value.
        if(rst.getString("ipModificacion") != null)
        {
            claseAportanteVO.setIpModificacion(rst.getString("ipModificacion"));
        }

        // Timestamps are turned back into Calendar, the type the bind helpers take, so a VO filled
        // here can be passed straight to updateByPK.
        if(rst.getTimestamp("fechaModificacion") != null)
        {
            claseAportanteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }

        if(rst.getString("usuarioModificacion") != null)
        {
            claseAportanteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }

        if(rst.getString("ipCreacion") != null)
        {
            claseAportanteVO.setIpCreacion(rst.getString("ipCreacion"));
        }

        if(rst.getTimestamp("fechaCreacion") != null)
        {
            claseAportanteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }

        if(rst.getString("usuarioCreacion") != null)
        {
            claseAportanteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }

        // Numeric columns are copied unconditionally, and getLong and getInt return 0 for SQL
        // NULL. A row with MAXIMO_COTIZANTES NULL therefore comes back as 0 rather than null,
        // while the bind helpers write a null count as NULL.
        claseAportanteVO.setMaximoCotizantes(rst.getLong("maximoCotizantes"));

        claseAportanteVO.setMinimoCotizantes(rst.getLong("minimoCotizantes"));

        claseAportanteVO.setNecesitaRegistroPrevio(rst.getInt("necesitaRegistroPrevio"));

        if(rst.getString("causaFinVigencia") != null)
        {
            claseAportanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }

        if(rst.getTimestamp("fechaFinVigencia") != null)
        {
            claseAportanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }

        if(rst.getTimestamp("fechaInicioVigencia") != null)
        {
            claseAportanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }

        // The same holds for vigente: a NULL column is read as 0.
        claseAportanteVO.setVigente(rst.getInt("vigente"));

        if(rst.getString("nombreMostrar") != null)
        {
            claseAportanteVO.setNombreMostrar(rst.getString("nombreMostrar"));
        }

        if(rst.getString("nombre") != null)
        {
            claseAportanteVO.setNombre(rst.getString("nombre"));
        }

        if(rst.getString("codigo") != null)
        {
            claseAportanteVO.setCodigo(rst.getString("codigo"));
        }

        // The key comes from the matched row, so it equals the id that was searched for.
        claseAportanteVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));        
    }
        
    /**
     * insertar.
     */
    public ClaseAportanteVO insertar(ClaseAportanteVO claseAportanteVO) throws ApplicationException
    {
        // Both are declared outside the try so the finally block can close whichever of them was
        // opened.
        PreparedStatement ps = null;
        ResultSet rst = null;

        try
        {
            Connection conn = getConnection();
            // The key column is named as a generated key, while its value comes from the sequence
            // inside SQL_INS. The returned VO is the same instance that was passed in, and the
            // generated id is read back into it.
            ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_CLASE_APORTANTE"});
            // If binding or execution fails, rst is still null, and the finally block closes only
            // the statement.
            bindInsertStatementValues(ps, claseAportanteVO);
            // The sequence value is assigned by the database during this call and reaches Java
            // only through getGeneratedKeys.
            ps.executeUpdate();
            rst = ps.getGeneratedKeys();
            // Only the first generated-key row is read, since a single-row insert yields at most
            // one; if none comes back, the VO keeps whatever id it had before.
            if(rst.next())
            {
                claseAportanteVO.setIdSoiClaseAportante(rst.getInt(1));
            }
            // The debug line is written only on success and shows the VO after the id was set.
            logger.debug("[" + OracleClaseAportanteDAO.class.getSimpleName() + ".insertar(ClaseAportanteVO)][" + SQL_INS + "][" + claseAportanteVO + "]");

            return claseAportanteVO;
        }
        catch(SQLException se)
        {
            // The failure is logged with the SQL text and the VO, then wrapped, so the caller sees
            // SystemException and never the raw SQLException.
            logger.error("[ERROR][" + OracleClaseAportanteDAO.class.getSimpleName() + ".insertar(ClaseAportanteVO)][" + SQL_INS + "][" + claseAportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            // rst holds the generated keys, so it is closed here before the statement.
            if(rst != null)
            {
                // A failure while closing is only logged, so it cannot replace the return value or
                // the exception leaving the try block.
                try
                {
                    rst.close();
                }
                catch(SQLException se)
                {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }

            if(ps != null)
            {
                try
                {
                    ps.close();
                }
                catch(SQLException se)
                {
                  logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * insertar.
     */
    public void insertar(Collection<ClaseAportanteVO> elementCollection) throws ApplicationException
    {
        OraclePreparedStatement ps = null;

        // Returns before touching the connection when the collection is empty; a null collection
        // fails on isEmpty with NullPointerException before anything is prepared.
        if(elementCollection.isEmpty())
        {
            return;
        }

        try
        {
            Connection conn = getConnection();
            // The key column is named as in the single-row insertar, but this method never reads
            // generated keys, so the VOs in the collection keep their ids unchanged after the
            // insert.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_CLASE_APORTANTE"});
            // Se asocia el batch update a n registros en el preparedStatement
            ps.setExecuteBatch(elementCollection.size());

            // With Oracle update batching, each executeUpdate queues the bound row, and the driver
            // sends the queue once the batch value is reached. Three VOs, for example, give a
            // batch value of 3: the first two calls only queue, and the third sends all three rows
            // together.
            for(ClaseAportanteVO claseAportanteVO : elementCollection)
            {
                // The same statement is rebound for every element, and each call to the helper
                // sets all 16 placeholders, so no value from the previous row carries over.
                bindInsertStatementValues(ps, claseAportanteVO);
                logger.debug("[" + OracleClaseAportanteDAO.class.getSimpleName() + ".insertar(Collection<ClaseAportanteVO>)][" + SQL_INS + "][" + claseAportanteVO + "]");
                ps.executeUpdate();
            }
 
            // Sends any rows still queued, which covers a queue shorter than the batch value;
            // after a full batch has already gone out, nothing is left to send.
            ps.sendBatch();          
        }
        catch(SQLException se)
        {
            // This catch wraps the SQLException without an error log entry, so the per-row debug
            // lines written before the failure are the only record of which VOs were sent.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            if(ps != null)
            {
                try
                {
                    ps.close();
                }
                catch(SQLException se)
                {
                  logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * updateByPK.
     */
    public ClaseAportanteVO updateByPK(ClaseAportanteVO claseAportanteVO) throws ApplicationException
    {
        PreparedStatement ps = null;

        try
        {
            Connection conn = getConnection();
            // Only SQL_UPD_BY_PK is prepared, so every column of the matched row is rewritten, not
            // just the fields that changed.
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, claseAportanteVO);
            // The affected-row count is not read, so an id that matches no row still returns
            // normally; the VO is returned as passed in and is not reloaded from the database.
            ps.executeUpdate();
            logger.debug("[" + OracleClaseAportanteDAO.class.getSimpleName() + ".updateByPK(ClaseAportanteVO)][" + SQL_UPD_BY_PK + "][" + claseAportanteVO + "]");

            return claseAportanteVO;
        }
        catch(SQLException se)
        {
            logger.error("[ERROR][" + OracleClaseAportanteDAO.class.getSimpleName() + ".updateByPK(ClaseAportanteVO)][" + SQL_UPD_BY_PK + "][" + claseAportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            if(ps != null)
            {
                try
                {
                    ps.close();
                }
                catch(SQLException se)
                {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * findByPk.
     */
    public ClaseAportanteVO findByPk(ClaseAportanteVO claseAportanteVO) throws ApplicationException
    {
        PreparedStatement ps = null;
        ResultSet rst = null;
        // This stays null unless a row matches, so an unknown id gives the caller null rather than
        // an exception.
        ClaseAportanteVO claseAportanteVOFound = null;

        try
        {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, claseAportanteVO);
            rst = ps.executeQuery();

            // Only the first row is mapped, into a new VO; the argument is used only for its id
            // and is left unchanged.
            if(rst.next())
            {
                claseAportanteVOFound = new ClaseAportanteVO();
                buildVOForSelects(rst, claseAportanteVOFound);
            }

            // The debug line logs the search VO, not the row found.
            logger.debug("[" + OracleClaseAportanteDAO.class.getSimpleName() + ".findByPk(ClaseAportanteVO)][" + SQL_SEL_BY_PK + "][" + claseAportanteVO + "]");

            return claseAportanteVOFound;
        }
        catch(SQLException se)
        {
            logger.error("[ERROR][" + OracleClaseAportanteDAO.class.getSimpleName() + ".findByPk(ClaseAportanteVO)][" + SQL_SEL_BY_PK + "][" + claseAportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            // The result set is closed before its statement, and each close has its own try so
            // that a failure on the first does not skip the second.
            if(rst != null)
            {
                try
                {
                    rst.close();
                }
                catch(SQLException se)
                {
                    logger.warn(se);
                }
            }

            if(ps != null)
            {
                try
                {
                    ps.close();
                }
                catch(SQLException se)
                {
                    logger.warn(se);
                }
            }
        }
    }

}
