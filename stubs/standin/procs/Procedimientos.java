/*
 * STAND-IN (stored procedures): not part of the original product. Creates, on the H2 database of
 * the Oracle stand-in, one alias per routine the code calls, in a schema named after its package.
 * Oracle objects/collections reach an alias as nested Object[] and an OUT collection is the Object[]
 * of rows it returns (standin.db.TiposOracle).
 */
package standin.procs;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public final class Procedimientos {

	/** schema (null: default), routine name as the code calls it, class.method. */
	private static final String[][] ALIAS = {
			{ "PCK_ALMACENAMIENTO_ARCHIVOS", "guardarPlanillaArchivo", "PckAlmacenamientoArchivos.guardarPlanillaArchivo" },
			{ "PCK_ALMACENAMIENTO_ARCHIVOS", "PRC_ALM_ENCABEZADO_Y_TOTALES", "PckAlmacenamientoArchivos.prcAlmEncabezadoYTotales" },
			{ "PCK_ALMACENAMIENTO_ARCHIVOS", "PRC_ADD_CTZE_FALTANTES", "PckAlmacenamientoArchivos.prcAddCtzeFaltantes" },
			{ "PCK_ALMACENAMIENTO_ARCHIVOS", "PRC_CALCULAR_REG_R_PLA_TP_N", "PckAlmacenamientoArchivos.prcCalcularRegRPlaTpN" },
			{ "PCK_ALMACENAMIENTO_ARCHIVOS", "validar_czte_repetidos", "PckAlmacenamientoArchivos.validarCzteRepetidos" },
			{ "PCK_ALMACENAMIENTO_ARCHIVOS", "validar_czte_repet_pnlla_u_j", "PckAlmacenamientoArchivos.validarCzteRepetidos" },
			{ "PCK_ALMACENAMIENTO_ARCHIVOS", "validar_cztes_repet_corrector", "PckAlmacenamientoArchivos.validarCztesRepetCorrector" },
			{ "PCK_ALM_TOTALES", "almacenar", "PckAlmTotales.almacenar" },
			{ "PCK_VALIDACION_PLANILLA", "cargarTablaTemporal", "PckValidacionPlanilla.cargarTablaTemporal" },
			{ "PCK_REPO_CUADRE_DIARIO", "consultar_Reporte", "PckRepoCuadreDiario.consultarReporte" },
			{ "PCK_ALM_ARCHIVOS_EVOL", "PRC_GUARDAR_PLANILLA", "PckAlmArchivosEvol.prcGuardarPlanilla" },
			{ "PCK_ALM_ARCHIVOS_EVOL", "PRC_BORRADO_TOTALES", "PckAlmArchivosEvol.prcBorradoTotales" },
			{ "PCK_ALM_ARCHIVOS_EVOL", "PRC_BORRADO_COTIZANTES_PAG", "PckAlmArchivosEvol.prcBorradoCotizantesPag" },
			{ "PCK_ALM_ARCHIVOS_EVOL", "PRC_INSERTAR_PLA_COT_PAG", "PckAlmArchivosEvol.prcInsertarPlaCotPag" },
			{ "PCK_ALM_ARCHIVOS_EVOL", "PRC_CONSULTAR_IDS_PLANILLA_ACT", "PckAlmArchivosEvol.prcConsultarIdsPlanillaAct" },
			{ "PCK_ALM_ARCHIVOS_EVOL", "ACTUALIZAR_ID_SOI_COTIZANTE_R", "PckAlmArchivosEvol.actualizarIdSoiCotizanteR" },
			{ "PCK_SOI_SECUENCIA_PLANILLAS", "fun_soi_secu_planilla", "PckSoiSecuenciaPlanillas.funSoiSecuPlanilla" },
			{ null, "PRC_BORRADO_PLANILLA_CC", "ProcedimientosPlanilla.prcBorradoPlanillaCc" },
			{ null, "PRC_BORRADO_PLANILLA_SC", "ProcedimientosPlanilla.prcBorradoPlanillaSc" },
			{ null, "PRC_GUARDAR_PLANILLA_ARC", "ProcedimientosPlanilla.prcGuardarPlanillaArc" },
			{ null, "PRC_REG_PROC_POSPAGO", "ProcedimientosPlanilla.prcRegProcPospago" },
			{ null, "FN_CALCULO_NMR_SUBSTAS", "ProcedimientosPlanilla.fnCalculoNmrSubstas" }, };

	private Procedimientos() {
	}

	public static void crear(Connection h2) throws SQLException {
		Statement st = h2.createStatement();
		try {
			for (String[] a : ALIAS) {
				String nombre = a[1].toUpperCase();
				if (a[0] != null) {
					st.execute("CREATE SCHEMA IF NOT EXISTS " + a[0]);
					nombre = a[0] + "." + nombre;
				}
				st.execute("CREATE ALIAS IF NOT EXISTS " + nombre + " FOR \"" + Procedimientos.class.getPackage().getName() + "."
						+ a[2] + "\"");
			}
			st.execute("CREATE SEQUENCE IF NOT EXISTS " + PckSoiSecuenciaPlanillas.SECUENCIA + " START WITH 1");
		} finally {
			st.close();
		}
	}
}
