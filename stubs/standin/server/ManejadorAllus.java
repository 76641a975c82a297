// Stand-in: servicio web del CRM "Allus" (sistema externo) que llama
// com.welvenex.apt.biz.mngr.ActualizarAportantesMngr.llamarWebServicesAllus. POST de formulario:
// method=login (user_auth[...]) devuelve un id de sesion; cualquier otro method con un idsession
// valido guarda la cuenta (campos cuenta[...]) en memoria. Respuesta en lineas separadas por \n:
// la linea 2 lleva el estado desde la columna 13 ("1" = exito) y la linea 3 el id de sesion desde
// la columna 12 o la descripcion desde la columna 13, como las lee el llamador.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.IOUtils;

public class ManejadorAllus implements HttpHandler {

	private static final List<Map<String, String>> CUENTAS = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private static final Set<String> SESIONES = ConcurrentHashMap.newKeySet();

	/** Cuentas recibidas por sincronizacion, en orden de llegada (clave = nombre dentro de cuenta[...]). */
	public static List<Map<String, String>> getCuentasRecibidas() {
		synchronized (CUENTAS) {
			return new ArrayList<Map<String, String>>(CUENTAS);
		}
	}

	public void handle(HttpExchange intercambio) throws IOException {
		Map<String, String> formulario = leerFormulario(IOUtils.toString(intercambio.getRequestBody(), StandardCharsets.UTF_8));
		String metodo = formulario.get("method");
		StringBuilder respuesta = new StringBuilder("respuesta\nmetodo: ").append(metodo).append('\n');
		if ("login".equals(metodo)) {
			if (vacio(formulario.get("user_auth[user_name]")) || vacio(formulario.get("user_auth[password]"))) {
				respuesta.append("estado_resp: 0\ndescripcion: Usuario o clave invalidos\n");
			} else {
				String sesion = UUID.randomUUID().toString();
				SESIONES.add(sesion);
				respuesta.append("estado_resp: 1\nid_session: ").append(sesion).append('\n');
			}
		} else if (formulario.get("idsession") != null && SESIONES.contains(formulario.get("idsession"))) {
			Map<String, String> cuenta = new LinkedHashMap<String, String>();
			for (Map.Entry<String, String> campo : formulario.entrySet()) {
				if (campo.getKey().startsWith("cuenta[") && campo.getKey().endsWith("]")) {
					cuenta.put(campo.getKey().substring(7, campo.getKey().length() - 1), campo.getValue());
				}
			}
			CUENTAS.add(cuenta);
			respuesta.append("estado_resp: 1\ndescripcion: Cuenta sincronizada\n");
		} else {
			respuesta.append("estado_resp: 0\ndescripcion: Sesion invalida\n");
		}
		byte[] cuerpo = respuesta.toString().getBytes(StandardCharsets.UTF_8);
		intercambio.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		intercambio.sendResponseHeaders(200, cuerpo.length);
		OutputStream salida = intercambio.getResponseBody();
		salida.write(cuerpo);
		salida.close();
	}

	static Map<String, String> leerFormulario(String texto) {
		Map<String, String> campos = new LinkedHashMap<String, String>();
		if (texto == null || texto.isEmpty()) {
			return campos;
		}
		for (String par : texto.split("&")) {
			int igual = par.indexOf('=');
			String nombre = igual < 0 ? par : par.substring(0, igual);
			String valor = igual < 0 ? "" : par.substring(igual + 1);
			campos.put(URLDecoder.decode(nombre, StandardCharsets.UTF_8), URLDecoder.decode(valor, StandardCharsets.UTF_8));
		}
		return campos;
	}

	private static boolean vacio(String valor) {
		return valor == null || valor.isEmpty();
	}
}
