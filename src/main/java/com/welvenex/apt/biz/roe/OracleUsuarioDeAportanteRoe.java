/*
 * Reads the users linked to one contributor (aportante) from Oracle, either as one page of rows or
 * as a total count. Both public methods build the same base SELECT, pick the plain or the
 * branch-restricted form, and append optional identification and branch filters. They bind the
 * values by name through OraclePreparedStatement. buscarUsuarioDeAportante wraps the base query in
 * a rownum window and maps each row through construirUsuarioDeAportante, while
 * countBuscarUsuarioDeAportante wraps it in a count. The two methods repeat the same filter logic,
 * so a change to one has to be made in the other for the counts to match the pages.
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.delegate.AportanteConsultaDG;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.UsuarioDeAportanteDTO;
import com.welvenex.cfg.biz.type.RolType;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.apt.biz.exception.AportanteRegitroExceptionCodes;

/**
 * The Class OracleUsuarioDeAportanteRoe.
 */
public class OracleUsuarioDeAportanteRoe extends CommonROE {

	/** The Constant sql_filial. */
	private static final String sql_filial = new StringBuilder()
			.append("select usuario.id_seg_usuario idSegUsuario, ")
			.append("		usuario.id_tp_identificacion idTpIdentificacion, ")
			.append("		identificacion.codigo codigoTpIdentificacion, ")
			.append("		usuario.nmr_identificacion nmrIdentificacion, ")
			.append("		usuario.nombre1 nombre1, ")
			.append("		usuario.nombre2 nombre2, ")
			.append("		usuario.apellido1 apellido1, ")
			.append("		usuario.apellido2 apellido2, ")
			.append("		usuario.estado estado, ")
			.append("		aportanteUsuario.Id_Soi_Aportante_Usuario idSoiAportanteUsuario, ")
			.append("		aportanteUsuario.Id_Soi_Aportante idSoiAportante, ")
			.append("		aportanteUsuario.Id_Municipio idMunicipio, ")
			.append("		municipio.nombre nombreMunicipio, ")
			.append("		municipio.id_soi_departamento idSoiDepartamento, ")
			.append("		departamento.nombre nombreDepartamento, ")
			.append("		aportanteUsuario.Telefono telefono, ")
			.append("		aportanteUsuario.Extension extension, ")
			.append("		aportanteUsuario.Celular celular, ")
			.append("		aportanteUsuario.Correo correo, ")
			.append("		aportanteUsuario.Info_Correo_Celular infoCorreoCelular,  ")
			.append("		aportanteUsuario.Estado_Usuario_Aportante estadoUsuarioAportante,  ")
			.append("		rol.id_seg_rol idSegRol, ")
			.append("		rol.descripcion descripcionRol, ")
			.append("		rolpcss.id_seg_rol idSegRolPcss, ")
			.append("		rolpcss.descripcion descripcionRolPcss ")
			.append("from SEG_USUARIO usuario, ")
			.append("	  SOI_APORTANTE_USUARIO aportanteUsuario, ")
			.append("	  SEG_ROL rol, ")
			.append("	  SOI_MUNICIPIO municipio, ")
			.append("	  SOI_DEPARTAMENTO departamento, ")
			.append("	  SOI_TP_IDENTIFICACION identificacion, ")
			.append("	  SEG_ROL rolpcss ")
			.append("where aportanteUsuario.Id_Seg_Usuario = usuario.id_seg_usuario ")
			.append("	   and rol.id_seg_rol (+) = aportanteUsuario.Id_Seg_Rol ")
			.append("	   and rolpcss.id_seg_rol (+) = aportanteUsuario.Id_Seg_Rol_Pcss ")
			.append("	   and aportanteusuario.id_municipio = municipio.id_soi_municipio ")
			.append("	   and municipio.id_soi_departamento = departamento.id_soi_departamento ")
			.append("	   and identificacion.id_soi_tp_identificacion = usuario.id_tp_identificacion ")
			.append("	   and aportanteUsuario.Id_Soi_Aportante = :PIdAportante ")
			.append("	   and aportanteUsuario.vigente = :PVigente ")
			.toString();

	/** The Constant sql_no_filial. */
	private static final String sql_no_filial = new StringBuilder()
			.append("select usuario.id_seg_usuario idSegUsuario, ")
			.append("		usuario.id_tp_identificacion idTpIdentificacion, ")
			.append("		identificacion.codigo codigoTpIdentificacion, ")
			.append("		usuario.nmr_identificacion nmrIdentificacion, ")
			.append("		usuario.nombre1 nombre1, ")
			.append("		usuario.nombre2 nombre2, ")
			.append("		usuario.apellido1 apellido1, ")
			.append("		usuario.apellido2 apellido2, ")
			.append("		usuario.estado estado, ")
			.append("		aportanteUsuario.Id_Soi_Aportante_Usuario idSoiAportanteUsuario, ")
			.append("		aportanteUsuario.Id_Soi_Aportante idSoiAportante, ")
			.append("		aportanteUsuario.Id_Municipio idMunicipio, ")
			.append("		municipio.nombre nombreMunicipio, ")
			.append("		municipio.id_soi_departamento idSoiDepartamento, ")
			.append("		departamento.nombre nombreDepartamento, ")
			.append("		aportanteUsuario.Telefono telefono, ")
			.append("		aportanteUsuario.Extension extension, ")
			.append("		aportanteUsuario.Celular celular, ")
			.append("		aportanteUsuario.Correo correo, ")
			.append("		aportanteUsuario.Info_Correo_Celular infoCorreoCelular,  ")
			.append("		aportanteUsuario.Estado_Usuario_Aportante estadoUsuarioAportante,  ")
			.append("		rol.id_seg_rol idSegRol, ")
			.append("		rol.descripcion descripcionRol, ")
			.append("		rolpcss.id_seg_rol idSegRolPcss, ")
			.append("		rolpcss.descripcion descripcionRolPcss ")
			.append("from SEG_USUARIO usuario, ")
			.append("	  SOI_APORTANTE_USUARIO aportanteUsuario, ")
			.append("	  SEG_ROL rol, ")
			.append("	  SOI_MUNICIPIO municipio, ")
			.append("	  SOI_DEPARTAMENTO departamento, ")
			.append("	  SOI_TP_IDENTIFICACION identificacion, ")
			.append("	  SEG_ROL rolpcss ")
			.append("where aportanteUsuario.Id_Seg_Usuario = usuario.id_seg_usuario ")
			.append("	   and rol.id_seg_rol (+) = aportanteUsuario.Id_Seg_Rol ")
			.append("	   and rolpcss.id_seg_rol (+) = aportanteUsuario.Id_Seg_Rol_Pcss ")
			.append("	   and aportanteusuario.id_municipio = municipio.id_soi_municipio ")
			.append("	   and municipio.id_soi_departamento = departamento.id_soi_departamento ")
			.append("	   and identificacion.id_soi_tp_identificacion = usuario.id_tp_identificacion ")
			.append("	   and aportanteUsuario.Id_Soi_Aportante = :PIdAportante ")
			.append("	   and aportanteUsuario.vigente = :PVigente ").toString();

	/** The Constant logger. */
	private static final Logger logger = Logger.getLogger(OracleAportanteROE.class.getName());

	/**
	 * Instantiates a new oracle usuario de aportante roe.
	 * 
	 * @param conn
	 *            the conn
	 */
	public OracleUsuarioDeAportanteRoe(Connection conn) {
		// The connection is handed to CommonROE and read back through getConnection(); this class
		// closes the statements and result sets it opens but never the connection.
		super(conn);
	}

	/**
	 * Buscar usuario de aportante.
	 * 
	 * @param usuarioDeAportanteDTO
	 *            the usuario de aportante dto
	 * @param numPagina
	 *            the num pagina
	 * @param regPagina
	 *            the reg pagina
	 * @return the collection
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<UsuarioDeAportanteDTO> buscarUsuarioDeAportante(UsuarioDeAportanteDTO usuarioDeAportanteDTO,
			Integer numPagina, Integer regPagina) throws ApplicationException {
		StringBuilder sqlTmp = null;
		boolean existeFiltroIdentificacion = false;
		boolean existeFiltroFilial = false;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<UsuarioDeAportanteDTO> collection = null;
		Collection<Long> listaFiliales = null;
		StringBuilder sqlPaginado = null;
		AportanteConsultaDG aportanteConsultaDG = null;
		Collection<AportanteFilialDTO> collectionAportanteFilial = null;

		// The contributor id is bound into every query, so without it the method fails with
		// ID_APORTANTE_NULL before any SQL is built.
		if (usuarioDeAportanteDTO.getIdSoiAportante() == null) {
			throw new ApplicationException(AportanteRegitroExceptionCodes.ID_APORTANTE_NULL);
		}

		// Page numbers start at 1: numPagina 3 with regPagina 10 gives regFinal 30 and regInicial
		// 20, so rows numbered 21 to 30 are kept. Both arguments are unboxed here, so neither may
		// be null.
		int regFinal = numPagina * regPagina;
		int regInicial = regPagina * (numPagina - 1);
		sqlTmp = new StringBuilder();
		// Picks the unfiltered base query when isVieneConsultaUsuarios() is false and the role is
		// ROL_ADMINISTRADOR_APORTANTE, or when no branch id was given. getIdSegRol() is
		// dereferenced, so it must not be null.
		if ((!usuarioDeAportanteDTO.isVieneConsultaUsuarios()
				&& usuarioDeAportanteDTO.getIdSegRol().equals(RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol()))
				|| (usuarioDeAportanteDTO.getIdSoiFilial() == null)) {
			sqlTmp.append(sql_no_filial);
		} else {
			// This test is the same as the outer one, which was false to reach here, so this
			// branch always takes the else and selects the branch-restricted query.
			if ((usuarioDeAportanteDTO.getIdSegRol().equals(RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol())
					&& !usuarioDeAportanteDTO.isVieneConsultaUsuarios())
					|| (usuarioDeAportanteDTO.getIdSoiFilial() == null)) {

			} else {
				// sql_filial has the same text as sql_no_filial; the branch restriction comes from
				// the EXISTS clause appended below when existeFiltroFilial is set.
				sqlTmp.append(sql_filial);
				existeFiltroFilial = true;
			}
		}

		// The identification filter is added only when both type and number are present; with just
		// one of them, no identification filter applies.
		if ((usuarioDeAportanteDTO.getIdTpIdentificacion() != null)
				&& (usuarioDeAportanteDTO.getNmrIdentificacion() != null)) {
			sqlTmp.append(" and usuario.id_tp_identificacion = :PIdTpIdentificacion \n");
			sqlTmp.append(" and usuario.nmr_identificacion = :PNmrIdentificacion \n");
			existeFiltroIdentificacion = true;
		}

		if (existeFiltroFilial) {
			// A user passes if linked to the requested branch by an active link (vigente 1), or if
			// the user's role on the contributor is the administrator role, so administrators
			// appear in every branch's listing. This must come after the base query because it
			// uses its aliases usuario and aportanteUsuario.
			sqlTmp.append(" and (exists (select filial.id_soi_filial  ")
					.append("          	   from SOI_FILIAL filial, SOI_FILIAL_USUARIO filialUsuario  ")
					.append("          	  where filialUsuario.id_soi_filial = filial.id_soi_filial  ")
					.append("            		AND filialUsuario.id_seg_usuario = usuario.id_seg_usuario  ")
					.append("            		AND filial.id_soi_filial = :PIdSoiFilial  ")
					.append("            		AND filialUsuario.vigente = :PVigente) OR  ")
					.append(" aportanteUsuario.id_seg_rol = :PRolAdmin ) ");
		}

		aportanteConsultaDG = new AportanteConsultaDG();
		collectionAportanteFilial = new ArrayList<AportanteFilialDTO>();
		listaFiliales = new ArrayList<Long>();
		// For roles other than contributor administrator, the ids of the branches returned by
		// consultarSucursalesPorAportante for this user and contributor are gathered into
		// listaFiliales; for administrators the list stays empty.
		if (!usuarioDeAportanteDTO.getIdSegRol().equals(RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol())) {

			collectionAportanteFilial = aportanteConsultaDG.consultarSucursalesPorAportante(
					Long.valueOf(usuarioDeAportanteDTO.getIdSegUsuario()),
					Long.valueOf(usuarioDeAportanteDTO.getIdSoiAportante()));

			for (Iterator<AportanteFilialDTO> it = collectionAportanteFilial.iterator(); it.hasNext();) {
				AportanteFilialDTO ele = it.next();
				listaFiliales.add(ele.getIdSoiFilial());
			}

		}

		// The base query becomes inline view b; the middle layer numbers rows with rownum and cuts
		// at recFinal, and the outer layer drops the first recInicial. The lower bound sits in an
		// outer layer because in Oracle a single-level condition such as rownum > n returns no
		// rows.
		sqlPaginado = new StringBuilder()
				.append("SELECT idSegUsuario, \n").append(" \t\tidTpIdentificacion, \n")
				.append("		codigoTpIdentificacion, \n").append("		nmrIdentificacion, \n")
				.append("		nombre1, \n").append("		nombre2, \n").append("		apellido1, \n")
				.append("		apellido2, \n").append("		estado, \n").append("		idSoiAportanteUsuario, \n")
				.append("		idSoiAportante, \n").append("		idMunicipio, \n").append("		nombreMunicipio, \n")
				.append("		idSoiDepartamento, \n").append("		nombreDepartamento, \n")
				.append("		telefono, \n").append("		extension, \n").append("		celular, \n")
				.append("		correo, \n").append(" 		infoCorreoCelular, \n")
				.append("		estadoUsuarioAportante, \n").append("		idSegRol, \n")
				.append("		descripcionRol, \n").append("		idSegRolPcss, \n")
				.append("		descripcionRolPcss \n")
				.append("FROM (SELECT rownum rn, \n").append("             idSegUsuario, \n")
				.append("			  idTpIdentificacion, \n").append("			  codigoTpIdentificacion, \n")
				.append("			  nmrIdentificacion, \n").append("			  nombre1, \n")
				.append("			  nombre2, \n").append("			  apellido1, \n")
				.append("			  apellido2, \n").append("			  estado, \n")
				.append("			  idSoiAportanteUsuario, \n").append("			  idSoiAportante, \n")
				.append("			  idMunicipio, \n").append("			  nombreMunicipio, \n")
				.append("			  idSoiDepartamento, \n").append("			  nombreDepartamento, \n")
				.append("			  telefono, \n").append("			  extension, \n")
				.append("			  celular, \n").append("			  correo, \n")
				.append(" 			  infoCorreoCelular, \n").append("			  estadoUsuarioAportante, \n")
				.append("			  idSegRol, \n").append("			  descripcionRol, \n")
				.append("			  idSegRolPcss, \n").append("			  descripcionRolPcss \n")
				.append("		FROM (").append(sqlTmp).append("			  )b \n").append("	WHERE rownum <= :recFinal)")
				.append(" WHERE rn > :recInicial");

		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			// Each group of values is bound only when its placeholders were appended to the SQL.
			if (existeFiltroIdentificacion) {
				ps.setIntAtName("PIdTpIdentificacion", usuarioDeAportanteDTO.getIdTpIdentificacion());
				ps.setStringAtName("PNmrIdentificacion", usuarioDeAportanteDTO.getNmrIdentificacion());
			}

			if (existeFiltroFilial) {
				ps.setIntAtName("PIdSoiFilial", usuarioDeAportanteDTO.getIdSoiFilial());
				// The administrator role id feeds the OR branch of the EXISTS clause, letting
				// administrators through regardless of branch links.
				ps.setIntAtName("PRolAdmin", RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol());
			}
			ps.setIntAtName("PIdAportante", usuarioDeAportanteDTO.getIdSoiAportante());
			// PVigente appears in the base query and, with the branch filter, inside the EXISTS
			// subquery; binding by name sets each occurrence to 1.
			ps.setLongAtName("PVigente", 1L);
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);

			rst = ps.executeQuery();

			// A page with no matching rows yields an empty list, not null.
			collection = new ArrayList<UsuarioDeAportanteDTO>();
			UsuarioDeAportanteDTO usuarioDeAportante = null;
			while (rst.next()) {
				usuarioDeAportante = construirUsuarioDeAportante(rst);
				collection.add(usuarioDeAportante);
			}

			// Only the unpaged base query is logged, not the rownum wrapper.
			logger.debug("[OracleUsuarioDeAportanteRoe.buscarUsuarioDeAportante()][" + sqlTmp);

			return collection;
		} catch (SQLException se) {
			logger.debug("[Error][OracleUsuarioDeAportanteRoe.buscarUsuarioDeAportante()][" + sqlTmp);
			// SQL failures are logged with the base query text and rethrown as SystemException
			// with the SQLException as cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close errors are only logged at warn level, so they do not replace the returned list
			// or an exception already thrown.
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
	 * Count buscar usuario de aportante.
	 * 
	 * @param usuarioDeAportanteDTO
	 *            the usuario de aportante dto
	 * @return the int
	 * @throws ApplicationException
	 *             the application exception
	 */
	public int countBuscarUsuarioDeAportante(UsuarioDeAportanteDTO usuarioDeAportanteDTO)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		StringBuilder sqlContarRegs = null;
		StringBuilder sqlTmp = null;
		boolean existeFiltroIdentificacion = false;
		boolean existeFiltroFilial = false;

		try {
			sqlTmp = new StringBuilder();
			// Same choice of base query as in buscarUsuarioDeAportante, so that the count covers
			// the same rows the pages are cut from.
			if ((!usuarioDeAportanteDTO.isVieneConsultaUsuarios()
					&& usuarioDeAportanteDTO.getIdSegRol().equals(RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol()))
					|| (usuarioDeAportanteDTO.getIdSoiFilial() == null)) {
				sqlTmp.append(sql_no_filial);
			} else {
				// This test is the negation of the outer one, so in this branch it is always true
				// and the branch-restricted form is chosen, as in buscarUsuarioDeAportante.
				if ((!usuarioDeAportanteDTO.getIdSegRol().equals(RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol())
						|| usuarioDeAportanteDTO.isVieneConsultaUsuarios())
						&& !(usuarioDeAportanteDTO.getIdSoiFilial() == null)) {
					sqlTmp.append(sql_filial);
					existeFiltroFilial = true;
				}
			}

			// The connection is fetched before the SQL is finished; it is only used once the count
			// statement is prepared below.
			conn = getConnection();

			if ((usuarioDeAportanteDTO.getIdTpIdentificacion() != null)
					&& (usuarioDeAportanteDTO.getNmrIdentificacion() != null)) {
				sqlTmp.append(" and usuario.id_tp_identificacion = :PIdTpIdentificacion \n");
				sqlTmp.append(" and usuario.nmr_identificacion = :PNmrIdentificacion \n");
				existeFiltroIdentificacion = true;
			}

			if (existeFiltroFilial) {
				sqlTmp.append(" and (exists (select filial.id_soi_filial  ")
						.append("          	   from SOI_FILIAL filial, SOI_FILIAL_USUARIO filialUsuario  ")
						.append("          	  where filialUsuario.id_soi_filial = filial.id_soi_filial  ")
						.append("            		AND filialUsuario.id_seg_usuario = usuario.id_seg_usuario  ")
						.append("            		AND filial.id_soi_filial = :PIdSoiFilial  ")
						.append("            		AND filialUsuario.vigente = :PVigente) OR  ")
						.append(" aportanteUsuario.id_seg_rol = :PRolAdmin ) ");
			}

			sqlContarRegs = new StringBuilder();
			// Counts the filtered base query without the rownum window, so recFinal and recInicial
			// are not bound here. With 25 matching users the result is 25 whatever page size the
			// caller uses.
			sqlContarRegs.append("select count(0) cant_regs from(");
			sqlContarRegs.append(sqlTmp);
			sqlContarRegs.append(" )");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlContarRegs.toString());
			if (existeFiltroIdentificacion) {
				ps.setIntAtName("PIdTpIdentificacion", usuarioDeAportanteDTO.getIdTpIdentificacion());
				ps.setStringAtName("PNmrIdentificacion", usuarioDeAportanteDTO.getNmrIdentificacion());
			}
			if (existeFiltroFilial) {
				ps.setIntAtName("PIdSoiFilial", usuarioDeAportanteDTO.getIdSoiFilial());
				ps.setIntAtName("PRolAdmin", RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol());
			}
			// These are bound in a different order from the paged query, which is harmless because
			// binding is by name, not position.
			ps.setLongAtName("PVigente", 1L);
			ps.setIntAtName("PIdAportante", usuarioDeAportanteDTO.getIdSoiAportante());
			rst = ps.executeQuery();

			// A count query returns one row, so the debug log and the final return 0 are reached
			// only if no row comes back.
			if (rst.next()) {
				return rst.getInt("cant_regs");
			}

			logger.debug("[OracleUsuarioDeAportanteROE.countBuscarUsuarioDeAportante()][" + sqlContarRegs);
		} catch (SQLException se) {
			// Logs the full count SQL at error level before wrapping the SQLException in
			// SystemException.
			logger.error("[ERROR][OracleUsuarioDeAportanteROE.countBuscarUsuarioDeAportante()][" + sqlContarRegs);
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
		return 0;
	}

	/**
	 * Construir usuario de aportante.
	 * 
	 * @param rst
	 *            the rst
	 * @return the usuario de aportante dto
	 */
	private UsuarioDeAportanteDTO construirUsuarioDeAportante(ResultSet rst) {
		// Column labels match the aliases of the base query, which the paged wrapper passes
		// through unchanged. getInt returns 0 for SQL NULL, so a user with no matching role in the
		// outer joins gets idSegRol or idSegRolPcss 0 and a null description.
		UsuarioDeAportanteDTO usuario = new UsuarioDeAportanteDTO();
		try {
			usuario.setIdSegUsuario(rst.getInt("idSegUsuario"));
			usuario.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
			usuario.setCodigoTpIdentificacion(rst.getString("codigoTpIdentificacion"));
			usuario.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
			usuario.setNombre1(rst.getString("nombre1"));
			usuario.setNombre2(rst.getString("nombre2"));
			usuario.setApellido1(rst.getString("apellido1"));
			usuario.setApellido2(rst.getString("apellido2"));
			usuario.setEstado(rst.getInt("estado"));
			usuario.setIdSoiAportanteUsuario(rst.getInt("idSoiAportanteUsuario"));
			usuario.setIdSoiAportante(rst.getInt("idSoiAportante"));
			usuario.setIdMunicipio(rst.getInt("idMunicipio"));
			usuario.setNombreMunicipio(rst.getString("nombreMunicipio"));
			usuario.setIdDepartamento(rst.getInt("idSoiDepartamento"));
			usuario.setNombreDepartamento(rst.getString("nombreDepartamento"));
			usuario.setTelefono(rst.getString("telefono"));
			usuario.setExtension(rst.getString("extension"));
			usuario.setCelular(rst.getString("celular"));
			usuario.setCorreo(rst.getString("correo"));
			usuario.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
			usuario.setEstadoUsuarioAportante(rst.getInt("estadoUsuarioAportante"));
			usuario.setIdSegRol(rst.getInt("idSegRol"));
			usuario.setDescripcionRol(rst.getString("descripcionRol"));
			usuario.setIdSegRolPcss(rst.getInt("idSegRolPcss"));
			usuario.setDescripcionRolPcss(rst.getString("descripcionRolPcss"));

			return usuario;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioDeAportanteROE.construirUsuarioDeAportante()]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
	}
}
