/*
 * Unchecked counterpart of ApplicationException that carries a code, optional replacement
 * parameters and an optional collection of grouped system exceptions, along with the standard
 * message and cause, but no level. Its EJB annotation makes it an application exception that rolls
 * back the transaction, so the container passes it to the caller as thrown instead of wrapping it.
 */
package com.raltetix.exception;

import java.util.Collection;

@javax.ejb.ApplicationException( rollback = true )
public class SystemException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	private int codigo = 0;
	/**
	 * No constructor sets this, so it remains 0 until its setter is called.
	 */
	private int numeroParametrosReemplazo = 0;
	private Object[] parametrosReemplazo  = null; //No colocar nada aqui

	private Collection<SystemException> sysExceptionSet = null;

	public SystemException( String mensaje )
	{
		super( mensaje );
	}

	public SystemException( Throwable causa )
	{
		super( causa );
	}

	public SystemException( String mensaje, Throwable causa )
	{
		super( mensaje,causa );
	}

	/**
	 * With only a code, the message and cause remain null, so getMessage returns null.
	 */
	public SystemException( int cod )
	{
		this.codigo = cod;
	}

	public SystemException( int cod, String mensaje )
	{
		super( mensaje );
		this.codigo = cod;
	}

	public SystemException( int cod, String mensaje, Throwable causa )
	{
		super( mensaje,causa );
		this.codigo = cod;
	}

	public SystemException( int cod, Throwable causa )
	{
		super( causa );
		this.codigo = cod;
	}

	public SystemException( int cod, Object[] parametros )
	{
		this( cod );
		this.parametrosReemplazo = parametros;
	}

	public SystemException( int cod,Object[] parametros, Throwable causa )
	{
		this( cod,causa );
		this.parametrosReemplazo = parametros;
	}

	/**
	 * In the grouping form, codigo is 0, the same value as GENERAL_SYSTEM_EXCEPTION, and both the
	 * message and the cause are null.
	 */
	public SystemException( Collection<SystemException> excepciones )
	{
		this.sysExceptionSet = excepciones;
	}
	
	public int getCodigo() 
	{
		return this.codigo;
	}

	public void setCodigo( int cod ) 
	{
		this.codigo = cod;
	}
	
	/**
	 * True only when the grouped collection is non-null and holds at least one element.
	 */
	public boolean isMultiple()
	{
		boolean resultado = false;
		if( this.sysExceptionSet != null && !this.sysExceptionSet.isEmpty() )
			resultado = true;
		
		return resultado;
	}

	public int getNumeroParametrosReemplazo() 
	{
		return this.numeroParametrosReemplazo;
	}

	public void setNumeroParametrosReemplazo( int numeroParametrosReemplazo ) 
	{
		this.numeroParametrosReemplazo = numeroParametrosReemplazo;
	}
	
	public Object[] getParametrosReemplazo() 
	{
		return parametrosReemplazo;
	}

	public void setParametrosReemplazo(Object[] parametrosReemplazo) 
	{
		this.parametrosReemplazo = parametrosReemplazo;
	}

	public Collection<SystemException> getSysExceptionSet() 
	{
		return this.sysExceptionSet;
	}

	public void setSysExceptionSet( Collection<SystemException> sysExceptionSet ) 
	{
		this.sysExceptionSet = sysExceptionSet;
	}

}
