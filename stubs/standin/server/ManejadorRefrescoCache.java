// Stand-in: el extremo web (capa web, fuera de este codigo) que recibe el POST de formulario de refresco
// de cache de com.welvenex.cfg.biz.mngr.RefrescoCachesTimerListener (idCache, idServer, user, password) y
// llama RefrescoCachesSvc.refrescarCachePorId por su delegado RefrescoCachesDG.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

public class ManejadorRefrescoCache implements HttpHandler {

	private static final Logger logger = Logger.getLogger(ManejadorRefrescoCache.class.getName());

	public void handle(HttpExchange intercambio) throws IOException {
		Map<String, String> parametros = ManejadorAllus.leerFormulario(intercambio.getRequestURI().getRawQuery());
		parametros.putAll(ManejadorAllus.leerFormulario(IOUtils.toString(intercambio.getRequestBody(), StandardCharsets.UTF_8)));
		int estado = 200;
		String texto = "OK";
		try {
			new RefrescoCachesDG().refrescarCachePorId(Integer.valueOf(parametros.get("idCache")));
		} catch (Exception e) {
			logger.error("No fue posible refrescar el cache " + parametros.get("idCache"), e);
			estado = 500;
			texto = String.valueOf(e);
		}
		byte[] cuerpo = texto.getBytes(StandardCharsets.UTF_8);
		intercambio.sendResponseHeaders(estado, cuerpo.length);
		OutputStream salida = intercambio.getResponseBody();
		salida.write(cuerpo);
		salida.close();
	}
}
