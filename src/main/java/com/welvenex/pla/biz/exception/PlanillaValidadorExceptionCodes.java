package com.welvenex.pla.biz.exception;

import com.raltetix.exception.AppExceptionCodesConstants;

/**
 * Error code definition for exceptions thrown during validations from Planilla
 * application.
 */
public interface PlanillaValidadorExceptionCodes extends AppExceptionCodesConstants {

	/**
	 * Constant error code to be used to sync up the codes that will define this
	 * application.
	 */
	public static final int BASE_VALUE = 9000;

	/**
	 * El valor del salario básico no puede ser cero (0)
	 */
	public static final int SALARIO_BASICO_NO_PUEDE_SER_CERO = BASE_VALUE;

	/**
	 * El salario integral debe ser mayor que (X) SMMLV.
	 */
	public static final int SALARIO_INTEGRAL_DEBE_SER_MAYOR_QUE_X_SMMLV = 9001;

	/**
	 * El valor monetario no tiene decimales.
	 */
	public static final int VALOR_MONETARIO_SIN_DECIMALES = 9002;

	/**
	 * Valor a pagar no puede ser menor o igual a cero (0).
	 */
	public static final int VALOR_A_PAGAR_NO_PUEDE_SER_MENOR_O_IGUAL_A_CERO = 9003;

	/**
	 * La cantidad de cotizantes no supera el total de empleados de planilla.
	 */
	public static final int CANTIDAD_COTIZANTES_NO_SUPERA_TOTAL_EMPLEADOS_PLANILLA = 9004;

	/**
	 * El número de planilla debe contener exactamente (X) dígitos.
	 */
	public static final int NUMERO_PLANILLA_CONTIENE_EXACTAMENTE_X_DIGITOS = 9005;

	/**
	 * El número de planilla cuando se realiza el pago por otros canales no
	 * puede ser igual al código del operador.
	 */
	public static final int NUMERO_PLANILLA_CUANDO_PAGO_POR_OTROS_CANALES_NO_IGUAL_A_COD_OPERADOR = 9006;

	/**
	 * La clase de aportante no está definida o no se puede determinar la clase
	 * de aportante a partir del Tipo de aportante.
	 */
	public static final int APORTANTE_CLASE_NO_DEFINIDA_PARA_TIPO_APORTANTE = 9007;

	/**
	 * El aportante no se encuentra registrado como aportante de la aplicación
	 * APT.
	 */
	public static final int APORTANTE_NO_SE_ENCUENTRA_EN_APT_REGISTRADO = 9008;

	/**
	 * La suma de descuentos subsidios/salud excede el X% del valor a pagar sin
	 * sumar los descuentos subsidios/salud.
	 */
	public static final int SUMA_DESCUENTOS_SUBS_SALUD_NO_SUPERA_PORCENTAJE_VALOR_PAGO_DESCUENTOS = 9009;

	/**
	 * Número de planilla nulo o vacío.
	 */
	public static final int NUMERO_PLANILLA_NULO = 9010;

	/**
	 * Valor a pagar nulo.
	 */
	public static final int VALOR_A_PAGAR_NULO = 9011;

	/**
	 * Cantidad de cotizantes nulo.
	 */
	public static final int CANTIDAD_COTIZANTES_NULO = 9012;

	/**
	 * La cantidad de cotizantes no supera el total de empleados de planilla del
	 * campo descriptivo.
	 */
	public static final int VALOR_DESCRITO_TOTAL_EMPLEADOS_PLANILLA = 9013;

	/**
	 * La fecha de pago oportuna se encuentra vacía.
	 */
	public static final int FECHA_PAGO_OPORTUNA_NULL = 9014;

	/**
	 * La suma de los descuentos de ARP es superior al valor a pagar sin
	 * descuentos administrativos.
	 */
	public static final int SUMA_DESC_ARP_SUPERA_VALOR_PAGAR_SIN_DESC_ADM = 9015;

	/**
	 * El campo UPC debe encontrarse presente para el cotizante en las
	 * planillas.
	 */
	public static final int COTIZANTE_APORTA_UPC = 9016;

	/**
	 * El campo UPC no es aplicable para el número de identificación registrado
	 * en las planillas.
	 */
	public static final int COTIZANTE_NO_APORTA_UPC = 9017;

	/**
	 * El tipo y número de identificación del aportante debe ser diferente al
	 * tipo y número de identificación de todos los cotizantes. Si el cotzante
	 * con número de documento 123456 y tipo de documento CC, es igual al
	 * documento del Aportante CC 123456 las validaciones solo van a considerar
	 * los cotizantes que cumplan la condición.
	 */
	public static final int RN018APORTANTE_DIFERE_COTIZANTE = 9018;

	/**
	 * Los documentos del aportante y el cotizante no pueden ser iguales.
	 */
	public static final int RN019APORTANTE_IGUAL_COTIZANTE = 9019;

	/**
	 * Si no existe información en los estados de mora, pensión, salud y riesgos
	 * profesionales, la información de tipo de aportante (APT), y clase de
	 * aportante (Centro de trabajo principal) debe ser identica a aquella
	 * ingresada en las secciones 2 y 3.
	 */
	public static final int RN024_DEBE_REPORTAR_EN_TODOS_LOS_PARAFISCALES = 9020;

	/**
	 * Verifica que los datos del archivo con formato tipo 1 y el archivo que
	 * contienen los datos del aportante sean identicos.
	 */
	public static final int RN028_DEBE_REPORTAR_EN_TODOS_LOS_PARAFISCALES = 9021;

	/**
	 * Siempre debe reportar el centro de trabajo principal (cero). El
	 * identificador del centro de trabajo debe ser igual al número de
	 * identificación del aportante.
	 */
	public static final int RN030_CENTRO_DE_TRABAJO_DEBE_SER_IGUAL_NUMERO_IDENTIFICACION_APORTANTE = 9022;

	/**
	 * El tipo de cotizante ingresado para la segunda sección Independientes
	 * debe estar permitido para aquellos que cuyo tipo de aportante no es
	 * Independiente ni cuando el tipo de cotizante se encuentra en blanco.
	 */
	public static final int TIPO_COTIZANTE_NO_APLICA = 9023;

	/**
	 * Cuando el tipo de cotizante es '53' o '54', el subtipo debe ser '0' o '1'
	 * y cuando el tipo de aportante es distinto a '53', '54' o en blanco, el
	 * subtipo debe ser '0'
	 */
	public static final int SUBTIPO_COTIZANTE_NO_APLICA = 9024;

	/**
	 * Cuando el tipo de cotizante es diferente a '31', '32' o '33' o subtipo de
	 * cotizante diferente a '0' , el tipo de documento debe corresponder a uno
	 * de los permitidos para cotizantes que NO tienen subtipo extranjería.
	 */
	public static final int SUBTIPO_EXTRANJERIA_NO_APLICA = 9025;

	/**
	 * No debe existir una planilla repetida con el mismo tipo y número de
	 * identificación de aportante y periodo de liquidación pago.
	 */
	public static final int RN01_PLANILLA_REPETIDA_PARA_EL_MISMO_PERIODO_DE_LIQUIDACION = 9026;

	/**
	 * Si el tipo de planilla es M, N o Y la forma de presentación y el número
	 * de planilla deben corresponder a una planilla de tipo diferente dada de
	 * alta en la base de datos.
	 */
	public static final int RN0304_TIPO_PLANILLA_DIFERENTE_NO_SE_ENCUENTRA_EN_DB = 9027;

	/**
	 * Si la forma de presentación de la planilla es sucursal, no puede ser por
	 * forma de presentación Único/Consolidado
	 */
	public static final int RN03_FORMA_SUCURSAL_NO_DEBE_TENER_UNICO_O_CONSOLIDADO = 9028;

	/**
	 * Si la forma de presentación de la planilla es única o consolidada, no
	 * puede tener sucursal.
	 */
	public static final int RN04_FORMA_UNICO_O_CONSOLIDADO_NO_BEBE_TENER_SUCURSAL = 9029;

	/**
	 * El tipo de planilla asociada debe corresponder a una planilla
	 * Consolidada, Única o de Sucursal y deberá estar paga.
	 */
	public static final int RN01_PLANILLA_M_N_PLANILLA_ASOCIADA_NO_SE_ENCUENTRA_PAGADA = 9030;

	/**
	 * Verificar que el tipo de documento corresponda a un tipo de documento
	 * válido.
	 */
	public static final int TIPO_DOCUMENTO_COTIZANTE_NO_VALIDO = 9031;

	/**
	 * El salario básico es menor que el monto del ingreso base de cotización
	 * correspondiente al nivel cero de cotización (el valor permitido ha sido
	 * creado parametricamente por RES 608) para el caso de cotizantes tipo 23.
	 */
	public static final int SALARIO_MADRE_COMUNITARIO_MENOR_QUE_EL_PERMITIDO = 9032;

	/**
	 * Si el tipo de planilla corresponde a E o a A donde se pague Riesgos
	 * Profesionales, debe existir una planilla tipo Y asociada que se encuentre
	 * pagada o en pago.
	 */
	public static final int RN05_PLANILLA_TIPO_A_DEBE_TENER_PLANILLA_TIPO_E_PAGADA = 9033;

	/**
	 * Para el último fragmento de la planilla, si el tipo de planilla
	 * corresponde a A y paga Riesgos Profesionales, su forma de presentación
	 * debe ser igual a aquella asociada a la planilla de tipo E.
	 */
	public static final int RN06_PLANILLA_TIPO_A_FORMA_PRESENTACION_DIFERENTE_A_PLANILLA_TIPO_E = 9034;

	/**
	 * El periodo de pago para los subsistemas de pensión (incluye terminación
	 * de pensión) y riesgos profesionales debe estar contemplado dentro del
	 * periodo de pago de salud declarado en la planilla tipo E , Y ó I.
	 */
	public static final int RN05_PLANILLA_TIPO_E_SALUD_MES_ADELANTE_OTROS_PERIODOS = 9035;

	/**
	 * Si la clase de aportante es diferente a Independiente o a Pensionado, el
	 * número mínimo de cotizantes puede ser en valor real o porcentual y debe
	 * corresponder a la lista contenida en los parámetros de ARP para su
	 * respectivo código de clase de riesgo. Las empresas de servicio temporal
	 * pueden asignar cualquier tipo de riesgo desde el uno (1) hasta el cinco
	 * (5), según la actividad económica de la empresa para la cual van a
	 * prestar el servicio temporal.
	 */
	public static final int RNNUMERO_MINIMO_DE_COTIZANTES_PARA_CLASE_A = 9036;

	/**
	 * Si la clase de aportante es diferente a Independiente o a Pensionado, el
	 * número máximo de cotizantes puede ser en valor real o porcentual y debe
	 * corresponder a la lista contenida en los parámetros de ARP para su
	 * respectivo código de clase de riesgo. Las empresas de servicio temporal
	 * pueden asignar cualquier tipo de riesgo desde el uno (1) hasta el cinco
	 * (5), según la actividad económica de la empresa para la cual van a
	 * prestar el servicio temporal.
	 */
	public static final int RNNUMERO_MAXIMO_DE_COTIZANTES_PARA_CLASE_B = 9037;
	/**
	 * El periodo de salud es nulo
	 */
	public static final int PERIODO_SALUD_NULO = 9038;
	/**
	 * El periodo diferente a salud es nulo
	 */
	public static final int PERIODO_NO_SALUD_NULO = 9039;

	/**
	 * Si el periodo de pago para salud corresponde al mismo del mes en curso y
	 * existen planillas para diferentes periodos, debe existir una planilla tipo
	 * A donde se pague Riesgos Profesionales que se encuentre pagada o en pago.
	 */
	public static final int RN09_PLANILLA_TIPO_A_PERIODO_SALUD_MES_EN_CURSO = 9040;

	/**
	 * El DTO info de la aplicación es nulo o vacio.
	 */
	public static final int INFO_APP_DTO_NULL = 9041;
	
	/**
	 * Código operador APP es nulo o vacio
	 */
	public static final int CODIGO_OPERADOR_APP_NULL = 9042;
	/**
	 * Código operador Archivo es nulo o vacio.
	 */
	public static final int CODIGO_OPERADOR_ARC_NULL = 9043;
	
	/**
	 * Códigos operadores extraidos de la aplicación como del archivo son diferentes
	 */
	public static final int CODIGO_OPERADOR_ARC_APP_DIFERENTES = 9044;
	/**
	 * Error al procesar el registro de línea.
	 */
	public static final int PROBLEMAS_EN_LA_LECTURA_ARCHIVO = 9045;
	
	/**
	 * Nombre del archivo a procesar nulo o vacio.
	 */
	public static final int ARCHIVO_EN_PROCESO_NULL = 9046;
	
	/**
	 * Id de planilla nulo.
	 */
	public static final int ID_PLANILLA_NULL = 9047;
	
	/**
	 * La administradora consultada no se encontro.
	 */
	public static final int ADMINISTRADORA_NO_ENCONTRADA = 9048;
	
	
	/**
	 * El DTO Planilla_aportante es nulo.
	 */
	public static final int PLANILLA_APORTANTE_DTO_NULL = 9049;	
	
	/**
	 * El DTO Información del aportante es nulo.
	 */
	public static final int INFORMACION_DEL_APORTANTE_NULL = 9051;	
	
	/**
	 * El ID Soi del Aportante es nulo.
	 */
	public static final int ID_SOI_APORTANTE_NULL = 9052;	
	
	/**
	 * El periodo de liquidación para campo no Salud es nulo o vacio.
	 */
	public static final int PERIODO_DE_LIQUIDACION_NO_SALUD_NULL = 9053;
	
	/**
	 * El periodo de liquidación para campo salud es nulo o vacio.
	 */
	public static final int PERIODO_DE_LIQUIDACION_SALUD_NULL = 9054;		
	
	/**
	 * El tipo de planilla es nulo o vacio.
	 */
	public static final int TIPO_DE_PLANILLA_NULL = 9055;
	
	/**
	 * La forma de presentación es nulo o vacio.
	 */
	public static final int FORMA_PRESENTACION_NULL = 9056;
	
	/**
	 * El ID de Planilla no existe en la base de datos.
	 */
	public static final int ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB = 9057;
	
	/**
	 * La planilla no puede ser eliminada porque su estado es diferente a Guardada.
	 */
	public static final int PLANILLA_NO_PUEDE_SER_ELIMINADA_ESTADO_DIFERENTE_DE_GUARDADA = 9058;
	

	/**
	 * La forma de elaboración del archivo corresponde a servicio electrónico.
	 */
	public static final int FORMA_ELABORACION_ARCHIVO_SERVICIO_NO_APLICA = 9059;	
	
	/**
	 * EL ESTADO DE LA PLANILLA ES NULL.
	 */
	public static final int ESTADO_PLANILLA_NULL = 9060;	
	/**
	 * El número máximo o mínimo de cotizantes  no cumple con la clase de aportante.
	 */
	public static final int NUMERO_COTIZANTES_NO_PERMITIDO_CLASE_APORTANTE = 9061;	
	
	/**
	 * El ID del número de planilla es nulo.
	 */
	public static final int ID_NUMERO_PLANILLA_NULL = 9062;	
	
	/**
	 * El filtro de planillas soporte es nulo.
	 */
	public static final int PLANILLA_SOPORTES_FILTER_NULL = 9063;		
	
	/**
	 * El tipo de comprobante es nulo.
	 */
	public static final int TIPO_COMPROBANTE_DE_PAGO_NULL = 9064;	
	
	/**
	 * El filtro de consultaPlanillaDTO es nulo.
	 */
	public static final int FILTRO_CONSULTA_PLANILLA_NULL = 9065;	
	
	/**
	 * El filtro de  LiquidacionDetalladaDTO es nulo.
	 */
	public static final int FILTRO_LIQ_DETALLADA_NULL = 9066;		
	
	/**
	 * El filtro de Liquidación General de ARP es nulo
	 */
	public static final int FILTRO_LIG_GEN_ARP_NULL = 9067;	
	
	/**
	 * El filtro de Liquidación General de Parafiscales es nulo.
	 */
	public static final int FILTRO_LIQ_GEN_PF_NULL = 9068;	
	
	/**
	 * El filtro de Liquidación General de Pensión es nulo.
	 */
	public static final int FILTRO_LIQ_GEN_PENSION_NULL = 9069;	
	
	/**
	 * El filtro de Liquidación General de Salud es nulo.
	 */
	public static final int FILTRO_LIQ_GEN_SALUD_NULL = 9070;	
	
	/**
	 * La planilla no puede ser deshabilitada porque su estado es diferente a Pagos por otros canales.
	 */
	public static final int PLANILLA_NO_PUEDE_SER_DESHABILITADA_ESTADO_DIFERENTE_PAGOS_OTROS_CANALES = 9071;	
	
	/**
	 * La planilla no puede ser eliminada porque su estado es igual a Pagada.
	 */
	public static final int PLANILLA_NO_PUEDE_SER_ELIMINADA_ESTADO_IGUAL_PAGADA = 9072;	
	

	/**
	 * La planilla soporte tiene demasiada información a exportar por correo.
	 */
	public static final int PLANILLA_SOPORTE_CON_DEMASIDA_INFO_ENVIO_POR_MAIL = 9073;		
	
	/**
	 * La planilla soporte no tiene información a exportar por correo.
	 */
	public static final int PLANILLA_SOPORTE_SIN_INFORMACION = 9074;	
	
	/**
	 * En el filtro de planillas soporte departamento trabajo es nulo,esto es válido para tipo planilla M .
	 */
	public static final int PLANILLA_SOPORTE_DEPARTAMENTO_NULL = 9075;	
	
	/**
	 * En el filtro de planillas soporte municipio trabajo es nulo,esto es válido para tipo planilla M
	 */
	public static final int PLANILLA_SOPORTE_MUNICIPIO_NULL = 9076;	
	
	/**
	 * En el filtro de planillas soporte cbo es nulo,esto es válido para tipo planilla M
	 */
	public static final int PLANILLA_SOPORTE_CBO_POR_DEPT_MUN_NULL = 9077;		
	
	/**
	 * Lista de centro de trabajo es nulo o no contiene información.
	 */
	public static final int PLANILLA_SOPORTE_LISTA_CENTRO_TRABAJO_NULL = 9078;	
	
	/**
	 * La lista de cotizantes es nulo o no contiene información.
	 */
	public static final int PLANILLA_SOPORTE_LISTA_COTIZANTES_NULL = 9079;	
	
	/**
	 * El punto de recaudo no puede solicitar certificación M y N.
	 */
	public static final int PLANILLA_SOLICITAR_CERTIFICACION_M_N = 9080;	
	
	/**
	 *   El tipo de subsistema de la planilla soporte es nulo. 
	 */
	public static final int PLANILLA_SOPORTE_TIPO_SUBSISTEMA_NULL = 9081;	
	
	/**
	 * Error en la lectura del inicio de línea del archivo.
	 */
	public static final int ERROR_EN_LA_LECTURA_DE_INICIO_LINEA_ARCHIVO = 82;
	
	/**
	 * El Código de modalidad de la planilla no se pudo encontrar.
	 */
	public static final int REG01_MODALIDAD_PLANILLA_NO_ENCONTRADA = 9083;		

	/**
	 * El Código de Tipo de Documento no se pudo encontrar.
	 */
	public static final int REG01_TIPO_DOC_NO_ENCONTRADO = 9084;
	
	/**
	 * En tipo 01 tipo de documento no coincide con el tipo Probl.
	 */
	public static final int REG01_TIPO_DOC_DIFERENTE_APORTANTE = 9085;	
	
	/**
	 * En tipo 01el número de identificación del aportante no coincide análitica.
	 */
	public static final int REG01_NUM_ID_DIFERENTE_APORTANTE = 9086;	
	
	/**
	 *  En tipo 01en nombre del aportante o nombre de la razón social del aportante no coincide análitica.
	 */
	public static final int REG01_NOMBRE_AP_DIFERENTE_APORTANTE = 9087;	
	
	/**
	 * En tipo 01el campo de periodo de pago salud es obligatorio cuando tipo de planilla es UNICA, CONSOLIDADA, I, A ó Y.
	 */
	public static final int REG01_PERIODO_SALUD_OBLIGATORIO = 9088;	
	
	/**
	 *  El total de empleados de planilla no coincide con la APP.
	 */
	public static final int REG01_TOTAL_EMPLEADOS_DIFERENTE_EN_APLICACION = 9089;	
	
	/**
	 *  El total de empleados de planilla debe ser menor o igual a 1500 cuando tipo de planilla es UNICA, CONSOLIDADA o I.
	 */
	public static final int REG01_TOTAL_EMPLEADOS_MAYOR_EN_APLICACION = 9090;	
	
	/**
	 * En tipo 01al digito verificación no coincide con el Probl.
	 */
	public static final int REG01_DIGITO_VERIFICACION_DIFERENTE_APORTANTE = 9091;	
	
	/**
	 * No se encontro el tipo de planilla en el archivo.
	 */
	public static final int REG01_TIPO_PLANILLA_NO_ENCONTRADO = 9092;	
	
	/**
	 * No se encontro el tipo de forma de presentación de la planilla en el archivo.
	 */
	public static final int REG01_FORMA_PRESENTACION_NO_ENCONTRADO = 9093;		
	
	/**
	 *  En tipo 01la forma de presentación no coincide con el Probl.
	 */
	public static final int REG01_FORMA_PRESENTACION_DIFERENTE_APORTANTE = 9094;	
	
	/**
	 * En tipo 01el código de Sucursal no coincide con el Probl.
	 */
	public static final int REG01_CODIGO_SUCURSAL_DIFERENTE_APORTANTE = 9095;	
	
	/**
	 * En tipo 01el Nombre de Sucursal no coincide con Probl.
	 */
	public static final int REG01_NOMBRE_SUCURSAL_DIFERENTE_APORTANTE = 9096;	
	
	/**
	 *  En tipo 01el código asociado al tipo de aportante no coincide con el Probl.
	 */
	public static final int REG01_TIPO_APORTANTE_DIFERENTE_APORTANTE = 9097;
	
	/**
	 * El registro tipo 01 no se pudo leer.
	 */
	public static final int REG01_NO_PUEDE_SER_LEIDO = 9098;		
	
	/**
	 *  El primer registro del archivo no contiene el registro tipo 01.
	 */
	public static final int REG01_EL_PRIMER_REG_DEL_ARCHIVO_NO_ES_TIPO_01 = 9099;	
	
	/**
	 * El día de pago del subsistema 1 y 30 inclusive.
	 */
	public static final int DIA_SUBSISTEMA_1_Y_30_INCLUSIVE = 9100;	
	
	/**
	 * En el registro tipo 01, el código administradora ARP no está vigente a la fecha de pago.
	 */
	public static final int REG01_COD_ADM_ARP_NO_VIGENTE = 9101;	
	
	/**
	 * En el registro tipo 01, el código administradora ARP no existe .
	 */
	public static final int REG01_COD_ADM_ARP_NO_EXISTE = 9102;	
	
	/**
	 * En el registro tipo 01, el código administradora ARP no es la que corresponde para el Probl.
	 */
	public static final int REG01_COD_ADM_ARP_DIFERENTE_APORTANTE = 9103;	
	
	/**
	 * La planilla no puede ser modificada porque su estado es diferente a Guardada.
	 */	
	public static final int PLANILLA_NO_PUEDE_SER_MODIFICADA_ESTADO_DIFERENTE_DE_GUARDADA = 9104;	
	
	/**
	 * La planilla pública tipo N es por retroactivos.
	 */	
	public static final int PLANILLA_PUBLICA_TIPO_N_ES_POR_RETROACTIVOS = 9105;		
	
	/**
	 * El archivo zip no existe en la ruta especificada.
	 */	
	public static final int ERROR_DESCOMPRIMIR_ARCHIVO_ZIP_NO_ENCONTRADO = 9106;	
	
	/**
	 * No existen parametros de consulta para el período de cotización.
	 */	
	public static final int NO_EXISTEN_PARAMETROS_COTIZACION_PERIODO = 9107;	
	
	/**
	 * No esta en la lista de PYMES Ley 590  clase de aportante C.
	 */	
	public static final int CLASE_APORTANTE_C_NO_EXISTE_LISTA_PYMES_LEY59 = 9108;	
	
	/**
	 * Los aportantes con clase C deben diligenciar la planilla tipo A en el periodo de salud diferente de la planilla asociada a las administradoras diferentes a riesgos profesionales.
	 */	
	public static final int PERIODO_DIFERENTE_CREACION_PLANILLAS_TIPO_A = 9109;	
	
	/**
	 * Las planillas tipo A solo pueden ser creadas en los primeros días habiles.
	 */	
	public static final int PLANILLAS_TIPO_A_SOLO_EN_PRIMEROS_DIAS_HABILES = 9110;	
	
	/**
	 * Las planillas con planilla asociada necesita que le ingresen el atributo número de planilla Planilla asociada.
	 */	
	public static final int PLANILLAS_CON_PLA_ASOCIADA_NUMERO_PLA_ASOCIADA_NULL = 9111;	
	
	/**
	 * Las planillas con planilla asociada necesita que le ingresen el atributo fecha de pago Planilla asociada.
	 */	
	public static final int PLANILLAS_CON_PLA_ASOCIADA_FECHA_DE_PAGO_ASOCIADA_NULL = 9112;		
	
	/**
	 * Las planillas con planilla asociada necesita que le ingresen el atributo tipo de planilla Planilla asociada.
	 */	
	public static final int PLANILLAS_CON_PLA_ASOCIADA_TIPO_PLANILLA_ASOCIADA_NULL = 9113;	
	
	/**
	 * Cuando la administradora es INDARP el Tipo Planilla P011 que debe ser por retroactivos y la Forma Presentacion Planilla P005 no permite la forma Cero (0).
	 */	
	public static final int ADMINISTRADORA_ARP_INDARP_SOLO_TIPO_PLANILLA_I = 9114;	
	
	
	/**
	 * La planilla tipo A excedio el numero de días en la cual solamente puede agrengar cotizantes.
	 */	
	public static final int RN10_PLANILLA_TIPO_A_SOBREPASO_NUMERO_DE_DIAS = 9115;	
	
	/**
	 * El cotizante debe existir en la planilla E o I del mismo período de liquidación o en cualquier planilla tipo A de periodos anteriores. La nueva vinculación que se presenta en un período no puede ser cotizante de forma oportuna de la serie de planillas tipo A
	 */	
	public static final int RN12_PLANILLA_TIPO_A_COT_DEBE_TENER_NV_ING = 9116;
	
	/**
	 * Tipo cotizante 22, 23, 20 y 59 no aplicable para tipo de aporte 'I', 'A' , 'E' y 'Y'
	 */	
	public static final int TIPO_COTIZANTE_INDEPENDIENTE_AGREMIADO_ASOCIADO_NO_APLICA = 9117;
	
	/**
	 * El tipo de cotizante 15 no es válido para TE pública
	 */	
	public static final int TC_15_NO_VALIDO_PARA_TE_PUBLICA = 9118;	

	/**
	 *  No existe Planilla pagada con el número de la planillas E asociado
	 */	
	public static final int NO_EXISTE_PLANILLA_PAGADA_E = 9119;
	
	/**
	 *  No existe una planilla E elaborada asociada a la planilla Y
	 */	
	public static final int NO_EXISTE_PLANILLA_ELABORADA_E_PLANILLA_Y = 9121;
	
	/**
	 *  Forma de elaboración vacia cuando se desea deshabilitar planilla
	 */	
	public static final int FORMA_ELABORACION_DESHABILITAR_PA = 9122;

	/**
	 *  Estado de la planilla es diferente a pago por otros canales cuando se desea deshabilitar planilla
	 */	
	public static final int ESTADO_DESHABILITAR_PA = 9123;
	
	/**
	 *  El tipo de planilla ingresado en la pantalla son diferentes a las del archivo
	 */	
	public static final int TIPO_PLANILLA_PANTALLA_DIFERENTE_TIPO_PLANILLA_ARCHIVO = 9124;
	/**
	 *  Error en el tamaño del archivo de soportes de la planilla
	 */	
	public static final int ERROR_TAMANO_ARCHIVO_SOPORTES_ENVIO_CORREO = 9125;	
	
	/**
	 *  Error al crear el zip con la información anexas para el envio de correo
	 */	
	public static final int ERROR_SOPORTES_CREACION_ZIP = 9126;	
	
	/**
	 *  Error al copiar el archivo de soportes creado para enviar por correo
	 */	
	public static final int ERROR_COPIANDO_ARCHIVO_SOPORTES = 9127;	
	
	/**
	 *  Error al obtener el cursor con las propiedades para el envio de soportes por correo.
	 */	
	public static final int ERROR_PROPIEDAD_SOPORTES = 9128;	
	
	/**
	 *  Error al obtener el cursor con los parametros para el envio de soportes por correo.
	 */	
	public static final int ERROR_PARAMETRO_SOPORTES = 9129;	
	
	/**
	 *  Error al copiar la ruta del archivo de soportes de la base de datos.
	 */	
	public static final int ERROR_COPIANDO_BD_SOPORTES = 9130;	

	/**
	 *   Registro 01 modalidad diferente de Cero para consolidada, unica e individual
	 */	
	public static final int REG01_MODALIDAD_DIFERENTE_A_CERO = 9131;	
	
	/**
	 *   La planilla Y no tiene una planilla E asociada u otra planilla Y
	 */	
	public static final int RN05_PLANILLA_TIPO_Y_DEBE_TENER_PLANILLA_TIPO_E = 9132;	
	
	/**
	 *   El tipo de planilla no es válido
	 */	
	public static final int TIPO_PLANILLA_INVALIDO = 9133;	
	
	/**
	 *   El archivo zip contiene una cantidad de archivos diferente de uno
	 */	
	public static final int ERROR_ARCHIVOS_EN_ZIP_DIFERNETE_UNO = 9134;	
	
	/**
	 *   La cantidad de pagos por archivo no coincide con aplicacion
	 */	
	public static final int ERROR_CANTIDAD_PAGOS_INVALIDA = 9135;	
	
	/**
	 *   La lista de tipos de planillas a generar es vacia o nula
	 */	
	public static final int ERROR_LISTA_TIPO_PLANILLA_VACIA = 9136;
	
	/**
	 *   El tipo de planilla Y debe tener el mismo mes que la planilla E
	 */	
	public static final int RN08_PLANILLA_TIPO_Y_DIFERENTE_PERIODO = 9137;	

	/**
	 *   Validacion de tipo de identificacion de la empresa es obligatoria
	 */	
	public static final int ERROR_TIPO_IDENTIFICACION_APORTANTE_REQUERIDO = 9138;		
	
	/**
	 *   Validacion del numero de identificacion de la empresa es obligatoria
	 */	
	public static final int ERROR_NUM_IDENTIFICACION_APORTANTE_REQUERIDO = 9139;		
	
	/**
	 *   No existen salarios mínimos
	 */	
	public static final int NO_EXISTEN_SALARIOS_MINIMOS = 9140;	
	
	/**
	 *   Aportante independiente tiene un centro de trabajo obligatorio
	 */	
	public static final int CENTRO_TRABAJO_INDEPENDIENTE_OBLIGATORIO = 9141;	
	
	/**
	 *   El centro de trabajo de la planilla independiente debe ser numerico
	 */	
	public static final int CENTRO_TRABAJO_INDEPENDIENTE_NUMERICO = 9142;	
	
	/**
	 *   Error inesperado revalidando el cotizante
	 */	
	public static final int ERROR_INESPERADO_REVALIDANDO_COTIZANTE = 9143;	
	
	/**
	 *   Las planillas asociadas deben pertenecer al mismo periodo de liquidación
	 */	
	public static final int PLANILLA_M_N_PERIODO_LIQUIDACION_DIFERENTE = 9144;		
	
	/**
	 *   La planilla/soporte asociada al pago de salud debe tener periodo de liquidación siguiente al periodo de liquidación de la planilla/soporte asociada al pago de otros riesgos
	 */	
	public static final int PLANILLA_M_N_PER_LIQ_SALUD_NO_ES_EL_SIGUIENTE_PER_LIQ_NO_SALUD = 9145;	
	
	/**
	 *   El apellido del cotizante contiene espacios en blanco.
	 */	
	public static final int APELLIDO_CON_ESPACIOS_EN_BLANCO = 9146;	
	
	/**
	 *   El proceso de calculo de mora debe estar configurado.
	 */	
	public static final int NO_EXISTE_CONFIGURACION_DE_MORA = 9147;	
	
	/**
	 *   El numero de planilla la generan la planilla son null o vacio.
	 */	
	public static final int NUM_PLANILLA_ASISTIDA_NO_GENERADO = 9148;	
	
	/**
	 *   El campo número de planilla para salud existe en la planilla para diferentes subsistemas.
	 */	
	public static final int EXISTE_PLANILLA_PAGADA_SOI1 = 9149;	
	
	/**
	 *   El soporte esta en estado de generacion.
	 */	
	public static final int SOPORTE_EN_GENERACION = 9150;		
	
	/**
	 *   El archivo de planilla ya existe en la base de datos.
	 */	
	public static final int PLANILLA_ARCHIVO_REPETIDA = 9151;	

	/**
	 *   Error al copiar el archivo de planilla al almacenamiento en la base de datos.
	 */	
	public static final int ERROR_COPIANDO_ARCHIVO_ALMACENAMIENTO_BD = 9152;	
	
	/**
	 *   No ha confirmado el pago, el calculo de mora de la planilla sera afectado.
	 */	
	public static final int CONFIRMA_CALCULO_MORA = 9153;	
	
	/**
	 *   No se puede eliminar la planilla, pagada por otro aportante.
	 */	
	public static final int PLANILLA_NO_PUEDE_SER_ELIMINADA_POR_OTRO_APTE = 9154;		
	
	/**
	 *   La forma de presentación ingresada no es valida.
	 */	
	public static final int FORMA_PRESENTACION_NO_VALIDA = 9155;	
	
	/**
	 *   El periodo de liquidación no es valido para la planilla tipo M
	 */	
	public static final int PERIODO_LIQUIDACION_NO_VALIDO_PLANILLA_M = 9156;
	
	/**
	 *   El tipo de pensionado no aplica.
	 */	
	public static final int TIPO_PENSIONADO_NO_APLICA = 9157;
	
	/**
	 *   El nombre o razón social de la sucursal no puede ser nulo.
	 */	
	public static final int REG01_NOMBRE_SUCURSAL_NULO = 9158;
	
	/**
	 *   El código de la sucursal no puede ser nulo.
	 */	
	public static final int REG01_CODIGO_SUCURSAL_NULO = 9159;
	
	
	/**
	 * This value is 20028, outside the 9000-based block that starts at BASE_VALUE and otherwise
	 * climbs one by one. Code that maps codes by range would not place it with the other Planilla
	 * validation codes. These are compile-time constants, so Java copies the value into every
	 * class that reads it. If the value changes, those classes must be recompiled too, or they
	 * keep the old number.
	 */
	public static final int ERROR_UPC_NO_REQUERIDO = 20028;
	
	/**
	 *   El archivo zip debe contener al menos un archivo de texto con las planillas a procesamiento.
	 */	
	public static final int ERROR_ARCH_ZIP = 9160;
	
	/**
	 *   Cotizante no existe en la planilla 1607
	 */	
	public static final int CZTE_NO_APLICA_1607 = 9161;	
	
	/**
	 *   Número de planilla no aplica para planilla 1607
	 */	
	public static final int PLANILLA_NO_APLICA_1607 = 9162;
	
	/**
	 *   El periodo de liquidación de la SENA e ICBF no es válido para la planilla 1607
	 */	
	public static final int PERIODO_SENA_ICBF_NO_APLICA_1607 = 9163;
	
	/**
	 *   El subsistema administrativo (SENA - ICBF)  no es válido para el tipo planilla 1607
	 */	
	public static final int SUBSISTEMA_SENA_ICBF_NO_APLICA_1607 = 9164;
	
	/**
	* Tipo de documento del cotizante especial extranjero:  tipo de documentos validos
	* son cc, tp y ce.
	*/	
	public static final int TIPO_DOCUMENTO_COTIZANTE_ESPECIFICO_NO_VALIDO = 9165;	
	
	/**
	* El tipo de cotizante 41 no aplica para tipo de planillas  A E Y.
	*/	
	public static final int TIPO_COTIZANTE_41_NO_APLICA = 9166;
	
	/**
	* Existe traslapes de periodos entre planillas tipo H.
	*/	
	public static final int TIPO_H_PLANILLAS_FECHA_INVALIDA = 9167;	
	
	/**
	* El tipo de pensión no aplica al tipo de cotizante especial.
	*/	
	public static final int TIPO_PENSION_NO_VALIDO = 9168;	
	
	/**
	* El subtipo de cotizante diferente a 0 no aplica para el tipo de planilla  1607.
	*/	
	public static final int SUB_CZTE_NO_APLICA_1607 = 9169;	
	
	/**
	 * El número de la planilla del registro 2 no existe en la base de datos.
	 */
	public static final int NUMERO_PLANILLA_NO_EXISTE = 9170;
	
	/**
	 * El código del operador del archivo no coincide con el parametrizado en la base de datos.
	 */
	public static final int CODIGO_OPERADOR_PILA_NO_COINCIDE = 9171;
	
	/**
	 * El periodo donde se liquida y reporta no puede ser el mismo cuando el subtipo de cotizante es 11 o 12.
	 */
	public static final int SUBTP_COTIZANTE_11_12_PERIODO_NO_VALIDO = 9172;
	
	/**
	 * El IBC para Caja de Compensación es requerido cuando el subtipo de cotizante es 10
	 */
	public static final int SUBTP_COTIZANTE_10_IBC_CCF_NO_VALIDO = 9173;
	
	/**
	 * El IBC para Caja de Compensación no debe ir reportado cuando el tipo de cotizante no es 19
	 */
	public static final int COTIZANTE_19_CCF_NO_VALIDO = 9174;
	
	/**
	 * El cotizante 54 pensionado solo aplica para planillas públicas
	 */
	
	public static final int COTIZANTE_54_PENSIONADO_SOLO_PUBLICA = 9175;

	
	/**
	 * El soporte esta en estado de generacion por otro usuario.
	 */	
	public static final int SOPORTE_POR_LIQUIDADOR_EN_GENERACION = 9176;	
	
	/**
	 * estado de la planilla M diferente de CONSOLIDADA
	 */	
	public static final int ESTADO_DIFERENTE_CONSOLIDADA = 9177;
	/**
	 * Codes 9178 to 9185 follow 9177 with no gaps, so each new code in this run took the next free
	 * number after the highest one. Keep every value unique in this interface and in
	 * AppExceptionCodesConstants, which it extends. Two names sharing one number could not be told
	 * apart by whoever receives the code.
	 */
	public static final int PERIODO_LIQUIDACION_INVALIDO_TIPO_PLANILLA = 9178;
	/**
	 * Code 9179. Like every field in an interface, it is implicitly public, static and final. It
	 * is a compile-time constant, so callers hold the number 9179 itself, not a reference to this
	 * field.
	 */
	public static final int EXONERACION_NO_APLICA_TIPO_COTIZANTE = 9179;
	/**
	 * Code 9180. The name refers to planilla type K and legal persons; only the number is defined
	 * here, and the check that raises it lives elsewhere.
	 */
	public static final int ERROR_PLANILLA_K_PERSONA_JURIDICA = 9180;
	/**
	 * Codes 9181 to 9185 share the REG01_..._DIFERENTE_A_LA_EDITADA pattern, one code per compared
	 * field: tipo de planilla, código de sucursal, nombre de sucursal, periodo no salud and
	 * periodo salud. Keeping one code per field lets the receiver tell which field did not match
	 * without parsing a message.
	 */
	public static final int REG01_TIPO_PLANILLA_DIFERENTE_A_LA_EDITADA  = 9181;
	/**
	 * Code 9182, the sucursal-code member of the 9181 to 9185 group. It is separate from
	 * REG01_CODIGO_SUCURSAL_DIFERENTE_APORTANTE (9095) and REG01_CODIGO_SUCURSAL_NULO (9159), so
	 * the three situations stay distinguishable.
	 */
	public static final int REG01_COD_SUCURSAL_DIFERENTE_A_LA_EDITADA  = 9182;
	/**
	 * Code 9183, the sucursal-name member of the group. It is separate from
	 * REG01_NOMBRE_SUCURSAL_DIFERENTE_APORTANTE (9096) and REG01_NOMBRE_SUCURSAL_NULO (9158).
	 */
	public static final int REG01_NOM_SUCURSAL_DIFERENTE_A_LA_EDITADA  = 9183;
	/**
	 * Code 9184, for the non-health period. It pairs with
	 * REG01_PERIODO_SALUD_DIFERENTE_A_LA_EDITADA on the next line, so the two period fields report
	 * distinct codes.
	 */
	public static final int REG01_PERIODO_NO_SALUD_DIFERENTE_A_LA_EDITADA  = 9184;
	/**
	 * Code 9185, the last of the consecutive run that began at 9178. The next constant takes 9186.
	 */
	public static final int REG01_PERIODO_SALUD_DIFERENTE_A_LA_EDITADA  = 9185;
	
	
	/**
	 * La planilla soporte tiene demasiada información a descargar.
	 */
	public static final int PLANILLA_SOPORTE_CON_DEMASIDA_INFO_DESCARGA_SOPORTE = 9186;
	/**
	 * Code 9187. It belongs to the same ..._EDITADO family as 9181 to 9185 but comes after 9186,
	 * because values go in order of addition, not by family. It is separate from
	 * REG01_NOMBRE_AP_DIFERENTE_APORTANTE (9087).
	 */
	public static final int REG01_NOM_APORTANTE_DIFERENTE_AL_EDITADO  = 9187;
	
	/**
	 * Code 9188. It sits near SUBTIPO_EXTRANJERIA_NO_APLICA (9025) and
	 * DOCUMENTO_NO_PERMITIDO_EXTRANJERO (9201) in subject but has its own number. Callers that
	 * switch on these codes must handle each one separately.
	 */
	public static final int TIPO_DOCUMENTO_NO_PERMITIDO_SUBTIPO_EXTRANJERIA  = 9188;
	
	/**
	 * Mensaje de error extraido desde el cursor cuando los datos en el registro TIPO 1 del archivo PNLLA_U  son diferentes a los de la base de datos..
	 */	
	public static final int DATOS_APTE_REGTP1_DIFERENTES_ARCHIVO1_PNLLA_U = 9189;	
	
	/**
	 * Mensaje de error extraido desde el cursor cuando los datos del apte_deparmento y el departamento son difernetes en los registro tipo 1 del archivo PNLLA_U.
	 */	
	public static final int DATOS_APTE_REGTP1_PNLLA_U_DEPTO_MUNICIPIO_INVALIDO = 9190;	
	
	/**
	 * Mensaje de error extraido desde el cursor cuando el Registro Tipo 1 fecha de pago asociada ninguna registros en el archivo PNLLA_U.
	 */	
	public static final int DATOS_APTE_REGTP1_PNLLA_U_FECHA_PAGO_ASOCIADA_NULL = 9191;
	
	/**
	 * El reporte RUAF está en estado de generación.
	 */
	public static final int REPORTE_RUAF_EN_GENERACION = 9192;
	
	/**
	 *  Validación extranjeria cotizante obligatoriedad no corresponde con el aporte
	 */
	public static final int COTIZANTE_EXTRANJERIA_OBLIGATORIEDAD_NO_CORRESPONDE_APORTE = 9193;
	
	/**
	 *  Validación revalidación extranjeria cotizante obligatoriedad no corresponde con el aporte
	 */
	public static final int REVALIDACION_EXTRANJERIA_OBLIGATORIEDAD_NO_CORRESPONDE_APORTE = 9194;
	
	/**
	 * Mensaje de error extraido desde el cursor cuando ninguno de los datos del
	 * Registro Tipo 1 del archivo PNLLA_U fueron válidos.
	 */
	public static final int DOCUMENTO_APTE_REGTP1_NO_VALIDOS = 9195;
	/**
	 * Mensaje de error extraido desde el cursor cuando los datos del tipo y número de documento del Registro
	 * Tipo 1 del archivo PNLLA_U no fueron válidos.
	 */
	public static final int DOCUMENTO_APTE_ARCHIVO_REGTP1_NO_VALIDOS = 9196;
	/**
	 * Mensaje de error extraido desde el cursor cuando los datos del tipo y número de documento del representante legal del Registro
	 * Tipo 1 del archivo PNLLA_U no fueron válidos.
	 */
	public static final int DOCUMENTO_REPRESENTANTE_LEGAL_ARCHIVO_REGTP1_NO_VALIDOS = 9197;
	
	/**
	 * Número de horas laboradas obligatorio para los cotizantes de salud para tipo de planilla M
	 */
	public static final int NUMERO_HORAS_LABORADAS_OBLIGATORIO = 9198;
	
	/**
	 * Cotizante aporte solo fondo de solidaridad pensional, no incluido en la planilla nueva.
	 */
	public static final int COTIZANTE_APORTE_SOLO_FSP_NO_INCLUIDO_EN_PLANILLA_NUEVA = 9199;
	
	/**
	 * Revalidación aporte solo fondo de solidaridad pensional, no corresponde al aporte.
	 */
	public static final int REVALIDACION_APORTE_SOLO_FSP_NO_CORRESPONDE_APORTE = 9200;
	
	/**
	 * Tipo de documento no permitido para subtipo de cotizante ni para extranjeros residentes.
	 */
	public static final int DOCUMENTO_NO_PERMITIDO_EXTRANJERO = 9201;
	
	/**
	 * Code 9202, next after 9201. It parallels TIPO_H_PLANILLAS_FECHA_INVALIDA (9167) by name, for
	 * planilla type M. The values 9050 and 9120 are skipped in this interface, and 82 is used for
	 * ERROR_EN_LA_LECTURA_DE_INICIO_LINEA_ARCHIVO. Check the whole interface and its parent before
	 * reusing any free number.
	 */
	public static final int TIPO_M_PLANILLAS_FECHA_INVALIDA = 9202;
	
	/**
	 * Cotizante trabajador independiente aporta más de 5 smmlv.
	 */
	public static final int COTIZANTE_INDEPENDIENTE_SUPERA_5SMMLV = 9203;
}
