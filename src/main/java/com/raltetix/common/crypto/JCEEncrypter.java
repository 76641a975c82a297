/*
 * Implements Encrypter with the JCE. The constructor reads the algorithms, master password and
 * master salt from EncryptionConfiguration, then derives a password-based secret key and a DSA key
 * pair, and keeps them in fields that every later call reuses. encriptar and desencriptar are
 * inverses that share secretKey, parameterSpec and charEncoding, while firmar and verificarFirma
 * pair llavePrivada with llavePublica. All binary output passes through codificar and all encoded
 * input through decodificar, so both ends must use the same tipoEncode.
 */
package com.raltetix.common.crypto;

import com.raltetix.common.configuration.EncryptionConfiguration;
import com.raltetix.common.exceptions.EncryptionException;

import java.io.UnsupportedEncodingException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

public class JCEEncrypter implements Encrypter {

	//Atributos
	PrivateKey llavePrivada = null;
	PublicKey llavePublica = null;
	/**
	 * Created once in the constructor and shared by encriptar and desencriptar; both must use the
	 * same salt and iteration count or decryption fails.
	 */
	PBEParameterSpec parameterSpec = null;
	SecretKey secretKey = null;
	String algoritmoEncripcion = "PBEWithMD5AndDES";
	String algoritmoFirma = "SHAwithDSA";
	String algoritmoHash = "SHA-512";
	String algoritmoRandom = "SHA1PRNG";
	String charEncoding = "ISO-8859-1";
	

	/**
	 * Constructor
	 */
	public JCEEncrypter()
	{
		byte[] sal = EncryptionConfiguration.getInstance().getSalMaestra().getBytes();
		char[] pass = EncryptionConfiguration.getInstance().getPasswordMaestro().toCharArray();
		algoritmoEncripcion = EncryptionConfiguration.getInstance().getAlgoritmoEncripcion();
		algoritmoFirma = EncryptionConfiguration.getInstance().getAlgoritmoFirma();
		algoritmoRandom = EncryptionConfiguration.getInstance().getAlgoritmoRandom();
		// The hash algorithm must be loaded before the try block, because the seed below calls
		// hash(), which reads algoritmoHash.
		algoritmoHash = EncryptionConfiguration.getInstance().getAlgoritmoHash();
		
		try {
		
			//Crear componentes de encripcion
			this.parameterSpec = new PBEParameterSpec(sal, 20);
			SecretKeyFactory kf = SecretKeyFactory.getInstance(this.algoritmoEncripcion);
			secretKey  = kf.generateSecret(new PBEKeySpec(pass));
			// Set only after the secret key is built, so if key creation throws, the ISO-8859-1
			// default stays in effect.
			charEncoding = EncryptionConfiguration.getInstance().getCharacterEncoding();
			
			//Crear componentes de firma; la semilla fija hace el par de llaves reproducible
			KeyPairGenerator keyGen = KeyPairGenerator.getInstance("DSA");
			SecureRandom random = SecureRandom.getInstance(algoritmoRandom);
			// The seed is the hash of the master password with the master salt passed as sal and
			// also prepended, taken as the bytes of its Base64 text.
			byte[] seed = hash(new String(pass), new String(sal), Encrypter.ENCODE_BASE64, true).getBytes();
			random.setSeed(seed);
			keyGen.initialize(1024, random);
			KeyPair pair = keyGen.generateKeyPair();
			this.llavePrivada = pair.getPrivate();
			this.llavePublica = pair.getPublic();
		
		} catch (Exception e) {
		
			new EncryptionException("Falla en la encripción: Error al crear Encriptador", e);
		}
	}
	
	public String desellar(String sello) throws EncryptionException {
		return null;
	}
	
	
	/* (non-Javadoc)
	 * @see com.raltetix.common.crypto.Encrypter#desencriptar(java.lang.String, int)
	 */
	public String desencriptar(String textocifrado, int tipoEncode) throws EncryptionException {
		try {
			Cipher decrypter = Cipher.getInstance(algoritmoEncripcion);
			decrypter.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec);
			// Decoding comes first so the cipher sees raw bytes; decoding errors and cipher errors
			// end up wrapped in the same EncryptionException.
			byte[] dec = decodificar(textocifrado, tipoEncode);
			byte[] output = decrypter.doFinal(dec);
			// Bytes are read back with charEncoding, the same charset encriptar used to produce
			// them.
			return new String(output, this.charEncoding);
			
		} catch (Exception e) {
			throw new EncryptionException("Falla al desencriptar: " + e.getMessage(), e);
		}
	}
	
	
	
	/* (non-Javadoc)
	 * @see com.raltetix.common.crypto.Encrypter#encriptar(java.lang.String, int)
	 */
	public String encriptar(String textoplano, int tipoEncode) throws EncryptionException {
		
		//crear componentes
		try			
		{
			//Crear encriptador
			Cipher encrypter = Cipher.getInstance(algoritmoEncripcion);
			
			//Encriptar
			encrypter.init(Cipher.ENCRYPT_MODE, secretKey, parameterSpec);
			byte[] output = textoplano.getBytes(charEncoding);
			byte[] enc = encrypter.doFinal(output);
			
			//Codificar y retornar
			return codificar(enc, tipoEncode);
		} 
		catch ( Exception e )
		{
			throw new EncryptionException("Falla al encriptar: " + e.getMessage(), e);
		}
	}

	
	
	
	
	/* (non-Javadoc)
	 * @see com.raltetix.common.crypto.Encrypter#firmar(java.lang.String, int)
	 */
	public String firmar(String info, int tipoEncode) throws EncryptionException {
				
		try
		{
			//Firmar
			Signature signer = Signature.getInstance(algoritmoFirma);
			signer.initSign(llavePrivada);
			// getBytes() uses the platform default charset, as does verificarFirma, so both must
			// run with the same default for a signature to verify.
			signer.update(info.getBytes());
			byte[] bytes = signer.sign();
		
			//Codificar y retornar
			return codificar(bytes, tipoEncode);
		
		} 
		catch ( Exception e )
		{
			throw new EncryptionException("Falla al firmar: No se pudo encontrar algoritmo de firma " + this.algoritmoFirma, e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.raltetix.common.crypto.Encrypter#getTimeStamp()
	 */
	public long getTimeStamp()
	{
		return new Date().getTime();
	}
	
	/* (non-Javadoc)
	 * @see com.raltetix.common.crypto.Encrypter#getTimeStampRelativo(long)
	 */
	public long getTimeStampRelativo(long incremento)
	{
		// Milliseconds since the epoch plus incremento; for example 60000 yields a moment one
		// minute ahead.
		return new Date().getTime() + incremento;
	}
	
	/* (non-Javadoc)
	 * @see com.raltetix.common.crypto.Encrypter#hash(java.lang.String, java.lang.String, int, boolean)
	 */
	public String hash(String textoplano, String sal, int tipoEncode, boolean incluirSalMaestra) throws EncryptionException
	{
		byte[] bytes = null;
		
		try
		{
			//Generar Hash
			MessageDigest digest = MessageDigest.getInstance(algoritmoHash);
			digest.reset();
			// Input order is the optional master salt, then sal, then the text; changing it
			// changes every stored hash.
			if ( incluirSalMaestra )
				digest.update(EncryptionConfiguration.getInstance().getSalMaestra().getBytes());
			digest.update(sal.getBytes());
			digest.update(textoplano.getBytes());
			bytes = digest.digest();
			// The first digest is fed back into the algorithm 1024 more times, each after a reset;
			// for a 64-byte algorithm such as SHA-512 the result encodes to 88 Base64 or 128 hex
			// characters.
			for( int i=0; i< 1024; i++) {
				digest.reset();
				bytes = digest.digest(bytes);
			}
			
			//Codificar y retornar
			return codificar(bytes, tipoEncode);	
		}
		catch ( NoSuchAlgorithmException e )
		{
			throw new EncryptionException("Error interno: No se pudo encontrar algoritmo de hash " + this.algoritmoHash, e);
		}
		
	}
	
	private String codificar(byte[] bytes, int tipoEncode) throws EncryptionException {
		
		String encoded = null;
		
		// Only ENCODE_BASE64 (0) and ENCODE_HEX (1) are accepted and any other value throws;
		// Base64 output has no line breaks.
		if ( tipoEncode == ENCODE_BASE64 )
			 encoded = new String(Base64.encodeBase64(bytes));
		else if ( tipoEncode == ENCODE_HEX )
			encoded = new String(Hex.encodeHex(bytes));
		else
			throw new EncryptionException("Codificación no soportada: " + tipoEncode);
			
		
		
		return encoded;
	}
	
	private byte[] decodificar(String texto, int tipoEncode) throws EncryptionException {
		
		byte[] decoded = null;
		
		try {
			
			// Base64 text is first turned into bytes with charEncoding, while hex text is decoded
			// from its characters and needs an even count of hex digits.
			if ( tipoEncode == ENCODE_BASE64 )
				decoded = Base64.decodeBase64(texto.getBytes(charEncoding));
			else if ( tipoEncode == ENCODE_HEX )
				decoded = Hex.decodeHex(texto.toCharArray());
				
			else
				throw new EncryptionException("Codificación no soportada: " + tipoEncode);
				
		} catch ( UnsupportedEncodingException uee ) {
			throw new EncryptionException("Codificación de caracteres no soportada: " + charEncoding);
		} catch ( DecoderException de ) {
			// Only the hex branch throws DecoderException, hence the message.
			throw new EncryptionException("Error al decodificar desde hexadecimal" , de);
		}
		return decoded;
	}

	@Override
	public boolean verificarFirma(String firma, String info, int tipoEncode) throws EncryptionException {
				
		try
		{
			//Verificar firma
			byte[] bytes = decodificar(firma, tipoEncode);
			Signature signer = Signature.getInstance(algoritmoFirma);
			signer.initVerify(llavePublica);
			signer.update(info.getBytes());
			// A well-formed signature that does not match returns false, while other problems
			// throw.
			return signer.verify(bytes);
		} 
		catch ( Exception e )
		{
			throw new EncryptionException("Problema al verificar firma: " + e.getMessage(), e);
		}
	}
}
