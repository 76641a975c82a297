/*
 * Exercises internal users backed by both a directory and the database: directory lookup,
 * authentication with role-based authorization, and creation with a notification email. The class
 * seeding writes one application, one role, one internal user row and a matching directory entry
 * that share the same account and DN. Every test depends on those rows. The login helper builds
 * requests for that seeded account.
 */
package com.welvenex.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.seg.biz.delegate.NSOIConsultaSeguridadDG;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoInternoDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.exception.ApplicationException;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Entry;

import java.util.Collection;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.server.Servidor;

/** Consultar usuarios internos (directorio LDAP), autenticarlos y administrarlos. */
public class UsuarioInternoTest extends PruebaSeg {

	/**
	 * The same DN is written to the SEG_USUARIO_INTERNO row and to the directory entry, which ties
	 * the two together.
	 */
	private static final String DN = "CN=segt96501,DC=nsoi,DC=local";

	@BeforeClass
	public static void sembrar() throws Exception {
		// The application row is merged so that repeated seeding in one JVM does not fail; role
		// 96501 belongs to application 2.
		ejecutar("MERGE INTO SEG_APLICACION (ID_SEG_APLICACION, DESCRIPCION, INTENTOS_BLOQUEO, CAMBIAR_CONTRASENA_PRIMERA_VEZ, TASA_CAMBIO_CONTRASENA, VIGENTE) KEY (ID_SEG_APLICACION) VALUES (?, 'GESTION EMPRESA', 3, 0, -1, 1)",
				TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion());
		ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, ID_SEG_APLICACION, VIGENTE, FECHA_INICIO_VIGENCIA) VALUES (96501, 'SEGT ROL INTERNO', 2, 1, SYSDATE)");
		ejecutar("INSERT INTO SEG_USUARIO_INTERNO (ID_SEG_USUARIO_INTERNO, CUENTA, DN, EMAIL, ESTADO, ID_SEG_ROL, NOMBRE_COMPLETO, VIGENTE, FECHA_INICIO_VIGENCIA) VALUES (96501, 'segt96501', ?, 'segt96501@segt.test', 1, 96501, 'ANA SEGT', 1, SYSDATE)",
				DN);
		// The directory entry carries the password Ldap96501, which the lookup and
		// successful-login tests use.
		Servidor.getLdap().add(new Entry(DN, new Attribute("objectClass", "top", "person", "user"),
				new Attribute("cn", "segt96501"), new Attribute("sAMAccountName", "segt96501"),
				new Attribute("givenName", "Ana"), new Attribute("sn", "Segt"), new Attribute("mail", "segt96501@segt.test"),
				new Attribute("distinguishedName", DN), new Attribute("userPassword", "Ldap96501")));
	}

	/**
	 * Builds a login for account segt96501 on the GESTION_EMPRESA application with the given
	 * password; null is allowed, as the lookup test shows.
	 */
	private static LoginDTO login(String clave) {
		LoginDTO login = new LoginDTO();
		login.setCuenta("segt96501");
		login.setContrasena(clave);
		login.setIdSoiAplicacion(TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion());
		login.setIpUsuarioOrigen("10.0.0.6");
		return login;
	}

	@Test
	public void consultarEnElDirectorio() throws Exception {
		Collection<?> usuarios = new NSOIConsultaSeguridadDG().consultarUsuarioInterno(login(null), DN, "Ldap96501");

		assertEquals(1, usuarios.size());
		UsuarioInternoVO usuario = (UsuarioInternoVO) usuarios.iterator().next();
		// The expected name matches the directory's given name and surname, not the upper-case
		// name in the table.
		assertEquals("Ana Segt", usuario.getNombreCompleto());
		assertEquals("segt96501@segt.test", usuario.getEmail());
	}

	@Test
	public void autenticarContraElDirectorio() throws Exception {
		try {
			new NSOISeguridadDG().autenticarUsuarioInterno(login("Errada"));
			fail("Debio rechazar la clave");
		} catch (ApplicationException e) {
			// A wrong password must fail with code 99.
			assertEquals(99, e.getCodigo());
		}

		UsuarioAutenticadoInternoDTO autenticado = new NSOISeguridadDG().autenticarUsuarioInterno(login("Ldap96501"));

		// The account is compared upper-cased; a successful login must also record
		// FCA_ULTIMO_INGRESO.
		assertEquals("SEGT96501", autenticado.getUsuarioInternoVO().getCuenta().toUpperCase());
		assertNotNull(consultar("SELECT FCA_ULTIMO_INGRESO FROM SEG_USUARIO_INTERNO WHERE ID_SEG_USUARIO_INTERNO = 96501"));
	}

	@Test
	public void unPermisoRetiradoDelRolNoDaAutorizacionAlUsuarioInterno() throws Exception {
		ejecutar("INSERT INTO SEG_PERMISO (ID_SEG_PERMISO, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (96503, 'SEGT PERMISO RETIRADO', 2, 1)");
		// The permission is linked to the user's role with VIGENTE 0, while its resource link
		// stays valid.
		ejecutar("INSERT INTO SEG_PERMISO_ROL (ID_SEG_PERMISO_ROL, ID_SEG_PERMISO, ID_SEG_ROL, VIGENTE) VALUES (96503, 96503, 96501, 0)");
		ejecutar("INSERT INTO SEG_RECURSO (ID_SEG_RECURSO, ACCION, DESCRIPCION, ID_SEG_APLICACION, TP_RECURSO) VALUES (96503, '/aut96503', 'AUT 96503', 2, 2)");
		ejecutar("INSERT INTO SEG_PERMISO_RECURSO (ID_SEG_PERMISO_RECURSO, ID_SEG_PERMISO, ID_SEG_RECURSO, VIGENTE) VALUES (96503, 96503, 96503, 1)");

		UsuarioAutenticadoInternoDTO autenticado = new NSOISeguridadDG().autenticarUsuarioInterno(login("Ldap96501"));

		// The only path to resource 96503 runs through a link that is not valid, so the
		// authenticated user gets no authorization resources.
		assertTrue(autenticado.getRecursosAutorizacion().isEmpty());
	}

	@Test
	public void crearUsuarioInternoEnviaCorreo() throws Exception {
		UsuarioInternoVO nuevo = new UsuarioInternoVO();
		nuevo.setCuenta("segt96502");
		nuevo.setNombreCompleto("LUIS SEGT");
		nuevo.setEmail("segt96502@segt.test");
		nuevo.setEstado(1);
		nuevo.setIdSegRol(96501L);
		nuevo.setDn("CN=segt96502,DC=nsoi,DC=local");
		// The creator carries only its account and name; the role, application and IP are passed
		// separately.
		UsuarioInternoVO creador = new UsuarioInternoVO();
		creador.setCuenta("segt96501");
		creador.setNombreCompleto("ANA SEGT");

		new NSOISeguridadDG().crearUsuarioInterno(nuevo, creador, 96501, TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion(), "10.0.0.6");

		// Creation must leave exactly one valid row for the account and send one email to the new
		// address.
		assertEquals(1, contar("SELECT COUNT(*) FROM SEG_USUARIO_INTERNO WHERE UPPER(CUENTA) = 'SEGT96502' AND VIGENTE = 1"));
		assertEquals(1, correosPara("segt96502@segt.test").size());
	}
}
