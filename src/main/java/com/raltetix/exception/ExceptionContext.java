/*
 * Serializable holder for the circumstances in which an exception arose: user id, user IP, thread
 * name, and the presentation component and method involved. All fields start null and are filled
 * either through the four-argument constructor or through the setters. There is no validation, so
 * any field may remain null.
 */
package com.raltetix.exception;

import java.io.Serializable;

public class ExceptionContext implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	private String idUsuario = null;
	private String ipUsuario = null;
	/**
	 * Neither constructor fills this; only setNombreThread sets it.
	 */
	private String nombreThread = null;
	private String componentePresentacion = null;
	private String metodoComponentePresentacion = null;

	public ExceptionContext()
	{
	}

	/**
	 * componenteWeb and metodoWeb fill componentePresentacion and metodoComponentePresentacion
	 * respectively, while the thread name stays null.
	 */
	public ExceptionContext( String idUsuario, String ipUsuario, String componenteWeb, String metodoWeb )
	{
		this.idUsuario = idUsuario;
		this.ipUsuario = ipUsuario;
		this.componentePresentacion = componenteWeb;
		this.metodoComponentePresentacion = metodoWeb;
	}

	public String getIdUsuario() 
	{
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) 
	{
		this.idUsuario = idUsuario;
	}

	public String getIpUsuario() 
	{
		return ipUsuario;
	}

	public void setIpUsuario(String ipUsuario) 
	{
		this.ipUsuario = ipUsuario;
	}

	public String getNombreThread() 
	{
		return this.nombreThread;
	}

	public void setNombreThread( String nombreThread ) 
	{
		this.nombreThread = nombreThread;
	}

	public String getComponentePresentacion() 
	{
		return componentePresentacion;
	}

	public void setComponentePresentacion(String componentePresentacion) 
	{
		this.componentePresentacion = componentePresentacion;
	}

	public String getMetodoComponentePresentacion() 
	{
		return this.metodoComponentePresentacion;
	}

	public void setMetodoComponentePresentacion(String metodoComponentePresentacion) 
	{
		this.metodoComponentePresentacion = metodoComponentePresentacion;
	}

}
