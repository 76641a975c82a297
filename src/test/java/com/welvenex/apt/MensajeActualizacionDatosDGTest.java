/*
 * Saves an update-data message linked to two aportante types through guardarMsjActDatosApte. It
 * then reads the latest message back with consultarMsjActDatosApte and checks its description and
 * that both types are attached.
 */
package com.welvenex.apt;

import static org.junit.Assert.assertEquals;

import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.model.MsjActAportanteVO;
import com.welvenex.apt.biz.model.MsjTipoAportanteVO;
import com.welvenex.apt.biz.transfer.MensajeActualizacionDatosAportanteDTO;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/** Guardar el mensaje de actualizacion de datos para unos tipos de aportante y leer el ultimo. */
public class MensajeActualizacionDatosDGTest extends PruebaApt {

	@Test
	public void guardarYConsultarElUltimoMensaje() throws Exception {
		MsjActAportanteVO mensaje = new MsjActAportanteVO();
		mensaje.setDescripcion("ACTUALICE SUS DATOS 98901");
		mensaje.setPortalEmpresas(1);
		mensaje.setSoporteAportantes(0);
		// Both ends of the range are set to the moment the test runs.
		mensaje.setFechaDesde(Calendar.getInstance());
		mensaje.setFechaHasta(Calendar.getInstance());
		MsjTipoAportanteVO tipo1 = new MsjTipoAportanteVO();
		tipo1.setIdSoiTpAportante(1);
		MsjTipoAportanteVO tipo2 = new MsjTipoAportanteVO();
		tipo2.setIdSoiTpAportante(2);
		AdminAportantesDG dg = new AdminAportantesDG();

		dg.guardarMsjActDatosApte(mensaje, Arrays.asList(tipo1, tipo2));
		// The assertions rely on the message just saved being the one read back as the latest.
		MensajeActualizacionDatosAportanteDTO ultimo = dg.consultarMsjActDatosApte();

		assertEquals("ACTUALICE SUS DATOS 98901", ultimo.getDescripcion());
		// One associated entry per MsjTipoAportanteVO passed in.
		assertEquals(2, ultimo.getAportantesAsociados().size());
	}
}
