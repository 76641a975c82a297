/*
 * Declares mora configuration access: pages CfgMoraVO rows filtered by a sample VO, and updates a
 * Collection of them in one call.
 */
package com.welvenex.pla.biz;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.model.CfgMoraVO;
import java.util.Collection;

/**
 * Servicio ConfiguracionValorMora.
 */
public interface ConfiguracionValorMoraSvc {

	public PagedTableDTO<CfgMoraVO> consultarCfgMora(CfgMoraVO cfgMoraVO, Integer numPagina, Integer cantRegs) throws ApplicationException;

	public void actualizarCfgMora(Collection<CfgMoraVO> moras) throws ApplicationException;
}
