/*
 * Reads and writes rows of the BAT_PNLLA_LIQ_CON_MORA table and maps each row to a
 * PnllaLiqConMoraVO, using Oracle statements with named binds. The public methods do four things:
 * insert one row and copy the sequence-generated key back into the VO, insert a collection as an
 * Oracle update batch, overwrite every column of a row by key, and load one row by key. Each
 * public method gets a connection from CommonDAO, prepares one of the three SQL constants, and
 * fills its named parameters through the private binder written for that statement. It then closes
 * its own statement and result set; no method here closes, commits or rolls back the connection.
 * SQL errors are rethrown as SystemException with the general system code, and every method except
 * the batch insert logs them first.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PnllaLiqConMoraVO;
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
 * Every method is tied to the Oracle driver: the binders cast statements to
 * OraclePreparedStatement and set parameters by name, such as :tasaMoraDiaria, through
 * set...AtName calls that plain JDBC does not offer.
 */
public class OraclePnllaLiqConMoraDAO extends CommonDAO {

  /**
   * Log4j logger 
   */
  private static final Logger logger = Logger.getLogger(OraclePnllaLiqConMoraDAO.class.getName());

  /**
   * Binds 30 named parameters. The key column takes SEQ_BAT_PNLLA_LIQ_CON_MORA.NEXTVAL inside the
   * SQL, so the VO's id is never bound on insert and any id already in the VO is ignored. Each
   * placeholder name must match a string in bindInsertStatementValues; a placeholder left without
   * a value makes execution fail with SQLException.
   */
  private static final String SQL_INS = "INSERT INTO BAT_PNLLA_LIQ_CON_MORA (TASA_MORA_DIARIA, TASA_MORA_ANUAL, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, TASA_MORA_MENSUAL, DIAS_MORA_VENCIMIENTO_6, VALOR_VENCIMIENTO_FECHA_6, FECHA_VENCIMIENTO_6, DIAS_MORA_VENCIMIENTO_5, VALOR_VENCIMIENTO_FECHA_5, FECHA_VENCIMIENTO_5, DIAS_MORA_VENCIMIENTO_4, VALOR_VENCIMIENTO_FECHA_4, FECHA_VENCIMIENTO_4, DIAS_MORA_VENCIMIENTO_3, VALOR_VENCIMIENTO_FECHA_3, FECHA_VENCIMIENTO_3, DIAS_MORA_VENCIMIENTO_2, VALOR_VENCIMIENTO_FECHA_2, FECHA_VENCIMIENTO_2, DIAS_MORA_VENCIMIENTO_1, VALOR_VENCIMIENTO_FECHA_1, FECHA_VENCIMIENTO_1, FECHA_LIQUIDACION, ESTADO_LIQUIDACION, ID_SOI_PLANILLA, ID_BAT_PNLLA_LIQ_CON_MORA) VALUES (:tasaMoraDiaria, :tasaMoraAnual, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :tasaMoraMensual, :diasMoraVencimiento6, :valorVencimientoFecha6, :fechaVencimiento6, :diasMoraVencimiento5, :valorVencimientoFecha5, :fechaVencimiento5, :diasMoraVencimiento4, :valorVencimientoFecha4, :fechaVencimiento4, :diasMoraVencimiento3, :valorVencimientoFecha3, :fechaVencimiento3, :diasMoraVencimiento2, :valorVencimientoFecha2, :fechaVencimiento2, :diasMoraVencimiento1, :valorVencimientoFecha1, :fechaVencimiento1, :fechaLiquidacion, :estadoLiquidacion, :idSoiPlanilla, SEQ_BAT_PNLLA_LIQ_CON_MORA.NEXTVAL)";
  /**
   * Overwrites all 30 data columns, including the creation columns IP_CREACION, FECHA_CREACION and
   * USUARIO_CREACION, with the VO's current values. A null field is written as NULL, so a caller
   * that changes only part of a row must start from a fully loaded VO, or the other columns are
   * blanked.
   */
  private static final String SQL_UPD_BY_PK = "UPDATE BAT_PNLLA_LIQ_CON_MORA SET TASA_MORA_DIARIA = :tasaMoraDiaria, TASA_MORA_ANUAL = :tasaMoraAnual, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, TASA_MORA_MENSUAL = :tasaMoraMensual, DIAS_MORA_VENCIMIENTO_6 = :diasMoraVencimiento6, VALOR_VENCIMIENTO_FECHA_6 = :valorVencimientoFecha6, FECHA_VENCIMIENTO_6 = :fechaVencimiento6, DIAS_MORA_VENCIMIENTO_5 = :diasMoraVencimiento5, VALOR_VENCIMIENTO_FECHA_5 = :valorVencimientoFecha5, FECHA_VENCIMIENTO_5 = :fechaVencimiento5, DIAS_MORA_VENCIMIENTO_4 = :diasMoraVencimiento4, VALOR_VENCIMIENTO_FECHA_4 = :valorVencimientoFecha4, FECHA_VENCIMIENTO_4 = :fechaVencimiento4, DIAS_MORA_VENCIMIENTO_3 = :diasMoraVencimiento3, VALOR_VENCIMIENTO_FECHA_3 = :valorVencimientoFecha3, FECHA_VENCIMIENTO_3 = :fechaVencimiento3, DIAS_MORA_VENCIMIENTO_2 = :diasMoraVencimiento2, VALOR_VENCIMIENTO_FECHA_2 = :valorVencimientoFecha2, FECHA_VENCIMIENTO_2 = :fechaVencimiento2, DIAS_MORA_VENCIMIENTO_1 = :diasMoraVencimiento1, VALOR_VENCIMIENTO_FECHA_1 = :valorVencimientoFecha1, FECHA_VENCIMIENTO_1 = :fechaVencimiento1, FECHA_LIQUIDACION = :fechaLiquidacion, ESTADO_LIQUIDACION = :estadoLiquidacion, ID_SOI_PLANILLA = :idSoiPlanilla WHERE ID_BAT_PNLLA_LIQ_CON_MORA = :idBatPnllaLiqConMora";
  /**
   * Each column is aliased to its VO property name, for example TASA_MORA_DIARIA tasaMoraDiaria,
   * because buildVOForSelects reads the result set by these aliases. Renaming an alias means
   * changing the matching lookup there. Oracle reports unquoted aliases in upper case, and the
   * lookups still work because JDBC matches column labels without regard to case.
   */
  private static final String SQL_SEL_BY_PK = "SELECT BAT_PNLLA_LIQ_CON_MORA.TASA_MORA_DIARIA tasaMoraDiaria, BAT_PNLLA_LIQ_CON_MORA.TASA_MORA_ANUAL tasaMoraAnual, BAT_PNLLA_LIQ_CON_MORA.IP_MODIFICACION ipModificacion, BAT_PNLLA_LIQ_CON_MORA.FECHA_MODIFICACION fechaModificacion, BAT_PNLLA_LIQ_CON_MORA.USUARIO_MODIFICACION usuarioModificacion, BAT_PNLLA_LIQ_CON_MORA.IP_CREACION ipCreacion, BAT_PNLLA_LIQ_CON_MORA.FECHA_CREACION fechaCreacion, BAT_PNLLA_LIQ_CON_MORA.USUARIO_CREACION usuarioCreacion, BAT_PNLLA_LIQ_CON_MORA.TASA_MORA_MENSUAL tasaMoraMensual, BAT_PNLLA_LIQ_CON_MORA.DIAS_MORA_VENCIMIENTO_6 diasMoraVencimiento6, BAT_PNLLA_LIQ_CON_MORA.VALOR_VENCIMIENTO_FECHA_6 valorVencimientoFecha6, BAT_PNLLA_LIQ_CON_MORA.FECHA_VENCIMIENTO_6 fechaVencimiento6, BAT_PNLLA_LIQ_CON_MORA.DIAS_MORA_VENCIMIENTO_5 diasMoraVencimiento5, BAT_PNLLA_LIQ_CON_MORA.VALOR_VENCIMIENTO_FECHA_5 valorVencimientoFecha5, BAT_PNLLA_LIQ_CON_MORA.FECHA_VENCIMIENTO_5 fechaVencimiento5, BAT_PNLLA_LIQ_CON_MORA.DIAS_MORA_VENCIMIENTO_4 diasMoraVencimiento4, BAT_PNLLA_LIQ_CON_MORA.VALOR_VENCIMIENTO_FECHA_4 valorVencimientoFecha4, BAT_PNLLA_LIQ_CON_MORA.FECHA_VENCIMIENTO_4 fechaVencimiento4, BAT_PNLLA_LIQ_CON_MORA.DIAS_MORA_VENCIMIENTO_3 diasMoraVencimiento3, BAT_PNLLA_LIQ_CON_MORA.VALOR_VENCIMIENTO_FECHA_3 valorVencimientoFecha3, BAT_PNLLA_LIQ_CON_MORA.FECHA_VENCIMIENTO_3 fechaVencimiento3, BAT_PNLLA_LIQ_CON_MORA.DIAS_MORA_VENCIMIENTO_2 diasMoraVencimiento2, BAT_PNLLA_LIQ_CON_MORA.VALOR_VENCIMIENTO_FECHA_2 valorVencimientoFecha2, BAT_PNLLA_LIQ_CON_MORA.FECHA_VENCIMIENTO_2 fechaVencimiento2, BAT_PNLLA_LIQ_CON_MORA.DIAS_MORA_VENCIMIENTO_1 diasMoraVencimiento1, BAT_PNLLA_LIQ_CON_MORA.VALOR_VENCIMIENTO_FECHA_1 valorVencimientoFecha1, BAT_PNLLA_LIQ_CON_MORA.FECHA_VENCIMIENTO_1 fechaVencimiento1, BAT_PNLLA_LIQ_CON_MORA.FECHA_LIQUIDACION fechaLiquidacion, BAT_PNLLA_LIQ_CON_MORA.ESTADO_LIQUIDACION estadoLiquidacion, BAT_PNLLA_LIQ_CON_MORA.ID_SOI_PLANILLA idSoiPlanilla, BAT_PNLLA_LIQ_CON_MORA.ID_BAT_PNLLA_LIQ_CON_MORA idBatPnllaLiqConMora FROM BAT_PNLLA_LIQ_CON_MORA WHERE BAT_PNLLA_LIQ_CON_MORA.ID_BAT_PNLLA_LIQ_CON_MORA = :idBatPnllaLiqConMora ";

  /**
   * Hands the connection to CommonDAO. The public methods get theirs through getConnection(), and
   * since none of them ends the transaction or closes the connection, both stay with the caller.
   */
  public OraclePnllaLiqConMoraDAO(Connection conn) {
    super(conn);
  }

  /**
   * Fills every named parameter of SQL_INS from the VO. A non-null field is bound with the setter
   * that fits its column, and a null field is bound as a typed SQL NULL (NUMERIC, VARCHAR or
   * TIMESTAMP), so no placeholder is left without a value. Named binding makes the order of these
   * calls irrelevant; only the names have to match.
   */
  private void bindInsertStatementValues(PreparedStatement ps, PnllaLiqConMoraVO pnllaLiqConMoraVO) throws SQLException {
    // Needs the Oracle driver's statement class, because the ...AtName setters exist only there.
    // Any other statement type fails this cast with ClassCastException, which is not an
    // SQLException and so passes through the callers' catch blocks.
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    if (pnllaLiqConMoraVO.getTasaMoraDiaria() != null){
      stm.setBigDecimalAtName("tasaMoraDiaria", pnllaLiqConMoraVO.getTasaMoraDiaria());
    } else {
      stm.setNullAtName("tasaMoraDiaria", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getTasaMoraAnual() != null){
      stm.setBigDecimalAtName("tasaMoraAnual", pnllaLiqConMoraVO.getTasaMoraAnual());
    } else {
      stm.setNullAtName("tasaMoraAnual", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getIpModificacion() != null){
      // IP and user strings are upper-cased before binding, so "app-user" is stored as "APP-USER".
      // Reads through buildVOForSelects return the stored upper-case text.
      stm.setStringAtName("ipModificacion", pnllaLiqConMoraVO.getIpModificacion().toUpperCase());
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR);
    }
    if (pnllaLiqConMoraVO.getFechaModificacion() != null){
      // Calendar fields are turned into java.sql.Timestamp by CalendarConverter before binding;
      // buildVOForSelects applies the reverse conversion when reading.
      stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getUsuarioModificacion() != null){
      stm.setStringAtName("usuarioModificacion", pnllaLiqConMoraVO.getUsuarioModificacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
    }
    if (pnllaLiqConMoraVO.getIpCreacion() != null){
      stm.setStringAtName("ipCreacion", pnllaLiqConMoraVO.getIpCreacion().toUpperCase());
    } else {
      stm.setNullAtName("ipCreacion", Types.VARCHAR);
    }
    if (pnllaLiqConMoraVO.getFechaCreacion() != null){
      stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaCreacion()));
    } else {
      stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getUsuarioCreacion() != null){
      stm.setStringAtName("usuarioCreacion", pnllaLiqConMoraVO.getUsuarioCreacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
    }
    if (pnllaLiqConMoraVO.getTasaMoraMensual() != null){
      stm.setBigDecimalAtName("tasaMoraMensual", pnllaLiqConMoraVO.getTasaMoraMensual());
    } else {
      stm.setNullAtName("tasaMoraMensual", Types.NUMERIC);
    }
    // The null test must come first: setLongAtName takes a primitive long, so the wrapper returned
    // by the getter is unboxed. Without this branch, a null day count would throw
    // NullPointerException instead of storing NULL.
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento6() != null){
      stm.setLongAtName("diasMoraVencimiento6", pnllaLiqConMoraVO.getDiasMoraVencimiento6());
    } else {
      stm.setNullAtName("diasMoraVencimiento6", Types.NUMERIC);
    }
    // Each of the six numbered groups has the same three parameters: a day count bound as long, an
    // amount bound as BigDecimal and a due date bound as TIMESTAMP. The groups run here from 6
    // down to 1, the same order as the column list.
    if (pnllaLiqConMoraVO.getValorVencimientoFecha6() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha6", pnllaLiqConMoraVO.getValorVencimientoFecha6());
    } else {
      stm.setNullAtName("valorVencimientoFecha6", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento6() != null){
      stm.setTimestampAtName("fechaVencimiento6", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento6()));
    } else {
      stm.setNullAtName("fechaVencimiento6", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento5() != null){
      stm.setLongAtName("diasMoraVencimiento5", pnllaLiqConMoraVO.getDiasMoraVencimiento5());
    } else {
      stm.setNullAtName("diasMoraVencimiento5", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha5() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha5", pnllaLiqConMoraVO.getValorVencimientoFecha5());
    } else {
      stm.setNullAtName("valorVencimientoFecha5", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento5() != null){
      stm.setTimestampAtName("fechaVencimiento5", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento5()));
    } else {
      stm.setNullAtName("fechaVencimiento5", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento4() != null){
      stm.setLongAtName("diasMoraVencimiento4", pnllaLiqConMoraVO.getDiasMoraVencimiento4());
    } else {
      stm.setNullAtName("diasMoraVencimiento4", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha4() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha4", pnllaLiqConMoraVO.getValorVencimientoFecha4());
    } else {
      stm.setNullAtName("valorVencimientoFecha4", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento4() != null){
      stm.setTimestampAtName("fechaVencimiento4", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento4()));
    } else {
      stm.setNullAtName("fechaVencimiento4", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento3() != null){
      stm.setLongAtName("diasMoraVencimiento3", pnllaLiqConMoraVO.getDiasMoraVencimiento3());
    } else {
      stm.setNullAtName("diasMoraVencimiento3", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha3() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha3", pnllaLiqConMoraVO.getValorVencimientoFecha3());
    } else {
      stm.setNullAtName("valorVencimientoFecha3", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento3() != null){
      stm.setTimestampAtName("fechaVencimiento3", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento3()));
    } else {
      stm.setNullAtName("fechaVencimiento3", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento2() != null){
      stm.setLongAtName("diasMoraVencimiento2", pnllaLiqConMoraVO.getDiasMoraVencimiento2());
    } else {
      stm.setNullAtName("diasMoraVencimiento2", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha2() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha2", pnllaLiqConMoraVO.getValorVencimientoFecha2());
    } else {
      stm.setNullAtName("valorVencimientoFecha2", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento2() != null){
      stm.setTimestampAtName("fechaVencimiento2", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento2()));
    } else {
      stm.setNullAtName("fechaVencimiento2", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento1() != null){
      stm.setLongAtName("diasMoraVencimiento1", pnllaLiqConMoraVO.getDiasMoraVencimiento1());
    } else {
      stm.setNullAtName("diasMoraVencimiento1", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha1() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha1", pnllaLiqConMoraVO.getValorVencimientoFecha1());
    } else {
      stm.setNullAtName("valorVencimientoFecha1", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento1() != null){
      stm.setTimestampAtName("fechaVencimiento1", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento1()));
    } else {
      stm.setNullAtName("fechaVencimiento1", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getFechaLiquidacion() != null){
      stm.setTimestampAtName("fechaLiquidacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaLiquidacion()));
    } else {
      stm.setNullAtName("fechaLiquidacion", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getEstadoLiquidacion() != null){
      // The state is bound with setIntAtName, narrower than the long used for the day counts and
      // the planilla id, and buildVOForSelects reads it back with getInt.
      stm.setIntAtName("estadoLiquidacion", pnllaLiqConMoraVO.getEstadoLiquidacion());
    } else {
      stm.setNullAtName("estadoLiquidacion", Types.NUMERIC);
    }
    // Without this null branch, the long unboxing would throw NullPointerException, just as for
    // the day counts.
    if (pnllaLiqConMoraVO.getIdSoiPlanilla() != null){
      stm.setLongAtName("idSoiPlanilla", pnllaLiqConMoraVO.getIdSoiPlanilla());
    } else {
      stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
    }
  }
  /**
   * Makes the same field-by-field bindings as bindInsertStatementValues and adds
   * idBatPnllaLiqConMora for the WHERE clause. SQL_INS and SQL_UPD_BY_PK list the same 30 columns,
   * so a column change in one binder usually needs the same change in the other.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, PnllaLiqConMoraVO pnllaLiqConMoraVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    if (pnllaLiqConMoraVO.getTasaMoraDiaria() != null){
      stm.setBigDecimalAtName("tasaMoraDiaria", pnllaLiqConMoraVO.getTasaMoraDiaria());
    } else {
      stm.setNullAtName("tasaMoraDiaria", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getTasaMoraAnual() != null){
      stm.setBigDecimalAtName("tasaMoraAnual", pnllaLiqConMoraVO.getTasaMoraAnual());
    } else {
      stm.setNullAtName("tasaMoraAnual", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getIpModificacion() != null){
      // Upper-cased exactly as on insert, so an update leaves the same text form that an insert
      // would.
      stm.setStringAtName("ipModificacion", pnllaLiqConMoraVO.getIpModificacion().toUpperCase());
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR);
    }
    if (pnllaLiqConMoraVO.getFechaModificacion() != null){
      stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getUsuarioModificacion() != null){
      stm.setStringAtName("usuarioModificacion", pnllaLiqConMoraVO.getUsuarioModificacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
    }
    if (pnllaLiqConMoraVO.getIpCreacion() != null){
      stm.setStringAtName("ipCreacion", pnllaLiqConMoraVO.getIpCreacion().toUpperCase());
    } else {
      stm.setNullAtName("ipCreacion", Types.VARCHAR);
    }
    if (pnllaLiqConMoraVO.getFechaCreacion() != null){
      stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaCreacion()));
    } else {
      stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getUsuarioCreacion() != null){
      stm.setStringAtName("usuarioCreacion", pnllaLiqConMoraVO.getUsuarioCreacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
    }
    if (pnllaLiqConMoraVO.getTasaMoraMensual() != null){
      stm.setBigDecimalAtName("tasaMoraMensual", pnllaLiqConMoraVO.getTasaMoraMensual());
    } else {
      stm.setNullAtName("tasaMoraMensual", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento6() != null){
      stm.setLongAtName("diasMoraVencimiento6", pnllaLiqConMoraVO.getDiasMoraVencimiento6());
    } else {
      stm.setNullAtName("diasMoraVencimiento6", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha6() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha6", pnllaLiqConMoraVO.getValorVencimientoFecha6());
    } else {
      stm.setNullAtName("valorVencimientoFecha6", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento6() != null){
      stm.setTimestampAtName("fechaVencimiento6", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento6()));
    } else {
      stm.setNullAtName("fechaVencimiento6", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento5() != null){
      stm.setLongAtName("diasMoraVencimiento5", pnllaLiqConMoraVO.getDiasMoraVencimiento5());
    } else {
      stm.setNullAtName("diasMoraVencimiento5", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha5() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha5", pnllaLiqConMoraVO.getValorVencimientoFecha5());
    } else {
      stm.setNullAtName("valorVencimientoFecha5", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento5() != null){
      stm.setTimestampAtName("fechaVencimiento5", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento5()));
    } else {
      stm.setNullAtName("fechaVencimiento5", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento4() != null){
      stm.setLongAtName("diasMoraVencimiento4", pnllaLiqConMoraVO.getDiasMoraVencimiento4());
    } else {
      stm.setNullAtName("diasMoraVencimiento4", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha4() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha4", pnllaLiqConMoraVO.getValorVencimientoFecha4());
    } else {
      stm.setNullAtName("valorVencimientoFecha4", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento4() != null){
      stm.setTimestampAtName("fechaVencimiento4", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento4()));
    } else {
      stm.setNullAtName("fechaVencimiento4", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento3() != null){
      stm.setLongAtName("diasMoraVencimiento3", pnllaLiqConMoraVO.getDiasMoraVencimiento3());
    } else {
      stm.setNullAtName("diasMoraVencimiento3", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha3() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha3", pnllaLiqConMoraVO.getValorVencimientoFecha3());
    } else {
      stm.setNullAtName("valorVencimientoFecha3", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento3() != null){
      stm.setTimestampAtName("fechaVencimiento3", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento3()));
    } else {
      stm.setNullAtName("fechaVencimiento3", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento2() != null){
      stm.setLongAtName("diasMoraVencimiento2", pnllaLiqConMoraVO.getDiasMoraVencimiento2());
    } else {
      stm.setNullAtName("diasMoraVencimiento2", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha2() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha2", pnllaLiqConMoraVO.getValorVencimientoFecha2());
    } else {
      stm.setNullAtName("valorVencimientoFecha2", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento2() != null){
      stm.setTimestampAtName("fechaVencimiento2", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento2()));
    } else {
      stm.setNullAtName("fechaVencimiento2", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getDiasMoraVencimiento1() != null){
      stm.setLongAtName("diasMoraVencimiento1", pnllaLiqConMoraVO.getDiasMoraVencimiento1());
    } else {
      stm.setNullAtName("diasMoraVencimiento1", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getValorVencimientoFecha1() != null){
      stm.setBigDecimalAtName("valorVencimientoFecha1", pnllaLiqConMoraVO.getValorVencimientoFecha1());
    } else {
      stm.setNullAtName("valorVencimientoFecha1", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getFechaVencimiento1() != null){
      stm.setTimestampAtName("fechaVencimiento1", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaVencimiento1()));
    } else {
      stm.setNullAtName("fechaVencimiento1", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getFechaLiquidacion() != null){
      stm.setTimestampAtName("fechaLiquidacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaLiqConMoraVO.getFechaLiquidacion()));
    } else {
      stm.setNullAtName("fechaLiquidacion", Types.TIMESTAMP);
    }
    if (pnllaLiqConMoraVO.getEstadoLiquidacion() != null){
      stm.setIntAtName("estadoLiquidacion", pnllaLiqConMoraVO.getEstadoLiquidacion());
    } else {
      stm.setNullAtName("estadoLiquidacion", Types.NUMERIC);
    }
    if (pnllaLiqConMoraVO.getIdSoiPlanilla() != null){
      stm.setLongAtName("idSoiPlanilla", pnllaLiqConMoraVO.getIdSoiPlanilla());
    } else {
      stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
    }
    // The key chooses which row the update touches. In Oracle, a comparison with NULL is never
    // true, so when the id is null the update matches no row.
    if (pnllaLiqConMoraVO.getIdBatPnllaLiqConMora() != null){
      stm.setLongAtName("idBatPnllaLiqConMora", pnllaLiqConMoraVO.getIdBatPnllaLiqConMora());
    } else {
      // This path leads to an update of zero rows, not to an exception.
      stm.setNullAtName("idBatPnllaLiqConMora", Types.NUMERIC);
    }
  }
  /**
   * Binds only the key, which must be non-null: it goes straight into setLongAtName with no null
   * branch. A VO without an id throws NullPointerException from the unboxing, and findByPk's
   * SQLException handler does not catch it.
   */
  private void bindSelectStatementValues(PreparedStatement ps, PnllaLiqConMoraVO pnllaLiqConMoraVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    stm.setLongAtName("idBatPnllaLiqConMora", pnllaLiqConMoraVO.getIdBatPnllaLiqConMora());
  }

  /**
   * Copies one result row into the VO. Nullable object columns are copied only when not NULL, so
   * the VO's own defaults stay in place for them. The number columns read through getLong/getInt
   * (days, state, planilla id) get the same test, so a NULL there is not turned into 0. For example,
   * a row whose DIAS_MORA_VENCIMIENTO_3 is NULL leaves diasMoraVencimiento3 at the VO's default.
   */
  private void buildVOForSelects(ResultSet rst, PnllaLiqConMoraVO pnllaLiqConMoraVO) throws SQLException {
    // Each nullable column is fetched twice, once for the null test and once for the value. The
    // lookup strings are the aliases from SQL_SEL_BY_PK, not the table's column names.
    if (rst.getBigDecimal("tasaMoraDiaria") != null){
      pnllaLiqConMoraVO.setTasaMoraDiaria(rst.getBigDecimal("tasaMoraDiaria"));
    }
    if (rst.getBigDecimal("tasaMoraAnual") != null){
      pnllaLiqConMoraVO.setTasaMoraAnual(rst.getBigDecimal("tasaMoraAnual"));
    }
    // Strings come back exactly as stored, which for IP and user columns means the upper-case
    // forms written by the binders.
    if (rst.getString("ipModificacion") != null){
      pnllaLiqConMoraVO.setIpModificacion(rst.getString("ipModificacion"));
    }
    if (rst.getTimestamp("fechaModificacion") != null){
      // Timestamps become Calendar objects through CalendarConverter, the reverse of what the
      // binders do on write.
      pnllaLiqConMoraVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
    }
    if (rst.getString("usuarioModificacion") != null){
      pnllaLiqConMoraVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
    }
    if (rst.getString("ipCreacion") != null){
      pnllaLiqConMoraVO.setIpCreacion(rst.getString("ipCreacion"));
    }
    if (rst.getTimestamp("fechaCreacion") != null){
      pnllaLiqConMoraVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
    }
    if (rst.getString("usuarioCreacion") != null){
      pnllaLiqConMoraVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
    }
    if (rst.getBigDecimal("tasaMoraMensual") != null){
      pnllaLiqConMoraVO.setTasaMoraMensual(rst.getBigDecimal("tasaMoraMensual"));
    }
    // The getBigDecimal call serves only as the null test; getLong then supplies the value as a
    // long for the setter.
    if (rst.getBigDecimal("diasMoraVencimiento6") != null){
      pnllaLiqConMoraVO.setDiasMoraVencimiento6(rst.getLong("diasMoraVencimiento6"));
    }
    if (rst.getBigDecimal("valorVencimientoFecha6") != null){
      pnllaLiqConMoraVO.setValorVencimientoFecha6(rst.getBigDecimal("valorVencimientoFecha6"));
    }
    if (rst.getTimestamp("fechaVencimiento6") != null){
      pnllaLiqConMoraVO.setFechaVencimiento6(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento6")));
    }
    if (rst.getBigDecimal("diasMoraVencimiento5") != null){
      pnllaLiqConMoraVO.setDiasMoraVencimiento5(rst.getLong("diasMoraVencimiento5"));
    }
    if (rst.getBigDecimal("valorVencimientoFecha5") != null){
      pnllaLiqConMoraVO.setValorVencimientoFecha5(rst.getBigDecimal("valorVencimientoFecha5"));
    }
    if (rst.getTimestamp("fechaVencimiento5") != null){
      pnllaLiqConMoraVO.setFechaVencimiento5(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento5")));
    }
    if (rst.getBigDecimal("diasMoraVencimiento4") != null){
      pnllaLiqConMoraVO.setDiasMoraVencimiento4(rst.getLong("diasMoraVencimiento4"));
    }
    if (rst.getBigDecimal("valorVencimientoFecha4") != null){
      pnllaLiqConMoraVO.setValorVencimientoFecha4(rst.getBigDecimal("valorVencimientoFecha4"));
    }
    if (rst.getTimestamp("fechaVencimiento4") != null){
      pnllaLiqConMoraVO.setFechaVencimiento4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento4")));
    }
    if (rst.getBigDecimal("diasMoraVencimiento3") != null){
      pnllaLiqConMoraVO.setDiasMoraVencimiento3(rst.getLong("diasMoraVencimiento3"));
    }
    if (rst.getBigDecimal("valorVencimientoFecha3") != null){
      pnllaLiqConMoraVO.setValorVencimientoFecha3(rst.getBigDecimal("valorVencimientoFecha3"));
    }
    if (rst.getTimestamp("fechaVencimiento3") != null){
      pnllaLiqConMoraVO.setFechaVencimiento3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento3")));
    }
    if (rst.getBigDecimal("diasMoraVencimiento2") != null){
      pnllaLiqConMoraVO.setDiasMoraVencimiento2(rst.getLong("diasMoraVencimiento2"));
    }
    if (rst.getBigDecimal("valorVencimientoFecha2") != null){
      pnllaLiqConMoraVO.setValorVencimientoFecha2(rst.getBigDecimal("valorVencimientoFecha2"));
    }
    if (rst.getTimestamp("fechaVencimiento2") != null){
      pnllaLiqConMoraVO.setFechaVencimiento2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento2")));
    }
    if (rst.getBigDecimal("diasMoraVencimiento1") != null){
      pnllaLiqConMoraVO.setDiasMoraVencimiento1(rst.getLong("diasMoraVencimiento1"));
    }
    if (rst.getBigDecimal("valorVencimientoFecha1") != null){
      pnllaLiqConMoraVO.setValorVencimientoFecha1(rst.getBigDecimal("valorVencimientoFecha1"));
    }
    if (rst.getTimestamp("fechaVencimiento1") != null){
      pnllaLiqConMoraVO.setFechaVencimiento1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaVencimiento1")));
    }
    if (rst.getTimestamp("fechaLiquidacion") != null){
      pnllaLiqConMoraVO.setFechaLiquidacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaLiquidacion")));
    }
    // The state is read with getInt, matching the setIntAtName used by both binders.
    if (rst.getBigDecimal("estadoLiquidacion") != null){
      pnllaLiqConMoraVO.setEstadoLiquidacion(rst.getInt("estadoLiquidacion"));
    }
    if (rst.getBigDecimal("idSoiPlanilla") != null){
      pnllaLiqConMoraVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
    }
    // The key is read without a null test. The row was matched by key equality, which a NULL key
    // can never satisfy, so a value is always present here.
    pnllaLiqConMoraVO.setIdBatPnllaLiqConMora(rst.getLong("idBatPnllaLiqConMora"));
  }

  /**
   * Inserts one row and writes the generated key into the same VO it returns, so the caller's
   * object changes. No other field is reloaded, so the VO keeps its original mixed-case IP and
   * user strings even though upper case was stored.
   */
  public PnllaLiqConMoraVO insertar(PnllaLiqConMoraVO pnllaLiqConMoraVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    try {
      Connection conn = getConnection();
      // Naming the key column makes the driver return the NEXTVAL value through getGeneratedKeys.
      // Without it, reading the new key would take a second query.
      ps = conn.prepareStatement(SQL_INS, new String[]{"ID_BAT_PNLLA_LIQ_CON_MORA"});
      bindInsertStatementValues(ps, pnllaLiqConMoraVO);
      ps.execute();
      rst = ps.getGeneratedKeys();
      // When the driver returns no key row, the VO's id stays as it was, possibly null.
      if (rst.next()) {
        pnllaLiqConMoraVO.setIdBatPnllaLiqConMora(rst.getLong(1));
      }
      // Logged only after the insert succeeds, with the SQL text and the VO's toString.
      logger.debug("[OraclePnllaLiqConMoraDAO.insertar(PnllaLiqConMoraVO)]["+SQL_INS+"][" + pnllaLiqConMoraVO + "]");
      return pnllaLiqConMoraVO;
    } catch (SQLException se) {
      // The error log carries the SQL and the VO before the SQLException is wrapped, because
      // SystemException receives only the code and the cause.
      logger.error("[ERROR][OraclePnllaLiqConMoraDAO.insertar(PnllaLiqConMoraVO)]["+SQL_INS+"][" + pnllaLiqConMoraVO + "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
       // The result set is closed before its statement. Close failures are only logged at warn
       // level, so they neither replace the returned VO nor hide the exception from the try block.
       if (rst != null){ try { rst.close();  } catch (SQLException se) { logger.warn("Excepci?n al cerrar resultset: ", se); }  }
      if (ps != null) {  try { ps.close();  } catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }  }
    }
  }


  /**
   * Inserts the collection through Oracle update batching on one statement. The generated keys are
   * not read here, so each VO keeps whatever id it had. Unlike the single insert, a failure is
   * wrapped without an error log entry.
   */
  public void insertar(Collection<PnllaLiqConMoraVO> elementCollection) throws ApplicationException {
    OraclePreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      // The key column array is passed as in the single insert, but this method never calls
      // getGeneratedKeys.
      ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_BAT_PNLLA_LIQ_CON_MORA"});
      // Sets the batch value to the collection size. With three VOs, for example, the first two
      // executeUpdate calls only queue their rows, and the third reaches the batch value and sends
      // all three in one round trip.
      ps.setExecuteBatch(elementCollection.size());

      for (PnllaLiqConMoraVO pnllaLiqConMoraVO : elementCollection) {
        // Rebinding replaces all 30 parameters, each with a value or a typed NULL, so nothing
        // carries over from the previous VO's bindings.
        bindInsertStatementValues(ps, pnllaLiqConMoraVO);
        logger.debug("[OraclePnllaLiqConMoraDAO.insertar(Collection<PnllaLiqConMoraVO>)]["+SQL_INS+"][" + pnllaLiqConMoraVO + "]");
        // Under Oracle batching, this call queues the bound row. A database error for an earlier
        // queued row can therefore surface on a later executeUpdate or on sendBatch.
        ps.executeUpdate();
      }
      // Sends any rows still queued. With the batch value equal to the collection size, the last
      // executeUpdate has normally sent the queue already, so this acts as a final flush.
      ps.sendBatch();
    } catch (SQLException se) {
      // The exception is wrapped without the SQL and VO log entry that the single insert writes.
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
   * Writes every column from the VO to the row whose key equals the VO's id and returns the same
   * VO unchanged. The row count from executeUpdate is not checked, so an id that matches no row
   * finishes without error.
   */
  public PnllaLiqConMoraVO updateByPK(PnllaLiqConMoraVO pnllaLiqConMoraVO) throws ApplicationException {
    PreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_UPD_BY_PK);
      bindUpdateStatementValues(ps, pnllaLiqConMoraVO);
      ps.executeUpdate();
      // Logged after execution whether or not any row changed.
      logger.debug("[OraclePnllaLiqConMoraDAO.updateByPK(PnllaLiqConMoraVO)]["+SQL_UPD_BY_PK+"][" + pnllaLiqConMoraVO + "]");
      return pnllaLiqConMoraVO;
    } catch (SQLException se) {
      logger.error("[ERROR][OraclePnllaLiqConMoraDAO.updateByPK(PnllaLiqConMoraVO)]["+SQL_UPD_BY_PK+"][" + pnllaLiqConMoraVO + "]", se);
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
   * Looks up a row by the argument's id and returns a new VO built from it, or null when no row
   * matches. The argument is used only for its id and for logging; it is never filled.
   */
  public PnllaLiqConMoraVO findByPk(PnllaLiqConMoraVO pnllaLiqConMoraVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    PnllaLiqConMoraVO pnllaLiqConMoraVOFound = null;
    try{
      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_SEL_BY_PK);
      bindSelectStatementValues(ps, pnllaLiqConMoraVO);
      rst = ps.executeQuery();
   
      // Only the first row is read; any further rows are ignored.
      if (rst.next()) {
        // A fresh VO means that fields for NULL columns keep the VO's defaults instead of values
        // taken from the argument.
        pnllaLiqConMoraVOFound = new PnllaLiqConMoraVO();
        buildVOForSelects(rst, pnllaLiqConMoraVOFound);
      }
      logger.debug("[OraclePnllaLiqConMoraDAO.findByPk(PnllaLiqConMoraVO)]["+SQL_SEL_BY_PK+"][" + pnllaLiqConMoraVO + "]");
      return pnllaLiqConMoraVOFound;
    } catch (SQLException se) {
      logger.error("[ERROR][OraclePnllaLiqConMoraDAO.findByPk(PnllaLiqConMoraVO)]["+SQL_SEL_BY_PK+"][" + pnllaLiqConMoraVO + "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // Closes the result set before the statement, as insertar does; failures are only logged at
      // warn level, so they do not replace the returned VO or the thrown exception.
      if (rst != null) {
        try {
          rst.close();
        } catch (SQLException se) { logger.warn(se); }
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (SQLException se) { logger.warn(se); }
      }
      
    }
  }


}
