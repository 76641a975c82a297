package com.welvenex.arc.biz.r1747.type;

/**
 * La lista de los tipos de implementación 
 *
 */
public enum TipoInputImplType {
	/**
	 * Implemetación java.io.BufferedReader
	 */
	IO_BUFFERED_READER,
	/**
	 * implementación java.nio.CharBuffer
	 */
	NIO_CHAR_BUFFER;

}
