/*
 * Loads the administrator-user record of an aportante, filtered by vigente flag, user id and role,
 * and optionally narrowed to one aportante. The query joins the aportante-user link table with the
 * municipality table, to obtain the department, with the aportante table, for its nombre and
 * apellido, and with the user table, for the administrator's full name. The method copies the base
 * query into a local string, appends the optional filter, binds values by name with the Oracle
 * statement API, maps the first row into a new DTO and closes its JDBC resources in a finally
 * block.
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase de acceso a datos para los usuarios administradores del aportante. Incluye
 * todas las operaciones relacionadas con los usuarios administradores del
 * aportante.
 */
public class OracleUsuarioAportanteAdministradorROE extends CommonROE {
	
  /**
   * Base query with three mandatory named placeholders: :vigente, :id_seg_usuario and :id_seg_rol.
   * It ends with a trailing space so that an extra "AND ..." clause can be appended directly.
   * nombreAdmin joins the four name parts with single spaces; Oracle's || treats NULL as empty, so
   * names "A", NULL, "B", "C" yield "A  B C" with a double space.
   */
  private String SQL_SEL_ADMINISTRADOR_APORTANTE = 
		  new StringBuilder()
  .append(" SELECT soi_aportante_usuario.celular, soi_aportante_usuario.correo, ")
  .append(" soi_aportante_usuario.extension, soi_aportante_usuario.id_municipio, soi_municipio.id_soi_departamento, ")
  .append(" soi_aportante_usuario.id_seg_rol, soi_aportante_usuario.id_seg_usuario, soi_aportante_usuario.id_soi_aportante, ")
  .append(" soi_aportante_usuario.id_soi_aportante_usuario, soi_aportante_usuario.info_correo_celular, ")
  .append(" soi_aportante_usuario.telefono, soi_aportante_usuario.vigente , soi_aportante.nombre , soi_aportante.apellido, ")
  .append(" seg_usuario.nombre1 ||' '||  seg_usuario.nombre2 ||' '|| seg_usuario.apellido1 ||' '|| seg_usuario.apellido2 nombreAdmin ")
  .append(" FROM soi_aportante_usuario, soi_municipio , soi_aportante, seg_usuario ")
  .append(" WHERE soi_aportante_usuario.id_municipio=soi_municipio.id_soi_municipio AND ")
  .append(" soi_aportante_usuario.vigente=:vigente AND soi_aportante_usuario.id_seg_usuario=:id_seg_usuario AND ")
  .append(" soi_aportante.id_soi_aportante = soi_aportante_usuario.id_soi_aportante AND ")
  .append(" seg_usuario.id_seg_usuario = soi_aportante_usuario.id_seg_usuario AND ")
  .append(" soi_aportante_usuario.id_seg_rol=:id_seg_rol ")
  .toString();

	private static final Logger logger = Logger
			.getLogger(OracleUsuarioAportanteAdministradorROE.class.getName());

	/**
	 * Constructor que inicializa la conexi&oacute;n.
	 * @param conn Conexi&oacute;n de tipo {@code Connection}
	 */
	public OracleUsuarioAportanteAdministradorROE(Connection conn) {
		super(conn);
	}

	/**
	 * Consulta el aportante administrador.
	 * @param usuarioAdministradorAportanteDTO Par&aacute;metro que incluye todos los datos relacionados con el
	 * 			usuario administrador del aportante. 
	 * @return Retorna los datos del usuario administrador del aportante.
	 * @throws ApplicationException
	 */
	public UsuarioAdministradorAportanteDTO findconsultarUsuarioAdministradorAportante(
			UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteDTO)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		UsuarioAdministradorAportanteDTO usuarioAdministradorAportanteVigenteDTO = null;
		// Consulta propia de esta llamada, para no acumular filtros en el campo
		String sql = SQL_SEL_ADMINISTRADOR_APORTANTE;
		try {
			Connection conn = getConnection();

			// The aportante filter is added only when an aportante id is supplied. For id 42 the
			// query gains "AND soi_aportante.id_soi_aportante =:idSoiApte " and 42 is bound below;
			// for null the query is left unrestricted by aportante.
			if (usuarioAdministradorAportanteDTO.getIdSoiAportante() != null) {
				sql = sql + 
						"AND soi_aportante.id_soi_aportante =:idSoiApte ";
			}

			ps = (OraclePreparedStatement) conn
					.prepareStatement(sql);

			// The three mandatory filters are always bound from the incoming DTO, whose names must
			// match the placeholders in the base query.
			ps.setIntAtName("vigente",
					usuarioAdministradorAportanteDTO.getVigente());
			ps
					.setLongAtName("id_seg_usuario",
							usuarioAdministradorAportanteDTO.getIdSegUsuario());

			ps.setLongAtName("id_seg_rol",
					usuarioAdministradorAportanteDTO.getIdSegRol());
			
			// This check must mirror the one that appended the clause, because binding :idSoiApte
			// to a query that does not contain it, or leaving it unbound when it does, fails at
			// the driver. The id is compared with null and then passed to setLongAtName, which
			// takes a primitive long.
			if (usuarioAdministradorAportanteDTO.getIdSoiAportante() != null) {
				ps.setLongAtName("idSoiApte",
						usuarioAdministradorAportanteDTO.getIdSoiAportante());
			}

			rst = ps.executeQuery();

			// Only the first row is mapped, and any further matches are ignored. If nothing
			// matches, the result stays null.
			if (rst.next()) {
				usuarioAdministradorAportanteVigenteDTO = new UsuarioAdministradorAportanteDTO();
				usuarioAdministradorAportanteVigenteDTO.setCelular(rst
						.getString("celular"));
				usuarioAdministradorAportanteVigenteDTO.setCorreo(rst
						.getString("correo"));
				usuarioAdministradorAportanteVigenteDTO.setExtension(rst
						.getString("extension"));
				// The department id comes from the joined municipality row, not from the
				// aportante-user table. Like the other numeric columns, it reads as 0 when the
				// column is NULL.
				usuarioAdministradorAportanteVigenteDTO.setIdDepartamento(rst
						.getInt("id_soi_departamento"));
				usuarioAdministradorAportanteVigenteDTO.setIdMunicipio(rst
						.getLong("id_municipio"));
				usuarioAdministradorAportanteVigenteDTO.setIdSegRol(rst
						.getLong("id_seg_rol"));
				usuarioAdministradorAportanteVigenteDTO.setIdSegUsuario(rst
						.getLong("id_seg_usuario"));
				usuarioAdministradorAportanteVigenteDTO
						.setIdSoiAportante(rst.getLong("id_soi_aportante"));
				usuarioAdministradorAportanteVigenteDTO
						.setIdSoiAportanteUsuario(rst
								.getLong("id_soi_aportante_usuario"));
				usuarioAdministradorAportanteVigenteDTO
						.setInfoCorreoCelular(rst
								.getInt("info_correo_celular"));
				usuarioAdministradorAportanteVigenteDTO.setTelefono(rst
						.getString("telefono"));
				usuarioAdministradorAportanteVigenteDTO.setVigente(rst
						.getInt("vigente"));
				usuarioAdministradorAportanteVigenteDTO.setApellido(rst
						.getString("apellido"));
				usuarioAdministradorAportanteVigenteDTO.setNombre(rst
						.getString("nombre"));
				// The concatenated administrator name is read back through its alias nombreAdmin.
				usuarioAdministradorAportanteVigenteDTO.setNombreUsuarioAdmin(rst
						.getString("nombreAdmin"));
			}

			// Logged only on success: the exact query text, including any appended filter, plus
			// the input DTO's string form.
			logger
					.debug("[OracleUsuarioAportanteAdministradorROE.findconsultarUsuarioAdministradorAportante(UsuarioAdministradorAportanteDTO)]["
							+ sql
							+ "]["
							+ usuarioAdministradorAportanteDTO + "]");
		} catch (SQLException se) {
			logger
					.error("[ERROR][OracleUsuarioAportanteAdministradorROE.findconsultarUsuarioAdministradorAportante(UsuarioAdministradorAportanteDTO)]["
							+ sql
							+ "]["
							+ usuarioAdministradorAportanteDTO + "]");
			// An SQLException is logged with the query and the input and then rethrown as a
			// SystemException with the general system code, keeping the original as its cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set and then the statement are closed independently. Close errors are
			// only logged as warnings, so they neither replace the returned value nor mask an
			// earlier exception.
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
		// Returns a new DTO filled from the database, never the input DTO; the value is null when
		// no row matched.
		return usuarioAdministradorAportanteVigenteDTO;
	}

}
