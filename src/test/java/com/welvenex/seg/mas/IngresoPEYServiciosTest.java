/*
 * Tests entry flows of the security delegate: entry to PE for a user linked to an aportante, a
 * support user entering PE with a token that works once, the operator code check and the web
 * service user lookup. Each test seeds rows with its own 914xx or 915xx ids through the
 * PruebaSegMas helpers, calls NSOISeguridadDG and then reads the returned object, the table rows
 * or the codes of the expected failure.
 */
package com.welvenex.seg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.biz.model.UsuWebServiceVO;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.TokenSopApteVO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTO;

import java.util.Arrays;

import org.junit.Test;

/**
 * Ingreso a PE sin clave, codigo del operador y usuario de web service; el usuario de
 * soporte entra a PE con un token.
 */
public class IngresoPEYServiciosTest extends PruebaSegMas {

	@Test
	public void ingresarUsuarioPEYAportanteUsuarioInactivo() throws Exception {
		final NSOISeguridadDG dg = new NSOISeguridadDG();
		usuarioActivo("91401");
		// usuarioActivo gives CC91401, link 91401 and aportante 91401 with identification number
		// 991401; aportanteParaPE adds the joined catalogs and resets APORTANTE_MIGRADO to 0, so
		// it must run before the flag is set to 1 below.
		aportanteParaPE(91401L);
		// Aportante migrado sin datos actualizados y usuario administrador: puede actualizarlos.
		ejecutar("UPDATE SOI_APORTANTE SET APORTANTE_MIGRADO = 1 WHERE ID_SOI_APORTANTE = 91401");
		ejecutar("UPDATE SOI_APORTANTE_USUARIO SET CORREO = 'p91401@segt.test' WHERE ID_SOI_APORTANTE_USUARIO = 91401");
		// Login with a null password and application 1; the aportante is chosen by type CC and
		// number 991401.
		final LoginDTO login = login("CC91401", null, 0, 1);
		login.setIdTipoIdentificacionAportante(CC);
		login.setNumeroIdentificacionAportante("991401");

		UsuarioAutenticadoDTO usuario = dg.ingresarUsuarioPE(login);

		assertEquals(Long.valueOf(91401L), usuario.getIdSoiAportanteUsuario());
		assertEquals(Long.valueOf(91401L), usuario.getInfoAportanteDTO().getIdSoiAportante());
		assertEquals("p91401@segt.test", usuario.getCorreoAportanteUsuario());
		assertFalse(usuario.isApteUgpp());
		assertEquals(Long.valueOf(160L), usuario.getIdRecursoLiquidacionPlanillaU());
		assertTrue(usuario.isPermitirActualizarDatosApteMigrado());
		// Entry stamps FCA_ULTIMO_INGRESO on the link row.
		assertNotNull(consultar("SELECT FCA_ULTIMO_INGRESO FROM SOI_APORTANTE_USUARIO WHERE ID_SOI_APORTANTE_USUARIO = 91401"));

		// With the link state set to 0 the same login is rejected with the single code 7033.
		ejecutar("UPDATE SOI_APORTANTE_USUARIO SET ESTADO_USUARIO_APORTANTE = 0 WHERE ID_SOI_APORTANTE_USUARIO = 91401");
		assertEquals(Arrays.asList(7033), codigos(() -> dg.ingresarUsuarioPE(login)));
	}

	/**
	 * A support user gets a token for aportante 991402 and enters PE with it; a second use of the
	 * same token fails.
	 */
	@Test
	public void soporteEntraAPEConTokenDeUnSoloUso() throws Exception {
		final NSOISeguridadDG dg = new NSOISeguridadDG();
		crearUsuarioConAportante("91402", 91402L);
		// The account is set to state 1 directly, as usuarioActivo does, without touching the link
		// state.
		ejecutar("UPDATE SEG_USUARIO SET ESTADO = 1 WHERE CUENTA = 'CC91402'");
		aportanteParaPE(91402L);
		long idSoporte = usuarioActivo("91403");
		// Support row 91403 references the SEG_USUARIO of CC91403; its id 91403 is what the token
		// request carries.
		ejecutar("INSERT INTO SOI_SOPORTE_USUARIO (ID_SOI_SOPORTE_USUARIO, ID_SEG_USUARIO, CORREO, ESTADO_USUARIO_SOPORTE, VIGENTE) VALUES (91403, ?, 's91403@segt.test', 1, 1)",
				idSoporte);
		TokenSopApteVO datos = new TokenSopApteVO();
		datos.setIdSoiTpIdentApte(CC);
		datos.setNumeroIdentApte("991402");
		datos.setIdSoiSoporteUsuario(91403L);
		datos.setIdSoiOperador(1);
		datos.setUsuarioCreacion("segt");
		// The returned token text is what the authentication and the TOKEN_USADO query use.
		final TokenSopApteVO token = dg.generarTokenAutenticacionSoporte(datos);

		UsuarioAutenticadoDTO usuario = dg.autenticarUsuarioSoporteEnPE(token);

		// The authenticated account is the support user, while the aportante is the one named in
		// the token.
		assertEquals("CC91403", usuario.getUsuarioVO().getCuenta());
		assertEquals(Long.valueOf(91402L), usuario.getInfoAportanteDTO().getIdSoiAportante());
		// Using the token sets TOKEN_USADO to 1, and a second use returns the single code 7063.
		assertEquals(1, contar("SELECT TOKEN_USADO FROM SOI_TOKEN_SOP_APTE WHERE TOKEN = ?", token.getToken()));
		assertEquals(Arrays.asList(7063), codigos(() -> dg.autenticarUsuarioSoporteEnPE(token)));
	}

	/**
	 * Operator code 915 is accepted; the unknown code 916 fails with the single code 7048.
	 */
	@Test
	public void codigoDelOperador() throws Exception {
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE) VALUES (91501, '915', 'SEGT OPERADOR', 1)");
		final NSOISeguridadDG dg = new NSOISeguridadDG();

		dg.verificarCodigoDelOperador("915");

		assertEquals(Arrays.asList(7048), codigos(() -> dg.verificarCodigoDelOperador("916")));
	}

	/**
	 * The lookup matches on user and web service id: with id 7 the row comes back with its clave,
	 * with id 8 the delegate returns null instead of throwing.
	 */
	@Test
	public void usuarioDeWebService() throws Exception {
		ejecutar("INSERT INTO SOI_USU_WEB_SERVICE (ID_SOI_USU_WEB_SERVICE, USUARIO, CLAVE, ID_WEB_SERVICE, ACTIVO) VALUES (91502, 'ws91502', 'clave-ws', 7, 1)");
		UsuWebServiceVO consulta = new UsuWebServiceVO();
		consulta.setUsuario("ws91502");
		consulta.setIdWebService(7);

		UsuWebServiceVO encontrado = new NSOISeguridadDG().autenticarUsuarioWebservice(consulta);

		assertEquals("clave-ws", encontrado.getClave());
		consulta.setIdWebService(8);
		assertNull(new NSOISeguridadDG().autenticarUsuarioWebservice(consulta));
	}
}
