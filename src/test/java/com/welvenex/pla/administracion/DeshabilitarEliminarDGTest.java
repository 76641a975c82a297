/*
 * Covers the delegate operations that disable, delete or switch a planilla to the electronic
 * modality. Each test seeds its own planilla ids under one shared contributor, except where a
 * second contributor is needed. It then checks the resulting rows in the planilla, payment,
 * collection-file, liquidation and audit tables. The operator with code '975', which the disable
 * tests expect and the financial-entity inserts select, is read from SOI_OPERADOR, and sembrar
 * runs operadorPagoElectronico once before all tests. Refusals are checked through the numeric
 * codes passed to codigo.
 */
package com.welvenex.pla.administracion;

import static org.junit.Assert.assertEquals;

import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.delegate.AdministracionPlanillasDG;
import com.welvenex.pla.biz.transfer.ResponsableDTO;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/** Deshabilitar, eliminar y cambiar a electronica las planillas. */
public class DeshabilitarEliminarDGTest extends PruebaAdministracion {

	private static final long APORTANTE = 97520L;

	@BeforeClass
	public static void sembrar() throws Exception {
		aportante(APORTANTE);
		operadorPagoElectronico();
	}

	@Test
	public void deshabilitarDejaLaPlanillaGuardadaYCancelaElPago() throws Exception {
		// State 2, modality 1, with a pending payment and a liquidation in state 9. This is the
		// case that disabling is expected to undo.
		planilla(97521L, APORTANTE, 2, 1, "97521001");
		pagoPendiente(97521L, 97521L);
		ejecutar("INSERT INTO BAT_PNLLA_LIQUIDACION (ID_BAT_PNLLA_LIQUIDACION, ID_SOI_PLANILLA, ESTADO_LIQUIDACION) VALUES (97521, 97521, 9)");

		// Returns the new number that the assertion below compares with the stored
		// NUMERO_ELECTRONICA.
		String numero = new AdministracionPlanillasDG().deshabilitarPlanilla(97521L, 1, "usuario975", "127.0.0.1");

		assertEquals(numero, consultar("SELECT NUMERO_ELECTRONICA FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97521"));
		// After disabling, the planilla must be in state 1 and modality 0, with the operator code
		// of the seeded operator.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97521 AND ID_ESTADO = 1"
				+ " AND MODALIDAD = 0 AND CODIGO_OPERADOR_PILA = '975'"));
		// contar reads the payment's ESTADO, expected to be 2.
		assertEquals(2, contar("SELECT ESTADO FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA_PAGO = 97521"));
		assertEquals(0, contar("SELECT COUNT(*) FROM BAT_PNLLA_ARCH_RECAUDO WHERE ID_SOI_PLANILLA = 97521"));
		// The liquidation state must go from 9 back to 0.
		assertEquals(0, contar("SELECT ESTADO_LIQUIDACION FROM BAT_PNLLA_LIQUIDACION WHERE ID_SOI_PLANILLA = 97521"));
		assertEquals(1, contar("SELECT COUNT(*) FROM AUD_PLANILLA_EVENTO WHERE ID_SOI_PLANILLA = 97521"));
	}

	@Test
	public void soloSeDeshabilitanLasPendientesDePagoPorOtrosCanales() throws Exception {
		// State 4 is refused with code 9071.
		planilla(97522L, APORTANTE, 4, 0, "97522001");
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		codigo(9071, () -> dg.deshabilitarPlanilla(97522L, 1, "usuario975", "127.0.0.1"));
		codigo(9057, () -> dg.deshabilitarPlanilla(97599L, 1, "usuario975", "127.0.0.1"));
		// A null IP on the same state-4 row gives 7031 instead of 9071, so the IP check must come
		// first.
		codigo(7031, () -> dg.deshabilitarPlanilla(97522L, 1, "usuario975", null));
	}

	@Test
	public void eliminarBorraLaPlanillaGuardadaYRegistraElEvento() throws Exception {
		planilla(97523L, APORTANTE, 1, 0, "97523001");
		// This is a physical delete. The row is gone, but its audit event remains.
		new AdministracionPlanillasDG().eliminarPlanilla(Collections.singletonList(97523L), 1, "usuario975", "127.0.0.1");
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97523"));
		assertEquals(1, contar("SELECT COUNT(*) FROM AUD_PLANILLA_EVENTO WHERE ID_SOI_PLANILLA = 97523"));
	}

	@Test
	public void soloSeEliminanPlanillasGuardadas() throws Exception {
		planilla(97524L, APORTANTE, 2, 0, "97524001");
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		// State 2 is refused with 9072 and an empty list with 9047. The row must still exist
		// afterwards.
		codigo(9072, () -> dg.eliminarPlanilla(Collections.singletonList(97524L), 1, "usuario975", "127.0.0.1"));
		codigo(9047, () -> dg.eliminarPlanilla(Collections.<Long>emptyList(), 1, "usuario975", "127.0.0.1"));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97524"));
	}

	@Test
	public void deshabilitarGuardadasCancelaLosPagosDeLaLista() throws Exception {
		// Only payments are seeded, with no planilla rows. The method acts on the payment table by
		// planilla ids.
		pagoPendiente(97525L, 97525L);
		pagoPendiente(97526L, 97526L);
		// The ids are passed as one comma-separated string, not as a list.
		new AdministracionPlanillasDG().deshabilitarPlanillasEnEstadoGuardada("97525,97526");
		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA IN (97525, 97526) AND ESTADO = 2"));
		assertEquals(0, contar("SELECT COUNT(*) FROM BAT_PNLLA_ARCH_RECAUDO WHERE ID_SOI_PLANILLA IN (97525, 97526)"));
	}

	@Test
	public void deshabilitarAsistidasDelAportanteLasDejaGuardadas() throws Exception {
		aportante(97527L);
		planilla(97528L, 97527L, 2, 1, "97528001");
		planilla(97529L, 97527L, 4, 1, "97529001");
		// Only the state-2 planilla of contributor 97527 moves to state 1. The state-4 one is left
		// as is.
		new AdministracionPlanillasDG().deshabilitarPlanillasAsisitidas(97527L);
		assertEquals(1, contar("SELECT ID_ESTADO FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97528"));
		assertEquals(4, contar("SELECT ID_ESTADO FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97529"));
	}

	@Test
	public void cambiarAElectronicaAsignaElNumeroDelOperador() throws Exception {
		planilla(97530L, APORTANTE, 2, 1, "97530001");
		// The returned collection has one entry for the one planilla changed.
		assertEquals(1, new AdministracionPlanillasDG().cambiarModalidadAElectronica(97530L).size());
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97530 AND MODALIDAD = 0 AND NUMERO_ELECTRONICA IS NOT NULL"));
	}

	@Test
	public void deshabilitarAsistidaTomaElNumeroDelSoi1YRegistraElResponsable() throws Exception {
		// The financial entity is tied to operator '975' by selecting its id. The entity id is
		// then passed to deshabilitarPlanillaAsistida.
		ejecutar("INSERT INTO SOI_ENTIDAD_FINANCIERA (ID_SOI_ENTIDAD_FINANCIERA, ID_SOI_OPERADOR, NOMBRE) SELECT 97531, ID_SOI_OPERADOR, 'Banco 97531' FROM SOI_OPERADOR WHERE CODIGO = '975'");
		parametro(ParametrosType.INTER_OPE_OTROS_CANALES, 97532L, null, BigDecimal.ONE, null);
		planilla(97533L, APORTANTE, 2, 1, "97533001");
		// FORMA_ELABORACION 3 is set here. Without it the next test shows a refusal with 9122.
		ejecutar("UPDATE SOI_PLANILLA SET FORMA_ELABORACION = 3 WHERE ID_SOI_PLANILLA = 97533");
		pagoPendiente(97533L, 97533L);
		ResponsableDTO responsable = new ResponsableDTO();
		responsable.setIdAportante(APORTANTE);
		responsable.setIdTipoDocumento(1);
		responsable.setNumeroDocumento("97534");
		responsable.setNombre("Responsable");
		responsable.setMunicipio(97535);
		responsable.setUsuarioCreacion("usuario975");
		responsable.setIpCreacion("127.0.0.1");

		String numero = new AdministracionPlanillasDG().deshabilitarPlanillaAsistida(97533L, responsable, 97531, 1);

		// For an assisted planilla the new number goes to NUMERO_ASISTIDA, not NUMERO_ELECTRONICA.
		assertEquals(numero, consultar("SELECT NUMERO_ASISTIDA FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97533"));
		// The join shows that a responsible row was created for the contributor and linked from
		// the planilla, which is now in state 1.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA P, SOI_RESP_LIQUI_APTE R WHERE P.ID_SOI_PLANILLA = 97533 AND P.ID_ESTADO = 1"
				+ " AND R.ID_SOI_RESP_LIQUI_APTE = P.ID_SOI_RESP_LIQUI_APTE AND R.ID_SOI_APORTANTE = ?", APORTANTE));
		assertEquals(2, contar("SELECT ESTADO FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA_PAGO = 97533"));
	}

	@Test
	public void deshabilitarAsistidaExigeUnaFormaDeElaboracionEnLinea() throws Exception {
		planilla(97536L, APORTANTE, 2, 1, "97536001");
		ResponsableDTO responsable = new ResponsableDTO();
		ejecutar("INSERT INTO SOI_ENTIDAD_FINANCIERA (ID_SOI_ENTIDAD_FINANCIERA, ID_SOI_OPERADOR, NOMBRE) SELECT 97537, ID_SOI_OPERADOR, 'Banco 97537' FROM SOI_OPERADOR WHERE CODIGO = '975'");
		// The planilla keeps its default FORMA_ELABORACION and the responsible DTO is empty. The
		// call is refused with 9122.
		codigo(9122, () -> new AdministracionPlanillasDG().deshabilitarPlanillaAsistida(97536L, responsable, 97537, 1));
		// Entidad financiera sin operador.
		codigo(20, () -> new AdministracionPlanillasDG().deshabilitarPlanillaAsistida(97536L, responsable, 97598, 1));
	}
}
