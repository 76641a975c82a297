package com.welvenex.seg.mas;

import static org.junit.Assert.fail;

import com.welvenex.seg.PruebaSeg;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;

/**
 * Base de las pruebas seg/mas (ids 91000-91999): aplicaciones, usuarios activos con clave conocida,
 * roles con una opcion de menu y la captura de los codigos de una ApplicationException.
 */
public abstract class PruebaSegMas extends PruebaSeg {

	/** Aplicaciones PORTAL_EMPRESA (1), GESTION_EMPRESA (2) y SOPORTE_APORTANTE (3). */
	@BeforeClass
	public static void sembrarAplicaciones() throws Exception {
		// MERGE keeps this idempotent across classes; INTENTOS_BLOQUEO 3 means intentos 2 in a
		// login is the last allowed try.
		for (int app = 1; app <= 3; app++) {
			ejecutar("MERGE INTO SEG_APLICACION (ID_SEG_APLICACION, DESCRIPCION, INTENTOS_BLOQUEO, CAMBIAR_CONTRASENA_PRIMERA_VEZ, TASA_CAMBIO_CONTRASENA, VIGENTE) KEY (ID_SEG_APLICACION) VALUES (?, ?, 3, 0, -1, 1)",
					app, "APLICACION " + app);
		}
	}

	/**
	 * Lets a lambda throw checked exceptions into codigos.
	 */
	interface Llamada {
		void ejecutar() throws Exception;
	}

	/** Ejecuta la llamada, que debe fallar; devuelve los codigos (uno, o los de la coleccion). */
	protected static List<Integer> codigos(Llamada llamada) throws Exception {
		try {
			llamada.ejecutar();
		} catch (ApplicationException e) {
			List<Integer> codigos = new ArrayList<Integer>();
			// The collection wins when it is non-empty; otherwise the single code of the exception
			// is returned.
			if (e.getAppExceptionSet() != null && !e.getAppExceptionSet().isEmpty()) {
				for (ApplicationException c : e.getAppExceptionSet()) {
					codigos.add(c.getCodigo());
				}
			} else {
				codigos.add(e.getCodigo());
			}
			return codigos;
		}
		// Reached only when no exception was thrown; exceptions other than ApplicationException
		// propagate unchanged.
		fail("Debio fallar");
		// Unreachable after fail, but needed for the method to compile.
		return null;
	}

	/** Usuario CC<numero> con clave Clave<numero>, activo, con su aportante (9<numero>) activo. Devuelve su id. */
	protected static long usuarioActivo(String numero) throws Exception {
		// numero must be numeric: it is also the id of the aportante and of its
		// SOI_APORTANTE_USUARIO row.
		long id = crearUsuarioConAportante(numero, Long.parseLong(numero)).getUsuarioVO().getIdSegUsuario();
		ejecutar("UPDATE SEG_USUARIO SET ESTADO = 1 WHERE ID_SEG_USUARIO = ?", id);
		ejecutar("UPDATE SOI_APORTANTE_USUARIO SET ESTADO_USUARIO_APORTANTE = 1 WHERE ID_SOI_APORTANTE_USUARIO = ?", Long.parseLong(numero));
		return id;
	}

	/** Rol vigente de la aplicacion con un permiso (de esa descripcion) que da una opcion de menu. */
	protected static void rolConMenu(long id, int aplicacion, String permiso) throws SQLException {
		// Role, permission, link and resource all share the same id, so ids must not collide
		// between tests.
		ejecutar("INSERT INTO SEG_ROL (ID_SEG_ROL, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (?, ?, ?, 1)", id, "SEGT ROL " + id, aplicacion);
		ejecutar("INSERT INTO SEG_PERMISO (ID_SEG_PERMISO, DESCRIPCION, ID_SEG_APLICACION, VIGENTE) VALUES (?, ?, ?, 1)", id, permiso, aplicacion);
		ejecutar("INSERT INTO SEG_PERMISO_ROL (ID_SEG_PERMISO_ROL, ID_SEG_PERMISO, ID_SEG_ROL, VIGENTE) VALUES (?, ?, ?, 1)", id, id, id);
		// TP_RECURSO 1 marks a menu resource; permisoConAutorizacion uses 2 for authorization
		// resources.
		ejecutar("INSERT INTO SEG_RECURSO (ID_SEG_RECURSO, ACCION, DESCRIPCION, ID_SEG_APLICACION, TP_RECURSO) VALUES (?, ?, ?, ?, 1)", id, "/menu" + id, "MENU " + id, aplicacion);
		ejecutar("INSERT INTO SEG_PERMISO_RECURSO (ID_SEG_PERMISO_RECURSO, ID_SEG_PERMISO, ID_SEG_RECURSO, VIGENTE) VALUES (?, ?, ?, 1)", id, id, id);
	}

	/** Catalogos que la consulta del aportante en PE une (tipo, empresa, clase, forma de presentacion). */
	protected static void aportanteParaPE(long id) throws SQLException {
		for (String tabla : new String[] { "SOI_TP_APORTANTE", "SOI_TP_EMPRESA", "SOI_CLASE_APORTANTE", "SOI_FORMA_PRESENTACION" }) {
			// The id column is named ID_ followed by the table name; all four catalogs get the
			// same id.
			ejecutar("INSERT INTO " + tabla + " (ID_" + tabla + ", CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, ?, ?, ?, 1)", id, "S" + id, tabla + " " + id, tabla + " " + id);
		}
		// Also clears the migration flags, so callers set them after this call.
		ejecutar("UPDATE SOI_APORTANTE SET ID_SOI_TP_APORTANTE = ?, ID_SOI_TP_EMPRESA = ?, ID_SOI_CLASE_APORTANTE = ?, ID_SOI_FORMA_PRESENTACION = ?, APORTANTE_MIGRADO = 0, APTE_MIGRADO_ACT_DATOS = 0, COD_TP_PERSONA = 'N' WHERE ID_SOI_APORTANTE = ?",
				id, id, id, id, id);
	}

	protected static LoginDTO login(String cuenta, String clave, int intentos, int aplicacion) {
		LoginDTO login = new LoginDTO();
		login.setCuenta(cuenta);
		login.setContrasena(clave);
		login.setIntentos(intentos);
		login.setIdSoiAplicacion(aplicacion);
		// A fixed source IP for every login.
		login.setIpUsuarioOrigen("10.0.0.9");
		return login;
	}
}
