/*
 * Moves rows of SOI_PLANILLA_TOTAL_PEN to and from PlanillaTotalPenVO objects using Oracle named
 * bind parameters. Each public method gets its connection through getConnection. It prepares one
 * of the four SQL constants and hands the statement to a private binder, which casts it to
 * OraclePreparedStatement and sets each :name parameter. It then executes the statement and, for
 * the two queries, fills fresh value objects through buildVOForSelects. Statements and result sets
 * are closed in finally blocks, but no method here closes or commits the connection. SQLExceptions
 * are rethrown as SystemException with the general system code, and every path except the batch
 * insert logs them first.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaTotalPenVO;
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
 * Provides the possible actions to insert, update and find information in the SOI_PLANILLA_TOTAL_PEN data store.
 */
public final class OraclePlanillaTotalPenDAO extends CommonDAO
{
	/**
	 * Shared by all methods: debug entries carry the SQL text and the value object after a
	 * successful call, and error entries carry the same plus the exception before it is wrapped.
	 */
	private static final Logger logger = Logger.getLogger(OraclePlanillaTotalPenDAO.class.getName());

	/**
	 * The primary key is filled from SEQ_SOI_PLANILLA_TOTAL_PEN.nextval rather than a bind, so any
	 * id already on the value object is ignored on insert and the new value is read back through
	 * generated keys. Parameters are bound by name, so the binder's call order need not match the
	 * column order.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PLANILLA_TOTAL_PEN " +
	                                      "(VALOR_TOTAL_PAGO, MORA_FSP_SUBSISTENCIA, MORA_FSP_SOLIDARIDAD, MORA_COTIZACION_OBLG, VALOR_FSP_SUBSISTENCIA, VALOR_FSP_SOLIDARIDAD, VALOR_COTIZACION_VOL_APTE, VALOR_COTIZACION_VOL_CZTE, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_PLANILLA, ID_SOI_PLANILLA_TOTAL_PEN,GENERAR_AS_ADMINISTRADORA) " +
	                                      "VALUES (:valorTotalPago, :moraFspSubsistencia, :moraFspSolidaridad, :moraCotizacionOblg, :valorFspSubsistencia, :valorFspSolidaridad, :valorCotizacionVolApte, :valorCotizacionVolCzte, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanilla, SEQ_SOI_PLANILLA_TOTAL_PEN.nextval,:generarAsAdministradora)";

	/**
	 * Every column is overwritten, and a null field on the value object writes NULL, so this is a
	 * full replace, not a partial update. If the key is bound as NULL the WHERE clause matches no
	 * row, because NULL never equals anything in SQL.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PLANILLA_TOTAL_PEN " +
	                                            "SET VALOR_TOTAL_PAGO = :valorTotalPago, MORA_FSP_SUBSISTENCIA = :moraFspSubsistencia, MORA_FSP_SOLIDARIDAD = :moraFspSolidaridad, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_FSP_SUBSISTENCIA = :valorFspSubsistencia, VALOR_FSP_SOLIDARIDAD = :valorFspSolidaridad, VALOR_COTIZACION_VOL_APTE = :valorCotizacionVolApte, VALOR_COTIZACION_VOL_CZTE = :valorCotizacionVolCzte, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_SOI_PLANILLA = :idSoiPlanilla,GENERAR_AS_ADMINISTRADORA=:generarAsAdministradora " +
	                                            "WHERE ID_SOI_PLANILLA_TOTAL_PEN = :idSoiPlanillaTotalPen";

	/**
	 * Each column is aliased to the camelCase name that buildVOForSelects reads by label, so
	 * renaming an alias here means changing that method too.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT " +
	                                            "SOI_PLANILLA_TOTAL_PEN.VALOR_TOTAL_PAGO valorTotalPago, SOI_PLANILLA_TOTAL_PEN.MORA_FSP_SUBSISTENCIA moraFspSubsistencia, SOI_PLANILLA_TOTAL_PEN.MORA_FSP_SOLIDARIDAD moraFspSolidaridad, SOI_PLANILLA_TOTAL_PEN.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PLANILLA_TOTAL_PEN.VALOR_FSP_SUBSISTENCIA valorFspSubsistencia, SOI_PLANILLA_TOTAL_PEN.VALOR_FSP_SOLIDARIDAD valorFspSolidaridad, SOI_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_VOL_APTE valorCotizacionVolApte, SOI_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_VOL_CZTE valorCotizacionVolCzte, SOI_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PLANILLA_TOTAL_PEN.NUMERO_AFILIADOS numeroAfiliados, SOI_PLANILLA_TOTAL_PEN.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PLANILLA_TOTAL_PEN.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PLANILLA_TOTAL_PEN.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PLANILLA_TOTAL_PEN.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_TOTAL_PEN.ID_SOI_PLANILLA_TOTAL_PEN idSoiPlanillaTotalPen,GENERAR_AS_ADMINISTRADORA generarAsAdministradora " +
	                                            "FROM SOI_PLANILLA_TOTAL_PEN " +
	                                            "WHERE SOI_PLANILLA_TOTAL_PEN.ID_SOI_PLANILLA_TOTAL_PEN = :idSoiPlanillaTotalPen ";

	/**
	 * Uses the same select list and aliases as the primary-key query but filters on
	 * ID_SOI_PLANILLA, so it can return any number of rows, including none.
	 */
	private static final String SQL_SEL_PLANILLASTOTALPORPLANILLA = "SELECT " +
	                                                                "SOI_PLANILLA_TOTAL_PEN.VALOR_TOTAL_PAGO valorTotalPago, SOI_PLANILLA_TOTAL_PEN.MORA_FSP_SUBSISTENCIA moraFspSubsistencia, SOI_PLANILLA_TOTAL_PEN.MORA_FSP_SOLIDARIDAD moraFspSolidaridad, SOI_PLANILLA_TOTAL_PEN.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PLANILLA_TOTAL_PEN.VALOR_FSP_SUBSISTENCIA valorFspSubsistencia, SOI_PLANILLA_TOTAL_PEN.VALOR_FSP_SOLIDARIDAD valorFspSolidaridad, SOI_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_VOL_APTE valorCotizacionVolApte, SOI_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_VOL_CZTE valorCotizacionVolCzte, SOI_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PLANILLA_TOTAL_PEN.NUMERO_AFILIADOS numeroAfiliados, SOI_PLANILLA_TOTAL_PEN.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PLANILLA_TOTAL_PEN.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PLANILLA_TOTAL_PEN.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PLANILLA_TOTAL_PEN.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_TOTAL_PEN.ID_SOI_PLANILLA_TOTAL_PEN idSoiPlanillaTotalPen,GENERAR_AS_ADMINISTRADORA generarAsAdministradora " +
	                                                                " FROM SOI_PLANILLA_TOTAL_PEN " +
	                                                                "WHERE SOI_PLANILLA_TOTAL_PEN.ID_SOI_PLANILLA = :idSoiPlanilla ";

	/**
	 * Constructor.
	 *
	 * @param      conn A database connection.
	 */
	public OraclePlanillaTotalPenDAO(Connection conn)
	{
		// Every public method later obtains the connection through the inherited getConnection.
		super(conn);
	}

	/**
	 * Binds the fifteen insert parameters. The cast means the statement must come from the Oracle
	 * JDBC driver. Each nullable field is bound either to its value or to a typed NULL, NUMERIC
	 * for numbers and VARCHAR for text, so no parameter is left unbound. The key is not bound here
	 * because the SQL takes it from the sequence.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaTotalPenVO planillaTotalPenVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if(planillaTotalPenVO.getValorTotalPago() != null)
		{
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalPenVO.getValorTotalPago());
		}
		else
		{
			stm.setNullAtName("valorTotalPago", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getMoraFspSubsistencia() != null)
		{
			stm.setBigDecimalAtName("moraFspSubsistencia", planillaTotalPenVO.getMoraFspSubsistencia());
		}
		else
		{
			stm.setNullAtName("moraFspSubsistencia", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getMoraFspSolidaridad() != null)
		{
			stm.setBigDecimalAtName("moraFspSolidaridad", planillaTotalPenVO.getMoraFspSolidaridad());
		}
		else
		{
			stm.setNullAtName("moraFspSolidaridad", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getMoraCotizacionOblg() != null)
		{
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalPenVO.getMoraCotizacionOblg());
		}
		else
		{
			stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getValorFspSubsistencia() != null)
		{
			stm.setBigDecimalAtName("valorFspSubsistencia", planillaTotalPenVO.getValorFspSubsistencia());
		}
		else
		{
			stm.setNullAtName("valorFspSubsistencia", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getValorFspSolidaridad() != null)
		{
			stm.setBigDecimalAtName("valorFspSolidaridad", planillaTotalPenVO.getValorFspSolidaridad());
		}
		else
		{
			stm.setNullAtName("valorFspSolidaridad", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getValorCotizacionVolApte() != null)
		{
			stm.setBigDecimalAtName("valorCotizacionVolApte", planillaTotalPenVO.getValorCotizacionVolApte());
		}
		else
		{
			stm.setNullAtName("valorCotizacionVolApte", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getValorCotizacionVolCzte() != null)
		{
			stm.setBigDecimalAtName("valorCotizacionVolCzte", planillaTotalPenVO.getValorCotizacionVolCzte());
		}
		else
		{
			stm.setNullAtName("valorCotizacionVolCzte", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getValorCotizacionOblg() != null)
		{
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalPenVO.getValorCotizacionOblg());
		}
		else
		{
			stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getNumeroAfiliados() != null)
		{
			stm.setLongAtName("numeroAfiliados", planillaTotalPenVO.getNumeroAfiliados());
		}
		else
		{
			stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getNumeroIdentificacion() != null)
		{
			// Text fields are stored upper-cased, for example "ab12" is written as "AB12". The
			// value object itself keeps the original casing, so after insertar or updateByPK it
			// can differ from the stored row.
			stm.setStringAtName("numeroIdentificacion", planillaTotalPenVO.getNumeroIdentificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}
		if(planillaTotalPenVO.getCodigoAdministradora() != null)
		{
			stm.setStringAtName("codigoAdministradora", planillaTotalPenVO.getCodigoAdministradora().toUpperCase());
		}
		else
		{
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}
		if(planillaTotalPenVO.getIdSoiAdministradora() != null)
		{
			stm.setIntAtName("idSoiAdministradora", planillaTotalPenVO.getIdSoiAdministradora());
		}
		else
		{
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		// Bound without a null branch, unlike every other field in this method.
		stm.setIntAtName("generarAsAdministradora",planillaTotalPenVO.getGenerarAsAdministradora());
		if(planillaTotalPenVO.getIdSoiPlanilla() != null)
		{
			stm.setLongAtName("idSoiPlanilla", planillaTotalPenVO.getIdSoiPlanilla());
		}
		else
		{
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same column values as the insert binder, plus the primary key used in the WHERE
	 * clause. The order of calls differs from the insert binder, which named binding allows.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PlanillaTotalPenVO planillaTotalPenVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if(planillaTotalPenVO.getValorTotalPago() != null)
		{
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalPenVO.getValorTotalPago());
		}
		else
		{
			stm.setNullAtName("valorTotalPago", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getMoraFspSubsistencia() != null)
		{
			stm.setBigDecimalAtName("moraFspSubsistencia", planillaTotalPenVO.getMoraFspSubsistencia());
		}
		else
		{
			stm.setNullAtName("moraFspSubsistencia", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getMoraFspSolidaridad() != null)
		{
			stm.setBigDecimalAtName("moraFspSolidaridad", planillaTotalPenVO.getMoraFspSolidaridad());
		}
		else
		{
			stm.setNullAtName("moraFspSolidaridad", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getMoraCotizacionOblg() != null)
		{
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalPenVO.getMoraCotizacionOblg());
		}
		else
		{
			stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getValorFspSubsistencia() != null)
		{
			stm.setBigDecimalAtName("valorFspSubsistencia", planillaTotalPenVO.getValorFspSubsistencia());
		}
		else
		{
			stm.setNullAtName("valorFspSubsistencia", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getValorFspSolidaridad() != null)
		{
			stm.setBigDecimalAtName("valorFspSolidaridad", planillaTotalPenVO.getValorFspSolidaridad());
		}
		else
		{
			stm.setNullAtName("valorFspSolidaridad", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getValorCotizacionVolApte() != null)
		{
			stm.setBigDecimalAtName("valorCotizacionVolApte", planillaTotalPenVO.getValorCotizacionVolApte());
		}
		else
		{
			stm.setNullAtName("valorCotizacionVolApte", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getValorCotizacionVolCzte() != null)
		{
			stm.setBigDecimalAtName("valorCotizacionVolCzte", planillaTotalPenVO.getValorCotizacionVolCzte());
		}
		else
		{
			stm.setNullAtName("valorCotizacionVolCzte", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getValorCotizacionOblg() != null)
		{
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalPenVO.getValorCotizacionOblg());
		}
		else
		{
			stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getNumeroAfiliados() != null)
		{
			stm.setLongAtName("numeroAfiliados", planillaTotalPenVO.getNumeroAfiliados());
		}
		else
		{
			stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getNumeroIdentificacion() != null)
		{
			stm.setStringAtName("numeroIdentificacion", planillaTotalPenVO.getNumeroIdentificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}
		if(planillaTotalPenVO.getCodigoAdministradora() != null)
		{
			stm.setStringAtName("codigoAdministradora", planillaTotalPenVO.getCodigoAdministradora().toUpperCase());
		}
		else
		{
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}
		if(planillaTotalPenVO.getIdSoiAdministradora() != null)
		{
			stm.setIntAtName("idSoiAdministradora", planillaTotalPenVO.getIdSoiAdministradora());
		}
		else
		{
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		if(planillaTotalPenVO.getIdSoiPlanilla() != null)
		{
			stm.setLongAtName("idSoiPlanilla", planillaTotalPenVO.getIdSoiPlanilla());
		}
		else
		{
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}

		// This statement has the fields for the primary key in the where condition
		if(planillaTotalPenVO.getIdSoiPlanillaTotalPen() != null)
		{
			// This key decides which row is replaced. With a null id the NULL bind makes the
			// statement update zero rows.
			stm.setLongAtName("idSoiPlanillaTotalPen", planillaTotalPenVO.getIdSoiPlanillaTotalPen());
		}
		else
		{
			stm.setNullAtName("idSoiPlanillaTotalPen", Types.NUMERIC);
		}
		// Bound last here but placed in the SET list in the SQL; named binding makes the position
		// irrelevant.
		stm.setIntAtName("generarAsAdministradora",planillaTotalPenVO.getGenerarAsAdministradora());
	}

	/**
	 * Only the primary key is read from the value object; all other fields are ignored by
	 * findByPk.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PlanillaTotalPenVO planillaTotalPenVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// This statement has the fields for the primary key in the where condition
		stm.setLongAtName("idSoiPlanillaTotalPen", planillaTotalPenVO.getIdSoiPlanillaTotalPen());
	}

	/**
	 * Copies one result row into the given value object. BigDecimal and String columns are copied
	 * only when non-null, so a NULL in the database leaves whatever the object already held.
	 * Because callers pass a new object, that field stays at its default.
	 */
	private void buildVOForSelects(ResultSet rst, PlanillaTotalPenVO planillaTotalPenVO) throws SQLException
	{
		if(rst.getBigDecimal("valorTotalPago") != null)
		{
			planillaTotalPenVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
		}
		if(rst.getBigDecimal("moraFspSubsistencia") != null)
		{
			planillaTotalPenVO.setMoraFspSubsistencia(rst.getBigDecimal("moraFspSubsistencia"));
		}
		if(rst.getBigDecimal("moraFspSolidaridad") != null)
		{
			planillaTotalPenVO.setMoraFspSolidaridad(rst.getBigDecimal("moraFspSolidaridad"));
		}
		if(rst.getBigDecimal("moraCotizacionOblg") != null)
		{
			planillaTotalPenVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
		}
		if(rst.getBigDecimal("valorFspSubsistencia") != null)
		{
			planillaTotalPenVO.setValorFspSubsistencia(rst.getBigDecimal("valorFspSubsistencia"));
		}
		if(rst.getBigDecimal("valorFspSolidaridad") != null)
		{
			planillaTotalPenVO.setValorFspSolidaridad(rst.getBigDecimal("valorFspSolidaridad"));
		}
		if(rst.getBigDecimal("valorCotizacionVolApte") != null)
		{
			planillaTotalPenVO.setValorCotizacionVolApte(rst.getBigDecimal("valorCotizacionVolApte"));
		}
		if(rst.getBigDecimal("valorCotizacionVolCzte") != null)
		{
			planillaTotalPenVO.setValorCotizacionVolCzte(rst.getBigDecimal("valorCotizacionVolCzte"));
		}
		if(rst.getBigDecimal("valorCotizacionOblg") != null)
		{
			planillaTotalPenVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
		}
		// getLong returns 0 for SQL NULL, so a NULL NUMERO_AFILIADOS comes back as 0 rather than
		// null, and the same holds for the id columns read with getLong or getInt below.
		planillaTotalPenVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
		if(rst.getString("numeroIdentificacion") != null)
		{
			planillaTotalPenVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		if(rst.getString("codigoAdministradora") != null)
		{
			planillaTotalPenVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		}
		planillaTotalPenVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		planillaTotalPenVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		planillaTotalPenVO.setIdSoiPlanillaTotalPen(rst.getLong("idSoiPlanillaTotalPen"));
		planillaTotalPenVO.setGenerarAsAdministradora(rst.getInt("generarAsAdministradora"));
	}

	/**
	 * Inserts a new row in the SOI_PLANILLA_TOTAL_PEN table.
	 *
	 * @param      planillaTotalPenVO A value object with the fields to be inserted.
	 * @throws     ApplicationException A system error exception.
	 * @return     A value object with the inserted row.
	 */
	public PlanillaTotalPenVO insertar(PlanillaTotalPenVO planillaTotalPenVO) throws ApplicationException
	{
		// Inserts one row and returns the same instance passed in, with its id set from the
		// generated key.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try
		{
			Connection conn = getConnection();
			// Naming the key column asks the driver to return ID_SOI_PLANILLA_TOTAL_PEN after the
			// insert, since the value is produced inside the SQL by the sequence.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_PLANILLA_TOTAL_PEN"});
			bindInsertStatementValues(ps, planillaTotalPenVO);
			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the object's id is left as it was.
			if(rst.next())
			{
				planillaTotalPenVO.setIdSoiPlanillaTotalPen(rst.getLong(1));
			}

			logger.debug("[OraclePlanillaTotalPenDAO.insertar(PlanillaTotalPenVO)]" + "[" + SQL_INS + "]" + "[" + planillaTotalPenVO + "]");

			return planillaTotalPenVO;
		}
		catch(SQLException se)
		{
			logger.error("[ERROR]" + "[OraclePlanillaTotalPenDAO.insertar(PlanillaTotalPenVO)]" + "[" + SQL_INS + "]" + "[" + planillaTotalPenVO + "]", se);
			// The SQLException is kept as the cause so the database error survives the wrapping.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			// The result set is closed before its statement. Failures while closing are only
			// logged as warnings, so they never replace the returned value or the exception
			// already being thrown.
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}

			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Inserts a group of rows in the SOI_PLANILLA_TOTAL_PEN table.
	 *
	 * @param      elementCollection A collection of PlanillaTotalPenVO.
	 * @throws     ApplicationException A system error exception.
	 */
	public void insertar(Collection<PlanillaTotalPenVO> elementCollection) throws ApplicationException
	{
		// An empty collection returns without touching the database. A null collection throws
		// NullPointerException at this call.
		if(elementCollection.isEmpty())
		{
			return;
		}
		OraclePreparedStatement ps = null;
		try
		{
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_PLANILLA_TOTAL_PEN"});
			// Oracle-style batching queues each executeUpdate until the batch size is reached.
			// With the size equal to the collection size, for three objects the first two calls
			// queue and the third sends all three rows in one round trip. Generated keys are never
			// read on this path, so the objects' ids stay unset.
			ps.setExecuteBatch(elementCollection.size());
			for(PlanillaTotalPenVO planillaTotalPenVO:elementCollection)
			{
				// Rebinding on each pass overwrites the previous object's values. Every field is
				// bound, to a value or NULL, so no value from an earlier row carries over.
				bindInsertStatementValues(ps, planillaTotalPenVO);
				logger.debug("[OraclePlanillaTotalPenDAO.insertar(Collection<PlanillaTotalPenVO>)]" + "[" + SQL_INS + "]" + "[" + planillaTotalPenVO + "]");
				ps.executeUpdate();
			}
			// Sends any rows still queued. When the loop already reached the batch size this has
			// nothing left to send, but it keeps the method correct if fewer rows were queued.
			ps.sendBatch();
		}
		catch(SQLException se)
		{
			// Unlike the other methods, the failure is wrapped without an error log entry, and
			// rows already sent by the batch stay in the uncommitted work of the connection.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Updates a row in the SOI_PLANILLA_TOTAL_PEN table.
	 *
	 * @param      planillaTotalPenVO A value object with the updated fields.
	 * @throws     ApplicationException A system error exception.
	 * @return     A value object with the updated row.
	 */
	public PlanillaTotalPenVO updateByPK(PlanillaTotalPenVO planillaTotalPenVO) throws ApplicationException
	{
		// Replaces the row whose id matches the object's id and returns the same object. It is not
		// re-read from the database, and it is returned whether one row or zero rows matched.
		PreparedStatement ps = null;
		try
		{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, planillaTotalPenVO);
			// The affected-row count returned here is not examined.
			ps.executeUpdate();

			logger.debug("[OraclePlanillaTotalPenDAO.updateByPK(PlanillaTotalPenVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + planillaTotalPenVO + "]");

			return planillaTotalPenVO;
		}
		catch(SQLException se)
		{
			logger.error("[ERROR]" + "[OraclePlanillaTotalPenDAO.updateByPK(PlanillaTotalPenVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + planillaTotalPenVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Gets a row in the SOI_PLANILLA_TOTAL_PEN table matching the primary key fields.
	 *
	 * @param      planillaTotalPenVO A value object with the primary key fields.
	 * @throws     ApplicationException A system error exception.
	 * @return     A value object with the found row or null if no row was found.
	 */
	public PlanillaTotalPenVO findByPk(PlanillaTotalPenVO planillaTotalPenVO) throws ApplicationException
	{
		// Returns a new value object built from the first matching row, or null when no row
		// matches. The argument only supplies the key and is not modified.
		PreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalPenVO planillaTotalPenVOFound = null;
		try
		{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, planillaTotalPenVO);
			rst = ps.executeQuery();
			// The key is unique, so at most one row is expected and only the first is read.
			if(rst.next())
			{
				planillaTotalPenVOFound = new PlanillaTotalPenVO();
				buildVOForSelects(rst, planillaTotalPenVOFound);
			}

			logger.debug("[OraclePlanillaTotalPenDAO.findByPk(PlanillaTotalPenVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + planillaTotalPenVO + "]");

			return planillaTotalPenVOFound;
		}
		catch(SQLException se)
		{
			logger.error("[ERROR]" + "[OraclePlanillaTotalPenDAO.findByPk(PlanillaTotalPenVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + planillaTotalPenVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch(SQLException se)
				{
					logger.warn(se);
				}
			}

			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Returns every row for the id in the argument's idSoiPlanilla, each in a new value object.
	 * The result is an empty list, never null, when nothing matches. The SQL has no ORDER BY, so
	 * row order is whatever the database returns.
	 */
	public Collection<PlanillaTotalPenVO> findPlanillasTotalPorPlanilla(PlanillaTotalPenVO planillaTotalPenVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		// The list is created before the query so the no-match case returns an empty collection
		// instead of null.
		Collection<PlanillaTotalPenVO> planillaTotalPenVOFound = new ArrayList<PlanillaTotalPenVO>();
		try
		{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PLANILLASTOTALPORPLANILLA);
			bindSelectStatementPlanillasTotalPorPlanilla(ps, planillaTotalPenVO);
			rst = ps.executeQuery();
			while(rst.next())
			{
				PlanillaTotalPenVO planillaTotalPenVOElement = new PlanillaTotalPenVO();
				buildVOForSelects(rst, planillaTotalPenVOElement);
				planillaTotalPenVOFound.add(planillaTotalPenVOElement);
			}

			logger.debug("[OraclePlanillaTotalPenDAO.findPlanillasTotalPorPlanilla(PlanillaTotalPenVO)]" + "[" + SQL_SEL_PLANILLASTOTALPORPLANILLA + "]" + "[" + planillaTotalPenVO + "]");

			return planillaTotalPenVOFound;
		}
		catch(SQLException se)
		{
			logger.error("[ERROR]" + "[OraclePlanillaTotalPenDAO.findPlanillasTotalPorPlanilla(PlanillaTotalPenVO)]" + "[" + SQL_SEL_PLANILLASTOTALPORPLANILLA + "]" + "[" + planillaTotalPenVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch(SQLException se)
				{
					logger.warn(se);
				}
			}

			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Binds only the planilla id used in the WHERE clause of SQL_SEL_PLANILLASTOTALPORPLANILLA;
	 * all other fields of the argument are ignored.
	 */
	private void bindSelectStatementPlanillasTotalPorPlanilla(PreparedStatement ps, PlanillaTotalPenVO planillaTotalPenVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setLongAtName("idSoiPlanilla", planillaTotalPenVO.getIdSoiPlanilla());
	}
}
