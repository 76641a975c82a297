/*
 * STAND-IN: no es codigo del proyecto. Reemplazo minimo de la libreria flatworm (com.blackbear.flatworm),
 * que no se publica en Maven Central. Lee un registro por linea: el registro se reconoce por su codigo
 * inicial (atributo codigo) o por la longitud exacta de la linea (atributo longitud), en el orden del
 * layout; cada campo se corta por posiciones (1-based, inclusivas), se convierte con el metodo del
 * conversor que nombra el layout (String, HashMap<String, ConversionOption>) y se asigna al bean del
 * registro por su setter. El layout es de formato propio (ver ConfigurationReader).
 */
package com.blackbear.flatworm;

import com.blackbear.flatworm.errors.FlatwormConversionException;
import com.blackbear.flatworm.errors.FlatwormInputLineLengthException;
import com.blackbear.flatworm.errors.FlatwormInvalidRecordException;
import com.blackbear.flatworm.errors.FlatwormUnsetFieldValueException;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class FileFormat {

	/** Definicion de un registro del layout. */
	static class Registro {
		String nombre;
		String clase;
		String codigo;
		int longitud = -1;
		List<Campo> campos = new ArrayList<Campo>();

		boolean reconoce(String linea) {
			if (codigo != null) {
				return linea.startsWith(codigo);
			}
			return linea.length() == longitud;
		}
	}

	/** Definicion de un campo de un registro. */
	static class Campo {
		String propiedad;
		int inicio;
		int fin;
		String defecto;
		boolean recortar;
		Object conversor;
		Method lectura;
		Method escritura;
		HashMap<String, ConversionOption> opciones = new HashMap<String, ConversionOption>();
	}

	final List<Registro> registros = new ArrayList<Registro>();

	FileFormat() {
	}

	Registro getRegistro(String nombre) {
		for (Registro registro : registros) {
			if (registro.nombre.equals(nombre)) {
				return registro;
			}
		}
		return null;
	}

	public MatchedRecord getNextRecord(BufferedReader in) throws FlatwormInvalidRecordException,
			FlatwormInputLineLengthException, FlatwormConversionException, FlatwormUnsetFieldValueException,
			IOException {
		String linea = in.readLine();
		if (linea == null) {
			return null;
		}
		return leerLinea(linea);
	}

	public MatchedRecord getNextRecord(Scanner in) throws FlatwormInvalidRecordException,
			FlatwormInputLineLengthException, FlatwormConversionException, FlatwormUnsetFieldValueException,
			IOException {
		if (!in.hasNext()) {
			return null;
		}
		return leerLinea(in.next());
	}

	private MatchedRecord leerLinea(String linea) throws FlatwormInvalidRecordException,
			FlatwormInputLineLengthException, FlatwormConversionException, FlatwormUnsetFieldValueException {
		Registro registro = null;
		for (Registro candidato : registros) {
			if (candidato.reconoce(linea)) {
				registro = candidato;
				break;
			}
		}
		if (registro == null) {
			throw new FlatwormInvalidRecordException("Linea sin registro que la reconozca en el layout");
		}
		Object bean;
		try {
			bean = Class.forName(registro.clase).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new FlatwormUnsetFieldValueException("No se pudo crear el bean " + registro.clase + ": " + e);
		}
		for (Campo campo : registro.campos) {
			if (campo.fin > linea.length()) {
				throw new FlatwormInputLineLengthException("El campo " + campo.propiedad + " termina en la posicion "
						+ campo.fin + " pero la linea de registro " + registro.nombre + " mide " + linea.length());
			}
			String crudo = linea.substring(campo.inicio - 1, campo.fin);
			if (campo.recortar) {
				crudo = crudo.trim();
			}
			Object valor;
			try {
				valor = campo.lectura.invoke(campo.conversor, crudo, campo.opciones);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof FlatwormConversionException) {
					throw (FlatwormConversionException) e.getCause();
				}
				throw new FlatwormConversionException("Error convirtiendo el campo " + campo.propiedad + ": " + e.getCause());
			} catch (IllegalAccessException e) {
				throw new FlatwormConversionException("Error convirtiendo el campo " + campo.propiedad + ": " + e);
			}
			asignar(bean, campo.propiedad, valor);
		}
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put(registro.nombre, bean);
		return new MatchedRecord(registro.nombre, beans);
	}

	private static void asignar(Object bean, String propiedad, Object valor) throws FlatwormUnsetFieldValueException {
		String nombreSetter = "set" + Character.toUpperCase(propiedad.charAt(0)) + propiedad.substring(1);
		for (Method metodo : bean.getClass().getMethods()) {
			if (metodo.getName().equals(nombreSetter) && metodo.getParameterTypes().length == 1
					&& (valor == null || metodo.getParameterTypes()[0].isInstance(valor))) {
				try {
					metodo.invoke(bean, valor);
					return;
				} catch (Exception e) {
					throw new FlatwormUnsetFieldValueException("Error asignando " + propiedad + ": " + e);
				}
			}
		}
		throw new FlatwormUnsetFieldValueException("El bean " + bean.getClass().getName() + " no tiene " + nombreSetter);
	}
}
