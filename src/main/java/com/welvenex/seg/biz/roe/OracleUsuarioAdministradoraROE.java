/*
 * Reads administrator-user records from an Oracle database using a connection passed to the
 * CommonROE parent, which each method fetches with getConnection(). Every query uses Oracle named
 * bind variables, so each statement is cast to OraclePreparedStatement and bound by name. A lookup
 * by account fills one UsuarioAdministradoraDTO from the first joined row. Three methods share one
 * user-id query for current links: they run it plainly, wrap it in a ROWNUM window for one page,
 * or wrap it in a count, and the rows go through a single builder. A separate query fills
 * AdmUsuarioVO objects with the raw soi_adm_usuario columns. Each method closes its result set and
 * statement but not the connection, and turns any SQLException into a SystemException.
 */
package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.model.AdmUsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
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
 * @class OracleUsuarioAdministradoraROE
 * 
 *        Clase utilizada para acceder la información del usuario de
 *        administradora
 * 
 */
public class OracleUsuarioAdministradoraROE extends CommonROE {

	/**
	 * @constructor OracleUsuarioAdministradoraROE
	 * 
	 * @param conn
	 *            conexion utilizada para el acceso a datos
	 */
	public OracleUsuarioAdministradoraROE(Connection conn) {
		// The parent keeps the connection and no method in this class closes it, so its lifetime
		// stays with whoever created this object.
		super(conn);
	}

	/**
	 * Query SQL
	 */
	private static String SQL = "select usuario.id_seg_usuario idSegUsuario,  "
			+ "usuario.id_tp_identificacion idTpIdentificacion,  "
			+ "usuario.nmr_identificacion nmrIdentificacion,  "
			+ "usuario.nombre1 nombre1,  "
			+ "usuario.nombre2 nombre2,  "
			+ "usuario.apellido1 apellido1,  "
			+ "usuario.apellido2 apellido2,  "
			+ "usuario.email email,  "
			+ "usuario.cuenta cuenta,  "
			+ "admUsuario.id_soi_adm_usuario idSoiAdmUsuario,  "
			+ "admUsuario.Id_Seg_Rol idSegRol, "
			+ "admUsuario.Vigente vigente,  "
			+ "admUsuario.Correo correo,  "
			+ "admUsuario.Telefono telefono,  "
			+ "admUsuario.Extension extension, "
			+ "admUsuario.celular celular,  "
			+ "admUsuario.ID_SOI_ADMINISTRADORA idAdministradora,  "
			+ "admUsuario.ESTADO_ADMINISTRADORA_USUARIO estadoAdmUsuario,  "
			+ "admUsuario.Id_Soi_Municipio idMunicipio,  "
			+ "admUsuario.INFO_CORREO_CELULAR infoCorreoCelular,  "
			+ "soiMunicipio.ID_SOI_DEPARTAMENTO idDepartamento  "
			+ "from SEG_USUARIO usuario,  "
			+ "soi_adm_usuario admUsuario,  "
			+ "soi_municipio soiMunicipio  "
			+ "where usuario.id_seg_usuario = admUsuario.Id_Seg_Usuario and soiMunicipio.ID_SOI_MUNICIPIO = admUsuario.ID_SOI_MUNICIPIO "
			+ "and usuario.cuenta = :PCuenta ";

	/**
	 * Busca el usuario de administradora a partir de su cuenta
	 * 
	 * @param usuarioAdministradoraDTO
	 *            UsuarioAdministradoraDTO
	 * @return UsuarioAdministradoraDTO la información básica del usuario, o
	 *         null si no se encuentra
	 * 
	 * @throws ApplicationException
	 *             Utilizado para indicar algo fuera de lo comun
	 */
	public UsuarioAdministradoraDTO buscarUsuarioAdmin(
			UsuarioAdministradoraDTO usuarioAdministradoraDTO)
			throws ApplicationException {
		// Declared outside the try so the finally block can close whatever was opened, even when
		// the failure happens partway through.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null unless a row matches, which is how an unknown account is reported to the
		// caller.
		UsuarioAdministradoraDTO uAdministradoraDTO = null;
		try {
			Connection conn = getConnection();
			// The cast is needed for the named bind below; if the driver's statement does not
			// implement OraclePreparedStatement this throws ClassCastException.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL);
			// Only the account is read from the argument, which must not be null. It is bound by
			// name to :PCuenta.
			ps.setStringAtName("PCuenta", usuarioAdministradoraDTO.getCuenta());
			rst = ps.executeQuery();
			// Only the first row is used. A user with several soi_adm_usuario rows gets whichever
			// row Oracle returns first, since the query has no ORDER BY. A link whose municipality
			// has no soi_municipio row is not found at all, because of the inner join.
			if (rst.next()) {

				// A new DTO is built rather than filling the argument, so the caller's object is
				// left unchanged.
				uAdministradoraDTO = new UsuarioAdministradoraDTO();
				// usuario
				uAdministradoraDTO.setIdSegUsuario(rst.getInt("idSegUsuario"));
				uAdministradoraDTO.setIdTpIdentificacion(rst
						.getInt("idTpIdentificacion"));
				uAdministradoraDTO.setNmrIdentificacion(rst
						.getString("nmrIdentificacion"));
				uAdministradoraDTO.setNombre1(rst.getString("nombre1"));
				uAdministradoraDTO.setNombre2(rst.getString("nombre2"));
				uAdministradoraDTO.setApellido1(rst.getString("apellido1"));
				uAdministradoraDTO.setApellido2(rst.getString("apellido2"));
				// email is seg_usuario.email; correo further down is the separate soi_adm_usuario
				// address, and both are kept.
				uAdministradoraDTO.setEmail(rst.getString("email"));

				// usuario admin
				uAdministradoraDTO.setIdSoiAdminUsuario(rst
						.getLong("idSoiAdmUsuario"));
				// getInt and getLong return 0 for SQL NULL, so a null role, vigente or id column
				// reads as 0 instead of staying unset.
				uAdministradoraDTO.setIdSegRol(rst.getLong("idSegRol"));
				uAdministradoraDTO.setVigente(rst.getInt("vigente"));
				uAdministradoraDTO.setCorreo(rst.getString("correo"));
				uAdministradoraDTO.setTelefono(rst.getString("telefono"));
				uAdministradoraDTO.setExtension(rst.getString("extension"));

				// Estado here comes from ESTADO_ADMINISTRADORA_USUARIO on the link row, while
				// construirUsuarioAdministraodoraDTO fills the same field from seg_usuario.estado.
				uAdministradoraDTO.setEstado(rst.getInt("estadoAdmUsuario"));
				uAdministradoraDTO.setIdAdministradora(rst
						.getLong("idAdministradora"));
				uAdministradoraDTO.setIdMunicipio(rst.getInt("idMunicipio"));
				uAdministradoraDTO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
				uAdministradoraDTO.setIdSoiDepartamento(rst
						.getInt("idDepartamento"));
				// The account is copied back from the row, not from the argument.
				uAdministradoraDTO.setCuenta(rst.getString("cuenta"));
				uAdministradoraDTO.setCelular(rst.getString("celular"));
			}
			// Logged only after a successful read, so a failing query is recorded solely by the
			// error log in the catch.
			logger.debug("[OracleUsuarioAdministradoraROE.buscarUsuarioAdmin(UsuarioAdministradoraDTO)]" + "[" + SQL
					+ "]");
			// Returned from inside the try; the finally block still closes the result set and
			// statement before the caller gets the DTO.
			return uAdministradoraDTO;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAdministradoraROE.buscarUsuarioBanco()]" + "[" + SQL, se);
			// The SQLException is wrapped with a general code. SystemException is also thrown from
			// methods with no throws clause, so it is an unchecked exception.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Each close has its own try, so a failure closing the result set is only logged as a
			// warning and the statement is still closed.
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
	 * Query SQL
	 */
	private String SQLUSUARIOADMIN = "SELECT su.id_seg_usuario as identificador_usuario, "
			+ "admUsuario.id_soi_adm_usuario as id_soi_adm_usuario, "
			+ "su.nombre1 as nombre1_usuario_adm, "
			+ "su.nombre2 as nombre2_usuario_adm, "
			+ "su.apellido1 as apellido1_usuario_adm, "
			+ "su.apellido2 as apellido2_usuario_adm, "
			+ "su.cuenta as cuenta, "
			+ "su.ID_TP_IDENTIFICACION as idTipoIndentificacion, "
			+ "su.nmr_identificacion as numero_identificacion, "
			+ "admUsuario.correo as email_usuario_adm, "
			+ "admUsuario.telefono as telefono_usuario_adm, "
			+ "admUsuario.fecha_estado as fecha_estado, "
			+ "su.estado as estado_usuario_adm, "
			+ "sr.descripcion as descripcion_rol, "
			+ "admUsuario.extension as extension_usuario_adm, "
			+ "admUsuario.celular as celular, "
			+ "admUsuario.id_seg_rol as rol_usuario_adm, "
			+ "admUsuario.id_soi_administradora as id_soi_administradora, "
			+ "admUsuario.Id_Soi_Municipio idMunicipio, "
			+ "admUsuario.INFO_CORREO_CELULAR infoCorreoCelular, "
			+ "soiMunicipio.ID_SOI_DEPARTAMENTO idDepartamento, "
			+ "admin.nombre as nombre_admin, "
			+ "admin.numero_identificacion as identificacion_adm, tp_iden.nombre_mostrar as tp_id "
			+ "FROM seg_usuario su, seg_rol sr, "
			+ "soi_adm_usuario admUsuario, soi_municipio soiMunicipio, "
			+ "soi_administradora admin,soi_tp_identificacion tp_iden WHERE "
			+ "su.id_seg_usuario=admUsuario.id_seg_usuario and soiMunicipio.ID_SOI_MUNICIPIO = admUsuario.ID_SOI_MUNICIPIO "
			+ "AND admUsuario.id_seg_rol= sr.id_seg_rol "
			+ "and admUsuario.id_soi_administradora = admin.id_soi_administradora "
			+ "and admUsuario.id_seg_usuario=:PIdUsuario and admUsuario.vigente=1 and admin.id_tp_identificacion=tp_iden.id_soi_tp_identificacion ";

	/**
	 * @param usuarioAdministradoraDTO
	 *            UsuarioAdministradoraDTO
	 * @return Collection<UsuarioAdministradoraDTO>
	 */
	public Collection<UsuarioAdministradoraDTO> buscarInfomacionUsuariosAdmin(
			UsuarioAdministradoraDTO usuarioAdministradoraDTO) {
		// Returns every current (vigente=1) link of one user, each joined to its role,
		// municipality, administrator and that administrator's identification type. Links lacking
		// any of those joined rows are not returned.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Created before any check, so every early exit returns an empty list instead of null.
		Collection<UsuarioAdministradoraDTO> usuariosAdminEncontrados = new ArrayList<UsuarioAdministradoraDTO>();
		UsuarioAdministradoraDTO usuarioAdminDTO = null;
		try {
			Connection conn = getConnection();
			// A null user id returns the empty list without running the query. The connection is
			// fetched before this check.
			if (usuarioAdministradoraDTO.getIdSegUsuario() == null
					|| usuarioAdministradoraDTO.getIdSegUsuario().equals("")) {
				return usuariosAdminEncontrados;
			}

			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQLUSUARIOADMIN);
			// The boxed id is unboxed to int for the bind; the null case was filtered out above.
			ps.setIntAtName("PIdUsuario", usuarioAdministradoraDTO
					.getIdSegUsuario());
			rst = ps.executeQuery();
			// One DTO per row, mapped by column alias; an empty result leaves the list empty.
			while (rst.next()) {
				usuarioAdminDTO = construirUsuarioAdministraodoraDTO(rst);
				usuariosAdminEncontrados.add(usuarioAdminDTO);
			}

			logger.debug("[OracleUsuarioAdministradoraROE.buscarInfomacionUsuariosAdmin()]" + "["
					+ SQLUSUARIOADMIN);
			return usuariosAdminEncontrados;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAdministradoraROE.buscarInfomacionUsuariosAdmin()]" + "["
					+ SQLUSUARIOADMIN, se);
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
	 * @param usuarioAdministradoraDTO
	 *            UsuarioAdministradoraDTO
	 * @param numPagina
	 *            número de página
	 * @param cantRegs
	 *            cantidad de registros por página
	 * @return Collection<UsuarioAdministradoraDTO>
	 */
	public Collection<UsuarioAdministradoraDTO> buscarInfomacionUsuariosAdminPaginado(
			UsuarioAdministradoraDTO usuarioAdministradoraDTO,
			Integer numPagina, Integer cantRegs) {
		// Runs the same query as buscarInfomacionUsuariosAdmin but returns a single page; page
		// numbers start at 1.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<UsuarioAdministradoraDTO> usuariosAdminEncontrados = new ArrayList<UsuarioAdministradoraDTO>();
		UsuarioAdministradoraDTO usuarioAdminDTO = null;
		StringBuilder sqlPaginado = new StringBuilder();
		// Example: numPagina=3 and cantRegs=10 give regFinal=30 and regInicial=20, so rows 21 to
		// 30 are returned. Page 1 starts at 0. Page 0 or a negative page gives regFinal of 0 or
		// less, and no rows come back. A null argument fails on unboxing here, outside the try.
		// Products past Integer.MAX_VALUE wrap around.
		int regFinal = numPagina.intValue() * cantRegs.intValue();
		int regInicial = cantRegs.intValue() * (numPagina.intValue() - 1);
		try {
			Connection conn = getConnection();
			if (usuarioAdministradoraDTO.getIdSegUsuario() == null
					|| usuarioAdministradoraDTO.getIdSegUsuario().equals("")) {
				return usuariosAdminEncontrados;
			}

			// ROWNUM is assigned as rows are produced, so it can only be capped with <= in one
			// layer. The upper bound is applied in the middle select, and the lower bound on the
			// materialised rn column outside it. The extra NUMERO_REGISTRO and rn columns are
			// ignored by the builder, which reads by name. SQLUSUARIOADMIN has no ORDER BY, so
			// which rows fall on a page follows Oracle's row order.
			sqlPaginado.append("SELECT * FROM ( ").append(
					"\tSELECT rownum rn, B.* FROM ( ").append(
					"\tSELECT ROWNUM NUMERO_REGISTRO, A.* FROM ( ").append(
					SQLUSUARIOADMIN).append("\t\t) A) B").append(
					"\tWHERE rownum <= :recFinal)").append(
					" WHERE rn > :recInicial");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado
					.toString());
			// PIdUsuario sits inside the embedded query and is still found by name, alongside the
			// two window bounds.
			ps.setIntAtName("PIdUsuario", usuarioAdministradoraDTO
					.getIdSegUsuario());
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);

			rst = ps.executeQuery();
			// Rows go through the same builder as the unpaged listing, so both methods produce
			// identical DTOs for the same row.
			while (rst.next()) {
				usuarioAdminDTO = construirUsuarioAdministraodoraDTO(rst);
				usuariosAdminEncontrados.add(usuarioAdminDTO);
			}

			logger.debug("[OracleUsuarioAdministradoraROE.buscarInfomacionUsuariosAdminPaginado()]" + "["
					+ SQLUSUARIOADMIN);
			return usuariosAdminEncontrados;

		} catch (SQLException se) {
			// The logged text is the base query, not the paging wrapper actually executed.
			logger.error("[ERROR][OracleUsuarioAdministradoraROE.buscarInfomacionUsuariosAdminPaginado()]"
					+ "[" + SQLUSUARIOADMIN, se);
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
	 * Counts the rows the unpaged listing would return for the user, by wrapping SQLUSUARIOADMIN
	 * in count(0). A null id gives 0 without querying.
	 */
	public int contarBuscarInfomacionUsuariosAdministradora(
			UsuarioAdministradoraDTO usuarioAdministradoraDTO)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sqlContarRegs = new StringBuilder();
		try {
			// The count is aliased cant_regs, which is read back by that name below.
			sqlContarRegs.append("  select count(0) cant_regs from ( ");
			sqlContarRegs.append(SQLUSUARIOADMIN.toString());
			sqlContarRegs.append(" \t) ");

			Connection conn = getConnection();

			// As in the listing methods, a missing user id counts as zero records.
			if (usuarioAdministradoraDTO.getIdSegUsuario() == null) {
				return 0;
			}

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlContarRegs
					.toString());
			// The id is bound directly.
			ps.setIntAtName("PIdUsuario", usuarioAdministradoraDTO
					.getIdSegUsuario());

			rst = ps.executeQuery();
			// An aggregate without GROUP BY yields exactly one row, so the count is normally
			// returned here; 0 means the user has no current links.
			if (rst.next()) {
				return rst.getInt("cant_regs");
			} else {
				// Reached only when no row comes back; execution then passes through the finally
				// block to the final return 0.
				logger.debug("[OracleUsuarioAdministradoraROE.contarBuscarInfomacionUsuariosAdministradora()]" + "["
						+ sqlContarRegs);
			}
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAdministradoraROE.contarBuscarInfomacionUsuariosAdministradora()]"
					+ "[" + sqlContarRegs);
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

		// Also the result when the count query returns no row.
		return 0;
	}

	/**
	 * Método que construye el DTO de UsuarioAdministradoraDTO
	 * 
	 * @param rst
	 *            ResultSet
	 * @return UsuarioAdministradoraDTO
	 */
	private UsuarioAdministradoraDTO construirUsuarioAdministraodoraDTO(
			ResultSet rst) {
		// Maps the row under the cursor, from SQLUSUARIOADMIN or its paging wrapper, by column
		// alias; the caller must already have advanced the cursor with next().
		UsuarioAdministradoraDTO usuarioAdministradoraDTO = new UsuarioAdministradoraDTO();
		try {
			// The DTO's email is filled from soi_adm_usuario.correo (alias email_usuario_adm), not
			// from seg_usuario.email as in buscarUsuarioAdmin.
			usuarioAdministradoraDTO.setEmail(rst
					.getString("email_usuario_adm"));
			usuarioAdministradoraDTO.setExtension(rst
					.getString("extension_usuario_adm"));
			// fecha_estado is read with getDate here, while buildVOForSelects reads the same
			// column with getTimestamp.
			usuarioAdministradoraDTO.setFechaEstado(CalendarConverter
					.getCalendarFromSqlDate(rst.getDate("fecha_estado")));
			// Estado comes from seg_usuario.estado here. The same column, read as a long at the
			// end, selects the state name through EstadoUsuarioType.
			usuarioAdministradoraDTO.setEstado(rst.getInt("estado_usuario_adm"));
			usuarioAdministradoraDTO.setIdSoiAdminUsuario(rst.getLong("id_soi_adm_usuario"));
			usuarioAdministradoraDTO.setIdSegUsuario(rst
					.getInt("identificador_usuario"));
			usuarioAdministradoraDTO.setNombre1(rst
					.getString("nombre1_usuario_adm"));
			usuarioAdministradoraDTO.setNombre2(rst
					.getString("nombre2_usuario_adm"));
			usuarioAdministradoraDTO.setApellido1(rst
					.getString("apellido1_usuario_adm"));
			usuarioAdministradoraDTO.setApellido2(rst
					.getString("apellido2_usuario_adm"));
			// identificacion_adm is the administrator's identification number, kept apart from the
			// user's own numero_identificacion set further down.
			usuarioAdministradoraDTO.setNumeroIdentificacionAdmin(rst
					.getString("identificacion_adm"));
			usuarioAdministradoraDTO.setIdMunicipio(rst.getInt("idMunicipio"));
			usuarioAdministradoraDTO.setIdSoiDepartamento(rst
					.getInt("idDepartamento"));
			usuarioAdministradoraDTO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
			usuarioAdministradoraDTO
					.setIdSegRol(rst.getLong("rol_usuario_adm"));
			usuarioAdministradoraDTO.setNombreRol(rst
					.getString("descripcion_rol"));
			usuarioAdministradoraDTO.setNmrIdentificacion(rst
					.getString("numero_identificacion"));
			usuarioAdministradoraDTO.setIdTpIdentificacion(rst
					.getInt("idTipoIndentificacion"));
			usuarioAdministradoraDTO.setTelefono(rst
					.getString("telefono_usuario_adm"));
			usuarioAdministradoraDTO
					.setIdAdministradora(rst.getLong("id_soi_administradora"));
			usuarioAdministradoraDTO.setNombreAdministradora(rst
					.getString("nombre_admin"));
			usuarioAdministradoraDTO.setCelular(rst.getString("celular"));
			usuarioAdministradoraDTO.setCuenta(rst.getString("cuenta"));
			usuarioAdministradoraDTO.setTipoIdentificacionAdmin(rst.getString("tp_id"));
			usuarioAdministradoraDTO.setNombreEstado(EstadoUsuarioType
					.getEstadoPorId(rst.getLong("estado_usuario_adm"))
					.getNombreEstado());
			return usuarioAdministradoraDTO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAdministradoraROE.construirUsuarioAdministraodoraDTO()]", se);
			// Wrapping as SystemException means the listing methods' SQLException catches do not
			// see it. Their loops stop at the first failing row, and no partial list is returned.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
	}
	
	/**
	 * Selects only soi_adm_usuario columns but inner-joins the user, role, municipality and
	 * administrator tables, so links without matching rows there are left out. It has no vigente
	 * filter, so current and ended links both come back. Its aliases must match the names read in
	 * buildVOForSelects.
	 */
	private static final String SQL_SEL_CONSULTARPORIDUSUARIO = "SELECT SOI_ADM_USUARIO.ID_SOI_ADM_USUARIO idSoiAdmUsuario, "
			+ "SOI_ADM_USUARIO.ID_SOI_ADMINISTRADORA idSoiAdministradora, "
			+ "SOI_ADM_USUARIO.ID_SEG_USUARIO idSegUsuario, "
			+ "SOI_ADM_USUARIO.ID_SEG_ROL idSegRol, "
			+ "SOI_ADM_USUARIO.VIGENTE vigente, "
			+ "SOI_ADM_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_ADM_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_ADM_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_ADM_USUARIO.ID_SOI_MUNICIPIO idSoiMunicipio, "
			+ "SOI_ADM_USUARIO.TELEFONO telefono, "
			+ "SOI_ADM_USUARIO.EXTENSION extension, "
			+ "SOI_ADM_USUARIO.CELULAR celular, "
			+ "SOI_ADM_USUARIO.CORREO correo, "
			+ "SOI_ADM_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, "
			+ "SOI_ADM_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, "
			+ "SOI_ADM_USUARIO.ESTADO_ADMINISTRADORA_USUARIO estadoAdministradoraUsuario, "
			+ "SOI_ADM_USUARIO.FECHA_ESTADO fechaEstado, "
			+ "SOI_ADM_USUARIO.USUARIO_CREACION usuarioCreacion, "
			+ "SOI_ADM_USUARIO.FECHA_CREACION fechaCreacion, "
			+ "SOI_ADM_USUARIO.IP_CREACION ipCreacion, "
			+ "SOI_ADM_USUARIO.USUARIO_MODIFICACION usuarioModificacion, "
			+ "SOI_ADM_USUARIO.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_ADM_USUARIO.IP_MODIFICACION ipModificacion "
			+ "FROM SOI_ADM_USUARIO, "
			+ "SEG_USUARIO, " + "SEG_ROL, "
			+ "SOI_MUNICIPIO, "
			+ "SOI_ADMINISTRADORA "
			+ "WHERE SEG_USUARIO.ID_SEG_USUARIO              = SOI_ADM_USUARIO.ID_SEG_USUARIO "
			+ "AND SEG_ROL.ID_SEG_ROL                        = SOI_ADM_USUARIO.ID_SEG_ROL "
			+ "AND SOI_MUNICIPIO.ID_SOI_MUNICIPIO            = SOI_ADM_USUARIO.ID_SOI_MUNICIPIO "
			+ "AND SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA  = SOI_ADM_USUARIO.ID_SOI_ADMINISTRADORA "
			+ "AND SOI_ADM_USUARIO.ID_SEG_USUARIO            = :idSegUsuario ";
	
	/**
	 * This method will be used to find a list of all AdmUsuarioVOs of the
	 * given user
	 * 
	 * @param admUsuarioVO
	 *            AdmUsuarioVO
	 * @return Collection containing the found ones, empty if none
	 * 
	 * @throws ApplicationException
	 *             Utilizado para indicar algo fuera de lo comun
	 */
	public Collection<AdmUsuarioVO> findconsultarPorIdUsuario(
			AdmUsuarioVO admUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdmUsuarioVO> admUsuarioVOFound = new ArrayList<AdmUsuarioVO>();
		try {

			Connection conn = getConnection();
			// Prepared as a plain PreparedStatement; the Oracle cast happens inside
			// bindSelectStatementconsultarPorIdUsuario.
			ps = conn.prepareStatement(SQL_SEL_CONSULTARPORIDUSUARIO);
			bindSelectStatementconsultarPorIdUsuario(ps, admUsuarioVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				// A fresh VO per row is required: buildVOForSelects sets nullable fields only when
				// the column is non-null, so a reused object would carry values over from the
				// previous row.
				AdmUsuarioVO admUsuarioVOElement = new AdmUsuarioVO();
				buildVOForSelects(rst, admUsuarioVOElement);
				admUsuarioVOFound.add(admUsuarioVOElement);
			}
			// The argument VO is appended to the log text through its toString.
			logger.debug("[OracleUsuarioAdministradoraROE.findconsultarPorIdUsuario(AdmUsuarioVO)]" + "["
					+ SQL_SEL_CONSULTARPORIDUSUARIO + "]" + "["
					+ admUsuarioVO + "]");
			return admUsuarioVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAdministradoraROE.findconsultarPorIdUsuario(AdmUsuarioVO)]" + "["
					+ SQL_SEL_CONSULTARPORIDUSUARIO + "]" + "["
					+ admUsuarioVO + "]", se);
			// Returns an empty collection, never null, when the user has no links; only a database
			// failure throws.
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
	 * Binding all the properties from the incoming entity on the query
	 * statement
	 * 
	 * @param ps
	 *            PreparedStatement
	 * @param admUsuarioVO
	 *            AdmUsuarioVO
	 * 
	 * @throws SQLException
	 *             Utilizado para indicar algo fuera de lo comun
	 */
	private void bindSelectStatementconsultarPorIdUsuario(PreparedStatement ps,
			AdmUsuarioVO admUsuarioVO) throws SQLException {
		// Binding longs
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Only idSegUsuario is bound, by name, to :idSegUsuario.
		stm.setLongAtName("idSegUsuario", admUsuarioVO.getIdSegUsuario());
	}

	/**
	 * Method that populates an entity from a ResultSet
	 * 
	 * @param rst
	 *            ResultSet
	 * @param admUsuarioVO
	 *            AdmUsuarioVO
	 * 
	 * @throws SQLException
	 *             Utilizado para indicar algo fuera de lo comun
	 */
	private void buildVOForSelects(ResultSet rst, AdmUsuarioVO admUsuarioVO)
			throws SQLException {
		// Construyendo strings
		if (rst.getString("ipModificacion") != null) {
			// Nullable text and date columns are read twice, once to test for NULL and once to
			// copy. They are set only when present, so those fields keep the VO's own default when
			// the column is NULL. Number columns are copied unconditionally, and getInt and
			// getLong yield 0 for NULL.
			admUsuarioVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		// Construyendo calendars
		if (rst.getTimestamp("fechaModificacion") != null) {
			// Dates are read with getTimestamp and turned into Calendar values by
			// CalendarConverter.
			admUsuarioVO.setFechaModificacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaModificacion")));
		}
		// Construyendo strings
		if (rst.getString("usuarioModificacion") != null) {
			admUsuarioVO.setUsuarioModificacion(rst
					.getString("usuarioModificacion"));
		}
		// Construyendo strings
		if (rst.getString("ipCreacion") != null) {
			admUsuarioVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		// Construyendo calendars
		if (rst.getTimestamp("fechaCreacion") != null) {
			admUsuarioVO.setFechaCreacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion")));
		}
		// Construyendo strings
		if (rst.getString("usuarioCreacion") != null) {
			admUsuarioVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		// Construyendo calendars
		if (rst.getTimestamp("fechaEstado") != null) {
			admUsuarioVO.setFechaEstado(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaEstado")));
		}
		// Construyendo Integers
		admUsuarioVO.setEstadoAdministradoraUsuario(rst
				.getInt("estadoAdministradoraUsuario"));
		// Construyendo calendars
		if (rst.getTimestamp("fcaUltimoIngreso") != null) {
			admUsuarioVO.setFcaUltimoIngreso(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fcaUltimoIngreso")));
		}
		// Construyendo Integers
		admUsuarioVO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
		// Construyendo strings
		if (rst.getString("correo") != null) {
			admUsuarioVO.setCorreo(rst.getString("correo"));
		}
		// Construyendo strings
		if (rst.getString("celular") != null) {
			admUsuarioVO.setCelular(rst.getString("celular"));
		}
		// Construyendo strings
		if (rst.getString("extension") != null) {
			admUsuarioVO.setExtension(rst.getString("extension"));
		}
		// Construyendo strings
		if (rst.getString("telefono") != null) {
			admUsuarioVO.setTelefono(rst.getString("telefono"));
		}
		// Construyendo longs
		admUsuarioVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
		// Construyendo strings
		if (rst.getString("causaFinVigencia") != null) {
			admUsuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		// Construyendo calendars
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			admUsuarioVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));
		}
		// Construyendo calendars
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			admUsuarioVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia")));
		}
		// Construyendo Integers
		admUsuarioVO.setVigente(rst.getInt("vigente"));
		// Construyendo longs
		admUsuarioVO.setIdSegRol(rst.getLong("idSegRol"));
		// Construyendo longs
		admUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
		// Construyendo longs
		admUsuarioVO.setIdSoiAdministradora(rst
				.getLong("idSoiAdministradora"));
		// Construyendo longs
		admUsuarioVO.setIdSoiAdmUsuario(rst.getLong("idSoiAdmUsuario"));
	}
	
	/**
	 * Object used to log messages for the class
	 */
	public static final Logger logger = Logger.getLogger(OracleUsuarioAdministradoraROE.class.getName());

}
