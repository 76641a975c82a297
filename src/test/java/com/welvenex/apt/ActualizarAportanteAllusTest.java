package com.welvenex.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.transfer.AportanteDTO;

import java.util.Map;

import org.junit.Test;

import standin.server.ManejadorAllus;

/** El registro de la actualizacion de un aportante lo sincroniza con el CRM Allus (activo=SI). */
public class ActualizarAportanteAllusTest extends PruebaApt {

	@Test
	public void registrarActualizacionLlegaAlCrmYQuedaAnotada() throws Exception {
		AportanteDTO aportante = new AportanteDTO();
		// Ids in the 98200s keep this test's rows apart from those of other tests.
		aportante.setIdAportante(98201L);
		aportante.setIdTipoAportante(1);
		aportante.setTipoIdentificacion(NIT);
		aportante.setNumeroIdentificacion("98201001");
		aportante.setNombreAportante("EMPRESA ALLUS");
		// Los catalogos que consulta la sincronizacion no tienen estas filas: se omiten del envio.
		aportante.setIdClaseAportante(98201);
		aportante.setActividadEconomica(98201);
		aportante.setTipoEmpresa(98201);
		aportante.setTipoAccion(98201);

		new AdminAportantesDG().resgitrarActulizacionApte(aportante);

		boolean recibida = false;
		for (Map<String, String> cuenta : ManejadorAllus.getCuentasRecibidas()) {
			// Accounts received during the whole run are kept, so the match is by document number.
			recibida |= "98201001".equals(cuenta.get("cuen_numero_documento"));
		}
		assertTrue(recibida);
		// The update is also recorded exactly once in SOI_ACTUALIZAR_APTE.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_ACTUALIZAR_APTE WHERE ID_SOI_APORTANTE = ?", 98201L));
	}
}
