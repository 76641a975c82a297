package com.raltetix.common.exceptions;

/**
 * Esta excepción es lanzada cuando una verificación de integridad falla.
 * */
public class IntegrityException extends Exception {
	/**
	 * Checked exception for a failed integrity check. Only the constructors that take a message
	 * are public, so every instance carries a description.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor no default para evitar crear esta clase sin mensaje descriptivo
	 * */
	protected IntegrityException ()
	{
		// Default protected constructor to prevent using this constructor
	}
	
	/**
	 * Constructor con mensaje descriptivo
	 * @param mensaje Mensaje descriptivo de la excepción
	 * @param causa La causa primal de la excepción
	 * */
	public IntegrityException (String mensaje, Throwable causa)
	{
		// Keeps the cause so the original stack trace survives the wrapping.
		super (mensaje, causa) ;
	}
	
	/**
	 * Constructor con mensaje descriptivo
	 * @param mensaje Mensaje descriptivo de la excepci&oacute;<code>n</code>.
	 * */
	public IntegrityException (String mensaje)
	{
		super (mensaje) ;
	}
}
