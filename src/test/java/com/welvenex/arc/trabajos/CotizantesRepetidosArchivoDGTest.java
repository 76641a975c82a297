/*
 * Builds a file in which the same CC cotizante appears on two type 2 lines and sends it through
 * AdminProcesarCargaArchivosDG. The test then reads the error workbook and checks that both lines,
 * and only those, carry the repeated-identification error. Setup builds on
 * CargueArchivoPlanillaDGTest.prepararAportante and adds everything the line validation looks up:
 * applicability, cotizante type 1 and its obligations, the ARL, the risk class and the
 * municipality. It then reloads the affected caches so the asynchronous validation sees the new
 * rows. Each line is taken from CorreccionPnllaPorArchivoDGTest.registroT02 and edited in place
 * with poner, which keeps it at 686 characters.
 */
package com.welvenex.arc.trabajos;

import static org.junit.Assert.assertEquals;

import com.welvenex.arc.PruebaArc;
import com.welvenex.arc.biz.delegate.AdminProcesarCargaArchivosDG;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.cfg.biz.cache.ClasesRiesgoCacheMngr;
import com.welvenex.cfg.biz.cache.DepartamentosCacheMngr;
import com.welvenex.cfg.biz.cache.MunicipiosCacheMngr;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.cache.TiposDocumentoCacheMngr;
import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.pla.biz.cache.AplicabilidadCacheMngr;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.type.TipoPlanillaType;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;

import com.tangosol.net.CacheFactory;

/**
 * El mismo cotizante en dos lineas del archivo de la planilla da el error de identificacion repetida (codigo 5 del procedimiento
 * de cotizantes repetidos) en las dos.
 */
public class CotizantesRepetidosArchivoDGTest extends PruebaArc {

	/** El registro con el valor dado desde la posicion (1-based) dada. */
	private static String poner(String registro, int posicion, String valor) {
		// The value replaces the same number of characters, so the length does not change. For
		// example, poner("ABCDE", 2, "xy") gives "AxyDE". A value running past the end makes
		// substring throw.
		return registro.substring(0, posicion - 1) + valor + registro.substring(posicion - 1 + valor.length());
	}

	/** Registro tipo 2 del cotizante CC 1000000001 con los dias, IBC y cotizacion de riesgos dados, o con 10 dias de IRL y sus fechas. */
	private static String linea(String secuencia, String dias, String ibc, String cotizacion, boolean incapacidad) {
		String r = CorreccionPnllaPorArchivoDGTest.registroT02(secuencia);
		r = poner(r, 152, incapacidad ? "10" : "00");
		// The pieces here add up to 54 characters and cover positions 184 to 237, so the next
		// write at 238 continues with no gap. With SMMLV at 1300000, 20 of 30 days is 866666.67,
		// carried as 866667, and 10 days is 433333.33, carried as 433334.
		r = poner(r, 184, "0000" + dias + "00001300000 000000000000000000" + ibc + "000000000");
		r = poner(r, 238, "0.00000000000000000000000000000000000000000000000000000000000000000000");
		r = poner(r, 308, "0.00000000000000000000000");
		r = poner(r, 348, "000000000");
		r = poner(r, 372, "000000000");
		// The rate 0.00522 is the TARIFA of risk class 1 seeded in sembrar. Multiplied out, 866667
		// × 0.00522 ≈ 4524 and 433334 × 0.00522 ≈ 2262, while the test lines carry 4600 and 2300.
		r = poner(r, 381, "0.0052200000000000" + cotizacion);
		r = poner(r, 408, "0.00000000000000");
		r = poner(r, 424, "0.00000000000000");
		r = poner(r, 440, "0.00000000000000");
		r = poner(r, 456, "0.00000000000000");
		r = poner(r, 472, "0.00000000000000");
		// The text includes 14-23, the COD_ADMINISTRADORA of ARL 920601 that sembrar assigns to
		// the aportante.
		r = poner(r, 506, "N14-23 1");
		if (incapacidad) {
			// The dates from 2024-01-21 to 2024-01-30 span exactly 10 days, matching the "10"
			// written at 152.
			r = poner(r, 645, "2024-01-212024-01-30");
		}
		r = poner(r, 665, "000000000240");
		return r;
	}

	/**
	 * Aportante 920600 (empresa privada, ARL 14-23) y lo que la validacion del archivo consulta para su dependiente (tipo 1), que solo
	 * cotiza a riesgos laborales con clase de riesgo 1.
	 */
	private static void sembrar() throws Exception {
		CargueArchivoPlanillaDGTest.prepararAportante(920600L);
		// This applicability joins class 1, aportante type 1, payroll E and cotizante type 1,
		// which are the ids the seeded aportante and lines use.
		ejecutar("INSERT INTO SOI_APLICABILIDAD (ID_SOI_APLICABILIDAD, ID_SOI_CLASE_APORTANTE, ID_SOI_TP_APORTANTE, ID_SOI_TP_PLANILLA,"
				+ " ID_SOI_TP_COTIZANTE, VIGENTE, APLICA_N_M) VALUES (920620, 1, 1, ?, 1, 1, 0)", TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());
		// La cedula (id 1 en TipoIdentificacionType) sirve para cotizantes.
		int cc = TipoIdentificacionType.CEDULA_DE_CIUDADANIA.getIdTpIdentificacion();
		catalogo("SOI_TP_IDENTIFICACION", cc, "CODIGO", "CC");
		// The UPDATE sets code, validity and APLICA_COTIZANTE whether or not catalogo just created
		// the row.
		ejecutar("UPDATE SOI_TP_IDENTIFICACION SET CODIGO = 'CC', VIGENTE = 1, APLICA_COTIZANTE = 1 WHERE ID_SOI_TP_IDENTIFICACION = ?", cc);
		// El tipo 1 como en una base que ya lo tiene: su fila y la secuencia de tipos despues de ella.
		catalogo("SOI_TP_COTIZANTE", 1, "CODIGO", "1");
		ejecutar("UPDATE SOI_TP_COTIZANTE SET CODIGO = '1', NOMBRE = 'DEPENDIENTE', VIGENTE = 1, NECESITA_REGISTRO_PREVIO = 0, MIN_SB_CANT_SMMLV = 1,"
				+ " MAX_SB_CANT_SMMLV = 25, FECHA_INICIO_VIGENCIA = DATE '2000-01-01', FECHA_FIN_VIGENCIA = NULL, ID_SOI_PARAMETRO_SMMLV = ?"
				+ " WHERE ID_SOI_TP_COTIZANTE = 1", ParametrosType.SMMLV.getIdSoiParametro());
		consultar("SELECT SEQ_SOI_TP_COTIZANTE.NEXTVAL FROM DUAL");
		catalogo("SOI_TP_PLANILLA", TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla(), "CODIGO, VIGENTE", "E", 1);
		// The ten obligation rows get ids 920611 to 920620. Only subsystem 3 has type R, and it is
		// the one seeded as ARP below, so the dependent pays only risks.
		for (int subsistema = 1; subsistema <= 10; subsistema++) {
			ejecutar("INSERT INTO SOI_OBLG_TP_COTIZANTE (ID_SOI_OBLG_TP_COTIZANTE, ID_SOI_TP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD,"
					+ " MIN_CANT_DIA_COTIZADO, MAX_CANT_DIA_COTIZADO, MIN_IBC_COTIZADO_CANT_SMMLV, MAX_IBC_COTIZADO_CANT_SMMLV, VIGENTE)"
					+ " VALUES (?, 1, ?, ?, 1, 30, 1, 25, 1)", 920610 + subsistema, subsistema, subsistema == 3 ? "R" : "N");
		}
		catalogo("SOI_SUBSISTEMA", 3, "CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", "ARP", "ARP", "ARP", 1);
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, COD_ADMINISTRADORA, NOMBRE, NOMBRE_MOSTRAR, ID_SOI_SUBSISTEMA, NUMERO_IDENTIFICACION,"
				+ " VIGENTE, FUSIONADA, APLICA_PNLLA_CORRECCIONES) VALUES (920601, '14-23', 'ARL 920601', 'ARL 920601', 3, '899999026', 1, 0, 0)");
		// The tariff 0.00522 lies between the lower limit 0.00348 and the upper limit 0.00696.
		ejecutar("INSERT INTO SOI_RIESGO_CLASE (ID_SOI_RIESGO_CLASE, CODIGO, NOMBRE, TARIFA, TARIFA_LIM_INFERIOR, TARIFA_LIM_SUPERIOR, VIGENTE,"
				+ " FECHA_INICIO_VIGENCIA) VALUES (920602, '1', 'CLASE 1', 0.00522, 0.00348, 0.00696, 1, DATE '2000-01-01')");
		catalogo("SOI_TP_EMPRESA", TipoEmpresaType.PRIVADA.getId(), "CODIGO, NOMBRE, NOMBRE_MOSTRAR", "2", "PRIVADA", "PRIVADA");
		ejecutar("UPDATE SOI_APORTANTE SET ID_ARP = 920601, ID_SOI_TP_EMPRESA = ? WHERE ID_SOI_APORTANTE = 920600", TipoEmpresaType.PRIVADA.getId());
		// La validacion de riesgos lee el periodo de julio de 2016 como fecha.
		ejecutar("UPDATE SOI_VALOR_PARAMETRO SET VALOR_FECHA = DATE '2016-07-01' WHERE ID_SOI_PARAMETRO = ?",
				ParametrosType.PERIODO_JULIO_2016.getIdSoiParametro());
		// El municipio del cotizante, por su codigo con el del departamento.
		ejecutar("INSERT INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (920603, 920600, '11001', 'MPIO', 'MPIO', 1)");
		// The caches are reloaded only after all inserts and updates, so none of them keeps a copy
		// taken before the seeding.
		recargarCache(ClasesRiesgoCacheMngr.class);
		recargarCache(DepartamentosCacheMngr.class);
		recargarCache(MunicipiosCacheMngr.class);
		recargarCache(ParametrosCacheMngr.class);
		recargarCache(TodasAdministradorasCacheMngr.class);
		recargarCache(AplicabilidadCacheMngr.class);
		recargarCache(TiposDocumentoCacheMngr.class);
		// These cluster caches are cleared by name rather than refreshed.
		for (String cache : new String[] { "TipoCotizante", "SubTipoCotizante", "Extranjeria" }) {
			CacheFactory.getCache("pla.Obligatoriedad." + cache).clear();
		}
	}

	@Test
	public void elCotizanteRepetidoDaErrorEnSusDosLineas() throws Exception {
		sembrar();
		// El cotizante en dos lineas: 20 dias y 10 de incapacidad por riesgo laboral (IRL).
		File archivo = File.createTempFile("repetidos-arc", ".txt");
		archivo.deleteOnExit();
		Files.write(archivo.toPath(), (CorreccionPnllaPorArchivoDGTest.registroT01("00001") + "\r\n" + linea("00001", "20", "000866667", "000004600", false)
				+ "\r\n" + linea("00002", "10", "000433334", "000002300", true) + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
		ArchivoNotificacionDTO notificacion = new ArchivoNotificacionDTO();
		notificacion.setNombreArchivo(archivo.getAbsolutePath());
		notificacion.setIdAportante(920600L);
		notificacion.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());
		notificacion.setIdSegUsuario(920600L);
		notificacion.setUsuarioAceptaDescuentoPymes(Boolean.FALSE);
		notificacion.setAceptaRenunciaLey1233(Boolean.FALSE);
		notificacion.setNumeroTotalDeEmpleadosPorPantalla(1);

		ArchivoNotificacionResultadoDTO resultado = new AdminProcesarCargaArchivosDG().notificarNuevoProcesoValidaryGuardarArchivo(notificacion);

		Long idProceso = resultado.getArchivoNotificacionDTO().getIdArchivoEnProceso();
		int conErrores = EstadoProcesosArchivoPlanoType.TERMINADO_CON_ERRORES.getIdEstadoProcesoArchivos();
		assertEquals(String.valueOf(conErrores), String.valueOf(esperar(conErrores,
				"SELECT ESTADO FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = ?", idProceso)));
		// Los errores del archivo: las dos lineas del cotizante con el error 5 (identificacion repetida), y ningun otro.
		String errores = (String) consultar("SELECT RUTA_ARCHIVO_ERRORES FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = ?", idProceso);
		List<String> lineas = new ArrayList<String>();
		try (FileInputStream entrada = new FileInputStream(new File(new AdminProcesarCargaArchivosDG().obtenerSubDirectorioTemporalCarguePlanilla(
				PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.cargue.archivos.planillas")), errores))) {
			for (Row fila : new HSSFWorkbook(entrada).getSheetAt(0)) {
				// getLastCellNum is one past the last cell, so a value above 9 means cell 9
				// exists. substring(0, 9) keeps codes such as ARC-20099 and drops the message
				// after them.
				if (fila.getLastCellNum() > 9 && fila.getCell(9).toString().startsWith("ARC-")) {
					lineas.add(fila.getCell(1) + " " + fila.getCell(2) + " linea " + fila.getCell(4) + " " + fila.getCell(9).toString().substring(0, 9));
				}
			}
		}
		// The list holds only ARC rows, so any other error on either line, or on the type 1
		// record, would make it differ.
		assertEquals(Arrays.asList("CC 1000000001 linea 2 ARC-20099", "CC 1000000001 linea 3 ARC-20099"), lineas);
	}
}
