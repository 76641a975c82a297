package com.welvenex.cfg.biz.type;

import java.io.Serializable;

/**
 * Representa las referencias de las columnas de la tabla de soi de parametro.
 *
 * 
 *
 */
public enum ParametrosType implements Serializable{

	/** Url que hace referencia a la pagina de activacion opcional */
	URL_ACTIVACION_USUARIO(1),
	
	/** Correo de soporte para activacion de usuarios.
	 * Parametro del sistema **/
	CORREO_SOPORTE_ACTIVACION_USUARIO(2),
	
	/** Numero de dias para la activacion del token.*/
	TOKEN_DIAS_HABILITADOS_ACTIVACION(3),

	/** Parametro que indica al usuario que no puede loguearse */
	INFO_SOPORTE_LOGIN(4),

	/**
	 * Salario minimo mensual legal vigente.
	 */
	SMMLV(5),

	/**
	 * Salario minimo mensual legal vigente internacional.
	 */
	RN003_SALARIO_INT(6),

	/**
	 * Codigo del operador PA.
	 */
	COD_OPERADOR(7),

	/**
	 * Porcentaje aporte de la administradora del fosyga.
	 * RN001  APORTE  TOTAL   FOSYGA	 */
	APT_FOSYGA_PORC(8),

	/**
	 *  PLANILLA PARCIAL-TOTAL  PE*SA
	 */
	RN011_PLANILLA_PORC(9),

	/**
	 *  Porcentaje madres comunitarias
	 */
	PORC_MADRE_COMU(10),

	/**
	 * Opciones de liquidacion salud vigentes.
	 * Tarifa regimen contributivo para cotizantes recibidos en periodo anterior a 11-2007
	 * y tarifa regimen contributivo para cotizantes recibidos desde 11-2007.
	 */
	TARIFAS_SLN(11),

	/**
	 * 12	IGE	? Tarifa regimen contributivo para cotizantes recibidos en periodo anterior a 11-2007
	 *  ? Tarifa regimen contributivo para cotizantes recibidos desde 11-2007
	 */
	TARIFAS_IGE(12),

	/**
	 * Cantidad de errores maximos para parar el proceso de carga de archivos.
	 */
	CANT_ERROR_ARC(13),

	/**
	 * Tasa en la moratoria.
	 */
	TASA_MORATORIA(14),

	/**
	 * 15	TFA_FSPU	El Codigo del Operador se usaba para los parametros globales al inicio del sistema actual se definio
	 * el ID 6 para determinar el caso de uso G5, los demas parametros deben tener un ID diferente al 6 SoiParametro para Tasa de fondo pesion ?FSPU?
	 *  ? Tasa de fondo de solidaridad pensional ?FSPS?.
	 */
	TASA_FONDO_ARP(15),

	/**
	 *  SMMLV Independiente
     * 1 ingreso minimo 1 dia (digitar ibc minimo correspondiente a 1 dia
	 *
	 */
	SMMLV_INDEPENDIENTE(16),

	/**
	 * c Porcentaje de la base integral para effecto de liquidación para trabajadores integrales.
	 *  CI* SMLMV
	 */
	PORC_BASE_INTEGRAL(17),

	/**
	 * Hora  de cierre de modulo de pagos psen linea.
	 */
	HORA_CIERRE_PSE(18),

	/**
	 *	c Tasa de efecto de caja de ccf Tipo de cotizante 03 ( Trabajador dependiente.).
	 */
	TFA_CCF_TC_03(19),

	/**
	 *	c Tasa de efecto de caja de Senase sin ESAP ( Escuela Superior de Adminsitración Publica )
	 */
	TFA_SENA_SIN_ESAP(20),

	/**
	 *	c Tasa de efecto de caja de ICBF ( Instituto Colombiano de Bienestar Familiar. )
	 */
	TFA_ICBF(21),

	/**
	 *	c	Tasa de efecto de caja de ESAP.
	 */
	TFA_ESAP(22),

	/**
	 *	MINEDU: Ministerio de Educación Nacional.
	 */
	TFA_MINEDU(23),

	/**  Tasa de efecto de caja de CCF  General. Tipo de cotizante  04
	 */
	TFA_CCF_GENERAL(24),

	/**
	 *	c Tasa de efecto de caja de Senase con ESAP ( Escuela Superior de Adminsitración Publica )
	 */
	TFA_SENA_CON_ESAP(25),

	/**
	 * Each constant stores the id of a row in the SOI parameter table; the enum name and ordinal
	 * are not that id.
	 */
	DIAS_PICO_INICIO_MES(26),

	/** Tamaño del archivo de cargue de PA para cotizantes. */
	TAMANO_ARC_UP_MB(27),

	/** Máximo número de cotizantes exportados en el archivo de cotizantes. */
	NO_MAX_COT_EXP_ARC(28),

	NO_COT_SOPORTE_LINEA(29),

	/**
	 * Ids 30 and 31 are not used, so the numbering has gaps and must not be derived from the
	 * ordinal.
	 */
	TMP_REF_CONSOLA_BAT(32),
  	
	/** PAGO AL DÍA. */
	CODIGO_OPERADOR_PAGO_ELECTRONICO(33),

	/** Salario mínimo mensual legal vigente para trabajadores madres comunitarias. */
	SMMLV_TC_04_MADRE_COMUNITARIA(34),

	DIAS_MAX_PLANILLA_MN(35),

	COM_PLANILLA_MN(36),

	IVA_COM_PLANILLA_MN(37),

	/** Aporte del cotizante al sistema general de seguridad social. */
	PORC_APORTE_FOSYGA(38),

	/** Aporte del cotizante al sistema general de seguridad social. */
	PORC_APORTE_ARP(39),


	/** cálculo del descuento de aportes, porcentaje de prioridad 1. */
	PORC_DESC_APTE_C_1(50),

	/** cálculo del descuento de aportes, porcentaje de prioridad 2. */
	PORC_DESC_APTE_C_2(51),

	/** cálculo del descuento de aportes, porcentaje de prioridad 3. */
	PORC_DESC_APTE_C_3(52),

	/** número de dias habiles para que una planilla sea considerada automática.*/
	NUMERO_DIAS_HABILES_PLANILLAS_A(53),
	
	/**
	 * Fecha de vigencia para los aportantes sobre los cuales validar el periodo de cotización de multipagador.
	 * Si el registro de periodo de cotización aplica para un cotizante de un aportante cuyo periodo de inicio de
	 * operación es inferior al definido por este parámetro, se debe validar que no exista más de 1 registro de
	 * patrocinio con el mismo periodo y zona.
	 */
	PERIODO_INICIO_VALIDACION_UPC(54),
	
	/** Numero de dias de novedad de ingreso para definir si una planilla es de conversion TP-A **/
	NUMERO_DIAS_NV_ING_PLA_TP_A(55),
	
	/** Cedula Y NIT PE_HLP **/
	PE_HLP(56),
	
	/** Cedula Y NIT SA_HLP **/
	SA_HLP(57),
	
	/** Cedula Y NIT GE_HLP **/
	GE_HLP(58),
	
	/** Hora  de cierre de recepcion de archivos.*/
	HORA_CIERRE_REC_ARCH(59),
	
	/** Hora  de reactivacion de recepcion de archivos.*/
	HORA_REAC_REC_ARCH(60),

	
	/** TMP_REF tiempo de espera para probar el correo consola tipo de archivo por aportante.*/
	TMP_REF_CON_PRO_ARCH(61),

	/**
	 * Parámetro de soybean para obtener el cod de SOI del parametro de la tarifa de CCF para pensionados. */
	TFA_CCF_PENSIONADOS(62),

	/**
	 * Parámetro de soybean para obtener el cod de SOI del parametro de la tarifa de salud de pensionados publicos. */
	TFA_PEN_SALUD_PUB(63),

	/**
	 * Parámetro de soybean para obtener el cod de SOI del parametro que cuantifica el numero de
	 * cuotas para el aportante en planillas L, Gk, GE.
	 */
	NUMERO_CZTE_PLANILLA(64),

	/**
	 * Parámetro de soybean para obtener el cod de SOI del parametro de la URL del menu administración PA.
	 * */
	URL_HOME_SALIR(65),

	/**
	 * Parámetro de soybean para obtener el cod de SOI del parametro del WebService WSE7220
	 * (lista de bancos - GetBankList)
	 */
	URL_PSE_LISTA_BANCOS(66),

	/**
	 * Parámetro de soybean para obtener el cod de SOI del parametro para descargar los soportes de los aportantes
	*/
	URL_DESCARG_SOP(67),

	/**
	 * Parámetro de soybean para obtener el cod de SOI del parametro para controlar el número de cuotas
	 * en la carga de soportes del aportante
	 */
	NUM_MAX_CZTE_SOP(68),

	/**
	 * Parámetro de soybean para obtener el cod de SOI del parametro para controlar el número de
	 * soportes de independientes q se guarda en BD y en la carpeta especifica
	*/
	NUM_MAX_SOP_IND(69),

	/**
	 * Parametro de SOI usado para verificar número de rechazos de recepcion de pago y repetirlo el mismo número
	 lógica para los días q falta para culminar el mes.
	*/
	NUM_MAX_REP_PAGO(71),

	/**
	 * Parámetro soy bea de SOI utilizado para nombrar la ruta de los contratos de terminos y condiciones
	 */
	RUTA_ARCH_TER_COND(72),


	/**
	 * Ids 73 to 76 and 79 to 84 are not used.
	 */
	INTER_OPE_OTROS_CANALES(77),

	/**
	 *  Param de SOI usado para indicar la url para hacer la consulta de la transaccion del pago en linea
	*/
	URL_PE_NSOI(78),
	
	/** Maximo numero planillas que se registran por liquidador **/
	MAX_REG_PLA_PRELIQ(85),
	
	/** Maximo adjuntos que se registran por planilla de preliquidacion **/
	MAX_ADJ_PLA_PRELIQ(86),
	
	/** Periodo aplicacion reforma tributaria para pensionados **/
	PERIODO_APLICACION_REFORMA_TRIBUTARIA(87),
	
	/** Fecha pensionados acogidos a la nueva metodologia porque son residentes en el exterior (Ley 100)**/
	FECHA_PENSIONADO_RESIDENTE_EXTRANJERO(88),
	
	/** RF para sena e icbf **/
	PERIODO_APLICACION_REFORMA_TRIBUTARIA_SENA_ICBF(89),

	/** Param de SOI para identificar pension de solidaridad**/
	TFA_PEN_FSP_SOL(90),
	
	REG_APLICABILIDAD_BD(91),
	
	/**
	 * Parametro que indica que cuando una fecha cae en alguno de los días definidos en el parametro,
	 * NO se debe crear un registro de PlanillaPagoBatchTrazaPlanilla con estado HUERFANA
	*/
	FCH_NO_CREA_PLATP_H(92),
	
	/**
	 * Parametro que indica el codigo de la administradora para iniciar los dias de corte de novedad del FOSYGA.
	 */
	COD_ADMINS_FOSY_NOV(93),
	
	/**
	 * Parametro que indica el codigo de la administradora para iniciar los dias de corte
	 * de novedad de pensionados del FONPET.
	 */
	COD_ADMINS_FOSY_PEN(94),
	
	/** Parametro de la cual define que los registros que exista en registro de periodo de cotización con la clase R_I se deben 
	 * con los siguientes códigos de subtipo de cotización: 11, 12. */
	CLA_RI_SUB_COT_11_12(95),
	
	/** Parametro de la fecha base para que en registro de periodo de cotización 
	 * se tenga en cuenta lo del dto. 2665/2012, tipo de cotización 11, 12,  clase R_I */
	FECHA_PER_COT_11_12(96),
	
	/** Url para consumir el servicio para obtener el banner de las pantallas del modulo principales. **/
	URL_BANNER_PA(97),
	
	/** Maximo numero planillas que se registran por liquidador **/
	MAX_REG_PLA_POR_LIQ(98),
	
	/**
	 * Parámetro que indica el máximo número autorizado de planillas a consolidar.
	 */
	MAX_PLANILLAS_CONSOLIDAR(99),
	
	/**
	 * Parámetro que indica la url de retorno de la consulta de consolidaciones. 
	 */
	PSE_URL_RETORN_CONSO(100),
	
	/**
	 * Parámetro que indica el número máximo de usuarios que pueden ser extraídos por aportante a un archivo excel.
	 */
    MAX_USUARIOS_AUTORIZADOS_XLS(101),
    
    /**
	 * Parametro para indicar número de planillas por archivo txt solicitado pro el aportante
	 * para el proceso de cargue masivo de planillas consolidadas
	 */
	NUMERO_PLANILLAS_CONSOLIDACION_POR_ARCHIVO(102),
	
	/**
	 * Parametro para indicar primer periodo liquidación activo.
	 */
	PRIMER_PERIO_LIQ_ACT(126),
	
	/**
	 * Parametro para indicar primer periodo liquidación pensionado.
	 */
	PRIMER_PERIO_LIQ_PEN(127),
	
	/**
	 * Parametro para indicar primer periodo de pago electronico otros canales por aportante 
	 */
	PAGO_ELECTRONICO_OTROS_CANALES(128),
	
	/**
	 * Parametro para indicar la tasa CCF tc 16
	 */
	TFA_CCF_TC_16(129),
	 
	/**
	 * Parametro para indicar los correos con los cuales debe llegar notificación del proceso de consolidacion automática 
	 * cuando se excede el porcentaje permitido 
	 */
	CORREOS_NOTIF_CONCILIACION(130),
	
	/**
	 * Parametro para indicar la fecha implementacion NEC 197
	 */
	FECHA_IMPL_NEC197(131),
	
	/**
	 * Parametro para indicar la tasa SENA de salario
	 */
	TFA_SAL_SLN_SECCIONAL(132),
	
	/**
	 * Parametro para indicar la tasa SENA de pensionados
	 */
	TFA_PEN_SLN_SECCIONAL(133),
	
	/**
	 * Parámetro con el código de la AFP FOSYGA
	**/
	COD_ADMRA_FOSYGA(70),
	
	/**
	 * Parametro para indicar los códigos de administradoras SOI que corresponden al fondo pension fosyga
	 */
	COD_ADMINS_FOSY_PEN_PLA_L_Y_R(134),
	
	/** Parametro para indicar los códigos de administradoras SOI que corresponden a las diferentes administradoras de regímenes especiales **/
	COD_ADMINS_REG_ESPECIAL(135),
	
	/** Parametro para periodo activación validación reforma tributaria julio 2016 ley 1739/205 **/
	PERIODO_JULIO_2016(136),
	
	/** Parametro que indica que cuando una fecha cae en alguno de los días definidos en el parametro,
	 * NO se debe crear un registro de PlanillaPagoBatchLoadData con estado NULLTRAZA */
	FCH_NO_CREA_PLATP_M(137)
	;
	
	/** Valor en el parametro PARAMETRO_MODULO(SOI). */
	private final Integer idSoiParametro;
	
	
	
	/**
	 * Ids must stay unique across all constants; the compiler does not check this, and two
	 * constants sharing an id would point at the same parameter row.
	 */
	private ParametrosType(Integer idSoiParametro) {
		this.idSoiParametro = idSoiParametro;
	}
	
	/**
	 * Obtiene el IdSoiParametro.
	 *
	 * @return El IdSoiParametro.
	 */
	public Integer getIdSoiParametro() {
		return idSoiParametro;
	}
	
	
}
