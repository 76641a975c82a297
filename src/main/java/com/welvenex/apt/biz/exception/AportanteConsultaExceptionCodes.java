/*
 * Numeric error codes for contributor lookups and obligation-file checks, each written as an
 * offset from BASE_VALUE so the block runs from 5000 to 5032. Because the interface extends
 * AppExceptionCodesConstants, anything that implements it sees these codes and the shared ones
 * under one name.
 */
package com.welvenex.apt.biz.exception;

import com.raltetix.exception.AppExceptionCodesConstants;

public interface AportanteConsultaExceptionCodes extends AppExceptionCodesConstants {

    /**
     * The registration codes start at 6000, so this block can take offsets up to 999 before it
     * collides with them. Changing this value shifts every code below.
     */
    public final static int BASE_VALUE = 5000;
    /**
     * Offsets start at zero, so this first code equals the base itself, 5000.
     */
    public final static int FILTRO_TIPO_IDENTIFICACION_NULL = BASE_VALUE + 0;
    public final static int FILTRO_NUMERO_IDENTIFICACION_NULL = BASE_VALUE + 1;
    public final static int FILTRO_ID_APORTANTE_NULL = BASE_VALUE + 2;
    public final static int FILTRO_CONSULTA_SUCURSALES_APORTANTE_NULL = BASE_VALUE + 3;
    public final static int FILTRO_CONSULTA_SUCURSALES_APORTANTE_CODIGO_NULL = BASE_VALUE + 4;
    public final static int TIPO_IDENTIFICACION_NULL = BASE_VALUE + 5;
    public final static int NUM_IDENTIFICACION_NULL = BASE_VALUE + 6;
    /**
     * The modifier order changes here, but interface fields are implicitly public static final
     * either way.
     */
    public static final int APORTANTE_REGISTRADO_NULL = BASE_VALUE + 7;
    public static final int DEBE_REFINAR_CRITERIOS_BUSQUEDA_USUARIOS_APORTANTES = BASE_VALUE + 8;
    public static final int NO_EXISTEN_FILTROS_BUSQUEDA_USUARIOS_APORTANTES = BASE_VALUE + 9;
    public static final int NO_SE_ENCUENTRAN_USUARIOS = BASE_VALUE + 10;
    public static final int NO_EXISTEN_ROLES_USUARIO = BASE_VALUE + 11;
    public static final int NO_EXISTEN_APLICACIONES = BASE_VALUE + 12;
    public static final int NO_SE_ENCUENTRAN_REGISROS_USUARIOS = BASE_VALUE + 13;
    public static final int DEBE_REFINAR_CRITERIOS_BUSQUEDA_APORTANTES = BASE_VALUE + 14;
    /**
     * Offsets 15 to 21 (5015 to 5021) cover checks on the obligation file's fields and parameters.
     */
    public static final int TIPO_IDENTIFICACION_ARCHIVO_OBLIGATORIEDAD = BASE_VALUE + 15;
    public static final int APORTANTE_ARCHIVO_OBLIGATORIEDAD = BASE_VALUE + 16;
    public static final int DIGITO_VERIFICACION_ARCHIVO_OBLIGATORIEDAD = BASE_VALUE + 17;
    public static final int SUBSISTEMA_ARCHIVO_OBLIGATORIEDAD = BASE_VALUE + 18;
    public static final int TIPO_OBLIGATORIEDAD_ARCHIVO_OBLIGATORIEDAD = BASE_VALUE + 19;
    public static final int ERROR_PARAMETROS_ARCHIVO_OBLIGATORIEDAD = BASE_VALUE + 20;
    public static final int ERROR_ARCHIVO_OBLIGATORIEDAD = BASE_VALUE + 21;
    public static final int OBLIGATORIEDAD_APORTANTE_DTO_NULL = BASE_VALUE + 22;
    public static final int NO_ENCUENTRA_OBLIGATORIEDADES = BASE_VALUE + 23;
    public static final int DEBE_REFINAR_CRITERIOS_BUSQUEDA_OBLIGATORIEDADES = BASE_VALUE + 24;
    public static final int APORTANTE_OBLIGATORIEDAD_REPETIDO = BASE_VALUE + 25;
    /**
     * Offsets run consecutively with no gaps or repeats, so this code is 5000 + 26 = 5026.
     */
    public static final int APORTANTE_NO_EXISTE = BASE_VALUE + 26;
    public static final int APORTANTES_CREACION_PLANILLA_NOEXISTE = BASE_VALUE + 27;
    public static final int APORTANTE_CONSULTADO_NO_EXITE = BASE_VALUE + 28;
    public static final int USUARIO_CONSULTADO_NO_ASOCIADO_NSOI = BASE_VALUE + 29;
    public static final int APORTANTE_NO_SE_ENCUENTRA_EN_APT_REGISTRADO = BASE_VALUE + 30;
    public static final int SIN_MODIFICACION_OBLIGATORIEDAD_APORTANTE = BASE_VALUE + 31;
    /**
     * This is the highest code at 5032; a new code should use BASE_VALUE + 33 to keep every value
     * unique.
     */
    public static final int SIN_CONFIGURACION_OBLIGATORIEDAD = BASE_VALUE + 32;

}
