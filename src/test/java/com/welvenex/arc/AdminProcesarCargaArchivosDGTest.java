package com.welvenex.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.welvenex.arc.biz.delegate.AdminProcesarCargaArchivosDG;
import com.welvenex.arc.biz.transfer.ArchivoCotizantesEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaGeneralDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.exception.ApplicationException;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

import standin.server.Servidor;

/**
 * J37: al editar una planilla subiendo un archivo plano, el registro tipo 1 del archivo nuevo debe
 * corresponder al aportante, tipo de planilla y periodos de la planilla. J36: los cotizantes del archivo se
 * almacenan por la cola en la planilla (un cotizante que no se puede convertir deja en el archivo el error 20015 de
 * almacenamiento y la traza de la excepcion que lo detuvo); la solicitud de completar el almacenamiento va por la cola
 * al MDB, que agrega los cotizantes faltantes y avisa por correo.
 */
public class AdminProcesarCargaArchivosDGTest extends PruebaArc {

	private static PlanillaAportanteDTO planilla(String periodoSalud) throws Exception {
		InformacionAportantePlanillaDTO aportante = new InformacionAportantePlanillaDTO();
		aportante.setCodSoiTpIdentificacion("NI");
		aportante.setNumeroIdentificacion("900920500");
		aportante.setNombre("EMPRESA PRUEBA ARC");
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setInformacionAportantePlanillaDTO(aportante);
		planilla.setCodigoSoiTpPlanilla("E");
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType(SiembraArchivo.PERIODO_OTROS));
		planilla.setPeriodoLiquidacionSalud(new PeriodoType(periodoSalud));
		return planilla;
	}

	@Test
	public void registroTipo1DelArchivoNuevoCorrespondeALaPlanilla() throws Exception {
		String resultado = new AdminProcesarCargaArchivosDG().validarRegistroT01NuevoArchivo(planilla(SiembraArchivo.PERIODO_SALUD), new UsuarioVO(),
				SiembraArchivo.archivo(SiembraArchivo.contenido()));

		assertEquals("success", resultado);
	}

	@Test
	public void periodoDeSaludDistintoEsError9185() throws Exception {
		try {
			new AdminProcesarCargaArchivosDG().validarRegistroT01NuevoArchivo(planilla(SiembraArchivo.PERIODO_OTROS), new UsuarioVO(),
					SiembraArchivo.archivo(SiembraArchivo.contenido()));
			fail("se esperaba el error 9185");
		} catch (ApplicationException e) {
			assertEquals(9185, e.getCodigo());
		}
	}

	@Test
	public void almacenaPorLaColaLosCotizantesDelArchivo() throws Exception {
		new AdminProcesarCargaArchivosDG().notificarGuardarCotizantesDeUnArchivo(archivoEnProceso(930020L, SiembraArchivo.contenido()));

		assertEquals("1", String.valueOf(esperar(1, "SELECT GUARDADA_COMPLETAMENTE FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 930020")));
		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = 930020"));
		assertEquals(2, contar("SELECT COTIZANTES_INGRESADOS FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = 930020"));
	}

	@Test
	public void administradoraDesconocidaDejaElError20015DelAlmacenamiento() throws Exception {
		// El segundo cotizante trae la AFP 230399, que no esta en el catalogo de administradoras.
		new AdminProcesarCargaArchivosDG().notificarGuardarCotizantesDeUnArchivo(archivoEnProceso(930021L, SiembraArchivo.contenido()
				.replace(SiembraArchivo.registroT02(2), SiembraArchivo.registroT02(2).replace("230301", "230399"))));

		// El error queda en una transaccion propia aunque la del MDB se deshaga y el broker entregue de nuevo el mensaje.
		esperar(20015, "SELECT CODIGO_ERROR_GUARDAR FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = 930021");
		ArchivoEnProcesoConsultaDTO consulta = new ArchivoEnProcesoConsultaDTO();
		consulta.setIdArchivoEnProceso(930021L);
		ArchivoEnProcesoConsultaDTO proceso = new AdminProcesarCargaArchivosDG().consultarProcesoValidarYGuardarArchivo(consulta);
		assertEquals(Long.valueOf(20015), proceso.getCodigoErrorGuardar());
		assertEquals(ApplicationException.class.getName(), proceso.getTrazaErrorGuardar());
	}

	/** Planilla y registro de seguimiento con el id dado, y el archivo de ese contenido en proceso para el aportante sembrado. */
	private static ArchivoCotizantesEnProcesoDTO archivoEnProceso(long id, String contenido) throws Exception {
		SiembraArchivo.sembrar();
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, GUARDADA_COMPLETAMENTE) VALUES (?, 1, 1, 0)", id);
		ejecutar("INSERT INTO TMP_VALIDACION_ARCHIVO (ID_TMP_VALIDACION_ARCHIVO, ID_PLANILLA) VALUES (?, ?)", id, id);
		ArchivoCotizantesEnProcesoDTO archivo = new ArchivoCotizantesEnProcesoDTO();
		archivo.setIdArchivoEnProceso(id);
		archivo.setIdAportante(SiembraArchivo.APORTANTE);
		archivo.setIdSoiPlanilla(id);
		archivo.setIdSegUsuario(SiembraArchivo.APORTANTE);
		archivo.setNombreArchivo(SiembraArchivo.archivo(contenido));
		return archivo;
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
