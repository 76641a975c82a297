package com.welvenex.arc.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;
import com.raltetix.exception.ApplicationException;

/**
 * Resultado de la notificacion de un archivo.
 *
 */
public class ArchivoNotificacionResultadoDTO extends CommonDTO {

	/**
	 * Serial.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Componente ArchivoNotificacionDTO.
	 */
	private ArchivoNotificacionDTO archivoNotificacionDTO = null;
	/**
	 * Componente ApplicationException.
	 */
	private ApplicationException appExList = null;
	/**
	 * Indica si el archivo contiene errores.
	 */
	private boolean archivoConErrores = false;
	/**
	 * Indica si el archivo tiene advertencias.
	 */
	private boolean archivoConAdvertencias = false;
	/**
	 * Componente ApplicationException.
	 */
	private ApplicationException appExArchivoAdvertenciaCambioNombre = null;
	/**
	 * Componente ApplicationException.
	 */
	private ApplicationException appExArchivoAdvertenciaPlanillaRepetida = null;
	/**
	 * Componente ApplicationException.
	 */
	private ApplicationException appExArchivoAdvertenciaPlanillaReferidaNoEncontrada = null;
	/**
	 * Componente ApplicationException.
	 */
	private ApplicationException appExArchivoAdvertenciaParaPublicasPlanillaRetroactivos = null;
	/**
	 * Componente ApplicationException.
	 */
	private ApplicationException appExArchivoAdvertenciaCertificaCalculoInteresesMora = null;

	/**
	 * @return the archivoNotificacionDTO
	 */
	public ArchivoNotificacionDTO getArchivoNotificacionDTO() {
		// Null until the notification DTO is attached, and returned by reference with no copy.
		return archivoNotificacionDTO;
	}

	/**
	 * @param archivoNotificacionDTO the archivoNotificacionDTO to set
	 */
	public void setArchivoNotificacionDTO(ArchivoNotificacionDTO archivoNotificacionDTO) {
		this.archivoNotificacionDTO = archivoNotificacionDTO;
	}

	/**
	 * @return the appExList
	 */
	public ApplicationException getAppExList() {
		// Holds a single ApplicationException, not a collection, and is null when nothing was
		// recorded. Any grouping of multiple errors depends on ApplicationException itself.
		return appExList;
	}

	/**
	 * @param appExList the appExList to set
	 */
	public void setAppExList(ApplicationException appExList) {
		this.appExList = appExList;
	}

	/**
	 * @return the archivoConErrores
	 */
	public boolean isArchivoConErrores() {
		// Primitive flag that defaults to false. It is not derived from appExList, so the two can
		// disagree unless the caller sets both together.
		return archivoConErrores;
	}

	/**
	 * @param archivoConErrores
	 *            the archivoConErrores to set
	 */
	public void setArchivoConErrores(boolean archivoConErrores) {
		this.archivoConErrores = archivoConErrores;
	}

	/**
	 * @return the appExArchivoAdvertenciaCambioNombre
	 */
	public ApplicationException getAppExArchivoAdvertenciaCambioNombre() {
		// Null when there is no name-change warning. It is set independently of
		// archivoConAdvertencias.
		return appExArchivoAdvertenciaCambioNombre;
	}

	/**
	 * @param appExArchivoAdvertenciaCambioNombre
	 *            the appExArchivoAdvertenciaCambioNombre to set
	 */
	public void setAppExArchivoAdvertenciaCambioNombre(ApplicationException appExArchivoAdvertenciaCambioNombre) {
		this.appExArchivoAdvertenciaCambioNombre = appExArchivoAdvertenciaCambioNombre;
	}

	/**
	 * @return the appExArchivoAdvertenciaPlanillaRepetida
	 */
	public ApplicationException getAppExArchivoAdvertenciaPlanillaRepetida() {
		// Null when no repeated-planilla warning was raised.
		return appExArchivoAdvertenciaPlanillaRepetida;
	}

	/**
	 * @param appExArchivoAdvertenciaPlanillaRepetida
	 *            the appExArchivoAdvertenciaPlanillaRepetida to set
	 */
	public void setAppExArchivoAdvertenciaPlanillaRepetida(ApplicationException appExArchivoAdvertenciaPlanillaRepetida) {
		this.appExArchivoAdvertenciaPlanillaRepetida = appExArchivoAdvertenciaPlanillaRepetida;
	}

	/**
	 * @return the archivoConAdvertencias
	 */
	public boolean isArchivoConAdvertencias() {
		// Defaults to false. Setting any of the warning exceptions does not raise this flag
		// automatically.
		return archivoConAdvertencias;
	}

	/**
	 * @param archivoConAdvertencias
	 *            the archivoConAdvertencias to set
	 */
	public void setArchivoConAdvertencias(boolean archivoConAdvertencias) {
		this.archivoConAdvertencias = archivoConAdvertencias;
	}

	/**
	 * @return the appExArchivoAdvertenciaPlanillaReferidaNoEncontrada
	 */
	public ApplicationException getAppExArchivoAdvertenciaPlanillaReferidaNoEncontrada() {
		// Null when the referred planilla was found or was never checked.
		return appExArchivoAdvertenciaPlanillaReferidaNoEncontrada;
	}

	/**
	 * @param appExArchivoAdvertenciaPlanillaReferidaNoEncontrada
	 *            the appExArchivoAdvertenciaPlanillaReferidaNoEncontrada to set
	 */
	public void setAppExArchivoAdvertenciaPlanillaReferidaNoEncontrada(
			ApplicationException appExArchivoAdvertenciaPlanillaReferidaNoEncontrada) {
		this.appExArchivoAdvertenciaPlanillaReferidaNoEncontrada = appExArchivoAdvertenciaPlanillaReferidaNoEncontrada;
	}

	/**
	 * @return the appExArchivoAdvertenciaParaPublicasPlanillaRetroactivos
	 */
	public ApplicationException getAppExArchivoAdvertenciaParaPublicasPlanillaRetroactivos() {
		// Null when no retroactive public planilla warning applies. This pairs with the user
		// acceptance flag in ArchivoEnProcesoDTO.
		return appExArchivoAdvertenciaParaPublicasPlanillaRetroactivos;
	}

	/**
	 * @param appExArchivoAdvertenciaParaPublicasPlanillaRetroactivos the appExArchivoAdvertenciaParaPublicasPlanillaRetroactivos to set
	 */
	public void setAppExArchivoAdvertenciaParaPublicasPlanillaRetroactivos(
			ApplicationException appExArchivoAdvertenciaParaPublicasPlanillaRetroactivos) {
		this.appExArchivoAdvertenciaParaPublicasPlanillaRetroactivos = appExArchivoAdvertenciaParaPublicasPlanillaRetroactivos;
	}

	/**
	 * @return the appExArchivoAdvertenciaCertificaCalculoInteresesMora
	 */
	public ApplicationException getAppExArchivoAdvertenciaCertificaCalculoInteresesMora() {
		// Null when no interest certification warning was raised. This pairs with
		// usuarioCertificaCalculoInteresesMora.
		return appExArchivoAdvertenciaCertificaCalculoInteresesMora;
	}

	/**
	 * @param appExArchivoAdvertenciaCertificaCalculoInteresesMora the appExArchivoAdvertenciaCertificaCalculoInteresesMora to set
	 */
	public void setAppExArchivoAdvertenciaCertificaCalculoInteresesMora(
			ApplicationException appExArchivoAdvertenciaCertificaCalculoInteresesMora) {
		this.appExArchivoAdvertenciaCertificaCalculoInteresesMora = appExArchivoAdvertenciaCertificaCalculoInteresesMora;
	}

}
