/*
 * Exercises creating an external user, issuing and using an activation token, rejecting a repeated
 * account, and regenerating an expired token that triggers an activation email. Each test first
 * builds its user with the inherited helper. The helper creates the user through the security
 * delegate and then inserts an inactive aportante-user row, so every token step runs after it.
 * Results are checked on the returned objects, by direct SQL against the seeded database, and in
 * the captured mailbox.
 */
package com.welvenex.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.TknActivacionVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.TknActivacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.exception.ApplicationException;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

/** Crear y activar la cuenta de un usuario externo (aportante). */
public class ActivacionUsuarioTest extends PruebaSeg {

	@Test
	public void crearGenerarTokenYActivar() throws Exception {
		// The expected account is the identification type code followed by the number, so CC and
		// 96101 give CC96101.
		UsuarioDTO usuario = crearUsuarioConAportante("96101", 96101L);
		Long idUsuario = usuario.getUsuarioVO().getIdSegUsuario();
		assertEquals("CC96101", consultar("SELECT CUENTA FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", idUsuario));

		NSOISeguridadDG dg = new NSOISeguridadDG();
		// The token is issued for the DTO the helper returned, which already carries the user id.
		TknActivacionDTO token = dg.generarTokenDeActivacion(usuario);
		String textoToken = token.getTknActivacionVO().getToken();
		assertEquals(20, textoToken.length());
		// Dates are truncated so any start time today matches, while the end date must still lie
		// in the future.
		assertEquals(1, contar("SELECT COUNT(*) FROM SEG_TKN_ACTIVACION WHERE TOKEN = ? AND TRUNC(FCA_INICIO_VIGENCIA) = TRUNC(SYSDATE) AND FCA_FIN_VIGENCIA > SYSDATE",
				textoToken));

		// The client request is rebuilt with only the token text, application id and origin IP, so
		// activation has to locate the user from the token alone.
		TknActivacionDTO recibido = new TknActivacionDTO();
		recibido.setTknActivacionVO(new TknActivacionVO());
		recibido.getTknActivacionVO().setToken(textoToken);
		recibido.setIdSoiAplicacion(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
		recibido.setIpUsuarioOrigen("10.0.0.7");
		UsuarioVO activado = dg.activarUsuario(recibido);

		// Activation is checked in three places: the user state becomes 1, the aportante-user row
		// seeded as 96101 becomes 1, and the token's VIGENTE drops to 0.
		assertEquals(Integer.valueOf(1), activado.getEstado());
		assertEquals(1, ((Number) consultar("SELECT ESTADO FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", idUsuario)).intValue());
		assertEquals(1, ((Number) consultar("SELECT ESTADO_USUARIO_APORTANTE FROM SOI_APORTANTE_USUARIO WHERE ID_SOI_APORTANTE_USUARIO = ?", 96101L)).intValue());
		assertEquals(0, ((Number) consultar("SELECT VIGENTE FROM SEG_TKN_ACTIVACION WHERE TOKEN = ?", textoToken)).intValue());

		// El token ya usado no vuelve a activar.
		try {
			// Resubmitting the same DTO must throw ApplicationException with code 7014; reaching
			// fail means the used token was accepted.
			dg.activarUsuario(recibido);
			fail("Debio rechazar el token usado");
		} catch (ApplicationException e) {
			assertEquals(7014, e.getCodigo());
		}
	}

	@Test
	public void cuentaRepetidaEsRechazada() throws Exception {
		// The second call repeats number 96102 and so the account CC96102. The exception comes
		// from crearUsuario, which runs before the helper's inserts, so the different
		// aportante-user id 96103 is never used.
		crearUsuarioConAportante("96102", 96102L);
		try {
			crearUsuarioConAportante("96102", 96103L);
			fail("Debio rechazar la cuenta repetida");
		} catch (ApplicationException e) {
			assertEquals(7009, e.getCodigo());
		}
	}

	@Test
	public void regenerarTokenCaducadoEnviaCorreoDeActivacion() throws Exception {
		UsuarioDTO usuario = crearUsuarioConAportante("96104", 96104L);
		NSOISeguridadDG dg = new NSOISeguridadDG();
		TknActivacionDTO token = dg.generarTokenDeActivacion(usuario);
		// The application id is set on the issued token before it is expired and regenerated.
		token.setIdSoiAplicacion(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
		dg.caducarTokenActivacion(token, "SEGT caducado");
		assertEquals(0, ((Number) consultar("SELECT VIGENTE FROM SEG_TKN_ACTIVACION WHERE TOKEN = ?", token.getTknActivacionVO().getToken())).intValue());

		// Regeneration starts from the expired token and returns a different one that must be
		// valid.
		TknActivacionDTO nuevo = dg.regenerarTokenDeActivacion(token);

		String textoNuevo = nuevo.getTknActivacionVO().getToken();
		assertEquals(1, ((Number) consultar("SELECT VIGENTE FROM SEG_TKN_ACTIVACION WHERE TOKEN = ?", textoNuevo)).intValue());
		// The mailbox is shared by every test in the JVM, so filtering by the address unique to
		// 96104 keeps the expected count at exactly one.
		java.util.List<MimeMessage> correos = correosPara("u96104@segt.test");
		assertEquals(1, correos.size());
		String cuerpo = com.icegreen.greenmail.util.GreenMailUtil.getBody(correos.get(0));
		assertTrue(cuerpo.contains(textoNuevo));
		// El correo nombra el documento del aportante (996104), no el del usuario (96104).
		assertTrue(cuerpo.contains("996104"));
	}
}
