/*
 * Writes and reads rows of the TMP_PLANILLA_TOTAL_PEN table through Oracle named-parameter
 * statements on the connection returned by getConnection. Writes go through insertar (one row or a
 * batch) and updateByPK, which copy the value object's fields into the :name placeholders through
 * a bind helper. Reads go through findByPk and findPlanillasTotalPorPlanilla, which bind one key
 * and turn each result row into a new PlanillaTotalPenVO with buildVOForSelects. Each public
 * method wraps a SQLException in a SystemException with the general system code. Each closes its
 * own result set and statement but leaves the connection open.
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

public final class OracleTmpPlanillaTotalPenDAO extends CommonDAO{
	
	private static final Logger logger = Logger.getLogger(OracleTmpPlanillaTotalPenDAO.class.getName());
	
	/**
	 * Columns and :name placeholders pair up by position. The primary key is not bound:
	 * SEQ_TMP_PLANILLA_TOTAL_PEN.nextval fills it, and the single-row insertar reads it back as a
	 * generated key. The :idSoiPlanilla placeholder feeds the ID_TMP_PLANILLA column.
	 */
	private final static String SQL_INS = "INSERT INTO TMP_PLANILLA_TOTAL_PEN (VALOR_TOTAL_PAGO, MORA_FSP_SUBSISTENCIA, MORA_FSP_SOLIDARIDAD, MORA_COTIZACION_OBLG, VALOR_FSP_SUBSISTENCIA, VALOR_FSP_SOLIDARIDAD, VALOR_COTIZACION_VOL_APTE, VALOR_COTIZACION_VOL_CZTE, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_TMP_PLANILLA, ID_TMP_PLANILLA_TOTAL_PEN, NUMERO_AFILIADOS_NO_REP, GENERAR_AS_ADMINISTRADORA) VALUES (:valorTotalPago, :moraFspSubsistencia, :moraFspSolidaridad, :moraCotizacionOblg, :valorFspSubsistencia, :valorFspSolidaridad, :valorCotizacionVolApte, :valorCotizacionVolCzte, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanilla, SEQ_TMP_PLANILLA_TOTAL_PEN.nextval, :numeroAfiliadosNoRep,:generarAsAdministradora)";
	/**
	 * Rewrites every column except the key, which is matched in the WHERE clause. All
	 * placeholders, including :idSoiPlanillaTotalPen, are filled by bindUpdateStatementValues.
	 */
	private final static String SQL_UPD_BY_PK = "UPDATE TMP_PLANILLA_TOTAL_PEN SET VALOR_TOTAL_PAGO = :valorTotalPago, MORA_FSP_SUBSISTENCIA = :moraFspSubsistencia, MORA_FSP_SOLIDARIDAD = :moraFspSolidaridad, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_FSP_SUBSISTENCIA = :valorFspSubsistencia, VALOR_FSP_SOLIDARIDAD = :valorFspSolidaridad, VALOR_COTIZACION_VOL_APTE = :valorCotizacionVolApte, VALOR_COTIZACION_VOL_CZTE = :valorCotizacionVolCzte, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_TMP_PLANILLA = :idSoiPlanilla, NUMERO_AFILIADOS_NO_REP = :numeroAfiliadosNoRep, GENERAR_AS_ADMINISTRADORA = :generarAsAdministradora WHERE ID_TMP_PLANILLA_TOTAL_PEN = :idSoiPlanillaTotalPen";
	/**
	 * The aliases after each column are the labels that buildVOForSelects reads. A new or renamed
	 * column must get the same alias here, in SQL_SEL_PLANILLASTOTALPORPLANILLA and in
	 * buildVOForSelects.
	 */
	private final static String SQL_SEL_BY_PK = "SELECT TMP_PLANILLA_TOTAL_PEN.VALOR_TOTAL_PAGO valorTotalPago, TMP_PLANILLA_TOTAL_PEN.MORA_FSP_SUBSISTENCIA moraFspSubsistencia, TMP_PLANILLA_TOTAL_PEN.MORA_FSP_SOLIDARIDAD moraFspSolidaridad, TMP_PLANILLA_TOTAL_PEN.MORA_COTIZACION_OBLG moraCotizacionOblg, TMP_PLANILLA_TOTAL_PEN.VALOR_FSP_SUBSISTENCIA valorFspSubsistencia, TMP_PLANILLA_TOTAL_PEN.VALOR_FSP_SOLIDARIDAD valorFspSolidaridad, TMP_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_VOL_APTE valorCotizacionVolApte, TMP_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_VOL_CZTE valorCotizacionVolCzte, TMP_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_OBLG valorCotizacionOblg, TMP_PLANILLA_TOTAL_PEN.NUMERO_AFILIADOS numeroAfiliados, TMP_PLANILLA_TOTAL_PEN.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_PLANILLA_TOTAL_PEN.CODIGO_ADMINISTRADORA codigoAdministradora, TMP_PLANILLA_TOTAL_PEN.ID_SOI_ADMINISTRADORA idSoiAdministradora, TMP_PLANILLA_TOTAL_PEN.ID_TMP_PLANILLA idSoiPlanilla, TMP_PLANILLA_TOTAL_PEN.ID_TMP_PLANILLA_TOTAL_PEN idSoiPlanillaTotalPen, TMP_PLANILLA_TOTAL_PEN.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep,"
			+ "TMP_PLANILLA_TOTAL_PEN.GENERAR_AS_ADMINISTRADORA generarAsAdministradora "
			+ "FROM TMP_PLANILLA_TOTAL_PEN "
			+ "WHERE TMP_PLANILLA_TOTAL_PEN.ID_TMP_PLANILLA_TOTAL_PEN = :idSoiPlanillaTotalPen ";
	/**
	 * Same column list and aliases as SQL_SEL_BY_PK, so buildVOForSelects can map both. Rows are
	 * filtered by ID_TMP_PLANILLA instead of the primary key, so any number of rows can match.
	 */
	private final static String SQL_SEL_PLANILLASTOTALPORPLANILLA = "SELECT TMP_PLANILLA_TOTAL_PEN.VALOR_TOTAL_PAGO valorTotalPago, TMP_PLANILLA_TOTAL_PEN.MORA_FSP_SUBSISTENCIA moraFspSubsistencia, TMP_PLANILLA_TOTAL_PEN.MORA_FSP_SOLIDARIDAD moraFspSolidaridad, TMP_PLANILLA_TOTAL_PEN.MORA_COTIZACION_OBLG moraCotizacionOblg, TMP_PLANILLA_TOTAL_PEN.VALOR_FSP_SUBSISTENCIA valorFspSubsistencia, TMP_PLANILLA_TOTAL_PEN.VALOR_FSP_SOLIDARIDAD valorFspSolidaridad, TMP_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_VOL_APTE valorCotizacionVolApte, TMP_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_VOL_CZTE valorCotizacionVolCzte, TMP_PLANILLA_TOTAL_PEN.VALOR_COTIZACION_OBLG valorCotizacionOblg, TMP_PLANILLA_TOTAL_PEN.NUMERO_AFILIADOS numeroAfiliados, TMP_PLANILLA_TOTAL_PEN.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_PLANILLA_TOTAL_PEN.CODIGO_ADMINISTRADORA codigoAdministradora, TMP_PLANILLA_TOTAL_PEN.ID_SOI_ADMINISTRADORA idSoiAdministradora, TMP_PLANILLA_TOTAL_PEN.ID_TMP_PLANILLA idSoiPlanilla, TMP_PLANILLA_TOTAL_PEN.ID_TMP_PLANILLA_TOTAL_PEN idSoiPlanillaTotalPen, TMP_PLANILLA_TOTAL_PEN.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep,"
			+ "TMP_PLANILLA_TOTAL_PEN.GENERAR_AS_ADMINISTRADORA generarAsAdministradora  "
			+ "FROM TMP_PLANILLA_TOTAL_PEN "
			+ "WHERE TMP_PLANILLA_TOTAL_PEN.ID_TMP_PLANILLA = :idSoiPlanilla ";

	/**
	 * The connection goes to the CommonDAO constructor, and each method later obtains it again
	 * through getConnection.
	 */
	public OracleTmpPlanillaTotalPenDAO(Connection conn){
		super(conn);
	}

	/**
	 * Binds every placeholder of SQL_INS except the sequence-filled key. A null field is bound as
	 * a typed SQL NULL (NUMERIC for numbers, VARCHAR for text) instead of being skipped, because
	 * every named placeholder needs a value before execution. Each name string must match a :name
	 * in SQL_INS exactly.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaTotalPenVO planillaTotalPenVO) throws java.sql.SQLException{

		// The set...AtName methods are Oracle driver extensions, so this cast needs a statement
		// created by the Oracle JDBC driver. Named binding lets the order of these calls differ
		// from the order of the placeholders.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if(planillaTotalPenVO.getValorTotalPago()!=null){
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalPenVO.getValorTotalPago());
		}else{
			stm.setNullAtName("valorTotalPago", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getMoraFspSubsistencia()!=null){
			stm.setBigDecimalAtName("moraFspSubsistencia", planillaTotalPenVO.getMoraFspSubsistencia());
		}else{
			stm.setNullAtName("moraFspSubsistencia", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getMoraFspSolidaridad()!=null){
			stm.setBigDecimalAtName("moraFspSolidaridad", planillaTotalPenVO.getMoraFspSolidaridad());
		}else{
			stm.setNullAtName("moraFspSolidaridad", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getMoraCotizacionOblg()!=null){
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalPenVO.getMoraCotizacionOblg());
		}else{
			stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getValorFspSubsistencia()!=null){
			stm.setBigDecimalAtName("valorFspSubsistencia", planillaTotalPenVO.getValorFspSubsistencia());
		}else{
			stm.setNullAtName("valorFspSubsistencia", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getValorFspSolidaridad()!=null){
			stm.setBigDecimalAtName("valorFspSolidaridad", planillaTotalPenVO.getValorFspSolidaridad());
		}else{
			stm.setNullAtName("valorFspSolidaridad", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getValorCotizacionVolApte()!=null){
			stm.setBigDecimalAtName("valorCotizacionVolApte", planillaTotalPenVO.getValorCotizacionVolApte());
		}else{
			stm.setNullAtName("valorCotizacionVolApte", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getValorCotizacionVolCzte()!=null){
			stm.setBigDecimalAtName("valorCotizacionVolCzte", planillaTotalPenVO.getValorCotizacionVolCzte());
		}else{
			stm.setNullAtName("valorCotizacionVolCzte", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getValorCotizacionOblg()!=null){
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalPenVO.getValorCotizacionOblg());
		}else{
			stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
		}

		// Counts are bound as long, while idSoiAdministradora and generarAsAdministradora below
		// are bound as int.
		if(planillaTotalPenVO.getNumeroAfiliados()!=null){
			stm.setLongAtName("numeroAfiliados", planillaTotalPenVO.getNumeroAfiliados());
		}else{
			stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getNumeroAfilidadosNoRep()!=null){
			stm.setLongAtName("numeroAfiliadosNoRep", planillaTotalPenVO.getNumeroAfilidadosNoRep());
		}else{
			stm.setNullAtName("numeroAfiliadosNoRep", Types.NUMERIC);
		}
		
		// Text is upper-cased before storage, so "abc12" is written as "ABC12". Reads return the
		// stored upper-case form, not the caller's original casing.
		if(planillaTotalPenVO.getNumeroIdentificacion()!=null){
			stm.setStringAtName("numeroIdentificacion", planillaTotalPenVO.getNumeroIdentificacion().toUpperCase());
		}else{
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		if(planillaTotalPenVO.getCodigoAdministradora()!=null){
			stm.setStringAtName("codigoAdministradora", planillaTotalPenVO.getCodigoAdministradora().toUpperCase());
		}else{
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}

		if(planillaTotalPenVO.getIdSoiAdministradora()!=null){
			stm.setIntAtName("idSoiAdministradora", planillaTotalPenVO.getIdSoiAdministradora());
		}else{
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getGenerarAsAdministradora()!=null){
			stm.setIntAtName("generarAsAdministradora", planillaTotalPenVO.getGenerarAsAdministradora());
		}else{
			stm.setNullAtName("generarAsAdministradora", Types.NUMERIC);
		}
		
		// Bound to the ID_TMP_PLANILLA column, which links this total row to its planilla and is
		// the key that findPlanillasTotalPorPlanilla filters on.
		if(planillaTotalPenVO.getIdSoiPlanilla()!=null){
			stm.setLongAtName("idSoiPlanilla", planillaTotalPenVO.getIdSoiPlanilla());
		}else{
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same values as the insert helper, plus idSoiPlanillaTotalPen for the WHERE clause.
	 * Null fields overwrite their columns with NULL, so a partly filled object clears the columns
	 * it leaves empty.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PlanillaTotalPenVO planillaTotalPenVO) throws java.sql.SQLException{

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if(planillaTotalPenVO.getValorTotalPago()!=null){
			stm.setBigDecimalAtName("valorTotalPago", planillaTotalPenVO.getValorTotalPago());
		}else{
			stm.setNullAtName("valorTotalPago", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getMoraFspSubsistencia()!=null){
			stm.setBigDecimalAtName("moraFspSubsistencia", planillaTotalPenVO.getMoraFspSubsistencia());
		}else{
			stm.setNullAtName("moraFspSubsistencia", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getMoraFspSolidaridad()!=null){
			stm.setBigDecimalAtName("moraFspSolidaridad", planillaTotalPenVO.getMoraFspSolidaridad());
		}else{
			stm.setNullAtName("moraFspSolidaridad", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getMoraCotizacionOblg()!=null){
			stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalPenVO.getMoraCotizacionOblg());
		}else{
			stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getValorFspSubsistencia()!=null){
			stm.setBigDecimalAtName("valorFspSubsistencia", planillaTotalPenVO.getValorFspSubsistencia());
		}else{
			stm.setNullAtName("valorFspSubsistencia", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getValorFspSolidaridad()!=null){
			stm.setBigDecimalAtName("valorFspSolidaridad", planillaTotalPenVO.getValorFspSolidaridad());
		}else{
			stm.setNullAtName("valorFspSolidaridad", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getValorCotizacionVolApte()!=null){
			stm.setBigDecimalAtName("valorCotizacionVolApte", planillaTotalPenVO.getValorCotizacionVolApte());
		}else{
			stm.setNullAtName("valorCotizacionVolApte", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getValorCotizacionVolCzte()!=null){
			stm.setBigDecimalAtName("valorCotizacionVolCzte", planillaTotalPenVO.getValorCotizacionVolCzte());
		}else{
			stm.setNullAtName("valorCotizacionVolCzte", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getValorCotizacionOblg()!=null){
			stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalPenVO.getValorCotizacionOblg());
		}else{
			stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getNumeroAfiliados()!=null){
			stm.setLongAtName("numeroAfiliados", planillaTotalPenVO.getNumeroAfiliados());
		}else{
			stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getNumeroAfilidadosNoRep()!=null){
			stm.setLongAtName("numeroAfiliadosNoRep", planillaTotalPenVO.getNumeroAfilidadosNoRep());
		}else{
			stm.setNullAtName("numeroAfiliadosNoRep", Types.NUMERIC);
		}
		
		if(planillaTotalPenVO.getNumeroIdentificacion()!=null){
			stm.setStringAtName("numeroIdentificacion", planillaTotalPenVO.getNumeroIdentificacion().toUpperCase());
		}else{
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		if(planillaTotalPenVO.getCodigoAdministradora()!=null){
			stm.setStringAtName("codigoAdministradora", planillaTotalPenVO.getCodigoAdministradora().toUpperCase());
		}else{
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}

		if(planillaTotalPenVO.getIdSoiAdministradora()!=null){
			stm.setIntAtName("idSoiAdministradora", planillaTotalPenVO.getIdSoiAdministradora());
		}else{
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getIdSoiPlanilla()!=null){
			stm.setLongAtName("idSoiPlanilla", planillaTotalPenVO.getIdSoiPlanilla());
		}else{
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}

		// If the key is null, the WHERE clause compares with NULL. That comparison is never true
		// in SQL, so the update touches zero rows and raises no error.
		if(planillaTotalPenVO.getIdSoiPlanillaTotalPen()!=null){
			stm.setLongAtName("idSoiPlanillaTotalPen", planillaTotalPenVO.getIdSoiPlanillaTotalPen());
		}else{
			stm.setNullAtName("idSoiPlanillaTotalPen", Types.NUMERIC);
		}

		if(planillaTotalPenVO.getGenerarAsAdministradora()!=null){
			stm.setIntAtName("generarAsAdministradora", planillaTotalPenVO.getGenerarAsAdministradora());
		}else{
			stm.setNullAtName("generarAsAdministradora", Types.NUMERIC);
		}
	}

	/**
	 * Only the primary key is bound, because SQL_SEL_BY_PK has no other placeholder.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PlanillaTotalPenVO planillaTotalPenVO) throws java.sql.SQLException{

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setLongAtName("idSoiPlanillaTotalPen", planillaTotalPenVO.getIdSoiPlanillaTotalPen());
	}

	/**
	 * Copies one result row into the given object by alias. BigDecimal and String columns are set
	 * only when non-null, so a SQL NULL leaves whatever the object already held. The long and int
	 * columns go through getLong/getInt, which return 0 for SQL NULL, so those fields receive 0
	 * instead of null.
	 */
	private void buildVOForSelects(ResultSet rst, PlanillaTotalPenVO planillaTotalPenVO) throws java.sql.SQLException{

		if(rst.getBigDecimal("valorTotalPago")!=null){
			planillaTotalPenVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
		}

		if(rst.getBigDecimal("moraFspSubsistencia")!=null){
			planillaTotalPenVO.setMoraFspSubsistencia(rst.getBigDecimal("moraFspSubsistencia"));
		}

		if(rst.getBigDecimal("moraFspSolidaridad")!=null){
			planillaTotalPenVO.setMoraFspSolidaridad(rst.getBigDecimal("moraFspSolidaridad"));
		}

		if(rst.getBigDecimal("moraCotizacionOblg")!=null){
			planillaTotalPenVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
		}

		if(rst.getBigDecimal("valorFspSubsistencia")!=null){
			planillaTotalPenVO.setValorFspSubsistencia(rst.getBigDecimal("valorFspSubsistencia"));
		}

		if(rst.getBigDecimal("valorFspSolidaridad")!=null){
			planillaTotalPenVO.setValorFspSolidaridad(rst.getBigDecimal("valorFspSolidaridad"));
		}

		if(rst.getBigDecimal("valorCotizacionVolApte")!=null){
			planillaTotalPenVO.setValorCotizacionVolApte(rst.getBigDecimal("valorCotizacionVolApte"));
		}

		if(rst.getBigDecimal("valorCotizacionVolCzte")!=null){
			planillaTotalPenVO.setValorCotizacionVolCzte(rst.getBigDecimal("valorCotizacionVolCzte"));
		}

		if(rst.getBigDecimal("valorCotizacionOblg")!=null){
			planillaTotalPenVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
		}
		// A NULL NUMERO_AFILIADOS arrives here as 0, so after a read the caller cannot tell an
		// empty count from a zero count.
		planillaTotalPenVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
		
		planillaTotalPenVO.setNumeroAfilidadosNoRep(rst.getLong("numeroAfiliadosNoRep"));
		
		if (rst.getString("numeroIdentificacion")!=null){
			planillaTotalPenVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		
		if(rst.getString("codigoAdministradora")!=null){
			planillaTotalPenVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		}
		
		// getInt yields 0 for a NULL flag, so a row stored with a null generarAsAdministradora
		// reads back as 0.
		planillaTotalPenVO.setGenerarAsAdministradora(rst.getInt("generarAsAdministradora"));
		
		planillaTotalPenVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		
		planillaTotalPenVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		
		// The key is always set from the row, so every object built here carries its database id.
		planillaTotalPenVO.setIdSoiPlanillaTotalPen(rst.getLong("idSoiPlanillaTotalPen"));
		
	}

	/**
	 * Inserts one row and writes the sequence-generated key back into the same object, which is
	 * then returned. The caller's instance is modified in place, and no copy is made.
	 */
	public PlanillaTotalPenVO insertar(PlanillaTotalPenVO planillaTotalPenVO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		try{
			Connection conn = this.getConnection();
			// Naming ID_TMP_PLANILLA_TOTAL_PEN here makes the Oracle driver return the value that
			// nextval produced. Without it, getGeneratedKeys would not return that column.
			ps = conn.prepareStatement(SQL_INS,new String[]{"ID_TMP_PLANILLA_TOTAL_PEN"});
			bindInsertStatementValues(ps,planillaTotalPenVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the object's id keeps its previous value.
			if(rst.next()){
				planillaTotalPenVO.setIdSoiPlanillaTotalPen(rst.getLong(1));
			}
			logger.debug("[OraclePlanillaTotalPenDAO.insertar(PlanillaTotalPenVO)]["+SQL_INS+"]["+planillaTotalPenVO+"]");
			return planillaTotalPenVO;
		}catch(SQLException se){
			logger.error("[ERROR][OraclePlanillaTotalPenDAO.insertar(PlanillaTotalPenVO)]["+SQL_INS+"]["+planillaTotalPenVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{
			// The result set is closed before its statement. A failure while closing is only
			// logged as a warning, so it cannot replace the returned value or the SystemException
			// already being thrown.
			if(rst != null){
				try{
					rst.close();
				}catch(SQLException se){
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if(ps != null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Inserts many rows with Oracle update batching. executeUpdate queues each bound row, and the
	 * driver sends the queue once it holds the batch size. Unlike the single-row insertar,
	 * generated keys are not read back, so the objects' ids stay as they were. A SQLException is
	 * wrapped without first being logged.
	 */
	public void insertar(Collection<PlanillaTotalPenVO> elementCollection) throws ApplicationException{
		OraclePreparedStatement ps = null;
		try{
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_TMP_PLANILLA_TOTAL_PEN"});
			// The batch size equals the collection size, so all rows go in one round trip. For 3
			// elements, the first two executeUpdate calls only queue, and the third sends all
			// three.
			ps.setExecuteBatch(elementCollection.size());
			for(PlanillaTotalPenVO planillaTotalPenVO: elementCollection){
				bindInsertStatementValues(ps, planillaTotalPenVO);
				// Each row is logged before it is queued, so a debug log shows the rows even when
				// the batch later fails.
				logger.debug("[OraclePlanillaTotalPenDAO.insertar(Collection<PlanillaTotalPenVO>)]["+SQL_INS+"]["+planillaTotalPenVO+"]");
				ps.executeUpdate();
			}
			// Sends any rows still queued. With the batch size equal to the collection size, the
			// last executeUpdate has normally sent them already, so this call is a final flush.
			ps.sendBatch();
		}catch(SQLException se){
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{
			if(ps != null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Overwrites the row whose key is idSoiPlanillaTotalPen and returns the same object unchanged.
	 * The update count from executeUpdate is ignored, so a key that matches no row returns
	 * normally.
	 */
	public PlanillaTotalPenVO updateByPK(PlanillaTotalPenVO planillaTotalPenVO) throws ApplicationException{
		PreparedStatement ps = null;
		try{
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps,planillaTotalPenVO);
			ps.executeUpdate();
			logger.debug("[OraclePlanillaTotalPenDAO.updateByPK(PlanillaTotalPenVO)]["+SQL_UPD_BY_PK+"]["+planillaTotalPenVO+"]");
			return planillaTotalPenVO;
		}catch(SQLException se){
			logger.error("[ERROR][OraclePlanillaTotalPenDAO.updateByPK(PlanillaTotalPenVO)]["+SQL_UPD_BY_PK+"]["+planillaTotalPenVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{
			if(ps != null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Uses the argument only for its idSoiPlanillaTotalPen. Returns a new object filled from the
	 * matching row, or null when no row has that key.
	 */
	public PlanillaTotalPenVO findByPk(PlanillaTotalPenVO planillaTotalPenVO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalPenVO planillaTotalPenVOFound = null;
		try{
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			this.bindSelectStatementValues(ps,planillaTotalPenVO);
			rst = ps.executeQuery();
			// Only the first row is read, since a primary-key lookup matches at most one.
			if(rst.next()){
				planillaTotalPenVOFound = new PlanillaTotalPenVO();
				this.buildVOForSelects(rst,planillaTotalPenVOFound);
			}
			// The log shows the search key object, not the result.
			logger.debug("[OraclePlanillaTotalPenDAO.findByPk(PlanillaTotalPenVO)]["+SQL_SEL_BY_PK+"]["+planillaTotalPenVO+"]");
			return planillaTotalPenVOFound;
		}catch(SQLException se){
			logger.error("[ERROR][OraclePlanillaTotalPenDAO.findByPk(PlanillaTotalPenVO)]["+SQL_SEL_BY_PK+"]["+planillaTotalPenVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{
			if(rst != null){
				try{
					rst.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
			if(ps != null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Returns every total row whose ID_TMP_PLANILLA equals the argument's idSoiPlanilla, each as a
	 * new object. The collection is created before the query, so no match gives an empty list,
	 * never null.
	 */
	public Collection<PlanillaTotalPenVO> findPlanillasTotalPorPlanilla(PlanillaTotalPenVO planillaTotalPenVO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaTotalPenVO> planillaTotalPenVOFound = new ArrayList<PlanillaTotalPenVO>();
		try{
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_PLANILLASTOTALPORPLANILLA);
			this.bindSelectStatementPlanillasTotalPorPlanilla(ps,planillaTotalPenVO);
			rst = ps.executeQuery();
			// A fresh object per row is needed. buildVOForSelects skips null BigDecimal and String
			// columns, so a reused object would carry the previous row's values into those fields.
			while( rst.next() ){
				PlanillaTotalPenVO planillaTotalPenVOElement = new PlanillaTotalPenVO();
				this.buildVOForSelects(rst,planillaTotalPenVOElement);
				planillaTotalPenVOFound.add(planillaTotalPenVOElement);
			}
			logger.debug("[OraclePlanillaTotalPenDAO.findPlanillasTotalPorPlanilla(PlanillaTotalPenVO)]["+SQL_SEL_PLANILLASTOTALPORPLANILLA+"]["+planillaTotalPenVO+"]");
			return planillaTotalPenVOFound;
		}catch(SQLException se){
			logger.error("[ERROR][OraclePlanillaTotalPenDAO.findPlanillasTotalPorPlanilla(PlanillaTotalPenVO)]["+SQL_SEL_PLANILLASTOTALPORPLANILLA+"]["+planillaTotalPenVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{
			if(rst != null){
				try{
					rst.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
			if(ps != null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Binds the single :idSoiPlanilla placeholder of SQL_SEL_PLANILLASTOTALPORPLANILLA from the
	 * argument's idSoiPlanilla.
	 */
	private void bindSelectStatementPlanillasTotalPorPlanilla(
			PreparedStatement ps, PlanillaTotalPenVO planillaTotalPenVO) throws java.sql.SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		stm.setLongAtName("idSoiPlanilla", planillaTotalPenVO.getIdSoiPlanilla());
		
	}
	
}
