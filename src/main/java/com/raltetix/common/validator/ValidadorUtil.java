/*
 * Validates objects in two ways and collects every failure as an ApplicationException, then throws
 * a single ApplicationException that wraps the collection. The one-argument form reads fields
 * annotated with Validador by reflection, walking the class and all its superclasses. The
 * two-argument form reads the property paths listed in a ValidatorConfiguration through
 * PropertyUtils. Both use esVacio for the empty test. A failure to read a field or property
 * becomes a SystemException rather than a validation error.
 */
package com.raltetix.common.validator;

import com.raltetix.common.validator.annotation.Validador;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Valida objetos y reune todos los errores en una sola ApplicationException (getAppExceptionSet).
 * Error 100: campo requerido sin valor (nulo o texto en blanco); error 101: texto más largo que la
 * longitud permitida.
 */
public final class ValidadorUtil {

	private ValidadorUtil() {
	}

	/**
	 * Valida los atributos anotados con {@link Validador} del objeto y de sus superclases.
	 */
	public static void validarObjeto(Object objeto) throws ApplicationException {
		Collection<ApplicationException> errores = new ArrayList<ApplicationException>();
		if (objeto == null) {
			errores.add(new ApplicationException(100, new Object[] { "Objeto" }));
		} else {
			// The walk goes up to Object, so private annotated fields declared in superclasses are
			// checked too.
			for (Class<?> clase = objeto.getClass(); clase != null; clase = clase.getSuperclass()) {
				for (Field campo : clase.getDeclaredFields()) {
					Validador validador = campo.getAnnotation(Validador.class);
					if (validador == null) {
						continue;
					}
					Object valor;
					try {
						campo.setAccessible(true);
						valor = campo.get(objeto);
					} catch (Exception e) {
						throw new SystemException(e);
					}
					// Length is checked only for non-empty String values, so a blank required
					// field yields only error 100. Example: with longitud 5, "abcdef" gives error
					// 101 with the field name and 5.
					if (esVacio(valor)) {
						if (validador.requerido()) {
							errores.add(new ApplicationException(100, new Object[] { validador.nombre() }));
						}
					} else if (validador.longitud() > 0 && valor instanceof String
							&& ((String) valor).length() > validador.longitud()) {
						errores.add(new ApplicationException(101,
								new Object[] { validador.nombre(), Integer.valueOf(validador.longitud()) }));
					}
				}
			}
		}
		if (!errores.isEmpty()) {
			throw new ApplicationException(errores);
		}
	}

	/**
	 * Valida que las propiedades requeridas de la configuración tengan valor.
	 */
	public static void validarObjeto(Object objeto, ValidatorConfiguration validatorFilter) throws ApplicationException {
		Collection<ApplicationException> errores = new ArrayList<ApplicationException>();
		if (objeto == null) {
			String descObjeto = "Objeto";
			if (validatorFilter != null && validatorFilter.getObjectDescription() != null) {
				descObjeto = validatorFilter.getObjectDescription();
			}
			errores.add(new ApplicationException(100, new Object[] { descObjeto }));
		} else if (validatorFilter != null) {
			Enumeration<String> campos = validatorFilter.getRequiredValidator().keys();
			while (campos.hasMoreElements()) {
				String campo = campos.nextElement();
				// Keys come from a Hashtable, so the order of the errors does not follow the order
				// in which fields were added.
				if (esVacio(getValor(objeto, campo))) {
					String descripcion = campo;
					if (validatorFilter.getColumnDescription().containsKey(campo)) {
						descripcion = validatorFilter.getColumnDescription().get(campo);
					}
					errores.add(new ApplicationException(100, new Object[] { descripcion }));
				}
			}
		}
		if (!errores.isEmpty()) {
			throw new ApplicationException(errores);
		}
	}

	private static boolean esVacio(Object valor) {
		// A string of only whitespace counts as empty. Any other type is empty only when null.
		return valor == null || (valor instanceof String && ((String) valor).trim().length() == 0);
	}

	/**
	 * Lee una ruta de propiedad ("a.b.c"); un objeto intermedio nulo da null.
	 */
	private static Object getValor(Object objeto, String ruta) {
		Object valor = objeto;
		try {
			// Example: "cliente.nombre" reads cliente, then its nombre. A null cliente returns
			// null at once, which the caller reports as a missing value.
			for (String parte : ruta.split("\\.")) {
				valor = PropertyUtils.getSimpleProperty(valor, parte);
				if (valor == null) {
					return null;
				}
			}
		} catch (Exception e) {
			throw new SystemException(e);
		}
		return valor;
	}
}
