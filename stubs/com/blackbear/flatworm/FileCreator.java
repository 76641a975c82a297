/*
 * STAND-IN: no es codigo del proyecto. Reemplazo minimo de la libreria flatworm (com.blackbear.flatworm),
 * que no se publica en Maven Central. Escribe registros con el mismo layout que lee FileFormat: cada campo
 * del registro se toma del bean (getter de su propiedad), se pasa al metodo de escritura del conversor
 * (Object, HashMap<String, ConversionOption>) y se ajusta al ancho de sus posiciones (relleno con espacios a
 * la derecha, cortado si sobra); un valor null escribe el atributo defecto del campo, o espacios.
 */
package com.blackbear.flatworm;

import com.blackbear.flatworm.errors.FlatwormCreatorException;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class FileCreator {

	private final FileFormat formato;

	private final String archivoSalida;

	private final Map<String, Object> beans = new HashMap<String, Object>();

	private String separadorRegistros = System.lineSeparator();

	private Writer salida;

	public FileCreator(InputStream configuracion, String archivoSalida) throws FlatwormCreatorException {
		try {
			this.formato = new ConfigurationReader().loadConfigurationFile(configuracion);
		} catch (Exception e) {
			throw new FlatwormCreatorException("No se pudo leer el layout: " + e);
		}
		this.archivoSalida = archivoSalida;
	}

	public void setRecordSeperator(String separador) {
		this.separadorRegistros = separador;
	}

	public void open() throws FlatwormCreatorException, IOException {
		salida = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(archivoSalida)));
	}

	public void setBean(String nombre, Object bean) {
		beans.put(nombre, bean);
	}

	public void write(String nombreRegistro) throws FlatwormCreatorException, IOException {
		FileFormat.Registro registro = formato.getRegistro(nombreRegistro);
		Object bean = beans.get(nombreRegistro);
		StringBuilder linea = new StringBuilder();
		for (FileFormat.Campo campo : registro.campos) {
			while (linea.length() < campo.inicio - 1) {
				linea.append(' ');
			}
			String texto = texto(bean, campo);
			if (texto == null) {
				texto = campo.defecto == null ? "" : campo.defecto;
			}
			int ancho = campo.fin - campo.inicio + 1;
			if (texto.length() > ancho) {
				texto = texto.substring(0, ancho);
			}
			linea.append(texto);
			for (int i = texto.length(); i < ancho; i++) {
				linea.append(' ');
			}
		}
		salida.write(linea.toString());
		salida.write(separadorRegistros);
	}

	private static String texto(Object bean, FileFormat.Campo campo) throws FlatwormCreatorException {
		String getter = "get" + Character.toUpperCase(campo.propiedad.charAt(0)) + campo.propiedad.substring(1);
		try {
			Method metodo = bean.getClass().getMethod(getter);
			Object valor = metodo.invoke(bean);
			if (valor == null) {
				return null;
			}
			if (campo.escritura == null) {
				return String.valueOf(valor);
			}
			Object texto = campo.escritura.invoke(campo.conversor, valor, campo.opciones);
			return texto == null ? null : texto.toString();
		} catch (Exception e) {
			throw new FlatwormCreatorException("Error escribiendo el campo " + campo.propiedad + ": " + e);
		}
	}

	public void close() throws IOException {
		if (salida != null) {
			salida.close();
		}
	}
}
