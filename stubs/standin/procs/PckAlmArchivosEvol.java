/*
 * STAND-IN (stored procedures): not part of the original product. Package PCK_ALM_ARCHIVOS_EVOL as
 * H2 aliases (schema PCK_ALM_ARCHIVOS_EVOL): store a temporary planilla in pages of cotizantes.
 */
package standin.procs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;

public final class PckAlmArchivosEvol {

	private PckAlmArchivosEvol() {
	}

	/** Header and totals of the temporary planilla; OUT: the new id. */
	public static Long prcGuardarPlanilla(Connection c, Long idTmpPlanilla, Long idGuardada, Long sobreescribir,
			String usuario, String ip) throws SQLException {
		return PckAlmacenamientoArchivos.prcAlmEncabezadoYTotales(c, idTmpPlanilla, idGuardada, sobreescribir, usuario, ip);
	}

	public static void prcBorradoTotales(Connection c, Long idSoiPlanilla) throws SQLException {
		Planillas.borrarTotales(c, idSoiPlanilla);
	}

	/** Deletes the cotizantes whose ids are idInicial..idFinal. */
	public static void prcBorradoCotizantesPag(Connection c, Long idSoiPlanilla, Long idInicial, Long idFinal)
			throws SQLException {
		Planillas.borrarCotizantes(c, idSoiPlanilla, idInicial, idFinal);
	}

	/** Stores the cotizantes idxInicial..idxFinal (1-based) of the temporary planilla. */
	public static void prcInsertarPlaCotPag(Connection c, Long idTmpPlanilla, Long idSoiPlanilla, Long numeroCotizantes,
			Long idxInicial, Long idxFinal, String usuario, String ip) throws SQLException {
		Planillas.guardarCotizantes(c, idTmpPlanilla, idSoiPlanilla, usuario, ip,
				idxInicial == null ? null : idxInicial.intValue(), idxFinal == null ? null : idxFinal.intValue(), false);
	}

	/** OUT: first and last cotizante id of the stored planilla and how many it has. */
	public static Long[] prcConsultarIdsPlanillaAct(Connection c, Long idSoiPlanilla) throws SQLException {
		Map<String, Object> f = Planillas.filas(c, "SELECT MIN(ID_SOI_PLANILLA_CZTE) INI, MAX(ID_SOI_PLANILLA_CZTE) FIN, "
				+ "COUNT(*) CANTIDAD FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = ?", idSoiPlanilla).get(0);
		return new Long[] { numero(f.get("INI")), numero(f.get("FIN")), numero(f.get("CANTIDAD")) };
	}

	/** The A and C records of each group of the stored planilla point at its R record (ID_SOI_COTIZANTE_R). */
	public static void actualizarIdSoiCotizanteR(Connection c, Long idSoiPlanilla) throws SQLException {
		PreparedStatement ps = c.prepareStatement("UPDATE SOI_PLANILLA_CZTE A SET ID_SOI_COTIZANTE_R = (SELECT MIN(R.ID_SOI_PLANILLA_CZTE) "
				+ "FROM SOI_PLANILLA_CZTE R WHERE R.ID_SOI_PLANILLA = A.ID_SOI_PLANILLA AND R.ID_GRUPO_COTIZANTE = A.ID_GRUPO_COTIZANTE "
				+ "AND R.CORRECCION_MN = 'R') WHERE A.ID_SOI_PLANILLA = ? AND A.CORRECCION_MN IN ('A', 'C')");
		try {
			ps.setObject(1, idSoiPlanilla);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static Long numero(Object v) {
		return v == null ? null : ((Number) v).longValue();
	}
}
