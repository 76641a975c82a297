package com.welvenex.cfg.biz.type;

/**
 * Representa los tipos de componentes relacionados con el descuento de liquidacion.
 * 
 * 
 * 
 */
public enum ComponenteLiquidacionDescuentoType {
	
	/** Tabla cfgSOI_Parametro->campo cod_soi_parametro->PORC_DESC_APTE_C_1. 
	 * C_1=prioriadad entre los componentes que tienen descuento siendo 1 el primero*/
	TARIFA_SLN(1),
	
	/** Tabla cfgSOI_Parametro->campo cod_soi_parametro->PORC_DESC_APTE_C_2	 * */
	PORCENTAJE_FOSYGA(2),
	
	/** Tabla cfgSOI_Parametro->campo cod_soi_parametro->PORC_DESC_APTE_C_3	 * */
	TARIFA_CCF(3),
	
	/**
	 * This constant and the next carry no table reference like the first three; cod still gives
	 * their priority order 4 and 5.
	 */
	TARIFA_SENA(4),
	
	TARIFA_ICBF(5);



	
	private Integer cod;
	/**
	 * Obtiene el cod.
	 * 
	 * @return El cod.
	 */
	public Integer getCod() {
		return cod;
	}
	/**
	 * Indica El cod a Actualizar.
	 * 
	 * @param cod El cod a Actualizar.
	 */
	public void setCod(Integer cod) {
		// The setter changes the value shared by every user of this constant for the whole JVM,
		// not per instance.
		this.cod = cod;
	}
	
	ComponenteLiquidacionDescuentoType(Integer cod){
		this.cod = cod;
	}
	
	
}
