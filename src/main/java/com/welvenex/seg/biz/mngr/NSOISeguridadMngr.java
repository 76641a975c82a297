package com.welvenex.seg.biz.mngr;

import com.welvenex.cfg.biz.dao.OracleUsuWebServiceDAO;
import com.welvenex.cfg.biz.model.UsuWebServiceVO;
import com.welvenex.seg.biz.NSOISeguridadSvc;
import com.welvenex.seg.biz.configuration.SeguridadConfiguration;
import com.welvenex.seg.biz.constants.SeguridadConstantes;
import com.welvenex.seg.biz.dao.OraclePermisoRolDAO;
import com.welvenex.seg.biz.dao.OraclePermisoUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleRolDAO;
import com.welvenex.seg.biz.dao.OracleRolParametroDAO;
import com.welvenex.seg.biz.dao.OracleTokenSopApteDAO;
import com.welvenex.seg.biz.delegate.NSOIConsultaSeguridadDG;
import com.welvenex.seg.biz.listener.ValidacionEstadoListener;
import com.welvenex.seg.biz.listener.ValidacionEstadoWork;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.PermisoRolVO;
import com.welvenex.seg.biz.model.PermisoUsuarioVO;
import com.welvenex.seg.biz.model.RolParametroVO;
import com.welvenex.seg.biz.model.RolVO;
import com.welvenex.seg.biz.model.TokenSopApteVO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.roe.OracleConsultaRolROE;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAportanteROE;
import com.welvenex.seg.biz.roe.OracleOperadoresPorCodigoROE;
import com.welvenex.seg.biz.roe.OracleUsuarioAutenticadoROE;
import com.welvenex.seg.biz.transfer.ConsultaParametroRolDTO;
import com.welvenex.seg.biz.transfer.ConsultaPermisoDTO;
import com.welvenex.seg.biz.transfer.ConsultaRolDTO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.welvenex.seg.biz.transfer.EntidadPCUsuarioTO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.TknActivacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoEntidadFinDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoInternoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoSoporteAptDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import commonj.timers.TimerManager;
import commonj.work.WorkException;
import commonj.work.WorkManager;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

/**
 * NSOISeguridadMngr contiene los metodos que hacen referencia a los servicios de
 * seguridad
 *
 */
public class NSOISeguridadMngr extends CommonMngr implements NSOISeguridadSvc {
    
    private static final Logger logger = Logger.getLogger(NSOISeguridadMngr.class.getName());
    
   /**
    * Constructor de la clase
    * @param conn Conexion establecida con la base de datos
    */
    public NSOISeguridadMngr(Connection conn) {
        // All helpers and DAOs created by this manager share this connection, so their work runs
        // within the caller's transaction.
        super(conn);
    }


    /**
     * Crea un <code>Usuario</code> en el sistema, tomando sus datos del
     * <code>UsuarioDTO</code> recibido con los datos del Usuario.
     *
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#crearUsuario(com.welvenex.seg.biz.transfer.UsuarioDTO)
     * @param usuarioDTO
     * @return retorna el UsuarioDTO que se insertó con el identificador del usuario.
     * @throws ApplicationException
     */
    @Override
    public UsuarioDTO crearUsuario(UsuarioDTO usuarioDTO) throws ApplicationException
    {
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        return gestionUsuarioMngr.crearUsuario(usuarioDTO, getConnection());
    }


    /**
     * Activa un <code>Usuario</code> en el sistema a partir del token de
     * activacion recibido.
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#activarUsuario(com.welvenex.seg.biz.transfer.TknActivacionDTO)
     * @param tknActivacionDTO
     * @return usuarioVO
     * @throws ApplicationException
     */
    @Override
    public UsuarioVO activarUsuario(TknActivacionDTO tknActivacionDTO)
            throws ApplicationException {
        TokenActivacionHelper gestionTokenActivacionMngr = new TokenActivacionHelper();
        return gestionTokenActivacionMngr.activarUsuario(tknActivacionDTO,getConnection());
    }


    /**
     * Autentica un usuario contra la base de datos, retornando un
     * <code>UsuarioAutenticadoDTO</code> con los datos de autenticación del
     * usuario.
     *
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#autenticarUsuario(com.welvenex.seg.biz.transfer.LoginDTO)
     * @param loginDTO
     * @return  retorna el UsuarioAutenticadoDTO con el resultado de la
     *          ejecucion del metodo
     * @throws ApplicationException
     */
    @Override
    public UsuarioAutenticadoDTO autenticarUsuario(LoginDTO loginDTO)
            throws ApplicationException {
        AutenticacionHelper autenticacionMngr = new AutenticacionHelper();
        return autenticacionMngr.autenticarUsuario(loginDTO, getConnection());
    }

    /**
     * Autentica un usuario interno contra la base de datos, retornando un
     * <code>UsuarioAutenticadoInternoDTO</code> con los datos de autenticación del
     * usuario.
     *
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#autenticarUsuarioInterno(com.welvenex.seg.biz.transfer.LoginDTO)
     * @param loginDTO
     * @return  retorna el UsuarioAutenticadoInternoDTO con el resultado de la
     * 			ejecucion del metodo
     * @throws ApplicationException
     */
    @Override
    public UsuarioAutenticadoInternoDTO autenticarUsuarioInterno(LoginDTO loginDTO) throws ApplicationException {
        AutenticacionHelper autenticacionMngr = new AutenticacionHelper();
        return autenticacionMngr.autenticarUsuarioInterno(loginDTO, getConnection());
    }

    
    /**
     * Genera una contrasena aleatoria.
     *
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#generarContrasena()
     *
     * @return nueva contrasena
     */
	@Override
	public String generarContrasena() {
		GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
		return gestionUsuarioMngr.generarContrasena();
	}

    
    /**
     * Genera un nuevo token de activacion para un usuario.
     * 
     * @param usuarioDTO
     * @return TknActivacionDTO
     * @throws ApplicationException
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#generarTokenDeActivacion(com.welvenex.seg.biz.transfer.UsuarioDTO)
     */
    @Override
    public TknActivacionDTO generarTokenDeActivacion(UsuarioDTO usuarioDTO)
			throws ApplicationException {
    	
		TokenActivacionHelper gestionTokenActivacionMngr = new TokenActivacionHelper();
	    return gestionTokenActivacionMngr.generarTokenDeActivacion(usuarioDTO, getConnection());
	    
	}	


    /**
     * Valida un <code>TknActivacionDTO</code> dado. 
	 * 
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#validarTokenDeActivacion(com.welvenex.seg.biz.transfer.TknActivacionDTO)
	 * @param tknActivacionDTO
	 * @return tknActivacionDTO
	 * @throws ApplicationException
	 */
	@Override
	public TknActivacionDTO validarTokenDeActivacion(TknActivacionDTO tknActivacionDTO)
										throws ApplicationException {
		TokenActivacionHelper gestionTokenActivacionMngr = new TokenActivacionHelper();
	    return gestionTokenActivacionMngr.validarTokenDeActivacion(tknActivacionDTO, getConnection());
	}

    
/**
 * Se usa para validar si despues de bloquear la cuenta de usuario, el token tambi&eacute;n 
 * se encuentra bloqueado.
 * 
 * @see com.welvenex.seg.biz.NSOISeguridadSvc#validarDesbloqueoCuentaUsuario(com.welvenex.seg.biz.model.UsuarioVO)
 * 
 *  @param usuarioVO
 *  @return usuarioVO
 *  @throws ApplicationException
 */

	@Override
	public UsuarioVO validarDesbloqueoCuentaUsuario(UsuarioVO usuarioVO) throws ApplicationException {
		GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
	    return gestionUsuarioMngr.validarDesbloqueoCuentaUsuario(usuarioVO, getConnection());
	}

    
	/**
	 * Bloquea la cuenta del usuario asociado al <code>UsuarioDTO</code>.
	 * 
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#bloquearCuentaDeUsuario(com.welvenex.seg.biz.transfer.UsuarioDTO, java.lang.String)
	 * 
	 * @param usuarioDTO
	 * @param razonParaBloquearUsuario
	 * @throws ApplicationException
	 */
	@Override
	public void bloquearCuentaDeUsuario(UsuarioDTO usuarioDTO, String razonParaBloquearUsuario)
			throws ApplicationException {
		GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
	    gestionUsuarioMngr.bloquearCuentaDeUsuario(usuarioDTO, razonParaBloquearUsuario, getConnection());
	}

	
    /**
    * Caducar token de activacion.
    * 
    * @see com.welvenex.seg.biz.NSOISeguridadSvc#caducarTokenActivacion(com.welvenex.seg.biz.transfer.TknActivacionDTO, java.lang.String)
    * 
    * @param tknActivacionDTO
    * @param razonParaCaducar
    * @throws ApplicationException
    */
    @Override
    public void caducarTokenActivacion(TknActivacionDTO tknActivacionDTO, String razonParaCaducar)
                                    throws ApplicationException {
    	TokenActivacionHelper gestionTokenActivacionMngr = new TokenActivacionHelper();
        gestionTokenActivacionMngr.caducarTokenActivacion(tknActivacionDTO,razonParaCaducar, getConnection());
    }

    
    
    /**
     * Regenera un nuevo token de activacion a partir del token dado.
     * 
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#regenerarTokenDeActivacion(com.welvenex.seg.biz.transfer.TknActivacionDTO)
     * 
     * @param tknActivacionDTO
     * @return tknActivacionDTO
     * @throws ApplicationException
     */
	@Override
	public TknActivacionDTO regenerarTokenDeActivacion(
			TknActivacionDTO tknActivacionDTO) throws ApplicationException {
		TokenActivacionHelper gestionTokenActivacionMngr = new TokenActivacionHelper();
		return gestionTokenActivacionMngr.regenerarTokenDeActivacion(
				tknActivacionDTO, getConnection());
	}
	
	
	/**
     * Cambio clave de usuario
     * se hace el cambio de contrasena para un usuario dado.
     *
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#cambiarContrasenaUsuario(com.welvenex.seg.biz.transfer.UsuarioDTO)
     *
     * @param usuarioDTO
     * @throws ApplicationException
     */
	@Override
	public void cambiarContrasenaUsuario(UsuarioDTO usuarioDTO)
			throws ApplicationException {
		AutenticacionHelper autenticacionMngr = new AutenticacionHelper();
		autenticacionMngr.cambiarContrasenaUsuario(usuarioDTO, getConnection());
	}

	
	/**
     * Public method to be used by the Biz-Layer classes and to recover the user password
     *
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#recuperarClave(com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO)
     * @param consultaUsuarioAportanteDTO ConsultaUsuarioAportanteDTO
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public void recuperarClave(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO) throws ApplicationException
    {
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        gestionUsuarioMngr.recuperarClave(consultaUsuarioAportanteDTO, getConnection());
    }
	
	/**
     * Public method to be used by the Biz-Layer classes to authenticate an User and recover their roles
     *
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#autenticarUsuarioSoporteAportante(com.welvenex.seg.biz.transfer.LoginDTO)
     * @param loginDTO LoginDTO
     * @return UsuarioAutenticadoSoporteAptDTO
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public UsuarioAutenticadoSoporteAptDTO autenticarUsuarioSoporteAportante(LoginDTO loginDTO)
                    throws ApplicationException
    {
        AutenticacionHelper autenticacionMngr = new AutenticacionHelper();
        return autenticacionMngr.autenticarUsuarioSoporteAportante(loginDTO, getConnection());
    }




    /**
     * Crea un <code>UsuarioVO</code> en el sistema, tomando sus datos del
     * <code>UsuarioInternoVO</code> recibido con los datos del Usuario. 
     * 
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#crearUsuarioInterno
     * @param usuarioInternoVO UsuarioInternoVO
     * @param internoLogueadoVO UsuarioInternoVO
     * @param idSegUsuarioOrigen Integer
     * @param idSegAplicacion Integer
     * @param ipUsuarioOrigen String
     * @return usuarioInternoVO UsuarioInternoVO
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public UsuarioInternoVO crearUsuarioInterno(UsuarioInternoVO usuarioInternoVO, UsuarioInternoVO 
    		internoLogueadoVO, Integer idSegUsuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen) throws ApplicationException
    {
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        return(gestionUsuarioMngr.crearUsuarioInterno(usuarioInternoVO, internoLogueadoVO, idSegUsuarioOrigen, idSegAplicacion, ipUsuarioOrigen, getConnection()));
    }
    
    /**
     * Actualiza el <code>UsuarioInternoVO</code> en el sistema, tomando sus datos del
     * <code>UsuarioInternoVO</code> recibido con los datos del Usuario. 
     * 
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#actualizarUsuarioInterno
     * @param usuarioInternoVO usuarioInternoVO
     * @param cambioEstado Integer
     * @param usuarioOrigen String
     * @param idSegAplicacion Integer
     * @param ipUsuarioOrigen String
     * @throws ApplicationException If an exception is produced
     */
    
    @Override
    public void actualizarUsuarioInterno(UsuarioInternoVO usuarioInternoVO, Integer cambioEstado, 
   	 String usuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen ) throws ApplicationException
    {
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        gestionUsuarioMngr.actualizarUsuarioInterno(usuarioInternoVO, cambioEstado, usuarioOrigen, idSegAplicacion, ipUsuarioOrigen, getConnection());
    }

	/**
     * Public method to be used by the Biz-Layer classes and to recover the user password for Gestion Empresas
     *
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#recuperarClaveUsuarioSA(com.welvenex.seg.biz.model.UsuarioVO, java.lang.Integer, java.lang.String)
     * @param usuarioVO UsuarioVO
     * @param idSegAplicacion Integer
     * @param ipOrigen String
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public void recuperarClaveUsuarioSA(UsuarioVO usuarioVO, Integer idSegAplicacion, 
    		String ipOrigen) throws ApplicationException
    {
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        gestionUsuarioMngr.recuperarClaveUsuarioSA(usuarioVO, idSegAplicacion, ipOrigen, getConnection());
    }

   /**
 * Public method to be used by the Biz-Layer classes to authenticate an 
 * banking user and recover their roles
 * @see com.welvenex.seg.biz.NSOISeguridadSvc#autenticarUsuarioBanco(com.welvenex.seg.biz.transfer.LoginDTO)
 *
 * @param loginDTO LoginDTO
 * @return UsuarioAutenticadoEntidadFinDTO
 * @throws ApplicationException If an exception is produced
 */
@Override
public UsuarioAutenticadoEntidadFinDTO autenticarUsuarioBanco(LoginDTO loginDTO)
                throws ApplicationException {
    AutenticacionHelper autenticacionMngr = new AutenticacionHelper();
    return autenticacionMngr.autenticarUsuarioBanco(loginDTO, super.getConnection());
}


/**
 * Public method to be used by the Biz-Layer classes and to recover the user password for banco
 *
 * @param usuarioVO UsuarioVO
 * @param idSegAplicacion Integer
 * @param ipOrigen String
 * @throws ApplicationException If an exception is produced
 */
@Override
public void recuperarClaveUsuarioBanco(UsuarioVO usuarioVO, Integer idSegAplicacion,
                String ipOrigen) throws ApplicationException
{
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    gestionUsuarioMngr.recuperarClaveUsuarioBanco(usuarioVO, idSegAplicacion, ipOrigen, getConnection());
}



/**
 * Crea un <code>UsuarioVO</code> en el sistema, tomando sus datos del
 * <code>UsuarioEntidadFinancieraDTO</code> recibido con los datos del Usuario.
 *
 * @param usuarioEntidadFinancieraDTO UsuarioEntidadFinancieraDTO
 * @param idUsuarioOrigen String
 * @param idSoiAplicacion Integer
 * @param ipUsuarioOrigen String
 * @return usuarioEntidadFinancieraDTO UsuarioEntidadFinancieraDTO
 * @throws ApplicationException If an exception is produced
 */
@Override
public UsuarioEntidadFinancieraDTO crearUsuarioBanco(UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO, String idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen) throws ApplicationException{
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    return(gestionUsuarioMngr.crearUsuarioBanco(usuarioEntidadFinancieraDTO, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen, getConnection()));
}

/**
 * Actualiza el <code>UsuarioEntidadFinancieraDTO</code> en el sistema, tomando sus datos del
 * <code>UsuarioEntidadFinancieraDTO</code> recibido con los datos del Usuario.
 *
 * @param usuarioEntidadFinancieraDTO UsuarioEntidadFinancieraDTO
 * @param cambioEstado boolean
 * @param idUsuarioOrigen String
 * @param idSoiAplicacion Integer
 * @param ipUsuarioOrigen String
 * @throws ApplicationException If an exception is produced
 */
@Override
public void actualizarDatosUsuariosBancos(
        UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO,
        boolean cambioEstado, String idUsuarioOrigen,
        Integer idSoiAplicacion, String ipUsuarioOrigen) throws ApplicationException{
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    gestionUsuarioMngr.actualizarDatosUsuariosBancos(usuarioEntidadFinancieraDTO, cambioEstado, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen, getConnection());
}

/**
 * Genera una nueva clave para el usuario banco
 *
 * @param usuariosBancosDTO Collection
 * @param idSoiAplicacion Integer
 * @param idUsuarioOrigen String
 * @param ipUsuarioOrigen String
 * @throws ApplicationException If an exception is produced
 */
@Override
public void generarNuevaClaveUsuarioBanco(Collection usuariosBancosDTO,
        Integer idSoiAplicacion, String idUsuarioOrigen,
        String ipUsuarioOrigen) throws ApplicationException {
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    gestionUsuarioMngr.generarNuevaClaveUsuarioBanco(usuariosBancosDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen, getConnection());
}

/**
 * Elimina a un usuario de una entidad banco
 *
 * @param usuariosBancosDTO Collection
 * @param idSoiAplicacion Integer
 * @param idUsuarioOrigen String
 * @param ipUsuarioOrigen String
 * @throws ApplicationException If an exception is produced
 */
@Override
public void eliminarUsuariosBancos(Collection usuariosBancosDTO,
        Integer idSoiAplicacion, String idUsuarioOrigen,
        String ipUsuarioOrigen) throws ApplicationException
{
    GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
    gestionUsuarioMngr.eliminarUsuariosBancos(usuariosBancosDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen, getConnection());    
}

/**
 * Verifica que el codigo del operador exista en la base de datos
 *
 * @param codigoOperador String
 * @throws ApplicationException If an exception is produced
 */
@Override
public void verificarCodigoDelOperador(String codigoOperador)
        throws ApplicationException {
    // A null or blank operator code fails with 7047 before the database is queried.
    if (codigoOperador==null || codigoOperador.trim().length()<=0) {throw new ApplicationException(NSOISeguridadExceptionCodes.CODIGO_OPERADOR_NULO);}
    OracleOperadoresPorCodigoROE oracleOperadoresPorCodigoROE = new OracleOperadoresPorCodigoROE(getConnection());
    // The code must exist; otherwise it fails with 7048.
    if (!oracleOperadoresPorCodigoROE.codigoOperadorExiste(codigoOperador)) {throw new ApplicationException(NSOISeguridadExceptionCodes.CODIGO_OPERADOR_INVALIDO);/*Operador inexistente*/}
}

/**
 * marca como no vigentes a los roles
 *
 * @param roles Collection
 * @param idSoiAplicacion Integer
 * @param idUsuarioOrigen String
 * @param ipUsuarioOrigen String
 * @throws ApplicationException If an exception is produced
 */
@Override
public void marcarRolesNoVigentes(Collection roles, Integer idSoiAplicacion,
        String idUsuarioOrigen, String ipUsuarioOrigen)
        throws ApplicationException {
    // All collections and audit fields are required: a null or empty role list, a null application
    // id, or a null or blank user or IP fails with error 1 before any row is touched.
    if (roles==null || idSoiAplicacion==null || (roles!=null&&roles.isEmpty()) || idUsuarioOrigen==null || (idUsuarioOrigen!=null&&idUsuarioOrigen.trim().equals("")) || ipUsuarioOrigen==null || (ipUsuarioOrigen!=null&&ipUsuarioOrigen.trim().equals(""))){throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);}//Valida los datos de entrada
    
    Collection<ConsultaRolDTO> rolesAEliminar = roles;
    NSOIConsultaSeguridadDG consultaSeguridadDG = new NSOIConsultaSeguridadDG();
    Collection<RolParametroVO> parametrosRol = null;
    RolVO rolVO = null;
    OracleRolDAO oracleRolDAO = new OracleRolDAO(getConnection());
    OracleRolParametroDAO oracleRolParametroDAO = new OracleRolParametroDAO(getConnection());
    OracleConsultaRolROE oracleConsultaRolROE = new OracleConsultaRolROE(getConnection());    
    Collection<PermisoRolVO> registrosPermisoRol = null;
    OraclePermisoRolDAO oraclePermisoRolDAO = new OraclePermisoRolDAO(getConnection());
    RolParametroVO parametroRolModificar = null;
    PermisoRolVO permisoRolModificar = null;
    StringBuilder nombreRol = new StringBuilder();
    // Rows are never deleted: each role, its permissions and its parameters are marked not current
    // (vigente 0) with an end-of-validity date, and the role is renamed so its former name can be
    // reused.
    for(ConsultaRolDTO rol:rolesAEliminar){
        // Parameters are ended only for roles of the company-management application; permissions
        // are ended for every role.
        if(rol.getIdSegAplicacion().equals(TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion())){//si la aplicacion es de gestion empresas es posible asociar parametros de rol
            parametrosRol = consultaSeguridadDG.consultarRegistrosParametroRolXIdSegRol(rol.getIdSegRol());
            if(parametrosRol!=null&&!parametrosRol.isEmpty()){
                for(RolParametroVO vo:parametrosRol){
                    parametroRolModificar = new RolParametroVO();
                    parametroRolModificar.setIdSegRolParametro(vo.getIdSegRolParametro());
                    // Each row is reloaded by primary key so the update writes the full stored
                    // record with only validity and audit fields changed.
                    parametroRolModificar = oracleRolParametroDAO.findByPk(parametroRolModificar);//Cambio el estado de los parametros rol de vigentes a no vigentes
                    parametroRolModificar.setVigente(0);
                    parametroRolModificar.setFechaFinVigencia(Calendar.getInstance());
                    parametroRolModificar.setFechaModificacion(Calendar.getInstance());
                    parametroRolModificar.setUsuarioModificacion(idUsuarioOrigen);
                    parametroRolModificar.setIpModificacion(ipUsuarioOrigen);
                    oracleRolParametroDAO.updateByPK(parametroRolModificar);
                }
            }
        }
        registrosPermisoRol = oracleConsultaRolROE.findRegistroPermisoRolByIdSegRol(rol.getIdSegRol());
        if(registrosPermisoRol!=null&&!registrosPermisoRol.isEmpty()){
            for(PermisoRolVO permisoRolVO:registrosPermisoRol){
                permisoRolModificar = new PermisoRolVO();
                permisoRolModificar.setIdSegPermisoRol(permisoRolVO.getIdSegPermisoRol());
                permisoRolModificar = oraclePermisoRolDAO.findByPk(permisoRolModificar);
                permisoRolModificar.setFechaFinVigencia(Calendar.getInstance());
                permisoRolModificar.setVigente(0);
                permisoRolModificar.setUsuarioModificacion(idUsuarioOrigen);
                permisoRolModificar.setIpModificacion(ipUsuarioOrigen);
                oraclePermisoRolDAO.updateByPK(permisoRolModificar);
            }
        }
        rolVO = new RolVO();
        rolVO.setIdSegRol(rol.getIdSegRol().longValue());
        rolVO = oracleRolDAO.findByPk(rolVO);
        // The builder is reused across roles, so it is cleared before each role's description is
        // loaded.
        nombreRol.setLength(0);
        nombreRol.append(rolVO.getDescripcion());
        // Appends the "(old)" suffix once only if the result stays under 100 characters; a
        // 95-character description is left without a suffix.
        if(nombreRol.toString().length()+5<100){//cambia la descripcion
        	nombreRol.append("(old)");
        }
        // Keeps appending "(old)" while the uppercased name already exists and the length allows
        // another suffix; at the limit the loop stops even if the name is still taken.
        while(consultaSeguridadDG.consultarExistenciaNombreRolAplicacion(nombreRol.toString().toUpperCase())&&nombreRol.toString().length()+5<100){//valida si existe el nombre del rol en base de datos
        	nombreRol.append("(old)");
        }
        rolVO.setDescripcion(nombreRol.toString());
        rolVO.setFechaFinVigencia(Calendar.getInstance());
        rolVO.setVigente(0);
        rolVO.setUsuarioModificacion(idUsuarioOrigen);
        rolVO.setIpModificacion(ipUsuarioOrigen);
        oracleRolDAO.updateByPK(rolVO);
    }
}

/**
 * crear un rol
 *
 * @param rol ConsultaRolDTO
 * @param permisos Collection
 * @param parametros Collection
 * @param idSoiAplicacion Integer
 * @param idUsuarioOrigen String
 * @param ipUsuarioOrigen String
 * @throws ApplicationException If an exception is produced
 */
@Override
public void crearRol(ConsultaRolDTO rol, Collection permisos, Collection parametros, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
    OracleRolDAO oracleRolDAO = new OracleRolDAO(getConnection());
    OraclePermisoRolDAO oraclePermisoRolDAO = new OraclePermisoRolDAO(getConnection());
    Collection<ConsultaPermisoDTO> permisosRol = permisos;
    RolVO rolVO = new RolVO();
    PermisoRolVO permisoRolVO = null;
    rolVO.setDescripcion(rol.getDescripcionRol());
    rolVO.setObservaciones(rol.getObservacionRol());
    rolVO.setUsuarioCreacion(idUsuarioOrigen);
    rolVO.setFechaCreacion(Calendar.getInstance());
    rolVO.setIpCreacion(ipUsuarioOrigen);
    rolVO.setIdSegAplicacion(rol.getIdSegAplicacion());
    rolVO.setVigente(1);
    rolVO.setFechaInicioVigencia(Calendar.getInstance());
    // The role is inserted first because its generated id is needed for the permission and
    // parameter rows that follow.
    rolVO = oracleRolDAO.insertar(rolVO);//se crea el rol
    // The permission collection is iterated without a null check, so a null collection fails here
    // after the role row is already inserted.
    for (ConsultaPermisoDTO dto : permisosRol) {//se crean los permisos del rol creado
        permisoRolVO = new PermisoRolVO();
        permisoRolVO.setIdSegRol(rolVO.getIdSegRol());
        permisoRolVO.setIdSegPermiso(dto.getIdSegPermiso().longValue());
        permisoRolVO.setVigente(1);
        permisoRolVO.setUsuarioCreacion(idUsuarioOrigen);
        permisoRolVO.setFechaCreacion(Calendar.getInstance());
        permisoRolVO.setFechaInicioVigencia(Calendar.getInstance());
        permisoRolVO.setIpCreacion(ipUsuarioOrigen);
        oraclePermisoRolDAO.insertar(permisoRolVO);
    }
    // Parameters are stored only for the company-management application; for others the parameters
    // argument is ignored.
    if(rol.getIdSegAplicacion().equals(TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion())){//si la aplicacion es de gestion empresas es posible asociar parametros de rol
        if(parametros != null && !parametros.isEmpty()){//si existen gestionan los parametros del rol
            OracleRolParametroDAO oracleRolParametroDAO = new OracleRolParametroDAO(getConnection());
            Collection<ConsultaParametroRolDTO> parametrosRol = parametros;
            RolParametroVO rolParametroVO = null;
            for (ConsultaParametroRolDTO dto : parametrosRol){
                rolParametroVO = new RolParametroVO();
                rolParametroVO.setVigente(1);
                rolParametroVO.setFechaCreacion(Calendar.getInstance());
                rolParametroVO.setIpCreacion(ipUsuarioOrigen);
                rolParametroVO.setUsuarioCreacion(idUsuarioOrigen);
                rolParametroVO.setIdSegRol(rolVO.getIdSegRol());
                rolParametroVO.setIdSoiParametro(dto.getIdSoiParametro());
                rolParametroVO.setFechaInicioVigencia(Calendar.getInstance());
                oracleRolParametroDAO.insertar(rolParametroVO);
            }
        }
    }
}

/**
 * editar un rol
 *
 * @param rol ConsultaRolDTO
 * @param permisos Collection
 * @param parametros Collection
 * @param idSoiAplicacion Integer
 * @param idUsuarioOrigen String
 * @param ipUsuarioOrigen String
 * @throws ApplicationException If an exception is produced
 */
@Override
public void editarRol(ConsultaRolDTO rol, Collection permisos, Collection parametros, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
    OracleRolDAO oracleRolDAO = new OracleRolDAO(getConnection());
    OraclePermisoRolDAO oraclePermisoRolDAO = new OraclePermisoRolDAO(getConnection());
    Collection<ConsultaPermisoDTO> permisosRol = permisos;
    RolVO rolVO = new RolVO();
    PermisoRolVO permisoRolVO = null;
    rolVO.setIdSegRol(rol.getIdSegRol().longValue());
    // The stored role is loaded so the update keeps fields this edit does not change.
    rolVO = oracleRolDAO.findByPk(rolVO);//se consulta el rol
    rolVO.setDescripcion(rol.getDescripcionRol());
    rolVO.setObservaciones(rol.getObservacionRol());
    rolVO.setFechaModificacion(Calendar.getInstance());
    rolVO.setIpModificacion(ipUsuarioOrigen);
    rolVO.setUsuarioModificacion(idUsuarioOrigen);
    oracleRolDAO.updateByPK(rolVO);
    PermisoRolVO permisoRolActivar = null;
    RolParametroVO rolParametroActivar = null;
    OracleConsultaRolROE consultaRolROE = new OracleConsultaRolROE(getConnection());
    for (ConsultaPermisoDTO dto : permisosRol) {
        permisoRolVO = new PermisoRolVO();
        // Each entry either adds or removes one permission; adding reactivates an existing
        // role-permission row when one exists instead of inserting a duplicate.
        if(dto.isInsertarPermiso()){//si se insertan nuevos permisos para el rol
            permisoRolActivar = consultaRolROE.findPermisoByRolPermiso(rolVO.getIdSegRol().intValue(),dto.getIdSegPermiso());//se valida si existe el permiso
            if(permisoRolActivar!= null ){//si existe se realiza un update
                // Clearing the end date and setting vigente to 1 makes a previously ended
                // permission current again.
                permisoRolActivar.setFechaFinVigencia(null);
                permisoRolActivar.setFechaModificacion(Calendar.getInstance());
                permisoRolActivar.setUsuarioModificacion(idUsuarioOrigen);
                permisoRolActivar.setIpModificacion(ipUsuarioOrigen);
                permisoRolActivar.setVigente(1);
                oraclePermisoRolDAO.updateByPK(permisoRolActivar);
            }else{//si no existe se crea un nuevo permiso para el rol editado
                permisoRolVO.setIdSegRol(rolVO.getIdSegRol());
                permisoRolVO.setIdSegPermiso(dto.getIdSegPermiso().longValue());
                permisoRolVO.setVigente(1);
                permisoRolVO.setUsuarioCreacion(idUsuarioOrigen);
                permisoRolVO.setFechaCreacion(Calendar.getInstance());
                permisoRolVO.setFechaInicioVigencia(Calendar.getInstance());
                permisoRolVO.setIpCreacion(ipUsuarioOrigen);
                oraclePermisoRolDAO.insertar(permisoRolVO);
            }
        }else{//si se eliminan permisos del rol
            // Removal needs the role-permission row id, not the permission id; a null id fails on
            // the conversion.
            permisoRolVO.setIdSegPermisoRol(dto.getIdSegPermisoRol().longValue());
            permisoRolVO = oraclePermisoRolDAO.findByPk(permisoRolVO);//se consulta el permiso asociado
            permisoRolVO.setFechaFinVigencia(Calendar.getInstance());
            permisoRolVO.setFechaModificacion(Calendar.getInstance());
            permisoRolVO.setIpModificacion(ipUsuarioOrigen);
            permisoRolVO.setUsuarioModificacion(idUsuarioOrigen);
            permisoRolVO.setVigente(0);
            oraclePermisoRolDAO.updateByPK(permisoRolVO);//se realiza un update del permiso
        }
    }
    if(rol.getIdSegAplicacion().equals(TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion())){//si la aplicacion es de gestion empresas es posible asociar parametros de rol
    if(parametros != null && !parametros.isEmpty()){//si existen se gestionan los parametros del rol
        OracleRolParametroDAO oracleRolParametroDAO = new OracleRolParametroDAO(getConnection());
        Collection<ConsultaParametroRolDTO> parametrosRol = parametros;
        RolParametroVO rolParametroVO = null;
        for (ConsultaParametroRolDTO dto : parametrosRol){
            rolParametroVO = new RolParametroVO();
            if(dto.isInsertarParametro()){//si se insertan nuevos parametros para el rol
                // As with permissions, an existing role-parameter pair is reactivated rather than
                // inserted again.
                rolParametroActivar = consultaRolROE.findRolParametroByRolParametro(rolVO.getIdSegRol().intValue(),dto.getIdSoiParametro());//se valida si existe el parametro y se realiza solo un update de vigencia
                if(rolParametroActivar != null){//si existe se edita la vigencia
                    rolParametroActivar.setFechaFinVigencia(null);
                    rolParametroActivar.setFechaModificacion(Calendar.getInstance());
                    rolParametroActivar.setIpModificacion(ipUsuarioOrigen);
                    rolParametroActivar.setUsuarioModificacion(idUsuarioOrigen);
                    rolParametroActivar.setVigente(1);
                    oracleRolParametroDAO.updateByPK(rolParametroActivar);
                }else{//si no existe se crea un nuevo parametro
                    rolParametroVO.setVigente(1);
                    rolParametroVO.setFechaCreacion(Calendar.getInstance());
                    rolParametroVO.setIpCreacion(ipUsuarioOrigen);
                    rolParametroVO.setUsuarioCreacion(idUsuarioOrigen);
                    rolParametroVO.setIdSegRol(rolVO.getIdSegRol());
                    rolParametroVO.setIdSoiParametro(dto.getIdSoiParametro());
                    rolParametroVO.setFechaInicioVigencia(Calendar.getInstance());
                    oracleRolParametroDAO.insertar(rolParametroVO);
                }
            }else{//si se eliminan parametros del rol
                // Removal is a soft end of validity; the row remains for auditing.
                rolParametroVO.setIdSegRolParametro(dto.getIdSegRolParametro().longValue());
                rolParametroVO = oracleRolParametroDAO.findByPk(rolParametroVO);//se consulta el parametro a eliminar
                rolParametroVO.setFechaFinVigencia(Calendar.getInstance());
                rolParametroVO.setFechaModificacion(Calendar.getInstance());
                rolParametroVO.setIpModificacion(ipUsuarioOrigen);
                rolParametroVO.setUsuarioModificacion(idUsuarioOrigen);
                rolParametroVO.setVigente(0);
                oracleRolParametroDAO.updateByPK(rolParametroVO);//se realiza el update de vigencia
            }
        }
    }
    }
}



    /**
     * Public method to be used by the Biz-Layer classes to authenticate an administradora
     * user and recover their roles
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#autenticarUsuarioAdministradora(com.welvenex.seg.biz.transfer.LoginDTO)
     *
     * @param loginDTO LoginDTO
     * @return UsuarioAutenticadoAdministradoraDTO
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public UsuarioAutenticadoAdministradoraDTO autenticarUsuarioAdministradora(LoginDTO loginDTO)
                    throws ApplicationException {
        AutenticacionHelper autenticacionMngr = new AutenticacionHelper();
        return autenticacionMngr.autenticarUsuarioAdministradora(loginDTO, super.getConnection());
    }
    
    
    /**
     * Public method to be used by the Biz-Layer classes and to recover the user password for Administradora
     *
     * @param usuarioVO UsuarioVO
     * @param idSegAplicacion Integer
     * @param ipOrigen String
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public void recuperarClaveUsuarioAdministradora(UsuarioVO usuarioVO, Integer idSegAplicacion,
                    String ipOrigen) throws ApplicationException
    {
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        gestionUsuarioMngr.recuperarClaveUsuarioAdministradora(usuarioVO, idSegAplicacion, ipOrigen, getConnection());
    }



    /**
     * Crea un <code>UsuarioVO</code> en el sistema, tomando sus datos del
     * <code>UsuarioAdministradoraDTO</code> recibido con los datos del Usuario.
     *
     * @param usuarioAdministradoraDTO UsuarioAdministradoraDTO
     * @param idUsuarioOrigen String
     * @param idSoiAplicacion Integer
     * @param ipUsuarioOrigen String
     * @return usuarioAdministradoraDTO UsuarioAdministradoraDTO
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public UsuarioAdministradoraDTO crearUsuarioAdministradora(UsuarioAdministradoraDTO usuarioAdministradoraDTO, String idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen) throws ApplicationException{
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        return(gestionUsuarioMngr.crearUsuarioAdministradora(usuarioAdministradoraDTO, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen, getConnection()));
    }

    /**
     * Actualiza el <code>UsuarioAdministradoraDTO</code> en el sistema, tomando sus datos del
     * <code>UsuarioAdministradoraDTO</code> recibido con los datos del Usuario.
     *
     * @param usuarioAdministradoraDTO UsuarioAdministradoraDTO
     * @param cambioEstado boolean
     * @param idUsuarioOrigen String
     * @param idSoiAplicacion Integer
     * @param ipUsuarioOrigen String
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public void actualizarDatosUsuariosAdministradoras(
            UsuarioAdministradoraDTO usuarioAdministradoraDTO,
            boolean cambioEstado, String idUsuarioOrigen,
            Integer idSoiAplicacion, String ipUsuarioOrigen) throws ApplicationException{
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        gestionUsuarioMngr.actualizarDatosUsuariosAdministradoras(usuarioAdministradoraDTO, cambioEstado, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen, getConnection());
    }

    /**
     * Genera una nueva clave para el usuario administradora
     *
     * @param usuariosAdministradoraDTO Collection
     * @param idSoiAplicacion Integer
     * @param idUsuarioOrigen String
     * @param ipUsuarioOrigen String
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public void generarNuevaClaveUsuarioAdministradora(Collection usuariosAdministradoraDTO,
            Integer idSoiAplicacion, String idUsuarioOrigen,
            String ipUsuarioOrigen) throws ApplicationException {
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        gestionUsuarioMngr.generarNuevaClaveUsuarioAdm(usuariosAdministradoraDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen, getConnection());
    }

    /**
     * Elimina a un usuario de una entidad administradora
     *
     * @param usuariosAdministradoraDTO Collection
     * @param idSoiAplicacion Integer
     * @param idUsuarioOrigen String
     * @param ipUsuarioOrigen String
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public void eliminarUsuariosAdministradora(Collection usuariosAdministradoraDTO,
            Integer idSoiAplicacion, String idUsuarioOrigen,
            String ipUsuarioOrigen) throws ApplicationException
    {
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        gestionUsuarioMngr.eliminarUsuariosAdministradora(usuariosAdministradoraDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen, getConnection());    
    }

    
    /**
     * Genera un token para autenticar a un usuario de soporte hacia la plataforma de empresa
     *
     * @param datosToken TokenSopApteVO
     * @return TokenSopApteVO
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public TokenSopApteVO generarTokenAutenticacionSoporte(
            TokenSopApteVO datosToken) throws ApplicationException {
        
        AutenticacionSoporteHelper helper = new AutenticacionSoporteHelper(getConnection());
        OracleTokenSopApteDAO tokenDao = new OracleTokenSopApteDAO(getConnection());
        
        // The contributor id is resolved from identification type and number before the token is
        // generated, so the token row is linked to it.
        Long idAportante = helper.consultarAportante(datosToken.getIdSoiTpIdentApte(), datosToken.getNumeroIdentApte());
        datosToken.setIdSoiAportante(idAportante);
        datosToken.setToken(helper.generarTokenSoporteApte(datosToken));
        // New tokens start as unused (0) with creation time now, which starts the 5-minute window
        // checked on authentication.
        datosToken.setTokenUsado(0);
        datosToken.setFechaCreacion(Calendar.getInstance());
        tokenDao.insertar(datosToken);
        
        return datosToken;
    }

    
    /**
     * Se encarga de autenticar un usuario de soporte hacia PE
     *
     * @param tokenSoporte TokenSopApteVO
     * @return UsuarioAutenticadoDTO
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public UsuarioAutenticadoDTO autenticarUsuarioSoporteEnPE(
            TokenSopApteVO tokenSoporte) throws ApplicationException {
        
        OracleTokenSopApteDAO tokenSoporteDao = new OracleTokenSopApteDAO(getConnection());
        long tiempoToken = 0;
        // The token is accepted only if created at most 300000 ms (5 minutes) before this call; a
        // token created at 10:00:00 is rejected at 10:05:01 with error 7062.
        long minutosEnMilisegundos = 300000; //Tiempo maximo para autenticar el token 5 minutos
        Collection<TokenSopApteVO> tokens = null;
        TokenSopApteVO tokenEncontrado = null;
        UsuarioAutenticadoDTO usuarioAutenticado = null;
        AutenticacionSoporteHelper helper = new AutenticacionSoporteHelper(getConnection());
        
        logger.debug("<<NSOISeguridadMngr.autenticarUsuarioSoporteEnPE>> Inicio validacion del token con los siguientes datos:");
        logger.debug("IdSoiAportante:"+tokenSoporte.getIdSoiAportante());
        logger.debug("NumeroIdentApte:"+tokenSoporte.getNumeroIdentApte());
        logger.debug("IdSoiOperador:"+tokenSoporte.getIdSoiOperador());
        logger.debug("IdSoiSoporteUsuario:"+tokenSoporte.getIdSoiSoporteUsuario());
        logger.debug("IdSoiTpIdentApte:"+tokenSoporte.getIdSoiTpIdentApte());
        logger.debug("IdSegUsuarioInterno:"+tokenSoporte.getIdSegUsuarioInterno());
        logger.debug("---------------------------------------------------------------------");
        // A present internal user id selects the lookup for tokens issued from the management
        // side; otherwise the lookup by contributor data is used.
        if(tokenSoporte.getIdSegUsuarioInterno() != null) {
            tokens = tokenSoporteDao.findInfoAportanteTokenGestion(tokenSoporte);
        } else {
            tokens = tokenSoporteDao.findInfoAportanteToken(tokenSoporte);
        }
        // No matching token aborts with error 7061 before any field of a token is read.
        if(tokens.isEmpty()){
            throw new ApplicationException(NSOISeguridadExceptionCodes.AUT_SOPORTE_TOKEN_INVALIDO);
        }
        // Only the first row returned is checked; the cast assumes the lookup returns an
        // ArrayList.
        tokenEncontrado = (TokenSopApteVO)((ArrayList) tokens).get(0);
        // Elapsed time is measured against the server clock at this moment, so a token whose
        // creation time lies in the future gives a negative value and passes the age check.
        tiempoToken = Calendar.getInstance().getTimeInMillis() - tokenEncontrado.getFechaCreacion().getTimeInMillis();
        
        if(tiempoToken > minutosEnMilisegundos){
            throw new ApplicationException(NSOISeguridadExceptionCodes.AUT_SOPORTE_TOKEN_VENCIDO);
        }
        
        // The age check runs before the used check, so an expired token that was also used reports
        // 7062, not 7063.
        if(tokenEncontrado.getTokenUsado().equals(1)){
            throw new ApplicationException(NSOISeguridadExceptionCodes.AUT_SOPORTE_TOKEN_USADO);
        }
        
        // The token is marked as used only after authentication succeeds; if the helper throws,
        // the token stays unused and can be retried while it is still within the 5 minutes.
        usuarioAutenticado  = helper.autenticarUsuarioSoporteEnPE(tokenEncontrado);
        tokenEncontrado.setTokenUsado(1);
        tokenEncontrado.setUsuarioModificacion(tokenSoporte.getUsuarioModificacion());
        tokenEncontrado.setIpModificacion(tokenSoporte.getIpModificacion());
        tokenEncontrado.setFechaModificacion(Calendar.getInstance());
        tokenSoporteDao.updateTokenUsadoByPk(tokenEncontrado);
        
        return usuarioAutenticado;
    }

    /**
     * Programa el listener que valida periodicamente el estado de los usuarios
     *
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public void iniciarListenerValidacionEstado()
            throws ApplicationException {

        try {
            SeguridadConfiguration segCfg = SeguridadConfiguration.getInstance();
            String intervalo = segCfg.getValorPropiedad("tiempo.bloqueo.usuario.permitido");//se lee cada cuanto se realiza el chequeo del estado de los usuarios
            InitialContext ic = new InitialContext();
            TimerManager tm = (TimerManager) ic.lookup("java:comp/env/tm/ValidacionEstadoUsuariosTimerManager");
            // The interval property is read in seconds and converted to milliseconds; a value of
            // 60 runs the check every 60000 ms, starting now. A non-numeric value throws
            // NumberFormatException, which is not caught here.
            tm.schedule(new ValidacionEstadoListener(), new Date(), (Integer.parseInt(intervalo) * 1000));
        } catch (NamingException ne) {
            logger.error("Excepcion inicializando el listener de validacion de estado", ne);
            throw new SystemException("Excepcion inicializando el listener de validacion de estado", ne);
        }
    }

    /**
     * Programa en el WorkManager la validacion de estado de los usuarios recibidos
     *
     * @param collection Collection de UsuarioVO
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public void iniciarWorkValidacionEstado(Collection<UsuarioVO> collection)
            throws ApplicationException {
        WorkManager workMngr = getWorkManager();
        ValidacionEstadoWork work = new ValidacionEstadoWork(collection);
        try {
            // Scheduling only queues the work; the states are validated later on a managed thread,
            // not within this call.
            workMngr.schedule(work);
        } catch (IllegalArgumentException e) {
            throw new SystemException("Error iniciando el hilo (work) de almacenamiento masivo: ", e);
        } catch (WorkException e) {
            throw new SystemException("Error iniciando el hilo (work) de almacenamiento masivo: ", e);
        }
    }
    
    /**
     * The WorkManager is looked up in JNDI on every call; a missing resource becomes a
     * SystemException.
     */
    private WorkManager getWorkManager() {
        try {
            InitialContext ic = new InitialContext();
            WorkManager workManager = (WorkManager) ic.lookup("java:comp/env/wm/ValidacionEstadoUsuariosWorkManager");
            return workManager;
        } catch (NamingException e) {
            throw new SystemException(
                    "No se puede localizar el recurso WorkManager 'ValidacionEstadoUsuariosWorkManager' ", e);
        }
    }
    
    /**
     * Consulta los usuarios que se encuentran en el estado dado
     *
     * @param estado int
     * @return Collection de UsuarioVO
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public Collection<UsuarioVO> consultarUsuarioPorEstado(int estado) throws ApplicationException {
        OracleUsuarioAutenticadoROE autenticadoROE = new OracleUsuarioAutenticadoROE(getConnection());
        return autenticadoROE.consultarUsuarioPorEstadoPE(estado);
    }
    
    /**
     * Public method to be used by the Biz-Layer classes to authenticate an User and recover their roles
     *
     * @see com.welvenex.seg.biz.NSOISeguridadSvc#ingresarUsuarioPE(com.welvenex.seg.biz.transfer.LoginDTO)
     * @param loginDTO LoginDTO
     * @return UsuarioAutenticadoDTO
     * @throws ApplicationException If an exception is produced
     */
     @Override
     public UsuarioAutenticadoDTO ingresarUsuarioPE(LoginDTO loginDTO) throws ApplicationException {
         AutenticacionHelper autenticacionMngr = new AutenticacionHelper();
         return autenticacionMngr.ingresarUsuarioPE(loginDTO, getConnection());
     }

    /**
     * Habilitar a un usuario para utilizar el pago unificado
     *
     * @param usuarioDTO UsuarioDTO
     * @param idPermiso long
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public void habilitarUsuarioParaPagoUnificado(UsuarioDTO usuarioDTO, long idPermiso) throws ApplicationException{
        OraclePermisoUsuarioDAO permisoUsuarioDAO = new OraclePermisoUsuarioDAO(getConnection());
        PermisoUsuarioVO permisoUsuario = new PermisoUsuarioVO();
        boolean actualizar = false;
        permisoUsuario.setIdSegUsuario(usuarioDTO.getUsuarioVO().getIdSegUsuario());
        // The lookup always uses the unified-payment permission constant, while a new row uses the
        // idPermiso argument.
        permisoUsuario.setIdSegPermiso(SeguridadConstantes.ID_PERMISO_PAGO_UNIFICADO);
        OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(getConnection());
        permisoUsuario = oracleConsultaUsuarioAportanteROE.consultarPermisoUsuario(permisoUsuario);
        // A non-empty permission-user id means a row already exists and is updated; otherwise a
        // new row is created.
        if(permisoUsuario.getIdSegPermisoUsuario() != null && !permisoUsuario.getIdSegPermisoUsuario().equals("")/*El usuario ya tenia un registro asociado en la tabla PERMISO_USUARIO*/){
            //ACTUALIZA EL PERMISO_USUARIO ASOCIADO AL USUARIO            
            permisoUsuario.setFechaModificacion(Calendar.getInstance());
            permisoUsuario.setIpModificacion(usuarioDTO.getIpModificacion());
            permisoUsuario.setUsuarioModificacion(usuarioDTO.getUsuarioModificacion());            
            // Only an actual change of state is written; if the stored flag already matches the
            // requested one, no update happens, even though the audit fields were set in memory.
            if(usuarioDTO.isPagoUnificadoEnabled() && !permisoUsuario.getVigente().equals(1/*el usuario ya puede acceder al pago de aportes pero antes de la actualizacion no tenia este privilegio*/)){
                permisoUsuario.setVigente(1);                
                actualizar = true;
            }else if(!usuarioDTO.isPagoUnificadoEnabled() && !permisoUsuario.getVigente().equals(0/*el usuario ya no puede acceder al pago de aportes pero antes de la actualizacion si tenia este privilegio*/)){
                permisoUsuario.setVigente(0);                
                actualizar = true;
            }
            if(actualizar){//se actualizan los valores
                permisoUsuarioDAO.updateByPK(permisoUsuario);
            }            
        }else /*el usuario no tenia un registro asociado en la tabla PERMISO_USUARIO*/{
            //CREA EL PERMISO_USUARIO ASOCIADO AL USUARIO
            PermisoUsuarioVO permisoUsuarioVO = new PermisoUsuarioVO();
            permisoUsuarioVO.setIdSegPermiso(idPermiso);
            permisoUsuarioVO.setIdSegUsuario(usuarioDTO.getUsuarioVO().getIdSegUsuario());
            if(usuarioDTO.isPagoUnificadoEnabled()){
                permisoUsuarioVO.setVigente(1);
            }else{
                permisoUsuarioVO.setVigente(0);
            }
            permisoUsuarioVO.setFechaCreacion(Calendar.getInstance());
            permisoUsuarioVO.setFechaInicioVigencia(Calendar.getInstance());
            permisoUsuarioVO.setIpCreacion(usuarioDTO.getIpCreacion());
            permisoUsuarioVO.setUsuarioCreacion(usuarioDTO.getUsuarioCreacion());
            permisoUsuarioDAO.insertar(permisoUsuarioVO);        
        }
    }

    /**
     * activar Pago Unificado a todos los usuarios con rol de los Aportantes
     *
     * @param usuario String
     * @param ip String
     * @throws ApplicationException If an exception is produced
     */
    @Override
    public void activarTodosPagoUnificado(String usuario, String ip) throws ApplicationException{
    	OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(getConnection());
        Collection<AportanteUsuarioVO> aportanteUsuario = new ArrayList<AportanteUsuarioVO>();
        PermisoUsuarioVO permisoUsuarioVO = null;
        aportanteUsuario = oracleConsultaUsuarioAportanteROE.findUsuarioPorRol();
        boolean existeUsuario = false;
    	// A null or empty result from the role lookup makes this a no-op.
    	if(aportanteUsuario !=null && !aportanteUsuario.isEmpty()){
    		for(AportanteUsuarioVO aportante : aportanteUsuario){
                permisoUsuarioVO = new PermisoUsuarioVO();
                permisoUsuarioVO.setIdSegUsuario(aportante.getIdSegUsuario());
                permisoUsuarioVO.setIdSegPermiso(SeguridadConstantes.ID_PERMISO_PAGO_UNIFICADO);
                // Existing permission rows are updated and missing ones inserted, so running this
                // again does not add duplicates per user.
                existeUsuario = oracleConsultaUsuarioAportanteROE.findUsuarioPermiso(permisoUsuarioVO);
                permisoUsuarioVO.setFechaInicioVigencia(Calendar.getInstance());
                if(existeUsuario){
                    permisoUsuarioVO.setUsuarioModificacion(usuario);
                    permisoUsuarioVO.setIpModificacion(ip);
                    permisoUsuarioVO.setFechaModificacion(Calendar.getInstance());
                    oracleConsultaUsuarioAportanteROE.updatePermisoUsuarioPagoUnificado(permisoUsuarioVO);
                }else{
                    permisoUsuarioVO.setUsuarioCreacion(usuario);
                    permisoUsuarioVO.setIpCreacion(ip);
                    permisoUsuarioVO.setFechaCreacion(Calendar.getInstance());
                    oracleConsultaUsuarioAportanteROE.insertarPermisoUsuarioPagoUnificado(permisoUsuarioVO);
                }
    		}
    	}
	
    }
    
    
    /**
     * Authenticate a webservice user
     *
     * @param usuWebServiceVO UsuWebServiceVO
     * @return UsuWebServiceVO
     * @throws ApplicationException If an exception is produced
     */
	@Override
	public UsuWebServiceVO autenticarUsuarioWebservice(
			UsuWebServiceVO usuWebServiceVO) throws ApplicationException {
		OracleUsuWebServiceDAO oracleUsuWebServiceDAO = new OracleUsuWebServiceDAO(getConnection());
        ArrayList<UsuWebServiceVO> listaUsuarios = new ArrayList<UsuWebServiceVO>(); 
        listaUsuarios = (ArrayList<UsuWebServiceVO>) oracleUsuWebServiceDAO.findConsultarUsuWebServiceXUsuarioYIdWebService(usuWebServiceVO);
        // Returns the first matching user or null when none match; callers must treat null as a
        // failed authentication.
        if (listaUsuarios != null && listaUsuarios.size()>0){
        	return listaUsuarios.get(0);
        }else{
        	return null;
        }
	}
	
	 /**
    * Elimina una relacion entre una entidad PC y un usuario de  soporte
    * 
    * @param asociacionEPCU
    * @throws ApplicationException
    */
    @Override
    public void eliminarRelacionEPCU(EntidadPCUsuarioTO asociacionEPCU) throws ApplicationException {
        
        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();
        gestionUsuarioMngr.eliminarRelacionEPCU(asociacionEPCU, getConnection());
    }
}
