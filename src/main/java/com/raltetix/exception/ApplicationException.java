/*
 * Checked exception that carries an integer code, optional replacement parameters, a severity
 * level string and optionally a collection of grouped exceptions. Its EJB annotation marks it as
 * an application exception whose throwing rolls back the container transaction. Constructors that
 * take parameters first chain to the code-only or code-and-cause form, then set the parameters and
 * level.
 */
package com.raltetix.exception;

import java.util.Collection;

@javax.ejb.ApplicationException( rollback = true )
public class ApplicationException extends Exception 
{
	private static final long serialVersionUID = 1L;
	
	private int codigo = 0;
	/**
	 * No constructor sets this, so it stays 0 until setNumeroParametrosReemplazo is called,
	 * whatever the length of parametrosReemplazo.
	 */
	private int numeroParametrosReemplazo = 0;
	private Object[] parametrosReemplazo  = null; //No colocar nada aqui
	private Collection<ApplicationException> appExceptionSet = null;
	/**
	 * Stays null unless a constructor that takes nivel, or setNivel, sets it.
	 */
	private String nivel = null;

	public ApplicationException( int cod )
	{
		this.codigo = cod;
	}

	public ApplicationException( int cod,String nivel )
	{
		this.codigo  = cod;
		this.nivel = nivel;
	}

	public ApplicationException( int cod,Throwable causa )
	{
		super( causa );
		this.codigo = cod;
	}

	public ApplicationException( int cod,Throwable causa,String nivel )
	{
		super(causa);
		this.codigo = cod;
		this.nivel = nivel;
	}

	public ApplicationException( int cod,Object[] parametros )
	{
		this( cod );
		this.parametrosReemplazo = parametros;
	}

	public ApplicationException( int cod,Object[] parametros, String nivel)
	{
		this( cod );
		this.parametrosReemplazo = parametros;
		this.nivel = nivel;
	}

	public ApplicationException( int cod,Object[] parametros,Throwable causa )
	{
		this( cod,causa );
		this.parametrosReemplazo = parametros;
	}

	public ApplicationException( int cod,Object[] parametros,Throwable causa,String nivel )
	{
		this( cod,causa );
		this.parametrosReemplazo = parametros;
		this.nivel = nivel;
	}

	/**
	 * Builds a grouping exception: codigo stays 0, there is no cause, and the collection reference
	 * is stored as given.
	 */
	public ApplicationException( Collection<ApplicationException> excepciones )
	{
		appExceptionSet = excepciones;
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
	 * True only when the grouped collection is non-null and holds at least one element, so an
	 * empty collection counts as a single exception.
	 */
	public boolean isMultiple()
	{
		boolean resultado = false;
		if( this.appExceptionSet != null && !this.appExceptionSet.isEmpty() )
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
		return this.parametrosReemplazo;
	}

	public void setParametrosReemplazo( Object[] parametrosReemplazo ) 
	{
		this.parametrosReemplazo = parametrosReemplazo;
	}
	
	public Collection<ApplicationException> getAppExceptionSet() 
	{
		return this.appExceptionSet;
	}

	public void setAppExceptionSet(Collection<ApplicationException> appExceptionSet) 
	{
		this.appExceptionSet = appExceptionSet;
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
