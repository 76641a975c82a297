/*
 * Provides shared security routines: checking that a UsuarioVO carries an identification number
 * and type, writing an audit entry through NSOISeguridadLOGDG, and replacing a user's plain
 * password with a hash whose inputs depend on SeguridadConfiguration properties. Apart from the
 * static logger, no state is shared, and each method can be called on its own.
 */
package com.welvenex.seg.biz.mngr;

import com.welvenex.seg.biz.configuration.SeguridadConfiguration;
import com.welvenex.seg.biz.delegate.NSOISeguridadLOGDG;
import com.welvenex.seg.biz.model.LogVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.type.TipoLogSeguridadType;
import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;
import com.raltetix.common.random.GeneradorAleatorio;
import com.raltetix.common.random.JCEGeneradorAleatorio;
import com.raltetix.common.util.Codificador;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.util.Calendar;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

/**
 * Utilidades comunes de seguridad: validacion de usuario, log de auditoria y hash de contrasena.
 */
public class SeguridadCommonHelper {

  private static final Logger logger = Logger.getLogger(SeguridadCommonHelper.class.getName());


  public void validarUsuario(UsuarioVO usuarioVO) throws ApplicationException {
    if (usuarioVO == null) {
      throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
    } else {
      // A number that is blank after trimming counts as missing; for example, "   " trims to a
      // length of 0 and throws. The number is checked before the type, so only the first problem
      // is reported.
      if (usuarioVO.getNmrIdentificacion() == null ||
          usuarioVO.getNmrIdentificacion() != null && usuarioVO.getNmrIdentificacion().trim().length() <= 0) {
        throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NUMERO_IDENTIFICACION_NULL);
      } else if (usuarioVO.getIdTpIdentificacion() == null) {
        throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_TIPO_IDENTIFICACION_NULL);
      }
    }
  }

  /**
   * Generar log
   * 
   * @param idSegUsuarioDestino
   * @param idSegUsuarioOrigen
   * @param idSegAplicacion
   * @param ipOrigen
   * @param mensaje
   * @param tipoLogSeguridadType
   */
  public void generarLog(Long idSegUsuarioDestino,
                         Long idSegUsuarioOrigen,
                         Integer idSegAplicacion,
                         String ipOrigen,
                         String mensaje,
                         TipoLogSeguridadType tipoLogSeguridadType) {
    // Any exception in building or inserting the entry is caught, including a null
    // tipoLogSeguridadType failing at getIdSeguridadLog(). It is only logged, so callers never see
    // that logging failed.
    try {

      LogVO logVO = new LogVO();
      logVO.setIdSegUsuarioDestino(idSegUsuarioDestino);

      if (idSegUsuarioOrigen != null) {
        logVO.setIdSegUsuarioOrigen(idSegUsuarioOrigen);
      } else {
        // A null origin user is replaced by the fixed id 1, so the entry always has an origin.
        logVO.setIdSegUsuarioOrigen(1l);
      }
      logVO.setIdSegAplicacion(idSegAplicacion);
      logVO.setIpOrigen(ipOrigen);
      // The timestamp is taken here, at call time.
      logVO.setFecha(Calendar.getInstance());
      logVO.setMensaje(mensaje);
      logVO.setIdSegTpLog(tipoLogSeguridadType.getIdSeguridadLog());

      NSOISeguridadLOGDG nSOISeguridadLOGDG = new NSOISeguridadLOGDG();
      nSOISeguridadLOGDG.insertarLogDeAuditoria(logVO);
    } catch (Exception ex) {
      logger.error(ex);
    }
  }

  /**
   * Metodo que agrega la cuenta y un SAL para pasarlos a un Hash y almacenar.
   * <p>
   * @param userVo vo con la contrasennia en texto plano<br>
   * @return vo con sal y contrasennia con sal en Hash listo para almacenar en DB
   */
  public UsuarioVO setContrasenaHashedYSal(UsuarioVO userVo) throws ApplicationException {
    Encrypter enc = new JCEEncrypter();
    StringBuilder texto = new StringBuilder(userVo.getContrasena());
    SeguridadConfiguration segCfg = SeguridadConfiguration.getInstance();
    String sal = "";
    GeneradorAleatorio generadorAleatorio = null;
    String hashedContrasena = null;

    // The account is appended after the password when incluir.cuenta.hash is "s" in either case.
    // The salt switch below accepts only an exact lowercase "s".
    if (segCfg.getValorPropiedad("incluir.cuenta.hash").equalsIgnoreCase("s")) {
      texto.append(userVo.getCuenta());
    }
    if (segCfg.getValorPropiedad("incluir.sal.aleatoria").equals("s")) {
      generadorAleatorio = new JCEGeneradorAleatorio();
      // The salt length comes from tamano.sal.aleatoria through Integer.parseInt, so a non-numeric
      // value throws NumberFormatException before any hashing.
      int tamano = Integer.parseInt(segCfg.getValorPropiedad("tamano.sal.aleatoria"));
      sal =
        generadorAleatorio.getCadenaAleatoria(tamano, Codificador.CHAR_ALPHANUMERICS);
    }
    try {
      // The VO passed in is changed in place and returned. Its password is overwritten with the
      // hash, and the same salt string used in the hash is stored on it so the hash can be
      // recomputed later.
      hashedContrasena = enc.hash(texto.toString(), sal, 0, false);
      userVo.setContrasena(hashedContrasena);
      userVo.setSal(sal);
      return userVo;
    } catch (EncryptionException ee) {
      // A hashing failure is wrapped in a SystemException with the general system code, keeping
      // the EncryptionException as its cause.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, ee);
    }
  }
}
