/*
 * Tests authentication of bank, administrator and aportante-support users through the security
 * delegate, using base-class helpers to create active users, roles with a menu, and login
 * requests. Each test inserts the entity and the link between user and entity, authenticates, and
 * checks the returned DTO and the FCA_ULTIMO_INGRESO stamp on the link row. Most tests then check
 * failure codes for a wrong key or an inactive user. The last two add permissions that differ in
 * their role link and its validity, and check which authorization resources the bank and
 * administrator users receive.
 */
package com.welvenex.seg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.RecursoVO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoEntidadFinDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoSoporteAptDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

/** Autenticar usuarios de banco, de administradora y de soporte al aportante. */
public class AutenticacionEntidadesTest extends PruebaSegMas {

	@Test
	public void usuarioDeBancoYClaveErradaEnElUltimoIntento() throws Exception {
		// Declared final and shared by the lambdas that codigos runs.
		final NSOISeguridadDG dg = new NSOISeguridadDG();
		long idUsuario = usuarioActivo("91101");
		rolConMenu(91101L, 2, "SEGT PERMISO BANCO");
		ejecutar("INSERT INTO SOI_ENTIDAD_FINANCIERA (ID_SOI_ENTIDAD_FINANCIERA, NOMBRE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, NOMBRE_ARCHIVO_IMAGEN, VIGENTE) VALUES (91101, 'SEGT BANCO', ?, '91101', 'banco91101.png', 1)", CC);
		ejecutar("INSERT INTO SOI_ENT_FIN_USUARIO (ID_SOI_ENT_FIN_USUARIO, ID_SEG_USUARIO, ID_SEG_ROL, ID_SOI_ENTIDAD_FINANCIERA, ID_SOI_MUNICIPIO, CORREO, ESTADO_ENT_FIN_USUARIO, VIGENTE) VALUES (91101, ?, 91101, 91101, 91101, 'b91101@segt.test', 1, 1)",
				idUsuario);

		// Login with attempt count 0 succeeds; the test expects the first menu resource's action
		// to be '/menu91101', matching the role id given to rolConMenu.
		UsuarioAutenticadoEntidadFinDTO banco = dg.autenticarUsuarioBanco(login("CC91101", "Clave91101", 0, 2));

		assertEquals("banco91101.png", banco.getNombreLogoBanco());
		assertEquals("b91101@segt.test", banco.getCorreoEntFinUsuario());
		assertEquals("/menu91101", banco.getRecursoDTO().getRecursoDTOCollection().iterator().next().getRecursoVO().getAccion());
		assertNotNull(consultar("SELECT FCA_ULTIMO_INGRESO FROM SOI_ENT_FIN_USUARIO WHERE ID_SOI_ENT_FIN_USUARIO = 91101"));

		// Clave errada en el ultimo intento permitido (3): 7000 y 7028 (bloqueo).
		assertEquals(Arrays.asList(7000, 7028), codigos(() -> dg.autenticarUsuarioBanco(login("CC91101", "Errada91101", 2, 2))));
		// El bloqueo va en su propia transaccion (REQUIRES_NEW): queda aunque la llamada se deshaga.
		assertEquals(2, contar("SELECT ESTADO FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", idUsuario));
		// Once locked, the correct key gets 7056 alone.
		assertEquals(Arrays.asList(7056), codigos(() -> dg.autenticarUsuarioBanco(login("CC91101", "Clave91101", 0, 2))));
	}

	@Test
	public void usuarioDeAdministradoraEInactivo() throws Exception {
		final NSOISeguridadDG dg = new NSOISeguridadDG();
		long idUsuario = usuarioActivo("91201");
		rolConMenu(91201L, 2, "SEGT PERMISO ADMINISTRADORA");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, ID_TP_IDENTIFICACION, ID_SOI_SUBSISTEMA, VIGENTE) VALUES (91201, 'SEGT ADMINISTRADORA', ?, 3, 1)", CC);
		ejecutar("INSERT INTO SOI_ADM_USUARIO (ID_SOI_ADM_USUARIO, ID_SEG_USUARIO, ID_SEG_ROL, ID_SOI_ADMINISTRADORA, ID_SOI_MUNICIPIO, CORREO, ESTADO_ADMINISTRADORA_USUARIO, VIGENTE) VALUES (91201, ?, 91201, 91201, 91201, 'a91201@segt.test', 1, 1)",
				idUsuario);
		// The administrator cache is refreshed after administrator 91201 is inserted; the test
		// then expects subsystem 3 from that row.
		TodasAdministradorasCacheMngr.getInstance().refrescarCache();

		UsuarioAutenticadoAdministradoraDTO adm = dg.autenticarUsuarioAdministradora(login("CC91201", "Clave91201", 0, 2));

		assertEquals(Integer.valueOf(3), adm.getIdSoiSubsistemaActivos());
		assertEquals("a91201@segt.test", adm.getCorreoAdministradoraUsuario());
		assertNotNull(consultar("SELECT FCA_ULTIMO_INGRESO FROM SOI_ADM_USUARIO WHERE ID_SOI_ADM_USUARIO = 91201"));

		ejecutar("UPDATE SEG_USUARIO SET ESTADO = 0 WHERE ID_SEG_USUARIO = ?", idUsuario);
		// Setting SEG_USUARIO.ESTADO to 0 makes the same correct login fail with 7056.
		assertEquals(Arrays.asList(7056), codigos(() -> dg.autenticarUsuarioAdministradora(login("CC91201", "Clave91201", 0, 2))));
	}

	/** El usuario de administradora ligado a la administradora de id 0 (ninguna) ingresa, sin subsistemas. */
	@Test
	public void usuarioDeAdministradoraLigadoALaAdministradoraCero() throws Exception {
		long idUsuario = usuarioActivo("91203");
		rolConMenu(91203L, 2, "SEGT PERMISO ADMINISTRADORA");
		// Administrator id 0 exists only for this test and is deleted in finally, so other tests
		// do not find it; no cache refresh happens here, and the test expects null subsystems.
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, ID_TP_IDENTIFICACION, ID_SOI_SUBSISTEMA, VIGENTE) VALUES (0, 'SEGT NINGUNA', ?, 3, 1)", CC);
		ejecutar("INSERT INTO SOI_ADM_USUARIO (ID_SOI_ADM_USUARIO, ID_SEG_USUARIO, ID_SEG_ROL, ID_SOI_ADMINISTRADORA, ID_SOI_MUNICIPIO, CORREO, ESTADO_ADMINISTRADORA_USUARIO, VIGENTE) VALUES (91203, ?, 91203, 0, 91203, 'a91203@segt.test', 1, 1)",
				idUsuario);
		try {
			UsuarioAutenticadoAdministradoraDTO adm = new NSOISeguridadDG().autenticarUsuarioAdministradora(login("CC91203", "Clave91203", 0, 2));

			assertNull(adm.getIdSoiSubsistemaActivos());
			assertEquals("a91203@segt.test", adm.getCorreoAdministradoraUsuario());
			assertNotNull(consultar("SELECT FCA_ULTIMO_INGRESO FROM SOI_ADM_USUARIO WHERE ID_SOI_ADM_USUARIO = 91203"));
		} finally {
			ejecutar("DELETE FROM SOI_ADMINISTRADORA WHERE ID_SOI_ADMINISTRADORA = 0");
		}
	}

	/** Con cambio de clave la primera vez, el usuario de administradora que nunca la cambio queda obligado a cambiarla. */
	@Test
	public void usuarioDeAdministradoraSinCambioDeClaveDebeCambiarlaLaPrimeraVez() throws Exception {
		long idUsuario = usuarioActivo("91202");
		rolConMenu(91202L, 2, "SEGT PERMISO ADMINISTRADORA");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, ID_TP_IDENTIFICACION, ID_SOI_SUBSISTEMA, VIGENTE) VALUES (91202, 'SEGT ADMINISTRADORA', ?, 3, 1)", CC);
		ejecutar("INSERT INTO SOI_ADM_USUARIO (ID_SOI_ADM_USUARIO, ID_SEG_USUARIO, ID_SEG_ROL, ID_SOI_ADMINISTRADORA, ID_SOI_MUNICIPIO, CORREO, ESTADO_ADMINISTRADORA_USUARIO, VIGENTE) VALUES (91202, ?, 91202, 91202, 91202, 'a91202@segt.test', 1, 1)",
				idUsuario);
		TodasAdministradorasCacheMngr.getInstance().refrescarCache();
		// Forces a change at first login with a 90-day rate for application 2; finally restores 0
		// and -1 so other tests using application 2 are not forced to change the key.
		ejecutar("UPDATE SEG_APLICACION SET CAMBIAR_CONTRASENA_PRIMERA_VEZ = 1, TASA_CAMBIO_CONTRASENA = 90 WHERE ID_SEG_APLICACION = 2");
		try {
			assertTrue(new NSOISeguridadDG().autenticarUsuarioAdministradora(login("CC91202", "Clave91202", 0, 2)).isObligarCambioContrasena());
		} finally {
			ejecutar("UPDATE SEG_APLICACION SET CAMBIAR_CONTRASENA_PRIMERA_VEZ = 0, TASA_CAMBIO_CONTRASENA = -1 WHERE ID_SEG_APLICACION = 2");
		}
	}

	@Test
	public void usuarioDeSoporteYSuRegistroDeSoporteInactivo() throws Exception {
		final NSOISeguridadDG dg = new NSOISeguridadDG();
		long idUsuario = usuarioActivo("91301");
		// The role is created with description 'Coordinador SA' for application 3, and the test
		// expects isCoordinador true for this user.
		rolConMenu(91301L, 3, "Coordinador SA");
		ejecutar("INSERT INTO SOI_ENTIDAD_SOPORTE (ID_SOI_ENTIDAD_SOPORTE, NOMBRE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, VIGENTE) VALUES (91301, 'SEGT SOPORTE', ?, '91301', 1)", CC);
		ejecutar("INSERT INTO SOI_SOPORTE_USUARIO (ID_SOI_SOPORTE_USUARIO, ID_SEG_USUARIO, ID_ENTIDAD_SOPORTE, ID_SEG_ROL, CORREO, ESTADO_USUARIO_SOPORTE, VIGENTE) VALUES (91301, ?, 91301, 91301, 's91301@segt.test', 1, 1)",
				idUsuario);

		UsuarioAutenticadoSoporteAptDTO soporte = dg.autenticarUsuarioSoporteAportante(login("CC91301", "Clave91301", 0, 3));

		assertEquals("SEGT SOPORTE", soporte.getNombreEntidadSoporte());
		assertEquals(Long.valueOf(91301L), soporte.getIdSoiSoporteUsuario());
		assertTrue(soporte.isCoordinador());
		assertNotNull(consultar("SELECT FCA_ULTIMO_INGRESO FROM SOI_SOPORTE_USUARIO WHERE ID_SOI_SOPORTE_USUARIO = 91301"));

		// Clave errada antes del ultimo intento: solo 7000, sin bloqueo.
		assertEquals(Arrays.asList(7000), codigos(() -> dg.autenticarUsuarioSoporteAportante(login("CC91301", "Errada91301", 0, 3))));
		// Deactivating only the support-user row, with SEG_USUARIO still active, is enough for
		// 7056.
		ejecutar("UPDATE SOI_SOPORTE_USUARIO SET ESTADO_USUARIO_SOPORTE = 0 WHERE ID_SOI_SOPORTE_USUARIO = 91301");
		assertEquals(Arrays.asList(7056), codigos(() -> dg.autenticarUsuarioSoporteAportante(login("CC91301", "Clave91301", 0, 3))));
	}

	/** Permiso vigente con un recurso de autorizacion (/aut<id>); ligado al rol con esa vigencia, o a ninguno si rol es null. */
	private static void permisoConAutorizacion(long id, Long rol, int vigenteEnRol) throws SQLException {
		// One id serves as the key of the permission, its role link, the resource and the
		// permission-resource row, so the action '/aut<id>' tells which permission a resource came
		// from.
		ejecutar("INSERT INTO SEG_PERMISO (ID_SEG_PERMISO, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (?, ?, 2, 1)", id, "SEGT PERMISO " + id);
		// With rol null the permission has no role link; otherwise the link's VIGENTE is
		// vigenteEnRol.
		if (rol != null) {
			ejecutar("INSERT INTO SEG_PERMISO_ROL (ID_SEG_PERMISO_ROL, ID_SEG_PERMISO, ID_SEG_ROL, VIGENTE) VALUES (?, ?, ?, ?)", id, id, rol, vigenteEnRol);
		}
		ejecutar("INSERT INTO SEG_RECURSO (ID_SEG_RECURSO, ACCION, DESCRIPCION, ID_SEG_APLICACION, TP_RECURSO) VALUES (?, ?, ?, 2, 2)", id, "/aut" + id, "AUT " + id);
		ejecutar("INSERT INTO SEG_PERMISO_RECURSO (ID_SEG_PERMISO_RECURSO, ID_SEG_PERMISO, ID_SEG_RECURSO, VIGENTE) VALUES (?, ?, ?, 1)", id, id, id);
	}

	/**
	 * Collects the resource actions in iteration order; an empty collection gives an empty list.
	 */
	private static List<String> acciones(Collection<RecursoVO> recursos) {
		List<String> acciones = new ArrayList<String>();
		for (RecursoVO r : recursos) {
			acciones.add(r.getAccion());
		}
		return acciones;
	}

	@Test
	public void elUsuarioDeBancoSoloRecibeLasAutorizacionesDeLosPermisosVigentesDeSuRol() throws Exception {
		long idUsuario = usuarioActivo("91111");
		rolConMenu(91111L, 2, "SEGT PERMISO BANCO 91111");
		// Three permissions: 91112 linked and valid, 91113 not linked, and 91114 linked but not
		// valid. Only '/aut91112' should come back.
		permisoConAutorizacion(91112L, 91111L, 1);
		permisoConAutorizacion(91113L, null, 0);
		permisoConAutorizacion(91114L, 91111L, 0);
		ejecutar("INSERT INTO SOI_ENTIDAD_FINANCIERA (ID_SOI_ENTIDAD_FINANCIERA, NOMBRE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, VIGENTE) VALUES (91111, 'SEGT BANCO 2', ?, '91111', 1)", CC);
		ejecutar("INSERT INTO SOI_ENT_FIN_USUARIO (ID_SOI_ENT_FIN_USUARIO, ID_SEG_USUARIO, ID_SEG_ROL, ID_SOI_ENTIDAD_FINANCIERA, ID_SOI_MUNICIPIO, ESTADO_ENT_FIN_USUARIO, VIGENTE) VALUES (91111, ?, 91111, 91111, 91111, 1, 1)",
				idUsuario);

		UsuarioAutenticadoEntidadFinDTO banco = new NSOISeguridadDG().autenticarUsuarioBanco(login("CC91111", "Clave91111", 0, 2));

		// List equality means the result holds exactly that one action, with no duplicates and no
		// other resource.
		assertEquals(Arrays.asList("/aut91112"), acciones(banco.getRecursosAutorizacion()));
	}

	@Test
	public void elUsuarioDeAdministradoraSoloRecibeLasAutorizacionesDeLosPermisosVigentesDeSuRol() throws Exception {
		long idUsuario = usuarioActivo("91211");
		rolConMenu(91211L, 2, "SEGT PERMISO ADMINISTRADORA 91211");
		// The same three cases for the administrator user; the cache refresh comes after
		// administrator 91211 is inserted.
		permisoConAutorizacion(91212L, 91211L, 1);
		permisoConAutorizacion(91213L, null, 0);
		permisoConAutorizacion(91214L, 91211L, 0);
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, ID_TP_IDENTIFICACION, ID_SOI_SUBSISTEMA, VIGENTE) VALUES (91211, 'SEGT ADMINISTRADORA 2', ?, 3, 1)", CC);
		ejecutar("INSERT INTO SOI_ADM_USUARIO (ID_SOI_ADM_USUARIO, ID_SEG_USUARIO, ID_SEG_ROL, ID_SOI_ADMINISTRADORA, ID_SOI_MUNICIPIO, ESTADO_ADMINISTRADORA_USUARIO, VIGENTE) VALUES (91211, ?, 91211, 91211, 91211, 1, 1)",
				idUsuario);
		TodasAdministradorasCacheMngr.getInstance().refrescarCache();

		UsuarioAutenticadoAdministradoraDTO adm = new NSOISeguridadDG().autenticarUsuarioAdministradora(login("CC91211", "Clave91211", 0, 2));

		assertEquals(Arrays.asList("/aut91212"), acciones(adm.getRecursosAutorizacion()));
	}
}
