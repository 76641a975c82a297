/*
 * Declares one void operation that takes an AportanteDTO and may throw ApplicationException.
 */
package com.welvenex.apt.biz;

import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.raltetix.exception.ApplicationException;

public interface ActualizarAportantesSvc {
	public void actualizarAportante(AportanteDTO aportanteDTO) throws ApplicationException;

}
