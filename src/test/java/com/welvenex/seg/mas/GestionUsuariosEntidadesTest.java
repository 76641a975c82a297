/*
 * Exercises the security delegate on users linked to a bank (financial entity) or to an
 * administradora: password recovery, data update, new password generation and removal. Each test
 * seeds its rows through usuarioDeBanco or usuarioDeAdministradora with its own number n, and that
 * number becomes the account CC<n> and the ids of the role, entity, municipality and link. Results
 * are read back from the tables and from the mails returned by correosPara after each delegate
 * call, in the order the calls are made.
 */
package com.welvenex.seg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMultipart;

import org.junit.Test;

/** Recuperar la clave; actualizar, dar clave nueva y eliminar usuarios de banco y de administradora. */
public class GestionUsuariosEntidadesTest extends PruebaSegMas {

	/**
	 * Application id passed to every delegate call here; it matches the ID_SEG_APLICACION given to
	 * the roles seeded below.
	 */
	private static final Integer APP = 2;

	/** Usuario activo CC<n> ligado (registro id n) al banco n, con correo b<n>@segt.test. */
	private static long usuarioDeBanco(int n) throws Exception {
		// Gives the account CC<n> with its own aportante, already active; the rows below reuse n
		// as role, entity, municipality and link id, which is why every test picks a different n.
		long idUsuario = usuarioActivo(String.valueOf(n));
		ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (?, 'SEGT ROL BANCO', 2, 1)", n);
		// The entity is identified by type CC and the same digits n, so bank 91601 has number
		// "91601".
		ejecutar("INSERT INTO SOI_ENTIDAD_FINANCIERA (ID_SOI_ENTIDAD_FINANCIERA, NOMBRE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, VIGENTE) VALUES (?, 'SEGT BANCO', ?, ?, 1)", n, CC, String.valueOf(n));
		// The link row ties user, role, entity and municipality, all with id n, and stores the
		// mail b<n>@segt.test that recovery compares with the mail the caller gives.
		ejecutar("INSERT INTO SOI_ENT_FIN_USUARIO (ID_SOI_ENT_FIN_USUARIO, ID_SEG_USUARIO, ID_SEG_ROL, ID_SOI_ENTIDAD_FINANCIERA, ID_SOI_MUNICIPIO, CORREO, ESTADO_ENT_FIN_USUARIO, VIGENTE) VALUES (?, ?, ?, ?, ?, ?, 1, 1)",
				n, idUsuario, n, n, n, "b" + n + "@segt.test");
		return idUsuario;
	}

	/** Usuario activo CC<n> ligado (registro id n) a la administradora n, con correo a<n>@segt.test. */
	private static long usuarioDeAdministradora(int n) throws Exception {
		long idUsuario = usuarioActivo(String.valueOf(n));
		ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (?, 'SEGT ROL ADMINISTRADORA', 2, 1)", n);
		// La administradora se lee unida a su subsistema.
		ejecutar("MERGE INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, VIGENTE) KEY (ID_SOI_SUBSISTEMA) VALUES (91600, 'S91600', 'SEGT SUBSISTEMA', 1)");
		// Every administradora points to subsistema 91600; the MERGE above is keyed on its id, so
		// several administradora users can share that one row.
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, ID_TP_IDENTIFICACION, ID_SOI_SUBSISTEMA, VIGENTE) VALUES (?, 'SEGT ADMINISTRADORA', ?, 91600, 1)", n, CC);
		// Same link shape as the bank case, but in SOI_ADM_USUARIO and with mail a<n>@segt.test.
		ejecutar("INSERT INTO SOI_ADM_USUARIO (ID_SOI_ADM_USUARIO, ID_SEG_USUARIO, ID_SEG_ROL, ID_SOI_ADMINISTRADORA, ID_SOI_MUNICIPIO, CORREO, ESTADO_ADMINISTRADORA_USUARIO, VIGENTE) VALUES (?, ?, ?, ?, ?, ?, 1, 1)",
				n, idUsuario, n, n, n, "a" + n + "@segt.test");
		return idUsuario;
	}

	/**
	 * Reads the stored password value so the tests can check that it was copied to CONTRASENA_ANT
	 * or replaced; values are compared with equals.
	 */
	private static Object clave(long idUsuario) throws SQLException {
		return consultar("SELECT CONTRASENA FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", idUsuario);
	}

	/**
	 * Bank recovery first fails with a mail that is not the one on the bank link, then succeeds
	 * with the right mail; the administradora path is then run with its right mail.
	 */
	@Test
	public void recuperarClaveDeBancoYDeAdministradora() throws Exception {
		final NSOISeguridadDG dg = new NSOISeguridadDG();
		long idBanco = usuarioDeBanco(91601);
		long idAdm = usuarioDeAdministradora(91602);
		Object claveBanco = clave(idBanco);
		Object claveAdm = clave(idAdm);
		final UsuarioVO banco = new UsuarioVO();
		banco.setCuenta("CC91601");
		banco.setEmail("otro@segt.test");

		// El correo debe ser el del registro del banco.
		assertEquals(Arrays.asList(7052), codigos(() -> dg.recuperarClaveUsuarioBanco(banco, APP, "10.0.0.9")));
		banco.setEmail("b91601@segt.test");
		dg.recuperarClaveUsuarioBanco(banco, APP, "10.0.0.9");

		// After recovery the old password sits in CONTRASENA_ANT and CAMBIO_CONTRASENA is 1;
		// contar is used here to read that single numeric value.
		assertEquals(claveBanco, consultar("SELECT CONTRASENA_ANT FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", idBanco));
		assertEquals(1, contar("SELECT CAMBIO_CONTRASENA FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", idBanco));
		// Exactly one mail reaches the bank address.
		assertEquals(1, correosPara("b91601@segt.test").size());

		UsuarioVO adm = new UsuarioVO();
		adm.setCuenta("CC91602");
		adm.setEmail("a91602@segt.test");
		dg.recuperarClaveUsuarioAdministradora(adm, APP, "10.0.0.9");

		// The administradora case checks the moved password and the mail, but not
		// CAMBIO_CONTRASENA.
		assertEquals(claveAdm, consultar("SELECT CONTRASENA_ANT FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", idAdm));
		assertEquals(1, correosPara("a91602@segt.test").size());
	}

	/**
	 * Runs the bank user lifecycle in order: update the link data, generate a new password mailed
	 * to the new address, log in with that password, then remove the link.
	 */
	@Test
	public void actualizarClaveNuevaYEliminarUsuarioDeBanco() throws Exception {
		NSOISeguridadDG dg = new NSOISeguridadDG();
		long idUsuario = usuarioDeBanco(91603);
		Object claveAnterior = clave(idUsuario);
		// The DTO ids equal the seeded rows (91603), so the update targets that link; the new mail
		// set here is the one that later receives the password.
		UsuarioEntidadFinancieraDTO banco = new UsuarioEntidadFinancieraDTO();
		banco.setIdSoiEntFinUsuario(91603);
		banco.setIdSegUsuario((int) idUsuario);
		banco.setIdMunicipio(91603);
		banco.setIdSegRol(91603L);
		banco.setTelefono("3009103");
		banco.setCorreo("nuevo91603@segt.test");
		banco.setEstado(1);

		// The checks after this call expect the new phone and a non-null FECHA_ESTADO on the link.
		dg.actualizarDatosUsuariosBancos(banco, true, "segt", APP, "10.0.0.9");

		assertEquals("3009103", consultar("SELECT TELEFONO FROM SOI_ENT_FIN_USUARIO WHERE ID_SOI_ENT_FIN_USUARIO = 91603"));
		assertNotNull(consultar("SELECT FECHA_ESTADO FROM SOI_ENT_FIN_USUARIO WHERE ID_SOI_ENT_FIN_USUARIO = 91603"));

		// The new password must differ from the stored one and go to the address set by the
		// update, so this call has to follow the update.
		dg.generarNuevaClaveUsuarioBanco(Collections.singletonList(banco), APP, "segt", "10.0.0.9");

		assertFalse(claveAnterior.equals(clave(idUsuario)));
		assertEquals(1, contar("SELECT CAMBIO_CONTRASENA FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", idUsuario));
		assertEquals(1, correosPara("nuevo91603@segt.test").size());
		// La clave del correo sirve para entrar (misma sal y cuenta en el hash).
		String texto = (String) ((MimeMultipart) correosPara("nuevo91603@segt.test").get(0).getContent()).getBodyPart(0).getContent();
		// The password is the non-space text between "es: " and "</p>" in the first body part; a
		// body "...es: Xy12ab</p>" yields Xy12ab.
		Matcher clave = Pattern.compile("es: (\\S+)</p>").matcher(texto);
		assertTrue(clave.find());
		// Logging in as CC91603 with that text and application 2 must return the same user id, so
		// the mailed text matches what was stored.
		assertEquals(Long.valueOf(idUsuario), dg.autenticarUsuarioBanco(login("CC91603", clave.group(1), 0, APP)).getUsuarioVO().getIdSegUsuario());

		// After removal the link row is read with VIGENTE 0.
		dg.eliminarUsuariosBancos(Collections.singletonList(banco), APP, "segt", "10.0.0.9");

		assertEquals(0, contar("SELECT VIGENTE FROM SOI_ENT_FIN_USUARIO WHERE ID_SOI_ENT_FIN_USUARIO = 91603"));
	}

	/**
	 * Same lifecycle for an administradora user with id 91604, without the login check.
	 */
	@Test
	public void actualizarClaveNuevaYEliminarUsuarioDeAdministradora() throws Exception {
		NSOISeguridadDG dg = new NSOISeguridadDG();
		long idUsuario = usuarioDeAdministradora(91604);
		Object claveAnterior = clave(idUsuario);
		UsuarioAdministradoraDTO adm = new UsuarioAdministradoraDTO();
		adm.setIdSoiAdminUsuario(91604L);
		adm.setIdSegUsuario((int) idUsuario);
		adm.setIdMunicipio(91604);
		adm.setIdSegRol(91604L);
		adm.setTelefono("3009104");
		adm.setCorreo("nuevo91604@segt.test");
		adm.setEstado(1);

		// Phone and FECHA_ESTADO are then checked on SOI_ADM_USUARIO as in the bank test.
		dg.actualizarDatosUsuariosAdministradoras(adm, true, "segt", APP, "10.0.0.9");

		assertEquals("3009104", consultar("SELECT TELEFONO FROM SOI_ADM_USUARIO WHERE ID_SOI_ADM_USUARIO = 91604"));
		assertNotNull(consultar("SELECT FECHA_ESTADO FROM SOI_ADM_USUARIO WHERE ID_SOI_ADM_USUARIO = 91604"));

		dg.generarNuevaClaveUsuarioAdministradora(Collections.singletonList(adm), APP, "segt", "10.0.0.9");

		assertFalse(claveAnterior.equals(clave(idUsuario)));
		assertEquals(1, correosPara("nuevo91604@segt.test").size());

		dg.eliminarUsuariosAdministradora(Collections.singletonList(adm), APP, "segt", "10.0.0.9");

		// After removal the link row is read with VIGENTE 0.
		assertEquals(0, contar("SELECT VIGENTE FROM SOI_ADM_USUARIO WHERE ID_SOI_ADM_USUARIO = 91604"));
	}
}
