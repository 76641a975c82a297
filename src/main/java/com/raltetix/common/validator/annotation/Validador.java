package com.raltetix.common.validator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Reglas de un atributo de VO/DTO que revisa {@link com.raltetix.common.validator.ValidadorUtil#validarObjeto(Object)}:
 * nombre del campo para los mensajes, longitud máxima (columna de base de datos; 0 = sin límite)
 * y si es requerido.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Validador {

	String nombre();

	/**
	 * 0 disables the length check, which only applies to String fields.
	 */
	int longitud() default 0;

	/**
	 * It has no default, so every use of the annotation must state it.
	 */
	boolean requerido();
}
