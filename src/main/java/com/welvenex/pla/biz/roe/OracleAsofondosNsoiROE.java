/*
 * Reads rows of the SOI_ASOFONDO table through the JDBC connection from CommonROE: either one page
 * of all rows, cut out with an Oracle rownum window, or one row matched by identification number
 * and type code. Each public method prepares its SQL constant and binds parameters through a
 * private helper that casts to OraclePreparedStatement. It then runs the query and copies each row
 * into a ResultadoConsultaAsofondosDTO via buildDTOForSelects. An SQLException is logged and
 * rethrown as SystemException, and the finally blocks close the result set and statement but leave
 * the connection from getConnection open.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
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

public class OracleAsofondosNsoiROE extends CommonROE{

	public OracleAsofondosNsoiROE(Connection conn) {
		super(conn);
	}
	
    private static final Logger logger = Logger.getLogger(OracleBduaNsoiROE.class.getName());
    
    // CONSULTAS PAGINADAS
    private static final String SQL_SEL_PAG_TODOSCOTIZANTES =
		"SELECT tipoAfiliado, fechaAfiliacionAfp, segundoNombre, primerNombre, " +
		"segundoApellido, primerApellido, codigoAfp, serial, numeroIdentificacion, " +
		"codTpIdentificacion, idSoiAsofondo " +
		"FROM ( SELECT rownum rn, tipoAfiliado, fechaAfiliacionAfp, segundoNombre, primerNombre, " +
		"segundoApellido, primerApellido, codigoAfp, serial, numeroIdentificacion, " +
		"codTpIdentificacion, idSoiAsofondo " +
		"FROM ( SELECT " + 
		"SOI_ASOFONDO.TIPO_AFILIADO tipoAfiliado, " + 
		"SOI_ASOFONDO.FECHA_AFILIACION_AFP fechaAfiliacionAfp, " + 
		"SOI_ASOFONDO.SEGUNDO_NOMBRE segundoNombre, " +
		"SOI_ASOFONDO.PRIMER_NOMBRE primerNombre, " + 
		"SOI_ASOFONDO.SEGUNDO_APELLIDO segundoApellido, " +
		"SOI_ASOFONDO.PRIMER_APELLIDO primerApellido, " +
		"SOI_ASOFONDO.CODIGO_AFP codigoAfp, " +
		"SOI_ASOFONDO.SERIAL serial, " +
		"SOI_ASOFONDO.NUMERO_IDENTIFICACION numeroIdentificacion, " +
		"SOI_ASOFONDO.COD_TP_IDENTIFICACION codTpIdentificacion, " +
		"SOI_ASOFONDO.ID_SOI_ASOFONDO idSoiAsofondo " +
		"FROM " + 
		"SOI_ASOFONDO) b " + 
		"WHERE rownum <= ?) WHERE rn > ?";
    
	// CONSULTAS 
		
	// Consulta de un cotizante
	private static final String SQL_SEL_COTIZANTE_BY_COD_TP_NUMERO_IDENTIFICACION = 
		"SELECT " + 
		"SOI_ASOFONDO.TIPO_AFILIADO tipoAfiliado, " + 
		"SOI_ASOFONDO.FECHA_AFILIACION_AFP fechaAfiliacionAfp, " + 
		"SOI_ASOFONDO.SEGUNDO_NOMBRE segundoNombre, " +
		"SOI_ASOFONDO.PRIMER_NOMBRE primerNombre, " + 
		"SOI_ASOFONDO.SEGUNDO_APELLIDO segundoApellido, " +
		"SOI_ASOFONDO.PRIMER_APELLIDO primerApellido, " +
		"SOI_ASOFONDO.CODIGO_AFP codigoAfp, " +
		"SOI_ASOFONDO.SERIAL serial, " +
		"SOI_ASOFONDO.NUMERO_IDENTIFICACION numeroIdentificacion, " +
		"SOI_ASOFONDO.COD_TP_IDENTIFICACION codTpIdentificacion, " +
		"SOI_ASOFONDO.ID_SOI_ASOFONDO idSoiAsofondo " +
		"FROM " + 
		"SOI_ASOFONDO" + 
		" where " + "SOI_ASOFONDO.NUMERO_IDENTIFICACION" + " = :" +
		"PnumeroIdentificacion" + " and " + 
		"SOI_ASOFONDO.COD_TP_IDENTIFICACION" + " = :" +
		"PcodTpIdentificacion" + "  ";
	
	/** Consulta paginada de todos los cotizantes */
	public Collection<ResultadoConsultaAsofondosDTO> findTodosCotizantes(
			Integer numPag, Integer recPag) {
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ResultadoConsultaAsofondosDTO> resultado = new ArrayList<ResultadoConsultaAsofondosDTO>();
		ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO = null;
		int regFinal = 0, regInicial = 0;
		try {
			
			// Pages are counted from 1: with numPag 3 and recPag 10, regFinal is 30 and regInicial
			// is 20, so the query returns rows 21 to 30. A null argument makes intValue throw a
			// NullPointerException, which the catch below does not handle.
			regFinal = recPag.intValue() * numPag.intValue();
			regInicial = recPag.intValue() * (numPag.intValue() - 1);
			
			// Obtiene la connexion y el statement
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_TODOSCOTIZANTES);
			// Se ponen los parametros
			this.bindSelectStatementPagingTodosCotizantes(ps, regInicial, regFinal);
			rst = ps.executeQuery();
			// A new DTO is created for every row so that no entries in the collection share one
			// object; with no rows the empty list is returned.
			while (rst.next()) {
				resultadoConsultaAsofondosDTO = new ResultadoConsultaAsofondosDTO();
				// Se carga a build lo del result set	
				this.buildDTOForSelects(rst, resultadoConsultaAsofondosDTO);
				resultado.add(resultadoConsultaAsofondosDTO);
			}
			logger.debug("[OracleAsofondosNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)]["
					+ SQL_SEL_PAG_TODOSCOTIZANTES + "][]");
			
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAsofondosNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)]["
					+ SQL_SEL_PAG_TODOSCOTIZANTES + "][]", se);
			// Every SQLException from preparing, binding, executing or reading is turned into an
			// unchecked SystemException with the general code, so callers get no partial list.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A failure while closing is only
			// logged as a warning, so it cannot replace the value being returned or the
			// SystemException already thrown.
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
	 * Consulta un cotizante de usuario por numero y tipo de identificacion
	 */
	public ResultadoConsultaAsofondosDTO findCotizantePorNumeroTipoIdentificacion(
			String codTpIdentificacion,
			String numeroIdentificacion) {
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO = null;
		try {
			
			// Obtiene la connexion y el statement
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_COTIZANTE_BY_COD_TP_NUMERO_IDENTIFICACION);
			// Se ponen los parametros
			this.bindSelectStatementCotizante(ps,
					codTpIdentificacion, 
					numeroIdentificacion);
			
			rst = ps.executeQuery();
			// Only the first matching row is read; any further rows are ignored. When nothing
			// matches, the method returns null rather than an empty DTO.
			if (rst.next()) {
				resultadoConsultaAsofondosDTO = new ResultadoConsultaAsofondosDTO();
				// The flag is set to false only here, on rows read from the database; the paged
				// query leaves it untouched.
				resultadoConsultaAsofondosDTO.setConsultadoDelCache(false);
				// Se carga a build lo del result set	
				this.buildDTOForSelects(rst, resultadoConsultaAsofondosDTO);
			}	
			logger.debug("[OracleAsofondosNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)]["
					+ SQL_SEL_PAG_TODOSCOTIZANTES + "][]");
			
			return resultadoConsultaAsofondosDTO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAsofondosNsoiROE.findTodosCotizantes(BduaNsoiVO, int, int)]["
					+ SQL_SEL_PAG_TODOSCOTIZANTES + "][]", se);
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
	
	
	// BUILDS
	/** Build para consultas */
	private void buildDTOForSelects(ResultSet rst, ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO) throws SQLException {
		// Each string setter runs only when the column is not SQL NULL, so a NULL column leaves
		// that DTO field at whatever value the DTO already holds. The labels must match the column
		// aliases used in both SQL constants, or getString throws SQLException.
		if ( rst.getString("tipoAfiliado") != null ) { 
			resultadoConsultaAsofondosDTO.setTipoAfiliado( rst.getString("tipoAfiliado") ); 
		}
		if ( rst.getString("fechaAfiliacionAfp") != null ) { 
			resultadoConsultaAsofondosDTO.setFechaAfiliacionAfp( rst.getString("fechaAfiliacionAfp") ); 
		}
		if ( rst.getString("segundoNombre") != null ) { 
			resultadoConsultaAsofondosDTO.setSegundoNombre( rst.getString("segundoNombre") ); 
		}
		if ( rst.getString("primerNombre") != null ) { 
			resultadoConsultaAsofondosDTO.setPrimerNombre( rst.getString("primerNombre") ); 
		}
		if ( rst.getString("segundoApellido") != null ) { 
			resultadoConsultaAsofondosDTO.setSegundoApellido( rst.getString("segundoApellido") ); 
		}
		if ( rst.getString("primerApellido") != null ) { 
			resultadoConsultaAsofondosDTO.setPrimerApellido( rst.getString("primerApellido") ); 
		}
		if ( rst.getString("codigoAfp") != null ) { 
			resultadoConsultaAsofondosDTO.setCodigoAfp( rst.getString("codigoAfp") ); 
		}
		if ( rst.getString("serial") != null ) { 
			resultadoConsultaAsofondosDTO.setSerial( rst.getString("serial") ); 
		}
		if ( rst.getString("numeroIdentificacion") != null ) { 
			resultadoConsultaAsofondosDTO.setNumeroIdentificacion( rst.getString("numeroIdentificacion") ); 
		}
		if ( rst.getString("codTpIdentificacion") != null ) { 
			resultadoConsultaAsofondosDTO.setCodTpIdentificacion( rst.getString("codTpIdentificacion") ); 
		}
		// Unlike the other columns this one is not null-checked; by JDBC rules getLong returns 0
		// when the column is SQL NULL.
		resultadoConsultaAsofondosDTO.setSoiAsofondoNsoi( rst.getLong("idSoiAsofondo") );
		
	}
	
	

	/** Asigna los limites de la pagina a la consulta */
	private void bindSelectStatementPagingTodosCotizantes(PreparedStatement ps, int regInicial, int regFinal) throws SQLException{
		// The cast fails with a ClassCastException if the driver's statement is not an
		// OraclePreparedStatement; the same holds for the other bind helper.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Parameter 1 is the inner "rownum <= ?" bound and parameter 2 is the outer "rn > ?"
		// bound, so regFinal must go first. The nested select is needed because Oracle assigns
		// rownum as rows are produced, so a lower bound only works on the rn alias fixed by the
		// inner level.
		stm.setInt(1, regFinal);
		stm.setInt(2, regInicial);
	}
	
	/** Asigna el numero y tipo de identificacion a la consulta */
	private void bindSelectStatementCotizante(PreparedStatement ps, 
			String codTpIdentifacion,
			String numeroIdentificacion) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// These names must equal the :PnumeroIdentificacion and :PcodTpIdentificacion placeholders
		// in the SQL constant, minus the colon. Binding by name means the call order here does not
		// matter.
		stm.setStringAtName("PnumeroIdentificacion", numeroIdentificacion);
		stm.setStringAtName("PcodTpIdentificacion", codTpIdentifacion);
		
	}
	
}
