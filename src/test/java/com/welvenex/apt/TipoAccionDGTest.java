/*
 * Creates an active tipo de accion through AportanteRegistroDG, then scans the list from
 * AportanteConsultaDG.consultarTipoAccion for its name.
 */
package com.welvenex.apt;

import static org.junit.Assert.assertTrue;

import com.welvenex.apt.biz.delegate.AportanteConsultaDG;
import com.welvenex.apt.biz.delegate.AportanteRegistroDG;
import com.welvenex.apt.biz.model.TipoAccionVO;

import java.util.Calendar;

import org.junit.Test;

/** Crear un tipo de accion y verlo entre los vigentes. */
public class TipoAccionDGTest extends PruebaApt {

	@Test
	public void crearTpAccionApareceEntreLosVigentes() throws Exception {
		TipoAccionVO tipoAccion = new TipoAccionVO();
		tipoAccion.setCodigo("T98");
		tipoAccion.setNombre("ACCION 98601");
		tipoAccion.setNombreMostrar("ACCION 98601");
		tipoAccion.setVigente(1);
		tipoAccion.setFechaInicioVigencia(Calendar.getInstance());

		new AportanteRegistroDG().crearTpAccion(tipoAccion);

		boolean encontrado = false;
		// Other tests may add active types too, so the list is searched for the name instead of
		// checked by size.
		for (TipoAccionVO vigente : new AportanteConsultaDG().consultarTipoAccion()) {
			encontrado |= "ACCION 98601".equals(vigente.getNombre());
		}
		assertTrue(encontrado);
	}
}
