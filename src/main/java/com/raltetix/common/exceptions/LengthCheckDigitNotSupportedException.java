package com.raltetix.common.exceptions;

/**
 * Indica que se est&aacute; pidiendo calcular un d&iacute;gito verificador de
 * un n&uacute;mero de una longitud diferente a las soportadas
 */
public class LengthCheckDigitNotSupportedException extends Exception {
	/**
	 * Checked exception, so callers must handle or declare it. All four standard Exception
	 * constructors are exposed, including one without a message.
	 */
	public LengthCheckDigitNotSupportedException() {
		super();
	}

	public LengthCheckDigitNotSupportedException(String message, Throwable cause) {
		super(message, cause);
	}

	public LengthCheckDigitNotSupportedException(String message) {
		super(message);
	}

	public LengthCheckDigitNotSupportedException(Throwable cause) {
		super(cause);
	}
}
