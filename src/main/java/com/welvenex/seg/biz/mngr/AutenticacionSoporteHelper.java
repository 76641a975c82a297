package com.welvenex.seg.biz.mngr;

import com.welvenex.seg.biz.configuration.SeguridadConfiguration;
import com.welvenex.seg.biz.dao.OracleAplicacionDAO;
import com.welvenex.seg.biz.dao.OracleAportanteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleTokenSopApteDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioInternoDAO;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;
import com.welvenex.seg.biz.model.AplicacionVO;
import com.welvenex.seg.biz.model.TokenSopApteVO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAportanteROE;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioSoporteAportanteROE;
import com.welvenex.seg.biz.roe.OracleTokenSoporteROE;
import com.welvenex.seg.biz.roe.OracleUsuarioAutenticadoROE;
import com.welvenex.seg.biz.transfer.RecursoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.random.GeneradorAleatorio;
import com.raltetix.common.random.JCEGeneradorAleatorio;
import com.raltetix.common.util.Codificador;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.log4j.Logger;

/**
 * Clase de apoyo para la autenticacion de usuarios de soporte en PE
 * 
 */
public class AutenticacionSoporteHelper extends CommonMngr {

    /**
     * Logger de la clase
     */
    private static final Logger logger = Logger.getLogger(AutenticacionSoporteHelper.class.getName());

    /**
     * Constructor de la clase.
     * 
     * @param conn conexion a la base de datos
     */
    public AutenticacionSoporteHelper(Connection conn) {
        super(conn);
    }

    /**
     * Metodo para consultar un aportante en pila por tipo y numero de identificacion
     * 
     * @param idTpIdentificacion id del tipo de identificacion
     * @param numIdentificacion numero de la indentificacion
     * @return id del aportante
     * @throws ApplicationException errores controlados
     */
    public Long consultarAportante(Integer idTpIdentificacion, String numIdentificacion) throws ApplicationException {
        // A null id from the lookup means no contributor matches that identification type and
        // number, and it is reported as AUT_SOPORTE_APORTANTE_NO_EXISTE.
        OracleTokenSoporteROE roe = new OracleTokenSoporteROE(super.getConnection());
        Long idAportante = roe.consultarAportantePorNumeroYTipoId(idTpIdentificacion, numIdentificacion);
        if (idAportante == null) throw new ApplicationException(NSOISeguridadExceptionCodes.AUT_SOPORTE_APORTANTE_NO_EXISTE);
        return idAportante;
    }

    /**
     * Metodo para generar un token del aportante que no se repita
     * 
     * @param tokenSop vo con la informacion del token
     * @return token del aportante generado
     * @throws ApplicationException errores controlados
     */
    public String generarTokenSoporteApte(TokenSopApteVO tokenSop) throws ApplicationException {

        // The token length comes from the configuration key token.longitud.generacion. A missing
        // or non-numeric value makes parseInt throw NumberFormatException, which is unchecked and
        // is not an ApplicationException.
        int longitudToken = Integer.parseInt(SeguridadConfiguration.getInstance().getValorPropiedad("token.longitud.generacion"));

        // The random string is drawn from an alphanumeric set and then upper-cased, so letters
        // that differ only in case produce the same token.
        GeneradorAleatorio generadorAleatorio = new JCEGeneradorAleatorio();
        // Generamos el token con caracteres alfanumericos
        String token = generadorAleatorio.getCadenaAleatoria(longitudToken, Codificador.CHAR_ALPHANUMERICS).toUpperCase();

        // The candidate is stored on the VO before the uniqueness query because both finders
        // search by the VO's current token.
        tokenSop.setToken(token);
        // Para verificar que el token no se repita
        OracleTokenSopApteDAO tokenSopDao = new OracleTokenSopApteDAO(getConnection());
        // Tokens with an internal management user are checked with the management finder; support
        // tokens are checked with the other one.
        if (tokenSop.getIdSegUsuarioInterno() != null) {
            if (!tokenSopDao.findInfoAportanteTokenGestion(tokenSop).isEmpty()) {
                logger.debug("<<AutenticacionSoporteHelper>>Token Gestion repetido: " + tokenSop.getIdSoiAportante());
                // On a collision the method calls itself again with a new random token. There is
                // no retry limit, so every collision adds one stack frame until a free token turns
                // up.
                return generarTokenSoporteApte(tokenSop);
            }
        } else {
            if (!tokenSopDao.findInfoAportanteToken(tokenSop).isEmpty()) {
                logger.debug("<<AutenticacionSoporteHelper>>Token repetido: " + tokenSop.getIdSoiAportante());
                return generarTokenSoporteApte(tokenSop);
            }
        }

        return token;
    }

    /**
     * Metodo que se encarga de autenticar un usuario en PE dado los datos del token
     * 
     * @param token el token con la info del aportante y el usuario de soporte
     * @return dto con la informacion de autenticacion del usuario en pe
     * @throws ApplicationException errores controlados
     */
    public UsuarioAutenticadoDTO autenticarUsuarioSoporteEnPE(TokenSopApteVO token) throws ApplicationException {

        logger.debug("<<AutenticacionSoporteHelper>>Inicio autenticacion de usuario de soporte en PE");

        // Verificamos que se haya ingresado el numero de identificacion del aportante
        if (token.getNumeroIdentApte() == null || token.getNumeroIdentApte().trim().length() <= 0) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NO_APORTANTE_NULL);
        }

        // Verificamos que se haya ingresado el id del tipo de identificacion del aportante
        if (token.getIdSoiTpIdentApte() == null) {
            throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_TP_APORTANTE_NULL);
        }

        OracleUsuarioAutenticadoROE oracleUsuarioAutenticadoROE = null;
        UsuarioAutenticadoDTO usuarioAutenticadoDTO = null;
        OracleAplicacionDAO oracleAplicacionDAO = null;
        OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = null;
        AplicacionVO aplicacionVO = new AplicacionVO();
        UsuarioVO usuarioVOAdministradorAportante = new UsuarioVO();
        UsuarioVO usuarioSoporte = null;

        oracleAplicacionDAO = new OracleAplicacionDAO(getConnection());
        // Consultamos la aplicacion de PILA Empresa
        aplicacionVO.setIdSegAplicacion(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
        // The application record is always PORTAL_EMPRESA, whatever the token holds; its id is
        // passed to the authorization search below.
        aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);

        logger.debug("<<AutenticacionSoporteHelper>>Consulto correctamente AplicacionVO");

        // Consultamos el usuario administrador de ese aportante
        usuarioVOAdministradorAportante = consultarAdministradorAportante(token.getIdSoiAportante());
        logger.debug("<<AutenticacionSoporteHelper>>Consulto correctamente el administrador del aportante: "
                + usuarioVOAdministradorAportante.getCuenta());

        // Autenticamos el usuario con el aportante en PILA Emp
        oracleUsuarioAutenticadoROE = new OracleUsuarioAutenticadoROE(getConnection());

        String apteUGPP = SeguridadConfiguration.getInstance().getValorPropiedad("numero.aportante.ugpp");
        String idRecursoPlanillaU = SeguridadConfiguration.getInstance()
                .getValorPropiedad("id.recurso.seguridad.ugpp");
        // The UGPP flag is set only when both numbers are present and equal after trimming. For
        // example, " 123 " matches "123".
        boolean isApteUgpp = ((apteUGPP != null && token.getNumeroIdentApte() != null) && apteUGPP.trim().equals(
                token.getNumeroIdentApte().trim()));

        // If the id.recurso.seguridad.ugpp property is missing, a null id is passed on. A
        // non-numeric value throws NumberFormatException.
        Long idRecursoLiquidacionPlanillaU = (idRecursoPlanillaU != null) ? Long.valueOf(idRecursoPlanillaU) : null;

        usuarioAutenticadoDTO = oracleUsuarioAutenticadoROE.buscar(usuarioVOAdministradorAportante.getCuenta(), token.getIdSoiTpIdentApte(),
                token.getNumeroIdentApte(), aplicacionVO.getIdSegAplicacion(), idRecursoLiquidacionPlanillaU, isApteUgpp);

        // The returned DTO keeps a reference to the administrator's UsuarioVO, so the setCuenta
        // calls below change that same object.
        usuarioAutenticadoDTO.setUsuarioVO(usuarioVOAdministradorAportante);
        usuarioAutenticadoDTO.setApteUgpp(isApteUgpp);
        usuarioAutenticadoDTO.setIdRecursoLiquidacionPlanillaU(idRecursoLiquidacionPlanillaU);

        logger.debug("<<AutenticacionSoporteHelper>>Cargo correctamente la autorizacion para el usuario: "
                + usuarioVOAdministradorAportante.getCuenta());

        // obtengo el usuario de gestion que se desea autenticar en pe
        if (token.getIdSegUsuarioInterno() != null) {
            OracleUsuarioInternoDAO usuarioInternoDao = new OracleUsuarioInternoDAO(super.getConnection());
            UsuarioInternoVO usuarioInt = new UsuarioInternoVO();
            usuarioInt.setIdSegUsuarioInterno(token.getIdSegUsuarioInterno());
            usuarioInt = usuarioInternoDao.findByPk(usuarioInt);
            logger.debug("<<AutenticacionSoporteHelper>>Autenticando el usuario de gestion: " + usuarioInt.getCuenta() + " En PE Con el aportante: "
                    + usuarioVOAdministradorAportante.getCuenta());
            // reemplazo la cuenta y el email con los del usuario de gestion
            usuarioAutenticadoDTO.getUsuarioVO().setCuenta(usuarioInt.getCuenta());
            usuarioAutenticadoDTO.setCorreoAportanteUsuario(usuarioInt.getEmail());

        } else {
            // obtengo el usuario de soporte que se desea autenticar en pe
            OracleConsultaUsuarioSoporteAportanteROE usuarioSoporteRoe = new OracleConsultaUsuarioSoporteAportanteROE(super.getConnection());
            usuarioSoporte = usuarioSoporteRoe.buscarUsuarioSoportePorId(token.getIdSoiSoporteUsuario());
            logger.debug("<<AutenticacionSoporteHelper>>Autenticando el usuario de soporte: " + usuarioSoporte.getCuenta() + " En PE Con el aportante: "
                    + usuarioVOAdministradorAportante.getCuenta());
            usuarioAutenticadoDTO.getUsuarioVO().setCuenta(usuarioSoporte.getCuenta());
            usuarioAutenticadoDTO.setCorreoAportanteUsuario(usuarioSoporte.getEmail());
        }

        // The menu is sorted after the user data is set; sorting only reorders the resources and
        // does not depend on which user was chosen.
        ordenarMenu(usuarioAutenticadoDTO.getRecursoDTO());

        logger.debug("<<AutenticacionSoporteHelper>>Finalizo proceso de autenticacion de usuario de soporte en PE para el aportante: "
                + token.getNumeroIdentApte());

        return usuarioAutenticadoDTO;
    }

    /**
     * Consulta el usuario administrador del aportante ingresado. El aportante debe existir debido a las validaciones que se realizaron
     * previamente.
     * 
     * 
     * @param idAportante identificador del aportante
     * @return un usuario
     * @throws ApplicationException clase ApplicationException
     */
    private UsuarioVO consultarAdministradorAportante(Long idAportante) throws ApplicationException {
        OracleConsultaUsuarioAportanteROE usuarioApteRoe = new OracleConsultaUsuarioAportanteROE(getConnection());
        return usuarioApteRoe.buscarAdministradorAportante(idAportante);
    }

    /**
     * Metodo que ordena las colecciones internas del recursoDTO para que los recursos hijos esten en orden
     * 
     * @param recursoDto objeto dto con los recursos ordenados
     */
    private void ordenarMenu(RecursoDTO recursoDto) {
        logger.debug("Dsalazar: Ordenando los recursos de autorizacion");

        // The children are sorted first, then the top level. Each collection is cast to ArrayList,
        // so any other collection type makes the cast throw ClassCastException, and the elements
        // must be Comparable.
        if (recursoDto != null && recursoDto.getRecursoDTOCollection() != null) {
            for (RecursoDTO recurso : recursoDto.getRecursoDTOCollection()) {
                if (recurso.getRecursoDTOCollection() != null) {
                    Collections.sort((ArrayList) recurso.getRecursoDTOCollection());
                }
            }
        }
        if (recursoDto != null && recursoDto.getRecursoDTOCollection() != null) {
            Collections.sort((ArrayList) recursoDto.getRecursoDTOCollection());
        }

        logger.debug("Dsalazar: Termino de ordenar los recursos de autorizacion");
    }

}
