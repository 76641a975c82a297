/*
 * Seeds the cedula identification type, a support entity and a role, then creates a support user
 * for aportantes through AdminAportantesDG. The first call returns null, stores one active
 * SOI_SOPORTE_USUARIO row linked to a SEG_USUARIO with that number, and mails the user's address.
 * A repeated call returns the existing user instead. AdminUsuariosExternosDG then finds that user
 * by its SEG_USUARIO id, carrying the seeded role description.
 */
package com.welvenex.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.delegate.AdminUsuariosExternosDG;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.raltetix.common.jee.model.PagedTableDTO;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

import standin.server.Servidor;

/**
 * Crear un usuario de soporte de aportantes (correo con su clave); repetirlo devuelve el
 * existente. El usuario creado aparece en la busqueda de usuarios de soporte.
 */
public class UsuarioSoporteAportanteDGTest extends PruebaApt {

	@Test
	public void crearSoporteEnviaCorreoYElRepetidoDevuelveElExistente() throws Exception {
		int cc = TipoIdentificacionType.CEDULA_DE_CIUDADANIA.getIdTpIdentificacion();
		// catalogo inserts only when the id is absent, since other tests may already have this
		// identification type.
		catalogo("SOI_TP_IDENTIFICACION", cc, "NOMBRE, NOMBRE_MOSTRAR", "CEDULA", "CEDULA");
		// Entity 98801 and role 98801 are the ones soporte() refers to.
		ejecutar("INSERT INTO SOI_ENTIDAD_SOPORTE (ID_SOI_ENTIDAD_SOPORTE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION,"
				+ " NOMBRE, NOMBRE_MOSTRAR_ENTIDAD, VIGENTE) VALUES (?, ?, ?, ?, ?, 1)", 98801L, cc, "98801999", "ENTIDAD", "ENTIDAD 98801");
		ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION) VALUES (?, ?)", 98801, "SOPORTE APORTANTES");
		// The mailbox persists across tests, so only messages received after this count are
		// inspected.
		int correosAntes = Servidor.getCorreo().getReceivedMessages().length;

		// null here means a new user was created rather than an existing one found.
		assertNull(new AdminAportantesDG().crearUsuarioSoporteAportante(soporte(), 1L, 1, "127.0.0.1"));

		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_SOPORTE_USUARIO S, SEG_USUARIO U WHERE S.ID_SEG_USUARIO = U.ID_SEG_USUARIO"
				+ " AND U.NMR_IDENTIFICACION = ? AND S.VIGENTE = 1", "98801001"));
		boolean enviado = false;
		MimeMessage[] correos = Servidor.getCorreo().getReceivedMessages();
		for (int i = correosAntes; i < correos.length; i++) {
			// Only the first recipient of each new message is compared with the support user's
			// address.
			enviado |= "soporte98801@prueba.co".equals(correos[i].getAllRecipients()[0].toString());
		}
		assertTrue(enviado);

		// Same document data a second time: the stored user comes back instead of null.
		UsuarioSoporteAportanteDTO existente = new AdminAportantesDG().crearUsuarioSoporteAportante(soporte(), 1L, 1, "127.0.0.1");
		assertNotNull(existente);
		assertEquals("98801001", existente.getNmrIdentificacion());

		UsuarioSoporteAportanteDTO filtro = new UsuarioSoporteAportanteDTO();
		// The id comes from the returned user, so the search targets exactly that user.
		filtro.setIdSegUsuario(existente.getIdSegUsuario());
		PagedTableDTO<UsuarioSoporteAportanteDTO> encontrados = new AdminUsuariosExternosDG().consultarDatosUsuariosSoporteAportantes(filtro);
		assertEquals(1, encontrados.size());
		assertEquals("SOPORTE APORTANTES", encontrados.iterator().next().getNombreRol());
	}

	/**
	 * Builds identical input for both create calls; its role, entity and identification type match
	 * the rows seeded above.
	 */
	private static UsuarioSoporteAportanteDTO soporte() {
		UsuarioSoporteAportanteDTO soporte = new UsuarioSoporteAportanteDTO();
		soporte.setIdTpIdentificacion(TipoIdentificacionType.CEDULA_DE_CIUDADANIA.getIdTpIdentificacion());
		soporte.setNmrIdentificacion("98801001");
		soporte.setNombre1("SOPORTE");
		soporte.setApellido1("PRUEBA");
		soporte.setCorreo("soporte98801@prueba.co");
		soporte.setTelefono("1234567");
		soporte.setIdSegRol(98801);
		soporte.setEstado(1);
		soporte.setEntidadSoporte(98801);
		return soporte;
	}
}
