/*
 * Checks the asynchronous storage of a planilla from the request row to the stored contributors.
 * Each test inserts a request through the delegate and reads ESTADO from SOI_SOLIC_ALMACENAMIENTO:
 * 0 is pending, and 2 is reached only after the timer's work finishes, so the timer tests poll
 * with esperar. The seeded rows link through two ids, the plan id in SOI_PLANILLA and the
 * temporary id in TMP_PLANILLA_CZTE, and the request carries both.
 */
package com.welvenex.arc;

import static org.junit.Assert.assertEquals;

import com.welvenex.arc.biz.delegate.AlmacenamientoAsincronoPlanillasDG;
import com.welvenex.arc.biz.listener.AlmacenamientoMasivoListener;
import com.welvenex.arc.biz.model.SolicAlmacenamientoVO;
import com.welvenex.arc.biz.type.EstadoSolicitudAlmacenamientoType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;

import org.junit.Test;

/**
 * Solicitar el almacenamiento asincrono de una planilla; el timer entrega la solicitud a
 * un Work que llama al procedimiento de almacenamiento de cotizantes, que guarda sus tipos de documento y de cotizante.
 */
public class AlmacenamientoAsincronoPlanillasDGTest extends PruebaArc {

	/**
	 * Reads a single value by plan id, so each test uses its own plan id (930001-930004) and gets
	 * exactly one request row.
	 */
	private static final String ESTADO_SOLICITUD = "SELECT ESTADO FROM SOI_SOLIC_ALMACENAMIENTO WHERE ID_SOI_PLANILLA = ?";

	/**
	 * Starts every request as PENDIENTE; a test that needs another state overwrites it afterwards.
	 */
	private static SolicAlmacenamientoVO solicitud(long idPlanilla, long idTmp) {
		SolicAlmacenamientoVO solicitud = new SolicAlmacenamientoVO();
		solicitud.setIdSoiPlanilla(idPlanilla);
		solicitud.setIdTmpPlanilla(idTmp);
		solicitud.setEstado(EstadoSolicitudAlmacenamientoType.PENDIENTE.getIdEstado());
		solicitud.setUsuarioCreacion("prueba");
		solicitud.setIpCreacion("127.0.0.1");
		return solicitud;
	}

	/**
	 * GUARDADA_COMPLETAMENTE starts at 0 so a test can see storage set it to 1. The contributor
	 * row is keyed by idTmp in ID_SOI_PLANILLA, the same temporary id the request carries.
	 */
	private static void sembrarPlanilla(long idPlanilla, long idTmp, EstadoPlanillaType estado) throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, GUARDADA_COMPLETAMENTE) VALUES (?, 1, ?, 0)", idPlanilla,
				estado.getIdEstadoPlanilla());
		// Tipos "id|codigo", como los deja AlmacenarCotizanteTmp.
		ejecutar("INSERT INTO TMP_PLANILLA_CZTE (ID_SOI_PLANILLA, APORTE_EPS, TP_IDENTIFICACION, NUMERO_IDENTIFICACION, TP_COTIZANTE)"
				+ " VALUES (?, 100, '1|CC', '930200', '1|1')", idTmp);
	}

	@Test
	public void solicitudQuedaPendiente() throws Exception {
		new AlmacenamientoAsincronoPlanillasDG().insertarSolicitudAlmacenamiento(solicitud(930001L, 930101L));

		assertEquals("0", String.valueOf(consultar(ESTADO_SOLICITUD, 930001L)));
		assertEquals("930101", String.valueOf(consultar("SELECT ID_TMP_PLANILLA FROM SOI_SOLIC_ALMACENAMIENTO WHERE ID_SOI_PLANILLA = ?",
				930001L)));
	}

	@Test
	public void timerAlmacenaLosCotizantesDeLaSolicitud() throws Exception {
		sembrarPlanilla(930002L, 930102L, EstadoPlanillaType.GUARDADA);
		new AlmacenamientoAsincronoPlanillasDG().insertarSolicitudAlmacenamiento(solicitud(930002L, 930102L));

		// Runs the timer's work directly instead of waiting for a schedule.
		new AlmacenamientoMasivoListener().timerExpired(null);

		// Waits for state 2; the checks after it read only once and rely on storage being complete
		// by then.
		assertEquals("2", String.valueOf(esperar(2, ESTADO_SOLICITUD, 930002L)));
		assertEquals("1", String.valueOf(consultar("SELECT GUARDADA_COMPLETAMENTE FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = ?", 930002L)));
		// The seeded types "1|CC" and "1|1" must come out split into id and code columns.
		assertEquals("1", String.valueOf(consultar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = ?"
				+ " AND ID_SOI_TP_IDENTIFICACION = 1 AND COD_TP_IDENTIFICACION = 'CC' AND ID_SOI_TP_COTIZANTE = 1 AND COD_TP_COTIZANTE = '1'", 930002L)));
		// A GUARDADA plan gets no post-payment row, unlike the PAGADA plan in the next test.
		assertEquals("0", String.valueOf(consultar("SELECT COUNT(*) FROM BAT_PNLLA_PROC_POSPAGO WHERE ID_SOI_PLANILLA = ?", 930002L)));
	}

	@Test
	public void planillaPagadaPasaAProcesosPospago() throws Exception {
		// A batch process flagged PROCESO_POSPAGO, so the paid plan is linked to process 930900.
		ejecutar("INSERT INTO BAT_PROCESO (ID_BAT_PROCESO, NOMBRE, PROCESO_POSPAGO) VALUES (930900, 'pospago arc', 1)");
		sembrarPlanilla(930003L, 930103L, EstadoPlanillaType.PAGADA);
		new AlmacenamientoAsincronoPlanillasDG().insertarSolicitudAlmacenamiento(solicitud(930003L, 930103L));

		new AlmacenamientoMasivoListener().timerExpired(null);

		assertEquals("2", String.valueOf(esperar(2, ESTADO_SOLICITUD, 930003L)));
		assertEquals("1", String.valueOf(consultar(
				"SELECT COUNT(*) FROM BAT_PNLLA_PROC_POSPAGO WHERE ID_SOI_PLANILLA = ? AND ID_BAT_PROCESO = 930900", 930003L)));
	}

	@Test
	public void alIniciarLasSolicitudesEnProcesoVuelvenAPendientes() throws Exception {
		SolicAlmacenamientoVO enProceso = solicitud(930004L, 930104L);
		enProceso.setEstado(EstadoSolicitudAlmacenamientoType.EN_PROCESO.getIdEstado());
		new AlmacenamientoAsincronoPlanillasDG().insertarSolicitudAlmacenamiento(enProceso);

		// Moves the EN_PROCESO request (state 1) back to pending (0).
		new AlmacenamientoAsincronoPlanillasDG().actualizarSolicitudesEnProcesoAPendientes();

		assertEquals("0", String.valueOf(consultar(ESTADO_SOLICITUD, 930004L)));
	}
}
