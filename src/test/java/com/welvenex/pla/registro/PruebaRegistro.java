package com.welvenex.pla.registro;

import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.PruebaPla;

import java.math.BigDecimal;
import java.sql.Date;



/**
 * Base de las pruebas de registro, liquidacion y reportes de planillas (ids 97000-97499): siembra
 * parametros y espera los correos que llegan al servidor de correo del stand-in.
 */
public abstract class PruebaRegistro extends PruebaPla {

	/**
	 * Deja vigente el parametro con el valor dado (lo crea si no esta) y recarga la cache de
	 * parametros.
	 */
	protected static void parametro(ParametrosType tipo, long idValor, String cadena, BigDecimal numero) throws Exception {
		int id = tipo.getIdSoiParametro();
		// The parameter row is created only when missing. TP_DATO is "C" when no number is given
		// and "N" otherwise, so a text-only call declares a text parameter.
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", id) == null) {
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, 1, 0, 1, ?)", id, tipo.name(), numero == null ? "C" : "N",
					Date.valueOf("2000-01-01"));
		}
		// A value is inserted with idValor only when the parameter has no current value. Otherwise
		// the current value is updated in place, and idValor is ignored.
		if (consultar("SELECT 1 FROM SOI_VALOR_PARAMETRO WHERE ID_SOI_PARAMETRO = ? AND VIGENTE = 1", id) == null) {
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_CADENA, VALOR_NUMERICO, VIGENTE,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, ?, 1, ?)", idValor, id, cadena, numero, Date.valueOf("2000-01-01"));
		} else {
			// NVL keeps the stored field when the argument is null, so passing null for cadena or
			// numero never clears it.
			ejecutar("UPDATE SOI_VALOR_PARAMETRO SET VALOR_CADENA = NVL(?, VALOR_CADENA), VALOR_NUMERICO = NVL(?, VALOR_NUMERICO)"
					+ " WHERE ID_SOI_PARAMETRO = ? AND VIGENTE = 1", cadena, numero, id);
		}
		// The parameter cache is reloaded so code reading parameters sees the value just written
		// instead of a cached one.
		CacheRefrescableVO cache = new CacheRefrescableVO();
		cache.setNombreCache(ParametrosCacheMngr.class.getSimpleName());
		cache.setClaseJavaRefresco(ParametrosCacheMngr.class.getName());
		new RefrescoCachesDG().refrescarCache(cache);
	}

	/** Remitente de los correos de reporte. */
	protected static void correoSoporte() throws Exception {
		// Seeds the sender only when no current value exists. Calling parametro directly would
		// overwrite an address already configured.
		if (consultar("SELECT 1 FROM SOI_VALOR_PARAMETRO WHERE ID_SOI_PARAMETRO = ? AND VIGENTE = 1",
				ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro()) == null) {
			parametro(ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO, 97490L, "soporte@prueba.local", null);
		}
	}
}
