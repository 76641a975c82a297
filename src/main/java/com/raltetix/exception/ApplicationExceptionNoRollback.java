/*
 * Same as ApplicationException, but its EJB annotation sets rollback to false, so the container
 * does not roll back the transaction when it is thrown. Each constructor passes its arguments
 * unchanged to the matching superclass constructor, and codes, parameters, level and grouping
 * behave exactly as in the parent.
 */
package com.raltetix.exception;

import java.util.Collection;

@javax.ejb.ApplicationException( rollback = false )
public class ApplicationExceptionNoRollback extends ApplicationException 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Wraps grouped exceptions; isMultiple reports true only if this collection is non-null and
	 * non-empty.
	 */
	public ApplicationExceptionNoRollback( Collection<ApplicationException> excepciones )
	{
		super( excepciones );
	}

	public ApplicationExceptionNoRollback( int cod, Object[] parametros, String nivel )
	{
		super( cod,parametros,nivel );
	}

	public ApplicationExceptionNoRollback( int cod, Object[] parametros, Throwable causa, String nivel )
	{
		super( cod,parametros,causa,nivel );
	}

	public ApplicationExceptionNoRollback( int cod, Object[] parametros, Throwable causa )
	{
		super( cod,parametros,causa );
	}

	public ApplicationExceptionNoRollback( int cod, Object[] parametros )
	{
		super( cod,parametros );
	}

	public ApplicationExceptionNoRollback( int cod,String nivel )
	{
		super( cod,nivel );
	}

	public ApplicationExceptionNoRollback( int cod, Throwable causa, String nivel )
	{
		super( cod,causa,nivel );
	}

	public ApplicationExceptionNoRollback( int cod, Throwable causa )
	{
		super( cod,causa );
	}

	public ApplicationExceptionNoRollback( int cod )
	{
		super( cod );
	}
}
