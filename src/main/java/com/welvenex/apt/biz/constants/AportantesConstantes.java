package com.welvenex.apt.biz.constants;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.type.TipoAccionType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoPersonaType;

/**
 * Holds fixed values for aportantes; most ids come from the type enums, so they follow any change
 * in those enums.
 */
public final class AportantesConstantes {

	/**
	 * Tipo de aportante asignado cuando el tipo de aportante es independiente
	 */
	public static final Integer INDEPENDIENTE_ID_TIPO_APORTANTE = TipoAportantesType.INDEPENDIENTE.getIdTpAportante();
	/**
	 * Tipo de persona asignado cuando el tipo de aportante es independiente
	 */
	public static final String INDEPENDIENTE_COD_TIPO_PERSONA = TipoPersonaType.NATURAL.getCodigo();
	

	/**
	 * Tipo de acciones asignadas al APTE_REGISTRADO
	 */
	public static final Integer INDEPENDIENTE_ID_TIPO_ACCION = TipoAccionType.NORMAL.getIdTpAccion();
	
	/**
	 * Tipo de formas de presentacion asignadas al APTE_REGISTRADO
	 */
	public static final Integer INDEPENDIENTE_ID_FORMA_PRESENTACION = TipoFormasPresentacionType.UNICO.getIdFormaPresentacion();
	
	/**
	 * An independiente aportante is registered with the PRIVADA empresa type from TipoEmpresaType,
	 * not the literal TIPO_EMPRESA_PRIVADA below.
	 */
	public static final Integer INDEPENDIENTE_ID_TIPO_EMPRESA = TipoEmpresaType.PRIVADA.getId();
	
	/**
	 * Clase de aportante id used for independiente registrations.
	 */
	public static final Integer INDEPENDIENTE_ID_CLASE_APORTANTE = TipoClaseAportanteType.INDEPENDIENTE.getIdSoiClaseAportante();
	
	
	/**
	 * Tipo de empresa PUBLICA
	 */
	public static final Integer TIPO_EMPRESA_PUBLICA = 1;
	/**
	 * Tipo de empresa PRIVADA
	 */
	public static final Integer TIPO_EMPRESA_PRIVADA = 2;
	
	/**
	 * Obligatoriedad Aportante
	 */
	public static final String  OBLIGATORIEDAD_APORTANTE_REQUERIDO = "R";
	/**
	 * Single-letter codes compared as strings: R is required, O is optional, N is not applicable.
	 */
	public static final String  OBLIGATORIEDAD_APORTANTE_OPCIONAL = "O";
	public static final String  OBLIGATORIEDAD_APORTANTE_NOAPLICA= "N";
	
	/**
	 * Acciones sobre sucursales
	 */
	public static final Integer SUCURSAL_ADICIONAR = 1;
	/**
	 * Sucursal actions are 1 to 3, with 3 meaning no change to sucursales.
	 */
	public static final Integer SUCURSAL_ELIMINAR = 2;
	public static final Integer SUCURSAL_NINGUNA = 3;
	
	/**
	 * Tipo de aportante EMPLEADOR
	 */
	public static final Integer APORTANTE_EMPLEADOR = TipoAportantesType.EMPLEADOR.getIdTpAportante();
	/**
	 * 
	 * Tipo de acciones asignadas al APTE_REGISTRADO
	 */
	public static final Integer LIQUIDACION_ID_TIPO_ACCION = TipoAccionType.LIQUIDACION.getIdTpAccion();
	/**
	 * These action ids, like LIQUIDACION, come from TipoAccionType and are not literals.
	 */
	public static final Integer CESE_ACTIVIDADES_ID_TIPO_ACCION = TipoAccionType.CESE_ACTIVIDADES.getIdTpAccion();
	public static final Integer REESTRUCTURACION_ID_TIPO_ACCION = TipoAccionType.REESTRUCTURACION.getIdTpAccion();


	
	/**
	 * Tipo de formas de presentacion asignadas al APTE_REGISTRADO
	 */
	public static final Integer SUCURSAL_ID_FORMA_PRESENTACION = TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion();
	/**
	 * Presentation forms other than UNICO, taken from TipoFormasPresentacionType.
	 */
	public static final Integer DEPENDENCIA_ID_FORMA_PRESENTACION = TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion();
	

	
	/**
	 * Tipo de Pagador PENSIONADO 
	 */
	public static final Integer TIPO_PAGADOR_PENSION_PAGADOR = 1;
	
	/**
	 * Para msgs de error coherence
	 */
	public static final String COHERENCE_TIPO_ACCION = "apt.tipoAccion";
	/**
	 * Message keys for coherence errors, not table or column names.
	 */
	public static final String COHERENCE_APT_REGISTRADO = "apt.aptRegistrados";

    /**
     * Capital-Dpto Cod.
     */
    public static final String CODIGOCAPITALDEPTO = "001";
	/**
	 * End-of-validity cause texts, written as they are into CAUSA_FIN_VIGENCIA.
	 */
	public static final String CAUSA_FIN_VIGENCIA_CLASED = "CAUSA DETALLADA EN SOI_DETALLE_APTE_REG";
	public static final String RENUNCIA_CARGUE_ARCHIVO = "RENUNCIA DE EXCEPCIÓN MEDIANTE EL CARGUE DE ARCHIVO";

	/**
	 * Longitud campo codigo departamento
	 */
	public static final Integer LONG_COD_DEPTO= 2;
    /**
     * Tamaño del campo nit
     */
    public static final Integer LONG_NIT = 12;
	
    /**
     * Tamaño del campo nombre del estado
     */
    public static final Integer LONG_NOMESTADO = 200;
	

}
