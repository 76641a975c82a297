/*
 * Reads and writes rows of SOI_PLANILLA_TOTAL_PF over the JDBC connection given to the
 * constructor, using Oracle named bind parameters. The table's key comes from the sequence
 * SEQ_SOI_PLANILLA_TOTAL_PF inside the INSERT. The single-row insert reads that key back as a
 * generated key and stores it on the VO. The collection insert queues its rows with Oracle-style
 * statement batching. Private bind helpers map each VO field to its named parameter, writing a
 * typed SQL NULL for missing values, and buildVOForSelects turns a result row into a VO for both
 * lookups. Every public method wraps SQLException in a SystemException and closes its result set
 * and statement, but never the connection.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaTotalPfVO;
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
 * Final, so no subclass can change the SQL or the binding rules; the only state is the inherited
 * connection plus static constants.
 */
public final class OraclePlanillaTotalPfDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OraclePlanillaTotalPfDAO.class.getName());
	/**
	 * The key column receives SEQ_SOI_PLANILLA_TOTAL_PF.nextval in the SQL itself, so no id is
	 * bound; every other :name here must match a string used in bindInsertStatementValues exactly.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PLANILLA_TOTAL_PF (VALOR_TOTAL_PAGO, MORA_COTIZACION_OBLG, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_SUBSISTEMA, ID_SOI_PLANILLA, ID_SOI_PLANILLA_TOTAL_PF,GENERAR_AS_ADMINISTRADORA) VALUES (:valorTotalPago, :moraCotizacionOblg, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiSubsistema, :idSoiPlanilla, SEQ_SOI_PLANILLA_TOTAL_PF.nextval,:generarAsAdministradora)";
	/**
	 * Every non-key column is overwritten, so a null field on the VO clears the stored value
	 * instead of keeping it; the row is chosen by :idSoiPlanillaTotalPf.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PLANILLA_TOTAL_PF SET VALOR_TOTAL_PAGO = :valorTotalPago, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_SOI_SUBSISTEMA = :idSoiSubsistema, ID_SOI_PLANILLA = :idSoiPlanilla,GENERAR_AS_ADMINISTRADORA=:generarAsAdministradora WHERE ID_SOI_PLANILLA_TOTAL_PF = :idSoiPlanillaTotalPf";
	/**
	 * The camel-case column aliases are the names buildVOForSelects reads, so renaming an alias
	 * means changing it there as well.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PLANILLA_TOTAL_PF.VALOR_TOTAL_PAGO valorTotalPago, SOI_PLANILLA_TOTAL_PF.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PLANILLA_TOTAL_PF.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PLANILLA_TOTAL_PF.NUMERO_AFILIADOS numeroAfiliados, SOI_PLANILLA_TOTAL_PF.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PLANILLA_TOTAL_PF.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PLANILLA_TOTAL_PF.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PLANILLA_TOTAL_PF.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_PLANILLA_TOTAL_PF.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_TOTAL_PF.ID_SOI_PLANILLA_TOTAL_PF idSoiPlanillaTotalPf,GENERAR_AS_ADMINISTRADORA generarAsAdministradora  FROM SOI_PLANILLA_TOTAL_PF WHERE SOI_PLANILLA_TOTAL_PF.ID_SOI_PLANILLA_TOTAL_PF = :idSoiPlanillaTotalPf ";
	/**
	 * Same column list and aliases as SQL_SEL_BY_PK, but filtered on ID_SOI_PLANILLA, so it can
	 * return many rows.
	 */
	private static final String SQL_SEL_PLANILLASTOTALPORPLANILLA = "SELECT SOI_PLANILLA_TOTAL_PF.VALOR_TOTAL_PAGO valorTotalPago, SOI_PLANILLA_TOTAL_PF.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PLANILLA_TOTAL_PF.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PLANILLA_TOTAL_PF.NUMERO_AFILIADOS numeroAfiliados, SOI_PLANILLA_TOTAL_PF.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PLANILLA_TOTAL_PF.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PLANILLA_TOTAL_PF.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PLANILLA_TOTAL_PF.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_PLANILLA_TOTAL_PF.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_TOTAL_PF.ID_SOI_PLANILLA_TOTAL_PF idSoiPlanillaTotalPf,GENERAR_AS_ADMINISTRADORA generarAsAdministradora  FROM SOI_PLANILLA_TOTAL_PF WHERE SOI_PLANILLA_TOTAL_PF.ID_SOI_PLANILLA = :idSoiPlanilla ";
	
	
	/**
	 * The connection is held by CommonDAO; each public method fetches it back with getConnection
	 * and none of them closes it.
	 */
	public OraclePlanillaTotalPfDAO(final Connection conn) {
		super(conn);
	}

	/**
	 * Binds every named parameter of SQL_INS. A null numeric field binds as a NUMBER null and a
	 * null string as a VARCHAR null. Present strings are upper-cased first, so for example 'ab12'
	 * is stored as 'AB12'.
	 */
	private void bindInsertStatementValues(final PreparedStatement ps, final PlanillaTotalPfVO planillaTotalPfVO) throws SQLException {
		// The AtName setters exist only on OraclePreparedStatement, so the statement must be the
		// Oracle driver's own type; any other statement class throws ClassCastException here.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (planillaTotalPfVO.getValorTotalPago() != null) {
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalPfVO.getValorTotalPago());
		} else {
			stm.setNullAtName("valorTotalPago", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getMoraCotizacionOblg() != null) {
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalPfVO.getMoraCotizacionOblg());
		} else {
			stm.setNullAtName("moraCotizacionOblg", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getValorCotizacionOblg() != null) {
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalPfVO.getValorCotizacionOblg());
		} else {
			stm.setNullAtName("valorCotizacionOblg", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getNumeroAfiliados() != null) {
			stm.setLongAtName("numeroAfiliados", planillaTotalPfVO.getNumeroAfiliados());
		} else {
			stm.setNullAtName("numeroAfiliados", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", planillaTotalPfVO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", OracleTypes.VARCHAR);
		}
		if (planillaTotalPfVO.getCodigoAdministradora() != null) {
			stm.setStringAtName("codigoAdministradora", planillaTotalPfVO.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", OracleTypes.VARCHAR);
		}
		if (planillaTotalPfVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", planillaTotalPfVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", planillaTotalPfVO.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getIdSoiPlanilla() != null) {
			stm.setLongAtName("idSoiPlanilla", planillaTotalPfVO.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", OracleTypes.NUMBER);
		}
		// Unlike the other fields, generarAsAdministradora has no null branch and is always bound
		// as an int.
		stm.setIntAtName("generarAsAdministradora", planillaTotalPfVO.getGenerarAsAdministradora());
	}

	/**
	 * Binds the same fields under the same null and upper-case rules as bindInsertStatementValues,
	 * plus the key used in the WHERE clause; both methods must change together when a column is
	 * added.
	 */
	private void bindUpdateStatementValues(final PreparedStatement ps, final PlanillaTotalPfVO planillaTotalPfVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (planillaTotalPfVO.getValorTotalPago() != null) {
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalPfVO.getValorTotalPago());
		} else {
			stm.setNullAtName("valorTotalPago", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getMoraCotizacionOblg() != null) {
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalPfVO.getMoraCotizacionOblg());
		} else {
			stm.setNullAtName("moraCotizacionOblg", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getValorCotizacionOblg() != null) {
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalPfVO.getValorCotizacionOblg());
		} else {
			stm.setNullAtName("valorCotizacionOblg", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getNumeroAfiliados() != null) {
			stm.setLongAtName("numeroAfiliados", planillaTotalPfVO.getNumeroAfiliados());
		} else {
			stm.setNullAtName("numeroAfiliados", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", planillaTotalPfVO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", OracleTypes.VARCHAR);
		}
		if (planillaTotalPfVO.getCodigoAdministradora() != null) {
			stm.setStringAtName("codigoAdministradora", planillaTotalPfVO.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", OracleTypes.VARCHAR);
		}
		if (planillaTotalPfVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", planillaTotalPfVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", planillaTotalPfVO.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", OracleTypes.NUMBER);
		}
		if (planillaTotalPfVO.getIdSoiPlanilla() != null) {
			stm.setLongAtName("idSoiPlanilla", planillaTotalPfVO.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", OracleTypes.NUMBER);
		}
		//where
		if (planillaTotalPfVO.getIdSoiPlanillaTotalPf() != null) {
			// The key is bound by name, so its place among the other binds does not matter.
			stm.setLongAtName("idSoiPlanillaTotalPf", planillaTotalPfVO.getIdSoiPlanillaTotalPf());
		} else {
			// A null key binds NULL, and since a comparison with NULL is never true the UPDATE
			// then matches no row.
			stm.setNullAtName("idSoiPlanillaTotalPf", OracleTypes.NUMBER);
		}
		stm.setIntAtName("generarAsAdministradora", planillaTotalPfVO.getGenerarAsAdministradora());
	}
	
	/**
	 * Binds only the key, so idSoiPlanillaTotalPf must already be set on the argument when
	 * findByPk is called.
	 */
	private void bindSelectStatementValues(final PreparedStatement ps, final PlanillaTotalPfVO planillaTotalPfVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiPlanillaTotalPf", planillaTotalPfVO.getIdSoiPlanillaTotalPf());
	}

	/**
	 * Copies the current row into the VO, reading columns by the aliases in the SELECT constants.
	 * getBigDecimal and getString already return null for SQL NULL, so their checks only leave the
	 * VO field at its default.
	 */
	private void buildVOForSelects(final ResultSet rst, final PlanillaTotalPfVO planillaTotalPfVO) throws SQLException {
		if (rst.getBigDecimal("valorTotalPago") != null) {
			planillaTotalPfVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
		}
		if (rst.getBigDecimal("moraCotizacionOblg") != null) {
			planillaTotalPfVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
		}
		if (rst.getBigDecimal("valorCotizacionOblg") != null) {
			planillaTotalPfVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
		}
		// getLong and getInt return 0 for a SQL NULL, so these nullable numeric columns are set
		// only when present.
		if (rst.getObject("numeroAfiliados") != null) {
			planillaTotalPfVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
		}
		if (rst.getString("numeroIdentificacion") != null) {
			planillaTotalPfVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		if (rst.getString("codigoAdministradora") != null) {
			planillaTotalPfVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		}
		if (rst.getObject("idSoiAdministradora") != null) {
			planillaTotalPfVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		}
		if (rst.getObject("idSoiSubsistema") != null) {
			planillaTotalPfVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
		}
		if (rst.getObject("idSoiPlanilla") != null) {
			planillaTotalPfVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		}
		// The key and generarAsAdministradora are set without a null check; a SQL NULL in either
		// arrives as 0.
		planillaTotalPfVO.setIdSoiPlanillaTotalPf(rst.getLong("idSoiPlanillaTotalPf"));
		planillaTotalPfVO.setGenerarAsAdministradora(rst.getInt("generarAsAdministradora"));
	}
	
	/**
	 * Inserts one row and returns the same VO instance, now carrying the new key. Naming
	 * ID_SOI_PLANILLA_TOTAL_PF as the generated column lets the driver return the sequence value
	 * assigned inside the SQL.
	 */
	public PlanillaTotalPfVO insertar(final PlanillaTotalPfVO planillaTotalPfVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PLANILLA_TOTAL_PF"});
			bindInsertStatementValues(ps, planillaTotalPfVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it had before.
			if (rst.next()) {
				planillaTotalPfVO.setIdSoiPlanillaTotalPf(rst.getLong(1));
			}
			logger.debug("[OraclePlanillaTotalPfDAO.insertar(PlanillaTotalPfVO)][" + SQL_INS + "][" + planillaTotalPfVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalPfDAO.insertar(PlanillaTotalPfVO)][" + SQL_INS + "][" + planillaTotalPfVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. Close failures are only logged, so
			// they never replace the SystemException thrown from the catch block.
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
		return planillaTotalPfVO;
	}
	
	/**
	 * Inserts all elements through one prepared statement. Generated keys are not read here, so
	 * the VOs' ids are left unchanged.
	 */
	public void insertar(final Collection<PlanillaTotalPfVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PLANILLA_TOTAL_PF"});
			// Oracle-style batching holds rows until the batch size is reached; sizing it to the
			// whole collection means no row reaches the database before sendBatch; an empty
			// collection still uses a batch size of one.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));
			for (PlanillaTotalPfVO planillaTotalPfVO : elementCollection) {
				// Each element's values overwrite the previous binds; executeUpdate then queues
				// the row in the batch rather than running it on its own.
				bindInsertStatementValues(ps, planillaTotalPfVO);
				logger.debug("[OraclePlanillaTotalPfDAO.insertar(Collection<PlanillaTotalPfVO>)][" + SQL_INS + "][" + planillaTotalPfVO + "]");
				ps.executeUpdate();
			}
			// Sends the rows still queued in the batch; for an empty collection the loop never ran
			// and nothing is queued.
			ps.sendBatch();
		} catch (SQLException se) {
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
	 * Overwrites every column of the row whose key is on the VO and returns the same VO. The
	 * affected-row count is ignored, so a key that matches no row still returns normally.
	 */
	public PlanillaTotalPfVO updateByPK(final PlanillaTotalPfVO planillaTotalPfVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, planillaTotalPfVO);
			ps.executeUpdate();
			logger.debug("[OraclePlanillaTotalPfDAO.updateByPK(PlanillaTotalPfVO)][" + SQL_UPD_BY_PK + "][" + planillaTotalPfVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalPfDAO.updateByPK(PlanillaTotalPfVO)][" + SQL_UPD_BY_PK + "][" + planillaTotalPfVO + "]", se);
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
		return planillaTotalPfVO;
	}
	
	/**
	 * Looks up a row by idSoiPlanillaTotalPf and returns a new VO, not the argument. Returns null
	 * when nothing matches, and reads only the first row if more than one comes back.
	 */
	public PlanillaTotalPfVO findByPk(final PlanillaTotalPfVO planillaTotalPfVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalPfVO planillaTotalPfVOFound = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, planillaTotalPfVO);
			rst = ps.executeQuery();
			if (rst.next()) {
				planillaTotalPfVOFound = new PlanillaTotalPfVO();
				buildVOForSelects(rst, planillaTotalPfVOFound);
			}
			logger.debug("[OraclePlanillaTotalPfDAO.findByPk(PlanillaTotalPfVO)][" + SQL_SEL_BY_PK + "][" + planillaTotalPfVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalPfDAO.findByPk(PlanillaTotalPfVO)][" + SQL_SEL_BY_PK + "][" + planillaTotalPfVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Same close order and warn-only handling as in insertar.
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
		return planillaTotalPfVOFound;
	}

	/**
	 * Returns one new VO for each row whose ID_SOI_PLANILLA equals the argument's idSoiPlanilla,
	 * in the order the query yields them. The list is empty, never null, when nothing matches.
	 */
	public Collection<PlanillaTotalPfVO> findPlanillasTotalPorPlanilla(final PlanillaTotalPfVO planillaTotalPfVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		final Collection<PlanillaTotalPfVO> planillaTotalPfVOFound = new ArrayList<>();

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PLANILLASTOTALPORPLANILLA);
			bindSelectStatementPlanillasTotalPorPlanilla(ps, planillaTotalPfVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				PlanillaTotalPfVO planillaTotalPfVOElement = new PlanillaTotalPfVO();
				buildVOForSelects(rst, planillaTotalPfVOElement);
				planillaTotalPfVOFound.add(planillaTotalPfVOElement);
			}
			logger.debug("[OraclePlanillaTotalPfDAO.findPlanillasTotalPorPlanilla(PlanillaTotalPfVO)][" + SQL_SEL_PLANILLASTOTALPORPLANILLA + "][" + planillaTotalPfVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalPfDAO.findPlanillasTotalPorPlanilla(PlanillaTotalPfVO)][" + SQL_SEL_PLANILLASTOTALPORPLANILLA + "][" + planillaTotalPfVO + "]", se);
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
		return planillaTotalPfVOFound;
	}

	/**
	 * Binds only idSoiPlanilla, which must be set on the argument before
	 * findPlanillasTotalPorPlanilla runs.
	 */
	private void bindSelectStatementPlanillasTotalPorPlanilla(final PreparedStatement ps, final PlanillaTotalPfVO planillaTotalPfVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiPlanilla", planillaTotalPfVO.getIdSoiPlanilla());		
	}
}
