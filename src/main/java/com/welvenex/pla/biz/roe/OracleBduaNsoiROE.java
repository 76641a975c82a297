/*
 * Reads contributor rows from an Oracle database through the connection given to the constructor
 * and maps each row into a ResultadoConsultaBduaDTO. findTodosCotizantes pages through TMP_BDUA
 * with nested rownum subqueries bound by position. findCotizantePorNumeroTipoIdentificacion
 * fetches one SOI_AFILIACION row by identification type and number bound by name. Both queries
 * give their columns the same aliases, including idTmpBdua, which the second query takes from
 * ID_SOI_AFILIACION, so buildDTOForSelects can fill the DTO from either result. Each call opens
 * and closes its own statement and result set, and SQL errors are logged and rethrown as
 * SystemException.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.raltetix.common.jee.persistence.CommonROE;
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
 * Implementacion ROE sobre Oracle para las consultas de cotizantes BDUA/NSOI.
 */
public class OracleBduaNsoiROE extends CommonROE {

	/**
	 * The connection is passed to CommonROE, and both find methods get it back through
	 * getConnection.
	 */
	public OracleBduaNsoiROE(Connection conn) {
		super(conn);
	}

	private static final Logger logger = Logger.getLogger(
			OracleBduaNsoiROE.class.getName());

	/** The SQL_SEL_PAG_TODOSCOTIZANTES consulta paginada sobre TMP_BDUA. */
	private static final String SQL_SEL_PAG_TODOSCOTIZANTES = "SELECT valorUpc, "
			+ "tipoAfiliado, "
			+ "fechaAfiliacionEps, "
			+ "segundoNombre, "
			+ "primerNombre, "
			+ "segundoApellido, "
			+ "primerApellido, "
			+ "codigoEps, "
			+ "serial, "
			+ "numeroIdentificacion, "
			+ "codTpIdentificacion, "
			+ "codigoAfp, "
			+ "fechaAfiliacionAfp, "
			+ "idTmpBdua, "
			+ "coincidencia FROM ( "
			+ "SELECT rownum rn, "
			+ "valorUpc, "
			+ "tipoAfiliado, "
			+ "fechaAfiliacionEps, "
			+ "segundoNombre, "
			+ "primerNombre, "
			+ "segundoApellido, "
			+ "primerApellido, "
			+ "codigoEps, "
			+ "serial, "
			+ "numeroIdentificacion, "
			+ "codTpIdentificacion, "
			+ "codigoAfp, "
			+ "fechaAfiliacionAfp, "
			+ "idTmpBdua,"
			+ "coincidencia FROM ( "
			+ "SELECT TMP_BDUA.VALOR_UPC valorUpc, "
			+ "TMP_BDUA.TIPO_AFILIADO tipoAfiliado, "
			+ "TMP_BDUA.FECHA_AFILIACION_EPS fechaAfiliacionEps, "
			+ "TMP_BDUA.SEGUNDO_NOMBRE segundoNombre, "
			+ "TMP_BDUA.PRIMER_NOMBRE primerNombre, "
			+ "TMP_BDUA.SEGUNDO_APELLIDO segundoApellido, "
			+ "TMP_BDUA.PRIMER_APELLIDO primerApellido, "
			+ "TMP_BDUA.CODIGO_EPS codigoEps, "
			+ "TMP_BDUA.SERIAL serial, "
			+ "TMP_BDUA.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "TMP_BDUA.COD_TP_IDENTIFICACION codTpIdentificacion, "
			+ "TMP_BDUA.CODIGO_AFP codigoAfp, "
			+ "TMP_BDUA.FECHA_AFILIACION_AFP fechaAfiliacionAfp, "
			+ "TMP_BDUA.ID_TMP_BDUA idTmpBdua, "
			+ "TMP_BDUA.COINCIDENCIA coincidencia "
			+ "FROM TMP_BDUA) b "
			+ "WHERE rownum <= ?) WHERE rn > ?";
	
	/** The SQL_SEL_COTIZANTE_BY_COD_TP_NUMERO_IDENTIFICACION consulta la 
	 * informacion de un cotizante de la tabla de SOI_AFILIACION por tipo y 
	 * numero de identificacion. */
	private static final String SQL_SEL_COTIZANTE_BY_COD_TP_NUMERO_IDENTIFICACION = "SELECT SOI_AFILIACION.VALOR_UPC valorUpc, "
			+ "SOI_AFILIACION.TIPO_AFILIADO tipoAfiliado, "
			+ "SOI_AFILIACION.FECHA_AFILIACION_EPS fechaAfiliacionEps, "
			+ "SOI_AFILIACION.SEGUNDO_NOMBRE segundoNombre, "
			+ "SOI_AFILIACION.PRIMER_NOMBRE primerNombre, "
			+ "SOI_AFILIACION.SEGUNDO_APELLIDO segundoApellido, "
			+ "SOI_AFILIACION.PRIMER_APELLIDO primerApellido, "
			+ "SOI_AFILIACION.CODIGO_EPS codigoEps, "
			+ "SOI_AFILIACION.SERIAL serial, "
			+ "SOI_AFILIACION.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_AFILIACION.COD_TP_IDENTIFICACION codTpIdentificacion, "
			+ "SOI_AFILIACION.CODIGO_AFP codigoAfp, "
			+ "SOI_AFILIACION.FECHA_AFILIACION_AFP fechaAfiliacionAfp, "
			+ "SOI_AFILIACION.ID_SOI_AFILIACION idTmpBdua,"
			+ "SOI_AFILIACION.COINCIDENCIA coincidencia "
			+ "FROM SOI_AFILIACION where SOI_AFILIACION.NUMERO_IDENTIFICACION = :PnumeroIdentificacion and SOI_AFILIACION.COD_TP_IDENTIFICACION = :PcodTpIdentificacion "
			+ " ";

	/**
	 * Metodo que consulta una pagina de los cotizantes de TMP_BDUA.
	 * 
	 * @param numPag
	 *            numero de pagina, empezando en 1
	 * @param recPag
	 * 			registros por pagina
	 * @return Collection<ResultadoConsultaBduaDTO>
	 */
	public Collection<ResultadoConsultaBduaDTO> findTodosCotizantes(
			Integer numPag, Integer recPag) {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ResultadoConsultaBduaDTO> resultado = new ArrayList<ResultadoConsultaBduaDTO>();
		ResultadoConsultaBduaDTO resultadoConsultaBduaDTO = null;
		try {
			// The page bounds are an exclusive lower and an inclusive upper rownum. For numPag 3
			// and recPag 20, regFinal is 60 and regInicial is 40, so rows 41 to 60 come back. Page
			// 1 gives a lower bound of 0. A null Integer argument fails on unboxing with a
			// NullPointerException, which the SQLException handler does not catch.
			final int regFinal = numPag * recPag;
			final int regInicial = recPag
			* (numPag - 1);
			final Connection conn = getConnection();
			ps = conn
					.prepareStatement(SQL_SEL_PAG_TODOSCOTIZANTES);
			// The inner rownum <= ? filter is applied before the outer rn > ? filter, because
			// Oracle assigns rownum only as rows pass the filter. A direct rownum > 40 would match
			// nothing, which is why the rows are numbered into rn one level up.
			bindSelectStatementPagingTodosCotizantes(ps, regInicial, regFinal);

			rst = ps.executeQuery();
			// Each row gets a fresh DTO. An empty table or a page past the last row yields an
			// empty collection, not null.
			while (rst.next()) {
				resultadoConsultaBduaDTO = new ResultadoConsultaBduaDTO();
				buildDTOForSelects(rst, resultadoConsultaBduaDTO);
				resultado.add(resultadoConsultaBduaDTO);
			}

			logger
					.debug("[OracleBduaNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)]["
							+ SQL_SEL_PAG_TODOSCOTIZANTES + "][" + "" + "]");
		} catch (SQLException se) {
			logger
					.error(
							"[ERROR][OracleBduaNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)]["
									+ SQL_SEL_PAG_TODOSCOTIZANTES + "][" + ""
									+ "]", se);
			// The method declares no checked exceptions, so SystemException is unchecked here.
			// Callers see the general system code with the SQLException kept as its cause.
			throw new SystemException(
					SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. Close failures are only logged as
			// warnings, so they never replace the returned value or the exception already being
			// thrown.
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

		return resultado;
	}

	/**
	 * Metodo que consulta un cotizante de SOI_AFILIACION por tipo y numero
	 * de identificacion.
	 * 
	 * @param codTpIdentificacion
	 *            tipo de identificacion
	 * @param numeroIdentificacion
	 *            numero de identificacion
	 * @return el cotizante encontrado, o null si no existe
	 */
	public ResultadoConsultaBduaDTO findCotizantePorNumeroTipoIdentificacion(
			String codTpIdentificacion, String numeroIdentificacion) {
		PreparedStatement ps = null;
		ResultSet rst = null;
		ResultadoConsultaBduaDTO resultadoConsultaBduaDTO = null;
		try {
			final Connection conn = getConnection();
			// This query uses the named placeholders :PnumeroIdentificacion and
			// :PcodTpIdentificacion instead of question marks, so it must be bound by name through
			// the Oracle statement.
			ps = conn.prepareStatement(SQL_SEL_COTIZANTE_BY_COD_TP_NUMERO_IDENTIFICACION);
			bindSelectStatementCotizante(ps, codTpIdentificacion,
					numeroIdentificacion);

			rst = ps.executeQuery();
			// Only the first matching row is read, and any further rows with the same type and
			// number are ignored. With no match the method returns null.
			if (rst.next()) {
				resultadoConsultaBduaDTO = new ResultadoConsultaBduaDTO();
				// Results built by this method always carry consultadoDelCache set to false.
				resultadoConsultaBduaDTO.setConsultadoDelCache(false);
				buildDTOForSelects(rst, resultadoConsultaBduaDTO);
			}

			logger
					.debug("[OracleBduaNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)]["
							+ SQL_SEL_PAG_TODOSCOTIZANTES + "][" + "" + "]");
		} catch (SQLException se) {
			logger
					.error(
							"[ERROR][OracleBduaNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)]["
									+ SQL_SEL_PAG_TODOSCOTIZANTES + "][" + ""
									+ "]", se);
			throw new SystemException(
					SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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

		return resultadoConsultaBduaDTO;
	}

	/**
	 * Fills the ResultadoConsultaBduaDTO from the current row.
	 * 
	 * @param rst
	 *            the rst
	 * @param resultadoConsultaBduaDTO
	 *            the DTO to fill
	 * 
	 * @throws SQLException
	 *             the SQL exception
	 */
	private void buildDTOForSelects(final ResultSet rst,
			final ResultadoConsultaBduaDTO resultadoConsultaBduaDTO)
			throws SQLException {

		// JDBC getLong returns 0 for an SQL NULL, so a missing valorUpc reaches the DTO as 0.
		resultadoConsultaBduaDTO.setValorUpc(rst.getLong("valorUpc"));
		// Each string column is copied only when it is not NULL, so the DTO keeps whatever default
		// it already holds for absent values.
		if (rst.getString("tipoAfiliado") != null) {
			resultadoConsultaBduaDTO.setTipoAfiliado(rst
					.getString("tipoAfiliado"));
		}
		if (rst.getString("fechaAfiliacionEps") != null) {
			resultadoConsultaBduaDTO.setFechaAfiliacionEps(rst
					.getString("fechaAfiliacionEps"));
		}
		if (rst.getString("segundoNombre") != null) {
			resultadoConsultaBduaDTO.setSegundoNombre(rst
					.getString("segundoNombre"));
		}
		if (rst.getString("primerNombre") != null) {
			resultadoConsultaBduaDTO.setPrimerNombre(rst
					.getString("primerNombre"));
		}
		if (rst.getString("segundoApellido") != null) {
			resultadoConsultaBduaDTO.setSegundoApellido(rst
					.getString("segundoApellido"));
		}
		if (rst.getString("primerApellido") != null) {
			resultadoConsultaBduaDTO.setPrimerApellido(rst
					.getString("primerApellido"));
		}
		if (rst.getString("codigoEps") != null) {
			resultadoConsultaBduaDTO.setCodigoEps(rst.getString("codigoEps"));
		}
		if (rst.getString("serial") != null) {
			resultadoConsultaBduaDTO.setSerial(rst.getString("serial"));
		}
		if (rst.getString("numeroIdentificacion") != null) {
			resultadoConsultaBduaDTO.setNumeroIdentificacion(rst
					.getString("numeroIdentificacion"));
		}
		if (rst.getString("codTpIdentificacion") != null) {
			resultadoConsultaBduaDTO.setCodTpIdentificacion(rst
					.getString("codTpIdentificacion"));
		}
		if (rst.getString("codigoAfp") != null) {
			resultadoConsultaBduaDTO.setCodigoAfp(rst.getString("codigoAfp"));
		}
		if (rst.getString("fechaAfiliacionAfp") != null) {
			resultadoConsultaBduaDTO.setFechaAfiliacionAfp(rst
					.getString("fechaAfiliacionAfp"));
		}
		// The idTmpBdua alias holds ID_TMP_BDUA in the paged query and ID_SOI_AFILIACION in the
		// single lookup, and either lands in idSoiBduaNsoi. As with the other numeric columns,
		// NULL ids and coincidencia values become 0.
		resultadoConsultaBduaDTO.setIdSoiBduaNsoi(rst.getLong("idTmpBdua"));
		resultadoConsultaBduaDTO.setCoincidencia(rst.getLong("coincidencia"));
	}

	/**
	 * bind select PagingTodosCotizantes statement.
	 * 
	 * @param ps
	 *            the ps
	 * @param regInicial
	 *            the reg inicial
	 * @param regFinal
	 *            the reg final
	 * 
	 * @throws SQLException
	 *             the SQL exception
	 */
	private void bindSelectStatementPagingTodosCotizantes(PreparedStatement ps,
			final int regInicial, final int regFinal) throws SQLException {

		// The cast requires the driver to hand back an Oracle statement itself. Any other
		// PreparedStatement implementation causes a ClassCastException before binding.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Positions follow the placeholders in the SQL text. Parameter 1 is the inner rownum upper
		// bound and takes regFinal, and parameter 2 is the outer rn lower bound and takes
		// regInicial. Swapping them would return no rows for any page after the first.
		stm.setInt(1, regFinal);
		stm.setInt(2, regInicial);
	}

	/**
	 * bind select statement for a certain Cotizante.
	 * 
	 * @param ps
	 *            the ps
	 * @param codTpIdentifacion
	 *            the tipo de identificacion
	 * @param numeroIdentificacion
	 *            the numero de identificacion
	 * 
	 * @throws SQLException
	 *             the SQL exception
	 */
	private void bindSelectStatementCotizante(PreparedStatement ps,
			String codTpIdentifacion, String numeroIdentificacion)
			throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// The names match the SQL placeholders without the leading colon. Binding by name does not
		// depend on the order of the conditions in the WHERE clause.
		stm.setStringAtName("PnumeroIdentificacion", numeroIdentificacion);
		stm.setStringAtName("PcodTpIdentificacion", codTpIdentifacion);
	}
}
