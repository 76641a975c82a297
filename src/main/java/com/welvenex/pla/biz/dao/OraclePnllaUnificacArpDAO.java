/*
 * Reads and writes rows of the SOI_PNLLA_UNIFICAC_ARP table through a JDBC connection supplied by
 * CommonDAO, mapping each row to and from a PnllaUnificacArpVO. The public methods each prepare
 * one of the three SQL constants, bind values through a matching private binder, run the statement
 * and close their own statement and result set, but never the connection. Every binder casts the
 * statement to OraclePreparedStatement, because all the SQL uses named placeholders such as
 * :ipCreacion that are bound by name rather than by position. Any SQLException is logged and
 * rethrown wrapped in a SystemException with the general system error code.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PnllaUnificacArpVO;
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

public class OraclePnllaUnificacArpDAO extends CommonDAO {

	/**
	 * Shared by all instances; every message carries the SQL text and the VO's toString, so
	 * whatever that prints ends up in the log.
	 */
	private static final Logger logger = Logger.getLogger(OraclePnllaUnificacArpDAO.class.getName());

	/**
	 * The primary key is not a bind variable but the next value of SEQ_SOI_PNLLA_UNIFICAC_ARP, so
	 * any id already set on the VO is ignored on insert. It has 19 named placeholders, and each
	 * must be set by bindInsertStatementValues before execution.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PNLLA_UNIFICAC_ARP (NUMERO_AFILIADOS_NO_REP, " +
			"IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, " +
			"USUARIO_CREACION, VALOR_TOTAL_PAGO, VALOR_FRP, SUBTOTAL_APORTE_COTI, " +
			"MORA_COTIZACION_OBLG, VALOR_NETO_APORTES, VALOR_APORTES_OTROS, VALOR_COTIZACION_OBLG, " +
			"NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, " +
			"ID_SOI_PLANILLA_UNIFICADA, ID_SOI_PNLLA_UNIFICAC_ARP) VALUES (:numeroAfiliadosNoRep, :ipModificacion, " +
			":fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, " +
			":usuarioCreacion, :valorTotalPago, :valorFrp, :subtotalAporteCoti, " +
			":moraCotizacionOblg, :valorNetoAportes, :valorAportesOtros, :valorCotizacionOblg, " +
			":numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, " +
			":idSoiPlanillaUnificada, SEQ_SOI_PNLLA_UNIFICAC_ARP.NEXTVAL)";
	/**
	 * Overwrites every column, including the creation audit columns, with what the VO holds, so a
	 * VO that leaves a field null writes NULL over the stored value. It has 20 placeholders: the
	 * 19 columns plus the key in the WHERE clause.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PNLLA_UNIFICAC_ARP SET NUMERO_AFILIADOS_NO_REP = :numeroAfiliadosNoRep, " +
			"IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, " +
			"USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, " +
			"FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, " +
			"VALOR_TOTAL_PAGO = :valorTotalPago, VALOR_FRP = :valorFrp, SUBTOTAL_APORTE_COTI = :subtotalAporteCoti, " +
			"MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_NETO_APORTES = :valorNetoAportes, " +
			"VALOR_APORTES_OTROS = :valorAportesOtros, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, " +
			"NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, " +
			"CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, " +
			"ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada WHERE ID_SOI_PNLLA_UNIFICAC_ARP = :idSoiPnllaUnificacArp";
	/**
	 * Each column is aliased to a camelCase label, and buildVOForSelects reads the result set by
	 * those labels, so an alias renamed here must be renamed there too.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PNLLA_UNIFICAC_ARP.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep, " +
			"SOI_PNLLA_UNIFICAC_ARP.IP_MODIFICACION ipModificacion, SOI_PNLLA_UNIFICAC_ARP.FECHA_MODIFICACION fechaModificacion, " +
			"SOI_PNLLA_UNIFICAC_ARP.USUARIO_MODIFICACION usuarioModificacion, SOI_PNLLA_UNIFICAC_ARP.IP_CREACION ipCreacion, " +
			"SOI_PNLLA_UNIFICAC_ARP.FECHA_CREACION fechaCreacion, SOI_PNLLA_UNIFICAC_ARP.USUARIO_CREACION usuarioCreacion, " +
			"SOI_PNLLA_UNIFICAC_ARP.VALOR_TOTAL_PAGO valorTotalPago, SOI_PNLLA_UNIFICAC_ARP.VALOR_FRP valorFrp, " +
			"SOI_PNLLA_UNIFICAC_ARP.SUBTOTAL_APORTE_COTI subtotalAporteCoti, SOI_PNLLA_UNIFICAC_ARP.MORA_COTIZACION_OBLG moraCotizacionOblg, " +
			"SOI_PNLLA_UNIFICAC_ARP.VALOR_NETO_APORTES valorNetoAportes, SOI_PNLLA_UNIFICAC_ARP.VALOR_APORTES_OTROS valorAportesOtros, " +
			"SOI_PNLLA_UNIFICAC_ARP.VALOR_COTIZACION_OBLG valorCotizacionOblg, SOI_PNLLA_UNIFICAC_ARP.NUMERO_AFILIADOS numeroAfiliados, " +
			"SOI_PNLLA_UNIFICAC_ARP.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PNLLA_UNIFICAC_ARP.CODIGO_ADMINISTRADORA codigoAdministradora, " +
			"SOI_PNLLA_UNIFICAC_ARP.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PNLLA_UNIFICAC_ARP.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, " +
			"SOI_PNLLA_UNIFICAC_ARP.ID_SOI_PNLLA_UNIFICAC_ARP idSoiPnllaUnificacArp FROM SOI_PNLLA_UNIFICAC_ARP " +
			"WHERE SOI_PNLLA_UNIFICAC_ARP.ID_SOI_PNLLA_UNIFICAC_ARP = :idSoiPnllaUnificacArp ";

	/**
	 * The connection is kept by CommonDAO and fetched with getConnection() in each method; its
	 * commit and close are left to the caller.
	 */
	public OraclePnllaUnificacArpDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds all 19 insert placeholders by name. A non-null field is bound with a setter for its
	 * Java type, and a null one is bound as SQL NULL with a matching JDBC type, so every
	 * placeholder is always set. Every string is upper-cased first, so an ipCreacion of "abc" is
	 * stored as "ABC".
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PnllaUnificacArpVO pnllaUnificacArpVO) throws SQLException {
		// Named binding needs the driver's statement type, so this cast throws ClassCastException
		// if the connection does not hand back an Oracle statement.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (pnllaUnificacArpVO.getNumeroAfiliadosNoRep() != null) {
			stm.setLongAtName("numeroAfiliadosNoRep", pnllaUnificacArpVO.getNumeroAfiliadosNoRep());
		} else {
			stm.setNullAtName("numeroAfiliadosNoRep", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", pnllaUnificacArpVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacArpVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (pnllaUnificacArpVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", pnllaUnificacArpVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", pnllaUnificacArpVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacArpVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (pnllaUnificacArpVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", pnllaUnificacArpVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getValorTotalPago() != null) {
			stm.setBigDecimalAtName("valorTotalPago", pnllaUnificacArpVO.getValorTotalPago());
		} else {
			stm.setNullAtName("valorTotalPago", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getValorFrp() != null) {
			stm.setBigDecimalAtName("valorFrp", pnllaUnificacArpVO.getValorFrp());
		} else {
			stm.setNullAtName("valorFrp", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getSubtotalAporteCoti() != null) {
			stm.setBigDecimalAtName("subtotalAporteCoti", pnllaUnificacArpVO.getSubtotalAporteCoti());
		} else {
			stm.setNullAtName("subtotalAporteCoti", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getMoraCotizacionOblg() != null) {
			stm.setBigDecimalAtName("moraCotizacionOblg", pnllaUnificacArpVO.getMoraCotizacionOblg());
		} else {
			stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getValorNetoAportes() != null) {
			stm.setBigDecimalAtName("valorNetoAportes", pnllaUnificacArpVO.getValorNetoAportes());
		} else {
			stm.setNullAtName("valorNetoAportes", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getValorAportesOtros() != null) {
			stm.setBigDecimalAtName("valorAportesOtros", pnllaUnificacArpVO.getValorAportesOtros());
		} else {
			stm.setNullAtName("valorAportesOtros", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getValorCotizacionOblg() != null) {
			stm.setBigDecimalAtName("valorCotizacionOblg", pnllaUnificacArpVO.getValorCotizacionOblg());
		} else {
			stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getNumeroAfiliados() != null) {
			stm.setLongAtName("numeroAfiliados", pnllaUnificacArpVO.getNumeroAfiliados());
		} else {
			stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", pnllaUnificacArpVO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getCodigoAdministradora() != null) {
			stm.setStringAtName("codigoAdministradora", pnllaUnificacArpVO.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}
		// This id is bound as an int, while the other ids and counts are bound as longs.
		if (pnllaUnificacArpVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", pnllaUnificacArpVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getIdSoiPlanillaUnificada() != null) {
			stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificacArpVO.getIdSoiPlanillaUnificada());
		} else {
			stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same 19 column values as the insert binder, with the same upper-casing and null
	 * handling, and also binds the key used in the WHERE clause.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PnllaUnificacArpVO pnllaUnificacArpVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (pnllaUnificacArpVO.getNumeroAfiliadosNoRep() != null) {
			stm.setLongAtName("numeroAfiliadosNoRep", pnllaUnificacArpVO.getNumeroAfiliadosNoRep());
		} else {
			stm.setNullAtName("numeroAfiliadosNoRep", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", pnllaUnificacArpVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacArpVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (pnllaUnificacArpVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", pnllaUnificacArpVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", pnllaUnificacArpVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificacArpVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (pnllaUnificacArpVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", pnllaUnificacArpVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getValorTotalPago() != null) {
			stm.setBigDecimalAtName("valorTotalPago", pnllaUnificacArpVO.getValorTotalPago());
		} else {
			stm.setNullAtName("valorTotalPago", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getValorFrp() != null) {
			stm.setBigDecimalAtName("valorFrp", pnllaUnificacArpVO.getValorFrp());
		} else {
			stm.setNullAtName("valorFrp", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getSubtotalAporteCoti() != null) {
			stm.setBigDecimalAtName("subtotalAporteCoti", pnllaUnificacArpVO.getSubtotalAporteCoti());
		} else {
			stm.setNullAtName("subtotalAporteCoti", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getMoraCotizacionOblg() != null) {
			stm.setBigDecimalAtName("moraCotizacionOblg", pnllaUnificacArpVO.getMoraCotizacionOblg());
		} else {
			stm.setNullAtName("moraCotizacionOblg", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getValorNetoAportes() != null) {
			stm.setBigDecimalAtName("valorNetoAportes", pnllaUnificacArpVO.getValorNetoAportes());
		} else {
			stm.setNullAtName("valorNetoAportes", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getValorAportesOtros() != null) {
			stm.setBigDecimalAtName("valorAportesOtros", pnllaUnificacArpVO.getValorAportesOtros());
		} else {
			stm.setNullAtName("valorAportesOtros", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getValorCotizacionOblg() != null) {
			stm.setBigDecimalAtName("valorCotizacionOblg", pnllaUnificacArpVO.getValorCotizacionOblg());
		} else {
			stm.setNullAtName("valorCotizacionOblg", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getNumeroAfiliados() != null) {
			stm.setLongAtName("numeroAfiliados", pnllaUnificacArpVO.getNumeroAfiliados());
		} else {
			stm.setNullAtName("numeroAfiliados", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", pnllaUnificacArpVO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getCodigoAdministradora() != null) {
			stm.setStringAtName("codigoAdministradora", pnllaUnificacArpVO.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}
		if (pnllaUnificacArpVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", pnllaUnificacArpVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		if (pnllaUnificacArpVO.getIdSoiPlanillaUnificada() != null) {
			stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificacArpVO.getIdSoiPlanillaUnificada());
		} else {
			stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC);
		}
		// A null key binds NULL, and ID = NULL is never true in SQL, so the update then changes no
		// rows and raises no error.
		if (pnllaUnificacArpVO.getIdSoiPnllaUnificacArp() != null) {
			stm.setLongAtName("idSoiPnllaUnificacArp", pnllaUnificacArpVO.getIdSoiPnllaUnificacArp());
		} else {
			stm.setNullAtName("idSoiPnllaUnificacArp", Types.NUMERIC);
		}
	}

	/**
	 * Binds only the key. It has no null branch, so the VO's id must be set: unboxing a null into
	 * setLongAtName throws NullPointerException, which the callers' SQLException handlers do not
	 * catch.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PnllaUnificacArpVO pnllaUnificacArpVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiPnllaUnificacArp", pnllaUnificacArpVO.getIdSoiPnllaUnificacArp());
	}

	/**
	 * Copies one result row into the given VO by column label. Strings, timestamps and decimals
	 * are set only when the column is non-null, which leaves the VO's own value in place
	 * otherwise. Strings come back exactly as stored, already upper-cased by the binders.
	 */
	private void buildVOForSelects(ResultSet rst, PnllaUnificacArpVO pnllaUnificacArpVO) throws SQLException {
		// getLong returns 0 for SQL NULL, so a NULL count or id comes back as 0 rather than null.
		// The same holds for the getLong and getInt reads further down.
		pnllaUnificacArpVO.setNumeroAfiliadosNoRep(rst.getLong("numeroAfiliadosNoRep"));
		if (rst.getString("ipModificacion") != null) {
			pnllaUnificacArpVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			// Timestamps are turned back into Calendar objects, the reverse of the conversion the
			// binders apply.
			pnllaUnificacArpVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			pnllaUnificacArpVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			pnllaUnificacArpVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			pnllaUnificacArpVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			pnllaUnificacArpVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getBigDecimal("valorTotalPago") != null) {
			pnllaUnificacArpVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
		}
		if (rst.getBigDecimal("valorFrp") != null) {
			pnllaUnificacArpVO.setValorFrp(rst.getBigDecimal("valorFrp"));
		}
		if (rst.getBigDecimal("subtotalAporteCoti") != null) {
			pnllaUnificacArpVO.setSubtotalAporteCoti(rst.getBigDecimal("subtotalAporteCoti"));
		}
		if (rst.getBigDecimal("moraCotizacionOblg") != null) {
			pnllaUnificacArpVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
		}
		if (rst.getBigDecimal("valorNetoAportes") != null) {
			pnllaUnificacArpVO.setValorNetoAportes(rst.getBigDecimal("valorNetoAportes"));
		}
		if (rst.getBigDecimal("valorAportesOtros") != null) {
			pnllaUnificacArpVO.setValorAportesOtros(rst.getBigDecimal("valorAportesOtros"));
		}
		if (rst.getBigDecimal("valorCotizacionOblg") != null) {
			pnllaUnificacArpVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
		}
		pnllaUnificacArpVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
		if (rst.getString("numeroIdentificacion") != null) {
			pnllaUnificacArpVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		if (rst.getString("codigoAdministradora") != null) {
			pnllaUnificacArpVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		}
		pnllaUnificacArpVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		pnllaUnificacArpVO.setIdSoiPlanillaUnificada(rst.getLong("idSoiPlanillaUnificada"));
		pnllaUnificacArpVO.setIdSoiPnllaUnificacArp(rst.getLong("idSoiPnllaUnificacArp"));
	}

	/**
	 * Inserts one row and returns the same VO instance, with its id replaced by the value the
	 * sequence generated.
	 */
	public PnllaUnificacArpVO insertar(PnllaUnificacArpVO pnllaUnificacArpVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		try {

			Connection conn = getConnection();

			// Passing the key column name asks the driver to return that column's generated value
			// after execution; without it, getGeneratedKeys would not give back the sequence
			// value.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PNLLA_UNIFICAC_ARP"});

			bindInsertStatementValues(ps, pnllaUnificacArpVO);

			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it had before.
			if (rst.next()) {
				pnllaUnificacArpVO.setIdSoiPnllaUnificacArp(rst.getLong(1));
			}

			logger.debug("[OraclePnllaUnificacArpDAO.insertar(PnllaUnificacArpVO)]["+ SQL_INS + "][" + pnllaUnificacArpVO + "]");
			return pnllaUnificacArpVO;

		} catch (SQLException se) {
			// The error is logged with the SQL and the VO before being wrapped, so the cause is
			// recorded even if the caller discards the SystemException.
			logger.error("[ERROR][OraclePnllaUnificacArpDAO.insertar(PnllaUnificacArpVO)]["+ SQL_INS + "][" + pnllaUnificacArpVO + "]", se );
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before the statement that produced it. A failure to close
			// is only logged, so it cannot replace the method's return value or the exception
			// already being thrown.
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
	 * Inserts every VO in the collection through one statement using the Oracle driver's own
	 * batching. Unlike the single-row insertar, it does not fetch generated keys, so the VOs' ids
	 * are left unchanged.
	 */
	public void insertar(Collection<PnllaUnificacArpVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);
			// With the batch size set to the number of elements, each executeUpdate only queues
			// its row until that count is reached. For 3 elements, the first two calls queue and
			// the third sends all three in one round trip.
			ps.setExecuteBatch(elementCollection.size());
			for(PnllaUnificacArpVO pnllaUnificacArpVO : elementCollection ){

				// Binding the same statement again overwrites the previous row's values, which the
				// driver has already queued.
				bindInsertStatementValues(ps , pnllaUnificacArpVO);
				logger.error("[DEBUG][OraclePnllaUnificacArpDAO.insertar(Collection<PnllaUnificacArpVO>)]["+ SQL_INS + "][" + pnllaUnificacArpVO + "]");

				ps.executeUpdate();
			}
			// Sends any rows still queued. When the batch size equals the collection size, the
			// last executeUpdate has already sent them and nothing remains.
			ps.sendBatch();
		} catch (SQLException se) {
			// Rows already sent before a failure are not rolled back here; that depends on how the
			// caller manages the connection's transaction.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}

	}

	/**
	 * Writes every column of the row whose key matches the VO's id. It returns the same VO
	 * unchanged, and the count from executeUpdate is discarded, so a key that matches nothing
	 * looks the same to the caller as a successful update.
	 */
	public PnllaUnificacArpVO updateByPK(PnllaUnificacArpVO pnllaUnificacArpVO) throws ApplicationException {

		PreparedStatement ps = null;

		try {

			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, pnllaUnificacArpVO);

			ps.executeUpdate();

			logger.debug("[OraclePnllaUnificacArpDAO.updateByPK(PnllaUnificacArpVO)]["+ SQL_UPD_BY_PK + "][" + pnllaUnificacArpVO + "]");
			return pnllaUnificacArpVO;

		} catch (SQLException se) {
			logger.error("[ERROR][OraclePnllaUnificacArpDAO.updateByPK(PnllaUnificacArpVO)]["+ SQL_UPD_BY_PK + "][" + pnllaUnificacArpVO + "]", se );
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
	 * Looks up one row by the id on the given VO and returns a new VO filled from it, or null when
	 * no row matches. The argument only supplies the key and is never modified.
	 */
	public PnllaUnificacArpVO findByPk(PnllaUnificacArpVO pnllaUnificacArpVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		PnllaUnificacArpVO pnllaUnificacArpVOFound = null;

		try {

			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, pnllaUnificacArpVO);

			rst = ps.executeQuery();
			// The key is the table's primary key, so at most one row is expected and only the
			// first is read.
			if (rst.next()) {
				// A fresh VO is created for each lookup, so fields absent from the row keep the
				// VO's defaults and not values from the argument.
				pnllaUnificacArpVOFound = new PnllaUnificacArpVO();
				buildVOForSelects(rst, pnllaUnificacArpVOFound);
			}

			logger.debug("[OraclePnllaUnificacArpDAO.findByPk(PnllaUnificacArpVO)]["+ SQL_SEL_BY_PK + "][" + pnllaUnificacArpVO + "]");
			return pnllaUnificacArpVOFound;

		} catch (SQLException se) {
			logger.error("[ERROR][OraclePnllaUnificacArpDAO.findByPk(PnllaUnificacArpVO)]["+ SQL_SEL_BY_PK + "][" + pnllaUnificacArpVO + "]", se );
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement, and close failures are logged at warn
			// level without replacing the outcome.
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
