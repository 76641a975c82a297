/*
 * End-to-end check that asking EnvioMailAportantesAutorizadosDG for the authorized-aportantes
 * report ends with a mail to the requester. The test seeds a registered aportante, makes sure the
 * sender parameter exists, and refreshes the parameter cache if it had to insert one. It then
 * sends the request and waits up to 20 seconds for mail at CORREO.
 */
package com.welvenex.pla;

import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.pla.biz.delegate.EnvioMailAportantesAutorizadosDG;
import com.welvenex.pla.biz.transfer.UsuarioXLSDTO;

import java.sql.Date;


import org.junit.Test;


/**
 * La solicitud del reporte de aportantes autorizados va por la cola al MDB, que genera el
 * archivo y lo envia por correo al solicitante.
 */
public class EnvioMailAportantesAutorizadosDGTest extends PruebaPla {

	/**
	 * esperarCorreo polls for mail sent to this address.
	 */
	private static final String CORREO = "plm96501@prueba.local";

	@Test
	public void elReportePasaPorLaColaYLlegaPorCorreo() throws Exception {
		// One current registered aportante of type agremiaciones o asociaciones, so the report has
		// at least one row.
		ejecutar("INSERT INTO SOI_APTE_REGISTRADO (ID_SOI_APTE_REGISTRADO, NUMERO_IDENTIFICACION, ID_SOI_TP_IDENTIFICACION,"
				+ " ID_SOI_TP_APORTANTE, VIGENTE) VALUES (?, ?, ?, ?, 1)", 96501L, "96501", 1,
				TipoAportantesType.AGREMIACIONES_O_ASOCIACIONES.getIdTpAportante());
		// Remitente: parametro CORREO_SOPORTE_ACTIVACION_USUARIO (se siembra si no esta).
		int idParametro = ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro();
		// The parameter is seeded only when absent, so reruns or other tests that already created
		// it do not hit duplicate ids.
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", idParametro) == null) {
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, 'C', 1, 0, 1, ?)", idParametro, "CORREO_SOPORTE", Date.valueOf("2000-01-01"));
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_CADENA, VIGENTE,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, 1, ?)", 96502L, idParametro, "soporte@prueba.local", Date.valueOf("2000-01-01"));
			// The cache is refreshed by simple name and class name so the newly inserted sender
			// value is seen. This is needed only after the inserts above.
			CacheRefrescableVO cache = new CacheRefrescableVO();
			cache.setNombreCache(ParametrosCacheMngr.class.getSimpleName());
			cache.setClaseJavaRefresco(ParametrosCacheMngr.class.getName());
			new RefrescoCachesDG().refrescarCache(cache);
		}
		UsuarioXLSDTO usuario = new UsuarioXLSDTO();
		usuario.setCorreoElectronico(CORREO);
		usuario.setNombreDestinatario("USUARIO 96501");
		usuario.setUsuario("usuario96501");
		usuario.setIpOrigen("127.0.0.1");

		new EnvioMailAportantesAutorizadosDG().notificarGeneracionArchivoAportantesAutorizados(usuario);

		// Waits up to 20000 ms; a null result means no mail arrived in time and fails with this
		// message.
		assertTrue("no llego el correo del reporte", esperarCorreo(CORREO, 20000) != null);
	}
}
