/*
 * Checks the planilla reads of ConfiguracionPlanillaConsultaDG. These are administradoras vigentes
 * by periodo, CCF administradoras with coverage in a municipio at a date, operador lookup by code
 * and by id, and the payment date that skips días no hábiles. Subsistema 97401 and two
 * administradoras are seeded once for the whole class; every other row is inserted by the test
 * that needs it. codigos sorts the codes so that assertions compare fixed strings.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.biz.delegate.ConfiguracionPlanillaConsultaDG;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.transfer.FechaPagoDTO;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Administradoras y operadores de la planilla, fecha de pago. */
public class ConfiguracionPlanillaConsultaDGTest extends PruebaCfg {

	/**
	 * Subsistema 97401 and VIGENTE 1 are fixed in the statement. PERIODO_INICIO and PERIODO_FIN
	 * are numbers such as 200001 for January 2000.
	 */
	private static final String INSERTAR_ADMINISTRADORA = "INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, COD_ADMINISTRADORA, NOMBRE, NOMBRE_MOSTRAR, "
			+ "ID_SOI_SUBSISTEMA, VIGENTE, FECHA_INICIO_VIGENCIA, PERIODO_INICIO, PERIODO_FIN) VALUES (?, ?, ?, ?, 97401, 1, ?, ?, ?)";

	/**
	 * Runs once before all tests, so both administradoras exist in every test of the class.
	 */
	@BeforeClass
	public static void sembrar() throws Exception {
		ejecutar("INSERT INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, VIGENTE) VALUES (97401, 'CFGT', 'CFGT', 1)");
		// CFGT01 has no PERIODO_FIN and stays open, while CFGT02 ends at period 200512.
		ejecutar(INSERTAR_ADMINISTRADORA, 97401, "CFGT01", "UNO", "UNO", Date.valueOf("2000-01-01"), 200001L, null);
		ejecutar(INSERTAR_ADMINISTRADORA, 97402, "CFGT02", "DOS", "DOS", Date.valueOf("2000-01-01"), 200001L, 200512L);
	}

	@Test
	public void administradorasVigentesSegunElPeriodo() throws Exception {
		ConfiguracionPlanillaConsultaDG dg = new ConfiguracionPlanillaConsultaDG();

		// March 2024 is after 200512, so only the open CFGT01 remains; June 2005 falls inside both
		// ranges.
		assertEquals("[CFGT01]", codigos(dg.consultarAdministradorasVigentes(97401, new GregorianCalendar(2024, Calendar.MARCH, 1))));
		assertEquals("[CFGT01, CFGT02]", codigos(dg.consultarAdministradorasVigentes(97401, new GregorianCalendar(2005, Calendar.JUNE, 1))));
	}

	@Test
	public void administradorasCcfConCoberturaEnElMunicipioALaFecha() throws Exception {
		// Coverage links CFGT01, id 97401, to municipio 9740101 from 2000-01-01 to 2010-12-31.
		ejecutar("INSERT INTO SOI_ADM_COBERTURA (ID_SOI_ADM_COBERTURA, ID_ADMINISTRADORA, ID_MUNICIPIO, VIGENTE, FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA) VALUES (?, ?, ?, 1, ?, ?)",
				97401, 97401, 9740101, Date.valueOf("2000-01-01"), Date.valueOf("2010-12-31"));
		MunicipioVO municipio = new MunicipioVO();
		municipio.setIdSoiMunicipio(9740101L);
		ConfiguracionPlanillaConsultaDG dg = new ConfiguracionPlanillaConsultaDG();

		assertEquals("[CFGT01]", codigos(dg.consultarAdministradorasCCFVigentes(municipio, new GregorianCalendar(2005, Calendar.JUNE, 1))));
		// June 2015 is past the end of the coverage, so no administradora qualifies.
		assertEquals("[]", codigos(dg.consultarAdministradorasCCFVigentes(municipio, new GregorianCalendar(2015, Calendar.JUNE, 1))));
	}

	@Test
	public void operadorPorCodigoYPorId() throws Exception {
		ejecutar("INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE, OPERADO_POR_ACH) VALUES (?, ?, ?, 1, 0)", 97401, "97", "CFGT OPERADOR");
		ConfiguracionPlanillaConsultaDG dg = new ConfiguracionPlanillaConsultaDG();

		// Operador code "97" must resolve to id 97401, and that id must resolve back to the seeded
		// name.
		assertEquals(Integer.valueOf(97401), dg.consultarOperadorXCodigo("97").getIdSoiOperador());
		assertEquals("CFGT OPERADOR", dg.consultarOperadorXId(97401).getNombre());
	}

	@Test
	public void fechaDePagoSaltaLosDiasNoHabiles() throws Exception {
		Calendar hoy = Calendar.getInstance();
		Calendar manana = (Calendar) hoy.clone();
		manana.add(Calendar.DAY_OF_MONTH, 1);
		// Today and tomorrow are both marked as no hábil, so the payment date must fall after
		// tomorrow.
		ejecutar("INSERT INTO SOI_DIA_NO_HABIL (ID_SOI_DIA_NO_HABIL, FECHA) VALUES (?, ?)", 97401, new Date(hoy.getTimeInMillis()));
		ejecutar("INSERT INTO SOI_DIA_NO_HABIL (ID_SOI_DIA_NO_HABIL, FECHA) VALUES (?, ?)", 97402, new Date(manana.getTimeInMillis()));
		try {
			FechaPagoDTO fechaPago = new ConfiguracionPlanillaConsultaDG().validarFechaPago();

			// Comparing yyyyMMdd strings orders the dates by day and ignores the time of day.
			SimpleDateFormat dia = new SimpleDateFormat("yyyyMMdd");
			String fecha = dia.format(fechaPago.getFechaPagoHabil().getTime());
			// The computed date is used as the failure message, so a failure shows which day came
			// back.
			assertTrue(fecha, fecha.compareTo(dia.format(manana.getTime())) > 0);
		} finally {
			// Los dias no habiles afectan a las demas pruebas de la JVM.
			ejecutar("DELETE FROM SOI_DIA_NO_HABIL WHERE ID_SOI_DIA_NO_HABIL IN (97401, 97402)");
		}
	}

	/**
	 * Same sorting helper as in the other tests; an empty result gives "[]", which the coverage
	 * test relies on.
	 */
	private static String codigos(Collection<AdministradoraVO> administradoras) {
		List<String> codigos = new ArrayList<String>();
		for (AdministradoraVO administradora : administradoras) {
			codigos.add(administradora.getCodAdministradora());
		}
		Collections.sort(codigos);
		return codigos.toString();
	}
}
