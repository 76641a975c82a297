/*
 * Maps rows of table SOI_PLANILLA_CZTE_NV to PlanillaCzteNvVO objects and back, through JDBC on a
 * connection handed in at construction. Insert, update and select SQL use Oracle named binds
 * (:name), which the private bind helpers fill through OraclePreparedStatement's ...AtName
 * setters, so every statement prepared here must come from the Oracle driver or the casts fail.
 * Reads go through buildVOForSelects, which the single-row, list and paged queries share, and all
 * three filter on the row key ID_SOI_PLANILLA_CZTE_NV. Each public method closes only the
 * statements and result sets it opens, leaves the connection open, and wraps SQLException in
 * SystemException.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaCzteNvVO;
import com.raltetix.common.converters.CalendarConverter;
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
 * The constructor passes the connection to CommonDAO, and every method fetches it again through
 * getConnection; the getNullableLong and getNullableInt readers used in buildVOForSelects also
 * come from CommonDAO.
 */
public class OraclePlanillaCzteNvDAO extends CommonDAO {
private static final Logger logger = Logger.getLogger(OraclePlanillaCzteNvDAO.class.getName());
	
	/**
	 * The key column is not bound: the database fills ID_SOI_PLANILLA_CZTE_NV from
	 * SEQ_SOI_PLANILLA_CZTE_NV.nextval, and the single-row insertar reads it back as a generated
	 * key. The nineteen columns take eighteen named binds, and bindInsertStatementValues sets all
	 * of them.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PLANILLA_CZTE_NV (IBC_CALCULADO, FECHA_FIN, FECHA_INICIO, INTEGRAL, VALOR_ARCHIVO, VALOR_NO_RETENIDO, APORTE_VOL_CZTE, APORTE_VOL_APTE, ULTIMA_NOVEDAD, TARIFA, VALOR, COD_ADMINISTRADORA, ID_ADMINISTRADORA, DIA_FINAL, DIA_INICIAL, CODIGO_TP_NOVEDAD, ID_NOVEDAD, ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA_CZTE_NV) VALUES (:ibcCalculado, :fechaFin, :fechaInicio, :integral, :valorArchivo, :valorNoRetenido, :aporteVolCzte, :aporteVolApte, :ultimaNovedad, :tarifa, :valor, :codAdministradora, :idAdministradora, :diaFinal, :diaInicial, :codigoTpNovedad, :idNovedad, :idSoiPlanillaCzte, SEQ_SOI_PLANILLA_CZTE_NV.nextval)";
	/**
	 * Rewrites all eighteen data columns of the row whose key matches, so a field left null in the
	 * VO writes NULL instead of keeping the stored value.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PLANILLA_CZTE_NV SET IBC_CALCULADO = :ibcCalculado, FECHA_FIN = :fechaFin, FECHA_INICIO = :fechaInicio, INTEGRAL = :integral, VALOR_ARCHIVO = :valorArchivo, VALOR_NO_RETENIDO = :valorNoRetenido, APORTE_VOL_CZTE = :aporteVolCzte, APORTE_VOL_APTE = :aporteVolApte, ULTIMA_NOVEDAD = :ultimaNovedad, TARIFA = :tarifa, VALOR = :valor, COD_ADMINISTRADORA = :codAdministradora, ID_ADMINISTRADORA = :idAdministradora, DIA_FINAL = :diaFinal, DIA_INICIAL = :diaInicial, CODIGO_TP_NOVEDAD = :codigoTpNovedad, ID_NOVEDAD = :idNovedad, ID_SOI_PLANILLA_CZTE = :idSoiPlanillaCzte WHERE ID_SOI_PLANILLA_CZTE_NV = :idSoiPlanillaCzteNv";
	/**
	 * The aliases are the camel-case labels that buildVOForSelects reads by name, so renaming an
	 * alias here needs the same change there.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PLANILLA_CZTE_NV.IBC_CALCULADO ibcCalculado, SOI_PLANILLA_CZTE_NV.FECHA_FIN fechaFin, SOI_PLANILLA_CZTE_NV.FECHA_INICIO fechaInicio, SOI_PLANILLA_CZTE_NV.INTEGRAL integral, SOI_PLANILLA_CZTE_NV.VALOR_ARCHIVO valorArchivo, SOI_PLANILLA_CZTE_NV.VALOR_NO_RETENIDO valorNoRetenido, SOI_PLANILLA_CZTE_NV.APORTE_VOL_CZTE aporteVolCzte, SOI_PLANILLA_CZTE_NV.APORTE_VOL_APTE aporteVolApte, SOI_PLANILLA_CZTE_NV.ULTIMA_NOVEDAD ultimaNovedad, SOI_PLANILLA_CZTE_NV.TARIFA tarifa, SOI_PLANILLA_CZTE_NV.VALOR valor, SOI_PLANILLA_CZTE_NV.COD_ADMINISTRADORA codAdministradora, SOI_PLANILLA_CZTE_NV.ID_ADMINISTRADORA idAdministradora, SOI_PLANILLA_CZTE_NV.DIA_FINAL diaFinal, SOI_PLANILLA_CZTE_NV.DIA_INICIAL diaInicial, SOI_PLANILLA_CZTE_NV.CODIGO_TP_NOVEDAD codigoTpNovedad, SOI_PLANILLA_CZTE_NV.ID_NOVEDAD idNovedad, SOI_PLANILLA_CZTE_NV.ID_SOI_PLANILLA_CZTE idSoiPlanillaCzte, SOI_PLANILLA_CZTE_NV.ID_SOI_PLANILLA_CZTE_NV idSoiPlanillaCzteNv FROM SOI_PLANILLA_CZTE_NV WHERE SOI_PLANILLA_CZTE_NV.ID_SOI_PLANILLA_CZTE_NV = :idSoiPlanillaCzteNv ";	
	/**
	 * Same text as SQL_SEL_BY_PK; the list method collects every matching row, where findByPk
	 * keeps only the first.
	 */
	private static final String SQL_SEL_CONSULTARPLANILLACTZENVPAGINADO = "SELECT SOI_PLANILLA_CZTE_NV.IBC_CALCULADO ibcCalculado, SOI_PLANILLA_CZTE_NV.FECHA_FIN fechaFin, SOI_PLANILLA_CZTE_NV.FECHA_INICIO fechaInicio, SOI_PLANILLA_CZTE_NV.INTEGRAL integral, SOI_PLANILLA_CZTE_NV.VALOR_ARCHIVO valorArchivo, SOI_PLANILLA_CZTE_NV.VALOR_NO_RETENIDO valorNoRetenido, SOI_PLANILLA_CZTE_NV.APORTE_VOL_CZTE aporteVolCzte, SOI_PLANILLA_CZTE_NV.APORTE_VOL_APTE aporteVolApte, SOI_PLANILLA_CZTE_NV.ULTIMA_NOVEDAD ultimaNovedad, SOI_PLANILLA_CZTE_NV.TARIFA tarifa, SOI_PLANILLA_CZTE_NV.VALOR valor, SOI_PLANILLA_CZTE_NV.COD_ADMINISTRADORA codAdministradora, SOI_PLANILLA_CZTE_NV.ID_ADMINISTRADORA idAdministradora, SOI_PLANILLA_CZTE_NV.DIA_FINAL diaFinal, SOI_PLANILLA_CZTE_NV.DIA_INICIAL diaInicial, SOI_PLANILLA_CZTE_NV.CODIGO_TP_NOVEDAD codigoTpNovedad, SOI_PLANILLA_CZTE_NV.ID_NOVEDAD idNovedad, SOI_PLANILLA_CZTE_NV.ID_SOI_PLANILLA_CZTE idSoiPlanillaCzte, SOI_PLANILLA_CZTE_NV.ID_SOI_PLANILLA_CZTE_NV idSoiPlanillaCzteNv FROM SOI_PLANILLA_CZTE_NV WHERE SOI_PLANILLA_CZTE_NV.ID_SOI_PLANILLA_CZTE_NV = :idSoiPlanillaCzteNv ";	
	/**
	 * Rownum paging in three layers: the innermost query filters on the key, the middle one
	 * numbers rows and keeps those up to the first ? (last row of the page), and the outer one
	 * drops rows numbered at or below the second ? (rows of earlier pages). There is no ORDER BY,
	 * so the order within the filter is whatever the database returns.
	 */
	private static final String SQL_SEL_PAG_CONSULTARPLANILLACTZENVPAGINADO = "SELECT ibcCalculado, fechaFin, fechaInicio, integral, valorArchivo, valorNoRetenido, aporteVolCzte, aporteVolApte, ultimaNovedad, tarifa, valor, codAdministradora, idAdministradora, diaFinal, diaInicial, codigoTpNovedad, idNovedad, idSoiPlanillaCzte, idSoiPlanillaCzteNv FROM ( SELECT rownum rn, ibcCalculado, fechaFin, fechaInicio, integral, valorArchivo, valorNoRetenido, aporteVolCzte, aporteVolApte, ultimaNovedad, tarifa, valor, codAdministradora, idAdministradora, diaFinal, diaInicial, codigoTpNovedad, idNovedad, idSoiPlanillaCzte, idSoiPlanillaCzteNv FROM ( SELECT SOI_PLANILLA_CZTE_NV.IBC_CALCULADO ibcCalculado, SOI_PLANILLA_CZTE_NV.FECHA_FIN fechaFin, SOI_PLANILLA_CZTE_NV.FECHA_INICIO fechaInicio, SOI_PLANILLA_CZTE_NV.INTEGRAL integral, SOI_PLANILLA_CZTE_NV.VALOR_ARCHIVO valorArchivo, SOI_PLANILLA_CZTE_NV.VALOR_NO_RETENIDO valorNoRetenido, SOI_PLANILLA_CZTE_NV.APORTE_VOL_CZTE aporteVolCzte, SOI_PLANILLA_CZTE_NV.APORTE_VOL_APTE aporteVolApte, SOI_PLANILLA_CZTE_NV.ULTIMA_NOVEDAD ultimaNovedad, SOI_PLANILLA_CZTE_NV.TARIFA tarifa, SOI_PLANILLA_CZTE_NV.VALOR valor, SOI_PLANILLA_CZTE_NV.COD_ADMINISTRADORA codAdministradora, SOI_PLANILLA_CZTE_NV.ID_ADMINISTRADORA idAdministradora, SOI_PLANILLA_CZTE_NV.DIA_FINAL diaFinal, SOI_PLANILLA_CZTE_NV.DIA_INICIAL diaInicial, SOI_PLANILLA_CZTE_NV.CODIGO_TP_NOVEDAD codigoTpNovedad, SOI_PLANILLA_CZTE_NV.ID_NOVEDAD idNovedad, SOI_PLANILLA_CZTE_NV.ID_SOI_PLANILLA_CZTE idSoiPlanillaCzte, SOI_PLANILLA_CZTE_NV.ID_SOI_PLANILLA_CZTE_NV idSoiPlanillaCzteNv FROM SOI_PLANILLA_CZTE_NV WHERE SOI_PLANILLA_CZTE_NV.ID_SOI_PLANILLA_CZTE_NV = :idSoiPlanillaCzteNv  ) b WHERE rownum <= ?) WHERE rn > ?";	
	/**
	 * Counts the rows that the paged query can return in total, under the same key filter, so a
	 * caller can work out how many pages exist.
	 */
	private static final String SQL_SEL_PAG_COUNT_CONSULTARPLANILLACTZENVPAGINADO = "SELECT COUNT(1) FROM SOI_PLANILLA_CZTE_NV WHERE SOI_PLANILLA_CZTE_NV.ID_SOI_PLANILLA_CZTE_NV = :idSoiPlanillaCzteNv";	

	public OraclePlanillaCzteNvDAO(Connection conn)
	{
		super(conn);
	}
	/**
	 * Binds every insert parameter by name. A null field is bound as a typed NULL so that no named
	 * parameter is left unset, and the three string fields are upper-cased before storage, e.g. a
	 * valorArchivo of "ab1" is stored as "AB1".
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaCzteNvVO planillaCzteNvVO) throws SQLException
	{	
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// Each field follows one pattern: bind the value with the setter for its Java type, or
		// bind NULL with the SQL type of its column.
		if (planillaCzteNvVO.getIbcCalculado()!= null) {
			stm.setLongAtName("ibcCalculado",planillaCzteNvVO.getIbcCalculado());
		} else {
			stm.setNullAtName("ibcCalculado",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getFechaFin()!= null) {
			// Calendar fields go through CalendarConverter into SQL timestamps; a null date binds
			// NULL of type TIMESTAMP.
			stm.setTimestampAtName("fechaFin",CalendarConverter.getSqlTimestampFromCalendar(planillaCzteNvVO.getFechaFin()));
		} else {
			stm.setNullAtName("fechaFin",Types.TIMESTAMP);
		}
		if (planillaCzteNvVO.getFechaInicio()!= null) {
			stm.setTimestampAtName("fechaInicio",CalendarConverter.getSqlTimestampFromCalendar(planillaCzteNvVO.getFechaInicio()));
		} else {
			stm.setNullAtName("fechaInicio",Types.TIMESTAMP);
		}
		if (planillaCzteNvVO.getIntegral()!= null) {
			stm.setIntAtName("integral",planillaCzteNvVO.getIntegral());
		} else {
			stm.setNullAtName("integral",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getValorArchivo() != null) {
			stm.setStringAtName("valorArchivo", planillaCzteNvVO.getValorArchivo().toUpperCase());
		} else {
			stm.setNullAtName("valorArchivo",Types.VARCHAR);
		}
		if (planillaCzteNvVO.getValorNoRetenido()!= null) {
			stm.setLongAtName("valorNoRetenido",planillaCzteNvVO.getValorNoRetenido());
		} else {
			stm.setNullAtName("valorNoRetenido",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getAporteVolCzte()!= null) {
			stm.setLongAtName("aporteVolCzte",planillaCzteNvVO.getAporteVolCzte());
		} else {
			stm.setNullAtName("aporteVolCzte",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getAporteVolApte()!= null) {
			stm.setLongAtName("aporteVolApte",planillaCzteNvVO.getAporteVolApte());
		} else {
			stm.setNullAtName("aporteVolApte",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getUltimaNovedad()!= null) {
			stm.setIntAtName("ultimaNovedad",planillaCzteNvVO.getUltimaNovedad());
		} else {
			stm.setNullAtName("ultimaNovedad",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getTarifa()!= null) {
			// tarifa is the one BigDecimal field, so its decimal scale reaches the column, unlike
			// the long and int fields.
			stm.setBigDecimalAtName("tarifa",planillaCzteNvVO.getTarifa());
		} else {
			stm.setNullAtName("tarifa",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getValor()!= null) {
			stm.setLongAtName("valor",planillaCzteNvVO.getValor());
		} else {
			stm.setNullAtName("valor",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getCodAdministradora() != null) {
			stm.setStringAtName("codAdministradora", planillaCzteNvVO.getCodAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codAdministradora",Types.VARCHAR);
		}
		if (planillaCzteNvVO.getIdAdministradora()!= null) {
			stm.setIntAtName("idAdministradora",planillaCzteNvVO.getIdAdministradora());
		} else {
			stm.setNullAtName("idAdministradora",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getDiaFinal()!= null) {
			stm.setIntAtName("diaFinal",planillaCzteNvVO.getDiaFinal());
		} else {
			stm.setNullAtName("diaFinal",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getDiaInicial()!= null) {
			stm.setIntAtName("diaInicial",planillaCzteNvVO.getDiaInicial());
		} else {
			stm.setNullAtName("diaInicial",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getCodigoTpNovedad() != null) {
			stm.setStringAtName("codigoTpNovedad", planillaCzteNvVO.getCodigoTpNovedad().toUpperCase());
		} else {
			stm.setNullAtName("codigoTpNovedad",Types.VARCHAR);
		}
		if (planillaCzteNvVO.getIdNovedad()!= null) {
			stm.setIntAtName("idNovedad",planillaCzteNvVO.getIdNovedad());
		} else {
			stm.setNullAtName("idNovedad",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getIdSoiPlanillaCzte()!= null) {
			stm.setLongAtName("idSoiPlanillaCzte",planillaCzteNvVO.getIdSoiPlanillaCzte());
		} else {
			stm.setNullAtName("idSoiPlanillaCzte",Types.NUMERIC);
		}
	}
	/**
	 * Same bindings, in the same order and with the same types, as bindInsertStatementValues, plus
	 * the key that the WHERE clause uses; a change to one binder should be mirrored in the other.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PlanillaCzteNvVO planillaCzteNvVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		if (planillaCzteNvVO.getIbcCalculado()!= null) {
			stm.setLongAtName("ibcCalculado",planillaCzteNvVO.getIbcCalculado());
		} else {
			stm.setNullAtName("ibcCalculado",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getFechaFin()!= null) {
			stm.setTimestampAtName("fechaFin",CalendarConverter.getSqlTimestampFromCalendar(planillaCzteNvVO.getFechaFin()));
		} else {
			stm.setNullAtName("fechaFin",Types.TIMESTAMP);
		}
		if (planillaCzteNvVO.getFechaInicio()!= null) {
			stm.setTimestampAtName("fechaInicio",CalendarConverter.getSqlTimestampFromCalendar(planillaCzteNvVO.getFechaInicio()));
		} else {
			stm.setNullAtName("fechaInicio",Types.TIMESTAMP);
		}
		if (planillaCzteNvVO.getIntegral()!= null) {
			stm.setIntAtName("integral",planillaCzteNvVO.getIntegral());
		} else {
			stm.setNullAtName("integral",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getValorArchivo() != null) {
			stm.setStringAtName("valorArchivo", planillaCzteNvVO.getValorArchivo().toUpperCase());
		} else {
			stm.setNullAtName("valorArchivo",Types.VARCHAR);
		}
		if (planillaCzteNvVO.getValorNoRetenido()!= null) {
			stm.setLongAtName("valorNoRetenido",planillaCzteNvVO.getValorNoRetenido());
		} else {
			stm.setNullAtName("valorNoRetenido",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getAporteVolCzte()!= null) {
			stm.setLongAtName("aporteVolCzte",planillaCzteNvVO.getAporteVolCzte());
		} else {
			stm.setNullAtName("aporteVolCzte",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getAporteVolApte()!= null) {
			stm.setLongAtName("aporteVolApte",planillaCzteNvVO.getAporteVolApte());
		} else {
			stm.setNullAtName("aporteVolApte",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getUltimaNovedad()!= null) {
			stm.setIntAtName("ultimaNovedad",planillaCzteNvVO.getUltimaNovedad());
		} else {
			stm.setNullAtName("ultimaNovedad",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getTarifa()!= null) {
			stm.setBigDecimalAtName("tarifa",planillaCzteNvVO.getTarifa());
		} else {
			stm.setNullAtName("tarifa",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getValor()!= null) {
			stm.setLongAtName("valor",planillaCzteNvVO.getValor());
		} else {
			stm.setNullAtName("valor",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getCodAdministradora() != null) {
			stm.setStringAtName("codAdministradora", planillaCzteNvVO.getCodAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codAdministradora",Types.VARCHAR);
		}
		if (planillaCzteNvVO.getIdAdministradora()!= null) {
			stm.setIntAtName("idAdministradora",planillaCzteNvVO.getIdAdministradora());
		} else {
			stm.setNullAtName("idAdministradora",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getDiaFinal()!= null) {
			stm.setIntAtName("diaFinal",planillaCzteNvVO.getDiaFinal());
		} else {
			stm.setNullAtName("diaFinal",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getDiaInicial()!= null) {
			stm.setIntAtName("diaInicial",planillaCzteNvVO.getDiaInicial());
		} else {
			stm.setNullAtName("diaInicial",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getCodigoTpNovedad() != null) {
			stm.setStringAtName("codigoTpNovedad", planillaCzteNvVO.getCodigoTpNovedad().toUpperCase());
		} else {
			stm.setNullAtName("codigoTpNovedad",Types.VARCHAR);
		}
		if (planillaCzteNvVO.getIdNovedad()!= null) {
			stm.setIntAtName("idNovedad",planillaCzteNvVO.getIdNovedad());
		} else {
			stm.setNullAtName("idNovedad",Types.NUMERIC);
		}
		if (planillaCzteNvVO.getIdSoiPlanillaCzte()!= null) {
			stm.setLongAtName("idSoiPlanillaCzte",planillaCzteNvVO.getIdSoiPlanillaCzte());
		} else {
			stm.setNullAtName("idSoiPlanillaCzte",Types.NUMERIC);
		}
		// A null key binds NULL, and since NULL equals nothing in SQL, the update then changes no
		// row.
		if (planillaCzteNvVO.getIdSoiPlanillaCzteNv()!= null) {
			stm.setLongAtName("idSoiPlanillaCzteNv",planillaCzteNvVO.getIdSoiPlanillaCzteNv());
		} else {
			stm.setNullAtName("idSoiPlanillaCzteNv",Types.NUMERIC);
		}
	}
	
	/**
	 * Binds only the key. setLongAtName takes a primitive long, so a null key fails with
	 * NullPointerException on unboxing instead of binding NULL, and that exception is not an
	 * SQLException, so callers do not wrap it.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PlanillaCzteNvVO planillaCzteNvVO) throws SQLException
	{	
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		stm.setLongAtName("idSoiPlanillaCzteNv",planillaCzteNvVO.getIdSoiPlanillaCzteNv());

	}
	/**
	 * Nullable numeric columns are checked with wasNull, so a null stored on insert comes back as
	 * null. Dates, strings and tarifa stay unset when NULL, so the VO keeps its default for them.
	 */
	private void buildVOForSelects(ResultSet rst , PlanillaCzteNvVO planillaCzteNvVO) throws SQLException  {
 
		planillaCzteNvVO.setIbcCalculado(getNullableLong(rst, "ibcCalculado"));
		if( rst.getTimestamp("fechaFin") != null) {
			planillaCzteNvVO.setFechaFin(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFin")));
		}
		if( rst.getTimestamp("fechaInicio") != null) {
			planillaCzteNvVO.setFechaInicio(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicio")));
		}
		planillaCzteNvVO.setIntegral(getNullableInt(rst, "integral"));
		if( rst.getString("valorArchivo") != null) {
			planillaCzteNvVO.setValorArchivo( rst.getString("valorArchivo"));
		}
		planillaCzteNvVO.setValorNoRetenido(getNullableLong(rst, "valorNoRetenido"));
		planillaCzteNvVO.setAporteVolCzte(getNullableLong(rst, "aporteVolCzte"));
		planillaCzteNvVO.setAporteVolApte(getNullableLong(rst, "aporteVolApte"));
		planillaCzteNvVO.setUltimaNovedad(getNullableInt(rst, "ultimaNovedad"));
		if( rst.getBigDecimal("tarifa") != null) {
			planillaCzteNvVO.setTarifa( rst.getBigDecimal("tarifa"));
		}
		planillaCzteNvVO.setValor(getNullableLong(rst, "valor"));
		if( rst.getString("codAdministradora") != null) {
			planillaCzteNvVO.setCodAdministradora( rst.getString("codAdministradora"));
		}
		planillaCzteNvVO.setIdAdministradora(getNullableInt(rst, "idAdministradora"));
		planillaCzteNvVO.setDiaFinal(getNullableInt(rst, "diaFinal"));
		planillaCzteNvVO.setDiaInicial(getNullableInt(rst, "diaInicial"));
		if( rst.getString("codigoTpNovedad") != null) {
			planillaCzteNvVO.setCodigoTpNovedad( rst.getString("codigoTpNovedad"));
		}
		planillaCzteNvVO.setIdNovedad(getNullableInt(rst, "idNovedad"));
		planillaCzteNvVO.setIdSoiPlanillaCzte(getNullableLong(rst, "idSoiPlanillaCzte"));
		// Every row returned here matched the key filter, so this column is not NULL, and plain
		// getLong is enough where the other numeric columns need the nullable readers.
		planillaCzteNvVO.setIdSoiPlanillaCzteNv(rst.getLong("idSoiPlanillaCzteNv"));

	}
	/**
	 * Inserts one row and writes the sequence-generated key back into the same VO, which it then
	 * returns.
	 */
	public PlanillaCzteNvVO insertar(PlanillaCzteNvVO planillaCzteNvVO) throws ApplicationException
	{	
		PreparedStatement ps = null; 
		ResultSet rst = null;
		
		try
		{	
			Connection conn = this.getConnection();
			// Naming the key column makes the driver return ID_SOI_PLANILLA_CZTE_NV through
			// getGeneratedKeys; if no key row comes back, the VO keeps its previous key value.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PLANILLA_CZTE_NV" });
			this.bindInsertStatementValues(ps, planillaCzteNvVO);	
			
			// executeUpdate must run before getGeneratedKeys, which reports the keys of the
			// statement just executed.
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			if (rst.next())
			{	
				planillaCzteNvVO.setIdSoiPlanillaCzteNv(rst.getLong(1));
			}

			logger.debug("[OraclePlanillaCzteNvDAO.insertar(PlanillaCzteNvVO)]"
					+ "["+SQL_INS+"]"
					+"["+planillaCzteNvVO+"]");
						
			return planillaCzteNvVO;
			
		}
		catch(SQLException se)
		{
			logger.error("[ERROR][OraclePlanillaCzteNvDAO.insertar(PlanillaCzteNvVO)]"
					+ "["+SQL_INS+"]"
					+"["+planillaCzteNvVO+"]", se);
			// The error is logged with the SQL and the VO before it is wrapped, and the finally
			// block still closes the result set and the statement.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			
		}
		finally
		{	
			// A failure to close is logged as a warning, not thrown, so it cannot replace an
			// exception already in flight from the try block.
			if (rst != null)
			{
				try
				{
					rst.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar resultset: ",se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		} 
	}
	/**
	 * Inserts every VO of the collection through Oracle update batching on one statement. No
	 * generated keys are read, so the VOs keep whatever key fields they had, and an SQLException
	 * is wrapped without being logged here.
	 */
	public void insertar(Collection<PlanillaCzteNvVO> elementCollection) throws ApplicationException
	{	
		OraclePreparedStatement ps = null; 
		
		try
		{	
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PLANILLA_CZTE_NV" });
			// The batch size equals the collection size, so with three VOs the third executeUpdate
			// sends all three rows together, and sendBatch then has nothing left to send.
			ps.setExecuteBatch(elementCollection.size());
			for(PlanillaCzteNvVO planillaCzteNvVO : elementCollection)
			{	
				this.bindInsertStatementValues(ps, planillaCzteNvVO);
				// Each VO is logged as it is queued, before the batch reaches the database.
				logger.debug("[OraclePlanillaCzteNvDAO.insertar(Collection<PlanillaCzteNvVO>)]"
						+ "["+SQL_INS+"]"
						+"["+planillaCzteNvVO+"]");				
				// With batching on, executeUpdate queues the bound row instead of sending it,
				// until the batch size is reached.
				ps.executeUpdate();
			}			
			// Flushes any rows still queued; without it, rows queued below the batch size would
			// not be sent before the statement closes.
			ps.sendBatch();
			
		}
		catch(SQLException se)
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			
		}
		finally
		{	
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		} 
	}
	/**
	 * Updates the row that matches the VO's key and returns the same VO unchanged. The row count
	 * from executeUpdate is not checked, so a key that matches no row still returns normally.
	 */
	public PlanillaCzteNvVO updateByPK(PlanillaCzteNvVO planillaCzteNvVO) throws ApplicationException
	{	
		PreparedStatement ps = null; 
		
		try
		{
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			this.bindUpdateStatementValues(ps, planillaCzteNvVO);			
			ps.executeUpdate();

			logger.debug("[OraclePlanillaCzteNvDAO.updateByPK(PlanillaCzteNvVO)]"
					+ "["+SQL_UPD_BY_PK+"]"
					+"["+planillaCzteNvVO+"]");
		
			return planillaCzteNvVO;
			
		}
		catch(SQLException se)
		{
			logger.error("[ERROR][OraclePlanillaCzteNvDAO.updateByPK(PlanillaCzteNvVO)]"
					+ "["+SQL_UPD_BY_PK+"]"
					+"["+planillaCzteNvVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}
	} 
	
	/**
	 * Looks up one row by the key of the argument, reading only that key, and returns a new VO
	 * filled from the row, or null when no row matches.
	 */
	public PlanillaCzteNvVO findByPk(PlanillaCzteNvVO planillaCzteNvVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null unless a row is found, which is how callers detect a missing key.
		PlanillaCzteNvVO planillaCzteNvVOFound = null;
		
		try
		{	
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, planillaCzteNvVO);
			rst = ps.executeQuery();
			// Only the first row is read, even if the filter matches more than one.
			if (rst.next())
			{	
				planillaCzteNvVOFound = new PlanillaCzteNvVO();
				this.buildVOForSelects(rst, planillaCzteNvVOFound);
			}

			logger.debug("[OraclePlanillaCzteNvDAO.findByPk(PlanillaCzteNvVO)]"
					+ "["+SQL_SEL_BY_PK+"]"
					+"["+planillaCzteNvVO+"]");
			
			return planillaCzteNvVOFound;
			
		}
		catch(SQLException se)
		{	
			logger.error("[ERROR][OraclePlanillaCzteNvDAO.findByPk(PlanillaCzteNvVO)]"
					+ "["+SQL_SEL_BY_PK+"]"
					+"["+planillaCzteNvVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			
		}
		finally
		{	
			if (rst != null)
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
			if (ps != null)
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
	 * Runs the unpaged query under the same key filter and returns a new VO for each row; the list
	 * is empty, never null, when nothing matches.
	 */
	public Collection<PlanillaCzteNvVO > findconsultarPlanillaCtzeNvPaginado(PlanillaCzteNvVO planillaCzteNvVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaCzteNvVO> planillaCzteNvVOFound = new ArrayList<PlanillaCzteNvVO>();
		
		try
		{	
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARPLANILLACTZENVPAGINADO);
			bindSelectStatementconsultarPlanillaCtzeNvPaginado(ps, planillaCzteNvVO);
			rst = ps.executeQuery();
			
			// Each row gets its own new VO, because buildVOForSelects skips NULL dates, strings
			// and tarifa, and a reused object would keep values from the previous row.
			while (rst.next())
			{
				PlanillaCzteNvVO planillaCzteNvVOElement = new PlanillaCzteNvVO();
				this.buildVOForSelects(rst, planillaCzteNvVOElement);
				planillaCzteNvVOFound.add(planillaCzteNvVOElement);
				
			}

			logger.debug("[OraclePlanillaCzteNvDAO.findconsultarPlanillaCtzeNvPaginado(PlanillaCzteNvVO)]"
					+ "["+SQL_SEL_CONSULTARPLANILLACTZENVPAGINADO+"]"
					+"["+planillaCzteNvVO+"]");
			
			return planillaCzteNvVOFound;
			
		}
		catch(SQLException se)
		{	
			logger.error("[ERROR][OraclePlanillaCzteNvDAO.findconsultarPlanillaCtzeNvPaginado(PlanillaCzteNvVO)]"
					+ "["+SQL_SEL_CONSULTARPLANILLACTZENVPAGINADO+"]"
					+"["+planillaCzteNvVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			
		}
		finally
		{	
			if (rst != null)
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
			if (ps != null)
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
	 * Returns one page of the same rows, with page numbers starting at 1. Both Integer arguments
	 * are unboxed in the arithmetic, so a null fails with NullPointerException before any query
	 * runs.
	 */
	public Collection<PlanillaCzteNvVO > findconsultarPlanillaCtzeNvPaginado(PlanillaCzteNvVO planillaCzteNvVO, Integer numPag, Integer recPag) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaCzteNvVO> planillaCzteNvVOFound = new ArrayList<PlanillaCzteNvVO>();
		
		try
		{				
			// Example: numPag 3 and recPag 10 give regFinal 30 and regInicial 20, so rownum 21 to
			// 30 is kept; numPag 1 gives regInicial 0 and starts at the first row.
			int regFinal=numPag*recPag;
			int regInicial=(recPag)*(numPag-1);
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_CONSULTARPLANILLACTZENVPAGINADO);
			// The start and end bounds are passed in this order, and the binder places them by
			// index.
			bindSelectStatementPagingconsultarPlanillaCtzeNvPaginado(ps, planillaCzteNvVO, regInicial, regFinal);
			rst = ps.executeQuery();
			
			while (rst.next())
			{
				PlanillaCzteNvVO planillaCzteNvVOElement = new PlanillaCzteNvVO();
				this.buildVOForSelects(rst, planillaCzteNvVOElement);
				planillaCzteNvVOFound.add(planillaCzteNvVOElement);
				
			}

			logger.debug("[OraclePlanillaCzteNvDAO.findconsultarPlanillaCtzeNvPaginado(PlanillaCzteNvVO, int, int)]"
					+ "["+SQL_SEL_CONSULTARPLANILLACTZENVPAGINADO+"]"
					+"["+planillaCzteNvVO+"]");
			
			return planillaCzteNvVOFound;
			
		}
		catch(SQLException se)
		{	
			logger.error("[ERROR][OraclePlanillaCzteNvDAO.findconsultarPlanillaCtzeNvPaginado(PlanillaCzteNvVO, int, int)]"
					+ "["+SQL_SEL_CONSULTARPLANILLACTZENVPAGINADO+"]"
					+"["+planillaCzteNvVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			
		}
		finally
		{	
			if (rst != null)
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
			if (ps != null)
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
	 * Sets the key by name and the page bounds by position: regFinal at index 2 and regInicial at
	 * index 3, in the order of the two ? placeholders that follow the key in the paged query.
	 */
	private void bindSelectStatementPagingconsultarPlanillaCtzeNvPaginado(PreparedStatement ps, PlanillaCzteNvVO planillaCzteNvVO,int regInicial, int regFinal) throws SQLException
	{	
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		stm.setLongAtName("idSoiPlanillaCzteNv",planillaCzteNvVO.getIdSoiPlanillaCzteNv());
		stm.setInt(2,regFinal);
		stm.setInt(3,regInicial);
	}
	/**
	 * Returns how many rows match the VO's key. The result is 0 when the count query returns no
	 * row, and the count is read with getInt and widened to the long return type.
	 */
	public long getCountByconsultarPlanillaCtzeNvPaginado(PlanillaCzteNvVO planillaCzteNvVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		// The default of 0 is returned when no row is read.
		long numeroRegistros = 0;
		try
		{	
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_COUNT_CONSULTARPLANILLACTZENVPAGINADO);
			bindSelectStatementconsultarPlanillaCtzeNvPaginado(ps, planillaCzteNvVO);
			rst = ps.executeQuery();
			if (rst.next())
			{
				numeroRegistros=rst.getInt(1);
			}
			
		}
		catch(SQLException se)
		{	
			logger.error("[ERROR][OraclePlanillaCzteNvDAO.getCountByconsultarPlanillaCtzeNvPaginado(PlanillaCzteNvVO)]"
					+ "["+SQL_SEL_PAG_COUNT_CONSULTARPLANILLACTZENVPAGINADO+"]"
					+"["+planillaCzteNvVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			
		}
		finally
		{	
			if (rst != null)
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
			if (ps != null)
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
		// Returned only after the finally block has closed the result set and the statement.
		return numeroRegistros;
	}
	/**
	 * Binds the key by name for both the unpaged list query and the count query, so the two always
	 * use the same filter; a null key fails on unboxing, as in bindSelectStatementValues.
	 */
	private void bindSelectStatementconsultarPlanillaCtzeNvPaginado(PreparedStatement ps, PlanillaCzteNvVO planillaCzteNvVO) throws SQLException
	{	
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		stm.setLongAtName("idSoiPlanillaCzteNv",planillaCzteNvVO.getIdSoiPlanillaCzteNv());

	}

}
