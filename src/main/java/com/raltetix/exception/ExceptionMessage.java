/*
 * Serializable carrier for an exception's code, message text and level, which can also hold nested
 * messages for a grouped exception. All fields are set only through setters, and codigo defaults
 * to 0.
 */
package com.raltetix.exception;

import java.io.Serializable;
import java.util.Collection;

public class ExceptionMessage implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	private int codigo = 0;
	private String mensaje = null;
	private Collection<ExceptionMessage> exceptionMessageSet = null;
	private String nivel = null;

	public int getCodigo() 
	{
		return this.codigo;
	}
	
	public void setCodigo(int cod) 
	{
		this.codigo = cod;
	}

	public String getMensaje() 
	{
		return this.mensaje;
	}

	public void setMensaje(String mensaje) 
	{
		this.mensaje = mensaje;
	}

	public Collection<ExceptionMessage> getExceptionMessageSet() 
	{
		return this.exceptionMessageSet;
	}

	public void setExceptionMessageSet( Collection<ExceptionMessage> exceptionMessageSet ) 
	{
		this.exceptionMessageSet = exceptionMessageSet;
	}
	
	/**
	 * True only for a non-null, non-empty nested collection, and codigo and mensaje are not
	 * consulted.
	 */
	public boolean isMultiple()
	{
		boolean resultado = false;
		if( this.exceptionMessageSet != null && !this.exceptionMessageSet.isEmpty() )
			resultado = true;
		
		return resultado;
	}

	public String getNivel() 
	{
		return this.nivel;
	}

	public void setNivel( String nivel ) 
	{
		this.nivel = nivel;
	}

}
