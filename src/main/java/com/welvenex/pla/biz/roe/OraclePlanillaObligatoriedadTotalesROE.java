/*
 * Reads the health totals (general incapacity and maternity licence authorisations) of one
 * planilla and returns one ObligatoriedadTotalesSaludDTO per administradora code.
 * consultarPlanillaEdicion reads the totals already stored for the planilla and takes its required
 * flags from consultarObligatoriedadSaludCotizantes. That helper runs the contributor-level query
 * that consultarPlanilla also uses. consultarPlanilla builds its totals by adding up the
 * contributor rows of the current (vigente=1) planilla for each administradora. Each method
 * prepares and closes its own statement on the shared connection from CommonROE and wraps any
 * SQLException in a SystemException.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Objeto para consultar las obligatoriedades de los totales de licencias e
 * incapacidades
 */
public class OraclePlanillaObligatoriedadTotalesROE extends CommonROE {

	/** Logger */
	private static final Logger logger = Logger.getLogger(OraclePlanillaConsultadaROE.class.getName());

	/**
	 * The connection is kept by CommonROE and read through getConnection(); no method here closes
	 * it, so the caller owns its lifetime.
	 */
	public OraclePlanillaObligatoriedadTotalesROE(Connection conn) {
		super(conn);
	}

	/** Totales de salud registrados por administradora en la planilla */
	private StringBuilder SQLSentenceObligatoriedadSaludEdicion = new StringBuilder()
			.append(" SELECT  a.id_soi_administradora as id_administradora_eps, a.CODIGO_ADMINISTRADORA as cod_administradora_eps, ")
			.append(" a.numero_autorizacion_inc as nro_autorizacion_ige, a.valor_autorizacion_inc as vlr_autorizacion_ige, ")
			.append(" b.nombre as nombre_administradora, a.numero_autorizacion_lic as nro_autorizacion_lma, ")
			.append(" a.valor_autorizacion_lic as vlr_autorizacion_lma ")
			.append(" FROM SOI_PLANILLA_TOTAL_SAL a, SOI_ADMINISTRADORA b WHERE b.id_soi_administradora=a.id_soi_administradora and ")
			.append(" a.ID_SOI_PLANILLA=:ID_SOI_PLANILLA ");

	/**
	 * Obtiene los totales por administradora
	 * 
	 * @param idSoiPlanilla
	 * @return
	 */
	public Hashtable<String, ObligatoriedadTotalesSaludDTO> consultarPlanillaEdicion(Long idSoiPlanilla) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		Hashtable<String, ObligatoriedadTotalesSaludDTO> obligatoriedadSalud = new Hashtable<String, ObligatoriedadTotalesSaludDTO>();
		try {
			Connection conn = getConnection();

			// This runs, and closes its own statement and result set, before this method prepares
			// its statement. Only one open cursor is held at a time on the shared connection.
			HashMap<String, Boolean[]> administradorasObligatoria = consultarObligatoriedadSaludCotizantes(idSoiPlanilla);

			ps = (OraclePreparedStatement) conn.prepareStatement(SQLSentenceObligatoriedadSaludEdicion.toString());
			// Binds the named Oracle placeholder :ID_SOI_PLANILLA. The name must match the one in
			// SQLSentenceObligatoriedadSaludEdicion.
			ps.setLongAtName("ID_SOI_PLANILLA", idSoiPlanilla);
			rst = ps.executeQuery();

			// Obtenemos los totales de la planilla
			while (rst.next()) {
				// The code becomes the key of a Hashtable, which rejects null keys. A row with a
				// null code makes the put below throw NullPointerException.
				String codigoAdministradoraEPS = rst.getString("cod_administradora_eps");
				String nombreAdministradoraEPS = rst.getString("nombre_administradora");

				// Variables para el calculo del total de licencias e
				// incapacidades
				String numeroIncapacidadGeneral = rst.getString("nro_autorizacion_ige");
				BigDecimal valorIncapacidadGeneral = rst.getBigDecimal("vlr_autorizacion_ige");
				String numeroLicensiaMaternidad = rst.getString("nro_autorizacion_lma");
				BigDecimal valorLicenciaMaternidad = rst.getBigDecimal("vlr_autorizacion_lma");

				// Validamos si el numero y valor deben mostrarse
				boolean aplicaIncapacidadGeneral = false;
				// An authorisation counts only if its number has non-blank text. For example, "  "
				// trims to length 0, so both its number and its value are left off the DTO.
				if (numeroIncapacidadGeneral != null && numeroIncapacidadGeneral.trim().length() > 0) {
					aplicaIncapacidadGeneral = true;
				}
				boolean aplicaLicenciaMaternidad = false;
				if (numeroLicensiaMaternidad != null && numeroLicensiaMaternidad.trim().length() > 0) {
					aplicaLicenciaMaternidad = true;
				}
				// There is one DTO per row. If two stored rows share a code, the later put
				// replaces the earlier DTO and nothing is added up.
				ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO = new ObligatoriedadTotalesSaludDTO();
				obligatoriedadTotalesSaludDTO.setNombreAdministradora(nombreAdministradoraEPS);
				obligatoriedadTotalesSaludDTO.setIncapacidadGeneralNumero(aplicaIncapacidadGeneral);
				obligatoriedadTotalesSaludDTO.setIncapacidadGeneralValor(aplicaIncapacidadGeneral);
				obligatoriedadTotalesSaludDTO.setLicenciaMaternidadNumero(aplicaLicenciaMaternidad);
				obligatoriedadTotalesSaludDTO.setLicenciaMaternidadValor(aplicaLicenciaMaternidad);

				// Validamos si es requerido
				if (administradorasObligatoria.containsKey(codigoAdministradoraEPS)) {
					// Index 0 holds the general incapacity flag and index 1 the maternity flag, in
					// the order consultarObligatoriedadSaludCotizantes fills them. Administradoras
					// missing from that map keep the DTO's default required flags.
					Boolean[] valorRequeridos = administradorasObligatoria.get(codigoAdministradoraEPS);
					obligatoriedadTotalesSaludDTO.setIncapacidadGeneralRequerida(valorRequeridos[0]);
					obligatoriedadTotalesSaludDTO.setLicenciaMaternidadRequerida(valorRequeridos[1]);
				}

				// The value is copied only together with a non-blank number. A stored value whose
				// number is blank is not shown.
				if (aplicaIncapacidadGeneral) {
					obligatoriedadTotalesSaludDTO.setNumeroIncapacidad(numeroIncapacidadGeneral);
					obligatoriedadTotalesSaludDTO.setValorIncapacidad(valorIncapacidadGeneral);
				}
				if (aplicaLicenciaMaternidad) {
					obligatoriedadTotalesSaludDTO.setNumeroLicencia(numeroLicensiaMaternidad);
					obligatoriedadTotalesSaludDTO.setValorLicencia(valorLicenciaMaternidad);
				}
				obligatoriedadSalud.put(codigoAdministradoraEPS, obligatoriedadTotalesSaludDTO);
			}
		} catch (SQLException se) {
			// A query failure reaches the caller as an unchecked SystemException. The finally
			// block still closes the result set and statement.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged as warnings, so they never hide the result or the
			// original exception.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return obligatoriedadSalud;
	}

	/** Autorizaciones de salud de los cotizantes de la planilla vigente */
	private StringBuilder SQLSentenceObligatoriedadSalud = new StringBuilder()
			.append(" SELECT c.id_administradora_eps, c.cod_administradora_eps, c.nro_autorizacion_ige, ")
			.append("c.vlr_autorizacion_ige, d.nombre as nombre_administradora, ")
			.append("c.nro_autorizacion_lma, c.vlr_autorizacion_lma, c.id_soi_planilla_czte ")
			.append("FROM soi_planilla a, soi_planilla_czte b, soi_planilla_czte_ss c, soi_administradora d ")
			.append("WHERE a.id_soi_planilla= b.id_soi_planilla  and a.vigente=1  AND b.id_soi_planilla_czte=c.id_soi_planilla_czte ")
			.append("AND c.id_administradora_eps= d.id_soi_administradora AND a.id_soi_planilla=:id_soi_planilla ")
			.append("AND (c.nro_autorizacion_ige is not null or c.nro_autorizacion_lma is not null) ")
			.append("AND (b.correccion_mn is null or b.correccion_mn='R') ");

	/**
	 * Obtiene los totales por administradora
	 * 
	 * @param idSoiPlanilla
	 * @return
	 */
	public Hashtable<String, ObligatoriedadTotalesSaludDTO> consultarPlanilla(Long idSoiPlanilla) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		Hashtable<String, ObligatoriedadTotalesSaludDTO> obligatoriedadSalud = new Hashtable<String, ObligatoriedadTotalesSaludDTO>();
		try {
			Connection conn = getConnection();

			// This is the same SQL text that consultarObligatoriedadSaludCotizantes uses. The
			// filter for at least one non-null authorisation number means each row carries a
			// number, though it may be blank.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQLSentenceObligatoriedadSalud.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();

			// Obtenemos los totales de la planilla
			while (rst.next()) {
				String codigoAdministradoraEPS = rst.getString("cod_administradora_eps");
				String nombreAdministradoraEPS = rst.getString("nombre_administradora");

				// Variables para el calculo del total de licencias e
				// incapacidades
				String numeroIncapacidadGeneral = rst.getString("nro_autorizacion_ige");
				BigDecimal valorIncapacidadGeneral = rst.getBigDecimal("vlr_autorizacion_ige");
				String numeroLicensiaMaternidad = rst.getString("nro_autorizacion_lma");
				BigDecimal valorLicenciaMaternidad = rst.getBigDecimal("vlr_autorizacion_lma");

				// Validamos si el numero y valor deben mostrarse
				boolean aplicaIncapacidadGeneral = false;
				// The check is the same as in consultarPlanillaEdicion. A null or blank number
				// leaves that authorisation out of the total.
				if (numeroIncapacidadGeneral != null && numeroIncapacidadGeneral.trim().length() > 0) {
					aplicaIncapacidadGeneral = true;
				}
				boolean aplicaLicenciaMaternidad = false;
				if (numeroLicensiaMaternidad != null && numeroLicensiaMaternidad.trim().length() > 0) {
					aplicaLicenciaMaternidad = true;
				}

				// Rows arrive one per contributor, so several rows can map to the same
				// administradora code. The first row creates the DTO and later rows add to it.
				if (obligatoriedadSalud.containsKey(codigoAdministradoraEPS)) {
					// Si ya existe la obligatoriedad, se actualiza el total
					ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO = obligatoriedadSalud
							.get(codigoAdministradoraEPS);
					obligatoriedadTotalesSaludDTO.setNombreAdministradora(nombreAdministradoraEPS);
					// Actualizamos el valor y el numero si aplica
					if (aplicaIncapacidadGeneral) {
						// Any applicable contributor row marks that authorisation as required for
						// the administradora.
						obligatoriedadTotalesSaludDTO.setIncapacidadGeneralRequerida(true);
						if (obligatoriedadTotalesSaludDTO.getValorIncapacidad() != null) {
							// Once a second value is added, no single authorisation number stands
							// for the total, so the number is set to "". For example, rows with
							// "A1" worth 100 and "A2" worth 50 leave number "" and value 150.
							obligatoriedadTotalesSaludDTO.setNumeroIncapacidad("");
							// Se suman los valores
							BigDecimal valorTotal = obligatoriedadTotalesSaludDTO.getValorIncapacidad().add(
									valorIncapacidadGeneral);
							obligatoriedadTotalesSaludDTO.setValorIncapacidad(valorTotal);
						} else {
							// The first applicable row for this code sets the number and value
							// directly. This happens when the DTO was created by a row that only
							// had the other authorisation.
							obligatoriedadTotalesSaludDTO.setNumeroIncapacidad(numeroIncapacidadGeneral);
							obligatoriedadTotalesSaludDTO.setValorIncapacidad(valorIncapacidadGeneral);
						}
					}
					// Actualizamos el valor y el numero si aplica
					if (aplicaLicenciaMaternidad) {
						obligatoriedadTotalesSaludDTO.setLicenciaMaternidadRequerida(true);
						if (obligatoriedadTotalesSaludDTO.getValorLicencia() != null) {
							obligatoriedadTotalesSaludDTO.setNumeroLicencia("");
							// Se suman los valores
							BigDecimal valorTotal = obligatoriedadTotalesSaludDTO.getValorLicencia().add(
									valorLicenciaMaternidad);
							obligatoriedadTotalesSaludDTO.setValorLicencia(valorTotal);
						} else {
							obligatoriedadTotalesSaludDTO.setNumeroLicencia(numeroLicensiaMaternidad);
							obligatoriedadTotalesSaludDTO.setValorLicencia(valorLicenciaMaternidad);
						}
					}
					// Actualizar la obligatoriedad en la lista final
					obligatoriedadSalud.remove(codigoAdministradoraEPS);
					// The object is already held under this key, so the remove and put leave the
					// same DTO in the map.
					obligatoriedadSalud.put(codigoAdministradoraEPS, obligatoriedadTotalesSaludDTO);
				} else {
					// Ingresamos una nueva obligatoridad
					ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO = new ObligatoriedadTotalesSaludDTO();
					obligatoriedadTotalesSaludDTO.setNombreAdministradora(nombreAdministradoraEPS);
					// The display flags come only from the row that creates the entry. Later rows
					// for the same code update the values and required flags, not these.
					obligatoriedadTotalesSaludDTO.setIncapacidadGeneralNumero(aplicaIncapacidadGeneral);
					obligatoriedadTotalesSaludDTO.setIncapacidadGeneralValor(aplicaIncapacidadGeneral);
					obligatoriedadTotalesSaludDTO.setLicenciaMaternidadNumero(aplicaLicenciaMaternidad);
					obligatoriedadTotalesSaludDTO.setLicenciaMaternidadValor(aplicaLicenciaMaternidad);
					if (aplicaIncapacidadGeneral) {
						obligatoriedadTotalesSaludDTO.setNumeroIncapacidad(numeroIncapacidadGeneral);
						obligatoriedadTotalesSaludDTO.setValorIncapacidad(valorIncapacidadGeneral);
					}
					if (aplicaLicenciaMaternidad) {
						obligatoriedadTotalesSaludDTO.setNumeroLicencia(numeroLicensiaMaternidad);
						obligatoriedadTotalesSaludDTO.setValorLicencia(valorLicenciaMaternidad);
					}
					obligatoriedadSalud.put(codigoAdministradoraEPS, obligatoriedadTotalesSaludDTO);
				}
			}

		} catch (SQLException se) {
			// Errors are handled the same way as in consultarPlanillaEdicion: wrapped on query
			// failure, logged only on close failure.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return obligatoriedadSalud;
	}

	/**
	 * Consulta si para esta administradora se tiene configurado la
	 * obligatoriedad de incapacidad y maternidad
	 * 
	 * @return
	 */
	private HashMap<String, Boolean[]> consultarObligatoriedadSaludCotizantes(final Long idSoiPlanilla) {

		// A HashMap accepts a null code, unlike the Hashtable of the callers.
		HashMap<String, Boolean[]> obligatoriedad = new HashMap<String, Boolean[]>();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// This reuses SQLSentenceObligatoriedadSalud, so the required flags come from the
			// contributors of the current planilla, not from the stored totals.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQLSentenceObligatoriedadSalud.toString());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();

			// Rows for the same code overwrite each other. The flags that are returned come from
			// the last row read for each administradora.
			while (rst.next()) {
				String codigoAdministradoraEPS = rst.getString("cod_administradora_eps");

				// Variables para el calculo del total de licencias e
				// incapacidades
				String numeroIncapacidadGeneral = rst.getString("nro_autorizacion_ige");
				BigDecimal valorIncapacidadGeneral = rst.getBigDecimal("vlr_autorizacion_ige");
				String numeroLicensiaMaternidad = rst.getString("nro_autorizacion_lma");
				BigDecimal valorLicenciaMaternidad = rst.getBigDecimal("vlr_autorizacion_lma");

				logger.info("[consultarObligatoriedadSaludCotizantes][" + idSoiPlanilla + "]["
						+ codigoAdministradoraEPS + "][" + numeroIncapacidadGeneral + "][" + valorIncapacidadGeneral
						+ "]");
				logger.info("[consultarObligatoriedadSaludCotizantes][" + idSoiPlanilla + "]["
						+ codigoAdministradoraEPS + "][" + numeroLicensiaMaternidad + "][" + valorLicenciaMaternidad
						+ "]");

				// Validamos si el numero y valor deben mostrarse
				boolean aplicaIncapacidadGeneral = false;
				// This check is stricter than the display check in the callers. The value must
				// also be non-null for the authorisation to be marked as required.
				if (numeroIncapacidadGeneral != null && numeroIncapacidadGeneral.trim().length() > 0
						&& valorIncapacidadGeneral != null) {
					aplicaIncapacidadGeneral = true;
				}
				boolean aplicaLicenciaMaternidad = false;
				if (numeroLicensiaMaternidad != null && numeroLicensiaMaternidad.trim().length() > 0
						&& valorLicenciaMaternidad != null) {
					aplicaLicenciaMaternidad = true;
				}
				// The array layout [incapacity, maternity] is the contract that
				// consultarPlanillaEdicion reads by index.
				Boolean[] valoresIncapacidades = new Boolean[2];
				valoresIncapacidades[0] = aplicaIncapacidadGeneral;
				valoresIncapacidades[1] = aplicaLicenciaMaternidad;
				logger.info("[consultarObligatoriedadSaludCotizantes][" + idSoiPlanilla + "]["
						+ codigoAdministradoraEPS + "][" + aplicaIncapacidadGeneral + "][" + aplicaLicenciaMaternidad
						+ "]");
				obligatoriedad.put(codigoAdministradoraEPS, valoresIncapacidades);
			}
			
		} catch (SQLException se) {
			// The SystemException leaves this method before consultarPlanillaEdicion prepares its
			// own statement.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return obligatoriedad;
	}
}
