/*
 * Checks how ConfiguracionGeneralDG filters operators and administrators, using rows inserted
 * straight into the database. The operator test seeds three operators that differ in
 * OPERADO_POR_ACH and VIGENTE. It then reads five listings and a primary-key lookup, turning each
 * listing into ids with the ids helper. The administrator test seeds subsystems and administrators
 * with mixed validity, then checks the current listing and the lookup by code. Every assertion
 * tests only the seeded 9004x ids, so rows other tests leave in the shared database do not change
 * the outcome.
 */
package com.welvenex.cfg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.PruebaCfg;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralDG;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.OperadorVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

/** Operadores (SOI, no SOI, otros canales) y administradoras vigentes. */
public class OperadoresYAdministradorasVigentesTest extends PruebaCfg {

	@Test
	public void separaOperadoresPorAchYVigencia() throws Exception {
		// Otras pruebas siembran operadores vigentes sin OPERADO_POR_ACH; el servicio lo lee sin
		// mirar nulos, asi que se les da 0 (no ACH) para que la lista se pueda armar.
		ejecutar("UPDATE SOI_OPERADOR SET OPERADO_POR_ACH = 0 WHERE OPERADO_POR_ACH IS NULL");
		// Seed matrix: 90041 is current and ACH, 90042 is current and not ACH, and 90043 is ACH
		// but retired (VIGENTE 0).
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE, OPERADO_POR_ACH) VALUES (90041, '90041', 'CF2 ACH', 1, 1)");
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE, OPERADO_POR_ACH) VALUES (90042, '90042', 'CF2 NO ACH', 1, 0)");
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE, OPERADO_POR_ACH) VALUES (90043, '90043', 'CF2 ACH RETIRADO', 0, 1)");
		// Only 90041 gets a financial-entity row with PAGO_OC = 1, and it is the one current
		// operator expected in the other-channels listing.
		ejecutar("INSERT INTO SOI_ENTIDAD_FINANCIERA (ID_SOI_ENTIDAD_FINANCIERA, ID_SOI_OPERADOR, NOMBRE, VIGENTE, PAGO_OC) VALUES (90041, 90041, 'CF2 BANCO OC', 1, 1)");
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();

		List<Integer> soi = ids(dg.consultarOperadoresSoiVigentes());
		List<Integer> noSoi = ids(dg.consultarOperadoresNoSoiVigentes());
		List<Integer> vigentes = ids(dg.consultarOperadoresVigentes());
		List<Integer> otrosCanales = ids(dg.consultarOperadoresVigentesOtrosCanales());
		// Expected split: the SOI listing holds current ACH operators, the non-SOI listing holds
		// current non-ACH ones, and the plain current listing holds both kinds.
		assertTrue(soi.contains(90041));
		assertFalse(soi.contains(90042) || soi.contains(90043));
		assertTrue(noSoi.contains(90042));
		assertFalse(noSoi.contains(90041));
		assertTrue(vigentes.contains(90041) && vigentes.contains(90042));
		assertFalse(vigentes.contains(90043));
		assertTrue(otrosCanales.contains(90041));
		assertFalse(otrosCanales.contains(90042));
		// Without the validity filter, the retired ACH operator 90043 appears, but the non-ACH
		// 90042 is still left out.
		List<Integer> soiSinVigencia = ids(dg.consultarOperadoresSoiSinFiltroVigencia());
		assertTrue(soiSinVigencia.contains(90041) && soiSinVigencia.contains(90043));
		assertFalse(soiSinVigencia.contains(90042));

		OperadorVO porPk = new OperadorVO();
		porPk.setIdSoiOperador(90043);
		// The primary-key lookup finds 90043 even though it is retired.
		assertEquals("CF2 ACH RETIRADO", dg.consultarOperadorPorPk(porPk).getNombre());
	}

	@Test
	public void administradorasVigentesYPorCodigo() throws Exception {
		// 90044 is a current subsystem and 90045 a retired one; the administrators below point at
		// one or the other.
		ejecutar("INSERT INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, VIGENTE) VALUES (90044, 'CF2A', 'CF2 SUBS VIGENTE', 1)");
		ejecutar("INSERT INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, VIGENTE) VALUES (90045, 'CF2B', 'CF2 SUBS RETIRADO', 0)");
		ejecutar("INSERT INTO SOI_PEN_SUBSISTEMA (ID_SOI_PEN_SUBSISTEMA, VIGENTE) VALUES (90046, 0)");
		// Administrator matrix: 90044 is current under a current subsystem, 90045 is current under
		// the retired subsystem, and 90046 is retired under the current subsystem.
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, COD_ADMINISTRADORA, NOMBRE, ID_SOI_SUBSISTEMA, VIGENTE) VALUES (90044, 'CF2044', 'CF2 ADM VIGENTE', 90044, 1)");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, COD_ADMINISTRADORA, NOMBRE, ID_SOI_SUBSISTEMA, VIGENTE) VALUES (90045, 'CF2045', 'CF2 ADM SUBS RETIRADO', 90045, 1)");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, COD_ADMINISTRADORA, NOMBRE, ID_SOI_SUBSISTEMA, VIGENTE) VALUES (90046, 'CF2046', 'CF2 ADM RETIRADA', 90044, 0)");
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();

		List<Integer> vigentes = new ArrayList<>();
		for (AdministradoraVO adm : dg.consultarAdministradorasVigentes()) {
			vigentes.add(adm.getIdSoiAdministradora());
		}
		assertTrue(vigentes.contains(90044));
		// 90045 has VIGENTE 1 itself but is expected to be absent, since its subsystem is retired.
		assertFalse(vigentes.contains(90045));

		assertEquals("CF2 ADM VIGENTE", dg.consultarAdministradoraPorCodigo("CF2044").getNombre());
		// The code lookup returns null for the retired administrator 90046, not a row.
		assertNull(dg.consultarAdministradoraPorCodigo("CF2046"));
	}

	/**
	 * A null collection gives an empty list, so a null listing fails the contains assertions
	 * instead of throwing a NullPointerException.
	 */
	private static List<Integer> ids(Collection<OperadorVO> operadores) {
		List<Integer> ids = new ArrayList<>();
		if (operadores != null) {
			for (OperadorVO o : operadores) {
				ids.add(o.getIdSoiOperador());
			}
		}
		return ids;
	}
}
