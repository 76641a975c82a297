/*
 * Tests external-user authentication and account locking through the security delegate, with users
 * created by the base-class helpers. The class seed makes the PORTAL_EMPRESA application lock
 * after 3 attempts. login() derives the aportante number and origin IP from the account string, so
 * each test's audit rows can be found by IP. The last two tests cover unlocking: one through the
 * state-validation listener after the lock date is moved back, and one by handing the validation
 * work two users while another connection holds one user's row lock.
 */
package com.welvenex.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/** Autenticar un usuario externo, y bloquear y desbloquear (timer) su cuenta. */
public class AutenticacionBloqueoTest extends PruebaSeg {

	/**
	 * MERGE ... KEY upserts the application row, so seeding works whether or not it already
	 * exists; INTENTOS_BLOQUEO is 3 and TASA_CAMBIO_CONTRASENA is -1.
	 */
	@BeforeClass
	public static void sembrarAplicacion() throws Exception {
		ejecutar("MERGE INTO SEG_APLICACION (ID_SEG_APLICACION, DESCRIPCION, INTENTOS_BLOQUEO, CAMBIAR_CONTRASENA_PRIMERA_VEZ, TASA_CAMBIO_CONTRASENA, VIGENTE) KEY (ID_SEG_APLICACION) VALUES (?, 'PORTAL EMPRESA', 3, 0, -1, 1)",
				TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
	}

	private static LoginDTO login(String cuenta, String clave, int intentos) {
		LoginDTO login = new LoginDTO();
		login.setCuenta(cuenta);
		login.setContrasena(clave);
		login.setIntentos(intentos);
		login.setIdTipoIdentificacionAportante(CC);
		login.setNumeroIdentificacionAportante("9" + cuenta.substring(2));
		login.setIdSoiAplicacion(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
		login.setIpUsuarioOrigen("10.0." + cuenta.substring(2, 5) + "." + cuenta.substring(5));
		return login;
	}

	/**
	 * Returns the ApplicationException code; fail throws AssertionError, which this catch does not
	 * take, so the return 0 after it only satisfies the compiler.
	 */
	private static int codigoAutenticando(LoginDTO login) throws Exception {
		try {
			new NSOISeguridadDG().autenticarUsuario(login);
			fail("Debio fallar la autenticacion");
			return 0;
		} catch (ApplicationException e) {
			return e.getCodigo();
		}
	}

	@Test
	public void claveErradaYExcesoDeIntentos() throws Exception {
		crearUsuarioConAportante("96401", 96401L);
		ejecutar("UPDATE SEG_USUARIO SET ESTADO = 1 WHERE CUENTA = 'CC96401'");

		// Attempt 1 with a wrong key gives 7000; attempt 3, the configured limit, gives 7064 and
		// leaves the account in state 2.
		assertEquals(7000, codigoAutenticando(login("CC96401", "Errada96401", 1)));
		assertEquals(7064, codigoAutenticando(login("CC96401", "Errada96401", 3)));

		// El bloqueo y el log de auditoria van en transacciones propias (REQUIRES_NEW): quedan.
		assertEquals(2, contar("SELECT ESTADO FROM SEG_USUARIO WHERE CUENTA = 'CC96401'"));
		// With the account in state 2, even the right key is refused with 7025.
		assertEquals(7025, codigoAutenticando(login("CC96401", "Clave96401", 0)));
		assertEquals(2, contar("SELECT COUNT(*) FROM SEG_LOG WHERE IP_ORIGEN = '10.0.964.01' AND ID_SEG_TP_LOG = 7"));
		assertEquals(1, contar("SELECT COUNT(*) FROM SEG_LOG WHERE IP_ORIGEN = '10.0.964.01' AND ID_SEG_TP_LOG = 9"));
	}

	@Test
	public void bloquearYDesbloquearPorElTimer() throws Exception {
		UsuarioDTO usuario = crearUsuarioConAportante("96402", 96402L);
		ejecutar("UPDATE SEG_USUARIO SET ESTADO = 1 WHERE CUENTA = 'CC96402'");
		NSOISeguridadDG dg = new NSOISeguridadDG();

		dg.bloquearCuentaDeUsuario(usuario, "SEGT prueba");

		assertEquals(2, ((Number) consultar("SELECT ESTADO FROM SEG_USUARIO WHERE CUENTA = 'CC96402'")).intValue());
		assertEquals(7025, codigoAutenticando(login("CC96402", "Clave96402", 1)));

		// El bloqueo vencio (tiempo.bloqueo.usuario.permitido = 30 minutos atras): el timer lo levanta.
		ejecutar("UPDATE SEG_USUARIO SET FECHA_MODIFICACION = SYSDATE - INTERVAL '31' MINUTE WHERE CUENTA = 'CC96402'");
		// After the listener starts, the loop polls every 100 ms for up to 100 rounds (about 10 s)
		// until the state returns to 1.
		dg.iniciarListenerValidacionEstado();

		int estado = 2;
		for (int i = 0; i < 100 && estado != 1; i++) {
			Thread.sleep(100);
			estado = ((Number) consultar("SELECT ESTADO FROM SEG_USUARIO WHERE CUENTA = 'CC96402'")).intValue();
		}
		assertEquals(1, estado);
	}

	/** Usuario bloqueado hace 31 minutos, como lo entrega la consulta de usuarios por estado. */
	private static UsuarioVO bloqueadoHace31Minutos(long idSegUsuario) {
		UsuarioVO usuario = new UsuarioVO();
		usuario.setIdSegUsuario(idSegUsuario);
		usuario.setEstado(2);
		Calendar fecha = Calendar.getInstance();
		fecha.add(Calendar.MINUTE, -31);
		usuario.setFechaModificacion(fecha);
		return usuario;
	}

	@Test
	public void elDesbloqueoSigueConLosDemasUsuariosCuandoFallaUno() throws Exception {
		long primero = crearUsuarioConAportante("96403", 96403L).getUsuarioVO().getIdSegUsuario();
		long segundo = crearUsuarioConAportante("96404", 96404L).getUsuarioVO().getIdSegUsuario();
		// Both users start locked in state 2.
		ejecutar("UPDATE SEG_USUARIO SET ESTADO = 2 WHERE ID_SEG_USUARIO IN (?, ?)", primero, segundo);
		// Sin aportante vigente el timer no los consulta: solo los valida el work de esta prueba.
		ejecutar("UPDATE SOI_APORTANTE_USUARIO SET VIGENTE = 0 WHERE ID_SOI_APORTANTE_USUARIO IN (96403, 96404)");

		// Otra sesion tiene tomada la fila del primero: su desbloqueo falla por tiempo de espera.
		try (Connection otra = DriverManager.getConnection("jdbc:standin:oracle:nsoi")) {
			otra.setAutoCommit(false);
			// With autocommit off, this no-op update holds the first user's row lock until the
			// rollback, so the work's update of that row has to wait.
			otra.createStatement().executeUpdate("UPDATE SEG_USUARIO SET EMAIL = EMAIL WHERE ID_SEG_USUARIO = " + primero);

			new NSOISeguridadDG().iniciarWorkValidacionEstado(Arrays.asList(bloqueadoHace31Minutos(primero), bloqueadoHace31Minutos(segundo)));

			int estado = 2;
			// Up to 300 polls of 100 ms (about 30 s), on the second user only; the rollback comes
			// after the loop, so the lock is held the whole time.
			for (int i = 0; i < 300 && estado != 1; i++) {
				Thread.sleep(100);
				estado = ((Number) consultar("SELECT ESTADO FROM SEG_USUARIO WHERE ID_SEG_USUARIO = ?", segundo)).intValue();
			}
			otra.rollback();
			assertEquals(1, estado);
		}
	}
}
