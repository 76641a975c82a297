package com.welvenex.cfg.biz.constants;

/**
 * Shared catalogue ids, cache names and codes for the cfg module.
 */
public interface ConfiguracionConstantes {

	/**
	 * Subistema pension
	 */
	public static final Integer SUBSISTEMA_PENSION=1;
	/**
	 * Subistema solidaridad
	 */
	public static final Integer SUBSISTEMA_SOLIDARIDAD=4;
	/**
	 * Subistema Subsistencia
	 */
	public static final Integer SUBSISTEMA_SUBSISTENCIA=5;
	/**
	 * Subistema Salud
	 */
	public static final Integer SUBSISTEMA_SALUD=2;
	/**
	 * Subistema ARP
	 */
	public static final Integer SUBSISTEMA_ARP=3;
	/**
	 * Subistema CCF
	 */
	public static final Integer SUBSISTEMA_CCF=6;
	/**
	 * Subistema SENA
	 */
	public static final Integer SUBSISTEMA_SENA=7;
	/**
	 * Subistema ICBF
	 */
	public static final Integer SUBSISTEMA_ICBF=8;
	/**
	 * Subistema ESAP
	 */
	public static final Integer SUBSISTEMA_ESAP=9;
	/**
	 * Subistema MINEDUCACION
	 */
	public static final Integer SUBSISTEMA_MINEDU=10;
	/**
	 * Subistema ARP NO INDARP
	 */
	public static final Integer SUBSISTEMA_ARP_NOINDARP=50;

	/**
	 * CFG Tipos de Aportante
	 */
	public static final String COHERENCE_TIPO_APORTANTE="cfg.tipoAportante";
	/**
	 * Cache names for aportante types split by empresa and independiente.
	 */
	public static final String COHERENCE_TIPO_APORTANTE_EMPRESA="cfg.tipoAportanteEmpresa";
	public static final String COHERENCE_TIPO_APORTANTE_INDEPENDIENTE="cfg.tipoAportanteIndependiente";
	/**
	 * CFG Clases de Aportante
	 */
	public static final String COHERENCE_CLASE_APORTANTE="cfg.claseAportante";
	
	/**
	 * CFG Tipos de empresa
	 */
	public static final String COHERENCE_TIPO_EMPRESA="cfg.tipoEmpresa";
	/**
	 * CFG Formas de presentacion planilla
	 */
	public static final String COHERENCE_FORMA_PRESENTACION="cfg.formaPresentacion";
	/**
	 * CFG Tipo pagador pension
	 */
	public static final String COHERENCE_TIPO_PAGADOR_PENSION="cfg.tipoPagadorPension";
	/**
	 * CFG Tipos de Documento
	 */
	public static final String COHERENCE_TIPO_DOCUMENTO="cfg.tipoDocumento";
	/**
	 * CFG Tipos de Documento
	 */
	public static final String COHERENCE_TIPO_DOCUMENTO_EMPRESA="cfg.tipoDocumentoEmpresa"; 
	/**
	 * CFG Tipos de Documento
	 */
	public static final String COHERENCE_TIPO_DOCUMENTO_INDEPENDIENTES="cfg.tipoDocumentoIndependientes";
	
	/**
	 * CFG Tipos de Documento para el rol usuario aportante
	 */
	public static final String COHERENCE_TIPO_DOCUMENTO_USUARIO_APORTANTE="cfg.tipoDocumentoUsuarioAportante";
	
	/**
	 * CFG Tipos de Documento para el rol usuario banco
	 */
	public static final String COHERENCE_TIPO_DOCUMENTO_USUARIO_BANCO="cfg.tipoDocumentoUsuarioBanco";
	/**
	 * CFG Tipos de Documento para el rol usuario representante legal
	 */
	public static final String COHERENCE_TIPO_DOCUMENTO_USUARIO_RL="cfg.tipoDocumentoUsuarioRL";
	/**
	 * CFG Tipos de Documento para el rol usuario cotizante
	 */
	public static final String COHERENCE_TIPO_DOCUMENTO_USUARIO_COTIZANTE="cfg.tipoDocumentoUsuarioCotizante";
	
	/**
	 * CFG Tipos de Documento aportante
	 */
	public static final String COHERENCE_TIPO_DOCUMENTO_APORTANTE="cfg.tipoDocumentoAportante";
	
	/**
	 * CFG Departamentos
	 */
	public static final String COHERENCE_DEPARTAMENTOS="cfg.departamentos";
	/**
	 * CFG Municipios
	 */
	public static final String COHERENCE_MUNICIPIO="cfg.municipios";
	/**
	 * CFG Administradoras 
	 */
	public static final String COHERENCE_ADMINISTRADORAS="cfg.administradoras";
	/**
	 * CFG Listado de Administradoras
	 */
	public static final String COHERENCE_LISTADO_ADMINISTRADORAS="cfg.list.administradoras";
	
	/**
	 * CFG Administradoras No Vigentes
	 */
	public static final String COHERENCE_CODIGO_ADMINISTRADORAS_NOVIGENTES="cfg.list.administradorasNoVigencia";
	
	
	/**
	 * CFG Administradoras Fusionadas
	 */
	public static final String COHERENCE_LISTADO_ADMINISTRADORAS_FUSIONADAS="cfg.list.administradorasFusionadas";
	
	/**
	 * CFG Parametros 
	 */
	public static final String COHERENCE_PARAMETROS="cfg.parametros";
	/**
	 * CFG Parametro
	 */
	public static final String COHERENCE_PARAMETRO="cfg.parametro";
	/**
	 * CFG Valores UPC
	 */
	public static final String COHERENCE_VALORES_UPC="cfg.valores.upc";
	/**
	 * CFG Operadores 
	 */
	public static final String COHERENCE_LISTADO_OPERADORES="cfg.operadores";
	/**
	 * CFG Operadores sin vigencia
	 */
	public static final String COHERENCE_LISTADO_OPERADORES_SIN_VIGENCIA="cfg.operadores.sin.vigencia";
	/**
	 * CFG Operadores financieros sin vigencia
	 */
	public static final String COHERENCE_LISTADO_OPERADORES_FINANCIEROS_SIN_VIGENCIA="cfg.operadores.financieros.sin.vigencia";
	
	/**
	 * CFG Dias No Habiles
	 */
	
	public static final String COHERENCE_DIAS_NO_HABILES="cfg.dias.no.habiles";
	
	/**
	 * Ids for the company types, 1 to 5.
	 */
	public static final int ID_NSOI_TP_EMPRESA_PUBLICA=1;
	public static final int ID_NSOI_TP_EMPRESA_PRIVADA=2;
	public static final int ID_NSOI_TP_EMPRESA_MIXTA=3;
	public static final int ID_NSOI_TP_EMPRESA_ORG_MULTILATERALES=4;
	public static final int ID_NSOI_TP_EMPRESA_ENTIDADES_DER_PUBLICO=5;
	
	
	/**
	 * The int id and the String code of this cotizante subtype hold the same value, 7; change both
	 * together.
	 */
	public static final int ID_SUBTP_CZTE_COL_RES_EXTERIOR=7;
	
	public static final String COD_SUBTP_CZTE_COL_RES_EXTERIOR="7";
	
	/**
	 * As above, the id and the code hold the same value, 8, and must stay in step.
	 */
	public static final int ID_SUBTP_CZTE_EXT_NO_OBL_PAGAR_PENSION=8;
	
	public static final String COD_SUBTP_CZTE_EXT_NO_OBL_PAGAR_PENSION="8";
	
	/**
	 * Fixed administradora ids for the SENA, ICBF, ESAP and MINEDUCACION payee entities.
	 */
	public static final int PASENA_ADMINISTRADORA=148;
	public static final int PAICBF_ADMINISTRADORA=146;
	public static final int PAESAP_ADMINISTRADORA=145;
	public static final int PAMIED_ADMINISTRADORA=216;
	
	/**
	 * Tipo Dato Parametro
	 */
	public static final String TIPO_DATO_NUMERICO="N";
	/**
	 * Stored one-letter data-type codes; the _MOSTRAR constants are their display labels.
	 */
	public static final String TIPO_DATO_CADENA="C";
	public static final String TIPO_DATO_FECHA="F";
	public static final String TIPO_DATO_NUMERICO_MOSTRAR="Num\u00e9rico";
	public static final String TIPO_DATO_CADENA_MOSTRAR="Cadena";
	public static final String TIPO_DATO_FECHA_MOSTRAR="Fecha";
	
	/**
	 * Name suffixes for the messaging resources.
	 */
	public static final String FACTORY="Factory";
	public static final String FACTORY_NO_PERSISTENCE="FactoryNP";
	public static final String QUEUE="Queue";
	public static final String TOPIC="Topic";
	
	public static final Integer ID_SOI_TP_PLANILLA_I=5;
	
	/** Constante que indica el Código de Negocio de Indarp. **/
	public static final String COD_ADMINISTRADORA_INDARP="INDARP";
	/** Constante que indica el ID SOI Administradora de Indarp. **/
	public static final Integer ID_ADMINISTRADORA_INDARP=217;
	/** Constante que indica el Código de Negocio de Prosperar. **/
	public static final String COD_ADMINISTRADORA_PROSPERAR="FSP001";
	
	/**
	 * CFG Administradoras Fondos de Pensiones
	 */
	public static final String COHERENCE_ADMINISTRADORAS_PENSIONADOS="cfg.administradoras.pensionados";
	
	/**
	 * Fixed administradora id, separate from the INDARP id 217.
	 */
	public static final int FOSYGA_ADMINISTRADORA=215;
	
	public static final int ID_STC_10_RESIDENTE_EXTERIOR=12;
}
