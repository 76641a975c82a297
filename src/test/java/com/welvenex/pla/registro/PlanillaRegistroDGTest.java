/*
 * Exercises the planilla registration delegate against seeded database rows: state changes,
 * deleting one contributor or a whole planilla, marking a planilla paid, registering a PSE payment
 * that cancels earlier pending ones, and saving a new online planilla with per-subsystem totals.
 * The class seed creates six planillas in state 2 through planilla(). Each has its
 * aportante-per-planilla row at id+1 and its aportante at id+100. The seed then moves 97201 and
 * 97250 to state 1 and adds two contributors to 97201. filtroEliminacion rebuilds the request that
 * identifies a seeded planilla by that same id+100 aportante and its November and December 2026
 * periods, and cotizanteArl builds a contributor that already carries an ARL contribution.
 */
package com.welvenex.pla.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.cache.AdmTarifasPensionCacheMngr;
import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.delegate.PlanillaRegistroDG;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cambio de estado, eliminacion de cotizantes y de la planilla. Registro del pago (planilla
 * pagada, pago PSE que cancela los pendientes).
 */
public class PlanillaRegistroDGTest extends PruebaRegistro {

	/**
	 * Runs once before any test of this class, and the tests read these rows, so a test's own
	 * insert that reused one of these ids would hit the same primary key.
	 */
	@BeforeClass
	public static void sembrar() throws Exception {
		// Planilla type 97203 with code 'E' is the ID_SOI_TP_PLANILLA and CODIGO_TP_PLANILLA that
		// planilla() writes, and the type filtroEliminacion puts in its request.
		ejecutar("INSERT INTO SOI_TP_PLANILLA (ID_SOI_TP_PLANILLA, CODIGO, VIGENTE) VALUES (97203, 'E', 1)");
		// Department 97206 and municipality 97205 are referenced by every aportante-per-planilla
		// row that planilla() inserts, so they go in before the loop.
		ejecutar("INSERT INTO SOI_DEPARTAMENTO (ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (97206, '97', 'DEPTO 97206')");
		ejecutar("INSERT INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (97205, 97206, '972', 'MPIO 97205')");
		// Presentation form 97204 fills both presentation-form columns of those rows and is the
		// form filtroEliminacion asks for.
		ejecutar("INSERT INTO SOI_FORMA_PRESENTACION (ID_SOI_FORMA_PRESENTACION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (97204, 'U', 'UNICO', 'UNICO', 1)");
		// Six planillas, all created in state 2; each id also yields its aportante-per-planilla
		// row and aportante, e.g. 97220 gives 97221 and 97320.
		for (long id : new long[] { 97201L, 97220L, 97230L, 97240L, 97250L, 97260L }) {
			planilla(id, 2);
		}
		// 97201 and 97250 start in state 1, so the state-change tests on them see a real change to
		// 2 and to 6 rather than a value that was already there.
		ejecutar("UPDATE SOI_PLANILLA SET ID_ESTADO = 1 WHERE ID_SOI_PLANILLA IN (97201, 97250)");
		// Catalogos del aportante de la planilla 97220 que lee la consulta previa al borrado.
		ejecutar("INSERT INTO SOI_TP_APORTANTE (ID_SOI_TP_APORTANTE, CODIGO) VALUES (97207, '97')");
		ejecutar("INSERT INTO SOI_TP_EMPRESA (ID_SOI_TP_EMPRESA, CODIGO) VALUES (97208, '97')");
		ejecutar("INSERT INTO SOI_CLASE_APORTANTE (ID_SOI_CLASE_APORTANTE, CODIGO) VALUES (97209, '97')");
		ejecutar("INSERT INTO SOI_TP_IDENTIFICACION (ID_SOI_TP_IDENTIFICACION, CODIGO) VALUES (97213, 'N7')");
		// User link for aportante 97320, which is planilla 97220's aportante (97220 + 100).
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE) VALUES (97214, 97320)");
		// Points aportante 97320 at identification type 97213 ('N7') inserted just above,
		// replacing the type 2 that planilla() wrote.
		ejecutar("UPDATE SOI_APORTANTE SET ID_SOI_TP_IDENTIFICACION = 97213 WHERE ID_SOI_APORTANTE = 97320");
		// Only planilla 97220 gets aportante type, company type and class here; planilla() does
		// not set these columns for the other seeded planillas.
		ejecutar("UPDATE SOI_PLANILLA_APTE SET ID_SOI_TP_APORTANTE = 97207, ID_SOI_TP_EMPRESA = 97208, ID_SOI_CLASE_APORTANTE = 97209"
				+ " WHERE ID_SOI_PLANILLA = 97220");
		// Two contributors on planilla 97201, with documents '97210' and '97212', so deleting one
		// can be checked against the other surviving.
		cotizante(97211L, 97201L, "97210");
		cotizante(97212L, 97201L, "97212");
	}

	/**
	 * Inserts a planilla in the given state with its aportante-per-planilla row (id+1) and its
	 * aportante (id+100), with the health period in December 2026 and the other-subsystem period
	 * in November 2026, the same values filtroEliminacion builds with PeriodoType.
	 */
	private static void planilla(long id, int estado) throws Exception {
		// NUMERO_ASISTIDA is the planilla id as text, so each seeded row gets a distinct value.
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, MODALIDAD, CODIGO_TP_PLANILLA, ID_SOI_TP_PLANILLA,"
				+ " PERIODO_SALUD, PERIODO_OTROS, PERIODO_SALUD_VAL, PERIODO_OTROS_VAL, NUMERO_ASISTIDA, FORMA_ELABORACION, GUARDADA_COMPLETAMENTE)"
				+ " VALUES (?, 1, ?, 1, 'E', 97203, ?, ?, ?, ?, ?, 1, 1)", id, estado, Date.valueOf("2026-12-01"), Date.valueOf("2026-11-01"),
				Date.valueOf("2026-12-01"), Date.valueOf("2026-11-01"), String.valueOf(id));
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE, ID_SOI_FORMA_PRESENTACION,"
				+ " ID_SOI_FORMA_PRESENTACION_VAL, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO)"
				+ " VALUES (?, ?, ?, 97204, 97204, 2, ?, ?, 97205, 97206)", id + 1, id, id + 100, String.valueOf(id + 100), "Aportante " + id);
		// The aportante row repeats the identification number and name carried by the
		// aportante-per-planilla row inserted before it.
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, NOMBRE) VALUES (?, 2, ?, ?)",
				id + 100, String.valueOf(id + 100), "Aportante " + id);
	}

	/**
	 * Adds a contributor identified by type 'CC' and the given document, the two values
	 * eliminarCotizantePlanilla receives together with the planilla id.
	 */
	private static void cotizante(long id, long idPlanilla, String documento) throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, COD_TP_IDENTIFICACION, NUMERO_IDENTIFICACION)"
				+ " VALUES (?, ?, 'CC', ?)", id, idPlanilla, documento);
	}

	@Test
	public void cambiaElEstadoDeLaPlanillaYExigeSuId() throws Exception {
		// Moves 97201 from its seeded state 1; here contar reads the ID_ESTADO value itself,
		// expected to be 2 for PENDIENTE_PAGO_OTROS_CANALES.
		new PlanillaRegistroDG().actualizarEstadoPlanilla(97201L, EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES);
		assertEquals(2, contar("SELECT ID_ESTADO FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97201"));
		try {
			// The cast selects the single-id overload; a null id must end in ApplicationException
			// 9047.
			new PlanillaRegistroDG().actualizarEstadoPlanilla((Long) null, EstadoPlanillaType.PAGADA);
			fail("se esperaba 9047");
		} catch (ApplicationException ae) {
			assertEquals(9047, ae.getCodigo());
		}
	}

	@Test
	public void eliminaSoloElCotizanteIndicado() throws Exception {
		// Deletes by planilla, identification type and document: row 97211 (document '97210')
		// goes, while row 97212 on the same planilla stays.
		new PlanillaRegistroDG().eliminarCotizantePlanilla(97201L, "CC", "97210");
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA_CZTE = 97211"));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA_CZTE = 97212"));
	}

	@Test
	public void eliminaLaPlanillaDelAportanteYDevuelveLaQueHabia() throws Exception {
		// Request for 97220 with aportante 97320, the only seeded planilla given aportante
		// catalogs; the delegate returns the planilla it removed, so its id is checked as well as
		// the row count.
		PlanillaAportanteDTO planilla = filtroEliminacion(97220L);
		PlanillaAportanteDTO eliminada = new PlanillaRegistroDG().eliminarPlanillaAportante(planilla);
		assertNotNull(eliminada);
		assertEquals(Long.valueOf(97220L), eliminada.getIdSoiPlanilla());
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97220"));
	}

	/** La solicitud de borrado sin el id de la planilla (aportante, periodos, tipo y forma la identifican) borra la planilla encontrada. */
	@Test
	public void eliminaLaPlanillaEncontradaAunqueLaSolicitudNoTraigaSuId() throws Exception {
		// Planilla 97280 (aportante 97380) is built here the way the seed builds 97220, because
		// this test deletes it.
		planilla(97280L, 2);
		ejecutar("UPDATE SOI_PLANILLA_APTE SET ID_SOI_TP_APORTANTE = 97207, ID_SOI_TP_EMPRESA = 97208, ID_SOI_CLASE_APORTANTE = 97209"
				+ " WHERE ID_SOI_PLANILLA = 97280");
		ejecutar("UPDATE SOI_APORTANTE SET ID_SOI_TP_IDENTIFICACION = 97213 WHERE ID_SOI_APORTANTE = 97380");
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE) VALUES (97282, 97380)");
		PlanillaAportanteDTO planilla = filtroEliminacion(97280L);
		// With the id cleared the delegate has to find the planilla from aportante 97380, periods
		// 2026-11 and 2026-12, type 97203 and form 97204; the returned id 97280 shows it found the
		// right one.
		planilla.setIdSoiPlanilla(null);

		PlanillaAportanteDTO eliminada = new PlanillaRegistroDG().eliminarPlanillaAportante(planilla);

		assertEquals(Long.valueOf(97280L), eliminada.getIdSoiPlanilla());
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97280"));
	}

	@Test
	public void sinAportanteNoSeEliminaNada() throws Exception {
		PlanillaAportanteDTO planilla = filtroEliminacion(97220L);
		// Without the aportante block the delegate is expected to throw ApplicationException 9051.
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
		// Planilla 97230 starts in state 2, and the same Calendar is passed for both dates with
		// null last. Afterwards the state is 4 and ID_ESTADO_ANTERIOR holds the 2 it had.
		new PlanillaRegistroDG().actualizarPlanillaPagada(97230L, hoy, hoy, null);
		assertEquals(4, contar("SELECT ID_ESTADO FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97230"));
		assertEquals(2, contar("SELECT ID_ESTADO_ANTERIOR FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97230"));
	}

	@Test
	public void elNuevoPagoPseCancelaElPendiente() throws Exception {
		// An existing pending payment (ESTADO 0) for planilla 97240, which the new PSE request has
		// to cancel.
		ejecutar("INSERT INTO SOI_PLANILLA_PAGO (ID_SOI_PLANILLA_PAGO, ID_SOI_PLANILLA, ESTADO, FORMA_PAGO, FECHA_SOLICITUD) VALUES (97241, 97240, 0, 1, SYSDATE)");
		PlanillaPagoVO pago = new PlanillaPagoVO();
		pago.setIdSoiPlanilla(97240L);
		pago.setFormaPago(1);
		pago.setEstado(0);
		pago.setFechaSolicitud(Calendar.getInstance());
		pago.setUsuarioCreacion("usu97240");
		pago.setIpCreacion("127.0.0.1");

		// Inserting the new pending PSE payment must set row 97241 to ESTADO 2, leaving exactly
		// one ESTADO 0 row for the planilla: the new one.
		new PlanillaRegistroDG().insertarPlanillaPagoPSE(pago);

		assertEquals(2, contar("SELECT ESTADO FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA_PAGO = 97241"));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA = 97240 AND ESTADO = 0"));
	}

	/** El pago pendiente que se cancela conserva vacias sus columnas numericas sin valor (no 0). */
	@Test
	public void elPagoCanceladoConservaSusCamposVacios() throws Exception {
		// Same scenario on planilla 97245, with a payment row that leaves channel, response,
		// financial entity and other-channel form unset.
		ejecutar("INSERT INTO SOI_PLANILLA_PAGO (ID_SOI_PLANILLA_PAGO, ID_SOI_PLANILLA, ESTADO, FORMA_PAGO, FECHA_SOLICITUD) VALUES (97246, 97245, 0, 1, SYSDATE)");
		PlanillaPagoVO pago = new PlanillaPagoVO();
		pago.setIdSoiPlanilla(97245L);
		pago.setFormaPago(1);
		pago.setEstado(0);
		pago.setFechaSolicitud(Calendar.getInstance());
		pago.setUsuarioCreacion("usu97245");
		pago.setIpCreacion("127.0.0.1");

		new PlanillaRegistroDG().insertarPlanillaPagoPSE(pago);

		// The query requires ESTADO 2 and all four columns still NULL, so a 0 written into any of
		// them during cancellation makes the count 0.
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA_PAGO = 97246 AND ESTADO = 2"
				+ " AND ID_CANAL_PAGO IS NULL AND RESPUESTA IS NULL AND ID_SOI_ENTIDAD_FINANCIERA IS NULL AND FORMA_PAGO_OTROS_CANALES IS NULL"));
	}

	@Test
	public void cambiaElEstadoDeVariasPlanillasYCancelaSusPagosPendientes() throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA_PAGO (ID_SOI_PLANILLA_PAGO, ID_SOI_PLANILLA, ESTADO, FORMA_PAGO, FECHA_SOLICITUD) VALUES (97251, 97250, 0, 1, SYSDATE)");
		// The bulk overload takes a list of ids; 97250 goes from state 1 to state 6, and its
		// pending payment 97251 ends at ESTADO 2.
		new PlanillaRegistroDG().actualizarEstadoPlanilla(new ArrayList<Long>(Arrays.asList(97250L)), EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO);
		assertEquals(6, contar("SELECT ID_ESTADO FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 97250"));
		assertEquals(2, contar("SELECT ESTADO FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA_PAGO = 97251"));
	}

	@Test
	public void sinPagosPendientesElCambioMasivoDa11006() throws Exception {
		try {
			// 97260 has no payment rows, and the bulk change on it is expected to fail with 11006.
			new PlanillaRegistroDG().actualizarEstadoPlanilla(new ArrayList<Long>(Arrays.asList(97260L)), EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO);
			fail("se esperaba 11006");
		} catch (ApplicationException ae) {
			assertEquals(11006, ae.getCodigo());
		}
	}

	/** Una planilla en linea de dos cotizantes, uno con pension que completa al guardar, se guarda con sus totales por subsistema y la consulta del aportante la lee de nuevo. */
	@Test
	public void guardaLaPlanillaEnLineaConSusTotales() throws Exception {
		// ARL administrator 97270 in subsystem 3 with code 'ARL972', the administrator
		// cotizanteArl assigns to every contributor.
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA, ID_SOI_SUBSISTEMA, NUMERO_IDENTIFICACION, VIGENTE) VALUES (97270, 'ARL 97270', 'ARL972', 3, '899999035', 1)");
		// Las administradoras de parafiscales que el totalizador busca vigentes (ids de las pruebas de archivos).
		TipoSubSistemasType[] parafiscales = { TipoSubSistemasType.SUBSISTEMA_SENA, TipoSubSistemasType.SUBSISTEMA_ICBF,
				TipoSubSistemasType.SUBSISTEMA_ESAP, TipoSubSistemasType.SUBSISTEMA_MINEDU };
		// ids[i] pairs with parafiscales[i]; each subsystem and administrator row is inserted only
		// when the select finds none, so rows already present do not cause a duplicate key.
		long[] ids = { 148, 146, 216, 145 };
		for (int i = 0; i < ids.length; i++) {
			int subsistema = parafiscales[i].getIdSubsistema();
			if (consultar("SELECT 1 FROM SOI_SUBSISTEMA WHERE ID_SOI_SUBSISTEMA = ?", subsistema) == null) {
				ejecutar("INSERT INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, VIGENTE) VALUES (?, ?, ?, 1)", subsistema,
						parafiscales[i].getNombre(), parafiscales[i].getNombre());
			}
			if (consultar("SELECT 1 FROM SOI_ADMINISTRADORA WHERE ID_SOI_ADMINISTRADORA = ?", ids[i]) == null) {
				// The identification number is "89999903" followed by the last digit of the
				// subsystem id, because % binds tighter than string +.
				ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, ID_SOI_SUBSISTEMA, COD_ADMINISTRADORA, NOMBRE, NOMBRE_MOSTRAR,"
						+ " NUMERO_IDENTIFICACION, VIGENTE, APLICA_PNLLA_CORRECCIONES, FUSIONADA) VALUES (?, ?, ?, ?, ?, ?, 1, 0, 0)", ids[i],
						subsistema, parafiscales[i].getNombre(), parafiscales[i].getNombre(), parafiscales[i].getNombre(), "89999903" + subsistema % 10);
			}
		}
		parametro(ParametrosType.TASA_FONDO_ARP, 97273L, null, BigDecimal.ONE);
		ejecutar("INSERT INTO SOI_ACTIVIDAD_ECON (ID_SOI_ACTIVIDAD_ECON, CODIGO) VALUES (97274, '9727')");
		// Aportante 97370 is 97270 + 100, the id filtroEliminacion(97270) will put in the request;
		// it is inserted directly because no planilla 97270 is seeded.
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, NOMBRE, VIGENTE, RL_ID_TP_IDENTIFICACION,"
				+ " RL_NUMERO_IDENTIFICACION, RL_PRIMER_NOMBRE, RL_PRIMER_APELLIDO, TELEFONO, DIRECCION, COD_TP_PERSONA, ID_SOI_ACTIVIDAD_ECON,"
				+ " ID_SOI_MUNICIPIO) VALUES (97370, 97213, '97370', 'Aportante 97370', 1, 97213, '97371', 'ANA', 'RUIZ', '3000000', 'CALLE 1', 'J',"
				+ " 97274, 97205)");
		// El operador de pago electronico, el mismo de ConsolidacionPlanillaDGTest.
		if (consultar("SELECT 1 FROM SOI_OPERADOR WHERE ID_SOI_OPERADOR = 97425") == null) {
			ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE) VALUES (97425, '974', 'Operador 97425', 1)");
		}
		// Parameter row 97485 is set to 974, the CODIGO of operator 97425 inserted just above when
		// it was missing.
		parametro(ParametrosType.CODIGO_OPERADOR_PAGO_ELECTRONICO, 97485L, null, new BigDecimal(974));
		// Tipo 97275: pension requerida de 1 a 30 dias y de 1 a 25 SMMLV; AFP 97276 con tarifa 16% para el tipo.
		ejecutar("INSERT INTO SOI_OBLG_TP_COTIZANTE (ID_SOI_OBLG_TP_COTIZANTE, ID_SOI_TP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD,"
				+ " MIN_CANT_DIA_COTIZADO, MAX_CANT_DIA_COTIZADO, MIN_IBC_COTIZADO_CANT_SMMLV, MAX_IBC_COTIZADO_CANT_SMMLV, VIGENTE)"
				+ " VALUES (97275, 97275, 1, 'R', 1, 30, 1, 25, 1)");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA, ID_SOI_SUBSISTEMA, NUMERO_IDENTIFICACION, VIGENTE,"
				+ " FUSIONADA) VALUES (97276, 'AFP 97276', 'AFP972', 1, '899999036', 1, 0)");
		// The start date 2000-01-01 lies well before the 2026 periods, so this 0.16 tariff is in
		// force for the planilla.
		ejecutar("INSERT INTO SOI_PENSION_ADM_TARIFA (ID_SOI_PENSION_ADM_TARIFA, ID_SOI_ADMINISTRADORA, ID_SOI_TP_COTIZANTE, TARIFA, VIGENTE,"
				+ " FECHA_INICIO_VIGENCIA) VALUES (97276, 97276, 97275, 0.16, 1, DATE '2000-01-01')");
		// Los catalogos y el usuario del aportante que la consulta de la planilla guardada une a ella.
		catalogo("SOI_TP_PLANILLA", TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla(), "CODIGO, VIGENTE", "E", 1);
		catalogo("SOI_TP_APORTANTE", 1, "CODIGO, NOMBRE, NOMBRE_MOSTRAR", "01", "EMPLEADOR", "EMPLEADOR");
		catalogo("SOI_TP_EMPRESA", TipoEmpresaType.PRIVADA.getId(), "CODIGO, NOMBRE, NOMBRE_MOSTRAR", "2", "PRIVADA", "PRIVADA");
		catalogo("SOI_CLASE_APORTANTE", 1, "CODIGO, NOMBRE, NOMBRE_MOSTRAR", "A", "CLASE A", "CLASE A");
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE) VALUES (97371, 97370)");
		// Both caches are reloaded only after all the administrator and tariff rows above exist.
		recargarCache(TodasAdministradorasCacheMngr.class);
		recargarCache(AdmTarifasPensionCacheMngr.class);
		PlanillaAportanteDTO planilla = filtroEliminacion(97270L);
		// The id is cleared so the save creates a new planilla; the fields set below describe
		// aportante 97370 and a type E, electronic planilla with two employees.
		planilla.setIdSoiPlanilla(null);
		InformacionAportantePlanillaDTO aportante = planilla.getInformacionAportantePlanillaDTO();
		aportante.setIdSoiTpIdentificacion(97213);
		aportante.setCodSoiTpIdentificacion("N7");
		aportante.setNumeroIdentificacion("97370");
		aportante.setNombre("Aportante 97370");
		aportante.setIdSoiClaseAportante(1);
		aportante.setCodigoClaseAportante("A");
		aportante.setIdSoiTpAportante(1);
		aportante.setCodigoTpAportante("1");
		aportante.setIdSoiTpEmpresa(TipoEmpresaType.PRIVADA.getId());
		aportante.setCodigoTpEmpresa("P");
		aportante.setIdSoiFormaPresentacion(97204);
		aportante.setCodigoFormaPresentacion("U");
		planilla.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());
		planilla.setCodigoSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla());
		planilla.setFormaElaboracionPlanilla(FormaElaboracionType.ELECTRONICA.getIdFormaElaboracion());
		planilla.setNumeroTotalEmpleados(2L);
		planilla.setUsuarioCreacion("usu97270");
		planilla.setIpCreacion("127.0.0.1");
		// El segundo cotizante, del tipo 97275, cotiza tambien a pension sin tarifa: la toma de su AFP.
		PlanillaCotizanteDTO conPension = cotizanteArl("97272");
		// Switching from TC_1_DEPENDIENTE to 97275 ties this contributor to the obligation and
		// tariff rows; the other contributor keeps the dependent type and contributes only to ARL.
		conPension.getDatosBasicosCotizanteVO().setIdTipoCotizante(97275);
		conPension.getDatosBasicosCotizanteVO().setCodTipoCotizante("9727");
		// The pension entry sets only the administrator, leaving IBC, tariff and value for the
		// save to fill in.
		AporteSubsistemaVO pension = new AporteSubsistemaVO(TipoSubSistemasType.SUBSISTEMA_PENSION);
		pension.setIdAdministradora(97276);
		pension.setCodigoAdministradora("AFP972");
		conPension.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, pension);
		ArrayList<PlanillaCotizanteDTO> cotizantes = new ArrayList<PlanillaCotizanteDTO>(Arrays.asList(cotizanteArl("97271"), conPension));

		// The returned information carries the new planilla id that drives every query below.
		InformacionPlanillaDTO guardada = new PlanillaRegistroDG().guardarPlanillaAportante(planilla, cotizantes);

		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = ?", guardada.getIdSoiPlanilla()));
		// Both contributors point at ARL972, so its total row counts 2 affiliates and sums 10,000
		// + 10,000 = 20,000.
		assertEquals(2, contar("SELECT NUMERO_AFILIADOS FROM SOI_PLANILLA_TOTAL_ARP WHERE ID_SOI_PLANILLA = ? AND CODIGO_ADMINISTRADORA = 'ARL972'",
				guardada.getIdSoiPlanilla()));
		// compareTo is used instead of equals because BigDecimal.equals also compares scale, so
		// 20000 and 20000.00 would not be equal.
		assertEquals(0, new BigDecimal("20000").compareTo((BigDecimal) consultar("SELECT VALOR_TOTAL_PAGO FROM SOI_PLANILLA_TOTAL_ARP WHERE ID_SOI_PLANILLA = ?",
				guardada.getIdSoiPlanilla())));
		// Pension: IBC 1.000.000 x 16% = 160.000 (ya en centenas); con el IBC bajo 4 SMMLV no hay FSP.
		assertEquals(0, new BigDecimal("160000").compareTo((BigDecimal) consultar("SELECT VALOR_TOTAL_PAGO FROM SOI_PLANILLA_TOTAL_PEN"
				+ " WHERE ID_SOI_PLANILLA = ? AND ID_SOI_ADMINISTRADORA = 97276", guardada.getIdSoiPlanilla())));
		// La planilla guardada se lee de nuevo por la consulta del aportante: aportante, periodos y total de ARL mas pension.
		PlanillaAportanteDTO leida = new PlanillaConsultaDG().consultarPlanillaAportanteDTOPorIdPlanilla(guardada.getIdSoiPlanilla());
		assertNotNull(leida);
		assertEquals(Long.valueOf(97370L), leida.getInformacionAportantePlanillaDTO().getIdSoiAportante());
		// Periods come back as year-and-month strings: December 2026 health is '202612' and
		// November 2026 for the other subsystems is '202611'.
		assertEquals("202612", leida.getPeriodoLiquidacionSalud().getPeriodoString());
		assertEquals("202611", leida.getPeriodoLiquidacionNoSalud().getPeriodoString());
		// The paid value is the ARL total plus pension: 20,000 + 160,000 = 180,000.
		assertEquals(0, new BigDecimal("180000").compareTo(leida.getValorPagado()));
	}

	/** Con cotizantes en varios registros, si el FSP de uno no se puede recalcular (su tipo no aplica al aportante) la planilla se rechaza en vez de guardarse sin sus aportes de solidaridad y subsistencia. */
	@Test
	public void sinRecalcularElFspDeUnCotizanteMultipleNoSeGuardaLaPlanilla() throws Exception {
		// Las administradoras de parafiscales que el totalizador busca antes del recalculo.
		TipoSubSistemasType[] parafiscales = { TipoSubSistemasType.SUBSISTEMA_SENA, TipoSubSistemasType.SUBSISTEMA_ICBF,
				TipoSubSistemasType.SUBSISTEMA_ESAP, TipoSubSistemasType.SUBSISTEMA_MINEDU };
		// The same four parafiscal administrators as in the save test, written here through
		// catalogo for each subsystem and administrator row.
		long[] ids = { 148, 146, 216, 145 };
		for (int i = 0; i < ids.length; i++) {
			int subsistema = parafiscales[i].getIdSubsistema();
			catalogo("SOI_SUBSISTEMA", subsistema, "CODIGO, NOMBRE, VIGENTE", parafiscales[i].getNombre(), parafiscales[i].getNombre(), 1);
			catalogo("SOI_ADMINISTRADORA", ids[i], "ID_SOI_SUBSISTEMA, COD_ADMINISTRADORA, NOMBRE, NOMBRE_MOSTRAR, NUMERO_IDENTIFICACION, VIGENTE,"
					+ " APLICA_PNLLA_CORRECCIONES, FUSIONADA", subsistema, parafiscales[i].getNombre(), parafiscales[i].getNombre(),
					parafiscales[i].getNombre(), "89999903" + subsistema % 10, 1, 0, 0);
		}
		recargarCache(TodasAdministradorasCacheMngr.class);
		// Starts from planilla 97280's request (aportante 97380) with the id cleared, so a save
		// that went through would create a new planilla.
		PlanillaAportanteDTO planilla = filtroEliminacion(97280L);
		planilla.setIdSoiPlanilla(null);
		planilla.getInformacionAportantePlanillaDTO().setIdSoiClaseAportante(1);
		planilla.getInformacionAportantePlanillaDTO().setIdSoiTpAportante(1);
		planilla.getInformacionAportantePlanillaDTO().setIdSoiTpEmpresa(TipoEmpresaType.PRIVADA.getId());
		planilla.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());
		planilla.setCodigoSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla());
		planilla.setFormaElaboracionPlanilla(FormaElaboracionType.ELECTRONICA.getIdFormaElaboracion());
		// Puts the planilla in the multiple-record case, where the FSP of a contributor is
		// recalculated.
		planilla.setRepCztesMultiples(true);
		PlanillaCotizanteDTO cotizante = cotizanteArl("97281");
		// Type 97282 gets no obligation or tariff rows in this class, unlike 97275 in the save
		// test.
		cotizante.getDatosBasicosCotizanteVO().setIdTipoCotizante(97282);
		for (TipoSubSistemasType tipo : new TipoSubSistemasType[] { TipoSubSistemasType.SUBSISTEMA_PENSION,
				TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA }) {
			AporteSubsistemaVO aporte = new AporteSubsistemaVO(tipo);
			// An IBC of 5,000,000 against the SMMLV of 1,000,000 is 5 SMMLV, above the 4 SMMLV the
			// pension comment above gives for FSP; each of the three subsystems carries 25,000.
			aporte.setIbcSubsistema(new BigDecimal("5000000"));
			aporte.setValorAporteSubsistema(new BigDecimal("25000"));
			cotizante.setAporteSubsistemaForTipo(tipo, aporte);
		}
		try {
			new PlanillaRegistroDG().guardarPlanillaAportante(planilla, new ArrayList<PlanillaCotizanteDTO>(Arrays.asList(cotizante)));
			fail("se esperaba el error de aplicabilidad del cotizante");
		} catch (ApplicationException ae) {
			// Only the first code of the exception set is compared.
			assertEquals(PlanillaValidadorExceptionCodes.TIPO_COTIZANTE_NO_APLICA, ae.getAppExceptionSet().iterator().next().getCodigo());
		}
	}

	/**
	 * Builds a TC_1_DEPENDIENTE contributor with document type CC, salary and SMMLV both
	 * 1,000,000, and a single ARL contribution to 97270 of 30 days, IBC 1,000,000 and tariff 0.01,
	 * whose value is 1,000,000 × 0.01 = 10,000.
	 */
	private static PlanillaCotizanteDTO cotizanteArl(String documento) {
		DatosBasicosCotizanteVO datos = new DatosBasicosCotizanteVO();
		datos.setIdTipoCotizante(TipoCotizanteType.TC_1_DEPENDIENTE.getIdTpCotizante());
		datos.setCodTipoCotizante(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante());
		datos.setCodTipoIdentificacion("CC");
		datos.setNroIdentificacion(documento);
		datos.setSalario(new BigDecimal("1000000"));
		datos.setSMMLV(new BigDecimal("1000000"));
		AporteSubsistemaVO arl = new AporteSubsistemaVO(TipoSubSistemasType.SUBSISTEMA_ARP);
		arl.setIdAdministradora(97270);
		arl.setCodigoAdministradora("ARL972");
		arl.setNroDiasSubsistema(30);
		arl.setIbcSubsistema(new BigDecimal("1000000"));
		arl.setTarifaSubsistema(new BigDecimal("0.01"));
		arl.setValorAporteSubsistema(new BigDecimal("10000"));
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		cotizante.setDatosBasicosCotizanteVO(datos);
		// Novedades and the subsystem map start empty; the map is set before the ARL entry is
		// added, and callers put further subsystems into the same map.
		cotizante.setNovedades(new ArrayList<NovedadDTO>());
		cotizante.setAportesSubsistemas(new HashMap<TipoSubSistemasType, AporteSubsistemaVO>());
		cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP, arl);
		return cotizante;
	}

	/**
	 * Builds the request that identifies planilla id by aportante id+100, periods November and
	 * December 2026, type 97203 and form 97204, the values planilla() seeds; callers clear the id
	 * or the aportante to reach other paths.
	 */
	private static PlanillaAportanteDTO filtroEliminacion(long id) throws Exception {
		InformacionAportantePlanillaDTO aportante = new InformacionAportantePlanillaDTO();
		aportante.setIdSoiAportante(id + 100);
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setIdSoiPlanilla(id);
		planilla.setInformacionAportantePlanillaDTO(aportante);
		// PeriodoType takes the month as a byte first, then the year.
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType((byte) 11, 2026));
		planilla.setPeriodoLiquidacionSalud(new PeriodoType((byte) 12, 2026));
		planilla.setIdSoiTpPlanilla(97203);
		planilla.setIdSoiFormaPresentacion(97204);
		return planilla;
	}
}
