/*
 * Reads and writes rows of the SOI_PLANILLA_TOTAL_SAL table through Oracle named-parameter
 * statements on a connection supplied by the caller. Writes go through insertar (single or
 * batched) and updateByPK. Each of these turns a PlanillaTotalSalVO into bind values with a
 * private bind helper that maps null fields to typed SQL NULLs and upper-cases text fields. Reads
 * go through findByPk and findPlanillasTotalPorPlanilla, which bind one key and copy each result
 * row into a fresh VO with buildVOForSelects, relying on the column aliases in the SELECT strings.
 * Every public method wraps a SQLException in a SystemException and closes the statements and
 * result sets it opens, but never the connection.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaTotalSalVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase OraclePlanillaTotalSalDAO.
 * 
 */

public final class OraclePlanillaTotalSalDAO extends  CommonDAO  {

	
	/**
	 * Shared by all instances; debug messages carry the SQL string and the VO's string form, and
	 * error messages add the caught SQLException.
	 */
	private static final Logger logger = Logger.getLogger(OraclePlanillaTotalSalDAO.class.getName());

	
	/**
	 * Metodo constructor clase OraclePlanillaTotalSalDAO.
	 * 
	 * @param conn
	 */
	public OraclePlanillaTotalSalDAO(Connection conn) {
		// The connection is handed to CommonDAO and fetched with getConnection() in each method;
		// nothing in this class closes or commits it, so transaction boundaries and connection
		// lifetime belong to the caller.
		super(conn);
	}  

	

	
	/**
	 * Insert with named placeholders filled by bindInsertStatementValues. The primary key is not a
	 * placeholder: SEQ_SOI_PLANILLA_TOTAL_SAL.nextval supplies it inside the database, and
	 * insertar reads it back as a generated key. Each :name here must be bound by name before the
	 * statement runs, so adding a column means adding both a placeholder and a matching
	 * setXxxAtName call.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PLANILLA_TOTAL_SAL (" + 
	"VALOR_TOTAL_PAGO, " + 
	"VALOR_FOSYGA, " + 
	"PAGO_UPC, " + 
	"PAGO_COTIZACION_OBLG, " + 
	"VALOR_SAF_UPC, " + 
	"VALOR_PLANILLA_SAF, " + 
	"NUMERO_PLANILLA_SAF, " + 
	"SUBTOTAL_APORTE_UPC, " + 
	"SUBTOTAL_APORTE_COTI, " + 
	"MORA_UPC, " + 
	"MORA_COTIZACION_OBLG, " + 
	"VALOR_NETO_APORTES, " + 
	"VALOR_AUTORIZACION_LIC, " + 
	"NUMERO_AUTORIZACION_LIC, " + 
	"VALOR_AUTORIZACION_INC, " + 
	"NUMERO_AUTORIZACION_INC, " + 
	"VALOR_UPC, " + 
	"VALOR_COTIZACION_OBLG, " + 
	"NUMERO_AFILIADOS, " + 
	"NUMERO_IDENTIFICACION, " + 
	"CODIGO_ADMINISTRADORA, " + 
	"ID_SOI_ADMINISTRADORA, " + 
	"ID_SOI_PLANILLA, " + 
	"ID_SOI_PLANILLA_TOTAL_SAL,GENERAR_AS_ADMINISTRADORA) VALUES " + 
	"(:valorTotalPago, " + 
	":valorFosyga, " + 
	":pagoUpc, " + 
	":pagoCotizacionOblg, " + 
	":valorSafUpc, " + 
	":valorPlanillaSaf, " + 
	":numeroPlanillaSaf, " + 
	":subtotalAporteUpc, " + 
	":subtotalAporteCoti, " + 
	":moraUpc, " + 
	":moraCotizacionOblg, " + 
	":valorNetoAportes, " + 
	":valorAutorizacionLic, " + 
	":numeroAutorizacionLic, " + 
	":valorAutorizacionInc, " + 
	":numeroAutorizacionInc, " + 
	":valorUpc, " + 
	":valorCotizacionOblg, " + 
	":numeroAfiliados, " + 
	":numeroIdentificacion, " + 
	":codigoAdministradora, " + 
	":idSoiAdministradora, " + 
	":idSoiPlanilla, " + 
	"SEQ_SOI_PLANILLA_TOTAL_SAL.nextval,:generarAsAdministradora)" ;
	
	/**
	 * Rewrites every non-key column of the row whose ID_SOI_PLANILLA_TOTAL_SAL equals
	 * :idSoiPlanillaTotalSal. A null field in the VO overwrites the stored value with NULL,
	 * because bindUpdateStatementValues binds NULL rather than leaving the column out.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PLANILLA_TOTAL_SAL SET " + 
	"VALOR_TOTAL_PAGO = :valorTotalPago, " + 
	"VALOR_FOSYGA = :valorFosyga, " + 
	"PAGO_UPC = :pagoUpc, " + 
	"PAGO_COTIZACION_OBLG = :pagoCotizacionOblg, " + 
	"VALOR_SAF_UPC = :valorSafUpc, " + 
	"VALOR_PLANILLA_SAF = :valorPlanillaSaf, " + 
	"NUMERO_PLANILLA_SAF = :numeroPlanillaSaf, " + 
	"SUBTOTAL_APORTE_UPC = :subtotalAporteUpc, " + 
	"SUBTOTAL_APORTE_COTI = :subtotalAporteCoti, " + 
	"MORA_UPC = :moraUpc, " + 
	"MORA_COTIZACION_OBLG = :moraCotizacionOblg, " + 
	"VALOR_NETO_APORTES = :valorNetoAportes, " + 
	"VALOR_AUTORIZACION_LIC = :valorAutorizacionLic, " + 
	"NUMERO_AUTORIZACION_LIC = :numeroAutorizacionLic, " + 
	"VALOR_AUTORIZACION_INC = :valorAutorizacionInc, " + 
	"NUMERO_AUTORIZACION_INC = :numeroAutorizacionInc, " + 
	"VALOR_UPC = :valorUpc, " + 
	"VALOR_COTIZACION_OBLG = :valorCotizacionOblg, " + 
	"NUMERO_AFILIADOS = :numeroAfiliados, " + 
	"NUMERO_IDENTIFICACION = :numeroIdentificacion, " + 
	"CODIGO_ADMINISTRADORA = :codigoAdministradora, " + 
	"ID_SOI_ADMINISTRADORA = :idSoiAdministradora, " + 
	"ID_SOI_PLANILLA = :idSoiPlanilla,GENERAR_AS_ADMINISTRADORA=:generarAsAdministradora WHERE ID_SOI_PLANILLA_TOTAL_SAL = :idSoiPlanillaTotalSal" ;
	
	/**
	 * Selects one row by primary key. Each column is aliased to the camelCase label that
	 * buildVOForSelects reads, so renaming an alias here without changing the matching
	 * getXxx("label") call there breaks the read.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_TOTAL_PAGO valorTotalPago, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_FOSYGA valorFosyga, " + 
	"SOI_PLANILLA_TOTAL_SAL.PAGO_UPC pagoUpc, " + 
	"SOI_PLANILLA_TOTAL_SAL.PAGO_COTIZACION_OBLG pagoCotizacionOblg, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_SAF_UPC valorSafUpc, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_PLANILLA_SAF valorPlanillaSaf, " + 
	"SOI_PLANILLA_TOTAL_SAL.NUMERO_PLANILLA_SAF numeroPlanillaSaf, " + 
	"SOI_PLANILLA_TOTAL_SAL.SUBTOTAL_APORTE_UPC subtotalAporteUpc, " + 
	"SOI_PLANILLA_TOTAL_SAL.SUBTOTAL_APORTE_COTI subtotalAporteCoti, " + 
	"SOI_PLANILLA_TOTAL_SAL.MORA_UPC moraUpc, " + 
	"SOI_PLANILLA_TOTAL_SAL.MORA_COTIZACION_OBLG moraCotizacionOblg, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_NETO_APORTES valorNetoAportes, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_LIC valorAutorizacionLic, " + 
	"SOI_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_LIC numeroAutorizacionLic, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_INC valorAutorizacionInc, " + 
	"SOI_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_INC numeroAutorizacionInc, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_UPC valorUpc, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_COTIZACION_OBLG valorCotizacionOblg, " + 
	"SOI_PLANILLA_TOTAL_SAL.NUMERO_AFILIADOS numeroAfiliados, " + 
	"SOI_PLANILLA_TOTAL_SAL.NUMERO_IDENTIFICACION numeroIdentificacion, " + 
	"SOI_PLANILLA_TOTAL_SAL.CODIGO_ADMINISTRADORA codigoAdministradora, " + 
	"SOI_PLANILLA_TOTAL_SAL.ID_SOI_ADMINISTRADORA idSoiAdministradora, " + 
	"SOI_PLANILLA_TOTAL_SAL.ID_SOI_PLANILLA idSoiPlanilla, " + 
	"SOI_PLANILLA_TOTAL_SAL.ID_SOI_PLANILLA_TOTAL_SAL idSoiPlanillaTotalSal,GENERAR_AS_ADMINISTRADORA generarAsAdministradora  FROM " + 		 
	"SOI_PLANILLA_TOTAL_SAL WHERE SOI_PLANILLA_TOTAL_SAL.ID_SOI_PLANILLA_TOTAL_SAL = :idSoiPlanillaTotalSal " ;
	
	/**
	 * Same column list and aliases as SQL_SEL_BY_PK, but filtered by the parent ID_SOI_PLANILLA
	 * instead of the row's own key, so it can return zero, one or many rows. Both strings must
	 * stay in step with buildVOForSelects.
	 */
	private static final String SQL_SEL_PLANILLASTOTALPORPLANILLA = "SELECT " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_TOTAL_PAGO valorTotalPago, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_FOSYGA valorFosyga, " + 
	"SOI_PLANILLA_TOTAL_SAL.PAGO_UPC pagoUpc, " + 
	"SOI_PLANILLA_TOTAL_SAL.PAGO_COTIZACION_OBLG pagoCotizacionOblg, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_SAF_UPC valorSafUpc, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_PLANILLA_SAF valorPlanillaSaf, " + 
	"SOI_PLANILLA_TOTAL_SAL.NUMERO_PLANILLA_SAF numeroPlanillaSaf, " + 
	"SOI_PLANILLA_TOTAL_SAL.SUBTOTAL_APORTE_UPC subtotalAporteUpc, " + 
	"SOI_PLANILLA_TOTAL_SAL.SUBTOTAL_APORTE_COTI subtotalAporteCoti, " + 
	"SOI_PLANILLA_TOTAL_SAL.MORA_UPC moraUpc, " + 
	"SOI_PLANILLA_TOTAL_SAL.MORA_COTIZACION_OBLG moraCotizacionOblg, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_NETO_APORTES valorNetoAportes, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_LIC valorAutorizacionLic, " + 
	"SOI_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_LIC numeroAutorizacionLic, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_INC valorAutorizacionInc, " + 
	"SOI_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_INC numeroAutorizacionInc, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_UPC valorUpc, " + 
	"SOI_PLANILLA_TOTAL_SAL.VALOR_COTIZACION_OBLG valorCotizacionOblg, " + 
	"SOI_PLANILLA_TOTAL_SAL.NUMERO_AFILIADOS numeroAfiliados, " + 
	"SOI_PLANILLA_TOTAL_SAL.NUMERO_IDENTIFICACION numeroIdentificacion, " + 
	"SOI_PLANILLA_TOTAL_SAL.CODIGO_ADMINISTRADORA codigoAdministradora, " + 
	"SOI_PLANILLA_TOTAL_SAL.ID_SOI_ADMINISTRADORA idSoiAdministradora, " + 
	"SOI_PLANILLA_TOTAL_SAL.ID_SOI_PLANILLA idSoiPlanilla, " + 
	"SOI_PLANILLA_TOTAL_SAL.ID_SOI_PLANILLA_TOTAL_SAL idSoiPlanillaTotalSal,GENERAR_AS_ADMINISTRADORA generarAsAdministradora  FROM " + 		 
	"SOI_PLANILLA_TOTAL_SAL WHERE SOI_PLANILLA_TOTAL_SAL.ID_SOI_PLANILLA = :idSoiPlanilla " ;
	
	/**
	 * Metodo para bindInsertStatementValues.
	 * 
	 * @param ps, statement
	 * @param planillaTotalSalVO, planillaTotalSalVO
	 * @throws  SQLException, excepcion
	 */
	private void bindInsertStatementValues(PreparedStatement ps,  PlanillaTotalSalVO planillaTotalSalVO) throws SQLException {
		// The cast requires the driver's statement to be an OraclePreparedStatement. The
		// setXxxAtName calls bind by placeholder name, so the order of the calls below does not
		// have to follow the column order in SQL_INS.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

		// Each field follows one pattern: a non-null value is bound with its type-specific setter,
		// and a null is bound as a typed SQL NULL (NUMERIC for numbers, VARCHAR for text), so the
		// column receives NULL instead of the bind failing.
		if (planillaTotalSalVO.getValorTotalPago() != null) {
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalSalVO.getValorTotalPago() );
		} else {
			stm.setNullAtName("valorTotalPago", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorFosyga() != null) {
			stm.setBigDecimalAtName("valorFosyga", planillaTotalSalVO.getValorFosyga() );
		} else {
			stm.setNullAtName("valorFosyga", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getPagoUpc() != null) {
			stm.setBigDecimalAtName("pagoUpc", planillaTotalSalVO.getPagoUpc() );
		} else {
			stm.setNullAtName("pagoUpc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getPagoCotizacionOblg() != null) {
			stm.setBigDecimalAtName("pagoCotizacionOblg", planillaTotalSalVO.getPagoCotizacionOblg() );
		} else {
			stm.setNullAtName("pagoCotizacionOblg", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorSafUpc() != null) {
			stm.setBigDecimalAtName("valorSafUpc", planillaTotalSalVO.getValorSafUpc() );
		} else {
			stm.setNullAtName("valorSafUpc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorPlanillaSaf() != null) {
			stm.setBigDecimalAtName("valorPlanillaSaf", planillaTotalSalVO.getValorPlanillaSaf() );
		} else {
			stm.setNullAtName("valorPlanillaSaf", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getNumeroPlanillaSaf() != null) {
			// Text values are upper-cased before storage; for example "ab12" is written as "AB12".
			// buildVOForSelects reads them back without changing case, so a VO read after the
			// insert may differ in case from the one passed in.
			stm.setStringAtName("numeroPlanillaSaf", planillaTotalSalVO.getNumeroPlanillaSaf().toUpperCase());
		} else {
			stm.setNullAtName("numeroPlanillaSaf", OracleTypes.VARCHAR);
		}

		if (planillaTotalSalVO.getSubtotalAporteUpc() != null) {
			stm.setBigDecimalAtName("subtotalAporteUpc", planillaTotalSalVO.getSubtotalAporteUpc() );
		} else {
			stm.setNullAtName("subtotalAporteUpc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getSubtotalAporteCoti() != null) {
			stm.setBigDecimalAtName("subtotalAporteCoti", planillaTotalSalVO.getSubtotalAporteCoti() );
		} else {
			stm.setNullAtName("subtotalAporteCoti", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getMoraUpc() != null) {
			stm.setBigDecimalAtName("moraUpc", planillaTotalSalVO.getMoraUpc() );
		} else {
			stm.setNullAtName("moraUpc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getMoraCotizacionOblg() != null) {
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalSalVO.getMoraCotizacionOblg() );
		} else {
			stm.setNullAtName("moraCotizacionOblg", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorNetoAportes() != null) {
			stm.setBigDecimalAtName("valorNetoAportes", planillaTotalSalVO.getValorNetoAportes() );
		} else {
			stm.setNullAtName("valorNetoAportes", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorAutorizacionLic() != null) {
			stm.setBigDecimalAtName("valorAutorizacionLic", planillaTotalSalVO.getValorAutorizacionLic() );
		} else {
			stm.setNullAtName("valorAutorizacionLic", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getNumeroAutorizacionLic() != null) {
			stm.setStringAtName("numeroAutorizacionLic", planillaTotalSalVO.getNumeroAutorizacionLic().toUpperCase());
		} else {
			stm.setNullAtName("numeroAutorizacionLic", OracleTypes.VARCHAR);
		}

		if (planillaTotalSalVO.getValorAutorizacionInc() != null) {
			stm.setBigDecimalAtName("valorAutorizacionInc", planillaTotalSalVO.getValorAutorizacionInc() );
		} else {
			stm.setNullAtName("valorAutorizacionInc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getNumeroAutorizacionInc() != null) {
			stm.setStringAtName("numeroAutorizacionInc", planillaTotalSalVO.getNumeroAutorizacionInc().toUpperCase());
		} else {
			stm.setNullAtName("numeroAutorizacionInc", OracleTypes.VARCHAR);
		}

		if (planillaTotalSalVO.getValorUpc() != null) {
			stm.setBigDecimalAtName("valorUpc", planillaTotalSalVO.getValorUpc() );
		} else {
			stm.setNullAtName("valorUpc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorCotizacionOblg() != null) {
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalSalVO.getValorCotizacionOblg() );
		} else {
			stm.setNullAtName("valorCotizacionOblg", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getNumeroAfiliados() != null) {
			// The wrapper is unwrapped with longValue() only after the null check;
			// idSoiAdministradora below is narrowed through intValue() and idSoiPlanilla through
			// longValue() in the same guarded way.
			stm.setLongAtName("numeroAfiliados", planillaTotalSalVO.getNumeroAfiliados().longValue() );
		} else {
			stm.setNullAtName("numeroAfiliados", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", planillaTotalSalVO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", OracleTypes.VARCHAR);
		}

		if (planillaTotalSalVO.getCodigoAdministradora() != null) {
			stm.setStringAtName("codigoAdministradora", planillaTotalSalVO.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", OracleTypes.VARCHAR);
		}

		if (planillaTotalSalVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", planillaTotalSalVO.getIdSoiAdministradora().intValue() );
		} else {
			stm.setNullAtName("idSoiAdministradora", OracleTypes.NUMERIC );
		}
		
		if (planillaTotalSalVO.getIdSoiPlanilla() != null) {
            stm.setLongAtName("idSoiPlanilla", planillaTotalSalVO.getIdSoiPlanilla().longValue());
        } else {
            stm.setNullAtName("idSoiPlanilla", OracleTypes.NUMERIC);
        }        
		
        // Bound directly as an int with no null branch, unlike the fields above, so this
        // placeholder is given a value on every call.
        stm.setIntAtName("generarAsAdministradora", planillaTotalSalVO.getGenerarAsAdministradora());
	}

	/**
	 * Metodo para bindUpdateStatementValues.
	 * 
	 * @param ps, statement
	 * @param planillaTotalSalVO, planillaTotalSalVO
	 * @throws SQLException, excepcion
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PlanillaTotalSalVO planillaTotalSalVO) throws SQLException {
		// Same binding rules as bindInsertStatementValues, field for field, including the
		// upper-casing of text. The one addition is the :idSoiPlanillaTotalSal key, which drives
		// the WHERE clause of SQL_UPD_BY_PK.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

		if (planillaTotalSalVO.getValorTotalPago() != null) {
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalSalVO.getValorTotalPago() );
		} else {
			stm.setNullAtName("valorTotalPago", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorFosyga() != null) {
			stm.setBigDecimalAtName("valorFosyga", planillaTotalSalVO.getValorFosyga() );
		} else {
			stm.setNullAtName("valorFosyga", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getPagoUpc() != null) {
			stm.setBigDecimalAtName("pagoUpc", planillaTotalSalVO.getPagoUpc() );
		} else {
			stm.setNullAtName("pagoUpc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getPagoCotizacionOblg() != null) {
			stm.setBigDecimalAtName("pagoCotizacionOblg", planillaTotalSalVO.getPagoCotizacionOblg() );
		} else {
			stm.setNullAtName("pagoCotizacionOblg", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorSafUpc() != null) {
			stm.setBigDecimalAtName("valorSafUpc", planillaTotalSalVO.getValorSafUpc() );
		} else {
			stm.setNullAtName("valorSafUpc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorPlanillaSaf() != null) {
			stm.setBigDecimalAtName("valorPlanillaSaf", planillaTotalSalVO.getValorPlanillaSaf() );
		} else {
			stm.setNullAtName("valorPlanillaSaf", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getNumeroPlanillaSaf() != null) {
			stm.setStringAtName("numeroPlanillaSaf", planillaTotalSalVO.getNumeroPlanillaSaf().toUpperCase());
		} else {
			stm.setNullAtName("numeroPlanillaSaf", OracleTypes.VARCHAR);
		}

		if (planillaTotalSalVO.getSubtotalAporteUpc() != null) {
			stm.setBigDecimalAtName("subtotalAporteUpc", planillaTotalSalVO.getSubtotalAporteUpc() );
		} else {
			stm.setNullAtName("subtotalAporteUpc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getSubtotalAporteCoti() != null) {
			stm.setBigDecimalAtName("subtotalAporteCoti", planillaTotalSalVO.getSubtotalAporteCoti() );
		} else {
			stm.setNullAtName("subtotalAporteCoti", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getMoraUpc() != null) {
			stm.setBigDecimalAtName("moraUpc", planillaTotalSalVO.getMoraUpc() );
		} else {
			stm.setNullAtName("moraUpc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getMoraCotizacionOblg() != null) {
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalSalVO.getMoraCotizacionOblg() );
		} else {
			stm.setNullAtName("moraCotizacionOblg", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorNetoAportes() != null) {
			stm.setBigDecimalAtName("valorNetoAportes", planillaTotalSalVO.getValorNetoAportes() );
		} else {
			stm.setNullAtName("valorNetoAportes", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorAutorizacionLic() != null) {
			stm.setBigDecimalAtName("valorAutorizacionLic", planillaTotalSalVO.getValorAutorizacionLic() );
		} else {
			stm.setNullAtName("valorAutorizacionLic", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getNumeroAutorizacionLic() != null) {
			stm.setStringAtName("numeroAutorizacionLic", planillaTotalSalVO.getNumeroAutorizacionLic().toUpperCase());
		} else {
			stm.setNullAtName("numeroAutorizacionLic", OracleTypes.VARCHAR);
		}

		if (planillaTotalSalVO.getValorAutorizacionInc() != null) {
			stm.setBigDecimalAtName("valorAutorizacionInc", planillaTotalSalVO.getValorAutorizacionInc() );
		} else {
			stm.setNullAtName("valorAutorizacionInc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getNumeroAutorizacionInc() != null) {
			stm.setStringAtName("numeroAutorizacionInc", planillaTotalSalVO.getNumeroAutorizacionInc().toUpperCase());
		} else {
			stm.setNullAtName("numeroAutorizacionInc", OracleTypes.VARCHAR);
		}

		if (planillaTotalSalVO.getValorUpc() != null) {
			stm.setBigDecimalAtName("valorUpc", planillaTotalSalVO.getValorUpc() );
		} else {
			stm.setNullAtName("valorUpc", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getValorCotizacionOblg() != null) {
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalSalVO.getValorCotizacionOblg() );
		} else {
			stm.setNullAtName("valorCotizacionOblg", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getNumeroAfiliados() != null) {
			stm.setLongAtName("numeroAfiliados", planillaTotalSalVO.getNumeroAfiliados().longValue() );
		} else {
			stm.setNullAtName("numeroAfiliados", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", planillaTotalSalVO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", OracleTypes.VARCHAR);
		}

		if (planillaTotalSalVO.getCodigoAdministradora() != null) {
			stm.setStringAtName("codigoAdministradora", planillaTotalSalVO.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", OracleTypes.VARCHAR);
		}

		if (planillaTotalSalVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", planillaTotalSalVO.getIdSoiAdministradora().intValue() );
		} else {
			stm.setNullAtName("idSoiAdministradora", OracleTypes.NUMERIC );
		}

		if (planillaTotalSalVO.getIdSoiPlanilla() != null) {
			stm.setLongAtName("idSoiPlanilla", planillaTotalSalVO.getIdSoiPlanilla().longValue() );
		} else {
			stm.setNullAtName("idSoiPlanilla", OracleTypes.NUMERIC );
		}

		// Key for the WHERE clause. When it is null, NULL is bound, and since a comparison with
		// NULL never matches in SQL, the update then changes no rows.
		if (planillaTotalSalVO.getIdSoiPlanillaTotalSal() != null) {
			stm.setLongAtName("idSoiPlanillaTotalSal", planillaTotalSalVO.getIdSoiPlanillaTotalSal().longValue() );
		} else {
			stm.setNullAtName("idSoiPlanillaTotalSal", OracleTypes.NUMERIC );
		}
		
        // Same unconditional int bind as in the insert path.
        stm.setIntAtName("generarAsAdministradora", planillaTotalSalVO.getGenerarAsAdministradora());

	}

	
	
	/**
	 * Binds only the primary key for SQL_SEL_BY_PK; the other fields of the VO are ignored.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PlanillaTotalSalVO planillaTotalSalVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

		// There is no null check here. The VO passed to findByPk must carry a non-null
		// idSoiPlanillaTotalSal, otherwise longValue() throws a NullPointerException before the
		// query runs. That exception is not caught by findByPk's SQLException handler.
		stm.setLongAtName("idSoiPlanillaTotalSal", planillaTotalSalVO.getIdSoiPlanillaTotalSal().longValue());

	}

	/**
	 * Metodo para buildVOForSelects.
	 * 
	 * @param planillaTotalSalVO, planillaTotalSalVO
	 * @param rst, rst
	 * @throws SQLException, excepcion
	 */
	private void buildVOForSelects(ResultSet rst, PlanillaTotalSalVO planillaTotalSalVO) throws SQLException {
		// Copies one row into the VO by column label. For nullable object columns the value is
		// read once to test for null and again to store it, so a SQL NULL leaves that VO field as
		// the freshly created VO had it.
		if (rst.getBigDecimal("valorTotalPago") != null) {
			planillaTotalSalVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago") );
		}
		if (rst.getBigDecimal("valorFosyga") != null) {
			planillaTotalSalVO.setValorFosyga(rst.getBigDecimal("valorFosyga") );
		}
		if (rst.getBigDecimal("pagoUpc") != null) {
			planillaTotalSalVO.setPagoUpc(rst.getBigDecimal("pagoUpc") );
		}
		if (rst.getBigDecimal("pagoCotizacionOblg") != null) {
			planillaTotalSalVO.setPagoCotizacionOblg(rst.getBigDecimal("pagoCotizacionOblg") );
		}
		if (rst.getBigDecimal("valorSafUpc") != null) {
			planillaTotalSalVO.setValorSafUpc(rst.getBigDecimal("valorSafUpc") );
		}
		if (rst.getBigDecimal("valorPlanillaSaf") != null) {
			planillaTotalSalVO.setValorPlanillaSaf(rst.getBigDecimal("valorPlanillaSaf") );
		}
		// Text columns come back exactly as stored in the table, with no case change applied on
		// read.
		if (rst.getString("numeroPlanillaSaf") != null) {
			planillaTotalSalVO.setNumeroPlanillaSaf(rst.getString("numeroPlanillaSaf"));
		}
		if (rst.getBigDecimal("subtotalAporteUpc") != null) {
			planillaTotalSalVO.setSubtotalAporteUpc(rst.getBigDecimal("subtotalAporteUpc") );
		}
		if (rst.getBigDecimal("subtotalAporteCoti") != null) {
			planillaTotalSalVO.setSubtotalAporteCoti(rst.getBigDecimal("subtotalAporteCoti") );
		}
		if (rst.getBigDecimal("moraUpc") != null) {
			planillaTotalSalVO.setMoraUpc(rst.getBigDecimal("moraUpc") );
		}
		if (rst.getBigDecimal("moraCotizacionOblg") != null) {
			planillaTotalSalVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg") );
		}
		if (rst.getBigDecimal("valorNetoAportes") != null) {
			planillaTotalSalVO.setValorNetoAportes(rst.getBigDecimal("valorNetoAportes") );
		}
		if (rst.getBigDecimal("valorAutorizacionLic") != null) {
			planillaTotalSalVO.setValorAutorizacionLic(rst.getBigDecimal("valorAutorizacionLic") );
		}
		if (rst.getString("numeroAutorizacionLic") != null) {
			planillaTotalSalVO.setNumeroAutorizacionLic(rst.getString("numeroAutorizacionLic"));
		}
		if (rst.getBigDecimal("valorAutorizacionInc") != null) {
			planillaTotalSalVO.setValorAutorizacionInc(rst.getBigDecimal("valorAutorizacionInc") );
		}
		if (rst.getString("numeroAutorizacionInc") != null) {
			planillaTotalSalVO.setNumeroAutorizacionInc(rst.getString("numeroAutorizacionInc"));
		}
		if (rst.getBigDecimal("valorUpc") != null) {
			planillaTotalSalVO.setValorUpc(rst.getBigDecimal("valorUpc") );
		}
		if (rst.getBigDecimal("valorCotizacionOblg") != null) {
			planillaTotalSalVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg") );
		}
		// Primitive getters behave differently: getLong and getInt return 0 for a SQL NULL. A NULL
		// NUMERO_AFILIADOS therefore arrives in the VO as 0, not null, and the same holds for the
		// id columns read just below.
		planillaTotalSalVO.setNumeroAfiliados( rst.getLong("numeroAfiliados") );
		if (rst.getString("numeroIdentificacion") != null) {
			planillaTotalSalVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		if (rst.getString("codigoAdministradora") != null) {
			planillaTotalSalVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		}
		planillaTotalSalVO.setIdSoiAdministradora( rst.getInt("idSoiAdministradora") );
		planillaTotalSalVO.setIdSoiPlanilla( rst.getLong("idSoiPlanilla") );
		planillaTotalSalVO.setIdSoiPlanillaTotalSal( rst.getLong("idSoiPlanillaTotalSal") );
		// The 0-for-NULL rule of getInt also applies to generarAsAdministradora.
		planillaTotalSalVO.setGenerarAsAdministradora(rst.getInt("generarAsAdministradora"));
	}

	/**
	 * Metodo para insertar.
	 * 
	 * @param planillaTotalSalVO, planillaTotalSalVO
	 * @return objeto planillaTotalSalVO
	 * @exception ApplicationException, excepcion
	 */
	public PlanillaTotalSalVO insertar(PlanillaTotalSalVO planillaTotalSalVO) throws ApplicationException {
		// ps and rst are declared outside the try so the finally block can close whichever of them
		// was opened, even when binding or execution throws part way.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Passing the key column name asks the driver to return the value the sequence
			// assigned to ID_SOI_PLANILLA_TOTAL_SAL, which getGeneratedKeys exposes after the
			// insert.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PLANILLA_TOTAL_SAL"});
			// Binding must finish before executeUpdate; any placeholder left unbound makes the
			// execution fail with a SQLException.
			bindInsertStatementValues(ps, planillaTotalSalVO );
			ps.executeUpdate();

			// The generated-keys result set holds the new key in its first column. When it has a
			// row, the key is copied into the caller's VO, so the object returned below carries
			// its database id. If no row comes back, the VO's id is left as it was.
			rst = ps.getGeneratedKeys();
          if (rst.next()) { 
              planillaTotalSalVO.setIdSoiPlanillaTotalSal(rst.getLong(1));
          } 

			

			// Logged only on success, after the id has been set, so the message shows the VO with
			// its new key.
			logger.debug("[OraclePlanillaTotalSalDAO.insertar(PlanillaTotalSalVO)]"  + "[" + SQL_INS + "]" + "["+  planillaTotalSalVO + "]" );

	
			// Returns the argument itself, now updated with its id, rather than a new object.
			return planillaTotalSalVO;
		} catch (SQLException se) {
			// The failing SQL and VO are logged at error level before the SQLException is wrapped
			// in a SystemException with the general system code.
			logger.error("[ERROR]" + "[OraclePlanillaTotalSalDAO.insertar(PlanillaTotalSalVO)]"  + "[" + SQL_INS + "]" + "["+  planillaTotalSalVO + "]" , se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // A failure while closing is logged as a warning and not rethrown. This keeps it from
            // replacing the SystemException thrown by the catch block or the value returned by the
            // try.
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }

            // Closed after the result set, which was obtained from this statement.
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
	}

	/**
	 * Metodo para insertar.
	 * 
	 * @param elementCollection, Coleccion de planillaTotalSalVO
	 * @exception ApplicationException, excepcion
	 */
	public void insertar(Collection<PlanillaTotalSalVO> elementCollection) throws ApplicationException {
		// Batch variant that sends all VOs through one prepared statement using Oracle update
		// batching instead of one execution each.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PLANILLA_TOTAL_SAL"});
			// The batch value is set to the collection size, so executeUpdate queues rows and the
			// driver sends them together when the count is reached. For example, 3 VOs give a
			// batch value of 3, and the third executeUpdate sends all three. Math.max keeps the
			// value at least 1 when the collection is empty.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));

			// Unlike the single-row insertar, this loop does not read back the sequence-assigned
			// ids, so the VOs in the collection keep whatever idSoiPlanillaTotalSal they had
			// before.
			for (PlanillaTotalSalVO planillaTotalSalVO : elementCollection) {
				// Rebinding the same statement for each VO is what batching relies on: each
				// executeUpdate records the current bind values as one queued row.
				bindInsertStatementValues(ps, planillaTotalSalVO );

				logger.debug("[OraclePlanillaTotalSalDAO.insertar(Collection<PlanillaTotalSalVO>)]"  + "[" + SQL_INS + "]" + "["+  planillaTotalSalVO + "]" );
				// Under Oracle update batching this call queues the row, and the actual insert
				// happens when the batch value is reached.
				ps.executeUpdate();

			}

			// Flushes any rows still queued in the batch, so nothing pending is lost when the
			// statement is closed in the finally block.
			ps.sendBatch();

			

		} catch (SQLException se) {
            // This path wraps the SQLException without an error log, so the only record of the VOs
            // involved is the debug lines written before each executeUpdate.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
	}

	/**
	 * Metodo para updateByPK.
	 * 
	 * @param planillaTotalSalVO, planillaTotalSalVO
	 * @return objeto planillaTotalSalVO
	 * @exception ApplicationException, excepcion
	 */
	public PlanillaTotalSalVO updateByPK(PlanillaTotalSalVO planillaTotalSalVO) throws ApplicationException {
		// Writes every column of the row identified by the VO's idSoiPlanillaTotalSal, using the
		// values currently in the VO.
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, planillaTotalSalVO );
			// The affected-row count is not examined. If no row has the given id, the method still
			// returns normally with the VO it received.
			ps.executeUpdate();

			logger.debug("[OraclePlanillaTotalSalDAO.updateByPK(PlanillaTotalSalVO)]"  + "[" + SQL_UPD_BY_PK + "]" + "["+  planillaTotalSalVO + "]" );

	
			// Returned exactly as passed in; nothing is re-read from the database after the
			// update.
			return planillaTotalSalVO;
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[OraclePlanillaTotalSalDAO.updateByPK(PlanillaTotalSalVO)]"  + "[" + SQL_UPD_BY_PK + "]" + "["+  planillaTotalSalVO + "]" , se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
	}

	/**
	 * Metodo para findByPk.
	 * 	 * @param planillaTotalSalVO, planillaTotalSalVO
	 * @return objeto planillaTotalSalVO
	 * @exception ApplicationException, excepcion
	 */
	public PlanillaTotalSalVO findByPk(PlanillaTotalSalVO planillaTotalSalVO) throws ApplicationException {
		// Lookup by primary key. The argument only supplies the id, and the result is a separate
		// VO built from the row.
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null when no row matches, and that null is what the caller receives.
		PlanillaTotalSalVO planillaTotalSalVOFound = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			// See bindSelectStatementValues: the id must be non-null before this call.
			bindSelectStatementValues(ps, planillaTotalSalVO);
        	rst = ps.executeQuery();

			// Only the first row is read into a new VO; any further rows in the result set are
			// ignored.
			if (rst.next()) {
				planillaTotalSalVOFound = new PlanillaTotalSalVO();
				buildVOForSelects(rst, planillaTotalSalVOFound);
			}

			logger.debug("[OraclePlanillaTotalSalDAO.findByPk(PlanillaTotalSalVO)]"  + "[" + SQL_SEL_BY_PK + "]" + "["+  planillaTotalSalVO + "]" );

	
			return planillaTotalSalVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[OraclePlanillaTotalSalDAO.findByPk(PlanillaTotalSalVO)]"  + "[" + SQL_SEL_BY_PK + "]" + "["+  planillaTotalSalVO + "]" , se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Close failures are logged as warnings and swallowed, as in the insert path, so they
            // cannot mask the result or the wrapped exception.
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
	}
		
	/**
	 * Metodo para findPlanillasTotalPorPlanilla.
	 * 	 * @param planillaTotalSalVO, planillaTotalSalVO
	 * @return objeto planillaTotalSalVO
	 * @exception ApplicationException, excepcion
	 */
	public Collection<PlanillaTotalSalVO> findPlanillasTotalPorPlanilla(PlanillaTotalSalVO planillaTotalSalVO) throws ApplicationException {
		// Lists every row belonging to one parent ID_SOI_PLANILLA, each mapped into its own new
		// VO.
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the query so that a parent with no rows yields an empty list, never null.
		Collection<PlanillaTotalSalVO> planillaTotalSalVOFound = new ArrayList<PlanillaTotalSalVO>();
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_PLANILLASTOTALPORPLANILLA);
			// Only the argument's idSoiPlanilla is used; its other fields play no part in the
			// query.
			bindSelectStatementPlanillasTotalPorPlanilla(ps, planillaTotalSalVO);
			rst = ps.executeQuery();
			// Rows are added in the order the result set returns them. The SELECT has no ORDER BY,
			// so callers should not rely on any particular order.
			while (rst.next()) {
				PlanillaTotalSalVO planillaTotalSalVOElement = new PlanillaTotalSalVO();
				buildVOForSelects(rst, planillaTotalSalVOElement);
				planillaTotalSalVOFound.add(planillaTotalSalVOElement);
			}

			logger.debug("[OraclePlanillaTotalSalDAO.findPlanillasTotalPorPlanilla(PlanillaTotalSalVO)]"  + "[" + SQL_SEL_PLANILLASTOTALPORPLANILLA + "]" + "["+  planillaTotalSalVO + "]" );

	
			// On success the list holds one VO per matching row, each with 0 in place of NULL for
			// the primitive-read columns.
			return planillaTotalSalVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[OraclePlanillaTotalSalDAO.findPlanillasTotalPorPlanilla(PlanillaTotalSalVO)]"  + "[" + SQL_SEL_PLANILLASTOTALPORPLANILLA + "]" + "["+  planillaTotalSalVO + "]" , se);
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
	}
	/**
	 * Binds only the parent key for SQL_SEL_PLANILLASTOTALPORPLANILLA.
	 */
	private void bindSelectStatementPlanillasTotalPorPlanilla(PreparedStatement ps, PlanillaTotalSalVO planillaTotalSalVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// A null idSoiPlanilla makes longValue() throw a NullPointerException. The caller's catch
		// handles only SQLException, so this exception propagates unwrapped, while the finally
		// block still closes the statement.
		stm.setLongAtName("idSoiPlanilla", planillaTotalSalVO.getIdSoiPlanilla().longValue());
	}
}
