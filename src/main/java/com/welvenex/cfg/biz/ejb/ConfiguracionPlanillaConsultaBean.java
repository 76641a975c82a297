/*
 * Routes every planilla configuration query, including the payment-date checks, to
 * ConfiguracionPlanillaConsultaMngr on a connection owned by that single call. Each method gets
 * its connection before the try and passes it to cerrar in the finally, so a failing manager call
 * still releases it. ConfiguracionPlanillaConsultaCoherence reads administradoras by id, by code
 * and parafiscales from caches, and it computes validarFechaPago itself. This bean does neither:
 * it does no caching and no computation of its own. It declares no fields, so calls are
 * independent.
 */
package com.welvenex.cfg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.cfg.biz.ConfiguracionPlanillaConsultaSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaMngr;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.transfer.AdministradoraFusionadaDTO;
import com.welvenex.cfg.biz.transfer.FechaPagoDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;

/**
 * Session bean of ConfiguracionPlanillaConsultaSvc: each call takes a connection from
 * ConnectionFactory, runs ConfiguracionPlanillaConsultaMngr on it and closes the connection.
 */
public class ConfiguracionPlanillaConsultaBean extends CommonBean implements ConfiguracionPlanillaConsultaSvc {

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema, Calendar fechaBase) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// There are three consultarAdministradorasVigentes overloads, and this one carries a
			// base date. Each overload is forwarded to the manager method with the same
			// parameters, and the bean adds no defaults. In ConfiguracionPlanillaConsultaCoherence
			// the one-argument form delegates to the boolean form with false, but here it reaches
			// the manager directly.
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasVigentes(idSubsistema, fechaBase);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarArpVigentes(Calendar fechaBase) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Passes fechaBase alone to the manager; the bean supplies no subsystem id of its own.
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarArpVigentes(fechaBase);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasVigentes(idSubsistema);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasCCFVigentes(MunicipioVO municipio, Calendar fechaBase) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// municipio and fechaBase pass through unchanged, including null; how a null date is
			// read is decided by the manager.
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasCCFVigentes(municipio, fechaBase);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public AdministradoraVO consultarAdministradora(Integer idAdministradora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradora(idAdministradora);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Hashtable<TipoSubSistemasType, AdministradoraVO> consultarAdministradoraParafiscales(Calendar fecha) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The manager's Hashtable is returned directly, without being copied. The fecha
			// argument is passed on here, whereas ConfiguracionPlanillaConsultaCoherence ignores
			// it and queries its cache with null.
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradoraParafiscales(fecha);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public AdministradoraVO consultarAdministradoraPorCodigoSinVigencia(String cod) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradoraPorCodigoSinVigencia(cod);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraFusionadaDTO> consultarAdministradorasFusionadasNoVigentes(Integer subsistema) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasFusionadasNoVigentes(subsistema);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentesNoVigentes(Integer idSubsistema) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasVigentesNoVigentes(idSubsistema);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public OperadorVO ConsultarOperadorPagoElectronico() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The capitalised name matches the interface method it overrides and the manager
			// method it calls. Renaming it here alone would break the @Override.
			return new ConfiguracionPlanillaConsultaMngr(conn).ConsultarOperadorPagoElectronico();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public OperadorVO consultarOperadorXCodigo(String codigo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarOperadorXCodigo(codigo);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public OperadorVO consultarOperadorXId(Integer id) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarOperadorXId(id);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public FechaPagoDTO validarFechaPago() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// validarFechaPago takes no arguments, so any reference time is chosen by the manager;
			// the bean passes it only the connection.
			return new ConfiguracionPlanillaConsultaMngr(conn).validarFechaPago();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPensionadoVigentes(Integer idSubsistema) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasPensionadoVigentes(idSubsistema);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema, boolean soloVigente) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The same interface parameter is named soloVigente here but esPensionados in
			// ConfiguracionPlanillaConsultaCoherence. The bean forwards it without reading it.
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasVigentes(idSubsistema, soloVigente);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public FechaPagoDTO validarFechaPagoConsolidada() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The connection is released by cerrar before the FechaPagoDTO reaches the caller.
			return new ConfiguracionPlanillaConsultaMngr(conn).validarFechaPagoConsolidada();
		} finally {
			cerrar(conn);
		}
	}

}
