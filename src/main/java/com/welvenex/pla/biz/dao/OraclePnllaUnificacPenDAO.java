/*
 * Persists and reads rows of the SOI_PNLLA_UNIFICAC_PEN table over a JDBC connection supplied by
 * the CommonDAO base, moving every column between the table and a PnllaUnificacPenVO. The public
 * operations are single insert, batch insert, update by key and find by key. Each one prepares one
 * of three SQL constants and hands the statement to a private binder that fills named Oracle
 * parameters from the VO, then runs it; reads map the row back with buildVOForSelects. Parameters
 * are bound by name, so each binder must use exactly the placeholder names of its SQL, and the
 * select's column aliases must match the names read back. Any SQLException is rethrown wrapped in
 * a SystemException; the statement and result set are closed here, the connection is not.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PnllaUnificacPenVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Implementacion DAO para la entidad SoiPnllaUnificacPen con tecnologia oracle
 */
public class OraclePnllaUnificacPenDAO extends CommonDAO {
	/**
	 * Shared by all instances. insertar(VO), updateByPK and findByPk log the SQL text and the VO's
	 * string form at debug level on success and at error level on failure.
	 */
	private static final Logger logger = Logger.getLogger(OraclePnllaUnificacPenDAO.class.getName());
	
	/**
	 * The primary key is not taken from the VO: it comes from SEQ_SOI_PNLLA_UNIFICAC_PEN.NEXTVAL,
	 * so any id already set on the VO is ignored, and the single-row insertar reads the new value
	 * back as a generated key. The 21 named placeholders are filled by bindInsertStatementValues.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PNLLA_UNIFICAC_PEN (NUMERO_AFILIADOS_NO_REP, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, VALOR_TOTAL_PAGO, MORA_FSP_SUBSISTENCIA, MORA_FSP_SOLIDARIDAD, MORA_COTIZACION_OBLG, VALOR_FSP_SUBSISTENCIA, VALOR_FSP_SOLIDARIDAD, VALOR_COTIZACION_VOL_APTE, VALOR_COTIZACION_VOL_CZTE, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_PLANILLA_UNIFICADA, ID_SOI_PNLLA_UNIFICAC_PEN) VALUES (:numeroAfiliadosNoRep, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :valorTotalPago, :moraFspSubsistencia, :moraFspSolidaridad, :moraCotizacionOblg, :valorFspSubsistencia, :valorFspSolidaridad, :valorCotizacionVolApte, :valorCotizacionVolCzte, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanillaUnificada, SEQ_SOI_PNLLA_UNIFICAC_PEN.NEXTVAL)";
	/**
	 * Rewrites every non-key column, creation audit columns included, so any field left null in
	 * the VO sets its column to NULL. Rows are matched only on the key bound to
	 * :idSoiPnllaUnificacPen.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PNLLA_UNIFICAC_PEN SET NUMERO_AFILIADOS_NO_REP = :numeroAfiliadosNoRep, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, VALOR_TOTAL_PAGO = :valorTotalPago, MORA_FSP_SUBSISTENCIA = :moraFspSubsistencia, MORA_FSP_SOLIDARIDAD = :moraFspSolidaridad, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_FSP_SUBSISTENCIA = :valorFspSubsistencia, VALOR_FSP_SOLIDARIDAD = :valorFspSolidaridad, VALOR_COTIZACION_VOL_APTE = :valorCotizacionVolApte, VALOR_COTIZACION_VOL_CZTE = :valorCotizacionVolCzte, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada WHERE ID_SOI_PNLLA_UNIFICAC_PEN = :idSoiPnllaUnificacPen";
	/**
	 * Each column is aliased to the camelCase name that buildVOForSelects passes to the ResultSet
	 * getters. Renaming an alias here without changing the reader makes that getter throw
	 * SQLException for an unknown column.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PNLLA_UNIFICAC_PEN.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep, SOI_PNLLA_UNIFICAC_PEN.IP_MODIFICACION ipModificacion, SOI_PNLLA_UNIFICAC_PEN.FECHA_MODIFICACION fechaModificacion, SOI_PNLLA_UNIFICAC_PEN.USUARIO_MODIFICACION usuarioModificacion, SOI_PNLLA_UNIFICAC_PEN.IP_CREACION ipCreacion, SOI_PNLLA_UNIFICAC_PEN.FECHA_CREACION fechaCreacion, SOI_PNLLA_UNIFICAC_PEN.USUARIO_CREACION usuarioCreacion, SOI_PNLLA_UNIFICAC_PEN.VALOR_TOTAL_PAGO valorTotalPago, SOI_PNLLA_UNIFICAC_PEN.MORA_FSP_SUBSISTENCIA moraFspSubsistencia, SOI_PNLLA_UNIFICAC_PEN.MORA_FSP_SOLIDARIDAD moraFspSolidaridad, SOI_PNLLA_UNIFICAC_PEN.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PNLLA_UNIFICAC_PEN.VALOR_FSP_SUBSISTENCIA valorFspSubsistencia, SOI_PNLLA_UNIFICAC_PEN.VALOR_FSP_SOLIDARIDAD valorFspSolidaridad, SOI_PNLLA_UNIFICAC_PEN.VALOR_COTIZACION_VOL_APTE valorCotizacionVolApte, SOI_PNLLA_UNIFICAC_PEN.VALOR_COTIZACION_VOL_CZTE valorCotizacionVolCzte, SOI_PNLLA_UNIFICAC_PEN.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PNLLA_UNIFICAC_PEN.NUMERO_AFILIADOS numeroAfiliados, SOI_PNLLA_UNIFICAC_PEN.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PNLLA_UNIFICAC_PEN.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PNLLA_UNIFICAC_PEN.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PNLLA_UNIFICAC_PEN.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PNLLA_UNIFICAC_PEN.ID_SOI_PNLLA_UNIFICAC_PEN idSoiPnllaUnificacPen FROM SOI_PNLLA_UNIFICAC_PEN WHERE SOI_PNLLA_UNIFICAC_PEN.ID_SOI_PNLLA_UNIFICAC_PEN = :idSoiPnllaUnificacPen ";

	
	/**
	 * The connection is kept by CommonDAO and fetched with getConnection in each operation; this
	 * class never commits, rolls back or closes it.
	 */
	public OraclePnllaUnificacPenDAO(Connection conn) {
		super(conn);
	}
	
	/**
	 * Fills the 21 named parameters of SQL_INS from the VO. Every field follows one rule: a
	 * non-null value is bound with the setter matching its Java type, and null is bound as SQL
	 * NULL with a JDBC type (NUMERIC, VARCHAR or TIMESTAMP) so the driver knows the parameter
	 * type. Because binding is by name, the order of these blocks need not follow the column order
	 * of the statement.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PnllaUnificacPenVO pnllaUnificacPenVO) throws SQLException {
		// Named binding exists only on Oracle's statement interface, so a statement that is not an
		// OraclePreparedStatement makes this cast throw ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		if(pnllaUnificacPenVO.getNumeroAfiliadosNoRep() != null){
			stm.setLongAtName("numeroAfiliadosNoRep", pnllaUnificacPenVO.getNumeroAfiliadosNoRep());
		}else{
			stm.setNullAtName("numeroAfiliadosNoRep", Types.NUMERIC);
		}
		// Text columns are upper-cased before storage, so a value such as "ab12" is written as
		// "AB12". Reads return the stored upper-case text, not what the caller first supplied.
		if(pnllaUnificacPenVO.getIpModificacion() != null){
			stm.setStringAtName("ipModificacion", pnllaUnificacPenVO.getIpModificacion().toUpperCase());
		}else{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		// Calendar values are converted to java.sql.Timestamp by CalendarConverter before binding.
		if(pnllaUnificacPenVO.getFechaModificacion() != null){
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacPenVO.getFechaModificacion()));
		}else{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if(pnllaUnificacPenVO.getUsuarioModificacion() != null){
			stm.setStringAtName("usuarioModificacion", pnllaUnificacPenVO.getUsuarioModificacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if(pnllaUnificacPenVO.getIpCreacion() != null){
			stm.setStringAtName("ipCreacion", pnllaUnificacPenVO.getIpCreacion().toUpperCase());
		}else{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if(pnllaUnificacPenVO.getFechaCreacion() != null){
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacPenVO.getFechaCreacion()));
		}else{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if(pnllaUnificacPenVO.getUsuarioCreacion() != null){
			stm.setStringAtName("usuarioCreacion", pnllaUnificacPenVO.getUsuarioCreacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		// Decimal columns are bound as BigDecimal, so the value and scale held in the VO reach the
		// database without passing through floating point.
		if(pnllaUnificacPenVO.getValorTotalPago() != null){
			stm.setBigDecimalAtName("valorTotalPago", pnllaUnificacPenVO.getValorTotalPago());
		}else{
			stm.setNullAtName("valorTotalPago", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getMoraFspSubsistencia() != null){
			stm.setBigDecimalAtName("moraFspSubsistencia", pnllaUnificacPenVO.getMoraFspSubsistencia());
		}else{
			stm.setNullAtName("moraFspSubsistencia", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getMoraFspSolidaridad() != null){
			stm.setBigDecimalAtName("moraFspSolidaridad", pnllaUnificacPenVO.getMoraFspSolidaridad());
		}else{
			stm.setNullAtName("moraFspSolidaridad", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getMoraCotizacionOblg() != null){
			stm.setBigDecimalAtName("moraCotizacionOblg", pnllaUnificacPenVO.getMoraCotizacionOblg());
		}else{
			stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getValorFspSubsistencia() != null){
			stm.setBigDecimalAtName("valorFspSubsistencia", pnllaUnificacPenVO.getValorFspSubsistencia());
		}else{
			stm.setNullAtName("valorFspSubsistencia", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getValorFspSolidaridad() != null){
			stm.setBigDecimalAtName("valorFspSolidaridad", pnllaUnificacPenVO.getValorFspSolidaridad());
		}else{
			stm.setNullAtName("valorFspSolidaridad", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getValorCotizacionVolApte() != null){
			stm.setBigDecimalAtName("valorCotizacionVolApte", pnllaUnificacPenVO.getValorCotizacionVolApte());
		}else{
			stm.setNullAtName("valorCotizacionVolApte", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getValorCotizacionVolCzte() != null){
			stm.setBigDecimalAtName("valorCotizacionVolCzte", pnllaUnificacPenVO.getValorCotizacionVolCzte());
		}else{
			stm.setNullAtName("valorCotizacionVolCzte", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getValorCotizacionOblg() != null){
			stm.setBigDecimalAtName("valorCotizacionOblg", pnllaUnificacPenVO.getValorCotizacionOblg());
		}else{
			stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getNumeroAfiliados() != null){
			stm.setLongAtName("numeroAfiliados", pnllaUnificacPenVO.getNumeroAfiliados());
		}else{
			stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getNumeroIdentificacion() != null){
			stm.setStringAtName("numeroIdentificacion", pnllaUnificacPenVO.getNumeroIdentificacion().toUpperCase());
		}else{
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}
		if(pnllaUnificacPenVO.getCodigoAdministradora() != null){
			stm.setStringAtName("codigoAdministradora", pnllaUnificacPenVO.getCodigoAdministradora().toUpperCase());
		}else{
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}
		// The administrator id is bound with setIntAtName, unlike the other id and count columns,
		// which are bound as long.
		if(pnllaUnificacPenVO.getIdSoiAdministradora() != null){
			stm.setIntAtName("idSoiAdministradora", pnllaUnificacPenVO.getIdSoiAdministradora());
		}else{
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getIdSoiPlanillaUnificada() != null){
			stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificacPenVO.getIdSoiPlanillaUnificada());
		}else{
			stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC);
		}
	}
	
	/**
	 * Makes the same bindings as the insert binder, plus the key used in the WHERE clause: 22
	 * named parameters in all. The two binders share no code, so a column added to the table must
	 * be added to both binders and to both SQL statements.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PnllaUnificacPenVO pnllaUnificacPenVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		if(pnllaUnificacPenVO.getNumeroAfiliadosNoRep() != null){
			stm.setLongAtName("numeroAfiliadosNoRep", pnllaUnificacPenVO.getNumeroAfiliadosNoRep());
		}else{
			stm.setNullAtName("numeroAfiliadosNoRep", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getIpModificacion() != null){
			stm.setStringAtName("ipModificacion", pnllaUnificacPenVO.getIpModificacion().toUpperCase());
		}else{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if(pnllaUnificacPenVO.getFechaModificacion() != null){
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacPenVO.getFechaModificacion()));
		}else{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if(pnllaUnificacPenVO.getUsuarioModificacion() != null){
			stm.setStringAtName("usuarioModificacion", pnllaUnificacPenVO.getUsuarioModificacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if(pnllaUnificacPenVO.getIpCreacion() != null){
			stm.setStringAtName("ipCreacion", pnllaUnificacPenVO.getIpCreacion().toUpperCase());
		}else{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if(pnllaUnificacPenVO.getFechaCreacion() != null){
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacPenVO.getFechaCreacion()));
		}else{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if(pnllaUnificacPenVO.getUsuarioCreacion() != null){
			stm.setStringAtName("usuarioCreacion", pnllaUnificacPenVO.getUsuarioCreacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if(pnllaUnificacPenVO.getValorTotalPago() != null){
			stm.setBigDecimalAtName("valorTotalPago", pnllaUnificacPenVO.getValorTotalPago());
		}else{
			stm.setNullAtName("valorTotalPago", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getMoraFspSubsistencia() != null){
			stm.setBigDecimalAtName("moraFspSubsistencia", pnllaUnificacPenVO.getMoraFspSubsistencia());
		}else{
			stm.setNullAtName("moraFspSubsistencia", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getMoraFspSolidaridad() != null){
			stm.setBigDecimalAtName("moraFspSolidaridad", pnllaUnificacPenVO.getMoraFspSolidaridad());
		}else{
			stm.setNullAtName("moraFspSolidaridad", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getMoraCotizacionOblg() != null){
			stm.setBigDecimalAtName("moraCotizacionOblg", pnllaUnificacPenVO.getMoraCotizacionOblg());
		}else{
			stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getValorFspSubsistencia() != null){
			stm.setBigDecimalAtName("valorFspSubsistencia", pnllaUnificacPenVO.getValorFspSubsistencia());
		}else{
			stm.setNullAtName("valorFspSubsistencia", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getValorFspSolidaridad() != null){
			stm.setBigDecimalAtName("valorFspSolidaridad", pnllaUnificacPenVO.getValorFspSolidaridad());
		}else{
			stm.setNullAtName("valorFspSolidaridad", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getValorCotizacionVolApte() != null){
			stm.setBigDecimalAtName("valorCotizacionVolApte", pnllaUnificacPenVO.getValorCotizacionVolApte());
		}else{
			stm.setNullAtName("valorCotizacionVolApte", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getValorCotizacionVolCzte() != null){
			stm.setBigDecimalAtName("valorCotizacionVolCzte", pnllaUnificacPenVO.getValorCotizacionVolCzte());
		}else{
			stm.setNullAtName("valorCotizacionVolCzte", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getValorCotizacionOblg() != null){
			stm.setBigDecimalAtName("valorCotizacionOblg", pnllaUnificacPenVO.getValorCotizacionOblg());
		}else{
			stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getNumeroAfiliados() != null){
			stm.setLongAtName("numeroAfiliados", pnllaUnificacPenVO.getNumeroAfiliados());
		}else{
			stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getNumeroIdentificacion() != null){
			stm.setStringAtName("numeroIdentificacion", pnllaUnificacPenVO.getNumeroIdentificacion().toUpperCase());
		}else{
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}
		if(pnllaUnificacPenVO.getCodigoAdministradora() != null){
			stm.setStringAtName("codigoAdministradora", pnllaUnificacPenVO.getCodigoAdministradora().toUpperCase());
		}else{
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}
		if(pnllaUnificacPenVO.getIdSoiAdministradora() != null){
			stm.setIntAtName("idSoiAdministradora", pnllaUnificacPenVO.getIdSoiAdministradora());
		}else{
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		if(pnllaUnificacPenVO.getIdSoiPlanillaUnificada() != null){
			stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificacPenVO.getIdSoiPlanillaUnificada());
		}else{
			stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC);
		}
		// A null key binds NULL, and a comparison with NULL matches no row, so the update then
		// changes nothing and raises no error.
		if(pnllaUnificacPenVO.getIdSoiPnllaUnificacPen() != null){
			stm.setLongAtName("idSoiPnllaUnificacPen", pnllaUnificacPenVO.getIdSoiPnllaUnificacPen());
		}else{
			stm.setNullAtName("idSoiPnllaUnificacPen", Types.NUMERIC);
		}
	}
	
	/**
	 * Binds only the key for SQL_SEL_BY_PK. There is no null branch here: the id goes to
	 * setLongAtName, which takes a primitive long. A VO without an id therefore fails with
	 * NullPointerException during unboxing, before any query runs. That exception is not wrapped
	 * in SystemException, since only SQLException is caught by the callers.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PnllaUnificacPenVO pnllaUnificacPenVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("idSoiPnllaUnificacPen",pnllaUnificacPenVO.getIdSoiPnllaUnificacPen());
	}
	
	/**
	 * Copies one result-set row into the given VO, reading each column by its alias from
	 * SQL_SEL_BY_PK. Nullable object columns are copied only when non-null, so otherwise the VO's
	 * field is left as it was; for the fresh VO that findByPk passes in, that means unset.
	 */
	private void buildVOForSelects(ResultSet rst, PnllaUnificacPenVO pnllaUnificacPenVO) throws SQLException {
			// getLong returns 0 for SQL NULL, so a NULL here arrives as 0 rather than null. The
			// same holds for numeroAfiliados, idSoiAdministradora and idSoiPlanillaUnificada
			// below, so in those fields a NULL cannot be told apart from a stored 0.
			pnllaUnificacPenVO.setNumeroAfiliadosNoRep(rst.getLong("numeroAfiliadosNoRep"));
			if(rst.getString("ipModificacion") != null){
				pnllaUnificacPenVO.setIpModificacion(rst.getString("ipModificacion"));
			}
			// Timestamps are turned back into Calendar objects by CalendarConverter, the reverse
			// of the conversion used when binding.
			if(rst.getTimestamp("fechaModificacion") != null){
				pnllaUnificacPenVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
			}
			if(rst.getString("usuarioModificacion") != null){
				pnllaUnificacPenVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
			}
			if(rst.getString("ipCreacion") != null){
				pnllaUnificacPenVO.setIpCreacion(rst.getString("ipCreacion"));
			}
			if(rst.getTimestamp("fechaCreacion") != null){
				pnllaUnificacPenVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
			}
			if(rst.getString("usuarioCreacion") != null){
				pnllaUnificacPenVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
			}
			if(rst.getBigDecimal("valorTotalPago") != null){
				pnllaUnificacPenVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
			}
			if(rst.getBigDecimal("moraFspSubsistencia") != null){
				pnllaUnificacPenVO.setMoraFspSubsistencia(rst.getBigDecimal("moraFspSubsistencia"));
			}
			if(rst.getBigDecimal("moraFspSolidaridad") != null){
				pnllaUnificacPenVO.setMoraFspSolidaridad(rst.getBigDecimal("moraFspSolidaridad"));
			}
			if(rst.getBigDecimal("moraCotizacionOblg") != null){
				pnllaUnificacPenVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
			}
			if(rst.getBigDecimal("valorFspSubsistencia") != null){
				pnllaUnificacPenVO.setValorFspSubsistencia(rst.getBigDecimal("valorFspSubsistencia"));
			}
			if(rst.getBigDecimal("valorFspSolidaridad") != null){
				pnllaUnificacPenVO.setValorFspSolidaridad(rst.getBigDecimal("valorFspSolidaridad"));
			}
			if(rst.getBigDecimal("valorCotizacionVolApte") != null){
				pnllaUnificacPenVO.setValorCotizacionVolApte(rst.getBigDecimal("valorCotizacionVolApte"));
			}
			if(rst.getBigDecimal("valorCotizacionVolCzte") != null){
				pnllaUnificacPenVO.setValorCotizacionVolCzte(rst.getBigDecimal("valorCotizacionVolCzte"));
			}
			if(rst.getBigDecimal("valorCotizacionOblg") != null){
				pnllaUnificacPenVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
			}
			pnllaUnificacPenVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
			if(rst.getString("numeroIdentificacion") != null){
				pnllaUnificacPenVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
			}
			if(rst.getString("codigoAdministradora") != null){
				pnllaUnificacPenVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
			}
			pnllaUnificacPenVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
			pnllaUnificacPenVO.setIdSoiPlanillaUnificada(rst.getLong("idSoiPlanillaUnificada"));
			// The key is read back from the row itself, so the returned VO carries the id as
			// stored, not the one the caller searched with.
			pnllaUnificacPenVO.setIdSoiPnllaUnificacPen(rst.getLong("idSoiPnllaUnificacPen"));
	}
	
	/**
	 * Inserts one row and writes the sequence-generated key into the same VO it receives, which is
	 * also the object returned. For example, if the sequence yields 501, the VO comes back with
	 * idSoiPnllaUnificacPen set to 501, whatever id it held before.
	 */
	public PnllaUnificacPenVO insertar(PnllaUnificacPenVO pnllaUnificacPenVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Naming ID_SOI_PNLLA_UNIFICAC_PEN as the generated-key column makes getGeneratedKeys
			// return the value that NEXTVAL produced for that column, which is read below as
			// column 1.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_PNLLA_UNIFICAC_PEN"});
			bindInsertStatementValues(ps, pnllaUnificacPenVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps its previous id and no error is
			// raised.
			if(rst.next()) {
				pnllaUnificacPenVO.setIdSoiPnllaUnificacPen(rst.getLong(1));
			}
			// Logged after the key is set, so the debug line shows the VO with its new id.
			logger.debug("[OraclePnllaUnificacPenDAO.insertar(PnllaUnificacPenVO)]" + "[" + SQL_INS + "]" + "[" + pnllaUnificacPenVO  + "]");
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[OraclePnllaUnificacPenDAO.insertar(PnllaUnificacPenVO)]" + "[" + SQL_INS + "]" + "[" + pnllaUnificacPenVO  + "]", se);
			// The SQLException is logged with the SQL and the VO first, then wrapped with the
			// general system code. The finally block still closes the result set and the
			// statement.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			// Close failures are only logged as warnings. They neither replace an exception
			// already propagating nor change the returned value.
			if(rst != null){
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if(ps != null){
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		return pnllaUnificacPenVO;
	}
		
	/**
	 * Inserts the VOs of the collection through Oracle update batching on one statement. Unlike
	 * the single insert, no generated keys are requested, so each VO keeps whatever id it had and
	 * the new keys are not reported back.
	 */
	public void insertar(Collection<PnllaUnificacPenVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			// A plain prepareStatement is enough here because no keys are read. The cast is needed
			// for setExecuteBatch and sendBatch, which exist only on Oracle's statement.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS);
			// The batch value equals the collection size, so rows queue until that count is
			// reached. With three VOs, the first two executeUpdate calls queue and the third sends
			// all three in one round trip.
			ps.setExecuteBatch(elementCollection.size());
			for(PnllaUnificacPenVO pnllaUnificacPenVO: elementCollection) {
				bindInsertStatementValues(ps, pnllaUnificacPenVO);
				logger.error("[DEBUG]" + "[OraclePnllaUnificacPenDAO.insertar(Collection<PnllaUnificacPenVO>)]" + "[" + SQL_INS + "]" + "[" + pnllaUnificacPenVO  + "]");
				// Under Oracle batching this call queues the row, and only the call that reaches
				// the batch value actually sends the queued rows to the database.
				ps.executeUpdate();
			}
			// Flushes any rows still queued. Since the last executeUpdate in the loop already
			// reaches the batch value, this normally finds nothing left to send.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the other operations, the failure is wrapped here without being logged. Rows
			// sent before the failure are not undone by this method, because it never rolls back.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if(ps != null){
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
		
	/**
	 * Writes all columns of the row whose key is in the VO and returns that same VO unchanged. The
	 * affected-row count from executeUpdate is discarded, so a key that matches no row is not
	 * reported and the call still returns normally.
	 */
	public PnllaUnificacPenVO updateByPK(PnllaUnificacPenVO pnllaUnificacPenVO) throws ApplicationException {
		PreparedStatement ps = null; 
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, pnllaUnificacPenVO);
			ps.executeUpdate();
			logger.debug("[OraclePnllaUnificacPenDAO.updateByPK(PnllaUnificacPenVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + pnllaUnificacPenVO  + "]");
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[OraclePnllaUnificacPenDAO.updateByPK(PnllaUnificacPenVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + pnllaUnificacPenVO  + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(ps != null){
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		return pnllaUnificacPenVO;
	}
	
	/**
	 * Looks up one row by the key held in the given VO and returns a new VO built from it, or null
	 * when no row has that key. The argument is used only for its key and is never modified.
	 */
	public PnllaUnificacPenVO findByPk(PnllaUnificacPenVO pnllaUnificacPenVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		PnllaUnificacPenVO pnllaUnificacPenVOFound = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, pnllaUnificacPenVO);
			rst = ps.executeQuery();
			// Only the first row is read; any further rows returned by the query are ignored.
			if(rst.next()) {
				pnllaUnificacPenVOFound = new PnllaUnificacPenVO();
				buildVOForSelects(rst, pnllaUnificacPenVOFound);
			}
			logger.debug("[OraclePnllaUnificacPenDAO.findByPk(PnllaUnificacPenVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + pnllaUnificacPenVO  + "]");
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[OraclePnllaUnificacPenDAO.findByPk(PnllaUnificacPenVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + pnllaUnificacPenVO  + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if(rst!=null){
				try {
					rst.close();
				} catch (SQLException se) { 
					// Close failures are logged as warnings without a message and otherwise
					// ignored, as in the other operations.
					logger.warn(se);
				}
			}
			if(ps!=null){
				try {
					ps.close();
				} catch (SQLException se) { 
					logger.warn(se);
				}
			}
		}
		// A null return means the query found no row, not that an error occurred, since errors
		// leave through the SystemException above.
		return pnllaUnificacPenVOFound;
	}
	
}
