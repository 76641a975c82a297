/*
 * Drives CargarListadoAportantesAutorizadosDG with a temporary file and an internal user whose
 * e-mail address receives the outcome. The test then waits for that mail and checks
 * SOI_APTE_REGISTRADO. A valid file is processed asynchronously, so the only sign that processing
 * has finished is the result mail. A malformed file fails inside the call itself with 8074 and
 * still sends an error mail.
 */
package com.welvenex.pla.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.delegate.CargarListadoAportantesAutorizadosDG;
import com.welvenex.pla.biz.transfer.UsuarioListadoAptesDTO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoInternoDTO;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;

import org.junit.Test;


/**
 * El archivo de aportantes autorizados se valida, pasa por la cola al MDB, que reemplaza el
 * listado vigente y envia el resultado por correo; un archivo mal formado da 8074 y el correo de error.
 */
public class CargarListadoAportantesAutorizadosDGTest extends PruebaRegistro {

	@Test
	public void elListadoSeCargaPorLaColaYElResultadoLlegaPorCorreo() throws Exception {
		correoSoporte();
		String correo = "pmi97001@prueba.local";
		// Dos NIT validos y un tipo desconocido que se descarta.
		UsuarioListadoAptesDTO dto = solicitud(correo, "NI,97001\nNI,97002\nZZ,97003\n");

		new CargarListadoAportantesAutorizadosDG().cargarListadoAportantesAutorizados(dto);

		// The longer wait covers the trip through the queue. The rows are counted only after the
		// mail arrives, since that mail is sent once the listing has been replaced.
		MimeMessage mensaje = esperarCorreo(correo, 20000);
		assertNotNull("no llego el correo del resultado", mensaje);
		assertEquals("SOI - Resultado del cargue de aportantes autorizados", mensaje.getSubject());
		// Of the three identifications, only 97001 and 97002 should end up current with aportante
		// type 4; the ZZ line adds nothing.
		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_APTE_REGISTRADO WHERE NUMERO_IDENTIFICACION IN ('97001', '97002', '97003')"
				+ " AND VIGENTE = 1 AND ID_SOI_TP_APORTANTE = 4"));
		assertFalse("el archivo cargado se borra", new File(dto.getRutaArchivo()).exists());
	}

	@Test
	public void unRegistroConEspaciosRechazaElArchivoYAvisaPorCorreo() throws Exception {
		correoSoporte();
		String correo = "pmi97002@prueba.local";
		// The second line, "970 12", contains a space. The whole file is rejected, so even the
		// valid 97011 line is not stored, as the final count of zero checks.
		UsuarioListadoAptesDTO dto = solicitud(correo, "NI,97011\nNI,970 12\n");
		try {
			new CargarListadoAportantesAutorizadosDG().cargarListadoAportantesAutorizados(dto);
			fail("se esperaba 8074");
		} catch (ApplicationException ae) {
			assertEquals(8074, ae.getCodigo());
		}
		// The error mail must arrive even though the load threw.
		MimeMessage mensaje = esperarCorreo(correo, 10000);
		assertNotNull("no llego el correo de error", mensaje);
		assertEquals("SOI - Error en el cargue de aportantes autorizados", mensaje.getSubject());
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_APTE_REGISTRADO WHERE NUMERO_IDENTIFICACION = '97011'"));
	}

	private static UsuarioListadoAptesDTO solicitud(String correo, String contenido) throws Exception {
		// deleteOnExit removes the file at JVM exit if the load leaves it in place; the content is
		// written as ISO-8859-1 bytes.
		File archivo = File.createTempFile("aptes97", ".txt");
		archivo.deleteOnExit();
		Files.write(archivo.toPath(), contenido.getBytes(StandardCharsets.ISO_8859_1));
		UsuarioVO usuarioVO = new UsuarioVO();
		usuarioVO.setIdSegUsuario(97001L);
		usuarioVO.setCuenta("interno97001");
		UsuarioInternoVO interno = new UsuarioInternoVO();
		interno.setNombreCompleto("Usuario Interno 97001");
		// The result or error mail goes to this address, and each test waits on it.
		interno.setEmail(correo);
		UsuarioAutenticadoInternoDTO usuario = new UsuarioAutenticadoInternoDTO();
		usuario.setUsuarioVO(usuarioVO);
		usuario.setUsuarioInternoVO(interno);
		usuario.setIpUsuarioOrigen("127.0.0.1");
		UsuarioListadoAptesDTO dto = new UsuarioListadoAptesDTO();
		dto.setUsuarioAutenticadoDTO(usuario);
		dto.setRutaArchivo(archivo.getAbsolutePath());
		return dto;
	}
}
