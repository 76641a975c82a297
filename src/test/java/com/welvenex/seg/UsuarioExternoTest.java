/*
 * Exercises operations on external users. It looks them up by account and by document, recovers
 * and changes passwords, toggles the unified-payment permission and issues support tokens. Each
 * test creates its own user or aportante with ids in the 967xx range. Password tests compare the
 * stored hash before and after the call and check the change flag. Emailing tests count messages
 * in the shared mailbox by the test's unique address.
 */
package com.welvenex.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.welvenex.seg.biz.delegate.NSOIConsultaSeguridadDG;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.TokenSopApteVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.exception.ApplicationException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Consultar usuarios externos, token de soporte, recuperar y cambiar la clave, y
 * habilitar el pago unificado.
 */
public class UsuarioExternoTest extends PruebaSeg {

	@BeforeClass
	public static void sembrarAplicacion() throws Exception {
		// MERGE with KEY inserts or updates by id, so seeding the shared application row again in
		// the same JVM does not fail on a duplicate key.
		ejecutar("MERGE INTO SEG_APLICACION (ID_SEG_APLICACION, DESCRIPCION, INTENTOS_BLOQUEO, CAMBIAR_CONTRASENA_PRIMERA_VEZ, TASA_CAMBIO_CONTRASENA, VIGENTE) KEY (ID_SEG_APLICACION) VALUES (?, 'PORTAL EMPRESA', 3, 0, -1, 1)",
				TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
	}

	@Test
	public void consultarUsuarioPorCuentaYDocumento() throws Exception {
		UsuarioDTO creado = crearUsuarioConAportante("96701", 96701L);
		NSOIConsultaSeguridadDG dg = new NSOIConsultaSeguridadDG();

		UsuarioVO filtro = new UsuarioVO();
		filtro.setCuenta("CC96701");
		// Both lookups, by account and by type plus number, must resolve to the id of the user
		// just created.
		assertEquals(creado.getUsuarioVO().getIdSegUsuario(), dg.consultarUsuarioPorCuenta(filtro).getIdSegUsuario());

		UsuarioVO porDocumento = new UsuarioVO();
		porDocumento.setIdTpIdentificacion(CC);
		porDocumento.setNmrIdentificacion("96701");
		assertEquals(creado.getUsuarioVO().getIdSegUsuario(), dg.consultarUsuarioPorTpDocumentoYNoDocumento(porDocumento).getIdSegUsuario());
	}

	@Test
	public void recuperarClaveEnviaLaNueva() throws Exception {
		crearUsuarioConAportante("96702", 96702L);
		// The seeded user and aportante-user rows are created inactive and without an email, so
		// both are updated directly before recovery.
		ejecutar("UPDATE SEG_USUARIO SET ESTADO = 1 WHERE CUENTA = 'CC96702'");
		ejecutar("UPDATE SOI_APORTANTE_USUARIO SET CORREO = 'u96702@segt.test' WHERE ID_SOI_APORTANTE_USUARIO = 96702");
		Object claveAnterior = consultar("SELECT CONTRASENA FROM SEG_USUARIO WHERE CUENTA = 'CC96702'");
		ConsultaUsuarioAportanteDTO consulta = new ConsultaUsuarioAportanteDTO();
		consulta.setIdSoiTpIdentificacion(CC);
		// The aportante number is the user number with a 9 prefix, because the helper seeds it as
		// "9" + number: 96702 gives 996702.
		consulta.setNumeroIdentificacion("996702");
		consulta.setIdTpIdentificacion(CC);
		consulta.setNmrIdentificacion("96702");
		consulta.setEmail("u96702@segt.test");

		new NSOISeguridadDG().recuperarClave(consulta);

		// After recovery the old hash moves to CONTRASENA_ANT, CAMBIO_CONTRASENA is set to 1, and
		// one email goes to the user.
		assertEquals(claveAnterior, consultar("SELECT CONTRASENA_ANT FROM SEG_USUARIO WHERE CUENTA = 'CC96702'"));
		assertEquals(1, ((Number) consultar("SELECT CAMBIO_CONTRASENA FROM SEG_USUARIO WHERE CUENTA = 'CC96702'")).intValue());
		assertEquals(1, correosPara("u96702@segt.test").size());
	}

	@Test
	public void cambiarContrasena() throws Exception {
		crearUsuarioConAportante("96703", 96703L);
		UsuarioVO usuario = new UsuarioVO();
		usuario.setCuenta("CC96703");
		// The current password is the one the helper set, "Clave" followed by the number.
		usuario.setContrasena("Clave96703");
		UsuarioDTO cambio = new UsuarioDTO(usuario);
		cambio.setIdSoiAplicacion(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
		cambio.setNuevaContrasena("Nueva-7x4Q");
		cambio.setConfirmarContrasena("Nueva-7x4Q");
		Object claveAnterior = consultar("SELECT CONTRASENA FROM SEG_USUARIO WHERE CUENTA = 'CC96703'");

		new NSOISeguridadDG().cambiarContrasenaUsuario(cambio);

		assertEquals(claveAnterior, consultar("SELECT CONTRASENA_ANT FROM SEG_USUARIO WHERE CUENTA = 'CC96703'"));
		// After a change the user requests, CAMBIO_CONTRASENA ends at 0.
		assertEquals(0, ((Number) consultar("SELECT CAMBIO_CONTRASENA FROM SEG_USUARIO WHERE CUENTA = 'CC96703'")).intValue());

		// La clave actual ya no es la anterior.
		usuario.setContrasena("Clave96703");
		// The DTO still wraps the same UsuarioVO with the old password, so this second attempt
		// sends a password that is no longer current.
		cambio.setNuevaContrasena("Otra-9k2W");
		cambio.setConfirmarContrasena("Otra-9k2W");
		try {
			new NSOISeguridadDG().cambiarContrasenaUsuario(cambio);
			fail("Debio rechazar la clave actual");
		} catch (ApplicationException e) {
			// The expected error code is 7043.
			assertEquals(7043, e.getCodigo());
		}
	}

	@Test
	public void habilitarYDeshabilitarPagoUnificado() throws Exception {
		UsuarioDTO usuario = crearUsuarioConAportante("96704", 96704L);
		usuario.setPagoUnificadoEnabled(true);
		NSOISeguridadDG dg = new NSOISeguridadDG();

		// The DTO's unified-payment flag decides the action: true grants permission 1 to the user.
		dg.habilitarUsuarioParaPagoUnificado(usuario, 1L);
		assertEquals(1, contar("SELECT COUNT(*) FROM SEG_PERMISO_USUARIO WHERE ID_SEG_USUARIO = ? AND ID_SEG_PERMISO = 1 AND VIGENTE = 1",
				usuario.getUsuarioVO().getIdSegUsuario()));

		usuario.setPagoUnificadoEnabled(false);
		// With the flag false the same call revokes it, and no valid permission rows remain for
		// the user.
		dg.habilitarUsuarioParaPagoUnificado(usuario, 1L);
		assertEquals(0, contar("SELECT COUNT(*) FROM SEG_PERMISO_USUARIO WHERE ID_SEG_USUARIO = ? AND VIGENTE = 1",
				usuario.getUsuarioVO().getIdSegUsuario()));
	}

	@Test
	public void generarTokenDeSoporte() throws Exception {
		// The aportante is seeded directly with number 96705, without the 9 prefix the user helper
		// adds.
		sembrarAportante(96705L, "96705");
		TokenSopApteVO datos = new TokenSopApteVO();
		datos.setIdSoiTpIdentApte(CC);
		datos.setNumeroIdentApte("96705");
		datos.setIdSoiSoporteUsuario(96705L);
		datos.setIdSoiOperador(1);
		datos.setUsuarioCreacion("segt");

		TokenSopApteVO token = new NSOISeguridadDG().generarTokenAutenticacionSoporte(datos);

		// The token resolves the aportante from type and number to id 96705. It must be 20
		// characters long and stored in SOI_TOKEN_SOP_APTE. It must also differ from its
		// lower-case form, so it holds at least one upper-case letter.
		assertEquals(Long.valueOf(96705L), token.getIdSoiAportante());
		assertEquals(20, token.getToken().length());
		assertNotNull(consultar("SELECT ID_SOI_TOKEN_SOP_APTE FROM SOI_TOKEN_SOP_APTE WHERE TOKEN = ?", token.getToken()));
		assertFalse(token.getToken().equals(token.getToken().toLowerCase()));
	}
}
