package com.welvenex.pla.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.delegate.PlanillaRegistroDG;
import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J104: cambio de estado, eliminacion de cotizantes y de la planilla. J105: registro del pago (planilla
 * pagada, pago PSE que cancela los pendientes).
 */
public class PlanillaRegistroDGTest extends PruebaRegistro {

	@BeforeClass
	public static void sembrar() throws Exception {
		ejecutar("INSERT INTO SOI_TP_PLANILLA (ID_SOI_TP_PLANILLA, CODIGO, VIGENTE) VALUES (97203, 'E', 1)");
		ejecutar("INSERT INTO SOI_DEPARTAMENTO (ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (97206, '97', 'DEPTO 97206')");
		ejecutar("INSERT INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (97205, 97206, '972', 'MPIO 97205')");
		ejecutar("INSERT INTO SOI_FORMA_PRESENTACION (ID_SOI_FORMA_PRESENTACION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (97204, 'U', 'UNICO', 'UNICO', 1)");
		for (long id : new long[] { 97201L, 97220L, 97230L, 97240L, 97250L, 97260L }) {
			planilla(id, 2);
		}
		ejecutar("UPDATE SOI_PLANILLA SET ID_ESTADO = 1 WHERE ID_SOI_PLANILLA IN (97201, 97250)");
		// Catalogos del aportante de la planilla 97220 que lee la consulta previa al borrado.
		ejecutar("INSERT INTO SOI_TP_APORTANTE (ID_SOI_TP_APORTANTE, CODIGO) VALUES (97207, '97')");
		ejecutar("INSERT INTO SOI_TP_EMPRESA (ID_SOI_TP_EMPRESA, CODIGO) VALUES (97208, '97')");
		ejecutar("INSERT INTO SOI_CLASE_APORTANTE (ID_SOI_CLASE_APORTANTE, CODIGO) VALUES (97209, '97')");
		ejecutar("INSERT INTO SOI_TP_IDENTIFICACION (ID_SOI_TP_IDENTIFICACION, CODIGO) VALUES (97213, 'N7')");
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE) VALUES (97214, 97320)");
		ejecutar("UPDATE SOI_APORTANTE SET ID_SOI_TP_IDENTIFICACION = 97213 WHERE ID_SOI_APORTANTE = 97320");
		ejecutar("UPDATE SOI_PLANILLA_APTE SET ID_SOI_TP_APORTANTE = 97207, ID_SOI_TP_EMPRESA = 97208, ID_SOI_CLASE_APORTANTE = 97209"
				+ " WHERE ID_SOI_PLANILLA = 97220");
		cotizante(97211L, 97201L, "97210");
		cotizante(97212L, 97201L, "97212");
	}

	private static void planilla(long id, int estado) throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, MODALIDAD, CODIGO_TP_PLANILLA, ID_SOI_TP_PLANILLA,"
				+ " PERIODO_SALUD, PERIODO_OTROS, PERIODO_SALUD_VAL, PERIODO_OTROS_VAL, NUMERO_ASISTIDA, FORMA_ELABORACION, GUARDADA_COMPLETAMENTE)"
				+ " VALUES (?, 1, ?, 1, 'E', 97203, ?, ?, ?, ?, ?, 1, 1)", id, estado, Date.valueOf("2026-12-01"), Date.valueOf("2026-11-01"),
				Date.valueOf("2026-12-01"), Date.valueOf("2026-11-01"), String.valueOf(id));
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE, ID_SOI_FORMA_PRESENTACION,"
				+ " ID_SOI_FORMA_PRESENTACION_VAL, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO)"
				+ " VALUES (?, ?, ?, 97204, 97204, 2, ?, ?, 97205, 97206)", id + 1, id, id + 100, String.valueOf(id + 100), "Aportante " + id);
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, NOMBRE) VALUES (?, 2, ?, ?)",
				id + 100, String.valueOf(id + 100), "Aportante " + id);
	}

	private static void cotizante(long id, long idPlanilla, String documento) throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, COD_TP_IDENTIFICACION, NUMERO_IDENTIFICACION)"
				+ " VALUES (?, ?, 'CC', ?)", id, idPlanilla, documento);
	}

	@Test
	public void cambiaElEstadoDeLaPlanillaYExigeSuId() throws Exception {
		new PlanillaRegistroDG().actualizarEstadoPlanilla(97201L, EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES);
		assertEquals(2, contar("SELECT ID_ESTADO FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97201"));
		try {
			new PlanillaRegistroDG().actualizarEstadoPlanilla((Long) null, EstadoPlanillaType.PAGADA);
			fail("se esperaba 9047");
		} catch (ApplicationException ae) {
			assertEquals(9047, ae.getCodigo());
		}
	}

	@Test
	public void eliminaSoloElCotizanteIndicado() throws Exception {
		new PlanillaRegistroDG().eliminarCotizantePlanilla(97201L, "CC", "97210");
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA_CZTE = 97211"));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA_CZTE = 97212"));
	}

	@Test
	public void eliminaLaPlanillaDelAportanteYDevuelveLaQueHabia() throws Exception {
		PlanillaAportanteDTO planilla = filtroEliminacion(97220L);
		PlanillaAportanteDTO eliminada = new PlanillaRegistroDG().eliminarPlanillaAportante(planilla);
		assertNotNull(eliminada);
		assertEquals(Long.valueOf(97220L), eliminada.getIdSoiPlanilla());
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97220"));
	}

	@Test
	public void sinAportanteNoSeEliminaNada() throws Exception {
		PlanillaAportanteDTO planilla = filtroEliminacion(97220L);
		planilla.setInformacionAportantePlanillaDTO(null);
		try {
			new PlanillaRegistroDG().eliminarPlanillaAportante(planilla);
			fail("se esperaba 9051");
		} catch (ApplicationException ae) {
			assertEquals(9051, ae.getCodigo());
		}
	}

	@Test
	public void marcaLaPlanillaPagadaGuardandoElEstadoAnterior() throws Exception {
		Calendar hoy = Calendar.getInstance();
		new PlanillaRegistroDG().actualizarPlanillaPagada(97230L, hoy, hoy, null);
		assertEquals(4, contar("SELECT ID_ESTADO FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97230"));
		assertEquals(2, contar("SELECT ID_ESTADO_ANTERIOR FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97230"));
	}

	@Test
	public void elNuevoPagoPseCancelaElPendiente() throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA_PAGO (ID_SOI_PLANILLA_PAGO, ID_SOI_PLANILLA, ESTADO, FORMA_PAGO, FECHA_SOLICITUD) VALUES (97241, 97240, 0, 1, SYSDATE)");
		PlanillaPagoVO pago = new PlanillaPagoVO();
		pago.setIdSoiPlanilla(97240L);
		pago.setFormaPago(1);
		pago.setEstado(0);
		pago.setFechaSolicitud(Calendar.getInstance());
		pago.setUsuarioCreacion("usu97240");
		pago.setIpCreacion("127.0.0.1");

		new PlanillaRegistroDG().insertarPlanillaPagoPSE(pago);

		assertEquals(2, contar("SELECT ESTADO FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA_PAGO = 97241"));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA = 97240 AND ESTADO = 0"));
	}

	@Test
	public void cambiaElEstadoDeVariasPlanillasYCancelaSusPagosPendientes() throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA_PAGO (ID_SOI_PLANILLA_PAGO, ID_SOI_PLANILLA, ESTADO, FORMA_PAGO, FECHA_SOLICITUD) VALUES (97251, 97250, 0, 1, SYSDATE)");
		new PlanillaRegistroDG().actualizarEstadoPlanilla(new ArrayList<Long>(Arrays.asList(97250L)), EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO);
		assertEquals(6, contar("SELECT ID_ESTADO FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97250"));
		assertEquals(2, contar("SELECT ESTADO FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA_PAGO = 97251"));
	}

	@Test
	public void sinPagosPendientesElCambioMasivoDa11006() throws Exception {
		try {
			new PlanillaRegistroDG().actualizarEstadoPlanilla(new ArrayList<Long>(Arrays.asList(97260L)), EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO);
			fail("se esperaba 11006");
		} catch (ApplicationException ae) {
			assertEquals(11006, ae.getCodigo());
		}
	}

	private static PlanillaAportanteDTO filtroEliminacion(long id) throws Exception {
		InformacionAportantePlanillaDTO aportante = new InformacionAportantePlanillaDTO();
		aportante.setIdSoiAportante(id + 100);
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setIdSoiPlanilla(id);
		planilla.setInformacionAportantePlanillaDTO(aportante);
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType((byte) 11, 2026));
		planilla.setPeriodoLiquidacionSalud(new PeriodoType((byte) 12, 2026));
		planilla.setIdSoiTpPlanilla(97203);
		planilla.setIdSoiFormaPresentacion(97204);
		return planilla;
	}
}
