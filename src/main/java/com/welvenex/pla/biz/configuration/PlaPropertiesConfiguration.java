/*
 * Loads a second properties file, whose location is itself a setting in the general configuration,
 * and exposes its entries by key through one instance built when the class is initialized. During
 * class initialization the static properties holder is created first and then the instance. The
 * instance's constructor reads the file path, loads the file and runs variable substitution over
 * the loaded entries. getInstance hands out that instance, and getValorPropiedad reads from the
 * shared holder. The String constants are key names, not values, and every lookup returns raw
 * text.
 */
package com.welvenex.pla.biz.configuration;

import com.raltetix.common.properties.ConfigFilesProperties;
import com.raltetix.common.properties.EncryptedAndPlainProperties;
import com.raltetix.common.properties.VariableProperties;
import com.raltetix.exception.SystemException;

/**
 * Carga el archivo properties configurado, y ofrece a los consumidores
 * que necesitan los valores de las propiedades en tiempo de ejecución, un acceso por medio del método getValorPropiedad
 * de esta clase.
 */
public class PlaPropertiesConfiguration {
	/**
	 * Shared holder for every entry of the loaded file, filled once by the constructor and read by
	 * getValorPropiedad. It must stay declared above INSTANCIA, because static fields are
	 * initialized in textual order. If the two were swapped, the constructor would run while this
	 * field is still null, and properties.load would throw a NullPointerException.
	 */
	private static final  EncryptedAndPlainProperties  properties = new EncryptedAndPlainProperties();
	/**
	 * Eager singleton: the file is loaded during class initialization, triggered by the first call
	 * to getInstance. Reading one of the String constants below does not trigger it, because
	 * compile-time constants are inlined into the caller.
	 */
	private static final PlaPropertiesConfiguration INSTANCIA = new PlaPropertiesConfiguration();

	/**
	 * Unlike every other key here, this one is looked up in ConfigFilesProperties by the
	 * constructor. Its value is the path of the file whose entries the remaining keys address.
	 */
	public  static final String RUTA_ARCHIVO_CONFIG_PLA = "archivo.config.pla";

	/**
	 * Key strings often differ from their constant names, so search the properties file by the
	 * quoted string. For example, RUTA_CONFIG_MAPEO_ARCHIVO1747 reads
	 * "ruta.config.mapeo.archivo1747", and the _CORRECCION and _PLANILLA_U variants further down
	 * are separate entries.
	 */
	public  static final String RUTA_CONFIG_MAPEO_ARCHIVO1747 = "ruta.config.mapeo.archivo1747";
	public  static final String RUTA_CONFIG_MAPEO_ARCHIVO2388 = "ruta.config.mapeo.archivo2388";
	public static final String RUTA_REMOTA_RPT = "ruta.remota.rpt";
	public static final String RUTA_REMOTA_RPT_ARC_SALIDA_BACK = "ruta.remota.rpt.arc.back";
	public static final String RUTA_LOCAL_RPT = "ruta.local.rpt";
	public static final String RUTA_PLANTILLA_RPT_ERROR_ARCHIVOS = "ruta.plantilla.rpt.error";
	public static final String RUTA_PLANTILLA_RPT_ERROR_ARCHIVOS_BDUA = "ruta.plantilla.rpt.error.bdua";
	public static final String RUTA_PLANTILLA_RPT_ERROR_ARCHIVOS_ASOFONDOS = "ruta.plantilla.rpt.error.asofondos";
	public static final String RUTA_PLANTILLA_RPT_DETALLE_COTIZANTES = "ruta.plantilla.rpt.detalleCotizantes";
	public static final String RUTA_RESULTADO_RPT_PLANILLAS_PRELIQUIDADAS = "ruta.resultado.rpt.planillasPreliquidadas";
	public static final String RUTA_PLANTILLA_RPT_LIQUIDACION_PLANILLA = "ruta.plantilla.rpt.liquidacionPlanilla";

	/**
	 * Names and keys diverge here: RUTA_GENERAR_PLANILLA_EXCEL resolves to "ruta.planilla.rpt" and
	 * RUTA_GENERAR_COTIZANTES_EXCEL to "ruta.cotizante.rpt".
	 */
	public static final String RUTA_GENERAR_PLANILLA_EXCEL = "ruta.planilla.rpt";
	public static final String RUTA_GENERAR_COTIZANTES_EXCEL = "ruta.cotizante.rpt";

  public static final String RUTA_ARCHIVO_ENTRADA_CARGUE_PLANILLAS = "ruta.cargue.archivos.planillas";

	public  static final String RUTA_TEMPLATE_XLS_REVALIDACION_CZTES = "ruta.template.revalidacion.cztes";
	public  static final String RUTA_XLS_REVALIDACION_CZTES = "ruta.xls.revalidacion.cztes";
	public  static final String RUTA_CONFIG_MAPEO_ARCHIVO1747_CORRECCION = "ruta.config.mapeo.archivo1747.correccion";

	/* Reporte for XLS Archivo Errores Corregibles Planilla */
	public static final String RUTA_TEMPLATE_XLS_ARCHIVO_ERRORES_CORREGIBLES_PLANILLA = "ruta.template.xls.archivo.errores.corregibles";
	/**
	 * The output key has a "ruta.local." prefix, while its paired template key above does not, so
	 * the two entries are easy to confuse when editing the file.
	 */
	public static final String RUTA_XLS_ARCHIVO_ERRORES_CORREGIBLES_PLANILLA = "ruta.local.xls.archivo.errores.corregibles";
	public static final String NOMBRE_HOJA_ERRORES_CORRIGIBLES_XLS = "nombre.hoja.errores.corregibles.xls";

  /* Reporte for XLS Archivo Errores No Corregibles Planilla */
  public static final String RUTA_TEMPLATE_XLS_ARCHIVO_ERRORES_NO_CORREGIBLES_PLANILLA = "ruta.template.xls.archivo.errores.no.corregibles";
  public static final String RUTA_XLS_ARCHIVO_ERRORES_NO_CORREGIBLES_PLANILLA = "ruta.local.xls.archivo.errores.no.corregibles";
  public static final String NOMBRE_HOJA_ERRORES_NO_CORRIGIBLES_XLS = "nombre.hoja.errores.no.corregibles.xls";

	public static final String RUTA_GENERACION_ARCHIVOS_CORRECCIONES = "ruta.generacion.archivos.correcciones";
  public static final String RUTA_ARCHIVO_CONSULTA_PLA_POR_LIQUIDADOR = "ruta.archivo.consulta.pla.liquidador";

  /* Validación BDUA y AsoFondos */
  public static final String VALIDADOR_BDUA_HABILITADO = "validador.bdua.habilitado";
  public static final String VALIDADOR_ASOFONDO_HABILITADO ="validador.asofondo.habilitado";

	/*Nueva forma de validar el SLN*/
	public static final String VALIDADOR_NUEVA_SLN_HABILITADA = "validacion.nueva.sln.habilitada";
	public static final String TARIFAS_SLN_PENSION = "tarifas.sln.pension";
	public static final String TARIFAS_SLN_SALUD = "tarifas.sln.salud";
	public static final String TARIFAS_SLN_SALUD_RESIDENTE_EXT = "tarifas.sln.salud.residente.exterior";
	public static final String TARIFAS_SLN_SALUD_COT_47 = "tarifas.sln.salud.cot.47";
	public static final String TARIFAS_SLN_COM_CONVERSION = "tarifas.sln.com.conversion";

	/*Tarifas de las planillas N que referencian planillas T*/
	public static final String TARIFAS_PLANILLA_N_PLANILLA_REFERIDA_T_PENSION = "tarifas.planillaN.planillaReferidaT.pension";
	public static final String TARIFAS_PLANILLA_N_PLANILLA_REFERIDA_T_SALUD = "tarifas.planillaN.planillaReferidaT.salud";
	public static final String TARIFAS_PLANILLA_N_PLANILLA_REFERIDA_T_RESIDENTE_EXTERIOR = "tarifas.planillaN.planillaReferidaT.salud.residenteExterior";

	/* PROPIEDADES ASINCRONISMO VALIDACION*/
	public static final String CANTIDAD_COTIZANTES_ALMACENAMIENTO_ENLINEA = "cantidad.cotizantes.almacenamiento.enlinea";
	public static final String CANTIDAD_HILOS_ALMACENAMIENTO_ASINCRONO = "cantidad.hilos.almacenamiento.asincrono";

  // Tarifas especiales para Dependiente con Licencia y SLN
  public static final String TARIFAS_ESPECIALES_DL = "tarifas.especiales.dl";
  public static final String TARIFAS_ESPECIALES_SLN = "tarifas.especiales.sln";
  public static final String ADMIN_TARIFAS_ESPECIALES = "admin.tarifas.especiales";

  public static final String RUTA_SOP_ACTIVOS_DESCARGA = "ruta.sop.activos.descarga";
  public static final String NUM_MAX_RESULTADOS_PLANILLAS = "num.max.resultados.planillas";

  // Ruta archivo administradora
  public static final String RUTA_TEMPORAL_PLANILLA_ADMINISTRADORA_ZIP = "ruta.temporal.planilla.administradora.zip";
  public static final String RUTA_XLS_ARCHIVO_ADMINISTRADORA = "ruta.xls.arch.ejec.adm";
  public static final String RUTA_TEMPLATE_XLS_ARCH_ADMINISTRADORA = "ruta.template.xls.arch.adm";

  /**
   * The constant name is spelled WEBSERCIVE, but the key string is spelled "webservice"; the
   * string is what the file must contain.
   */
  public static final String URL_SERVICIO_WEBSERCIVE_PCSS = "url.servicio.webservice.pcss";
  public static final String COTIZANTES_DCTO_CLASE_D = "cztes.clase.d";

  /**
   * The name mentions 1607 while the key is "cztes.salud.pf", and the subtype key below follows
   * the same pattern; TARIFAS_SLN_SALUD_LEY_1607 further down instead uses "ley1607" in its key.
   */
  public static final String COTIZANTES_LEY_1607 = "cztes.salud.pf";
  public static final String SUBTIPO_COTIZANTES_LEY_1607 = "subtipo.cztes.salud.pf";

  /* Novedades validas tipo de cotizante 51 */
  public static final String CZTE_51_NOVEDADES_VALIDAS = "czte.51.novedades.validas";
  /* Novedades no validas tipo de cotizante 53 */
  public static final String CZTE_53_NOVEDADES_INVALIDAS = "czte.53.novedades.invalidas";
  /* Novedades no validas tipo de cotizante 54 */
  public static final String CZTE_54_NOVEDADES_INVALIDAS = "czte.54.novedades.invalidas";
  /* Novedades no validas subtipo de cotizante 10 */
  public static final String SUBTIPO_CZTE_10_NOVEDADES_INVALIDAS = "subtipo.czte.10.novedades.invalidas";

  /* Validacion de Novedades no Permitidas en el Cotizante 51*/
  public static final String LISTA_NOVEDADES_NO_PERMITIDAS_COT_51 = "lista.novedades.no.permitidas.cot.51";

  /* Validacion de Tipo Cotizante no valida */
  public static final String TP_CZTE_NO_VALIDA_COT_MAX = "tp.czte.no.valida.cot.max";
  public static final String TARIFAS_SLN_SALUD_LEY_1607 = "tarifas.sln.salud.ley1607";

  /* Consultas y reportes*/
  public static final String RUTA_PLANTILLA_RPT_REPORTE_ANUAL_DIAN = "ruta.plantilla.rpt.reporte.anual.dian";
  public static final String RUTA_PLANTILLA_RPT_REPORTE_ANUAL_DIAN_PENSIONADO = "ruta.plantilla.rpt.reporte.anual.dian.pensionado";
  public static final String RUTA_GENERAR_REPORTE_ANUAL_DIAN = "ruta.reporte.anual.dian.rpt";

  public static final String LISTA_NOVEDADES_PERMITIDAS_COT_52 = "lista.novedades.permitidas.cot.52";

  public static final String TP_CZTE_NO_APORTE_CAJA_COMPENSACION = "tp.czte.no.aporte.caja.compensacion";
  public static final String TP_CZTE_36_PORCENTAJE_TARIFA_PENSION = "tp.czte.36.porcentaje.tarifa.pension";

  /**
   * Both keys end in ".NR287" with an upper-case M or N, and property keys are matched
   * case-sensitively.
   */
  public static final String PLANILLA_REFERIDA_M = "planilla.referida.M.NR287";
  public static final String PLANILLA_REFERIDA_N = "planilla.referida.N.NR287";

  public static final String CODIGO_FOSYGA_MIN_003 = "codigo.admin.fosyga003";
  /**
   * The name refers to tipo pension 16, but the key is "aportantes.aplican.NR195", so the two
   * cannot be matched by name.
   */
  public static final String APORTANTES_APLICAN_TIPO_PENSION_16 = "aportantes.aplican.NR195";

  /**
   * These security keys use the "recurso.id." prefix, not "seguridad.";
   * SEGURIDAD_ID_DESCARGA_SOPORTES_PAGO follows the same scheme.
   */
  public static final String SEGURIDAD_ID_CONSULTA_PENSIONADOS = "recurso.id.consulta.pensionados";
  public static final String SEGURIDAD_ID_LIQUIDACION_PENSIONADOS = "recurso.id.liquidacion.pensionados";

  //Reporte Consulta General
  public static final String RUTA_PLANTILLA_RPT_CONSULTA_GENERAL = "ruta.plantilla.rpt.ConsultaGeneral";
  public static final String RUTA_GENERAR_RPT_CONSULTA_GENERAL = "ruta.consulta.general.rpt";
  public static final String RUTA_GENERAR_RPT_CONSULTA_PLANILLAS_PB = "ruta.consulta.planillas.pb";

	/* Reporte de Cuadre Diario */
  	public static final String RUTA_PLANTILLA_RPT_REPORTE_CUADRE_DIARIO = "ruta.plantilla.rpt.reporte.cuadre.diario";
  	public static final String RUTA_GENERAR_REPORTE_CUADRE_DIARIO = "ruta.reporte.cuadre.diario.rpt";

  	/* Reporte Entidad Financiera */
  	public static final String RUTA_PLANTILLA_RPT_REPORTE_ENTIDAD_FINANCIERA = "ruta.plantilla.rpt.reporte.entidad.financiera";
  	public static final String RUTA_GENERAR_REPORTE_ENTIDAD_FINANCIERA = "ruta.reporte.entidad.financiera";

  	//Archivo Consulta General
    public static final String RUTA_PLANTILLA_ARCHIVOCONSULTA_GENERAL = "ruta.plantilla.ArchivoConsultaGeneral";
    public static final String RUTA_GENERAR_ARCHIVO_CONSULTA_GENERAL = "ruta.consulta.general.archivo";

    public static final String CACHE_AFILIACIONES_ACTIVO = "cache.afiliaciones.activo";

    // Reporte de Cotizantes por administradora
    public static final String RUTA_PLANTILLA_RPT_CZTES_ADMON = "ruta.plantilla.rpt.cztes.admin";
	/**
	 * Two spaces before the equals sign are only formatting; the key is
	 * "ruta.gen.rpt.cztes.admin".
	 */
	public static final String RUTA_BASE_GEN_RPT_CZTES_ADMON  = "ruta.gen.rpt.cztes.admin";
	public static final String NOMBRE_DIR_GEN_CZTES_ADMON = "nombre.dir.gen.cztes.admin";

  public static final String TIPO_EMPRESA_APLICABILIDAD = "tipo.empresa.aplicabilidad";

  //PAGO UNIFICADO
  public static final String RUTA_XLS_ARCHIVO_ERRORES_PAGO_UNIFICADO = "ruta.xls.archivo.errores.pago.unificado";
  public static final String RUTA_XLS_INFORME_PREVIO_PAGO_UNIFICADO = "ruta.xls.informe.previo.pago.unificado";
  public static final String RUTA_TEMPLATE_XLS_ARCHIVO_ERRORES_PAGO_UNIFICADO = "ruta.template.xls.archivo.errores.pago.unificado";
  public static final String RUTA_TEMPLATE_XLS_INFORME_PREVIO_PAGO_UNIFICADO = "ruta.template.xls.informe.previo.pago.unificado";

  public static final String RUTA_XLS_REPORTE_USUARIOS_AUTORIZADOS = "ruta.xls.reporte.usuarios.autorizados";
  public static final String RUTA_TEMPLATE_XLS_REPORTE_USUARIOS_AUTORIZADOS = "ruta.template.xls.reporte.usuarios.autorizados";

  //Novedades validas tipo de cotizante 23
  public static final String CZTE_23_NOVEDADES_VALIDAS = "czte.23.novedades.validas";

	/* Reporte de aportantes autorizados */
	public static final String RUTA_REPORTE_APORTANTES_AUTORIZADOS = "ruta.reporte.aportantes.autorizados";

	/* Validación de fecha registro mercantil */
	public static final String FECHA_REGISTRO_MERCANTIL = "fecha.registro.mercantil";
	/* Validación de fecha máxima registro mercantil */
	public static final String FECHA_REGISTRO_MERCANTIL_MAXIMA = "fecha.registro.mercantilMaxima";

	/* Validación de días mínimos de un cotizante en una planilla */
	public static final String CZTES_DIAS_MINIMOS_30 = "cztes.dias.minimos.30";


	/* Descarga soportes pago */
    public static final String SEGURIDAD_ID_DESCARGA_SOPORTES_PAGO = "recurso.id.descarga.soportes.pago";

    // Rutas de backup de planillas de pensionados y activos
    public static final String RUTA_ARC_PNLLA_PEN_BACKUP = "ruta.backup.planillas.pen";
	public static final String RUTA_ARC_PNLLA_ACTIVOS_BACKUP = "ruta.backup.planillas.act";

    /* Configuacion Edicion En Linea */
    public static final String COD_PLANILLAS_EDICION_EN_LINEA = "codigos.planillas.edicion.enLinea";
    public static final String COD_PLANILLAS_EDICION_POR_ARCHIVO = "codigos.planillas.edicion.porArchivo";


    public  static final String RUTA_CONFIG_MAPEO_ARCHIVO1747_PLANILLA_U = "ruta.config.mapeo.archivo1747.planilla.U";
    public  static final String RUTA_CONFIG_MAPEO_ARCHIVO2388_PLANILLA_U = "ruta.config.mapeo.archivo2388.planilla.U";

	/* Reporte RUAF - Rutas */
	public static final String RUTA_ARCHIVO_REPORTE_RUAF_DESCARGA = "ruta.reporte.ruaf.descarga";
	public static final String RUTA_REPORTE_RUAF_LOCAL = "ruta.reporte.ruaf.local";
	public static final String REPORTE_RUAF_NOMBRE_INFO = "reporte.ruaf.nombre.info";
	public static final String REPORTE_RUAF_NOMBRE_RES = "reporte.ruaf.nombre.res";
	public static final String REPORTE_RUAF_NOMBRE_EXT = "reporte.ruaf.nombre.ext";
	public static final String REPORTE_RUAF_NOMBRE_OPERADOR = "reporte.ruaf.nombre.operador";
	public static final String REPORTE_RUAF_NOMBRE_PILO = "reporte.ruaf.nombre.pilo";
	public static final String REPORTE_RUAF_NOMBRE_OP = "reporte.ruaf.nombre.op";
	public static final String REPORTE_RUAF_NOMBRE_CEROS = "reporte.ruaf.nombre.ceros";
	public static final String REPORTE_RUAF_NOMBRE_OPSOI = "reporte.ruaf.nombre.opsoi";
	/**
	 * The name says RUAF, but the key string reads "ruta.reporte.ruta.nombre", which differs from
	 * the "ruta.reporte.ruaf." prefix used by its neighbours.
	 */
	public static final String RUTA_REPORTE_RUAF_NOMBRE = "ruta.reporte.ruta.nombre";

	/* Reportes SOI1 Históricos activos y pensionados */
	public static final String RUTA_REPORTE_HISTORICOS_ACTIVOS_SOI1 = "ruta.reporte.historicos.activos.soi1";
	public static final String RUTA_TEMPLATE_REPORTE_HISTORICOS_ACTIVOS_SOI1 = "ruta.template.reporte.historicos.activos.soi1";
	public static final String RUTA_REPORTE_HISTORICOS_PENSIONADOS_SOI1 = "ruta.reporte.historicos.pensionados.soi1";
	public static final String RUTA_TEMPLATE_REPORTE_HISTORICOS_PENSIONADOS_SOI1 = "ruta.template.reporte.historicos.pensionados.soi1";

	/*Códigos de permisos para operadores*/
	public static final String ID_PERMISO_OPERADOR_INFORMACION = "id.permiso.operador.informacion";
	public static final String ID_PERMISO_OPERADOR_CONSULTA = "id.permiso.operador.consulta";

	/* Conciliación NR 395*/
	public static final String FECHA_CONSTRUCCION_NR395 = "conciliacion.fecha.construccion.nr395";
	public static final String ARCHIVO_ASOBANCARIA_NR395 = "conciliacion.archivo.asobancaria.nr395";

	public static final String RUTA_LOCAL_DESCARGA_ARC_PCSS = "ruta.local.descarga.archivos.pcss";

	public static final String ID_PERMISO_CANTIDAD_ERRORES_ARCHIVO = "id.permiso.cantidad.errores.archivo";

  /* Reporte XLS Validacion Previa */
  public static final String RUTA_TEMPLATE_XLS_REPORT_VALIDACION_PREVIA = "ruta.template.xls.reporteValidacionEnLinea";
  public static final String RUTA_TEMPLATE_XLS_REPORT_VALIDACION_PREVIA_ARCHIVO = "ruta.template.xls.reporteValidacionPorArchivo";

  public static final String CODIGOS_ENTIDADES_APLICA_TXT="codigo.pse.entidades.aplica.txt";

  public static final String CANTIDAD_DIAS_HABILES_INDEPENDIENTES_RETIRO = "cantidad.dias.habiles.independientes.retiro";
  public static final String CODS_TPS_COTIZANTES_INDEPENDIENTES = "cods.tp.cztes.independientes";
  public static final String CZTE_56_NOVEDADES_VALIDAS = "czte.56.novedades.validas";
  public static final String CODS_TPS_COTIZANTES_DEPENDIENTES_NR415 = "cods.tp.cztes.dependientes.nr415";
  public static final String CODS_TPS_COTIZANTES_VALIDAR_5SMMLV = "cods.tp.cztes.validar.5SMMLV";
  
  /**
   * This group uses a dotted prefix plus camel case ("nec160.fechaIniVigencia"); the key below it
   * uses a different prefix, "nec208.", although its constant name has no such number.
   */
  public static final String FECHA_INI_VIGENCIA_NEC160 = "nec160.fechaIniVigencia";
  public static final String FECHA_FIN_VIGENCIA_NEC160 = "nec160.fechaFinVigencia";
  public static final String TIPO_EMPRESA_NEC160 = "nec160.idTipoEmpresa";
  public static final String TIPO_COTIZANTE_NEC160 = "nec160.codTipoCotizante";
  public static final String TARIFAS_VALIDAS_NEC160 = "nec160.tarifas";
  public static final String FECHA_PERIODO_REFERENCIA_APORTES_FOSY_PEN_PLA_L_Y_R = "nec208.fechaPeriodoReferencia";
  public static final String CZTE_57_NOVEDADES_VALIDAS = "czte.57.novedades.validas";
  public static final String CZTE_58_NOVEDADES_VALIDAS = "czte.58.novedades.validas";
  public static final String CZTE_59_NOVEDADES_VALIDAS = "czte.59.novedades.validas";
  
  public static final String LIQUIDACION_SOLO_FSP_NOVEDADES_VALIDAS = "liquidacion.solo.fsp.novedades.validas";
  public static final String CODIGO_FOSYGA_MIN_001 = "codigo.admin.fosyga001";

  public static final String RUTA_PLANTILLA_RPT_ERROR_ARCHIVOS_RUAF_PENSIONADOS = "ruta.plantilla.rpt.error.ruaf.pensionados";

	/**
	 * Private, so INSTANCIA is the only object ever built. Work happens in a fixed order: resolve
	 * the path, load the file, then substitute variables.
	 */
	private PlaPropertiesConfiguration() {

		ConfigFilesProperties props = ConfigFilesProperties.getInstance();
		// This lookup sits outside the try block, so a failure here propagates as is, not wrapped
		// in a SystemException with the path.
		String ruta = props.getValorPropiedad(RUTA_ARCHIVO_CONFIG_PLA);
		try {
			properties.load(ruta);
			// Must run after load so that substitution sees the loaded entries. Any return value
			// is discarded, so substituted values reach readers only through changes to this same
			// properties object.
			VariableProperties.getInstance().replaceVariablesValues(properties);
		} catch (Exception e) {
			// SystemException must be unchecked, since the constructor declares no throws. Because
			// this runs inside static initialization, the first caller of getInstance receives it
			// wrapped in ExceptionInInitializerError, and later uses of the class fail with
			// NoClassDefFoundError.
			throw new SystemException("Error al intentar archivo de " +
					"configuracion: " + ruta + ", " +
					"com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration.PlaPropertiesConfiguration()", e);
		}

	}

	/**
	 * No locking or laziness is needed: the JVM runs class initialization once per class loader,
	 * so every caller gets the same instance with the file already loaded.
	 */
	public static PlaPropertiesConfiguration getInstance() {
		return INSTANCIA;
	}

	/**
	 * Retornara el valor de la propiedad que se pide. Las propiedades que nos llegan acá
	 * pueden o no estar encriptadas,
	 * @param llave nombre de la propiedad
	 * @return String
	 */
	public String getValorPropiedad(String llave) {
		// Although this is an instance method, it reads the static holder, so the result does not
		// depend on which reference the caller uses. The text comes back exactly as the holder
		// stores it after substitution.
		return properties.getProperty(llave);
	}


}
