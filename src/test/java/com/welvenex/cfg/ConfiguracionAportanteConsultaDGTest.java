/*
 * Checks the aportante catalogs of ConfiguracionAportanteConsultaDG on rows inserted with ids in
 * the 976xx range. Tipos de aportante are split by the APLICA_EMPRESA and APLICA_INDEPENDIENTE
 * flags. Actividades económicas are searched by a lowercase name pattern or by a lowercase code.
 * Administradoras are picked by subsistema 3 or 6 together with VIGENTE. The helpers
 * administradoras and ids reduce results to sets of ids. The assertions then test only whether the
 * seeded ids are present, so other rows already in the tables do not change the outcome.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.welvenex.cfg.biz.delegate.ConfiguracionAportanteConsultaDG;
import com.welvenex.cfg.biz.model.ActividadEconomicaVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.common.biz.transfer.PagedFilterDTO;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Catalogos de clasificacion del aportante, actividades economicas y administradoras ARP y CCF. */
public class ConfiguracionAportanteConsultaDGTest extends PruebaCfg {

	@Test
	public void separaTiposDeAportanteDeEmpresaEIndependientes() throws Exception {
		// Both rows are VIGENTE 1 and differ only in the two flags: 97601 applies to empresa only,
		// and 97602 to independiente only.
		String insertar = "INSERT INTO SOI_TP_APORTANTE (ID_SOI_TP_APORTANTE, CODIGO, NOMBRE, NOMBRE_MOSTRAR, APLICA_EMPRESA, APLICA_INDEPENDIENTE, VIGENTE) VALUES (?, ?, ?, ?, ?, ?, 1)";
		ejecutar(insertar, 97601, "9761", "CFGT EMPRESA", "CFGT EMPRESA", 1, 0);
		ejecutar(insertar, 97602, "9762", "CFGT INDEPENDIENTE", "CFGT INDEPENDIENTE", 0, 1);
		ConfiguracionAportanteConsultaDG dg = new ConfiguracionAportanteConsultaDG();

		// Id sets are compared instead of sizes because each list may also hold rows that the test
		// did not insert.
		Set<Integer> empresa = ids(dg.consultarTipoAportantesEmpresa());
		Set<Integer> independientes = ids(dg.consultarTipoAportantesIdenpendientes());

		assertTrue(empresa.contains(97601));
		assertFalse(empresa.contains(97602));
		assertTrue(independientes.contains(97602));
		assertFalse(independientes.contains(97601));
	}

	@Test
	public void consultaActividadesPorNombreYAdministradorasArpYCcfVigentes() throws Exception {
		ejecutar("INSERT INTO SOI_ACTIVIDAD_ECON (ID_SOI_ACTIVIDAD_ECON, CODIGO, NOMBRE_MOSTRAR, VIGENTE) VALUES (97603, 'C9763', 'CFGT Cultivo de cafe', 1)");
		ejecutar("INSERT INTO SOI_ACTIVIDAD_ECON (ID_SOI_ACTIVIDAD_ECON, CODIGO, NOMBRE_MOSTRAR, VIGENTE) VALUES (97604, 'C9764', 'CFGT PESCA', 1)");
		// MERGE with KEY inserts or updates subsistemas 3 and 6. This lets the test run whether or
		// not those rows already exist, and the administradoras below refer to them.
		String subsistema = "MERGE INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, VIGENTE) KEY (ID_SOI_SUBSISTEMA) VALUES (?, ?, ?, 1)";
		ejecutar(subsistema, 3, "RIESGO", "RIESGO");
		ejecutar(subsistema, 6, "CCF", "CCF");
		String administradora = "INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, COD_ADMINISTRADORA, NOMBRE, ID_SOI_SUBSISTEMA, VIGENTE) VALUES (?, ?, ?, ?, ?)";
		// The cases are 97603 on subsistema 3 and vigente, 97604 on subsistema 6, and 97605 on
		// subsistema 3 but with VIGENTE 0.
		ejecutar(administradora, 97603, "CFGT63", "CFGT ARP", 3, 1);
		ejecutar(administradora, 97604, "CFGT64", "CFGT CCF", 6, 1);
		ejecutar(administradora, 97605, "CFGT65", "CFGT ARP RETIRADA", 3, 0);
		ConfiguracionAportanteConsultaDG dg = new ConfiguracionAportanteConsultaDG();

		PagedFilterDTO porNombre = new PagedFilterDTO();
		// The pattern is in lowercase and ends in %. The test expects it to match 'CFGT Cultivo de
		// cafe' and not 'CFGT PESCA', so the name search must ignore case and treat % as a
		// wildcard.
		porNombre.setDescripcion("cfgt cultivo%");
		Collection<ActividadEconomicaVO> actividades = dg.consultarActividadEconomica(porNombre, 1, 10);
		Set<Integer> arp = administradoras(dg.consultarARP());
		Set<Integer> ccf = administradoras(dg.consultarCCF());

		assertEquals(1, actividades.size());
		assertEquals("C9763", actividades.iterator().next().getCodigo());
		assertTrue(arp.contains(97603));
		// The ARP set must leave out both the CCF row and the retired row.
		assertFalse(arp.contains(97604) || arp.contains(97605));
		assertTrue(ccf.contains(97604));
		assertFalse(ccf.contains(97603));
	}

	@Test
	public void consultaActividadesPorCodigoEnMinusculas() throws Exception {
		ejecutar("INSERT INTO SOI_ACTIVIDAD_ECON (ID_SOI_ACTIVIDAD_ECON, CODIGO, NOMBRE_MOSTRAR, VIGENTE) VALUES (97606, 'C9766', 'CFGT MINERIA', 1)");
		PagedFilterDTO porCodigo = new PagedFilterDTO();
		// The stored code is 'C9766', so getting exactly one match means the code search ignores
		// case too.
		porCodigo.setCodigo("c9766");

		PagedTableDTO<ActividadEconomicaVO> actividades = new ConfiguracionAportanteConsultaDG().consultarActividadEconomica(porCodigo, 1, 10);

		assertEquals(1, actividades.size());
		// The total record count of the paged result must also be 1, not only the rows on this
		// page.
		assertEquals(1, actividades.getNumeroRegistros());
	}

	/**
	 * Collects administradora ids into a set, which drops both duplicates and order.
	 */
	private static Set<Integer> administradoras(Collection<AdministradoraVO> administradoras) {
		Set<Integer> ids = new HashSet<Integer>();
		for (AdministradoraVO administradora : administradoras) {
			ids.add(administradora.getIdSoiAdministradora());
		}
		return ids;
	}

	/**
	 * Collects tipo de aportante ids in the same way for the empresa and independiente checks.
	 */
	private static Set<Integer> ids(Collection<TipoAportanteVO> tipos) {
		Set<Integer> ids = new HashSet<Integer>();
		for (TipoAportanteVO tipo : tipos) {
			ids.add(tipo.getIdSoiTpAportante());
		}
		return ids;
	}
}
