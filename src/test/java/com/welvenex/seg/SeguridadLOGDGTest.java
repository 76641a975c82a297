/*
 * Checks that the audit log delegate writes a SEG_LOG row for a complete entry, that creating a
 * user through the delegate leaves a creation entry, and that an entry without a message is
 * neither written nor raises an error.
 */
package com.welvenex.seg;

import static org.junit.Assert.assertEquals;

import com.welvenex.seg.biz.delegate.NSOISeguridadLOGDG;
import com.welvenex.seg.biz.model.LogVO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.welvenex.seg.biz.type.TipoLogSeguridadType;

import java.util.Calendar;

import org.junit.Test;

/** Registro del log de auditoria de seguridad. */
public class SeguridadLOGDGTest extends PruebaSeg {

	@Test
	public void insertarLogDeAuditoriaEscribeLaFila() throws Exception {
		// Every field is filled; the row is later matched by message, destination user and log
		// type together.
		LogVO log = new LogVO();
		log.setIdSegTpLog(TipoLogSeguridadType.CAMBIAR_CLAVE_EXITO.getIdSeguridadLog());
		log.setIdSegUsuarioOrigen(96001L);
		log.setIdSegUsuarioDestino(96002L);
		log.setIdSegAplicacion(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
		log.setIpOrigen("10.0.0.1");
		log.setFecha(Calendar.getInstance());
		log.setMensaje("SEGT log 96001");

		new NSOISeguridadLOGDG().insertarLogDeAuditoria(log);

		assertEquals(1, contar("SELECT COUNT(*) FROM SEG_LOG WHERE MENSAJE = ? AND ID_SEG_USUARIO_DESTINO = ? AND ID_SEG_TP_LOG = ?",
				"SEGT log 96001", 96002L, TipoLogSeguridadType.CAMBIAR_CLAVE_EXITO.getIdSeguridadLog()));
	}

	@Test
	public void crearUsuarioDejaSuRegistroDeAuditoria() throws Exception {
		Long idUsuario = crearUsuarioConAportante("96004", 96004L).getUsuarioVO().getIdSegUsuario();

		assertEquals(1, contar("SELECT COUNT(*) FROM SEG_LOG WHERE ID_SEG_USUARIO_DESTINO = ? AND ID_SEG_TP_LOG = ? AND IP_ORIGEN = '10.0.0.7'",
				idUsuario, TipoLogSeguridadType.CREAR_USUARIO_EXITO.getIdSeguridadLog()));
	}

	@Test
	public void logSinMensajeNoSeEscribeNiFalla() throws Exception {
		// This entry has no message, destination user or IP. The call must return normally, and
		// the origin id 96003 must have no rows.
		LogVO log = new LogVO();
		log.setIdSegTpLog(TipoLogSeguridadType.CAMBIAR_CLAVE_EXITO.getIdSeguridadLog());
		log.setIdSegUsuarioOrigen(96003L);
		log.setIdSegAplicacion(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
		log.setFecha(Calendar.getInstance());

		new NSOISeguridadLOGDG().insertarLogDeAuditoria(log);

		assertEquals(0, contar("SELECT COUNT(*) FROM SEG_LOG WHERE ID_SEG_USUARIO_ORIGEN = ?", 96003L));
	}
}
