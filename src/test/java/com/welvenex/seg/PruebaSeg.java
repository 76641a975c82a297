package com.welvenex.seg;

import com.welvenex.PruebaServidor;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;

import java.sql.SQLException;
import java.util.Calendar;

import org.junit.BeforeClass;

import standin.server.Servidor;

/**
 * Base de las pruebas del modulo seg: arranca el servidor stand-in (una vez por JVM) y siembra
 * filas en la base en memoria por el driver stand-in. Ids de prueba en el rango 96000-96999.
 */
public abstract class PruebaSeg extends PruebaServidor {

	/** Tipo de identificacion cedula de ciudadania (TipoIdentificacionType, codigo CC). */
	protected static final int CC = 1;

	@BeforeClass
	public static void sembrarCatalogos() throws Exception {
		ejecutar("MERGE INTO SOI_TP_IDENTIFICACION (ID_SOI_TP_IDENTIFICACION, CODIGO, NOMBRE, VIGENTE) KEY (ID_SOI_TP_IDENTIFICACION) VALUES (?, ?, ?, 1)",
				CC, "CC", "CEDULA DE CIUDADANIA");
	}

	/** Crea el usuario por el delegado y le asocia un aportante usuario administrador inactivo. */
	protected static UsuarioDTO crearUsuarioConAportante(String numero, long idAportanteUsuario) throws Exception {
		UsuarioVO usuario = new UsuarioVO();
		usuario.setIdTpIdentificacion(CC);
		usuario.setNmrIdentificacion(numero);
		usuario.setNombre1("SEGT");
		usuario.setApellido1("USUARIO " + numero);
		usuario.setEmail("u" + numero + "@segt.test");
		usuario.setEstado(0);
		usuario.setFechaInicioVigencia(Calendar.getInstance());
		usuario.setContrasena("Clave" + numero);
		UsuarioDTO dto = new UsuarioDTO(usuario);
		dto.setConfirmarContrasena("Clave" + numero);
		dto.setIdSoiAplicacion(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
		dto.setIpUsuarioOrigen("10.0.0.7");

		dto = new NSOISeguridadDG().crearUsuario(dto);

		sembrarAportante(idAportanteUsuario, "9" + numero);
		ejecutar("INSERT INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE, ID_MUNICIPIO, ID_SEG_USUARIO, ID_SEG_ROL, VIGENTE, ESTADO_USUARIO_APORTANTE, FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, ?, 2, 1, 0, SYSDATE)",
				idAportanteUsuario, idAportanteUsuario, idAportanteUsuario, dto.getUsuarioVO().getIdSegUsuario());
		AportanteUsuarioVO aportanteUsuario = new AportanteUsuarioVO();
		aportanteUsuario.setIdSoiAportanteUsuario(idAportanteUsuario);
		dto.setAportanteUsuarioVO(aportanteUsuario);
		return dto;
	}

	/** Aportante vigente (con su departamento y municipio, ids = id) para las consultas que lo unen. */
	protected static void sembrarAportante(long id, String numero) throws SQLException {
		ejecutar("INSERT INTO SOI_DEPARTAMENTO (ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (?, ?, ?)", id, "S" + id, "SEGT DEPTO " + id);
		ejecutar("INSERT INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (?, ?, ?, ?)", id, id, "S" + id, "SEGT MPIO " + id);
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, NOMBRE, ID_SOI_MUNICIPIO, VIGENTE) VALUES (?, ?, ?, ?, ?, 1)",
				id, CC, numero, "SEGT APORTANTE " + id, id);
	}

	/** Correos recibidos por el SMTP stand-in para la direccion dada (sin distinguir mayusculas). */
	protected static java.util.List<javax.mail.internet.MimeMessage> correosPara(String direccion) throws Exception {
		java.util.List<javax.mail.internet.MimeMessage> correos = new java.util.ArrayList<javax.mail.internet.MimeMessage>();
		for (javax.mail.internet.MimeMessage m : Servidor.getCorreo().getReceivedMessages()) {
			for (javax.mail.Address a : m.getAllRecipients()) {
				if (a.toString().equalsIgnoreCase(direccion)) {
					correos.add(m);
				}
			}
		}
		return correos;
	}

}
