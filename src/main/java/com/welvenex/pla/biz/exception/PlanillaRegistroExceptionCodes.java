/*
 * Integer error codes, each a fixed offset from one base value, added to the constants inherited
 * from AppExceptionCodesConstants.
 */
package com.welvenex.pla.biz.exception;

import com.raltetix.exception.AppExceptionCodesConstants;

public interface PlanillaRegistroExceptionCodes extends
		AppExceptionCodesConstants {
	/**
	 * Interface fields are implicitly public static final, so changing this base shifts every code
	 * below.
	 */
	final int BASE_VALUE = 11000;
	final int NUMERO_COTIZANTES_MAYOR_CERO = BASE_VALUE + 0;
	final int APORTANTES_TOTALES_SUBSISTEMAS_NULL = BASE_VALUE + 3;
	final int DATOS_INVALIDOS_PARA_CALCULO_MORA = BASE_VALUE + 4;
	final int VALOR_PLANILLA_NO_CORRESPONDE_AL_PAGADO = BASE_VALUE + 5;
	final int ERROR_ACTUALIZACION_PLANILLA_PAGO = BASE_VALUE + 6;
	final int PLANILLA_SIN_COTIZANTES = BASE_VALUE + 7;
	final int PLANILLA_NUMERO_COTIZANTES_DIFERENTES = BASE_VALUE + 8;
	final int MAXIMO_PLANILLAS_CONSOLIDAR_SOBREPASADO = BASE_VALUE + 9;
	/**
	 * Resolves to 11010, the highest offset defined here.
	 */
	final int NUMERO_PLANILLAS_CONSOLIDAR_DIFERENTE_PROCESADAS = BASE_VALUE + 10;

}
