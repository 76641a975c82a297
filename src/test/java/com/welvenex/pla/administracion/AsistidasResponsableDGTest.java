/*
 * Exercises AdministracionPlanillasDG on assisted planillas and on the person responsible for a
 * liquidation. It covers adding and then updating a responsable, rejecting one without an
 * aportante, listing due dates from the system and from SOI1, and finding pending assisted
 * planillas by period or by number. The class seed creates aportante 97540 and planilla 97541
 * (number 97541001) with one liquidation of value 1200. The due-date, pending-list and by-number
 * tests all share that planilla.
 */
package com.welvenex.pla.administracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.intOpe.biz.ejb.InteroperabilidadSoi1StandIn;
import com.welvenex.pla.biz.delegate.AdministracionPlanillasDG;
import com.welvenex.pla.biz.transfer.PlanillaAsistidaDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.transfer.VencimientosPnllaAsistidaDTO;
import com.welvenex.pla.biz.type.PeriodoType;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Planillas asistidas y responsable de la liquidacion. */
public class AsistidasResponsableDGTest extends PruebaAdministracion {

	/**
	 * Aportante that every responsable built here belongs to, and whose due dates and assisted
	 * planillas are queried.
	 */
	private static final long APORTANTE = 97540L;

	@BeforeClass
	public static void sembrar() throws Exception {
		aportante(APORTANTE);
		planilla(97541L, APORTANTE, 2, 1, "97541001");
		// Liquidation in state 1 with a single due value of 1200; the due-date test expects this
		// value as the first entry.
		ejecutar("INSERT INTO BAT_PNLLA_LIQUIDACION (ID_BAT_PNLLA_LIQUIDACION, ID_SOI_PLANILLA, ESTADO_LIQUIDACION, FECHA_VENCIMIENTO_1,"
				+ " VALOR_VENCIMIENTO_FECHA_1) VALUES (97541, 97541, 1, ?, 1200)", Date.valueOf("2099-01-01"));
	}

	/**
	 * Builds a responsable for APORTANTE named 'Responsable ' plus the document; every other field
	 * is fixed, so tests differ only in the document.
	 */
	private static ResponsableDTO responsable(String documento) {
		ResponsableDTO responsable = new ResponsableDTO();
		responsable.setIdAportante(APORTANTE);
		responsable.setIdTipoDocumento(1);
		responsable.setNumeroDocumento(documento);
		responsable.setNombre("Responsable " + documento);
		responsable.setMunicipio(97542);
		responsable.setTelefono("5550000");
		responsable.setUsuarioModificacion("usuario975");
		responsable.setIpModificacion("127.0.0.1");
		return responsable;
	}

	@Test
	public void adicionaYLuegoActualizaElResponsable() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		// The assertion expects the stored name in upper case, 'RESPONSABLE 97543', even though
		// the DTO carries 'Responsable 97543'.
		ResponsableDTO nuevo = dg.adicionarResponsableLiquidacion(responsable("97543"));
		assertEquals("RESPONSABLE 97543", consultar("SELECT NOMBRE FROM SOI_RESP_LIQUIDACION WHERE ID_SOI_RESP_LIQUIDACION = ?", nuevo.getIdResponsable()));

		ResponsableDTO cambio = responsable("97543");
		// Copying both ids from the first result makes the second call of the same method change
		// the existing rows; the new phone is then read from SOI_RESP_LIQUI_APTE by the aportante
		// link id.
		cambio.setIdResponsable(nuevo.getIdResponsable());
		cambio.setIdResponsableLiqAportante(nuevo.getIdResponsableLiqAportante());
		cambio.setTelefono("5559999");
		dg.adicionarResponsableLiquidacion(cambio);
		assertEquals("5559999", consultar("SELECT TELEFONO FROM SOI_RESP_LIQUI_APTE WHERE ID_SOI_RESP_LIQUI_APTE = ?", nuevo.getIdResponsableLiqAportante()));
	}

	@Test
	public void sinAportanteNoQuedaElResponsable() throws Exception {
		// With a null second argument the call must fail with code 5007; the count below then
		// checks that no responsable row for 97544 was left behind.
		codigo(5007, () -> new AdministracionPlanillasDG().modificarDatosAptIndResponsableLiq(responsable("97544"), null,
				new ArrayList<>(), 1, "usuario975", "127.0.0.1"));
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_RESP_LIQUIDACION WHERE NUMERO_IDENTIFICACION = '97544'"));
	}

	@Test
	public void consultaLosVencimientosDelSistemaYDelSoi1() throws Exception {
		// The PSE closing hour is set to the last second of the current day.
		parametro(ParametrosType.HORA_CIERRE_PSE, 97545L, null, null, Timestamp.valueOf(LocalDate.now().atTime(LocalTime.of(23, 59, 59))));
		// INTER_OPE_OTROS_CANALES is set to the numeric value 1; with it set, the test expects
		// SOI1 entries in the result.
		parametro(ParametrosType.INTER_OPE_OTROS_CANALES, 97532L, null, BigDecimal.ONE, null);
		// Registers one SOI1 due date for document type 1 and the aportante's number: planilla
		// S97546 with value 800.
		InteroperabilidadSoi1StandIn.registrarVencimiento(1, String.valueOf(APORTANTE), new String[] { "S97546", "01/05/2026", "15/05/2026", "800" });

		List<VencimientosPnllaAsistidaDTO> vencimientos = new ArrayList<>(new AdministracionPlanillasDG().consultarVencimientosPlanillaAsistida(1,
				String.valueOf(APORTANTE)));

		// Seven entries in all; the system planilla 97541001 with 1200 comes first and the SOI1
		// entry with 800 is last, at index 6.
		assertEquals(7, vencimientos.size());
		assertEquals("97541001", vencimientos.get(0).getNumeroPlanilla());
		assertEquals(1200, vencimientos.get(0).getValorVencimiento().intValue());
		assertEquals("S97546", vencimientos.get(6).getNumeroPlanilla());
		assertEquals(800, vencimientos.get(6).getValorVencimiento().intValue());
	}

	@Test
	public void consultaLasAsistidasPendientesDelAportante() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		// Period 5 finds planilla 97541; the next month's period finds none, so the query is
		// filtered by period.
		Collection<PlanillaAsistidaDTO> asistidas = dg.consultarPlanillasAsistidas("1", String.valueOf(APORTANTE), new PeriodoType((byte) 5, 2026), null);
		assertEquals(1, asistidas.size());
		assertEquals("97541001", asistidas.iterator().next().getNumeroPlanilla());
		assertEquals(0, dg.consultarPlanillasAsistidas("1", String.valueOf(APORTANTE), new PeriodoType((byte) 6, 2026), null).size());
	}

	@Test
	public void buscaLaAsistidaPorNumero() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		// The lookup by planilla number returns the planilla id, and an unknown number returns
		// null instead of throwing.
		assertEquals(Long.valueOf(97541L), dg.consultarPlanillaAsistidaPorNumeroPlanillaEstadoPendienteConfirmacion("97541001").getIdSoiPlanilla());
		assertNull(dg.consultarPlanillaAsistidaPorNumeroPlanillaEstadoPendienteConfirmacion("97549999"));
	}

	@Test
	public void buscaLaVersionVigenteDeLaAsistida() throws Exception {
		// Two planillas share number 97548001; the lookup has to return the vigente one, 97548.
		aportante(97547L);
		planilla(97547L, 97547L, 2, 1, "97548001");
		// Marking the first version non-vigente leaves 97548 as the only vigente row with that
		// number.
		ejecutar("UPDATE SOI_PLANILLA SET VIGENTE = 0 WHERE ID_SOI_PLANILLA = 97547");
		planilla(97548L, 97547L, 2, 1, "97548001");
		assertEquals(Long.valueOf(97548L),
				new AdministracionPlanillasDG().consultarPlanillaAsistidaPorNumeroPlanillaEstadoPendienteConfirmacion("97548001").getIdSoiPlanilla());
	}
}
