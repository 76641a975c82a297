/*
 * Runs AdminAportantesDG's class-changing operations against a database seeded through the
 * PruebaApt helpers. Each test seeds one company with its own id in the 924xx range, starting at
 * class B. It then calls the delegate and reads SOI_APORTANTE and SOI_APTE_REGISTRADO back to
 * check the class, the VIGENTE flag of the registry row and its detail rows. Repeated manual loads
 * are expected to throw ApplicationException with a specific code. The last test shows that a file
 * load left in process state 0 blocks a check for the same load type until the state is set to 1.
 */
package com.welvenex.apt.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.apt.PruebaApt;
import com.welvenex.apt.biz.delegate.AdminAportantesDG;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.model.DetalleApteRegVO;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.apt.biz.type.TipoTpDtlleApteRegType;
import com.welvenex.cfg.biz.type.TipoCargueArchivoType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;

/**
 * MiPymes y clase D: cargue manual de un aportante, los pasos que aplican el resultado de un
 * archivo (adicionar, actualizar clase, iniciar y finalizar vigencias) y el bloqueo de un cargue
 * mientras otro del mismo tipo esta en ejecucion.
 */
public class MiPymesClaseDDGTest extends PruebaApt {

	/**
	 * Taking the ids from TipoClaseAportanteType keeps the seeded catalog rows and the assertions
	 * in step with the enum values.
	 */
	private static final int CLASE_B = TipoClaseAportanteType.MENOS200COTIZANTES.getIdSoiClaseAportante();
	private static final int CLASE_C = TipoClaseAportanteType.CPYME.getIdSoiClaseAportante();
	private static final int CLASE_D = TipoClaseAportanteType.CLASED.getIdSoiClaseAportante();

	/** Aportante empleador privado de clase B, con su usuario administrador (lo exige la consulta de clase D). */
	private static void sembrarEmpresa(long id, int tipoAportante) throws Exception {
		// The identification number is the id followed by "001", so 92401 gives "92401001", the
		// string each test passes to the delegate.
		sembrarAportante(id, NIT, id + "001", tipoAportante);
		// A catalog row for each of the three classes lets the class column point to any of them
		// after the delegate changes it.
		for (int clase : new int[] { CLASE_B, CLASE_C, CLASE_D }) {
			catalogo("SOI_CLASE_APORTANTE", clase, "NOMBRE", "CLASE " + clase);
		}
		catalogo("SOI_TP_EMPRESA", 2, "NOMBRE", "PRIVADA");
		// Every test starts from class B, and company type 2 (PRIVADA) is seeded in the catalog
		// just above.
		ejecutar("UPDATE SOI_APORTANTE SET ID_SOI_CLASE_APORTANTE = ?, ID_SOI_TP_EMPRESA = 2 WHERE ID_SOI_APORTANTE = ?", CLASE_B, id);
		// The same id is reused as the key of the aportante-usuario row and as its municipality
		// and user ids, with role 2, current and active.
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE, ID_MUNICIPIO, ID_SEG_USUARIO, ID_SEG_ROL, VIGENTE,"
				+ " ESTADO_USUARIO_APORTANTE, CORREO) VALUES (?, ?, ?, ?, 2, 1, 1, ?)", id, id, id, id, "adm" + id + "@prueba.co");
	}

	/**
	 * contar is used here to read the single numeric column itself, not a row count.
	 */
	private static int clase(long id) throws Exception {
		return contar("SELECT ID_SOI_CLASE_APORTANTE FROM SOI_APORTANTE WHERE ID_SOI_APORTANTE = ?", id);
	}

	@Test
	public void cargueManualMiPymesPasaElAportanteAClaseC() throws Exception {
		sembrarEmpresa(92401L, 1);
		AdminAportantesDG dg = new AdminAportantesDG();

		// The first call is expected to move the company from B to C and leave exactly one current
		// class-C registry row for its number.
		dg.cargueManualMiPymes(NIT, "92401001", Calendar.getInstance(), "prueba", "127.0.0.1");

		assertEquals(CLASE_C, clase(92401L));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_APTE_REGISTRADO WHERE NUMERO_IDENTIFICACION = ? AND ID_SOI_CLASE_APORTANTE = ?"
				+ " AND VIGENTE = 1", "92401001", CLASE_C));
		try {
			// A second identical call must throw code 6017; the fail right after it turns a silent
			// success into a test failure.
			dg.cargueManualMiPymes(NIT, "92401001", Calendar.getInstance(), "prueba", "127.0.0.1");
			fail("Ya registrado como MiPyme debio fallar");
		} catch (ApplicationException e) {
			assertEquals(6017, e.getCodigo());
		}
	}

	@Test
	public void cooperativaNoPuedeSerMiPyme() throws Exception {
		// Type 5 is the cooperative case; everything else is seeded as in the other tests.
		sembrarEmpresa(92402L, 5);
		try {
			new AdminAportantesDG().cargueManualMiPymes(NIT, "92402001", Calendar.getInstance(), "prueba", "127.0.0.1");
			fail("La cooperativa debio rechazarse");
		} catch (ApplicationException e) {
			assertEquals(6018, e.getCodigo());
		}
		// A rejected load must leave no registry row at all for that number, current or not.
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_APTE_REGISTRADO WHERE NUMERO_IDENTIFICACION = ?", "92402001"));
	}

	@Test
	public void cargueManualClaseDRegistraElDepartamento() throws Exception {
		sembrarEmpresa(92411L, 1);
		AdminAportantesDG dg = new AdminAportantesDG();

		// The department id 92411 is passed in and expected back as VALOR_NUMERICO of the
		// IDSOIDEPTO detail of the new registry row.
		assertTrue(dg.cargueManualApteClaseD(NIT, "92411001", Calendar.getInstance(), 92411, "prueba", "127.0.0.1"));

		assertEquals(CLASE_D, clase(92411L));
		// The registry id is held as Number so it can be passed to the next query whatever numeric
		// type consultar returns.
		Number registro = (Number) consultar("SELECT ID_SOI_APTE_REGISTRADO FROM SOI_APTE_REGISTRADO WHERE NUMERO_IDENTIFICACION = ?"
				+ " AND ID_SOI_CLASE_APORTANTE = ? AND VIGENTE = 1", "92411001", CLASE_D);
		assertEquals(92411, contar("SELECT VALOR_NUMERICO FROM SOI_DETALLE_APTE_REG WHERE ID_SOI_APTE_REGISTRADO = ? AND ID_SOI_TP_DETAL_APTE_REG = ?",
				registro, TipoTpDtlleApteRegType.IDSOIDEPTO.getIdSoiTpDtlleApteReg()));
		try {
			dg.cargueManualApteClaseD(NIT, "92411001", Calendar.getInstance(), 92411, "prueba", "127.0.0.1");
			fail("Ya registrado como clase D debio fallar");
		} catch (ApplicationException e) {
			// A repeated class-D load is expected to fail with its own code, 6030, not the MiPyme
			// one.
			assertEquals(6030, e.getCodigo());
		}
	}

	@Test
	public void aplicarResultadoMiPymes() throws Exception {
		sembrarEmpresa(92421L, 1);
		AdminAportantesDG dg = new AdminAportantesDG();
		// The registry VO carries only identification, class C, the current flag and a start date;
		// no id is set.
		ApteRegistradoVO registro = new ApteRegistradoVO();
		registro.setIdSoiTpIdentificacion(NIT);
		registro.setNumeroIdentificacion("92421001");
		registro.setIdSoiClaseAportante(CLASE_C);
		registro.setVigente(1);
		registro.setFechaInicioVigencia(Calendar.getInstance());

		// Adding the registry row alone is not expected to change the class;
		// actualizarAportantesMiPyme, called afterwards with the id as text, is what sets class C.
		dg.adicionarAportantesMiPyme(Collections.singletonList(registro));
		dg.actualizarAportantesMiPyme("92421", "prueba", "127.0.0.1");

		assertEquals(CLASE_C, clase(92421L));
		// The id of the current row is passed as text to the finalizing call.
		Number id = (Number) consultar("SELECT ID_SOI_APTE_REGISTRADO FROM SOI_APTE_REGISTRADO WHERE NUMERO_IDENTIFICACION = ? AND VIGENTE = 1", "92421001");

		// Sale del archivo: vuelve a clase B y termina su registro.
		dg.finalizarVigenciaNoExisteEnArchApteRegistradoMiPymes(String.valueOf(id), "92421", "127.0.0.1", "prueba");

		assertEquals(CLASE_B, clase(92421L));
		assertEquals(0, contar("SELECT VIGENTE FROM SOI_APTE_REGISTRADO WHERE ID_SOI_APTE_REGISTRADO = ?", id));
	}

	@Test
	public void aplicarResultadoClaseD() throws Exception {
		sembrarEmpresa(92431L, 1);
		AdminAportantesDG dg = new AdminAportantesDG();
		ApteRegistradoVO registro = new ApteRegistradoVO();
		registro.setIdSoiTpIdentificacion(NIT);
		registro.setNumeroIdentificacion("92431001");
		registro.setIdSoiClaseAportante(CLASE_D);
		registro.setVigente(1);
		registro.setFechaInicioVigencia(Calendar.getInstance());
		// A single department detail is bundled with the registry VO and the aportante id in one
		// DTO.
		DetalleApteRegVO depto = new DetalleApteRegVO();
		depto.setIdSoiTpDetalApteReg(TipoTpDtlleApteRegType.IDSOIDEPTO.getIdSoiTpDtlleApteReg());
		depto.setValorNumerico(BigDecimal.valueOf(92431));
		AportanteRegistradoDTO nuevo = new AportanteRegistradoDTO();
		nuevo.setApteRegistradoVO(registro);
		nuevo.setIdSoiAportante(92431L);
		nuevo.setDetalles(Collections.singletonList(depto));

		// Starting the validity is expected to set class D, insert one current registry row and
		// exactly one detail row for it.
		dg.iniciarVigenciaAportantesRegistradosClaseD(Collections.singletonList(nuevo), "127.0.0.1", "prueba");

		assertEquals(CLASE_D, clase(92431L));
		Number id = (Number) consultar("SELECT ID_SOI_APTE_REGISTRADO FROM SOI_APTE_REGISTRADO WHERE NUMERO_IDENTIFICACION = ? AND VIGENTE = 1", "92431001");
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_DETALLE_APTE_REG WHERE ID_SOI_APTE_REGISTRADO = ?", id));

		// The outgoing DTO names the registry row, the aportante and class B as the class to fall
		// back to.
		AportanteRegistradoDTO saliente = new AportanteRegistradoDTO();
		saliente.setIdSoiAportanteRegistrado(id.longValue());
		saliente.setIdSoiAportante(92431L);
		saliente.setIdSoiClaseAportante(CLASE_B);
		dg.finalizarVigenciaAportantesRegistradosClaseD(Collections.singletonList(saliente), "CAUSA PRUEBA", "127.0.0.1", "prueba");

		assertEquals(CLASE_B, clase(92431L));
		// The cause text must be stored on the same row, which must now have VIGENTE 0.
		assertEquals("CAUSA PRUEBA", consultar("SELECT CAUSA_FIN_VIGENCIA FROM SOI_APTE_REGISTRADO WHERE ID_SOI_APTE_REGISTRADO = ? AND VIGENTE = 0", id));
	}

	@Test
	public void claseDQueSaleDelArchivoVuelveAClaseB() throws Exception {
		sembrarEmpresa(92451L, 1);
		// State is seeded with SQL instead of through the delegate: class D and a current registry
		// row whose id is also 92451.
		ejecutar("UPDATE SOI_APORTANTE SET ID_SOI_CLASE_APORTANTE = ? WHERE ID_SOI_APORTANTE = ?", CLASE_D, 92451L);
		ejecutar("INSERT INTO SOI_APTE_REGISTRADO (ID_SOI_APTE_REGISTRADO, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, ID_SOI_CLASE_APORTANTE,"
				+ " VIGENTE) VALUES (?, ?, ?, ?, 1)", 92451L, NIT, "92451001", CLASE_D);
		ApteRegistradoVO registro = new ApteRegistradoVO();
		// Only the registry id and the identification are filled in for the finalizing call.
		registro.setIdSoiApteRegistrado(92451L);
		registro.setIdSoiTpIdentificacion(NIT);
		registro.setNumeroIdentificacion("92451001");
		AdminAportantesDG dg = new AdminAportantesDG();

		dg.finalizarVigenciaNoExisteEnArchApteRegistradoClaseD(Collections.singletonList(registro), "127.0.0.1", "prueba");

		// Sin registro MiPyme vigente vuelve a clase B.
		assertEquals(CLASE_B, clase(92451L));
		assertEquals(0, contar("SELECT VIGENTE FROM SOI_APTE_REGISTRADO WHERE ID_SOI_APTE_REGISTRADO = ?", 92451L));

		AportanteVO municipio = new AportanteVO();
		municipio.setIdSoiAportante(92451L);
		municipio.setIdSoiMunicipio(92452L);
		// Setting municipality 92452 with the flag true is expected to change the municipality and
		// leave class B in place.
		dg.actualizarClaseIdMunicipioAportantes(Collections.singletonList(municipio), true);
		assertEquals(92452, contar("SELECT ID_SOI_MUNICIPIO FROM SOI_APORTANTE WHERE ID_SOI_APORTANTE = ?", 92451L));
		assertEquals(CLASE_B, clase(92451L));
	}

	@Test
	public void unCargueEnEjecucionBloqueaOtroDelMismoTipo() throws Exception {
		// A load row of the APTECLASED type with ESTADO_PROCESO 0 is what the check treats as
		// running.
		int tipo = TipoCargueArchivoType.APTECLASED.getIdTipoCargueArchivo();
		ejecutar("INSERT INTO SOI_CARGUE_ARCHIVO (ID_SOI_CARGUE_ARCHIVO, ID_SOI_TP_CARGUE_ARCHIVO, NOMBRE_ARCHIVO, ESTADO_PROCESO) VALUES (?, ?, 'd.txt', 0)",
				92441L, tipo);
		try {
			new AdminAportantesDG().verificarQueNoExistaCargueArchivoEjecutandose(tipo);
			fail("Con un cargue en ejecucion debio fallar");
		} catch (ApplicationException e) {
			assertEquals(6032, e.getCodigo());
		} finally {
			// Marking the row finished in finally runs even when an assertion fails, so the
			// leftover row cannot block later checks for the same load type.
			ejecutar("UPDATE SOI_CARGUE_ARCHIVO SET ESTADO_PROCESO = 1 WHERE ID_SOI_CARGUE_ARCHIVO = ?", 92441L);
		}
		// With no row in state 0 left, the same check must return without throwing.
		new AdminAportantesDG().verificarQueNoExistaCargueArchivoEjecutandose(tipo);
	}
}
