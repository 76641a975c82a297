/*
 * Service facade for administradora configuration: every public method opens one JDBC connection
 * for the length of the call, builds a new ConfiguracionAdministradorasMngr bound to it, forwards
 * its arguments unchanged and returns what the manager returns. The bean declares no fields, so
 * calls share no state here, and no connection outlives the call that opened it. Control goes
 * caller, bean, manager and back, with finally releasing the connection through the inherited
 * cerrar. The bean checks no argument and catches no exception, so an ApplicationException from
 * the manager reaches the caller only after that release.
 */
package com.welvenex.cfg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.cfg.biz.ConfiguracionAdministradorasSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionAdministradorasMngr;
import com.welvenex.cfg.biz.model.AdmCodServicioVO;
import com.welvenex.cfg.biz.model.AdministradoraSgpVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.PenSubsistemaVO;
import com.welvenex.cfg.biz.model.SubsistemaVO;
import com.welvenex.cfg.biz.transfer.AdmCodServicioDTO;
import com.welvenex.cfg.biz.transfer.AdministradoraDTO;
import com.welvenex.cfg.biz.transfer.CoberturaAdministradoraDTO;
import com.welvenex.cfg.biz.transfer.ConsAdministradoraReq;
import com.welvenex.cfg.biz.transfer.SubTpCotizanteDTO;
import com.welvenex.cfg.biz.transfer.TarifasAdministradoraDTO;
import com.welvenex.cfg.biz.transfer.TpCotizanteDTO;
import com.welvenex.cfg.biz.transfer.TpPensionDTO;
import com.welvenex.cfg.biz.transfer.TpPensionadoDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

/**
 * Session bean of ConfiguracionAdministradorasSvc: each call takes a connection from
 * ConnectionFactory, runs ConfiguracionAdministradorasMngr on it and closes the connection.
 */
public class ConfiguracionAdministradorasBean extends CommonBean implements ConfiguracionAdministradorasSvc {

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistema(Integer codigoSubsistema) throws ApplicationException {
		// The connection is fetched before the try, so if getConnection throws, cerrar is never
		// reached and there is nothing to release. Once the try has begun, finally runs on both a
		// normal return and an exception, and it runs after the return value has been computed.
		Connection conn = ConnectionFactory.getConnection();
		try {
			// A fresh manager per call keeps it tied to this call's connection only.
			// codigoSubsistema goes through unchecked, null included.
			return new ConfiguracionAdministradorasMngr(conn).consultarAdministradorasPorSubsistema(codigoSubsistema);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistemaVigentes(Integer codigoSubsistema) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Differs from the previous method only in the manager method it calls. The
			// single-argument form leaves any date used for vigencia to the manager.
			return new ConfiguracionAdministradorasMngr(conn).consultarAdministradorasPorSubsistemaVigentes(codigoSubsistema);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasARPVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Takes no argument, so the result depends only on what the manager reads through this
			// connection.
			return new ConfiguracionAdministradorasMngr(conn).consultarAdministradorasARPVigentes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasCCFVigentes(Integer idParametro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// idParametro is forwarded as given; the bean does not look it up itself.
			return new ConfiguracionAdministradorasMngr(conn).consultarAdministradorasCCFVigentes(idParametro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Overload with an explicit date. The same Calendar object is passed on, not a copy, so any
	 * change the manager makes to it is also visible to the caller.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistemaVigentes(Integer codigoSubsistema, Calendar fechaConsulta) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionAdministradorasMngr(conn).consultarAdministradorasPorSubsistemaVigentes(codigoSubsistema, fechaConsulta);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Same pass-through with no filter argument.
			return new ConfiguracionAdministradorasMngr(conn).consultarAdministradorasVigentes();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Write path on the same single-connection pattern as the reads. No commit or rollback call
	 * appears in this bean, so any such step lies in the manager or in how the connection is set
	 * up.
	 */
	@Override
	public AdministradoraDTO guardarInfoBasicaAdministradora(AdministradoraDTO administradora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The returned DTO comes from the manager and may or may not be the same instance as
			// the argument; the bean does not choose.
			return new ConfiguracionAdministradorasMngr(conn).guardarInfoBasicaAdministradora(administradora);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged query: request carries the filter, and the PagedTableDTO with its page data is built
	 * by the manager.
	 */
	@Override
	public PagedTableDTO<AdministradoraVO> consultaAdministradorasByFilter(ConsAdministradoraReq request) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionAdministradorasMngr(conn).consultaAdministradorasByFilter(request);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public AdministradoraVO consultaAdministradora(Integer idAdministradora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Single lookup by id; what comes back for an unknown or null id is decided by the
			// manager.
			return new ConfiguracionAdministradorasMngr(conn).consultaAdministradora(idAdministradora);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraSgpVO> consultarCodigosSgp(Integer idAdministradora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Reads the SGP codes of one administradora, keyed by idAdministradora.
			return new ConfiguracionAdministradorasMngr(conn).consultarCodigosSgp(idAdministradora);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<CoberturaAdministradoraDTO> consultarCoberturasCCFByAdmon(Integer idAdministradora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Returns CoberturaAdministradoraDTO objects, the same element type as
			// consultarCoberturasCCFByAdmonVO further down; the two differ only in the manager
			// method called.
			return new ConfiguracionAdministradorasMngr(conn).consultarCoberturasCCFByAdmon(idAdministradora);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdmCodServicioVO> consultarCodigosServicioByAdmon(Integer idAdministradora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Reads the service codes of one administradora.
			return new ConfiguracionAdministradorasMngr(conn).consultarCodigosServicioByAdmon(idAdministradora);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes the whole AdministradoraDTO and returns the saved service codes as AdmCodServicioDTO.
	 */
	@Override
	public Collection<AdmCodServicioDTO> guardarCodigosServicio(AdministradoraDTO administradora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionAdministradorasMngr(conn).guardarCodigosServicio(administradora);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<CoberturaAdministradoraDTO> consultarCoberturasCCFByAdmonVO(Integer idAdministradora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Counterpart of consultarCoberturasCCFByAdmon with the same parameter and return
			// type.
			return new ConfiguracionAdministradorasMngr(conn).consultarCoberturasCCFByAdmonVO(idAdministradora);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> consultarAdminPorSubsistemasVigentes(Integer codigoSubsistema1, Integer codigoSubsistema2) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Both subsystem codes go through in the order received, codigoSubsistema1 and then
			// codigoSubsistema2.
			return new ConfiguracionAdministradorasMngr(conn).consultarAdminPorSubsistemasVigentes(codigoSubsistema1, codigoSubsistema2);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<TpCotizanteDTO> getTpCotizanteVigente() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Catalogue read with no filter: returns cotizante types.
			return new ConfiguracionAdministradorasMngr(conn).getTpCotizanteVigente();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<SubTpCotizanteDTO> getSubTpCotizanteVigente() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Catalogue read with no filter: returns cotizante subtypes.
			return new ConfiguracionAdministradorasMngr(conn).getSubTpCotizanteVigente();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public TarifasAdministradoraDTO guardarTarifasAdministradora(TarifasAdministradoraDTO tarifas) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Write path that returns the tarifas DTO handed back by the manager.
			return new ConfiguracionAdministradorasMngr(conn).guardarTarifasAdministradora(tarifas);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<TpPensionDTO> getTpPensionVigente() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Catalogue read for pension types.
			return new ConfiguracionAdministradorasMngr(conn).getTpPensionVigente();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<TpPensionadoDTO> getTpPensionadoVigente() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Catalogue read for pensionado types.
			return new ConfiguracionAdministradorasMngr(conn).getTpPensionadoVigente();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String generarReporteAdmon(PagedTableDTO<AdministradoraVO> administradora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Takes a page that is already loaded, not a filter, and returns the report as a
			// String built by the manager.
			return new ConfiguracionAdministradorasMngr(conn).generarReporteAdmon(administradora);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public TarifasAdministradoraDTO getTarifasAdministradora(Integer idAdministradora, boolean onlyVigentes) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// onlyVigentes is a primitive boolean, so it can never be null; the manager decides
			// what false includes.
			return new ConfiguracionAdministradorasMngr(conn).getTarifasAdministradora(idAdministradora, onlyVigentes);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<SubsistemaVO> getSubsistemasActivosVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Reads the active-worker subsystems, returned as SubsistemaVO.
			return new ConfiguracionAdministradorasMngr(conn).getSubsistemasActivosVigentes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<PenSubsistemaVO> getSubsistemasPensionadosVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Reads the pensioner subsystems, returned as PenSubsistemaVO, a different type from
			// the active ones.
			return new ConfiguracionAdministradorasMngr(conn).getSubsistemasPensionadosVigentes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<AdministradoraVO> findconsultarAdministradorasConciliacion() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The method name, with its odd find prefix, matches the manager method one for one.
			return new ConfiguracionAdministradorasMngr(conn).findconsultarAdministradorasConciliacion();
		} finally {
			cerrar(conn);
		}
	}

}
