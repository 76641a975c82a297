package com.welvenex.cfg.biz;

import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Interface que encapsula los Servicios de Configuración de Valores de la UPC.
 * 
 */
public interface ConfiguracionTarifasSvc
{
	/**
	 * Consulta los valores de la UPC.
	 * 
	 * @return Colecci&oacute;n de los valores de la UPC vigentes.
	 */
	public Collection<ValoresUpcDTO> consultarValoresUPCVigentes() throws ApplicationException;

	/**
	 * Consulta por numero de periodo y a&ntilde;o
	 * 
	 * @param numeroValoresUpcDTO
	 *            - Entidad de valores upc con lo datos a filtrar.
	 * @return Colecci&oacute;n de los valores de la UPC que cumplen con la considici&oacute;n.
	 */
	public Collection<ValoresUpcDTO> consultarValoresUPCXFiltro(ValoresUpcDTO numeroValoresUpcDTO)
			throws ApplicationException;

	/**
	 * Consulta el Valores Upc Vigente por el identificador
	 * 
	 * @param idValorUpc
	 *            Valores Upc Vigente a consultar
	 * @return <code>ValoresUpcDTO</code> con los datos
	 * @throws ApplicationException
	 *             Errr&oacute; de la aplicaci&oacute;n.
	 */
	public ValoresUpcDTO consultarValorUPCVigenteXValor(Integer idValorUpc) throws ApplicationException;

}
