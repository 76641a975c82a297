/*
 * Covers two delegate operations: updating an internal user's role and state, including the case
 * where the only holder of role 8 may not change role, and activating permission 1 in bulk for
 * aportante users. Rows are seeded with ids 917xx and 918xx, and the results are read from
 * SEG_USUARIO_INTERNO and SEG_PERMISO_USUARIO after each call.
 */
package com.welvenex.seg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;

import java.util.Arrays;

import org.junit.Test;

/** Actualizar un usuario interno y activar el pago unificado a todos los administradores de aportante. */
public class UsuarioInternoYPagoUnificadoTest extends PruebaSegMas {

	private static void usuarioInterno(long id, long rol) throws Exception {
		ejecutar("INSERT INTO SEG_USUARIO_INTERNO (ID_SEG_USUARIO_INTERNO, CUENTA, DN, EMAIL, ESTADO, ID_SEG_ROL, NOMBRE_COMPLETO, VIGENTE, FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, ?, 1, ?, 'SEGT INTERNO', 1, SYSDATE)",
				id, "segt" + id, "CN=segt" + id + ",DC=nsoi,DC=local", "segt" + id + "@segt.test", rol);
	}

	@Test
	public void actualizarRolYEstadoNoDejaSinElUnicoAdministradorSOI() throws Exception {
		final NSOISeguridadDG dg = new NSOISeguridadDG();
		ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (91701, 'SEGT ROL A', 2, 1)");
		ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (91702, 'SEGT ROL B', 2, 1)");
		usuarioInterno(91701L, 91701L);
		UsuarioInternoVO cambio = new UsuarioInternoVO();
		cambio.setIdSegUsuarioInterno(91701L);
		cambio.setIdSegRol(91702L);
		cambio.setEstado(0);

		// Moves user 91701 from role 91701 to 91702 and sets state 0; the checks read the role,
		// the state and a non-null FECHA_ESTADO.
		dg.actualizarUsuarioInterno(cambio, 1, "segt", 2, "10.0.0.9");

		assertEquals(91702, contar("SELECT ID_SEG_ROL FROM SEG_USUARIO_INTERNO WHERE ID_SEG_USUARIO_INTERNO = 91701"));
		assertEquals(0, contar("SELECT ESTADO FROM SEG_USUARIO_INTERNO WHERE ID_SEG_USUARIO_INTERNO = 91701"));
		assertNotNull(consultar("SELECT FECHA_ESTADO FROM SEG_USUARIO_INTERNO WHERE ID_SEG_USUARIO_INTERNO = 91701"));

		// El unico usuario con el rol administrador SOI (8) no puede cambiar de rol.
		usuarioInterno(91702L, 8L);
		final UsuarioInternoVO admin = new UsuarioInternoVO();
		admin.setIdSegUsuarioInterno(91702L);
		admin.setIdSegRol(91701L);
		admin.setEstado(1);
		// User 91702 is the only holder of role 8, so moving it to 91701 fails with code 7065 and
		// its role stays 8.
		assertEquals(Arrays.asList(7065), codigos(() -> dg.actualizarUsuarioInterno(admin, 0, "segt", 2, "10.0.0.9")));
		assertEquals(8, contar("SELECT ID_SEG_ROL FROM SEG_USUARIO_INTERNO WHERE ID_SEG_USUARIO_INTERNO = 91702"));
	}

	@Test
	public void activarTodosPagoUnificado() throws Exception {
		// This user starts with no row for permission 1.
		long nuevo = crearUsuarioConAportante("91801", 91801L).getUsuarioVO().getIdSegUsuario();
		long conPermisoInactivo = crearUsuarioConAportante("91802", 91802L).getUsuarioVO().getIdSegUsuario();
		// This user already has permission 1 with VIGENTE 0; the check on all its rows shows that
		// activation reuses that row instead of adding a second one.
		ejecutar("INSERT INTO SEG_PERMISO_USUARIO (ID_SEG_PERMISO_USUARIO, ID_SEG_PERMISO, ID_SEG_USUARIO, VIGENTE) VALUES (91802, 1, ?, 0)", conPermisoInactivo);
		UsuarioDTO otroRol = crearUsuarioConAportante("91803", 91803L);
		long conOtroRol = otroRol.getUsuarioVO().getIdSegUsuario();
		// Tambien es usuario (rol 5) de otro aportante: queda fuera.
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE, ID_MUNICIPIO, ID_SEG_USUARIO, ID_SEG_ROL, VIGENTE, ESTADO_USUARIO_APORTANTE, FECHA_INICIO_VIGENCIA) VALUES (91804, 91801, 91801, ?, 5, 1, 1, SYSDATE)",
				conOtroRol);

		// Activation takes no list of users; only the three seeded accounts are checked
		// afterwards.
		new NSOISeguridadDG().activarTodosPagoUnificado("segt", "10.0.0.9");

		String permisos = "SELECT COUNT(*) FROM SEG_PERMISO_USUARIO WHERE ID_SEG_USUARIO = ? AND ID_SEG_PERMISO = 1 AND VIGENTE = 1";
		assertEquals(1, contar(permisos, nuevo));
		assertEquals(1, contar(permisos, conPermisoInactivo));
		assertEquals(1, contar("SELECT COUNT(*) FROM SEG_PERMISO_USUARIO WHERE ID_SEG_USUARIO = ?", conPermisoInactivo));
		// The user that is also linked with role 5 to aportante 91801 gets no permission row at
		// all.
		assertEquals(0, contar("SELECT COUNT(*) FROM SEG_PERMISO_USUARIO WHERE ID_SEG_USUARIO = ?", conOtroRol));
	}
}
