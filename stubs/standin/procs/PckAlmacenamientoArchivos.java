/*
 * STAND-IN (stored procedures): not part of the original product. Package PCK_ALMACENAMIENTO_ARCHIVOS
 * as H2 aliases (schema PCK_ALMACENAMIENTO_ARCHIVOS). The validar_* routines return Oracle
 * collections and have no stand-in: they need a real Oracle connection.
 */
package standin.procs;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

public final class PckAlmacenamientoArchivos {

	private PckAlmacenamientoArchivos() {
	}

	/** Stores the whole temporary planilla (overwriting idGuardada when asked); OUT: the new id. */
	public static Long guardarPlanillaArchivo(Connection c, Long idTmpPlanilla, Long idGuardada, Long sobreescribir,
			String usuario, String ip) throws SQLException {
		Long id = prcAlmEncabezadoYTotales(c, idTmpPlanilla, idGuardada, sobreescribir, usuario, ip);
		Planillas.guardarCotizantes(c, idTmpPlanilla, id, usuario, ip, null, null, false);
		return id;
	}

	/** Stores header and totals only (the cotizantes follow asynchronously); OUT: the new id. */
	public static Long prcAlmEncabezadoYTotales(Connection c, Long idTmpPlanilla, Long idGuardada, Long sobreescribir,
			String usuario, String ip) throws SQLException {
		if (sobreescribir != null && sobreescribir.longValue() == 1 && idGuardada != null) {
			Planillas.borrar(c, idGuardada, true);
		}
		return Planillas.guardarEncabezadoYTotales(c, idTmpPlanilla, usuario, ip);
	}

	/** Adds to the stored planilla the cotizantes of the temporary one it does not have yet. */
	public static void prcAddCtzeFaltantes(Connection c, Long idTmpPlanilla, Long idSoiPlanilla, String usuario, String ip)
			throws SQLException {
		Planillas.guardarCotizantes(c, idTmpPlanilla, idSoiPlanilla, usuario, ip, null, null, true);
	}

	/** Register R of planillas type N: no caller in the code implies its work; does nothing. */
	public static void prcCalcularRegRPlaTpN(Connection c, Long idTmpPlanilla, String usuario, String ip,
			Timestamp fechaPagoReal, Timestamp periodoSalud, String numeroIdAportante, Long idClaseAportante,
			Long idFormaPresentacion, Integer indicador) {
		// nothing to do
	}
}
