/*
 * Writes one row of professional-risk payroll totals, chosen by payroll id and administrator id.
 * The update method writes to the permanent table and updateTmp to the temporary one. Both build
 * the same UPDATE, whose column names double as bind names, and bind the DTO's values with null
 * amounts replaced by zero. They compute the net and subtotal contributions before executing. A
 * SQLException is logged with the statement text and rethrown as a SystemException, and the
 * statement is closed in every case.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleRiesgosProfesionalesSaludDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleRiesgosProfesionalesSaludDAO.class.getName());

	public OracleRiesgosProfesionalesSaludDAO(Connection connection) {
		super(connection);
	}

	/**
	 * Updates SOI_PLANILLA_TOTAL_ARP. If no row matches both ids, nothing changes and the caller
	 * is not told, because the update count is ignored.
	 */
	public void update(Long idSoiPlanilla, ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO) {
		// Each entry is both the column to set and the name of its bind. Every name here therefore
		// needs a matching setXAtName call below, and every call needs a name here.
		ArrayList<String> elementosModificados = new ArrayList<String>();

		elementosModificados.add("numero_autorizacion_inc");
		elementosModificados.add("valor_autorizacion_inc");
		elementosModificados.add("valor_aportes_otros");
		elementosModificados.add("numero_planilla_saf");
		elementosModificados.add("valor_planilla_saf");
		elementosModificados.add("valor_neto_aportes");
		elementosModificados.add("subtotal_aporte_coti");
		elementosModificados.add("valor_total_pago");

		StringBuilder updateSentence = new StringBuilder();

		updateSentence.append("UPDATE SOI_PLANILLA_TOTAL_ARP SET ");

		// Writes "col=:col" for each entry, with a comma only between entries. The text runs
		// "numero_autorizacion_inc=:numero_autorizacion_inc,
		// valor_autorizacion_inc=:valor_autorizacion_inc, ..." up to valor_total_pago, with no
		// trailing comma.
		for (int counter = 0; counter < elementosModificados.size(); counter++) {
			String sentence = elementosModificados.get(counter);
			updateSentence.append(sentence).append("=:").append(sentence);
			if ((counter + 1) < elementosModificados.size()) {
				updateSentence.append(", ");
			}
		}
		
		updateSentence.append(" WHERE id_soi_planilla= :id_soi_planilla and id_soi_administradora=:id_soi_administradora ");
		
		OraclePreparedStatement oraclePreparedStatement = null;

		try {
			oraclePreparedStatement = (OraclePreparedStatement) super.getConnection().prepareStatement(updateSentence.toString());
			oraclePreparedStatement.setLongAtName("id_soi_planilla", idSoiPlanilla);
			oraclePreparedStatement.setIntAtName("id_soi_administradora", obligatoriedadTotalesRiesgosProfesionalesDTO.getIdAdministradora());
			// The two text fields are bound exactly as given, while each amount below falls back
			// to zero when the DTO holds null.
			oraclePreparedStatement.setStringAtName("numero_autorizacion_inc", obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp());
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() != null) {
				oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_inc", obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp());
			} else {
				oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_inc", BigDecimal.ZERO);
			}
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp() != null) {
				oraclePreparedStatement.setBigDecimalAtName("valor_aportes_otros", obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp());
			} else {
				oraclePreparedStatement.setBigDecimalAtName("valor_aportes_otros", BigDecimal.ZERO);
			}
			
			oraclePreparedStatement.setStringAtName("numero_planilla_saf", obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroPlanillaSaldoFavor());
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor() != null) {
				oraclePreparedStatement.setBigDecimalAtName("valor_planilla_saf", obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor());
			} else {
				oraclePreparedStatement.setBigDecimalAtName("valor_planilla_saf", BigDecimal.ZERO);
			}
			
			// The net contribution is the mandatory contribution minus the incapacity value and
			// minus the other-risk payment, skipping either deduction when it is null. For
			// example, 1000 - 200 - 50 gives 750. The mandatory contribution must not be null,
			// because BigDecimal.add(null) throws a NullPointerException, which is not caught
			// here.
			BigDecimal valorNetoAportes = BigDecimal.ZERO;
			valorNetoAportes =  valorNetoAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getCotizacionObligatoria());
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() != null) {
				valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp().negate());
			}
			
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp() != null) {
				valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp().negate());
			}
			oraclePreparedStatement.setBigDecimalAtName("valor_neto_aportes", valorNetoAportes);

			// The subtotal adds the DTO's totalMora to the net value when present, so a totalMora
			// of 30 turns 750 into 780. Without it, the subtotal equals the net value.
			BigDecimal valorSubTotalAportes = BigDecimal.ZERO;
			valorSubTotalAportes = valorSubTotalAportes.add(valorNetoAportes);
			if(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalMora() != null){
				valorSubTotalAportes = valorSubTotalAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalMora());
			}
			
			oraclePreparedStatement.setBigDecimalAtName("subtotal_aporte_coti", valorSubTotalAportes);

			// The total to pay is taken from the DTO as it is, not derived from the subtotal, so
			// the two stored values can differ.
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalPagar() != null) {
				oraclePreparedStatement.setBigDecimalAtName("valor_total_pago", obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalPagar());
			} else {
				oraclePreparedStatement.setBigDecimalAtName("valor_total_pago", BigDecimal.ZERO);
			}
			
			oraclePreparedStatement.executeUpdate();
		} catch (SQLException e) {
			// Logs the statement text only, without the bound values.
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
	
	/**
	 * Does the same as update but against TMP_PLANILLA_TOTAL_ARP, matching idPlanilla on
	 * ID_TMP_PLANILLA. Any change to the column list or the amount rules must be made in both
	 * methods, or the two tables will be filled differently.
	 */
	public void updateTmp(Long idPlanilla, ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO) {
		ArrayList<String> elementosModificados = new ArrayList<String>();

		elementosModificados.add("numero_autorizacion_inc");
		elementosModificados.add("valor_autorizacion_inc");
		elementosModificados.add("valor_aportes_otros");
		elementosModificados.add("numero_planilla_saf");
		elementosModificados.add("valor_planilla_saf");
		elementosModificados.add("valor_neto_aportes");
		elementosModificados.add("subtotal_aporte_coti");
		elementosModificados.add("valor_total_pago");

		StringBuilder updateSentence = new StringBuilder();

		updateSentence.append("UPDATE TMP_PLANILLA_TOTAL_ARP SET ");

		for (int counter = 0; counter < elementosModificados.size(); counter++) {
			String sentence = elementosModificados.get(counter);
			updateSentence.append(sentence).append("=:").append(sentence);
			if ((counter + 1) < elementosModificados.size()) {
				updateSentence.append(", ");
			}
		}
		
		// The bind keeps the name :id_soi_planilla even though it is compared with
		// ID_TMP_PLANILLA, so the setLongAtName call below must use that name.
		updateSentence.append(" WHERE ID_TMP_PLANILLA= :id_soi_planilla and ID_SOI_ADMINISTRADORA=:id_soi_administradora ");
		
		OraclePreparedStatement oraclePreparedStatement = null;

		try {
			oraclePreparedStatement = (OraclePreparedStatement) super.getConnection().prepareStatement(updateSentence.toString());
			oraclePreparedStatement.setLongAtName("id_soi_planilla", idPlanilla);
			oraclePreparedStatement.setIntAtName("id_soi_administradora", obligatoriedadTotalesRiesgosProfesionalesDTO.getIdAdministradora());
			oraclePreparedStatement.setStringAtName("numero_autorizacion_inc", obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp());
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() != null) {
				oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_inc", obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp());
			} else {
				oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_inc", BigDecimal.ZERO);
			}
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp() != null) {
				oraclePreparedStatement.setBigDecimalAtName("valor_aportes_otros", obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp());
			} else {
				oraclePreparedStatement.setBigDecimalAtName("valor_aportes_otros", BigDecimal.ZERO);
			}
			
			oraclePreparedStatement.setStringAtName("numero_planilla_saf", obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroPlanillaSaldoFavor());
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor() != null) {
				oraclePreparedStatement.setBigDecimalAtName("valor_planilla_saf", obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor());
			} else {
				oraclePreparedStatement.setBigDecimalAtName("valor_planilla_saf", BigDecimal.ZERO);
			}
			
			// Uses the same arithmetic as update. For example, a contribution of 1000 with
			// deductions of 200 and 50 stores 750, and a totalMora of 30 makes the subtotal 780.
			BigDecimal valorNetoAportes = BigDecimal.ZERO;
			valorNetoAportes =  valorNetoAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getCotizacionObligatoria());
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() != null) {
				valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp().negate());
			}
			
			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp() != null) {
				valorNetoAportes = valorNetoAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp().negate());
			}
			oraclePreparedStatement.setBigDecimalAtName("valor_neto_aportes", valorNetoAportes);

			BigDecimal valorSubTotalAportes = BigDecimal.ZERO;
			valorSubTotalAportes = valorSubTotalAportes.add(valorNetoAportes);
			if(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalMora() != null){
				valorSubTotalAportes = valorSubTotalAportes.add(obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalMora());
			}
			
			oraclePreparedStatement.setBigDecimalAtName("subtotal_aporte_coti", valorSubTotalAportes);

			if (obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalPagar() != null) {
				oraclePreparedStatement.setBigDecimalAtName("valor_total_pago", obligatoriedadTotalesRiesgosProfesionalesDTO.getTotalPagar());
			} else {
				oraclePreparedStatement.setBigDecimalAtName("valor_total_pago", BigDecimal.ZERO);
			}
			
			// As in update, the number of changed rows is ignored, so a missing temporary row goes
			// unnoticed.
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
