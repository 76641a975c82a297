package com.raltetix.common.properties;

import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

/**
 * clase que permite guardar propiedades con la particularidad que las
 * propiedades que tengan su llave con el prefijo <code>encrypted.</code> son
 * encriptadas y almacenadas en el archivo con ese mismo prefijo. Las llaves sin
 * este prefijo se almacenan del mismo modo con el cual se definen.
 * 
 * Permite el cargue de archivos properties o xml a partir de su ruta.
 * Al cargar, los valores encriptados se mantienen desencriptados en memoria.
 * <br>
 * <br>
 * <b>Adicionalmente esta clase es de solo lectura, no permite escribir las
 * propiedades como lo hace <code>java.util.Properties</code></b>
 */
public class EncryptedAndPlainProperties extends Properties {

	private static final long serialVersionUID = 1L;
	private static final String CRYPTO_PROPERTIE_PREFIX = "encrypted.";
	private static final String VALUE_CRYPTO_PREFIX = "{ENC}";
	/**
	 * Raw lines of the last loaded file, kept so the file can be rewritten line by line once
	 * encryption is added; each load starts them afresh.
	 */
	private final ArrayList<String> preloadedProperties = new ArrayList<String>();
	private String filePath = null;

	/**
	 * No permite el cargue de archivos properties desde un InputStream, se
	 * debe usar load(String filePath).
	 */
	@Override
	public void load(InputStream inStream) {
		throw new UnsupportedOperationException("Esta clase no soporta el cargue recibiendo un InpuStream, "
				+ "utilizar load(String pathFile) en su lugar");
	}

	/**
	 * No permite el cargue de archivos xml properties desde un InputStream, se
	 * debe usar loadFromXML(String filePath).
	 */
	@Override
	public void loadFromXML(InputStream inStream) {
		throw new UnsupportedOperationException("Esta clase no soporta el cargue recibiendo un InpuStream, "
				+ "utilizar loadFromXML(String pathFile) en su lugar");
	}

	/**
	 * No permite escribir las propiedades, la clase es de solo lectura.
	 */
	@Override
	public void store(OutputStream out, String comments) {
		throw new UnsupportedOperationException("Esta clase no soporta escribir las propiedades, "
				+ "es de solo lectura");
	}

	/**
	 * No permite escribir las propiedades, la clase es de solo lectura.
	 * 
	 * @param out
	 * @param comments
	 * @param encoding
	 */
	public void storeXML(OutputStream out, String comments, String encoding) {
		throw new UnsupportedOperationException("Esta clase no soporta escribir las propiedades, "
				+ "es de solo lectura");
	}

	/**
	 * Cargue el archivo de propiedades y realiza la encriptacion de las
	 * propiedades.
	 * 
	 * @param filePath
	 *            Ruta del archivo de properties.
	 * @throws IOException
	 */
	public void load(String filePath) throws IOException {
		this.filePath = filePath;
		preloadedProperties.clear();
		BufferedInputStream bis = null;
		BufferedReader br = null;
		BufferedWriter bw = null;
		try {
			// The file is opened twice: once for Properties parsing and once to capture the raw
			// lines.
			bis = new BufferedInputStream(new FileInputStream(this.filePath));
			br = new BufferedReader(new InputStreamReader(new FileInputStream(this.filePath), "ISO-8859-1"));
			String tempLine;			
			while ((tempLine = br.readLine()) != null) {
				preloadedProperties.add(tempLine);
			}
			super.load(bis);
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (Exception ex) {
					// nothing to do here.
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (Exception ex) {
					// nothing to do here.
				}
			}
		}
		try {
			// The file is rewritten only when some encrypted. value was still plain, so a file
			// already fully encrypted is left untouched.
			if (verifyCryptoProperties()) {
				// Overwrites the source file with two header comment lines plus the kept lines, so
				// original comments and blank lines survive but continuation lines are written as
				// they were read.
				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.filePath), "ISO-8859-1"));
				bw.write("#Propiedades encriptadas y planas\n");
				bw.write("#"
						+ new SimpleDateFormat("dd:MM:yyyy:hh:mm:ss")
						.format(new Date()) + "\n");
				for (Iterator<String> it = preloadedProperties.iterator(); it
						.hasNext();) {
					bw.write(it.next() + "\n");
				}
			}
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (Exception e) {
					// nothing to do here.
				}
			}
		}
		// Runs after the write so the file holds {ENC} values while memory holds plain text.
		useDecryptCacheValues();
	}

	/**
	 * Cargue el archivo xml de propiedades y realiza la encriptacion de las
	 * propiedades.
	 * 
	 * @param filePath
	 *            ruta del archivo xml de properties.
	 * @throws IOException
	 */
	public void loadFromXML(String filePath) throws IOException {
		this.filePath = filePath;
		preloadedProperties.clear();
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			bis = new BufferedInputStream(new FileInputStream(this.filePath));
			super.loadFromXML(bis);
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (Exception ex) {
					// nothing to do here.
				}
			}
		}
		try {
			if (verifyCryptoProperties()) {
				bos = new BufferedOutputStream(
						new FileOutputStream(this.filePath));
				// The XML form is rebuilt from the map itself, so the file's original layout and
				// comments are not kept.
				super.storeToXML(bos, "Propiedades encriptadas y planas");
			}
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception ex) {
					// nothing to do here.
				}
			}
		}
		useDecryptCacheValues();
	}

	/**
	 * Reemplaza los values de las propiedades encriptadas por el valor
	 * desencriptado.
	 */
	private void useDecryptCacheValues() {
		for (Enumeration<?> e = this.propertyNames(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			// Only encrypted. keys whose value still carries the {ENC} prefix are decrypted, so a
			// value already decrypted by an earlier load is kept as it is.
			if (key.startsWith(CRYPTO_PROPERTIE_PREFIX) && getProperty(key).startsWith(VALUE_CRYPTO_PREFIX)) {
				String valor = getProperty(key);
				String nuevoValor = decript(key, valor);
				// super.setProperty is used so the map holds plain text and no re-encryption is
				// triggered.
				super.setProperty(key, nuevoValor);
			}
		}
	}
	/**
	 * Retorna el valor desencriptado.
	 * @param key nombre de la propiedad.
	 * @param value valor encriptado con el prefijo de cadena encriptada.
	 * @return valor desencriptado.
	 */
	private String decript(String key, String value) {
		try {
			StringBuilder local = new StringBuilder(value);
			// Quitar el prefijo de cadena encriptada.
			local.replace(0, VALUE_CRYPTO_PREFIX.length(), "");
			Encrypter enc = new JCEEncrypter();
			String plano = enc.desencriptar(local.toString(), Encrypter.ENCODE_BASE64);
			return plano;
		} catch (EncryptionException eex) {
			throw new RuntimeException("Error al intentar desencriptar propiedad "
							+ key, eex);
		}
	}
	/**
	 * Encripta las propiedades con prefijo de encriptacion cuyo valor aun no
	 * esta encriptado y actualiza las lineas precargadas del archivo.
	 *
	 * @return true si alguna propiedad fue encriptada y el archivo debe
	 *         guardarse.
	 */
	private boolean verifyCryptoProperties() {
		boolean save = false;
		String key = null, cad = null, value = null;
		String[] splitCad = null;
		for (int i = 0; i < preloadedProperties.size(); i++) {
			cad = preloadedProperties.get(i);
			// Only the text before the first '=', ':' or whitespace separator is taken as the key;
			// keys with escapes do not match a map key and are skipped.
			splitCad = cad.trim().split("\\s*[=:\\s]\\s*", 2);
			key = splitCad[0].trim();
			if (key.startsWith(CRYPTO_PROPERTIE_PREFIX)) {
				value = (String) get(key);
				// Already prefixed values are skipped, so each value is encrypted once no matter
				// how often the file is loaded.
				if (value != null && !value.startsWith(VALUE_CRYPTO_PREFIX)) {
					String nuevoValor = cryptoPropertieValue(key, value);
					put(key, nuevoValor);
					// Replaces the whole raw line with key=value, normalizing spacing around the
					// separator.
					preloadedProperties.set(i, key + "=" + nuevoValor);
					save = true;
				}
			}
		}
		return save;
	}

	/**
	 * Encripta el valor de una propiedad y le agrega el prefijo de cadena
	 * encriptada.
	 * 
	 * @param nombre nombre de la propiedad.
	 * @param valor valor plano.
	 * @return valor encriptado con prefijo.
	 */
	private String cryptoPropertieValue(String nombre, String valor) {
		try {
			Encrypter enc = new JCEEncrypter();
			String cifrado = enc.encriptar(valor, Encrypter.ENCODE_BASE64);
			return VALUE_CRYPTO_PREFIX + cifrado;
		} catch (EncryptionException eex) {
			throw new RuntimeException("Error al intentar encriptar propiedad "
							+ nombre, eex);
		}
	}
}
