/*
 * Handles activation tokens for an aportante's users. It checks a submitted token against the
 * stored rows and their end date, marks tokens as expired, creates random tokens whose validity is
 * a configurable number of days, reissues a token together with a new password, and activates the
 * user behind a valid token. Every method builds its DAOs on the Connection the caller passes in.
 * activarUsuario calls validarTokenDeActivacion first, and regenerarTokenDeActivacion calls
 * generarTokenDeActivacion. Most public methods write a security log entry on success and another
 * on ApplicationException, then rethrow.
 */
package com.welvenex.seg.biz.mngr;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.seg.biz.configuration.SeguridadConfiguration;
import com.welvenex.seg.biz.constants.SeguridadConstantes;
import com.welvenex.seg.biz.dao.OracleAportanteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleTknActivacionDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioDAO;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.TknActivacionVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAportanteROE;
import com.welvenex.seg.biz.transfer.TknActivacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.welvenex.seg.biz.type.TipoLogSeguridadType;
import com.raltetix.common.random.GeneradorAleatorio;
import com.raltetix.common.random.JCEGeneradorAleatorio;
import com.raltetix.common.util.Codificador;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

/**
 * Holds no instance state, only the static logger, so one instance can serve any number of calls;
 * all persistence state comes from the Connection argument.
 */
public class TokenActivacionHelper {

    private static final Logger logger = Logger.getLogger(TokenActivacionHelper.class.getName());

    /**
     * Returns the same DTO it was given, with its VO replaced by the stored row that matched the
     * token text. It throws TOKEN_INVALIDO_O_INACTIVO when nothing matches, and TOKEN_A_CADUCADO
     * after asking the delegate to expire the token once its end date has passed.
     */
    public TknActivacionDTO validarTokenDeActivacion(TknActivacionDTO tknActivacionDTO, Connection conn) throws ApplicationException {
    	
    	OracleTknActivacionDAO oracleTknActivacionDAO = new OracleTknActivacionDAO(conn);
    	logger.debug("Validando Token de activacion");
	    if(tknActivacionDTO == null) {
	        throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_ACTIVACION_NULL);
	    }
	    
	    TknActivacionVO tknActivacionVO = tknActivacionDTO.getTknActivacionVO();
	    
	    if(tknActivacionVO == null || tknActivacionVO.getToken() == null || tknActivacionVO.getToken().trim().length() <= 0 ) {
	        throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_ACTIVACION_NULL);
	    }
	    
	    // This changes the caller's own VO: the lookup below is issued with vigente set to 1,
	    // while regenerarTokenDeActivacion issues the same lookup with 0.
	    tknActivacionVO.setVigente(1);

	    
	    Collection<TknActivacionVO> collectionTknActivacionVO = oracleTknActivacionDAO.findconsultarTokenPorTokenGenerado(tknActivacionVO);


	    if (collectionTknActivacionVO.size() > 0) {

		    // If more than one row comes back, the last one the iteration yields is the one that
		    // is kept.
		    for (TknActivacionVO tknActivacionVOEnCollection : collectionTknActivacionVO) {
		    	tknActivacionVO = tknActivacionVOEnCollection;
		    }

	    	// The DTO must hold the stored row before the delegate is called, because the delegate
	    	// gets the DTO and the row carries the key that the caller's VO may lack.
	    	tknActivacionDTO.setTknActivacionVO(tknActivacionVO);
	    	
	        Calendar fechaVigencia = tknActivacionVO.getFcaFinVigencia();                   
	        Calendar fechaActual = Calendar.getInstance();
	        
	        logger.debug(new StringBuilder("Fecha Actual[").append(fechaActual.getTimeInMillis()).append("] > ").append("Fecha Fin Vigencia[").append(fechaVigencia.getTimeInMillis()));
	        // The comparison is strict, in milliseconds. With an end of 900 and a current time of
	        // 1000 the token is expired; with a current time of exactly 900 it is still accepted.
	        if(fechaActual.getTimeInMillis() > fechaVigencia.getTimeInMillis()) {
	        	logger.debug("si la fecha actual es mayor entonces el token es invalido");
	            
	        	NSOISeguridadDG  nSOISeguridadDG = new NSOISeguridadDG();
	            logger.debug("llamada a una segunda instancia para cadudar el token");
	            nSOISeguridadDG.caducarTokenActivacion(tknActivacionDTO, "Token caducado por fecha");
	            logger.debug("Token Caducado con exito se procede a lanzar la excepcion");
	            
	            throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_A_CADUCADO);
	        }
	        
	    }else{
    		throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_INVALIDO_O_INACTIVO);
	    }
	    
	    tknActivacionDTO.setTknActivacionVO(tknActivacionVO);
	    
        return tknActivacionDTO;
    }

    /**
     * Issues a new token and password for the token text in the DTO. The null checks run before
     * the try block, so those failures are not logged. Any ApplicationException raised later is
     * logged here as a regeneration error and then rethrown.
     */
    public TknActivacionDTO regenerarTokenDeActivacion(TknActivacionDTO tknActivacionDTO,
            Connection conn) throws ApplicationException {
        logger.debug("INICIO regenerarTokenDeActivacion");
        
        TknActivacionDTO tknActivacionDTONuevo = null;
	    if(tknActivacionDTO == null) {
	        throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_ACTIVACION_NULL);
	    }
	    TknActivacionVO tknActivacionVO = tknActivacionDTO.getTknActivacionVO();
	    
	    if(tknActivacionVO == null || tknActivacionVO.getToken() == null || tknActivacionVO.getToken().trim().length() <= 0 ) {
	        throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_ACTIVACION_NULL);
	    }

        SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
        
		try{

	    	logger.debug("verificando que el tkn que se desea regenerar efectivamente este inactivo");	

	    	OracleTknActivacionDAO oracleTknActivacionDAO = new OracleTknActivacionDAO(conn);
    		// The lookup key carries vigente 0, so the token text is searched among rows in that
    		// state. A currently vigente token is reported as TOKEN_NO_ENCONTRADO.
    		tknActivacionVO.setVigente(0);	
		    
		    Collection<TknActivacionVO> collectionTknActivacionVO = oracleTknActivacionDAO.findconsultarTokenPorTokenGenerado(tknActivacionVO);

		    if (collectionTknActivacionVO.size() > 0) {
		    	logger.debug("token encontrado procediento a regenerar nuevo token");
		    	
		    	// obteniendo el unico token que deberia estar en la lista 
			    for (TknActivacionVO tknActivacionVOEnCollection : collectionTknActivacionVO) {
			    	// If several rows match, the last one in iteration order decides which user
			    	// and aportante usuario are used below.
			    	tknActivacionVO = tknActivacionVOEnCollection;
			    }
		    }else{

			    throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_NO_ENCONTRADO);
			}
		    

	    	//Buscando informacion relacionada a tkn

	    	OracleUsuarioDAO oracleUsuarioDAO  = new OracleUsuarioDAO(conn);
	    	
    		logger.debug("Buscando usuario");
	        UsuarioVO usuarioVO = new UsuarioVO();
	        // The user is found through the id stored on the token row, not through anything the
	        // caller sent.
	        usuarioVO.setIdSegUsuario(tknActivacionVO.getIdSegUsuario());
	        usuarioVO = oracleUsuarioDAO.findByPk(usuarioVO);
	        
            
    		logger.debug("Buscando aportante usuario");
    		AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();

	    	OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = new OracleAportanteUsuarioDAO(conn);
	    	aportanteUsuarioVO.setIdSoiAportanteUsuario(tknActivacionVO.getIdSoiAportanteUsuario());
	    	// The mail below names the aportante's document from the row found.
	    	aportanteUsuarioVO = oracleAportanteUsuarioDAO.findByPk(aportanteUsuarioVO);

	        UsuarioDTO usuarioDTO = new UsuarioDTO(usuarioVO);
	        // The origin application, user and IP are copied from the request so that the new
	        // token's log entry records the same caller.
	        usuarioDTO.setIdSoiAplicacion(tknActivacionDTO.getIdSoiAplicacion());
	        usuarioDTO.setIdUsuarioOrigen(tknActivacionDTO.getIdUsuarioOrigen());
	        usuarioDTO.setIpUsuarioOrigen(tknActivacionDTO.getIpUsuarioOrigen());
	        
	        usuarioDTO.setAportanteUsuarioVO(aportanteUsuarioVO);

    		logger.debug(" llamando al metodo Generando nuevo token de activacion");
	        // This inserts the new row and logs on its own account. A failure there is logged once
	        // inside generarTokenDeActivacion and once more by this method's catch.
	        tknActivacionDTONuevo = this.generarTokenDeActivacion(usuarioDTO, conn);
	        
	        
    		logger.debug(" llamando al metodo generarContrasena");
	        GestionUsuarioHelper gestionUsuarioMngr = new GestionUsuarioHelper();

	        // The plain text is kept in a local so the mail can carry it after the VO has gone
	        // through the hashing step below.
	        String contrasenaNoEncriptada = gestionUsuarioMngr.generarContrasena();
	        usuarioVO.setContrasena(contrasenaNoEncriptada);
	        
				        
	        usuarioVO = commonMngr.setContrasenaHashedYSal(usuarioVO);

	        
    		logger.debug(" actualizando contrasena de usuario");
	        
	        // The password is updated only after the new token has been inserted, so a failure
	        // here or in the mail leaves the token insert already issued on the same connection.
	        oracleUsuarioDAO.updateByPK(usuarioVO);
	        
	        logger.debug("Enviar correo electronico informando que se tiene un nuevo token de activacion");
	        NotificacionesMngr.enviarMailActivacion(
	        		tknActivacionDTONuevo, 
	        		usuarioVO, 
	        		aportanteUsuarioVO.getIdSoiTpIdentificacion(), 
	        		aportanteUsuarioVO.getNumeroIdentificacion(),
	        		contrasenaNoEncriptada
	    		);
	        commonMngr.generarLog(null,
	                tknActivacionDTO.getIdUsuarioOrigen(),
	                tknActivacionDTO.getIdSoiAplicacion(),
	                tknActivacionDTO.getIpUsuarioOrigen(),
	                "Re-Generar Token De Activacion",
	                TipoLogSeguridadType.REGENERAR_TKN_ACTIVACION_EXITO);

            // The returned DTO is the one built by generarTokenDeActivacion. It holds only the new
            // VO and none of the request's origin fields.
            return tknActivacionDTONuevo;	    
		} catch (ApplicationException ex) {
            commonMngr.generarLog(null,
                    tknActivacionDTO.getIdUsuarioOrigen(),
                    tknActivacionDTO.getIdSoiAplicacion(),
                    tknActivacionDTO.getIpUsuarioOrigen(),
                    "Erro Re-Generar Token De Activacion Codigo: " + ex.getCodigo(),
                    TipoLogSeguridadType.REGENERAR_TKN_ACTIVACION_ERROR);
            throw ex;
        }
    }

    
    /**
     * Marks the token in the DTO as no longer vigente, records the given reason, and writes the
     * change by primary key. The VO must therefore carry its key, as it does after
     * validarTokenDeActivacion has swapped in the stored row.
     */
    public void caducarTokenActivacion(TknActivacionDTO tknActivacionDTO,
    		String razonParaCaducar, Connection conn) throws ApplicationException {


        SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
        try {

        	logger.debug("caducarTokenActivacion");

	    	OracleTknActivacionDAO oracleTknActivacionDAO = new OracleTknActivacionDAO(conn);
            
           // This check sits inside the try block, so a null DTO reaches the catch. The catch then
           // guards against null before reading origin fields for its log.
           if (tknActivacionDTO == null) {

	            throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_ACTIVACION_NULL);

	        }

            TknActivacionVO tknActivacionVO = tknActivacionDTO.getTknActivacionVO();

            if(tknActivacionVO == null || tknActivacionVO.getToken() == null || tknActivacionVO.getToken().trim().length() <= 0 ) {
    	        throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_ACTIVACION_NULL);
    	    }
    		
			logger.debug("cambiando vigencia del token : " + razonParaCaducar);

    		tknActivacionVO.setVigente(0);
    		tknActivacionVO.setCausaFinVigencia(razonParaCaducar);
    		
    		oracleTknActivacionDAO.updateByPK(tknActivacionVO);
    		
    	    commonMngr.generarLog(
                    null,
                    tknActivacionDTO.getIdUsuarioOrigen(),
                    tknActivacionDTO.getIdSoiAplicacion(),
                    tknActivacionDTO.getIpUsuarioOrigen(),
                    "Caducar Token De Activacion",
                    TipoLogSeguridadType.CADUCAR_TKN_ACTIVACION_EXITO);

        }catch (ApplicationException e) {

            if (tknActivacionDTO != null) {
	            commonMngr.generarLog(
                        null,
                        tknActivacionDTO.getIdUsuarioOrigen(),
                        tknActivacionDTO.getIdSoiAplicacion(),
                        tknActivacionDTO.getIpUsuarioOrigen(),
                        "Error Caducar Token De Activacion Codigo:" + e.getCodigo(),
                        TipoLogSeguridadType.CADUCAR_TKN_ACTIVACION_ERROR);
            }
	        throw e;

	    }


    }


    /**
     * Creates and inserts a new vigente token for the aportante usuario in the DTO and returns it
     * wrapped in a new DTO. A null DTO, user VO or aportante usuario VO fails with
     * TOKEN_USUARIO_NULL before the try block, and without a log entry.
     */
    public TknActivacionDTO generarTokenDeActivacion(UsuarioDTO usuarioDTO, Connection conn) throws ApplicationException {

        UsuarioVO usuarioVO = usuarioDTO != null ? usuarioDTO.getUsuarioVO() : null;
        TknActivacionVO tknActivacionVO = new TknActivacionVO();
        SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
        AportanteUsuarioVO aportanteUsuarioVO = usuarioDTO != null ? usuarioDTO.getAportanteUsuarioVO() : null;
        
        if(usuarioDTO == null || usuarioVO == null || aportanteUsuarioVO == null) {
          throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_USUARIO_NULL);
        }
        
        try{

            String token = null;
            // The JCE-backed generator supplies the random characters. The token text is the only
            // secret the holder needs, since the validation lookup is made by that text.
            GeneradorAleatorio generadorAleatorio = new JCEGeneradorAleatorio();

	        
	    	OracleTknActivacionDAO oracleTknActivacionDAO = new OracleTknActivacionDAO(conn);
	    	ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = null;
	    	

            commonMngr.validarUsuario(usuarioVO);
            //Validar Objeto
            ValidadorUtil.validarObjeto(usuarioVO);
            
            // The token length comes from the security configuration. A missing or non-numeric
            // value makes parseInt throw NumberFormatException, which the ApplicationException
            // catch below does not intercept, so no error log is written.
            int longitudToken = Integer.parseInt(SeguridadConfiguration.getInstance().getValorPropiedad("token.longitud.generacion"));
            token = generadorAleatorio.getCadenaAleatoria(longitudToken, Codificador.CHAR_ALPHANUMERICS);


            tknActivacionVO.setVigente(1);
            tknActivacionVO.setToken(token);            
		    tknActivacionVO.setIdSoiAportanteUsuario(aportanteUsuarioVO.getIdSoiAportanteUsuario());
		    
		    // The token starts now; the end is shifted on its own Calendar. Example: start 10th, 3
		    // configured days gives an end on the 13th.
		    tknActivacionVO.setFcaInicioVigencia(Calendar.getInstance());
		    // A separate Calendar is needed because the start instance is stored in the VO, and
		    // adding days to that same object would move the start as well.
		    Calendar fecha = Calendar.getInstance();
		    
		    
		    configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();

		    ParametroDTO parametroDTO = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.TOKEN_DIAS_HABILITADOS_ACTIVACION.getIdSoiParametro(), null);

			// When the parameter is missing or has no numeric value, the token gets 2 days. A
			// configured 0 leaves the end at the creation moment, so any later validation sees the
			// current time past the end and expires the token.
			if(parametroDTO != null && parametroDTO.getValorNumerico() != null){

			    fecha.add(Calendar.DAY_OF_MONTH, parametroDTO.getValorNumerico().intValue());
			}else{

			    fecha.add(Calendar.DAY_OF_MONTH, 2);	
			}
			
		    tknActivacionVO.setFcaFinVigencia(fecha);
		    
		    //Validar Objeto
		    ValidadorUtil.validarObjeto(tknActivacionVO);

		    // The VO returned by the insert replaces the local one, and it is the one wrapped in
		    // the result.
		    tknActivacionVO = oracleTknActivacionDAO.insertar(tknActivacionVO);
	            
            commonMngr.generarLog(
                    usuarioVO.getIdSegUsuario(),
                    usuarioDTO.getIdUsuarioOrigen(),
                    usuarioDTO.getIdSoiAplicacion(),
                    usuarioDTO.getIpUsuarioOrigen(),
                    "Generar Token De Activacion",
                    TipoLogSeguridadType.GENERAR_TKN_ACTIVACION_EXITO);

		    TknActivacionDTO tknActivacionDTO = new TknActivacionDTO();
		    tknActivacionDTO.setTknActivacionVO(tknActivacionVO);

		    return tknActivacionDTO;

        }catch (ApplicationException e) {
                    
            // usuarioVO and usuarioDTO cannot be null here, because the null guard ran before the
            // try block.
            commonMngr.generarLog(
                    usuarioVO.getIdSegUsuario(),
                    usuarioDTO.getIdUsuarioOrigen(),
                    usuarioDTO.getIdSoiAplicacion(),
                    usuarioDTO.getIpUsuarioOrigen(),
                    "Error Generar Token De Activacion Codigo:" + e.getCodigo(),
                    TipoLogSeguridadType.GENERAR_TKN_ACTIVACION_ERROR);
            throw e;
        }
        
    }


    /**
     * Activates the user linked to a valid token. It validates the token, checks that the
     * aportante usuario and the user are vigente and that the role is administrator, marks the
     * aportante's users as inactive, then marks this pair as active and closes the token. All
     * writes go through the same Connection, in the order shown.
     */
    public UsuarioVO activarUsuario(TknActivacionDTO tknActivacionDTO, Connection conn) throws ApplicationException {

        UsuarioVO usuarioVO = new UsuarioVO(); 
    	OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = null;
    	OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE = null;
    	OracleUsuarioDAO oracleUsuarioDAO = null;
    	OracleTknActivacionDAO oracleTknActivacionDAO = null;

        
        
        SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
        try {

        	oracleUsuarioDAO = new OracleUsuarioDAO(conn);
		    // The null check is inside the try block. The catch's own null guard is what keeps it
		    // from failing while it logs.
		    if(tknActivacionDTO == null) {
		    	
		        throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_ACTIVACION_NULL);        
		    }

		    // This can throw for an unknown or expired token. In the expired case the expiry has
		    // already been requested before the exception reaches the catch here.
		    tknActivacionDTO = validarTokenDeActivacion(tknActivacionDTO, conn);


		    TknActivacionVO tknActivacionVO = tknActivacionDTO.getTknActivacionVO();

		    
		    oracleAportanteUsuarioDAO = new OracleAportanteUsuarioDAO(conn);

	    	oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(conn);
        	
        	AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
        	aportanteUsuarioVO.setIdSoiAportanteUsuario(tknActivacionVO.getIdSoiAportanteUsuario());
        	aportanteUsuarioVO = oracleAportanteUsuarioDAO.findByPk(aportanteUsuarioVO);
        
		    // equals(0) compares against a boxed Integer, so a Long or other numeric type would
		    // never be equal and would pass this check.
		    if(aportanteUsuarioVO == null || aportanteUsuarioVO.getVigente().equals(0) ) {
		        // Si llegamos full por la verificación de tkn, tenemos que no encontrar aportante usuario o está inactivo                
		        throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_INVALIDO_TOKEN_NO_SE_ENCUENTRA_ASOCIADO_EL_USUARIO);
		    }
		    
		    // Only the administrator-aportante role may activate through a token. Any other role
		    // id fails here before anything is written.
		    if( aportanteUsuarioVO.getIdSegRol().intValue() != RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().intValue()) {
		        // el aportante usuario debe tener rol de administrador aportante                
		        throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_ROL_DIFERENTE_ADMINISTRADOR);
		    }
		    

        	usuarioVO.setIdSegUsuario(aportanteUsuarioVO.getIdSegUsuario());
        	usuarioVO = oracleUsuarioDAO.findByPk(usuarioVO);

		    if(usuarioVO == null || usuarioVO.getVigente().equals(0) ) {
		        // en los datos de usuario debemos contar con la información de usuario                
		        throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_INVALIDO_TOKEN_NO_SE_ENCUENTRA_ASOCIADO_EL_USUARIO);
		    }



		    // Que no exista un administrador activo ni usuarios activos
		    
		    // actualizando aportante usuario activado
		    aportanteUsuarioVO.setVigente(1);
		    // The role ids are overwritten with the constants even though the check above already
		    // required the administrator role. The query below is issued with this modified VO.
		    aportanteUsuarioVO.setIdSegRol(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE);
		    aportanteUsuarioVO.setIdSegRolPcss(SeguridadConstantes.ID_ROL_ADMIN_APORTANTE_PCSS);

		    // El estado pasa a inactivo todos los demás posibles usuarios que tenga el aportante
		    
        	
        	Collection<AportanteUsuarioVO> aportanteUsuarioVOEnC = oracleConsultaUsuarioAportanteROE.findconsultarUsuariosPorAportante(aportanteUsuarioVO);
        	
        	//Se verifica que el aportante tenga mas de un usuario administrado, si es el caso queda un misterioso usuario activo
        	//quedaria vigente, aportanteusuario ok, usuario con estado activo por lo tanto no podria volver a activar su cuenta
        	//se procede a cambiar el estado de los usuarios que ya existen relacionados a ese aportante
        	if(aportanteUsuarioVOEnC != null && !aportanteUsuarioVOEnC.isEmpty()){
        	    // Each listed row gets the INACTIVO state and a fresh state date and is written
        	    // immediately. If this aportante usuario's own row is among them, the update
        	    // further down sets it back to ACTIVO.
        	    for (AportanteUsuarioVO aportanteUsuarioVOAdm : aportanteUsuarioVOEnC) {
        	    	aportanteUsuarioVOAdm.setEstadoUsuarioAportante(EstadoUsuarioType.INACTIVO.getIdEstadoUsuario());
        	    	aportanteUsuarioVOAdm.setFechaEstado(Calendar.getInstance());
        	    	oracleAportanteUsuarioDAO.updateByPK(aportanteUsuarioVOAdm);
        		}
        	} 

            // Es decir, que solo pueden quedar aportantes de usuario con
            // vigente en 1, rol admin y estado usuario inactivo

            // Si esta activo entonces, no se debe permitir volverlo a activar, no tiene sentido
            if(EstadoUsuarioType.ACTIVO.getIdEstadoUsuario() == aportanteUsuarioVO.getEstadoUsuarioAportante().intValue()
            		&& EstadoUsuarioType.ACTIVO.getIdEstadoUsuario() == usuarioVO.getEstado().intValue()){
			    // This check uses the aportante usuario and user as loaded before the loop, and it
			    // runs after the loop's updates have already been issued. Both records must be
			    // ACTIVO for it to throw.
			    throw new ApplicationException(NSOISeguridadExceptionCodes.TOKEN_APORTANTE_USUARIO_YA_SE_ENCUENTRA_ACTIVO);
			}
            
            // Both records are set to ACTIVO and written. The aportante usuario also gets a new
            // state date, so the most recent date reflects this activation.
            usuarioVO.setEstado(EstadoUsuarioType.ACTIVO.getIdEstadoUsuario());
            aportanteUsuarioVO.setEstadoUsuarioAportante(EstadoUsuarioType.ACTIVO.getIdEstadoUsuario());
            aportanteUsuarioVO.setFechaEstado(Calendar.getInstance());
    	    // Actualizando estado de usuario
            usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);

            
            aportanteUsuarioVO = oracleAportanteUsuarioDAO.updateByPK(aportanteUsuarioVO);
            //Actualizar tkn de activacion
		    tknActivacionVO.setEstadoUsuarioAportante(EstadoUsuarioType.INACTIVO.getIdEstadoUsuario());

		    
	    	// tknActivacionVO is the same object as tknActivacionDTO.getTknActivacionVO(), so the
	    	// second update below also carries this estado change.
	    	oracleTknActivacionDAO = new OracleTknActivacionDAO(conn);

		    
		    oracleTknActivacionDAO.updateByPK(tknActivacionVO);
		    
		    OracleTknActivacionDAO tknActivacionDAO = new OracleTknActivacionDAO(conn);
		    // Setting vigente to 0 takes the token out of the vigente 1 lookup that
		    // validarTokenDeActivacion issues. The end date and cause record when and why it was
		    // closed.
		    tknActivacionDTO.getTknActivacionVO().setVigente(0);
		    tknActivacionDTO.getTknActivacionVO().setFechaFinVigencia(Calendar.getInstance());
		    tknActivacionDTO.getTknActivacionVO().setCausaFinVigencia("ACTIVACION USUARIO");
		    tknActivacionDAO.updateByPK(tknActivacionDTO.getTknActivacionVO());
		    
		    
            // Both user fields are logged as null. The application id and IP come from the
            // caller's DTO, which validarTokenDeActivacion returned unchanged apart from its VO.
            commonMngr.generarLog(
            		null,
                    null,
                    tknActivacionDTO.getIdSoiAplicacion(),
                    tknActivacionDTO.getIpUsuarioOrigen(),
                    "Activar Usuario",
                    TipoLogSeguridadType.ACTIVAR_USUARIO_EXITO);
		    
		    // The returned user is the VO given back by updateByPK after the state change.
		    return usuarioVO;

            
        }catch (ApplicationException e) {
            // The DTO reference can only be null here when the first check in this method threw,
            // because validarTokenDeActivacion returns the object it receives.
            if (tknActivacionDTO != null) {
                commonMngr.generarLog(
                		null,
                        null,
                        tknActivacionDTO.getIdSoiAplicacion(),
                        tknActivacionDTO.getIpUsuarioOrigen(),
                        "Error Activar Usuario Codigo:" + e.getCodigo(),
                        TipoLogSeguridadType.ACTIVAR_USUARIO_ERROR);
            }
            throw e;
        }
        
    }
    

}
