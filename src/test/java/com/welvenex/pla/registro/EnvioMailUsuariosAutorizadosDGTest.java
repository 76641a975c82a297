package com.welvenex.pla.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.util.GreenMailUtil;
import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.delegate.EnvioMailUsuariosAutorizadosDG;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoInternoDTO;

import java.math.BigDecimal;

import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * La solicitud del Excel de usuarios autorizados para pago unificado pasa por la cola; el MDB
 * genera el archivo y envia al solicitante el enlace de descarga. Con mas usuarios de los permitidos
 * la consulta da 3065.
 */
public class EnvioMailUsuariosAutorizadosDGTest extends PruebaRegistro {

	@BeforeClass
	public static void sembrar() throws Exception {
		correoSoporte();
		parametro(ParametrosType.URL_DESCARG_SOP, 97482L, "http://descargas.prueba.local/", null);
		// A maximum of zero means even one authorized user is over the limit, which is what makes
		// the query in masUsuariosQueElMaximoDa3065 fail with 3065.
		parametro(ParametrosType.MAX_USUARIOS_AUTORIZADOS_XLS, 97483L, null, BigDecimal.ZERO);
		ejecutar("INSERT INTO SEG_USUARIO (ID_SEG_USUARIO, ID_TP_IDENTIFICACION, NMR_IDENTIFICACION, NOMBRE1, APELLIDO1, CUENTA)"
				+ " VALUES (97040, 1, '97040', 'ANA', 'PAGO', 'usu97040')");
		// Permiso de pago unificado (1) y permiso 390, el que cuenta la consulta de permiso.
		ejecutar("INSERT INTO SEG_PERMISO_USUARIO (ID_SEG_PERMISO_USUARIO, ID_SEG_PERMISO, ID_SEG_USUARIO, VIGENTE, FECHA_CREACION)"
				+ " VALUES (97041, 1, 97040, 1, SYSDATE)");
		ejecutar("INSERT INTO SEG_PERMISO_USUARIO (ID_SEG_PERMISO_USUARIO, ID_SEG_PERMISO, ID_SEG_USUARIO, VIGENTE, FECHA_CREACION)"
				+ " VALUES (97042, 390, 97040, 1, SYSDATE)");
	}

	@Test
	public void elEnlaceDelExcelLlegaPorCorreo() throws Exception {
		String correo = "pmi97040@prueba.local";
		// El Excel lista a todos los autorizados con su fecha de creacion del permiso; los permisos que
		// otras pruebas dejaron sin ella la reciben.
		ejecutar("UPDATE SEG_PERMISO_USUARIO SET FECHA_CREACION = SYSDATE WHERE ID_SEG_PERMISO = 1 AND FECHA_CREACION IS NULL");

		new EnvioMailUsuariosAutorizadosDG().enviarNotificacionDeExportarUsuariosAXLSeEnviarCorreo(usuario(correo));

		// Delivery runs through the queue and the MDB, so the test polls for up to 20000 ms; a
		// null result means nothing arrived in that time.
		MimeMessage mensaje = esperarCorreo(correo, 20000);
		assertNotNull("no llego el correo con el enlace", mensaje);
		assertEquals("SOI - Reporte de usuarios autorizados", mensaje.getSubject());
		// The link must start with the URL_DESCARG_SOP value seeded in sembrar.
		assertTrue(GreenMailUtil.getBody(mensaje).contains("http://descargas.prueba.local/"));
	}

	@Test
	public void masUsuariosQueElMaximoDa3065() throws Exception {
		try {
			new EnvioMailUsuariosAutorizadosDG().consultarPermisoUsuarioGenerarXLS(usuario("pmi97041@prueba.local"));
			fail("se esperaba 3065");
		} catch (ApplicationException ae) {
			assertEquals(3065, ae.getCodigo());
		}
	}

	/**
	 * Each test passes its own address, so one test's mail cannot satisfy another test's wait.
	 */
	private static UsuarioAutenticadoInternoDTO usuario(String correo) {
		UsuarioVO usuarioVO = new UsuarioVO();
		usuarioVO.setIdSegUsuario(97043L);
		usuarioVO.setCuenta("interno97043");
		UsuarioInternoVO interno = new UsuarioInternoVO();
		interno.setNombreCompleto("Usuario Interno 97043");
		interno.setEmail(correo);
		UsuarioAutenticadoInternoDTO usuario = new UsuarioAutenticadoInternoDTO();
		usuario.setUsuarioVO(usuarioVO);
		usuario.setUsuarioInternoVO(interno);
		usuario.setIpUsuarioOrigen("127.0.0.1");
		return usuario;
	}
}
