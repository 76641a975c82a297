/*
 * Declares four void processing entry points, each receiving a MensajeProcesoArchivoDTO and
 * declaring ApplicationException, one each for Ley1233, MiPymes, general cargue and class D files.
 */
package com.welvenex.apt.biz;

import com.welvenex.cfg.biz.transfer.MensajeProcesoArchivoDTO;
import com.raltetix.exception.ApplicationException;

public interface ProcesoCargueArchivoApteSvc {
	public void procesamientoArchivoLey1233(MensajeProcesoArchivoDTO mensajeProcesoArchivoDTO) throws ApplicationException;
	public void procesamientoArchivoMiPymes(MensajeProcesoArchivoDTO mensajeProcesoArchivoDTO) throws ApplicationException;
	public void procesamientoCargueArchivo(MensajeProcesoArchivoDTO mensajeProcesoArchivoDTO) throws ApplicationException;
	public void procesamientoArchivoApteClaseD(MensajeProcesoArchivoDTO mensajeProcesoArchivoDTO) throws ApplicationException;

}
