/*
 * Service facade for financial entities and operators: each method opens one connection, runs the
 * matching method of a new ConfiguracionEntidadFinancieraMngr on it and returns the result. Reads,
 * inserts, updates and operator saves all follow the same shape, and the bean holds no state
 * between calls. Any exception from the manager propagates unchanged after finally has released
 * the connection.
 */
package com.welvenex.cfg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.cfg.biz.ConfiguracionEntidadFinancieraSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionEntidadFinancieraMngr;
import com.welvenex.cfg.biz.model.EntidadFinancieraVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.EntidadFinancieraDTO;
import com.welvenex.common.biz.transfer.PagedFilterDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;

/**
 * Session bean of ConfiguracionEntidadFinancieraSvc: each call takes a connection from
 * ConnectionFactory, runs ConfiguracionEntidadFinancieraMngr on it and closes the connection.
 */
public class ConfiguracionEntidadFinancieraBean extends CommonBean implements ConfiguracionEntidadFinancieraSvc {

	@Override
	public EntidadFinancieraVO consultarEntidadFinancieraByPK(EntidadFinancieraVO entidadFinanciera) throws ApplicationException {
		// Fetched outside the try, so cerrar runs only once a connection exists.
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionEntidadFinancieraMngr(conn).consultarEntidadFinancieraByPK(entidadFinanciera);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Insert path: the returned VO is what the manager hands back, which may carry values the
	 * manager has filled in.
	 */
	@Override
	public EntidadFinancieraVO insertar(EntidadFinancieraVO entidadFinanciera) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionEntidadFinancieraMngr(conn).insertar(entidadFinanciera);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Update by primary key; the bean makes no commit call, so persistence depends on the manager
	 * and on the connection.
	 */
	@Override
	public EntidadFinancieraVO updateByPK(EntidadFinancieraVO entidadFinanciera) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionEntidadFinancieraMngr(conn).updateByPK(entidadFinanciera);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paging values go through unchanged, but this one returns a plain Collection rather than a
	 * PagedTableDTO.
	 */
	@Override
	public Collection<EntidadFinancieraDTO> consultarEntidadesFinancieras(EntidadFinancieraDTO filtro, Integer numeroPagina, Integer registrosPorPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionEntidadFinancieraMngr(conn).consultarEntidadesFinancieras(filtro, numeroPagina, registrosPorPagina);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<OperadorVO> consultarOperadores(PagedFilterDTO filtro, Integer numeroPagina, Integer registrosPorPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// PagedFilterDTO filter together with explicit paging values, again returned as a
			// Collection.
			return new ConfiguracionEntidadFinancieraMngr(conn).consultarOperadores(filtro, numeroPagina, registrosPorPagina);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public OperadorVO consultarOperador(OperadorVO operador) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Single operator lookup, keyed by what the given OperadorVO carries.
			return new ConfiguracionEntidadFinancieraMngr(conn).consultarOperador(operador);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged variant that returns PagedTableDTO, unlike consultarOperadores.
	 */
	@Override
	public PagedTableDTO<OperadorVO> consultarOperadorInformacion(OperadorVO operador, Integer numeroPagina, Integer registrosPorPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionEntidadFinancieraMngr(conn).consultarOperadorInformacion(operador, numeroPagina, registrosPorPagina);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * empleadosIndependientes is primitive, so it is never null; its effect on the filter is
	 * decided by the manager.
	 */
	@Override
	public Collection<OperadorVO> consultarOperadorXfiltros(OperadorVO op, boolean empleadosIndependientes) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionEntidadFinancieraMngr(conn).consultarOperadorXfiltros(op, empleadosIndependientes);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void save: the operator and its associated operators go in one call on one connection, so
	 * both are written through the same connection.
	 */
	@Override
	public void guardarOperador(OperadorVO operador, Collection<OperadorVO> operadoresAsociados) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new ConfiguracionEntidadFinancieraMngr(conn).guardarOperador(operador, operadoresAsociados);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same arguments as guardarOperador, routed to the edit method; nothing is returned to show
	 * what changed.
	 */
	@Override
	public void editarOperador(OperadorVO operador, Collection<OperadorVO> operadoresAsociados) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new ConfiguracionEntidadFinancieraMngr(conn).editarOperador(operador, operadoresAsociados);
		} finally {
			cerrar(conn);
		}
	}

}
