/*
 * STAND-IN, not project code: plays the SOI-1 platform (an outside system) behind
 * InteroperabilidadOtrosCanalesSvc, so that the other-channels paths of pla run without it.
 * jee-config.xml names it as the session bean of that Svc (jndi-remote-name
 * InteroperabilidadSoi1StandIn), and the start binds it like the project's beans.
 * It lives in com.welvenex.intOpe.biz.ejb because the start looks a Svc's bean up in that package.
 */
package com.welvenex.intOpe.biz.ejb;

import com.welvenex.intOpe.biz.InteroperabilidadOtrosCanalesSvc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class InteroperabilidadSoi1StandIn implements InteroperabilidadOtrosCanalesSvc {

	private static final AtomicLong CONSECUTIVO = new AtomicLong();

	private static final Map<String, Collection<String[]>> VENCIMIENTOS = new HashMap<String, Collection<String[]>>();

	/** Numbers "9" + 9 digits from an in-memory counter, e.g. 9000000001. */
	@Override
	public String consultarNumeroPlanillaEnSoi1(String codigoOperador) {
		return String.format("9%09d", CONSECUTIVO.incrementAndGet());
	}

	/** Rows registered for the aportante with registrarVencimiento; none by default. */
	@Override
	public Collection<String[]> consultarVencimientosPlanillaSOI1(Integer idSoiTpIdentificacion,
			String numeroIdentificacion) {
		synchronized (VENCIMIENTOS) {
			Collection<String[]> filas = VENCIMIENTOS.get(idSoiTpIdentificacion + "|" + numeroIdentificacion);
			return filas == null ? new ArrayList<String[]>() : new ArrayList<String[]>(filas);
		}
	}

	/** Adds a SOI-1 row {numero, fechaLiquidacion dd/MM/yyyy, fechaVencimiento dd/MM/yyyy, valor}. */
	public static void registrarVencimiento(Integer idSoiTpIdentificacion, String numeroIdentificacion, String[] fila) {
		synchronized (VENCIMIENTOS) {
			String llave = idSoiTpIdentificacion + "|" + numeroIdentificacion;
			if (!VENCIMIENTOS.containsKey(llave)) {
				VENCIMIENTOS.put(llave, new ArrayList<String[]>());
			}
			VENCIMIENTOS.get(llave).add(fila);
		}
	}
}
