package com.welvenex.pla.biz.constants;

import com.welvenex.pla.biz.cache.AplicabilidadCacheMngr;

/**
 * Clase para guardar todas las constantes relacionadas con planilla.
 *
 */
public class PlanillaConstantes {

    /**
     * Unlike the other cache keys, this one is a class name, so renaming or moving
     * AplicabilidadCacheMngr changes the key.
     */
    public static final String COHERENCE_APLICABILIDAD = AplicabilidadCacheMngr.class.getName();
    public static final String COHERENCE_OPERADORES = "pla.operadores";
    public static final String COHERENCE_OBLIGATORIEDAD_TIPO_COTIZANTE = "pla.Obligatoriedad.TipoCotizante";
    public static final String COHERENCE_OBLIGATORIEDAD_SUBTIPO_COTIZANTE = "pla.Obligatoriedad.SubTipoCotizante";
    public static final String COHERENCE_OBLIGATORIEDAD_EXTRANJERIA = "pla.Obligatoriedad.Extranjeria";
    public static final String COHERENCE_OBLIGATORIEDAD_APORTANTE = "pla.Obligatoriedad.Aportante";
    public static final String COHERENCE_COTIZANTE_REGISTRADO = "pla.CotizanteRegistrado";
    public static final String COHERENCE_CONFIGURACION_COTIZANTES = "pla.ConfiguracionCotizantes";
    public static final String COHERENCE_DIAS_PAGO_OPORTUNO = "pla.dias.pago.oportuno";
    public static final String COHERENCE_CLASE_RIESGOS = "pla.clase.riesgos";
    public static final String COHERENCE_ADMINISTRADORA_SALUD = "pla.administradora.Salud";
    public static final String COHERENCE_TARIFA_SALUD = "pla.tarifa.Salud";
    public static final String COHERENCE_ADMINISTRADORA_PENSION = "pla.administradora.Pension";
    public static final String COHERENCE_TARIFA_PENSION = "pla.tarifa.Pension";
    public static final String COHERENCE_TP_PLANILLA_VIGENTES = "pla.tpPlanillaVigentes";
    public static final String COHERENCE_DIAS_NO_HABILES_PERIODO = "pla.diasNoHabilesPeriodo";
    public static final String COHERENCE_TASAS_MORA = "pla.TasasMora";
    public static final String SEPARADOR_ID_ARCHIVOS = "-";
    /**
     * Page size for BDUA queries, so 12000 records take three pages: 5000, 5000 and 2000.
     */
    public static final Integer TAMANO_PAGINA_CONSULTA_BDUA = 5000;
    public static final int CODIGO_TIPO_COTIZANTE_41 = 41;
    public static final int CODIGO_TIPO_COTIZANTE_42 = 42;
    public static final int CODIGO_TIPO_COTIZANTE_43 = 43;
    /**
     * Build-mode codes: 0 is online and 1 is file, matching the online and file day limits in
     * CotizanteConstantes.
     */
    public static final int FORMA_ELABORACION_ENLINEA = 0;
    public static final int FORMA_ELABORACION_ARCHIVO = 1;
    public static final int MODALIDAD_PLANILLA_ELECTRONICA = 0;
    public static final int MODALIDAD_PLANILLA_ASISTIDA = 1;

    //Periodo considerado Estandar
    public static final int PERIODO_ESTANDAR = 30;

    // Constante para el id de permiso de pagador
    public static final int ID_PERMISO_PAGADOR = 21;
    /*Plantillas para envio de correos*/
    public static final String EMAIL_RPT_PLANILLA_COTIZANTES_TEMPLATE = "planilla.rpt.cotizantes.template";
    public static final String EMAIL_RPT_PLANILLA_COTIZANTES_TITULO = "planilla.rpt.cotizantes.titulo";
    public static final String EMAIL_PLANILLA_LISTA_PAGO_TEMPLATE = "planilla.lista.pago.template";
    public static final String EMAIL_PLANILLA_LISTA_PAGO_TITULO = "planilla.lista.pago.titulo";
    public static final String EMAIL_SOPORTE_PAGO_PLANILLA_COTIZANTES_TEMPLATE = "planilla.soporte.pago.cotizantes.template";
    public static final String EMAIL_SOPORTE_PAGO_PLANILLA_COTIZANTES_TITULO ="planilla.soporte.pago.cotizantes.titulo";
    
    
    /**
     * Zero stands for the absence of a subtype, so no real subtype can use code 0.
     */
    public static final Integer NULL_SUBTIPO_COTIZANTE = 0;

    /**
     * Number of digits kept in settlement calculations. Results are then truncated to two decimals
     * through the constants below.
     */
    public static final int PRECISION_CALCULOS_LIQUIDACION = 15;

     /*Constante para el tipo de actualizacion para los cotizantes de la planilla*/
     public static final String COTIZANTE_CORRECCION_R = "R";
     public static final String COTIZANTE_CORRECCION_A = "A";
     public static final String COTIZANTE_CORRECCION_C = "C";
     /**
      * Year ordinals (first, second, third) parsed from strings, giving the Integer values 1, 2
      * and 3.
      */
     public static final Integer NUMERO_ANO_PRIMER_ANO = Integer.valueOf("1");
     public static final Integer NUMERO_ANO_SEGUNDO_ANO =  Integer.valueOf("2");
     public static final Integer NUMERO_ANO_TERCER_ANO =  Integer.valueOf("3");

     /*Constante para la exension del archivo*/
     public static final String EXTENSION_ARCHIVO_TXT = "txt";

     /**
      * A referenced planilla number has ten characters, so values of any other length do not fit.
      */
     public static final int LONGITUD_NUMERO_PLANILLA_REFERIDA = 10;

    /*Salida por defecto para el cargue del archivo plano*/
    public static final String DIRECTORIO_CARGUE_ARCHIVO_PLANO = "cargue_plano";

    /*Plantillas para envio de correos para el reporte de planillas preliquidadas*/
    public static final String EMAIL_RPT_PLANILLAS_PRELIQUIDADAS_TEMPLATE = "reporte.planillas.preliquidadas.template";
    public static final String EMAIL_RPT_PLANILLAS_PRELIQUIDADAS_TITULO = "reporte.planillas.preliquidadas.titulo";
    public static final String EMAIL_RPT_PLANILLAS_PRELIQUIDADASLINK_TEMPLATE = "reporte.planillas.preliquidadasLink.template"; 
    public static final String EMAIL_RPT_PRELIQUIDADAS_SINDATOS_TEMPLATE = "reporte.preliquidadas.sindatos.template";
    
    //Constantes para los valores del IBC de aporte de madres comunitarias
    public static final String COHERENCE_VALORES_IBC_APORTE_MADRES_COM = "pla.valores.ibc.aporte.madres.com";
    public static final String COHERENCE_PORC_SUBS_TP_CZTE = "pla.porc.subs.tp.czte";
    
    //Cantidad de decimales para truncar el ibc y la cotizacion
    public static final Integer CANTIDAD_DECIMALES_TRUNCAR_IBC = 2;
    /**
     * IBC and cotizacion are truncated, not rounded, to two decimals, so 1234.567 becomes 1234.56.
     */
    public static final Integer CANTIDAD_DECIMALES_TRUNCAR_COTIZACION = 2; 
    
    //Constante del seguimiento para el permiso de autorizar actualizar info de mora
    public static final int ID_SEG_PERMISO_ACTUALIZAR_MORA = 381;
    
    //Constante que indica el codigo del subsistema PENSION
    public static final int PEN_SUBSISTEMA_PENSION=1;
    
    //Constante que indica el codigo del subsistema SALUD
    public static final int PEN_SUBSISTEMA_SALUD=2;
    
    //Constante que indica el codigo del subsistema FS-M10
    public static final int PEN_SUBSISTEMA_FS_M10=3;
    
    //Constante que indica el codigo del subsistema FSP SOLIDARIDAD
    public static final int PEN_SUBSISTEMA_FSP_SOLIDARIDAD=4;
    
    //Constante que indica el codigo del subsistema FSP SUBSISTENCIA
    public static final int PEN_SUBSISTEMA_FSP_SUBSISTENCIA=5;
    
  //Constante que indica el codigo del subsistema CAJA DE COMPENSACION FAMILIAR
    public static final int PEN_SUBSISTEMA_CCF=6;
    
    //Constante que indica el id del proceso operador de la liquidacion masiva
    public static final int ID_PROCESO_LIQUIDACION_MASIVA=7;
    
    //Constante que indica el id de tabla operador para el maximo de dias disponibles para pago al que tiene derecho un cotizante
    public static final int ID_PARAMETRO_DIAS_DISPONIBLES_NO_PAGO=13;
    
  //Nombres plantillas de correo
    public static final String EMAIL_RPT_PLANILLAS_POR_LIQUIDADOR_TEMPLATE = "reporte.planillas.por.liquidador.template";
    public static final String EMAIL_RPT_PLANILLAS_POR_LIQUIDADOR_TITULO = "reporte.planillas.por.liquidador.titulo";
    
    public static final String EMAIL_RPT_USUARIOS_AUTENTICADOS_TEMPLATE = "rpt.usuarios.autenticados.template";
    public static final String EMAIL_RPT_USUARIOS_AUTENTICADOS_TITULO="rpt.usuarios.autenticados.titulo";
    
    public static final String EMAIL_RPT_APORTANTES_AUTORIZADOS_TEMPLATE = "rpt.aportantes.autorizados.template";
    public static final String EMAIL_RPT_APORTANTES_AUTORIZADOS_TITULO="rpt.aportantes.autorizados.titulo";
    
    public static final String EMAIL_CARGUE_LISTADO_APORTANTES_AUTORIZADOS_TEMPLATE = "cargue.listado.aportantes.autorizados.template";
    public static final String EMAIL_CARGUE_LISTADO_APORTANTES_AUTORIZADOS_TITULO="cargue.listado.aportantes.autorizados.titulo";
    
    public static final String ERROR_CARGUE_LISTADO_APORTANTES_AUTORIZADOS_TEMPLATE = "error.cargue.listado.aportantes.autorizados.template";
    public static final String ERROR_CARGUE_LISTADO_APORTANTES_AUTORIZADOS_TITULO="error.cargue.listado.aportantes.autorizados.titulo";
    
    public static final String EMAIL_RPT_REPORTE_RUAF_TITULO="reporte.ruaf.titulo";
    public static final String EMAIL_RPT_RUAF_TEMPLATE = "reporte.ruaf.template";
   /**
    * This template is used when the RUAF report returns no rows, and the next one when it fails.
    */
   public static final String EMAIL_RPT_RUAF_TEMPLATE_SIN_RESULTADO="reporte.ruaf.template.noresultado";
    public static final String EMAIL_RPT_RUAF_TEMPLATE_ERROR="reporte.ruaf.error";
    public static final String EMAIL_BASE_TEMPLATE_RUAF="base.templatebase.template";
    
    public static final String EMAIL_CARGUE_ARCHIVO_MADRES_SUSTITUTAS_TEMPLATE="cargue.archivo.madres.sustitutas.template";
    public static final String EMAIL_CARGUE_ARCHIVO_MADRES_SUSTITUTAS_TITULO="cargue.archivo.madres.sustitutas.titulo";
}
