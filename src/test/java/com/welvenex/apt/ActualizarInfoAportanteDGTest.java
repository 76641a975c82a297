/*
 * Seeds an aportante and sends an update holding only a phone number through
 * actualizarInfoBasicaAportanteWs. The table then shows the new phone, the seeded name unchanged,
 * and the zero ARP that sembrarAportante wrote read back as null. A second test shows that a null
 * account is rejected with code 7030, even for an id never seeded.
 */
package com.welvenex.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.raltetix.exception.ApplicationException;

import org.junit.Test;

/** Actualizar la informacion basica de un aportante (servicio web); solo cambian los campos enviados. */
public class ActualizarInfoAportanteDGTest extends PruebaApt {

	@Test
	public void actualizarInfoBasicaCambiaSoloLoEnviado() throws Exception {
		sembrarAportante(98951L, NIT, "98951001", 1);
		AportanteDTO dto = new AportanteDTO();
		dto.setIdAportante(98951L);
		AportanteVO cambios = new AportanteVO();
		cambios.setTelefono("7654321");
		dto.setAportanteVO(cambios);

		new AdminAportantesDG().actualizarInfoBasicaAportanteWs(dto, "prueba", "127.0.0.1");

		assertEquals("7654321", consultar("SELECT TELEFONO FROM SOI_APORTANTE WHERE ID_SOI_APORTANTE = ?", 98951L));
		// sembrarAportante names each aportante 'APORTANTE ' plus its id, so this proves the name
		// was not overwritten.
		assertEquals("APORTANTE 98951", consultar("SELECT NOMBRE FROM SOI_APORTANTE WHERE ID_SOI_APORTANTE = ?", 98951L));
		// Un ARP o CCF 0 se guarda como vacio.
		assertNull(consultar("SELECT ID_ARP FROM SOI_APORTANTE WHERE ID_SOI_APORTANTE = ?", 98951L));
	}

	@Test
	public void sinCuentaSeRechazaCon7030() throws Exception {
		AportanteDTO dto = new AportanteDTO();
		dto.setIdAportante(98952L);
		try {
			// The null second argument is the missing account that triggers 7030.
			new AdminAportantesDG().actualizarInfoBasicaAportanteWs(dto, null, "127.0.0.1");
			fail("Debio rechazar la llamada sin cuenta");
		} catch (ApplicationException e) {
			assertEquals(7030, e.getCodigo());
		}
	}
}
