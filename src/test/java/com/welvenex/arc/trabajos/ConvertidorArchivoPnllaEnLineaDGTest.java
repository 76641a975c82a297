/*
 * Drives ConvertidorArchivoPnllaEnLineaDG through both of its asynchronous stages. In the first, a
 * seeded file is validated and the test reads back the temporary plan that validation left in
 * TMP_VALIDACION_ARCHIVO. In the second, a conversion built from that plan's type 1 record is
 * started, and the test waits on the SOI_EJEC_CONVERTIDOR state until the plan is stored with its
 * two contributors. A plan with no contributor rows must stop in the CONSULTANDO_COTIZANTES state.
 */
package com.welvenex.arc.trabajos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welvenex.arc.PruebaArc;
import com.welvenex.arc.SiembraArchivo;
import com.welvenex.arc.biz.convertidor.type.EstadoProcesoConvertidorType;
import com.welvenex.arc.biz.delegate.ConvertidorArchivoPnllaEnLineaDG;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ConvertidorArchivoPnllaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;

import org.junit.Test;

/**
 * El archivo de una planilla E de dos cotizantes se valida por la cola del convertidor y su planilla temporal se
 * convierte por la cola del procesamiento: el MDB consulta sus cotizantes, los reliquida y guarda la planilla; sin
 * cotizantes se detiene (20111) en CONSULTANDO_COTIZANTES.
 */
public class ConvertidorArchivoPnllaEnLineaDGTest extends PruebaArc {

	@Test
	public void convierteLaPlanillaDelArchivoYLaGuardaConSusCotizantes() throws Exception {
		// The seeding must come before notificacion, because the notification refers to the seeded
		// file and contributor.
		SiembraArchivo.sembrar();
		ArchivoNotificacionDTO notificacion = SiembraArchivo.notificacion();
		ConvertidorArchivoPnllaEnLineaDG dg = new ConvertidorArchivoPnllaEnLineaDG();

		// Only the id of the file in process is kept. It keys both the validation row and the
		// lookup of the temporary plan.
		Long idArchivo = dg.iniciarNuevoProcesoValidaryGuardarArchivo(notificacion).getArchivoNotificacionDTO().getIdArchivoEnProceso();
		// Para el convertidor la advertencia de BDUA del segundo cotizante no cuenta.
		int validado = EstadoProcesosArchivoPlanoType.TERMINADO_SIN_ERRORES.getIdEstadoProcesoArchivos();
		// Both sides are turned into strings, so the comparison holds whatever numeric type the
		// driver returns for ESTADO.
		assertEquals(String.valueOf(validado), String.valueOf(esperar(validado,
				"SELECT ESTADO FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = ?", idArchivo)));
		// Casting to Number and calling longValue accepts either a BigDecimal or a Long from the
		// driver.
		Number planillaTemporal = (Number) consultar("SELECT ID_PLANILLA FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = ?", idArchivo);
		ConvertidorArchivoPnllaDTO conversion = new ConvertidorArchivoPnllaDTO();
		// The conversion is built from the type 1 record of the temporary plan, plus the original
		// file name and a creating user.
		conversion.setPlanillaAportanteDTO(dg.consultarRegistroTipo1(planillaTemporal.longValue()));
		conversion.setNombreArchivo(notificacion.getNombreArchivo());
		conversion.setUsuarioCreacion("arc");
		// getIdProceso identifies the SOI_EJEC_CONVERTIDOR row whose state is polled below.
		Long idProceso = dg.procesarConvertidorArchivoPnlla(conversion).getIdProceso();

		int almacenada = EstadoProcesoConvertidorType.PLANILLA_ALMACENADA.getIdEstadoProcesoCovertidor();
		assertEquals(String.valueOf(almacenada), String.valueOf(esperar(almacenada,
				"SELECT ESTADO FROM SOI_EJEC_CONVERTIDOR WHERE ID_SOI_EJEC_CONVERTIDOR = ?", idProceso)));
		// The subquery follows the execution to the plan it stored. The two rows found are the two
		// contributors of the file.
		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA ="
				+ " (SELECT ID_SOI_PLANILLA FROM SOI_EJEC_CONVERTIDOR WHERE ID_SOI_EJEC_CONVERTIDOR = ?)", idProceso));
	}

	@Test
	public void planillaSinCotizantesSeDetieneAlConsultarlos() throws Exception {
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		// No contributor rows are seeded for id 920600 in this test, so the lookup stage finds
		// none.
		planilla.setIdSoiPlanilla(920600L);
		ConvertidorArchivoPnllaDTO conversion = new ConvertidorArchivoPnllaDTO();
		conversion.setPlanillaAportanteDTO(planilla);
		conversion.setNombreArchivo("convertidor-arc.txt");
		conversion.setUsuarioCreacion("arc");
		ConvertidorArchivoPnllaEnLineaDG dg = new ConvertidorArchivoPnllaEnLineaDG();

		Long idProceso = dg.procesarConvertidorArchivoPnlla(conversion).getIdProceso();

		assertNotNull(idProceso);
		// The file name given in the DTO is stored as it is in RUTA_ARCHIVO_PLANILLA.
		assertEquals("convertidor-arc.txt", consultar("SELECT RUTA_ARCHIVO_PLANILLA FROM SOI_EJEC_CONVERTIDOR WHERE ID_SOI_EJEC_CONVERTIDOR = ?",
				idProceso));
		int consultando = EstadoProcesoConvertidorType.CONSULTANDO_COTIZANTES.getIdEstadoProcesoCovertidor();
		// The state stays at CONSULTANDO_COTIZANTES instead of moving on to later stages.
		assertEquals(String.valueOf(consultando), String.valueOf(esperar(consultando,
				"SELECT ESTADO FROM SOI_EJEC_CONVERTIDOR WHERE ID_SOI_EJEC_CONVERTIDOR = ?", idProceso)));
	}
}
