package com.welvenex.cfg.biz.mngr;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.cfg.biz.ConfiguracionPlanillaConsultaSvc;
import com.welvenex.cfg.biz.dao.OracleOperadorDAO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.roe.OracleConsultaRangoDiasNoHabilesROE;
import com.welvenex.cfg.biz.roe.OracleOperadorROE;
import com.welvenex.cfg.biz.transfer.AdministradoraFusionadaDTO;
import com.welvenex.cfg.biz.transfer.DiasNoHabilesDTO;
import com.welvenex.cfg.biz.transfer.FechaPagoDTO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.cfg.biz.util.DiasHabilesBiz;
import com.raltetix.common.jee.mngr.CommonCoherence;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;

/**
 * Consultas de configuracion de la planilla hechas dentro de la capa de negocio: las
 * administradoras por id, por codigo y parafiscales se leen de los caches de Coherence
 * (CfgAdministradorasCoherence); lo demas se lee de la base de datos con una conexion de
 * ConnectionFactory que se cierra al terminar (las consultas de administradoras, con
 * ConfiguracionPlanillaConsultaMngr).
 */
public class ConfiguracionPlanillaConsultaCoherence extends CommonCoherence implements ConfiguracionPlanillaConsultaSvc {

	/**
	 * Consulta una administradora por su id en el cache de todas las administradoras.
	 */
	public AdministradoraVO consultarAdministradora(Integer idAdministradora) throws ApplicationException {
		// This is served from the cache, with no database connection.
		return new CfgAdministradorasCoherence().consultarAdministradoraXId(idAdministradora);
	}

	/**
	 * Consulta una administradora por codigo, vigente o no (el cache guarda todas).
	 */
	public AdministradoraVO consultarAdministradoraPorCodigoSinVigencia(String cod) {
		return new CfgAdministradorasCoherence().consultarAdministradoraXCodigo(cod);
	}

	/**
	 * Administradoras parafiscales por tipo de subsistema; la fecha no interviene en la consulta
	 * del cache.
	 */
	public Hashtable<TipoSubSistemasType, AdministradoraVO> consultarAdministradoraParafiscales(Calendar fecha)
			throws ApplicationException {
		// The fecha argument is never used, and the cache is queried with null. Copying into a new
		// Hashtable gives the caller its own map, but a null key or value in the cache map would
		// make this throw NullPointerException.
		return new Hashtable<TipoSubSistemasType, AdministradoraVO>(
				new CfgAdministradorasCoherence().consultarMapaAdministradorasParafiscales(null));
	}

	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema, Calendar fechaBase)
			throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasVigentes(idSubsistema, fechaBase);
		} finally {
			CommonBean.cerrar(conn);
		}
	}

	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema) throws ApplicationException {
		// The one-argument form is the boolean overload with false.
		return consultarAdministradorasVigentes(idSubsistema, false);
	}

	public Collection<AdministradoraVO> consultarAdministradorasVigentes(Integer idSubsistema, boolean esPensionados)
			throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasVigentes(idSubsistema, esPensionados);
		} finally {
			CommonBean.cerrar(conn);
		}
	}

	public Collection<AdministradoraVO> consultarArpVigentes(Calendar fechaBase) throws ApplicationException {
		// ARP administradoras are the vigentes of the SUBSISTEMA_ARP id at the given date.
		return consultarAdministradorasVigentes(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema(), fechaBase);
	}

	/**
	 * Administradoras CCF con cobertura en el municipio, vigentes a la fecha dada (vigentes hoy si
	 * la fecha es null).
	 */
	public Collection<AdministradoraVO> consultarAdministradorasCCFVigentes(MunicipioVO municipio, Calendar fechaBase)
			throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasCCFVigentes(municipio, fechaBase);
		} finally {
			CommonBean.cerrar(conn);
		}
	}

	public Collection<AdministradoraFusionadaDTO> consultarAdministradorasFusionadasNoVigentes(Integer subsistema)
			throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasFusionadasNoVigentes(subsistema);
		} finally {
			CommonBean.cerrar(conn);
		}
	}

	public Collection<AdministradoraVO> consultarAdministradorasVigentesNoVigentes(Integer idSubsistema)
			throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasVigentesNoVigentes(idSubsistema);
		} finally {
			CommonBean.cerrar(conn);
		}
	}

	public Collection<AdministradoraVO> consultarAdministradorasPensionadoVigentes(Integer idSubsistema)
			throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConfiguracionPlanillaConsultaMngr(conn).consultarAdministradorasPensionadoVigentes(idSubsistema);
		} finally {
			CommonBean.cerrar(conn);
		}
	}

	/**
	 * Operador vigente cuyo codigo es el valor del parametro CODIGO_OPERADOR_PAGO_ELECTRONICO.
	 */
	public OperadorVO ConsultarOperadorPagoElectronico() throws ApplicationException {
		// The parameter is read with a null date. Its numeric value becomes the code text through
		// toString, so a value of 7 looks up code "7".
		ParametroDTO parametro = new ConfiguracionGeneralConsultaCoherence().consultarParametro(
				ParametrosType.CODIGO_OPERADOR_PAGO_ELECTRONICO.getIdSoiParametro(), null);
		return consultarOperadorXCodigo(parametro.getValorNumerico().toString());
	}

	/**
	 * Operador vigente con el codigo dado, o null.
	 */
	public OperadorVO consultarOperadorXCodigo(String codigo) throws ApplicationException {
		// Only the code is set, so the ROE lookup filters on that field alone.
		OperadorVO filtro = new OperadorVO();
		filtro.setCodigo(codigo);
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new OracleOperadorROE(conn).consultarOperador(filtro);
		} finally {
			CommonBean.cerrar(conn);
		}
	}

	/**
	 * Operador por su id, vigente o no, o null.
	 */
	public OperadorVO consultarOperadorXId(Integer id) throws ApplicationException {
		// Only the id is set on the filter, which is what findByPk keys on.
		OperadorVO filtro = new OperadorVO();
		filtro.setIdSoiOperador(id);
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new OracleOperadorDAO(conn).findByPk(filtro);
		} finally {
			CommonBean.cerrar(conn);
		}
	}

	/**
	 * Operadores operados por ACH, sin filtrar por vigencia.
	 */
	public Collection<OperadorVO> consultarOperadoresOperadosPorACHSinFiltroVigencia() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new OracleOperadorROE(conn).findconsultarTodosLosOperadoresFinancieros();
		} finally {
			CommonBean.cerrar(conn);
		}
	}

	/**
	 * Dias no habiles entre dos fechas yyyyMMdd (ambas incluidas), indexados por la fecha yyyyMMdd.
	 */
	public Hashtable<Integer, DiasNoHabilesDTO> consultarDiasNoHabiles(int desde, int hasta) throws ApplicationException {
		Hashtable<Integer, DiasNoHabilesDTO> diasNoHabiles = new Hashtable<Integer, DiasNoHabilesDTO>();
		Connection conn = ConnectionFactory.getConnection();
		try {
			// All non-working days are loaded and then filtered in memory. Integer comparison
			// works because yyyyMMdd sorts in calendar order. If desde is greater than hasta, the
			// result is empty. A repeated day keeps the last row read.
			for (DiasNoHabilesDTO dia : new OracleConsultaRangoDiasNoHabilesROE(conn).buscarDiasNoHabiles()) {
				if (dia.getDia() >= desde && dia.getDia() <= hasta) {
					diasNoHabiles.put(dia.getDia(), dia);
				}
			}
		} finally {
			CommonBean.cerrar(conn);
		}
		return diasNoHabiles;
	}

	/**
	 * Fecha habil de pago: hoy, o manana si ya paso la hora de cierre (parametro HORA_CIERRE_PSE);
	 * si ese dia no es habil, el siguiente dia habil.
	 */
	public FechaPagoDTO validarFechaPago() throws ApplicationException {
		Calendar ahora = Calendar.getInstance();
		// This is a clone, so adding a day to fechaPago does not move ahora, which is still
		// compared with the cutoff.
		Calendar fechaPago = (Calendar) ahora.clone();
		ParametroDTO horaCierre = new ConfiguracionGeneralConsultaCoherence().consultarParametro(
				ParametrosType.HORA_CIERRE_PSE.getIdSoiParametro(), ahora);
		// With no parameter or no date value there is no cutoff, and the payment day stays today.
		if (horaCierre != null && horaCierre.getValorFecha() != null) {
			// The cutoff is today with the parameter's hour, minute and second, but it keeps
			// ahora's milliseconds. With a cutoff of 16:00:00, a call at 16:00:00.500 still pays
			// today, and one at 16:00:01 pays tomorrow.
			Calendar cierre = (Calendar) ahora.clone();
			cierre.set(Calendar.HOUR_OF_DAY, horaCierre.getValorFecha().get(Calendar.HOUR_OF_DAY));
			cierre.set(Calendar.MINUTE, horaCierre.getValorFecha().get(Calendar.MINUTE));
			cierre.set(Calendar.SECOND, horaCierre.getValorFecha().get(Calendar.SECOND));
			if (ahora.after(cierre)) {
				// Adding to DAY_OF_MONTH rolls over month and year ends, and the time of day is
				// kept.
				fechaPago.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		// The working-day check applies to the possibly advanced day, so a late call before a
		// holiday moves past it.
		if (!DiasHabilesBiz.verificarSiElDiaEsHabil(fechaPago)) {
			fechaPago = DiasHabilesBiz.calcularSiguienteDiaHabil(fechaPago);
		}
		FechaPagoDTO fechaPagoDTO = new FechaPagoDTO();
		fechaPagoDTO.setFechaPagoHabil(fechaPago);
		return fechaPagoDTO;
	}

	/**
	 * La planilla consolidada usa la misma regla de fecha habil de pago.
	 */
	public FechaPagoDTO validarFechaPagoConsolidada() throws ApplicationException {
		// The same rule applies, so any change to validarFechaPago also changes the consolidated
		// payment date.
		return validarFechaPago();
	}

}
