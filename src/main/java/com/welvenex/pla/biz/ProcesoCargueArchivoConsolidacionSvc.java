/*
 * Declares a single operation that takes a ValidacionArchivoConsolidacionDTO, returns nothing and
 * may throw ApplicationException.
 */
package com.welvenex.pla.biz;

import com.welvenex.pla.biz.transfer.ValidacionArchivoConsolidacionDTO;
import com.raltetix.exception.ApplicationException;

public interface ProcesoCargueArchivoConsolidacionSvc {

  void inicioDeProcesoValidarArchivoConsolidacion(ValidacionArchivoConsolidacionDTO archivo) throws ApplicationException;
}
