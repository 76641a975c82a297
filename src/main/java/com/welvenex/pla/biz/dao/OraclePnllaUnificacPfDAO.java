/*
 * Inserts, updates and reads rows of the SOI_PNLLA_UNIFICAC_PF table through the Oracle JDBC
 * driver, mapping each row to and from a PnllaUnificacPfVO. Each public method prepares one of
 * three fixed SQL strings on the connection from the CommonDAO superclass. It then hands the
 * statement to a private bind helper that fills the named placeholders, runs it, and closes its
 * statement and result set in a finally block. findByPk turns a selected row back into a fresh VO
 * through buildVOForSelects. Every SQLException is logged or passed on as a SystemException with
 * the general system code, and none of these methods commits or rolls back.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PnllaUnificacPfVO;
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
 * Every public method takes its connection from getConnection() and none closes it, so whoever
 * built this DAO owns the connection's lifetime and its transaction.
 */
public class OraclePnllaUnificacPfDAO extends CommonDAO {
	private static final Logger logger = Logger
	.getLogger(OraclePnllaUnificacPfDAO.class.getName());
	
	/**
	 * The sixteen named placeholders cover every column except the key, which
	 * SEQ_SOI_PNLLA_UNIFICAC_PF.NEXTVAL fills, so an id already set on the VO is ignored on
	 * insert. Placeholder names must match the names given to the setXxxAtName calls in
	 * bindInsertStatementValues exactly.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PNLLA_UNIFICAC_PF (NUMERO_AFILIADOS_NO_REP, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, VALOR_TOTAL_PAGO, MORA_COTIZACION_OBLG, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_SUBSISTEMA, ID_SOI_PLANILLA_UNIFICADA, ID_SOI_PNLLA_UNIFICAC_PF) VALUES (:numeroAfiliadosNoRep, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :valorTotalPago, :moraCotizacionOblg, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiSubsistema, :idSoiPlanillaUnificada, SEQ_SOI_PNLLA_UNIFICAC_PF.NEXTVAL)";
	/**
	 * All sixteen non-key columns are overwritten, the creation audit columns included, and the
	 * row is matched on the key. A null field on the VO therefore writes NULL to its column
	 * instead of keeping the stored value.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PNLLA_UNIFICAC_PF SET NUMERO_AFILIADOS_NO_REP = :numeroAfiliadosNoRep, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, VALOR_TOTAL_PAGO = :valorTotalPago, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_SOI_SUBSISTEMA = :idSoiSubsistema, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada WHERE ID_SOI_PNLLA_UNIFICAC_PF = :idSoiPnllaUnificacPf";
	/**
	 * Each column is aliased to its VO property name, and buildVOForSelects reads the row by these
	 * aliases, so renaming an alias means changing the matching getXxx call there too.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PNLLA_UNIFICAC_PF.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep, SOI_PNLLA_UNIFICAC_PF.IP_MODIFICACION ipModificacion, SOI_PNLLA_UNIFICAC_PF.FECHA_MODIFICACION fechaModificacion, SOI_PNLLA_UNIFICAC_PF.USUARIO_MODIFICACION usuarioModificacion, SOI_PNLLA_UNIFICAC_PF.IP_CREACION ipCreacion, SOI_PNLLA_UNIFICAC_PF.FECHA_CREACION fechaCreacion, SOI_PNLLA_UNIFICAC_PF.USUARIO_CREACION usuarioCreacion, SOI_PNLLA_UNIFICAC_PF.VALOR_TOTAL_PAGO valorTotalPago, SOI_PNLLA_UNIFICAC_PF.MORA_COTIZACION_OBLG moraCotizacionOblg, SOI_PNLLA_UNIFICAC_PF.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PNLLA_UNIFICAC_PF.NUMERO_AFILIADOS numeroAfiliados, SOI_PNLLA_UNIFICAC_PF.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PNLLA_UNIFICAC_PF.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_PNLLA_UNIFICAC_PF.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PNLLA_UNIFICAC_PF.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_PNLLA_UNIFICAC_PF.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PNLLA_UNIFICAC_PF.ID_SOI_PNLLA_UNIFICAC_PF idSoiPnllaUnificacPf FROM SOI_PNLLA_UNIFICAC_PF WHERE SOI_PNLLA_UNIFICAC_PF.ID_SOI_PNLLA_UNIFICAC_PF = :idSoiPnllaUnificacPf ";

	public OraclePnllaUnificacPfDAO(Connection conn) {
		super(conn);
	}
	
	/**
	 * Fills the sixteen placeholders of SQL_INS from the VO with one rule per field: a non-null
	 * value is bound with the setter for its Java type, and null is bound as an SQL NULL of the
	 * column's JDBC type. That way every placeholder gets a value before the execute.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PnllaUnificacPfVO pnllaUnificacPfVO)
	throws SQLException{
        // Binding by placeholder name is an Oracle driver extension, so the statement must be the
        // driver's OraclePreparedStatement; any other implementation makes this cast throw
        // ClassCastException.
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        if (pnllaUnificacPfVO.getNumeroAfiliadosNoRep() != null){
            stm.setLongAtName("numeroAfiliadosNoRep", pnllaUnificacPfVO.getNumeroAfiliadosNoRep());
        }
        else {
        	stm.setNullAtName("numeroAfiliadosNoRep", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getIpModificacion() != null){
            // String fields are stored upper-cased, so an ipModificacion of "host-a" is written as
            // "HOST-A", and a later findByPk returns the upper-case text, not what the caller
            // passed.
            stm.setStringAtName("ipModificacion", pnllaUnificacPfVO.getIpModificacion().toUpperCase());
        }
        else {
        	stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getFechaModificacion() != null){
            // Calendars are turned into java.sql.Timestamp by CalendarConverter before binding; a
            // null Calendar goes to the else branch as a TIMESTAMP NULL.
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacPfVO.getFechaModificacion()));
        }
        else {
        	stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (pnllaUnificacPfVO.getUsuarioModificacion() != null){
            stm.setStringAtName("usuarioModificacion", pnllaUnificacPfVO.getUsuarioModificacion().toUpperCase());
        }
        else {
        	stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getIpCreacion() != null){
            stm.setStringAtName("ipCreacion", pnllaUnificacPfVO.getIpCreacion().toUpperCase());
        }
        else {
        	stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getFechaCreacion() != null){
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacPfVO.getFechaCreacion()));
        }
        else {
        	stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (pnllaUnificacPfVO.getUsuarioCreacion() != null){
            stm.setStringAtName("usuarioCreacion", pnllaUnificacPfVO.getUsuarioCreacion().toUpperCase());
        }
        else {
        	stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getValorTotalPago() != null){
            stm.setBigDecimalAtName("valorTotalPago", pnllaUnificacPfVO.getValorTotalPago());
        }
        else {
        	stm.setNullAtName("valorTotalPago", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getMoraCotizacionOblg() != null){
            stm.setBigDecimalAtName("moraCotizacionOblg", pnllaUnificacPfVO.getMoraCotizacionOblg());
        }
        else {
        	stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getValorCotizacionOblg() != null){
            stm.setBigDecimalAtName("valorCotizacionOblg", pnllaUnificacPfVO.getValorCotizacionOblg());
        }
        else {
        	stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getNumeroAfiliados() != null){
            stm.setLongAtName("numeroAfiliados", pnllaUnificacPfVO.getNumeroAfiliados());
        }
        else {
        	stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getNumeroIdentificacion() != null){
            stm.setStringAtName("numeroIdentificacion", pnllaUnificacPfVO.getNumeroIdentificacion().toUpperCase());
        }
        else {
        	stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getCodigoAdministradora() != null){
            stm.setStringAtName("codigoAdministradora", pnllaUnificacPfVO.getCodigoAdministradora().toUpperCase());
        }
        else {
        	stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getIdSoiAdministradora() != null){
            // idSoiAdministradora and idSoiSubsistema are bound as int, while the other ids and
            // the two counts go as long and the three amounts as BigDecimal.
            stm.setIntAtName("idSoiAdministradora", pnllaUnificacPfVO.getIdSoiAdministradora());
        }
        else {
        	stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getIdSoiSubsistema() != null){
            stm.setIntAtName("idSoiSubsistema", pnllaUnificacPfVO.getIdSoiSubsistema());
        }
        else {
        	stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getIdSoiPlanillaUnificada() != null){
            stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificacPfVO.getIdSoiPlanillaUnificada());
        }
        else {
        	stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC);
        }
	}
	
	/**
	 * Binds the same sixteen values as bindInsertStatementValues, with the same null and
	 * upper-case rules, plus the key used by the WHERE clause of SQL_UPD_BY_PK. The two helpers
	 * must change together when a column is added.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PnllaUnificacPfVO pnllaUnificacPfVO)
	throws SQLException{
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        if (pnllaUnificacPfVO.getNumeroAfiliadosNoRep() != null){
            stm.setLongAtName("numeroAfiliadosNoRep", pnllaUnificacPfVO.getNumeroAfiliadosNoRep());
        }
        else {
        	stm.setNullAtName("numeroAfiliadosNoRep", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getIpModificacion() != null){
            stm.setStringAtName("ipModificacion", pnllaUnificacPfVO.getIpModificacion().toUpperCase());
        }
        else {
        	stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getFechaModificacion() != null){
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacPfVO.getFechaModificacion()));
        }
        else {
        	stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (pnllaUnificacPfVO.getUsuarioModificacion() != null){
            stm.setStringAtName("usuarioModificacion", pnllaUnificacPfVO.getUsuarioModificacion().toUpperCase());
        }
        else {
        	stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getIpCreacion() != null){
            stm.setStringAtName("ipCreacion", pnllaUnificacPfVO.getIpCreacion().toUpperCase());
        }
        else {
        	stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getFechaCreacion() != null){
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacPfVO.getFechaCreacion()));
        }
        else {
        	stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
        if (pnllaUnificacPfVO.getUsuarioCreacion() != null){
            stm.setStringAtName("usuarioCreacion", pnllaUnificacPfVO.getUsuarioCreacion().toUpperCase());
        }
        else {
        	stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getValorTotalPago() != null){
            stm.setBigDecimalAtName("valorTotalPago", pnllaUnificacPfVO.getValorTotalPago());
        }
        else {
        	stm.setNullAtName("valorTotalPago", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getMoraCotizacionOblg() != null){
            stm.setBigDecimalAtName("moraCotizacionOblg", pnllaUnificacPfVO.getMoraCotizacionOblg());
        }
        else {
        	stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getValorCotizacionOblg() != null){
            stm.setBigDecimalAtName("valorCotizacionOblg", pnllaUnificacPfVO.getValorCotizacionOblg());
        }
        else {
        	stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getNumeroAfiliados() != null){
            stm.setLongAtName("numeroAfiliados", pnllaUnificacPfVO.getNumeroAfiliados());
        }
        else {
        	stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getNumeroIdentificacion() != null){
            stm.setStringAtName("numeroIdentificacion", pnllaUnificacPfVO.getNumeroIdentificacion().toUpperCase());
        }
        else {
        	stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getCodigoAdministradora() != null){
            stm.setStringAtName("codigoAdministradora", pnllaUnificacPfVO.getCodigoAdministradora().toUpperCase());
        }
        else {
        	stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
        }
        if (pnllaUnificacPfVO.getIdSoiAdministradora() != null){
            stm.setIntAtName("idSoiAdministradora", pnllaUnificacPfVO.getIdSoiAdministradora());
        }
        else {
        	stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getIdSoiSubsistema() != null){
            stm.setIntAtName("idSoiSubsistema", pnllaUnificacPfVO.getIdSoiSubsistema());
        }
        else {
        	stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
        }
        if (pnllaUnificacPfVO.getIdSoiPlanillaUnificada() != null){
            stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificacPfVO.getIdSoiPlanillaUnificada());
        }
        else {
        	stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC);
        }
        // A null key is bound as NULL, and since a comparison with NULL matches no row, the update
        // then changes nothing and raises no error.
        if (pnllaUnificacPfVO.getIdSoiPnllaUnificacPf() != null){
            stm.setLongAtName("idSoiPnllaUnificacPf", pnllaUnificacPfVO.getIdSoiPnllaUnificacPf());
        }
        else {
        	stm.setNullAtName("idSoiPnllaUnificacPf", Types.NUMERIC);
        }
	}
	
	/**
	 * Binds only the key for SQL_SEL_BY_PK. The key must be set: setLongAtName takes a primitive
	 * long, so a null id unboxes into a NullPointerException, which the SQLException handler in
	 * findByPk does not catch.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PnllaUnificacPfVO pnllaUnificacPfVO)
	throws SQLException{
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        stm.setLongAtName("idSoiPnllaUnificacPf", pnllaUnificacPfVO.getIdSoiPnllaUnificacPf());

	}
	
	/**
	 * Copies the current result row into the given VO by column alias. Strings, timestamps and
	 * BigDecimals are set only when the column is non-null, leaving the VO's own default
	 * otherwise. The columns read through getLong and getInt are always set, and JDBC returns 0
	 * for an SQL NULL in them.
	 */
	private void buildVOForSelects(ResultSet rst, PnllaUnificacPfVO pnllaUnificacPfVO)
	throws SQLException{
		// A NULL NUMERO_AFILIADOS_NO_REP arrives here as 0, so after a read a stored 0 and a
		// missing value look the same.
		pnllaUnificacPfVO.setNumeroAfiliadosNoRep(rst.getLong("numeroAfiliadosNoRep"));
		// Each nullable column is fetched twice, once for the test and once for the value; both
		// calls read the same current row.
		if (rst.getString("ipModificacion") != null){
			pnllaUnificacPfVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null){
			pnllaUnificacPfVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null){
			pnllaUnificacPfVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null){
			pnllaUnificacPfVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null){
			pnllaUnificacPfVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null){
			pnllaUnificacPfVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getBigDecimal("valorTotalPago") != null){
			pnllaUnificacPfVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
		}
		if (rst.getBigDecimal("moraCotizacionOblg") != null){
			pnllaUnificacPfVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
		}
		if (rst.getBigDecimal("valorCotizacionOblg") != null){
			pnllaUnificacPfVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
		}
		pnllaUnificacPfVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
		if (rst.getString("numeroIdentificacion") != null){
			pnllaUnificacPfVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		if (rst.getString("codigoAdministradora") != null){
			pnllaUnificacPfVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		}
		// Read as int to match the setIntAtName binds on the write side.
		pnllaUnificacPfVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		pnllaUnificacPfVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
		pnllaUnificacPfVO.setIdSoiPlanillaUnificada(rst.getLong("idSoiPlanillaUnificada"));
		// The key is taken from the row itself, so the returned VO carries the id stored in the
		// table.
		pnllaUnificacPfVO.setIdSoiPnllaUnificacPf(rst.getLong("idSoiPnllaUnificacPf"));
	}
	
	/**
	 * Inserts one row and writes the sequence-generated key back into the passed VO, which is
	 * returned as the same instance.
	 */
	public PnllaUnificacPfVO insertar(PnllaUnificacPfVO pnllaUnificacPfVO)	throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Naming ID_SOI_PNLLA_UNIFICAC_PF here asks the driver to return that column's value
			// after the insert, which getGeneratedKeys then exposes as column 1.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_PNLLA_UNIFICAC_PF"});
            bindInsertStatementValues(ps,pnllaUnificacPfVO);
            ps.executeUpdate();
            rst = ps.getGeneratedKeys();
            // If the driver returns no key row, the VO's id is left as it was before the call.
            if (rst.next()) {
                pnllaUnificacPfVO.setIdSoiPnllaUnificacPf(rst.getLong(1));
            }
            logger.debug("[OraclePnllaUnificacPfDAO.insertar(PnllaUnificacPfVO)]["+SQL_INS+"]["+pnllaUnificacPfVO+"]");
            return pnllaUnificacPfVO;
		} catch (SQLException se) {
			// The log line carries the SQL text and the VO's toString, then the SQLException
			// becomes the cause of a SystemException with the general system code.
			logger.error("[ERROR][OraclePnllaUnificacPfDAO.insertar(PnllaUnificacPfVO)]["+SQL_INS+"]["+pnllaUnificacPfVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement; a failure while closing is only
			// logged, so it cannot replace the return value or the exception already thrown from
			// the try block.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: " ,se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: " ,se);
				}
			}
		}
	}
	
	/**
	 * Inserts every VO in the collection through Oracle update batching on one prepared statement.
	 * No generated keys are requested here, unlike the single-row insertar, so the VOs' ids are
	 * not updated by this call.
	 */
	public void insertar(Collection<PnllaUnificacPfVO> elementCollection)
	throws ApplicationException {
		// An empty collection returns before any statement is prepared, so nothing is sent to the
		// database; a null collection throws NullPointerException here.
		if (elementCollection.isEmpty()) {
			return;
		}
		OraclePreparedStatement ps = null;
		try	{
			Connection conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS);
            // With the batch value equal to the collection size, each executeUpdate queues its
            // bound row until the count is reached, and the driver then sends them together. For
            // three VOs, the first two calls queue and the third sends all three.
            ps.setExecuteBatch(elementCollection.size());
            for (PnllaUnificacPfVO pnllaUnificacPfVO : elementCollection) {
                // The same statement is rebound for each VO; each executeUpdate takes the current
                // values before the next pass overwrites them.
                bindInsertStatementValues(ps,pnllaUnificacPfVO);
                logger.error("[DEBUG][OraclePnllaUnificacPfDAO.insertar(Collection<PnllaUnificacPfVO>)]["+SQL_INS+"]["+pnllaUnificacPfVO+"]");
                ps.executeUpdate();
            }
            // Sends any rows still queued, so none is lost if the batch count was not reached when
            // the loop ended.
            ps.sendBatch();
        } catch (SQLException se) {
			// Any failure in the loop or the final send is wrapped in a SystemException; no
			// rollback is issued here, so undoing rows is left to the connection owner.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: " ,se);
				}
			}
		}
	}
	
	/**
	 * Rewrites every non-key column of the row whose key matches the VO and returns the same VO.
	 * The row count from executeUpdate is discarded, so a key that matches no row reaches the
	 * caller as a normal return.
	 */
	public PnllaUnificacPfVO updateByPK(PnllaUnificacPfVO pnllaUnificacPfVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps,pnllaUnificacPfVO);
            ps.executeUpdate();
            logger.debug("[OraclePnllaUnificacPfDAO.updateByPK(PnllaUnificacPfVO)]["+SQL_UPD_BY_PK+"]["+pnllaUnificacPfVO+"]");
            return pnllaUnificacPfVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePnllaUnificacPfDAO.updateByPK(PnllaUnificacPfVO)]["+SQL_UPD_BY_PK+"]["+pnllaUnificacPfVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: " ,se);
				}
			}
		}
	}
	
	/**
	 * Looks up one row by the key in the given VO and returns a new VO built from it, or null when
	 * no row matches. The argument is only read for its id and is not changed.
	 */
	public PnllaUnificacPfVO findByPk(PnllaUnificacPfVO pnllaUnificacPfVO)
	throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		PnllaUnificacPfVO pnllaUnificacPfVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, pnllaUnificacPfVO);
            rst = ps.executeQuery();
			// The WHERE clause is on the key column, so one row is expected; any further row would
			// be ignored.
			if (rst.next()){
				pnllaUnificacPfVOFound = new PnllaUnificacPfVO();
				buildVOForSelects(rst, pnllaUnificacPfVOFound);
			}
            logger.debug("[OraclePnllaUnificacPfDAO.findByPk(PnllaUnificacPfVO)]["+SQL_SEL_BY_PK+"]["+pnllaUnificacPfVO+"]");
            return pnllaUnificacPfVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePnllaUnificacPfDAO.findByPk(PnllaUnificacPfVO)]["+SQL_SEL_BY_PK+"]["+pnllaUnificacPfVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closed in the same order as in insertar, result set before statement, but these
			// close failures are logged without a message text.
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
}
