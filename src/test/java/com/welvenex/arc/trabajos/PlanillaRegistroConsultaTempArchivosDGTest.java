/*
 * Tests for PlanillaRegistroConsultaTempArchivosDG against temporary-plan rows that each test
 * seeds itself. guardarDefinitiva seeds a temporary plan with one contributor and saves it as
 * final. The callers then check the number that was generated, the completeness flag and the
 * contributor count. Other tests cover the pension totals, the 8020 rule for risk-incapacity
 * authorizations, and the mail sent to payer users, which depends on a seeded role permission, an
 * aportante-user link and a sender parameter in the cached parameter table.
 */
package com.welvenex.arc.trabajos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.welvenex.arc.PruebaArc;
import com.welvenex.arc.biz.delegate.PlanillaRegistroConsultaTempArchivosDG;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.NotificacionDeArchivoEnProcesoType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;

import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.sql.Date;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

import standin.server.Servidor;

/**
 * La planilla temporal cargada por archivo se guarda como definitiva y se avisa por correo a los pagadores
 * de que quedo disponible para pago. Totales de la
 * planilla temporal y regla de la autorizacion de incapacidad de riesgos.
 */
public class PlanillaRegistroConsultaTempArchivosDGTest extends PruebaArc {

	@Test
	public void totalesDeLaPlanillaTemporalSumanPension() throws Exception {
		// The administrator row is seeded before the pension total that references it by id and
		// code.
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA) VALUES (920001, 'AFP ARC', '920001')");
		ejecutar("INSERT INTO TMP_PLANILLA_TOTAL_PEN (ID_TMP_PLANILLA_TOTAL_PEN, ID_TMP_PLANILLA, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA,"
				+ " NUMERO_AFILIADOS, VALOR_COTIZACION_OBLG, VALOR_TOTAL_PAGO) VALUES (920001, 920010, 920001, '920001', 1, 160000, 160000)");

		// The totals are read by temporary-plan id 920010, the same value stored in
		// ID_TMP_PLANILLA above.
		PlanillaTotalesDTO totales = new PlanillaRegistroConsultaTempArchivosDG().consultarTotalesPlanilla(920010L);

		// compareTo is used instead of equals because BigDecimal.equals also compares scale, so
		// 160000 and 160000.00 would differ.
		assertEquals(0, new BigDecimal("160000").compareTo(totales.getVlrPagarPensiones()));
		// With only one pension row seeded, the grand total must equal the pension total.
		assertEquals(0, new BigDecimal("160000").compareTo(totales.getVlrGranTotal()));
	}

	/** Siembra la planilla temporal de un cotizante con la modalidad dada y la guarda como definitiva. */
	private static ArchivoNotificacionDTO guardarDefinitiva(long idTmpPlanilla, int modalidad) throws Exception {
		// Modality 0 is the plain case. Callers pass ASISTIDA to test the assisted path with the
		// same seed.
		ejecutar("INSERT INTO TMP_PLANILLA (ID_TMP_PLANILLA, CODIGO_OPERADOR_PILA, MODALIDAD) VALUES (?, '88', ?)", idTmpPlanilla, modalidad);
		// Here ID_SOI_PLANILLA holds the temporary-plan id, which ties this contributor to the
		// TMP_PLANILLA row above.
		ejecutar("INSERT INTO TMP_PLANILLA_CZTE (ID_SOI_PLANILLA, TP_COTIZANTE, TP_IDENTIFICACION, NUMERO_IDENTIFICACION) VALUES (?, '01', 'CC', '1000000001')",
				idTmpPlanilla);
		ArchivoNotificacionDTO notificacion = new ArchivoNotificacionDTO();
		notificacion.setIdArchivoEnProceso(idTmpPlanilla);
		notificacion.setIdSoiPlanilla(idTmpPlanilla);
		// One type 2 audit record matches the single contributor row that was seeded.
		notificacion.setNumeroRegistrosTipo2Auditoria(1);
		notificacion.setCodTipoPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla());
		notificacion.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());
		notificacion.setNotificacionDeArchivoEnProcesoType(NotificacionDeArchivoEnProcesoType.NUEVA_NOTIFICACION);
		notificacion.setUsuarioCreacion("arc");
		// Health period February 2024 and non-health period January 2024. They match the strings
		// "202402" and "202401" passed below in that order.
		notificacion.setPeriodoSalud(new PeriodoType((byte) 2, 2024));
		notificacion.setPeriodoNoSalud(new PeriodoType((byte) 1, 2024));

		// The returned notification carries the final plan id and the generated plan number, which
		// the tests compare with the database.
		return new PlanillaRegistroConsultaTempArchivosDG().guardarPlanillaDefinitivaAportante(notificacion, null,
				new PlanillaTotalesDTO(), "202402", "202401", null);
	}

	@Test
	public void guardaLaPlanillaTemporalComoDefinitivaConSuNumero() throws Exception {
		ArchivoNotificacionDTO resultado = guardarDefinitiva(920030L, 0);

		Long idSoiPlanilla = resultado.getIdSoiPlanilla();
		// The number returned must also be written back to the temporary plan as
		// NUMERO_ELECTRONICA.
		assertEquals(resultado.getIdNumeroDePlanilla(), consultar("SELECT NUMERO_ELECTRONICA FROM TMP_PLANILLA WHERE ID_TMP_PLANILLA = 920030"));
		assertEquals("1", String.valueOf(consultar("SELECT GUARDADA_COMPLETAMENTE FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = ?", idSoiPlanilla)));
		// Both counts are compared as strings so the numeric type of the column does not matter.
		assertEquals("1", String.valueOf(consultar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = ?", idSoiPlanilla)));
	}

	@Test
	public void planillaAsistidaGuardaElNumeroGenerado() throws Exception {
		// Assisted modality takes another path, but it must still return and store a generated
		// number.
		ArchivoNotificacionDTO resultado = guardarDefinitiva(920050L, ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());

		assertNotNull(resultado.getIdNumeroDePlanilla());
		assertEquals(resultado.getIdNumeroDePlanilla(), consultar("SELECT NUMERO_ELECTRONICA FROM TMP_PLANILLA WHERE ID_TMP_PLANILLA = 920050"));
	}

	@Test
	public void autorizacionDeIncapacidadArpSinValorEsError8020() throws Exception {
		ObligatoriedadTotalesRiesgosProfesionalesDTO riesgos = new ObligatoriedadTotalesRiesgosProfesionalesDTO();
		// An administrator and an authorization number are set but no incapacity value, which is
		// the combination rejected with 8020.
		riesgos.setIdAdministradora(920040);
		riesgos.setNumeroAutorizacionIrp("IRP-920040");
		try {
			new PlanillaRegistroConsultaTempArchivosDG().validarObligatoriedadRiesgos(920040L, new ObligatoriedadTotalesDTO(), riesgos);
			fail("se esperaba el error 8020");
		} catch (ApplicationException e) {
			assertEquals(8020, e.getCodigo());
		}
	}

	@Test
	public void avisaALosPagadoresQueLaPlanillaEstaDisponible() throws Exception {
		// Links the seeded role to permission 21. The payer user below has this role, which is how
		// the mail recipient is selected.
		ejecutar("INSERT INTO SEG_PERMISO_ROL (ID_SEG_PERMISO_ROL, ID_SEG_PERMISO, ID_SEG_ROL, VIGENTE) VALUES (920020, 21, 920020, 1)");
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, NOMBRE, VIGENTE) VALUES (920020, 'APORTANTE ARC', 1)");
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE, ID_SEG_ROL, ID_SEG_USUARIO, CORREO, VIGENTE)"
				+ " VALUES (920020, 920020, 920020, 920020, 'pagador.arc@soi.local', 1)");
		// Remitente: parametro CORREO_SOPORTE_ACTIVACION_USUARIO (se siembra si no esta).
		int idParametro = ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro();
		// The parameter is inserted only if it is absent, so a database that already has it does
		// not raise a primary-key error.
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", idParametro) == null) {
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, 'C', 1, 0, 1, ?)", idParametro, "CORREO_SOPORTE", Date.valueOf("2000-01-01"));
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_CADENA, VIGENTE,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, 1, ?)", 920022L, idParametro, "soporte@prueba.local", Date.valueOf("2000-01-01"));
			CacheRefrescableVO cache = new CacheRefrescableVO();
			cache.setNombreCache(ParametrosCacheMngr.class.getSimpleName());
			cache.setClaseJavaRefresco(ParametrosCacheMngr.class.getName());
			// The cache must be refreshed after the insert, otherwise the mail sender is read from
			// the stale parameter cache.
			new RefrescoCachesDG().refrescarCache(cache);
		}
		int correosAntes = Servidor.getCorreo().getReceivedMessages().length;

		// Plan 920021 and contributor 920020 are passed with the UNICO filing form and the plan
		// number as a string.
		new PlanillaRegistroConsultaTempArchivosDG().notificarAUsuariosQueLaPlanillaEstaDisponibleParaPago(920021L, 920020L, null, null,
				TipoFormasPresentacionType.UNICO.getIdFormaPresentacion(), "9200210");

		// Waits up to 10 seconds for at least one new message. The next assertion requires exactly
		// one.
		Servidor.getCorreo().waitForIncomingEmail(10000, correosAntes + 1);
		MimeMessage[] correos = Servidor.getCorreo().getReceivedMessages();
		assertEquals(correosAntes + 1, correos.length);
		// The last message must go to the seeded payer user's address.
		assertEquals("pagador.arc@soi.local", correos[correos.length - 1].getAllRecipients()[0].toString());
	}
}
