/*
 * STAND-IN (stored procedures): not part of the original product. The stand-alone routines the
 * planilla code calls (PRC_BORRADO_PLANILLA_CC/SC, PRC_GUARDAR_PLANILLA_ARC, PRC_REG_PROC_POSPAGO,
 * FN_CALCULO_NMR_SUBSTAS) as H2 aliases in the default schema.
 */
package standin.procs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public final class ProcedimientosPlanilla {

	private ProcedimientosPlanilla() {
	}

	/** Deletes the stored planilla and commits (CC: con commit). */
	public static void prcBorradoPlanillaCc(Connection c, Long idSoiPlanilla) throws SQLException {
		Planillas.borrar(c, idSoiPlanilla, true);
		if (!c.getAutoCommit()) {
			c.commit();
		}
	}

	/** Deletes the stored planilla inside the caller's transaction (SC: sin commit). */
	public static void prcBorradoPlanillaSc(Connection c, Long idSoiPlanilla) throws SQLException {
		Planillas.borrar(c, idSoiPlanilla, true);
	}

	/** Stores the temporary planilla idPlanilla (overwriting idSoiPlanillaEnDB when asked); OUT: the new id. */
	public static Long prcGuardarPlanillaArc(Connection c, Long idPlanilla, Long sobreescribir, Long idSoiPlanillaEnDB)
			throws SQLException {
		return PckAlmacenamientoArchivos.guardarPlanillaArchivo(c, idPlanilla, idSoiPlanillaEnDB, sobreescribir, null, null);
	}

	/** Registers the planilla for each post-payment process (BAT_PROCESO.PROCESO_POSPAGO = 1), pending (ESTADO 0). */
	public static void prcRegProcPospago(Connection c, Long idSoiPlanilla) throws SQLException {
		for (Map<String, Object> p : Planillas.filas(c, "SELECT ID_BAT_PROCESO FROM BAT_PROCESO WHERE PROCESO_POSPAGO = 1 ORDER BY ID_BAT_PROCESO")) {
			Map<String, Object> fila = new HashMap<String, Object>();
			fila.put("ID_SOI_PLANILLA", idSoiPlanilla);
			fila.put("ID_BAT_PROCESO", p.get("ID_BAT_PROCESO"));
			fila.put("ESTADO", 0);
			Planillas.insertarCopia(c, fila, "BAT_PNLLA_PROC_POSPAGO", new HashMap<String, Object>());
		}
	}

	/** Number of subsystem total rows (salud, pension, ARP, parafiscales) of the stored planilla. */
	public static Integer fnCalculoNmrSubstas(Connection c, Long idSoiPlanilla) throws SQLException {
		int n = 0;
		for (String t : Planillas.TOTALES) {
			n += ((Number) Planillas.filas(c, "SELECT COUNT(*) N FROM SOI_PLANILLA_TOTAL_" + t + " WHERE ID_SOI_PLANILLA = ?",
					idSoiPlanilla).get(0).get("N")).intValue();
		}
		return n;
	}
}
