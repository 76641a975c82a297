/*
 * Reads, over the connection handed to the constructor, what a support user of an application may
 * see and do. It returns a menu tree of resources of type 1, a flat list of the other resources
 * they are authorized for, and whether one of their support roles grants the permission described
 * as COORDINADOR. buscarUsuarioSoporte runs these three queries in that order on one DTO, while
 * buscarUsuarioSoportePorId separately loads a user by support record. Every query binds Oracle
 * named parameters and wraps SQLException in SystemException. Each closes its result set and
 * statement but leaves the connection open.
 */
package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.model.RecursoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.RecursoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoSoporteAptDTO;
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

public class OracleConsultaUsuarioSoporteAportanteROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OracleUsuariosXCuentaROE.class.getName());

	/**
	 * Matched exactly against seg_permiso.descripcion in SQL_PERMISO_COORDINADOR, so any change in
	 * spelling or case here changes which users are flagged as coordinators.
	 */
	public static final String COORDINADOR = "Coordinador SA";

	public OracleConsultaUsuarioSoporteAportanteROE(final Connection conn) {
		super(conn);
	}


	/**
	 * The inner select gathers the distinct menu resources (tp_recurso = 1) of the application
	 * that the account reaches through a current support assignment, role, role permission,
	 * permission and permission-resource link. The outer CONNECT BY keeps only rows chained down
	 * from a parentless root and adds LEVEL, which is 1 for a root. Because rol.id_seg_rol is part
	 * of the DISTINCT, a resource granted through two roles comes back twice. The final ORDER BY
	 * sorts the whole result by description descending, so rows do not arrive in tree order.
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
		.append(" LEVEL ")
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
		.append(" seg_rol rol , ")
		.append(" seg_permiso_rol permisoRol, ")
		.append(" seg_permiso permiso, ")
		.append(" seg_permiso_recurso permisoRecurso, ")
		.append(" seg_recurso recurso, ")
		.append(" soi_soporte_usuario soporteUsuario, ")
		.append(" soi_entidad_soporte entidadSoporte  ")
		.append(" WHERE usuario.cuenta = :PCuenta  ")
		.append(" AND soporteusuario.id_seg_usuario = usuario.id_seg_usuario")
		.append(" AND rol.id_seg_rol = soporteusuario.id_seg_rol ")
		.append(" AND entidadsoporte.id_soi_entidad_soporte = soporteusuario.id_entidad_soporte")
		.append(" AND permisorol.id_seg_rol = rol.id_seg_rol ")
		.append(" AND permiso.id_seg_permiso = permisorol.id_seg_permiso ")
		.append(" AND permiso.id_seg_permiso = permisorecurso.id_seg_permiso ")
		.append(" AND recurso.id_seg_recurso = permisorecurso.id_seg_recurso ")
		.append(" AND recurso.id_seg_aplicacion  = :PidAplicacion ")
		.append(" AND soporteUsuario.vigente = 1 ")
		.append(" AND rol.vigente \t\t\t = 1 ")
		.append(" AND permiso.vigente\t\t = 1 ")
		.append(" AND permisorol.vigente\t = 1 ")
		.append(" AND recurso.tp_recurso \t = 1 ")
		.append(" AND permisoRecurso.vigente = 1 ")
		.append(" AND entidadSoporte.vigente = 1 ")
		.append(" ) menu  ")
		.append(" START WITH MENU.id_seg_recurso_padre is NULL ")
		.append(" CONNECT BY PRIOR menu.id_seg_recurso  = menu.id_seg_recurso_padre ")
		.append(" ORDER BY menu.descripcion desc ")
	.toString();

	/**
	 * Uses the same join chain as SQL_MENU but returns a flat list of the non-menu resources
	 * (tp_recurso <> 1), with no hierarchy, no DISTINCT and no ordering. It also requires the user
	 * row itself to be current, so a resource reached through several roles or permissions is
	 * listed once per path.
	 */
	private static final String SQL_AUTORIZACION = new StringBuilder()
		.append("\tselect recurso.id_seg_recurso       idSegRecurso, ")
		.append("recurso.descripcion          descripcion, ")
		.append("recurso.accion               accion, ")
		.append("recurso.observacion          observacion, ")
		.append("recurso.id_seg_aplicacion    idSegAplicacion, ")
		.append("recurso.tp_recurso           tpRecurso, ")
		.append("recurso.id_seg_recurso_padre idSegRecursoPadre ")
		.append("from seg_usuario         usuario, ")
		.append("soi_soporte_usuario soporteUsuario, ")
		.append("soi_entidad_soporte entidadSoporte, ")
		.append("seg_rol             rol, ")
		.append("seg_permiso_rol     permisoRol, ")
		.append("seg_permiso         permiso, ")
		.append("seg_permiso_recurso permisoRecurso, ")
		.append("seg_recurso         recurso ")
		.append("where usuario.id_seg_usuario = soporteUsuario.Id_Seg_Usuario ")
		.append("and soporteUsuario.Id_Entidad_Soporte = ")
		.append("entidadSoporte.Id_Soi_Entidad_Soporte ")
		.append("and rol.id_seg_rol = soporteUsuario.Id_Seg_Rol ")
		.append("and permisoRol.Id_Seg_Rol = rol.id_seg_rol ")
		.append("and permiso.id_seg_permiso = permisoRol.Id_Seg_Permiso ")
		.append("and permisoRecurso.Id_Seg_Permiso = permiso.id_seg_permiso ")
		.append("and recurso.id_seg_recurso = permisoRecurso.Id_Seg_Recurso ")
		.append("and permiso.vigente = 1 ")
		.append("and soporteUsuario.vigente = 1 ")
		.append("and permisoRol.vigente = 1 ")
		.append("and rol.vigente = 1 ")
		.append("and entidadSoporte.Vigente = 1 ")
		.append("and usuario.vigente = 1 ")
		.append("and recurso.tp_recurso <> 1 ")
		.append("and recurso.id_seg_aplicacion = :PidAplicacion ")
		.append("and usuario.cuenta = :PCuenta ")
	.toString();

	/**
	 * Joins the user to its support record so the user can be found by the support record id. It
	 * selects every user column that buscarUsuarioSoportePorId copies, including the password,
	 * previous password and salt columns.
	 */
	private static final String SQL_SEL_USUARIO_POR_ID_SOPORTE =
		"select u.id_seg_usuario idSegUsuario, "
		+ "       u.nombre1 nombre1, "
		+ "       u.nombre2 nombre2, "
		+ "       u.apellido1 apellido1, "
		+ "       u.apellido2 apellido2, "
		+ "       u.email email, "
		+ "       u.id_tp_identificacion idTpIdentificacion, "
		+ "       u.nmr_identificacion nmrIdentificacion, "
		+ "       u.estado estado, "
		+ "       u.cuenta cuenta, "
		+ "       u.contrasena contrasena, "
		+ "       u.contrasena_ant contrasenaAnt, "
		+ "       u.sal, "
		+ "       u.fca_act_contrasena fcaActContrasena, "
		+ "       u.id_seg_tp_usuario idSegTpUsuario, "
		+ "       u.fecha_inicio_vigencia fechaInicioVigencia, "
		+ "       u.vigente vigente, "
		+ "       u.fecha_fin_vigencia fechaFinVigencia, "
		+ "       u.causa_fin_vigencia causaFinVigencia, "
		+ "       u.cambio_contrasena cambioContrasena, "
		+ "       u.usuario_creacion usuarioCreacion, "
		+ "       u.fecha_creacion fechaCreacion, "
		+ "       u.ip_creacion ipCreacion, "
		+ "       u.usuario_modificacion usuarioModificacion, "
		+ "       u.fecha_modificacion fechaModificacion, "
		+ "       u.ip_modificacion ipModificacion "
		+ "  from seg_usuario u, soi_soporte_usuario s "
		+ "   where u.id_seg_usuario = s.id_seg_usuario "
		+ "   and s.id_soi_soporte_usuario = :IdSoiSoporteUsuario"
	;


	/**
	 * Returns one row per current permission with the given description held by any current
	 * support role of the user, and only the existence of a row matters. Because it is kept as a
	 * StringBuilder, it is turned into a String on each call.
	 */
	private static final StringBuilder SQL_PERMISO_COORDINADOR = new StringBuilder()
	.append(" \tselect permiso.id_seg_permiso  ")
	.append("\t\t  from soi_soporte_usuario soporteUsuario,  ")
	.append("     \t   seg_rol             rol,  ")
	.append("     \t   seg_permiso_rol     permisoRol,  ")
	.append("     \t   seg_permiso         permiso  ")
	.append("\t\t where rol.id_seg_rol = soporteUsuario.Id_Seg_Rol  ")
	.append(" \t   and permisoRol.Id_Seg_Rol = rol.id_seg_rol  ")
	.append(" \t   and permiso.id_seg_permiso = permisoRol.Id_Seg_Permiso  ")
	.append(" \t   and permiso.vigente = 1")
	.append(" \t   and rol.vigente = 1")
	.append(" \t   and permisoRol.vigente = 1")
	.append(" \t   and soporteUsuario.vigente = 1")
	.append(" \t   and soporteUsuario.id_seg_usuario = :idSegUsuario ")
	.append("        and permiso.descripcion = :coordinador ")

	;

	/**
	 * Builds the full profile of a support user. cuenta selects the menu and authorization
	 * resources, while idSegUsuario alone decides the coordinator flag, so the caller must pass
	 * the id that belongs to that same account. The first two calls fill and return the same DTO
	 * instance: the menu goes to its RecursoDTO and the authorization rows are appended to its
	 * existing collection.
	 */
	public UsuarioAutenticadoSoporteAptDTO buscarUsuarioSoporte(final Integer idAplicacion, final String cuenta,
			final Long idSegUsuario) throws ApplicationException {

		UsuarioAutenticadoSoporteAptDTO usuarioAutenticadoSoporteAptDTO = null;
		usuarioAutenticadoSoporteAptDTO = new UsuarioAutenticadoSoporteAptDTO();
		usuarioAutenticadoSoporteAptDTO = buscarOpcionesMenu(usuarioAutenticadoSoporteAptDTO, idAplicacion, cuenta);
		usuarioAutenticadoSoporteAptDTO = buscarAutorizacion(usuarioAutenticadoSoporteAptDTO, idAplicacion, cuenta);
		usuarioAutenticadoSoporteAptDTO.setCoordinador(buscarPermisoCoordinador(idSegUsuario));
		return usuarioAutenticadoSoporteAptDTO;
	}

	/**
	 * Consulta el usuario asociado a un registro de soporte por su identificador.
	 *
	 * @param idSoiSoporteUsuario
	 * @return el usuario encontrado, o uno vacio si no existe
	 * @throws ApplicationException
	 */
	public UsuarioVO buscarUsuarioSoportePorId(final Long idSoiSoporteUsuario) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the query so that, when no support record matches, the caller gets this
		// empty object instead of null.
		UsuarioVO usuarioVO = new UsuarioVO();
        try {
            final Connection conn = super.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_USUARIO_POR_ID_SOPORTE);
            // The driver method takes a primitive long, so a null id fails on unboxing with a
            // NullPointerException before the query runs.
            ps.setLongAtName("IdSoiSoporteUsuario", idSoiSoporteUsuario);
            rst = ps.executeQuery();

            // Only the first row is read. Text and timestamp columns are copied only when not
            // null, which leaves the VO's own default otherwise. Numeric columns go through
            // getInt/getLong, which turn SQL NULL into 0.
            if (rst.next()) {
                usuarioVO.setCambioContrasena(rst.getInt("cambioContrasena"));
                if (rst.getString("causaFinVigencia")!=null) {
                	usuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
                }
                if (rst.getTimestamp("fechaFinVigencia")!=null) {
                	usuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
                }
                usuarioVO.setVigente(rst.getInt("vigente"));
                if (rst.getTimestamp("fechaInicioVigencia")!=null) {
                	usuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
                }
                usuarioVO.setIdSegTpUsuario(rst.getInt("idSegTpUsuario"));
                if (rst.getTimestamp("fcaActContrasena")!=null) {
                	usuarioVO.setFcaActContrasena(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaActContrasena")));
                }
                if (rst.getString("sal")!=null) {
                	usuarioVO.setSal(rst.getString("sal"));
                }
                if (rst.getString("contrasenaAnt")!=null) {
                	usuarioVO.setContrasenaAnt(rst.getString("contrasenaAnt"));
                }
                if (rst.getString("contrasena")!=null) {
                	usuarioVO.setContrasena(rst.getString("contrasena"));
                }
                if (rst.getString("cuenta")!=null) {
                	usuarioVO.setCuenta(rst.getString("cuenta"));
                }
                usuarioVO.setEstado(rst.getInt("estado"));
                if (rst.getString("nmrIdentificacion")!=null) {
                	usuarioVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
                }
                usuarioVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
                if (rst.getString("email")!=null) {
                	usuarioVO.setEmail(rst.getString("email"));
                }
                if (rst.getString("apellido2")!=null) {
                	usuarioVO.setApellido2(rst.getString("apellido2"));
                }
                if (rst.getString("apellido1")!=null) {
                	usuarioVO.setApellido1(rst.getString("apellido1"));
                }
                if (rst.getString("nombre2")!=null) {
                	usuarioVO.setNombre2(rst.getString("nombre2"));
                }
                if (rst.getString("nombre1")!=null) {
                	usuarioVO.setNombre1(rst.getString("nombre1"));
                }
                usuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
                // The same idTpIdentificacion column is written into a second field of the VO, so
                // after a load both fields hold the same value.
                usuarioVO.setIdSoiTpIdentificacion(rst.getInt("idTpIdentificacion"));
            }

            OracleConsultaUsuarioSoporteAportanteROE.logger.debug("[OracleConsultaUsuarioAportanteROE.buscarAdministradorAportante()]"
                                        + "[" + SQL_SEL_USUARIO_POR_ID_SOPORTE + "[idSoiSoporteUsuario " + idSoiSoporteUsuario + "]");

            return usuarioVO;
		} catch (SQLException se) {
            OracleConsultaUsuarioSoporteAportanteROE.logger
                    .error("[OracleConsultaUsuarioAportanteROE.buscarAdministradorAportante()]" + "["
                            + SQL_SEL_USUARIO_POR_ID_SOPORTE + "[idSoiSoporteUsuario "+ idSoiSoporteUsuario + "]",
                            se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
        	// Only the result set and statement are closed. A failure while closing is logged at
        	// warn level, so it cannot replace the value being returned or the SystemException
        	// already thrown.
        	if (rst!=null){
				try{
					rst.close();
				}catch(SQLException se){
					logger.warn(se) ;
				}
        	}
        	if (ps!=null){
        		try{
        			ps.close();
        		}catch(SQLException se){
        			logger.warn(se) ;
        		}
        	}
        }
	}

	/**
	 * Builds the menu tree. It reads every SQL_MENU row into a RecursoDTO, sorts the rows by
	 * depth, then hangs each one under its parent, starting from a synthetic root that carries no
	 * RecursoVO. It returns the DTO it was given with that root set as its RecursoDTO. With no
	 * rows, the root is still set and marked as having children, but nothing is added under it.
	 */
	public UsuarioAutenticadoSoporteAptDTO buscarOpcionesMenu(UsuarioAutenticadoSoporteAptDTO usuarioAutenticadoSoporteAptDTO, final Integer idAplicacion, final String cuenta) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		Collection<RecursoDTO> listadoRecursosTemp = new ArrayList<RecursoDTO>();
		RecursoDTO recursoDTORoot = null;
		try {
			conn = super.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_MENU);
			ps.setStringAtName("PCuenta", cuenta);
			// Both binders take primitives, so a null idAplicacion fails on unboxing before the
			// query runs.
			ps.setIntAtName("PidAplicacion", idAplicacion);

			rst = ps.executeQuery();

			//RECURSO DTO ROOT RAIZ
			recursoDTORoot = new RecursoDTO();
			recursoDTORoot.setTieneHijos(true);

			while (rst.next()) {
				listadoRecursosTemp.add(generarRecursoDTO(rst));
			}

			// Sorting by level puts every parent before its children, so a parent is already in
			// the tree when its child is placed. Example: rows C(level 2, parent 5) and A(level 1,
			// id 5) become A, C; A attaches to the root, and then C finds A.
			listadoRecursosTemp = ordenarElementosMenu(listadoRecursosTemp);

			for(RecursoDTO recursoDTO : listadoRecursosTemp) {
				// A parentless row reads back as 0 because generarRecursoVO uses getLong, so both
				// null and 0 mean a top-level entry.
				if(recursoDTO.getRecursoVO().getIdSegRecursoPadre() == null || recursoDTO.getRecursoVO().getIdSegRecursoPadre()==0) {
					recursoDTORoot.adicionarRecursoHijo(recursoDTO);
				}
				else {
					// ubicarRecursoHijo searches from the root's children downward. A row whose
					// parent is not found anywhere is dropped without notice.
					ubicarRecursoHijo(recursoDTORoot.getRecursoVOCollection(), recursoDTO);
				}
			}
			logger.debug("[OracleConsultaUsuarioSoporteAportanteROE.buscarOpcionesMenu()][" + SQL_MENU + "]" + "[Cuenta]" + cuenta +"] " + "[idAplicacion]" + idAplicacion);
			usuarioAutenticadoSoporteAptDTO.setRecursoDTO(recursoDTORoot);
			return usuarioAutenticadoSoporteAptDTO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleConsultaUsuarioSoporteAportanteROE.buscarOpcionesMenu()][" + SQL_MENU + "]" + "[Cuenta]" + cuenta +"] " + "[idAplicacion]" + idAplicacion, se);
			// The query and its bind values are logged before the SQLException is wrapped as a
			// SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION , se) ;
		}finally{
			if (rst!=null){
				try {
					rst.close() ;
				}catch(SQLException se){
					logger.warn(se) ;
				}
			}
			if (ps!=null){
				try {
					ps.close() ;
				}catch(SQLException se){
					logger.warn(se) ;
				}
			}
		}
	}


	/**
	 * Performs an insertion sort on nivel. Each element is inserted before the first one whose
	 * level is equal or greater, or appended when there is none. The result is ascending by level,
	 * and within one level the input order is reversed. Example: level-1 input in the query's
	 * descending order C, B, A gives C, then B before C, then A before B, so the result is A, B, C
	 * and each menu level ends up ascending by description. Cost grows with the square of the row
	 * count.
	 */
	private Collection<RecursoDTO> ordenarElementosMenu(Collection<RecursoDTO> listadoRecursos){
		ArrayList<RecursoDTO> listadoOrdenado = new ArrayList<RecursoDTO>();
		RecursoDTO recursoComparacion = null;
		boolean encontroNivel = false;
		for (RecursoDTO recursoActual : listadoRecursos) {
			if (listadoOrdenado==null || listadoOrdenado.isEmpty()) {
				listadoOrdenado.add(recursoActual);
			} else{
				encontroNivel = false;
				for (int i=0; i<listadoOrdenado.size(); i++) {
					recursoComparacion = listadoOrdenado.get(i);
					if (recursoActual.getNivel() <= recursoComparacion.getNivel()) {
						listadoOrdenado.add(i, recursoActual);
						encontroNivel = true;
						break;
					}

				}
				if (!encontroNivel) {
					listadoOrdenado.add(recursoActual);
				}
			}

		}
		return listadoOrdenado;
	}

	/**
	 * Runs a depth-first search for the parent of recurso. It first checks each node of
	 * listadoRecursos itself; on a match it adds recurso there, marks that parent as having
	 * children and stops. Only when no node at this level matches does it recurse into every
	 * node's children, and that pass keeps visiting the remaining subtrees after one matches.
	 * Example: root children [A(id 10)] and a row with parent 11, where 11 is a child of A. Since
	 * 11 is not 10, the search descends into A's children and attaches the row to 11.
	 */
	private void ubicarRecursoHijo(Collection<RecursoDTO> listadoRecursos, RecursoDTO recurso) {
		boolean encontroPadre = false;
		for(RecursoDTO recursoPadre : listadoRecursos) {
			// A null parent id counts as no match instead of raising an exception.
			if(recurso.getRecursoVO().getIdSegRecursoPadre() == null ? false : recurso.getRecursoVO().getIdSegRecursoPadre().equals(recursoPadre.getRecursoVO().getIdSegRecurso())) {
				recursoPadre.adicionarRecursoHijo(recurso);
				recursoPadre.setTieneHijos(true);
				encontroPadre = true;
				break;
			}
		}
		if(encontroPadre==false) {
			for(RecursoDTO recursoPadre : listadoRecursos) {
				ubicarRecursoHijo(recursoPadre.getRecursoVOCollection(), recurso);
			}
		}
	}

	/**
	 * Appends each SQL_AUTORIZACION row, as a RecursoVO, to the collection the DTO already holds.
	 * The DTO must therefore hand out a non-null, modifiable collection, and calling this twice on
	 * one DTO adds the rows twice. Returns the same DTO.
	 */
	public UsuarioAutenticadoSoporteAptDTO buscarAutorizacion(UsuarioAutenticadoSoporteAptDTO usuarioAutenticadoSoporteAptDTO, final Integer idAplicacion, final String cuenta) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		RecursoVO recursoVO = null;
		try {
			conn = super.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_AUTORIZACION);
			ps.setStringAtName("PCuenta", cuenta);
			ps.setIntAtName("PidAplicacion", idAplicacion);
			rst = ps.executeQuery();
			Collection<RecursoVO> recursosAutorizacion = usuarioAutenticadoSoporteAptDTO.getRecursosAutorizacion();
			while (rst.next()) {
				recursoVO = generarRecursoVO(rst);
				recursosAutorizacion.add(recursoVO );
			}

			OracleConsultaUsuarioSoporteAportanteROE.logger.debug(
				"[OracleConsultaUsuarioSoporteAportanteROE.buscarAutorizacion()][" + SQL_AUTORIZACION
				+ "]" + "[Cuenta]" + cuenta +"] " + "[idAplicacion]" + idAplicacion);
			return usuarioAutenticadoSoporteAptDTO;
		} catch (SQLException se) {
			OracleConsultaUsuarioSoporteAportanteROE.logger
					.error(
						"[ERROR][OracleConsultaUsuarioSoporteAportanteROE.buscarAutorizacion()][" + SQL_AUTORIZACION
							+ "]" + "[Cuenta]" + cuenta +"] " + "[idAplicacion]" + idAplicacion,
						se
					);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					OracleConsultaUsuarioSoporteAportanteROE.logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					OracleConsultaUsuarioSoporteAportanteROE.logger.warn(se);
				}
			}
		}
	}

	/**
	 * Returns true when SQL_PERMISO_COORDINADOR yields at least one row for the user. The loop
	 * reads all rows, although one is enough. A null idSegUsuario fails on unboxing in
	 * setLongAtName.
	 */
	public boolean buscarPermisoCoordinador(final Long idSegUsuario) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		boolean tienePermisoCoordinador = false;
		try {
			conn = super.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_PERMISO_COORDINADOR.toString());
			ps.setLongAtName("idSegUsuario", idSegUsuario);
			ps.setStringAtName("coordinador", COORDINADOR);
			rst = ps.executeQuery();
			while (rst.next()) {
				tienePermisoCoordinador = true;
			}

			OracleConsultaUsuarioSoporteAportanteROE.logger.debug("[OracleConsultaUsuarioSoporteAportanteROE.buscarAutorizacion()][" + SQL_PERMISO_COORDINADOR + "]");
			return tienePermisoCoordinador;
		} catch (SQLException se) {
			OracleConsultaUsuarioSoporteAportanteROE.logger
					.error(
						"[ERROR][OracleConsultaUsuarioSoporteAportanteROE.buscarAutorizacion()][" + SQL_PERMISO_COORDINADOR
						+ "]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					OracleConsultaUsuarioSoporteAportanteROE.logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					OracleConsultaUsuarioSoporteAportanteROE.logger.warn(se);
				}
			}
		}
	}

	/**
	 * Only valid on SQL_MENU rows. Besides the resource columns, it reads LEVEL and the unaliased
	 * id_seg_rol column, which SQL_AUTORIZACION does not select.
	 */
	private RecursoDTO generarRecursoDTO(ResultSet rst) throws SQLException{
		RecursoDTO recursoDTO = new RecursoDTO();
		RecursoVO recursoVO = generarRecursoVO(rst);
		recursoDTO.setRecursoVO(recursoVO);
		// nivel is the CONNECT BY depth, 1 for a root, and ordenarElementosMenu sorts on it.
		recursoDTO.setNivel(rst.getInt("level"));
		recursoDTO.setIdSegRol(rst.getLong("id_seg_rol"));
		return recursoDTO;
	}

	/**
	 * Reads only the aliases both resource queries share, so it serves SQL_MENU and
	 * SQL_AUTORIZACION alike. getInt/getLong return 0 for SQL NULL, so a missing parent is stored
	 * as 0, not null.
	 */
	private RecursoVO generarRecursoVO(ResultSet rst) throws SQLException{
		RecursoVO recursoVO =  new RecursoVO();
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
