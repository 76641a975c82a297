/*
 * Numeric error codes for contributor registration and updates, including the MiPymes and class D
 * checks, each written as an offset from BASE_VALUE so the block runs from 6000 to 6032. Like the
 * query codes, the interface extends AppExceptionCodesConstants.
 */
package com.welvenex.apt.biz.exception;

import com.raltetix.exception.AppExceptionCodesConstants;

public interface AportanteRegitroExceptionCodes extends AppExceptionCodesConstants {

    /**
     * The base sits 1000 above the query codes, so equal offsets in the two interfaces still give
     * different values, for example 5032 and 6032.
     */
    public static final int BASE_VALUE = 6000;
    /**
     * Offset zero makes this first code the base value, 6000.
     */
    public static final int INFORMACION_APORTANTE_NULL = BASE_VALUE + 0;
    public static final int INFORMACION_USUARIO_ADMINISTRADOR_NULL = BASE_VALUE + 1;
    public static final int APORTANTE_REGISTRAR_EXISTE = BASE_VALUE + 2;
    public static final int CCF_UPDATE_APORTANTE_NULL = BASE_VALUE + 3;
    public static final int ARP_UPDATE_APORTANTE_NULL = BASE_VALUE + 4;
    public static final int FORMA_PRESENTACION_UPDATE_APORTANTE_NULL = BASE_VALUE + 5;
    public static final int EXISTE_UNA_RELACION_USUARIO_APORTANTE = BASE_VALUE + 6;
    public static final int USUARIO_DE_APORTANTE_NULL = BASE_VALUE + 7;
    public static final int ACTUALIZACION_USUARIO_DE_APORTANTE_NULL = BASE_VALUE + 8;
    public static final int ID_APORTANTE_NULL = BASE_VALUE + 9;
    public static final int CRITERIOS_NULL = BASE_VALUE + 10;
    public static final int USUARIO_DE_APORTANTE_NO_EXISTE_EN_BD = BASE_VALUE + 11;
    public static final int COLLECTION_OBLIGATORIEDAD_APORTANTE_NULL = BASE_VALUE + 12;
    public static final int CAMBIO_PERFIL_USUARIO_ADMINISTRADOR_NO_PERMITIDO = BASE_VALUE + 13;
    public static final int APORTANTE_VO_NULL_UPDATE = BASE_VALUE + 14;
    public static final int CORREO_APORTANTE_NULL_UPDATE = BASE_VALUE + 15;
    public static final int ID_APORTANTE_NULL_UPDATE = BASE_VALUE + 16;
    public static final int REGISTRO_APTE_REGISTRADO_YA_EXISTE = BASE_VALUE + 17;
    /**
     * Offsets 18 to 21 (6018 to 6021) are the MiPymes validation codes.
     */
    public static final int TIPO_APTE_INVALIDO_MIPYMES = BASE_VALUE + 18;
    public static final int CLASE_APTE_INVALIDA_A_MIPYMES = BASE_VALUE + 19;
    public static final int APTE_APORTES_ESAP_MIPYMES = BASE_VALUE + 20;
    public static final int CLASE_APTE_INVALIDA_MIPYMES = BASE_VALUE + 21;
    public static final int FILIAL_NO_ENCONTRADA = BASE_VALUE + 22;
    /**
     * Offsets 23 to 25 (6023 to 6025) are the class D validation codes.
     */
    public static final int TIPO_APTE_INVALIDO_CLASED = BASE_VALUE + 23;
    public static final int TIPO_EMP_APTE_INVALIDO_CLASED = BASE_VALUE + 24;
    public static final int CLASE_APTE_INVALIDA_CLASED = BASE_VALUE + 25;
    public static final int APT_BENEFICIARIO_NO_APLICA_BENEFICIO = BASE_VALUE + 26;
    public static final int EMPRESA_APORTANTE_NO_REGISTRADA = BASE_VALUE + 27;
    public static final int DEPARTAMENTO_NO_COINCIDE = BASE_VALUE + 28;
    public static final int NIT_EXISTE_DEPTO_NO_COINCIDE = BASE_VALUE + 29;
    public static final int APTE_CLASE_YA_EXISTE = BASE_VALUE + 30;
    public static final int BENEFICIO_APTEC_VIGENTE_SOLO_C = BASE_VALUE + 31;
    /**
     * At 6032 this is the last code used; the next one added should take BASE_VALUE + 33, which
     * gives 6033.
     */
    public static final int PROCESO_CARGUE_ARCHIVO_APTE_EN_EJECUCION = BASE_VALUE + 32;

}
