/*
 * Exposes the financial entity and operator operations: lookup by key, insert and update of
 * entities, paged searches, filtered operator queries, and saving or editing an operator along
 * with its related collection. Each method makes one call, with its arguments unchanged, to a
 * ConfiguracionEntidadFinancieraSvc that the constructor obtains through the inherited bean
 * lookup. The delegate keeps only that reference, so paging values, flags and collections are
 * checked, if at all, by the service.
 */
package com.welvenex.cfg.biz.delegate;

import com.welvenex.cfg.biz.ConfiguracionEntidadFinancieraSvc;
import com.welvenex.cfg.biz.model.EntidadFinancieraVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.EntidadFinancieraDTO;
import com.welvenex.common.biz.transfer.PagedFilterDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Implementación de ConfiguracionEntidadFinancieraSvc.
 * 
 */
@SuppressWarnings("unused")
public class ConfiguracionEntidadFinancieraDG extends CommonDGExt implements ConfiguracionEntidadFinancieraSvc {
	
	/**
	 * Assigned in the constructor rather than in a final initializer, so it stays reassignable,
	 * although nothing in this class reassigns it.
	 */
	private ConfiguracionEntidadFinancieraSvc configuracionEntidadFinancieraSvc = null;	
	
	public ConfiguracionEntidadFinancieraDG() {	    	
		configuracionEntidadFinancieraSvc = (ConfiguracionEntidadFinancieraSvc)super.getBeanLookup(ConfiguracionEntidadFinancieraSvc.class.getName());
    }

	
	@Override
	public EntidadFinancieraVO consultarEntidadFinancieraByPK(EntidadFinancieraVO entidadFinancieraVO)
			throws ApplicationException {
		return configuracionEntidadFinancieraSvc.consultarEntidadFinancieraByPK(entidadFinancieraVO);
	}

	@Override
	public EntidadFinancieraVO insertar(EntidadFinancieraVO entidadFinancieraVO)
			throws ApplicationException {
		return configuracionEntidadFinancieraSvc.insertar(entidadFinancieraVO);
	}

	@Override
	public EntidadFinancieraVO updateByPK(EntidadFinancieraVO entidadFinancieraVO)
			throws ApplicationException {
		return configuracionEntidadFinancieraSvc.updateByPK(entidadFinancieraVO);
	}

	/**
	 * The page number and record count are not validated here, so null, zero or negative values
	 * reach the service unchanged.
	 */
	@Override
	public Collection<EntidadFinancieraDTO> consultarEntidadesFinancieras(
			EntidadFinancieraDTO entidadFinancieraBusqueda, Integer numPagina,
			Integer cantRegs) throws ApplicationException {
		return configuracionEntidadFinancieraSvc.consultarEntidadesFinancieras(entidadFinancieraBusqueda, numPagina, cantRegs);
	}


	@Override
	public Collection<OperadorVO> consultarOperadores(PagedFilterDTO pagedFilterDTO, Integer numeroPagina,
			Integer registrosPagina) throws ApplicationException {
		return configuracionEntidadFinancieraSvc.consultarOperadores(pagedFilterDTO, numeroPagina, registrosPagina);
	}


	@Override
	public OperadorVO consultarOperador(OperadorVO operadorVO) throws ApplicationException {
		return configuracionEntidadFinancieraSvc.consultarOperador(operadorVO);
	}


	/**
	 * Returns a PagedTableDTO, whereas consultarOperadores returns a plain Collection even though
	 * it also takes page arguments.
	 */
	@Override
	public PagedTableDTO<OperadorVO> consultarOperadorInformacion(OperadorVO operadorVO, Integer numeroPagina,
			Integer registrosPagina) throws ApplicationException {
		return configuracionEntidadFinancieraSvc.consultarOperadorInformacion(operadorVO, numeroPagina, registrosPagina);
	}


	/**
	 * The boolean goes through untouched, and its effect on the filtering is decided entirely by
	 * the service.
	 */
	@Override
	public Collection<OperadorVO> consultarOperadorXfiltros(OperadorVO operadorVO, boolean prioridadZips)
			throws ApplicationException {
		return configuracionEntidadFinancieraSvc.consultarOperadorXfiltros(operadorVO, prioridadZips);
	}


	/**
	 * guardarOperador and editarOperador take the same argument shape but call separate service
	 * methods. Choosing the wrong one at the call site is not caught here.
	 */
	@Override
	public void guardarOperador(OperadorVO operadorVO, Collection<OperadorVO> prioridadZips)
			throws ApplicationException {
		configuracionEntidadFinancieraSvc.guardarOperador(operadorVO, prioridadZips);
	}
	
	@Override
	public void editarOperador(OperadorVO operadorVO, Collection<OperadorVO> prioridadZips)
			throws ApplicationException {
		configuracionEntidadFinancieraSvc.editarOperador(operadorVO, prioridadZips);
	}

}
