/*
 * Groups the settings of one mail server connection, each wrapped in an EmailPropertyDTO:
 * templates directory, user, password, server, port, protocol, and authentication, TLS and SSL
 * flags. Each getter returns its field as set, possibly null, except getServerRequiresSSL, which
 * supplies a default.
 */
package com.raltetix.common.jee.model;

import java.io.Serializable;

public class ConnectionDataDTO implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private EmailPropertyDTO templatesDir;
    private EmailPropertyDTO user;
    private EmailPropertyDTO password;
    private EmailPropertyDTO server;
    private EmailPropertyDTO serverRequiresAuth;
    private EmailPropertyDTO port;
    private EmailPropertyDTO protocol;
    private EmailPropertyDTO serverRequiresTls;
    private EmailPropertyDTO serverRequiresSSL;
    private EmailPropertyDTO useSSL;

    public ConnectionDataDTO() {
    }

    public EmailPropertyDTO getTemplatesDir() {
        return templatesDir;
    }

    public void setTemplatesDir(EmailPropertyDTO templatesDir) {
        this.templatesDir = templatesDir;
    }

    public EmailPropertyDTO getUser() {
        return user;
    }

    public void setUser(EmailPropertyDTO user) {
        this.user = user;
    }

    public EmailPropertyDTO getPassword() {
        return password;
    }

    public void setPassword(EmailPropertyDTO password) {
        this.password = password;
    }

    public EmailPropertyDTO getServer() {
        return server;
    }

    public void setServer(EmailPropertyDTO server) {
        this.server = server;
    }

    public EmailPropertyDTO getServerRequiresAuth() {
        return serverRequiresAuth;
    }

    public void setServerRequiresAuth(EmailPropertyDTO serverRequiresAuth) {
        this.serverRequiresAuth = serverRequiresAuth;
    }

    public EmailPropertyDTO getPort() {
        return port;
    }

    public void setPort(EmailPropertyDTO port) {
        this.port = port;
    }

    public EmailPropertyDTO getProtocol() {
        return protocol;
    }

    public void setProtocol(EmailPropertyDTO protocol) {
        this.protocol = protocol;
    }

    public EmailPropertyDTO getServerRequiresTls() {
        return serverRequiresTls;
    }

    public void setServerRequiresTls(EmailPropertyDTO serverRequiresTls) {
        this.serverRequiresTls = serverRequiresTls;
    }

    /**
     * Unlike getServerRequiresSSL, this returns null when never set.
     */
    public EmailPropertyDTO getUseSSL() {
        return useSSL;
    }

    public void setUseSSL(EmailPropertyDTO useSSL) {
        this.useSSL = useSSL;
    }

    /**
     * When unset, creates a property holding the string "false" and stores it, so later calls
     * return that same object; changes made to it persist. Setting null brings the default back on
     * the next read.
     */
    public EmailPropertyDTO getServerRequiresSSL() {
        if (serverRequiresSSL == null) {
            serverRequiresSSL = new EmailPropertyDTO();
            serverRequiresSSL.setValue("false");
        }
        return serverRequiresSSL;
    }

    public void setServerRequiresSSL(EmailPropertyDTO serverRequiresSSL) {
        this.serverRequiresSSL = serverRequiresSSL;
    }

}
