package com.welvenex.arc.biz.r1747.type;

/**
 * These groups have no id, so ordinal() depends on declaration order; add new groups only at the
 * end.
 */
public enum CotizanteEnGrupoType
{
	/**
	 * Cotizante en grup VSP
	 */
	COTIZANTE_VSP,
	/**
	 * Cotizante en grupo VST
	 */
	COTIZANTE_VST,
	/** Cotizante en grupo COM */
	COTIZANTE_COM,
	/** Cotizante en grupo SLN */
	COTIZANTE_SLN,
	/**Cotizante en grupo A- PNLLA-N*/
	COTIZANTE_A_PNLLA_N,
	/**Cotizante en grupo C - PNLLA-N*/
	COTIZANTE_C_PNLLA_N,
	/**Cotizante en grupo R - PNLLA-N*/
	COTIZANTE_R_PNLLA_N,
	/** 
	 * Cotizante dia laborado grupo D
	 */
	COTIZANTE_D_LABORADOS;

}
