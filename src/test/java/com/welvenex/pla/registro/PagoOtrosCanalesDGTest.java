/*
 * Integration tests for PlanillaRegistroDG's other-channel payment, total-check and correction
 * operations, run against database rows that sembrar seeds once for the whole class. sembrar
 * inserts catalog rows, an aportante, an operator and four planillas, each through planilla().
 * planilla() writes the planilla row and an aportante row whose id is the planilla id plus one.
 * Each test calls one delegate method on a planilla in a known state, then either counts the
 * resulting rows with contar or checks the ApplicationException code. correccion() builds the
 * correction DTO on the same id-plus-one convention.
 */
package com.welvenex.pla.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.delegate.PlanillaRegistroDG;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.type.FormaPagoType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * La planilla que se pagara por otros canales recibe numero asistido del operador, queda
 * pendiente de pago por otros canales y se liquida (tambien al marcarla con un pago pendiente); el valor
 * a pagar debe ser el total de la fecha (11005); el pago electronico por otros canales queda con el
 * operador indicado; una planilla ya pagada no se puede marcar (18009). Correccion de los datos
 * validados (periodos, forma de presentacion) de una planilla pagada.
 */
public class PagoOtrosCanalesDGTest extends PruebaRegistro {

	/**
	 * Planilla used by the assisted-number test; planilla() gives its aportante row the id 97151.
	 */
	private static final long PLANILLA = 97150L;

	/** Periodos por venir: la fecha de pago oportuno cae despues de los siete vencimientos desde hoy. */
	private static final Date OTROS = Date.valueOf(LocalDate.now().withDayOfMonth(1).plusMonths(1));

	/**
	 * Health period is the first day of the month after OTROS, so the two periods always differ by
	 * one month.
	 */
	private static final Date SALUD = Date.valueOf(LocalDate.now().withDayOfMonth(1).plusMonths(2));

	@BeforeClass
	public static void sembrar() throws Exception {
		// Catalog rows that planilla() and its aportante row point to by fixed id: tipo planilla
		// 97151, forma de presentacion 97152, municipio 97154 under departamento 97153, and the
		// aportante types and identification.
		ejecutar("INSERT INTO SOI_TP_PLANILLA (ID_SOI_TP_PLANILLA, CODIGO, NOMBRE, VIGENTE) VALUES (97151, 'E', 'E', 1)");
		ejecutar("INSERT INTO SOI_FORMA_PRESENTACION (ID_SOI_FORMA_PRESENTACION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (97152, 'U', 'UNICO', 'UNICO', 1)");
		ejecutar("INSERT INTO SOI_DEPARTAMENTO (ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (97153, '15', 'DEPTO 97153')");
		ejecutar("INSERT INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (97154, 97153, '154', 'MPIO 97154')");
		ejecutar("INSERT INTO SOI_TP_APORTANTE (ID_SOI_TP_APORTANTE, CODIGO) VALUES (97155, '15')");
		ejecutar("INSERT INTO SOI_TP_EMPRESA (ID_SOI_TP_EMPRESA, CODIGO) VALUES (97156, '15')");
		ejecutar("INSERT INTO SOI_CLASE_APORTANTE (ID_SOI_CLASE_APORTANTE, CODIGO) VALUES (97157, '15')");
		ejecutar("INSERT INTO SOI_TP_IDENTIFICACION (ID_SOI_TP_IDENTIFICACION, CODIGO) VALUES (97158, 'N5')");
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, NOMBRE, FECHA_CREACION_EMPRESA)"
				+ " VALUES (97159, 97158, '97159', 'Aportante 97159', ?)", Date.valueOf("2000-01-01"));
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE) VALUES (97160, 97159)");
		// The operator is inserted only when no row with id 97425 exists, so seeding does not hit
		// a duplicate key if that operator is already present.
		if (consultar("SELECT 1 FROM SOI_OPERADOR WHERE ID_SOI_OPERADOR = 97425") == null) {
			ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE) VALUES (97425, '974', 'Operador 97425', 1)");
		}
		// Planilla E en linea, sin pagar, con el total de una EPS.
		planilla(PLANILLA, 1);
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA, ID_SOI_SUBSISTEMA) VALUES (97162, 'EPS 97162', 'EPS972', 2)");
		ejecutar("INSERT INTO SOI_PLANILLA_TOTAL_SAL (ID_SOI_PLANILLA_TOTAL_SAL, ID_SOI_PLANILLA, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA,"
				+ " NUMERO_AFILIADOS, VALOR_COTIZACION_OBLG, VALOR_TOTAL_PAGO) VALUES (97163, ?, 97162, 'EPS972', 1, 80000, 80000)", PLANILLA);
		// Planillas with fixed states for the other tests: 97170 paid (refused for marking and
		// then corrected), and 97180 and 97190 saved.
		planilla(97170L, EstadoPlanillaType.PAGADA.getIdEstadoPlanilla());
		planilla(97180L, EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla());
		planilla(97190L, EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla());
		// 97190 gets a 60000 health total while its VALOR_TOTAL stays 80000, so the liquidation
		// check in the pending-payment test shows which of the two amounts is used.
		ejecutar("INSERT INTO SOI_PLANILLA_TOTAL_SAL (ID_SOI_PLANILLA_TOTAL_SAL, ID_SOI_PLANILLA, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA,"
				+ " NUMERO_AFILIADOS, VALOR_COTIZACION_OBLG, VALOR_TOTAL_PAGO) VALUES (97193, 97190, 97162, 'EPS972', 1, 60000, 60000)");
	}

	private static void planilla(long id, int estado) throws Exception {
		// Both the declared and the validated periods get the same SALUD and OTROS dates.
		// NUMERO_ELECTRONICA is the id as text, for example "97150".
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, MODALIDAD, CODIGO_TP_PLANILLA, ID_SOI_TP_PLANILLA,"
				+ " PERIODO_SALUD, PERIODO_OTROS, PERIODO_SALUD_VAL, PERIODO_OTROS_VAL, NUMERO_ELECTRONICA, FORMA_ELABORACION, VALOR_TOTAL,"
				+ " CANTIDAD_COTIZANTE, CALCULAR_MORA) VALUES (?, 1, ?, 0, 'E', 97151, ?, ?, ?, ?, ?, 1, 80000, 1, 1)", id, estado,
				SALUD, OTROS, SALUD, OTROS, String.valueOf(id));
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE, ID_SOI_FORMA_PRESENTACION,"
				+ " ID_SOI_FORMA_PRESENTACION_VAL, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, ID_SOI_CLASE_APORTANTE, ID_SOI_TP_APORTANTE,"
				+ " ID_SOI_TP_EMPRESA, ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, NOMBRE_APORTANTE)"
				+ " VALUES (?, ?, 97159, 97152, 97152, 97158, '97159', 97157, 97155, 97156, 97154, 97153, 'Aportante 97159')", id + 1, id);
	}

	@Test
	public void asignaNumeroAsistidoYDejaLaPlanillaLiquidadaPendienteDePagoPorOtrosCanales() throws Exception {
		// The 80000 total given here equals the seeded health total for PLANILLA, and the operator
		// code matches operator 97425 seeded as '974'.
		PlanillaVO planilla = new PlanillaVO();
		planilla.setIdSoiPlanilla(PLANILLA);
		planilla.setValorTotal(BigDecimal.valueOf(80000));
		planilla.setIpModificacion("127.0.0.1");
		planilla.setCodigoOperadorPila("974");
		planilla.setIdSoiOperadorPila(97425);
		OperadorVO operador = new OperadorVO();
		operador.setCodigo("974");

		// The delegate returns the assisted number. The next assertion looks it up in
		// NUMERO_ASISTIDA together with state 2 and MODALIDAD 1, where the seed had 0.
		String numero = new PlanillaRegistroDG().actualizarPlanillaPagoOtrosCanales(planilla, operador, "Banco 97150", "usu97150");

		assertNotNull(numero);
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = ? AND ID_ESTADO = 2 AND MODALIDAD = 1"
				+ " AND NUMERO_ASISTIDA = ?", PLANILLA, numero));
		// The first due-date value of the liquidation must equal the 80000 health total.
		assertEquals(1, contar("SELECT COUNT(*) FROM BAT_PNLLA_LIQUIDACION WHERE ID_SOI_PLANILLA = ? AND ESTADO_LIQUIDACION = 1"
				+ " AND VALOR_VENCIMIENTO_FECHA_1 = 80000", PLANILLA));
	}

	@Test
	public void habilitaElPagoElectronicoPorOtrosCanalesConElOperadorIndicado() throws Exception {
		PlanillaLogDTO log = new PlanillaLogDTO();
		log.setIdSoiPlanilla(97180L);
		log.setUsuarioEvento("usu97180");
		log.setIpCreacion("127.0.0.1");
		log.setFechaEvento(Calendar.getInstance());

		// Afterwards the planilla must be in state 8 with operator code '974', and its
		// other-channel operator id must equal its PILA operator id.
		new PlanillaRegistroDG().registrarPagoElectronicoOtrosCanales(log, 97180L, "974");

		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97180 AND ID_ESTADO = 8 AND CODIGO_OPERADOR_PILA = '974'"
				+ " AND ID_SOI_OPERADOR_NUM_OC = ID_SOI_OPERADOR_PILA"));
		try {
			// No planilla with id 97189 is seeded by this class, so the same call is expected to
			// fail with code 9057.
			new PlanillaRegistroDG().registrarPagoElectronicoOtrosCanales(log, 97189L, "974");
			fail("se esperaba 9057");
		} catch (ApplicationException ae) {
			assertEquals(9057, ae.getCodigo());
		}
	}

	@Test
	public void corrigeLosPeriodosYLaFormaDePresentacionDeLaPlanillaPagada() throws Exception {
		// A second forma de presentacion, 'S', is added so the correction has a value different
		// from the seeded 97152.
		ejecutar("INSERT INTO SOI_FORMA_PRESENTACION (ID_SOI_FORMA_PRESENTACION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (97172, 'S', 'SUCURSAL', 'SUCURSAL', 1)");
		PlanillaAportanteParaCorreccionDTO corregida = new PlanillaRegistroDG().corregirDatosDePlanilla(correccion(97170L, 97172, "S"));

		assertNotNull(corregida);
		// Only the validated period columns take the corrected values: health 12/2026 becomes DATE
		// '2026-12-01' and non-health 11/2026 becomes '2026-11-01'. PERIODO_SALUD keeps the seeded
		// SALUD date.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97170 AND PERIODO_SALUD_VAL = DATE '2026-12-01'"
				+ " AND PERIODO_OTROS_VAL = DATE '2026-11-01' AND PERIODO_SALUD = ?", SALUD));
		// Likewise, only the validated forma de presentacion changes to 97172, and the declared
		// one stays 97152.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_APTE WHERE ID_SOI_PLANILLA_APTE = 97171 AND ID_SOI_FORMA_PRESENTACION_VAL = 97172"
				+ " AND ID_SOI_FORMA_PRESENTACION = 97152"));
	}

	@Test
	public void laCorreccionDeDatosDejaNulosLosIdentificadoresQueElAportanteNoTenia() throws Exception {
		// Paid planilla 97175, with aportante row 97176, is seeded here and corrected with the
		// forma de presentacion it already has.
		planilla(97175L, EstadoPlanillaType.PAGADA.getIdEstadoPlanilla());
		new PlanillaRegistroDG().corregirDatosDePlanilla(correccion(97175L, 97152, "U"));

		// The seed never sets accion, pagador de pension or actividad economica on the aportante
		// row, so they must still be null after the correction, while municipio keeps 97154.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_APTE WHERE ID_SOI_PLANILLA_APTE = 97176 AND ID_SOI_TP_ACCION IS NULL"
				+ " AND ID_SOI_TP_PAGADOR_PENSION IS NULL AND ID_SOI_ACTIVIDAD_ECON IS NULL AND ID_SOI_MUNICIPIO = 97154"));
	}

	/** Correccion de la planilla con ese id (su aportante lleva el id siguiente) a los periodos 12/2026 y 11/2026. */
	private static PlanillaAportanteParaCorreccionDTO correccion(long idPlanilla, int idFormaPresentacion, String codFormaPresentacion) {
		PlanillaAportanteParaCorreccionDTO correccion = new PlanillaAportanteParaCorreccionDTO();
		correccion.setIdSoiPlanilla(idPlanilla);
		// The aportante id follows planilla(): 97170 becomes 97171 and 97175 becomes 97176.
		correccion.setIdSoiPlanillaAportante(idPlanilla + 1);
		correccion.setNumeroPlanillaActual(String.valueOf(idPlanilla));
		correccion.setPeriodoLiquidacionSaludVal(new PeriodoType((byte) 12, 2026));
		correccion.setPeriodoLiquidacionNoSaludVal(new PeriodoType((byte) 11, 2026));
		correccion.setIdSoiFormaPresentacionVal(idFormaPresentacion);
		correccion.setCodSoiFormaPresentacionVal(codFormaPresentacion);
		correccion.setUsuarioInternoCorreccion("int" + idPlanilla);
		correccion.setIpCreacion("127.0.0.1");
		return correccion;
	}

	@Test
	public void marcaElPagoPorOtrosCanalesConUnPagoPendienteYLaLiquidacion() throws Exception {
		// A null is passed as the last argument, and the call must still create the pending
		// payment and the liquidation.
		new PlanillaRegistroDG().actualizarEstadoPlanillaPagoOtrosCanales(97190L, EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES,
				"127.0.0.1", "usu97190", null);

		// This query selects the state value itself, not a count, so the assertion expects state
		// 2.
		assertEquals(2, contar("SELECT ID_ESTADO FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97190"));
		// One payment row with ESTADO 0 and the other-channels form of payment must exist.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA = 97190 AND ESTADO = 0 AND FORMA_PAGO = ?",
				FormaPagoType.OTROS_CANALES.getIdFormaPago()));
		// The liquidation carries 60000, the health total of 97190, not its 80000 VALOR_TOTAL.
		assertEquals(1, contar("SELECT COUNT(*) FROM BAT_PNLLA_LIQUIDACION WHERE ID_SOI_PLANILLA = 97190 AND ESTADO_LIQUIDACION = 1"
				+ " AND VALOR_VENCIMIENTO_FECHA_1 = 60000"));
	}

	@Test
	public void elValorAPagarDebeSerElTotalDeLaFecha() throws Exception {
		try {
			// A value of one cannot equal the 80000 total seeded for 97180, so code 11005 is
			// expected.
			new PlanillaRegistroDG().actualizarTotalPagoParaFecha(97180L, Calendar.getInstance(), BigDecimal.ONE);
			fail("se esperaba 11005");
		} catch (ApplicationException ae) {
			assertEquals(11005, ae.getCodigo());
		}
	}

	@Test
	public void unaPlanillaPagadaNoSeMarcaParaOtrosCanales() throws Exception {
		try {
			// 97170 was seeded in the paid state, so marking it is expected to be refused with
			// code 18009.
			new PlanillaRegistroDG().actualizarEstadoPlanillaPagoOtrosCanales(97170L, EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES,
					"127.0.0.1", "usu97170", null);
			fail("se esperaba 18009");
		} catch (ApplicationException ae) {
			assertEquals(18009, ae.getCodigo());
		}
	}
}
