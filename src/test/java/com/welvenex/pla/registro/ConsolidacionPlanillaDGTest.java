/*
 * Registers a consolidated planilla through PlanillaRegistroDG over two seeded planillas, then
 * checks the unified row, its aportante link and the new state of both planillas. A second test
 * passes three planillas against a limit of two. sembrar seeds the operator and two parameters:
 * operator code 974 and a maximum of 2 planillas. It also seeds the identification, activity,
 * department and municipality rows the aportante refers to, the aportante itself, and two
 * planillas in state 1.
 */
package com.welvenex.pla.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.delegate.PlanillaRegistroDG;
import com.welvenex.pla.biz.model.PlanillaUnificadaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * La planilla consolidada (pago unificado) se registra con el numero del operador de pago
 * electronico y las planillas quedan asociadas a ella; mas planillas que el tope da 11009.
 */
public class ConsolidacionPlanillaDGTest extends PruebaRegistro {

	private static final long APORTANTE = 97420L;

	@BeforeClass
	public static void sembrar() throws Exception {
		// The operator row is inserted only when the lookup finds none, so a database that already
		// holds it gets no second insert with the same id; the other inserts are unconditional.
		if (consultar("SELECT 1 FROM SOI_OPERADOR WHERE ID_SOI_OPERADOR = 97425") == null) {
			ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE) VALUES (97425, '974', 'Operador 97425', 1)");
		}
		// This 974 is what the first test later expects in CODIGO_OPERADOR_PILA as '974'.
		parametro(ParametrosType.CODIGO_OPERADOR_PAGO_ELECTRONICO, 97485L, null, new BigDecimal(974));
		parametro(ParametrosType.MAX_PLANILLAS_CONSOLIDAR, 97484L, null, BigDecimal.valueOf(2));
		ejecutar("INSERT INTO SOI_TP_IDENTIFICACION (ID_SOI_TP_IDENTIFICACION, CODIGO) VALUES (97421, 'C7')");
		ejecutar("INSERT INTO SOI_ACTIVIDAD_ECON (ID_SOI_ACTIVIDAD_ECON, CODIGO) VALUES (97422, '9742')");
		ejecutar("INSERT INTO SOI_DEPARTAMENTO (ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (97424, '74', 'DEPTO 97424')");
		ejecutar("INSERT INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (97423, 97424, '742', 'MPIO 97423')");
		// The aportante's identification type is 2, the same value planilla() puts in its DTO;
		// 97421 is the legal representative's type.
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, NOMBRE, VIGENTE,"
				+ " RL_ID_TP_IDENTIFICACION, ID_SOI_ACTIVIDAD_ECON, ID_SOI_MUNICIPIO) VALUES (?, 2, '97420', 'Aportante 97420', 1, 97421, 97422, 97423)",
				APORTANTE);
		for (long id : new long[] { 97411L, 97412L }) {
			// Both planillas start current, in state 1 and with modality 0.
			ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, MODALIDAD) VALUES (?, 1, 1, 0)", id);
		}
	}

	@Test
	public void registraLaConsolidadaYLeAsociaLasPlanillas() throws Exception {
		// Exactly two planillas, equal to the limit of 2, so this registration is accepted.
		PlanillaUnificadaVO unificada = new PlanillaRegistroDG().registrarConsolidacionPlanilla(totales(), Arrays.asList(97411L, 97412L),
				planilla(), FormaElaboracionType.EN_LINEA_POR_SA, "usu97420", "127.0.0.1", null);

		assertNotNull(unificada.getIdSoiPlanillaUnificada());
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_UNIFICADA WHERE ID_SOI_PLANILLA_UNIFICADA = ? AND VALOR_TOTAL = 150000"
				+ " AND CODIGO_OPERADOR_PILA = '974'", unificada.getIdSoiPlanillaUnificada()));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PNLLA_UNIFICA_APTE WHERE ID_SOI_PLANILLA_UNIFICADA = ? AND ID_SOI_APORTANTE = ?",
				unificada.getIdSoiPlanillaUnificada(), APORTANTE));
		// Both planillas must end in state 7 and point to the new unified id.
		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA IN (97411, 97412) AND ID_ESTADO = 7"
				+ " AND ID_SOI_PLANILLA_UNIFICADA = ?", unificada.getIdSoiPlanillaUnificada()));
	}

	@Test
	public void masPlanillasQueElTopeDa11009() throws Exception {
		try {
			// Three ids exceed the limit of 2. These ids are not seeded, and the test only expects
			// code 11009.
			new PlanillaRegistroDG().registrarConsolidacionPlanilla(totales(), Arrays.asList(97413L, 97414L, 97415L), planilla(),
					FormaElaboracionType.EN_LINEA_POR_SA, "usu97420", "127.0.0.1", null);
			fail("se esperaba 11009");
		} catch (ApplicationException ae) {
			assertEquals(11009, ae.getCodigo());
		}
	}

	private static PlanillaTotalesDTO totales() {
		PlanillaTotalesDTO totales = new PlanillaTotalesDTO();
		// 150000 is the VALOR_TOTAL the first test looks for in SOI_PLANILLA_UNIFICADA. Mora and
		// commission are zero, and the per-subsystem totals map is empty.
		totales.setVlrGranTotal(BigDecimal.valueOf(150000));
		totales.setVlrGranTotalMora(BigDecimal.ZERO);
		totales.setValorComision(BigDecimal.ZERO);
		totales.setTotalesSubsistema(new Hashtable<>());
		return totales;
	}

	private static PlanillaAportanteDTO planilla() {
		InformacionAportantePlanillaDTO aportante = new InformacionAportantePlanillaDTO();
		aportante.setIdSoiAportante(APORTANTE);
		aportante.setIdSoiTpIdentificacion(2);
		aportante.setNumeroIdentificacion("97420");
		aportante.setNombre("Aportante 97420");
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		// The aportante id goes both on the planilla and on its nested aportante information.
		planilla.setIdSoiAportante(APORTANTE);
		planilla.setInformacionAportantePlanillaDTO(aportante);
		return planilla;
	}
}
