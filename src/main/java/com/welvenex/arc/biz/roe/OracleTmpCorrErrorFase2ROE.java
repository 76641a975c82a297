/*
 * Reads, counts, updates and deletes rows of the temporary phase-2 error table,
 * tmp_corr_error_fase2, for the type-2 records (tmp_corr_registro_tp2) of one corrector. It uses
 * Oracle prepared statements with named binds. Most queries join the corrector, record and error
 * tables on their id columns and filter by corrector id and by the corregible flag (1 or 0). Paged
 * reads wrap an inner query in two rownum layers that keep rows regInicial+1 through regFinal.
 * Matching count methods build the same filters without paging, so a caller can work out how many
 * pages exist. Every method gets the connection from the base class and prepares one statement,
 * and it turns any SQLException into an ApplicationException after logging the SQL text.
 */
package com.welvenex.arc.biz.roe;

import com.welvenex.arc.biz.r1747.type.FiltroEstadoFase2CorrectorType;
import com.welvenex.arc.biz.r1747.type.OrdenamientoConsultaNoCorrType;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Data access object over the phase-2 error table and the type-2 record table; it keeps no state
 * of its own beyond the connection given to CommonROE and the SQL constants below.
 */
public class OracleTmpCorrErrorFase2ROE extends CommonROE {

	/**
	 * Shared by all methods: debug logs the SQL text after a successful call, error logs the SQL
	 * with SQLState and vendor code before wrapping, and warn logs failures while closing
	 * statements or result sets.
	 */
	private static final Logger logger = Logger.getLogger(OracleTmpCorrErrorFase2ROE.class.getName());

	/**
	 * <b>Descripci&oacute;n: </b>Objeto que interactua con la tabla
	 * TMP_CORR_ERROR_FASE2 en sentencias SQL.
	 * 
	 * @param conn
	 */

	public OracleTmpCorrErrorFase2ROE(Connection conn) {
		// The connection goes to CommonROE; each method reads it back through getConnection() and
		// never closes it, only its own statement and result set.
		super(conn);

	}

	/**
	 * Inner query for the paged list of errors: it yields one row per error, so a type-2 record
	 * with three matching errors produces three rows. It needs the named binds PIdTmpCorrector and
	 * PCorregible, and it is only run wrapped between the two paging fragments.
	 */
	private final String SQL_CONSULTAR_ERRORES_CORREGIBLES_FASE2 = " select registro2.cod_tp_identificacion,  registro2.numero_identificacion,  registro2.numero_linea,  errorfase2.posicion_inicial,  errorfase2.posicion_final,  errorfase2.valor_encontrado,  errorfase2.valor_esperado,  errorfase2.descripcion_error,  registro2.cod_tp_cotizante,  registro2.editado "
			+ "  from tmp_corrector         corrector,  tmp_corr_registro_tp2 registro2,  tmp_corr_error_fase2  errorfase2 "
			+ " where corrector.id_tmp_corrector = registro2.id_tmp_corrector"
			+ "  and registro2.id_tmp_corr_registro_tp2 =  errorfase2.id_tmp_corr_registro_tp2"
			+ " and corrector.id_tmp_corrector=:PIdTmpCorrector" + "  and errorfase2.corregible=:PCorregible ";

	/**
	 * Same joins and filters as the inner paged query but returns a single count aliased
	 * numeroRegistros; that count is the total that the paged list of corregible errors is split
	 * into pages from.
	 */
	private final String SQL_COUNT_CONSULTAR_ERRORES_CORREGIBLES_FASE2 = " select count(0) numeroRegistros "
			+ " from tmp_corrector         corrector,  tmp_corr_registro_tp2 registro2,  tmp_corr_error_fase2  errorfase2 "
			+ " where corrector.id_tmp_corrector = registro2.id_tmp_corrector"
			+ "  and registro2.id_tmp_corr_registro_tp2 =  errorfase2.id_tmp_corr_registro_tp2"
			+ " and corrector.id_tmp_corrector=:PIdTmpCorrector" + "  and errorfase2.corregible=:PCorregible ";

	/**
	 * Counts every phase-2 error of the corrector's type-2 records, whatever the value of
	 * corregible, so only PIdTmpCorrector is bound.
	 */
	private final String SQL_COUNT_CONSULTAR_ERRORES_FASE2 = " select count(0) numeroRegistros "
			+ " from tmp_corrector         corrector,  tmp_corr_registro_tp2 registro2,  tmp_corr_error_fase2  errorfase2 "
			+ " where corrector.id_tmp_corrector = registro2.id_tmp_corrector"
			+ "  and registro2.id_tmp_corr_registro_tp2 =  errorfase2.id_tmp_corr_registro_tp2"
			+ " and corrector.id_tmp_corrector=:PIdTmpCorrector ";

	/**
	 * Opening half of the paging wrapper. The middle level captures rownum as rn because Oracle
	 * assigns rownum as rows are produced, so a direct "rownum > n" filter would return nothing;
	 * the outer level can then filter on rn. It must be followed by an inner query exposing these
	 * column names and then by the closing fragment, which closes both parentheses.
	 */
	private final String SQL_PAGINADO_INICIAL_CONSULTAR_ERRORES_CORREGIBLES_FASE2 = " select cod_tp_identificacion,  numero_identificacion,  numero_linea,  posicion_inicial,  posicion_final,  valor_encontrado,  valor_esperado,  descripcion_error,  cod_tp_cotizante,  editado "
			+ " from (select rownum rn, cod_tp_identificacion,  numero_identificacion,  numero_linea,  posicion_inicial,  posicion_final,  valor_encontrado,  valor_esperado,  descripcion_error, cod_tp_cotizante,  editado"
			+ " from ( ";

	/**
	 * Sets corregible on every error whose type-2 record falls in a window of the corrector's
	 * records. The window counts records, not errors, through the same rownum/rn layers. For
	 * example, recInicial 100 and recFinal 200 touch all errors of the records numbered 101 to
	 * 200.
	 */
	private final String SQL_ACTUALIZAR_ERRORES_COMO_NO_CORREGIBLES = "update tmp_corr_error_fase2  set corregible = :corregible  where tmp_corr_error_fase2.id_tmp_corr_registro_tp2 in     (select id_tmp_corr_registro_tp2        from (select rownum rn, id_tmp_corr_registro_tp2                from (select registrotp2.id_tmp_corr_registro_tp2                        from tmp_corr_registro_tp2 registrotp2                       where registrotp2.id_tmp_corrector =  :PIdTmpCorrector) b               WHERE rownum <=  :recFinal)       WHERE rn > :recInicial) ";

	/**
	 * Number of type-2 records of the corrector; the update above pages over exactly this set, so
	 * total divided by page size (rounded up) gives how many windows cover every record.
	 */
	private final String SQL_COUNT_ACTUALIZAR_ERRORES_COMO_NO_CORREGIBLES = "select count(0)numeroRegistros                        from tmp_corr_registro_tp2 registrotp2                       where registrotp2.id_tmp_corrector =  :PIdTmpCorrector";

	/**
	 * Errors of one corrector joined to their type-2 record, with camelCase aliases that
	 * consultarErroresCorregiblesFase2PorIdCorrector reads by name; renaming an alias here
	 * requires the same change in that mapper. Binds are idTmpCorrector and corregible, named
	 * differently from the other queries.
	 */
	private final String SQL_CONSULTAR_ERRORES_FASE2_POR_ID_CORRECTOR = "SELECT TMP_CORR_ERROR_FASE2.POSICION_FINAL           posicionFinal,        TMP_CORR_ERROR_FASE2.POSICION_INICIAL         posicionInicial,        TMP_CORR_ERROR_FASE2.CORREGIBLE              corregible,        TMP_CORR_ERROR_FASE2.CORREGIDO                corregido,        TMP_CORR_ERROR_FASE2.DESCRIPCION_ERROR        descripcionError,        TMP_CORR_ERROR_FASE2.VALOR_ESPERADO           valorEsperado,        TMP_CORR_ERROR_FASE2.VALOR_ENCONTRADO         valorEncontrado,        TMP_CORR_ERROR_FASE2.CAMPO                    campo,        TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2,        TMP_CORR_REGISTRO_TP2.COD_TP_IDENTIFICACION   codTpIdentificacion,        TMP_CORR_REGISTRO_TP2.Numero_Identificacion   numeroIdentificacion,        TMP_CORR_REGISTRO_TP2.Numero_Linea            numeroLinea,        TMP_CORR_REGISTRO_TP2.COD_TP_COTIZANTE        codTpCotizante    FROM TMP_CORR_ERROR_FASE2, TMP_CORR_REGISTRO_TP2  WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 =        TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2  AND TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR = :idTmpCorrector  AND TMP_CORR_ERROR_FASE2.CORREGIBLE=:corregible ";

	/**
	 * Returns only the ids of the corrector's type-2 records; those ids, joined with commas, are
	 * the input form eliminarErroresFase2 expects.
	 */
	private final String SQL_FIND_ELIMINAR_ERRORES_FASE2_POR_ID_CORRECTOR = " select id_Tmp_Corr_Registro_Tp2 from Tmp_Corr_Registro_Tp2 where id_tmp_corrector=:PIdTmpCorrector ";

	/**
	 * Opening of the bulk delete; eliminarErroresFase2 appends one "?" per id and the closing
	 * parenthesis. Despite the constant's name, the rows are selected by record id, not by
	 * corrector id.
	 */
	private final String SQL_ELIMINAR_ERRORES_FASE2_POR_ID_CORRECTOR = " delete from tmp_Corr_Error_Fase2 where id_Tmp_Corr_Registro_Tp2 in( ";
	
	/**
	 * Removes every error of one type-2 record, whatever its corregible or ERROR_SLN_COM_OTRO_REG
	 * values.
	 */
	private final String SQL_ELIMINAR_ERRORES_FASE2_POR_ID_REGISTRO = " delete from tmp_Corr_Error_Fase2 where id_Tmp_Corr_Registro_Tp2 = :PIdTmpCorrRegistroTp2 ";
	
	/**
	 * Removes only the errors of one type-2 record whose ERROR_SLN_COM_OTRO_REG equals the bound
	 * value; other errors of the same record stay.
	 */
	private final String SQL_ELIMINAR_ERRORES_FASE2_POR_ID_REGISTRO_ERROR_SLN = " delete from tmp_Corr_Error_Fase2 where id_Tmp_Corr_Registro_Tp2 = :PIdTmpCorrRegistroTp2 and ERROR_SLN_COM_OTRO_REG=:errorSlnComOtroReg ";

	/**
	 * Closing half of the paging wrapper: names the inner query b, lets the middle level stop at
	 * rownum recFinal, and makes the outer level drop rows numbered up to recInicial. The same
	 * text is repeated literally in consultarErroresNoCorregiblesFase2.
	 */
	private final String SQL_PAGINADO_FINAL_CONSULTAR_ERRORES_CORREGIBLES_FASE2 = " ) b WHERE rownum <= :recFinal) WHERE rn > :recInicial";

	/**
	 * Consulta, paginados, los errores corregibles de fase2 de un corrector.
	 * 
	 * @param idTmpCorrector
	 * @param numRegistros
	 * @param paginaSolicida
	 * @return Collection<CorreccionCampoR1747DTO>
	 * @throws ApplicationException
	 */
	public Collection<CorreccionCampoR1747DTO> consultarErroresCorregiblesFase2(Long idTmpCorrector,
			Integer numRegistros, Integer paginaSolicida) throws ApplicationException {

		OraclePreparedStatement ps = null;
		Connection connection = null;
		Collection<CorreccionCampoR1747DTO> erroresCorregibles = new ArrayList<CorreccionCampoR1747DTO>();
		CorreccionCampoR1747DTO correccionCampoR1747DTO = null;
		ResultSet rst = null;
		// Last row of the page: page times size. With 20 rows per page and page 3 this is 60.
		int regFinal = paginaSolicida.intValue() * numRegistros.intValue();
		// Rows before the page: with 20 rows per page and page 3 this is 40, so rows 41 to 60 come
		// back. Page 1 starts at 0; page 0 or less gives an empty window. A null argument throws
		// NullPointerException on unboxing.
		int regInicial = (numRegistros.intValue() * (paginaSolicida.intValue() - 1));

		// The order prefix, inner query, suffix is required, because the prefix leaves two
		// subqueries open that only the suffix closes.
		StringBuilder sqlPaginado = new StringBuilder();
		sqlPaginado.append(SQL_PAGINADO_INICIAL_CONSULTAR_ERRORES_CORREGIBLES_FASE2);
		sqlPaginado.append(SQL_CONSULTAR_ERRORES_CORREGIBLES_FASE2);
		sqlPaginado.append(SQL_PAGINADO_FINAL_CONSULTAR_ERRORES_CORREGIBLES_FASE2);
		try {
			connection = getConnection();
			ps = (OraclePreparedStatement) connection.prepareStatement(sqlPaginado.toString());
			// Named binding sets every occurrence of the name in the text, so the order of these
			// calls does not matter.
			ps.setLongAtName("PIdTmpCorrector", idTmpCorrector);
			// Fixed to 1: this method lists only errors flagged as correctable.
			ps.setIntAtName("PCorregible", 1);
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);
			rst = ps.executeQuery();
			// Each row is one error, so several DTOs can share the same identification and line
			// number.
			while (rst.next()) {
				correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
				correccionCampoR1747DTO.setDescripcionError(rst.getString("descripcion_error"));
				correccionCampoR1747DTO.setTipoIdentificacion(rst.getString("cod_tp_identificacion"));
				correccionCampoR1747DTO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
				// JDBC getLong and getInt return 0 for SQL NULL, so missing line numbers or
				// positions become 0, not null.
				correccionCampoR1747DTO.setNumeroLinea(rst.getLong("numero_linea"));
				correccionCampoR1747DTO.setPosicionInicial(rst.getInt("posicion_inicial"));
				correccionCampoR1747DTO.setPosicionFinal(rst.getInt("posicion_final"));
				correccionCampoR1747DTO.setValorEncontrado(rst.getString("valor_encontrado"));
				correccionCampoR1747DTO.setValorSugerido(rst.getString("valor_esperado"));
				// The record type is not read from the database; every DTO gets the id of
				// TipoRegistroType.T02.
				correccionCampoR1747DTO.setTipoRegistro(TipoRegistroType.T02.getId());
				correccionCampoR1747DTO.setTipoCotizante(rst.getString("cod_tp_cotizante"));
				// Only a stored 1 means edited; any other value, including NULL (read as 0), gives
				// false.
				correccionCampoR1747DTO.setRegistroEditado(rst.getInt("editado") == 1);
				erroresCorregibles.add(correccionCampoR1747DTO);
			}
			logger.debug("[OracleTmpCorrErrorFase2ROE.consultarErroresFase2(Long,Integer,Integer,Integer)][" + sqlPaginado.toString());
		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase2ROE.consultarErroresFase2(Long,Integer,Integer,Integer)"
					+ sqlPaginado + ex.getSQLState() + "][Error=" + ex.getErrorCode() + "]", ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
		} finally {
			// Close failures are only logged as warnings, so they neither replace the original
			// exception nor hide a successful result.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		// Empty when the corrector has no correctable errors or the page lies beyond the last row.
		return erroresCorregibles;
	}

	/**
	 * Pone en 0 la columna corregible de los errores de fase2 de los registros de tipo 2 del corrector, desde el
	 * registro inicial al registro final de la página solicitada.
	 * 
	 * @param idTmpCorrector
	 * @param numRegistros
	 *            numero de registros por pagina
	 * @param paginaSolicida
	 *            número de página solicitada
	 * @throws ApplicationException
	 */
	public void marcarComoNoCorregiblesErroresFase(Long idTmpCorrector, Integer numRegistros, Integer paginaSolicida)
			throws ApplicationException {

		OraclePreparedStatement ps = null;
		Connection connection = null;
		// Same page window as the paged reads, but over type-2 records: 100 per page and page 2
		// means records 101 to 200.
		int regFinal = paginaSolicida.intValue() * numRegistros.intValue();
		int regInicial = (numRegistros.intValue() * (paginaSolicida.intValue() - 1));

		try {
			connection = getConnection();
			ps = (OraclePreparedStatement) connection
					.prepareStatement(SQL_ACTUALIZAR_ERRORES_COMO_NO_CORREGIBLES);
			ps.setLongAtName("PIdTmpCorrector", idTmpCorrector);
			// Bound to 0 to mark the errors in the window as not correctable; the SQL accepts any
			// value through this name.
			ps.setIntAtName("corregible", 0);
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);
			// The number of updated rows is not read; a window past the last record simply updates
			// nothing.
			ps.executeUpdate();
			logger.debug("[OracleTmpCorrErrorFase2ROE.marcarComoNoCorregiblesErroresFase(Long,Integer,Integer,Integer)]["
					+ SQL_ACTUALIZAR_ERRORES_COMO_NO_CORREGIBLES.toString());
		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase2ROE.marcarComoNoCorregiblesErroresFase(Long,Integer,Integer,Integer)"
					+ SQL_ACTUALIZAR_ERRORES_COMO_NO_CORREGIBLES + ex.getSQLState() + "][Error=" + ex.getErrorCode() + "]", ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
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
	 * Consulta los errores de fase2 para eliminar pot el id de corrector. A su vez consulta los id de los registro2 q
	 * atañen al id del corrector.
	 * Devuelve una lista con los id de los registros2
	 * 
	 * @param idTmpCorrector
	 * @return Collection<Long>
	 * @throws ApplicationException
	 */
	public Collection<Long> consultarErroresEliminarFase2(Long idTmpCorrector) throws ApplicationException {

		OraclePreparedStatement ps = null;
		Connection connection = null;
		// One entry per type-2 record of the corrector, including records that have no phase-2
		// errors; empty when the corrector has none.
		Collection<Long> erroresFase2 = new ArrayList<Long>();
		ResultSet rst = null;
		try {
			connection = getConnection();
			ps = (OraclePreparedStatement) connection
					.prepareStatement(SQL_FIND_ELIMINAR_ERRORES_FASE2_POR_ID_CORRECTOR);
			ps.setLongAtName("PIdTmpCorrector", idTmpCorrector);
			rst = ps.executeQuery();
			while (rst.next()) {
				// Read by column name; a NULL id would become 0 through getLong.
				erroresFase2.add(rst.getLong("id_Tmp_Corr_Registro_Tp2"));
			}
			logger.debug("[OracleTmpCorrErrorFase2ROE.consultarErroresFase2(Long,Integer,Integer,Integer)]["
					+ SQL_FIND_ELIMINAR_ERRORES_FASE2_POR_ID_CORRECTOR);
		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase2ROE.consultarErroresFase2(Long,Integer,Integer,Integer)"
					+ SQL_FIND_ELIMINAR_ERRORES_FASE2_POR_ID_CORRECTOR + ex.getSQLState() + "][Error="
					+ ex.getErrorCode() + "]", ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}

		}
		return erroresFase2;
	}

	/**
	 * Elimina los errores de fase2 de los registros tipo 2 cuyos id vienen en la lista dada, cuyos valores se asignan
	 * como parámetros dentro de la cláusula "in" del delete.
	 * 
	 * @param registrosEliminar
	 *            lista de id de registros tipo 2 separada por comas
	 * @throws ApplicationException
	 */
	public void eliminarErroresFase2(String registrosEliminar) throws ApplicationException {

		OraclePreparedStatement ps = null;
		Connection connection = null;
		StringBuilder sql = new StringBuilder();
		sql.append(SQL_ELIMINAR_ERRORES_FASE2_POR_ID_CORRECTOR);
		try {
			// Tokens are split on commas and trimmed later, so "12, 15,20" yields the ids 12, 15
			// and 20. A null argument throws NullPointerException here, before any database
			// access.
			String[] idsRegistros = registrosEliminar.split(",");
			// Builds one positional placeholder per token: three ids give "in(?,?,?)". An empty
			// string still yields one token and one placeholder.
			for (int i = 0; i < idsRegistros.length; i++) {
				if (i > 0) {
					sql.append(",");
				}
				sql.append("?");
			}
			// Oracle rejects an IN list with more than 1000 expressions, which would surface here
			// as an SQLException when the statement runs.
			sql.append(")");
			connection = getConnection();
			ps = (OraclePreparedStatement) connection.prepareStatement(sql.toString());
			for (int i = 0; i < idsRegistros.length; i++) {
				// JDBC positions start at 1, hence i + 1. A token that is empty or not numeric
				// throws NumberFormatException, which the SQLException handler does not catch, so
				// it propagates unwrapped; the finally block still closes the statement.
				ps.setLong(i + 1, Long.parseLong(idsRegistros[i].trim()));
			}
			// Deletes every phase-2 error of the listed records, with no corregible filter.
			ps.executeUpdate();
			logger.debug("[OracleTmpCorrErrorFase1ROE.eliminarErroresFase1PorIdCorrector(Long)][" + sql);

		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase1ROE.eliminarErroresFase1PorIdCorrector(Long)" + sql
					+ ex.getSQLState() + "][Error=" + ex.getErrorCode() + "]", ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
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
	 * @param idTmpCorrRegistroTp2 El ID del registro que contiene errores de FASE2 para borrar
	 * @throws ApplicationException
	 */
	public void eliminarErroresFase2ParaRegistroTp2(Long idTmpCorrRegistroTp2) throws ApplicationException {

		OraclePreparedStatement ps = null;
		Connection connection = null;

		try {

			connection = getConnection();
			ps = (OraclePreparedStatement) connection.prepareStatement(SQL_ELIMINAR_ERRORES_FASE2_POR_ID_REGISTRO);
			// The only bind; every error row of that record is deleted in one statement, whatever
			// its flags.
			ps.setLongAtName("PIdTmpCorrRegistroTp2", idTmpCorrRegistroTp2);
			ps.executeUpdate();
			logger.debug("[OracleTmpCorrErrorFase1ROE.eliminarErroresFase2ParaRegistroTp2(Long)][" + SQL_ELIMINAR_ERRORES_FASE2_POR_ID_CORRECTOR);

		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase1ROE.eliminarErroresFase2ParaRegistroTp2(Long)"
					+ SQL_ELIMINAR_ERRORES_FASE2_POR_ID_CORRECTOR + ex.getSQLState() + "][Error=" + ex.getErrorCode()
					+ "]", ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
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
	 * @param idTmpCorrRegistroTp2 El ID del registro que contiene errores de FASE2 para borrar
	 * @param errorSlnComOtroReg valor de ERROR_SLN_COM_OTRO_REG de los errores a borrar
	 * @throws ApplicationException
	 */
	public void eliminarErroresFase2ParaRegistroTp2Sln (Long idTmpCorrRegistroTp2, int errorSlnComOtroReg) throws ApplicationException {

		OraclePreparedStatement ps = null;
		Connection connection = null;

		try {

			connection = getConnection();
			ps = (OraclePreparedStatement) connection.prepareStatement(SQL_ELIMINAR_ERRORES_FASE2_POR_ID_REGISTRO_ERROR_SLN);
			ps.setLongAtName("PIdTmpCorrRegistroTp2", idTmpCorrRegistroTp2);
			// Together with the record id, this narrows the delete to errors with the given
			// ERROR_SLN_COM_OTRO_REG value.
			ps.setIntAtName("errorSlnComOtroReg", errorSlnComOtroReg);
			ps.executeUpdate();
			logger.debug("[OracleTmpCorrErrorFase1ROE.eliminarErroresFase2ParaRegistroTp2Sln(Long)][" + SQL_ELIMINAR_ERRORES_FASE2_POR_ID_CORRECTOR);

		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase1ROE.eliminarErroresFase2ParaRegistroTp2Sln(Long)"
					+ SQL_ELIMINAR_ERRORES_FASE2_POR_ID_CORRECTOR + ex.getSQLState() + "][Error=" + ex.getErrorCode()
					+ "]", ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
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
	 * Consulta, paginados, los registros tipo 2 de un corrector según el estado, filtros y ordenamiento indicados en
	 * el campo dado
	 * 
	 * @param campo
	 * @param numRegistros
	 * @param paginaSolicida
	 * @return Collection<CorreccionCampoR1747DTO>
	 * @throws ApplicationException
	 */
	public Collection<CorreccionCampoR1747DTO> consultarErroresNoCorregiblesFase2(CorreccionCampoR1747DTO campo,
			Integer numRegistros, Integer paginaSolicida) throws ApplicationException {
		// A null identification type or number means "no filter"; any non-null value adds an
		// equality condition and a bind.
		boolean filtroTpIdentificacion = false;
		boolean filtroNumeroIdentificacion = false;

		if (campo.getTipoIdentificacion() != null)
			filtroTpIdentificacion = true;
		if (campo.getNumeroIdentificacion() != null)
			filtroNumeroIdentificacion = true;
		OraclePreparedStatement ps = null;
		Connection connection = null;
		Collection<CorreccionCampoR1747DTO> erroresNoCorregibles = new ArrayList<CorreccionCampoR1747DTO>();
		CorreccionCampoR1747DTO correccionCampoR1747DTO = null;
		ResultSet rst = null;
		// Same window arithmetic as the other paged reads, applied to type-2 records rather than
		// to errors.
		int regFinal = paginaSolicida.intValue() * numRegistros.intValue();
		int regInicial = (numRegistros.intValue() * (paginaSolicida.intValue() - 1));
		StringBuilder sqlPaginado = new StringBuilder();
		sqlPaginado.append(" select cod_tp_identificacion,  numero_identificacion,  numero_linea,  cod_tp_cotizante,  editado, "
				+ " id_Tmp_Corr_Registro_Tp2,  id_tmp_registro_error_sln, registro_tp2, registro_corregido,  cantidadErrores,  novedad_sln,  codigo_eps, "
				+ " primer_nombre,  segundo_nombre,  primer_apellido,  segundo_apellido "
				+ " from (select rownum rn, cod_tp_identificacion,  numero_identificacion,  numero_linea,  cod_tp_cotizante,  editado , "
				+ " id_Tmp_Corr_Registro_Tp2,  id_tmp_registro_error_sln,  registro_tp2, registro_corregido,  cantidadErrores,  novedad_sln,  codigo_eps, "
				+ " primer_nombre,  segundo_Nombre,  primer_apellido,  segundo_apellido from (");

		// SIN_ERRRORES keeps records with no error whose corregible equals the bound value (0
		// here); records with only correctable errors still qualify. cantidadErrores is the
		// literal 0.
		if (campo.getEstadoRegistroType().equals(FiltroEstadoFase2CorrectorType.SIN_ERRRORES))
			sqlPaginado
					.append("select registro2.cod_tp_identificacion,  registro2.numero_identificacion,  registro2.numero_linea,  registro2.cod_tp_cotizante,  registro2.editado,  registro2.id_Tmp_Corr_Registro_Tp2, registro2.id_tmp_registro_error_sln,  registro2.registro_tp2,registro2.registro_corregido, 0 cantidadErrores,\tregistro2.novedad_sln, codigo_eps, registro2.primer_nombre,registro2.segundo_nombre,  \tregistro2.primer_apellido,registro2.segundo_apellido    from TMP_CORR_REGISTRO_TP2 registro2  where registro2.id_tmp_corrector = :PIdTmpCorrector    and (select count(0) from tmp_corr_error_fase2  where tmp_corr_error_fase2.corregible = :PCorregible  and  tmp_corr_error_fase2.id_tmp_corr_registro_tp2 =  registro2.id_Tmp_Corr_Registro_Tp2) = 0");

		// CON_ERRORES keeps records with at least one such error; cantidadErrores is the literal
		// 1, not the real number of errors.
		if (campo.getEstadoRegistroType().equals(FiltroEstadoFase2CorrectorType.CON_ERRORES))
			sqlPaginado
					.append("select registro2.cod_tp_identificacion,  registro2.numero_identificacion,  registro2.numero_linea,  registro2.cod_tp_cotizante,  registro2.editado,  registro2.id_Tmp_Corr_Registro_Tp2, registro2.id_tmp_registro_error_sln,  registro2.registro_tp2,registro2.registro_corregido, 1 cantidadErrores,\tregistro2.novedad_sln, codigo_eps, registro2.primer_nombre,registro2.segundo_nombre,  \tregistro2.primer_apellido,registro2.segundo_apellido    from TMP_CORR_REGISTRO_TP2 registro2  where registro2.id_tmp_corrector = :PIdTmpCorrector   and (select count(0) from tmp_corr_error_fase2  where tmp_corr_error_fase2.corregible = :PCorregible  and  tmp_corr_error_fase2.id_tmp_corr_registro_tp2 =  registro2.id_Tmp_Corr_Registro_Tp2) > 0 ");
		if (campo.getEstadoRegistroType().equals(FiltroEstadoFase2CorrectorType.TODOS))
			sqlPaginado
					.append("select registro2.cod_tp_identificacion,  registro2.numero_identificacion,  registro2.numero_linea,  registro2.cod_tp_cotizante,  registro2.editado,  registro2.id_Tmp_Corr_Registro_Tp2,  registro2.id_tmp_registro_error_sln,  registro2.registro_tp2,registro2.registro_corregido, registro2.novedad_sln,   (select count(0) from tmp_corr_error_fase2  where tmp_corr_error_fase2.corregible = :PCorregible  and  tmp_corr_error_fase2.id_tmp_corr_registro_tp2 =  registro2.id_Tmp_Corr_Registro_Tp2) cantidadErrores, null codigo_eps,null primer_nombre,null segundo_nombre,null primer_apellido,null segundo_apellido   from TMP_CORR_REGISTRO_TP2 registro2  where registro2.id_tmp_corrector = :PIdTmpCorrector ");

		// Appended after whichever WHERE clause was chosen, so these filters apply to all three
		// variants.
		if (filtroTpIdentificacion)
			sqlPaginado.append(" and registro2.cod_tp_identificacion=:PTpIdentificacion ");
		if (filtroNumeroIdentificacion)
			sqlPaginado.append("    and registro2.numero_identificacion=:PNumeroIdentificacion ");
		// At most one ORDER BY is appended because tipoOrdenamiento holds one value; with no
		// match, rows come in the order the database returns them. The ORDER BY sits in the
		// innermost query, so the middle level numbers rows after sorting and each page follows
		// the chosen order.
		if (campo.getTipoOrdenamiento().equals(OrdenamientoConsultaNoCorrType.ID_REGISTRO_ASCENDENTE))
			sqlPaginado.append(" order by registro2.id_tmp_corr_registro_tp2 ");
		if (campo.getTipoOrdenamiento().equals(OrdenamientoConsultaNoCorrType.NUMERO_IDENTIFICACION_ORDEN_ASCENDENTE))
			sqlPaginado.append(" order by registro2.numero_identificacion ");
		if (campo.getTipoOrdenamiento().equals(OrdenamientoConsultaNoCorrType.NUMERO_IDENTIFICACION_ORDEN_DESCENDENTE))
			sqlPaginado.append(" order by registro2.numero_identificacion desc ");
		if (campo.getTipoOrdenamiento().equals(OrdenamientoConsultaNoCorrType.TIPO_COTIZANTE_ORDEN_ASCENDENTE))
			sqlPaginado.append(" order by registro2.cod_tp_cotizante ");
		if (campo.getTipoOrdenamiento().equals(OrdenamientoConsultaNoCorrType.TIPO_COTIZANTE_ORDEN_DESCENDENTE))
			sqlPaginado.append(" order by registro2.cod_tp_cotizante desc ");
		if (campo.getTipoOrdenamiento().equals(OrdenamientoConsultaNoCorrType.NUMERO_LINEA_ORDEN_ASCENDENTE))
			sqlPaginado.append(" order by registro2.numero_linea ");
		if (campo.getTipoOrdenamiento().equals(OrdenamientoConsultaNoCorrType.NUMERO_LINEA_ORDEN_DESCENDENTE))
			sqlPaginado.append(" order by registro2.numero_linea desc ");
		if (campo.getTipoOrdenamiento().equals(OrdenamientoConsultaNoCorrType.NOVEDAD_ORDEN_ASCENDENTE))
			sqlPaginado.append(" order by registro2.novedad_sln ");
		if (campo.getTipoOrdenamiento().equals(OrdenamientoConsultaNoCorrType.NOVEDAD_ORDEN_DESCENDENTE))
			sqlPaginado.append(" order by registro2.novedad_sln desc ");

		sqlPaginado.append(" ) b WHERE rownum <= :recFinal) WHERE rn > :recInicial");
		connection = getConnection();
		try {

			ps = (OraclePreparedStatement) connection.prepareStatement(sqlPaginado.toString());
			ps.setLongAtName("PIdTmpCorrector", campo.getIdTmpCorrector());
			ps.setIntAtName("PCorregible", 0);
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);

			// These binds mirror the conditional appends above, so every placeholder in the text
			// gets a value.
			if (filtroTpIdentificacion)
				ps.setStringAtName("PTpIdentificacion", campo.getTipoIdentificacion());
			if (filtroNumeroIdentificacion)
				ps.setStringAtName("PNumeroIdentificacion", campo.getNumeroIdentificacion());

			rst = ps.executeQuery();
			while (rst.next()) {
				correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
				correccionCampoR1747DTO.setTipoIdentificacion(rst.getString("cod_tp_identificacion"));
				correccionCampoR1747DTO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
				correccionCampoR1747DTO.setNumeroLinea(rst.getLong("numero_linea"));
				correccionCampoR1747DTO.setTipoRegistro(TipoRegistroType.T02.getId());
				correccionCampoR1747DTO.setTipoCotizante(rst.getString("cod_tp_cotizante"));
				correccionCampoR1747DTO.setRegistroEditado(rst.getInt("editado") == 1);
				correccionCampoR1747DTO
						.setEstadoRegistroType(rst.getLong("cantidadErrores") > 0 ? 
								FiltroEstadoFase2CorrectorType.CON_ERRORES : FiltroEstadoFase2CorrectorType.SIN_ERRRORES);
				correccionCampoR1747DTO.setRegistroTp2(rst.getString("registro_tp2"));
				// The corrector id is copied from the filter object, not read from the row.
				correccionCampoR1747DTO.setIdTmpCorrector(campo.getIdTmpCorrector());
				correccionCampoR1747DTO.setIdTmpCorrRegistroTp2(rst.getLong("id_Tmp_Corr_Registro_Tp2"));
				correccionCampoR1747DTO.setRegistroTp2Corregido(rst.getString("registro_corregido"));
				// A NULL id_tmp_registro_error_sln comes back as 0 through getLong.
				correccionCampoR1747DTO.setIdTmpRegistroErrorSln(rst.getLong("id_tmp_registro_error_sln"));
				
				correccionCampoR1747DTO.setPrimerNombre(rst.getString("primer_nombre"));
				correccionCampoR1747DTO.setSegundoNombre(rst.getString("segundo_nombre"));
				correccionCampoR1747DTO.setPrimerApellido(rst.getString("primer_apellido"));
				correccionCampoR1747DTO.setSegundoApellido(rst.getString("segundo_apellido"));
				correccionCampoR1747DTO.setCodigoEpsArchivo(rst.getString("codigo_eps"));
				// Maps the stored code to a label: "X" becomes "SLN", "C" becomes "COM", and any
				// other value or NULL leaves the field null.
				if(rst.getString("novedad_sln") != null)
					if(rst.getString("novedad_sln").equals("X"))
						correccionCampoR1747DTO.setNovedadSLNCOM("SLN");
					else if(rst.getString("novedad_sln").equals("C"))
						correccionCampoR1747DTO.setNovedadSLNCOM("COM");
					else
						correccionCampoR1747DTO.setNovedadSLNCOM(null);
				else
					correccionCampoR1747DTO.setNovedadSLNCOM(null);

				erroresNoCorregibles.add(correccionCampoR1747DTO);
			}
			logger.debug("[OracleTmpCorrErrorFase2ROE.consultarErroresNoCorregiblesFase2(CorreccionCampo1747DTO)]["
					+ sqlPaginado);
		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase2ROE.consultarErroresNoCorregiblesFase2(CorreccionCampo1747DTO)]["
					+ sqlPaginado + ex.getSQLState() + "][Error=" + ex.getErrorCode() + "]", ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		return erroresNoCorregibles;
	}

	/**
	 * Método que consulta el número de errores corregibles de fase 2, para un corrector dado.
	 * 
	 * @param idTmpCorrector
	 * @return {@link Integer}
	 * @throws ApplicationException
	 */
	public Integer countConsultarErroresCorregiblesFase2(Long idTmpCorrector) throws ApplicationException {
		OraclePreparedStatement ps = null;
		Connection connection = null;
		ResultSet rst = null;
		// Stays 0 only if no row is returned.
		Integer numeroRegistros = 0;
		try {
			connection = getConnection();
			ps = (OraclePreparedStatement) connection.prepareStatement(SQL_COUNT_CONSULTAR_ERRORES_CORREGIBLES_FASE2);
			ps.setLongAtName("PIdTmpCorrector", idTmpCorrector);
			// 1: errores corregbiles
			ps.setIntAtName("PCorregible", 1);
			rst = ps.executeQuery();
			// An aggregate count without GROUP BY always returns exactly one row, so this branch
			// normally runs.
			if (rst.next()) {
				numeroRegistros = rst.getInt("numeroRegistros");
			}
			logger.debug("[OracleTmpCorrErrorFase2ROE.consultarErroresFase2(Long,Integer,Integer,Integer)]["
					+ SQL_COUNT_CONSULTAR_ERRORES_CORREGIBLES_FASE2);
		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase2ROE.countConsultarErroresFase2(Long,Integer,Integer) "
					+ SQL_COUNT_CONSULTAR_ERRORES_CORREGIBLES_FASE2 + ex.getSQLState() + "][Error="
					+ ex.getErrorCode() + "]", ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}

		}

		return numeroRegistros;
	}

	/**
	 * Cuenta el número de registros de tipo 2 del corrector dado.
	 * 
	 * @param idTmpCorrector
	 * @return {@link Integer}
	 * @throws ApplicationException
	 */
	public Integer countMarcarComoNoCorregiblesErroresFase(Long idTmpCorrector)
			throws ApplicationException {

		OraclePreparedStatement ps = null;
		Connection connection = null;
		ResultSet rst = null;
		// Counts records, not errors, so it matches the windows that
		// marcarComoNoCorregiblesErroresFase walks over.
		Integer numeroRegistros = 0;
		try {
			connection = getConnection();
			ps = (OraclePreparedStatement) connection
					.prepareStatement(SQL_COUNT_ACTUALIZAR_ERRORES_COMO_NO_CORREGIBLES);
			ps.setLongAtName("PIdTmpCorrector", idTmpCorrector);
			// A corrector with no type-2 records yields 0.
			rst = ps.executeQuery();
			if (rst.next()) {
				numeroRegistros = rst.getInt("numeroRegistros");
			}
			logger.debug("[OracleTmpCorrErrorFase2ROE.countMarcarComoNoCorregiblesErroresFase(Long,Integer,Integer,Integer)]["
					+ SQL_COUNT_ACTUALIZAR_ERRORES_COMO_NO_CORREGIBLES);
		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase2ROE.countMarcarComoNoCorregiblesErroresFase(Long,Integer,Integer) "
					+ SQL_COUNT_ACTUALIZAR_ERRORES_COMO_NO_CORREGIBLES + ex.getSQLState() + "][Error="
					+ ex.getErrorCode() + "]", ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}

		}

		return numeroRegistros;

	}

	/**
	 * Método que consulta el número de errores de fase 2 para un corrector dado sin importar si demarcado como
	 * corregible o no.
	 * 
	 * @param idTmpCorrector
	 * @return {@link Long}
	 * @throws ApplicationException
	 */
	public Long countConsultarErroresFase2(Long idTmpCorrector) throws ApplicationException {
		OraclePreparedStatement ps = null;
		Connection connection = null;
		ResultSet rst = null;
		// Long here, unlike the other count methods, which return Integer.
		Long numeroRegistros = 0l;
		try {
			connection = getConnection();
			// Counts correctable and non-correctable errors together, so the result is at least
			// the count from countConsultarErroresCorregiblesFase2 for the same corrector.
			ps = (OraclePreparedStatement) connection.prepareStatement(SQL_COUNT_CONSULTAR_ERRORES_FASE2);
			ps.setLongAtName("PIdTmpCorrector", idTmpCorrector);
			rst = ps.executeQuery();
			if (rst.next())
				numeroRegistros = rst.getLong("numeroRegistros");

			logger.debug("[OracleTmpCorrErrorFase2ROE.consultarErroresFase2(Long,Integer,Integer,Integer)]["
					+ SQL_COUNT_CONSULTAR_ERRORES_CORREGIBLES_FASE2);
		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase2ROE.countConsultarErroresFase2(Long,Integer,Integer) "
					+ SQL_COUNT_CONSULTAR_ERRORES_CORREGIBLES_FASE2 + ex.getSQLState() + "][Error=" + ex.getErrorCode() + "]",
					ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}

		}

		return numeroRegistros;

	}

	/**
	 * Cuenta los registros tipo 2 de un corrector según el estado y los filtros indicados en el campo dado
	 * 
	 * @param campo
	 * @return {@link Integer}
	 * @throws ApplicationException
	 */
	public Integer countConsultarErroresNoCorregiblesFase2(CorreccionCampoR1747DTO campo)
			throws ApplicationException {
		// Counts type-2 records with the same estado and identification filters as
		// consultarErroresNoCorregiblesFase2 but without paging or ordering. With 45 records and
		// 20 per page this gives 3 pages, the third holding rows 41 to 45.
		Integer numeroRegistros = 0;
		boolean filtroTpIdentificacion = false;
		boolean filtroNumeroIdentificacion = false;
		OraclePreparedStatement ps = null;
		Connection connection = null;
		ResultSet rst = null;
		if (campo.getTipoIdentificacion() != null)
			filtroTpIdentificacion = true;
		if (campo.getNumeroIdentificacion() != null)
			filtroNumeroIdentificacion = true;

		StringBuilder sqlPaginado = new StringBuilder();
		// Each branch repeats the condition of the matching paged variant; a change to the filter
		// of one must be made in both methods to keep counts and pages consistent.
		if (campo.getEstadoRegistroType().equals(FiltroEstadoFase2CorrectorType.SIN_ERRRORES))
			sqlPaginado.append("select count(0) numeroRegistros  from TMP_CORR_REGISTRO_TP2 registro2  where registro2.id_tmp_corrector = :PIdTmpCorrector    and (select count(0) from tmp_corr_error_fase2  where tmp_corr_error_fase2.corregible = :PCorregible  and  tmp_corr_error_fase2.id_tmp_corr_registro_tp2 =  registro2.id_Tmp_Corr_Registro_Tp2) = 0");

		if (campo.getEstadoRegistroType().equals(FiltroEstadoFase2CorrectorType.CON_ERRORES))
			sqlPaginado.append("select count(0) numeroRegistros  from TMP_CORR_REGISTRO_TP2 registro2  where registro2.id_tmp_corrector = :PIdTmpCorrector   and (select count(0) from tmp_corr_error_fase2  where tmp_corr_error_fase2.corregible = :PCorregible  and  tmp_corr_error_fase2.id_tmp_corr_registro_tp2 =  registro2.id_Tmp_Corr_Registro_Tp2) > 0 ");
		if (campo.getEstadoRegistroType().equals(FiltroEstadoFase2CorrectorType.TODOS))
			sqlPaginado.append("select count (0) numeroRegistros  from TMP_CORR_REGISTRO_TP2 registro2  where registro2.id_tmp_corrector = :PIdTmpCorrector ");

		if (filtroTpIdentificacion)
			sqlPaginado.append(" and registro2.cod_tp_identificacion=:PTpIdentificacion ");
		if (filtroNumeroIdentificacion)
			sqlPaginado.append("  and registro2.numero_identificacion=:PNumeroIdentificacion ");
		connection = getConnection();
		try {

			ps = (OraclePreparedStatement) connection.prepareStatement(sqlPaginado.toString());
			ps.setLongAtName("PIdTmpCorrector", campo.getIdTmpCorrector());
			if (campo.getEstadoRegistroType().equals(FiltroEstadoFase2CorrectorType.SIN_ERRRORES)
					|| campo.getEstadoRegistroType().equals(FiltroEstadoFase2CorrectorType.CON_ERRORES))
				ps.setIntAtName("PCorregible", 0);

			if (filtroTpIdentificacion)
				ps.setStringAtName("PTpIdentificacion", campo.getTipoIdentificacion());
			if (filtroNumeroIdentificacion)
				ps.setStringAtName("PNumeroIdentificacion", campo.getNumeroIdentificacion());

			rst = ps.executeQuery();
			
			// Always one row from the aggregate; 0 means no record matched the filters.
			if(rst.next())
				numeroRegistros = rst.getInt("numeroRegistros");
			
			logger.debug("[OracleTmpCorrErrorFase2ROE.countConsultarErroresNoCorregiblesFase2(CorreccionCampo1747DTO)]["
					+ sqlPaginado);
		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase2ROE.countConsultarErroresNoCorregiblesFase2(CorreccionCampo1747DTO)]["
					+ sqlPaginado + ex.getSQLState() + "][Error=" + ex.getErrorCode() + "]",
					ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		return numeroRegistros;
	}

	/**
	 * Consulta los errores de fase2 de un corrector dado por su id
	 * 
	 * @param idTmpCorrector
	 * @param corregible
	 *            flag indicando que errores se van a consultar
	 *            (1=corregibles,0=no corregibles)
	 * @return Collection<CorreccionCampoR1747DTO>
	 * @throws ApplicationException
	 */
	public Collection<CorreccionCampoR1747DTO> consultarErroresCorregiblesFase2PorIdCorrector(Long idTmpCorrector,
			Integer corregible) throws ApplicationException {
		OraclePreparedStatement ps = null;
		Connection connection = null;
		Collection<CorreccionCampoR1747DTO> erroresFase2 = new ArrayList<CorreccionCampoR1747DTO>();
		CorreccionCampoR1747DTO correccionCampoR1747DTO = null;
		ResultSet rst = null;
		try {
			connection = getConnection();
			ps = (OraclePreparedStatement) connection.prepareStatement(SQL_CONSULTAR_ERRORES_FASE2_POR_ID_CORRECTOR);
			// Not paged: every matching error of the corrector is returned in one list.
			ps.setLongAtName("idTmpCorrector", idTmpCorrector);
			// A null corregible throws NullPointerException on unboxing; 1 selects correctable
			// errors and 0 non-correctable ones.
			ps.setIntAtName("corregible", corregible);
			rst = ps.executeQuery();
			// Column names here are the aliases from SQL_CONSULTAR_ERRORES_FASE2_POR_ID_CORRECTOR;
			// editado is not selected, so registroEditado is not set on these DTOs.
			while (rst.next()) {
				correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
				correccionCampoR1747DTO.setDescripcionError(rst.getString("descripcionError"));
				correccionCampoR1747DTO.setTipoIdentificacion(rst.getString("codTpIdentificacion"));
				correccionCampoR1747DTO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
				correccionCampoR1747DTO.setNumeroLinea(rst.getLong("numeroLinea"));
				correccionCampoR1747DTO.setPosicionInicial(rst.getInt("posicionInicial"));
				correccionCampoR1747DTO.setPosicionFinal(rst.getInt("posicionFinal"));
				correccionCampoR1747DTO.setValorEncontrado(rst.getString("valorEncontrado"));
				correccionCampoR1747DTO.setValorSugerido(rst.getString("valorEsperado"));
				// As in the other readers, the record type is the constant id of
				// TipoRegistroType.T02, not a stored value.
				correccionCampoR1747DTO.setTipoRegistro(TipoRegistroType.T02.getId());
				correccionCampoR1747DTO.setTipoCotizante(rst.getString("codTpCotizante"));
				erroresFase2.add(correccionCampoR1747DTO);
			}

			logger.debug("[OracleTmpCorrErrorFase2ROE.consultarErroresFase2(Long,Integer,Integer,Integer)]["
					+ SQL_CONSULTAR_ERRORES_FASE2_POR_ID_CORRECTOR);
		} catch (SQLException ex) {
			logger.error("OracleTmpCorrErrorFase2ROE.consultarErroresFase2(Long,Integer,Integer,Integer)"
					+ SQL_CONSULTAR_ERRORES_FASE2_POR_ID_CORRECTOR + ex.getSQLState() + "][Error="
					+ ex.getErrorCode() + "]", ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}

		}
		// Empty when the corrector has no errors with the given corregible value.
		return erroresFase2;
	}

}
