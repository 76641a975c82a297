/*
 * Runs bulk updates on SOI_APTE_REGISTRADO through Oracle statements with named parameters.
 * updateFinVigencia and updateFechaModificacionRegistrosVigentes take a comma-separated id string:
 * splitIds breaks it up, appendIdPlaceholders writes one named placeholder per id into the IN
 * list, the statement is prepared, and then the column values and bindIdValues fill the
 * parameters. The other two methods run fixed statements limited to current (VIGENTE=1) CPYME
 * rows. Each method gets its connection from getConnection, rethrows SQLException as
 * SystemException and closes the statement in finally.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase que extiende los métodos para el ApteRegistrado del DAO {@link OracleApteRegistradoDAO}
 * 
 *
 */
public class OracleApteRegistradoDAOExt extends CommonDAO{
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(OracleApteRegistradoDAOExt.class.getName());
	
	/**
	 * The connection goes to CommonDAO; methods reach it only through getConnection.
	 */
	public OracleApteRegistradoDAOExt(Connection conn) {
		super(conn);
	}
	/**
	 * The statement ends with an open "in (" on purpose: callers append one placeholder per id and
	 * the closing parenthesis before preparing it.
	 */
	private static final String SQL_UPD_FIN_VIGENCIA = "UPDATE SOI_APTE_REGISTRADO SET "
			+ "IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, "
			+ "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia,VIGENTE = :vigente "
			+ "WHERE ID_SOI_APTE_REGISTRADO in (";
	/**
	 * Same open IN list as SQL_UPD_FIN_VIGENCIA, but it sets only the three modification columns,
	 * so it needs the smaller binder.
	 */
	private static final String SQL_UPD_FECHA_MODIFICACION_REGISTROS_VIGENTES = "UPDATE SOI_APTE_REGISTRADO SET "
			+ "IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion "
			+ "WHERE ID_SOI_APTE_REGISTRADO in (";
	/**
	 * Has no parameters; the CPYME class id is concatenated once, when the class loads. It blanks
	 * the modification data of current CPYME rows that have any.
	 */
	private static final String SQL_UPD_MODIFICACION_REGISTROS_VIGENTES = "UPDATE SOI_APTE_REGISTRADO SET "
			+ "IP_MODIFICACION = null, FECHA_MODIFICACION = null, USUARIO_MODIFICACION = null "
			+ "WHERE FECHA_MODIFICACION is not null and VIGENTE=1 and ID_SOI_CLASE_APORTANTE="+TipoClaseAportanteType.CPYME.getIdSoiClaseAportante();
	
	
	/**
	 * TRUNC drops the time, so rows modified earlier today are left alone. Rows with a null
	 * FECHA_MODIFICACION, such as those blanked by SQL_UPD_MODIFICACION_REGISTROS_VIGENTES, never
	 * match, because NULL <> value is not true in SQL.
	 */
	private static  final String SQL_UPD_FIN_VIGENCIA_MIPYMES = "UPDATE SOI_APTE_REGISTRADO SET "
			+ "IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, "
			+ "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia,VIGENTE = :vigente "
			+ "WHERE TRUNC(FECHA_MODIFICACION) <> TRUNC(SYSDATE) AND ID_SOI_CLASE_APORTANTE= "+TipoClaseAportanteType.CPYME.getIdSoiClaseAportante()+" AND VIGENTE="+1+"";
	/**
	 * Asigna los valores al prepared statement del update statement.
	 * @param ps - Prepared Statement
	 * @param apteRegistradoVO - Objeto con los datos.
	 * @throws SQLException
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, ApteRegistradoVO apteRegistradoVO) throws SQLException {
		
		// Named binding needs the Oracle statement type, so a statement from another driver fails
		// this cast. Text values are uppercased, and null fields become typed SQL NULLs instead of
		// being skipped.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if(apteRegistradoVO.getIpModificacion() != null){	
			stm.setStringAtName("ipModificacion", apteRegistradoVO.getIpModificacion().toUpperCase());	
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if(apteRegistradoVO.getFechaModificacion() != null){	
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if(apteRegistradoVO.getUsuarioModificacion() != null){	
			stm.setStringAtName("usuarioModificacion", apteRegistradoVO.getUsuarioModificacion().toUpperCase());	
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		// The last three values exist only in the two fin-vigencia statements, which declare all
		// six names.
		if(apteRegistradoVO.getCausaFinVigencia() != null){	
			stm.setStringAtName("causaFinVigencia", apteRegistradoVO.getCausaFinVigencia().toUpperCase());	
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if(apteRegistradoVO.getFechaFinVigencia() != null){	
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if(apteRegistradoVO.getVigente() != null){	
			// Unboxes the Integer, which is safe here because null was checked just above.
			stm.setIntAtName("vigente", apteRegistradoVO.getVigente());	
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
	}
	/**
	 * Método para limpiar los datos de modificación de los registros vigentes de clase CPYME.
	 * @throws ApplicationException
	 */
	public void updateModificacionRegistrosVigentes()	throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			// Nothing to bind, so the statement runs as prepared.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPD_MODIFICACION_REGISTROS_VIGENTES);
			ps.executeUpdate();

		} catch (SQLException se) {
			
			logger.error("[ERROR][OracleApteRegistradoDaoExt.updateClaseAportante(>)]"
					+ "[" + SQL_UPD_MODIFICACION_REGISTROS_VIGENTES + "]" ,
					se);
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
	 * For example, "10, 11" gives "... in (:idSoiApteRegistrado0,:idSoiApteRegistrado1)", bound to
	 * "10" and "11". It returns the same VO it received and ignores the update count.
	 */
	public ApteRegistradoVO updateFinVigencia(ApteRegistradoVO apteRegistradoVO,String idSoiApteRegistrados) throws ApplicationException {
		PreparedStatement ps = null;
		StringBuilder sql = new StringBuilder(SQL_UPD_FIN_VIGENCIA);
		try {
			// Placeholders must go into the text before prepareStatement, and both loops walk the
			// same array, so the names always match the binds.
			String[] ids = splitIds(idSoiApteRegistrados);
			appendIdPlaceholders(sql, ids);
			sql.append(")");
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(sql.toString());

			// Binding happens only after preparing, because the placeholders exist only once the
			// full SQL text is built.
			bindUpdateStatementValues(ps, apteRegistradoVO);
			bindIdValues(ps, ids);
			ps.executeUpdate();
			logger.debug("[OracleApteRegistradoDAOExt.updateFinVigencia(ApteRegistradoVO)]["+sql+"][" + apteRegistradoVO + "]");
			return apteRegistradoVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleApteRegistradoDAOExt.updateFinVigencia(ApteRegistradoVO)]["+sql+"][" + apteRegistradoVO + "]", se);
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
	 * Needs no id list; the WHERE clause picks the rows, and the VO supplies only the new values.
	 */
	public ApteRegistradoVO updateFinVigenciaMiPymes(ApteRegistradoVO apteRegistradoVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_FIN_VIGENCIA_MIPYMES);

			bindUpdateStatementValues(ps, apteRegistradoVO);
			ps.executeUpdate();
			logger.debug("[OracleApteRegistradoDAOExt.updateFinVigenciaMiPymes(ApteRegistradoVO)]["+SQL_UPD_FIN_VIGENCIA_MIPYMES+"][" + apteRegistradoVO + "]");
			return apteRegistradoVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleApteRegistradoDAOExt.updateFinVigenciaMiPymes(ApteRegistradoVO)]["+SQL_UPD_FIN_VIGENCIA_MIPYMES+"][" + apteRegistradoVO + "]", se);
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
	 * Touches only the IP, date and user columns, so the rows stay current.
	 */
	public ApteRegistradoVO updateFechaModificacionRegistrosVigentes(ApteRegistradoVO apteRegistradoVO, String idSoiApteRegistrados) throws ApplicationException {
		PreparedStatement ps = null;
		StringBuilder sql = new StringBuilder(SQL_UPD_FECHA_MODIFICACION_REGISTROS_VIGENTES);
		try {
			String[] ids = splitIds(idSoiApteRegistrados);
			appendIdPlaceholders(sql, ids);
			sql.append(")");
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(sql.toString());

			// Uses the three-column binder, because this statement has no causa, fin-vigencia or
			// vigente parameters.
			bindUpdateFechaModificacionStatementValues(ps, apteRegistradoVO);
			bindIdValues(ps, ids);
			ps.executeUpdate();
			logger.debug("[OracleApteRegistradoDAOExt.updateFechaModificacionRegistrosVigentes(ApteRegistradoVO)]["+sql+"][" + apteRegistradoVO + "]");
			return apteRegistradoVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleApteRegistradoDAOExt.updateFechaModificacionRegistrosVigentes(ApteRegistradoVO)]["+sql+"][" + apteRegistradoVO + "]", se);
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
	 * A null input gives a single null entry, so the IN list gets one placeholder bound to NULL,
	 * which matches no row. String.split drops trailing empty pieces, so "1,2," gives two ids.
	 * Spaces are kept until bindIdValues trims them.
	 */
	private static String[] splitIds(String idSoiApteRegistrados) {
		if (idSoiApteRegistrados == null) {
			return new String[] { null };
		}
		return idSoiApteRegistrados.split(",");
	}

	/**
	 * Placeholder indexes start at 0 with no gaps, the same numbering that bindIdValues uses.
	 */
	private static void appendIdPlaceholders(StringBuilder sql, String[] ids) {
		for (int i = 0; i < ids.length; i++) {
			if (i > 0) {
				sql.append(",");
			}
			sql.append(":idSoiApteRegistrado").append(i);
		}
	}

	/**
	 * Each id is bound as text and trimmed, so " 11" binds as "11". Null entries are bound as a
	 * VARCHAR NULL.
	 */
	private static void bindIdValues(PreparedStatement ps, String[] ids) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] != null) {
				stm.setStringAtName("idSoiApteRegistrado" + i, ids[i].trim());
			} else {
				stm.setNullAtName("idSoiApteRegistrado" + i, Types.VARCHAR);
			}
		}
	}

	/**
	 * A subset of bindUpdateStatementValues, with the same uppercasing and null handling for the
	 * three modification columns.
	 */
	private void bindUpdateFechaModificacionStatementValues(
			PreparedStatement ps, ApteRegistradoVO apteRegistradoVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if(apteRegistradoVO.getIpModificacion() != null){	
			stm.setStringAtName("ipModificacion", apteRegistradoVO.getIpModificacion().toUpperCase());	
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if(apteRegistradoVO.getFechaModificacion() != null){	
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(apteRegistradoVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if(apteRegistradoVO.getUsuarioModificacion() != null){	
			stm.setStringAtName("usuarioModificacion", apteRegistradoVO.getUsuarioModificacion().toUpperCase());	
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
	}
}
