package com.welvenex.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.welvenex.arc.biz.delegate.AdminProcesarCargaArchivosDG;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaGeneralDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

import standin.server.Servidor;

/**
 * J37: al editar una planilla subiendo un archivo plano, el registro tipo 1 del archivo nuevo debe
 * corresponder al aportante, tipo de planilla y periodos de la planilla. J36: la solicitud de completar
 * el almacenamiento va por la cola al MDB, que agrega los cotizantes faltantes y avisa por correo.
 */
public class AdminProcesarCargaArchivosDGTest extends PruebaArc {

	private static PlanillaAportanteDTO planilla(byte mesSalud) {
		InformacionAportantePlanillaDTO aportante = new InformacionAportantePlanillaDTO();
		aportante.setCodSoiTpIdentificacion("NI");
		aportante.setNumeroIdentificacion("900123456");
		aportante.setNombre("EMPRESA PRUEBA ARC");
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setInformacionAportantePlanillaDTO(aportante);
		planilla.setCodigoSoiTpPlanilla("E");
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType((byte) 1, 2024));
		planilla.setPeriodoLiquidacionSalud(new PeriodoType(mesSalud, 2024));
		return planilla;
	}

	private static String archivo() throws Exception {
		File archivo = File.createTempFile("planilla-arc", ".txt");
		archivo.deleteOnExit();
		String contenido = ArchivoPlanillaLecturaTest.registroT01("00001") + "\r\n" + ArchivoPlanillaLecturaTest.registroT02() + "\r\n";
		Files.write(archivo.toPath(), contenido.getBytes(StandardCharsets.ISO_8859_1));
		return archivo.getAbsolutePath();
	}

	@Test
	public void registroTipo1DelArchivoNuevoCorrespondeALaPlanilla() throws Exception {
		String resultado = new AdminProcesarCargaArchivosDG().validarRegistroT01NuevoArchivo(planilla((byte) 2), new UsuarioVO(), archivo());

		assertEquals("success", resultado);
	}

	@Test
	public void periodoDeSaludDistintoEsError9185() throws Exception {
		try {
			new AdminProcesarCargaArchivosDG().validarRegistroT01NuevoArchivo(planilla((byte) 3), new UsuarioVO(), archivo());
			fail("se esperaba el error 9185");
		} catch (ApplicationException e) {
			assertEquals(9185, e.getCodigo());
		}
	}

	@Test
	public void completarAlmacenamientoPorLaColaAgregaCotizantesYAvisa() throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, ID_TMP_PLANILLA, VIGENTE, ID_ESTADO, GUARDADA_COMPLETAMENTE) VALUES (930010, 930110, 1, 1, 0)");
		ejecutar("INSERT INTO TMP_PLANILLA_CZTE (ID_SOI_PLANILLA, APORTE_EPS) VALUES (930110, 100)");
		int correosAntes = Servidor.getCorreo().getReceivedMessages().length;
		AdministrarPlanillaGeneralDTO datos = new AdministrarPlanillaGeneralDTO();
		datos.setIdSoiPlanilla(930010L);
		datos.setNumeroElectronica("9300100");
		datos.setNombreAportante("EMPRESA PRUEBA ARC");
		datos.setCorreoElectronicoApte("aportante.arc@soi.local");

		new AdminProcesarCargaArchivosDG().solicitarCompletarAlmacenamientoPlanilla(datos);

		assertEquals("1", String.valueOf(esperar(1, "SELECT GUARDADA_COMPLETAMENTE FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = ?", 930010L)));
		assertEquals("1", String.valueOf(consultar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = ?", 930010L)));
		Servidor.getCorreo().waitForIncomingEmail(10000, correosAntes + 1);
		MimeMessage[] correos = Servidor.getCorreo().getReceivedMessages();
		assertEquals("aportante.arc@soi.local", correos[correos.length - 1].getAllRecipients()[0].toString());
	}
}
