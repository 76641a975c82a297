/*
 * Sends and reads email with JavaMail, using the connection settings held in one EmailVO. sendMail
 * copies those settings into a per-call EmailVO, builds an HTML multipart message with optional
 * file attachments, opens a session through getOutMailSession and sends it with Transport.
 * downloadUnreadEmails opens a store through getInMailSession, reads the configured or default
 * folder, and returns one EmailVO per message, optionally flagging the messages as seen or
 * deleted. getText fills {name} placeholders in the configured text.
 */
package com.raltetix.common.jee.email;

import com.raltetix.common.jee.model.EmailVO;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.search.FlagTerm;

import org.apache.log4j.Logger;


public class EmailConnection {
	
	private static final String MAIL_PROTOCOL = "mail.transport.protocol";
	private static final String MAIL_SMTP_HOST = "mail.host";
	private static final String MAIL_SMTP_PORT = "mail.smtp.port";
	private static final String MAIL_SMTPS_PORT = "mail.smtps.port";
	private static final String MAIL_SMTP_AUTH = "mail.smtp.auth";
	private static final String MAIL_SMTPS_AUTH = "mail.smtps.auth";
	
	
	/**
	 * Holds the connection settings both sending and reading use; setEmail swaps them for every
	 * later call on this instance.
	 */
	private EmailVO email;


	public EmailVO getEmail() {
		return email;
	}


	public void setEmail(EmailVO email) {
		this.email = email;
	}

	public EmailConnection(EmailVO email) {
		this.email = email;
	}
	

	
	private static final Logger logger = Logger.getLogger(EmailConnection.class.getName());
	

	/**
	 * Sends with no attachments, so only the HTML body part is built.
	 */
	public void sendMail(String text, Collection<String> toAddresses){
		sendMail(text,toAddresses,null);
	}
	
	
	public void sendMail(String text, Collection<String> toAddresses, Collection<File> archivosAdjuntos){
		// A fresh EmailVO per call keeps the per-call text, recipients and attachments out of the
		// shared configuration; every other field, including subject and sender, is copied from
		// this.email.
		EmailVO email = new EmailVO();
		email.setText(text);
		email.setToAddresses(toAddresses);
		email.setArchivosAdjuntos(archivosAdjuntos);
		email.setUsernameAuthentication(this.email.getUsernameAuthentication());
		email.setPasswordAuthentication(this.email.getPasswordAuthentication());
		email.setServerName(this.email.getServerName()   );
		email.setServerRequiredAuthentication(this.email.isServerRequiredAuthentication());
		email.setServerPort(this.email.getServerPort());
		email.setUseTLS(this.email.isUseTLS());
		email.setProtocol(this.email.getProtocol());
		email.setFromAddress(this.email.getFromAddress());
		email.setSubject(this.email.getSubject()); 
		email.setRutaTemplates(this.email.getRutaTemplates()); 
		email.setNombreTemplate(this.email.getNombreTemplate()); 
		email.setUseSSL(this.email.isUseSSL());
		email.setFolder(this.email.getFolder());
		
		Session session = null;
		try {
			logger.debug(new StringBuilder("Send Mail [")
			.append(email)
			.append("]") );
			Collection<MimeBodyPart> parteMensaje = new ArrayList<MimeBodyPart>();
			MimeBodyPart mbp;
			
			session = getOutMailSession();
			
			MimeMessage msg = new MimeMessage( session );
			msg.setFrom(new InternetAddress( email.getFromAddress()));
			
			// Recipients go through converArrayToAddress; an invalid address raises a
			// SystemException, which the catch below only logs.
			msg.addRecipients(Message.RecipientType.TO, converArrayToAddress(email.getToAddresses()));
			msg.setSubject(email.getSubject());
			msg.setSentDate(new Date());
			mbp = new MimeBodyPart();
			// The body is always the first part and is always sent as HTML.
			mbp.setContent(email.getText(), "text/html");		
			parteMensaje.add(mbp);
			if (email.getArchivosAdjuntos()!=null){
				logger.debug("El mensaje contiene archivos adjuntos");
				FileDataSource fds = null;
				for (File file: email.getArchivosAdjuntos()){
					mbp = new MimeBodyPart();
					// Files that do not exist are skipped with no part added, so they are left out
					// of the message without any error.
					if (file.exists()){
						fds = new FileDataSource(file);
						mbp.setDataHandler(new DataHandler(fds));
						mbp.setFileName(fds.getName());
						parteMensaje.add(mbp);
					}
				}
			}
			// The message is multipart even when it has no attachments, holding just the body
			// part.
			Multipart mp = new MimeMultipart();
			for (MimeBodyPart mbpEnC: parteMensaje){
				mp.addBodyPart(mbpEnC);
			}			
			msg.setContent(mp);
			logger.debug("Transport.send(msg);");
			Transport.send( msg );
			logger.debug("ENVIADO Transport.send(msg);");
		} catch (Exception e) {
			logger.debug("NO ENVIADO Transport.send(msg);");
			logger.error(new StringBuilder("Error enviando mensaje[")
			.append(email).append("]"), e);
		}
	}
	
	
	/**
	 * Unlike sendMail, failures here propagate as a SystemException. The returned collection is
	 * empty when the folder holds no matching messages.
	 */
	public Collection<EmailVO> downloadUnreadEmails(boolean onlyNotReaded, boolean markReaded, boolean deletedReaded)throws SystemException {
		Collection<EmailVO> emailsReaded = new ArrayList<EmailVO>();
		EmailVO mailVO = new EmailVO();
		Session session = null;
		try {
			logger.debug(new StringBuilder("Read Mail [")
			.append(email)
			.append("]") );
			session = getInMailSession();
			Store store = null;
			store = session.getStore(email.getProtocol());
			// With no port the store uses its protocol's default port; a port that is not numeric
			// fails in Integer.valueOf and ends up wrapped in the SystemException below.
			if (email.getServerPort()==null){
				store.connect( email.getServerName(), email.getUsernameAuthentication(),email.getPasswordAuthentication());
			}else{
				store.connect( email.getServerName(), Integer.valueOf(email.getServerPort()), email.getUsernameAuthentication(),email.getPasswordAuthentication());
			}
			
			Folder mailFolder = null;
			if (email.getFolder()!= null){
				mailFolder = store.getFolder(email.getFolder());
			}else{
				mailFolder = store.getDefaultFolder();
			}
			// Read-write mode is needed for the SEEN and DELETED flags set later to take effect.
			mailFolder.open(Folder.READ_WRITE);
			Message[] messages;
			if (onlyNotReaded){
				// FlagTerm with the SEEN flag and false matches only messages that do not yet
				// carry SEEN.
				messages = mailFolder.search(new FlagTerm(new Flags(Flags.Flag.SEEN), false));
			}else{
				messages = mailFolder.getMessages();
			}
			String fromAddress = null;
			for (Message msg : messages ) { 
				mailVO = new EmailVO();
				mailVO.setFolder(mailFolder.getName());
				fromAddress = "NA";
				if (msg.getFrom() != null && msg.getFrom().length > 0) {
					fromAddress = msg.getFrom()[0].toString();
				}
				mailVO.setFromAddress(fromAddress);
				// For a text message getContent returns the body string; for multipart content the
				// stored text is the object's toString, not the body text.
				mailVO.setText(msg.getContent().toString());
				mailVO.setSubject(msg.getSubject());
				mailVO.setUsernameAuthentication(email.getUsernameAuthentication());
				mailVO.setPasswordAuthentication(email.getPasswordAuthentication());
				mailVO.setServerName(email.getServerName()   );
				mailVO.setServerRequiredAuthentication(email.isServerRequiredAuthentication());
				mailVO.setServerPort(email.getServerPort());
				mailVO.setUseTLS(email.isUseTLS());
				mailVO.setProtocol(email.getProtocol());
				mailVO.setRutaTemplates(email.getRutaTemplates()); 
				mailVO.setNombreTemplate(email.getNombreTemplate()); 
				mailVO.setUseSSL(email.isUseSSL());
				mailVO.setFolder(email.getFolder());
				emailsReaded.add(mailVO);
				// POP3 does not support message flags
				if (!mailVO.getProtocol().equals("pop3")){
					if (deletedReaded){
						msg.setFlag(Flags.Flag.DELETED, true);
					}
					if (markReaded){
						msg.setFlag(Flags.Flag.SEEN, true);
					}
				}
			}
			// Closing with true expunges the messages flagged DELETED, so deletion only happens at
			// this point.
			mailFolder.close(true);
			store.close();
		} catch (Exception e) {
			logger.debug("NO ENVIADO Transport.send(msg);");
			logger.error(new StringBuilder("Error enviando mensaje[")
			.append(email).append("]"), e);
			throw new SystemException("Error leyendo correos electronicos: ", e);
		} 
		return emailsReaded;
	}	
	
	/**
	 * Copies the collection to a list to index it; an invalid address becomes a SystemException.
	 */
	private static Address[] converArrayToAddress(Collection<String> mails)throws Exception{
		InternetAddress internetAddress = null;
		Address[] toDirs = new Address[mails.size()]; 
		ArrayList<String> mailList = new ArrayList<String>(mails);
		int i=0;
		while (i<mails.size()){
			try {
				internetAddress = new InternetAddress(mailList.get(i));
			} catch (AddressException e) {
				throw new SystemException(e);
			}  
			toDirs[i] = internetAddress;
			i++;
		}
		return toDirs;
	}
	
	
	/**
	 * Builds the session for reading. The host always goes under the pop3 key, while the TLS, SSL,
	 * quitwait and auth keys are built from the configured protocol name; for protocol "imaps" the
	 * SSL key becomes "mail.imaps.ssl".
	 */
	private Session getInMailSession() throws Exception{
		Properties emailProperties = new Properties();
		Session session = null;
		
		emailProperties.setProperty(MAIL_PROTOCOL, email.getProtocol());
		emailProperties.setProperty("mail.pop3.host", email.getServerName());
		
		// With TLS the port goes under "mail.pop3.port", without TLS under "mail.pop3s.port".
		if (email.getServerPort()!=null){
			if (email.isUseTLS()) {
				emailProperties.put("mail.pop3.port", email.getServerPort());
			}else{
				emailProperties.put("mail.pop3s.port", email.getServerPort());
			}
		}
		if (email.isUseTLS()) {
			if (email.getServerPort()!=null){
				emailProperties.put("mail.pop3s.socketFactory.port", email.getServerPort());
			}
			emailProperties.put("mail.pop3s.socketFactory.class",
				"javax.net.ssl.SSLSocketFactory");
			emailProperties.put("mail.pop3s.socketFactory.fallback", "false");
			emailProperties.put("mail."+email.getProtocol()+".starttls.enable", "true");
		}
		if (email.isUseSSL()) {
			emailProperties.put("mail."+email.getProtocol()+".ssl", "true");
			emailProperties.put("mail."+email.getProtocol()+".socketFactory.class",
					"javax.net.ssl.SSLSocketFactory");
		}
		emailProperties.setProperty("mail."+email.getProtocol()+".quitwait", "false");
		emailProperties.put("mail.debug", "false");

		// When the server needs authentication, credentials are supplied through an
		// EmailAuthenticator; either way Session.getInstance returns a new session for each call.
		if (email.isServerRequiredAuthentication()){
			EmailAuthenticator emailAuthenticator = new EmailAuthenticator(email.getUsernameAuthentication(), email.getPasswordAuthentication());
				emailProperties.put("mail."+email.getProtocol()+".auth", "true");		
				emailProperties.put("mail."+email.getProtocol()+".auth", "true");
			session = Session.getInstance(emailProperties, emailAuthenticator);
		}else{
			session = Session.getInstance(emailProperties);
		}
		return session;
	}
	
	/**
	 * Builds the sending session; the port always uses the smtp key, TLS enables STARTTLS, SSL
	 * adds the smtp SSL socket factory.
	 */
	private Session getOutMailSession() throws Exception{
		Properties emailProperties = new Properties();
		Session session = null;
		
		emailProperties.setProperty(MAIL_PROTOCOL, "pop3");
		emailProperties.setProperty(MAIL_SMTP_HOST, email.getServerName());
		
		if (email.getServerPort()!=null){
			if (email.isUseTLS()) {
				emailProperties.put(MAIL_SMTP_PORT, email.getServerPort());
			}else{
				emailProperties.put(MAIL_SMTP_PORT, email.getServerPort());
			}
		}
		if (email.isUseTLS()) {
			if (email.getServerPort()!=null){
				emailProperties.put("mail.smtps.socketFactory.port", email.getServerPort());
			}
			emailProperties.put("mail.smtps.socketFactory.class",
				"javax.net.ssl.SSLSocketFactory");
			emailProperties.put("mail.smtps.socketFactory.fallback", "false");
			emailProperties.put("mail.smtp.starttls.enable", "true");
		}
		if (email.isUseSSL()) {
			emailProperties.put("mail.smtp.ssl", "true");
			emailProperties.put("mail.smtp.socketFactory.class",
					"javax.net.ssl.SSLSocketFactory");
		}
		emailProperties.setProperty("mail.smtps.quitwait", "false");
		emailProperties.put("mail.debug", "false");

		// Authentication is switched on under both the smtp and smtps keys.
		if (email.isServerRequiredAuthentication()){
			EmailAuthenticator emailAuthenticator = new EmailAuthenticator(email.getUsernameAuthentication(), email.getPasswordAuthentication());
			emailProperties.put(MAIL_SMTP_AUTH, "true");		
			emailProperties.put(MAIL_SMTPS_AUTH, "true");
			session = Session.getInstance(emailProperties, emailAuthenticator);
		}else{
			session = Session.getInstance(emailProperties);
		}
		return session;
	}
	

	/**
	 * Returns null when no configuration is set, instead of failing.
	 */
	public String getProtocol(){
		if (email==null){
			return null;
		}else{
			return email.getProtocol();
		}
	}
	
	// Replaces each {name} placeholder in the text with its value from the map
public String getText(Map<String, String> parametrosReemplazo){
		
		// The configured text is left unchanged; each replacement yields a new string, and keys
		// are applied in the map's iteration order.
		String mensajeReemplazo = email.getText();
		
		Iterator<String> iterator = parametrosReemplazo.keySet().iterator();
		
		// With text "Total {monto}" and monto mapped to "$5", the result is "Total $5", the dollar
		// sign kept as written.
		while (iterator.hasNext()){
			String parameterName = iterator.next();
			// Keys are used inside a regular expression, so special characters in them are
			// interpreted; values are copied literally.
			mensajeReemplazo = mensajeReemplazo.replaceAll("\\{"+parameterName+"\\}", Matcher.quoteReplacement(parametrosReemplazo.get(parameterName)));
		}
		return mensajeReemplazo;
	}
	
	
}
