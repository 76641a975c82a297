/*
 * Formats the validation errors of one cotizante into text, one line per ApplicationException,
 * with tab-separated fields for the identification type code, the identification number and the
 * message resolved by the ExceptionManager. Nothing is written to disk; nombreArchivo only appears
 * in the debug log and in the error message.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import java.util.Collection;

import org.apache.log4j.Logger;

public class GeneradorTXTRevalidacion {

	private static final Logger logger = Logger.getLogger(GeneradorTXTRevalidacion.class.getName());

	public static String escribirArchivoPlano(PlanillaCotizanteDTO cotizante,
			Collection<ApplicationException> errores, String nombreArchivo)
			throws SystemException {

		StringBuilder sb = new StringBuilder();
		try {

			boolean append = true;
			logger.debug("Generando el archivo->" + nombreArchivo + "<-");
			ExceptionManager exceptionManager = ExceptionManagerFactory
					.getInstance().create();
			ExceptionMessage exceptionMessage = null;
			// An empty errores collection yields an empty string; any failure while resolving
			// messages is rethrown as SystemException.
			for(ApplicationException exception : errores){
				exceptionMessage = exceptionManager.manejarException(exception);
				sb.append(cotizante.getCodTipoIdentificacion()+"\t"+cotizante.getNroIdentificacion()+"\t"+exceptionMessage.getMensaje());
				sb.append("\n");
			}
		} catch (Exception e) {
			throw new SystemException(
					"Ocurrio un error generando el archivo de errores *"
							+ nombreArchivo + "*");
		}

		return sb.toString();
	}

}
