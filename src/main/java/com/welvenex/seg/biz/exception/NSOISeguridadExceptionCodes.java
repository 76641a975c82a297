package com.welvenex.seg.biz.exception;

import com.raltetix.exception.AppExceptionCodesConstants;

/**
 * Interfaz que permite declarar constantes con codigos de excepciones para el componente de seguridad
 * 
 */
public interface NSOISeguridadExceptionCodes extends AppExceptionCodesConstants {

    /**
     * Valor base de los codigos del componente
     */
    public static final int BASE_VALUE = 7000;

    /**
     * Nombre de usuario y/o contraseña incorrectos. Por favor verifique nuevamente.
     */
    public static final int NOMBRE_USUARIO_YO_CONTRASENA_INCORRECTOS = BASE_VALUE + 0;

    /**
     * La cuenta de usuario se encuentra deshabilitada por un administrador de PILA. Por favor, consulte con el administrador.
     */
    public static final int CUENTA_USUARIO_DESHABILITADA = BASE_VALUE + 1;

    /**
     * La cuenta de usuario se encuentra bloqueada por intentos fallidos de inicio de sesión. Por favor, intente más adelante.
     */
    public static final int CUENTA_USUARIO_BLOQUEADA = BASE_VALUE + 2;

    /**
     * El usuario no pertenece al aportante ingresado. Por favor, verifique nuevamente.
     */
    public static final int USUARIO_NO_PERTENECE_AL_APORTANTE_INGRESADO = BASE_VALUE + 3;

    /**
     * El rol asociado al usuario no existe. Por favor, comuníquese con el administrador.
     */
    public static final int ROL_ASOCIADO_NO_EXISTE = BASE_VALUE + 4;

    /**
     * El parámetro UsuarioVO es null.
     */
    public static final int USUARIOVO_NULL = BASE_VALUE + 5;

    /**
     * El objeto del usuario contiene un número de identificación null.
     */
    public static final int USUARIO_NUMERO_IDENTIFICACION_NULL = BASE_VALUE + 6;

    /**
     * El objeto del usuario contiene un tipo de identificación null.
     */
    public static final int USUARIO_TIPO_IDENTIFICACION_NULL = BASE_VALUE + 7;

    /**
     * El usuario no existe en el sistema.
     */
    public static final int USUARIO_NO_EXISTE_EN_EL_SISTEMA = BASE_VALUE + 8;

    /**
     * El usuario ya se encuentra registrado en el sistema.  Por favor ingrese nuevamente sus datos.
     */
    public static final int USUARIO_CUENTA_EXISTE_EN_EL_SISTEMA = BASE_VALUE + 9;

    /**
     * La contraseña no coincide con la confirmación.
     */
    public static final int USUARIO_CONTRASENA_CONFIRMACION_DIFERENTE = BASE_VALUE + 10;

    /**
     * La cuenta del usuario es null.
     */
    public static final int USUARIO_CUENTA_NULL = BASE_VALUE + 11;

    /**
     * El token de activación es null.
     */
    public static final int TOKEN_ACTIVACION_NULL = BASE_VALUE + 12;

    /**
     * El estado del usuario es diferente a NUEVO.
     */
    public static final int USUARIO_ESTADO_DIFERENTE_INACTIVO = BASE_VALUE + 13;

    /**
     * El token de activación no es valido / se encuentra inactivo.
     */
    public static final int TOKEN_INVALIDO_O_INACTIVO = BASE_VALUE + 14;

    /**
     * El token de activación no se encuentra asociado al usuario.
     */
    public static final int TOKEN_INVALIDO_TOKEN_NO_SE_ENCUENTRA_ASOCIADO_EL_USUARIO = BASE_VALUE + 15;

    /**
     * El token de activación a caducado.  Por favor, solicite uno nuevo para completar este proceso en PILA
     */
    public static final int TOKEN_A_CADUCADO = BASE_VALUE + 16;

    /**
     * La contraseña del usuario es null.
     */
    public static final int USUARIO_CONTRASENA_NULL = BASE_VALUE + 17;

    /**
     * La confirmación de la contraseña del usuario es null.
     */
    public static final int USUARIO_CONFIRMAR_CONTRASENA_NULL = BASE_VALUE + 18;

    /**
     * El login enviado es null
     */
    public static final int LOGIN_NULL = BASE_VALUE + 19;

    /**
     * No se encontraron los permisos para el usuario ingresado.
     */
    public static final int NO_SE_ENCONTRARON_LOS_PERMISOS_PARA_EL_USUARIO = BASE_VALUE + 20;

    /**
     * La cuenta del usuario es null.
     */
    public static final int LOGIN_CUENTA_NULL = BASE_VALUE + 21;

    /**
     * La contraseña del usuario es null.
     */
    public static final int LOGIN_CONTRASENA_NULL = BASE_VALUE + 22;

    /**
     * El identificador del aportante es null para un usuario externo.
     */
    public static final int LOGIN_NO_APORTANTE_NULL = BASE_VALUE + 23;

    /**
     * El tipo de identificación del aportante es null para un usuario externo.
     */
    public static final int LOGIN_TP_APORTANTE_NULL = BASE_VALUE + 24;

    /**
     * La cuenta de usuario está inactiva o bloqueada.
     */
    public static final int LOGIN_USUARIO_INACTIVO_O_BLOQUEADO = BASE_VALUE + 25;

    /**
     * El identificador de la aplicación en el login es null.
     */
    public static final int LOG_ID_APLICACION_NULL = BASE_VALUE + 26;

    /**
     * El identificador de aplicación del login no existe.
     */
    public static final int LOGIN_ID_APLICACION_NO_EXISTE_EN_EL_SISTEMA = BASE_VALUE + 27;

    /**
     * El usuario ha sobrepasado el número de intentos permitidos para ingreso al sistema.
     * La cuenta se ha bloqueado.
     */
    public static final int LOGIN_SOBREPASADO_EL_NUMERO_INTENTOS = BASE_VALUE + 28;

    /**
     * El token del usuario es null.
     */
    public static final int TOKEN_USUARIO_NULL = BASE_VALUE + 29;

    /**
     * El identificador del usuario es null, no se pueden guardar las trazas.
     */
    public static final int LOG_USUARIO_APLICACION_NULL = BASE_VALUE + 30;

    /**
     * La IP de origen del usuario es null, no se pueden guardar las trazas.
     */
    public static final int LOG_IP_ORIGEN_NULL = BASE_VALUE + 31;

    /**
     * El token ingresado por el usuario no se encuentra o ya caducó.
     */
    public static final int TOKEN_NO_ENCONTRADO = BASE_VALUE + 32;

    /**
     * La cuenta de usuario del aportante está inactiva o bloqueada.
     */
    public static final int LOGIN_APORTANTE_USUARIO_INACTIVO_O_BLOQUEADO = BASE_VALUE + 33;

    /**
     * El identificador de la aplicación es null.
     */
    public static final int ID_APLICACION_NULL = BASE_VALUE + 34;

    /**
     * No existe el rol para la aplicación ingresada.
     */
    public static final int ROL_NO_ENCONTRADO_PARA_IDAPLICACION = BASE_VALUE + 35;

    /**
     * El token no se puede validar, pues el asociado ya ha sido activado previamente.
     */
    public static final int TOKEN_APORTANTE_USUARIO_YA_SE_ENCUENTRA_ACTIVO = BASE_VALUE + 36;

    /**
     * En la consulta de un usuario aportante se requiere el enviar el usuario y el aportante
     */
    public static final int CONSULTA_INFORMACION_CONSULTA_APORTANTE_USUARIO_Y_APORTANTE_REQUERIDA = BASE_VALUE + 37;

    /**
     * Los datos ingresados no corresponden con el usuario y aportante.
     */
    public static final int DATOS_USUARIO_APORTANTE_NO_CORRESPONDEN = BASE_VALUE + 38;

    /**
     * La nueva contraseña del usuario es null.
     */
    public static final int USUARIO_CONTRASENA_NUEVA_NULL = BASE_VALUE + 39;

    /**
     * La nueva contraseña esta por fuera del rango.
     */
    public static final int USUARIO_CONTRASENA_NUEVA_TAMANO_INCORRECTO = BASE_VALUE + 40;

    /**
     * La nueva contraseña contiene caracteres no permitidos.
     */
    public static final int USUARIO_CONTRASENA_NUEVA_CARACTERES_NO_PERMITIDOS = BASE_VALUE + 41;

    /**
     * La nueva contraseña es invalida.
     */
    public static final int USUARIO_CONTRASENA_NUEVA_INVALIDA = BASE_VALUE + 42;

    /**
     * La contraseña actual es inválida.
     */
    public static final int USUARIO_CONTRASENA_INVALIDA = BASE_VALUE + 43;

    /**
     * El usuario interno es nulo.
     */
    public static final int USUARIO_INTERNO_NULL = BASE_VALUE + 44;

    /**
     * Se obtuvo 0 registros en la consulta.
     */
    public static final int REGISTROS_CERO = BASE_VALUE + 45;

    /**
     *  La cantidad de registros a retornar es mayor al maximo permitido.
     */
    public static final int REGISTROS_MAXIMO_ACEPTADO = BASE_VALUE + 46;

    /**
     * El codigo del operador es nulo.
     */
    public static final int CODIGO_OPERADOR_NULO = BASE_VALUE + 47;

    /**
     * El codigo del operador es invalido.
     */
    public static final int CODIGO_OPERADOR_INVALIDO = BASE_VALUE + 48;

    /**
     * Code 7049, one past the operator-code errors. Every code in this interface is BASE_VALUE
     * plus a fixed offset, so offsets must stay unique: reusing or renumbering one changes the
     * code already thrown for a different condition. With BASE_VALUE at 7000, offset 49 gives 7049
     * and the last offset, 66, gives 7066. A new constant should take the next free offset, 67,
     * rather than fill a gap, because callers and logs may already match on these numeric values.
     */
    public static final int NO_SE_ENCONTRARON_LOS_PERMISOS = BASE_VALUE + 49;

    /**
     * La contraseña ingresada interiormente no es alfanumerica.
     */
    public static final int CONTRASENA_ALFANUMERICA = BASE_VALUE + 50;

    /**
     * La contraseña ingresada contiene caracteres Especiales.
     */
    public static final int CONTRASENA_CARACTERES_ESPECIALES = BASE_VALUE + 51;

    /**
     * Los datos ingresados no corresponden con el usuario y aportante en el banco.
     */
    public static final int DATOS_USUARIO_BANCO_NO_CORRESPONDEN = BASE_VALUE + 52;

    /**
     * La cuenta de usuario de banco se encuentra deshabilitada por un administrador
     */
    public static final int CUENTA_USUARIO_BANCO_DESHABILITADA = BASE_VALUE + 53;

    /**
     * La cuenta de usuario de banco se encuentra bloqueada por intentos fallidos de inicio de sesión.
     */
    public static final int CUENTA_USUARIO_BANCO_BLOQUEADA = BASE_VALUE + 54;

    /**
     *Los datos ingresados no corresponden con el usuario y aportante.
     */
    public static final int DATOS_USUARIO_SOPORTE_APORTANTE_NO_CORRESPONDEN = BASE_VALUE + 55;

    /**
     * La cuenta de usuario esta inactiva o bloqueada.
     */
    public static final int LOGIN_USUARIO_SISTEMA_INACTIVO_O_BLOQUEADO = BASE_VALUE + 56;

    /**
     * La consulta de roles retorna demasiados registros.
     */
    public static final int CONSULTA_ROLES_DEMASIADOS_REGISTROS = BASE_VALUE + 57;

    /**
     * La cuenta de usuario esta inactiva o bloqueada.
     */
    public static final int LOGIN_USUARIO_INTERNO_INACTIVO_O_BLOQUEADO = BASE_VALUE + 58;

    /**
     * El usuario no tiene rol administrador
     */
    public static final int TOKEN_ROL_DIFERENTE_ADMINISTRADOR = BASE_VALUE + 59;

    /**
     * El aportante entrado no existe en PILA.
     */
    public static final int AUT_SOPORTE_APORTANTE_NO_EXISTE = BASE_VALUE + 60;

    /**
     * El token digitado no es valido.
     */
    public static final int AUT_SOPORTE_TOKEN_INVALIDO = BASE_VALUE + 61;

    /**
     * El token digitado ya vencio.
     */
    public static final int AUT_SOPORTE_TOKEN_VENCIDO = BASE_VALUE + 62;

    /**
     * El token se ha usado ya una vez.
     */
    public static final int AUT_SOPORTE_TOKEN_USADO = BASE_VALUE + 63;

    /**
     * El usuario ha sobrepasado el número de intentos permitidos para ingreso al sistema.
     * La cuenta se ha bloqueado.
     */
    public static final int LOGIN_SOBREPASADO_EL_NUMERO_INTENTOS_PE = BASE_VALUE + 64;

    /**
     * No se encontró el rol prefecto para el aportante.
     */
    public static final int ERROR_CAMBIO_ROL_USU_ADMIN_NOSI = BASE_VALUE + 65;

    /**
     * No se encontró el rol prefecto para el aportante.
     */
    public static final int ERROR_CAMBIO_ROL_USU_ADMIN_PCSS = BASE_VALUE + 66;
}
