/*
 * Updates the status of unified payroll rows, either the status alone or the status plus payment
 * dates and, when present, operator and audit fields. The SQL text for both updates is built once
 * per instance in the constructor. The paid-update text has no WHERE clause, so
 * actualizarPlanillaPagada appends optional SET items to a copy and then adds the clause. Binds
 * are by name on Oracle statements, SQLException is logged and rethrown as a SystemException with
 * the general code, and only the statement is closed here.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaUnificadaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Permite manejar el acceso a la tabla de PLANILLAS UNIFICADAS por medio de
 * PreparedStatement.
 */
public class OraclePlanillaUnificadaDAOExt extends CommonDAO {
  /**
   * Prefix of the paid-status update; it ends after the SET list with a trailing space, so later
   * ',COLUMN=:COLUMN ' items and the WHERE clause can follow.
   */
  private final StringBuilder SQL_UPDATE_ESTADO_PLANILLA_PAGADA;
  /**
   * Complete status-only update, used unchanged by actualizarPlanilla.
   */
  private final StringBuilder SQL_UPDATE_ESTADO_PLANILLA;
  private static final Logger logger = Logger.getLogger(OraclePlanillaUnificadaDAOExt.class.getName());

  public OraclePlanillaUnificadaDAOExt(Connection conn) {
    super(conn);
    SQL_UPDATE_ESTADO_PLANILLA_PAGADA = new StringBuilder()
      .append("update soi_planilla_unificada")
      .append(" set id_estado=:id_estado, fecha_pago_efectiva=:fecha_pago_efectiva, ")
      .append("fecha_pago_calendario=:fecha_pago_calendario ");
    SQL_UPDATE_ESTADO_PLANILLA = new StringBuilder()
      .append("update soi_planilla_unificada")
      .append(" set id_estado=:id_estado")
      .append(" where id_soi_planilla_unificada=:id_soi_planilla_unificada");
  }

  /**
   * Permite actualizar el estado, fecha pago efectiva, fecha pago calendario de la planilla recibida como parametro
   * 
   * @param planillaUnificadaVO valueObject con la información de la planilla a actualizar
   */
  public void actualizarPlanillaPagada(PlanillaUnificadaVO planillaUnificadaVO) {
    OraclePreparedStatement ps = null;
    // Copies the prefix so the appends below never change the shared field; appending to the field
    // directly would make each later call repeat the optional columns of earlier calls.
    StringBuilder sqlSentence = new StringBuilder(SQL_UPDATE_ESTADO_PLANILLA_PAGADA);
    try {
      Connection conn = getConnection();
      // Each optional column is added only when its value is non-null, and identical checks below
      // bind it, so the two lists must stay in step or a placeholder is left unbound. For example,
      // with only the user set the text becomes '...fecha_pago_calendario=:fecha_pago_calendario
      // ,USUARIO_MODIFICACION=:USUARIO_MODIFICACION  where ...'.
      if (planillaUnificadaVO.getCodigoOperadorPila()!=null){
    	  sqlSentence.append(",CODIGO_OPERADOR_PILA=:CODIGO_OPERADOR_PILA ");
      }
      if (planillaUnificadaVO.getIdSoiOperadorPila()!=null){
    	  sqlSentence.append(",ID_SOI_OPERADOR_PILA=:ID_SOI_OPERADOR_PILA ");
      }
      if (planillaUnificadaVO.getFechaModificacion()!=null){
    	  sqlSentence.append(",FECHA_MODIFICACION=:FECHA_MODIFICACION ");
      }
      if (planillaUnificadaVO.getUsuarioModificacion()!=null){
    	  sqlSentence.append(",USUARIO_MODIFICACION=:USUARIO_MODIFICACION ");
      }
      if (planillaUnificadaVO.getIpModificacion()!=null){
    	  sqlSentence.append(",IP_MODIFICACION=:IP_MODIFICACION ");
      }

      // The WHERE clause goes last, after every optional SET item.
      sqlSentence.append(" where id_soi_planilla_unificada=:id_soi_planilla_unificada ");

      // Logs the final text at info level, so each call shows which optional columns it included.
      logger.info("[actualizarPlanillaPagada]"+sqlSentence);

      ps = (OraclePreparedStatement) conn.prepareStatement(sqlSentence.toString());
      ps.setLongAtName("id_soi_planilla_unificada", planillaUnificadaVO.getIdSoiPlanillaUnificada());
      ps.setIntAtName("id_estado", planillaUnificadaVO.getIdEstado());
      // Both payment dates are bound on every call, converted from Calendar to SQL timestamps.
      ps.setTimestampAtName("fecha_pago_efectiva", CalendarConverter
          .getSqlTimestampFromCalendar(planillaUnificadaVO.getFechaPagoEfectiva()));
      ps.setTimestampAtName("fecha_pago_calendario", CalendarConverter
        .getSqlTimestampFromCalendar(planillaUnificadaVO.getFechaPagoCalendario()));

      if (planillaUnificadaVO.getCodigoOperadorPila()!=null){
    	  ps.setStringAtName("CODIGO_OPERADOR_PILA",planillaUnificadaVO.getCodigoOperadorPila());
      }
      if (planillaUnificadaVO.getIdSoiOperadorPila()!=null){
    	  ps.setIntAtName("ID_SOI_OPERADOR_PILA",planillaUnificadaVO.getIdSoiOperadorPila());
      }
      if (planillaUnificadaVO.getFechaModificacion()!=null){
    	  ps.setTimestampAtName("FECHA_MODIFICACION",CalendarConverter
          .getSqlTimestampFromCalendar(planillaUnificadaVO.getFechaModificacion()));
      }
      if (planillaUnificadaVO.getUsuarioModificacion()!=null){
    	  ps.setStringAtName("USUARIO_MODIFICACION",planillaUnificadaVO.getUsuarioModificacion());
      }
      if (planillaUnificadaVO.getIpModificacion()!=null){
    	  ps.setStringAtName("IP_MODIFICACION",planillaUnificadaVO.getIpModificacion());
      }


      ps.executeUpdate();
    } catch (SQLException se) {
      logger.error("[ERROR][OraclePlanillaUnificadaROE.actualizarPlanillaPagada(planillaUnificadaVO)][" + sqlSentence + "][" + planillaUnificadaVO + "]");
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null) {
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn(se);
        }
      }
    }
  }

  /**
   * Permite actualizar el estado de una planilla recibida como parametro
   * 
   * @param planillaUnificadaVO valueObject con la información de la planilla a actualizar
   */
  public void actualizarPlanilla(PlanillaUnificadaVO planillaUnificadaVO) {
    OraclePreparedStatement ps = null;
    try {
      Connection conn = getConnection();

      // The fixed text is used as is, because nothing is appended for a status-only update.
      ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPDATE_ESTADO_PLANILLA.toString());

      ps.setLongAtName("id_soi_planilla_unificada", planillaUnificadaVO
        .getIdSoiPlanillaUnificada());
      ps.setIntAtName("id_estado", planillaUnificadaVO.getIdEstado());

      ps.executeUpdate();
    } catch (SQLException se) {
      logger.error("[ERROR][OraclePlanillaUnificadaROE.actualizarPlanilla(PlanillaVO)][" + SQL_UPDATE_ESTADO_PLANILLA + "][" + planillaUnificadaVO + "]");
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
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
