package com.raltetix.common.exceptions;

/**
 * Esta excepción es lanzada cuando falla una operación de encripción, desencripción, firma o hash.
 * */
public class EncryptionException extends Exception {
	/**
	 * This is a checked exception. EmailXmlPropertiesConfiguration catches it and wraps it in an
	 * unchecked SystemException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor con mensaje descriptivo
	 * @param mensaje Mensaje descriptivo de la excepción
	 * */
	public EncryptionException(String mensaje) {
		super(mensaje);
	}

	/**
	 * Constructor con mensaje descriptivo
	 * @param mensaje Mensaje descriptivo de la excepción
	 * @param causa La causa primal de la excepción
	 * */
	public EncryptionException(String mensaje, Throwable causa) {
		super(mensaje, causa);
	}
}
