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

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Implementacion del DAO de la entidad TMP_PLANILLA_TOTAL_PF en Oracle.
 */
public final class OracleTmpPlanillaTotalPfDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleTmpPlanillaTotalPfDAO.class.getName());

	/** Sql statement para insercion de un PlanillaTotalPfVO. */
	private static final String SQL_INS = "INSERT INTO TMP_PLANILLA_TOTAL_PF (VALOR_TOTAL_PAGO, MORA_COTIZACION_OBLG, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_SUBSISTEMA, ID_TMP_PLANILLA, ID_TMP_PLANILLA_TOTAL_PF, NUMERO_AFILIADOS_NO_REP, GENERAR_AS_ADMINISTRADORA) VALUES (:valorTotalPago, :moraCotizacionOblg, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiSubsistema, :idSoiPlanilla, SEQ_TMP_PLANILLA_TOTAL_PF.nextval, :numeroAfiliadosNoRep,:generarAsAdministradora)";

	/** Sql statement para actualizacion de un PlanillaTotalPfVO por su llave primaria. */
	private static final String SQL_UPD_BY_PK = "UPDATE TMP_PLANILLA_TOTAL_PF SET VALOR_TOTAL_PAGO = :valorTotalPago, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_SOI_SUBSISTEMA = :idSoiSubsistema, ID_TMP_PLANILLA = :idSoiPlanilla, NUMERO_AFILIADOS_NO_REP = :numeroAfiliadosNoRep, GENERAR_AS_ADMINISTRADORA = :generarAsAdministradora WHERE ID_TMP_PLANILLA_TOTAL_PF = :idSoiPlanillaTotalPf";

	/** Sql statement para buscar un PlanillaTotalPfVO por su llave primaria. */
	private static final String SQL_SEL_BY_PK = "SELECT TMP_PLANILLA_TOTAL_PF.VALOR_TOTAL_PAGO valorTotalPago, TMP_PLANILLA_TOTAL_PF.MORA_COTIZACION_OBLG moraCotizacionOblg, TMP_PLANILLA_TOTAL_PF.VALOR_COTIZACION_OBLG valorCotizacionOblg, TMP_PLANILLA_TOTAL_PF.NUMERO_AFILIADOS numeroAfiliados, TMP_PLANILLA_TOTAL_PF.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_PLANILLA_TOTAL_PF.CODIGO_ADMINISTRADORA codigoAdministradora, TMP_PLANILLA_TOTAL_PF.ID_SOI_ADMINISTRADORA idSoiAdministradora, TMP_PLANILLA_TOTAL_PF.ID_SOI_SUBSISTEMA idSoiSubsistema, TMP_PLANILLA_TOTAL_PF.ID_TMP_PLANILLA idSoiPlanilla, TMP_PLANILLA_TOTAL_PF.ID_TMP_PLANILLA_TOTAL_PF idSoiPlanillaTotalPf, TMP_PLANILLA_TOTAL_PF.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep,TMP_PLANILLA_TOTAL_PF.GENERAR_AS_ADMINISTRADORA generarAsAdministradora  FROM TMP_PLANILLA_TOTAL_PF WHERE TMP_PLANILLA_TOTAL_PF.ID_TMP_PLANILLA_TOTAL_PF = :idSoiPlanillaTotalPf ";

	/** Sql statement para buscar PlanillasTotal por planilla. */
	private static final String SQL_SEL_PLANILLASTOTALPORPLANILLA = "SELECT TMP_PLANILLA_TOTAL_PF.VALOR_TOTAL_PAGO valorTotalPago, TMP_PLANILLA_TOTAL_PF.MORA_COTIZACION_OBLG moraCotizacionOblg, TMP_PLANILLA_TOTAL_PF.VALOR_COTIZACION_OBLG valorCotizacionOblg, TMP_PLANILLA_TOTAL_PF.NUMERO_AFILIADOS numeroAfiliados, TMP_PLANILLA_TOTAL_PF.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_PLANILLA_TOTAL_PF.CODIGO_ADMINISTRADORA codigoAdministradora, TMP_PLANILLA_TOTAL_PF.ID_SOI_ADMINISTRADORA idSoiAdministradora, TMP_PLANILLA_TOTAL_PF.ID_SOI_SUBSISTEMA idSoiSubsistema, TMP_PLANILLA_TOTAL_PF.ID_TMP_PLANILLA idSoiPlanilla, TMP_PLANILLA_TOTAL_PF.ID_TMP_PLANILLA_TOTAL_PF idSoiPlanillaTotalPf, TMP_PLANILLA_TOTAL_PF.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep,TMP_PLANILLA_TOTAL_PF.GENERAR_AS_ADMINISTRADORA generarAsAdministradora FROM TMP_PLANILLA_TOTAL_PF WHERE TMP_PLANILLA_TOTAL_PF.ID_TMP_PLANILLA = :idSoiPlanilla ";

	/**
	 * The connection is provided and owned by the caller; this DAO closes only the statements and
	 * result sets it opens.
	 */
	public OracleTmpPlanillaTotalPfDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Seteo de parametros del PlanillaTotalPfVO en un sql statement preparado.
	 *
	 * @param ps                PreparedStatement: sp con el sql de insercion.
	 * @param planillaTotalPfVO PlanillaTotalPfVO: vo con los datos de la fila del sql insert.
	 *
	 * @throws SQLException cuando hay error SQL
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaTotalPfVO planillaTotalPfVO) throws SQLException {
		// Named binding (setXxxAtName) only exists on the Oracle statement, so the statement must
		// come from an Oracle connection or this cast throws ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (planillaTotalPfVO.getValorTotalPago() != null) {
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalPfVO.getValorTotalPago());
		} else {
			stm.setNullAtName("valorTotalPago", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getMoraCotizacionOblg() != null) {
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalPfVO.getMoraCotizacionOblg());
		} else {
			stm.setNullAtName("moraCotizacionOblg", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getValorCotizacionOblg() != null) {
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalPfVO.getValorCotizacionOblg());
		} else {
			stm.setNullAtName("valorCotizacionOblg", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getNumeroAfiliados() != null) {
			stm.setLongAtName("numeroAfiliados", planillaTotalPfVO.getNumeroAfiliados());
		} else {
			stm.setNullAtName("numeroAfiliados", java.sql.Types.NUMERIC);
		}

		if (planillaTotalPfVO.getNumeroAfilidadosNoRep() != null) {
			stm.setLongAtName("numeroAfiliadosNoRep", planillaTotalPfVO.getNumeroAfilidadosNoRep());
		} else {
			stm.setNullAtName("numeroAfiliadosNoRep", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getNumeroIdentificacion() != null) {
			// Identification and administrator code are stored upper case; searches against these
			// columns must compare with upper-case values.
			stm.setStringAtName("numeroIdentificacion", planillaTotalPfVO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", java.sql.Types.VARCHAR);
		}
		if (planillaTotalPfVO.getCodigoAdministradora() != null) {
			stm.setStringAtName("codigoAdministradora", planillaTotalPfVO.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", java.sql.Types.VARCHAR);
		}
		if (planillaTotalPfVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", planillaTotalPfVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", planillaTotalPfVO.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", java.sql.Types.NUMERIC);
		}
		// The insert statement binds idSoiPlanilla into ID_TMP_PLANILLA, and has no placeholder
		// for the primary key, which the sequence supplies.
		if (planillaTotalPfVO.getGenerarAsAdministradora() != null) {
			stm.setIntAtName("generarAsAdministradora", planillaTotalPfVO.getGenerarAsAdministradora());
		} else {
			stm.setNullAtName("generarAsAdministradora", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getIdSoiPlanilla() != null) {
			stm.setLongAtName("idSoiPlanilla", planillaTotalPfVO.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Seteo de parametros del PlanillaTotalPfVO en un sql statement preparado.
	 *
	 * @param ps                PreparedStatement: stm con el sql de actualizacion.
	 * @param planillaTotalPfVO PlanillaTotalPfVO: vo con los datos de la fila del sql update.
	 *
	 * @throws SQLException cuando hay error SQL
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PlanillaTotalPfVO planillaTotalPfVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (planillaTotalPfVO.getValorTotalPago() != null) {
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalPfVO.getValorTotalPago());
		} else {
			stm.setNullAtName("valorTotalPago", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getMoraCotizacionOblg() != null) {
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalPfVO.getMoraCotizacionOblg());
		} else {
			stm.setNullAtName("moraCotizacionOblg", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getValorCotizacionOblg() != null) {
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalPfVO.getValorCotizacionOblg());
		} else {
			stm.setNullAtName("valorCotizacionOblg", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getNumeroAfiliados() != null) {
			stm.setLongAtName("numeroAfiliados", planillaTotalPfVO.getNumeroAfiliados());
		} else {
			stm.setNullAtName("numeroAfiliados", java.sql.Types.NUMERIC);
		}

		if (planillaTotalPfVO.getNumeroAfilidadosNoRep() != null) {
			stm.setLongAtName("numeroAfiliadosNoRep", planillaTotalPfVO.getNumeroAfilidadosNoRep());
		} else {
			stm.setNullAtName("numeroAfiliadosNoRep", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", planillaTotalPfVO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", java.sql.Types.VARCHAR);
		}
		if (planillaTotalPfVO.getCodigoAdministradora() != null) {
			stm.setStringAtName("codigoAdministradora", planillaTotalPfVO.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", java.sql.Types.VARCHAR);
		}
		if (planillaTotalPfVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", planillaTotalPfVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", planillaTotalPfVO.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getIdSoiPlanilla() != null) {
			stm.setLongAtName("idSoiPlanilla", planillaTotalPfVO.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", java.sql.Types.NUMERIC);
		}
		// The primary key is the WHERE condition; if it is null no row matches and the update
		// silently changes nothing.
		if (planillaTotalPfVO.getIdSoiPlanillaTotalPf() != null) {
			stm.setLongAtName("idSoiPlanillaTotalPf", planillaTotalPfVO.getIdSoiPlanillaTotalPf());
		} else {
			stm.setNullAtName("idSoiPlanillaTotalPf", java.sql.Types.NUMERIC);
		}
		if (planillaTotalPfVO.getGenerarAsAdministradora() != null) {
			stm.setIntAtName("generarAsAdministradora", planillaTotalPfVO.getGenerarAsAdministradora());
		} else {
			stm.setNullAtName("generarAsAdministradora", java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Seteo de la primary key del PlanillaTotalPfVO en un sql statement preparado.
	 *
	 * @param ps                PreparedStatement: stm a la base de datos.
	 * @param planillaTotalPfVO PlanillaTotalPfVO: vo con los datos de la fila del sql.
	 *
	 * @throws SQLException cuando hay error SQL
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PlanillaTotalPfVO planillaTotalPfVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Auto-unboxing of the id: a null primary key in the VO throws NullPointerException before
		// the query runs.
		stm.setLongAtName("idSoiPlanillaTotalPf", planillaTotalPfVO.getIdSoiPlanillaTotalPf());
	}

	/**
	 * Construccion de un data transfer object a partir de los resultados del sql select.
	 *
	 * @param rst               ResultSet: resultados de la consulta a TMP_PLANILLA_TOTAL_PF.
	 * @param planillaTotalPfVO PlanillaTotalPfVO: vo con los datos encontrados.
	 *
	 * @throws SQLException cuando hay error SQL
	 */
	private void buildVOForSelects(ResultSet rst, PlanillaTotalPfVO planillaTotalPfVO) throws SQLException {

		// Nullable decimals are only set when present, so a null column leaves the VO's current
		// value in place.
		if (rst.getBigDecimal("valorTotalPago") != null)
			planillaTotalPfVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));

		if (rst.getBigDecimal("moraCotizacionOblg") != null)
			planillaTotalPfVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));

		if (rst.getBigDecimal("valorCotizacionOblg") != null)
			planillaTotalPfVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));

		// getLong returns 0 for a SQL NULL, so a null count is read back as 0, not null.
		planillaTotalPfVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));

		planillaTotalPfVO.setNumeroAfilidadosNoRep(rst.getLong("numeroAfiliadosNoRep"));

		if (rst.getString("numeroIdentificacion") != null)
			planillaTotalPfVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));

		if (rst.getString("codigoAdministradora") != null)
			planillaTotalPfVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));

		// getInt also turns SQL NULL into 0, so these three fields can never come back null from a
		// select.
		planillaTotalPfVO.setGenerarAsAdministradora(rst.getInt("generarAsAdministradora"));
		planillaTotalPfVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		planillaTotalPfVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));

		planillaTotalPfVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));

		planillaTotalPfVO.setIdSoiPlanillaTotalPf(rst.getLong("idSoiPlanillaTotalPf"));
	}

	/**
	 * Inserta un PlanillaTotalPfVO en la fuente de datos.
	 *
	 * @param planillaTotalPfVO PlanillaTotalPfVO
	 *
	 * @return PlanillaTotalPfVO: vo con el id generado.
	 *
	 * @throws ApplicationException exc
	 */
	public PlanillaTotalPfVO insertar(PlanillaTotalPfVO planillaTotalPfVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = this.getConnection();
			// Asks the driver to return the value produced by SEQ_TMP_PLANILLA_TOTAL_PF.nextval,
			// since the id is generated inside the INSERT and not bound from the VO.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_TMP_PLANILLA_TOTAL_PF" });
			bindInsertStatementValues(ps, planillaTotalPfVO);
			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			// If the driver returns no generated key, the VO keeps whatever id it already had.
			if (rst.next()) {
				planillaTotalPfVO.setIdSoiPlanillaTotalPf(rst.getLong(1));
			}
			logger.debug("[OraclePlanillaTotalPfDAO.insertar(PlanillaTotalPfVO)][" + SQL_INS + "][" + planillaTotalPfVO + "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalPfDAO.insertar(PlanillaTotalPfVO)][" + SQL_INS + "][" + planillaTotalPfVO + "]", se);
			// SQL errors are rethrown as an unchecked SystemException with code 0; the original
			// SQLException is kept as the cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement; close failures are only logged so
			// they never hide the main outcome.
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
	 * Inserta en lote una coleccion de PlanillaTotalPfVO en la fuente de datos.
	 *
	 * @param elementCollection Collection< PlanillaTotalPfVO >
	 *
	 * @throws ApplicationException exc
	 */
	public void insertar(Collection<PlanillaTotalPfVO> elementCollection) throws ApplicationException {
		if (elementCollection.isEmpty()) {
			return;
		}
		OraclePreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_TMP_PLANILLA_TOTAL_PF" });
			// The Oracle batch size equals the collection size, so rows are buffered by
			// executeUpdate and sent together; an empty collection returns before any statement
			// is prepared. Generated keys are requested but never read here, so
			// the VOs keep no id after a batch insert.
			ps.setExecuteBatch(elementCollection.size());
			for (PlanillaTotalPfVO planillaTotalPfVO : elementCollection) {
				bindInsertStatementValues(ps, planillaTotalPfVO);
				logger.debug("[OraclePlanillaTotalPfDAO.insertar(Collection<PlanillaTotalPfVO>)][" + SQL_INS + "][" + planillaTotalPfVO + "]");
				// With Oracle batching on, this call queues the row rather than executing it
				// immediately, so a SQL error can surface only at sendBatch.
				ps.executeUpdate();
			}
			// Flushes any rows still pending in the Oracle batch; without it, rows beyond the last
			// full batch would not reach the database before close.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the other methods, the batch insert does not log the failing statement before
			// rethrowing.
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
	 * Actualiza un PlanillaTotalPfVO en la fuente de datos.
	 *
	 * @param planillaTotalPfVO PlanillaTotalPfVO: con los datos a actualizar.
	 *
	 * @return PlanillaTotalPfVO
	 *
	 * @throws ApplicationException exc
	 */
	public PlanillaTotalPfVO updateByPK(PlanillaTotalPfVO planillaTotalPfVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			bindUpdateStatementValues(ps, planillaTotalPfVO);
			// The affected row count is ignored, so an update of a missing id is not reported as
			// an error.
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
	 * Selecciona un PlanillaTotalPfVO por su llave primaria de la fuente de datos.
	 *
	 * @param planillaTotalPfVO PlanillaTotalPfVO: vo con la llave primaria de la busqueda.
	 *
	 * @return PlanillaTotalPfVO
	 *
	 * @throws ApplicationException exc
	 */
	public PlanillaTotalPfVO findByPk(PlanillaTotalPfVO planillaTotalPfVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalPfVO planillaTotalPfVOFound = null;

		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, planillaTotalPfVO);
			rst = ps.executeQuery();

			// Only the first row is read; the primary key is expected to match at most one.
			if (rst.next()) {
				planillaTotalPfVOFound = new PlanillaTotalPfVO();
				buildVOForSelects(rst, planillaTotalPfVOFound);
			}

			logger.debug("[OraclePlanillaTotalPfDAO.findByPk(PlanillaTotalPfVO)][" + SQL_SEL_BY_PK + "][" + planillaTotalPfVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalPfDAO.findByPk(PlanillaTotalPfVO)][" + SQL_SEL_BY_PK + "][" + planillaTotalPfVO + "]", se);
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
		// Returns null when no row matches the primary key.
		return planillaTotalPfVOFound;
	}

	/**
	 * Busca planillasTotal por planilla.
	 *
	 * @param planillaTotalPfVO PlanillaTotalPfVO: vo con el id de la planilla a buscar.
	 *
	 * @return Collection<PlanillaTotalPfVO>: coleccion con los resultados de la busqueda.
	 *
	 * @throws ApplicationException exc
	 */
	public Collection<PlanillaTotalPfVO> findPlanillasTotalPorPlanilla(PlanillaTotalPfVO planillaTotalPfVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Returns an empty list, never null, when the planilla has no rows.
		Collection<PlanillaTotalPfVO> planillaTotalPfVOFound = new ArrayList<>();

		try {
			Connection conn = this.getConnection();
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
	 * Seteo de la primary key de la planilla en un sql statement preparado.
	 *
	 * @param ps                PreparedStatement: stm a la base de datos.
	 * @param planillaTotalPfVO PlanillaTotalPfVO: vo con los datos de la fila del sql.
	 *
	 * @throws SQLException cuando hay error SQL
	 */
	private void bindSelectStatementPlanillasTotalPorPlanilla(PreparedStatement ps, PlanillaTotalPfVO planillaTotalPfVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Auto-unboxing: a null planilla id throws NullPointerException here rather than matching
		// rows with a null ID_TMP_PLANILLA.
		stm.setLongAtName("idSoiPlanilla", planillaTotalPfVO.getIdSoiPlanilla());
	}
}
