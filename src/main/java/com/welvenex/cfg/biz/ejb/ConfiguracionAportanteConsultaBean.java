/*
 * Read-only lookups for contributor (aportante) configuration catalogues: each method opens a
 * connection, creates a ConfiguracionAportanteConsultaMngr on it, calls the method of the same
 * name with the same arguments and returns the result. None of the methods writes through its own
 * code; they all return collections, a single VO or a paged table. Nothing is kept between calls,
 * since the bean has no fields. The filter methods take the object picked at the previous level (a
 * contributor type, then a company type), which lets a caller walk from type to class, company
 * type, presentation form and pension payer.
 */
package com.welvenex.cfg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionAportanteConsultaMngr;
import com.welvenex.cfg.biz.model.ActividadEconomicaVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.transfer.ClaseAportanteDTO;
import com.welvenex.cfg.biz.transfer.FormaPresentacionDTO;
import com.welvenex.cfg.biz.transfer.TipoEmpresaDTO;
import com.welvenex.cfg.biz.transfer.TipoPagadorPensionDTO;
import com.welvenex.common.biz.transfer.PagedFilterDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;

/**
 * Session bean of ConfiguracionAportanteConsultaSvc: each call takes a connection from
 * ConnectionFactory, runs ConfiguracionAportanteConsultaMngr on it and closes the connection.
 */
public class ConfiguracionAportanteConsultaBean extends CommonBean implements ConfiguracionAportanteConsultaSvc {

	@Override
	public Collection<TipoAportanteVO> consultarTipoAportantesEmpresa() throws ApplicationException {
		// Connection taken outside the try so that a failed fetch skips cerrar; after that,
		// finally releases it on every exit path.
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionAportanteConsultaMngr(conn).consultarTipoAportantesEmpresa();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<TipoAportanteVO> consultarTipoAportantesIdenpendientes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The misspelled name Idenpendientes is the name declared by the service interface and
			// the manager, so renaming it here alone would break the override.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarTipoAportantesIdenpendientes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<ClaseAportanteDTO> consultarClasesAportantes(TipoAportanteVO tpAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The chosen TipoAportanteVO is passed as the filter object itself, not its id.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarClasesAportantes(tpAportante);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<TipoEmpresaDTO> consultarTipoEmpresa(TipoAportanteVO tipoAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Company types for a given contributor type.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarTipoEmpresa(tipoAportante);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<FormaPresentacionDTO> consultarFormasPresentacion(TipoEmpresaDTO tipoEmpresa) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Narrowing by a company type already chosen.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarFormasPresentacion(tipoEmpresa);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<TipoPagadorPensionDTO> consultarTipoPagadorPensiones(TipoEmpresaDTO tipoEmpresa) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Uses the same TipoEmpresaDTO filter as consultarFormasPresentacion.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarTipoPagadorPensiones(tipoEmpresa);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged overload: page number and page size go through unchanged, and the bean does not
	 * default or bound them.
	 */
	@Override
	public PagedTableDTO<ActividadEconomicaVO> consultarActividadEconomica(PagedFilterDTO filtro, Integer numeroPagina, Integer registrosPorPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionAportanteConsultaMngr(conn).consultarActividadEconomica(filtro, numeroPagina, registrosPorPagina);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Non-paged overload with the same filter type, returning a single ActividadEconomicaVO rather
	 * than a page.
	 */
	@Override
	public ActividadEconomicaVO consultarActividadEconomica(PagedFilterDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionAportanteConsultaMngr(conn).consultarActividadEconomica(filtro);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarARP() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Both this method and consultarCCF return AdministradoraVO, with the choice of kind
			// left to the manager.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarARP();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarCCF() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionAportanteConsultaMngr(conn).consultarCCF();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ActividadEconomicaVO consultarActividadEconomicaPorPk(ActividadEconomicaVO actividadEconomica) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Lookup by the key carried inside the given VO; a new VO comes back from the manager.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarActividadEconomicaPorPk(actividadEconomica);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<ClaseAportanteDTO> consultarTodasClasesAportantes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Unfiltered counterpart of consultarClasesAportantes.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarTodasClasesAportantes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<TipoPagadorPensionDTO> consultarTodosTipoPagadorPens() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Unfiltered counterpart of consultarTipoPagadorPensiones.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarTodosTipoPagadorPens();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<TipoEmpresaDTO> consultarTodosTipoEmpresa() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Unfiltered counterpart of consultarTipoEmpresa.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarTodosTipoEmpresa();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<TipoAportanteVO> consultarTipoAportantesVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Contributor types of every kind, limited by vigencia in the manager.
			return new ConfiguracionAportanteConsultaMngr(conn).consultarTipoAportantesVigentes();
		} finally {
			cerrar(conn);
		}
	}

}
