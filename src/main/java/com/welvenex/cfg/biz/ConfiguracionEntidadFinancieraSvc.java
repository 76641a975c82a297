/*
 * Declares the contract for reading, inserting and updating financial entities, and for querying,
 * saving and editing operators together with their associated operators. Every method declares
 * ApplicationException, and each query takes a value object, DTO or filter to carry its keys.
 */
package com.welvenex.cfg.biz;

import com.welvenex.cfg.biz.model.EntidadFinancieraVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.EntidadFinancieraDTO;
import com.welvenex.common.biz.transfer.PagedFilterDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Servicio para la administración de la entidades financieras
 */
public interface ConfiguracionEntidadFinancieraSvc {

	public EntidadFinancieraVO consultarEntidadFinancieraByPK(
			EntidadFinancieraVO entidadFinanciera) throws ApplicationException;

	public EntidadFinancieraVO insertar(EntidadFinancieraVO entidadFinanciera)
			throws ApplicationException;

	public EntidadFinancieraVO updateByPK(EntidadFinancieraVO entidadFinanciera)
			throws ApplicationException;

	/**
	 * Takes a page number and size yet returns a plain Collection, so no page metadata comes back
	 * with the results.
	 */
	public Collection<EntidadFinancieraDTO> consultarEntidadesFinancieras(
			EntidadFinancieraDTO filtro, Integer numeroPagina,
			Integer registrosPorPagina) throws ApplicationException;
	
	public Collection<OperadorVO> consultarOperadores(PagedFilterDTO filtro,
			Integer numeroPagina, Integer registrosPorPagina)
			throws ApplicationException;

	public OperadorVO consultarOperador(OperadorVO operador)
			throws ApplicationException;

	public PagedTableDTO<OperadorVO> consultarOperadorInformacion(
			OperadorVO operador, Integer numeroPagina, Integer registrosPorPagina) throws ApplicationException;

	/**
	 * The primitive empleadosIndependientes flag is passed alongside the filter object op.
	 */
	public Collection<OperadorVO> consultarOperadorXfiltros(OperadorVO op,
			boolean empleadosIndependientes) throws ApplicationException;

	/**
	 * Saving and editing both pass the operator and its associated operators together in one call.
	 */
	public void guardarOperador(OperadorVO operador,
			Collection<OperadorVO> operadoresAsociados)
			throws ApplicationException;

	public void editarOperador(OperadorVO operador,
			Collection<OperadorVO> operadoresAsociados)
			throws ApplicationException;

}
