/*
 * Serves the general configuration queries (document types for each kind of user, departments,
 * municipalities, parameters) by handing each call, with its arguments unchanged, to a fresh
 * helper object and returning that helper's result as is. The bean declares no fields, so nothing
 * carries over from one call to the next and the methods may be called in any order. Only the last
 * two methods hold a database connection, and they release it in a finally block.
 */
package com.welvenex.cfg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaMngr;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.EntFinPcUsuarioVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

/**
 * Session bean of ConfiguracionGeneralConsultaSvc: ConfiguracionGeneralConsultaCoherence takes no
 * connection (it works on the Coherence caches, whose managers open their own), so each call just
 * runs a new one. The association of bank PCs and the document types per contributor type are not
 * in the caches: those two calls take a connection from ConnectionFactory, run
 * ConfiguracionGeneralConsultaMngr on it and close the connection.
 */
public class ConfiguracionGeneralConsultaBean extends CommonBean implements ConfiguracionGeneralConsultaSvc {

	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosEmpresa() throws ApplicationException {
		// A new ConfiguracionGeneralConsultaCoherence is built here and dropped after the call.
		// Every cache-backed method below does the same, so no instance is ever shared between
		// calls.
		return new ConfiguracionGeneralConsultaCoherence().consultarTiposDocumentosEmpresa();
	}

	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosIndependientes() throws ApplicationException {
		return new ConfiguracionGeneralConsultaCoherence().consultarTiposDocumentosIndependientes();
	}

	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosUsuarioAportante() throws ApplicationException {
		return new ConfiguracionGeneralConsultaCoherence().consultarTiposDocumentosUsuarioAportante();
	}

	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosAportantes() throws ApplicationException {
		return new ConfiguracionGeneralConsultaCoherence().consultarTiposDocumentosAportantes();
	}

	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosUsuarioBanco() throws ApplicationException {
		return new ConfiguracionGeneralConsultaCoherence().consultarTiposDocumentosUsuarioBanco();
	}

	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosRepresentanteLegal() throws ApplicationException {
		return new ConfiguracionGeneralConsultaCoherence().consultarTiposDocumentosRepresentanteLegal();
	}

	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosCotizantes(String tipoCotizante, boolean vigente) throws ApplicationException {
		// tipoCotizante and vigente reach the helper unchanged; the bean adds no check for null or
		// empty values.
		return new ConfiguracionGeneralConsultaCoherence().consultarTiposDocumentosCotizantes(tipoCotizante, vigente);
	}

	@Override
	public Collection<DepartamentoVO> consultarDepartamentos() throws ApplicationException {
		return new ConfiguracionGeneralConsultaCoherence().consultarDepartamentos();
	}

	@Override
	public Collection<MunicipioVO> consultarMunicipio(DepartamentoVO departamento) throws ApplicationException {
		return new ConfiguracionGeneralConsultaCoherence().consultarMunicipio(departamento);
	}

	@Override
	public ParametroDTO consultarParametro(Integer idParametro, Calendar date) throws ApplicationException {
		// ConfiguracionPlanillaConsultaCoherence, in this document, calls this same helper method
		// with a null date for one parameter and with the current time for another, so callers use
		// both forms.
		return new ConfiguracionGeneralConsultaCoherence().consultarParametro(idParametro, date);
	}

	@Override
	public Collection<ParametroDTO> consultarParametros(Integer clase, Calendar date) throws ApplicationException {
		return new ConfiguracionGeneralConsultaCoherence().consultarParametros(clase, date);
	}

	@Override
	public Collection<MunicipioVO> consultarTodosMunicipios() throws ApplicationException {
		return new ConfiguracionGeneralConsultaCoherence().consultarTodosMunicipios();
	}

	@Override
	public MunicipioVO consultarMunicipioPorCodigoDANE(String codigoDane) throws ApplicationException {
		return new ConfiguracionGeneralConsultaCoherence().consultarMunicipioPorCodigoDANE(codigoDane);
	}

	@Override
	public Collection<EntFinPcUsuarioVO> consultarAsociacionEntPCUsuario(Long idUsuario) throws ApplicationException {
		// getConnection is called before the try. If it throws, no connection is held, and the
		// finally block with its cerrar call is never reached.
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionGeneralConsultaMngr(conn).consultarAsociacionEntPCUsuario(idUsuario);
		} finally {
			// The finally block runs after the manager's result is computed and before it reaches
			// the caller. The connection is therefore closed both on a normal return and when the
			// manager throws ApplicationException.
			cerrar(conn);
		}
	}

	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosPorTpCotizante(String cotizante) throws ApplicationException {
		// Uses the same connection handling as consultarAsociacionEntPCUsuario: one connection per
		// call, owned by this method and never handed to the caller.
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionGeneralConsultaMngr(conn).consultarTiposDocumentosPorTpCotizante(cotizante);
		} finally {
			cerrar(conn);
		}
	}
}
