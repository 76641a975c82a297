package com.raltetix.exception;

import java.io.Serializable;

/**
 * Contexto web de una excepción no manejada que llega a la página de error: URI, servlet y
 * código de estado HTTP.
 */
public class UnhandledExceptionWebContext implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String requestURI = null;
	private String servletName = null;
	private Integer statusCode = null;

	/**
	 * Any argument may be null, including statusCode. Values are stored as given and never change
	 * afterwards, since there are no setters.
	 */
	public UnhandledExceptionWebContext( String requestURI, String servletName, Integer statusCode )
	{
		this.requestURI = requestURI;
		this.servletName = servletName;
		this.statusCode = statusCode;
	}

	public String getRequestURI()
	{
		return requestURI;
	}

	public String getServletName()
	{
		return servletName;
	}

	public Integer getStatusCode()
	{
		return statusCode;
	}
}
