/*
 * Numeric error codes for configuration checks, each a fixed offset from BASE_VALUE, so they run
 * from 4000 to 4011; extending AppExceptionCodesConstants makes the shared codes reachable through
 * this type too.
 */
package com.welvenex.cfg.biz.exception;

import com.raltetix.exception.AppExceptionCodesConstants;

public interface ConfiguracionPlanillaExceptionCodes extends AppExceptionCodesConstants  {

	/**
	 * Changing this shifts every code below, for example ADMINISTRADORA_NO_EXISTE is 4000 + 4 =
	 * 4004.
	 */
	int BASE_VALUE = 4000;

	int FILTRO_CONSULTA_ID_SUBSISTEMA_NULL = BASE_VALUE;
	
	
	int FILTRO_CONSULTA_ID_SUBSISTEMACCF_NULL = BASE_VALUE+1;
	
	int FILTRO_ID_ADMINISTRADORA_NULL=BASE_VALUE+2;
	
	int ADMINISTRADORA_NULL=BASE_VALUE+3;
	
	int ADMINISTRADORA_NO_EXISTE=BASE_VALUE+4;
	
	int OPERADOR_NO_EXISTE=BASE_VALUE+5;
	
	int PAGO_REALIZADO_NEXTDAY=BASE_VALUE+6;
	
	int DIAS_NO_HABIL_RANGO_INICIAL_NULL = BASE_VALUE+7;
	
	int DIAS_NO_HABIL_RANGO_FINAL_NULL = BASE_VALUE+8;
	
	int PARAMETRO_CONSULTA_CONF_COTIZACION_NULL=BASE_VALUE+9;
		
	int PARAMETRO_CONSULTA_CONF_IBC_NULL=BASE_VALUE+10;
	
	int PAGO_REALIZADO_NEXTDAY_CONSOLIDADA=BASE_VALUE+11;
}
