/*
 * Reads from an Oracle schema what an account linked to an administradora may do in one
 * application: a nested menu tree, a flat list of authorization resources and the administradora
 * code, plus a lookup of a user's administradora links by user id. buscarUsuarioAdministradora
 * creates the result DTO and passes it through buscarOpcionesMenu, buscarAutorizacion and
 * buscarNombreAdministradora in that order, each filling its own part and returning the same
 * object. The menu path runs SQL_MENU, turns rows into RecursoDTO objects, sorts them by tree
 * level and then hangs each under its parent below a synthetic root. Queries bind named parameters
 * through OraclePreparedStatement, so the connection must yield Oracle statements, and SQL errors
 * are logged and rethrown as SystemException.
 */
package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.model.AdmUsuarioVO;
import com.welvenex.seg.biz.model.RecursoVO;
import com.welvenex.seg.biz.transfer.RecursoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoAdministradoraDTO;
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
 * Read-only: every statement here is a SELECT, and results are mapped into DTOs or VOs handed back
 * to the caller.
 */
public class OracleConsultaUsuarioAdministradoraROE extends CommonROE {
	
	public OracleConsultaUsuarioAdministradoraROE(Connection conn) {
		super(conn);
	}
	
	private static final Logger logger = Logger
			.getLogger(OracleUsuariosXCuentaROE.class.getName());
	
	/**
	 * The inner query takes distinct menu resources (tp_recurso = 1) of the application that the
	 * account's roles reach through permission, role-permission and permission-resource rows all
	 * with vigente = 1, one row per resource and role. The outer CONNECT BY walks from resources
	 * with no parent down to their children, and LEVEL is 1 for those roots, 2 for their children,
	 * and so on. A resource whose parent is not in the inner set is never reached, so it is not
	 * returned. The final ORDER BY sorts the whole result by descripcion, so rows do not arrive in
	 * tree order.
	 */
	private static final String SQL_MENU =   
			new StringBuilder()
			.append("SELECT menu.id_seg_recurso idSegRecurso, ")
			.append("menu.descripcion descripcion, ")
			.append("menu.accion accion, ")
			.append("menu.observacion observacion, ")
			.append("menu.id_seg_aplicacion idSegAplicacion, ")
			.append("menu.tp_recurso tpRecurso, ")
			.append("menu.id_seg_rol idSegRol, ")
			.append("menu.id_seg_recurso_padre idSegRecursoPadre, ")
			.append("menu.id_seg_rol, ")
			.append("level ")
			.append("FROM ")
			.append("( SELECT DISTINCT recurso.id_seg_recurso, ")
			.append("recurso.descripcion, ")
			.append("recurso.accion, ")
			.append("recurso.observacion, ")
			.append("recurso.id_seg_aplicacion, ")
			.append("recurso.tp_recurso, ")
			.append("recurso.id_seg_recurso_padre, ")
			.append("rol.id_seg_rol ")
			.append("FROM seg_usuario usuario, ")
			.append("seg_rol rol, ")
			.append("seg_permiso_rol permisoRol, ")
			.append("seg_permiso permiso, ")
			.append("seg_permiso_recurso permisoRecurso, ")
			.append("seg_recurso recurso, ")
			.append("soi_adm_usuario admraUsuario, ")
			.append("soi_administradora administradora ")
			.append("WHERE usuario.cuenta                            = :PCuenta ")
			.append("AND admraUsuario.id_seg_usuario                 = usuario.id_seg_usuario ")
			.append("AND rol.id_seg_rol                              = admraUsuario.id_seg_rol ")
			.append("AND administradora.id_soi_administradora        = admraUsuario.id_soi_administradora ")
			.append("AND permisorol.id_seg_rol                       = rol.id_seg_rol ")
			.append("AND permiso.id_seg_permiso                      = permisorol.id_seg_permiso ")
			.append("AND permiso.id_seg_permiso                      = permiso.id_seg_permiso ")
			.append("AND permiso.id_seg_permiso                      = permisorecurso.id_seg_permiso ")
			.append("AND recurso.id_seg_recurso                      = permisorecurso.id_seg_recurso ")
			.append("AND recurso.id_seg_aplicacion                   = :PidAplicacion ")
			.append("AND recurso.tp_recurso                          = 1 ")		
			.append("AND permiso.vigente                             = 1 ")
			.append("AND permisorol.vigente                          = 1 ")
			.append("AND permisoRecurso.vigente                      = 1 ")
			.append(") menu ")
			.append("START WITH menu.id_seg_recurso_padre IS NULL ")
			.append("CONNECT BY prior menu.id_seg_recurso  = menu.id_seg_recurso_padre ")
			.append("ORDER BY menu.descripcion DESC ")
			.toString();
	
	
	/**
	 * Returns the authorization resources (tp_recurso <> 1) that the account's role reaches in the
	 * application through permissions in force, as SQL_MENU does. These come back as a flat list
	 * with no level.
	 */
	private static final String SQL_AUTORIZACION =  
			new StringBuilder()
			.append("SELECT recurso.id_seg_recurso idSegRecurso, ")
			.append("recurso.descripcion descripcion, ")
			.append("recurso.accion accion, ")
			.append("recurso.observacion observacion, ")
			.append("recurso.id_seg_aplicacion idSegAplicacion, ")
			.append("recurso.tp_recurso tpRecurso, ")						
			.append("recurso.id_seg_recurso_padre idSegRecursoPadre ")			
			.append("FROM seg_usuario usuario, ")
			.append("soi_adm_usuario admraUsuario, ")
			.append("soi_administradora administradora, ")
			.append("seg_rol rol, ")
			.append("seg_permiso_rol permisoRol, ")
			.append("seg_permiso permiso, ")
			.append("seg_permiso_recurso permisoRecurso, ")
			.append("seg_recurso recurso ")
			.append("WHERE usuario.cuenta                            = :PCuenta ")
			.append("AND admraUsuario.id_seg_usuario                 = usuario.id_seg_usuario ")
			.append("AND administradora.id_soi_administradora        = admraUsuario.id_soi_administradora ")
			.append("AND rol.id_seg_rol                              = admraUsuario.id_seg_rol ")
			.append("AND permisoRol.id_seg_rol                       = rol.id_seg_rol ")
			.append("AND permiso.id_seg_permiso                      = permisoRol.id_seg_permiso ")
			.append("AND permiso.id_seg_permiso                      = permiso.id_seg_permiso ")
			.append("AND permiso.id_seg_permiso                      = permisorecurso.id_seg_permiso ")
			.append("AND recurso.id_seg_recurso                      = permisorecurso.id_seg_recurso ")
			.append("AND recurso.id_seg_aplicacion                   = :PidAplicacion ")
			.append("AND permiso.vigente                             = 1 ")
			.append("AND permisorol.vigente                          = 1 ")
			.append("AND permisoRecurso.vigente                      = 1 ")
			.append("AND recurso.tp_recurso                         <> 1 ")			
			.toString();
	
	
	/**
	 * Returns the code of each administradora linked to the account; there is no ORDER BY, so when
	 * several links exist the order of the rows is not fixed.
	 */
	private static final String SQL_ADMINISTRADORA = new StringBuilder()
			.append("SELECT administradora.cod_administradora codigo ")
			.append("FROM soi_adm_usuario admraUsuario, ")
			.append("soi_administradora administradora, ")
			.append("seg_usuario usuario ")
			.append("WHERE usuario.id_seg_usuario               =admraUsuario.id_seg_usuario ")
			.append("AND admraUsuario.id_soi_administradora     =administradora.id_soi_administradora ")
			.append("AND usuario.cuenta                         =:PCuenta ")
			.toString();
	
	
	/**
	 * Runs three queries on a fresh DTO: menu tree, then authorization resources, then
	 * administradora code. No step reads another step's result. An SQLException in any step ends
	 * the chain with a SystemException, and since the DTO is local the caller never receives a
	 * partly filled one.
	 */
	public UsuarioAutenticadoAdministradoraDTO buscarUsuarioAdministradora(
	        Integer idAplicacion, 
	        String cuenta) 
	        throws ApplicationException
	{
        
		UsuarioAutenticadoAdministradoraDTO usuarioAutenticadoAdministradoraDTO = new UsuarioAutenticadoAdministradoraDTO();
		
		usuarioAutenticadoAdministradoraDTO = this.buscarOpcionesMenu(usuarioAutenticadoAdministradoraDTO, idAplicacion, cuenta);
		
		usuarioAutenticadoAdministradoraDTO = this.buscarAutorizacion(usuarioAutenticadoAdministradoraDTO, idAplicacion, cuenta);
		
		usuarioAutenticadoAdministradoraDTO = this.buscarNombreAdministradora(usuarioAutenticadoAdministradoraDTO, cuenta);
		
        return usuarioAutenticadoAdministradoraDTO;
    }
	
    /**
     * Sets the DTO's codigo from the first SQL_ADMINISTRADORA row and returns the same object; if
     * the account has no administradora link, codigo keeps whatever value it already had.
     */
    public UsuarioAutenticadoAdministradoraDTO buscarNombreAdministradora(
    		UsuarioAutenticadoAdministradoraDTO usuarioAutenticadoAdministradoraDTO, 
    		String cuenta)
    		throws ApplicationException
    {
    	OraclePreparedStatement ps = null;
    	ResultSet rst = null;
    	Connection conn = null;

    	try
    	{
    		conn = this.getConnection();
    		ps = (OraclePreparedStatement) conn.prepareStatement(SQL_ADMINISTRADORA);
    		// Binds by name to :PCuenta; the Oracle extension takes the name without the colon,
    		// and a connection whose statements are not OraclePreparedStatement fails at the cast
    		// above.
    		ps.setStringAtName("PCuenta", cuenta);

    		rst = ps.executeQuery();

			// An if, not a while: only one code is kept even when the account is linked to several
			// administradoras.
			if (rst.next())
			{				
				usuarioAutenticadoAdministradoraDTO.setCodigo(rst.getString("codigo"));
			}				
			
    		logger.debug("[OracleConsultaUsuarioAdministradoraROE.buscarLogoBanco()]"
    				+ "[" + SQL_ADMINISTRADORA + "]" 
    				+ "[Cuenta]" + cuenta + "]"
    				);
    		
    		return usuarioAutenticadoAdministradoraDTO;
    		
    	} 
    	catch (SQLException se)
    	{
    		logger.error("[ERROR][OracleConsultaUsuarioAdministradoraROE.buscarNombreMostrar()]" 
    				+ "[" + SQL_MENU + "]"
    				+ "[Cuenta]" + cuenta + "] "
    				, se);
    		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    	}
    	finally 
    	{
    		if (rst != null) 
    		{
    			try 
    			{
    				rst.close();
    			} 
    			catch (SQLException se) 
    			{
    				logger.warn(se);
    			}
    		}
    		if (ps != null) 
    		{
    			try 
    			{
    				ps.close();
    			} 
    			catch (SQLException se) 
    			{
    				logger.warn(se);
    			}
    		}
    	}    	
    }	
	
	
	/**
	 * Builds the menu tree. Every SQL_MENU row becomes a RecursoDTO with its level, and the list
	 * is reordered by level so that parents come before children. Each entry is then attached
	 * either to a synthetic root (no parent) or below its parent already in the tree, and the root
	 * is stored in the DTO.
	 */
	public UsuarioAutenticadoAdministradoraDTO buscarOpcionesMenu(
			UsuarioAutenticadoAdministradoraDTO usuarioAutenticadoAdministradoraDTO,
	        Integer idAplicacion, 
	        String cuenta)
	        throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		
		Collection<RecursoDTO> listadoRecursosTemp = new ArrayList<RecursoDTO>();

		RecursoDTO recursoDTORoot = null;
		
		try 
		{
			conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_MENU);
			ps.setStringAtName("PCuenta", cuenta);
			// setIntAtName takes an int, so a null idAplicacion throws NullPointerException here;
			// that is not an SQLException, so it is not logged by the catch below.
			ps.setIntAtName("PidAplicacion", idAplicacion);

			rst = ps.executeQuery();
			recursoDTORoot = new RecursoDTO();
			// The root has no row of its own, and it is marked as having children even when the
			// query returns nothing.
			recursoDTORoot.setTieneHijos(true);
			
			while (rst.next()) 
			{
				// One RecursoDTO per row; a resource reachable through two roles comes back twice,
				// because the inner DISTINCT includes the role id.
				listadoRecursosTemp.add(this.generarRecursoDTO(rst));
			}

			// Sorting first matters because ubicarRecursoHijo searches only what is already in the
			// tree. Example: descending order yields child 'Zona' (level 2) before its parent
			// 'Archivo' (level 1). After sorting, 'Archivo' is attached first and 'Zona' then
			// finds it.
			listadoRecursosTemp = this.ordenarElementosMenu(listadoRecursosTemp);
			
			for (RecursoDTO recursoDTO : listadoRecursosTemp) 
			{
				// generarRecursoVO turns a NULL parent into 0 through getLong, so top-level rows
				// are recognised by 0 here; the null test runs first so the comparison with 0
				// never unboxes a null.
				if (recursoDTO.getRecursoVO().getIdSegRecursoPadre() == null || recursoDTO.getRecursoVO().getIdSegRecursoPadre() == 0) 
				{
					recursoDTORoot.adicionarRecursoHijo(recursoDTO);
				}
				else 
				{
					// The parent search starts at the root's children, which are the top-level
					// entries.
					this.ubicarRecursoHijo(recursoDTORoot.getRecursoVOCollection(), recursoDTO);
				}
			}

			logger.debug("[OracleConsultaUsuarioAdministradoraROE.buscarOpcionesMenu()]" 
					+ "[" + SQL_MENU + "]" 
					+ "[Cuenta]" + cuenta + "] "
					+ "[idAplicacion]" + idAplicacion);
			
			usuarioAutenticadoAdministradoraDTO.setRecursoDTO(recursoDTORoot);
			
			return usuarioAutenticadoAdministradoraDTO;

		} 
		catch (SQLException se) 
		{			
			logger.error("[ERROR][OracleConsultaUsuarioAdministradoraROE.buscarOpcionesMenu()]" 
    				+ "[" + SQL_MENU + "]"
					+ "[Cuenta]" + cuenta + "] "
    				+ "[idAplicacion]" + idAplicacion, se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			
		} 
		finally 
		{
			// Same cleanup as in buscarNombreAdministradora: result set, then statement; the
			// connection stays open.
			if (rst != null)
			{
				try 
				{
					rst.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}

			if (ps != null) 
			{
				try 
				{
					ps.close();
				} 
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Returns one row per SOI_ADM_USUARIO link of the given user, joined to its role, user,
	 * administradora and municipality. Inner joins drop links whose role, municipality or
	 * administradora is missing or null. Aliases carry suffixes 1 to 4 to keep same-named columns
	 * of the different tables apart.
	 */
	private static final String SQL_SEL_CONSULTARPORIDUSUARIO =
		new StringBuilder()
		.append("SELECT SOI_ADM_USUARIO.IP_MODIFICACION ipModificacion, ")
		.append("SOI_ADM_USUARIO.FECHA_MODIFICACION fechaModificacion, ")
		.append("SOI_ADM_USUARIO.USUARIO_MODIFICACION usuarioModificacion, ")
		.append("SOI_ADM_USUARIO.IP_CREACION ipCreacion, ")
		.append("SOI_ADM_USUARIO.FECHA_CREACION fechaCreacion, ")
		.append("SOI_ADM_USUARIO.USUARIO_CREACION usuarioCreacion, ")
		.append("SOI_ADM_USUARIO.FECHA_ESTADO fechaEstado, ")
		.append("SOI_ADM_USUARIO.ESTADO_ADMINISTRADORA_USUARIO estadoAdministradoraUsuario, ")
		.append("SOI_ADM_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, ")
		.append("SOI_ADM_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, ")
		.append("SOI_ADM_USUARIO.CORREO correo, ")
		.append("SOI_ADM_USUARIO.CELULAR celular, ")
		.append("SOI_ADM_USUARIO.EXTENSION extension, ")
		.append("SOI_ADM_USUARIO.TELEFONO telefono, ")
		.append("SOI_ADM_USUARIO.ID_SOI_MUNICIPIO idSoiMunicipio, ")
		.append("SOI_ADM_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, ")
		.append("SOI_ADM_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, ")
		.append("SOI_ADM_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, ")
		.append("SOI_ADM_USUARIO.VIGENTE vigente, ")
		.append("SOI_ADM_USUARIO.ID_SEG_ROL idSegRol, ")
		.append("SOI_ADM_USUARIO.ID_SEG_USUARIO idSegUsuario, ")
		.append("SOI_ADM_USUARIO.ID_SOI_ADMINISTRADORA idSoiAdministradora, ")
		.append("SOI_ADM_USUARIO.ID_SOI_ADM_USUARIO idSoiAdministradoraUsuario, ")
		.append("SEG_ROL.IP_MODIFICACION ipModificacion1, ")
		.append("SEG_ROL.FECHA_MODIFICACION fechaModificacion1, ")
		.append("SEG_ROL.USUARIO_MODIFICACION usuarioModificacion1, ")
		.append("SEG_ROL.IP_CREACION ipCreacion1, ")
		.append("SEG_ROL.FECHA_CREACION fechaCreacion1, ")
		.append("SEG_ROL.USUARIO_CREACION usuarioCreacion1, ")
		.append("SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia1, ")
		.append("SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia1, ")
		.append("SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, ")
		.append("SEG_ROL.VIGENTE vigente1, ")
		.append("SEG_ROL.ID_SEG_APLICACION idSegAplicacion, ")
		.append("SEG_ROL.OBSERVACIONES observaciones, ")
		.append("SEG_ROL.DESCRIPCION descripcion, ")
		.append("SEG_ROL.ID_SEG_ROL idSegRol1, ")
		.append("SEG_USUARIO.IP_MODIFICACION ipModificacion2, ")
		.append("SEG_USUARIO.FECHA_MODIFICACION fechaModificacion2, ")
		.append("SEG_USUARIO.USUARIO_MODIFICACION usuarioModificacion2, ")
		.append("SEG_USUARIO.IP_CREACION ipCreacion2, ")
		.append("SEG_USUARIO.FECHA_CREACION fechaCreacion2, ")
		.append("SEG_USUARIO.USUARIO_CREACION usuarioCreacion2, ")
		.append("SEG_USUARIO.CAMBIO_CONTRASENA cambioContrasena, ")
		.append("SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, ")
		.append("SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, ")
		.append("SEG_USUARIO.VIGENTE vigente2, ")
		.append("SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, ")
		.append("SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, ")
		.append("SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, ")
		.append("SEG_USUARIO.SAL sal, ")
		.append("SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, ")
		.append("SEG_USUARIO.CONTRASENA contrasena, ")
		.append("SEG_USUARIO.CUENTA cuenta, ")
		.append("SEG_USUARIO.ESTADO estado, ")
		.append("SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, ")
		.append("SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, ")
		.append("SEG_USUARIO.EMAIL email, ")
		.append("SEG_USUARIO.APELLIDO2 apellido2, ")
		.append("SEG_USUARIO.APELLIDO1 apellido1, ")
		.append("SEG_USUARIO.NOMBRE2 nombre2, ")
		.append("SEG_USUARIO.NOMBRE1 nombre1, ")
		.append("SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, ")
		.append("SOI_ADMINISTRADORA.IP_MODIFICACION ipModificacion3, ")
		.append("SOI_ADMINISTRADORA.FECHA_MODIFICACION fechaModificacion3, ")
		.append("SOI_ADMINISTRADORA.USUARIO_MODIFICACION usuarioModificacion3, ")
		.append("SOI_ADMINISTRADORA.IP_CREACION ipCreacion3, ")
		.append("SOI_ADMINISTRADORA.FECHA_CREACION fechaCreacion3, ")
		.append("SOI_ADMINISTRADORA.USUARIO_CREACION usuarioCreacion3, ")
		.append("SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA idSoiAdministradora3, ")
		.append("SOI_ADMINISTRADORA.COD_ADMINISTRADORA codigoAdministradora3, ")
		.append("SOI_ADMINISTRADORA.NOMBRE nombre3, ")
		.append("SOI_ADMINISTRADORA.NOMBRE_MOSTRAR nombreMostrar3, ")
		.append("SOI_ADMINISTRADORA.ID_TP_IDENTIFICACION tipoIdentificacion3, ")
		.append("SOI_ADMINISTRADORA.NUMERO_IDENTIFICACION numeroIdentificacion3, ")
		.append("SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA idSoiSubistema3, ")
		.append("SOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, ")
		.append("SOI_ADMINISTRADORA.VIGENTE vigente3, ")
		.append("SOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA causaFinVigencia3, ")
		.append("SOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA fechaFinVigencia3, ")
		.append("SOI_ADMINISTRADORA.NATURALEZA naturaleza3, ")
		.append("SOI_ADMINISTRADORA.MULTIPLE_ARP multipleArp3, ")
		.append("SOI_ADMINISTRADORA.FSP fsp3, ")
		.append("SOI_ADMINISTRADORA.FUSIONADA fusionada3, ")
		.append("SOI_ADMINISTRADORA.FECHA_FUSION fechaFusion3, ")
		.append("SOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora3, ")
		.append("SOI_ADMINISTRADORA.CORREO_CONTACTO correo3, ")
		.append("SOI_ADMINISTRADORA.PERIODO_INICIO periodoInicio3, ")
		.append("SOI_ADMINISTRADORA.PERIODO_FIN periodoFin3, ")
		.append("SOI_ADMINISTRADORA.NOMBRE_SOPORTE nombreSoporte3, ")
		.append("SOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema3, ")
		.append("SOI_MUNICIPIO.IP_MODIFICACION ipModificacion4, ")
		.append("SOI_MUNICIPIO.FECHA_MODIFICACION fechaModificacion4, ")
		.append("SOI_MUNICIPIO.USUARIO_MODIFICACION usuarioModificacion4, ")
		.append("SOI_MUNICIPIO.IP_CREACION ipCreacion4, ")
		.append("SOI_MUNICIPIO.FECHA_CREACION fechaCreacion4, ")
		.append("SOI_MUNICIPIO.USUARIO_CREACION usuarioCreacion4, ")
		.append("SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia4, ")
		.append("SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia4, ")
		.append("SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, ")
		.append("SOI_MUNICIPIO.VIGENTE vigente4, ")
		.append("SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, ")
		.append("SOI_MUNICIPIO.NOMBRE nombre3, ")
		.append("SOI_MUNICIPIO.CODIGO codigo, ")
		.append("SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, ")
		.append("SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1 ")
		.append("FROM SEG_ROL, ")
		.append("SEG_USUARIO, ")
		.append("SOI_MUNICIPIO, ")
		.append("SOI_ADM_USUARIO, ")
		.append("SOI_ADMINISTRADORA ")
		.append("WHERE SOI_ADM_USUARIO.ID_SOI_MUNICIPIO    = SOI_MUNICIPIO.ID_SOI_MUNICIPIO ")
		.append("AND SOI_ADM_USUARIO.ID_SEG_ROL            = SEG_ROL.ID_SEG_ROL ")
		.append("AND SOI_ADM_USUARIO.ID_SEG_USUARIO        = SEG_USUARIO.ID_SEG_USUARIO ")
		.append("AND SOI_ADM_USUARIO.ID_SOI_ADMINISTRADORA = SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA ")
		.append("AND SOI_ADM_USUARIO.ID_SEG_USUARIO        = :idSegUsuario ") 										
		.toString();


	/**
	 * Returns one AdmUsuarioVO per link row for the argument's idSegUsuario, or an empty
	 * collection when there are none; the argument supplies only that id to the query.
	 */
	public Collection<AdmUsuarioVO> findconsultarPorIdUsuario(
			AdmUsuarioVO admUsuarioVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdmUsuarioVO> admUsuarioVOFound = new ArrayList<AdmUsuarioVO>();

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARPORIDUSUARIO);
			bindSelectStatementconsultarPorIdUsuario(ps, admUsuarioVO);
			rst = ps.executeQuery();

			while (rst.next()) {
				AdmUsuarioVO admUsuarioVOElement = new AdmUsuarioVO();
				buildVOForSelects(rst, admUsuarioVOElement);
				admUsuarioVOFound.add(admUsuarioVOElement);
			}

			logger.debug("[OracleAdministradoraUsuarioDAO.findconsultarPorIdUsuario(AdmUsuarioVO)]"
					+ "[" + SQL_SEL_CONSULTARPORIDUSUARIO + "]" + "["
					+ admUsuarioVO + "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraUsuarioDAO.findconsultarPorIdUsuario(AdmUsuarioVO)]"
					+ "[" + SQL_SEL_CONSULTARPORIDUSUARIO + "]"
					+ "[" + admUsuarioVO + "]", se);

			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
			// Cleanup mirrors the other queries: result set, then statement, with close failures
			// only logged.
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

		return admUsuarioVOFound;
	}	

	/**
	 * Casts to the Oracle statement to bind :idSegUsuario by name; a statement from another driver
	 * fails with ClassCastException.
	 */
	private void bindSelectStatementconsultarPorIdUsuario(PreparedStatement ps,
			AdmUsuarioVO admUsuarioVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		stm.setLongAtName("idSegUsuario", admUsuarioVO.getIdSegUsuario());	
		
  }
	
	/**
	 * Copies the SOI_ADM_USUARIO columns into the VO by alias. Strings and timestamps are set only
	 * when not NULL, so those fields otherwise keep the VO's defaults. Numeric columns are always
	 * set, because getInt and getLong return 0 for SQL NULL. Each guarded getter is read twice,
	 * once for the test and once for the value.
	 */
	private void buildVOForSelects(ResultSet rst, AdmUsuarioVO admUsuarioVO) throws SQLException {
    
      if (rst.getString("ipModificacion") != null)
    	  admUsuarioVO.setIpModificacion(rst.getString("ipModificacion"));
      
      if (rst.getTimestamp("fechaModificacion") != null)
    	  admUsuarioVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
      
      if (rst.getString("usuarioModificacion") != null)
    	  admUsuarioVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
      
      if (rst.getString("ipCreacion") != null)
    	  admUsuarioVO.setIpCreacion(rst.getString("ipCreacion"));
      
      if (rst.getTimestamp("fechaCreacion") != null)
    	  admUsuarioVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
      
      if (rst.getString("usuarioCreacion") != null)
    	  admUsuarioVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
      
      if (rst.getTimestamp("fechaEstado") != null)
    	  admUsuarioVO.setFechaEstado(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaEstado")));
      
      // A NULL state arrives as 0 and cannot be told apart from a stored 0; the same holds for the
      // other numeric columns below.
      admUsuarioVO.setEstadoAdministradoraUsuario(rst.getInt("estadoAdministradoraUsuario"));
      
      if (rst.getTimestamp("fcaUltimoIngreso") != null)
    	  admUsuarioVO.setFcaUltimoIngreso(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaUltimoIngreso")));
      
      admUsuarioVO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
      
      if (rst.getString("correo") != null)
    	  admUsuarioVO.setCorreo(rst.getString("correo"));
      
      if (rst.getString("celular") != null)
    	  admUsuarioVO.setCelular(rst.getString("celular"));
      
      if (rst.getString("extension") != null)
    	  admUsuarioVO.setExtension(rst.getString("extension"));
      
      if (rst.getString("telefono") != null)
    	  admUsuarioVO.setTelefono(rst.getString("telefono"));
      
      admUsuarioVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
      
      if (rst.getString("causaFinVigencia") != null)
    	  admUsuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
      
      if (rst.getTimestamp("fechaFinVigencia") != null)
    	  admUsuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
      
      if (rst.getTimestamp("fechaInicioVigencia") != null)
    	  admUsuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
      
      admUsuarioVO.setVigente(rst.getInt("vigente"));
      admUsuarioVO.setIdSegRol(rst.getLong("idSegRol"));
      admUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
      admUsuarioVO.setIdSoiAdministradora(rst.getLong("idSoiAdministradora"));
      admUsuarioVO.setIdSoiAdmUsuario(rst.getLong("idSoiAdministradoraUsuario"));

  }	
	
	/**
	 * Insertion sort by nivel: each entry goes before the first entry of equal or higher level, or
	 * at the end if there is none. The result rises by level, and within a level the input order
	 * is reversed. Example: C(1), B(1), X(2), A(1) gives [C], then [B,C], then [B,C,X], then
	 * [A,B,C,X]. So the descending descripcion order from SQL_MENU becomes ascending within each
	 * level. The cost grows with the square of the row count.
	 */
	private Collection<RecursoDTO> ordenarElementosMenu(Collection<RecursoDTO> listadoRecursos) 
	{
		ArrayList<RecursoDTO> listadoOrdenado = new ArrayList<RecursoDTO>();
		RecursoDTO recursoComparacion = null;
		boolean encontroNivel = false;

		for (RecursoDTO recursoActual : listadoRecursos) 
		{
			//Si aun no se han ingresado recursos
			if(listadoOrdenado == null || listadoOrdenado.isEmpty())
			{
				listadoOrdenado.add(recursoActual);
				continue;
			}				
			
			encontroNivel = false;
			for (int i = 0; i < listadoOrdenado.size(); i++) 
			{
				recursoComparacion = listadoOrdenado.get(i);
				// Using <= rather than < is what reverses entries of equal level; with < they
				// would keep their input order.
				if (recursoActual.getNivel() <= recursoComparacion.getNivel()) 
				{
					listadoOrdenado.add(i, recursoActual);
					encontroNivel = true;
					break;
				}
			}
			if (!encontroNivel) 
			{
				listadoOrdenado.add(recursoActual);
			}
		}

		return listadoOrdenado;
	}

	// Busca el padre del recurso en el nivel actual y, si no lo encuentra, en los niveles inferiores
	private void ubicarRecursoHijo(Collection<RecursoDTO> listadoRecursos,
			RecursoDTO recurso) {
		// Looks for the parent first among the entries of this level. The first one whose
		// idSegRecurso equals the entry's parent id receives it and is marked as having children.
		boolean encontroPadre = false;

		for (RecursoDTO recursoPadre : listadoRecursos) {
			if (recurso.getRecursoVO().getIdSegRecursoPadre() != null
					&& recurso
							.getRecursoVO()
							.getIdSegRecursoPadre()
							.equals(recursoPadre.getRecursoVO()
									.getIdSegRecurso())) {
				recursoPadre.adicionarRecursoHijo(recurso);
				recursoPadre.setTieneHijos(true);
				encontroPadre = true;
				break;
			}
		}

		// Otherwise it searches every candidate's children depth-first, stopping at empty
		// collections. The loop does not stop once one subtree has taken the entry, and an entry
		// whose parent is nowhere in the tree is not attached at all.
		if (!encontroPadre) {
			for (RecursoDTO recursoPadre : listadoRecursos) {
				this.ubicarRecursoHijo(recursoPadre.getRecursoVOCollection(),
						recurso);
			}
		}
	}


	/**
	 * Adds one RecursoVO per SQL_AUTORIZACION row to the DTO's existing recursosAutorizacion
	 * collection and returns the same DTO. That collection must already exist and accept
	 * additions, and rows are appended to whatever it already holds.
	 */
	public UsuarioAutenticadoAdministradoraDTO buscarAutorizacion(
			UsuarioAutenticadoAdministradoraDTO usuarioAutenticadoEntidadFinDTO,
	        Integer idAplicacion, 
	        String cuenta)
	        throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;

		RecursoVO recursoVO = null;

		try 
		{
			conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_AUTORIZACION);
			ps.setStringAtName("PCuenta", cuenta);
			ps.setIntAtName("PidAplicacion", idAplicacion);

			rst = ps.executeQuery();

			Collection<RecursoVO> recursosAutorizacion = usuarioAutenticadoEntidadFinDTO.getRecursosAutorizacion();

			while (rst.next()) 
			{
				recursoVO = this.generarRecursoVO(rst);
				recursosAutorizacion.add(recursoVO);
			}

			logger.debug("[OracleConsultaUsuarioAdministradoraROE.buscarAutorizacion()]"
					+ "[" + SQL_AUTORIZACION + "]" 
					+ "[Cuenta]" + cuenta + "] "
					+ "[idAplicacion]" + idAplicacion
					);
			
			return usuarioAutenticadoEntidadFinDTO;

		} 
		catch (SQLException se) 
		{
			logger.error("[ERROR][OracleConsultaUsuarioAdministradoraROE.buscarAutorizacion()]" 
					+ "[" + SQL_AUTORIZACION + "]"
					+ "[Cuenta]" + cuenta + "] "
					+ "[idAplicacion]" + idAplicacion, se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} 
		finally 
		{
			// Same cleanup as the other query methods: result set, then statement, with the
			// connection left open.
			if (rst != null) 
			{
				try 
				{
					rst.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}

			if (ps != null) 
			{
				try 
				{
					ps.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}
		}
	}	
	
	/**
	 * Only for SQL_MENU result sets: it adds the LEVEL pseudo-column and the role id to the shared
	 * RecursoVO mapping. The label id_seg_rol matches the unaliased menu.id_seg_rol column, since
	 * the aliased copy is labelled idSegRol.
	 */
	private RecursoDTO generarRecursoDTO(ResultSet rst) throws SQLException 
	{
		RecursoDTO recursoDTO = new RecursoDTO();

		RecursoVO recursoVO = this.generarRecursoVO(rst);
		recursoDTO.setRecursoVO(recursoVO);
		recursoDTO.setNivel(rst.getInt("level"));
		recursoDTO.setIdSegRol(rst.getLong("id_seg_rol"));

		return recursoDTO;
	}

	/**
	 * Maps the seven aliases that both SQL_MENU and SQL_AUTORIZACION select, so it serves both
	 * queries. A NULL parent becomes 0 through getLong, which is what buscarOpcionesMenu tests for
	 * top-level entries; a NULL idSegAplicacion or tpRecurso likewise becomes 0.
	 */
	private RecursoVO generarRecursoVO(ResultSet rst) throws SQLException 
	{
		RecursoVO recursoVO = new RecursoVO();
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
