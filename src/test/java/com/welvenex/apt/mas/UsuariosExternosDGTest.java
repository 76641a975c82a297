/*
 * Tests AdminUsuariosExternosDG against seeded SEG_USUARIO, SOI_APORTANTE_USUARIO, SEG_APLICACION
 * and SEG_ROL rows, with sent mail captured by Servidor.getCorreo(). sembrarUsuario gives the
 * aportante, the user and its administrator link one shared id, and creates application and role
 * 922 once. Tests that send mail first record how many messages had arrived, then count only later
 * ones for the expected address, so mail from other tests does not alter the result. The checks
 * cover searches, new passwords with the previous one kept in CONTRASENA_ANT, data updates,
 * activation mail, logical deletion (VIGENTE 0) and the error code of each rejected case.
 */
package com.welvenex.apt.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.apt.PruebaApt;
import com.welvenex.apt.biz.delegate.AdminUsuariosExternosDG;
import com.welvenex.apt.biz.transfer.ActualizacionUsuariosExternosDTO;
import com.welvenex.apt.biz.transfer.UsuarioAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.seg.biz.model.AplicacionVO;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.RolVO;
import com.welvenex.seg.biz.model.SoporteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.welvenex.seg.biz.transfer.InfoRolAplicacionDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.welvenex.apt.biz.transfer.InformacionUsuarioDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collections;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

import standin.server.Servidor;

/**
 * Buscar los usuarios externos de un aportante y administrarlos (datos, nueva clave con
 * correo, habilitar la activacion, eliminar), tambien de los usuarios de soporte.
 * El aportante-usuario que pasa a administrador queda inactivo hasta activarse con el correo.
 */
public class UsuariosExternosDGTest extends PruebaApt {

	/** Aplicacion propia (SEG_LOG guarda el id en tres digitos). */
	private static final int APLICACION = 922;

	/** Aportante id con su usuario administrador (usuario y aportante-usuario con el mismo id). */
	private static void sembrarUsuario(long id, int estado) throws Exception {
		// The identification number is the id followed by "001", for example "92201001".
		sembrarAportante(id, NIT, String.valueOf(id) + "001", 1);
		// estado sets SEG_USUARIO.ESTADO, where 0 seeds the inactive user; the password starts as
		// 'clave-anterior' so tests can see it move to CONTRASENA_ANT.
		ejecutar("INSERT INTO SEG_USUARIO (ID_SEG_USUARIO, ID_TP_IDENTIFICACION, NMR_IDENTIFICACION, NOMBRE1, APELLIDO1, CUENTA, EMAIL,"
				+ " ESTADO, VIGENTE, SAL, CONTRASENA, FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, 'ADMIN', ?, ?, ?, ?, 1, 'c2FsOTIy', 'clave-anterior', SYSDATE)",
				id, NIT, String.valueOf(id) + "001", "APT" + id, "cuenta" + id, "u" + id + "@prueba.co", estado);
		// The aportante-usuario has role 2, state 1 and its own address adm<id>@prueba.co,
		// distinct from SEG_USUARIO.EMAIL u<id>@prueba.co.
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE, ID_MUNICIPIO, ID_SEG_USUARIO, ID_SEG_ROL,"
				+ " VIGENTE, ESTADO_USUARIO_APORTANTE, CORREO, TELEFONO, FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, ?, 2, 1, 1, ?, '111', SYSDATE)",
				id, id, id, id, "adm" + id + "@prueba.co");
		// Every test calls this with the fixed id 922, so the application and the role sharing
		// that id are inserted only when missing.
		if (consultar("SELECT 1 FROM SEG_APLICACION WHERE ID_SEG_APLICACION = ?", APLICACION) == null) {
			ejecutar("INSERT INTO SEG_APLICACION (ID_SEG_APLICACION, DESCRIPCION, TASA_CAMBIO_CONTRASENA, VIGENTE) VALUES (?, 'APT2', 90, 1)", APLICACION);
			ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, VIGENTE) VALUES (?, 'ROL APT2', 1)", APLICACION);
		}
	}

	/**
	 * Counts messages from index desde onward whose first recipient equals direccion; other
	 * recipients are not looked at. With 5 messages before a call and 1 after, desde 5 checks only
	 * the sixth.
	 */
	private static int correosPara(String direccion, int desde) throws Exception {
		int n = 0;
		MimeMessage[] correos = Servidor.getCorreo().getReceivedMessages();
		for (int i = desde; i < correos.length; i++) {
			n += direccion.equals(correos[i].getAllRecipients()[0].toString()) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void buscarUsuariosDelAportante() throws Exception {
		sembrarUsuario(92201L, 1);
		AdminUsuariosExternosDG dg = new AdminUsuariosExternosDG();

		UsuarioAportanteDTO porUsuario = new UsuarioAportanteDTO();
		porUsuario.setIdUsuario(92201);
		// Both paging arguments are null here.
		PagedTableDTO<UsuarioAportanteDTO> aportantes = dg.consultarDatosUsuariosAportantes(porUsuario, null, null);
		assertEquals(1, aportantes.size());
		assertEquals("APORTANTE 92201", aportantes.iterator().next().getNombreAportante());

		ConsultaUsuarioAportanteDTO porAportante = new ConsultaUsuarioAportanteDTO();
		porAportante.setIdSoiTpIdentificacionAportante(NIT);
		porAportante.setNumeroIdentificacionAportante("92201001");
		PagedTableDTO<InformacionUsuarioDTO> usuarios = dg.consultarUsuariosAportantesGE(porAportante, 1, 10);
		assertEquals(1, usuarios.size());
		assertEquals("cuenta92201", usuarios.iterator().next().getCuenta());

		UsuarioAportanteDTO administrador = new UsuarioAportanteDTO();
		administrador.setIdAportante(92201);
		// The expected address is the aportante-usuario CORREO, not the user's SEG_USUARIO.EMAIL.
		assertEquals("adm92201@prueba.co", dg.buscarUsuarioAdministradorAportante(administrador).getEmailAportante());

		InfoRolAplicacionDTO configuracion = dg.consultarConfiguracionAdministrarUsuarioExternos();
		boolean rol = false;
		// Both lists are scanned with |= so the check passes if role 922 and application 922
		// appear anywhere among them.
		for (RolVO r : configuracion.getListaRoles()) {
			rol |= r.getIdSegRol() == APLICACION;
		}
		boolean aplicacion = false;
		for (AplicacionVO a : configuracion.getListaAplicaciones()) {
			aplicacion |= a.getIdSegAplicacion() == APLICACION;
		}
		assertTrue(rol && aplicacion);

		try {
			// All filters null must throw 5009.
			dg.consultarDatosUsuarios(null, null, null, APLICACION);
			fail("Sin filtro debio fallar");
		} catch (ApplicationException e) {
			assertEquals(5009, e.getCodigo());
		}
		porAportante.setNumeroIdentificacionAportante("92201999");
		try {
			// An identification number with no users throws 5013 instead of returning an empty
			// page.
			dg.consultarUsuariosAportantesGE(porAportante, 1, 10);
			fail("Sin usuarios debio fallar");
		} catch (ApplicationException e) {
			assertEquals(5013, e.getCodigo());
		}
	}

	@Test
	public void nuevaClaveSeGuardaYSeEnviaPorCorreo() throws Exception {
		sembrarUsuario(92202L, 1);
		// The message count before the call is the starting index for correosPara.
		int antes = Servidor.getCorreo().getReceivedMessages().length;

		new AdminUsuariosExternosDG().generarNuevaClaveUsuario(Collections.singletonList(usuarioAportante(92202)), APLICACION, 1, "127.0.0.1");

		// The old password must move to CONTRASENA_ANT, the stored one must differ, and
		// CAMBIO_CONTRASENA must be 1.
		assertEquals("clave-anterior", consultar("SELECT CONTRASENA_ANT FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", 92202L));
		assertFalse("clave-anterior".equals(consultar("SELECT CONTRASENA FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", 92202L)));
		assertEquals(1, contar("SELECT CAMBIO_CONTRASENA FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", 92202L));
		// The mail goes to the aportante-usuario address, not to the user's own EMAIL.
		assertEquals(1, correosPara("adm92202@prueba.co", antes));
	}

	@Test
	public void usuarioInactivoNoRecibeNuevaClave() throws Exception {
		// estado 0 seeds the inactive user.
		sembrarUsuario(92203L, 0);
		try {
			new AdminUsuariosExternosDG().generarNuevaClaveUsuario(Collections.singletonList(usuarioAportante(92203)), APLICACION, 1, "127.0.0.1");
			fail("El usuario inactivo debio rechazarse");
		} catch (ApplicationException e) {
			assertEquals(7001, e.getCodigo());
		}
		// A rejected request must leave the stored password unchanged.
		assertEquals("clave-anterior", consultar("SELECT CONTRASENA FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", 92203L));
	}

	@Test
	public void actualizarHabilitarActivacionYEliminar() throws Exception {
		sembrarUsuario(92204L, 1);
		AdminUsuariosExternosDG dg = new AdminUsuariosExternosDG();

		// Only the id, names and state are set on the user VO.
		UsuarioVO usuario = new UsuarioVO();
		usuario.setIdSegUsuario(92204L);
		usuario.setNombre1("NUEVO");
		usuario.setApellido1("NOMBRE");
		usuario.setEstado(1);
		dg.actualizarDatosUsuario(usuario, 1L, APLICACION, "127.0.0.1");
		assertEquals("NUEVO", consultar("SELECT NOMBRE1 FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", 92204L));

		// Role 2 and state 1 match the seeded row, so only the new telephone and address are
		// checked for change.
		AportanteUsuarioVO datos = new AportanteUsuarioVO();
		datos.setIdSoiAportanteUsuario(92204L);
		datos.setIdSegUsuario(92204L);
		datos.setIdSoiAportante(92204L);
		datos.setIdMunicipio(92204L);
		datos.setIdSegRol(2L);
		datos.setEstadoUsuarioAportante(1);
		datos.setCorreo("nuevo92204@prueba.co");
		datos.setTelefono("222");
		ActualizacionUsuariosExternosDTO actualizacion = new ActualizacionUsuariosExternosDTO();
		actualizacion.setAportanteUsuarioVO(datos);
		dg.actualizarDatosAportantes(actualizacion, APLICACION, "127.0.0.1", 1);
		assertEquals("222", consultar("SELECT TELEFONO FROM SOI_APORTANTE_USUARIO WHERE ID_SOI_APORTANTE_USUARIO = ?", 92204L));

		int antes = Servidor.getCorreo().getReceivedMessages().length;
		AportanteUsuarioVO activacion = new AportanteUsuarioVO();
		activacion.setIdSoiAportanteUsuario(92204L);
		activacion.setIdSegUsuario(92204L);
		activacion.setCorreo("nuevo92204@prueba.co");
		// Enabling activation is expected to send exactly one mail, to the address given in the
		// VO.
		dg.habilitarActivacion(Collections.singletonList(activacion), APLICACION, "127.0.0.1", 1);
		assertEquals(1, correosPara("nuevo92204@prueba.co", antes));

		dg.eliminarUsuarioAportante(Collections.singletonList(usuarioAportante(92204)));
		// Deletion is logical: the row stays with VIGENTE 0.
		assertEquals(0, contar("SELECT VIGENTE FROM SOI_APORTANTE_USUARIO WHERE ID_SOI_APORTANTE_USUARIO = ?", 92204L));
		try {
			// Id 92299 was never seeded, so deletion must throw 7038.
			dg.eliminarUsuarioAportante(Collections.singletonList(usuarioAportante(92299)));
			fail("Un aportante-usuario inexistente debio rechazarse");
		} catch (ApplicationException e) {
			assertEquals(7038, e.getCodigo());
		}
	}

	@Test
	public void nuevoAdministradorQuedaInactivoHastaActivarse() throws Exception {
		sembrarUsuario(92205L, 1);
		// El aportante-usuario tiene otro rol; se le asigna el de administrador del aportante.
		ejecutar("UPDATE SOI_APORTANTE_USUARIO SET ID_SEG_ROL = ? WHERE ID_SOI_APORTANTE_USUARIO = ?", APLICACION, 92205L);
		// Counted after the role change but before the update, so only mail caused by the update
		// is counted.
		int antes = Servidor.getCorreo().getReceivedMessages().length;

		AportanteUsuarioVO datos = new AportanteUsuarioVO();
		datos.setIdSoiAportanteUsuario(92205L);
		datos.setIdSegUsuario(92205L);
		datos.setIdSoiAportante(92205L);
		datos.setIdMunicipio(92205L);
		datos.setIdSegRol(2L);
		datos.setEstadoUsuarioAportante(1);
		datos.setCorreo("nuevoadm92205@prueba.co");
		ActualizacionUsuariosExternosDTO actualizacion = new ActualizacionUsuariosExternosDTO();
		actualizacion.setAportanteUsuarioVO(datos);
		// Moving the link from role 922 to 2 is expected to set the administrator role, leave it
		// inactive and mail the new address.
		new AdminUsuariosExternosDG().actualizarDatosAportantes(actualizacion, APLICACION, "127.0.0.1", 1);

		assertEquals(2, contar("SELECT ID_SEG_ROL FROM SOI_APORTANTE_USUARIO WHERE ID_SOI_APORTANTE_USUARIO = ?", 92205L));
		// Queda inactivo (0) hasta usar el token que le llega por correo.
		assertEquals(0, contar("SELECT ESTADO_USUARIO_APORTANTE FROM SOI_APORTANTE_USUARIO WHERE ID_SOI_APORTANTE_USUARIO = ?", 92205L));
		assertEquals(1, correosPara("nuevoadm92205@prueba.co", antes));
	}

	@Test
	public void administrarUsuarioDeSoporte() throws Exception {
		sembrarUsuario(92211L, 1);
		ejecutar("INSERT INTO SOI_SOPORTE_USUARIO (ID_SOI_SOPORTE_USUARIO, ID_SEG_USUARIO, ID_SEG_ROL, CORREO, TELEFONO, ESTADO_USUARIO_SOPORTE, VIGENTE)"
				+ " VALUES (?, ?, ?, 'sop92211@prueba.co', '111', 1, 1)", 92211L, 92211L, APLICACION);
		AdminUsuariosExternosDG dg = new AdminUsuariosExternosDG();
		UsuarioSoporteAportanteDTO soporte = new UsuarioSoporteAportanteDTO();
		soporte.setIdSegUsuario(92211);
		soporte.setIdSoiSoporteUsuario(92211);
		UsuarioSoporteAportanteDTO porCuenta = new UsuarioSoporteAportanteDTO();
		porCuenta.setCuentaUsuario("cuenta92211");
		// A search by account name alone is expected to find the seeded user by its id.
		assertEquals(92211, dg.consultarUsuariosSoporteAportanteGE(porCuenta, null, null).iterator().next().getIdentificadorUsuario().intValue());
		int antes = Servidor.getCorreo().getReceivedMessages().length;

		// Unlike the aportante-usuario variant, the fourth argument here is the string "1".
		dg.generarNuevaClaveSoporteAportante(Collections.singletonList(soporte), APLICACION, "1", "127.0.0.1");

		assertEquals("clave-anterior", consultar("SELECT CONTRASENA_ANT FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", 92211L));
		assertEquals(1, correosPara("sop92211@prueba.co", antes));

		// Solo cambia el telefono: se usa la actualizacion de datos de contacto.
		SoporteUsuarioVO datos = new SoporteUsuarioVO();
		datos.setIdSoiSoporteUsuario(92211L);
		datos.setTelefono("333");
		ActualizacionUsuariosExternosDTO actualizacion = new ActualizacionUsuariosExternosDTO();
		actualizacion.setSoporteUsuarioVO(datos);
		// Only the support row id and the telephone are set.
		dg.actualizarDatosSoporteAportantes(actualizacion, TipoAplicacionType.SOPORTE_APORTANTE);
		assertEquals("333", consultar("SELECT TELEFONO FROM SOI_SOPORTE_USUARIO WHERE ID_SOI_SOPORTE_USUARIO = ?", 92211L));

		dg.eliminarUsuarioAportanteSoporte(Collections.singletonList(soporte), APLICACION, "1", "127.0.0.1");
		// Support users are also deleted logically with VIGENTE 0.
		assertEquals(0, contar("SELECT VIGENTE FROM SOI_SOPORTE_USUARIO WHERE ID_SOI_SOPORTE_USUARIO = ?", 92211L));
		try {
			// Without a current support row, a new password is rejected with 7055.
			dg.generarNuevaClaveSoporteAportante(Collections.singletonList(soporte), APLICACION, "1", "127.0.0.1");
			fail("Sin registro de soporte vigente debio fallar");
		} catch (ApplicationException e) {
			assertEquals(7055, e.getCodigo());
		}
	}

	/**
	 * Both ids get the same value because sembrarUsuario gives the user and its aportante-usuario
	 * row one shared id.
	 */
	private static UsuarioAportanteDTO usuarioAportante(int id) {
		UsuarioAportanteDTO dto = new UsuarioAportanteDTO();
		dto.setIdUsuario(id);
		dto.setIdUsuarioAportante(id);
		return dto;
	}
}
