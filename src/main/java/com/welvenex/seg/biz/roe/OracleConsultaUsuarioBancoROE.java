/*
 * Loads, for one user account and one application, everything the authenticated-user DTO carries:
 * a tree of menu resources, a flat list of other authorized resources and the image file name of
 * the account's financial entity. buscarUsuarioEntidadFinanciera runs the three lookups in turn on
 * one DTO, and each lookup fills its own part and hands the same object back. Menu rows come from
 * a hierarchical Oracle query. ordenarElementosMenu reorders them by depth, and ubicarRecursoHijo
 * hangs each one under a synthetic root. Each query binds named parameters, wraps SQLException in
 * SystemException and closes its result set and statement but not the connection.
 */
package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.model.RecursoVO;
import com.welvenex.seg.biz.transfer.RecursoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoEntidadFinDTO;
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

public class OracleConsultaUsuarioBancoROE extends CommonROE
{
	/**
	 * logger
	 */
	private final static Logger logger = Logger
			.getLogger(OracleUsuariosXCuentaROE.class.getName());

	/**
	 * Queries fetch their connection through getConnection() and close only their own statements
	 * and result sets.
	 */
	public OracleConsultaUsuarioBancoROE(Connection conn) {
		super(conn);
	}
	
	/**
	 * Menu resources (tp_recurso = 1) that the account's roles reach in the application through
	 * permissions and links marked vigente = 1, walked as a tree with CONNECT BY from the rows
	 * whose parent is null. LEVEL gives each row's depth, 1 for roots. DISTINCT keeps the role id,
	 * so a resource reached through two roles comes back once per role. ORDER BY descripcion DESC
	 * sorts the whole result rather than each level, which is why buscarOpcionesMenu reorders the
	 * rows afterwards.
	 */
	private static final String SQL_MENU = new StringBuilder()
	.append(" SELECT ")
	.append(" menu.id_seg_recurso idSegRecurso,")
	.append(" menu.descripcion descripcion , ")
	.append(" menu.accion accion, ")
	.append(" menu.observacion observacion,")
	.append(" menu.id_seg_aplicacion idSegAplicacion,")
	.append(" menu.tp_recurso tpRecurso, ")
	.append(" menu.id_seg_rol idSegRol, ")
	.append(" menu.id_seg_recurso_padre idSegRecursoPadre,")
	.append(" menu.id_seg_rol, ")
	.append(" level ")
	.append(" FROM ")
	.append(" ( SELECT DISTINCT ")
	.append(" recurso.id_seg_recurso, ")
	.append(" recurso.descripcion, ")
	.append(" recurso.accion, ")
	.append(" recurso.observacion, ")
	.append(" recurso.id_seg_aplicacion, ")
	.append(" recurso.tp_recurso,  ")
	.append(" recurso.id_seg_recurso_padre, ")
	.append(" rol.id_seg_rol ")
	.append(" from seg_usuario usuario, ")
	.append(" seg_rol rol ,  ")
	.append(" seg_permiso_rol permisoRol, ")
	.append(" seg_permiso permiso,  ")
	.append(" seg_permiso_recurso permisoRecurso, ")
	.append(" seg_recurso recurso, ")
	.append(" soi_ent_fin_usuario entFinUsuario, ")
	.append(" soi_entidad_financiera entidadFinanciera  ")
	.append(" where usuario.cuenta \t=\t:PCuenta and  ")
	.append(" entFinUsuario.id_seg_usuario = ")
	.append(" usuario.id_seg_usuario and  ")
	.append(" rol.id_seg_rol = entFinUsuario.id_seg_rol and ")
	.append(" entidadFinanciera.id_soi_entidad_financiera = ")
	.append(" entFinUsuario.id_soi_entidad_financiera and  ")
	.append(" permisorol.id_seg_rol = rol.id_seg_rol and ")
	.append(" permiso.id_seg_permiso =  ")
	.append(" permisorol.id_seg_permiso and ")
	.append(" permiso.id_seg_permiso =   ")
	.append(" permiso.id_seg_permiso and  ")
	.append(" permiso.id_seg_permiso =   ")
	.append(" permisorecurso.id_seg_permiso and ")
	.append(" recurso.id_seg_recurso = permisorecurso.id_seg_recurso and ")
	.append(" recurso.id_seg_aplicacion = :PidAplicacion and  ")
	.append(" recurso.tp_recurso = 1  and ")
	.append(" permiso.vigente\t\t\t\t\t\t= 1 ")
	.append(" AND permisorol.vigente\t\t\t\t\t\t= 1 ")
	.append(" and permisoRecurso.vigente\t\t\t\t\t\t= 1 ")
	.append(" ) menu  ")
	.append(" start with menu.id_seg_recurso_padre is null ")
	.append(" connect by prior menu.id_seg_recurso  = menu.id_seg_recurso_padre ")
	.append(" order by menu.descripcion desc ")
	.toString();
	
	/**
	 * Resources other than menu entries (tp_recurso <> 1) that the user's roles reach in the
	 * application. Like SQL_MENU, it keeps only the permissions and links that are in force.
	 */
	private static final String SQL_AUTORIZACION = new StringBuilder()
	.append("\tselect \trecurso.id_seg_recurso idSegRecurso, ")
			.append("\t\t   \trecurso.descripcion descripcion, ")
			.append("\t\t\trecurso.accion accion, ")
			.append("\t\t\trecurso.observacion observacion, ")
			.append("\t\t\trecurso.id_seg_aplicacion idSegAplicacion, ")
			.append("\t\t\trecurso.tp_recurso tpRecurso, ")
			.append("\t\t\trecurso.id_seg_recurso_padre idSegRecursoPadre")
			.append("\tfrom  seg_usuario usuario, ")
			.append("\t\t\tsoi_ent_fin_usuario entFinUsuario, ")
			.append("\t\t\tsoi_entidad_financiera entidadFinanciera, ")
			.append("\t\t\tseg_rol rol, ")
			.append("\t\t\tseg_permiso_rol permisoRol, ")
			.append("\t\t\tseg_permiso permiso, ")
			.append("\t\t\tseg_permiso_recurso permisoRecurso, ")
			.append("\t\t\tseg_recurso recurso ")
			.append("\twhere usuario.cuenta = :PCuenta and ")
			.append("\t\t\tentFinUsuario.Id_Seg_Usuario = usuario.id_seg_usuario and ")
			.append("\t\t\tentidadFinanciera.ID_SOI_ENTIDAD_FINANCIERA = " +
					" \t\t\tentFinUsuario.ID_SOI_ENTIDAD_FINANCIERA and ")
			.append("\t\t\trol.id_seg_rol = entFinUsuario.Id_Seg_Rol and ")
			.append("\t\t\tpermisoRol.Id_Seg_Rol = rol.id_seg_rol and ")
			.append("\t\t\tpermiso.id_seg_permiso = permisoRol.Id_Seg_Permiso and ")
			.append("\t\t\tpermiso.id_seg_permiso = permisoRecurso.id_seg_permiso and ")
			.append("\t\t\trecurso.id_seg_recurso = permisorecurso.id_seg_recurso and ")
			.append("\t\t\trecurso.id_seg_aplicacion = :PidAplicacion and ")
			.append("\t\t\trecurso.tp_recurso <> 1 and ")
			.append("\t\t\tpermiso.vigente = 1 and ")
			.append("\t\t\tpermisoRol.vigente = 1 and ")
			.append("\t\t\tpermisoRecurso.vigente = 1 ")
			.toString();

	/**
	 * Image file name of each financial entity linked to the account, one row per link; it does
	 * not filter by application or by any vigente flag.
	 */
	private static final String SQL_BANCO = new StringBuilder().append(
			"\tselect entidadFinanciera.nombre_archivo_imagen nombre_archivo_imagen")
			.append("\tfrom soi_entidad_financiera entidadFinanciera,")
			.append("\t     soi_ent_fin_usuario entFinUsuario,")
			.append("\t     seg_usuario usuario")
			.append("\twhere  usuario.id_seg_usuario=entFinUsuario.id_seg_usuario")
			.append("\t\t   and entFinUsuario.id_soi_entidad_financiera=entidadFinanciera.id_soi_entidad_financiera and")
			.append("\t\t   usuario.cuenta=:PCuenta")
			.toString();

	/**
	 * Fills one new DTO in a fixed order: menu tree, then authorized resources, then bank logo.
	 * Each step mutates and returns the same instance, so the reassignments keep the same object.
	 * If one step throws, the later steps do not run.
	 */
	public UsuarioAutenticadoEntidadFinDTO buscarUsuarioEntidadFinanciera(
			Integer idAplicacion, String cuenta) throws ApplicationException {

		UsuarioAutenticadoEntidadFinDTO usuarioAutenticadoEntidadFinDTO = new UsuarioAutenticadoEntidadFinDTO();

		usuarioAutenticadoEntidadFinDTO = buscarOpcionesMenu(
				usuarioAutenticadoEntidadFinDTO, idAplicacion, cuenta);
		usuarioAutenticadoEntidadFinDTO = buscarAutorizacion(
				usuarioAutenticadoEntidadFinDTO, idAplicacion, cuenta);
		usuarioAutenticadoEntidadFinDTO = buscarLogoBanco(
				usuarioAutenticadoEntidadFinDTO, cuenta);
		return usuarioAutenticadoEntidadFinDTO;
	}

	/**
	 * Only the first row is used. With no rows the logo name stays unset, and with several linked
	 * entities the chosen one depends on row order, because SQL_BANCO has no ORDER BY.
	 */
	public UsuarioAutenticadoEntidadFinDTO buscarLogoBanco(
			UsuarioAutenticadoEntidadFinDTO usuarioAutenticadoEntidadFinDTO,
			String cuenta) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		try {
			conn = getConnection();

			// The cast gives access to setStringAtName and setIntAtName, which bind by the :name
			// placeholders in the SQL. It needs the driver to hand back an Oracle statement.
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_BANCO);

			ps.setStringAtName("PCuenta", cuenta);

			rst = ps.executeQuery();

			if (rst.next()) {
				usuarioAutenticadoEntidadFinDTO
				.setNombreLogoBanco(rst
						.getString("nombre_archivo_imagen"));
			}

			logger.debug(new StringBuilder()
					.append(
							"[OracleConsultaUsuarioBancoROE.buscarLogoBanco()][")
							.append(SQL_BANCO).append("]").append("[Cuenta]")
							.append(cuenta).append("]").toString());

			return usuarioAutenticadoEntidadFinDTO;

		} catch (SQLException se) {
			logger.error(
					new StringBuilder()
					.append("[ERROR][OracleConsultaUsuarioBancoROE.buscarLogoBanco()][")
					.append(SQL_BANCO).append("]").append("[Cuenta]").append(
							cuenta).append("] ").toString(), se);
			// The SQL and the account are logged first, then the cause is kept inside the
			// SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// Close failures are only logged as warnings, so they cannot replace the returned DTO
			// or an exception already being thrown.
			if (null != rst) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (null != ps) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Builds the menu as a tree under a root RecursoDTO that has no RecursoVO of its own and is
	 * marked as having children even when the query returns no rows. Rows are first collected
	 * flat, sorted by depth and then attached parent-first.
	 */
	public UsuarioAutenticadoEntidadFinDTO buscarOpcionesMenu(
			UsuarioAutenticadoEntidadFinDTO usuarioAutenticadoEntidadFinDTO,
			Integer idAplicacion, String cuenta) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		Collection<RecursoDTO> listadoRecursosTemp = new ArrayList<RecursoDTO>();
		RecursoDTO recursoDTORoot = null;

		try {
			conn = getConnection();

			ps = (OraclePreparedStatement) conn
			.prepareStatement(SQL_MENU);

			ps.setStringAtName("PCuenta", cuenta);
			ps.setIntAtName("PidAplicacion", idAplicacion);

			rst = ps.executeQuery();

			recursoDTORoot = new RecursoDTO();
			recursoDTORoot.setTieneHijos(true);

			// Adiciona todos los recursos de la consulta.
			while (rst.next()) {
				listadoRecursosTemp.add(generarRecursoDTO(rst));
			}
			// Sorting by level matters here, because a child can only be attached once its parent
			// is already in the tree. In the CONNECT BY result a parent's level is one less than
			// its child's.
			listadoRecursosTemp = ordenarElementosMenu(listadoRecursosTemp);

			// ubica los hijos de cada recurso padre
			for (RecursoDTO recursoDTO : listadoRecursosTemp) {
				// A null parent in the database arrives here as 0, because generarRecursoVO uses
				// getLong. Both null and 0 therefore mark a top-level resource, which goes
				// straight under the root.
				if (recursoDTO.getRecursoVO().getIdSegRecursoPadre() != null
						&& recursoDTO.getRecursoVO().getIdSegRecursoPadre()
						.longValue() != 0) {

					// Other resources are looked up among the nodes already placed, starting at
					// the root's direct children.
					ubicarRecursoHijo(recursoDTORoot.getRecursoVOCollection(),
							recursoDTO);

				} else {
					recursoDTORoot.adicionarRecursoHijo(recursoDTO);
				}
			}

			logger.debug(new StringBuilder()
			.append(
			"[OracleConsultaUsuarioBancoROE.buscarOpcionesMenu()][")
			.append(SQL_MENU).append("]").append("[Cuenta]")
			.append(cuenta).append("] [idAplicacion]").append(
					idAplicacion).toString());

			usuarioAutenticadoEntidadFinDTO.setRecursoDTO(recursoDTORoot);

			return usuarioAutenticadoEntidadFinDTO;

		} catch (SQLException se) {
			logger.error(
					new StringBuilder()
					.append("[ERROR][OracleConsultaUsuarioBancoROE.buscarOpcionesMenu()][")
					.append(SQL_MENU).append("]").append("[Cuenta]").append(
							cuenta).append("] [idAplicacion]").append(
									idAplicacion).toString(), se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			if (null != rst) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (null != ps) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Insertion sort by level: each resource goes before the first element whose level is greater
	 * than or equal to its own, or at the end. Equal levels come out in reverse input order, which
	 * turns the query's descending descripcion into ascending within each level. Example: C(level
	 * 1), B(2), A(1) gives [C], then [C, B], then A goes before C, giving [A, C, B].
	 */
	private Collection<RecursoDTO> ordenarElementosMenu(
			Collection<RecursoDTO> listadoRecursos) {

		ArrayList<RecursoDTO> listadoOrdenado = new ArrayList<RecursoDTO>();
		RecursoDTO recursoComparacion = null;
		boolean encontroNivel = false;

		for (RecursoDTO recursoActual : listadoRecursos) {
			// agrega los elementos al ArrayList ubicandolo de acuerdo a su
			// nivel
			if ((listadoOrdenado == null || listadoOrdenado.isEmpty())) {
				listadoOrdenado.add(recursoActual);
			} else {
				encontroNivel = false;
				for (int i = 0; i < listadoOrdenado.size(); i++) {
					recursoComparacion = listadoOrdenado.get(i);
					if (recursoActual.getNivel() <= recursoComparacion
							.getNivel()) {
						listadoOrdenado.add(i, recursoActual);
						encontroNivel = true;
						break;
					}
				}
				// no se encontró mayor ni igual al nivel de los elementos en el
				// ArrayList se adiciona al final.
				if (!encontroNivel) {
					listadoOrdenado.add(recursoActual);
				}
			}
		}
		return listadoOrdenado;
	}

	/**
	 * Depth-first search for the node whose id equals the resource's parent id. It checks the
	 * given level first and recurses into each node's children only if no node at that level
	 * matches. On a match the resource is appended to that node, which is flagged as having
	 * children. If no node anywhere matches, the resource is left out of the menu.
	 */
	private void ubicarRecursoHijo(Collection<RecursoDTO> listadoRecursos,
			RecursoDTO recurso) {

		RecursoDTO recursoPadre;
		boolean encontroPadre = false;
		Iterator<RecursoDTO> iterator = listadoRecursos.iterator();

		while (iterator.hasNext()) {

			recursoPadre = iterator.next();
			if (recurso.getRecursoVO().getIdSegRecursoPadre() != null
					&& recurso.getRecursoVO().getIdSegRecursoPadre().equals(
							recursoPadre.getRecursoVO().getIdSegRecurso())) {
				recursoPadre.adicionarRecursoHijo(recurso);
				recursoPadre.setTieneHijos(true);
				encontroPadre = true;
				break;
			}
		}
		if (!encontroPadre) {
			for (RecursoDTO recursoPadreBusqueda : listadoRecursos) {
				ubicarRecursoHijo(recursoPadreBusqueda.getRecursoVOCollection(),
						recurso);
			}
		}
	}

	/**
	 * Appends one RecursoVO per row to the collection returned by getRecursosAutorizacion(),
	 * adding to whatever that collection already holds rather than replacing it.
	 */
	public UsuarioAutenticadoEntidadFinDTO buscarAutorizacion(
			UsuarioAutenticadoEntidadFinDTO usuarioAutenticadoEntidadFinDTO,
			Integer idAplicacion, String cuenta) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		RecursoVO recursoVO = null;
		try {

			conn = this.getConnection();

			ps = (OraclePreparedStatement) conn
			.prepareStatement(SQL_AUTORIZACION);

			ps.setStringAtName("PCuenta", cuenta);
			ps.setIntAtName("PidAplicacion", idAplicacion);

			rst = ps.executeQuery();

			Collection<RecursoVO> recursosAutorizacion = usuarioAutenticadoEntidadFinDTO
			.getRecursosAutorizacion();

			while (rst.next()) {

				recursoVO = generarRecursoVO(rst);

				recursosAutorizacion.add(recursoVO);
			}

			logger
			.debug(new StringBuilder()
					.append(
							"[OracleConsultaUsuarioBancoROE.buscarAutorizacion()][")
							.append(SQL_AUTORIZACION).append("]").append(
							"[Cuenta]").append(cuenta).append(
							"] [idAplicacion]").append(idAplicacion)
							.toString());

			return usuarioAutenticadoEntidadFinDTO;

		} catch (SQLException se) {
			logger
			.error(
					new StringBuilder()
					.append(
							"[ERROR][OracleConsultaUsuarioBancoROE.buscarAutorizacion()][")
							.append(SQL_AUTORIZACION).append("]").append(
									"[Cuenta]").append(cuenta).append(
											"] [idAplicacion]").append(idAplicacion)
											.toString(), se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			if (null != rst) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (null != ps) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Suited only to SQL_MENU rows, because it reads the LEVEL pseudocolumn and the unaliased
	 * id_seg_rol column, and SQL_AUTORIZACION selects neither.
	 */
	private RecursoDTO generarRecursoDTO(ResultSet rst) throws SQLException {

		RecursoDTO recursoDTO = new RecursoDTO();
		RecursoVO recursoVO = generarRecursoVO(rst);

		recursoDTO.setRecursoVO(recursoVO);
		recursoDTO.setNivel(rst.getInt("level"));
		recursoDTO.setIdSegRol(rst.getLong("id_seg_rol"));
		return recursoDTO;
	}

	/**
	 * Reads the camelCase aliases that both SQL_MENU and SQL_AUTORIZACION define. getLong and
	 * getInt return 0 for SQL NULL, so a missing parent id, application id or type becomes 0
	 * rather than null.
	 */
	private RecursoVO generarRecursoVO(ResultSet rst) throws SQLException {
		RecursoVO recursoVO;
		recursoVO = new RecursoVO();
		recursoVO.setIdSegRecurso(rst.getLong("idSegRecurso"));
		recursoVO.setDescripcion(rst.getString("descripcion"));
		recursoVO.setAccion(rst.getString("accion"));
		recursoVO.setObservacion(rst.getString("observacion"));
		recursoVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));
		recursoVO.setTpRecurso(rst.getInt("tpRecurso"));
		recursoVO.setIdSegRecursoPadre(rst.getLong("idSegRecursoPadre"));
		return recursoVO;
	}

}
