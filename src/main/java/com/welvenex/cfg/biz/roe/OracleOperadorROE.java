/*
 * Reads operator rows from the SOI_OPERADOR table, and for one query the joined
 * SOI_ENTIDAD_FINANCIERA table, through Oracle JDBC and returns them as OperadorVO objects. Each
 * public method takes a constant SQL text or builds one from constant fragments, then binds Oracle
 * named parameters with the setXxxAtName calls. It runs the query and turns every row into a value
 * object through the shared buildVOForSelects mapper. Paged listings wrap their select in a rownum
 * window, and each has a count method that uses the same filters and binder so both agree. Any
 * SQLException becomes a SystemException; result sets and statements are closed in finally blocks,
 * while the connection is left open.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.OperadorVO;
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

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Accesador de datos para la entidad Operador<br>
 *
 */
public class OracleOperadorROE extends CommonROE {


	/**
	 * Full operator column list, restricted to VIGENTE values 1 or 0. The text ends inside the
	 * WHERE clause, so consultarOperadoresXNombreNit can append optional " AND ..." filters and an
	 * ORDER BY before the paging wrapper closes it.
	 */
	private static final String SQL_SEL_NIT_NOMBRE = "SELECT "
			+ "SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, "
			+ "SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, "
			+ "SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, "
			+ "SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, "
			+ "SOI_OPERADOR.IP_MODIFICACION ipModificacion, "
			+ "SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_OPERADOR.IP_CREACION ipCreacion, "
			+ "SOI_OPERADOR.FECHA_CREACION fechaCreacion, "
			+ "SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, "
			+ "SOI_OPERADOR.NOMBRE nombre, "
			+ "SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, "
			+ "SOI_OPERADOR.VIGENTE vigente, "
			+ "SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_OPERADOR.CODIGO codigo, "
			+ "SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador "
			+ "FROM " + "SOI_OPERADOR "
			+ "WHERE "
			+ "SOI_OPERADOR.VIGENTE in (1,0) ";

	/**
	 * Count companion of SQL_SEL_NIT_NOMBRE with the same open WHERE clause.
	 * getCountByconsultarOperadoresXNombreNit appends the same optional name and NIT filters, so
	 * the total matches the rows the paged query can return.
	 */
	private static final String SQL_SEL_COUNT_NIT_NOMBRE = "SELECT "
			+ "COUNT(1) "
			+ "FROM " + "SOI_OPERADOR "
			+ "WHERE "
			+ "SOI_OPERADOR.VIGENTE in (1,0) ";

	/**
	 * Filters on exact VIGENTE and on LIKE patterns for name and code. The caller's values go into
	 * LIKE as given, so any wildcard must already be in the value. By SQL rules a null name or
	 * code makes its LIKE match no row.
	 */
	private static final String SQL_SEL_VIGENTE = "SELECT "
			+ "SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, "
			+ "SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, "
			+ "SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, "
			+ "SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, "
			+ "SOI_OPERADOR.IP_MODIFICACION ipModificacion, "
			+ "SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_OPERADOR.IP_CREACION ipCreacion, "
			+ "SOI_OPERADOR.FECHA_CREACION fechaCreacion, "
			+ "SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, "
			+ "SOI_OPERADOR.NOMBRE nombre, "
			+ "SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, "
			+ "SOI_OPERADOR.VIGENTE vigente, "
			+ "SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_OPERADOR.CODIGO codigo, "
			+ "SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador "
			+ "FROM " + "SOI_OPERADOR "
			+ "WHERE "
			+ "SOI_OPERADOR.VIGENTE = :vigente "
			+ "AND SOI_OPERADOR.NOMBRE like :nombre "
			+ "AND SOI_OPERADOR.CODIGO like :codigo ";

	/**
	 * Exact-name lookup. The binder always sets :vigente to 1, so only rows with VIGENTE 1 are
	 * returned.
	 */
	private static final String SQL_SEL_NOMBRE = "SELECT "
			+ "SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, "
			+ "SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, "
			+ "SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, "
			+ "SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, "
			+ "SOI_OPERADOR.IP_MODIFICACION ipModificacion, "
			+ "SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_OPERADOR.IP_CREACION ipCreacion, "
			+ "SOI_OPERADOR.FECHA_CREACION fechaCreacion, "
			+ "SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, "
			+ "SOI_OPERADOR.NOMBRE nombre, "
			+ "SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, "
			+ "SOI_OPERADOR.VIGENTE vigente, "
			+ "SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_OPERADOR.CODIGO codigo, "
			+ "SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador "
			+ "FROM " + "SOI_OPERADOR "
			+ "WHERE SOI_OPERADOR.NOMBRE = :nombre "
			+ "AND SOI_OPERADOR.VIGENTE = :vigente";

	/**
	 * Exact-code lookup. consultarOperador picks this text first whenever the code is non-empty,
	 * and the binder fixes :vigente at 1.
	 */
	private static final String SQL_SEL_CODIGO = "SELECT "
			+ "SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, "
			+ "SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, "
			+ "SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, "
			+ "SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, "
			+ "SOI_OPERADOR.IP_MODIFICACION ipModificacion, "
			+ "SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_OPERADOR.IP_CREACION ipCreacion, "
			+ "SOI_OPERADOR.FECHA_CREACION fechaCreacion, "
			+ "SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, "
			+ "SOI_OPERADOR.NOMBRE nombre, "
			+ "SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, "
			+ "SOI_OPERADOR.VIGENTE vigente, "
			+ "SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_OPERADOR.CODIGO codigo, "
			+ "SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador "
			+ "FROM " + "SOI_OPERADOR "
			+ "WHERE SOI_OPERADOR.CODIGO = :codigo "
			+ "AND SOI_OPERADOR.VIGENTE = :vigente";

	/**
	 * Lookup by the COD_OPERADOR_CENIT column with no VIGENTE condition, so rows with any VIGENTE
	 * value can match. Its only placeholder is :codigoCenit.
	 */
	private static final String SQL_SEL_CODIGO_OPERADOR_CENIT = "SELECT "
			+ "SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, "
			+ "SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, "
			+ "SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, "
			+ "SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, "
			+ "SOI_OPERADOR.IP_MODIFICACION ipModificacion, "
			+ "SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_OPERADOR.IP_CREACION ipCreacion, "
			+ "SOI_OPERADOR.FECHA_CREACION fechaCreacion, "
			+ "SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, "
			+ "SOI_OPERADOR.NOMBRE nombre, "
			+ "SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, "
			+ "SOI_OPERADOR.VIGENTE vigente, "
			+ "SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_OPERADOR.CODIGO codigo, "
			+ "SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador "
			+ "FROM " + "SOI_OPERADOR "
			+ "WHERE SOI_OPERADOR.COD_OPERADOR_CENIT = :codigoCenit ";

	/**
	 * Count form of SQL_SEL_VIGENTE. It has the same three placeholders, so
	 * bindSelectStatementconsultarOperadoresVigentes can fill either statement.
	 */
	private static final String SQL_SEL_VIGENTE_COUNT = "SELECT "
			+ "COUNT(1) "
			+ "FROM " + "SOI_OPERADOR "
			+ "WHERE SOI_OPERADOR.VIGENTE = :vigente "
			+ "AND SOI_OPERADOR.NOMBRE like :nombre "
			+ "AND SOI_OPERADOR.CODIGO like :codigo ";

	/**
	 * Opening half of the Oracle paging wrapper. The inner select is aliased b, and each of its
	 * rows is numbered as rn in the order the inner query yields them.
	 */
	private static final String SQL_PAGINADO_INICIAL = "SELECT * " +
			" FROM (SELECT rownum rn, b.* from (";

	/**
	 * Closing half of the paging wrapper. The middle level keeps rows whose rownum is at most
	 * :PRegFinal, and the outer level drops rows whose rn is at most :PRegInicial. For example,
	 * PRegInicial 20 and PRegFinal 30 keep rows 21 to 30.
	 */
	private static final String SQL_PAGINADO_FINAL = "" +
			"\t\t) b " +
			" \t\tWHERE rownum <= :PRegFinal) " +
			" WHERE rn > :PRegInicial ";
	
	/**
	 * Unfiltered operator select with no WHERE clause. findconsultarTodosLosOperadores runs it as
	 * it is, while findconsultarOperadoresFiltros appends its own WHERE, AND and ORDER BY clauses.
	 */
	private static final String SQL_SEL_CONSULTAR_TODOS_OPERADORES = "SELECT "
			+ "SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, "
			+ "SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, "
			+ "SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, "
			+ "SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, "
			+ "SOI_OPERADOR.IP_MODIFICACION ipModificacion, "
			+ "SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_OPERADOR.IP_CREACION ipCreacion, "
			+ "SOI_OPERADOR.FECHA_CREACION fechaCreacion, "
			+ "SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, "
			+ "SOI_OPERADOR.NOMBRE nombre, "
			+ "SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, "
			+ "SOI_OPERADOR.VIGENTE vigente, "
			+ "SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_OPERADOR.CODIGO codigo, "
			+ "SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador "
			+ "FROM " + "SOI_OPERADOR ";
	
	/**
	 * All operators whose OPERADO_POR_ACH equals :filtroOperadoPorACH.
	 * findconsultarTodosLosOperadoresFinancieros always binds this value to 1.
	 */
	private static final String SQL_SEL_CONSULTAR_TODOS_OPERADORES_FINANCIEROS = "SELECT "
			+ "SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, "
			+ "SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, "
			+ "SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, "
			+ "SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, "
			+ "SOI_OPERADOR.IP_MODIFICACION ipModificacion, "
			+ "SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_OPERADOR.IP_CREACION ipCreacion, "
			+ "SOI_OPERADOR.FECHA_CREACION fechaCreacion, "
			+ "SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, "
			+ "SOI_OPERADOR.NOMBRE nombre, "
			+ "SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, "
			+ "SOI_OPERADOR.VIGENTE vigente, "
			+ "SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_OPERADOR.CODIGO codigo, "
			+ "SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador "
			+ "FROM " + "SOI_OPERADOR where operado_por_ach=:filtroOperadoPorACH ";
	
	/**
	 * Joins operators to their financial entity rows on ID_SOI_OPERADOR. DISTINCT collapses
	 * duplicate operator rows when several entity rows match. The :vigente name appears twice;
	 * Oracle named binding fills every occurrence of a name with one value, so operator and entity
	 * must share the same VIGENTE. Results are sorted by operator code.
	 */
	private static final String SQL_SEL_CONSULTAROPERADORESVIGENTESFINANCIEROS = "SELECT distinct "
			+ "so.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador,"
			+ "so.COD_OPERADOR_CENIT    codOperadorCenit,"
			+ "so.OPERADO_POR_ACH       operadoPorAch,"
			+ "so.PRIORIDAD_ZIPS        prioridadZips,"
			+ "so.IP_MODIFICACION       ipModificacion,"
			+ "so.FECHA_MODIFICACION    fechaModificacion,"
			+ "so.USUARIO_MODIFICACION  usuarioModificacion,"
			+ "so.IP_CREACION           ipCreacion,"
			+ "so.FECHA_CREACION        fechaCreacion,"
			+ "so.USUARIO_CREACION      usuarioCreacion,"
			+ "so.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
			+ "so.ID_TP_IDENTIFICACION  idTpIdentificacion,"
			+ "so.NOMBRE                nombre,"
			+ "so.CAUSA_FIN_VIGENCIA    causaFinVigencia,"
			+ "so.FECHA_FIN_VIGENCIA    fechaFinVigencia,"
			+ "so.NOMBRE_IMAGEN         nombreImagen,"
			+ "so.VIGENTE               vigente,"
			+ "so.NUMERO_IDENTIFICACION numeroIdentificacion,"
			+ "so.CODIGO                codigo, "
			+ "so.ID_SOI_OPERADOR       idSoiOperador "
			+ "\t\tFROM soi_operador so, soi_entidad_financiera sef "
			+ "\t\tWHERE so.id_soi_operador = sef.id_soi_operador "
			+ "\tand so.operado_por_ach = :operadoPorAch "
			+ "\tand sef.pago_oc = :operadoPorOtrosCanales "
			+ "\tand so.vigente= :vigente"
			+ "\tand sef.vigente = :vigente "
			+ "ORDER BY so.codigo";

	/**
	 * Shared class logger. Debug lines record the executed SQL and the filter object, and error
	 * lines record the failed SQL before it is wrapped.
	 */
	private static final Logger logger = Logger.getLogger(OracleOperadorROE.class.getName());

	/**
	 * Hands the connection to CommonROE. The query methods run on the connection returned by
	 * getConnection() and never close it, so its lifetime belongs to the caller.
	 */
	public OracleOperadorROE(Connection conn) {
		super(conn);
	}

    /**
     * Retorna el listado de operadores paginado.
     * */
	public Collection<OperadorVO> consultarOperadores(OperadorVO operadorVO, Integer numeroPagina,Integer registrosPagina) throws ApplicationException{
	    // Declared as the Oracle type so the paging bounds can be bound by name before the filter
	    // binder runs.
	    OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Collection<OperadorVO> operadorVOFound = new ArrayList<OperadorVO>();
        StringBuilder sql = new StringBuilder();

        try {
            Connection conn = getConnection();
            // Converts a 1-based page number into rownum bounds. For page 3 with 10 rows per page,
            // regFinal = 30 and regInicial = 20, which returns rows 21 to 30. Page 1 gives bounds
            // 0 and 10. A null Integer argument fails on unboxing with a NullPointerException,
            // which the SQLException handler does not catch.
            int regFinal    = numeroPagina * registrosPagina;
            int regInicial  = registrosPagina * (numeroPagina-1);
            sql.append(SQL_PAGINADO_INICIAL);
            sql.append(SQL_SEL_VIGENTE);
            sql.append(SQL_PAGINADO_FINAL);
            // The cast needs the Oracle JDBC driver behind the connection; with any other driver
            // it throws ClassCastException.
            ps  =   (OraclePreparedStatement) conn.prepareStatement(sql.toString());
            ps.setLongAtName("PRegInicial",regInicial);
            ps.setLongAtName("PRegFinal",regFinal);
            // Fills :vigente, :nombre and :codigo of the embedded SQL_SEL_VIGENTE text. The paging
            // bounds were bound just before, and named binding does not depend on that order.
            bindSelectStatementconsultarOperadoresVigentes(ps,operadorVO);
            rst = ps.executeQuery();
            // Every row of the window becomes a new OperadorVO, so an empty page returns an empty
            // list rather than null.
            while (rst.next()){
                OperadorVO operadorVOElement = new OperadorVO();
                buildVOForSelects(rst, operadorVOElement);
                operadorVOFound.add(operadorVOElement);
            }
            logger.debug("[OracleOperadorROE.consultarOperadores(OperadorVO)]" +
                    "["+sql.toString()+"]" +
                    "["+operadorVO+"]");
        }catch(SQLException se) {
            logger.error("[ERROR][OracleOperadorROE.consultarOperadores(OperadorVO)]" +
                    "["+sql.toString()+"]" +
                    "["+operadorVO+"]",se);
            // The SQLException is wrapped in a SystemException with the general code and rethrown.
            // It is logged first together with the SQL and the filter object.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }finally {
            // The result set is closed before the statement. A failure while closing is only
            // logged as a warning, so it cannot replace the result or a pending exception.
            if(rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }

            if(ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
        return  operadorVOFound;
    }
	/**
	 * Consulta de Operador por Filtros.
	 *
	 * @param operadorVO  Objeto de transporte con los datos para filtrado .
	 * @return Objecto de transporte con los datos encontrados o null
	 * @throws ApplicationException si ocurre un error no esperado
	 */
	public OperadorVO consultarOperador(OperadorVO operadorVO) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		OperadorVO operadorVOFound = null;
		StringBuilder sql= new StringBuilder();
		try {
			Connection conn;
			conn = getConnection();

			// Picks a single query by precedence: a non-empty code first, then any non-null name
			// (an empty name also counts), then a non-empty COD_OPERADOR_CENIT.
			// bindSelectStatementconsultarOperadorFiltro must test the same conditions in the same
			// order, so that it binds exactly the placeholders of the chosen text.
			if (operadorVO.getCodigo() != null && !operadorVO.getCodigo().equalsIgnoreCase("")) {
				sql.append(SQL_SEL_CODIGO);

			} else if (operadorVO.getNombre() != null) {
				sql.append(SQL_SEL_NOMBRE);

			} else if (operadorVO.getCodOperadorCenit()!=null && !operadorVO.getCodOperadorCenit().equalsIgnoreCase("") ) {
				sql.append(SQL_SEL_CODIGO_OPERADOR_CENIT);
			}
			// The statement is prepared from whatever text the precedence chain produced.
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// Binds only the placeholders of the chosen query. The code and name lookups get
			// vigente 1, and the COD_OPERADOR_CENIT lookup gets only :codigoCenit.
			bindSelectStatementconsultarOperadorFiltro(ps, operadorVO);

			rst = ps.executeQuery();
			// A new object is built for every row and replaces the previous one, so with several
			// matches the last row returned is kept. With no rows the result stays null.
			while (rst.next()){
				operadorVOFound = new OperadorVO();
				buildVOForSelects(rst, operadorVOFound);
			}

			logger.debug("[OracleOperadorROE.consultarOperador(OperadorVO)]" +
					"["+sql.toString()+"]" +
					"["+operadorVO+"]");

		}catch(SQLException se) {
			logger.error("[ERROR][OracleOperadorROE.consultarOperador(OperadorVO)]" +
					"["+sql.toString()+"]" +
					"["+operadorVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally {
			if(rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if(ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}

		// Returns null when nothing matched, so callers must check for null before using the
		// result.
		return operadorVOFound;

	}



	/**
	 * Retorna el numero de operadores que cumplen los filtros de vigencia, nombre y codigo.
	 *
	 * @return Numero de registros encontrados
	 * @throws ApplicationException si ocurre un error no esperado.
	 */
	public long getCountByconsultarOperadoresVigentes(OperadorVO operadorVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;

		try {
			Connection conn = getConnection();
			// Plain prepareStatement is enough here because the shared binder casts the statement
			// to the Oracle type itself.
			ps = conn.prepareStatement(SQL_SEL_VIGENTE_COUNT);
			bindSelectStatementconsultarOperadoresVigentes(ps, operadorVO);

			rst = ps.executeQuery();
			if (rst.next())	{
				// COUNT(1) always yields exactly one row. The value is read as an int and widened
				// to the long return value, and it stays 0 only if no row is read.
				numeroRegistros = rst.getInt(1);
			}

		}catch(SQLException se) {
			logger.error("[ERROR][OracleOperadorROE.getCountByconsultarOperadoresVigentes(OperadorVO)]" +
					"["+SQL_SEL_VIGENTE_COUNT+"]" +
					"["+operadorVO+"]");
			// Wrapped like the other queries, but this error log line does not attach the
			// SQLException itself.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally {
			if(rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			if(ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}

		return numeroRegistros;

	}



	/**
	 * Retorna todos los operadores registrados.
	 *
	 * @return Coleccion de objectos de transporte con los datos encontrados o una coleccion vacia
	 * @throws ApplicationException si ocurre un error no esperado.
	 */
	public Collection<OperadorVO> findconsultarTodosLosOperadores() throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<OperadorVO> operadorVOFound = new ArrayList<OperadorVO>();

		try {
			Connection conn = getConnection();
			// Loads every operator whatever its VIGENTE value, in the order the database returns
			// them, since the query has no ORDER BY.
			ps = conn.prepareStatement(SQL_SEL_CONSULTAR_TODOS_OPERADORES);
			rst = ps.executeQuery();
			while (rst.next()){
				OperadorVO operadorVOElement = new OperadorVO();
				buildVOForSelects(rst, operadorVOElement);
				operadorVOFound.add(operadorVOElement);
			}

			logger.debug("[OracleOperadorROE.findconsultarTodosLosOperadores()]" +
					"["+SQL_SEL_CONSULTAR_TODOS_OPERADORES+"]");

		}catch(SQLException se) {
			logger.error("[ERROR][OracleOperadorROE.findconsultarTodosLosOperadores()]"+
					"["+SQL_SEL_CONSULTAR_TODOS_OPERADORES+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally {
			if(rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			if(ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return operadorVOFound;
	}

	/**
	 * Construllccion de Operador para selecion de datos.<br>
	 *
	 */
	private void buildVOForSelects(ResultSet rst, OperadorVO operadorVO) throws SQLException {
		// Reads by the column aliases, so every select passed here must expose all twenty aliases,
		// or getInt and getString throw SQLException. For numeric columns, JDBC getInt returns 0
		// when the column is SQL NULL, so a null database value arrives as 0.
		operadorVO.setIdSoiNuevoOperador(rst.getInt("idSoiNuevoOperador"));
		// String, timestamp and code fields are set only when the column is non-null. For a NULL
		// column the value object keeps whatever default it already had.
		if(rst.getString("codOperadorCenit") != null) {
			operadorVO.setCodOperadorCenit(rst.getString("codOperadorCenit"));
		}
		operadorVO.setOperadoPorAch(rst.getInt("operadoPorAch"));
		operadorVO.setPrioridadZips(rst.getInt("prioridadZips"));
		if(rst.getString("ipModificacion") != null) {
			operadorVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if(rst.getTimestamp("fechaModificacion") != null) {
			// Each timestamp column is read twice, once for the null test and once for the
			// conversion, and is then turned into a Calendar by CalendarConverter.
			operadorVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if(rst.getString("usuarioModificacion") != null) {
			operadorVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if(rst.getString("ipCreacion") != null) {
			operadorVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if(rst.getTimestamp("fechaCreacion") != null) {
			operadorVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if(rst.getString("usuarioCreacion") != null) {
			operadorVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if(rst.getTimestamp("fechaInicioVigencia") != null) {
			operadorVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		operadorVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
		if(rst.getString("nombre") != null) {
			operadorVO.setNombre(rst.getString("nombre"));
		}
		if(rst.getString("causaFinVigencia") != null) {
			operadorVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if(rst.getTimestamp("fechaFinVigencia") != null) {
			operadorVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if(rst.getString("nombreImagen") != null) {
			operadorVO.setNombreImagen(rst.getString("nombreImagen"));
		}
		operadorVO.setVigente(rst.getInt("vigente"));
		if(rst.getString("numeroIdentificacion") != null) {
			operadorVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		if(rst.getString("codigo") != null) {
			operadorVO.setCodigo(rst.getString("codigo"));
		}
		// ID_SOI_OPERADOR is also the join key used by the financial-entity query.
		operadorVO.setIdSoiOperador(rst.getInt("idSoiOperador"));

	}


	/**
	 * Parametrizar SQL consultarOperadoresVigentes<br>
	 *
	 */
	private void bindSelectStatementconsultarOperadoresVigentes(PreparedStatement ps, OperadorVO operadorVO) throws SQLException {
		// The cast requires an Oracle statement. Both the paged SQL_SEL_VIGENTE query and its
		// count query pass one, so the two share this binder.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("vigente",operadorVO.getVigente());
		// Name and code are bound exactly as held in the value object, with no added wildcards or
		// case change. Any '%' pattern must come from the caller.
		stm.setStringAtName("nombre", operadorVO.getNombre());
		stm.setStringAtName("codigo", operadorVO.getCodigo());
	}

	/**
	 * Parametrizar SQL consultarOperador<br>
	 *
	 */
	private void bindSelectStatementconsultarOperadorFiltro(PreparedStatement ps, OperadorVO operadorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Mirrors the precedence in consultarOperador condition by condition. If the two chains
		// diverge, the statement receives a name that its text does not contain, or misses one it
		// needs.
		if (operadorVO.getCodigo() != null && !operadorVO.getCodigo().equalsIgnoreCase("")) {
			stm.setStringAtName("codigo", operadorVO.getCodigo());
			// VIGENTE is fixed at 1 for code and name lookups. The caller's vigente value is not
			// used on this path.
			stm.setIntAtName("vigente", 1);
		} else if (operadorVO.getNombre() != null) {
			stm.setStringAtName("nombre", operadorVO.getNombre());
			stm.setIntAtName("vigente", 1);
		} else if (operadorVO.getCodOperadorCenit()!=null && !operadorVO.getCodOperadorCenit().equalsIgnoreCase("")) {
			// The COD_OPERADOR_CENIT query has no :vigente placeholder, so only :codigoCenit is
			// bound here.
			stm.setStringAtName("codigoCenit", operadorVO.getCodOperadorCenit());
		}
	}
	
	/**
	 * Informacion de operadores financieros.<br>
	 *
	 */	
	public Collection<OperadorVO> findconsultarTodosLosOperadoresFinancieros() throws ApplicationException{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<OperadorVO> operadorVOFound = new ArrayList<OperadorVO>();

		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_CONSULTAR_TODOS_OPERADORES_FINANCIEROS);
			// Fixes the filter at 1, so only operators with OPERADO_POR_ACH = 1 come back. There
			// is no VIGENTE condition.
			ps.setIntAtName("filtroOperadoPorACH", 1);
			rst = ps.executeQuery();

			while (rst.next()){
				OperadorVO operadorVOElement = new OperadorVO();
				buildVOForSelects(rst, operadorVOElement);
				operadorVOFound.add(operadorVOElement);
			}

			logger.debug("[OracleOperadorROE.findconsultarTodosLosOperadores()]" +
					"["+SQL_SEL_CONSULTAR_TODOS_OPERADORES_FINANCIEROS+"]");

		}catch(SQLException se) {
			logger.error("[ERROR][OracleOperadorROE.findconsultarTodosLosOperadores()]"+
					"["+SQL_SEL_CONSULTAR_TODOS_OPERADORES_FINANCIEROS+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally {
			if(rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			if(ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return operadorVOFound;
	}

	/**
	 * Carga la información de operadores financieros.<br>
	 *
	 */	
	public Collection<OperadorVO> findConsultarOperadoresVigentesFinancieros(OperadorVO operadorVO) throws ApplicationException{
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<OperadorVO> operadorVOFound = new ArrayList<OperadorVO>();

		try {
			Connection conn = getConnection();
			// The statement comes from the connection as a plain PreparedStatement; the binder
			// casts it so the named parameters can be set.
			ps = conn.prepareStatement(SQL_SEL_CONSULTAROPERADORESVIGENTESFINANCIEROS);      
			// Takes the operator's vigente and operadoPorAch values from the filter object to
			// drive the join query.
			bindSelectStatementConsultarOperadoresVigentesFinancieros(ps, operadorVO);
			rst = ps.executeQuery();
			
			while (rst.next()){
				
				OperadorVO operadorVOElement = new OperadorVO();
				buildVOForSelects(rst, operadorVOElement);
				operadorVOFound.add(operadorVOElement);				
			}
			
			logger.debug("[OracleOperadorROE.findConsultarOperadoresVigentesFinancieros(OperadorVO)]" +
					"["+SQL_SEL_CONSULTAROPERADORESVIGENTESFINANCIEROS+"]" +
					"["+operadorVO+"]");
			
		}catch(SQLException se) {
			logger.error("[ERROR][OracleOperadorROE.findConsultarOperadoresVigentesFinancieros(OperadorVO)]" +
					"["+SQL_SEL_CONSULTAROPERADORESVIGENTESFINANCIEROS+"]" +
					"["+operadorVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally {
			if(rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			
			if(ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}		
		return operadorVOFound;
	}

	/**
	 * Parametrizar SQL findConsultarOperadoresVigentesFinancieros<br>
	 *
	 */
	private void bindSelectStatementConsultarOperadoresVigentesFinancieros (PreparedStatement ps, OperadorVO operadorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;		
		// A single setIntAtName call fills both occurrences of :vigente, on the operator and on
		// the financial entity.
		stm.setIntAtName("vigente", operadorVO.getVigente());
		stm.setIntAtName("operadoPorAch", operadorVO.getOperadoPorAch());
		stm.setIntAtName("operadoPorOtrosCanales",operadorVO.getVigente());
	}
	
	/**
	 * Metodo Encargado De Obtener Los Operadores Por NIT o Nombre.<br>
	 * La consulta es paginada y se filtra de acuerdo a los parametros informados.
	 */
	public Collection<OperadorVO> consultarOperadoresXNombreNit(OperadorVO operadorVO, Integer numeroPagina, Integer registrosPagina) throws ApplicationException{
		OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Collection<OperadorVO> operadorVOFound = new ArrayList<OperadorVO>();
        StringBuilder sql = new StringBuilder();

        try {
            Connection conn = getConnection();
            // Uses the same 1-based paging arithmetic as consultarOperadores. For page 2 with 25
            // rows per page, the bounds are 25 and 50, which returns rows 26 to 50.
            int regFinal    = numeroPagina * registrosPagina;
            int regInicial  = registrosPagina * (numeroPagina-1);
            sql.append(SQL_PAGINADO_INICIAL);
            sql.append(SQL_SEL_NIT_NOMBRE);
			// Each optional filter is appended only when its value is non-null, and its binder
			// checks the same conditions. The placeholders in the text and the bound names
			// therefore always match.
			if (operadorVO.getNombre() != null) {
				sql.append(" AND UPPER(SOI_OPERADOR.NOMBRE) like :nombre ");
			}
			if (operadorVO.getNumeroIdentificacion() != null) {
				sql.append(" AND SOI_OPERADOR.NUMERO_IDENTIFICACION like :nit ");
			}
			// The ORDER BY sits inside the wrapped subquery, so rownum is assigned after sorting
			// by code. Each page is a stable slice of that order rather than an arbitrary one.
			sql.append(" ORDER BY SOI_OPERADOR.CODIGO ASC ");
            sql.append(SQL_PAGINADO_FINAL);
            ps  =   (OraclePreparedStatement) conn.prepareStatement(sql.toString());
            ps.setLongAtName("PRegInicial",regInicial);
            ps.setLongAtName("PRegFinal",regFinal);
            // Binds only the optional name and NIT patterns, since the paging bounds are already
            // set.
            bindSelectStatementconsultarOperadoresXNombreNit(ps,operadorVO);
            rst = ps.executeQuery();
            while (rst.next()){
                OperadorVO operadorVOElement = new OperadorVO();
                buildVOForSelects(rst, operadorVOElement);
                operadorVOFound.add(operadorVOElement);
            }
            logger.debug("[OracleOperadorROE.consultarOperadoresXNombreNit(OperadorVO)]" +
                    "["+sql.toString()+"]" +
                    "["+operadorVO+"]");
        }catch(SQLException se) {
            logger.error("[ERROR][OracleOperadorROE.consultarOperadoresXNombreNit(OperadorVO)]" +
                    "["+sql.toString()+"]" +
                    "["+operadorVO+"]",se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }finally {
            if(rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }

            if(ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
        return  operadorVOFound;
	}

	/**
	 * Parametrizar SQL consultarOperadoresXNombreNit<br>
	 *
	 */
	private void bindSelectStatementconsultarOperadoresXNombreNit(PreparedStatement ps, OperadorVO operadorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		if(operadorVO.getNombre() != null) { 
			// Turns the name into a case-insensitive contains pattern to match UPPER(NOMBRE). For
			// example, " acme " becomes "%ACME%". An empty name becomes "%%", which matches any
			// non-null name.
			stm.setStringAtName("nombre", "%"+operadorVO.getNombre().toUpperCase().trim()+"%");
		}
		if(operadorVO.getNumeroIdentificacion() != null) { 
			// The NIT is wrapped in '%' for a contains match but is neither trimmed nor
			// case-converted.
			stm.setStringAtName("nit", "%"+operadorVO.getNumeroIdentificacion()+"%");
		}
		
	}

	/**
	 * Metodo para obtener el numero de operadores por NIT o Nombre.<br>
	 * La consulta se filtra de acuerdo a los parametros informados.
	 */
	public long getCountByconsultarOperadoresXNombreNit(OperadorVO operadorVO) throws ApplicationException {
		StringBuilder sql = new StringBuilder();
		PreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;

		try {
			Connection conn = getConnection();
			// Builds the same optional name and NIT filters as consultarOperadoresXNombreNit but
			// leaves out ORDER BY and paging, so the total covers every matching row.
			sql.append(SQL_SEL_COUNT_NIT_NOMBRE);
			if (operadorVO.getNombre() != null) {
				sql.append(" AND UPPER(SOI_OPERADOR.NOMBRE) like :nombre ");
			}
			if (operadorVO.getNumeroIdentificacion() != null) {
				sql.append(" AND SOI_OPERADOR.NUMERO_IDENTIFICACION like :nit ");
			}
			// prepareStatement is plain here; the shared binder performs the Oracle cast.
			ps = conn.prepareStatement(sql.toString());

			// Reuses the paged query's binder, so the count and the listing apply the same pattern
			// rules.
			bindSelectStatementconsultarOperadoresXNombreNit(ps, operadorVO);
			rst = ps.executeQuery();
			if (rst.next())	{
				numeroRegistros = rst.getInt(1);
			}

		}catch(SQLException se) {
			logger.error("[ERROR][OracleOperadorROE.getCountByconsultarOperadoresXNombreNit(OperadorVO)]" +
					"["+SQL_SEL_COUNT_NIT_NOMBRE+"]" +
					"["+operadorVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally {
			if(rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if(ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return numeroRegistros;
	}
	
	/**
	 * Consulta de Operadores por Filtros.
	 *
	 * @param operadorVO  Objeto de transporte con los datos para filtrado .
	 * @return Coleccion de objectos de transporte con los datos encontrados o una coleccion vacia
	 * @throws ApplicationException si ocurre un error no esperado
	 */
	public Collection<OperadorVO> findconsultarOperadoresFiltros(OperadorVO operadorVO,boolean prioridadZips) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<OperadorVO> operadorVOFound = new ArrayList<OperadorVO>();
		StringBuilder sql = new StringBuilder();
		try {
			sql.append(SQL_SEL_CONSULTAR_TODOS_OPERADORES);
			// When prioridadZips is true, only rows with VIGENTE 1 are kept; otherwise rows with
			// VIGENTE 1 or 0 are kept.
			if(prioridadZips) {
				sql.append(" WHERE SOI_OPERADOR.vigente=1 ");
			}else {
				sql.append(" WHERE SOI_OPERADOR.vigente in (1,0) ");
			}
			// A non-null code adds an exact-match filter, even when it is an empty string; a null
			// code adds nothing. The later binding repeats this test, so the placeholder and its
			// bound value appear together.
			if (operadorVO.getCodigo() != null) {
				sql.append(" AND SOI_OPERADOR.codigo= :codigo ");
			}
			if (operadorVO.getNumeroIdentificacion() != null) {
				sql.append(" AND SOI_OPERADOR.NUMERO_IDENTIFICACION= :numeroIdentificacion ");
			}
			// Sorts by the prioridadZips select alias; Oracle allows column aliases in ORDER BY.
			sql.append(" ORDER BY prioridadZips asc ");

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// Binds the optional values with the same null checks used to build the text, so a
			// placeholder is never left unbound.
			if (operadorVO.getCodigo() != null) {
				ps.setStringAtName("codigo", operadorVO.getCodigo());
			}
			if (operadorVO.getNumeroIdentificacion() != null) {
				ps.setStringAtName("numeroIdentificacion", operadorVO.getNumeroIdentificacion());
			}

			rst = ps.executeQuery();
			while (rst.next()){
				OperadorVO operadorVOElement = new OperadorVO();
				buildVOForSelects(rst, operadorVOElement);
				operadorVOFound.add(operadorVOElement);
			}

			logger.debug("[OracleOperadorROE.findconsultarOperadoresFiltros()]" +
					"["+SQL_SEL_CONSULTAR_TODOS_OPERADORES+"]");

		}catch(SQLException se) {
			logger.error("[ERROR][OracleOperadorROE.findconsultarOperadoresFiltros()]"+
					"["+SQL_SEL_CONSULTAR_TODOS_OPERADORES+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally {
			if(rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			if(ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}

		return operadorVOFound;

	}
}
