/*
 * Copies the outgoing mail settings from the EmailPropertiesConfiguration singleton into a
 * caller-supplied EmailVO, overwriting those fields. The settings are server host, port,
 * authentication flag, TLS and SSL flags, user name and password, all read from
 * creacionAportante.nuevoUsuario keys.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.model.EmailVO;

public class SetMailVOConstantes
{
    public static void setMailVOConstantes(final EmailVO emailVO)
    {
        final EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();

        // SET SERVER NAME AND PORT
        emailVO.setServerName(emailPropertiesConfiguration.getValorPropiedad("creacionAportante.nuevoUsuario.serverName"));
        // The port is passed on as the raw property string, with no numeric check.
        emailVO.setServerPort(emailPropertiesConfiguration.getValorPropiedad("creacionAportante.nuevoUsuario.serverPort"));

        // SET REQUIRED AUTHENTICATION
        String reqAuth = emailPropertiesConfiguration.getValorPropiedad("creacionAportante.nuevoUsuario.serverReqAuth");
        // Boolean.valueOf(String) gives true only for "true" in any letter case, so a missing
        // property (null) or any other text leaves the flag false. The TLS and SSL flags below
        // follow the same rule.
        emailVO.setServerRequiredAuthentication(Boolean.valueOf(reqAuth));

        // TLS
        String serverTLS = emailPropertiesConfiguration.getValorPropiedad("creacionAportante.nuevoUsuario.serverTLS");
        emailVO.setUseTLS(Boolean.valueOf(serverTLS));

        // USERNAME
        emailVO.setUsernameAuthentication(emailPropertiesConfiguration.getValorPropiedad("creacionAportante.nuevoUsuario.usernameAuth"));
        // PASSWORD
        emailVO.setPasswordAuthentication(emailPropertiesConfiguration.getValorPropiedad("encrypted.creacionAportante.nuevoUsuario.passwdAuth"));

        // SSL
        String useSSL = emailPropertiesConfiguration.getValorPropiedad("creacionAportante.nuevoUsuario.serverSSL");
        emailVO.setUseSSL(Boolean.valueOf(useSSL));
    }
}
