/*
 * Persists and reads rows of the BAT_PNLLA_LIQUIDACION table through four SQL constants: a full
 * insert whose key comes from a sequence, a full update by key, a select by key, and a narrow
 * update of the state and modification audit columns filtered on ID_SOI_PLANILLA. Each public
 * method gets its connection from getConnection, prepares one statement, and passes it to a
 * private bind helper that fills named Oracle placeholders from a PnllaLiquidacionVO. It then runs
 * the statement and closes what it opened in a finally block. Reads go the other way through
 * buildVOForSelects, which copies the select's column aliases into a fresh VO. Every public method
 * wraps SQLException in a SystemException with a general code, while failures to close are only
 * logged.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PnllaLiquidacionVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * The SQL strings and the logger are static constants, so the only per-instance state is whatever
 * CommonDAO keeps from the constructor argument.
 */
public class OraclePnllaLiquidacionDAO extends CommonDAO {

	/**
	 * At debug level each successful statement is logged with its full SQL text and the VO's
	 * string form. The error paths log the same text before rethrowing, except the batch insert.
	 */
	private static final Logger logger = Logger.getLogger(OraclePnllaLiquidacionDAO.class.getName());
	
	/**
	 * Placeholders are bound by name through OraclePreparedStatement, so the column order here
	 * does not have to match the bind order. However, each :name must match a setXxxAtName call in
	 * bindInsertStatementValues exactly. The key column takes SEQ_BAT_PNLLA_LIQUIDACION.NEXTVAL
	 * instead of a placeholder. That is why the insert binder never sets idBatPnllaLiquidacion and
	 * the single-row insertar reads the key back as a generated key.
	 */
	private static final String SQL_INS = "INSERT INTO BAT_PNLLA_LIQUIDACION " + 
			"(IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, " + 
			"USUARIO_CREACION, TASA_MORA_MENSUAL, TASA_MORA_ANUAL, TASA_MORA_DIARIA, " + 
			"DIAS_MORA_VENCIMIENTO_7, VALOR_VENCIMIENTO_FECHA_7, FECHA_VENCIMIENTO_7, " + 
			"DIAS_MORA_VENCIMIENTO_6, VALOR_VENCIMIENTO_FECHA_6, FECHA_VENCIMIENTO_6, " + 
			"DIAS_MORA_VENCIMIENTO_5, VALOR_VENCIMIENTO_FECHA_5, FECHA_VENCIMIENTO_5, " + 
			"DIAS_MORA_VENCIMIENTO_4, VALOR_VENCIMIENTO_FECHA_4, FECHA_VENCIMIENTO_4, " + 
			"DIAS_MORA_VENCIMIENTO_3, VALOR_VENCIMIENTO_FECHA_3, FECHA_VENCIMIENTO_3, " + 
			"DIAS_MORA_VENCIMIENTO_2, VALOR_VENCIMIENTO_FECHA_2, FECHA_VENCIMIENTO_2, " + 
			"DIAS_MORA_VENCIMIENTO_1, VALOR_VENCIMIENTO_FECHA_1, FECHA_VENCIMIENTO_1, " + 
			"FECHA_LIQUIDACION, FECHA_HABIL_ACTUAL_RECAUDO, ESTADO_LIQUIDACION, ID_SOI_PLANILLA, " + 
			"ID_BAT_PNLLA_LIQUIDACION) " + 
			"VALUES " + 
			"(:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, " + 
			":usuarioCreacion, :tasaMoraMensual, :tasaMoraAnual, :tasaMoraDiaria, " + 
			":diasMoraVencimiento7, :valorVencimientoFecha7, :fechaVencimiento7, " + 
			":diasMoraVencimiento6, :valorVencimientoFecha6, :fechaVencimiento6, " + 
			":diasMoraVencimiento5, :valorVencimientoFecha5, :fechaVencimiento5, " + 
			":diasMoraVencimiento4, :valorVencimientoFecha4, :fechaVencimiento4, " + 
			":diasMoraVencimiento3, :valorVencimientoFecha3, :fechaVencimiento3, " + 
			":diasMoraVencimiento2, :valorVencimientoFecha2, :fechaVencimiento2, " + 
			":diasMoraVencimiento1, :valorVencimientoFecha1, :fechaVencimiento1, " + 
			":fechaLiquidacion, :fechaHabilActualRecaudo, :estadoLiquidacion, :idSoiPlanilla, " + 
			"SEQ_BAT_PNLLA_LIQUIDACION.NEXTVAL)"; 
		
	/**
	 * Overwrites every column of the matching row, creation audit fields included. A VO field left
	 * null is written as NULL, so callers should start from a fully loaded VO, for example one
	 * returned by findByPk, and change only what they need.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE BAT_PNLLA_LIQUIDACION SET " + 
			"IP_MODIFICACION = :ipModificacion, " + 
			"FECHA_MODIFICACION = :fechaModificacion, " + 
			"USUARIO_MODIFICACION = :usuarioModificacion, " + 
			"IP_CREACION = :ipCreacion, " + 
			"FECHA_CREACION = :fechaCreacion, " + 
			"USUARIO_CREACION = :usuarioCreacion, " + 
			"TASA_MORA_MENSUAL = :tasaMoraMensual, " + 
			"TASA_MORA_ANUAL = :tasaMoraAnual, " + 
			"TASA_MORA_DIARIA = :tasaMoraDiaria, " + 
			"DIAS_MORA_VENCIMIENTO_7 = :diasMoraVencimiento7, " + 
			"VALOR_VENCIMIENTO_FECHA_7 = :valorVencimientoFecha7, " + 
			"FECHA_VENCIMIENTO_7 = :fechaVencimiento7, " + 
			"DIAS_MORA_VENCIMIENTO_6 = :diasMoraVencimiento6, " + 
			"VALOR_VENCIMIENTO_FECHA_6 = :valorVencimientoFecha6, " + 
			"FECHA_VENCIMIENTO_6 = :fechaVencimiento6, " + 
			"DIAS_MORA_VENCIMIENTO_5 = :diasMoraVencimiento5, " + 
			"VALOR_VENCIMIENTO_FECHA_5 = :valorVencimientoFecha5, " + 
			"FECHA_VENCIMIENTO_5 = :fechaVencimiento5, " + 
			"DIAS_MORA_VENCIMIENTO_4 = :diasMoraVencimiento4, " + 
			"VALOR_VENCIMIENTO_FECHA_4 = :valorVencimientoFecha4, " + 
			"FECHA_VENCIMIENTO_4 = :fechaVencimiento4, " + 
			"DIAS_MORA_VENCIMIENTO_3 = :diasMoraVencimiento3, " + 
			"VALOR_VENCIMIENTO_FECHA_3 = :valorVencimientoFecha3, " + 
			"FECHA_VENCIMIENTO_3 = :fechaVencimiento3, " + 
			"DIAS_MORA_VENCIMIENTO_2 = :diasMoraVencimiento2, " + 
			"VALOR_VENCIMIENTO_FECHA_2 = :valorVencimientoFecha2, " + 
			"FECHA_VENCIMIENTO_2 = :fechaVencimiento2, " + 
			"DIAS_MORA_VENCIMIENTO_1 = :diasMoraVencimiento1, " + 
			"VALOR_VENCIMIENTO_FECHA_1 = :valorVencimientoFecha1, " + 
			"FECHA_VENCIMIENTO_1 = :fechaVencimiento1, " + 
			"FECHA_LIQUIDACION = :fechaLiquidacion, " + 
			"FECHA_HABIL_ACTUAL_RECAUDO = :fechaHabilActualRecaudo, " + 
			"ESTADO_LIQUIDACION = :estadoLiquidacion, " + 
			"ID_SOI_PLANILLA = :idSoiPlanilla " + 
			"WHERE ID_BAT_PNLLA_LIQUIDACION = :idBatPnllaLiquidacion"; 
	/**
	 * Each column is aliased to a camelCase label, and buildVOForSelects reads values by exactly
	 * those labels. Renaming an alias here without changing the matching getter call there makes
	 * the read fail with an SQLException for an unknown column.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT BAT_PNLLA_LIQUIDACION.IP_MODIFICACION ipModificacion, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_MODIFICACION fechaModificacion, " + 
			"BAT_PNLLA_LIQUIDACION.USUARIO_MODIFICACION usuarioModificacion, " + 
			"BAT_PNLLA_LIQUIDACION.IP_CREACION ipCreacion, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_CREACION fechaCreacion, " + 
			"BAT_PNLLA_LIQUIDACION.USUARIO_CREACION usuarioCreacion, " + 
			"BAT_PNLLA_LIQUIDACION.TASA_MORA_MENSUAL tasaMoraMensual, " + 
			"BAT_PNLLA_LIQUIDACION.TASA_MORA_ANUAL tasaMoraAnual, " + 
			"BAT_PNLLA_LIQUIDACION.TASA_MORA_DIARIA tasaMoraDiaria, " + 
			"BAT_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_7 diasMoraVencimiento7, " + 
			"BAT_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_7 valorVencimientoFecha7, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_7 fechaVencimiento7, " + 
			"BAT_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_6 diasMoraVencimiento6, " + 
			"BAT_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_6 valorVencimientoFecha6, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_6 fechaVencimiento6, " + 
			"BAT_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_5 diasMoraVencimiento5, " + 
			"BAT_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_5 valorVencimientoFecha5, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_5 fechaVencimiento5, " + 
			"BAT_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_4 diasMoraVencimiento4, " + 
			"BAT_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_4 valorVencimientoFecha4, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_4 fechaVencimiento4, " + 
			"BAT_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_3 diasMoraVencimiento3, " + 
			"BAT_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_3 valorVencimientoFecha3, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_3 fechaVencimiento3, " + 
			"BAT_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_2 diasMoraVencimiento2, " + 
			"BAT_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_2 valorVencimientoFecha2, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_2 fechaVencimiento2, " + 
			"BAT_PNLLA_LIQUIDACION.DIAS_MORA_VENCIMIENTO_1 diasMoraVencimiento1, " + 
			"BAT_PNLLA_LIQUIDACION.VALOR_VENCIMIENTO_FECHA_1 valorVencimientoFecha1, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_VENCIMIENTO_1 fechaVencimiento1, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_LIQUIDACION fechaLiquidacion, " + 
			"BAT_PNLLA_LIQUIDACION.FECHA_HABIL_ACTUAL_RECAUDO fechaHabilActualRecaudo, " + 
			"BAT_PNLLA_LIQUIDACION.ESTADO_LIQUIDACION estadoLiquidacion, " + 
			"BAT_PNLLA_LIQUIDACION.ID_SOI_PLANILLA idSoiPlanilla, " + 
			"BAT_PNLLA_LIQUIDACION.ID_BAT_PNLLA_LIQUIDACION idBatPnllaLiquidacion " + 
			"FROM BAT_PNLLA_LIQUIDACION WHERE BAT_PNLLA_LIQUIDACION.ID_BAT_PNLLA_LIQUIDACION = :idBatPnllaLiquidacion "; 
	
	/**
	 * Touches only the state and modification audit columns and filters on ID_SOI_PLANILLA rather
	 * than the key. One execution therefore changes every row carrying that value, which may be
	 * none, one or several.
	 */
	private static final String SQL_UPD_UPDATEESTADOBYIDSOIPLANILLA	= 
			"UPDATE BAT_PNLLA_LIQUIDACION " +
			"SET " +
			"ESTADO_LIQUIDACION = :estadoLiquidacion, " +
			"USUARIO_MODIFICACION = :usuarioModificacion, " +
			"IP_MODIFICACION = :ipModificacion, " + 
			"FECHA_MODIFICACION = :fechaModificacion " +
			"WHERE ID_SOI_PLANILLA = :idSoiPlanilla";
	
	/**
	 * The connection goes straight to CommonDAO, and the methods here reach it only through
	 * getConnection. They never close it or commit, so the caller owns its life cycle and
	 * transaction.
	 */
	public OraclePnllaLiquidacionDAO(Connection conn){
		super(conn);
	}

	/**
	 * Binds every placeholder of SQL_INS except the key, one field at a time. A non-null value
	 * goes through the setter for its type. A null becomes a typed NULL (VARCHAR, TIMESTAMP or
	 * NUMERIC), so the driver still knows the column type. The cast to OraclePreparedStatement
	 * requires a statement from the Oracle driver, since name-based binding is not part of plain
	 * JDBC PreparedStatement.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PnllaLiquidacionVO pnllaLiquidacionVO) throws SQLException{
		OraclePreparedStatement stm=(OraclePreparedStatement)ps;
		
		// The four audit strings are upper-cased before binding, so a user given as "admin" is
		// stored as "ADMIN".
		if(pnllaLiquidacionVO.getIpModificacion()!=null){
			stm.setStringAtName("ipModificacion",pnllaLiquidacionVO.getIpModificacion().toUpperCase());
		}else{
			stm.setNullAtName("ipModificacion",OracleTypes.VARCHAR);
		}
		// Calendars become SQL timestamps through CalendarConverter; buildVOForSelects uses the
		// reverse conversion when reading.
		if(pnllaLiquidacionVO.getFechaModificacion()!=null){		
			stm.setTimestampAtName("fechaModificacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaModificacion()));		
		}else{
			stm.setNullAtName("fechaModificacion",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getUsuarioModificacion()!=null){
			stm.setStringAtName("usuarioModificacion",pnllaLiquidacionVO.getUsuarioModificacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioModificacion",OracleTypes.VARCHAR);
		}
		if(pnllaLiquidacionVO.getIpCreacion()!=null){
			stm.setStringAtName("ipCreacion",pnllaLiquidacionVO.getIpCreacion().toUpperCase());
		}else{
			stm.setNullAtName("ipCreacion",OracleTypes.VARCHAR);
		}
		if(pnllaLiquidacionVO.getFechaCreacion()!=null){		
			stm.setTimestampAtName("fechaCreacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaCreacion()));		
		}else{
			stm.setNullAtName("fechaCreacion",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getUsuarioCreacion()!=null){
			stm.setStringAtName("usuarioCreacion",pnllaLiquidacionVO.getUsuarioCreacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioCreacion",OracleTypes.VARCHAR);
		}
		// The rates go in as BigDecimal, so a value such as 0.0125 reaches the NUMERIC column
		// exactly instead of passing through a double.
		if(pnllaLiquidacionVO.getTasaMoraMensual()!=null){
			stm.setBigDecimalAtName("tasaMoraMensual",pnllaLiquidacionVO.getTasaMoraMensual());
		}else{
			stm.setNullAtName("tasaMoraMensual",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getTasaMoraAnual()!=null){
			stm.setBigDecimalAtName("tasaMoraAnual",pnllaLiquidacionVO.getTasaMoraAnual());
		}else{
			stm.setNullAtName("tasaMoraAnual",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getTasaMoraDiaria()!=null){
			stm.setBigDecimalAtName("tasaMoraDiaria",pnllaLiquidacionVO.getTasaMoraDiaria());
		}else{
			stm.setNullAtName("tasaMoraDiaria",OracleTypes.NUMERIC);
		}
		// The seven groups, numbered 7 down to 1, each bind a day count, an amount and a date in
		// the same way. A group whose three fields are all null is stored as three NULL columns.
		if(pnllaLiquidacionVO.getDiasMoraVencimiento7()!=null){
			stm.setLongAtName("diasMoraVencimiento7",pnllaLiquidacionVO.getDiasMoraVencimiento7());
		}else{
			stm.setNullAtName("diasMoraVencimiento7",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha7()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha7",pnllaLiquidacionVO.getValorVencimientoFecha7());
		}else{
			stm.setNullAtName("valorVencimientoFecha7",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento7()!=null){		
			stm.setTimestampAtName("fechaVencimiento7",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento7()));		
		}else{
			stm.setNullAtName("fechaVencimiento7",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento6()!=null){
			stm.setLongAtName("diasMoraVencimiento6",pnllaLiquidacionVO.getDiasMoraVencimiento6());
		}else{
			stm.setNullAtName("diasMoraVencimiento6",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha6()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha6",pnllaLiquidacionVO.getValorVencimientoFecha6());
		}else{
			stm.setNullAtName("valorVencimientoFecha6",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento6()!=null){		
			stm.setTimestampAtName("fechaVencimiento6",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento6()));		
		}else{
			stm.setNullAtName("fechaVencimiento6",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento5()!=null){
			stm.setLongAtName("diasMoraVencimiento5",pnllaLiquidacionVO.getDiasMoraVencimiento5());
		}else{
			stm.setNullAtName("diasMoraVencimiento5",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha5()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha5",pnllaLiquidacionVO.getValorVencimientoFecha5());
		}else{
			stm.setNullAtName("valorVencimientoFecha5",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento5()!=null){		
			stm.setTimestampAtName("fechaVencimiento5",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento5()));		
		}else{
			stm.setNullAtName("fechaVencimiento5",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento4()!=null){
			stm.setLongAtName("diasMoraVencimiento4",pnllaLiquidacionVO.getDiasMoraVencimiento4());
		}else{
			stm.setNullAtName("diasMoraVencimiento4",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha4()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha4",pnllaLiquidacionVO.getValorVencimientoFecha4());
		}else{
			stm.setNullAtName("valorVencimientoFecha4",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento4()!=null){		
			stm.setTimestampAtName("fechaVencimiento4",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento4()));		
		}else{
			stm.setNullAtName("fechaVencimiento4",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento3()!=null){
			stm.setLongAtName("diasMoraVencimiento3",pnllaLiquidacionVO.getDiasMoraVencimiento3());
		}else{
			stm.setNullAtName("diasMoraVencimiento3",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha3()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha3",pnllaLiquidacionVO.getValorVencimientoFecha3());
		}else{
			stm.setNullAtName("valorVencimientoFecha3",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento3()!=null){		
			stm.setTimestampAtName("fechaVencimiento3",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento3()));		
		}else{
			stm.setNullAtName("fechaVencimiento3",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento2()!=null){
			stm.setLongAtName("diasMoraVencimiento2",pnllaLiquidacionVO.getDiasMoraVencimiento2());
		}else{
			stm.setNullAtName("diasMoraVencimiento2",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha2()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha2",pnllaLiquidacionVO.getValorVencimientoFecha2());
		}else{
			stm.setNullAtName("valorVencimientoFecha2",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento2()!=null){		
			stm.setTimestampAtName("fechaVencimiento2",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento2()));		
		}else{
			stm.setNullAtName("fechaVencimiento2",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento1()!=null){
			stm.setLongAtName("diasMoraVencimiento1",pnllaLiquidacionVO.getDiasMoraVencimiento1());
		}else{
			stm.setNullAtName("diasMoraVencimiento1",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha1()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha1",pnllaLiquidacionVO.getValorVencimientoFecha1());
		}else{
			stm.setNullAtName("valorVencimientoFecha1",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento1()!=null){		
			stm.setTimestampAtName("fechaVencimiento1",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento1()));		
		}else{
			stm.setNullAtName("fechaVencimiento1",OracleTypes.TIMESTAMP);
		}
		// The liquidation date and the current collection business date take the same
		// Calendar-to-Timestamp path as the due dates.
		if(pnllaLiquidacionVO.getFechaLiquidacion()!=null){		
			stm.setTimestampAtName("fechaLiquidacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaLiquidacion()));		
		}else{
			stm.setNullAtName("fechaLiquidacion",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getFechaHabilActualRecaudo()!=null){		
			stm.setTimestampAtName("fechaHabilActualRecaudo",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaHabilActualRecaudo()));		
		}else{
			stm.setNullAtName("fechaHabilActualRecaudo",OracleTypes.TIMESTAMP);
		}
		// The state is bound as an int; buildVOForSelects reads it back with getInt.
		if(pnllaLiquidacionVO.getEstadoLiquidacion()!=null){
			stm.setIntAtName("estadoLiquidacion",pnllaLiquidacionVO.getEstadoLiquidacion());
		}else{
			stm.setNullAtName("estadoLiquidacion",OracleTypes.NUMERIC);
		}
		// This is the column updateEstadoByIDSoiPlanilla filters on. In SQL a NULL never equals a
		// value, so a row inserted with a null here is never reached by that update.
		if(pnllaLiquidacionVO.getIdSoiPlanilla()!=null){
			stm.setLongAtName("idSoiPlanilla",pnllaLiquidacionVO.getIdSoiPlanilla());
		}else{
			stm.setNullAtName("idSoiPlanilla",OracleTypes.NUMERIC);
		}
		
	}
	
	/**
	 * Binds the same fields as bindInsertStatementValues, in the same way, plus the key for the
	 * WHERE clause. Because the two binders are separate copies, a column added to the table
	 * statements must be added to both. Every placeholder must receive either a value or a typed
	 * NULL, because JDBC raises an SQLException when a parameter is left unset.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PnllaLiquidacionVO pnllaLiquidacionVO) throws SQLException{
		OraclePreparedStatement stm=(OraclePreparedStatement)ps;
		
		// Upper-casing matches the insert path, so a string read back and saved again keeps the
		// same case.
		if(pnllaLiquidacionVO.getIpModificacion()!=null){
			stm.setStringAtName("ipModificacion",pnllaLiquidacionVO.getIpModificacion().toUpperCase());
		}else{
			stm.setNullAtName("ipModificacion",OracleTypes.VARCHAR);
		}
		if(pnllaLiquidacionVO.getFechaModificacion()!=null){		
			stm.setTimestampAtName("fechaModificacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaModificacion()));		
		}else{
			stm.setNullAtName("fechaModificacion",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getUsuarioModificacion()!=null){
			stm.setStringAtName("usuarioModificacion",pnllaLiquidacionVO.getUsuarioModificacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioModificacion",OracleTypes.VARCHAR);
		}
		if(pnllaLiquidacionVO.getIpCreacion()!=null){
			stm.setStringAtName("ipCreacion",pnllaLiquidacionVO.getIpCreacion().toUpperCase());
		}else{
			stm.setNullAtName("ipCreacion",OracleTypes.VARCHAR);
		}
		if(pnllaLiquidacionVO.getFechaCreacion()!=null){		
			stm.setTimestampAtName("fechaCreacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaCreacion()));		
		}else{
			stm.setNullAtName("fechaCreacion",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getUsuarioCreacion()!=null){
			stm.setStringAtName("usuarioCreacion",pnllaLiquidacionVO.getUsuarioCreacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioCreacion",OracleTypes.VARCHAR);
		}
		if(pnllaLiquidacionVO.getTasaMoraMensual()!=null){
			stm.setBigDecimalAtName("tasaMoraMensual",pnllaLiquidacionVO.getTasaMoraMensual());
		}else{
			stm.setNullAtName("tasaMoraMensual",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getTasaMoraAnual()!=null){
			stm.setBigDecimalAtName("tasaMoraAnual",pnllaLiquidacionVO.getTasaMoraAnual());
		}else{
			stm.setNullAtName("tasaMoraAnual",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getTasaMoraDiaria()!=null){
			stm.setBigDecimalAtName("tasaMoraDiaria",pnllaLiquidacionVO.getTasaMoraDiaria());
		}else{
			stm.setNullAtName("tasaMoraDiaria",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento7()!=null){
			stm.setLongAtName("diasMoraVencimiento7",pnllaLiquidacionVO.getDiasMoraVencimiento7());
		}else{
			stm.setNullAtName("diasMoraVencimiento7",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha7()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha7",pnllaLiquidacionVO.getValorVencimientoFecha7());
		}else{
			stm.setNullAtName("valorVencimientoFecha7",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento7()!=null){		
			stm.setTimestampAtName("fechaVencimiento7",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento7()));		
		}else{
			stm.setNullAtName("fechaVencimiento7",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento6()!=null){
			stm.setLongAtName("diasMoraVencimiento6",pnllaLiquidacionVO.getDiasMoraVencimiento6());
		}else{
			stm.setNullAtName("diasMoraVencimiento6",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha6()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha6",pnllaLiquidacionVO.getValorVencimientoFecha6());
		}else{
			stm.setNullAtName("valorVencimientoFecha6",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento6()!=null){		
			stm.setTimestampAtName("fechaVencimiento6",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento6()));		
		}else{
			stm.setNullAtName("fechaVencimiento6",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento5()!=null){
			stm.setLongAtName("diasMoraVencimiento5",pnllaLiquidacionVO.getDiasMoraVencimiento5());
		}else{
			stm.setNullAtName("diasMoraVencimiento5",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha5()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha5",pnllaLiquidacionVO.getValorVencimientoFecha5());
		}else{
			stm.setNullAtName("valorVencimientoFecha5",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento5()!=null){		
			stm.setTimestampAtName("fechaVencimiento5",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento5()));		
		}else{
			stm.setNullAtName("fechaVencimiento5",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento4()!=null){
			stm.setLongAtName("diasMoraVencimiento4",pnllaLiquidacionVO.getDiasMoraVencimiento4());
		}else{
			stm.setNullAtName("diasMoraVencimiento4",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha4()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha4",pnllaLiquidacionVO.getValorVencimientoFecha4());
		}else{
			stm.setNullAtName("valorVencimientoFecha4",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento4()!=null){		
			stm.setTimestampAtName("fechaVencimiento4",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento4()));		
		}else{
			stm.setNullAtName("fechaVencimiento4",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento3()!=null){
			stm.setLongAtName("diasMoraVencimiento3",pnllaLiquidacionVO.getDiasMoraVencimiento3());
		}else{
			stm.setNullAtName("diasMoraVencimiento3",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha3()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha3",pnllaLiquidacionVO.getValorVencimientoFecha3());
		}else{
			stm.setNullAtName("valorVencimientoFecha3",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento3()!=null){		
			stm.setTimestampAtName("fechaVencimiento3",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento3()));		
		}else{
			stm.setNullAtName("fechaVencimiento3",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento2()!=null){
			stm.setLongAtName("diasMoraVencimiento2",pnllaLiquidacionVO.getDiasMoraVencimiento2());
		}else{
			stm.setNullAtName("diasMoraVencimiento2",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha2()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha2",pnllaLiquidacionVO.getValorVencimientoFecha2());
		}else{
			stm.setNullAtName("valorVencimientoFecha2",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento2()!=null){		
			stm.setTimestampAtName("fechaVencimiento2",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento2()));		
		}else{
			stm.setNullAtName("fechaVencimiento2",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getDiasMoraVencimiento1()!=null){
			stm.setLongAtName("diasMoraVencimiento1",pnllaLiquidacionVO.getDiasMoraVencimiento1());
		}else{
			stm.setNullAtName("diasMoraVencimiento1",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getValorVencimientoFecha1()!=null){
			stm.setBigDecimalAtName("valorVencimientoFecha1",pnllaLiquidacionVO.getValorVencimientoFecha1());
		}else{
			stm.setNullAtName("valorVencimientoFecha1",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getFechaVencimiento1()!=null){		
			stm.setTimestampAtName("fechaVencimiento1",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaVencimiento1()));		
		}else{
			stm.setNullAtName("fechaVencimiento1",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getFechaLiquidacion()!=null){		
			stm.setTimestampAtName("fechaLiquidacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaLiquidacion()));		
		}else{
			stm.setNullAtName("fechaLiquidacion",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getFechaHabilActualRecaudo()!=null){		
			stm.setTimestampAtName("fechaHabilActualRecaudo",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaHabilActualRecaudo()));		
		}else{
			stm.setNullAtName("fechaHabilActualRecaudo",OracleTypes.TIMESTAMP);
		}
		if(pnllaLiquidacionVO.getEstadoLiquidacion()!=null){
			stm.setIntAtName("estadoLiquidacion",pnllaLiquidacionVO.getEstadoLiquidacion());
		}else{
			stm.setNullAtName("estadoLiquidacion",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getIdSoiPlanilla()!=null){
			stm.setLongAtName("idSoiPlanilla",pnllaLiquidacionVO.getIdSoiPlanilla());
		}else{
			stm.setNullAtName("idSoiPlanilla",OracleTypes.NUMERIC);
		}
		// A null key binds NULL, and NULL never equals a value in SQL. The WHERE then matches no
		// row, executeUpdate changes nothing, and updateByPK still returns normally.
		if(pnllaLiquidacionVO.getIdBatPnllaLiquidacion()!=null){
			stm.setLongAtName("idBatPnllaLiquidacion",pnllaLiquidacionVO.getIdBatPnllaLiquidacion());	
		}else{
			stm.setNullAtName("idBatPnllaLiquidacion",OracleTypes.NUMERIC);
		}
	}
	
	/**
	 * Binds only the key used by SQL_SEL_BY_PK. The getter's value is unboxed to long for
	 * setLongAtName, so a VO with a null key throws NullPointerException before the query runs;
	 * callers must set the key first.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PnllaLiquidacionVO pnllaLiquidacionVO) throws SQLException{
		OraclePreparedStatement stm=(OraclePreparedStatement)ps;
		
		stm.setLongAtName("idBatPnllaLiquidacion", pnllaLiquidacionVO.getIdBatPnllaLiquidacion()); 
	}
	
	/**
	 * Copies the current result row into the given VO by column label. Strings, decimals and
	 * timestamps are set only when the column is non-null. A NULL there leaves the VO's field as
	 * it was, which for the new VO that findByPk creates is its initial value.
	 */
	private void buildVOForSelects(ResultSet rst, PnllaLiquidacionVO pnllaLiquidacionVO) throws SQLException{
		if(rst.getString("ipModificacion")!=null){
			pnllaLiquidacionVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		// Each timestamp is turned back into a Calendar by CalendarConverter, the reverse of the
		// conversion used when binding.
		if(rst.getTimestamp("fechaModificacion")!=null){
			pnllaLiquidacionVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if(rst.getString("usuarioModificacion")!=null){
			pnllaLiquidacionVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if(rst.getString("ipCreacion")!=null){
			pnllaLiquidacionVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if(rst.getTimestamp("fechaCreacion")!=null){
			pnllaLiquidacionVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if(rst.getString("usuarioCreacion")!=null){
			pnllaLiquidacionVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if(rst.getBigDecimal("tasaMoraMensual")!=null){
			pnllaLiquidacionVO.setTasaMoraMensual(rst.getBigDecimal("tasaMoraMensual"));
		}
		if(rst.getBigDecimal("tasaMoraAnual")!=null){
			pnllaLiquidacionVO.setTasaMoraAnual(rst.getBigDecimal("tasaMoraAnual"));
		}
		if(rst.getBigDecimal("tasaMoraDiaria")!=null){
			pnllaLiquidacionVO.setTasaMoraDiaria(rst.getBigDecimal("tasaMoraDiaria"));
		}
		// The day counts are set without a null check. JDBC's getLong returns 0 for SQL NULL, so a
		// group stored with no day count reads back as 0 days, not null.
		pnllaLiquidacionVO.setDiasMoraVencimiento7(rst.getLong("diasMoraVencimiento7"));
		if(rst.getBigDecimal("valorVencimientoFecha7")!=null){
			pnllaLiquidacionVO.setValorVencimientoFecha7(rst.getBigDecimal("valorVencimientoFecha7"));
		}
		if(rst.getTimestamp("fechaVencimiento7")!=null){
			pnllaLiquidacionVO.setFechaVencimiento7(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento7")));
		}
		pnllaLiquidacionVO.setDiasMoraVencimiento6(rst.getLong("diasMoraVencimiento6"));
		if(rst.getBigDecimal("valorVencimientoFecha6")!=null){
			pnllaLiquidacionVO.setValorVencimientoFecha6(rst.getBigDecimal("valorVencimientoFecha6"));
		}
		if(rst.getTimestamp("fechaVencimiento6")!=null){
			pnllaLiquidacionVO.setFechaVencimiento6(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento6")));
		}
		pnllaLiquidacionVO.setDiasMoraVencimiento5(rst.getLong("diasMoraVencimiento5"));
		if(rst.getBigDecimal("valorVencimientoFecha5")!=null){
			pnllaLiquidacionVO.setValorVencimientoFecha5(rst.getBigDecimal("valorVencimientoFecha5"));
		}
		if(rst.getTimestamp("fechaVencimiento5")!=null){
			pnllaLiquidacionVO.setFechaVencimiento5(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento5")));
		}
		pnllaLiquidacionVO.setDiasMoraVencimiento4(rst.getLong("diasMoraVencimiento4"));
		if(rst.getBigDecimal("valorVencimientoFecha4")!=null){
			pnllaLiquidacionVO.setValorVencimientoFecha4(rst.getBigDecimal("valorVencimientoFecha4"));
		}
		if(rst.getTimestamp("fechaVencimiento4")!=null){
			pnllaLiquidacionVO.setFechaVencimiento4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento4")));
		}
		pnllaLiquidacionVO.setDiasMoraVencimiento3(rst.getLong("diasMoraVencimiento3"));
		if(rst.getBigDecimal("valorVencimientoFecha3")!=null){
			pnllaLiquidacionVO.setValorVencimientoFecha3(rst.getBigDecimal("valorVencimientoFecha3"));
		}
		if(rst.getTimestamp("fechaVencimiento3")!=null){
			pnllaLiquidacionVO.setFechaVencimiento3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento3")));
		}
		pnllaLiquidacionVO.setDiasMoraVencimiento2(rst.getLong("diasMoraVencimiento2"));
		if(rst.getBigDecimal("valorVencimientoFecha2")!=null){
			pnllaLiquidacionVO.setValorVencimientoFecha2(rst.getBigDecimal("valorVencimientoFecha2"));
		}
		if(rst.getTimestamp("fechaVencimiento2")!=null){
			pnllaLiquidacionVO.setFechaVencimiento2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento2")));
		}
		pnllaLiquidacionVO.setDiasMoraVencimiento1(rst.getLong("diasMoraVencimiento1"));
		if(rst.getBigDecimal("valorVencimientoFecha1")!=null){
			pnllaLiquidacionVO.setValorVencimientoFecha1(rst.getBigDecimal("valorVencimientoFecha1"));
		}
		if(rst.getTimestamp("fechaVencimiento1")!=null){
			pnllaLiquidacionVO.setFechaVencimiento1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento1")));
		}
		if(rst.getTimestamp("fechaLiquidacion")!=null){
			pnllaLiquidacionVO.setFechaLiquidacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaLiquidacion")));
		}
		if(rst.getTimestamp("fechaHabilActualRecaudo")!=null){
			pnllaLiquidacionVO.setFechaHabilActualRecaudo(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaHabilActualRecaudo")));
		}
		// State, planilla id and key are read with primitive getters, so a NULL reads as 0. The
		// key is the WHERE column of the select, so it is non-null on any row returned.
		pnllaLiquidacionVO.setEstadoLiquidacion(rst.getInt("estadoLiquidacion"));
		pnllaLiquidacionVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		pnllaLiquidacionVO.setIdBatPnllaLiquidacion(rst.getLong("idBatPnllaLiquidacion"));
	}
	
	/**
	 * Inserts one row and writes the sequence-generated key into the passed VO. That same object
	 * is returned, so caller and result share it. No other field is refreshed from the table.
	 */
	public PnllaLiquidacionVO insertar(PnllaLiquidacionVO pnllaLiquidacionVO) throws ApplicationException{
		PreparedStatement ps=null;
		ResultSet rst=null;
		try{
			Connection conn=getConnection();
			// Naming ID_BAT_PNLLA_LIQUIDACION here asks the driver to return that column's value
			// through getGeneratedKeys after the insert, which is how the NEXTVAL result reaches
			// Java.
			ps=conn.prepareStatement(SQL_INS, new String[] {"ID_BAT_PNLLA_LIQUIDACION"}); 
			bindInsertStatementValues(ps, pnllaLiquidacionVO);
			ps.executeUpdate();
			rst=ps.getGeneratedKeys();
			// Column 1 is the only column requested, the key. If no key row comes back, the VO
			// keeps its previous key, possibly null.
			if(rst.next()){
				pnllaLiquidacionVO.setIdBatPnllaLiquidacion(rst.getLong(1));
			}
			logger.debug("[OraclePnllaLiquidacionDAO.insertar(PnllaLiquidacionVO)][" + SQL_INS+"]["+pnllaLiquidacionVO+"]");
			return pnllaLiquidacionVO;
		}catch(SQLException se){
			logger.error("[ERROR][OraclePnllaLiquidacionDAO.insertar(PnllaLiquidacionVO)][" + SQL_INS+"]["+pnllaLiquidacionVO+"]",se);
			// The checked SQLException becomes a SystemException carrying the original as its
			// cause. The connection stays open, and rolling back is left to the caller.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			// The ResultSet is closed before its statement, and each close has its own try. A
			// failure closing one still lets the other close, and neither close error replaces an
			// exception already being thrown.
			if(rst!=null){
				try{
					rst.close();
				}catch(SQLException se){
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if(ps!=null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
	
	/**
	 * Inserts many rows with Oracle update batching on the statement instead of JDBC addBatch. The
	 * statement is prepared without generated-key columns, so the VOs' keys are not filled in; the
	 * single-row insertar is the one to use when the key is needed.
	 */
	public void insertar(Collection<PnllaLiquidacionVO> elementCollection) throws ApplicationException{
		OraclePreparedStatement ps=null;
		try{
			Connection conn=getConnection();
			ps=(OraclePreparedStatement)conn.prepareStatement(SQL_INS);
			// Sets how many executeUpdate calls are queued before the driver sends them. With the
			// batch size equal to the collection size, three VOs give two calls that only queue
			// and a third that sends all three rows.
			ps.setExecuteBatch(elementCollection.size());
			for(PnllaLiquidacionVO pnllaLiquidacionVO:elementCollection){
				// Each pass overwrites all placeholders, because bindInsertStatementValues sets
				// either a value or a typed NULL for every one of them.
				bindInsertStatementValues(ps, pnllaLiquidacionVO);
				logger.debug("[OraclePnllaLiquidacionDAO.insertar(Collection<PnllaLiquidacionVO>)][" + SQL_INS+"]["+pnllaLiquidacionVO+"]");
				ps.executeUpdate();
			}
			// Sends anything still queued. With the batch size equal to the collection size, the
			// last executeUpdate has normally sent everything already.
			ps.sendBatch();
		}catch(SQLException se){
			// This path logs nothing before wrapping, so the only record is the SystemException
			// and its SQLException cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(ps!=null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	} 

	/**
	 * Runs the full-row update for the VO's key and returns the same VO unchanged. The
	 * affected-row count from executeUpdate is not checked, so a key that matches no row completes
	 * without error.
	 */
	public PnllaLiquidacionVO updateByPK(PnllaLiquidacionVO pnllaLiquidacionVO) throws ApplicationException{
		PreparedStatement ps=null;
		try{
			Connection conn=getConnection();
			ps=conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, pnllaLiquidacionVO);
			ps.executeUpdate(); 
			logger.debug("[OraclePnllaLiquidacionDAO.updateByPK(PnllaLiquidacionVO)][" + SQL_UPD_BY_PK+"]["+pnllaLiquidacionVO+"]");
			return pnllaLiquidacionVO;
		}catch(SQLException se){
			logger.error("[ERROR][OraclePnllaLiquidacionDAO.updateByPK(PnllaLiquidacionVO)][" + SQL_UPD_BY_PK+"]["+pnllaLiquidacionVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(ps!=null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}	
			}
		}
	}
	
	/**
	 * Looks up a row by the key in the given VO and returns a new VO filled from it, or null when
	 * no row matches. The argument is only read for its key and is not modified. Only the first
	 * row is read, even if more matched.
	 */
	public PnllaLiquidacionVO findByPk(PnllaLiquidacionVO pnllaLiquidacionVO) throws ApplicationException{
		PreparedStatement ps=null;
		ResultSet rst=null;
		PnllaLiquidacionVO pnllaLiquidacionVOFound=null;
		try{
			Connection conn=getConnection();
			ps=conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, pnllaLiquidacionVO);
			rst=ps.executeQuery();
			if(rst.next()){
				pnllaLiquidacionVOFound=new PnllaLiquidacionVO();
				buildVOForSelects(rst, pnllaLiquidacionVOFound);
			}
			logger.debug("[OraclePnllaLiquidacionDAO.findByPk(PnllaLiquidacionVO)][" + SQL_SEL_BY_PK+"]["+pnllaLiquidacionVO+"]");
			return pnllaLiquidacionVOFound;
		}catch(SQLException se){
			logger.error("[ERROR][OraclePnllaLiquidacionDAO.findByPk(PnllaLiquidacionVO)][" + SQL_SEL_BY_PK+"]["+pnllaLiquidacionVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(rst!=null){
				try{
					rst.close();
				}catch(SQLException se){
					// Close failures here are logged with the exception alone, without the message
					// text the other methods use.
					logger.warn(se);
				}
			}
			if(ps!=null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Sets the state and modification audit fields on every row carrying the VO's idSoiPlanilla
	 * and ignores the other VO fields. The debug line is written before executeUpdate, so it
	 * records the attempt even when execution then fails. The number of rows changed is not
	 * returned.
	 */
	public void updateEstadoByIDSoiPlanilla(PnllaLiquidacionVO pnllaLiquidacionVO) throws ApplicationException {
		PreparedStatement ps=null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_UPDATEESTADOBYIDSOIPLANILLA); 
			bindUpdateStatementupdateEstadoByIDSoiPlanilla(ps, pnllaLiquidacionVO);
			logger.debug("[OraclePnllaLiquidacionDAO.updateupdateEstadoByIDSoiPlanilla(PnllaLiquidacionVO)][" + SQL_UPD_UPDATEESTADOBYIDSOIPLANILLA+"]["+pnllaLiquidacionVO+"]");
			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePnllaLiquidacionDAO.updateupdateEstadoByIDSoiPlanilla(PnllaLiquidacionVO)][" + SQL_UPD_UPDATEESTADOBYIDSOIPLANILLA+"]["+pnllaLiquidacionVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(ps!=null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Binds the five placeholders of SQL_UPD_UPDATEESTADOBYIDSOIPLANILLA. Unlike the full-row
	 * binders, it binds strings as given with no upper-casing. A user written here and the same
	 * user written through updateByPK can therefore end up stored in different case.
	 */
	private void bindUpdateStatementupdateEstadoByIDSoiPlanilla(PreparedStatement ps,
			PnllaLiquidacionVO pnllaLiquidacionVO) throws SQLException {
		OraclePreparedStatement stm=(OraclePreparedStatement)ps;
		
		if(pnllaLiquidacionVO.getEstadoLiquidacion()!=null){
			// The Integer state is widened to long for setLongAtName, which the NUMERIC column
			// accepts, so a state of 2 is stored as 2.
			stm.setLongAtName("estadoLiquidacion", pnllaLiquidacionVO.getEstadoLiquidacion().intValue());
		}else{
			stm.setNullAtName("estadoLiquidacion",OracleTypes.NUMERIC);
		}
		if(pnllaLiquidacionVO.getUsuarioModificacion()!=null){
			stm.setStringAtName("usuarioModificacion", pnllaLiquidacionVO.getUsuarioModificacion());
		}else{
			stm.setNullAtName("usuarioModificacion",OracleTypes.VARCHAR);
		}
		if(pnllaLiquidacionVO.getIpModificacion()!=null){
			stm.setStringAtName("ipModificacion", pnllaLiquidacionVO.getIpModificacion());
		}else{
			stm.setNullAtName("ipModificacion",	OracleTypes.VARCHAR);
		}
		// A null date binds a typed NULL, so the modification date column is cleared rather than
		// left as it was.
		if(pnllaLiquidacionVO.getFechaModificacion()!=null){		
			stm.setTimestampAtName("fechaModificacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaLiquidacionVO.getFechaModificacion()));		
		}else{
			stm.setNullAtName("fechaModificacion",OracleTypes.TIMESTAMP);
		}
		// idSoiPlanilla is unboxed without a null check, which makes it a precondition. A null
		// value throws NullPointerException from here before the statement runs, and the
		// SQLException catch does not wrap it; the finally block still closes the statement.
		stm.setLongAtName("idSoiPlanilla", pnllaLiquidacionVO.getIdSoiPlanilla());
		
	}
}
