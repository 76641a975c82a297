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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.mail.internet.MimeMessage;

import org.apache.activemq.broker.BrokerRegistry;
import org.junit.Test;

import standin.server.Servidor;

/**
 * Al editar una planilla subiendo un archivo plano, el registro tipo 1 del archivo nuevo debe
 * corresponder al aportante, tipo de planilla y periodos de la planilla. Los cotizantes del archivo se
 * almacenan por la cola en la planilla (un cotizante que no se puede convertir deja en el archivo el error 20015 de
 * almacenamiento y la traza de la excepcion que lo detuvo); la solicitud de completar el almacenamiento va por la cola
 * al MDB, que agrega los cotizantes faltantes y avisa por correo, y no deja abierta en el broker la conexion con la cola.
 * Al agregar los cotizantes de un archivo nuevo se conservan los registros tipo 3 del archivo de la planilla.
 * Los cotizantes almacenados conservan su aporte al ICBF (dias y administradora).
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
	public void agregarCotizantesConservaLosRegistrosTipo3DelArchivo() throws Exception {
		// Archivo de la planilla con el cotizante 1 y el registro tipo 3 de su fondo de pensiones; el archivo nuevo trae al 2.
		String registroT03 = SiembraArchivo.ajustar("03" + "00001" + "230301" + SiembraArchivo.ajustar("899920701", 16) + "1", 153);
		PlanillaAportanteDTO planilla = planilla(SiembraArchivo.PERIODO_SALUD);
		planilla.setNombreArchivoPlano(SiembraArchivo.archivo(SiembraArchivo.registroT01("00001") + "\r\n" + SiembraArchivo.registroT02(1) + "\r\n"
				+ registroT03 + "\r\n"));
		String agregar = SiembraArchivo.archivo(SiembraArchivo.registroT01("00001") + "\r\n" + SiembraArchivo.registroT02(2) + "\r\n");

		String nuevo = new AdminProcesarCargaArchivosDG().agregarCotizantesArchivoPlano(agregar, planilla);

		List<String> tipos = new ArrayList<String>();
		for (String linea : Files.readAllLines(Paths.get(nuevo), StandardCharsets.ISO_8859_1)) {
			tipos.add(linea.substring(0, 2));
		}
		// El registro tipo 3 queda tal cual, antes del tipo 5 que se crea para la EPS de los cotizantes.
		assertEquals(Arrays.asList("01", "02", "02", "03", "05"), tipos);
		assertEquals(registroT03, Files.readAllLines(Paths.get(nuevo), StandardCharsets.ISO_8859_1).get(3));
	}

	@Test
	public void almacenaPorLaColaLosCotizantesDelArchivo() throws Exception {
		new AdminProcesarCargaArchivosDG().notificarGuardarCotizantesDeUnArchivo(archivoEnProceso(930020L, SiembraArchivo.contenido()));

		assertEquals("1", String.valueOf(esperar(1, "SELECT GUARDADA_COMPLETAMENTE FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 930020")));
		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = 930020"));
		assertEquals(2, contar("SELECT COTIZANTES_INGRESADOS FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = 930020"));
	}

	@Test
	public void losCotizantesAlmacenadosConservanSuAporteIcbf() throws Exception {
		new AdminProcesarCargaArchivosDG().notificarGuardarCotizantesDeUnArchivo(archivoEnProceso(930022L, SiembraArchivo.contenido()));

		assertEquals("1", String.valueOf(esperar(1, "SELECT GUARDADA_COMPLETAMENTE FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = 930022")));
		// Los dos cotizantes cotizan 30 dias a la caja; su aporte al ICBF guarda esos dias y la administradora 146.
		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE_PF PF JOIN SOI_PLANILLA_CZTE C ON C.ID_SOI_PLANILLA_CZTE = PF.ID_SOI_PLANILLA_CZTE"
				+ " WHERE C.ID_SOI_PLANILLA = 930022 AND PF.ID_ADMINISTRADORA_ICBF = 146 AND PF.NUMERO_DIAS_ICBF = 30"));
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
		int correosAntes = Servidor.getCorreo().getReceivedMessages().length;

		solicitarCompletarAlmacenamiento(930010L);

		assertEquals("1", String.valueOf(consultar("SELECT COUNT(*) FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = ?", 930010L)));
		Servidor.getCorreo().waitForIncomingEmail(10000, correosAntes + 1);
		MimeMessage[] correos = Servidor.getCorreo().getReceivedMessages();
		assertEquals("aportante.arc@soi.local", correos[correos.length - 1].getAllRecipients()[0].toString());
	}

	@Test
	public void completarAlmacenamientoNoDejaAbiertaLaConexionConLaCola() throws Exception {
		Set<String> antes = conexionesBroker();

		solicitarCompletarAlmacenamiento(930011L);

		// Las conexiones que abre en ese momento otro trabajo en curso se cierran al terminar; se espera hasta 10 s.
		Set<String> abiertas = conexionesBroker();
		for (int i = 0; i < 100; i++) {
			abiertas = conexionesBroker();
			abiertas.removeAll(antes);
			if (abiertas.isEmpty()) {
				break;
			}
			Thread.sleep(100);
		}
		assertEquals(Collections.emptySet(), abiertas);
	}

	/**
	 * Pide por el delegado completar el almacenamiento de la planilla dada (su temporal es id + 100, con un cotizante) y
	 * espera a que la cola la deje guardada completamente.
	 */
	private static void solicitarCompletarAlmacenamiento(long idPlanilla) throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, ID_TMP_PLANILLA, VIGENTE, ID_ESTADO, GUARDADA_COMPLETAMENTE) VALUES (?, ?, 1, 1, 0)",
				idPlanilla, idPlanilla + 100);
		ejecutar("INSERT INTO TMP_PLANILLA_CZTE (ID_SOI_PLANILLA, APORTE_EPS) VALUES (?, 100)", idPlanilla + 100);
		AdministrarPlanillaGeneralDTO datos = new AdministrarPlanillaGeneralDTO();
		datos.setIdSoiPlanilla(idPlanilla);
		datos.setNumeroElectronica(idPlanilla + "0");
		datos.setNombreAportante("EMPRESA PRUEBA ARC");
		datos.setCorreoElectronicoApte("aportante.arc@soi.local");

		new AdminProcesarCargaArchivosDG().solicitarCompletarAlmacenamientoPlanilla(datos);

		assertEquals("1", String.valueOf(esperar(1, "SELECT GUARDADA_COMPLETAMENTE FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA = ?", idPlanilla)));
	}

	/** Ids de las conexiones de clientes abiertas en el broker stand-in. */
	private static Set<String> conexionesBroker() throws Exception {
		Set<String> ids = new HashSet<String>();
		for (org.apache.activemq.broker.Connection conexion : BrokerRegistry.getInstance().lookup("localhost").getBroker().getClients()) {
			ids.add(conexion.getConnectionId());
		}
		return ids;
	}
}
