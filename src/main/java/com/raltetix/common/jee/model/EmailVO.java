/*
 * Holds the settings for sending or reading one mail message: server connection values,
 * credentials, addresses, subject, body, attachments and template location. The two-argument
 * constructor fills it from a connection configuration object and a per-message object, and the IO
 * type decides which message fields it copies. Setters let callers fill or override any field
 * afterwards. toString builds a bracketed summary of server, user, subject, text and recipients.
 */
package com.raltetix.common.jee.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class EmailVO implements Serializable{

	private static final long serialVersionUID = 1L;

    public static final String TEXT_CONTENT_TYPE = "text/plain";
    public static final String HTML_CONTENT_TYPE = "text/html";
	
    /**
     * Starts as an empty list, so callers can add recipients to the list that getToAddresses
     * returns without calling the setter; setToAddresses replaces the reference itself.
     */
    private Collection<String> toAddresses = new ArrayList<String>();
	private String fromAddress;
	private String subject;
	private String text;
	private String serverName;
	/**
	 * Kept as the configured text and not parsed to a number here.
	 */
	private String serverPort;
	private boolean useTLS;
    private boolean serverRequiredAuthentication;
	private String usernameAuthentication;
	private String passwordAuthentication;
	private String protocol;
	/**
	 * Has no initial value and is not set by the constructor, so it stays null until
	 * setArchivosAdjuntos is called.
	 */
	private Collection<File> archivosAdjuntos;
	private String rutaTemplates;
	private boolean useSSL;
	/**
	 * Case-sensitive mode flag: the constructor treats exactly "OUT" as sending and any other
	 * non-empty value as reading from a folder.
	 */
	private String typeIO;
	private String folder;
		
	private String nombreTemplate;
	
	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public String getRutaTemplates() {
		return rutaTemplates;
	}

	
	public String getNombreTemplate() {			
		return nombreTemplate;
	}

	public EmailVO() {
		
	}
	
	/**
	 * Each connectionDataDTO accessor read here must return non-null, since getValue or
	 * getNotEncryptedValue is called on every result; only emailDTO.getTypeIO may be null.
	 */
	public EmailVO(EmailDTO emailDTO,ConnectionDataDTO connectionDataDTO){
		// Default mode, kept when the message object gives null or an empty string.
		typeIO = "OUT";
		
		if(emailDTO.getTypeIO()!=null && !emailDTO.getTypeIO().equals("")){
			typeIO = emailDTO.getTypeIO(); 
		}
				
		usernameAuthentication = connectionDataDTO.getUser().getNotEncryptedValue();
		passwordAuthentication = connectionDataDTO.getPassword().getNotEncryptedValue();
		serverName = connectionDataDTO.getServer().getValue();
		// Boolean.valueOf gives true only for "true" in any letter case; null, "yes" or "1" all
		// give false. The TLS and SSL flags follow the same rule.
		serverRequiredAuthentication = Boolean.valueOf(connectionDataDTO.getServerRequiresAuth().getValue());
		serverPort = connectionDataDTO.getPort().getValue();
		useTLS = Boolean.valueOf(connectionDataDTO.getServerRequiresTls().getValue());			
		protocol = connectionDataDTO.getProtocol().getValue();							
		rutaTemplates = connectionDataDTO.getTemplatesDir().getValue();
		useSSL = Boolean.valueOf(connectionDataDTO.getServerRequiresSSL().getValue());
		
		// Example: typeIO "OUT" copies sender, subject and template name and leaves folder null,
		// while "IN" or "out" copies only folder and leaves those three null. Only the getters for
		// the chosen branch are called on emailDTO.
		if(typeIO.equals("OUT")){
			fromAddress = emailDTO.getFromUser().getValue();
			subject = emailDTO.getSubject().getValue();
			nombreTemplate = emailDTO.getTemplateFile().getValue();
		}else{
			folder = emailDTO.getFolder().getValue();
		}
	}

	public void setNombreTemplate(String nombreTemplate) {
		this.nombreTemplate = nombreTemplate;
	}

	public void setRutaTemplates(String rutaTemplates) {
		this.rutaTemplates = rutaTemplates;
	}

	public Collection<String> getToAddresses() {
		return toAddresses;
	}

	public void setToAddresses(Collection<String> toAddresses) {
		this.toAddresses = toAddresses;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUsernameAuthentication() {
		return usernameAuthentication;
	}

	public void setUsernameAuthentication(String usernameAuthentication) {
		this.usernameAuthentication = usernameAuthentication;
	}

	public String getPasswordAuthentication() {
		return passwordAuthentication;
	}

	public void setPasswordAuthentication(String passwordAuthentication) {
		this.passwordAuthentication = passwordAuthentication;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerPort() {
		return serverPort;
	}

	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}

	public boolean isServerRequiredAuthentication() {
		return serverRequiredAuthentication;
	}

	public void setServerRequiredAuthentication(boolean serverRequiredAuthentication) {
		this.serverRequiredAuthentication = serverRequiredAuthentication;
	}

	public boolean isUseTLS() {
		return useTLS;
	}

	public void setUseTLS(boolean useTLS) {
		this.useTLS = useTLS;
	}

	public Collection<File> getArchivosAdjuntos() {
		return archivosAdjuntos;
	}

	public void setArchivosAdjuntos(Collection<File> archivosAdjuntos) {
		this.archivosAdjuntos = archivosAdjuntos;
	}
	
	public String getTypeIO() {
		return typeIO;
	}

	public void setTypeIO(String typeIO) {
		this.typeIO = typeIO;
	}

	@Override
	public String toString (){
		// The output masks the password.
		StringBuilder ret = new StringBuilder();
		ret.append("[serverName=" + serverName +  "]");
		ret.append("[serverPort=" + serverPort +  "]");
		ret.append("[useTLS=" + useTLS +  "]");
		ret.append("[serverRequiredAuthentication=" + serverRequiredAuthentication +  "]");
		ret.append("[usernameAuthentication=" + usernameAuthentication +  "]");
		// A null password still prints as null, so the output shows whether one was set without
		// showing its value.
		ret.append("[passwordAuthentication=" + (passwordAuthentication == null ? null : "****") + "]");
		ret.append("[Subject=" + subject + "]");
		ret.append("[Text=" + text + "]");
		ret.append("[ToAddresses=");
		// Any Collection type is listed; with null toAddresses this throws NullPointerException.
		for(String toAddress : toAddresses){
			ret.append("(" + toAddress + ")");
		}
		ret.append("]");
		return ret.toString();
	}

	public boolean isUseSSL() {
		return useSSL;
	}

	public void setUseSSL(boolean useSSL) {
		this.useSSL = useSSL;
	}	
	
	

}
