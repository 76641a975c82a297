/*
 * Writes the health-contribution totals for one administrator's row of a planilla, either to
 * SOI_PLANILLA_TOTAL_SAL (update) or to TMP_PLANILLA_TOTAL_SAL (updateTmp). Both methods derive
 * four amounts from the DTO: net contributions are the mandatory contribution minus the incapacity
 * and license values, the contribution subtotal is net plus total arrears, the UPC subtotal is UPC
 * arrears plus UPC, and the mandatory payment is the contribution subtotal minus the favourable
 * balance. The other columns are copied from the DTO unchanged. Each call prepares, binds,
 * executes and closes its own statement on the connection held by CommonDAO, and does no commit
 * itself.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase DAO para la entidad ObligatoriedadTotalesSaludDTO
 * 
 */
public class OracleTotalesSaludDAO extends CommonDAO {

	/** The logger. */
	private static final Logger logger = Logger.getLogger(OracleTotalesSaludDAO.class.getName());

	/**
	 * Instantiates a new oracle totales salud dao.
	 * 
	 * @param connection
	 *            the connection
	 */
	public OracleTotalesSaludDAO(Connection connection) {
		// The connection is kept by CommonDAO, and both update methods prepare their statements on
		// it through super.getConnection().
		super(connection);
	}

	/**
	 * Actualiza los datos de la tabla SOI_PLANILLA_TOTAL_SAL a partir de los
	 * datos de la planilla xml Salud
	 * 
	 * @param idSoiPlanilla
	 * @param obligatoriedadTotalesSaludDTO
	 */
	public void update(Long idSoiPlanilla, ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO) {
		// The SQL uses Oracle named parameters (:name), bound with the setXxxAtName methods, so
		// bind order does not matter, but every name in the text needs a value before
		// executeUpdate.
		StringBuilder updateSentence = new StringBuilder();

		updateSentence.append("UPDATE SOI_PLANILLA_TOTAL_SAL SET ");
		updateSentence.append(" pago_cotizacion_oblg=:pago_cotizacion_oblg, subtotal_aporte_upc=:subtotal_aporte_upc, subtotal_aporte_coti=:subtotal_aporte_coti, valor_neto_aportes=:valor_neto_aportes ,valor_total_pago=:valor_total_pago ");
		updateSentence.append(" ,numero_autorizacion_lic=:numero_autorizacion_lic, valor_autorizacion_lic=:valor_autorizacion_lic ");
		updateSentence.append(" ,numero_autorizacion_inc=:numero_autorizacion_inc, valor_autorizacion_inc=:valor_autorizacion_inc ");
		updateSentence.append(" ,valor_planilla_saf=:valor_planilla_saf, numero_planilla_saf=:numero_planilla_saf ");
		// Only the row for this planilla and administrator is touched; if none matches,
		// executeUpdate changes nothing and no error is raised, since its row count is not
		// checked.
		updateSentence
				.append(" WHERE id_soi_planilla= :id_soi_planilla and id_soi_administradora=:id_soi_administradora ");

		OraclePreparedStatement oraclePreparedStatement = null;

		try {

			// The cast works only when the connection hands back Oracle JDBC statements; any other
			// driver fails here with a ClassCastException, which the SQLException handler below
			// does not catch.
			oraclePreparedStatement = (OraclePreparedStatement) super.getConnection().prepareStatement(
					updateSentence.toString());

			oraclePreparedStatement.setLongAtName("id_soi_planilla", idSoiPlanilla);
			oraclePreparedStatement.setIntAtName("id_soi_administradora",
					obligatoriedadTotalesSaludDTO.getIdAdministradora());

			logger.info("Totales Salud - Valor neto aportes ");
			// Starting from zero makes a null mandatory contribution count as 0. Example:
			// contribution 1000, incapacity 200, license 50 gives 1000 - 200 - 50 = 750.
			BigDecimal valorNetoAportes = BigDecimal.ZERO;
			if (obligatoriedadTotalesSaludDTO.getCotizacionObligatoria() != null) {
				logger.info("Totales Salud valorNetoAportes- getCotizacionObligatoria() = "
						+ obligatoriedadTotalesSaludDTO.getCotizacionObligatoria().toPlainString());
			} else {
				logger.info("Totales Salud valorNetoAportes- getCotizacionObligatoria() = 0 ");
			}
			if (obligatoriedadTotalesSaludDTO.getCotizacionObligatoria() != null) {
				valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesSaludDTO.getCotizacionObligatoria());
			}

			if (obligatoriedadTotalesSaludDTO.getValorIncapacidad() != null) {
				logger.info("Totales Salud valorNetoAportes- getValorIncapacidad() = "
						+ obligatoriedadTotalesSaludDTO.getValorIncapacidad().toPlainString());
				// Incapacity is subtracted by adding its negation; a null incapacity is skipped,
				// so it counts as 0.
				valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesSaludDTO.getValorIncapacidad().negate());
			}

			if (obligatoriedadTotalesSaludDTO.getValorLicencia() != null) {
				logger.info("Totales Salud valorNetoAportes- getValorLicencia() = "
						+ obligatoriedadTotalesSaludDTO.getValorLicencia().toPlainString());
				valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesSaludDTO.getValorLicencia().negate());
			}

			logger.info("Totales Salud valorNetoAportes- valorNetoAportes() = " + valorNetoAportes.toPlainString());
			oraclePreparedStatement.setBigDecimalAtName("valor_neto_aportes", valorNetoAportes);

			BigDecimal subTotalAportesCoti = BigDecimal.ZERO;
			logger.info("Totales Salud subTotalAportesCoti- valorNetoAportes() = " + valorNetoAportes.toPlainString());

			// The contribution subtotal starts from the net value. Example: net 750 plus arrears
			// 30 gives 780; with null arrears it stays 750.
			subTotalAportesCoti = subTotalAportesCoti.add(valorNetoAportes);

			if (obligatoriedadTotalesSaludDTO.getTotalMora() != null) {
				logger.info("Totales Salud subTotalAportesCoti- getTotalMora() = "
						+ obligatoriedadTotalesSaludDTO.getTotalMora().toPlainString());
				subTotalAportesCoti = subTotalAportesCoti.add(obligatoriedadTotalesSaludDTO.getTotalMora());
			}

			logger.info("Totales Salud subTotalAportesCoti- subTotalAportesCoti() = "
					+ subTotalAportesCoti.toPlainString());

			oraclePreparedStatement.setBigDecimalAtName("subtotal_aporte_coti", subTotalAportesCoti);

			// The UPC subtotal does not depend on the other amounts: UPC arrears plus UPC, with
			// nulls counted as 0, so both null gives 0.
			BigDecimal subTotalAportesUpc = BigDecimal.ZERO;
			if (obligatoriedadTotalesSaludDTO.getMoraUpc() != null) {
				subTotalAportesUpc = subTotalAportesUpc.add(obligatoriedadTotalesSaludDTO.getMoraUpc());
			}
			if (obligatoriedadTotalesSaludDTO.getUpc() != null) {
				subTotalAportesUpc = subTotalAportesUpc.add(obligatoriedadTotalesSaludDTO.getUpc());
			}
			oraclePreparedStatement.setBigDecimalAtName("subtotal_aporte_upc", subTotalAportesUpc);

			// The mandatory payment is the contribution subtotal minus the favourable balance.
			// Example: 780 - 100 = 680. No floor is applied, so a balance larger than the subtotal
			// stores a negative amount.
			BigDecimal pagoCotizacionObligatoria = BigDecimal.ZERO;
			pagoCotizacionObligatoria = pagoCotizacionObligatoria.add(subTotalAportesCoti);
			if (obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor() != null) {
				pagoCotizacionObligatoria = pagoCotizacionObligatoria
						.add(obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor().negate());
			}

			oraclePreparedStatement.setBigDecimalAtName("pago_cotizacion_oblg", pagoCotizacionObligatoria);
			// From here on, the DTO values are bound as given, without the zero default used
			// above. The total to pay is not recomputed from the derived amounts, so it can differ
			// from them.
			oraclePreparedStatement.setBigDecimalAtName("valor_total_pago", obligatoriedadTotalesSaludDTO.getTotalPagar());
			oraclePreparedStatement.setStringAtName("numero_autorizacion_lic",
					obligatoriedadTotalesSaludDTO.getNumeroLicencia());
			oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_lic",
					obligatoriedadTotalesSaludDTO.getValorLicencia());
			oraclePreparedStatement.setStringAtName("numero_autorizacion_inc",
					obligatoriedadTotalesSaludDTO.getNumeroIncapacidad());
			oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_inc",
					obligatoriedadTotalesSaludDTO.getValorIncapacidad());
			oraclePreparedStatement.setStringAtName("numero_planilla_saf",
					obligatoriedadTotalesSaludDTO.getNumeroPlanillaSaldoFavor());
			oraclePreparedStatement.setBigDecimalAtName("valor_planilla_saf",
					obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor());
			// Nothing is written until this call; the returned row count is ignored.
			oraclePreparedStatement.executeUpdate();
		} catch (SQLException e) {
			// Logs the full SQL text with the cause, then rethrows it as an unchecked
			// SystemException with the general code; the finally block still closes the statement.
			logger.error(updateSentence, e);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		} finally {
			if (oraclePreparedStatement != null) {
				try {
					// A failing close is only logged as a warning, so it neither hides the
					// original exception nor undoes a successful update.
					oraclePreparedStatement.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Actualiza los datos de la tabla TMP_PLANILLA_TOTAL_SAL a partir de los
	 * datos de la planilla xml Salud
	 * 
	 * @param idPlanilla
	 * @param obligatoriedadTotalesSaludDTO
	 */
	public void updateTmp(Long idPlanilla, ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO) {
		// Runs the same computation as update against the temporary table, so any change to the
		// formulas has to be made in both methods to keep the two tables consistent.
		StringBuilder updateSentence = new StringBuilder();

		updateSentence.append("UPDATE TMP_PLANILLA_TOTAL_SAL SET ");
		updateSentence.append(" PAGO_COTIZACION_OBLG=:pago_cotizacion_oblg, SUBTOTAL_APORTE_UPC=:subtotal_aporte_upc, SUBTOTAL_APORTE_COTI=:subtotal_aporte_coti, VALOR_NETO_APORTES=:valor_neto_aportes ,VALOR_TOTAL_PAGO=:valor_total_pago ");
		updateSentence.append(" ,NUMERO_AUTORIZACION_LIC=:numero_autorizacion_lic, VALOR_AUTORIZACION_LIC=:valor_autorizacion_lic ");
		updateSentence.append(" ,NUMERO_AUTORIZACION_INC=:numero_autorizacion_inc, VALOR_AUTORIZACION_INC=:valor_autorizacion_inc ");
		updateSentence.append(" ,VALOR_PLANILLA_SAF=:valor_planilla_saf, NUMERO_PLANILLA_SAF=:numero_planilla_saf ");
		// The key column is ID_TMP_PLANILLA, but the parameter keeps the name :id_soi_planilla,
		// which is the name idPlanilla is bound to below.
		updateSentence
				.append(" WHERE ID_TMP_PLANILLA= :id_soi_planilla and ID_SOI_ADMINISTRADORA=:id_soi_administradora ");

		OraclePreparedStatement oraclePreparedStatement = null;

		try {

			oraclePreparedStatement = (OraclePreparedStatement) super.getConnection().prepareStatement(
					updateSentence.toString());

			oraclePreparedStatement.setLongAtName("id_soi_planilla", idPlanilla);
			oraclePreparedStatement.setIntAtName("id_soi_administradora",
					obligatoriedadTotalesSaludDTO.getIdAdministradora());

			logger.info("Totales Salud - Valor neto aportes ");
			// Same derivation as in update: mandatory contribution minus incapacity minus license,
			// with a null contribution counted as 0.
			BigDecimal valorNetoAportes = BigDecimal.ZERO;
			if (obligatoriedadTotalesSaludDTO.getCotizacionObligatoria() != null) {
				logger.info("Totales Salud valorNetoAportes- getCotizacionObligatoria() = "
						+ obligatoriedadTotalesSaludDTO.getCotizacionObligatoria().toPlainString());
			} else {
				logger.info("Totales Salud valorNetoAportes- getCotizacionObligatoria() = 0 ");
			}

			if (obligatoriedadTotalesSaludDTO.getCotizacionObligatoria() != null) {
				valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesSaludDTO.getCotizacionObligatoria());
			}

			if (obligatoriedadTotalesSaludDTO.getValorIncapacidad() != null) {
				logger.info("Totales Salud valorNetoAportes- getValorIncapacidad() = "
						+ obligatoriedadTotalesSaludDTO.getValorIncapacidad().toPlainString());
				valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesSaludDTO.getValorIncapacidad().negate());
			}

			if (obligatoriedadTotalesSaludDTO.getValorLicencia() != null) {
				logger.info("Totales Salud valorNetoAportes- getValorLicencia() = "
						+ obligatoriedadTotalesSaludDTO.getValorLicencia().toPlainString());
				valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesSaludDTO.getValorLicencia().negate());
			}

			logger.info("Totales Salud valorNetoAportes- valorNetoAportes() = " + valorNetoAportes.toPlainString());
			oraclePreparedStatement.setBigDecimalAtName("valor_neto_aportes", valorNetoAportes);

			BigDecimal subTotalAportesCoti = BigDecimal.ZERO;
			logger.info("Totales Salud subTotalAportesCoti- valorNetoAportes() = " + valorNetoAportes.toPlainString());

			subTotalAportesCoti = subTotalAportesCoti.add(valorNetoAportes);

			if (obligatoriedadTotalesSaludDTO.getTotalMora() != null) {
				logger.info("Totales Salud subTotalAportesCoti- getTotalMora() = "
						+ obligatoriedadTotalesSaludDTO.getTotalMora().toPlainString());
				subTotalAportesCoti = subTotalAportesCoti.add(obligatoriedadTotalesSaludDTO.getTotalMora());
			}

			logger.info("Totales Salud subTotalAportesCoti- subTotalAportesCoti() = "
					+ subTotalAportesCoti.toPlainString());

			oraclePreparedStatement.setBigDecimalAtName("subtotal_aporte_coti", subTotalAportesCoti);

			BigDecimal subTotalAportesUpc = BigDecimal.ZERO;
			if (obligatoriedadTotalesSaludDTO.getMoraUpc() != null) {
				subTotalAportesUpc = subTotalAportesUpc.add(obligatoriedadTotalesSaludDTO.getMoraUpc());
			}
			if (obligatoriedadTotalesSaludDTO.getUpc() != null) {
				subTotalAportesUpc = subTotalAportesUpc.add(obligatoriedadTotalesSaludDTO.getUpc());
			}
			oraclePreparedStatement.setBigDecimalAtName("subtotal_aporte_upc", subTotalAportesUpc);

			BigDecimal pagoCotizacionObligatoria = BigDecimal.ZERO;
			// As in update, the favourable balance is subtracted with no lower bound, so the
			// result may be negative.
			pagoCotizacionObligatoria = pagoCotizacionObligatoria.add(subTotalAportesCoti);
			if (obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor() != null) {
				pagoCotizacionObligatoria = pagoCotizacionObligatoria
						.add(obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor().negate());
			}

			// Only the four derived amounts come from the computation above; the total to pay and
			// the license, incapacity and favourable-balance columns are copied straight from the
			// DTO.
			oraclePreparedStatement.setBigDecimalAtName("pago_cotizacion_oblg", pagoCotizacionObligatoria);
			oraclePreparedStatement.setBigDecimalAtName("valor_total_pago", obligatoriedadTotalesSaludDTO.getTotalPagar());
			oraclePreparedStatement.setStringAtName("numero_autorizacion_lic",
					obligatoriedadTotalesSaludDTO.getNumeroLicencia());
			oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_lic",
					obligatoriedadTotalesSaludDTO.getValorLicencia());
			oraclePreparedStatement.setStringAtName("numero_autorizacion_inc",
					obligatoriedadTotalesSaludDTO.getNumeroIncapacidad());
			oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_inc",
					obligatoriedadTotalesSaludDTO.getValorIncapacidad());
			oraclePreparedStatement.setStringAtName("numero_planilla_saf",
					obligatoriedadTotalesSaludDTO.getNumeroPlanillaSaldoFavor());
			oraclePreparedStatement.setBigDecimalAtName("valor_planilla_saf",
					obligatoriedadTotalesSaludDTO.getSaldoPlanillaFavor());
			oraclePreparedStatement.executeUpdate();
		} catch (SQLException e) {
			logger.error(updateSentence, e);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		} finally {
			if (oraclePreparedStatement != null) {
				try {
					oraclePreparedStatement.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
}
