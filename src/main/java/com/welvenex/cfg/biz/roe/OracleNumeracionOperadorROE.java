/*
 * Reads operator numbering rows from an Oracle database and returns them as DTO lists for paged
 * searches and counts, or as a single VO for lookups by operator code or operator id. The paged
 * search builds its SQL from static fragments in a fixed order: the paging wrapper opening, one of
 * two base selects, optional filter clauses, then the paging close. The count wraps the same
 * filtered base select in a count instead. Named placeholders are bound through
 * OraclePreparedStatement under the same null checks that appended them. Each query method closes
 * its result set and statement in finally, but not the connection from getConnection(), and
 * rethrows SQLException as SystemException after logging the SQL text.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.NumeracionOperadorVO;
import com.welvenex.cfg.biz.transfer.NumeracionOperadorDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleNumeracionOperadorROE extends CommonROE {

	private final static Logger logger = Logger.getLogger(OracleNumeracionOperadorROE.class.getName());


	/**
	 * The connection is handed to CommonROE. The query methods below obtain it again through the
	 * inherited getConnection().
	 */
	public OracleNumeracionOperadorROE(Connection conn) {
		super(conn);
	}
	
	/**
	 * Opens two nested inline views. The outer one selects the columns by alias, and the middle
	 * one adds rownum as rn. The final "FROM( " is left open for a base select, which must expose
	 * exactly these aliases, and SQL_PAGINACION_FINAL closes it. Methods only copy or append this
	 * builder and never modify it, so its text is the same on every call.
	 */
	private static final StringBuilder SQL_PAGINACION_INICIAL=new StringBuilder()
	.append("SELECT ")
			.append("\tidSoiNumeracionOperador,	")
			.append("\tidSoiOperador,				")
			.append("\tcodigoNumeracion,			")
			.append("\tumbralAlerta,				")
			.append("\tesElectronica,				")
			.append("\tvigente,					")
			.append("\tcorreoEnvioAlerta,			")
			.append("\tfechaModificacion, 			")
			.append("\tusuarioModificacion, 		")
			.append("\tfechaFinVigencia, 			")
			.append("\tfechaInicioVigencia, 		")
			.append("\tcodigoOperador,				")
			.append("\tnombreOperador,				")
			.append("\tidTipoIdentificacion,		")
			.append("\tnumeroIdentificacion		")
		.append("   	FROM( 		")
		.append("   	SELECT rownum rn, 		")
			.append("			idSoiNumeracionOperador,	")
			.append("			idSoiOperador,				")
			.append("			codigoNumeracion,			")
			.append("			umbralAlerta,				")
			.append("			esElectronica,				")
			.append("			vigente,					")
			.append("			correoEnvioAlerta,			")
			.append("			fechaModificacion, 			")
			.append("			usuarioModificacion, 		")
			.append("			fechaFinVigencia, 			")
			.append("			fechaInicioVigencia, 		")
			.append("			codigoOperador,				")
			.append("			nombreOperador,				")
			.append("			idTipoIdentificacion,		")
			.append("			numeroIdentificacion		")
		.append("			FROM( ");
		

	
	/**
	 * Base select used when esElectronica is 1, and also by findUmbralNumeracion and findByCodigo.
	 * It keeps only rows whose numbering and operator are both vigente=1. It has no es_electronica
	 * condition of its own. It ends after a WHERE clause so callers can append further " and ..."
	 * filters.
	 */
	private static final StringBuilder SQL_NUMERACION_OPERADOR=new StringBuilder()
	.append("SELECT n.id_soi_numeracion_operador idSoiNumeracionOperador, 	")
		.append("		n.id_soi_operador			idSoiOperador, 				")
		.append("		n.codigo_numeracion			codigoNumeracion, 			")
		.append("		n.umbral_alerta				umbralAlerta, 				")
		.append("		n.es_electronica			esElectronica, 				")
		.append("		n.vigente					vigente, 					")
		.append("		n.correo_envio_alerta		correoEnvioAlerta, 			")
		.append("		n.fecha_modificacion		fechaModificacion, 			")
		.append("		n.usuario_modificacion		usuarioModificacion, 		")
		.append("		n.fecha_fin_vigencia		fechaFinVigencia, 			")
		.append("		n.fecha_inicio_vigencia		fechaInicioVigencia, 		")
		.append("		o.codigo					codigoOperador, 			")
		.append("		o.nombre					nombreOperador, 			")
		.append("		o.id_tp_identificacion		idTipoIdentificacion, 		")
		.append("		o.numero_identificacion		numeroIdentificacion 		")
		.append("	FROM soi_numeracion_operador n, soi_operador o ")
		.append("	WHERE o.id_soi_operador=n.id_soi_operador ")
		.append("			AND o.vigente=1 AND n.vigente=1 ");
	
	/**
	 * Base select for the non-electronic case. It also joins soi_entidad_financiera and requires
	 * operado_por_ach=1, plus vigente=1 and pago_oc=1 on the financial entity. DISTINCT collapses
	 * the repeated rows the join yields when one operator has several matching entity rows.
	 */
	private static final StringBuilder SQL_NUMERACION_OPERADOR_ASISTIDAS=new StringBuilder()
	.append("SELECT distinct n.id_soi_numeracion_operador idSoiNumeracionOperador, 	")
		.append("		n.id_soi_operador			idSoiOperador, 				")
		.append("		n.codigo_numeracion			codigoNumeracion, 			")
		.append("		n.umbral_alerta				umbralAlerta, 				")
		.append("		n.es_electronica			esElectronica, 				")
		.append("		n.vigente					vigente, 					")
		.append("		n.correo_envio_alerta		correoEnvioAlerta, 			")
		.append("		n.fecha_modificacion		fechaModificacion, 			")
		.append("		n.usuario_modificacion		usuarioModificacion, 		")
		.append("		n.fecha_fin_vigencia		fechaFinVigencia, 			")
		.append("		n.fecha_inicio_vigencia		fechaInicioVigencia, 		")
		.append("		o.codigo					codigoOperador, 			")
		.append("		o.nombre					nombreOperador, 			")
		.append("		o.id_tp_identificacion		idTipoIdentificacion, 		")
		.append("		o.numero_identificacion		numeroIdentificacion 		")
		.append("		FROM soi_numeracion_operador n,							")
		.append("			soi_operador            o,							")
		.append("			soi_entidad_financiera  sef							")
		.append("		WHERE o.id_soi_operador = n.id_soi_operador				")
		.append("			AND o.id_soi_operador = sef.id_soi_operador			")
		.append("			AND o.operado_por_ach = 1							")
		.append("			AND o.vigente = 1									")
		.append("			AND n.vigente = 1									")
		.append(" 			AND sef.vigente = 1 								")
		.append(" 			AND sef.pago_oc = 1 								");
	
	/**
	 * Single-table select keyed on the operator id, with no vigente filter and none of the
	 * operator columns. buildVOForSelectsOperador therefore reads only numbering columns.
	 */
	private static final String SQL_SEL_BY_ID_OPERADOR="SELECT SOI_NUMERACION_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_NUMERACION_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_NUMERACION_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_NUMERACION_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_NUMERACION_OPERADOR.VIGENTE vigente, SOI_NUMERACION_OPERADOR.CORREO_ENVIO_ALERTA correoEnvioAlerta, SOI_NUMERACION_OPERADOR.ES_ELECTRONICA esElectronica, SOI_NUMERACION_OPERADOR.UMBRAL_ALERTA umbralAlerta, SOI_NUMERACION_OPERADOR.CODIGO_NUMERACION codigoNumeracion, SOI_NUMERACION_OPERADOR.ID_SOI_OPERADOR idSoiOperador, SOI_NUMERACION_OPERADOR.ID_SOI_NUMERACION_OPERADOR idSoiNumeracionOperador FROM SOI_NUMERACION_OPERADOR WHERE SOI_NUMERACION_OPERADOR.ID_SOI_OPERADOR = :idSoiOperador ";
	
	
	/**
	 * Count prefix. Callers append a base select with its filters and then a closing " )".
	 */
	private static final StringBuilder SQL_COUNT_NUMERACION_OPERADOR=new StringBuilder()
	.append("SELECT count(1) cantidad FROM (");
	
	/**
	 * Closes the open inline view as b. The rownum limit goes in the middle query because Oracle
	 * assigns rownum while rows are returned, so a lower bound only works on the stored rn in the
	 * outer query. Example: page 3 with 10 rows gives rownum <= 30 and rn > 20, which is rows 21
	 * to 30.
	 */
	private static final StringBuilder SQL_PAGINACION_FINAL=new StringBuilder()
	.append(" )b ")
	.append("WHERE rownum <= :PLimiteSup) ")
	.append(" WHERE rn > :PLimiteInf");
		
	/**
	 * Returns one page of numbering rows matching the DTO's filters, or an empty list when none
	 * match. When esElectronica is 1, only the operator-code filter applies. Otherwise,
	 * identification number, operator name and numbering code filters can also be added. numPagina
	 * starts at 1, and both paging arguments are unboxed, so they must not be null.
	 */
	public Collection<NumeracionOperadorDTO> findNumeracionCodigoOperador(NumeracionOperadorDTO operadorDTO, Integer numPagina, Integer numRegs) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<NumeracionOperadorDTO> collection = new ArrayList<>();
		StringBuilder sql = new StringBuilder (SQL_PAGINACION_INICIAL);
		try {
			// Integer.equals(1) compares against a boxed 1, so null or any other value takes the
			// non-electronic branch.
			boolean esElectronica = operadorDTO.getEsElectronica()!=null && operadorDTO.getEsElectronica().equals(1);
			if (esElectronica){
			sql.append(SQL_NUMERACION_OPERADOR);
				if(operadorDTO.getCodigoOperador() != null){
					sql.append(" and o.codigo=:codigoOperador ");
				}				
			}else{
				sql.append(SQL_NUMERACION_OPERADOR_ASISTIDAS);
				if(operadorDTO.getCodigoOperador()!=null) {
					sql.append(" and o.codigo=:codigoOperador ");
				}
				if(operadorDTO.getNumeroIdentificacion() != null){
					sql.append(" and o.numero_identificacion=:numeroIdentificacion ");
				}
				if (operadorDTO.getNombreOperador() != null) {
					// Case-insensitive match. The % wildcards are added when binding, so the text
					// can match anywhere in the name.
					sql.append(" and UPPER(o.nombre) like UPPER(:nombreOperador) ");
				}
				if (operadorDTO.getCodigoNumeracion() != null) {
					sql.append(" and n.codigo_numeracion =:codigoNumeracion ");
				}
			}
			// Must come last: it closes the inline view opened by SQL_PAGINACION_INICIAL and adds
			// the two paging placeholders.
			sql.append(SQL_PAGINACION_FINAL);
			Connection conn = getConnection();
			// The cast is needed for the setXxxAtName binding methods. It requires the
			// connection's driver to return an Oracle statement.
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());

			// Each named parameter is bound under the same tests that appended its placeholder
			// to the SQL, so the bound names match the placeholders in the statement text.
			if(operadorDTO.getCodigoOperador()!=null){
				ps.setStringAtName("codigoOperador", operadorDTO.getCodigoOperador());
			}
			if(operadorDTO.getNumeroIdentificacion()!=null && !esElectronica){
				ps.setStringAtName("numeroIdentificacion", operadorDTO.getNumeroIdentificacion());
			}
			if (operadorDTO.getNombreOperador() != null && !esElectronica) {
				// Wraps the name in % on both sides to match the LIKE clause appended for
				// nombreOperador.
				ps.setStringAtName("nombreOperador", "%" + operadorDTO.getNombreOperador() + "%");
			}
			if (operadorDTO.getCodigoNumeracion() != null && !esElectronica) {
				ps.setIntAtName("codigoNumeracion", operadorDTO.getCodigoNumeracion());
			}
			// Upper bound of the page. Example: page 2 with 15 rows gives 30.
			int regFinal = numPagina * numRegs;
			// Lower bound, exclusive in the SQL. Page 1 gives 0, so rn > 0 keeps the first row,
			// and page 2 with 15 rows gives 15, so rows 16 to 30 are kept.
			int regInicial = numRegs * (numPagina - 1);
			ps.setIntAtName("PLimiteSup", regFinal);
			ps.setIntAtName("PLimiteInf", regInicial);

			rst = ps.executeQuery();
			while (rst.next()) {
				NumeracionOperadorDTO numeracionOperadorDTO = new NumeracionOperadorDTO();
				// Columns are read by the aliases of the outer paging select, not by table column
				// names.
				numeracionOperadorDTO.setIdSoiNumeracionOperador(rst.getLong("idSoiNumeracionOperador"));
				numeracionOperadorDTO.setIdSoiOperador(rst.getInt("idSoiOperador"));
				numeracionOperadorDTO.setCodigoNumeracion(rst.getInt("codigoNumeracion"));
				numeracionOperadorDTO.setUmbralAlerta(rst.getInt("umbralAlerta"));
				numeracionOperadorDTO.setEsElectronica(rst.getInt("esElectronica"));
				numeracionOperadorDTO.setVigente(rst.getInt("vigente"));
				numeracionOperadorDTO.setCodigoOperador(rst.getString("codigoOperador"));
				// The operator name is stored upper-cased, whatever its case in the table.
				numeracionOperadorDTO.setNombreOperador(rst.getString("nombreOperador").toUpperCase());
				numeracionOperadorDTO.setIdTpIdentificacion(rst.getInt("idTipoIdentificacion"));
				numeracionOperadorDTO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
				// The alert email is upper-cased and stored only when present. Otherwise
				// correoAlerta keeps the DTO's default.
				if(rst.getString("correoEnvioAlerta") != null) {
					numeracionOperadorDTO.setCorreoAlerta(rst.getString("correoEnvioAlerta").toUpperCase());
				}	

				collection.add(numeracionOperadorDTO);
			}
			// Only the statement text is logged, not the bound values.
			logger.debug("[OracleNumeracionOperadorROE.findNumeracionCodigoOperador(operadorDTO)][" + sql + "]");

			return collection;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleNumeracionOperadorROE.findNumeracionCodigoOperador(operadorDTO)][" + sql + "]");
			// Any SQL failure is logged with the statement text and surfaces as a SystemException
			// with the general code, wrapping the cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A close failure is only logged, so it
			// never replaces the returned list or an exception already being thrown.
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
	 * Returns every row of the base select, without paging or filters, whose alert threshold is
	 * set. Because of the IS NOT NULL condition, getInt on umbralAlerta never meets a SQL NULL
	 * here.
	 */
	public Collection<NumeracionOperadorDTO> findUmbralNumeracion() throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<NumeracionOperadorDTO> collection = new ArrayList<>();
		StringBuilder sql = new StringBuilder (SQL_NUMERACION_OPERADOR);
		try {
			
			// The condition is appended after the base WHERE clause. Without it, rows with no
			// threshold would come back with umbralAlerta read as 0.
			sql.append(" AND n.umbral_alerta is not null ");
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());


			rst = ps.executeQuery();
			while (rst.next()) {
				NumeracionOperadorDTO numeracionOperadorDTO = new NumeracionOperadorDTO();
				numeracionOperadorDTO.setIdSoiNumeracionOperador(rst.getLong("idSoiNumeracionOperador"));
				numeracionOperadorDTO.setIdSoiOperador(rst.getInt("idSoiOperador"));
				numeracionOperadorDTO.setCodigoNumeracion(rst.getInt("codigoNumeracion"));
				numeracionOperadorDTO.setUmbralAlerta(rst.getInt("umbralAlerta"));
				numeracionOperadorDTO.setEsElectronica(rst.getInt("esElectronica"));
				numeracionOperadorDTO.setVigente(rst.getInt("vigente"));
				numeracionOperadorDTO.setCodigoOperador(rst.getString("codigoOperador"));
				numeracionOperadorDTO.setNombreOperador(rst.getString("nombreOperador").toUpperCase());
				numeracionOperadorDTO.setIdTpIdentificacion(rst.getInt("idTipoIdentificacion"));
				numeracionOperadorDTO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
				if(rst.getString("correoEnvioAlerta") != null) {
					numeracionOperadorDTO.setCorreoAlerta(rst.getString("correoEnvioAlerta").toUpperCase());
				}	

				collection.add(numeracionOperadorDTO);
			}
			// These log lines carry the findNumeracionCodigoOperador tag, so search the logs by
			// that name.
			logger.debug("[OracleNumeracionOperadorROE.findNumeracionCodigoOperador(operadorDTO)][" + sql + "]");

			return collection;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleNumeracionOperadorROE.findNumeracionCodigoOperador(operadorDTO)][" + sql + "]");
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
	 * Counts the rows that the same base select and filters produce, for sizing paged results.
	 * Filters on operator code, identification number and name are appended and bound exactly as
	 * in the paged search. Returns 0 if no row is read.
	 */
	public Integer countNumeracionCodigoOperador(NumeracionOperadorDTO numeracionOperadorDTO
			,Integer numPagina,Integer regsPagina) throws ApplicationException {
		Integer cantidad = 0;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder(SQL_COUNT_NUMERACION_OPERADOR);
		try {
			// Chooses the base select the same way as findNumeracionCodigoOperador, so counts and
			// pages are built over the same row set.
			boolean esElectronica = numeracionOperadorDTO.getEsElectronica()!=null && numeracionOperadorDTO.getEsElectronica().equals(1);
			if (esElectronica){
				sql.append(SQL_NUMERACION_OPERADOR);
					if(numeracionOperadorDTO.getCodigoOperador() != null){
						sql.append(" and o.codigo=:codigoOperador ");
					}				
				}else{
					sql.append(SQL_NUMERACION_OPERADOR_ASISTIDAS);
					if(numeracionOperadorDTO.getCodigoOperador()!=null) {
						sql.append(" and o.codigo=:codigoOperador ");
					}
					if(numeracionOperadorDTO.getNumeroIdentificacion() != null){
						sql.append(" and o.numero_identificacion=:numeroIdentificacion ");
					}
					if (numeracionOperadorDTO.getNombreOperador() != null) {
						sql.append(" and UPPER(o.nombre) like UPPER(:nombreOperador) ");
					}
				}
				// Closes the parenthesis opened by SQL_COUNT_NUMERACION_OPERADOR. The inline view
				// needs no alias for count(1).
				sql.append(" )");
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			if(numeracionOperadorDTO.getCodigoOperador()!=null){
				ps.setStringAtName("codigoOperador", numeracionOperadorDTO.getCodigoOperador());
			}
			if(numeracionOperadorDTO.getNumeroIdentificacion()!=null && !esElectronica){
				ps.setStringAtName("numeroIdentificacion", numeracionOperadorDTO.getNumeroIdentificacion());
			}
			if (numeracionOperadorDTO.getNombreOperador() != null && !esElectronica) {
				ps.setStringAtName("nombreOperador", "%" + numeracionOperadorDTO.getNombreOperador() + "%");
			}
			
			rst = ps.executeQuery();

			// count(1) returns one row even when nothing matches, in which case cantidad is 0.
			if (rst.next()) {
				cantidad = rst.getInt("cantidad");

			}
			logger.debug("[OracleNumeracionOperadorROE.countNumeracionCodigoOperador(numeracionOperadorDTO)][" + sql + "]");

			return cantidad;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleNumeracionOperadorROE.countNumeracionCodigoOperador(numeracionOperadorDTO)][" + sql + "]");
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
	 * Looks up a numbering by operator code through the base select, binding the code as an int.
	 * Only the first returned row is mapped. The result is null when no row matches.
	 */
	public NumeracionOperadorVO findByCodigo(Integer codigoOperador) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		NumeracionOperadorVO numeracionOperadorVOFound = null;
		StringBuilder sql = new StringBuilder(SQL_NUMERACION_OPERADOR);
		try {
			sql.append(" and o.codigo=:codigoOperador ");		
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setIntAtName("codigoOperador", codigoOperador);
			rst = ps.executeQuery();
			if (rst.next()) {
				numeracionOperadorVOFound = new NumeracionOperadorVO();
				// Maps only the numbering columns into the VO. The joined operator columns are
				// ignored.
				buildVOForSelects(rst, numeracionOperadorVOFound);
			}
			// Logs the base constant and the code argument, not the full statement with the
			// appended filter.
			logger.debug("[OracleNumeracionOperadorROE.findByCodigo(NumeracionOperadorVO)][" + SQL_NUMERACION_OPERADOR + "][" + codigoOperador + "]");
			return numeracionOperadorVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleNumeracionOperadorROE.findByCodigo(NumeracionOperadorVO)][" + SQL_NUMERACION_OPERADOR + "][" + codigoOperador + "]", se);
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
	 * Copies one result row into the VO, reading the numbering columns by alias. Timestamps become
	 * Calendars through CalendarConverter, and strings are set only when non-null, so those VO
	 * fields keep their defaults on SQL NULL. Numeric columns go through getLong or getInt, which
	 * return 0 for SQL NULL. Used by findByCodigo.
	 */
	private void buildVOForSelects(ResultSet rst, NumeracionOperadorVO numeracionOperadorVO) throws SQLException {
		// Seteo el fechaModificacion
		if (rst.getTimestamp("fechaModificacion") != null) {
			numeracionOperadorVO.setFechaModificacion( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		// Seteo el usuarioModificacion
		if (rst.getString("usuarioModificacion") != null){
			numeracionOperadorVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		// Seteo el fechaFinVigencia
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			numeracionOperadorVO.setFechaFinVigencia( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		// Seteo el fechaInicioVigencia
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			numeracionOperadorVO.setFechaInicioVigencia( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// Seteo el correoEnvioAlerta
		if (rst.getString("correoEnvioAlerta") != null){
			numeracionOperadorVO.setCorreoEnvioAlerta(rst.getString("correoEnvioAlerta"));
		}
		// Seteo el vigente
		numeracionOperadorVO.setVigente(rst.getLong("vigente"));
		// Seteo el esElectronica
		numeracionOperadorVO.setEsElectronica(rst.getInt("esElectronica"));
		// Seteo el umbralAlerta
		numeracionOperadorVO.setUmbralAlerta(rst.getLong("umbralAlerta"));
		// Seteo el codigoNumeracion
		numeracionOperadorVO.setCodigoNumeracion(rst.getInt("codigoNumeracion"));
		// Seteo el idSoiOperador
		numeracionOperadorVO.setIdSoiOperador(rst.getInt("idSoiOperador"));
		// Seteo el idSoiNumeracionOperador
		numeracionOperadorVO.setIdSoiNumeracionOperador(rst.getLong("idSoiNumeracionOperador"));
	}
	
	/**
	 * Returns the first numbering row for the given operator id, whatever its vigente value, or
	 * null if there is none. When an operator has several rows, which one comes back depends on
	 * the order the database returns them in. Log lines use the tag
	 * OracleNumeracionOperadorDAO.findByPk.
	 */
	public NumeracionOperadorVO findByIdOperador(Integer idSoiOperador) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		NumeracionOperadorVO numeracionOperadorVOFound = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_BY_ID_OPERADOR);
			ps.setIntAtName("idSoiOperador", idSoiOperador);
			rst = ps.executeQuery();
			if (rst.next()) {
				numeracionOperadorVOFound = new NumeracionOperadorVO();
				// Uses the operator-less mapper because SQL_SEL_BY_ID_OPERADOR selects only
				// numbering columns.
				buildVOForSelectsOperador(rst, numeracionOperadorVOFound);
			}
			logger.debug("[OracleNumeracionOperadorDAO.findByPk(NumeracionOperadorVO)]["+SQL_SEL_BY_ID_OPERADOR+"]["+idSoiOperador+"]");
			return numeracionOperadorVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleNumeracionOperadorDAO.findByPk(NumeracionOperadorVO)]["+SQL_SEL_BY_ID_OPERADOR+"]["+idSoiOperador+"]",se);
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
	 * Same mapping as buildVOForSelects over the columns of SQL_SEL_BY_ID_OPERADOR, with the same
	 * null handling. Timestamps and strings are set only when present, and numbers read as 0 on
	 * SQL NULL.
	 */
	private void buildVOForSelectsOperador(ResultSet rst,
			NumeracionOperadorVO numeracionOperadorVO) throws SQLException {
		
		// Seteo el fechaModificacion
		if (rst.getTimestamp("fechaModificacion") != null) {
			numeracionOperadorVO.setFechaModificacion( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		// Seteo el usuarioModificacion
		if (rst.getString("usuarioModificacion") != null){
			numeracionOperadorVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		// Seteo el fechaFinVigencia
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			numeracionOperadorVO.setFechaFinVigencia( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		// Seteo el fechaInicioVigencia
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			numeracionOperadorVO.setFechaInicioVigencia( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// Seteo el vigente
		numeracionOperadorVO.setVigente(rst.getLong("vigente"));
		// Seteo el correoEnvioAlerta
		if (rst.getString("correoEnvioAlerta") != null){
			numeracionOperadorVO.setCorreoEnvioAlerta(rst.getString("correoEnvioAlerta"));
		}
		// Seteo el esElectronica
		numeracionOperadorVO.setEsElectronica(rst.getInt("esElectronica"));
		// Seteo el umbralAlerta
		numeracionOperadorVO.setUmbralAlerta(rst.getLong("umbralAlerta"));
		// Seteo el codigoNumeracion
		numeracionOperadorVO.setCodigoNumeracion(rst.getInt("codigoNumeracion"));
		// Seteo el idSoiOperador
		numeracionOperadorVO.setIdSoiOperador(rst.getInt("idSoiOperador"));
		// Seteo el idSoiNumeracionOperador
		numeracionOperadorVO.setIdSoiNumeracionOperador(rst.getLong("idSoiNumeracionOperador"));
	}

}
