/*
 * Loads what an authenticated session needs for one user account acting for one aportante,
 * identified by type and number, within one application, and gathers it into a single
 * UsuarioAutenticadoDTO. buscar fills that object in three passes over the connection given to the
 * constructor. The first pass runs a hierarchical Oracle query and rebuilds its depth-first rows
 * into a RecursoDTO menu tree. The second loads the aportante's planilla details, and the third
 * reads a flat list of the remaining non-menu resources. A separate query lists users by estado,
 * and each query method closes its own statement and result set and turns SQLException into
 * SystemException.
 */
package com.welvenex.seg.biz.roe;

import com.welvenex.cfg.biz.type.TipoPersonaEntidadFinancieraType;
import com.welvenex.cfg.biz.type.TipoPersonaType;
import com.welvenex.seg.biz.model.RecursoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.welvenex.seg.biz.transfer.RecursoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTO;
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
 * Responsable de efectuar la busqueda del usuario autenticado, sus permisos, roles y opciones del menu
 *
 */
public class OracleUsuarioAutenticadoROE extends CommonROE {
	private static final Logger logger = Logger.getLogger(OracleUsuariosXCuentaROE.class.getName());

	/**
	 * Constructor parametrizado 
	 * @param conn
	 */
	public OracleUsuarioAutenticadoROE(Connection conn) {
		// Keeps the connection in the base class. Every query below fetches it again through
		// getConnection and never closes it, so its lifetime belongs to whoever created this
		// object.
		super(conn);
	}
	
	/**
	 * Menu query: an inline view unions resources granted through the role on the user's aportante
	 * link (seg_permiso_rol) with resources granted to the user directly (seg_permiso_usuario),
	 * limited to the application and to TP_RECURSO = 1. CONNECT BY then walks that set down from
	 * the rows with no parent, so Oracle returns each parent before its descendants and LEVEL
	 * gives the depth; buscarOpcionesDeMenu depends on that order. UNION drops only rows equal in
	 * every column, and rol_idsegrol is one of them, so a resource reached through different roles
	 * can come back more than once.
	 */
	private static final String SQL_MENU = 
			new StringBuilder()
			.append(" SELECT menu.recurso_idsegrecurso , ")
			.append(" menu.recurso_descripcion , ")
			.append(" menu.recurso_accion , ")
			.append(" menu.recurso_observacion , ")
			.append(" menu.recurso_idsegaplicacion , ")
			.append(" menu.recurso_tprecurso , ")
			.append(" menu.recurso_idsegrecursop, ")
			.append(" menu.rol_idsegrol, ")
			.append(" menu.id_seg_recurso_padre, ")
			.append(" menu.id_seg_recurso, menu.id_seg_rol_pcss, ")
			.append(" LEVEL ")
			.append(" FROM ")
			.append(" ( ")
			.append(" SELECT recurso.ID_SEG_RECURSO recurso_idsegrecurso , ")
			.append(" recurso.DESCRIPCION recurso_descripcion , ")
			.append(" recurso.ACCION recurso_accion , ")
			.append(" recurso.OBSERVACION recurso_observacion , ")
			.append(" recurso.ID_SEG_APLICACION recurso_idsegaplicacion , ")
			.append(" recurso.TP_RECURSO recurso_tprecurso , ")
			.append(" recurso.ID_SEG_RECURSO_PADRE recurso_idsegrecursop, ")
			.append(" rol.id_seg_rol rol_idsegrol, ")
			.append(" recurso.id_seg_recurso_padre, ")
			.append(" recurso.id_seg_recurso, apoUsuario.id_seg_rol_pcss")
			.append(" from seg_usuario usuario, ")
			.append(" soi_aportante_usuario apoUsuario , ")
			.append(" soi_aportante aportante, ")
			.append(" seg_rol rol , ")
			.append(" seg_permiso_rol permisoRol, ")
			.append(" seg_permiso permiso, ")
			.append(" seg_permiso_recurso permisoRecurso, ")
			.append(" seg_recurso recurso ")
			.append(" WHERE usuario.cuenta                      = :PCuenta ")
			.append(" AND usuario.id_seg_usuario                = apousuario.id_seg_usuario ")
			.append(" AND apoUsuario.ID_SOI_APORTANTE        \t= aportante.ID_SOI_APORTANTE ")
			.append(" AND aportante.NUMERO_IDENTIFICACION    \t= :PnumeroIdentificacionAportante ")
			.append(" AND aportante.ID_SOI_TP_IDENTIFICACION \t= :PTipoIdentificacionAportante ")
			.append(" AND apousuario.id_seg_rol              \t= rol.id_seg_rol ")
			.append(" AND rol.id_seg_rol                     \t= permisorol.id_seg_rol ")
			.append(" AND permisorol.id_seg_permiso          \t= permiso.id_seg_permiso ")
			.append(" AND permiso.id_seg_permiso            \t= permisoRecurso.id_seg_permiso ")
			.append(" AND permisorecurso.id_seg_recurso      \t= recurso.id_seg_recurso ")
			.append(" AND recurso.id_seg_aplicacion          \t= :PidAplicacion ")
			.append(" AND recurso.TP_RECURSO                 \t= 1 ")
			
			.append(" AND aportante.vigente\t\t\t\t\t\t= :PVigente ")
			.append(" AND usuario.vigente\t\t\t\t\t\t= :PVigente ")
			.append(" AND apousuario.vigente\t\t\t\t\t= :PVigente ")
			.append(" AND permiso.vigente\t\t\t\t\t\t= :PVigente ")
			.append(" AND permisoRecurso.vigente\t\t\t\t= :PVigente ")
			.append(" AND permisorol.vigente\t\t\t\t\t= :PVigente ")
			
			.append(" UNION ")
			.append(" SELECT recurso.ID_SEG_RECURSO recurso_idsegrecurso , ")
			.append(" recurso.DESCRIPCION recurso_descripcion , ")
			.append(" recurso.ACCION recurso_accion , ")
			.append(" recurso.OBSERVACION recurso_observacion , ")
			.append(" recurso.ID_SEG_APLICACION recurso_idsegaplicacion , ")
			.append(" recurso.TP_RECURSO recurso_tprecurso , ")
			.append(" recurso.ID_SEG_RECURSO_PADRE recurso_idsegrecursop, ")
			.append(" rol.id_seg_rol rol_idsegrol, ")
			.append(" recurso.id_seg_recurso_padre, ")
			.append(" recurso.id_seg_recurso, apoUsuario.id_seg_rol_pcss ")
			.append(" FROM seg_usuario usuario, ")
			.append(" soi_aportante_usuario apoUsuario , ")
			.append(" soi_aportante aportante, ")
			.append(" seg_rol rol , ")
			.append(" seg_permiso_usuario permisoUsuario, ")
			.append(" seg_permiso permiso, ")
			.append(" seg_permiso_recurso permisoRecurso, ")
			.append(" seg_recurso recurso ")
			.append(" WHERE usuario.cuenta                   = :PCuenta ")
			.append(" AND usuario.id_seg_usuario             = apousuario.id_seg_usuario ")
			.append(" AND apoUsuario.ID_SOI_APORTANTE        = aportante.ID_SOI_APORTANTE ")
			.append(" AND aportante.NUMERO_IDENTIFICACION    = :PnumeroIdentificacionAportante ")
			.append(" AND aportante.ID_SOI_TP_IDENTIFICACION = :PTipoIdentificacionAportante ")
			.append(" AND apousuario.id_seg_rol              = rol.id_seg_rol ")
			.append(" AND usuario.id_seg_usuario             = permisoUsuario.id_seg_usuario ")
			.append(" AND permisoUsuario.id_seg_permiso      = permiso.id_seg_permiso ")
			.append(" AND permiso.id_seg_permiso             = permisoRecurso.id_seg_permiso ")
			.append(" AND permisorecurso.id_seg_recurso      = recurso.id_seg_recurso ")
			.append(" AND recurso.id_seg_aplicacion          = :PidAplicacion ")
			.append(" AND recurso.TP_RECURSO                 = 1 ")
			
			.append(" AND aportante.vigente                  = :PVigente ")
			.append(" AND usuario.vigente                    = :PVigente ")
			.append(" AND apousuario.vigente                 = :PVigente ")
			.append(" AND permiso.vigente                    = :PVigente ")
			.append(" AND permisoRecurso.vigente             = :PVigente ")
			.append(" AND permisoUsuario.vigente             = :PVigente ")
			.append(" ) menu ")
			.append(" START WITH menu.id_seg_recurso_padre is null ")
			.append(" CONNECT BY PRIOR menu.id_seg_recurso  = menu.id_seg_recurso_padre ")
			.toString();
	
	/**
	 * Authorization query: the same two permission paths as SQL_MENU, written as ANSI joins, but
	 * for resources whose TP_RECURSO is not 1, with no hierarchy and no LEVEL or role columns.
	 * Because only resource columns are selected, UNION collapses a resource granted both by role
	 * and directly into a single row. Its aliases match SQL_MENU's, so generarRecursoVO can read
	 * rows from either query.
	 */
	private static final String SQL_AUTORIZACION = 
			new StringBuilder()
			.append(" SELECT ")
			
			.append(" recurso.ID_SEG_RECURSO\trecurso_idsegrecurso\t, ")
			.append(" recurso.DESCRIPCION\trecurso_descripcion\t, ")
			.append(" recurso.ACCION\trecurso_accion\t, ")
			.append(" recurso.OBSERVACION\trecurso_observacion\t, ")
			.append(" recurso.ID_SEG_APLICACION\trecurso_idsegaplicacion\t, ")
			.append(" recurso.TP_RECURSO\trecurso_tprecurso , ")
			.append(" recurso.ID_SEG_RECURSO_PADRE recurso_idsegrecursop ")
			.append(" FROM seg_usuario usuario  ")
			.append(" INNER JOIN soi_aportante_usuario apoUsuario ")
			.append(" ON (\t  usuario.cuenta \t\t\t= :PCuenta ")
			.append(" \t  AND usuario.vigente \t\t\t= :PVigente ")
			.append(" \t  AND apousuario.id_seg_usuario = usuario.id_seg_usuario ")
			.append(" \t  AND apoUsuario.vigente        = :PVigente) ")
			.append(" INNER JOIN soi_aportante aportante ")
			.append(" ON (\t  aportante.ID_SOI_APORTANTE \t\t = apoUsuario.ID_SOI_APORTANTE ")
			.append(" \t  AND aportante.NUMERO_IDENTIFICACION \t = :PnumeroIdentificacionAportante ")
			.append(" \t  AND aportante.ID_SOI_TP_IDENTIFICACION = :PTipoIdentificacionAportante ")
			
			.append(" \t  AND aportante.vigente\t\t\t\t\t = :PVigente) ")
			
			.append(" INNER JOIN seg_rol rol ")
			.append(" ON (\t  rol.id_seg_rol = apousuario.id_seg_rol ")
			
			.append("     AND rol.vigente\t = :PVigente) ")
			
			.append(" INNER JOIN  seg_permiso_rol permisoRol ")
			.append(" ON (\t  permisoRol.id_seg_rol  = rol.id_seg_rol ")
			
			.append(" \t  AND permisoRol.vigente = :PVigente) ")
			
			.append(" INNER JOIN  seg_permiso permiso ")
			.append(" ON (\t  permiso.id_seg_permiso = permisorol.id_seg_permiso ")
			
			.append("  \t  AND permiso.vigente    \t = :PVigente) ")
			
			.append(" INNER JOIN  seg_permiso_recurso permisoRecurso ")
			.append(" ON (\t  permiso.id_seg_permiso = permisoRecurso.id_seg_permiso ")
			
			.append("     AND permisoRecurso.vigente = :PVigente) ")
			
			.append(" INNER JOIN  seg_recurso recurso ")
			.append(" ON (\t  recurso.id_seg_recurso \t= permisorecurso.id_seg_recurso ")
			.append(" \t  AND recurso.id_seg_aplicacion = :PidAplicacion ")
			
			.append(" \t  AND recurso.TP_RECURSO \t\t<> 1) ")
			
			.append(" UNION ")
			
			.append(" SELECT ")
			.append(" recurso.ID_SEG_RECURSO\trecurso_idsegrecurso, ")
			.append(" recurso.DESCRIPCION\trecurso_descripcion\t, ")
			.append(" recurso.ACCION\trecurso_accion\t, ")
			.append(" recurso.OBSERVACION\trecurso_observacion\t, ")
			.append(" recurso.ID_SEG_APLICACION\trecurso_idsegaplicacion\t, ")
			.append(" recurso.TP_RECURSO\trecurso_tprecurso , ")
			.append(" recurso.ID_SEG_RECURSO_PADRE recurso_idsegrecursop ")
			.append(" FROM seg_usuario usuario  ")
			.append(" INNER JOIN soi_aportante_usuario apoUsuario ")
			.append(" ON (\t  usuario.cuenta \t\t\t= :PCuenta ")
			.append(" \t  AND usuario.vigente \t\t\t= :PVigente ")
			.append(" \t  AND apousuario.id_seg_usuario = usuario.id_seg_usuario ")
			.append(" \t  AND apoUsuario.vigente        = :PVigente) ")
			.append(" INNER JOIN soi_aportante aportante ")
			.append(" ON (\t  aportante.ID_SOI_APORTANTE \t\t = apoUsuario.ID_SOI_APORTANTE ")
			.append(" \t  AND aportante.NUMERO_IDENTIFICACION \t = :PnumeroIdentificacionAportante ")
			.append(" \t  AND aportante.ID_SOI_TP_IDENTIFICACION = :PTipoIdentificacionAportante ")
			
			.append(" \t  AND aportante.vigente\t\t\t\t\t = :PVigente) ")
			
			.append(" INNER JOIN seg_rol rol ")
			.append(" ON (\t  rol.id_seg_rol = apousuario.id_seg_rol ")
			
			.append("     AND rol.vigente\t = :PVigente) ")
			
			.append(" INNER JOIN seg_permiso_usuario permisoUsuario ")
			.append(" ON (\t  permisoUsuario.id_seg_usuario  = usuario.id_seg_usuario ")
			.append(" \t  AND permisoUsuario.vigente\t\t = :PVigente) ")
			
			.append(" INNER JOIN  seg_permiso permiso ")
			.append(" ON (\t  permiso.id_seg_permiso = permisoUsuario.id_seg_permiso ")
			
			.append("  \t  AND permiso.vigente    \t = :PVigente) ")
			
			.append(" INNER JOIN  seg_permiso_recurso permisoRecurso ")
			.append(" ON (\t  permiso.id_seg_permiso = permisoRecurso.id_seg_permiso ")
			
			.append("     AND permisoRecurso.vigente = :PVigente) ")
			
			.append(" INNER JOIN  seg_recurso recurso ")
			.append(" ON (\t  recurso.id_seg_recurso \t= permisorecurso.id_seg_recurso ")
			.append(" \t  AND recurso.id_seg_aplicacion = :PidAplicacion ")
			
			.append(" \t  AND recurso.TP_RECURSO \t\t<> 1) ")
			
			.toString();
	
	/**
	 * Efectua la busqueda del usuario acutenticado, y regresa el menu y los permisos
	 * @param cuenta
	 * @param idTipoIdentificacionAportante
	 * @param numeroIdentificacionAportante
	 * @param idAplicacion
	 * @param idRecursoLiquidacionPlanillaU
	 * @param isApteUgpp
	 * @return UsuarioAutenticadoDTO
	 * @throws ApplicationException
	 */
	public UsuarioAutenticadoDTO buscar (String cuenta, Integer idTipoIdentificacionAportante
										, String numeroIdentificacionAportante, Integer idAplicacion
										, Long idRecursoLiquidacionPlanillaU, boolean isApteUgpp) throws ApplicationException {
		// A fresh DTO is threaded through the three lookups; each one fills its own part and hands
		// the same object back.
		UsuarioAutenticadoDTO dto = new UsuarioAutenticadoDTO();
		// Sets the menu root. The resource given as idRecursoLiquidacionPlanillaU is left out of
		// the menu when isApteUgpp is false.
		dto = this.buscarOpcionesDeMenu(cuenta	, idTipoIdentificacionAportante
				, numeroIdentificacionAportante, idAplicacion, dto, idRecursoLiquidacionPlanillaU, isApteUgpp);
		// Sets the aportante info, the aportante-user link id and the last login date. With no
		// matching row the info is null and the other two are left unset.
		dto = this.consultarAportantePlanilla(cuenta, idTipoIdentificacionAportante, numeroIdentificacionAportante, dto);
		// Runs last and appends to the authorization collection the DTO already holds, rather than
		// replacing it.
		dto = this.buscarAutorizacion(cuenta	, idTipoIdentificacionAportante
				, numeroIdentificacionAportante, idAplicacion, dto);
		
		return dto;
	}
	
	/**
	 * Busca el menu de perfiles del usuario autenticado
	 * @param cuenta cuenta del usuario autenticado logueado
	 * @param idTipoIdentificacionAportante identificador del tipo de identificacino del aportante
	 * @param numeroIdentificacionAportante numero de identificacio del aportante
	 * @param idAplicacion identificador de la aplicacion
	 * @param dto
	 * @return UsuarioAutenticadoDTO
	 * @throws ApplicationException
	 */
	public UsuarioAutenticadoDTO buscarOpcionesDeMenu (String cuenta, Integer idTipoIdentificacionAportante
																	 , String numeroIdentificacionAportante, Integer idAplicacion
																	 , UsuarioAutenticadoDTO dto
																	 , Long idRecursoLiquidacionPlanillaU
																	 , boolean isApteUgpp)
																			 throws ApplicationException {

		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try {
			
			//Consulto las opciones de Menu, creo lo agrego al objeto de transferencia
			Connection conn = this.getConnection();
			// The cast to OraclePreparedStatement is what allows binding by name below, and it
			// assumes the connection comes from the Oracle JDBC driver.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_MENU);
			
			ps.setStringAtName("PCuenta",cuenta);
			// A named bind sets every occurrence of that name, so both SELECT branches share one
			// value per parameter. setIntAtName takes an int, so a null
			// idTipoIdentificacionAportante or idAplicacion fails on unboxing with
			// NullPointerException before the query runs.
			ps.setIntAtName("PTipoIdentificacionAportante",idTipoIdentificacionAportante);
			ps.setStringAtName("PnumeroIdentificacionAportante",numeroIdentificacionAportante);
			ps.setIntAtName("PidAplicacion",idAplicacion);		
			// PVigente appears in every vigente filter of both branches; binding it to 1 keeps
			// only active rows in each filtered table.
			ps.setIntAtName("PVigente",1);
			
			rst = ps.executeQuery();
			
			// The first row in hierarchical order is a start row with no parent, and it becomes
			// the root of the returned tree. If the query yields nothing, the root stays null and
			// the DTO receives null. The UGPP exclusion below is never tested against this first
			// row.
			RecursoDTO recursoDTORoot=null;

			if (rst.next()){
				recursoDTORoot = generarRecursoDTO(rst);
			}
			
			// recursoDTOPadre is a cursor on the last node attached, the deepest node of the path
			// being built. Each later row is attached under it or under one of its ancestors.
			RecursoDTO recursoDTOPadre = recursoDTORoot;
			
			
			// The label lets the parent climb below abandon the current row and go straight to the
			// next one.
			registros:
			while(rst.next()){	
				
				RecursoDTO recursoDTOHijo= null;
			
					
					recursoDTOHijo = generarRecursoDTO(rst);
					
					// When the user is not UGPP-eligible, the configured resource is skipped
					// without moving the pointer. Its children then carry a parent id that no node
					// on the current path has, so the climb below drops them too and the whole
					// branch disappears from the menu. A null idRecursoLiquidacionPlanillaU turns
					// the check off.
					if(!isApteUgpp && idRecursoLiquidacionPlanillaU!=null 
							&& idRecursoLiquidacionPlanillaU.compareTo(recursoDTOHijo.getRecursoVO().getIdSegRecurso())==0){
						//Se omite el recurso de menu, porque el usuario no es apto UGPP
						continue;
					}
				
					//Validando en que Nivel se va a adicionar el registro
					if(recursoDTOHijo.getRecursoVO().getIdSegRecursoPadre() != null){
					
						// Fast path: the row is a direct child of the last node attached, as
						// happens when the hierarchy descends one level. The child is attached and
						// becomes the new pointer so its own children can attach to it next.
						// Example with rows A (root), B (parent A), C (parent B): B attaches to A
						// and the pointer moves to B, then C attaches to B and the pointer moves
						// to C.
						if(recursoDTOPadre.getRecursoVO().getIdSegRecurso().equals(recursoDTOHijo.getRecursoVO().getIdSegRecursoPadre())){
							//Esta en el mismo nivel ajustar los dos apuntadores
							recursoDTOPadre.adicionarRecursoHijo(recursoDTOHijo);
							recursoDTOPadre = recursoDTOHijo;
						}
						else{
							//Buscar el padre hacia arriba
							RecursoDTO recursoDTOActual = recursoDTOPadre;
							// Otherwise the row belongs higher up, as a sibling or as a sibling of
							// an ancestor. The climb starts at the pointer's parent, because the
							// pointer itself was already compared, and stops at the first ancestor
							// whose id equals the row's parent id. Continuing the example, a row D
							// with parent A, read while the pointer is C, steps to B, then to A,
							// matches there, and D is attached to A.
							do{
								recursoDTOPadre=recursoDTOPadre.getRecursoDTOPadre();
								// Running past the top of the path means no ancestor of the
								// current pointer is this row's parent. The row is dropped and the
								// pointer goes back to where it was before the climb, so the next
								// row is matched from there.
								if(recursoDTOPadre==null){	
									//No existe el padre, se conserva el apuntador y se omite el registro
									recursoDTOPadre = recursoDTOActual;
									continue registros;	
								}
							}while(!recursoDTOPadre.getRecursoVO().getIdSegRecurso().equals(recursoDTOHijo.getRecursoVO().getIdSegRecursoPadre()));
							
							//Se adiciona y se reposiciona
							recursoDTOPadre.adicionarRecursoHijo(recursoDTOHijo);
							// The attached row becomes the pointer, as on the fast path, so its
							// descendants, which follow it directly in hierarchical order, find it
							// on the first comparison.
							recursoDTOPadre = recursoDTOHijo;
						}
					}
			}					
			// Only the SQL text is logged, not the bound values.
			logger.debug("[OracleClaseAportanteROE.buscarOpcionesDeMenu()]["+SQL_MENU);
			
			dto.setRecursoDTO(recursoDTORoot);

		} catch (SQLException se) {
			logger.error("[ERROR][OracleClaseAportanteROE.buscarOpcionesDeMenu()]["+SQL_MENU);
			// The SQLException is wrapped as a SystemException with the general code. The error
			// line logs only the SQL, and the cause travels inside the wrapper.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed, then the statement. A failure while closing is only logged
			// as a warning, so it neither hides an exception already thrown nor discards the
			// result.
			if (rst != null){
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}	
			}
			if (ps != null){
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}

		// Returns the same DTO it received, now holding the menu root.
		return dto;
	}
	
	/**
	 * Busca la autorizacion del usuario autenticado
	 * @param cuenta
	 * @param idTipoIdentificacionAportante
	 * @param numeroIdentificacionAportante
	 * @param idAplicacion
	 * @param dto
	 * @return
	 * @throws ApplicationException
	 */
	public UsuarioAutenticadoDTO buscarAutorizacion (String cuenta, Integer idTipoIdentificacionAportante
			 				, String numeroIdentificacionAportante, Integer idAplicacion
			 				, UsuarioAutenticadoDTO dto) throws ApplicationException {
				
				OraclePreparedStatement ps = null;
				ResultSet rst = null;
				RecursoVO recursoVO=null;
				try {
					
					//Consulto los recursos de autorizacion y los agrego al objeto de transferencia
					Connection conn = this.getConnection();
					// Same named-bind pattern as the menu query, with the same rule that the two
					// Integer arguments must not be null.
					ps = (OraclePreparedStatement) conn.prepareStatement(SQL_AUTORIZACION);
					
					ps.setStringAtName("PCuenta",cuenta);
					ps.setIntAtName("PTipoIdentificacionAportante",idTipoIdentificacionAportante);
					ps.setStringAtName("PnumeroIdentificacionAportante",numeroIdentificacionAportante);
					ps.setIntAtName("PidAplicacion",idAplicacion);
					// PVigente = 1 is applied, in both branches, to the user, the aportante link,
					// the aportante, the role, the permission link, the permission and the
					// permission-resource rows.
					ps.setIntAtName("PVigente",1);
					
					rst = ps.executeQuery();
					
					// Rows are added to the collection the DTO already holds, so this needs
					// getRecursosAutorizacion to return an existing, modifiable collection.
					// Entries added by an earlier call on the same DTO are kept.
					Collection<RecursoVO> recursosAutorizacion =dto.getRecursosAutorizacion();
					// Rows stay flat: no tree is built and no UGPP exclusion applies here.
					while(rst.next()){						
						recursoVO=generarRecursoVO(rst);			
						recursosAutorizacion.add(recursoVO);
					}
					
					logger.debug("[OracleClaseAportanteROE.buscarAutorizacion()]["+SQL_AUTORIZACION);
					
		
				} catch (SQLException se) {
					logger.error("[ERROR][OracleClaseAportanteROE.buscarAutorizacion()]["+SQL_AUTORIZACION);
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				} finally {
					if (rst != null){
						try {
							rst.close();
						} catch (SQLException se) {
							logger.warn(se);
						}	
					}
					if (ps != null){
						try {
							ps.close();
						} catch (SQLException se) {
							logger.warn(se);
						}
					}
				}
		
				return dto;
			}
	
	/**
	 * Aportante details for one account and one aportante identification. arp, ccf and the pension
	 * payer type are Oracle (+) outer joins, so an aportante without them still matches, with
	 * NULLs in those columns, and the payer type is joined only when its own vigente is 1.
	 * Municipio and departamento are inner joins, so an aportante whose municipio finds no match
	 * returns no row. :vigente filters the aportante, the user and their link.
	 */
	private static final String SQL_SEL_APORTANTE_PLANILLA = 
			new StringBuilder()
			.append(" SELECT a.id_soi_tp_aportante, b.codigo as codigo_tpaportante, a.nombre, a.apellido, a.cod_tp_persona_financiera, ")
			.append(" a.cod_tp_persona,b.nombre_mostrar as nombre_tpaportante, a.id_soi_tp_empresa, c.codigo as codigo_tpempresa, ")
			.append(" a.id_soi_tp_identificacion, a.numero_identificacion, a.digito_verificacion, ")
			.append(" c.nombre_mostrar as nombre_tpempresa, a.id_soi_clase_aportante, d.codigo as codigo_clsaportante, ")
			.append(" d.nombre_mostrar as nombre_clsaportante, a.id_soi_forma_presentacion, e.codigo as codigo_frmpresentacion, ")
			.append(" e.nombre_mostrar as nombre_frmpresentacion, a.id_arp, arp.cod_administradora as cod_arp, ")
			.append(" arp.nombre_mostrar as nombre_arp, a.id_ccf, ccf.cod_administradora as cod_ccf, ")
			.append(" ccf.nombre_mostrar as nombre_ccf, g.fca_ultimo_ingreso, a.id_soi_aportante, g.id_soi_aportante_usuario, ")
			.append(" h.codigo as codSoiTpIdentificacion, h.nombre_mostrar as nombreTpIdentificacion, d.minimo_cotizantes, d.maximo_cotizantes, ")
			.append(" a.id_soi_tp_pagador_pension, i.nombre_mostrar as nombre_pag_pension,a.aportante_migrado,a.apte_migrado_act_datos, ")
			.append(" j.id_soi_departamento id_soi_departamento,j.codigo codigoDepartamento,k.codigo codigoMunicipio, i.nombre_mostrar as nombre_pag_pension,a.aportante_migrado,a.apte_migrado_act_datos "
					+ " ,a.fecha_creacion_empresa fecha_registro_mercantil,a.aporte_caja_compensacion "
					+ " ,a.actualizo_informacion, a.fecha_act_informacion, a.pago_electronico_oc  ")		
			.append(" FROM soi_aportante a, soi_tp_aportante b, soi_tp_empresa c, soi_clase_aportante d, soi_forma_presentacion e, ")
			.append(" soi_administradora arp, soi_administradora ccf, seg_usuario f, soi_aportante_usuario g, ")
			.append(" soi_tp_identificacion h, soi_tp_pagador_pension i, soi_departamento j, soi_municipio k  ")
					
			.append(" WHERE a.id_soi_tp_aportante= b.id_soi_tp_aportante AND a.id_soi_tp_empresa=c.id_soi_tp_empresa AND ")
			.append(" a.id_soi_clase_aportante= d.id_soi_clase_aportante AND a.id_soi_tp_identificacion=h.id_soi_tp_identificacion AND ")
			.append(" a.id_soi_forma_presentacion= e.id_soi_forma_presentacion AND ")
			.append(" a.id_soi_aportante= g.id_soi_aportante AND f.id_seg_usuario= g.id_seg_usuario AND ")
			.append(" ccf.id_soi_administradora(+)=a.id_ccf AND arp.id_soi_administradora(+)=a.id_arp AND ")
			.append(" i.id_soi_tp_pagador_pension(+)=a.id_soi_tp_pagador_pension AND ")
			.append(" i.vigente(+)=1 AND ")
			.append(" a.vigente=:vigente AND a.numero_identificacion=:numero_identificacion AND ")
			.append(" g.vigente=:vigente AND f.vigente=:vigente AND ")
			.append(" a.id_soi_tp_identificacion=:id_soi_tp_identificacion AND f.cuenta=:cuenta and ")
			.append(" a.id_soi_municipio=k.id_soi_municipio and ")
			.append(" k.id_soi_departamento=j.id_soi_departamento").toString();
 	
	/**
	 * Consulta informacion del aportante asociado a la cuenta
	 * @param cuenta cuenta del usuario autenticado
	 * @param idTipoIdentificacionAportante identificador del tipo de identificacion del aportante
	 * @param numeroIdentificacionAportantes numero de identificacion del aportante
	 * @param usuarioAutenticadoDTO objeto de transferencia a completar
	 * @return UsuarioAutenticadoDTO
	 * @throws ApplicationException arroja excepcion de aplicacion
	 */
	public UsuarioAutenticadoDTO consultarAportantePlanilla(String cuenta, Integer idTipoIdentificacionAportante, 
			String numeroIdentificacionAportantes, UsuarioAutenticadoDTO usuarioAutenticadoDTO) throws ApplicationException{

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		InformacionAportantePlanillaDTO informacionAportantePlanillaElementDTO = null;
		try {

			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APORTANTE_PLANILLA);
			
			// vigente is bound once and applies to all three places it appears.
			ps.setIntAtName("vigente", 1);
			ps.setStringAtName("numero_identificacion", numeroIdentificacionAportantes);
			ps.setIntAtName("id_soi_tp_identificacion", idTipoIdentificacionAportante);
			ps.setStringAtName("cuenta", cuenta);
			rst = ps.executeQuery();

			// Each matching row overwrites the values set by the previous one, so the last row
			// read wins. With no rows, idSoiAportanteUsuario and fechaUltimoIngreso are never set,
			// and the info assigned after the loop is null.
			while (rst.next()) {
				logger.debug("Se encontro un info aportante para la autenticacion con cuenta=["+cuenta+"]");
				informacionAportantePlanillaElementDTO = this.generarInformacionAportantePlanillaDTO(rst);	
				logger.info("[Usuario][seg.consultarAportantePlanilla]"+informacionAportantePlanillaElementDTO.getNombre());
				// These two values come from the aportante-user link row (g), not from the
				// aportante, so they are stored on the outer DTO instead of on the info object.
				usuarioAutenticadoDTO.setIdSoiAportanteUsuario( rst.getLong("id_soi_aportante_usuario") );
				usuarioAutenticadoDTO.setFechaUltimoIngreso( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fca_ultimo_ingreso")) );
			}				
			
			usuarioAutenticadoDTO.setInfoAportanteDTO(informacionAportantePlanillaElementDTO);
			
			
			logger.debug("[OracleAportanteROE.consultarAportantePlanilla(InformacionAportantePlanillaDTO)][" + SQL_SEL_APORTANTE_PLANILLA + "][idTipoIdentificacionAportante="
					+ idTipoIdentificacionAportante + "][numeroIdentificacionAportantes=" + numeroIdentificacionAportantes + "][cuenta=" + cuenta + "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteROE.consultarAportantePlanilla(InformacionAportantePlanillaDTO)][" + SQL_SEL_APORTANTE_PLANILLA
					+ "][idTipoIdentificacionAportante=" + idTipoIdentificacionAportante + "][numeroIdentificacionAportantes=" + numeroIdentificacionAportantes + "][cuenta="
					+ cuenta + "]");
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
		
		// Returns the same DTO it received.
		return usuarioAutenticadoDTO;
	}
	
	/**
	 * Genera un elemento de la colleccion de tipo recurso
	 * @param rst
	 * @return RecursoDTO
	 * @throws SQLException
	 */
	private RecursoDTO generarRecursoDTO(ResultSet rst)
													throws SQLException {
		RecursoDTO recursoDTO = new RecursoDTO();
		
		RecursoVO recursoVO = this.generarRecursoVO(rst);
		
		recursoDTO.setRecursoVO(recursoVO);
		// LEVEL is the depth from SQL_MENU's hierarchy, 1 for a root. Only SQL_MENU selects it and
		// the role columns, which is why authorization rows are read with generarRecursoVO alone.
		recursoDTO.setNivel(rst.getInt("level"));
		// getLong maps a SQL NULL role id to 0.
		recursoDTO.setIdSegRol(rst.getLong("rol_idsegrol"));
		recursoDTO.setIdSegRolPcss(rst.getLong("id_seg_rol_pcss"));
		return recursoDTO;
	}
	/**
	 * Genera el VO del recurso
	 * @param rst
	 * @return RecursoVO
	 * @throws SQLException
	 */
	private RecursoVO generarRecursoVO(ResultSet rst) throws SQLException{
		RecursoVO recursoVO = new RecursoVO();
		
		// These aliases exist in both SQL_MENU and SQL_AUTORIZACION.
		recursoVO.setIdSegRecurso(rst.getLong("recurso_idsegrecurso"));
		recursoVO.setDescripcion(rst.getString("recurso_descripcion"));
		recursoVO.setAccion(rst.getString("recurso_accion"));
		recursoVO.setObservacion(rst.getString("recurso_observacion"));
		recursoVO.setIdSegAplicacion(rst.getInt("recurso_idsegaplicacion"));
		recursoVO.setTpRecurso(rst.getInt("recurso_tprecurso"));
		// getLong returns 0, not null, for a root whose ID_SEG_RECURSO_PADRE is NULL. The numeric
		// getters above map NULL to 0 in the same way.
		recursoVO.setIdSegRecursoPadre(rst.getLong("recurso_idsegrecursop"));
		return recursoVO;
	}
	
	/**
	 * Genera un elemento de la colleccion de tipo informacion aportante planilla DTO
	 * @param rst
	 * @return InformacionAportantePlanillaDTO
	 * @throws SQLException cuando falla el acceso a cualqunter columna del resultSet
	 */
	private InformacionAportantePlanillaDTO generarInformacionAportantePlanillaDTO(ResultSet rst) throws SQLException {
		InformacionAportantePlanillaDTO informacionAportantePlanillaElementDTO = new InformacionAportantePlanillaDTO();

		informacionAportantePlanillaElementDTO.setIdSoiAportante(rst.getLong("id_soi_aportante"));
		// vigente is set to 1 without reading any column, matching the :vigente bind that selected
		// the row.
		informacionAportantePlanillaElementDTO.setVigente(1);
		StringBuilder nombreCompleto = new StringBuilder();

		String nombre = rst.getString("nombre");
		String apellido = rst.getString("apellido");

		// Full name: nombre, then a space and apellido, each part only if it is not blank. 'ANA'
		// and 'RUIZ' give 'ANA RUIZ'; a blank nombre with apellido 'RUIZ' gives ' RUIZ' with a
		// leading space; two blanks give an empty string.
		if (nombre != null && nombre.trim().length() > 0) {
			nombreCompleto.append(nombre);
		}
		if (apellido != null && apellido.trim().length() > 0) {
			nombreCompleto.append(" ");
			nombreCompleto.append(apellido);
		}

		informacionAportantePlanillaElementDTO.setNombre(nombreCompleto.toString());
		informacionAportantePlanillaElementDTO.setIdSoiTpAportante(rst.getInt("id_soi_tp_aportante"));
		informacionAportantePlanillaElementDTO.setCodDepartamentoAportante(rst.getString("codigoDepartamento"));
		informacionAportantePlanillaElementDTO.setCodMunicipioAportante(rst.getString("codigoMunicipio"));
		informacionAportantePlanillaElementDTO.setCodigoTpAportante(rst.getString("codigo_tpaportante"));
		informacionAportantePlanillaElementDTO.setNombreTpAportante(rst.getString("nombre_tpaportante"));
		informacionAportantePlanillaElementDTO.setIdSoiTpEmpresa(rst.getInt("id_soi_tp_empresa"));
		informacionAportantePlanillaElementDTO.setCodigoTpEmpresa(rst.getString("codigo_tpempresa"));
		informacionAportantePlanillaElementDTO.setNombreTpEmpresa(rst.getString("nombre_tpempresa"));
		informacionAportantePlanillaElementDTO.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
		informacionAportantePlanillaElementDTO.setCodigoClaseAportante(rst.getString("codigo_clsaportante"));
		informacionAportantePlanillaElementDTO.setNombreClaseAportante(rst.getString("nombre_clsaportante"));
		informacionAportantePlanillaElementDTO.setNombreFormaPresentacion(rst.getString("nombre_frmpresentacion"));
		informacionAportantePlanillaElementDTO.setCodigoFormaPresentacion(rst.getString("codigo_frmpresentacion"));
		informacionAportantePlanillaElementDTO.setIdSoiFormaPresentacion(rst.getInt("id_soi_forma_presentacion"));

		// getInt would return 0 for a NULL id, so the column is first read as a string to keep a
		// missing ARP as null. The outer join in the query makes this NULL case routine.
		if (rst.getString("id_arp") == null) {
			informacionAportantePlanillaElementDTO.setIdSoiAdministradoraARP(null);
		} else {
			informacionAportantePlanillaElementDTO.setIdSoiAdministradoraARP(rst.getInt("id_arp"));
		}

		informacionAportantePlanillaElementDTO.setNombreARP(rst.getString("nombre_arp"));
		informacionAportantePlanillaElementDTO.setCodAdministradoraARP(rst.getString("cod_arp"));

		// Same NULL test for the outer-joined CCF id.
		if (rst.getString("id_ccf") == null) {
			informacionAportantePlanillaElementDTO.setIdSoiAdministradoraCCF(null);
		} else {
			informacionAportantePlanillaElementDTO.setIdSoiAdministradoraCCF(rst.getInt("id_ccf"));
		}
		// These int columns use getInt directly, so a NULL arrives as 0.
		informacionAportantePlanillaElementDTO.setAporteCajaCompensacion(rst.getInt("aporte_caja_compensacion"));
		informacionAportantePlanillaElementDTO.setPagoElectronicoOtrosCanales(rst.getInt("pago_electronico_oc"));
		informacionAportantePlanillaElementDTO.setNombreCCF(rst.getString("nombre_ccf"));
		informacionAportantePlanillaElementDTO.setCodAdministradoraCCF(rst.getString("cod_ccf"));

		if (rst.getString("id_soi_tp_identificacion") == null) {
			informacionAportantePlanillaElementDTO.setIdSoiTpIdentificacion(null);
		} else {
			informacionAportantePlanillaElementDTO.setIdSoiTpIdentificacion(rst.getInt("id_soi_tp_identificacion"));
		}
		informacionAportantePlanillaElementDTO.setCodSoiTpIdentificacion(rst.getString("codSoiTpIdentificacion"));
		informacionAportantePlanillaElementDTO.setNombreTpIdentificacion(rst.getString("nombreTpIdentificacion"));
		informacionAportantePlanillaElementDTO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
		informacionAportantePlanillaElementDTO.setDigitoVerificacion(rst.getString("digito_verificacion"));
		
		String codigoTpPersonaFinanciera = rst.getString("cod_tp_persona_financiera");
		// The raw person-type codes are stored as the values each type's lookup returns for them.
		informacionAportantePlanillaElementDTO.setTipoPersonaEntidadFinanciera(TipoPersonaEntidadFinancieraType.getTipoPersonaEntidadFinanciera(codigoTpPersonaFinanciera));
		
		String codigoTpPersona = rst.getString("cod_tp_persona");
		informacionAportantePlanillaElementDTO.setTipoPersona(TipoPersonaType.getTipoPersonaTypeByCodigo(codigoTpPersona));

		// getBigDecimal is used only to detect NULL; the limit is then read as an int, so an
		// absent limit stays null instead of becoming 0.
		if (rst.getBigDecimal("minimo_cotizantes") == null) {
			informacionAportantePlanillaElementDTO.setMinimoCotizanteClaseAportante(null);
		} else {
			informacionAportantePlanillaElementDTO.setMinimoCotizanteClaseAportante(rst.getInt("minimo_cotizantes"));
		}

		if (rst.getBigDecimal("maximo_cotizantes") == null) {
			informacionAportantePlanillaElementDTO.setMaximoCotizanteClaseAportante(null);
		} else {
			informacionAportantePlanillaElementDTO.setMaximoCotizanteClaseAportante(rst.getInt("maximo_cotizantes"));
		}
		// With a NULL pension payer type the setter is not called, so the field keeps the value a
		// new InformacionAportantePlanillaDTO starts with.
		if (rst.getBigDecimal("id_soi_tp_pagador_pension") != null) {
			informacionAportantePlanillaElementDTO.setIdSoiTpPagadorPension(rst.getInt("id_soi_tp_pagador_pension"));
		}
		informacionAportantePlanillaElementDTO.setNombreTipoPagadoPension(rst.getString("nombre_pag_pension"));
		
		// Read with getInt, so NULL flags arrive as 0.
		informacionAportantePlanillaElementDTO.setAportanteMigrado(rst.getInt("aportante_migrado"));
		informacionAportantePlanillaElementDTO.setApteMigradoActDatos(rst.getInt("apte_migrado_act_datos"));

		informacionAportantePlanillaElementDTO.setFechaRegistroMercantil(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_registro_mercantil")));
		informacionAportantePlanillaElementDTO.setActualizoInformacion(rst.getInt("actualizo_informacion"));
		informacionAportantePlanillaElementDTO.setFechaActInformacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_act_informacion")));
		return informacionAportantePlanillaElementDTO;
	}
	
	/******************************************************************** INICIO CONSULTAR USUARIOS PE******************************************************************************************/
	
	private static final String SQL_SEL_CONSULTA_USUARIO_X_ESTADO_PE = new StringBuilder()
			.append("Select distinct u.id_seg_usuario id_seg_usuario, ")
			.append(" u.estado estado, ")
			.append(" u.fecha_modificacion fecha_modificacion ")
			.append("from seg_usuario u, soi_aportante_usuario au ")
			.append("where u.id_seg_usuario = au.id_seg_usuario ")
			.append(" and au.vigente = 1 ")
			.append(" and u.vigente = 1 ")
			.append(" and u.fecha_modificacion is not null ")
			.append(" and u.estado = :Estado ").toString();
	
	/**
	 * Lists active users with the given estado who have at least one active aportante link and a
	 * recorded fecha_modificacion. DISTINCT reduces a user linked to several aportantes to one
	 * row. The two private helpers below bind the statement and map each row. No match gives an
	 * empty list, never null.
	 */
	public Collection<UsuarioVO> consultarUsuarioPorEstadoPE(int estado) throws ApplicationException {
		//DEFINO LOS PARÁMETROS DE BÚSQUEDA
		PreparedStatement ps = null;

		ResultSet rst = null;

		//DEFINO EL REGISTRO BUFFER
		Collection<UsuarioVO> usuarioVOFound = new ArrayList<UsuarioVO>();
		
		try {
			Connection conn = this.getConnection();

			// Prepared as a plain PreparedStatement; the named bind happens in
			// bindSelectStatementconsultarUsuarioPorEstado, which casts it to the Oracle type.
			ps = conn.prepareStatement(SQL_SEL_CONSULTA_USUARIO_X_ESTADO_PE);

			bindSelectStatementconsultarUsuarioPorEstado(ps, estado);

			rst = ps.executeQuery();

			while (rst.next()) {
				UsuarioVO usuarioVOElement = new UsuarioVO();

				//CONSTRUYO EL VO DEL SELECT
				buildVOForSelects(rst, usuarioVOElement);
				
				usuarioVOFound.add(usuarioVOElement);
			}

			logger.debug("[OracleUsuarioAutenticadoROE.consultarUsuarioPorEstado(UsuarioVO)][" + SQL_SEL_CONSULTA_USUARIO_X_ESTADO_PE + "]");

		} catch (SQLException se) {
			// The exception is passed to the error log as well, besides being wrapped as a
			// SystemException.
			logger.error("[ERROR][OracleUsuarioAutenticadoROE.consultarUsuarioPorEstado(UsuarioVO)][" + SQL_SEL_CONSULTA_USUARIO_X_ESTADO_PE + "]", se);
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

		return usuarioVOFound;
	}
	
	/**
	 * Enlaza el estado con el Statement
	 * @param ps
	 * @param estado
	 * @throws SQLException
	 */
	private void bindSelectStatementconsultarUsuarioPorEstado(PreparedStatement ps, int estado) throws SQLException {
		// The cast works only for statements from the Oracle driver, the same assumption the other
		// queries make.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		stm.setIntAtName("Estado", estado);
	}
	
	/**
	 * Construye el evo para los Select
	 * @param rst
	 * @param usuarioVO
	 * @throws SQLException
	 */
	private void buildVOForSelects(ResultSet rst, UsuarioVO usuarioVO) throws SQLException {
		
		// getLong and getInt map NULL to 0.
		usuarioVO.setIdSegUsuario(rst.getLong("id_seg_usuario"));
		usuarioVO.setEstado(rst.getInt("estado"));
		// The timestamp is converted only when present, so fechaModificacion stays unset on NULL.
		// The query's fecha_modificacion is not null filter means returned rows normally carry
		// one.
		if(rst.getTimestamp("fecha_modificacion")!=null){
			usuarioVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_modificacion")));
		}
	}
	
	/******************************************************************** FIN CONSULTAR USUARIOS ******************************************************************************************/
}
