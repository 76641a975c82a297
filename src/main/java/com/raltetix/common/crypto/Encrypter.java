/*
 * Contract for encrypting, decrypting, signing, verifying and salted hashing of strings, with each
 * binary result turned into text chosen by one of the constants below, plus clock readings in
 * milliseconds.
 */
package com.raltetix.common.crypto;

import com.raltetix.common.exceptions.EncryptionException;

public interface Encrypter {
	
	/**
	 * Values for every tipoEncode parameter in the methods below.
	 */
	public final int ENCODE_BASE64 = 0;
	public final int ENCODE_HEX = 1;
	
	public String firmar(String info, int tipoEncode) throws EncryptionException;
	public String desencriptar(String textocifrado, int tipoEncode) throws EncryptionException;
	public String encriptar(String textoplano, int tipoEncode) throws EncryptionException;
	public String hash(String textoplano, String sal, int tipoEncode, boolean incluirSalMaestra) throws EncryptionException;
	public boolean verificarFirma(String firmaDigital, String stringAVerificar, int tipoEncode) throws EncryptionException;
	
	public long getTimeStampRelativo(long incremento);
	public long getTimeStamp();
	
}
