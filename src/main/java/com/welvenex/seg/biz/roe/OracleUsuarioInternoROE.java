/*
 * Reads, from an Oracle database, the security data of internal users: the menu tree and the other
 * authorized resources that an account's role grants in one application, filtered or paged lists
 * of internal users with a matching count, and the permissions in force for a role. Each query
 * method takes the connection given to the constructor through getConnection, binds named
 * parameters on an OraclePreparedStatement, maps every row to a VO or DTO and closes only the
 * result set and the statement. buscarUsuarioInterno(Integer, String) fills one
 * UsuarioAutenticadoInternoDTO in two steps, first the menu tree and then the authorization list.
 * The paged list and contarBuscarUsuarioInterno build the same filter, so the count matches the
 * rows the pages cover.
 */
package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.model.PermisoVO;
import com.welvenex.seg.biz.model.RecursoVO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.transfer.RecursoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoInternoDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * ROE para acceder a las operaciones relacionadas con el usuario autenticado INTERNO
 * de la aplicación.
 * 
 */
public class OracleUsuarioInternoROE extends CommonROE {

	/**
	 * Shared by every method, which log at debug the SQL text and its parameters, at error or
	 * debug the SQL that failed, and at warn any failure to close a result set or statement.
	 */
	private static final Logger logger = Logger.getLogger(OracleUsuariosXCuentaROE.class.getName());

	/**
	 * Constructor
	 * 
	 * @param conn
	 */
	public OracleUsuarioInternoROE(final Connection conn) {
		// The connection is kept by CommonROE, and each query method reads it back with
		// getConnection. No method here closes it, so whoever created the connection still owns
		// it.
		super(conn);
	}

	/**
	 * Menu resources (tp_recurso = 1) that the account's role can reach in the application. The
	 * inner select joins account, role, role-permission, permission, permission-resource and
	 * resource rows, and keeps only those whose four vigente flags are 1. CONNECT BY then builds
	 * the hierarchy from the resources with no parent. It keeps only rows that can be reached from
	 * such a root, and level gives each row's depth, 1 for a root. The aliases must match the
	 * column names read by generarRecursoDTO and generarRecursoVO.
	 */
	private static final String SQL_MENU = new StringBuilder()
			.append(" SELECT distinct menu.recurso_idsegrecurso idSegRecurso, ")
			.append(" menu.recurso_descripcion descripcion , ")
			.append(" menu.recurso_accion accion, ")
			.append(" menu.recurso_observacion observacion, ")
			.append(" menu.recurso_idsegaplicacion idSegAplicacion, ")
			.append(" menu.recurso_tprecurso tpRecurso, ")
			.append(" menu.recurso_idsegrecursop, ")
			.append(" menu.rol_idsegrol idSegRol, ")
			.append(" menu.id_seg_recurso_padre idSegRecursoPadre, ")
			.append(" menu.id_seg_recurso, ")
			.append(" level ")
			.append(" FROM ")
			.append(" ( SELECT DISTINCT recurso.ID_SEG_RECURSO recurso_idsegrecurso , ")
			.append(" recurso.DESCRIPCION recurso_descripcion , ")
			.append(" recurso.ACCION recurso_accion , ")
			.append(" recurso.OBSERVACION recurso_observacion , ")
			.append(" recurso.ID_SEG_APLICACION recurso_idsegaplicacion , ")
			.append(" recurso.TP_RECURSO recurso_tprecurso , ")
			.append(" recurso.ID_SEG_RECURSO_PADRE recurso_idsegrecursop, ")
			.append(" rol.id_seg_rol rol_idsegrol, ")
			.append(" recurso.id_seg_recurso_padre, ")
			.append(" recurso.id_seg_recurso ")
			.append(" from SEG_USUARIO_INTERNO usuario, ")
			.append(" seg_rol rol , ")
			.append(" seg_permiso_rol permisoRol, ")
			.append(" seg_permiso permiso, ")
			.append(" seg_permiso_recurso permisoRecurso, ")
			.append(" seg_recurso recurso ")
			.append(" WHERE usuario.cuenta \t\t\t\t\t\t= :PCuenta ")
			.append(" AND rol.id_seg_rol                     \t= usuario.Id_Seg_Rol ")
			.append(" AND permisorol.id_seg_rol              \t= rol.id_seg_rol ")
			.append(" AND permiso.id_seg_permiso             \t= permisorol.id_seg_permiso ")
			.append(" AND permiso.id_seg_permiso            \t\t= permisoRecurso.id_seg_permiso ")
			.append(" AND recurso.id_seg_recurso             \t= permisorecurso.id_seg_recurso ")
			.append(" AND recurso.id_seg_aplicacion          \t= :PIdAplicacion ")
			.append(" AND recurso.TP_RECURSO                 \t= 1 and ")
			.append(" permiso.vigente\t\t\t\t\t\t\t= 1 ")
			.append(" and permisoRecurso.vigente\t\t\t\t\t= 1 ")
			.append(" AND permisorol.vigente\t\t\t\t\t\t= 1 ")
			.append(" and usuario.vigente \t\t\t\t\t\t= 1 ")
			.append(" ) menu ")
			.append(" start with menu.id_seg_recurso_padre is null ")
			.append(" connect by prior menu.id_seg_recurso  = menu.id_seg_recurso_padre ")
			.append(" order by menu.recurso_descripcion desc ").toString();

	/**
	 * Non-menu resources (tp_recurso <> 1) granted to the account's role for the application.
	 * Like SQL_MENU, it keeps only the account and the role-permission and permission-resource
	 * links that are in force.
	 */
	private static final String SQL_AUTORIZACION = new StringBuilder()
			.append(" select recurso.id_seg_recurso idSegRecurso, ")
			.append("\t\trecurso.descripcion descripcion, ")
			.append("\t\trecurso.accion accion, ")
			.append("\t\trecurso.observacion observacion, ")
			.append("\t\trecurso.id_seg_aplicacion idSegAplicacion,")
			.append("\t\trecurso.tp_recurso tpRecurso, ")
			.append("\t\trecurso.id_seg_recurso_padre idSegRecursoPadre ")

			.append(" from SEG_USUARIO_INTERNO usuarioInterno,  ")
			.append("\t  SEG_ROL rol, ")
			.append("\t  SEG_PERMISO_ROL permisoRol, ")
			.append("\t  SEG_PERMISO permiso, ")
			.append("\t  SEG_PERMISO_RECURSO permisoRecurso, ")
			.append("\t  SEG_RECURSO recurso ")
			.append(" where usuarioInterno.cuenta = :PCuenta ")
			.append("\t   and rol.id_seg_rol = usuarioInterno.Id_Seg_Rol ")
			.append("\t   and permisoRol.Id_Seg_Rol = rol.id_seg_rol ")
			.append("\t   and permiso.id_seg_permiso = permisoRol.Id_Seg_Permiso ")
			.append("\t   and permisoRecurso.id_Seg_Permiso = permiso.id_seg_permiso ")
			.append("\t   and recurso.id_seg_recurso = permisoRecurso.Id_Seg_Recurso ")
			.append("\t   and recurso.id_seg_aplicacion = :PIdAplicacion ")
			.append("\t   and recurso.tp_recurso <> 1 ")
			.append("\t   and permisoRol.vigente = 1 ")
			.append("\t   and permisoRecurso.vigente = 1 ")
			.append("\t   and usuarioInterno.vigente = 1 ").toString();

	/**
	 * Selects every column of an internal user without a WHERE clause, so each caller adds its own
	 * filters. The aliases are the exact labels read by construirUsuarioInternoVO, and the paged
	 * query also repeats them in its outer select lists.
	 */
	private static String SQL_CONSULTA = new StringBuilder()
			.append(" select usuarioInterno.Id_Seg_Usuario_Interno idSegUsuarioInterno, ")
			.append("\t\tusuarioInterno.Nombre_Completo nombreCompleto, ")
			.append("   \tusuarioInterno.Email email, ")
			.append("\t\tusuarioInterno.Id_Tp_Identificacion idTpIdentificacion, ")
			.append("\t\tusuarioInterno.Nmr_Identificacion nmrIdentificacion, ")
			.append("\t\tusuarioInterno.Estado estado, ")
			.append("\t\tusuarioInterno.cuenta cuenta, ")
			.append("   \tusuarioInterno.Id_Seg_Rol idSegRol, ")
			.append("\t\tusuarioInterno.Fecha_Inicio_Vigencia fechaInicioVigencia, ")
			.append("\t\tusuarioInterno.vigente vigente, ")
			.append("\t\tusuarioInterno.Fecha_Fin_Vigencia fechaFinVigencia, ")
			.append("   \tusuarioInterno.Causa_Fin_Vigencia causaFinVigencia, ")
			.append("\t\tusuarioInterno.Telefono telefono, ")
			.append("\t\tusuarioInterno.Extension extension, ")
			.append("\t\tusuarioInterno.Fca_Ultimo_Ingreso fcaUltimoIngreso, ")
			.append("\t\tusuarioInterno.Dn dn, ")
			.append("\t\tusuarioInterno.Fecha_Estado fechaEstado, ")
			.append("   \tusuarioInterno.Id_Seg_Rol_Pcss idSegRolPCSS ")
			.append("from seg_usuario_interno usuarioInterno ").toString();

	/**
	 * Permissions linked to the role through a role-permission row with vigente = 1, ordered by
	 * descending permission id. The aliases are the names read by buildVOForSelectsPermiso.
	 */
	private static String SQL_PERMISOS_ASOCIADOS = new StringBuilder()
			.append(" select p.CAUSA_FIN_VIGENCIA    causaFinVigencia, ")
			.append(" p.FECHA_FIN_VIGENCIA    fechaFinVigencia, ")
			.append(" p.FECHA_INICIO_VIGENCIA fechaInicioVigencia, ")
			.append(" p.ID_SEG_APLICACION     idSegAplicacion, ")
			.append(" p.VIGENTE               vigente, ")
			.append(" p.OBSERVACION           observacion, ")
			.append(" p.DESCRIPCION           descripcion, ")
			.append(" p.ID_SEG_PERMISO        idSegPermiso ")
			.append(" from seg_permiso_rol t, seg_permiso p ")
			.append(" where p.id_seg_permiso = t.id_seg_permiso ")
			.append(" and t.vigente = 1 ")
			.append(" and t.id_seg_rol =  :idSegRol ")
			.append(" order by p.id_seg_permiso desc ").toString();


	/**
	 * Metodo que permite buscar la informacion de autorizacion del usuario
	 * autenticado interno de la aplicación.
	 * 
	 * @param idAplicacion
	 * @param cuenta
	 * @return
	 * @throws ApplicationException
	 */
	public UsuarioAutenticadoInternoDTO buscarUsuarioInterno(final Integer idAplicacion, final String cuenta)
			throws ApplicationException {

		// The result starts as a new, empty DTO, and both searches below fill that same instance
		// and return it.
		UsuarioAutenticadoInternoDTO usuarioAutenticadoInternoDTO = null;

		usuarioAutenticadoInternoDTO = new UsuarioAutenticadoInternoDTO();

		// Runs first and sets the menu tree, which is the root RecursoDTO built from SQL_MENU.
		usuarioAutenticadoInternoDTO = buscarOpcionesMenu(usuarioAutenticadoInternoDTO, idAplicacion, cuenta);

		// Runs second and adds the non-menu resources to the DTO's authorization collection. The
		// two searches write to different parts of the DTO, so their order does not change the
		// result.
		usuarioAutenticadoInternoDTO = buscarAutorizacion(usuarioAutenticadoInternoDTO, idAplicacion, cuenta);

		return usuarioAutenticadoInternoDTO;
	}

	/**
	 * Metodo que permite buscar los menus de acceso para el usuario autenticado
	 * INTERNO de la aplicación.
	 * 
	 * @param usuarioAutenticadoInternoDTO
	 * @param idAplicacion
	 * @param cuenta
	 * @return
	 * @throws ApplicationException
	 */
	public UsuarioAutenticadoInternoDTO buscarOpcionesMenu(
			final UsuarioAutenticadoInternoDTO usuarioAutenticadoInternoDTO,
			final Integer idAplicacion, final String cuenta)
			throws ApplicationException {

		OraclePreparedStatement ps = null;

		ResultSet rst = null;

		Connection conn = null;

		// A synthetic root that holds no resource data of its own. Resources without a parent
		// become its direct children.
		RecursoDTO recursoDTORoot = null;

		// Keeps the rows in the order the query returns them, which is descending description,
		// until they are sorted by level.
		Collection<RecursoDTO> listadoRecursosTemp = new ArrayList<RecursoDTO>();

		try {

			conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_MENU);

			ps.setStringAtName("PCuenta", cuenta);

			ps.setIntAtName("PIdAplicacion", idAplicacion);

			rst = ps.executeQuery();

			recursoDTORoot = new RecursoDTO();

			// Marked as having children even when the query returns no rows.
			recursoDTORoot.setTieneHijos(true);

			// Each row becomes a RecursoDTO with its level and role, through generarRecursoDTO.
			while (rst.next()) {

				listadoRecursosTemp.add(generarRecursoDTO(rst));
			}

			// Ordenar el menu por su nivel especifico.
			listadoRecursosTemp = ordenarElementosMenu(listadoRecursosTemp);

			// Works only because the list is sorted by level: each parent is already in the tree
			// when its children are placed. A child whose parent is not yet in the tree is not
			// found by ubicarRecursoHijo, and it is not attached anywhere.
			for (RecursoDTO recursoDTO : listadoRecursosTemp) {

				// generarRecursoVO reads the parent id with getLong, which turns a SQL NULL into
				// 0. The check for 0 is what catches the top-level resources; the null check
				// covers a VO whose parent was never set.
				if (recursoDTO.getRecursoVO().getIdSegRecursoPadre() != null
						&& recursoDTO.getRecursoVO().getIdSegRecursoPadre().longValue() != 0) {

					// The search starts at the root's children and goes down through every branch
					// already built.
					ubicarRecursoHijo(recursoDTORoot.getRecursoVOCollection(), recursoDTO);

				} else {
					recursoDTORoot.adicionarRecursoHijo(recursoDTO);
				}
			}

			logger.debug(new StringBuilder()
					.append("[OracleUsuarioInternoROE.buscarOpcionesMenu()][").append(SQL_MENU).append("]")
					.append("[Cuenta]").append(cuenta).append("]").append(" [idAplicacion]")
					.append(idAplicacion).toString());

			// The tree is attached to the DTO the caller passed in and replaces any tree set on it
			// before.
			usuarioAutenticadoInternoDTO.setRecursoDTO(recursoDTORoot);

			return usuarioAutenticadoInternoDTO;

		} catch (final SQLException se) {

			logger.error(new StringBuilder()
					.append("[ERROR][OracleUsuarioInternoROE.buscarOpcionesMenu()][")
					.append(SQL_MENU).append("]")
					.append("[Cuenta]").append(cuenta).append("]")
					.append(" [idAplicacion]").append(idAplicacion).toString(), se);

			// Every SQLException is logged with the SQL and the parameters, then wrapped as a
			// general SystemException. Callers never see the SQLException itself.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {

			// A failure while closing is only logged as a warning, so it does not hide the result
			// or the exception from the try block.
			if (rst != null) {

				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}

			if (ps != null) {

				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}

		}

	}

	/**
	 * Insertion sort by ascending level. Each resource goes in just before the first entry whose
	 * level is the same or higher. Equal levels therefore come out in reverse of their arrival
	 * order, so rows arriving in descending description order end up in ascending description
	 * order within each level. Example with arrivals A(1), B(2), C(1): [A], then [A, B], then C
	 * goes in at index 0, giving [C, A, B]. Takes quadratic time in the number of rows.
	 */
	private Collection<RecursoDTO> ordenarElementosMenu(final Collection<RecursoDTO> listadoRecursos) {

		final ArrayList<RecursoDTO> listadoOrdenado = new ArrayList<RecursoDTO>();
		RecursoDTO recursoComparacion = null;
		boolean encontroNivel = false;

		for (final RecursoDTO recursoActual : listadoRecursos) {

			if (listadoOrdenado.isEmpty()) {
				listadoOrdenado.add(recursoActual);
				continue;
			}

			encontroNivel = false;

			// Scans from the front, so the new resource is placed ahead of every entry with the
			// same level.
			for (int i = 0; i < listadoOrdenado.size(); i++) {

				recursoComparacion = listadoOrdenado.get(i);

				if (recursoActual.getNivel() <= recursoComparacion.getNivel()) {
					listadoOrdenado.add(i, recursoActual);
					encontroNivel = true;
					break;
				}
			}

			// No entry has the same or a higher level, so the resource is deeper than all of them
			// and is appended at the end.
			if (!encontroNivel) {
				listadoOrdenado.add(recursoActual);
			}
		}

		return listadoOrdenado;
	}

	/**
	 * Depth-first search for the parent of recurso. It checks the given level by matching
	 * idSegRecursoPadre against each node's idSegRecurso, and when it finds the parent it adds the
	 * child and marks the parent as having children.
	 */
	private void ubicarRecursoHijo(final Collection<RecursoDTO> listadoRecursos, final RecursoDTO recurso) {

		boolean encontroPadre = false;

		for (final RecursoDTO recursoPadre : listadoRecursos) {

			if (recurso.getRecursoVO().getIdSegRecursoPadre() != null
					&& recurso.getRecursoVO().getIdSegRecursoPadre().equals(recursoPadre.getRecursoVO().getIdSegRecurso())) {

				recursoPadre.adicionarRecursoHijo(recurso);
				recursoPadre.setTieneHijos(true);
				encontroPadre = true;
				break;
			}
		}

		// The parent is not at this level, so the search goes on into the children of every node.
		// There is no stop once the parent is found in one branch, so the child is added under
		// every node whose id matches.
		if (!encontroPadre) {

			for (final RecursoDTO recursoPadre : listadoRecursos) {

				ubicarRecursoHijo(recursoPadre.getRecursoVOCollection(), recurso);
			}
		}
	}

	/**
	 * 
	 * @param usuarioAutenticadoInternoDTO
	 * @param idAplicacion
	 * @param cuenta
	 * @return
	 * @throws ApplicationException
	 */
	public UsuarioAutenticadoInternoDTO buscarAutorizacion(
			final UsuarioAutenticadoInternoDTO usuarioAutenticadoInternoDTO,
			final Integer idAplicacion, final String cuenta)
			throws ApplicationException {

		OraclePreparedStatement ps = null;

		ResultSet rst = null;

		Connection conn = null;

		RecursoVO recursoVO = null;

		try {

			conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_AUTORIZACION);

			ps.setStringAtName("PCuenta", cuenta);

			ps.setIntAtName("PIdAplicacion", idAplicacion);

			rst = ps.executeQuery();

			// The rows are added to the collection the DTO already holds. If the same DTO is
			// passed again, the results pile up instead of being replaced.
			final Collection<RecursoVO> recursosAutorizacion =
					usuarioAutenticadoInternoDTO.getRecursosAutorizacion();

			// generarRecursoVO reads the same aliases as SQL_MENU. The level and role columns read
			// by generarRecursoDTO are not needed here.
			while (rst.next()) {

				recursoVO = generarRecursoVO(rst);

				recursosAutorizacion.add(recursoVO);
			}

			logger.debug(new StringBuilder()
					.append("[OracleConsultaUsuarioSoporteAportanteROE.buscarAutorizacion()][").append(SQL_AUTORIZACION).append("]")
					.append("[Cuenta]").append(cuenta).append("]").append(" [idAplicacion]").append(idAplicacion)
					.toString());

			// The DTO is the same instance passed in, now holding the new authorization resources.
			return usuarioAutenticadoInternoDTO;

		} catch (final SQLException se) {

			logger.error(new StringBuilder()
					.append("[ERROR][OracleConsultaUsuarioSoporteAportanteROE.buscarAutorizacion()][")
					.append(SQL_AUTORIZACION).append("]").append("[Cuenta]").append(cuenta)
					.append("]").append(" [idAplicacion]")
					.append(idAplicacion).toString(), se);

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {

			if (rst != null) {

				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}

			if (ps != null) {

				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}

	}

	/**
	 * Lists internal users matching the non-null fields of usuarioInternoVO: account, state, role
	 * and role for PCSS, joined with AND. This query does not filter on vigente. Every
	 * SQLException is thrown as a SystemException.
	 */
	public Collection<UsuarioInternoVO> buscarUsuarioInterno(final UsuarioInternoVO usuarioInternoVO) {
		Collection<UsuarioInternoVO> usuariosInternos = null;
		UsuarioInternoVO usuarioInterno = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;

		StringBuilder sqlTemp = null;

		sqlTemp = new StringBuilder();

		sqlTemp.append(SQL_CONSULTA);
		// The keyword is added before any filter is known. A probe with at least one non-null
		// field is what makes the WHERE clause complete.
		sqlTemp.append(" where ");

		boolean existeFiltroCuenta = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroRolPCSS = false;

		try {

			// Each condition is prefixed with "and " only when an earlier one was added. The flags
			// keep that order and also decide which parameters get bound below.
			if (usuarioInternoVO.getCuenta() != null) {
				existeFiltroCuenta = true;
				sqlTemp.append("usuarioInterno.cuenta = :PCuenta \n");
			}
			if (usuarioInternoVO.getEstado() != null) {
				existeFiltroEstado = true;
				if (existeFiltroCuenta) {
					sqlTemp.append("and ");
				}
				sqlTemp.append("usuarioInterno.estado = :PEstado \n");
			}
			if (usuarioInternoVO.getIdSegRol() != null) {
				existeFiltroRol = true;
				if (existeFiltroCuenta || existeFiltroEstado) {
					sqlTemp.append("and ");
				}
				sqlTemp.append("usuarioInterno.Id_Seg_Rol = :PRol \n");
			}
			if (usuarioInternoVO.getIdSegRolPcss() != null) {
				existeFiltroRolPCSS = true;
				if (existeFiltroCuenta || existeFiltroEstado || existeFiltroRol) {
					sqlTemp.append("and ");
				}
				sqlTemp.append("usuarioInterno.Id_Seg_Rol_Pcss = :PRolPcss \n");
			}

			conn = getConnection();
			// The statement is prepared only after the SQL text is complete, because the set of
			// placeholders depends on which fields are null.
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTemp.toString());

			// Each bind name must match the placeholder text appended above. Here PRolPcss is
			// written in this exact case.
			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", usuarioInternoVO.getCuenta());
			}

			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", usuarioInternoVO.getEstado());
			}

			if (existeFiltroRol) {
				ps.setLongAtName("PRol", usuarioInternoVO.getIdSegRol());
			}

			if (existeFiltroRolPCSS) {
				ps.setLongAtName("PRolPcss", usuarioInternoVO.getIdSegRolPcss());
			}

			rst = ps.executeQuery();

			// The list is created only after the query has run, so a method that returns normally
			// always returns a list, which is empty when no row matches.
			usuariosInternos = new ArrayList<UsuarioInternoVO>();
			while (rst.next()) {

				usuarioInterno = construirUsuarioInternoVO((OracleResultSet) rst);

				usuariosInternos.add(usuarioInterno);
			}

			logger.debug("[OracleUsuarioInternoRoe.buscarUsuarioInterno][" + sqlTemp);

			return usuariosInternos;

		} catch (final SQLException se) {

			logger.debug("\u00cbrror}[OracleUsuarioInternoRoe.buscarUsuarioInterno][" + sqlTemp);

			// Unlike the other methods, this one logs the failure at debug level and logs only the
			// SQL, not the exception.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {

			if (rst != null) {

				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}

			if (ps != null) {

				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Maps one row to a UsuarioInternoVO. The columns are read by the aliases of SQL_CONSULTA,
	 * which the paged query also exposes under the same labels.
	 */
	public UsuarioInternoVO construirUsuarioInternoVO(final OracleResultSet rst)
			throws SQLException {
		final UsuarioInternoVO internoVO = new UsuarioInternoVO();

		// getLong and getInt return 0 for SQL NULL, so a missing numeric column arrives as 0 and
		// never as null. For example, a user with no PCSS role gets idSegRolPcss 0.
		internoVO.setIdSegUsuarioInterno(Long.valueOf(rst.getLong("idSegUsuarioInterno")));
		internoVO.setNombreCompleto(rst.getString("nombreCompleto"));
		internoVO.setEmail(rst.getString("email"));

		internoVO.setIdTpIdentificacion(Integer.valueOf(rst.getInt("idTpIdentificacion")));

		internoVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
		internoVO.setEstado(Integer.valueOf(rst.getInt("estado")));
		internoVO.setCuenta(rst.getString("cuenta"));
		internoVO.setIdSegRol(Long.valueOf(rst.getLong("idSegRol")));
		internoVO.setIdSegRolPcss(Long.valueOf(rst.getLong("idSegRolPCSS")));

		Calendar fechaInicioVigencia = CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia"));
		internoVO.setFechaInicioVigencia(fechaInicioVigencia);
		internoVO.setVigente(Integer.valueOf(rst.getInt("vigente")));

		Calendar fechaFinVigencia = CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia"));
		internoVO.setFechaFinVigencia(fechaFinVigencia);
		internoVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		internoVO.setTelefono(rst.getString("telefono"));
		internoVO.setExtension(rst.getString("extension"));

		Calendar fechaUltimoIngreso = CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaUltimoIngreso"));
		internoVO.setFcaUltimoIngreso(fechaUltimoIngreso);
		internoVO.setDn(rst.getString("dn"));

		// Only fechaEstado is checked for null. When it is null the setter is not called, and the
		// field keeps whatever the new VO starts with.
		if (rst.getTimestamp("fechaEstado") != null) {

			Calendar fechaEstado = CalendarConverter
					.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaEstado"));
			internoVO.setFechaEstado(fechaEstado);
		}

		return internoVO;
	}

	/**
	 * Returns one page of the users that SQL_CONSULTA selects with the same filters as the unpaged
	 * search, plus vigente = 1. numPagina is 1-based. Example: numPagina 3 with regsPagina 10
	 * gives the rows numbered 21 to 30.
	 */
	public Collection<UsuarioInternoVO> buscarUsuarioInterno(final UsuarioInternoVO usuarioInternoVO,
			final Integer numPagina,
			final Integer regsPagina) {
		Collection<UsuarioInternoVO> usuariosInternos = null;
		UsuarioInternoVO usuarioInterno = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;

		StringBuilder sqlTemp = null;

		sqlTemp = new StringBuilder();

		sqlTemp.append("select idSegUsuarioInterno, ");
		sqlTemp.append("nombreCompleto, ");
		sqlTemp.append("email, ");
		sqlTemp.append("idTpIdentificacion, ");
		sqlTemp.append("nmrIdentificacion, ");
		sqlTemp.append("estado, ");
		sqlTemp.append("cuenta, ");
		sqlTemp.append("idSegRol, ");
		sqlTemp.append("fechaInicioVigencia, ");
		sqlTemp.append("vigente, ");
		sqlTemp.append("fechaFinVigencia, ");
		sqlTemp.append("causaFinVigencia, ");
		sqlTemp.append("telefono, ");
		sqlTemp.append("extension, ");
		sqlTemp.append("fcaUltimoIngreso, ");
		sqlTemp.append("dn, ");
		sqlTemp.append("fechaEstado, ");
		sqlTemp.append("idSegRolPCSS ");
		// The middle select numbers the rows as rn and cuts them at the upper limit. The outer
		// select then drops everything up to the lower limit. ROWNUM is given out as rows are
		// produced, so a test like rownum > 20 in the same select would never let a row through.
		// That is why the lower bound has to filter on rn one level up.
		sqlTemp.append("from (select rownum rn, idSegUsuarioInterno, ");
		sqlTemp.append("nombreCompleto, ");
		sqlTemp.append("email, ");
		sqlTemp.append("idTpIdentificacion, ");
		sqlTemp.append("nmrIdentificacion, ");
		sqlTemp.append("estado, ");
		sqlTemp.append("cuenta, ");
		sqlTemp.append("idSegRol, ");
		sqlTemp.append("fechaInicioVigencia, ");
		sqlTemp.append("vigente, ");
		sqlTemp.append("fechaFinVigencia, ");
		sqlTemp.append("causaFinVigencia, ");
		sqlTemp.append("telefono, ");
		sqlTemp.append("extension, ");
		sqlTemp.append("fcaUltimoIngreso, ");
		sqlTemp.append("dn, ");
		sqlTemp.append("fechaEstado, ");
		sqlTemp.append("idSegRolPCSS from (");
		sqlTemp.append(SQL_CONSULTA);

		boolean existeFiltroCuenta = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroRolPCSS = false;

		// Page limits, worked for page 3 with 10 rows: regFinal = 3 * 10 = 30 and regInicial = 10
		// * (3 - 1) = 20. For page 1 the limits are 10 and 0.
		int regFinal = numPagina.intValue() * regsPagina.intValue();
		int regInicial = regsPagina.intValue() * (numPagina.intValue() - 1);

		try {

			// WHERE is written here only when some filter exists. Otherwise the vigente condition
			// further down adds it.
			if ((usuarioInternoVO.getCuenta() != null) || (usuarioInternoVO.getEstado() != null)
					|| (usuarioInternoVO.getIdSegRol() != null)
					|| (usuarioInternoVO.getIdSegRolPcss() != null)) {
				sqlTemp.append("where ");
			}
			if (usuarioInternoVO.getCuenta() != null) {
				existeFiltroCuenta = true;
				sqlTemp.append("usuarioInterno.cuenta = :PCuenta \n");
			}
			if (usuarioInternoVO.getEstado() != null) {
				existeFiltroEstado = true;
				if (existeFiltroCuenta) {
					sqlTemp.append("and ");
				}
				sqlTemp.append("usuarioInterno.estado = :PEstado \n");
			}
			if (usuarioInternoVO.getIdSegRol() != null) {
				existeFiltroRol = true;
				if (existeFiltroCuenta || existeFiltroEstado) {
					sqlTemp.append("and ");
				}
				sqlTemp.append("usuarioInterno.Id_Seg_Rol = :PRol \n");
			}
			if (usuarioInternoVO.getIdSegRolPcss() != null) {
				existeFiltroRolPCSS = true;
				if (existeFiltroCuenta || existeFiltroEstado || existeFiltroRol) {
					sqlTemp.append("and ");
				}
				sqlTemp.append("usuarioInterno.Id_Seg_Rol_Pcss = :PRolPCSS \n");
			}

			// Joins the vigente condition to the filters with AND, or starts the WHERE clause with
			// it when there are none. Either way the inner query stays valid SQL.
			if (existeFiltroCuenta || existeFiltroEstado || existeFiltroRol || existeFiltroRolPCSS) {
				sqlTemp.append("and ");
			} else {
				sqlTemp.append("where ");
			}
			// Closes the inner SQL_CONSULTA subquery, aliased b, and the ROWNUM wrapper.
			sqlTemp.append("usuarioInterno.vigente=1 \n");
			sqlTemp.append(" )b ");
			sqlTemp.append("where rownum <= :PlimSuperior) ");
			sqlTemp.append("where rn > :PLimInferior");

			conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTemp.toString());

			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", usuarioInternoVO.getCuenta());
			}

			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", usuarioInternoVO.getEstado());
			}

			if (existeFiltroRol) {
				ps.setLongAtName("PRol", usuarioInternoVO.getIdSegRol());
			}

			if (existeFiltroRolPCSS) {
				ps.setLongAtName("PRolPCSS", usuarioInternoVO.getIdSegRolPcss());
			}

			// The names PlimSuperior and PLimInferior must match the placeholders written above,
			// including their case.
			ps.setIntAtName("PlimSuperior", regFinal);

			ps.setIntAtName("PLimInferior", regInicial);

			rst = ps.executeQuery();

			usuariosInternos = new ArrayList<UsuarioInternoVO>();
			while (rst.next()) {

				usuarioInterno = construirUsuarioInternoVO((OracleResultSet) rst);

				usuariosInternos.add(usuarioInterno);
			}

			return usuariosInternos;

		} catch (final SQLException se) {

			logger.debug("\u00cbrror}[OracleUsuarioInternoRoe.buscarUsuarioInterno][" + sqlTemp);

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {

			if (rst != null) {

				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}

			if (ps != null) {

				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Counts the active users (vigente = 1) under the same filters as the paged search, so a
	 * caller can work out the number of pages from this total and regsPagina.
	 */
	public Integer contarBuscarUsuarioInterno(final UsuarioInternoVO usuarioInternoVO) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;

		StringBuilder sqlTemp = null;

		sqlTemp = new StringBuilder();

		// count(0) returns exactly one row, even with no match. The loop below therefore reads one
		// value, and the result is 0 when nothing matches.
		sqlTemp.append("select count(0) cantidad from SEG_USUARIO_INTERNO usuarioInterno ");

		boolean existeFiltroCuenta = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroRolPCSS = false;

		try {

			if ((usuarioInternoVO.getCuenta() != null) || (usuarioInternoVO.getEstado() != null)
					|| (usuarioInternoVO.getIdSegRol() != null)
					|| (usuarioInternoVO.getIdSegRolPcss() != null)) {
				sqlTemp.append("where ");
			}
			if (usuarioInternoVO.getCuenta() != null) {
				existeFiltroCuenta = true;
				sqlTemp.append("usuarioInterno.cuenta = :PCuenta \n");
			}
			if (usuarioInternoVO.getEstado() != null) {
				existeFiltroEstado = true;
				if (existeFiltroCuenta) {
					sqlTemp.append("and ");
				}
				sqlTemp.append("usuarioInterno.estado = :PEstado \n");
			}
			if (usuarioInternoVO.getIdSegRol() != null) {
				existeFiltroRol = true;
				if (existeFiltroCuenta || existeFiltroEstado) {
					sqlTemp.append("and ");
				}
				sqlTemp.append("usuarioInterno.Id_Seg_Rol = :PRol \n");
			}
			if (usuarioInternoVO.getIdSegRolPcss() != null) {
				existeFiltroRolPCSS = true;
				if (existeFiltroCuenta || existeFiltroEstado || existeFiltroRol) {
					sqlTemp.append("and ");
				}
				sqlTemp.append("usuarioInterno.Id_Seg_Rol_Pcss = :PRolPCSS \n");
			}

			// Same clause building as in the paged search, so the count and the pages cover the
			// same rows.
			if (existeFiltroCuenta || existeFiltroEstado || existeFiltroRol || existeFiltroRolPCSS) {
				sqlTemp.append("and ");
			} else {
				sqlTemp.append("where ");
			}
			sqlTemp.append("usuarioInterno.vigente=1 \n");

			conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTemp.toString());

			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", usuarioInternoVO.getCuenta());
			}

			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", usuarioInternoVO.getEstado());
			}

			if (existeFiltroRol) {
				ps.setLongAtName("PRol", usuarioInternoVO.getIdSegRol());
			}

			if (existeFiltroRolPCSS) {
				ps.setLongAtName("PRolPCSS", usuarioInternoVO.getIdSegRolPcss());
			}

			rst = ps.executeQuery();

			// Starts at 0, so the method returns 0 if no row comes back.
			int cantidadRegs = 0;
			while (rst.next()) {
				cantidadRegs = rst.getInt("cantidad");
			}

			logger.debug("[OracleUsuarioInternoRoe.buscarUsuarioInterno][" + sqlTemp);

			return Integer.valueOf(cantidadRegs);

		} catch (final SQLException se) {

			logger.debug("\u00cbrror}[OracleUsuarioInternoRoe.buscarUsuarioInterno][" + sqlTemp);

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {

			if (rst != null) {

				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}

			if (ps != null) {

				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Lists the permissions a role has through role-permission rows in force, ordered by
	 * descending permission id. The log lines name the query but hold no parameter values.
	 */
	public Collection<PermisoVO> permisosAsociados(Long idSegRol)
			throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		Collection<PermisoVO> permisos = new ArrayList<PermisoVO>();

		try {

			conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_PERMISOS_ASOCIADOS);

			// setLongAtName takes a primitive long, so idSegRol is unboxed at this point.
			ps.setLongAtName("idSegRol", idSegRol);

			rst = ps.executeQuery();

			while (rst.next()) {

				PermisoVO permisoVO = new PermisoVO();
				permisoVO = buildVOForSelectsPermiso(rst, permisoVO);
				// buildVOForSelectsPermiso fills the given instance and returns that same object.
				permisos.add(permisoVO);
			}

			logger.debug(new StringBuilder()
					.append("[OracleUsuarioInternoROE.permisosAsociados()][").append(SQL_PERMISOS_ASOCIADOS).append("]")
					.append("[Cuenta]").toString());

			return permisos;

		} catch (final SQLException se) {

			logger.error(new StringBuilder()
					.append("[ERROR][OracleUsuarioInternoROE.permisosAsociados()][")
					.append(SQL_PERMISOS_ASOCIADOS).append("]")
					.append("[Cuenta]").toString());

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {

			if (rst != null) {

				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}

			if (ps != null) {

				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}

		}

	}

	/**
	 * Reads the level and idSegRol columns, which only SQL_MENU returns. It must therefore be used
	 * only on that query's rows, while generarRecursoVO can also read SQL_AUTORIZACION rows.
	 */
	private RecursoDTO generarRecursoDTO(final ResultSet rst) throws SQLException {

		final RecursoDTO recursoDTO = new RecursoDTO();

		final RecursoVO recursoVO = generarRecursoVO(rst);

		recursoDTO.setRecursoVO(recursoVO);

		// level comes from CONNECT BY, 1 for a root. ordenarElementosMenu sorts on it.
		recursoDTO.setNivel(rst.getInt("level"));

		recursoDTO.setIdSegRol(rst.getLong("idSegRol"));

		return recursoDTO;
	}

	/**
	 * Both the menu query and the authorization query alias their columns to these seven names, so
	 * either result set can be mapped here.
	 */
	private RecursoVO generarRecursoVO(final ResultSet rst) throws SQLException {

		final RecursoVO recursoVO = new RecursoVO();

		recursoVO.setIdSegRecurso(rst.getLong("idSegRecurso"));
		recursoVO.setDescripcion(rst.getString("descripcion"));
		recursoVO.setAccion(rst.getString("accion"));
		recursoVO.setObservacion(rst.getString("observacion"));
		recursoVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));
		recursoVO.setTpRecurso(rst.getInt("tpRecurso"));
		// A SQL NULL parent comes back as 0. buscarOpcionesMenu treats that 0 as "no parent" and
		// puts the resource at the top of the tree.
		recursoVO.setIdSegRecursoPadre(rst.getLong("idSegRecursoPadre"));

		return recursoVO;
	}

	/**
	 * Strings and timestamps are set only when not null, so an absent column leaves the VO field
	 * as it was. Numeric columns are always set, and a NULL in one of them becomes 0.
	 */
	private PermisoVO buildVOForSelectsPermiso(ResultSet rst, PermisoVO permisoVO)
			throws SQLException {

		if (rst.getString("causaFinVigencia") != null) {
			permisoVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null) {
			permisoVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			permisoVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}

		// idSegAplicacion and vigente are read with getInt, so a NULL in either column becomes 0.
		permisoVO.setIdSegAplicacion(Integer.valueOf(rst.getInt("idSegAplicacion")));
		permisoVO.setVigente(rst.getInt("vigente"));

		if (rst.getString("observacion") != null) {
			permisoVO.setObservacion(rst.getString("observacion"));
		}

		if (rst.getString("descripcion") != null) {
			permisoVO.setDescripcion(rst.getString("descripcion"));
		}

		permisoVO.setIdSegPermiso(Long.valueOf(rst.getLong("idSegPermiso")));

		return permisoVO;
	}
}
