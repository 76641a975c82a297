// Stand-in: el extremo web (capa web, fuera de este codigo) que recibe el GET de refresco de cache
// de com.welvenex.cfg.biz.mngr.RefrescoCachesTimerListener (idCache, idServer, user, password) y
// llama RefrescoCachesSvc.refrescarCachePorId por su delegado RefrescoCachesDG. Por reflexion,
// porque el modulo cfg puede no estar en el build.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.log4j.Logger;

public class ManejadorRefrescoCache implements HttpHandler {

	private static final Logger logger = Logger.getLogger(ManejadorRefrescoCache.class.getName());

	private static final String DELEGADO = "com.welvenex.cfg.biz.delegate.RefrescoCachesDG";

	public void handle(HttpExchange intercambio) throws IOException {
		Map<String, String> parametros = ManejadorAllus.leerFormulario(intercambio.getRequestURI().getRawQuery());
		int estado = 200;
		String texto = "OK";
		try {
			Object delegado = Class.forName(DELEGADO).getConstructor().newInstance();
			delegado.getClass().getMethod("refrescarCachePorId", Integer.class)
					.invoke(delegado, Integer.valueOf(parametros.get("idCache")));
		} catch (Exception e) {
			Throwable causa = e instanceof InvocationTargetException ? e.getCause() : e;
			logger.error("No fue posible refrescar el cache " + parametros.get("idCache"), causa);
			estado = 500;
			texto = String.valueOf(causa);
		}
		byte[] cuerpo = texto.getBytes(StandardCharsets.UTF_8);
		intercambio.sendResponseHeaders(estado, cuerpo.length);
		OutputStream salida = intercambio.getResponseBody();
		salida.write(cuerpo);
		salida.close();
	}
}
