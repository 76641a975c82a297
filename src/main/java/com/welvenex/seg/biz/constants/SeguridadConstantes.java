package com.welvenex.seg.biz.constants;

/**
 * Constantes del componente de seguridad.
 */
public class SeguridadConstantes {

	/**
	 * Longitud minima y maxima de una nueva contrasena.
	 */
	public static final Integer CARACTERES_MIN_NUEVA_CONTRASENA = Integer.valueOf(8);
	/**
	 * These are boxed Integers. Compare them by value with equals or intValue, because == compares
	 * references.
	 */
	public static final Integer CARACTERES_MAX_NUEVA_CONTRASENA = Integer.valueOf(20);

	/**
	 * Tipo de usuario (ID_SEG_TP_USUARIO) de los usuarios externos de aportante.
	 */
	public static final Integer ID_TIPO_USUARIO = Integer.valueOf(1);

	/**
	 * Roles de administrador del aportante en SOI (RolType.ROL_ADMINISTRADOR_APORTANTE) y en PCSS
	 * (SEG_ROL).
	 */
	public static final Long ID_ROL_ADMIN_APORTANTE = Long.valueOf(2);
	/**
	 * SOI and PCSS use different ids for the administrator role, 2 and 50. The two ids are not
	 * interchangeable.
	 */
	public static final Long ID_ROL_ADMIN_APORTANTE_PCSS = Long.valueOf(50);

	/**
	 * Roles de usuario interno administrador en SOI (RolType.ROL_ADMINISTRADOR) y en PCSS (SEG_ROL).
	 */
	public static final Long ID_ROL_USU_ADMIN_SOI = Long.valueOf(8);
	/**
	 * The same split applies to internal administrators: 8 in SOI and 51 in PCSS.
	 */
	public static final Long ID_ROL_USU_ADMIN_PCSS = Long.valueOf(51);

	/**
	 * Permiso (SEG_PERMISO) que habilita al usuario para el pago unificado.
	 */
	public static final Long ID_PERMISO_PAGO_UNIFICADO = Long.valueOf(1);
}
