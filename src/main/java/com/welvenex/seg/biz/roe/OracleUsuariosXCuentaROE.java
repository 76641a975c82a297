/*
 * Looks up the active user with a given account name in Oracle and copies the row into a
 * UsuariosXCuentaDTO. The constructor passes the connection to CommonROE, and buscar gets it back
 * through getConnection, binds the two named parameters, reads the rows and closes its own result
 * set and statement. The connection itself is not closed here, so the caller keeps owning it. A
 * failed SQL call is logged with the query text and rethrown as a SystemException.
 */
package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.transfer.UsuariosXCuentaDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleUsuariosXCuentaROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OracleUsuariosXCuentaROE.class.getName());
	private static final String SQL_USUARIO_X_CUENTA =
		new StringBuilder(" SELECT su.id_seg_usuario, su.nombre1, su.nombre2, su.apellido1, su.apellido2, su.email, su.ID_TP_IDENTIFICACION, ")
				.append(" su.nmr_identificacion, su.estado, su.cuenta, su.contrasena, su.contrasena_ant, su.sal, su.FCA_ACT_CONTRASENA fca_act_contrasena, ")
				.append(" su.FECHA_INICIO_VIGENCIA fca_inicio_vigencia, su.FECHA_FIN_VIGENCIA fca_fin_vigencia, su.vigente, su.id_seg_tp_usuario, ti.nombre nombreTpIdent, ")
				.append(" ti.CODIGO codigoTpIdent")
				.append(" FROM seg_usuario su, soi_tp_identificacion ti")
				.append(" WHERE su.ID_TP_IDENTIFICACION = ti.ID_SOI_TP_IDENTIFICACION ")
				.append(" AND su.cuenta =:PCuenta ")
				.append(" AND su.vigente = :Pvigente").toString();


	public OracleUsuariosXCuentaROE(Connection conn) {
		super(conn);
	}

	public UsuariosXCuentaDTO buscar(String cuenta) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		UsuariosXCuentaDTO dto = null;

		try {
			Connection conn = this.getConnection();

			// The cast is needed because binding by name through setStringAtName and setIntAtName
			// belongs to the Oracle statement type, not the plain JDBC interface.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_USUARIO_X_CUENTA);
			ps.setStringAtName("PCuenta", cuenta);
			// Fixed at 1, so only rows whose vigente column equals 1 can match; a null cuenta
			// compares as unknown in SQL and matches no row.
			ps.setIntAtName("Pvigente", 1);

			rst = ps.executeQuery();
			// With no matching row dto stays null and null is returned; if several rows match,
			// each replaces the previous DTO and the last row read is returned.
			while (rst.next()) {
				dto = new UsuariosXCuentaDTO();
				// getLong and getInt return 0 for a SQL NULL, so missing numeric columns arrive as
				// 0 rather than null.
				dto.setId(rst.getLong("id_seg_usuario"));
				dto.setPrimerNombre(rst.getString("nombre1"));
				dto.setSegundoNombre(rst.getString("nombre2"));
				dto.setPrimerApellido(rst.getString("apellido1"));
				dto.setSegundoApellido(rst.getString("apellido2"));
				dto.setEmail(rst.getString("email"));
				dto.setIdTipoIdentificacion(rst.getInt("id_tp_identificacion"));
				dto.setNroIdentificacion(rst.getString("nmr_identificacion"));
				dto.setEstado(rst.getInt("estado"));
				dto.setCuenta(rst.getString("cuenta"));
				dto.setContrasena(rst.getString("contrasena"));
				dto.setContrasenaAnterior(rst.getString("contrasena_ant"));
				dto.setSal(rst.getString("sal"));
				// getTimestamp gives null for a NULL column, and this check keeps that null away
				// from the converter, so the DTO date stays null when unset.
				dto.setFechaUltimoCambioContrasena(rst.getTimestamp("fca_act_contrasena") == null? null:
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fca_act_contrasena")));
				dto.setIdTipoUsuario(rst.getLong("id_seg_tp_usuario"));
				dto.setNombreTipoIdentificacion(rst.getString("nombreTpIdent"));
				dto.setCodigoTipoIdentificacion(rst.getString("codigoTpIdent"));
			}

			logger.debug(new StringBuilder("[OracleUsuariosXCuentaROE.buscar()][").append(SQL_USUARIO_X_CUENTA).toString());
			return dto;

		} catch (SQLException se) {
			logger.error(new StringBuilder("[ERROR][OracleUsuariosXCuentaROE.buscar()][").append(SQL_USUARIO_X_CUENTA).toString());
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Each close has its own try, so a failure closing the result set is only logged and
			// the statement is still closed.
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
