/*
 * Maps four constants to fixed decimal rates, each built from a string so the BigDecimal keeps its
 * exact written value; getTar returns it.
 */
package com.welvenex.arc.biz.type;

import java.math.BigDecimal;

public enum TarifasSLNConverterType {
	
	RIESGO_CLASE_I(new BigDecimal("0.00522")),
	SALUD_I(new BigDecimal("0.04")),
	SALUD_II(new BigDecimal("0.16")),
	CCF(new BigDecimal("0.04"));
	
	private BigDecimal tar;
	
	private TarifasSLNConverterType(BigDecimal tar){
		this.tar = tar;
	}
	
	public BigDecimal getTar(){
		return this.tar;
	}

}
