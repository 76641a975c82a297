/*
 * Reads and writes rows of the SOI_PLANILLA_TOTAL_ARP table for PlanillaTotalArpVO objects, using
 * a JDBC connection handed in at construction and kept by CommonDAO. The public methods insert one
 * row or a batch, update by primary key, fetch one row by primary key, or fetch every row for an
 * ID_SOI_PLANILLA. Each public method prepares its own statement and hands it to a private binder,
 * which fills the Oracle named parameters (:name) from the VO. The two finders then pass each
 * result row to buildVOForSelects, which maps the column aliases back onto a fresh VO. Statements
 * and result sets are closed in finally blocks, but no method closes or commits the connection,
 * and every SQLException leaves as a SystemException with the general system code.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaTotalArpVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Oracle DAO for table SOI_PLANILLA_TOTAL_ARP
 */
public final class OraclePlanillaTotalArpDAO extends CommonDAO {
	/**
	 * Shared by all instances; it logs the SQL text and the VO at debug level on success and at
	 * error level on failure.
	 */
	private static final Logger logger = Logger
			.getLogger(OraclePlanillaTotalArpDAO.class.getName());

	/**
	 * Named-parameter insert whose primary key comes from SEQ_SOI_PLANILLA_TOTAL_ARP.nextval, so
	 * any idSoiPlanillaTotalArp already set on the VO plays no part in an insert.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PLANILLA_TOTAL_ARP (VALOR_TOTAL_PAGO, VALOR_FRP, VALOR_PLANILLA_SAF, NUMERO_PLANILLA_SAF, SUBTOTAL_APORTE_COTI, MORA_COTIZACION_OBLG, VALOR_NETO_APORTES, VALOR_APORTES_OTROS, VALOR_AUTORIZACION_INC, NUMERO_AUTORIZACION_INC, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_PLANILLA, ID_SOI_PLANILLA_TOTAL_ARP,GENERAR_AS_ADMINISTRADORA) VALUES (:valorTotalPago, :valorFrp, :valorPlanillaSaf, :numeroPlanillaSaf, :subtotalAporteCoti, :moraCotizacionOblg, :valorNetoAportes, :valorAportesOtros, :valorAutorizacionInc, :numeroAutorizacionInc, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanilla, SEQ_SOI_PLANILLA_TOTAL_ARP.nextval,:generarAsAdministradora)";
	/**
	 * Writes every data column on each call, so a VO field left null sets its column to NULL
	 * rather than keeping the stored value; the row is chosen only by :idSoiPlanillaTotalArp.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PLANILLA_TOTAL_ARP SET VALOR_TOTAL_PAGO = :valorTotalPago, VALOR_FRP = :valorFrp, VALOR_PLANILLA_SAF = :valorPlanillaSaf, NUMERO_PLANILLA_SAF = :numeroPlanillaSaf, SUBTOTAL_APORTE_COTI = :subtotalAporteCoti, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_NETO_APORTES = :valorNetoAportes, VALOR_APORTES_OTROS = :valorAportesOtros, VALOR_AUTORIZACION_INC = :valorAutorizacionInc, NUMERO_AUTORIZACION_INC = :numeroAutorizacionInc, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_SOI_PLANILLA = :idSoiPlanilla,GENERAR_AS_ADMINISTRADORA=:generarAsAdministradora WHERE ID_SOI_PLANILLA_TOTAL_ARP = :idSoiPlanillaTotalArp";
	/**
	 * Each column is aliased to the exact label that buildVOForSelects reads, so renaming an alias
	 * here also requires changing the matching getXxx("label") call there. The primary-key filter
	 * returns at most one row.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PLANILLA_TOTAL_ARP.VALOR_TOTAL_PAGO valorTotalPago, SOI_PLANILLA_TOTAL_ARP.VALOR_FRP valorFrp, SOI_PLANILLA_TOTAL_ARP.VALOR_PLANILLA_SAF valorPlanillaSaf, SOI_PLANILLA_TOTAL_ARP.NUMERO_PLANILLA_SAF numeroPlanillaSaf, SOI_PLANILLA_TOTAL_ARP.SUBTOTAL_APORTE_COTI subtotalAporteCoti, SOI_PLANILLA_TOTAL_ARP.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PLANILLA_TOTAL_ARP.VALOR_NETO_APORTES valorNetoAportes, SOI_PLANILLA_TOTAL_ARP.VALOR_APORTES_OTROS valorAportesOtros, SOI_PLANILLA_TOTAL_ARP.VALOR_AUTORIZACION_INC valorAutorizacionInc, SOI_PLANILLA_TOTAL_ARP.NUMERO_AUTORIZACION_INC numeroAutorizacionInc, SOI_PLANILLA_TOTAL_ARP.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PLANILLA_TOTAL_ARP.NUMERO_AFILIADOS numeroAfiliados, SOI_PLANILLA_TOTAL_ARP.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PLANILLA_TOTAL_ARP.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PLANILLA_TOTAL_ARP.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA_TOTAL_ARP idSoiPlanillaTotalArp,GENERAR_AS_ADMINISTRADORA generarAsAdministradora " +
	                                               " FROM SOI_PLANILLA_TOTAL_ARP WHERE SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA_TOTAL_ARP = :idSoiPlanillaTotalArp ";
	/**
	 * Same column list and aliases as SQL_SEL_BY_PK, so rows can be mapped by the same
	 * buildVOForSelects. The filter on ID_SOI_PLANILLA may return zero, one or many rows.
	 */
	private static final String SQL_SEL_PLANILLASTOTALPORPLANILLA = "SELECT SOI_PLANILLA_TOTAL_ARP.VALOR_TOTAL_PAGO valorTotalPago, SOI_PLANILLA_TOTAL_ARP.VALOR_FRP valorFrp, SOI_PLANILLA_TOTAL_ARP.VALOR_PLANILLA_SAF valorPlanillaSaf, SOI_PLANILLA_TOTAL_ARP.NUMERO_PLANILLA_SAF numeroPlanillaSaf, SOI_PLANILLA_TOTAL_ARP.SUBTOTAL_APORTE_COTI subtotalAporteCoti, SOI_PLANILLA_TOTAL_ARP.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PLANILLA_TOTAL_ARP.VALOR_NETO_APORTES valorNetoAportes, SOI_PLANILLA_TOTAL_ARP.VALOR_APORTES_OTROS valorAportesOtros, SOI_PLANILLA_TOTAL_ARP.VALOR_AUTORIZACION_INC valorAutorizacionInc, SOI_PLANILLA_TOTAL_ARP.NUMERO_AUTORIZACION_INC numeroAutorizacionInc, SOI_PLANILLA_TOTAL_ARP.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PLANILLA_TOTAL_ARP.NUMERO_AFILIADOS numeroAfiliados, SOI_PLANILLA_TOTAL_ARP.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PLANILLA_TOTAL_ARP.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PLANILLA_TOTAL_ARP.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA_TOTAL_ARP idSoiPlanillaTotalArp,GENERAR_AS_ADMINISTRADORA generarAsAdministradora " +
	                                               " FROM SOI_PLANILLA_TOTAL_ARP WHERE SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA = :idSoiPlanilla ";

	/**
	 * Constructor de la clase OraclePlanillaTotalArpDAO
	 * 
	 * @param conn una conexión a Base de Datos
	 */
	public OraclePlanillaTotalArpDAO(Connection conn) {
		// The connection is stored by CommonDAO; every method below gets it back through
		// getConnection() and leaves closing it to the caller.
		super(conn);
	}

	/**
	 * Asignar al prepared statement los valores por nombre de parámetro
	 * en el SQL para realizar el INSERT
	 * 
	 * @param ps prepared statement
	 * @param planillaTotalArpVO el Value Object
	 * @throws SQLException
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			PlanillaTotalArpVO planillaTotalArpVO) throws SQLException {
		// The *AtName setters exist only on the Oracle driver's statement, so the statement must
		// come from an Oracle connection; any other driver fails here with a ClassCastException,
		// which is not caught as an SQLException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Each nullable field follows the same pattern: a non-null value is bound with a typed
		// setter, and null is bound explicitly with setNullAtName, because every named parameter
		// in SQL_INS must receive a value before execution.
		if (planillaTotalArpVO.getValorTotalPago() != null) {
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalArpVO
					.getValorTotalPago());
		} else {
			// Types.NUMERIC is the type hint for a null bound to any numeric column; text columns
			// below use Types.VARCHAR instead.
			stm.setNullAtName("valorTotalPago", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getValorFrp() != null) {
			stm.setBigDecimalAtName("valorFrp", planillaTotalArpVO.getValorFrp());
		} else {
			stm.setNullAtName("valorFrp", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getValorPlanillaSaf() != null) {
			stm.setBigDecimalAtName("valorPlanillaSaf", planillaTotalArpVO
					.getValorPlanillaSaf());
		} else {
			stm.setNullAtName("valorPlanillaSaf", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getNumeroPlanillaSaf() != null) {
			// Text values are upper-cased before being stored, for example "ab12x" becomes
			// "AB12X". toUpperCase() without an argument follows the JVM's default locale.
			stm.setStringAtName("numeroPlanillaSaf", planillaTotalArpVO
					.getNumeroPlanillaSaf().toUpperCase());
		} else {
			stm.setNullAtName("numeroPlanillaSaf", Types.VARCHAR);
		}

		if (planillaTotalArpVO.getSubtotalAporteCoti() != null) {
			stm.setBigDecimalAtName("subtotalAporteCoti", planillaTotalArpVO
					.getSubtotalAporteCoti());
		} else {
			stm.setNullAtName("subtotalAporteCoti", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getMoraCotizacionOblg() != null) {
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalArpVO
					.getMoraCotizacionOblg());
		} else {
			stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getValorNetoAportes() != null) {
			stm.setBigDecimalAtName("valorNetoAportes", planillaTotalArpVO
					.getValorNetoAportes());
		} else {
			stm.setNullAtName("valorNetoAportes", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getValorAportesOtros() != null) {
			stm.setBigDecimalAtName("valorAportesOtros", planillaTotalArpVO
					.getValorAportesOtros());
		} else {
			stm.setNullAtName("valorAportesOtros", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getValorAutorizacionInc() != null) {
			stm.setBigDecimalAtName("valorAutorizacionInc", planillaTotalArpVO
					.getValorAutorizacionInc());
		} else {
			stm.setNullAtName("valorAutorizacionInc", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getNumeroAutorizacionInc() != null) {
			stm.setStringAtName("numeroAutorizacionInc", planillaTotalArpVO
					.getNumeroAutorizacionInc().toUpperCase());
		} else {
			stm.setNullAtName("numeroAutorizacionInc", Types.VARCHAR);
		}

		if (planillaTotalArpVO.getValorCotizacionOblg() != null) {
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalArpVO
					.getValorCotizacionOblg());
		} else {
			stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getNumeroAfiliados() != null) {
			// The non-null count is passed to the driver as a long.
			stm.setLongAtName("numeroAfiliados", planillaTotalArpVO
					.getNumeroAfiliados());
		} else {
			stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", planillaTotalArpVO
					.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		if (planillaTotalArpVO.getCodigoAdministradora() != null) {
			stm.setStringAtName("codigoAdministradora", planillaTotalArpVO
					.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}

		if (planillaTotalArpVO.getIdSoiAdministradora() != null) {
			// Unlike the other identifiers, this one is bound as an int.
			stm.setIntAtName("idSoiAdministradora", planillaTotalArpVO
					.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getIdSoiPlanilla() != null) {
			// The parent planilla id links the row to the set that findPlanillasTotalPorPlanilla
			// later returns.
			stm.setLongAtName("idSoiPlanilla", planillaTotalArpVO
					.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}
			// This flag has no null branch, unlike every field above, so its getter's value is
			// always passed straight to setIntAtName.
			stm.setIntAtName("generarAsAdministradora", planillaTotalArpVO.getGenerarAsAdministradora());

		
	}

	/**
	 * Asignar al prepared statement los valores por nombre de parámetro
	 * en el SQL para realizar el UPDATE
	 * 
	 * @param ps prepared statement
	 * @param planillaTotalArpVO el Value Object
	 * @throws SQLException
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			PlanillaTotalArpVO planillaTotalArpVO) throws SQLException {
		// Binds the same parameters as bindInsertStatementValues with the same upper-casing and
		// null handling, plus the primary key that SQL_UPD_BY_PK uses in its WHERE clause.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (planillaTotalArpVO.getValorTotalPago() != null) {
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalArpVO
					.getValorTotalPago());
		} else {
			stm.setNullAtName("valorTotalPago", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getValorFrp() != null) {
			stm.setBigDecimalAtName("valorFrp", planillaTotalArpVO.getValorFrp());
		} else {
			stm.setNullAtName("valorFrp", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getValorPlanillaSaf() != null) {
			stm.setBigDecimalAtName("valorPlanillaSaf", planillaTotalArpVO
					.getValorPlanillaSaf());
		} else {
			stm.setNullAtName("valorPlanillaSaf", Types.NUMERIC);
		}

		// Upper-cased exactly as on insert, so a value read back by a finder and saved again stays
		// unchanged.
		if (planillaTotalArpVO.getNumeroPlanillaSaf() != null) {
			stm.setStringAtName("numeroPlanillaSaf", planillaTotalArpVO
					.getNumeroPlanillaSaf().toUpperCase());
		} else {
			stm.setNullAtName("numeroPlanillaSaf", Types.VARCHAR);
		}

		if (planillaTotalArpVO.getSubtotalAporteCoti() != null) {
			stm.setBigDecimalAtName("subtotalAporteCoti", planillaTotalArpVO
					.getSubtotalAporteCoti());
		} else {
			stm.setNullAtName("subtotalAporteCoti", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getMoraCotizacionOblg() != null) {
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalArpVO
					.getMoraCotizacionOblg());
		} else {
			stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getValorNetoAportes() != null) {
			stm.setBigDecimalAtName("valorNetoAportes", planillaTotalArpVO
					.getValorNetoAportes());
		} else {
			stm.setNullAtName("valorNetoAportes", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getValorAportesOtros() != null) {
			stm.setBigDecimalAtName("valorAportesOtros", planillaTotalArpVO
					.getValorAportesOtros());
		} else {
			stm.setNullAtName("valorAportesOtros", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getValorAutorizacionInc() != null) {
			stm.setBigDecimalAtName("valorAutorizacionInc", planillaTotalArpVO
					.getValorAutorizacionInc());
		} else {
			stm.setNullAtName("valorAutorizacionInc", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getNumeroAutorizacionInc() != null) {
			stm.setStringAtName("numeroAutorizacionInc", planillaTotalArpVO
					.getNumeroAutorizacionInc().toUpperCase());
		} else {
			stm.setNullAtName("numeroAutorizacionInc", Types.VARCHAR);
		}

		if (planillaTotalArpVO.getValorCotizacionOblg() != null) {
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalArpVO
					.getValorCotizacionOblg());
		} else {
			stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getNumeroAfiliados() != null) {
			stm.setLongAtName("numeroAfiliados", planillaTotalArpVO
					.getNumeroAfiliados());
		} else {
			stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", planillaTotalArpVO
					.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		if (planillaTotalArpVO.getCodigoAdministradora() != null) {
			stm.setStringAtName("codigoAdministradora", planillaTotalArpVO
					.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}

		if (planillaTotalArpVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", planillaTotalArpVO
					.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}

		if (planillaTotalArpVO.getIdSoiPlanilla() != null) {
			stm.setLongAtName("idSoiPlanilla", planillaTotalArpVO
					.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}

		// A null key is bound as SQL NULL. Because "= NULL" matches no row, the update then
		// changes nothing, and updateByPK still returns normally since it ignores the row count.
		if (planillaTotalArpVO.getIdSoiPlanillaTotalArp() != null) {
			stm.setLongAtName("idSoiPlanillaTotalArp", planillaTotalArpVO
					.getIdSoiPlanillaTotalArp());
		} else {
			stm.setNullAtName("idSoiPlanillaTotalArp", Types.NUMERIC);
		}
			// Bound without a null check, the same as in the insert binder.
			stm.setIntAtName("generarAsAdministradora", planillaTotalArpVO.getGenerarAsAdministradora());


	}

	/**
	 * Asignar al prepared statement los valores por nombre de parámetro
	 * en el SQL para realizar el SELECT_BY_PK
	 * 
	 * @param ps prepared statement
	 * @param planillaTotalArpVO el Value Object
	 * @throws SQLException
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			PlanillaTotalArpVO planillaTotalArpVO) throws SQLException {
		// Only the primary key is needed for SQL_SEL_BY_PK. It is passed to setLongAtName with no
		// null check, so the VO's id must be set before calling findByPk.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setLongAtName("idSoiPlanillaTotalArp", planillaTotalArpVO
				.getIdSoiPlanillaTotalArp());

	}

	/**
	 * Construye un Value Object a partir de los valores de la tabla por columna.
	 * 
	 * @param rst result set
	 * @param planillaTotalArpVO el Value Object
	 * @throws SQLException
	 */
	private void buildVOForSelects(ResultSet rst,
			PlanillaTotalArpVO planillaTotalArpVO) throws SQLException {
		// Each object-typed column is copied only when the result set holds a non-null value, so a
		// NULL column leaves the fresh VO's field at its default. Every column is read twice, once
		// for the check and once for the copy.
		if (rst.getBigDecimal("valorTotalPago") != null) {
			planillaTotalArpVO.setValorTotalPago(rst
					.getBigDecimal("valorTotalPago"));
		}

		if (rst.getBigDecimal("valorFrp") != null) {
			planillaTotalArpVO.setValorFrp(rst.getBigDecimal("valorFrp"));
		}

		if (rst.getBigDecimal("valorPlanillaSaf") != null) {
			planillaTotalArpVO.setValorPlanillaSaf(rst
					.getBigDecimal("valorPlanillaSaf"));
		}

		// Strings are copied exactly as stored, which after an insert or update through this class
		// means upper-case.
		if (rst.getString("numeroPlanillaSaf") != null) {
			planillaTotalArpVO.setNumeroPlanillaSaf(rst
					.getString("numeroPlanillaSaf"));
		}

		if (rst.getBigDecimal("subtotalAporteCoti") != null) {
			planillaTotalArpVO.setSubtotalAporteCoti(rst
					.getBigDecimal("subtotalAporteCoti"));
		}

		if (rst.getBigDecimal("moraCotizacionOblg") != null) {
			planillaTotalArpVO.setMoraCotizacionOblg(rst
					.getBigDecimal("moraCotizacionOblg"));
		}

		if (rst.getBigDecimal("valorNetoAportes") != null) {
			planillaTotalArpVO.setValorNetoAportes(rst
					.getBigDecimal("valorNetoAportes"));
		}

		if (rst.getBigDecimal("valorAportesOtros") != null) {
			planillaTotalArpVO.setValorAportesOtros(rst
					.getBigDecimal("valorAportesOtros"));
		}

		if (rst.getBigDecimal("valorAutorizacionInc") != null) {
			planillaTotalArpVO.setValorAutorizacionInc(rst
					.getBigDecimal("valorAutorizacionInc"));
		}

		if (rst.getString("numeroAutorizacionInc") != null) {
			planillaTotalArpVO.setNumeroAutorizacionInc(rst
					.getString("numeroAutorizacionInc"));
		}

		if (rst.getBigDecimal("valorCotizacionOblg") != null) {
			planillaTotalArpVO.setValorCotizacionOblg(rst
					.getBigDecimal("valorCotizacionOblg"));
		}

		// JDBC getLong returns 0 for SQL NULL, so a NULL count arrives as 0 rather than null,
		// unlike the BigDecimal and String fields above.
		planillaTotalArpVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));

		if (rst.getString("numeroIdentificacion") != null) {
			planillaTotalArpVO.setNumeroIdentificacion(rst
					.getString("numeroIdentificacion"));
		}

		if (rst.getString("codigoAdministradora") != null) {
			planillaTotalArpVO.setCodigoAdministradora(rst
					.getString("codigoAdministradora"));
		}

		// getInt also turns SQL NULL into 0.
		planillaTotalArpVO
				.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));

		// A row with NULL ID_SOI_PLANILLA is read as 0 here.
		planillaTotalArpVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));

		planillaTotalArpVO.setIdSoiPlanillaTotalArp(rst
				.getLong("idSoiPlanillaTotalArp"));

		// A NULL flag column is read as 0.
		planillaTotalArpVO.setGenerarAsAdministradora(rst.getInt("generarAsAdministradora"));
	}

	/**
	 * Realiza la inserción de un registro en la base de datos
	 * 
	 * @param planillaTotalArpVO el Value Object con la información del registro
	 *            que será insertado
	 * @return planillaTotalArpVO el Value Object de entrada con el numeral
	 * @throws ApplicationException
	 */
	public PlanillaTotalArpVO insertar(PlanillaTotalArpVO planillaTotalArpVO)
			throws ApplicationException {
		// Prepares the insert with ID_SOI_PLANILLA_TOTAL_ARP named as a generated-key column, so
		// after execution the driver can return the value that the sequence produced for that row.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement("INSERT INTO SOI_PLANILLA_TOTAL_ARP (VALOR_TOTAL_PAGO, VALOR_FRP, VALOR_PLANILLA_SAF, NUMERO_PLANILLA_SAF, SUBTOTAL_APORTE_COTI, MORA_COTIZACION_OBLG, VALOR_NETO_APORTES, VALOR_APORTES_OTROS, VALOR_AUTORIZACION_INC, NUMERO_AUTORIZACION_INC, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_PLANILLA, ID_SOI_PLANILLA_TOTAL_ARP,GENERAR_AS_ADMINISTRADORA) VALUES (:valorTotalPago, :valorFrp, :valorPlanillaSaf, :numeroPlanillaSaf, :subtotalAporteCoti, :moraCotizacionOblg, :valorNetoAportes, :valorAportesOtros, :valorAutorizacionInc, :numeroAutorizacionInc, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanilla, SEQ_SOI_PLANILLA_TOTAL_ARP.nextval,:generarAsAdministradora)",
							new String[] { "ID_SOI_PLANILLA_TOTAL_ARP" });
			bindInsertStatementValues(ps, planillaTotalArpVO);
			// The returned row count is not checked; success means only that no SQLException was
			// thrown.
			ps.executeUpdate();

			// The generated-key result set holds the sequence value in column 1. If it has no row,
			// the VO keeps whatever id it already had.
			rst = ps.getGeneratedKeys();
			if (rst.next()) {
				planillaTotalArpVO.setIdSoiPlanillaTotalArp(rst.getLong(1));
			}

			logger
					.debug("[OraclePlanillaTotalArpDAO.insertar(PlanillaTotalArpVO)][INSERT INTO SOI_PLANILLA_TOTAL_ARP (VALOR_TOTAL_PAGO, VALOR_FRP, VALOR_PLANILLA_SAF, NUMERO_PLANILLA_SAF, SUBTOTAL_APORTE_COTI, MORA_COTIZACION_OBLG, VALOR_NETO_APORTES, VALOR_APORTES_OTROS, VALOR_AUTORIZACION_INC, NUMERO_AUTORIZACION_INC, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_PLANILLA, ID_SOI_PLANILLA_TOTAL_ARP,GENERAR_AS_ADMINISTRADORA) VALUES (:valorTotalPago, :valorFrp, :valorPlanillaSaf, :numeroPlanillaSaf, :subtotalAporteCoti, :moraCotizacionOblg, :valorNetoAportes, :valorAportesOtros, :valorAutorizacionInc, :numeroAutorizacionInc, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanilla, SEQ_SOI_PLANILLA_TOTAL_ARP.nextval,:generarAsAdministradora)]["
							+ planillaTotalArpVO + "]");
			// Returns the same instance that was passed in, now carrying the new primary key, so
			// callers can use either reference.
			return planillaTotalArpVO;
		} catch (SQLException se) {
			logger
					.error("[ERROR][OraclePlanillaTotalArpDAO.insertar(PlanillaTotalArpVO)][INSERT INTO SOI_PLANILLA_TOTAL_ARP (VALOR_TOTAL_PAGO, VALOR_FRP, VALOR_PLANILLA_SAF, NUMERO_PLANILLA_SAF, SUBTOTAL_APORTE_COTI, MORA_COTIZACION_OBLG, VALOR_NETO_APORTES, VALOR_APORTES_OTROS, VALOR_AUTORIZACION_INC, NUMERO_AUTORIZACION_INC, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_PLANILLA, ID_SOI_PLANILLA_TOTAL_ARP,GENERAR_AS_ADMINISTRADORA) VALUES (:valorTotalPago, :valorFrp, :valorPlanillaSaf, :numeroPlanillaSaf, :subtotalAporteCoti, :moraCotizacionOblg, :valorNetoAportes, :valorAportesOtros, :valorAutorizacionInc, :numeroAutorizacionInc, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanilla, SEQ_SOI_PLANILLA_TOTAL_ARP.nextval,:generarAsAdministradora)]["
									+ planillaTotalArpVO + "]", se);
			// The SQLException is logged together with the VO and then wrapped, so callers only
			// ever see SystemException from this method.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closes the result set before its statement. A failure to close is only logged as a
			// warning, so it never hides the method's result or its original exception.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}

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
	 * Realiza la inserción de una colección de elementos en la base de datos
	 * 
	 * @param elementCollection conjunto de elementos
	 * @throws ApplicationException
	 */
	public void insertar(Collection<PlanillaTotalArpVO> elementCollection)
			throws ApplicationException {
		// Inserts the whole collection through one statement, using Oracle-specific update
		// batching instead of the standard addBatch/executeBatch calls.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement("INSERT INTO SOI_PLANILLA_TOTAL_ARP (VALOR_TOTAL_PAGO, VALOR_FRP, VALOR_PLANILLA_SAF, NUMERO_PLANILLA_SAF, SUBTOTAL_APORTE_COTI, MORA_COTIZACION_OBLG, VALOR_NETO_APORTES, VALOR_APORTES_OTROS, VALOR_AUTORIZACION_INC, NUMERO_AUTORIZACION_INC, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_PLANILLA, ID_SOI_PLANILLA_TOTAL_ARP,GENERAR_AS_ADMINISTRADORA) VALUES (:valorTotalPago, :valorFrp, :valorPlanillaSaf, :numeroPlanillaSaf, :subtotalAporteCoti, :moraCotizacionOblg, :valorNetoAportes, :valorAportesOtros, :valorAutorizacionInc, :numeroAutorizacionInc, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanilla, SEQ_SOI_PLANILLA_TOTAL_ARP.nextval,:generarAsAdministradora)",
							new String[] { "ID_SOI_PLANILLA_TOTAL_ARP" });

			// The batch size is set to the number of elements, so every row is queued and sent in
			// one round trip: for 3 elements the batch value is 3, the first two executeUpdate
			// calls only queue, and the third sends all three. Math.max keeps the value at least 1
			// for an empty collection. A null collection fails here with a NullPointerException.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));

			// Each pass rebinds all named parameters on the same statement, replacing the previous
			// element's values before they are queued.
			for (PlanillaTotalArpVO planillaTotalArpVO : elementCollection) {
				bindInsertStatementValues(ps, planillaTotalArpVO);
				logger
						.debug("[OraclePlanillaTotalArpDAO.insertar(Collection<PlanillaTotalArpVO>)][INSERT INTO SOI_PLANILLA_TOTAL_ARP (VALOR_TOTAL_PAGO, VALOR_FRP, VALOR_PLANILLA_SAF, NUMERO_PLANILLA_SAF, SUBTOTAL_APORTE_COTI, MORA_COTIZACION_OBLG, VALOR_NETO_APORTES, VALOR_APORTES_OTROS, VALOR_AUTORIZACION_INC, NUMERO_AUTORIZACION_INC, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_PLANILLA, ID_SOI_PLANILLA_TOTAL_ARP,GENERAR_AS_ADMINISTRADORA) VALUES (:valorTotalPago, :valorFrp, :valorPlanillaSaf, :numeroPlanillaSaf, :subtotalAporteCoti, :moraCotizacionOblg, :valorNetoAportes, :valorAportesOtros, :valorAutorizacionInc, :numeroAutorizacionInc, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanilla, SEQ_SOI_PLANILLA_TOTAL_ARP.nextval,:generarAsAdministradora)]["
								+ planillaTotalArpVO + "]");
				// With Oracle batching, this call queues the bound row and sends the queue only
				// once the batch value is reached. Its row count is not used.
				ps.executeUpdate();
			}

			// Sends any rows still queued. For an empty collection nothing is pending and no row
			// is written. Generated keys are not read on this path, so the VOs in the collection
			// do not receive their new ids.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the single-row insert, this path wraps the SQLException without logging it
			// first.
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
	 * Realiza un UPDATE de un registro a partir de su ID (PK) en la base de
	 * datos
	 * 
	 * @param planillaTotalArpVO el Value Object
	 * @return resultado de la actualización
	 * @throws ApplicationException
	 */
	public PlanillaTotalArpVO updateByPK(PlanillaTotalArpVO planillaTotalArpVO)
			throws ApplicationException {
		// Overwrites every column of the row with the primary key found in the VO, using the
		// values set by bindUpdateStatementValues.
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement("UPDATE SOI_PLANILLA_TOTAL_ARP SET VALOR_TOTAL_PAGO = :valorTotalPago, VALOR_FRP = :valorFrp, VALOR_PLANILLA_SAF = :valorPlanillaSaf, NUMERO_PLANILLA_SAF = :numeroPlanillaSaf, SUBTOTAL_APORTE_COTI = :subtotalAporteCoti, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_NETO_APORTES = :valorNetoAportes, VALOR_APORTES_OTROS = :valorAportesOtros, VALOR_AUTORIZACION_INC = :valorAutorizacionInc, NUMERO_AUTORIZACION_INC = :numeroAutorizacionInc, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_SOI_PLANILLA = :idSoiPlanilla,GENERAR_AS_ADMINISTRADORA=:generarAsAdministradora WHERE ID_SOI_PLANILLA_TOTAL_ARP = :idSoiPlanillaTotalArp");
			bindUpdateStatementValues(ps, planillaTotalArpVO);
			// The row count is ignored, so updating a key that does not exist returns normally,
			// the same as a successful update.
			ps.executeUpdate();
			logger
					.debug("[OraclePlanillaTotalArpDAO.updateByPK(PlanillaTotalArpVO)][UPDATE SOI_PLANILLA_TOTAL_ARP SET VALOR_TOTAL_PAGO = :valorTotalPago, VALOR_FRP = :valorFrp, VALOR_PLANILLA_SAF = :valorPlanillaSaf, NUMERO_PLANILLA_SAF = :numeroPlanillaSaf, SUBTOTAL_APORTE_COTI = :subtotalAporteCoti, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_NETO_APORTES = :valorNetoAportes, VALOR_APORTES_OTROS = :valorAportesOtros, VALOR_AUTORIZACION_INC = :valorAutorizacionInc, NUMERO_AUTORIZACION_INC = :numeroAutorizacionInc, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_SOI_PLANILLA = :idSoiPlanilla,GENERAR_AS_ADMINISTRADORA=:generarAsAdministradora WHERE ID_SOI_PLANILLA_TOTAL_ARP = :idSoiPlanillaTotalArp]["
							+ planillaTotalArpVO + "]");
			// Returns the input VO unchanged; database values are not re-read, so the VO's text
			// fields may differ in case from the stored, upper-cased ones.
			return planillaTotalArpVO;
		} catch (SQLException se) {
			logger
					.error("[ERROR][OraclePlanillaTotalArpDAO.updateByPK(PlanillaTotalArpVO)][UPDATE SOI_PLANILLA_TOTAL_ARP SET VALOR_TOTAL_PAGO = :valorTotalPago, VALOR_FRP = :valorFrp, VALOR_PLANILLA_SAF = :valorPlanillaSaf, NUMERO_PLANILLA_SAF = :numeroPlanillaSaf, SUBTOTAL_APORTE_COTI = :subtotalAporteCoti, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_NETO_APORTES = :valorNetoAportes, VALOR_APORTES_OTROS = :valorAportesOtros, VALOR_AUTORIZACION_INC = :valorAutorizacionInc, NUMERO_AUTORIZACION_INC = :numeroAutorizacionInc, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_SOI_PLANILLA = :idSoiPlanilla,GENERAR_AS_ADMINISTRADORA=:generarAsAdministradora WHERE ID_SOI_PLANILLA_TOTAL_ARP = :idSoiPlanillaTotalArp]["
									+ planillaTotalArpVO + "]", se);
			// Every SQL failure, including a constraint violation, surfaces as the same general
			// SystemException code.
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
	 * Busca un registro a partir de su ID (PK)
	 * 
	 * @param planillaTotalArpVO
	 * @return planillaTotalArpVO
	 * @throws ApplicationException
	 */
	public PlanillaTotalArpVO findByPk(PlanillaTotalArpVO planillaTotalArpVO)
			throws ApplicationException {
		// The input VO supplies only the key; the result is a separate, newly built VO, or null.
		PreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalArpVO planillaTotalArpVOFound = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, planillaTotalArpVO);
			rst = ps.executeQuery();

			// The primary-key filter yields at most one row, and only the first is read. When no
			// row matches, the method returns null instead of throwing, so callers must check for
			// null.
			if (rst.next()) {
				planillaTotalArpVOFound = new PlanillaTotalArpVO();
				buildVOForSelects(rst, planillaTotalArpVOFound);
			}

			logger
					.debug("[OraclePlanillaTotalArpDAO.findByPk(PlanillaTotalArpVO)][SELECT SOI_PLANILLA_TOTAL_ARP.VALOR_TOTAL_PAGO valorTotalPago, SOI_PLANILLA_TOTAL_ARP.VALOR_FRP valorFrp, SOI_PLANILLA_TOTAL_ARP.VALOR_PLANILLA_SAF valorPlanillaSaf, SOI_PLANILLA_TOTAL_ARP.NUMERO_PLANILLA_SAF numeroPlanillaSaf, SOI_PLANILLA_TOTAL_ARP.SUBTOTAL_APORTE_COTI subtotalAporteCoti, SOI_PLANILLA_TOTAL_ARP.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PLANILLA_TOTAL_ARP.VALOR_NETO_APORTES valorNetoAportes, SOI_PLANILLA_TOTAL_ARP.VALOR_APORTES_OTROS valorAportesOtros, SOI_PLANILLA_TOTAL_ARP.VALOR_AUTORIZACION_INC valorAutorizacionInc, SOI_PLANILLA_TOTAL_ARP.NUMERO_AUTORIZACION_INC numeroAutorizacionInc, SOI_PLANILLA_TOTAL_ARP.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PLANILLA_TOTAL_ARP.NUMERO_AFILIADOS numeroAfiliados, SOI_PLANILLA_TOTAL_ARP.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PLANILLA_TOTAL_ARP.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PLANILLA_TOTAL_ARP.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA_TOTAL_ARP idSoiPlanillaTotalArp,GENERAR_AS_ADMINISTRADORA generarAsAdministradora "
							+ " FROM SOI_PLANILLA_TOTAL_ARP WHERE SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA_TOTAL_ARP = :idSoiPlanillaTotalArp ]["
							+ planillaTotalArpVO + "]");
			return planillaTotalArpVOFound;
		} catch (SQLException se) {
			logger
					.error(
							"[ERROR][OraclePlanillaTotalArpDAO.findByPk(PlanillaTotalArpVO)]["
									+ SQL_SEL_BY_PK + "][" + planillaTotalArpVO
									+ "]", se);
			// Logged with the SQL text from the constant and the search VO before wrapping.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closed in the same order as in insertar; close failures are only warned about.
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
	 * Busca un conjunto de registros a partir de su ID_SOI_PLANILLA
	 * 
	 * @param planillaTotalArpVO
	 * @return planillaTotalArpVOFound
	 * @throws ApplicationException
	 */
	public Collection<PlanillaTotalArpVO> findPlanillasTotalPorPlanilla(
			PlanillaTotalArpVO planillaTotalArpVO) throws ApplicationException {
		// Collects every row whose ID_SOI_PLANILLA equals the input VO's idSoiPlanilla; the VO's
		// other fields are ignored.
		PreparedStatement ps = null;
		ResultSet rst = null;

		// Created before the query runs, so when no row matches the method returns an empty list,
		// never null.
		Collection<PlanillaTotalArpVO> planillaTotalArpVOFound = new ArrayList<PlanillaTotalArpVO>();

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PLANILLASTOTALPORPLANILLA);
			bindSelectStatementPlanillasTotalPorPlanilla(ps, planillaTotalArpVO);
			rst = ps.executeQuery();

			// Each row gets its own new VO, so no two list elements share state; order follows the
			// database's result order, since the query has no ORDER BY.
			while (rst.next()) {
				PlanillaTotalArpVO planillaTotalArpVOElement = new PlanillaTotalArpVO();
				buildVOForSelects(rst, planillaTotalArpVOElement);
				planillaTotalArpVOFound.add(planillaTotalArpVOElement);
			}

			logger
					.debug("[OraclePlanillaTotalArpDAO.findPlanillasTotalPorPlanilla(PlanillaTotalArpVO)][SELECT SOI_PLANILLA_TOTAL_ARP.VALOR_TOTAL_PAGO valorTotalPago, SOI_PLANILLA_TOTAL_ARP.VALOR_FRP valorFrp, SOI_PLANILLA_TOTAL_ARP.VALOR_PLANILLA_SAF valorPlanillaSaf, SOI_PLANILLA_TOTAL_ARP.NUMERO_PLANILLA_SAF numeroPlanillaSaf, SOI_PLANILLA_TOTAL_ARP.SUBTOTAL_APORTE_COTI subtotalAporteCoti, SOI_PLANILLA_TOTAL_ARP.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PLANILLA_TOTAL_ARP.VALOR_NETO_APORTES valorNetoAportes, SOI_PLANILLA_TOTAL_ARP.VALOR_APORTES_OTROS valorAportesOtros, SOI_PLANILLA_TOTAL_ARP.VALOR_AUTORIZACION_INC valorAutorizacionInc, SOI_PLANILLA_TOTAL_ARP.NUMERO_AUTORIZACION_INC numeroAutorizacionInc, SOI_PLANILLA_TOTAL_ARP.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PLANILLA_TOTAL_ARP.NUMERO_AFILIADOS numeroAfiliados, SOI_PLANILLA_TOTAL_ARP.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PLANILLA_TOTAL_ARP.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PLANILLA_TOTAL_ARP.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA_TOTAL_ARP idSoiPlanillaTotalArp,GENERAR_AS_ADMINISTRADORA generarAsAdministradora "
							+ " FROM SOI_PLANILLA_TOTAL_ARP WHERE SOI_PLANILLA_TOTAL_ARP.ID_SOI_PLANILLA = :idSoiPlanilla ]["
							+ planillaTotalArpVO + "]");
			return planillaTotalArpVOFound;
		} catch (SQLException se) {
			logger
					.error(
							"[ERROR][OraclePlanillaTotalArpDAO.findPlanillasTotalPorPlanilla(PlanillaTotalArpVO)]["
									+ SQL_SEL_PLANILLASTOTALPORPLANILLA
									+ "][" + planillaTotalArpVO
									+ "]", se);
			// On failure no partial list is returned; the caller receives only the
			// SystemException.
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
	 * Asignar al prepared statement los valores por nombre de parámetro
	 * en el SQL para realizar el FIND_PLANILLASTOTALPORPLANILLA
	 * 
	 * @param ps prepared statement
	 * @param planillaTotalArpVO el Value Object
	 * @throws SQLException
	 */
	private void bindSelectStatementPlanillasTotalPorPlanilla(
			PreparedStatement ps, PlanillaTotalArpVO planillaTotalArpVO)
			throws SQLException {
		// Binds only the parent planilla id. It is passed to setLongAtName with no null check, so
		// it must be set on the search VO.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setLongAtName("idSoiPlanilla", planillaTotalArpVO.getIdSoiPlanilla());
	}
}
