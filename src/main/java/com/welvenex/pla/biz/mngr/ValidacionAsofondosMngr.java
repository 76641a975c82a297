/*
 * Checks a contributor's pension-fund registration against a lookup source for a given health
 * period. validarCotizanteAsofondos reads an enable property, clamps today's date with
 * setCalendar, and only for current or later periods runs the lookup through
 * consultarCotizanteAsofondosNsoi. It then hands the record to validarCotizante, which copies it
 * and flags a fund-code mismatch. Each lookup opens and closes its own connection, so no
 * connection state is shared between calls.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.pla.biz.ValidacionAsofondosSvc;
import com.welvenex.pla.biz.cache.AsofondosNsoiCacheMngr;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.roe.OracleAsofondosNsoiROE;
import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionAsofondosDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;

import org.apache.log4j.Logger;

public class ValidacionAsofondosMngr extends CommonMngr implements ValidacionAsofondosSvc {

	private static final Logger logger = Logger.getLogger(ValidacionBduaMngr.class.getName());
	
	/**
	 * Constructor
	 * @param conn Conexion a base de datos a controlar por el Mngr
	 */
	public ValidacionAsofondosMngr(Connection conn) {
		// The connection kept here is not used by consultarCotizanteAsofondosNsoi, which takes a
		// fresh one from ConnectionFactory.
		super(conn);
	}

	/**
	 * Constructor
	 */
	public ValidacionAsofondosMngr() {
	}

	/**
	 * Returns whatever the ROE finds, which may be null when no record matches; any
	 * ApplicationException from the lookup propagates after the connection is closed.
	 */
	public ResultadoConsultaAsofondosDTO consultarCotizanteAsofondosNsoi(String codTpDocumento, String numeroDocumento) throws ApplicationException {
		ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO = null;
		Connection conn = null;
	    try {
	    	conn = ConnectionFactory.getConnection();
	    	OracleAsofondosNsoiROE oracleAsofondosNsoiROE = new OracleAsofondosNsoiROE(conn);
	    	resultadoConsultaAsofondosDTO = oracleAsofondosNsoiROE.findCotizantePorNumeroTipoIdentificacion(codTpDocumento, numeroDocumento);
	    } finally {
			// conn stays null if getConnection throws, so the guard avoids closing nothing; a
			// failed close is only logged so it cannot hide the query result or an earlier
			// exception.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	    return resultadoConsultaAsofondosDTO;
	}

	@Override
	public void cargarCacheAsofondoNsoi() throws ApplicationException {
		// The instance returned is discarded; the only effect is whatever getInstance does on its
		// first call.
		AsofondosNsoiCacheMngr.getInstance();
		
	}

	@Override
	public ResultadoValidacionAsofondosDTO validarCotizanteAsofondos(ResultadoConsultaAsofondosDTO filtroConsulta, Calendar periodoSalud) throws ApplicationException {
		// Verificar si el parametro de habilitacion de logica de Asofondo esta activo. 
		String valorParametroAsofondo = PlaPropertiesConfiguration
				.getInstance().getValorPropiedad("validador.asofondo.habilitado");
		
		// The check ignores case, so "n" also disables it; a missing property (null) or any other
		// value leaves the validation enabled and an empty result means "nothing to report".
		if (valorParametroAsofondo != null && valorParametroAsofondo.toUpperCase().equals("N")) {
			return new ResultadoValidacionAsofondosDTO();
		}
		
		// Solo se consulta si el periodo de salud del cotizante consultado es igual o superior al mes y ano actual
		Calendar fechaActual = Calendar.getInstance();
		// fechaActual is mutated in place; see setCalendar for the resulting instant.
		setCalendar(fechaActual);
		
		// For example, on the 15th of a month the bound becomes midnight of the previous month's
		// last day, so a period starting on the 1st of the current month passes while earlier
		// months fall through to the empty result.
		if (periodoSalud.getTimeInMillis() >= fechaActual.getTimeInMillis()) {
			ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO = consultarCotizanteAsofondosNsoi(filtroConsulta.getCodTpIdentificacion(), filtroConsulta.getNumeroIdentificacion());
			
			// A null here tells callers the contributor was not found, distinct from the empty DTO
			// returned when validation is skipped.
			if (resultadoConsultaAsofondosDTO == null) {
				return null;
			}
			
			return validarCotizante(resultadoConsultaAsofondosDTO, filtroConsulta, periodoSalud);
		}
		
		return new ResultadoValidacionAsofondosDTO();
	}

	private ResultadoValidacionAsofondosDTO validarCotizante(ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO, ResultadoConsultaAsofondosDTO filtroConsulta, Calendar periodoSalud) {
		ResultadoValidacionAsofondosDTO resultadoValidacionAsofondosDTO = new ResultadoValidacionAsofondosDTO();
		
		resultadoValidacionAsofondosDTO.setCodigoAfp(resultadoConsultaAsofondosDTO.getCodigoAfp());
		resultadoValidacionAsofondosDTO.setCodTpIdentificacion(resultadoConsultaAsofondosDTO.getCodTpIdentificacion());
		resultadoValidacionAsofondosDTO.setFechaAfiliacionAfp(resultadoConsultaAsofondosDTO.getFechaAfiliacionAfp());
		resultadoValidacionAsofondosDTO.setNumeroIdentificacion(resultadoConsultaAsofondosDTO.getNumeroIdentificacion());
		resultadoValidacionAsofondosDTO.setPrimerApellido(resultadoConsultaAsofondosDTO.getPrimerApellido());
		resultadoValidacionAsofondosDTO.setPrimerNombre(resultadoConsultaAsofondosDTO.getPrimerNombre());
		resultadoValidacionAsofondosDTO.setSegundoApellido(resultadoConsultaAsofondosDTO.getSegundoApellido());
		resultadoValidacionAsofondosDTO.setSegundoNombre(resultadoConsultaAsofondosDTO.getSegundoNombre());
		resultadoValidacionAsofondosDTO.setSerial(resultadoConsultaAsofondosDTO.getSerial());
		resultadoValidacionAsofondosDTO.setTipoAfiliado(resultadoConsultaAsofondosDTO.getTipoAfiliado());

		// Codes are compared trimmed and upper-cased, so " abc" equals "ABC"; a null code in the
		// filter skips the comparison and leaves the mismatch flag unset.
		if (filtroConsulta.getCodigoAfp() != null && !filtroConsulta.getCodigoAfp().trim().toUpperCase().equals(resultadoConsultaAsofondosDTO.getCodigoAfp().trim().toUpperCase())) 
		{
			resultadoValidacionAsofondosDTO.setPresentaDiferenciaCodAfp(true);
			CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
			String nombreAfp = null;
			// The lookup uses the same normalised code as the comparison above.
			AdministradoraVO admin = cfgAdministradorasCoherence.consultarAdministradoraXCodigo(resultadoConsultaAsofondosDTO.getCodigoAfp().trim().toUpperCase());
			if (admin!=null)
			{
			    nombreAfp = admin.getNombreMostrar();
			    resultadoValidacionAsofondosDTO.setIdAdministradoraEncontradaAsofondos(admin.getIdSoiAdministradora());
			    resultadoValidacionAsofondosDTO.setNombreAdministradoraEncontradaAsofondos(admin.getNombre());
			    resultadoValidacionAsofondosDTO.setCodigoAdministradoraEncontradaAsofondos(admin.getCodAdministradora());
			}
			
			// If no administrator matches the code, the mismatch flag stays set but the name and
			// the id, name and code fields remain null.
			resultadoValidacionAsofondosDTO.setNombreAfpAsofondo(nombreAfp);
		}
		
		return resultadoValidacionAsofondosDTO;
	}
	
	/**
	 * Mutates the argument. Day 0 is accepted by the default lenient Calendar and rolls back to
	 * the previous month's last day, so the result is that day at 00:00:00.000.
	 */
	public void setCalendar(Calendar fecha) {
		fecha.set(Calendar.MILLISECOND, 0);
		fecha.set(Calendar.SECOND, 0);
		fecha.set(Calendar.MINUTE, 0);
		fecha.set(Calendar.HOUR_OF_DAY, 0);
		fecha.set(Calendar.DAY_OF_MONTH, 0);
	}
}
