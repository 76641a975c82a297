package com.welvenex.common.biz.model;

/**
 * Correo a enviar por {@link com.welvenex.common.biz.mail.MailSender}. Tiene los mismos campos que
 * el correo del framework, del que hereda, para que
 * {@link com.raltetix.common.jee.email.EmailConnection} lo envie tal cual.
 */
public class EmailVO extends com.raltetix.common.jee.model.EmailVO {

	/**
	 * Adds no fields; all the data lives in the framework class.
	 */
	private static final long serialVersionUID = 1L;
}
