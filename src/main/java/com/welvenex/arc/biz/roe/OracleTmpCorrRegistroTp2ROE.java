/*
 * Reads and rewrites the TMP_CORR_REGISTRO_TP2 table and deletes matching TMP_CORR_ERROR_FASE2
 * rows, using the connection handed to the constructor and kept by CommonROE. Each public method
 * gets that connection with getConnection, prepares one statement, binds values by Oracle named
 * parameters or positional placeholders, runs it, and in finally closes only the statement and
 * result set, leaving the connection open. Corrections are staged in REGISTRO_CORREGIDO:
 * actualizarRegistrosCorregidos copies them into REGISTRO_TP2 and limpiarCorreccionesTemporales
 * clears them. Both match only rows with a non-null REGISTRO_CORREGIDO, so clearing first leaves
 * nothing to copy. SQL errors are logged and rethrown wrapped in SystemException or
 * ApplicationException.
 */
package com.welvenex.arc.biz.roe;

import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleTmpCorrRegistroTp2ROE extends CommonROE {

	private static final Logger logger = Logger
			.getLogger(OracleTmpCorrRegistroTp2ROE.class.getName());

	/**
	 * Only rows that already hold a correction for the given corrector are touched; rows whose
	 * REGISTRO_CORREGIDO is null keep their REGISTRO_TP2 as it is.
	 */
	private final String SQL_UPDATE_REGISTROSTP2_CORRECCIONES = "update tmp_corr_registro_tp2 set registro_tp2 = registro_corregido where registro_corregido is not null and id_tmp_corrector=:PIdTmpCorrector ";
	
	private final String SQL_UPDATE_REGISTROS_TEMP_CORRECCIONES =  "update tmp_corr_registro_tp2 set registro_corregido=null where registro_corregido is not null and id_tmp_corrector=:PIdTmpCorrector ";
	
	/**
	 * Ends at "in ( " on purpose: construirSentenciaIn appends the placeholders and the closing
	 * parenthesis before the statement is prepared.
	 */
	private final String SQL_DELETE_REGISTROSTP2 = "delete from tmp_corr_registro_tp2 where id_tmp_corr_registro_tp2 in ( ";
	
	/**
	 * Same open IN form as the delete above, keyed by the same registro id but applied to the
	 * phase 2 error table.
	 */
	private final String SQL_DELETE_ERRORES_FASE2 ="delete from TMP_CORR_ERROR_FASE2 where id_tmp_corr_registro_tp2 in ( ";
	
	/**
	 * Rows whose COD_TP_COTIZANTE is null are not counted, because a <> comparison against NULL is
	 * never true in SQL.
	 */
	private static final String SQL_SEL_COUNT_CONSULTARTODOBYIDTMPCORRECTOR_DIFERENTE_TIPO_COT_40 = "SELECT COUNT(1) FROM TMP_CORR_REGISTRO_TP2 WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR = :idTmpCorrector and TMP_CORR_REGISTRO_TP2.COD_TP_COTIZANTE <> :PTpcotizante ";
	/**
	 * Overwrites all five columns at once; the bind helper sends SQL NULL for any field the VO
	 * leaves null.
	 */
	private static final String SQL_UPD_REGISTROCORREGIDOBYPK = "UPDATE TMP_CORR_REGISTRO_TP2 SET REGISTRO_CORREGIDO = :registroCorregido, REGISTRO_TP2 = :registroTp2, COD_TP_IDENTIFICACION = :codTpIdentificacion, NUMERO_IDENTIFICACION = :numeroIdentificacion, COD_TP_COTIZANTE = :codTpCotizante WHERE ID_TMP_CORR_REGISTRO_TP2 = :idTmpCorrRegistroTp2";
	public OracleTmpCorrRegistroTp2ROE(Connection conn) {
		super(conn);
	}

	/**
	 * Counts the corrector's rows whose cotizante type differs from type 40, comparing against the
	 * upper-cased code taken from TipoCotizanteType. Returns 0 if no row comes back, and SQL
	 * errors surface as SystemException.
	 */
	public long getCountByconsultarTodoByIdTmpCorrectorDiferenteTipoCot40(
			CorrRegistroTp2VO corrRegistroTp2VO) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0l;
		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn	.prepareStatement(SQL_SEL_COUNT_CONSULTARTODOBYIDTMPCORRECTOR_DIFERENTE_TIPO_COT_40);
			ps.setLongAtName("idTmpCorrector", corrRegistroTp2VO.getIdTmpCorrector());
			ps.setStringAtName("PTpcotizante", TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().toUpperCase());
			rst = ps.executeQuery();
			if (rst.next()) {
				// The COUNT arrives as a single row; it is read as an int and widened to long.
				numeroRegistros =  rst.getInt(1);
			}
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTmpCorrRegistroTp2ROE.getCountByconsultarTodoByIdTmpCorrectorDiferenteTipoCot40(CorrRegistroTp2VO)][" + SQL_SEL_COUNT_CONSULTARTODOBYIDTMPCORRECTOR_DIFERENTE_TIPO_COT_40 + "][" + corrRegistroTp2VO + "]");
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
		return numeroRegistros;
	}

	/**
	 * Rewrites one row by its primary key; the affected row count is not checked, so a key that
	 * matches nothing passes without error.
	 */
	public void updateRegistroCorregidoByPk(CorrRegistroTp2VO corrRegistroTp2VO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_REGISTROCORREGIDOBYPK);
			// The statement must be an OraclePreparedStatement, because the helper casts it to
			// bind by parameter name.
			bindUpdateStatementRegistroCorregidoByPk(ps, corrRegistroTp2VO);
			logger.debug("[OracleTmpCorrRegistroTp2ROE.updateRegistroCorregidoByPk(CorrRegistroTp2VO)][" + SQL_UPD_REGISTROCORREGIDOBYPK + "][" + corrRegistroTp2VO + "]");
			
			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTmpCorrRegistroTp2ROE.updateRegistroCorregidoByPk(CorrRegistroTp2VO)][" + SQL_UPD_REGISTROCORREGIDOBYPK + "][" + corrRegistroTp2VO + "]");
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
	 * Each string field is bound by name either to its value or to a VARCHAR NULL, so a null in
	 * the VO clears that column instead of keeping its stored value; the key is bound last as a
	 * long.
	 */
	private void bindUpdateStatementRegistroCorregidoByPk(PreparedStatement ps, CorrRegistroTp2VO corrRegistroTp2VO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (corrRegistroTp2VO.getRegistroCorregido() != null)
		{
			stm.setStringAtName("registroCorregido", corrRegistroTp2VO.getRegistroCorregido());
		}
		else
		{
			stm.setNullAtName("registroCorregido", Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getRegistroTp2() != null)
		{
			stm.setStringAtName("registroTp2", corrRegistroTp2VO.getRegistroTp2());
		}
		else
		{
			stm.setNullAtName("registroTp2", Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getCodTpIdentificacion() != null)
		{
			stm.setStringAtName("codTpIdentificacion", corrRegistroTp2VO.getCodTpIdentificacion());
		}
		else
		{
			stm.setNullAtName("codTpIdentificacion", Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getNumeroIdentificacion() != null)
		{
			stm.setStringAtName("numeroIdentificacion", corrRegistroTp2VO.getNumeroIdentificacion());		
		}
		else
		{
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getCodTpCotizante() != null)
		{
			stm.setStringAtName("codTpCotizante", corrRegistroTp2VO.getCodTpCotizante());
		}
		else
		{
			stm.setNullAtName("codTpCotizante", Types.VARCHAR);
		}
		stm.setLongAtName("idTmpCorrRegistroTp2", corrRegistroTp2VO.getIdTmpCorrRegistroTp2());
	}
	
	
		/**
	 * actualiza los registros originales con los registros corregidos temporales
	 * @param idTmpCorrector, identificador del corrector
	 * */
	public void actualizarRegistrosCorregidos(Long idTmpCorrector) throws ApplicationException{
			OraclePreparedStatement ps = null;
			Connection connection = null;
			try {
				connection = getConnection();
				// Copies REGISTRO_CORREGIDO into REGISTRO_TP2 for every row of the corrector that
				// has one; the correction column keeps its value until
				// limpiarCorreccionesTemporales clears it.
				ps = (OraclePreparedStatement) connection.prepareStatement(SQL_UPDATE_REGISTROSTP2_CORRECCIONES);
				ps.setLongAtName("PIdTmpCorrector",idTmpCorrector);
				ps.executeUpdate();
				
				logger.debug("OracleTmpCorrRegistroTp2ROE.actualizarRegistrosCorregidos(Long idTmpCorrector) - Registros corregidos , idTmpCorrector "+idTmpCorrector);
				
			} catch (SQLException ex) {
				logger.error("ERROR OracleTmpCorrRegistroTp2ROE.actualizarRegistrosCorregidos(Long idTmpCorrector) , idTmpCorrector "+idTmpCorrector+ex.getSQLState()+"][Error="+ex.getErrorCode()+"]",ex);
				// Unlike the count and update-by-key methods, failures here are rethrown as
				// ApplicationException with the unhandled-exception code.
				throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION,ex);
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
	 * elimina los errores de fase 2 de los registros listados
	 * @param cotizantes, cotizantes cuyos errores seran eliminados
	 * */
	public  void eliminarErroresFase2Cotizantes(String cotizantes) throws ApplicationException{
		OraclePreparedStatement ps = null;
		Connection connection = null;
		// Example: " 5, 7 " gives ["5","7"], so the statement ends "in ( ?,?)" and the two ids are
		// bound as strings at positions 1 and 2.
		String[] valores = separarValores(cotizantes);
		String sqlDelete = construirSentenciaIn(SQL_DELETE_ERRORES_FASE2, valores.length);
		try {
			connection = getConnection();
			ps = (OraclePreparedStatement) connection.prepareStatement(sqlDelete);
			for (int i = 0; i < valores.length; i++) {
				// JDBC parameter positions start at 1, hence i + 1.
				ps.setString(i + 1, valores[i]);
			}
			ps.executeUpdate();
		} catch (SQLException ex) {
			logger.error("Excepcion en proceso de insercion SQLState="+ex.getSQLState()+"][Error="+ex.getErrorCode()+"]",ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION,ex);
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
	 * Deletes the TMP_CORR_REGISTRO_TP2 rows whose ids appear in the comma-separated list,
	 * building the IN clause the same way as eliminarErroresFase2Cotizantes; error rows keyed by
	 * these ids are removed only by that other method.
	 */
	public  void eliminarCotizantes(String cotizantes) throws ApplicationException{
		OraclePreparedStatement ps = null;
		Connection connection = null;
		String[] valores = separarValores(cotizantes);
		String sqlDelete = construirSentenciaIn(SQL_DELETE_REGISTROSTP2, valores.length);
		try {
			connection = getConnection();
			ps = (OraclePreparedStatement) connection.prepareStatement(sqlDelete);
			for (int i = 0; i < valores.length; i++) {
				ps.setString(i + 1, valores[i]);
			}
			ps.executeUpdate();
		} catch (SQLException ex) {
			logger.error("Excepcion en proceso de insercion SQLState="+ex.getSQLState()+"][Error="+ex.getErrorCode()+"]",ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION,ex);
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
	 * Splits on commas and trims each piece, and a null list becomes one null element, giving a
	 * single placeholder bound to null. String.split drops trailing empty pieces, so "5,7," yields
	 * two values, while "5,,7" keeps an empty middle value.
	 */
	private static String[] separarValores(String cotizantes) {
		if (cotizantes == null) {
			return new String[] { null };
		}
		String[] valores = cotizantes.split(",");
		for (int i = 0; i < valores.length; i++) {
			valores[i] = valores[i].trim();
		}
		return valores;
	}

	/**
	 * Appends cantidad comma-separated ? markers and the closing parenthesis to the open IN
	 * clause; for 3 it adds "?,?,?)".
	 */
	private static String construirSentenciaIn(String base, int cantidad) {
		StringBuilder sql = new StringBuilder(base);
		for (int i = 0; i < cantidad; i++) {
			if (i > 0) {
				sql.append(",");
			}
			sql.append("?");
		}
		sql.append(")");
		return sql.toString();
	}

	/**
	 * limpia los registros corregidos temporales 
	 * @param idTmpCorrector, identificador del corrector
	 * */
	public  void limpiarCorreccionesTemporales(Long idTmpCorrector) throws ApplicationException{
		OraclePreparedStatement ps = null;
		Connection connection = null;
		try {
			connection = getConnection();
			// Sets REGISTRO_CORREGIDO back to null for the corrector's rows and leaves
			// REGISTRO_TP2 untouched, so this belongs after actualizarRegistrosCorregidos if the
			// corrections are to be kept.
			ps = (OraclePreparedStatement) connection.prepareStatement(SQL_UPDATE_REGISTROS_TEMP_CORRECCIONES);
			ps.setLongAtName("PIdTmpCorrector",idTmpCorrector);
			ps.executeUpdate();
			logger.debug("OracleTmpCorrRegistroTp2ROE.limpiarCorreccionesTemporales(Long idTmpCorrector) - Registros temporales eliminados , idTmpCorrector "+idTmpCorrector);
		} catch (SQLException ex) {
			logger.error(" ERROR OracleTmpCorrRegistroTp2ROE.limpiarCorreccionesTemporales(Long idTmpCorrector) , idTmpCorrector "+idTmpCorrector+ex.getSQLState()+"][Error="+ex.getErrorCode()+"]",ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION,ex);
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
	
}
